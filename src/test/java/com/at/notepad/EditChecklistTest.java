/*
 * Exercises the checklist editor, opened with a record id placed in editchecklist's static _recid,
 * where 0 means a new checklist. The tests act through the bar buttons, the list's click and
 * long-click listeners and dialog answers queued with Ui.answer. They read results back from
 * tblNotes and tblNotesChild. Pausing the activity controller is how the tests trigger the save
 * the editor makes on leaving, so most checks come after Ui.controller.pause().
 */
package com.at.notepad;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The checklist editor's jobs, through editchecklist as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class EditChecklistTest {
	/**
	 * _recid is static and must be set before the activity is built, since the editor loads the
	 * record while it starts.
	 */
	static editchecklist open(long recId) {
		main.initializeProcessGlobals();
		editchecklist._recid = recId;
		Ui.start(editchecklist.class);
		return editchecklist.mostCurrent;
	}

	static ListView list() {
		return editchecklist.mostCurrent._lstitems.getObject();
	}

	/**
	 * Calls the listener directly, passing the position as both position and id and null as the
	 * row view.
	 */
	static void longPress(int position) {
		list().getOnItemLongClickListener().onItemLongClick(list(), null, position, position);
	}

	@Test
	public void newChecklistSavesOnceTitledAndOnLeaving() throws Exception {
		editchecklist m = open(0);
		assertEquals("", m._txttitle.getText());
		assertTrue(m._txttitle.getObject().isFocused());
		assertEquals(2, m._pnlcolor.getTag());
		// A new checklist already shows two rows and no items. The tests show that both of these
		// are add rows: tapping either one asks for items, and neither one answers a long press.
		assertEquals(2, m._lstitems.getSize());
		// Bar button 1 saves, but with an empty title no tblNotes row is written.
		Ui.barButton(m._ab, 1).performClick();
		assertEquals("0", Ui.query("SELECT COUNT(*) FROM tblNotes"));
		m._txttitle.getObject().setText("Trip");
		Ui.barButton(m._ab, 1).performClick();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		m._txttitle.getObject().setText("Trip 2");
		// Bar button 0 finishes the editor. The save on pause then updates the same row with the
		// later title, which is why the count is 1 and the title is Trip 2.
		Ui.barButton(m._ab, 0).performClick();
		assertTrue(m.isFinishing());
		Ui.controller.pause();
		// Expected values: one row, title Trip 2, IsChecklist 1, and colorId 2, the default colour
		// tag shown on open.
		assertEquals("1 Trip 2 1 2", Ui.query("SELECT COUNT(*) || ' ' || title || ' ' || IsChecklist || ' ' || colorId FROM tblNotes"));
	}

	@Test
	public void newUntitledEmptyChecklistIsNotStored() throws Exception {
		open(0);
		Ui.controller.pause();
		assertEquals("0", Ui.query("SELECT COUNT(*) FROM tblNotes"));
	}

	@Test
	public void addRowsAskForItems() throws Exception {
		editchecklist m = open(0);
		// Neutral takes the entry and asks again, while positive takes the last entry and stops.
		// The blank " " entry is dropped, so only Bread and Milk are added and the list grows from
		// 2 to 4 rows.
		Ui.answer(Ui.input("Bread", BUTTON_NEUTRAL), Ui.input(" ", BUTTON_NEUTRAL), Ui.input("Milk", BUTTON_POSITIVE));
		shadowOf(list()).performItemClick(0);
		assertEquals(4, m._lstitems.getSize());
		// Negative cancels, so Eggs is not stored. Row 3 is now the bottom add row, and it asks
		// just as the top one does.
		Ui.answer(Ui.input("Eggs", BUTTON_NEGATIVE));
		shadowOf(list()).performItemClick(3);
		assertEquals("Bread,Milk", Ui.query("SELECT group_concat(notes) FROM tblNotesChild WHERE ParentId = " + editchecklist._recid));
	}

	@Test
	public void itemActionsEditMarkAndRemove() throws Exception {
		editchecklist m = open(0);
		Ui.answer(Ui.input("A", BUTTON_NEUTRAL), Ui.input("B", BUTTON_POSITIVE));
		shadowOf(list()).performItemClick(0);
		// Item 0 of the row menu edits the item. Its dialog opens holding the current text A,
		// which the answer replaces with A2.
		Ui.answer(Ui.item(0), d -> assertEquals("A", Ui.find(d, EditText.class, 0).getText().toString()), Ui.input("A2", BUTTON_POSITIVE));
		longPress(1);
		// Item 1 marks the row. The stored item gets isMarked 1 and a dateMarked, and its row view
		// gains a leading image and a date text such as "Jan 01, 1970 12:00:00 PM" in child 2.
		Ui.answer(Ui.item(1));
		longPress(1);
		assertEquals("A2 1", Ui.query("SELECT notes || ' ' || isMarked FROM tblNotesChild WHERE dateMarked IS NOT NULL"));
		ViewGroup row = (ViewGroup) list().getAdapter().getView(1, null, list());
		assertTrue(row.getChildAt(0) instanceof ImageView);
		assertTrue(((TextView) row.getChildAt(2)).getText().toString().matches("\\w{3} \\d\\d, \\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M"));
		// Item 1 on a marked row unmarks it again, which clears isMarked.
		Ui.answer(Ui.item(1));
		longPress(1);
		assertEquals("0", Ui.query("SELECT COUNT(*) FROM tblNotesChild WHERE isMarked = 1"));
		// Item 2 deletes the item after a positive confirmation, so only A2 is left.
		Ui.answer(Ui.item(2), Ui.button(BUTTON_POSITIVE));
		longPress(2);
		assertEquals("Item Deleted Successfully!", ShadowToast.getTextOfLatestToast());
		assertEquals("A2", Ui.query("SELECT group_concat(notes) FROM tblNotesChild"));
		// Long presses on the first and last rows open no dialog, so the latest dialog is still
		// the delete confirmation.
		android.app.Dialog last = ShadowDialog.getLatestDialog();
		longPress(0);
		longPress(m._lstitems.getSize() - 1);
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void colourPopupPicksAndKeepsColour() throws Exception {
		editchecklist m = open(0);
		// A tap on the colour panel shows the popup, and a tap on its back panel dismisses it.
		// Picking swatch 4 closes the popup, leaves the wrapper uninitialised and paints the inner
		// panel with entry 4 of global._arrcolors.
		m._pnlcolor.getObject().performClick();
		assertTrue(m._popupwindow.IsShowing());
		m._pnlcolormainback.getObject().performClick();
		assertFalse(m._popupwindow.IsShowing());
		m._pnlcolor.getObject().performClick();
		m._pnlcolorselection[4].getObject().performClick();
		assertFalse(m._popupwindow.IsInitialize());
		assertEquals(global._arrcolors(null)[4], ((ColorDrawable) m._pnlinnercolor.getBackground()).getColor());
		// A long press only shows a hint toast. The colour is stored once the checklist has a
		// title and the activity pauses.
		m._pnlcolor.getObject().performLongClick();
		assertEquals("Show Color Dialog", ShadowToast.getTextOfLatestToast());
		m._txttitle.getObject().setText("Coloured");
		Ui.controller.pause();
		assertEquals("4", Ui.query("SELECT colorId FROM tblNotes"));
	}

	@Test
	public void storedChecklistReopensWithItemsAndColour() throws Exception {
		// A stored checklist: IsChecklist 1, colour 5, folder 1. Socks is marked and Hat is not.
		long id = Ui.store("Packing", "", 1, 5, 1);
		Ui.exec("INSERT INTO tblNotesChild (ParentId, notes, isMarked, dateMarked) VALUES (" + id + ", 'Socks', 1, 0), (" + id + ", 'Hat', 0, NULL)");
		// dateCreated is set to 7 so that the query below can show it is kept while the pause
		// moves dateModified past the 43200000 that Ui.store wrote.
		Ui.exec("UPDATE tblNotes SET dateCreated = 7");
		editchecklist m = open(id);
		assertEquals("Packing", m._txttitle.getText());
		assertEquals(5, m._pnlcolor.getTag());
		// Four rows: the two add rows plus two items. Whether a row's first child is an image
		// tells marked from unmarked.
		assertEquals(4, m._lstitems.getSize());
		assertTrue(((ViewGroup) list().getAdapter().getView(1, null, list())).getChildAt(0) instanceof ImageView);
		assertFalse(((ViewGroup) list().getAdapter().getView(2, null, list())).getChildAt(0) instanceof ImageView);
		Ui.controller.pause();
		assertEquals("7", Ui.query("SELECT dateCreated FROM tblNotes WHERE dateModified > 43200000"));
		Ui.startMain();
		ViewGroup rowPanel = (ViewGroup) MainTest.rows().getChildAt(0);
		// Main's row for the checklist paints its first child with entry 5 of the colour array.
		// getCurrent unwraps the background if it is a state-list drawable.
		assertEquals(global._arrcolors(null)[5], ((ColorDrawable) rowPanel.getChildAt(0).getBackground().getCurrent()).getColor());
	}
}
