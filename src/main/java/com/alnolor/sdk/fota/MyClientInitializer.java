/*
 * Sets up a channel pipeline that splits inbound bytes into lines, and keeps the Android context
 * and handler it was built with as public fields; the other overrides pass events on unchanged.
 */
package com.alnolor.sdk.fota;

import android.content.Context;
import android.os.Handler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;

public class MyClientInitializer extends ChannelInitializer<SocketChannel> {
    public Context context;
    public Handler handler;

    public MyClientInitializer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        // Frames end at CR LF or LF; more than 8192 bytes without a delimiter fails with a
        // frame-too-long error.
        pipeline.addLast("framer", new DelimiterBasedFrameDecoder(
                8192, Delimiters.lineDelimiter()));
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
    }
}
