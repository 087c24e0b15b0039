package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Code module: drawables by name, gradients, and the normal and pressed looks of buttons and panels.
 */
public class moddrawables {
public static String _process_globals() throws Exception{
return "";
}
/**
 * One of Android's own drawables, such as editbox_background_normal.
 */
public static android.graphics.drawable.Drawable _loaddrawable(BA _ba,String _name) throws Exception{
return _ba.context.getResources().getDrawable(_ba.context.getResources().getIdentifier(_name,"drawable","android"),null);
}
/**
 * One of the app's drawables, such as bg_note_item.
 */
public static android.graphics.drawable.Drawable _loaddrawable3(BA _ba,String _name) throws Exception{
return _ba.context.getResources().getDrawable(_ba.context.getResources().getIdentifier(_name,"drawable",_ba.context.getPackageName()),null);
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable _gradienttopbottom(BA _ba,int _topcolor,int _bottomcolor,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize("TOP_BOTTOM",new int[]{_topcolor,_bottomcolor});
_gd.setCornerRadius((float) (_radius));
return _gd;
}
/**
 * A button's look: _normal, with a dark veil while pressed.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable _createbuttonstate(BA _ba,anywheresoftware.b4a.objects.drawable.GradientDrawable _normal,int _radius) throws Exception{
return _pressedveil(_ba,_normal.getObject());
}
/**
 * A panel's look: its present background, with a dark veil while pressed.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable _createpanelpressedstate2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _unused) throws Exception{
return _pressedveil(_ba,_pnl.getBackground());
}
public static anywheresoftware.b4a.objects.drawable.StateListDrawable _pressedveil(BA _ba,android.graphics.drawable.Drawable _normal) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(_sld.State_Pressed,new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{_normal,new android.graphics.drawable.ColorDrawable(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (90),(int) (0),(int) (0),(int) (0)))}));
_sld.AddCatchAllState(_normal);
return _sld;
}
}
