/*
 * Stand-in for the outside smapps SDK, which is not to be had here: the callbacks the SDK
 * calls on the menu. Not the SDK itself.
 */
package smapps;

public interface MenuListener {

    void refresh();

    void applyPendingScreen();
}
