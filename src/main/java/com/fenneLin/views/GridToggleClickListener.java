/*
 * Click handler that swaps the container's views on any click: collapsedView is hidden with GONE,
 * freeing its space, and expandedView is shown.
 */
package com.fenneLin.views;

import android.view.View;

final class GridToggleClickListener implements View.OnClickListener{
	final GridViewContainer container;

	GridToggleClickListener(GridViewContainer gridViewContainer){
		this.container = gridViewContainer;
	}
	@Override
	public final void onClick(View v) {
		container.collapsedView.setVisibility(View.GONE);
		container.expandedView.setVisibility(View.VISIBLE);
	}
}
