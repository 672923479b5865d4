/*
 * Checks the thumbnail cache of ImageDownloader against the stub feed server: a second download of
 * the same URL is served from memory, and clearCache forces a new request.
 */
package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {
	@Rule
	public final FeedServer server = new FeedServer();

	@Test
	public void cachesImagesByUrlUntilCleared() throws Exception {
		ImageDownloader downloader = new ImageDownloader();
		String url = server.url("/tom.png");
		// Each pass fetches once and then reads from the cache, so after clearCache the server's
		// count for /tom.png equals the pass number, 1 then 2.
		for (int fetches = 1; fetches <= 2; fetches++) {
			ImageView fetched = new ImageView(RuntimeEnvironment.getApplication());
			downloader.download(url, fetched, 0, 0, 0);
			FeedServer.await(() -> fetched.getDrawable() != null);
			ImageView cached = new ImageView(RuntimeEnvironment.getApplication());
			// A cache hit sets the bitmap at once, so a drawable right after the call shows no
			// second fetch was needed.
			downloader.download(url, cached, 0, 0, 0);
			assertNotNull(cached.getDrawable());
			assertEquals(fetches, (int) server.hits.get("/tom.png"));
			downloader.clearCache();
		}
	}
}
