/*
 * Sends one page of a BLE device's firmware version to the server over a Netty channel and reports
 * the server's verdict back on the main thread. When the channel becomes active it writes a single
 * command-8 frame whose JSON carries the keyhash and paging fields. The first of a response, an
 * exception or a channel close goes through over, which runs overRunnable once and posts
 * callUploadDevBinVersion once. over then clears both fields, so every later event posts nothing.
 * A close before any result also posts onCloseConnectToFota, followed by code -1.
 */
package com.alnolor.sdk.fota;

import android.os.Handler;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报蓝牙设备的固件版本(命令8), 一页一个连接请求; 第一次应答、异常或断开交给监听
 * 请求: [8][u32 长度][1,0,0][JSON]; 应答: [8][3字节][状态][JSON {newest, force_update}]
 */
@ChannelHandler.Sharable
public class ClientUploadBinVersionHandler extends SimpleChannelInboundHandler<ByteBuf> {
    /**
     * Paging fields go into the request JSON unchanged; this handler does not split value into
     * pages itself.
     */
    public int pageSize;
    public ZYBleDevUpdateListener listener;
    public String keyhash;
    public int pageIndex;
    public int pageCount;
    public String value;
    /**
     * Runs at most once, on the first outcome, and is then cleared.
     */
    public Runnable overRunnable;
    /**
     * Every listener callback is posted here; when it is null, no callback is delivered at all.
     */
    public Handler mainHandler;

    public ClientUploadBinVersionHandler(int pageSize, ZYBleDevUpdateListener listener, String keyhash, int pageIndex,
                                          int pageCount, String value, Runnable overRunnable, Handler mainHandler) {
        this.pageSize = pageSize;
        this.listener = listener;
        this.keyhash = keyhash;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.value = value;
        this.overRunnable = overRunnable;
        this.mainHandler = mainHandler;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("keyhash", keyhash);
        obj.put("pageSize", pageSize);
        obj.put("pageIndex", pageIndex);
        obj.put("pageCount", pageCount);
        obj.put("value", value);
        byte[] content = obj.toString().getBytes(CharsetUtil.UTF_8);
        // Capacity is exact: 1 command byte, 4 length bytes, 3 flag bytes and the JSON, so 100
        // JSON bytes give a 108-byte frame.
        ByteBuf byteBuf = Unpooled.buffer(content.length + 8);
        byteBuf.writeByte(8);
        // The length counts the three flag bytes plus the JSON, but not the command byte or the
        // length field itself, so 100 JSON bytes write 103.
        byteBuf.writeInt(content.length + 3);
        byteBuf.writeByte(1);
        byteBuf.writeByte(0);
        byteBuf.writeByte(0);
        byteBuf.writeBytes(content);
        ctx.writeAndFlush(byteBuf);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // Reads listener before over clears it, so the close notice is posted only when no result
        // was reported yet.
        final ZYBleDevUpdateListener lis = listener;
        if (mainHandler != null && lis != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    lis.onCloseConnectToFota();
                }
            });
        }
        // Posts code -1 after the close notice; if a result was already delivered, over finds both
        // fields null and does nothing.
        over(-1, true, false, "connection closed");
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
        // Each read is treated as the whole response and ends the exchange through over.
        int len = msg.readableBytes();
        // Requires at least the command byte, three header bytes and the status byte, and the
        // echoed command 8; anything else is reported as -3.
        if (len < 5 || (msg.getByte(0) & 0xFF) != 8) {
            over(-3, true, false, "bad response");
            return;
        }
        // Bytes 1-3 are skipped. Byte 4 is read unsigned, so 0xFF becomes 255 rather than -1 and
        // cannot collide with the negative local codes.
        int status = msg.getByte(4) & 0xFF;
        // Defaults mean already newest and not forced, and they are reported whenever no JSON is
        // parsed.
        boolean newest = true;
        boolean force = false;
        // Whatever follows the status is decoded as UTF-8 and also becomes the message passed to
        // the listener.
        String text = len > 5 ? msg.toString(5, len - 5, CharsetUtil.UTF_8) : null;
        // JSON is parsed only for status 1; any other status is reported as-is with its text, so
        // status 0 gives code 0 with newest true.
        if (status == 1 && text != null) {
            try {
                JSONObject obj = new JSONObject(text);
                newest = obj.optBoolean("newest", true);
                // Only the integer 1 counts as forced; a missing key reads as 0.
                force = obj.optInt("force_update") == 1;
            } catch (JSONException e) {
                // A status-1 reply with unparsable JSON becomes -2, the same code as a channel
                // exception, and keeps the defaults.
                status = -2;
            }
        }
        over(status, newest, force, text);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Reports -2 with the throwable's string form as the message.
        over(-2, true, false, String.valueOf(cause));
    }

    private void over(final int code, final boolean newest, final boolean force, final String msg) {
        // Runs the completion hook first and clears it, so a later close or exception cannot run
        // it a second time.
        if (overRunnable != null) {
            overRunnable.run();
            overRunnable = null;
        }
        final ZYBleDevUpdateListener lis = listener;
        // Clearing listener makes the first outcome the only one reported; later calls see null
        // and post nothing.
        listener = null;
        if (mainHandler != null && lis != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    lis.callUploadDevBinVersion(code, keyhash, newest, force, msg);
                }
            });
        }
    }
}
