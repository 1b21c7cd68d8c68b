/*
 * Checks how the app drives the phone: window brightness from the brightness panel, the music
 * stream volume from the volume bar, and the screen wake lock across pause and resume. Robolectric
 * shadows of AudioManager and PowerManager stand for the device, and window brightness is read
 * through AppTest.brightness().
 */
package com.dorrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class PhoneTest extends AppTest {
	@Test
	public void brightnessBarSetsTheScreenNeverBelowAQuarterAndOkAppliesIt() throws Exception {
		start();
		chooseRow(4);
		// The bar value maps to value / 100, so 60 gives 0.6, and 10 is raised to the floor of
		// 0.25.
		app._seekbright.setValue(60);
		assertEquals(0.6f, brightness(), 1e-6);
		app._seekbright.setValue(10);
		assertEquals(0.25f, brightness(), 1e-6);
		// Choosing automatic hides the bar.
		click(app._checkbox1);
		assertFalse(shown(app._seekbright));
		// Deleting the file first shows that OK writes the settings again; -1 hands brightness
		// back to the system.
		settingsFile().delete();
		click(app._buttonok1);
		assertEquals(-1f, brightness(), 1e-6);
		assertTrue(settingsFile().exists());
		assertFalse(shown(app._panelbright));
		chooseRow(4);
		click(app._checkbox1);
		assertTrue(shown(app._seekbright));
		app._seekbright.setValue(60);
		// Resetting to -1 before OK proves OK applies the saved value of 60 again.
		app._phone1.SetScreenBrightness(main.processBA, -1);
		click(app._buttonok1);
		assertEquals(0.6f, brightness(), 1e-6);
		assertFalse(shown(app._panelbright));
		// The bar value is stored as a decimal, "60.0".
		assertTrue(settings().contains("brightauto=false\nbright=60.0\n"));
		controller.pause().resume();
		idle(100);
		assertEquals(0.6f, brightness(), 1e-6);
	}

	@Test
	public void volumeBarSetsTheMusicVolumeOnlyWhenTheUserMovesIt() {
		start();
		chooseRow(3);
		SeekBar bar = app._seekvol.getObject();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The bar spans 0 to 15, the music stream range here.
		assertEquals(15, bar.getMax());
		// Firing the listener with fromUser true acts as a drag: volume 7 of 15 shows "46 %",
		// 46.67 cut to a whole number.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 7, true);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("46 %", app._labelvol.getText());
		// A change made by code, not the user, leaves the volume and the label as they were.
		app._seekvol.setValue(3);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("46 %", app._labelvol.getText());
		click(app._buttonvol);
		assertFalse(shown(app._panelvol));
	}

	@Test
	public void screenIsKeptOnWhileRunningAndHandedBackOnPause() {
		start();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Pause must release the wake lock and reset this brightness to -1; resume takes the lock
		// again.
		app._phone1.SetScreenBrightness(main.processBA, 0.5f);
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(-1f, brightness(), 1e-6);
		controller.resume();
		idle(100);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
