/*
 * Tests main, the notes list. The rows come from tblNotes entries written by Ui.store, and only
 * folder 1 entries are listed. The tests drive the bar buttons, the search field, row taps and
 * long presses, the side menu, the options menu and the back and search keys. They check the rows
 * of the scroll view's panel, the visible texts, toasts, the next started intent and SQL on the
 * app database.
 */
package com.at.notepad;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The notes list's jobs, through main as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void reset() {
		// _strlastquery is static and so outlives each activity. Clearing it starts every test
		// with no search text.
		main._strlastquery = "";
	}

	/**
	 * The scroll view's inner panel holds one child per listed note.
	 */
	static ViewGroup rows() {
		return main.mostCurrent._sv._sv.getPanel().getObject();
	}

	@Test
	public void startShowsBarRowsAndAd() throws Exception {
		Ui.store("Groceries", "milk\neggs", 0, 3, 1);
		Ui.store(" ", "untitled text", 0, 0, 1);
		Ui.store("Old", "", 0, 0, 2);
		main a = Ui.startMain();
		// The untitled note is listed by its date and its text. The folder 2 note is left out,
		// which gives two rows.
		assertTrue(Ui.texts(a).containsAll(java.util.List.of("Notepad", "Notes", "Groceries", "milk\neggs", "(01/01/1970)", "untitled text")));
		assertFalse(Ui.texts(a).contains("Old"));
		assertEquals(2, rows().getChildCount());
		// With rows present, the add-note picture is never made, so its wrapper holds no view.
		assertFalse(main.mostCurrent._ivaddnote.IsInitialized());
		// No ad loads here, so a log line starting with ad_failed is expected, yet the ad view is
		// still shown.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("ad_failed")));
		assertTrue(main.mostCurrent._adview1.getObject().isShown());
	}

	@Test
	public void emptyListShowsAddNotePicture() {
		Ui.startMain();
		assertTrue(main.mostCurrent._ivaddnote.getObject().isShown());
	}

	@Test
	public void addOffersTextOrChecklist() {
		main a = Ui.startMain();
		// Dialog item 1 chooses a checklist and item 0 a text note. The text editor is started
		// with _recid 0, which the editors treat as a new record.
		Ui.answer(Ui.item(1));
		Ui.barButton(main.mostCurrent._ab, 1).performClick();
		assertEquals(editchecklist.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Ui.answer(Ui.item(0));
		Ui.barButton(main.mostCurrent._ab, 1).performClick();
		assertEquals(editnotes.class.getName(), Ui.nextStarted().getComponent().getClassName());
		assertEquals(0, editnotes._recid);
	}

	@Test
	public void searchFiltersAndBackRestores() throws Exception {
		Ui.store("Rock'n'roll", "", 0, 0, 1);
		Ui.store("Shopping", "buy rocks", 0, 0, 1);
		Ui.store("Other", "", 0, 0, 1);
		main a = Ui.startMain();
		// Bar button 2 opens search. Its field is the first EditText on screen, and each text
		// change filters at once. "rock" matches the Rock'n'roll title and the "buy rocks" text
		// regardless of case, and "k'n'", quotes included, matches only the first.
		Ui.barButton(main.mostCurrent._ab, 2).performClick();
		EditText search = Ui.find(a, EditText.class, 0);
		search.setText("rock");
		assertEquals(2, rows().getChildCount());
		search.setText("k'n'");
		assertEquals(1, rows().getChildCount());
		// Back closes search instead of finishing main. The looper is idled so that the list
		// refills with all three rows and the Notes title returns.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Ui.idle();
		assertEquals(3, rows().getChildCount());
		assertTrue(Ui.texts(a).contains("Notes"));
		assertFalse(a.isFinishing());
		// The search key toggles search. The first press opens it, and the second closes it and
		// shows every row again.
		a.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		Ui.find(a, EditText.class, 0).setText("Other");
		assertEquals(1, rows().getChildCount());
		a.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		assertTrue(Ui.texts(a).contains("Notes"));
		assertEquals(3, rows().getChildCount());
	}

	@Test
	public void tapOpensItsEditor() throws Exception {
		long note = Ui.store("A note", "", 0, 0, 1);
		long list = Ui.store("A list", "", 1, 0, 1);
		Ui.startMain();
		// Rows follow the insert order here, so row 0 is the note and row 1 the checklist.
		rows().getChildAt(0).performClick();
		assertEquals(editnotes.class.getName(), Ui.nextStarted().getComponent().getClassName());
		assertEquals(note, editnotes._recid);
		rows().getChildAt(1).performClick();
		assertEquals(editchecklist.class.getName(), Ui.nextStarted().getComponent().getClassName());
		assertEquals(list, editchecklist._recid);
	}

	@Test
	public void longPressMovesToTrashOrArchive() throws Exception {
		long first = Ui.store("First", "", 0, 0, 1);
		long second = Ui.store("Second", "", 1, 0, 1);
		Ui.startMain();
		// In the long-press menu, item 1 moves the note to folder 3 and the checklist becomes row
		// 0. Item 0 opens its editor, and item 2 moves it to folder 2, which leaves no rows.
		Ui.answer(Ui.item(1));
		rows().getChildAt(0).performLongClick();
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertEquals("3", Ui.query("SELECT currentFolder FROM tblNotes WHERE id = " + first));
		Ui.answer(Ui.item(0));
		rows().getChildAt(0).performLongClick();
		assertEquals(second, editchecklist._recid);
		Ui.answer(Ui.item(2));
		rows().getChildAt(0).performLongClick();
		assertEquals("2", Ui.query("SELECT currentFolder FROM tblNotes WHERE id = " + second));
		assertEquals(0, rows().getChildCount());
	}

	/** A swipe across the first row. */
	static void swipe(main a, float from, float to) {
		// Sends down, move and up events at times 0, 5 and 10 through the activity's root view.
		// With these tests, 10 to 250 opens the side menu and 250 to 10 closes it.
		View root = main.mostCurrent._activity.getObject();
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 80, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, (from + to) / 2, 80, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 80, 0));
	}

	@Test
	public void sideMenuOpensClosesAndRuns() throws Exception {
		Ui.store("Row", "", 0, 0, 1);
		main a = Ui.startMain();
		View menu = Ui.barButton(main.mostCurrent._ab, 0);
		menu.performClick();
		assertTrue(main.mostCurrent._sidemenu._isvisible());
		menu.performClick();
		assertFalse(main.mostCurrent._sidemenu._isvisible());
		swipe(a, 10, 250);
		Ui.idle();
		assertTrue(main.mostCurrent._sidemenu._isvisible());
		// Opening the menu by swipe starts no activity.
		assertNull(Ui.nextStarted());
		ListView lv = main.mostCurrent._sidemenu._getlistviewobject().getObject();
		// Item 5 leaves the menu open and queues no intent; if it queued one, the loop below would
		// read that intent first.
		shadowOf(lv).performItemClick(5);
		assertTrue(main.mostCurrent._sidemenu._isvisible());
		// Items 0 to 4 start these screens. Items 2 and 3 both open the folder list, and 3,
		// clicked last, leaves the static folder id at the trash folder.
		String[] started = { "editnotes", "editchecklist", "commonlistitems", "commonlistitems", "viewsettings" };
		for (int i = 0; i < 5; i++) {
			shadowOf(lv).performItemClick(i);
			assertEquals("com.at.notepad." + started[i], Ui.nextStarted().getComponent().getClassName());
		}
		assertEquals(global._folder_id_trash, commonlistitems._folderid);
		// Items 6 to 10 start intents for other apps: a share, three views and one with no action.
		String[] actions = { Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_VIEW, null, Intent.ACTION_VIEW };
		for (int i = 0; i < 5; i++) {
			shadowOf(lv).performItemClick(6 + i);
			Intent in = Ui.nextStarted();
			assertEquals(actions[i], in.getAction());
		}
		// Whatever state the bar toggle leaves, a swipe from 250 to 10 ends with the menu hidden.
		menu.performClick();
		swipe(a, 250, 10);
		assertFalse(main.mostCurrent._sidemenu._isvisible());
	}

	@Test
	public void optionsMenuSharesLinksAndExits() {
		main a = Ui.startMain();
		// The RoboMenu is filled by the activity's own onCreateOptionsMenu. Its five items are
		// clicked in order: four leave an intent, and the last finishes main.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("Share App with Friends", menu.getItem(0).getTitle());
		assertEquals(5, menu.size());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
		Intent send = Ui.nextStarted();
		assertEquals("Check Out 'Notepad' - " + global._app_link, send.getStringExtra(Intent.EXTRA_TEXT));
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
		assertEquals("https://play.google.com/store/apps/developer?id=Example%20Developer", Ui.nextStarted().getDataString());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
		assertEquals(aabout.class.getName(), Ui.nextStarted().getComponent().getClassName());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
		assertEquals(global._website, Ui.nextStarted().getDataString());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
		assertTrue(a.isFinishing());
	}

	@Test
	public void longPressOnBarButtonShowsHint() {
		Ui.startMain();
		// Each bar button shows its hint as a toast on a long press, in the order the buttons were
		// added.
		String[] hints = { "Open Menu", "Add New Note or Checklist", "Search for Notes" };
		for (int i = 0; i < 3; i++) {
			Ui.barButton(main.mostCurrent._ab, i).performLongClick();
			assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
