import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the phone starts, and the state the screens share. */
public final class GameEngine extends MIDlet {
    /**
     * Set in startApp. keyPressed reads app properties through it, and the tests find the display
     * with it.
     */
    public static GameEngine midlet;
    public static long startTime;
    public static SplashTimer activeTimer;
    public static int speed;
    // 1 and 2 colour the selected promos, 3 outlines text, 10 a negative index.
    public static int[] palette = { 0, 16776960, 65535, 0, 0, 0, 0, 0, 0, 0, 16777215 };
    public static Font[] fonts = new Font[4];

    public void startApp() {
        midlet = this;
        startTime = System.currentTimeMillis();
        // First: it sets the speed the loop needs.
        new SplashTimer(this, 0, MainCanvas.SHOW_PROMPT);
        MainCanvas canvas = new MainCanvas();
        Display.getDisplay(this).setCurrent(canvas);
        // This is set before the thread starts; otherwise run would see false and end at once.
        MainCanvas.running = true;
        new Thread(canvas).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        MainCanvas.running = false;
    }

    /**
     * Must be above zero before the loop runs. run sleeps 1000 / speed ms a frame, so 20 gives 50
     * ms.
     */
    public static void setSpeed(int framesPerSecond) {
        speed = framesPerSecond;
    }

    public static void loadResources(int mode) {
        if (mode == 0) {
            // Mode 0 draws text only in font 3, the prompt rows.
            fonts[3] = Font.getDefaultFont();
        }
    }
}
