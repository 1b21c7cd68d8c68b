// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the activity as
// the program sees it. LoadLayout reads assets/<name>.bal, one view a line:
//   name parent left top width height visible [text, maximum, image or colour]
// makes each view through the type of the program's field "_name", adds it to its parent
// ("activity" or a panel above it) and sets the field.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
	}

	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		parents.put("activity", ba.vg);
		try (BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(layoutFile + ".bal")))) {
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+", 8);
				Field field = ba.activity.getClass().getField("_" + f[0]);
				ViewWrapper<View> view = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
				view.initialize(ba, f[0]);
				parents.get(f[1]).addView(view.getObject(), new BALayout.LayoutParams(Integer.parseInt(f[2]),
						Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5])));
				view.setVisible(Boolean.parseBoolean(f[6]));
				if (f.length > 7)
					view.setExtra(f[7]);
				if (view.getObject() instanceof BALayout)
					parents.put(f[0], (BALayout) view.getObject());
				field.set(ba.activity, view);
			}
		}
	}

	public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, new BitmapDrawable(ba.context.getResources(), bitmap), eventName));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}
}
