/*
 * Answers each application call by name and holds the current track, a playing flag and a position
 * mark; the position is read as the mark plus the whole seconds played, capped at Finish. At
 * Finish it stays there with playing still on, where iTunes moves on in the playlist.
 */
package itunes;

/**
 * Part of the iTunes stand-in: the one iTunes.Application of this process. It plays the tracks of
 * the library read from the file that the system property itunes.library names; the player
 * position (seconds) runs with the clock while a track plays. What iTunes would do outside this
 * program (launch, store, iPod sync, quit) is printed as one line.
 */
public class Application extends ComObject {

    private static Application application;

    private final Library library;
    private final ComObject browserWindow = new BrowserWindow();
    private Track current = null;
    private boolean playing = false;
    private int mark = 0;
    private long markTime = 0;
    private int volume = 100;

    private Application(Library library) {
        this.library = library;
    }

    static synchronized Application get() {
        if (application == null) {
            application = new Application(new Library(System.getProperty("itunes.library")));
        }
        return application;
    }

    public synchronized Object dispatch(String name, Object[] args, int kind) {
        switch (name) {
            case "BrowserWindow": return browserWindow;
            case "LibraryPlaylist": return library;
            case "LibrarySource": return library.source;
            case "CurrentTrack": return current;
            case "CurrentStreamURL": return null;
            case "PlayerPosition":
                if (kind == PUT) seek(((Number) args[0]).intValue());
                return kind == PUT ? null : position();
            case "SoundVolume":
                if (kind == PUT) volume = Math.max(0, Math.min(100, ((Number) args[0]).intValue()));
                return kind == PUT ? null : volume;
            case "PlayPause": setPlaying(!playing); return null;
            case "Play":
            case "Resume": setPlaying(true); return null;
            case "Pause": setPlaying(false); return null;
            case "Stop": setPlaying(false); seek(0); return null;
            case "BackTrack": seek(0); return null;
            // Both jump 10 seconds at once here, whereas iTunes keeps scanning until Resume or
            // Play.
            case "FastForward": seek(position() + 10); return null;
            case "Rewind": seek(position() - 10); return null;
            case "NextTrack": step(1); return null;
            case "PreviousTrack": step(-1); return null;
            case "PlayFile":
                Track track = library.byLocation((String) args[0]);
                if (track != null) play(track);
                else report("".equals(args[0]) ? "launch" : "play the file " + args[0]);
                return null;
            case "OpenURL": report("open " + args[0]); return null;
            case "CreatePlaylist": report("create the playlist " + args[0]); return null;
            case "GotoMusicStoreHomePage": report("go to the iTunes Store home page"); return null;
            case "UpdateIPod": report("update the iPod"); return null;
            case "Quit": setPlaying(false); report("quit"); return null;
            default: throw unknown(name);
        }
    }

    synchronized void play(Track track) {
        current = track;
        playing = false;
        seek(((Number) track.props.get("Start")).intValue());
        playing = true;
    }

    private int position() {
        if (current == null) return 0;
        long run = playing ? (System.currentTimeMillis() - markTime) / 1000 : 0;
        return (int) Math.min(mark + run, ((Number) current.props.get("Finish")).intValue());
    }

    private void seek(int seconds) {
        mark = Math.max(0, seconds);
        markTime = System.currentTimeMillis();
    }

    private void setPlaying(boolean on) {
        if (current == null) return;
        seek(position());
        playing = on;
    }

    private void step(int by) {
        int index = library.tracks.indexOf(current) + by;
        if (current != null && index >= 0 && index < library.tracks.size()) play(library.tracks.get(index));
    }

    private static void report(String what) {
        System.out.println("iTunes stand-in: asked to " + what);
    }

    /** The iTunes window, which the program keeps minimised. */
    static class BrowserWindow extends ComObject {

        private final java.util.Map<String, Object> state = new java.util.HashMap<>(
            java.util.Map.of("Minimized", false, "Maximized", false, "Visible", true));

        public synchronized Object dispatch(String name, Object[] args, int kind) {
            if (!state.containsKey(name)) throw unknown(name);
            if (kind == PUT) state.put(name, args[0]);
            return kind == PUT ? null : state.get(name);
        }
    }
}
