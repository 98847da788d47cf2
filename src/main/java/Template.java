/**
 * Fills a text template by replacing every occurrence of a tag with a value.
 */
public class Template {

	public static String getFromTemplate(String template, String tag, String value) {
		// Literal replacement, not a regular expression; a null tag or value throws
		// NullPointerException.
		return template.replace(tag, value);
	}
}
