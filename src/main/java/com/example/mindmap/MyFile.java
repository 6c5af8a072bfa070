package com.example.mindmap;

/**
 * 文件列表中的一项
 * <p>
 * fileType 0 is the row back to the root, 1 the row up a level, 2 a folder or a map file.
 */
public class MyFile {
	int fileType;
	boolean fileStatus;
	String filePath;
	String filename;

	public MyFile(int fileType, boolean fileStatus, String filePath, String filename) {
		this.fileType = fileType;
		this.fileStatus = fileStatus;
		this.filePath = filePath;
		this.filename = filename;
	}

	public int getFileType() {
		return fileType;
	}

	public boolean getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(boolean fileStatus) {
		this.fileStatus = fileStatus;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFilename() {
		return filename;
	}
}
