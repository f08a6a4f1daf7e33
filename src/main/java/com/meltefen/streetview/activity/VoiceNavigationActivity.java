/*
 * Screen that takes speech input and lists what the recognizer heard. A tap on the microphone
 * image starts the platform speech-recognition activity. Its answer comes back through
 * onActivityResult, which adds each candidate phrase to the list the RecyclerView adapter reads
 * and then swaps the prompt layout for that list. A native banner ad is requested in onCreate,
 * rendered into the banner container once it loads, and released in onDestroy.
 */
package com.meltefen.streetview.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.meltefen.streetview.adapter.VoiceNavigationAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceNavigationActivity extends AppCompatActivity {


    /**
     * View fields are filled by ButterKnife.bind in onCreate and are null until that call, so any
     * code that uses them must run after it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toptext)
    TextView toptext;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.bottomtext)
    TextView bottomtext;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.voiceLayout)
    RelativeLayout voiceLayout;
    /**
     * The adapter is built over this same voiceNavigationList instance, so adding to the list and
     * notifying the adapter is how new rows appear.
     */
    private VoiceNavigationAdapter voiceNavigationAdapter;
    /**
     * Gains one entry per recognition candidate and is never cleared here, so each new voice
     * search appends to the rows from earlier ones.
     */
    private ArrayList<SavedLocation> voiceNavigationList= new ArrayList<>();

    /**
     * Kept as a field so onDestroy can release it; it is created in onCreate, so onDestroy relies
     * on onCreate having run.
     */
    private NativeBannerAd mNativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_navigation);
        // Must come after setContentView, so the bound ids exist in the inflated layout, and
        // before setUpToolbar and the click listener, which use the bound views.
        ButterKnife.bind(this);
        setUpToolbar();
        voice.setOnClickListener(v -> startVoiceInput());

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/Fonarto.ttf");
        toptext.setTypeface(custom_font);
        Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "font/Fonarto.ttf");
        bottomtext.setTypeface(custom_font1);

        // Starts with the voice prompt shown and the list hidden; INVISIBLE keeps the list's space
        // in the layout until the first result arrives.
        voiceLayout.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.INVISIBLE);
        voiceNavigationAdapter = new VoiceNavigationAdapter(this, voiceNavigationList);
        // A LinearLayoutManager gives a vertical, single-column list of recognized phrases.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(voiceNavigationAdapter);

        AdSettings.addTestDevice("7768a015-c832-46d6-92e1-861c89bcc7a0");
        // The placement id comes from a string resource. The request starts at once, and the
        // listener below reacts to its outcome.
        mNativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner1));
        mNativeBannerAd.loadAd();
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // Load errors are ignored, so the banner container stays empty.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Styles the rendered banner with a black background, a white title and button,
                // and a light gray description.
                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.BLACK)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // Renders the loaded ad as the HEIGHT_100 banner type and adds it to the container
                // with id banner. That is the same id the bound banner field points to.
                View adView = NativeBannerAdView.render(VoiceNavigationActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, nativeAdViewAttributes);
                RelativeLayout nativeAdContainer;
                nativeAdContainer = findViewById(R.id.banner);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the ad object before the activity is torn down.
        mNativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Starts the speech recognizer with the free-form model, US English and a prompt. Request code
     * 100 is the value onActivityResult matches on. If no activity can handle the intent, the
     * exception is caught and the tap does nothing.
     */
    public void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Try Saying Somthing?");
        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
        }
    }

    @Override
    protected void onActivityResult(int request_code, int result_code, Intent i) {

        super.onActivityResult(request_code, result_code, i);

        // Only request code 100 from startVoiceInput is handled; any other code leaves the screen
        // as it is.
        switch (request_code) {

            case 100:
                // A cancelled recognition, meaning any result code other than RESULT_OK, or a
                // missing data intent changes nothing.
                if (result_code == RESULT_OK && i != null) {

                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only a non-empty result switches views: the prompt goes GONE, freeing its
                    // space, and the list becomes visible.
                    if (result.size() > 0){

                        voiceLayout.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        // Each candidate becomes its own row. For example, three alternatives add
                        // three new SavedLocation entries after any rows from earlier searches,
                        // and the adapter is notified after each add.
                        for (int j = 0; j < result.size(); j++) {

                            String voicetext = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(j);
                            Log.d("hi", "onActivityResult: " + voicetext);

                            voiceNavigationList.add(new SavedLocation(voicetext));
                            voiceNavigationAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Makes the toolbar the action bar, gives its title the custom font and white color, sets the
     * title string, and wires the chevron to finish the activity.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        //To retrieve the Toolbar title and set its FONT_NAME
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The title is a child TextView of the Toolbar. It is found by comparing each
            // TextView's text with getTitle(), and the loop stops at the first match; if nothing
            // matches, the default font stays.
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface titleFont = Typeface.createFromAsset(getAssets(), "font/Fonarto.ttf");
                if (tv.getText().equals(toolbar.getTitle())) {
                    tv.setTypeface(titleFont);
                    break;
                }
            }
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        // The title string is set after the font loop, so that loop matched the TextView by
        // whatever title the toolbar had before this call.
        getSupportActionBar().setTitle(R.string.voice_navigation);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        // The navigation icon closes this activity instead of navigating up.
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
