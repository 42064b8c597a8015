package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Modulo constituido por un conjunto de metodos, que actuan como funciones de utilidad generica. La mayor parte de los
 * mismos seran declarados estaticos.
 * <p>
 * <b>CLASSNAME:</b> CenOpeDegeHelper
 */

public class CenOpeDegeHelper {
	/**
	 * Determina si el resto de tipo automatico de aprobacion esta activo.
	 * @param conn Connection a la base de datos
	 * @param idInventory Identificador secuencial inventario
	 * @return true - true si tiene tiene el resto de tipo automatico aprobacion activo,
	 *         false - false en otro caso.
	 * @exception SQLException
	 */
	public static boolean hasAutoApprovalActive(Connection conn, Long idInventory) throws SQLException {

		List vCenbdeValorCaracTipo = null;
		CenbdeValorCaracTipo pCenbdeValorCaracTipo = null;
		String where = null;
		String retval = "";

		where = "id_secuencial_inventario = " + idInventory + " and id_tipo_resto = "
				+ getIdTipoRestoAutoApproval(conn);
		vCenbdeValorCaracTipo = CenbdeValorCaracTipo.search(conn, where, null);

		if (vCenbdeValorCaracTipo != null) {
			Iterator iter = vCenbdeValorCaracTipo.iterator();
			while (iter.hasNext()) {
				pCenbdeValorCaracTipo = (CenbdeValorCaracTipo) iter.next();
				retval = pCenbdeValorCaracTipo.getValorCaracteristica();
			}
		}
		// If several rows match, the last one read wins. A null or empty result leaves retval as
		// "", so this returns false.
		return "0".equals(retval);

	}
	public static boolean hasApprovazioneOpr_by_codNodo(Connection conn, long cod_nodo_asociado) throws SQLException {
		CenbdeElementos pCenbdeElementos = null;
		pCenbdeElementos = CenbdeElementos.read(conn, cod_nodo_asociado);
		if (pCenbdeElementos == null)
			return false;

		// A node with no element row counts as not requiring OPR approval.
		if (!hasApprovazioneOPR(conn, new Long(pCenbdeElementos.getIdSecuencialInventario())))
			return false;

		return true;

	}

	/**
	 * Determina se a approvazione e' richiesta per le opr.
	 * @param conn Connection a la base de datos
	 * @param idInventory Identificador secuencial inventario
	 * @return true - true se è richiesta approvazione per le opr
	 *         false - false in otro caso.
	 * @exception SQLException
	 */
	public static boolean hasApprovazioneOPR(Connection conn, Long idInventory) throws SQLException {

		List vCenbdeValorCaracTipo = null;
		CenbdeValorCaracTipo pCenbdeValorCaracTipo = null;
		String where = null;
		String retval = "";

		where = "id_secuencial_inventario = " + idInventory + " and id_tipo_resto = "
				+ getIdTipoRestoAutoApproval(conn);
		vCenbdeValorCaracTipo = CenbdeValorCaracTipo.search(conn, where, null);

		if (vCenbdeValorCaracTipo != null) {
			Iterator iter = vCenbdeValorCaracTipo.iterator();
			while (iter.hasNext()) {
				pCenbdeValorCaracTipo = (CenbdeValorCaracTipo) iter.next();
				retval = pCenbdeValorCaracTipo.getValorCaracteristica();
			}
		}

		// This reads the same characteristic as hasAutoApprovalActive and differs only in the
		// value tested: "1" here, "0" there. With no rows the result is false.
		if (retval.equals("1"))
			return true;

		return false;

	}

	public static void automaticStateChange(long loIdDegeDescargo, long loState, Connection conn,
			CenRqHeaderData rqHeader, String str_ip) throws CenBusinessRuleException, SQLException, InvalidRequest,
			GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException,
			InvalidResult

	{
		CenopeComunCausa pCenopeComunCausa = null;
		CenopeDegeDescargos pCenopeDegeDescargos = null;
		CenopeDegeDetalle pDetalle = null;
		CenOpeDegeData degeData = null;
		java.util.Date dateFirstPrepared = null;
		long loIndisDays = 0;
		long loDurationDays = 0;
		long loMaxIndisDays = 0;
		long loMaxDurationDays = 0;
		long loIdSecElemFilera = 0;
		long loStateChange = 0;
		long lastHistoricState = 0;
		long lApprovPCG = 0;
		List vList = null;
		boolean bAutoStatus = true;

		loStateChange = loState;

		Log.getInstance().trace("Start Automatic Change GI");

		// Nothing happens unless the integration flag is 1 and the incoming state is Prepared or
		// Requested. For Requested, the reads below run but the branch that follows does not.
		if (CenOpeShared.getActivateIntGisEnel().longValue() == 1L
				&& (loState == Long.parseLong(CenOpeShared.getDegeStatusPrepared()) || (loState == Long
						.parseLong(CenOpeShared.getDegeStatusRequested())))) {
			// READ indisponibilit
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, loIdDegeDescargo);

			dateFirstPrepared = getFirstDateStatePreparedDege(loIdDegeDescargo, conn, loState);

			// CALCULATION indisponibilt days
			loDurationDays = CenBdiDateFunctionsHelper.getDifDays(pCenopeDegeDescargos.getFecHorIniTs(),
					pCenopeDegeDescargos.getFecHorFinTs());
			// This counts the days from the first time the record entered loState to the start of
			// the indisponibility.
			loIndisDays = CenBdiDateFunctionsHelper.getDifDays(dateFirstPrepared,
					pCenopeDegeDescargos.getFecHorIniTs());
			// LEGGO la causa
			if (!pCenopeDegeDescargos.isNullIdCausa())
				pCenopeComunCausa = CenopeComunCausa.read(conn, pCenopeDegeDescargos.getIdCausa());

			// GET ID SECONDARIO ELEMENT
			loIdSecElemFilera = getIdSecElemFiliera(new Long(pCenopeDegeDescargos.getCodNodoAsociado()), rqHeader);

			// LEGGO valore massimo della caratteristica tecnica per i giorni di indisponibilt
			loMaxIndisDays = getTechnicalCharacteristic(conn, loIdSecElemFilera,
					CenOpeShared.getTipoRestoIntMaxIndTa()).longValue();
			// LEGGO valore massimo della caratteristica tecnica per i giorni di durata
			loMaxDurationDays = getTechnicalCharacteristic(conn, loIdSecElemFilera,
					CenOpeShared.getTipoRestoDurMaxIndTa()).longValue();

			// PARTIAL STATE CHANGE
			// GET LAST HISTORIC INDISPONIBILITY STATUS
			lastHistoricState = getLastHistoricStateDege(loIdDegeDescargo, conn);
			// The automatic steps are skipped when the state before the latest one was RejectedWA,
			// so a record returned from rejection is never moved on automatically.
			if (loState == Long.parseLong(CenOpeShared.getDegeStatusPrepared())
					&& lastHistoricState != Long.parseLong(CenOpeShared.getDegeStatusRejectedWA())) {
				if ((pCenopeComunCausa != null) && (!pCenopeComunCausa.isNullIdCausa())) {
					// LEGGI approvazione_PCG se presente nella WA degli elementi
					lApprovPCG = getApprovazionePCG(pCenopeDegeDescargos.getIdDegeDescargo(), conn);
					// Both comparisons are strict. A missing characteristic reads as 0, so with no
					// configured maximum this branch can only pass for negative day counts.
					if (loIndisDays < loMaxIndisDays && loDurationDays < loMaxDurationDays) {
						// CALL INDISPONIBILITY STATE EDIT

						// Create the data structure upon request
						degeData = getDataDege(pCenopeDegeDescargos, Long.parseLong(CenOpeShared.getDegeStatusRequested()),
								rqHeader);
						// retrieve WA_HOSTNAME
						degeData.setSTxtCodigo(str_ip);
						changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
								(CenOpeRqHeaderData) rqHeader, null);
						insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						// Recording Requested here is what lets the authorization step below run
						// in the same call. loStateChange reaches Requested only through one of
						// these two partial changes.
						loStateChange = Long.parseLong(CenOpeShared.getDegeStatusRequested());
					}
					// APPROVAZIONE PCG
					else if (lApprovPCG == 1) {
						// Create the data structure upon request
						degeData = getDataDege(pCenopeDegeDescargos, Long.parseLong(CenOpeShared.getDegeStatusRequested()),
								rqHeader);
						// retrieve WA_HOSTNAME
						degeData.setSTxtCodigo(str_ip);
						changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
								(CenOpeRqHeaderData) rqHeader, null);
						insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						loStateChange = Long.parseLong(CenOpeShared.getDegeStatusRequested());
					}

				}

				// STATE CHANGE 'Authorized'
				if (loStateChange == Long.parseLong(CenOpeShared.getDegeStatusRequested())) {
					// CHECK if there are OPR NODES
					if (!pCenopeDegeDescargos.getDiferido()) {

						// Deferred records skip the OPR check, so bAutoStatus stays true for them.
						vList = CenopeDegeDetalle.search(conn,
								"ID_DEGE_DESCARGO = " + pCenopeDegeDescargos.getIdDegeDescargo(), "");

						for (int i = 0; i < vList.size(); i++) {
							pDetalle = (CenopeDegeDetalle) vList.get(i);
							// One detail node that requires OPR approval is enough to block
							// automatic authorization for the whole indisponibility.
							if (hasApprovazioneOpr_by_codNodo(conn, new Long(pDetalle.getCodNodoAsociado()))) {
								bAutoStatus = false;
								break;
							}
						}
					}

					// Authorization also needs a cause that was read and has an id. A record with
					// no cause stops at Requested.
					if ((bAutoStatus) && (pCenopeComunCausa != null) && (!pCenopeComunCausa.isNullIdCausa())) {
						if (!pCenopeComunCausa.isNullOpr() && pCenopeComunCausa.getOpr()) {

							// When the cause carries the OPR flag, authorization happens only if
							// the indisponibility starts within 3 days of its first Prepared date
							// and the record is not deferred. Example: prepared on day 10 and
							// starting on day 13 gives 3, which passes; starting on day 14 does
							// not.
							if (loIndisDays <= 3 && !pCenopeDegeDescargos.getDiferido() && pCenopeComunCausa.getOpr()) {
								// CALL INDISPONIBILITY STATE EDIT
								// Create the data structure to request
								degeData = getDataDege(pCenopeDegeDescargos,
										Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado()), rqHeader);
								// retrieve WA_HOSTNAME
								degeData.setSTxtCodigo(str_ip);
								changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData,
										rqHeader.getErrBundle(), (CenOpeRqHeaderData) rqHeader, null);
								insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
							}
						} else {
							// CALL INDISPONIBILITY STATE EDIT
							// Create the data structure to request
							degeData = getDataDege(pCenopeDegeDescargos,
									Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado()), rqHeader);
							// retrieve WA_HOSTNAME
							degeData.setSTxtCodigo(str_ip);
							changerStatusDescargosGeneracion(conn, pCenopeDegeDescargos, degeData, rqHeader.getErrBundle(),
									(CenOpeRqHeaderData) rqHeader, null);
							insertRelEstDesc(conn, pCenopeDegeDescargos, degeData);
						}
					}
				}
			}
		}
	}

	/**
	 *
	 * Obtengo la aprovave pcg de la relacin indisp Elem.
	 *
	 * @param lIdDegeDescargo
	 * @param conn
	 * @return li_result
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 */
	public static int getApprovazionePCG(final long lIdDegeDescargo, final Connection conn) throws SQLException,
			CenBusinessRuleException {
		// The default is 1. Only a matched element whose PCG characteristic is missing, "1" or
		// empty turns the result to 0. With no detail rows, or none whose element is found, the
		// result stays 1.
		int li_result = 1; // eligo el default
		int li_i = 0;
		Vector vecElem = null;
		Vector vecDegeDetalle = null;
		Vector vecValorCaract = null;
		String strWhere = "";
		CenopeDegeDetalle pDegeDetalle = null;
		CenbdeElementos pElementos = null;
		CenbdeValorCaracTipo pCenbdeValorCaractTipo = null;

		strWhere = "ID_DEGE_DESCARGO = " + lIdDegeDescargo;
		vecDegeDetalle = CenopeDegeDetalle.search(conn, strWhere, "");
		if (vecDegeDetalle.size() > 0) {

			// The loop stops at the first detail that sets the result to 0, so one such element
			// decides the whole indisponibility.
			for (li_i = 0; li_i < vecDegeDetalle.size() && li_result != 0; li_i++) {
				CenopeDegeDetalle pGruDetalle = (CenopeDegeDetalle) vecDegeDetalle.get(li_i);

				strWhere = "ID_SECUENCIAL_ELEMENTOS = " + pGruDetalle.getCodNodoAsociado();
				vecElem = CenbdeElementos.search(conn, strWhere, "");

				if (vecElem.size() > 0) {
					CenbdeElementos pElem = (CenbdeElementos) vecElem.get(0);
					strWhere = "ID_SECUENCIAL_INVENTARIO = "
							+ pElem.getIdSecuencialInventario()
							+ " AND ID_TIPO_RESTO = "
							+ CenOpeShared.getTipoRestoApprovazionePCG();
					vecValorCaract = CenbdeValorCaracTipo.search(conn, strWhere, "");

					if (vecValorCaract.size() > 0) {
						CenbdeValorCaracTipo pValorCarac = (CenbdeValorCaracTipo) vecValorCaract.get(0);
						if ((pValorCarac.getValorCaracteristica()).equals("1")
								|| (pValorCarac.getValorCaracteristica()).equals("")) {
							li_result = 0;
						}
					} else
						li_result = 0;
				} // if (vecElem.size()>0)

			}
		}

		return li_result;
	}

	/**
	 * Prepre Data of Exception - Parameters for EditStateDege
	 *
	 * @param pDegeDescargo
	 * @param loNewDegeEstado
	 * @param rqHeader
	 * @return CenOpeDegeData
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static CenOpeDegeData getDataDege(CenopeDegeDescargos pDegeDescargo, long loNewDegeEstado,
			CenRqHeaderData rqHeader) throws SQLException, GcqsQuerySystemException, BusinessRuleException

	{
		CenOpeDegeData DegeData = null;

		DegeData = new CenOpeDegeData(5);
		Date dateNow = null;

		dateNow = CenOpeComunHelper.getSystemDate((CenOpeRqHeaderData) rqHeader);

		DegeData.setCodUsuarioAct("" + rqHeader.getUser().getId());
		DegeData.setFecHorActExtended(dateNow);

		// With the automatic user active, comments are attributed to that user rather than to the
		// requesting user.
		if (CenOpeShared.getActivateUsuarioAutomatico())
				DegeData.setCodUsuarioComentario(CenOpeShared.getCodUsuarioAutomatico());
		else
				DegeData.setCodUsuarioComentario("" + rqHeader.getUser().getId());

		if (CenOpeShared.getOpeDegeDefaultComment())
				DegeData.setDesComentario(((CenOpeResourceBundle) rqHeader.getErrBundle())
					.getString("IndispAutomaticStatusChange"));
		else
				DegeData.setDesComentario(((CenOpeResourceBundle) rqHeader.getErrBundle()).getString("IndispDamage"));

		// The change timestamp and the update date come from the same system date, so both carry
		// the same instant.
		DegeData.setFecHorCambioTs(new Timestamp(dateNow.getTime()));
		DegeData.setCodUsuCambio("" + rqHeader.getUser().getId());
		DegeData.setIdDegeDescargo(pDegeDescargo.getIdDegeDescargo());
		DegeData.setIdDegeEstado(loNewDegeEstado);
		// The new data carries the record's current lock value, taken when this data is built.
		DegeData.setOptimistLock(pDegeDescargo.getOptimistLock());

		DegeData.setLanguage(rqHeader.getLanguage());
		DegeData.setCountry(rqHeader.getCountry());
		DegeData.setProfile(rqHeader.getProfile());
		DegeData.setUser(rqHeader.getUser());

		// CAUSA REQUIREMENT
		if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1L && pDegeDescargo.getIdCausa() > 0)
			DegeData.setIdCausa(pDegeDescargo.getIdCausa());

		return DegeData;
	}

	/*
	 * Obtengo la data de creacin de la indisponibilidad.
	 */
	public static java.util.Date getCreateDateDege(long loIdDegeDescargo, Connection conn) throws SQLException {

		java.util.Date dateReturn = null;
		CenopeDegeDescargos pCenopeDegeDescargos = null;
		CenopeDegeCambiosDesc pCenopeDegeCambiosDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo;
		// Changes are sorted newest first, so this returns the latest FEC_HOR_ACT among them.
		// Without changes it falls back to the record's own FEC_HOR_ACT, and it returns null if
		// the record is missing too.
		strOrder = "FEC_HOR_ACT DESC";

		listChanges = CenopeDegeCambiosDesc.search(conn, strWhere, strOrder);

		if ((listChanges != null) && (listChanges.size() > 0)) {
			pCenopeDegeCambiosDesc = (CenopeDegeCambiosDesc) listChanges.get(0);
			dateReturn = pCenopeDegeCambiosDesc.getFecHorAct();
		} else {
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, loIdDegeDescargo);
			if (pCenopeDegeDescargos != null)
				dateReturn = pCenopeDegeDescargos.getFecHorAct();
		}

		// RETURN The last Change of state
		return dateReturn;
	}

	/*
	 * Obtengo el estado historico anterior al ultimo de la indisponibilidad.
	 */
	public static long getLastHistoricStateDege(long loIdDegeDescargo, Connection conn) throws SQLException {
		long loState = 0;
		CenopeDegeRelEstDesc pCenopeDegeRelEstDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo;
		strOrder = "FEC_HOR_ESTADO_TS DESC";

		listChanges = CenopeDegeRelEstDesc.search(conn, strWhere, strOrder);

		loState = 0;
		// The list is sorted newest first, so index 1 is the state before the latest one, not the
		// latest. With fewer than two history rows the result is 0.
		if (listChanges != null && listChanges.size() > 1) {
			pCenopeDegeRelEstDesc = (CenopeDegeRelEstDesc) listChanges.get(1);
			loState = pCenopeDegeRelEstDesc.getIdDegeEstado();
		}

		return loState;
	}

	/*
	 * Obtengo la primera fecha en que la indisponibilidad paso al estado indicado.
	 */
	public static java.util.Date getFirstDateStatePreparedDege(long loIdDegeDescargo, Connection conn, long loState)
			throws SQLException, CenBusinessRuleException {
		java.util.Date dateReturn = null;
		CenopeDegeRelEstDesc pCenopeDegeRelEstDesc = null;
		String strWhere = null;
		String strOrder = null;
		List listChanges = null;

		// EXTRACT ALL CHANGES OF THE STATE FOR LoIdDegeDescargo
		strWhere = "ID_DEGE_DESCARGO = " + loIdDegeDescargo + " AND "
				+ "ID_DEGE_ESTADO = " + loState;
		// The ascending order makes get(0) the earliest entry into loState. The result is null if
		// the record never reached that state.
		strOrder = "FEC_HOR_ESTADO_TS ASC";

		listChanges = CenopeDegeRelEstDesc.search(conn, strWhere, strOrder);

		if ((listChanges != null) && (listChanges.size() > 0)) {
			pCenopeDegeRelEstDesc = (CenopeDegeRelEstDesc) listChanges.get(0);
			dateReturn = pCenopeDegeRelEstDesc.getFecHorEstadoTs();
		}

		// RETURN The first date of the state
		return dateReturn;
	}

	/**
	 * Retrieve the id of the superior secondary element(Filiera)
	 *
	 * @param loIdSecElement Identifier
	 * @param rqHeader CenRqHeaderData
	 * @return loIdSecElement
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 */
	public static long getIdSecElemFiliera(long loIdSecElement, CenRqHeaderData rqHeader) throws SQLException,
			InvalidRequest, GcqsQuerySystemException

	{
		List listReturn = null;
		List listRows = null;
		Object[][] obQueryParams = (Object[][]) null;
		int intNumRows = 0;
		Object[] arrayObRow = null;
		Long loIdSecElements = null;

		obQueryParams = new Object[1][1];

		obQueryParams[0][0] = loIdSecElement + "";
		// This query runs on the request header's connection, not on a connection passed by the
		// caller.
		listReturn = CenOpeQueryHelper.callQuerySystem(obQueryParams, "CENOPE_MET_COMUN_GET_AREAS_UP_NODE", rqHeader,
				rqHeader.getConn());

		if (listReturn != null && listReturn.size() > 0) {
			listRows = (List) listReturn.get(0);

			if (listRows != null) {
				intNumRows = listRows.size();
				if (intNumRows > 0) {
					arrayObRow = (Object[]) listRows.get(0);
					// Only the first column of the first row of the first result set is used.
					loIdSecElements = new Long(arrayObRow[0] + "");
				}
			}
		}

		return loIdSecElements;
	}

	/**
	 * Reads the value of the tipo_resto reference indicators to evaluate the restoration date calculation of an
	 * indisponibiidad
	 *
	 * @param Connection conn
	 * @param long loIdNode
	 * @param long loIdTipoResto
	 * @return Double a value of reference rejected
	 * @throws SQLException
	 */

	public static Double getTechnicalCharacteristic(Connection conn, long loIdNode, long loIdTipoResto)
			throws SQLException {
		Double douRefValue = null;
		double ZERO = 0;
		CenbdeValorCaracTipo pValor = null;

		// The node id is resolved to its element first, because characteristics are keyed by the
		// element's inventory id.
		CenbdeElementos pElemento = CenbdeElementos.read(conn, loIdNode);
		List listCarac = CenbdeValorCaracTipo.search(conn,
				"ID_TIPO_RESTO =" + loIdTipoResto + " and " + "ID_SECUENCIAL_INVENTARIO ="
						+ pElemento.getIdSecuencialInventario(), "");
		// A missing characteristic yields 0. Otherwise the first matching row's value is parsed as
		// a double, so it must be numeric text.
		if (listCarac.size() == 0) {
			douRefValue = new Double(ZERO);
		} else {
			pValor = (CenbdeValorCaracTipo) listCarac.get(0);
			douRefValue = new Double(pValor.getValorCaracteristica());
		}

		return douRefValue;
	}

	/**
	 * Aggiorna le indisponibilita' informate
	 *
	 * @param header
	 * @param reportData
	 * @param lCodDescargo
	 * @param con
	 */

	public void insertDegeInformados(CenOpeRqHeaderData header, CenOpeDegeData reportData, long lCodDescargo,
			Connection con) throws BusinessRuleException, SQLException

	{

		CenopeDegeEnvioInforme envio = new CenopeDegeEnvioInforme();

		long lIdEmailRemitente = reportData.getIdSenderMail();
		// The id must be generated before it is read below, because every receiver row references
		// it. The parent row is also inserted before its children.
		envio.newId(con);

		long lIdDegeEnvioInforme = envio.getIdDegeEnvioInforme();
		envio.setIdDegeDescargo(lCodDescargo);
		envio.setIdEmailRemitente(lIdEmailRemitente);
		envio.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		// New rows start with lock value 1.
		envio.setOptimistLock(1);
		envio.insert(con);

		Vector vInformados = reportData.getIdReceiversMail();
		// The bound comes from getReceiversMail but the entries come from getIdReceiversMail. The
		// id vector must therefore hold at least as many entries.
		for (int i = 0; i < reportData.getReceiversMail().size(); i++) {
			CenopeDegeInformados informados = new CenopeDegeInformados();
			String idEmailInformado = (String) vInformados.elementAt(i);
			informados.newId(con);
			informados.setIdDegeEnvioInforme(lIdDegeEnvioInforme);
			// Each receiver id is stored as text and must parse as a long.
			informados.setIdEmailReceptor(new Long(idEmailInformado));
			informados.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			informados.setOptimistLock(1);
			informados.insert(con);
		}

	}
}
