/*
 * Applies batches of client edits to stored configuration records of two kinds, field rows and
 * state rows. Each method reads the stored record by the id in each list item and stamps it with
 * the requesting user's id and one system date. It then copies the item's flag and lock value and
 * writes the record back through the given connection. Items are handled in list order, and work
 * stops at the first update that returns false. Neither method commits or rolls back, so what
 * happens to the earlier updates is left to the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

public class CenOpeSuInConfigHelper {

	public CenOpeSuInConfigHelper() {
	    // Intentional empty constructor
	}

	public boolean setConfigFields(Connection con, CenOpeRqHeaderData header, ArrayList dataList)
			throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

    	boolean lb_rc = false;
		CenOpeSuInConfigFieldsData data;
		CenopeSuinConfigCampos dataBD;
		// Turns the user id into its decimal string, for example 42 becomes "42", which is stored
		// as the updating user code.
		String sCodUsuAct = new Long(header.getUser().getId()).toString();
		// Taken once before the loop, so every record in one batch gets the same update timestamp.
		Date dFecHorAct = CenOpeComunHelper.getSystemDate(header);
		int size = dataList.size();
		// An empty list skips the loop, so the method returns true.
		lb_rc = true;

		// The lb_rc test ends the loop at the first failed update. With three items and the second
		// update returning false, the third is neither read nor written and false is returned.
		for(int i=0; i<size && lb_rc ; i++) {

			// Each item must be a CenOpeSuInConfigFieldsData, or the cast throws
			// ClassCastException.
			data = (CenOpeSuInConfigFieldsData)dataList.get(i);

			dataBD = CenopeSuinConfigCampos.read(con, data.getIdSuinConfigCampos());
			dataBD.setCodUsuarioAct(sCodUsuAct);
			dataBD.setFecHorAct(dFecHorAct);
			dataBD.setIndObligatorio(data.isObligatorio());
			dataBD.setOptimistLock(data.getOptimistLock());
			lb_rc = dataBD.update(con);

		}

		return lb_rc;
	}

/**
 * Same flow as setConfigFields but for state records, copying the relatorio flag instead of the
 * mandatory flag. Each item must be a CenOpeSuInConfigStatesData.
 */
public boolean setConfigStates(Connection con, CenOpeRqHeaderData header, ArrayList dataList)
			throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

    	boolean lb_rc = false;
		CenOpeSuInConfigStatesData data;
		CenopeSuinConfigEstados dataBD;
		String sCodUsuAct = new Long(header.getUser().getId()).toString();
		Date dFecHorAct = CenOpeComunHelper.getSystemDate(header);
		int size = dataList.size();
		lb_rc = true;

		for(int i=0; i<size && lb_rc ; i++) {

			data = (CenOpeSuInConfigStatesData)dataList.get(i);

			dataBD = CenopeSuinConfigEstados.read(con, data.getIdSuinConfigEstados());
			dataBD.setCodUsuarioAct(sCodUsuAct);
			dataBD.setFecHorAct(dFecHorAct);
			dataBD.setIndRelatorio(data.isRelatorio());
			dataBD.setOptimistLock(data.getOptimistLock());
			lb_rc = dataBD.update(con);

		}

		return lb_rc;
	}


}
