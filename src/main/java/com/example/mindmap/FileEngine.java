/*
 * Loads a map file from a directory and turns it into linked nodes. getFile hands the file to
 * parserXML for nodes and links. setLink then builds one ConnectionModel per link and attaches
 * sink nodes to their source nodes as left or right children, and setLinkNodeAndNotationAndDigest
 * links each node with the nodes its ParentID names. Finally getFile stores child counts on the
 * designer models, measures text and reorders the nodes so parents come first.
 * getDesignerItemModels and getConnectionModels stay null until getFile has read an existing file.
 */
package com.example.mindmap;

import android.content.Context;
import android.text.TextUtils;

import com.example.mindmap.maprecord.ConnectionModel;
import com.example.mindmap.maprecord.DesignerItemModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 文件读取引擎
 * <p>
 * 读取路径下的指定文件
 */

public class FileEngine {
    String path;
    String fileName;
    private List<DesignerItemModel> designerItemModels;
    private List<ConnectionModel> connectionModels;
    private Context context;

    public FileEngine(String path, String fileName, Context context) {
        super();
        this.path = path;
        this.fileName = fileName;
        this.context = context;
    }

    /**
     * Returns null, not an empty list, when the file does not exist. Parse errors from parserXML
     * propagate as the declared exceptions.
     */
    public List<SingleNode> getFile() throws IOException, SAXException,
            ParserConfigurationException {
        File file = null;
        // Joins directory and name with one slash: "maps" and "maps/" with "a.impp" both give
        // "maps/a.impp".
        if (path.endsWith("/")) {
            file = new File(path + fileName);
        } else {
            file = new File(path + "/" + fileName);
        }
        if (file.exists()) {
            // setLink must run before the child counts below, because it fills the left and right
            // child lists that they sum. setLinkNodeAndNotationAndDigest runs after setLink, so a
            // parent it sets replaces one set there.
            parserXML fileXML = new parserXML(file, context);
            //获取所有节点
            List<SingleNode> mListNode = fileXML.parserNodes();
            //获取所有连接线
            List<Connections> mlistlink = fileXML.parseLink();
            //节点集合
            designerItemModels = fileXML.getDesignerItemModels();
            // 连接线集合
            connectionModels = setLink(mListNode, mlistlink);
            //关联节点的注释和摘要
            setLinkNodeAndNotationAndDigest(mListNode);
            //设置子项数量
            for (int i = 0; i < mListNode.size(); i++) {

                SingleNode mapNode = mListNode.get(i);
                for (int j = 0; j < designerItemModels.size(); j++) {
                    // Designer models are matched to nodes by ID with a full scan per node. Every
                    // model sharing the ID gets the count; for example, 2 right children and 1
                    // left child give 3.
                    if (mapNode.getID().equals(designerItemModels.get(j).getID())) {
                        designerItemModels.get(j).setSubItemsCount(mapNode.getLeftChildren().size()
                                + mapNode.getRightChildren().size());
                    }
                }
                // Text is measured only for nodes whose iscalculatetextsize flag is still false.
                if (!mapNode.iscalculatetextsize) {
                    mapNode.calculatetextsize();
                }
            }
            // 父节点排在子节点之前
            ArrayList<SingleNode> orderedNodes = new ArrayList<SingleNode>();
            orderedNodes.addAll(mListNode);
            // When a node's parent sits later in the list, the two swap and m steps back so the
            // parent, now at m, is checked too. A parent missing from the list gives index -1 and
            // no swap. Example: [C, B, A], with A parent of B and B parent of C, becomes [B, C,
            // A], then [A, C, B], then [A, B, C]. Parent links must not form a cycle, since a
            // cycle keeps the swapping going without end.
            for (int m = 0; m < orderedNodes.size(); m++) {
                SingleNode mapNode = orderedNodes.get(m);
                if (mapNode.parent != null) {
                    // indexOf uses equals on SingleNode and finds the first match, and each call
                    // costs a linear scan. The parent moved up to m is checked in its turn.
                    int parentIndex = orderedNodes.indexOf(mapNode.parent);
                    if (parentIndex > m) {
                        orderedNodes.set(m, mapNode.parent);
                        orderedNodes.set(parentIndex, mapNode);
                        m--;
                    }
                }
            }

            return orderedNodes;
        }
        return null;
    }

    public List<DesignerItemModel> getDesignerItemModels() {
        return designerItemModels;
    }

    public void setDesignerItemModels(List<DesignerItemModel> designerItemModels) {
        this.designerItemModels = designerItemModels;
    }

    public List<ConnectionModel> getConnectionModels() {
        return connectionModels;
    }

    public void setConnectionModels(List<ConnectionModel> connectionModels) {
        this.connectionModels = connectionModels;
    }

    /**
     * 设置节点关联
     *
     * @param listNode
     */
    private void setLinkNodeAndNotationAndDigest(List<SingleNode> listNode) {
        // For each node, every node whose ID equals that node's ParentID gets the node as its
        // parent and is added to the node's notation-and-digest list. getParentID must not return
        // null, and the double loop makes nodes-squared comparisons.
        for (int i = 0; i < listNode.size(); i++) {
            SingleNode mapNode = listNode.get(i);
            for (int j = 0; j < listNode.size(); j++) {
                SingleNode sinNode = listNode.get(j);
                if (mapNode.getParentID().equals(sinNode.getID())) {    //ParentID指向的节点加入注释摘要集合
                    ArrayList<SingleNode> notationOrSyllabusNodes = mapNode.getNotationAndDigest();
                    sinNode.setParent(mapNode);
                    notationOrSyllabusNodes.add(sinNode);
                }
            }
        }
    }

    private List<ConnectionModel> setLink(List<SingleNode> listNode,
                                          List<Connections> listlink) {
        // The model for each link is added before any node lookup, so links whose IDs match no
        // node still appear in the result.
        List<ConnectionModel> linkModels = new ArrayList<ConnectionModel>();
        for (int i = 0; i < listlink.size(); i++) {
            Connections mapLink = listlink.get(i);
            ConnectionModel linkModel = new ConnectionModel(mapLink.getSourceID(), mapLink.getSinkID());
            // 连接线集合
            linkModels.add(linkModel);
            for (int j = 0; j < listNode.size(); j++) {
                SingleNode startNode = listNode.get(j);
                if (mapLink.getSourceID().equals(startNode.getID())) {
                    for (int k = 0; k < listNode.size(); k++) {
                        SingleNode endNode = listNode.get(k);
                        if (mapLink.getSinkID().equals(endNode.getID())) {
                            // With no connector name the side is chosen by position; otherwise the
                            // name chooses it. In both cases, a pair where neither node has group
                            // type "0" is joined through setNotationOrDigest instead.
                            if (TextUtils.isEmpty(mapLink.getSourceConnectorName())) {  // 通过位置判断
                                if (!TextUtils.equals(startNode.getGroupType(), "0") && !TextUtils.equals(endNode.getGroupType(), "0")) {

                                    if (TextUtils.equals(mapLink.getSourceID(), startNode.getID())) {
                                        startNode.setNotationOrDigest(endNode);
                                    } else if (TextUtils.equals(mapLink.getSourceID(), endNode.getID())) {
                                        endNode.setNotationOrDigest(startNode);
                                    }

                                }

                                // getGroupType on the sink must not return null here. A sink at
                                // exactly (0,0) gets the source as parent and Right alignment, but
                                // only raises the source's child count and is not passed to
                                // appendAsRightChild.
                                if (endNode.getGroupType().equals("0")) {

                                    if (endNode.getX() == 0 && endNode.getY() == 0) {
                                        endNode.setParent(startNode);
                                        endNode.setAlign("Right");
                                        startNode.addChildrenCount();

                                    }
                                    // Any other target is placed by X, equal X counting as right;
                                    // the else keeps the (0,0) case above from being appended.
                                    else if (endNode.getX() >= startNode.getX()) {
                                        endNode.setParent(startNode);
                                        endNode.setAlign("Right");
                                        endNode.appendAsRightChild(endNode, startNode);

                                    } else if (endNode.getX() < startNode.getX()) {
                                        endNode.setParent(startNode);
                                        endNode.setAlign("Left");
                                        endNode.appendAsLeftChild(endNode, startNode);
                                    }
                                }

                            } else {


                                if (!TextUtils.equals(startNode.getGroupType(), "0") && !TextUtils.equals(endNode.getGroupType(), "0")) {

                                    if (TextUtils.equals(mapLink.getSourceID(), startNode.getID())) {
                                        startNode.setNotationOrDigest(endNode);
                                    } else if (TextUtils.equals(mapLink.getSourceID(), endNode.getID())) {
                                        endNode.setNotationOrDigest(startNode);
                                    }

                                }

                                // Only the exact names "Right" and "Left" attach the sink. Any
                                // other name leaves it unattached, while its link model stays in
                                // the list.
                                if (endNode.getGroupType().equals("0") && mapLink.getSourceConnectorName().equals("Right")) {
                                    endNode.setParent(startNode);
                                    endNode.setAlign("Right");
                                    endNode.appendAsRightChild(endNode, startNode);
                                } else if (endNode.getGroupType().equals("0") && mapLink.getSourceConnectorName().equals("Left")) {
                                    endNode.setParent(startNode);
                                    endNode.setAlign("Left");
                                    endNode.appendAsLeftChild(endNode, startNode);
                                }
                            }
                        }
                    }
                }
            }

        }
        return linkModels;
    }

}
