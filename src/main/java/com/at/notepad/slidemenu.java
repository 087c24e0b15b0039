package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Class module: a side panel with a list of items (with icons) and headers. _show and _hide, or a
 * horizontal swipe fed through _handleswipe, open and close it; a click on an item raises
 * <event>_ItemClicked (value) in the module.
 */
public class slidemenu {
public BA ba;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public anywheresoftware.b4a.objects.collections.List _headers = null;
public Object _module = null;
public String _eventname = "";
public float _startx = 0f;
public String _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callback,String _event,int _top,int _width,int _height) throws Exception{
ba = new BA(_ba,this);
_module = _callback;
_eventname = _event;
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_width,_height);
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_lv.Initialize(ba,"lv");
_pnl.AddView((android.view.View)(_lv.getObject()),(int) (0),(int) (0),_width,_height);
_lv.getTwoLinesAndBitmap().Label.setHeight(_lv.getTwoLinesAndBitmap().getItemHeight());
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String _additem(String _text,anywheresoftware.b4a.objects.drawable.BitmapWrapper _icon,Object _value) throws Exception{
_lv.AddTwoLinesAndBitmap2(_text,"",_icon.getObject(),_value);
return "";
}
/**
 * A header row only separates the items: a click on it does nothing.
 */
public String _addheader(String _text,Object _value) throws Exception{
_headers.Add((Object)(_lv.getSize()));
_lv.AddSingleLine2(_text,_value);
return "";
}
public anywheresoftware.b4a.objects.ListViewWrapper _getlistviewobject() throws Exception{
return _lv;
}
public String _show() throws Exception{
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl.BringToFront();
return "";
}
public String _hide() throws Exception{
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean _isvisible() throws Exception{
return _pnl.getVisible();
}
/**
 * Touch actions: 0 down, 1 up. A move of 80dip or more to the right opens the menu; to the left
 * closes it.
 */
public String _handleswipe(int _action,float _x,float _y) throws Exception{
if (_action==0) { 
_startx = _x;
 }else if(_action==1) { 
if (_x-_startx>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))) { 
_show();
 }else if(_startx-_x>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))) { 
_hide();
 };
 };
return "";
}
public String _lv_itemclick(int _position,Object _value) throws Exception{
if (_headers.getObject().contains(_position)) { 
return "";};
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_ItemClicked",_value);
return "";
}
}
