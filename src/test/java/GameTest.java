/*
 * Starts the MIDlet in a headless emulator, paints the canvas off screen, and checks the pixel
 * colours after simulated keys. The tests run in name order and share the canvas and selection, so
 * each test starts from the state the one before it left.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the game from game.jad as the phone does and plays it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    static MainCanvas canvas;
    /**
     * The emulator's listener thread appends to this field while a test polls it, so the field is
     * volatile.
     */
    static volatile String messages = "";

    @BeforeClass
    public static void start() throws Exception {
        Headless.main(new String[]{ "--usesystemclassloader", "--propertiesjad", "game.jad", "GameEngine" });
        Message.addListener((level, title, text, error) -> messages += text);
        // setCurrent is asynchronous.
        while (canvas == null) {
            Thread.sleep(10);
            canvas = (MainCanvas) Display.getDisplay(GameEngine.midlet).getCurrent();
        }
    }

    static boolean shows(int color) {
        int w = canvas.getWidth(), h = canvas.getHeight();
        Image image = Image.createImage(w, h);
        int[] rgb = new int[w * h];
        canvas.paint(image.getGraphics());
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        // The mask drops the alpha byte, so only the RGB value is compared.
        return Arrays.stream(rgb).anyMatch(pixel -> (pixel & 16777215) == color);
    }

    static void press(int action) {
        // getKeyCode turns a game action into a key code, which keyPressed maps back.
        canvas.keyPressed(canvas.getKeyCode(action));
    }

    @Test
    public void a_splashHoldsThreeSecondsThenPrompt() throws Exception {
        // While the splash runs, colour 16777215 shows and 16711680 does not.
        assertTrue(shows(16777215) && !shows(16711680));
        GameEngine.activeTimer.join();
        assertTrue(System.currentTimeMillis() - GameEngine.startTime >= 3000 && shows(16711680));
    }

    @Test
    public void b_arrowsMoveSelectionRound() {
        // Nothing is selected yet, so FIRE is ignored and no address opens.
        press(MainCanvas.FIRE);
        press(MainCanvas.DOWN);
        assertTrue(MainCanvas.running && shows(GameEngine.palette[1]));
        press(MainCanvas.DOWN);
        assertTrue(shows(GameEngine.palette[2]));
        // Seeing palette[1] again means the selection wrapped round.
        press(MainCanvas.DOWN);
        assertTrue(shows(GameEngine.palette[1]));
        press(MainCanvas.UP);
        assertTrue(shows(GameEngine.palette[2]));
    }

    @Test(timeout = 5000)
    public void c_fireOpensAddressAndEnds() throws Exception {
        press(MainCanvas.FIRE);
        // The timeout limits this wait to 5 seconds.
        while (!messages.contains("http://localhost/promo1")) {
            Thread.sleep(10);
        }
        assertFalse(MainCanvas.running);
    }
}
