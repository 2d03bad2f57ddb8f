/*
 * Holds one artifact's id, version and common attributes as a parsed node. Child nodes nested
 * under the artifact element print after it, e.g. "artifact id=z version=1 method=zip
 * [delayedProcessing file=setup.cmd]".
 */
package com.ibm.cic.common.commonNativeAdapterData;

import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IArtifact;

public class ArtifactNativeData extends ICommonNativeData implements IArtifact {

	private String id;
	private String version;
	private ArtifactCommonAttributes attributes;

	/**
	 * id and version are null for an artifact without key.
	 */
	public ArtifactNativeData(String id, String version, ArtifactCommonAttributes attributes) {
		this.id = id;
		this.version = version;
		this.attributes = attributes;
	}

	public String toString() {
		// A keyless artifact prints as "artifact id=null version=null method=copy", because the
		// null fields are concatenated as text.
		return toString("artifact id=" + id + " version=" + version + " " + attributes);
	}
}
