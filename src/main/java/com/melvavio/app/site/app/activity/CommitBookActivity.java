/*
 * Booking commit screen. It receives the car model id, product and component ids, a coupon code, a
 * code type, a settle price and product names from the launch intent or from saved state. The user
 * enters a name, phone and optional invoice and picks an address through other screens, and the
 * booking is then sent with bookApi.commitBook. onCreate finishes the screen with a toast when a
 * required argument is missing, then requests consumer info. The commit button's enabled state
 * comes from isFormComplete, which is re-run in onCreate and after an address result.
 * onSaveInstanceState writes the same keys that onCreate reads back.
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.CityChangeHelper;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.view.ClearButtonBinder;

/**
 * 填写补充信息
 */
public class CommitBookActivity extends BaseHeaderActivity
{
    /**
     * Assigned by ButterKnife.bind in onCreate. These fields must not be private, because the
     * binder class writes them directly.
     */
    @Bind(R.id.invoice_edit_text)
    EditText invoiceEditText;
    @Bind(R.id.address_text_view)
    TextView addressTextView;
    @Bind(R.id.name_edit_text)
    EditText nameEditText;
    @Bind(R.id.phone_edit_text)
    EditText phoneEditText;
    @Bind(R.id.reset_name_image_view)
    ImageView resetNameImageView;
    @Bind(R.id.reset_phone_image_view)
    ImageView resetPhoneImageView;
    @Bind(R.id.reset_invoice_image_view)
    ImageView resetInvoiceImageView;
    @Bind(R.id.pay_total_title_text_view)
    TextView payTotalTitleTextView;
    @Bind(R.id.pay_total_text_view)
    TextView payTotalTextView;
    @Bind(R.id.commit_text_view)
    TextView commitTextView;
    @Bind(R.id.address_container)
    FrameLayout addressContainer;

    // 当前所在城市
    private String currentCity;

    /**
     * May be null. The commit branch of onClick reads its parts without checking, relying on the
     * button being enabled only after isFormComplete has seen a complete address.
     */
    ConsumerAddress consumerAddress;


    String productNames;// 商品名称
    /**
     * Zero means "not supplied": onCreate and isFormComplete both reject it, and
     * onSaveInstanceState skips writing it.
     */
    private int carModelId = 0;// 车型id
    private String productIds = "";// 商品id
    private String code = "";// 预约单券码
    private String codeType = "";// 一码多用标识
    private String componentIds = "";// 部件id
    private String settlePrice = "";

    /**
     * The keys here must match the names onCreate reads from intent extras and saved state.
     * Renaming one side alone breaks argument passing.
     */
    public static Bundle buildArgs(int carModelId, String productIds, String code, String codeType, String componentIds, String settlePrice, String productNames)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("car_model_id", carModelId);
        bundle.putString("product_ids", productIds);
        bundle.putString("code", code);
        bundle.putString("code_type", codeType);
        bundle.putString("component_ids", componentIds);
        bundle.putString("settle_price", settlePrice);
        bundle.putString("product_names", productNames);
        return bundle;
    }

    /**
     * Joins the three parts with no separator. For example, city "A", district "B" and street "C
     * 12" display as "ABC 12".
     */
    private void showAddress(ConsumerAddress address)
    {
        String cityName = address.getCityName();
        String districtName = address.getDistrictName();
        String customerAddress = address.getCustomerAddress();
        StringBuilder sb = new StringBuilder();
        sb.append(cityName);
        sb.append(districtName);
        sb.append(customerAddress);
        String allAddress = sb.toString();
        addressTextView.setText(allAddress);
    }

    /**
     * Treats null as incomplete. An address counts only if city, district and street are all
     * non-empty, so partial addresses never reach consumerAddress through this class.
     */
    private boolean isAddressComplete(ConsumerAddress address)
    {
        return address != null && !StringUtils.isEmpty(address.getCityName()) && !StringUtils.isEmpty(address.getDistrictName()) && !StringUtils.isEmpty(address.getCustomerAddress());
    }

    /**
     * Gates the commit button. The address, the intent arguments, and the trimmed name and phone
     * are all required, while the invoice is optional. A name of only spaces trims to "" and
     * fails.
     */
    final boolean isFormComplete()
    {
        if (!isAddressComplete(consumerAddress))
        {
            return false;
        }
        if (carModelId == 0)
        {
            return false;
        }
        if (StringUtils.isEmpty(settlePrice))
        {
            return false;
        }
        if (StringUtils.isEmpty(productIds))
        {
            return false;
        }
        if (StringUtils.isEmpty(componentIds))
        {
            return false;
        }
        if (StringUtils.isEmpty(nameEditText.getText().toString().trim()))
        {
            return false;
        }
        if (StringUtils.isEmpty(phoneEditText.getText().toString().trim()))
        {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_home_maintain_commit;
    }

    @Override
    protected int getHeaderLayoutId()
    {
        return R.layout.header_common;
    }

    @Override
    protected String getPageName()
    {
        return CommitBookActivity.class.getSimpleName();
    }

    /**
     * Both request codes share one path. A result whose address is incomplete is ignored and the
     * previous address is kept. With RESULT_OK the code expects data to be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 202:
            case 206:
                if (resultCode == RESULT_OK)
                {
                    ConsumerAddress newAddress = (ConsumerAddress) data.getSerializableExtra("address");
                    if (isAddressComplete(newAddress))
                    {
                        consumerAddress = newAddress;
                        showAddress(newAddress);
                        // The address is one of the gating conditions, so the button state is
                        // recomputed once it changes.
                        commitTextView.setEnabled(isFormComplete());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.address_container, R.id.commit_text_view})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.address_container:
                // With a complete address on hand the user picks from saved addresses; otherwise
                // they go straight to adding one.
                if (isAddressComplete(consumerAddress))
                {
                    Navigator.openChooseAddress(this);
                } else
                {
                    Navigator.openAddAddress(this);
                }
                break;
            case R.id.commit_text_view:
                String name = nameEditText.getText().toString().trim();
                String phone = phoneEditText.getText().toString().trim();
                String invoice = invoiceEditText.getText().toString().trim();

                String cityName = consumerAddress.getCityName();
                String districtName = consumerAddress.getDistrictName();
                String customerAddress = consumerAddress.getCustomerAddress();
                // A prefix match, so a currentCity of "深圳" accepts a cityName of "深圳市" without a
                // prompt. The prompt does not stop the submission that follows.
                if (!cityName.startsWith(currentCity))
                {
                    // 切换城市
                    CityChangeHelper.promptSwitchCity(CommitBookActivity.this, currentCity, cityName);
                }
                // 显示提示
                showLoading();
                // Disabled before the request so a second tap cannot submit twice while it is in
                // flight.
                commitTextView.setEnabled(false);
                // Name, phone and invoice are the trimmed inputs read above. The invoice may be an
                // empty string here.
                ApiService.bookApi.commitBook(productIds, componentIds, carModelId, name, phone, cityName, districtName, customerAddress, code, codeType, invoice, "").enqueue(new SubmitBookCallback(this, this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.commit_book);
        // "深圳" is used when no city has been stored yet.
        currentCity = Preferences.getString("current_city", "深圳");

        // Intent extras are read first and saved state then overrides them. An absent string extra
        // comes back as null here, while the restore branch below swaps null for "".
        Intent intent = getIntent();
        if (intent != null)
        {
            carModelId = intent.getIntExtra("car_model_id", 0);
            productIds = intent.getStringExtra("product_ids");
            code = intent.getStringExtra("code");
            codeType = intent.getStringExtra("code_type");
            componentIds = intent.getStringExtra("component_ids");
            settlePrice = intent.getStringExtra("settle_price");
            productNames = intent.getStringExtra("product_names");
        }

        if (savedInstanceState != null)
        {
            // getInt yields 0 for a missing key. onSaveInstanceState only writes a non-zero id, so
            // a 0 round-trips as 0 and the check below rejects it.
            carModelId = savedInstanceState.getInt("car_model_id");
            productIds = savedInstanceState.getString("product_ids");
            if (productIds == null)
            {
                productIds = "";
            }
            productNames = savedInstanceState.getString("product_names");
            if (productNames == null)
            {
                productNames = "";
            }
            code = savedInstanceState.getString("code");
            if (code == null)
            {
                code = "";
            }
            codeType = savedInstanceState.getString("code_type");
            if (codeType == null)
            {
                codeType = "";
            }
            componentIds = savedInstanceState.getString("component_ids");
            if (componentIds == null)
            {
                componentIds = "";
            }
            settlePrice = savedInstanceState.getString("settle_price");
            if (settlePrice == null)
            {
                settlePrice = "";
            }
            // Written only when complete, so null here means no address was saved.
            consumerAddress = (ConsumerAddress) savedInstanceState.getSerializable("address");
            String name = savedInstanceState.getString("name");
            String phone = savedInstanceState.getString("phone");
            String invoice = savedInstanceState.getString("invoice");
            // The texts are restored before the text watcher is attached below, so restoring does
            // not trigger it.
            nameEditText.setText(name);
            phoneEditText.setText(phone);
            invoiceEditText.setText(invoice);
        }

        // These are the same argument checks as isFormComplete. finish() does not return from
        // onCreate, so the setup below still runs.
        if ((carModelId == 0) || StringUtils.isEmpty(settlePrice) || StringUtils.isEmpty(productIds) || StringUtils.isEmpty(componentIds))
        {
            ToastUtil.show(this, "参数无效");
            finish();
        }
        nameEditText.addTextChangedListener(textWatcher);
        phoneEditText.addTextChangedListener(textWatcher);
        phoneEditText.setOnFocusChangeListener(new PhoneFocusListener(this));
        invoiceEditText.addTextChangedListener(textWatcher);
        // settlePrice is substituted as a string into the price_value format resource.
        payTotalTextView.setText(String.format(getResources().getString(R.string.price_value), settlePrice));
        // On a fresh start the name and phone are empty, so the button begins disabled.
        commitTextView.setEnabled(isFormComplete());

        ClearButtonBinder.bind(nameEditText, resetNameImageView);
        ClearButtonBinder.bind(phoneEditText, resetPhoneImageView);
        ClearButtonBinder.bind(invoiceEditText, resetInvoiceImageView);
        // The loading indicator is shown before the async consumer-info request. Its callback
        // receives this activity twice.
        showLoading();
        ApiService.bookApi.getConsumerInfo().enqueue(new ConsumerInfoCallback(this, this));
    }

    /**
     * Field initializers run before onCreate, so this watcher already exists when onCreate
     * attaches it.
     */
    private TextWatcher textWatcher = new InputTextWatcher(this);

    /**
     * Only non-empty strings and a non-zero id are written, and the restore branch maps missing
     * strings back to "". The name, phone and invoice are saved trimmed. The address is saved only
     * if it is complete.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (StringUtils.isNotEmpty(productIds))
        {
            outState.putString("product_ids", productIds);
        }
        if (StringUtils.isNotEmpty(componentIds))
        {
            outState.putString("component_ids", componentIds);
        }
        if (StringUtils.isNotEmpty(productNames))
        {
            outState.putString("product_names", productNames);
        }
        if (StringUtils.isNotEmpty(settlePrice))
        {
            outState.putString("settle_price", settlePrice);
        }
        if (carModelId != 0)
        {
            outState.putInt("car_model_id", carModelId);
        }
        if (StringUtils.isNotEmpty(code))
        {
            outState.putString("code", code);
        }
        if (StringUtils.isNotEmpty(codeType))
        {
            outState.putString("code_type", codeType);
        }
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String invoice = invoiceEditText.getText().toString().trim();
        if (StringUtils.isNotEmpty(name))
        {
            outState.putString("name", name);
        }
        if (StringUtils.isNotEmpty(phone))
        {
            outState.putString("phone", phone);
        }
        if (StringUtils.isNotEmpty(invoice))
        {
            outState.putString("invoice", invoice);
        }
        if (isAddressComplete(consumerAddress))
        {
            outState.putSerializable("address", consumerAddress);
        }
    }
}
