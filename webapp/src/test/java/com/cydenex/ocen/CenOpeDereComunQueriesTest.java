package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.Test;

/**
 * Query-system methods of the operation module run as their callers run them
 * (CenOpeQueryHelper.callQuerySystem on a connection) on a database made from the schema and data
 * scripts.
 */
public class CenOpeDereComunQueriesTest
{
    private static Connection connection(String name, String... sql) throws Exception
    {
        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:mem:" + name + ";DB_CLOSE_DELAY=-1", "ocen", "ocen");
        Statement st = c.createStatement();
        for (String s : sql) {
            st.execute(s);
        }
        st.close();
        return c;
    }

    /**
     * The comments of a descargo: MOSTRAR of a change comes from the state of the latest earlier
     * change of the same descargo, also when another descargo changed at that very time.
     */
    @Test
    public void commentsOfADescargoIgnoreOtherDescargosChangedAtTheSameTime() throws Exception
    {
        Connection c = connection("deremostrar",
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
        c.close();
    }

    /**
     * The derivations under a node: a derivation with no relation of the asked type still comes
     * back, with no related element (the callers register it with no group).
     */
    @Test
    public void derivationsUnderANodeIncludeThoseWithNoRelationOfTheType() throws Exception
    {
        Connection c = connection("derivunder",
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
        c.close();
    }

    /** The special conditions of a group searched by a request number pattern. */
    @Test
    public void specialConditionsSearchedByARequestNumberPattern() throws Exception
    {
        Connection c = connection("coescond",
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
        c.close();
    }
}
