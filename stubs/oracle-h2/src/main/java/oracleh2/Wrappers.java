/*
 * Part of the stand-in for the Oracle server (see Driver): the connections, statements and result
 * sets handed out are proxies over H2's. They rewrite the SQL given to prepareStatement,
 * prepareCall, nativeSQL, execute*, addBatch (SqlRewriter); they are the oracle.jdbc types the code
 * casts to (OracleConnection, OracleCallableStatement, OracleResultSet); their LOBs are
 * oracle.sql.BLOB / CLOB, which write into the row when read from a FOR UPDATE query of one table
 * (LobLocator); and a callable statement gives its OUT parameters from the row of the H2 function
 * that stands in for the procedure (see oracle.jdbc.OracleCallableStatement). SQL that H2 refuses
 * for its operands' types (Oracle's date arithmetic, SUM of text) is prepared again as TypeRewriter
 * rewrites it, and then so from the start; so is a prepared statement that H2 refuses so as it runs. Numbers read as text are Oracle's text (no exponent, no
 * trailing zeros), as BigDecimal of no negative scale; the result columns' types are Oracle's (every
 * number is NUMBER, Types.NUMERIC); an INSERT/UPDATE/DELETE given to executeQuery runs, as with
 * Oracle's driver, and gives a result of no rows; a time an INSERT/UPDATE binds into a DATE column
 * keeps the whole second, as Oracle's DATE (H2 rounds the fraction).
 */
package oracleh2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

final class Wrappers
{
    /** SELECT cols FROM table [alias] [WHERE ..] FOR UPDATE: group 1 ends the columns, 2 is the table. */
    private static final Pattern FOR_UPDATE = Pattern.compile(
            "(?is)^\\s*SELECT\\s+([^()]*?)\\s+FROM\\s+([\\w$#.]+)(?:\\s+(?!WHERE\\b)[\\w$#]+)?(?:\\s+WHERE\\s+.*?)?\\s+FOR\\s+UPDATE\\s*$");
    private static final String ROWID = "ORAH2_ROWID";
    /** An INSERT or UPDATE statement. */
    private static final Pattern STORE = Pattern.compile("(?i)\\s*(INSERT|UPDATE)\\b");

    private Wrappers()
    {
    }

    static OracleConnection connection(Connection h2)
    {
        return (OracleConnection) proxy(OracleConnection.class, new Handler(h2, null, new SqlRewriter(h2), new TypeRewriter(h2), null));
    }

    private static Object proxy(Class<?> type, Handler handler)
    {
        Object p = Proxy.newProxyInstance(Wrappers.class.getClassLoader(), new Class<?>[] {type}, handler);
        handler.self = p;
        return p;
    }

    private static class Handler implements InvocationHandler
    {
        Object target;
        final Object owner;
        final SqlRewriter rewriter;
        final TypeRewriter types;
        Object self;
        /** Statements: the table of a FOR UPDATE query; result sets: the table their LOBs write to. */
        String table;
        /** Callable statements: the OUT parameters, in order, and the row that holds them. */
        List<Integer> outs;
        ResultSet outRow;
        /**
         * Prepared statements: the SQL as SqlRewriter gave it and as prepared, the prepare call, and
         * the parameters set, to prepare it again when H2 refuses it for its operands' types as it runs.
         */
        String sql;
        String prepared;
        Method prepare;
        Object[] prepareArgs;
        final Map<Integer, Object[]> params = new HashMap<Integer, Object[]>();

        Handler(Object target, Object owner, SqlRewriter rewriter, TypeRewriter types, String table)
        {
            this.target = target;
            this.owner = owner;
            this.rewriter = rewriter;
            this.types = types;
            this.table = table;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
        {
            String name = m.getName();
            if ((name.equals("unwrap") || name.equals("isWrapperFor")) && ((Class<?>) args[0]).isInstance(proxy)) {
                return name.equals("unwrap") ? proxy : Boolean.TRUE;
            }
            if (name.equals("getConnection") && target instanceof Statement || name.equals("getStatement") && target instanceof ResultSet) {
                return owner;
            }
            if (name.equals("getMetaData") && !(target instanceof Connection)) {
                Object meta = call(m, args);
                return meta == null ? null : proxy(ResultSetMetaData.class, new Handler(meta, self, rewriter, types, null));
            }
            if (target instanceof ResultSetMetaData) {
                int column = name.startsWith("getColumnType") ? ((ResultSetMetaData) target).getColumnType((Integer) args[0]) : Types.OTHER;
                // Oracle's driver reports every number (COUNT(*), LENGTH(..), a literal) as NUMBER
                if (column == Types.TINYINT || column == Types.SMALLINT || column == Types.INTEGER || column == Types.BIGINT || column == Types.DECIMAL
                        || column == Types.NUMERIC || column == Types.FLOAT || column == Types.REAL || column == Types.DOUBLE) {
                    return name.equals("getColumnType") ? Types.NUMERIC : "NUMBER";
                }
                return call(m, args);
            }
            if (target instanceof ResultSet) {
                return resultSet(m, args);
            }
            if (target instanceof Statement) {
                return statement(m, args);
            }
            return connection(m, args);
        }

        private Object call(Method m, Object[] args) throws Throwable
        {
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        /** Runs m with the SQL args[0]; when H2 refuses it for its operands' types, runs it again as TypeRewriter rewrites it. */
        private Object typed(Method m, Object[] args) throws Throwable
        {
            String sql = (String) args[0];
            args[0] = types.known(sql);
            try {
                return call(m, args);
            } catch (SQLException e) {
                String rewritten = args[0] == sql ? types.rewrite(sql, e) : null;
                if (rewritten == null) {
                    throw e;
                }
                args[0] = rewritten;
                return call(m, args);
            }
        }

        /** Rewrites args[0] and, for a FOR UPDATE query of one table, adds the rows' _ROWID_. */
        private String sql(Object[] args) throws SQLException
        {
            String sql = rewriter.rewrite((String) args[0]);
            table = null;
            Matcher fu = sql == null ? null : FOR_UPDATE.matcher(sql);
            if (fu != null && fu.matches()) {
                table = fu.group(2);
                sql = sql.substring(0, fu.end(1)) + ", _ROWID_ AS " + ROWID + sql.substring(fu.end(1));
            }
            args[0] = sql;
            return sql;
        }

        private Object connection(Method m, Object[] args) throws Throwable
        {
            String name = m.getName();
            if (name.equals("nativeSQL")) {
                return rewriter.rewrite((String) args[0]);
            }
            Handler h = new Handler(null, self, rewriter, types, null);
            boolean prepare = name.equals("prepareStatement") || name.equals("prepareCall");
            String sql = prepare ? h.sql(args) : null;
            Object result = prepare ? typed(m, args) : call(m, args);
            if (result instanceof CallableStatement) {
                h.outs = new ArrayList<Integer>();
                return proxy(OracleCallableStatement.class, new Handler(result, self, rewriter, types, h.table).outs(h.outs));
            }
            if (result instanceof PreparedStatement) {
                Handler p = new Handler(result, self, rewriter, types, h.table);
                p.sql = sql;
                p.prepared = (String) args[0];
                p.prepare = m;
                p.prepareArgs = args;
                return proxy(PreparedStatement.class, p);
            }
            if (result instanceof Statement) {
                return proxy(Statement.class, new Handler(result, self, rewriter, types, null));
            }
            return result;
        }

        private Handler outs(List<Integer> outs)
        {
            this.outs = outs;
            return this;
        }

        private Object statement(Method m, Object[] args) throws Throwable
        {
            String name = m.getName();
            boolean withSql = args != null && args.length > 0 && args[0] instanceof String;
            if (withSql && (name.startsWith("execute") || name.equals("addBatch"))) {
                sql(args);
            }
            if (outs != null && name.equals("registerOutParameter") && args[0] instanceof Integer) {
                outs.add((Integer) args[0]);
                ((PreparedStatement) target).setNull((Integer) args[0], Types.NULL);
                return null;
            }
            if (outs != null && !outs.isEmpty() && !withSql && name.startsWith("execute")) {
                outRow = ((PreparedStatement) target).executeQuery();
                outRow.next();
                return name.equals("execute") ? Boolean.FALSE : name.equals("executeQuery") ? outRow : (Object) 0;
            }
            if (outRow != null && (name.startsWith("get") || name.equals("wasNull")) && (args == null || args[0] instanceof Integer)) {
                if (name.equals("wasNull")) {
                    return outRow.wasNull();
                }
                int column = outs.indexOf(args[0]) + 1;
                if (name.equals("getARRAY")) {
                    java.sql.Array a = outRow.getArray(column);
                    return a == null ? null : new ARRAY(new ArrayDescriptor(a.getBaseTypeName(), null), null, a.getArray());
                }
                Object[] mapped = args.clone();
                mapped[0] = column;
                return ResultSet.class.getMethod(name, m.getParameterTypes()).invoke(outRow, mapped);
            }
            if (name.equals("setTimestamp") && args[1] != null && sql != null && STORE.matcher(sql).lookingAt()) {
                java.sql.ParameterMetaData types = ((PreparedStatement) target).getParameterMetaData();
                if (types.getScale((Integer) args[0]) == 0 && types.getParameterType((Integer) args[0]) == Types.TIMESTAMP) {
                    // a time stored into a DATE column (H2's TIMESTAMP(0)) keeps the whole second, as Oracle's DATE does: H2 would round its fraction
                    args[1] = new java.sql.Timestamp(Math.floorDiv(((java.util.Date) args[1]).getTime(), 1000L) * 1000);
                }
            }
            if (prepare != null && name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
                params.put((Integer) args[0], new Object[] {m, args});
            } else if (name.equals("clearParameters")) {
                params.clear();
            }
            Object result;
            try {
                result = withSql && name.startsWith("execute") ? typed(m, args) : call(m, args);
            } catch (SQLException e) {
                String again = prepare != null && !withSql && name.startsWith("execute") ? types.rewrite(sql, e) : null;
                if (again != null && !again.equals(prepared)) {
                    // refused as it ran (text that is no number compared with one): prepared again as TypeRewriter rewrites it
                    Object[] with = prepareArgs.clone();
                    with[0] = again;
                    PreparedStatement ps;
                    try {
                        ps = (PreparedStatement) prepare.invoke(((Statement) target).getConnection(), with);
                        for (Object[] set : params.values()) {
                            ((Method) set[0]).invoke(ps, (Object[]) set[1]);
                        }
                    } catch (InvocationTargetException x) {
                        throw x.getCause();
                    }
                    ((Statement) target).close();
                    target = ps;
                    prepared = again;
                    return statement(m, args);
                }
                if (e.getErrorCode() != ErrorCode.METHOD_ONLY_ALLOWED_FOR_QUERY || !name.equals("executeQuery")) {
                    throw e;
                }
                // Oracle's driver runs an INSERT/UPDATE/DELETE given to executeQuery, and gives a result of no rows
                if (withSql) {
                    ((Statement) target).executeUpdate((String) args[0]);
                } else {
                    ((PreparedStatement) target).executeUpdate();
                }
                Statement none = ((Statement) target).getConnection().createStatement();
                none.closeOnCompletion();
                result = none.executeQuery("SELECT 1 FROM DUAL WHERE 1 = 0");
            }
            if (result instanceof ResultSet) {
                return proxy(OracleResultSet.class, new Handler(result, self, rewriter, types, table));
            }
            return result;
        }

        private Object resultSet(Method m, Object[] args) throws Throwable
        {
            String name = m.getName();
            ResultSet rs = (ResultSet) target;
            boolean blob = name.equals("getBlob") || name.equals("getBLOB");
            if (blob || name.equals("getClob") || name.equals("getCLOB")) {
                LobLocator locator = null;
                if (table != null) {
                    String column = args[0] instanceof String ? (String) args[0] : rs.getMetaData().getColumnName((Integer) args[0]);
                    locator = new LobLocator(rs.getStatement().getConnection(), table, column, rs.getLong(ROWID));
                }
                if (blob) {
                    Blob b = args[0] instanceof String ? rs.getBlob((String) args[0]) : rs.getBlob((Integer) args[0]);
                    return b == null ? null : new BLOB(b.getBytes(1, (int) b.length()), locator);
                }
                Clob c = args[0] instanceof String ? rs.getClob((String) args[0]) : rs.getClob((Integer) args[0]);
                return c == null ? null : new CLOB(c.getSubString(1, (int) c.length()), locator);
            }
            if (name.equals("getDate") && args.length == 1) {
                // Oracle's driver (12c on) keeps a DATE's time in the java.sql.Date it reads; H2's is midnight
                java.sql.Timestamp t = args[0] instanceof String ? rs.getTimestamp((String) args[0]) : rs.getTimestamp((Integer) args[0]);
                return t == null ? null : new java.sql.Date(t.getTime());
            }
            boolean text = name.equals("getString");
            if ((text || name.equals("getObject") || name.equals("getBigDecimal")) && args.length == 1) {
                // Oracle's NUMBER reads as plain text (10, not H2's DECFLOAT 1E+1) and as a BigDecimal of no negative scale
                Object v = args[0] instanceof String ? rs.getObject((String) args[0]) : rs.getObject((Integer) args[0]);
                if (!text && name.equals("getObject") && (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)) {
                    return BigDecimal.valueOf(((Number) v).longValue()); // Oracle's NUMBER reads as a BigDecimal (COUNT(*) too)
                }
                if (v instanceof BigDecimal || text && (v instanceof Double || v instanceof Float)) {
                    BigDecimal d = v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
                    return text ? Functions.text(d) : d.scale() < 0 ? d.setScale(0) : d;
                }
            }
            return call(m, args);
        }
    }
}
