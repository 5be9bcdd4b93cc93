/*
 * Runs one PPCS session for one camera on top of Base_P2P_Api. A successful connect stores the
 * handle and starts two threads: a writer that drains cmdQueue, and a reader that alternately
 * polls the command channel and the video channel. Both loop only while the volatile session still
 * equals the handle they started with, so setting session to -1 stops them. Each command is framed
 * as little-endian ioType and length ints followed by the payload. Each frame header is a type
 * int, a length int and a timestamp long. Incoming commands go to the handler as ACTION_CMD_IN
 * responses, and frames go to frameQueue.
 */
package com.ixrelor.ipcam.lib.control;

import android.os.Handler;
import android.os.Message;

import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

/**
 * PPCS会话: 通道0收发命令(IO类型, 长度, 内容), 通道1读视频帧(帧类型, 长度, 时间戳, 数据), 小端
 */
public class PPCS_P2P_Api extends Base_P2P_Api {
    /**
     * Channel 0 carries commands in both directions; channel 1 carries video frames from the
     * camera.
     */
    private static final byte CHANNEL_CMD = 0;
    private static final byte CHANNEL_VIDEO = 1;

    /**
     * Holds -1 when no session is open. It is volatile so the worker threads see a close on their
     * next loop check.
     */
    private volatile int session = -1;

    public PPCS_P2P_Api(String did, Handler handler) {
        super(did, handler);
    }

    @Override
    public int connect(String did, int _connectMode) {
        // The mode is narrowed to a byte for PPCS_Connect. A negative handle is an error code,
        // reported as status 0 with no threads started.
        int handle = PPCS_APIs.PPCS_Connect(did, (byte) _connectMode, 0);
        if (handle < 0) {
            return 0;
        }
        // The handle must be stored before the threads start, because each thread loops only while
        // session equals its handle and would otherwise exit at once.
        session = handle;
        startWriter(handle);
        startReader(handle);
        return 2;
    }

    @Override
    public int sessionCheck() {
        int handle = session;
        // A session of -1 or any non-success result from PPCS_Check counts as lost. The session is
        // then closed so the worker threads stop.
        if (handle >= 0 && PPCS_APIs.PPCS_Check(handle, new st_PPCS_Session()) == PPCS_APIs.ERROR_PPCS_SUCCESSFUL) {
            return 2;
        }
        closeSession();
        return 0;
    }

    @Override
    public void disConnect() {
        // The base class runs its own disconnect work first; the PPCS handle is closed afterwards.
        super.disConnect();
        closeSession();
    }

    @Override
    public void stopCheckSession() {
        // The base class stops its checking first; the session is then closed, which is what
        // IpCamManager.removeApi relies on.
        super.stopCheckSession();
        closeSession();
    }

    /** 等发送线程结束, 发完cmdQueue里剩下的命令(如停止直播)再关闭会话 */
    private void closeSession() {
        // Reading and clearing session first makes both worker loops fail their check, and it
        // makes a second call see -1 and do nothing.
        int handle = session;
        session = -1;
        if (handle >= 0) {
            Thread writer = writerThread;
            // The join is skipped when the writer itself ends up here, since a thread joining
            // itself would just wait out the timeout.
            if (writer != null && writer != Thread.currentThread()) {
                try {
                    // Waits at most 500 ms. The writer notices the cleared session within one 100
                    // ms poll, unless it is blocked inside a write.
                    writer.join(500);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that join cleared, so the caller can still see
                    // it.
                    Thread.currentThread().interrupt();
                }
            }
            CMD_Head cmd;
            // Sends whatever the writer left in cmdQueue on the still-open handle, in queue order.
            // It stops at the first failed write or when the queue is empty.
            while ((cmd = cmdQueue.poll()) != null && write(handle, cmd)) {
            }
            PPCS_APIs.PPCS_Close(handle);
        }
    }

    private boolean write(int handle, CMD_Head cmd) {
        // Eight header bytes plus the payload. For example, ioType 5 with 3 data bytes gives 11
        // bytes: 05 00 00 00, 03 00 00 00, then the data. Any non-negative result from PPCS_Write
        // counts as sent.
        ByteBuffer buf = ByteBuffer.allocate(8 + cmd.data.length).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(cmd.ioType).putInt(cmd.data.length).put(cmd.data);
        return PPCS_APIs.PPCS_Write(handle, CHANNEL_CMD, buf.array(), buf.capacity()) >= 0;
    }

    /** 发送cmdQueue里的命令 */
    private void startWriter(final int handle) {
        // Polling with a 100 ms timeout lets the loop recheck session while the queue is idle. A
        // failed write or an interrupt ends the thread.
        writerThread = new Thread() {
            @Override
            public void run() {
                while (session == handle) {
                    try {
                        CMD_Head cmd = cmdQueue.poll(100, TimeUnit.MILLISECONDS);
                        if (cmd == null) {
                            continue;
                        }
                        if (!write(handle, cmd)) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };
        writerThread.start();
    }

    /** 读取摄像机回复的命令(交给handler)和视频帧(放入frameQueue) */
    private void startReader(final int handle) {
        // One thread serves both channels, so a slow body read on one channel delays the other.
        readerThread = new Thread() {
            @Override
            public void run() {
                // The header arrays are reused every round and are overwritten only when a header
                // is read in full.
                byte[] cmdHead = new byte[8];
                byte[] frameHead = new byte[16];
                while (session == handle) {
                    // A non-waiting read returns 0 when nothing arrives within about 10 ms, so the
                    // loop can go on to poll the video channel.
                    int got = read(handle, CHANNEL_CMD, cmdHead, false);
                    if (got > 0) {
                        ByteBuffer head = ByteBuffer.wrap(cmdHead).order(ByteOrder.LITTLE_ENDIAN);
                        // The body length comes from header offset 4. A length of 0 reads nothing
                        // and yields a response with empty data.
                        byte[] data = new byte[head.getInt(4)];
                        // A waiting read blocks until the whole body is in. Only a session error
                        // gives -1, which ends the thread.
                        if (read(handle, CHANNEL_CMD, data, true) < 0) {
                            break;
                        }
                        // The command type comes from header offset 0 and is wrapped in a
                        // one-element array. The current connectStatus is copied into the
                        // response.
                        P2p_Action_Response response = new P2p_Action_Response(P2p_Action_Response.ACTION_CMD_IN, base_did,
                                connectStatus, 0, true, new Ret_Cmd(new int[]{head.getInt(0)}, data), null);
                        // Posted to the handler, so onCmdIn runs on the handler's thread and not
                        // on this reader thread.
                        Message msg = new Message();
                        msg.what = response.action_Type;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                    // A negative header read means the session failed. The thread stops without
                    // notifying anyone, while 0 just moves on to the video channel.
                    if (got < 0) {
                        break;
                    }
                    got = read(handle, CHANNEL_VIDEO, frameHead, false);
                    if (got > 0) {
                        ByteBuffer head = ByteBuffer.wrap(frameHead).order(ByteOrder.LITTLE_ENDIAN);
                        // Each frame gets a new array sized exactly to the length at header offset
                        // 4. For example, a header length of 4000 allocates 4000 bytes.
                        FrameBuffer frame = new FrameBuffer(head.getInt(4));
                        frame.head.actionType = head.getInt(0);
                        frame.head.length = frame.data.length;
                        // The timestamp is the 64-bit little-endian value at header offset 8,
                        // making 16 header bytes in all.
                        frame.head.timestamp = head.getLong(8);
                        if (read(handle, CHANNEL_VIDEO, frame.data, true) < 0) {
                            break;
                        }
                        // Frames are queued in arrival order for whatever consumes frameQueue
                        // outside this thread.
                        frameQueue.offer(frame);
                    }
                    if (got < 0) {
                        break;
                    }
                }
            }
        };
        readerThread.start();
    }

    /** 读满buf; wait为false时10毫秒内没有数据返回0, 会话出错返回-1 */
    private int read(int handle, byte channel, byte[] buf, boolean wait) {
        int got = 0;
        while (got < buf.length) {
            // A new chunk array per call, copied into buf at offset got. This way PPCS_Read always
            // writes from index 0.
            byte[] part = new byte[buf.length - got];
            int[] size = {part.length};
            int ret = PPCS_APIs.PPCS_Read(handle, channel, part, size, 10);
            System.arraycopy(part, 0, buf, got, size[0]);
            got += size[0];
            if (ret < 0 && ret != PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                return -1;
            }
            if (got == 0 && !wait) {
                return 0;
            }
        }
        return got;
    }
}
