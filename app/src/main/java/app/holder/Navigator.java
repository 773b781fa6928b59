/*
 * Receives each batch of navigation commands that a router sends or a queue replays.
 */
package app.holder;

public interface Navigator {
    void navigate(NavCommand[] commands);
}
