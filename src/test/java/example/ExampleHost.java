/*
 * Starts an OSGi framework that holds the class path's jars and the compiled plug-in, loads the
 * parser class through the plug-in bundle, and drives it by reflection because its types come from
 * the bundle's class loader. main validates the file given as args[0] against the parser's schema,
 * then parses it with a reporter that prints every problem, and prints the result. The unit tests
 * also use parse with a parser they build directly.
 */
package example;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Example host, a stand-in for the installer that loads the plug-in: runs the parser inside Equinox on
 * one adapter data file and prints the schema, every report and the parsed data.
 */
public class ExampleHost {

	/**
	 * A reference: location makes the framework use target/classes in place; the same string later
	 * serves as the bundle location passed to getBundle.
	 */
	static final String PLUGIN = "reference:" + new File("target/classes").toURI();
	static final String PARSER = "com.ibm.cic.common.nativeAdapterData.win32.internal.NativeWin32AdapterDataParser";

	public static void main(String[] args) throws Exception {
		Framework framework = start();
		try {
			Bundle plugin = framework.getBundleContext().getBundle(PLUGIN);
			Object parser = plugin.loadClass(PARSER).getConstructor().newInstance();

			URL schema = (URL) call(parser, "getSchema", new Object[0]);
			System.out.println("schema: " + schema);
			// Schema errors are only printed, so parsing still runs on an invalid file; a fatal
			// error still throws, because DefaultHandler rethrows it by default.
			Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator();
			validator.setErrorHandler(new DefaultHandler() {
				public void error(SAXParseException e) {
					System.out.println("schema: " + e.getMessage());
				}
			});
			validator.validate(new StreamSource(new File(args[0])));

			// Loaded through the bundle, so the proxy implements the same interface type the
			// parser sees.
			Class reporterType = plugin.loadClass("com.ibm.cic.common.core.model.adapterdata.IErrorReporter");
			Object reporter = Proxy.newProxyInstance(reporterType.getClassLoader(), new Class[] { reporterType }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					// an unexpected element's Attributes are the SAX parser's own, with no text to show
					System.out.println(method.getName() + " " + Arrays.asList(args[1] instanceof Attributes ? new Object[] { args[0] } : args));
					return null;
				}
			});
			// call matches on name and argument count only, which selects the two-argument
			// initialize here.
			call(parser, "initialize", new Object[] { null, reporter });
			parse(new InputSource(new File(args[0]).toURI().toString()), parser);
			System.out.println(call(parser, "getAdapterData", new Object[0]));
		} finally {
			// Stopping in finally and then waiting releases the framework even when validation or
			// parsing fails.
			framework.stop();
			framework.waitForStop(0);
		}
	}

	// Equinox with each jar of the class path but the framework's own, and the plug-in
	static Framework start() throws Exception {
		Map config = new HashMap();
		// Framework state lives in target/osgi and is wiped on the first init of each run.
		config.put(Constants.FRAMEWORK_STORAGE, "target/osgi");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// Uses the first framework factory that ServiceLoader finds on the class path.
		Framework framework = ((FrameworkFactory) ServiceLoader.load(FrameworkFactory.class).iterator().next()).newFramework(config);
		framework.start();
		BundleContext context = framework.getBundleContext();
		// Located from the code source of FrameworkFactory, which is the jar the framework itself
		// was loaded from.
		File own = new File(FrameworkFactory.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		String[] classPath = System.getProperty("java.class.path").split(File.pathSeparator);
		for (int i = 0; i < classPath.length; i++) {
			// Only .jar entries are installed; class path directories such as test classes are
			// not.
			if (classPath[i].endsWith(".jar") && !new File(classPath[i]).equals(own)) {
				context.installBundle(new File(classPath[i]).toURI().toString());
			}
		}
		context.installBundle(PLUGIN);
		Bundle[] bundles = context.getBundles();
		for (int i = 0; i < bundles.length; i++) {
			// Every bundle, the plug-in included, is started in the order getBundles returns.
			bundles[i].start();
		}
		return framework;
	}

	// hands every element below the root to the parser
	public static void parse(InputSource input, final Object parser) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(input, new DefaultHandler() {
			// Counts the open elements; the root starts at depth 0.
			private int depth;

			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				// Post-increment: the root sees 0 and is skipped, while its children see 1 or
				// more. Example: for <nativeAdapterData><zip/></nativeAdapterData>, only zip's
				// start and end are forwarded.
				if (depth++ > 0) {
					call(parser, "startElement", new Object[] { uri, localName, qName, attributes });
				}
			}

			public void endElement(String uri, String localName, String qName) {
				// Pre-decrement mirrors startElement: the root's end brings depth back to 0 and is
				// not forwarded.
				if (--depth > 0) {
					call(parser, "endElement", new Object[] { uri, localName, qName });
				}
			}
		});
	}

	// by reflection: the parser's classes are the plug-in bundle's own
	static Object call(Object target, String name, Object[] args) {
		Method[] methods = target.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			// Parameter types are not checked: the first public method with this name and argument
			// count wins, and the order from getMethods is unspecified when overloads share a
			// count.
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == args.length) {
				try {
					return methods[i].invoke(target, args);
				} catch (Exception e) {
					// Reflection failures, including an exception thrown by the called method,
					// surface as unchecked exceptions.
					throw new RuntimeException(e);
				}
			}
		}
		// Thrown when no public method has that name and argument count.
		throw new IllegalArgumentException(name);
	}
}
