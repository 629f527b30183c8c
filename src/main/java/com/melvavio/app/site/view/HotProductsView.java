/*
 * Shows up to eleven banner items as a set of product tiles plus one large image, hiding tiles
 * that have no data and hiding the whole view when the list is empty. init inflates the layout
 * into this FrameLayout, binds the views, and fixes the tile order in productViews, where index 5
 * is the large ImageView and every other slot is a ProductView. setData fills that array in list
 * order, and setScreenWidth sizes the same array. Taps land in onClick, which passes the tapped
 * tile's AppBanner to the listener if one is set; a tap on the title reaches onClick but
 * dispatches nothing.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.AppBanner;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 热门产品视图
 */
public class HotProductsView extends FrameLayout {
    /**
     * Filled by the binder during init; null until then and again after unbind.
     */
    @Bind(R.id.hot_product_title)TextView hotProductTitle;
    @Bind(R.id.hot_product_item)ProductView hotProductItem;
    @Bind(R.id.hot_product_item2)ProductView hotProductItem2;
    @Bind(R.id.hot_product_item3)ProductView hotProductItem3;
    @Bind(R.id.hot_product_item4)ProductView hotProductItem4;
    @Bind(R.id.hot_product_item5)ProductView hotProductItem5;
    /**
     * The one tile that is a plain ImageView; its AppBanner lives in its tag, set by setData.
     */
    @Bind(R.id.hot_product_item6)ImageView hotProductItem6;
    @Bind(R.id.hot_product_item7)ProductView hotProductItem7;
    @Bind(R.id.hot_product_item8)ProductView hotProductItem8;
    @Bind(R.id.hot_product_item9)ProductView hotProductItem9;
    @Bind(R.id.hot_product_item10)ProductView hotProductItem10;
    @Bind(R.id.hot_product_item11)ProductView hotProductItem11;
    /**
     * 产品item的点击事件监听
     */
    private OnProductClickListener onProductClickListener;
    /**
     * 所有产品item，其中第六项为大图
     */
    private View[] productViews;

    /**
     * Size of the large tile, computed in setScreenWidth as half the screen width by a quarter of
     * it.
     */
    private int bigItemWidth,bigItemHeight;

    public HotProductsView(Context context) {
        super(context);
        init(context);
    }

    public HotProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes this FrameLayout the parent of the layout's views, so
     * the binding must come after the inflate. productViews must be built after the binding, or it
     * would capture null fields.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_hot_product,this,true);
        ButterKnife.bind(this,view);
        productViews = new View[]{hotProductItem,hotProductItem2,hotProductItem3,hotProductItem4,hotProductItem5,hotProductItem6,hotProductItem7,hotProductItem8,hotProductItem9,hotProductItem10,hotProductItem11};
    }

    /**
     * A missing listener makes a tap a no-op rather than an error.
     */
    private void dispatchProductClick(AppBanner banner) {
        if(null != onProductClickListener) {
            onProductClickListener.onProductClick(banner);
        }
    }

    public OnProductClickListener getOnProductClickListener() {
        return onProductClickListener;
    }

    @OnClick({R.id.hot_product_title, R.id.hot_product_item, R.id.hot_product_item2, R.id.hot_product_item3, R.id.hot_product_item4, R.id.hot_product_item5,
            R.id.hot_product_item6, R.id.hot_product_item7, R.id.hot_product_item8, R.id.hot_product_item9, R.id.hot_product_item10,
            R.id.hot_product_item11})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_product_item:
            case R.id.hot_product_item2:
            case R.id.hot_product_item3:
            case R.id.hot_product_item4:
            case R.id.hot_product_item5:
            case R.id.hot_product_item7:
            case R.id.hot_product_item8:
            case R.id.hot_product_item9:
            case R.id.hot_product_item10:
            case R.id.hot_product_item11:
                dispatchProductClick(((ProductView)view).getAppBanner());
                break;
            case R.id.hot_product_item6:
                dispatchProductClick((AppBanner) view.getTag());
            default:
                break;
        }
    }

    /**
     * 按顺序显示数据，多余的item隐藏；数据为空时隐藏整个视图
     * @param list 产品数据
     */
    public void setData(List<AppBanner> list) {
        if(CollectionUtil.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            final int size = list.size();
            // Caps the loop at eleven: a 15-item list shows items 0 to 10 and drops the rest.
            final int availableSize = size > productViews.length ? productViews.length : size;
            AppBanner banner;
            View view;
            for(int i = 0;i < availableSize;i++) {
                banner = list.get(i);
                view = productViews[i];
                // Index 5 is the sixth entry, which goes to the large ImageView; every other index
                // is a ProductView showing the small placeholder.
                if(i != 5) {//如果不是第六个，需要设置背景及标签
                    ProductView pv = (ProductView) view;
                    pv.bindBanner(banner, R.drawable.place_holder_hot_product);
                } else {
                    ImageView imageView = (ImageView) view;
                    String img = banner.getImg();
                    // Picasso rejects an empty path but treats a null one as no image and shows
                    // the placeholder, so an empty img is mapped to null.
                    if("".equalsIgnoreCase(img)) {
                        img = null;
                    }
                    Picasso.with(getContext().getApplicationContext()).load(img).placeholder(R.drawable.place_holder_hot_product_big).into(imageView);
                    // onClick reads this tag back to find the banner for the large tile.
                    imageView.setTag(banner);
                }
                if(view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                }
                // On the last filled slot, hides every slot after it. For 4 items, slots 0 to 3
                // are shown and 4 to 10 are set to GONE. With 11 or more items nothing is hidden.
                if(i == availableSize - 1 && availableSize < productViews.length) {
                    for(int k = i + 1;k < productViews.length;k++) {
                        productViews[k].setVisibility(GONE);
                    }
                }
            }
            // Undoes an earlier GONE set by an empty list.
            if(getVisibility() != VISIBLE) {
                this.setVisibility(VISIBLE);
            }
        }
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    /**
     * Example with screenWidth 1080: each of the ten small tiles gets width 270, and the large
     * tile gets 540 by 270. Heights of the small tiles are left as the layout set them. Each view
     * must already have layout params, which the inflated layout supplies.
     */
    public void setScreenWidth(int screenWidth) {
        View view;
        for(int i = 0;i < productViews.length;i++) {
            view = productViews[i];
            if(i != 5) {//不是第六项
                final int w = screenWidth / 4;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = w;
                view.setLayoutParams(params);
            } else {//第六项，设置为大区域的宽、高
                bigItemWidth = screenWidth / 2;
                bigItemHeight = bigItemWidth / 2;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = bigItemWidth;
                params.height = bigItemHeight;
                view.setLayoutParams(params);
            }
        }
    }
}
