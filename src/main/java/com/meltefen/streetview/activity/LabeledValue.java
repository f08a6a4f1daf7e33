package com.meltefen.streetview.activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name must be non-null and becomes the label. Code and image are stored as given.
 */
public final class LabeledValue {
    private int code = 0;
    private int image = 0;
    private String label = "";

    public final int getImage() {
        return this.image;
    }

    public final String getLabel() {
        return this.label;
    }

    public LabeledValue(int code, int image, String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.image = image;
        label = name;
    }
}
