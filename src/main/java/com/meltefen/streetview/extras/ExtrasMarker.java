package com.meltefen.streetview.extras;

/**
 * Tag type that selects a constructor overload; no instance is ever made.
 */
public final class ExtrasMarker {
    private ExtrasMarker() {
    }
}
