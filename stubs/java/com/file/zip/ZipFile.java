package com.file.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the zip library that reads entry names in a given encoding (GBK in this app). It
 * hands on to java.util.zip with that charset.
 */
public class ZipFile {

    private final java.util.zip.ZipFile zip;

    public ZipFile(String name, String encoding) throws IOException {
        zip = new java.util.zip.ZipFile(new File(name), Charset.forName(encoding));
    }

    public Enumeration<ZipEntry> getEntries() {
        List<ZipEntry> entries = zip.stream().map(ZipEntry::new).collect(Collectors.toList());
        return Collections.enumeration(entries);
    }

    public InputStream getInputStream(ZipEntry entry) throws IOException {
        return zip.getInputStream(entry);
    }

    public void close() throws IOException {
        zip.close();
    }
}
