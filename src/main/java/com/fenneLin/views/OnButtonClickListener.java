/*
 * Receives the button code from MessageDialogHelper clicks: 0 confirm, -1 cancel, -2 any other
 * view.
 */
package com.fenneLin.views;

public interface OnButtonClickListener {
    public void onButtonClick(int which);
}
