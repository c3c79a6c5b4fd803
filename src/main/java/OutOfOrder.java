/*
 * Runs a phone game in which a figure climbs a moving escalator while it dodges falling obstacles
 * and collects items, along with its loading, menu, text, score and game-over screens. The MIDlet
 * keeps nearly all state in shared fields that its three canvases and its one timer task read and
 * write directly. startApp schedules FieldMover every 80 ms. FieldMover calls GameCanvas.scroll
 * when state is 10 and Intro.scroll1 otherwise, and each of these ends in a repaint, so every
 * simulation step runs inside a paint method. Intro.paint loads resources in stages while state is
 * 0, then acts as a menu state machine whose state 10 hands the display to GameCanvas. Losing, or
 * finishing the third level, shows Gameover, which stores a new best score in a record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Owner of all shared game and menu state; the inner canvases reach it through their owner field
 * rather than keeping their own copies.
 */
public class OutOfOrder extends MIDlet
{
	Display display; 
	Intro intro;
	GameCanvas obj;
	Gameover gameover;
	FieldMover mover;
	Timer timer; 
	/**
	 * Counts game paints and stops at 2; the game canvas pauses itself only once this has reached
	 * 2 and the canvas is no longer shown.
	 */
	public int gamePaint;//for pausing the game
	/**
	 * While true, GameCanvas.paint draws only "PAUSED", unsran returns 0 and the movement keys are
	 * ignored; key code -7 toggles it.
	 */
	public boolean checkPause;//for pausing the game
	
	/**
	 * Slots match imggname by index; slot 5 is loaded alone in startApp so the loading screen can
	 * be drawn before anything else.
	 */
	public Image imgg[] = new Image[7];
	String imggname[] = {"/intro.gif","/menu.gif","/bullet.gif","/gameover1.gif","/gameover2.gif","/loading.gif","/joystick.png"};
	
	int cnt,selx,sely,selno,up,down,right,left,fire,w,h,intcnt,scr,x,y,start,endp,x1,y1,k,chr,lpp,inc,init,cntri,cntrj,lnshft;		//Variable declaration
	/**
	 * sound 0 means sound is on, because playsnd plays only at 0. state picks the screen: 0
	 * loading, 1 intro, 2 main menu, 3 to 6 text and score screens, 7 exit, 9 in-game menu, 10
	 * play, 15 set while Gameover is built.
	 */
	byte sound = 0,state,count,phase,game,no,xy,gameend;
	byte fs,gmov;
	boolean kpr,scrl,pgw,chk,dpt;
	/**
	 * len holds the length of each tmp text and pg its page count, both recomputed by inittext and
	 * dtcphn for the current line width.
	 */
	int len[] = {1,1,1,1,1,1},pg[] = {1,1,1,1};
	/**
	 * Each entry is split by frmarr into lines: entry 0 into game2play, 1 into how2play, 2 into
	 * about.
	 */
	public String tmp[] = {" Brace yourself for this one! The escalator’s Out Of Order and your dinner date’s waiting on the 3rd floor of the mall. Your only option is to climb the wrong way up the working escalator. Avoid people and various obstacles as they come down the escalator. Collect money bags along the way to buy your date a dream dinner. Also drink Power Drinks along the way to boost your energy." 
						,
						" LEFT : move left, RIGHT : move right, DOWN :to duck ,             UP : to climb up the escalator,                      Collect $50 with every moneybag you collect. Collect more moneybags to set a high score and have a dream date.",
						" Copyright © Sample Studio Ltd. For any enquiries,send an email to games @ samplestudio.example Visit us at www. samplestudio.example"};
	/**
	 * Selected by the 1-based field no; scroll1 rewrites entries 0 and 3 on every tick to show the
	 * game and sound status.
	 */
	public String menu[] = {"Start2play","Game2play","How2play","Sound (on)","Top Score","About","Exit"};				//Menu Varaible 
	public String submenu[] = {"Practice Mode","Play Mode","Load Game","Main Menu"};
	/**
	 * Entries of the in-game menu drawn in state 9; choice 1 resumes, 2 starts a new game, 3
	 * returns to the main menu.
	 */
	public String Exmenu[] = {"Continue2play","New Game","Main Menu"};
	
	/**
	 * Slot 0 holds the screen title and slots 1 onward hold the lines from frmarr, so the array
	 * size caps how many lines are kept.
	 */
	public String game2play[] = new String[22];	//Game playing instructions
	public String how2play[] = new String[12];	//how to play with the game
	public String about[] = new String[8];		//about details
	
	static final String DBNAME = "TRIAL";
	public boolean highscorecheck = true; 
	public boolean highscoretext = false;
	 /**
	  * A score is stored as two bytes, score/25 and score%25, and decoded as first*25+second; for
	  * example 130 is stored as 5 and 5 and read back as 5*25+5 = 130.
	  */
	 static final int SCORE_DIV = 25;
	public int score;
	public String store;	
	public int level, health, life;
	
	
	int diff,imno,rantem,cloind,iran,xc;									
	Random r1 = new Random();
	/**
	 * One read buffer shared by every loadSound call; each loaded sound copies out its own bytes,
	 * so the buffer can be reused at once.
	 */
	byte[] sndbuf = new byte[200];
	Sound[] snd = new Sound[4];
    String[] sndnm = {"/intro.ott", "/clash.ott","/over.ott","/score.ott"};						//Sound files
    
    /**
     * Slot 3 is the full background at (bgx,bgy); slots 0, 1 and 2 are escalator pieces placed by
     * columns 0, 1 and 2 of xyb, with slot 1 drawn last over everything else.
     */
    public Image imgb[] = new Image[4];              											//Images of the Background
    public String imgbn[] = {"/b1.gif","/b2.gif","/b3.png","/b4.png"};
    
    /**
     * Indexed by obstacle slot p from 0 to 16, the same index as the rows of plp; obstwh[0][p] and
     * obstwh[1][p] are the width and height read from these images.
     */
    public Image obl[] = new Image[17];              		//Images of the obstacle
    public String obln[] = {"/m5_1.gif","/m2.gif","/m3.gif","/m4.gif","/m5.gif","/m6.gif","/m7.gif",
    				   "/ob1.gif","/ob2.gif","/ob3.gif","/ob4.gif","/ob5.gif","/ob6.gif","/m1.gif","/ob7.gif","/ob8.gif","/ob9.gif"};
    public int[][] obstwh = new int[2][17];
    
    /**
     * Player frames: 0 to 7 are walking frames, 8 is standing, and 9 and 10 are the bend frames
     * drawn while DOWN is held.
     */
    public Image byw[] = new Image[11];								
    public String bywn[] = {"/walk1.gif","/walk2.gif","/walk3.gif","/walk4.gif","/walk5.gif","/walk6.gif","/walk7.gif"
    		,"/walk8.gif","/stand.gif","/bend1.gif","/bend2.gif"};
      
	/**
	 * Row 0 holds the x and row 1 the y of the three escalator pieces; new obstacles spawn just
	 * above the y in column 2.
	 */
	int[][] xyb = new int[2][3];		 
	/**
	 * Counters used by name in paint: 4 is distance climbed, 5 the red bar that ends the game at
	 * 0, 6 a frame counter wrapping at 100, 7 money, 8 the hit-blink timer, 9 the spawn-slot
	 * cycle, 10 the spawn tick, 11 and 12 the path step of slot 8, 13 and 14 throttles for slots
	 * 10 and 11.
	 */
	int[] cntr = new int[16];
	/**
	 * post[s] is the current animation frame for sequence s, derived by imgcnt from cntr[s].
	 */
	int[] post = new int[5];
	/**
	 * Column 0 is the player's x and y; column 1 is the position of the mirrored figure drawn
	 * while flag[6] is set.
	 */
	int[][] byps = new int[2][2];
	/**
	 * flag 0 to 3 mirror the held UP, RIGHT, LEFT and DOWN keys; 4 to 6 are the end-of-level
	 * escalator, climb-off and walk-off phases; 7 is the hit blink, 8 the walk-on at level start
	 * and 9 the sequence after touching slot 4.
	 */
	byte[] flag = new byte[10];
	int bgx,bgy,freq,bln,mfreq,hfreq,bxn,rngx,rngy,prng;
	/**
	 * Per obstacle slot: [0] x, [1] y, [2] already hit, [3] active, [4] moving and drawn, [5]
	 * drawn in front of the player.
	 */
	int plp[][] = new int[17][6];
	int obstl[][] = new int[6][5];
	/**
	 * Three lane x positions; spawns and initplp pick one through unsran(0,3).
	 */
	int [] stdpx = new int[3];
	int [] stdox = new int[5];
	/**
	 * Path table for slot 8: row 0 holds x and row 1 holds y offsets for the step cntr[11], which
	 * only takes the values 0 to 2.
	 */
	int [][]blps = new int[2][4];
	/**
	 * gwin picks the winning or losing game-over picture; lch is the level-change pause, which
	 * skips the simulation and shows the level banner until key 0 is pressed.
	 */
	boolean gwin,lch;
	int seq[] = new int[13];
	/**
	 * Horizontal bounds for the player, recomputed every frame from the player's y.
	 */
	int lb,hb;
	
	
	//constructor
	public OutOfOrder(){
	      
		// Building GameCanvas here also stores the screen size in w and h, which inittext and
		// dtcphn read later.
		intro = new Intro(this);
	    obj = new GameCanvas(this);
	    display = Display.getDisplay(this);    
	}
	
	/**
	 * Resets only the score; counters, flags and level are left as they are.
	 */
	public void PlayAgain()
	{
		score = 0;
	}
	
	//Show the game over screen
	public void End()
	{
		// The Gameover constructor sets state 15, and End then overrides it with 2 below, so from
		// here on the timer drives Intro.scroll1 instead of the game.
		gameover = new Gameover(this);
		display.setCurrent(gameover);
		gmov = 1;
		state = 2;
	}
	
	//Start Application and initialization

	public void startApp()
	{
		if(display.getCurrent() == null){		//First start; a resume goes on where it was paused
		try{
			// Only the loading image is read here; Intro.paint loads the rest over several frames
			// while state is 0.
			imgg[5] = Image.createImage(imggname[5]);	
			
			}catch(Exception e){
			e.printStackTrace();
			System.out.println("Unable to create " + imggname[5]);
		}
		
						
		// State 0 makes Intro.paint show the loading screen; sely 70 and selno 1 put the menu
		// highlight on its first entry.
		state = 0;							
		cnt = 0;
		up=0;
		down=0;
		fire=0;
		sound=0;
		selx=0;
		sely=70;
		selno = 1;
		no=1;
		display.setCurrent(intro);
		}
		
		// A new task and a new timer are built on every start because pauseApp cancels the timer,
		// and a cancelled Timer cannot schedule work again.
		mover = new FieldMover(this);				//Create new object of the static class as the class is static inner class 
		timer = new Timer();								//Create a new timer
	  	// Ticks every 80 ms, starting immediately; this period sets the pace of both the menus and
	  	// the game.
	  	timer.schedule(mover, 0, 80);						//Call run method schedule
		

		
	}
 
	//Pause Application
	public void pauseApp()
	{
		// Stops FieldMover ticks, so nothing repaints until startApp schedules a new timer.
		timer.cancel();
	}
	
	//Destroy Application
	public void destroyApp(boolean unconditional)
	{
	}
	
	//Create Image
	public void crtimg(int i,int len,Graphics g,Image imgx[],String imgnx[])
	{
		
		// Loads images for indices i to len inclusive; a load that fails is printed and leaves
		// that slot unchanged.
		for(int p = i;p<=len;p++){
			
			  try{
				  imgx[p] = Image.createImage(imgnx[p]);	
				}catch(Exception e){
					e.printStackTrace();
					System.out.println("Unable to create " + imgnx[p]);
				}
		}
	}
	//Release Image
	public void nullimg(int i,int len,Image imgx[])
	{
		
		// Clears slots i to len inclusive so their images can be garbage collected.
		for(int p = i;p<=len;p++){
			if(imgx[p]!=null)
			  imgx[p] = null;	
		
		}
	}
	//Find the height and width of a image
	public void getwh(Image imgx[],int wh[][])
	{
		// Covers the whole array, so every image must already be loaded or getWidth fails on a
		// null slot.
		for(int p=0;p<imgx.length;p++){
			wh[0][p] = imgx[p].getWidth();
			wh[1][p] = imgx[p].getHeight();	
		}
	}
	
	//Count number of images to be scroll
	public void imgcnt(int n,int r,int s)
	{
		 // cntr[s] runs from 0 to n*r-1 and post[s] = cntr[s]/r, so each of n frames lasts r
		 // calls; with n=4 and r=2, post goes 0,0,1,1,2,2,3,3 and then starts over.
		 if(cntr[s]==n*r)
			 	cntr[s]=0;
		 post[s] = cntr[s]/r;
         cntr[s]++;
         
	}
	
	//Initialize parameters
	public void initpara()
	{
		// Resets everything for level 1; called from the loading step and whenever state 10 is
		// entered with gameend set to 1.
		highscorecheck= true; 
		highscoretext=false;
		gmov=0;
		xc=200;
		initboy();
		initplp();
		mvinit();
		initecl();
		rantem = 50;
		
		level = 1;
		// Obstacles spawn when cntr[10] is a multiple of freq, so a smaller freq spawns more
		// often; mfreq throttles how often slot 10 appears.
		freq = 25;
		mfreq = 0;
		hfreq = 1;
		lch=false;
		bln = 1;
		rngx = -10;
		prng = 75;
		rngy = 36;
		lb = 0;
		hb = 108;
		cloind = 0;
	    // Clears flags 0 to 7 and counters 0 to 14; flag[9] is not reset here, which is why the
	    // in-game New Game choice clears it itself.
	    for(int i=0;i<=7;i++)
	    	flag[i] = 0;
	    for(int i=0;i<=14;i++)
	    	cntr[i] = 0;
	    // Starts the red bar full at 1000, and sets flag[8] so each game opens with the walk-on
	    // from the bottom of the screen.
	    cntr[5] = 1000;
	    cntr[10] = 25;
	    flag[8] = 1;
	    
	}
	
	
	//Initialize Platform
	public void initplp()
	{
		
		// The three lane x positions from which new obstacles start.
		stdpx[0] = 210;	
		stdpx[1] = 169;
		stdpx[2] = 141;
		
		blps[0][0] = 125;
		blps[0][1] = 116;
		blps[0][2] = 108;
		blps[0][3] = 104;
		
		blps[1][0] = -7;
		blps[1][1] = -7;
		blps[1][2] = 2;
		blps[1][3] = 15;
		
		// Parks rows 0 to 12 above the screen in random lanes and inactive; rows 13 to 16 keep
		// whatever they held.
		for(int i=0;i<=12;i++ ){
			plp[i][0] = stdpx[unsran(0,3)];
			plp[i][1] = -67;
			plp[i][2] = 0;
 			plp[i][3] = 0;
			plp[i][4] = 0;
			plp[i][5] = 0;
		}
	}
	
	//Initialize ecscalator and jagged position
	public void initecl()
	{
		// Start positions of the three escalator pieces; the end-of-level phase shifts them until
		// the y in column 2 reaches 90.
		xyb[0][0] = -60;
		xyb[0][1] = 60;
		xyb[0][2] = -35;
		xyb[1][0] = -36;
		xyb[1][1] = -34;
		xyb[1][2] = -27;
		bgx = 0;
		bgy =  70;
	}
	
	//Initialize Boy Position
	public void initboy()
	{
		// The player starts at (0,176), and the mirrored figure's position at (62,45).
		byps[0][0] = 0;	
		byps[1][0] = 176;
		byps[0][1] = 62;	
		byps[1][1] = 45;
	}
	
	//Initialize post which is number of image to be scroll
	public void mvinit()
	{
		// Restarts the escalator, walk and walk-off animation sequences and clears the distance
		// counter cntr[4].
		post[0] = 0;	
		post[1] = 0;
		post[2] = 0;
		cntr[0] = 0;
		cntr[1] = 0;
		cntr[2] = 0;
		cntr[3] = 0;
		cntr[4] = 0;	
	
	}
	
	//Initialize the parameters required for the Text like how to play ,about, game to play...
	public void inittext()
	{		
		// Default text layout: auto-scroll mode, 7 lines of 14 px and 20 characters per line;
		// dtcphn may override all of this for the screen size.
		scrl = true;
		pgw = true;
		dpt = false;
		if(scrl) init = h-30;
		else init = 70;
		x = 70;
		y = 70;
		start = 60;
		x1 = 60;
		y1 = init;
		fs = 14;
		chr = 20;
		lpp = 7;
		endp = lpp*fs;
		inc = 1;
		cntri = 1;
		cntrj = 1;
		lnshft = lpp ;
		
		for(int i=0;i<=2;i++){
			len[i] = tmp[i].length();
			// Pages hold chr*lpp characters; for example 400 characters at 20 per line and 7 lines
			// give 400/140+1 = 3 pages.
			pg[i] =  len[i]/(chr*lpp) + 1;
		}
		game2play[0] = "Game2play";
		how2play[0] = "How2play";
		about[0] = "About";
		
		
		for(int i=0;i<=2;i++){
			frmarr(tmp[i],i,chr);		/*For storing text into array which is further showed*/
		}
	}
	
	//Generate a random number below r, avoiding a repeat of the previous one
	public int unsran(int s,int r)
	{
		// Returns 0 while paused, so spawns made during a pause land in lane 0.
		if(!checkPause){
		 // nextInt()%r lies between -(r-1) and r-1; the sign flip below brings it into 0 to r-1.
		 int  rnd = r1.nextInt()%r;
		 if(rnd<0)
		 	rnd = -rnd;
		 int rn = (r - rnd)/2;
		 // When a floor s is given and the draw is at or below it, the result becomes s plus a
		 // fresh draw below rn = (r-rnd)/2.
		 if(s >0 && rnd<=s)	rnd = s+ unsran(0,rn);
		 // A repeat of the previous result is shifted by rn; for example unsran(0,3) drawing 1
		 // after a 1 gives rn = 1 and returns 2, but when rn is 0 the repeat stays.
		 if(rnd == rantem){
		 if(rnd<r)
		 		rnd = rnd + (rn);
		 		else if(rnd>=r)
		 			rnd = rnd - (rn);
		 	}
		 rantem = rnd;
		 return rnd;
		}else return 0;
		}
	
	//Convert a hex string to bytes
	public static byte[] hexToBytes(String s)
    {
        // Each pair of characters becomes one byte, the first as the high digit; for example "1F"
        // gives 1*16+15 = 31, and an odd last character is ignored.
        s = s.toUpperCase();
        byte bytes[] = new byte[s.length() / 2];
        int i = 0;
        int j = 0;
        for(int k = s.length() / 2; k > 0; k--)
        {
            int l = s.charAt(j) < '0' || s.charAt(j) > '9' ? (s.charAt(j) - 'A') + 10 : s.charAt(j) - '0';
            l *= 16;
            if(s.charAt(j + 1) >= '0' && s.charAt(j + 1) <= '9')
                l += s.charAt(j + 1) - '0';
            else
                l += (s.charAt(j + 1) - 'A') + 10;
            bytes[i] = (byte)l;
            j += 2;
            i++;
        }

        return bytes;
    }
 
    //Load Sound
    public static Sound loadSound(MIDlet midlet, String s, byte buf[])
    {
        Sound sound = null;
        try
        {
            // The whole sound must arrive in one read of at most buf.length bytes, 200 for sndbuf;
            // the bytes are then copied to an array of exactly that length.
            DataInputStream stream = new DataInputStream(midlet.getClass().getResourceAsStream(s));
            int i = stream.read(buf);
            byte data[] = new byte[i];
            System.arraycopy(buf, 0, data, 0, data.length);
            // Builds the sound with format code 1; any failure on the way, such as a missing
            // resource, is printed and null is returned instead.
            sound = new Sound(data, 1);
            stream.close();
            return sound;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    
    //To store the highscore in DB of phone
	public void HighScore(int k){
    	int highscore=0;
        RecordStore rs = null;
        
        byte[] myScore = new byte[2];
        
           try
           {
        	   // Opens the store, creating it if needed; a missing record 1 reads as a stored
        	   // score of 0.
        	   rs = RecordStore.openRecordStore(DBNAME, true);             
            try
            {
                myScore = rs.getRecord(1);
            }
            catch(InvalidRecordIDException e)
            {
                myScore[0] = 0;
                myScore[1] = 0;

            }

           highscore = myScore[0]*SCORE_DIV+myScore[1];                     

           // Splits k into the two stored bytes; for example 130 becomes 5 and 5.
           int mediumscore = k/SCORE_DIV;            
           int lowscore = k%SCORE_DIV;                     

                      rs.closeRecordStore();
                      rs = null;
                      // Deleting and recreating the store means the single record added next gets
                      // ID 1, which is the ID both readers fetch.
                      RecordStore.deleteRecordStore(DBNAME);
                      rs = RecordStore.openRecordStore(DBNAME, true);
                      byte[] newScore = new byte[2];                          //Here changed the highscore records                             
                      newScore[0] = (byte)mediumscore;
                      newScore[1] = (byte)lowscore;
                     
                      rs.addRecord(newScore,0,newScore.length);

                      rs.closeRecordStore();
            	     
           }               
        catch(RecordStoreException e)
        {
           
        }
    }
		    
    //To get the highscore from the DB of phone
	public int HighScoreDisplayDB()
    {
		byte[] myScore = new byte[2];
        RecordStore rs = null;
          try
          {
          // Reads and decodes record 1, creating an empty store if none exists; with no record, or
          // on any store error, the result is 0.
          rs = RecordStore.openRecordStore(DBNAME, true);                 
        
          try
          {
              myScore = rs.getRecord(1);     
              rs.closeRecordStore();
              rs=null;
              
          }
          catch(InvalidRecordIDException r)
          {
              myScore[0] = 0;                    
              rs.closeRecordStore();
              rs = null;
              return 0;
          }
          return(myScore[0]*SCORE_DIV+myScore[1]);
          }
          catch(RecordStoreException e)
        {
          
        }
        return 0;
    
    }
    
    //Load Sound
    public void intsnd(int s)
    {
    	// Loads sounds 0 to s inclusive; a sound that fails to load stays null, and playsnd then
    	// swallows the error.
    	for (int j = 0; j <= s; j++){
         snd[j] = loadSound(this, sndnm[j], sndbuf);
    	}
    }
    
    //Play Sound
    public void playsnd(int s,int g)
    {
    	// Plays only while sound is 0, the "Sound (on)" setting.
    	if(sound==0)
		{
			try{
			// Stops sounds 0 to 2 first so one sound does not play over another; sound 3 is not
			// stopped, and s starts once at gain g.
			for(int i=0;i<=2;i++)
					snd[i].stop();
			snd[s].setGain(g);
			snd[s].play(1);
			}catch(Exception ex){}
		}
    }
	//Move Forward and Backward for Text
	public void movetext(int c,int delta)
	{
		switch(c)
		{
			// Mode 1 is the auto-scroll step; it does nothing while kpr is set, and key 0 in Intro
			// toggles kpr.
			case 1:
			 if(!kpr){
				 y1 += delta;
				 if(state != 6){
				 	// Once the text's bottom reaches the top line, the text restarts from near the
				 	// bottom; for example len 400, chr 20 and fs 14 give 400/20*14+10 = 290, so
				 	// the wrap happens at y1 = start-290. The equality test works because the
				 	// scroll step is 1 px.
				 	if(y1 + len[state-3]/chr*fs+10 == start)
						y1 = h-10;
				 }else{
					 if(y1 + len[2]/chr*fs+10 == start)
							y1 = h-10;
				 }
					}
			 break;
			// Mode 2 jumps a whole page; the keys pass plus or minus lnshft*fs.
			case 2:
			 y1 += delta;
			 break;
		}
	}
	//Animate each line of a text
	public void shwchr(Graphics g)
	{
		// Widens the clip by fs pixels per call along the current line; after chr steps it moves
		// to the next line, and after lpp lines the clip covers the whole text area.
		if(cntri<=lpp){
			if(cntrj<=chr){
				
				cntrj++;
				g.setClip(x1,start + fs*cntri,fs*cntrj,fs);
			}
			else {
				cntri++;
				cntrj = 1;
					}
			
			}
		else 
			g.setClip(0, start + fs - 2, w, endp);
	}
	//Draw text character by character
	public void drawchrtext(Graphics g,String m[],int shw,int ind)
	{	
		
		// Typewriter mode: the title is drawn at start, then the lines of page inc are drawn under
		// a clip that keeps them inside the text area.
		g.setColor(0xFFFF00);	
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		g.drawString( m[0],(w/2),start,g.TOP | g.HCENTER);
		g.setClip(0, start + fs + 10, w, endp - 5);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
	
		// The current line cntri grows by shw characters per frame; when it is complete, the next
		// line starts, and dpt stays true while a page is still being typed.
		if(cntri<=inc*lpp){
				if((cntrj<=m[cntri].length())){
					g.drawString( m[cntri].substring(0, cntrj),x1,y1 + (cntri - (inc-1)*lpp)*fs,g.TOP | g.LEFT);
					cntrj+=shw;
					
				dpt = true;
					}
				else {
					cntri++;
					cntrj = 1;
				}
				
			
			}
		else 
		{
			dpt = false;
			
		}
		for( int i = 1 + (inc-1)*lpp;i<cntri;i++)
			g.drawString( m[i],x1,y1 + (i - (inc-1)*lpp)*fs,g.TOP | g.LEFT);

	}
	//Draw page navigation hints
	public void drtrng(Graphics g,int pn)
	{           
		
        // Page hints appear only in page mode: "Down" while later pages remain and "up" from page
        // 2 onward.
        if(!scrl){
        	if(inc>=1 && inc < pg[pn])
        		g.drawString("Down", w/2,180,g.TOP | g.HCENTER);
        	if(inc>=2 && inc <= pg[pn])
        		g.drawString("up", w/2,start + 13,g.TOP | g.HCENTER);
        }
	}
	void restartGame(String m)
	{
		try
		{
			// Expects the form level@score*life:health; for example "2@150*3:80" gives level 2,
			// score 150, life 3 and health 80. On a parse error, fields parsed before it keep
			// their new values.
			level = Short.parseShort(m.substring(0, m.indexOf('@')));
			score = Integer.parseInt(m.substring(m.indexOf('@')+1, m.indexOf('*')));
			life = Short.parseShort(m.substring(m.indexOf('*')+1, m.indexOf(':')));
			health = Short.parseShort(m.substring(m.indexOf(':')+1, m.length()));
		}
		catch(Exception e)
		{
			System.out.println("Here is an exception in reading Game settings"+e);
		}
	}
	//Adjust the text layout to the screen size
	public void dtcphn()
	{
		// Layout is changed only for the exact sizes 128x128 and 176x208; any other size keeps the
		// defaults from inittext.
		if(w ==95 && h == 65)
	     System.out.println("30");
	     	// On 128x128 the text uses 12 px rows and 30 characters per line and starts at the
	     	// bottom edge for auto-scroll; page counts stay as inittext computed them.
	     	if(w ==128 && h == 128){
	     		System.out.println("40");
	     		x = 20;
	     		y = 30;
	     		start = 40;
	     		endp = h - start;
	     		x1 = 5;
	     		y1 = h;
	     		fs = 12;
	     		chr = 30;
	     		for(int i=0;i<=2;i++){
	     			len[i] = tmp[i].length();
	     			frmarr(tmp[i],i,chr);
	     		}	     		
	     	}
	     	// On 176x208 the text switches to page mode with 7 lines of 14 px and 30 characters;
	     	// for example 400 characters give 400/210+1 = 2 pages.
	     	if(w ==176 && h == 208) {
	     		scrl = false;
	    		pgw = true;
	    		dpt = false;
	    		if(scrl) init = h-30;
	    		else init = 70;
	    		x = 50;
	    		y = 70;
	    		start = 60;
	    		x1 = 5;
	    		y1 = init;
	    		fs = 14;
	    		chr = 30;
	    		lpp = 7;
	    		endp = lpp*fs;
	    		inc = 1;
	    		cntri = 1;
	    		cntrj = 1;
	    		lnshft = lpp ;	    		
	    		System.out.println("in");
	     		for(int i=0;i<=2;i++){
	     			len[i] = tmp[i].length();
	     			pg[i] =  len[i]/(chr*lpp) + 1;
	     			System.out.println("Chrts" +len[i]+ "Lines" + len[i]/(chr) +"Pages"+pg[i] );
	     			frmarr(tmp[i],i,chr);
	     		}
	     		System.out.println(endp);
	     	}
	}

	//Split a text into lines of at most pos characters
	public void frmarr(String temp,int token,int pos){
		// The local h below hides the screen-height field, and the split point is kept in the
		// shared field k.
		String prnt = "";
		String arr[] = token==0 ? game2play : token==1 ? how2play : about;
		// Clears every line slot first, so no lines from an earlier, narrower split remain.
		for(int j=1;j<arr.length;j++) arr[j] = null;		//Clear the lines of an earlier split
		if(k<=0) k = pos;
		int h = len[token]/pos;
		// The loop runs once per slot in the target array, so text beyond the array's capacity is
		// dropped.
		if(token==0) h = game2play.length-1;
		if(token==1) h = how2play.length-1;
		if(token==2) h = about.length-1;
		for(int j = 1 ;j<=h;j++){
			if(temp.length() > pos+1){
			k = pos;				
			// Takes pos+1 characters and searches back from index pos for a space; for example
			// with pos 20, "Collect money bags along the way" breaks at index 18, giving "Collect
			// money bags" and leaving "along the way ".
			prnt = temp.substring(0, pos+1);
			while(prnt.charAt(k)!=' '){
				k--;
				if(k<0){
					k = j*pos;
					break;
				}
			}
			// The rest restarts after the break, trimmed, with one trailing space added.
			temp = temp.substring(k, temp.length()).trim().concat(" ");
			switch (token){
			case 0:
				game2play[j] = prnt.substring(0,k+1);
				game2play[j] = game2play[j].trim();
				break;
			case 1:
				how2play[j] = prnt.substring(0,k+1);
				how2play[j] = how2play[j].trim();
				break;
			case 2:
				about[j] = prnt.substring(0,k+1);
				about[j] = about[j].trim();
				break;
			}
			}
			else{
				// The remaining text fits on one line, so it becomes the last line and the split
				// ends.
				switch (token){
				case 0:
					game2play[j] = temp.trim();
					return;
				case 1:
					how2play[j] = temp.trim();
					return;
				case 2:
					about[j] = temp.trim();
					return;
				}				
			}
			}
	}
    
    // Game play screen
	public static class GameCanvas extends FullCanvas
	{
		/**
		 * The game canvas; paint both advances the game by one step and draws it, so game speed
		 * follows the 80 ms repaint requests from scroll.
		 */
		private final OutOfOrder owner;
		
		public GameCanvas(OutOfOrder midlet)
		{
			
			owner = midlet;
			owner.highscorecheck =true; 
			owner.highscoretext=false;
			// The screen size is read once here and shared through w and h for all screens.
			owner.w = getWidth();
			owner.h = getHeight();
			}

		
	
		public void paint(Graphics g)
		{
			
			if(!owner.checkPause)
			{
			// Marks a game in progress, which makes scroll1 rename the first menu entry to
			// "Continue2play".
			owner.game = 1;
			DirectGraphics dg =  DirectUtils.getDirectGraphics(g);
			try{
			// While the level banner is up, the simulation block is skipped and only drawing runs.
			if(!owner.lch){
			// Holding UP, or holding DOWN, moves the player 3 px right and 5 px up per frame while
			// y is at least 2; UP is ignored during the climb-off phases.
			if((owner.flag[0] == 1 && owner.flag[4] != 1 &&  owner.flag[5] != 1 ) || owner.flag[3] == 1){
				if(owner.byps[1][0] >= 2){
					owner.byps[0][0] += 3;
					owner.byps[1][0] -= 5;	
				}
			}
			if(owner.flag[1] == 1){
				owner.byps[0][0] += 8;
			}else if(owner.flag[2] == 1){
				owner.byps[0][0] -= 8;
			}
			
			// The allowed x band slides right as the player rises; at y 56, lb = (176-56)*3/5 = 72
			// and hb = 142, and x is clamped to that band only while a movement key is held.
			owner.lb = ((176 - owner.byps[1][0]) * 3)/5;
			owner.hb = owner.lb + 70;
			if(owner.flag[0] == 1 || owner.flag[1] == 1 || owner.flag[2] == 1){
				if(owner.byps[0][0] <= owner.lb-34)
					owner.byps[0][0] = owner.lb-30;
				else if(owner.byps[0][0]>=owner.hb)
					owner.byps[0][0] = owner.hb;
			}
			
			// Frame counter from 0 to 99; many steps below run only on even frames or when it is a
			// multiple of bln.
			owner.cntr[6]++;
            if(owner.cntr[6] >= 100)
         	   owner.cntr[6] = 0;
			owner.cntr[10]++; 
            // Spawn tick; wrapping to 50 rather than 0 skips the lowest values.
            if(owner.cntr[10] >= 1000) owner.cntr[10] = 50;
            
            // Each frame with UP held adds 1 to distance and takes 1 from the red bar; the bar is
            // capped at 1000 because drinks add 200.
            if(owner.flag[0] == 1){
            	owner.cntr[4]++;
            	owner.cntr[5]--;
            }
            if(owner.cntr[5]>=1000)
            	owner.cntr[5] = 1000;
            // The end-of-level escalator phase starts only when distance is exactly 500 and no
            // climb-off phase is running.
            if(owner.cntr[4] == 500 && owner.flag[5] != 1 && owner.flag[6] != 1) owner.flag[4] = 1;  
            // An empty red bar loses the game.
            if(owner.cntr[5]<=0){
				owner.gwin = false;
				owner.gameend = 1;
				owner.End();
				repaint();
				return;
			}
            
            //generate obstacle
            if(owner.cntr[4]<=450 && owner.cntr[10]%owner.freq == 0 && owner.flag[4] != 1 && owner.flag[5] != 1 && owner.flag[6] != 1 && owner.flag[8] != 1 && owner.flag[9] != 1){
				owner.cntr[9]++;
				if(owner.cntr[9]>19)
					owner.cntr[9] = 1;
				if(owner.cntr[9] <=16){ 
					owner.iran = owner.cntr[9];
					if(owner.plp[owner.iran][3]!=1){
						
						// Slot 10 is used only when cntr[13] exceeds mfreq, otherwise slot 1 is
						// used; with mfreq 3, every 4th turn of slot 10 really spawns it.
						if(owner.iran == 10){
							owner.cntr[13]++;
							if(owner.cntr[13] > owner.mfreq){
								owner.cntr[13] = 0;
								owner.iran = 10;
							}else owner.iran = 1;					
							// The new obstacle starts one obstacle height above the y of escalator
							// piece 2.
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = owner.stdpx[owner.unsran(0,3)];
						}else if(owner.iran == 11){
							// Slot 11 is used every second time its turn comes; the other times
							// slot 2 is used.
							owner.cntr[14]++;
							if(owner.cntr[14] > 1){
								owner.cntr[14] = 0;
								owner.iran = 11;
							}else owner.iran = 2;
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = owner.stdpx[owner.unsran(0,3)];
						}
						else if(owner.iran == 7){
							// Slot 7 is drawn three times, with its side copies bxn px apart,
							// where bxn is taken from unsran(6,15).
							owner.bxn = owner.unsran(6,15);
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = owner.stdpx[owner.unsran(0,3)];
							
						}else if(owner.iran == 12){
							// Slots 12 and 4 always start at fixed x positions, 141 and 200.
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = 141;
				
						}else if(owner.iran == 4){
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = 200;
				
						}else {
							owner.plp[owner.iran][1] = owner.xyb[1][2] - owner.obstwh[1][owner.iran];
							owner.plp[owner.iran][0] = owner.stdpx[owner.unsran(0,3)];
						}
						
						// Marks the slot moving, active and not yet hit.
						owner.plp[owner.iran][4] = 1; 
						owner.plp[owner.iran][3] = 1; 
						owner.plp[owner.iran][2] = 0;
					}
				}
			}
            
            //remove obstacles that left the screen
                for(int p = 0; p<=16; p++){
				// Frees obstacles that have passed the bottom edge; leaving slot 8 also resets its
				// path counters.
				if(owner.plp[p][3]==1 && owner.flag[4] != 1 && owner.plp[p][1] >= owner.h){
					if(p==8){
					owner.cntr[12] = owner.cntr[11] = 0;
					}
					owner.plp[p][3] = 0;
					owner.plp[p][2] = 0;
					owner.plp[p][5] = 0;
					owner.plp[p][4] = 0;
				}
			}
		
            // Falling below the bottom edge loses the game, except during the walk-on, the
            // level-end phases and the sequence after touching slot 4.
            if(owner.byps[1][0] >= owner.h && owner.flag[8] != 1 && owner.flag[4] != 1 && owner.flag[5] != 1 && owner.flag[6] != 1 && owner.flag[9] != 1){
				owner.gwin = false;
				owner.gameend = 1;
				owner.End();
				repaint();
				return;
			}
            
            //to check player and object moving properly
            for(int p = 0; p<=16; p++){
				// An obstacle whose bottom is at or below the player's y+70 is drawn after the
				// player, so it appears in front.
				if(owner.plp[p][3]==1 && owner.flag[4] != 1){
					if(owner.plp[p][1] + owner.obstwh[1][p] >= owner.byps[1][0]+70)
						owner.plp[p][5] = 1; 
						else owner.plp[p][5] = 0;
				}
			}
            
            // After a hit the player is drawn only every third frame; after 10 frames the blink
            // ends and 100 is taken from the red bar.
            if(owner.flag[7] == 1){
            	owner.bln = 3;
               owner.cntr[8]++;
               if(owner.cntr[8] == 10){
            	   owner.flag[7] = 0;
            	   owner.bln = 1;
            	   owner.cntr[8] = 0;
            	   owner.cntr[5] -= 100;
            	   
               }
            }
            
            //for climbing the ecl
            if(owner.flag[4] == 1) { 
            	 // The escalator phase clears every obstacle, pins the player at (20,170) and
            	 // slides the pieces 2 px down and 1 px left per frame; from y -27, piece 2
            	 // reaches 90 after 59 frames.
            	 for(int p = 0; p<=16; p++){
            		 owner.plp[p][3] = 0;
         		}
                owner.xyb[0][0]--;
                owner.xyb[1][0]+=2;
                owner.xyb[0][1]--;
                owner.xyb[1][1]+=2;
                owner.xyb[0][2]--;
                owner.xyb[1][2]+=2;
                owner.byps[0][0] = 20;           
                owner.byps[1][0] = 170;
                owner.bgx = 0;
                owner.bgy--;
                if(owner.xyb[1][2] >= 90){
                	 owner.flag[4] = 0;
                	 owner.flag[5] = 1;
                	 owner.bgy = 0;
                }
            }
            
           
            // Climb-off: the player moves 3 px right and 5 px up per frame until y is at most 48,
            // then the mirrored figure takes over at the same x.
            if(owner.flag[5] == 1){
                owner.byps[0][0] += 3;
                owner.byps[1][0] -= 5;
                if(owner.byps[1][0] <= 48){
                	owner.byps[0][1] = owner.byps[0][0];
                	owner.byps[1][1] = 47;
                	owner.flag[5] = 0;
                	owner.flag[6] = 1;
                }
            } 
            
            if(owner.flag[6] == 1){
            	owner.byps[0][1] += 3;
            	owner.byps[1][1] = 47;
            	// Once the figure passes w+10 the next level is prepared: positions reset, the
            	// banner pause lch starts and level goes up; passing level 3 ends the game as a
            	// win.
            	if(owner.byps[0][1] >= owner.w+10){
            		owner.flag[4] = 0;
            		owner.flag[5] = 0;
            		owner.flag[6] = 0;
            		owner.flag[8] = 1;
            		owner.lch = true;
            		owner.byps[0][0] = 0;
            		owner.byps[1][0] = 176;
            		owner.initecl();
            		owner.initplp();
            		owner.level++;
            		if(owner.level>3){
            			owner.gwin = true;
            			owner.gameend = 1;
        				owner.End();
            		}
            		// Later levels spawn more often, with freq 15 and then 13, and raise mfreq so
            		// slot 10 spawns less often.
            		switch(owner.level){
            		case 1:
            			owner.cntr[5] = 1000;
                		owner.cntr[4] = 0;
                		owner.freq = 25;
                		owner.hfreq = 1;
                		owner.mfreq = 1;
                		break;
            		case 2:
            			owner.cntr[5] = 1000;
                		owner.cntr[4] = 0;
                		owner.freq = 15;
                		owner.hfreq = 2;
                		owner.mfreq = 3;
                		break;
            		case 3:
            			owner.cntr[5] = 1000;
                		owner.cntr[4] = 0;
                		owner.freq = 13;
                		owner.hfreq = 3;
                		owner.mfreq = 4;
                		break;          
            		}
            }
            }
            
            // Walk-on: 3 px right and 5 px up per frame until x is at least 62 and y at most 42;
            // from (0,176) with no key held that takes 27 frames and ends at (81,41).
            if(owner.flag[8] == 1){
            	owner.byps[1][0] -= 5;   
            	owner.byps[0][0] += 3;
            	if(owner.byps[0][0] >= 62 && owner.byps[1][0] <= 42)
            		owner.flag[8] = 0;
            }
            
            // After touching slot 4 all movement keys are cleared and distance drains by 2 per
            // frame; once it is at most 10 and the player is below the screen, play restarts with
            // a walk-on from the bottom, slot 4 removed and distance set to 10.
            if(owner.flag[9] == 1){
            	owner.flag[0] = 0;
            	owner.flag[1] = 0;
            	owner.flag[2] = 0;
            	owner.flag[3] = 0;
            	owner.cntr[4] -= 2;
            	if(owner.cntr[4]<=10 && owner.byps[1][0]>owner.h){
            		owner.flag[9] = 0;
            		owner.byps[0][0] = 42;	
            		owner.flag[8] = 1;
                	owner.byps[1][0] = owner.h;
                	owner.plp[4][1] = owner.h;
                	owner.plp[4][3] = 0;
                	owner.cntr[4] = 10;
            	}
            }
			}
            g.setColor(106,117,128);
        	g.fillRect(0, 0, owner.w, owner.h);
        	
        	// Drawing order: background, then the escalator pieces, then the obstacles behind the
        	// player, the player, the obstacles in front, and finally the top escalator piece and
        	// the HUD.
        	g.drawImage(owner.imgb[3], owner.bgx, owner.bgy, g.TOP | g.LEFT);
        	g.drawImage(owner.imgb[0], owner.xyb[0][0] + 13, owner.xyb[1][0] - 9, g.TOP | g.LEFT);
        	// The escalator steps animate in three positions of 2 frames each; piece 2 shifts 4 px
        	// left and 6 px down per position, so post[0] = 2 draws it 8 px left and 24 px lower.
        	if(!owner.lch)
        	owner.imgcnt(3,2,0);
        	g.drawImage(owner.imgb[2],owner.xyb[0][2] - owner.post[0]*4,owner.xyb[1][2]+(owner.post[0]+2)*6,g.TOP | g.LEFT);
        	if(owner.flag[5] == 1 || owner.flag[6] == 1){
        		// During climb-off and walk-off this region is painted over with the background
        		// again.
        		g.setClip(77, 0, 100, 123);
        		g.drawImage(owner.imgb[3], 0, 0, g.TOP | g.LEFT);
            g.setClip(0, 0, owner.w, owner.h);}
            
			//move and draw the obstacles behind the player
            for(int p = 16; p>=0; p--){
				
				if(owner.plp[p][3]==1 && owner.plp[p][4] == 1 && owner.plp[p][5] == 0 ){
					
						// Obstacles move every other frame: slot 9 by 9 px left and 15 px down,
						// the others by 6 left and 10 down, while slot 8 follows the blps path,
						// shifted 24 px left and 40 px down per completed cycle, with random
						// jitter.
						if(owner.cntr[6] % 2 == 0){	
						if(p == 9){
								owner.plp[p][0] = owner.plp[p][0]-9;
								owner.plp[p][1] = owner.plp[p][1]+15;
							}
							else if(p==8){
								owner.cntr[11]++;
								if(owner.cntr[11]>=3){
									owner.cntr[11] = 0;
									owner.cntr[12]++;
								}
								owner.plp[p][0] = owner.blps[0][owner.cntr[11]] - owner.cntr[12]*24 + owner.unsran(3,20);
								owner.plp[p][1] = owner.blps[1][owner.cntr[11]] + owner.cntr[12]*40;
							}
							else{
								owner.plp[p][0] = owner.plp[p][0]-6;
								owner.plp[p][1] = owner.plp[p][1]+10;
							}
					}
						g.setColor(0xff0000);						
						// While the caught sequence runs, slot 4 is not drawn here because it is
						// drawn together with the player instead.
						if(p != 7){
							if(owner.flag[9] != 1){
								g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);	
							}else if(p !=4){
								g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);	
							}
						}else{
							g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);	
							g.drawImage(owner.obl[p],owner.plp[p][0] - owner.bxn,owner.plp[p][1]+19,g.TOP | g.LEFT);	
							g.drawImage(owner.obl[p],owner.plp[p][0] + owner.bxn,owner.plp[p][1]+19,g.TOP | g.LEFT);	
						}
						g.setColor(0xffffff);
					}
			}
			
            //to draw player depending upon the key event fired
            if(owner.flag[6] != 1 && owner.flag[3] != 1 && owner.flag[9] != 1){
            	// In any moving state the player cycles walk frames 0 to 3, 2 frames each; with
            	// bln 3 during a hit, the sprite shows only on every third frame.
            	if(owner.flag[0] == 1 || owner.flag[1] == 1 || owner.flag[2] == 1 || owner.flag[4] == 1 || owner.flag[5] == 1 || owner.flag[8] == 1 ){
            		if(!owner.lch)
            		 owner.imgcnt(4,2,1);
            		if(owner.cntr[6] % owner.bln == 0)
            		g.drawImage(owner.byw[owner.post[1]],owner.byps[0][0],owner.byps[1][0],g.TOP | g.LEFT);
            	
            	}else{
            		if(owner.flag[4] != 1 &&  owner.flag[5] != 1 ){
            			if(!owner.lch){
	            		// A player standing still slides 15 px down and 9 px left every other
	            		// frame, except during the walk-on.
	            		if(owner.cntr[6] % 2 == 0 && owner.flag[8] != 1){
	            			owner.byps[1][0]+=15;
	            			owner.byps[0][0]-=9;
	            		}
            			if(owner.cntr[6] % owner.bln == 0) 
	            		g.drawImage(owner.byw[8],owner.byps[0][0],owner.byps[1][0],g.TOP | g.LEFT);
            			}
            		}
            	}
            }else if(owner.flag[3] == 1 && !owner.lch){
            	// Holding DOWN shows the two bend frames and moves the player 6 px right and 10 px
            	// up every other frame while y is at least 6.
            	owner.imgcnt(2,2,3);
            	 if(owner.cntr[6] % 2 == 0 && owner.byps[1][0] >= 6){
         			owner.byps[1][0]-=10;
         			owner.byps[0][0]+=6;
            	 }
         		if(owner.cntr[6] % owner.bln == 0)
         			g.drawImage(owner.byw[9 + owner.post[3]],owner.byps[0][0],owner.byps[1][0],g.TOP | g.LEFT);
         	}else if(owner.flag[9] == 1){ 
         		// In the caught sequence the player slides 10 px down and 6 px left every other
         		// frame, drawn standing, bottom-anchored, beside the image of slot 0.
         		if(owner.cntr[6] % 2 == 0){
         			owner.byps[1][0]+=10;
         			owner.byps[0][0]-=6;
         		}
         		g.drawImage(owner.byw[8],owner.byps[0][0],owner.byps[1][0] + 50,g.BOTTOM | g.LEFT);
         		
         		g.drawImage(owner.obl[0],owner.byps[0][0]+6,owner.byps[1][0] + 50,g.BOTTOM | g.LEFT);
         	}
            
            //move and draw the obstacles in front of the player
            for(int p = 16; p>=0; p--){
				if(owner.plp[p][3]==1 && owner.plp[p][5] == 1 && owner.plp[p][4] == 1){
					// Same motion as the back loop, except that slot 8 moves in larger steps, 33
					// px and 55 px per cycle, with jitter taken from unsran(3,30).
					if(owner.cntr[6] % 2 == 0){
						if(p == 9){
							owner.plp[p][0] = owner.plp[p][0]-9;
							owner.plp[p][1] = owner.plp[p][1]+15;
						}
						else if(p==8){
							owner.cntr[11]++;
							if(owner.cntr[11]>=3){
								owner.cntr[11] = 0;
								owner.cntr[12]++;
							}
							owner.plp[p][0] = owner.blps[0][owner.cntr[11]] - owner.cntr[12]*33 + owner.unsran(3,30);
							owner.plp[p][1] = owner.blps[1][owner.cntr[11]] + owner.cntr[12]*55;
						}
						else{
							owner.plp[p][0] = owner.plp[p][0]-6;
							owner.plp[p][1] = owner.plp[p][1]+10;		
						}
					}	
					g.setColor(0xff0000);
					if(p != 7){
						if(owner.flag[9] != 1){
							g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);
						}else if(p !=4){
							g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);
						}
					}else{
						g.drawImage(owner.obl[p],owner.plp[p][0],owner.plp[p][1],g.TOP | g.LEFT);
						g.drawImage(owner.obl[p],owner.plp[p][0] - owner.bxn,owner.plp[p][1]+19,g.TOP | g.LEFT);
						g.drawImage(owner.obl[p],owner.plp[p][0] + owner.bxn,owner.plp[p][1]+19,g.TOP | g.LEFT);
					}
					g.setColor(0xffffff);
				}
			}
			if(owner.flag[6] == 1){
				// The walk-off figure uses walk frames 4 to 7, 3 frames each, mirrored so it faces
				// the other way.
				owner.imgcnt(4,3,2);
				dg.drawImage(owner.byw[owner.post[2] + 4],owner.byps[0][1],owner.byps[1][1],g.TOP|g.LEFT,dg.FLIP_HORIZONTAL);
			}
			g.drawImage(owner.imgb[1], owner.xyb[0][1], owner.xyb[1][1], g.TOP | g.LEFT);
			// HUD during normal play: the distance bar fills cntr[4]*3/50 of 30 px, full at 500,
			// so 250 gives 15 px; the red bar fills cntr[5]*3/100, full at 1000; each bar is
			// outlined as ten 3 px cells.
			if(owner.flag[4] != 1 &&  owner.flag[5] != 1 && owner.flag[6] != 1){
        	g.setColor(255,255,255);
        	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
        	g.drawString("Dist",155,194,g.TOP|g.LEFT);
        	g.setColor(200, 255, 00);
        	g.fillRect(161, 160, 7, 30);
        	g.setColor(0,0,255);
        	g.fillRect(161, 160 + (30-(owner.cntr[4]*3/50)), 7, owner.cntr[4]*3/50);
				for(int i=0;i<=9;i++){
					g.setColor(0);
					g.drawRect(160, 159 + (i*3), 8,3);	
				}
			g.setColor(200, 255, 00);
			g.fillRect(6, 4, 7, 30);
			g.setColor(0xff0000);
			g.fillRect(6, 4 + (30-(owner.cntr[5]*3/100)), 7, owner.cntr[5]*3/100);
				for(int i=0;i<=9;i++){
					g.setColor(0);
					g.drawRect(5, 3 + (i*3), 8,3);	
				}
				
				
				g.setColor(255,255,255);
				g.fillRect(6,40,7,7);
				g.setColor(0xff0000);
				g.fillRect(8,40,3,7);
				g.fillRect(6,42,7,3);
				
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0xffffff);
				g.drawString("$ " +owner.cntr[7], 23, 3, g.TOP |g.LEFT);
			}
				if(owner.flag[9] == 1){
				g.setColor(0xff0000);
				g.drawRect(4, 54, owner.w-6, 66);
				g.setColor(0x00ff00);
				g.fillRect(5, 55, owner.w-7, 65);
				g.setColor(0xff0000);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("Don’t you know your going  ", 10, 60, g.TOP|g.LEFT);
				g.drawString("the wrong way on the    ", 10, 74, g.TOP|g.LEFT);
				g.drawString("escalator? Come back down ", 10, 88, g.TOP|g.LEFT);
				g.drawString("with me at once.", 10, 104, g.TOP|g.LEFT);
				g.drawString("", 7, 90, g.TOP|g.LEFT);
				
			}
			//to check whether the collision is true
			for(int p=0;p<=16;p++){
				
            	// Only active slots that have not been hit yet are tested, and no test runs during
            	// the escalator phase or the caught sequence.
            	if(owner.plp[p][3] == 1 && owner.flag[4] != 1 && owner.plp[p][2] != 1 && owner.flag[9] != 1){
            		// Per-slot offsets for the hit test: rngx shifts the box left, rngy shifts it
            		// down (mostly by 3/4 of the image height), and prng goes to Menu.chkimg along
            		// with the fixed sizes.
            		if(p == 7){ 
            			owner.rngx = 16;
            			owner.prng = 200;
            			owner.rngy = 3*owner.obstwh[1][p]/4 + 18;
            		}else if(p==4){
            			owner.rngx = owner.obstwh[0][4] - 10;
            			
                			owner.prng = 150;
                			owner.rngy = 3*owner.obstwh[1][4]/4;
                		
            		}else if(p==11){
            			owner.rngx = 7;
            			owner.prng = 200;
                			owner.rngy = 3*owner.obstwh[1][p]/4;
            		}else if(p==10){
            			owner.rngx = 7;
            			owner.prng = 100;
            			owner.rngy = 3*owner.obstwh[1][p]/4;
            		}
            		else{
                		owner.rngx = 0;
            			owner.prng = 65;
            			owner.rngy = 3*owner.obstwh[1][p]/4;
            		}

            		if(Menu.chkimg(g,owner.obl[p],owner.byw[0],(owner.plp[p][0]-owner.rngx),(owner.plp[p][1]+owner.rngy),owner.byps[0][0],owner.byps[1][0]+56,owner.prng,25,75,25)){
						// The first item collected ends the test for this frame: a moneybag adds
						// 50 money, a drink adds 200 to the red bar, and either one is removed at
						// once.
						if(p == 10){
							owner.cntr[7] += 50;
							owner.plp[p][4] = 0;
							owner.plp[p][2] = 1;
							owner.plp[p][3] = 0;
							owner.playsnd(3,150);
							break;
						}else if(p == 11){
							owner.cntr[5] += 200;
							owner.plp[p][4] = 0;
							owner.plp[p][2] = 1;
							owner.plp[p][3] = 0;
							owner.playsnd(3,150);
							break;
						}else if(p == 4){
							// Touching slot 4 starts the caught sequence; the slot is then marked
							// hit below, so it triggers only once.
							owner.flag[9] = 1;
							owner.playsnd(1,150);
						}
						else{
							if(p == 12){
								// Slot 12 always hits a player who is not ducking; a ducking
								// player is missed while his x lies within the slot's span minus
								// 20 px on each side, for example from 161 to 141+width-40, and it
								// is then left unmarked, so it is tested again on later frames.
								if(owner.flag[3] != 1){
									owner.flag[7] = 1;
									owner.plp[p][2] = 1;
									owner.playsnd(1,150);
									break;
								}else{
									if(owner.byps[0][0] >= owner.plp[p][0]+20 && owner.byps[0][0]+20 <= owner.plp[p][0]+owner.obstwh[0][p]-20){
										break;
									}else{
										owner.playsnd(1,150);
										owner.flag[7] = 1;
										owner.plp[p][2] = 1;
										break;
									}
								}
									
							}else if(p!=10 &&  p!=11){
								// Any other obstacle starts the hit blink and clash sound and is
								// marked hit just below.
								owner.flag[7] = 1;
								owner.playsnd(1,150);
							}
						}
								owner.plp[p][2] = 1;
						}
            		}
				}
			// The banner shown while lch is set; key 0 clears it.
			if(owner.lch){
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0xffffff);
				g.drawString("LEVEL :" + owner.level,owner.w/2, owner.h-28,g.TOP | g.HCENTER);
				g.drawString("Press 0 to continue",owner.w/2, owner.h-14,g.TOP | g.HCENTER);
			}
				}catch(Exception e){ e.printStackTrace(); }
			// Counts paints up to 2, which lets scroll tell a game that has been painted apart
			// from one that has only just been handed the display.
			owner.gamePaint++;
	        if(owner.gamePaint >= 2)
	        	owner.gamePaint = 2;
        }
			else{
			// The paused branch only writes over what is already on screen and changes no game
			// state.
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.setColor(0xffffff);
			g.drawString("PAUSED", owner.w/2, (owner.h/2)-5, g.TOP | g.HCENTER);
		   }
			}
		
	// Handle key press events 
		public void keyPressed(int keyCode)
		{
			// Movement keys go through game actions first; key codes without a game action fall to
			// the default branch.
			int gameAction = getGameAction(keyCode);
	
			switch(gameAction)
			{          
			
			
			// Movement keys are ignored while paused, during the level-end phases, under the
			// banner and in the caught sequence.
			case UP:
				if(!owner.checkPause)
				if(owner.flag[4] != 1 &&  owner.flag[5] != 1 && owner.flag[6] != 1 && !owner.lch && owner.flag[9] != 1)
				owner.flag[0] = 1;
				break;
	
			case RIGHT:
				if(!owner.checkPause)
				if(owner.flag[4] != 1 &&  owner.flag[5] != 1 && owner.flag[6] != 1 && !owner.lch && owner.flag[9] != 1)
				owner.flag[1] = 1;
				break;

			case LEFT:
				if(!owner.checkPause)
				if(owner.flag[4] != 1 &&  owner.flag[5] != 1 && owner.flag[6] != 1 && !owner.lch && owner.flag[9] != 1)
				owner.flag[2] = 1;
				
				break;

			case DOWN:
				if(!owner.checkPause)
				if(owner.flag[4] != 1 &&  owner.flag[5] != 1 && owner.flag[6] != 1 && !owner.lch && owner.flag[9] != 1)
				owner.flag[3] = 1;
				
				break;
			case FIRE:
				break;
				
			default:
			switch(keyCode){
			case -6: 
				if(!owner.checkPause){
					// Leaves to the in-game menu; state ends as 9 whichever branch ran, and
					// gamePaint 0 stops scroll from pausing a canvas that is hidden but has not
					// been painted since.
					owner.gamePaint = 0; 
					if(owner.game == 1)
						owner.state = 9;
					else owner.state = 2; 
					owner.no=1;
				owner.state = 9;
				owner.display.setCurrent(owner.intro);
				}
				break;
				
			case -7:
				// Toggles the pause; the repaint shows or removes "PAUSED" at once.
				if(owner.checkPause == false) owner.checkPause = true;
				else owner.checkPause = false;
				repaint();
				break;
				
			// '0' is the digit-0 key code and clears the level banner, which restarts the
			// simulation.
			case '0':
				if(!owner.checkPause){
					owner.lch = false;
				}	
				break;
				default:
					break;
			}
			break;
			} 
			
		}
	   
		public void keyReleased(int keyCode)
		{
			// Releasing a key clears its held flag, but not while paused, so a key released during
			// a pause stays held after resuming.
			int gameAction = getGameAction(keyCode);
			switch(gameAction)
			{     
			case UP:
				if(!owner.checkPause)
				owner.flag[0] = 0;
				break;
	
			case RIGHT:
				if(!owner.checkPause)
				owner.flag[1] = 0;
				break;

			case LEFT:
				if(!owner.checkPause)
				owner.flag[2] = 0;
				break;

			case DOWN:
				if(!owner.checkPause)
				owner.flag[3] = 0;
				break;
				
			case FIRE:
				break;
				
			}
			}
		
		public void scroll() {
	        // A game canvas that has been painted twice and is no longer shown pauses itself
	        // instead of repainting; otherwise the repaint runs one game step.
	        if(!owner.obj.isShown() && owner.gamePaint == 2) {
	        	owner.checkPause = true;	
	        }
	        else {
	            repaint();
	        }
	    }
	}
	
		
	//Timer task that drives the game and menu screens
	static class FieldMover extends TimerTask {    
		private final OutOfOrder owner;
	
	    FieldMover(OutOfOrder midlet) {
	    	owner =midlet;    
	    }
	    
	    /**
	     * State 10 drives the game; every other state drives the intro and menu canvas.
	     */
	    public void run() {
	    	if(owner.state == 10)
	    	owner.obj.scroll();
	    	else
	    	owner.intro.scroll1();
	              
	    }
	}
		public static class Gameover extends FullCanvas
	{
	private final OutOfOrder owner;
	
	public Gameover(OutOfOrder midlet)
	{
		
	owner = midlet;
	// Clearing game shows "Play again" on the menu, and gameend 1 makes the next entry to state 10
	// run initpara.
	owner.state = 15;
	owner.gamePaint = 0;
	owner.gameend = 1;	
	owner.game = 0;
	
	
	}
	//Pause when the game is hidden, otherwise scroll
	public void scroll2() {
        // Pauses the game in the same case as GameCanvas.scroll; otherwise xc moves 5 px left per
        // call and wraps from -340 back to w+5.
        if(!owner.obj.isShown() && owner.gamePaint == 2) {
        	owner.checkPause = true;
        }
        else {
        	owner.xc -=5;
        	if(owner.xc<=-340) owner.xc = owner.w+5;
            repaint();
        }
    }
	
	//Game over screen
	public void paint(Graphics g)
	{
		// Money becomes the score; the sound and the store update run once per game, because
		// highscorecheck is only set back to true by initpara.
		owner.score= owner.cntr[7];
	    if (owner.highscorecheck)
	    {		    	
		    owner.playsnd(2,50);
	    	// The store is rewritten only for a strictly higher score; an equal score leaves it as
	    	// it is.
	    	if (!(owner.score > owner.HighScoreDisplayDB()))
	    	{
	    		
	    	}
	    	else
	    	{
	    		owner.HighScore(owner.score);
	    		
	    	}
	    owner.highscorecheck=false;
	    }
	    
	    g.setColor(178, 187, 239);
	    g.fillRect(0, 0, owner.w, 144);
	    g.setColor(0x000000);
	    g.fillRect(0, 144, owner.w, 90);
    	g.setColor(0xffffff);
    	if(owner.gwin){
    		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
    		
    		g.drawImage(owner.imgg[3],0,owner.h-20,g.BOTTOM | g.LEFT);
    		g.setColor(0);
    		g.fillRect(0, 170, owner.w, 50);
    		g.setColor(0xffffff);
    		// The win message depends on score bands of 50; for example 120 falls in the band from
    		// 100 to 149.
    		if(owner.score>=200){
    			g.drawString("She loved you! The next ",owner.w/2, 170,g.TOP | g.HCENTER);
    			g.drawString("date is at her place! ",owner.w/2, 182,g.TOP | g.HCENTER);
    			
    		}else if(owner.score>=150 && owner.score < 200){
    			g.drawString("Ahem... she appreciates ",owner.w/2, 170,g.TOP | g.HCENTER);
    			g.drawString("a good date!",owner.w/2, 182,g.TOP | g.HCENTER);
    			
    		}else if(owner.score>=100 && owner.score < 150){
    			g.drawString("She's giving you  ",owner.w/2, 170,g.TOP | g.HCENTER);
    			g.drawString("another chance!",owner.w/2, 182,g.TOP | g.HCENTER);
    			
    		}else if(owner.score>=50 && owner.score < 100){
    			g.drawString("She thinks you are ",owner.w/2, 170,g.TOP | g.HCENTER);
    			g.drawString("a cheapskate!",owner.w/2, 182,g.TOP | g.HCENTER);
    			
    		}else{
    			g.drawString("She won't live on ",owner.w/2, 170,g.TOP | g.HCENTER);
    			g.drawString("just love and fresh air! ",owner.w/2, 182,g.TOP | g.HCENTER);
    		}
    	}else{
    		g.drawImage(owner.imgg[4],0,owner.h-20,g.BOTTOM | g.LEFT);
    				
    			
    				g.setColor(0);
    	    		g.fillRect(0, 170, owner.w, 50);
    	    		g.setColor(0xffffff);
    		
    		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
    		g.setColor(0xffffff);
    		g.drawString("She got tired of waiting",owner.w/2, 170,g.TOP | g.HCENTER);
    		g.drawString("and called her ex!",owner.w/2, 182,g.TOP | g.HCENTER);
    		
    	}
    	g.setColor(0xffffff);
    	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
    	g.drawString("You Earned $ "+owner.score,owner.w/2, 194,g.TOP | g.HCENTER);
		
	}
	
	
	public void keyPressed(int keyCode)
	{
	     // FIRE or key code -6 returns to the main menu.
	     switch (getGameAction(keyCode))
		 {
	     
			case FIRE:
				owner.state = 2;		
				owner.gmov=0;
				owner.display.setCurrent(owner.intro);
				break;
				
			default:
	     switch (keyCode)
	     {
	     			case -6:
	     				owner.state = 2;		
						owner.gmov=0;
						owner.display.setCurrent(owner.intro);
						 break;
	     }
	     		break;
		} 
	}
	}



	
	//Start Screen
	public static class Intro extends FullCanvas
	{
		private final OutOfOrder owner;		
		public Intro(OutOfOrder midlet)
		{
			super();
			
			owner= midlet;
			
			
		}

	public void paint(Graphics g)
	{
		
		// cnt counts every Intro paint; while loading, it sets the width of the 5 px per frame
		// progress bar and when each resource group is loaded.
		DirectGraphics dg =  DirectUtils.getDirectGraphics(g);
		owner.cnt++;
		switch(owner.state)
		{
			
			case 0:  //Loading.

             	g.drawImage(owner.imgg[5],0,0,g.TOP | g.LEFT);
                g.setColor(0x000000);
                g.fillRect(39, 192,owner.cnt*5, 8);

             	// Resources load in stages at frames 5, 10, 15 and 18, and each group is skipped
             	// when already loaded; frame 18 retries the backgrounds if they are still missing.
             	if(owner.cnt==5 && owner.imgb[1] == null){	owner.crtimg(0,3,g,owner.imgb,owner.imgbn);	}
             	// Sizes are read right after the obstacle images load, because getwh needs all 17
             	// images present.
             	if(owner.cnt==10 && owner.obl[1] == null){	owner.crtimg(0,16,g,owner.obl,owner.obln); owner.getwh(owner.obl,owner.obstwh); }
				if(owner.cnt==15 && owner.byw[1] == null){	owner.crtimg(0,10,g,owner.byw,owner.bywn);	}
				
				if(owner.cnt==18 && owner.imgb[1] == null){	owner.crtimg(0,3,g,owner.imgb,owner.imgbn);	}
				
				if(owner.cnt>=20)
            	{
            		
				    // Loads all seven general images, slot 5 included, unless slot 2 already
				    // exists.
				    if(owner.imgg[2] == null){	owner.crtimg(0,6,g,owner.imgg,owner.imggname);	}
				    owner.initpara();
				    owner.inittext();
				    // dtcphn runs after inittext so the values for the screen size replace the
				    // defaults.
				    owner.dtcphn();
				    owner.intsnd(3);
            		owner.state=1;
            		owner.count=0;
            		// phase ends at 5, which lets the next fire press leave the intro for the
            		// menu.
            		owner.phase = 0;
            		owner.playsnd(0,100);
            		owner.state=1;
                    owner.count = 0;
                    owner.phase = 5;
            	}
               
                break;
				
			case 1:		//Intro
				owner.intcnt++;
				g.drawImage(owner.imgg[0],0,0,g.TOP | g.LEFT);
				// The loading image is released once the intro shows; the hint image disappears
				// whenever intcnt is a multiple of 5, which makes it blink.
				owner.imgg[5] = null;
				if(owner.intcnt % 5 != 0)
				g.drawImage(owner.imgg[6],40,183,g.TOP | g.LEFT);
				if(owner.intcnt>10)
					owner.intcnt=0;
			
				owner.phase = 5;

				break;	
				
			case 2: //Menu Screen.
				
				owner.xy=0;
				// Intro images are released when the menu is first drawn and are not needed again.
				owner.imgg[0] = null;
				owner.imgg[6] = null;
				g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
				g.setClip(0,0,owner.w,owner.h);
				Menu.drawMenu(g,owner.menu,owner.x,owner.y,owner.no,owner.imgg[2]);
				break;
            
			case 3:
				
	            g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
	            g.setColor(0xFFCC00);
	            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	            owner.drtrng(g,0);
	            // Page mode draws whole pages offset by y1, typewriter mode reveals characters,
	            // and auto-scroll mode draws the text shifted by y1.
	            if(!owner.scrl && owner.pgw) Menu.drawscrltext(g,owner.game2play,owner.w,owner.h,owner.start,owner.endp,owner.fs,owner.x1,owner.y1);
	            else if(!owner.scrl && !owner.pgw) owner.drawchrtext(g,owner.game2play,3,0);
	            else if(owner.scrl)
	            Menu.drawscrltext(g,owner.game2play,owner.w,owner.h,owner.start,owner.endp,owner.fs,owner.x1,owner.y1);
	            break;		    
				
	           
			case 4:
				
				g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
	            g.setColor(0xFFCC00);
	           g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	           owner.drtrng(g,1);
	           if(!owner.scrl && owner.pgw) Menu.drawscrltext(g,owner.how2play,owner.w,owner.h,owner.start,owner.endp,owner.fs,owner.x1,owner.y1);
	           else if(!owner.scrl && !owner.pgw) owner.drawchrtext(g,owner.how2play,3,1);
	           else if(owner.scrl)
	           Menu.drawscrltext(g,owner.how2play,owner.w,owner.h,owner.start,owner.endp,owner.fs,owner.x1,owner.y1);
				break;
				
			case 5:		
				g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
	            g.setColor(0x017E20);
	            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	            g.drawString("You Earned:",getWidth()/2,100,g.TOP | g.HCENTER);
	            // Reads the record store on every paint of this screen.
	            g.drawString("$ "+ owner.HighScoreDisplayDB(),getWidth()/2,115,g.TOP | g.HCENTER);
		
				break;

			case 6:
				g.setColor(0x000000);
				g.fillRect(0, 0, owner.w, owner.h);
				g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
	            g.setColor(0xFFCC00);
	            owner.drtrng(g,2);
	            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	            if(!owner.scrl && owner.pgw) Menu.drawscrltext(g,owner.about, owner.w, owner.h, owner.start, owner.endp, owner.fs,owner.x1, owner.y1);
	            else if(!owner.scrl && !owner.pgw) owner.drawchrtext(g,owner.about,3,2);
	            else if(owner.scrl)
	            Menu.drawscrltext(g,owner.about, owner.w, owner.h, owner.start, owner.endp, owner.fs,owner.x1, owner.y1);
			break;
			
		case 7:
			// Exits the MIDlet from inside paint once the Exit choice has set state 7.
			owner.destroyApp(false);
			owner.notifyDestroyed();
			
			break;
			
		case 9:
            g.drawImage(owner.imgg[1],0,0,g.TOP | g.LEFT);
            g.setClip(0,0,owner.w,owner.h);
            Menu.drawMenu(g,owner.Exmenu,owner.x,owner.y,owner.no,owner.imgg[2]);
	         break;
	            
		case 10:
			
			owner.gamePaint = 0;
			// Starts a fresh game only when the previous one ended or New Game was chosen;
			// otherwise the game continues where it left off.
			if(owner.gameend == 1){
				owner.initpara();
				owner.gameend = 0;
			}
			owner.display.setCurrent(owner.obj);
			break;
			
		
			
		}
	}
	
	//Advance the menu state on selection and scroll the text
	public void scroll1()
	{
		// Fire set by keyPressed is consumed here on the next tick; the first branch leaves the
		// intro for the menu.
		if(owner.fire==1 && owner.phase == 5)
		{
			owner.state = 2;
			owner.phase = 0;
			owner.fire = 0;
			
			
		}
			
		else if(owner.state==9 && owner.fire==1)
		{	
			
			// The in-game menu: choice 1 resumes, choice 2 marks a new game and clears flag[9],
			// which initpara leaves set, and choice 3 returns to the main menu.
			switch(owner.no)
			{
				case 1:
					owner.state=10;
					owner.fire=0;
					owner.no=1;
					owner.game = 1;
					owner.gameend = 0;
					break;
				
				case 2:
					owner.state=10;
					owner.fire=0;
					owner.gameend = 1;
					owner.flag[9] = 0;
					break;
					

				
				case 3:
					owner.state=2;
					owner.fire=0;
					owner.no=1;
					owner.game = 1;
					owner.gameend = 0;
					break;
			}
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==1)
		{	
			
			// Each menu entry toggles between the menu and its own screen using the same no value,
			// and resets the text position so the screen starts from its first page.
			owner.state=10;
			owner.fire=0;
			owner.no=1;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
		
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==2)
		{	
			
			
			owner.state=3;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==3 && owner.no==2)
		{
			
			
			owner.state=2;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==3)
		{
			
			
			owner.state=4;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==4 && owner.no==3)
		{
			
			
			owner.state=2;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==4 && owner.sound==0)
		{
			
			// The sound entry flips sound between 0 (on) and 1 (off); it does not stop a sound
			// that is already playing.
			owner.sound=1;
			owner.fire=0;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==4 && owner.sound==1)
		{
			
			owner.sound=0;
			owner.fire=0;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==5)
		{
			
			owner.state=5;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==5 && owner.no==5)
		{
			
			owner.state=2;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==6)
		{   
			
			owner.state=6;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==6 && owner.no==6)
		{	   
			
			
			owner.state=2;
			owner.fire=0;
			owner.y1 = owner.init;
			owner.inc = 1;
			owner.cntri = 1;
			owner.cntrj = 1;
			
		}
		else if(owner.fire==1 && owner.state==2 && owner.no==7)
		{
			
			owner.state=7;
			
		}
		// Menu labels are refreshed every tick from the sound, game and gameend fields.
		if(owner.sound == 0)
			owner.menu[3] = "Sound (on)";
		else 
			owner.menu[3] = "Sound (off)";
		if(owner.game==1)
			owner.menu[0] = "Continue2play";
		else if(owner.gameend==1)
			owner.menu[0] = "Play again";
		else 
			owner.menu[0] = "Start2play";
			
		 
		// In auto-scroll mode the text screens move up 1 px per tick.
		if(owner.scrl && owner.state>2 && owner.state<7){
			
			owner.movetext(1,-1);
		}
			
		repaint();
		
	}
	
	
	
	public void keyPressed(int keyCode)
	{
	    switch (getGameAction(keyCode))
		 {
			case UP:
				// Moves the highlight up; stepping above entry 1 wraps to entry 7 in the main menu
				// and to entry 3 in the three-entry menus.
				if(owner.state==2 || owner.state ==8 || owner.state ==9){
				if(owner.selno>1){
					owner.selno--;
					owner.sely-=15;
				}
				if(owner.selno<=1){
					owner.selno=1;				
				}
				owner.no--;
				if(owner.state==2 && owner.no<1){ owner.fire=0;
					owner.sely=160;
					owner.selno = 7;
									owner.no=7;}
				else if(owner.state==8 && owner.no<1){ owner.fire=0;
				owner.sely = 160;
				owner.selno = 7;
								owner.no=3;}
				else if(owner.state==9 && owner.no<1){ owner.fire=0;
				owner.sely = 160;
				owner.selno = 7;
								owner.no=3;}
				}
				if(owner.state>2 && owner.state <7){	
					if(owner.state!=6){
						    // In page mode UP moves one page back by lnshft*fs pixels; in
						    // typewriter mode it restarts from page 1, but only once the current
						    // page has finished typing.
						    if(!owner.scrl && owner.inc>1){
								if(!owner.scrl && owner.pgw){
								
								owner.movetext(2,owner.lnshft*owner.fs);		
								owner.inc--;
								}
								else{
									if(!owner.dpt){
									owner.inc=1;
									owner.cntri = 1;
						    	   owner.cntrj = 1;
						    	 	}
					}
								}
					}
				else{
					if(!owner.scrl && owner.inc>1){
						if(!owner.scrl && owner.pgw){
						
						owner.movetext(2,owner.lnshft*owner.fs);		
						owner.inc--;
						}
						else{
							if(!owner.dpt){
							owner.inc=1;
							owner.cntri = 1;
				    	   owner.cntrj = 1;
				    	 	}
							}
						}
					
					}
						
				}
				break;
	
			case DOWN:
				  
				// Moves the highlight down; stepping past the last entry wraps back to entry 1.
				if(owner.state==2 || owner.state ==8 || owner.state==9){
					if(owner.selno<=6){
						owner.selno++;
						owner.sely+=15;
					}
					owner.no++;
					if(owner.state==2 && owner.no>7){ owner.fire=0;
								owner.sely=70;
								owner.selno = 1;
									owner.no=1;}
					else if(owner.state==8 && owner.no>3){ owner.fire=0;
					owner.sely = 70;
					owner.selno = 1;
									
									owner.no=1;}
					else if(owner.state==9 && owner.no>3){ owner.fire=0;
					owner.sely = 70;
					owner.selno = 1;
									owner.no=1;}
					
				}
					
				if(owner.state>2 && owner.state <7){				
					if(owner.state!=6){
				    if(!owner.scrl && owner.inc<owner.pg[owner.state-3]){
						if(!owner.scrl && owner.pgw){
						
						owner.movetext(2,(-owner.lnshft*owner.fs));		
						owner.inc++;
						}
						else{
							if(!owner.dpt){
							owner.inc++;
							owner.cntri = (owner.inc-1)*owner.lpp;		
				    	   owner.cntrj = 1;
				    	   owner.y1 = 70;
				    	   owner.cntri++;
						}
						}
					}
					}
					else{
						if(!owner.scrl && owner.inc<owner.pg[2]){
							if(!owner.scrl && owner.pgw){
							
							owner.movetext(2,(-owner.lnshft*owner.fs));		
							owner.inc++;
							}
							else{
								if(!owner.dpt){
								owner.inc++;
								owner.cntri = (owner.inc-1)*owner.lpp;		
					    	   owner.cntrj = 1;
					    	   owner.y1 = 70;
					    	   owner.cntri++;
							}
							}
							}
					}
						
						
				}
					
				break;

	   

			case FIRE:
				
				// Only sets fire; the action itself happens on the next scroll1 tick.
				if(owner.fire==0)
				owner.fire=1;
				
				break;
			
			default:
	     if (keyCode == -6)
	     {
	     if(owner.fire==0)
			owner.fire=1;
	     }
	     
	     // Key 0 toggles kpr, which freezes or resumes the auto-scroll of the text screens.
	     if(keyCode ==KEY_NUM0 )
			{
			if(owner.kpr) owner.kpr = false;
			else owner.kpr = true;
			}
				break;
	     } 
			
	}
}
	

}
