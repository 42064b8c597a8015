/*
 * Computes daily quantities of shipment loads or unloads between two dates, and a detailed export
 * of loads, as table functions that H2 can call. dailyShare reads each operation's start ('A') and
 * end ('D') measurement times, scales the operation's quantity by the client's percentage and
 * spreads it over the days the operation spans, in proportion to time. dailyTotal is dailyShare
 * for all clients. monthCounter and yearCounter go through counter, which turns dailyShare's days
 * into running sums. Each function first declares its columns, and it returns them with no rows
 * when H2 only asks for the column list.
 */
package com.cydenex.ocen.db;

import org.h2.tools.SimpleResultSet;

/**
 * The shipment table functions of db/ocen-schema.sql (CREATE ALIAS ... FOR these methods): Java
 * methods of the war rather than inline sources, which H2 would compile against the JVM's own
 * class path, where a servlet container holds no H2.
 */
public class CenShpDatabaseFunctions
{
    /**
     * ld "L" selects the CARGA tables and any other value selects DESCARGA. from and to are read
     * by their first ten characters as yyyy-MM-dd, and quantity names a column of the operation
     * row. A null client, or one that parses to 0, means all clients at 100 percent; a client that
     * is not a number throws NumberFormatException.
     */
    public static java.sql.ResultSet dailyShare(java.sql.Connection conn, String ld, String from, String to, String quantity, String client) throws java.sql.SQLException {
        SimpleResultSet result = new SimpleResultSet();
        result.addColumn("FECHA", java.sql.Types.TIMESTAMP, 0, 0);
        result.addColumn("VALOR", java.sql.Types.DOUBLE, 0, 0);
        // H2 calls a table function with this URL to learn its columns, so the empty result
        // holding just the two columns is the answer then.
        if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection")) return result;
        String op = "L".equals(ld) ? "CARGA" : "DESCARGA";
        boolean all = client == null || Double.parseDouble(client) == 0;
        java.time.LocalDate first = java.time.LocalDate.parse(from.substring(0, 10));
        java.time.LocalDate last = java.time.LocalDate.parse(to.substring(0, 10));
        // Keeps every operation that started before the day after last and ended on or after the
        // start of first, which is any operation overlapping the range. With a client, the
        // operation needs an owner row for that client, and its percentage counts as 100 when
        // null.
        java.sql.PreparedStatement ps = conn.prepareStatement("SELECT X.*, A.FECHA_MEDICIONES INI_LD, D.FECHA_MEDICIONES FIN_LD, "
            + (all ? "100" : "NVL(P.PORCENTAJE, 100)") + " PCT_LD FROM CENSHP_" + op + " X, CENSHP_PROCESO_" + op + " A, CENSHP_PROCESO_" + op + " D"
            + (all ? "" : ", CENSHP_PROPIETARIO_" + op + " P") + " WHERE A.ID_" + op + " = X.ID_" + op + " AND A.F_AD = 'A'"
            + " AND D.ID_" + op + " = X.ID_" + op + " AND D.F_AD = 'D' AND A.FECHA_MEDICIONES < ? AND D.FECHA_MEDICIONES >= ?"
            + (all ? "" : " AND P.ID_" + op + " = X.ID_" + op + " AND P.ID_CLIENTE = ?"));
        java.util.TreeMap<java.time.LocalDate, Double> days = new java.util.TreeMap<java.time.LocalDate, Double>();
        // Every day from first to last, both included, gets a row at 0 even with no operations;
        // when last is before first the result has no rows. The TreeMap keeps the rows in date
        // order.
        for (java.time.LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) days.put(day, 0D);
        try {
            ps.setTimestamp(1, java.sql.Timestamp.valueOf(last.plusDays(1).atStartOfDay()));
            ps.setTimestamp(2, java.sql.Timestamp.valueOf(first.atStartOfDay()));
            if (!all) ps.setString(3, client);
            java.sql.ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // PCT_LD is a percentage, so a quantity of 500 owned at 40 gives 200.
                double value = rs.getDouble(quantity) * rs.getDouble("PCT_LD") / 100;
                java.time.LocalDateTime start = rs.getTimestamp("INI_LD").toLocalDateTime();
                java.time.LocalDateTime end = rs.getTimestamp("FIN_LD").toLocalDateTime();
                double length = java.time.Duration.between(start, end).getSeconds();
                for (java.time.LocalDate day : days.keySet()) {
                    java.time.LocalDateTime dayStart = day.atStartOfDay();
                    java.time.LocalDateTime dayEnd = dayStart.plusDays(1);
                    // An operation whose end is not after its start puts its whole value on the
                    // day it starts, and adds nothing when that day lies outside the range.
                    if (length <= 0) {
                        if (start.toLocalDate().equals(day)) days.put(day, days.get(day) + value);
                    } else if (start.isBefore(dayEnd) && end.isAfter(dayStart)) {
                        java.time.LocalDateTime a = start.isAfter(dayStart) ? start : dayStart;
                        java.time.LocalDateTime b = end.isBefore(dayEnd) ? end : dayEnd;
                        // Otherwise the value is split by the seconds it overlaps each day. For
                        // example, 120 from 18:00 of one day to 06:00 of the next is 43200
                        // seconds, 21600 in each day, so 60 goes to each; parts outside the range
                        // are dropped.
                        days.put(day, days.get(day) + value * java.time.Duration.between(a, b).getSeconds() / length);
                    }
                }
            }
        } finally {
            // Closing the statement also closes the result set it produced.
            ps.close();
        }
        for (java.util.Map.Entry<java.time.LocalDate, Double> e : days.entrySet()) {
            result.addRow(java.sql.Timestamp.valueOf(e.getKey().atStartOfDay()), e.getValue());
        }
        return result;
    }

    public static java.sql.ResultSet dailyTotal(java.sql.Connection conn, String ld, String from, String to, String quantity) throws java.sql.SQLException {
        // Client "0" makes dailyShare take every operation at 100 percent.
        return dailyShare(conn, ld, from, to, quantity, "0");
    }

    /**
     * Its parameters come in a different order from dailyShare's: quantity and client come before
     * from and to.
     */
    public static java.sql.ResultSet monthCounter(java.sql.Connection conn, String ld, String quantity, String client, String from, String to) throws java.sql.SQLException {
        return counter(conn, ld, quantity, client, from, to, false);
    }

    public static java.sql.ResultSet yearCounter(java.sql.Connection conn, String ld, String quantity, String client, String from, String to) throws java.sql.SQLException {
        return counter(conn, ld, quantity, client, from, to, true);
    }

    /** dailyShare summed from the start of each day's month (or year), given from the first day asked for. */
    private static java.sql.ResultSet counter(java.sql.Connection conn, String ld, String quantity, String client, String from, String to, boolean year) throws java.sql.SQLException {
        SimpleResultSet result = new SimpleResultSet();
        result.addColumn("FECHA", java.sql.Types.TIMESTAMP, 0, 0);
        result.addColumn("VALOR", java.sql.Types.DOUBLE, 0, 0);
        if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection")) return result;
        java.time.LocalDate first = java.time.LocalDate.parse(from.substring(0, 10));
        // Asks dailyShare from the first of the month (or year) of from, so days before from are
        // summed but not returned. From 2024-03-10 reads from 2024-03-01, and the row for the 10th
        // holds the sum of days 1 to 10.
        java.sql.ResultSet rs = dailyShare(conn, ld, (year ? first.withDayOfYear(1) : first.withDayOfMonth(1)).toString(), to, quantity, client);
        double sum = 0;
        while (rs.next()) {
            java.time.LocalDate day = rs.getTimestamp(1).toLocalDateTime().toLocalDate();
            // The sum starts again on each first day of a month, or on January 1 for the year
            // counter, so a range crossing into April restarts on April 1.
            sum = ((year ? day.getDayOfYear() : day.getDayOfMonth()) == 1 ? 0 : sum) + rs.getDouble(2);
            if (!day.isBefore(first)) result.addRow(rs.getTimestamp(1), sum);
        }
        return result;
    }

    /**
     * Lists every load overlapping from..to, one row per load and owner. vessel 0, country '0' and
     * port '0' each mean any, and loads with no country or port pass those filters. Dates here are
     * dd/MM/yyyy, unlike dailyShare's yyyy-MM-dd.
     */
    public static java.sql.ResultSet exportDetailed(java.sql.Connection conn, Long vessel, String country, String port, String from, String to) throws java.sql.SQLException {
        SimpleResultSet result = new SimpleResultSet();
        String[] names = {"CODE", "CARGO", "TOLLER", "VESSEL", "VESSEL_DES", "LOAD_START_DATE", "LOAD_END_DATE", "VOLUME", "MASS", "ENERGY", "STATUS"};
        int[] types = {java.sql.Types.VARCHAR, java.sql.Types.VARCHAR, java.sql.Types.NUMERIC, java.sql.Types.NUMERIC, java.sql.Types.VARCHAR,
            java.sql.Types.TIMESTAMP, java.sql.Types.TIMESTAMP, java.sql.Types.NUMERIC, java.sql.Types.NUMERIC, java.sql.Types.NUMERIC, java.sql.Types.NUMERIC};
        // VARCHAR columns get a precision of 4000 and the others 0.
        for (int i = 0; i < names.length; i++) result.addColumn(names[i], types[i], types[i] == java.sql.Types.VARCHAR ? 4000 : 0, 0);
        if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection")) return result;
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // Volume, mass and energy are the owner's percentage of the load (100 when null), rounded
        // to the decimals held in CENSHP_CFG_PRECISION rows 40, 42 and 52. The owner table is
        // joined, so a load with no owner row is left out.
        java.sql.PreparedStatement ps = conn.prepareStatement("SELECT C.COD_CARGA, C.CARGO, P.ID_CLIENTE, C.ID_BUQUE,"
            + " (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = C.ID_BUQUE), A.FECHA_MEDICIONES, D.FECHA_MEDICIONES,"
            + " ROUND(C.VOLUMEN * NVL(P.PORCENTAJE, 100) / 100, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)),"
            + " ROUND(C.MASA * NVL(P.PORCENTAJE, 100) / 100, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42)),"
            + " ROUND(C.ENERGIA_FINAL * NVL(P.PORCENTAJE, 100) / 100, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 52)), C.ESTADO"
            + " FROM CENSHP_CARGA C, CENSHP_PROCESO_CARGA A, CENSHP_PROCESO_CARGA D, CENSHP_PROPIETARIO_CARGA P"
            + " WHERE A.ID_CARGA = C.ID_CARGA AND A.F_AD = 'A' AND D.ID_CARGA = C.ID_CARGA AND D.F_AD = 'D' AND P.ID_CARGA = C.ID_CARGA"
            + " AND (? = 0 OR C.ID_BUQUE = ?) AND (? = '0' OR C.PAIS = ? OR C.PAIS IS NULL) AND (? = '0' OR C.PUERTO = ? OR C.PUERTO IS NULL)"
            + " AND A.FECHA_MEDICIONES < ? AND D.FECHA_MEDICIONES >= ? ORDER BY C.COD_CARGA, P.ID_CLIENTE");
        try {
            ps.setObject(1, vessel);
            ps.setObject(2, vessel);
            ps.setString(3, country);
            ps.setString(4, country);
            ps.setString(5, port);
            ps.setString(6, port);
            // The window ends at the start of the day after to, so all of to's day counts.
            ps.setTimestamp(7, java.sql.Timestamp.valueOf(java.time.LocalDate.parse(to, format).plusDays(1).atStartOfDay()));
            ps.setTimestamp(8, java.sql.Timestamp.valueOf(java.time.LocalDate.parse(from, format).atStartOfDay()));
            java.sql.ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Object[] row = new Object[names.length];
                // Copies by position, so the select list must keep the order of names.
                for (int i = 0; i < row.length; i++) row[i] = rs.getObject(i + 1);
                result.addRow(row);
            }
        } finally {
            ps.close();
        }
        return result;
    }
}
