/*
 * Maps one row of table CENOPE_PADI_COMENT_HF to an object and moves it to and from the database
 * through JDBC statements built as SQL text. Each column is held as a value plus a null flag and a
 * modified flag: setters mark a column modified and not null, and setNull methods mark it modified
 * and null. insert and update write only the modified columns, while loadResultSet fills values
 * and null flags from a row and leaves the modified flags alone. OPTIMIST_LOCK carries the row
 * version, and static helpers read, search, count, sum and take MAX or MIN over filters passed in
 * as SQL text.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopePadiComentHf{

	/**
	 * Every column uses the same three fields: the value, a Null flag that starts true so an
	 * untouched object reads as all nulls, and a Modified flag that starts false and decides
	 * whether insert and update write the column.
	 */
	private long idPadiComentarios;
 	private boolean idPadiComentariosNull = true;
 	private boolean idPadiComentariosModified = false;
	private String codUsuarioAct;
 	private boolean codUsuarioActNull = true;
 	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
 	private boolean fecHorActNull = true;
 	private boolean fecHorActModified = false;
	private long optimistLock;
 	private boolean optimistLockNull = true;
 	private boolean optimistLockModified = false;
	private String codNodoAsociado;
 	private boolean codNodoAsociadoNull = true;
 	private boolean codNodoAsociadoModified = false;
	private String codEquipo;
 	private boolean codEquipoNull = true;
 	private boolean codEquipoModified = false;
	private Timestamp fecHorComentarioTs;
 	private boolean fecHorComentarioTsNull = true;
 	private boolean fecHorComentarioTsModified = false;
	private String codUsuComentario;
 	private boolean codUsuComentarioNull = true;
 	private boolean codUsuComentarioModified = false;
	private String desComentario;
 	private boolean desComentarioNull = true;
 	private boolean desComentarioModified = false;

 	/**
 	 * The long columns return 0 while null, so isNullIdPadiComentarios is the only way to tell a
 	 * stored 0 from a missing value.
 	 */
 	public long getIdPadiComentarios(){
		return idPadiComentarios;
	}
	public void setIdPadiComentarios(long nValor){
		idPadiComentarios = nValor;
		idPadiComentariosModified = true;
		idPadiComentariosNull= false;
	}
	/**
	 * Writing 0 keeps the getter predictable, and setting Modified means the next insert or update
	 * writes an explicit SQL null for the column.
	 */
	public void setNullIdPadiComentarios(){
		idPadiComentarios = 0;
		idPadiComentariosModified = true;
		idPadiComentariosNull= true;
	}
	/**
	 * Sums the column over the rows matched by sCondition, which is inserted as the WHERE text as
	 * given; see sumByCriteria for the empty and null cases.
	 */
	public static double sumIdPadiComentarios(Connection con, String sCondition) throws java.sql.SQLException{
		return sumByCriteria(con, sCondition, "ID_PADI_COMENTARIOS");
	} 
	public boolean isNullIdPadiComentarios(){
		return idPadiComentariosNull;
	}
 	/**
 	 * Returns "" both for a Java null and for the four-character text "null", so callers never
 	 * receive null; the Null flag is kept apart from this, so a set value of "null" still reads as
 	 * not null.
 	 */
 	public String getCodUsuarioAct(){
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.compareTo("null")==0) return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String nValor){
		codUsuarioAct = nValor;
		codUsuarioActModified = true;
		codUsuarioActNull= false;
	}
	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull= true;
	}
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}
 	public Date getFecHorAct(){
		return fecHorAct;
	}
	public void setFecHorAct(Date nValor){
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// setFecHorActExtended below stores the value unchanged, and copy uses that variant so the
		// copied date is not passed through the helper a second time.
		fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(nValor);
		fecHorActModified = true;
		fecHorActNull= false;
	}
	public void setFecHorActExtended(Date nValor){
		fecHorAct = nValor;
		fecHorActModified = true;
		fecHorActNull= false;
	}
	public void setNullFecHorAct(){
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull= true;
	}
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
 	/**
 	 * Holds the row version that update and delete compare against the database; insert forces it
 	 * to 1, and update advances it before writing.
 	 */
 	public long getOptimistLock(){
		return optimistLock;
	}
	public void setOptimistLock(long nValor){
		optimistLock = nValor;
		optimistLockModified = true;
		optimistLockNull= false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull= true;
	}
	public static double sumOptimistLock(Connection con, String sCondition) throws java.sql.SQLException{
		return sumByCriteria(con, sCondition, "OPTIMIST_LOCK");
	} 
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
 	public String getCodNodoAsociado(){
		if (codNodoAsociado==null) return "";
		if (codNodoAsociado.compareTo("null")==0) return "";
		return codNodoAsociado;
	}
	public void setCodNodoAsociado(String nValor){
		codNodoAsociado = nValor;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull= false;
	}
	public void setNullCodNodoAsociado(){
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull= true;
	}
	public boolean isNullCodNodoAsociado(){
		return codNodoAsociadoNull;
	}
 	public String getCodEquipo(){
		if (codEquipo==null) return "";
		if (codEquipo.compareTo("null")==0) return "";
		return codEquipo;
	}
	public void setCodEquipo(String nValor){
		codEquipo = nValor;
		codEquipoModified = true;
		codEquipoNull= false;
	}
	public void setNullCodEquipo(){
		codEquipo = null;
		codEquipoModified = true;
		codEquipoNull= true;
	}
	public boolean isNullCodEquipo(){
		return codEquipoNull;
	}
 	public Timestamp getFecHorComentarioTs(){
		return fecHorComentarioTs;
	}
	public void setFecHorComentarioTs(Timestamp nValor){
		fecHorComentarioTs = nValor;
		fecHorComentarioTsModified = true;
		fecHorComentarioTsNull= false;
	}
	public void setNullFecHorComentarioTs(){
		fecHorComentarioTs = null;
		fecHorComentarioTsModified = true;
		fecHorComentarioTsNull= true;
	}
	public boolean isNullFecHorComentarioTs(){
		return fecHorComentarioTsNull;
	}
 	public String getCodUsuComentario(){
		if (codUsuComentario==null) return "";
		if (codUsuComentario.compareTo("null")==0) return "";
		return codUsuComentario;
	}
	public void setCodUsuComentario(String nValor){
		codUsuComentario = nValor;
		codUsuComentarioModified = true;
		codUsuComentarioNull= false;
	}
	public void setNullCodUsuComentario(){
		codUsuComentario = null;
		codUsuComentarioModified = true;
		codUsuComentarioNull= true;
	}
	public boolean isNullCodUsuComentario(){
		return codUsuComentarioNull;
	}
 	public String getDesComentario(){
		if (desComentario==null) return "";
		if (desComentario.compareTo("null")==0) return "";
		return desComentario;
	}
	public void setDesComentario(String nValor){
		desComentario = nValor;
		desComentarioModified = true;
		desComentarioNull= false;
	}
	public void setNullDesComentario(){
		desComentario = null;
		desComentarioModified = true;
		desComentarioNull= true;
	}
	public boolean isNullDesComentario(){
		return desComentarioNull;
	}

	/**
	 * Builds a new object column by column through the public setters, so every column of the copy
	 * is marked modified whether or not it was modified here. Null columns are copied with the
	 * setNull methods. Because the string values come through the getters, a non-null column
	 * holding the text "null" arrives in the copy as "".
	 */
	public CenopePadiComentHf copy(){
		CenopePadiComentHf o = new CenopePadiComentHf();
		if (idPadiComentariosNull) o.setNullIdPadiComentarios() ;
		else o.setIdPadiComentarios(getIdPadiComentarios());
 		if (codUsuarioActNull) o.setNullCodUsuarioAct() ;
		else o.setCodUsuarioAct(getCodUsuarioAct());
 		if (fecHorActNull) o.setNullFecHorAct() ;
		else o.setFecHorActExtended(getFecHorAct());
 		if (optimistLockNull) o.setNullOptimistLock() ;
		else o.setOptimistLock(getOptimistLock());
 		if (codNodoAsociadoNull) o.setNullCodNodoAsociado() ;
		else o.setCodNodoAsociado(getCodNodoAsociado());
 		if (codEquipoNull) o.setNullCodEquipo() ;
		else o.setCodEquipo(getCodEquipo());
 		if (fecHorComentarioTsNull) o.setNullFecHorComentarioTs() ;
		else o.setFecHorComentarioTs(getFecHorComentarioTs());
 		if (codUsuComentarioNull) o.setNullCodUsuComentario() ;
		else o.setCodUsuComentario(getCodUsuComentario());
 		if (desComentarioNull) o.setNullDesComentario() ;
		else o.setDesComentario(getDesComentario());
 		return o;
	}

	/**
	 * Builds the column list in _sql_ and the matching value list in _values_ side by side.
	 * _first_ decides whether a comma goes before each entry. String values are wrapped in quotes
	 * after escapeQuote, and dates are wrapped in TO_DATE with the mask 'YYYY-MM-DD HH24:MI:SS',
	 * so the helper's text must follow that layout.
	 */
	public boolean insert(Connection con) throws java.sql.SQLException {
		boolean _first_ = true;
		String _sql_ = "";
		String _values_ = "";
		Statement _stmt_ = null;
		if (idPadiComentariosModified) {
			if (_first_) {
				_sql_ = _sql_ + "ID_PADI_COMENTARIOS";
				if (idPadiComentariosNull) _values_ = _values_ + "null";
				else _values_ = _values_ + idPadiComentarios;
			}
			else {
				_sql_ = _sql_ + ","+"ID_PADI_COMENTARIOS";
				if (idPadiComentariosNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + "," +idPadiComentarios;
			}
			_first_ = false;
		}
		// Example: with only codEquipo set to "A", the statement becomes INSERT INTO
		// CENOPE_PADI_COMENT_HF (OPTIMIST_LOCK,COD_EQUIPO) VALUES (1,'A'), since the lock column
		// is appended even though it was never set by the caller.
		if (codUsuarioActModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_USUARIO_ACT";
				if (codUsuarioActNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_USUARIO_ACT";
				if (codUsuarioActNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",'" +isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			_first_ = false;
		}
		if (fecHorActModified) {
			if (_first_) {
				_sql_ = _sql_ + "FEC_HOR_ACT";
				if (fecHorActNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else {
				_sql_ = _sql_ + ","+"FEC_HOR_ACT";
				if (fecHorActNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			_first_ = false;
		}
		// Every new row starts at version 1. This call also clears the lock's Null flag, so the
		// lock column below is written unconditionally, between FEC_HOR_ACT and COD_NODO_ASOCIADO,
		// whatever the modified flags say.
		setOptimistLock(1);
		if (_first_) {
			_first_ = false;
			_sql_ = _sql_ + "OPTIMIST_LOCK";
			if (optimistLockNull) _values_ = _values_ + "null";
			else _values_ = _values_ + optimistLock;
		}
		else {
			_sql_ = _sql_ + ","+"OPTIMIST_LOCK";
			if (optimistLockNull) _values_ = _values_ + "" + ",null";
			else _values_ = _values_ + "" + "," +optimistLock;
		}
		if (codNodoAsociadoModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",'" +isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			_first_ = false;
		}
		if (codEquipoModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_EQUIPO";
				if (codEquipoNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codEquipo)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_EQUIPO";
				if (codEquipoNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",'" +isf.persistence.SQLLanguageHelper.escapeQuote(codEquipo)+"'";
			}
			_first_ = false;
		}
		if (fecHorComentarioTsModified) {
			if (_first_) {
				_sql_ = _sql_ + "FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else {
				_sql_ = _sql_ + ","+"FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			_first_ = false;
		}
		if (codUsuComentarioModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_USU_COMENTARIO";
				if (codUsuComentarioNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuComentario)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_USU_COMENTARIO";
				if (codUsuComentarioNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",'" +isf.persistence.SQLLanguageHelper.escapeQuote(codUsuComentario)+"'";
			}
			_first_ = false;
		}
		if (desComentarioModified) {
			if (_first_) {
				_sql_ = _sql_ + "DES_COMENTARIO";
				if (desComentarioNull) _values_ = _values_ + "null";
				else _values_ = _values_ + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(desComentario)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"DES_COMENTARIO";
				if (desComentarioNull) _values_ = _values_ + "" + ",null";
				else _values_ = _values_ + "" + ",'" +isf.persistence.SQLLanguageHelper.escapeQuote(desComentario)+"'";
			}
			_first_ = false;
		}
		if (_first_) return false;
		// The statement is closed on both paths, and an SQLException is rethrown to the caller
		// after the close.
		try {
			_stmt_ = con.createStatement();
			_stmt_.executeUpdate("INSERT INTO CENOPE_PADI_COMENT_HF ("+_sql_+") VALUES ("+_values_+")");
			_stmt_.close();
			return true;
		}
		catch(SQLException sqle) {
			if (_stmt_ != null) _stmt_.close();
			throw sqle;
		}
	}

	/**
	 * Runs in two steps: a COUNT query checks that a row with this id still carries the lock value
	 * held in memory, and then an UPDATE writes the modified columns plus the next lock value.
	 * That UPDATE is filtered on the same id and on the old lock value, so a concurrent change
	 * between the two steps still yields zero rows and the same exception.
	 */
	public boolean update(Connection con) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		boolean _first_ = true;
		String _sql_ = "";
		String _condition_ = "";
		Statement _stmt_ = null;
		ResultSet _res_set_ = null;
		long _counter_ = 0;
		// The lock is captured here because the SET clause below advances optimistLock, while the
		// WHERE clause must still match the version the row had when this object was loaded.
		long _lock_ = optimistLock;
		try {
			_stmt_= con.createStatement();
			String sWhereForRecord = "";
			// The id comes from the field rather than from the modified values, so the row is
			// located by the id the object currently holds.
			sWhereForRecord = "ID_PADI_COMENTARIOS" + " = " + idPadiComentarios;
			sWhereForRecord += " AND OPTIMIST_LOCK = " + optimistLock;
			_res_set_ = _stmt_.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_COMENT_HF WHERE "+ sWhereForRecord);
			_res_set_.next();
			_counter_=_res_set_.getLong("RECORD_COUNT");
			_res_set_.close();
			_stmt_.close();
		}
		catch(SQLException sqle) {
			if (_res_set_ != null) _res_set_.close();
			if (_stmt_ != null) _stmt_.close();
		}
		_condition_ = "";
		// A count of 0 means the row is gone or its version differs from optimistLock. The
		// GcgcCorruptedRegisterException tells the caller to read the record again before updating
		// it.
		if (_counter_==0) throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		if (idPadiComentariosModified) {
			if (_first_) {
				_sql_ = _sql_ + "ID_PADI_COMENTARIOS";
				if (idPadiComentariosNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+idPadiComentarios;
			}
			else {
				_sql_ = _sql_ + ","+"ID_PADI_COMENTARIOS";
				if (idPadiComentariosNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+idPadiComentarios;
			}
			_first_ = false;
		}
		if (codUsuarioActModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_USUARIO_ACT";
				if (codUsuarioActNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_USUARIO_ACT";
				if (codUsuarioActNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			_first_ = false;
		}
		if (fecHorActModified) {
			if (_first_) {
				_sql_ = _sql_ + "FEC_HOR_ACT";
				if (fecHorActNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else {
				_sql_ = _sql_ + ","+"FEC_HOR_ACT";
				if (fecHorActNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			_first_ = false;
		}
		// The lock wraps in the range 0 to 99. Example: a row at version 5 gets SET
		// OPTIMIST_LOCK=6 WHERE ... OPTIMIST_LOCK = 5, while one at 99 gets OPTIMIST_LOCK=0. A
		// null lock is written as null instead of being advanced.
		if (_first_) {
			_first_ = false;
			_sql_ = _sql_ + "OPTIMIST_LOCK";
			if (optimistLockNull) _sql_ = _sql_ + "="+"null";
			else {
				// Recuento para el optimist lock
				if (optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(optimistLock+1);
				_sql_ = _sql_ + "="+ optimistLock;
			}
		}
		else {
			_sql_ = _sql_ + ","+"OPTIMIST_LOCK";
			if (optimistLockNull) _sql_ = _sql_ + "="+"null";
			else {
				// Recuento para el optimist lock
				if (optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(optimistLock+1);
				_sql_ = _sql_ + "="+ optimistLock;
			}
		}
		// For an object filled by loadResultSet, no Modified flags are set, so the SET clause only
		// contains the columns changed through setters since loading, plus OPTIMIST_LOCK.
		if (codNodoAsociadoModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			_first_ = false;
		}
		if (codEquipoModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_EQUIPO";
				if (codEquipoNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codEquipo)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_EQUIPO";
				if (codEquipoNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codEquipo)+"'";
			}
			_first_ = false;
		}
		if (fecHorComentarioTsModified) {
			if (_first_) {
				_sql_ = _sql_ + "FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else {
				_sql_ = _sql_ + ","+"FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			_first_ = false;
		}
		if (codUsuComentarioModified) {
			if (_first_) {
				_sql_ = _sql_ + "COD_USU_COMENTARIO";
				if (codUsuComentarioNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuComentario)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"COD_USU_COMENTARIO";
				if (codUsuComentarioNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuComentario)+"'";
			}
			_first_ = false;
		}
		if (desComentarioModified) {
			if (_first_) {
				_sql_ = _sql_ + "DES_COMENTARIO";
				if (desComentarioNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(desComentario)+"'";
			}
			else {
				_sql_ = _sql_ + ","+"DES_COMENTARIO";
				if (desComentarioNull) _sql_ = _sql_ + "="+"null";
				else _sql_ = _sql_ + "="+"'"+isf.persistence.SQLLanguageHelper.escapeQuote(desComentario)+"'";
			}
			_first_ = false;
		}
		if (_first_) return false;
		// _first_ is reset to true here, so the condition starts with the key column. It then adds
		// the lock value captured in _lock_, not the value just advanced.
		_first_ = true;
		if (_first_) _condition_ = _condition_ + "ID_PADI_COMENTARIOS"+"="+idPadiComentarios;
		else _condition_ = _condition_ + " AND "+"ID_PADI_COMENTARIOS"+"="+idPadiComentarios;
		_condition_ = _condition_ + " AND OPTIMIST_LOCK = " + _lock_;
		try {
			_stmt_= con.createStatement();
			int _rows_ = _stmt_.executeUpdate("UPDATE CENOPE_PADI_COMENT_HF SET "+_sql_+" WHERE "+_condition_);
			_stmt_.close();
			// Zero affected rows means another writer changed or removed the row after the COUNT
			// check. This case is reported with the same exception as the precheck.
			if (_rows_==0) throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		}
		catch(SQLException sqle) {
			if (_stmt_ != null) _stmt_.close();
			throw sqle;
		}
	}

	/**
	 * Uses the same two-step check as update: a COUNT on the id and the in-memory lock, then a
	 * DELETE filtered on both. The lock is not advanced here, so the object's current optimistLock
	 * must match the stored version for the row to be removed.
	 */
	public boolean delete(Connection con) throws java.sql.SQLException,GcgcCorruptedRegisterException {
		boolean _first_ = true;
		String _condition_ = "";
		Statement _stmt_ = null;
		ResultSet _res_set_ = null;
		long _counter_ = 0;
		try{
			_stmt_= con.createStatement();
			String sWhereForRecord = "";
			sWhereForRecord = "ID_PADI_COMENTARIOS" + " = " + idPadiComentarios;
			sWhereForRecord += " AND OPTIMIST_LOCK = " + optimistLock;
			_res_set_ = _stmt_.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_COMENT_HF WHERE "+ sWhereForRecord);
			_res_set_.next();
			_counter_=_res_set_.getLong("RECORD_COUNT");
			_res_set_.close();
			_stmt_.close();
		}
		catch(SQLException sqle) {
			if (_res_set_ != null) _res_set_.close();
			if (_stmt_ != null) _stmt_.close();
		}
		_condition_ = "";
		if (_counter_==0) throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		if (_first_) _condition_ = _condition_ + "ID_PADI_COMENTARIOS"+"="+idPadiComentarios;
		else _condition_ = _condition_ + " AND "+"ID_PADI_COMENTARIOS"+"="+idPadiComentarios;
		_condition_ = _condition_ + " AND OPTIMIST_LOCK = " + optimistLock;
		try{
			_stmt_= con.createStatement();
			// The statement omits FROM after DELETE. That form is accepted by the Oracle-style SQL
			// that the TO_DATE calls elsewhere in this class already rely on.
			int _rows_ = _stmt_.executeUpdate("DELETE CENOPE_PADI_COMENT_HF WHERE "+_condition_);
			_stmt_.close();
			if (_rows_==0) throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		}
		catch(SQLException sqle) {
			if (_stmt_ != null) _stmt_.close();
			throw sqle;
		}
	}

	/**
	 * Looks up a single row by primary key and returns a loaded object, or null when no row has
	 * that id. If several rows matched, only the first would be loaded.
	 */
	public static CenopePadiComentHf read(Connection con, long dato) throws java.sql.SQLException{
		String sWhere = "";
		CenopePadiComentHf x =  new CenopePadiComentHf();
		sWhere = "ID_PADI_COMENTARIOS" + " = " + dato;
		Statement _stmt_ = con.createStatement();
		ResultSet _res_set_ = _stmt_.executeQuery("SELECT * FROM CENOPE_PADI_COMENT_HF WHERE "+ sWhere);
		if (_res_set_.next()) x.loadResultSet(_res_set_);
		else x= null;
		_res_set_.close();
		_stmt_.close();
		return x;
	}

	/**
	 * Each wasNull call must follow the getter of its own column, because JDBC reports nullness
	 * only for the last value read. Reordering these pairs would attach the wrong flag. The
	 * Modified flags are not touched, so a loaded object starts with nothing pending for update.
	 */
	public void loadResultSet(ResultSet _res_set_) throws java.sql.SQLException {
		idPadiComentarios = _res_set_.getLong("ID_PADI_COMENTARIOS");
		idPadiComentariosNull = _res_set_.wasNull();
		codUsuarioAct = _res_set_.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _res_set_.wasNull();
		// The date is copied into a new java.sql.Date from its milliseconds. wasNull then refers
		// to the second getDate call when the value exists, or to the first when it does not;
		// either way it is the same column.
		if (_res_set_.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_res_set_.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _res_set_.wasNull();
		optimistLock = _res_set_.getLong("OPTIMIST_LOCK");
		optimistLockNull = _res_set_.wasNull();
		codNodoAsociado = _res_set_.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _res_set_.wasNull();
		codEquipo = _res_set_.getString("COD_EQUIPO");
		codEquipoNull = _res_set_.wasNull();
		if (_res_set_.getTimestamp("FEC_HOR_COMENTARIO_TS")!=null)
			fecHorComentarioTs = _res_set_.getTimestamp("FEC_HOR_COMENTARIO_TS");
		else
			fecHorComentarioTs = null;
		fecHorComentarioTsNull = _res_set_.wasNull();
		codUsuComentario = _res_set_.getString("COD_USU_COMENTARIO");
		codUsuComentarioNull = _res_set_.wasNull();
		desComentario = _res_set_.getString("DES_COMENTARIO");
		desComentarioNull = _res_set_.wasNull();
	}

	/**
	 * Where and sOrder are appended as raw SQL, and each is skipped when null or blank after
	 * trimming. Each row becomes a freshly loaded object in an untyped Vector, which is empty when
	 * nothing matches.
	 */
	public static Vector search(Connection con, String Where, String sOrder) throws java.sql.SQLException {
		String sWhere = "SELECT * FROM CENOPE_PADI_COMENT_HF ";
		if ( Where!=null && Where.trim().compareTo("")!=0 )
			sWhere += "WHERE "+ Where +" ";
		if ( sOrder!= null && sOrder.trim().compareTo("")!=0 )
			sWhere += " ORDER BY " + sOrder+" ";
		CenopePadiComentHf x;
		Statement _stmt_ = con.createStatement();
		ResultSet _res_set_ = _stmt_.executeQuery(sWhere );
		Vector res = new Vector();
		while (_res_set_.next()) {
			x =  new CenopePadiComentHf();
			x.loadResultSet(_res_set_);
			res.addElement(x);
		}
		_res_set_.close();
		_stmt_.close();
		return  res;
	}

	/**
	 * A COUNT query always returns exactly one row, so next is called without checking its result.
	 * An empty match gives 0.
	 */
	public static  long countByCriteria(Connection con, String Where) throws java.sql.SQLException {
		String sWhere="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_COMENT_HF ";
		if ( Where!=null && Where.trim().compareTo("")!=0 )
			sWhere += "WHERE "+ Where +" ";
		Statement _stmt_ = con.createStatement();
		ResultSet _res_set_ = _stmt_.executeQuery(sWhere);
		_res_set_.next();
		long res = _res_set_.getLong("RECORD_COUNT");
		_res_set_.close();
		_stmt_.close();
		return res;
	}

	//Calculos de sumas de campos
	private static  double sumByCriteria(Connection con, String Where, String strColumn ) throws java.sql.SQLException {
		String sWhere="SELECT SUM(" + strColumn + ") AS SUMATORY FROM CENOPE_PADI_COMENT_HF ";
		if ( Where!=null && Where.trim().compareTo("")!=0 )
			sWhere += "WHERE "+ Where +" ";
		Statement _stmt_ = con.createStatement();
		ResultSet _res_set_ = _stmt_.executeQuery(sWhere);
		_res_set_.next();
		double res = _res_set_.getDouble("SUMATORY");
		_res_set_.close();
		_stmt_.close();
		return res;
	}
	// Funciones de cálculo (max,min.)
	private static  Object functionByCriteria(Connection con, String Where, String strColumn, String function) throws java.sql.SQLException {
		String sWhere="SELECT " + function + "(" + strColumn + ") AS CALCULATION FROM" +  " CENOPE_PADI_COMENT_HF ";
		if ( Where!=null && Where.trim().compareTo("")!=0 )
			sWhere += "WHERE "+ Where +" ";
		Statement _stmt_ = con.createStatement();
		ResultSet _res_set_ = _stmt_.executeQuery(sWhere);
		Object res = null;
		if (_res_set_.next()) {
			res = _res_set_.getObject("CALCULATION");
			if (res instanceof java.math.BigDecimal)
				res = new Double(((java.math.BigDecimal) res).doubleValue() );
			else if (res instanceof java.sql.Timestamp) {
				res = new java.sql.Date(((java.sql.Timestamp)res).getTime());
			}
		}
		_res_set_.close();
		_stmt_.close();
		return res;
	}

	/**
	 * Example: maxByCriteria(con, "COD_EQUIPO = 'A'", "OPTIMIST_LOCK") runs SELECT
	 * MAX(OPTIMIST_LOCK) AS CALCULATION FROM CENOPE_PADI_COMENT_HF WHERE COD_EQUIPO = 'A'. The
	 * result comes back as a Double if the driver reports a BigDecimal.
	 */
	public static Object maxByCriteria(Connection con, String Where, String strColumn ) throws java.sql.SQLException {
		return functionByCriteria(con, Where, strColumn, "MAX") ;
	}

	public static Object minByCriteria(Connection con, String Where, String strColumn ) throws java.sql.SQLException {
		return functionByCriteria(con, Where, strColumn, "MIN") ;
	}

	// ------------------------------------------------------------------------
	// Escribe el nuevo identificador, obteniendo uno de la secuencia asociada al objeto
	// ------------------------------------------------------------------------
		public void newId() throws java.sql.SQLException {
			// The sequence is requested from the Pool singleton under this class's fully qualified
			// name. The returned value goes through setIdPadiComentarios, so the id is marked
			// modified and not null and is written by the next insert. newId should therefore be
			// called before insert when the id comes from the sequence.
			setIdPadiComentarios( Pool.getInstance().getSequence(this.getClass().getName()) );
	}

}
