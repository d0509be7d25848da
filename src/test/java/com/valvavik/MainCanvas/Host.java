package com.valvavik.MainCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import java.util.function.Consumer;
import org.microemu.app.Headless;

/** Starts the MIDlet in the headless emulator, in this JVM, and reads what a canvas paints. */
public final class Host {

    public static GameMenuCanvas start() throws InterruptedException {
        // The system class loader makes GameMidlet.midlet the same static the tests read; 240 x
        // 320 matches the image in pixel.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320",
                "com.valvavik.MainCanvas.GameMidlet"});
        return (GameMenuCanvas) waitForCurrent(GameMenuCanvas.class);
    }

    static Displayable current() {
        return Display.getDisplay(GameMidlet.midlet).getCurrent();
    }

    // setCurrent is carried out later, on the emulator's thread.
    static Displayable waitForCurrent(Class<?> type) throws InterruptedException {
        // At most 100 waits of 50 ms, about 5 s; then the current screen is returned whatever its
        // type.
        for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        return current();
    }

    /** Paints into an image and returns the RGB of one pixel. */
    public static int pixel(Consumer<Graphics> paint, int x, int y) {
        Image image = Image.createImage(240, 320);
        paint.accept(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is dropped so results compare with 0xRRGGBB constants.
        return rgb[0] & 0xffffff;
    }
}
