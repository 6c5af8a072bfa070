/*
 * Holds one record of five values: comment text, a lessoneventguid string, lesson text and two
 * integer codes, type and lessontypeid. The only constructor sets all five at once, and each can
 * be changed later through its setter.
 */
package com.example.mindmap.maprecord;

public class RecordJson {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly without the accessors.
     */
    String comment;
    String lessoneventguid;
    String LessonText;
    int type;
    int lessontypeid;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getLessoneventguid() {
        return lessoneventguid;
    }
    public void setLessoneventguid(String lessoneventguid) {
        this.lessoneventguid = lessoneventguid;
    }
    public String getLessonText() {
        return LessonText;
    }
    public void setLessonText(String lessonText) {
        LessonText = lessonText;
    }
    public RecordJson(String comment, String lessoneventguid, String lessonText, int type, int lessontypeid) {
        // Calls Object's constructor explicitly, which Java would do anyway.
        super();
        this.comment = comment;
        this.lessoneventguid = lessoneventguid;
        LessonText = lessonText;
        this.type = type;
        this.lessontypeid = lessontypeid;
    }

    /**
     * Prints all five fields in declaration order.
     */
    @Override
    public String toString() {
        return "RecordJson [comment=" + comment + ", lessoneventguid=" + lessoneventguid + ", LessonText=" + LessonText
                + ", type=" + type + ", lessontypeid=" + lessontypeid + "]";
    }

    public int getLessontypeid() {
        return lessontypeid;
    }

    public void setLessontypeid(int lessontypeid) {
        this.lessontypeid = lessontypeid;
    }

}
