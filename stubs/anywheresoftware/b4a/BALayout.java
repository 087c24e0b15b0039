// Stand-in for the B4A runtime's BALayout: a panel that places each child at its left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;
	/** Sees every touch on the panel before its views do (the activity's touch event). */
	public OnTouchListener touchListener;
	private float downX;

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}

	public static float getDeviceScale() {
		return deviceScale;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean seen = touchListener != null && touchListener.onTouch(this, ev);
		return super.dispatchTouchEvent(ev) || seen;
	}

	/** A horizontal move past the touch slop is the activity's (a swipe): the views under it get no click. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchListener == null)
			return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			downX = ev.getX();
		return Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && getLayoutParams() != null)
			h = getLayoutParams().height;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = params(c);
			c.measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? w - lp.left : lp.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.height < 0 ? h - lp.top : lp.height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = params(c);
			c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}

	private static LayoutParams params(View c) {
		ViewGroup.LayoutParams p = c.getLayoutParams();
		return p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(0, 0, p.width, p.height);
	}
}
