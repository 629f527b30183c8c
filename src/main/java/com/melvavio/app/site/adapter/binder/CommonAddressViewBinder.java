/*
 * Binds consumer addresses to list rows and handles their clicks in two modes. In select mode,
 * tapping the address, the checkbox or its container returns the row's address to the calling
 * activity as an OK result and finishes it. Otherwise, tapping the address opens the edit screen,
 * and tapping the container toggles the checkbox. bindItem keeps the row's address as the checkbox
 * tag so the click handlers can read it back.
 */
package com.melvavio.app.site.adapter.binder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.BaseActivity;
import com.melvavio.app.site.app.activity.CommonAddressAddActivity;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.model.ConsumerAddress;

public class CommonAddressViewBinder extends BaseViewBinder<ConsumerAddress> {

    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.checked)
    CheckBox checked;
    @Bind(R.id.rightPart)
    RelativeLayout rightPart;
    @Bind(R.id.address_container)
    RelativeLayout addressContainer;
    @Bind(R.id.checkbox_container)
    LinearLayout checkboxContainer;

    private BaseActivity activity;
    /**
     * Set once in the constructor; it decides whether clicks return a result or edit and toggle.
     */
    private boolean selectMode;
    ListView listView;
    /**
     * Supplied by the caller and attached in onItemViewCreated. It hears every check change,
     * including the ones that setChecked in bindItem and the toggles in the click handlers make.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public CommonAddressViewBinder(ListView listView, boolean selectMode, BaseActivity activity, CompoundButton.OnCheckedChangeListener checkedListener) {
        this.listView = listView;
        this.selectMode = selectMode;
        this.activity = activity;
        this.checkedListener = checkedListener;
    }

    /**
     * Puts the address under the key "address" and finishes the activity with RESULT_OK. Code
     * after this call still runs, but on a finishing screen.
     */
    private void returnAddressResult(ConsumerAddress address) {
        Intent addressIntent = new Intent();
        addressIntent.putExtra("address", address);
        activity.setResult(Activity.RESULT_OK, addressIntent);
        activity.finish();
    }

    @OnClick(R.id.checkbox_container)
    public void onClick() {
        if (selectMode) {
            // The address comes from the checkbox tag set in bindItem. The result is set before
            // the box is ticked, and that tick still reaches checkedListener.
            returnAddressResult((ConsumerAddress) checked.getTag());
            if (!checked.isChecked()) {
                checked.toggle();
            }
        } else {
            // Outside select mode, the container only flips the checkbox, and the change reaches
            // checkedListener.
            checked.toggle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address;
    }

    /**
     * 编辑地址
     *
     * @param address 点击在当前项的地址
     */
    final void openEditAddress(ConsumerAddress address) {
        // Starts the edit screen from the list view's context, with the address under the key
        // "address".
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        Navigator.startActivity(listView.getContext(), CommonAddressAddActivity.class, bundle);
    }

    @Override
    public void onItemViewCreated(View itemView) {
        super.onItemViewCreated(itemView);
        // Attached once per created row view rather than in bindItem, so it stays in place through
        // every rebind.
        checked.setOnCheckedChangeListener(checkedListener);
        if (selectMode) {
            // CompoundButton toggles itself before calling this listener. Tapping a ticked box
            // therefore unticks it, and the check below ticks it again; checkedListener sees both
            // changes.
            checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnAddressResult((ConsumerAddress) checked.getTag());
                    if (!checked.isChecked()) {
                        checked.toggle();
                    }
                }
            });
        }
    }

    @Override
    public void bindItem(final ConsumerAddress item, int position, int count) {
        // The three parts are joined with no separator between them.
        address.setText(item.getCityName() + item.getDistrictName() + item.getCustomerAddress());
        // The tag carries the item for the checkbox and container click handlers.
        checked.setTag(item);
        // Only a select value of 1 counts as checked; any other value unticks the box.
        boolean isSelected = item.getSelect() == 1;
        checked.setChecked(isSelected);
        // A new listener is set on each bind, so a reused row acts on its current item rather than
        // the one it showed before.
        if (selectMode) {
            addressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnAddressResult(item);
                }
            });
        } else {
            addressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditAddress(item);
                }
            });
        }
    }
}
