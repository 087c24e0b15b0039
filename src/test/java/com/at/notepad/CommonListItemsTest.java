/*
 * Checks the screen that lists one folder's notes, which is opened by tapping a row of main's side
 * menu. Each test writes rows straight into the database with Ui.store and opens the screen with
 * open. It then taps or long-presses rows of the screen's list view and reads the result back by
 * SQL, by toast text or by the next started intent.
 */
package com.at.notepad;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Archive and Trash Bin screens' jobs, opened from main's side menu. */
@RunWith(RobolectricTestRunner.class)
public class CommonListItemsTest {
	/**
	 * Main must be running first, because the side-menu click is what sets the static
	 * commonlistitems._folderid. Ui.start then builds the screen directly and leaves the intent
	 * that the click queued unread.
	 */
	static commonlistitems open(int sideMenuItem) throws Exception {
		Ui.startMain();
		shadowOf(main.mostCurrent._sidemenu._getlistviewobject().getObject()).performItemClick(sideMenuItem);
		Ui.start(commonlistitems.class);
		return commonlistitems.mostCurrent;
	}

	static ListView list() {
		return commonlistitems.mostCurrent._lstitems.getObject();
	}

	@Test
	public void listsTheFolderAndOpensItems() throws Exception {
		Ui.store("Kept", "", 0, 0, 1);
		long note = Ui.store(" ", "", 0, 0, 2);
		long list = Ui.store("Old list", "", 1, 0, 2);
		Ui.store("Thrown", "", 0, 0, 3);
		commonlistitems a = open(2);
		// Only folder 2 rows are listed, and the screen shows the Archive title for them. The note
		// titled " " appears under its date in place of a title: 43200000 ms, as written by
		// Ui.store, is noon UTC of 01/01/1970.
		assertTrue(Ui.texts(a).containsAll(java.util.List.of("Archive", "(01/01/1970)", "Old list")));
		assertFalse(Ui.texts(a).contains("Kept") || Ui.texts(a).contains("Thrown"));
		assertEquals(2, a._lstitems.getSize());
		// Row 0 is the text note and row 1 the checklist. Each tap must start its own editor and
		// leave that row's id in the editor's static _recid.
		shadowOf(list()).performItemClick(0);
		assertEquals(note, editnotes._recid);
		assertEquals(editnotes.class.getName(), Ui.nextStarted().getComponent().getClassName());
		shadowOf(list()).performItemClick(1);
		assertEquals(list, editchecklist._recid);
		assertEquals(editchecklist.class.getName(), Ui.nextStarted().getComponent().getClassName());
	}

	@Test
	public void trashRestoresAndDeletes() throws Exception {
		long back = Ui.store("Back", "", 0, 0, 3);
		long gone = Ui.store("Gone", "", 1, 0, 3);
		Ui.exec("INSERT INTO tblNotesChild (ParentId, notes) VALUES (" + gone + ", 'x')");
		commonlistitems a = open(3);
		assertTrue(Ui.texts(a).contains("Trash Bin"));
		// Answers are queued before the long press, since the press opens a modal dialog that has
		// to be answered before the assertions run. Item 0 of the trash menu restores the note to
		// folder 1.
		Ui.answer(Ui.item(0));
		list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertEquals("1", Ui.query("SELECT currentFolder FROM tblNotes WHERE id = " + back));
		// Item 1 deletes only after a confirmation. The negative button cancels, so the one row
		// left after the restore stays.
		Ui.answer(Ui.item(1), Ui.button(BUTTON_NEGATIVE));
		list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
		assertEquals(1, a._lstitems.getSize());
		Ui.answer(Ui.item(1), Ui.button(BUTTON_POSITIVE));
		list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
		assertEquals(0, a._lstitems.getSize());
		// After the confirmed delete, one tblNotes row (the restored one) is left, and the child
		// item of the deleted checklist is gone as well.
		assertEquals("1 0", Ui.query("SELECT COUNT(*) || ' ' || (SELECT COUNT(*) FROM tblNotesChild) FROM tblNotes"));
	}
}
