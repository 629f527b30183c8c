package com.melvavio.app.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melvavio.app.site.R;

/**
 * The error page of the common parent layout: a notice that a tap reloads the page.
 */
public class ErrorView extends FrameLayout {

    public ErrorView(Context context) {
        // Both shorter constructors lead here, so code and XML inflation build the same view.
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the layout's views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_error, this, true);
    }
}
