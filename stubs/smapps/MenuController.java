/*
 * Stand-in for the outside smapps SDK, which is not to be had here: it draws nothing, shows no
 * overlay and ignores keys and touches, so the menu runs on its own. Not the SDK itself.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class MenuController {

    private MenuController() {
    }

    public static MenuController create(MIDlet midlet, int width, int height, Canvas canvas, MenuListener listener, boolean rfwp) {
        return new MenuController();
    }

    public static void setTouchMode(boolean touch) {
    }

    public void setCurrentCanvas(Canvas canvas) {
    }

    public void setOverlayMode(boolean overlay) {
    }

    public void draw(Graphics g, int x, int y) {
    }

    // No overlay to show, so it is always finished.
    public boolean paintOverlay(Graphics g) {
        return false;
    }

    public void handleKey(int key) {
    }

    public void setEdgeFocus(boolean top, boolean bottom) {
    }

    public void handlePointer(int x, int y) {
    }
}
