/*
 * Collects summary figures about one map: version and from codes, full name, overall, item and
 * group-item counts, depth and breadth, three time strings, a length, an attachment count, a list
 * of AttachmentAnalysisModel and the map's MapStructureModel content. Counts can be set outright.
 * ItemCount and GroupItemCount can also be added to, which allows running totals. Nothing here
 * ties the figures together: AllItemCount, AttachmentCount and the size of the Attachments list
 * are each stored independently.
 */
package com.example.mindmap.maprecord;

import java.util.ArrayList;
import java.util.List;

public class InstructionMapAnalysisModel {
    public int Version;
    public int From;
    public String FullName;
    public int AllItemCount;    //所有项目数，包含所有的项目数
    public int ItemCount;       //纯项目数，不包含任何分组项
    public int GroupItemCount;  //分组项目数
    public int Depth;           //树的深度
    public int Breadth;
    public String CreationTime;
    public String LastAccessTime;
    public String LastWriteTime;
    public long Length;
    public int AttachmentCount;
    /**
     * Package-private and starts as an empty list, so get_Attachments returns non-null until
     * set_Attachments stores something else, null included.
     */
    List<AttachmentAnalysisModel> Attachments = new ArrayList<AttachmentAnalysisModel>();
    public MapStructureModel Content;


    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        this.Version = version;
    }

    public int getFrom() {
        return From;
    }

    public void setFrom(int from) {
        this.From = from;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public int getAllItemCount() {
        return AllItemCount;
    }

    public void setAllItemCount(int allItemcount) {
        this.AllItemCount = allItemcount;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public void setItemCount(int itemCount) {
        this.ItemCount = itemCount;
    }

    /**
     * Adds to the current count instead of replacing it. For example, starting from 0, calls with
     * 3 and then 2 leave ItemCount at 5. Negative arguments subtract, and int overflow wraps
     * silently.
     */
    public void addItemCount(int itemCount) {
        this.ItemCount += itemCount;
    }

    public int getGroupItemCount() {
        return GroupItemCount;
    }

    public void setGroupItemCount(int groupItemCount) {
        this.GroupItemCount = groupItemCount;
    }

    /**
     * Keeps the same running total as addItemCount, applied to GroupItemCount.
     */
    public void AddGroupItemCount(int groupItemCount) {
        this.GroupItemCount += groupItemCount;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int depth) {
        this.Depth = depth;
    }

    public int getBreadth() {
        return Breadth;
    }

    public void setBreadth(int breadth) {
        this.Breadth = breadth;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        this.CreationTime = creationTime;
    }

    public String getLastAccessTime() {
        return LastAccessTime;
    }

    public void setLastAccessTime(String lastAccessTime) {
        this.LastAccessTime = lastAccessTime;
    }

    public String getLastWriteTime() {
        return LastWriteTime;
    }

    public void setLastWriteTime(String lastWriteTime) {
        this.LastWriteTime = lastWriteTime;
    }

    public long getLength() {
        return Length;
    }

    public void setLength(long length) {
        this.Length = length;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    /**
     * Writes AttachmentCount only; the Attachments list is not touched, and the two values are not
     * linked.
     */
    public void setAttachsmentCount(int attachsmentCount) {
        this.AttachmentCount = attachsmentCount;
    }

    public List<AttachmentAnalysisModel> get_Attachments() {
        return Attachments;
    }

    /**
     * Replaces the list reference itself. The caller's list is kept, not copied, so later changes
     * to it show through here.
     */
    public void set_Attachments(List<AttachmentAnalysisModel> _Attachments) {
        this.Attachments = _Attachments;
    }

    public MapStructureModel getContent() {
        return Content;
    }

    public void setContent(MapStructureModel content) {
        this.Content = content;
    }

    /**
     * Includes the attachment list and the Content model, whose own toString output is nested
     * inside this one.
     */
    @Override
    public String toString() {
        return "InstructionMapAnalysisModel [Version=" + Version + ", From=" + From + ", FullName=" + FullName
                + ", AllItemCount=" + AllItemCount + ", ItemCount=" + ItemCount + ", GroupItemCount=" + GroupItemCount + ", Depth="
                + Depth + ", Breadth=" + Breadth + ", CreationTime=" + CreationTime + ", LastAccessTime=" + LastAccessTime
                + ", LastWriteTime=" + LastWriteTime + ", Length=" + Length + ", AttachmentCount=" + AttachmentCount
                + ", _Attachments=" + Attachments + ", Content=" + Content + "]";
    }


}
