/*
 * Keeps one process-wide client that lazily opens a single TCP connection to a configurable host
 * and port, and swaps per-request handlers into its pipeline under the name "my". attach takes the
 * lock, sets the shared MyClientHandler's connect flag, connects if needed, replaces the named
 * handler and fires channelActive. shutdown drops the event loop group, and a null group makes
 * connect build a new connection. Host and port are static, so setServer affects every later
 * connection.
 */
package com.alnolor.sdk.fota;

import com.alnolor.sdk.fota.tcpdecoder.OtaTcpDecoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.util.internal.PlatformDependent;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NettyClient {

    public static final Logger logger = LoggerFactory.getLogger(NettyClient.class);
    /**
     * Created on the first getInstance call; MyClientHandler also reaches it through getInstance
     * to call shutdown.
     */
    public static NettyClient instance;

    public static String clientAccount = "fota_update@device";
    public static int serverPort = 9324; // 服务端端口
    /**
     * Read from a system property when one is set, otherwise the built-in default.
     */
    public static String serverHost = System.getProperty("autohome.fota.host", "fota.example"); // 服务端地址
    public static int sdkPort = 2748;
    public static Logger getLogger() {
        return logger;
    }

    public ExecutorService executor;
    public ChannelFuture connectFuture;
    public Bootstrap bootstrap;
    public EventLoopGroup eventLoopGroup;

    /**
     * Fair lock held by attach for the whole connect-and-swap sequence.
     */
    public ReentrantLock lock = new ReentrantLock(true);
    public Condition parkMainThread = lock.newCondition();

    public MyClientHandler clientHandler;

    public NettyClient() {
        executor = Executors.newCachedThreadPool();
        if(clientHandler==null){
            clientHandler  = new MyClientHandler();
        }

    }

    private void attachHandler(SimpleChannelInboundHandler handler){
        clientHandler.setConnectFlag(true);
        // Blocks until connected on the first call or after shutdown; otherwise the existing
        // channel is reused.
        connect();
        // getPipeline already removes any handler named "my" and fires channelActive once; the new
        // handler is added after that, so the second fireChannelActive is the one it receives.
        ChannelPipeline p = getPipeline("my");
        // With no connection the handler is not attached, and nothing tells the caller.
        if(p!=null){
            if (p.get("my") != null) {
                p.remove("my");
            }
            p.addLast("my", handler);
            p.fireChannelActive();
        }
    }

    private boolean isAndroid() {
        boolean result;
        try {
            // Loads the Android application class without initialising it; any failure, not only a
            // missing class, counts as not Android.
            Class.forName("android.app.Application", false, PlatformDependent.getSystemClassLoader());
            result = true;
        } catch (Throwable ignored) {
            result = false;
        }
        return result;
    }

    public static synchronized NettyClient getInstance() {
        if (instance == null) {
            instance = new NettyClient();
        }
        return instance;
    }

    private void connect() {
        synchronized (NettyClient.this) {
            // Reconnects only when shutdown has cleared the group or no connect future has been
            // stored yet.
            if (this.eventLoopGroup == null || this.connectFuture == null) {
                this.eventLoopGroup = new NioEventLoopGroup();

                this.bootstrap = new Bootstrap();

                System.out.println("::Fota:" + serverHost);

                this.bootstrap
                        .group(eventLoopGroup)
                        .channel(NioSocketChannel.class)
                        .remoteAddress(new InetSocketAddress(serverHost, serverPort))
                        .handler(new ChannelInitializer<SocketChannel>() {
                            @Override
                            public void initChannel(SocketChannel channel) {
                                // Each connection gets ByteArrayDecoder and then OtaTcpDecoder, in
                                // that order, ahead of any attached handler.
                                channel.pipeline().addLast("1", new ByteArrayDecoder());
                                channel.pipeline().addLast("2", new OtaTcpDecoder());
                            }
                        })
                        .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000);


                try {
                    // sync blocks the calling thread and rethrows a connect failure, which the
                    // generic catch handles; the listener is added to an already completed future,
                    // so it runs straight away.
                    this.connectFuture = bootstrap.connect().sync();
                    this.connectFuture.addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture f) {
                            if (!f.isSuccess()) {
                                NettyClient.getLogger();
                                f.cause().printStackTrace();
                                shutdown();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.err.println("" + e.toString());
                    // Restores the interrupt status for the caller before tearing down.
                    Thread.currentThread().interrupt();
                    shutdown();
                } catch (Exception e) {
                    shutdown();
                    // Other failures clear the group first and are then passed on to the caller.
                    throw e;
                }

            }
        }
    }

    public void setServerHost(String host){
        // Port 0 leaves the current port in place.
        setServer(host,0);
    }

    public ChannelPipeline getPipeline(String handlerName) {
        if (connectFuture == null) {
            return null;
        }
        Channel channel = connectFuture.channel();
        if (channel == null) {
            return null;
        }
        // A closed channel triggers a full reconnect before the pipeline is taken from the new
        // channel.
        if (!channel.isOpen()) {
            // Shutting down and clearing the group forces connect to build a new one.
            shutdown();
            connect();
            channel = connectFuture.channel();
        }
        ChannelPipeline pipeline = channel.pipeline();
        if (pipeline != null) {
            // The named handler is removed if present, so callers can add a replacement under the
            // same name.
            if (handlerName != null &&pipeline.get(handlerName) != null) {
                pipeline.remove(handlerName);
            }
            // channelActive is fired on every call, even when nothing was replaced.
            pipeline.fireChannelActive();
        }
        return pipeline;
    }

    public void shutdown() {

        // Once the group is null, further calls do nothing; connectFuture is kept, so connect
        // relies on the null group to reconnect.
        if (eventLoopGroup!=null) {
            eventLoopGroup.shutdownGracefully();
            eventLoopGroup = null;
        }

    }

    public void setServerPort(int port) {
        // A null host leaves the current host in place.
        setServer(null, port);
    }

    public void attach(SimpleChannelInboundHandler handler) {
        try {
            lock.lock();
            attachHandler(handler);
        }
        catch (Exception e){
            throw e;
        }
        finally {
            // The lock is released on both the normal and the exception path.
            lock.unlock();
        }
    }

    public void setServer(String host, int port){
        // Non-positive ports and null or blank hosts are ignored, so either value can be set
        // alone. Example: setServer(null, 9000) changes only the port.
        if(port>0) {
            serverPort = port;
        }
        if(host!=null && host.trim().length()>0) {
            serverHost = host;
        }
    }
}
