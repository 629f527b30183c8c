package com.melvavio.app.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The error panel of the common parent layout; a tap on it reloads the page.
 */
public class ErrorView extends TextView {

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
