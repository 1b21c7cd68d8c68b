// Stand-in for the BASIC-for-Android phone library (outside code no registry serves): screen
// brightness, music volume, keep-awake and data state, on Android's own services.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;

	/** Sets the brightness of the current activity's window, 0 to 1; -1 hands it back to the system. */
	public void SetScreenBrightness(BA ba, float value) {
		BA activityBA = ba.activity != null ? ba : ba.sharedProcessBA.activityBA.get();
		Window window = activityBA.activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness = value;
		window.setAttributes(lp);
	}

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public int GetMaxVolume(int channel) {
		return audio().getStreamMaxVolume(channel);
	}

	public String GetDataState() {
		switch (((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState()) {
		case TelephonyManager.DATA_CONNECTED:
			return "CONNECTED";
		case TelephonyManager.DATA_CONNECTING:
			return "CONNECTING";
		case TelephonyManager.DATA_SUSPENDED:
			return "SUSPENDED";
		default:
			return "DISCONNECTED";
		}
	}

	/** Keeps the screen on and bright while held. */
	public static class PhoneWakeState {
		private PowerManager.WakeLock lock;

		/** true takes the wake lock, false lets it go. */
		public void KeepAlive(BA ba, boolean keep) {
			if (keep && lock == null) {
				PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
				lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
				lock.acquire();
			} else if (!keep && lock != null) {
				lock.release();
				lock = null;
			}
		}
	}

	/** Only made by the program, which reads no sensor. */
	public static class PhoneSensors {
	}
}
