package com.meltefen.streetview.activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name must be non-null and becomes the label. Code and value are stored as given.
 */
public final class LabeledValue {
    private int code = 0;
    private int value= 0;
    private String label = "";

    public final int getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    public LabeledValue(int code, int value, String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.value = value;
        label = name;
    }
}
