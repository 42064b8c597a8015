/*
 * Checks that the names the sibling modules' sources pass to readers of shipped data exist in the
 * database the scripts build, and checks a few shipped rows the code depends on. scan reads every
 * .java file of the five parts and gathers their String and integer constants into one map keyed
 * by class and name. It then runs one regex per kind of call over each source, resolves literals
 * and constant names through value, and fills one sorted set per kind. Each test looks the
 * collected names up in the in-memory database opened at the end of scan, through missing or its
 * own query, and asserts that the list of absent ones is empty so a failure names them. The one
 * connection is shared by every test and closed after the class.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.cydenex.ocen.bdi.persistence.CenbdtCertificados;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The names the sources of 001-005 pass as literals (or as String/long constants of their class)
 * to the sequence generator, to the global constant readers and to the reference code readers
 * exist in a database made from db/ocen-schema.sql and db/ocen-data.sql: every sequence, every
 * constant under a module its reader searches, every reference code, every PADICC section id, every code list of CENBDT_TABLA
 * read for one code's row (CenBdiManageCenbdtTablaHelper.getDes, a search on IDTAB and COD), every SHP state
 * read by its literal id (CenshpEstados.read), every CENBDT_ERROR_CLI text read by its literal key (obtenerErrorCli).
 */
public class ScriptNamesTest
{
    /**
     * Sibling module folders, read as ../<part>/src/main/java, so the working directory has to be
     * this module's folder.
     */
    private static final String[] PARTS = {"001_operacion", "002_segas", "003_sap", "004_shp", "005_util"};

    /** The modules each reader searches; a reader not named here searches them all. */
    private static final Map<String, List<String>> MODULES = new HashMap<String, List<String>>();

    static {
        // A key is the reader as its call is written, class then method; an unqualified call
        // counts under its own source file's class.
        MODULES.put("CenOpeShared.getCteValue", Arrays.asList("OPE"));
        MODULES.put("CenOpeShared.getCteValueWithOutException", Arrays.asList("OPE"));
        MODULES.put("CenCeiShared.getCteValue", Arrays.asList("OPE"));
        MODULES.put("CenShpShared.getCteValue", Arrays.asList("SHP"));
        MODULES.put("CenUtilShared.getCteValue", Arrays.asList("BDI", "BDM", "DOC", "SAP"));
    }

    /**
     * One argument: a quoted literal, or a word with at most one dotted qualifier, such as
     * "OPE_x", NAME, Cls . NAME or 2313L. value later drops the whitespace around the dot.
     */
    private static final String ARG = "((?:\\w+\\s*\\.\\s*)?\\w+|\"[^\"]*\")";

    /**
     * Only a first argument made of literals, alone or joined with +, is taken, as in "A" +
     * "_SEQ_B"; a call passing a variable does not match.
     */
    private static final Pattern SEQUENCE = Pattern.compile("getSequence\\s*\\(\\s*(\"[^\"]*\"(?:\\s*\\+\\s*\"[^\"]*\")*)\\s*,");

    /**
     * Group 1 is an optional qualifier, group 2 the reader method and group 3 its single argument.
     * A call with more arguments or a computed argument does not match.
     */
    private static final Pattern CTE = Pattern.compile("(?:\\b(\\w+)\\s*\\.\\s*)?\\b(getCteValue|getCteValueWithOutException|getCteValueBDI)\\s*\\(\\s*" + ARG + "\\s*\\)");

    /**
     * Takes the second argument of either reader and skips a first argument that may hold one call
     * with plain parentheses; for example, getRefCodeParam(getConnection(), 2313L) gives 2313L.
     */
    private static final Pattern REF = Pattern.compile("(?:getRefCodeParam|CenbdtRefCodParam\\s*\\.\\s*read)\\s*\\(\\s*[^,()]*(?:\\([^()]*\\))?[^,()]*,\\s*" + ARG + "\\s*[,)]");

    /**
     * Group 1 is the second argument of getDes. Group 2 is a list id in SQL text written as IDTAB
     * = 'X' AND COD =, where COD may carry a table alias.
     */
    private static final Pattern LIST = Pattern.compile("CenBdiManageCenbdtTablaHelper\\s*\\.\\s*getDes\\s*\\(\\s*[^,]*,\\s*" + ARG + "|IDTAB\\s*=\\s*'(\\w+)'\\s*AND\\s*(?:\\w+\\.)?COD\\s*=");

    /**
     * Only static final declarations with a literal value match. Group 2 holds a string value and
     * group 3 the digits of a number without its l or L, so static final long K = 12L gives 12.
     */
    private static final Pattern CONSTANT = Pattern.compile("static\\s+final\\s+(?:String|long|Long|int|Integer)\\s+(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|(\\d+)[lL]?)\\s*;");

    /** The section id a PADICC class passes to its measure lookups (literal or String constant of its class). */
    private static final Pattern SECTION = Pattern.compile("(?:findCodParamMedidas|findCodParamMedidasCC|findCodMedidasNoBDM|obtenerCodParamMedidasNoBDM)\\s*\\(\\s*_?header\\s*,\\s*(?:this\\s*\\.\\s*)?(\\w+|\"\\d+\")\\s*,");

    /**
     * Also matches final fields without static and the final static order, but only for digit
     * strings, the form section ids take.
     */
    private static final Pattern SECTION_CONSTANT = Pattern.compile("final\\s+(?:static\\s+)?String\\s+(\\w+)\\s*=\\s*\"(\\d+)\"\\s*;");

    /**
     * Only a literal id in the second argument counts, so read(con, 3L) gives 3.
     */
    private static final Pattern STATE = Pattern.compile("CenshpEstados\\s*\\.\\s*read\\s*\\(\\s*[^,;]+,\\s*(\\d+)[lL]?\\s*\\)");

    /** The literal key of an obtenerErrorCli call, as its first argument or after the connection. */
    private static final Pattern ERROR_CLI = Pattern.compile("obtenerErrorCli\\s*\\(\\s*(?:[^,()\"]*(?:\\([^()]*\\))?[^,()\"]*,\\s*)?\"([^\"]*)\"");

    /**
     * Sorted sets drop duplicates, so each name is looked up once and a failure lists the names in
     * order.
     */
    private static final TreeSet<String> errorTexts = new TreeSet<String>();

    private static final TreeSet<Long> states = new TreeSet<Long>();

    private static final TreeSet<String> sequences = new TreeSet<String>();

    /** Reader ("Class.method") and key of each constant read. */
    private static final TreeSet<String> ctes = new TreeSet<String>();

    private static final TreeSet<Long> refs = new TreeSet<Long>();

    private static final TreeSet<Long> sections = new TreeSet<Long>();

    private static final TreeSet<String> lists = new TreeSet<String>();

    /**
     * Opened at the end of scan and used by every test; rows a test inserts stay for the tests
     * after it.
     */
    private static Connection db;

    @BeforeClass
    public static void scan() throws Exception
    {
        // Sources are keyed by file name without .java; a name found in two folders keeps the last
        // file read.
        Map<String, String> sources = new HashMap<String, String>();
        for (String part : PARTS) {
            read(new File("../" + part + "/src/main/java"), sources);
        }
        // When none of the folders yields a source, every test of the class is skipped instead of
        // failing.
        Assume.assumeTrue("sources of the parts not found", !sources.isEmpty());
        // Built over all sources before any call is read, so a call can name another class's
        // constant as Class.NAME.
        Map<String, String> constants = new HashMap<String, String>();
        for (Map.Entry<String, String> source : sources.entrySet()) {
            Matcher m = CONSTANT.matcher(source.getValue());
            while (m.find()) {
                constants.put(source.getKey() + "." + m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            }
        }
        for (Map.Entry<String, String> source : sources.entrySet()) {
            String text = source.getValue();
            Matcher m = SEQUENCE.matcher(text);
            while (m.find()) {
                // Literals are joined and upper-cased, so "cen" + "_seq_a" becomes CEN_SEQ_A, the
                // form compared with SEQUENCE_NAME.
                sequences.add(m.group(1).replaceAll("\"\\s*\\+\\s*\"", "").replace("\"", "").toUpperCase());
            }
            m = CTE.matcher(text);
            while (m.find()) {
                // A key that is neither a literal nor a known constant gives null and is skipped.
                String key = value(m.group(3), source.getKey(), constants);
                if (key != null) {
                    ctes.add((m.group(1) != null ? m.group(1) : source.getKey()) + "." + m.group(2) + " " + key);
                }
            }
            m = REF.matcher(text);
            while (m.find()) {
                String code = value(m.group(1), source.getKey(), constants);
                // Non-numeric codes are dropped, since COD_CLAVE is looked up as a number.
                if (code != null && code.matches("\\d+")) {
                    refs.add(Long.valueOf(code));
                }
            }
            // Only PADICC classes are scanned for sections; their section constants go into a
            // copy, so the shared map stays as CONSTANT built it.
            if (source.getKey().startsWith("CenOpePaDiCC")) {
                Map<String, String> local = new HashMap<String, String>(constants);
                for (m = SECTION_CONSTANT.matcher(text); m.find(); ) {
                    local.put(source.getKey() + "." + m.group(1), m.group(2));
                }
                for (m = SECTION.matcher(text); m.find(); ) {
                    String id = value(m.group(1), source.getKey(), local);
                    if (id != null && id.matches("\\d+")) {
                        sections.add(Long.valueOf(id));
                    }
                }
            }
            for (m = STATE.matcher(text); m.find(); ) {
                states.add(Long.valueOf(m.group(1)));
            }
            for (m = ERROR_CLI.matcher(text); m.find(); ) {
                errorTexts.add(m.group(1));
            }
            m = LIST.matcher(text);
            while (m.find()) {
                // A getDes match resolves its argument through value; an SQL match gives the id as
                // written.
                String list = m.group(1) != null ? value(m.group(1), source.getKey(), constants) : m.group(2);
                if (list != null) {
                    lists.add(list);
                }
            }
        }
        Class.forName("oracleh2.Driver");
        db = DriverManager.getConnection("jdbc:oracleh2:mem:names;DB_CLOSE_DELAY=-1", "ocen", "ocen");
    }

    @AfterClass
    public static void close() throws Exception
    {
        if (db != null) {
            db.close();
        }
    }

    private static void read(File dir, Map<String, String> sources) throws Exception
    {
        // listFiles gives null for a missing folder, which is taken as empty, so an absent part
        // adds nothing.
        File[] files = dir.listFiles();
        for (File f : files != null ? files : new File[0]) {
            if (f.isDirectory()) {
                read(f, sources);
            } else if (f.getName().endsWith(".java")) {
                sources.put(f.getName().substring(0, f.getName().length() - 5), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    /** The literal, or the value of the constant it names (of its class or of the one it names), or null. */
    private static String value(String arg, String className, Map<String, String> constants)
    {
        // Whitespace is removed for names, so Cls . NAME is looked up as Cls.NAME; literals keep
        // theirs.
        String name = arg.replaceAll("\\s", "");
        if (arg.startsWith("\"")) {
            return arg.substring(1, arg.length() - 1);
        }
        // A numeric literal loses its suffix, so 2313L gives 2313.
        if (name.matches("\\d+[lL]?")) {
            return name.replaceAll("[lL]", "");
        }
        // An unqualified name is looked up under the calling class, so NAME in CenFoo is read as
        // CenFoo.NAME; an unknown name gives null.
        return constants.get(name.contains(".") ? name : className + "." + name);
    }

    /**
     * Runs the one-parameter COUNT query for each name and returns, in iteration order, those with
     * no row or a count of 0.
     */
    private static List<String> missing(String sql, Iterable<?> names) throws Exception
    {
        List<String> missing = new ArrayList<String>();
        PreparedStatement ps = db.prepareStatement(sql);
        for (Object name : names) {
            ps.setObject(1, name);
            ResultSet rs = ps.executeQuery();
            if (!rs.next() || rs.getInt(1) == 0) {
                missing.add(name.toString());
            }
            rs.close();
        }
        ps.close();
        return missing;
    }

    @Test
    public void everySequenceExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_NAME = ?", sequences));
    }

    /** A sequence X_SEQ_Y numbering table X_Y (its one-column primary key or its ID_Y) starts past the ids shipped in it. */
    @Test
    public void everySequenceStartsPastTheShippedIdsOfItsTable() throws Exception
    {
        List<String> behind = new ArrayList<String>();
        // Pairs each sequence X_SEQ_Y with table X_Y and its non-varchar column, either ID_Y or
        // the table's primary key when that key has one column. The HAVING leaves the subquery
        // null for wider keys. For example, CENSAP_SEQ_ALARMAS pairs with
        // CENSAP_ALARMAS.ID_ALARMAS.
        ResultSet rs = db.createStatement().executeQuery("SELECT S.SEQUENCE_NAME, S.BASE_VALUE, C.TABLE_NAME, C.COLUMN_NAME"
            + " FROM INFORMATION_SCHEMA.SEQUENCES S JOIN INFORMATION_SCHEMA.COLUMNS C ON C.TABLE_NAME = REPLACE(S.SEQUENCE_NAME, '_SEQ_', '_')"
            + " AND C.DATA_TYPE <> 'CHARACTER VARYING' AND (C.COLUMN_NAME = REGEXP_REPLACE(S.SEQUENCE_NAME, '^.*?_SEQ_', 'ID_') OR C.COLUMN_NAME ="
            + " (SELECT MAX(K.COLUMN_NAME) FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE K JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS T"
            + " ON T.CONSTRAINT_NAME = K.CONSTRAINT_NAME WHERE T.CONSTRAINT_TYPE = 'PRIMARY KEY' AND T.TABLE_NAME = C.TABLE_NAME HAVING COUNT(*) = 1)) ORDER BY 1");
        while (rs.next()) {
            ResultSet max = db.createStatement().executeQuery("SELECT MAX(" + rs.getString(4) + ") FROM " + rs.getString(3));
            // A pair is reported when the largest shipped id reaches BASE_VALUE, as with
            // BASE_VALUE 100 against a max of 100. An empty table gives a null max, which getLong
            // reads as 0.
            if (max.next() && max.getLong(1) >= rs.getLong(2)) {
                behind.add(rs.getString(1) + " " + rs.getLong(2) + " <= " + rs.getString(3) + " " + max.getLong(1));
            }
            max.close();
        }
        rs.close();
        assertEquals(new ArrayList<String>(), behind);
    }

    @Test
    public void everyConstantExistsUnderItsReadersModule() throws Exception
    {
        List<String> missing = new ArrayList<String>();
        PreparedStatement ps = db.prepareStatement("SELECT MODULOS FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?");
        for (String cte : ctes) {
            // Each entry is split at its first space into reader and key.
            String reader = cte.substring(0, cte.indexOf(' '));
            ps.setString(1, cte.substring(cte.indexOf(' ') + 1));
            ResultSet rs = ps.executeQuery();
            boolean found = false;
            while (rs.next()) {
                // A key stored under several modules passes if any row's module is one the reader
                // searches; a reader not listed in MODULES accepts any row.
                found |= !MODULES.containsKey(reader) || MODULES.get(reader).contains(rs.getString(1));
            }
            rs.close();
            if (!found) {
                missing.add(cte);
            }
        }
        ps.close();
        assertEquals(new ArrayList<String>(), missing);
    }

    @Test
    public void everyPadiccSectionExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENOPE_PADICC_APARTADOS WHERE ID_APARTADO = ?", sections));
    }

    @Test
    public void everyReferenceCodeExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = ?", refs));
    }

    @Test
    public void everyShpStateReadByItsIdExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENSHP_ESTADOS WHERE ID_ESTADO = ?", states));
    }

    @Test
    public void everyErrorCliTextReadByItsKeyExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENBDT_ERROR_CLI WHERE COD_ERROR = ?", errorTexts));
    }

    @Test
    public void everyListCodeReadForOneCodeExists() throws Exception
    {
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENBDT_TABLA WHERE IDTAB = ?", lists));
    }

    /** The unit readers compare COD_IDIOMA with the user's language upper-cased (LAN_i18N): no unit name is shipped lower-case. */
    @Test
    public void unitNamesShipUnderUpperCaseLanguageCodes() throws Exception
    {
        // Fails for a language with no unit name under its upper-case code, such as es looked up
        // as ES.
        assertEquals(new ArrayList<String>(), missing("SELECT COUNT(*) FROM CENBDT_UNIDAD_IDIOMA WHERE COD_IDIOMA = UPPER(?)",
            Arrays.asList("es", "en")));
    }

    /** The SHP batches (daily reports, cisterns) start from the shipped last closed period and last definitive daily report. */
    @Test
    public void theShpBatchesFindTheLastClosedPeriodAndDefinitiveDailyReport() throws Exception
    {
        // Both helpers get a null second argument, and only the first ten characters, the date
        // part, are compared.
        assertEquals("2025-11-30", CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(db, null).substring(0, 10));
        assertEquals("2025-12-30", CenShpPeriodosEstadoHelper.getDateValidateReport(db, null).substring(0, 10));
    }

    /** The readers' own lookup of a user's name (a shift-book entry's author, ...) finds the users of GCSS_USER. */
    @Test
    public void theUserViewNamesTheApplicationsUsers() throws Exception
    {
        // User 540 is the one the service tests send in their requests.
        ResultSet rs = db.createStatement().executeQuery("SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = '540'");
        assertEquals("ocen", rs.next() ? rs.getString(1) : null);
        rs.close();
    }

    /** The maintenance notice mode is one the code reads (0, 1, 2) and the S6 KO flag is the KO code (reference code 2313). */
    @Test
    public void theNoticeModeAndTheS6KoFlagHoldValuesTheCodeCompares() throws Exception
    {
        // Three subqueries return in one row: the notice mode tested against 0, 1 and 2, and the
        // KO flag compared with reference code 2313. A missing row makes the comparison null,
        // which getBoolean reads as false.
        ResultSet rs = db.createStatement().executeQuery("SELECT (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_mode_ws_create_AdM')"
            + " IN ('0', '1', '2'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_report_s6_no_ok')"
            + " = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 2313)");
        rs.next();
        assertEquals("true true", rs.getBoolean(1) + " " + rs.getBoolean(2));
        rs.close();
    }

    /** The unavailability sender finds the certificate of its agent (SendIndispByWSRee searches on COD_AGENTE_CERTIFICADO). */
    @Test
    public void theUnavailabilitySenderFindsItsAgentsCertificate() throws Exception
    {
        // The certificate row goes into the shared database and stays for the rest of the class.
        // search gets a where clause and an empty second argument.
        db.createStatement().execute("INSERT INTO CENBDT_CERTIFICADOS (COD_AGENTE_CERTIFICADO, NOMBRE_FICHERO) VALUES ('AG42', 'ag42.p12')");
        assertEquals(1, CenbdtCertificados.search(db, "COD_AGENTE_CERTIFICADO = 'AG42'", "").size());
    }
}
