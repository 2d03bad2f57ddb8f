/*
 * Records one registry value with its name, its data and an optional type.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

import java.util.Arrays;
import java.util.List;

public class RegistryValueNativeData extends ICommonNativeData {

	/**
	 * The accepted registry value type names; validType rejects anything else, such as "REG_NONE".
	 */
	private static final List TYPES = Arrays.asList(new String[] { "REG_SZ", "REG_EXPAND_SZ", "REG_MULTI_SZ", "REG_DWORD", "REG_QWORD", "REG_BINARY" });

	private String name;
	private String value;
	private String type;

	public RegistryValueNativeData(String name, String value, String type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public static boolean validType(String type) {
		// Null passes because the type is optional; the comparison is case-sensitive.
		return type == null || TYPES.contains(type);
	}

	public String toString() {
		return toString("value name=" + name + " value=" + value + " type=" + type);
	}
}
