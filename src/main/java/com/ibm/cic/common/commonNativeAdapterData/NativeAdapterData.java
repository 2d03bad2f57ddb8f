/*
 * Collects the top-level parsed nodes in the order they are added. Prints as "nativeAdapterData
 * [...]", or as "nativeAdapterData []" when nothing was recorded.
 */
package com.ibm.cic.common.commonNativeAdapterData;

import com.ibm.cic.common.core.model.adapterdata.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class NativeAdapterData implements IAdapterData {

	private List data = new ArrayList();

	public void addData(ICommonNativeData nativeData) {
		data.add(nativeData);
	}

	public String toString() {
		return "nativeAdapterData " + data;
	}
}
