/*
 * Part of the stand-in for the Oracle server (see Driver): Oracle's arithmetic on dates and its
 * implicit conversions, which need the types of the operands. In Oracle DATE minus DATE is a NUMBER
 * of days (hours are twenty-fourths) and SUM/AVG of text converts it to numbers; H2 (DATE is
 * TIMESTAMP(0)) makes an INTERVAL of the first and refuses the second. Used only on a statement H2
 * refused for such a type (TYPE_ERRORS), which is then prepared again rewritten (see Wrappers):
 *  - a subtraction whose two sides are dates becomes ORA_DAYS(a, b) (Functions.oraDays);
 *  - a "?" that Oracle takes as a date becomes CAST(? AS DATE): beside a date in "? - date", in
 *    "date - ?" used as a number (times, divided, SIGN, ...), and in "? - number" where a date is
 *    wanted (compared with a date, minus a date); "date - ?" compared with a number stays. One it
 *    takes as a number becomes CAST(? AS NUMBER): in "date + ?", and in "date - ?" wanting a date;
 *  - SUM/AVG of text becomes SUM/AVG(TO_NUMBER(text));
 *  - TO_CHAR(date) compared with a date or a "?" becomes TRUNC(date) (Oracle's text of a date, DD-MON-RR,
 *    read back as one), TO_CHAR(timestamp) the timestamp;
 *  - a text column compared with a number becomes ORA_NUMBER(column), no number (so no match) for
 *    a text that is none: Oracle converts it too, but fails only on rows its other conditions keep,
 *    H2 on any row it looks at.
 * Types come from the schema (INFORMATION_SCHEMA columns and function results, H2's TIMESTAMP being
 * Oracle's DATE), tables found by their FROM names, derived tables and WITH queries by their select
 * lists, and from the Oracle functions' forms. Rewrites are kept per connection.
 */
package oracleh2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.AnalyticExpression;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.CaseExpression;
import net.sf.jsqlparser.expression.CastExpression;
import net.sf.jsqlparser.expression.DateTimeLiteralExpression;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.ExtractExpression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.IntervalExpression;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.SignedExpression;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.TimeKeyExpression;
import net.sf.jsqlparser.expression.TimezoneExpression;
import net.sf.jsqlparser.expression.TrimFunction;
import net.sf.jsqlparser.expression.WhenClause;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Concat;
import net.sf.jsqlparser.expression.operators.arithmetic.Division;
import net.sf.jsqlparser.expression.operators.arithmetic.Multiplication;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedFromItem;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.WithItem;
import net.sf.jsqlparser.util.deparser.ExpressionDeParser;
import net.sf.jsqlparser.util.deparser.SelectDeParser;
import net.sf.jsqlparser.util.deparser.StatementDeParser;

public class TypeRewriter
{
    /**
     * H2's errors for operand types: SUM/AVG of text, types not comparable, a function given an
     * interval, an operator not for its types, text that is no number, text that is no timestamp.
     */
    private static final Set<Integer> TYPE_ERRORS = new HashSet<Integer>(Arrays.asList(90015, 90110, 90008, 50100, 22018, 22007));
    private static final Pattern TYPE_MESSAGE = Pattern.compile("SUM or AVG|INTERVAL|\"[A-Z ()0-9]+ [-+] [A-Z ()0-9]+\"|not comparable"
            + "|\"CHARACTER VARYING to (DECFLOAT|NUMERIC)\"|Cannot parse \"TIMESTAMP\"");

    /**
     * Comments and quoted names (kept), then the literals, which the rewrite does not hang on: quoted
     * texts (group 1); numbers, numbers with operators between them ("01/01/2020") and the names that
     * SqlRewriter numbers on each connection (ORAH2_H<n>, the WITH RECURSIVE of CONNECT BY) (group 2).
     */
    private static final Pattern LITERALS = Pattern.compile("(?s)/\\*.*?(?:\\*/|$)|--[^\\n]*|\"[^\"]*\"?|('(?:[^']|'')*'?)"
            + "|(?<![\\w$#.])(ORAH2_H\\d+\\b|\\d[\\d.]*(?:[eE][-+]?\\d+)?(?:\\s*[-+*/]\\s*\\d[\\d.]*(?:[eE][-+]?\\d+)?)*)");

    private static final String DATE = "DATE";
    private static final String TIMESTAMP = "TIMESTAMP";
    private static final String NUMBER = "NUMBER";
    private static final String TEXT = "TEXT";
    private static final String INTERVAL = "INTERVAL";
    /** Column lookups: the FROM item has no such column. */
    private static final String NONE = "";

    private static final Set<String> DATES = names("SYSDATE ADD_MONTHS LAST_DAY NEXT_DAY TO_DATE DATE_TRUNC");
    private static final Set<String> TIMESTAMPS = names("SYSTIMESTAMP TO_TIMESTAMP TO_TIMESTAMP_TZ CURRENT_TIMESTAMP LOCALTIMESTAMP");
    private static final Set<String> NUMBERS = names("TO_NUMBER COUNT SUM AVG LENGTH INSTR ORA_INSTR MONTHS_BETWEEN ABS SIGN FLOOR CEIL MOD"
            + " POWER SQRT EXP LN ROWNUM ROW_NUMBER RANK DENSE_RANK ORA_DAYS");
    private static final Set<String> TEXTS = names("TO_CHAR SUBSTR TRIM LTRIM RTRIM UPPER LOWER LPAD RPAD REPLACE CONCAT CHR INITCAP LISTAGG");
    /** Functions whose value is one of their arguments: NVL, DECODE's results, MAX, ... */
    private static final Set<String> PASSING = names("NVL NVL2 COALESCE GREATEST LEAST DECODE MAX MIN FIRST_VALUE LAST_VALUE LAG LEAD");
    /** Functions of numbers only: a "date - ?" given to them is a number of days. */
    private static final Set<String> OF_NUMBERS = names("SIGN ABS FLOOR CEIL MOD POWER");

    private final Connection conn;
    private final Map<String, Map<String, String>> tables = new HashMap<String, Map<String, String>>();
    private final Map<String, String> functions = new HashMap<String, String>();
    /** Rewrites by the SQL given, and by the SQL with its literals blanked (null: none). */
    private final Map<String, String> done = SqlRewriter.lru();
    private final Map<String, String> templates = SqlRewriter.lru();

    /** Of the statement being rewritten: date-minus-date subtractions, and the "?" that are dates or numbers. */
    private Set<Object> days;
    private Set<Object> dates;
    private Set<Object> numbers;
    /** Of the statement being rewritten: text columns compared with numbers. */
    private Set<Object> texts;
    /** Of the statement being rewritten: a SUM/AVG of text. */
    private boolean changed;

    public TypeRewriter(Connection conn)
    {
        this.conn = conn;
    }

    private static Set<String> names(String list)
    {
        return new HashSet<String>(Arrays.asList(list.split(" ")));
    }

    /** The rewrite made earlier of sql, else sql. */
    public synchronized String known(String sql)
    {
        String s = done.get(sql);
        return s != null ? s : sql;
    }

    /**
     * sql rewritten for its operands' types after H2 refused it with e; null when e is no type error
     * or nothing changes. The rewrite does not hang on the literals' values, so it is made once for
     * the statement with its literals blanked (LITERALS) and the literals are put back (the code
     * writes its arguments into the SQL).
     */
    public synchronized String rewrite(String sql, SQLException e) throws SQLException
    {
        if (sql == null || !TYPE_ERRORS.contains(e.getErrorCode()) || !TYPE_MESSAGE.matcher(String.valueOf(e.getMessage())).find()) {
            return null;
        }
        List<String> values = new ArrayList<String>();
        String template = literals(sql, values, null);
        if (!templates.containsKey(template)) {
            templates.put(template, typed(template));
        }
        String s = templates.get(template) == null ? null : literals(templates.get(template), new ArrayList<String>(), values.iterator());
        if (s == null && templates.get(template) != null) {
            s = typed(sql);
        }
        if (s == null || s.equals(sql)) {
            return null;
        }
        done.put(sql, s);
        return s;
    }

    /**
     * sql with its literals (LITERALS) in found, and replaced by fill's in turn, or when fill is null
     * by '0', 0 and ORAH2_H0; null when fill runs short or has more.
     */
    private static String literals(String sql, List<String> found, Iterator<String> fill)
    {
        StringBuilder out = new StringBuilder(sql.length());
        Matcher m = LITERALS.matcher(sql);
        int last = 0;
        while (m.find()) {
            String literal = m.group(1) != null ? m.group(1) : m.group(2);
            if (literal == null) {
                continue;
            }
            if (fill != null && !fill.hasNext()) {
                return null;
            }
            found.add(literal);
            out.append(sql, last, m.start()).append(fill != null ? fill.next() : m.group(1) != null ? "'0'" : literal.startsWith("ORAH2") ? "ORAH2_H0" : "0");
            last = m.end();
        }
        return fill != null && fill.hasNext() ? null : out.append(sql, last, sql.length()).toString();
    }

    /** The rewrite of sql, null when it cannot be read or needs none. */
    private String typed(String sql) throws SQLException
    {
        Statement st;
        try {
            st = CCJSqlParserUtil.parse(sql, p -> p.withTimeOut(20000));
        } catch (JSQLParserException x) {
            return null;
        }
        if (!(st instanceof Select)) {
            return null;
        }
        days = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        dates = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        numbers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        texts = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        changed = false;
        try {
            walk((Select) st, null);
        } catch (IllegalStateException x) {
            if (x.getCause() instanceof SQLException) {
                throw (SQLException) x.getCause();
            }
            throw x;
        }
        StringBuilder sb = new StringBuilder();
        SelectDeParser selects = new SelectDeParser(sb);
        ExpressionDeParser expressions = new ExpressionDeParser(selects, sb) {
            public void visit(Subtraction s)
            {
                if (!days.contains(s)) {
                    super.visit(s);
                    return;
                }
                buffer.append("ORA_DAYS(");
                s.getLeftExpression().accept(this);
                buffer.append(", ");
                s.getRightExpression().accept(this);
                buffer.append(')');
            }

            public void visit(JdbcParameter p)
            {
                boolean cast = dates.contains(p) || numbers.contains(p);
                buffer.append(cast ? "CAST(" : "");
                super.visit(p);
                buffer.append(cast ? dates.contains(p) ? " AS DATE)" : " AS NUMBER)" : "");
            }

            public void visit(Column c)
            {
                buffer.append(numbers.contains(c) ? "CAST(" : texts.contains(c) ? "ORA_NUMBER(" : "");
                super.visit(c);
                buffer.append(numbers.contains(c) ? " AS NUMBER)" : texts.contains(c) ? ")" : "");
            }
        };
        selects.setExpressionVisitor(expressions);
        st.accept(new StatementDeParser(expressions, selects, sb));
        return days.isEmpty() && dates.isEmpty() && numbers.isEmpty() && texts.isEmpty() && !changed ? null : sb.toString();
    }

    /** The FROM names of one SELECT (alias, else table name) and the WITH queries it sees. */
    private static class Scope
    {
        final Scope outer;
        final Map<String, FromItem> items = new LinkedHashMap<String, FromItem>();
        final Map<String, WithItem> with = new HashMap<String, WithItem>();

        Scope(Scope outer)
        {
            this.outer = outer;
            if (outer != null) {
                with.putAll(outer.with);
            }
        }
    }

    private static String plain(String name)
    {
        return name == null ? null : name.replace("\"", "").toUpperCase();
    }

    private static String name(FromItem item)
    {
        if (item.getAlias() != null) {
            return plain(item.getAlias().getName());
        }
        return item instanceof Table ? plain(((Table) item).getName()) : null;
    }

    /** The FROM item in "((SELECT ..)) alias". */
    private static FromItem unwrap(FromItem item)
    {
        while (item instanceof ParenthesedFromItem && ((ParenthesedFromItem) item).getJoins() == null) {
            item = ((ParenthesedFromItem) item).getFromItem();
        }
        return item;
    }

    private static Expression strip(Expression e)
    {
        while (e instanceof Parenthesis) {
            e = ((Parenthesis) e).getExpression();
        }
        return e;
    }

    /** The scope of a SELECT body: the WITH queries of sel, and the FROM items when it is a plain SELECT. */
    private Scope scope(Select sel, Scope outer)
    {
        Scope s = new Scope(outer);
        if (sel.getWithItemsList() != null) {
            for (WithItem w : sel.getWithItemsList()) {
                s.with.put(plain(w.getAlias().getName()), w);
            }
        }
        if (sel instanceof PlainSelect && ((PlainSelect) sel).getFromItem() != null) {
            PlainSelect ps = (PlainSelect) sel;
            add(s, ps.getFromItem());
            if (ps.getJoins() != null) {
                for (Join j : ps.getJoins()) {
                    add(s, j.getRightItem());
                }
            }
        }
        return s;
    }

    private static void add(Scope s, FromItem item)
    {
        s.items.put(name(item) != null ? name(item) : "#" + s.items.size(), item);
    }

    // ----- the walk: every expression of the statement in its scope -----

    private void walk(Select sel, Scope outer)
    {
        Scope s = scope(sel, outer);
        if (sel.getWithItemsList() != null) {
            for (WithItem w : sel.getWithItemsList()) {
                walk(w.getSelect(), s);
            }
        }
        Walker w = new Walker(s);
        if (sel instanceof ParenthesedSelect) {
            walk(((ParenthesedSelect) sel).getSelect(), s);
        } else if (sel instanceof SetOperationList) {
            for (Select x : ((SetOperationList) sel).getSelects()) {
                walk(x, s);
            }
        } else if (sel instanceof PlainSelect) {
            PlainSelect ps = (PlainSelect) sel;
            for (FromItem item : s.items.values()) {
                item = unwrap(item);
                if (item instanceof ParenthesedSelect) {
                    walk((ParenthesedSelect) item, outer);
                }
            }
            for (SelectItem<?> item : ps.getSelectItems()) {
                w.on(item.getExpression());
            }
            w.on(ps.getWhere());
            w.on(ps.getHaving());
            if (ps.getJoins() != null) {
                for (Join j : ps.getJoins()) {
                    for (Expression e : j.getOnExpressions()) {
                        w.on(e);
                    }
                }
            }
            if (ps.getGroupBy() != null) {
                w.on(ps.getGroupBy().getGroupByExpressionList());
            }
            if (ps.getOracleHierarchical() != null) {
                w.on(ps.getOracleHierarchical().getStartExpression());
                w.on(ps.getOracleHierarchical().getConnectExpression());
            }
        }
        if (sel.getOrderByElements() != null) {
            for (OrderByElement o : sel.getOrderByElements()) {
                w.on(o.getExpression());
            }
        }
    }

    /** Marks what to rewrite in the expressions of one scope; subqueries get their own. */
    private class Walker extends ExpressionVisitorAdapter
    {
        final Scope scope;

        Walker(Scope scope)
        {
            this.scope = scope;
        }

        void on(Expression e)
        {
            if (e != null) {
                e.accept(this);
            }
        }

        public void visit(ParenthesedSelect select)
        {
            walk(select, scope);
        }

        public void visit(Select select)
        {
            walk(select, scope);
        }

        protected void visitBinaryExpression(BinaryExpression b)
        {
            Expression l = b.getLeftExpression();
            Expression r = b.getRightExpression();
            if (b instanceof ComparisonOperator) {
                if (DATE.equals(type(l, scope))) {
                    compared(r);
                }
                if (DATE.equals(type(r, scope))) {
                    compared(l);
                }
                // TO_CHAR(date) compared with a date: Oracle reads its text (DD-MON-RR, the day; a
                // timestamp's, the time too) back as a date
                for (Expression[] side : new Expression[][] {{strip(l), r}, {strip(r), l}}) {
                    String of = side[0] instanceof Function && "TO_CHAR".equals(plain(((Function) side[0]).getName()))
                            && ((Function) side[0]).getParameters().size() == 1 ? type(((Function) side[0]).getParameters().get(0), scope) : null;
                    String other = type(side[1], scope);
                    if ((DATE.equals(of) || TIMESTAMP.equals(of)) && (strip(side[1]) instanceof JdbcParameter || DATE.equals(other) || TIMESTAMP.equals(other))) {
                        ((Function) side[0]).setName(DATE.equals(of) ? "TRUNC" : "COALESCE");
                        changed = true;
                    }
                }
                // a text column compared with a number: a row whose text is no number matches nothing
                // (Oracle fails only on the rows that its other conditions leave in)
                for (Expression[] side : new Expression[][] {{strip(l), r}, {strip(r), l}}) {
                    if (side[0] instanceof Column && TEXT.equals(type(side[0], scope)) && NUMBER.equals(type(side[1], scope))) {
                        texts.add(side[0]);
                    }
                }
            } else if (b instanceof Multiplication || b instanceof Division) {
                expect(l, NUMBER, scope);
                expect(r, NUMBER, scope);
            }
            super.visitBinaryExpression(b);
            if (b instanceof Subtraction) {
                // x - date: x is a date too (a number minus a date is no Oracle form)
                if (DATE.equals(type(r, scope)) && !DATE.equals(type(l, scope))) {
                    expect(l, DATE, scope);
                }
                if (DATE.equals(type(l, scope)) && DATE.equals(type(r, scope))) {
                    days.add(b);
                }
            } else if (b instanceof Addition) {
                // date + ?: a number of days (a date plus a date is no Oracle form)
                number(r, type(l, scope));
                number(l, type(r, scope));
            }
        }

        /** e is compared with a date: a date too (a bare "?" H2 takes as it is). */
        private void compared(Expression e)
        {
            if (!(strip(e) instanceof JdbcParameter)) {
                expect(e, DATE, scope);
            }
        }

        public void visit(Between b)
        {
            if (DATE.equals(type(b.getLeftExpression(), scope))) {
                compared(b.getBetweenExpressionStart());
                compared(b.getBetweenExpressionEnd());
            }
            super.visit(b);
        }

        @SuppressWarnings("unchecked")
        public void visit(Function f)
        {
            String name = plain(f.getName());
            List<Expression> args = (List<Expression>) f.getParameters();
            if (args != null && OF_NUMBERS.contains(name)) {
                for (Expression a : args) {
                    expect(a, NUMBER, scope);
                }
            }
            super.visit(f);
            if (args != null && args.size() == 1 && ("SUM".equals(name) || "AVG".equals(name)) && TEXT.equals(type(args.get(0), scope))) {
                args.set(0, toNumber(args.get(0)));
                changed = true;
            }
        }

        public void visit(AnalyticExpression a)
        {
            super.visit(a);
            String name = plain(a.getName());
            if (("SUM".equals(name) || "AVG".equals(name)) && a.getExpression() != null && TEXT.equals(type(a.getExpression(), scope))) {
                a.setExpression(toNumber(a.getExpression()));
                changed = true;
            }
        }
    }

    /**
     * A "?" beside a date in date + ? or (wanting a date) date - ? is a number; so is ROWNUM there,
     * which H2 adds to no date.
     */
    private void number(Expression e, String beside)
    {
        Expression x = strip(e);
        boolean rownum = x instanceof Column && ((Column) x).getTable() == null && "ROWNUM".equals(plain(((Column) x).getColumnName()));
        if (DATE.equals(beside) && (x instanceof JdbcParameter && !dates.contains(x) || rownum)) {
            numbers.add(x);
        }
    }

    private static Function toNumber(Expression e)
    {
        Function f = new Function();
        f.setName("TO_NUMBER");
        f.setParameters(e);
        return f;
    }

    /** Tells e that it must be of type want: a "?" that must be a date is one, and so are the operands that make it so. */
    private void expect(Expression e, String want, Scope s)
    {
        e = strip(e);
        if (e instanceof JdbcParameter) {
            if (DATE.equals(want)) {
                dates.add(e);
            }
            return;
        }
        if (!(e instanceof Addition || e instanceof Subtraction)) {
            return;
        }
        BinaryExpression b = (BinaryExpression) e;
        String l = type(b.getLeftExpression(), s);
        String r = type(b.getRightExpression(), s);
        if (DATE.equals(want) && NUMBER.equals(r)) {
            expect(b.getLeftExpression(), DATE, s);
        } else if (DATE.equals(want) && NUMBER.equals(l) && e instanceof Addition) {
            expect(b.getRightExpression(), DATE, s);
        } else if (DATE.equals(want) && e instanceof Subtraction && DATE.equals(l)) {
            number(b.getRightExpression(), l);
        } else if (NUMBER.equals(want) && e instanceof Subtraction && DATE.equals(l)) {
            expect(b.getRightExpression(), DATE, s);
        } else if (NUMBER.equals(want) && e instanceof Subtraction && DATE.equals(r)) {
            expect(b.getLeftExpression(), DATE, s);
        }
    }

    // ----- types -----

    /** The Oracle type of e in scope s: DATE, TIMESTAMP, NUMBER, TEXT, INTERVAL, or null when not known. */
    private String type(Expression e, Scope s)
    {
        e = strip(e);
        if (e instanceof LongValue || e instanceof DoubleValue || e instanceof ExtractExpression) {
            return NUMBER;
        }
        if (e instanceof StringValue || e instanceof Concat || e instanceof TrimFunction) {
            return TEXT;
        }
        if (e instanceof IntervalExpression) {
            return INTERVAL;
        }
        if (e instanceof TimezoneExpression) {
            return TIMESTAMP;
        }
        if (e instanceof DateTimeLiteralExpression) {
            return ((DateTimeLiteralExpression) e).getType().name().equals("DATE") ? DATE : TIMESTAMP;
        }
        if (e instanceof TimeKeyExpression) {
            return ((TimeKeyExpression) e).getStringValue().toUpperCase().contains("DATE") ? DATE : TIMESTAMP;
        }
        if (e instanceof JdbcParameter) {
            return dates.contains(e) ? DATE : numbers.contains(e) ? NUMBER : null;
        }
        if (e instanceof SignedExpression) {
            return type(((SignedExpression) e).getExpression(), s);
        }
        if (e instanceof CastExpression) {
            return sqlType(((CastExpression) e).getColDataType().getDataType(), false);
        }
        if (e instanceof Column) {
            return column((Column) e, s);
        }
        if (e instanceof ParenthesedSelect) {
            return first(((ParenthesedSelect) e).getSelect(), s);
        }
        if (e instanceof CaseExpression) {
            CaseExpression c = (CaseExpression) e;
            for (WhenClause w : c.getWhenClauses()) {
                String t = type(w.getThenExpression(), s);
                if (t != null) {
                    return t;
                }
            }
            return c.getElseExpression() == null ? null : type(c.getElseExpression(), s);
        }
        if (e instanceof Function) {
            return function(plain(((Function) e).getName()), ((Function) e).getParameters(), s);
        }
        if (e instanceof AnalyticExpression) {
            AnalyticExpression a = (AnalyticExpression) e;
            return function(plain(a.getName()), a.getExpression() == null ? null : Collections.singletonList(a.getExpression()), s);
        }
        if (e instanceof Addition || e instanceof Subtraction) {
            String l = type(((BinaryExpression) e).getLeftExpression(), s);
            String r = type(((BinaryExpression) e).getRightExpression(), s);
            if (e instanceof Subtraction && (DATE.equals(r) || TIMESTAMP.equals(r))) {
                return DATE.equals(l) && DATE.equals(r) ? NUMBER : DATE.equals(r) ? NUMBER : INTERVAL;
            }
            if (DATE.equals(l) || TIMESTAMP.equals(l)) {
                return l;
            }
            if (e instanceof Addition && (DATE.equals(r) || TIMESTAMP.equals(r))) {
                return r;
            }
            return NUMBER.equals(l) && NUMBER.equals(r) ? NUMBER : INTERVAL.equals(l) ? INTERVAL : null;
        }
        if (e instanceof Multiplication || e instanceof Division) {
            return INTERVAL.equals(type(((BinaryExpression) e).getLeftExpression(), s)) ? INTERVAL : NUMBER;
        }
        return null;
    }

    private String function(String name, List<? extends Expression> args, Scope s)
    {
        if (DATES.contains(name)) {
            return DATE;
        }
        if (TIMESTAMPS.contains(name)) {
            return TIMESTAMP;
        }
        if (NUMBERS.contains(name)) {
            return NUMBER;
        }
        if (TEXTS.contains(name)) {
            return TEXT;
        }
        if ((name.equals("TRUNC") || name.equals("ROUND")) && args != null) {
            String t = type(args.get(0), s);
            return DATE.equals(t) || TIMESTAMP.equals(t) ? DATE : NUMBER;
        }
        if (PASSING.contains(name) && args != null) {
            int from = name.equals("DECODE") ? 2 : name.equals("NVL2") ? 1 : 0;
            for (int i = from; i < args.size(); i += name.equals("DECODE") ? 2 : 1) {
                String t = type(args.get(i), s);
                if (t != null) {
                    return t;
                }
            }
            if (name.equals("DECODE") && args.size() % 2 == 0) {
                return type(args.get(args.size() - 1), s);
            }
            return null;
        }
        if (!functions.containsKey(name)) {
            functions.put(name, query("SELECT DATA_TYPE FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_NAME = ?", name, false).get(""));
        }
        return functions.get(name);
    }

    /** Type of the first column of a query. */
    private String first(Select sel, Scope outer)
    {
        while (sel instanceof ParenthesedSelect) {
            sel = ((ParenthesedSelect) sel).getSelect();
        }
        if (sel instanceof SetOperationList) {
            return first(((SetOperationList) sel).getSelects().get(0), scope(sel, outer));
        }
        if (!(sel instanceof PlainSelect)) {
            return null;
        }
        return type(((PlainSelect) sel).getSelectItems().get(0).getExpression(), scope(sel, outer));
    }

    private String column(Column c, Scope s)
    {
        String name = plain(c.getColumnName());
        String q = c.getTable() == null ? null : plain(c.getTable().getName());
        if (q == null && (name.equals("SYSDATE") || name.equals("CURRENT_DATE"))) {
            return DATE;
        }
        if (q == null && (name.equals("SYSTIMESTAMP") || name.equals("CURRENT_TIMESTAMP"))) {
            return TIMESTAMP;
        }
        if (q == null && (name.equals("ROWNUM") || name.equals("LEVEL"))) {
            return NUMBER;
        }
        for (Scope x = s; x != null; x = x.outer) {
            for (Map.Entry<String, FromItem> item : x.items.entrySet()) {
                if (q == null || q.equals(item.getKey())) {
                    String t = column(item.getValue(), name, x);
                    if (t != NONE || q != null) {
                        return t == NONE ? null : t;
                    }
                }
            }
        }
        return null;
    }

    /** Type of the column name of a FROM item, NONE when it has no such column. */
    private String column(FromItem item, String name, Scope s)
    {
        item = unwrap(item);
        if (item instanceof Table && s.with.containsKey(plain(((Table) item).getName()))) {
            WithItem w = s.with.get(plain(((Table) item).getName()));
            Select sel = w.getSelect();
            while (sel instanceof ParenthesedSelect) {
                sel = ((ParenthesedSelect) sel).getSelect();
            }
            Select body = sel instanceof SetOperationList ? ((SetOperationList) sel).getSelects().get(0) : sel;
            if (w.getWithItemList() != null && body instanceof PlainSelect) {
                List<SelectItem<?>> items = ((PlainSelect) body).getSelectItems();
                for (int i = 0; i < w.getWithItemList().size() && i < items.size(); i++) {
                    Expression e = items.get(i).getExpression();
                    if (e instanceof AllColumns) {
                        break;
                    }
                    if (name.equals(plain(w.getWithItemList().get(i).toString()))) {
                        return type(e, scope(body, s));
                    }
                }
            }
            return selected(body, name, s);
        }
        if (item instanceof Table) {
            String table = plain(((Table) item).getName());
            if (!tables.containsKey(table)) {
                tables.put(table, query("SELECT COLUMN_NAME, DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?", table, true));
            }
            Map<String, String> columns = tables.get(table);
            return columns.containsKey(name) ? columns.get(name) : NONE;
        }
        if (item instanceof ParenthesedSelect) {
            return selected(((ParenthesedSelect) item).getSelect(), name, s.outer);
        }
        return NONE;
    }

    /** Type of the column name that a query selects, NONE when it selects none of that name. */
    private String selected(Select sel, String name, Scope outer)
    {
        while (sel instanceof ParenthesedSelect) {
            sel = ((ParenthesedSelect) sel).getSelect();
        }
        Scope s = scope(sel, outer);
        if (sel instanceof SetOperationList) {
            return selected(((SetOperationList) sel).getSelects().get(0), name, s);
        }
        if (!(sel instanceof PlainSelect)) {
            return NONE;
        }
        for (SelectItem<?> item : ((PlainSelect) sel).getSelectItems()) {
            Expression e = item.getExpression();
            if (e instanceof AllColumns) {
                String only = e instanceof AllTableColumns ? plain(((AllTableColumns) e).getTable().getName()) : null;
                for (Map.Entry<String, FromItem> from : s.items.entrySet()) {
                    String t = only == null || only.equals(from.getKey()) ? column(from.getValue(), name, s) : NONE;
                    if (t != NONE) {
                        return t;
                    }
                }
            } else if (name.equals(item.getAlias() != null ? plain(item.getAlias().getName())
                    : e instanceof Column ? plain(((Column) e).getColumnName()) : null)) {
                return type(e, s);
            }
        }
        return NONE;
    }

    /** Oracle's type for an H2 type name; H2's TIMESTAMP is Oracle's DATE when it comes from the schema. */
    private static String sqlType(String h2, boolean schema)
    {
        String t = h2 == null ? "" : h2.toUpperCase();
        if (t.startsWith("TIMESTAMP")) {
            return schema && !t.contains("ZONE") ? DATE : TIMESTAMP;
        }
        if (t.startsWith("DATE")) {
            return DATE;
        }
        if (t.startsWith("INTERVAL")) {
            return INTERVAL;
        }
        if (t.contains("CHAR") || t.contains("CLOB") || t.startsWith("TEXT")) {
            return TEXT;
        }
        return t.matches("NUM.*|DEC.*|INT.*|BIGINT|SMALLINT|TINYINT|DOUBLE.*|REAL|FLOAT.*") ? NUMBER : null;
    }

    /** Rows of name, type (two columns) or of type (one column, key ""), by the one argument. */
    private Map<String, String> query(String sql, String arg, boolean named)
    {
        Map<String, String> types = new HashMap<String, String>();
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            try {
                ps.setString(1, arg);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    types.put(named ? rs.getString(1) : "", sqlType(rs.getString(named ? 2 : 1), true));
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return types;
    }
}
