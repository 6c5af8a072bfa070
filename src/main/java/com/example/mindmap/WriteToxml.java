/*
 * Serializes a list of mind-map nodes into an XML file whose Root holds a DesignerItems section
 * and a Connections section, and fills model lists that mirror what is written. The list
 * constructor first runs setConnections, which derives parent-to-child and node-to-digest links
 * from each node. Each link is stored twice: once as a Connections entry with connector sides and
 * arrows, and once as a plain ConnectionModel ID pair. creatXml then writes one DesignerItem per
 * node, collecting a DesignerItemModel and any AttachmentAnalysisModel entries. It also raises
 * Depth, and finally writes every entry of listConnections. With the no-arg constructor, data and
 * localDir stay null until the public fields are assigned.
 */
package com.example.mindmap;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.example.mindmap.maprecord.AttachmentAnalysisModel;
import com.example.mindmap.maprecord.AttachmentModel;
import com.example.mindmap.maprecord.ConnectionModel;
import com.example.mindmap.maprecord.DesignerItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class WriteToxml {

	public List<SingleNode> data;
	public File localDir;
	/**
	 * Highest level seen among nodes whose group type is exactly "0"; starts at 0 and is updated
	 * only by creatXml.
	 */
	public int Depth ;
	public int getDepth() {
		return Depth;
	}
	public void setDepth(int depth) {
		Depth = depth;
	}

	public WriteToxml() {
		super();
	}

	/**
	 * Builds the connection lists at once, so data must be non-null here. Later edits to data are
	 * not reflected unless setConnections() runs again, and a second run appends every link a
	 * second time.
	 */
	public WriteToxml(List<SingleNode> data, File localDir) {
		super();
		this.data = data;
		this.localDir = localDir;
		this.setConnections();
	}

	
	
	public List<AttachmentAnalysisModel> getAttachmentAnalysisModels() {
		return AttachmentAnalysisModels;
	}

	public void setAttachmentAnalysisModels(
			List<AttachmentAnalysisModel> attachmentAnalysisModels) {
		AttachmentAnalysisModels = attachmentAnalysisModels;
	}

	/**
	 * Gets one ID pair for each entry added to listConnections, in the same sequence, so the two
	 * lists line up index by index.
	 */
	List<ConnectionModel> connections = new ArrayList<ConnectionModel>();
	List<AttachmentAnalysisModel> AttachmentAnalysisModels = new ArrayList<AttachmentAnalysisModel>();
	public List<ConnectionModel> getConnections() {
		return connections;
	}

	public void setConnections(List<ConnectionModel> connections) {
		this.connections = connections;
	}
	/**
	 * The list creatXml writes under Connections; it carries the connector sides and arrow symbols
	 * that the ID pairs lack.
	 */
	public List<Connections> listConnections = new ArrayList<Connections>();

	public List<Connections> getListConnections() {
		return listConnections;
	}

	public void setListConnections(List<Connections> listConnections) {
		this.listConnections = listConnections;
	}

	public void setConnections() {
		// A node with right child B yields A→B with the source on A's Right side, the sink on B's
		// Left side, and an arrow only at the sink.
		for (int i = 0; i < data.size(); i++) {
			SingleNode treeNode = data.get(i);
			if (treeNode.RightChildren != null) {
				for (int j = 0; j < treeNode.RightChildren.size(); j++) {
					Connections connection = new Connections();
					connection.setSourceID(treeNode.getID());
					connection.setSinkID(treeNode.getRightChildren().get(j)
							.getID());
					connection.setSinkArrowSymbol("Arrow");
					connection.setSourceArrowSymbol("None");
					connection.setSinkConnectorName("Left");
					connection.setSourceConnectorName("Right");
					listConnections.add(connection);
					this.connections.add(new ConnectionModel(treeNode.getID(),
							treeNode.getRightChildren().get(j).getID()));
				}

			}
			// Left children mirror the right case: the source leaves from Left and enters the
			// child's Right side.
			if (treeNode.LeftChildren != null) {
				for (int j = 0; j < treeNode.LeftChildren.size(); j++) {
					Connections connection = new Connections();
					connection.setSourceID(treeNode.getID());
					connection.setSinkID(treeNode.getLeftChildren().get(j)
							.getID());
					connection.setSinkArrowSymbol("Arrow");
					connection.setSourceArrowSymbol("None");
					connection.setSinkConnectorName("Right");
					connection.setSourceConnectorName("Left");
					listConnections.add(connection);
					this.connections.add(new ConnectionModel(treeNode.getID(),
							treeNode.getLeftChildren().get(j).getID()));
				}
				// The digest link is only considered inside the LeftChildren non-null branch. A
				// node with no left-children list gets no digest link even when it has a digest.
				SingleNode digest = treeNode.getNotationOrDigest();
				if (digest != null) {
					Connections connection = new Connections();
					connection.setSourceID(treeNode.getID());
					connection.setSinkID(digest.getID());
					connection.setSinkArrowSymbol("Arrow");
					connection.setSourceArrowSymbol("None");
					// The side follows relative X. A node at X 100 with its digest at X 40 has the
					// digest to its left, so it uses source Left and sink Right. Equal X also
					// takes this branch.
					if (treeNode.getX() >= digest.getX()) {
						connection.setSinkConnectorName("Right");
						connection.setSourceConnectorName("Left");
					} else {
						connection.setSinkConnectorName("Left");
						connection.setSourceConnectorName("Right");
					}
					this.connections.add(new ConnectionModel(treeNode.getID(),
							digest.getID()));
					listConnections.add(connection);
				}
			}

		}
	}

	List<DesignerItemModel> designerItems = new ArrayList<DesignerItemModel>();

	public List<DesignerItemModel> getDesignerItems() {
		return designerItems;
	}

	public void setDesignerItems(List<DesignerItemModel> designerItems) {
		this.designerItems = designerItems;
	}

	private File newXmlFile;

	/**
	 * Deletes any existing file at localDir and writes a new one. Returns false if the delete or
	 * the create fails, and then nothing is written. An IOException during writing is logged and
	 * gives false; the file is closed whatever happens. Depth only ever rises
	 * across calls and is never reset here. designerItems and AttachmentAnalysisModels keep
	 * growing across calls.
	 */
	public boolean creatXml() {

		boolean bFlag = false;
		// localDir is used as the output file itself, not as a folder to put a file in.
		newXmlFile = localDir;
		if (newXmlFile.exists()) {
			bFlag = newXmlFile.delete();
		} else {
			if (!newXmlFile.exists()) {
				bFlag = true;
			}
		}

		FileOutputStream fileos = null;
		try {
			if (bFlag && newXmlFile.createNewFile()) {
				fileos = new FileOutputStream(newXmlFile);
				XmlSerializer serializer = Xml.newSerializer();
				serializer.setOutput(fileos, "UTF-8");
				serializer.startDocument("utf-8", null);
				serializer.startTag(null, "Root");
				serializer.startTag(null, "DesignerItems");
				for (Iterator<SingleNode> iterator = data.iterator(); iterator.hasNext();) {
					SingleNode singlenode = iterator.next();
					DesignerItemModel designerItemModel = new DesignerItemModel();
					serializer.startTag(null, "DesignerItem");
					// TextUtils.equals treats a null group type as unequal to "0". Such a node
					// never raises Depth, even though it is written below with GroupType "0".
					if (TextUtils.equals(singlenode.getGroupType(), "0")) {
						if (this.Depth < singlenode.getLevel())
							this.Depth = singlenode.getLevel();
					}
					System.out.println("Depth"+this.Depth);

					serializer.startTag(null, "Left");
					// The coordinate goes through its string form and is parsed back. X 12.5
					// becomes the text "12.5" and the model value 12.5, so file and model agree.
					String left = String.valueOf(singlenode.getX());
					serializer.text(left);
					designerItemModel.setLeft(Double.parseDouble(left));
					serializer.endTag(null, "Left");
					serializer.startTag(null, "Top");
					String top = String.valueOf(singlenode.getY());
					serializer.text(top);
					designerItemModel.setTop(Double.parseDouble(top));
					serializer.endTag(null, "Top");
					serializer.startTag(null, "Width");
					serializer.text(singlenode.getWidth() + "");
					designerItemModel.setWidth(singlenode.getWidth());
					serializer.endTag(null, "Width");
					serializer.startTag(null, "Height");
					// Height comes from the node's rect rather than from a height field as Width
					// does.
					serializer.text(String.valueOf(singlenode.getRect().height()));
					designerItemModel.setHeight(singlenode.getRect().height());
					serializer.endTag(null, "Height");

					serializer.startTag(null, "ID");
					// An ID is written only when it has exactly 36 characters, the length of the
					// all-zero ParentID form. Any other ID leaves an empty ID element and the
					// model ID unset.
					if (singlenode.getID() != null
							&& singlenode.getID().length() == 36) {
						designerItemModel.setID(singlenode.getID());
						serializer.text(singlenode.getID());
					}
					serializer.endTag(null, "ID");
					serializer.startTag(null, "zIndex");
					// The file and the model both take the node's own zIndex, which must parse as
					// an int or a NumberFormatException is thrown, and that is not caught here.
					serializer.text(singlenode.getzIndex());
					designerItemModel.setzIndex(Integer.parseInt(singlenode
							.getzIndex()));
					serializer.endTag(null, "zIndex");
					serializer.startTag(null, "IsGroup");
					serializer.text("false");
					serializer.endTag(null, "IsGroup");
					serializer.startTag(null, "ParentID");
					// The real parent is written only when the node also has a non-empty
					// NotationAndDigest list. Every other node, including those with a null
					// parent, gets the all-zero ID.
					if (singlenode.getParentID() == null) {
						serializer.text("00000000-0000-0000-0000-000000000000");
						designerItemModel
								.setParentID("00000000-0000-0000-0000-000000000000");
					} else {
						if (singlenode.getNotationAndDigest() != null
								&& singlenode.getNotationAndDigest().size() > 0) {
							serializer.text(singlenode.getParentID());
							designerItemModel.setParentID(singlenode
									.getParentID());
						}

						else {
							serializer
									.text("00000000-0000-0000-0000-000000000000");
							designerItemModel
									.setParentID("00000000-0000-0000-0000-000000000000");
						}

					}
					serializer.endTag(null, "ParentID");
					serializer.startTag(null, "IsSubject");
					// getIsSubject must be non-null, and only the exact lowercase "true" counts as
					// true.
					boolean isSubject = singlenode.getIsSubject().equals(
							"true");
					serializer.text(isSubject + "");
					designerItemModel.setIsSubject(isSubject);
					serializer.endTag(null, "IsSubject");
					serializer.startTag(null, "IsGroupItem");
					serializer.text(singlenode.getIsGroupItem() + "");
					designerItemModel.setIsGroupItem(singlenode
							.getIsGroupItem());
					serializer.endTag(null, "IsGroupItem");
					serializer.startTag(null, "GroupType");
					String grouptype = singlenode.getGroupType();
					if (TextUtils.isEmpty(grouptype)) {
						serializer.text("0");
						designerItemModel.setGroupType("0");
					} else {
						serializer.text(grouptype);
						designerItemModel.setGroupType(grouptype);
					}
					// Sums both child lists without a null check, so both must be non-null at this
					// point, unlike in setConnections.
					designerItemModel.setSubItemsCount(singlenode
							.getRightChildren().size()
							+ singlenode.getLeftChildren().size());
					serializer.endTag(null, "GroupType");
					serializer.startTag(null, "Text");
					serializer.text(singlenode.getString());
					designerItemModel.setText(singlenode.getString());
					serializer.endTag(null, "Text");
					// Each font element is omitted entirely when its value is null, and the
					// matching model field is then left unset.
					if (singlenode.getFontFamily() != null) {
						serializer.startTag(null, "FontFamily");
						serializer.text(singlenode.getFontFamily());
						designerItemModel.setFontFamily(singlenode
								.getFontFamily());
						serializer.endTag(null, "FontFamily");
					}
					if (singlenode.getFontSize() != null) {
						serializer.startTag(null, "FontSize");
						serializer.text(singlenode.getFontSize());
						designerItemModel.setFontSize(singlenode.getFontSize());
						serializer.endTag(null, "FontSize");
					}
					if (singlenode.getFontStyle() != null) {
						serializer.startTag(null, "FontStyle");
						serializer.text(singlenode.getFontStyle());
						designerItemModel.setFontStyle(singlenode
								.getFontStyle());
						serializer.endTag(null, "FontStyle");
					}
					if (singlenode.getFontWeight() != null) {
						serializer.startTag(null, "FontWeight");
						serializer.text(singlenode.getFontWeight());
						designerItemModel.setFontWeight(singlenode
								.getFontWeight());
						serializer.endTag(null, "FontWeight");
					}
					serializer.startTag(null, "Icon");
					if (!TextUtils.isEmpty(singlenode.getIconName())) {
						serializer.text(singlenode.getIconName());
						designerItemModel.setIcon(singlenode.getIconName());
					} else {
						serializer.text("");
						designerItemModel.setIcon("");
					}
					serializer.endTag(null, "Icon");
					serializer.startTag(null, "IsCollapsed");
					serializer.text(singlenode.isCollapsed() + "");
					designerItemModel.setIsCollapsed(singlenode.isCollapsed());
					serializer.endTag(null, "IsCollapsed");
					serializer.startTag(null, "TempWb ");
					serializer.text("");
					serializer.endTag(null, "TempWb ");
					serializer.startTag(null, "Attachments");
					ArrayList<HashMap<String, Object>> attachments = singlenode
							.getImageItems();
					AttachmentModel am = new AttachmentModel();

					// Each attachment map is read by the keys fileName, filePath and fileType, and
					// fileType must be non-null. The content attribute gets filePath when fileName
					// is "APP" or "WEB", and gets the file name otherwise.
					if (attachments != null) {
						for (int i = 0; i < attachments.size(); i++) {
							HashMap<String, Object> map = attachments.get(i);
							String fileName = (String) map.get("fileName");
							serializer.startTag(null, "Attachment");
							am.setContent((String) map.get("filePath"));
							AttachmentAnalysisModel aam = new AttachmentAnalysisModel();
							if (TextUtils.equals("APP", fileName)) {
								serializer.attribute(null, "content",
										(String) map.get("filePath"));
								aam.setPath((String) map.get("filePath"));
							} else if (TextUtils.equals("WEB", fileName)) {
								serializer.attribute(null, "content",
										(String) map.get("filePath"));
							} else {
								serializer.attribute(null, "content",
										(String) map.get("fileName"));
							}
							aam.setFileName((String) map.get("fileName"));
							String filetype = (String) map.get("fileType");
							System.out.println("fileType.toUpperCase()" +
									"  " + filetype.toUpperCase());
							aam.setTypeName(filetype.toUpperCase());
							// Overwrites the path set in the APP branch with the same value, so
							// every attachment, WEB ones included, ends up with its filePath.
							aam.setPath((String) map.get("filePath"));
							serializer.endTag(null, "Attachment");
							if (aam != null) {
								AttachmentAnalysisModels.add(aam);
							}
						}
						
					}
					serializer.endTag(null, "Attachments");

					serializer.endTag(null, "DesignerItem");
					designerItems.add(designerItemModel);
				}
				serializer.endTag(null, "DesignerItems");
				serializer.startTag(null, "Connections");
				// Connector and arrow elements are skipped when null or empty. SourceID and SinkID
				// are always written.
				for (Iterator<Connections> iterator = this.listConnections.iterator(); iterator.hasNext();) {
					Connections connection = iterator.next();
					serializer.startTag(null, "Connection");
					serializer.startTag(null, "SourceID");
					serializer.text(connection.getSourceID());
					serializer.endTag(null, "SourceID");
					serializer.startTag(null, "SinkID");
					serializer.text(connection.getSinkID());
					serializer.endTag(null, "SinkID");
					if (!TextUtils.isEmpty(connection.getSourceConnectorName())) {
						serializer
								.startTag(null, "SourceConnectorName");
						serializer.text(connection.getSourceConnectorName());
						serializer.endTag(null, "SourceConnectorName");
					}
					if (!TextUtils.isEmpty(connection
							.getSinkConnectorName())) {
						serializer.startTag(null, "SinkConnectorName");
						serializer.text(connection.getSinkConnectorName());
						serializer.endTag(null, "SinkConnectorName");
					}
					if (!TextUtils.isEmpty(connection.getSourceArrowSymbol())) {
						serializer
								.startTag(null, "SourceArrowSymbol");
						serializer.text(connection.getSourceArrowSymbol());
						serializer.endTag(null, "SourceArrowSymbol");
					}
					if (!TextUtils.isEmpty(connection.getSinkArrowSymbol())) {
						serializer.startTag(null, "SinkArrowSymbol");
						serializer.text(connection.getSinkArrowSymbol());
						serializer.endTag(null, "SinkArrowSymbol");
					}
					serializer.endTag(null, "Connection");
				}

				serializer.endTag(null, "Connections");
				serializer.endTag(null, "Root");
				System.out.println("getNamespace" + serializer.toString());
				serializer.endDocument();
				serializer.flush();
				// The finally block closes fileos again. A second close on an already closed
				// FileOutputStream has no effect.
				fileos.close();
			} else {
				return bFlag;
			}
		} catch (IOException e) {
			// Only IOException is caught. Runtime exceptions from node data propagate after the
			// finally block closes the stream, leaving a partly written file.
			Log.e("Exception", "error occurred while creating xml file");
			bFlag = false;
		} finally {
			try {
				if (fileos != null)
					fileos.close();
			} catch (IOException e) {
				// A failed close turns the result to false even after the whole document was
				// written.
				bFlag = false;
			}
		}
		return bFlag;

	}

}
