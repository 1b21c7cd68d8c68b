// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a label.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	TextView newView(Context context) {
		return new TextView(context);
	}
}
