/*
 * Admin mode holds only when the cic.accessRights system property equals "admin" exactly; when the
 * property is unset the result is false.
 */
package com.ibm.cic.common.core.preferences;

public class AccessRightsMode {

	public boolean isAdminMode() {
		return "admin".equals(System.getProperty("cic.accessRights"));
	}
}
