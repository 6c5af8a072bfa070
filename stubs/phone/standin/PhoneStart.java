/*
 * Finds the launcher activities by asking the package manager for MAIN/LAUNCHER activities in the
 * app's own package, and brings each through its lifecycle with setup before drawing its decor
 * view into a bitmap. Each SurfaceView's bitmap from ShadowDisplaySurface is then painted on top
 * at the view's window position.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for the phone's app start, run on Robolectric: launches each launcher activity that the
 * manifest names, prints which screen opened, and saves a picture of each screen (its surfaces
 * included) as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> screens = context.getPackageManager().queryIntentActivities(launcher, 0);
        File folder = new File("target/screens");
        folder.mkdirs();
        for (ResolveInfo screen : screens) {
            Class<? extends Activity> type =
                    Class.forName(screen.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            File picture = new File(folder, type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), picture);
            System.out.println("opened " + type.getName() + ", picture " + picture.getPath());
        }
    }

    static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        drawSurfaces(root, canvas);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void drawSurfaces(View view, Canvas canvas) {
        if (view instanceof SurfaceView) {
            ShadowDisplaySurface surface = Shadow.extract(view);
            if (surface.getBitmap() != null) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                canvas.drawBitmap(surface.getBitmap(), at[0], at[1], null);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                drawSurfaces(group.getChildAt(i), canvas);
            }
        }
    }
}
