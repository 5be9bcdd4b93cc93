/*
 * Holds one received video or audio frame. Head carries the type, byte length and timestamp read
 * from a frame header, and data holds exactly that many payload bytes.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * 一帧音视频数据, head.actionType为帧类型(78/3/5/4为视频)
 */
public class FrameBuffer {

    public static class Head {
        public int actionType;
        public int length;
        public long timestamp;
    }

    public final Head head = new Head();
    public byte[] data;

    public FrameBuffer(int size) {
        data = new byte[size];
    }
}
