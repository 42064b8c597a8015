/*
 * Applies batches of configuration edits row by row. For each data object in the list, it reads
 * the matching row by id, stamps the current user id and system date, copies the edited flag and
 * the client's lock value, and calls update. Both methods share this pattern and stop at the first
 * update that returns false. All reads and updates run on the caller's connection, and neither
 * method commits or rolls back, so the caller owns the transaction.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

public class CenOpeSuInConfigHelper {     
	/**
	 * The list must hold only CenOpeSuInConfigFieldsData, or the cast inside the loop throws
	 * ClassCastException. An empty list skips the loop and returns true.
	 */
	public boolean setConfigFields(Connection cCon, CenOpeRqHeaderData poRqHeaderData, ArrayList vecData) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{		
		CenopeSuinConfigCampos loConfigCampos = null;                      				
		CenOpeSuInConfigFieldsData loFields = null; 
		// The header must really be a CenRqHeaderData or the cast throws. Its numeric user id
		// becomes text, so 42 becomes "42".
		String userId = (new Long(((CenRqHeaderData)poRqHeaderData).getUser().getId())).toString();		
		// Read once before the loop, so every row in the batch gets the same update date.
		Date dFechaActual = CenOpeComunHelper.getSystemDate(poRqHeaderData);	
		int i;
		boolean bEntro = true;
		// bEntro ends the loop early: if row 2 of 5 returns false, rows 3 to 5 are never read, row
		// 1 stays updated, and the method returns false.
		for(i = 0; i < vecData.size() && bEntro;i++){			
			loFields = (CenOpeSuInConfigFieldsData)vecData.get(i);																											
			loConfigCampos = CenopeSuinConfigCampos.read(cCon,loFields.getIdSuinConfigCampos());
			loConfigCampos.setCodUsuarioAct(userId);
			loConfigCampos.setFecHorAct(dFechaActual);						
			loConfigCampos.setIndObligatorio(loFields.isObligatorio());							
			// The lock value comes from the client's data, not from the row just read, so update
			// receives the value the client sent.
			loConfigCampos.setOptimistLock(loFields.getOptimistLock());
			bEntro = loConfigCampos.update(cCon);
		}						
		return bEntro;												
	}	
	
	/**
	 * Same flow as setConfigFields, but over CenOpeSuInConfigStatesData items and copying the
	 * Relatorio flag instead of Obligatorio.
	 */
	public boolean setConfigStates(Connection cCon, CenOpeRqHeaderData poRqHeaderData, ArrayList vecData) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{		
		CenopeSuinConfigEstados loConfigEstado = null;                      				
		CenOpeSuInConfigStatesData loState = null;
		String userId = (new Long(((CenRqHeaderData)poRqHeaderData).getUser().getId())).toString();		
		Date dFechaActual = CenOpeComunHelper.getSystemDate(poRqHeaderData);
		int i;
		boolean bEntro = true;
		for(i = 0; i < vecData.size() && bEntro;i++){			
			loState = (CenOpeSuInConfigStatesData)vecData.get(i);																											
			loConfigEstado = CenopeSuinConfigEstados.read(cCon,loState.getIdSuinConfigEstados());
			loConfigEstado.setCodUsuarioAct(userId);
			loConfigEstado.setFecHorAct(dFechaActual);						
			loConfigEstado.setIndRelatorio(loState.isRelatorio());							
			loConfigEstado.setOptimistLock(loState.getOptimistLock());
			bEntro = loConfigEstado.update(cCon);
		}						
		return bEntro;												
	}
}
