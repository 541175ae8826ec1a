/*
 * Holds the shared function-type renderer and small factories for class reflection objects.
 */
package app.reflect;

import reflection2.Accessor;
import reflection2.Property;

public final class Reflection {
    /**
     * Tries to load Kotlin's full reflection implementation by name. If the class is absent,
     * cannot be instantiated or is not a FunctionRenderer, factory0 stays null and a plain
     * FunctionRenderer is used.
     */
    public static final FunctionRenderer FACTORY; static {
        FunctionRenderer factory0 = null;
        try {
            Class<?> reflection = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            factory0 = (FunctionRenderer) reflection.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException err) {
            // Full reflection is optional; the default renderer is used instead.
        }
        FACTORY = (factory0 == null
                ? new FunctionRenderer()
                : factory0);
    }

    public static <T> Property getOrCreateKotlinPackage(Class<T> declaredType) {
        return new ClassReferenceImpl(declaredType, "library_release");
    }

    public static <T> Accessor createKotlinClass(Class<T> declaredType) {
        return new ClassAccessor(declaredType);
    }

    /**
     * Shared zero-length array, so callers needing no accessors do not allocate one.
     */
    public static final Accessor[] EMPTY_ARRAY = new Accessor[]{};
}
