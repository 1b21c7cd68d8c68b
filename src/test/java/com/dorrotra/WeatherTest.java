/*
 * Checks the weather lines against a local WeatherServer, with GPS fixes simulated through the
 * LocationManager shadow. The app's HTTP replies arrive on another thread and are posted to the
 * main looper, so await() alternates real sleeps with looper idling until a condition holds. Each
 * test that starts a server has it stopped in stopServer().
 */
package com.dorrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import weather.WeatherServer;

public class WeatherTest extends AppTest {
	private WeatherServer server;

	private void serve() throws Exception {
		// Listens on the port given in http.proxyPort, so the app's requests reach this server
		// through the proxy, and it answers from places.txt.
		server = new WeatherServer(Integer.getInteger("http.proxyPort"), Paths.get("stubs/weather/places.txt"));
	}

	@After
	public void stopServer() {
		// Null when a test made no server or stopped its own.
		if (server != null)
			server.stop();
	}

	/** Lets the main looper run until the condition holds, for 10 s at most. */
	private static boolean await(BooleanSupplier condition) throws InterruptedException {
		// Each round sleeps 100 ms of real time for the HTTP thread and then idles the looper 100
		// ms to run what it posted; 100 rounds give about 10 s.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			idle(100);
		}
		// Checked once more so the caller's assert sees the final state even after the last round.
		return condition.getAsBoolean();
	}

	private void fix(double latitude, double longitude) {
		// A fix from the GPS provider reaches the listener that the app registered through
		// GPS.Start.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	/** The README's run: the clock screen a few seconds after a GPS fix near London. */
	@Test
	public void aGpsFixShowsThePlaceAndItsWeather() throws Exception {
		serve();
		start();
		fix(51.49, -0.2);
		// "C " appears only once a temperature has arrived.
		assertTrue(await(() -> app._label7.getText().contains("C ")));
		// Three more seconds let the place name settle on label6.
		idle(3000);
		assertEquals("London", app._label6.getText());
		assertEquals("12\u00b0C  Broken clouds", app._label7.getText());
		System.out.println("The clock screen: " + app._label1.getText() + app._label2.getText() + " " + app._label3.getText()
				+ " | " + app._label4.getText() + " | " + app._label6.getText() + " | " + app._label7.getText());
	}

	@Test
	public void aRecreatedScreenStillFetchesTheWeather() throws Exception {
		serve();
		start();
		// The fix comes after the recreation, so the new instance must still receive and use it.
		recreate();
		fix(51.49, -0.2);
		assertTrue(await(() -> app._label6.getText().equals("London")));
	}

	@Test
	public void weatherTurnedOffHidesTheLinesAndAFixFetchesNothing() throws Exception {
		serve();
		start();
		// Row 0 turns weather off, hiding both weather lines.
		chooseRow(0);
		assertFalse(shown(app._label6));
		assertFalse(shown(app._label7));
		fix(51.49, -0.2);
		// The sleep gives a request time to run; label6 still reads "No Data Connection", so no
		// place was fetched.
		Thread.sleep(500);
		idle(2000);
		assertEquals("No Data Connection", app._label6.getText());
	}

	@Test
	public void noCoordinatesOrNoServerShowTheErrorAndTheAppRunsOn() throws Exception {
		serve();
		start();
		// Before any fix the request goes out without coordinates and the server's "Bad Request"
		// reason is shown as a toast.
		assertTrue(await(() -> ShadowToast.showedToast("Bad Request")));
		// With the server gone, the next fix gets no reply and the exception text is shown as a
		// toast instead.
		server.stop();
		server = null;
		fix(51.49, -0.2);
		assertTrue(await(() -> ShadowToast.showedToast("java.net.ConnectException: Connection refused")));
		idle(1000);
		assertTrue(app._label1.getText().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void gpsTurnedOffAsksForItOnResume() {
		start();
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Disabling GPS shows nothing at first; the check runs on resume.
		assertFalse(ShadowToast.showedToast("Please enable the GPS device."));
		controller.pause().resume();
		idle(100);
		assertTrue(ShadowToast.showedToast("Please enable the GPS device."));
	}
}
