/*
 * Part of the stand-in for the Oracle server (see Driver): the Oracle functions that the code's SQL
 * calls and H2 lacks, bound in every database with CREATE ALIAS (see Driver.FUNCTIONS). INSTR with
 * four arguments is called as ORA_INSTR, TO_DATE as ORA_TO_DATE and TRANSLATE as ORA_TRANSLATE
 * (SqlRewriter renames them), because H2 keeps INSTR, TO_DATE and TRANSLATE for its own. ORA_DAYS is Oracle's DATE minus DATE (TypeRewriter
 * writes it). ORA_TEXT is the text of a value in a concatenation, which SqlRewriter puts around the
 * operands of || (H2 writes its DECFLOAT 10 as 1E+1, Oracle as 10). ORA_NUMBER is a text's number,
 * or none (TypeRewriter writes it).
 */
package oracleh2;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.engine.SessionLocal;
import org.h2.jdbc.JdbcConnection;
import org.h2.message.DbException;
import org.h2.mode.ToDateParser;
import org.h2.util.JSR310Utils;
import org.h2.value.Value;
import org.h2.value.ValueNull;

public class Functions
{
    private static final Pattern LAST_ELEMENT = Pattern.compile("\\W*\\w+\\W*$");
    private static final Pattern NLS = Pattern.compile("(?i)NLS_NUMERIC_CHARACTERS\\s*=\\s*'(.)(.)'");

    /**
     * Oracle's MONTHS_BETWEEN: whole months when both days are the same day of the month or both
     * the last day of their month; otherwise the rest counts in 31-day months, times included.
     */
    public static BigDecimal monthsBetween(Timestamp date1, Timestamp date2)
    {
        if (date1 == null || date2 == null) {
            return null;
        }
        LocalDateTime a = date1.toLocalDateTime();
        LocalDateTime b = date2.toLocalDateTime();
        long months = (a.getYear() - b.getYear()) * 12L + a.getMonthValue() - b.getMonthValue();
        boolean lastA = a.getDayOfMonth() == a.toLocalDate().lengthOfMonth();
        boolean lastB = b.getDayOfMonth() == b.toLocalDate().lengthOfMonth();
        if (a.getDayOfMonth() == b.getDayOfMonth() || lastA && lastB) {
            return BigDecimal.valueOf(months);
        }
        long seconds = (a.getDayOfMonth() - b.getDayOfMonth()) * 86400L + a.toLocalTime().toSecondOfDay() - b.toLocalTime().toSecondOfDay();
        return BigDecimal.valueOf(months).add(BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(31 * 86400L), MathContext.DECIMAL128));
    }

    /** Oracle's date1 - date2 for DATEs: the days between them, a fraction for the time (whole seconds). */
    public static BigDecimal oraDays(LocalDateTime date1, LocalDateTime date2)
    {
        if (date1 == null || date2 == null) {
            return null;
        }
        return BigDecimal.valueOf(Duration.between(date2, date1).getSeconds()).divide(BigDecimal.valueOf(86400), MathContext.DECIMAL128);
    }

    /** Oracle's text of a number: no exponent, no trailing zeros (H2 writes DECFLOAT 10 as 1E+1). */
    static String text(BigDecimal d)
    {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /** Oracle's text of a value in a concatenation: numbers as text(BigDecimal), the rest as H2 writes them. */
    public static String oraText(Value v)
    {
        if (v == ValueNull.INSTANCE) {
            return null;
        }
        int type = v.getValueType();
        return type == Value.DECFLOAT || type == Value.NUMERIC || type == Value.DOUBLE || type == Value.REAL ? text(v.getBigDecimal()) : v.getString();
    }

    public static BigDecimal toNumber(String text)
    {
        return text == null ? null : new BigDecimal(text.trim());
    }

    /** The number a text stands for, or null when it stands for none (ORA_NUMBER, see TypeRewriter). */
    public static BigDecimal oraNumber(String text)
    {
        try {
            return toNumber(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static BigDecimal toNumber(String text, String format)
    {
        return toNumber(text, format, null);
    }

    /**
     * TO_NUMBER with a format: D stands for the decimal character and G for the group character,
     * which NLS_NUMERIC_CHARACTERS = 'dg' names (by default '.' and ',').
     */
    public static BigDecimal toNumber(String text, String format, String nls)
    {
        if (text == null) {
            return null;
        }
        char decimal = '.';
        char group = ',';
        Matcher m = NLS.matcher(nls == null ? "" : nls);
        if (m.find()) {
            decimal = m.group(1).charAt(0);
            group = m.group(2).charAt(0);
        }
        if (format != null && format.toUpperCase().indexOf('D') < 0) {
            decimal = '.';
            group = ',';
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            if (c == decimal) {
                sb.append('.');
            } else if (c != group) {
                sb.append(c);
            }
        }
        return new BigDecimal(sb.toString());
    }

    /**
     * Oracle's INSTR(string, substring, position, occurrence): the place (from 1) of the
     * occurrence-th match found from position, searching backwards from the end when position is
     * negative; 0 when there is none.
     */
    public static Integer oraInstr(String s, String sub, Integer position, Integer occurrence)
    {
        if (s == null || sub == null || position == null || occurrence == null) {
            return null;
        }
        int found = 0;
        if (position > 0) {
            for (int i = s.indexOf(sub, position - 1); i >= 0; i = s.indexOf(sub, i + 1)) {
                if (++found == occurrence) {
                    return i + 1;
                }
            }
        } else if (position < 0) {
            for (int i = s.lastIndexOf(sub, s.length() + position); i >= 0; i = s.lastIndexOf(sub, i - 1)) {
                if (++found == occurrence) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Oracle's TRANSLATE(text, from, to): each character of from becomes the one at its place in
     * to, and is dropped when to has none there (H2's keeps it); null when the result is empty.
     */
    public static String oraTranslate(String text, String from, String to)
    {
        if (text == null || from == null || to == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int i = from.indexOf(c);
            if (i < 0) {
                sb.append(c);
            } else if (i < to.length()) {
                sb.append(to.charAt(i));
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * Oracle's TO_DATE(text, format), which H2's would be but for text that ends before the format
     * does: Oracle takes the elements left out as their start (midnight, the first day).
     */
    public static Timestamp toDate(Connection conn, String text, String format) throws SQLException
    {
        if (text == null || format == null) {
            return null;
        }
        SessionLocal session = (SessionLocal) ((JdbcConnection) conn).getSession();
        String f = format;
        while (true) {
            try {
                return Timestamp.valueOf(JSR310Utils.valueToLocalDateTime(ToDateParser.toDate(session, text, f), session));
            } catch (DbException e) {
                Matcher last = LAST_ELEMENT.matcher(f);
                if (f.length() <= text.length() || !last.find()) {
                    throw DbException.toSQLException(e);
                }
                f = f.substring(0, last.start());
            }
        }
    }

    /** Oracle's TO_DATE(date): the date itself (H2 would read it as text in its default format). */
    public static Timestamp toDate(Timestamp date)
    {
        return date;
    }
}
