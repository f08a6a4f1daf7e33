/*
 * Finds each view that EarthMapActivity uses in a root view and stores it in the activity's
 * matching field, then clears those fields again on unbind. The one-argument constructor takes the
 * window's decor view as the root and passes it to the two-argument constructor, which does all
 * the lookups. The target field is the only state: it is set at construction and cleared by the
 * first unbind, so the binding must be built after the activity's layout is in place and unbound
 * at most once.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EarthMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private EarthMapActivity target;

  /**
   * The decor view holds the content set by setContentView, so this must run after the layout is
   * set or the required lookups below fail.
   */
  public EarthMapActivity_ViewBinding(EarthMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the source hierarchy for the id and casts the view to the given class;
   * the quoted label names the field in the exception raised when the view is missing or of
   * another type.
   */
  public EarthMapActivity_ViewBinding(EarthMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.traffic = Utils.findRequiredViewAsType(source, R.id.traffic, "field 'traffic'", FloatingActionButton.class);
    target.streetView = Utils.findRequiredViewAsType(source, R.id.street_view, "field 'streetView'", FloatingActionButton.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", FrameLayout.class);
    target.animationselector = Utils.findRequiredViewAsType(source, R.id.animationselector, "field 'animationselector'", FloatingActionButton.class);
    target.animationtxt = Utils.findRequiredViewAsType(source, R.id.animationtxt, "field 'animationtxt'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.satellite = Utils.findRequiredViewAsType(source, R.id.satellite, "field 'satellite'", ImageView.class);
    target.fabSatellite = Utils.findRequiredViewAsType(source, R.id.fab_satellite, "field 'fabSatellite'", RelativeLayout.class);
    target.hybrid = Utils.findRequiredViewAsType(source, R.id.hybrid, "field 'hybrid'", ImageView.class);
    target.fabHybrid = Utils.findRequiredViewAsType(source, R.id.fab_hybrid, "field 'fabHybrid'", RelativeLayout.class);
    target.terrain = Utils.findRequiredViewAsType(source, R.id.terrain, "field 'terrain'", ImageView.class);
    target.fabTerrain = Utils.findRequiredViewAsType(source, R.id.fab_terrain, "field 'fabTerrain'", RelativeLayout.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", ImageView.class);
    target.fabNormal = Utils.findRequiredViewAsType(source, R.id.fab_normal, "field 'fabNormal'", RelativeLayout.class);
    target.nightmode = Utils.findRequiredViewAsType(source, R.id.nightmode, "field 'nightmode'", ImageView.class);
    target.fabNightmode = Utils.findRequiredViewAsType(source, R.id.fab_nightmode, "field 'fabNightmode'", RelativeLayout.class);
    target.earthtype = Utils.findRequiredViewAsType(source, R.id.earthtype, "field 'earthtype'", ImageView.class);
    target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocation'", FloatingActionButton.class);
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.my_location, "field 'myLocation'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.hellowParent = Utils.findRequiredViewAsType(source, R.id.hellowParent, "field 'hellowParent'", RelativeLayout.class);
    // The field name tafficSymbols is bound to the traffic_symbols id; both spellings must stay as
    // they are to match the activity field and the layout.
    target.tafficSymbols = Utils.findRequiredViewAsType(source, R.id.traffic_symbols, "field 'tafficSymbols'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the member cleared before the fields are reset, so a second call
    // finds null and throws instead of passing silently.
    EarthMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity holds no view references
    // after unbinding; a field added above needs a matching line here.
    target.toolbar = null;
    target.traffic = null;
    target.streetView = null;
    target.person = null;
    target.animationselector = null;
    target.animationtxt = null;
    target.layout = null;
    target.satellite = null;
    target.fabSatellite = null;
    target.hybrid = null;
    target.fabHybrid = null;
    target.terrain = null;
    target.fabTerrain = null;
    target.normal = null;
    target.fabNormal = null;
    target.nightmode = null;
    target.fabNightmode = null;
    target.earthtype = null;
    target.searchLocation = null;
    target.myLocation = null;
    target.top = null;
    target.banner = null;
    target.hellowParent = null;
    target.tafficSymbols = null;
  }
}
