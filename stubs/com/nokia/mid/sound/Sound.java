// Stand-in for Nokia's com.nokia.mid.sound.Sound, the phone's speaker (a device):
// it keeps the tone, the gain and whether it is playing, and makes no sound.
package com.nokia.mid.sound;

public class Sound
{
	public byte[] data;
	public int gain;
	public boolean playing;

	public Sound(byte[] data, int type)
	{
		this.data = data;
	}

	public void setGain(int gain)
	{
		this.gain = gain;
	}

	public void play(int loop)
	{
		playing = true;
	}

	public void stop()
	{
		playing = false;
	}
}
