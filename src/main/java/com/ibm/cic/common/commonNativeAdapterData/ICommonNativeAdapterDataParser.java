/*
 * Shared base for the platform parsers. It keeps an element stack that mirrors the open XML
 * elements, checks attributes against allowed lists, reports problems to the host's IErrorReporter
 * and records artifacts into the NativeAdapterData passed to initialize. initialize must run
 * before the helpers, because they read the stored adapter data, stack and reporter. Each artifact
 * goes both into the flat data list and onto the top stack entry.
 */
package com.ibm.cic.common.commonNativeAdapterData;

import com.ibm.cic.common.core.model.IInstallableUnit;
import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IArtifact;
import com.ibm.cic.common.core.model.adapterdata.IErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Base of the native adapter data parsers: the element stack, the common elements and the
 * artifacts.
 */
public abstract class ICommonNativeAdapterDataParser {

	/**
	 * One open element: name is the element's name, and data is the node recorded for it, null
	 * until something sets it.
	 */
	public static class ElemStackEntry {
		public String name;
		public ICommonNativeData data;

		public ElemStackEntry(String name) {
			this.name = name;
		}
	}

	public static class ElemStack {
		/**
		 * Ordered bottom to top, so the last entry is the innermost open element.
		 */
		private List entries = new ArrayList();

		public void push(ElemStackEntry entry) {
			entries.add(entry);
		}

		public void pop() {
			// Precondition: the stack is not empty; on an empty stack remove(-1) is out of range
			// and throws.
			entries.remove(entries.size() - 1);
		}

		public ElemStackEntry top() {
			return top(0);
		}

		/**
		 * top(-1) is the parent of the current element; null where there is no such entry.
		 */
		public ElemStackEntry top(int offset) {
			// Example: with three entries, offset 0 gives index 2 and offset -1 gives index 1;
			// offset -3, or any positive offset, falls outside and yields null.
			int index = entries.size() - 1 + offset;
			if (index < 0 || index >= entries.size()) {
				return null;
			}
			return (ElemStackEntry) entries.get(index);
		}
	}

	private NativeAdapterData adapterData;
	private ElemStack elemStack;
	private IErrorReporter reporter;

	public void initialize(IInstallableUnit iu, NativeAdapterData adapterData, ElemStack elemStack, IErrorReporter reporter) {
		this.adapterData = adapterData;
		this.elemStack = elemStack;
		this.reporter = reporter;
	}

	protected boolean isTopLevelElement() {
		// True when no entry sits below the top, that is when the stack holds zero or one entry.
		return elemStack.top(-1) == null;
	}

	/**
	 * Reports every attribute whose qualified name is not in allowed, not just the first one, then
	 * returns whether any was found; with no attributes the result is false.
	 */
	protected boolean hasUnexpectedAttributes(Attributes attributes, String element, String[] allowed) {
		boolean unexpected = false;
		List allowedNames = Arrays.asList(allowed);
		for (int i = 0; i < attributes.getLength(); i++) {
			if (!allowedNames.contains(attributes.getQName(i))) {
				reporter.unexpectedAttribute(element, attributes.getQName(i));
				unexpected = true;
			}
		}
		return unexpected;
	}

	protected boolean isAttributeTrue(String value) {
		// Case-insensitive, so "TRUE" and "YES" count; null, or anything else such as "no", is
		// false.
		return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
	}

	public IArtifact startArtifact(ElemStack elemStack, IErrorReporter reporter, String uri, String name, String qName, Attributes attributes, String method) {
		// The entry is pushed before the key check, so it stays on the stack even when null is
		// returned.
		elemStack.push(new ElemStackEntry(name));
		return startKeyedArtifact(elemStack, reporter, name, attributes, method);
	}

	public IArtifact startArtifactNoKey(ElemStack elemStack, IErrorReporter reporter, String uri, String name, String qName, Attributes attributes, ArtifactCommonAttributes aca) {
		elemStack.push(new ElemStackEntry(name));
		// This artifact has a null id and version, and it is still added to the adapter data.
		return addArtifact(elemStack, new ArtifactNativeData(null, null, aca));
	}

	/**
	 * Handles the elements shared by all platforms; false for any other name.
	 */
	protected boolean processCommonElement(String name, Attributes attributes) {
		// Only zip is handled here, and its artifact's method is the fixed string "zip".
		if (!name.equals("zip")) {
			return false;
		}
		// Precondition: the zip entry is already on the stack, because addArtifact writes to the
		// top entry.
		startKeyedArtifact(elemStack, reporter, name, attributes, "zip");
		return true;
	}

	private IArtifact startKeyedArtifact(ElemStack elemStack, IErrorReporter reporter, String name, Attributes attributes, String method) {
		String id = attributes.getValue("id");
		// Both keys are checked before returning, so a missing id and a missing version give two
		// reports, with id first.
		if (id == null) {
			reporter.checkRequiredAttribute(name, "id", null);
		}
		String version = attributes.getValue("version");
		if (version == null) {
			reporter.checkRequiredAttribute(name, "version", null);
		}
		// When either key is absent, nothing is recorded and no entry data is set.
		if (id == null || version == null) {
			return null;
		}
		return addArtifact(elemStack, new ArtifactNativeData(id, version, new ArtifactCommonAttributes(method)));
	}

	private IArtifact addArtifact(ElemStack elemStack, ArtifactNativeData artifact) {
		// Artifacts are always appended to the flat list, whatever their depth in the XML.
		adapterData.addData(artifact);
		elemStack.top().data = artifact;
		return artifact;
	}
}
