/*
 * Drives PlayActivity under Robolectric with tone settings written to the shared preferences
 * beforehand. It then checks the MediaPlayer the activity creates: source, stream, looping and
 * playing state. It also checks that the stop button, the duration timer and the activity teardown
 * each end playback. The stream volume controls whether the tone is allowed to start at all.
 */
package com.talvenor.trk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	/**
	 * Filled by the create listener, so index 0 is the first MediaPlayer the activity builds in
	 * each test.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Every data source reports a 1000 ms duration with no preparation delay, so prepare
		// completes immediately and playback can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Robolectric starts with a muted alarm stream: these tests mean an audible phone.
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
	}

	private SharedPreferences.Editor prefs() {
		return context.getSharedPreferences(AppConstants.SHARED_PREF_FILE, Activity.MODE_PRIVATE).edit();
	}

	@Test
	public void ringsSavedToneLoopedOnAlarmStreamUntilStop() {
		// commit writes synchronously, so the values are stored before the activity reads them
		// during setup.
		prefs().putInt(AppConstants.PREF_DURATION, 3).putInt(AppConstants.PREF_TONE, R.raw.alarm4).commit();
		PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
		ShadowMediaPlayer player = shadowOf(players.get(0));
		// The expected URI is built from the package name and the raw resource's entry name, so
		// alarm4 becomes .../raw/alarm4.
		assertEquals(Uri.parse("android.resource://com.talvenor.trk/raw/alarm4"), player.getSourceUri());
		assertEquals(AudioManager.STREAM_ALARM, player.getTheAudioStreamType());
		assertTrue(players.get(0).isLooping());
		assertTrue(players.get(0).isPlaying());

		// One click must both stop the player and finish the screen.
		activity.findViewById(R.id.btnStop).performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void timerEndsTheFirstToneAfterTheSavedMinutes() throws InterruptedException {
		// No tone saved: alarm1 rings. Zero minutes lets the timer fire at once.
		prefs().putInt(AppConstants.PREF_DURATION, 0).commit();
		PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
		assertEquals(Uri.parse("android.resource://com.talvenor.trk/raw/alarm1"), shadowOf(players.get(0)).getSourceUri());
		// Waits in real time for at most 100 × 50 ms = 5 s and stops early once the activity is
		// finishing.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(activity.isFinishing());
		// The tone must have stopped by the time the screen finishes.
		assertFalse(players.get(0).isPlaying());
	}

	@Test
	public void toneIdMatchingNoRawToneRingsTheFirstTone() {
		// An id saved by an earlier build that no current raw tone has.
		prefs().putInt(AppConstants.PREF_TONE, 0).commit();
		// Tone id 0 matches no raw resource, so the activity must fall back to alarm1 instead of
		// failing.
		Robolectric.buildActivity(PlayActivity.class).setup();
		assertEquals(Uri.parse("android.resource://com.talvenor.trk/raw/alarm1"), shadowOf(players.get(0)).getSourceUri());
	}

	@Test
	public void closingTheScreenStopsTheTone() {
		ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
		assertTrue(players.get(0).isPlaying());
		// END is the state a MediaPlayer enters after release, so teardown must release the
		// player, not just stop it.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}

	@Test
	public void mutedAlarmStreamPlaysNothing() {
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
		// The player is still created, so players.get(0) exists, but a volume of 0 on the alarm
		// stream must keep it from starting.
		Robolectric.buildActivity(PlayActivity.class).setup();
		assertFalse(players.get(0).isPlaying());
	}
}
