/*
 * Opens the main screen right away and finishes itself, so Back from the main screen does not
 * return here.
 */
package ru.com.fendania.zulucalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(this, MainActivity_.class);
		startActivity(intent);
		finish();
	}
}
