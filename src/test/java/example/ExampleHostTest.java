/*
 * Checks that the parser, loaded through the running plug-in bundle, returns a schema URL whose
 * content declares the nativeAdapterData root element. The framework is stopped even when the
 * check fails.
 */
package example;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.osgi.framework.launch.Framework;

public class ExampleHostTest {

	@Test
	public void getSchemaFindsTheSchemaInTheRunningBundle() throws Exception {
		Framework framework = ExampleHost.start();
		try {
			Object parser = framework.getBundleContext().getBundle(ExampleHost.PLUGIN).loadClass(ExampleHost.PARSER).getConstructor().newInstance();
			InputStream in = ((URL) ExampleHost.call(parser, "getSchema", new Object[0])).openStream();
			String text = new String(in.readAllBytes(), "UTF-8");
			in.close();
			assertTrue(text, text.contains("<xs:element name=\"nativeAdapterData\">"));
		} finally {
			framework.stop();
			framework.waitForStop(0);
		}
	}
}
