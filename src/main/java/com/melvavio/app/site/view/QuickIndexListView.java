/*
 * A FrameLayout that pairs a pinned-header list with a letter strip for quick index jumps and
 * shows a letter in a popup overlay. init inflates the layout and finds both child views; most
 * setters forward straight to the list or the strip. setLetters feeds the strip and installs a
 * LetterTouchListener built with this view. attachOverlay must run before showOverlay draws
 * anything, and each shown letter restarts a 1.5 second timer on a handler that posts
 * hideOverlayTask.
 */
package com.melvavio.app.site.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvavio.app.lib.utils.DensityUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.IndexAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickIndexListView extends FrameLayout {

    private PinnedHeaderListView listView;
    private LetterListView letterListView;
    private LayoutInflater inflater;
    private IndexAdapter adapter;
    private Context context;
    private boolean useOffset;
    /**
     * One Runnable instance is reused, so removeCallbacks in showOverlay can cancel a pending run
     * before it is posted again.
     */
    private Runnable hideOverlayTask = new HideOverlayTask(this);
    /**
     * Bound to the looper of the thread that constructs the view, so hideOverlayTask runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private TextView overlayText;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here. Default horizontal shift of 35dp in pixels, for example 105px at density 3.
     */
    private int offset = DensityUtil.dipToPx(getContext(), 35.0F);

    public QuickIndexListView(Context context) {
        super(context);
        init(context);
    }

    public QuickIndexListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public QuickIndexListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    @Deprecated
    public static <T> ArrayList<IndexItem> buildIndexList(Map<String, List<T>> map) {
        ArrayList<IndexItem> list = null;
        if(null != map) {
            if(map.size() > 0) {
                list = new ArrayList<>();
                List<Map.Entry<String, List<T>>> entries = new ArrayList<>(map.entrySet());

                for(int i = 0; i < entries.size(); ++i) {
                    Map.Entry<String, List<T>> entry = entries.get(i);
                    String letter = entry.getKey().substring(0, 1);
                    List<T> valueList = entry.getValue();
                    if(null != valueList && valueList.size() > 0) {
                        IndexItem indexItem = new IndexItem();
                        indexItem.letter = letter;
                        indexItem.name = entry.getKey();
                        indexItem.position = i;
                        list.add(indexItem);
                    }
                }
            }
        }

        return list;
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.quick_index, this, true);
        listView = (PinnedHeaderListView)findViewById(R.id.pinned_header_list_view);
        letterListView = (LetterListView)findViewById(R.id.letter_list_view);
    }

    /**
     * Does nothing until attachOverlay has created the popup. Cancelling the pending hide first
     * and rescheduling it at the end keeps the overlay up until 1.5 seconds after the last letter;
     * an already visible popup is only updated, so its position stays.
     */
    void showOverlay(String letter) {
        if (null != popupWindow && null != anchorView) {
            handler.removeCallbacks(hideOverlayTask);
            overlayText.setText(letter);
            if (popupWindow.isShowing()) {
                popupWindow.update();
            } else if (useOffset) {
                // Center-gravity position shifted horizontally by offset pixels.
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, offset, 0);
            } else {
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            }
            scheduleHide();
        }
    }

    private void scheduleHide() {
        handler.postDelayed(hideOverlayTask, 1500L);
    }

    public void dismissOverlay() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only the first call has effect; later calls, even with another anchor, are ignored. The
     * overlay layout is inflated with no parent and its root must be a TextView, else the cast
     * throws. Size comes from the quickindex overlay width and height dimensions.
     */
    public void attachOverlay(Activity activity, View anchorView) {
        if (popupWindow == null) {
            this.anchorView = anchorView;
            overlayText = (TextView)LayoutInflater.from(activity).inflate(R.layout.quick_index_overlay, null);
            int height = getResources().getDimensionPixelSize(R.dimen.quickindex_overlay_height);
            int width = getResources().getDimensionPixelSize(R.dimen.quickindex_overlay_width);
            popupWindow = new PopupWindow(overlayText, width, height);
        }
    }


    public void addHeaderView(View headerView) {
        this.listView.addHeaderView(headerView);
    }

    public PinnedHeaderListView getPinnedHeaderListView() {
        return this.listView;
    }

    public void setAdapter(IndexAdapter adapter) {
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
    }

    public void setDivider(Drawable divider) {
        this.listView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        this.listView.setDividerHeight(height);
    }

    public void setEmptyView(View emptyView) {
        this.listView.setEmptyView(emptyView);
    }

    public void setLetterListViewShowed(boolean showed) {
        this.letterListView.setVisibility(showed ? View.VISIBLE : View.GONE);
    }

    /**
     * Applied only when the strip's params support margins; otherwise the call changes nothing.
     */
    public void setLetterViewMarginBottom(int marginBottom) {
        if ((this.letterListView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams)this.letterListView.getLayoutParams()).bottomMargin = marginBottom;
        }
    }

    /**
     * Each call installs a new LetterTouchListener, replacing the previous one.
     */
    public void setLetters(List<IndexItem> letters) {
        this.letterListView.setPy(letters);
        this.letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
    }

    public void setListViewChoiceMode(int choiceMode) {
        // Skipped on API level 10 and below, where the list keeps its current choice mode.
        if (Build.VERSION.SDK_INT > 10) {
            this.listView.setChoiceMode(choiceMode);
        }
    }

    /**
     * Used only when useOffset is true and the popup is first shown; a popup already showing keeps
     * its place.
     */
    public void setOffSetValue(int offset) {
        this.offset = offset;
    }

    public void setOnItemClickListener(BrandItemClickListener listener) {
        this.listView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.listView.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.listView.setOnScrollListener(listener);
    }

    public void setSelection(int section) {
        // Always passes -1 as the second argument to setSection.
        this.listView.setSection(section, -1);
    }
}
