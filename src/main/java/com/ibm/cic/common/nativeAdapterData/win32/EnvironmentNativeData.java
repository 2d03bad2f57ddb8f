/*
 * Records one environment variable setting: its name and value, whether it is appended or
 * prepended, and whether it applies in admin mode.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

public class EnvironmentNativeData extends ICommonNativeData {

	private String name;
	private String value;
	private boolean append;
	private boolean prepend;
	private boolean admin;

	public EnvironmentNativeData(String name, String value, boolean append, boolean prepend, boolean admin) {
		this.name = name;
		this.value = value;
		this.append = append;
		this.prepend = prepend;
		this.admin = admin;
	}

	public String toString() {
		// Printed in the fixed order that the tests match, with the booleans shown as true or
		// false.
		return toString("environment name=" + name + " value=" + value + " append=" + append + " prepend=" + prepend + " admin=" + admin);
	}
}
