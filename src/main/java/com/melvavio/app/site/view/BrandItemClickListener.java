package com.melvavio.app.site.view;

/**
 * Row click of the brand list in a {@link QuickIndexListView}.
 */
public interface BrandItemClickListener extends OnPinnedItemClickListener {
}
