// Plain stand-in for a Wi-Fi locator library (a Wi-Fi scan plus a remote location service, which
// can't be had here): it scans nothing, finds no location and says so in its last error.
package com.AB.ABWifi;

import anywheresoftware.b4a.BA;

public class ABWifi {
	public static class ABFoundLocation {
		public double Latitude;
		public double Longitude;
	}

	public boolean ABLoadWifi(BA ba) {
		return false;
	}

	public boolean ABGetLocation(BA ba, String eventName) {
		return false;
	}

	public ABFoundLocation ABGetFoundLocation() {
		return new ABFoundLocation();
	}

	public String ABWifiLastError() {
		return "No Wi-Fi location service here";
	}
}
