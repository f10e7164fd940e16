package com.cybetra.utils;

/**
 * Marks the screen that hosts an ExpandableMenuAdapter; it has no members.
 */
public interface Marker {
}
