package com.mediatek.iotcloud.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * A plain TCP client for a board on the local network, one exchange per connection. send writes
 * the message followed by the end mark; with an empty end mark the message ends by closing the
 * sending side. receive reads the reply up to the end mark, or to the end of the stream, and then
 * closes the connection. Blocking: call it off the main thread.
 */
public class SocketClient {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int DEFAULT_PORT = 7680;
    private static final int TIMEOUT_MILLIS = 5000;

    private final Socket socket;
    private final byte[] endMark;

    /**
     * The boards' port: the "mcs.device.port" setting, 7680 unless set.
     */
    public static int getBoardPort() {
        return Integer.getInteger("mcs.device.port", DEFAULT_PORT);
    }

    public SocketClient(String host, int port, String endMark) throws IOException {
        this.endMark = endMark.getBytes(UTF_8);
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), TIMEOUT_MILLIS);
        socket.setSoTimeout(TIMEOUT_MILLIS);
    }

    public void send(String message) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(message.getBytes(UTF_8));
        out.write(endMark);
        out.flush();
        if (endMark.length == 0) {
            socket.shutdownOutput();
        }
    }

    public String receive() throws IOException {
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                reply.write(b);
                if (endsWithMark(reply.toByteArray())) {
                    return new String(reply.toByteArray(), 0, reply.size() - endMark.length, UTF_8);
                }
            }
            return new String(reply.toByteArray(), UTF_8);
        } finally {
            socket.close();
        }
    }

    private boolean endsWithMark(byte[] bytes) {
        if (endMark.length == 0 || bytes.length < endMark.length) {
            return false;
        }
        for (int i = 0; i < endMark.length; i++) {
            if (bytes[bytes.length - endMark.length + i] != endMark[i]) {
                return false;
            }
        }
        return true;
    }
}
