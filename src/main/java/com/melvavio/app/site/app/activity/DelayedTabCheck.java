package com.melvavio.app.site.app.activity;

/**
 * Checks the radio of the tab that is shown again, undoing a radio checked for a login that was
 * given up.
 */
class DelayedTabCheck implements Runnable {

    private final MainActivity activity;

    DelayedTabCheck(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tab still shown is mapped back to its radio id, and that radio is checked again.
        activity.checkRadioAndTabHost(activity.tabIndexToRadioId(activity.tabHost.getCurrentTab()));
    }
}
