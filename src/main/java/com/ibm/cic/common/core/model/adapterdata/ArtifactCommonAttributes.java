/*
 * Carries an artifact's method name, such as "zip" or "copy", and prints it as "method=zip".
 */
package com.ibm.cic.common.core.model.adapterdata;

public class ArtifactCommonAttributes {

	private String method;

	public ArtifactCommonAttributes(String method) {
		this.method = method;
	}

	public String toString() {
		return "method=" + method;
	}
}
