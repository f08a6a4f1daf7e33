/*
 * Shows each SavedLocation's location string in a row inflated from voice_navigation_holder. Only
 * the row's text view, not the whole row, takes the tap. The tap builds a google.navigation URI
 * from the encoded string and limits the intent to the maps package named below, so that app alone
 * receives it.
 */
package com.meltefen.streetview.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.activity.SavedLocation;

import java.util.ArrayList;

/**
 * One row per recognised phrase; a tap starts Google Maps navigation to it.
 */
public class VoiceNavigationAdapter extends RecyclerView.Adapter<VoiceNavigationAdapter.VoiceNavigationHolder> {

    private ArrayList<SavedLocation> voiceNavigationList;
    private Context context;

    public VoiceNavigationAdapter(Context context, ArrayList<SavedLocation> voiceNavigationList) {
        this.context = context;
        this.voiceNavigationList = voiceNavigationList;
    }

    @Override
    public VoiceNavigationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voice_navigation_holder, viewGroup, false);

        return new VoiceNavigationHolder(view);
    }

    @Override
    public void onBindViewHolder(VoiceNavigationHolder holder, int i) {
        // The string is read once per bind and captured by the listener, so a tap uses the text
        // currently shown in the row.
        String location = voiceNavigationList.get(i).getLocation();
        holder.text.setText(location);
        holder.text.setOnClickListener(v -> {
            // Encoding keeps spaces and reserved characters inside the query value. For example,
            // "Eiffel Tower" becomes q=Eiffel%20Tower.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(location)));
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        });
    }

    @Override
    public int getItemCount() {
        return voiceNavigationList.size();
    }

    public class VoiceNavigationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public VoiceNavigationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
