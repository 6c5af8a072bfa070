package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's display surface under Robolectric, whose own SurfaceView holder hands
 * out no canvas: this holder locks a canvas over a bitmap the size of the view, and the bitmap
 * keeps what was drawn. As on a phone, only the canvas that the last lock gave can be posted.
 * Registered in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurface extends ShadowSurfaceView {

    @RealObject
    private SurfaceView view;
    private Bitmap bitmap;
    private final SurfaceHolder holder = new DisplayHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** What the surface shows, or null before anything was drawn on it. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    private class DisplayHolder extends FakeSurfaceHolder {
        private Canvas locked;

        @Override
        public Canvas lockCanvas() {
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                        Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            }
            locked = new Canvas(bitmap);
            return locked;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty area is ignored here, while Android clips the canvas to it.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            if (canvas == null || canvas != locked) {
                // Android throws IllegalArgumentException instead.
                throw new IllegalStateException("the canvas posted is not the one locked");
            }
            locked = null;
        }
    }
}
