/*
 * Checks the app's start and home screen under Robolectric. It covers the application class and
 * its start-up logging, the title text and font, the screen each home button starts, the camera
 * button with and without a handling app, and the ad dialog's three-second timer. Started screens
 * are read back as intents from the shadow activity rather than run, so each button is judged only
 * by the intent it sends.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.meltefen.streetview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startCreatesTheApplicationAndShowsTheHomeScreen() {
        // Robolectric creates the manifest's application class before the test, so the start-up
        // code has already run once by here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertFalse(MyApplication.interstitialAd.isAdLoaded());
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg.startsWith("fb_mobile_level_achieved"));

        // Robolectric's package has no signing certificate: give it one, as an installed app has.
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // onCreate runs a second time, now with a signature present, and must log exactly one
        // HASHKEY line. The count of 1 shows the first run, with no signature, logged none.
        application.onCreate();
        assertEquals(1, ShadowLog.getLogsForTag("HASHKEY").size());

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Street View", activity.title.getText().toString());
        // A typeface other than the default shows the title received its custom font.
        assertNotEquals(Typeface.DEFAULT, activity.title.getTypeface());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i. For example, btnSevenWonder at index 4 starts SevenWondersActivity.
        int[] buttons = {R.id.btnStreetView, R.id.btnEarthMap, R.id.btnMyLocation, R.id.btnRouteFinder, R.id.btnSevenWonder,
                R.id.btnFamousPlaces, R.id.btnNearbyPlaces, R.id.btnCompass, R.id.btnVoiceNavigation, R.id.btnSavedRoutes};
        Class<?>[] screens = {StreetViewDisplayActivity.class, EarthMapActivity.class, MyLocationActivity.class,
                RouteFinderActivity.class, SevenWondersActivity.class, FamousPlacesActivity.class, NearbyPlacesActivity.class,
                CompassActivity.class, VoiceNavigationActivity.class, SavedRoutesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ((ImageView) activity.findViewById(buttons[i])).performClick();
            // getNextStartedActivity consumes the intent, so each round reads the one its own
            // click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // None of these carries fromLiveTraffic. Only the live-traffic button adds it, even
            // though it starts the same EarthMapActivity as btnEarthMap.
            assertFalse(started.hasExtra("fromLiveTraffic"));
        }
        activity.btnLiveTraffic.performClick();
        Intent liveTraffic = shadowOf(activity).getNextStartedActivity();
        assertEquals(EarthMapActivity.class.getName(), liveTraffic.getComponent().getClassName());
        assertTrue(liveTraffic.getBooleanExtra("fromLiveTraffic", false));

        activity.btnCamera.performClick();
        // Before checkActivities is turned on, Robolectric accepts the camera intent as though
        // some app handled it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        // From here on, an intent that no installed activity resolves is refused, and the home
        // screen answers with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.btnCamera.performClick();
        assertEquals("No camera app is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdDialogClosesAfterThreeSecondsAndOutlivesItsScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // FBADSDialog shows the dialog and exposes it through the static MyApplication.dialog,
        // which is read right after.
        MyApplication.FBADSDialog(home.get());
        ProgressDialog dialog = MyApplication.dialog;
        // Three seconds of main-looper time let the dismiss timer fire.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());

        MyApplication.FBADSDialog(home.get());
        dialog = MyApplication.dialog;
        // After one second the second dialog is still showing when its screen is destroyed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.pause().stop().destroy();
        // Android removes a destroyed activity's windows, the dialog's among them.
        home.get().getWindowManager().removeViewImmediate(dialog.getWindow().getDecorView());
        // The remaining two seconds let the timer fire after the dialog's window is gone, and the
        // test passes only if that does not throw.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
