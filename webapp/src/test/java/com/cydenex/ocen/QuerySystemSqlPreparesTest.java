package com.cydenex.ocen;

import static org.junit.Assert.assertTrue;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assume;
import org.junit.Test;

/**
 * Every query-system method (the IExecutorMethod classes of the packages in isf.gcqs.properties)
 * builds its SQL with dummy arguments and prepares it on a new database made from
 * db/ocen-schema.sql and db/ocen-data.sql: every one prepares but those whose SQL is wrong in
 * itself (WRONG_IN_ITSELF). The connection handed to a method only prepares: its
 * statements run nothing. The shape of a method's arguments (blocks, values per block, value or
 * array) is found from the errors it answers (6, 1, 11/12, a ClassCastException). A value the
 * error names is found by marking each value in turn and given the form the error asks for (the
 * TO_DATE format, the date pattern); a value refused otherwise is tried in the date forms of VALUES.
 */
public class QuerySystemSqlPreparesTest
{
    private static final Pattern WRAPPED = Pattern.compile("GcqsQuerySystemException: \\[(-?\\d+)\\]");

    /**
     * Methods whose SQL fails on any database as written: CENSAP_CONSULTA_ALARMAS_HISTORICO names
     * OPTIMIST_LOCK unqualified from CENSAP_ALARMAS_HIS and CENBDM_V_MEDIDAS, which both have it
     * (other methods read MEDIDAS.OPTIMIST_LOCK from CENBDM_V_MEDIDAS); CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE
     * closes one parenthesis more than it opens, CENOPE_MET_RAME_BALANCE_MENSUAL_HIDRO opens five more than it closes.
     */
    private static final List<String> WRONG_IN_ITSELF = Arrays.asList("com.cydenex.ocen.sap.qs.CENSAP_CONSULTA_ALARMAS_HISTORICO",
        "com.cydenex.ocen.operacion.qs.CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE",
        "com.cydenex.ocen.operacion.qs.CENOPE_MET_RAME_BALANCE_MENSUAL_HIDRO");

    /** The TO_DATE literal and format or the date pattern that a refused value should have. */
    private static final Pattern FORM = Pattern.compile("\\('([^']*)', '([^']*)'\\)|formato (.+)");

    /** Put after a value to find where the error names it. */
    private static final String MARK = "#";

    private static final String[] VALUES = {"1", "01/01/2020", "2020-01-01", "20200101", "01/01/2020 00:00:00",
        "2020-01-01 00:00:00"};

    /** Arguments of one method: the blocks, the last block and value asked for. */
    private static class Shape
    {
        final List<Integer> sizes = new ArrayList<Integer>();
        final List<boolean[]> arrays = new ArrayList<boolean[]>();
        final List<String[]> values = new ArrayList<String[]>();
        int lastBlock = -1;
        int lastValue = -1;

        void addBlock()
        {
            sizes.add(0);
            arrays.add(new boolean[80]);
            String[] value = new String[80];
            Arrays.fill(value, VALUES[0]);
            values.add(value);
        }

        /** Moves the value at (block, i) to its next form in VALUES: false, and back to the first, when it has none. */
        boolean nextForm(int block, int i)
        {
            int form = Arrays.asList(VALUES).indexOf(values.get(block)[i]);
            if (form >= 0) {
                values.get(block)[i] = VALUES[(form + 1) % VALUES.length];
            }
            return form >= 0 && form < VALUES.length - 1;
        }

        Vector vector()
        {
            Vector blocks = new Vector();
            for (int b = 0; b < sizes.size(); b++) {
                final int block = b;
                Vector values = new Vector() {
                    public synchronized int size()
                    {
                        lastValue = lastBlock == block ? lastValue : -1;
                        lastBlock = block;
                        return super.size();
                    }

                    public synchronized Object get(int i)
                    {
                        lastBlock = block;
                        lastValue = i;
                        return super.get(i);
                    }

                    public synchronized Object elementAt(int i)
                    {
                        return get(i);
                    }
                };
                for (int i = 0; i < sizes.get(b); i++) {
                    String value = this.values.get(b)[i];
                    values.add(arrays.get(b)[i] ? (Object) new String[] {value} : value);
                }
                blocks.add(values);
            }
            return blocks;
        }
    }

    /** SQL that did not prepare, by method. */
    private final List<String> failures = new ArrayList<String>();

    private Connection db;

    /** Prepared SQL and its error, null when it prepared. */
    private final Map<String, String> prepared = new HashMap<String, String>();

    @Test
    public void everyQuerySqlPrepares() throws Exception
    {
        List<Class> methods = methods();
        Assume.assumeTrue("no query-system classes on the class path", !methods.isEmpty());
        Class.forName("oracleh2.Driver");
        db = DriverManager.getConnection("jdbc:oracleh2:mem:querysystem;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        try {
            for (Class c : methods) {
                check(c);
            }
        } finally {
            db.close();
        }
        StringBuilder others = new StringBuilder();
        int wrong = 0;
        for (String f : failures) {
            String method = f.substring(0, f.indexOf(':'));
            boolean inItself = WRONG_IN_ITSELF.contains(method);
            wrong += inItself ? 1 : 0;
            others.append(inItself ? "" : f + "\n");
        }
        assertTrue(failures.size() - wrong + " of " + methods.size() + " methods do not prepare:\n" + others, failures.size() == wrong);
    }

    private void check(Class c) throws Exception
    {
        Shape shape = new Shape();
        shape.addBlock();
        List<String> bad = new ArrayList<String>();
        String outcome = run(c, shape, bad);
        if (outcome != null || !bad.isEmpty()) {
            failures.add(c.getName() + ": " + (bad.isEmpty() ? outcome : bad.get(0)));
        }
    }

    /**
     * Runs the method, growing its shape until it takes its arguments: null when it ran. A value it
     * refuses is given the form the error asks for or its next form in VALUES.
     */
    private String run(Class c, Shape shape, List<String> bad) throws Exception
    {
        for (int attempt = 0; attempt < 400; attempt++) {
            String message = once(c, shape, bad);
            if (message == null) {
                return null;
            }
            Matcher wrapped = WRAPPED.matcher(message);
            long code = Long.parseLong(message.substring(1, message.indexOf(']')));
            code = code == -2 && wrapped.find() ? Long.parseLong(wrapped.group(1)) : code;
            int block = shape.lastBlock;
            int value = shape.lastValue;
            if (code == 6 && attempt == 0) {
                // no block at all first: some methods take none
                shape.sizes.clear();
                shape.arrays.clear();
                shape.values.clear();
            } else if (code == 6 && shape.sizes.size() < 30) {
                shape.addBlock();
            } else if ((code == 11 || code == 12 || code == -2 && message.contains("ClassCastException")) && value >= 0) {
                boolean[] arrays = shape.arrays.get(block);
                arrays[value] = !arrays[value];
            } else if (refit(c, shape, complaint(message, bad))) {
                continue;
            } else if ((code == 1 || code == -2 && bad.isEmpty()) && value >= 0 && shape.nextForm(block, value)) {
                continue;
            } else if (code == 1 && block >= 0 && shape.sizes.get(block) < 80) {
                shape.sizes.set(block, shape.sizes.get(block) + 1);
            } else {
                return message;
            }
        }
        return "arguments not found";
    }

    /** Runs the method once: null when it ran, else its error as "[code] message". */
    private String once(Class c, Shape shape, List<String> bad) throws Exception
    {
        bad.clear();
        IExecutorMethod m = (IExecutorMethod) c.newInstance();
        m.init(c.getSimpleName(), shape.vector(), 540, "ocen", -1, "es", "ES");
        m.setConnection(preparingOnly(bad));
        shape.lastBlock = -1;
        shape.lastValue = -1;
        try {
            m.execute();
            return null;
        } catch (GcqsQuerySystemException e) {
            return "[" + e.getCode() + "] " + e.getMessage();
        } catch (RuntimeException e) {
            return "[0] " + e;
        } finally {
            try {
                m.closeStatements();
            } catch (SQLException e) {
                // only the prepared statements, which hold nothing
            }
        }
    }

    /** What the error says of the arguments: the first SQL error without its SQL, or the message without its code. */
    private static String complaint(String message, List<String> bad)
    {
        return bad.isEmpty() ? message.substring(message.indexOf(']') + 1) : bad.get(0).substring(0, bad.get(0).indexOf(" | "));
    }

    /**
     * Finds the value the complaint quotes: the one that, marked, gives the same complaint of the
     * marked value (each value so quoted is tried in turn). Gives it the form the complaint asks for
     * (a TO_DATE format, less what the method adds after the value; a date pattern) or else its next
     * form in VALUES: false when no value is found or it has no other form.
     */
    private boolean refit(Class c, Shape shape, String complaint) throws Exception
    {
        for (int b = 0; b < shape.sizes.size(); b++) {
            String[] values = shape.values.get(b);
            for (int i = 0; i < shape.sizes.get(b); i++) {
                String value = values[i];
                if (!quoted(value).matcher(complaint).find()) {
                    continue;
                }
                values[i] = value + MARK;
                List<String> bad = new ArrayList<String>();
                String marked = once(c, shape, bad);
                values[i] = value;
                if (marked == null && bad.isEmpty() || !unquoted(complaint, value).equals(unquoted(complaint(marked, bad), value + MARK))) {
                    continue;
                }
                Matcher form = FORM.matcher(complaint);
                if (!form.find()) {
                    return shape.nextForm(b, i);
                }
                String fit = form.group(3) != null ? new SimpleDateFormat(form.group(3)).format(Timestamp.valueOf("2020-01-01 00:00:00"))
                    : form.group(2).toUpperCase().replace("YYYY", "2020").replace("HH24", "00").replace("HH", "00")
                        .replace("MI", "00").replace("SS", "00").replace("MM", "01").replace("DD", "01").replace('?', '0');
                String added = form.group(1) != null && form.group(1).startsWith(value) ? form.group(1).substring(value.length()) : "";
                values[i] = fit.endsWith(added) ? fit.substring(0, fit.length() - added.length()) : fit;
                return !values[i].equals(value);
            }
        }
        return false;
    }

    /** The value between quotes or brackets, or at the start of a quoted text it begins. */
    private static Pattern quoted(String value)
    {
        return Pattern.compile("['\\[\"]" + Pattern.quote(value) + "['\\]\" ]");
    }

    /** The text without the quoted value and white space: the same complaint of another value. */
    private static String unquoted(String text, String value)
    {
        return quoted(value).matcher(text).replaceAll("").replaceAll("\\s", "");
    }

    /** A connection whose statements prepare their SQL on the database and run nothing. */
    private Connection preparingOnly(final List<String> bad)
    {
        return (Connection) proxy(Connection.class, new InvocationHandler() {
            public Object invoke(Object p, Method method, Object[] args) throws Throwable
            {
                String name = method.getName();
                if (name.startsWith("prepare")) {
                    return statement(PreparedStatement.class, (String) args[0]);
                }
                if (name.equals("createStatement")) {
                    return statement(Statement.class, null);
                }
                if (name.equals("close") || name.equals("commit") || name.equals("rollback") || name.equals("setAutoCommit")) {
                    return null;
                }
                return invokeOn(db, method, args);
            }

            private Object statement(Class type, final String sql) throws SQLException
            {
                if (sql != null) {
                    prepare(sql);
                }
                return proxy(type, new InvocationHandler() {
                    public Object invoke(Object p, Method method, Object[] args) throws Throwable
                    {
                        if (sql == null && method.getName().startsWith("execute") && args != null && args[0] instanceof String) {
                            prepare((String) args[0]);
                        }
                        if (method.getReturnType() == ResultSet.class) {
                            return proxy(ResultSet.class, new InvocationHandler() {
                                public Object invoke(Object p, Method method, Object[] args)
                                {
                                    return method.getName().equals("wasNull") ? Boolean.TRUE : empty(method.getReturnType());
                                }
                            });
                        }
                        return empty(method.getReturnType());
                    }
                });
            }

            private void prepare(String sql) throws SQLException
            {
                if (!prepared.containsKey(sql)) {
                    String error = null;
                    try {
                        db.prepareStatement(sql).close();
                    } catch (SQLException e) {
                        error = e.getMessage().split("\n")[0] + " | " + sql.replaceAll("\\s+", " ");
                    }
                    prepared.put(sql, error);
                }
                if (prepared.get(sql) != null) {
                    bad.add(prepared.get(sql));
                    throw new SQLException(prepared.get(sql));
                }
            }
        });
    }

    private static Object invokeOn(Object target, Method method, Object[] args) throws Throwable
    {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object proxy(Class type, InvocationHandler handler)
    {
        return Proxy.newProxyInstance(QuerySystemSqlPreparesTest.class.getClassLoader(), new Class[] {type}, handler);
    }

    private static Object empty(Class type)
    {
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return null;
    }

    /** The IExecutorMethod classes of the packages that GcqsQuerySystem searches. */
    private static List<Class> methods() throws Exception
    {
        Properties settings = new Properties();
        InputStream in = QuerySystemSqlPreparesTest.class.getClassLoader().getResourceAsStream("isf.gcqs.properties");
        settings.load(in);
        in.close();
        TreeSet<String> names = new TreeSet<String>();
        for (String pkg : settings.getProperty("packages", "").split(",")) {
            String path = pkg.trim().replace('.', '/');
            if (path.length() == 0) {
                continue;
            }
            Enumeration<URL> urls = QuerySystemSqlPreparesTest.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0) {
                            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                        }
                    }
                } else {
                    String[] files = new File(url.toURI()).list();
                    for (String f : files != null ? files : new String[0]) {
                        if (f.endsWith(".class")) {
                            names.add(pkg.trim() + "." + f.substring(0, f.length() - 6));
                        }
                    }
                }
            }
        }
        List<Class> methods = new ArrayList<Class>();
        for (String name : names) {
            Class c = Class.forName(name);
            if (IExecutorMethod.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                methods.add(c);
            }
        }
        return methods;
    }
}
