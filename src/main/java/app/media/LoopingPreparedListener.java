/*
 * Turns looping on for each MediaPlayer once it is prepared, since the looping flag is always
 * true.
 */
package app.media;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {

	public final boolean looping;

	public LoopingPreparedListener() {
		this.looping = true;
	}

	@Override
	public final void onPrepared(final MediaPlayer mediaPlayer) {
		mediaPlayer.setLooping(this.looping);
	}
}
