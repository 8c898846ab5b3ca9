/*
 * Builds the clipboard message with message type 0x09 and command byte 0x98, carrying either plain
 * text or a list of file entries. gen_packet serialises the body with big-endian numbers, sets the
 * inherited frame_body_len to the buffer size and passes the buffer to gen_frame. md5 is written
 * as 8 bytes and stays 0 unless a caller sets it.
 */
package com.briteto.jyengine.storage;

import com.briteto.jyengine.JyFeedBackEvent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class MediaCliper extends MediaBase{

    public static final byte COPY_FILE=0x00;//
    public static final byte COPY_TEXT=0x02;//

    public byte cliper_type;//0x00:批量文件拷贝；0x02:拷贝纯文本
    public byte cmd_id=(byte)0x98;//拷贝
    public ArrayList<JyFeedBackEvent.FileData> filelist;
    public String content;
    public long md5=0;

    public MediaCliper(ArrayList<JyFeedBackEvent.FileData> filelist) {
        setMsgType((byte) 0x09);
        this.cliper_type=0x00;
        this.filelist=filelist;
    }

    public MediaCliper(String text){
        setMsgType((byte) 0x09);
        this.cliper_type=0x02;
        this.content=text;
    }

    public ByteBuffer gen_packet(){

        ByteBuffer data;
        if(cliper_type==0x02){
            // The body holds the command (1 byte), type (1), text length (4), the UTF-16LE text
            // and md5 (8), which is 14 bytes plus the text. The buffer is 16 bytes plus the text,
            // so "ab" (4 bytes) gets a 20-byte buffer whose last 2 bytes stay zero.
            byte[] text=content.getBytes(StandardCharsets.UTF_16LE);
            frame_body_len=text.length+16;
            data=ByteBuffer.allocate(frame_body_len);
            data.put(cmd_id);
            data.put(cliper_type);
            data.put(ByteOrderUtils.int2byte_big(text.length));
            data.put(text);
            data.put(ByteOrderUtils.long2byte_big(md5));
            return gen_frame(data);
        }else{
            int message_body_len=0;
            for(int i=0;i<filelist.size();i++){
                //4+8+8+2
                message_body_len+=4+8+8+2;
                message_body_len+=filelist.get(i).path.getBytes().length;
            }
            //根目录路径
            byte[] root_src_dir=filelist.get(0).src_path.getBytes();
            // For example, one entry with a 5-byte path gives a message_body_len of 27, and a
            // 3-byte root then gives 8 + 27 + 2 + 3 + 8 = 48.
            frame_body_len=1+1+4+2+message_body_len+2+root_src_dir.length+8;
            data=ByteBuffer.allocate(frame_body_len);
            data.put(cmd_id);
            data.put(cliper_type);
            data.put(ByteOrderUtils.int2byte_big(message_body_len));
            // The entry count and each length below are written as two big-endian bytes, so only
            // their low 16 bits are kept.
            data.put((byte)((filelist.size()>>8)&0xFF));
            data.put((byte)((filelist.size())&0xFF));
            for(int i=0;i<filelist.size();i++){
                // 0x20 marks an entry whose isFile is true and 0x10 any other entry.
                data.put(ByteOrderUtils.int2byte_big(filelist.get(i).isFile?0x20:0x10));
                data.put(ByteOrderUtils.long2byte_big(filelist.get(i).lastModifiedTime));
                data.put(ByteOrderUtils.long2byte_big(filelist.get(i).size));
                byte[] file=filelist.get(i).path.getBytes();
                data.put((byte)((file.length>>8)&0xFF));
                data.put((byte)((file.length)&0xFF));
                data.put(file);
            }
            data.put((byte)((root_src_dir.length>>8)&0xFF));
            data.put((byte)((root_src_dir.length)&0xFF));
            data.put(root_src_dir);
            data.put(ByteOrderUtils.long2byte_big(md5));
            return gen_frame(data);
        }
    }
}
