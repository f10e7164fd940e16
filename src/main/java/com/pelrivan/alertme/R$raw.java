/*
 * Holds two raw resource ids, 0x7f060000 and 0x7f060001.
 */
package com.pelrivan.alertme;

public final class R$raw {
    public static final int alert = 0x7f060000;
    public static final int gtm_analytics = 0x7f060001;
}
