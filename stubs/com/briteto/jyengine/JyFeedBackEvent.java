/*
 * Stand-in for the cloud-stream engine (com.briteto.jyengine, a renderer and input device not served here): what the remote machine reports back (eventID 6 cursor image, 7 cursor position, 8 text input wanted,
 * 11 URL to open, 13 window title). Only the fields the app reads.
 */
package com.briteto.jyengine;

public class JyFeedBackEvent {
    public int eventID;
    public byte[] cursorIcon;
    public byte x_offset;
    public byte y_offset;
    public float position_x;
    public float position_y;
    public String url;
    public String winName;
}
