/*
 * Runs the screen that edits one text note and stores it in tblNotes. onCreate waits for the first
 * real layout, then raises activity_create, which builds the views into wrappers that _globals
 * created. It then raises activity_resume, which loads the note via _loadnote; activity_pause
 * saves it via _savenote. The static _recid carries the row id across instances: _savenote sets it
 * on the first insert so later saves update that row. The colour is picked from a popup grid and
 * kept as an index in _pnlcolor's tag.
 */
package com.at.notepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Edits one text note: a row of tblNotes with IsChecklist 0 whose id is _recid (0 for a new note).
 */
public class editnotes extends Activity implements B4AActivity{
	/**
	 * Instance whose events are live; cleared in onPause and set again in onCreate and onResume.
	 */
	public static editnotes mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run, so process-wide setup happens
	 * once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance; a later onCreate finishes it so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
     @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.notepad", "com.at.notepad.editnotes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editnotes).");
				p.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // No activity BA is exposed until afterFirstLayout builds one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// activity_create needs real view sizes, so creation waits until the layout has been
		// measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means no layout pass yet; check again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.notepad", "com.at.notepad.editnotes");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.notepad.editnotes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then _globals, must run before activity_create, which uses the wrappers
        // _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (editnotes) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change or be cleared while activity_create runs; resume is then skipped
		// for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editnotes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on API 11 and above so the menu is rebuilt with items added
				// during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false shows no options menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Lower-cased name plus "_click" is the sub raised when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return editnotes.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The lookup is cached after the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above Back is consumed at once and handled on a later handler pass.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key press sub consumed the key. False for Back
			// finishes the activity, and false for other keys returns it to the system.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has no activity events to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editnotes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when not finishing, so a new instance's onCreate can finish this leftover one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }

    }
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped if this instance was paused or replaced before the posted message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (editnotes) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Process globals live in the app's main class, found by reflection.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.notepad.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Its tag holds the chosen colour index that _savenote stores as colorId.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinnercolor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolormainback = null;
public belsaria.view.popupwindow.PopupWindowWrapper _popupwindow = null;
public com.at.notepad.global _global = null;
public com.at.notepad.dbutils _dbutils = null;
public com.at.notepad.moddrawables _moddrawables = null;
/**
 * Static, so it outlives the activity instance. A value of 0 makes the next save insert a new row.
 */
public static long _recid = 0L;
/**
 * Set by edits of the title or the text and cleared by _loadnote; decides whether saving shows
 * "Saved".
 */
public static boolean _bisdirty = false;
public static String  _abadd_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
// Saves on demand. "Saved" is shown only if something was edited since the last load.
_savenote();
return "";
}
public static String  _abadd_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Save Current Note",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _abback_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(mostCurrent._activity);
// Lets the keyboard hide before Finish. Finishing pauses the activity, which saves through
// activity_pause.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._activity.Finish();
return "";
}
public static String  _abback_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnotes = null;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setTitle(mostCurrent._global._app_name);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// Action bar strip: full width, 50 dip high, at the top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._global._createactionbar(mostCurrent.activityBA,mostCurrent._ab,mostCurrent._pnlactionbar,"Edit Note",getObject());
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_save.png").getObject(),"",(byte) (5),(short) (-1),"abAdd_Click","abAdd_LongClick");
// The scroll view and its inner panel fill the height below the 50 dip action bar.
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_lbltitle = mostCurrent._global._addlabel(mostCurrent.activityBA,mostCurrent._sv.getPanel(),"TITLE",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (12));
mostCurrent._pnlcolor.Initialize(mostCurrent.activityBA,"pnlColor");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pnlcolor.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (_lbltitle.getTop()+_lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnlcolor.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._loaddrawable3(mostCurrent.activityBA,"bg_note_item")));
mostCurrent._pnlcolor.setBackground(mostCurrent._moddrawables._createpanelpressedstate2(mostCurrent.activityBA,mostCurrent._pnlcolor,anywheresoftware.b4a.keywords.Common.False).getObject());
mostCurrent._pnlinnercolor.Initialize(mostCurrent.activityBA,"");
// 5 dip inset on each side leaves a 40 by 40 dip swatch inside the 50 dip colour panel.
mostCurrent._pnlcolor.AddView((android.view.View)(mostCurrent._pnlinnercolor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlcolor.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._pnlcolor.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Index 2 is the starting colour, the same default _loadnote uses when the row has no colorId.
_pnlbuttoncolor((int) (2));
mostCurrent._txttitle.Initialize(mostCurrent.activityBA,"txtTitle");
// The title's width leaves 65 dip on the right for the colour panel placed at width minus 55 dip.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._txttitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbltitle.getTop()+_lbltitle.getHeight()),mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txttitle.setHint("Enter Title Here...");
_lblnotes = mostCurrent._global._addlabel(mostCurrent.activityBA,mostCurrent._sv.getPanel(),"NOTE",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._txttitle.getTop()+mostCurrent._txttitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (12));
mostCurrent._txtnotes.Initialize(mostCurrent.activityBA,"txtNotes");
mostCurrent._txtnotes.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnotes.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._txtnotes.setHint("Enter Note Here...");
// The notes box fills the inner panel from below the NOTE label to 5 dip above its bottom.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._txtnotes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lblnotes.getTop()+_lblnotes.getHeight()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._sv.getPanel().getHeight()-(_lblnotes.getTop()+_lblnotes.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * Leaving saves, except a new note with neither title nor text.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The text is trimmed, so a new note holding only spaces is not saved either.
if (_recid==0L && (mostCurrent._txttitle.getText()+mostCurrent._txtnotes.getText()).trim().length()==0) { 
return "";};
_savenote();
return "";
}
public static String  _activity_resume() throws Exception{
// Reloads on every resume; the pause just before has already saved what was typed.
_loadnote();
return "";
}
public static String  _createcolordialog() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int[] _arrcolor = null;
int _w = 0;
int _i = 0;
mostCurrent._pnlcolormainback.Initialize(mostCurrent.activityBA,"pnlColorMainBack");
mostCurrent._pnlcolormainback.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (19),(int) (11),(int) (18)));
// Tile width for three columns. Example at 360 px and density 1: (360 - 30) / 3 - 15 = 95.
_w = (int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmain.Initialize(mostCurrent.activityBA,"");
_pnlmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// White box, 15 dip from the left and 10% of the height down, 280 dip tall.
mostCurrent._pnlcolormainback.AddView((android.view.View)(_pnlmain.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_arrcolor = mostCurrent._global._arrcolors(mostCurrent.activityBA);
for (_i = 0;_i < 9;_i++) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlColorSelection");
_pnl.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA,mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,_arrcolor[_i],_arrcolor[_i],(int) (0)),(int) (0)).getObject()));
// The tag is the colour index that _pnlcolorselection_click reads back.
_pnl.setTag((Object)(_i));
// Tiles sit at x = 10 + (i % 3) * (w + 10) and y = 10 + (i / 3) * 90. With w = 95 the columns
// start at 10, 115 and 220, and three 80 dip rows end at 260, inside the 280 dip box.
_pnlmain.AddView((android.view.View)(_pnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+(_i%3)*(_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+(_i/3)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
}
;
// The dimmed back panel covers the whole screen, so a tap outside the white box reaches
// _pnlcolormainback_click and dismisses the popup.
mostCurrent._popupwindow.Initialize2((android.view.View)(mostCurrent._pnlcolormainback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.notepad.clsactionbar();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlinnercolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlcolormainback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._popupwindow = new belsaria.view.popupwindow.PopupWindowWrapper();
// Each activity creation starts with no pending edits.
_bisdirty = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * A _recid of 0 starts an empty note with the title focused; otherwise title, text and colour come
 * from tblNotes.
 */
public static String  _loadnote() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
if (_recid!=0) { 
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_map1 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql1,"SELECT * FROM tblNotes WHERE ID = "+BA.NumberToString(_recid));
// The map stays uninitialized when no row has this id; the fields then keep their current text.
if (_map1.IsInitialized()) { 
mostCurrent._txttitle.setText(_map1.GetDefault((Object)("title"),(Object)("")));
mostCurrent._txtnotes.setText(_map1.GetDefault((Object)("notes"),(Object)("")));
_pnlbuttoncolor((int) (BA.ObjectToNumber(_map1.GetDefault((Object)("colorId"),(Object)(2)))));
 };
_sql1.Close();
 }else {
mostCurrent._txttitle.setText((Object)(""));
mostCurrent._txtnotes.setText((Object)(""));
mostCurrent._txttitle.RequestFocus();
 };
// Reset after the fields are filled, so the loaded text itself does not count as an edit.
_bisdirty = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _pnlbuttoncolor(int _index) throws Exception{
mostCurrent._pnlinnercolor.setColor(mostCurrent._global._arrcolors(mostCurrent.activityBA)[_index]);
mostCurrent._pnlcolor.setTag((Object)(_index));
return "";
}
public static String  _pnlcolor_click() throws Exception{
if (mostCurrent._popupwindow.IsInitialize()) { 
return "";};
_createcolordialog();
mostCurrent._popupwindow.ShowAsDropDown2((android.view.View)(mostCurrent._pnlcolor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
public static String  _pnlcolor_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Show Color Dialog",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnlcolormainback_click() throws Exception{
mostCurrent._popupwindow.Dismiss();
return "";
}
public static String  _pnlcolorselection_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped colour tile, and its tag holds the colour index.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnlbuttoncolor((int) (BA.ObjectToNumber(_pnl.getTag())));
mostCurrent._popupwindow.Dismiss();
return "";
}
public static String  _process_globals() throws Exception{
// Zero at process start, so the first save in a fresh process inserts unless _recid is changed
// first.
_recid = (long) (0);
return "";
}
/**
 * Stores title, text and colour: a new note is inserted once and keeps its id, later saves update
 * that row.
 */
public static String  _savenote() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
long _currentdate = 0L;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// Only the title is trimmed; the note text is stored as typed.
_map1.Put((Object)("title"),(Object)(mostCurrent._txttitle.getText().trim()));
_map1.Put((Object)("notes"),(Object)(mostCurrent._txtnotes.getText()));
_map1.Put((Object)("IsChecklist"),(Object)(0));
// Whatever index _pnlbuttoncolor last put in the tag, 2 if nothing else was chosen.
_map1.Put((Object)("colorId"),mostCurrent._pnlcolor.getTag());
_currentdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
if (_recid==0) { 
_map1.Put((Object)("dateCreated"),(Object)(_currentdate));
// _insertmap2 returns last_insert_rowid. Storing it makes every later save update the same row.
_recid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql1,"tblNotes",_map1);
 }else {
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql1,"tblNotes",_map1,"WHERE ID = "+BA.NumberToString(_recid));
 };
_sql1.Close();
// An automatic save on pause with no edits stays silent.
if (_bisdirty) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Saved",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _txtnotes_textchanged(String _old,String _new) throws Exception{
_bisdirty = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _txttitle_textchanged(String _old,String _new) throws Exception{
_bisdirty = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
