/*
 * Shows a full-screen start menu with play, about and exit icons over a splash image, plus an
 * about screen, and routes key, touch and command input between them. screenState picks what paint
 * draws and how input is read, while selectorX/selectorY mark the highlighted icon. A
 * MenuController built in the constructor is told the current canvas on each paint and draws on
 * top. It also gets edge-focus hints when the selection tries to move past the first or last item.
 * A tap on the about icon goes through state 11, where the controller's overlay is painted until
 * it reports done and applyPendingScreen switches to pendingScreen.
 */
package com.valvavik.MainCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import smapps.MenuController;
import smapps.MenuListener;
import unnamed.ImageScaler;

public final class GameMenuCanvas extends Canvas implements CommandListener, MenuListener {

    private Image splashImage, backgroundImage, ppImage, pp1Image, backImage, aboutImage;
    private Image[] menuImages;
    private Image[] selectImages;

    private Command backCommand;
    /**
     * Holds startScreen, helpScreen, scoreScreen, aboutScreen or 11 for the overlay; it starts at
     * 0, the start screen.
     */
    private int screenState;
    private int startScreen = 0;
    private int helpScreen = 2;
    private int scoreScreen = 3;
    private int aboutScreen = 4;
    
    private int screenWidth, screenHeight;
    /**
     * Top-left corners of the back button and the three start-screen icons, fixed in the
     * constructor as percentages of the screen size.
     */
    private int backX, backY, playX, playY, optionX, optionY, exitX, exitY;
    private MenuController menuController;
    /**
     * Screen that applyPendingScreen switches to once the overlay in state 11 finishes.
     */
    private int pendingScreen;
    /**
     * Indexes into selectImages for the highlight frames; nothing here writes them, so each stays
     * 0 and selectImages[0] is drawn.
     */
    private int[] frameIndices;
    /**
     * selectedItem (0 to 2) is the focus row on the about screen. selectorX/selectorY copy the
     * coordinates of the highlighted start icon, and that icon is identified by comparing
     * selectorX alone.
     */
    private int selectedItem, selectorX, selectorY;


    public GameMenuCanvas() {
        frameIndices = new int[5];
        // Full-screen mode is set before getWidth/getHeight so the layout is computed for the
        // whole display.
        setFullScreenMode(true);
        System.out.println("inside main cNVAS-------------");
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Positions use integer percent math; on a 240x320 screen play lands at (98,128), option
        // at (38,224) and exit at (180,224).
        playX = screenWidth * 41 / 100;
        playY = screenHeight * 40 / 100;
        optionX = screenWidth * 16 / 100;
        optionY = (screenHeight * 70) / 100;
        exitX = 75 * screenWidth / 100;
        exitY = screenHeight * 70 / 100;
        selectorX = playX;
        selectorY = playY;
        backX = screenWidth * 75 / 100;
        backY = screenHeight * 90 / 100;
        menuController = MenuController.create(GameMidlet.midlet, screenWidth, screenHeight, this, this, GameMidlet.isRFWP);
        menuImages = new Image[5];
        try {
            menuImages[0] = Image.createImage("/res/menu/1.png");
            // Icons, highlight and back button are scaled to 20% by 12% of the screen, e.g. 48x38
            // on 240x320, and these sizes also set the tap areas in pointerPressed.
            menuImages[0] = ImageScaler.resize(menuImages[0], screenWidth * 20 / 100, screenHeight * 12 / 100);
            menuImages[3] = Image.createImage("/res/menu/4.png");
            menuImages[3] = ImageScaler.resize(menuImages[3], screenWidth * 20 / 100, screenHeight * 12 / 100);
            menuImages[4] = Image.createImage("/res/menu/5.png");
            menuImages[4] = ImageScaler.resize(menuImages[4], screenWidth * 20 / 100, screenHeight * 12 / 100);
            splashImage = Image.createImage("/res/splash/splash.png");
            splashImage = ImageScaler.resize(splashImage, screenWidth, screenHeight);
            backgroundImage = Image.createImage("/res/game/bg2.png");
            backgroundImage = ImageScaler.resize(backgroundImage, screenWidth, screenHeight);
            selectImages = new Image[2];
            selectImages[0] = Image.createImage("/res/menu/select.png");
            selectImages[0] = ImageScaler.resize(selectImages[0], screenWidth * 20 / 100, screenHeight * 12 / 100);
            ppImage = Image.createImage("/res/menu/pp.png");
            ppImage = ImageScaler.resize(ppImage, screenWidth * 62 / 100, screenHeight * 7 / 100);
            pp1Image = Image.createImage("/res/menu/pp1.png");
            pp1Image = ImageScaler.resize(pp1Image, screenWidth * 62 / 100, screenHeight * 7 / 100);
            aboutImage = Image.createImage("/res/menu/aboutimage.png");
            aboutImage = ImageScaler.resize(aboutImage, screenWidth * 77 / 100, screenHeight * 43 / 100);
            this.backImage = Image.createImage("/res/menu/back.png");
            this.backImage = ImageScaler.resize(this.backImage, screenWidth * 20 / 100, screenHeight * 12 / 100);
        } catch (Exception e) {
        }
        // The BACK command is added only when the device check passes. In that case the exit icon
        // and back button are neither drawn nor tappable, so this command is the way out.
        if (GameMidlet.isNokiaAsha501()) {
            this.backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }

    protected final void paint(Graphics g) {
        // The controller is told this is the current canvas on every paint.
        menuController.setCurrentCanvas(this);
        if (screenState == startScreen) {
            g.drawImage(splashImage, 0, 0, 0);
            g.drawImage(menuImages[0], playX, playY, 0);
            // Highlight frames go under the option and exit icons. The moving selector is drawn
            // last, over whichever icon selectorX/selectorY point at.
            g.drawImage(selectImages[frameIndices[3]], optionX, optionY, 0);
            g.drawImage(menuImages[3], optionX, optionY, 0);
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(selectImages[frameIndices[4]], exitX, exitY, 0);
                g.drawImage(menuImages[4], exitX, exitY, 0);
            }
            g.drawImage(selectImages[frameIndices[0]], selectorX, selectorY, 0);
            menuController.setOverlayMode(false);
            menuController.draw(g, 0, 0);
        }


        if (screenState == aboutScreen) {
            g.drawImage(backgroundImage, 0, 0, 0);
            // The about image sits at 8% of the width plus 5 across and 15% of the width plus 40
            // down, e.g. (24,76) on a 240-wide screen.
            g.drawImage(aboutImage, (screenWidth * 8 / 100) + 5, (15 * screenWidth / 100) + 40, 0);
            menuController.draw(g, 0, 0);
            menuController.setOverlayMode(false);
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(backImage, backX, backY, 0);
            }
        } else if (screenState == 11) {
            // overlay shown before switching to the pending screen
            menuController.setOverlayMode(true);
            // When paintOverlay returns false the overlay is over, and applyPendingScreen moves to
            // the target screen.
            if (!(menuController.paintOverlay(g))) {
                applyPendingScreen();
            }
        }
    }

    // raw key codes: -1 up, -2 down, -5 fire, -7 right soft key
    public final void keyPressed(int keyCode) {
        // The controller sees every key first, before the canvas acts on it.
        menuController.handleKey(keyCode);
        if (keyCode == -1) {
            if (screenState == startScreen) {
                // Up at the play icon cannot move further, so the controller is given top-edge
                // focus instead.
                if (selectorX == playX) {
                    menuController.setEdgeFocus(true, false);
                } else if (selectorX == optionX) {
                    selectorX = playX;
                    selectorY = playY;
                    menuController.setEdgeFocus(false, false);
                } else if (selectorX == exitX) {
                    selectorX = optionX;
                    selectorY = optionY;
                    menuController.setEdgeFocus(false, false);
                }
            } else if (screenState == aboutScreen) {
                if (selectedItem == 1) {
                    selectedItem = 0;
                    menuController.setEdgeFocus(true, false);
                } else if (selectedItem == 2) {
                    selectedItem = 1;
                    menuController.setEdgeFocus(false, false);
                }
            }
        } else if (keyCode == -2) {
            if (screenState == startScreen) {
                if (selectorX == playX) {
                    selectorX = optionX;
                    selectorY = optionY;
                    menuController.setEdgeFocus(false, false);
                } else if (selectorX == optionX) {
                    selectorX = exitX;
                    selectorY = exitY;
                    menuController.setEdgeFocus(false, false);
                } else if (selectorX == exitX) {
                    // Down at the exit icon cannot move further, so bottom-edge focus is reported.
                    menuController.setEdgeFocus(false, true);
                }
            } else if (screenState == aboutScreen) {
                if (selectedItem == 1) {
                    selectedItem = 2;
                    menuController.setEdgeFocus(false, true);
                } else if (selectedItem == 0) {
                    selectedItem = 1;
                    menuController.setEdgeFocus(false, false);
                }
            }
        } else if (keyCode == -5) {
            // Fire clears edge focus, then acts on the highlighted icon. Option goes straight to
            // the about screen, without the overlay that a tap on it uses.
            menuController.setEdgeFocus(false, false);
            if (screenState == startScreen) {
                if (selectorX == playX) {
                    GameMidlet.midlet.callGameCanvas();
                    GameMidlet.midlet.gameCanvas.startGame();
                } else if (selectorX == optionX) {
                    screenState = aboutScreen;
                } else if (selectorX == exitX) {
                    GameMidlet.midlet.midpStop();
                }
            }
        }
        // The right soft key returns from help, score or about to the start screen; state 11 is
        // not covered.
        if (keyCode == -7 && (screenState == helpScreen || screenState == scoreScreen || screenState == aboutScreen)) {
            screenState = startScreen;
            menuController.setEdgeFocus(false, false);
        }
        repaint();
    }

    protected final void pointerPressed(int x, int y) {
        // A tap switches the controller to touch mode before any hit test.
        MenuController.setTouchMode(true);
        if (screenState == startScreen) {
            // Hit tests use the scaled image sizes with strict bounds, so a tap exactly on an edge
            // misses.
            if (x > playX && x < playX + this.menuImages[0].getWidth() && y > playY && y < playY + this.menuImages[0].getHeight()) {
                screenState = startScreen;
                GameMidlet.midlet.callGameCanvas();
                GameMidlet.midlet.gameCanvas.startGame();
                System.out.println("i-gamescreen------------");
            } else if (x > optionX && x < optionX + this.menuImages[3].getWidth() && y > optionY && y < optionY + this.menuImages[3].getHeight()) {
                screenState = aboutScreen;
                System.out.println("i-aboutscreen------------");
                // State 11 makes paint run the overlay before pendingScreen takes effect. Since
                // the state is no longer aboutScreen, the back-button check below is skipped for
                // this same tap.
                screenState = 11;
                pendingScreen = aboutScreen;
            } else if (x > exitX && x < exitX + this.menuImages[4].getWidth() && y > exitY && y < exitY + this.menuImages[4].getHeight()) {
                if (!GameMidlet.isNokiaAsha501()) {
                    GameMidlet.midlet.midpStop();
                    System.out.println("i-exitttttt------------");
                }
            }
        } else if (screenState == scoreScreen) {
            if (!GameMidlet.isNokiaAsha501() && x > backX && x < backX + this.backImage.getWidth() && y > this.backY && y < this.backY + this.backImage.getHeight()) {
                // The back button reuses the -7 path, which resets the state and repaints. The
                // method then returns before the controller sees the tap.
                keyPressed(-7);
                screenState = startScreen;
                return;
            }
        } else if (screenState == helpScreen && !GameMidlet.isNokiaAsha501() && x > backX && x < backX + this.backImage.getWidth() && y > this.backY && y < this.backY + this.backImage.getHeight()) {
            keyPressed(-7);
            screenState = startScreen;
            return;
        }

        if (screenState == aboutScreen && !GameMidlet.isNokiaAsha501() && x > backX && x < backX + this.backImage.getWidth() && y > this.backY && y < this.backY + this.backImage.getHeight()) {
            keyPressed(-7);
            screenState = startScreen;
            return;
        }
        // Taps that did not leave a secondary screen trigger a repaint and are then passed to the
        // controller.
        repaint();
        menuController.handlePointer(x, y);
    }

    public final void commandAction(Command cmd, Displayable disp) {
        // From any state other than the start screen the command sends -7 like the right soft key;
        // on the start screen it exits the app.
        if (cmd == this.backCommand) {
            if (screenState != startScreen) {
                keyPressed(-7);
            } else {
                GameMidlet.midlet.midpStop();
            }
        }
    }

    /**
     * Copies pendingScreen into screenState only when it names help, score or about, otherwise
     * leaving the state unchanged, then repaints.
     */
    public final void applyPendingScreen() {
        if (pendingScreen == helpScreen) {
            screenState = helpScreen;
        } else if (pendingScreen == scoreScreen) {
            screenState = scoreScreen;
        } else if (pendingScreen == aboutScreen) {
            screenState = aboutScreen;
        }
        repaint();
    }

    /**
     * Public hook that only requests a repaint.
     */
    public final void refresh() {
        repaint();
    }
}
