/*
 * Fetches a URL, with an optional form-encoded POST body and cookies, and turns the response into
 * a list of text lines in which each tag sits on its own line and script blocks are dropped. All
 * of the work happens in init, which every constructor calls. init opens the connection, sends the
 * request, reads and splits the body into data, then records response headers in headers and
 * collects Set-Cookie name=value pairs into cookies. Progress goes to an HTTPListener, and when
 * none is given the page acts as its own listener, doing nothing and never cancelling. saveToDisk
 * and toString only read the lists that init filled.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class HTMLPage implements HTTPListener {
  /**
   * Response headers as "Key: value" strings in server order, starting after the status line;
   * replaced on each init call.
   */
  public ArrayList headers;
  /**
   * Body text lines produced by init, each one trimmed and non-empty; replaced on each init call.
   */
  public ArrayList data;
  public int code;
  public long localtime;
  /**
   * Cookies the server set, held as bare name=value strings in the same form init takes as its
   * cookies argument; unlike headers and data, init does not reset it, so repeated calls on one
   * object add to it.
   */
  public ArrayList cookies = null;

  public HTMLPage(String host) throws MalformedURLException, IOException {
    init(host, null, this, null);
  }

  public HTMLPage(String host, HTTPListener listener)
      throws MalformedURLException, IOException {
    init(host, null, listener, null);
  }

  public HTMLPage(String host, ArrayList cookies, HTTPListener listener)
      throws MalformedURLException, IOException {
    init(host, null, listener, cookies);
  }

  public HTMLPage(String host, String postData)
      throws MalformedURLException, IOException {
    init(host, postData, this, null);
  }

  public HTMLPage(String host, String postData, HTTPListener listener)
      throws MalformedURLException, IOException {
    init(host, postData, listener, null);
  }

  public HTMLPage(String host, String postData, ArrayList cookies, 
                  HTTPListener listener)
      throws MalformedURLException, IOException {
    init(host, postData, listener, cookies);
  }

  /**
   * init() --
   * @param host the url to fetch
   * @param postData any post data if elected
   * @param listener a listener for downloading progress
   * @param cookies arraylist of cookie strings to send
   */
  public void init(String host, String postData, HTTPListener listener,
      ArrayList cookies)
      throws MalformedURLException, IOException {

    BufferedReader br;
    URL url;
    URLConnection con;
    String line;
    StringBuffer buffer;
    StringTokenizer st;
    int i;
    long begin;
    long end;
    String  temp;
    String  tempKey;
    String  tempValue;
    boolean removeScript = false;

    // A null listener falls back to this page, whose callbacks do nothing and never ask to stop.
    if(listener == null) {
      listener = this;
    }

    data    = new ArrayList();
    headers = new ArrayList();

    begin = System.currentTimeMillis();
    url = new URL(host);
    end = System.currentTimeMillis();
    // end - (end - begin) reduces to begin, so localtime is the clock reading taken just before
    // the URL was parsed.
    localtime = end - (end - begin);

    listener.statusMessage("Opening Connection");
    con = url.openConnection();
    con.setUseCaches(false);
    // POST needs an HTTP URL, because the casts below throw ClassCastException for other schemes;
    // redirects are not followed for POST.
    if(postData != null) {
      con.setDoOutput(true);
      ((HttpURLConnection) con).setRequestMethod("POST");
      ((HttpURLConnection) con).setInstanceFollowRedirects(false);
      con.setRequestProperty(
          "Content-type", "application/x-www-form-urlencoded");
      con.setRequestProperty(
          "Content-length", Integer.toString(postData.length()));
    }

    // Any cookies exist?
    if(cookies != null) {
      // Joins the cookies with "; " and then cuts at the last semicolon: ["a=1", "b=2"] builds
      // "a=1; b=2; ", which is trimmed to "a=1; b=2;" and sent as "a=1; b=2". An empty list yields
      // "" and sends no Cookie header.
      buffer = new StringBuffer();
      for(i = 0; i < cookies.size(); i++ ) {
        buffer.append(((String) cookies.get(i)) + "; ");
      }
      temp = buffer.toString().trim();
      if(temp.length() > 2) {
        con.setRequestProperty(
            "Cookie",
            temp.substring(0, temp.lastIndexOf(";")));
      }
    }

    // Lets send the request data if any...
    if(postData != null) {
      // The body has to be written before getInputStream sends the request; println appends a line
      // separator after the data.
      PrintStream ps = new PrintStream(con.getOutputStream());
      ps.println(postData);
      ps.close();
    }

    br = new BufferedReader(new InputStreamReader(con.getInputStream()));
    listener.statusMessage("Getting Response");
    // The body is read line by line. The listener gets one step per line and can stop the read,
    // and the headers are still recorded after such a stop.
    while((line = br.readLine()) != null) {

      listener.step();
      if(listener.killConnection()) {
        break;
      }

      buffer = new StringBuffer();
      // Puts a line break before each '<' and after each '>', with a space before the '>', so each
      // tag becomes its own token: "<b>Hi</b>" splits below into "<b >", "Hi" and "</b >".
      // Characters that ASCIICharacter.isPrint rejects become spaces.
      for(i = 0; i < line.length(); i++) {

        char c = line.charAt(i);
        if(c == '<') {
          buffer.append("\r\n<");
        }
        else if(c == '>') {
          buffer.append(" >\r\n");
        }
        else if(c == '\n' || c == '\r') {
          buffer.append(' ');
        }
        else if(ASCIICharacter.isPrint(c)) {
          buffer.append(c);
        }
        else {
          buffer.append(' ');
        }
      }

      st = new StringTokenizer(buffer.toString(), "\r\n");
      while(st.hasMoreTokens()) {
        temp = st.nextToken().trim();
        // Tokens from an opening script tag up to a token equal to "</script >" are dropped, tags
        // included; the close match contains the space that the splitting above inserts. Both
        // checks ignore case.
        if(temp.toLowerCase().startsWith("<script")) {
          removeScript = true;
          continue;
        }
        else if(temp.toLowerCase().equals("</script >")) {
          removeScript = false;
          continue;
        }
        if(!removeScript) {
          // Each entity is decoded at its first occurrence in the token. Because &amp; is handled
          // first, "&amp;lt;" ends up as "<".
          if(temp.length() > 0) {
            int index;

            // Special case to put ampersands back in...
            index = temp.indexOf("&amp;");
            if(index != -1) {
              temp = temp.substring(0, index) + "&" + 
                     temp.substring(index + 5);
            } 
            // Special case to put spaces back in...
            index = temp.indexOf("&nbsp;");
            if(index != -1) {
              temp = temp.substring(0, index) + " " + 
                     temp.substring(index + 6);
            } 
            // Special case to put > back in...
            index = temp.indexOf("&gt;");
            if(index != -1) {
              temp = temp.substring(0, index) + ">" + 
                     temp.substring(index + 4);
            } 
            // Special case to put < back in...
            index = temp.indexOf("&lt;");
            if(index != -1) {
              temp = temp.substring(0, index) + "<" + 
                     temp.substring(index + 4);
            } 

            // Replace non-breaking spaces with plain spaces
            temp = temp.replace((char) 160, (char) 32);
            data.add(temp);
          }
        }
      }
      // Lets other threads run between lines of a long response.
      Thread.yield();
    }

    br.close();

    con.getHeaderField("Set-Cookie");
  
    // Index 0 is skipped because HttpURLConnection reports the status line there with a null key;
    // the loop ends at the first index whose key is null.
    i = 1;
    do {
      tempKey = con.getHeaderFieldKey(i);
      tempValue = null;

      if(tempKey != null) {
        tempValue = con.getHeaderField(i);
        headers.add(tempKey + ": " + tempValue);

        // The key comparison is case-sensitive.
        if(tempKey.equals("Set-Cookie")) {
          if(this.cookies == null) {
            this.cookies = new ArrayList();
          }
          boolean ok = true;
          // Keeps only the part before the first ';' and skips a pair that is already held, so
          // "id=7; Path=/" is stored as "id=7".
          int semicolon = tempValue.indexOf(";");
          temp = semicolon != -1
              ? tempValue.substring(0, semicolon)
              : tempValue;
          for(int j = 0; j < this.cookies.size(); j++) {
            if(((String) this.cookies.get(j)).equals(temp)) {
              ok = false;
              break;
            }
          }
          if(ok) {
            this.cookies.add(temp);
          }
        }
      }
      i++;
    } while(tempKey != null);

    listener.statusMessage("Done");
  }

  /**
   * Writes each data line followed by "\n" in the platform's default charset. Returns true only if
   * every write and the close succeed; any exception gives false.
   */
  public boolean saveToDisk(String filename) {
    boolean  success;
    FileOutputStream fos;

    success = false;

    try {
      fos   = new FileOutputStream(new File(filename));
      String temp = null;
      for(int i = 0; i < data.size(); i++) {
        temp = (String) data.get(i);
        fos.write(temp.getBytes());
        fos.write("\n".getBytes());
      }
      fos.close();
      success = true;
    }
    catch(Exception e) {
    }

    return(success);
  }

  /**
   * Headers first, then body lines, each trimmed and ended by '\n'.
   */
  public String toString() {
    int i;
    String         temp;
    StringBuffer str = new StringBuffer();

    for(i = 0; i < headers.size(); i++) {
      temp = (String) headers.get(i);
      str.append(temp.trim() + '\n');
    }

    for(i = 0; i < data.size(); i++) {
      temp = (String) data.get(i);
      str.append(temp.trim() + '\n');
    }

    return(str.toString());
  }

  /**
   * These three callbacks make the page a listener that ignores progress and never cancels; init
   * uses it when it is given no other listener.
   */
  public void statusMessage(String msg) {
  }

  public void step() {
  }

  public boolean killConnection() {
    return(false);
  }
}
