/*
 * Plain holder for one link read from a map file: source and sink node IDs, connector names, arrow
 * symbols and z-order, all kept as strings. FileEngine reads the two IDs and SourceConnectorName
 * from it to build ConnectionModel objects and to attach sink nodes to source nodes as left or
 * right children.
 */
package com.example.mindmap;

/**
 * 用来记录连接线
 */

public class Connections {
    //起始节点的Connectionname
    String SourceConnectorName;
    //目标节点的Connectionname
    String SinkConnectorName;
    // 起始节点的箭头
    String SourceArrowSymbol;
    // 目标节点的箭头
    String SinkArrowSymbol;
    //起始节点
    String SourceID;
    //目标节点
    String SinkID;
    //在地图中的层级
    String zIndex;

    @Override
    public String toString() {
        // The field order here differs from the declaration order: zIndex is printed before
        // SinkID.
        return "Link [SourceConnectorName=" + SourceConnectorName
                + ", SinkConnectorName=" + SinkConnectorName
                + ", SourceArrowSymbol=" + SourceArrowSymbol
                + ", SinkArrowSymbol=" + SinkArrowSymbol
                + ", SourceID=" + SourceID
                + ", zIndex=" + zIndex
                + ", SinkID=" + SinkID + "]";
    }

    /**
     * zIndex stays a string, so any numeric ordering by it has to parse it first.
     */
    public String getzIndex() {
        return zIndex;
    }

    public void setzIndex(String zIndex) {
        this.zIndex = zIndex;
    }

    public String getSourceConnectorName() {
        return SourceConnectorName;
    }

    /**
     * Setters store the value as given, with no null check or trimming. The fields are
     * package-private, so code in this package can also set them directly.
     */
    public void setSourceConnectorName(String sourceConnectorName) {
        SourceConnectorName = sourceConnectorName;
    }

    public String getSinkConnectorName() {
        return SinkConnectorName;
    }

    public void setSinkConnectorName(String sinkConnectorName) {
        SinkConnectorName = sinkConnectorName;
    }

    public String getSourceArrowSymbol() {
        return SourceArrowSymbol;
    }

    public void setSourceArrowSymbol(String sourceArrowSymbol) {
        SourceArrowSymbol = sourceArrowSymbol;
    }

    public String getSinkArrowSymbol() {
        return SinkArrowSymbol;
    }

    public void setSinkArrowSymbol(String sinkArrowSymbol) {
        SinkArrowSymbol = sinkArrowSymbol;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String sourceID) {
        SourceID = sourceID;
    }

    public String getSinkID() {
        return SinkID;
    }

    public void setSinkID(String sinkID) {
        SinkID = sinkID;
    }

}
