package com.melvavio.app.site.view;

import android.widget.AdapterView;

/**
 * Row click of a {@link PinnedHeaderListView}; a tap on the pinned header comes as a click on the
 * section's header row.
 */
public interface OnPinnedItemClickListener extends AdapterView.OnItemClickListener {
}
