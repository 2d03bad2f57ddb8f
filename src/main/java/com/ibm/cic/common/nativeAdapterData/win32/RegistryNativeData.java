/*
 * Records the root registry element: its name, optional value and type, a replace flag, and an
 * access mask limited to the two WOW64 view names.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

import java.util.Arrays;
import java.util.List;

public class RegistryNativeData extends ICommonNativeData {

	private static final List ACCESS_MASKS = Arrays.asList(new String[] { "KEY_WOW64_32KEY", "KEY_WOW64_64KEY" });

	private String name;
	private String value;
	private String type;
	private boolean replace;
	private String accessMask;

	public RegistryNativeData(String name, String value, String type, boolean replace, String accessMask) {
		this.name = name;
		this.value = value;
		this.type = type;
		this.replace = replace;
		this.accessMask = accessMask;
	}

	public static boolean isValidAccessMask(String accessMask) {
		// Null means the attribute was absent and counts as valid. Matching is exact and
		// case-sensitive, so "KEY_ALL" and "key_wow64_32key" both fail.
		return accessMask == null || ACCESS_MASKS.contains(accessMask);
	}

	public String toString() {
		return toString("registry name=" + name + " value=" + value + " type=" + type + " replace=" + replace + " accessMask=" + accessMask);
	}
}
