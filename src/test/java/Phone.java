import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

//Runs OutOfOrder in MicroEmulator headless, in this JVM (one MIDlet a JVM), and drives its screens
class Phone
{
	static OutOfOrder start(String w,String h)
	{
		Headless.main(new String[]{"--usesystemclassloader","--rms","memory","--resizableDevice",w,h,"OutOfOrder"});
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

	static void waitFor(String what,BooleanSupplier c)
	{
		long end = System.currentTimeMillis() + 10000;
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
		sync();
	}

	static void release(int a)
	{
		display().keyReleased(code(a));
		sync();
	}

	static int code(int a)
	{
		return a > 0 && a < 10 ? ((Canvas) display().getCurrent()).getKeyCode(a) : a;
	}

	//Wait until the key events sent so far are handled
	static void sync()
	{
		boolean done[] = {false};
		display().getDisplay().callSerially(() -> done[0] = true);
		waitFor("the key events",() -> done[0]);
	}

	//Open item n of the menu shown
	static void choose(OutOfOrder o,int n)
	{
		while(o.no != n)
			press(Canvas.DOWN);
		press(Canvas.FIRE);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}
}
