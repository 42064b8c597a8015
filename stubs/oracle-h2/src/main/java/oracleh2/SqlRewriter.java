/*
 * Part of the stand-in for the Oracle server (see Driver). Turns the Oracle SQL that H2 cannot run
 * into SQL that it can, before H2 sees it:
 *  - "( + )" becomes "(+)"; "PRIOR col" becomes the marker ORAH2_PRIOR(col) so that JSqlParser
 *    reads it anywhere (CONNECT BY, select list, DECODE arguments);
 *  - INSTR with four arguments becomes ORA_INSTR (H2's own INSTR takes at most three), TO_DATE
 *    ORA_TO_DATE and TRANSLATE ORA_TRANSLATE (see Functions);
 *  - TO_CHAR(?, '00000') (a number format) reads the bind as a number, as Oracle does a text;
 *  - an underscore in the format of TO_CHAR (Oracle copies it, H2 refuses it) is quoted text;
 *  - TO_TIMESTAMP_TZ(CAST(x AS TIMESTAMP)) becomes CAST(.. AS TIMESTAMP WITH TIME ZONE), the
 *    timestamp in the session's zone, as Oracle's one-argument form of a timestamp (H2's reads text);
 *  - SELECT UNIQUE (Oracle's old spelling) becomes SELECT DISTINCT; "IN ?" becomes "IN (?)";
 *  - TRUNC(date, 'DD') becomes TRUNC(date), and TRUNC(date, 'MM'/'YYYY'/'HH24'/'MI') DATE_TRUNC
 *    (H2's TRUNC of a date takes no format); a bind truncated, TRUNC(?), is read as a date
 *    (H2 cannot type it);
 *  - RTRIM(XMLAGG(XMLELEMENT(E, x)).EXTRACT('//text()'), ...) string lists become LISTAGG(x, '');
 *  - "(+)" on a column that is not a side of a comparison (TO_CHAR(b.c(+)), b.c(+) LIKE x) becomes
 *    the marker ORAH2_OUTER(b.c), which JSqlParser reads;
 *  - token forms (see tokens): "< =" and the like lose the blank, CAST as a name is quoted, ":name"
 *    binds become "?", TABLE(f(..)) and TABLE(CAST(f(..) AS t)) become f(..), x AT TIME ZONE z is
 *    parenthesised, a bind as a select item of a subquery is cast to VARCHAR2(4000);
 *  - an operand of || (a name, a call, a parenthesis) becomes ORA_TEXT(x), Oracle's text of a number;
 *  - a dividend that is a bind or a parenthesis opening with one (? / y, (? - x) / y) is cast to NUMBER
 *    (H2 divides an untyped bind at 100000 digits);
 *  - DELETE FROM (SELECT .. FROM t a, u b WHERE w) deletes from the key-preserved table:
 *    DELETE FROM t a WHERE EXISTS (SELECT 1 FROM u b WHERE w);
 *  - a statement that still holds CONNECT BY or (+), or a HAVING in a query block with no GROUP BY, has its binds numbered (?1, ?2, .. so that the
 *    rewrites may move them), START WITH c becomes START WITH (c) and comes before GROUP BY, and it
 *    is parsed with JSqlParser and each SELECT of it is rewritten: a hierarchical query becomes a
 *    WITH RECURSIVE derived table, (+) joins become LEFT JOINs, and the HAVING of a block with
 *    neither GROUP BY nor an aggregate of its own joins its WHERE (Oracle filters the rows by it). A walk nested in another's
 *    query moves to the front of the other's WITH list (H2 reads no WITH inside a WITH).
 * A hierarchical query SELECT .. FROM t n WHERE w START WITH s CONNECT BY PRIOR a = b becomes
 *   SELECT .. FROM (WITH RECURSIVE ORAH2_Hk(<t's columns>, ORAH2_LEVEL, ORAH2_PATH, ..) AS (
 *       SELECT n.*, 1, ARRAY[n.a] .. FROM t n [WHERE s]
 *       UNION ALL SELECT n.*, ORAH2_P.ORAH2_LEVEL + 1, ORAH2_P.ORAH2_PATH || ARRAY[n.a] ..
 *       FROM ORAH2_Hk ORAH2_P, t n WHERE COALESCE(ORAH2_P.a) = n.b)
 *     SELECT * FROM ORAH2_Hk ORDER BY ORAH2_PATH) n WHERE w
 * so the WHERE filters after the walk and rows come parent first, children after, as in Oracle.
 * The walk starts from the START WITH rows (also when START WITH holds a subquery of its own).
 * H2 refuses a recursive query that refers to the enclosing query, so a START WITH that does
 * (START WITH ID = A.COD_NODO) walks from every row, carries the start row's columns as
 * ORAH2_R_<col>, and is tested outside, beside w. A ROWNUM test inside CONNECT BY (which stops the
 * walk at the first row that passes WHERE) moves beside w too. PRIOR c outside CONNECT BY reads the
 * parent's c, carried as ORAH2_PR_<c>. A hierarchical query over a join walks the joined rows: the
 * FROM items and the WHERE conditions joining them become one derived table ORAH2_J (see joinFirst).
 * The table's columns are read from the database, so the tables must exist when a statement is
 * rewritten. A statement JSqlParser cannot read has its subqueries rewritten one by one (the
 * outermost it can read) and is read again with its subqueries standing in; what it still cannot
 * read goes to H2 unchanged.
 */
package oracleh2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.util.deparser.ExpressionDeParser;
import net.sf.jsqlparser.util.deparser.SelectDeParser;
import net.sf.jsqlparser.util.deparser.StatementDeParser;

public class SqlRewriter
{
    private static final Pattern FORMS = Pattern.compile("(?i)(\\(\\s*\\+\\s*\\))"
            + "|\\bPRIOR\\s+([A-Z_][\\w$#]*(?:\\.[A-Z_][\\w$#]*)?)"
            + "|\\b(INSTR|TO_DATE|TRANSLATE)\\s*\\("
            + "|\\bXMLAGG\\s*\\(\\s*XMLELEMENT\\s*(\\()\\s*E\\s*,"
            + "|\\b(SELECT\\s+)UNIQUE\\b"
            + "|\\b(TRUNC)\\s*\\("
            + "|\\b(TO_CHAR)\\s*\\(\\s*(\\?)\\s*,\\s*'"
            + "|\\b(TO_TIMESTAMP_TZ)\\s*\\(\\s*CAST\\s*\\(");
    private static final Pattern TO_CHAR_CALL = Pattern.compile("(?i)\\bTO_CHAR\\s*\\(");
    private static final Pattern NUMBER_FORMAT = Pattern.compile("(?i)'(?=[^']*[09])(FM)?[S$]?[09.,GDV]+(MI|S|PR)?'");
    private static final Pattern DATE_FORMAT = Pattern.compile("(?i)\\s*'(DD|MM|MONTH|YYYY|YEAR|HH|HH24|MI)'\\s*");
    private static final Pattern EXTRACT_TEXT = Pattern.compile("(?i)\\s*\\)\\s*\\.\\s*EXTRACT\\s*\\(\\s*'//text\\(\\)'\\s*\\)");
    private static final Pattern NEEDS_PARSER = Pattern.compile("(?i)\\bCONNECT\\s+BY\\b|\\(\\+\\)|\\bORAH2_OUTER\\(");
    private static final Pattern SUBQUERY_IN_PARENTHESES = Pattern.compile("(?i)\\(\\s*(\\()\\s*SELECT\\b");
    private static final Pattern OPERATOR_NEXT = Pattern.compile("\\s*[-+*/](?![-*/])");
    private static final Pattern IN_WITHOUT_PARENS = Pattern.compile("(?i)\\bIN\\s+(\\?|[A-Z_][\\w$#]*(?:\\.[A-Z_][\\w$#]*)?)");
    private static final Pattern TOKENS = Pattern.compile("(?i)(<\\s+>|[<>!^]\\s+=)|\\b(CAST)\\b(?!\\s*\\()|(?<![\\w$#:])(:)[A-Z_0-9][\\w$#]*"
            + "|\\bTABLE\\s*(\\()|\\bAT\\s+TIME\\s+ZONE\\s+('\\s*'|[A-Z_][\\w$#]*)|(\\?)");
    private static final Pattern TABLE_CAST = Pattern.compile("(?is)\\s*CAST\\s*\\((.*)\\sAS\\s+[\\w$#.\"]+\\s*\\)\\s*");
    private static final Pattern FUNCTION_CALL = Pattern.compile("(?s)[A-Z_a-z][\\w$#.]*\\s*\\(.*\\)");
    private static final Pattern SELECT_ITEM_START = Pattern.compile("(?s).*(,|\\bSELECT|\\bDISTINCT|\\bUNIQUE|\\bALL)\\s*");
    private static final Pattern DELETE_SUBQUERY = Pattern.compile("(?is)\\s*DELETE\\s+(FROM\\s*)?\\(\\s*SELECT\\b");
    private static final Pattern HIERARCHY = Pattern.compile("(?i)\\b(GROUP\\s+BY|START\\s+WITH)\\b");
    private static final Pattern GROUPING = Pattern.compile("(?i)\\b(GROUP\\s+BY|HAVING)\\b");
    private static final Set<String> AGGREGATES = new HashSet<String>(Arrays.asList("COUNT", "SUM", "AVG", "MIN", "MAX", "LISTAGG",
            "STDDEV", "VARIANCE", "MEDIAN"));
    private static final Pattern CLAUSE = Pattern.compile("(?i)(CONNECT\\s+BY|START\\s+WITH|GROUP\\s+BY|HAVING|ORDER\\s+BY|UNION|MINUS|INTERSECT)\\b");
    private static final Pattern SUBQUERY = Pattern.compile("(?i)\\(\\s*(SELECT|WITH)\\b");
    private static final Pattern WALK = Pattern.compile("\\(\\s*WITH\\s+RECURSIVE\\s+(ORAH2_H\\d+)\\s*\\(");
    private static final Pattern NOT_OPERAND = Pattern.compile("(?i)CASE|END|NULL|DATE|TIMESTAMP|INTERVAL|SELECT|DISTINCT|[\\d.]+");
    private static final Pattern FROM_NAME = Pattern.compile("(?i)(?:\\bFROM|\\bJOIN|,|\\))\\s+(?!(?:FROM|WHERE|JOIN|ON|AND|OR|START|CONNECT|GROUP|ORDER)\\b)"
            + "(?:[A-Z_][\\w$#]*\\s*\\.\\s*)?([A-Z_][\\w$#]*)"
            + "(?:\\s+(?:AS\\s+)?([A-Z_][\\w$#]*))?");
    private static final Pattern QUALIFIER = Pattern.compile("(?i)(?<![\\w$#.])([A-Z_][\\w$#]*)\\s*\\.\\s*[A-Z_\"]");
    /** A keyword that operand() takes for the name of the call it stands before: "SELECT (SELECT ..)". */
    private static final Pattern KEYWORD_CALL = Pattern.compile("(?i)(SELECT|DISTINCT|UNIQUE|ALL|WHERE|AND|OR|NOT|ON|WHEN|THEN|ELSE|IN|IS|LIKE"
            + "|BY|AS|FROM|SET|VALUES|RETURN|HAVING|EXISTS)\\s+\\(");
    private static final String PRIOR = "ORAH2_PRIOR";
    private static final String OUTER = "ORAH2_OUTER";

    /** H2 connection, asked for the columns of the tables that hierarchical queries walk. */
    private final Connection conn;
    private int ctes;
    /** The parser's rewrites by the SQL given: the code prepares the same statements again and again. */
    private final Map<String, String> done = lru();

    public SqlRewriter(Connection conn)
    {
        this.conn = conn;
    }

    /** A map of rewrites that keeps the 500 used last. */
    static Map<String, String> lru()
    {
        return new LinkedHashMap<String, String>(64, 0.75f, true) {
            protected boolean removeEldestEntry(Map.Entry<String, String> eldest)
            {
                return size() > 500;
            }
        };
    }

    public synchronized String rewrite(String sql) throws SQLException
    {
        if (sql == null) {
            return null;
        }
        String s = textual(sql);
        s = parenthesiseIn(s, mask(s));
        s = signSubqueries(s, mask(s));
        s = tokens(s, mask(s));
        s = dividends(s, mask(s));
        s = concatenations(s, mask(s));
        if (DELETE_SUBQUERY.matcher(s).lookingAt()) {
            s = deleteFromJoin(s);
        }
        String mask = mask(s);
        if (!NEEDS_PARSER.matcher(mask).find() && !bareHaving(mask)) {
            return s;
        }
        if (done.containsKey(sql)) {
            return done.get(sql);
        }
        s = hierarchyClauses(numberBinds(s, mask));
        String parsed = parsed(s);
        done.put(sql, hoist(parsed != null ? parsed : pieces(s)));
        return done.get(sql);
    }

    /** Each bind "?" becomes "?n", n its place in the text, so that the parser's rewrites may move it. */
    private static String numberBinds(String s, String mask)
    {
        StringBuilder out = new StringBuilder(s.length() + 32);
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            out.append(s.charAt(i));
            if (mask.charAt(i) == '?' && (i + 1 == s.length() || !Character.isDigit(s.charAt(i + 1)))) {
                out.append(++n);
            }
        }
        return out.toString();
    }

    /**
     * H2 reads no WITH inside the query of a WITH: a walk (ORAH2_Hk) inside another's query moves to
     * the front of the other's WITH list (a walk never refers to the query around it).
     */
    private static String hoist(String s)
    {
        while (true) {
            String mask = mask(s);
            Matcher m = WALK.matcher(mask);
            List<int[]> walks = new ArrayList<int[]>();
            while (m.find()) {
                int end = close(mask, mask.indexOf('(', close(mask, m.end() - 1) + 1));
                while (mask.substring(end + 1).trim().startsWith(",")) {
                    end = close(mask, mask.indexOf('(', close(mask, mask.indexOf('(', end + 1)) + 1));
                }
                walks.add(new int[] {m.start(), m.start(1), end});
            }
            int[] outer = null;
            int[] inner = null;
            for (int i = 0; i < walks.size() && inner == null; i++) {
                for (int j = i + 1; j < walks.size() && inner == null; j++) {
                    if (walks.get(j)[0] < walks.get(i)[2]) {
                        outer = walks.get(i);
                        inner = walks.get(j);
                    }
                }
            }
            if (inner == null) {
                return s;
            }
            String definitions = s.substring(inner[1], inner[2] + 1);
            s = s.substring(0, outer[1]) + definitions + ", " + s.substring(outer[1], inner[0] + 1) + s.substring(inner[2] + 1);
        }
    }

    /** The statement rewritten through JSqlParser, or null when JSqlParser cannot read it. */
    private String parsed(String s) throws SQLException
    {
        Statement st;
        try {
            st = CCJSqlParserUtil.parse(s, p -> p.withTimeOut(20000));
        } catch (JSQLParserException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        SelectDeParser selects = new SelectDeParser(sb) {
            public void visit(PlainSelect ps)
            {
                try {
                    if (ps.getHaving() != null && ps.getGroupBy() == null && !aggregates(ps)) {
                        // Oracle reads it as a filter of the block's rows; H2 refuses it (a column must be in the GROUP BY list)
                        ps.setWhere(ps.getWhere() == null ? ps.getHaving() : new AndExpression(new Parenthesis(ps.getWhere()), new Parenthesis(ps.getHaving())));
                        ps.setHaving(null);
                    }
                    if (ps.getWhere() != null) {
                        outerJoins(ps);
                    }
                    if (ps.getOracleHierarchical() != null) {
                        hierarchical(ps);
                    }
                } catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
                super.visit(ps);
            }
        };
        ExpressionDeParser expressions = new ExpressionDeParser(selects, sb);
        selects.setExpressionVisitor(expressions);
        try {
            st.accept(new StatementDeParser(expressions, selects, sb));
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof SQLException) {
                throw (SQLException) e.getCause();
            }
            throw e;
        }
        return st.toString();
    }

    /**
     * A statement JSqlParser cannot read (too deep, or a form it lacks): its subqueries that hold a
     * form are rewritten one by one, the outermost it can read, and the statement is read again with
     * every subquery standing in as (SELECT ORAH2_Sn FROM DUAL).
     */
    private String pieces(String s) throws SQLException
    {
        String mask = mask(s);
        Matcher m = SUBQUERY.matcher(mask);
        StringBuilder out = new StringBuilder(s.length() + 256);
        StringBuilder hollow = new StringBuilder();
        List<String> kept = new ArrayList<String>();
        int last = 0;
        while (m.find(last)) {
            int close = close(mask, m.start());
            if (close < 0) {
                break;
            }
            String inner = s.substring(m.start() + 1, close);
            if (NEEDS_PARSER.matcher(mask(inner)).find()) {
                String parsed = parsed(inner);
                inner = parsed != null ? parsed : pieces(inner);
            }
            out.append(s, last, m.start()).append('(').append(inner).append(')');
            hollow.append(s, last, m.start()).append("(SELECT ORAH2_S").append(kept.size()).append(" FROM DUAL)");
            kept.add(inner);
            last = close + 1;
        }
        out.append(s, last, s.length());
        hollow.append(s, last, s.length());
        String skeleton = NEEDS_PARSER.matcher(mask(hollow.toString())).find() ? parsed(hollow.toString()) : null;
        if (skeleton == null) {
            return out.toString();
        }
        for (int i = 0; i < kept.size(); i++) {
            skeleton = skeleton.replace("(SELECT ORAH2_S" + i + " FROM DUAL)", "(" + kept.get(i) + ")");
        }
        return skeleton;
    }

    /** The rewrites done on the text: see the class comment. */
    static String textual(String s)
    {
        s = underscoreFormats(s);
        String mask = mask(s);
        StringBuilder out = new StringBuilder(s.length() + 16);
        Matcher m = FORMS.matcher(mask);
        int last = 0;
        while (m.find(last)) {
            out.append(s, last, m.start());
            last = m.end();
            if (m.group(1) != null) {
                outerMark(out, mask, m.end());
            } else if (m.group(2) != null) {
                out.append(PRIOR).append('(').append(s, m.start(2), m.end(2)).append(')');
            } else if (m.group(3) != null) {
                int open = m.end() - 1;
                out.append(m.group(3).equalsIgnoreCase("TO_DATE") ? "ORA_TO_DATE" : m.group(3).equalsIgnoreCase("TRANSLATE") ? "ORA_TRANSLATE"
                        : arguments(mask, open, close(mask, open)) == 4 ? "ORA_INSTR" : s.substring(m.start(3), m.end(3)));
                last = m.end(3);
            } else if (m.group(6) != null) {
                int open = m.end() - 1;
                int close = close(mask, open);
                int comma = firstComma(mask, open, close);
                Matcher f = comma < 0 ? null : DATE_FORMAT.matcher(s.substring(comma + 1, close));
                boolean bind = close > 0 && s.substring(open + 1, comma < 0 ? close : comma).trim().equals("?");
                if (bind && f == null) {
                    out.append("TRUNC(CAST(? AS DATE))");
                    last = close + 1;
                    continue;
                }
                if (f == null || !f.matches()) {
                    out.append(s, m.start(6), m.end(6));
                    last = m.end(6);
                    continue;
                }
                String unit = f.group(1).toUpperCase();
                String date = bind ? "CAST(? AS DATE)" : textual(s.substring(open + 1, comma));
                out.append(unit.equals("DD") ? "TRUNC(" + date + ")" : "DATE_TRUNC('" + (unit.startsWith("M") && !unit.equals("MI") ? "MONTH"
                        : unit.startsWith("Y") ? "YEAR" : unit.startsWith("H") ? "HOUR" : "MINUTE") + "', " + date + ")");
                last = close + 1;
            } else if (m.group(5) != null) {
                out.append(s, m.start(5), m.end(5)).append("DISTINCT");
            } else if (m.group(9) != null) {
                int open = mask.indexOf('(', m.end(9));
                int close = close(mask, open);
                if (close < 0 || arguments(mask, open, close) != 1) {
                    out.append(s, m.start(), m.end(9));
                    last = m.end(9);
                    continue;
                }
                out.append("CAST(").append(textual(s.substring(open + 1, close))).append(" AS TIMESTAMP WITH TIME ZONE)");
                last = close + 1;
            } else if (m.group(7) != null) {
                boolean number = NUMBER_FORMAT.matcher(s).region(m.end() - 1, s.length()).lookingAt();
                out.append(s, m.start(), m.start(8)).append(number ? "CAST(? AS NUMBER)" : "?").append(s, m.end(8), m.end());
            } else {
                int close = close(mask, m.start(4));
                Matcher tail = EXTRACT_TEXT.matcher(s);
                if (close < 0 || !tail.region(close + 1, s.length()).lookingAt()) {
                    out.append(s, m.start(), m.end());
                    continue;
                }
                out.append("LISTAGG(").append(textual(s.substring(m.end(), close))).append(", '')");
                last = tail.end();
            }
        }
        return out.append(s, last, s.length()).toString();
    }

    /**
     * Appends "(+)" after the column that ends out, or, when the column is not a side of a comparison
     * (TO_CHAR(b.c(+)) = a.c, b.c(+) LIKE x), which JSqlParser cannot read, makes it ORAH2_OUTER(column).
     */
    private static void outerMark(StringBuilder out, String mask, int end)
    {
        int next = end;
        while (next < mask.length() && Character.isWhitespace(mask.charAt(next))) {
            next++;
        }
        int col = out.length();
        while (col > 0 && Character.isWhitespace(out.charAt(col - 1))) {
            col--;
        }
        int last = col;
        while (col > 0 && (Character.isLetterOrDigit(out.charAt(col - 1)) || "_$#.\"".indexOf(out.charAt(col - 1)) >= 0)) {
            col--;
        }
        int prev = col;
        while (prev > 0 && Character.isWhitespace(out.charAt(prev - 1))) {
            prev--;
        }
        if (col == last || next < mask.length() && "=<>!^".indexOf(mask.charAt(next)) >= 0 || prev > 0 && "=<>".indexOf(out.charAt(prev - 1)) >= 0) {
            out.append("(+)");
            return;
        }
        String column = out.substring(col, last);
        out.setLength(col);
        out.append(OUTER).append('(').append(column).append(')');
    }

    /**
     * Oracle's START WITH takes any condition and may follow GROUP BY; JSqlParser's takes no OR and
     * comes first: START WITH c CONNECT BY becomes START WITH (c) CONNECT BY, and
     * GROUP BY g START WITH s CONNECT BY k becomes START WITH s CONNECT BY k GROUP BY g.
     */
    private static String hierarchyClauses(String s)
    {
        String mask = mask(s);
        Matcher m = HIERARCHY.matcher(mask);
        for (int from = 0; m.find(from);) {
            int end = clause(mask, m.end());
            from = m.end();
            if (Character.toUpperCase(m.group(1).charAt(0)) == 'G') {
                int walk = end;
                while (mask.regionMatches(true, walk, "START", 0, 5) || mask.regionMatches(true, walk, "CONNECT", 0, 7)) {
                    walk = clause(mask, walk + 5);
                }
                if (walk > end) {
                    s = s.substring(0, m.start()) + s.substring(end, walk) + " " + s.substring(m.start(), end) + s.substring(walk);
                    from = m.start();
                }
            } else if (mask.regionMatches(true, end, "CONNECT", 0, 7)) {
                s = s.substring(0, m.end()) + " (" + s.substring(m.end(), end) + ") " + s.substring(end);
            }
            mask = mask(s);
            m = HIERARCHY.matcher(mask);
        }
        return s;
    }

    /** Whether a query block has a HAVING and no GROUP BY (one HAVING more than the GROUP BY clauses followed by one). */
    private static boolean bareHaving(String mask)
    {
        int bare = 0;
        Matcher m = GROUPING.matcher(mask);
        while (m.find()) {
            if (Character.toUpperCase(m.group(1).charAt(0)) == 'H') {
                bare++;
            } else if (mask.regionMatches(true, clause(mask, m.end()), "HAVING", 0, 6)) {
                bare--;
            }
        }
        return bare > 0;
    }

    /** Whether the select list or the HAVING of the block (not of its subqueries) calls an aggregate function. */
    private static boolean aggregates(PlainSelect ps)
    {
        boolean[] found = {false};
        Columns calls = new Columns() {
            void column(Column c)
            {
            }

            public void visit(Function f)
            {
                found[0] |= f.getName() != null && AGGREGATES.contains(f.getName().toUpperCase());
                super.visit(f);
            }
        };
        for (SelectItem<?> item : ps.getSelectItems()) {
            calls.on(item.getExpression());
        }
        calls.on(ps.getHaving());
        return found[0];
    }

    /** Where the clause that goes on at from ends: the next clause keyword at its level, its closing parenthesis, or the end. */
    private static int clause(String mask, int from)
    {
        Matcher k = CLAUSE.matcher(mask);
        int depth = 0;
        for (int i = from; i < mask.length(); i++) {
            char c = mask.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && depth-- == 0) {
                return i;
            } else if (depth == 0 && !Character.isLetterOrDigit(mask.charAt(i - 1)) && mask.charAt(i - 1) != '_' && k.region(i, mask.length()).lookingAt()) {
                return i;
            }
        }
        return mask.length();
    }

    /**
     * "((SELECT ..) / x)": JSqlParser reads a subquery that opens a parenthesised arithmetic
     * expression as a parenthesised query and stops at the operator, so the subquery gets a unary
     * plus, which changes nothing.
     */
    private static String signSubqueries(String s, String mask)
    {
        Matcher m = SUBQUERY_IN_PARENTHESES.matcher(mask);
        StringBuilder out = new StringBuilder(s.length() + 8);
        int last = 0;
        while (m.find()) {
            int close = close(mask, m.start(1));
            if (close > 0 && OPERATOR_NEXT.matcher(mask).region(close + 1, mask.length()).lookingAt()) {
                out.append(s, last, m.start(1)).append('+');
                last = m.start(1);
            }
        }
        return out.append(s, last, s.length()).toString();
    }

    /** Oracle takes "x IN ?" and "x IN t.c" without parentheses; H2 and JSqlParser do not. */
    private static String parenthesiseIn(String s, String mask)
    {
        Matcher m = IN_WITHOUT_PARENS.matcher(mask);
        StringBuilder out = new StringBuilder(s.length() + 8);
        int last = 0;
        while (m.find()) {
            String next = m.group(1).toUpperCase();
            if (next.equals("SELECT") || next.equals("WITH")) {
                continue;
            }
            out.append(s, last, m.start(1)).append('(').append(s, m.start(1), m.end(1)).append(')');
            last = m.end(1);
        }
        return out.append(s, last, s.length()).toString();
    }

    /**
     * Token forms: "< =", "> =", "! =", "< >" (Oracle allows the blank) lose it; CAST used as a name is
     * quoted (a keyword to H2); named binds ":name" become "?" (Oracle's driver binds them by
     * position); TABLE(f(..)) and TABLE(CAST(f(..) AS type)) become f(..) (H2 reads a table function
     * as such); x AT TIME ZONE z becomes (x AT TIME ZONE z) (H2 would take z - y as the zone); a bind
     * standing as a select item of a subquery becomes CAST(? AS VARCHAR2(4000)) (H2 cannot type it).
     */
    private static String tokens(String s, String mask)
    {
        Matcher m = TOKENS.matcher(mask);
        StringBuilder out = new StringBuilder(s.length() + 16);
        int last = 0;
        while (m.find()) {
            if (m.start() < last) {
                continue;
            }
            int done = out.length();
            out.append(s, last, m.start());
            last = m.end();
            if (m.group(1) != null) {
                out.append(m.group(1).replaceAll("\\s", ""));
            } else if (m.group(2) != null) {
                out.append("\"CAST\"");
            } else if (m.group(3) != null) {
                out.append('?');
            } else if (m.group(4) != null) {
                int close = close(mask, m.start(4));
                String inner = close < 0 ? "" : s.substring(m.end(4), close);
                Matcher cast = TABLE_CAST.matcher(inner);
                String call = (cast.matches() ? cast.group(1) : inner).trim();
                if (!FUNCTION_CALL.matcher(call).matches() || close(mask(call), call.indexOf('(')) != call.length() - 1) {
                    out.append(s, m.start(), m.end());
                    continue;
                }
                out.append(tokens(call, mask(call)));
                last = close + 1;
            } else if (m.group(5) != null) {
                int start = operand(mask, m.start());
                if (start < 0 || start < m.start() - (out.length() - done)) {
                    out.append(s, m.start(), m.end());
                    continue;
                }
                out.insert(out.length() - (m.start() - start), '(').append(s, m.start(), m.end()).append(')');
            } else {
                out.append(bindItem(mask, m.start()) ? "CAST(? AS VARCHAR2(4000))" : "?");
            }
        }
        return out.append(s, last, s.length()).toString();
    }

    /**
     * A dividend that is a bind, ? / y, or a parenthesis opening with one, (? - x) / y, is cast to
     * NUMBER: H2 types the bind as a DECFLOAT of its greatest precision (100000 digits) and divides at
     * it (seconds a row); Oracle's NUMBER keeps 38 digits.
     */
    private static String dividends(String s, String mask)
    {
        int[] opens = new int[mask.length() + 1];
        int[] closes = new int[mask.length() + 1];
        for (int q = mask.indexOf('?'); q >= 0; q = mask.indexOf('?', q + 1)) {
            int p = q;
            while (p > 0 && Character.isWhitespace(mask.charAt(p - 1))) {
                p--;
            }
            int name = p - 1;
            while (name > 0 && Character.isWhitespace(mask.charAt(name - 1))) {
                name--;
            }
            int word = name;
            while (word > 0 && (Character.isLetterOrDigit(mask.charAt(word - 1)) || "_$#\"".indexOf(mask.charAt(word - 1)) >= 0)) {
                word--;
            }
            boolean group = p > 0 && mask.charAt(p - 1) == '(' && (word == name || KEYWORD_CALL.matcher(mask).region(word, p).matches());
            int start = divided(mask, q + 1) || !group ? q : p - 1;
            int end = start == q ? q + 1 : close(mask, start) + 1;
            if (end > 0 && divided(mask, end)) {
                opens[start]++;
                closes[end]++;
            }
        }
        return wrapped(s, opens, closes, "CAST(", " AS NUMBER)");
    }

    /** Whether the text from index from on, past blanks, divides: "/" (not a comment). */
    private static boolean divided(String mask, int from)
    {
        while (from < mask.length() && Character.isWhitespace(mask.charAt(from))) {
            from++;
        }
        return from + 1 < mask.length() && mask.charAt(from) == '/' && "*/".indexOf(mask.charAt(from + 1)) < 0;
    }

    /**
     * The operands of || that are names, calls or parenthesised become ORA_TEXT(x): Oracle writes a
     * number as TO_CHAR does (10), H2 its DECFLOAT as 1E+1. An operand next to another operator is
     * left as it is.
     */
    private static String concatenations(String s, String mask)
    {
        Set<List<Integer>> operands = new LinkedHashSet<List<Integer>>();
        for (int bar = mask.indexOf("||"); bar >= 0; bar = mask.indexOf("||", bar + 2)) {
            int start = operand(mask, bar);
            Matcher keyword = start < 0 ? null : KEYWORD_CALL.matcher(mask).region(start, bar);
            start = keyword != null && keyword.lookingAt() ? keyword.end() - 1 : start;
            int stop = bar;
            while (stop > 0 && Character.isWhitespace(mask.charAt(stop - 1))) {
                stop--;
            }
            int before = start;
            while (before > 0 && Character.isWhitespace(mask.charAt(before - 1))) {
                before--;
            }
            if (start >= 0 && start < stop && (before == 0 || "+-*/".indexOf(mask.charAt(before - 1)) < 0)) {
                operands.add(Arrays.asList(start, stop));
            }
            int from = bar + 2;
            while (from < mask.length() && Character.isWhitespace(mask.charAt(from))) {
                from++;
            }
            int end = from;
            while (end < mask.length() && (Character.isLetterOrDigit(mask.charAt(end)) || "_$#.\"".indexOf(mask.charAt(end)) >= 0)) {
                end++;
            }
            int open = end;
            while (open < mask.length() && Character.isWhitespace(mask.charAt(open))) {
                open++;
            }
            end = open < mask.length() && mask.charAt(open) == '(' ? close(mask, open) + 1 : end;
            int after = end;
            while (after > 0 && after < mask.length() && Character.isWhitespace(mask.charAt(after))) {
                after++;
            }
            if (end > from && (after == mask.length() || "+-*/".indexOf(mask.charAt(after)) < 0)) {
                operands.add(Arrays.asList(from, end));
            }
        }
        int[] opens = new int[mask.length() + 1];
        int[] closes = new int[mask.length() + 1];
        for (List<Integer> o : operands) {
            String text = mask.substring(o.get(0), o.get(1)).trim();
            if (!NOT_OPERAND.matcher(text).matches() && !text.startsWith("(+")) {
                opens[o.get(0)]++;
                closes[o.get(1)]++;
            }
        }
        return wrapped(s, opens, closes, "ORA_TEXT(", ")");
    }

    /** s with open written before index i opens[i] times and close written there closes[i] times (closes first). */
    private static String wrapped(String s, int[] opens, int[] closes, String open, String close)
    {
        StringBuilder out = new StringBuilder(s.length() + 32);
        for (int i = 0; i <= s.length(); i++) {
            for (int k = 0; k < closes[i]; k++) {
                out.append(close);
            }
            for (int k = 0; k < opens[i]; k++) {
                out.append(open);
            }
            if (i < s.length()) {
                out.append(s.charAt(i));
            }
        }
        return out.toString();
    }

    /** Start of the operand that ends before index end (a name, a function call or a parenthesis), or -1. */
    private static int operand(String mask, int end)
    {
        int i = end;
        while (i > 0 && Character.isWhitespace(mask.charAt(i - 1))) {
            i--;
        }
        if (i > 0 && mask.charAt(i - 1) == ')') {
            int depth = 0;
            do {
                char c = mask.charAt(--i);
                depth += c == ')' ? 1 : c == '(' ? -1 : 0;
            } while (i > 0 && depth > 0);
            while (i > 1 && Character.isWhitespace(mask.charAt(i - 1)) && Character.isLetterOrDigit(mask.charAt(i - 2))) {
                i--;
            }
        }
        while (i > 0 && (Character.isLetterOrDigit(mask.charAt(i - 1)) || "_$#.\"".indexOf(mask.charAt(i - 1)) >= 0)) {
            i--;
        }
        return i == end ? -1 : i;
    }

    /** Whether the bind at q is a whole select item of a SELECT inside parentheses. */
    private static boolean bindItem(String mask, int q)
    {
        int next = q + 1;
        while (next < mask.length() && Character.isWhitespace(mask.charAt(next))) {
            next++;
        }
        if (next == mask.length() || mask.charAt(next) != ',' && !Character.isLetter(mask.charAt(next))) {
            return false;
        }
        StringBuilder level = new StringBuilder();
        int depth = 0;
        for (int i = q - 1; i >= 0; i--) {
            char c = mask.charAt(i);
            if (c == '(' && depth == 0) {
                String items = level.reverse().toString().toUpperCase();
                int select = items.lastIndexOf("SELECT");
                return select >= 0 && !items.substring(select).matches("(?s).*\\bFROM\\b.*") && SELECT_ITEM_START.matcher(items).matches();
            }
            depth += c == ')' ? 1 : c == '(' ? -1 : 0;
            level.append(depth == 0 && c != ')' ? c : ' ');
        }
        return false;
    }

    /** TO_CHAR(x, '..._...'): each underscore of the format as the quoted text "_", which H2 copies. */
    private static String underscoreFormats(String s)
    {
        String mask = mask(s);
        Matcher m = TO_CHAR_CALL.matcher(mask);
        StringBuilder out = new StringBuilder(s.length() + 8);
        int last = 0;
        while (m.find()) {
            int open = m.end() - 1;
            int close = close(mask, open);
            int comma = firstComma(mask, open, close);
            String format = comma < 0 ? "" : s.substring(comma + 1, close).trim();
            if (format.length() > 2 && format.startsWith("'") && format.endsWith("'") && format.indexOf('_') > 0 && format.indexOf('"') < 0
                    && format.indexOf('\'', 1) == format.length() - 1) {
                out.append(s, last, comma + 1).append(format.replace("_", "\"_\""));
                last = close;
            }
        }
        return last == 0 ? s : out.append(s, last, s.length()).toString();
    }

    /** The text with the insides of quoted literals and names, and of $$ java $$ bodies, blanked, same length. */
    static String mask(String s)
    {
        char[] c = s.toCharArray();
        char quote = 0;
        for (int i = 0; i < c.length; i++) {
            if (quote == '$') {
                if (c[i] == '$' && i + 1 < c.length && c[i + 1] == '$') {
                    quote = 0;
                    i++;
                } else {
                    c[i] = ' ';
                }
            } else if (c[i] == '$' && i + 1 < c.length && c[i + 1] == '$') {
                quote = '$';
                i++;
            } else if (quote != 0) {
                if (c[i] == quote) {
                    quote = 0;
                } else {
                    c[i] = ' ';
                }
            } else if (c[i] == '\'' || c[i] == '"') {
                quote = c[i];
            }
        }
        return new String(c);
    }

    /** Index of the parenthesis that closes the one at open, or -1. */
    private static int close(String mask, int open)
    {
        int depth = 0;
        for (int i = open; i < mask.length(); i++) {
            char c = mask.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /** The first comma between the parentheses at open and close outside nested ones, or -1. */
    private static int firstComma(String mask, int open, int close)
    {
        for (int i = open + 1, depth = 0; close > 0 && i < close; i++) {
            char c = mask.charAt(i);
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0) {
                return i;
            }
        }
        return -1;
    }

    private static int arguments(String mask, int open, int close)
    {
        if (close < 0) {
            return 0;
        }
        int n = 1;
        int depth = 0;
        for (int i = open + 1; i < close; i++) {
            char c = mask.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                n++;
            }
        }
        return n;
    }

    /**
     * DELETE FROM (SELECT .. FROM t a, u b WHERE w): Oracle deletes from the one key-preserved table
     * (t when w equates u's whole primary key to a), which becomes
     * DELETE FROM t a WHERE EXISTS (SELECT 1 FROM u b WHERE w). Other forms are left to H2.
     */
    private String deleteFromJoin(String s) throws SQLException
    {
        String mask = mask(s);
        int open = mask.indexOf('(');
        int close = close(mask, open);
        if (close < 0 || !mask.substring(close + 1).trim().isEmpty()) {
            return s;
        }
        PlainSelect ps;
        try {
            ps = (PlainSelect) CCJSqlParserUtil.parse(s.substring(open + 1, close));
        } catch (JSQLParserException | ClassCastException e) {
            return s;
        }
        List<Table> tables = new ArrayList<Table>();
        tables.add(ps.getFromItem() instanceof Table ? (Table) ps.getFromItem() : null);
        for (Join j : ps.getJoins() == null ? new ArrayList<Join>() : ps.getJoins()) {
            tables.add(j.isSimple() && j.getRightItem() instanceof Table ? (Table) j.getRightItem() : null);
        }
        List<Expression> where = ps.getWhere() == null ? new ArrayList<Expression>() : conjuncts(ps.getWhere(), new ArrayList<Expression>());
        for (Table t : tables) {
            if (t == null) {
                return s;
            }
        }
        Table target = null;
        for (int i = 0; i < tables.size() && target == null; i++) {
            boolean preserved = true;
            for (Table other : tables) {
                preserved &= other == tables.get(i) || keyJoined(other, where);
            }
            target = preserved ? tables.get(i) : null;
        }
        if (target == null) {
            return s;
        }
        tables.remove(target);
        StringBuilder out = new StringBuilder("DELETE FROM ").append(target);
        if (!tables.isEmpty()) {
            out.append(" WHERE EXISTS (SELECT 1 FROM ");
            for (int i = 0; i < tables.size(); i++) {
                out.append(i > 0 ? ", " : "").append(tables.get(i));
            }
            return out.append(where.isEmpty() ? "" : " WHERE " + ps.getWhere()).append(')').toString();
        }
        return out.append(where.isEmpty() ? "" : " WHERE " + ps.getWhere()).toString();
    }

    /** Whether the conditions equate every column of t's primary key to something outside t. */
    private boolean keyJoined(Table t, List<Expression> where) throws SQLException
    {
        Set<String> key = new LinkedHashSet<String>();
        ResultSet rs = conn.getMetaData().getPrimaryKeys(null, null, t.getName().toUpperCase());
        while (rs.next()) {
            key.add(rs.getString("COLUMN_NAME"));
        }
        rs.close();
        boolean any = !key.isEmpty();
        for (Expression e : where) {
            if (e instanceof EqualsTo) {
                Expression[] sides = {((EqualsTo) e).getLeftExpression(), ((EqualsTo) e).getRightExpression()};
                for (int i = 0; i < 2; i++) {
                    if (sides[i] instanceof Column && name(t).equals(qualifier((Column) sides[i])) && !sides[1 - i].toString().toUpperCase().contains(name(t) + ".")) {
                        key.remove(((Column) sides[i]).getColumnName().toUpperCase());
                    }
                }
            }
        }
        return any && key.isEmpty();
    }

    /** The column names of a table, view or (subquery), upper case, in order. */
    private List<String> columns(String table) throws SQLException
    {
        List<String> cols = new ArrayList<String>();
        PreparedStatement ps = conn.prepareStatement(rewrite("SELECT * FROM " + table));
        try {
            ResultSetMetaData md = ps.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                cols.add(md.getColumnName(i).toUpperCase());
            }
        } finally {
            ps.close();
        }
        return cols;
    }

    private static String name(FromItem item)
    {
        if (item.getAlias() != null) {
            return item.getAlias().getName().toUpperCase();
        }
        return item instanceof Table ? ((Table) item).getName().toUpperCase() : null;
    }

    private static String qualifier(Column c)
    {
        return c.getTable() == null || c.getTable().getName() == null ? null : c.getTable().getName().toUpperCase();
    }

    private static List<Expression> conjuncts(Expression e, List<Expression> into)
    {
        Expression x = e;
        while (x instanceof Parenthesis && ((Parenthesis) x).getExpression() instanceof AndExpression) {
            x = ((Parenthesis) x).getExpression();
        }
        if (x instanceof AndExpression) {
            conjuncts(((AndExpression) x).getLeftExpression(), into);
            conjuncts(((AndExpression) x).getRightExpression(), into);
        } else {
            into.add(e);
        }
        return into;
    }

    private static Expression and(List<Expression> list)
    {
        Expression e = null;
        for (Expression x : list) {
            e = e == null ? x : new AndExpression(e, x);
        }
        return e;
    }

    /** Calls column for every column of e outside subqueries; subquery tells whether e has one. */
    private abstract static class Columns extends ExpressionVisitorAdapter
    {
        boolean subquery;

        public void visit(ParenthesedSelect select)
        {
            subquery = true;
        }

        public void visit(Select select)
        {
            subquery = true;
        }

        public void visit(Column c)
        {
            column(c);
        }

        abstract void column(Column c);

        Columns on(Expression e)
        {
            if (e != null) {
                e.accept(this);
            }
            return this;
        }
    }

    // ----- (+) joins -----

    private void outerJoins(PlainSelect ps) throws SQLException
    {
        List<Expression> all = conjuncts(ps.getWhere(), new ArrayList<Expression>());
        List<FromItem> items = new ArrayList<FromItem>();
        items.add(ps.getFromItem());
        if (ps.getJoins() != null) {
            for (Join j : ps.getJoins()) {
                if (!j.isSimple()) {
                    return;
                }
                items.add(j.getRightItem());
            }
        }
        Map<String, FromItem> byName = new LinkedHashMap<String, FromItem>();
        for (FromItem item : items) {
            byName.put(name(item), item);
        }
        Map<FromItem, List<Expression>> on = new LinkedHashMap<FromItem, List<Expression>>();
        final Map<FromItem, Set<String>> needs = new HashMap<FromItem, Set<String>>();
        List<Expression> rest = new ArrayList<Expression>();
        for (Expression e : all) {
            Expression x = e;
            while (x instanceof Parenthesis) {
                x = ((Parenthesis) x).getExpression();
            }
            OldOracleJoinBinaryExpression b = x instanceof OldOracleJoinBinaryExpression
                    && ((OldOracleJoinBinaryExpression) x).getOldOracleJoinSyntax() != 0 ? (OldOracleJoinBinaryExpression) x : null;
            boolean leftOptional = b != null && b.getOldOracleJoinSyntax() == SupportsOldOracleJoinSyntax.ORACLE_JOIN_RIGHT;
            final List<Column> optional = new ArrayList<Column>();
            final List<Column> others = new ArrayList<Column>();
            final List<Function> marks = new ArrayList<Function>();
            final boolean[] optionalSide = {false};
            Columns split = new Columns() {
                public void visit(Function f)
                {
                    if (f.getName().equalsIgnoreCase(OUTER)) {
                        marks.add(f);
                        optional.add((Column) f.getParameters().get(0));
                    } else {
                        super.visit(f);
                    }
                }

                void column(Column c)
                {
                    (optionalSide[0] ? optional : others).add(c);
                }
            };
            if (b == null) {
                split.on(x);
            } else {
                optionalSide[0] = true;
                split.on(leftOptional ? b.getLeftExpression() : b.getRightExpression());
                optionalSide[0] = false;
                split.on(leftOptional ? b.getRightExpression() : b.getLeftExpression());
            }
            if (optional.isEmpty()) {
                rest.add(e);
                continue;
            }
            FromItem item = owner(optional.get(0), items, byName);
            if (item == null) {
                return;
            }
            if (b != null) {
                b.setOldOracleJoinSyntax(0);
            }
            for (Function f : marks) {
                f.setName("COALESCE");
            }
            if (!on.containsKey(item)) {
                on.put(item, new ArrayList<Expression>());
                needs.put(item, new LinkedHashSet<String>());
            }
            on.get(item).add(e);
            Set<String> need = needs.get(item);
            for (Column c : others) {
                if (qualifier(c) != null) {
                    need.add(qualifier(c));
                }
            }
            need.retainAll(byName.keySet());
            need.remove(name(item));
        }
        if (on.isEmpty()) {
            return;
        }
        // Tables joined with (+) go after every table their conditions name; one that must come
        // first (nothing else in FROM) keeps its conditions in WHERE, where Oracle applies them.
        List<FromItem> order = new ArrayList<FromItem>();
        Set<String> placed = new LinkedHashSet<String>();
        while (order.size() < items.size()) {
            FromItem next = null;
            for (FromItem item : items) {
                if (!order.contains(item) && (!on.containsKey(item) || !order.isEmpty() && placed.containsAll(needs.get(item)))) {
                    next = item;
                    break;
                }
            }
            for (int i = 0; next == null; i++) {
                next = order.contains(items.get(i)) ? null : items.get(i);
            }
            order.add(next);
            placed.add(name(next));
        }
        if (on.containsKey(order.get(0))) {
            rest.addAll(on.remove(order.get(0)));
        }
        ps.setFromItem(order.get(0));
        List<Join> joins = new ArrayList<Join>();
        for (FromItem item : order.subList(1, order.size())) {
            Join j = new Join();
            j.setRightItem(item);
            if (on.containsKey(item)) {
                j.setLeft(true);
                j.setOnExpression(and(on.get(item)));
            } else {
                j.setCross(true);
            }
            joins.add(j);
        }
        ps.setJoins(joins);
        ps.setWhere(and(rest));
    }

    /** The FROM item a (+) column belongs to: by its qualifier, else the table that has it. */
    private FromItem owner(Column c, List<FromItem> items, Map<String, FromItem> byName) throws SQLException
    {
        if (qualifier(c) != null) {
            return byName.get(qualifier(c));
        }
        for (FromItem item : items) {
            if (item instanceof Table && columns(((Table) item).getFullyQualifiedName()).contains(c.getColumnName().toUpperCase())) {
                return item;
            }
        }
        return null;
    }

    // ----- CONNECT BY -----

    /**
     * A walk over a join: Oracle joins first (the FROM items and the WHERE conditions that name two
     * of them), walks the joined rows, then filters with the rest of WHERE. The join becomes one
     * derived table ORAH2_J whose columns are the items' columns (item_column where two items share a
     * name), and the query's columns read it. False when the FROM is not a plain list of named items.
     */
    private boolean joinFirst(PlainSelect ps) throws SQLException
    {
        List<FromItem> items = new ArrayList<FromItem>();
        items.add(ps.getFromItem());
        for (Join j : ps.getJoins()) {
            if (!j.isSimple()) {
                return false;
            }
            items.add(j.getRightItem());
        }
        final Map<String, Map<String, String>> renamed = new LinkedHashMap<String, Map<String, String>>();
        Map<String, Integer> uses = new HashMap<String, Integer>();
        for (FromItem item : items) {
            if (name(item) == null || !(item instanceof Table) && !(item instanceof ParenthesedSelect)) {
                return false;
            }
            Map<String, String> cols = new LinkedHashMap<String, String>();
            for (String c : columns(item instanceof Table ? ((Table) item).getFullyQualifiedName() : "(" + ((ParenthesedSelect) item).getSelect() + ")")) {
                cols.put(c, c);
                uses.put(c, uses.containsKey(c) ? uses.get(c) + 1 : 1);
            }
            renamed.put(name(item), cols);
        }
        StringBuilder select = new StringBuilder();
        for (Map.Entry<String, Map<String, String>> item : renamed.entrySet()) {
            for (Map.Entry<String, String> c : item.getValue().entrySet()) {
                c.setValue(uses.get(c.getKey()) > 1 ? item.getKey() + "_" + c.getKey() : c.getKey());
                select.append(select.length() > 0 ? ", " : "").append(item.getKey()).append('.').append(c.getKey()).append(" AS ").append(c.getValue());
            }
        }
        List<Expression> join = new ArrayList<Expression>();
        List<Expression> rest = new ArrayList<Expression>();
        for (Expression e : ps.getWhere() == null ? new ArrayList<Expression>() : conjuncts(ps.getWhere(), new ArrayList<Expression>())) {
            final Set<String> named = new HashSet<String>();
            Columns found = new Columns() {
                void column(Column c)
                {
                    if (renamed.containsKey(qualifier(c))) {
                        named.add(qualifier(c));
                    }
                }
            }.on(e);
            (named.size() > 1 && !found.subquery ? join : rest).add(e);
        }
        StringBuilder from = new StringBuilder();
        for (FromItem item : items) {
            from.append(from.length() > 0 ? ", " : "").append(item);
        }
        PlainSelect joined;
        try {
            joined = (PlainSelect) CCJSqlParserUtil.parse("SELECT * FROM (SELECT " + select + " FROM " + from
                    + (join.isEmpty() ? "" : " WHERE " + and(join)) + ") ORAH2_J");
        } catch (JSQLParserException e) {
            throw new SQLException(e);
        }
        final Table j = new Table("ORAH2_J");
        Columns reading = new Columns() {
            void column(Column c)
            {
                String q = qualifier(c);
                String col = c.getColumnName().toUpperCase();
                for (Map.Entry<String, Map<String, String>> item : renamed.entrySet()) {
                    if ((q == null || q.equals(item.getKey())) && item.getValue().containsKey(col)) {
                        c.setTable(j);
                        c.setColumnName(item.getValue().get(col));
                        return;
                    }
                }
            }
        };
        for (SelectItem<?> item : ps.getSelectItems()) {
            reading.on(item.getExpression());
        }
        reading.on(and(rest));
        reading.on(ps.getOracleHierarchical().getStartExpression());
        reading.on(ps.getOracleHierarchical().getConnectExpression());
        reading.on(ps.getHaving());
        if (ps.getGroupBy() != null) {
            for (Object e : ps.getGroupBy().getGroupByExpressionList()) {
                reading.on((Expression) e);
            }
        }
        if (ps.getOrderByElements() != null) {
            for (OrderByElement o : ps.getOrderByElements()) {
                reading.on(o.getExpression());
            }
        }
        ps.setFromItem(joined.getFromItem());
        ps.setJoins(null);
        ps.setWhere(and(rest));
        return true;
    }

    /**
     * Whether every qualifier in e (subqueries included) names the walked table n or a FROM item of
     * e's own subqueries: then e does not refer to the query around the walk and may start it.
     */
    private static boolean ownNames(Expression e, String n)
    {
        String mask = mask(e.toString());
        Set<String> own = new HashSet<String>();
        own.add(n);
        for (Matcher d = FROM_NAME.matcher(mask); d.find();) {
            own.add(d.group(1).toUpperCase());
            own.add(d.group(2) == null ? "" : d.group(2).toUpperCase());
        }
        for (Matcher q = QUALIFIER.matcher(mask); q.find();) {
            if (!own.contains(q.group(1).toUpperCase())) {
                return false;
            }
        }
        return true;
    }

    private void hierarchical(PlainSelect ps) throws SQLException
    {
        if (ps.getJoins() != null && !ps.getJoins().isEmpty() && !joinFirst(ps)
                || !(ps.getFromItem() instanceof Table) && !(ps.getFromItem() instanceof ParenthesedSelect) || name(ps.getFromItem()) == null) {
            return;
        }
        OracleHierarchicalExpression h = ps.getOracleHierarchical();
        FromItem t = ps.getFromItem();
        final String n = name(t);
        String source = t instanceof Table ? ((Table) t).getFullyQualifiedName() : "(" + ((ParenthesedSelect) t).getSelect() + ")";
        final List<String> cols = columns(source);
        String cte = "ORAH2_H" + (++ctes);

        // CONNECT BY: the walk condition, and the ROWNUM tests that move outside.
        List<Expression> connect = new ArrayList<Expression>();
        List<Expression> outside = new ArrayList<Expression>();
        for (Expression e : conjuncts(h.getConnectExpression(), new ArrayList<Expression>())) {
            (e.toString().toUpperCase().matches(".*\\bROWNUM\\b.*") ? outside : connect).add(e);
        }
        final List<String> keys = new ArrayList<String>();
        Expression walk = and(connect);
        new Columns() {
            void column(Column c)
            {
                if (c.getTable() == null && c.getColumnName().equalsIgnoreCase("LEVEL")) {
                    c.setColumnName("(ORAH2_LEVEL + 1)");
                } else if (c.getTable() == null && cols.contains(c.getColumnName().toUpperCase())) {
                    c.setTable(new Table(n));
                }
            }

            public void visit(Function f)
            {
                if (f.getName().equalsIgnoreCase(PRIOR)) {
                    String col = ((Column) f.getParameters().get(0)).getColumnName();
                    keys.add(n + "." + col);
                    f.setName("COALESCE");
                    f.setParameters(new Column(new Table("ORAH2_P"), col));
                } else {
                    super.visit(f);
                }
            }
        }.on(walk);
        // An ARRAY holds one type: two or more PRIOR columns go into the path as text.
        String key = keys.isEmpty() ? "0" : keys.size() == 1 ? keys.get(0) : "CAST(" + String.join(" AS VARCHAR), CAST(", keys) + " AS VARCHAR)";

        // START WITH: inside the recursive query when it names only the table's columns.
        Expression start = h.getStartExpression();
        final boolean[] local = {true};
        Columns check = new Columns() {
            void column(Column c)
            {
                local[0] &= qualifier(c) == null ? cols.contains(c.getColumnName().toUpperCase()) : qualifier(c).equals(n);
            }
        }.on(start);
        final Set<String> roots = new LinkedHashSet<String>();
        Expression anchorWhere = null;
        if (start != null && local[0] && (!check.subquery || ownNames(start, n))) {
            anchorWhere = start;
        } else if (start != null) {
            new Columns() {
                void column(Column c)
                {
                    String q = qualifier(c);
                    String col = c.getColumnName().toUpperCase();
                    if (q == null ? cols.contains(col) : q.equals(n)) {
                        roots.add(col);
                        c.setTable(new Table(n));
                        c.setColumnName("ORAH2_R_" + col);
                    }
                }
            }.on(start);
            outside.add(0, new Parenthesis(start));
        }

        // The query's own clauses: LEVEL, PRIOR col and * read the walk's columns.
        final Set<String> priors = new LinkedHashSet<String>();
        Columns own = new Columns() {
            void column(Column c)
            {
                if (c.getTable() == null && c.getColumnName().equalsIgnoreCase("LEVEL")) {
                    c.setColumnName("ORAH2_LEVEL");
                }
            }

            public void visit(Function f)
            {
                if (f.getName().equalsIgnoreCase(PRIOR)) {
                    String col = ((Column) f.getParameters().get(0)).getColumnName().toUpperCase();
                    priors.add(col);
                    f.setName("COALESCE");
                    f.setParameters(new Column(new Table(n), "ORAH2_PR_" + col));
                } else {
                    super.visit(f);
                }
            }
        };
        List<SelectItem<?>> items = new ArrayList<SelectItem<?>>();
        for (SelectItem<?> item : ps.getSelectItems()) {
            Expression e = item.getExpression();
            if (e instanceof AllColumns && (!(e instanceof AllTableColumns) || name(((AllTableColumns) e).getTable()).equals(n))) {
                for (String c : cols) {
                    items.add(new SelectItem<Column>(new Column(new Table(n), c)));
                }
            } else {
                own.on(e);
                items.add(item);
            }
        }
        ps.setSelectItems(items);
        own.on(ps.getWhere());
        own.on(ps.getHaving());
        if (ps.getGroupBy() != null) {
            for (Object e : ps.getGroupBy().getGroupByExpressionList()) {
                own.on((Expression) e);
            }
        }
        if (ps.getOrderByElements() != null) {
            for (OrderByElement o : ps.getOrderByElements()) {
                own.on(o.getExpression());
            }
        }

        StringBuilder names = new StringBuilder(String.join(", ", cols)).append(", ORAH2_LEVEL, ORAH2_PATH");
        StringBuilder anchor = new StringBuilder("SELECT ").append(n).append(".*, 1, ARRAY[").append(key).append(']');
        StringBuilder step = new StringBuilder("SELECT ").append(n).append(".*, ORAH2_P.ORAH2_LEVEL + 1, ORAH2_P.ORAH2_PATH || ARRAY[")
                .append(key).append(']');
        for (String r : roots) {
            names.append(", ORAH2_R_").append(r);
            anchor.append(", ").append(n).append('.').append(r);
            step.append(", ORAH2_P.ORAH2_R_").append(r);
        }
        for (String p : priors) {
            names.append(", ORAH2_PR_").append(p);
            anchor.append(", CASE WHEN 1 = 0 THEN ").append(n).append('.').append(p).append(" END");
            step.append(", ORAH2_P.").append(p);
        }
        String from = source + " " + n;
        anchor.append(" FROM ").append(from).append(" WHERE 1 = 1");
        step.append(" FROM ").append(cte).append(" ORAH2_P, ").append(from).append(" WHERE 1 = 1");
        PlainSelect shell;
        try {
            shell = (PlainSelect) CCJSqlParserUtil.parse("SELECT * FROM (WITH RECURSIVE " + cte + "(" + names + ") AS (" + anchor
                    + " UNION ALL " + step + ") SELECT * FROM " + cte + " ORDER BY ORAH2_PATH) " + n);
        } catch (JSQLParserException e) {
            throw new SQLException(e);
        }
        Select union = ((ParenthesedSelect) shell.getFromItem()).getSelect().getWithItemsList().get(0);
        while (union instanceof ParenthesedSelect) {
            union = ((ParenthesedSelect) union).getSelect();
        }
        ((PlainSelect) ((SetOperationList) union).getSelects().get(0)).setWhere(anchorWhere);
        ((PlainSelect) ((SetOperationList) union).getSelects().get(1)).setWhere(walk);
        ps.setFromItem(shell.getFromItem());
        ps.setOracleHierarchical(null);
        if (ps.getWhere() != null) {
            outside.add(new Parenthesis(ps.getWhere()));
        }
        ps.setWhere(and(outside));
    }
}
