/*
 * Checks what a tap on the clock does through speech: it speaks the time, brightens the screen and
 * enables timer4, unless speech is switched off in settings. Robolectric's TextToSpeech shadow
 * records what was spoken and which engine instance is current.
 */
package com.dorrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

public class SpeechTest extends AppTest {
	/**
	 * A down and then an up event at (20, 20), each stamped with the current uptime, make a tap on
	 * the touch panel.
	 */
	private void touch() {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			app._paneltouch.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20, 20, 0));
		}
	}

	@Test
	public void aTouchSpeaksTheTimeBrightensTheScreenAndStartsTimer4() {
		start();
		// Gives the timers a second so label1 holds the time before it is spoken.
		idle(1000);
		touch();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The spoken text is label1 and label3 joined with no space, such as "09:41" and "AM".
		assertEquals(app._label1.getText() + app._label3.getText(), shadowOf(tts).getLastSpokenText());
		// The pitch lives in TextToSpeech's private mParams bundle, so it is read by reflection.
		assertEquals(150, ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
		// A tap sets the brightness to 0.75.
		assertEquals(0.75f, brightness(), 1e-6);
		assertTrue((Boolean) ReflectionHelpers.getField(app._timer4, "enabled"));
	}

	@Test
	public void speechTurnedOffSpeaksNothingAndShowsOff() throws Exception {
		start();
		chooseRow(2);
		// With speech off the small icon turns grey at its middle.
		assertEquals(0xff777777, middle(((android.graphics.drawable.BitmapDrawable) app._imgsmall.getObject().getDrawable()).getBitmap()));
		assertTrue(settings().contains("sound=false\n"));
		touch();
		assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void resumeKeepsTheSpeechEngineItHas() {
		start();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// Pause and resume must reuse the engine made at start instead of creating another one.
		controller.pause().resume();
		idle(100);
		assertSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance());
	}
}
