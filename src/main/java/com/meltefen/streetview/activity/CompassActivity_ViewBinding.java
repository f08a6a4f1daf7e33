/*
 * Wires the compass screen's toolbar, three text views and compass drawing to fields of a
 * CompassActivity by looking up view ids, and clears those fields again on unbind.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class CompassActivity_ViewBinding implements Unbinder {
    private CompassActivity target;

    /**
     * Uses the activity window's decor view as the root, so the ids are searched across the whole
     * window.
     */
    public CompassActivity_ViewBinding(CompassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompassActivity_ViewBinding(CompassActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // textDirection is filled from the view with id text, not an id matching its own name.
        target.textDirection = Utils.findRequiredViewAsType(source, R.id.text, "field 'textDirection'", TextView.class);
        target.textLat = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'textLat'", TextView.class);
        target.textLong = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'textLong'", TextView.class);
        target.compass = Utils.findRequiredViewAsType(source, R.id.compass, "field 'compass'", CompassView.class);
    }

    @Override
    public void unbind() {
        CompassActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.textDirection = null;
            target.textLat = null;
            target.textLong = null;
            target.compass = null;
        }
    }
}
