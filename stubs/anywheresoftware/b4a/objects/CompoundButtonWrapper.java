// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): check boxes,
// raising name_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		CheckBox newView(Context context) {
			CheckBox box = new CheckBox(context);
			box.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(this, eventName + "_checkedchange", checked));
			return box;
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
