/*
 * Groups a map's designer items and connections as two lists.
 */
package com.example.mindmap.maprecord;

import java.util.List;

public class MapStructureModel {
    /**
     * Both lists start null and nothing here creates them, so the getters may return null, unlike
     * DesignerItemModel.getAttachments, and toString then prints null for them.
     */
    public List<DesignerItemModel> DesignerItems;
    public List<ConnectionModel> Connections;


    @Override
    public String toString() {
        return "MapStructureModel [DesignerItems=" + DesignerItems + ", Connections=" + Connections + "]";
    }

    public List<DesignerItemModel> getDesignerItems() {
        return DesignerItems;
    }

    public void setDesignerItems(List<DesignerItemModel> designerItems) {
        this.DesignerItems = designerItems;
    }

    public List<ConnectionModel> getConnections() {
        return Connections;
    }

    public void setConnections(List<ConnectionModel> connections) {
        this.Connections = connections;
    }

}
