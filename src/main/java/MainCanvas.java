/*
 * Runs the game's display after start-up: a thread repaints the canvas once per frame and advances
 * a shared frame counter, and paint shows either a splash progress bar or the current prompt row.
 * Key presses move a shared selection index and can open a promo address. The static layout fields
 * and helpers are shared with PromptScreen, and paint stores its Graphics so helpers without a
 * Graphics parameter can draw.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The canvas: splash, prompt, keys, and PromptScreen's drawing helpers. */
public final class MainCanvas extends Canvas implements Runnable {
    public static final int SHOW_PROMPT = 0;
    public static int viewX, viewY, viewWidth, viewHeight;
    public static int highlightFrame;
    public static int selected = -1;
    public static boolean running;
    // paint's Graphics for the helpers without one; the last bar's top.
    public static Graphics graphics;
    public static int barY;

    /**
     * The frame argument comes before the height, unlike the field order.
     */
    public static void initLayout(int x, int y, int width, int frame, int height, int selection) {
        viewX = x;
        viewY = y;
        viewWidth = width;
        viewHeight = height;
        highlightFrame = frame;
        selected = selection;
    }

    /**
     * Only fonts set by GameEngine.loadResources exist; mode 0 loads just font 3.
     */
    public static int getFontHeight(int font) {
        return GameEngine.fonts[font].getHeight();
    }

    public static void clearArea(Graphics g, int x, int y, int w, int h) {
        g.setColor(PromptScreen.colors[1]);
        g.fillRect(x, y, w, h);
    }

    /**
     * Records y in barY so drawText places its text inside this bar. The outline uses w - 1 and h
     * - 1 because drawRect covers one pixel more than its size in each direction.
     */
    public static void drawBar(int style, int x, int y, int w, int h, int color) {
        barY = y;
        graphics.setColor(color);
        if (style == 1) {
            graphics.fillRect(x, y, w, h);
        } else {
            graphics.drawRect(x, y, w - 1, h - 1);
        }
    }

    /**
     * Call drawBar first in the same paint: the text sits one pixel below barY.
     */
    public static void drawText(String text, int style, int font, Graphics g, int color, int outline) {
        Font f = GameEngine.fonts[font];
        // Styles 1 and 0 are Font's STYLE_BOLD and STYLE_PLAIN.
        f = Font.getFont(f.getFace(), style, f.getSize());
        g.setFont(f);
        int w = f.stringWidth(text);
        int x = viewX + 2;
        if (w > viewWidth - 4) {
            // Too wide: out at the left, then in from the right.
            x = viewX + viewWidth - (highlightFrame * 5 + viewWidth - 2) % (w + viewWidth);
        }
        // The outline is the text one pixel lower right.
        g.setColor(outline);
        g.drawString(text, x + 1, barY + 2, Graphics.TOP | Graphics.LEFT);
        g.setColor(color);
        g.drawString(text, x, barY + 1, Graphics.TOP | Graphics.LEFT);
    }

    public static void drawHighlight(int y, int h, int frame) {
        // Blinks every four frames.
        graphics.setColor(PromptScreen.colors[frame >> 2 & 1]);
        graphics.drawRect(viewX, y, viewWidth - 1, h - 1);
    }

    /**
     * Ids other than SHOW_PROMPT do nothing.
     */
    public static void runAction(int id) {
        if (id == SHOW_PROMPT) {
            PromptScreen.resetLayout();
        }
    }

    protected void paint(Graphics g) {
        graphics = g;
        int w = getWidth();
        int h = getHeight();
        clearArea(g, 0, 0, w, h);
        if (GameEngine.activeTimer != null) {
            g.setColor(PromptScreen.colors[0]);
            // The bar grows with the percentage; for example, w = 240 at 50 gives 110 pixels.
            g.fillRect(10, h / 2, (w - 20) * SplashTimer.progress / 100, 10);
            g.drawString(PromptScreen.getVersion(), w / 2, h / 2 + 14, Graphics.TOP | Graphics.HCENTER);
        } else {
            // With nothing selected (-1), row 0 is still drawn, but the flag is false.
            PromptScreen.drawButtonRow(g, PromptScreen.texts[Math.max(selected, 0)], viewY, selected >= 0, selected);
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        int n = PromptScreen.texts.length;
        if (action == DOWN) {
            // From -1, DOWN gives 0, and the last row wraps to 0.
            selected = (selected + 1) % n;
        } else if (action == UP) {
            // UP from 0 or from -1 goes to the last row.
            selected = (selected <= 0 ? n : selected) - 1;
        } else if (action == FIRE && selected >= 0) {
            PromptScreen.openUrl(GameEngine.midlet.getAppProperty("Promo-URL-" + selected));
        }
    }

    public void run() {
        while (running) {
            highlightFrame++;
            repaint();
            try {
                // speed is frames per second, so 20 gives a 50 ms frame.
                Thread.sleep(1000 / GameEngine.speed);
            } catch (Exception ex) {
            }
        }
    }
}
