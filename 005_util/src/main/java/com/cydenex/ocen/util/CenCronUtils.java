/*
 * Computes the next minute that fits a five-field cron schedule (minute, hour, day of month,
 * month, day of week). getNextRun splits the schedule, turns each field other than a bare "*" into
 * an int array through getList and getArray, and passes them with a working calendar to checkDate.
 * checkDate rolls the date forward by month, day, hour and minute until each restricted field
 * matches, and gives up about one year ahead. An empty array means that field is not restricted.
 * convertSchedule can first turn "@" shortcuts into the five-field form.
 */
package com.cydenex.ocen.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Provides utility classes for Cron processing.
 */
public final class CenCronUtils
{
    /**
     * No public create.
     */
    private CenCronUtils()  {}

    /**
     * Returns the values of a comma delimited cron schedule field as integers.
     */
    private static List getList(String fieldValue, Calendar cal, int field)
    {
        List<Integer> list = new ArrayList<Integer>();

        // tokenize on the comma, each token can be a single value, a range,
        // or an everything indicator
        StringTokenizer tokens = new StringTokenizer(fieldValue, ",");
        while(tokens.hasMoreTokens() == true)
        {
            // Check for increment.
            int increment = 1;
            String temp = tokens.nextToken();
            // Only the part before the slash stays in temp for the range or value parsing below; a
            // token such as "5/" or "1/2/3" splits into other than two parts and is rejected.
            if (temp.indexOf('/') != -1)
            {
                StringTokenizer parts = new StringTokenizer(temp, "/");
                if (parts.countTokens() != 2)
                    throw new IllegalArgumentException(temp + " is not a valid increment value for " + getFieldName(field) + " [" + fieldValue + "]");

                temp = parts.nextToken();
                String incrementText = parts.nextToken();
                try
                {
                    increment = Integer.parseInt(incrementText);
                }
                catch(NumberFormatException e)
                {
                    throw new IllegalArgumentException(incrementText + " is not a valid increment value for " + getFieldName(field) + " [" + fieldValue + "]");
                }
            }
            
            // Bounds are in cron numbering, not Calendar numbering: months 1 to 12 and days of
            // week 0 to 6 (see getMinValue), hours 0 to 23, minutes 0 to 59, days of month 1 to
            // 31.
            int minValue = getMinValue(cal, field);
            int maxValue = getMaxValue(cal, field);
            int start = -1;
            int stop = -1;

            // for the everything indicator, we will just set the start to
            // the minimum value for the field and set the stop to the maximum
            if (temp.indexOf('-') != -1)
            {
                StringTokenizer parts = new StringTokenizer(temp, "-");
                if (parts.countTokens() != 2)
                    throw new IllegalArgumentException(temp + " is not a valid range value for " + getFieldName(field) + " [" + fieldValue + "]");

                // Non-numeric range ends throw NumberFormatException, a subclass of
                // IllegalArgumentException, whose message does not name the field.
                start = Integer.parseInt(parts.nextToken());
                // A reversed range such as "5-1" passes the bounds check but adds no values, since
                // the loop below counts from start up to stop.
                stop = Integer.parseInt(parts.nextToken());
            }
            else if ("*".equals(temp))
            {
                start = minValue;
                stop = maxValue;
            }
            else
            {
                start = Integer.parseInt(temp);
                stop = start;
            }
            
            // Validate start and stop.
            if ((start < minValue) || (start > maxValue) || (stop < minValue) || (stop > maxValue) || (increment <= 0) || (increment > maxValue))
                throw new IllegalArgumentException("Schedule entry is invalid for " + getFieldName(field) + " [" + fieldValue + "]");
                
            // populate the list with values
            for(int i=start; i<=stop; i+=increment)
                list.add(new Integer(i));
        }

        return list;
    }
    
    /**
     * Returns the next time after the advance flag has been evaluated.
     */
    public static Date getNextRun(String schedule, Date fromDate, boolean bAdvance)
    {
        // Get the next run.
        Date scheduledDate = null;
        
        // Adding 60000 ms, one minute, skips a fromDate that itself fits the schedule, so the
        // result is strictly later; without the advance a fitting fromDate is returned as it is,
        // apart from its seconds.
        if (bAdvance)
        {
            // Add a minute.
            scheduledDate = getNextRun(schedule, new Date(fromDate.getTime() + 60000));
        }
        else
        {
            // Cannot add a minute or will miss start date.
            scheduledDate = getNextRun(schedule, fromDate);
        }
        
        return scheduledDate;
    }

    /**
     * Returns the next time to run given the supplied cron schedule
     * and from date.
     */
    public static Date getNextRun(String schedule, Date fromDate)
    {
        // Tokens are split on spaces; any count other than five, such as a "@" shortcut not first
        // passed through convertSchedule, returns null.
        StringTokenizer tok = new StringTokenizer(schedule, " ");
        if (5 != tok.countTokens())
            return null;
        
        String minuteField = tok.nextToken();
        String hourField = tok.nextToken();
        String dayOfMonthField = tok.nextToken();
        String monthField = tok.nextToken();
        String dayOfWeekField = tok.nextToken();

        int[] daysOfWeek = new int[0];
        int[] months = new int[0];
        int[] daysOfMonth = new int[0];
        int[] hours = new int[0];
        int[] minutes = new int[0];
        
        // getList uses only the calendar's fixed getMinimum and getMaximum, so building the arrays
        // before fromDate is applied does not change them. The literals 7, 5, 2, 11 and 12 below
        // are Calendar.DAY_OF_WEEK, DAY_OF_MONTH, MONTH, HOUR_OF_DAY and MINUTE.
        GregorianCalendar   workingDate = new GregorianCalendar();

        if (!dayOfWeekField.equals("*"))
            daysOfWeek = getArray(getList(dayOfWeekField, workingDate, 7));
        
        if (!dayOfMonthField.equals("*"))
            daysOfMonth = getArray(getList(dayOfMonthField, workingDate, 5));

        if (!monthField.equals("*"))
            months = getArray(getList(monthField, workingDate, 2));

        if (!hourField.equals("*"))
            hours = getArray(getList(hourField, workingDate, 11));

        if (!minuteField.equals("*"))
            minutes = getArray(getList(minuteField, workingDate, 12));

        // A null fromDate leaves the calendar at the current time.
        if (fromDate != null)
            workingDate.setTime(fromDate);

        // Seconds are cleared so a match falls on a whole minute.
        workingDate.set(Calendar.SECOND, 0);

        // The one-year limit ends the recursion in checkDate: a schedule that never matches, such
        // as February 31, keeps rolling forward until the date passes stopDate and null is
        // returned.
        GregorianCalendar   stopDate = (GregorianCalendar)workingDate.clone();
        stopDate.add(Calendar.YEAR, 1);

        return checkDate(stopDate, workingDate, months, daysOfWeek, daysOfMonth, hours, minutes);
    }

    /**
     * Checks the supplied date to see if it is within the cron schedule.  If it
     * is not, then it will roll it to the first date it can, not before the fromDate,
     * to run.  If no such date exists within a year, it will return null.
     */
    private static Date checkDate(GregorianCalendar stopDate, GregorianCalendar date, int[] months, int[] daysOfWeek, int[] daysOfMonth, int[] hours, int[] minutes)
    {
        // Fields are fixed from coarsest to finest; when advancing a finer field rolls into a new
        // value of a coarser one, the method calls itself so the coarser checks run again. For "30
        // 10 * * *" from 10:45, the minute loop reaches 11:00 and recurses, the hour loop runs on
        // into 00:00 of the next day and recurses, then stops at 10:00, and the minute loop stops
        // at 10:30.
        if (date.after(stopDate) == true)
            return null;
        
        boolean stopLoop = false;
        if (months.length > 0)
        {   
            // Twelve steps reach any month; months[j] are 1-based, hence MONTH + 1. Each step
            // moves to day 1 of the next month at 00:00, so no earlier day, hour or minute of that
            // month is skipped.
            for(int i=date.getActualMinimum(Calendar.MONTH); i<=date.getActualMaximum(Calendar.MONTH); i++)
            {
                // Check for match.
                for(int j=0; j<months.length; j++)
                    if ((date.get(Calendar.MONTH) + 1) == months[j])
                    {
                        stopLoop = true;
                        break;
                    }
                    
                if (stopLoop == true)
                    break;
                    
                // Increment month.
                date.add(Calendar.MONTH, 1);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.HOUR_OF_DAY, 0);
                date.set(Calendar.MINUTE, 0);
            }
        }

        stopLoop = false;
        if ((daysOfWeek.length > 0) || (daysOfMonth.length > 0))
        {   
            // A day matches if it is in daysOfWeek, where Sunday is 0 because Calendar's
            // DAY_OF_WEEK gives 1 for Sunday, or in daysOfMonth; when only one is restricted the
            // other array is empty and adds nothing.
            for(int i=date.getActualMinimum(Calendar.DAY_OF_MONTH); i<=date.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
            {
                // Check for match.
                for(int j=0; j<daysOfWeek.length; j++)
                    if ((date.get(Calendar.DAY_OF_WEEK) - 1) == daysOfWeek[j])
                    {
                        stopLoop = true;
                        break;
                    }
                    
                if (stopLoop == false)
                {
                    for(int j=0; j<daysOfMonth.length; j++)
                    {
                        if (date.get(Calendar.DAY_OF_MONTH) == daysOfMonth[j])
                        {
                            stopLoop = true;
                            break;
                        }
                    }
                }
                
                if (stopLoop == true)
                    break;
                    
                // Increment day.
                int month = date.get(Calendar.MONTH);
                date.add(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.HOUR_OF_DAY, 0);
                date.set(Calendar.MINUTE, 0);
                
                // Rolling into another month means the month may no longer match, so the whole
                // check restarts from the month step.
                if (month  != date.get(Calendar.MONTH))
                    return checkDate(stopDate, date, months, daysOfWeek, daysOfMonth, hours, minutes);
            }
        }

        stopLoop = false;
        if (hours.length > 0)
        {   
            for(int i=date.getActualMinimum(Calendar.HOUR_OF_DAY); i<=date.getActualMaximum(Calendar.HOUR_OF_DAY); i++)
            {
                // Check for match.
                for(int j=0; j<hours.length; j++)
                    if (date.get(Calendar.HOUR_OF_DAY) == hours[j])
                    {
                        stopLoop = true;
                        break;
                    }
                    
                if (stopLoop == true)
                    break;
                    
                // Increment hour.
                int day = date.get(Calendar.DAY_OF_MONTH);
                // The minute is reset to 0 so the new hour is searched from its start.
                date.add(Calendar.HOUR_OF_DAY, 1);
                date.set(Calendar.MINUTE, 0);
                
                if (day  != date.get(Calendar.DAY_OF_MONTH))
                    return checkDate(stopDate, date, months, daysOfWeek, daysOfMonth, hours, minutes);
            }
        }
        
        stopLoop = false;
        if (minutes.length > 0)
        {   
            for(int i=date.getActualMinimum(Calendar.MINUTE); i<=date.getActualMaximum(Calendar.MINUTE); i++)
            {
                // Check for match.
                for(int j=0; j<minutes.length; j++)
                    if (date.get(Calendar.MINUTE) == minutes[j])
                    {
                        stopLoop = true;
                        break;
                    }
                    
                if (stopLoop == true)
                    break;
                    
                // Increment minute.
                int minute = date.get(Calendar.HOUR_OF_DAY);
                date.add(Calendar.MINUTE, 1);
                
                if (minute  != date.get(Calendar.HOUR_OF_DAY))
                    return checkDate(stopDate, date, months, daysOfWeek, daysOfMonth, hours, minutes);
            }
        }
        
        // Reached only once each restricted field matches; unrestricted fields keep the values the
        // date already had.
        return date.getTime();
    }
    
    /**
     * Converts a List object to an integer array.
     */
    private static int[] getArray(List list)
    {
        // getList never returns null; an empty array stands for a field checkDate does not
        // restrict.
        if (list == null)
            return new int[0];

        int[] vals = new int[list.size()];
        for(int x=0; x<list.size(); x++)
            vals[x] = ((Integer)list.get(x)).intValue();

        return vals;            
    }

    /**
     * Returns the minimum value of the field specified.
     */
    private static int getMinValue(Calendar cal, int field)
    {
        // Calendar numbers months 0 to 11 and days of week 1 to 7 starting with Sunday, while cron
        // uses 1 to 12 and 0 to 6, so MONTH is shifted up and DAY_OF_WEEK down by one.
        int   value = cal.getMinimum(field);
        
        if (field == Calendar.MONTH)
            value++;
        else
            if (field == Calendar.DAY_OF_WEEK)
                value--;
                
        return value;
    }

    /**
     * Returns the maximimum value of the field specified.
     */
    private static int getMaxValue(Calendar cal, int field)
    {
        int   value = cal.getMaximum(field);
        
        if (field == Calendar.MONTH)
            value++;
        else
            if (field == Calendar.DAY_OF_WEEK)
                value--;
                
        return value;
    }

    /**
     * Returns the corresponding cron schedule field for the java Calendar field.
     */
    private static String getFieldName(int field)
    {
        String fieldName = null;
        switch(field)
        {
            case Calendar.DAY_OF_MONTH:
                fieldName = "day of month";
                break;
            case Calendar.DAY_OF_WEEK:
                fieldName = "day of week";
                break;
            case Calendar.HOUR_OF_DAY:
                fieldName = "hour of day";
                break;
            case Calendar.MINUTE:
                fieldName = "minute";
                break;
            case Calendar.MONTH:
                fieldName = "month";
                break;
            default:
                fieldName = "unknown";
        }

        return fieldName;
    }
    
    /**
     * Converts the crontab special strings to full cron schedules.
     */
    public static String convertSchedule(String inSchedule)
    {
        // null, strings without "@" and unknown "@" words come back unchanged, so getNextRun
        // returns null for an unknown shortcut, being a single token. "@reboot" becomes February
        // 31, which never matches, so getNextRun returns null for it too.
        if ((inSchedule != null) && (inSchedule.startsWith("@") == true))
        {   
            if ("@reboot".equals(inSchedule) == true)
                return "0 0 31 2 *"; /* Should never occur */
            else
            if (("@yearly".equals(inSchedule) == true) || ("@annually".equals(inSchedule) == true))
                return "0 0 1 1 *";
            else
            if ("@monthly".equals(inSchedule) == true)
                return "0 0 1 * *";
            else
            if ("@weekly".equals(inSchedule) == true)
                return "0 0 * * 0";
            else
            if (("@daily".equals(inSchedule) == true) || ("@midnight".equals(inSchedule) == true))
                return "0 0 * * *";
            else
            if ("@hourly".equals(inSchedule) == true)
                return "0 * * * *";
        }
        
        return inSchedule;
    }
}
