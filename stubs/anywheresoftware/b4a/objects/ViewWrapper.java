// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): the base of the
// view wrappers. Each view raises its events under its name, in lower case.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public abstract class ViewWrapper<T extends View> extends ObjectWrapper<T> {
	/** The id given to the last view made. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Makes the view, with its listeners. */
	abstract T newView(Context context);

	/** Sets what the layout file gives after the view's place: its text, maximum or image. */
	void setExtra(String extra) throws Exception {
	}

	void initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		T view = newView(ba.context);
		view.setId(++lastId);
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(this, this.eventName + "_click"));
		setObject(view);
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
