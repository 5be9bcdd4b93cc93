// Stand-in for a P2P camera (a device on the PPCS network, not part of the library): PPCS_Connect reaches the
// camera added here under its DID. It reads the IO-control commands the app writes (io type, length, data;
// little-endian) and keeps their types; it answers the login (io type 16, the password zero padded) on channel 0
// in the same form with 0, or -1 for a wrong password; it answers a live start (io type 1) on a logged-in session
// in that form with io type 2 and 0, then sends a video frame on channel 1 (frame type 3, length, timestamp, data)
// every 100 ms until a live stop (io type 3) or the session closes.
package com.p2p.pppp_api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class P2pCamera {
    private static final Map<String, P2pCamera> cameras = new ConcurrentHashMap<>();

    public final String did;
    private final String password;
    /** The io types of the commands received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<>();
    private final Set<Link> links = ConcurrentHashMap.newKeySet();

    private P2pCamera(String did, String password) {
        this.did = did;
        this.password = password;
    }

    /** Puts a camera with this DID and password on line. */
    public static P2pCamera add(String did, String password) {
        P2pCamera camera = new P2pCamera(did, password);
        cameras.put(did, camera);
        return camera;
    }

    static P2pCamera find(String did) {
        return cameras.get(did);
    }

    /** The sessions open to the camera now. */
    public int sessions() {
        return links.size();
    }

    Link open() {
        Link link = new Link();
        links.add(link);
        return link;
    }

    /** One session: the bytes to the app by channel, and the camera's state for it. */
    class Link {
        private final ByteArrayOutputStream commands = new ByteArrayOutputStream();
        private final Map<Integer, ByteArrayOutputStream> toApp = new HashMap<>();
        private boolean loggedIn;
        private boolean live;
        private boolean closed;

        synchronized void fromApp(byte[] data, int size) {
            commands.write(data, 0, size);
            byte[] all = commands.toByteArray();
            ByteBuffer in = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
            while (in.remaining() >= 8 && in.remaining() >= 8 + in.getInt(in.position() + 4)) {
                int type = in.getInt();
                byte[] body = new byte[in.getInt()];
                in.get(body);
                command(type, body);
            }
            commands.reset();
            commands.write(all, in.position(), in.remaining());
        }

        private void command(int type, byte[] body) {
            received.add(type);
            if (type == 16) {
                loggedIn = Arrays.equals(body, Arrays.copyOf(password.getBytes(), body.length));
                send(0, ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(16).putInt(4).putInt(loggedIn ? 0 : -1).array());
            } else if (type == 1 && loggedIn && !live) {
                live = true;
                send(0, ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putInt(4).putInt(0).array());
                new Thread(this::stream).start();
            } else if (type == 3) {
                live = false;
            }
        }

        private synchronized void stream() {
            byte[] picture = new byte[1024];
            while (live && !closed) {
                ByteBuffer frame = ByteBuffer.allocate(16 + picture.length).order(ByteOrder.LITTLE_ENDIAN);
                send(1, frame.putInt(3).putInt(picture.length).putLong(System.currentTimeMillis()).put(picture).array());
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private void send(int channel, byte[] data) {
            toApp.computeIfAbsent(channel, c -> new ByteArrayOutputStream()).write(data, 0, data.length);
            notifyAll();
        }

        /** Up to size[0] bytes of the channel, waiting once up to timeout ms for them. */
        synchronized int toApp(int channel, byte[] buf, int[] size, int timeout) {
            ByteArrayOutputStream out = toApp.computeIfAbsent(channel, c -> new ByteArrayOutputStream());
            if (out.size() < size[0] && !closed) {
                try {
                    wait(timeout);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] all = out.toByteArray();
            int n = Math.min(all.length, size[0]);
            System.arraycopy(all, 0, buf, 0, n);
            out.reset();
            out.write(all, n, all.length - n);
            boolean full = n == size[0];
            size[0] = n;
            return full ? PPCS_APIs.ERROR_PPCS_SUCCESSFUL : closed ? PPCS_APIs.ERROR_PPCS_SESSION_CLOSED_CALLED : PPCS_APIs.ERROR_PPCS_TIME_OUT;
        }

        synchronized void close() {
            closed = true;
            live = false;
            links.remove(this);
            notifyAll();
        }
    }
}
