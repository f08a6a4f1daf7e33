/*
 * Fills a SevenWondersHolder's image and title fields from the views with those ids inside the
 * cell view. Each view must exist with the right type, and unbind sets both fields back to null.
 */
package com.meltefen.streetview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class SevenWondersAdpter$SevenWondersHolder_ViewBinding implements Unbinder {
  private SevenWondersAdpter.SevenWondersHolder target;

  public SevenWondersAdpter$SevenWondersHolder_ViewBinding(SevenWondersAdpter.SevenWondersHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SevenWondersAdpter.SevenWondersHolder target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
  }
}
