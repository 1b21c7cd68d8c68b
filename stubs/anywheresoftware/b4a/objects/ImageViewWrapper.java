// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): an image view;
// the layout file may name an image from the assets.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	ImageView newView(Context context) {
		return new ImageView(context);
	}

	@Override
	void setExtra(String image) throws Exception {
		setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), image).getObject());
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** FILL stretches the image over the view; any other gravity centres it. */
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
