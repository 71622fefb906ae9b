/*
 * Stand-in for the maker's HTTP register plugin (not the real one): it answers
 * POST or GET /plugins/register/action on port 9090 with short plain text: what it did, or why it
 * refused, with the header X-Refused. Answers are 200 even then, since a MIDP HttpConnection on
 * MicroEmulator cannot read the body of an error status. It keeps its records in register.properties in the
 * folder it is given and checks passwords and makes accounts in Prosody over XMPP on 127.0.0.1:5222.
 *   a=i         u invites the phone number p (the SMS itself cannot be sent from here)
 *   a=register  makes the XMPP account u with password p (in-band registration) and keeps the
 *               biodata fields age, status, purpose, location, skin
 *   a=activate  activates the account; a=points adds 500 points; a=phone registers its phone
 *               (the number an operator gateway puts in the X-Msisdn header, when there is one)
 *   a=picture   keeps the picture (hex-encoded image) cropped to x, y, w, h, and answers its size
 * Run: java stubs/register/RegisterPlugin.java DATA_FOLDER
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class RegisterPlugin implements HttpHandler {
    private static final String DOMAIN = "a.chat.example";
    private final File folder;
    private final File store;
    private final Properties records = new Properties();

    private RegisterPlugin(File folder) throws IOException {
        this.folder = folder;
        store = new File(folder, "register.properties");
        if (store.exists()) {
            InputStream in = new FileInputStream(store);
            records.load(in);
            in.close();
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : ".");
        folder.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9090), 16);
        server.createContext("/plugins/register/action", new RegisterPlugin(folder));
        server.start();
    }

    /** Thrown with the reason when a request is refused. */
    private static final class Refused extends Exception {
        Refused(String reason) {
            super(reason);
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        boolean refused = false;
        String answer;
        try {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
            Properties form = parse(query == null ? body : query + "&" + body);
            synchronized (this) {
                answer = act(form, exchange.getRequestHeaders().getFirst("X-Msisdn"));
            }
        } catch (Refused e) {
            refused = true;
            answer = e.getMessage();
        } catch (Exception e) {
            refused = true;
            answer = "The register server failed: " + e;
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        if (refused) {
            exchange.getResponseHeaders().set("X-Refused", "yes");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String act(Properties form, String msisdn) throws Exception {
        String action = form.getProperty("a", "");
        String user = form.getProperty("u", "").trim().toLowerCase();
        String password = form.getProperty("p", "");
        if (user.length() == 0) {
            throw new Refused("Please fill in the nickname.");
        }
        if (action.equals("i")) {
            String phone = password.trim();
            if (!phone.matches("\\+?[0-9]{4,15}")) {
                throw new Refused("Please fill in your friend's phone number (digits only).");
            }
            int n = Integer.parseInt(records.getProperty("invites", "0")) + 1;
            records.setProperty("invites", String.valueOf(n));
            records.setProperty("invite." + n, user + " " + phone);
            save();
            return "Invitation from " + user + " to " + phone + " recorded. This server cannot send the SMS itself.";
        }
        if (action.equals("picture")) {
            return picture(user, form);
        }
        if (password.length() == 0) {
            throw new Refused("Please fill in the password.");
        }
        if (action.equals("register")) {
            xmpp("<iq type='set' id='reg'><query xmlns='jabber:iq:register'><username>" + escape(user)
                    + "</username><password>" + escape(password) + "</password></query></iq>", "reg",
                    "The nickname " + user + " is already taken.");
            String[] fields = {"age", "status", "purpose", "location", "skin"};
            for (int i = 0; i < fields.length; i++) {
                records.setProperty(user + "." + fields[i], form.getProperty(fields[i], ""));
            }
            records.setProperty(user + ".points", "0");
            save();
            return "Registration of " + user + " succeeded. Welcome to i-room!";
        }
        xmpp("<iq type='set' id='auth'><query xmlns='jabber:iq:auth'><username>" + escape(user)
                + "</username><password>" + escape(password) + "</password><resource>register</resource></query></iq>",
                "auth", "Wrong nickname or password.");
        if (action.equals("activate")) {
            records.setProperty(user + ".active", "true");
            save();
            return "The account " + user + " is active.";
        } else if (action.equals("points")) {
            int points = Integer.parseInt(records.getProperty(user + ".points", "0")) + 500;
            records.setProperty(user + ".points", String.valueOf(points));
            save();
            return "500 points added: " + user + " now has " + points + " points.";
        } else if (action.equals("phone")) {
            String phone = msisdn == null ? "this phone" : msisdn;
            records.setProperty(user + ".phone", phone);
            save();
            return "The phone number of " + user + " is registered (" + phone + ").";
        }
        throw new Refused("Unknown action.");
    }

    private String picture(String user, Properties form) throws Exception {
        String hex = form.getProperty("image", "");
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        BufferedImage image = data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new Refused("No picture came with the request.");
        }
        int x = Math.max(0, number(form, "x"));
        int y = Math.max(0, number(form, "y"));
        int w = Math.min(number(form, "w"), image.getWidth() - x);
        int h = Math.min(number(form, "h"), image.getHeight() - y);
        if (w <= 0 || h <= 0) {
            throw new Refused("The crop lies outside the picture.");
        }
        File pictures = new File(folder, "pictures");
        pictures.mkdirs();
        ImageIO.write(image.getSubimage(x, y, w, h), "png", new File(pictures, user + ".png"));
        return "Picture of " + user + " saved: " + w + " x " + h + " pixels.";
    }

    private static int number(Properties form, String name) throws Refused {
        try {
            return Integer.parseInt(form.getProperty(name, ""));
        } catch (NumberFormatException e) {
            throw new Refused("The crop rectangle is missing.");
        }
    }

    /** Sends one iq on a new stream and refuses with the reason unless its answer is a result. */
    private static void xmpp(String iq, String id, String reason) throws IOException, Refused {
        Socket socket = new Socket("127.0.0.1", 5222);
        try {
            socket.setSoTimeout(10000);
            OutputStream out = socket.getOutputStream();
            out.write(("<stream:stream to='" + DOMAIN + "' xmlns='jabber:client' "
                    + "xmlns:stream='http://etherx.jabber.org/streams'>" + iq).getBytes("UTF-8"));
            out.flush();
            InputStream in = socket.getInputStream();
            StringBuffer seen = new StringBuffer();
            Pattern answer = Pattern.compile("<iq[^>]*id=['\"]" + id + "['\"][^>]*>");
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                seen.append(new String(buffer, 0, n, "UTF-8"));
                Matcher m = answer.matcher(seen);
                if (m.find()) {
                    if (m.group().matches(".*type=['\"]result['\"].*")) {
                        out.write("</stream:stream>".getBytes("UTF-8"));
                        return;
                    }
                    throw new Refused(reason);
                }
            }
            throw new IOException("the XMPP server closed the stream");
        } finally {
            socket.close();
        }
    }

    private static String escape(String s) {
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;");
    }

    private static Properties parse(String form) throws IOException {
        Properties values = new Properties();
        String[] pairs = form.split("&");
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            if (eq > 0) {
                values.setProperty(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private void save() throws IOException {
        OutputStream out = new FileOutputStream(store);
        records.store(out, "register plugin stand-in");
        out.close();
    }
}
