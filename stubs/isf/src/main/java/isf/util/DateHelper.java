/*
 * Stand-in for isf.util.DateHelper of the isf framework: day arithmetic on dates, counted in
 * calendar days of the default time zone.
 */
package isf.util;

import java.util.Calendar;
import java.util.Date;

public class DateHelper
{
  private static final long DAY = 24L * 60 * 60 * 1000;

  private DateHelper()
  {
  }

  /** Numero de dias de calendario desde first hasta second (negativo si second es anterior). */
  public static Long getNumDaysBetweenDates(Date first, Date second)
  {
    Calendar from = startOfDay(first);
    Calendar to = startOfDay(second);
    // redondeo: un dia de cambio de hora dura 23 o 25 horas
    return new Long(Math.round((double)(to.getTimeInMillis() - from.getTimeInMillis()) / DAY));
  }

  /** La fecha dada mas days dias. */
  public static java.sql.Date addDays(java.sql.Date date, int days)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return new java.sql.Date(calendar.getTimeInMillis());
  }

  /** El instante actual mas days dias. */
  public static Date getRelatedDateToActual(int days)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar.getTime();
  }

  private static Calendar startOfDay(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }
}
