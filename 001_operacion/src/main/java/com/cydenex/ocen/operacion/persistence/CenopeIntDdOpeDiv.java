/*
 * Maps one row of the CENOPE_INT_DD_OPE_DIV table to a Java object and runs its JDBC work:
 * selective and full insert, update, delete, read by key, free-text search, count, sum, max/min,
 * and key generation from a sequence. Each column is held as a value field plus a Null flag and a
 * Modified flag. Setters raise Modified, and insert and update build their column lists from the
 * modified columns only, binding parameters in the same order. Successful writes and loadResultSet
 * clear the Modified flags, while delete raises them all. OPTIMIST_LOCK acts as a row version:
 * inserts write 1, and update and delete match the in-memory value in their WHERE clause.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A fresh instance has every Null flag true and every Modified flag false. Calling insert on it
 * straight away therefore writes only FEC_HOR_ACT, which insert fills with the current time, plus
 * OPTIMIST_LOCK.
 */
public class CenopeIntDdOpeDiv {

	/**
	 * Lists all eleven columns in the exact order insertAll binds them, with OPTIMIST_LOCK last as
	 * parameter eleven; adding a column means changing this text and the binding sequence
	 * together.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_INT_DD_OPE_DIV(ID_ENVIO_DIV,FEC_HOR_ACT,COD_TIPO_ENVIO,FEC_ENVIO,ESTADO,DES_ERROR,COD_DIE_HECHO_CONTABLE,COD_OPE_COMPONENTE,COD_DIE_COMPONENTE,FEC_RESPUESTA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and version means a row whose OPTIMIST_LOCK has changed since this
	 * object read it is left alone, and delete then throws GcgcCorruptedRegisterException.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_INT_DD_OPE_DIV WHERE ID_ENVIO_DIV=? AND OPTIMIST_LOCK=?";
	/**
	 * loadResultSet reads every column by name, so the column order returned by SELECT * does not
	 * matter.
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_INT_DD_OPE_DIV WHERE ID_ENVIO_DIV=?";

	private long idEnvioDiv;
	/**
	 * The Null flag records SQL NULL separately from the value, because a long field cannot hold
	 * null; setNullIdEnvioDiv stores 0 but insert and update still write NULL because they test
	 * this flag.
	 */
	private boolean idEnvioDivNull =true;
	private boolean idEnvioDivModified =false;

	private Date fecHorAct;
	private boolean fecHorActNull =true;
	private boolean fecHorActModified =false;

	/**
	 * Row version: insert and insertAll set it to 1, update advances it through 1..99 and wraps,
	 * and update and delete put the current value in their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull =true;
	private boolean optimistLockModified =false;

	/**
	 * The String getters return an empty string both for null and for the literal text "null", so
	 * the isNull method is the only way to tell a real SQL NULL apart.
	 */
	private String codTipoEnvio;
	private boolean codTipoEnvioNull =true;
	private boolean codTipoEnvioModified =false;

	private Date fecEnvio;
	private boolean fecEnvioNull =true;
	private boolean fecEnvioModified =false;

	private String estado;
	private boolean estadoNull =true;
	private boolean estadoModified =false;

	private String desError;
	private boolean desErrorNull =true;
	private boolean desErrorModified =false;

	private String codDieHechoContable;
	private boolean codDieHechoContableNull =true;
	private boolean codDieHechoContableModified =false;

	private String codOpeComponente;
	private boolean codOpeComponenteNull =true;
	private boolean codOpeComponenteModified =false;

	private String codDieComponente;
	private boolean codDieComponenteNull =true;
	private boolean codDieComponenteModified =false;

	private Date fecRespuesta;
	private boolean fecRespuestaNull =true;
	private boolean fecRespuestaModified =false;

	public long getIdEnvioDiv() {
		return idEnvioDiv;
	}

	/**
	 * Marks the key as set and modified; insert and update then include ID_ENVIO_DIV in their
	 * column lists.
	 */
	public void setIdEnvioDiv(long _idEnvioDiv) {
		idEnvioDiv = _idEnvioDiv;
		idEnvioDivModified =true;
		idEnvioDivNull =false;
	}

	/**
	 * The field becomes 0, but writes send SQL NULL because idEnvioDivNull is true.
	 */
	public void setNullIdEnvioDiv(){
		idEnvioDiv =0;
		idEnvioDivModified =true;
		idEnvioDivNull =true;
	}

	/**
	 * Passes the caller's WHERE text through unchanged to sumByCriteria; a null or blank filter
	 * sums over the whole table.
	 */
	public static double sumIdEnvioDiv(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_ENVIO_DIV");
	}
	public boolean isNullIdEnvioDiv(){
		return idEnvioDivNull;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores the Date as given, time of day included; insert binds it as a Timestamp, so that time
	 * reaches the column.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified =true;
		fecHorActNull =(fecHorAct==null);
	}


	/**
	 * Has the same effect as setFecHorAct; for this column neither setter alters the value.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified =true;
		fecHorActNull =(fecHorAct==null);
	}


	public void setNullFecHorAct(){
		fecHorAct =null;
		fecHorActModified =true;
		fecHorActNull =true;
	}

	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified =true;
		optimistLockNull =false;
	}

	public void setNullOptimistLock(){
		optimistLock =0;
		optimistLockModified =true;
		optimistLockNull =true;
	}

	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	/**
	 * For example, a stored value of null or "null" both come back as "", while isNullCodTipoEnvio
	 * returns true only for the first.
	 */
	public String getCodTipoEnvio() {
		if (codTipoEnvio==null) return "";
		if(codTipoEnvio.equals("null")) return "";
		return codTipoEnvio;
	}

	public void setCodTipoEnvio(String _codTipoEnvio) {
		codTipoEnvio = _codTipoEnvio;
		codTipoEnvioModified =true;
		codTipoEnvioNull =(codTipoEnvio==null);
	}

	public void setNullCodTipoEnvio(){
		codTipoEnvio =null;
		codTipoEnvioModified =true;
		codTipoEnvioNull =true;
	}

	public boolean isNullCodTipoEnvio(){
		return codTipoEnvioNull;
	}
	public Date getFecEnvio() {
		return fecEnvio;
	}

	public void setFecEnvio(Date _fecEnvio) {
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument,
		// and derives the Null flag from that result.
		fecEnvio = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecEnvio);
		fecEnvioModified =true;
		fecEnvioNull =(fecEnvio==null);
	}


	/**
	 * Stores the argument unchanged. copy uses this variant, so the copy keeps exactly the value
	 * already held instead of passing it through the helper a second time.
	 */
	public void setFecEnvioExtended(Date _fecEnvio) {
		fecEnvio = _fecEnvio;
		fecEnvioModified =true;
		fecEnvioNull =(fecEnvio==null);
	}


	public void setNullFecEnvio(){
		fecEnvio =null;
		fecEnvioModified =true;
		fecEnvioNull =true;
	}

	public boolean isNullFecEnvio(){
		return fecEnvioNull;
	}
	public String getEstado() {
		if (estado==null) return "";
		if(estado.equals("null")) return "";
		return estado;
	}

	public void setEstado(String _estado) {
		estado = _estado;
		estadoModified =true;
		estadoNull =(estado==null);
	}

	public void setNullEstado(){
		estado =null;
		estadoModified =true;
		estadoNull =true;
	}

	public boolean isNullEstado(){
		return estadoNull;
	}
	public String getDesError() {
		if (desError==null) return "";
		if(desError.equals("null")) return "";
		return desError;
	}

	public void setDesError(String _desError) {
		desError = _desError;
		desErrorModified =true;
		desErrorNull =(desError==null);
	}

	public void setNullDesError(){
		desError =null;
		desErrorModified =true;
		desErrorNull =true;
	}

	public boolean isNullDesError(){
		return desErrorNull;
	}
	public String getCodDieHechoContable() {
		if (codDieHechoContable==null) return "";
		if(codDieHechoContable.equals("null")) return "";
		return codDieHechoContable;
	}

	public void setCodDieHechoContable(String _codDieHechoContable) {
		codDieHechoContable = _codDieHechoContable;
		codDieHechoContableModified =true;
		codDieHechoContableNull =(codDieHechoContable==null);
	}

	public void setNullCodDieHechoContable(){
		codDieHechoContable =null;
		codDieHechoContableModified =true;
		codDieHechoContableNull =true;
	}

	public boolean isNullCodDieHechoContable(){
		return codDieHechoContableNull;
	}
	public String getCodOpeComponente() {
		if (codOpeComponente==null) return "";
		if(codOpeComponente.equals("null")) return "";
		return codOpeComponente;
	}

	public void setCodOpeComponente(String _codOpeComponente) {
		codOpeComponente = _codOpeComponente;
		codOpeComponenteModified =true;
		codOpeComponenteNull =(codOpeComponente==null);
	}

	public void setNullCodOpeComponente(){
		codOpeComponente =null;
		codOpeComponenteModified =true;
		codOpeComponenteNull =true;
	}

	public boolean isNullCodOpeComponente(){
		return codOpeComponenteNull;
	}
	public String getCodDieComponente() {
		if (codDieComponente==null) return "";
		if(codDieComponente.equals("null")) return "";
		return codDieComponente;
	}

	public void setCodDieComponente(String _codDieComponente) {
		codDieComponente = _codDieComponente;
		codDieComponenteModified =true;
		codDieComponenteNull =(codDieComponente==null);
	}

	public void setNullCodDieComponente(){
		codDieComponente =null;
		codDieComponenteModified =true;
		codDieComponenteNull =true;
	}

	public boolean isNullCodDieComponente(){
		return codDieComponenteNull;
	}
	public Date getFecRespuesta() {
		return fecRespuesta;
	}

	public void setFecRespuesta(Date _fecRespuesta) {
		// Like setFecEnvio, this stores the helper's result, while setFecRespuestaExtended below
		// keeps the argument as given.
		fecRespuesta = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecRespuesta);
		fecRespuestaModified =true;
		fecRespuestaNull =(fecRespuesta==null);
	}


	public void setFecRespuestaExtended(Date _fecRespuesta) {
		fecRespuesta = _fecRespuesta;
		fecRespuestaModified =true;
		fecRespuestaNull =(fecRespuesta==null);
	}


	public void setNullFecRespuesta(){
		fecRespuesta =null;
		fecRespuestaModified =true;
		fecRespuestaNull =true;
	}

	public boolean isNullFecRespuesta(){
		return fecRespuestaNull;
	}

	/**
	 * Fills the new object through setters, so every column of the copy is flagged Modified, and
	 * an insert of the copy writes every column, including ID_ENVIO_DIV. Date fields are passed by
	 * reference, so the copy shares those Date instances with the original. String columns go
	 * through their getters, so a non-null value of "null" arrives in the copy as "", still
	 * flagged non-null.
	 */
	public CenopeIntDdOpeDiv copy(){

		CenopeIntDdOpeDiv newObj = new CenopeIntDdOpeDiv();

		if(idEnvioDivNull) newObj.setNullIdEnvioDiv();
		else newObj.setIdEnvioDiv(getIdEnvioDiv());

		if(fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorAct(getFecHorAct());

		if(optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());

		if(codTipoEnvioNull) newObj.setNullCodTipoEnvio();
		else newObj.setCodTipoEnvio(getCodTipoEnvio());

		if(fecEnvioNull) newObj.setNullFecEnvio();
		else newObj.setFecEnvioExtended(getFecEnvio());

		if(estadoNull) newObj.setNullEstado();
		else newObj.setEstado(getEstado());

		if(desErrorNull) newObj.setNullDesError();
		else newObj.setDesError(getDesError());

		if(codDieHechoContableNull) newObj.setNullCodDieHechoContable();
		else newObj.setCodDieHechoContable(getCodDieHechoContable());

		if(codOpeComponenteNull) newObj.setNullCodOpeComponente();
		else newObj.setCodOpeComponente(getCodOpeComponente());

		if(codDieComponenteNull) newObj.setNullCodDieComponente();
		else newObj.setCodDieComponente(getCodDieComponente());

		if(fecRespuestaNull) newObj.setNullFecRespuesta();
		else newObj.setFecRespuestaExtended(getFecRespuesta());

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then reports no pending changes.
	 */
	protected void resetModifiedFlags(){

		idEnvioDivModified =false;
		fecHorActModified =false;
		optimistLockModified =false;
		codTipoEnvioModified =false;
		fecEnvioModified =false;
		estadoModified =false;
		desErrorModified =false;
		codDieHechoContableModified =false;
		codOpeComponenteModified =false;
		codDieComponenteModified =false;
		fecRespuestaModified =false;
	}

	/**
	 * Called after delete, so a later insert of the same object includes every column again.
	 */
	protected void setModifiedFlags(){

		idEnvioDivModified =true;
		fecHorActModified =true;
		optimistLockModified =true;
		codTipoEnvioModified =true;
		fecEnvioModified =true;
		estadoModified =true;
		desErrorModified =true;
		codDieHechoContableModified =true;
		codOpeComponenteModified =true;
		codDieComponenteModified =true;
		fecRespuestaModified =true;
	}

	/**
	 * Writes only the Modified columns plus OPTIMIST_LOCK. For a new object where only setEstado
	 * was called, the result is INSERT INTO CENOPE_INT_DD_OPE_DIV(
	 * "FEC_HOR_ACT","ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?). When FEC_HOR_ACT was not set, it is
	 * filled with the current time just before the list is built.
	 */
	public boolean insert(Connection _connection)throws java.sql.SQLException {

		StringBuffer strColumns = new StringBuffer(178);
		StringBuffer strValues = new StringBuffer(33);
		// The separator starts as a blank, so the first column gets a leading space instead of a
		// comma. After that it is a comma.
		char cFirstTime = ' ';

		/* Autofill autofill columns */
		
		if(!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()) );
		
		/* Now write off the sentence */

		if(idEnvioDivModified){
			// Names are written in double quotes, the SQL quoted-identifier form, which makes them
			// case-sensitive. They must match the table's stored names exactly.
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("ID_ENVIO_DIV"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(codTipoEnvioModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("COD_TIPO_ENVIO"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(fecEnvioModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("FEC_ENVIO"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(estadoModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("ESTADO"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(desErrorModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("DES_ERROR"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(codDieHechoContableModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("COD_DIE_HECHO_CONTABLE"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(codOpeComponenteModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("COD_OPE_COMPONENTE"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(codDieComponenteModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("COD_DIE_COMPONENTE"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if(fecRespuestaModified){
			strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("FEC_RESPUESTA"); strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}

		/* System fields */

		strColumns.append(cFirstTime);  strColumns.append('"');  strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		// OPTIMIST_LOCK is appended unconditionally and last, so its placeholder always exists and
		// is always the final parameter.
		strValues.append(cFirstTime);  strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_INT_DD_OPE_DIV(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Parameter positions advance in the same column order used to build strColumns. A column
		// added to one block must be added to the other in the same position, or values shift into
		// the wrong columns.
		int  iIndex=1;
		try{

			ps = _connection.prepareStatement(strSentence.toString());

			if(idEnvioDivModified){
				if(idEnvioDivNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idEnvioDiv);
				iIndex++;
			}
			// Date columns are bound as Timestamp built from getTime, so whatever time of day the
			// Date holds is sent along with the day.
			if(fecHorActModified){
				if(fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codTipoEnvioModified){
				if(codTipoEnvioNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codTipoEnvio);
				iIndex++;
			}
			if(fecEnvioModified){
				if(fecEnvioNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecEnvio.getTime()));
				iIndex++;
			}
			if(estadoModified){
				if(estadoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,estado);
				iIndex++;
			}
			if(desErrorModified){
				if(desErrorNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,desError);
				iIndex++;
			}
			if(codDieHechoContableModified){
				if(codDieHechoContableNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codDieHechoContable);
				iIndex++;
			}
			if(codOpeComponenteModified){
				if(codOpeComponenteNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codOpeComponente);
				iIndex++;
			}
			if(codDieComponenteModified){
				if(codDieComponenteNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codDieComponente);
				iIndex++;
			}
			if(fecRespuestaModified){
				if(fecRespuestaNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecRespuesta.getTime()));
				iIndex++;
			}

			/* System fields */

		    ps.setLong(iIndex,1);  setOptimistLock(1);

			// By this point the version 1 has been bound and the object's optimistLock set to 1,
			// before the statement runs.
			ps.executeUpdate();
		}
		finally{
			// The statement is closed in finally, so it is released whether executeUpdate succeeds
			// or throws.
			if(ps!=null)ps.close();
		}
		// Flags are cleared only after executeUpdate returns. If it throws, the Modified flags
		// stay set, and a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all eleven columns whatever the Modified flags say, and does not fill FEC_HOR_ACT
	 * with the current time. Columns never set go in as SQL NULL, ID_ENVIO_DIV included, so newId
	 * or setIdEnvioDiv should come first.
	 */
	public boolean insertAll(Connection _connection)throws java.sql.SQLException {

		PreparedStatement ps = null;
		int  iIndex=1;

		try{

			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idEnvioDivNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idEnvioDiv);
			iIndex++;

			if(fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;

			if(codTipoEnvioNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codTipoEnvio);
			iIndex++;

			if(fecEnvioNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecEnvio.getTime()));
			iIndex++;

			if(estadoNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,estado);
			iIndex++;

			if(desErrorNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desError);
			iIndex++;

			if(codDieHechoContableNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codDieHechoContable);
			iIndex++;

			if(codOpeComponenteNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codOpeComponente);
			iIndex++;

			if(codDieComponenteNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codDieComponente);
			iIndex++;

			if(fecRespuestaNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecRespuesta.getTime()));
			iIndex++;

			/* System fields */

		    ps.setLong(iIndex,1);  setOptimistLock(1);

			// As in insert, the row and the object both start at version 1.
			ps.executeUpdate();
		}
		finally{
			if(ps!=null)ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Builds SET from the Modified columns plus OPTIMIST_LOCK and matches the row on key and
	 * current version. For an object just loaded and left unchanged, FEC_HOR_ACT is filled with
	 * the current time, giving SET FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_ENVIO_DIV=? AND
	 * OPTIMIST_LOCK=?.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(200);
		char        cFirstTime=' ';
		boolean hasColumnToUpdate = false;
		// Holds the version to write. It starts at 1 and is replaced by the computed successor
		// before binding.
		long lNextOptimistLock=1;

		/* Autofill autofill columns */
		
		if(!fecHorActModified) setFecHorAct(new java.sql.Date(System.currentTimeMillis()) );
		
		// The WHERE clause binds the same idEnvioDiv field. After setIdEnvioDiv, the row is
		// therefore looked up by the key held now, not the one originally loaded.
		if(idEnvioDivModified){
			strSet.append(cFirstTime); strSet.append("ID_ENVIO_DIV");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified){
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(codTipoEnvioModified){
			strSet.append(cFirstTime); strSet.append("COD_TIPO_ENVIO");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(fecEnvioModified){
			strSet.append(cFirstTime); strSet.append("FEC_ENVIO");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(estadoModified){
			strSet.append(cFirstTime); strSet.append("ESTADO");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(desErrorModified){
			strSet.append(cFirstTime); strSet.append("DES_ERROR");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(codDieHechoContableModified){
			strSet.append(cFirstTime); strSet.append("COD_DIE_HECHO_CONTABLE");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(codOpeComponenteModified){
			strSet.append(cFirstTime); strSet.append("COD_OPE_COMPONENTE");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(codDieComponenteModified){
			strSet.append(cFirstTime); strSet.append("COD_DIE_COMPONENTE");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		if(fecRespuestaModified){
			strSet.append(cFirstTime); strSet.append("FEC_RESPUESTA");strSet.append("=?");cFirstTime =',';
			hasColumnToUpdate = true;
		}
		/* System fields */
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK");strSet.append("=?");

		if(!hasColumnToUpdate) return true;

		StringBuffer strSentence = new StringBuffer(74+strSet.length());
		strSentence.append("UPDATE CENOPE_INT_DD_OPE_DIV SET ");
		strSentence.append(strSet);
		// The three parameters after the SET list are bound in order: the new version, the key,
		// then the old version.
		strSentence.append(" WHERE ID_ENVIO_DIV=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int 		iIndex=1;

		try{

			psUpdate = _connection.prepareStatement(strSentence.toString());
			if(idEnvioDivModified){
				if(idEnvioDivNull)
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex,idEnvioDiv);
				iIndex++;
			}
			if(fecHorActModified){
				if(fecHorActNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codTipoEnvioModified){
				if(codTipoEnvioNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codTipoEnvio);
				iIndex++;
			}
			if(fecEnvioModified){
				if(fecEnvioNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecEnvio.getTime()));
				iIndex++;
			}
			if(estadoModified){
				if(estadoNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,estado);
				iIndex++;
			}
			if(desErrorModified){
				if(desErrorNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,desError);
				iIndex++;
			}
			if(codDieHechoContableModified){
				if(codDieHechoContableNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codDieHechoContable);
				iIndex++;
			}
			if(codOpeComponenteModified){
				if(codOpeComponenteNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codOpeComponente);
				iIndex++;
			}
			if(codDieComponenteModified){
				if(codDieComponenteNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex,codDieComponente);
				iIndex++;
			}
			if(fecRespuestaModified){
				if(fecRespuestaNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecRespuesta.getTime()));
				iIndex++;
			}

			/* System fields */

			if (optimistLock < 99) {
				// The version cycles from 1 to 99: a value of 5 becomes 6, while 99 wraps to 1. A
				// null version, held as 0, becomes 1.
				lNextOptimistLock=optimistLock+1;
			} else {
				lNextOptimistLock=1;
			}

			// SET's OPTIMIST_LOCK gets the new value, while the WHERE clause gets the value this
			// object last read or wrote.
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
		    psUpdate.setLong(iIndex,idEnvioDiv);
		    iIndex++;
		    psUpdate.setLong(iIndex,optimistLock);

			// Zero rows means no row had this key with this version, because it changed or was
			// deleted. The object's version and flags are left as they were, so the caller can
			// re-read before retrying.
			if ( psUpdate.executeUpdate() == 0 ) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INT_DD_OPE_DIV");

		}
		finally{
			if(psUpdate!=null) psUpdate.close();
		}
		// The object takes the new version only after the row was written, so a following update
		// or delete matches the stored value.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}
	/**
	 * Only the key and version are bound, and their Null flags are not consulted. An unset key is
	 * sent as 0.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int     iIndex=1;

		try{

			ps = _connection.prepareStatement(SQL_DELETE);
		    ps.setLong(iIndex,idEnvioDiv);
		    iIndex++;
		    ps.setLong(iIndex,optimistLock);

		    // Zero rows deleted is reported as GcgcCorruptedRegisterException, the same way update
		    // reports a version mismatch.
		    if( ps.executeUpdate() == 0 ) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INT_DD_OPE_DIV");

		}
		finally{
			if(ps!=null) ps.close();
		}
		// Every column is flagged Modified after the delete, so a later insert writes the full
		// row.
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has the key; otherwise the object is filled from the first row
	 * returned. Under JDBC, closing the statement also closes the result set it produced.
	 */
	public static CenopeIntDdOpeDiv read(Connection _connection,long _idEnvioDiv) throws java.sql.SQLException {

		CenopeIntDdOpeDiv refCenopeIntDdOpeDiv = new CenopeIntDdOpeDiv();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex=1;

		{
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex,_idEnvioDiv);
			iIndex++;
			rs = ps.executeQuery();
			if(rs.next()){
				refCenopeIntDdOpeDiv.loadResultSet(rs);
			}
			else{
				refCenopeIntDdOpeDiv = null;
			}
			ps.close();
		}
		return refCenopeIntDdOpeDiv;
	}
	/**
	 * Reads the row the cursor is currently on without moving it. search and SQLIterator therefore
	 * call next themselves before each load.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException{
		idEnvioDiv = _rs.getLong("ID_ENVIO_DIV");
		idEnvioDivNull =_rs.wasNull();
		// Each date column is read twice with getDate, once for the test and once for the copy.
		// The wasNull call that follows reports on the later of those two reads.
		if(_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct =null;
		fecHorActNull =_rs.wasNull();
		// The version is loaded so that a later update or delete of this object matches the row as
		// it was read.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull =_rs.wasNull();
		codTipoEnvio = _rs.getString("COD_TIPO_ENVIO");
		codTipoEnvioNull =_rs.wasNull();
		if(_rs.getDate("FEC_ENVIO")!=null)
			fecEnvio = new java.sql.Date(_rs.getDate("FEC_ENVIO").getTime());
		else
			fecEnvio =null;
		fecEnvioNull =_rs.wasNull();
		estado = _rs.getString("ESTADO");
		estadoNull =_rs.wasNull();
		desError = _rs.getString("DES_ERROR");
		desErrorNull =_rs.wasNull();
		codDieHechoContable = _rs.getString("COD_DIE_HECHO_CONTABLE");
		codDieHechoContableNull =_rs.wasNull();
		codOpeComponente = _rs.getString("COD_OPE_COMPONENTE");
		codOpeComponenteNull =_rs.wasNull();
		codDieComponente = _rs.getString("COD_DIE_COMPONENTE");
		codDieComponenteNull =_rs.wasNull();
		if(_rs.getDate("FEC_RESPUESTA")!=null)
			fecRespuesta = new java.sql.Date(_rs.getDate("FEC_RESPUESTA").getTime());
		else
			fecRespuesta =null;
		fecRespuestaNull =_rs.wasNull();
		// Clearing the flags means an immediate update writes only the FEC_HOR_ACT timestamp and
		// the version bump.
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are pasted into the SQL text as given, and a null or blank one is left out.
	 * For example, ESTADO='E' and FEC_ENVIO give SELECT * FROM CENOPE_INT_DD_OPE_DIV WHERE
	 * ESTADO='E'  ORDER BY FEC_ENVIO. Callers supply column names and quoted literals themselves.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_INT_DD_OPE_DIV ";
		if(_where!=null&&_where.trim().length()>0)
			query+="WHERE "+_where+" ";
		if(_sort!=null&&_sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		// Every matching row is loaded into memory before returning. searchIterator instead reads
		// rows one at a time.
		Vector myCenopeIntDdOpeDives = new Vector();
		CenopeIntDdOpeDiv myCenopeIntDdOpeDiv;
		while(ls_rs.next()){
			myCenopeIntDdOpeDiv = new CenopeIntDdOpeDiv();
			myCenopeIntDdOpeDiv.loadResultSet(ls_rs);
			myCenopeIntDdOpeDives.addElement(myCenopeIntDdOpeDiv);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIntDdOpeDives;
	}
	/**
	 * The statement and result set stay open after this returns. The caller has to call close on
	 * the iterator to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_INT_DD_OPE_DIV ";
		if(_where!=null&&_where.trim().length()>0)
			query+="WHERE "+_where+" ";
		if(_sort!=null&&_sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		ISQLIterator itCenopeIntDdOpeDives = new SQLIterator(ls_rs);
		return itCenopeIntDdOpeDives;
	}
	/**
	 * COUNT(*) always yields exactly one row, so next is called without a check.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INT_DD_OPE_DIV ";
		if(_where!=null&&_where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Over zero matching rows SUM yields SQL NULL, and getDouble turns that into 0.0, so an empty
	 * match returns 0.
	 */
	private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {

		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_INT_DD_OPE_DIV ";
		if(_where!=null&&_where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * The function name and column are placed into the SQL text as given. A BigDecimal result
	 * becomes a Double and a Timestamp becomes a java.sql.Date; any other type is returned exactly
	 * as the driver supplies it.
	 */
	private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function) throws java.sql.SQLException{

		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_INT_DD_OPE_DIV ";
		if(_where!=null&&_where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		Object obj_result = null;
		// MAX or MIN over no matching rows still gives one row holding NULL, so the result is null
		// in that case too.
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof java.sql.Timestamp){
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Takes the next value of the CENOPE_SEQ_INT_DD_OPE_DIV sequence from the default generator
	 * and sets it through setIdEnvioDiv. This marks the key Modified, so a following insert
	 * includes it.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		setIdEnvioDiv(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INT_DD_OPE_DIV",getClass().getName(),_connection));
	}
	/**
	 * Borrows a connection from Pool only to get the sequence value, and returns it in finally
	 * even if the sequence call throws.
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally{
			if(conn!=null)refPool.freeConnection(conn);
		}
	}
	/**
	 * Iterates with one step of look-ahead: ne tells whether the cursor currently sits on a row
	 * that has not been returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet 	rs;
		boolean 	ne;
		/**
		 * The constructor moves to the first row at once, so hasNext is already accurate before
		 * the first call to next.
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws java.sql.SQLException{
			return ne;
		}
		/**
		 * Loads the current row and then advances. With two rows, the first call returns row one
		 * and leaves ne true, the second returns row two and sets ne false, and a third throws.
		 */
		public Object next() throws java.sql.SQLException{
			if(hasNext()){
				CenopeIntDdOpeDiv myCenopeIntDdOpeDiv = new CenopeIntDdOpeDiv();
				myCenopeIntDdOpeDiv.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIntDdOpeDiv;
			}
			else{
				throw new java.util.NoSuchElementException();
			}
		}
		public void close() throws java.sql.SQLException{
			// The statement is fetched before closing the result set, since JDBC methods called on
			// a closed result set throw SQLException.
			java.sql.Statement stmt = rs.getStatement();
			rs.close();
			stmt.close();
		}
	}
}
