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
 * is given. A column typed LABEL:Count is not read from the rows: the answer is then one row whose
 * Count column holds, as text, how many records the call sends (one per run of the input labels, or
 * per object of a run's list argument of objects: what a system that stores them counts). An input
 * label that names a column selects the rows whose value equals the argument (the
 * arguments come in runs of the input labels, one run per request; a row matches any run); a list
 * argument of objects selects the rows that agree with one of them in the columns it has a value for
 * (a column is a property: getter get<Column>); a single map argument gives the arguments by
 * label; other arguments (lists of values) do not select. A call that names a file (the interface reads a document)
 * is answered with the lines of <folder>/<file name>, one value per line.
 *
 * Where the interface answers Java objects, the file's first line names their class as
 * '@<class name>': each row is then one object of that class, built in the caller's process (a
 * java.util.List gets the row's values in the order of the output labels; another class gets each
 * column set through its setter, set<Column>, the column labels being the property names; a class
 * without a no-argument constructor gets the values through its constructor of as many parameters,
 * text turned into the parameter's type). The
 * servlet interfaces' answers (stubs/ws-servers, /interfaces/<code>) come in this same form and are
 * read through values().
 *
 * A call of the file request web service (its one argument an array of requests, objects with
 * getParametros() of name/value parameters) selects the rows by the requests' parameters (name =
 * column); the '@' class of the file is then the answer's class, which gets the row's columns as its
 * parametros (of setParametros' component type, setNombre/setValor), and a column typed :Attachment
 * names a file of the folder sent as an attachment (its content id the file name). The answer is the
 * array of answers and an iterator over the attachments.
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
        if (args != null && args.length == 1 && args[0] instanceof Object[] && ((Object[]) args[0]).length > 0
            && property(((Object[]) args[0])[0], "getParametros") != null) {
            return requests(strCode, (Object[]) args[0]);
        }
        if (args != null && args.length == 1 && args[0] instanceof java.util.Map) {
            inLabels = new ArrayList(((java.util.Map) args[0]).keySet());
            args = ((java.util.Map) args[0]).values().toArray();
        }
        return values(Files.readAllLines(new File(folder, strCode + ".txt").toPath(), StandardCharsets.UTF_8),
            inLabels, args, outLabels);
    }

    /** The answer of the lines of a data file (the form above) to a call with those arguments. */
    public static List values(List allLines, List inLabels, Object[] args, List outLabels) throws IOException {
        List lines = new ArrayList();
        for (Object line : allLines) {
            if (!String.valueOf(line).startsWith("#") && String.valueOf(line).trim().length() > 0) {
                lines.add(line);
            }
        }
        Class type = null;
        if (((String) lines.get(0)).startsWith("@")) {
            try {
                type = Class.forName(((String) lines.remove(0)).substring(1).trim());
            } catch (ClassNotFoundException e) {
                throw new IOException(e);
            }
        }
        String[] header = fields((String) lines.get(0));
        List names = new ArrayList();
        for (String col : header) {
            names.add(col.split(":")[0].trim());
        }
        List wanted = outLabels == null || outLabels.isEmpty() ? names : outLabels;
        List values = new ArrayList();
        for (int c = 0; c < header.length; c++) {
            String[] parts = header[c].split(":");
            if (parts.length > 1 && parts[1].trim().equals("Count")) {
                lines = new ArrayList(lines.subList(0, 1));
                lines.add(new String(new char[c]).replace('\0', ';') + records(inLabels, args));
                inLabels = null;
            }
        }
        for (int r = 1; r < lines.size(); r++) {
            Object[] row = new Object[header.length];
            String[] cells = fields((String) lines.get(r));
            for (int c = 0; c < header.length; c++) {
                row[c] = c < cells.length ? value(header[c], cells[c].trim()) : null;
            }
            if (matches(names, row, inLabels, args)) {
                List rowValues = type == null ? values : new ArrayList();
                for (Object label : wanted) {
                    int c = names.indexOf(String.valueOf(label));
                    rowValues.add(c < 0 ? null : row[c]);
                }
                if (type != null) {
                    values.add(object(type, names, row, rowValues));
                }
            }
        }
        return values;
    }

    /** One object of that class from a row: a list of the values, or a bean set column by column. */
    private static Object object(Class type, List names, Object[] row, List rowValues) throws IOException {
        try {
            for (java.lang.reflect.Constructor constructor : hasDefault(type) ? new java.lang.reflect.Constructor[0] : type.getConstructors()) {
                if (constructor.getParameterCount() == rowValues.size()) {
                    Object[] params = rowValues.toArray();
                    for (int i = 0; i < params.length; i++) {
                        Class param = java.lang.invoke.MethodType.methodType(constructor.getParameterTypes()[i]).wrap().returnType();
                        if (params[i] instanceof String && param != String.class) {
                            params[i] = param.getMethod("valueOf", String.class).invoke(null, params[i]);
                        }
                    }
                    return constructor.newInstance(params);
                }
            }
            Object object = type.getDeclaredConstructor().newInstance();
            if (object instanceof List) {
                ((List) object).addAll(rowValues);
                return object;
            }
            for (java.lang.reflect.Method method : type.getMethods()) {
                String name = method.getName();
                int c = name.startsWith("set") && method.getParameterCount() == 1 ? names.indexOf(
                    Character.toLowerCase(name.charAt(3)) + name.substring(4)) : -1;
                if (c >= 0 && row[c] != null) {
                    method.invoke(object, row[c]);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** The records a call sends: one per run of the input labels, or per object of a run's list of objects. */
    private static String records(List inLabels, Object[] args) {
        int run = inLabels == null ? 0 : new java.util.LinkedHashSet(inLabels).size();
        int records = 0;
        for (int start = 0; args != null && run > 0 && start < args.length; start += run) {
            int objects = 1;
            for (int i = start; i < start + run && i < args.length; i++) {
                if (args[i] instanceof java.util.Collection && !((java.util.Collection) args[i]).isEmpty()
                    && !plain(((java.util.Collection) args[i]).iterator().next())) {
                    objects = ((java.util.Collection) args[i]).size();
                }
            }
            records += objects;
        }
        return String.valueOf(records);
    }

    private static Object property(Object object, String getter) {
        try {
            return object.getClass().getMethod(getter).invoke(object);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The answer of the file request web service to its requests (see above). */
    private List requests(String strCode, Object[] requests) throws IOException {
        java.util.Map params = new java.util.LinkedHashMap();
        for (Object request : requests) {
            for (Object param : (Object[]) property(request, "getParametros")) {
                params.put(property(param, "getNombre"), property(param, "getValor"));
            }
        }
        List lines = new ArrayList(Files.readAllLines(new File(folder, strCode + ".txt").toPath(), StandardCharsets.UTF_8));
        lines.removeIf(line -> String.valueOf(line).startsWith("#") || String.valueOf(line).trim().length() == 0);
        String type = ((String) lines.remove(0)).substring(1).trim();
        String[] header = fields((String) lines.get(0));
        List cells = values(lines, new ArrayList(params.keySet()), params.values().toArray(), null);
        List answers = new ArrayList();
        List attachments = new ArrayList();
        try {
            Class answerType = Class.forName(type);
            Class paramType = answerType.getMethod("getParametros").getReturnType().getComponentType();
            for (int r = 0; r < cells.size(); r += header.length) {
                List answerParams = new ArrayList();
                for (int c = 0; c < header.length; c++) {
                    String name = header[c].split(":")[0].trim();
                    if (header[c].endsWith(":Attachment")) {
                        org.apache.axis.attachments.AttachmentPart part = new org.apache.axis.attachments.AttachmentPart(
                            new javax.activation.DataHandler(new javax.activation.FileDataSource(new File(folder, (String) cells.get(r + c)))));
                        part.setContentId(new File((String) cells.get(r + c)).getName());
                        attachments.add(part);
                    } else {
                        Object param = paramType.getDeclaredConstructor().newInstance();
                        paramType.getMethod("setNombre", String.class).invoke(param, name);
                        paramType.getMethod("setValor", String.class).invoke(param, cells.get(r + c) == null ? null : String.valueOf(cells.get(r + c)));
                        answerParams.add(param);
                    }
                }
                Object answer = answerType.getDeclaredConstructor().newInstance();
                answerType.getMethod("setParametros", answerType.getMethod("getParametros").getReturnType())
                    .invoke(answer, new Object[] {answerParams.toArray((Object[]) java.lang.reflect.Array.newInstance(paramType, 0))});
                answers.add(answer);
            }
            List answer = new ArrayList();
            answer.add(answers.toArray((Object[]) java.lang.reflect.Array.newInstance(answerType, 0)));
            answer.add(attachments.iterator());
            return answer;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private static boolean hasDefault(Class type) {
        try {
            type.getDeclaredConstructor();
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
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
                if (c >= 0 && plain(args[i]) && !same(row[c], args[i])
                    || args[i] instanceof java.util.Collection && !agrees(names, row, (java.util.Collection) args[i])) {
                    ok = false;
                }
            }
            any |= ok;
        }
        return any;
    }

    /**
     * True when some object of a list argument of objects (not of plain values) agrees with the row
     * in every column it has a getter for with a value (not null, not zero).
     */
    private static boolean agrees(List names, Object[] row, java.util.Collection arg) {
        if (arg.isEmpty() || plain(arg.iterator().next())) {
            return true;
        }
        for (Object object : arg) {
            boolean ok = true;
            for (int c = 0; c < names.size(); c++) {
                String name = String.valueOf(names.get(c));
                try {
                    Object value = object.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0))
                        + name.substring(1)).invoke(object);
                    if (value != null && !(value instanceof Number && ((Number) value).doubleValue() == 0)
                        && !same(row[c], value)) {
                        ok = false;
                    }
                } catch (ReflectiveOperationException e) {
                    // no such property: the column does not select
                }
            }
            if (ok) {
                return true;
            }
        }
        return false;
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
