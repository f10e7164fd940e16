package com.cybetra.model;

import java.io.Serializable;

/**
 * Mail label with read and unread counts. Equality goes by name only.
 */
public class LabelInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = -2348119836082601180L;

	private String name;
	private int readCount, unreadCount;

	public String getName() {
		return name;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * Compares this instance with another label info based on their name.
	 * They will be equal if they have the same name.
	 */
	@Override
	public boolean equals(Object o) {
		// Any argument that is not a LabelInfo throws ClassCastException. A null name on this
		// instance throws NullPointerException.
		LabelInfo other = (LabelInfo)o;
		return this.getName().equals(other.getName());
	}

	/** @see java.lang.Object#hashCode() */
	@Override
	public int hashCode() {
		// Built from the name, as equals is.
		return this.getName().hashCode();
	}

}
