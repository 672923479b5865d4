/*
 * Video grid cell with crop 0 that keeps its Video, whose id and name the ListVideos click handler
 * reads.
 */
package com.peltevio.kidtv.lite;

import android.content.Context;

public class VideoView extends ImageViewCrop {

	Video v;
	public VideoView(Context context,Video vid) {
		super(context,0);
		v = vid;
	}
}
