import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

//Runs OutOfOrder in MicroEmulator headless, in this JVM (a new start replaces the MIDlet), and drives its screens
class Phone
{
	static OutOfOrder start(String w,String h)
	{
		// The system class loader loads OutOfOrder from the test classpath, so the cast below and
		// the tests' field reads see the same class.
		Headless.main(new String[]{"--usesystemclassloader","--rms","memory","--resizableDevice",w,h,"OutOfOrder"});
		// Headless.main can return before the MIDlet is current.
		waitFor("the MIDlet",() -> MIDletBridge.getCurrentMIDlet() instanceof OutOfOrder);
		return (OutOfOrder) MIDletBridge.getCurrentMIDlet();
	}

	//The game, on the main menu
	static OutOfOrder menu(String w,String h)
	{
		OutOfOrder o = start(w,h);
		waitFor("the intro",() -> o.state == 1);
		press(Canvas.FIRE);
		waitFor("the menu",() -> o.state == 2);
		return o;
	}

	//A new game from the menu, the boy walked in
	static OutOfOrder play()
	{
		OutOfOrder o = menu("176","208");
		press(Canvas.FIRE);
		waitFor("the game",() -> display().getCurrent() == o.obj && o.game == 1 && o.flag[8] == 0);
		return o;
	}

	//Some ticks of the game's timer
	static void ticks(OutOfOrder o,int n)
	{
		int c = o.cntr[10] + n;
		waitFor(n + " ticks",() -> o.cntr[10] >= c);
	}

	static void waitFor(String what,BooleanSupplier c)
	{
		// Every wait gives up after 30 seconds and fails with what it waited for.
		long end = System.currentTimeMillis() + 30000;
		while(!c.getAsBoolean()){
			if(System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try{ Thread.sleep(10); }catch(InterruptedException e){}
		}
	}

	//A key by its game action, or by its key code when it has none, sent to the screen shown
	static void press(int a)
	{
		display().keyPressed(code(a));
		// Waits until the event thread has handled the key, so asserts right after a press see its
		// effect.
		serially(() -> {});
	}

	static void release(int a)
	{
		display().keyReleased(code(a));
		serially(() -> {});
	}

	static int code(int a)
	{
		// Values 1 to 9 are game actions mapped to this device's key codes. Soft keys such as -6
		// and characters such as '0' (48) pass unchanged. Mapping needs a Canvas on screen.
		return a > 0 && a < 10 ? ((Canvas) display().getCurrent()).getKeyCode(a) : a;
	}

	//Run r on the event thread, after the events sent so far (key events are handled there)
	static void serially(Runnable r)
	{
		boolean done[] = {false};
		// The flag is an array so that the lambda can set it.
		display().getDisplay().callSerially(() -> { try{ r.run(); }finally{ done[0] = true; } });
		waitFor("the event thread",() -> done[0]);
	}

	//The strings that the screen shown draws, painted as the phone paints it
	static String shown()
	{
		StringBuffer s = new StringBuffer();
		// The buffer is always 176x208 whatever the device size. Only drawString text is kept, one
		// line per call, in paint order.
		J2SEMutableImage i = new J2SEMutableImage(176,208);
		Graphics2D a = (Graphics2D) i.getImage().getGraphics();
		a.setClip(0,0,176,208);
		Graphics g = new J2SEDisplayGraphics(a,i){
			public void drawString(String t,int x,int y,int a)
			{
				s.append(t).append('\n');
			}
		};
		serially(() -> display().paint(g));
		return s.toString();
	}

	//Open item n of the menu shown
	static void choose(OutOfOrder o,int n)
	{
		// n must be an item of the menu shown, or this loop never ends.
		while(o.no != n)
			press(Canvas.DOWN);
		press(Canvas.FIRE);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}
}
