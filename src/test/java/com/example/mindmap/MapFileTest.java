package com.example.mindmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Jobs 6, 7 and 10: reading, saving and unpacking map files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<SingleNode> read(File folder, String name) throws Exception {
        return new FileEngine(folder.getPath(), name, RuntimeEnvironment.getApplication()).getFile();
    }

    static SingleNode byId(List<SingleNode> nodes, String id) {
        for (SingleNode node : nodes) {
            if (node.getID().equals(id)) {
                return node;
            }
        }
        return null;
    }

    private static void png(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void readsAMapFile() throws Exception {
        File folder = tmp.getRoot();
        MapFiles.write(folder, "plan.imp");
        png(new File(folder, "plan/Icon/star.png"));
        List<SingleNode> nodes = read(folder, "plan.imp");

        assertEquals(4, nodes.size());
        SingleNode root = byId(nodes, MapFiles.ROOT);
        SingleNode right = byId(nodes, MapFiles.RIGHT);
        assertEquals("中心", root.getString());
        assertEquals(600f, right.getX(), 0f);
        assertEquals(200f, right.getY(), 0f);
        assertNotNull(right.getIcon());
        assertEquals(1, root.getRightChildren().size());
        assertSame(right, root.getRightChildren().get(0));
        assertSame(right, byId(nodes, MapFiles.GRANDCHILD).getParent());

        List<java.util.HashMap<String, Object>> attachments = right.getImageItems();
        assertEquals(2, attachments.size());
        assertEquals("txt", attachments.get(0).get("fileType"));
        assertEquals(new File(folder, "plan/Attachments/note.txt").getPath(),
                new File((String) attachments.get(0).get("filePath")).getPath());
        assertEquals("WEB", attachments.get(1).get("fileType"));
        assertNull(read(folder, "missing.imp"));
    }

    @Test
    public void choosesTheSideByConnectorNameOrElseByPosition() throws Exception {
        List<SingleNode> nodes = read(MapFiles.write(tmp.getRoot(), "plan.imp").getParentFile(), "plan.imp");
        SingleNode root = byId(nodes, MapFiles.ROOT);
        // Joined by the connector name "Right".
        assertEquals("Right", byId(nodes, MapFiles.RIGHT).getAlign());
        // No connector name: left of its parent, so on the left side.
        SingleNode left = byId(nodes, MapFiles.LEFT);
        assertEquals("Left", left.getAlign());
        assertSame(left, root.getLeftChildren().get(0));
        // No connector name: right of its parent.
        assertEquals("Right", byId(nodes, MapFiles.GRANDCHILD).getAlign());
        // No connector name, at X 0 but not at (0,0): left of its parent.
        String edge = "<Root><DesignerItems>" + MapFiles.item(MapFiles.ROOT, 400, 300, true, "中心", "", "")
                + MapFiles.item(MapFiles.LEFT, 0, 100, false, "左边", "", "") + "</DesignerItems><Connections>"
                + MapFiles.link(MapFiles.ROOT, MapFiles.LEFT, null) + "</Connections></Root>";
        Files.write(new File(tmp.getRoot(), "edge.imp").toPath(), edge.getBytes(StandardCharsets.UTF_8));
        nodes = read(tmp.getRoot(), "edge.imp");
        assertSame(byId(nodes, MapFiles.LEFT), byId(nodes, MapFiles.ROOT).getLeftChildren().get(0));
    }

    @Test
    public void listsParentsBeforeChildren() throws Exception {
        // The file lists the grandchild first and the root last.
        List<SingleNode> nodes = read(MapFiles.write(tmp.getRoot(), "plan.imp").getParentFile(), "plan.imp");
        assertEquals(4, new java.util.HashSet<SingleNode>(nodes).size());
        for (int i = 0; i < nodes.size(); i++) {
            SingleNode parent = nodes.get(i).getParent();
            if (parent != null) {
                assertTrue(nodes.get(i).getString(), nodes.indexOf(parent) < i);
            }
        }
    }

    @Test
    public void refusesAnIconAndAnAttachmentOutsideTheMapFolder() throws Exception {
        File folder = tmp.getRoot();
        MapFiles.write(folder, "plan.imp");
        png(new File(folder, "outside.png"));
        Files.write(new File(folder, "outside.txt").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        SingleNode left = byId(read(folder, "plan.imp"), MapFiles.LEFT);
        assertNull(left.getIcon());
        assertTrue(left.getImageItems().isEmpty());
    }

    @Test
    public void savesAMapThatReadsBack() throws Exception {
        File folder = tmp.getRoot();
        File file = MapFiles.write(folder, "plan.imp");
        List<SingleNode> nodes = read(folder, "plan.imp");
        // The left child moves to the right side before the save.
        SingleNode root = byId(nodes, MapFiles.ROOT);
        SingleNode moved = byId(nodes, MapFiles.LEFT);
        root.getLeftChildren().remove(moved);
        root.getRightChildren().add(moved);
        moved.setX(700);

        assertTrue(new WriteToxml(nodes, file).creatXml());
        List<SingleNode> back = read(folder, "plan.imp");

        assertEquals(4, back.size());
        for (SingleNode node : nodes) {
            SingleNode again = byId(back, node.getID());
            assertEquals(node.getString(), again.getString());
            assertEquals(node.getX(), again.getX(), 0f);
            assertEquals(node.getY(), again.getY(), 0f);
            assertEquals(node.getImageItems().size(), again.getImageItems().size());
        }
        assertEquals("Right", byId(back, MapFiles.LEFT).getAlign());
        assertEquals("Right", byId(back, MapFiles.GRANDCHILD).getAlign());
        assertEquals("note.txt", byId(back, MapFiles.RIGHT).getImageItems().get(0).get("fileName"));
        // A save that can't write its file says so.
        assertFalse(new WriteToxml(back, new File(folder, "missing/plan.imp")).creatXml());
    }

    private File zip(String... names) throws Exception {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file), Charset.forName("GBK"))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) {
                    out.write(name.getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void unpacksAPackageWithGbkNames() throws Exception {
        File target = new File(tmp.getRoot(), "out");
        File zip = zip("教学导图/", "教学导图/图标/星.png", "说明.txt");
        assertTrue(new ZipFileUtils().upZipFile(zip.getPath(), target.getPath()));
        assertEquals("教学导图/图标/星.png",
                new String(Files.readAllBytes(new File(target, "教学导图/图标/星.png").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(target, "说明.txt").isFile());
    }

    @Test
    public void stopsAtAnEntryOutsideTheFolder() throws Exception {
        File target = new File(tmp.getRoot(), "out");
        File zip = zip("../evil.txt", "ok.txt");
        assertFalse(new ZipFileUtils().upZipFile(zip.getPath(), target.getPath()));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        assertFalse(new File(target, "ok.txt").exists());
    }
}
