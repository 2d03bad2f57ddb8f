/*
 * Records a registry key, which may carry a value and a type; nested keys and values become its
 * children and print in brackets after it.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

public class RegistryKeyNativeData extends ICommonNativeData {

	private String name;
	private String value;
	private String type;

	public RegistryKeyNativeData(String name, String value, String type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String toString() {
		return toString("key name=" + name + " value=" + value + " type=" + type);
	}
}
