/*
 * Android activity for the settings screen; it connects the Android lifecycle to the B4A event
 * subs at the bottom. onCreate builds the shared processBA once, installs a BALayout and polls
 * until the layout has a size. afterFirstLayout then creates this activity's BA, runs the global
 * initializers, and raises activity_create followed by activity_resume. Key, menu, pause and
 * resume callbacks are passed on as named events through processBA. _activity_create draws the bar
 * and a grid of colour swatches, and _pnlbarcolor_click stores the tapped swatch's index in
 * global, saves it and repaints the bar.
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
 * Settings: the bar's colour, picked among global._arrcolors, shown at once and kept in the app's
 * internal folder.
 */
public class viewsettings extends Activity implements B4AActivity{
	/**
	 * Points to the instance on screen. onCreate and onResume set it and onPause clears it. The
	 * posted runnables check it so that a stale instance does nothing.
	 */
	public static viewsettings mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout run. onCreate uses it to build processBA once
	 * per process, and activity_create receives it as its argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process; all events are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes that
     * instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
     @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On first creation: one BA for the process, event subs loaded from this class, and the
        // screen density stored for dip conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.at.notepad", "com.at.notepad.viewsettings");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewsettings).");
				p.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Cleared until afterFirstLayout sets the new one, so the old instance's BA is not used
        // meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet; WaitForLayout checks again every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Re-posts itself every 5 ms while the layout width is 0. It then fixes the layout params to
     * the measured size and calls afterFirstLayout once. It stops early when the flag is already
     * set or mostCurrent was cleared by onPause.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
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
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being waited for.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.notepad", "com.at.notepad.viewsettings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.notepad.viewsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: main's process globals, then this class's globals, and both before
        // activity_create, which reads global's constants and the objects made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (viewsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances skip the one-time setup in onCreate.
		isFirst = false;
		// activity_create may have paused or replaced this instance; resume is raised only if it
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so that the menu is rebuilt with any items added during
				// create. A failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items collected here become menu entries in onCreateOptionsMenu.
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
            // Enables the home button only when an activity_actionbarhomeclick sub exists. This
            // class defines none, so the step is skipped.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// With no items, returning false shows no menu.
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
			// Each entry raises its lower-cased event name plus _click, with the item's title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home-button clicks go to activity_actionbarhomeclick; any other item gets the default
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
		return viewsettings.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether the sub exists is looked up on the first key press and cached. This class has no
		// keypress or keyup sub, so keys take the default path and Back finishes the screen.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handled on a later handler turn.
			// Other keys are handled right away and fall through to the system if the sub does not
			// consume them.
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
			// A null or true result consumes the key. A false result finishes the activity for
			// Back; for any other key it lets the system handle the key.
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
			// As with key down, a null or true result consumes the key.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps the newest intent so that getIntent returns it.
		this.setIntent(intent);
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // If the activity is paused before afterFirstLayout has run, no events were set up and
        // there is nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops posted runnables from acting on this instance.
        mostCurrent = null;
        // An instance paused without finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate finds no instance to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here; the runnable checks that this instance is
        	// still current.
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
			// Skips the resume when the activity was paused again or replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewsettings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Runs main's initializeProcessGlobals through reflection. Any failure is rethrown
			// unchecked and stops the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.notepad.clsactionbar _ab = null;
/**
 * Static members of global and moddrawables are reached through these fields. Java resolves static
 * access by type, so the null values do not matter.
 */
public com.at.notepad.global _global = null;
public com.at.notepad.moddrawables _moddrawables = null;
public static String  _abback_click(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
// Closes this screen and returns to the one that opened it.
mostCurrent._activity.Finish();
return "";
}
public static String  _abback_longclick(com.at.notepad.clsactionbar _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int[] _arrcolor = null;
int _w = 0;
int _i = 0;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setTitle(mostCurrent._global._app_name);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// The bar panel spans the full width and is 50dip tall. It must be added before _createactionbar
// reads its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// getObject passes this class as the module, so the Back button calls _abback_click and
// _abback_longclick here.
mostCurrent._global._createactionbar(mostCurrent.activityBA,mostCurrent._ab,mostCurrent._pnlactionbar,"Settings",getObject());
// The heading sits below the 50dip bar, with 10dip margins on each side.
_lbl = mostCurrent._global._addlabel(mostCurrent.activityBA,mostCurrent._activity,"ACTION BAR COLOR",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (12));
_arrcolor = mostCurrent._global._arrcolors(mostCurrent.activityBA);
// Three columns share the width left after four 10dip gaps (left, two between, right). For
// example, 360 px at density 1 gives (360-40)/3 = 106.67, truncated to 106.
_w = (int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)3);
// One swatch per palette entry, nine in all, in rows of three.
for (_i = 0;_i < _arrcolor.length;_i++) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlBarColor");
// Each swatch is a flat fill with a dark veil while pressed. Its event name sends clicks to
// _pnlbarcolor_click.
_pnl.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._createbuttonstate(mostCurrent.activityBA,mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,_arrcolor[_i],_arrcolor[_i],(int) (0)),(int) (0)).getObject()));
// The tag keeps the palette index for the click handler.
_pnl.setTag((Object)(_i));
// x = 10dip + column × (w + 10dip) and y = bottom of the heading + 10dip + row × 60dip. For index
// 7: column 1 and row 2, so y = 80dip + 10dip + 120dip = 210dip. Each swatch is 50dip tall, which
// leaves 10dip between rows.
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+(_i%3)*(_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),(int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+(_i/3)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
}
;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every activity creation and makes fresh bar objects before activity_create initializes
 * them.
 */
public static String _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.notepad.clsactionbar();
return "";
}
/**
 * The picked colour is kept and the bar shows it at once.
 */
public static String  _pnlbarcolor_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the clicked panel; wrapping it gives access to its tag.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds the index from 0 to 8 set in activity_create, for example 7 for the eighth swatch.
mostCurrent._global._actionbarcolorid = (int) (BA.ObjectToNumber(_pnl.getTag()));
// Saving comes before the repaint, so the choice is kept even if the screen closes next.
mostCurrent._global._savesettings(mostCurrent.activityBA);
// Repaints only this screen's bar. Other screens take the saved colour the next time they build
// their bar through _createactionbar.
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Saved",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
