/*
 * Preference screen activity whose onCreate does only the base PreferenceActivity setup.
 */
package com.peltevio.kidtv.lite;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	 }
}
