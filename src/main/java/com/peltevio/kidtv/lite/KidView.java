/*
 * ImageView that keeps the string it was created with, both in the public YoutubeId field and
 * through getYouTubeId; ImageAdapter gives it one array entry.
 */
package com.peltevio.kidtv.lite;

import android.content.Context;
import android.widget.ImageView;

public class KidView extends ImageView {

	public String YoutubeId="";
	
	public KidView(Context context,String Id) {
		super(context);
		this.YoutubeId = Id;
	}

	public String getYouTubeId()
	{
		return this.YoutubeId;
	}

}
