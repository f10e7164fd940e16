package com.cybetra.utils;

/**
 * Constants shared across the app.
 */
public class AppConstants {

	/** Name of the bundled tone (Alert.me.mp3), shown while no other tone is picked. */
	public static final String APP_NAME = "Alert.me";

	/** The alarm count that stands for unlimited alerts (the last alarm_counts entry). */
	public static final int threshold = 999;

	/** Packages of the chat apps whose notifications can raise an alert. */
	public static final String[] MESSAGING_PACKAGES = { "com.whatsapp", "com.facebook.orca",
			"com.skype.raider", "com.viber.voip", "com.google.android.talk",
			"org.telegram.messenger", "jp.naver.line.android", "com.tencent.mm", "kik.android" };
}
