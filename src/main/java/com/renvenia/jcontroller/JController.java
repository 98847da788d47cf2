/*
 * Fronts player controls behind iTunesControllerInterface, accepting only the CONTROLLER_ITUNES
 * type and forwarding each call to static methods of iTunesController. The constructor fixes
 * controllerType. Each method then repeats a case-insensitive check of that type before
 * delegating, and falls back to false, null or -1 when the check fails. No state is shared beyond
 * the type string, so any needed call order is set by iTunesController.
 */
package com.renvenia.jcontroller;

public class JController implements iTunesControllerInterface {

	public static final String CONTROLLER_ITUNES = "itunes";
	/**
	 * Set once in the constructor and only read afterwards; each method compares it to
	 * CONTROLLER_ITUNES, ignoring case.
	 */
	private String controllerType = null;
	
	/**
	 * Accepts the type in any letter case, so "ITUNES" and "iTunes" both pass, and any other value
	 * throws InvalidControllerType. Because the field is assigned before the check, a null type
	 * throws NullPointerException from equalsIgnoreCase instead.
	 */
	public JController(String controllerType) throws InvalidControllerType {
		
		this.controllerType = controllerType;
		
		if (!controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			throw new InvalidControllerType("The specified controller type: " + controllerType + " is not supported!");
		}
	}
	
	public boolean backTrack() {
		
		// Each command starts from false, so a non-matching type reports failure without calling
		// iTunesController.
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.backTrack();
		}
		
		return result;
	}

	public boolean launchiTunes() {

		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			// Launching is done through playFile with an empty path, so the result is whatever
			// playFile returns for that call.
			result = iTunesController.playFile("");
		}
		
		return result;
	}

	public boolean nextTrack() {
	
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.nextTrack();
		}
		
		return result;
	}

	public boolean fastForward() {

		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.fastForward();
		}
		
		return result;
	}

	public boolean pause() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.pause();
		}
		
		return result;
	}

	public boolean play() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.play();
		}
		
		return result;
	}

	public boolean playTrack(IITTrack track) {
	
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.playTrack(track);
		}
		
		return result;
	}

	public boolean playFile(String path) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.playFile(path);
		}
		
		return result;
	}
	
	public boolean playPause() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.playPause();
		}
		
		return result;
	}

	public boolean openURL(String url) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.openURL(url);
		}
		
		return result;
	}
	
	public boolean previousTrack() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.previousTrack();
		}
		
		return result;
	}

	public boolean resume() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.resume();
		}
		
		return result;
	}
	
	public boolean rewind() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.rewind();
		}
		
		return result;
	}

	public boolean stop() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.stop();
		}
		
		return result;
	}
	
	public IITLibraryPlaylist getLibraryPlaylist() {
		
		// Accessors that return objects fall back to null, so callers must check for null before
		// use.
		IITLibraryPlaylist result = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.getLibraryPlaylist();
		}
		
		return result;
	}

	public IITTrackCollection getLibraryPlaylistTracks() {
		
		IITTrackCollection result = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.getLibraryPlaylistTracks();
		}
		
		return result;
	}
	
	public IITTrack getTrackItem(int index) {
		
		IITTrack result = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			// The index is forwarded unchecked; this class applies no range rule to it.
			result = iTunesController.getTrackItem(index);
		}
		
		return result;
	}
	
	public boolean removeTrackItem(IITTrack track) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.removeTrackItem(track);
		}
		
		return result;
	}
	
	public IITSource getLibrarySource() {
		
		IITSource result = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.getLibrarySource();
		}
		
		return result;
	}
	
	public IITTrack getCurrentTrack() {
	
		IITTrack result = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.getCurrentTrack();
		}
		
		return result;
	}

	public int getPlayerPosition() {
		
		// Returns -1 when the type check fails; otherwise it returns whatever the delegate
		// reports.
		int iPlayerPosition = -1;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			iPlayerPosition = iTunesController.getPlayerPosition();
		}
		
		return iPlayerPosition;
	}
	
	public boolean setPlayerPosition(int position){
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.setPlayerPosition(position);
		}
		
		return result;
	}
	
	public int getSoundVolume(){
		
		// Uses the same -1 fallback as the position read, here for the volume.
		int iSoundVolume = -1;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			iSoundVolume = iTunesController.getSoundVolume();
		}
		
		return iSoundVolume;
	}
	
	public boolean setSoundVolume(int volume) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			// The volume is forwarded without clamping or any range check in this class.
			result = iTunesController.setSoundVolume(volume);
		}
		
		return result;
	}
	
	public String getCurrentStreamURL() {
		
		String streamURL = null;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			streamURL = iTunesController.getCurrentStreamURL();
		}
		
		return streamURL;
	}

	public boolean minimizeiTunes(boolean minimize) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			// The flag is forwarded as given; the same holds for maximizeiTunes and
			// setITunesVisible below.
			result = iTunesController.minimizeiTunes(minimize);
		}
		
		return result;
	}
	
	public boolean maximizeiTunes(boolean maximize) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.maximizeiTunes(maximize);
		}
		
		return result;
	}
	
	public boolean setITunesVisible(boolean visible) {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.setITunesVisible(visible);
		}
		
		return result;
	}
	
	public boolean gotoMusicStoreHomePage() {
	
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.gotoMusicStoreHomePage();
		}
		
		return result;
	}
	
	public boolean syncIPod() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.syncIPod();
		}
		
		return result;
	}
	
	public boolean quit() {
		
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.quit();
		}
		
		return result;
	}

	public boolean isiTunesInstalled() {
		
		// Returns false without checking anything when the type does not match, so false alone
		// does not show that the installation check ran.
		boolean result = false;
		
		if (controllerType.equalsIgnoreCase(CONTROLLER_ITUNES)) {
			result = iTunesController.isiTunesInstalled();
		}
		
		return result;
	}
}
