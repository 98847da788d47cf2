/**
 * One disc that a CDDB query matched: its category, disc id and title.
 */
public class CddbMatch {

	public final String category;
	public final String discId;
	public final String title;

	public CddbMatch(String category, String discId, String title) {
		this.category = category;
		this.discId = discId;
		this.title = title;
	}

	/**
	 * Fields are joined by single spaces, as "rock abc Some Title".
	 */
	public String toString() {
		return category + " " + discId + " " + title;
	}
}
