/*
 * Holds the app's shared state in static fields and the helpers that the screens call.
 * _process_globals fills the constants and sets _actionbarcolorid to -1. _loadsettings may then
 * replace that index from settings.txt, _savesettings writes it back, and _getactionbarbackground
 * turns it into the bar's drawable through _arrcolors. _loadsql opens notepad.db and makes sure
 * both tables exist; _movetofolder opens its own connection through it, updates one row and closes
 * the connection. The other helpers format tick values, measure and add labels, build the shared
 * bar through clsactionbar, and start view or send intents.
 */
package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Code module: the app's constants, its database, its one setting (the bar colour) and the helpers
 * that every screen shares.
 */
public class global {
public static String _app_name = "";
public static String _app_link = "";
public static String _fb_page = "";
public static String _website = "";
public static boolean _free_version = false;
/**
 * The three folder ids are only set in _process_globals, to 1, 2 and 3. Until then they read 0.
 * tblNotes.currentFolder holds one of them.
 */
public static int _folder_id_default = 0;
public static int _folder_id_archive = 0;
public static int _folder_id_trash = 0;
/**
 * Index in _arrcolors of the bar colour that the user picked in viewsettings; -1 keeps the default.
 */
public static int _actionbarcolorid = 0;
/**
 * Names the file in the internal folder that holds _actionbarcolorid as decimal text.
 * _loadsettings reads it and _savesettings writes it.
 */
public static final String _settingsfile = "settings.txt";
/**
 * Carries a note row for the lists. recId is the value that _movetofolder matches against
 * tblNotes.id.
 */
public static class _main_lstitem_type{
public boolean IsInitialized;
public long recId;
public int IsChecklist;
public void Initialize() {
IsInitialized = true;
recId = 0L;
IsChecklist = 0;
}
}
/**
 * Initialize sets IsInitialized and zero or empty values. A new instance reports IsInitialized
 * false until Initialize is called.
 */
public static class _typeiteminfo{
public boolean IsInitialized;
public long RecId;
public String txtItem;
public int IsMarked;
public void Initialize() {
IsInitialized = true;
RecId = 0L;
txtItem = "";
IsMarked = 0;
}
}
/**
 * Must run before the other helpers. The folder ids used in _loadsql's column default and the -1
 * colour index are only assigned here.
 */
public static String _process_globals() throws Exception{
_app_name = "Notepad";
_app_link = "https://play.google.com/store/apps/details?id=com.at.notepad";
_fb_page = "https://www.facebook.com/";
_website = "https://www.example.com/";
_free_version = anywheresoftware.b4a.keywords.Common.True;
_folder_id_default = (int) (1);
_folder_id_archive = (int) (2);
_folder_id_trash = (int) (3);
_actionbarcolorid = (int) (-1);
return "";
}
/**
 * Opens the notes database in the app's internal folder, creating both tables when they are missing.
 */
public static anywheresoftware.b4a.sql.SQL _loadsql(BA _ba,boolean _unused) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
_sql = new anywheresoftware.b4a.sql.SQL();
// The third argument tells the library to create the database file when it is missing.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notepad.db",anywheresoftware.b4a.keywords.Common.True);
// The folder default is written into the SQL text when the table is first created, so it becomes 1
// once _process_globals has run. Because of IF NOT EXISTS, each later call leaves the existing
// tables and rows as they are.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblNotes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT, IsChecklist INTEGER, colorId INTEGER, dateCreated INTEGER, dateModified INTEGER, currentFolder INTEGER DEFAULT "+BA.NumberToString(_folder_id_default)+")");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblNotesChild (id INTEGER PRIMARY KEY AUTOINCREMENT, ParentId INTEGER, notes TEXT, isMarked INTEGER DEFAULT 0, dateMarked INTEGER, dateCreated INTEGER, dateModified INTEGER)");
return _sql;
}
/**
 * Reads the saved bar colour; with nothing saved the bar keeps its default colour.
 */
public static String _loadsettings(BA _ba,boolean _unused) throws Exception{
// Without the file, the field keeps its current value, which is -1 after _process_globals. trim
// drops the whitespace around the number, so a saved "7" gives index 7.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile)) { 
_actionbarcolorid = (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile).trim()));
 };
return "";
}
public static String _savesettings(BA _ba) throws Exception{
// Replaces the file's content with the index as text: 7 is written as "7" and -1 as "-1".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile,BA.NumberToString(_actionbarcolorid));
return "";
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable _getactionbarbackground(BA _ba) throws Exception{
int _color = 0;
// This built-in colour is used while the index is negative.
_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (38),(int) (50),(int) (56));
// An index of 0 or more is looked up in _arrcolors, so it must be below the array's nine entries.
// Index 7 gives the eighth colour. Both gradient ends get the same colour, so the fill is flat
// with square corners.
if (_actionbarcolorid>=0) { 
_color = _arrcolors(_ba)[_actionbarcolorid];};
return moddrawables._gradienttopbottom(_ba,_color,_color,(int) (0));
}
/**
 * The notes' colours, by colorId; dark text reads on each.
 */
public static int[] _arrcolors(BA _ba) throws Exception{
// Builds a new array on each call, so a caller that changes an element changes only its own copy.
return new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (138),(int) (128)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (241),(int) (118)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (255),(int) (144)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (167),(int) (255),(int) (235)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (216),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (179),(int) (157),(int) (219)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (187),(int) (208)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (204),(int) (128))};
}
public static String _formatdateticksspecific(BA _ba,long _ticks,String _pattern) throws Exception{
// Ticks are epoch milliseconds, as java.util.Date takes them, and are shown in the default time
// zone. BA.cul decides the language of month and day names.
return new java.text.SimpleDateFormat(_pattern,BA.cul).format(new java.util.Date(_ticks));
}
public static String _formattimeticksspecific(BA _ba,long _ticks,String _pattern) throws Exception{
// Uses the same formatter as dates; the pattern alone decides which fields appear.
return _formatdateticksspecific(_ba,_ticks,_pattern);
}
/**
 * Cuts the label's text at _lines lines; _mode is a TextUtils.TruncateAt name such as END.
 */
public static String _setellipsize2(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _mode,int _lines) throws Exception{
// valueOf throws IllegalArgumentException for a name that is not a TruncateAt constant.
_lbl.getObject().setEllipsize(android.text.TextUtils.TruncateAt.valueOf(_mode));
_lbl.getObject().setMaxLines(_lines);
return "";
}
/**
 * The height that _text takes in the view's font when wrapped at the view's width.
 */
public static int _measuremultilinetextheight(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _text) throws Exception{
android.widget.TextView _tv = null;
// The view must wrap a TextView, or this cast throws.
_tv = (android.widget.TextView)(_view.getObject());
// Wraps the text at the view's current width, so the view should already have its final size.
// StaticLayout.Builder needs API 23 or later.
return android.text.StaticLayout.Builder.obtain(_text,0,_text.length(),_tv.getPaint(),_view.getWidth()).build().getHeight();
}
public static anywheresoftware.b4a.objects.LabelWrapper _addlabel(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _text,int _left,int _top,int _width,int _height,int _textsize) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setText((Object)(_text));
_lbl.setTextSize((float) (_textsize));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (95),(int) (97)));
// Adds the label to _parent at the given position and size, in grey, and returns it so the caller
// can change it further.
_parent.AddView((android.view.View)(_lbl.getObject()),_left,_top,_width,_height);
return _lbl;
}
public static String _movetofolder(BA _ba,com.at.notepad.global._main_lstitem_type _item,int _folderid) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// Values bind in order: the folder id goes to the first ? and recId to the second. If no row has
// that id, nothing changes.
_args.Add((Object)(_folderid));
_args.Add((Object)(_item.recId));
_sql.ExecNonQuery2("UPDATE tblNotes SET currentFolder = ? WHERE id = ?",_args);
_sql.Close();
return "";
}
/**
 * The bar of the screens that main opens: the app's name, the screen's subtitle and a Back button
 * on the left whose click and long click call abBack_Click and abBack_LongClick of _module.
 */
public static String _createactionbar(BA _ba,com.at.notepad.clsactionbar _ab,anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar,String _subtitle,Object _module) throws Exception{
// Passes the panel's current height as the bar size, so the panel must already be added with its
// final height.
_ab._initialize(_ba,_pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_pnlactionbar.getHeight(),_module);
_ab._setbackground((android.graphics.drawable.Drawable)(_getactionbarbackground(_ba).getObject()));
// Title and subtitle start one bar height from the left, which leaves a square for the Back button
// added below.
_ab._title.setLeft(_ab._aspanel().getHeight());
_ab._title.setText((Object)(_app_name));
_ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ab._subtitle.setLeft(_ab._aspanel().getHeight());
_ab._subtitle.setText((Object)(_subtitle));
_ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ab._title.setTextSize((float) (15));
_ab._subtitle.setTextSize((float) (12));
_ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_back.png").getObject(),"",(byte) (5),(short) (1),"abBack_Click","abBack_LongClick");
return "";
}
public static String _openlink(BA _ba,String _url) throws Exception{
// Starts an ACTION_VIEW intent for the parsed URL and lets the system choose the app that opens
// it.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(new android.content.Intent(android.content.Intent.ACTION_VIEW,android.net.Uri.parse(_url))));
return "";
}
public static String _openfbpage(BA _ba) throws Exception{
return _openlink(_ba,_fb_page);
}
public static String _visitauthorpage(BA _ba) throws Exception{
return _openlink(_ba,_website);
}
public static String _sharelinkvia(BA _ba,String _text) throws Exception{
android.content.Intent _i = null;
// Sends _text as plain text through ACTION_SEND.
_i = new android.content.Intent(android.content.Intent.ACTION_SEND);
_i.setType("text/plain");
_i.putExtra(android.content.Intent.EXTRA_TEXT,_text);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i));
return "";
}
}
