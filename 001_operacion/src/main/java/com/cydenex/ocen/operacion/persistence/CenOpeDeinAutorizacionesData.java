/*
 * Holds one authorization row as a request-to-database value object, with separate constructors
 * for the insert and delete requests, and checks the fields each operation needs before it runs.
 * Each column is kept as three fields: the value, a null flag and a modified flag. Every setter
 * marks the column modified and clears its null flag, and every setNull variant zeroes or nulls
 * the value and raises both flags. Both request constructors take the authorization time from the
 * server clock through the request header rather than from the request. fecHorAct is derived from
 * that same instant.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteAutorizacionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertAutorizacionesRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpeDeinAutorizacionesData {
	private long idDeinDescargo;
	private boolean idDeinDescargoNull = false;
	private boolean idDeinDescargoModified = false;

	private long idDeinEstado;
	private boolean idDeinEstadoNull = false;
	private boolean idDeinEstadoModified = false;

	private String codUsuAutorizado;
	private boolean codUsuAutorizadoNull = false;
	private boolean codUsuAutorizadoModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;

	private String codUsuario;
	private boolean codUsuarioNull = false;
	private boolean codUsuarioModified = false;

	private java.sql.Timestamp fecHorAutTs;
	private boolean fecHorAutTsNull = false;
	private boolean fecHorAutTsModified = false;

	public CenOpeDeinAutorizacionesData() {
	}

	/**
	 * Copies the four identifying fields from an insert record and stamps fecHorAutTs with the
	 * server time for this header. optimistLock is not touched, so it stays 0 with both of its
	 * flags false; validateInsert does not check it.
	 */
	public CenOpeDeinAutorizacionesData(ICenOpeDeinInsertAutorizacionesRequest.AutorizacionesInsertList.AutorizacionesInsertReg _autorizacionInsertReg, CenOpeRqHeaderData header)
		throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException {
		
		this.setIdDeinDescargo(_autorizacionInsertReg.getIdDeinDescargo());
		this.setIdDeinEstado(_autorizacionInsertReg.getIdDeinEstado());
		this.setCodUsuario(_autorizacionInsertReg.getCodUsuario());
		this.setCodUsuAutorizado(_autorizacionInsertReg.getCodUsuAutorizado());
		this.setFecHorAutTs(CenOpeComunHelper.getSystemDateTs(header));
		// Uses setFecHorActExtended instead of setFecHorAct, which routes through
		// SQLLanguageHelper.simpleDateWithoutTime. The Date is built from the timestamp's own
		// millisecond value, so fecHorAct and fecHorAutTs name the same instant.
		this.setFecHorActExtended(new java.sql.Date(this.getFecHorAutTs().getTime()));
	}

	/**
	 * Same as the insert constructor, but also copies optimistLock from the request, because
	 * validateDelete rejects any value that is not greater than zero.
	 */
	public CenOpeDeinAutorizacionesData(ICenOpeDeinDeleteAutorizacionRequest.AutorizacionDeleteReg _autorizacionDeleteReg, CenOpeRqHeaderData header)
		throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException {
		
		this.setIdDeinDescargo(_autorizacionDeleteReg.getIdDeinDescargo());
		this.setIdDeinEstado(_autorizacionDeleteReg.getIdDeinEstado());
		this.setCodUsuario(_autorizacionDeleteReg.getCodUsuario());
		this.setCodUsuAutorizado(_autorizacionDeleteReg.getCodUsuAutorizado());
		this.setOptimistLock(_autorizacionDeleteReg.getOptimistLock());
		this.setFecHorAutTs(CenOpeComunHelper.getSystemDateTs(header));
		this.setFecHorActExtended(new java.sql.Date(this.getFecHorAutTs().getTime()));
	}

	public long getIdDeinDescargo() {
    	return this.idDeinDescargo;
  	}
  
	/**
	 * Setting a value through this method (or any plain setter) cancels an earlier setNull call,
	 * because the null flag is reset to false.
	 */
	public void setIdDeinDescargo(long _idDeinDescargo) {
		this.idDeinDescargo = _idDeinDescargo;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = false;
	}
 
	/**
	 * A nulled id is stored as 0, so both validateInsert and validateDelete reject it through
	 * their "> 0" check.
	 */
	public void setNullIdDeinDescargo() {
		this.idDeinDescargo = 0;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = true;
	}

	public long getIdDeinEstado() {
    	return this.idDeinEstado;
  	}
  
	public void setIdDeinEstado(long _idDeinEstado) {
		this.idDeinEstado = _idDeinEstado;
		this.idDeinEstadoModified = true;
		this.idDeinEstadoNull = false;
	}
 
	public void setNullIdDeinEstado() {
		this.idDeinEstado = 0;
		this.idDeinEstadoModified = true;
		this.idDeinEstadoNull = true;
	}

	/**
	 * Returns "" both when the field is null and when it holds the exact, case-sensitive text
	 * "null", so callers of this getter cannot tell unset from empty. The validate methods read
	 * the raw field instead, where the text "null" still counts as present.
	 */
	public String getCodUsuAutorizado() {
		if(null == this.codUsuAutorizado) {
			return "";
		}
		if(this.codUsuAutorizado.compareTo("null") == 0) {
			return "";
		}

		return this.codUsuAutorizado;
	}
		    
	public void setCodUsuAutorizado(String _codUsuAutorizado) {
		this.codUsuAutorizado = _codUsuAutorizado;
		this.codUsuAutorizadoModified = true;
		this.codUsuAutorizadoNull = false;
	}
 
	public void setNullCodUsuAutorizado() {
		this.codUsuAutorizado = null;
		this.codUsuAutorizadoModified = true;
		this.codUsuAutorizadoNull = true;
	}

	public String getCodUsuarioAct() {
		if(null == this.codUsuarioAct) {
			return "";
		}
		if(this.codUsuarioAct.compareTo("null") == 0) {
			return "";
		}

		return this.codUsuarioAct;
	}
		    
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}
 
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public java.sql.Date getFecHorAct() {
    	return this.fecHorAct;
  	}
  
	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
	 * setFecHorActExtended below stores its argument as given.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public long getOptimistLock() {
    	return this.optimistLock;
  	}
  
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
 
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public String getCodUsuario() {
		if(null == this.codUsuario) {
			return "";
		}
		if(this.codUsuario.compareTo("null") == 0) {
			return "";
		}

		return this.codUsuario;
	}
		    
	public void setCodUsuario(String _codUsuario) {
		this.codUsuario = _codUsuario;
		this.codUsuarioModified = true;
		this.codUsuarioNull = false;
	}
 
	public void setNullCodUsuario() {
		this.codUsuario = null;
		this.codUsuarioModified = true;
		this.codUsuarioNull = true;
	}

	public java.sql.Timestamp getFecHorAutTs() {
    	return this.fecHorAutTs;
  	}
  
	public void setFecHorAutTs(java.sql.Timestamp _fecHorAut) {
		this.fecHorAutTs = _fecHorAut;
		this.fecHorAutTsModified = true;
		this.fecHorAutTsNull = false;
	}
 
	public void setNullFecHorAutTs() {
		this.fecHorAutTs = null;
		this.fecHorAutTsModified = true;
		this.fecHorAutTsNull = true;
	}


	/**
	 * Either returns true or throws BusinessRuleException with code -100 and the
	 * "MissingMandatoryFieldInRequestXML" message, so it never returns false. Example: with
	 * idDeinDescargo 0, or codUsuario never set, it throws. An empty string still passes the
	 * non-null checks. errorBundle must be a CenOpeResourceBundle, or the cast fails.
	 */
	public boolean validateInsert(ResourceBundle errorBundle)
		throws BusinessRuleException {
		boolean booRet = false;
		CenOpeDeinHelper helper = new CenOpeDeinHelper();

		if (this.idDeinDescargo > 0 &&
			this.idDeinEstado > 0 &&
			this.codUsuario != null &&
			this.codUsuAutorizado != null &&
			this.fecHorAutTs != null) {
			booRet = true;
		} else {
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);

		}

		return booRet;
	}

	/**
	 * Uses the same rules as validateInsert, except that it requires optimistLock > 0 in place of
	 * a non-null fecHorAutTs. A record built by the insert constructor therefore always fails this
	 * check unless setOptimistLock is called first.
	 */
	public boolean validateDelete(ResourceBundle errorBundle)
		throws BusinessRuleException {
		boolean booRet = false;

		if (this.idDeinDescargo > 0 &&
			this.idDeinEstado > 0 &&
			this.codUsuario != null &&
			this.codUsuAutorizado != null &&
			this.optimistLock > 0) {
			booRet = true;
		} else {
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}

		return booRet;
	}
}
