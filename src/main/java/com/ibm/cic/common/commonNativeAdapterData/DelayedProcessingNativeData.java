/*
 * Records one delayedProcessing element's file; it prints as "delayedProcessing file=setup.cmd",
 * followed by any children.
 */
package com.ibm.cic.common.commonNativeAdapterData;

public class DelayedProcessingNativeData extends ICommonNativeData {

	private String file;

	public DelayedProcessingNativeData(String file) {
		this.file = file;
	}

	public String toString() {
		return toString("delayedProcessing file=" + file);
	}
}
