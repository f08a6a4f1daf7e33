/*
 * Fills all ten view fields of a saved-route row holder from the item view and clears them on
 * unbind. Each lookup throws, naming the field, if the id is missing or the view has another type,
 * so the layout and the holder must stay in step. Calling unbind a second time throws
 * IllegalStateException because the first call cleared the target.
 */
package com.meltefen.streetview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class SavedRoutesAdapter$SavedRouteHolder_ViewBinding implements Unbinder {
  private SavedRoutesAdapter.SavedRouteHolder target;

  public SavedRoutesAdapter$SavedRouteHolder_ViewBinding(SavedRoutesAdapter.SavedRouteHolder target,
      View source) {
    this.target = target;

    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    // The field named source is a TextView in the row. It is not the constructor parameter source,
    // which is the root view being searched.
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", CardView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavedRoutesAdapter.SavedRouteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row views.
    target.country = null;
    target.date = null;
    target.from = null;
    target.source = null;
    target.to = null;
    target.destination = null;
    target.topPanel = null;
    target.map = null;
    target.delete = null;
    target.share = null;
  }
}
