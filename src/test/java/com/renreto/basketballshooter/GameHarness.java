/*
 * Every window test goes through these static helpers. start builds the game and runs its LWJGL3
 * loop on a daemon thread; later steps mostly post work to the render thread and wait for it.
 * Input is fed straight into the shown screen's input processor, and waitUntil polls a condition
 * there until it holds or time runs out. The shared game field is set by start, so every other
 * helper needs start to have run first.
 */
package com.renreto.basketballshooter;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.renreto.basketballshooter.input.PlatformServices;
import com.renreto.basketballshooter.input.ResultCallback;
import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.screen.MenuScreen;
import com.renreto.basketballshooter.ui.ModeSelectScreen;
import com.renreto.basketballshooter.world.Ball;
import com.renreto.basketballshooter.world.ShootingWorld;

/**
 * Runs the real game in a 1280x720 LWJGL3 window on its own thread (one game per test JVM, with
 * fresh preferences) and lets a test act on the render thread: call, tap, key and waitUntil.
 */
public class GameHarness {
    public static ShooterGame game;
    /**
     * Set if the application thread throws; from then on every call fails at once with it as the
     * cause, instead of waiting out the 20 s timeout.
     */
    private static volatile Throwable failure;
    /** Whether the next rewarded video is watched to the end, and how many were asked for. */
    public static volatile boolean videoCompletes = true;
    /**
     * Counts rewarded-video requests, so a test can wait until a request was made.
     */
    public static volatile int videos;

    public static ShooterGame start() throws Exception {
        // The default platform answers every rewarded video at once with the result held in
        // videoCompletes, then reports it done.
        return start(new DesktopPlatform() {
            @Override
            public void showRewardedAd(ResultCallback callback, boolean ignoreDelay) {
                videos++;
                callback.onResult(videoCompletes);
                callback.onDone();
            }
        });
    }

    public static ShooterGame start(PlatformServices platform) throws Exception {
        // Deletes the saved preferences under the user's home before the game is built, so points,
        // unlocks and counters start empty.
        new File(System.getProperty("user.home"), ".prefs/newgame").delete();
        game = new ShooterGame(platform);
        Thread thread = new Thread(() -> {
            try {
                Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
                config.setWindowedMode(1280, 720);
                new Lwjgl3Application(game, config);
            } catch (Throwable t) {
                failure = t;
            }
        });
        // A daemon thread, so the open window does not keep the test JVM alive when the tests end.
        thread.setDaemon(true);
        thread.start();
        // Returns only once the menu is the shown screen; loading can take a while, hence the 30
        // s.
        waitUntil(() -> game.menuScreen != null && game.getScreen() == game.menuScreen, 30);
        return game;
    }

    /** Runs the task on the render thread and returns its result. */
    public static <T> T call(Callable<T> task) throws Exception {
        if (failure != null) throw new AssertionError("the game stopped", failure);
        while (Gdx.app == null) Thread.sleep(20);
        FutureTask<T> future = new FutureTask<>(task);
        // The task runs between frames. A throw inside it comes back from get as an
        // ExecutionException, and a task that has not run within 20 s gives a TimeoutException.
        Gdx.app.postRunnable(future);
        return future.get(20, TimeUnit.SECONDS);
    }

    public static void run(Runnable task) throws Exception {
        call(() -> {
            task.run();
            return null;
        });
    }

    public static void waitUntil(Callable<Boolean> condition, float seconds) throws Exception {
        // Fractional seconds work: 2.5 gives 2500 ms.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // The condition is checked before the deadline, so it always runs at least once, and each
        // check is a full render-thread round trip.
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + seconds + " s");
            Thread.sleep(30);
        }
    }

    /** A tap at (x, y) of the 1280x720 layout (y up) through the shown screen's input processor. */
    public static void tap(float x, float y) throws Exception {
        run(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // The layout has y up and touch input has y down: a tap at (1220, 670) reaches the
            // processor as (1220, 50). Down and up run in the same task, so no frame passes
            // between them.
            input.touchDown((int) x, (int) (720 - y), 0, 0);
            input.touchUp((int) x, (int) (720 - y), 0, 0);
        });
    }

    /** A key press with a real libGDX keycode (Input.Keys), as the window sends it. */
    public static void key(int keycode) throws Exception {
        run(() -> {
            // Sent to whatever processor the shown screen has set, so the same key acts on the
            // menu or on the game.
            Gdx.input.getInputProcessor().keyDown(keycode);
            Gdx.input.getInputProcessor().keyUp(keycode);
        });
    }

    /** Plays the menu's play button and waits for mode select to show on the menu's stage. */
    public static void openModeSelect() throws Exception {
        tap(960, 250);
        // Any actor on the menu's stage counts, so the stage must be empty before the tap or this
        // returns at once.
        waitUntil(() -> game.menuScreen.stage.getActors().size > 0, 10);
    }

    /** Starts an arcade game from mode select and goes home through the pause board. */
    public static void playAGameAndGoHome() throws Exception {
        openModeSelect();
        tap(640, 150); // arcade
        waitUntil(() -> game.getScreen() == game.gameScreen, 5);
        tap(1220, 670); // pause
        waitUntil(() -> game.gameScreen.state == GameScreen.GameState.PAUSE, 5);
        Thread.sleep(800); // the pause board slides in
        tap(1150, 260); // home
        waitUntil(() -> game.getScreen() == menu(), 5);
    }

    /** Puts a fresh ball at (x, y) pixels and lets it go with no force, through the game's own throw. */
    public static Ball drop(float x, float y) throws Exception {
        return call(() -> {
            ShootingWorld w = game.gameScreen.world;
            // The ball is built and thrown in one render-thread task, so no world step runs
            // between its creation and the release.
            Ball b = new Ball(w.getWorld(), x, y, 30f, true);
            w.shots.add(b);
            // Added to the shots and made the current shot before onRelease, which acts on the
            // current shot.
            w.currentShot = b;
            game.gameScreen.shotState.angle = 90;
            game.gameScreen.shotState.power = 0;
            game.gameScreen.onRelease();
            return b;
        });
    }

    /** The card at index in mode select's scrolling row (beach, stadium, city, school). */
    public static Actor card(int index) {
        // Walks the menu stage for mode select, takes its ScrollPane child and indexes the
        // children of the Table inside it. Index 0 is the first card, so the courts start at 1.
        // Called only inside call or run here.
        for (Actor a : menu().stage.getActors())
            if (a instanceof ModeSelectScreen)
                for (Actor b : ((ModeSelectScreen) a).getChildren())
                    if (b instanceof ScrollPane) return ((Table) ((ScrollPane) b).getActor()).getChildren().get(index);
        throw new AssertionError("no mode select");
    }

    /** Scrolls mode select's card row to the card and taps its centre. */
    public static void tapCard(int index) throws Exception {
        run(() -> {
            // The card sits in the Table, which sits in the ScrollPane, hence the two getParent
            // steps.
            ScrollPane pane = (ScrollPane) card(index).getParent().getParent();
            // validate lays the pane out first, so the card's x and the pane's width are current.
            pane.validate();
            // Centres the card: a card at x 900 and 400 wide, in a 1000-wide pane, scrolls to 900
            // + 200 - 500 = 600.
            pane.setScrollX(card(index).getX() + card(index).getWidth() / 2 - pane.getWidth() / 2);
            // Jumps the visual scroll to the target instead of letting the pane ease there over
            // later frames.
            pane.updateVisualScroll();
        });
        Thread.sleep(300); // a few frames place the row
        // The point 200,150 in the card's own coordinates is turned into stage coordinates, which
        // tap then takes as layout coordinates.
        Vector2 p = call(() -> card(index).localToStageCoordinates(new Vector2(200, 150)));
        tap(p.x, p.y);
    }

    public static MenuScreen menu() {
        return game.menuScreen;
    }
}
