package com.cybetra.model;

import java.util.List;

/**
 * Per-app notification entry. Instances compare equal by id alone.
 */
public class NotificationObject2 {

	private String packageName, label, appName;
	private long id;
	private List<String> tags;
	private boolean enabled;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setAppName(String appName) {
		this.appName = appName;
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
		// An argument that is not a NotificationObject2 throws ClassCastException, and a null
		// argument throws NullPointerException. Name, label, tags and enabled are ignored.
		NotificationObject2 object = (NotificationObject2)o;
		return this.getId() == object.getId();
	};

	@Override
	public int hashCode() {
		return (int) this.getId();
	}

}
