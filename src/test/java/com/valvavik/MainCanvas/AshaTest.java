package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.util.MIDletSystemProperties;

public class AshaTest {

    @Test
    public void backCommandLeavesAboutThenExits() throws Exception {
        // the host sets its own platform name once, at first use; this one is set after it
        MIDletSystemProperties.setProperty("microedition.platform", "Nokia501/14.0.4");
        GameMenuCanvas menu = Host.start();
        // the commands the host shows for the canvas
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        // getCommands is not public.
        commands.setAccessible(true);
        Command back = (Command) ((Vector<?>) commands.invoke(menu)).elementAt(0);
        assertEquals(Command.BACK, back.getCommandType());
        // no exit item on this phone
        assertEquals(MenuTest.SPLASH, Host.pixel(menu::paint, 182, 226));
        // Down then fire opens about from the option item.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(MenuTest.BACKGROUND, Host.pixel(menu::paint, 0, 0));
        // The first back returns to the start screen and the MIDlet keeps running.
        menu.commandAction(back, menu);
        assertEquals(MenuTest.SPLASH, Host.pixel(menu::paint, 0, 0));
        assertNotNull(MIDletBridge.getMIDletContext(GameMidlet.midlet));
        // On the start screen, back ends the MIDlet.
        menu.commandAction(back, menu);
        assertNull(MIDletBridge.getMIDletContext(GameMidlet.midlet));
    }
}
