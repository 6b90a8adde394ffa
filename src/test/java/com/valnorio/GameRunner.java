/*
 * Runs tests under Robolectric with a class-loader configuration that also acquires
 * javax.microedition.lcdui classes. createClassLoaderConfig wraps the configuration Robolectric
 * builds for each method in Lcdui, which rebuilds it from the original's fields and changes only
 * shouldAcquire.
 */
package com.valnorio;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* in its sandbox, so the game's javax.microedition.lcdui port
 * would see Android and the game outside it; this runner has the sandbox load that package too.
 */
public class GameRunner extends RobolectricTestRunner {
	public GameRunner(Class testClass) throws InitializationError {
		super(testClass);
	}

	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new Lcdui(super.createClassLoaderConfig(method));
	}

	static class Lcdui extends InstrumentationConfiguration {
		Lcdui(InstrumentationConfiguration c) {
			// The private fields are read by name and passed in the order of the superclass
			// constructor's parameters; two fields of the same type in the wrong order would
			// compile and show only at run time.
			super(get(c, "classNameTranslations"), get(c, "interceptedMethods"), get(c, "instrumentedPackages"),
					get(c, "instrumentedClasses"), get(c, "classesToNotAcquire"), get(c, "packagesToNotAcquire"),
					get(c, "classesToNotInstrument"), get(c, "packagesToNotInstrument"),
					(String) get(c, "classesToNotInstrumentRegex"));
		}

		/**
		 * The trailing dot keeps the match to that package and its subpackages; every other name
		 * gets Robolectric's own answer.
		 */
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.lcdui.") || super.shouldAcquire(name);
		}

		/**
		 * A field missing under that name fails with a RuntimeException as soon as the runner
		 * builds the configuration.
		 */
		private static <T> T get(InstrumentationConfiguration c, String name) {
			try {
				Field f = InstrumentationConfiguration.class.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(c);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
