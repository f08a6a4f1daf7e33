/*
 * Fills a VoiceNavigationHolder's text field from the view with id text in the row, failing when
 * that view is missing or is not a TextView. unbind clears the field, and a second unbind throws
 * because target is already null.
 */
package com.meltefen.streetview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class VoiceNavigationAdapter$VoiceNavigationHolder_ViewBinding implements Unbinder {
  private VoiceNavigationAdapter.VoiceNavigationHolder target;

  public VoiceNavigationAdapter$VoiceNavigationHolder_ViewBinding(VoiceNavigationAdapter.VoiceNavigationHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceNavigationAdapter.VoiceNavigationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
