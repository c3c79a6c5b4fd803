import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//Menus, text screens and collisions drawn for the screens of OutOfOrder
public class Menu
{
	//Draw the items one under another, 15 px apart, the bullet beside item no
	public static void drawMenu(Graphics g,String m[],int x,int y,int no,Image blt)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.setColor(0xFFFFFF);
		for(int i=0;i<m.length;i++)
			g.drawString(m[i],x,y + i*15,g.TOP | g.LEFT);
		g.drawImage(blt,x - 4,y + (no-1)*15 + 7,g.VCENTER | g.RIGHT);
	}

	//Draw a whole text: title at start, lines from y1 clipped to the text area
	public static void drawscrltext(Graphics g,String m[],int w,int h,int start,int endp,int fs,int x1,int y1)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		g.drawString(m[0],w/2,start,g.TOP | g.HCENTER);
		g.setClip(0,start + fs + 10,w,endp);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		for(int i=1;i<m.length;i++)
			if(m[i] != null)
				g.drawString(m[i],x1,y1 + i*fs,g.TOP | g.LEFT);
	}

	//Check whether the rectangle at (ax,ay) of aw x ah meets the one at (bx,by) of bw x bh
	public static boolean chkimg(Graphics g,Image a,Image b,int ax,int ay,int bx,int by,int aw,int ah,int bw,int bh)
	{
		return ax < bx + bw && bx < ax + aw && ay < by + bh && by < ay + ah;
	}
}
