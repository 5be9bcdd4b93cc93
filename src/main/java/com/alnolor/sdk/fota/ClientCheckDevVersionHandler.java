/*
 * Queries a server for a device update and reports the answer. When the connection opens it sends
 * one frame carrying the keyhash as JSON, then reads a reply frame: type 0x12, a status byte at
 * offset 4, and a JSON body after the first five bytes. Each outcome (reply, error, close) runs
 * overRunnable once and posts a single result to the listener on mainHandler's thread. The
 * listener is then cleared, so later events report nothing. Because the handler is sharable, these
 * fields are shared by every channel it is added to.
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

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ChannelHandler.Sharable
public class ClientCheckDevVersionHandler extends SimpleChannelInboundHandler<ByteBuf> implements Serializable {
    public static final Logger LOG = LoggerFactory.getLogger(ClientCheckDevVersionHandler.class);
    public String keyhash = "";
    public ZYDevUpdateListener listener;
    public Handler mainHandler;
    /**
     * Incremented once on activation and once per frame read.
     */
    public int readFlag = 0;
    public Runnable overRunnable;

    public ClientCheckDevVersionHandler() {
    }

    /**
     * The delegate constructor sets nothing, so the fields start at their declared defaults before
     * being assigned.
     */
    public ClientCheckDevVersionHandler(String keyhash,ZYDevUpdateListener listener,Runnable overRunnable,Handler mainHandler){
        this();
        this.mainHandler = mainHandler;
        this.keyhash = keyhash;
        this.listener = listener;
        this.overRunnable = overRunnable;
    }
    /**
     * 连接成功后向服务器发送keyhash查询更新
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws JSONException {
        readFlag++;
        JSONObject obj = new JSONObject();
        obj.put("keyhash",this.keyhash);
        String content = obj.toString();
        ByteBuf byteBuf = Unpooled.buffer(100);
        // 18 is 0x12, the same frame type channelRead0 accepts.
        byteBuf.writeByte(18);
        // Length field counts the body plus the three bytes 1, 0, 0 that follow it. For example,
        // {"keyhash":"ab"} is 16 bytes, so 19 is written.
        byteBuf.writeInt(content.getBytes(CharsetUtil.UTF_8).length+3);
        byteBuf.writeByte(1);
        byteBuf.writeByte(0);
        byteBuf.writeByte(0);
        byteBuf.writeBytes(content.getBytes(CharsetUtil.UTF_8));
        // The write sends a copy, so the local buffer is released right after.
        ctx.writeAndFlush(Unpooled.copiedBuffer(byteBuf));
        byteBuf.release();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // If a result was already delivered, listener is null and neither the close notice nor the
        // -1 error is posted.
        super.channelInactive(ctx);
        int fflag = readFlag%2;
        ZYDevUpdateListener lis = listener;
        if(mainHandler!=null && lis!=null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    lis.onCloseConnectToFota();
                }
            });
        }
        handlerErrorOver(-1);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
        readFlag++;
        int len = msg.readableBytes();
        boolean force_update = false;
        boolean newest = true;
        int type = msg.getByte(0)&0xFF;
        String json = "";
        String currentVer = null;
        String newestVer = null ;
        if(len>=5 && type == 0x12){
            int len1 = msg.getByte(1);
            int len2 = msg.getByte(2);
            int len3 = msg.getByte(3);
            // Status byte; only 1 causes the body to be parsed.
            int resp = msg.getByte(4)&0xFF;
            if(resp==1 && len>5){
                json = msg.toString(CharsetUtil.UTF_8);
                json = json.substring(5);
            }
            // When the frame is exactly five bytes with status 1, json stays "", parsing throws,
            // and the code becomes -2.
            if(resp==1 && json!=null){
                try {
                    JSONObject obj = new JSONObject(json);
                    // Missing keys fall back to defaults: newest false, force_update 0 (not
                    // forced), and empty version strings.
                    newest = obj.optBoolean("newest");
                    force_update = obj.optInt("force_update")==1;
                    currentVer = obj.optString("currentVer");
                    newestVer = obj.optString("newestVer");
                } catch (JSONException e) {
                    resp = -2;
                    Log.w("DP",json+" not json format");
                }
            }
            String keyhash = this.keyhash;
            // A status other than 1 is passed through with newest true, no forced update and null
            // versions.
            this.handlerSuccessOver(resp,keyhash,newest,force_update,currentVer,newestVer);
        }else{
            Log.w("Exp","type:"+type+",len="+len);
            // A frame of another type gives -3. A 0x12 frame shorter than five bytes, for example
            // three bytes, gives -2.
            this.handlerErrorOver(type==0x12?-2:-3);
        }
    }
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        LOG.warn("异常：{}", cause);
        // Any pipeline exception ends the query with code -2.
        this.handlerErrorOver(-2);
    }

    private void handlerSuccessOver(final int code, final String hash, final boolean newest, final boolean force,final String currentVer,final String newestVer){
        // Runs the completion callback before posting, so it always runs ahead of the listener
        // callback.
        handlerExeOver();
        final ZYDevUpdateListener lis = listener;
        if(mainHandler!=null && lis!=null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    lis.callCheckDevUpdate(code,hash,newest,force,currentVer,newestVer);
                }
            });
        }
        // Clearing the listener stops later events such as channelInactive from reporting a second
        // result.
        listener = null;
    }
    private void handlerErrorOver(final int errorCode){
        handlerExeOver();
        final ZYDevUpdateListener lis = listener;
        if(mainHandler!=null && lis!=null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    lis.callCheckDevUpdate(errorCode,keyhash,true,false,null,null);
                }
            });
        }
        listener = null;
    }
    private void handlerExeOver(){
        // Nulling after the run makes overRunnable fire at most once per handler.
        if(overRunnable!=null){
            overRunnable.run();
            overRunnable = null;
        }
    }
    /**
     * Rearms the handler for another query, but overRunnable is not restored.
     */
    public void setInfo(String keyhash,ZYDevUpdateListener lis){
        this.keyhash = keyhash;
        this.listener = lis;
    }
    public void setListener(ZYDevUpdateListener lis){
        this.listener = lis;
    }
}
