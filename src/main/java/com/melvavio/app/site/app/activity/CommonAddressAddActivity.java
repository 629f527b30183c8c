/*
 * Screen for adding a new common address or editing an existing one. onCreate fills the form from
 * an optional serialized ConsumerAddress extra, attaches the suggestion list and listeners, then
 * calls loadRegionData. loadRegionData builds a three-level region, city and district picker from
 * cached JSON in Preferences or from a network request. The chosen city, district and the address
 * id are kept as text in hidden TextViews. Tapping save reads them back and sends an add request
 * when the id is blank and an update request otherwise.
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.model.City;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.model.District;
import com.melvavio.app.site.model.Region;
import com.melvavio.app.site.model.RegionCityDistrictResponseData;
import com.melvavio.app.site.view.ClearButtonBinder;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

/**
 * 常用地址添加页面
 */
public class CommonAddressAddActivity extends BaseHeaderActivity {

    @Bind(R.id.addressListView)
    ListView addressListView;
    @Bind(R.id.district) /* 区县 */
    TextView district;
    @Bind(R.id.districtLayout)
    RelativeLayout districtLayout;
    @Bind(R.id.concreteAddress)
    EditText concreteAddress;
    @Bind(R.id.save) /* 保存 */
    TextView save;
    @Bind(R.id.cityHidden)
    TextView cityHidden;
    @Bind(R.id.districtHidden)
    TextView districtHidden;
    @Bind(R.id.idHidden)
    TextView idHidden;
    @Bind(R.id.part2)
    TextView part2;
    @Bind(R.id.reset)
    ImageView reset;

    /**
     * Created with the activity; onCreate sets its result listener and onDestroy destroys it.
     */
    SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();

    ItemAdapter addressAdapter;

    /**
     * Static, so it is shared by every instance in the process and outlives a single screen;
     * loadRegionData reads the Preferences cache only while this is true, so with its initial
     * false the regions come from the network.
     */
    static boolean hasCache = false; /* 标识是否有区县数据缓存 */

    /**
     * Read from the add_for_result extra in onCreate and false when the extra is absent.
     */
    boolean addForResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_address_add;
    }

    @Override
    protected String getPageName() {
        return CommonAddressAddActivity.class.getSimpleName();
    }

    /* 画选择区域弹框 */
    void showRegionPicker(RegionCityDistrictResponseData regionData) {
        /* 这些代码都是三级联动pickerView的使用方式 */
        ArrayList<Region> regionArrayList = regionData.getRegion();
        // The picker takes three parallel nested lists: cityArrayList.get(i) holds the cities of
        // region i and districtArrayList.get(i).get(j) the districts of city j in region i. For
        // example, a first region with two cities gives cityArrayList.get(0) of size 2 and
        // districtArrayList.get(0) holding two district lists.
        ArrayList<ArrayList<City>> cityArrayList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<District>>> districtArrayList = new ArrayList<>();
        // With no regions the loop is skipped and both nested lists stay empty.
        if (CollectionUtil.isNotEmpty(regionArrayList)) {
            for (Region region : regionArrayList) {
                ArrayList<City> cityItems = region.getCities();
                cityArrayList.add(cityItems);
                ArrayList<ArrayList<District>> districtItems = new ArrayList<ArrayList<District>>();
                for (City city: cityItems) {
                    ArrayList<District> districtItem = city.getDistricts();
                    districtItems.add(districtItem);
                }
                districtArrayList.add(districtItems);
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerView<>(this);
        pvOptions.setCancelable(true);/* 触摸外面取消 */
        // The trailing true links the wheels, so the second and third wheels show the children of
        // the current first and second choices; this only works because the lists were built with
        // matching indexes.
        pvOptions.setPicker(regionArrayList, cityArrayList, districtArrayList, true);
        pvOptions.setTitle("");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0, 0);/* 设置初次显示的值 */
        /* 确定监听 */
        pvOptions.setOnoptionsSelectListener(new RegionPickListener(this, cityArrayList, districtArrayList, regionArrayList));
        /* 点击区县时弹出选择框 */
        districtLayout.setOnClickListener(new DistrictClickListener(this, pvOptions));

    }

    /**
     * 地址id是否为空，为空时表示新增地址
     * @return
     */
    private boolean isNewAddress() {
        // Prefixing with an empty string turns the CharSequence into a String. idHidden stays
        // empty unless onCreate filled it from an address extra, so an address with id 42 gives
        // "42", which is not blank, and save takes the update branch.
        String addressId = "" + idHidden.getText();
        return StringUtils.isBlank(addressId);
    }

    /**
     * 获取区县数据
     */
    private void loadRegionData() {
        // The cached value is the JSON of a RegionCityDistrictResponseData, stored under the key
        // threeHierarchyData.
        String regionDataJson = Preferences.getString("threeHierarchyData"); /* 先从缓存拿 */
        // Both checks are needed: the cache is used only when the static flag is set and the
        // stored string is not blank; otherwise the loading indicator is shown and the data is
        // requested.
        if (hasCache && StringUtils.isNotBlank(regionDataJson)) { /* 如果缓存存在 */
            RegionCityDistrictResponseData regionData = new Gson().fromJson(regionDataJson, RegionCityDistrictResponseData.class);
            showRegionPicker(regionData);/* 画弹框 */
        } else { /* 如果缓存不存在 */
            showLoading();
            // The callback gets this activity so it can act on it when the response arrives.
            ApiService.service.getThreeHierarchyData().enqueue(new RegionFetchCallback(this, this));
        }
    }

    @OnClick(R.id.save)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:/* 保存 */
                // City and district are read from the hidden fields, not from the visible district
                // text, which holds both names joined together only for display.
                String cityName = "" + cityHidden.getText();
                String districtName = "" + districtHidden.getText();
                // break leaves the switch, so a missing area or a blank detail address shows a
                // toast and sends nothing.
                if (StringUtils.isBlank(cityName)
                        || StringUtils.isBlank(districtName)) {
                    ToastUtil.show(this, "请选择所在地区");
                    break;
                }

                String concreteAddressText = "" + concreteAddress.getText();
                if (StringUtils.isBlank(concreteAddressText)) {
                    ToastUtil.show(this, "请填写详细地址");
                    break;
                }

                // The hidden id decides the request: blank means a new address, anything else
                // updates the address with that id.
                if (isNewAddress()) { /* 添加地址 */
                    ApiService.service.addAddress(cityName, districtName, concreteAddressText)
                            .enqueue(new AddressCreateCallback(this, this, cityName, districtName
                            , concreteAddressText));

                } else { /* 更新地址 */
                    // The id sent is the address id taken from the hidden field.
                    String addressId = "" + idHidden.getText();
                    ApiService.service.updateAddress(addressId, cityName, districtName
                            , concreteAddressText).enqueue(new AddressUpdateCallback(this, this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        /* 修改地址 */
        ConsumerAddress address = (ConsumerAddress) intent.getSerializableExtra("address");
        addForResult = intent.getBooleanExtra("add_for_result", false);
        if (address == null) { /* 添加地址 */
            setHeaderTitle(R.string.common_address_add);
        } else { /* 修改地址 *//* 填充 */
            setHeaderTitle(R.string.common_address_edit);
            // For display the two names are joined with no separator, while the hidden fields keep
            // them apart so save can send them separately.
            CharSequence districtText = address.getCityName()
                    + address.getDistrictName();/* 区域 */
            district.setText(districtText);
            concreteAddress.setText(address.getCustomerAddress());/* 详细地址 */
            cityHidden.setText(address.getCityName());/* 城市Hidden */
            districtHidden.setText(address.getDistrictName());/* 区县Hidden */
            // The id is stored as text so that isNewAddress and the update branch can read it back
            // later.
            idHidden.setText("" + address.getId());/* id Hidden */
        }

        /* 为地址列表加载适配器 */
        addressAdapter = new AddressListAdapter(this, getLayoutInflater());
        // The adapter must exist before clearAddressList is called, since that method passes it
        // null items.
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new AddressItemClickListener(this));

        // Runs after ButterKnife.bind because showRegionPicker sets a listener on districtLayout,
        // which is null before binding.
        loadRegionData();

        OnGetSuggestionResultListener listener = new SuggestionResultListener(this);
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        // The watcher gets the activity, and with it suggestionSearch and addressAdapter, which
        // are already set up at this point.
        concreteAddress.addTextChangedListener(new ConcreteAddressWatcher(this));

        ClearButtonBinder.bind(concreteAddress, reset);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search object is destroyed when the activity is, so it does not outlive the screen.
        suggestionSearch.destroy();
    }

    /**
     * 清空地址列表
     */
    final void clearAddressList() {
        // INVISIBLE hides part2 but keeps its space in the layout, unlike GONE.
        part2.setVisibility(View.INVISIBLE);
        addressAdapter.setItems(null);
    }

}
