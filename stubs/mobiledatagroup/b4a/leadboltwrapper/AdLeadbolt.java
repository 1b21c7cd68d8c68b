// Plain stand-in for an ad network library (an ad service, not rebuilt here): it loads nothing,
// as no ad service exists here.
package mobiledatagroup.b4a.leadboltwrapper;

import anywheresoftware.b4a.BA;

public class AdLeadbolt {
	public void Initialize(BA ba) {
	}

	public void setAsynchTask(boolean asynchTask) {
	}

	public void loadLeadboltAds(String sectionId, int type) {
	}
}
