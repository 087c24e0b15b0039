// Stand-in for the AdMob ad view: there is no ad service here. It shows a blank box, and LoadAd
// reports <eventName>_failedtoreceivead.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		View v = new View(ba.context);
		v.setBackgroundColor(0xFFE0E0E0);
		init(ba, "", v);
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", "no ad service in this build"));
	}

	public void Pause() {
	}

	public void Resume() {
	}
}
