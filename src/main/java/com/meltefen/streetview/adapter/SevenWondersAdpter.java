/*
 * Supplies RecyclerView cells for a list of MapMarker entries. Each cell is inflated from
 * place_holder and its holder is bound with ButterKnife. On bind, the cell shows the marker's
 * image, loaded by Glide, and its title. A click starts StreetViewDisplayActivity with the
 * marker's latitude and longitude as double extras, under the same keys that activity reads.
 */
package com.meltefen.streetview.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltefen.streetview.R;
import com.meltefen.streetview.activity.MapMarker;
import com.meltefen.streetview.activity.StreetViewDisplayActivity;

import java.util.ArrayList;

/**
 * Landmark cells: the picture (its drawable id is the marker's zoom) and the title. A tap opens
 * street view at the landmark.
 */
public class SevenWondersAdpter extends RecyclerView.Adapter<SevenWondersAdpter.SevenWondersHolder> {

    private ArrayList<MapMarker> placesList;
    /**
     * This must be an Activity, not just any context: it scopes Glide's loads to the screen and it
     * starts the street-view screen.
     */
    private Activity context;

    public SevenWondersAdpter(Activity context, ArrayList<MapMarker> placesList) {
        this.context = context;
        this.placesList = placesList;
    }

    @Override
    public SevenWondersHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is
        // passed only so the cell gets proper layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.place_holder, viewGroup, false);

        return new SevenWondersHolder(view);
    }

    @Override
    public void onBindViewHolder(SevenWondersHolder holder, int i) {
        final MapMarker item = placesList.get(i);

        // The drawable id is boxed as an Integer so that Glide treats it as a resource id.
        Glide.with(context).load(Integer.valueOf(item.getImage())).into(holder.image);
        holder.title.setText(item.getTitle());

        // Each bind sets a new listener that replaces the old one. A recycled cell therefore opens
        // the marker it now shows, captured here as item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StreetViewDisplayActivity.class);
            intent.putExtra("latitude", item.getLatLng().latitude);
            intent.putExtra("longitude", item.getLatLng().longitude);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the size of the shared list, so later changes to that list need a
        // notify call before they show.
        return placesList.size();
    }

    public class SevenWondersHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;

        public SevenWondersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
