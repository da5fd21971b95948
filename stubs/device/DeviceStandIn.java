/*
 * Stand-in for the smart-connection boards (MT7681) on the local network: one board, listening on
 * 127.0.0.1 only, TCP port 7680 (or the port given as the first argument). It prints what it
 * receives. Start it with:  java stubs/device/DeviceStandIn.java [port]
 *
 * The exchange is the project's own (DeviceScanner, SocketClient, CryptoUtils in the app):
 *
 * Probe (DeviceScanner): the phone sends one line "DISCOVER <key>\n", where <key> is the phone's
 *   AES-128 key in hex. The board keeps that key and answers one line
 *   "127.0.0.1.<activateFlag>.<productId>..<MAC>\n", activateFlag "0" until activated, then "1".
 *
 * Activation (DeviceEditActivity through SocketClient): the phone sends one message and closes
 *   its sending side. The message is Base64 of a 16-byte IV followed by AES/CBC/PKCS5Padding
 *   ciphertext under the phone's key; the clear text is "<deviceId>,<deviceKey>". The board answers
 *   in the same form, clear text "1,activated <deviceId>" the first time, "0,already activated"
 *   after that, and closes. Without a key from a probe, or when the message does not decrypt, it
 *   answers "0,<reason>" unencrypted (the phone cannot read that and says so).
 */

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DeviceStandIn {

    static final String MAC = "00:0C:43:76:81:01";
    static final String PRODUCT_ID = "7681";
    static final SecureRandom random = new SecureRandom();

    static volatile byte[] key;
    static volatile String activatedDeviceId;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7680;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("board stand-in on 127.0.0.1:" + port + ", MAC " + MAC);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(5000);
            String message = readMessage(s.getInputStream());
            String reply;
            if (message.startsWith("DISCOVER ")) {
                key = hex(message.substring("DISCOVER ".length()).trim());
                reply = "127.0.0.1." + (activatedDeviceId == null ? "0" : "1") + "." + PRODUCT_ID + ".." + MAC + "\n";
                System.out.println("probe: " + message);
            } else {
                System.out.println("activation message: " + message);
                reply = activate(message);
            }
            OutputStream out = s.getOutputStream();
            out.write(reply.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception e) {
            System.out.println("exchange failed: " + e);
        }
    }

    /** Up to a newline or the end of the stream. */
    static String readMessage(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n' && bytes.size() < 4096) {
            bytes.write(b);
        }
        return bytes.toString(StandardCharsets.UTF_8).trim();
    }

    static synchronized String activate(String message) {
        if (key == null) {
            return "0,no key from a probe";
        }
        String clear;
        try {
            clear = crypt(Cipher.DECRYPT_MODE, message);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "0,cannot decrypt";
        }
        System.out.println("activation code: " + clear);
        String[] parts = clear.split(",", 2);
        String answer;
        if (activatedDeviceId != null) {
            answer = "0,already activated";
        } else {
            activatedDeviceId = parts[0];
            answer = "1,activated " + parts[0];
        }
        System.out.println("answer: " + answer);
        try {
            return crypt(Cipher.ENCRYPT_MODE, answer);
        } catch (GeneralSecurityException e) {
            return "0,cannot encrypt";
        }
    }

    static String crypt(int mode, String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        if (mode == Cipher.DECRYPT_MODE) {
            byte[] message = Base64.getDecoder().decode(text);
            cipher.init(mode, spec, new IvParameterSpec(message, 0, 16));
            return new String(cipher.doFinal(message, 16, message.length - 16), StandardCharsets.UTF_8);
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        cipher.init(mode, spec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] message = Arrays.copyOf(iv, 16 + encrypted.length);
        System.arraycopy(encrypted, 0, message, 16, encrypted.length);
        return Base64.getEncoder().encodeToString(message);
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
