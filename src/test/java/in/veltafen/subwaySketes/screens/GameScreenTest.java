/*
 * Plays runs through the real home and game screens. Keys and swipes steer the runner, Back asks
 * before leaving, and a game over whose run coins bring the saved total to 2000 or more offers to
 * redeem before the game-over screen. Each run starts from New Game and is paused at once, so only
 * the test's calls on the shared Controller move it. endRun sets the run's coins and ends the run,
 * and that adds them to RMSData's saved total.
 */
package in.veltafen.subwaySketes.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.midlet.MainMidlet;
import in.veltafen.subwaySketes.objects.Controller;
import in.veltafen.subwaySketes.objects.FallableSprite;
import in.veltafen.subwaySketes.objects.Runner;
import in.veltafen.subwaySketes.store.RMSData;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {

    private static Controller controller;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    /** New Game from the home menu; the run is paused at once so that only the test moves it. */
    private static GameScreen startRun() throws Exception {
        MainMidlet.display.setCurrent(new HomeScreen());
        ((HomeScreen) Phone.await(HomeScreen.class)).keyPressed('g');
        GameScreen game = (GameScreen) Phone.await(GameScreen.class);
        controller = Controller.getController();
        // The game loop is not stepped while the run is paused, so the score and the runner change
        // only through the test's calls.
        controller.setPaused(true);
        return game;
    }

    private static void endRun(int runCoins) {
        controller.setCoins(runCoins);
        controller.gameOver(Config.GAME_OVER_FALLEN);
    }

    private static void swipe(GameScreen game, int fromY, int toY) {
        // x moves only 5 pixels while y moves 100, so the gesture counts as vertical, upward when
        // toY is smaller.
        game.pointerPressed(100, fromY);
        game.pointerReleased(105, toY);
    }

    @Test
    public void playShowsStoredHighScoreAndSteersTheRunner() throws Exception {
        RMSData.setScore(1234);
        GameScreen game = startRun();
        assertEquals("High Score: 1234", Phone.field(controller, "strHighScore").toString());
        Runner ninja = (Runner) Phone.field(controller, "ninja");
        int up = game.getKeyCode(Canvas.UP), down = game.getKeyCode(Canvas.DOWN);
        for (int i = 0; i < 6; i++) {
            // Going through FALL to RUNING clears any jump or roll left by the step before, so
            // each input starts from a running runner.
            ninja.setState(FallableSprite.STATE_FALL);
            ninja.setState(FallableSprite.STATE_RUNING);
            switch (i) {
            case 0: game.keyPressed(up); break;
            case 1: game.keyPressed('2'); break;
            case 2: swipe(game, 200, 100); break;
            case 3: game.keyPressed(down); break;
            case 4: game.keyPressed('8'); break;
            default: swipe(game, 100, 200);
            }
            // UP, '2' and an upward swipe each jump, while DOWN, '8' and a downward swipe each
            // roll.
            assertTrue("step " + i, ninja.isInState(i < 3 ? FallableSprite.STATE_JUMP : FallableSprite.STATE_ROLL));
        }

        int score = controller.getScore();
        // Once unpaused, the game loop raises the score within about two seconds.
        controller.setPaused(false);
        for (int i = 0; i < 100 && controller.getScore() == score; i++) Thread.sleep(20);
        assertTrue(controller.getScore() > score);
        Phone.command(game, "Back");
        Phone.command(Phone.await(Alert.class), "Yes");
        Phone.await(HomeScreen.class);
    }

    @Test
    public void leavingARunAsksFirst() throws Exception {
        GameScreen game = startRun();
        controller.setPaused(false);
        // Back pauses the run and asks. No resumes the same screen unpaused.
        Phone.command(game, "Back");
        Alert ask = (Alert) Phone.await(Alert.class);
        assertEquals("Are you sure you want to exit?", ask.getString());
        assertTrue(controller.isPaused());
        Phone.command(ask, "No");
        assertTrue(Phone.await(GameScreen.class) == game);
        assertFalse(controller.isPaused());

        // A tap near the bottom-right corner brings up the same question. After Yes,
        // GameScreen.screen is cleared to null.
        game.pointerPressed(230, 310);
        game.pointerReleased(230, 310);
        Phone.command(Phone.await(Alert.class), "Yes");
        Phone.await(HomeScreen.class);
        assertNull(GameScreen.screen);
    }

    @Test
    public void gameOverOffersToRedeemFrom2000Coins() throws Exception {
        RMSData.setClassicGameTotalCoins(1500);
        startRun();
        // 1500 saved plus 499 from the run makes 1999, which is under 2000, so no offer is made
        // and the sum is saved. The next run's single coin makes 2000, which brings the offer, and
        // No saves 2000.
        endRun(499);
        Phone.await(GameOverScreen.class);
        assertEquals(1999, RMSData.getClassicGameTotalCoins());

        startRun();
        endRun(1);
        Alert offer = (Alert) Phone.await(Alert.class);
        assertEquals(Config.REDEEM_COINS, offer.getString());
        Phone.command(offer, "No");
        Phone.await(GameOverScreen.class);
        assertEquals(2000, RMSData.getClassicGameTotalCoins());
    }

    @Test
    public void redeemingWithUnder2000SavedTakesTheRestFromTheRun() throws Exception {
        RMSData.setClassicGameTotalCoins(1500);
        GameScreen game = startRun();
        // 1500 saved plus 700 from the run makes 2200. Yes spends the 1500 saved and 500 of the
        // run's coins, and the run goes on with 200 coins and 0 saved. Ending it then saves 200.
        endRun(700);
        Phone.command(Phone.await(Alert.class), "Yes");
        assertTrue(Phone.await(GameScreen.class) == game);
        assertFalse(controller.isGameOver());
        assertEquals(200, controller.getCoins());
        assertEquals(0, RMSData.getClassicGameTotalCoins());
        endRun(200);
        Phone.await(GameOverScreen.class);
        assertEquals(200, RMSData.getClassicGameTotalCoins());
    }

    @Test
    public void redeemedCoinsAreCountedOnce() throws Exception {
        RMSData.setClassicGameTotalCoins(2500);
        startRun();
        // With 2500 saved, Yes takes the 2000 from the saved coins. The run's 100 go into the
        // saved total, making 600, so ending with 50 more gives 650 and the 100 are not added
        // again.
        endRun(100);
        Phone.command(Phone.await(Alert.class), "Yes");
        Phone.await(GameScreen.class);
        assertEquals(600, RMSData.getClassicGameTotalCoins());
        endRun(controller.getCoins() + 50);
        Phone.await(GameOverScreen.class);
        assertEquals(650, RMSData.getClassicGameTotalCoins());
    }

    @Test
    public void playStartAndEndAreTracked() throws Exception {
        int mark = Phone.out.size();
        GameScreen game = startRun();
        // Starting a run prints Play_Started. Back prints Play_End with the current score before
        // the alert is answered.
        assertTrue(Phone.printed(mark, "Play_Started"));
        Phone.command(game, "Back");
        assertTrue(Phone.printed(mark, "Play_End Game_Play " + controller.getScore()));
        Phone.command(Phone.await(Alert.class), "Yes");
        Phone.await(HomeScreen.class);
    }
}
