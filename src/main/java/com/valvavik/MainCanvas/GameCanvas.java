/*
 * Shows one background image scaled to the full screen and, once startGame is called, asks for a
 * repaint about every 50 ms from one thread of its own. The paint method only draws that image, so
 * the loop in run just keeps requesting frames until the thread is interrupted.
 */
package com.valvavik.MainCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.ImageScaler;

/**
 * Full-screen game canvas: draws the game background and repaints from its own thread.
 */
public final class GameCanvas extends Canvas implements Runnable {

    private Image backgroundImage;
    private Thread gameThread;

    public GameCanvas() {
        // Full-screen mode is set before sizing, so getWidth and getHeight give the whole screen
        // for the scaled background.
        setFullScreenMode(true);
        try {
            backgroundImage = ImageScaler.resize(Image.createImage("/res/game/bg2.png"), getWidth(), getHeight());
        } catch (Exception e) {
        }
    }

    public final void startGame() {
        // The guard means repeated calls start no second repaint thread.
        if (gameThread == null) {
            gameThread = new Thread(this);
            gameThread.start();
        }
    }

    public final void run() {
        while (true) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected final void paint(Graphics g) {
        g.drawImage(backgroundImage, 0, 0, 0);
    }
}
