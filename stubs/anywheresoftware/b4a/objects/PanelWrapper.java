// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a panel holding
// other views, raising name_touch(action, x, y) when the program has that sub. The layout file may
// give its background colour (#AARRGGBB).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	BALayout newView(Context context) {
		BALayout panel = new BALayout(context);
		if (ba.subExists(eventName + "_touch"))
			panel.setOnTouchListener((v, e) -> {
				ba.raiseEvent(this, eventName + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
		return panel;
	}

	@Override
	void setExtra(String color) {
		setColor(Color.parseColor(color));
	}
}
