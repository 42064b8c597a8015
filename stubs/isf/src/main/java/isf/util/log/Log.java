/*
 * Stand-in for the log of the isf framework (isf.util.log.Log), which no registry serves.
 * Written from its callers: one shared instance, one method per level and dump().
 * Settings: isf.log.properties (classpath or the isf.config.dir folder), keys
 *   level  = detail | trace | info | warning | error   (lowest level written; trace by default)
 *   target = console | file                            (console by default)
 *   file   = path of the log file when target = file   (isf.log by default)
 */
package isf.util.log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Properties;

import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;

public class Log
{
  /** Nombre del fichero de configuracion del log */
  public static final String FILE_PROPERTIES = "isf.log.properties";

  private static final String[] LEVELS = {"DETAIL", "TRACE", "INFO", "WARNING", "ERROR"};
  private static final int DETAIL = 0, TRACE = 1, INFO = 2, WARNING = 3, ERROR = 4;

  private static Log instance = null;

  private final int level;
  private final PrintWriter out;

  private Log(int level, PrintWriter out)
  {
    this.level = level;
    this.out = out;
  }

  /** Devuelve la instancia unica del log, creada con la configuracion de isf.log.properties. */
  public static synchronized Log getInstance()
  {
    if (instance == null)
    {
      Properties props = new Properties();
      try
      {
        props = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
      }
      catch (ResourceFileNotFound e)
      {
        // sin configuracion: consola, nivel trace
      }
      int level = TRACE;
      String szLevel = props.getProperty("level", "trace").trim().toUpperCase();
      for (int i = 0; i < LEVELS.length; i++)
        if (LEVELS[i].equals(szLevel)) level = i;
      PrintWriter out;
      if ("file".equalsIgnoreCase(props.getProperty("target", "console").trim()))
      {
        String file = props.getProperty("file", "isf.log").trim();
        try
        {
          out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"), true);
        }
        catch (IOException e)
        {
          throw new IllegalStateException("No se puede abrir el fichero de log " + file, e);
        }
      }
      else
        out = new PrintWriter(System.out, true);
      instance = new Log(level, out);
    }
    return instance;
  }

  public void detail(String message)  { write(DETAIL, message); }
  public void trace(String message)   { write(TRACE, message); }
  public void info(String message)    { write(INFO, message); }
  public void warning(String message) { write(WARNING, message); }
  public void error(String message)   { write(ERROR, message); }

  /** Vuelca al destino lo escrito hasta ahora. */
  public synchronized void dump()
  {
    out.flush();
  }

  private synchronized void write(int messageLevel, String message)
  {
    if (messageLevel < level) return;
    out.println(new Timestamp(System.currentTimeMillis()) + " " + LEVELS[messageLevel]
        + " [" + Thread.currentThread().getName() + "] " + message);
  }
}
