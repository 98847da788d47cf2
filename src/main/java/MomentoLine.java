/**
 * Builds "tag=value" text that wraps onto new lines, each starting again with "tag=", to stay near
 * 80 characters per line. appendString cuts long strings into fixed-size chunks, appendToken moves
 * a whole token to a new line when it would overflow, and append adds text with no wrapping.
 */
public class MomentoLine {
    
    String tag = "";
    
    StringBuffer buffer = new StringBuffer(80);
    
    public MomentoLine(String tag) {
        this.tag = tag;
        buffer.append(tag);
        buffer.append("=");
    }
    
    public void append(String chunk) {
        buffer.append(chunk);
    }

    public void appendString(String string) {
        int start = 0;
        int end = 0;
        while (start < string.length()) {
            // Chunk length is 80 minus the tag length plus 2. With tag "T", a 200-character string
            // goes in as chunks of 77, 77 and 46.
            end = start + 80 - (tag.length()+2);
            if (string.length() < end) end = string.length();
            
            buffer.append(string.substring(start,end));
            start = end;
            if (start < string.length()) {
	            buffer.append("\n");
	            buffer.append(tag);
	            buffer.append("=");
            }
        }
    }

    public void appendToken(String token) {
        // The limit of 78 is compared with the length of the whole buffer, including any earlier
        // lines.
        if ((buffer.length() + token.length()) > 78) {
            buffer.append("\n");
            buffer.append(tag);
            buffer.append("=");
        }
        buffer.append(token);
    }
    
    public int length() {
        return buffer.length();
    }

    public String toString() {
        return buffer.toString();
    }

}
