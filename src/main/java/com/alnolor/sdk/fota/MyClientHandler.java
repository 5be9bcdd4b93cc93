/*
 * Shares one channel among several per-request child handlers. Callers queue handlers with
 * addNettyChildHandler, and channelActive activates the queued ones. Each inbound frame is routed
 * by its first byte to the first active handler of the matching type, which is then dropped from
 * the active list and kept as currentHandler for frames whose leading byte matches no known code.
 * Errors go to the oldest active handler. A closed channel notifies every active handler and shuts
 * the shared NettyClient down. List and map changes run under one fair lock, and flag switches the
 * whole routing off.
 */
package com.alnolor.sdk.fota;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sharable, so one instance can sit in several pipelines and all of them then share its lists and
 * lock.
 */
@ChannelHandler.Sharable
public class MyClientHandler extends SimpleChannelInboundHandler<ByteBuf> implements Serializable {
    public final static Logger LOG = LoggerFactory.getLogger(MyClientHandler.class);
    /**
     * Handlers registered but not yet activated; channelActive moves them into nettyChildHandlers.
     */
    public List<SimpleChannelInboundHandler> pendingChildHandlers = new ArrayList<SimpleChannelInboundHandler>();
    /**
     * Activated handlers waiting for a response, in registration order; index 0 receives errors
     * and non-ByteBuf messages.
     */
    public List<SimpleChannelInboundHandler> nettyChildHandlers = new ArrayList<SimpleChannelInboundHandler>();
    /**
     * Keyed by mapK1 for version-check handlers and by mapK2 for the other four known types.
     */
    public Map<Integer,Integer> map = new HashMap<Integer, Integer>();

    public final Integer mapK1 = 1;
    public final Integer mapK2 = 2;

    public byte reqCode = -1;

    /**
     * When false, channelRead drops the message and closes, and channelInactive and
     * exceptionCaught skip notifying children.
     */
    public boolean flag = true;

    /**
     * Last handler that took a matched frame; frames with an unknown leading byte go to it, and it
     * stands in for an empty active list on close or error.
     */
    public SimpleChannelInboundHandler currentHandler = null;

    /**
     * Fair lock, reentrant so removeCompleteClientHandler(int) can lock again while channelRead
     * already holds it.
     */
    public ReentrantLock lock = new ReentrantLock(true);

    public void addNettyChildHandler(SimpleChannelInboundHandler tmp)  {
        lock.lock();
        // A null handler is ignored; any other handler is queued, and one of an unlisted type
        // leaves the map untouched.
        if (tmp != null) {
            int n=0;
            if (tmp instanceof ClientCheckDevVersionHandler) {
                if (map.containsKey(mapK1)) {
                    n = map.get(mapK1);
                }
                // Writes back the stored value, or 0 on first registration, so the key is always
                // present afterwards.
                map.put(mapK1, n);
            }
            else if (tmp instanceof ClientGetDevProgressHandler) {
                if (map.containsKey(mapK2)) {
                    n = map.get(mapK2);
                }
                map.put(mapK2, n);
            }
            else if (tmp instanceof ClientDownloadHandler) {
                if (map.containsKey(mapK2)) {
                    n = map.get(mapK2);
                }
                map.put(mapK2, n);
            }
            else if (tmp instanceof ClientUploadBinVersionHandler) {
                if (map.containsKey(mapK2)) {
                    n = map.get(mapK2);
                }
                map.put(mapK2, n);
            }
            else if (tmp instanceof ClientUploadProfileVersionHandler) {
                if (map.containsKey(mapK2)) {
                    n = map.get(mapK2);
                }
                map.put(mapK2, n);
            }

            pendingChildHandlers.add(tmp);
        }
        lock.unlock();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        lock.lock();
        try {
            // If a child's channelActive throws, the loop stops and removeAll is skipped, so every
            // queued handler stays pending, including those already copied to the active list.
            int len = pendingChildHandlers.size();
            if (len > 0){
                int i = 0;
                while (i < len) {
                    SimpleChannelInboundHandler handler = pendingChildHandlers.get(i);
                    nettyChildHandlers.add(handler);
                    handler.channelActive(ctx);
                    i++;
                }
            }
            currentHandler = null;
            // Removes by equality only the handlers that were moved, leaving anything else queued.
            pendingChildHandlers.removeAll(nettyChildHandlers);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The event is passed along the pipeline before any child is notified.
        super.channelInactive(ctx);
        lock.lock();
        // With routing off, children hear nothing, but the client is still shut down below.
        if (flag) {
            int len = nettyChildHandlers.size();
            if (len>0) {
                for (int i = 0; i < len; i++) {
                    SimpleChannelInboundHandler handler = nettyChildHandlers.get(i);
                    handler.channelInactive(ctx);
                }
                nettyChildHandlers.clear();
            }
            else if (currentHandler != null){
                currentHandler.channelInactive(ctx);
            }
        }
        // Every close tears down the shared event loop group, so the next connect builds a fresh
        // one.
        NettyClient.getInstance().shutdown();

        lock.unlock();
    }

    private void removeCompleteClientHandler(int n){
        try {
            lock.lock();
            // An out-of-range index is ignored.
            if (nettyChildHandlers.size()>n) {
                nettyChildHandlers.remove(n);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Unlike the index overload, this one does not take the lock, and it also drops the mapK2
     * entry.
     */
    private void removeCompleteClientHandler(SimpleChannelInboundHandler n){
        nettyChildHandlers.remove(n);
        map.remove(mapK2);
    }

    /**
     * Not used for routing because channelRead is overridden, so the automatic release of
     * SimpleChannelInboundHandler does not apply and channelRead releases messages itself.
     */
    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf i) {
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // With routing off, every message is released and both the connection and the client are
        // torn down.
        if (!flag) {
            ReferenceCountUtil.release(msg);
            ctx.close();
            NettyClient.getInstance().shutdown();
            return;
        }

        // Becomes true once a child takes the message, after which releasing it is left to that
        // child.
        boolean forwarded = false;
        lock.lock();
        try {
        int len = nettyChildHandlers.size();
        int nHandlerIndex = -1;
        byte bHandlerCode = 0;
        if (len > 0) {

            // A non-ByteBuf message is reported as an error to the oldest active handler, which is
            // then removed; finally releases the message.
            if (!(msg instanceof ByteBuf)) {
                SimpleChannelInboundHandler handler = nettyChildHandlers.get(0);
                handler.exceptionCaught(ctx, new Throwable("response exp"));
                nHandlerIndex = 0;
                if(handler instanceof  ClientCheckDevVersionHandler){
                }else if(handler instanceof  ClientGetDevProgressHandler){
                }
            } else {
                ByteBuf buf = (ByteBuf)msg;
                // getByte leaves the reader index alone, so the child sees the whole frame; a
                // frame of one byte or less keeps code 0 and takes the fallback branch. Example: a
                // frame starting with 0x13 gives 19 and goes to the first
                // ClientGetDevProgressHandler in the list.
                if (buf.readableBytes() > 1) {
                    bHandlerCode = (byte)(buf.getByte(0) & 0xFF);
                }

                for (int i = 0; i < len; i++) {
                    SimpleChannelInboundHandler handler = nettyChildHandlers.get(i);

                    // 根据响应首字节选择对应的处理器
                    if (bHandlerCode == 18) {
                        if (!(handler instanceof  ClientCheckDevVersionHandler)) {
                            continue;
                        }
                    }else if(bHandlerCode==19){
                        if (!(handler instanceof  ClientGetDevProgressHandler)) {
                            continue;
                        }
                    }
                    else if (bHandlerCode == 7) {
                        if (!(handler instanceof ClientDownloadHandler)) {
                            continue;
                        }
                    }
                    else if (bHandlerCode == 8) {
                        if (!(handler instanceof ClientUploadBinVersionHandler)) {
                            continue;
                        }
                    }
                    else if (bHandlerCode == 9) {
                        if (!(handler instanceof ClientUploadProfileVersionHandler)) {
                            continue;
                        }
                    }
                    else{
                        // Any other code goes to currentHandler without changing the active list;
                        // with no currentHandler the message is released in finally.
                        if(currentHandler!=null){
                            forwarded = true;
                            currentHandler.channelRead(ctx, msg);
                        }
                        break;
                    }

                    // Only the first matching handler is used; it becomes currentHandler and its
                    // index is removed after the loop. If no handler of the matching type is
                    // active, the loop ends with nothing forwarded.
                    forwarded = true;
                    handler.channelRead(ctx, msg);

                    currentHandler = handler;
                    nHandlerIndex = i;
                    break;
                }
            }

        }
        // An index of -1 means nothing matched, so the active list stays as it is.
        if (nHandlerIndex >= 0) {
            removeCompleteClientHandler(nHandlerIndex);
        }
        } finally {
            if (!forwarded) {
                ReferenceCountUtil.release(msg);
            }
            lock.unlock();
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        lock.lock();
        if (flag) {
            // The oldest active handler takes the error and is removed, so one failure consumes
            // one pending request.
            if (nettyChildHandlers.size()>0) {
                SimpleChannelInboundHandler handler = nettyChildHandlers.get(0);
                handler.exceptionCaught(ctx, cause);
                LOG.warn("此处异常{}",cause);
                removeCompleteClientHandler(0);
            }
            else if (currentHandler!=null) {
                currentHandler.exceptionCaught(ctx, cause);
            }
        }
        // The channel is closed whatever flag says, which in turn leads to channelInactive.
        ctx.close();
        lock.unlock();
    }

    public void setConnectFlag(boolean b) {
        flag = b;
    }

    public void setReqCode(byte reqCode) {
        this.reqCode = reqCode;
    }
}
