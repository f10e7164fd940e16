package com.cybetra.model;

import java.util.List;

/**
 * A device contact, as the contact filter lists it. Instances compare equal by id alone.
 */
public class Contact {

	private String name, number, filterType;
	private long id;
	private List<String> tags;
	private boolean enabled;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public List<String> getTags() {
		return tags;
	}

	/**
	 * Compares two instances of this class based on their Ids. If both
	 * the instances are having same Id they are considered as
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		// An argument that is not a Contact throws ClassCastException, and a null
		// argument throws NullPointerException. Name, number, tags and enabled are ignored.
		Contact object = (Contact)o;
		return this.getId() == object.getId();
	};

	@Override
	public int hashCode() {
		return (int) this.getId();
	}

}
