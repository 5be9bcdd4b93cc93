/*
 * Splits inbound bytes into frames that each start with a 4-byte big-endian length, and passes on
 * only the body.
 */
package com.alnolor.sdk.fota;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class MyFrameDecoder extends ByteToMessageDecoder {
    public Object decode(ChannelHandlerContext ctx, ByteBuf in) {
        // Fewer than four bytes cannot hold the length, so decoding waits for more input.
        if (in.readableBytes() < 4) {
            return null;
        }

        in.markReaderIndex();
        int messageLength = in.readInt();

        if (messageLength < 0) {
            // All buffered input is discarded before failing, so the bad bytes are not decoded
            // again.
            in.skipBytes(in.readableBytes());
            throw new CorruptedFrameException("negative frame length: " + messageLength);
        }

        // Example: a header of 5 with only 3 body bytes rewinds to the mark, so the header is read
        // again once more bytes arrive.
        if (in.readableBytes() < messageLength) {
            in.resetReaderIndex();
            return null;
        }
        else
        {
            return in.readBytes(messageLength);
        }
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        Object decoded = decode(ctx, in);
        if (decoded != null) {
            out.add(decoded);
        }
    }
}
