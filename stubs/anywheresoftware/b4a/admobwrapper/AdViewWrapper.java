// Plain stand-in for an ad banner library (an ad service, not rebuilt here): its view is an empty
// view, and LoadAd loads nothing, as no ad service exists here.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class AdViewWrapper extends ObjectWrapper<View> {
	public void Initialize(BA ba, String eventName, String publisherId) {
		setObject(new View(ba.context));
	}

	public void LoadAd() {
	}
}
