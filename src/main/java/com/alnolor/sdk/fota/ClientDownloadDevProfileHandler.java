/*
 * Implements a Netty client handler that, once connected, sends one 14-byte request carrying the
 * tenant, MCU and device-type ids, then parses the reply and reports the result to an update
 * listener through an Android Handler. A reply with status 1 delivers the body text and keeps the
 * listener. Failures and disconnects deliver error codes and clear it. Each outcome first runs the
 * completion runnable, which fires once and is then dropped. The listener is captured into a local
 * before it is cleared, so a callback already posted still reaches it.
 */
package com.alnolor.sdk.fota;

import android.os.Handler;
import android.util.Log;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.dao.ZYDevUpdateListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.Serializable;

/**
 * As a Sharable handler one instance may sit in several pipelines, and all of them then share
 * these mutable fields.
 */
@ChannelHandler.Sharable
public class ClientDownloadDevProfileHandler extends SimpleChannelInboundHandler<ByteBuf> implements Serializable {
    public ZYBleDevUpdateListener listener;
    public int mcuType;
    public int tenantId;
    public int devTypeId;
    public String keyhash;
    public final String TAG = ClientDownloadDevProfileHandler.class.getSimpleName();
    /**
     * Incremented once on connect and once per inbound message.
     */
    public int readFlag = 0;
    public Handler mainHandler;
    public Runnable overRunnable;

    public ClientDownloadDevProfileHandler() {
    }

    public ClientDownloadDevProfileHandler(int mcuType,
                                           ZYDevUpdateListener mListener,
                                           String keyhash,
                                           int tenantId,
                                           int devTypeId,
                                           Runnable successRunnable,
                                           Handler handler
    ) {
        this();
        this.mainHandler = handler;
        // Only a ZYBleDevUpdateListener is kept; any other listener type leaves the field null.
        if (mListener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) mListener;
        }
        this.mcuType = mcuType;
        this.keyhash = keyhash;
        this.tenantId = tenantId;
        this.devTypeId = devTypeId;
        this.overRunnable = successRunnable;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        readFlag++;
        // Total size is 1 type byte, a 4-byte length of 9 (the 1+1+1+2+2+2 bytes that follow), and
        // then those 9 bytes.
        ByteBuf buf = Unpooled.buffer(14);
        // 请求：类型(1) + 长度(4) + 固定值(1) + status(1) + 0(1) + TenantID(2) + MCU_ID(2) + DEVICE_ID(2)
        buf.writeByte(4); // 1
        buf.writeInt(9); // 4
        buf.writeByte(2); // 1
        buf.writeByte(0); // status 1 byte
        buf.writeByte(0); // 1

        try {
            // The casts keep only the low 16 bits, so 70000 is sent as 4464.
            buf.writeShort((short) tenantId); // 2
            buf.writeShort((short) mcuType); // 2
            buf.writeShort((short) devTypeId); // 2
        } catch (Exception e) {
            e.printStackTrace();
            handlerErrorOver(19, "device info invalid");
        }
        ctx.writeAndFlush(Unpooled.copiedBuffer(buf));
        buf.release();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);

        // After an error or a non-1 status the listener is already null, so this close notice and
        // the -1 error below post nothing.
        boolean isNotifyNoKey = readFlag % 2 == 0;
        final ZYDevUpdateListener notifyListener = listener;
        if (mainHandler != null && notifyListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListener.onCloseConnectToFota();
                }
            });
        }
        handlerErrorOver(-1, "断开连接");
    }

    @Override
    public void channelRead0(final ChannelHandlerContext ctx, ByteBuf byteBuf) {
        readFlag++;

        int readableBytes = byteBuf.readableBytes();

        // The first byte must be the same type value 4 used in the request, and at least 5 bytes
        // are needed to reach the status byte.
        int headLength = byteBuf.getByte(0) & 0xFF;
        if (readableBytes < 5 || headLength != 4) {
            Log.w("Exp", "type:" + headLength + ",len=" + readableBytes);
            // Code -2 means a type-4 message that is too short, and -3 means an unexpected type.
            handlerErrorOver(headLength == 4 ? -2 : -3, "data length invalid");
            return;
        }
        byteBuf.getByte(1);
        byteBuf.getByte(2);
        byteBuf.getByte(3);
        byteBuf.getByte(4);
        // 第5个字节为状态：1成功
        int status = byteBuf.getByte(4) & 0xFF;
        if (status != 1) {
            // Status 0 maps to code 19, the same code channelActive uses; any other non-1 status
            // is passed through unchanged.
            handlerErrorOver(status == 0 ? 19 : status, "device info invalid");
            return;
        }
        // For a status-1 reply this is the smallest length accepted.
        if (readableBytes < 18) {
            handlerErrorOver(-2, "data length invalid");
            return;
        }
        // 数据长度在偏移5处(2字节)，数据从偏移7开始
        short dataLengthS = byteBuf.getShort(5);
        // Read unsigned, so a length of 20 needs at least 27 readable bytes (20 + 7 header bytes).
        int dataLength = dataLengthS & 0xFFFF;
        if ((dataLength + 7 > readableBytes)) {
            handlerErrorOver(headLength == 4 ? -2 : -3, ".data length invalid.");
            return;
        }
        byte[] body = new byte[dataLength];
        byteBuf.getBytes(7, body);

        // Decoded with the platform default charset.
        String resultData = new String(body);

        handlerSuccessOver(status, resultData, null);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        Log.w(TAG, "异常：{}" + cause);
        handlerErrorOver(-2, "exp:" + cause.toString());
    }

    /**
     * The completion runnable runs before the notice is posted, and the listener is cleared even
     * when no Handler is set.
     */
    private void handlerErrorOver(final int errorCode, final String msg) {
        handlerExeOver();
        final ZYBleDevUpdateListener notifyListener = listener;
        if (mainHandler != null) {
            if(notifyListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyListener.callDownloadDevNewProfileInfo(errorCode, keyhash, null, msg);
                    }
                });
            }
        }
        listener = null;
    }

    /**
     * For example, "1.2.3" becomes "1_2_3", which splits into bytes {1, 2, 3}. Parts above 255
     * keep their low byte, so 300 becomes 44. Any count other than three parts, or a non-numeric
     * part, yields {0, 0, 0}.
     */
    private byte[] getVer(String version) {
        byte[] verInt = new byte[]{0x00, 0x00, 0x00};
        try {
            version = version.replace(".", "_");
            String[] verStr = version.split("_");
            if (verStr.length == 3) {
                verInt[0] = (byte) (Integer.parseInt(verStr[0]) & 0xFF);
                verInt[1] = (byte) (Integer.parseInt(verStr[1]) & 0xFF);
                verInt[2] = (byte) (Integer.parseInt(verStr[2]) & 0xFF);
            }
        } catch (Exception e) {
            verInt[0] = 0;
            verInt[1] = 0;
            verInt[2] = 0;
        }
        return verInt;
    }

    private void handlerSuccessOver(final int status, final String msg, final String errorMessage) {
        handlerExeOver();
        final ZYBleDevUpdateListener notifyListener = listener;
        if (mainHandler != null) {
            if(notifyListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyListener.callDownloadDevNewProfileInfo(status, keyhash, msg, errorMessage);
                    }
                });
            }
        }
        // A status-1 result keeps the listener, so a later disconnect still notifies it.
        if (status != 1) {
            listener = null;
        }
    }

    /**
     * Clearing after the first run means only the first success or error triggers the runnable.
     */
    private void handlerExeOver() {
        if (this.overRunnable != null) {
            overRunnable.run();
            overRunnable = null;
        }
    }

    public void setInfo(int mcuType,
                        ZYDevUpdateListener mListener,
                        String keyhash,
                        int tenantId,
                        int devTypeId) {
        // A listener that is not a ZYBleDevUpdateListener leaves the current one unchanged.
        if (mListener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) mListener;
        }
        this.mcuType = mcuType;
        this.keyhash = keyhash;
        this.tenantId = tenantId;
        this.devTypeId = devTypeId;
    }

    /**
     * Like setInfo, this ignores listeners of any other type.
     */
    public void setListener(ZYDevUpdateListener mListener) {
        if (mListener instanceof ZYBleDevUpdateListener) {
            this.listener = (ZYBleDevUpdateListener) mListener;
        }
    }
}
