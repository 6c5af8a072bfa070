/*
 * Pairs a source ID string with a sink ID string, stored as given with no check that they are
 * non-null or different.
 */
package com.example.mindmap.maprecord;

public class ConnectionModel {
    public String SourceID;
    public String SinkID;

    /**
     * The only constructor, so both IDs must be supplied to build one.
     */
    public ConnectionModel(String sourceID, String sinkID) {
        SourceID = sourceID;
        SinkID = sinkID;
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

    @Override
    public String toString() {
        return "ConnectionModel [SourceID=" + SourceID + ", SinkID=" + SinkID + "]";
    }


}
