package itunes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the iTunes stand-in: the library playlist, read from a tab-separated file whose first
 * line names the track properties of each column (stubs/library/library.tsv is a sample). Relative
 * Location and Artwork paths are taken from the file's folder and handed out as full paths.
 */
class Library extends ComObject {

    final List<Track> tracks = new ArrayList<>();

    final ComObject source = new ComObject() {
        public Object dispatch(String name, Object[] args, int kind) {
            if ("Name".equals(name)) return "Library";
            throw unknown(name);
        }
    };

    Library(String path) {
        if (path == null) return;
        try {
            File file = new File(path).getAbsoluteFile().toPath().normalize().toFile();
            List<String> lines = Files.readAllLines(file.toPath());
            String[] names = lines.get(0).split("\t");
            for (int i = 1; i < lines.size(); i++) {
                if (lines.get(i).trim().length() > 0) {
                    tracks.add(new Track(this, names, lines.get(i).split("\t", -1), file.getParentFile(), tracks.size() + 1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the iTunes library " + path, e);
        }
    }

    public synchronized Object dispatch(String name, Object[] args, int kind) {
        switch (name) {
            case "Name": return "Library";
            case "Tracks": return new Tracks(new ArrayList<>(tracks));
            case "Search":
                List<Track> found = new ArrayList<>();
                for (Track track : tracks) {
                    if (track.matches(((String) args[0]).toLowerCase(), ((Number) args[1]).intValue())) found.add(track);
                }
                return found.isEmpty() ? null : new Tracks(found);
            default: throw unknown(name);
        }
    }

    Track byLocation(String location) {
        for (Track track : tracks) {
            if (track.props.get("Location").equals(location)) return track;
        }
        return null;
    }

    /** A track collection; its items are counted from 1. */
    static class Tracks extends ComObject {

        private final List<Track> items;

        Tracks(List<Track> items) {
            this.items = items;
        }

        public Object dispatch(String name, Object[] args, int kind) {
            switch (name) {
                case "Count": return items.size();
                case "Item": return items.get(((Number) args[0]).intValue() - 1);
                default: throw unknown(name);
            }
        }
    }
}
