/*
 * Immutable record of one shortcut element: the link path, the target and its arguments, the icon
 * file and index, a description and a working directory.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

public class ShortcutNativeData extends ICommonNativeData {

	private String path;
	private String targetPath;
	private String arguments;
	private String iconPath;
	private int iconIndex;
	private String description;
	private String workingDirectory;

	public ShortcutNativeData(String path, String targetPath, String arguments, String iconPath, int iconIndex, String description, String workingDirectory) {
		this.path = path;
		this.targetPath = targetPath;
		this.arguments = arguments;
		this.iconPath = iconPath;
		this.iconIndex = iconIndex;
		this.description = description;
		this.workingDirectory = workingDirectory;
	}

	public String toString() {
		// Absent strings print as null, and the tests compare against this fixed field order, e.g.
		// "shortcut path=b.lnk ... arguments=null ... iconIndex=0".
		return toString("shortcut path=" + path + " targetPath=" + targetPath + " arguments=" + arguments + " iconPath=" + iconPath + " iconIndex=" + iconIndex
				+ " description=" + description + " workingDirectory=" + workingDirectory);
	}
}
