/*
 * Memberless type returned by the artifact start methods; ArtifactNativeData implements it.
 */
package com.ibm.cic.common.core.model.adapterdata;

public interface IArtifact {
}
