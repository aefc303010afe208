/*
 * Builds raw SMS PDUs from hex strings and sends them in an SMS_RECEIVED broadcast to the app. It
 * then reads the next activity the app started. A body equal to the default trigger text must open
 * PlayActivity with NEW_TASK, and any other body must open nothing.
 */
package com.talvenor.trk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
	// 3GPP SMS-DELIVER PDUs from +15551234567, 7-bit text "Findmyphone" and "Call me".
	private static final String FINDMYPHONE = "00040B915155214365F70000622161814300000BC6B49BDCCEC3D16F7719";
	private static final String CALL_ME = "00040B915155214365F700006221618143000007C3309B0D6A9701";

	private Intent deliver(String pduHex) {
		Application app = RuntimeEnvironment.getApplication();
		// Each pair of hex digits becomes one byte, so a 2n-character string gives n bytes; the
		// cast turns values above 127 into negative bytes.
		byte[] pdu = new byte[pduHex.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			pdu[i] = (byte) Integer.parseInt(pduHex.substring(2 * i, 2 * i + 2), 16);
		}
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { pdu }).putExtra("format", "3gpp"));
		// Running the main looper delivers the broadcast to the receiver before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the receiver started nothing, which otherTextStartsNothing relies on.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void savedMessageStartsTheAlarmScreen() {
		Intent started = deliver(FINDMYPHONE);
		assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
		// Masks out the other flags, so only the presence of NEW_TASK is checked.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void otherTextStartsNothing() {
		assertNull(deliver(CALL_ME));
	}
}
