/*
 * Shows the maintenance product list for the user's current car model and city and lets the user
 * pick products for an order. requestMaintainData runs on initData and again on every onResume,
 * and refreshHomeData then rebuilds the list from the response. refreshHomeData carries over any
 * earlier selection that still matches a product by id, and chooses one of three header layouts
 * from the login token and the returned car model. selectedProducts is the shared selection state:
 * it drives the count label, the confirm button and the product ids passed on. Changing the car
 * model, through the popup or the selection screen, leads to a new request.
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.adapter.binder.PriceDisplayPolicy;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.ConsumerCarModel;
import com.melvavio.app.site.model.HomeMaintainData;
import com.melvavio.app.site.model.Product;
import com.melvavio.app.site.view.CarModelChangeListener;
import com.melvavio.app.site.view.CarModelPopWindow;
import com.melvavio.app.site.view.CarModelSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页保养列表Activity
 *
 */
public class HomeMaintainActivity extends BaseHeaderActivity implements
        PopupWindow.OnDismissListener, PriceDisplayPolicy, CarModelChangeListener,
        CarModelSelectListener {

    /**
     * 保养列表
     */
    @Bind(R.id.list_view)
    ListView listView;

    /**
     * 登录按钮
     */
    @Bind(R.id.login_btn)
    TextView loginBtn;

    /**
     * 登录容器
     */
    @Bind(R.id.login_container)
    LinearLayout loginContainer;

    /**
     * 选择容器
     */
    @Bind(R.id.select_result_container)
    RelativeLayout selectResultContainer;

    /**
     * 已经选择的保养数量
     */
    @Bind(R.id.selected_num_text_view)
    TextView selectedNumTextView;

    /**
     * 确认按钮
     */
    @Bind(R.id.selected_ok_text_view)
    TextView selectedOkTextView;

    /**
     * 上门服务提示
     */
    @Bind(R.id.service_notice_text_view)
    TextView serviceNoticeTextView;

    /**
     * 已选择的保养列表
     */
    List<Product> selectedProducts;

    /**
     * 保养列表
     */
    private List<Product> productList;

    /**
     * 当选择一个新的Product的时候
     */
    final void selectCurrentProduct() {
        // contains relies on Product.equals, so a product already in the list is not added twice.
        // currentProduct must be set before this call, otherwise setChecked below throws.
        if (!selectedProducts.contains(currentProduct)) {
            selectedProducts.add(currentProduct);
        }
        currentProduct.setChecked(true);
        refreshSelectedCount();
    }

    /**
     * 刷新已选数量显示,并根据数量决定是否可以创建订单
     */
    final void refreshSelectedCount() {
        // The count drives both the label and whether the user can confirm. For example, 0 shows
        // "0" with confirm disabled, and 3 shows "3" with confirm enabled.
        int count = selectedProducts.size();
        selectedNumTextView.setText(String.valueOf(count));
        if (count > 0) {
            selectedOkTextView.setEnabled(true);
        } else {
            selectedOkTextView.setEnabled(false);
        }
    }

    /**
     * 已选择车型时的布局
     */
    private void showCarSelectedLayout() {
        // Each of the three layout methods shows a different mix of the four containers. This one
        // is used once a car model is known: the selection bar and car model row are visible,
        // while the login and add-car entries are hidden.
        ViewUtils.hide(loginContainer);
        ViewUtils.show(selectResultContainer);
        ViewUtils.hide(addCarContainer);
        ViewUtils.show(carModelContainer);
    }

    /**
     * 只显示登录入口
     */
    private void showLoginLayout() {
        // Used when there is no login token. Only the login entry is visible, so neither the
        // selection bar nor the car rows appear.
        ViewUtils.show(loginContainer);
        ViewUtils.hide(selectResultContainer);
        ViewUtils.hide(addCarContainer);
        ViewUtils.hide(carModelContainer);
    }

    /**
     * 无汽车名称
     */
    private void showAddCarLayout() {
        // Used when the user is logged in but the response has no car model, so the add-car entry
        // takes the car row's place.
        ViewUtils.hide(loginContainer);
        ViewUtils.hide(selectResultContainer);
        ViewUtils.show(addCarContainer);
        ViewUtils.hide(carModelContainer);
    }

    /**
     * 如果当前汽车型号是默认汽车,则显示Default字图片,否则隐藏
     */
    private void updateDefaultIcon() {
        // A null carModel, before the data has loaded or when there is no car, hides the icon as
        // well.
        if (carModel != null && carModel.isDefault()) {
            ViewUtils.show(iconDefaultImageView);
        } else {
            ViewUtils.hide(iconDefaultImageView);
        }
    }

    /**
     * 创建订单的时候,上传的产品id列表
     *
     * @return 保养产品id列表
     */
    private int[] buildProductIds() {
        // Ids keep the order of selection. For example, products 4 and then 9 give [4, 9], and an
        // empty selection gives a zero-length array.
        int selectedNum = selectedProducts.size();
        int[] productIds = new int[selectedNum];
        for (int i = 0; i < selectedNum; i++) {
            Product product = selectedProducts.get(i);
            productIds[i] = product.getId();
        }
        return productIds;
    }

    /**
     * 拼接已选择的保养列表ID
     *
     * @return 如1,2,3形式的数据
     */
    final String joinSelectedIds() {
        int selectedNum = selectedProducts.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedNum; i++) {
            Product product = selectedProducts.get(i);
            builder.append(product.getId());
            // A comma goes after every id except the last. Ids 1, 2, 3 give "1,2,3", a single id
            // gives "5", and no selection gives "".
            if (i != selectedNum - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 网络请求获取保养列表数据
     */
    final void requestMaintainData() {
        // The request sends carModelId, which is 0 until a model is known, together with the city
        // read in onCreate. The loading state is shown before the call is queued.
        showLoading();
        ApiService.maintainApi.getMaintainData(carModelId, currentCity)
                .enqueue(new MaintainDataCallback(this, this));
    }

    /**
     * 刷新产品列表数据
     */
    final void refreshHomeData() {
        // When maintainData is null, everything but the showContent call at the end is skipped, so
        // the list and header keep their previous state.
        if (maintainData != null) {
            productList = maintainData.getProductList();
            // Keeps only the earlier selections that are still checked and whose id appears in the
            // new list, and swaps each for the new list's object so the checked flag is on the
            // item the adapter shows. For example, a selection with ids {2, 5} against a new list
            // {1, 2, 3} becomes [new item 2], checked. If two new items share an id, both are
            // added.
            if (CollectionUtil.isNotEmpty(selectedProducts) &&
                    CollectionUtil.isNotEmpty(productList)) {
                List<Product> newSelectedProducts = new ArrayList<>(selectedProducts.size());
                for (Product product : selectedProducts) {
                    if (product.isChecked()) {
                        for (Product item : productList) {
                            if (product.getId() == item.getId()) {
                                item.setChecked(true);
                                newSelectedProducts.add(item);
                            }
                        }
                    }
                }
                // The selection list is updated in place rather than replaced, so the same list
                // object stays in use.
                selectedProducts.clear();
                selectedProducts.addAll(newSelectedProducts);
            } else {
                // If either the old selection or the new list is empty, nothing can be carried
                // over and the selection is emptied.
                selectedProducts.clear();
            }
            productAdapter.setItems(productList);

            carModel = maintainData.getCarModel();
            carModelList = maintainData.getCarModelList();
            // Without a login token, the login layout wins whatever car model came back.
            if (StringUtils.isEmpty(configToken)) {
                showLoginLayout();
            } else {
                if (carModel == null) {
                    showAddCarLayout();
                } else {
                    String smallLogo = carModel.getSmallLogo();
                    // An empty logo is turned into null because Picasso's load rejects an empty
                    // path string, while null is allowed and leaves the image without a loaded
                    // source.
                    if (StringUtils.isEmpty(smallLogo)) {
                        smallLogo = null;
                    }
                    Picasso.with(getApplicationContext())
                            .load(smallLogo)
                            .into(brandLogoImageView);
                    String carModelName = carModel.getBrandName() + " " +
                            carModel.getSerialName() + " " + carModel.getModelName();
                    carModelTextView.setText(carModelName);
                    showCarSelectedLayout();
                    // carModelId is taken from the server's car model, so the next request and the
                    // confirm action use it.
                    carModelId = carModel.getModelId();
                    updateDefaultIcon();
                }
            }
            // Runs after the selection is reconciled, so the label and the confirm button match
            // the carried-over products.
            refreshSelectedCount();
            //第一次展示的时候
            ViewUtils.show(contentView);
        }
        // Runs even when there is no data, so the loading state always ends.
        showContent();
    }

    /**
     * 保养列表适配器
     */
    ItemAdapter<Product> productAdapter;

    /**
     * 保养数据对象
     */
    HomeMaintainData maintainData;

    /**
     * 产品多选框点击监听
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new ProductCheckedListener(this);

    /**
     * 当前汽车型号
     */
    private ConsumerCarModel carModel;

    /**
     * 当前车型列表
     */
    private List<ConsumerCarModel> carModelList;

    /**
     * 准备去登录页面
     */
    private boolean loginPending = false;

    /**
     * 当前用户选择的产品
     */
    Product currentProduct;

    /**
     * 汽车型号Id
     */
    int carModelId = 0;

    /**
     * 当前所在城市
     */
    private String currentCity;

    /**
     * 添加车辆按钮
     */
    @Bind(R.id.add_car_btn)
    RelativeLayout addCarBtn;

    /**
     * 添加车辆容器
     */
    @Bind(R.id.add_car_container)
    LinearLayout addCarContainer;

    /**
     * 车标
     */
    @Bind(R.id.brand_logo_image_view)
    ImageView brandLogoImageView;

    /**
     * 箭头
     */
    @Bind(R.id.arrow_image_view)
    ImageView arrowImageView;

    /**
     * 车型名称文本
     */
    @Bind(R.id.car_model_text_view)
    TextView carModelTextView;

    /**
     * 车型容器
     */
    @Bind(R.id.car_model_container)
    RelativeLayout carModelContainer;

    /**
     * 默认车型标识
     */
    @Bind(R.id.icon_default_image_view)
    ImageView iconDefaultImageView;

    /**
     * 全局点击监听
     *
     * @param v View
     */
    @OnClick({R.id.login_btn, R.id.add_car_btn, R.id.selected_ok_text_view,
            R.id.arrow_image_view, R.id.car_model_container, R.id.service_notice_text_view})
    public void onClick(View v) {
        // car_model_container has no break and falls through to arrow_image_view, so clicking
        // either one opens the same popup.
        switch (v.getId()) {
            case R.id.login_btn:
                //登录
                loginPending = true;
                Navigator.startActivity(this, LoginActivity.class);
                break;
            case R.id.add_car_btn:
                //去添加车辆
                Navigator.startForResult(this, CarModelSelectActivity.class, 200);
                break;
            case R.id.selected_ok_text_view:
                //确定
                Navigator.startActivity(this, HomeMaintainDetailActivity.class, HomeMaintainDetailActivity
                        .newArguments(carModelId, buildProductIds(), 1));
                break;
            case R.id.car_model_container:
                //车型发生变动
            case R.id.arrow_image_view:
                // A new popup is built on each click, with this activity as its select, add and
                // dismiss listener and the car model list from the last response. The arrow turns
                // up here, and onDismiss turns it back down.
                CarModelPopWindow popWindow = new CarModelPopWindow(this);
                popWindow.setSelectListener(this);
                popWindow.setAddListener(this);
                popWindow.setCarModels(carModelList);
                popWindow.setOnDismissListener(this);
                popWindow.showAsDropDown(carModelContainer);
                arrowImageView.setImageResource(R.drawable.icon_arrow_up);
                break;
            case R.id.service_notice_text_view:
                Navigator.openUrl(this, "http://www.carcare.example/app/service_notice");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_maintain;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected String getPageName() {
        return HomeMaintainActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before ButterKnife.bind, and bind must run before any bound view is
        // used below.
        super.onCreate(savedInstanceState);
        setHeaderTitle(getString(R.string.title_home_maintain));
        ButterKnife.bind(this);
        serviceNoticeTextView.setVisibility(View.VISIBLE);
        productAdapter = new ProductListAdapter(this, getLayoutInflater());
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(itemClickListener);
        // The selection list is created here, before any data arrives, because refreshHomeData and
        // refreshSelectedCount both dereference it.
        selectedProducts = new ArrayList<Product>(5);
        // The city is read from preferences only once; every later request reuses this value.
        currentCity = Preferences.getString("current_city");
        // Content and error views stay hidden until refreshHomeData first shows the content.
        ViewUtils.hide(contentView);
        ViewUtils.hide(errorView);
        Preferences.putInt("book_entry", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request for data; onResume also requests whenever the screen returns to the
        // front.
        requestMaintainData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.log(getPageName(), "=======onNewIntent()");
        super.onNewIntent(intent);
        // When the activity is reused with a new intent, the whole selection is dropped: every
        // product is unchecked, and the count and list are refreshed. If either list is empty
        // there is nothing to reset.
        if (CollectionUtil.isNotEmpty(selectedProducts) &&
                CollectionUtil.isNotEmpty(productList)) {
            for (Product product : productList) {
                product.setChecked(false);
            }
            selectedProducts.clear();
            refreshSelectedCount();
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重新刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh data each time the screen resumes, so the list and header reflect changes
        // made on other screens, such as logging in.
        requestMaintainData();
    }

    /**
     * 当窗口消失,箭头变更为向下箭头
     */
    @Override
    public void onDismiss() {
        // Pairs with the upward arrow set when the popup opens.
        arrowImageView.setImageResource(R.drawable.icon_arrow_down);
    }

    /**
     * 产品Item点击监听
     */
    private AdapterView.OnItemClickListener itemClickListener =
            new ProductItemClickListener(this);

    /**
     * 选择车型页面
     */
    @Override
    public void openCarModelSelect() {
        // Called from the popup's add entry; the result arrives in onActivityResult under code
        // 200.
        Navigator.startForResult(this, CarModelSelectActivity.class,
                200);
    }

    /**
     * 响应车型选择页面返回
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(getPageName(), "requestCode=" + requestCode + " resultCode=" + resultCode);
        // Only a successful result for request 200 is handled, and a cancelled selection changes
        // nothing. The returned intent must carry a "carModel" extra, otherwise the cast result is
        // null and getId throws.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            CarModel carModel = (CarModel) data.getSerializableExtra("carModel");
            showLoading();
            // The chosen model is sent to the server by its CarModel id, and the loading state
            // stays until the callback responds.
            ApiService.carModelApi.selectCarModel(carModel.getId())
                    .enqueue(new SelectedCarModelCallback(this, this, carModel));
        }
    }

    /**
     * 当选中某个车型
     *
     * @param carModel 车型
     */
    @Override
    public void onCarModelSelected(ConsumerCarModel carModel) {
        // Uses the picked model's modelId for the next request, so the list reloads for that car.
        carModelId = carModel.getModelId();
        requestMaintainData();
    }

    /**
     * 当前是否有车型
     *
     * @return 是否有车型
     */
    @Override
    public boolean hasCarModel() {
        // Reflects the car model from the last response, so it is false before any data has
        // loaded.
        return carModel != null;
    }

}
