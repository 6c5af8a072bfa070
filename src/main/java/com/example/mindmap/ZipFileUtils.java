/*
 * Unpacks a zip archive into a folder, using a zip library that accepts a name encoding. upZipFile
 * walks the entries in order and creates a directory for each directory entry. Before each file
 * entry is created, isInsideFolder compares canonical paths with the folder. getRealFileName then
 * maps a possibly backslash-separated entry name to a file below the folder, creating its parent
 * directories. closeAndFail releases whatever is open on each early exit.
 */
package com.example.mindmap;

import com.file.zip.ZipEntry;
import com.file.zip.ZipFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

public class ZipFileUtils {
	
	/**
	 * Extracts every entry into folderPath. An entry whose canonical path falls outside the folder
	 * stops the whole extraction with false, leaving the files written so far in place. Entry
	 * names are decoded as GBK. On an early return, the open streams and the zip file are closed.
	 */
	public boolean  upZipFile(String zipFile, String folderPath) {
		System.out.println("folderPath11" + zipFile+ "folderPath"+folderPath);
		File folder = new File(folderPath);
		// mkdir creates only the last directory level, not missing parents.
		if (folder != null && !folder.exists()) {
				folder.mkdir();
		}
		System.out.println("folderPath22" + zipFile+ "folderPath"+folderPath);
		ZipFile zfile;
		try {  
		  zfile = new ZipFile(zipFile,"GBK"); 
		  } catch (IOException e) {
		  e.printStackTrace();
		  return false;
		  } 
		  System.out.println("folderPath33" + zipFile+ "folderPath"+folderPath);
		  Enumeration zList = zfile.getEntries(); 
		  ZipEntry ze = null;
		  byte[] buf = new byte[1024];
		  // Entries are handled in the archive's own order. A file entry whose directories were
		  // never listed still gets them from getRealFileName.
		  while (zList.hasMoreElements()) {
			  	ze = (ZipEntry) zList.nextElement(); 
			    if (ze.isDirectory()){
			    	// Directory paths are joined with "/" as a string, unlike file entries, which
			    	// go through new File(folder, name).
			    	String dirstr = folderPath + "/" + ze.getName(); 
			    	dirstr.trim();
			    	System.out.println("dirstr" + dirstr);
			    	File f = new File(dirstr);  
			    	if (!isInsideFolder(folder, f)) {
			    		return closeAndFail(zfile::close);
			    	}
			    	f.mkdir();
			    	continue;
			    	 } 
			    OutputStream os = null;
			    FileOutputStream fos = null;
			    InputStream is = null;
			    // Backslashes are turned into "/" before the check, matching how getRealFileName
			    // splits the name, so both see the same path.
			    if (!isInsideFolder(folder, new File(folder, ze.getName().replace("\\", "/")))) {
			    	return closeAndFail(zfile::close);
			    }
			    try { fos = new FileOutputStream(getRealFileName(folderPath, ze.getName())); 
			    } catch (FileNotFoundException e) {
			    return closeAndFail(zfile::close);
			  }
			  os = new BufferedOutputStream(fos);
			  try { is = new BufferedInputStream(zfile.getInputStream(ze)); } catch
			  (IOException e1) { return closeAndFail(os, zfile::close); } 
			  int readLen = 0;
			  // Copies in 1024-byte chunks until read returns -1.
			  try { while ((readLen = is.read(buf, 0, 1024)) != -1) {
			  os.write(buf, 0, readLen); } 
			  } catch (IOException e) {
			  
			  System.out.println("false");
				return closeAndFail(is, os, zfile::close);
			  }
			  
				 try { 
					  is.close();
					  os.close();
					  
					 
				}catch (IOException e) {
					return closeAndFail(is, os, zfile::close);
				} 
		  }
		  System.out.println("folderPath44" + zipFile+"folderPath"+folderPath);
		  try { zfile.close(); } catch (IOException e) {
			  System.out.println("folderPath55" + zipFile+"folderPath"+folderPath);
		  return false;
		  }
		  System.out.println("folderPath66" + zipFile+"folderPath"+folderPath);
		  return true; 
	}

	/** Closes what an early return leaves open, each whatever the others do, and gives false. */
	private boolean closeAndFail(Closeable... open) {
		for (Closeable c : open) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
		return false;
	}

	/**
	 * Appending the separator keeps sibling folders out. With base /data/out, the target
	 * /data/outside/x does not start with /data/out/, so it is rejected. Canonicalization resolves
	 * ".." and links first, and any IOException counts as outside.
	 */
	private boolean isInsideFolder(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * 给定根目录，返回一个相对路径所对应的实际文件名.
	 * 
	 * @param baseDir
	 *            指定根目录
	 * @param absFileName
	 *            相对路径名，来自于ZipEntry中的name
	 * @return java.io.File 实际的文件
	 */
	public File getRealFileName(String baseDir, String absFileName) {
		// "a\b\c.txt" splits into a, b and c.txt, creating baseDir/a/b and returning
		// baseDir/a/b/c.txt. A name with no separator returns baseDir/name without creating
		// anything.
		String s = absFileName.replace("\\","/");
		String[] dirs = s.split("/");
		File ret = new File(baseDir);
		String substr = null;
		if (dirs.length > 1) {
			for (int i = 0; i < dirs.length - 1; i++) {
				substr = dirs[i];
				ret = new File(ret, substr);
			}

			if (!ret.exists())
				ret.mkdirs();
			substr = dirs[dirs.length - 1];
			ret = new File(ret, substr);
			return ret;
		} else
			ret = new File(ret, s);
		return ret;
	}
	
}
