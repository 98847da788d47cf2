package itunes;

/**
 * Part of the iTunes stand-in: iTunes and its COM object model run only on Windows, so this package
 * keeps a small in-process model of the objects the program's wrappers reach (application, library
 * playlist, tracks, artwork, browser window). Each object answers a call by its COM name; a name it
 * does not have throws, as COM does.
 */
public abstract class ComObject {

    public static final int GET = 0;
    public static final int PUT = 1;
    public static final int INVOKE = 2;

    /** The object behind a prog id, or null where no such COM class is registered. */
    public static ComObject create(String progID) {
        return "iTunes.Application".equals(progID) ? Application.get() : null;
    }

    public abstract Object dispatch(String name, Object[] args, int kind);

    protected RuntimeException unknown(String name) {
        return new IllegalArgumentException(getClass().getSimpleName() + " has no member " + name);
    }
}
