/*
 * Connects MyLocationActivity's toolbar and address label to the views with those ids under
 * source, and nulls them again in unbind. A missing or wrongly typed view makes the lookup fail,
 * naming the field.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  public MyLocationActivity_ViewBinding(MyLocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLocationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.address = null;
  }
}
