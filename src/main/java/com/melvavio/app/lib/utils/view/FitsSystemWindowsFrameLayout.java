/*
 * Keeps the system window insets it receives and applies them again whenever a child is added. A
 * child attached after the window delivered its insets still gets kept clear of the status bar,
 * navigation bar or keyboard. fitSystemWindows stores the insets in a field, and addView passes a
 * copy of them to the superclass.
 */
package com.melvavio.app.lib.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 计算并返回被系统占用的额外空间，从而防止视图内容被顶部状态栏、底部虚拟按键栏遮盖或被底部输入法遮盖
 *
 */
public class FitsSystemWindowsFrameLayout extends FrameLayout {
    /**
     * Last insets passed to fitSystemWindows; an empty rect until the first call.
     */
    private Rect insets = new Rect();
    private Rect childInsets = new Rect();

    public FitsSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets.set(insets);
        super.fitSystemWindows(insets);
        // Returning false reports the insets as not consumed, so they still reach other views.
        return false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Works on a copy, so whatever the call does to its argument leaves the stored insets
        // unchanged for later children.
        childInsets.set(insets);
        super.fitSystemWindows(childInsets);
    }
}
