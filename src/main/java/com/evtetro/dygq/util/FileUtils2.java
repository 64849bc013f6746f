/*
 * File helpers built on java.io.File. Static methods delete files or whole directory trees and
 * check whether external storage is mounted. Instance methods create directories and files under
 * the external storage root and copy a stream into a file there. Instance paths are plain string
 * concatenations onto rootPath, so a directory name followed by a file name needs its own trailing
 * separator.
 */
package com.evtetro.dygq.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils2 {

    /**
     * Read once per instance; it ends in "/" so that names can be appended directly.
     */
    private String rootPath = Environment.getExternalStorageDirectory() + "/";

    //常用工具方法begin
    /***
     * 删除目录及其下的所有文件和子目录
     * @param filePath
     * @return boolean  删除成功返回true，目录不存在或删除失败返回false
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path and a plain file both return false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        // Files are deleted directly and subdirectories by recursion. The loop stops at the first
        // entry that cannot be removed, so entries already deleted stay gone and the rest stay in
        // place.
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        // The directory itself is deleted only after all of its children, because File.delete
        // removes only empty directories.
        if (!flag) {
            return false;
        }
        //删除当前空目录
        return dirFile.delete();

    }

    /**
     * 删除单个文件
     *
     * @param filePath
     * @return boolean
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for directories; deleteFileOrDirectory chooses between the two methods.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件或目录
     *
     * @param filePath
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            boolean flag = false;
            if (file.isFile()) {
                flag = deleteFile(filePath);
            } else {
                flag = deleteDirectory(filePath);
            }
            return flag;
        }
        return false;
    }

    /**
     * 判断SD卡是否已加载
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    //常用工具方法end

    /**
     * 在指定目录下创建子目录(不存在时才创建)
     *
     * @param base
     * @param name
     * @return File 子目录
     */
    public File createSubDirectory(String base, String name) {
        // mkdir creates only the last path element, so base must already exist.
        File f = new File(base + "/" + name);
        if (!f.exists()) {
            f.mkdir();
        }
        return f;
    }

    /**
     * 在SD卡根目录下(root path)创建目录
     *
     * @param dirName
     * @return File 创建的目录
     * @see #createSubDirectory(String, String)
     */
    public File createRootDirectory(String dirName) {
        // The mkdir result is ignored, and a directory that already exists is returned as it is.
        File f = new File(rootPath + dirName);
        f.mkdir();
        return f;
    }

    /**
     * 在root path下创建文件
     *
     * @param fileName
     * @throws IOException
     * @return File 新创建的文件
     */
    public File createRootFile(String fileName) throws IOException {
        File f = new File(rootPath + fileName);
        // An existing file is not replaced here; the FileOutputStream in writeStreamToFile
        // truncates it afterwards.
        f.createNewFile();
        return f;
    }

    /**
     * 检查指定的文件是否存在
     */
    public boolean isFileExists(String fileAbsolutePath) {
        File f = new File(fileAbsolutePath);
        return f.exists();
    }

    public String getRootPath() {
        return rootPath;
    }

    /**
     * 检查root path下的文件是否存在
     *
     * @param fileName
     * @return boolean 文件存在与否
     * @see #createRootFile(String)
     */
    public boolean isRootFileExists(String fileName) {
        File f = new File(rootPath + fileName);
        return f.exists();
    }

    /**
     * @param dir      文件存放目录
     * @param fileName 文件名
     */
    public File writeStreamToFile(String dir, String fileName, InputStream is) {
        FileOutputStream fos = null;
        File file = null;
        try {
            // dir is joined directly to the file name, so dir "cache/" with "a.png" writes to
            // rootPath + "cache/a.png".
            createRootDirectory(dir);
            file = createRootFile(dir + fileName);
            fos = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1. The input stream is not closed here and
            // remains the caller's to close.
            byte[] readBytes = new byte[4096];
            int len;
            while ((len = is.read(readBytes)) != -1) {
                fos.write(readBytes, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is deleted and null is returned, so callers detect failure by
            // a null result.
            if (fos != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
