/*
 * Reports which MessageDialogHelper button was clicked to that helper's listener: 0 for confirm,
 * -1 for cancel, -2 for any other view.
 */
package com.fenneLin.views;

import android.view.View;

final class ButtonClickRunnable
implements Runnable {
    final MessageDialogHelper owner;
    private final View view;

    ButtonClickRunnable(MessageDialogHelper messageDialogHelper, View view) {
        this.owner = messageDialogHelper;
        this.view = view;
    }

    @Override
    public final void run() {
        int which = -2;
        if (this.view == this.owner.confirmView) {
            which = 0;
        } else if (this.view == this.owner.cancelView) {
            which = -1;
        }
        // The listener is read when this runs, after the delay that onClick posted.
        this.owner.listener.onButtonClick(which);
    }
}
