/*
 * Stand-in for the outside analytics tracker, which no registry serves: it sends nothing and
 * only logs each event it is given.
 */
package com.google.android.apps.analytics;

import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i("GoogleAnalyticsTracker", category + "/" + action + "/" + label + "/" + value);
	}
}
