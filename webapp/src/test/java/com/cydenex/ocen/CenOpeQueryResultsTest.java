/*
 * Runs query-system method classes, loaded by name, against one in-memory database connection that
 * is opened once for the class with auto-commit off, so every row a test inserts is undone by the
 * rollback after that test. Each test seeds rows with insert and then takes one of two paths. It
 * can drive the method itself through rows, which initialises it, binds the shared connection,
 * executes it on argument blocks and flattens one named result set to "a|b" strings. Or it can
 * call the method as its callers do, through CenOpeQueryHelper.callQuerySystem on the same
 * connection, and read the Object[] rows. Tests share only the connection and its uncommitted
 * state, so they stay independent only through the rollback. Results whose order the method does
 * not fix are sorted before they are compared.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Query-system methods of 001_operacion run through the driver on a database made from the schema
 * and data scripts, on rows each test inserts and rolls back: directly as IExecutorMethod, or as
 * their callers run them (CenOpeQueryHelper.callQuerySystem on a connection).
 */
public class CenOpeQueryResultsTest
{
    private static Connection c;

    @BeforeClass
    public static void database() throws Exception
    {
        // Loading the driver class by name lets DriverManager resolve the jdbc:oracleh2 URL on the
        // next line.
        Class.forName("oracleh2.Driver");
        // Connects as ocen, the same schema name that rows passes to each method's init.
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        // With auto-commit off, all inserts of a test form one open transaction. Without it each
        // insert would commit and collide with later tests that reuse ids: element 9801 is
        // inserted both by usersOfANodeStayInTheNodesCompany and by stretchOf181Days, and incident
        // 9811 by three ININ tests.
        c.setAutoCommit(false);
    }

    @AfterClass
    public static void close() throws Exception
    {
        // JUnit runs @After before @AfterClass, so the last test's rows are already rolled back
        // when the connection closes.
        c.close();
    }

    @After
    public void rollback() throws Exception
    {
        // Also undoes anything the method classes themselves wrote on the connection, and the
        // DELETE of CENBDT_SYS_CF rows in stretchOf181Days, so later tests see the full numbers
        // table again.
        c.rollback();
    }

    /**
     * Runs the statements in the given order on one Statement; order matters where a statement
     * reads an earlier row or script data, as the subselect in
     * specialConditionsSearchedByARequestNumberPattern does. A failing statement throws, and what
     * ran before it is left to the rollback.
     */
    private static void insert(String... rows) throws Exception
    {
        Statement st = c.createStatement();
        for (String row : rows) {
            st.execute(row);
        }
        st.close();
    }

    /** Runs the method on the blocks given and gives the columns asked for (a label or a position), "a|b" a row. */
    private static List<String> rows(String method, String query, Vector[] blocks, String... columns) throws Exception
    {
        // The method name is used three times: as the simple class name under the qs package, as
        // the name given to init and as the name given to execute. newInstance needs a public
        // no-argument constructor.
        IExecutorMethod m = (IExecutorMethod) Class.forName("com.cydenex.ocen.operacion.qs." + method).newInstance();
        // 540 and "es"/"ES" are the same user number and language pair that the callQuerySystem
        // tests pass. The tests that expect a Spanish text ("motivo", "Jefe", "Avería") rather
        // than its EN row depend on this ES setting.
        m.init(method, new Vector(), 540, "ocen", -1, "es", "ES");
        m.setConnection(c);
        // All blocks are wrapped into one Vector of argument Vectors. How many blocks a method
        // takes and what each holds differ per method: six for CENOPE_MET_DEGE_DETALLE, twenty-one
        // for CENOPE_MET_ININ_INFORME.
        m.execute(method, new Vector(Arrays.asList(blocks)));
        // Only the result set of the query named here is read, even when the method runs several
        // queries.
        ResultSet rs = m.getResultSet(query);
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            StringBuilder row = new StringBuilder();
            for (String column : columns) {
                // A column made only of digits is read as a 1-based position, such as "6" in the
                // dein test and "1" in the energy tests; any other column is read as a label.
                String value = column.matches("\\d+") ? rs.getString(Integer.parseInt(column)) : rs.getString(column);
                // The separator goes only between values, so a single column gives the bare value.
                // A SQL null comes back from getString as null and is appended as the text "null",
                // as in "9734|null".
                row.append(row.length() == 0 ? "" : "|").append(value);
            }
            rows.add(row.toString());
        }
        // Closing the method's statements closes their result sets, so every row must be read
        // before this call.
        m.closeStatements();
        return rows;
    }

    /**
     * Each varargs element becomes one element of the block, so a String[] inside the call stays a
     * single list-valued argument. A lone array argument is different and needs the casts seen in
     * unavailabilityCauseInTheUserLanguage and shiftUsersKeepAUserWithoutOccupation.
     */
    private static Vector block(Object... values)
    {
        return new Vector(Arrays.asList(values));
    }

    /** The rows sorted, where the method gives them in no asked order. */
    private static List<String> sorted(List<String> rows)
    {
        // Sorts in place and returns the same list. The order is lexical on the joined strings, so
        // "0|null|null" sorts before "9961|110|30".
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void outagesOfTheGraphWhoseGroupHasATextCharacteristicValue() throws Exception
    {
        // Two outages that differ only in their group (9743 or 9753) and in that group's value for
        // characteristic 9745. Both groups are passed in the node list, so only the characteristic
        // text can tell them apart. The SQL literal doubles the apostrophe while the argument
        // holds it once, so the match needs the value compared exactly as given.
        insert("INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, ID_DEGE_ESTADO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
                + " (9741, 1483, TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-06 08:00:00'),"
                + " (9751, 1483, TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-06 08:00:00')",
            "INSERT INTO CENOPE_DEGE_DETALLE (ID_DEGE_DETALLE, ID_DEGE_DESCARGO, COD_NODO_ASOCIADO, IND_AGRUPACION) VALUES (9742, 9741, '9743', 0), (9752, 9751, '9753', 0)",
            "INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, NOM_FUNCIONAL) VALUES ('9743', 9744, 'G1'), ('9753', 9754, 'G2')",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_TIPO_RESTO, ID_SECUENCIAL_INVENTARIO, VALOR_CARACTERISTICA) VALUES (9745, 9744, 'Val d''Aran'), (9745, 9754, 'Val de Ruda')");
        // outages in force at noon of 2024-01-05 in state 1483 on the two groups, whose characteristic 9745 is "Val d'Aran"
        assertEquals(Arrays.asList("9741"), rows("CENOPE_MET_LIST_GRAPH_DEGE", "CENOPE_QRY_LIST_GRAPH_DEGE",
            new Vector[] { block("2024-01-05 00:00:00", "2024-01-05 12:00:00", "0", new String[] { "0" }, "0", new String[] { "0" },
                new String[] { "1483" }, "1", "0", "0", "0", new String[] { "9743", "9753" }, "0", "0", "0", "1", "9745", "Val d'Aran") },
            "ID_DEGE_DESCARGO"));
    }

    @Test
    public void reportsSentOnADayCarryTheirOwnUpdateTime() throws Exception
    {
        insert("INSERT INTO CENOPE_BALANCE_SEND_ALLEGRO (ID_INFORME_ALLEGRO_ENVIADO, COD_INFORME, FECHA_ENVIO, FEC_HOR_ACT) VALUES"
            + " (9701, 'R1', DATE '2024-01-05', TIMESTAMP '2024-01-05 08:00:00'), (9702, 'R2', DATE '2024-01-05', TIMESTAMP '2024-01-05 09:30:00'),"
            + " (9703, 'R1', DATE '2024-01-06', TIMESTAMP '2024-01-06 11:00:00')");
        // Only the first two reports share the asked day. The third, with its own time, is on the
        // following day and must drop out. FEC_HOR_ACT is compared as its getString text.
        List<String> sent = rows("CENOPE_MET_BALANCE_GET_REPORT_SEND_ALLEGRO", "CENOPE_BALANCE_GET_REPORT_SEND_ALLEGRO",
            new Vector[] { block("2024-01-05") }, "COD_INFORME", "FEC_HOR_ACT");
        // Sorted because the method sets no row order.
        Collections.sort(sent);
        assertEquals(Arrays.asList("R1|2024-01-05 08:00:00", "R2|2024-01-05 09:30:00"), sent);
    }

    @Test
    public void bdmMeasuresOfTheRelationsWhileNoInputMeasureIsDefined() throws Exception
    {
        // Relation 9711 points to BDM measure 601, whose value type 1 comes from the join with
        // CENBDM_MEDIDAS.
        insert("INSERT INTO CENOPE_BALANCE_REL_MED (ID_REL_MED, COD_MEASURE_INPUT, COD_MEASURE_BDM, DESC_MEASURE_BDM) VALUES (9711, 501, 601, 'gas in')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_TIPO_VALOR) VALUES (601, 1)");
        // The method takes two blocks; both are empty because the query read here needs no
        // arguments.
        assertEquals(Arrays.asList("601|gas in|1"), rows("CENOPE_MET_BALANCE_SECTION_LOP", "CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED",
            new Vector[] { block(), block() }, "COD_MEASURE_BDM", "DESC_MEASURE_BDM", "COD_TIPO_VALOR"));
    }

    @Test
    public void causesOfOneAreaWithTheStartDateFilterOff() throws Exception
    {
        // Traced against the block below: 9721 is area 1 and still open, so it is kept. 9722 is
        // area 2 and is dropped. 9723 ended before the asked day and is dropped. 9724 starts after
        // that day but is kept, because the start-date filter is off.
        insert("INSERT INTO CENOPE_DESV_CAUSAS_IMP (ID_CAUSA_IMP, ID_AREA, TIPO_CAUSA, CODIGO, DESCRIPCION, FEC_INICIO_TS, FEC_FIN_TS) VALUES"
            + " (9721, 1, 2, 11, 'area 1', DATE '2023-01-01', NULL), (9722, 2, 2, 12, 'area 2', DATE '2023-01-01', NULL),"
            + " (9723, 1, 2, 13, 'area 1, ended', DATE '2022-01-01', DATE '2023-06-30'), (9724, 1, 2, 14, 'area 1, later', DATE '2025-01-01', NULL)");
        // start-date filter off, the day 2024-01-05 for the end date, area 1, no other filter
        assertEquals(Arrays.asList("9721", "9724"), rows("CENOPE_MET_CAUSES_DESV_TREE_IMP_DETAIL", "CENOPE_QRY_CAUSES_DESV_TREE_IMP_DETAIL",
            new Vector[] { block("0", "2024-01-05", "1", "1", "0", "0", "0", "0", "0", "0") }, "ID_CAUSA_IMP"));
    }

    /** Descargo 9731 with a change that has a comment and a later one that has none. */
    private static void commentedAndUncommentedChanges() throws Exception
    {
        // Change 9734 has a NULL comment id, so the change-history queries must keep a change that
        // has no matching comment row.
        insert("INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, ID_DEGE_ESTADO) VALUES (9731, 1)",
            "INSERT INTO CENOPE_DEGE_COMENTARIOS (ID_DEGE_COMENTARIO, ID_DEGE_DESCARGO, DES_COMENTARIO, FEC_HOR_COMENTARIO_TS)"
                + " VALUES (9732, 9731, 'dates moved', TIMESTAMP '2024-01-05 10:00:00')",
            "INSERT INTO CENOPE_DEGE_CAMBIOS_DESC (ID_DEGE_CAMBIOS_DESC, ID_DEGE_DESCARGO, ID_DEGE_COMENTARIO, FEC_HOR_CAMBIO_TS) VALUES"
                + " (9733, 9731, 9732, TIMESTAMP '2024-01-05 10:00:00'), (9734, 9731, NULL, TIMESTAMP '2024-01-06 10:00:00')");
    }

    @Test
    public void changeHistoryKeepsAChangeWithoutComment() throws Exception
    {
        commentedAndUncommentedChanges();
        String d = "9731";
        // The order is asserted without sorting: the later change 9734 comes first with a null
        // comment, then 9733 with its text. The descargo id fills every argument slot of all six
        // blocks.
        assertEquals(Arrays.asList("9734|null", "9733|dates moved"), rows("CENOPE_MET_DEGE_DETALLE", "CENOPE_QRY_DEGE_HISTCAM",
            new Vector[] { block(d), block(d), block(d), block(d), block(d, d), block(d, d, d) }, "ID_DEGE_CAMBIOS_DESC", "DES_COMENTARIO"));
    }

    @Test
    public void unitChangeHistoryKeepsAChangeWithoutComment() throws Exception
    {
        commentedAndUncommentedChanges();
        String d = "9731";
        // Same query and expectation as the previous test, reached through the unit variant, which
        // takes seven blocks.
        assertEquals(Arrays.asList("9734|null", "9733|dates moved"), rows("CENOPE_MET_DEGE_DETALLE_UOG", "CENOPE_QRY_DEGE_HISTCAM",
            new Vector[] { block(d, d, d), block(d), block(d), block(d), block(d, d, d), block(d, d, d), block(d) },
            "ID_DEGE_CAMBIOS_DESC", "DES_COMENTARIO"));
    }

    @Test
    public void deinDescargoDetailIsItsEarliestStateOneRow() throws Exception
    {
        // The descargo holds three state rows, two of them in state 1. The expected row is the
        // first request at the earliest time, not the later "requested again" row.
        insert("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, DES_MOTIVO) VALUES (9741, 'line work')",
            "INSERT INTO CENOPE_DEIN_REL_EST_DESC (ID_DEIN_DESCARGO, ID_DEIN_ESTADO, FEC_HOR_ESTADO_TS, DES_COMENTARIO) VALUES"
                + " (9741, 1, TIMESTAMP '2024-01-10 09:00:00', 'first request'), (9741, 2, TIMESTAMP '2024-01-11 09:00:00', 'authorised'),"
                + " (9741, 1, TIMESTAMP '2024-01-12 09:00:00', 'requested again')");
        // The state time is read by its position, 6, rather than by a label.
        assertEquals(Arrays.asList("line work|first request|2024-01-10 09:00:00"), rows("CENOPE_MET_DEIN_DEGE_DETALLE",
            "CENOPE_QRY_DEIN_DEGE_DETALLE", new Vector[] { block("9741") }, "DES_MOTIVO", "DES_COMENTARIO", "6"));
    }

    @Test
    public void segmentUnavailablePowerIsItsNominalLessItsAvailable() throws Exception
    {
        // Worked example: each segment's unavailable power is its own nominal less its own
        // available power, 100 - 70 = 30 and 100 - 20 = 80. The detail's own 100 and 40 would give
        // 60 on both rows, which the assertion rules out.
        insert("INSERT INTO CENOPE_DEGE_ESTADOS_GEN (ID_DEGE_ESTADO, DES_ESTADO) VALUES (9751, 'state')",
            "INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, ID_DEGE_ESTADO, ONS, FEC_HOR_INI_TS, FEC_HOR_FIN_TS)"
                + " VALUES (9752, 9751, 0, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-03 08:00:00')",
            "INSERT INTO CENOPE_DEGE_DETALLE (ID_DEGE_DETALLE, ID_DEGE_DESCARGO, COD_NODO_ASOCIADO, IND_AGRUPACION, POT_NOMINAL, POT_DISPONIBLE)"
                + " VALUES (9753, 9752, '9754', 0, 100, 40)",
            "INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO) VALUES (9754, 9754)",
            "INSERT INTO CENOPE_DEGE_TRAMOS (ID_DEGE_TRAMOS, ID_DEGE_DESCARGO, ID_DEGE_DETALLE, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, POT_NOMINAL, POT_DISPONIBLE) VALUES"
                + " (9755, 9752, 9753, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-02 08:00:00', 100, 70),"
                + " (9756, 9752, 9753, TIMESTAMP '2024-03-02 08:00:00', TIMESTAMP '2024-03-03 08:00:00', 100, 20)");
        // descargos of state 9751 and unit 9754 starting in 2024, no other filter
        String from = "2024-01-01 00:00:00";
        String to = "2024-12-31 00:00:00";
        List<String> segments = rows("CENOPE_MET_DEGE_LIST_DESCARGOS_TRAMOS_TMP", "CENOPE_QRY_DEGE_LIST_DESCARGOS_TRAMOS_TMP",
            new Vector[] { block("0", "0", "1", from, to, "0", from, to, "0", new String[] { "0" }, new String[] { "9751" }, "1", "0", "0",
                "0", "0", "0", "0", "0", "0", "0", new String[] { "9754" }, new String[] { "9754" }, "0", from, to) },
            "FEC_HOR_INI", "POT_NOMINAL", "POT_DISPONIBLE", "POT_INDISPONIBLE");
        // Sorted on the segment start text because the method fixes no row order.
        Collections.sort(segments);
        assertEquals(Arrays.asList("2024-03-01 08:00:00|100|70|30", "2024-03-02 08:00:00|100|20|80"), segments);
    }

    /**
     * The comments of a descargo: MOSTRAR of a change comes from the state of the latest earlier
     * change of the same descargo, also when another descargo changed at that very time.
     */
    @Test
    public void commentsOfADescargoIgnoreOtherDescargosChangedAtTheSameTime() throws Exception
    {
        // Descargo 1 changes to state 101 (change 301) and then to state 102 (change 302).
        // Descargo 2 changes to state 103 (change 303) at the same time as change 301. For change
        // 302, parent 101 shows the comment (1) and parent 103 does not (0). Only taking 301 as
        // the previous change gives MOSTRAR 1 on a single row. Mixing in 303 would give 0 or an
        // extra row.
        insert(
            "INSERT INTO CENOPE_DERE_ESTADOS_GEN (ID_DERE_ESTADO, DES_ESTADO) VALUES (101, 'Pedido')",
            "INSERT INTO CENOPE_DERE_ESTADOS_GEN (ID_DERE_ESTADO, DES_ESTADO) VALUES (102, 'Aprobado')",
            "INSERT INTO CENOPE_DERE_ESTADOS_GEN (ID_DERE_ESTADO, DES_ESTADO) VALUES (103, 'Anulado')",
            "INSERT INTO CENOPE_DERE_DESCARGOS (ID_DERE_DESCARGO, ORIGEN) VALUES (1, 'A')",
            "INSERT INTO CENOPE_DERE_DESCARGOS (ID_DERE_DESCARGO, ORIGEN) VALUES (2, 'A')",
            "INSERT INTO CENOPE_DERE_COMENTARIOS (ID_DERE_COMENTARIO, DES_COMENTARIO) VALUES (201, 'c1')",
            "INSERT INTO CENOPE_DERE_COMENTARIOS (ID_DERE_COMENTARIO, DES_COMENTARIO) VALUES (202, 'c2')",
            "INSERT INTO CENOPE_DERE_COMENTARIOS (ID_DERE_COMENTARIO, DES_COMENTARIO) VALUES (203, 'c3')",
            "INSERT INTO CENOPE_DERE_CAMBIOS_DESC (ID_DERE_CAMBIOS_DESC, ID_DERE_DESCARGO, ID_DERE_ESTADO, ID_DERE_COMENTARIO, FEC_HOR_ACT)"
                + " VALUES (301, 1, 101, 201, TIMESTAMP '2026-11-02 10:00:00')",
            "INSERT INTO CENOPE_DERE_CAMBIOS_DESC (ID_DERE_CAMBIOS_DESC, ID_DERE_DESCARGO, ID_DERE_ESTADO, ID_DERE_COMENTARIO, FEC_HOR_ACT)"
                + " VALUES (302, 1, 102, 202, TIMESTAMP '2026-11-02 11:00:00')",
            "INSERT INTO CENOPE_DERE_CAMBIOS_DESC (ID_DERE_CAMBIOS_DESC, ID_DERE_DESCARGO, ID_DERE_ESTADO, ID_DERE_COMENTARIO, FEC_HOR_ACT)"
                + " VALUES (303, 2, 103, 203, TIMESTAMP '2026-11-02 10:00:00')",
            "INSERT INTO CENOPE_DERE_REL_ESTADOS (ID_DERE_ESTADO, ID_DERE_PADRE, MOSTRAR_COMENT, PETICIONARIO) VALUES (102, 101, 1, 'A')",
            "INSERT INTO CENOPE_DERE_REL_ESTADOS (ID_DERE_ESTADO, ID_DERE_PADRE, MOSTRAR_COMENT, PETICIONARIO) VALUES (102, 103, 0, 'A')");

        // The outer array holds one argument row with the descargo id. get(0) takes the first
        // returned list, whose elements are Object[] rows read by index.
        List rows = (List) CenOpeQueryHelper.callQuerySystem(new Object[][] { { "1" } }, "CENOPE_MET_DERE_COMENTARIO_MOSTRAR",
            "u", "es", "ES", 540, 1, c).get(0);

        // Two rows, one per change of descargo 1. The second row's index 5 holds the comment and
        // index 7 holds the flag.
        assertEquals(2, rows.size());
        assertEquals("c2", ((Object[]) rows.get(1))[5]);
        assertEquals("1", ((Object[]) rows.get(1))[7].toString());
    }

    /**
     * The derivations under a node: a derivation with no relation of the asked type still comes
     * back, with no related element (the callers register it with no group).
     */
    @Test
    public void derivationsUnderANodeIncludeThoseWithNoRelationOfTheType() throws Exception
    {
        // Derivations 401 and 402 hang under node N400. 401 has a type '1' relation to 501. 402
        // has only a type '3' relation, to 401. Asking for type "1" must return both: 401 with
        // 501, and 402 with nothing.
        insert(
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_TIPO_ELEMENTO) VALUES (400, 'N400', 'NOD')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO) VALUES (401, 'D401', 'N400', 'DER')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO) VALUES (402, 'D402', 'N400', 'DER')",
            "INSERT INTO CENBDE_IT_REL_DERIV (ID_REL_DERIV, COD_REL_INI, COD_REL_FIN, TIPO_REL_DERIV) VALUES (601, 401, 501, '1')",
            "INSERT INTO CENBDE_IT_REL_DERIV (ID_REL_DERIV, COD_REL_INI, COD_REL_FIN, TIPO_REL_DERIV) VALUES (602, 402, 401, '3')");

        List rows = (List) CenOpeQueryHelper.callQuerySystem(new Object[][] { { "DER", new Long(400), "1" } },
            "CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE", "u", "es", "ES", 540, 1, c).get(0);

        assertEquals(2, rows.size());
        Object[] first = (Object[]) rows.get(0);
        Object[] second = (Object[]) rows.get(1);
        // The two rows come in no fixed order, so they are told apart by their first column.
        Object[] withGroup = "401".equals(first[0].toString()) ? first : second;
        Object[] noGroup = withGroup == first ? second : first;
        assertEquals("501", withGroup[1].toString());
        assertEquals("402", noGroup[0].toString());
        assertNull(noGroup[1]);
    }

    /** Two companies with the same functional codes: a user set on one company's group is not a user of the other company's plant. */
    @Test
    public void usersOfANodeStayInTheNodesCompany() throws Exception
    {
        // Both companies hold a PLANT with a child G1. The user is configured on 9802, which is
        // company 1's G1, in module OPE.
        insert("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_EMPRESA) VALUES"
            + " (9801, 'PLANT', NULL, 1), (9802, 'G1', 'PLANT', 1), (9811, 'PLANT', NULL, 2), (9812, 'G1', 'PLANT', 2)",
            "INSERT INTO CENBDT_CONFIG_USU_BDI (USER_ID, MODULO_BDI_INI, ELEMENTO_BDI_INI) VALUES (9821, 'OPE', '9802')");
        assertEquals(Arrays.asList("9821"), rows("CENOPE_MET_GET_USERS_BY_NODO", "CENOPE_QRY_GET_USERS_BY_NODO",
            new Vector[] { block("OPE", "9801") }, "USER_ID"));
        // 9811 is company 2's PLANT. Its child has the same functional code G1, so a match on
        // functional codes alone would return user 9821 here too. The empty expectation equals the
        // empty result because List equality compares elements only.
        assertEquals(Arrays.asList(), rows("CENOPE_MET_GET_USERS_BY_NODO", "CENOPE_QRY_GET_USERS_BY_NODO",
            new Vector[] { block("OPE", "9811") }, "USER_ID"));
    }

    /** The special conditions of a group searched by a request number pattern. */
    @Test
    public void specialConditionsSearchedByARequestNumberPattern() throws Exception
    {
        // The group is tied to the module through a subselect on CENBDT_GLOBAL_CTE, so this row
        // needs that constant to be present in the database's data. Both conditions share group
        // 700 and state 1, so only the request number separates them.
        insert(
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_TIPO_ELEMENTO, NOM_FUNCIONAL) VALUES (700, 'G700', 'GRU', 'Grupo 1')",
            "INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_COMUN_MODULOS, ID_BDI_INST)"
                + " VALUES ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_COES'), 700)",
            "INSERT INTO CENOPE_COES_COND_ESP (ID_COND_ESP, COD_COND_ESPECIAL, ID_GRUPO, ID_ESTADO, NUM_SOLICITUD) VALUES (801, 'CE-1', 700, 1, 12345)",
            "INSERT INTO CENOPE_COES_COND_ESP (ID_COND_ESP, COD_COND_ESPECIAL, ID_GRUPO, ID_ESTADO, NUM_SOLICITUD) VALUES (802, 'CE-2', 700, 1, 67890)");
        String d = "2026-01-01 00:00:00.000";
        // The last argument is a LIKE pattern: "123%" matches request 12345 and not 67890, so only
        // condition 801 remains.
        Object[][] args = { { "700", "-1", "-1", "-1", "-1", "0", d, d, "0", d, d, "0", d, d, "-1", "-1", new String[] { "1" },
            "-1", "-1", "-1", "0", "-1", "123%" } };

        List rows = (List) CenOpeQueryHelper.callQuerySystem(args, "CENOPE_MET_COES_CONDICIONES_ESP", "u", "es", "ES", 540, 1, c).get(0);

        assertEquals(1, rows.size());
        assertEquals("801", ((Object[]) rows.get(0))[0].toString());
    }

    /** The cause of an unavailability is given in the user's language. */
    @Test
    public void unavailabilityCauseInTheUserLanguage() throws Exception
    {
        insert("INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, COD_IDIOMA) VALUES ('O2H', '9831', 'Avería', 'ES')",
            "INSERT INTO CENOPE_INDISP_INDISP (ID_INDISP, COD_INDISP, COD_CAUSA, FEC_HOR_INI_REAL_TS, FEC_HOR_FIN_REAL_TS)"
                + " VALUES (9832, 'I-9832', '9831', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00')");
        // every filter off (-1), the row cap 100, the dates only parsed
        String[] a = new String[64];
        // Every slot starts at "-1" and only the slots the method parses or caps are then set. The
        // date slots take two formats, yyyy-MM-dd and dd/MM/yyyy HH:mm:ss, each kept at the
        // positions that use it.
        Arrays.fill(a, "-1");
        for (int i : new int[] { 29, 30, 35, 36, 41, 42 }) {
            a[i] = "2024-01-05";
        }
        for (int i : new int[] { 57, 58, 60, 61 }) {
            a[i] = "05/01/2024 00:00:00";
        }
        a[52] = "100";
        a[62] = "0";
        a[63] = "0";
        // The (Object[]) cast spreads the 64 strings into one block of 64 arguments. The expected
        // cause is the ES text of code 9831 in table O2H.
        assertEquals(Arrays.asList("I-9832|Avería"), rows("CENOPE_MET_INDISP_GET_INDISP", "CENOPE_QRY_INDISP_GET_INDISP",
            new Vector[] { block((Object[]) a) }, "COD_INDISP", "CAUSA"));
    }

    /** An unavailability sent under two details: each detail gives only its latest sending, once. */
    @Test
    public void padiValidUnavailabilitiesAreTheLatestSendingOfEachDetail() throws Exception
    {
        // Both details of incident 9841 are on node 9848, and each has one section. Section 9844
        // was sent twice, at 09:00 with available 10 and at 12:00 with available 20. Section 9845
        // was sent once, with available 30.
        insert("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO) VALUES (9841, '9849')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, POT_NOMINAL) VALUES"
                + " (9842, 9841, '9848', 100), (9843, 9841, '9848', 100)",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9844, 9842, 9841), (9845, 9843, 9841)",
            "INSERT INTO CENOPE_INGE_INDISP (ID_INGE_INDISP, ID_INGE_TRAMOS, COD_INDISP, FEC_HOR_ENVIO_TS, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " POT_DISPONIBLE, IND_ETIQVALOR, IND_OK_OPSIS, COD_INGE_ESTADO_IND) VALUES"
                + " (9851, 9844, 'K', TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 10, 1, 'S', 'AV'),"
                + " (9852, 9844, 'K', TIMESTAMP '2024-01-05 12:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 20, 1, 'S', 'AV'),"
                + " (9853, 9845, 'K', TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 10:00:00', 30, 1, 'S', 'AV')");
        String from = "2024-01-01";
        String to = "2024-01-31";
        // The expected values are 20, the later sending of 9844, and 30. The older 10 is dropped,
        // and neither detail's sending appears twice, although both details share the node.
        assertEquals(Arrays.asList("20", "30"), sorted(rows("CENOPE_MET_INDISP_VALID_PADI", "CENOPE_QRY_INDISP_VALID_PADI",
            new Vector[] { block(from, to, from, to, from, to, new String[] { "9848" }) }, "POT_DISPONIBLE")));
    }

    /** Tariff periods 10:30-12:00 and 09:00-12:00 on 2024-01-05. */
    private static void periodsEndingAtNoon() throws Exception
    {
        // Both periods end exactly at noon. 9771 starts inside the range used by the tests below
        // and 9772 starts before it.
        insert("INSERT INTO CENOPE_INGE_INDISP_CONF_PER (ID_INGE_INDISP_CONF_PER, FECHA_INICIO, FECHA_FIN) VALUES"
            + " (9771, TIMESTAMP '2024-01-05 10:30:00', TIMESTAMP '2024-01-05 12:00:00'),"
            + " (9772, TIMESTAMP '2024-01-05 09:00:00', TIMESTAMP '2024-01-05 12:00:00')");
    }

    @Test
    public void tariffPeriodsEndingAtTheRangeEndOverlapIt() throws Exception
    {
        periodsEndingAtNoon();
        // The range runs from 10:00 to 12:00, so each period either ends at the range end or lies
        // within it. Both come back, which requires an end equal to the range end to count as
        // overlapping. Without sorting, 9772, the earlier start, is expected first.
        assertEquals(Arrays.asList("9772", "9771"), rows("CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD", "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD",
            new Vector[] { block("2024-01-05 10:00:00", "2024-01-05 12:00:00") }, "ID_INGE_INDISP"));
    }

    @Test
    public void groupTariffPeriodsEndingAtTheRangeEndOverlapIt() throws Exception
    {
        periodsEndingAtNoon();
        // The group variant takes one extra leading block and reads the same query.
        assertEquals(Arrays.asList("9772", "9771"), rows("CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF", "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD",
            new Vector[] { block("1"), block("2024-01-05 10:00:00", "2024-01-05 12:00:00") }, "ID_INGE_INDISP"));
    }

    /** Incidencia 9801 (one detail) whose motivation is an O55 entry held in Spanish and English. */
    private static void incidenciaWithMotivationInTwoLanguages() throws Exception
    {
        // The motivation code MOT9801 is the DES of entry 9801 in table O55. That entry exists in
        // ES ("motivo") and EN ("reason"), so a lookup without the language would return two rows.
        insert("INSERT INTO CENBDT_V_DEGE_REPOSICIONES (COD_REPOSICIONES, DES_CORT_REPOSICIONES) VALUES ('R9801', 'repos')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, COD_USU_SOLICITUD, COD_REPOS, ID_INGE_ESTADO, COD_MOTIVACION)"
                + " VALUES (9801, '540', 'R9801', 1, 'MOT9801')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9802, 9801)",
            "INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, DES_LARGA, COD_IDIOMA) VALUES"
                + " ('O55', '9801', 'MOT9801', 'motivo', 'ES'), ('O55', '9801', 'MOT9801', 'reason', 'EN')");
    }

    @Test
    public void totIncidenciaMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        // The same block object fills all seven argument positions.
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_TOT_INCIDENCIA", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { b, b, b, b, b, b, b }, "DES_MOTIVACION"));
    }

    @Test
    public void incidenciaAndDetalleMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { block("9801"), block("9801") }, "DES_MOTIVACION"));
    }

    @Test
    public void incidenciaDegeCdmMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { b, b, b, b }, "DES_MOTIVACION"));
    }

    @Test
    public void detalleIncidenciaMotivationInTheUserLanguage() throws Exception
    {
        incidenciaWithMotivationInTwoLanguages();
        Vector b = block("9801");
        // The first block holds a table and column name instead of the id, so this method's first
        // query differs in shape from the rest.
        assertEquals(Arrays.asList("motivo"), rows("CENOPE_MET_INGE_DETALLE_INCIDENCIA", "CENOPE_QRY_INGE_INCIDENCIA",
            new Vector[] { block("CENOPE_INGE_INCIDENCIAS", "COD_MOTIVACION"), b, b, b, b, b, b }, "DES_MOTIVACION"));
    }

    /** The section rows of a discharge linked to an incidence show the discharge's state, as its summary row does. */
    @Test
    public void dischargeSectionRowsShowTheDischargeState() throws Exception
    {
        // Incident 9863 is in state 9861. Its detail 9864 is linked to discharge detail 9866,
        // whose discharge 9865 is in state 9862 and has two sections.
        insert("INSERT INTO CENOPE_INGE_ESTADOS (ID_INGE_ESTADO, DES_ESTADO) VALUES (9861, 'incidence state')",
            "INSERT INTO CENOPE_DEGE_ESTADOS_GEN (ID_DEGE_ESTADO, DES_ESTADO) VALUES (9862, 'discharge state')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_INGE_ESTADO) VALUES (9863, 9861)",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9864, 9863)",
            "INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, ID_DEGE_ESTADO) VALUES (9865, 9862)",
            "INSERT INTO CENOPE_DEGE_DETALLE (ID_DEGE_DETALLE, ID_DEGE_DESCARGO) VALUES (9866, 9865)",
            "INSERT INTO CENOPE_DEGE_INGE_REL (ID_DEGE_DETALLE, ID_INGE_DETALLE) VALUES (9866, 9864)",
            "INSERT INTO CENOPE_DEGE_TRAMOS (ID_DEGE_TRAMOS, ID_DEGE_DESCARGO, ID_DEGE_DETALLE) VALUES (9867, 9865, 9866), (9868, 9865, 9866)");
        // Three rows are expected: the summary row (TRAMO 0) and one row per section (TRAMO 1).
        // All of them carry 9862 and the discharge's description, never the incident's 9861.
        assertEquals(Arrays.asList("D|0|9862|discharge state", "D|1|9862|discharge state", "D|1|9862|discharge state"),
            sorted(rows("CENOPE_MET_INGE_DEGE_INGE_ASOC", "CENOPE_QRY_INGE_DEGE_INGE_ASOC", new Vector[] { block("9863") },
                "TIPO_TRABAJO", "TRAMO", "COD_ESTADO", "DES_ESTADO")));
    }

    /** Another incidence is affected only through a section of its detail on the shared node. */
    @Test
    public void incidencesAffectedOnlyThroughSectionsOfTheSharedNode() throws Exception
    {
        // Incident 9871 is on N1 from 10:00 to 12:00. Incident 9872 is on N1 from 14:00 to 16:00
        // and on N2 from 10:30 to 11:00. Its N1 section shares the node but not the time, and its
        // N2 section overlaps in time on another node.
        insert("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA) VALUES (9871), (9872)",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, COD_INGE_DETALLE_USU) VALUES"
                + " (9873, 9871, 'N1', 'A-1'), (9874, 9872, 'N1', 'B-1'), (9875, 9872, 'N2', 'B-2')",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, POT_DISPONIBLE) VALUES"
                + " (9876, 9873, 9871, TIMESTAMP '2024-01-05 10:00:00', TIMESTAMP '2024-01-05 12:00:00', 50),"
                + " (9877, 9874, 9872, TIMESTAMP '2024-01-05 14:00:00', TIMESTAMP '2024-01-05 16:00:00', 10),"
                + " (9878, 9875, 9872, TIMESTAMP '2024-01-05 10:30:00', TIMESTAMP '2024-01-05 11:00:00', 10)");
        // So 9872 must not be listed, and the result is empty.
        assertEquals(Arrays.asList(), rows("CENOPE_MET_INGE_GET_INGES_AFFECT", "CENOPE_QRY_INGE_GET_INGES_AFFECT",
            new Vector[] { block("9871") }, "ID_INGE_INCIDENCIA"));
    }

    @Test
    public void ininDetailOfAnIncidentWithoutOrigin() throws Exception
    {
        // The incident with a NULL origin must still return its row, with ORIGEN null. Origin '2'
        // takes its text "Electrico" from a lookup held in the database's data.
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL), (9812, 'origin 2', '2')");
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_INFO_GENERAL_DETALLE", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("9811") }, "S_PRELIMINAR", "ORIGEN"));
        assertEquals(Arrays.asList("origin 2|Electrico"), rows("CENOPE_MET_ININ_INFO_GENERAL_DETALLE", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("9812") }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void ininIncidentDetailOfAnIncidentWithoutOrigin() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL)");
        Vector b = block("9811");
        Vector b2 = block("9811", "9811");
        // The same null-origin row is read through the detail method, whose fourth and seventh
        // blocks carry the id twice.
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_DETALLE_INCIDENCIA", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { b, b, b, b2, b, b, b2, b, b, b, b }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void ininReportOfAnIncidentWithoutOrigin() throws Exception
    {
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, DES_PREL, COD_ORIGEN) VALUES (9811, 'no origin', NULL)");
        Vector b = block("9811");
        Vector b2 = block("9811", "9811");
        // The report method takes twenty-one blocks. The first block holds a date mask, and the
        // null-origin row must survive this path as well.
        assertEquals(Arrays.asList("no origin|null"), rows("CENOPE_MET_ININ_INFORME", "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE",
            new Vector[] { block("YYYY-MM-DD", "0", "0"), block("9811", "9811", "9811", "9811"), b, b2, b2, b, block(), block(), b, b, b, b, b, b,
                b, b, block("x", "9811"), b, b, block("1"), block("1") }, "S_PRELIMINAR", "ORIGEN"));
    }

    @Test
    public void reopenPeriodsOfAnIncidentComeInDateOrder() throws Exception
    {
        // The incident's own span starts after both reopen periods, so time order differs from
        // source order.
        insert("INSERT INTO CENOPE_ININ_INCIDENCIAS (ID_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
            + " (9781, TIMESTAMP '2024-01-20 10:00:00', TIMESTAMP '2024-01-21 10:00:00')",
            "INSERT INTO CENOPE_ININ_HIST_REOPEN (ID_HIST_REOPEN, ID_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
            + " (9782, 9781, TIMESTAMP '2023-12-05 10:00:00', TIMESTAMP '2023-12-06 10:00:00'),"
            + " (9783, 9781, TIMESTAMP '2024-01-05 10:00:00', TIMESTAMP '2024-01-06 10:00:00')");
        Vector incident = block("1", "9781", "540", "0");
        // Expected "dd/MM/yyyy HH.mm" start times in ascending order: the two reopenings first,
        // then the incident's own start.
        assertEquals(Arrays.asList("05/12/2023 10.00", "05/01/2024 10.00", "20/01/2024 10.00"), rows("CENOPE_MET_ININ_INFORME_PREL",
            "CENOPE_QRY_ININ_LIST_HORAS_INCIDENCIA", new Vector[] { block("1"), incident, block(), block("1"), block("1"), incident, block("1") },
            "FEC_HOR_INI"));
    }

    @Test
    public void derivationsUpdatedYesterdayAreListed() throws Exception
    {
        // The parameter rows feed the method: key 4002 names element 9791, the parent of the
        // derivation; 4031 gives type DERIV; and 4032 gives characteristic type 9794. Both
        // elements were updated at yesterday's midnight.
        insert("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (4002, '9791'), (4031, 'DERIV'), (4032, '9794')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,"
                + " ID_SECUENCIAL_INVENTARIO, FEC_HOR_ACT) VALUES (9791, 'F9791', NULL, 'HIDRO', 'hidro', NULL, TRUNC(SYSDATE) - 1),"
                + " (9792, 'F9792', 'F9791', 'DERIV', 'canal', 9793, TRUNC(SYSDATE) - 1)",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_VALOR_CARAC_TIPO, ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA)"
                + " VALUES (9795, 9793, 9794, 'north')");
        // REGISTRO is one tab-separated line: derivation id, characteristic value, parent id, name
        // and the update time. The time's yyyyMMdd date is followed directly by 00:00:00 with no
        // separator.
        assertEquals(Arrays.asList("9792\tnorth\t9791\tcanal\t" + yesterday() + "00:00:00"), rows("CENOPE_MET_INTERFASE_BO_H_DERIVACION",
            "CENOPE_QRY_INTERFASE_BO_H_DERIVACION", new Vector[] { block() }, "REGISTRO"));
    }

    /**
     * A group under root 9801 (parameter rootKey) with one stretch of energy 1000 from midnight 181
     * days ago to yesterday noon: 180.5 days, less than six months. The numbers table is cut to 1..10
     * because the stand-in database divides to 50,000 digits and runs the query for minutes on
     * 1..1000; so only the first ten days of each 180-day chunk come out, and yesterday, the first
     * day of the second chunk, is the one day of the last week that does.
     */
    private static void stretchOf181Days(int rootKey) throws Exception
    {
        // The rollback after each test restores the deleted numbers rows. Key 4007 names the group
        // type GRP, and rootKey names root 9801, so the wind and hydro interfaces can share this
        // setup.
        insert("DELETE FROM CENBDT_SYS_CF WHERE NUM > 10",
            "INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + rootKey + ", '9801'), (4007, 'GRP')",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO) VALUES"
                + " (9801, 'E9801', NULL, 'ROOT'), (9802, 'E9802', 'E9801', 'GRP')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, COD_NODO_ASOCIADO) VALUES (9803, '9802')",
            "INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_CAUSA) VALUES (9804, 5)",
            "INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA, ENE_INDISPONIBLE, FEC_HOR_INI_TS, FEC_HOR_FIN_TS)"
                + " VALUES (9805, 9803, 9804, 1000, TRUNC(SYSDATE) - 181, TRUNC(SYSDATE) - 0.5)");
    }

    /** Yesterday as yyyyMMdd. */
    private static String yesterday()
    {
        // Takes 86,400,000 ms, one day, off the JVM clock and formats the result in the default
        // time zone.
        return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
    }

    /** The days of the rows, each row's last tab-separated field. */
    private static List<String> days(List<String> registros)
    {
        List<String> days = new ArrayList<String>();
        for (String registro : registros) {
            // Takes the eight characters after the last tab, the yyyyMMdd date. A row without a
            // tab gives lastIndexOf -1, so its first eight characters are taken. Fewer than eight
            // characters after the tab makes substring throw.
            days.add(registro.substring(registro.lastIndexOf('\t') + 1, registro.lastIndexOf('\t') + 9));
        }
        return days;
    }

    @Test
    public void windEnergyOfAStretchOf181DaysReachesItsLastDay() throws Exception
    {
        stretchOf181Days(4004);
        // Column 1 is read by position. After the cut numbers table, only yesterday's row is
        // expected.
        List<String> days = days(rows("CENOPE_MET_INTERFASE_BO_E_GRENERN_INDISP", "CENOPE_QRY_INTERFASE_BO_E_GRENERN_INDISP",
            new Vector[] { block() }, "1"));
        assertEquals(Arrays.asList(yesterday()), days);
    }

    @Test
    public void hydroEnergyOfAStretchOf181DaysReachesItsLastDay() throws Exception
    {
        stretchOf181Days(4002);
        // Same stretch and expectation through the hydro interface, with root key 4002.
        List<String> days = days(rows("CENOPE_MET_INTERFASE_BO_H_GRENERN_INDISP", "CENOPE_QRY_INTERFASE_BO_H_GRENERN_INDISP",
            new Vector[] { block() }, "1"));
        assertEquals(Arrays.asList(yesterday()), days);
    }

    @Test
    public void shiftUsersKeepAUserWithoutOccupation() throws Exception
    {
        // Apunte 9960 has two shift rows: one with no occupation, and one with OC1, held in ES
        // ("Jefe") and EN ("Chief").
        insert("INSERT INTO CENOPE_RELA_USUARIO_TURNO (ID_RELA_USUARIO_TURNO, ID_RELA_APUNTES, COD_USUARIO, COD_OCUPACION) VALUES"
                + " (9961, 9960, '540', NULL), (9962, 9960, '540', 'OC1')",
            "INSERT INTO CENBDT_TABLA (IDTAB, COD, DES, COD_IDIOMA) VALUES ('O1M', 'OC1', 'Jefe', 'ES'), ('O1M', 'OC1', 'Chief', 'EN')");
        // The (Object) cast keeps the String[] as a single list argument instead of letting it
        // become the varargs array. The expected rows show the row without an occupation kept with
        // null, and OC1 given only in ES.
        assertEquals(Arrays.asList("9961|null", "9962|Jefe"), sorted(rows("CENOPE_MET_RELA_OBT_USR_ACTUALES", "CENOPE_QRY_RELA_OBT_USR_ACTUALES",
            new Vector[] { block((Object) new String[] { "9960" }) }, "ID_RELA_USUARIO_TURNO", "OCUPACION")));
    }

    @Test
    public void lastExecutionOfAProcessIsItsLatest() throws Exception
    {
        insert("INSERT INTO CENOPE_COMUN_PROCESOS (ID_COMUN_PROCESOS, DES_PROCESO, FEC_HOR_ACT) VALUES"
            + " (9821, 'P9821', TIMESTAMP '2024-01-05 10:00:00'), (9822, 'P9821', TIMESTAMP '2024-01-20 09:30:00')");
        // The first argument is the date mask applied to the result, and the process name is
        // passed twice. Of the two runs of P9821, only the later one comes back, formatted to
        // minutes.
        assertEquals(Arrays.asList("2024-01-20 09:30"), rows("CENOPE_MET_GET_INF_PROCESSES", "CENOPE_QRY_GET_ULM_EJEC",
            new Vector[] { block("YYYY-MM-DD HH24:MI", "P9821", "P9821") }, "FECHA_ULTIMA_EJECUCION"));
    }

    @Test
    public void specialOperationsFlagOnlyTheirOwnDocuments() throws Exception
    {
        // Both operations share position 9902 and state 1. Only 9901 has a document row, with
        // entity type 6.
        insert("INSERT INTO CENOPE_OPER_ESP (ID_OPER_ESP, CODIGO, ESTADO, POSICION, FEC_INI_REAL, FEC_FIN_REAL) VALUES"
                + " (9901, 'OE1', '1', 9902, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-02 08:00:00'),"
                + " (9903, 'OE2', '1', 9902, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-02 08:00:00')",
            "INSERT INTO CENBDT_DOC_ENTIDADES_DOCUM (ID_DOC_ENTIDADES_DOCUM, ID_DOCUM, ID_ENTIDAD, ID_TIPO_ENTIDAD) VALUES (9904, 9905, 9901, 6)");
        // every state, 2024, the positions listed (9902), every entity
        assertEquals(Arrays.asList("OE1|1", "OE2|0"), sorted(rows("CENOPE_MET_OPER_ESP", "CENOPE_QRY_OPER_ESP_GET_OPER_LIST",
            new Vector[] { block("0", new String[] { "0" }, "2024-01-01 00:00:00.0", "2024-12-31 00:00:00.0", "1", "0", "1", "0", "x",
                new String[] { "9902" }, "0", new String[] { "x" }, "0", "1") }, "CODIGO", "DOC_ASOCIADOS")));
    }

    @Test
    public void budgetsOfTheAskedStateElementYearAndType() throws Exception
    {
        insert("INSERT INTO CENOPE_PDP_PRESUPUESTOS (ID_PDP_PRESUPUESTO, ID_ESTADO, ID_SECUENCIAL_ELEMENTOS, ANIO, ID_TIPO_PDP) VALUES"
            + " (9911, 2, 9912, 2024, 1), (9913, 3, 9912, 2024, 1)");
        // The two budgets differ only in state, 2 or 3. Asking for state 2 with the same element,
        // year and type must return 9911 alone.
        assertEquals(Arrays.asList("9911"), rows("CENOPE_MET_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION",
            "CENOPE_QRY_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION", new Vector[] { block("2", "9912", "2024", "1") }, "ID_PDP_PRESUPUESTO"));
    }

    /** Cost reports of group G1 at 10:00 and 12:00, of group G2 at 12:00 and 14:00. */
    private static void costReportsOfTwoGroups() throws Exception
    {
        // Report 9922 (G1) and report 9923 (G2) share the same 12:00 time, and G2 also has the
        // overall latest report.
        insert("INSERT INTO CENOPE_PAFU_COSTES (ID_PAFU_COSTES, COD_GRUPO, FEC_HOR_APLICACION_TS) VALUES"
            + " (9921, 'G1', TIMESTAMP '2024-01-05 10:00:00'), (9922, 'G1', TIMESTAMP '2024-01-05 12:00:00'),"
            + " (9923, 'G2', TIMESTAMP '2024-01-05 12:00:00'), (9924, 'G2', TIMESTAMP '2024-01-05 14:00:00')");
    }

    @Test
    public void currentCostReportOfAGroupIsItsOwnLatest() throws Exception
    {
        costReportsOfTwoGroups();
        // Expected 9922, G1's own latest, and neither 9923 at the same time nor the later 9924,
        // which belong to G2.
        assertEquals(Arrays.asList("9922"), rows("CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_COSTES",
            "CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_COSTES", new Vector[] { block("G1") }, "ID_PAFU_COSTES"));
    }

    @Test
    public void currentCostReportsAreEachGroupsLatest() throws Exception
    {
        costReportsOfTwoGroups();
        // Each group gives its own latest report, 9922 and 9924, sorted because no order is set.
        assertEquals(Arrays.asList("9922", "9924"), sorted(rows("CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_IDS_COSTES",
            "CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_IDS_COSTES", new Vector[] { block() }, "ID_PAFU_COSTES")));
    }

    @Test
    public void installationUnavailabilitiesOfARangeLeaveOutAnnulledAndLaterOnes() throws Exception
    {
        // 9932 has the same times as 9931 but state 1570. 9933 starts weeks later and has no end.
        insert("INSERT INTO CENOPE_GEST_IND_INST (ID_IND_INST, COD_IND_INST, COD_ESTADO, FEC_INI_TS, FEC_FIN_TS) VALUES"
            + " (9931, 'in range', '1', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 20:00:00'),"
            + " (9932, 'annulled', '1570', TIMESTAMP '2024-01-05 08:00:00', TIMESTAMP '2024-01-05 20:00:00'),"
            + " (9933, 'open, later', '1', TIMESTAMP '2024-02-01 08:00:00', NULL)");
        // The two times are given in the order the method reads them, 18:00 first. Only 9931 must
        // remain.
        assertEquals(Arrays.asList("in range"), rows("CENOPE_MET_PADI_REGAS_IND_INST_HORAS_6", "CENOPE_QRY_PADI_REGAS_IND_INST_HORAS_6",
            new Vector[] { block("2024-01-05 18:00:00", "2024-01-05 12:00:00") }, "COD_IND_INST"));
    }

    @Test
    public void nonBillableFailureEventsCountedOnceEach() throws Exception
    {
        // Apunte 9943 has two billing rows and 9942 has none; both fall inside the asked span on
        // node 9940.
        insert("INSERT INTO CENOPE_RELA_EV_ACT (ID_RELA_EV_ACT, COD_NODO_ASOCIADO, COD_TIPO_ODC) VALUES (9941, '9940', '17')",
            "INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, ID_RELA_EV_ACT, FEC_HOR_INI) VALUES"
                + " (9942, 9941, TIMESTAMP '2024-03-01 08:00:00'), (9943, 9941, TIMESTAMP '2024-03-02 08:00:00')",
            "INSERT INTO CENOPE_RELA_REL_FACTURACION (ID_RELA_REL_FACTURACION, ID_RELA_APUNTES, FACTURABLE) VALUES (9944, 9943, 1), (9945, 9943, 1)");
        // The count must come out 1, not the larger number that counting the joined billing rows
        // of 9943 would give.
        assertEquals(Arrays.asList("1"), rows("CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT", "CENOPE_QRY_PADICC_GET_EVENTOS_ODC_FACT",
            new Vector[] { block(new String[] { "9940" }, "2024-03-01", "2024-04-01") }, "A_FALL_ODC"));
    }

    @Test
    public void incidenceOnTwoListedNodesCountedOnce() throws Exception
    {
        // One incidence with a detail on each listed node, N1 and N2.
        insert("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
                + " (9951, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-02 08:00:00')",
            "INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO) VALUES (9952, 9951, 'N1'), (9953, 9951, 'N2')");
        String from = "2024-01-01";
        String to = "2024-12-31";
        // The incidence is counted once, not once per matching detail.
        assertEquals(Arrays.asList("1"), rows("CENOPE_MET_PADICC_NUM_INCIDENCIAS_N", "CENOPE_QRY_PADICC_NUM_INCIDENCIAS_N",
            new Vector[] { block(new String[] { "N1", "N2" }, from, to, from, to, from, to) }, "NUM_INDISP"));
    }

    @Test
    public void thermalYearGivesOneRowPerGroupWhenItsEfficientPowerChanges() throws Exception
    {
        // The group needs characteristic 2409 on its inventory id 9962. It has two days of data:
        // power 100 and 120, production 10 and 20.
        insert("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_FUNCIONAL, COD_TIPO_ELEMENTO, NOM_FUNCIONAL)"
                + " VALUES (9961, 9962, 'G9961', 'GRU', 'group')",
            "INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_VALOR_CARAC_TIPO, ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9963, 9962, 2409, 'X')",
            "INSERT INTO CENOPE_PAME_TERMO_EJERCICIO (ID_REPORT_TERMO_EJERCICIO, ID_SECUENCIAL_ELEMENTOS, FECHA, POT_EFICIENTE_BRUTA, PROD_BRUTA) VALUES"
                + " (9964, 9961, DATE '2024-01-05', 100, 10), (9965, 9961, DATE '2024-01-06', 120, 20)");
        // the total row (id 0), then the group's own row
        assertEquals(Arrays.asList("0|null|null", "9961|110|30"), sorted(rows("CENOPE_MET_PAME_TERMO_EJERCICIO", "CENOPE_QRY_PAME_TERMO_EJERCICIO",
            new Vector[] { block("9961", "2024-01-01", "2024-01-31") }, "1", "POT_EFICIENTE_BRUTA", "PROD_BRUTA")));
    }
}
