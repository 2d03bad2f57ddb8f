/*
 * Drives the win32 parser with small XML snippets and checks two outputs: the printed adapter data
 * and the list of reporter callbacks in the order they were called. Most tests go through
 * ExampleHost.parse, and the local parse helper supplies the nativeAdapterData root around each
 * snippet. One test calls the artifact methods directly instead. JUnit creates a new instance for
 * each test, so the parser and the reports start empty every time.
 */
package com.ibm.cic.common.nativeAdapterData.win32.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IArtifact;
import com.ibm.cic.common.core.model.adapterdata.IErrorReporter;

import example.ExampleHost;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

public class NativeWin32AdapterDataParserTest {

	private NativeWin32AdapterDataParser parser = new NativeWin32AdapterDataParser();
	private List reports = new ArrayList();

	@Before
	public void initialize() {
		// The proxy turns each reporter call into "methodName firstArg", adding the second
		// argument only when it is a String. So unexpectedElement shows just the element, and the
		// value argument of the other callbacks never appears.
		parser.initialize(null, (IErrorReporter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IErrorReporter.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				reports.add(method.getName() + " " + args[0] + (args[1] instanceof String ? " " + args[1] : ""));
				return null;
			}
		}));
	}

	@After
	public void clearAccessRights() {
		// Admin mode is read from a system property, which outlives a single test; clearing it
		// keeps later tests in user mode.
		System.clearProperty("cic.accessRights");
	}

	private String parse(String elements) throws Exception {
		// Only the snippet's children reach the parser, because ExampleHost.parse skips the root
		// element.
		ExampleHost.parse(new InputSource(new StringReader("<nativeAdapterData>" + elements + "</nativeAdapterData>")), parser);
		return parser.getAdapterData().toString();
	}

	@Test
	public void shortcutIsRecordedWithItsIconIndex() throws Exception {
		String common = "targetPath='t.exe' iconPath='t.ico' description='d' workingDirectory='w'";
		// The second shortcut leaves out arguments and iconIndex, which print as null and 0.
		assertEquals("nativeAdapterData [shortcut path=a.lnk targetPath=t.exe arguments=-x iconPath=t.ico iconIndex=3 description=d workingDirectory=w, "
				+ "shortcut path=b.lnk targetPath=t.exe arguments=null iconPath=t.ico iconIndex=0 description=d workingDirectory=w]",
				parse("<shortcut path='a.lnk' arguments='-x' iconIndex='3' " + common + "/><shortcut path='b.lnk' " + common + "/>"));
		assertEquals("[]", reports.toString());
	}

	@Test
	public void desktopIconFollowsAccessRights() throws Exception {
		// The context attribute is accepted without a report.
		String icon = "<desktopIcon_win32 folder='f' name='n' workingDirectory='w' command='c' iconIndex='2' context='user'/>";
		assertEquals("nativeAdapterData [desktopIcon_win32 folder=f name=n workingDirectory=w command=c arguments=null iconPath=null iconIndex=2 admin=false description=null]",
				parse(icon));
		System.setProperty("cic.accessRights", "admin");
		// Initialized again after the property is set, so the second parse runs on a freshly
		// initialized parser in admin mode.
		initialize();
		assertTrue(parse(icon).contains("admin=true"));
		assertEquals("[]", reports.toString());
	}

	@Test
	public void registryKeysAndValuesHangBelowTheirParents() throws Exception {
		// replace='TRUE' reads as true. Key B and its value nest under key A, and value w hangs
		// directly under registry, after A. In the Java source, "HKLM\\Soft" holds a single
		// backslash.
		assertEquals("nativeAdapterData [registry name=HKLM\\Soft value=null type=null replace=true accessMask=KEY_WOW64_32KEY "
				+ "[key name=A value=null type=null [key name=B value=1 type=REG_DWORD [value name=v value=x type=null]], value name=w value=y type=REG_SZ]]",
				parse("<registry name='HKLM\\Soft' replace='TRUE' accessMask='KEY_WOW64_32KEY'><key name='A'><key name='B' value='1' type='REG_DWORD'>"
						+ "<value name='v' value='x'/></key></key><value name='w' value='y' type='REG_SZ'/></registry>"));
		assertEquals("[]", reports.toString());
	}

	@Test
	public void specialFileIsRecordedWithItsTypes() throws Exception {
		// The leading space is trimmed, and the order of the types is kept.
		assertEquals("nativeAdapterData [specialFile path=p types=[readOnly, system]]", parse("<specialFile path='p' types=' readOnly,system'/>"));
	}

	@Test
	public void environmentTakesYesAsTrueAndFollowsAccessRights() throws Exception {
		System.setProperty("cic.accessRights", "admin");
		// 'YES' counts as true while 'no' is false; admin comes from the property set above.
		assertEquals("nativeAdapterData [environment name=PATH value=v append=true prepend=false admin=true]",
				parse("<environment name='PATH' value='v' append='YES' prepend='no'/>"));
		assertEquals("[]", reports.toString());
	}

	@Test
	public void zipRecordsItsArtifactWithDelayedProcessingBelow() throws Exception {
		// zip is a common element: it becomes an artifact with method zip, and the nested
		// delayedProcessing becomes its child rather than a top-level entry.
		assertEquals("nativeAdapterData [artifact id=z version=1 method=zip [delayedProcessing file=setup.cmd]]",
				parse("<zip id='z' version='1'><delayedProcessing file='setup.cmd'/></zip>"));
		assertEquals("[]", reports.toString());
	}

	@Test
	public void artifactsAreRecordedAndParentTheirElements() throws Exception {
		AttributesImpl key = new AttributesImpl();
		key.addAttribute("", "id", "id", "CDATA", "a");
		key.addAttribute("", "version", "version", "CDATA", "2");
		// Calls the parser without any XML; in this test every start is closed with endArtifact.
		IArtifact artifact = parser.startArtifact("", "file", "file", key, "copy");
		// A specialFile inside a file artifact is reported as unexpected, and its missing path and
		// types are still reported, as the first assertion below shows.
		parser.startElement("", "specialFile", "specialFile", new AttributesImpl());
		parser.endElement("", "specialFile", "specialFile");
		parser.endArtifact();
		IArtifact noKey = parser.startArtifactNoKey("", "files", "files", new AttributesImpl(), new ArtifactCommonAttributes("copy"));
		parser.endArtifact();
		assertEquals("[unexpectedElement specialFile, checkRequiredAttribute specialFile path, checkRequiredAttribute specialFile types]", reports.toString());
		assertEquals("artifact id=a version=2 method=copy", artifact.toString());
		// Both the keyed and the keyless artifact are recorded, in the order they were started.
		assertEquals("nativeAdapterData [" + artifact + ", " + noKey + "]", parser.getAdapterData().toString());

		reports.clear();
		// Without id and version, both missing keys are reported, nothing is recorded and null is
		// returned.
		assertNull(parser.startArtifact("", "file", "file", new AttributesImpl(), "copy"));
		assertEquals("[checkRequiredAttribute file id, checkRequiredAttribute file version]", reports.toString());
	}

	@Test
	public void problemsAreReportedAndNothingIsRecorded() throws Exception {
		// key, value and delayedProcessing are rejected at top level, and the bad accessMask and
		// the REG_NONE type are reported. environment inside registry is reported as unexpected
		// before its missing attributes; nothing ends up recorded.
		assertEquals("nativeAdapterData []", parse("<unknown/><key name='k'/><value name='v' value='x'/><delayedProcessing file='f'/>"
				+ "<registry name='r' accessMask='KEY_ALL'><environment/><key name='k' type='REG_NONE'/></registry>"));
		assertEquals("[unexpectedElement unknown, unexpectedElement key, unexpectedElement value, unexpectedElement delayedProcessing, invalidAttributeValue registry accessMask, "
				+ "unexpectedElement environment, checkRequiredAttribute environment name, checkRequiredAttribute environment value, invalidAttributeValue key type]", reports.toString());

		reports.clear();
		// An unknown attribute, a trailing empty type, a non-numeric iconIndex and a zip without
		// an id each leave nothing recorded; the zip reports only its missing id.
		assertEquals("nativeAdapterData []", parse("<environment name='n' color='red'/><specialFile path='p' types='hidden,'/>"
				+ "<desktopIcon_win32 folder='f' name='n' workingDirectory='w' command='c' iconIndex='x'/><zip version='1'/>"));
		assertEquals("[unexpectedAttribute environment color, checkRequiredAttribute environment value, invalidAttributeValue specialFile types, "
				+ "invalidAttributeValue desktopIcon_win32 iconIndex, checkRequiredAttribute zip id]", reports.toString());
	}
}
