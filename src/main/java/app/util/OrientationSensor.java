/*
 * Wraps the system orientation sensor. start registers this listener at UI rate, stop removes it,
 * and each reading's azimuth goes to the listener set beforehand. A device without the sensor or
 * without a sensor service never reports anything.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device heading (degrees from north, 0 to 360) from the orientation sensor while
 * started.
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Read on every event. It may be null, and then readings are dropped.
     */
    private OrientationListener listener;

    public interface OrientationListener {
        void onOrientationChanged(float angle);
    }

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    /**
     * TYPE_ORIENTATION is deprecated, but it still gives the azimuth directly in values[0].
     */
    @SuppressWarnings("deprecation")
    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The type check keeps out events from any other sensor this listener might be registered
        // for.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && listener != null) {
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
