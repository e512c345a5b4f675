/*
 * Holds one MediaPlayer for looping raw-resource sounds chosen by index into a vector of resource
 * ids. Starting a sound first stops and releases the current player, so at most one plays at a
 * time.
 */
package com.torvenex.securitysegnal;

import android.content.Context;
import android.media.MediaPlayer;

import com.torvenex.policeequipment.R;

import java.util.Vector;

public class Sounds
{
	MediaPlayer mp = null;
	/**
	 * Holds boxed resource ids; index 0 is the only entry added.
	 */
	Vector vecSound;
	Context context;

	public Sounds(Context context)
	{
		vecSound = new Vector();
		this.context = context;

		// add sounds to vector
		vecSound.add(R.raw.siren3);

	}

	// ///////////////////////////////////////////////////////////////////////////
	public void stopSounds()
	{
		if (mp != null)
		{
			if (mp.isPlaying())
				mp.stop();
			mp.release();
			mp = null;
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	public void playSound(int sound)
	{ 
		stopSounds();

		// The boxed id is turned back into an int through its string form.
		mp = MediaPlayer.create(context, 
				Integer.parseInt(vecSound.get(sound).toString()));
		mp.start();
		mp.setLooping(true);

	}

	// destroy
	public void destroySounds()
	{
		if (mp != null)
		{
			mp.stop();
			mp.release();
			mp = null;
		}
	}

}
