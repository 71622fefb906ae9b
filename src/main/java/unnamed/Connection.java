/*
 * Abstract named endpoint: subclasses supply input and output streams, and getName returns the
 * name given at construction. SocketConnection passes its host as the name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import multime.MultiME;

public abstract class Connection {
    private String name;

    static {
        MultiME.classLoaded("go");
    }

    public Connection(String name) {
        this.name = name;
    }

    public abstract InputStream openInput() throws IOException;

    public abstract OutputStream openOutput() throws IOException;

    public final String getName() {
        return name;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("go");
    }

    public static void staticSuperCleaningRoutine() {}
}
