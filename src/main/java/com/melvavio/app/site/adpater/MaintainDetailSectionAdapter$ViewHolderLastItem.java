package com.melvavio.app.site.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;

/**
 * Caches the delete button of the trailing delete row for reuse.
 */
class MaintainDetailSectionAdapter$ViewHolderLastItem {
    @Bind(R.id.delete_text_view)
    TextView deleteTextView;

    MaintainDetailSectionAdapter$ViewHolderLastItem(View view) {
        ButterKnife.bind(this, view);
    }
}
