/*
 * Returns a new AccessRightsMode on each call; that object reads the system property whenever it
 * is asked.
 */
package com.ibm.cic.common.core.preferences;

public class CicCommonSettings {

	public static AccessRightsMode getAccessRightsMode() {
		return new AccessRightsMode();
	}
}
