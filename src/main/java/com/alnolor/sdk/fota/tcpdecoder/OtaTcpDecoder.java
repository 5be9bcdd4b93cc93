/*
 * Passes each byte array from the earlier pipeline stage downstream as a ByteBuf, without parsing
 * or framing it.
 */
package com.alnolor.sdk.fota.tcpdecoder;

import java.util.List;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

/**
 * FOTA应答解码: ByteArrayDecoder交来的每段字节原样包成ByteBuf交给当前的Client*Handler,
 * 固件下载的后续数据段没有帧头, 由各Handler自己按长度累计
 */
public class OtaTcpDecoder extends MessageToMessageDecoder<byte[]> {

    @Override
    protected void decode(ChannelHandlerContext ctx, byte[] msg, List<Object> out) {
        // Null or empty arrays add nothing to out, so no empty buffer reaches the handler.
        if (msg != null && msg.length > 0) {
            out.add(Unpooled.wrappedBuffer(msg));
        }
    }
}
