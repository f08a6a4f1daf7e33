/*
 * Adapter that shows each saved Route as a card with its source, destination, date and country. It
 * passes map, delete and share taps, with the row position, to an ISavedRouteInterface. The
 * adapter keeps the caller's list by reference and never changes it itself. deleteClick receives
 * that same list along with the position, so any change the owner makes there is what this adapter
 * shows after it is notified.
 */
package com.meltefen.streetview.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.activity.Route;

import java.util.List;

public class SavedRoutesAdapter extends RecyclerView.Adapter<SavedRoutesAdapter.SavedRouteHolder> {

    /**
     * The same list object the owner passed in; getItemCount and onBindViewHolder read it on every
     * call.
     */
    private List<Route> savedRoutesList;
    private Context context;
    /**
     * Receives every row action; the adapter does no navigation, deletion or sharing of its own.
     */
    private ISavedRouteInterface iSavedRouteInterface;

    public SavedRoutesAdapter(Context context, List<Route> savedRoutesList, ISavedRouteInterface iSavedRouteInterface) {
        this.context = context;
        this.savedRoutesList = savedRoutesList;
        this.iSavedRouteInterface = iSavedRouteInterface;

    }

    @Override
    public SavedRouteHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saved_route_holder, viewGroup, false);

        return new SavedRouteHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedRouteHolder savedRouteHolder, int i) {
        Route currentItem = savedRoutesList.get(i);
        // Date and country fill the header fields of the card, and source and destination fill the
        // route fields.
        String date = currentItem.getDate();
        String country = currentItem.getCountry();
        String source = currentItem.getNameSource();
        String destination = currentItem.getNameDestination();
        currentItem.getStartLat();
        currentItem.getStartLng();
        currentItem.getEndLat();
        currentItem.getEndLng();

        savedRouteHolder.source.setText(source);
        savedRouteHolder.destination.setText(destination);
        savedRouteHolder.date.setText(date);
        savedRouteHolder.country.setText(country);


        // Typefaces are loaded from assets on every bind. Montserrat-Medium is used for source,
        // destination and the from/to labels, and Fonarto for date and country.
        Typeface custom_fonttop = Typeface.createFromAsset(context.getAssets(), "font/Montserrat-Medium.ttf");
        savedRouteHolder.source.setTypeface(custom_fonttop);
        Typeface custom_fontbottom = Typeface.createFromAsset(context.getAssets(), "font/Montserrat-Medium.ttf");
        savedRouteHolder.destination.setTypeface(custom_fontbottom);

        Typeface custom_fontheading = Typeface.createFromAsset(context.getAssets(), "font/Fonarto.ttf");
        savedRouteHolder.date.setTypeface(custom_fontheading);
        Typeface custom_fontlocation = Typeface.createFromAsset(context.getAssets(), "font/Fonarto.ttf");
        savedRouteHolder.country.setTypeface(custom_fontlocation);

        Typeface custom_font1 = Typeface.createFromAsset(context.getAssets(), "font/Montserrat-Medium.ttf");
        savedRouteHolder.from.setTypeface(custom_font1);
        Typeface custom_font2 = Typeface.createFromAsset(context.getAssets(), "font/Montserrat-Medium.ttf");
        savedRouteHolder.to.setTypeface(custom_font2);

        // Selected state is what lets a single-line TextView with marquee ellipsizing scroll a
        // long place name.
        savedRouteHolder.source.setSelected(true);
        savedRouteHolder.destination.setSelected(true);


        // Each listener captures the position i from bind time. After the owner changes the list,
        // it must notify the adapter so rows are rebound and taps report current positions.
        savedRouteHolder.map.setOnClickListener(view -> {
            iSavedRouteInterface.mapClick(i, source, destination);
        });

        // Passes the adapter's own list, so a removal done by the owner is the list this adapter
        // reads afterwards.
        savedRouteHolder.delete.setOnClickListener(view -> {
            iSavedRouteInterface.deleteClick(savedRoutesList, i, context);
        });

        savedRouteHolder.share.setOnClickListener(view -> {
            iSavedRouteInterface.shareClick(context, i);
        });

    }

    @Override
    public int getItemCount() {
        return savedRoutesList.size();
    }


    /**
     * Every field is required: ButterKnife.bind in the constructor throws if the
     * saved_route_holder layout lacks any of these ids.
     */
    public class SavedRouteHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.from)
        TextView from;
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.to)
        TextView to;
        @BindView(R.id.destination)
        TextView destination;
        @BindView(R.id.topPanel)
        CardView topPanel;
        @BindView(R.id.map)
        ImageView map;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.share)
        ImageView share;


        public SavedRouteHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
