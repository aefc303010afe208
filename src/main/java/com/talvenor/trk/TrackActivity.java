/*
 * Settings screen where the user picks an alarm tone, an alarm length in minutes and a custom SMS
 * message, and saves them to the private preferences file that the alarm screen reads. onCreate
 * loads the saved values, or defaults, into the text field, the seek bar and the tone button. The
 * tone picker is a single-choice dialog rebuilt on each open; it previews each tapped tone with
 * one shared MediaPlayer and copies the checked tone into the tone field on Ok. Nothing is written
 * to preferences until the save button is pressed and its checks pass, so a picked tone is kept
 * only in the tone field until then.
 */
package com.talvenor.trk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

public class TrackActivity extends ActionBarActivity {

	private SharedPreferences sharedPref;
	private SeekBar seekBar;
	private String strMsg;
	private AlertDialog.Builder builder;
	private AlertDialog.Builder alert;
	private MediaPlayer player;
	/**
	 * Names and raw ids are parallel arrays: index i of one matches index i of the other, and the
	 * picker's list positions are these same indexes.
	 */
	private String[] arrRingtones={"Buzz","Smoke alarm","Siren","Toy siren","Train"};
	private int[] ids_tone={R.raw.alarm1,R.raw.alarm2,R.raw.alarm3,R.raw.alarm4,R.raw.alarm5};
	/**
	 * Index of the row pre-checked in the picker; it keeps its last value (0 at start) when the
	 * current tone is not found in ids_tone.
	 */
	int ringtone_checkedposition=0;
	private ArrayAdapter<String> mArrayAdapt;
	private int progress_seekbar;
	/**
	 * Raw resource id of the chosen tone; it is saved under PREF_TONE only when the save button
	 * succeeds.
	 */
	private int tone;
	private Button btnalarm;
	private Context m_context;
	private AdView adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track);

		sharedPref = getSharedPreferences(AppConstants.SHARED_PREF_FILE,
				Activity.MODE_PRIVATE);

		// show Ad
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Kept so listeners inside the dialogs can create the preview player with this activity as
		// its context.
		m_context=this;
		
		// One builder serves every setAlert call, each call overwriting its title, message and
		// button.
		alert=new AlertDialog.Builder(this);
		
		btnalarm = (Button) findViewById(R.id.ringtonename);

		final String strPrefMsg = sharedPref.getString(
				AppConstants.PREF_CUSTOM_MSG, AppConstants.PREF_DEFAULT_MSG);
		final int duration = sharedPref
				.getInt(AppConstants.PREF_DURATION, 2);
		tone = sharedPref.getInt(AppConstants.PREF_TONE, R.raw.alarm1);
		// A saved id not in ids_tone leaves the button's label as the layout set it.
		setToneDisplay(tone);
		createRingtoneBuilder();
        
        final Button btnCustom = (Button) findViewById(R.id.btnCustom);
        final EditText etCustomMsg =(EditText)findViewById(R.id.etCustomMsg);
        etCustomMsg.setText(strPrefMsg);
        // Touching the field enables touch focus and takes focus; returning false lets the field
        // still handle the touch as usual.
        etCustomMsg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	etCustomMsg.setFocusableInTouchMode(true);
            	etCustomMsg.requestFocus();
                    return false;
            }
    });
		
		seekBar =(SeekBar)findViewById(R.id.skbar);

		mArrayAdapt = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,arrRingtones);

		final TextView seekBarValue = (TextView) findViewById(R.id.tvseek);

		// The saved duration is also the bar's starting position, e.g. 2 shows "2 mins".
		seekBar.setProgress(duration);
		seekBarValue.setText(duration + " mins");

		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				seekBarValue.setText(progress + " mins");
				progress_seekbar = progress;
			}
		});

		btnCustom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				strMsg = etCustomMsg.getText().toString();
				// Saves only when the message has non-blank text and the duration is above zero;
				// duration, the current tone field and the message are written together in one
				// commit. A message of "   " trims to empty and falls to the last branch.
				if (strMsg != null && strMsg.trim().length() > 0	&& seekBar.getProgress() != 0) {
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putInt(AppConstants.PREF_DURATION,
							seekBar.getProgress());
					editor.putInt(AppConstants.PREF_TONE, tone);
					editor.putString(AppConstants.PREF_CUSTOM_MSG, strMsg);
					editor.commit();
					setAlert("Find Phone","Custom settings saved successfully");
				} else if (strMsg != null && strMsg.trim().length() > 0) {
					if(seekBar.getProgress()==0)
						setAlert("Find Phone","Please set the alarm duration");
				} else 
					setAlert("Find Phone","Please enter your custom SMS message");
			}
		});
		

		btnalarm.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {				
				// Rebuilt on each open so the checked row follows the tone field, including a
				// choice made by the last Ok.
				createRingtoneBuilder();
				builder.show();
			}
		});
		
		// Force the overflow menu to show even on devices with a hardware menu key
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if(menuKeyField != null) {
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
			}
			} catch (NoSuchFieldException e) {
			// If the hidden field is absent or not writable, the error is only logged and the menu
			// key setting stays as the device reports it.
			e.printStackTrace();
			} catch (IllegalArgumentException e) {
			e.printStackTrace();
			} catch (IllegalAccessException e) {
			e.printStackTrace();
			}
	}


	/**
	 * Labels the tone button with the name at the same index as the id in ids_tone; an unknown id
	 * matches no case, so the label stays as it was.
	 */
	protected void setToneDisplay(int tonealarm) {
		switch (tonealarm) {
		case R.raw.alarm1:
			btnalarm.setText(arrRingtones[0]);
			break;
		case R.raw.alarm2:
			btnalarm.setText(arrRingtones[1]);
			break;
		case R.raw.alarm3:
			btnalarm.setText(arrRingtones[2]);
			break;
		case R.raw.alarm4:
			btnalarm.setText(arrRingtones[3]);
			break;
		case R.raw.alarm5:
			btnalarm.setText(arrRingtones[4]);
			break;
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.track, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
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
	
	/**
	 * Each call replaces the shared builder's title, message and Ok handler before showing a new
	 * dialog from it.
	 */
	public void setAlert(String strAlertTitle,String strAlertMsg)
	{
		alert.setMessage(strAlertMsg);
		alert.setTitle(strAlertTitle);
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			}
		});
		alert.show();
	}
	
	public void createRingtoneBuilder(){
		// Linear search for the tone's index, e.g. tone equal to R.raw.alarm3 leaves position 2
		// checked.
		for(int i=0;i<ids_tone.length;i++){
			if(tone==ids_tone[i]){
				ringtone_checkedposition=i;
				break;
			}
		}
		
		builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.selectalarm))
		.setSingleChoiceItems(mArrayAdapt, ringtone_checkedposition,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int position) {

						// Each tap stops and frees the previous preview before starting the new
						// one, so at most one preview plays at a time.
						if (player != null) {
							player.stop();
							player.release();
							player = null;
						}
						player = MediaPlayer.create(m_context,
								ids_tone[position]);
						player.start();
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int position) {
							// The checked row, not the click argument, decides the tone; with no
							// row checked the tone stays as it was, and the label is refreshed
							// either way.
							int checkeditem = ((AlertDialog) dialog)
									.getListView().getCheckedItemPosition();
							if (checkeditem != ListView.INVALID_POSITION) {
								tone = ids_tone[checkeditem];
							}
							setToneDisplay(tone);
							
							// Ok and Cancel both stop and free the preview, so no tone keeps
							// playing after the dialog closes.
							if (player != null) {
								player.stop();
								player.release();
								player = null;
							}
							dialog.dismiss();
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Cancel leaves the tone field untouched; only the preview is
								// stopped.
								if (player != null) {
									player.stop();
									player.release();
									player = null;
								}
							}
						});
		builder.create();
		
	}
	
}
