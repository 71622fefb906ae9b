/*
 * Stand-in for the MultiME container's key interface (not the real product): a canvas that takes
 * its keys through MultiME.globalKey... implements these.
 */
package multime.misc;

public interface PublicKeys {
    void __keyPressed(int keyCode);

    void __keyRepeated(int keyCode);

    void __keyReleased(int keyCode);
}
