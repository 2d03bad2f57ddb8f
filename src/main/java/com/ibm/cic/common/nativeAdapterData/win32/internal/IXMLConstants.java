/*
 * Declares no constants or methods; the interface is empty.
 */
package com.ibm.cic.common.nativeAdapterData.win32.internal;

public interface IXMLConstants {
}
