package com.melvavio.app.site.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;

/**
 * Caches the title view of one section row so recycled rows skip the lookup.
 */
class CommonSimpleSectionAdapter$ViewHolder {
    @Bind(R.id.section_title)
    TextView sectionTitle;

    /**
     * The view passed in must contain section_title, or binding fails.
     */
    CommonSimpleSectionAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
