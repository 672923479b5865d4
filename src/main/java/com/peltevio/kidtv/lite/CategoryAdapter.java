/*
 * Grid adapter over a list of Category entries, each shown as a square CategoryView. getView sizes
 * each cell from the parent's current width and the screen size class it was given. It then hands
 * the thumbnail URL chosen by getThumbnailURL, with the parent's size, to the adapter's own
 * ImageDownloader. The list is the caller's and is stored without copying.
 */
package com.peltevio.kidtv.lite;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class CategoryAdapter extends BaseAdapter {


	private final ImageDownloader imageDownloader = new ImageDownloader();
	private ArrayList<Category> CATS;
	private DisplayMetrics dm;
	private String screenSize;
	
	public enum DeviceTypes { WVGA,HVGA,QVGA };
	
	public CategoryAdapter(Activity context, ArrayList<Category> cats,DisplayMetrics dm,String screenSize)
	{	
		CATS = cats;
		this.dm = dm; 
		this.screenSize = screenSize;
	}

	@Override
	public int getCount() {
		return CATS.size();
	}

	@Override
	public Category getItem(int position) {
		return CATS.get(position);
	}

	@Override
	public long getItemId(int position) {
		return CATS.get(position).hashCode();
	}
	
	/**
	 * Picks a thumbnail URL. The first image's URL is the default, and any image whose width
	 * equals w replaces it, so the last match wins. With no images the result is an empty string.
	 */
	public String getThumbnailURL(int position,int w)
	{
		Category cat = this.getItem(position);
		String outURL = "";		
		for (Iterator<Image> itd = cat.images.iterator();itd.hasNext();) {
			Image img = itd.next();
			/* Set the default */
			if (outURL == "")
			{
				outURL = img.url;
			}
			/* See if we have a matching width so we can return that image. */
			if (img.width == w)
			{
				outURL = img.url;
			}
		}		
		return outURL;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;
		v = new CategoryView(parent.getContext(), this.getItem(position));		

		// The preview image is default width 300, but we want it fitted to the
		// screen.
		int sz = 300;
		int w = parent.getWidth();
		int h = parent.getHeight();
		
		/*
		 * From this we derive the target width and height for the layout of the
		 * imageView.
		 */
		int px10dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		// Square cell side in pixels. On xlarge screens, and on other sizes when the parent is at
		// least as wide as tall, five 10dp gaps are subtracted and the rest is split by four. In
		// portrait on other sizes, three gaps are subtracted and the rest is split by two.
		// Example: a normal portrait parent 480px wide at density 1.5 gives px10dp 15 and
		// (480-45)/2 = 217.
		int next = 0;
		
		if (screenSize.equals("xlarge"))
		{
				if (w < h)
				{
					next = (int)Math.floor((w - (px10dp*5))/4);
				}
				else
				{
					next = (int)Math.floor((w- (px10dp*5)) / 4);
				}			
		}
		else
		{
				if (w < h)
				{
					next = (int)Math.floor((w- (px10dp*3)) / 2);
				}
				else
				{
					next = (int)Math.floor((w- (px10dp*5)) / 4);
				}					
		}

		v.setLayoutParams(new AbsListView.LayoutParams(next, next));
		// Passes the parent's full width and height, not the cell side, and crop value 0.
		this.getImageDownloader().download(this.getThumbnailURL(position, sz),
				(CategoryView) v,w,h,0);

		return v;
	}
	
	public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
}
