/*
 * Dismiss listener with the same effect as LoadingDismissListener: closing the dialog makes the
 * given BookLoadingPageTurningView INVISIBLE, keeping its space in the layout.
 */
package com.fenneLin.views;

import android.content.DialogInterface;
import android.view.View;

final class PageTurningDismissListener implements DialogInterface.OnDismissListener {
	private final BookLoadingPageTurningView view;

	PageTurningDismissListener(BookLoadingPageTurningView view) {
		this.view = view;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		view.setVisibility(View.INVISIBLE);
	}
}
