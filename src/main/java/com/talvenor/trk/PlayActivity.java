/*
 * Plays the saved alarm tone on a loop when opened and closes itself after the saved number of
 * minutes or when Stop is pressed. onCreate reads the tone and duration from the shared
 * preferences file, maps the tone's raw resource id to an android.resource URI, then prepares and
 * starts a looping player on the alarm stream and schedules a timer to stop it. The Stop button,
 * the timer task and onDestroy all act on the same player field. onDestroy also cancels the timer
 * and releases the player, so closing the screen any way silences it. The menu offers only an
 * About dialog.
 */
package com.talvenor.trk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends ActionBarActivity {
	private static final String FILEURI_DESCRIPTOR = "android.resource://";
	private MediaPlayer mMediaPlayer;
	private SharedPreferences mSharedPref;
	private String mStrUri;
	private int mDuration;
	private int mTone;
	private AdView adView;
	private Timer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found);

		mSharedPref = getSharedPreferences(AppConstants.SHARED_PREF_FILE,
				Activity.MODE_PRIVATE);
		Button btnStop = (Button) findViewById(R.id.btnStop);
		// Defaults to 2 minutes when nothing was saved, the same default the settings screen
		// shows.
		mDuration = mSharedPref.getInt(AppConstants.PREF_DURATION, 2);
		// The tone is stored as a raw resource id, not a list index, so it is matched against the
		// R.raw ids below.
		mTone = mSharedPref.getInt(AppConstants.PREF_TONE, R.raw.alarm1);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		switch (mTone) {
		// A saved id that no current tone has rings the first tone.
		default:
		case R.raw.alarm1: {
			mStrUri = FILEURI_DESCRIPTOR + getPackageName() + "/" + "raw"
					+ "/" + "alarm1";
			break;
		}
		case R.raw.alarm2: {
			mStrUri = FILEURI_DESCRIPTOR + getPackageName() + "/" + "raw"
					+ "/" + "alarm2";
			break;
		}
		case R.raw.alarm3: {
			mStrUri = FILEURI_DESCRIPTOR + getPackageName() + "/" + "raw"
					+ "/" + "alarm3";
			break;
		}
		case R.raw.alarm4: {
			mStrUri = FILEURI_DESCRIPTOR + getPackageName() + "/" + "raw"
					+ "/" + "alarm4";
			break;
		}
		case R.raw.alarm5: {
			mStrUri = FILEURI_DESCRIPTOR + getPackageName() + "/" + "raw"
					+ "/" + "alarm5";
			break;
		}
		}

		// Stops the tone only if it is playing, then closes the screen; the player itself is
		// released later in onDestroy.
		btnStop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				PlayActivity.this.finish();
			}
		});

		Uri uri = Uri.parse(mStrUri);
		mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(this, uri);
			AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Only sound the alarm when the alarm stream is not muted
			if (amanager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
				// The stream type has to be set before prepare for it to take effect, and looping
				// keeps the tone going until something stops it.
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mMediaPlayer.setLooping(true);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				// When the alarm stream is muted none of this runs, so no timer is created and the
				// screen stays open with nothing playing until Stop is pressed.
				mTimer = new Timer();
				TimerTask timertask = new TimerTask() {
					@Override
					public void run() {
						// Runs on the timer's own thread; it stops and finishes only if the tone
						// is still playing, so after Stop has already ended it, nothing happens.
						if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
							mMediaPlayer.stop();
							PlayActivity.this.finish();
						}
					}
				};
				// The delay is in milliseconds, e.g. mDuration 2 gives 60 * 1000 * 2 = 120000 ms.
				mTimer.schedule(timertask, 60 * 1000 * mDuration);
			}

		} catch (IllegalArgumentException e) {
			// Any failure to load or prepare the tone is only logged; the screen still opens and
			// Stop still closes it.
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.track, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the tone and the timer if the screen is closed before the timer fires, then frees
		// the player.
		if (mTimer != null) {
			mTimer.cancel();
		}
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Shows a cancelable About dialog with the app name and about text; its Ok button only
		// closes it.
		case R.id.action_about:
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setCancelable(true);
			alertBuilder.setNegativeButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
							dialog.dismiss();
						}
					});
			AlertDialog alertDialog = alertBuilder.create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(
					R.string.strABout));
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
