/*
 * Serves file-system and clipboard requests that arrive from a peer as byte packets, and sends the
 * replies through a pluggable Sender. processData reads the command byte at index 2 and, for the
 * known commands, parses little-endian fields that start with a 4-byte op id. It then runs the
 * disk, stat, create, write, read, delete, rename or directory-list operation and answers with an
 * ack that echoes the op id. Packets whose byte 1 is 0x09 go to processDataCliper instead, which
 * uses big-endian fields, hands clipboard text and file lists to the registered Listener, and
 * moves clipboard files in file_block_size frames together with cliperDownloadManager. setSender
 * must be called before any packet is handled, because send uses mSender directly.
 */
package com.briteto.jyengine.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyFeedBackEvent;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.utils.ThreadManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

public class UsbManager {
    /**
     * Lazily created singleton; it is volatile so that the double-checked locking in get publishes
     * a fully built instance to other threads.
     */
    public static volatile UsbManager sInstance = null;

    /**
     * Returns the shared instance and takes the class lock only while it is still null, so
     * concurrent first callers create just one instance.
     */
    public static UsbManager get() {
        if (sInstance == null) {
            synchronized (UsbManager.class) {
                if (sInstance == null) {
                    sInstance = new UsbManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Clipboard transfer frame size of 4096 * 15 = 61440 bytes, used as the read length for
     * outgoing frames and passed to cliperDownloadManager for incoming ones.
     */
    public static final int file_block_size = 4096 * 15;
    public boolean isUSBdetectRegister = false;
    public interface Listener{
        public void OnCliper(JyFeedBackEvent evt);
    };
    /**
     * Receiver of the clipboard events built in processDataCliper; registerListener sets it, and
     * each use checks it for null, so clipboard packets that arrive with no listener are parsed
     * and then dropped.
     */
    public Listener callback;

    /**
     * Returns the bytes available on primary external storage, or 0 when it is not mounted; the
     * value is available blocks times block size, so 1000 blocks of 4096 bytes give 4,096,000.
     */
    private long getSDCardAvailSize(){

        String path = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(path)) {
            return 0;
        }

        File sdcarddir = Environment.getExternalStorageDirectory();
        StatFs fs = new StatFs(sdcarddir.getPath());
        long blockSize = fs.getBlockSize();//单个block的大小
        long blockCount = fs.getBlockCount();//block的数目
        long cavailableBlocks = fs.getAvailableBlocks();//可用的block数目
        long availSize = cavailableBlocks * blockSize;
        LogUtil.d("========" +  sdcarddir.getPath());
        LogUtil.d("block大小:" +  blockSize + ",block数目:" + blockCount+ ",总大小:" +  blockSize*blockCount/1024 + "KB");
        LogUtil.d("可用的block数目：:" +  cavailableBlocks + ",剩余空间:" + availSize/1024 + "KB");
        LogUtil.d("AvailableBytes:" +  fs.getAvailableBytes() + ",FreeBytes:" + fs.getFreeBytes() +  ",TotalBytes:" +  fs.getTotalBytes() + "");
        return availSize;
    }

    public void registerUSBdetect(Context context){

    }

    /**
     * Sends synchronously on the calling thread and returns the Sender's result; every ack in
     * processData and the clipboard handlers goes through here, so a Sender must already be set.
     */
    public boolean send(byte[] bytes){
        LogUtil.d("send发送：" + Arrays.toString(bytes));
        return  mSender.send(bytes);
    }
    public interface Sender  {
        boolean send(byte[] data);
    }
    /**
     * Transport for all outgoing packets; sendAsync skips sending while it is null, but send has
     * no such check.
     */
    public Sender mSender = null;
    public void setSender(Sender sender){
        mSender = sender;
    }
    /**
     * Tracks clipboard files being downloaded; the 0x99 handler asks it whether a frame's source
     * path is tracked, then either removes a finished file or requests the next frame.
     */
    public CliperDownloadManager cliperDownloadManager = new CliperDownloadManager();
    /**
     * Shared pool from ThreadManager for file work; directory listings run here so that large
     * listFiles calls stay off the thread that delivered the packet.
     */
    public final ThreadPoolExecutor fileOpThread = ThreadManager.getfileTheadPool();
    /**
     * Hands the send to the file pool, so the caller gets no result; nothing is queued while
     * mSender is null.
     */
    private void sendAsync(byte[] bytes){
        if(mSender!=null) {
            fileOpThread.execute(new Runnable() {
                @Override
                public void run() {
                    mSender.send(bytes);
                } // run
            } // runnable
            );
        }
    }
    /**
     * Builds and sends one page of a directory listing on fileOpThread, covering entries
     * file_index through file_index+file_count-1 of listFiles.
     */
    private void sendMediaGetFileListAck(int op, String path, int file_index, int file_count){
        LogUtil.d(op+" ===>5、获取目录内文件数据" + "  op:" + op + " file_index:" + file_index + " file_num:" + file_count );
        fileOpThread.execute(new Runnable() {
            @Override
            public void run() {
                int file_count_fake = file_count;
                boolean eof = false;
                File file = new File(path);
                // listFiles returns null for a missing path or a non-directory, and that case is
                // treated as an empty listing.
                File dirs[] = file.listFiles();
                if (dirs == null) {
                    dirs = new File[0];
                }
                // Clamps the page to the entries that remain: with 12 entries, index 10 and count
                // 5 give 2 entries and eof true, while index 0 and count 5 stay at 5 with eof
                // false. A page that ends exactly at the last entry is also marked eof.
                if(file_index+file_count<dirs.length){

                }
                else {
                    file_count_fake=dirs.length - file_index;
                    eof = true;
                }
                LogUtil.d("dirs.length:" + dirs.length);
                // An empty directory, or an index at or past the end, sends an ack with no data
                // and eof set; its count field is the clamped value, which can be zero or negative
                // before the byte cast.
                if(dirs.length==0||file_count_fake<=0)
                {
                    MediaGetFileListAck mediaGetFileListAck = new MediaGetFileListAck(op, false, file_index, (byte) file_count_fake, true, null, 0);
                    boolean ret = send(mediaGetFileListAck.gen_packet().array());
                    LogUtil.d(op +  " ===>5、获取目录内文件数据[fileOpThread]文件/路径-----空：" + " send_ret:" + ret);
                    return ;
                }
                // 277 bytes per slot is the largest record: 1 length byte, up to 256 name bytes
                // and 8+8+4 bytes of fields. data_used is kept alongside because the buffer is
                // sized for that worst case.
                ByteBuffer data = ByteBuffer.allocate(277*file_count_fake) ;
                int data_used = 0;
                int records = 0;
                for(int j=file_index; j<file_index+file_count_fake; j++) {
                    // These names are left out of the page, so records can be smaller than the
                    // number of slots scanned.
                    if(dirs[j].getName().equals(".")||dirs[j].getName().equals("..")
                            ||dirs[j].getName().equals("System Volume Information")){
                        continue;
                    }
                    // 既不是文件也不是目录时按文件处理
                    boolean isfile = true;

                    if (dirs[j].isFile() == true) {
                        isfile = true;
                    } else if (dirs[j].isDirectory() == true) {
                        isfile = false;
                    }
                    BasicFileAttributes fileAttributes = null;
                    // Reading attributes needs API 26 (java.nio.file); on older devices the times
                    // and the size stay 0.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        try {
                            fileAttributes = Files.readAttributes(Paths.get(dirs[j].getAbsolutePath()), BasicFileAttributes.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed attribute read ends the loop, and the ack still goes out
                            // with the records collected before it.
                            break;
                        }
                    }
                    long creationTime = 0L;
                    long lastAccessTime = 0L;
                    long lastModifiedTime = 0L;
                    long size = 0;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // 文件创建时间
                        FileTime ft = fileAttributes.creationTime();
                        if (null != ft)
                            creationTime = ft.toMillis();
                        // 文件最后访问时间
                        ft = fileAttributes.lastAccessTime();
                        if (null != ft)
                            lastAccessTime = ft.toMillis();
                        // 文件最后修改时间
                        ft = fileAttributes.lastModifiedTime();
                        if (null != ft)
                            lastModifiedTime = ft.toMillis();
                        // 文件大小
                        size = fileAttributes.size();
                    }

                    LogUtil.d("5、获取目录内文件数据[fileOpThread]" + "文件/路径-：" + dirs[j].getAbsolutePath()
                            + " lastModifiedTime ：" + lastModifiedTime + " size ：" + size + " isfile ：" + isfile);
                    byte[] pathByte = dirs[j].getName().getBytes(StandardCharsets.UTF_8);
                    // Record layout: 1 byte of name length, the UTF-8 name, an 8-byte
                    // little-endian modified time in millis, an 8-byte size, and a 4-byte
                    // attribute of 32 for files (including entries that are neither) or 16 for
                    // directories. For example, the name "a.txt" takes 1+5+20 = 26 bytes.
                    data.put((byte) pathByte.length).put(pathByte)
                            .put(ByteOrderUtils.long2byte_little(lastModifiedTime))
                            .put(ByteOrderUtils.long2byte_little(size))
                            .put(ByteOrderUtils.int2byte_little(isfile?32:16));
                    data_used += 1;
                    data_used += pathByte.length;
                    data_used += (8+8+4);
                    records++;
                } // for

                LogUtil.d("[fileOpThread]data.array().length:" + data.array().length);
                LogUtil.d("[fileOpThread]data_used:" + data_used);
                // The record count travels as a single byte and counts only the entries actually
                // written, not the skipped names.
                MediaGetFileListAck mediaGetFileListAck = new MediaGetFileListAck(op, false, file_index, (byte) records, eof, data.array(), data_used);
                boolean ret = send(mediaGetFileListAck.gen_packet().array());
                LogUtil.d("5、获取目录内文件数据[fileOpThread]" + "文件/路径-："+path
                        + " op ："+op + " file_index ："+file_index + " file_count ："+file_count_fake + " eof ："+eof+ " data_used ："+data_used + " send_ret:"+ret);
            } // run
        } // Runnable
        );

    }
    /**
     * Dispatches one request packet. Packets shorter than 3 bytes are rejected before any index is
     * read; after that, fields are read at fixed offsets with no further length checks. Paths are
     * decoded with the platform charset, and their backslashes are turned into slashes.
     */
    public void processData(byte[] data)
    {
        if(data.length<3){
            LogUtil.e("udisk error");
            return;
        }
        if(data[1]==(byte)0x09){
            processDataCliper(data);
            return;
        }
        // Only the first 32 bytes are logged, which keeps large write payloads out of the log.
        byte[]  bb = new byte[32];
        System.arraycopy(data, 0, bb, 0, data.length > 32 ? 32 : data.length);
        LogUtil.d("processData："+ Arrays.toString(bb));

        switch (data[2]){
            case 0x1: // 获取磁盘信息
            {
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Disk info: byte 7 is the name length, read unsigned (0-255), and the name starts
                // at byte 8; the name is used directly as the StatFs path.
                int disk_name_len = (int)0xff&data[7];
                LogUtil.d("3、获取磁盘信息 磁盘名长度：" + disk_name_len );
                byte[] disk_name_bytes = new byte[disk_name_len];
                System.arraycopy(data, 8, disk_name_bytes, 0, disk_name_len);
                String disk_name = new String(disk_name_bytes);
                long total_size = 0, free_size = 0, available_size = 0;
                StatFs statFs = new StatFs(disk_name);
                free_size = statFs.getFreeBytes();
                available_size = statFs.getAvailableBytes();
                total_size = statFs.getTotalBytes();
                // The ack is sent from inside this log expression, so removing the log line would
                // also remove the reply.
                LogUtil.d(op+" ===>3、获取磁盘信息 " + "AvailableBytes:" + available_size
                        + ",FreeBytes:" + free_size +  ",TotalBytes:" +  total_size
                        + " send_ret" + send(new MediaGetDiskInfoAck(op, disk_name, available_size, total_size).gen_packet().array()));
            }
            break;
            case 0x2: // 获取文件/目录数据
            {
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Stat/create layout: byte 7 is the action flag, byte 8 is the path length, the
                // path starts at byte 9, and one type byte follows it, where 0 means file and any
                // other value means directory.
                byte file_flag = data[7];
                int path_len = (int)0xff&data[8];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, 9, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");
                boolean ftype_is_file = true; // 0x0: file ; 0x1: directory

                if ((int)data[9 + path_len] == 0) { // 0 - file, 1 - directory
                    ftype_is_file = true;
                } else
                    ftype_is_file = false;
                LogUtil.d("4、获取文件/目录数据 : " + path + " flag:" + file_flag + " isfile:" + ftype_is_file);

                File fd = new File(path);
                // Captured before any create below, so the ack reports whether the entry existed
                // before this request.
                boolean exsit = fd.exists();
                byte op_ret = (byte)0xc9;

                // 0xc8 表示成功，0xc9 表示失败
                switch (file_flag) {
                    // Flags 0x00, 0x02, 0x03 and 0x05 create a missing file or directory and
                    // succeed if it exists or was created; 0x01 and 0x04 only check that it
                    // exists; any other flag reports success without touching the disk.
                    case 0x00:
                    case 0x03:
                    case 0x05:
                        if(fd.exists()||FileOp.create(path, ftype_is_file))
                            op_ret = (byte) 0xc8;
                        break;
                    case 0x02: {
                        if (fd.exists()||FileOp.create(path, ftype_is_file))
                            op_ret = (byte) 0xc8;
                    }
                    break;
                    case 0x01:
                    case 0x04: {
                        if (fd.exists())
                            op_ret = (byte) 0xc8;
                    }
                    break;
                    default:
                        op_ret = (byte) 0xc8;
                        break;
                }

                long lastModifiedTime = 0;
                long totalBytes = 0;
                // Attributes are read after the flag handling, so a newly created entry reports
                // its fresh time and size.
                if(fd.exists()) {
                    BasicFileAttributes fileAttributes = null;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        try {
                            fileAttributes = Files.readAttributes(Paths.get(fd.getAbsolutePath()), BasicFileAttributes.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // This break leaves the whole case, so no ack is sent when the
                            // attributes cannot be read.
                            break;
                        }
                    }
                    long creationTime = 0L;
                    long lastAccessTime = 0L;

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // 文件创建时间
                        FileTime ft = fileAttributes.creationTime();
                        if (null != ft)
                            creationTime = ft.toMillis();
                        // 文件最后访问时间
                        ft = fileAttributes.lastAccessTime();
                        if (null != ft)
                            lastAccessTime = ft.toMillis();
                        // 文件最后修改时间
                        ft = fileAttributes.lastModifiedTime();
                        if (null != ft)
                            lastModifiedTime = ft.toMillis();
                        // 文件大小
                        totalBytes = fileAttributes.size();
                    }
                }
                // The last field is fd.isFile() taken after any create, so a created directory
                // reports false.
                boolean ret = send(new MediaGetFileInfoAck(op, op_ret, exsit, lastModifiedTime, totalBytes, fd.isFile()).gen_packet().array());
                LogUtil.d(op+" ===>4、获取文件/目录数据 " + "op:" + op + " flag:" + file_flag + " op_result:" + op_ret + " exsit:" + exsit + " lastModifiedTime:" + lastModifiedTime
                                + " totalBytes:" + totalBytes + " file.isFile():" + fd.isFile() +" send_ret:" + ret
                        );

            }
            break;
            case 0x03: //(写)文件
            {
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Write layout: byte 7 is the flag, byte 8 a compression marker that is only
                // logged, byte 9 the path length, and the path starts at 10; an 8-byte
                // little-endian offset, a 4-byte length and then the data follow. With a 5-byte
                // path the offset sits at 15, the length at 23 and the data from 27.
                byte file_flag = data[7];
                byte file_zip = data[8];
                int path_len = (int)0xff&data[9];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, 10, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");
                LogUtil.d(op+" ===>6、文件写入" + "== path:" + path);

                byte [] file_offset_bytes = new byte[8];
                System.arraycopy(data, 10+path_len, file_offset_bytes, 0, 8);
                long file_offset = ByteOrderUtils.byteArrayToLong_little(file_offset_bytes);
                byte [] file_data_len_bytes = new byte[4];
                System.arraycopy(data, path_len+10+8, file_data_len_bytes, 0, 4);
                int file_data_len = ByteOrderUtils.byteArrayToInt_little(file_data_len_bytes);
                byte[] file_data = new byte[file_data_len];
                System.arraycopy(data, path_len+10+8+4, file_data, 0, file_data_len);
                LogUtil.d(op+" ===>6、文件写入" + "== : op:" + op + " path:" + path + " zip:" + file_zip + " file_data_len:" + file_data_len + " file_offset:" + file_offset);
                // RandomWrite's int result goes into the ack as one byte; elsewhere in this class
                // a result of 200 is logged as success.
                int ret = FileOp.RandomWrite(path, file_offset, file_data_len, file_data);
                boolean stat = send(new MediaWriteFileAck(op, (byte)ret, file_flag).gen_packet().array());
                LogUtil.d(op+" ===>6、文件写入" + "== : op:" + op + " flag:" + file_flag + " path:" + path + " zip:" + file_zip + " file_data_len:" + file_data_len + " file_offset:" + file_offset +" send_ret:" + stat);

            }
            break;
            case 0x04: // 文件读取
            {
                LogUtil.d("7、文件读取====");
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Read layout: byte 7 is the path length, the path starts at 8, the 8-byte
                // little-endian offset is at 8+len, and the 4-byte requested size is at 16+len.
                int path_len = (int)0xff&data[7];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, 8, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");
                LogUtil.d("7、文件读取==== path："+ path);
                byte [] file_offset_bytes = new byte[8];
                System.arraycopy(data, 8+path_len, file_offset_bytes, 0, 8);
                long file_offset = ByteOrderUtils.byteArrayToLong_little(file_offset_bytes);
                LogUtil.d("7、文件读取====file_offset："+ file_offset);

                byte [] content_size_bytes = new byte[4];
                System.arraycopy(data, path_len+8+8, content_size_bytes, 0, 4);
                int content_size = ByteOrderUtils.byteArrayToInt_little(content_size_bytes);
                LogUtil.d("7、文件读取==== content_size："+ content_size);

                long total_size = FileOp.getTotalBytes(path);
                int flag = 0;
                // The buffer is sized from the request, so it can hold more than was read;
                // read_num is passed with it to mark how many bytes are valid.
                byte[] content_bytes = new byte[content_size];
                int read_num = FileOp.RandomRead(path, file_offset, content_size, content_bytes);
                // End of file is judged from offset plus bytes read: with a total of 100, offset
                // 60 and 40 bytes read, 100 >= 100 gives FLAG_END; offset 0 with 40 read gives
                // FLAG_NEND; a negative read count gives FLAG_ERROR.
                if(read_num<0) {
                    flag  = MediaReadFileAck.FLAG_ERROR;
                }
                else if(read_num+file_offset>=total_size) {
                    flag  = MediaReadFileAck.FLAG_END;
                }
                else
                {
                    flag = MediaReadFileAck.FLAG_NEND;
                }
                // As with disk info, the reply is sent from within this log call.
                LogUtil.d(op+" ===>7、文件读取==== packet "+ file_offset + "/" + total_size+ " read_num:" + read_num + " flag:" + flag
                        +" send_ret:"+ send(new MediaReadFileAck(op, file_offset, flag, false, read_num, content_bytes).gen_packet().array()));
            }
            break;
            case 0x05: // 文件/目录删除
            {
                LogUtil.d("8、文件/目录删除：");
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Delete layout: byte 7 is the path length and the path starts at byte 8.
                int path_len = (int)0xff&data[7];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, 8, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");

                boolean ret = FileOp.del(path);
                // FileOp.del's boolean becomes 200 on success or 201 on failure, the same values
                // as 0xc8 and 0xc9 in command 0x02, and the reply is sent from inside the log
                // call.
                LogUtil.d(op +" ===>8、文件/目录删除==== path "+ path + " op:" + op + " ret:" + ret
                         + " send_ret:" + send(new MediaDelFileAck(op, (byte)(ret?200:201)) .gen_packet().array()));
            }
            break;
            case 0x06: { // 重命名
                LogUtil.d("9、重命名");
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // Rename layout: byte 7 is a flag that is only logged, byte 8 the source length,
                // and the source starts at 9; the target length is at 9+src_len and the target
                // starts at 10+src_len. A 4-byte source therefore puts the target length at byte
                // 13 and the target at 14.
                byte op_flag = data[7];
                int src_len = (int)0xff&data[8];
                byte[] src_path_bytes = new byte[src_len];
                System.arraycopy(data, 9, src_path_bytes, 0, src_len);
                String src_path = new String(src_path_bytes).replaceAll("\\\\", "/");

                int path_len = (int)0xff&data[8+1+src_len];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, src_len+9+1, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");

                LogUtil.d("9、重命名==== path "+ src_path + "-->" +path + " op_flag:" +op_flag);
                boolean ret = FileOp.rename(src_path, path);
                // The reply carries 200 or 201 like delete and is sent from inside this log call.
                LogUtil.d("9、重命名==== path "+ src_path + "-->" +path + " op_flag:" +op_flag+ " ret:"+ret
                        + " send_ret:"+ send(new MediaRenameFileAck(op, (byte)(ret?200:201)).gen_packet().array()));
            }
            break;
            case 0x08: // 5-获取目录内文件数据
            {
                LogUtil.d("5、获取目录内文件数据 : ");
                byte [] op_bytes = new byte[4];
                System.arraycopy(data, 3, op_bytes, 0, 4);
                int op = ByteOrderUtils.byteArrayToInt_little(op_bytes);
                // List layout: byte 7 is the path length, the path starts at 8, a 4-byte
                // little-endian start index is at 8+len, and a 1-byte count, read unsigned
                // (0-255), is at 12+len.
                int path_len = (int)0xff&data[7];
                byte[] path_bytes = new byte[path_len];
                System.arraycopy(data, 8, path_bytes, 0, path_len);
                String path = new String(path_bytes).replaceAll("\\\\", "/");
                LogUtil.d(op +" ===>5、获取目录内文件数据== : op:" + op + " path:" + path);

                byte [] file_index_bytes = new byte[4];
                System.arraycopy(data, 8+path_len, file_index_bytes, 0, 4);
                int file_index = ByteOrderUtils.byteArrayToInt_little(file_index_bytes);

                byte file_size = data[8+path_len+4];
                int file_size_int = (int)0xff&file_size;
                // Returns at once; the listing and its ack happen on fileOpThread, so this reply
                // can arrive after acks for later packets.
                sendMediaGetFileListAck(op, path, file_index, file_size_int);
            }
            break;
            default:
                break;
        }
    }
    /**
     * Handles clipboard packets, chosen by byte 2; unlike processData, its multi-byte fields are
     * big-endian and most paths are GBK. Only the first 256 bytes are logged.
     */
    public void processDataCliper(byte[] data)
    {
        byte[]  bb = new byte[256];
        int len = data.length > 256 ? 256 : data.length;
        System.arraycopy(data, 0, bb, 0, len);
        LogUtil.d("processDataCliper："+ Arrays.toString(bb));

        switch (data[2]){
            case (byte)0x98: //
            {
                ArrayList<JyFeedBackEvent.FileData> filelist = new ArrayList<>();
                LogUtil.d("0x98 接收到剪切板内容："+ Arrays.toString(data));
                // Byte 3 selects the content, 0 for a file list and any other value for text;
                // bytes 4-7 hold a length that only the text branch uses.
                int flag = data[3];
                byte[] content_len_bytes = new byte[4];
                System.arraycopy( data, 4, content_len_bytes, 0, 4);
                int content_len = ByteOrderUtils.byteArrayToInt_big(content_len_bytes);
                LogUtil.d("剪切板内容:content_len_bytes:"+content_len);
                if(flag==0) {
                    byte[] content_bytes = new byte[2];
                    System.arraycopy( data, 8, content_bytes, 0, 2);
                    // File list: a 2-byte big-endian count sits at byte 8, and entries start at
                    // 10. Each entry has a 4-byte attribute, an 8-byte modified time, an 8-byte
                    // size, a 2-byte path length and a GBK path.
                    int file_num = ByteOrderUtils.byteArrayToShort_big(content_bytes);
                    LogUtil.d("剪切板内容:file_num:"+file_num);
                    int offset = 10; // 先定位第一个文件path的偏移
                    for(int i =0; i < file_num; i++)
                    {
                        long n8Byte = 0L;
                        // The four attribute bytes are folded together with 4-bit shifts, and only
                        // bit 0x20 of the result is tested: when it is set the entry is a file,
                        // otherwise a directory.
                        for (int j = 0; j < 4; j++) {
                            n8Byte = n8Byte << 4 | data[offset + j] & 0xFF;
                        }

                        boolean ftype_is_file = false;
                        if((n8Byte&0x20)>0) {
                            ftype_is_file = true;
                        }
                        offset += 4;
                        LogUtil.d("剪切板内容:=====>"+"isFile:"+ftype_is_file);

                        long lastModifiedTime = 0;
                        for (int j = 0; j < 8; j++) {
                            lastModifiedTime = lastModifiedTime << 8 | data[offset + j] & 0xFF;
                        }
                        offset += 8;
                        LogUtil.d("剪切板内容:"+"lastModifiedTime:"+ lastModifiedTime);

                        long size = 0;
                        for (int j = 0; j < 8; j++) {
                            size = size << 8 | data[offset + j] & 0xFF;
                        }
                        offset += 8;
                        LogUtil.d("剪切板内容:"+"size:"+ size);

                        // The path length is big-endian, so bytes 0x01 0x02 give 258.
                        int src_path_bytes_len = (((int) 0xff & data[offset]) << 8) + ((int) 0xff & data[offset + 1]);
                        offset += 2;

                        LogUtil.d("剪切板内容文件 path长度:" + src_path_bytes_len);

                        byte[] path_bytes = new byte[src_path_bytes_len];
                        System.arraycopy(data, offset, path_bytes, 0, src_path_bytes_len);
                        LogUtil.d("剪切板内容文件 path_bytes:" + ByteOrderUtils.printHexBinary(path_bytes));
                        String src_path;
                        try {
                            src_path = new String(path_bytes, "GBK").replaceAll("\\\\", "/");
                        } catch ( UnsupportedEncodingException e) {
                            LogUtil.e("剪切板内容 path_bytes 无法转GBK:");
                            // An entry whose path cannot be decoded is left out of the list.
                            continue;
                        }
                        LogUtil.d("剪切板内容文件 path:" + src_path);
                        offset += src_path_bytes_len;
                        filelist.add(new JyFeedBackEvent.FileData(src_path, lastModifiedTime,size,ftype_is_file));
                    }
                    // After the entries comes one more length-prefixed GBK path, which replaces
                    // src_path on the first list entry before the list is handed to the listener.
                    int src_path_bytes_len = (((int) 0xff & data[offset])<<8) + ((int) 0xff & data[offset + 1]);
                    LogUtil.d("剪切板内容文件 path长度:" + src_path_bytes_len);
                    byte[] src_path_bytes = new byte[src_path_bytes_len];
                    System.arraycopy(data, offset+2, src_path_bytes, 0, src_path_bytes_len);
                    String dest_path;
                    try {
                        dest_path = new String(src_path_bytes, "GBK").replaceAll("\\\\", "/");
                    } catch ( UnsupportedEncodingException e) {
                        LogUtil.e("剪切板内容 src_path_bytes 无法转GBK,拷贝路径出错:");
                        return;
                    }
                    LogUtil.d("剪切板内容文件 <拷贝源path>:" + dest_path);
                    if (filelist.get(0) != null) {
                        filelist.get(0).src_path = dest_path;
                    }
                    if(callback != null){
                        JyFeedBackEvent jyFeedBackEvent = new JyFeedBackEvent();
                        // Event 1001 is used for both file-list and text clipboard events, and the
                        // type field tells them apart.
                        jyFeedBackEvent.eventID = 1001;
                        jyFeedBackEvent.cliper = new JyFeedBackEvent.Cliper();
                        jyFeedBackEvent.cliper.filelist = filelist;
                        jyFeedBackEvent.cliper.type = JyFeedBackEvent.Cliper.TypeEnum.TYPE_FILE;
                        callback.OnCliper(jyFeedBackEvent);
                    }
                }
                else{
                    // Text branch: content_len bytes from byte 8 are decoded as UTF-16LE, even
                    // though the result is stored in a variable named utf8.
                    byte[] content_bytes = new byte[content_len];
                    System.arraycopy( data, 8, content_bytes, 0, content_len);
                    String utf8 = new String(content_bytes, StandardCharsets.UTF_16LE);
                    LogUtil.d("剪切板文本:"+utf8);
                    if(callback != null){
                        JyFeedBackEvent jyFeedBackEvent = new JyFeedBackEvent();
                        jyFeedBackEvent.eventID = 1001;
                        jyFeedBackEvent.cliper = new JyFeedBackEvent.Cliper();
                        jyFeedBackEvent.cliper.text = utf8;
                        jyFeedBackEvent.cliper.type = JyFeedBackEvent.Cliper.TypeEnum.TYPE_TEXT;
                        callback.OnCliper(jyFeedBackEvent);
                    }
                }
            } break;
            case (byte)0x99: // 接收一帧文件内容
            {
                // Incoming frame of a clipboard file: a 2-byte transfer id at 3, a 2-byte source
                // path length at 5 and the GBK source path from 7. The 8-byte total size, the
                // 8-byte frame offset and a status byte all follow the path.
                int tx_id = (((int) 0xff & data[3])<<8) + ((int) 0xff & data[4]);
                int src_path_len = (((int) 0xff & data[5])<<8) + ((int) 0xff & data[6]);
                byte[] src_path_bytes = new byte[src_path_len];
                System.arraycopy(data, 7, src_path_bytes, 0, src_path_len);
                String src_path;
                try {
                    src_path = new String(src_path_bytes,"GBK");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.d("写入一帧文件内容 出错！");
                    return;
                }

                // 源文件总大小
                long src_size = 0L;
                for (int j = 0; j < 8; j++) {
                    src_size = src_size << 8 | data[7+src_path_len+j] & 0xFF;
                }
                // 本帧数据在文件中的偏移
                long src_offset = 0L;
                for (int j = 0; j < 8; j++) {
                    src_offset = src_offset << 8 | data[15+src_path_len+j] & 0xFF;
                }
                byte tx_flag = data[23+src_path_len];
                // Status 0 means data follows: a 4-byte size at 24+len, the data at 28+len, then a
                // 2-byte length and the destination path, decoded with the platform charset.
                if(tx_flag==0) {
                    long file_data_size = 0;
                    for (int j = 0; j < 4; j++) {
                        file_data_size = file_data_size << 8 | data[24+src_path_len+j] & 0xFF;
                    }
                    LogUtil.e("0x99剪切板接收到  file_data_size："+file_data_size);

                    byte[] file_data = new byte[(int)file_data_size];
                    System.arraycopy(data, 28+src_path_len, file_data, 0, (int)file_data_size);

                    int dest_offset = 28+src_path_len+(int)file_data_size;
                    int dest_path_len = (((int) 0xff & data[dest_offset])<<8) + ((int) 0xff & data[dest_offset+1]);
                    byte[] dest_path_bytes = new byte[dest_path_len];
                    System.arraycopy(data, dest_offset+2, dest_path_bytes, 0, dest_path_len);
                    String dest_path = new String(dest_path_bytes).replaceAll("\\\\", "/");
                    LogUtil.e("0x99剪切板接收到文件写入 dest_path："+ dest_path + " file_offset："+src_offset
                            + " file_data_size："+file_data_size + " path："+src_path + " tx_id："+tx_id);
                    // Each frame is written at its source offset, so the destination fills the
                    // same positions as the source.
                    int ret = FileOp.RandomWrite(dest_path, src_offset, file_data_size, file_data);
                    LogUtil.e("0x99剪切板接收到文件写入：" + (ret==200?"成功":"失败") + " ");
                    // Only paths tracked by cliperDownloadManager drive a next step; frames for
                    // other paths are written but trigger no further request.
                    int indexFile = cliperDownloadManager.getFile(src_path);
                    if(indexFile>=0) {
                        // Completion test: with a 150000-byte source and 61440-byte frames, the
                        // frames at 0 and 61440 request the next offsets 61440 and 122880, and the
                        // 27120-byte frame at 122880 reaches 150000 and finishes the file.
                        if (src_offset + file_data_size >= src_size) {
                            LogUtil.e("0x99剪切板接收到文件写入,文件下载完成");
                            // Removes entry 0 of the manager; a return of 0 is logged as every
                            // file being complete.
                            int error = cliperDownloadManager.remove(0);
                            if (error==0) {
                                LogUtil.e("0x99剪切板接收到文件写入,文件下载完成<全部>");
                            }
                        } else {
                            LogUtil.e("0x99剪切板接收到文件写入,请求下一包 offset："+(src_offset + file_data_size));
                            cliperDownloadManager.requestNextPacket(indexFile,src_offset + file_data_size,tx_id);
                        }
                    }
                }
                else{
                    LogUtil.e("0x99剪切板接收到<错误标志>：");
                    // Any non-zero status cancels the whole clipboard download.
                    cliperDownloadManager.cancel();
                }
            }
            break;
            case (byte)0xa2: //
            {
                // The peer requests a frame of a local file: an 8-byte big-endian offset at 3, a
                // 2-byte transfer id at 11, a 2-byte path length at 13 and the path from 15,
                // decoded with the platform charset.
                long offset = 0;
                LogUtil.d("<--0xa2 请求发送一帧文件内容："+ Arrays.toString(data) );
                for (int i=0; i<8; i++) {
                    offset = offset << 8 | data[3+i] & 0xFF;
                }
                int tx_id = (((int) 0xff & data[11])<<8) + ((int) 0xff & data[12]);
                int src_path_len =(((int) 0xff & data[13])<<8) + ((int) 0xff & data[14]);
                byte[] bb2 = new byte[src_path_len];
                System.arraycopy(data, 15, bb2, 0, src_path_len);
                String src_path = new String(bb2);
                String dest_path = new String("dest_path"); // todo dest_path
                byte[] dest_path_bytes =dest_path.getBytes();

                long file_size = FileOp.getTotalBytes(src_path);

                LogUtil.d("-->0x99 mediaCliperFilePacketAck： src_path:" + src_path
                    + " dest_path:" + dest_path +  " file_offset:" + offset
                    + " tx_id:" + tx_id  + " src_path:" + src_path
                );
                // 61440 equals file_block_size, so a full block always fits.
                byte[] buf = new byte[61440];
                // A negative read sends nothing, so the requester gets no reply for that frame.
                int ret = FileOp.RandomRead(src_path, offset, file_block_size,  buf);
                if(ret>=0) {
                    // The raw path bytes are echoed back rather than the decoded string, together
                    // with the total file size that the receiving side compares against offset
                    // plus frame size.
                    send((new MediaCliperFilePacketAck(bb2, (short) tx_id, offset, (byte) 0, file_size, buf, ret, dest_path_bytes)
                            .gen_packet().array()));
                    LogUtil.d("-->0x99 mediaCliperFilePacketAck：");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Queues the listed clipboard files for download into localDir in file_block_size frames; the
     * 0x99 case consults the same manager for each incoming frame.
     */
    public void downloadFileFromCliper(ArrayList<JyFeedBackEvent.FileData>filelist, String localDir, WhaleCloud.FileCallback onFile){
        cliperDownloadManager.start(filelist, file_block_size, localDir);
    }
    /**
     * Logs each entry, then sends the whole list to the peer in a single clipboard packet.
     */
    public void uploadFileFromCliper(ArrayList<JyFeedBackEvent.FileData>filelist, WhaleCloud.FileCallback onFile){
        for (int i = 0 ; i < filelist.size(); i++) {
            LogUtil.d("uploadFileFromCliper : src_path:" + filelist.get(i).src_path+" path:" + filelist.get(i).path+" dest_path:" + filelist.get(i).dest_path+" size:" + filelist.get(i).size
            + " isFile:" + filelist.get(i).isFile + " lastModifiedTime:" + filelist.get(i).lastModifiedTime);
        }
        send(new MediaCliper(filelist).gen_packet().array());
    }
    /**
     * Sends text as a clipboard packet; the send result is only logged.
     */
    public void sendTextFromCliper(String string){
        boolean ret = send(new MediaCliper(string).gen_packet().array());
        LogUtil.d("sendTextFromCliper:" + ret);
    }
    public void registerListener(Listener listener){
        callback = listener;
    }
    /**
     * Asks the peer for one frame of src_path starting at offset; tx_id identifies the transfer,
     * and the 0x99 handler passes it back to requestNextPacket.
     */
    public void sendMediaCliperFilePacketReq(String src_path, long offset, short tx_id, String dest_path, long src_size) {
        ByteBuffer data = new MediaCliperFilePacketReq(src_path,offset,tx_id,dest_path,src_size).gen_packet();
        // gen_packet can yield null here, and then no request is sent.
        if(data!=null)
            send(data.array());
    }
}
