/*
 * Asks a FOTA server for a device's update progress over a Netty channel and reports the
 * percentage once to a listener on the main thread. channelActive writes a type-19 request with
 * the keyhash in JSON. channelRead0 checks the reply header, reads percentage from the JSON body
 * and finishes through handlerSuccessOver, while errors and disconnects go through
 * handlerErrorOver. Both finishers run overRunnable at most once and null the listener, so one
 * exchange yields a single report.
 */
package com.alnolor.sdk.fota;

import android.os.Handler;
import android.util.Log;

import com.alnolor.sdk.dao.ZYDevUpdateListener;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sharable lets Netty place one instance in several pipelines; keyhash, listener and overRunnable
 * are instance fields, so every such pipeline sees the same values.
 */
@ChannelHandler.Sharable
public class ClientGetDevProgressHandler extends SimpleChannelInboundHandler<ByteBuf> {

    public static final Logger LOG = LoggerFactory.getLogger(ClientGetDevProgressHandler.class);
    public String keyhash = "";
    public int readFlag = 0;
    public ZYDevUpdateListener listener;
    public Handler mainHandler;
    public Runnable overRunnable;

    public ClientGetDevProgressHandler() {
        super();
    }

    public ClientGetDevProgressHandler(String keyhash, ZYDevUpdateListener listener, Runnable overRunnable, Handler mainHandler) {
        this();
        this.mainHandler = mainHandler;
        this.keyhash = keyhash;
        this.listener = listener;
        this.overRunnable = overRunnable;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws JSONException {
        readFlag++;
        // send keyHash to fota server
        JSONObject json = new JSONObject();
        json.put("keyhash", keyhash);
        String data = json.toString();
        // Netty grows the buffer past 100 bytes if the JSON is longer.
        ByteBuf bf = Unpooled.buffer(100);
        bf.writeByte(19);
        // Length counts the three flag bytes plus the UTF-8 JSON; e.g. {"keyhash":"ab"} is 16
        // bytes, giving 19.
        bf.writeInt(data.getBytes(CharsetUtil.UTF_8).length + 3);
        bf.writeByte(1);
        bf.writeByte(0);
        bf.writeByte(0);
        bf.writeBytes(data.getBytes(CharsetUtil.UTF_8));
        // A copy is written so bf can be released here, while Netty releases the copy after
        // writing.
        ctx.writeAndFlush(Unpooled.copiedBuffer(bf));
        bf.release();
    }

    @Override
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
        // A completed exchange has already nulled listener, so this reports -1 only when no answer
        // arrived.
        handlerErrorOver(-1);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf byteBuf) {
        readFlag++;
        int index = 0;
        int len = byteBuf.readableBytes();
        int type = byteBuf.getByte(index++) & 0xff;
        //开始更新
        if (len < 5 || type != 19) {
            Log.w("Exp", "type:" + type + ",len=" + len);
            handlerErrorOver((type != 19) ? -3 : -2);
            return;
        }
        // Bytes 1-3 are read only to advance index to the status byte.
        int offset = byteBuf.getByte(index++);
        offset = byteBuf.getByte(index++);
        offset = byteBuf.getByte(index++);
        int state = byteBuf.getByte(index++) & 0xff;
        String progress = "";
        if (state == 1 && len > index) {
            // Decodes the whole buffer and cuts at character 5 to skip the header; toString does
            // not move the reader index.
            progress = byteBuf.toString(CharsetUtil.UTF_8).substring(index);
        }
        int percentage = 0;
        if (state == 1 && progress != null) {
            try {
                JSONObject json = new JSONObject(progress);
                // optInt gives 0 when percentage is absent; a body that is not JSON also leaves 0,
                // and the state is still reported.
                percentage = json.optInt("percentage");

            } catch (JSONException e) {
                Log.w("DP", progress + " not json format");
            }
        }
        // Any reply with the right type ends the exchange, including states other than 1, which
        // report percentage 0.
        handlerSuccessOver(state, keyhash, percentage);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        LOG.warn("get progress异常={}", cause);
        handlerErrorOver(-2);
    }

    public void setHandlerListener(ZYDevUpdateListener listener) {
        this.listener = listener;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    /**
     * Failure reports always carry progress 0, and listener is cleared so only the first failure
     * reaches the caller.
     */
    private void handlerErrorOver(int state) {
        handlerExeOver();
        final int code = state;
        final ZYDevUpdateListener localListener = listener;
        if (mainHandler != null && localListener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localListener.callGetDevUpdateProgress(code, keyhash, 0);
                }
            });
        listener = null;
    }

    private void handlerExeOver() {
        final Runnable clearRunnable = overRunnable;
        if (clearRunnable != null) {
            clearRunnable.run();
            overRunnable = null;
        }
    }

    private void handlerSuccessOver(int state, String hash, int percentage) {
        handlerExeOver();
        final int code = state;
        // Captured locally because listener is nulled below, before the posted runnable runs on
        // the main thread.
        final ZYDevUpdateListener localListener = listener;
        final String nodeId = hash;
        final int progress = percentage;
        if (mainHandler != null && localListener != null)
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localListener.callGetDevUpdateProgress(code, nodeId, progress);
                }
            });
        listener = null;

    }
}
