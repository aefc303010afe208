/*
 * Exercises TrackActivity, the settings screen, under Robolectric. It covers the default values
 * shown on first launch and saving to shared preferences, including refusal of a blank message or
 * zero duration. It also covers the tone picker dialog, which previews tones through MediaPlayer.
 * Helpers click a view, run the main looper, then take the latest AlertDialog, so each dialog is
 * inspected after its click has been fully handled.
 */
package com.talvenor.trk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {
	/**
	 * Collects every MediaPlayer created in the test, so players.get(0) is the first preview
	 * started by the picker.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		// A 1000 ms duration with no preparation delay lets a preview start playing immediately.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private TrackActivity launch() {
		return Robolectric.buildActivity(TrackActivity.class).setup().get();
	}

	private SharedPreferences prefs(Activity activity) {
		return activity.getSharedPreferences(AppConstants.SHARED_PREF_FILE, Activity.MODE_PRIVATE);
	}

	private AlertDialog clickForDialog(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper lets the click handler create and show the dialog before it is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * which is an AlertDialog button constant such as BUTTON_POSITIVE; the looper is idled so the
	 * click's effects are visible to the next assertion.
	 */
	private void clickButton(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithDefaultsAndSeekBarShowsMinutes() {
		TrackActivity activity = launch();
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.skbar);
		TextView minutes = (TextView) activity.findViewById(R.id.tvseek);
		assertEquals("Findmyphone", ((EditText) activity.findViewById(R.id.etCustomMsg)).getText().toString());
		// On first launch the seek bar stands at 2, and the label mirrors it as "2 mins".
		assertEquals(2, seekBar.getProgress());
		assertEquals("2 mins", minutes.getText().toString());
		assertEquals("Buzz", ((Button) activity.findViewById(R.id.ringtonename)).getText().toString());

		// Moving the bar must update the label straight away, for example 7 shows "7 mins".
		seekBar.setProgress(7);
		assertEquals("7 mins", minutes.getText().toString());
	}

	@Test
	public void savesSettingsAndReopensWithThem() {
		TrackActivity activity = launch();
		((EditText) activity.findViewById(R.id.etCustomMsg)).setText("ring now");
		((SeekBar) activity.findViewById(R.id.skbar)).setProgress(5);
		// Saving happens only through this button, and its result is reported in a dialog.
		AlertDialog saved = clickForDialog(activity, R.id.btnCustom);

		assertEquals("Custom settings saved successfully", shadowOf(saved).getMessage().toString());
		SharedPreferences prefs = prefs(activity);
		assertEquals("ring now", prefs.getString(AppConstants.PREF_CUSTOM_MSG, null));
		assertEquals(5, prefs.getInt(AppConstants.PREF_DURATION, -1));
		// The tone is saved even though none was picked, so the default alarm1 is stored.
		assertEquals(R.raw.alarm1, prefs.getInt(AppConstants.PREF_TONE, -1));

		TrackActivity reopened = launch();
		assertEquals("ring now", ((EditText) reopened.findViewById(R.id.etCustomMsg)).getText().toString());
		assertEquals("5 mins", ((TextView) reopened.findViewById(R.id.tvseek)).getText().toString());
	}

	@Test
	public void blankMessageOrZeroDurationIsRefusedAndNotSaved() {
		TrackActivity activity = launch();
		((EditText) activity.findViewById(R.id.etCustomMsg)).setText("  ");
		assertEquals("Please enter your custom SMS message",
				shadowOf(clickForDialog(activity, R.id.btnCustom)).getMessage().toString());

		((EditText) activity.findViewById(R.id.etCustomMsg)).setText("ring now");
		((SeekBar) activity.findViewById(R.id.skbar)).setProgress(0);
		assertEquals("Please set the alarm duration",
				shadowOf(clickForDialog(activity, R.id.btnCustom)).getMessage().toString());
		// Neither refused attempt may write anything; the file stays empty because nothing was
		// saved earlier in this test.
		assertTrue(prefs(activity).getAll().isEmpty());
	}

	@Test
	public void pickedTonePreviewsAndIsSavedOnOkButNotOnCancel() {
		TrackActivity activity = launch();
		AlertDialog picker = clickForDialog(activity, R.id.ringtonename);
		ListView list = picker.getListView();
		assertEquals("Select alarm tone", shadowOf(picker).getTitle().toString());
		// Five tones are listed, and the first is checked when no tone has been chosen.
		assertEquals(5, list.getCount());
		assertEquals(0, list.getCheckedItemPosition());

		// Choosing item 2 immediately previews alarm3, before OK is pressed.
		shadowOf(picker).clickOnItem(2);
		assertEquals(R.raw.alarm3, shadowOf(players.get(0)).getSourceResId());
		assertTrue(players.get(0).isPlaying());
		// OK stops the preview and shows the chosen tone's name on the button.
		clickButton(picker, AlertDialog.BUTTON_POSITIVE);
		assertFalse(players.get(0).isPlaying());
		Button toneButton = (Button) activity.findViewById(R.id.ringtonename);
		assertEquals("Siren", toneButton.getText().toString());

		picker = clickForDialog(activity, R.id.ringtonename);
		// Reopening the picker checks the tone last accepted with OK.
		assertEquals(2, picker.getListView().getCheckedItemPosition());
		shadowOf(picker).clickOnItem(4);
		// Cancel discards the pick of item 4, so the button still shows Siren.
		clickButton(picker, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Siren", toneButton.getText().toString());

		clickForDialog(activity, R.id.btnCustom);
		// The tone accepted with OK is the one written when the settings are saved.
		assertEquals(R.raw.alarm3, prefs(activity).getInt(AppConstants.PREF_TONE, -1));
	}

	@Test
	public void aboutIsInTheOverflowMenuOfBothScreens() {
		// Both screens are checked with the same steps, so they must share the toolbar menu and
		// the about dialog.
		for (Class<? extends Activity> screen : List.of(TrackActivity.class, PlayActivity.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			// The support library's action bar view is a Toolbar whose menu holds the overflow
			// items.
			Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
			assertNotNull(bar.getMenu().findItem(R.id.action_about));

			// clickMenuItem returns true only when an item with that id is found and handled.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Find Phone", shadowOf(about).getTitle().toString());
			assertEquals(activity.getString(R.string.strABout), shadowOf(about).getMessage().toString());
			assertEquals(R.drawable.ic_launcher, shadowOf(about).getIconId());
		}
	}
}
