package com.example.mindmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Jobs 8 and 9: the image list screen, the video-slip list and the attachment grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void png(File file, int width, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static File text(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Waits for Picasso, whose dispatcher batches on the clock, to put a picture into the view. */
    private static Bitmap shown(ImageView view, Bitmap before) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != before) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no picture shown");
    }

    private static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsTheImagesOfAListFile() throws Exception {
        File folder = tmp.getRoot();
        png(new File(folder, "first.png"), 30, Color.RED);
        png(new File(folder, "second.png"), 40, Color.BLUE);
        File list = text(new File(folder, "photos.imglst"),
                "<ImageList><Image name=\"first.png\"/><Image name=\"second.png\"/></ImageList>");
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class,
                new Intent().putExtra("filePath", list.getPath())).setup().get();
        ListView rows = (ListView) activity.findViewById(R.id.ivlv);
        ImageView preview = (ImageView) activity.findViewById(R.id.iv);
        ImageAdapter adapter = (ImageAdapter) rows.getAdapter();

        assertEquals(2, adapter.getCount());
        assertEquals(0, adapter.getSelectposition());
        assertTrue(adapter.getItem(0).isIsselect());
        Bitmap first = shown(preview, null);
        assertEquals(30, first.getWidth());

        rows.performItemClick(null, 1, 1);
        assertEquals(1, adapter.getSelectposition());
        assertFalse(adapter.getItem(0).isIsselect());
        assertTrue(adapter.getItem(1).isIsselect());
        assertEquals(40, shown(preview, first).getWidth());
        View row = adapter.getView(1, null, rows);
        assertEquals("second.png", ((TextView) row.findViewById(R.id.text)).getText().toString());

        // A tap on the selected row changes nothing.
        rows.performItemClick(null, 1, 1);
        assertTrue(adapter.getItem(1).isIsselect());
        assertEquals(1, adapter.getSelectposition());
    }

    @Test
    public void listsTheClipsOfAVideoSlipFile() throws Exception {
        File file = text(tmp.newFile("lesson.mp4.videoslip"),
                "<VideoSlip>\n  <Clip name=\"part1.mp4\"/>\n  <Clip name=\"part2.mp4\"/>\n</VideoSlip>");
        List<String> clips = new parserXML(file, null).parserVideoFile();
        assertEquals(Arrays.asList("part1.mp4", "part2.mp4"), clips);
    }

    @Test
    public void attachmentGridShowsAnAddCellThenEachAttachmentWithItsIcon() throws Exception {
        File folder = tmp.getRoot();
        File attachments = new File(folder, "plan/Attachments");
        png(new File(attachments, "photo.png"), 20, Color.MAGENTA);
        attachments.mkdirs();
        Files.copy(new File("target/mindmap.ap_").toPath(), new File(attachments, "tool.apk").toPath());
        String item = MapFiles.item(MapFiles.ROOT, 400, 300, true, "中心", "",
                "<Attachment content=\"photo.png\"/><Attachment content=\"album.png.imglst\"/>"
                        + "<Attachment content=\"lesson.PPT\"/><Attachment content=\"tool.apk\"/>");
        File map = text(new File(folder, "plan.imp"),
                "<Root><DesignerItems>" + item + "</DesignerItems><Connections/></Root>");
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        SingleNode node = new FileEngine(folder.getPath(), map.getName(), activity).getFile().get(0);

        GridView grid = new GridView(activity);
        ImageResourceAdapter adapter = new ImageResourceAdapter(node.getImageItems(), activity);
        grid.setAdapter(adapter);
        assertEquals(5, adapter.getCount());
        View[] cells = new View[5];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = adapter.getView(i, null, grid);
        }
        assertEquals("添加", ((TextView) cells[0].findViewById(R.id.picture_name)).getText().toString());
        assertEquals(Color.rgb(80, 180, 80), middle(shown((ImageView) cells[0].findViewById(R.id.imageView1), null)));
        assertEquals("photo.png", ((TextView) cells[1].findViewById(R.id.picture_name)).getText().toString());
        assertEquals(Color.MAGENTA, middle(shown((ImageView) cells[1].findViewById(R.id.imageView1), null)));
        assertEquals(Color.rgb(100, 100, 100), middle(shown((ImageView) cells[2].findViewById(R.id.imageView1), null)));
        assertEquals(Color.rgb(208, 69, 38), middle(shown((ImageView) cells[3].findViewById(R.id.imageView1), null)));
        assertNotNull(((ImageView) cells[4].findViewById(R.id.imageView1)).getDrawable());
    }

    @Test
    public void fileTypeRules() {
        assertTrue(JudgeFileType.isPictureFile("PNG"));
        assertFalse(JudgeFileType.isPictureFile("imglst"));
        assertTrue(JudgeFileType.isPPTFile("pptx"));
        assertTrue(JudgeFileType.isTxtFile("log"));
        assertTrue(JudgeFileType.isMp4File("mkv"));
        assertTrue(JudgeFileType.isImppFile("IMPP"));
        assertTrue(JudgeFileType.isAnswerCardFile("quiz.AnswerCard"));
        assertFalse(JudgeFileType.isAnswerCardFile("answercard"));
        assertTrue(JudgeFileType.isApkFile("APK"));
        assertFalse(JudgeFileType.isApkFile("apks"));
    }
}
