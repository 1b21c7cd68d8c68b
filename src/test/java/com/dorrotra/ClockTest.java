/*
 * Starts the app as a fresh process through the AppTest helpers and checks what the clock screen
 * shows and what MyProg.ini holds afterwards. Navigation is driven through the options menu, the
 * settings icon, the back key and taps on settings rows, and persistence is checked across a
 * recreation and a later start(). Each test that reads settings() relies on the file having been
 * written by the app's own start, a row tap, an OK button or a pause.
 */
package com.dorrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

public class ClockTest extends AppTest {
	/**
	 * Formats the wall clock minus offset milliseconds, so at 12:00:00.4 now("hh:mm", 1000) gives
	 * "11:59"; this lets a check accept the minute shown just before a boundary.
	 */
	private static String now(String pattern, long offset) {
		return new SimpleDateFormat(pattern).format(System.currentTimeMillis() - offset);
	}

	@Test
	public void firstStartWritesTheDefaultsAndTheClockRuns() throws Exception {
		start();
		// Exact equality, so the keys, their order and the trailing newline of the defaults
		// written on first start are all fixed.
		assertEquals("weather=true\nnight=true\nsound=true\nBlue=255\nRed=0\nGreen=255\nbrightauto=true\nbright=50\n", settings());
		// Lets the main looper run two seconds so the app's timers fill the labels.
		idle(2000);
		// Either minute is accepted because the minute can roll over between the tick that set
		// label1 and this check.
		assertTrue(List.of(now("hh:mm", 0), now("hh:mm", 1000)).contains(app._label1.getText()));
		// The seconds label holds a colon and two digits, such as ":07".
		assertTrue(app._label2.getText().matches(":\\d\\d"));
		// "aa" is the AM/PM marker, which the app shows apart from the hours and minutes.
		assertEquals(now("aa", 0), app._label3.getText());
		assertEquals(now("EEEE, MMM d, ''yyyy", 0), app._label4.getText());
		// No GPS fix has been simulated, so the weather line still holds its waiting text.
		assertEquals("Fetching Weather Data...", app._label7.getText());
	}

	@Test
	public void settingsOpenFromTheMenuAndTheIconAndCloseWithTheButtonAndBack() {
		start();
		// The menu is built by calling onCreateOptionsMenu directly on a RoboMenu, so the app's
		// first item can be read and clicked without an action bar.
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.getItem(0).getTitle());
		((RoboMenuItem) menu.getItem(0)).click();
		assertTrue(shown(app._panelset));
		// Closing settings brings back the touch panel that takes taps on the clock.
		click(app._button1);
		assertFalse(shown(app._panelset));
		assertTrue(shown(app._paneltouch));
		click(app._imageset);
		assertTrue(shown(app._panelset));
		assertFalse(shown(app._imageset));
		// With settings open, back returns true as consumed and only closes the panel, leaving the
		// activity running.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(shown(app._panelset));
		assertTrue(shown(app._imageset));
		assertTrue(shown(app._paneltouch));
		// With settings closed, back is not consumed, so a full down and up pair reaches the
		// activity's default handling, which finishes it.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(app.isFinishing());
	}

	@Test
	public void settingsRowsToggleSaveAndOpenTheirPanels() throws Exception {
		start();
		// Five rows: 0 weather and 2 sound toggle, while 1 colour, 3 volume and 4 brightness open
		// panels.
		assertEquals(5, app._listview1.getObject().getAdapter().getCount());
		assertEquals(GREEN_TICK, rowIcon(0));
		assertEquals(GREEN_TICK, rowIcon(2));
		// A tap flips the setting and saves at once, which is why settings() shows the new value
		// without any OK button.
		chooseRow(0);
		assertEquals(RED_ERROR, rowIcon(0));
		assertFalse(shown(app._label6));
		assertTrue(settings().contains("weather=false\n"));
		chooseRow(0);
		assertEquals(GREEN_TICK, rowIcon(0));
		assertTrue(shown(app._label7));
		assertTrue(settings().contains("weather=true\n"));
		chooseRow(2);
		assertEquals(RED_ERROR, rowIcon(2));
		assertTrue(settings().contains("sound=false\n"));
		chooseRow(1);
		assertTrue(shown(app._panelcolor));
		chooseRow(3);
		assertTrue(shown(app._panelvol));
		chooseRow(4);
		assertTrue(shown(app._panelbright));
	}

	@Test
	public void chosenColourIsPreviewedSavedAndReadBackOnTheNextStart() throws Exception {
		start();
		chooseRow(1);
		// Setting the bars directly updates label5 as a live preview before anything is saved.
		app._seekr.setValue(10);
		app._seekg.setValue(20);
		app._seekb.setValue(30);
		assertEquals(Color.rgb(10, 20, 30), app._label5.getObject().getCurrentTextColor());
		click(app._buttonok);
		assertFalse(shown(app._panelcolor));
		assertEquals(Color.rgb(10, 20, 30), app._label7.getObject().getCurrentTextColor());
		// The colour is stored in the order Blue, Red, Green.
		assertTrue(settings().contains("Blue=30\nRed=10\nGreen=20\n"));
		// A recreation and a pause of the new instance must write the chosen colour again rather
		// than the defaults.
		recreate();
		controller.pause();
		assertTrue(settings().contains("Blue=30\nRed=10\nGreen=20\n"));
		// Stopping and destroying the old controller before start() resets the process state, so
		// the colour on label1 comes from the file.
		controller.stop().destroy();
		start();
		assertEquals(Color.rgb(10, 20, 30), app._label1.getObject().getCurrentTextColor());
		chooseRow(1);
		// Cancel discards the moved bar: label1 and the saved Red stay at 10, not 200.
		app._seekr.setValue(200);
		click(app._buttoncancel);
		assertFalse(shown(app._panelcolor));
		assertEquals(Color.rgb(10, 20, 30), app._label1.getObject().getCurrentTextColor());
		assertTrue(settings().contains("Red=10\n"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void colourPanelIsCentredOnADenseScreen() {
		start();
		chooseRow(1);
		// Centred means equal margins, so width equals 2 * left + panel width; at a width of 720
		// and a panel of 600 the left is 60. The xhdpi qualifier makes dip sizes scale by two.
		assertEquals(app._activity.getWidth(), 2 * app._panelcolor.getLeft() + app._panelcolor.getWidth());
	}

	@Test
	public void aBadSettingIsLoggedAndTheAppStillStarts() throws Exception {
		settingsFile().getParentFile().mkdirs();
		// Written before start so the app reads it; "abc" is not a number for Blue.
		Files.writeString(settingsFile().toPath(), "sound=false\nBlue=abc\n");
		start();
		// The parse failure is logged under the B4A tag with the routine name and the exception
		// message, and start carries on.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("ReadValues - For input string: \"abc\"")));
		idle(1000);
		assertTrue(app._label1.getText().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void pauseSavesTicksStopAndARecreationFinishesThePausedInstance() throws Exception {
		start();
		// Emptying the file proves that the pause itself writes the settings again.
		Files.writeString(settingsFile().toPath(), "");
		controller.pause();
		assertTrue(settings().startsWith("weather=true\nnight=false\ncolorset=\nsound=true\n"));
		// While paused the timers stop, so the seconds label stays the same over three seconds.
		String shown = app._label2.getText();
		idle(3000);
		assertEquals(shown, app._label2.getText());
		main first = app;
		// A second activity built while the first is paused acts as a recreation in the same
		// process.
		controller = org.robolectric.Robolectric.buildActivity(main.class).setup();
		idle(100);
		app = controller.get();
		assertTrue(first.isFinishing());
		assertSame(app, main.mostCurrent);
		// The new instance has its own views, so the timers must write to the new labels.
		assertNotSame(first._label1, app._label1);
		// Timer events raised by hand through processBA run against the new instance, which is not
		// paused.
		main.processBA.raiseEvent(null, "timer2_tick");
		main.processBA.raiseEvent(null, "timer4_tick");
		idle(1000);
		assertTrue(app._label1.getText().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void flashPanelOpensTheStoreListingOrGivesWayToTheAds() {
		start();
		// Half the width minus 160 puts the left edge of a 320 pixel wide banner at the centre.
		assertEquals(app._activity.getWidth() / 2 - 160, ((anywheresoftware.b4a.BALayout.LayoutParams) app._adview1.getObject().getLayoutParams()).left);
		// buttona opens the store listing with an ACTION_VIEW intent; buttonb only hides the flash
		// panel.
		click(app._buttona);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.clocktalk3a", intent.getDataString());
		click(app._buttonb);
		assertFalse(shown(app._panelflash));
	}
}
