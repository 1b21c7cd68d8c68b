// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the language's
// keywords that the program calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.io.InputStream;
import java.text.SimpleDateFormat;

/**
 * Provides only the keywords the program calls, most as thin calls into Android; Density starts at
 * 1 here, not at the device's density as in B4A.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class Colors {
		public static final int White = android.graphics.Color.WHITE, Black = android.graphics.Color.BLACK,
				Red = android.graphics.Color.RED, Green = android.graphics.Color.GREEN, Blue = android.graphics.Color.BLUE;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String fileName) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
		}
	}

	/** The formats are shared: each call to Time or Date uses the one set last. */
	public static class DateTime {
		private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

		public static void setTimeFormat(String pattern) {
			timeFormat = new SimpleDateFormat(pattern);
		}

		public static void setDateFormat(String pattern) {
			dateFormat = new SimpleDateFormat(pattern);
		}

		public static String Time(long ticks) {
			return timeFormat.format(ticks);
		}

		public static String Date(long ticks) {
			return dateFormat.format(ticks);
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		ObjectWrapper<Bitmap> bitmap = new ObjectWrapper<Bitmap>();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		return values;
	}

	/** A share of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** A share of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int length) {
		// Until BALayout.setDeviceScale runs, 10 dip gives 10 pixels here whatever the screen.
		return (int) (length * Density);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** The program shows no progress dialog, so there is none to hide. */
	public static void ProgressDialogHide() {
	}
}
