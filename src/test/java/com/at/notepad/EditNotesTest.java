/*
 * Exercises the text note editor in the same way. A test sets editnotes._recid (0 for a new note),
 * starts the activity, and types into the fields or uses the bar buttons and the colour popup. It
 * then pauses the controller so the editor saves, and checks tblNotes. The first test also opens
 * main to see the saved note listed in its colour.
 */
package com.at.notepad;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The text note editor's jobs, through editnotes as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class EditNotesTest {
	static editnotes open(long recId) {
		editnotes._recid = recId;
		Ui.start(editnotes.class);
		return editnotes.mostCurrent;
	}

	@Test
	public void newNoteIsSavedOnceAndListed() throws Exception {
		editnotes m = open(0);
		assertEquals("", m._txttitle.getText());
		assertTrue(m._txttitle.getObject().isFocused());
		// A new note starts with colour tag 2.
		assertEquals(2, m._pnlcolor.getTag());
		m._txttitle.getObject().setText("Ideas");
		m._txtnotes.getObject().setText("one\ntwo");
		Ui.barButton(m._ab, 1).performClick();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// The bar save has already written the row, so closing and pausing must update that row
		// rather than add one. That is why the count is 1.
		Ui.barButton(m._ab, 0).performClick();
		Ui.controller.pause();
		assertEquals("1 Ideas one\ntwo 0 2", Ui.query("SELECT COUNT(*) || ' ' || title || ' ' || notes || ' ' || IsChecklist || ' ' || colorId FROM tblNotes"));
		main a = Ui.startMain();
		assertTrue(Ui.texts(a).containsAll(java.util.List.of("Ideas", "one\ntwo")));
		assertEquals(global._arrcolors(null)[2], ((ColorDrawable) ((ViewGroup) MainTest.rows().getChildAt(0)).getChildAt(0).getBackground().getCurrent()).getColor());
	}

	@Test
	public void newBlankNoteIsNotStored() throws Exception {
		// With nothing typed, pausing writes no row.
		open(0);
		Ui.controller.pause();
		assertEquals("0", Ui.query("SELECT COUNT(*) FROM tblNotes"));
	}

	@Test
	public void storedNoteIsEditedAndColourKept() throws Exception {
		long id = Ui.store("Old title", "old text", 0, 6, 1);
		editnotes m = open(id);
		assertEquals("Old title", m._txttitle.getText());
		assertEquals("old text", m._txtnotes.getText());
		assertEquals(6, m._pnlcolor.getTag());
		m._txtnotes.getObject().setText("new text");
		m._pnlcolor.getObject().performClick();
		assertTrue(m._popupwindow.IsShowing());
		((ViewGroup) ((ViewGroup) m._pnlcolormainback.getObject()).getChildAt(0)).getChildAt(8).performClick();
		assertFalse(m._popupwindow.IsShowing());
		Ui.controller.pause();
		assertEquals("1 Old title new text 8", Ui.query("SELECT COUNT(*) || ' ' || title || ' ' || notes || ' ' || colorId FROM tblNotes"));
	}
}
