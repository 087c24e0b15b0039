// Stand-in for the B4A runtime: a text field that raises <eventName>_textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(final BA ba, String eventName) {
		final EditText et = new EditText(ba.context);
		et.setSingleLine(true);
		init(ba, eventName, et);
		final String e = eventName.toLowerCase(BA.cul) + "_textchanged";
		if (ba.subExists(e))
			et.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, e, old, s.toString());
				}
			});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
