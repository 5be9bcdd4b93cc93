// Stand-in for EspTouch's EsptouchTask: instead of broadcasting, it hands the SSID, BSSID and
// password to the device stand-in named by the autohome.esptouch.device setting ("host:port"),
// which answers with its own BSSID and IP. With no device listening (or none named) the result
// says failed, or cancelled after interrupt().
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private final byte[] apSsid;
    private final byte[] apBssid;
    private final byte[] apPassword;
    private volatile boolean interrupted;
    private IEsptouchListener listener;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword == null ? new byte[0] : apPassword;
    }

    /**
     * The broadcast or multicast choice is ignored here, while EspTouch sends its packets by
     * broadcast or multicast accordingly.
     */
    @Override
    public void setPackageBroadcast(boolean broadcast) {
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        // expectTaskResultCount is ignored, so the list holds exactly one result. EspTouch gathers
        // up to that many device results instead, and a count of 0 or less means as many as answer
        // before the timeout.
        String device = System.getProperty("autohome.esptouch.device", "");
        int colon = device.lastIndexOf(':');
        if (interrupted || colon < 0) {
            return Collections.<IEsptouchResult>singletonList(new Result(false, interrupted, null, null));
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(device.substring(0, colon), Integer.parseInt(device.substring(colon + 1))), 2000);
            socket.setSoTimeout(10000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            write(out, apSsid);
            write(out, bssidText().getBytes(StandardCharsets.UTF_8));
            write(out, apPassword);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Result found = new Result(true, false, in.readUTF(), InetAddress.getByName(in.readUTF()));
            if (listener != null) {
                listener.onEsptouchResultAdded(found);
            }
            return Collections.<IEsptouchResult>singletonList(found);
        } catch (IOException | RuntimeException e) {
            return Collections.<IEsptouchResult>singletonList(new Result(false, interrupted, null, null));
        }
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    private String bssidText() {
        StringBuilder text = new StringBuilder();
        for (byte b : apBssid) {
            text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private static void write(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
