package app.analytics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Stand-in for an internal of the Facebook SDK (ViewIndexingTrigger, Kotlin-internal in
 * facebook-core) that the copied codeless-indexing session (AnalyticsSession) holds: the shake
 * detector that would start view indexing. It ignores sensor events.
 */
public final class SensorListenerHolder implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
