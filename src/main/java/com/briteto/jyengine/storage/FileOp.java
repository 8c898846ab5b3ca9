/*
 * Provides static, path-based file helpers: positional reads and writes, whole-file writes,
 * creating, deleting and renaming entries, and size lookup. The read, write, create, delete and
 * rename helpers catch exceptions and report failure through their return values. Reads return -1,
 * writes return 200 for success and 201 for failure, and the boolean helpers return false. No
 * state is kept between calls, and each file handle is opened within a single call.
 */
package com.briteto.jyengine.storage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.briteto.common.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public class FileOp {

    public static int RandomRead(String file, long offset, long size, byte[] data){
        LogUtil.d("FileOp.:"+file+" offset:"+offset+" size:"+size);
        try{
            File file2 = new File(file);
            // Read-only mode throws for a missing file, which lands in the catch and returns -1.
            try (RandomAccessFile access = new RandomAccessFile(file2,"r")) {
                access.skipBytes((int) offset);
                // Returns the count actually read, which can be less than size. At end of file
                // read returns -1, the same value used for errors.
                int ret=access.read(data,0,(int)size);
                return ret;
            }
        }catch (Exception e){
            LogUtil.d("FileOp.RandomRead fatal");
            e.printStackTrace();
        }
        return -1;
    }

    public static int RandomWrite(String file, long offset, long size, byte[] data) {
        LogUtil.d("FileOp.:"+file+" offset:"+offset+" size:"+size);
        try{
            File file2 = new File(file);
            // "rw" creates a missing file, and writing after seeking past the end extends the
            // file.
            try (RandomAccessFile access = new RandomAccessFile(file2,"rw")) {
                access.seek(offset);
                access.write(data,0,(int)size);
            }
            // 200 is returned only after try-with-resources has closed the file.
            return 200;
        }catch (Exception e){
            LogUtil.d("FileOp.RandomWrite fatal");
            e.printStackTrace();
            return 201;
        }
    }

    public static int Read(String file,long offset,long size,byte[] data){
        LogUtil.d("FileOp.Read:"+file+" offset:"+offset+" size:"+size);
        try {
            File file2 = new File(file);
            FileInputStream fin = new FileInputStream(file2);
            // Bytes are skipped from the start of the stream, so offset counts from byte 0 of the
            // file.
            fin.skip(offset);
            int ret=fin.read(data,0,(int)size);
            LogUtil.d("FileOp.Read:"+file+" offset:"+offset+" size:"+size+" ret="+ret);
            fin.close();
            return ret;
        }catch (Exception e){
            LogUtil.d("FileOp.Read fatal");
            e.printStackTrace();
        }
        return -1;
    }

    public static int Write(String file,long offset,long size,byte[] data){
        try {
            File file2 = new File(file);
            if(!file2.exists()){
                file2.createNewFile();
            }
            // The offset is only logged. The stream opens with append false, so the file is
            // truncated and data is written from byte 0.
            FileOutputStream out = new FileOutputStream(file2,false);
            out.write(data,0,(int)size);
            LogUtil.d("FileOp.write:"+file+" offset:"+offset+" size:"+size);
            out.close();
            return 200;
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.d("FileOp.write 失败:");
            return 201;
        }
    }

    public static boolean create(String file,boolean is_file){
        try{
            File file2 = new File(file);
            // Returns true for any existing path, whether it is a file or a directory, regardless
            // of is_file.
            if(file2.exists()) {
                LogUtil.d("FileOp.create 文件已存在：" + file);
                return true;
            }
            if(is_file){
                // createNewFile and mkdir create only the last path element, so the parent
                // directory must already exist.
                boolean ret = file2.createNewFile();
                LogUtil.d("FileOp.create 不存在创建文件:" + file+" ret = "+ret);
                return ret;
            }else{
                boolean ret = file2.mkdir();
                LogUtil.d("FileOp.create 不存在创建目录:" + file+" ret = "+ret);
                return ret;
            }
        }catch (Exception e){
            LogUtil.d("FileOp.create exception");
            e.printStackTrace();
            return false;
        }
    }

    public static boolean del(String file){
        try{
            File file2 = new File(file);
            // File.delete returns false for a missing path or a non-empty directory.
            return file2.delete();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static long getTotalBytes(String file){
        File file2 = new File(file);
        if(!file2.exists()){
            return 0;
        }

        if(file2.isFile()){
            long filesize=0;
            BasicFileAttributes attr = null;
            // On API 26 and above the size comes from the file's basic attributes; below 26 a
            // regular file reports 0.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    attr = Files.readAttributes(Paths.get(file2.getAbsolutePath()), BasicFileAttributes.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
            FileTime fileTime;
            if (Build.VERSION.SDK_INT >= 26) {
                fileTime = attr.creationTime();
                long create = 0;
                if (fileTime != null) create = fileTime.toMillis();
                fileTime = attr.lastAccessTime();
                long access = 0;
                if (fileTime != null) access =  fileTime.toMillis();

                fileTime = attr.lastModifiedTime();
                long modify = 0;

                if (fileTime != null) modify =  fileTime.toMillis();
                filesize = attr.size();
                return filesize;
            }
            return filesize;
        }else{
            // For a directory this returns the total capacity of the filesystem that holds it, not
            // the size of its contents.
            StatFs sts = new StatFs(file);
            return sts.getTotalBytes();
        }
    }

    public static boolean rename(String oldfile,String newfile){
        try {
            // renameTo reports an ordinary failure as false rather than throwing.
            return new File(oldfile).renameTo(new File(newfile));
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }


    public static void test(){
        String file=Environment.getExternalStoragePublicDirectory("").getAbsolutePath()+"/Sample_Android_Demo_jy0013.apk";

        String  path = file;
        BasicFileAttributes attr = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                attr = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileTime fileTime;
        if (Build.VERSION.SDK_INT >= 26) {
            fileTime = attr.creationTime();
            long create = 0;
            if (fileTime != null) create = fileTime.toMillis();
            fileTime = attr.lastAccessTime();
            long access = 0;
            if (fileTime != null) access =  fileTime.toMillis();

            fileTime = attr.lastModifiedTime();
            long modify = 0;
            if (fileTime != null) modify =  fileTime.toMillis();
            attr.size();
        }
        LogUtil.d(" path:"+path+" size:11906849 block_size:4096");
        // 11906849/4096 is 2906 after integer division, so 2907 blocks are written at offsets 0 to
        // 11902976, and the last block ends at byte 11907072.
        int blocks = (int) 11906849L/4096+1;

        byte[] data=new byte[4096];
        // Each pass overwrites one 4096-byte block with the zeros of a never-filled array;
        // RandomWrite returns 201 on error instead of throwing.
        for(int i=0;i<blocks;i++){
            int offset=i*4096;
            LogUtil.d("FileOp.test:"+path+"==== "+i+"/"+blocks+" offset:"+offset+" size:11906849");
            try{
                int ret=FileOp.RandomWrite(path,offset,4096,data);
                LogUtil.d("RandomWrite==== "+i+"/"+blocks+" offset:"+offset+" size:11906849 ret:"+ret);
            }catch (Exception e){
                LogUtil.d("FileOp.test fatal");
                e.printStackTrace();
                break;
            }
        }
    }
}
