/*
 * Key names and defaults for the private preferences file that the settings screen writes and the
 * alarm screen reads.
 */
package com.talvenor.trk;

public class AppConstants {
	public static final String PREF_DURATION = "pref_duration";
	public static final String PREF_TONE = "pref_tone";
	public static final String PREF_CUSTOM_MSG = "pref_custom_msg";
	public static final String PREF_DEFAULT_MSG = "Findmyphone";
	public static final String SHARED_PREF_FILE = "Custom_msg";
}
