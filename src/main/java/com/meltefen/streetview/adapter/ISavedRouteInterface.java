/*
 * Callbacks through which the saved-routes list hands each row's map, delete and share taps, with
 * the row position, to its owner.
 */
package com.meltefen.streetview.adapter;

import android.content.Context;

import com.meltefen.streetview.activity.Route;

import java.util.List;

public interface ISavedRouteInterface {
    void mapClick(int position, String source, String desitnation);
    void deleteClick(List<Route> savedRoutesList, int position, Context context);
    void shareClick(Context context, int position);
}
