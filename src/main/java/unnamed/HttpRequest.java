/*
 * One request to the register plugin: the parameters are sent form-encoded by POST on the
 * request's own thread, then the answer, or why it failed or was refused (X-Refused), shows in an
 * AlertDialog that returns to the screen that asked, or, on success, to next when it is set.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class HttpRequest extends Thread {
    private final String url;
    private final Callback back;
    /**
     * The form body that addParameter builds; run sends it as it is when the thread starts.
     */
    private final StringBuffer body = new StringBuffer();
    /** Where the answer leads when the server accepts the request; the asking screen otherwise. */
    public Callback next;

    static {
        MultiME.classLoaded("ko");
    }

    public HttpRequest(String url, Callback back) {
        this.url = url;
        this.back = back;
    }

    /**
     * Call this before start; an & separates each pair after the first.
     */
    public final void addParameter(String name, String value) {
        if (body.length() > 0) {
            body.append('&');
        }
        body.append(encode(name)).append('=').append(encode(value));
    }

    /**
     * Letters, digits, '-', '_' and '.' pass through, and every other UTF-8 byte becomes
     * upper-case %XX, so "a b" becomes a%20b and "é" becomes %C3%A9.
     */
    private static String encode(String s) {
        StringBuffer out = new StringBuffer();
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // This falls back to the platform encoding only when UTF-8 is unsupported.
            bytes = s.getBytes();
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 128-255, so c >> 4 indexes the table.
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.') {
                out.append((char) c);
            } else {
                out.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
            }
        }
        return out.toString();
    }

    public final void run() {
        HttpConnection connection = null;
        String title = "Info";
        String answer;
        try {
            connection = (HttpConnection) Connector.open(url);
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // After encoding, the body holds only ASCII characters, so the default encoding yields
            // the same bytes.
            byte[] data = body.toString().getBytes();
            OutputStream out = connection.openOutputStream();
            out.write(data);
            out.close();
            // The body is read whatever the status, so a server message sent with an error is
            // shown too.
            int status = connection.getResponseCode();
            InputStream in = connection.openInputStream();
            byte[] buffer = new byte[256];
            int n;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The answer is decoded as UTF-8 and trimmed of surrounding whitespace.
            answer = new String(bytes.toByteArray(), "UTF-8").trim();
            // The title stays Info only for HTTP 200 without an X-Refused header; either condition
            // makes it Error.
            if (status != HttpConnection.HTTP_OK || connection.getHeaderField("X-Refused") != null) {
                title = "Error";
            }
        } catch (Exception e) {
            title = "Error";
            // Any exception, from the connect through the read, replaces the answer with this
            // message.
            answer = "Could not reach the server: " + e.getMessage();
        } finally {
            // Close failures are ignored, so the dialog still appears.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
            }
        }
        // next is used only when it is set and the title is Info; an error, or a missing next,
        // returns to back.
        AppMain.setScreen(new AlertDialog(title, answer, next != null && title.equals("Info") ? next : back));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ko");
    }

    public static void staticSuperCleaningRoutine() {}
}
