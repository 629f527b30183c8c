package com.melvavio.app.lib.utils.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The support library's fragment tab host. The screen also hands over the view that holds the tab
 * widget and the fragment container; the host finds both inside itself, so it keeps nothing of it.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base setup finds the tab widget and container inside this host; containerId must name
     * the container that holds the fragments.
     */
    public void setup(FragmentActivity activity, FragmentManager manager, int containerId, View mainContainer) {
        setup(activity, manager, containerId);
    }
}
