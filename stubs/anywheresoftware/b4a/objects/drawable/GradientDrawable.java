// Stand-in for the B4A runtime: a gradient drawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
	/** orientation is one of GradientDrawable.Orientation's names, such as TOP_BOTTOM. */
	public void Initialize(String orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.valueOf(orientation), colors));
	}

	public void setCornerRadius(float radius) {
		getObject().setCornerRadius(radius);
	}
}
