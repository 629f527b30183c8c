package com.melvavio.app.site.view;

/**
 * Row long click of a {@link QuickIndexListView}.
 */
public interface ItemLongClickListener extends OnPinnedItemLongClickListener {
}
