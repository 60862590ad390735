/*
 * Instantiates a class by name through its public no-argument constructor, wrapping any reflection
 * failure in IllegalArgumentException.
 */
package io.seltalia.otl.util;

public class ObjectCreator {
	@SuppressWarnings("unchecked")
	public static <T> T create(String className) {
		try {
			return (T) Class.forName(className).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + className, e);
		}
	}
}
