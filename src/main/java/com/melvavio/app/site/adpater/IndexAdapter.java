package com.melvavio.app.site.adpater;

import android.widget.ListAdapter;

import com.melvavio.app.site.view.PinnedHeaderAdapter;

/**
 * Adapter of a QuickIndexListView: a list adapter whose sections are pinned while scrolling.
 */
public interface IndexAdapter extends ListAdapter, PinnedHeaderAdapter {
}
