/*
 * Holds one integer resource id, 0x7f0b0000, in the 0x7f0b range.
 */
package com.pelrivan.alertme;

public final class R$integer {
	public static final int google_play_services_version=0x7f0b0000;
}
