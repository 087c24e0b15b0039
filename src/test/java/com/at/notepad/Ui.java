package com.at.notepad;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start screens as Android does, find views, and answer the modal dialogs. */
class Ui {
	static main startMain() {
		return start(main.class);
	}

	/** The controller of the activity that start made last, to pause it as Android does. */
	static ActivityController<?> controller;

	static <T extends Activity> T start(Class<T> cls) {
		ActivityController<T> c = Robolectric.buildActivity(cls).setup();
		controller = c;
		idle();
		return c.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Queues the answers to the next dialogs, in order: each is given once the one before it has been. */
	@SafeVarargs
	static void answer(Consumer<AlertDialog>... steps) {
		post(steps, 0);
	}

	private static void post(Consumer<AlertDialog>[] steps, int i) {
		if (i < steps.length)
			new Handler(Looper.getMainLooper()).post(() -> {
				steps[i].accept(ShadowAlertDialog.getLatestAlertDialog());
				post(steps, i + 1);
			});
	}

	/** A click on a button (DialogInterface.BUTTON_*). */
	static Consumer<AlertDialog> button(int which) {
		return d -> d.getButton(which).performClick();
	}

	/** A click on an item of a list dialog. */
	static Consumer<AlertDialog> item(int index) {
		return d -> shadowOf(d).clickOnItem(index);
	}

	/** Text typed in the dialog's field, then a click on a button. */
	static Consumer<AlertDialog> input(String text, int which) {
		return d -> {
			find(d, EditText.class, 0).setText(text);
			d.getButton(which).performClick();
		};
	}

	static ArrayList<View> all(View v, ArrayList<View> out) {
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				all(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	static ArrayList<String> texts(Activity a) {
		ArrayList<String> t = new ArrayList<>();
		for (View v : all(a.getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && v.isShown())
				t.add(((TextView) v).getText().toString());
		return t;
	}

	static <V extends View> V find(Activity a, Class<V> cls, int index) {
		return find(a.getWindow().getDecorView(), cls, index);
	}

	static <V extends View> V find(android.app.Dialog d, Class<V> cls, int index) {
		return find(d.getWindow().getDecorView(), cls, index);
	}

	static <V extends View> V find(View root, Class<V> cls, int index) {
		int n = 0;
		for (View v : all(root, new ArrayList<>()))
			if (cls.isInstance(v) && n++ == index)
				return cls.cast(v);
		throw new AssertionError("no " + cls.getSimpleName() + " #" + index);
	}

	/** Stores a note or checklist as the editors do; returns its id. */
	static long store(String title, String notes, int isChecklist, int colorId, int folder) throws Exception {
		BA.applicationContext = RuntimeEnvironment.getApplication();
		SQL sql = global._loadsql(null, false);
		Map m = new Map();
		m.Initialize();
		m.Put("title", title);
		m.Put("notes", notes);
		m.Put("IsChecklist", isChecklist);
		m.Put("colorId", colorId);
		m.Put("dateModified", 43200000L);
		m.Put("currentFolder", folder);
		long id = dbutils._insertmap2(null, sql, "tblNotes", m);
		sql.Close();
		return id;
	}

	static void exec(String statement) throws Exception {
		SQL sql = global._loadsql(null, false);
		sql.ExecNonQuery(statement);
		sql.Close();
	}

	/** The single value of a query on the app's database. */
	static String query(String q) throws Exception {
		SQL sql = global._loadsql(null, false);
		String r = sql.ExecQuerySingleResult(q);
		sql.Close();
		return r;
	}

	/** A bar's button: 0 is the first one added. */
	static View barButton(clsactionbar ab, int index) {
		return ab._pnl.getObject().getChildAt(2 + index);
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
