/*
 * Stand-in for the JSR-135 (MMAPI) type javax.microedition.media.TimeBase, which the MIDP media
 * subset served by the host lacks. Only the type itself is used by the game.
 */
package javax.microedition.media;

public interface TimeBase {
}
