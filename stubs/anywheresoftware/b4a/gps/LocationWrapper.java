// Stand-in for the BASIC-for-Android GPS library (outside code no registry serves): a fix.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.ObjectWrapper;

public class LocationWrapper extends ObjectWrapper<Location> {
	public double getLatitude() {
		return getObject().getLatitude();
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}
}
