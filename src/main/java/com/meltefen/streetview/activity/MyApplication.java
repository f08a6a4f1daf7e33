/*
 * Runs once per process, before any activity is created. It starts the Facebook and AdMob ad
 * libraries, preloads two AdMob interstitials and one Facebook interstitial into static fields,
 * logs the signing-certificate hash and records an app event. Activities reach the ads through
 * ADSDialog, ADSDialog1 and FBADSDialog. Each shows a progress dialog in the given activity and
 * calls its timer method, which after three seconds dismisses that dialog and shows one
 * interstitial. The static dialog field passes the dialog from the first step to the second, so a
 * timer method needs a dialog assigned before it is called.
 */
package com.meltefen.streetview.activity;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;

import com.meltefen.streetview.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyApplication extends Application {

    /**
     * Loaded once here. MainActivity checks isAdLoaded on it and reloads it after each dismissal.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAd1;
    /**
     * Holds the last dialog shown by any of the three helpers; each timer copies it when it
     * starts.
     */
    static ProgressDialog dialog;
    /**
     * AdMob interstitials for ADSDialog and ADSDialog1 respectively. Each is loaded once here and
     * shown by the matching timer.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd1;

    @Override
    public void onCreate() {
        super.onCreate();

        // Facebook Ad Integration
        AudienceNetworkAds.initialize(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Turns on verbose Facebook SDK logging for the whole process.
        FacebookSdk.setIsDebugEnabled(true);
        AdSettings.addTestDevice("7768a015-c832-46d6-92e1-861c89bcc7a0");
        // AdMob Ad

        MobileAds.initialize(this,getResources().getString(R.string.admob_app_id));
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));

            // addTestDevice makes the listed device receive test ads; requests from other devices
            // are unaffected.
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addTestDevice("ACE6A43562073E5F77828C5A87EECA00")
                    .build();
            mInterstitialAd.loadAd(adRequest1);

        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.admob_interstitial1));

        AdRequest adRequest11 = new AdRequest.Builder()
                .addTestDevice("ACE6A43562073E5F77828C5A87EECA00")
                .build();
        mInterstitialAd1.loadAd(adRequest11);


        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.loadAd();

        try {
            // Looks up this app's own package together with its signatures; a
            // NameNotFoundException is caught below.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Logs a hash of each signing certificate under the tag HASHKEY. "SHA" resolves to
            // SHA-1, and Base64.DEFAULT adds a trailing newline.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("HASHKEY", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }


        // Logs a level-achieved event with level WORK on every process start.
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString("fb_level", "WORK");
        logger.logEvent("fb_mobile_level_achieved", params);
    }

    /******** ADS DIALOG  ********/


    /************* ADMOB Interstittial ADS *************/

    public static void ADSDialog(Activity activity) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Ads Load");//set the message
        // show needs an activity with a live window; an application context would fail here.
        dialog.show();

        // Started only after the dialog field is set, because the timer captures that field.
        ADMOBTimerDialog();
    }

    public static void ADMOBTimerDialog() {
        // Waits 3000 ms and then shows the ad. The 1000 ms tick does nothing.
        // dialog is shared by all three helpers, so each timer keeps the one shown with it: a
        // later call replaces the field, not the dialog that this timer dismisses.
        final ProgressDialog shown = dialog;
        CountDownTimer mCountDown = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Once its activity is gone the dialog has no window, and dismissing it would throw.
                if (shown.isShowing() && shown.getWindow().getDecorView().isAttachedToWindow()) {
                    shown.dismiss();
                }
                // Runs whether or not the dismiss branch above ran.
                mInterstitialAd.show();
            }


        };
        mCountDown.start();
    }


    /************* ADMOB Interstittial ADS *************/

    public static void ADSDialog1(Activity activity) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Ads Load");//set the message
        dialog.show();

        ADMOBTimerDialog1();
    }

    /**
     * Same timing and dialog handling as ADMOBTimerDialog, but it ends by showing the second AdMob
     * interstitial.
     */
    public static void ADMOBTimerDialog1() {
        final ProgressDialog shown = dialog;
        CountDownTimer mCountDown1 = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (shown.isShowing() && shown.getWindow().getDecorView().isAttachedToWindow()) {
                    shown.dismiss();
                }
                mInterstitialAd1.show();
            }


        };
        mCountDown1.start();
    }

    /************* Facebook Interstitial *************/

    public static void FBADSDialog(Activity activity) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Ads Load");//set the message
        dialog.show();

        FBTimerDialog();
    }

    public static void FBTimerDialog() {
        final ProgressDialog shown = dialog;
        CountDownTimer mCountDown = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (shown.isShowing() && shown.getWindow().getDecorView().isAttachedToWindow()) {
                    shown.dismiss();
                }
                // MainActivity checked this ad as loaded before calling FBADSDialog, and the
                // listener it set straight afterwards handles the dismissal.
                interstitialAd.show();
            }


        };
        mCountDown.start();
    }

}
