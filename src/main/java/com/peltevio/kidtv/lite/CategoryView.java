/*
 * Category grid cell: an ImageViewCrop with crop 0 that keeps its Category.
 */
package com.peltevio.kidtv.lite;

import android.content.Context;

public class CategoryView extends ImageViewCrop {

	Category c;
	public CategoryView(Context context,Category cat) {
		super(context,0);
		c = cat;
	}
}
