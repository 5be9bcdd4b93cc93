/*
 * Downloads a firmware binary from a FOTA server over a Netty channel into the app's external
 * cache directory, and reports progress to a listener on the main thread. On connect it sends a
 * request carrying tenant, MCU type, device type and keyhash. The first reply is a header with
 * status, version, expected CRC32 and length, followed by the first chunk; later replies are raw
 * chunks appended to the file. Bytes pass through a CheckedOutputStream, so a CRC32 builds up
 * while writing, and check compares it with the header value once the byte count reaches the
 * declared length. Final outcomes go through handlerSuccessOver or handlerErrorOver, which run
 * overRunnable at most once and null the listener after the last report, so later events stay
 * silent.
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

import sdk.codec.hex.util.HexEncoder;
import sdk.codec.hex.util.HexDecoder;

public class ClientDownloadHandler extends SimpleChannelInboundHandler<ByteBuf> implements Serializable {
    /**
     * Command byte that leads both the request written in channelActive and the first reply; a
     * first reply with any other lead byte ends the run with code -3.
     */
    public static final int CMDID = 7;
    public static int Msg_handler_download_ing = 200;
    public static int Msg_handler_download_over = 2000;
    public static int Msg_handler_download_exp = 400;
    public String TAG = ClientDownloadHandler.class.getSimpleName();
    public int readFlag = 0;
    public Context context;
    public FileOutputStream out;
    public CheckedOutputStream checkedOut;
    public File f;
    public int fileLen;
    public byte[] crc32;
    public CRC32 crc32Str;
    public String newestVersion;
    public int crc32IntData;
    /**
     * Used only as a flag: null means the next packet is parsed as the header, and non-null (a
     * one-byte array) means packets are raw file data; check sets it back to null when the file is
     * complete.
     */
    public byte[] file;
    public String keyhash;
    public int isParentNode = 0;
    public int tenantId;
    public int devTypeId;
    public ZYBleDevUpdateListener listener;
    /**
     * Bytes already saved in the file by an earlier run; when it is above zero and below fileLen
     * the file is opened for appending and its first initSize bytes are fed into the CRC first.
     */
    public int initSize = 0;
    /**
     * Header int at offset 8, passed on unchanged to the listener.
     */
    public int lenEncrypBeforeFile = 0;
    /**
     * Bytes of the file accounted for so far, saved prefix included; compared with fileLen to
     * detect the end and used for the progress percentage.
     */
    public int index = 0;
    public int state;
    public int mcuType;
    public int num = 0;
    public int sum = 0;
    public int responseType;
    public Handler mainHandler;


    public String sp_name_key_total = "downLoad_key_total";
    public String sp_name_key_crc = "downLoad_key_crc";
    public String sp_name_key_progress = "downLoad_key_progress";
    public Runnable overRunnable;


    public ClientDownloadHandler() {
        super();
    }

    public ClientDownloadHandler(Context context, String keyhash, boolean isParentNode, int tenantId, int devTypeId, int mcuType, ZYDevUpdateListener listener, Runnable overRunnable, Handler mainHandler) {
        this();
        this.mainHandler = mainHandler;
        this.context = context;
        // Only the BLE listener subtype is kept; any other listener leaves the field null, and
        // then no download callbacks are posted.
        if (listener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) listener;
        }
        this.tenantId = tenantId;
        this.devTypeId = devTypeId;
        this.mcuType = mcuType;
        // Stored as 1 or 0 because it is written into the cache file name.
        this.isParentNode = isParentNode ? 1 : 0;
        this.keyhash = keyhash;
        this.overRunnable = overRunnable;

    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        readFlag++;
        // send keyHash to fota server
        try {
            // Payload length: three flag bytes, three shorts (6 bytes) and one trailing flag byte
            // make 10, plus the keyhash bytes in the platform default charset; e.g. a 32-byte
            // keyhash gives 42.
            int len = 8 + 1 + 1;
            len += (keyhash == null) ? 0 : keyhash.getBytes().length;
            // Adds 5 for the command byte and the int length that precede the payload.
            ByteBuf bf = Unpooled.buffer(len + 5);
            bf.writeByte(CMDID);
            bf.writeInt(len);
            bf.writeByte(1);//soft update start
            bf.writeByte(0);
            bf.writeByte(0);
            bf.writeShort((short) tenantId);//TenantId
            bf.writeShort((short) mcuType);//mcuType
            bf.writeShort((short) devTypeId);//DevTypeId
            bf.writeByte(1);
            if (keyhash != null) {
                bf.writeBytes(keyhash.getBytes());
            }
            Arrays.toString(bf.array());
            bf.capacity();
            // A copy is written so bf can be released here, while Netty releases the copy once it
            // is written.
            ctx.writeAndFlush(Unpooled.copiedBuffer(bf));
            bf.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        final ZYDevUpdateListener localListener = listener;
        if (mainHandler != null && localListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localListener.onCloseConnectToFota();
                }
            });
        }
        // Also runs after a normal finish; by then listener and overRunnable are null, so it only
        // closes any open streams.
        handlerErrorOver(-1, "连接断开");
    }


    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf byteBuf) throws IOException {
        readFlag++;
        Message msg = new Message();
        msg.obj = "0";
        num++;
        int len = byteBuf.readableBytes();
        sum += len;
        byte[] data = new byte[len];
        byte firstByte = len > 0 ? data[0] : 0;
        // Header layout: byte 0 command, bytes 1-3 skipped, 4 status, 5-7 version, 8-11 an int
        // passed on as lenEncrypBeforeFile, 12-15 expected CRC32, 16-19 file length, then file
        // bytes from offset 20.
        if (file == null) {
            responseType = byteBuf.getByte(0) & 0xff;
            //开始更新
            if (len < 5 || responseType != CMDID) {
                handlerErrorOver((responseType != CMDID) ? -3 : -2, "data length invalid");
                return;
            }
            int offset = byteBuf.getByte(1);
            offset = byteBuf.getByte(2);
            offset = byteBuf.getByte(3);
            state = byteBuf.getByte(4) & 0xff;
            // Status 1 means the file is available; 2 and 3 get their own messages and any other
            // value a generic one, all reported with code 2.
            if (state != 1) {
                handlerErrorOver(2, state == 2 ? "未找到设备Bin文件" : (state == 3) ? "未找到keyhash：" + keyhash : "device info invalid");
                return;
            }
            // Checked after the status, so a short rejection reply still reports its status.
            if (len < 20) {
                handlerErrorOver(-2, "data length invalid");
                return;
            }
            int majorVersion = byteBuf.getByte(5) & 0xff;
            int minorVersion = byteBuf.getByte(6) & 0xff;
            int revision = byteBuf.getByte(7) & 0xff;
            fileLen = byteBuf.getInt(8);
            crc32 = new byte[4];
            byteBuf.getBytes(12, crc32);
            crc32IntData = byteBuf.getInt(12);
            lenEncrypBeforeFile = byteBuf.getInt(8);
            // The value at offset 16 is the file length used from here on.
            fileLen = byteBuf.getInt(16);
            if (fileLen < 0) {
                handlerErrorOver(-2, "data length invalid");
                return;
            }
            newestVersion = majorVersion + "." + minorVersion + "." + revision;
            File cacheDir = context.getExternalCacheDir();
            f = new File(getFilePath());//创建下载文件
            if (!f.exists()) {
                f.createNewFile();
            }
            Arrays.toString(crc32);
            f.getAbsolutePath();
            file = new byte[1];
            // Payload in this packet, capped at fileLen so bytes past the file are ignored; e.g. a
            // 1044-byte packet for a 5000-byte file gives 1024.
            index = Math.min(len - 20, fileLen);
            data = new byte[index];
            //if continue last download
            if (initSize == 0 || initSize >= fileLen) {
                initSize = 0;
                out = new FileOutputStream(f);
            } else {
                out = new FileOutputStream(f, true);
            }
            crc32Str = new CRC32();
            checkedOut = new CheckedOutputStream(out, crc32Str);
            // Feeds the first initSize bytes of the existing file into crc32Str, so the checksum
            // covers the resumed prefix before new bytes arrive; the returned string is not
            // needed.
            if (initSize > 0) {
                String nowCrc32 = getCRC32(f.getAbsolutePath(), crc32Str, initSize);
            }
            byteBuf.getBytes(20, data, 0, index);
            checkedOut.write(data);
            msg.obj = Msg_handler_download_ing;
            // From here on, index counts the whole file, saved prefix included.
            index += initSize;
            // A file that fits entirely in the header packet is verified at once; on a CRC
            // mismatch, check has already reported the error.
            if (index == fileLen && !check(len)) {
                return;
            }
        } else {
            msg.obj = Msg_handler_download_ing;
            // Clamp so bytes beyond fileLen are not written; e.g. index 4900, fileLen 5000 and a
            // 300-byte packet write 100.
            if (len + index >= fileLen) {
                len = fileLen - index;
            }
            if (len < 0 || checkedOut == null) {
                handlerErrorOver(-2, "data length invalid");
                return;
            }
            byteBuf.getBytes(0, data, 0, len);
            checkedOut.write(data, 0, len);
            // Verifies when this chunk reaches fileLen; index is advanced afterwards, so the final
            // progress reads 100.
            if (index + len - fileLen >= 0 && !check(len)) {
                return;
            }
            index = index + len;
        }
        // E.g. index 2500 of fileLen 5000 gives 50; 100 marks success and ends the run.
        int progress = (int) ((index * 100) / (fileLen * 1.0f));
        // Each packet posts its own chunk as data, together with header values kept from the first
        // packet.
        handlerSuccessOver(state, newestVersion, crc32IntData, fileLen, data, lenEncrypBeforeFile, progress, (progress != 100 ? "downloading..." : "success"));
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        String down = "down 异常=" + cause;
        handlerErrorOver(-2, "exp:"+cause.toString());
    }

    public String getFilePath() {
        // Depends on newestVersion, so it is meaningful only after the header is parsed; e.g.
        // parent 1, tenant 5, device type 12, MCU 3, version 1.2.0 gives 1_t5_12_3_1.2.0_zy.bin.
        return context.getExternalCacheDir().getAbsolutePath() + File.separator + isParentNode + "_t" + tenantId + "_" + devTypeId + "_" + mcuType + "_" + newestVersion + "_zy" + ".bin";
    }

    /**
     * Error reports carry no version, size or data, and clearing listener at the end means only
     * the first error of a run reaches the caller.
     */
    private void handlerErrorOver(int state, String statusText) {
        handlerExeOver();
        try {
            if (checkedOut != null) checkedOut.close();
            if (out != null) out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final int code = state;
        final String msg = statusText;
        // Captured locally because listener is nulled below, before the posted runnable runs on
        // the main thread.
        final ZYBleDevUpdateListener localListener = listener;
        if (mainHandler != null && localListener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localListener.callDownloadDevNewBinSoftware(code, keyhash
                            , null
                            , 0, 0, null, 0, 0, msg);
                }
            });
        listener = null;
    }

    /**
     * Runs overRunnable at most once, by nulling it after the call.
     */
    private void handlerExeOver() {
        final Runnable clearRunnable = overRunnable;
        if (clearRunnable != null) {
            clearRunnable.run();
            overRunnable = null;
        }
    }

    private void handlerSuccessOver(int state, String version, long crc, int size, byte[] data, int lenEncrypBeforeFile, int progress, String statusText) {
        // Progress 100 or a state other than 1 is final: it runs overRunnable and, after posting,
        // drops the listener.
        if (progress == 100 || state != 1)
            handlerExeOver();
        final int code = state;
        final ZYBleDevUpdateListener localListener = listener;
        final String yourVersion = version;
        final long crcValue = crc;
        final int sizeData = size;
        final byte[] fileData = data;
        final int progress1 = progress;
        final int lenBefore = lenEncrypBeforeFile;
        final String msg = statusText;
        if (mainHandler != null && localListener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localListener.callDownloadDevNewBinSoftware(code, keyhash
                            , yourVersion
                            , crcValue, sizeData, fileData, lenBefore, progress1, msg);
                }
            });
        if (progress == 100 || state != 1)
            listener = null;
    }


    private boolean check(int readableBytes) {
        if (checkedOut == null) {
            Log.w(TAG, "no output stream check crc");
            return false;
        }
        boolean ok = true;
        try {
            // Flushes so all written bytes reach the file before the streams are closed; the
            // checksum already covers every byte passed to write.
            checkedOut.flush();
            // getCRC32 returns 8 upper-case hex digits and closes checkedOut; the value is decoded
            // and re-encoded, so both sides are compared as HexEncoder strings.
            byte[] md = HexDecoder.decode(getCRC32(checkedOut));
            Arrays.toString(md);
            String expectedCrc = HexEncoder.encode(crc32);
            String actualCrc = HexEncoder.encode(md);
            Message msg = new Message();
            if (!expectedCrc.equals(actualCrc)) {
                msg.obj = Msg_handler_download_exp;
                ok = false;
                Log.w(TAG, f.length() + " 回调结束：CRC32 校验错误 " + expectedCrc + ":" + actualCrc);
                if (f != null && f.exists()) {
                    // Removes the file that failed the check.
                    f.delete();//clean file
                }
                handlerErrorOver(-2, "下载失败，校验未通过");
            } else {
                ok = true;
                msg.obj = Msg_handler_download_over;
                f.length();
            }
            out.close();
            checkedOut.close();
            //清理
            file = null;
            f = null;
            initSize = 0;
            out = null;
            checkedOut = null;
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            handlerErrorOver(-2, "exp:" + e);
        }
        return false;
    }

    /**
     * Whole-file CRC32 as upper-case hex without leading zeros (Long.toHexString), unlike the
     * zero-padded stream overload; returns null if the file cannot be read.
     */
    public static String getCRC32(String filePath) {
        CRC32 crc32 = new CRC32();
        String strCRC32 = null;
        FileInputStream fis = null;
        CheckedInputStream cis = null;
        try {
            fis = new FileInputStream(new File(filePath));
            cis = new CheckedInputStream(fis, crc32);
            byte[] buf = new byte[1 * 1024];
            while (cis.read(buf, 0, buf.length) != -1) {
            }
            strCRC32 = Long.toHexString(crc32.getValue()).toUpperCase();
            return strCRC32;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (cis != null) cis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return strCRC32;
    }

    /**
     * Updates the caller's CRC32 rather than a fresh one, so that object can keep accumulating
     * afterwards.
     */
    public static String getCRC32(String filePath, CRC32 crc32, int start) {
        String strCRC32 = null;
        FileInputStream fis = null;
        CheckedInputStream cis = null;
        try {
            fis = new FileInputStream(new File(filePath));
            cis = new CheckedInputStream(fis, crc32);
            byte[] buf = new byte[1 * 1024];
            int index = 0;
            int len = 1 * 1024;
            int read;
            // feed only the first 'start' bytes of the file into the checksum
            while ((read = cis.read(buf, 0, len)) != -1) {
                index += read;
                if ((index + len) >= start) {
                    len = start - index;
                }
                if (index < start) {
                    continue;
                }
                break;
            }
            strCRC32 = Long.toHexString(crc32.getValue()).toUpperCase();
            return strCRC32;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (cis != null) cis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return strCRC32;
    }

    /**
     * Closes the passed stream as a side effect, so it must not be written to afterwards; %08X
     * keeps leading zeros, e.g. 0x1A2B gives 00001A2B.
     */
    public static String getCRC32(CheckedOutputStream outputStream) {
        if (outputStream == null) return null;
        String strCRC32 = String.format("%08X", outputStream.getChecksum().getValue());
        try {
            if (outputStream != null) outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strCRC32;
    }

    /**
     * Ignored unless the listener is the BLE subtype; a plain listener leaves the previous one in
     * place.
     */
    public void setListener(ZYDevUpdateListener listener) {
        if (listener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) listener;
        }
    }

    /**
     * Updates request fields only, while context, mainHandler and overRunnable keep their
     * constructor values; it must be called before the channel becomes active, since channelActive
     * reads these fields.
     */
    public void setinfo(String keyhash, boolean isParentNode, int tenantId, int devTypeId, int mcuType, ZYDevUpdateListener listener) {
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
