package com.BelsaZa.WarrenBuffettInvestingMore;

import android.graphics.Bitmap;

/** One tile of the main grid: its icon and its title. */
public class GridItem_Activity {

	private final Bitmap image;
	private final String title;

	public GridItem_Activity(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
