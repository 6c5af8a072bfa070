package com.example.mindmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.ShadowDisplaySurface;

/** Jobs 1 and 2: the app starts, and 新建 draws a new map's root node. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivity2Test {

    private static final int[] TOOLBAR = {R.id.radio_new, R.id.radio_add, R.id.radio_delete,
            R.id.radio_edit, R.id.radio_icon, R.id.radio_album, R.id.radio_shape, R.id.radio_copy1,
            R.id.radio_copy2, R.id.radio_paste, R.id.radio_undo, R.id.radio_redo, R.id.radio_file,
            R.id.radio_send, R.id.radio_save};

    @Test
    public void startsFromTheManifestWithItsToolbar() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.mindmap");
        List<String> launchers = new ArrayList<String>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(MainActivity2.class.getName()));

        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, launcher).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MindMapApplication);
        for (int id : TOOLBAR) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        assertTrue(activity.mind.isShown());
        assertTrue(new File("/mnt/sdcard/starC/mindmap/createMap").isDirectory());
        assertTrue(new File("/mnt/sdcard/starC/mindmap/ReceiveMap").isDirectory());
    }

    private MainActivity2 newMap(String name) {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        activity.findViewById(R.id.radio_new).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap surface(MainActivity2 activity) {
        return ((ShadowDisplaySurface) Shadow.extract(activity.mind)).getBitmap();
    }

    @Test
    public void newMapDrawsTheRootNode() {
        MainActivity2 activity = newMap("中心主题");
        Bitmap surface = surface(activity);
        // The root's box starts at the middle of the screen.
        int x = activity.getWindowManager().getDefaultDisplay().getWidth() / 2 + 10;
        int y = activity.getWindowManager().getDefaultDisplay().getHeight() / 2 + 20;
        assertEquals(Color.BLUE, surface.getPixel(x, y));
        assertEquals(Color.parseColor("#E0EEE0"), surface.getPixel(2, 2));
    }

    @Test
    public void newMapRefusesAnEmptyName() {
        MainActivity2 activity = newMap("");
        assertEquals("请输入主节点的名字", ShadowToast.getTextOfLatestToast());
        assertNull(surface(activity));
    }
}
