/*
 * Stand-in for the outside YouTube player, which no registry serves: a plain screen that shows
 * the id of the video in its ytv://<id> data instead of playing it.
 */
package com.keyes.youtube;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OpenYouTubePlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getData().getAuthority());
		setContentView(text);
	}
}
