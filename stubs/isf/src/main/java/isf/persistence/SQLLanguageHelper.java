/*
 * Stand-in for isf.persistence.SQLLanguageHelper of the isf framework: helpers the persistence
 * classes use to write values into SQL text.
 */
package isf.persistence;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SQLLanguageHelper
{
  /** Dobla las comillas simples para escribir el texto dentro de un literal SQL */
  public static String escapeQuote(String text)
  {
    return text == null ? null : text.replace("'", "''");
  }

  /** La misma fecha a las 00:00:00.000 (hora local) */
  public static java.sql.Date simpleDateWithoutTime(java.util.Date date)
  {
    if (date == null) return null;
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return new java.sql.Date(cal.getTimeInMillis());
  }

  /** La fecha con su hora como yyyy-MM-dd HH:mm:ss, el formato 'YYYY-MM-DD HH24:MI:SS' de TO_DATE */
  public static String simpleDateToFullString(java.util.Date date)
  {
    if (date == null) return null;
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
  }
}
