/*
 * Fills each track's property map with defaults, then with one row of the library file, and
 * answers calls by property name. A Put here is stored under any known property with no type
 * check, where iTunes refuses to set read-only ones such as Duration or trackID.
 */
package itunes;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the iTunes stand-in: one file track of the library, with the properties the wrappers read,
 * typed as they cast them. A property the library file leaves out gets iTunes' empty value; Start
 * is 0, and Finish and Duration are the seconds of Time ("m:ss").
 */
class Track extends ComObject {

    private static final List<String> INTS = Arrays.asList("trackID", "Index", "sourceID", "playlistID",
        "TrackDatabaseID", "Kind", "BitRate", "BPM", "DiscCount", "DiscNumber", "Duration", "Finish", "PlayedCount",
        "PlayOrderIndex", "Rating", "SampleRate", "Size", "Start", "TrackCount", "TrackNumber", "VolumeAdjustment", "Year");
    private static final List<String> TEXTS = Arrays.asList("Name", "Artist", "Album", "Composer", "Genre",
        "Comment", "Grouping", "EQ", "KindAsString", "Time", "Location");
    private static final List<String> DATES = Arrays.asList("DateAdded", "ModificationDate", "PlayedDate");

    final Map<String, Object> props = new HashMap<>();
    private final Library library;
    private File artwork = null;

    Track(Library library, String[] names, String[] values, File folder, int index) {
        this.library = library;
        for (String name : INTS) props.put(name, 0);
        for (String name : TEXTS) props.put(name, "");
        props.put("Compilation", false);
        props.put("Enabled", true);
        props.put("Kind", 1);
        props.put("Index", index);
        for (int i = 0; i < names.length && i < values.length; i++) {
            String name = names[i];
            String value = values[i];
            if ("Location".equals(name) || "Artwork".equals(name)) {
                File file = new File(value).isAbsolute() ? new File(value) : new File(folder, value);
                if ("Artwork".equals(name)) artwork = value.length() > 0 ? file : null;
                else props.put(name, file.getAbsolutePath());
            } else if (INTS.contains(name)) {
                props.put(name, Integer.valueOf(value));
            } else if (DATES.contains(name)) {
                try {
                    props.put(name, new SimpleDateFormat("yyyy-MM-dd").parse(value));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            } else {
                props.put(name, value);
            }
        }
        String[] time = ((String) props.get("Time")).split(":");
        int seconds = time.length == 2 ? Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]) : 0;
        props.put("Finish", seconds);
        props.put("Duration", seconds);
        for (String name : DATES) props.putIfAbsent(name, props.getOrDefault("DateAdded", new Date(0)));
    }

    public Object dispatch(String name, Object[] args, int kind) {
        switch (name) {
            case "Playlist": return library;
            case "Artwork": return new Artwork(artwork);
            case "Play": Application.get().play(this); return null;
            case "Delete": synchronized (library) { library.tracks.remove(this); } return null;
            default:
                if (!props.containsKey(name)) throw unknown(name);
                if (kind == PUT) props.put(name, args[0]);
                return kind == PUT ? null : props.get(name);
        }
    }

    boolean matches(String text, int field) {
        String[] fields = field == 2 ? new String[] { "Artist" } : field == 3 ? new String[] { "Album" }
            : field == 4 ? new String[] { "Composer" } : field == 5 ? new String[] { "Name" }
            : new String[] { "Name", "Artist", "Album", "Composer", "Genre", "Comment", "Grouping" };
        for (String name : fields) {
            if (((String) props.get(name)).toLowerCase().contains(text)) return true;
        }
        return false;
    }

    /** A track's artwork: the collection (Count, Item counted from 1) of its one image, if any. */
    static class Artwork extends ComObject {

        private final File image;

        Artwork(File image) {
            this.image = image;
        }

        public Object dispatch(String name, Object[] args, int kind) {
            switch (name) {
                case "Count": return image == null ? 0 : 1;
                case "Item":
                    if (image == null || ((Number) args[0]).intValue() != 1) throw new IndexOutOfBoundsException("no artwork " + args[0]);
                    return this;
                case "Format": return image.getName().toLowerCase().endsWith(".png") ? 2 : 1;
                case "SaveArtworkToFile":
                    try {
                        Files.copy(image.toPath(), new File((String) args[0]).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    return null;
                default: throw unknown(name);
            }
        }
    }
}
