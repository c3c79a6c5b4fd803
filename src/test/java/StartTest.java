import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest
{
	@Test
	public void loadsShowsIntroThenMenu()
	{
		OutOfOrder o = Phone.start("176","208");
		Phone.waitFor("loading",() -> o.state == 0 && o.cnt > 0);
		Phone.waitFor("the intro",() -> o.state == 1);
		Phone.press(Canvas.FIRE);
		Phone.waitFor("the menu",() -> o.state == 2);
		assertEquals(7,o.menu.length);
		assertEquals(1,o.no);
	}
}
