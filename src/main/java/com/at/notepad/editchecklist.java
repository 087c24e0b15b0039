/*
 * Drives an Android screen that edits one checklist: a header row in tblNotes holding the title,
 * color index and IsChecklist = 1, plus item rows in tblNotesChild linked to it through ParentId.
 * The Java lifecycle methods build a process-wide BA once, wait until the layout has been
 * measured, and then raise the globals, activity_create and activity_resume events by name into
 * the static underscore methods further down. Those methods share the foreground instance in
 * mostCurrent, the header ID in _recid (0 until a header row exists) and the _bisdirty flag that
 * decides whether a save shows a toast. Every item change first calls _updateheader, so _recid is
 * nonzero before any child row is written, and then reloads the whole list from the database.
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
 * Implements B4AActivity so the BA runtime can deliver lifecycle, menu and key events.
 * processBA.loadHtSubs is given this class so that events raised by name reach the matching static
 * methods below.
 */
public class editchecklist extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler reaches its views
	 * through it, so the handlers expect to run only while an instance is current.
	 */
	public static editchecklist mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once a measured layout has been
	 * handed to afterFirstLayout; it stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It picks
	 * process-level setup in onCreate and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process and kept across activity recreation; each instance gets its own
	 * activityBA in afterFirstLayout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * leave only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
     @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and records the display density.
        // Later creations reuse processBA and instead finish a leftover paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.notepad", "com.at.notepad.editchecklist");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the case where the remembered instance is this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editchecklist).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the link to the previous instance's BA until afterFirstLayout installs one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The new layout reports width 0 until Android has measured it, so creation is deferred to
		// a polled check that starts 5 ms later.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Reposts itself every 5 ms while the layout width is still 0. It stops without doing anything
     * once layout is done or no instance is current, for example after onPause ran during the
     * wait.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params before activity_create, which
            // positions its views from the activity's width and height.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the per-instance BA and ActivityWrapper, then raises globals, activity_create and
     * activity_resume in that order. It returns at once when a newer instance became current while
     * the layout poll was pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.notepad", "com.at.notepad.editchecklist");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view ID counter so the IDs of views made by this instance start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.notepad.editchecklist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals constructs the view wrappers that _activity_create initializes, so the globals
        // event must come before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (editchecklist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs handler code, and another instance may have become current
		// meanwhile; in that case resume is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editchecklist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection on
        // those versions only. Any failure is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items collect here and become real menu entries when Android calls onCreateOptionsMenu.
	 */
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
       // The focus event is raised only when a handler for it exists.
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
    /**
     * Passed to clsactionbar in _createactionbar as the module whose handlers receive the bar's
     * button events.
     */
    public static Class<?> getObject() {
		return editchecklist.class;
	}
	/**
	 * null means the handler lookup has not run yet; after the first key event it caches whether
	 * the handler exists for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		/**
		 * A null or true handler result consumes the key. For example, a false result for Back
		 * calls finish() and still reports the key as handled, while a false result for any other
		 * key returns false so the default handling runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Keeps getIntent() returning the most recent intent delivered to this instance.
		this.setIntent(intent);
	}
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editchecklist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raised before mostCurrent is cleared, because _activity_pause saves through views that
        // it reads via mostCurrent.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        // During the first creation, afterFirstLayout raises resume itself; later resumes are
        // posted so they run after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }

    }
    /**
     * Holds the instance only weakly. When it runs, it skips the resume event if that instance is
     * no longer the current one, for example because it paused before the message was handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (editchecklist) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of started activities are handed to processBA so it can route them to the
		// waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	/**
	 * Looks up the app's main class by package name and calls its static initializeProcessGlobals.
	 * Any failure is rethrown unchecked, which aborts the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The fields from here down are rebuilt by _globals for each new instance and reached only through
 * mostCurrent, except the two static fields at the end.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.notepad.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinnercolor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstitems = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolormain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolormainback = null;
/**
 * Nine swatch wrappers, indexes 0 to 8, each filled by _createpanelselectbutton when the color
 * dialog is built.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlcolorselection = null;
/**
 * Hosts the color dialog; _pnlcolor_click checks whether it is already initialized before building
 * the dialog.
 */
public belsaria.view.popupwindow.PopupWindowWrapper _popupwindow = null;
public b4a.example.dateutils _dateutils = null;
public com.at.notepad.main _main = null;
public com.at.notepad.global _global = null;
public com.at.notepad.aabout _aabout = null;
public com.at.notepad.commonlistitems _commonlistitems = null;
public com.at.notepad.viewsettings _viewsettings = null;
public com.at.notepad.dbutils _dbutils = null;
public com.at.notepad.editnotes _editnotes = null;
public com.at.notepad.moddrawables _moddrawables = null;
/**
 * tblNotes ID of the checklist being edited. It is static, so it survives activity recreation. A
 * value of 0 makes _updateheader insert a new header row and store the returned ID here.
 */
public static long _recid = 0L;
/**
 * Set by title edits and list actions and cleared by _loadheader. _updateheader shows its "Saved"
 * toast only while it is true.
 */
public static boolean _bisdirty = false;
/**
 * Example: an existing checklist with _recid 42 is saved even when its title is blank. A new one
 * with size 2, meaning no items, and the title "  " is not saved at all.
 */
public static String  _abadd_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
// a new checklist with only the two "Add" rows is saved only once it has a title
if (_recid==0L && mostCurrent._lstitems.getSize()==2) { 
if (mostCurrent._txttitle.getText().trim().length()!=0) { 
_updateheader();};
 }else {
_updateheader();
 };
return "";
}
public static String  _abadd_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
// Long-clicks on the bar buttons only show a hint toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Save Current Checklist",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the keyboard and lets pending UI messages run before finishing. Finishing leads to
 * onPause, whose activity_pause handler does the save.
 */
public static String  _abback_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._activity.Finish();
return "";
}
public static String  _abback_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the screen from top to bottom: a 50dip bar panel, then a scroll view whose inner panel
 * holds the title label, title box and color square, the checklist label and the list. Each view's
 * top is taken from the bottom of the one above it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitem = null;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setTitle(mostCurrent._global._app_name);
// A gradient from white to white, which gives a plain white background.
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (0)).getObject()));
// placeholder panel that hosts the action bar
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Must follow the AddView above, because _createactionbar sizes the bar from the panel's 50dip
// height.
_createactionbar();
// The 1000dip inner height is only a start; it is replaced below once the list's bottom is known.
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_lbltitle = mostCurrent._global._addlabel(mostCurrent.activityBA,mostCurrent._sv.getPanel(),"TITLE",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (12));
mostCurrent._pnlcolor.Initialize(mostCurrent.activityBA,"pnlColor");
// Pinned to the right edge with a 5dip margin. For example, with a width of 720px at density 2,
// left = 720 - 10 - 100 = 610px, and the square is 100px wide.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pnlcolor.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_lbltitle.getTop()+_lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnlcolor.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._loaddrawable3(mostCurrent.activityBA,"bg_note_item")));
_sld = mostCurrent._moddrawables._createpanelpressedstate2(mostCurrent.activityBA,mostCurrent._pnlcolor,anywheresoftware.b4a.keywords.Common.False);
// The pressed-state drawable is made from the panel after its plain background is set, and it then
// replaces that background.
mostCurrent._pnlcolor.setBackground(_sld.getObject());
mostCurrent._pnlinnercolor.Initialize(mostCurrent.activityBA,"");
// Inset 5dip on every side, so it is 10dip smaller than the square in each dimension.
mostCurrent._pnlcolor.AddView((android.view.View)(mostCurrent._pnlinnercolor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlcolor.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._pnlcolor.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Index 2 is the color shown until _loadheader applies the stored colorId.
_pnlbuttoncolor((int) (2));
mostCurrent._txttitle.Initialize(mostCurrent.activityBA,"txtTitle");
// Width leaves room for the color square. At 720px and density 2 that gives 720 - 20 - 110 = 590px
// from left 10px, ending at 600px, just before the square at 610px.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._txttitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbltitle.getTop()+_lbltitle.getHeight()),mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txttitle.setHint("Enter Title Here...");
_lblitem = mostCurrent._global._addlabel(mostCurrent.activityBA,mostCurrent._sv.getPanel(),"CHECKLIST",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._txttitle.getTop()+mostCurrent._txttitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (12));
mostCurrent._lstitems.Initialize(mostCurrent.activityBA,"lstItems");
// The list takes every pixel from its top to the bottom of the activity.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._lstitems.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_lblitem.getTop()+_lblitem.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-(_lblitem.getTop()+_lblitem.getHeight())));
_initlistviewproperty();
// Sizing the inner panel to the list's bottom makes the scroll range match the content exactly.
mostCurrent._sv.getPanel().setHeight(mostCurrent._lstitems.getTop()+mostCurrent._lstitems.getHeight());
return "";
}
/**
 * Runs on every pause, whether the user closed the screen or not, using the same saving rule as
 * the save button.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// a new checklist with only the two "Add" rows is saved only once it has a title
if (_recid==0L && mostCurrent._lstitems.getSize()==2) { 
if (mostCurrent._txttitle.getText().trim().length()!=0) { 
_updateheader();};
 }else {
_updateheader();
 };
return "";
}
/**
 * Rereads everything from the database on each resume. _loaditems depends on the _recid that the
 * header step leaves in place.
 */
public static String  _activity_resume() throws Exception{
_loadheader();
_loaditems();
return "";
}
/**
 * Whitespace-only text is ignored. The header is saved first so that _recid is nonzero and
 * ParentId refers to a real tblNotes row. The new row gets one timestamp for both its created and
 * modified dates, and the list is then rebuilt.
 */
public static String  _additem(String _txtitem) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
long _currentdate = 0L;
anywheresoftware.b4a.sql.SQL _sql1 = null;
if (_txtitem.trim().length()==0) { 
return "";};
_updateheader();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("notes"),(Object)(_txtitem));
_map1.Put((Object)("ParentId"),(Object)(_recid));
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_currentdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_map1.Put((Object)("dateCreated"),(Object)(_currentdate));
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql1,"tblNotesChild",_map1);
_sql1.Close();
_loaditems();
return "";
}
/**
 * Sets up the bar's title and subtitle and adds the back and save buttons. Their event names route
 * taps to the abBack_* and abAdd_* handlers in this class.
 */
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject()));
mostCurrent._ab._title.setLeft(mostCurrent._ab._aspanel().getHeight());
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft(mostCurrent._ab._aspanel().getHeight());
mostCurrent._ab._subtitle.setText((Object)("Edit Checklist"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (15));
mostCurrent._ab._subtitle.setTextSize((float) (12));
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject(),"",(byte) (5),(short) (1),"abBack_Click","abBack_LongClick");
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_save.png").getObject(),"",(byte) (5),(short) (-1),"abAdd_Click","abAdd_LongClick");
return "";
}
/**
 * Builds a translucent full-screen backdrop holding a white panel with a three-by-three grid of
 * swatches, one per entry of _arrcolors. Tapping the backdrop dismisses the popup.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createcolordialog() throws Exception{
int _w = 0;
int _h = 0;
int[] _arrcolor = null;
int _buttonwidth = 0;
int _spacetop = 0;
int _spaceright = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl4 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl5 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl6 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl7 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl8 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl9 = null;
mostCurrent._pnlcolormainback.Initialize(mostCurrent.activityBA,"pnlColorMainBack");
mostCurrent._pnlcolormainback.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (19),(int) (11),(int) (18)));
_w = (int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
// Example at 720px and density 2: w = 720 - 60 = 660, each swatch is 220 - 30 = 190px wide and
// 160px tall, and the columns start at 20, 230 and 440px, so the last column ends at 630px, inside
// w.
_buttonwidth = (int) ((_w/(double)3)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._pnlcolormain.Initialize(mostCurrent.activityBA,"");
// Placed 10% down the screen. The height given here is replaced at the end by the grid's bottom
// plus 10dip.
mostCurrent._pnlcolormainback.AddView((android.view.View)(mostCurrent._pnlcolormain.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),_w,mostCurrent._activity.getWidth());
mostCurrent._pnlcolormain.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The colors array is read at indexes 0 to 8, so it must hold at least nine entries.
_arrcolor = mostCurrent._global._arrcolors(mostCurrent.activityBA);
_pnl1 = _createpanelselectbutton((int) (_arrcolor[(int) (0)]),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_buttonwidth,_h);
_spaceright = (int) (_pnl1.getLeft()+_pnl1.getWidth());
_pnl2 = _createpanelselectbutton((int) (_arrcolor[(int) (1)]),(int) (1),(int) (_spaceright+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_buttonwidth,_h);
_spaceright = (int) (_pnl2.getLeft()+_pnl2.getWidth());
_pnl3 = _createpanelselectbutton((int) (_arrcolor[(int) (2)]),(int) (2),(int) (_spaceright+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_buttonwidth,_h);
// Each new row starts 10dip below the previous one. In the example above, the rows start at 20,
// 200 and 380px, and the white panel ends up 380 + 160 + 20 = 560px tall.
_spacetop = (int) (_pnl3.getTop()+_pnl3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_spaceright = (int) (_pnl3.getLeft()+_pnl3.getWidth());
_pnl4 = _createpanelselectbutton((int) (_arrcolor[(int) (3)]),(int) (3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_spacetop,_buttonwidth,_h);
_spaceright = (int) (_pnl4.getLeft()+_pnl4.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl5 = _createpanelselectbutton((int) (_arrcolor[(int) (4)]),(int) (4),_spaceright,_spacetop,_buttonwidth,_h);
_spaceright = (int) (_pnl5.getLeft()+_pnl5.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl6 = _createpanelselectbutton((int) (_arrcolor[(int) (5)]),(int) (5),_spaceright,_spacetop,_buttonwidth,_h);
_spacetop = (int) (_pnl6.getTop()+_pnl6.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl7 = _createpanelselectbutton((int) (_arrcolor[(int) (6)]),(int) (6),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_spacetop,_buttonwidth,_h);
_spaceright = (int) (_pnl7.getLeft()+_pnl7.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl8 = _createpanelselectbutton((int) (_arrcolor[(int) (7)]),(int) (7),_spaceright,_spacetop,_buttonwidth,_h);
_spaceright = (int) (_pnl8.getLeft()+_pnl8.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnl9 = _createpanelselectbutton((int) (_arrcolor[(int) (8)]),(int) (8),_spaceright,_spacetop,_buttonwidth,_h);
mostCurrent._pnlcolormain.setHeight((int) (_pnl9.getTop()+_pnl9.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return mostCurrent._pnlcolormainback;
}
/**
 * Initializes the preallocated wrapper at _index, so _globals must have filled the array first.
 * All swatches share one event name, and the index stored as the tag lets _pnlcolorselection_click
 * tell which one was tapped.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanelselectbutton(int _color,int _index,int _left,int _top,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
mostCurrent._pnlcolorselection[_index].Initialize(mostCurrent.activityBA,"pnlColorSelection");
mostCurrent._pnlcolormain.AddView((android.view.View)(mostCurrent._pnlcolorselection[_index].getObject()),_left,_top,_w,_h);
_gd = mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,_color,_color,(int) (0));
mostCurrent._pnlcolorselection[_index].setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA,_gd,(int) (0)).getObject()));
mostCurrent._pnlcolorselection[_index].setTag((Object)(_index));
return mostCurrent._pnlcolorselection[_index];
}
/**
 * Asks for confirmation in a modal dialog, and only OK deletes the row. After the delete, the
 * table is compacted, a toast confirms it and the list is rebuilt. Any other answer leaves
 * everything untouched.
 */
public static String  _deleteitem(com.at.notepad.global._typeiteminfo _ti) throws Exception{
int _result = 0;
anywheresoftware.b4a.sql.SQL _sql1 = null;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to delete '"+_ti.txtItem+"'?","Delete","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_sql1.ExecNonQuery("DELETE FROM tblNotesChild WHERE ID = "+BA.NumberToString(_ti.RecId));
mostCurrent._dbutils._compactandrepair(mostCurrent.activityBA,_sql1,"tblNotesChild");
_sql1.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Item Deleted Successfully!",anywheresoftware.b4a.keywords.Common.False);
_loaditems();
 };
return "";
}
/**
 * Runs for every new instance through the globals event and creates fresh, uninitialized wrappers.
 * _recid is not touched here, so the record being edited carries over to a recreated screen.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.notepad.clsactionbar();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlinnercolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lstitems = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlcolormain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcolormainback = new anywheresoftware.b4a.objects.PanelWrapper();
// Each of the nine slots gets its own wrapper so that _createpanelselectbutton can call Initialize
// on it.
mostCurrent._pnlcolorselection = new anywheresoftware.b4a.objects.PanelWrapper[(int) (9)];
{
int d0 = mostCurrent._pnlcolorselection.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlcolorselection[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._popupwindow = new belsaria.view.popupwindow.PopupWindowWrapper();
_bisdirty = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Row layout for the two-line list: rows are 50dip tall with a 32dip icon at 9dip. Both labels
 * start 50dip from the left; the first label is 45dip tall from the top, and the second is 14dip
 * tall starting at 50 - 14 = 36dip, along the bottom of the row.
 */
public static String  _initlistviewproperty() throws Exception{
mostCurrent._lstitems.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstitems.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstitems.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._lstitems.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lstitems.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstitems.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lstitems.getTwoLinesAndBitmap().Label.setHeight((int) (mostCurrent._lstitems.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._lstitems.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._lstitems.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (10));
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setTop((int) (mostCurrent._lstitems.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))));
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstitems.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
return "";
}
/**
 * With a nonzero _recid, the title and color come from the header row. If no row matches, the map
 * is not initialized and the fields keep their values. With _recid 0, the title is blanked and
 * focused for a new checklist.
 */
public static String  _loadheader() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
if (_recid!=0) { 
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_map1 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql1,"SELECT * FROM tblNotes WHERE ID = "+BA.NumberToString(_recid));
if (_map1.IsInitialized()) { 
mostCurrent._txttitle.setText(_map1.GetDefault((Object)("title"),(Object)("")));
// A row with no colorId falls back to index 2, the same default _activity_create uses.
_pnlbuttoncolor((int) (BA.ObjectToNumber(_map1.GetDefault((Object)("colorId"),(Object)(2)))));
 };
_sql1.Close();
 }else {
mostCurrent._txttitle.setText((Object)(""));
mostCurrent._txttitle.RequestFocus();
 };
// Cleared after the title and color are applied, so the loaded state counts as unedited.
_bisdirty = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Rebuilds the list as an "Add" row, then one row per child of _recid in query order, then another
 * "Add" row, so the size is the item count plus 2. Each row's value is a _typeiteminfo, and RecId
 * 0 marks the "Add" rows.
 */
public static String  _loaditems() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
int _i = 0;
com.at.notepad.global._typeiteminfo _ti = null;
String _displaydate = "";
mostCurrent._lstitems.Clear();
// leading "Add" entry
_ti = new com.at.notepad.global._typeiteminfo();
_ti.Initialize();
_ti.RecId = (long) (0);
mostCurrent._lstitems.AddTwoLinesAndBitmap2("Add","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lv_add.png").getObject()),(Object)(_ti));
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_cur1 = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql1,"SELECT * FROM tblNotesChild WHERE ParentId = "+BA.NumberToString(_recid));
{
final int step7 = 1;
// With no matching rows, the limit is -1 and the loop body never runs, leaving just the two "Add"
// rows.
final int limit7 = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_cur1.setPosition(_i);
_ti = new com.at.notepad.global._typeiteminfo();
_ti.Initialize();
_ti.RecId = _cur1.GetLong("id");
_ti.txtItem = _cur1.GetString("notes");
_ti.IsMarked = _cur1.GetInt("isMarked");
if (_ti.IsMarked==1) { 
// A marked item shows when it was marked as a second line: a short month, day and year, then
// 12-hour time with seconds and an AM/PM marker, next to the marked icon. Unmarked items have no
// second line and no icon.
_displaydate = mostCurrent._global._formatdateticksspecific(mostCurrent.activityBA,_cur1.GetLong("dateMarked"),"MMM dd, yyyy")+" "+mostCurrent._global._formattimeticksspecific(mostCurrent.activityBA,_cur1.GetLong("dateMarked"),"hh:mm:ss a");
mostCurrent._lstitems.AddTwoLinesAndBitmap2(_ti.txtItem,_displaydate,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lst_marked.png").getObject()),(Object)(_ti));
 }else {
mostCurrent._lstitems.AddTwoLinesAndBitmap2(_ti.txtItem,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),(Object)(_ti));
 };
 }
};
_cur1.Close();
_sql1.Close();
// trailing "Add" entry
_ti = new com.at.notepad.global._typeiteminfo();
_ti.Initialize();
_ti.RecId = (long) (0);
mostCurrent._lstitems.AddTwoLinesAndBitmap2("Add","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lv_add.png").getObject()),(Object)(_ti));
return "";
}
/**
 * Only the "Add" rows, which have RecId 0, open the input dialog. Any result other than OK or Next
 * is forced to NEGATIVE, which ends the loop.
 */
public static String  _lstitems_itemclick(int _position,Object _value) throws Exception{
// Tapping an item row does nothing here apart from setting the dirty flag.
com.at.notepad.global._typeiteminfo _ti = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _result = 0;
_ti = (com.at.notepad.global._typeiteminfo)(_value);
if (_ti.RecId==0) { 
// "Next" is the dialog's cancel button: OK adds, Next adds and asks again, Cancel ends
_result = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
while (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_result = _id.Show("","Add","OK","Next","Cancel",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Both OK and Next add the typed text, and blank text is dropped inside _additem. Only Next keeps
// the loop going, with the input cleared for the next entry.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE || _result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_additem(_id.getInput().trim());
_id.setInput("");
 }else 
{
_result = anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE;
 }
}
;
 };
// Set after any tap, including taps on item rows that open no dialog.
_bisdirty = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Offers Edit, Mark or Unmark, and Remove for an item row. The chosen index 0, 1 or 2 selects the
 * action, and any other value, such as from a dismissed list, does nothing. The dirty flag is set
 * either way.
 */
public static String  _lstitems_itemlongclick(int _position,Object _value) throws Exception{
com.at.notepad.global._typeiteminfo _ti = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _select = 0;
int _result = 0;
// the first and last rows are the "Add" entries
if (_position==0 || _position==mostCurrent._lstitems.getSize()-1) { 
return "";};
_ti = (com.at.notepad.global._typeiteminfo)(_value);
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("Edit"));
if (_ti.IsMarked==1) { 
_li.Add((Object)("Unmark"));}
else {
_li.Add((Object)("Mark"));};
_li.Add((Object)("Remove"));
_select = anywheresoftware.b4a.keywords.Common.InputList(_li,"Select Action",(int) (-1),mostCurrent.activityBA);
switch (_select) {
case 0: {
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput(_ti.txtItem);
_result = _id.Show("","Edit","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The trimmed text is applied to the item; _updatetextitem ignores it when it is empty.
_ti.txtItem = _id.getInput().trim();
_updatetextitem(_ti);
 };
 break; }
case 1: {
_markitem(_ti);
 break; }
case 2: {
_deleteitem(_ti);
 break; }
default: {
 break; }
}
;
_bisdirty = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Toggles the mark. Marking sets isMarked to 1 and dateMarked to now; unmarking sets isMarked to 0
 * and dateMarked to Null. Both save the header first and rebuild the list afterwards.
 */
public static String  _markitem(com.at.notepad.global._typeiteminfo _ti) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
long _currentdate = 0L;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_updateheader();
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_currentdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
if (_ti.IsMarked==1) { 
_map1.Put((Object)("isMarked"),(Object)(0));
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
_map1.Put((Object)("dateMarked"),anywheresoftware.b4a.keywords.Common.Null);
 }else {
_map1.Put((Object)("isMarked"),(Object)(1));
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
_map1.Put((Object)("dateMarked"),(Object)(_currentdate));
 };
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql,"tblNotesChild",_map1,"WHERE id = "+BA.NumberToString(_ti.RecId));
_sql.Close();
_loaditems();
return "";
}
/**
 * Shows the color at _index and stores the index as the square's tag. _updateheader later writes
 * that tag as colorId, so _index must be a valid position in the colors array.
 */
public static String  _pnlbuttoncolor(int _index) throws Exception{
int[] _arrcolor = null;
_arrcolor = mostCurrent._global._arrcolors(mostCurrent.activityBA);
mostCurrent._pnlinnercolor.setColor(_arrcolor[_index]);
mostCurrent._pnlcolor.setTag((Object)(_index));
return "";
}
/**
 * Builds the swatch dialog and shows it in a full-screen popup anchored to the color square,
 * shifted 100dip upward. Nothing happens when the popup wrapper has already been initialized.
 */
public static String  _pnlcolor_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pcolor = null;
if (mostCurrent._popupwindow.IsInitialize()) { 
return "";};
_pcolor = _createcolordialog();
mostCurrent._popupwindow.Initialize2((android.view.View)(_pcolor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._popupwindow.ShowAsDropDown2((android.view.View)(mostCurrent._pnlcolor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
public static String  _pnlcolor_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Show Color Dialog",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A tap on the translucent backdrop outside the white panel closes the popup without changing the
 * color.
 */
public static String  _pnlcolormainback_click() throws Exception{
mostCurrent._popupwindow.Dismiss();
return "";
}
/**
 * Sender is the tapped swatch, and its tag is the index given in _createpanelselectbutton. The
 * color square is updated and the popup closed; the choice reaches the database on the next
 * _updateheader.
 */
public static String  _pnlcolorselection_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnlbuttoncolor((int) (BA.ObjectToNumber(_pnl.getTag())));
mostCurrent._popupwindow.Dismiss();
return "";
}
/**
 * Runs once per process, so a fresh process starts with no checklist loaded.
 */
public static String  _process_globals() throws Exception{
_recid = (long) (0);
return "";
}
/**
 * Any change to the title marks the checklist as edited, so the next save shows its toast.
 */
public static String  _txttitle_textchanged(String _old,String _new) throws Exception{
_bisdirty = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Writes the trimmed title, an empty notes value, IsChecklist 1, the color index from the square's
 * tag and the modified time. With _recid 0 it inserts a row that also gets a created time and
 * stores the returned ID. Otherwise it updates the existing row.
 */
public static String  _updateheader() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
long _currentdate = 0L;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("title"),(Object)(mostCurrent._txttitle.getText().trim()));
_map1.Put((Object)("notes"),(Object)(""));
_map1.Put((Object)("IsChecklist"),(Object)(1));
_map1.Put((Object)("colorId"),mostCurrent._pnlcolor.getTag());
_sql1 = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_currentdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
if (_recid==0) { 
_map1.Put((Object)("dateCreated"),(Object)(_currentdate));
_recid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql1,"tblNotes",_map1);
 }else {
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql1,"tblNotes",_map1,"WHERE ID = "+BA.NumberToString(_recid));
 };
_sql1.Close();
// The flag is not cleared here, so every later save shows "Saved" until _loadheader runs again.
if (_bisdirty) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Saved",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Whitespace-only text is ignored. Otherwise the header is saved, only notes and dateModified of
 * the child row are changed, and the list is rebuilt to show the new text.
 */
public static String  _updatetextitem(com.at.notepad.global._typeiteminfo _ti) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.sql.SQL _sql = null;
long _currentdate = 0L;
if (_ti.txtItem.trim().length()==0) { 
return "";};
_updateheader();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("notes"),(Object)(_ti.txtItem.trim()));
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_currentdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_map1.Put((Object)("dateModified"),(Object)(_currentdate));
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql,"tblNotesChild",_map1,"WHERE id = "+BA.NumberToString(_ti.RecId));
_sql.Close();
_loaditems();
return "";
}
}
