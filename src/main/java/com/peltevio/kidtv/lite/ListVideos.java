package com.peltevio.kidtv.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.keyes.youtube.OpenYouTubePlayerActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ListVideos extends Activity {

	/**
	 * Decoded videos, appended to by xmlDecode and never cleared here; the VideoAdapter holds this
	 * same list.
	 */
	ArrayList<Video> VideoList = new ArrayList<Video>();

	// The default http client
	private DefaultHttpClient client = new DefaultHttpClient();
	
	/**
	 * Feed URL from the intent extras; the background task reads this field rather than its
	 * execute argument.
	 */
	public String url = "";
	
	private DisplayMetrics dm;
	
	/**
	 * Screen size class from getScreenSize, passed to VideoAdapter, which only tells xlarge apart
	 * from the rest.
	 */
	private String screenSize;

	// True from the start of a fetch until its result is decoded
	private boolean loading;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos);
		
		// The launching intent must carry extras with title and url; with no extras getExtras
		// returns null and this line throws.
		Bundle extras = getIntent().getExtras(); 
		String title = extras.getString("title");
	    this.url = extras.getString("url");
	    setTitle(title);
	    this.screenSize = getScreenSize(this);
	    
	    dm = getResources().getDisplayMetrics();
		GridView gridview = (GridView) findViewById(R.id.videosview);
		
		gridview.setOnItemClickListener(new OnItemClickListener() {
		    @Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
		    	
		    	try
		    	{
		    		
		    		// The cast holds because VideoAdapter builds every cell as a VideoView. Any
		    		// exception here, including one from tracking, is logged and the tap does
		    		// nothing more.
		    		VideoView kv = (VideoView) v;

		    		// Send GA event
		    		kidtv_lite.tracker.trackEvent("Clicks","Video",kv.v.name,2);
		    		
					Intent lVideoIntent = new Intent(null, Uri.parse("ytv://"
							+ kv.v.id), ListVideos.this, OpenYouTubePlayerActivity.class);
					startActivity(lVideoIntent);    		
		    	}
		    	catch (Exception ex)
		    	{
		    		Log.e("KidTV", ex.getMessage());
		    	}
		    	
			}
		});
	}

	/**
	 * Maps the size bits of screenLayout to a string. Each branch tests for equality, so their
	 * order does not matter, and an undefined size gives unknown.
	 */
	static String getScreenSize(Activity activity)
	{
	    if (( activity.getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) ==Configuration.SCREENLAYOUT_SIZE_LARGE)
	    {
	    	return "large";
	    }
	    else 	if (( activity.getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) ==Configuration.SCREENLAYOUT_SIZE_XLARGE)
    	{
    		return "xlarge";
    	}	    
	    else 	if (( activity.getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) ==Configuration.SCREENLAYOUT_SIZE_NORMAL)
    	{
    		return "normal";
    	}	    
	    else 	if (( activity.getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) ==Configuration.SCREENLAYOUT_SIZE_SMALL)
    	{
    		return "small";
    	}	    
	    else
	    {
	    	return "unknown";
	    }
	}

	public void reloadData()
	{
		// Set before starting the task so that an onResume during the download does not start a
		// second one; onPostExecute clears it.
		loading = true;
		new retrieveURL().execute(url);
	}
	
	/**
	 * Parses the feed without strict checking, so extra elements are skipped, then appends every
	 * video to VideoList and attaches a fresh adapter. A null result from a failed fetch makes the
	 * StringReader constructor throw, so the error toast shows and the list stays empty.
	 */
	public void xmlDecode(String xml)
	{
		try
		{
			Serializer serializer = new Persister();
			VideoDescription vidd = serializer.read(VideoDescription.class, new StringReader(xml), false);

			for (Iterator<Video> itd = vidd.videos.iterator();itd.hasNext();) 
			{
				VideoList.add(itd.next());
			}
			
			// Setup the grid here
			GridView gridview = (GridView) findViewById(R.id.videosview);
			// Uses dm and screenSize set in onCreate, so this must run after it.
			gridview.setAdapter(new VideoAdapter(this,VideoList,dm,this.screenSize));
		}
		catch (Exception ex)
		{
			Toast.makeText(this, "Error Occured", Toast.LENGTH_LONG).show();
		}		
	}
	
	@Override
	protected void onResume() {
		// Fetches only while the list is empty and no fetch is running, so returning from the
		// player keeps the grid. A failed or empty feed is retried on every resume.
		if (VideoList.size() == 0 && !loading)
			reloadData();
		super.onResume();
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	/**
	 * The exit item finishes the activity and reports the item as handled; other items go to the
	 * base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
			case R.id.menu_exit_id: {
				finish();
				break;
			}
			default: {
				result = super.onOptionsItemSelected(item);
				break;
			}
		}

		return result;
	}

	/**
	 * Downloads url with the given client and returns the body as UTF-8 text. It returns null when
	 * the status is not 200, when the response has no body, or when any exception occurs; on an
	 * exception the request is aborted.
	 */
	static String fetch(DefaultHttpClient client, String url) {
		String contentString = null;

		// Create a request to execute
		HttpGet getRequest = new HttpGet(url);

		Log.d ("KidTV", url);
		try {
			// Execute the request, response will object will contain all of the result from the web service
			HttpResponse getResponse = client.execute(getRequest);

			// Check HTTP response status code, 200 is for OK
			final int statusCode = getResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				// We have our data. Get the HTTP entity object.
				HttpEntity getResponseEntity = getResponse.getEntity();

				if (getResponseEntity != null) {
					// This is our data.
					contentString = EntityUtils.toString(getResponseEntity,
							HTTP.UTF_8);
				}
			} else {
				// Consuming the body frees the connection held by the shared client.
				EntityUtils.consume(getResponse.getEntity());
			}
		} catch (Exception e) {
			// Problems with the request
			Log.w("KidTV", "Error for URL " + url, e);
			getRequest.abort();
		}

		return contentString;
	}

	/**
	 * Runs fetch off the UI thread; onPostExecute runs on the UI thread, where the grid can be
	 * touched.
	 */
	protected class retrieveURL extends AsyncTask<String, Integer, String> {

		protected String doInBackground(String... urls) {
			// Ignores urls and reads the activity's url field.
			return fetch(client, url);
		}

		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}		
		
		protected void onPostExecute(String result) {

			super.onPostExecute(result);			
			// Cleared before decoding, so a failed decode still leaves the next onResume free to
			// retry.
			loading = false;
			xmlDecode(result);
		}
	}
}
