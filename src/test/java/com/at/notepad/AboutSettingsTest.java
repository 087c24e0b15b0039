/*
 * Robolectric tests that use main's side menu to reach the About and Settings screens. The first
 * checks the About page's HTML and title. It also checks that a tap on the site link starts an
 * ACTION_VIEW intent for global._website. The second taps the swatch tagged 7, checks the settings
 * bar, clears the index and reloads it from the file, then restarts main to see the saved colour
 * on its bar.
 */
package com.at.notepad;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The About and Settings screens, opened from main's side menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
	@Test
	public void aboutShowsNameVersionAndOpensTheLink() throws Exception {
		Ui.startMain();
		shadowOf(main.mostCurrent._sidemenu._getlistviewobject().getObject()).performItemClick(9);
		aabout a = Ui.start(aabout.class);
		WebView wv = aabout.mostCurrent._wbabout.getObject();
		String html = shadowOf(wv).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Notepad") && html.contains("Version 1.0") && html.contains("href=\"" + global._website));
		assertTrue(Ui.texts(a).contains("About"));
		assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, global._website));
		Intent view = Ui.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(global._website, view.getDataString());
	}

	/**
	 * Reads the first gradient colour; both colours of the bar are equal, so either one would do.
	 */
	static int barColour(clsactionbar ab) {
		return ((GradientDrawable) ab._pnl.getBackground()).getColors()[0];
	}

	@Test
	public void barColourIsPickedShownAndKept() throws Exception {
		Ui.startMain();
		int byDefault = barColour(main.mostCurrent._ab);
		// Position 4 of the side menu opens the screen that the next lines check as Settings.
		shadowOf(main.mostCurrent._sidemenu._getlistviewobject().getObject()).performItemClick(4);
		viewsettings s = Ui.start(viewsettings.class);
		assertTrue(Ui.texts(s).contains("Settings"));
		Ui.all(s.getWindow().getDecorView(), new java.util.ArrayList<>()).stream()
				.filter(v -> Integer.valueOf(7).equals(v.getTag())).findFirst().get().performClick();
		assertEquals(global._arrcolors(null)[7], barColour(viewsettings.mostCurrent._ab));
		// Resetting the field first shows that the 7 comes from the saved file, not from memory.
		global._actionbarcolorid = -1;
		global._loadsettings(null, false);
		assertEquals(7, global._actionbarcolorid);
		Ui.startMain();
		assertEquals(global._arrcolors(null)[7], barColour(main.mostCurrent._ab));
		// Also proves that the picked colour differs from the default bar colour.
		assertNotEquals(byDefault, barColour(main.mostCurrent._ab));
	}
}
