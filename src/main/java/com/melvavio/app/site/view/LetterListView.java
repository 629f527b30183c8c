/*
 * Draws a vertical strip of index letters and reports the letter under the finger as a touch moves
 * along it. The strip's height is split evenly among the IndexItem list given to setPy, both for
 * drawing and for mapping a touch y to an index. selectedIndex remembers the last reported index
 * so a letter is reported once per change, and it is reset to -1 when the finger lifts. Height
 * changes are reported separately to another listener from onSizeChanged.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvavio.app.lib.utils.DensityUtil;
import com.melvavio.app.site.R;

import java.util.List;

/**
 * 字母索引侧边栏的view。
 */
public class LetterListView extends View {
	/**
	 * 要显示的字母，封装在 {@link IndexItem} 类中。
	 */
	private List<IndexItem> pinyinItems;

	/**
	 * -1 means no letter is selected; any other value is an index into pinyinItems.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private OnTouchingLetterChangedListener touchingLetterListener;
	private OnLetterIndexHeightChangedListener letterIndexHeightListener;
	private Context context;

	public LetterListView(Context context) {
		super(context);
		this.context = context;
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Each letter gets an equal slot of height / count pixels. With height 520 and 26 letters,
	 * slots are 20 px tall, and letter i is drawn with its baseline at the bottom of its slot, 20
	 * * (i + 1).
	 */
	private void drawLetters(Canvas canvas) {
		if (pinyinItems == null || pinyinItems.size() == 0) {
			return;
		}
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / pinyinItems.size();// 获取每一个字母的高度

		for (int i = 0; i < pinyinItems.size(); i++) {
			// The paint is set up again for every letter because reset at the end of the loop
			// clears all of these settings.
			paint.setTextSize(DensityUtil.dipToPx(context, 12));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setColor(getResources().getColor(R.color.gray_333333));
			// Centres the letter horizontally: half the view width minus half the measured text
			// width.
			float xPos = width / 2 - paint.measureText(pinyinItems.get(i).letter) / 2;// x坐标等于中间-字符串宽度的一半.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(pinyinItems.get(i).letter, xPos, yPos, paint);
			paint.reset();// 重置画笔
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();// 点击y坐标
		int oldSelected = selectedIndex;
		final OnTouchingLetterChangedListener touchingLetterListener = this.touchingLetterListener;

		if (pinyinItems == null) {
			return false;
		}

		int selectedIndex = (int) (y / getHeight() * pinyinItems.size());// 点击y坐标所占总高度的比例*列表长度就等于点击的字母索引.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// On a press that does not change the letter, or with no listener set, the selection
			// is cleared instead, just as on release.
			if (oldSelected != selectedIndex
					&& touchingLetterListener != null
					&& selectedIndex < pinyinItems.size()) {
				touchingLetterListener.onTouchingLetterChanged(pinyinItems.get(selectedIndex));
				this.selectedIndex = selectedIndex;
				invalidate();
			} else {
				// 未切换字母时与抬起相同，清除选中
				this.selectedIndex = -1;
				invalidate();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// The move case also requires a non-negative index, so dragging above the top edge
			// reports nothing.
			if (oldSelected != selectedIndex
					&& touchingLetterListener != null
					&& selectedIndex < pinyinItems.size() && selectedIndex >= 0) {
				touchingLetterListener.onTouchingLetterChanged(pinyinItems.get(selectedIndex));
				this.selectedIndex = selectedIndex;
				invalidate();
			}
			break;

		case MotionEvent.ACTION_UP:
			this.selectedIndex = -1;
			invalidate();
			break;
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	public List<IndexItem> getPy() {
		return pinyinItems;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLetters(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (letterIndexHeightListener == null) {
			return;
		}
		if (h < oldh) {
			letterIndexHeightListener.onHeightDecreased();
		} else {
			letterIndexHeightListener.onHeightIncreased();
		}
	}

	public void setLetterIndexHeightChangedListener(OnLetterIndexHeightChangedListener l) {
		this.letterIndexHeightListener = l;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterListener) {
		this.touchingLetterListener = onTouchingLetterListener;
	}

	/**
	 * 为 {@link LetterListView} 设置显示的字母。
	 * 
	 * @param items
	 *            要显示的字母列表。
	 */
	public void setPy(List<IndexItem> items) {
		// Stores the caller's list itself, not a copy. postInvalidate lets this be called off the
		// UI thread.
		pinyinItems = items;
		postInvalidate();
	}
}
