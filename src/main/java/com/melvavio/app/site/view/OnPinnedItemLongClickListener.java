/*
 * Marker type: an AdapterView long-click listener for pinned-header lists that adds no methods.
 */
package com.melvavio.app.site.view;

import android.widget.AdapterView;

public interface OnPinnedItemLongClickListener extends AdapterView.OnItemLongClickListener {
}
