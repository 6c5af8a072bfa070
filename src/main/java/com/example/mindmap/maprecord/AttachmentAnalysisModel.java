/*
 * Holds three strings, a file name, a path and a type name, each kept in a public field and also
 * behind a getter and setter, so either route reads and writes the same value.
 */
package com.example.mindmap.maprecord;

public class AttachmentAnalysisModel {

    public String FileName;
    public String Path;
    public String TypeName;

    /**
     * Leaves all three fields null until they are set.
     */
    public AttachmentAnalysisModel() {

    }

    public AttachmentAnalysisModel(String fileName, String path, String typeName) {
        FileName = fileName;
        Path = path;
        TypeName = typeName;
    }

    @Override
    public String toString() {
        return "AttachmentAnalysisModel [FileName=" + FileName + ", Path=" + Path + ", TypeName=" + TypeName + "]";
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

}
