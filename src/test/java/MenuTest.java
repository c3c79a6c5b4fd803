/*
 * Checks the main menu in a headless emulator: each test starts a new MIDlet through Phone, sends
 * keys to the shown canvas, and waits on the game's public fields or reads the strings that one
 * paint draws.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

//The main menu and what its items open
public class MenuTest
{
	@Test
	public void loadsShowsIntroThenMenu()
	{
		OutOfOrder o = Phone.start("176","208");
		// Both checks must hold at once, so this passes only while state is still 0 and cnt has
		// started counting.
		Phone.waitFor("loading",() -> o.state == 0 && o.cnt > 0);
		Phone.waitFor("the intro",() -> o.state == 1);
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the menu",() -> o.state == 2);
		assertEquals(7,o.menu.length);
		assertEquals("Start2play\nGame2play\nHow2play\nSound (on)\nTop Score\nAbout\nExit\n",Phone.shown());
	}

	@Test
	public void selectionWrapsAndLeftSoftKeyOpens()
	{
		OutOfOrder o = Phone.menu("176","208");
		// From item 1, UP wraps to item 7 of the seven, and DOWN from 7 wraps back to 1.
		Phone.press(Canvas.UP);
		assertEquals(7,o.no);
		Phone.press(Canvas.DOWN);
		assertEquals(1,o.no);
		Phone.press(Canvas.DOWN);
		Phone.press(Canvas.DOWN);
		assertEquals(3,o.no);
		// Phone.code maps only 1 to 9 as game actions, so -6 goes out as a raw key code.
		Phone.press(-6);
		Phone.waitFor("How2play",() -> o.state == 4);
	}

	@Test
	public void soundItemTurnsSoundOffAndOn()
	{
		OutOfOrder o = Phone.menu("176","208");
		Phone.choose(o,4);
		Phone.waitFor("sound off",() -> o.menu[3].equals("Sound (off)"));
		// With sound off, playsnd leaves the speaker stopped. Once sound is back on, it plays at
		// the gain passed.
		o.playsnd(3,150);
		assertFalse(o.snd[3].playing);
		Phone.press(Canvas.FIRE);
		Phone.waitFor("sound on",() -> o.menu[3].equals("Sound (on)"));
		o.playsnd(3,150);
		assertTrue(o.snd[3].playing);
		assertEquals(150,o.snd[3].gain);
	}

	@Test
	public void topScoreShowsTheStoredBest()
	{
		OutOfOrder o = Phone.menu("176","208");
		Phone.choose(o,5);
		Phone.waitFor("Top Score",() -> o.state == 5);
		// The record store is kept in memory, so every start begins with no stored best.
		assertEquals("You Earned:\n$ 0\n",Phone.shown());
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the menu",() -> o.state == 2);
	}

	@Test
	public void exitEndsTheMidlet()
	{
		OutOfOrder o = Phone.menu("176","208");
		Phone.press(Canvas.UP);
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the launcher",() -> !(MIDletBridge.getCurrentMIDlet() instanceof OutOfOrder));
	}

	@Test
	public void hexToBytesReadsPairsOfDigits()
	{
		// Each pair of digits makes one byte: 0a is 10, and FF is 255, which wraps to -1 as a
		// signed byte.
		assertArrayEquals(new byte[]{10,-1},OutOfOrder.hexToBytes("0aFF"));
	}
}
