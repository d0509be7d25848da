/*
 * Drives the menu canvas with key codes and touches and checks each result by the colour of single
 * painted pixels. The MIDlet starts once for the class, and all tests share that one canvas, so
 * each relies on the reset before it. Key -2 moves the selector down, -1 up, -5 fires, -7 goes
 * back.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    /**
     * These are RGB values without alpha, as Host.pixel returns them; each marks one screen or
     * item.
     */
    static final int SPLASH = 0x1e1e78, PLAY = 0x00c800, OPTION = 0x0000dc, EXIT = 0xdc0000,
            SELECT = 0xffdc00, BACKGROUND = 0x3c5a3c, ABOUT = 0xf0f0f0, BACK = 0xff8000;
    static GameMenuCanvas menu;

    @BeforeClass
    public static void start() throws InterruptedException {
        menu = Host.start();
    }

    // Back to the start screen with the selector on play.
    @Before
    public void reset() {
        // Soft key -7 leaves about for the start screen, and the ups bring the selector back to
        // play.
        menu.keyPressed(-7);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
    }

    @Test
    public void startShowsSplashWithSelectorOnPlay() {
        assertEquals(SPLASH, pixel(0, 0));
        assertEquals(SPLASH, pixel(239, 319));
        // play at (98, 128), 48 x 38 pixels, under the selector
        assertEquals(SELECT, pixel(98, 128));
        assertEquals(SELECT, pixel(145, 165));
        // This is one pixel past play's 48 x 38 box, (98 + 48, 128 + 38), so it is splash again.
        assertEquals(SPLASH, pixel(146, 166));
        assertEquals(OPTION, pixel(40, 226));
        assertEquals(EXIT, pixel(182, 226));
    }

    @Test
    public void upAndDownMoveTheSelector() {
        menu.keyPressed(-2);
        assertEquals(SELECT, pixel(40, 226));
        // Once the selector leaves play, play shows its own colour again.
        assertEquals(PLAY, pixel(100, 130));
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(SELECT, pixel(182, 226));
        // With the selector on exit, option shows its own colour.
        assertEquals(OPTION, pixel(40, 226));
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        assertEquals(SELECT, pixel(100, 130));
        assertEquals(EXIT, pixel(182, 226));
    }

    @Test
    public void fireAndTouchOnOptionShowAbout() {
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertAbout();
        menu.keyPressed(-7);
        // The touch lands on option's position after -7 has returned to the start screen.
        menu.pointerPressed(40, 226);
        // the overlay paint applies the pending screen
        pixel(0, 0);
        assertAbout();
    }

    private static int pixel(int x, int y) {
        return Host.pixel(menu::paint, x, y);
    }

    private static void assertAbout() {
        assertEquals(BACKGROUND, pixel(0, 0));
        assertEquals(ABOUT, pixel(26, 78));
        assertEquals(BACK, pixel(182, 290));
    }

    @Test
    public void softKeyAndBackButtonReturnToStart() {
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        menu.keyPressed(-7);
        assertEquals(SPLASH, pixel(0, 0));
        // After -7 the selector is still on option, so fire opens about again.
        menu.keyPressed(-5);
        assertEquals(BACKGROUND, pixel(0, 0));
        // Touching the back item at (182, 290) leaves about as the soft key does.
        menu.pointerPressed(182, 290);
        assertEquals(SPLASH, pixel(0, 0));
    }

    @Test
    public void fireAndTouchOnPlayShowTheGame() throws InterruptedException {
        menu.keyPressed(-5);
        assertTrue(Host.waitForCurrent(GameCanvas.class) instanceof GameCanvas);
        // The game canvas paints the background colour at the screen centre, (120, 160).
        assertEquals(BACKGROUND, Host.pixel(GameMidlet.midlet.gameCanvas::paint, 120, 160));
        // The menu is put back directly so that the touch path on play can be checked too.
        Display.getDisplay(GameMidlet.midlet).setCurrent(menu);
        Host.waitForCurrent(GameMenuCanvas.class);
        menu.pointerPressed(100, 130);
        assertTrue(Host.waitForCurrent(GameCanvas.class) instanceof GameCanvas);
    }
}
