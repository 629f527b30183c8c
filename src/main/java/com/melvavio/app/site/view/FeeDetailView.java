/*
 * Lays out fee entries as rows of wrapped label text with a right-aligned price, then draws them.
 * setChargeDetails does all layout at once using a width the caller passes in, storing each
 * segment's baseline. onDraw only paints those stored positions, and onMeasure takes the height
 * from the last row's bottom. Each row starts a gap below the previous row's bottom, so rows must
 * be built in list order.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.DensityUtil;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.ChargeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用详情，可换行
 */
public class FeeDetailView extends View {

    private static final String TAG = FeeDetailView.class.getSimpleName();

    /**
     * Scratch rectangle reused for every price measurement, so each measurement overwrites the
     * last one.
     */
    private Rect textBounds = new Rect();
    private Paint labelPaint;
    private Paint pricePaint;

    private @ColorInt
    int labelColor;
    private int priceColor;
    private int textSize;
    private int priceTextSize;
    private int gap;

    private String[] sampleLabels = {"\u670d\u52a1\u9879\u76ee\u91d1\u989d", "\u4e0a\u95e8\u670d\u52a1\u8d39",
            "50\u5143\u7535\u5b50\u4f18\u60e0\u5238"};
    private String[] samplePrices = {"\uffe51131", "\uffe550", "\u2014 \uffe550"};

    public FeeDetailView(Context context) {
        super(context);
        initPaints(context);
    }

    public FeeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * 将字符串分段，然后将分段信息 存放到行中
     *
     * @param charCount   每行的最大字符数
     */
    private void wrapText(int paddingLeft, int paddingTop, int charCount, TextRow curLine, TextRow lastLine, String label) {
        // A zero or negative count, as when the price leaves no room, adds no segments, so that
        // row's label is not laid out.
        if (charCount <= 0) return;
        // Width is counted in characters, each taken as textSize pixels wide. A null or empty
        // label adds nothing.
        while (StringUtils.isNotEmpty(label)) {
            int segmentCount = curLine.segments.size();
            float top = (float) paddingTop;
            if (lastLine != null) {
                top = lastLine.bottom + gap;
            }
            TextSegment segment = new TextSegment();
            int label_length = label.length();
            String text;
            // The label is cut into chunks of charCount characters. For example, 25 characters
            // with charCount 10 give chunks of 10, 10 and 5.
            if (label_length <= charCount) {
                text = label;
                label = null;
            } else {
                text = label.substring(0, charCount);
                label = label.substring(charCount, label_length);
            }
            segment.text = text;
            segment.x = paddingLeft;
            // The first chunk's baseline is textSize below the row top, which is paddingTop for
            // the first row or lastLine.bottom plus gap otherwise.
            if (segmentCount == 0) {
                // first segment
                segment.y = top + (float) textSize;
            } else {
                // Each later chunk sits textSize plus gap below the previous chunk's baseline.
                segment.y = curLine.segments.get(segmentCount - 1).y + (float) textSize + (float) gap;
            }
            // bottom tracks the lowest baseline in the row, which the next row and onMeasure build
            // on.
            if (segment.y > curLine.bottom) {
                curLine.bottom = segment.y;
            }
            curLine.segments.add(segment);
        }
    }

    private void initPaints(Context context) {
        labelColor = context.getResources().getColor(R.color.gray_999999);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_24px);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(textSize);

        priceColor = context.getResources().getColor(R.color.orange_ff5722);
        priceTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_24px);
        pricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pricePaint.setColor(priceColor);
        pricePaint.setTextSize(priceTextSize);

        // gap is 10 dp in pixels and separates both wrapped label lines and consecutive rows.
        gap = DensityUtil.dipToPx(context, 10.0F);
    }

    private List<ChargeDetail> chargeDetails;
    private List<TextRow> lines;

    public void setChargeDetails(List<ChargeDetail> chargeDetails, int viewWidth) {
        this.chargeDetails = chargeDetails;
        // An empty list clears the rows; a zero width leaves lines as it was, so the previous
        // layout keeps drawing.
        if (CollectionUtil.isEmpty(chargeDetails)) {
            lines = null;
        } else if (viewWidth > 0) {
            lines = new ArrayList<>(chargeDetails.size());
            final int paddingLeft = this.getPaddingLeft();
            final int paddingTop = this.getPaddingTop();
            final int paddingRight = this.getPaddingRight();
            for (int i = 0; i < chargeDetails.size(); i++) {
                ChargeDetail detail = chargeDetails.get(i);
                // 排版
                TextRow line = new TextRow();
                // The previous row is read from lines as built so far, which fixes where this row
                // begins.
                TextRow lastLine = null;
                if (i > 0) {
                    lastLine = lines.get(i - 1);
                }
                String label = detail.getName();
                String price = detail.getPrice();
                int maxCharCount = 0;
                int priceWidth = 0;
                if (StringUtils.isNotEmpty(price)) {
                    pricePaint.getTextBounds(price, 0, price.length(), textBounds);
                    priceWidth = textBounds.width();
                    // For example, viewWidth 720, paddings 30 and 30, and a price 100 wide give
                    // (720-30-30-100-10)/24 = 22 characters after integer division. The extra 10
                    // pixels keep the label clear of the price.
                    maxCharCount = (viewWidth - paddingLeft - paddingRight - priceWidth - 10) / textSize;
                } else {
                    maxCharCount = (viewWidth - paddingLeft - paddingRight) / textSize;
                }
                wrapText(paddingLeft, paddingTop, maxCharCount, line, lastLine, label);
                if (StringUtils.isNotEmpty(price)) {
                    // The price uses the same top as the row's first label chunk, so with both
                    // paints sized from one dimension they share a baseline.
                    float top = lastLine == null ? (float) paddingTop : lastLine.bottom + gap;
                    // Right-aligned: its left edge is the measured price width in from the right
                    // padding.
                    line.priceSegment.x = viewWidth - paddingRight - priceWidth;
                    line.priceSegment.text = price;
                    line.priceSegment.y = top + (float) priceTextSize;
                    if (line.priceSegment.y > line.bottom) {
                        line.bottom = line.priceSegment.y;
                    }
                }
                lines.add(line);
            }
        }
        // invalidate repaints the rows, and requestLayout re-runs onMeasure so the height follows
        // the new last row.
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setChargeDetails has run with a non-empty list and a positive
        // width.
        if (!CollectionUtil.isEmpty(lines)) {
            for (TextRow line : lines) {
                for (TextSegment s : line.segments) {
                    if (StringUtils.isNotEmpty(s.text)) {
                        canvas.drawText(s.text, s.x, s.y, labelPaint);
                    }
                }
                if (StringUtils.isNotEmpty(line.priceSegment.text)) {
                    canvas.drawText(line.priceSegment.text, line.priceSegment.x, line.priceSegment.y, pricePaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.debug(TAG, "onMeasure()");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width follows the measure spec. Height is the last row's bottom baseline plus bottom
        // padding, or 0 with no rows, and it replaces the size computed by super.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = 0;
        if (CollectionUtil.isNotEmpty(lines)) {
            TextRow line = lines.get(lines.size() - 1);
            height = (int) line.bottom + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
