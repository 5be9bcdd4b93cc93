/*
 * Downloads a firmware binary from a FOTA server over a Netty channel into a cache file and checks
 * it against a CRC32 that the server sends. On connect the handler sends one fixed request; the
 * first reply carries a status, a version, the file length and the checksum, and each later reply
 * is raw file bytes appended through a checksummed stream. The fields file, index, out, checkedOut
 * and crc32Str carry the download state from one read to the next. Progress, completion and errors
 * are posted to the listener through the main-thread Handler, and the finish Runnable runs once,
 * when the download ends.
 */
package com.alnolor.sdk.fota;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.dao.ZYDevUpdateListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;

import support.util.codec.convert.ByteUtils;
import support.util.codec.convert.HexUtils;

public class ClientDownload0Handler extends SimpleChannelInboundHandler<ByteBuf> implements Serializable {
    public static final int CMDID = 2;
    public String TAG = ClientDownload0Handler.class.getSimpleName();
    public String sp_name_key_total = "downLoad_key_total";
    public String sp_name_key_crc = "downLoad_key_crc";
    public String sp_name_key_progress = "downLoad_key_progress";

    /**
     * Used only as a flag: null means the next packet is parsed as the header reply; parsing sets
     * it to a one-byte array, and check() sets it back to null.
     */
    public byte[] file;
    public File f;
    public FileOutputStream out;
    public CheckedOutputStream checkedOut;
    public byte[] crc32;
    public int fileLen;
    /**
     * Counts the connect plus every packet read; num and sum below count the packets and their
     * total readable bytes.
     */
    public int readFlag = 0;
    public int responseType;
    public int isParentNode = 0;
    public int tenantId;
    public int devTypeId;
    public int mcuType;
    public String keyhash;

    public Context context;
    /**
     * Number of bytes already in the cache file to resume after; 0, or any value at or above
     * fileLen, restarts the download with a truncated file.
     */
    public int initSize = 0;

    public int lenEncrypBeforeFile = 0;

    //截至大小索引
    public int index = 0;
    public int num = 0;
    public int sum = 0;
    public String newestVersion;
    public int crc32IntData;
    /**
     * The running checksum shared with checkedOut; when resuming it is first fed the bytes already
     * on disk, so the final value covers the whole file.
     */
    public CRC32 crc32Str;
    public int state;
    public ZYBleDevUpdateListener listener;
    public Handler mainHandler;
    public static int Msg_handler_download_ing = 200;
    public static int Msg_handler_download_exp = 400;
    public static int Msg_handler_download_over = 2000;

    public Runnable overRunnable;

    public ClientDownload0Handler() {
        super();
    }

    /**
     * The listener is kept only if it is a ZYBleDevUpdateListener; otherwise listener stays null
     * and no progress or error callbacks are posted.
     */
    public ClientDownload0Handler(Context context, String keyhash, boolean isParentNode, int tenantId, int devTypeId, int mcuType, ZYDevUpdateListener listener, Runnable overRunnable, Handler mainHandler) {
        this();
        this.mainHandler = mainHandler;
        this.context = context;

        if (listener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) listener;
        }

        this.tenantId = tenantId;
        this.devTypeId = devTypeId;
        this.mcuType = mcuType;
        this.isParentNode = isParentNode ? 1 : 0;
        this.keyhash = keyhash;
        this.overRunnable = overRunnable;

    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) {
        readFlag = readFlag + 1;
        try {
            // Request layout, 15 bytes: command byte 2, a 4-byte length of 10, then the bytes
            // 1,0,0, three 2-byte ids (tenant, MCU type, device type) and a final byte 1, so the
            // body after the length field is 3+6+1 = 10 bytes.
            ByteBuf buf = Unpooled.buffer(15);
            // header
            buf.writeByte(CMDID);

            // body
            int requestLength = 10;
            buf.writeInt(requestLength);
            buf.writeByte(1);
            buf.writeByte(0);
            buf.writeByte(0);
            buf.writeShort((short) tenantId);
            buf.writeShort((short) mcuType);
            buf.writeShort((short) devTypeId);
            buf.writeByte(1);
            String rs = Arrays.toString(buf.array());
            buf.capacity();
            // A copy is sent so that the local buffer can be released right away.
            ctx.writeAndFlush(Unpooled.copiedBuffer(buf));
            buf.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // listener becomes null once a download ends or fails, so a disconnect after that posts
        // neither this callback nor the error below.
        final ZYDevUpdateListener devListener = listener;
        if (mainHandler != null && devListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    devListener.onCloseConnectToFota();
                }
            });
        }

        closeStreams();
        handlerErrorOver(-1, "连接断开");
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf in) throws IOException {
        readFlag = readFlag + 1;
        Message message = new Message();
        message.obj = "0";

        // bin is sized to the whole packet here; later branches replace it or use only part of it.
        num++;
        int s = in.readableBytes();
        sum += s;
        byte[] bin = new byte[s];
        //为空表示要删除头
        if (file == null) {
            //协议
            responseType = s > 0 ? in.getByte(0) & 0xff : -1;
            // A packet of other than type 2 reports -3; a type-2 packet shorter than the 5 bytes
            // needed to read the status reports -2.
            if (s < 5 || responseType != CMDID) {
                int errCode = responseType != CMDID ? -3 : -2;
                handlerErrorOver(errCode, "data length invalid");
                return;
            }


            //如果没有成功则直接返回
            int mcuVersionMajor = in.getByte(1) & 0xff;
            int mcuVersionMinor = in.getByte(2) & 0xff;
            int mcuVersionBuild = in.getByte(3) & 0xff;
            //虽是byte但已兼容unsigned
            state = in.getByte(4) & 0xff;
            // Status 1 means a file is available; 2 and 3 get their own messages, and any other
            // value is reported as invalid device info, all with error code 2.
            if (state != 1) {
                String msg = state == 2 ? "未找到设备Bin文件" :
                        (state == 3 ? "未找到keyhash：" + keyhash : "device info invalid")
                        ;
                handlerErrorOver(2, msg);
                return;
            }
            // A full header is 16 bytes: type, 3 MCU version bytes, status, 3 app version bytes, a
            // 4-byte file length and a 4-byte CRC32; file bytes start at offset 16.
            if (s < 16 || in.getInt(8) < 0) {
                handlerErrorOver(-2, "data length invalid");
                return;
            }
            int fbAppVerMajor = in.getByte(5) & 0xff;
            int fbAppVerMinor = in.getByte(6) & 0xff;
            int fbAppVerBuild = in.getByte(7) & 0xff;
            fileLen = in.getInt(8);
            byte[] crc32Arr = new byte[4];
            int clen = 4;
            in.getBytes(12, crc32Arr, 0, clen);
            crc32 = crc32Arr;
            crc32IntData = in.getInt(12);

            fileLen = in.getInt(8);


            // newestVersion must be set before getFilePath() is called, because the file name
            // includes it.
            newestVersion = fbAppVerMajor + "." + fbAppVerMinor + "." + fbAppVerBuild;
            context.getExternalCacheDir();
            f = new File(getFilePath());
            if (!f.exists()) {
                f.createNewFile();
            }

            String crcfstr = Arrays.toString(crc32);
            String absolutePath = f.getAbsolutePath();
            file = new byte[1];
            // File bytes in this packet are the bytes after the 16-byte header, capped at fileLen;
            // for example s = 1040 and fileLen = 5000 gives 1024 bytes.
            index = Math.min(s - 8 - 8, fileLen);
            bin = new byte[index];

            // A resumed download appends to the existing file; a fresh one truncates it.
            if (initSize == 0 || initSize >= fileLen) {
                initSize = 0;
                out = new FileOutputStream(f);
            } else {
                out = new FileOutputStream(f, true);
            }

            // The CRC32 is attached before priming, so getCRC32 below updates the same object the
            // stream later writes into.
            checkedOut = new CheckedOutputStream(out, crc32Str = new CRC32());
            if (initSize > 0) {
                getCRC32(f.getAbsolutePath(), crc32Str, initSize);
            }

            in.getBytes(16, bin, 0, index);

            checkedOut.write(bin);
            message.obj = Msg_handler_download_ing;
            // index now counts every file byte on disk, including the resumed prefix; a header
            // packet that already holds the whole file goes straight to the CRC check.
            index = index + initSize;
            if (index != fileLen || check(s)) {
                // not finished yet, or the checksum matched: report progress below
            } else {
                return;
            }

        } else {
            message.obj = Msg_handler_download_ing;
            // Bytes beyond fileLen are not written; for example index = 4900, s = 200 and fileLen
            // = 5000 writes only 100 bytes, while bin keeps its length of 200.
            s = index + s >= fileLen ? fileLen - index : s;
            in.getBytes(0, bin, 0, s);
            checkedOut.write(bin, 0, s);
            // check() runs only once this packet reaches fileLen; on a mismatch it has already
            // reported an error, so no progress is posted.
            if (index + s - fileLen < 0 || check(s)) {
                // not finished yet, or the checksum matched: report progress below
            } else {
                return;
            }
            index = index + s;
        }

        // Percent of the file received, computed in float; for example index = 2500 of fileLen =
        // 5000 gives 50.
        int totalProgress = (int) ((index * 100 * 1f / fileLen));
        String statusText = totalProgress == 100 ? "success" : "downloading...";
        // state is 1 on this path, so the callback ends the download only at 100 percent; its
        // message argument carries the version string.
        handlerSuccessOver(state, newestVersion, crc32IntData, fileLen, bin, lenEncrypBeforeFile, totalProgress, statusText);

    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        //处理异常
        cause.printStackTrace();
        String msg = "down 异常=" + cause;
        // Closing the streams first leaves nothing open, since handlerErrorOver clears the
        // listener and runs the finish Runnable.
        closeStreams();
        handlerErrorOver(-2, "exp:" + cause.toString());
    }


    //校验
    private boolean check(int len) {
        // Compares the CRC32 of the bytes written against the header's checksum; on success or
        // mismatch it closes the streams and resets file, f and initSize, so a later packet is
        // read as a new header.
        boolean isOk = true;
        String msg = "ok";

        if (checkedOut == null) {
            Log.w(TAG, "no output stream check crc");
            return false;
        }

        try {
            checkedOut.flush();
            // Reads the checksum and closes checkedOut; both sides are then turned into hex by
            // HexUtils so that they compare in the same format.
            String txtCrc32 = getCRC32(checkedOut);
            byte[] crc32Check = ByteUtils.hexToBytes(txtCrc32);
            String strings = Arrays.toString(crc32Check);
            String fileCrc32Hex = HexUtils.bytesToHex(crc32);
            String txtCrc32Hex = HexUtils.bytesToHex(crc32Check);
            boolean checkOk = fileCrc32Hex.equals(txtCrc32Hex);
            Message message = new Message();
            if (checkOk) {
                message.obj = Msg_handler_download_over;
                Long l = f.length();
            } else {
                //否则把当前值彻底删除，彻底来一次全新的
                message.obj = Msg_handler_download_exp;
                String msg_crc = "回调结束：CRC32 校验错误 " + fileCrc32Hex + "" + ":" + txtCrc32Hex;
                Log.w(TAG, f.length() + " " + msg_crc);
                isOk = false;
                msg = "校验未通过";
                //错误回调
                if (f != null && f.exists()) {
                    f.delete();
                }

                handlerErrorOver(-2, "下载失败，" + msg);
            }

            // Closing happens on both outcomes; closing checkedOut again after getCRC32 has closed
            // it does no harm.
            out.close();
            checkedOut.close();

            file = null;
            f = null;
            initSize = 0;
            out = null;
            checkedOut = null;


            return isOk;
        } catch (IOException e) {
            e.printStackTrace();
            closeStreams();
            handlerErrorOver(-2, "exp:" + e);
            return false;
        }
    }

    /**
     * Each stream is closed in its own try, so a failure closing one still lets the other close;
     * both fields are then nulled.
     */
    private void closeStreams() {
        try {
            if (checkedOut != null) checkedOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (out != null) out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        checkedOut = null;
        out = null;
    }


    /**
     * Reads the whole file in 1 KB chunks only to feed the CRC; returns null if the file cannot be
     * opened or read.
     */
    public static String getCRC32(String filePath) {
        CRC32 crc = new CRC32();
        FileInputStream fs = null;
        CheckedInputStream cs = null;
        try {
            fs = new FileInputStream(new File(filePath));
            cs = new CheckedInputStream(fs, crc);
            byte[] buffer = new byte[1024];
            while (cs.read(buffer, 0, buffer.length) != -1) {
            }

            // Long.toHexString does not zero-pad, so a checksum with leading zero nibbles has
            // fewer than 8 digits.
            return Long.toHexString(crc.getValue()).toUpperCase();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cs != null) {
                try {
                    cs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //传入大小，从文件起始位置读起
    public static String getCRC32(String filePath, CRC32 crc, int size) {
        // Feeds the caller's CRC32 with the file's leading bytes, used to prime a resumed
        // download; the returned hex is that running value.
        FileInputStream fs = null;
        CheckedInputStream cs = null;
        try {
            fs = new FileInputStream(new File(filePath));
            cs = new CheckedInputStream(fs, crc);
            byte[] buffer = new byte[1024];
            //读取buffer大小
            int readSize = 1024;
            int o = 0;
            while (true) {
                int b = cs.read(buffer, 0, readSize);
                if (b == -1) {
                    break;
                }
                o = o + b;
                // Once another full buffer would reach size, readSize shrinks to what is left; for
                // size = 2500 the reads are 1024, 1024, then 452, and o = 2500 ends the loop.
                if (o + readSize >= size) {
                    readSize = size - o;
                }
                if (o >= size) {
                    break;
                }
            }

            return Long.toHexString(crc.getValue()).toUpperCase();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cs != null) {
                try {
                    cs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the stream's CRC32 as upper-case hex and closes the stream.
     *
     * @return the checksum, or null when the stream is null
     */
    public static String getCRC32(CheckedOutputStream checkedOutputStream) {
        // %08X pads to exactly 8 upper-case hex digits, the 4 bytes of a CRC32.
        if (checkedOutputStream == null) return null;
        String hex = String.format("%08X", checkedOutputStream.getChecksum().getValue());
        try {
            checkedOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return hex;
    }

    /**
     * Ends the download: runs the finish Runnable, posts a callback holding only the code, keyhash
     * and message, then drops the listener so that later events are not reported.
     */
    private void handlerErrorOver(final int errCode, final String message) {
        handlerExeOver();
        if (mainHandler != null && listener != null) {
            final ZYBleDevUpdateListener bleListener = listener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bleListener.callDownloadDevNewBinSoftware(errCode, keyhash, null,
                            0, 0, null, 0, 0, message);
                }
            });
        }
        listener = null;
    }

    private void handlerSuccessOver(final int errCode, final String message, final long crc32Value,
                                    final int totalSize, final byte[] data, final int lenEncrypBefore, final int progress, final String status) {
        // finished on full progress or on any non-success state
        if (progress == 100 || errCode != 1) {
            handlerExeOver();
        }
        // The listener is captured before posting because it may be nulled below before the
        // Runnable runs.
        if (mainHandler != null && listener != null) {
            final ZYBleDevUpdateListener bleListener = listener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bleListener.callDownloadDevNewBinSoftware(errCode, keyhash, message,
                            crc32Value, totalSize, data, lenEncrypBefore, progress, status);
                }
            });
        }
        if (progress == 100 || errCode != 1) {
            listener = null;
        }
    }

    /**
     * Nulling after the run makes the finish Runnable run only once, though the end can be reached
     * from several paths.
     */
    private void handlerExeOver() {
        if (overRunnable != null) {
            overRunnable.run();
            overRunnable = null;
        }
    }

    /**
     * For example isParentNode 1, tenant 5, device type 3, MCU type 2 and version 1.2.3 gives
     * "1_t5_3_2_1.2.3_zy.bin" in the external cache directory.
     */
    public String getFilePath() {
        return context.getExternalCacheDir().getAbsolutePath() + File.separator + isParentNode + "_t" + tenantId + "_" + devTypeId + "_" + mcuType
                + "_" + newestVersion + "_zy.bin";
    }

    public void setListener(ZYDevUpdateListener listener) {

        if (listener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) listener;
        }
    }

    /**
     * Replaces the request identity used by the next channelActive; context, mainHandler and the
     * finish Runnable stay as they are, and a listener of another type leaves the current one in
     * place.
     */
    public void setinfo(String keyhash, boolean isParentNode, int tenantId, int devTypeId,
                        int mcuType, ZYDevUpdateListener listener) {
        if (listener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) listener;
        }

        this.tenantId = tenantId;
        this.devTypeId = devTypeId;
        this.mcuType = mcuType;
        this.isParentNode = isParentNode ? 1 : 0;
        this.keyhash = keyhash;
    }
}
