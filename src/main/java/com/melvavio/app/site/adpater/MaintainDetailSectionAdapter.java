/*
 * Shows service detail items as a sectioned list: each ServiceDetailItem is a header showing its
 * name and either a formatted price or a not-supported text, and its ServiceProducts are the child
 * rows. setItems builds one child list per item and appends an empty ServiceProduct to deletable
 * items. getChildViewType marks that last child as type 1, and getChildView sends it to
 * bindLastItemView and all other children to bindProductView. Product rows for oil products get an
 * arrow and a click listener. The delete row's button carries its section's item as a tag.
 */
package com.melvavio.app.site.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.ServiceDetailItem;
import com.melvavio.app.site.model.ServiceProduct;

import java.util.ArrayList;
import java.util.List;

public class MaintainDetailSectionAdapter extends SectionAdapter<ServiceDetailItem, ServiceProduct> {

    /**
     * Package-visible and null until setItemClickListener or setDeleteListener is called.
     */
    ItemClickListener itemClickListener;
    DeleteListener deleteListener;

    // 标记当前adapter显示的items
    private List<ServiceDetailItem> items;

    public MaintainDetailSectionAdapter(Context context) {
        super(context);
    }

    /**
     * Reuses the recycled row's ViewHolderItem tag, then fills the title as cateName:productName,
     * so category "A" with product "B" shows "A:B", and the price through the price_value format
     * string.
     */
    private View bindProductView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_maintain_detail_item, parent, false);
            viewHolder = new ViewHolderItem(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        ServiceProduct serviceProduct = getChild(section, position);
        String productName = serviceProduct.getCateName() + ":" + serviceProduct.getProductName();
        viewHolder.productDetailTitleTextView.setText(productName);
        viewHolder.productDetailPriceTextView.setText(String.format(getContext().getResources().getString(R.string.price_value),
                serviceProduct.getPrice()));

        // Recycled rows may have held an oil product, so the non-oil branch must hide the arrow
        // and clear the click listener; otherwise a stale arrow or click would remain.
        if (serviceProduct.isOilProduct()) {
            viewHolder.arrowImageView.setVisibility(View.VISIBLE);
            // The product goes under a keyed tag, so it does not replace the ViewHolder stored as
            // the view's plain tag.
            convertView.setTag(R.id.service_product_tag_key, serviceProduct);
            convertView.setOnClickListener(new ProductClickListener(this));
        } else {
            viewHolder.arrowImageView.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
        }

        // Example: a non-deletable section with 2 products hides the divider at position 1; in a
        // deletable one the placeholder is last, so both product rows keep their divider.
        if (isLastChild(section, position)) {
            ViewUtils.hide(viewHolder.divider);
        } else {
            ViewUtils.show(viewHolder.divider);
        }
        return convertView;
    }

    /**
     * The button's tag and listener are set again on every bind, so a recycled delete row never
     * keeps an older section's item.
     */
    private View bindLastItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolderLastItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_maintain_detail_item_last, parent, false);
            viewHolder = new ViewHolderLastItem(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderLastItem) convertView.getTag();
        }
        // 给当前删除按钮设置tag,关联被删除的section
        ServiceDetailItem serviceDetailItem = getSection(section);
        viewHolder.deleteTextView.setTag(serviceDetailItem);
        viewHolder.deleteTextView.setOnClickListener(new DeleteClickListener(this));
        return convertView;
    }

    // 判断当前item是不是父item的最后一个子item
    private boolean isLastChild(int section, int position) {
        // For a section whose child list has 3 entries, only position 2 counts as last.
        return position == getChildCount(section) - 1;
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {
        // Type 1 is the delete row; any other value binds a product row.
        int type = getChildViewType(section, position);
        return type == 1 ?
                bindLastItemView(section, position, convertView, parent) :
                bindProductView(section, position, convertView, parent);
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_maintain_detail_section, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ServiceDetailItem serviceDetailItem = getSection(section);
        viewHolder.productNameTextView.setText(serviceDetailItem.getItemName());
        // Unsupported items show the not_support string in place of a price.
        if (serviceDetailItem.isSupport()) {
            viewHolder.productPriceTextView.setText(String.format(getContext().getResources().getString(R.string.price_value),
                    serviceDetailItem.getPrice()));
        } else {
            viewHolder.productPriceTextView.setText(getContext().getResources().getString(R.string.not_support));
        }
        return convertView;
    }


    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The placeholder ServiceProduct is appended to a copy of the item's product list, so the
     * item's own list stays as it came.
     */
    public void setItems(List<ServiceDetailItem> items) {
        // The given list is stored as is, not copied.
        this.items = items;
        // Stays null when CollectionUtil.isNotEmpty(items) is false, so setData then receives null
        // children with the null or empty sections.
        List<List<ServiceProduct>> sectionItemList = null;
        if (CollectionUtil.isNotEmpty(items)) {
            // 创建子项的集合大小，以items的大小为参照
            sectionItemList = new ArrayList<>(items.size());

            for (ServiceDetailItem item : items) {
                List<ServiceProduct> serviceProductsList = new ArrayList<>();
                if (item.getServiceProducts() != null) {
                    serviceProductsList.addAll(item.getServiceProducts());
                }
                // 如果当前item可删除，则在最后添加一个空对象，用于显示删除按钮
                if (item.canDelete()) {
                    // The placeholder adds one child, so a deletable item with 2 products yields 3
                    // children, the last of which bindLastItemView renders.
                    serviceProductsList.add(new ServiceProduct());
                }
                sectionItemList.add(serviceProductsList);
            }
        }
        setData(items, sectionItemList);
    }

    @Override
    public int getChildViewTypeCount() {
        // Two child layouts: product rows and the delete row.
        return 2;
    }

    @Override
    public int getChildViewType(int section, int position) {
        // Example: a deletable section with children p0, p1 and the placeholder has count 3, so
        // position 2 gives 1. A non-deletable section never gives 1 here, and its last product
        // falls through to the superclass type.
        int count = getChildCount(section);
        ServiceDetailItem serviceDetailItem = getSection(section);
        return position == count - 1 && serviceDetailItem.canDelete() ?
                1 : super.getChildViewType(section, position);
    }

    /**
     * Header holder, filled by getSectionView.
     */
    static class ViewHolder {
        @Bind(R.id.product_name_text_view)
        TextView productNameTextView;
        @Bind(R.id.product_price_text_view)
        TextView productPriceTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Product row holder; arrowImageView and divider are toggled for each bind, not fixed.
     */
    static class ViewHolderItem {
        @Bind(R.id.product_detail_title_text_view)
        TextView productDetailTitleTextView;
        @Bind(R.id.product_detail_price_text_view)
        TextView productDetailPriceTextView;
        @Bind(R.id.arrow_image_view)
        ImageView arrowImageView;
        @Bind(R.id.divider)
        ImageView divider;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Delete row holder; its only view carries the section item as its tag.
     */
    static class ViewHolderLastItem {
        @Bind(R.id.delete_text_view)
        TextView deleteTextView;

        ViewHolderLastItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
