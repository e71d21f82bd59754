/*
 * Cancels its PopupDialog when run; dismissWithAnimation posts it to fire after the exit
 * animation's duration.
 */
package com.fenneLin.views;

final class DismissRunnable
implements Runnable {
    final PopupDialog dialog;

    DismissRunnable(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override
    public final void run() {
        this.dialog.cancel();
    }
}
