/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.google.android.gm.labels;

public final class GmailLabelsHolder {
}
