/*
 * Connects SavedRoutesActivity's toolbar and recycler fields to the views with those ids under
 * source, and clears them in unbind. A missing or wrongly typed view makes the lookup fail, naming
 * the field.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class SavedRoutesActivity_ViewBinding implements Unbinder {
  private SavedRoutesActivity target;

  public SavedRoutesActivity_ViewBinding(SavedRoutesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedRoutesActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
  }
}
