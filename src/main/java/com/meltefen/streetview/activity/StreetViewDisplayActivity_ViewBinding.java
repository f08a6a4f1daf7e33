/*
 * Sets StreetViewDisplayActivity's toolbar field from the view with id toolbar under source,
 * failing when that view is missing or is not a Toolbar. unbind clears the field.
 */
package com.meltefen.streetview.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class StreetViewDisplayActivity_ViewBinding implements Unbinder {
  private StreetViewDisplayActivity target;

  public StreetViewDisplayActivity_ViewBinding(StreetViewDisplayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StreetViewDisplayActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
