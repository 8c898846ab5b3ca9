/*
 * Transfers a list of files one block at a time. start prunes the list, then requestNextPacket
 * builds a MediaCliperFilePacketReq for one block and sends it over UsbManager. remove drops a
 * finished file and restarts at the new head of the list. The current index, byte offset and tx_id
 * are kept in fields so the timer callback can resend the same request; cancel stops the timer,
 * and so does remove when it empties the list.
 */
package com.briteto.jyengine.storage;

import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import com.briteto.jyengine.JyFeedBackEvent;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public class CliperDownloadManager {

    public ArrayList<JyFeedBackEvent.FileData> filelist;
    public int file_block_size = 60*1024;//单个文件传输数据包大小
    public String src_path;//文件传输源地址
    public String dest_path;//文件传输目标地址
    public int req_file_index = 0;//待请求报文的文件索引 filelist index，从0开始
    public long req_file_offset = 0;//待请求报文的文件的偏移地址 以字节为单位
    public int tx_id = 0;//请求文件当前地址数据块索引 [0,N1)
    /**
     * The callback resends whatever the three fields above hold, so they must describe the last
     * request before the timer fires.
     */
    public TimerUtil timer=new TimerUtil(){
        @Override
        public void runnable() {
            LogUtil.d("丢包重发: req_file_index:"+req_file_index+" req_file_offset:"+req_file_offset +" tx_id:"+tx_id);
            requestNextPacket(req_file_index,req_file_offset,tx_id);
        }
    };

    private void checkNotfile(){
        // Removes entries whose path escapes dest_path. Directories are created with one
        // non-recursive mkdir and then removed, so only files remain to request. start keeps the
        // caller's list, so the caller sees these removals.
        Iterator<JyFeedBackEvent.FileData> it=filelist.iterator();
        while (it.hasNext()){
            JyFeedBackEvent.FileData data=it.next();
            if(!isInsideDest(data.path)){
                LogUtil.d("CliperDownloadManager 路径超出目标目录: "+data.path);
                it.remove();
                continue;
            }
            if(!data.isFile){
                String dest_file=(dest_path+"/"+data.path).replaceAll("\\\\","/");
                FileOp.create(dest_file,false);
                it.remove();
            }
        }
    }

    private boolean isInsideDest(String path){
        try{
            // Both paths are canonicalized so ".." segments are resolved first. The appended
            // separator stops a dest of /a/dest from accepting /a/dest2/x, and an IOException
            // counts as outside.
            File base=new File((dest_path+"/").replaceAll("\\\\","/")).getCanonicalFile();
            File target=new File((dest_path+"/"+path).replaceAll("\\\\","/")).getCanonicalFile();
            String basePath=base.getPath();
            if(!basePath.endsWith(File.separator)){
                basePath+=File.separator;
            }
            return target.equals(base) || target.getPath().startsWith(basePath);
        }catch (IOException e){
            return false;
        }
    }

    public void cancel(){
        timer.stop();
    }

    public int getFile(String file)
    {
        for(int i=0;i<filelist.size();i++){
            // Builds the same backslash-separated source path that requestNextPacket sends.
            String filepath=(src_path+"/"+filelist.get(i).path).replaceAll("/","\\\\");
            if(file.equals(filepath)){
                LogUtil.d("在下载列表中");
                return i;
            }
        }
        return -1;
    }

    public int remove(int file_index)
    {
        if(filelist.get(0)!=null) {
            // Whichever index is removed, the next request restarts at index 0, offset 0 and tx_id
            // 0. Returns 1 when a request was sent and 0 when the list is empty.
            filelist.remove(file_index);
            if(filelist.size()>0){
                LogUtil.d("请求下个文件："+filelist.get(0).path);
                req_file_index=0;
                req_file_offset=0;
                tx_id=0;
                requestNextPacket(0,0,0);
                return 1;
            }else{
                timer.stop();
            }
        }
        else{
            timer.stop();
        }
        return 0;
    }

    public void requestNextPacket(int req_file_index,long req_file_offset,int tx_id)
    {
        // These fields are stored before anything else so that a timer resend repeats exactly this
        // request.
        this.req_file_index=req_file_index;
        this.req_file_offset=req_file_offset;
        this.tx_id=tx_id;
        timer.updateTime(1000,1000);
        // Only the parameter is incremented, so the packet carries tx_id plus one while the field
        // keeps the value passed in.
        tx_id+=1;
        JyFeedBackEvent.FileData file_data=filelist.get(req_file_index);
        long size=file_block_size;
        // Clamps the last block to the bytes that remain. For a 100000-byte file with 61440-byte
        // blocks, the request at offset 0 asks for 61440 bytes and the one at offset 61440 asks
        // for 38560.
        if(req_file_offset+size>file_data.size){
            size=file_data.size-req_file_offset;
        }
        String src_file=(src_path+"/"+file_data.path).replaceAll("/","\\\\");
        String dest_file=(dest_path+"/"+file_data.path).replaceAll("/","\\\\");
        MediaCliperFilePacketReq packetreq=new MediaCliperFilePacketReq(src_file,
                                    req_file_offset,
                                (short) (tx_id),
                                      dest_file,
                                        size
        );
        ByteBuffer data=packetreq.gen_packet();
        boolean ret=false;
        if(data!=null){
            ret=UsbManager.get().send(data.array());
        }
        LogUtil.d("MediaCliperFilePacketReq ===>文件请求==== packet "+tx_id+"/"+(file_data.size/file_block_size+(file_data.size%file_block_size>0?1:0))+" offset:"+tx_id*file_block_size+" read_size:"+size +" ret:"+ret +" src_file:"+src_file+" dest_file:"+dest_file);
    }
    public void start(ArrayList<JyFeedBackEvent.FileData> filelist, int block_size,String dest_path) {
        // An empty list returns before any field changes, so earlier state is kept.
        if(filelist.size()<=0){
            LogUtil.d("CliperDownloadManager 剪切板文件列表为0");
            return;
        }
        this.filelist=filelist;
        this.file_block_size=block_size;
        this.dest_path=dest_path;
        src_path=filelist.get(0).src_path;
        req_file_index=0;
        req_file_offset=0;
        tx_id=0;

        checkNotfile();

        // Nothing remains to request if every entry was a directory or lay outside dest_path.
        if(this.filelist.isEmpty()){
            return;
        }

        requestNextPacket(req_file_index,req_file_offset,tx_id);

    }
}
