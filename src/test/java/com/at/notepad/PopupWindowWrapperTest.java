/*
 * Checks the popup wrapper on its own, anchored to main's first bar button. IsInitialize stays
 * false until Initialize2, and Update1 sets the size that GetWidth and GetHeight then return.
 * Dismiss both hides the popup and clears its initialised state.
 */
package com.at.notepad;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import belsaria.view.popupwindow.PopupWindowWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** PopupWindowWrapper as a library: create, show, update and dismiss. */
@RunWith(RobolectricTestRunner.class)
public class PopupWindowWrapperTest {
	@Test
	public void showsUpdatesAndDismisses() {
		main a = Ui.startMain();
		View anchor = Ui.barButton(main.mostCurrent._ab, 0);
		PopupWindowWrapper popup = new PopupWindowWrapper();
		assertFalse(popup.IsInitialize());
		popup.Initialize2(new TextView(a), 300, 200);
		assertTrue(popup.IsInitialize());
		popup.ShowAsDropDown2(anchor, 0, 10);
		assertTrue(popup.IsShowing());
		popup.Update1(400, 250);
		assertEquals(400, popup.GetWidth());
		assertEquals(250, popup.GetHeight());
		popup.Dismiss();
		assertFalse(popup.IsShowing() || popup.IsInitialize());
		// Even with that state cleared, ShowAtLocation shows the popup again.
		popup.ShowAtLocation(anchor, Gravity.CENTER, 0, 0);
		assertTrue(popup.IsShowing());
	}
}
