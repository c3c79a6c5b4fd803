/*
 * Opens Game2play, How2play and About at 176x208 on one MIDlet shared by both tests. It checks
 * that the arrows turn whole pages and that the split lines hold exactly the source text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

//Game2play, How2play and About at 176x208: pages of whole lines, turned by the arrows
public class TextPagesTest
{
	static OutOfOrder o;

	@BeforeClass
	public static void start()
	{
		o = Phone.menu("176","208");
	}

	@Test
	public void eachTextScreenTurnsItsPages()
	{
		// Menu items 2, 3 and 6 open screens 3, 4 and 6, in the same order as the titles.
		int item[] = {2,3,6}, scr[] = {3,4,6};
		String m[][] = {o.game2play,o.how2play,o.about}, title[] = {"Game2play","How2play","About"};
		for(int i=0;i<3;i++){
			Phone.choose(o,item[i]);
			Phone.waitFor(title[i],() -> o.state != 2);
			assertEquals(scr[i],o.state);
			assertEquals(title[i],m[i][0]);
			assertEquals(1,o.inc);
			assertEquals(70,o.y1);
			int last = o.pg[i];
			for(int p=2;p<=last+1;p++){
				Phone.press(Canvas.DOWN);
				// DOWN on the last page keeps inc at that page.
				assertEquals(Math.min(p,last),o.inc);
				// Each page moves the text up by 98 px. For example, page 3 puts y1 at 70 - 2*98 =
				// -126.
				assertEquals(70 - (o.inc-1)*98,o.y1);
			}
			Phone.press(Canvas.UP);
			// UP goes back one page but never below page 1.
			assertEquals(Math.max(last-1,1),o.inc);
			Phone.press(Canvas.FIRE);
			Phone.waitFor("the menu",() -> o.state == 2);
		}
	}

	@Test
	public void linesHoldTheWholeTextAndNothingElse()
	{
		String m[][] = {o.game2play,o.how2play,o.about};
		for(int i=0;i<3;i++){
			String all = "";
			int n = 0;
			for(int j=1;j<m[i].length;j++)
				if(m[i][j] != null){
					assertTrue(m[i][j],m[i][j].length() <= 30);
					all += " " + m[i][j];
					n = j;
				}
			// Joining the lines, with runs of spaces counted as one, gives the source text word
			// for word, with every line at most 30 characters.
			assertEquals(words(o.tmp[i]),words(all));
			// The last filled line must fit within pg pages of lpp lines each.
			assertTrue("lines beyond the last page",n <= o.pg[i]*o.lpp);
		}
	}

	static String words(String s)
	{
		return s.trim().replaceAll("\\s+"," ");
	}
}
