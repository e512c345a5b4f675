/*
 * Keeps a list of eight siren resources and at most one looping MediaPlayer. playSound releases
 * any current player before creating the next; stopSounds and destroySounds release it and clear
 * the reference so repeat calls do nothing.
 */
package com.torvenex.LightsSirens;

import android.content.Context;
import android.media.MediaPlayer;

import com.torvenex.policeequipment.R;

import java.util.Vector;

public class Sounds {
	MediaPlayer mp = null;
	Context context;
	Vector vecSound = new Vector();
	public Sounds(Context context){
		this.context = context;
		vecSound.add(R.raw.siren1);
		vecSound.add(R.raw.siren2);
		vecSound.add(R.raw.siren3);
		vecSound.add(R.raw.siren4);
		vecSound.add(R.raw.siren5);
		vecSound.add(R.raw.siren6);
		vecSound.add(R.raw.siren7);
		vecSound.add(R.raw.sirenfunny);
	}
	public void stopSounds(){
		if (mp != null)
		{
			if (mp.isPlaying())
				mp.stop();
			mp.release();
			mp = null;
		}
	}
	
	public void playSound(int i) {
		stopSounds();
		// The index picks a resource id from the list; an index outside 0 to 7 makes Vector.get
		// throw.
		mp = MediaPlayer.create(context,Integer.parseInt(vecSound.get(i).toString()));
		mp.start();
		mp.setLooping(true);
	}
	public void destroySounds(){
		if (mp != null)
		{
			mp.stop();
			mp.release();
			mp = null;
		}
	}
}
