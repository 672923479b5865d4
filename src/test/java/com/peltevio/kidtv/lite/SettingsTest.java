/*
 * Checks only that the Settings activity goes through create, start and resume without finishing
 * itself.
 */
package com.peltevio.kidtv.lite;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void settingsOpens() {
		assertFalse(Robolectric.buildActivity(Settings.class).setup().get().isFinishing());
	}
}
