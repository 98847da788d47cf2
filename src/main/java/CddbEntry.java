/**
 * The entry that a CDDB server holds for one disc: its category, disc id and the entry's text.
 */
public class CddbEntry {

	public final String category;
	public final String discId;
	public final String entryText;

	public CddbEntry(String category, String discId, String entryText) {
		this.category = category;
		this.discId = discId;
		this.entryText = entryText;
	}

	/**
	 * Lists and combo boxes show an entry by its toString, so they show the entry's text.
	 */
	public String toString() {
		return entryText;
	}
}
