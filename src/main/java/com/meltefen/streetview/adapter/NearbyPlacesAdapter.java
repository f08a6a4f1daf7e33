/*
 * Adapter that shows one image per LabeledValue and, when an image is tapped, opens a map search
 * for that item's label. Images are loaded with Glide from a value taken from the item. A tap goes
 * to StartMapsQuery. If the shared interstitial in MyApplication is loaded, it calls ADSDialog1
 * and delays the map launch until that ad closes; otherwise it opens the map at once.
 */
package com.meltefen.streetview.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.meltefen.streetview.R;
import com.meltefen.streetview.activity.LabeledValue;
import com.meltefen.streetview.activity.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlacesHolder> {

    /**
     * This is the caller's list reference, read directly by getItemCount and onBindViewHolder.
     */
    private ArrayList<LabeledValue> nearbyPlacesList;
    private Activity context;

    public NearbyPlacesAdapter(Activity context, ArrayList<LabeledValue> nearby_list) {
        this.context = context;
        this.nearbyPlacesList = nearby_list;
    }

    @Override
    public NearbyPlacesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.near_by_item_holder, viewGroup, false);

        return new NearbyPlacesHolder(view);
    }

    @Override
    public void onBindViewHolder(NearbyPlacesHolder nearbyPlacesHolder, int i) {
        final LabeledValue item = nearbyPlacesList.get(i);

        // getImage() goes through Integer.valueOf before Glide loads it as a resource id, and
        // SIZE_ORIGINAL keeps the image's own dimensions.
        Glide.with(context).load(Integer.valueOf(item.getImage()))
                .override(Target.SIZE_ORIGINAL)
                .into(nearbyPlacesHolder.image);

        // Each bind sets a new listener that captures this row's item, so a recycled holder always
        // searches for its current label.
        nearbyPlacesHolder.image.setOnClickListener(v -> {
            StartMapsQuery(item.getLabel());
        });
    }


    @Override
    public int getItemCount() {
        return nearbyPlacesList.size();
    }

    public class NearbyPlacesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        public NearbyPlacesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void StartMapsQuery(String query) {
        // When an ad is ready, the map launch moves into onAdClosed. Setting this listener
        // replaces any earlier listener on the shared ad.
        if (MyApplication.mInterstitialAd1.isLoaded()) {
            MyApplication.ADSDialog1(context);
            MyApplication.mInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Requests the next interstitial as soon as this one closes, so a later tap
                    // can find it loaded again.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("ACE6A43562073E5F77828C5A87EECA00")
                            .build();
                    MyApplication.mInterstitialAd1.loadAd(adRequest);
                    // The geo URI with a zero center and a q parameter asks the maps app to search
                    // for the label text. Pinning the Google Maps package means the toast is shown
                    // when that app is absent.
                    Uri gmIntentUri = Uri.parse("geo:0,0?q=" + query);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    try {
                        context.startActivity(mapIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Same map launch as in the delayed path, used when no interstitial is ready.
            Uri gmIntentUri = Uri.parse("geo:0,0?q=" + query);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                context.startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
