/*
 * Turns the newest accelerometer and magnetic-field readings into a heading from 0 up to 360
 * degrees. It turns the CompassView to that heading and shows it as degrees plus a compass point.
 * The sensors are listened to only between onResume and onPause. No heading appears until both
 * sensors have reported at least once. The latitude and longitude are read once in onCreate and
 * are not updated later.
 */
package com.meltefen.streetview.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltefen.streetview.R;

import java.util.Locale;

/**
 * Turns the needle with the heading from the accelerometer and magnetic field sensors, and shows
 * the direction and the last known latitude and longitude.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * The order matters: index i is the point whose sector is centred on 45 * i degrees, going
     * clockwise from north.
     */
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text)
    TextView textDirection;
    @BindView(R.id.latitude)
    TextView textLat;
    @BindView(R.id.longitude)
    TextView textLong;
    @BindView(R.id.compass)
    CompassView compass;

    private SensorManager sensorManager;
    /**
     * These hold the latest reading of each sensor, copied from the event. A heading needs one of
     * each, so both stay null until their sensor first reports.
     */
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);
        Toolbars.setUp(this, toolbar, R.string.compass);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // When no location is known, both labels keep the text the layout gives them.
        Location location = StreetViewDisplayActivity.lastKnownLocation(this);
        if (location != null) {
            textLat.setText("Latitude: " + location.getLatitude());
            textLong.setText("Longitude: " + location.getLongitude());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each register here is matched by the single unregisterListener in onPause, so the
        // sensors run only while the activity is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot build a matrix from the pair of readings,
        // and that event is then dropped.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // orientation[0] is the azimuth in radians from -pi to pi. Adding 360 and taking the
        // remainder maps it into 0 up to 360, so -90 degrees becomes (270 + 360) % 360 = 270.
        float heading = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        compass.setBearing(heading);
        compass.invalidate();
        // Math.round can give 360 for a heading of 359.5 or more, and the % 360 shows that as 0.
        textDirection.setText(String.format(Locale.US, "%d° %s", Math.round(heading) % 360, direction(heading)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The nearest of the eight compass points: N covers 337.5° up to 22.5°, and so on by 45°.
     */
    static String direction(float heading) {
        // Adding 22.5 shifts each sector's start to a multiple of 45. For a heading of 350: (350 +
        // 22.5) / 45 = 8.28, floor 8, and 8 % 8 = 0, which is N. For a heading of 100: 122.5 / 45
        // = 2.72, so index 2, which is E.
        return DIRECTIONS[(int) Math.floor((heading + 22.5) / 45) % 8];
    }
}
