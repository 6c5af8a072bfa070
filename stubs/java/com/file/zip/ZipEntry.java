package com.file.zip;

/**
 * Stand-in for the zip library's entry: a java.util.zip entry read by com.file.zip.ZipFile.
 */
public class ZipEntry extends java.util.zip.ZipEntry {

    public ZipEntry(java.util.zip.ZipEntry entry) {
        super(entry);
    }
}
