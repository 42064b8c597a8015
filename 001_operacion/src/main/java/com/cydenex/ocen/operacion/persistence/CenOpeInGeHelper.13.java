package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class CenOpeInGeHelper {

    /**
     * Obtencion de Listado DEGEs
     */
    private Vector getListadoDescargos(Connection conn, long lIndFechaInicio, long lIndFechaFin, long lIndIntervalo,
            String sFechaDesde, String sFechaHasta, long lIndTodos, long lIndAgrupados, String codModoFuncionam, Vector vCausas,
            long lIndTodosOrigen, long lIndOrigen, String sCodTrabajo, long lIndFiltroOns, String sFiltroOns,
            String sCodIdioma, long lIdUser, long lIndRelevante, long lIndPt, long lIndEnerIndisp, String sNeomante)
            throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
            CenDynamicQueryNoDataFoundException, CenBusinessRuleException {

        Vector vDatos = null;
        ArrayList lstDatos = new ArrayList();
        RegOutBD reg = null;

        StringBuffer sSelectDege = new StringBuffer();
        StringBuffer sWhereDege = new StringBuffer();
        StringBuffer sSelectDegeUnion = null;
        StringBuffer sWhereDegeUnion = null;
        StringBuffer sSelect = new StringBuffer();
        String sOrder = "";

        sSelectDege.append(" SELECT B.ID_DEGE_DETALLE AS ID_DETAIL, ");
        sSelectDege.append(" 0 AS IND_ININ,");
        sSelectDege.append(" 0 AS IND_EVE,");
        sSelectDege.append(" 'I' AS ORIGEN, ");
        sSelectDege.append("\t\tB.OPTIMIST_LOCK AS DETAIL_OL, ");
        sSelectDege.append("\t    B.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO, ");
        sSelectDege.append("\t\tB.COD_NODO_ASOCIADO AS COD_GRUPO, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO))");
        sSelectDege.append("\t\t AS DES_GRUPO, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE COD_TIPO_ELEMENTO = '");
        sSelectDege.append(CenOpeShared.getCodStationNet());
        sSelectDege.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
        sSelectDege.append("\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
        sSelectDege.append("\t\t AS DES_CENTRAL_GRUPO, ");
        sSelectDege.append("\t\tB.IND_AGRUPACION AS IND_AGRUPACION, ");
        sSelectDege.append("\t\t'D' AS TIPO_TRABAJO, ");
        sSelectDege.append("\t\tA.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO))");
        sSelectDege.append("\t\t AS DES_CENTRAL, ");
        sSelectDege.append("\t\tA.ID_DEGE_DESCARGO AS ID_PRINCIPAL, ");
        sSelectDege.append("\t\tA.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
        sSelectDege.append("\t\tA.ID_DEGE_ESTADO AS ID_ESTADO, ");
        sSelectDege.append("\t\tCENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, ");
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI, ");
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN, ");
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS," + lIdUser + ") AS FEC_HOR_SOLICITUD, ");
        } else {
            sSelectDege.append("\t\tA.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
            sSelectDege.append("\t\tA.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
            sSelectDege.append("\t\tA.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
        }
        sSelectDege.append("\t\tA.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
        sSelectDege.append("\t\tA.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
        sSelectDege.append("\t\tE.COD_MOTIVOS AS COD_MOTIVO, ");
        sSelectDege.append(
                "    CENBDT_TRASLATE_VIEWID('O1I', 'DES',  E.COD_MOTIVOS,  'LAN_i18N') AS DES_MOTIVO,");

        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_ACT," + lIdUser + ") AS FEC_HOR_MODIF, ");
        } else {
            sSelectDege.append("\t\tA.FEC_HOR_ACT AS FEC_HOR_MODIF, ");
        }
        sSelectDege.append("\t\t0 AS NUM_INDISP, ");
        sSelectDege.append("\t\tA.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");
        if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
            sSelectDege.append("\t\tTRUNC(B.POT_NOMINAL," + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_NOMINAL, ");
            sSelectDege
                    .append("\t\tTRUNC(B.POT_DISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_DISPONIBLE, ");
            sSelectDege.append(
                    "\t\tTRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE), " + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_INDISPONIBLE, ");
        } else {
            sSelectDege.append("\t\tTRUNC(B.POT_NOMINAL,2) AS POT_NOMINAL, ");
            sSelectDege.append("\t\tTRUNC(B.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, ");
            sSelectDege.append("\t\tTRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE), 2) AS POT_INDISPONIBLE, ");
        }

        if (CenOpeShared.getOpeActivateNewColumnsCtGi()) {
            sSelectDege.append("(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA");
            sSelectDege.append("    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = ");
            sSelectDege.append(
                    "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')");
            sSelectDege.append(
                    "    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ");
            sSelectDege.append(
                    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI, ");
        }
        sSelectDege.append("            TRUNC ((SELECT SUM ( ENE_INDISPONIBLE ) FROM CENOPE_DEGE_TRAMOS");
        if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
            sSelectDege.append(
                    "        WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE  AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO),"
                            + CenOpeShared.getOpeNumDecPotIngeDege() + ")");
        } else {
            sSelectDege.append(
                    "        WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE  AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO),2)");
        }
        sSelectDege.append("\t\t AS ENE_INDISPONIBLE, ");
        sSelectDege.append("\t\t0 AS TRAMO ");

        sSelectDege.append(",(SELECT G.COD_MODO_FUNCIONAM ");
        sSelectDege.append("    FROM CENOPE_DEGE_FUNCION_GRUPODESC G ");
        sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) ");
        sSelectDege.append("    AS MOD_FUNCION");
        sSelectDege.append(",(SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES',  G.COD_MODO_FUNCIONAM,  'LAN_i18N') AS DESCRIPCION ");
        sSelectDege.append("    FROM CENOPE_DEGE_FUNCION_GRUPODESC G ");
        sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) ");
        sSelectDege.append("    AS DES_FUNCION ");
        sSelectDege.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
        sSelectDege.append("        , COCA.CODIGO AS COD_CAUSA ");
        sSelectDege.append("        , CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA ");

        sSelectDege.append(", (SELECT COUNT(ID_DEGE_DESCARGO)");
        sSelectDege.append("   FROM CENOPE_DEGE_DETALLE");
        sSelectDege.append("   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO");
        sSelectDege.append("  ) AS NUM_GRUPOS ");
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI_DESCARGO ");
            sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN_DESCARGO ");
        } else {
            sSelectDege.append(", A.FEC_HOR_INI_TS AS FEC_HOR_INI_DESCARGO ");
            sSelectDege.append(", A.FEC_HOR_FIN_TS AS FEC_HOR_FIN_DESCARGO ");
        }

        long ll_tipo_resto = CenOpeShared.getRestTypeUP();
        sSelectDege.append(", (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA");
        sSelectDege.append("   FROM CENBDE_VALOR_CARAC_TIPO, CENBDT_V_UNIDADES_DE_OFERTA");
        sSelectDege.append("   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = " + ll_tipo_resto);
        sSelectDege.append("   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ");
        sSelectDege.append("       (SELECT ID_SECUENCIAL_INVENTARIO");
        sSelectDege.append("        FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("        WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
        sSelectDege.append(
                "   AND CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA) AS UP");

        sSelectDege.append(
                "   , NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES',  A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), ");
        sSelectDege.append(
                "   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION");
        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            sSelectDege.append(", ");
            sSelectDege.append(
                    " CENBDT_TRASLATE_VIEWID('O99', 'DES',A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN ");
        }
        sSelectDege.append(", ");

        sSelectDege.append("   0 AS ORIG_DEGE,");
        sSelectDege.append("   0 AS ORIG_DEGE_CDM,");
        sSelectDege.append("   0 AS CDM,");
        sSelectDege.append("   0 AS CDM_DEGE,");
        sSelectDege.append("   0 AS INGE_ASOC,");
        sSelectDege.append("   0 AS INGE_ORIG,");
        sSelectDege.append(" NOTA_EJERCICIO AS NOTA");

        sSelectDege.append(", A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ");

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDege.append(", A.ONS AS IND_ONS");

            // Los siguientes datos (COD_ONS,FEC_HOR_INI_COM y FEC_HOR_FIN_COM)provienen
            // de la tabla auxiliar;
            // para las operaciones UNION y UNION ALL, el número y las columnas (y los
            // datatypes de las columnas) deben coincidir.
            sSelectDegeUnion = new StringBuffer(sSelectDege);

            sSelectDege.append(", INDISP.COD_ONS");
            sSelectDege.append(", INDISP.COD_EST_ONS");
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_INI_COM," + lIdUser + ") AS FEC_HOR_INI_COM ");
                sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_FIN_COM," + lIdUser + ") AS FEC_HOR_FIN_COM ");
            } else {
                sSelectDege.append(", INDISP.FEC_HOR_INI_COM");
                sSelectDege.append(", INDISP.FEC_HOR_FIN_COM");
            }
            sSelectDege.append(", A.CARGAR_CENTRAL");

            // Se rellena el objeto que tendra que rellenarse en la unión
            sSelectDegeUnion.append(", NULL AS COD_ONS");
            sSelectDegeUnion.append(",  NULL AS COD_EST_ONS");
            sSelectDegeUnion.append(",  NULL AS FEC_HOR_INI_COM");
            sSelectDegeUnion.append(",  NULL AS FEC_HOR_FIN_COM");
            sSelectDegeUnion.append(", A.CARGAR_CENTRAL");
        }

        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
            sSelectDege.append(", NVL(A.RELEVANTE, 0) AS RELEVANTE");
        }

        sSelectDege.append(
                ", (SELECT COUNT(*) FROM CENOPE_VERTI_DEGE VERTI_DEGE WHERE VERTI_DEGE.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ROWNUM=1) "
                        + "AS IND_VERTI");
        sSelectDege.append(" , A.OPTIMIST_LOCK ");
        if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
            sSelectDege.append(" , null as IND_INTERRUPCION, null as COD_TIPO_INTERRUPCION ");
        }

        sSelectDege.append(" , A.NEOMANTE");

        sSelectDege.append(
                " , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0))*24 - SYSDATE)),2) AS HORAS ");
        sSelectDege.append(
                " , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0)) - SYSDATE)),2) AS DIAS ");

        sSelectDege.append(" FROM CENOPE_DEGE_DESCARGOS A, ");
        sSelectDege.append("\t  CENOPE_DEGE_DETALLE B, ");
        sSelectDege.append("\t  CENOPE_DEGE_ESTADOS_GEN D, ");
        sSelectDege.append("\t  CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
        sSelectDege.append("      CENOPE_COMUN_CAUSA COCA");

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDegeUnion.append(" FROM CENOPE_DEGE_DESCARGOS A, ");
            sSelectDegeUnion.append("      CENOPE_DEGE_DETALLE B, ");
            sSelectDegeUnion.append("      CENOPE_DEGE_ESTADOS_GEN D, ");
            sSelectDegeUnion.append("      CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
            sSelectDegeUnion.append("      CENOPE_COMUN_CAUSA COCA");
        }

        if (!CenOpeShared.getActivaFiltroIngeCodigo() && codModoFuncionam != null && !codModoFuncionam.equals("")) {
            sSelectDege.append(" , CENOPE_DEGE_FUNCION_GRUPODESC FUNCGRUPO");

            if (CenOpeShared.getIngeColumnasPetrobras()) {
                sSelectDegeUnion.append(" , CENOPE_DEGE_FUNCION_GRUPODESC FUNCGRUPO");
            }

        }

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDege.append(", (SELECT IND.ID_ENTIDAD, ");
            sSelectDege.append(" IND.COD_ONS,");
            sSelectDege.append(" IND.COD_ESTADO_ONS AS COD_EST_ONS,");
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sSelectDege.append(
                        " CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI_COM, ");
                sSelectDege.append(
                        " CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN_COM, IND.EXP ");
            } else {
                sSelectDege.append(" IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,");
                sSelectDege.append(" IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, IND.EXP ");
            }
            sSelectDege.append(" FROM CENOPE_INDISP_COMERCIALES IND,");

            // La siguiente consulta selecciona una indisponibilidad por entidad
            sSelectDege.append(
                    " (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS ");
            sSelectDege.append(
                    "  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, ");
            sSelectDege.append(" (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD ");
            sSelectDege.append(
                    " FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')");
            sSelectDege.append("AND IND.COD_ESTADO_ONS <>  ");
            sSelectDege.append(
                    " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
            sSelectDege.append("AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
            sSelectDege.append(" GROUP BY ID_ENTIDAD) AUX2  ");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') ");
            sSelectDege.append(
                    " AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
            sSelectDege.append(" AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
            sSelectDege.append(" AND EST.ORDEN = AUX2.ORDEN ");
            sSelectDege.append(" AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD ");
            sSelectDege.append(" GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS ) AUX ");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege
                    .append("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')  ");
            sSelectDege.append(" AND IND.COD_ESTADO_ONS <>");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')");
            sSelectDege.append(" AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  ");
            sSelectDege.append(" AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS");
            sSelectDege.append(" AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP  ");
        }

        sWhereDege.append(" WHERE A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO");
        sWhereDege.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
        sWhereDege.append("   AND D.ID_DEGE_ESTADO = " + CenOpeShared.getOPEDegeStateAutorizado());
        sWhereDege.append("   AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO");
        sWhereDege.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");

        // se escapan las comillas de los literales que se concatenan en la sentencia
        if (sFechaDesde != null) {
            sFechaDesde = sFechaDesde.replace("'", "''");
        }
        if (sFechaHasta != null) {
            sFechaHasta = sFechaHasta.replace("'", "''");
        }

        if (lIndFechaInicio == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_INI_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_INI_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_INI_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS");
            }
        }

        if (lIndFechaFin == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_FIN_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_FIN_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_FIN_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_FIN_TS");
            }
        }

        if (lIndIntervalo == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_FIN_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_INI_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_FIN_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS");
            }
        }

        // Si no se especifica ningún intervalo, fecha de ahora - X días a la hora hasta
        // el final.
        // X 2000 con control para que si hubiera otro valor por defecto sea utilizado.
        if (lIndIntervalo == 0 && lIndFechaInicio == 0 && lIndFechaFin == 0) {
            sWhereDege.append(
                    "   AND SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < A.FEC_HOR_INI_TS");
        }

        if (lIndTodos == 0) {
            sWhereDege.append("   AND B.IND_AGRUPACION = " + lIndAgrupados);
        }

        if (vCausas != null) {
            sWhereDege.append("   AND A.ID_CAUSA IN (");
            int iCausas = vCausas.size();
            String sCausas = "";
            for (int i = 0; i < iCausas; i++) {
                String id_causa = vCausas.get(i).toString();
                sCausas = sCausas + id_causa + ", ";
            }
            sCausas = sCausas.substring(0, sCausas.length() - 2);
            sWhereDege.append(sCausas + ")");
        }
        if ((!CenOpeShared.getActivaFiltroIngeCodigo()) && (codModoFuncionam != null)
                && (!codModoFuncionam.equals(""))) {
            sWhereDege.append(" AND funcgrupo.COD_MODO_FUNCIONAM = '");
            sWhereDege.append(codModoFuncionam.replace("'", "''"));
            sWhereDege.append("' AND A.ID_DEGE_DESCARGO = FUNCGRUPO.ID_DEGE_DESCARGO ");
        }

        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            if (lIndTodosOrigen != 1) {
                sWhereDege.append(" AND A.ORIGEN  = '");
                sWhereDege.append(lIndOrigen);
                sWhereDege.append("'");
            }
        }

        sWhereDege.append(sOrder);

        if (CenOpeShared.getActivaFiltroIngeCodigo() && sCodTrabajo != null) {
            // se resetea la cadena where
            sWhereDege = new StringBuffer();
            if (CenOpeShared.getIngeFiltroCodigoAgrupadas()) {
                sWhereDege.append(
                        " WHERE B.ID_DEGE_DESCARGO IN (SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%");
                sWhereDege.append(sCodTrabajo.replace("'", "''"));
                sWhereDege.append("%')  ");
            } else {
                sWhereDege.append(" WHERE B.COD_DEGE_DESCARGOS_USU LIKE '%");
                sWhereDege.append(sCodTrabajo.replace("'", "''"));
                sWhereDege.append("%'");
            }

            sWhereDege.append(" AND a.id_dege_descargo = b.id_dege_descargo AND d.id_dege_estado = ");
            sWhereDege.append(CenOpeShared.getOPEDegeStateAutorizado() + " ");

            sWhereDege.append(" AND a.id_inge_rel_motivo_tipogr = e.id_inge_rel_motivo_tipogr(+)");
            sWhereDege.append(" AND a.id_dege_estado = d.id_dege_estado");
            sWhereDege.append(" AND a.id_causa = coca.id_causa(+)");
        }

        if ((CenOpeShared.getOpeIngeDegeActFlagRelevante()) && (lIndRelevante != -1)) {
            sWhereDege.append(" AND NVL(A.RELEVANTE, 0) = " + lIndRelevante);
        }

        if (CenOpeShared.getIngeColumnasPetrobras()) {

            sWhereDegeUnion = new StringBuffer(sWhereDege);

            // la union recoge los descargos sin indisponibilidades comerciales
            sWhereDegeUnion.append(
                    " AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO)  ");

            // se a\u00F1ade filtro para recuperar las indisponibilidades comerciales de la
            // tabla CENOPE_INDISP_COMERCIALES
            sWhereDege.append(" AND A.ID_DEGE_DESCARGO = INDISP.ID_ENTIDAD");

            if (lIndFiltroOns > 0) {
                if (sFiltroOns.equals("SI")) {
                    sWhereDege.append(" AND INDISP.EXP = 1");
                    sWhereDegeUnion = null;
                    sSelectDegeUnion = null;
                } else if (sFiltroOns.equals("NO")) {
                    sWhereDege.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
                }
            }
        }

        // concatena las dos queries
        sSelect.append(sSelectDege);
        sSelect.append(sWhereDege);

        if (sSelectDegeUnion != null && sWhereDegeUnion != null) {
            sSelect.append(" UNION ALL");

            sSelect.append(sSelectDegeUnion);
            sSelect.append(sWhereDegeUnion);
        }

        // para incidencias con energia indisponible 1-mayor, otro valor-igual a cero
        if (lIndEnerIndisp > 0) {
            StringBuffer sQuery = new StringBuffer();

            sQuery.append("SELECT * FROM (");
            sQuery.append(sSelect);
            sQuery.append(") WHERE ene_indisponible ");

            if (lIndEnerIndisp == 1) {
                sQuery.append(" > 0");
            } else {
                sQuery.append(" = 0");
            }

            sSelect = sQuery;
        }

        // para filtrar por neomante
        if (sNeomante != null) {
            sSelect.append(" AND UPPER(A.NEOMANTE) like UPPER('");
            sSelect.append(sNeomante.replace("'", "''"));
            sSelect.append("')");
        }

        Log.getInstance().trace("/////La sentencia es: " + sSelect.toString());

        try {
            lstDatos = DynamicQueryObject.executeTempSentence(conn, sSelect.toString(), true, sCodIdioma);

            int iRegistros = lstDatos.size();

            if (iRegistros > 0) {
                vDatos = new Vector();
                for (int i = 0; i < iRegistros; i++) {
                    reg = (RegOutBD) lstDatos.get(i);
                    CenOpeInGeRegIncidenciaData refInge = guardarRegistro(reg);
                    refInge.setBitmapIndisp("D");
                    vDatos.add(refInge);
                }
            }
        } catch (CenDynamicQueryNoDataFoundException e) {
            Log.getInstance().trace("No se han encontrado descargos.");
        }

        return vDatos;
    }

}
