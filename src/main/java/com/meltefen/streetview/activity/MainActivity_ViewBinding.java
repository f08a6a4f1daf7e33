/*
 * Sets MainActivity's annotated view fields to the views with the matching ids, and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which performs every lookup. unbind sets every field it
 * assigned back to null.
 */
package com.meltefen.streetview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltefen.streetview.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fields. It becomes null after unbind, which marks the
     * binding as used up.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the field description in its message,
        // when the id is missing from source or the view has a different type. The first failure
        // leaves the remaining fields unassigned.
        target.btnStreetView = Utils.findRequiredViewAsType(source, R.id.btnStreetView, "field 'btnStreetView'", ImageView.class);
        target.btnEarthMap = Utils.findRequiredViewAsType(source, R.id.btnEarthMap, "field 'btnEarthMap'", ImageView.class);
        target.btnMyLocation = Utils.findRequiredViewAsType(source, R.id.btnMyLocation, "field 'btnMyLocation'", ImageView.class);
        target.btnRouteFinder = Utils.findRequiredViewAsType(source, R.id.btnRouteFinder, "field 'btnRouteFinder'", ImageView.class);
        target.btnSevenWonder = Utils.findRequiredViewAsType(source, R.id.btnSevenWonder, "field 'btnSevenWonder'", ImageView.class);
        target.btnFamousPlaces = Utils.findRequiredViewAsType(source, R.id.btnFamousPlaces, "field 'btnFamousPlaces'", ImageView.class);
        target.btnNearbyPlaces = Utils.findRequiredViewAsType(source, R.id.btnNearbyPlaces, "field 'btnNearbyPlaces'", ImageView.class);
        target.btnCompass = Utils.findRequiredViewAsType(source, R.id.btnCompass, "field 'btnCompass'", ImageView.class);
        target.btnVoiceNavigation = Utils.findRequiredViewAsType(source, R.id.btnVoiceNavigation, "field 'btnVoiceNavigation'", ImageView.class);
        target.btnSavedRoutes = Utils.findRequiredViewAsType(source, R.id.btnSavedRoutes, "field 'btnSavedRoutes'", ImageView.class);
        target.btnLiveTraffic = Utils.findRequiredViewAsType(source, R.id.btnLiveTraffic, "field 'btnLiveTraffic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views, so any later
        // use of them throws NullPointerException.
        target.btnStreetView = null;
        target.btnEarthMap = null;
        target.btnMyLocation = null;
        target.btnRouteFinder = null;
        target.btnSevenWonder = null;
        target.btnFamousPlaces = null;
        target.btnNearbyPlaces = null;
        target.btnCompass = null;
        target.btnVoiceNavigation = null;
        target.btnSavedRoutes = null;
        target.btnLiveTraffic = null;
        target.title = null;
        target.btnCamera = null;
    }
}
