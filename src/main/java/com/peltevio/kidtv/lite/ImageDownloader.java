package com.peltevio.kidtv.lite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches the grids' thumbnails in the background and keeps them by URL.
 */
public class ImageDownloader {

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Sets the image at url on imageView, less crop pixel rows at its top and at its bottom.
	 * w and h are the grid's size; the image is not scaled to them.
	 */
	public void download(String url, ImageView imageView, int w, int h, int crop) {
		Bitmap bitmap = cache.get(url);
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			return;
		}
		new BitmapDownloaderTask(url, imageView, crop).execute();
	}

	public void clearCache() {
		cache.clear();
	}

	class BitmapDownloaderTask extends AsyncTask<Void, Void, Bitmap> {
		private final String url;
		private final ImageView imageView;
		private final int crop;

		BitmapDownloaderTask(String url, ImageView imageView, int crop) {
			this.url = url;
			this.imageView = imageView;
			this.crop = crop;
		}

		/**
		 * Returns null when the image can't be fetched or decoded.
		 */
		protected Bitmap doInBackground(Void... params) {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap == null || crop == 0)
					return bitmap;
				return Bitmap.createBitmap(bitmap, 0, crop, bitmap.getWidth(), bitmap.getHeight() - 2 * crop);
			} catch (Exception e) {
				Log.w("KidTV", "Error for image " + url, e);
				return null;
			}
		}

		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null)
			{
				cache.put(url, bitmap);
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
