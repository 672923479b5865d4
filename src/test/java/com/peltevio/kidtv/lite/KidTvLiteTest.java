/*
 * Drives the launcher against the stub feed server: it checks the category grid built from
 * categories.xml, the chosen thumbnails, the intent a tap sends to ListVideos, and the toast when
 * the feed is not XML.
 */
package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KidTvLiteTest {
	@Rule
	public final FeedServer server = new FeedServer();

	/**
	 * The url must be set after create and before resume, since onResume starts the fetch from
	 * url; set later, the default address would be asked.
	 */
	private kidtv_lite start(String path) {
		ActivityController<kidtv_lite> controller = Robolectric.buildActivity(kidtv_lite.class).create();
		controller.get().url = server.url(path);
		return controller.start().resume().visible().get();
	}

	@Test
	public void showsTheCategoriesAndOpensTheTappedOne() throws Exception {
		kidtv_lite activity = start("/categories.xml");
		GridView grid = activity.findViewById(R.id.gridview);
		// Waits for all three cells and the first two bitmaps; cell 2 is left out because its
		// category has no images.
		FeedServer.await(() -> grid.getChildCount() == 3
				&& FeedServer.bitmap(grid, 1) != null
				&& FeedServer.bitmap(grid, 0) != null);

		assertEquals("Cartoons", ((Category) grid.getItemAtPosition(1)).name);
		assertEquals(3, grid.getCount());
		// The image exactly 300 wide, else the first; none for a category without images.
		assertEquals(300, FeedServer.bitmap(grid, 0).getWidth());
		assertEquals(120, FeedServer.bitmap(grid, 1).getWidth());
		assertNull(FeedServer.bitmap(grid, 2));

		// The tapped view must be a CategoryView, since the click listener casts it to read its
		// category.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListVideos.class.getName(), next.getComponent().getClassName());
		assertEquals("Cartoons", next.getStringExtra("title"));
		// FeedServer rewrites the feed's links to its own port, so the expected URL is built with
		// server.url.
		assertEquals(server.url("/cartoons.xml"), next.getStringExtra("url"));
	}

	@Test
	public void aMalformedFeedEndsInTheToast() throws Exception {
		// A PNG is served but can't be read as a category description, so xmlDecode catches the
		// failure and shows the toast.
		start("/cat.png");
		FeedServer.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Error Occured", ShadowToast.getTextOfLatestToast());
	}
}
