package com.melvavio.app.lib.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvavio.app.site.adapter.binder.BaseViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; each row view gets its own binder, made by the subclass, which
 * is kept as the row's tag and binds every item shown in that row.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflater;
    private List<T> items = new ArrayList<>();

    public ItemAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    protected abstract BaseViewBinder<T> createViewBinder();

    /**
     * A null list empties the adapter.
     */
    public void setItems(List<T> items) {
        // The given list is kept, not copied, so changing it later needs another
        // notifyDataSetChanged.
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Same as setItems.
     */
    public void setData(List<T> items) {
        setItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the data changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewBinder<T> binder;
        // A binder is made only for a new row view, then reused through the tag; the cast assumes
        // every recycled view came from this adapter.
        if (convertView == null) {
            binder = createViewBinder();
            convertView = inflater.inflate(binder.getLayoutId(), parent, false);
            binder.onViewCreated(convertView);
            convertView.setTag(binder);
        } else {
            binder = (BaseViewBinder<T>) convertView.getTag();
        }
        binder.bindItem(getItem(position), position, getCount());
        return convertView;
    }
}
