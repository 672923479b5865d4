/*
 * ImageView that stores a crop value given at construction; CategoryView and VideoView both pass
 * 0.
 */
package com.peltevio.kidtv.lite;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewCrop extends ImageView {

	int cropWideScreen = 0;
	public ImageViewCrop(Context context,int cropAt) {
		super(context);
		cropWideScreen = cropAt;
	}

}
