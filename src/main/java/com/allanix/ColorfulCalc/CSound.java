/*
 * Plays up to five short sounds from a SoundPool, keyed by slot number. onResume must run first:
 * it builds the pool, clears every slot and sets the volume to 0.5. onPause unloads all loaded
 * slots and releases the pool, so sounds must be loaded again after each resume.
 */
package com.allanix.ColorfulCalc;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class CSound {
	private final static int SOUND_MAX = 5;
	private int[]	mSoundId = new int[SOUND_MAX];
	/**
	 * The pool is static and so shared by every instance, while the slot IDs belong to each
	 * instance.
	 */
	private static SoundPool mSoundPool;
	private float	mVolumeFloat;

	public void load(int num,int res) {
		if(num < 0 || num >= SOUND_MAX)
			return;
		if(mSoundId[num] != 0)
			release(num);
		mSoundId[num] = mSoundPool.load(CGlobal.mContext, res, 1);
	}
	public void play(int num) {
		if(num < 0 || num >= SOUND_MAX)
			return;
		// The negated test also skips playback when the volume is NaN.
		if(!(mVolumeFloat > 0.0f))
			return;
		mSoundPool.play(mSoundId[num],mVolumeFloat,mVolumeFloat,0,0,1.0f);
		}
	public void release(int num) {
		mSoundPool.unload(mSoundId[num]);
		mSoundId[num] = 0;
		}
	public void volume(float volume) {
		mVolumeFloat = volume;
		}
	public void onResume() {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			mSoundPool = new SoundPool(SOUND_MAX,AudioManager.STREAM_MUSIC,0);
			}
		else
			{
        	AudioAttributes attributes = new AudioAttributes.Builder()
            	.setUsage(AudioAttributes.USAGE_GAME)
            	.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            	.build();
        	mSoundPool = new SoundPool.Builder()
            	.setAudioAttributes(attributes)
            	.setMaxStreams(SOUND_MAX)
            	.build();
			}
		// A slot value of 0 marks it empty, which load and onPause rely on.
		for(int i = 0;i < SOUND_MAX;i++)
			mSoundId[i] = 0;
		mVolumeFloat = 0.5f;
		}
	public void onPause() {
		for(int i = 0;i < SOUND_MAX;i++)
			if(mSoundId[i] != 0)
				release(i);
		mSoundPool.release();
		mSoundPool = null;
	}
}
