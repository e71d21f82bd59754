package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * A grid of icon items. With more items than columns it starts collapsed: one row of the first
 * items and a "more" cell, which opens the full grid.
 */
public final class GridViewContainer extends LinearLayout implements View.OnClickListener {
	List<Map<String, Object>> items;
	View collapsedView;
	View expandedView;
	private AdapterView.OnItemClickListener listener;

	public GridViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public final void setItems(List<Map<String, Object>> items, int columns, AdapterView.OnItemClickListener listener) {
		this.items = items;
		this.listener = listener;
		GridItemAdapter adapter = new GridItemAdapter(this);
		GridView grid = new GridView(getContext());
		grid.setNumColumns(columns);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(listener);
		expandedView = grid;
		LinearLayout row = new LinearLayout(getContext());
		collapsedView = row;
		boolean collapse = items.size() > columns;
		for (int i = 0; collapse && i < columns - 1; i++) {
			View cell = adapter.getView(i, null, row);
			cell.setTag(i);
			cell.setOnClickListener(this);
			row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		TextView more = new TextView(getContext());
		more.setText(R.string.grid_more);
		more.setGravity(Gravity.CENTER);
		more.setTextColor(getResources().getColor(R.color.txtColor));
		more.setOnClickListener(new GridToggleClickListener(this));
		row.addView(more, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		collapsedView.setVisibility(collapse ? VISIBLE : GONE);
		expandedView.setVisibility(collapse ? GONE : VISIBLE);
		removeAllViews();
		addView(collapsedView);
		addView(expandedView);
	}

	/**
	 * A click on a cell of the collapsed row counts as a click on that item of the grid.
	 */
	@Override
	public final void onClick(View cell) {
		int position = (Integer)cell.getTag();
		listener.onItemClick((AdapterView)expandedView, cell, position, position);
	}
}
