package com.valvavik.MainCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the host starts; shows the main menu and, on play, the game canvas.
 */
public final class GameMidlet extends MIDlet {

    /**
     * Set by the constructor so other classes reach the running MIDlet.
     */
    public static GameMidlet midlet;
    public static boolean isRFWP;
    public GameCanvas gameCanvas;
    private GameMenuCanvas menuCanvas;

    public GameMidlet() {
        midlet = this;
    }

    // On the Asha 501 the platform name begins with "Nokia501".
    public static final boolean isNokiaAsha501() {
        String platform = System.getProperty("microedition.platform");
        return platform != null && platform.startsWith("Nokia501");
    }

    protected final void startApp() {
        // Built once, so startApp after a pause shows the same menu.
        if (menuCanvas == null) {
            menuCanvas = new GameMenuCanvas();
        }
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    public final void callGameCanvas() {
        // Created on first play and reused after that.
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas();
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    public final void midpStop() {
        // The host does not call destroyApp after notifyDestroyed, so it is called here first.
        destroyApp(true);
        notifyDestroyed();
    }
}
