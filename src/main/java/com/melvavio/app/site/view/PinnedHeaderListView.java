/*
 * A ListView that draws a copy of the current section's header row over the top of the list and
 * lets it be tapped. The list registers itself as its own scroll listener; on each scroll,
 * onScroll asks the PinnedHeaderAdapter for the section at the first visible row, builds and lays
 * out that section's header view, and computes headerOffset so the next section's header can push
 * the copy up. dispatchDraw then draws the copy translated by that offset, and dispatchTouchEvent
 * routes taps on it to the item click listener through performHeaderClick. Pinning is active only
 * after setAdapter receives a PinnedHeaderAdapter.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvavio.app.lib.utils.Logger;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Tag for the Logger.debug calls below.
	 */
	static final String TAG = PinnedHeaderListView.class.getSimpleName();
	/**
	 * Id of the section last pinned by onScroll, as reported by getSectionId.
	 */
	private int pinnedSectionId = 0;
	/**
	 * Section for which getSectionView last laid out a view.
	 */
	private int headerSection = 0;
	private int pinnedSection;// 记录当前固定头部项的section
	/**
	 * Width measure mode from the last onMeasure, reused by ensureLayout to measure header views
	 * to the list's width.
	 */
	private int measureMode;

	/**
	 * The caller's listener; setOnScrollListener stores it here, and onScroll and
	 * onScrollStateChanged pass events on to it.
	 */
	private AbsListView.OnScrollListener scrollListener;
	private PinnedHeaderAdapter sectionAdapter;
	private View pinnedHeaderView;// 顶部固定的头部项。注意变量的区别。
	private View touchedHeaderView;// 被点击的头部项。
	/**
	 * Zero, or negative while the next header is pushing the pinned copy up; used both for drawing
	 * and for hit-testing.
	 */
	private float headerOffset;// 固定头部项的绘制偏移
	private boolean pinnedHeaderEnabled = true;// 是否启用固定头部项
	private boolean pinHeaders = true;// 是否允许显示sectionHeader。
	private final PointF touchOffset = new PointF();
	/**
	 * Reused on every hit test to avoid allocating a Rect per touch event.
	 */
	private final Rect headerHitRect = new Rect();

	/**
	 * 选中指定 section 中的某一项。
	 *
	 * @param section 对应section的位置索引
	 * @param position section 内的位置，小于 0 时按 -1 处理
	 */
	public void setSection(int section, int position) {
		// Adds the list's own header rows because adapter positions do not count them. Any
		// negative position is passed on as -1. Does nothing until a PinnedHeaderAdapter is set.
		if (sectionAdapter != null) {
			int index = position < 0 ? -1 : position;
			final int itemPos = getHeaderViewsCount() + sectionAdapter.getPositionForSection(section, index);
			setSelection(itemPos);
		}
	}

	public PinnedHeaderListView(Context context) {
		super(context);
		// Registers through super because this class's setOnScrollListener only stores the
		// caller's listener, so this list would never get scroll events.
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		super.setOnScrollListener(this);
	}

	/**
	 * 得到对应section的view
	 * 
	 * @param section
	 *            对应section的位置索引
	 * @param convertView
	 *            用于转换的view对象
	 * @return section对应的view
	 */
	private View getSectionView(int section, View convertView) {
		// A layout pass is forced when the section differs from the last one laid out or when no
		// view is offered for reuse.
		boolean changed = section != headerSection || convertView == null;// 是否需要更新页面
		View view = sectionAdapter.getSectionView(section, convertView, this);

		Logger.debug(TAG, "getSectionView, section: " + section);
		if (changed) {
			ensureLayout(view);// 构造页面view
			headerSection = section;
		}
		return view;
	}

	/**
	 * 确保分页页面的layout正常
	 */
	private void ensureLayout(View header) {
		// Measures only when the view asks for layout. Example: params.height 40 measures exactly
		// 40 tall; WRAP_CONTENT or null params measure with no height limit. The params must be
		// AbsListView.LayoutParams or null for the cast to succeed.
		if (header.isLayoutRequested()) {
			final int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), measureMode);

			// 获取对应view的xml布局参数（在xml文件里定义的控件的参数）
			LayoutParams layoutParams = (LayoutParams) header.getLayoutParams();
			int heightSpec;

			if (layoutParams != null && layoutParams.height > 0) {
				heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
			} else {
				heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			}

			header.measure(widthSpec, heightSpec);
			Logger.debug(TAG,
					"ensureLayout, width: " + header.getMeasuredWidth() + "; height: " + header.getMeasuredHeight());
			// Lays the header out at the origin; its on-screen position comes from the translate
			// in dispatchDraw.
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		}
	}

	/**
	 * 判断点x，y是否在某个头部listView区域内
	 * 
	 * @param header
	 *            头部listView对象
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 * @return true表示点击了headerview，否则false
	 */
	private boolean isPointInHeader(View header, float x, float y) {
		// Shifts the header's rect by headerOffset and insets it by the list padding. Example: a
		// rect 0..60 tall with offset -20 and top padding 8 becomes top -20, bottom 48.
		header.getHitRect(headerHitRect);
		headerHitRect.top += headerOffset;// 设置header的hitRect对象的动态top，bottom值
		headerHitRect.bottom += headerOffset + getPaddingTop();
		headerHitRect.left += getPaddingLeft();
		headerHitRect.right -= getPaddingRight();

		return headerHitRect.contains((int) x, (int) y);
	}

	private void clearTouchedHeader() {
		touchedHeaderView = null;
	}

	/**
	 * Makes every visible row VISIBLE again, undoing rows hidden by onScroll while a header was
	 * pinned over them.
	 */
	private void showChildren(int firstVisibleItem, int visibleItemCount) {
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			View child = getChildAt(i - firstVisibleItem);
			if (child != null) {
				child.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Returns false, doing nothing, when nothing is pinned or no item click listener is set.
	 */
	private boolean performHeaderClick() {
		if (pinnedHeaderView == null) {
			return false;
		}

		final AdapterView.OnItemClickListener pinnedListener = getOnItemClickListener();
		if (pinnedListener == null) {
			return false;
		}

		final View v = pinnedHeaderView;
		playSoundEffect(SoundEffectConstants.CLICK);
		if (v != null) {
			v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
		}
		// Item 0 gives the first row of the section, and one less is the section's header row.
		final int headerRow = sectionAdapter.getPositionForSection(pinnedSection, 0) - 1;// 头部项位于section首项之前，点击时需要减一。
		final int position = getHeaderViewsCount() + headerRow;
		final long id = getAdapter().getItemId(position);
		pinnedListener.onItemClick(this, v, position, id);
		return true;
	}

	/**
	 * 绘制固定在顶部的头部项
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rows are drawn first so the pinned copy ends up on top, moved by headerOffset and
		// clipped to its own height. Any exception is printed and swallowed so that drawing does
		// not throw.
		try {
			super.dispatchDraw(canvas);
			if (!pinnedHeaderEnabled) {
				return;
			}
			if (sectionAdapter == null) {
				return;
			}
			if (!pinHeaders) {
				return;
			}
			if (pinnedHeaderView != null) {
				int saveCount = canvas.save();
				canvas.translate(0, headerOffset);
				Logger.debug(TAG, "dispatchDraw, headerOffset: " + headerOffset);
				canvas.clipRect(0, 0, getWidth(), pinnedHeaderView.getMeasuredHeight());
				pinnedHeaderView.draw(canvas);// 绘制对应的pinnedHeaderView
				canvas.restoreToCount(saveCount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();
		final int action = ev.getAction();

		if (action == MotionEvent.ACTION_DOWN && touchedHeaderView == null && pinnedHeaderView != null
				&& isPointInHeader(pinnedHeaderView, x, y)) {
			touchedHeaderView = pinnedHeaderView;
			touchOffset.x = x;
			touchOffset.y = y;
		}

		if (touchedHeaderView != null) {
			if (isPointInHeader(touchedHeaderView, x, y)) {
				touchedHeaderView.dispatchTouchEvent(ev);
			}
			if (action == MotionEvent.ACTION_UP) {
				performHeaderClick();
				clearTouchedHeader();
			} else if (action == MotionEvent.ACTION_CANCEL) {
				clearTouchedHeader();
			}
			return true;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The mode is only recorded while pinning is enabled, so ensureLayout uses the last
		// recorded one.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!pinnedHeaderEnabled) {
			return;
		}
		measureMode = MeasureSpec.getMode(widthMeasureSpec);
	}

	/**
	 * 滚动时更新固定的头部项
	 * 
	 * @param view
	 *            对应listView
	 * @param firstVisibleItem
	 *            顶级可见列表项的索引
	 * @param visibleItemCount
	 *            可见项的计数
	 * @param totalItemCount
	 *            当前项目能够显示列表项的总数
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The outside listener is called first; then the pinned state is reset and built again
		// from scratch on every scroll.
		Logger.debug(TAG,
				"onScroll, " + "firstVisible: " + firstVisibleItem + "; visibleCount: " + visibleItemCount
						+ "; total:" + totalItemCount);
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		pinnedHeaderView = null;
		headerOffset = 0f;
		// No pin while the list's own header rows are at the top, the adapter is empty, or no
		// section adapter is set.
		if (sectionAdapter == null || sectionAdapter.getCount() == 0 || firstVisibleItem < getHeaderViewsCount()) {
			showChildren(firstVisibleItem, visibleItemCount);
			return;
		}
		// From here on firstVisibleItem is an adapter position, not a list position.
		firstVisibleItem = firstVisibleItem - getHeaderViewsCount();

		// 获取对应的section和 section-id.
		final int section = sectionAdapter.getSectionForPosition(firstVisibleItem);
		final int sectionId = sectionAdapter.getSectionId(section);
		// Overwrites any value given to setPinHeaders, based on the current section.
		pinHeaders = sectionAdapter.isSectionPinned(section);
		if (!pinHeaders) {
			showChildren(firstVisibleItem, visibleItemCount);
			return;
		}

		// 得到对应的header-view
		final View sectionView = getSectionView(section, pinnedSectionId == sectionId ? pinnedHeaderView : null);
		ensureLayout(sectionView);
		pinnedHeaderView = sectionView;
		pinnedSection = section;
		pinnedSectionId = sectionId;

		// For each visible section header row: if its top lies in (0, pinned height], the copy is
		// pushed up. Example: pinned height 50 and a header row at top 30 with height 50 gives
		// headerOffset -20. A header row at or above the top edge is hidden, since the pinned copy
		// stands in for it.
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			if (sectionAdapter.isSectionHeader(i)) {
				View child = getChildAt(i - firstVisibleItem);
				float childTop = child.getTop();
				float pinnedTop = pinnedHeaderView.getMeasuredHeight();// 计算pinnedHeader的top值
				child.setVisibility(View.VISIBLE);

				if (pinnedTop >= childTop && childTop > 0) {
					headerOffset = childTop - child.getHeight();
				} else if (childTop <= 0) {
					child.setVisibility(View.INVISIBLE);
				}
			}
		}

		// Redraws so dispatchDraw uses the new header and offset.
		invalidate();// 重绘
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof PinnedHeaderAdapter) {
			sectionAdapter = (PinnedHeaderAdapter) adapter;
			pinnedHeaderEnabled = true;// 满足头部项绘制条件
		} else {
			sectionAdapter = null;
			pinnedHeaderView = null;
			pinnedHeaderEnabled = false;// 不满足头部项绘制条件
		}
		super.setAdapter(adapter);
	}

	/**
	 * Narrows the accepted type; the listener is stored as a normal AdapterView listener, which
	 * performHeaderClick also calls for header taps.
	 */
	public void setOnItemClickListener(OnPinnedItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(OnPinnedItemLongClickListener listener) {
		super.setOnItemLongClickListener(listener);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * Takes effect only until the next scroll past the list header rows, where onScroll sets it
	 * from isSectionPinned.
	 */
	public void setPinHeaders(boolean value) {
		this.pinHeaders = value;
	}

	/**
	 * 设置列表头。即采用本类的HeaderView这种特殊模式。
	 * 
	 * @param value
	 *            true表示采用header-view
	 */
	public void setPinnedHeaderListView(boolean value) {
		// setAdapter overwrites this flag, so calling it after the adapter is set is what makes it
		// last.
		this.pinnedHeaderEnabled = value;
	}
}
