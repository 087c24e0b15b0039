/*
 * Shows a vertical list inside a ScrollView: _add3 wraps each item panel in a holder panel and
 * stacks it below the previous one. The scroll view's inner panel height doubles as the next free
 * top, so _add3 and _clear must keep it in step with the items. Taps on a holder go through
 * _raise, which calls the module's sub named by _eventname plus a suffix. _initialize must run
 * first because it creates ba and _sv.
 */
package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Class module: a scrolling list of item panels. A click or long click raises
 * <event>_ItemClick or <event>_LongClick (index, value) in the module.
 */
public class customlistview {
public BA ba;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public Object _module = null;
public String _eventname = "";
/**
 * Pixel spacing left below every item, 5 dip converted for the device.
 */
public int _gap = 0;
public String _initialize(BA _ba,Object _callback,String _event) throws Exception{
ba = new BA(_ba,this);
_module = _callback;
_eventname = _event;
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(ba,(int) (0));
return "";
}
public anywheresoftware.b4a.objects.ScrollViewWrapper _asview() throws Exception{
return _sv;
}
/**
 * Adds _pnl below the last item. It shows _presseddrawable while pressed; its holder's tag keeps _value.
 */
public String _add3(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height,Object _value,anywheresoftware.b4a.objects.drawable.StateListDrawable _presseddrawable) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _holder = null;
int _top = 0;
// Example: two items of height 100 with a gap of 10 px leave the height at 220, so the third item
// starts at 220.
_top = _sv.getPanel().getHeight();
_holder = new anywheresoftware.b4a.objects.PanelWrapper();
// The "holder" prefix routes this panel's taps to _holder_click and _holder_longclick.
_holder.Initialize(ba,"holder");
_holder.setTag(_value);
_sv.getPanel().AddView((android.view.View)(_holder.getObject()),(int) (0),_top,(int) (-1),_height);
_pnl.setBackground((android.graphics.drawable.Drawable)(_presseddrawable.getObject()));
// The holder receives the touch, so _pnl copies its pressed state to show the pressed drawable.
_pnl.getObject().setDuplicateParentStateEnabled(anywheresoftware.b4a.keywords.Common.True);
_holder.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (-1),_height);
_sv.getPanel().setHeight((int) (_top+_height+_gap));
return "";
}
public String _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
return "";
}
public int _getsize() throws Exception{
return _sv.getPanel().getObject().getChildCount();
}
public String _holder_click() throws Exception{
return _raise("_ItemClick");
}
public String _holder_longclick() throws Exception{
return _raise("_LongClick");
}
public String _raise(String _suffix) throws Exception{
android.view.View _holder = null;
_holder = (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba));
// Only holders are children of the inner panel, so the child index equals the order of the _add3
// calls.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_module,_eventname+_suffix,(Object)(_sv.getPanel().getObject().indexOfChild(_holder)),_holder.getTag());
return "";
}
}
