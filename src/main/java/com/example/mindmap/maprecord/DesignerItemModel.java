/*
 * Describes one item of a map: its box (Left, Top, Width, Height), stacking order, ID and parent
 * ID, flags for subject, group and collapsed state, text, icon, image, font settings and a list of
 * AttachmentModel. Most fields are public and also have getters and setters, so both routes touch
 * the same value. The image and the four font fields are private and reachable only through their
 * accessors. The only getter with logic is getAttachments, which fills in an empty list on first
 * use.
 */
package com.example.mindmap.maprecord;

import java.util.ArrayList;
import java.util.List;

public class DesignerItemModel {

    public double Left;
    public double Top;
    public double Width;
    public double Height;
    public String ID;
    /**
     * Starts at 1 rather than Java's default of 0 for an int field.
     */
    public int zIndex = 1;
    public String ParentID;
    public boolean IsSubject;
    public boolean IsGroupItem;
    public String GroupType;
    public String Text;
    public String Icon;
    public boolean IsCollapsed;
    public String TempWb;
    /**
     * Private, unlike most fields here, so it is read and written only through getImage and
     * setImage.
     */
    private String image;
    public List<AttachmentModel> Attachments;
    /**
     * Stored as given; nothing in this class derives it from other fields.
     */
    public int SubItemsCount;

    private String FontFamily;
    private String FontSize;
    private String FontStyle;

    public String getFontFamily() {
        return FontFamily;
    }

    public void setFontFamily(String fontFamily) {
        FontFamily = fontFamily;
    }

    public String getFontSize() {
        return FontSize;
    }

    public void setFontSize(String fontSize) {
        FontSize = fontSize;
    }

    public String getFontStyle() {
        return FontStyle;
    }

    public void setFontStyle(String fontStyle) {
        FontStyle = fontStyle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFontWeight() {
        return FontWeight;
    }

    public void setFontWeight(String fontWeight) {
        FontWeight = fontWeight;
    }

    /**
     * Declared after its accessors, which Java allows for fields used inside methods, so the
     * placement has no effect.
     */
    private String FontWeight;


    public double getLeft() {
        return Left;
    }

    public void setLeft(double left) {
        Left = left;
    }

    public double getTop() {
        return Top;
    }

    public void setTop(double top) {
        Top = top;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public boolean isIsSubject() {
        return IsSubject;
    }

    public void setIsSubject(boolean isSubject) {
        IsSubject = isSubject;
    }

    public boolean isIsGroupItem() {
        return IsGroupItem;
    }

    public void setIsGroupItem(boolean isGroupItem) {
        IsGroupItem = isGroupItem;
    }

    public String getGroupType() {
        return GroupType;
    }

    public void setGroupType(String dataString) {
        GroupType = dataString;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean isIsCollapsed() {
        return IsCollapsed;
    }

    public void setIsCollapsed(boolean isCollapsed) {
        IsCollapsed = isCollapsed;
    }

    public String getTempWb() {
        return TempWb;
    }

    public void setTempWb(String tempWb) {
        TempWb = tempWb;
    }

    /**
     * Creates and keeps an empty ArrayList when Attachments is null, so this never returns null.
     * The live list is returned, so adding to it changes this item's attachments. After
     * setAttachments(null), the next call yields a new empty list.
     */
    public List<AttachmentModel> getAttachments() {
        if (Attachments == null)
            Attachments = new ArrayList<AttachmentModel>();
        return Attachments;
    }

    /**
     * Accepts null; getAttachments then replaces it lazily, though the public Attachments field
     * stays null until that getter runs.
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        Attachments = attachments;
    }

    public int getSubItemsCount() {
        return SubItemsCount;
    }

    public void setSubItemsCount(int subItemsCount) {
        SubItemsCount = subItemsCount;
    }

    /**
     * Prints only the public fields and reads Attachments directly, so it shows null when the list
     * was never set or lazily created.
     */
    @Override
    public String toString() {
        return "DesignerItemModel [Left=" + Left + ", Top=" + Top + ", Width=" + Width + ", Height=" + Height + ", ID="
                + ID + ", zIndex=" + zIndex + ", ParentID=" + ParentID + ", IsSubject=" + IsSubject + ", IsGroupItem="
                + IsGroupItem + ", GroupType=" + GroupType + ", Text=" + Text + ", Icon=" + Icon + ", IsCollapsed="
                + IsCollapsed + ", TempWb=" + TempWb + ", Attachments=" + Attachments + ", SubItemsCount=" + SubItemsCount + "]";
    }


}
