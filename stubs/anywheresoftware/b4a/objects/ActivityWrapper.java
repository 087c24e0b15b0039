// Stand-in for the B4A runtime: the activity's root panel, its options menu and its touch event.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(final BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		final String e = eventName.toLowerCase(BA.cul) + "_touch";
		if (ba.subExists(e))
			ba.vg.touchListener = (v, ev) -> {
				ba.raiseEvent(v, e, ev.getAction() & MotionEvent.ACTION_MASK, ev.getX(), ev.getY());
				return true;
			};
	}

	public void Initialize(BA ba, String eventName) {
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * The title becomes plain text through String.valueOf here, so styled text loses its spans;
	 * B4A's Title keeps a CharSequence as given.
	 */
	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void CloseMenu() {
		ba.activity.closeOptionsMenu();
	}

	public void Finish() {
		ba.activity.finish();
	}
}
