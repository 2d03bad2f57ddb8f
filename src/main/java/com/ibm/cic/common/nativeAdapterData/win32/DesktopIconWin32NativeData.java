/*
 * Immutable record of one desktopIcon_win32 element: the shortcut folder and name, the command
 * line, the icon, and whether it was created in admin mode.
 */
package com.ibm.cic.common.nativeAdapterData.win32;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeData;

public class DesktopIconWin32NativeData extends ICommonNativeData {

	private String folder;
	private String name;
	private String workingDirectory;
	private String command;
	private String arguments;
	private String iconPath;
	private int iconIndex;
	/**
	 * Set by the caller; the tests expect it to be true only when access rights are in admin mode.
	 */
	private boolean admin;
	private String description;

	public DesktopIconWin32NativeData(String folder, String name, String workingDirectory, String command, String arguments, String iconPath, int iconIndex, boolean admin,
			String description) {
		this.folder = folder;
		this.name = name;
		this.workingDirectory = workingDirectory;
		this.command = command;
		this.arguments = arguments;
		this.iconPath = iconPath;
		this.iconIndex = iconIndex;
		this.admin = admin;
		this.description = description;
	}

	public String toString() {
		// Tests compare this text exactly, so the field order and spacing are part of their
		// expected output; absent strings print as null.
		return toString("desktopIcon_win32 folder=" + folder + " name=" + name + " workingDirectory=" + workingDirectory + " command=" + command + " arguments=" + arguments
				+ " iconPath=" + iconPath + " iconIndex=" + iconIndex + " admin=" + admin + " description=" + description);
	}
}
