package com.dorrotra;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.ObjectWrapper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Starts main as a new process of the app would, and drives it as a person does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static final int GREEN_TICK = 0xff22aa22, RED_ERROR = 0xffdd2222;
	protected ActivityController<main> controller;
	protected main app;

	protected main start() {
		main.isFirst = true;
		ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		main.previousOne = null;
		controller = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return app = controller.get();
	}

	/** A new instance of the screen in the same process, as after a rotation. */
	protected void recreate() {
		controller.pause();
		controller = Robolectric.buildActivity(main.class).setup();
		idle(100);
		app = controller.get();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void click(ObjectWrapper<? extends View> view) {
		view.getObject().performClick();
	}

	/** A tap on a row of the settings list. */
	protected void chooseRow(int row) {
		ListView list = app._listview1.getObject();
		list.performItemClick(null, row, row);
	}

	/** The colour at the middle of the icon that a row of the settings list shows. */
	protected int rowIcon(int row) {
		ListView list = app._listview1.getObject();
		View view = list.getAdapter().getView(row, null, list);
		ImageView image = (ImageView) ((android.view.ViewGroup) view).getChildAt(0);
		return middle(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	protected static int middle(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	protected static boolean shown(ObjectWrapper<? extends View> view) {
		return view.getObject().getVisibility() == View.VISIBLE;
	}

	protected float brightness() {
		return app.getWindow().getAttributes().screenBrightness;
	}

	protected static File settingsFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "MyProg.ini");
	}

	protected static String settings() throws Exception {
		return Files.readString(settingsFile().toPath());
	}
}
