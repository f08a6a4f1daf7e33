package com.meltefen.streetview.extras;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one stable object per class, for code that locks on a class-wide monitor.
 */
public final class ReflectionGateway {
    private static final ConcurrentHashMap<Class<?>, Object> classes = new ConcurrentHashMap<>();

    private ReflectionGateway() {
    }

    public static Object getOrCreateKotlinClass(Class<?> type) {
        return classes.computeIfAbsent(type, key -> new Object());
    }
}
