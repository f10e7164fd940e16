/*
 * Declares one method that maps an int index to an int.
 */
package com.cybetra.utils.tabviewpager;

public interface TabPositionProvider {
	
	 int getTabPosition(int i);

}
