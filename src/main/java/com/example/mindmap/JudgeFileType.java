/*
 * Static tests that classify a file by its extension text. Each method lowercases the given string
 * and compares it with a fixed set of words, so matching ignores case but needs the bare extension
 * without a dot. isAnswerCardFile differs: it takes a whole file name and tests its suffix.
 * ImageResourceAdapter calls these in a fixed order to pick an icon, and a null argument throws
 * from toLowerCase.
 */
package com.example.mindmap;

/**
 * 判断文件类型
 */

public class JudgeFileType {
    //是否是ppt文件
    public static boolean isPPTFile(String filetype) {
        boolean b = false;
        // Example: "PPTX" becomes "pptx" and matches, while ".pptx" with its dot does not.
        String type = filetype.toLowerCase();
        if ((type.equals("ppt")) || (type.equals("pptx")) || (type.equals("pps"))) {
            b = true;
        }
        return b;
    }

    public static boolean isImppFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        // imp and impp both count, and ImageResourceAdapter gives both the map icon.
        if ((type.equals("imp")) || (type.equals("impp"))) {
            b = true;
        }
        return b;
    }

    public static boolean isXLSFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        if ((type.equals("xls")) || (type.equals("xlsx"))) {
            b = true;
        }
        return b;
    }

    public static boolean isApkFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        if (type.equals("apk")) {
            b = true;
        }
        return b;
    }

    //是否是word文件
    public static boolean isDocFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        if ((type.equals("doc")) || (type.equals("docx"))) {
            b = true;
        }
        return b;
    }

    //是否是txt文件
    public static boolean isTxtFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        // log files count as text as well.
        if ((type.equals("txt")) || (type.equals("log"))) {
            b = true;
        }
        return b;
    }

    //是否是视频文件
    public static boolean isMp4File(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        // Six video extensions count, not only mp4.
        if ((type.equals("mp4")) || (type.equals("f4v")) || (type.equals("rmvb")) || (type.equals("avi")) || (type.equals("mkv")) || (type.equals("flv"))) {
            b = true;
        }
        return b;
    }

    //是否是音频文件
    public static boolean isMp3File(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        // Only mp3 counts as audio.
        if (type.equals("mp3")) {
            b = true;
        }
        return b;
    }

    //是否是PDF文件
    public static boolean isPdfFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        if (type.equals("pdf")) {
            b = true;
        }
        return b;
    }

    //是否是HTML文件
    public static boolean isHtmlFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        if (type.equals("htm") || type.equals("html")) {
            b = true;
        }
        return b;
    }

    // 是否是图片文件
    public static boolean isPictureFile(String filetype) {
        boolean b = false;
        String type = filetype.toLowerCase();
        // gif and ico count as pictures, so ImageResourceAdapter loads them from filePath.
        if (type.equals("jpg") || (type.equals("png")) || (type.equals("jpeg")) || type.equals("bmp") || type.equals("gif") || type.equals("ico") ) {
            b = true;
        }
        return b;
    }

    /**
     * 判断题卡文件
     *
     * @param fileName
     * @return
     */
    public static boolean isAnswerCardFile(String fileName) {
        boolean isAnswerFile = false;
        // Matches the lowercased name's suffix, so "Unit1.AnswerCard" counts while a name without
        // the ".answercard" ending does not.
        if ((fileName.toLowerCase().lastIndexOf(".") >= 0) && ((fileName.toLowerCase().endsWith(".answercard")))) {
            isAnswerFile = true;
        }
        return isAnswerFile;
    }
    public static boolean isWeb(String filetype) {
        // isWeb and isApp compare the whole lowercased type with a single word, so "WEB" matches
        // and "website" does not.
        String type = filetype.toLowerCase();
        return type.equals("web");
    }
    public static boolean isApp(String filetype) {
        String type = filetype.toLowerCase();
        return type.equals("app");
    }
}
