/*
 * Local stand-in for the OpenLink integration server and the systems behind it (EMS, SCADA, PI, GI,
 * Agile, Maximo, Monarch, ...), which can't be had. The BDI's OpenLink interfaces (class 3 of
 * CENBDT_INTERFASE, launched by CenBdiInterfaceLaunchHelper) call it in-process with the interface
 * code, the input labels and arguments and the output labels; it answers from the data file of that
 * interface code in its folder (setting openlink.folder of ocen.bdi.interfaces.properties):
 *
 *   <folder>/<code>.txt   first line: the column labels, separated by ';', each one optionally typed
 *                         as LABEL:Long, :Integer, :Double, :Boolean, :Date or :Timestamp (dates as
 *                         yyyy-MM-dd[ HH:mm:ss]); then one row per line, fields separated by ';'
 *                         (an empty field is null); lines starting with '#' are comments.
 *
 * The answer is the flat list of values of the rows that match the call, one run of the output labels
 * (in their order) per row; a label the file lacks gives null, and with no output labels every column
 * is given. An input label that names a column selects the rows whose value equals the argument (the
 * arguments come in runs of the input labels, one run per request; a row matches any run); other
 * arguments (lists, maps) do not select. A call that names a file (the interface reads a document)
 * is answered with the lines of <folder>/<file name>, one value per line.
 */
package openlink;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class OpenLinkServer {

    private final File folder;

    public OpenLinkServer(String strFolder) {
        folder = new File(strFolder);
    }

    public List call(String strCode, String strFileName, List inLabels, Object[] args, List outLabels)
        throws IOException {
        if (strFileName != null) {
            return new ArrayList(Files.readAllLines(new File(folder, strFileName).toPath(), StandardCharsets.UTF_8));
        }
        List lines = new ArrayList();
        for (String line : Files.readAllLines(new File(folder, strCode + ".txt").toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && line.trim().length() > 0) {
                lines.add(line);
            }
        }
        String[] header = fields((String) lines.get(0));
        List names = new ArrayList();
        for (String col : header) {
            names.add(col.split(":")[0].trim());
        }
        List wanted = outLabels == null || outLabels.isEmpty() ? names : outLabels;
        List values = new ArrayList();
        for (int r = 1; r < lines.size(); r++) {
            Object[] row = new Object[header.length];
            String[] cells = fields((String) lines.get(r));
            for (int c = 0; c < header.length; c++) {
                row[c] = c < cells.length ? value(header[c], cells[c].trim()) : null;
            }
            if (matches(names, row, inLabels, args)) {
                for (Object label : wanted) {
                    int c = names.indexOf(String.valueOf(label));
                    values.add(c < 0 ? null : row[c]);
                }
            }
        }
        return values;
    }

    private static String[] fields(String line) {
        return line.split(";", -1);
    }

    /** True when some run of the input arguments agrees with the row in every column it names. */
    private static boolean matches(List names, Object[] row, List inLabels, Object[] args) {
        if (inLabels == null || args == null || inLabels.isEmpty()) {
            return true;
        }
        int run = new ArrayList(new java.util.LinkedHashSet(inLabels)).size();
        boolean any = false;
        for (int start = 0; start < args.length && start < inLabels.size(); start += run) {
            boolean ok = true;
            for (int i = start; i < start + run && i < args.length && i < inLabels.size(); i++) {
                int c = names.indexOf(String.valueOf(inLabels.get(i)));
                if (c >= 0 && plain(args[i]) && !same(row[c], args[i])) {
                    ok = false;
                }
            }
            any |= ok;
        }
        return any;
    }

    private static boolean plain(Object arg) {
        return arg instanceof String || arg instanceof Number || arg instanceof java.util.Date || arg instanceof Boolean;
    }

    private static boolean same(Object cell, Object arg) {
        if (cell instanceof Number && arg instanceof Number) {
            return ((Number) cell).doubleValue() == ((Number) arg).doubleValue();
        }
        if (cell instanceof java.util.Date && arg instanceof java.util.Date) {
            return ((java.util.Date) cell).getTime() == ((java.util.Date) arg).getTime();
        }
        return cell != null && String.valueOf(cell).equals(String.valueOf(arg).trim());
    }

    private static Object value(String column, String text) {
        String[] parts = column.split(":");
        if (text.length() == 0) {
            return null;
        }
        String type = parts.length > 1 ? parts[1].trim() : "";
        switch (type) {
            case "Long": return Long.valueOf(text);
            case "Integer": return Integer.valueOf(text);
            case "Double": return Double.valueOf(text);
            case "Boolean": return Boolean.valueOf(text);
            case "Date":
            case "Timestamp": return Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text);
            default: return text;
        }
    }
}
