/*
 * Declares the iTunes operations that iTunesController provides as static methods, here as
 * instance methods. The operations cover playback, window state, the library and quitting the
 * application. The boolean methods report whether the call succeeded.
 */
package com.renvenia.jcontroller;

public interface iTunesControllerInterface
{
  // BASIC Player Properties
  public int getPlayerPosition();

  /**
   * In iTunesController the position is counted in seconds from 0, and the matching getter returns
   * -1 when the read fails.
   */
  public boolean setPlayerPosition(int x);

  /**
   * iTunesController returns a value from 0 to 100, or -1 on failure.
   */
  public int getSoundVolume();

  public boolean setSoundVolume(int volume);

  // ITUNES UI ACCESS
  public boolean minimizeiTunes(boolean minimize);

  public boolean maximizeiTunes(boolean maximize);

  public boolean setITunesVisible(boolean visible);

  public String getCurrentStreamURL();

  // iTUNES COM COMMANDS
  public boolean isiTunesInstalled();

  /**
   * iTunesController does this by calling playFile with an empty string.
   */
  public boolean launchiTunes();

  public boolean backTrack();

  public boolean nextTrack();

  public boolean fastForward();

  public boolean pause();

  public boolean play();

  public boolean playTrack(IITTrack track);

  public boolean playFile(String file);

  public boolean openURL(String URL);

  public boolean playPause();

  public boolean previousTrack();

  public boolean resume();

  public boolean rewind();

  public boolean stop();

  public IITLibraryPlaylist getLibraryPlaylist();

  public IITTrackCollection getLibraryPlaylistTracks();

  public IITTrack getTrackItem(int index);

  public boolean removeTrackItem(IITTrack track);

  public IITSource getLibrarySource();

  public IITTrack getCurrentTrack();

  public boolean gotoMusicStoreHomePage();

  public boolean syncIPod();

  // iTUNES APPLICATION COM COMMANDS
  public boolean quit();
}
