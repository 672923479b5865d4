/*
 * Checks, without a network, that the adapter gives one cell per id and builds each as a KidView
 * that carries its id with a padding of 5.
 */
package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {
	@Test
	public void givesAKidViewPerUrl() {
		ImageAdapter adapter = new ImageAdapter(null, new String[] {"a", "b"});
		// No view is given to reuse, and position 1 selects the second entry, "b".
		KidView view = (KidView) adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
		assertEquals(2, adapter.getCount());
		assertEquals("b", view.getYouTubeId());
		assertEquals(5, view.getPaddingLeft());
		assertEquals(5, view.getPaddingBottom());
	}
}
