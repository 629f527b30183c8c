package com.melvavio.app.lib.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Item click listener that knows its list: taps on header or footer rows are ignored, and the
 * position handed on counts the list's own items only.
 */
public abstract class ItemClickListener implements AdapterView.OnItemClickListener {

    protected ListView listView;

    /**
     * Must be called before the first click, because onItemClick reads the header and footer
     * counts from this list.
     */
    public void attach(ListView listView) {
        this.listView = listView;
    }

    protected abstract void onItemClick(View view, int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headers = listView.getHeaderViewsCount();
        // With 2 headers, 1 footer and a count of 13, positions 2 to 11 become items 0 to 9.
        int items = listView.getCount() - headers - listView.getFooterViewsCount();
        int itemPosition = position - headers;
        if (itemPosition >= 0 && itemPosition < items) {
            onItemClick(view, itemPosition);
        }
    }
}
