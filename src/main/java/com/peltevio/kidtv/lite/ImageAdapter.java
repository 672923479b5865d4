/*
 * Grid adapter over an array of strings. Each string is shown as a KidView, padded 5px on every
 * side, that keeps the string and returns it through getYouTubeId. The array is the caller's and
 * is stored without copying.
 */
package com.peltevio.kidtv.lite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ImageAdapter extends BaseAdapter {
	private final ImageDownloader imageDownloader = new ImageDownloader();
	private String[] URLS;
	private boolean DEBUG = false;
		
	public enum DeviceTypes { WVGA,HVGA,QVGA }
	
	public ImageAdapter(Activity context, String[] urls) {
		URLS = urls;
	}
	
	public int getCount() {
		return URLS.length;
	}

	public String getItem(int position) {
		return URLS[position];
	}

	/**
	 * Ids are the strings' hash codes, so equal strings share an id.
	 */
	public long getItemId(int position) {
		return URLS[position].hashCode();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View v;
		v = new KidView(parent.getContext(), this.URLS[position]);
		v.setPadding(5, 5, 5, 5);
		
		int w = parent.getWidth();
		int h = parent.getHeight();
		DeviceTypes dev = DeviceTypes.WVGA;
		
		if (w == 480 && h < 400)
		{
			dev = DeviceTypes.HVGA;
		}
		
		// Motodroid
		if (w == 320 && h <= 480)
		{
			dev = DeviceTypes.HVGA;	
		}
		
		// Dream
		if (w == 320 && h < 250)
		{
			dev = DeviceTypes.QVGA;
		}
		
		if (w == 240 && h < 330 )
		{
			dev = DeviceTypes.QVGA;
		}
		
		switch (dev)
		{
			default:
				break;
		}		

		return v;
	}
	
	public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
}
