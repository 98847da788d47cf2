import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * Recursive, case-insensitive search by exact file name. It returns the absolute path of the first
 * match, or null.
 */
public class FindFile
{
   private static final String XML_EXTENSION = ".xml";
   /**
    * The shared static result list makes concurrent searches interfere with each other.
    */
   private static ArrayList lstResults = new ArrayList();
   private static final XMLfilenameFilter xmlFilter = new XMLfilenameFilter();


   public static String search(String searchFilename)
   {
      return search(searchFilename, false);
   }

   
   public static String search(String searchFilename, boolean xmlOnly)
   {
      // xmlOnly is not passed on here, so this overload always searches all files from c:/.
      return search("c:/", searchFilename, false);
   }
   
   
   public static String searchForXML(String searchFilename)
   {
      return search("c:/", searchFilename, true);
   }
   
   
   public static String searchForXML(String searchDirectory, String searchFilename)
   {
      return search(searchDirectory, searchFilename, true);
   }
   

   public static String search(String searchDirectory, String searchFilename, boolean xmlOnly)
   {
      String result = null;

      lstResults.clear();
      try
      {
         String startAt = ".";
         // A null or empty directory means the current directory.
         if(searchDirectory != null && !searchDirectory.equals(""))
            startAt = searchDirectory;
         File pathFile = new File(startAt);
         String[] files = null;
         if(xmlOnly)
            files = pathFile.list(xmlFilter);
         else
            files = pathFile.list();
         if(files != null)
         {
            checkForFile(startAt, searchFilename, files, xmlOnly);
         }

      }
      catch (Exception e)
      {
      }

      if(lstResults.size() > 0)
      {
         result = (String) lstResults.get(0);  // return first element
      }

      return result;
   }  // search(String, String, boolean)


   /**
    * Depth-first search. Returns true only when the match is in this directory itself; a match
    * found deeper only stops this level's loop and is not passed further up.
    */
   private static boolean checkForFile(String path, String searchFilename, String files[], boolean xmlOnly)
   {
      boolean found = false;

      for (int k=0; k < files.length; k++)
      {
         File f = new File(path,files[k]);
         String fname = f.getName();
         if (f.isDirectory())
         {
            String recurse = f.getPath();
            String foundFiles[] = null;
            if(xmlOnly)
               foundFiles = f.list(xmlFilter);
            else
               foundFiles = f.list();
            // A directory that cannot be listed gives null and is skipped.
            boolean done = foundFiles != null && checkForFile(recurse, searchFilename, foundFiles, xmlOnly);
            if (done)
            {
               break;            // stop searching this directory
            }
         }
         else
         {
            // see if we have a match on the filename
            if(fname.equalsIgnoreCase(searchFilename))
            {
               lstResults.add(f.getAbsolutePath());
               return true;  // kip out
            }
         }
      }

      return found;

   } // end of checkForFile(...)


   /**
    * Turns a wildcard into an anchored regex, e.g. "*.xml" becomes "^(.*)\.xml$" and "a?" becomes
    * "^a(.)$".
    */
   private static String convert(String s)
   {
      String out = "";
      char[] sChr = s.toCharArray();
      int i = 0;
      for (i = 0; i < s.length(); i++)
      {
         switch (sChr[i])
         {
            case '.':
               out += "\\.";
               break;
            case '*':
               out += "(.*)";
               break;
            case '?':
               out += "(.)";
               break;
            default:
               out += sChr[i];
         }
      }
      out = "^" + out + "$";
      return out;
   }  // convert(String)


   //------ Inner Class ------
   static class XMLfilenameFilter implements FilenameFilter
   {
      public XMLfilenameFilter()
      {

      }

      // ------ Method Details -------

      /**
       * Tests if a specified file should be included in a file list.
       *
       * @return Returns true if the named file is a directory or
       * the name ends with '.xml'.
       */
      public boolean accept(File dir, String name)
      {
         boolean accept = false;
         // Subdirectories are accepted so the search can go into them.
         if(new File(dir, name).isDirectory() || (name.endsWith(XML_EXTENSION)))
         {
            accept = true;
         }

         return accept;
      } // end of accept(...)

   }
}
