/*
 * Shifts a date forward or back by a count of hourly, daily, weekly, monthly, quarterly,
 * half-yearly or yearly periods, picked by comparing a type string with CenShpShared constants.
 */
package com.cydenex.ocen.shp.util;

import java.sql.Date;
import java.util.Calendar;

public class CenShpUtilities {

//Devuelve la fecha resultante de sumar a fecha nPeriodos periodos
//del tipo indicado por tipoPeriodos
    public static Date calculaFecha(Date fecha, String tipoPeriodos, int
                                    nPeriodos) {

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(fecha);
        // A null tipoPeriodos throws NullPointerException here, and a value that matches no
        // constant leaves the date unchanged; a negative nPeriodos moves the date back.
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY)) {
            calendar.add(Calendar.HOUR, nPeriodos);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY)) {
            calendar.add(Calendar.DATE, nPeriodos);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)) {
            // Weeks are turned into days, so 3 weeks adds 21 days.
            int liResult = nPeriodos * 7;
            calendar.add(Calendar.DATE, liResult);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY)) {
            // Calendar.add clamps the result to the last day of the month, so 31 January plus one
            // month gives the end of February.
            calendar.add(Calendar.MONTH, nPeriodos);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)) {
            // Quarters are turned into months, so 2 quarters adds 6 months.
            int liResult = nPeriodos * 3;
            calendar.add(Calendar.MONTH, liResult);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)) {
            int liResult = nPeriodos * 6;
            calendar.add(Calendar.MONTH, liResult);
        }
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY)) {
            calendar.add(Calendar.YEAR, nPeriodos);
        }

        // The shifted milliseconds go into a new java.sql.Date, and the fecha argument itself is
        // not modified.
        return new Date(calendar.getTime().getTime());
    }
}
