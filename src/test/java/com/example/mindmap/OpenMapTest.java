package com.example.mindmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldetor.commnication.osgi.log.Log_interface;
import com.example.mindmap.maprecord.RecordJson;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/** Jobs 3, 4 and 5: pick a map file, open it, work on the shown map; and the map's log events. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenMapTest {
    private static final File FOLDER = new File("/mnt/sdcard/starC/junit-maps");
    private final List<String> log = new ArrayList<String>();

    @Before
    public void writeMaps() throws IOException {
        MapFiles.write(FOLDER, "plan.imp");
        MapFiles.write(FOLDER, "other.impp");
        Files.write(new File(FOLDER, "notes.txt").toPath(), new byte[1]);
        new File(FOLDER, "sub").mkdirs();
        BoardBundle.logservice = new Log_interface() {
            public void Write(String text, int code) {
                log.add(text + " " + code);
            }

            public void Write(String text) {
                log.add(text);
            }
        };
    }

    @After
    public void removeMaps() throws IOException {
        BoardBundle.logservice = null;
        try (Stream<java.nio.file.Path> files = Files.walk(FOLDER.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    private static List<String> names(MyFileManager manager) {
        List<String> names = new ArrayList<String>();
        for (int i = 2; i < manager.getListAdapter().getCount(); i++) {
            names.add(((MyFile) manager.getListAdapter().getItem(i)).getFilename());
        }
        return names;
    }

    private static View row(MyFileManager manager, int position) {
        return manager.getListAdapter().getView(position, null, manager.getListView());
    }

    private static void click(MyFileManager manager, String name) {
        row(manager, 2 + names(manager).indexOf(name)).performClick();
    }

    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static String path(MyFileManager manager) {
        return ((TextView) manager.findViewById(R.id.mPath)).getText().toString();
    }

    @Test
    public void picksAMapFile() {
        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class).setup().get();
        assertEquals("/mnt/sdcard/starC", path(manager));
        click(manager, "junit-maps");
        assertEquals(FOLDER.getPath(), path(manager));
        List<String> names = names(manager);
        assertEquals(3, names.size());
        assertTrue(names.containsAll(java.util.Arrays.asList("plan.imp", "other.impp", "sub")));

        click(manager, "plan.imp");
        assertEquals(Color.YELLOW, background(row(manager, 2 + names.indexOf("plan.imp"))));
        click(manager, "other.impp");
        assertEquals(Color.WHITE, background(row(manager, 2 + names.indexOf("plan.imp"))));
        assertEquals(Color.YELLOW, background(row(manager, 2 + names.indexOf("other.impp"))));

        manager.findViewById(R.id.buttonConfirm).performClick();
        ShadowActivity shadow = shadowOf(manager);
        assertEquals(2, shadow.getResultCode());
        assertEquals(FOLDER.getPath(), shadow.getResultIntent().getStringExtra("file"));
        assertEquals("other.impp", shadow.getResultIntent().getStringExtra("FileName"));
        assertEquals(MainActivity.class.getName(), shadow.getResultIntent().getComponent().getClassName());
        assertTrue(manager.isFinishing());
        assertEquals(49, new Gson().fromJson(log.get(0), RecordJson.class).getLessontypeid());
    }

    @Test
    public void goesUpAndBackToTheRoot() {
        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class).setup().get();
        click(manager, "junit-maps");
        click(manager, "sub");
        row(manager, 1).performClick();
        assertEquals(FOLDER.getPath(), path(manager));
        click(manager, "sub");
        row(manager, 0).performClick();
        assertEquals("/mnt/sdcard/starC", path(manager));
    }

    @Test
    public void confirmWithNothingSelectedAsksForAFileAndCancelCloses() {
        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class).setup().get();
        manager.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.isFinishing());
        manager.findViewById(R.id.buttonCancle).performClick();
        assertTrue(manager.isFinishing());
    }

    @Test
    public void confirmWithNoStartFolderAsksForAFile() {
        File root = new File("/mnt/sdcard/starC");
        File away = new File("/mnt/sdcard/starC.junit-away");
        assertTrue(root.renameTo(away));
        try {
            MyFileManager manager = Robolectric.buildActivity(MyFileManager.class).setup().get();
            manager.findViewById(R.id.buttonConfirm).performClick();
            assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        } finally {
            assertTrue(away.renameTo(root));
        }
    }

    @Test
    public void aFolderThatCannotBeListedKeepsTheListAndItsSelection() {
        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class).setup().get();
        click(manager, "junit-maps");
        click(manager, "plan.imp");
        Object shown = manager.getListAdapter();
        manager.getFileDir(new File(FOLDER, "missing"));
        assertSame(shown, manager.getListAdapter());
        assertEquals(5, manager.getListAdapter().getCount());
        manager.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("plan.imp", shadowOf(manager).getResultIntent().getStringExtra("FileName"));
    }

    private static Bitmap draw(MindMap mind) {
        Bitmap bitmap = Bitmap.createBitmap(mind.getWidth(), mind.getHeight(), Bitmap.Config.ARGB_8888);
        mind.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void opensAPickedMapAndShowsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.radio_file).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyFileManager.class.getName(), started.getComponent().getClassName());

        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class, started).setup().get();
        click(manager, "junit-maps");
        click(manager, "plan.imp");
        manager.findViewById(R.id.buttonConfirm).performClick();
        shadowOf(activity).receiveResult(started, shadowOf(manager).getResultCode(),
                shadowOf(manager).getResultIntent());

        MindMap mind = activity.mind;
        assertEquals(4, mind.nodeList.size());
        assertEquals(mind.open_Map, mind.currentOpreate);
        Bitmap shown = draw(mind);
        // The root, first in the list, is drawn in the middle of the screen.
        RectF root = screenRect(mind, mind.nodeList.get(0));
        assertEquals(Color.parseColor("#72a1bf"), shown.getPixel((int) root.centerX(), (int) root.centerY() + 8));
    }

    /** MainActivity showing plan.imp, drawn once. */
    private static MindMap shownMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onActivityResult(MainActivity2.FILE_RESULT_CODE, 2, new Intent()
                .putExtra("file", FOLDER.getPath()).putExtra("FileName", "plan.imp"));
        draw(activity.mind);
        return activity.mind;
    }

    private static RectF screenRect(MindMap mind, SingleNode node) {
        RectF rect = new RectF(node.getRect());
        mind.matrix.mapRect(rect);
        return rect;
    }

    private static void touch(MindMap mind, int action, float x, float y) {
        mind.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void tap(MindMap mind, SingleNode node) {
        RectF rect = screenRect(mind, node);
        touch(mind, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        touch(mind, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY());
    }

    private static void tapRightCircle(MindMap mind, SingleNode node) {
        float[] at = {node.circleRight.getCircle_x(), node.circleRight.getCircle_y()};
        mind.matrix.mapPoints(at);
        touch(mind, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(mind, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    @Test
    public void tapSelectsANodeAndDrawsItsFrame() {
        MindMap mind = shownMap();
        SingleNode right = MapFileTest.byId(mind.nodeList, MapFiles.RIGHT);
        tap(mind, right);
        assertSame(right, mind.NodeisChosed);
        assertTrue(mind.canDraw);
        Bitmap shown = draw(mind);
        RectF rect = screenRect(mind, right);
        assertEquals(Color.rgb(227, 231, 42), shown.getPixel((int) rect.centerX(), (int) rect.top));
        // A node on its parent's folded side can't be chosen.
        mind.nodeList.get(0).circleLeft.unfold = false;
        tap(mind, MapFileTest.byId(mind.nodeList, MapFiles.LEFT));
        assertEquals(null, mind.NodeisChosed);
    }

    @Test
    public void tapOnAFoldCircleCollapsesAndExpands() {
        MindMap mind = shownMap();
        SingleNode right = MapFileTest.byId(mind.nodeList, MapFiles.RIGHT);
        SingleNode grandchild = MapFileTest.byId(mind.nodeList, MapFiles.GRANDCHILD);
        tapRightCircle(mind, right);
        assertTrue(right.isCollapsed());
        draw(mind);
        assertTrue(grandchild.getHidden());
        assertEquals(Paint.Style.STROKE, right.circleRight.paint.getStyle());
        tapRightCircle(mind, right);
        assertFalse(right.isCollapsed());
        draw(mind);
        assertFalse(grandchild.getHidden());
    }

    @Test
    public void dragMovesANodeWithItsJuniorsAndChangesSide() {
        MindMap mind = shownMap();
        SingleNode root = mind.nodeList.get(0);
        SingleNode right = MapFileTest.byId(mind.nodeList, MapFiles.RIGHT);
        SingleNode grandchild = MapFileTest.byId(mind.nodeList, MapFiles.GRANDCHILD);
        float rightX = right.getX();
        float grandchildX = grandchild.getX();
        RectF from = screenRect(mind, right);
        RectF to = screenRect(mind, root);
        touch(mind, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        touch(mind, MotionEvent.ACTION_MOVE, to.left - 100, to.centerY() + 50);
        touch(mind, MotionEvent.ACTION_UP, to.left - 100, to.centerY() + 50);

        assertTrue(right.getX() < root.getX());
        assertEquals("Left", right.getAlign());
        assertTrue(root.getLeftChildren().contains(right));
        assertFalse(root.getRightChildren().contains(right));
        assertEquals(right.getX() - rightX, grandchild.getX() - grandchildX, 0.01f);
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void dragOnEmptySpacePans() {
        MindMap mind = shownMap();
        float[] before = values(mind.matrix);
        touch(mind, MotionEvent.ACTION_DOWN, 280, 300);
        touch(mind, MotionEvent.ACTION_MOVE, 280, 300);
        touch(mind, MotionEvent.ACTION_MOVE, 310, 340);
        draw(mind);
        float[] after = values(mind.matrix);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01f);
        assertEquals(null, mind.NodeisChosed);
    }

    private static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = 200;
        coords[1].x = x1;
        coords[1].y = 200;
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0,
                1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void pinchZooms() {
        MindMap mind = shownMap();
        touch(mind, MotionEvent.ACTION_DOWN, 100, 200);
        mind.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        mind.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50, 250));
        draw(mind);
        assertEquals(2f, values(mind.matrix)[Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void mapEventsReachThePlatformLogAsJson() {
        MindMap mind = shownMap();
        SingleNode right = MapFileTest.byId(mind.nodeList, MapFiles.RIGHT);
        tap(mind, right);
        tapRightCircle(mind, right);
        RectF from = screenRect(mind, right);
        touch(mind, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        touch(mind, MotionEvent.ACTION_MOVE, from.centerX() + 40, from.centerY() + 40);
        touch(mind, MotionEvent.ACTION_UP, from.centerX() + 40, from.centerY() + 40);

        Gson gson = new Gson();
        RecordJson click = gson.fromJson(log.get(0), RecordJson.class);
        assertEquals("节点点击", click.getComment());
        assertEquals(MapFiles.RIGHT + "|右边", click.getLessonText());
        RecordJson fold = gson.fromJson(log.get(1), RecordJson.class);
        assertEquals("节点折叠状态变化", fold.getComment());
        assertEquals(MapFiles.RIGHT + "|右边|True", fold.getLessonText());
        RecordJson move = gson.fromJson(log.get(log.size() - 1), RecordJson.class);
        assertEquals("节点移动", move.getComment());
        assertNotNull(move.getLessonText());
    }
}
