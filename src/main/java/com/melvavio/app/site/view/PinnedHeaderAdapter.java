package com.melvavio.app.site.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a {@link PinnedHeaderListView}: rows are grouped in sections, each section starting
 * with its header row. Positions count the adapter's rows, without the list's own header views.
 */
public interface PinnedHeaderAdapter {

    int getCount();

    /**
     * The row of item {@code position} of the section; -1 gives the section's header row.
     */
    int getPositionForSection(int section, int position);

    /**
     * The section holding this row, counted as in getPositionForSection.
     */
    int getSectionForPosition(int position);

    int getSectionId(int section);

    /**
     * Whether this section's header stays pinned at the top while its rows scroll.
     */
    boolean isSectionPinned(int section);

    boolean isSectionHeader(int position);

    /**
     * The view drawn as the pinned header. convertView can be reused.
     */
    View getSectionView(int section, View convertView, ViewGroup parent);
}
