/*
 * Builds a bar inside an existing panel. _initialize must run first: it adds a title label over
 * the top half and a subtitle over the bottom half, and records the bar height and the callback
 * module. _addbutton then packs square buttons inward from the left or right edge using _leftpos
 * and _rightpos. Every button's clicks come back through the shared btn event to _callbuttonsub,
 * which calls the sub named in that button's tag.
 */
package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Class module: a bar in the given panel with a title, a subtitle and image buttons on the left (1)
 * or right (-1). A button's click and long click call the named subs of the module with (bar, button).
 */
public class clsactionbar {
public BA ba;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
public Object _module = null;
public int _height = 0;
public int _leftpos = 0;
public int _rightpos = 0;
public String _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _showtitle,boolean _showsubtitle,int _barheight,Object _callback) throws Exception{
ba = new BA(_ba,this);
_pnl = _parent;
_module = _callback;
_height = _barheight;
_leftpos = (int) (0);
// _rightpos starts at the panel's current width, so the panel must already be sized and placed
// when this runs.
_rightpos = _pnl.getWidth();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// Width -1 is Android's MATCH_PARENT value; the half height truncates, so a 51 px bar gives 25 px
// labels.
_pnl.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (-1),(int) (_height/(double)2));
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle.Initialize(ba,"");
_subtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_pnl.AddView((android.view.View)(_subtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_height/(double)2),(int) (-1),(int) (_height/(double)2));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper _aspanel() throws Exception{
return _pnl;
}
public String _setbackground(android.graphics.drawable.Drawable _background) throws Exception{
_pnl.setBackground(_background);
return "";
}
/**
 * A square button of the bar's height; _padding is in dip. Its tag holds the two sub names.
 */
public String _addbutton(android.graphics.Bitmap _bmp,String _text,byte _padding,short _side,String _clicksub,String _longclicksub) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Every button uses the event name btn, so all of them report to _btn_click and _btn_longclick.
_btn.Initialize(ba,"btn");
_btn.setBitmap(_bmp);
_btn.getObject().setPadding(anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding),anywheresoftware.b4a.keywords.Common.DipToCurrent(_padding));
_btn.setBackground(moddrawables._pressedveil(ba,new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.Transparent)).getObject());
_btn.setTag((Object)(new String[]{_clicksub,_longclicksub}));
// Side 1 places the button at _leftpos and then moves it right; any other value first moves
// _rightpos left. For example, width 720 and height 150 put two right-side buttons at 570 and then
// 420.
if (_side==1) { 
_pnl.AddView((android.view.View)(_btn.getObject()),_leftpos,(int) (0),_height,_height);
_leftpos = (int) (_leftpos+_height);
 }else {
_rightpos = (int) (_rightpos-_height);
_pnl.AddView((android.view.View)(_btn.getObject()),_rightpos,(int) (0),_height,_height);
 };
return "";
}
public String _btn_click() throws Exception{
return _callbuttonsub((int) (0));
}
public String _btn_longclick() throws Exception{
return _callbuttonsub((int) (1));
}
public String _callbuttonsub(int _which) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
// The sender's tag array is indexed 0 for the click sub or 1 for the long-click sub; that sub is
// called on _module with this bar and the button.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_module,((String[])(_btn.getTag()))[_which],this,_btn);
return "";
}
}
