import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//At a size other than 176x208 the text screens scroll up by themselves; 0 stops and restarts them
public class ScrollTextTest
{
	@Test
	public void textScrollsAndZeroPausesIt() throws Exception
	{
		// At 240x320 text screens scroll instead of showing pages.
		OutOfOrder o = Phone.menu("240","320");
		Phone.choose(o,2);
		Phone.waitFor("Game2play",() -> o.state == 3);
		assertTrue(o.scrl);
		int y = o.y1;
		Phone.waitFor("the text to scroll",() -> o.y1 < y - 2);
		Phone.press('0');
		// Lets a scroll step already under way finish before z is read.
		Thread.sleep(100);
		int z = o.y1;
		Thread.sleep(400);
		assertEquals(z,o.y1);
		Phone.press('0');
		Phone.waitFor("the text to scroll again",() -> o.y1 < z - 2);
	}
}
