/*
 * Drives ListVideos against the stub feed server: it checks the title and video grid from
 * animals.xml, the cropped thumbnails, the analytics event and player intent a tap sends, the
 * toast for a missing feed, and the exit menu item.
 */
package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.keyes.youtube.OpenYouTubePlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListVideosTest {
	@Rule
	public final FeedServer server = new FeedServer();

	private ListVideos start(String path) {
		// The same two extras kidtv_lite puts when a category is tapped.
		Intent intent = new Intent().putExtra("title", "Animals").putExtra("url", server.url(path));
		return Robolectric.buildActivity(ListVideos.class, intent).setup().get();
	}

	@Test
	public void showsTheVideosAndPlaysTheTappedOne() throws Exception {
		ListVideos activity = start("/animals.xml");
		GridView grid = activity.findViewById(R.id.videosview);
		FeedServer.await(() -> grid.getChildCount() == 2
				&& FeedServer.bitmap(grid, 0) != null
				&& FeedServer.bitmap(grid, 1) != null);

		assertEquals("Animals", activity.getTitle());
		assertEquals(2, grid.getCount());
		// cropAt 15 cuts 15 rows off the top and 15 off the bottom of the 90 rows.
		assertEquals(60, FeedServer.bitmap(grid, 0).getHeight());
		assertEquals(90, FeedServer.bitmap(grid, 1).getHeight());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The stub tracker logs category, action, label and value joined by slashes, so the first
		// event reads Clicks, Video, Cat and 2.
		assertEquals("Clicks/Video/Cat/2", ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg);
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenYouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("ytv://aNiMaLs0001", player.getDataString());
	}

	@Test
	public void anUnreachableFeedEndsInTheToast() throws Exception {
		// FeedServer answers 404 with no body for a path with no file under stubs/feed, and the
		// activity is expected to end in the toast.
		start("/missing.xml");
		FeedServer.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Error Occured", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitClosesTheScreen() {
		ListVideos activity = start("/animals.xml");
		// No wait for the feed is needed: the menu item alone should finish the activity.
		shadowOf(activity).clickMenuItem(R.id.menu_exit_id);
		assertTrue(activity.isFinishing());
	}
}
