package com.melvavio.app.site.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over sections and their children: each section takes one header row, followed by
 * one row per child. Subclasses draw the header and child rows.
 *
 * @param <S> section type
 * @param <C> child type
 */
public abstract class SectionAdapter<S, C> extends BaseAdapter {

    private final Context context;
    private List<S> sectionList = new ArrayList<>();
    private List<List<C>> childList = new ArrayList<>();

    public SectionAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<S> getSectionList() {
        return sectionList;
    }

    /**
     * children.get(i) holds the children of sections.get(i); null lists count as empty.
     */
    public void setData(List<S> sections, List<List<C>> children) {
        // The lists are kept, not copied; null lists become empty ones.
        sectionList = sections != null ? sections : new ArrayList<S>();
        childList = children != null ? children : new ArrayList<List<C>>();
        notifyDataSetChanged();
    }

    public S getSection(int section) {
        return sectionList.get(section);
    }

    public C getChild(int section, int position) {
        return childList.get(section).get(position);
    }

    public int getChildCount(int section) {
        // A section past the end of the children list, or whose list is null, has no children.
        List<C> children = section < childList.size() ? childList.get(section) : null;
        return children == null ? 0 : children.size();
    }

    /**
     * View type of a child row, from 0 to getChildViewTypeCount() - 1.
     */
    public int getChildViewType(int section, int position) {
        return 0;
    }

    public int getChildViewTypeCount() {
        return 1;
    }

    public abstract View getSectionView(int section, View convertView, ViewGroup parent);

    public abstract View getChildView(int section, int position, View convertView, ViewGroup parent);

    /**
     * List row of a child of a section; position -1 gives the section's header row.
     */
    public int getPositionForSection(int section, int position) {
        // Sections with 2 and 3 children: section 1's header is row 3 and its first child is row
        // 4.
        int row = 0;
        for (int i = 0; i < section; i++) {
            row += 1 + getChildCount(i);
        }
        return row + 1 + position;
    }

    /**
     * Returns -1 for a position past the last row.
     */
    public int getSectionForPosition(int position) {
        int row = 0;
        // Walks from the first section on every call, so each lookup takes time linear in the
        // number of sections.
        for (int section = 0; section < sectionList.size(); section++) {
            row += 1 + getChildCount(section);
            if (position < row) {
                return section;
            }
        }
        return -1;
    }

    /**
     * Index of the child shown in this list row, or -1 for a section header row.
     */
    public int getPositionInSection(int position) {
        int section = getSectionForPosition(position);
        // With 2 and 3 children, row 5 lies in section 1, whose header is row 3, so it is child 5
        // - 3 - 1 = 1.
        return position - getPositionForSection(section, -1) - 1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSection(position) == -1;
    }

    @Override
    public int getCount() {
        // Every section takes a header row, even one with no children.
        int count = 0;
        for (int section = 0; section < sectionList.size(); section++) {
            count += 1 + getChildCount(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        // A header row gives its section; a child row gives its child.
        return child == -1 ? getSection(section) : getChild(section, child);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One header type plus the child types; ListView reads this once when the adapter is set,
        // so it must not change later.
        return 1 + getChildViewTypeCount();
    }

    /**
     * Type 0 is the section header; child types follow it.
     */
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        // Child types are shifted by one, so they never clash with the header type 0.
        return child == -1 ? 0 : 1 + getChildViewType(section, child);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int child = getPositionInSection(position);
        return child == -1 ? getSectionView(section, convertView, parent)
                : getChildView(section, child, convertView, parent);
    }
}
