package com.peltevio.kidtv.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, run by stubs/start with the stub feeds served: Robolectric hosts the app and
 * this class does the system's part. It launches the app as the launcher would, prints each
 * screen, taps the first category and the first video and starts what they ask for. Not named
 * *Test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.peltevio.kidtv.lite");
		Intent videos = showAndTapFirst(open(launch), R.id.gridview);
		Intent player = showAndTapFirst(open(videos), R.id.videosview);
		ViewGroup content = open(player).findViewById(android.R.id.content);
		System.out.println("Player shows video " + ((TextView) content.getChildAt(0)).getText());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent showAndTapFirst(Activity activity, int gridId) throws InterruptedException {
		GridView grid = activity.findViewById(gridId);
		FeedServer.await(() -> grid.getChildCount() > 0 && thumbnailsDone(grid));
		System.out.println("Screen " + activity.getTitle() + ":");
		for (int i = 0; i < grid.getChildCount(); i++) {
			Object item = grid.getItemAtPosition(i);
			String name = item instanceof Category ? ((Category) item).name : ((Video) item).name;
			boolean set = FeedServer.bitmap(grid, i) != null;
			System.out.println("  " + name + (set ? " (thumbnail set)" : " (no thumbnail)"));
		}
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Every cell has its image, but for a category without images. */
	private static boolean thumbnailsDone(GridView grid) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			Object item = grid.getItemAtPosition(i);
			boolean none = item instanceof Category && ((Category) item).images.isEmpty();
			if (!none && FeedServer.bitmap(grid, i) == null)
				return false;
		}
		return true;
	}
}
