/**
 * Background thread that loads resources for a mode and then runs a follow-up action. The
 * constructor sets engine speed from the static fastMode flag, registers itself as
 * GameEngine.activeTimer, resets the shared progress to 0 and starts at once. run loads, sets
 * progress to 100, waits 500 ms, and in mode 0 waits further until three seconds after startTime.
 * It then clears activeTimer and calls MainCanvas.runAction unless actionId is -1.
 */
public final class SplashTimer extends Thread {
    public GameEngine host;
    public int actionId = -1;
    public int mode = -1;
    public static int progress = 0;
    public static boolean fastMode = true;

    public SplashTimer(GameEngine host, int mode, int actionId) {
        GameEngine.setSpeed(fastMode ? 10 : 5);
        GameEngine.activeTimer = this;
        this.host = host;
        this.mode = mode;
        this.actionId = actionId;
        progress = 0;
        // Starting last lets run see all fields already set.
        start();
    }

    public final void run() {
        synchronized (this) {
            GameEngine.loadResources(mode);
            progress = 100;
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
            }

            // In mode 0 the splash stays up until three seconds after the start time
            if (System.currentTimeMillis() <= GameEngine.startTime + 3000 && mode == 0) {
                try {
                    // If the deadline is 1200 ms away, this sleeps 1200 ms.
                    Thread.sleep(GameEngine.startTime + 3000 - System.currentTimeMillis());
                } catch (Exception ex) {
                }
            }

            // activeTimer is cleared before the action runs.
            GameEngine.activeTimer = null;
            if (actionId != -1) {
                MainCanvas.runAction(actionId);
            }
        }
    }
}
