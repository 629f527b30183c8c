package com.melvavio.app.site.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Builds a CommonDialog: the positive button is its confirm button, the negative one its cancel
 * button. Screens use two forms: with(...)...create(), with DialogInterface listeners, and
 * create(...)...build(), with a ConfirmListener.
 */
public class AlertDialogBuilder {

    private final Activity activity;
    private String message;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private ConfirmListener confirmListener;
    /**
     * Dialogs are cancelable unless setCancelable(false) is called, and this also decides what
     * closes the dialog when a button is tapped.
     */
    private boolean cancelable = true;
    private DialogInterface.OnCancelListener cancelListener;

    private AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static AlertDialogBuilder with(Activity activity) {
        return new AlertDialogBuilder(activity);
    }

    public static AlertDialogBuilder create(Activity activity) {
        return new AlertDialogBuilder(activity);
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    /**
     * Same as setPositiveText. The listener is set separately, with setPositiveListener or
     * setListener.
     */
    public AlertDialogBuilder setPositiveButton(String text) {
        return setPositiveText(text);
    }

    public AlertDialogBuilder setNegativeButton(String text) {
        return setNegativeText(text);
    }

    public AlertDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    /**
     * One listener for both buttons; it tells them apart by the button argument.
     */
    public AlertDialogBuilder setListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        this.negativeListener = listener;
        return this;
    }

    /**
     * A dialog that is not cancelable ignores back and taps outside; its buttons still close it.
     */
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public AlertDialogBuilder setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public CommonDialog create() {
        // CommonDialog's last argument also makes its buttons close it; a dialog that is not
        // cancelable has its buttons closed by the ButtonListener instead.
        CommonDialog dialog = new CommonDialog(activity, message, positiveText, negativeText, cancelable);
        // A button gets a ButtonListener when it has a listener, or when the dialog is not
        // cancelable and the button has text, because only the ButtonListener closes such a
        // dialog.
        if (positiveListener != null || (!cancelable && positiveText != null)) {
            dialog.setConfirmListener(new ButtonListener(dialog, positiveListener, DialogInterface.BUTTON_POSITIVE, !cancelable));
        }
        if (negativeListener != null || (!cancelable && negativeText != null)) {
            dialog.setCancelListener(new ButtonListener(dialog, negativeListener, DialogInterface.BUTTON_NEGATIVE, !cancelable));
        }
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * Always cancelable, and only the confirm button gets a callback. Negative listeners, the
     * cancel listener and setCancelable have no effect here.
     */
    public CommonDialog build() {
        CommonDialog dialog = new CommonDialog(activity, message, positiveText, negativeText, true);
        dialog.setConfirmListener(confirmListener);
        return dialog;
    }

    /**
     * Hands a CommonDialog button tap to a DialogInterface listener, closing the dialog first when
     * the dialog does not close itself.
     */
    static class ButtonListener implements ConfirmListener, CancelListener {

        private final DialogInterface dialog;
        private final DialogInterface.OnClickListener listener;
        private final int which;
        /**
         * True only for a dialog that is not cancelable, whose buttons don't close it themselves.
         */
        private final boolean dismiss;

        ButtonListener(DialogInterface dialog, DialogInterface.OnClickListener listener, int which, boolean dismiss) {
            this.dialog = dialog;
            this.listener = listener;
            this.which = which;
            this.dismiss = dismiss;
        }

        /**
         * The dialog is dismissed before the listener runs, so the listener sees it already
         * closed.
         */
        private void onButton() {
            if (dismiss) {
                dialog.dismiss();
            }
            // Null when a non-cancelable dialog's button has text but no listener; that tap only
            // closes the dialog.
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        }

        @Override
        public void onConfirm() {
            onButton();
        }

        @Override
        public void onCancel() {
            onButton();
        }
    }
}
