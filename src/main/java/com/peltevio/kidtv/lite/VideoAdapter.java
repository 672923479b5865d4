/*
 * Grid adapter over the caller's list of Video entries, each shown as a square VideoView sized
 * from the parent's width and the screen size class. Each cell's thumbnail URL and cropAt come
 * from the video's image and go, with the parent's size, to this adapter's ImageDownloader;
 * finalize clears that downloader's cache.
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

public class VideoAdapter extends BaseAdapter {


	private final ImageDownloader imageDownloader = new ImageDownloader();
	private ArrayList<Video> VIDEOS;
	private DisplayMetrics dm;
	private String screenSize;
	
	public enum DeviceTypes { WVGA,HVGA,QVGA };
	
	public VideoAdapter(Activity context, ArrayList<Video> vids,DisplayMetrics dm,String screenSize)
	{	
		VIDEOS = vids;
		this.dm = dm; 
		this.screenSize = screenSize;
	}

	
	@Override
	protected void finalize() {
		try {
			// Clear the image cache on finalize
			imageDownloader.clearCache();
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

	@Override
	public int getCount() {
		return VIDEOS.size();
	}

	@Override
	public Video getItem(int position) {
		return VIDEOS.get(position);
	}

	@Override
	public long getItemId(int position) {
		return VIDEOS.get(position).hashCode();
	}
	
	public String getThumbnailURL(int position)
	{
		Video vid = this.getItem(position);
		return vid.image.url;
	}
	
	/**
	 * Returns the image's cropAt, which is 0 when the attribute was absent from the feed.
	 */
	public int getCropSize(int position)
	{
		Video vid = this.getItem(position);
		return vid.image.cropAt;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;
		v = new VideoView(parent.getContext(), this.getItem(position));
		

		int w = parent.getWidth();
		int h = parent.getHeight();

		/*
		 * From this we derive the target width and height for the layout of the
		 * imageView.
		 */
		int px10dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		// Square cell side. On xlarge screens, and on other sizes when the parent is at least as
		// wide as tall, five 10dp gaps are subtracted and the rest is split by four. In portrait
		// on other sizes, three gaps are subtracted and the rest is split by two. Example: an
		// xlarge parent 1280px wide at density 1 gives px10dp 10 and (1280-50)/4 = 307.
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
		
		// Unlike CategoryAdapter, this passes the video's crop value along with the parent's width
		// and height.
		this.getImageDownloader().download(this.getThumbnailURL(position),
				(VideoView) v,w,h,this.getCropSize(position));

		return v;
	}
	
	public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
}
