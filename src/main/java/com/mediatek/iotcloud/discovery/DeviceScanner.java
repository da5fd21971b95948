package com.mediatek.iotcloud.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mediatek.iotcloud.net.CryptoUtils;
import com.mediatek.iotcloud.net.SocketClient;
import com.mediatek.mcs.McsLog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the smart-connection boards. A scan asks the board at the scan host (the "mcs.device.host"
 * setting, this machine unless set) on the boards' port: it sends the line
 * "DISCOVER &lt;phone's AES key&gt;" and the board answers one line
 * "ip0.ip1.ip2.ip3.&lt;activateFlag&gt;.&lt;productId&gt;..&lt;MAC&gt;". Each scan posts exactly one Message
 * to its handler, from a worker thread: MSG_DEVICE_FOUND with the answer as "msg", or
 * MSG_NO_DEVICE.
 */
public class DeviceScanner {

    public static final int MSG_DEVICE_FOUND = 10;
    public static final int MSG_NO_DEVICE = 11;

    private static DeviceScanner instance;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DeviceScanner");
        thread.setDaemon(true);
        return thread;
    });

    private DeviceScanner() {
    }

    public static synchronized DeviceScanner getInstance() {
        if (instance == null) {
            instance = new DeviceScanner();
        }
        return instance;
    }

    public void scan(Handler handler) {
        executor.execute(() -> handler.sendMessage(probe(handler)));
    }

    private Message probe(Handler handler) {
        String host = System.getProperty("mcs.device.host", "127.0.0.1");
        try {
            SocketClient client = new SocketClient(host, SocketClient.getBoardPort(), "\n");
            client.send("DISCOVER " + CryptoUtils.getAesKey());
            String reply = client.receive().trim();
            if (reply.length() > 0) {
                Message message = handler.obtainMessage(MSG_DEVICE_FOUND);
                Bundle data = new Bundle();
                data.putString("msg", reply);
                message.setData(data);
                return message;
            }
        } catch (IOException e) {
            McsLog.d("No board answered at " + host + ": " + e.getMessage());
        }
        return handler.obtainMessage(MSG_NO_DEVICE);
    }
}
