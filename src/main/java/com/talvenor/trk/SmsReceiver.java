/*
 * Each time an SMS arrives, reads the saved trigger text and decodes every PDU with the intent's
 * format. It opens the alarm screen once for each PDU whose body exactly matches that text. A text
 * split across several PDUs is compared piece by piece, not joined.
 */
package com.talvenor.trk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Receives incoming SMS and starts PlayActivity when a message's text equals the custom message
 * that TrackActivity saved.
 */
public class SmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// When nothing has been saved yet, the default message is the trigger.
		String strPrefMsg = context.getSharedPreferences(AppConstants.SHARED_PREF_FILE,
				Activity.MODE_PRIVATE).getString(AppConstants.PREF_CUSTOM_MSG,
				AppConstants.PREF_DEFAULT_MSG);
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		String format = intent.getStringExtra("format");
		for (Object pdu : pdus) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, format);
			if (strPrefMsg.equals(message.getMessageBody())) {
				Intent play = new Intent(context, PlayActivity.class);
				// A start from a receiver's context has no task of its own, so Android requires
				// NEW_TASK here.
				play.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(play);
			}
		}
	}
}
