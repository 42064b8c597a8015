/*
 * Writes a batch of flags carried by CenOpeDeinConfigData onto stored configuration records
 * (setConfig) or state records (setEstados). For each parameter the key is parsed as a Long and
 * the record is read. The flag, lock value, user id and one shared system date are then set and
 * the record is updated.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class CenOpeDeinConfigHelper {

	/*
	 * SetConfig
	 *
	 * Returns true on success, false if a configuration record is not found.
	 */
	public static boolean setConfig(Connection con, CenOpeDeinConfigData configData, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException {
		con.setAutoCommit(false);

		Date fecHorAct= CenOpeComunHelper.getSystemDate(header);

		for(int i =0; i < configData.getParameterCount(); i++) {
			// The key must hold a decimal number, since new Long throws NumberFormatException
			// otherwise. A key with no record stops the loop and returns false. Updates already
			// made for earlier keys stay pending, because auto-commit was turned off above and
			// nothing here commits.
			CenopeDeinConfiguracion param = CenopeDeinConfiguracion.read(con, new Long(configData.getParameter(i).getKey()));

			if (param == null) {
				return false;
			}

			param.setIndObligatorio(configData.getParameter(i).getValue());
			param.setOptimistLock(configData.getParameter(i).getOptimistLock());
			param.setCodUsuarioAct(new Long(configData.getUserId()).toString());
			
			param.setFecHorAct(fecHorAct);
			param.update(con);
		}

		return true;
	}

	/*
	 * SetEstados
	 *
	 * Returns true on success, false if a state record is not found.
	 */
	public static boolean setEstados(Connection con, CenOpeDeinConfigData estadosData, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException {

		// The date is read once, so every record touched in one call gets the same update time.
		Date fecHorAct= CenOpeComunHelper.getSystemDate(header);
		con.setAutoCommit(false);

		for(int i =0; i < estadosData.getParameterCount(); i++) {
			CenopeDeinConfigEstados param = null;
			param =  CenopeDeinConfigEstados.read(con, new Long(estadosData.getParameter(i).getKey()));

			if (param == null) {
				return false;
			}

			param.setIndRelatorio(estadosData.getParameter(i).getValue());
			param.setOptimistLock(estadosData.getParameter(i).getOptimistLock());
			param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString());			
			param.setFecHorAct(fecHorAct);
			param.update(con);
		}

		return true;
	}
}
