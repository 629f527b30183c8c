/*
 * Row binder for map search suggestions. It inflates the suggestion item layout and shows each
 * suggestion's key as the row's address text.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.melvavio.app.site.R;

public class AddressSuggestionViewBinder extends BaseViewBinder<SuggestionResult.SuggestionInfo> {

    @Bind(R.id.address)
    TextView address;

    @Override
    public int getLayoutId() {
        return R.layout.item_address_suggestion;
    }

    @Override
    public void bindItem(SuggestionResult.SuggestionInfo item, int position, int count) {
        // The key is shown unchanged; a null key leaves the row blank.
        address.setText(item.key);
    }


}
