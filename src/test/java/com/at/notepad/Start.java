/*
 * Starts main once with native graphics and prints every visible, non-empty text in the window's
 * view tree. It then draws the decor view into a bitmap, which it writes as a PNG under target.
 * Robolectric's runner supplies the Android classes this needs.
 */
package com.at.notepad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (see README): launches main as Android does, lets the first layout
 * happen, prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main activity = Ui.startMain();
		View root = activity.getWindow().getDecorView();
		printTexts(root);
		// The decor view gets its size from the layout run by Ui.startMain. A zero width or height
		// would make createBitmap throw.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The mkdirs result is ignored, so an existing target folder is fine.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}

	static void printTexts(View v) {
		// The walk skips a view that is INVISIBLE or GONE, and all of its children with it.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				printTexts(((ViewGroup) v).getChildAt(i));
	}
}
