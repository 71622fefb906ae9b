package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import multime.MultiME;

public final class SocketConnection extends Connection {
    private StreamConnection streamConnection;

    static {
        MultiME.classLoaded("gp");
    }

    public SocketConnection(String host, int port) throws IOException {
        super(host);
        streamConnection = (StreamConnection) Connector.open("socket://" + host + ":" + port);
    }

    public final InputStream openInput() throws IOException {
        return streamConnection.openInputStream();
    }

    public final OutputStream openOutput() throws IOException {
        return streamConnection.openOutputStream();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gp");
    }

    public static void staticSuperCleaningRoutine() {}
}
