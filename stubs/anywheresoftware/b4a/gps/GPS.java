// Stand-in for the BASIC-for-Android GPS library (outside code no registry serves), on Android's
// LocationManager: each fix of the GPS provider raises eventName_locationchanged(location).
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.BA;

/**
 * Raises only eventName_locationchanged from LocationManager's GPS provider; unlike the B4A GPS
 * library, this stub raises no gpsstatus or userenabled event.
 */
public class GPS {
	private String eventName;
	private LocationListener listener;

	private static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	public void Start(BA ba, long minimumTime, float minimumDistance) {
		Stop();
		listener = location -> {
			LocationWrapper fix = new LocationWrapper();
			fix.setObject(location);
			ba.raiseEvent(this, eventName + "_locationchanged", fix);
		};
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}

	public void Stop() {
		if (listener != null)
			manager().removeUpdates(listener);
		listener = null;
	}

	public boolean getGPSEnabled() {
		return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
