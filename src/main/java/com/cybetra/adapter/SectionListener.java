/*
 * Declares no methods; SectionedAdapter only stores an instance of it.
 */
package com.cybetra.adapter;

public interface SectionListener {}
