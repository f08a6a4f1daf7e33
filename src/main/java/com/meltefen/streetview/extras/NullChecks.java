package com.meltefen.streetview.extras;

/**
 * Null checks used by the model classes and the route saving task.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void throwUninitializedProperty(String propertyName) {
        throw new IllegalStateException("property " + propertyName + " has not been initialized");
    }

    public static void throwJavaNpe() {
        throw new NullPointerException();
    }
}
