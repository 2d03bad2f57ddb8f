/*
 * Each callback names the element first. The shown parser passes null as the value to
 * checkRequiredAttribute, and unexpectedElement carries the element's SAX attributes.
 */
package com.ibm.cic.common.core.model.adapterdata;

import org.xml.sax.Attributes;

/**
 * Implemented by the host: receives each problem that a parser finds.
 */
public interface IErrorReporter {

	void unexpectedElement(String element, Attributes attributes);

	void unexpectedAttribute(String element, String attribute);

	void checkRequiredAttribute(String element, String attribute, String value);

	void invalidAttributeValue(String element, String attribute, String value);
}
