/*
 * Assigns the activity's seven view fields by looking up their ids and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws,
 * naming the field, if the id is missing or the view has a different type. unbind may run only
 * once.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class VoiceNavigationActivity_ViewBinding implements Unbinder {
  private VoiceNavigationActivity target;

  public VoiceNavigationActivity_ViewBinding(VoiceNavigationActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content, including
    // the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceNavigationActivity_ViewBinding(VoiceNavigationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.toptext = Utils.findRequiredViewAsType(source, R.id.toptext, "field 'toptext'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.bottomtext, "field 'bottomtext'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceNavigationActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later call fail fast, before it touches the
    // fields.
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.toptext = null;
    target.voice = null;
    target.bottomtext = null;
    target.banner = null;
    target.voiceLayout = null;
  }
}
