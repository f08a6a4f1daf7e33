/*
 * Finds the six views FamousPlacesActivity uses in a root view and stores them in its fields, and
 * clears them on unbind. The one-argument constructor passes the window's decor view as root to
 * the two-argument one, which fails with an exception when an id is missing or has another view
 * type. The target field is set at construction and cleared by the first unbind, after which
 * another unbind throws.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class FamousPlacesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what lets unbind detect a second call.
   */
  private FamousPlacesActivity target;

  public FamousPlacesActivity_ViewBinding(FamousPlacesActivity target) {
    // Requires the content view to be set already, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted label in each lookup names the field in the error raised when the view is absent or
   * of the wrong class.
   */
  public FamousPlacesActivity_ViewBinding(FamousPlacesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocation'", EditText.class);
    target.searchData = Utils.findRequiredViewAsType(source, R.id.searchData, "field 'searchData'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.clearTextIcon = Utils.findRequiredViewAsType(source, R.id.clearTextIcon, "field 'clearTextIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are reset, so a repeated call throws.
    FamousPlacesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so a field added above also needs a line
    // here.
    target.toolbar = null;
    target.searchLocation = null;
    target.searchData = null;
    target.search = null;
    target.recycler = null;
    target.clearTextIcon = null;
  }
}
