/*
 * Drives one game at a time, from Phone.play onward, to check movement, collisions with obstacles,
 * level changes, both endings, pausing and the in-game menu. Tests press -7 to pause the game,
 * change its public arrays while nothing advances, then press -7 again to resume. Collisions are
 * forced by placing an obstacle in plp on the boy's position in byps. Phone.ticks and the
 * assertions read cntr[10] as the timer's tick count, cntr[4] as the distance climbed, cntr[5] as
 * energy and cntr[7] as the money shown after "You Earned $".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

//A game on the escalator: moves, collisions, levels, game over, pause and the in-game menu
public class PlayTest
{
	@Test
	public void arrowsMoveTheBoyAndStandingStillCarriesHimOffTheBottom()
	{
		OutOfOrder o = Phone.play();
		Phone.press(Canvas.UP);
		Phone.waitFor("the climb",() -> o.cntr[4] > 5);
		// The climb so far has already brought cntr[5] below 1000.
		assertTrue(o.cntr[5] < 1000);
		Phone.release(Canvas.UP);
		int d = o.cntr[4];
		Phone.ticks(o,4);
		// With UP released, the distance stays the same over four ticks.
		assertEquals(d,o.cntr[4]);
		int x = o.byps[0][0];
		Phone.press(Canvas.RIGHT);
		Phone.waitFor("a step right",() -> o.byps[0][0] > x);
		Phone.release(Canvas.RIGHT);
		int r = o.byps[0][0];
		Phone.press(Canvas.LEFT);
		Phone.waitFor("a step left",() -> o.byps[0][0] < r);
		Phone.release(Canvas.LEFT);
		Phone.press(Canvas.DOWN);
		// flag[3] is 1 only while DOWN is held, and the key handler sets it before press returns.
		assertEquals(1,o.flag[3]);
		Phone.release(Canvas.DOWN);
		assertEquals(0,o.flag[3]);
		int y = o.byps[1][0];
		// If he stands still, his y in byps[1][0] keeps growing until the game ends in a loss.
		Phone.waitFor("the ride down",() -> o.byps[1][0] > y);
		Phone.waitFor("the game over",() -> Phone.display().getCurrent() == o.gameover);
		assertFalse(o.gwin);
		assertTrue(Phone.shown().startsWith("She got tired of waiting\n"));
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the menu",() -> Phone.display().getCurrent() == o.intro && o.menu[0].equals("Play again"));
	}

	//Put obstacle p on the boy, the game paused
	static void hit(OutOfOrder o,int p)
	{
		// Puts the obstacle 10 px right of the boy, with its lower quarter at his y plus 56. For
		// example, an obstacle 40 high gets y + 56 - 30 = y + 26.
		o.plp[p][0] = o.byps[0][0] + 10;
		o.plp[p][1] = o.byps[1][0] + 56 - 3*o.obstwh[1][p]/4;
		o.plp[p][2] = 0;
		o.plp[p][3] = o.plp[p][4] = 1;
		// Resumes the game, so the collision is checked on the next ticks. Callers must have
		// paused first.
		Phone.press(-7);
	}

	@Test
	public void personBagDrinkAndGuard()
	{
		OutOfOrder o = Phone.play();
		Phone.press(Canvas.RIGHT);		//walking, he is not carried down
		Phone.press(-7);
		int e = o.cntr[5];
		hit(o,1);
		Phone.waitFor("the hit",() -> o.flag[7] == 1);
		Phone.waitFor("the penalty",() -> o.flag[7] == 0);
		// Obstacle 1 costs 100 energy, which shows once flag[7] drops back to 0.
		assertEquals(e - 100,o.cntr[5]);
		Phone.press(-7);
		hit(o,10);
		Phone.waitFor("the money",() -> o.cntr[7] == 50);
		Phone.press(-7);
		o.cntr[5] = 500;
		hit(o,11);
		// Obstacle 11 adds 200 energy, taking 500 to 700.
		Phone.waitFor("the drink",() -> o.cntr[5] == 700);
		Phone.press(-7);
		o.cntr[4] = 20;
		hit(o,4);
		// Obstacle 4 meets the boy once he is 20 along. It shows its message, then sets the
		// distance back to 10 and flag[8] to 1.
		Phone.waitFor("the guard",() -> o.flag[9] == 1);
		assertTrue(Phone.shown().contains("Don’t you know your going"));
		Phone.waitFor("the walk back",() -> o.flag[9] == 0);
		assertEquals(10,o.cntr[4]);
		assertEquals(1,o.flag[8]);
	}

	//Climb the last steps of a level, up to the ride
	static void climb(OutOfOrder o)
	{
		Phone.press(-7);
		// Sets the distance to 495, so a short hold of UP reaches the ride (flag[4]).
		o.cntr[4] = 495;
		Phone.press(-7);
		Phone.press(Canvas.UP);
		Phone.waitFor("the ride up",() -> o.flag[4] == 1);
		Phone.release(Canvas.UP);
	}

	@Test
	public void distanceLeadsToTheNextLevel()
	{
		OutOfOrder o = Phone.play();
		climb(o);
		Phone.waitFor("the next level",() -> o.lch);
		assertEquals(2,o.level);
		assertEquals(15,o.freq);
		assertTrue(Phone.shown().endsWith("LEVEL :2\nPress 0 to continue\n"));
		int y = o.byps[1][0];
		Phone.press(Canvas.UP);
		// While lch is set, UP is ignored and flag[0] stays 0. Only the 0 key clears lch and lets
		// him walk in.
		assertEquals(0,o.flag[0]);
		Phone.press('0');
		assertFalse(o.lch);
		Phone.waitFor("the walk in",() -> o.byps[1][0] < y);
	}

	@Test
	public void finishingLevelThreeWinsAndSavesTheScore()
	{
		OutOfOrder o = Phone.play();
		// With level set to 3, finishing this climb ends the game as a win instead of starting
		// level 4.
		o.level = 3;
		o.cntr[7] = 150;
		climb(o);
		Phone.waitFor("the game over",() -> Phone.display().getCurrent() == o.gameover);
		assertTrue(o.gwin);
		assertEquals("Ahem... she appreciates \na good date!\nYou Earned $ 150\n",Phone.shown());
		assertEquals(150,o.HighScoreDisplayDB());
		Phone.press(-6);
		Phone.waitFor("the menu",() -> Phone.display().getCurrent() == o.intro);
		Phone.choose(o,1);
		Phone.waitFor("a new game",() -> Phone.display().getCurrent() == o.obj);
		assertEquals(1,o.level);
		// A new game from the menu starts again at level 1 with no money.
		assertEquals(0,o.cntr[7]);
	}

	@Test
	public void winLinesFollowTheScoreAndOnlyABetterScoreIsSaved()
	{
		OutOfOrder o = Phone.menu("176","208");
		// Each score is paired with the first line expected for it: 0 and 40 give the lowest line,
		// and 200 and 300 give the same top line.
		int s[] = {0,50,100,150,200,300,40};
		String l[] = {"She won't live on ","She thinks you are ","She's giving you  ","Ahem... she appreciates ","She loved you! The next ","She loved you! The next ","She won't live on "};
		for(int i=0;i<s.length;i++){
			o.cntr[7] = s[i];
			o.gwin = true;
			o.highscorecheck = true;
			// End runs on the event thread, with gwin and highscorecheck set as a win would set
			// them.
			Phone.serially(() -> o.End());
			assertTrue(Phone.shown().startsWith(l[i]));
		}
		// Only the best of the scores is kept. The 40 that comes after 300 leaves 300 stored.
		assertEquals(300,o.HighScoreDisplayDB());
	}

	@Test
	public void energyGoneLosesAndKeepsTheBetterStoredScore()
	{
		OutOfOrder o = Phone.play();
		o.HighScore(500);
		Phone.press(-7);
		// With only 3 energy left, one step up uses it up and ends the game as a loss.
		o.cntr[5] = 3;
		o.cntr[7] = 100;
		Phone.press(-7);
		Phone.press(Canvas.UP);
		Phone.waitFor("the game over",() -> Phone.display().getCurrent() == o.gameover);
		assertEquals("She got tired of waiting\nand called her ex!\nYou Earned $ 100\n",Phone.shown());
		assertEquals(500,o.HighScoreDisplayDB());
	}

	@Test
	public void rightSoftKeyPausesAndHidingPauses() throws Exception
	{
		OutOfOrder o = Phone.play();
		Phone.press(-7);
		assertEquals("PAUSED\n",Phone.shown());
		int t = o.cntr[10];
		Phone.press(Canvas.UP);
		Phone.press(-6);
		Thread.sleep(300);
		// While paused, the timer stands still, UP sets no flag, and -6 leaves state at 10.
		assertEquals(t,o.cntr[10]);
		assertEquals(0,o.flag[0]);
		assertEquals(10,o.state);
		Phone.press(-7);
		Phone.ticks(o,2);
		Phone.serially(() -> o.display.setCurrent(new Form("Call")));
		// Showing another Displayable over the game sets checkPause. The canvas then draws only
		// PAUSED when it comes back.
		Phone.waitFor("the pause",() -> o.checkPause);
		Phone.serially(() -> o.display.setCurrent(o.obj));
		assertEquals("PAUSED\n",Phone.shown());
		Phone.press(-7);
		MIDletAccess a = MIDletBridge.getMIDletAccess(o);	//the window minimized and restored
		a.pauseApp();
		a.startApp();
		assertEquals(10,o.state);
		assertEquals(o.obj,Phone.display().getCurrent());
		long s = System.currentTimeMillis();
		t = o.cntr[10];
		Thread.sleep(800);
		// Over 800 ms at one tick per 80 ms, at most 10 + 2 = 12 ticks may pass, which a second
		// timer would exceed.
		assertTrue(o.cntr[10] - t <= (System.currentTimeMillis() - s)/80 + 2);		//one timer
	}

	@Test
	public void inGameMenuContinuesRestartsOrLeaves()
	{
		OutOfOrder o = Phone.play();
		o.cntr[7] = 100;
		Phone.press(-6);
		Phone.waitFor("the in-game menu",() -> o.state == 9);
		assertEquals("Continue2play\nNew Game\nMain Menu\n",Phone.shown());
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the game",() -> Phone.display().getCurrent() == o.obj);
		// Continue keeps the money earned so far. Only New Game, item 2, sets it back to 0.
		assertEquals(100,o.cntr[7]);
		Phone.press(-6);
		Phone.waitFor("the in-game menu",() -> o.state == 9);
		Phone.choose(o,3);
		Phone.waitFor("the menu",() -> o.state == 2);
		// With a game in progress, the main menu's first item reads Continue2play.
		assertEquals("Continue2play",o.menu[0]);
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the game",() -> Phone.display().getCurrent() == o.obj);
		assertEquals(100,o.cntr[7]);
		Phone.press(-6);
		Phone.waitFor("the in-game menu",() -> o.state == 9);
		Phone.choose(o,2);
		Phone.waitFor("a new game",() -> Phone.display().getCurrent() == o.obj);
		assertEquals(0,o.cntr[7]);
	}
}
