/*
 * Builds mind-map nodes from a SAX parse of an XML map. Each DesignerItem element opens a new
 * SingleNode and DesignerItemModel pair, and its child elements fill both as their text closes.
 * The finished pair is added to the caller's lists when the DesignerItem ends. Attachment elements
 * become file descriptors registered on the current node, and icon names are resolved to bitmaps
 * under the map's folder. When the document ends, the whole layout may be shifted so that the
 * first node sits inside a 960 by 540 area.
 */
package com.example.mindmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.example.mindmap.maprecord.AttachmentModel;
import com.example.mindmap.maprecord.DesignerItemModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NodeHandler extends DefaultHandler {

	private SingleNode nod;
	private String preTAG;
	private List<SingleNode> ListNode;
	StringBuffer sb;
	public static Context appContext;

	private List<DesignerItemModel> DesignerItemModels;
	private DesignerItemModel dim;

	private String impfilename;
	String path;
	private Context c;

	/**
	 * Target area for the relocation in endDocument.
	 */
	private float width = 960;
	private float height = 540;

	private Stack<String> tags = new Stack<>();

	private Bitmap bmp;

	boolean endFlag = false;

	private String mapFolderName;

	public NodeHandler() {
	}

	/**
	 * The lists are filled in place, so the caller reads results from the same instances. The name
	 * must contain a dot, because mapFolderName is the name up to its last dot; for example
	 * "plan.map" gives "plan".
	 */
	public NodeHandler(List<DesignerItemModel> designerItemModels,
					   List<SingleNode> listnode, String path, String name, Context c) {
		this.impfilename = name;
		this.DesignerItemModels = designerItemModels;
		this.c = c;
		mapFolderName = name.substring(0, name.lastIndexOf("."));
		ListNode = listnode;
		this.path = path;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
							 Attributes attributes) throws SAXException {

		System.out.println("dateFloat" + "dateFloat" + "setWidth"
				+ "dataString" + "  000  11" + uri + "  " + localName + "  "
				+ qName);

		// preTAG records the most recently opened element, and endElement dispatches on it rather
		// than on the closing name. An enclosing element's end therefore re-applies the last
		// leaf's buffered text.
		preTAG = localName;
		tags.push(localName);
		endFlag = false;

		// The attachment branch below writes to nod and dim, so an Attachment element is expected
		// to appear inside a DesignerItem.
		if ("DesignerItem".equals(localName)) {
			nod = new SingleNode();

			dim = new DesignerItemModel();

			nod.setContext(c);
			nod.setFileName(impfilename);
			nod.setResSourcesPath(path);
		} else if ("Attachment".equals(preTAG)) {
			String attachmentContent = attributes.getValue("content");

			AttachmentModel am = new AttachmentModel();
			if (!TextUtils.isEmpty(attachmentContent)) {
				String filePath = "";
				String fileType = "";
				String fileName = "";
				boolean inside = true;
				// For this prefix the name is the text before the first '|' or, failing that,
				// before the first '/'. Content with neither makes substring throw.
				if (attachmentContent.startsWith("starCAPP")) {

					fileType = "APP";
					if (attachmentContent.contains("|")) {
						int barIndex = attachmentContent.indexOf("|");
						fileName = attachmentContent.substring(0, barIndex);

					} else {
						int slashIndex = attachmentContent.indexOf("/");
						fileName = attachmentContent.substring(0, slashIndex);
					}

				} else if (!attachmentContent.contains("http://")
						&& !attachmentContent.contains("www.")
						&& !attachmentContent.contains(".com")
						&& !attachmentContent.contains("https://")
						&& !attachmentContent.contains(".cn")) {
					// 本地地址
					filePath = path + "/" + mapFolderName + "/" + "Attachments/"
							+ attachmentContent;
					// Canonical paths are compared, so entries such as "../x" that leave the
					// Attachments folder are not registered. APP and web entries keep inside true.
					inside = isInside(new File(path + "/" + mapFolderName + "/"
							+ "Attachments"), new File(filePath));
					int lastDot = attachmentContent.lastIndexOf(".");

					String extension = attachmentContent
							.substring(lastDot + 1);

					// A double extension names the real type: "pics.jpg.imglst" yields fileType
					// "jpg", with the full content as fileName.
					if (extension != null
							&& extension.equalsIgnoreCase("imglst")) {
						fileName = attachmentContent;
						String nameWithoutExtension = attachmentContent.substring(0,
								lastDot);
						int innerDot = nameWithoutExtension.lastIndexOf(".");
						fileType = nameWithoutExtension.substring(innerDot + 1);
					} else if (extension != null
							&& extension.equalsIgnoreCase("videoslip")) {
						// The same double-extension rule applies, but the name is first cut to its
						// last path segment. For example "v/clip.mp4.videoslip" gives fileName
						// "clip.mp4.videoslip" and fileType "mp4".
						File file = new File(attachmentContent);
						fileName = file.getName();
						String nameWithoutExtension = fileName.substring(0,
								fileName.lastIndexOf("."));
						int innerDot = nameWithoutExtension.lastIndexOf(".");
						fileType = nameWithoutExtension.substring(innerDot + 1);
					} else {
						File file = new File(attachmentContent);
						fileName = file.getName();
						fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
					}
				} else {
					// Content holding any web marker is kept whole as the name, with no local
					// path.
					fileType = "WEB";
					fileName = attachmentContent;
				}
				// Only entries that passed the containment check are registered on the node and
				// added to the model's attachments.
				if (inside) {
					HashMap<String, Object> fileInfo = new HashMap<String, Object>();
					fileInfo.put("fileType", fileType);
					fileInfo.put("filePath", filePath);
					fileInfo.put("fileName", fileName);
					fileInfo.put("node", nod);

					am.setContent(filePath);
					nod.registerImageItem(fileInfo);

					dim.getAttachments().add(am);
				}
			}
		}

		// The buffer is reset at every start, so it holds only text read since the latest opening
		// tag.
		sb = new StringBuffer();
		super.startElement(uri, localName, qName, attributes);
	}

	@Override
	public void endDocument() throws SAXException {
		Log.i("------>", "文件解析完毕");
		super.endDocument();

		// Relocation applies only when the first node lies beyond 1920 in x and 1080 in y, and it
		// expects the list to hold at least one node. The first node's right and bottom edges move
		// to 960 and 540, and every other node is shifted by the same offset, so relative
		// positions stay the same. For example, x 2000 with width 100 gives gapx 1140 and a new x
		// of 860.
		if (ListNode.get(0).getX() > 1920 && ListNode.get(0).getY() > 1080) {
			float gapx = ListNode.get(0).getX() - width + ListNode.get(0).width;
			float gapy = ListNode.get(0).getY() - height
					+ ListNode.get(0).height;

			ListNode.get(0).setX(width - ListNode.get(0).width);
			ListNode.get(0).setY(height - ListNode.get(0).height);

			for (int i = 1; i < ListNode.size(); i++) {
				ListNode.get(i).setX(ListNode.get(i).getX() - gapx);
				ListNode.get(i).setY(ListNode.get(i).getY() - gapy);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		tags.pop();
		endFlag = true;

		System.out.println("dateFloat" + "dateFloat" + "setWidth" + "dataString"
				+ "  000  1100  " + uri + "  " + localName + "  " + qName);
		if ("DesignerItem".equals(localName)) {
			System.out.println("");
			// The pair is appended only here, so an item whose end tag never arrives is not added.
			ListNode.add(nod);
			DesignerItemModels.add(dim);
		}
		String dataString = sb.toString();
		if ("Left".equals(preTAG)) {
			// Float.parseFloat throws on empty or non-numeric text, and the exception propagates
			// out of the handler.
			float value = Float.parseFloat(dataString);
			nod.setX(value);
			dim.setLeft(value);
		} else if ("Top".equals(preTAG)) {
			float value = Float.parseFloat(dataString);
			nod.setY(value);
			dim.setTop(value);
		} else if ("Width".equals(preTAG)) {
			float value = Float.parseFloat(dataString);
			nod.setWidth(value);
			System.out.println("dateFloat" + "dateFloat" + "setWidth"
					+ value);
			dim.setWidth(value);
		} else if ("Height".equals(preTAG)) {
			float value = Float.parseFloat(dataString);
			nod.setHeight(value);
			dim.setHeight(value);
			System.out.println("dateFloat" + "dateFloat" + "setHeight"
					+ value);
		} else if ("Text".equals(preTAG)) {
			nod.setString(dataString);
			System.out.println("dateFloat" + "dateFloat" + "setWidth"
					+ "dataString" + dataString);
			dim.setText(dataString);
		} else if ("ID".equals(preTAG)) {
			nod.setID(dataString);
			dim.setID(dataString);
		} else if ("Icon".equals(preTAG)) {
			nod.setIconName(dataString);
			File iconDir = new File(path, mapFolderName + "/Icon");
			File file = new File(iconDir, dataString);
			// The bitmap is loaded only for an existing file inside the map folder's Icon
			// directory. The name is stored on the model either way.
			if (file != null && isInside(iconDir, file) && file.exists()) {
				Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				nod.setIcon(bitmap);
			}
			dim.setIcon(dataString);
		} else if ("ParentID".equals(preTAG)) {
			nod.setParentID(dataString);
			dim.setParentID(dataString);
		} else if ("TempWb ".equals(preTAG) || "Attachments".equals(preTAG)
				|| "content=".equals(preTAG)) {
			// these tags carry no node data
		} else if ("GroupType".equals(preTAG)) {
			nod.setGroupType(dataString);
			dim.setGroupType(dataString);
		} else if ("zIndex".equals(preTAG)) {
			nod.setzIndex(dataString);
			dim.setzIndex(1);
		} else if ("IsSubject".equals(preTAG)) {
			nod.setIsSubject(dataString);
			// Only the exact lowercase "true" counts here, unlike IsCollapsed, where
			// Boolean.parseBoolean ignores case.
			dim.setIsSubject(TextUtils.equals("true", dataString));
		} else if ("IsGroupItem".equals(preTAG)) {
			nod.setIsGroupItem(TextUtils.equals("true", dataString));
			dim.setIsGroupItem(TextUtils.equals("true", dataString));
		} else if ("IsCollapsed".equals(preTAG)) {
			System.out.println("IsCollapsed   " + dataString);
			boolean isCollapsed = Boolean.parseBoolean(dataString);
			nod.setCollapsed(isCollapsed);
			dim.setIsCollapsed(isCollapsed);
		}

		super.endElement(uri, localName, qName);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text arriving after any end tag, such as whitespace between closing tags, is dropped
		// until the next start resets the flag.
		if (!endFlag) {
			sb.append(new String(ch, start, length));
		}
	}

	public List<SingleNode> getListNode() {
		return ListNode;
	}

	public void setListNode(List<SingleNode> listnode) {
		this.ListNode = listnode;
	}

	/**
	 * Appending the separator means that neither the base folder itself nor a sibling with the
	 * same prefix, such as Attachments2, counts as inside. A failure to resolve either path counts
	 * as outside.
	 */
	private static boolean isInside(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
