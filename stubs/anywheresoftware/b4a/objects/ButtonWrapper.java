// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a button, which
// raises name_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	Button newView(Context context) {
		return new Button(context);
	}
}
