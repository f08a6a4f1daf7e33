/*
 * Drives CompassActivity through Robolectric's shadow sensor and location managers. The test
 * registers an accelerometer and a magnetometer and plants a GPS fix. It then pushes sensor
 * readings and checks the heading text together with CompassView's private bearing field, which is
 * read by reflection. Separate tests check where CompassActivity.direction switches names, and
 * that CompassView shrinks its image to fit a canvas smaller than the image.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private static float bearing(CompassView compass) {
        return ReflectionHelpers.getField(compass, "bearing");
    }

    @Test
    public void headingFollowsTheSensorsAndLocationIsShown() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        // The fix is planted before setup because the latitude and longitude texts are checked
        // right after setup.
        shadowOf(LocationScreensTest.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, LocationScreensTest.fix(51.5, -0.12));

        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        // The texts show the fix's coordinates as given: 51.5 and -0.12.
        assertEquals("Latitude: 51.5", activity.textLat.getText().toString());
        assertEquals("Longitude: -0.12", activity.textLong.getText().toString());

        // Lying flat; the magnetic north lies along the device's -x axis, so its top points east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20f, 0f, -40f}).build());
        // The text pairs the heading in degrees with its direction name, and direction(90) is E.
        assertEquals("90° E", activity.textDirection.getText().toString());
        // The 0.5-degree tolerance allows for float error in the rotation maths.
        assertEquals(90f, bearing(activity.compass), 0.5f);

        // Flipping x to +20 moves north to the device's right, so its top now faces west, at 270
        // degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{20f, 0f, -40f}).build());
        assertEquals("270° W", activity.textDirection.getText().toString());
        assertEquals(270f, bearing(activity.compass), 0.5f);

        assertTrue(sensors.hasListener(activity));
        // The activity itself is the listener, and pausing must unregister it.
        controller.pause();
        assertFalse(sensors.hasListener(activity));
    }

    @Test
    public void directionNamesChangeAtTheHalfwayHeadings() {
        // Each name covers 45 degrees centred on its heading, so names change 22.5 degrees either
        // side of it. 22.4 is still N and 22.5 is NE. From 337.5 up to 360 the name wraps back to
        // N.
        assertEquals("N", CompassActivity.direction(0f));
        assertEquals("N", CompassActivity.direction(22.4f));
        assertEquals("NE", CompassActivity.direction(22.5f));
        assertEquals("E", CompassActivity.direction(90f));
        assertEquals("SE", CompassActivity.direction(157.4f));
        assertEquals("S", CompassActivity.direction(157.5f));
        assertEquals("NW", CompassActivity.direction(337.4f));
        assertEquals("N", CompassActivity.direction(337.5f));
        assertEquals("N", CompassActivity.direction(359.9f));
    }

    @Test
    public void aCompassMuchSmallerThanItsImageDrawsItWithinItselfAtOnce() {
        CompassView compass = new CompassView(RuntimeEnvironment.getApplication());
        // The canvas side is a quarter of the image width. For example, a 400-pixel image is drawn
        // on a 100-pixel canvas.
        int side = ReflectionHelpers.<Bitmap>getField(compass, "bitmap").getWidth() / 4;
        compass.onDraw(new Canvas(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)));
        // The field is read again after onDraw because the assertion expects drawing to leave a
        // bitmap no larger than the canvas.
        Bitmap drawn = ReflectionHelpers.getField(compass, "bitmap");
        // On failure, the message shows the drawn width against the canvas side.
        assertTrue(drawn.getWidth() + " > " + side, drawn.getWidth() <= side && drawn.getHeight() <= side);
    }
}
