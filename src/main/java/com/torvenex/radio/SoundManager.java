/*
 * Wraps a SoundPool that can play up to ten streams at once. addSound loads each clip and stores
 * the returned sample ID in a list, so callers refer to a clip by the order in which it was added.
 * The play methods take their left and right volume from the current music stream volume.
 */
package com.torvenex.radio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager{
		
		private SoundPool mSoundPool;
		public ArrayList<Integer> mSoundPoolMap;
		private AudioManager  mAudioManager;
		private Context mContext;
		
		public SoundManager(Context theContext){
			mContext = theContext;
			mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	        mSoundPoolMap = new ArrayList<Integer>();
	        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		}
		
		public void addSound(int SoundID) {
			// load returns a sample ID at once while decoding continues in the background, so a
			// clip played before loading finishes may not be heard.
			mSoundPoolMap.add(mSoundPool.load(mContext, SoundID, 1));
		}
		
		/**
		 * @param index index for sound
		 * @return integer for sound
		 */
		public int getSound(int index) {
			// Converts a position in the list into its sample ID. An index that is negative or not
			// below the list size throws IndexOutOfBoundsException.
			return mSoundPoolMap.get(index);
		}
		
		public void removeSound(int SoundID){
			mSoundPool.unload(SoundID);
		}
		
		public void removeAllSound() {
			for(int i = 0; i<mSoundPoolMap.size(); i++) {
				removeSound(getSound(i));
			}
		}
		
		public void playSound(int index){
			int streamVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mSoundPool.play(getSound(index), streamVol, streamVol, 1, 0, 1f);
		}
		
		public void playLoopedSound(int index){
			int streamVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A loop count of -1 repeats the clip until it is stopped; playSound passes 0, which
			// plays it once.
			mSoundPool.play(getSound(index), streamVol, streamVol, 1, -1, 1f);
		}
		
		public void stopSound(int index){
			mSoundPool.stop(getSound(index));
		}
		
		public void stopAllSound() {
			for(int i = 0; i<mSoundPoolMap.size(); i++) {
				stopSound(i);
			}
		}
		
		public void playUnLimitedLoopSound(int index){
			int streamVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mSoundPool.play(getSound(index), streamVol, streamVol, 0, -1, 1f);
		}
		
		public void release() {
			mSoundPool.release();
			mSoundPool = null;		
		}
}
