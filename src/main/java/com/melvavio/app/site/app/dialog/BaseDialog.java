package com.melvavio.app.site.app.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Base of the app's fragment dialogs; each keeps the view it inflates.
 */
public class BaseDialog extends DialogFragment {

    /**
     * Stays null until a subclass sets it when inflating its view.
     */
    protected View rootView;
}
