/*
 * Builds a full-screen home menu whose image buttons each open a feature screen, sometimes after a
 * Facebook interstitial ad. onCreate binds the views through ButterKnife and requests a native ad,
 * which is rendered into the native_full container when it arrives. It also applies a font asset
 * to the title and wires every button. Each click checks the application-wide interstitial held in
 * MyApplication. If that ad is loaded, FBADSDialog shows a progress dialog and then the ad three
 * seconds later, and the destination opens only once the ad is dismissed; otherwise the
 * destination opens at once. onDestroy clears the native ad field, and onAdLoaded checks that
 * field before it touches any view.
 */
package com.meltefen.streetview.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated MainActivity_ViewBinding, and
     * null before that. Each id must name an ImageView in activity_main, or binding throws.
     */
    @BindView(R.id.btnStreetView)
    ImageView btnStreetView;
    @BindView(R.id.btnEarthMap)
    ImageView btnEarthMap;
    @BindView(R.id.btnMyLocation)
    ImageView btnMyLocation;
    @BindView(R.id.btnRouteFinder)
    ImageView btnRouteFinder;
    @BindView(R.id.btnSevenWonder)
    ImageView btnSevenWonder;
    @BindView(R.id.btnFamousPlaces)
    ImageView btnFamousPlaces;
    @BindView(R.id.btnNearbyPlaces)
    ImageView btnNearbyPlaces;
    /**
     * Keep the id in step with MainActivity_ViewBinding if either is renamed.
     */
    @BindView(R.id.btnCompass)
    ImageView btnCompass;
    @BindView(R.id.btnVoiceNavigation)
    ImageView btnVoiceNavigation;
    @BindView(R.id.btnSavedRoutes)
    ImageView btnSavedRoutes;
    @BindView(R.id.btnLiveTraffic)
    ImageView btnLiveTraffic;
    /**
     * Must be a TextView. It receives the font loaded from assets in onCreate.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnCamera)
    ImageView btnCamera;

    /**
     * Created in onCreate and set to null in onDestroy. onAdLoaded compares the ad it is given
     * against this field to reject ads the activity no longer owns.
     */
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same constant is passed as both the flags and the mask, so only the fullscreen bit
        // changes and the status bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Must run after setContentView because the binding searches the window's decor view.
        // Called any earlier, the required views are absent and binding throws.
        ButterKnife.bind(this);

        // Registers this device hash so Audience Network serves test ads on that device;
        // MyApplication makes the same call.
        AdSettings.addTestDevice("7768a015-c832-46d6-92e1-861c89bcc7a0");
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native_full1));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load failures are dropped, so the native_full container simply stays without an ad.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Returns early when onDestroy has already cleared the field, or when the callback
                // reports a different ad object than the one this activity created.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Template colors: a black card, white title and button, light-gray description
                // and black button text.
                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.BLACK)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // Builds the ad's view from the library's template, styled with the attributes
                // above.
                View adView = NativeAdView.render(MainActivity.this, nativeAd,nativeAdViewAttributes);
                // The native_full view in the layout must be a RelativeLayout, or this assignment
                // throws ClassCastException.
                RelativeLayout nativeAdLayout = findViewById(R.id.native_full);
                // Width fills the container, but the height of 800 is in raw pixels, not dp, so
                // the ad's physical size depends on screen density.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 800);
                nativeAdLayout.addView(adView, layoutParams);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading is asynchronous: this returns before the ad arrives, and onAdLoaded runs later.
        nativeAd.loadAd();
        // Reads assets/font/Fonarto.ttf. Typeface.createFromAsset throws a RuntimeException if the
        // file is absent, which would abort onCreate.
        Typeface myFont = Typeface.createFromAsset(getAssets(),"font/Fonarto.ttf");
        title.setTypeface(myFont);

        // Every button below follows this pattern. If the shared Facebook interstitial is loaded,
        // FBADSDialog shows a progress dialog and schedules the ad to appear three seconds later.
        // The listener is set right after that call, well inside the delay, so it is in place
        // before the ad appears. The destination starts only from onInterstitialDismissed. With no
        // ad loaded, the screen opens immediately.
        btnStreetView.setOnClickListener(v -> {

            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                // Replaces whatever listener an earlier click left on the shared ad object, so
                // each click installs its own destination.
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Starts loading the next ad before navigating, so a later click can find
                        // one ready.
                        MyApplication.interstitialAd.loadAd();
                        // Inside the anonymous listener, this refers to the listener, so
                        // MainActivity.this supplies the Context.
                        Intent intent = new Intent(MainActivity.this, StreetViewDisplayActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                // Inside the lambda, this still refers to the activity, because lambdas do not
                // introduce their own this.
                Intent intent = new Intent(this, StreetViewDisplayActivity.class);
                startActivity(intent);
            }

        });

        // Same flow as the street-view button, opening EarthMapActivity without extras; the
        // live-traffic button reuses that activity with a flag.
        btnEarthMap.setOnClickListener(v -> {

            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, EarthMapActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, EarthMapActivity.class);
                startActivity(intent);
            }
        });

        btnMyLocation.setOnClickListener(v -> {

            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, MyLocationActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, MyLocationActivity.class);
                startActivity(intent);
            }
        });

        // Same ad-then-navigate flow, targeting RouteFinderActivity.
        btnRouteFinder.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, RouteFinderActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, RouteFinderActivity.class);
                startActivity(intent);
            }

        });

        btnSevenWonder.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, SevenWondersActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, SevenWondersActivity.class);
                startActivity(intent);
            }
        });

        btnFamousPlaces.setOnClickListener(v -> {

            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, FamousPlacesActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, FamousPlacesActivity.class);
                startActivity(intent);
            }

        });

        // Same flow, targeting NearbyPlacesActivity.
        btnNearbyPlaces.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, NearbyPlacesActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, NearbyPlacesActivity.class);
                startActivity(intent);
            }
        });

        btnCompass.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, CompassActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, CompassActivity.class);
                startActivity(intent);
            }

        });

        // Same flow, targeting VoiceNavigationActivity.
        btnVoiceNavigation.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, VoiceNavigationActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, VoiceNavigationActivity.class);
                startActivity(intent);
            }

        });

        btnSavedRoutes.setOnClickListener(v -> {

            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, SavedRoutesActivity.class);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, SavedRoutesActivity.class);
                startActivity(intent);
            }

        });

        btnLiveTraffic.setOnClickListener(v -> {


            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        Intent intent = new Intent(MainActivity.this, EarthMapActivity.class);
                        // The fromLiveTraffic extra is the only thing that distinguishes this
                        // launch from the earth-map button's.
                        intent.putExtra("fromLiveTraffic", true);
                        startActivity(intent);
                    }
                });
            }
            else {
                Intent intent = new Intent(this, EarthMapActivity.class);
                // Also set on the direct branch, so EarthMapActivity receives the flag whether or
                // not an ad was shown.
                intent.putExtra("fromLiveTraffic", true);
                startActivity(intent);
            }

        });

        btnCamera.setOnClickListener(v -> {
            if(MyApplication.interstitialAd.isAdLoaded()) {
                MyApplication.FBADSDialog(MainActivity.this);
                MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        MyApplication.interstitialAd.loadAd();
                        // Like the screens, the camera opens only after the ad is dismissed.
                        openCamera();
                    }
                });
            }
            else {
                openCamera();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the native ad; a callback that still arrives finds the field cleared.
        nativeAd.destroy();
        nativeAd = null;
        super.onDestroy();
    }

    /**
     * Opens the device's camera app, or says that there is none.
     */
    private void openCamera() {
        try {
            // Uses startActivity with no output URI, so no captured image is returned to this
            // activity. ActivityNotFoundException is thrown when no installed app handles the
            // capture intent.
            startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app is installed", Toast.LENGTH_SHORT).show();
        }
    }
}
