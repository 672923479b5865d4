package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.keyes.youtube.OpenYouTubePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListVideosTest {
	private FeedServer server;

	@Before
	public void startServer() throws Exception {
		server = new FeedServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ListVideos start(String path) {
		Intent intent = new Intent().putExtra("title", "Animals").putExtra("url", server.url(path));
		return Robolectric.buildActivity(ListVideos.class, intent).setup().get();
	}

	private static int height(GridView grid, int position) {
		return ((BitmapDrawable) ((ImageView) grid.getChildAt(position)).getDrawable()).getBitmap().getHeight();
	}

	@Test
	public void showsTheVideosAndPlaysTheTappedOne() throws Exception {
		ListVideos activity = start("/animals.xml");
		GridView grid = activity.findViewById(R.id.videosview);
		FeedServer.await(() -> grid.getChildCount() == 2
				&& ((ImageView) grid.getChildAt(0)).getDrawable() != null
				&& ((ImageView) grid.getChildAt(1)).getDrawable() != null);

		assertEquals("Animals", activity.getTitle());
		assertEquals(2, grid.getCount());
		// cropAt 15 cuts 15 rows off the top and 15 off the bottom of the 90 rows.
		assertEquals(60, height(grid, 0));
		assertEquals(90, height(grid, 1));

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("Clicks/Video/Cat/2", ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg);
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenYouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("ytv://aNiMaLs0001", player.getDataString());
	}

	@Test
	public void anUnreachableFeedEndsInTheToast() throws Exception {
		start("/missing.xml");
		FeedServer.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Error Occured", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitClosesTheScreen() {
		ListVideos activity = start("/animals.xml");
		shadowOf(activity).clickMenuItem(R.id.menu_exit_id);
		assertTrue(activity.isFinishing());
	}
}
