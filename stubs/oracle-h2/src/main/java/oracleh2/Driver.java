/*
 * Stand-in for the Oracle server the code was written for (and for Oracle's JDBC driver, whose
 * classes work only against that server): a JDBC driver over an H2 database in Oracle mode.
 * URL: jdbc:oracleh2:<H2 URL without "jdbc:h2:">, e.g. jdbc:oracleh2:./target/db/ocen or
 * jdbc:oracleh2:mem:test. MODE=Oracle, DEFAULT_NULL_ORDERING=HIGH (Oracle sorts nulls as the
 * highest value) and NON_KEYWORDS=KEY,VALUE (names H2 reserves and Oracle does not) are added (and
 * H2's Oracle mode accepts, as Oracle does, a DISTINCT query ordered by expressions of its selected
 * columns), and
 * AUTO_SERVER=TRUE for a file database so that batch programs can
 * share it; a relative file path resolves against the folder named by the system property
 * ocen.db.dir when it is set. Each new connection makes sure the functions of Functions exist and,
 * when the database has no table yet, runs the classpath scripts db/ocen-schema.sql and
 * db/ocen-data.sql (those that exist), so the database is created on first use.
 * The SQL the code sends is rewritten first (SqlRewriter), and the objects handed out are the
 * oracle.jdbc types the code casts to (Wrappers).
 */
package oracleh2;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

import org.h2.util.ScriptReader;

public class Driver implements java.sql.Driver
{
    public static final String PREFIX = "jdbc:oracleh2:";

    static final String[] FUNCTIONS = {
        "CREATE ALIAS IF NOT EXISTS MONTHS_BETWEEN FOR 'oracleh2.Functions.monthsBetween'",
        "CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR 'oracleh2.Functions.toNumber'",
        "CREATE ALIAS IF NOT EXISTS ORA_INSTR FOR 'oracleh2.Functions.oraInstr'",
        "CREATE ALIAS IF NOT EXISTS ORA_TO_DATE FOR 'oracleh2.Functions.toDate'",
        "CREATE ALIAS IF NOT EXISTS ORA_DAYS FOR 'oracleh2.Functions.oraDays'",
        "CREATE ALIAS IF NOT EXISTS ORA_TEXT FOR 'oracleh2.Functions.oraText'",
        "CREATE ALIAS IF NOT EXISTS ORA_NUMBER FOR 'oracleh2.Functions.oraNumber'",
        "CREATE ALIAS IF NOT EXISTS ORA_TRANSLATE FOR 'oracleh2.Functions.oraTranslate'",
    };

    private static final String[] SCRIPTS = {"db/ocen-schema.sql", "db/ocen-data.sql"};

    static {
        // Oracle orders a DISTINCT query by expressions of the selected columns too
        org.h2.engine.Mode.getInstance("Oracle").allowUnrelatedOrderByExpressionsInDistinctQueries = true;
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final org.h2.Driver h2 = new org.h2.Driver();

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection c = Wrappers.connection(h2.connect(h2Url(url.substring(PREFIX.length())), info));
        synchronized (Driver.class) {
            create(c);
        }
        return c;
    }

    /** The H2 URL for the part of an oracleh2 URL after the prefix. */
    static String h2Url(String rest)
    {
        int semi = rest.indexOf(';');
        String db = semi < 0 ? rest : rest.substring(0, semi);
        String settings = semi < 0 ? "" : rest.substring(semi);
        if (!db.matches("(?i)(mem|tcp|ssl):.*")) {
            String path = db.replaceFirst("(?i)^file:", "");
            String dir = System.getProperty("ocen.db.dir");
            if (!new File(path).isAbsolute() && !path.startsWith("~") && !path.startsWith("/")) {
                path = dir != null ? new File(dir, path).getAbsolutePath() : path.startsWith(".") ? path : "./" + path;
            }
            db = path;
            settings = add(settings, "AUTO_SERVER", "TRUE");
        }
        settings = add(settings, "MODE", "Oracle");
        settings = add(settings, "DEFAULT_NULL_ORDERING", "HIGH");
        // column names Oracle allows unquoted and H2 reserves (CENOPE_CEI_SERV_BACK.KEY, ...)
        settings = add(settings, "NON_KEYWORDS", "KEY,VALUE");
        return "jdbc:h2:" + db + settings;
    }

    private static String add(String settings, String key, String value)
    {
        return settings.matches("(?is).*;\\s*" + key + "\\s*=.*") ? settings : settings + ";" + key + "=" + value;
    }

    /** The functions, and on a database without tables the schema and data scripts. */
    private static void create(Connection c) throws SQLException
    {
        Statement st = c.createStatement();
        try {
            for (String f : FUNCTIONS) {
                st.execute(f);
            }
            ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'");
            rs.next();
            boolean empty = rs.getInt(1) == 0;
            rs.close();
            if (empty) {
                for (String script : SCRIPTS) {
                    run(st, script);
                }
            }
            if (!c.getAutoCommit()) {
                c.commit();
            }
        } finally {
            st.close();
        }
    }

    private static void run(Statement st, String script) throws SQLException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : Driver.class.getClassLoader()).getResourceAsStream(script);
        if (in == null) {
            return;
        }
        ScriptReader reader = new ScriptReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (String sql = reader.readStatement(); sql != null; sql = reader.readStatement()) {
                if (!sql.trim().isEmpty()) {
                    st.execute(sql);
                }
            }
        } finally {
            reader.close();
        }
    }

    public boolean acceptsURL(String url) throws SQLException
    {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
