/*
 * Plays sounds from classpath resources, one at a time. playMedia builds a new MediaPlayer for the
 * named resource, closing the previous one first if it is still open, then calls playerUpdate.
 * That hands the start to a Timer thread, so playMedia returns before playback begins.
 */
package in.veltafen.subwaySketes.objects;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Singleton that keeps at most one current sound. Replacing the sound closes the old one unless
 * it is closed already.
 */
public class MediaPlayerUtils implements PlayerListener {
	private Hashtable hash = new Hashtable();
	private Vector vec = new Vector();
	private static MediaPlayerUtils utils;
MediaPlayer currentPlay;
	public static MediaPlayerUtils getInstance() {
		if (utils == null)
			utils = new MediaPlayerUtils();
		return utils;
	}

	private MediaPlayerUtils() {
	}

	/**
	 * Loads "/" plus the name as audio/mpeg, then prefetches it, sets the loop count (-1 repeats
	 * forever) and realizes it. Any failure is swallowed, so the result may be null or only partly
	 * set up.
	 */
	private MediaPlayer getMediaPlayer(String soundName, int count, boolean val) {

		InputStream stream = this.getClass().getResourceAsStream(
				"/" + soundName);
		MediaPlayer player = null;

		try {
			player = new MediaPlayer( stream, "audio/mpeg");
			player.prefetch();
			player.setLoopCount(count);
			player.realize();
		} catch (Exception ex) {

		}
		return player;

	}

	public void playMedia(String soundName, int count) {
		try{		
			if(currentPlay==null){
				currentPlay = getMediaPlayer(soundName,count,true);
			}else{ 
				if(currentPlay.getState()!=Player.CLOSED){
		        	try{
				        	currentPlay.pause();
				        	currentPlay.stop();
		        	}catch(Exception ex){
		        	}
		    	}
		        	currentPlay = getMediaPlayer(soundName,count,true);
			}
				// Calls the listener method directly to schedule the start.
				playerUpdate(null, "endOfMedia", null);
		}catch(Exception ex){
		}
	}

	public void stopMedia() {
		try{
			releaseResources();
		}catch(Exception e){
			
		}
	}

	/**
	 * Pause and close are guarded separately, so close still runs if pause throws; with no current
	 * player both fail silently.
	 */
	public void releaseResources() {
		try{
			currentPlay.pause();
		}catch(Exception ex){
			
		}
		try{
			currentPlay.stop();
		}catch(Exception ex){
		}
	}

	private Timer timer = new Timer();

	public void playerUpdate(Player player, String event, Object eventData) {
		// starts the current player on the timer thread if it is not already playing
		 timer.schedule(new TimerTask() {
	            public void run() {
				// Skips a null player left by a failed load, as well as one that is already
				// playing.
				if(currentPlay!=null && !currentPlay.isPlaying()){
					try{
						currentPlay.play();								
						
					}catch(Exception e){
						
					}
				}
	            }
	        }, 0);
		
	}

}
