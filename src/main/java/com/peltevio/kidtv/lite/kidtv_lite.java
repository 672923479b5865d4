package com.peltevio.kidtv.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.StringReader;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * The launcher: shows a grid of the categories from the feed at url; tapping one opens
 * ListVideos with the category's video feed.
 */
public class kidtv_lite extends Activity {

	// Sends the analytics events of ListVideos
	public static GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

	ArrayList<Category> CategoryList = new ArrayList<Category>();

	// The default http client
	private DefaultHttpClient client = new DefaultHttpClient();

	// The category feed: by default the stub feed server on this machine
	public String url = "http://127.0.0.1:8765/categories.xml";

	private DisplayMetrics dm;

	private String screenSize;

	// True from the start of a fetch until its result is decoded
	private boolean loading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		this.screenSize = ListVideos.getScreenSize(this);
		dm = getResources().getDisplayMetrics();
		GridView gridview = (GridView) findViewById(R.id.gridview);

		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Category cat = ((CategoryView) v).c;
				Intent lVideosIntent = new Intent(kidtv_lite.this, ListVideos.class);
				lVideosIntent.putExtra("title", cat.name);
				lVideosIntent.putExtra("url", cat.url);
				startActivity(lVideosIntent);
			}
		});
	}

	public void xmlDecode(String xml)
	{
		try
		{
			Serializer serializer = new Persister();
			// Non-strict read, as ListVideos reads its feed. A failed fetch ends in the toast.
			CategoryDescription catd = serializer.read(CategoryDescription.class, new StringReader(xml), false);
			CategoryList.addAll(catd.categories);

			GridView gridview = (GridView) findViewById(R.id.gridview);
			gridview.setAdapter(new CategoryAdapter(this,CategoryList,dm,this.screenSize));
		}
		catch (Exception ex)
		{
			Toast.makeText(this, "Error Occured", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		// Fetches only while the list is empty and no fetch is running, as ListVideos does.
		if (CategoryList.size() == 0 && !loading) {
			loading = true;
			new retrieveURL().execute(url);
		}
		super.onResume();
	}

	protected class retrieveURL extends AsyncTask<String, Integer, String> {

		protected String doInBackground(String... urls) {
			return ListVideos.fetch(client, url);
		}

		protected void onPostExecute(String result) {
			loading = false;
			xmlDecode(result);
		}
	}
}
