/*
 * Carries the fields of one action record between a request and the persistence layer, keeping a
 * value, a null flag and a modified flag for each field. Each constructor fills only the fields
 * its request kind supplies: insert sets node, code and description; delete sets id and lock;
 * update sets id, code, description and lock. Setters mark a field modified and non-null, setNull
 * methods mark it modified and null, and the String getters never return null.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoDeleteAccionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertAccionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateAccionRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeSeCoAccionData {

  /**
   * Every field starts as null and unmodified, so an untouched field keeps the Java default (0 or
   * null) and isNull reports true until a setter runs.
   */
  private long idSecoAccion;
  private boolean idSecoAccionNull=true;
  private boolean idSecoAccionModified=false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull=true;
  private boolean codUsuarioActModified=false;
  private Date fecHorAct;
  private boolean fecHorActNull=true;
  private boolean fecHorActModified=false;
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull=true;
  private boolean codNodoAsociadoModified=false;
  private String codAccion;
  private boolean codAccionNull=true;
  private boolean codAccionModified=false;
  private String desAccion;
  private boolean desAccionNull=true;
  private boolean desAccionModified=false;

	/**
	 * No id or lock is set for an insert, so isNullIdSecoAccion and isNullOptimistLock stay true;
	 * the insert helper generates a new id instead.
	 */
	public CenOpeSeCoAccionData(ICenOpeSeCoInsertAccionRequest accion) throws InvalidRequest{
		
		setCodNodoAsociado(accion.getNodoDatos().getCodNodoAsociado());
		setCodAccion(accion.getNodoDatos().getCodAccion());
		setDesAccion(accion.getNodoDatos().getDesAccion());
	}

	/**
	 * A delete needs only the record id and the lock value the client holds.
	 */
	public CenOpeSeCoAccionData(ICenOpeSeCoDeleteAccionRequest accion) throws InvalidRequest{

		setIdSecoAccion(accion.getNodoDatos().getIdSecoAccion());
		setOptimistLock(accion.getNodoDatos().getOptimistLock());
	}

	public CenOpeSeCoAccionData(ICenOpeSeCoUpdateAccionRequest accion) throws InvalidRequest{

		setIdSecoAccion(accion.getNodoDatos().getIdSecoAccion());
		setCodAccion(accion.getNodoDatos().getCodAccion());
		setDesAccion(accion.getNodoDatos().getDesAccion());
		setOptimistLock(accion.getNodoDatos().getOptimistLock());
	}
	
  public long getIdSecoAccion() { 
    return idSecoAccion;
  }
  public void setIdSecoAccion(long _idSecoAccion) {
    idSecoAccion = _idSecoAccion;
    idSecoAccionModified = true; 
    idSecoAccionNull = false;
  }
  /**
   * Stores 0 as well as raising the null flag, so getIdSecoAccion cannot tell a cleared id from id
   * 0; isNullIdSecoAccion must be checked.
   */
  public void setNullIdSecoAccion() {
    idSecoAccion = 0;
    idSecoAccionModified = true;
    idSecoAccionNull = true;
  }
  public boolean isNullIdSecoAccion() {
    return idSecoAccionNull;
  }

  /**
   * Returns an empty string both when the field is unset and when it holds the literal text
   * "null", so callers never get null; isNullCodUsuarioAct still reports false in the second case.
   */
  public String getCodUsuarioAct() {
  	if (codUsuarioAct ==null)
  		return ("");
  	if (codUsuarioAct.compareTo("null")==0)
  		return ("");
    return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true; 
    codUsuarioActNull = false;
  }
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  public Date getFecHorAct() { 
    return fecHorAct;
  }
  public void setFecHorAct(Date _fecHorAct) {
  	// Unlike setFecHorActExtended, which keeps the Date as given, this stores whatever
  	// SQLLanguageHelper.simpleDateWithoutTime returns for it.
  	fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true; 
    fecHorActNull = false;
  }
  /**
   * Set the date on millisencods scale.
   * @param _fecHorAct
   */
  public void setFecHorActExtended(Date _fecHorAct){
    fecHorAct = _fecHorAct;
    fecHorActModified = true; 
    fecHorActNull = false;
  }  
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public long getOptimistLock() { 
    return optimistLock;
  }
  /**
   * The value is passed through unchanged; the helper copies it onto the stored record before an
   * update or delete.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true; 
    optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public String getCodNodoAsociado() {
  	if (codNodoAsociado ==null)
  		return ("");
  	if (codNodoAsociado.compareTo("null")==0)
  		return ("");
    return codNodoAsociado;
  }
  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    codNodoAsociadoModified = true; 
    codNodoAsociadoNull = false;
  }
  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }
  public boolean isNullCodNodoAsociado() {
    return codNodoAsociadoNull;
  }

  /**
   * Same empty-string mapping: after setCodAccion("null"), getCodAccion returns "" while
   * isNullCodAccion returns false.
   */
  public String getCodAccion() {
  	if (codAccion ==null)
  		return ("");
  	if (codAccion.compareTo("null")==0)
  		return ("");
    return codAccion;
  }
  public void setCodAccion(String _codAccion) {
    codAccion = _codAccion;
    codAccionModified = true; 
    codAccionNull = false;
  }
  public void setNullCodAccion() {
    codAccion = null;
    codAccionModified = true;
    codAccionNull = true;
  }
  public boolean isNullCodAccion() {
    return codAccionNull;
  }

  public String getDesAccion() {
  	if (desAccion ==null)
  		return ("");
  	if (desAccion.compareTo("null")==0)
  		return ("");
    return desAccion;
  }
  public void setDesAccion(String _desAccion) {
    desAccion = _desAccion;
    desAccionModified = true; 
    desAccionNull = false;
  }
  public void setNullDesAccion() {
    desAccion = null;
    desAccionModified = true;
    desAccionNull = true;
  }
  public boolean isNullDesAccion() {
    return desAccionNull;
  }
}
