// Stand-in for the B4A runtime: a picture.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		ImageView iv = new ImageView(ba.context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		init(ba, eventName, iv);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** Gravity.CENTER shows the picture at its own size in the middle; FILL stretches it. */
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_XY);
	}
}
