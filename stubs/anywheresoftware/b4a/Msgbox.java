// Stand-in for the B4A runtime: the modal dialogs' shared state, and the loop that waits for an answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	static AlertDialog current;

	public static void dismiss(boolean force) {
		if (current != null && current.isShowing())
			current.dismiss();
		current = null;
	}

	/**
	 * Adds the buttons whose text is not empty, waits for the answer and returns it: the index of a
	 * list item, or DialogResponse's POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3, also when closed).
	 */
	public static int show(AlertDialog.Builder b, CharSequence[] items, String positive, String cancel, String negative) {
		final int[] result = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (items != null)
			b.setItems(items, l);
		waitForAnswer(b.create());
		return result[0];
	}

	/** Shows the dialog and runs the main looper's messages until it is closed. */
	public static void waitForAnswer(AlertDialog dialog) {
		current = dialog;
		dialog.show();
		while (dialog.isShowing() && runOne(true))
			;
		current = null;
	}

	/** Runs the next message of the main queue; with wait false, only when one is due now. */
	public static boolean runOne(boolean wait) {
		MessageQueue q = Looper.myQueue();
		if (!wait && q.isIdle())
			return false;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(q);
			if (m == null)
				return false;
			m.getTarget().dispatchMessage(m);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
