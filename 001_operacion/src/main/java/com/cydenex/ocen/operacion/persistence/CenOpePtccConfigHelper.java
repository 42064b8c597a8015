/*
 * Applies configuration updates from two kinds of request to rows read and written through
 * CenopePtccConfiguracion and CenopePtccConfigEstados. Both methods switch the connection to
 * manual commit and stamp each changed row with the system date taken from the header. Each then
 * updates the entries one by one in request order. Neither method commits or rolls back, so the
 * caller decides whether updates made before a false return or an exception are kept.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccSetEstadosRequest;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class CenOpePtccConfigHelper {
	public static boolean setConfig(Connection con, ICenOpePtccSetConfigRequest configRequest, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
		
		// With auto-commit off, each update stays pending on this connection until the caller
		// commits.
		con.setAutoCommit(false);
		
		java.sql.Date fecHorAct = CenOpeComunHelper.getSystemDate(header);
		
		for (int i=0; i<configRequest.getConfiguracionPtcc().getParametroCount(); i++) {
			
			CenopePtccConfiguracion param = CenopePtccConfiguracion.read(con, configRequest.getConfiguracionPtcc().getParametro(i).getIdPtccConfigCampos());
			// A missing row stops the loop and returns false, but rows updated in earlier
			// iterations stay pending and are not undone.
			if (param == null)
				return false;
			
			boolean b_oblig = true;
			// Only 0 turns the flag off, and any other value, for example 2, sets it to true. A
			// null Obligatorio throws NullPointerException on longValue().
			if (configRequest.getConfiguracionPtcc().getParametro(i).getObligatorio().longValue() == 0L)
				b_oblig = false;
			
			param.setIndObligatorio(b_oblig);
			// The lock value is taken from the request rather than from the row just read.
			param.setOptimistLock(configRequest.getConfiguracionPtcc().getParametro(i).getOptimistLock());
			param.setFecHorAct(fecHorAct);
			
			param.update(con);
			
		}
		
		// An empty parameter list reaches here with no reads or updates and still returns true.
		return true;
		
	}
	
   public static boolean setEstados(Connection con, ICenOpePtccSetEstadosRequest estadosData, ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
	   
	   java.sql.Date fecHorAct = CenOpeComunHelper.getSystemDate(header);
	   
   	   con.setAutoCommit(false);
	   
	   for (int i=0; i<estadosData.getEstadosPermisoTrabajo().getParametroCount(); i++) {

		   CenopePtccConfigEstados param = null;
		   
		   param = CenopePtccConfigEstados.read(con, new Long(estadosData.getEstadosPermisoTrabajo().getParametro(i).getIdPtccConfigEstados()));
		   
		   // This is the same early return as in setConfig: earlier updates in this loop remain
		   // pending on the connection.
		   if (param == null)
			   return false;
		   
		   boolean b_oblig_est = true;
		   // The value is compared as a primitive, so 0 gives false and any other value gives
		   // true.
		   if (estadosData.getEstadosPermisoTrabajo().getParametro(i).getIndRelatorio() == 0)
			   b_oblig_est = false;
		   
		   param.setIndRelatorio(b_oblig_est);
		   param.setOptimistLock(estadosData.getEstadosPermisoTrabajo().getParametro(i).getOptimistLock());
		   param.setFecHorAct(fecHorAct);
		   
		   param.update(con);
		   
	   }
	   
	   return true;
	   
   }

}
