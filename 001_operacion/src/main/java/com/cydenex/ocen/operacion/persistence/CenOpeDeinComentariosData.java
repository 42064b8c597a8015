/*
 * Holds one comment record built from an insert-comments request and checks its mandatory fields
 * before the insert. Columns follow the same pattern of value, null flag and modified flag:
 * setters mark the column modified and clear the null flag, and setNull variants raise both flags.
 * Unlike the authorization data, the update date comes from the comment's own timestamp in the
 * request, not from the server clock.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertComentariosRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ResourceBundle;


public class CenOpeDeinComentariosData  {
	private long idDeinComentarios;
	private boolean idDeinComentariosNull = false;
	private boolean idDeinComentariosModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;

	private long idDeinDescargo;
	private boolean idDeinDescargoNull = false;
	private boolean idDeinDescargoModified = false;

	private String codUsuarioComentario;
	private boolean codUsuarioComentarioNull = false;
	private boolean codUsuarioComentarioModified = false;

	private java.sql.Timestamp fecHorComentarioTs;
	private boolean fecHorComentarioTsNull = false;
	private boolean fecHorComentarioTsModified = false;

	private String desComentario;
	private boolean desComentarioNull = false;
	private boolean desComentarioModified = false;

	public CenOpeDeinComentariosData() {
	}

	/**
	 * The request timestamp is copied through getTime(), so any precision finer than a millisecond
	 * is dropped. A null timestamp in the request throws NullPointerException here, before any
	 * field is set. idDeinComentarios and optimistLock are left at 0.
	 */
	public CenOpeDeinComentariosData(ICenOpeDeinInsertComentariosRequest.ComentariosList.ComentariosReg _comentariosReg)
		throws InvalidRequest {
		java.sql.Timestamp	tsFecHorComentario = new java.sql.Timestamp(_comentariosReg.getFecHorComentarioTs().getTime());
		
		this.setIdDeinDescargo(_comentariosReg.getIdDeinDescargo());
		this.setCodUsuarioComentario(_comentariosReg.getCodUsuarioComentario());
		this.setDesComentario(_comentariosReg.getDesComentario());
		this.setFecHorComentarioTs(tsFecHorComentario);
		// Uses the Extended setter so the update date keeps the comment's full instant instead of
		// going through SQLLanguageHelper.simpleDateWithoutTime.
		this.setFecHorActExtended(new java.sql.Date(tsFecHorComentario.getTime()));

	}

	public long getIdDeinDescargo() {
    	return this.idDeinDescargo;
  	}
  
	public void setIdDeinDescargo(long _idDeinDescargo) {
		this.idDeinDescargo = _idDeinDescargo;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = false;
	}
 
	public void setNullIdDeinDescargo() {
		this.idDeinDescargo = 0;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = true;
	}

	public long getIdDeinComentarios() {
    	return this.idDeinComentarios;
  	}
  
	/**
	 * Not filled by the request constructor, so it stays 0 until a caller sets it; validateInsert
	 * does not look at it.
	 */
	public void setIdDeinComentarios(long _idDeinComentarios) {
		this.idDeinComentarios = _idDeinComentarios;
		this.idDeinComentariosModified = true;
		this.idDeinComentariosNull = false;
	}
 
	public void setNullIdDeinComentarios() {
		this.idDeinComentarios = 0;
		this.idDeinComentariosModified = true;
		this.idDeinComentariosNull = true;
	}

	/**
	 * Returns "" for a null field or the exact text "null". validateInsert checks the raw fields,
	 * not these getters.
	 */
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

	public String getCodUsuarioComentario() {
		if(null == this.codUsuarioComentario) {
			return "";
		}
		if(this.codUsuarioComentario.compareTo("null") == 0) {
			return "";
		}

		return this.codUsuarioComentario;
	}
		    
	public void setCodUsuarioComentario(String _codUsuarioComentario) {
		this.codUsuarioComentario = _codUsuarioComentario;
		this.codUsuarioComentarioModified = true;
		this.codUsuarioComentarioNull = false;
	}
 
	public void setNullCodUsuarioComentario() {
		this.codUsuarioComentario = null;
		this.codUsuarioComentarioModified = true;
		this.codUsuarioComentarioNull = true;
	}

	public java.sql.Timestamp getFecHorComentarioTs() {
    	return this.fecHorComentarioTs;
  	}
  
	public void setFecHorComentarioTs(java.sql.Timestamp _fecHorComentario) {
		this.fecHorComentarioTs = _fecHorComentario;
		this.fecHorComentarioTsModified = true;
		this.fecHorComentarioTsNull = false;
	}
 
	public void setNullFecHorComentarioTs() {
		this.fecHorComentarioTs = null;
		this.fecHorComentarioTsModified = true;
		this.fecHorComentarioTsNull = true;
	}

	/**
	 * A comment whose text is exactly "null" reads back as "" here, but it still passes
	 * validateInsert because the field itself is not null.
	 */
	public String getDesComentario() {
		if(null == this.desComentario) {
			return "";
		}
		if(this.desComentario.compareTo("null") == 0) {
			return "";
		}

		return this.desComentario;
	}
		    
	public void setDesComentario(String _desComentario) {
		this.desComentario = _desComentario;
		this.desComentarioModified = true;
		this.desComentarioNull = false;
	}
 
	public void setNullDesComentario() {
		this.desComentario = null;
		this.desComentarioModified = true;
		this.desComentarioNull = true;
	}


	/**
	 * Returns true or throws BusinessRuleException -100 with "MissingMandatoryFieldInRequestXML",
	 * never false. It needs idDeinDescargo > 0 and non-null user, text and timestamp; empty
	 * strings pass. Example: a record with idDeinDescargo 0 throws even when all other fields are
	 * set.
	 */
	public boolean validateInsert(ResourceBundle errorBundle)
		throws BusinessRuleException {
		boolean booRet = false;
		CenOpeDeinHelper helper = new CenOpeDeinHelper();

		if (this.idDeinDescargo > 0 &&
			this.codUsuarioComentario != null &&
			this.desComentario != null &&
			this.fecHorComentarioTs != null) {
			booRet = true;
		} else {
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);

		}

		return booRet;
	}
}
