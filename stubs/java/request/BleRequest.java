// Stand-in for the vendor BLE SDK's request base: a request builds its payload and sends it as one frame through
// the ConnectManager's writer; when no device is ready the failure is reported through the writer's callback
// (the app's ZYBleMsgListeners). Text fields go as [length][UTF-8], ints as 4 bytes big-endian.
package request;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import manager.ConnectManager;

public abstract class BleRequest {
    private final int command;
    private final byte seq;
    private final ConnectManager.Writer writer;
    private final ByteArrayOutputStream payload = new ByteArrayOutputStream();

    protected BleRequest(int command, byte seq, ConnectManager.Writer writer) {
        this.command = command;
        this.seq = seq;
        this.writer = writer;
    }

    protected void putText(String text) {
        byte[] b = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(b.length, 255);
        payload.write(n);
        payload.write(b, 0, n);
    }

    protected void putInt(int v) {
        payload.write(v >>> 24);
        payload.write(v >>> 16);
        payload.write(v >>> 8);
        payload.write(v);
    }

    protected void putBytes(byte[] b) {
        if (b != null) payload.write(b, 0, b.length);
    }

    public void send() {
        if (writer == null) return;
        if (!writer.write(ConnectManager.frame(command, seq, payload.toByteArray()))) {
            writer.reportFailure(command, seq);
        }
    }
}
