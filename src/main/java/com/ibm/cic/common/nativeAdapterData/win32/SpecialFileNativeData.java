/*
 * Records a path together with the list of file attribute names to set on it; parseTypes validates
 * that list.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpecialFileNativeData extends ICommonNativeData {

	/**
	 * Allowed names, matched case-sensitively, so "Hidden" does not match.
	 */
	private static final List TYPES = Arrays.asList(new String[] { "readOnly", "hidden", "system", "archive" });

	private String path;
	private List types;

	public SpecialFileNativeData(String path, List types) {
		this.path = path;
		this.types = types;
	}

	/**
	 * Parses a comma-separated list of file attribute names; null when an item is empty or
	 * unknown.
	 */
	public static List parseTypes(String typesStr) {
		List types = new ArrayList();
		// The limit of -1 keeps trailing empty items, so "hidden," yields an empty last item and
		// the whole list is rejected; typesStr must not be null.
		String[] items = typesStr.split(",", -1);
		for (int i = 0; i < items.length; i++) {
			// Trimming lets " readOnly,system" pass as [readOnly, system]; duplicate names are
			// kept.
			String type = items[i].trim();
			if (!TYPES.contains(type)) {
				return null;
			}
			types.add(type);
		}
		return types;
	}

	public String toString() {
		return toString("specialFile path=" + path + " types=" + types);
	}
}
