// Stand-in for agraham's Dialogs library: a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private String input = "";

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	/** Returns -1, -3 or -2 for the positive, cancel or negative button; the text is then in Input. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText et = new EditText(ba.context);
		et.setText(input);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(et).setCancelable(false);
		int result = Msgbox.show(b, null, positive, cancel, negative);
		input = et.getText().toString();
		return result;
	}
}
