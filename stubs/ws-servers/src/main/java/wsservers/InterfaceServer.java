/*
 * Local stand-in for the systems behind the BDI's servlet interfaces (class 1 of CENBDT_INTERFASE:
 * the maintenance system's work orders and requests OPEMAN*, 13xx and 17xx, the mobile PT server),
 * which can't be had. CenBdiInterfaceLaunchHelper posts the interface's arguments as label=value
 * (a list as [a, b]) to servlet.url.<code> of ocen.bdi.interfaces.properties, here
 * /interfaces/<code>; the answer is read from the local data file
 * src/main/resources/wsservers/interfaces/<code>.txt of this module, in the form of the OpenLink
 * stand-in's data files (stubs/openlink: an optional '@<class>' line, the header of column labels
 * LABEL[:Type[:INPUT]], one row per line, ';' between fields, '#' comments). It answers the
 * '@' line, the header and the rows that the posted arguments select: a posted label selects on the
 * column of that name or whose third part (INPUT) names it, a row matching the value or, for a
 * list, one of its values; the value null and labels that name no column do not select. A third
 * part INPUT?FLAG selects only when the posted FLAG is 1 (the callers' filter switches).
 */
package wsservers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class InterfaceServer {

    static String answer(String path, String body) throws Exception {
        String code = path.substring(path.lastIndexOf('/') + 1);
        InputStream file = InterfaceServer.class.getResourceAsStream("interfaces/" + code + ".txt");
        if (file == null) {
            throw new IllegalArgumentException("No data file for interface " + code);
        }
        List<String> lines = new ArrayList<String>();
        BufferedReader in = new BufferedReader(new InputStreamReader(file, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.startsWith("#") && line.trim().length() > 0) {
                lines.add(line);
            }
        }
        in.close();
        StringBuilder out = new StringBuilder();
        if (lines.get(0).startsWith("@")) {
            out.append(lines.remove(0)).append('\n');
        }
        String[] header = lines.get(0).split(";", -1);
        out.append(lines.get(0)).append('\n');
        java.util.Map<String, String> params = LocalWsServers.form(body);
        for (String row : lines.subList(1, lines.size())) {
            if (selected(header, row.split(";", -1), params)) {
                out.append(row).append('\n');
            }
        }
        return out.toString();
    }

    private static boolean selected(String[] header, String[] cells, java.util.Map<String, String> params) {
        for (int c = 0; c < header.length; c++) {
            String[] parts = header[c].split(":");
            String[] input = (parts.length > 2 ? parts[2] : parts[0]).trim().split("\\?");
            String value = trim(params.get(input[0]));
            if (value == null || "null".equals(value) || input.length > 1 && !"1".equals(trim(params.get(input[1])))) {
                continue;
            }
            List<String> wanted = value.startsWith("[") && value.endsWith("]")
                ? Arrays.asList(value.substring(1, value.length() - 1).split("\\s*,\\s*")) : Arrays.asList(value);
            if (!contains(wanted, c < cells.length ? cells[c].trim() : "")) {
                return false;
            }
        }
        return true;
    }

    private static String trim(String value) {
        return value == null ? null : value.trim();
    }

    private static boolean contains(List<String> wanted, String cell) {
        for (String value : wanted) {
            if (value.equals(cell) || number(value) != null && number(value).equals(number(cell))) {
                return true;
            }
        }
        return false;
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
