/*
 * Wraps one MMAPI Player made from a URL or an input stream and forwards most calls to it. Each
 * constructor attaches a listener that sets the volume to its current level when playback starts.
 * The volume helpers fetch the VolumeControl afresh on every call instead of keeping it.
 */
package in.veltafen.subwaySketes.objects;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayer {

    

	    private Player player;

	   
	    /**
	     * The new player is unrealized; play realizes and prefetches it implicitly if realize and
	     * prefetch were not called first.
	     */
	    public MediaPlayer( String fileURL) throws IOException, MediaException {
	        player = Manager.createPlayer(fileURL);
	        setListener();
	    }

	    public MediaPlayer( InputStream inputStream, String contentType) throws IOException, MediaException {
	        player = Manager.createPlayer(inputStream, contentType);
	        setListener();
	    }

	   
	    public void addPlayerListener( PlayerListener playerListener) {
	        player.addPlayerListener(playerListener);
	    }

	    /**
	     * PlayerListener reports a start as the string "started"; every other event is ignored
	     * here.
	     */
	    private void setListener() {
	        player.addPlayerListener(new PlayerListener() {
	            public void playerUpdate(Player player, String event, Object eventData) {
	                if ("started".equals(event)) {
	                	VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
	                    vc.setLevel(vc.getLevel());
	                }
	            }
	        });
	    }

	 
	    public void deallocate() {
	        player.deallocate();
	    }

	 
	    public String getContentType() {
	        return player.getContentType();
	    }

	   
	    public long getDuration() {
	        return player.getDuration();
	    }

	   
	    public long getMediaTime() {
	        return player.getMediaTime();
	    }

	   
	    public int getState() {
	        return player.getState();
	    }

	  
	    public TimeBase getTimeBase() {
	    	return null;
	    }

	   
	    public void prefetch() throws MediaException {
	        player.prefetch();
	    }

	  
	    public void realize() throws MediaException {
	    	player.realize();
	    }

	    
	    public void removePlayerListener( PlayerListener playerListener) {
	        player.removePlayerListener(playerListener);
	    }

	    
	    public void setLoopCount(int count) {
	        player.setLoopCount(count);
	    }

	   
	    public long setMediaTime(long now) throws MediaException {
	        return player.setMediaTime(now);
	    }

	   
	    public void play() throws MediaException {
	        player.start();
	    }

	   
	    /**
	     * A player that is not started is left as it is; a stopped player keeps its media time and
	     * play resumes from there.
	     */
	    public void pause() throws MediaException {
	    	if(isPlaying()){
	    		player.stop();
	    	}
	    }

	   
	    /**
	     * This closes the player rather than stopping it; in MMAPI a closed player cannot be
	     * started again.
	     */
	    public void stop() {
	        player.close();
	    }

	    public Control getControl(String controlType) {
	    	return player.getControl(controlType);
	    }

	   
	    public Control[] getControls() {
	        return player.getControls();
	    }

	   
	    public int getLevel() {
	        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
	        return vc.getLevel();
	    }

	   
	    public boolean isMuted() {
	        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
	        return vc.isMuted();
	    }

	   
	    /**
	     * Only the STARTED state counts; realized or prefetched players report false.
	     */
	    public boolean isPlaying() {
	    	if(player.getState()==Player.STARTED){
	    		return true;
	    	}
	    	return false;
	    }

	      
	    /**
	     * Returns the level actually set, which the control keeps within 0 to 100.
	     */
	    public int setLevel(int level) {
	        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
	        return vc.setLevel(level);
	    }

	    
	    public void setMute(boolean mute) {
	        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
	        vc.setMute(mute);
	    }

	  
	    /**
	     * Matches only the very same Player object, by reference.
	     */
	    public boolean isSamePlayer(Player player) {
	        if (this.player == player){
	            return true;
	        }
	            return false;
	        
	    }

	}
