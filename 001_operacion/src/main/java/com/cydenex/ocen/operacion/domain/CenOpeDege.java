package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeCamEstadoRequestDOMImpl;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * State changes of the generation outages (DEGE): the change asked for by a
 * CenOpeDegeChangeStatusDege request, and the automatic approval that the cause of an outage
 * may carry.
 */
public class CenOpeDege {

	private static final int ERROR_BUSSINES_CODE = -100;

	/**
	 * Changes the state of the outage named in the request (CenOpeDegeChangeStatusDege). The
	 * working structure is filled from the request first. The connection is committed only when
	 * bCommit and the change went through.
	 * @return 0 when the state was changed, -1 otherwise
	 */
	public int CenOpeDegeChangeStatusDege(Connection conn, CenOpeDegeCamEstadoRequestDOMImpl request,
			CenOpeDegeData estructuraTrabajo, CenOpeRqHeaderData header, ResourceBundle errorBundle, boolean bCommit)
			throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
			GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException, InvalidResult {
		request.validateMandatoryFields();
		estructuraTrabajo.chargeData(request, header);
		int retval = cenOpeDegeChangeStatusDegeAux(conn, header, estructuraTrabajo, header, errorBundle, null);
		if (bCommit && retval == 0) {
			conn.commit();
		}
		return retval;
	}

	/**
	 * Moves the stored outage to the state of the working structure and records the state
	 * change (CenOpeDegeHelper.changerStatusDescargosGeneracion and insertRelEstDesc).
	 * @param descRq2 a second change applied with it, or null
	 * @return 0 when the state was changed, -1 otherwise
	 */
	public static int cenOpeDegeChangeStatusDegeAux(Connection conn, CenRqHeaderData rqHeader,
			CenOpeDegeData estructuraTrabajo, CenOpeRqHeaderData header, ResourceBundle errorBundle,
			CenOpeDegeData descRq2) throws BusinessRuleException, InvalidRequest, GcqsQuerySystemException,
			SQLException, GcgcCorruptedRegisterException, InvalidResult {
		Log.getInstance().trace("Begin cenOpeDegeChangeStatusDegeAux " + estructuraTrabajo.getIdDegeDescargo());
		CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(conn, estructuraTrabajo.getIdDegeDescargo());
		if (descDb == null) {
			Object errores[] = { String.valueOf(estructuraTrabajo.getIdDegeDescargo()) };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("OutageNotFound", errores),
					ERROR_BUSSINES_CODE);
		}
		if (!CenOpeDegeHelper.changerStatusDescargosGeneracion(conn, descDb, estructuraTrabajo, errorBundle, header,
				descRq2)) {
			return -1;
		}
		CenOpeDegeHelper.insertRelEstDesc(conn, descDb, estructuraTrabajo);
		return 0;
	}

	/**
	 * True when the cause of the outage approves it automatically: the element of the cause
	 * has the automatic approval characteristic active (CenOpeDegeHelper.hasAutoApprovalActive).
	 * An outage without cause, or a cause without element, is not approved automatically.
	 */
	public static boolean hasAutomaticApprovalByIdCausa(Connection conn, long lIdDegeDescargo) throws SQLException {
		CenopeDegeDescargos pDege = CenopeDegeDescargos.read(conn, lIdDegeDescargo);
		if (pDege == null || pDege.isNullIdCausa()) {
			return false;
		}
		CenopeComunCausa pCausa = CenopeComunCausa.read(conn, pDege.getIdCausa());
		if (pCausa == null || pCausa.isNullIdSecuencialElementos()) {
			return false;
		}
		CenbdeElementos pElemento = CenbdeElementos.read(conn, pCausa.getIdSecuencialElementos());
		if (pElemento == null) {
			return false;
		}
		return CenOpeDegeHelper.hasAutoApprovalActive(conn, new Long(pElemento.getIdSecuencialInventario()));
	}
}
