/*
 * Maps one row of table CENSHP_TANQUE onto an object whose fourteen columns each carry a value, a
 * null flag and a modified flag. Setters mark a column modified and non-null, and insert and
 * update turn only modified columns into SQL text, so the caller decides which columns are
 * written. Rows are keyed by ID_INV_TANQUE and versioned by OPTIMIST_LOCK. Insert stores 1 in the
 * lock, while update and delete first count the row by key and held lock, then run with that lock
 * in the WHERE clause. Static helpers read, search, count, sum, max and min rows by appending
 * caller-supplied SQL fragments to fixed queries.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * One instance stands for one row: loadResultSet fills it from the database and setters stage
 * changes. No method clears the modified flags, so after a successful insert or update the same
 * columns are written again on the next call.
 */
public class CenshpTanque {

    /**
     * Each column uses three fields in this order: the value, a Null flag that is true while the
     * column holds SQL NULL (the value is then 0 or null), and a Modified flag that makes insert
     * and update include the column.
     */
    private long orden;
    private boolean ordenNull;
    private boolean ordenModified;
    private long idBuque;
    private boolean idBuqueNull;
    private boolean idBuqueModified;
    private long idInvTanque;
    private boolean idInvTanqueNull;
    private boolean idInvTanqueModified;
    private long nMedidas;
    private boolean nMedidasNull;
    private boolean nMedidasModified;
    /**
     * Date columns use java.sql.Date. setFecHorAct stores what
     * SQLLanguageHelper.simpleDateWithoutTime returns, setFecHorActExtended stores the argument
     * itself, and insert and update send the held value through
     * SQLLanguageHelper.simpleDateToFullString.
     */
    private Date fecHorAct;
    private boolean fecHorActNull;
    private boolean fecHorActModified;
    private String codUsuarioAct;
    private boolean codUsuarioActNull;
    private boolean codUsuarioActModified;
    private long nMedNivel;
    private boolean nMedNivelNull;
    private boolean nMedNivelModified;
    private long nMedTemp;
    private boolean nMedTempNull;
    private boolean nMedTempModified;
    /**
     * Version counter compared in the WHERE clause of update and delete; insert forces it to 1 and
     * update advances it on each call.
     */
    private long optimistLock;
    private boolean optimistLockNull;
    private boolean optimistLockModified;
    private long tNivelVolMm;
    private boolean tNivelVolMmNull;
    private boolean tNivelVolMmModified;
    private long tNivelVolCm;
    private boolean tNivelVolCmNull;
    private boolean tNivelVolCmModified;
    private long tSelfSup;
    private boolean tSelfSupNull;
    private boolean tSelfSupModified;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull;
    private boolean fecHorCreacionModified;
    private String programaAct;
    private boolean programaActNull;
    private boolean programaActModified;

/**
 * Starts every column as NULL and unmodified, so a fresh object writes nothing except the lock
 * column that insert always adds. Getters return 0, null or an empty string until a setter or
 * loadResultSet runs.
 */
public CenshpTanque() {
    ordenNull = true;
    ordenModified = false;
    idBuqueNull = true;
    idBuqueModified = false;
    idInvTanqueNull = true;
    idInvTanqueModified = false;
    nMedidasNull = true;
    nMedidasModified = false;
    fecHorActNull = true;
    fecHorActModified = false;
    codUsuarioActNull = true;
    codUsuarioActModified = false;
    nMedNivelNull = true;
    nMedNivelModified = false;
    nMedTempNull = true;
    nMedTempModified = false;
    optimistLockNull = true;
    optimistLockModified = false;
    tNivelVolMmNull = true;
    tNivelVolMmModified = false;
    tNivelVolCmNull = true;
    tNivelVolCmModified = false;
    tSelfSupNull = true;
    tSelfSupModified = false;
    fecHorCreacionNull = true;
    fecHorCreacionModified = false;
    programaActNull = true;
    programaActModified = false;
}
public long getOrden() {
	return orden;
}
/**
 * Setters for numeric columns follow this shape: store the value, then flag it modified and
 * non-null so insert and update emit it as a literal number.
 */
public void setOrden(long _orden) {
	this.orden = _orden;
	ordenModified = true;
	ordenNull = false;
}
/**
 * setNull methods keep 0 in the value but set both flags, so insert writes null for the column and
 * update writes COLUMN=null. getOrden still returns 0, and isNullOrden is the only way to tell
 * that from a stored 0.
 */
public void setNullOrden() {
	this.orden = 0;
	ordenModified = true;
	ordenNull = true;
}
/**
 * Sum wrappers pass a fixed column name to sumByCriteria, which appends _where verbatim after
 * WHERE. With no matching rows SUM is NULL, and JDBC getDouble turns it into 0.0.
 */
public static double sumOrden(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "ORDEN");
}
public boolean isNullOrden() {
	return this.ordenNull;
}
public long getIdBuque() {
	return idBuque;
}
public void setIdBuque(long _idBuque) {
	this.idBuque = _idBuque;
	idBuqueModified = true;
	idBuqueNull = false;
}
public void setNullIdBuque() {
	this.idBuque = 0;
	idBuqueModified = true;
	idBuqueNull = true;
}
public static double sumIdBuque(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "ID_BUQUE");
}
public boolean isNullIdBuque() {
	return this.idBuqueNull;
}
public long getIdInvTanque() {
	return idInvTanque;
}
/**
 * ID_INV_TANQUE is the key that update and delete search by, using whatever value is held at call
 * time. Changing it on a read object points both the lock check and the statement at the row with
 * the new id. Because the modified flag is set, update also writes the new id into SET.
 */
public void setIdInvTanque(long _idInvTanque) {
	this.idInvTanque = _idInvTanque;
	idInvTanqueModified = true;
	idInvTanqueNull = false;
}
public void setNullIdInvTanque() {
	this.idInvTanque = 0;
	idInvTanqueModified = true;
	idInvTanqueNull = true;
}
public static double sumIdInvTanque(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "ID_INV_TANQUE");
}
public boolean isNullIdInvTanque() {
	return this.idInvTanqueNull;
}
public long getNMedidas() {
	return nMedidas;
}
public void setNMedidas(long _nMedidas) {
	this.nMedidas = _nMedidas;
	nMedidasModified = true;
	nMedidasNull = false;
}
public void setNullNMedidas() {
	this.nMedidas = 0;
	nMedidasModified = true;
	nMedidasNull = true;
}
public static double sumNMedidas(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "N_MEDIDAS");
}
public boolean isNullNMedidas() {
	return this.nMedidasNull;
}
/**
 * Returns the held Date reference itself, so changing that Date in place alters what insert and
 * update later send.
 */
public Date getFecHorAct() {
	return fecHorAct;
}
public void setFecHorAct(Date _fecHorAct) {
	// Stores the result of SQLLanguageHelper.simpleDateWithoutTime instead of the argument, so the
	// held value can differ from what was passed. Callers that need the value kept as given use
	// setFecHorActExtended, as copy does.
	this.fecHorAct =  SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	fecHorActModified = true;
	fecHorActNull = false;
}

	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}
public void setNullFecHorAct() {
	this.fecHorAct = null;
	fecHorActModified = true;
	fecHorActNull = true;
}
public boolean isNullFecHorAct() {
	return this.fecHorActNull;
}
/**
 * Returns an empty string both when the field is null and when it holds the four-letter text null,
 * so the result cannot tell either case from a real empty value; isNullCodUsuarioAct reads the
 * flag instead. Insert and update read the field, not this getter, so loaded text null with a
 * false null flag is written back as 'null' in quotes.
 */
public String getCodUsuarioAct() {
	if (codUsuarioAct == null)
		return "";
	else if (codUsuarioAct.compareTo("null")==0)
		return "";
	else 
		return codUsuarioAct;
}
public void setCodUsuarioAct(String _codUsuarioAct) {
	this.codUsuarioAct = _codUsuarioAct;
	codUsuarioActModified = true;
	codUsuarioActNull = false;
}
public void setNullCodUsuarioAct() {
	this.codUsuarioAct = null;
	codUsuarioActModified = true;
	codUsuarioActNull = true;
}
public boolean isNullCodUsuarioAct() {
	return this.codUsuarioActNull;
}
public long getNMedNivel() {
	return nMedNivel;
}
public void setNMedNivel(long _nMedNivel) {
	this.nMedNivel = _nMedNivel;
	nMedNivelModified = true;
	nMedNivelNull = false;
}
public void setNullNMedNivel() {
	this.nMedNivel = 0;
	nMedNivelModified = true;
	nMedNivelNull = true;
}
public static double sumNMedNivel(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "N_MED_NIVEL");
}
public boolean isNullNMedNivel() {
	return this.nMedNivelNull;
}
public long getNMedTemp() {
	return nMedTemp;
}
public void setNMedTemp(long _nMedTemp) {
	this.nMedTemp = _nMedTemp;
	nMedTempModified = true;
	nMedTempNull = false;
}
public void setNullNMedTemp() {
	this.nMedTemp = 0;
	nMedTempModified = true;
	nMedTempNull = true;
}
public static double sumNMedTemp(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "N_MED_TEMP");
}
public boolean isNullNMedTemp() {
	return this.nMedTempNull;
}
public long getOptimistLock() {
	return optimistLock;
}
/**
 * Setting this by hand changes the value that update and delete compare with OPTIMIST_LOCK. It
 * must match the stored row for those calls to pass their row check.
 */
public void setOptimistLock(long _optimistLock) {
	this.optimistLock = _optimistLock;
	optimistLockModified = true;
	optimistLockNull = false;
}
public void setNullOptimistLock() {
	this.optimistLock = 0;
	optimistLockModified = true;
	optimistLockNull = true;
}
public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}
public boolean isNullOptimistLock() {
	return this.optimistLockNull;
}
public long getTNivelVolMm() {
	return tNivelVolMm;
}
public void setTNivelVolMm(long _tNivelVolMm) {
	this.tNivelVolMm = _tNivelVolMm;
	tNivelVolMmModified = true;
	tNivelVolMmNull = false;
}
public void setNullTNivelVolMm() {
	this.tNivelVolMm = 0;
	tNivelVolMmModified = true;
	tNivelVolMmNull = true;
}
public static double sumTNivelVolMm(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "T_NIVEL_VOL_MM");
}
public boolean isNullTNivelVolMm() {
	return this.tNivelVolMmNull;
}
public long getTNivelVolCm() {
	return tNivelVolCm;
}
public void setTNivelVolCm(long _tNivelVolCm) {
	this.tNivelVolCm = _tNivelVolCm;
	tNivelVolCmModified = true;
	tNivelVolCmNull = false;
}
public void setNullTNivelVolCm() {
	this.tNivelVolCm = 0;
	tNivelVolCmModified = true;
	tNivelVolCmNull = true;
}
public static double sumTNivelVolCm(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "T_NIVEL_VOL_CM");
}
public boolean isNullTNivelVolCm() {
	return this.tNivelVolCmNull;
}
public long getTSelfSup() {
	return tSelfSup;
}
public void setTSelfSup(long _tSelfSup) {
	this.tSelfSup = _tSelfSup;
	tSelfSupModified = true;
	tSelfSupNull = false;
}
public void setNullTSelfSup() {
	this.tSelfSup = 0;
	tSelfSupModified = true;
	tSelfSupNull = true;
}
public static double sumTSelfSup(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "T_SELF_SUP");
}
public boolean isNullTSelfSup() {
	return this.tSelfSupNull;
}
public Date getFecHorCreacion() {
	return fecHorCreacion;
}
public void setFecHorCreacion(Date _fecHorCreacion) {
	this.fecHorCreacion =  SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
	fecHorCreacionModified = true;
	fecHorCreacionNull = false;
}

	/**
	 * Keeps the Date reference passed in, as setFecHorActExtended does, so after copy the source
	 * and the copy share one Date instance for this column.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = false;
	}
public void setNullFecHorCreacion() {
	this.fecHorCreacion = null;
	fecHorCreacionModified = true;
	fecHorCreacionNull = true;
}
public boolean isNullFecHorCreacion() {
	return this.fecHorCreacionNull;
}
/**
 * Maps null and the text null to an empty string, like getCodUsuarioAct. copy passes this mapped
 * value to setProgramaAct, so a source holding the text null with a false null flag yields a copy
 * holding an empty string.
 */
public String getProgramaAct() {
	if (programaAct == null)
		return "";
	else if (programaAct.compareTo("null")==0)
		return "";
	else 
		return programaAct;
}
public void setProgramaAct(String _programaAct) {
	this.programaAct = _programaAct;
	programaActModified = true;
	programaActNull = false;
}
public void setNullProgramaAct() {
	this.programaAct = null;
	programaActModified = true;
	programaActNull = true;
}
public boolean isNullProgramaAct() {
	return this.programaActNull;
}

/**
 * Rebuilds the object through the setters, so every column of the copy is flagged modified
 * whatever the source flags were; inserting or updating the copy therefore writes all fourteen
 * columns. Dates go through the Extended setters, which skip simpleDateWithoutTime, and the copy
 * holds the same Date instances as the source.
 */
public CenshpTanque copy() {
	CenshpTanque newObj = new CenshpTanque();
    if (ordenNull) newObj.setNullOrden(); 
    else newObj.setOrden(this.getOrden());
    if (idBuqueNull) newObj.setNullIdBuque(); 
    else newObj.setIdBuque(this.getIdBuque());
    if (idInvTanqueNull) newObj.setNullIdInvTanque(); 
    else newObj.setIdInvTanque(this.getIdInvTanque());
    if (nMedidasNull) newObj.setNullNMedidas(); 
    else newObj.setNMedidas(this.getNMedidas());
    if (fecHorActNull) newObj.setNullFecHorAct(); 
    else newObj.setFecHorActExtended(this.getFecHorAct());
    if (codUsuarioActNull) newObj.setNullCodUsuarioAct(); 
    else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    if (nMedNivelNull) newObj.setNullNMedNivel(); 
    else newObj.setNMedNivel(this.getNMedNivel());
    if (nMedTempNull) newObj.setNullNMedTemp(); 
    else newObj.setNMedTemp(this.getNMedTemp());
    if (optimistLockNull) newObj.setNullOptimistLock(); 
    else newObj.setOptimistLock(this.getOptimistLock());
    if (tNivelVolMmNull) newObj.setNullTNivelVolMm(); 
    else newObj.setTNivelVolMm(this.getTNivelVolMm());
    if (tNivelVolCmNull) newObj.setNullTNivelVolCm(); 
    else newObj.setTNivelVolCm(this.getTNivelVolCm());
    if (tSelfSupNull) newObj.setNullTSelfSup(); 
    else newObj.setTSelfSup(this.getTSelfSup());
    if (fecHorCreacionNull) newObj.setNullFecHorCreacion(); 
    else newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
    if (programaActNull) newObj.setNullProgramaAct(); 
    else newObj.setProgramaAct(this.getProgramaAct());
    return newObj;
}
/**
 * Builds the column list and value list side by side from the modified columns, in the fixed order
 * declared above, then runs one INSERT. For example, with only setIdInvTanque(5) and
 * setNMedidas(3) called, it runs INSERT INTO CENSHP_TANQUE (ID_INV_TANQUE,N_MEDIDAS,OPTIMIST_LOCK)
 * VALUES (5,3,1).
 */
public boolean insert(Connection _connection) throws SQLException {
	String ls_columns=new String();
	String ls_values=new String();
	boolean	lb_FirstTime=true;
    // lb_FirstTime decides whether the column gets a leading comma. Every block below repeats this
    // shape and clears the flag once a column has been emitted, which keeps the column and value
    // lists aligned.
    if (ordenModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "ORDEN" ; 
   		   if (ordenNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + orden ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",ORDEN" ; 
   		 	if (ordenNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   orden ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (idBuqueModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "ID_BUQUE" ; 
   		   if (idBuqueNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + idBuque ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",ID_BUQUE" ; 
   		 	if (idBuqueNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   idBuque ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (idInvTanqueModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "ID_INV_TANQUE" ; 
   		   if (idInvTanqueNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + idInvTanque ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",ID_INV_TANQUE" ; 
   		 	if (idInvTanqueNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   idInvTanque ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedidasModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "N_MEDIDAS" ; 
   		   if (nMedidasNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + nMedidas ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",N_MEDIDAS" ; 
   		 	if (nMedidasNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   nMedidas ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (fecHorActModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "FEC_HOR_ACT" ; 
   		   if (fecHorActNull)
    	   	ls_values = ls_values +  "null";
     	   else
 			ls_values = ls_values +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",FEC_HOR_ACT" ; 
   		 	if (fecHorActNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (codUsuarioActModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "COD_USUARIO_ACT" ; 
   		   if (codUsuarioActNull)
    	   	ls_values = ls_values +  "null";
     	   else
 			ls_values = ls_values + "'" +    SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'" ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",COD_USUARIO_ACT" ; 
   		 	if (codUsuarioActNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + ",'" +   SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'" ; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedNivelModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "N_MED_NIVEL" ; 
   		   if (nMedNivelNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + nMedNivel ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",N_MED_NIVEL" ; 
   		 	if (nMedNivelNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   nMedNivel ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedTempModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "N_MED_TEMP" ; 
   		   if (nMedTempNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + nMedTemp ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",N_MED_TEMP" ; 
   		 	if (nMedTempNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   nMedTemp ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
// Forces the lock to 1 and marks it modified before building its part, whatever the held value
// was. A copy of a row with lock 7 is inserted with 1 and holds 1 afterwards.
setOptimistLock(1);
    // Unlike the other columns, OPTIMIST_LOCK is emitted without checking its modified flag, so
    // every insert carries it.
    if (lb_FirstTime) {
   	   lb_FirstTime = false;
   	   ls_columns = ls_columns + "OPTIMIST_LOCK" ; 
   	   if (optimistLockNull)
    	   ls_values = ls_values + "null";
    	else
 		   ls_values = ls_values + optimistLock ; 
    } else {
    	ls_columns = ls_columns + ",OPTIMIST_LOCK" ; 
   		if (optimistLockNull)
    	   	ls_values = ls_values + ",null";
		else
 		 	ls_values = ls_values + "," +   optimistLock ; 
    	 }
	    lb_FirstTime = false;
    if (tNivelVolMmModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "T_NIVEL_VOL_MM" ; 
   		   if (tNivelVolMmNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + tNivelVolMm ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",T_NIVEL_VOL_MM" ; 
   		 	if (tNivelVolMmNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   tNivelVolMm ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (tNivelVolCmModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "T_NIVEL_VOL_CM" ; 
   		   if (tNivelVolCmNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + tNivelVolCm ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",T_NIVEL_VOL_CM" ; 
   		 	if (tNivelVolCmNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   tNivelVolCm ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (tSelfSupModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "T_SELF_SUP" ; 
   		   if (tSelfSupNull)
    	   	ls_values = ls_values + "null";
     	   else
 			ls_values = ls_values + tSelfSup ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",T_SELF_SUP" ; 
   		 	if (tSelfSupNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + "," +   tSelfSup ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (fecHorCreacionModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "FEC_HOR_CREACION" ; 
   		   if (fecHorCreacionNull)
    	   	ls_values = ls_values +  "null";
     	   else
 			ls_values = ls_values +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",FEC_HOR_CREACION" ; 
   		 	if (fecHorCreacionNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (programaActModified) { 
	     if (lb_FirstTime) {
   		   ls_columns = ls_columns + "PROGRAMA_ACT" ; 
   		   if (programaActNull)
    	   	ls_values = ls_values +  "null";
     	   else
 			ls_values = ls_values + "'" +    SQLLanguageHelper.escapeQuote(programaAct) + "'" ; 
    	 }
	    else {
    	 	ls_columns = ls_columns + ",PROGRAMA_ACT" ; 
   		 	if (programaActNull)
    	   		ls_values = ls_values + ",null";
			else
 		 		ls_values = ls_values + ",'" +   SQLLanguageHelper.escapeQuote(programaAct) + "'" ; 
   	 }
	    lb_FirstTime = false;
	     	
   }
	if (lb_FirstTime)
   		return false;
	else  {
	    Statement myStatement=null;
		try {
    		myStatement =_connection.createStatement();
			// On success the statement is closed and true returned. On SQLException it is closed
			// and the exception rethrown, with the object already holding lock 1.
			myStatement.executeUpdate("INSERT INTO CENSHP_TANQUE (" + ls_columns + ") VALUES (" + ls_values + ")");
	    	myStatement.close();
			return true;
    	}
	    catch(SQLException sqle) {
    	   if (myStatement !=null)
        		myStatement.close();
	        throw sqle;
    	}
    }
}
/**
 * Runs in three steps: count the row matching the held key and lock, build the SET list from
 * modified columns while advancing the lock, then run UPDATE guarded by the old lock. Either a
 * zero count or zero updated rows ends in GcgcCorruptedRegisterException, so a row changed
 * elsewhere since it was read is not overwritten.
 */
public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
	// The lock is saved before the SET block advances it, because the UPDATE must match the value
	// still stored in the row, not the new one.
	long oldOptimistLock = this.optimistLock;
	String ls_setValues=new String();
	String ls_where=new String();
	boolean	lb_FirstTime=true;
	ResultSet ls_rs = null;
	Statement myStatement=null;
	long ll_recordCount=0;
	try {
		myStatement =_connection.createStatement();
		// The pre-check uses the current key and lock. A row whose lock was advanced by another
		// update since this object was loaded counts 0.
		ls_where = "ID_INV_TANQUE = " + this.idInvTanque + " AND OPTIMIST_LOCK = " + this.optimistLock;
		ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TANQUE WHERE " + ls_where);
		ls_rs.next();
		ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();   
	}
	catch(SQLException sqle) {
	    if (ls_rs!=null)
	    	ls_rs.close();
	    if (myStatement!=null)
	    	myStatement.close();
	}
	// Cleared so that the key condition built later starts from an empty string.
	ls_where = "";
	if (ll_recordCount==0)
		throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
    // SET pairs are built in the same column order as insert, with COLUMN=value per modified
    // column and COLUMN=null when its null flag is set.
    if (ordenModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "ORDEN" ; 
   		   if (ordenNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  orden ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",ORDEN" ; 
   		 	if (ordenNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   orden ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (idBuqueModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "ID_BUQUE" ; 
   		   if (idBuqueNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  idBuque ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",ID_BUQUE" ; 
   		 	if (idBuqueNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   idBuque ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (idInvTanqueModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "ID_INV_TANQUE" ; 
   		   if (idInvTanqueNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  idInvTanque ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",ID_INV_TANQUE" ; 
   		 	if (idInvTanqueNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   idInvTanque ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedidasModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "N_MEDIDAS" ; 
   		   if (nMedidasNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  nMedidas ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",N_MEDIDAS" ; 
   		 	if (nMedidasNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   nMedidas ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (fecHorActModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "FEC_HOR_ACT" ; 
   		   if (fecHorActNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",FEC_HOR_ACT" ; 
   		 	if (fecHorActNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (codUsuarioActModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "COD_USUARIO_ACT" ; 
   		   if (codUsuarioActNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" + "'" +   SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'" ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",COD_USUARIO_ACT" ; 
   		 	if (codUsuarioActNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +  "'" +   SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'" ; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedNivelModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "N_MED_NIVEL" ; 
   		   if (nMedNivelNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  nMedNivel ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",N_MED_NIVEL" ; 
   		 	if (nMedNivelNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   nMedNivel ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (nMedTempModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "N_MED_TEMP" ; 
   		   if (nMedTempNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  nMedTemp ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",N_MED_TEMP" ; 
   		 	if (nMedTempNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   nMedTemp ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    // the lock counter wraps around to 0 after 99
    if (lb_FirstTime) {
   	   // OPTIMIST_LOCK is added to SET on every update without checking its modified flag. When
   	   // its null flag is set it is written as null and not advanced.
   	   lb_FirstTime = false;
   	   ls_setValues = ls_setValues + "OPTIMIST_LOCK" ; 
   	   if (optimistLockNull)
    	   ls_setValues = ls_setValues + "=null";
    	else {
 		   // The held lock is advanced before it is written, so the object changes even if the
 		   // UPDATE later throws or matches no row; a retry then counts 0 against the stored lock.
 		   // Example: a row read with 41 gets OPTIMIST_LOCK=42 in SET, while the WHERE still uses
 		   // 41.
 		   if (optimistLock==99)
 		   	   this.setOptimistLock(0);
 		   else
 		   	   this.setOptimistLock(optimistLock+1);
 		   ls_setValues = ls_setValues + "=" +   optimistLock ; 
 		}
    } else {
    	ls_setValues = ls_setValues + ",OPTIMIST_LOCK" ; 
   		if (optimistLockNull)
    	   	ls_setValues = ls_setValues + "=null";
		else {
 		   if (optimistLock==99)
 		   	   this.setOptimistLock(0);
 		   else
 		   	   this.setOptimistLock(optimistLock+1);
 		   ls_setValues = ls_setValues + "=" +   optimistLock ; 
 		}
    	 }
	    lb_FirstTime = false;
    if (tNivelVolMmModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "T_NIVEL_VOL_MM" ; 
   		   if (tNivelVolMmNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  tNivelVolMm ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",T_NIVEL_VOL_MM" ; 
   		 	if (tNivelVolMmNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   tNivelVolMm ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (tNivelVolCmModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "T_NIVEL_VOL_CM" ; 
   		   if (tNivelVolCmNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  tNivelVolCm ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",T_NIVEL_VOL_CM" ; 
   		 	if (tNivelVolCmNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   tNivelVolCm ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (tSelfSupModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "T_SELF_SUP" ; 
   		   if (tSelfSupNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  tSelfSup ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",T_SELF_SUP" ; 
   		 	if (tSelfSupNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +   tSelfSup ; 
    	 }
	    lb_FirstTime = false;
	     	
   }
    if (fecHorCreacionModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "FEC_HOR_CREACION" ; 
   		   if (fecHorCreacionNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",FEC_HOR_CREACION" ; 
   		 	if (fecHorCreacionNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
   	 }
	    lb_FirstTime = false;
	     	
   }
    if (programaActModified) { 
	     if (lb_FirstTime) {
   		   ls_setValues = ls_setValues + "PROGRAMA_ACT" ; 
   		   if (programaActNull)
    	   	ls_setValues = ls_setValues + "=null";
     	   else
 			ls_setValues = ls_setValues + "=" + "'" +    SQLLanguageHelper.escapeQuote(programaAct) + "'" ; 
    	 }
	    else {
    	 	ls_setValues = ls_setValues + ",PROGRAMA_ACT" ; 
   		 	if (programaActNull)
    	   		ls_setValues = ls_setValues + "=null";
			else
 		 		ls_setValues = ls_setValues + "=" +  "'" +   SQLLanguageHelper.escapeQuote(programaAct) + "'" ; 
   	 }
	    lb_FirstTime = false;
	     	
   }
	if (lb_FirstTime)
   		return false;
   	else  {
   		// Builds the key condition from the held idInvTanque; for id 12 it is ID_INV_TANQUE=12.
   		lb_FirstTime=true;
	    if (lb_FirstTime) {
   	   		ls_where = ls_where + "ID_INV_TANQUE";
   	   		ls_where = ls_where + "=" + this.idInvTanque; 
    	} else {
    		ls_where = ls_where + " AND " + "ID_INV_TANQUE";
	   		ls_where = ls_where + "=" + this.idInvTanque; 
    	 }
	    lb_FirstTime = false;
		try {
    		myStatement =_connection.createStatement();
			// Example for id 12, held lock 41 and only N_MEDIDAS set to 3: UPDATE CENSHP_TANQUE
			// SET N_MEDIDAS=3,OPTIMIST_LOCK=42 WHERE ID_INV_TANQUE=12 AND OPTIMIST_LOCK = 41.
			int rows = myStatement.executeUpdate("UPDATE CENSHP_TANQUE SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
	    	myStatement.close();
			// Zero rows means the row was changed or removed between the count and this statement,
			// so the same exception as the pre-check is raised.
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
    	}
	    catch(SQLException sqle) {
    	   if (myStatement!=null)
        		myStatement.close();
	        throw sqle;
    	}
    }
}
/**
 * Uses the same count pre-check as update, including its handling of a failing count query, then
 * deletes by key and held lock. The lock is not advanced, so the object keeps the value it was
 * read with.
 */
public boolean delete(Connection _connection)  throws SQLException,GcgcCorruptedRegisterException {
	String ls_where=new String();
	boolean	lb_FirstTime=true;
	ResultSet ls_rs = null;
	Statement myStatement=null;
	long ll_recordCount=0;
	try {
		myStatement =_connection.createStatement();
		ls_where = "ID_INV_TANQUE = " + this.idInvTanque + " AND OPTIMIST_LOCK = " + this.optimistLock;
		ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TANQUE WHERE "+ls_where);
		ls_rs.next();
		ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();   
	}
	catch(SQLException sqle) {
	    if (ls_rs!=null)
	    	ls_rs.close();
	    if (myStatement!=null)
	    	myStatement.close();
	}
	ls_where = "";
	if (ll_recordCount==0)
		throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
    if (lb_FirstTime) {
   		ls_where = ls_where + "ID_INV_TANQUE";
   		ls_where = ls_where + "=" + this.idInvTanque; 
    } else {
    	ls_where = ls_where + " AND " + "ID_INV_TANQUE";
	   	ls_where = ls_where + "=" + this.idInvTanque; 
     }
	lb_FirstTime = false;
	try {
    	myStatement =_connection.createStatement();
		// Guarded by the held lock: deleting a row loaded with lock 41 only succeeds while the
		// stored OPTIMIST_LOCK is still 41.
		int rows = myStatement.executeUpdate("DELETE CENSHP_TANQUE WHERE " + ls_where + " AND OPTIMIST_LOCK = " + this.optimistLock);
	    myStatement.close();
		if (rows == 0)
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		return true;
   	}
	catch(SQLException sqle) {
		if (myStatement!=null)
	        myStatement.close();
		throw sqle;
    }
}
/**
 * Looks up by ID_INV_TANQUE only and loads the first row returned, or returns null when none
 * matches. The result's modified flags stay false from the constructor, so an update with no
 * setter calls writes only the advanced lock.
 */
public static CenshpTanque read (Connection _connection, long _idInvTanque) throws SQLException {
	String ls_where=new String();
	CenshpTanque ls_CenshpTanque=new CenshpTanque();
	ls_where = "ID_INV_TANQUE = " + _idInvTanque;
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENSHP_TANQUE WHERE "+ls_where);
	if (ls_rs.next())
		ls_CenshpTanque.loadResultSet(ls_rs);
	else
		ls_CenshpTanque = null;
	ls_rs.close();
	myStatement.close();
	return ls_CenshpTanque;
}
/**
 * Copies every column from the current row of _rs without moving the cursor or touching the
 * modified flags. Each wasNull reports on the get just before it, so every get must be followed
 * directly by the wasNull for the same column. getLong returns 0 for NULL, which is why the null
 * flags are read this way.
 */
public void loadResultSet(ResultSet _rs) throws SQLException { 
	orden = _rs.getLong("ORDEN"); 
	ordenNull = _rs.wasNull(); 
	idBuque = _rs.getLong("ID_BUQUE"); 
	idBuqueNull = _rs.wasNull(); 
	idInvTanque = _rs.getLong("ID_INV_TANQUE"); 
	idInvTanqueNull = _rs.wasNull(); 
	nMedidas = _rs.getLong("N_MEDIDAS"); 
	nMedidasNull = _rs.wasNull(); 
	// FEC_HOR_ACT is read as a Timestamp and turned into a java.sql.Date with the same
	// milliseconds. Both getTimestamp calls read the same column, so the wasNull below reflects it
	// on either branch.
	if (_rs.getTimestamp("FEC_HOR_ACT") != null)
		fecHorAct = new Date((_rs.getTimestamp("FEC_HOR_ACT")).getTime());
	else
		fecHorAct = null;
	fecHorActNull = _rs.wasNull(); 
	codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); 
	codUsuarioActNull = _rs.wasNull(); 
	nMedNivel = _rs.getLong("N_MED_NIVEL"); 
	nMedNivelNull = _rs.wasNull(); 
	nMedTemp = _rs.getLong("N_MED_TEMP"); 
	nMedTempNull = _rs.wasNull(); 
	optimistLock = _rs.getLong("OPTIMIST_LOCK"); 
	optimistLockNull = _rs.wasNull(); 
	tNivelVolMm = _rs.getLong("T_NIVEL_VOL_MM"); 
	tNivelVolMmNull = _rs.wasNull(); 
	tNivelVolCm = _rs.getLong("T_NIVEL_VOL_CM"); 
	tNivelVolCmNull = _rs.wasNull(); 
	tSelfSup = _rs.getLong("T_SELF_SUP"); 
	tSelfSupNull = _rs.wasNull(); 
	// FEC_HOR_CREACION is read with getDate, not with getTimestamp as FEC_HOR_ACT is, and is then
	// rewrapped in a new Date from its milliseconds.
	if (_rs.getDate("FEC_HOR_CREACION") != null)
		fecHorCreacion = new Date((_rs.getDate("FEC_HOR_CREACION")).getTime());
	else
		fecHorCreacion = null;
	fecHorCreacionNull = _rs.wasNull(); 
	programaAct = _rs.getString("PROGRAMA_ACT"); 
	programaActNull = _rs.wasNull(); 
}
/**
 * Appends _where after WHERE and _sort after ORDER BY exactly as given, skipping each clause when
 * it is null or blank. For example, search(c, "ID_BUQUE=3", "ORDEN") runs SELECT * FROM
 * CENSHP_TANQUE WHERE ID_BUQUE=3  ORDER BY ORDEN. Returns a raw Vector of loaded objects, empty
 * when nothing matches.
 */
public static Vector search (Connection _connection, String _where, String _sort) throws SQLException {
	String query="SELECT * FROM CENSHP_TANQUE ";
	if ((_where!=null) && (_where.trim().compareTo("")!=0))
      query=query+"WHERE "+_where+" ";
	if ((_sort!=null) && (_sort.trim().compareTo("")!=0))
      query=query+" ORDER BY "+_sort+" ";
	Statement myStatement=_connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Vector myCenshpTanquees = new Vector();
	while (ls_rs.next()){
		CenshpTanque myCenshpTanque = new CenshpTanque();
		myCenshpTanque.loadResultSet(ls_rs);
		myCenshpTanquees.addElement(myCenshpTanque); }
	ls_rs.close();
	myStatement.close();
	return myCenshpTanquees;
}
/**
 * COUNT(*) always yields one row, so next is called without checking its result. A null or blank
 * _where counts the whole table.
 */
public static long countByCriteria (Connection _connection, String _where) throws SQLException {
	String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TANQUE ";
	if ((_where!=null) && (_where.trim().compareTo("")!=0))
      query=query+"WHERE "+_where+" ";
	Statement myStatement=_connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	ls_rs.next();
	long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
	ls_rs.close();
	myStatement.close();
	return ll_recordCount;
}
/**
 * Shared by the sum wrappers. SUM over no rows is NULL and getDouble maps it to 0.0, so a zero
 * result can mean either no matching rows or a true total of zero.
 */
private static double sumByCriteria (Connection _connection, String _where, String _columnName)  throws SQLException {
	String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_TANQUE ";
	if ((_where!=null) && (_where.trim().compareTo("")!=0))
      query=query+"WHERE "+_where+" ";
	Statement myStatement=_connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	ls_rs.next();
	double ld_sumatory=ls_rs.getDouble("SUMATORY");
	ls_rs.close();
	myStatement.close();
	return ld_sumatory;
}
/**
 * Wraps _columnName in _function as given and reads the single result. A BigDecimal becomes a
 * Double, a Timestamp becomes a java.sql.Date, and other types pass through. The result is null
 * when the aggregate is NULL, as MAX or MIN over no rows is. Example: MAX over N_MEDIDAS values 2
 * and 7, returned by the driver as BigDecimal 7, comes back as Double 7.0.
 */
private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function)  throws SQLException {
	String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_TANQUE ";
	if ((_where!=null) && (_where.trim().compareTo("")!=0))
      query=query+"WHERE "+_where+" ";
	Statement myStatement=_connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Object obj_result=null;
	if (ls_rs.next()) {
		obj_result=ls_rs.getObject("CALCULATION"); 
		if (obj_result instanceof BigDecimal)
			obj_result=new Double(((BigDecimal)obj_result).doubleValue()); 
		else if (obj_result instanceof Timestamp) 
			obj_result=new Date(((Timestamp)obj_result).getTime());
	}
	ls_rs.close();
	myStatement.close();
	return obj_result;
}
/**
 * Any column of CENSHP_TANQUE can be named here, unlike the sum wrappers, which each fix one
 * column.
 */
public static Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
	return functionByCriteria(_connection, _where, _columnName, "MAX");
}
public static Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
	return functionByCriteria(_connection, _where, _columnName, "MIN");
}
/**
 * Takes the next value from the Pool sequence named after this runtime class and stores it through
 * setIdInvTanque. The key is then flagged modified and included by the next insert, so call this
 * before insert when the row needs a new key.
 */
public void newId() throws SQLException {
	Pool myPool=Pool.getInstance();
	setIdInvTanque(myPool.getSequence(this.getClass().getName()));
}
}
