// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): one options menu
// item, raising eventName_click when chosen.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final String eventName;

	public B4AMenuItem(String title, Drawable drawable, String eventName) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
	}
}
