/*
 * Stand-in for isf.util.DateConverse of the isf framework: conversions between dates and the
 * text forms the requests and queries use ("yyyy-MM-dd" for a day, "yyyy-MM-dd HH:mm:ss" for an
 * instant). A text that does not match raises IllegalArgumentException.
 */
package isf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverse
{
  private static final String DATE = "yyyy-MM-dd";
  private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

  private DateConverse()
  {
  }

  /** "yyyy-MM-dd" a Date (00:00 de ese dia). */
  public static Date stringToDate(String date)
  {
    return parse(date, DATE);
  }

  /** "yyyy-MM-dd HH:mm:ss" a Date. */
  public static Date stringLargerToDate(String date)
  {
    return parse(date, DATE_TIME);
  }

  /** Date a "yyyy-MM-dd". */
  public static String dateToString(Date date)
  {
    return new SimpleDateFormat(DATE).format(date);
  }

  /** Date a "yyyy-MM-dd HH:mm:ss". */
  public static String dateToString_yyyy_MM_dd_HHmmss(Date date)
  {
    return new SimpleDateFormat(DATE_TIME).format(date);
  }

  /** Date a "dd/MM/yy HH:mm:ss". */
  public static String dateToString_ddMMyyhhmmss(Date date)
  {
    return new SimpleDateFormat("dd/MM/yy HH:mm:ss").format(date);
  }

  private static Date parse(String date, String pattern)
  {
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    format.setLenient(false);
    try
    {
      return format.parse(date.trim());
    }
    catch (ParseException e)
    {
      throw new IllegalArgumentException("Fecha [" + date + "] no tiene el formato " + pattern);
    }
  }
}
