// Stand-in for the B4A runtime's keywords: the constants and calls that the app's code uses.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.Toast;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;

	public static class Colors {
		public static final int White = 0xFFFFFFFF, Black = 0xFF000000, Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return ARGB(255, r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT, TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM,
				CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT,
				DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK, KEYCODE_SEARCH = android.view.KeyEvent.KEYCODE_SEARCH;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}

		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		/**
		 * A file under File.DirAssets is looked for as a plain path inside a folder named
		 * AssetsDir, so it is not found here, unlike B4A, which looks in the app's assets.
		 */
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		/**
		 * Only a plain file is read. Unlike in B4A, File.DirAssets does not reach the assets here.
		 */
		public static String ReadString(String dir, String fileName) throws java.io.IOException {
			return new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, fileName).toPath()), "UTF-8");
		}

		public static void WriteString(String dir, String fileName, String text) throws java.io.IOException {
			java.nio.file.Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes("UTF-8"));
		}
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	/** Reads a picture from the assets (the app passes File.DirAssets as dir). */
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		// dir is ignored, and the file always comes from the assets, unlike B4A, which reads it
		// from the given folder.
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		try {
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module (its class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	/** Modal: returns the index of the chosen item, or -3 when closed without a choice. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.getObject().get(i));
		// checkedItem is ignored, so no item shows as chosen, unlike B4A.
		return Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title), texts, "", "", "");
	}

	/** Modal: returns -1, -3 or -2 for the positive, cancel or negative button (-3 also when closed). */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// icon is ignored here, unlike B4A, which shows it beside the title.
		return Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), null, positive, cancel, negative);
	}

	/** Runs the messages that are waiting, so the screen catches up. */
	public static void DoEvents() {
		if (Looper.myLooper() == Looper.getMainLooper())
			while (Msgbox.runOne(false))
				;
	}

	/** Ends the app: every activity of it finishes. */
	public static void ExitApplication() {
		for (WeakReference<Activity> a : BA.activities())
			if (a.get() != null)
				a.get().finish();
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** Calls the sub of an activity module (its class) or of a class module's instance. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		return callSub(component, sub, argument1, argument2);
	}

	private static Object callSub(Object component, String sub, Object... arguments) {
		try {
			BA target = (BA) (component instanceof Class ? ((Class<?>) component).getField("processBA").get(null)
					: component.getClass().getField("ba").get(component));
			return target.raiseEvent2(null, true, sub, false, arguments);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
