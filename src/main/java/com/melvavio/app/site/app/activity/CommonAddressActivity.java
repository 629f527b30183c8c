/*
 * Shows the user's saved addresses and reloads them from addressApi on every resume, so the list
 * refreshes after returning from the add screen. In normal mode, checking an address whose select
 * flag is 0 sends setDefaultAddress for it. Unchecking the currently selected default is reverted.
 * When the intent sets "chooseAddress", check changes do nothing here.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.model.ConsumerAddress;

/**
 * 地址列表
 */
public class CommonAddressActivity extends BaseHeaderActivity implements CompoundButton.OnCheckedChangeListener
{
    @Bind(R.id.addNewAddress)
    TextView addNewAddress;
    @Bind(R.id.addressListView)
    ListView addressListView;

    /**
     * Created in onCreate and filled by the list request's callback, which receives this activity.
     */
    ItemAdapter<ConsumerAddress> addressAdapter;
    ConsumerAddress selectedAddress;
    /**
     * Set from the intent on each create; each screen keeps its own.
     */
    boolean chooseAddressMode = false;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_common_address;
    }

    @Override
    protected String getPageName()
    {
        return CommonAddressActivity.class.getSimpleName();
    }

    private void loadAddressList()
    {
        showLoading();
        ApiService.addressApi.getAddressList().enqueue(new AddressListCallback(this, this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        Logger.log(getPageName(), "onCheckedChanged() isChecked=" + isChecked);
        // Each button's tag must hold its ConsumerAddress; otherwise item is null and the calls
        // below fail.
        ConsumerAddress item = (ConsumerAddress) buttonView.getTag();
        if (!chooseAddressMode)
        {
            // Trace of the revert branch: unchecking the selected default (select 1) calls
            // toggle(), which re-checks the button and calls this method again with isChecked
            // true. Because select is 1, that second call sends no request.
            if (isChecked && item.getSelect() == 0)
            {
                // 自动将勾选地址设为默认地址
                showLoading();
                ApiService.addressApi.setDefaultAddress("" + item.getId()).enqueue(new SelectAddressCallback(this, item));
            } else
            if (!isChecked && item.getSelect() == 1 && selectedAddress != null && item.getId() == selectedAddress.getId())
            {
                // 保持已设置的默认地址
                buttonView.toggle();
            }
        }
    }

    @OnClick({R.id.addNewAddress})
    protected void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.addNewAddress:
                Navigator.startActivity(this, CommonAddressAddActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.common_address);
        // Read on every create and defaults to false, so the list opens in normal mode unless the
        // launcher asks otherwise.
        chooseAddressMode = getIntent().getBooleanExtra("chooseAddress", false);
        addressAdapter = new CommonAddressListAdapter(this, getLayoutInflater());
        addressListView.setAdapter(addressAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading here rather than only in onCreate picks up addresses added on other screens.
        loadAddressList();
    }
}
