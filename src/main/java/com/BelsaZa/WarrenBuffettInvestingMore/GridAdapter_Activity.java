/*
 * Binds grid items to tile views, reusing the grid's recycled view when one is passed in and
 * inflating a new one otherwise. Height and column count are set from outside: setItemHeight makes
 * every bound tile take the new height. The column count is only stored here, for callers to read.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The main grid's adapter. Each tile inflates layoutId and shows its item's icon and title; once
 * MainActivity has measured the grid, every tile is mItemHeight tall.
 */
public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {

	private final int layoutId;
	private int mNumColumns = 0;
	private int mItemHeight = 0;

	public GridAdapter_Activity(Context context, int layoutId,
			ArrayList<GridItem_Activity> items) {
		super(context, layoutId, items);
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		GridItem_Activity item = getItem(position);
		((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
		((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
		// A height of 0, the starting value, leaves the inflated layout's params alone. A positive
		// height replaces them on every bind, so recycled tiles get the current height too.
		if (mItemHeight > 0) {
			row.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
		}
		return row;
	}

	public int getNumColumns() {
		return mNumColumns;
	}

	public void setNumColumns(int numColumns) {
		mNumColumns = numColumns;
	}

	public void setItemHeight(int height) {
		mItemHeight = height;
		// Rebinds the visible tiles so that tiles already drawn also take the new height.
		notifyDataSetChanged();
	}
}
