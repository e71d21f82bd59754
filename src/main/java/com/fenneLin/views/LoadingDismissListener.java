/*
 * Dialog dismiss listener that hides the given BookLoadingPageTurningView with INVISIBLE, so it
 * keeps its layout space, whenever the dialog closes.
 */
package com.fenneLin.views;

import android.content.DialogInterface;
import android.view.View;

final class LoadingDismissListener implements DialogInterface.OnDismissListener {
	private final BookLoadingPageTurningView view;

	LoadingDismissListener(BookLoadingPageTurningView view) {
		this.view = view;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		view.setVisibility(View.INVISIBLE);
	}
}
