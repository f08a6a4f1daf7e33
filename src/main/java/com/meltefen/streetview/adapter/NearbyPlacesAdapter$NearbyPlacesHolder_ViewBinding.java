/*
 * Fills the holder's single image field from the item view by id and sets it back to null on
 * unbind. A missing view or one of another type makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.meltefen.streetview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class NearbyPlacesAdapter$NearbyPlacesHolder_ViewBinding implements Unbinder {
  private NearbyPlacesAdapter.NearbyPlacesHolder target;

  public NearbyPlacesAdapter$NearbyPlacesHolder_ViewBinding(
      NearbyPlacesAdapter.NearbyPlacesHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyPlacesAdapter.NearbyPlacesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
