/*
 * Connects each of RouteFinderActivity's view fields to the view with the matching id under
 * source, checking that view's type. unbind sets every one of those fields back to null. The bound
 * fields cover the toolbar, the map-type selector with its five option rows, icons and labels, the
 * location and voice buttons, and the source and destination panels and texts. Adding a field
 * means adding both a lookup here and a matching null in unbind.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class RouteFinderActivity_ViewBinding implements Unbinder {
  private RouteFinderActivity target;

  /**
   * All ids are looked up under source, so source must be a view tree that contains every one of
   * them.
   */
  public RouteFinderActivity_ViewBinding(RouteFinderActivity target, View source) {
    this.target = target;

    // Any id that is missing, or that holds a view of another type, makes the lookup fail with the
    // quoted field name. Binding stops at the first such failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapSelector = Utils.findRequiredViewAsType(source, R.id.map_selector, "field 'mapSelector'", ImageView.class);
    target.satellite = Utils.findRequiredViewAsType(source, R.id.satellite, "field 'satellite'", ImageView.class);
    target.terrain = Utils.findRequiredViewAsType(source, R.id.terrain, "field 'terrain'", ImageView.class);
    target.hybrid = Utils.findRequiredViewAsType(source, R.id.hybrid, "field 'hybrid'", ImageView.class);
    target.nightmode = Utils.findRequiredViewAsType(source, R.id.nightmode, "field 'nightmode'", ImageView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    // These are the five map-type option rows. The icons bound above and the mode labels bound
    // below sit alongside them.
    target.fabHybrid = Utils.findRequiredViewAsType(source, R.id.fab_hybrid, "field 'fabHybrid'", RelativeLayout.class);
    target.fabNormal = Utils.findRequiredViewAsType(source, R.id.fab_normal, "field 'fabNormal'", RelativeLayout.class);
    target.fabNightmode = Utils.findRequiredViewAsType(source, R.id.fab_nightmode, "field 'fabNightmode'", RelativeLayout.class);
    target.fabSatellite = Utils.findRequiredViewAsType(source, R.id.fab_satellite, "field 'fabSatellite'", RelativeLayout.class);
    target.fabTerrain = Utils.findRequiredViewAsType(source, R.id.fab_terrain, "field 'fabTerrain'", RelativeLayout.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    // This field named source is the activity's TextView. It is a different thing from the
    // constructor's source parameter, which is the root the lookups search.
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.routeFinder = Utils.findRequiredViewAsType(source, R.id.route_finder, "field 'routeFinder'", ImageView.class);
    target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.source_layout, "field 'sourceLayout'", LinearLayout.class);
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.destination_layout, "field 'destinationLayout'", LinearLayout.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.satelliteModeText = Utils.findRequiredViewAsType(source, R.id.satelliteModeText, "field 'satelliteModeText'", TextView.class);
    target.hybridModeText = Utils.findRequiredViewAsType(source, R.id.hybridModeText, "field 'hybridModeText'", TextView.class);
    target.terrainModeText = Utils.findRequiredViewAsType(source, R.id.terrainModeText, "field 'terrainModeText'", TextView.class);
    target.normalModeText = Utils.findRequiredViewAsType(source, R.id.normalModeText, "field 'normalModeText'", TextView.class);
    target.nightModeText = Utils.findRequiredViewAsType(source, R.id.nightModeText, "field 'nightModeText'", TextView.class);
  }

  /**
   * This nulls every field the constructor set, so the activity keeps no references to these views
   * afterwards.
   */
  @Override
  public void unbind() {
    RouteFinderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapSelector = null;
    target.satellite = null;
    target.terrain = null;
    target.hybrid = null;
    target.nightmode = null;
    target.normal = null;
    target.location = null;
    target.topPanel = null;
    target.fabHybrid = null;
    target.fabNormal = null;
    target.fabNightmode = null;
    target.fabSatellite = null;
    target.fabTerrain = null;
    target.voice = null;
    target.source = null;
    target.routeFinder = null;
    target.sourceLayout = null;
    target.destinationLayout = null;
    target.destination = null;
    target.satelliteModeText = null;
    target.hybridModeText = null;
    target.terrainModeText = null;
    target.normalModeText = null;
    target.nightModeText = null;
  }
}
