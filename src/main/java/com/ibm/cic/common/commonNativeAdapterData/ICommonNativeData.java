/*
 * Base for every parsed node. It holds child nodes in insertion order and formats a node's own
 * text followed by the list of its children, e.g. "key name=A ... [key name=B ...]".
 */
package com.ibm.cic.common.commonNativeAdapterData;

import java.util.ArrayList;
import java.util.List;

public abstract class ICommonNativeData {

	private List children = new ArrayList();

	public void addChild(ICommonNativeData child) {
		children.add(child);
	}

	/**
	 * The element and its values, followed by the children when there are any.
	 */
	protected String toString(String element) {
		return children.isEmpty() ? element : element + " " + children;
	}
}
