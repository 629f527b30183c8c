/*
 * Expandable list adapter over a fixed list of service items given at construction. Groups come
 * straight from that list, and each group's children are that item's products, with a null product
 * list read as none. Rows are inflated once and then reused, and their text is reset on every
 * bind.
 */
package com.melvavio.app.site.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.ServiceItem;
import com.melvavio.app.site.model.ServiceProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's service items: one group per item (name and price), its products as the children
 * ("分类:产品" and price).
 */
public class ServiceItemAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ServiceItem> items;

    public ServiceItemAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        // A null list gives an adapter with no groups. Because there is no setter and no notify
        // call, the group list is fixed for the adapter's lifetime.
        this.items = items != null ? items : new ArrayList<ServiceItem>();
    }

    private String price(String value) {
        // The value is put into the price_value format unchanged, with no number parsing or
        // rounding.
        return String.format(context.getResources().getString(R.string.price_value), value);
    }

    /**
     * Both the count and the lookup go through this, so a null product list gives zero children
     * and getChild is never asked for one.
     */
    private List<ServiceProduct> products(int groupPosition) {
        List<ServiceProduct> products = items.get(groupPosition).getServiceProducts();
        return products != null ? products : new ArrayList<ServiceProduct>();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return products(groupPosition).size();
    }

    @Override
    public ServiceItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public ServiceProduct getChild(int groupPosition, int childPosition) {
        return products(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they cannot stay stable if the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_maintain_detail_section, parent, false);
        }
        ServiceItem item = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.product_name_text_view)).setText(item.getItemName());
        ((TextView) convertView.findViewById(R.id.product_price_text_view)).setText(price(item.getPrice()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_maintain_detail_item, parent, false);
            // The arrow is hidden once, at inflation; recycled child views come only from this
            // method, so the arrow is already hidden on them.
            convertView.findViewById(R.id.arrow_image_view).setVisibility(View.INVISIBLE);
        }
        ServiceProduct product = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.product_detail_title_text_view))
                .setText(product.getCateName() + ":" + product.getProductName());
        ((TextView) convertView.findViewById(R.id.product_detail_price_text_view)).setText(price(product.getPrice()));
        // Hidden under a group's last product and shown otherwise. It is set on every bind because
        // reused views move between positions.
        convertView.findViewById(R.id.divider).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
