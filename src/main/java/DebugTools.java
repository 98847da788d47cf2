/*
 * Process-wide debug switch and logging helpers, all static, sharing one DebugDialog. setDebug or
 * showDebugPanel creates the dialog the first time either gets a non-null frame. After that,
 * debugOut sends each message to standard output and appends it to the dialog whenever the flag is
 * on. The stack helpers format frames as Class.method() line N and skip the two innermost frames.
 */
import java.util.ArrayList;

import javax.swing.JFrame;

/////////////////
//DebugTools class
/////////////////

public final class DebugTools
{
  //utility methods
  private static JFrame parent = null;
  /**
   * Created lazily and never cleared, so every caller logs into the same window.
   */
  private static DebugDialog debugDialog = null;
  private static boolean debug = false;
  /**
   * Holds only one saved value: calling setTempDebugOn twice before restoreDebug saves true the
   * second time, so restoreDebug then leaves debug on.
   */
  private static boolean tempDebugSave = false;
  private static boolean debugDialogEnabled = true;

  public static void showDebugPanel(JFrame parent, boolean visible)
  {
    if (debugDialogEnabled == true)
    {
      if ((parent != null) && (debugDialog == null))
        debugDialog = new DebugDialog(parent, "Debug:");

      // Callers must pass a non-null frame on the first call, or have called setDebug with one
      // earlier, because debugDialog is dereferenced below.
      Tools.centerDialog(parent, debugDialog);
      debugDialog.setDebugButtonStates();
      debugDialog.setVisible(visible);
    }
  }

  public static final void setDebug(JFrame parent, boolean debugYes)
  {
    debug = debugYes;
    DebugTools.parent = parent;

    if ((parent != null) && (debugDialog == null))
      debugDialog = new DebugDialog(parent, "Debug:");
  }

  public static final boolean getDebug()
  {
    return debug;
  }

  public static final void setTempDebugOn()
  {
    tempDebugSave = debug;
    debug = true;
  }

  public static final void restoreDebug()
  {
    debug = tempDebugSave;
  }

  public static void debugOut(String s)
  {
    if (debug)
    {
      String methodName = getMethodName();
      String info = "[" + methodName + "] " + s;
      System.out.println(info);
      if (debugDialog != null)
        debugDialog.addDebug(info);
    }
  }

  /**
   * Logs only to the dialog, not to standard output: the exception message first, then one entry
   * per frame from getStackTraceAsArray.
   */
  public static void debugOut(Exception e)
  {
    if (debug)
    {
      String[] methodNames = getStackTraceAsArray(e);

      if (debugDialog != null)
      {
        int total = methodNames.length;
        debugDialog.addDebug(e.getMessage());

        for (int i = 0; i < total; ++i)
        {
          debugDialog.addDebug(methodNames[i]);
        }
      }
    }
  }

  /**
   * Frame 2 is the caller of the method that called this one, so through debugOut it names the
   * code doing the logging; any failure, such as a stack with fewer than three frames, leaves the
   * result empty.
   */
  public static String getMethodName()
  {
    String caller = "";

    try
    {
      Exception e = new Exception();
      e.fillInStackTrace();
      StackTraceElement callerElement =
              e.getStackTrace()[2];
      StringBuffer callerClass = new StringBuffer();
      callerClass.append(callerElement.getClassName());
      callerClass.append(".");
      callerClass.append(callerElement.getMethodName());
      callerClass.append("() line ");
      callerClass.append(callerElement.getLineNumber());

      caller = callerClass.toString();
    } catch (Exception ex)
    {
      //just return nothing
    }

    return caller;
  }

  public static String getStackTrace()
  {
    StringBuffer fullTrace = new StringBuffer();

    try
    {
      Exception e = new Exception();
      e.fillInStackTrace();
      //spin off of start element
      StackTraceElement[] stackTrace = e.getStackTrace();
      StackTraceElement criticalElement = null;
      StringBuffer sb = new StringBuffer();
      // Frames 0 and 1 are this method and its direct caller, so the trace starts at the caller's
      // caller.
      int startElement = 2;
      int endElement = stackTrace.length;

      for (int i = startElement; i < endElement; ++i)
      {
        criticalElement = stackTrace[i];
        sb.setLength(0);

        // Every frame after the first is indented by three spaces, and no newline follows the last
        // frame.
        if (i != startElement)
          fullTrace.append("   ");

        sb.append(criticalElement.getClassName());
        sb.append(".");
        sb.append(criticalElement.getMethodName());
        sb.append("() line ");
        sb.append(criticalElement.getLineNumber());
        fullTrace.append(sb.toString());
        if (i != endElement - 1)
          fullTrace.append("\n");
      }
    } catch (Exception e)
    {
    }

    return fullTrace.toString();
  }

  /**
   * Uses the same layout as the no-argument form but reads the frames from the given exception,
   * still dropping its two innermost frames.
   */
  public static String getStackTrace(Exception e)
  {
    StringBuffer fullTrace = new StringBuffer();

    try
    {
      //spin off of start element
      StackTraceElement[] stackTrace = e.getStackTrace();
      StackTraceElement criticalElement = null;
      StringBuffer sb = new StringBuffer();
      int startElement = 2;
      int endElement = stackTrace.length;

      for (int i = startElement; i < endElement; ++i)
      {
        criticalElement = stackTrace[i];
        sb.setLength(0);

        if (i != startElement)
          fullTrace.append("   ");

        sb.append(criticalElement.getClassName());
        sb.append(".");
        sb.append(criticalElement.getMethodName());
        sb.append("() line ");
        sb.append(criticalElement.getLineNumber());
        fullTrace.append(sb.toString());
        if (i != endElement - 1)
          fullTrace.append("\n");
      }
    } catch (Exception exc)
    {
    }

    return fullTrace.toString();
  }

  /**
   * Returns one string per frame, indented like getStackTrace(Exception); returns null if reading
   * the trace fails, for example for a null exception.
   */
  public static String[] getStackTraceAsArray(Exception e)
  {
    String[] fullTrace = null;
    ArrayList<String> al = new ArrayList<String>();

    try
    {
      //spin off of start element
      StackTraceElement[] stackTrace = e.getStackTrace();
      StackTraceElement criticalElement = null;
      StringBuffer sb = new StringBuffer();
      int startElement = 2;
      int endElement = stackTrace.length;

      for (int i = startElement; i < endElement; ++i)
      {
        criticalElement = stackTrace[i];
        sb.setLength(0);

        if (i != startElement)
          sb.append("   ");

        sb.append(criticalElement.getClassName());
        sb.append(".");
        sb.append(criticalElement.getMethodName());
        sb.append("() line ");
        sb.append(criticalElement.getLineNumber());

        al.add(sb.toString());
      }

      fullTrace = al.toArray(new String[]{});
    } catch (Exception exc)
    {
    }

    return fullTrace;
  }
}
