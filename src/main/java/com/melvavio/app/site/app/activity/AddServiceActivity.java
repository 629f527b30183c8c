/*
 * Lets the user pick extra service products for one car model and hands the chosen ids back to the
 * caller. onCreate reads the model id and any preselected ids from the launching intent, seeds
 * selectedProductIds with them and requests the products for that model and the stored city. Check
 * changes on rows arrive with a Product as the button tag and are remembered in currentProduct,
 * which selectProduct works on. The first selection is applied at once; later ones first send an
 * add request carrying all chosen ids joined by commas. The confirm button shows the count and
 * returns the ids as an int array under "product_ids".
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.HomeMaintainData;
import com.melvavio.app.site.model.Product;

import java.util.ArrayList;
import java.util.List;

public class AddServiceActivity extends BaseHeaderActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.confirm_add_service_btn)
    TextView confirmAddServiceBtn;
    @Bind(R.id.service_notice_text_view)
    TextView serviceNoticeTextView;

    private AdapterView.OnItemClickListener itemClickListener = new AddServiceItemClickListener(
            this);

    /**
     * Chosen ids in selection order, created in onCreate only after the model id check passes;
     * selectProduct never adds an id that is already present.
     */
    List<Integer> selectedProductIds;

    private int[] productIds;
    HomeMaintainData homeMaintainData;
    ItemAdapter<Product> productAdapter;
    List<Product> products;

    private Product currentProduct;

    private int carModelId;
    private String currentCity;

    /**
     * Builds the extras that onCreate reads, so the keys here must match the ones read there; a
     * model id of 0 makes the screen close at once.
     */
    public static Bundle createArguments(int carModelId, int[] productIds) {
        Bundle args = new Bundle();
        args.putInt("car_model_id", carModelId);
        args.putIntArray("product_ids", productIds);

        return args;
    }


    /**
     * Shows the loading dialog, then sends productId together with the comma-joined list of ids
     * already selected; AddProductCallback receives the reply.
     */
    private void requestAddProduct(int productId) {
        showLoading();
        ApiService.productService.addProduct(productId, joinProductIds())
                .enqueue(new AddProductCallback(this, this));
    }

    /**
     * currentProduct must be set first, as onCheckedChanged does; its id is added only once, its
     * flag is set and the button text and state are refreshed.
     */
    final void selectProduct() {
        Integer productId = currentProduct.getId();
        if (!selectedProductIds.contains(productId)) {
            selectedProductIds.add(productId);
        }

        currentProduct.setChecked(true);

        updateConfirmButton();
    }


    /**
     * Separators go only between items, so for example [3, 7, 12] becomes "3,7,12" with no
     * trailing comma.
     */
    private String joinProductIds() {
        int size = selectedProductIds.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(selectedProductIds.get(i).intValue());
            if (i != size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * The count fills the confirm_add_service format string, and the button is disabled at zero so
     * no empty result can be confirmed.
     */
    final void updateConfirmButton() {
        int size = selectedProductIds.size();
        confirmAddServiceBtn.setText(String.format(getResources().getString(
                R.string.confirm_add_service), size));
        confirmAddServiceBtn.setEnabled(size != 0);
    }

    /**
     * Relies on carModelId and currentCity, both set in onCreate before this is called;
     * ProductListCallback receives the response.
     */
    private void loadProducts() {
        showLoading();
        ApiService.productService.getProducts(carModelId, currentCity)
                .enqueue(new ProductListCallback(this, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_service;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected void initData() {
        super.initData();
        loadProducts();
    }

    @Override
    protected String getPageName() {
        return AddServiceActivity.class.getSimpleName();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.log(getPageName(), "===onCheckedChanged()  isChecked=" + isChecked);

        // A button without a Product tag is ignored.
        Product product = (Product) buttonView.getTag();
        if (product == null) {
            return;
        }
        Integer productId = product.getId();
        currentProduct = product;
        // The Product's own flag is checked in both branches, so a repeated callback for a state
        // already applied changes nothing.
        if (isChecked) {
            if (!product.isChecked()) {
                // With other products already selected, the server is asked before adding
                if (selectedProductIds.size() > 0) {
                    requestAddProduct(productId);
                } else {
                    selectProduct();
                }

            }
        } else {
            if (product.isChecked()) {
                Logger.log(getPageName(), "===onCheckedChanged()  isChecked=" + isChecked + " remove productId=" + productId);
                // productId is an Integer, so this calls List.remove(Object) and drops that id
                // instead of treating it as an index.
                selectedProductIds.remove(productId);
                product.setChecked(false);
            }

            updateConfirmButton();
        }
    }

    @OnClick({R.id.confirm_add_service_btn, R.id.service_notice_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_add_service_btn:
                // Copies the selection in order, so for example ids [3, 7] are returned as {3, 7}.
                int[] productIds = new int[selectedProductIds.size()];
                for (int i = 0; i < productIds.length; i++) {
                    productIds[i] = selectedProductIds.get(i);
                }

                Intent intent = new Intent();
                intent.putExtra("product_ids", productIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.service_notice_text_view:
                Navigator.openUrl(this, "http://www.autocare.example/app/service_notice");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.title_add_service_item);
        serviceNoticeTextView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        // Without an intent, carModelId stays 0 and the check below closes the screen.
        if (intent != null) {
            carModelId = intent.getIntExtra("car_model_id", 0);
            productIds = intent.getIntArrayExtra("product_ids");
        }

        // A missing or zero model id ends the screen here.
        if (carModelId == 0) {
            ToastUtil.show(this, "参数错误");
            finish();
            return;
        }
        // Preselected ids are copied as given, so duplicates in the extra are kept.
        selectedProductIds = new ArrayList<Integer>(5);
        if (productIds != null && productIds.length > 0) {
            for (int productId : productIds) {
                selectedProductIds.add(productId);
            }
        }

        productAdapter = new AddServiceProductListAdapter(this, getLayoutInflater());
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(itemClickListener);


        // A fixed default city is used when none is stored.
        currentCity = Preferences.getString("current_city", "深圳");
        // Both the content and the error view are hidden while the first load runs.
        ViewUtils.hide(contentView);
        ViewUtils.hide(errorView);
        loadProducts();
    }


}
