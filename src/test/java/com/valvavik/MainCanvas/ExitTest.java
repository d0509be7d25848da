/*
 * Checks that choosing exit from the menu by keys ends the MIDlet, seen as the host no longer
 * holding its context.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void fireOnExitEndsTheMidlet() throws InterruptedException {
        GameMenuCanvas menu = Host.start();
        assertNotNull(MIDletBridge.getMIDletContext(GameMidlet.midlet));
        // From play, two downs (-2) reach exit and fire (-5) selects it.
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        // the host drops the context of a destroyed MIDlet
        assertNull(MIDletBridge.getMIDletContext(GameMidlet.midlet));
    }
}
