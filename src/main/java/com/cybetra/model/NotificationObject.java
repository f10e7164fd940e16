package com.cybetra.model;

import java.io.Serializable;

/**
 * A chat app whose notifications can raise an alert. Instances compare equal by package name.
 */
public class NotificationObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String packageName, appName;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NotificationObject
				&& ((NotificationObject) o).getPackageName().equals(packageName);
	}

	@Override
	public int hashCode() {
		return packageName == null ? 0 : packageName.hashCode();
	}
}
