package app.beauty.dialog;

import android.view.MotionEvent;
import android.view.View;

/*
 * Hides the GL surface while the view is pressed and shows it again on release.
 */
public final class TouchFadeListener implements View.OnTouchListener {

	public final BeautyDialog owner;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean consumed = true;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Alpha 0 hides the surface while leaving it laid out.
				owner.photoEditorView.getGLSurfaceView().setAlpha(0);
				break;
			case MotionEvent.ACTION_UP:
				owner.photoEditorView.getGLSurfaceView().setAlpha(1);
				// Returning false on release passes the up event to the view's own onTouchEvent;
				// every other action is consumed here.
				consumed = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				// A parent that takes the gesture sends cancel instead of up; the surface shows again.
				owner.photoEditorView.getGLSurfaceView().setAlpha(1);
				break;
		}
		return consumed;
	}

	public TouchFadeListener(BeautyDialog owner) {
		this.owner = owner;
	}
}
