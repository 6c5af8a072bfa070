package com.example.mindmap.maprecord;

/**
 * One attachment of an item, held as its content path.
 */
public class AttachmentModel {

    public String Content;

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public String toString() {
        return "AttachmentModel [Content=" + Content + "]";
    }

}
