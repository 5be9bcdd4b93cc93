// Stand-in for a device waiting in SmartConfig (EspTouch) mode: it listens on 127.0.0.1 for the
// SSID, BSSID and password that the EspTouch stand-in (stubs/java/com/espressif) hands it, keeps
// them as the network it joined, and answers with its own address (its BSSID and IP).
// StandInServer.start starts it and puts "host:port" in the autohome.esptouch.device setting.
package com.android.autohome.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class WifiDevice {

    private static WifiDevice running;

    /** The device's own station address. */
    public final String bssid = "18:fe:34:a1:b2:c3";
    /** The network it was last handed (null until then). */
    public volatile String ssid;
    public volatile String password;
    public volatile String apBssid;
    private final ServerSocket socket;

    private WifiDevice() throws IOException {
        socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::listen, "wifi-device");
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized WifiDevice start() {
        if (running == null) {
            try {
                running = new WifiDevice();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private void listen() {
        while (!socket.isClosed()) {
            try (Socket phone = socket.accept()) {
                DataInputStream in = new DataInputStream(phone.getInputStream());
                String ssid = read(in);
                String apBssid = read(in);
                String password = read(in);
                this.apBssid = apBssid;
                this.password = password;
                this.ssid = ssid;
                DataOutputStream out = new DataOutputStream(phone.getOutputStream());
                out.writeUTF(bssid);
                out.writeUTF(phone.getLocalAddress().getHostAddress());
                out.flush();
            } catch (IOException e) {
                // the phone gave up; wait for the next one
            }
        }
    }

    private static String read(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
