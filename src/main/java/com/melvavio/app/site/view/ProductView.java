/*
 * A RelativeLayout that shows one banner as an item: an image, a caption and an optional cover
 * image, from a layout inflated into itself. Both constructors inflate and bind the child views
 * first. The attribute constructor then applies XML styling to those children, so binding must
 * come before any attribute is read. bindBanner later stores the banner, sets the caption and
 * loads both images through Picasso, and the getters expose the stored banner and child views to
 * callers.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.AppBanner;
import com.squareup.picasso.Picasso;

public class ProductView extends RelativeLayout {

    private static final String logTag = ProductView.class.getSimpleName();
    private View contentView;
    /**
     * Last banner passed to bindBanner; null until then.
     */
    private AppBanner banner;
    /**
     * Filled by ButterKnife.bind in initView; null before that call.
     */
    @Bind(R.id.image_view) ImageView imageView;
    @Bind(R.id.text_view) TextView textView;
    @Bind(R.id.cover_image_view) ImageView coverImageView;

    public ProductView(Context context) {
        super(context);
        initView(context);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Must be recycled after use, which happens once the loop below ends.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProductView);

        // Indices follow the order of the ProductView styleable attributes
        final int N = a.getIndexCount();
        // Walks only attributes actually set on this view, so unset ones keep the layout's
        // defaults. A value of 0 or less is logged but not applied; for example pvImageMaxWidth
        // set to 0dp leaves the image's max width as it was.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.ProductView_pvImageMaxWidth:
                    int maxWidth = a.getDimensionPixelSize(R.styleable.ProductView_pvImageMaxWidth, 0);
                    if (maxWidth > 0) {
                        imageView.setMaxWidth(maxWidth);
                    }
                    Logger.log(logTag, "maxWidth=" + maxWidth);
                    break;

                case R.styleable.ProductView_pvImageMaxHeight:
                    int maxHeight = a.getDimensionPixelSize(R.styleable.ProductView_pvImageMaxHeight, 0);
                    if (maxHeight > 0) {
                        imageView.setMaxHeight(maxHeight);
                    }
                    Logger.log(logTag, "maxHeight=" + maxHeight);
                    break;

                case R.styleable.ProductView_pvImageMarginBottom: {
                    int marginBottom = a.getDimensionPixelSize(R.styleable.ProductView_pvImageMarginBottom, 0);
                    if (marginBottom > 0) {
                        // Requires the image view's params to be RelativeLayout.LayoutParams, else
                        // the cast throws ClassCastException. setLayoutParams is called again so
                        // the changed margin is applied.
                        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                        params.bottomMargin = marginBottom;
                        imageView.setLayoutParams(params);
                    }
                    Logger.log(logTag, "image marginBottom=" + marginBottom);
                    break;
                }

                case R.styleable.ProductView_pvImageMarginTop: {
                    int marginTop = a.getDimensionPixelSize(R.styleable.ProductView_pvImageMarginTop, 0);
                    if (marginTop > 0) {
                        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                        params.topMargin = marginTop;
                        imageView.setLayoutParams(params);
                    }
                    Logger.log(logTag, "image marginTop=" + marginTop);
                    break;
                }

                case R.styleable.ProductView_pvTextPaddingBottom:
                    int textPaddingBottom = a.getDimensionPixelSize(R.styleable.ProductView_pvTextPaddingBottom, 0);
                    if (textPaddingBottom > 0) {
                        // Replaces all four paddings: left, top and right become 0 and only the
                        // bottom gets the given value.
                        textView.setPadding(0, 0, 0, textPaddingBottom);
                    }
                    Logger.log(logTag, "textMarginBottom=" + textPaddingBottom);
                    break;

                case R.styleable.ProductView_pvTextSize:
                    // Read as whole pixels and applied in pixel units, so the value is used as
                    // already converted, with no second sp or dp conversion.
                    float textSize = a.getDimensionPixelSize(R.styleable.ProductView_pvTextSize, 0);
                    if (textSize > 0.0F) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    Logger.log(logTag, " text size=" + textSize);
                    break;

                case R.styleable.ProductView_pvTextColor:
                    // A color of 0 (fully transparent) counts as unset and leaves the text color
                    // unchanged.
                    int textColor = a.getColor(R.styleable.ProductView_pvTextColor, 0);
                    if (textColor != 0) {
                        textView.setTextColor(textColor);
                    }
                    Logger.log(logTag, "text color=" + textColor);
                    break;
            }
        }

        a.recycle();
    }

    private void initView(Context context) {
        // With attachToRoot true the layout is added to this view and this view is returned, so
        // binding against it finds the children.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_hot_product_item, this, true);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Empty URLs become null because Picasso rejects an empty path but accepts null, making no
     * request and showing the placeholder when one is set. The placeholder is applied only when
     * usePlaceholder is true.
     */
    private void loadImage(final ImageView imageView, String url, @DrawableRes int placeholderResid, boolean usePlaceholder) {
        if (StringUtils.isEmpty(url)) {
            url = null;
        }
        if (usePlaceholder) {
            Picasso.with(this.getContext().getApplicationContext()).load(url).placeholder(placeholderResid).into(imageView);
        } else {
            Picasso.with(this.getContext().getApplicationContext()).load(url).into(imageView);
        }
    }

    /**
     * banner must not be null. The main image always gets the placeholder; the cover image is
     * loaded without one and shown only when its URL is non-empty, otherwise set to GONE, so a
     * view reused for a banner without a cover takes no space for it.
     */
    public void bindBanner(AppBanner banner, @DrawableRes int placeholderResid) {
        this.banner = banner;
        String title = banner.getTitle();
        String imgSrc = banner.getImg();
        setTextViewText(title);
        loadImage(imageView, imgSrc, placeholderResid, true);

        String coverImgSrc = banner.getCoverImg();
        if (StringUtils.isNotEmpty(coverImgSrc)) {
            loadImage(coverImageView, coverImgSrc, placeholderResid, false);
            coverImageView.setVisibility(View.VISIBLE);
        } else {
            coverImageView.setVisibility(View.GONE);
        }
    }

    public AppBanner getAppBanner() {
        return this.banner;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return this.textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }
}
