import java.text.DecimalFormat;
import java.text.FieldPosition;

/**
 * A utility class for formatting numeric values.
 */
public class Formatter 
{
   //--- Constants ---
   private static boolean debug = false;


   //--- Member Variables ---
   private static DecimalFormat decimalFormatter = new DecimalFormat("###0.00");


   /**
    * Parses a String as an integer.
    *
    * @param s, the String to parse.
    * @return int, or 0 if the String cannot be parsed
    */
   public static int formatAsInteger(String s)
   {
      // Unparseable or null input gives 0, which cannot be told apart from a real "0".
      int formattedValue = 0;

      try
      {
         formattedValue = Integer.parseInt(s);
      }
      catch(Exception e)
      {
         
      }
      
      return formattedValue;
   }  // end of formatAsInteger(String)


   /**
    * @param s
    * @return double
    */
   public static double formatAsDouble(String s)
   {
      return formatAsDouble(s, 2, 2);
   }


   /**
    * @param s
    * @param integerPlaces
    * @return double
    */
   public static double formatAsDouble(String s, int integerPlaces)
   {
      return formatAsDouble(s, integerPlaces, 2);
   }


   /**
    * @param s
    * @param integerPlaces
    * @param decimalsPlaces
    * @return double
    */
   public static double formatAsDouble(String s, int integerPlaces, int decimalsPlaces)
   {
      // The integerPlaces and decimalsPlaces arguments are ignored. Failure gives -1, which cannot
      // be told apart from a parsed -1.
      double formattedValue = -1;

      try
      {
         formattedValue = formatDouble(Double.parseDouble(s));
      }
      catch(Exception e)
      {
         
      }
      
      return formattedValue;
   }  // end of formatAsDouble()


   /**
    * Adds proper format to a double value
    * @param n
    * @return double
    */
   public static double formatDouble(double n)
   {
      // Rounds to two decimals by formatting and then re-parsing, e.g. 3.14159 becomes "3.14" and
      // then 3.14. The shared static formatter is not synchronized.
      double formattedValue = -1;

      try
      {
         FieldPosition fp = new FieldPosition(0);
         StringBuffer sb = new StringBuffer();
         decimalFormatter.format(n, sb, fp);
         DebugTools.debugOut("result: " + sb.toString());
         formattedValue = decimalFormatter.parse(sb.toString()).doubleValue();
      }
      catch(Exception e)
      {
        
      }
      
      return formattedValue;
   }  // end of formatDouble(double)

}
