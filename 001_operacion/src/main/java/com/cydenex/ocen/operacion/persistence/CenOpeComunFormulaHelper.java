/*
 * Turns one CenOpeComunFormulaData into a new CenopeComunFormula record and inserts it through the
 * connection held by the request header. The record gets a fresh id from newId, not the data's
 * idComunFormula. The audit user and date come from the header. A query-system failure is logged
 * and rethrown as a BusinessRuleException carrying a bundle message and code -100.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpeComunFormulaHelper {
	
	/**
	 * Returns the key of the inserted record. errorBundle must be a CenOpeResourceBundle, or the
	 * cast in the catch block throws ClassCastException. SQLException is not caught and reaches
	 * the caller.
	 */
	public static long insertFormula(CenOpeRqHeaderData header, CenOpeComunFormulaData formulaData, ResourceBundle errorBundle) throws SQLException, BusinessRuleException {
		//incio declaraciones de atributos
		CenopeComunFormula cenopeComunFormula;
		boolean bInsert = false;
		//fin declaraciones de atributos
		try {
			cenopeComunFormula = new CenopeComunFormula();

			// newId runs before any field is set and before insert, and the value returned
			// afterwards is read back from this same record.
			cenopeComunFormula.newId(header.getConn());
			
			//idFormula
			cenopeComunFormula.setIdFormula(formulaData.getIdFormula());
			//desSql
			cenopeComunFormula.setDesSql(formulaData.getDesSql());
			//idParametro
			cenopeComunFormula.setIdParametro(formulaData.getIdParametro());
			//codOperador
			cenopeComunFormula.setCodOperador(formulaData.getCodOperador());
			//desOperando
			cenopeComunFormula.setDesOperando(formulaData.getDesOperando());
			//codOperadorF
			cenopeComunFormula.setCodOperadorF(formulaData.getCodOperadorF());
			//desOperandoF
			cenopeComunFormula.setDesOperandoF(formulaData.getDesOperandoF());
			
			//Campos de auditoria
			
			cenopeComunFormula.setCodUsuarioAct(new String("") + header.getUser().getId());
			
			cenopeComunFormula.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			//inicioIndisp
			cenopeComunFormula.setInicioIndisp(formulaData.getInicioIndisp());
						
			bInsert = cenopeComunFormula.insert(header.getConn()); //bInsert es solamente para el control del insert de la base de datos, nada mas.
			// Only GcqsQuerySystemException is translated here. The logged text puts the current
			// time in brackets before the exception text.
			return cenopeComunFormula.getIdComunFormula();
		} catch (GcqsQuerySystemException sqe) {
			Log logInstance = Log.getInstance();				
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqe.toString() + "]");
		    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		}	
	}
}
