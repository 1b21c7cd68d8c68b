// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a seek bar,
// raising name_valuechanged(value, userChanged) when its value changes, in code or by the user
// (not when a new maximum leaves it as it was).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	private int value;

	@Override
	SeekBar newView(Context context) {
		SeekBar bar = new SeekBar(context);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar b, int progress, boolean fromUser) {
				if (progress == value)
					return;
				value = progress;
				ba.raiseEvent(SeekBarWrapper.this, eventName + "_valuechanged", progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar b) {
			}

			public void onStopTrackingTouch(SeekBar b) {
			}
		});
		return bar;
	}

	@Override
	void setExtra(String max) {
		setMax(Integer.parseInt(max));
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public int getValue() {
		return getObject().getProgress();
	}
}
