/*
 * Exposes an Android PopupWindow to B4A code by holding one PopupWindow and passing each call
 * straight to it with the same arguments. One of the four Initialize overloads must run first to
 * create the window. They match the PopupWindow constructors taking nothing, a content view, a
 * size, and a size plus focusable flag. A flag records whether a window was created and not yet
 * dismissed. Numbered suffixes on method names pick among PopupWindow overloads by argument list.
 */
package belsaria.view.popupwindow;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import anywheresoftware.b4a.BA;

/**
 * The B4A library tooling reads these annotations, and ShortName makes the type appear to B4A code
 * as PopupWindow.
 */
@BA.Version(1.0f) 
@BA.Author("Alex Doe") 
@BA.ShortName("PopupWindow") 

public class PopupWindowWrapper {

	/**
	 * For use with SetInputMethodMode and GetInputMethodMode.
	 */
	public static final int INPUT_METHOD_FROM_FOCUSABLE = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
	public static final int INPUT_METHOD_NEEDED = PopupWindow.INPUT_METHOD_NEEDED;
	public static final int INPUT_METHOD_NOT_NEEDED = PopupWindow.INPUT_METHOD_NOT_NEEDED;
	/**
	 * True from any Initialize call until Dismiss, and read only by IsInitialize.
	 */
	private boolean IsInit = false;
	/**
	 * Null until an Initialize overload runs, so every other method throws NullPointerException if
	 * called first.
	 */
	private PopupWindow popup;

	/**
	 * Creates a window with no content or size, so SetContentView, SetWidth and SetHeight are
	 * needed before showing it.
	 */
	public void Initialize() {
		popup = new PopupWindow();
		IsInit = true;
		}
	public void Initialize1(View contentView) {
		popup = new PopupWindow(contentView);
		IsInit = true;
		}
	public void Initialize2(View contentView, int width, int height) {
		popup = new PopupWindow(contentView, width, height);
		IsInit = true;
		}
	/**
	 * With focusable true, the popup can take key input and focus from the window beneath it.
	 */
	public void Initialize3(View contentView, int width, int height, boolean focusable) {
		popup = new PopupWindow(contentView, width, height, focusable);
		IsInit = true;
		}
	public boolean IsInitialize() {
		return IsInit;
}
	/**
	 * Clears the flag but keeps the same PopupWindow reference, so IsInitialize returns false
	 * until a new Initialize call.
	 */
	public void Dismiss() {
		popup.dismiss();
		IsInit = false;
		}

	public int GetAnimationStyle() {
		return popup.getAnimationStyle();
	}
	public Drawable GetBackground() {
		return popup.getBackground();
	}
	public View GetContentView() {
		return popup.getContentView();
	}
	public int GetHeight() {
		return popup.getHeight();
	}
	public int GetInputMethodMode() {
		return popup.getInputMethodMode();
	}
	public int GetMaxAvailableHeight(View anchor) {
		return popup.getMaxAvailableHeight(anchor);
	}
	public int GetMaxAvailableHeight(View anchor, int yOffset) {
		return popup.getMaxAvailableHeight(anchor, yOffset);
	}
	public int GetSoftInputMode() {
		return popup.getSoftInputMode();
	}
	public int GetWidth() {
		return popup.getWidth();
	}
	public boolean IsAboveAnchor() {
		return popup.isAboveAnchor();
	}
	public boolean IsClippingEnabled() {
		return popup.isClippingEnabled();
	}
	public boolean IsFocusable() {
		return popup.isFocusable();
	}
	public boolean IsOutsideTouchable() {
		return popup.isOutsideTouchable();
	}
	public boolean IsShowing() {
		return popup.isShowing();
	}
	public boolean IsTouchable() {
		return popup.isTouchable();
	}
	public void SetAnimationStyle(int animationStyle) {
		popup.setAnimationStyle(animationStyle);
	}
	public void SetBackgroundDrawable(Drawable background) {
		popup.setBackgroundDrawable(background);
	}
	public void SetClippingEnabled(boolean enabled) {
		popup.setClippingEnabled(enabled);
	}
	public void SetContentView(View contentView) {
		popup.setContentView(contentView);
	}
	public void SetFocusable(boolean focusable) {
		popup.setFocusable(focusable);
	}
	public void SetHeight(int height) {
		popup.setHeight(height);
	}
	public void SetIgnoreCheekPress() {
		popup.setIgnoreCheekPress();
	}
	public void SetInputMethodMode(int mode) {
		popup.setInputMethodMode(mode);
	}
	public void SetOutsideTouchable(boolean touchable) {
		popup.setOutsideTouchable(touchable);
	}
	public void SetSoftInputMode(int mode) {
		popup.setSoftInputMode(mode);
	}
	public void SetTouchable(boolean touchable) {
		popup.setTouchable(touchable);
	}
	public void SetWidth(int width) {
		popup.setWidth(width);
	}
	public void SetWindowLayoutMode(int widthSpec, int heightSpec) {
		popup.setWindowLayoutMode(widthSpec, heightSpec);
	}
	/**
	 * Places the popup just below the anchor's bottom-left corner.
	 */
	public void ShowAsDropDown1(View anchor) {
		popup.showAsDropDown(anchor);
	}
	/**
	 * The offsets shift the popup from that corner; for example, xoff 10 and yoff 5 place it 10
	 * pixels right and 5 pixels down.
	 */
	public void ShowAsDropDown2(View anchor, int xoff, int yoff) {
		popup.showAsDropDown(anchor, xoff, yoff);
	}
	/**
	 * Here x and y are measured from the edge that gravity picks inside the parent's window, not
	 * from the anchor.
	 */
	public void ShowAtLocation(View parent, int gravity, int x, int y) {
		popup.showAtLocation(parent, gravity, x, y);
	}
	public void Update() {
		popup.update();
	}
	/**
	 * Passing -1 for width or height keeps the current value on that axis.
	 */
	public void Update1(int width, int height) {
		popup.update(width, height);
	}
	public void Update2(View anchor, int width, int height) {
		popup.update(anchor, width, height);
	}
	public void Update3(int x, int y, int width, int height) {
		popup.update(x, y, width, height);
	}
	public void Update4(View anchor, int xoff, int yoff, int width, int height) {
		popup.update(anchor, xoff, yoff, width, height);
	}
	/**
	 * With force true, the window is updated even when the position and size match the current
	 * ones.
	 */
	public void Update5(int x, int y, int width, int height, boolean force) {
		popup.update(x, y, width, height, force);
	}
}
