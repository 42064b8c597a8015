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
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeInGeHelper {

	/**
	 * Devuelve el listado de incidencias, teniendo en cuenta los filtros
	 * seleccionados por el usuario.
	 * 
	 * @param lIndFechaInicio indicador de si se ha seleccionado el fltro de fecha de
	 *            inicio
	 * @param lIndFechaFin indicador de si se iha seleccionado el filtro de fecha
	 *            de fin
	 * @param lIndIntervalo indicador de si se ha seleccionado el filtro de intervalo
	 *            de fechas
	 * @param sFechaDesde fecha desde
	 * @param sFechaHasta fecha hasta
	 * @param lIndTodos indicador de si se ha seleccionado el filtro de todos
	 * @param lIndAgrupados indicador de si se ha seleccionado el filtro de agrupados
	 * @param lIdEstado Id del Estado de la incidencia sobre Generacion
	 * @param lIndCerradasHoy indicador de que se ven las incidencias cerradas
	 *            durante el día de hoy
	 * @param sFechaActual Fecha actual
	 * @param lIndIngeSinIndisp indicador de si se han seleccionado solo las incidencias
	 *            sin indisponibilidades
	 * @param lIndIngeConIndisp indicador de si se han seleccionado solo las incidencias
	 *            que tienen indisponibilidades
	 * @param tsFechaActual Fecha/Hora actual
	 * @param codModoFuncionam Modo de funcionamiento
	 * @param vCausas Filtro causas
	 * @param lIdNodoConexion Nodo de conexion
	 * @param lIndTodosOrigen indicador de si se han seleccionado todos los origenes
	 * @param lIndOrigen Filtro por Origen (Despacho, Entre Centrales..)
	 * @param sCodTrabajo Filtro de codigo de trabajo
	 * @param lIndFiltroOns Filtro de ONs
	 * @param sFiltroOns El valor del filtro de ONs
	 * @param lIndRelevante Filtro de Relevante
	 * @param lIndPt Filtro de PT
	 * @return Vector con las incidencias.
	 * @exception SQLException si se produce un error a nivel de base de datos.
	 * @exception CenDynamicQueryTooManyRowsException Si la consulta devuelve
	 *                demasiados registros
	 * @exception CenDynamicQueryTimeOutException Si se ha excedido el tiempo
	 *                máximo asociado a la sentencia.
	 * @exception CenDynamicQueryNoDataFoundException Error por no encontrar ningún
	 *                registro con los parámetros de entrada
	 * @exception CenBusinessRuleException
	 * @exception ParseException 
	 */
	
	private Vector getListadoIncidencias(Connection conn, long lIndFechaInicio, long lIndFechaFin, long lIndIntervalo,
			String sFechaDesde, String sFechaHasta, long lIndTodos, long lIndAgrupados, long lIdEstado,
			long lIndCerradasHoy, String sFechaActual, long lIndIngeSinIndisp, long lIndIngeConIndisp,
			Timestamp tsFechaActual, String codModoFuncionam, Vector vCausas, Long lIdNodoConexion,
			long lIndTodosOrigen, long lIndOrigen, String sCodTrabajo, long lIndFiltroOns, String sFiltroOns,
			String sCodIdioma, long lIdUser, long lIndRelevante, long lIndPt, long lIndEnerIndisp,
			Long lIndInterrrupcion, String sCodTipoInterrupcion, String sNeomante, CenOpeRqHeaderData header)
			throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
			CenDynamicQueryNoDataFoundException, CenBusinessRuleException, ParseException {

		final String INI_FECHA = "'DD/MM/YYYY HH24:MI:SS'";
		final String INI_HORA = "'DD/MM/YYYY HH24;MI:SS'";
		final String FIN_HORA = " 23:59:59";
		final String PRIMER_DIA_MES = " 00:00:00";

		// Se escapan las comillas de los valores que se insertan en literales SQL
		sFechaDesde = sFechaDesde == null ? null : sFechaDesde.replace("'", "''");
		sFechaHasta = sFechaHasta == null ? null : sFechaHasta.replace("'", "''");
		sFechaActual = sFechaActual == null ? null : sFechaActual.replace("'", "''");
		codModoFuncionam = codModoFuncionam == null ? null : codModoFuncionam.replace("'", "''");
		sCodTrabajo = sCodTrabajo == null ? null : sCodTrabajo.replace("'", "''");
		sCodTipoInterrupcion = sCodTipoInterrupcion == null ? null : sCodTipoInterrupcion.replace("'", "''");
		sNeomante = sNeomante == null ? null : sNeomante.replace("'", "''");

		Vector vDatos = null;
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectTramo = new StringBuffer();
		StringBuffer sSelectNoTramo = new StringBuffer();
		StringBuffer sFrom = new StringBuffer();
		StringBuffer sWhereComun = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		StringBuffer sWhereExc = new StringBuffer();
		String sOrder = "";
		StringBuffer sSelectInge = new StringBuffer();
		StringBuffer sSelectFuncGrupo = new StringBuffer();
		StringBuffer sSelectNumGrupos = new StringBuffer();
		StringBuffer sSelectFechasDescargo = new StringBuffer();
		StringBuffer sSelectUPMotivazione = new StringBuffer();
		StringBuffer sSelectOrigen = new StringBuffer();
		StringBuffer sSelectCdM = new StringBuffer();
		StringBuffer sSelectCdMUnion = null;
		StringBuffer sWhereUnion = null;

		sSelect.append(" SELECT B.ID_INGE_DETALLE AS ID_DETAIL, ");
		// DECODE turns the count into a 0/1 flag: 1 when at least one related row exists.
		sSelect.append(" (SELECT DECODE(COUNT(ID_INCIDENCIA_INT),0,0,1)");
		sSelect.append(" FROM CENOPE_ININ_REL_INGE");
		sSelect.append(" WHERE ID_INCIDENCIA_GEN = A.ID_INGE_INCIDENCIA) AS IND_ININ,");
		sSelect.append(" (SELECT DECODE(COUNT(ID_RELA_APUNTES),0,0,1)");
		sSelect.append("  FROM CENOPE_INGE_REL_RELA");
		sSelect.append(" WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS IND_EVE,");
		sSelect.append(" (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = B.COD_NODO_ASOCIADO) AS ORIGEN, ");
		sSelect.append(" 		B.OPTIMIST_LOCK AS DETAIL_OL, ");
		sSelect.append("        B.COD_INGE_DETALLE_USU AS COD_TRABAJO, ");
		sSelect.append("		B.COD_NODO_ASOCIADO AS COD_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		// Walks up from the group through COD_FUNCIONAL_PADRE and keeps the ancestor whose element
		// type is the station type.
		sSelect.append("		 WHERE COD_TIPO_ELEMENTO = '").append(CenOpeShared.getCodStationNet())
				.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
		sSelect.append("		 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
		sSelect.append("		 AS DES_CENTRAL_GRUPO, ");
		sSelect.append("		B.IND_AGRUPACION AS IND_AGRUPACION, ");
		sSelect.append("		'I' ").append(" AS TIPO_TRABAJO, ");
		sSelect.append("		A.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_CENTRAL, ");
		sSelect.append("		A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL, ");
		sSelect.append("		A.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
		sSelect.append("		A.ID_INGE_ESTADO AS ID_ESTADO, ");
		sSelect.append("		CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, ");
		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI, ");
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN, ");
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS," + lIdUser
					+ ") AS FEC_HOR_SOLICITUD, ");
		} else {
			sSelect.append("		A.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
			sSelect.append("		A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
			sSelect.append("		A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
		}
		sSelect.append("		A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
		sSelect.append("		A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
		sSelect.append("		E.COD_MOTIVOS AS COD_MOTIVO, ");
		sSelect.append("    CENBDT_TRASLATE_VIEWID('O1I', 'DES',  E.COD_MOTIVOS,  'LAN_i18N') AS DES_MOTIVO,");
		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_ACT," + lIdUser + ") AS FEC_HOR_MODIF, ");
		} else {
			sSelect.append("		A.FEC_HOR_ACT AS FEC_HOR_MODIF, ");
		}
		sSelect.append("		A.NUM_INDISP AS NUM_INDISP, ");
		sSelect.append("		A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");

		// Powers and energies are truncated, not rounded, to the configured number of decimals, or
		// to 2 when that setting is off. For example, 12.3456 becomes 12.34.
		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelect.append("		TRUNC(B.POT_NOMINAL, ").append(CenOpeShared.getOpeNumDecPotIngeDege())
					.append(") AS POT_NOMINAL, ");
			sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege()
					+ ")");
		} else {
			sSelect.append("		TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL, ");
			sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)");
		}
		// Available power comes from the tramo with the highest NUM_ORDEN for this detail and
		// incident.
		sSelect.append("      FROM CENOPE_INGE_TRAMOS");
		sSelect.append("		 WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("		 AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelect.append("		 AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN) ");
		sSelect.append("		                  FROM CENOPE_INGE_TRAMOS  ");
		sSelect.append("		                  WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("						  AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA))");
		sSelect.append("		AS POT_DISPONIBLE,");
		sSelect.append("		0 AS POT_INDISPONIBLE, ");

		if (CenOpeShared.getOpeActivateNewColumnsCtGi()) {
			sSelect.append("(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA");
			sSelect.append("    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = ");
			sSelect.append(
					"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')");
			sSelect.append(
					"    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ");
			sSelect.append(
					"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI, ");
		}

		// Summary rows carry the energy summed over all tramos of the detail, with TRAMO = 0.
		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), "
					+ CenOpeShared.getOpeNumDecPotIngeDege() + ") FROM CENOPE_INGE_TRAMOS ");
		} else {
			sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS ");
		}
		sSelectNoTramo.append(" WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE ");
		sSelectNoTramo.append(" AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE, ");
		sSelectNoTramo.append("0 AS TRAMO");

		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelectTramo.append("TRUNC(C.ENE_INDISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege()
					+ ") AS ENE_INDISPONIBLE, ");
		} else {
			sSelectTramo.append("TRUNC(C.ENE_INDISPONIBLE, 2) AS ENE_INDISPONIBLE, ");
		}
		sSelectTramo.append("1 AS TRAMO");

		// Obtenemos el modo de funcionamiento
		sSelectFuncGrupo.append(",(SELECT G.COD_MODO_FUNCIONAM ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS MOD_FUNCION");
		sSelectFuncGrupo.append(
				",(SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES',  G.COD_MODO_FUNCIONAM,  'LAN_i18N') AS DESCRIPCION ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS DES_FUNCION ");

		// Causas
		sSelectFuncGrupo.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.CODIGO AS COD_CAUSA ");
		sSelectFuncGrupo.append("        , CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA ");

		// Número de grupos de la incidencia
		sSelectNumGrupos.append(", (SELECT COUNT(ID_INGE_INCIDENCIA)");
		sSelectNumGrupos.append("   FROM CENOPE_INGE_DETALLE");
		sSelectNumGrupos.append("   WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelectNumGrupos.append("  ) AS NUM_GRUPOS, ");

		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelectFechasDescargo.append("(SELECT CENBDT_F_SRV_TO_USR_DATE(DES.FEC_HOR_INI_TS," + lIdUser + ") ");
		} else {
			sSelectFechasDescargo.append("(SELECT DES.FEC_HOR_INI_TS");
		}
		sSelectFechasDescargo.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectFechasDescargo.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectFechasDescargo.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectFechasDescargo.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectFechasDescargo.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectFechasDescargo.append(" AS FEC_HOR_INI_DESCARGO, ");

		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelectFechasDescargo.append("(SELECT CENBDT_F_SRV_TO_USR_DATE(DES.FEC_HOR_FIN_TS," + lIdUser + ") ");
		} else {
			sSelectFechasDescargo.append("(SELECT DES.FEC_HOR_FIN_TS");
		}

		sSelectFechasDescargo.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectFechasDescargo.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectFechasDescargo.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectFechasDescargo.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectFechasDescargo.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectFechasDescargo.append(" AS FEC_HOR_FIN_DESCARGO, ");

		// UP + MOTIVAZIÓN
		long ll_tipo_resto = CenOpeShared.getRestTypeUP(); // tipo resto UP
		// unidades de oferta (usando tipo resto UP)
		sSelectUPMotivazione.append(" (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA");
		sSelectUPMotivazione.append("   FROM CENBDE_VALOR_CARAC_TIPO, CENBDT_V_UNIDADES_DE_OFERTA");
		sSelectUPMotivazione.append("   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = " + ll_tipo_resto);
		sSelectUPMotivazione.append("   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ");
		sSelectUPMotivazione.append("       (SELECT ID_SECUENCIAL_INVENTARIO");
		sSelectUPMotivazione.append("        FROM CENBDE_V_ELEMENTOS");
		sSelectUPMotivazione.append("        WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelectUPMotivazione.append(
				"   AND CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA) AS UP");

		// MOTIVAZIÓN
		sSelectUPMotivazione.append("   , NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES',  "
				+ "A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), ");
		// Used when the O55 lookup yields null.
		sSelectUPMotivazione.append("   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', "
				+ "A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION");

		// Obtenemos el origen de la incidencia
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
			sSelectOrigen.append(", ");
			sSelectOrigen
					.append(" CENBDT_TRASLATE_VIEWID('O99', 'DES',A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN ");
		}

		sSelectCdM.append(", ");

		// Indicamos si la inge tiene al menos un descargo con ese ID_INGE_DETALLE
		sSelectCdM.append("   DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL");
		sSelectCdM.append("   WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE,");

		// Indicamos si algún descargo asociado está en CDM
		sSelectCdM.append(
				"   DECODE(NVL((SELECT COUNT(DEGE_CDM.ID_DEGE_CDM)");
		sSelectCdM.append("   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("   WHERE INGE_REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelectCdM.append("   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE");
		sSelectCdM.append("   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM,");

		// Obtenemos el campo CDM de la causa del descargo asociado
		sSelectCdM.append("   (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE");
		sSelectCdM.append("   WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA");
		sSelectCdM.append("   AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO");
		sSelectCdM.append("    FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("    WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE");
		// ROWNUM = 1 picks a single related outage when the detail is linked to several, so CDM
		// reflects only one of them.
		sSelectCdM.append("    AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE AND ROWNUM = 1)) AS CDM,");

		// Obtenemos el ID_DEGE_CDM si existe
		sSelectCdM.append("   (SELECT DEGE_CDM.ID_DEGE_CDM");
		sSelectCdM.append(
				"   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("   WHERE INGE_REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelectCdM.append("   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE");
		sSelectCdM.append("   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE,");

		// Número de incidencias asociadas a una incidencia
		sSelectCdM.append("   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE");
		sSelectCdM.append("   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC,");

		// Obtenemos la incidencia original de una asociada
		sSelectCdM.append("   (SELECT REL_INGE.ID_INGE_ORIG FROM CENOPE_INGE_REL_INGE REL_INGE");
		sSelectCdM.append(
				"   WHERE REL_INGE.ID_INGE_ASOC = A.ID_INGE_INCIDENCIA ) AS INGE_ORIG,");

		// nota
		sSelectCdM.append(" NOTA_EJERCICIO AS NOTA,");

		// Obtenemos el id_dege por si existe
		sSelectCdM.append("(SELECT DES.ID_DEGE_DESCARGO");
		sSelectCdM.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectCdM.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectCdM.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectCdM.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectCdM.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectCdM.append(" AS ID_DEGE_DESCARGO ");

		// Indisponibilidades comerciales (ONS)
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			// Union de datos no comerciales
			sSelectCdMUnion = new StringBuffer(sSelectCdM);
			// ONS
			sSelectCdM.append(", A.ONS AS IND_ONS");
			// sSelectCdMUnion was copied from sSelectCdM just before these ONS columns were
			// appended. The branch for incidents without a commercial unavailability therefore
			// gets NULL in their place. Columns appended to sSelectCdM after that copy do not
			// reach the union branch.
			sSelectCdM.append(", INDISP.COD_ONS");
			sSelectCdM.append(", INDISP.COD_EST_ONS");
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sSelectCdM.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_INI_COM," + lIdUser
						+ ") AS FEC_HOR_INI_COM ");
				sSelectCdM.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_FIN_COM," + lIdUser
						+ ") AS FEC_HOR_FIN_COM ");
			} else {
				sSelectCdM.append(", INDISP.FEC_HOR_INI_COM");
				sSelectCdM.append(", INDISP.FEC_HOR_FIN_COM");
			}
			sSelectCdM.append(", A.CARGAR_CENTRAL ");
			// ONS no comercial
			sSelectCdMUnion.append(", A.ONS AS IND_ONS");
			sSelectCdMUnion.append(", NULL AS COD_ONS");
			sSelectCdMUnion.append(", NULL AS COD_EST_ONS");
			sSelectCdMUnion.append(", NULL AS FEC_HOR_INI_COM");
			sSelectCdMUnion.append(", NULL AS FEC_HOR_FIN_COM ");
			sSelectCdMUnion.append(", NULL AS CARGAR_CENTRAL ");
			// The union branch carries its own FROM list without the INDISP derived table, so it
			// is appended with the select columns rather than taking sFrom.
			sSelectCdMUnion.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
			sSelectCdMUnion.append("      CENOPE_INGE_DETALLE B, ");
			sSelectCdMUnion.append("      CENOPE_INGE_ESTADOS D, ");
			sSelectCdMUnion.append("      CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
			sSelectCdMUnion.append("       CENOPE_COMUN_CAUSA COCA");
		}

		// Flag de relevancia...
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
			sSelectCdM.append(", NVL(A.RELEVANTE, 0) AS RELEVANTE");
		}

		// ROWNUM = 1 stops the count at the first match, so IND_VERTI is always 0 or 1.
		sSelectCdM.append(
				", (SELECT COUNT(*) FROM CENOPE_VERTI_INGE VERTI_INGE WHERE VERTI_INGE.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA AND ROWNUM=1) AS IND_VERTI");

		sSelectCdM.append(" , A.OPTIMIST_LOCK ");

		if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
			sSelectCdM.append(" , A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION ");
		}
		
		sSelectCdM.append(" , A.NEOMANTE");
		
		// Subtracting two dates gives days, so multiplying by 24 gives hours. SYSDATE is added and
		// then removed, so it cancels out. Both ends go through the same zone conversion. Example:
		// start 08:00, end 14:00 on the same day gives a difference of 0.25 days, so HORAS is 6
		// and DIAS is 0.25.
		sSelectCdM.append(" , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0))*24 - SYSDATE)),2) AS HORAS ");
		
		sSelectCdM.append(" , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0)) - SYSDATE)),2) AS DIAS ");

		sFrom.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
		sFrom.append("		CENOPE_INGE_DETALLE B, ");
		sFrom.append("		CENOPE_INGE_ESTADOS D, ");
		sFrom.append("		CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
		sFrom.append("       CENOPE_COMUN_CAUSA COCA");

		// Indisponibilidades comerciales (ONS)
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			// Derived table with the commercial unavailability of each incident. Among
			// non-cancelled records of the incident entity type, it keeps the state with the
			// highest ORDEN and, within that state, the record with the earliest CREATE_DATE_TS.
			// Because the first branch joins to INDISP, incidents without such a record appear
			// only through the union branch.
			sFrom.append(", (SELECT IND.ID_ENTIDAD, ");
			sFrom.append(" IND.COD_ONS,");
			sFrom.append(" IND.COD_ESTADO_ONS AS COD_EST_ONS,");
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sFrom.append(" CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_INI_TS," + lIdUser
						+ ") AS FEC_HOR_INI_COM, ");
				sFrom.append(" CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_FIN_TS," + lIdUser
						+ ") AS FEC_HOR_FIN_COM, IND.EXP ");
			} else {
				sFrom.append(" IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,");
				sFrom.append(" IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, IND.EXP ");
			}
			sFrom.append(" FROM CENOPE_INDISP_COMERCIALES IND,");
			sFrom.append(
					" (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS ");
			sFrom.append("  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, ");
			sFrom.append(" (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD ");
			sFrom.append(" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')");
			sFrom.append("AND IND.COD_ESTADO_ONS <>  ");
			sFrom.append(
					" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
			sFrom.append("AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
			sFrom.append(" GROUP BY ID_ENTIDAD) AUX2  ");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge') ");
			sFrom.append(
					" AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
			sFrom.append(" AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
			sFrom.append(" AND EST.ORDEN = AUX2.ORDEN ");
			sFrom.append(" AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD ");
			sFrom.append(" GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS ) AUX ");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')  ");
			sFrom.append(" AND IND.COD_ESTADO_ONS <>");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')");
			sFrom.append(" AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  ");
			sFrom.append(" AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS");
			sFrom.append(" AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP  ");
		}

		sWhereComun.append(" WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA");
		//  SE FILTRA EL NODO DE CONEXION 
		if (!lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
			// lIdNodoConexion must not be null, since it is compared through toString. Any node
			// other than the dispatch node limits the list to groups under it in the element
			// hierarchy with NUM_NIVEL up to OPE_LEVEL_NODES. to_char is used because
			// COD_NODO_ASOCIADO is compared as text.
			sWhereComun.append(
					" AND B.COD_NODO_ASOCIADO IN (SELECT to_char(ID_SECUENCIAL_ELEMENTOS)  FROM CENBDE_ELEMENTOS WHERE NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES')  START WITH ID_SECUENCIAL_ELEMENTOS = "
							+ lIdNodoConexion + " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)");
		}

		// The outer joins keep incidents that have no motive or no cause, with those columns null.
		// The state join is inner, so an incident whose state is missing from CENOPE_INGE_ESTADOS
		// is not listed.
		sWhereComun.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
		sWhereComun.append("   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO");
		sWhereComun.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");

		// Si se ha seleccionado el filtro por fecha de inicio cerrada
		if (lIndFechaInicio == 1) {
			// Ranges are half-open: a timestamp equal to sFechaDesde is included, one equal to
			// sFechaHasta is not. With time zones active, the user's dates are converted to server
			// time before being compared with the _TS columns. Dates must follow DD/MM/YYYY
			// HH24:MI:SS.
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_INI_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_INI_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_INI_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_INI_TS");
			}
		}

		// Si se ha seleccionado el filtro por fecha de fin cerrada
		if (lIndFechaFin == 1) {
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_FIN_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_FIN_TS");
			}
		}

		// Si se ha seleccionado el filtro por intervalo de fecha cerrada
		if (lIndIntervalo == 1) {
			// Overlap test: an incident is kept when it ends at or after sFechaDesde and starts
			// before sFechaHasta. Incidents spanning the whole range are kept too.
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_INI_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_INI_TS");
			}
		}

		// With no date filter selected, only incidents started within the last
		// OPE_DAYS_INGE_LEFT_DEFAULT days are listed, or within 2000 days when that constant has
		// no value. For example, a value of 30 keeps incidents that started less than thirty days
		// before now.
		if (lIndIntervalo == 0 && lIndFechaInicio == 0 && lIndFechaFin == 0) {
			sWhere.append("   AND SYSDATE-(decode (" + "(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),"
					+ "null,2000," + "(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))"
					+ ") < A.FEC_HOR_INI_TS");
		}

		// Si no se han seleccionado todas, se filtra por IND_AGRUPACION
		if (lIndTodos == 0) {
			// lIndTodos 0 keeps only details whose IND_AGRUPACION equals lIndAgrupados. Any other
			// value lists grouped and ungrouped details alike.
			sWhere.append("   AND B.IND_AGRUPACION = " + lIndAgrupados);
		}

		// Filtro por código de trabajo
		if ((CenOpeShared.getActivaFiltroIngeCodigo()) && sCodTrabajo != null) {
			// The code is matched anywhere in COD_INGE_DETALLE_USU through % wildcards. With
			// grouped filtering, every detail of an incident with a matching code is listed;
			// otherwise only the matching details are.
			if (CenOpeShared.getIngeFiltroCodigoAgrupadas()) {
				sWhereExc.append(
						" AND B.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%");
				sWhereExc.append(sCodTrabajo);
				sWhereExc.append("%')  ");
			} else {
				sWhereExc.append(" AND B.COD_INGE_DETALLE_USU like '%");
				sWhereExc.append(sCodTrabajo);
				sWhereExc.append("%'");
				//  SE FILTRA EL NODO DE CONEXION
				if (!lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
					sWhereExc.append(" AND B.COD_NODO_ASOCIADO IN (SELECT to_char(ID_SECUENCIAL_ELEMENTOS) ");
					sWhereExc.append(
							" FROM CENBDE_ELEMENTOS WHERE NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES') ");
					sWhereExc.append(" START WITH ID_SECUENCIAL_ELEMENTOS = ").append(lIdNodoConexion);
					sWhereExc.append(" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)");
				}
			}
		}

		// Filtro causas
		if (vCausas != null) {
			// When vCausas is not null it must hold at least one element. With an empty vector
			// there is no trailing ", " to trim, and substring throws. Example: ids 3 and 7 give
			// "IN (3, 7)".
			sWhere.append("   AND A.ID_CAUSA IN (");
			int iCausas = vCausas.size();
			String sCausas = "";
			for (int i = 0; i < iCausas; i++) {
				String id_causa = vCausas.get(i).toString();
				sCausas += id_causa + ", ";
			}
			sCausas = sCausas.substring(0, sCausas.length() - 2);
			sWhere.append(sCausas + ")");
		}

		// State 1 lists open incidents. When lIndCerradasHoy is also 1, it adds incidents in state
		// 2 or cancelled whose last update falls on sFechaActual between 00:00:00 and 23:59:59. A
		// state above 1 filters on that exact state; zero or a negative value applies no state
		// filter.
		if (lIdEstado == 1) {
			sWhere.append("   AND (A.ID_INGE_ESTADO = 1");
			if (lIndCerradasHoy == 1) {
				sWhere.append("   OR (A.FEC_HOR_ACT BETWEEN ");
				sWhere.append("		    TO_DATE('").append(sFechaActual).append(PRIMER_DIA_MES).append("', "
						+ INI_HORA + ") AND ");
				sWhere.append("		    TO_DATE('").append(sFechaActual).append(FIN_HORA).append("', "
						+ INI_HORA + ")");
				sWhere.append(" AND A.ID_INGE_ESTADO IN (2," + CenOpeShared.getOpeIngeEstadoCancelada() + "))");
			}
			sWhere.append(")");
		}

		if (lIdEstado > 1) {
			sWhere.append("   AND A.ID_INGE_ESTADO = " + lIdEstado);
		}
		if (lIndIngeSinIndisp == 1) {
			sWhere.append("   AND A.NUM_INDISP = 0");
		}
		if (lIndIngeConIndisp == 1) {
			sWhere.append("   AND A.NUM_INDISP > 0");
		}

		// The statement carries no ORDER BY, so rows come back in whatever order the database
		// returns them.
		sOrder = (" ");

		// Se comprueba si se ha seleccionado algún filtro modo de funcionamiento
		if (codModoFuncionam != null && !codModoFuncionam.equals("") && (!CenOpeShared.getActivaFiltroIngeCodigo())) {
			// The operating-mode join is added only while the work-code filter feature is off.
			// With it on, codModoFuncionam has no effect.
			sFrom.append(" , CENOPE_INGE_FUNCION_GRUPO FUNCGRUPO");
			sWhere.append(" AND funcgrupo.COD_MODO_FUNCIONAM = '");
			sWhere.append(codModoFuncionam);
			sWhere.append("'");
			sWhere.append(" AND A.ID_INGE_INCIDENCIA = FUNCGRUPO.ID_INGE_INCIDENCIA ");
		}
		// Applies only when the origin feature is on and not every origin is selected. lIndOrigen
		// is compared as a text literal.
		if ((CenOpeShared.getOpeActivateOrigenIngeDege()) && lIndTodosOrigen != 1) {
			sWhere.append(" AND A.ORIGEN  = '");
			sWhere.append(lIndOrigen);
			sWhere.append("'");
		}

		// Indisponibilidades comerciales: se cruza con INDISP y se une la consulta de
		// las incidencias sin indisponibilidad comercial
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			if ((CenOpeShared.getActivaFiltroIngeCodigo()) && sCodTrabajo != null) {
				// Same split as the branch below, built from sWhereExc because that is the WHERE
				// used when the work-code filter is on.
				sWhereUnion = new StringBuffer(sWhereExc);
				sWhereUnion.append(
						" AND NOT EXISTS (SELECT 1  FROM CENOPE_INDISP_COMERCIALES  WHERE ID_ENTIDAD = A.ID_INGE_INCIDENCIA  ) ");
				sWhereExc.append(" AND A.ID_INGE_INCIDENCIA = INDISP.ID_ENTIDAD");
				// Filtros de EXP para ONs
				if (lIndFiltroOns > 0) {
					// Solo incidencias con ons
					if (sFiltroOns.equals("SI")) {
						sWhereExc.append(" AND INDISP.EXP = 1");
						sWhereUnion = null;
						sSelectCdMUnion = null;
						// Solo incidencias sin ons
					} else if (sFiltroOns.equals("NO")) {
						sWhereExc.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
					}
				}

			} else {

				// The union WHERE is copied before the INDISP join is added, so it keeps the
				// filters built so far but not the join. The NOT EXISTS keeps its rows apart from
				// the ones the first branch returns through INDISP. Conditions appended to sWhere
				// after this copy apply only to the first branch.
				sWhereUnion = new StringBuffer(sWhere);
				sWhereUnion.append(
						" AND NOT EXISTS (SELECT 1  FROM CENOPE_INDISP_COMERCIALES  WHERE ID_ENTIDAD = A.ID_INGE_INCIDENCIA  ) ");
				sWhere.append(" AND A.ID_INGE_INCIDENCIA = INDISP.ID_ENTIDAD");
				// Filtros de EXP para ONs
				if (lIndFiltroOns > 0) {
					// Solo incidencias con ons
					if (sFiltroOns.equals("SI")) {
						// sFiltroOns must not be null when lIndFiltroOns > 0. With "SI" the union
						// branch is dropped: its rows have no commercial record and so can never
						// have EXP = 1. With "NO" it stays, since those rows count as without ONs.
						sWhere.append(" AND INDISP.EXP = 1");
						sWhereUnion = null;
						sSelectCdMUnion = null;
						// Solo incidencias sin ons
					} else if (sFiltroOns.equals("NO")) {
						sWhere.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
					}
				}
			}
		}

		// -1 means no relevance filter; a null RELEVANTE counts as 0.
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante() && lIndRelevante != -1) {
			sWhere.append(" AND NVL(A.RELEVANTE, 0) = " + lIndRelevante);
		}

		// Incidencias sin PT
		if (lIndPt == 1) {
			sWhere.append(
					" AND NOT EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		}

		// Filtro por indicador de interrupcion
		if (lIndInterrrupcion != null) {
			sWhere.append(" AND NVL(A.IND_INTERRUPCION,0) = " + lIndInterrrupcion);
		}

		// Filtro por tipo de interrupcion
		if (sCodTipoInterrupcion != null) {
			sWhere.append(" AND A.COD_TIPO_INTERRUPCION  = '");
			sWhere.append(sCodTipoInterrupcion);
			sWhere.append("'");
		}
		
		// Case-insensitive LIKE. No wildcards are added here, so without any the match is exact
		// apart from case.
		if (sNeomante != null) {
			sWhere.append(" AND UPPER(A.NEOMANTE) like UPPER('");
			sWhere.append(sNeomante);
			sWhere.append("')");
		}
			

		// Formamos la sentencia que servirá para obtener todos los datos de las INGE
		// con o sin tramos
		sSelectInge.append(sSelect);
		sSelectInge.append(sSelectNoTramo);
		sSelectInge.append(sSelectFuncGrupo);
		sSelectInge.append(sSelectNumGrupos);
		sSelectInge.append(sSelectFechasDescargo);
		sSelectInge.append(sSelectUPMotivazione);
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
			sSelectInge.append(sSelectOrigen);
		}
		sSelectInge.append(sSelectCdM);
		sSelectInge.append(sFrom);
		// With the work-code filter feature on and a code given, only the common conditions plus
		// sWhereExc are used. Everything collected in sWhere is left out of this statement: dates,
		// state, causes, unavailabilities, relevance, interruption and the rest.
		if (CenOpeShared.getActivaFiltroIngeCodigo() && sCodTrabajo != null) {
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhereExc);
		} else {
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhere);
		}

		// Si hay un union de datos no comerciales...
		if ((sSelectCdMUnion != null) && (sWhereUnion != null)) {
			sSelectInge.append(" UNION ALL ");
			sSelectInge.append(sSelect);
			sSelectInge.append(sSelectNoTramo);
			sSelectInge.append(sSelectFuncGrupo);
			sSelectInge.append(sSelectNumGrupos);
			sSelectInge.append(sSelectFechasDescargo);
			sSelectInge.append(sSelectUPMotivazione);
			if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
				sSelectInge.append(sSelectOrigen);
			}
			sSelectInge.append(sSelectCdMUnion);
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhereUnion);
		}

		sSelectInge.append(sOrder);

		// Filtro por energia indisponible: 1 con energia, otro valor sin energia
		if (lIndEnerIndisp > 0) {
			// The energy filter wraps the whole statement, union included, in an outer query. A
			// value of 1 keeps rows with energy above zero, any other positive value keeps rows
			// equal to zero, and zero or less applies no filter. A summary row whose detail has no
			// tramos sums to NULL and passes neither test.
			StringBuffer sQuery = new StringBuffer();
			sQuery.append("SELECT * FROM (");
			sQuery.append(sSelectInge);
			sQuery.append(") WHERE ene_indisponible ");
			if (lIndEnerIndisp == 1) {
				sQuery.append(" > 0");
			} else {
				sQuery.append(" = 0");
			}
			sSelectInge = sQuery;
		}

		ArrayList lstDatosNoTramos = new ArrayList();

		Log.getInstance().trace(sSelectInge.toString());

		// Finding no rows is not an error here. The list stays empty and the method returns null
		// rather than an empty Vector, so callers must check for null.
		try {
			lstDatosNoTramos = DynamicQueryObject.executeTempSentence(conn, sSelectInge.toString(), true, sCodIdioma);
		} catch (CenDynamicQueryNoDataFoundException ncqEx) {
			Log.getInstance().trace("No se han encontrado incidencias.");
		}

		// Vamos montando el vector con los registros
		int iRegNoTramos = lstDatosNoTramos.size();

		if (iRegNoTramos > 0) {
			vDatos = new Vector();

			// Obtenemos el registro sin tramos
			for (int i = 0; i < iRegNoTramos; i++) {
				RegOutBD reg = (RegOutBD) lstDatosNoTramos.get(i);
				CenOpeInGeRegIncidenciaData refInge = guardarRegistro(reg);
				String sIdIncidencia = refInge.getIdDetail();

				String sTipoBitmap = "";
				// header must not be null: it feeds the mini-hydraulic check here and the user id
				// of every tramo row.
				boolean boIsMiniHidraulica = isMiniHidraulica(refInge.getCodCentral(), header);
				if (CenOpeShared.getActivateShowIndispAccept_REE()) {
					sTipoBitmap = getAceptacionIndisponibilidades(conn, tsFechaActual, sIdIncidencia,
							boIsMiniHidraulica);
				} else {
					sTipoBitmap = getIndisponibilidades(conn, tsFechaActual, sIdIncidencia, boIsMiniHidraulica);
				}

				refInge.setBitmapIndisp(sTipoBitmap);

				// Ahora obtenemos los tramos
				boolean bTramos = false;
				// Despite the variable name, this is the detail id, so tramos are looked up per
				// detail and ordered by start time. Tramo rows are added only when there are two
				// or more; a detail with a single tramo appears only as its summary row. Each
				// summary row is followed in the vector by its tramo rows.
				String sWhereTramos = "ID_INGE_DETALLE = " + sIdIncidencia;
				Vector vTramos = CenopeIngeTramos.search(conn, sWhereTramos, "FEC_HOR_INI_TS");
				if (vTramos != null && vTramos.size() > 1) {
					bTramos = true;
				}
				vDatos.add(refInge);
				if (bTramos) {
					int iNumTramos = vTramos.size();
					for (int j = 0; j < iNumTramos; j++) {

						CenopeIngeTramos refTramo = (CenopeIngeTramos) vTramos.get(j);
						CenopeIndispComerciales refIndisp = null;

						// Indisponibilidad comercial del tramo
						Long loIndisp = null;
						String strQuery = null;
						int iRegistros = 0;
						List lstDatos = null;

						// A commercial unavailability is looked up per tramo only when the
						// commercial columns are on and the summary row has CARGAR_CENTRAL. The
						// union branch always leaves that column NULL. Among the tramos of the
						// same incident that start at the same time as this one, the first
						// non-cancelled record by ORDEN and creation date is taken.
						if (CenOpeShared.getIngeColumnasPetrobras() && refInge.getCargarCentral() != null) {
							strQuery = new StringBuilder()
									.append("select id_indisp from cenope_indisp_comerciales ind, cenbdt_v_ope_ind_com_estados est where ")
									.append(" ind.tipo_entidad = (select valor from cenbdt_global_cte where global_cte = 'ope_indisp_com_entidad_inge') and ind.cod_estado_ons <> (select valor from cenbdt_global_cte where global_cte = 'ope_cod_indisp_com_ons_cancelada') and est.codigo = ind.cod_estado_ons ")
									.append(" and ind.id_entidad = ").append(refTramo.getIdIngeIncidencia())
									.append("and ind.id_tramo in ( ")
									.append("select id_inge_tramos from cenope_inge_tramos where id_inge_incidencia =  ")
									.append(refTramo.getIdIngeIncidencia()).append("and ")
									.append("fec_hor_ini_ts = (select fec_hor_ini_ts from cenope_inge_tramos where id_inge_tramos =  ")
									.append(refTramo.getIdIngeTramos()).append(" )) order by orden, create_date_ts ")
									.toString();
							try {
								lstDatos = DynamicQueryObject.executeTempSentence(conn, strQuery);
								iRegistros = lstDatos.size();
							} catch (CenDynamicQueryNoDataFoundException ncqEx) {
								iRegistros = 0;
							}
							if (iRegistros > 0) {
								reg = (RegOutBD) lstDatos.get(0);
								loIndisp = reg.getLong();
							} else {
								loIndisp = null;
							}

							if (loIndisp != null) {
								refIndisp = CenopeIndispComerciales.read(conn, loIndisp);
							}
						}

						CenOpeInGeRegIncidenciaData refIngeTramo = guardarRegistro(refInge, refTramo, refIndisp,
								header.getUser().getId());
						vDatos.add(refIngeTramo);
					}
				}

			}
		}
		return vDatos;
	}
}
