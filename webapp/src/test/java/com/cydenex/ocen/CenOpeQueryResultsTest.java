package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
        Class.forName("oracleh2.Driver");
        c = DriverManager.getConnection("jdbc:oracleh2:mem:cenopequeryresults;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        c.setAutoCommit(false);
    }

    @AfterClass
    public static void close() throws Exception
    {
        c.close();
    }

    @After
    public void rollback() throws Exception
    {
        c.rollback();
    }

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
        IExecutorMethod m = (IExecutorMethod) Class.forName("com.cydenex.ocen.operacion.qs." + method).newInstance();
        m.init(method, new Vector(), 540, "ocen", -1, "es", "ES");
        m.setConnection(c);
        m.execute(method, new Vector(Arrays.asList(blocks)));
        ResultSet rs = m.getResultSet(query);
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            StringBuilder row = new StringBuilder();
            for (String column : columns) {
                String value = column.matches("\\d+") ? rs.getString(Integer.parseInt(column)) : rs.getString(column);
                row.append(row.length() == 0 ? "" : "|").append(value);
            }
            rows.add(row.toString());
        }
        m.closeStatements();
        return rows;
    }

    private static Vector block(Object... values)
    {
        return new Vector(Arrays.asList(values));
    }

    @Test
    public void reportsSentOnADayCarryTheirOwnUpdateTime() throws Exception
    {
        insert("INSERT INTO CENOPE_BALANCE_SEND_ALLEGRO (ID_INFORME_ALLEGRO_ENVIADO, COD_INFORME, FECHA_ENVIO, FEC_HOR_ACT) VALUES"
            + " (9701, 'R1', DATE '2024-01-05', TIMESTAMP '2024-01-05 08:00:00'), (9702, 'R2', DATE '2024-01-05', TIMESTAMP '2024-01-05 09:30:00'),"
            + " (9703, 'R1', DATE '2024-01-06', TIMESTAMP '2024-01-06 11:00:00')");
        List<String> sent = rows("CENOPE_MET_BALANCE_GET_REPORT_SEND_ALLEGRO", "CENOPE_BALANCE_GET_REPORT_SEND_ALLEGRO",
            new Vector[] { block("2024-01-05") }, "COD_INFORME", "FEC_HOR_ACT");
        Collections.sort(sent);
        assertEquals(Arrays.asList("R1|2024-01-05 08:00:00", "R2|2024-01-05 09:30:00"), sent);
    }

    @Test
    public void bdmMeasuresOfTheRelationsWhileNoInputMeasureIsDefined() throws Exception
    {
        insert("INSERT INTO CENOPE_BALANCE_REL_MED (ID_REL_MED, COD_MEASURE_INPUT, COD_MEASURE_BDM, DESC_MEASURE_BDM) VALUES (9711, 501, 601, 'gas in')",
            "INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_TIPO_VALOR) VALUES (601, 1)");
        assertEquals(Arrays.asList("601|gas in|1"), rows("CENOPE_MET_BALANCE_SECTION_LOP", "CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED",
            new Vector[] { block(), block() }, "COD_MEASURE_BDM", "DESC_MEASURE_BDM", "COD_TIPO_VALOR"));
    }

    @Test
    public void causesOfOneAreaWithTheStartDateFilterOff() throws Exception
    {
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
        assertEquals(Arrays.asList("9734|null", "9733|dates moved"), rows("CENOPE_MET_DEGE_DETALLE", "CENOPE_QRY_DEGE_HISTCAM",
            new Vector[] { block(d), block(d), block(d), block(d), block(d, d), block(d, d, d) }, "ID_DEGE_CAMBIOS_DESC", "DES_COMENTARIO"));
    }

    @Test
    public void unitChangeHistoryKeepsAChangeWithoutComment() throws Exception
    {
        commentedAndUncommentedChanges();
        String d = "9731";
        assertEquals(Arrays.asList("9734|null", "9733|dates moved"), rows("CENOPE_MET_DEGE_DETALLE_UOG", "CENOPE_QRY_DEGE_HISTCAM",
            new Vector[] { block(d, d, d), block(d), block(d), block(d), block(d, d, d), block(d, d, d), block(d) },
            "ID_DEGE_CAMBIOS_DESC", "DES_COMENTARIO"));
    }

    @Test
    public void deinDescargoDetailIsItsEarliestStateOneRow() throws Exception
    {
        insert("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, DES_MOTIVO) VALUES (9741, 'line work')",
            "INSERT INTO CENOPE_DEIN_REL_EST_DESC (ID_DEIN_DESCARGO, ID_DEIN_ESTADO, FEC_HOR_ESTADO_TS, DES_COMENTARIO) VALUES"
                + " (9741, 1, TIMESTAMP '2024-01-10 09:00:00', 'first request'), (9741, 2, TIMESTAMP '2024-01-11 09:00:00', 'authorised'),"
                + " (9741, 1, TIMESTAMP '2024-01-12 09:00:00', 'requested again')");
        assertEquals(Arrays.asList("line work|first request|2024-01-10 09:00:00"), rows("CENOPE_MET_DEIN_DEGE_DETALLE",
            "CENOPE_QRY_DEIN_DEGE_DETALLE", new Vector[] { block("9741") }, "DES_MOTIVO", "DES_COMENTARIO", "6"));
    }

    @Test
    public void segmentUnavailablePowerIsItsNominalLessItsAvailable() throws Exception
    {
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

        List rows = (List) CenOpeQueryHelper.callQuerySystem(new Object[][] { { "1" } }, "CENOPE_MET_DERE_COMENTARIO_MOSTRAR",
            "u", "es", "ES", 540, 1, c).get(0);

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
        Object[] withGroup = "401".equals(first[0].toString()) ? first : second;
        Object[] noGroup = withGroup == first ? second : first;
        assertEquals("501", withGroup[1].toString());
        assertEquals("402", noGroup[0].toString());
        assertNull(noGroup[1]);
    }

    /** The special conditions of a group searched by a request number pattern. */
    @Test
    public void specialConditionsSearchedByARequestNumberPattern() throws Exception
    {
        insert(
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_TIPO_ELEMENTO, NOM_FUNCIONAL) VALUES (700, 'G700', 'GRU', 'Grupo 1')",
            "INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_COMUN_MODULOS, ID_BDI_INST)"
                + " VALUES ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_COES'), 700)",
            "INSERT INTO CENOPE_COES_COND_ESP (ID_COND_ESP, COD_COND_ESPECIAL, ID_GRUPO, ID_ESTADO, NUM_SOLICITUD) VALUES (801, 'CE-1', 700, 1, 12345)",
            "INSERT INTO CENOPE_COES_COND_ESP (ID_COND_ESP, COD_COND_ESPECIAL, ID_GRUPO, ID_ESTADO, NUM_SOLICITUD) VALUES (802, 'CE-2', 700, 1, 67890)");
        String d = "2026-01-01 00:00:00.000";
        Object[][] args = { { "700", "-1", "-1", "-1", "-1", "0", d, d, "0", d, d, "0", d, d, "-1", "-1", new String[] { "1" },
            "-1", "-1", "-1", "0", "-1", "123%" } };

        List rows = (List) CenOpeQueryHelper.callQuerySystem(args, "CENOPE_MET_COES_CONDICIONES_ESP", "u", "es", "ES", 540, 1, c).get(0);

        assertEquals(1, rows.size());
        assertEquals("801", ((Object[]) rows.get(0))[0].toString());
    }
}
