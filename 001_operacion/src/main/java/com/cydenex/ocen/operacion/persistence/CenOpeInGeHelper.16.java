package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeInGeHelper {

	/**
	 * Always returns true; a failed insert surfaces as an exception instead.
	 */
	public static boolean insertIngeRelInge(CenOpeRqHeaderData header, long lCodIncidencia, long lCodIncidenciaRel) throws BusinessRuleException, SQLException {

		String strWhere = null;
		List vList = null;
		boolean bInsert = false;
		CenopeIngeRelInge relInge = new CenopeIngeRelInge();

		relInge.setIdIngeOrig(lCodIncidencia);
		relInge.setIdIngeAsoc(lCodIncidenciaRel);
		relInge.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		relInge.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
		relInge.insert(header.getConn());
		bInsert = true;

		return bInsert;
	}

	public static void insertIngeRelRela(CenOpeRqHeaderData header, long lCodIncidencia, long lIdRelaApuntes) throws BusinessRuleException, SQLException {

		CenopeIngeRelRela relInge = new CenopeIngeRelRela();
		relInge.setIdIngeIncidencia(lCodIncidencia);
		relInge.setIdRelaApuntes(lIdRelaApuntes);
		relInge.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		relInge.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
		// A new id is drawn before the insert, unlike insertIngeRelInge, where the row is built
		// from the two incidence ids alone.
		relInge.newId(header.getConn());
		relInge.insert(header.getConn());
	}

	/**
	 * Deletes only the first link found for the pair and returns false when there is none.
	 */
	public static boolean deleteIngeRelInge(CenOpeRqHeaderData header, long lCodIncidencia, long lCodIncidenciaRel) throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		String strWhere = null;
		Vector vList = null;
		boolean bDelete = false;
		CenopeIngeRelInge relInge = new CenopeIngeRelInge();

		strWhere = "ID_INGE_ORIG = " + lCodIncidencia + " AND ID_INGE_ASOC = " + lCodIncidenciaRel;

		vList = CenopeIngeRelInge.search(header.getConn(), strWhere, "");
		if (vList != null && vList.size() > 0) {
			relInge = (CenopeIngeRelInge) vList.get(0);
			relInge.delete(header.getConn());

			bDelete = true;
		}

		return bDelete;
	}

	/**
	 * Writes one variation row for every tramo of every detail of the incidence. As soon as one
	 * insert returns false, no further tramos are written, in this detail or the following ones,
	 * and false is returned. An incidence with no details returns true without writing anything.
	 */
	public static boolean insertVariaciones(CenOpeRqHeaderData header, long idInge, String sTipoVariacion, long lIdAplicacion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		List vInge = null;
		List vTramos = null;
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vFuncion = null;
		List vValorCaract = null;
		boolean booRet = true;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeIngeDetalle pIngeDetalle = null;
		CenopeIngeTramos pIngeTramos = null;
		CenbdeElementos pElemento = null;
		CenopeIngeEstados pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenbdeValorCaracTipo pValorCaract = null;
		CenopeIngeFuncionGrupo pIngeFuncionGrupo = null;

		// FECHA ACTUAL
		java.sql.Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		/**
		 * 1. Usamos la información de la incidencia
		 */
		vInge = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = " + idInge, "");
		if (vInge != null) {
			for (int i = 0; i < vInge.size(); i++) {
				pIngeDetalle = (CenopeIngeDetalle) vInge.get(i);
				// TRAMOS DE LA INCIDENCIA
				vTramos = CenopeIngeTramos.search(header.getConn(), "ID_INGE_DETALLE = " + pIngeDetalle.getIdIngeDetalle(), "");
				// variacionDb is reused for every tramo; the newId call below gives each row its
				// own id.
				if (vTramos != null) {
					/**
					 * 2. Usamos la información de los tramos
					 */
					for (int j = 0; j < vTramos.size() && booRet; j++) {
						pIngeTramos = (CenopeIngeTramos) vTramos.get(j);
						// COMPROBAMOS SI EXISTE UNA VARIACION PARA DARLA DE
						// BAJA;
						if (sTipoVariacion.equals("CANCELLAZIONE") || sTipoVariacion.equals("CHIUSURA"))
							getDeleteVariaciones(header.getConn(), String.valueOf(pIngeDetalle.getIdIngeDetalle()).concat("-").concat(String.valueOf(pIngeTramos.getIdIngeTramos())));

							// INSERT EN TABLA DE VARIACIONES DEL TRAMO
							variacionDb.newId(header.getConn());
							// -- ID_INDISP_REALE

							variacionDb.setIdIndispReale(String.valueOf(pIngeDetalle.getIdIngeDetalle()).concat("-").concat(String.valueOf(pIngeTramos.getIdIngeTramos())));

							variacionDb.setDataInizioTs(new Timestamp(pIngeTramos.getFecHorIniTs().getTime()));

							variacionDb.setDataFineTs(new Timestamp(pIngeTramos.getFecHorFinTs().getTime()));

							variacionDb.setPotenzaDisponibile(pIngeTramos.getPotDisponible());

							// fechaActual is read once, so all rows of one call share the same
							// create and update time.
							variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));

							variacionDb.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());

							variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));

							variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));

							variacionDb.setOptimistLock(1L);

							variacionDb.setTipoVariacion(sTipoVariacion);

							// CHIUSURA takes the description of state 2 and every other type that
							// of state 1; it is stored in upper case.
							if (sTipoVariacion.equals("CHIUSURA")) {
								// ESTADO DE CIERRE
								vEstados = CenopeIngeEstados.search(header.getConn(), "ID_INGE_ESTADO = 2", "");
							} else {
								// ESTADO DE INGE
								vEstados = CenopeIngeEstados.search(header.getConn(), "ID_INGE_ESTADO = 1", "");
							}

							if (vEstados != null && vEstados.size() > 0) {
								pEstados = (CenopeIngeEstados) vEstados.get(0);
								variacionDb.setStato(pEstados.getDesEstado().toUpperCase());
							}

							vRel = CenopeDegeIngeRel.search(header.getConn(), "ID_INGE_DETALLE = " + pIngeDetalle.getIdIngeDetalle(), "");
							if (vRel != null && vRel.size() > 0) {
								pRel = (CenopeDegeIngeRel) vRel.get(0);
								variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle()).concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
							}

							vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + pIngeDetalle.getCodNodoAsociado(), "");
							if (vElem != null && vElem.size() > 0) {
								pElemento = (CenbdeElementos) vElem.get(0);
								variacionDb.setGruppo(pElemento.getCodFuncional());
								// BUSCAR EN CENBDE_VALOR_CARAC_TY
								vValorCaract = CenbdeValorCaracTipo.search(header.getConn(), "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(), "");

								if (vValorCaract != null && vValorCaract.size() > 0) {
									pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
									// The characteristic value is trimmed and parsed as a number;
									// a non-numeric value throws NumberFormatException.
									variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
								}
							}

							// BUSCAR EN CENOPE_INGE_FUNCION_GRUPO
							vFuncion = CenopeIngeFuncionGrupo.search(header.getConn(), "ID_INGE_INCIDENCIA = " + idInge, "");
							if (vFuncion != null && vFuncion.size() > 0) {
								pIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
								variacionDb.setFuncion(pIngeFuncionGrupo.getCodModoFuncionam());
							}

							variacionDb.setIdAplicacion(lIdAplicacion);

							booRet = variacionDb.insert(header.getConn());
						}
					}
			}
		}

		return booRet;
	}

	/**
	 * Writes a single variation for one tramo of detail lDetalleInge, with all reads and writes on
	 * conn. header supplies only the user and the current time.
	 */
	public static boolean insertVariacionesModif(Connection conn, CenOpeRqHeaderData header, CenOpeInGeTramoData tramo, long lDetalleInge, long lIdTramo, long lIdInge, String sTipoVariacion,
			long lIdAplicacion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vValorCaract = null;
		List vFuncion = null;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeIngeDetalle pIngeDetalle = null;
		CenbdeElementos pElemento = null;
		CenopeIngeEstados pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenopeIngeTramos pTramo = null;
		CenbdeValorCaracTipo pValorCaract = null;
		CenopeIngeFuncionGrupo pIngeFuncionGrupo = null;

		// FECHA ACTUAL
		java.sql.Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);

		// EN CANCELACION O CIERRE SE ELIMINAN ANTES LAS VARIACIONES PENDIENTES
		// DEL TRAMO
		if (sTipoVariacion.equals("CANCELLAZIONE") || sTipoVariacion.equals("CHIUSURA"))
			getDeleteVariaciones(conn, String.valueOf(lDetalleInge).concat("-").concat(String.valueOf(lIdTramo)));

		// INSERT DE LA VARIACION DE LA DISPONIBILIDAD
		variacionDb.newId(conn);
		// The pending rows of this tramo are removed above before this row is written, so that
		// delete cannot take the new variation with it.
		variacionDb.setTipoVariacion(sTipoVariacion);
		// This uses the same "detail-tramo" key format that getDeleteVariaciones looks up, so both
		// must stay in step.
		variacionDb.setIdIndispReale(String.valueOf(lDetalleInge).concat("-").concat(String.valueOf(lIdTramo)));

		vRel = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + lDetalleInge, "");
		if (vRel != null && vRel.size() > 0) {
			pRel = (CenopeDegeIngeRel) vRel.get(0);
			variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle()).concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
		}

		// BUSCO EL INGE DETALLE
		pIngeDetalle = CenopeIngeDetalle.read(conn, lDetalleInge);
		if (pIngeDetalle != null) {
			vElem = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + pIngeDetalle.getCodNodoAsociado(), "");
			if (vElem != null && vElem.size() > 0) {
				pElemento = (CenbdeElementos) vElem.get(0);
				variacionDb.setGruppo(pElemento.getCodFuncional());
				// BUSCAR EN CENBDE_VALOR_CARAC_TY
				vValorCaract = CenbdeValorCaracTipo.search(conn, "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(),
						"");

				if (vValorCaract != null && vValorCaract.size() > 0) {
					pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
					variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
				}
			}
		}

		// A cancellation takes its dates and power from the stored tramo and ignores the incoming
		// one; if that tramo is not found, they stay unset. Other types use the incoming tramo,
		// which must then carry both dates and a power.
		if (sTipoVariacion.equals("CANCELLAZIONE")) {
			// COJO LA INFORMACION DEL TRAMO PARA ASOCIARLO AL REGISTRO DE
			// INSERT
			pTramo = CenopeIngeTramos.read(conn, lIdTramo);
			if (pTramo != null) {
				variacionDb.setDataInizioTs(new Timestamp(pTramo.getFecHorIniTs().getTime()));

				variacionDb.setDataFineTs(new Timestamp(pTramo.getFecHorFinTs().getTime()));

				variacionDb.setPotenzaDisponibile(pTramo.getPotDisponible());

			}
		} else {
			variacionDb.setDataInizioTs(new Timestamp(tramo.getFechaInicio().getTime()));

			variacionDb.setDataFineTs(new Timestamp(tramo.getFechaFin().getTime()));

			variacionDb.setPotenzaDisponibile(tramo.getPotenciaDisponible().floatValue());
		}

		// State 1 is used for every type here, while insertVariaciones uses state 2 for CHIUSURA.
		vEstados = CenopeIngeEstados.search(conn, "ID_INGE_ESTADO = 1", "");
		if (vEstados != null && vEstados.size() > 0) {
			pEstados = (CenopeIngeEstados) vEstados.get(0);
			variacionDb.setStato(pEstados.getDesEstado().toUpperCase());
		}

		// BUSCAR EN CENOPE_INGE_FUNCION_GRUPO
		vFuncion = CenopeIngeFuncionGrupo.search(conn, "ID_INGE_INCIDENCIA = " + lIdInge, "");
		if (vFuncion != null && vFuncion.size() > 0) {
			pIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
			variacionDb.setFuncion(pIngeFuncionGrupo.getCodModoFuncionam());
		}

		variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));

		variacionDb.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());

		variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));

		variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));

		variacionDb.setOptimistLock(1L);

		variacionDb.setIdAplicacion(lIdAplicacion);

		return variacionDb.insert(conn);
	}

	/**
	 * Removes the pending variations of one ID_INDISP_REALE key. The key is the detail id, a
	 * hyphen and the tramo id, so detail 15 with tramo 7 gives "15-7". Nothing is removed unless
	 * the shared delete flag is on and at least one unsent NUOVA row exists for that key.
	 */
	public static void getDeleteVariaciones(Connection conn, String sIdIndispReale) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		String sWhere = null;
		List vVariacNew = null;
		List vVariaciones = null;

		if (CenOpeShared.getIngeDeleteVariacion()) {
			// Si existe una variación NUOVA sin enviar para el ID_INDISP
			// (IDINGEDETALLE-IDINGETRAMO), se borran todas las variaciones
			// de ese ID pendientes de envío
			sWhere = new StringBuilder().append("ID_INDISP_REALE = '").append(sIdIndispReale).append("' AND ESITO_INVIO IS NULL AND TIPO_VARIACION = '").append("NUOVA").append("'").toString();

			vVariacNew = CenopeDegeIngeVariacion.search(conn, sWhere, "");
			if (vVariacNew != null && vVariacNew.size() > 0) {
				// Once a NUOVA row is found, every unsent row of the key is removed, whatever its
				// TIPO_VARIACION.
				sWhere = "ID_INDISP_REALE = '" + sIdIndispReale + "' AND ESITO_INVIO IS NULL";

				vVariaciones = CenopeDegeIngeVariacion.search(conn, sWhere, "");
				if (vVariaciones != null && vVariaciones.size() > 0) {
					for (int v = 0; v < vVariaciones.size(); v++) {
						CenopeDegeIngeVariacion pVariacion = (CenopeDegeIngeVariacion) vVariaciones.get(v);
						pVariacion.delete(conn);
					}
				}

			}
		}
	}

	/**
	 * Classifies the latest accepted unavailabilities of a detail. It returns "R" if any is in
	 * progress, otherwise "V" if any starts later, otherwise "N". It returns "I" when the query
	 * reports no data, and "" when the query returns an empty list.
	 */
	private String getAceptacionIndisponibilidades(Connection conn, java.sql.Timestamp tsFechaActual, String sIdIncidencia, boolean boIsMiniHidraulica) throws SQLException, CenDynamicQueryTooManyRowsException,
			CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, ParseException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		String sTipoBitmap = "", sSelect;
		ArrayList lstIndisp = new ArrayList();
		int iNumIndisp = 0;
		boolean bPrevistas = false;
		boolean bEnCurso = false;
		String sFechaInicio = "", sFechaFin = "", sIndOkOpsis = "", sCodIndisp = "", sVersion = "";
		/**
		 * 1. Realizamos la query para la obtención de las indisponibilidades
		 */
		if (boIsMiniHidraulica) {
			// When boIsMiniHidraulica is set, tramos are joined through the incidence id instead
			// of the tramo id; otherwise both queries are the same. Both keep, per COD_INDISP, the
			// row with the highest ID_INGE_INDISP among those with IND_OK_OPSIS 'S', then drop
			// rows in state 'AI'.
			sSelect = "SELECT " + " A1.IND_OK_OPSIS," + "a1.cod_indisp, NUM_VERSION," + "a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS, FEC_HOR_ENVIO_TS"
					+ " FROM CENOPE_INGE_INDISP A1"
					+ " WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN ("
					+ " SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)"
					+ "FROM CENOPE_INGE_INDISP A1,"
					+ " CENOPE_INGE_TRAMOS B1"
					+ " WHERE A1.ID_INGE_INCIDENCIA = B1.ID_INGE_INCIDENCIA"
					+ " AND B1.ID_INGE_DETALLE =  " + sIdIncidencia
					+ " AND IND_OK_OPSIS  = 'S'" + " GROUP BY A1.COD_INDISP)"
					+ "AND A1.COD_INGE_ESTADO_IND <> 'AI'";
		} else {
			sSelect = "SELECT " + " A1.IND_OK_OPSIS," + "a1.cod_indisp, NUM_VERSION," + "a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS, FEC_HOR_ENVIO_TS"
					+ " FROM CENOPE_INGE_INDISP A1"
					+ " WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN ("
					+ " SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)"
					+ "FROM CENOPE_INGE_INDISP A1,"
					+ " CENOPE_INGE_TRAMOS B1"
					+ " WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS"
					+ " AND B1.ID_INGE_DETALLE =  " + sIdIncidencia
					+ " AND IND_OK_OPSIS  = 'S'" + " GROUP BY A1.COD_INDISP)"
					+ "AND A1.COD_INGE_ESTADO_IND <> 'AI'";
		}
		try {
			// HACEMOS LA BUSQUEDA DE LAS INDISPONIBILIDADES
			lstIndisp = DynamicQueryObject.executeTempSentence(conn, sSelect);
			iNumIndisp = lstIndisp.size();
			if (iNumIndisp > 0) {
				for (int i = 0; i < iNumIndisp; i++) {
					RegOutBD reg = (RegOutBD) lstIndisp.get(i);
					// Columns are read in select order, so the select list and these reads must
					// change together; FEC_HOR_ENVIO_TS is selected but not read.
					sIndOkOpsis = reg.getString();
					sCodIndisp = reg.getString();
					sVersion = reg.getString();
					sFechaInicio = reg.getString();
					sFechaFin = reg.getString();
					// Dates must come back as "yyyy-MM-dd HH:mm:ss"; any other form throws
					// ParseException out of the method.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					java.util.Date dFechaInicio = sdf.parse(sFechaInicio);
					java.util.Date dFechaFin = sdf.parse(sFechaFin);
					if ( tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaInicio.getTime())) < 0) {
						bPrevistas = true;
					}
					// Both ends count as in progress. With now at 10:00, a range from 09:00 to
					// 10:00 gives "R", while one starting at 10:01 only marks the detail as
					// planned.
					if ( tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaInicio.getTime())) >= 0
							&& 	tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaFin.getTime())) <= 0) {
						bEnCurso = true;
					}

				}
				// COMPROBAMOS QUE ES LO QUE DEVOLVEMOS
				if (bEnCurso) {
					// RECORTE
					sTipoBitmap = "R";
				} else if (bPrevistas) {
					// VISIBLE
					sTipoBitmap = "V";
				} else {
					// SIN INDICADOR
					sTipoBitmap = "N";
				}
			}
		} catch (CenDynamicQueryNoDataFoundException e) {
			Log.getInstance().trace("No se han encontrado descargos.");
			sTipoBitmap = "I";
		}

		return sTipoBitmap;
	}

	/**
	 * Returns false when vGroups is null or when any element has OPR characteristic "0". Elements
	 * with no value are skipped, and an empty vector gives true.
	 */
	public static boolean checkNodeCaractOPR(Connection conn, Vector vGroups) throws SQLException, CenBusinessRuleException {

		boolean result = true;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Long loIdSecElem = null;
		String sTecCactOPR = null;

		if (vGroups != null) {
			for (int i = 0; i < vGroups.size(); i++) {
				// Each entry is turned into text and parsed, so entries must be numeric; anything
				// else throws NumberFormatException.
				loIdSecElem = Long.parseLong(String.valueOf(vGroups.get(i)));

				sTecCactOPR = CenOpeComunHelper.getCharacValueByIdElem(loIdSecElem, Long.valueOf(CenOpeShared.getOpeCodCaracOPR()), conn);
				if (sTecCactOPR != null)
					if (sTecCactOPR.equals("0"))
						result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

}
