/*
 * Runs the app's main notes screen on the B4A runtime. onCreate waits until the layout has a size,
 * then afterFirstLayout builds the runtime context, runs process globals, then per-activity
 * globals, then raises activity_create and activity_resume. _activity_create builds the action
 * bar, options menu, side menu and note list. _loadrec fills the list from tblNotes for the
 * default folder, using the filter kept in _strlastquery. Menu, list, search and key handlers
 * start other activities, move or delete rows, and then call _loadrec again so the list always
 * reflects the database.
 */
package com.at.notepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class main extends Activity  implements B4AActivity{
	/**
	 * Instance that is currently in the foreground. It is set in onCreate and onResume and cleared
	 * in onPause, so static event handlers and isAnyActivityVisible can tell whether this screen
	 * is showing.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later posted polls return without doing
	 * anything. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run; the process-wide BA is built only while this
	 * is set.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context that outlives single activity instances. Events are raised
	 * through it, and it holds a weak link to the current activityBA.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Options-menu entries collected by addMenuItem; onCreateOptionsMenu turns them into Android
     * menu items.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing. The next onCreate finishes it when it is a
     * different object, so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

/**
 * SQL condition for the current search, or "" when not searching. Resume, delete and move all
 * reload with it, so an active search survives those actions.
 */
public static String _strlastquery = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.notepad.clsactionbar _ab = null;
public com.at.notepad.customlistview _sv = null;
public com.at.notepad.slidemenu _sidemenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivaddnote = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public b4a.example.dateutils _dateutils = null;
public com.at.notepad.global _global = null;
public com.at.notepad.editchecklist _editchecklist = null;
public com.at.notepad.aabout _aabout = null;
public com.at.notepad.commonlistitems _commonlistitems = null;
public com.at.notepad.viewsettings _viewsettings = null;
public com.at.notepad.dbutils _dbutils = null;
public com.at.notepad.editnotes _editnotes = null;
public com.at.notepad.moddrawables _moddrawables = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation the shared BA is built and the device density is recorded. On
        // later creations an older paused instance is closed instead.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.at.notepad", "com.at.notepad.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the link to the previous activity context until afterFirstLayout sets it up for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        //the activity is created once the layout has a size
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
     * to the measured size and calls afterFirstLayout once. The poll stops early if no instance is
     * current, for example after onPause.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds this instance's BA and activity wrapper, then runs the events in a fixed order:
     * process globals once, then globals (which creates fresh view wrappers), then
     * activity_create, then activity_resume. _activity_create relies on _globals having created
     * _pnlactionbar, _ab, _sv, _sidemenu and _adview1, so this order must be kept.
     */
    private void afterFirstLayout() {
        // The layout callback can arrive after another instance has become current or after
        // onPause has cleared mostCurrent. In that case nothing is built.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.at.notepad", "com.at.notepad.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.at.notepad.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the create event has received the value, so _activity_create sees
        // true exactly once per process.
        isFirst = false;
        // Rechecked because onPause may have run during activity_create. Raising resume on an
        // instance that is no longer current would update a stale screen.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                // Called through reflection so the menu is rebuilt after creation on API 11 and
                // above.
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Called while the create event runs; entries accumulate until onCreateOptionsMenu reads them.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only if an activity_actionbarhomeclick handler exists;
            // reflection reaches ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar")
                    .getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    // Returning false when no items were added means the menu is not shown.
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
		// The event name is lowercased to match the handler names. For example, "mnuAbout" raises
		// "mnuabout_click", which reaches _mnuabout_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is turned into the activity_actionbarhomeclick event. Every other
    // item goes to the platform.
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
/**
 * Raises "<event>_click" with the item title as sender. It always reports the click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached result of the handler lookup; null means not looked up yet. Each lookup runs only on
     * the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above a Back press is consumed right away, and the keypress event runs
            // later from the handler. That later run may still call finish().
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                //on API 18 and above the back key is handled after the current event
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result (no boolean returned) counts as consumed, as does true. Only an
            // explicit false lets the platform handle the key.
            if (res == null || res == true)
                    return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Raises activity_keypress and treats null or true as consumed. If the handler returns
         * false for Back, the activity is finished here, because the platform's default Back
         * handling has already been skipped.
         */
        public boolean runDirectly(int keyCode) {
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        	if (res == null || res == true)
        	        return true;
        	else if (keyCode == KeyEvent.KEYCODE_BACK) {
        		finish();
        		return true;
        	}
        	return false;
        }
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
	}

    @Override 
	public void onPause() {
		super.onPause();
        // Null while the first layout has not finished, so no pause event is raised for an
        // activity that never got created.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raised before the activity is marked paused and mostCurrent is cleared, so
        // _activity_pause can still reach this instance's views.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only instances that are paused but not finishing are remembered, for onCreate to close
        // later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // During first creation activityBA is null, and afterFirstLayout raises the resume event
        // itself. Later resumes post a ResumeMessage instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent); 
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted resume event that holds the activity weakly. It fires only if that same activity is
     * still current when it runs, so a quick pause after resume skips it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results from started activities are passed on to the shared BA, which routes them to
		// whoever is waiting for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Returns true when any of the six screens listed here has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (editchecklist.mostCurrent != null);
vis = vis | (aabout.mostCurrent != null);
vis = vis | (commonlistitems.mostCurrent != null);
vis = vis | (viewsettings.mostCurrent != null);
vis = vis | (editnotes.mostCurrent != null);
return vis;}

/**
 * Shows a two-choice list and reuses the side-menu actions: index 0 ("Text") sends item 1, a new
 * note, and index 1 ("Checklist") sends item 2. Any other dialog result matches no case and does
 * nothing.
 */
public static String _abadd_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mylst.Add((Object)("Text"));
_mylst.Add((Object)("Checklist"));
switch (anywheresoftware.b4a.keywords.Common.InputList(_mylst,"Add New",(int) (-1),mostCurrent.activityBA)) {
case 0: {
_sidemenu_itemclicked((Object)(1));
 break; }
case 1: {
_sidemenu_itemclicked((Object)(2));
 break; }
}
;
return "";
}
public static String _abadd_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Add New Note or Checklist",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _absearch_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
_createactionbarsearch();
return "";
}
public static String _absearch_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Search for Notes",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads settings and the database, then builds the screen top to bottom. The action-bar panel
 * takes the top 50dip. The side menu is 80% of the width and sits below the bar. The note list
 * fills the rest. In the free version an extra 50dip is left at the bottom for a 320x50dip banner.
 * Menu items map to the mnu*_click handlers, and side-menu ids 1 to 10 go to
 * _sidemenu_itemclicked.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._global._loadsettings(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setTitle(mostCurrent._global._app_name);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
mostCurrent._activity.AddMenuItem("Share App with Friends","mnuSend");
mostCurrent._activity.AddMenuItem("View More Apps","mnuMoreApps");
mostCurrent._activity.AddMenuItem("About","mnuAbout");
mostCurrent._activity.AddMenuItem("Visit Website","mnuWebsite");
mostCurrent._activity.AddMenuItem("Exit","mnuExit");
// Side-menu height is the activity height minus the 50dip action bar, so the menu starts just
// under the bar.
mostCurrent._sidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SideMenu",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._sidemenu._additem("Add Note",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_note.png"),(int) (1));
mostCurrent._sidemenu._additem("Add Checklist",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_checklist.png"),(int) (2));
mostCurrent._sidemenu._additem("Archive",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_archive.png"),(int) (3));
mostCurrent._sidemenu._additem("Trash Bin",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_trash.png"),(int) (4));
mostCurrent._sidemenu._additem("Settings",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_settings.png"),(int) (5));
mostCurrent._sidemenu._addheader("",(int) (0));
mostCurrent._sidemenu._additem("Share App",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_share.png"),(int) (6));
mostCurrent._sidemenu._additem("Like Us on FB",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_like.png"),(int) (7));
mostCurrent._sidemenu._additem("View More Apps",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_moreapps.png"),(int) (8));
mostCurrent._sidemenu._additem("About",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_about.png"),(int) (9));
mostCurrent._sidemenu._additem("Visit Website",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd_home.png"),(int) (10));
mostCurrent._sidemenu._getlistviewobject().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (47),(int) (45),(int) (45)));
mostCurrent._sidemenu._getlistviewobject().getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sidemenu._getlistviewobject().getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sidemenu._getlistviewobject().getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sv._initialize(mostCurrent.activityBA,getObject(),"SV");
if (mostCurrent._global._free_version) { 
// Free version: the list height is the activity height minus 50dip for the bar and 50dip for the
// ad. With a 640dip-high activity the list is 540dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
if (mostCurrent._global._free_version) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
 };
return "";
}
/**
 * Returning True consumes the key. Returning False sends Back on to HandleKeyDelayed, which
 * finishes the activity. The panel tag tells the two bar modes apart (True means search), so Back
 * or Search in search mode restores the normal bar and reloads the unfiltered list instead of
 * leaving the screen.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
if (mostCurrent._ab._aspanel().getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_createactionbar();
_strlastquery = "";
_loadrec(_strlastquery);
return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_SEARCH) {
// In normal mode Search opens the search field; in search mode it closes it again.
if (mostCurrent._ab._aspanel().getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_createactionbarsearch();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._ab._aspanel().getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_createactionbar();
_strlastquery = "";
_loadrec(_strlastquery);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// The ad view is initialized only in the free version, so the check avoids calling Pause on an
// unused wrapper.
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Pause();};
return "";
}
public static String _activity_resume() throws Exception{
// Reloads with the kept filter so edits made in other screens appear when returning here.
_loadrec(_strlastquery);
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Resume();};
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._sidemenu._handleswipe(_action,_x,_y);
return "";
}
public static String _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_screen_dismissed");
return "";
}
public static String _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_failed: "+_error);
return "";
}
public static String _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_received");
return "";
}
/**
 * Rebuilds the normal action bar from scratch on the shared panel and sets the tag to False
 * (normal mode). It adds three buttons whose events go to _menu_click, _abadd_click and
 * _absearch_click and their long-click handlers.
 */
public static String _createactionbar() throws Exception{
try {
// Any exception while clearing the old contents is recorded and logged, so the rebuild still
// continues.
mostCurrent._ab._aspanel().RemoveAllViews();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
// Tag False marks normal mode; _activity_keypress reads it to decide what Back and Search do.
mostCurrent._ab._aspanel().setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject()));
mostCurrent._ab._title.setLeft(mostCurrent._ab._aspanel().getHeight());
mostCurrent._ab._title.setText(mostCurrent._global._app_name);
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft(mostCurrent._ab._aspanel().getHeight());
mostCurrent._ab._subtitle.setText("Notes");
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (15));
mostCurrent._ab._subtitle.setTextSize((float) (12));
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_menu.png").getObject()),"",(byte) (5),(short) (1),"Menu_Click","Menu_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_add.png").getObject()),"",(byte) (5),(short) (-1),"abAdd_Click","abAdd_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_search.png").getObject()),"",(byte) (5),(short) (-1),"abSearch_Click","abSearch_LongClick");
return "";
}
/**
 * Swaps the bar contents for a search box and sets the tag to True. The box uses the "txtSearch"
 * event prefix, so each edit reaches _txtsearch_textchanged. A 10dip left margin and a width of
 * 100%x minus 20dip leave 10dip on each side.
 */
public static String _createactionbarsearch() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
mostCurrent._ab._aspanel().RemoveAllViews();
mostCurrent._ab._aspanel().setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.Initialize(mostCurrent.activityBA,"txtSearch");
_txt.setHint("Search Notes");
_txt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._loaddrawable(mostCurrent.activityBA,"editbox_background_normal")));
mostCurrent._ab._aspanel().AddView((android.view.View)(_txt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_txt.RequestFocus();
return "";
}
/**
 * Runs only after the user confirms. Deletes the note row and its child rows by id, compacts both
 * tables, closes the connection, then reloads the list with the current filter.
 */
public static String _deleteitem(com.at.notepad.global._main_lstitem_type _item) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to delete this item?","Delete","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
_sql.ExecNonQuery("DELETE FROM tblNotes WHERE ID = "+BA.NumberToString(_item.recId));
_sql.ExecNonQuery("DELETE FROM tblNotesChild WHERE ParentId = "+BA.NumberToString(_item.recId));
mostCurrent._dbutils._compactandrepair(mostCurrent.activityBA,_sql,"tblNotes");
mostCurrent._dbutils._compactandrepair(mostCurrent.activityBA,_sql,"tblNotesChild");
_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Item Deleted Successfully!",anywheresoftware.b4a.keywords.Common.False);
_loadrec(_strlastquery);
 };
return "";
}
/**
 * Runs each module's process globals once per process, guarded by processGlobalsRun. Checked
 * exceptions are rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
                dateutils._process_globals();
main._process_globals();
global._process_globals();
editchecklist._process_globals();
aabout._process_globals();
commonlistitems._process_globals();
viewsettings._process_globals();
dbutils._process_globals();
editnotes._process_globals();
moddrawables._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates new wrappers on each activity creation. Wrappers from an old instance are therefore
 * never reused, and _ivaddnote starts uninitialized again for each instance.
 */
public static String _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.notepad.clsactionbar();
mostCurrent._sv = new com.at.notepad.customlistview();
mostCurrent._sidemenu = new com.at.notepad.slidemenu();
mostCurrent._ivaddnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Queries tblNotes for the default folder and adds " AND " plus the filter when one is given. It
 * rebuilds the list with one panel per row and then shows or hides the empty-list image. With an
 * empty filter the query ends at the folder test; with a search filter it becomes "... WHERE
 * currentFolder = <id>  AND (title LIKE ...)".
 */
public static String _loadrec(String _filter) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
com.at.notepad.global._main_lstitem_type _item = null;
int _i = 0;
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
if ((_filter).equals("")) { 
 }else {
_filter = " AND "+_filter;
 };
_cur = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql,"SELECT * FROM tblNotes WHERE currentFolder = "+BA.NumberToString(mostCurrent._global._folder_id_default)+" "+_filter);
mostCurrent._sv._clear();
{
final int step11 = 1;
// The upper bound is row count minus one. With 3 rows, i runs 0, 1, 2; with 0 rows the limit is -1
// and the body never runs.
final int limit11 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_cur.setPosition(_i);
_item = new com.at.notepad.global._main_lstitem_type();
_item.Initialize();
_item.recId = _cur.GetLong("id");
_item.IsChecklist = _cur.GetInt("IsChecklist");
_paneladditem(_cur.GetString("title"),_cur.GetString("notes"),_cur.GetLong("dateModified"),_cur.GetInt("colorId"),_item);
 }
};
_cur.Close();
_sql.Close();
// With no rows, a full-screen image is added on top of the list the first time for this wrapper
// and only made visible on later empty loads. When rows exist it is hidden, if it was ever
// created.
if (mostCurrent._sv._getsize()==0) { 
if (mostCurrent._ivaddnote.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ivaddnote.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ivaddnote.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._ivaddnote.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_addnote.png").getObject()));
mostCurrent._ivaddnote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else {
mostCurrent._ivaddnote.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (mostCurrent._ivaddnote.IsInitialized()) { 
mostCurrent._ivaddnote.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Toggles the side menu open or closed depending on whether it is showing now.
 */
public static String _menu_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
if (mostCurrent._sidemenu._isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sidemenu._show();
 }else {
mostCurrent._sidemenu._hide();
 };
return "";
}
public static String _menu_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Open Menu",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _mnuabout_click() throws Exception{
// Each mnu handler closes the options menu and calls DoEvents before acting, so the menu is
// dismissed before another screen or app takes over.
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._aabout.getObject()));
return "";
}
public static String _mnuexit_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String _mnufb_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._openfbpage(mostCurrent.activityBA);
return "";
}
public static String _mnumoreapps_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._openlink(mostCurrent.activityBA,"https://play.google.com/store/apps/developer?id=Example%20Developer");
return "";
}
public static String _mnusend_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._sharelinkvia(mostCurrent.activityBA,"Check Out '"+mostCurrent._global._app_name+"' - "+mostCurrent._global._app_link);
return "";
}
public static String _mnuwebsite_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._visitauthorpage(mostCurrent.activityBA);
return "";
}
/**
 * Delegates the folder change, confirms with a toast, then reloads so the moved item leaves the
 * default-folder list.
 */
public static String _movetofolder(com.at.notepad.global._main_lstitem_type _item,int _newparentid) throws Exception{
mostCurrent._global._movetofolder(mostCurrent.activityBA,_item,_newparentid);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Done",anywheresoftware.b4a.keywords.Common.False);
_loadrec(_strlastquery);
return "";
}
/**
 * Builds one list row: title, an optional description and a date label, stacked vertically. The
 * row height is title height + description height (capped at 60dip) + date height + 5dip. For
 * example, 24 + 80 capped to 60 + 14 + 5 gives 103. _colorid indexes the colour array, so it must
 * be a valid index. The item object travels with the row to the click handlers.
 */
public static String _paneladditem(String _title,String _desc,long _date,int _colorid,com.at.notepad.global._main_lstitem_type _item) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
int _title_height = 0;
int _title_bottom = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
int _desc_height = 0;
int _desc_bottom = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
int _date_height = 0;
int _totallistitemheight = 0;
int _width = 0;
_width = (int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_width));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._loaddrawable3(mostCurrent.activityBA,"bg_note_item")));
_pnl.setColor(mostCurrent._global._arrcolors(mostCurrent.activityBA)[_colorid]);
_sld = mostCurrent._moddrawables._createpanelpressedstate2(mostCurrent.activityBA,_pnl,anywheresoftware.b4a.keywords.Common.False);
// A blank title is replaced by the modified date in parentheses, formatted as MM/dd/yyyy.
if (_title.trim().length()==0) { 
_title = "("+mostCurrent._global._formatdateticksspecific(mostCurrent.activityBA,_date,"MM/dd/yyyy")+")";};
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setText(_title);
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lbltitle.setTextSize((float) (18));
_lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_pnl.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._global._setellipsize2(mostCurrent.activityBA,_lbltitle,"END",(int) (1));
_title_height = mostCurrent._global._measuremultilinetextheight(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle.getObject()))),"test");
_lbltitle.setHeight(_title_height);
_title_bottom = (int) (_lbltitle.getTop()+_lbltitle.getHeight());
// A null description is treated as empty. An empty description adds no label, its height counts as
// 0, and the date goes right under the title.
if (_desc== null) { 
_desc = "";};
_desc_height = (int) (0);
_desc_bottom = (int) (0);
if (_desc.trim().length()!=0) { 
_lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesc.Initialize(mostCurrent.activityBA,"");
_lbldesc.setText(_desc);
_lbldesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (57),(int) (57),(int) (57)));
_lbldesc.setTextSize((float) (14));
_lbldesc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lbldesc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_pnl.AddView((android.view.View)(_lbldesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_title_bottom,(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._global._setellipsize2(mostCurrent.activityBA,_lbldesc,"END",(int) (3));
_desc_height = mostCurrent._global._measuremultilinetextheight(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbldesc.getObject()))),_lbldesc.getText());
// Descriptions are limited to 60dip of height, matching the three-line ellipsize.
if (_desc_height>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
_desc_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));};
_lbldesc.setHeight(_desc_height);
_desc_bottom = (int) (_lbldesc.getTop()+_lbldesc.getHeight());
 }else {
_desc_bottom = (int) (_lbltitle.getTop()+_lbltitle.getHeight());
 };
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate.Initialize(mostCurrent.activityBA,"");
_lbldate.setText(mostCurrent._global._formatdateticksspecific(mostCurrent.activityBA,_date,"MMM dd, yyyy")+" "+mostCurrent._global._formattimeticksspecific(mostCurrent.activityBA,_date,"hh:mm a"));
_lbldate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (95),(int) (97)));
_lbldate.setTextSize((float) (10));
_lbldate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lbldate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// The date label starts 3dip below whichever label is lowest, the description or the title.
_pnl.AddView((android.view.View)(_lbldate.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_desc_bottom+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_date_height = mostCurrent._global._measuremultilinetextheight(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbldate.getObject()))),_lbldate.getText());
_lbldate.setHeight(_date_height);
_totallistitemheight = (int) (_title_height+_desc_height+_date_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._sv._add3(_pnl,_totallistitemheight,_item,_sld);
return "";
}
public static String _process_globals() throws Exception{
_strlastquery = "";
return "";
}
/**
 * Maps item values 1 to 10 to cases 0 to 9. For example, item 3 gives case 2 and opens the list
 * screen with the archive folder id. Ids 1 and 2 set the editor's _recid to 0 before starting it,
 * whereas _sv_itemclick passes the row id. The menu is hidden first so it is not left open behind
 * the new screen.
 */
public static String _sidemenu_itemclicked(Object _item) throws Exception{
mostCurrent._sidemenu._hide();
switch (BA.switchObjectToInt(_item,(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9),(Object)(10))) {
case 0: {
mostCurrent._editnotes._recid = (long) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._editnotes.getObject()));
 break; }
case 1: {
mostCurrent._editchecklist._recid = (long) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._editchecklist.getObject()));
 break; }
case 2: {
mostCurrent._commonlistitems._folderid = mostCurrent._global._folder_id_archive;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._commonlistitems.getObject()));
 break; }
case 3: {
mostCurrent._commonlistitems._folderid = mostCurrent._global._folder_id_trash;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._commonlistitems.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewsettings.getObject()));
 break; }
case 5: {
_mnusend_click();
 break; }
case 6: {
_mnufb_click();
 break; }
case 7: {
_mnumoreapps_click();
 break; }
case 8: {
_mnuabout_click();
 break; }
case 9: {
_mnuwebsite_click();
 break; }
}
;
return "";
}
/**
 * Opens the note editor when IsChecklist is 0 and the checklist editor for any other value. The
 * row's id is passed through _recid.
 */
public static String _sv_itemclick(int _index,Object _value) throws Exception{
com.at.notepad.global._main_lstitem_type _item = null;
_item = (com.at.notepad.global._main_lstitem_type)(_value);
if (_item.IsChecklist==0) { 
mostCurrent._editnotes._recid = _item.recId;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._editnotes.getObject()));
 }else {
mostCurrent._editchecklist._recid = _item.recId;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._editchecklist.getObject()));
 };
return "";
}
public static String _sv_longclick(int _index,Object _value) throws Exception{
com.at.notepad.global._main_lstitem_type _item = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_item = (com.at.notepad.global._main_lstitem_type)(_value);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Edit"));
_lst.Add((Object)("Delete"));
_lst.Add((Object)("Move to Archive"));
// The choice index is mapped 0, 1, 2. "Edit" reuses the click path. "Delete" moves the item to the
// trash folder, and "Move to Archive" moves it to the archive folder. A cancelled dialog matches
// no case.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.InputList(_lst,"Select Action",(int) (-1),mostCurrent.activityBA),0,1,2)) {
case 0: {
_sv_itemclick(_index,_value);
 break; }
case 1: {
_movetofolder(_item,mostCurrent._global._folder_id_trash);
 break; }
case 2: {
_movetofolder(_item,mostCurrent._global._folder_id_archive);
 break; }
}
;
return "";
}
/**
 * Escapes the typed text and stores a LIKE condition over title and notes, then reloads. Typing
 * "abc" stores "(title LIKE '%abc%' OR notes LIKE '%abc%')". Text that is empty after trimming
 * clears the filter.
 */
public static String _txtsearch_textchanged(String _old,String _new) throws Exception{
if (_new.trim().length()>0) { 
_new = mostCurrent._dbutils._sqliteescape(mostCurrent.activityBA,_new);
_strlastquery = "(title LIKE '%"+_new+"%' OR "+"notes LIKE '%"+_new+"%')";
 }else if(_new.trim().length()==0) { 
_strlastquery = "";
 };
_loadrec(_strlastquery);
return "";
}
/**
 * Opens the link through global and returns False.
 */
public static boolean _wbabout_overrideurl(String _url) throws Exception{
mostCurrent._global._openlink(mostCurrent.activityBA,_url);
return anywheresoftware.b4a.keywords.Common.False;
}
}
