/*
 * Holds two fixed prompt strings and a colour pair, draws one menu row through MainCanvas helpers,
 * and hands a URL to the platform. Each drawn row returns its height so callers can stack rows. A
 * selected row gets bar style 1, a palette text colour picked by index, and a highlight. Other
 * rows get bar style 0 and a fixed text colour.
 */
import javax.microedition.lcdui.Graphics;

public final class PromptScreen {
    public static final int[] colors =
            new int[]{ 16777215, 0 };

    public static final String[] texts = new String[2];

    static {
        texts[0] = "快来踏上哆啦A梦和大雄的恐龙探秘旅程吧！免费下载（不含通信费），游戏过程中会收取部分功能费，具体资费游戏中会提示确认！";
        texts[1] = "化身FBI卧底势要击毁纽约黑帮的暴力世界！免费下载（不含通信费），游戏过程中会收取部分功能费，具体资费游戏中会提示确认！";
    }

    public static void resetLayout() {
        MainCanvas.initLayout(0, 4, 195, 1, 197, -1);
    }

    public static String getVersion() {
        return "J 2410690607";
    }

    public static int drawButtonRow(Graphics g, String label, int y, boolean selected, int index) {
        int h = MainCanvas.getFontHeight(3);
        // Row step is font height plus 5, and the bar is font height plus 2. A font height of 12
        // gives a returned 17 and a bar 14 high.
        int nextY = h + 5;

        // The height is still returned with no graphics or label, so callers can lay out rows
        // without drawing.
        if (g == null || label == null) {
            return nextY;
        }

        // Every call clips to and clears the whole view, not just this row.
        g.setClip(MainCanvas.viewX, MainCanvas.viewY, MainCanvas.viewWidth, MainCanvas.viewHeight);
        MainCanvas.clearArea(g, MainCanvas.viewX, MainCanvas.viewY, MainCanvas.viewWidth, MainCanvas.viewHeight);

        if (selected) {
            // Any negative index picks palette entry 10, while index 0 picks entry 1.
            int sel = (index >= 0) ? (index + 1) : 10;
            MainCanvas.drawBar(1, MainCanvas.viewX, y, MainCanvas.viewWidth, h + 2, 404);
            MainCanvas.drawText(label, 1, 3, g, GameEngine.palette[sel], GameEngine.palette[3]);
            MainCanvas.drawHighlight(y, nextY, MainCanvas.highlightFrame);
        } else {
            MainCanvas.drawBar(0, MainCanvas.viewX, y, MainCanvas.viewWidth, h + 2, 404);
            MainCanvas.drawText(label, 0, 3, g, 16711680, GameEngine.palette[3]);
        }

        return nextY;
    }

    public static void openUrl(String url) {
        try {
            // The platform request is made before the MIDlet is destroyed and notified.
            GameEngine.midlet.platformRequest(url);
            GameEngine.midlet.destroyApp(true);
            GameEngine.midlet.notifyDestroyed();
        } catch (Exception ex) {
        }
    }
}
