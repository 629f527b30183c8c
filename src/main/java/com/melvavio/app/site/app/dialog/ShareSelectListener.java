/*
 * Callback for the chosen share option, reported by view id.
 */
package com.melvavio.app.site.app.dialog;

/**
 * 分享方式选择的回调, 参数是点击的按钮id
 */
public interface ShareSelectListener {
    void onShareSelected(int clickedViewId);
}
