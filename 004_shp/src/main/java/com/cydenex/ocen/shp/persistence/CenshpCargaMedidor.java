/*
 * Maps one row of CENSHP_CARGA_MEDIDOR to an object that keeps three fields per column: the value,
 * a null flag and a modified flag. Setters mark a column as modified and record whether it is
 * null. insert and update then build SQL that lists only the modified columns, bind the parameters
 * in that same column order, and clear the flags once the statement succeeds. Row versions are
 * tracked in OPTIMIST_LOCK: new rows get 1, and update and delete match on ID_CARGA_MED plus the
 * current lock value, throwing GcgcCorruptedRegisterException when no row matches. Static helpers
 * read a row by key, search with caller-supplied WHERE and ORDER BY text, count, sum and take min
 * or max, and newId draws new keys from a sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified; it is filled by the setters, copy, read,
 * search or the nested iterator.
 */
public class CenshpCargaMedidor {

	/**
	 * Columns appear here in a different order from the field declarations, with OPTIMIST_LOCK
	 * last; insertAll binds its twelve parameters in exactly this order, so the string and that
	 * method must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_CARGA_MEDIDOR(ID_MEDIDOR,ID_PRUEBA,F_AD,VALOR,F_VL,"
			+ "COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,ID_CARGA_MED,ID_CARGA,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on the lock as well as the key means a row whose lock was advanced by another
	 * update since this object was loaded is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA_MED=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA_MED=?";
	/**
	 * Each column follows the same pattern: the value, a Null flag that stays true until a value
	 * is set or loaded, and a Modified flag that decides whether insert and update include the
	 * column. Numeric columns hold 0 while null.
	 */
	private long idMedidor;
	private boolean idMedidorNull = true;
	private boolean idMedidorModified = 	false;
	private long idPrueba;
	private boolean idPruebaNull = true;
	private boolean idPruebaModified = 	false;
	private String fAd;
	private boolean fAdNull = true;
	private boolean fAdModified = 	false;
	private double valor;
	private boolean valorNull = true;
	private boolean valorModified = 	false;
	private String fVl;
	private boolean fVlNull = true;
	private boolean fVlModified = 	false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = 	false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = 	false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = 	false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = 	false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = 	false;
	private long idCargaMed;
	private boolean idCargaMedNull = true;
	private boolean idCargaMedModified = 	false;
	private long idCarga;
	private boolean idCargaNull = true;
	private boolean idCargaModified = 	false;

	public long getIdMedidor()
	{
		return idMedidor;
	}

	/**
	 * Any value, including 0, clears the null flag; setNullIdMedidor is the only way to make this
	 * numeric column null again.
	 */
	public void setIdMedidor(long _idMedidor)
	{
		idMedidor = _idMedidor;
		idMedidorModified = true;
		idMedidorNull = false;
	}

	/**
	 * Zeroes the value but marks the column modified, so insert and update write SQL NULL for it
	 * instead of leaving it out.
	 */
	public void setNullIdMedidor() {
		this.idMedidor = 0;
		this.idMedidorModified = true;
		this.idMedidorNull = true;
	}
	/**
	 * Sums ID_MEDIDOR over the rows that match the raw WHERE text. When no row matches, SUM yields
	 * NULL, which sumByCriteria returns as 0.
	 */
	public static double sumIdMedidor(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_MEDIDOR");
	}

	public boolean isNullIdMedidor() {
		return this.idMedidorNull;
	}
	public long getIdPrueba()
	{
		return idPrueba;
	}

	public void setIdPrueba(long _idPrueba)
	{
		idPrueba = _idPrueba;
		idPruebaModified = true;
		idPruebaNull = false;
	}

	public void setNullIdPrueba() {
		this.idPrueba = 0;
		this.idPruebaModified = true;
		this.idPruebaNull = true;
	}
	public static double sumIdPrueba(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_PRUEBA");
	}

	public boolean isNullIdPrueba() {
		return this.idPruebaNull;
	}
	/**
	 * Returns "" both for a Java null and for the literal text "null", so the result cannot
	 * distinguish those from a real empty string; isNullFAd reads the separate flag.
	 */
	public String getFAd()
	{
		if ( this.fAd == null )
			return "";
		if ( this.fAd.equals("null") )
			return "";
		return fAd;
	}

	/**
	 * Unlike the numeric setters, this one accepts null and sets the null flag from it, so
	 * setFAd(null) and setNullFAd leave the same state.
	 */
	public void setFAd(String _fAd)
	{
		fAd = _fAd;
		fAdModified = true;
		fAdNull = (fAd == null);
	}

	public void setNullFAd() {
		this.fAd = null;
		this.fAdModified = true;
		this.fAdNull = true;
	}

	public boolean isNullFAd() {
		return this.fAdNull;
	}
	/**
	 * Returns 0.0 when the column is null; isNullValor tells that apart from a stored zero.
	 */
	public double getValor()
	{
		return valor;
	}

	public void setValor(double _valor)
	{
		valor = _valor;
		valorModified = true;
		valorNull = false;
	}

	public void setNullValor() {
		this.valor = 0;
		this.valorModified = true;
		this.valorNull = true;
	}
	public static double sumValor(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"VALOR");
	}

	public boolean isNullValor() {
		return this.valorNull;
	}
	public String getFVl()
	{
		if ( this.fVl == null )
			return "";
		if ( this.fVl.equals("null") )
			return "";
		return fVl;
	}

	public void setFVl(String _fVl)
	{
		fVl = _fVl;
		fVlModified = true;
		fVlNull = (fVl == null);
	}

	public void setNullFVl() {
		this.fVl = null;
		this.fVlModified = true;
		this.fVlNull = true;
	}

	public boolean isNullFVl() {
		return this.fVlNull;
	}
	/**
	 * Same "" mapping for null and the text "null" as getFAd; copy reads through this getter, so a
	 * stored "null" text becomes "" in the copy.
	 */
	public String getCodUsuarioAct()
	{
		if ( this.codUsuarioAct == null )
			return "";
		if ( this.codUsuarioAct.equals("null") )
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}
	/**
	 * Returns the stored Date object itself, so changing it through the returned reference changes
	 * this object without setting the modified flag.
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Same body as setFecHorAct; both store the value with its time of day.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this to record the version they wrote. Setting it by hand
	 * changes which row version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null flag is taken from the helper's result. setFecHorCreacionExtended stores the value
	 * as given.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}
	public String getProgramaAct()
	{
		if ( this.programaAct == null )
			return "";
		if ( this.programaAct.equals("null") )
			return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct)
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}
	/**
	 * ID_CARGA_MED is the key that read, update and delete match on; newId fills it from the
	 * sequence.
	 */
	public long getIdCargaMed()
	{
		return idCargaMed;
	}

	public void setIdCargaMed(long _idCargaMed)
	{
		idCargaMed = _idCargaMed;
		idCargaMedModified = true;
		idCargaMedNull = false;
	}

	public void setNullIdCargaMed() {
		this.idCargaMed = 0;
		this.idCargaMedModified = true;
		this.idCargaMedNull = true;
	}
	public static double sumIdCargaMed(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_CARGA_MED");
	}

	public boolean isNullIdCargaMed() {
		return this.idCargaMedNull;
	}
	public long getIdCarga()
	{
		return idCarga;
	}

	public void setIdCarga(long _idCarga)
	{
		idCarga = _idCarga;
		idCargaModified = true;
		idCargaNull = false;
	}

	public void setNullIdCarga() {
		this.idCarga = 0;
		this.idCargaModified = true;
		this.idCargaNull = true;
	}
	public static double sumIdCarga(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_CARGA");
	}

	public boolean isNullIdCarga() {
		return this.idCargaNull;
	}
	/**
	 * Builds the copy through the public setters, so every column of the copy is marked modified
	 * whatever the source's flags are. An insert of the copy therefore lists all twelve columns,
	 * with nulls bound as SQL NULL. The Extended setter keeps the creation date exactly as stored,
	 * and the Date objects are shared, not duplicated.
	 */
	public CenshpCargaMedidor copy() {
		CenshpCargaMedidor newObj = new CenshpCargaMedidor();
		if ( this.idMedidorNull )
			newObj.setNullIdMedidor();
		else
			newObj.setIdMedidor(getIdMedidor());
		if ( this.idPruebaNull )
			newObj.setNullIdPrueba();
		else
			newObj.setIdPrueba(getIdPrueba());
		if ( this.fAdNull )
			newObj.setNullFAd();
		else
			newObj.setFAd(getFAd());
		if ( this.valorNull )
			newObj.setNullValor();
		else
			newObj.setValor(getValor());
		if ( this.fVlNull )
			newObj.setNullFVl();
		else
			newObj.setFVl(getFVl());
		if ( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ( this.fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if ( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ( this.fecHorCreacionNull )
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		if ( this.programaActNull )
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());
		if ( this.idCargaMedNull )
			newObj.setNullIdCargaMed();
		else
			newObj.setIdCargaMed(getIdCargaMed());
		if ( this.idCargaNull )
			newObj.setNullIdCarga();
		else
			newObj.setIdCarga(getIdCarga());
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so that a later update
	 * sends only the columns changed after that point.
	 */
	protected void resetModifiedFlags() {
		this.idMedidorModified = false; 
		this.idPruebaModified = false; 
		this.fAdModified = false; 
		this.valorModified = false; 
		this.fVlModified = false; 
		this.codUsuarioActModified = false; 
		this.fecHorActModified = false; 
		this.optimistLockModified = false; 
		this.fecHorCreacionModified = false; 
		this.programaActModified = false; 
		this.idCargaMedModified = false; 
		this.idCargaModified = false; 
	}
	/**
	 * Called after delete so that inserting the same object again writes every column, including
	 * ones that were never set.
	 */
	protected void setModifiedFlags() {
		this.idMedidorModified = true; 
		this.idPruebaModified = true; 
		this.fAdModified = true; 
		this.valorModified = true; 
		this.fVlModified = true; 
		this.codUsuarioActModified = true; 
		this.fecHorActModified = true; 
		this.optimistLockModified = true; 
		this.fecHorCreacionModified = true; 
		this.programaActModified = true; 
		this.idCargaMedModified = true; 
		this.idCargaModified = true; 
	}
	/**
	 * Builds the column list and the placeholder list side by side. cFirstTime is a space before
	 * the first entry and a comma after it. For example, if only setIdCargaMed and setValor were
	 * called, the statement becomes INSERT INTO CENSHP_CARGA_MEDIDOR(
	 * "VALOR","FEC_HOR_ACT","ID_CARGA_MED","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(155);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime = ' ';

		// If the caller never touched fecHorAct, it is stamped with the current time here, which
		// also marks it modified so it joins the column list. A prior setNullFecHorAct counts as
		// touched, so the NULL is kept.
		if (!this.fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));

		if (this.idMedidorModified) {
			strColumns.append(cFirstTime);
			// Column names are written inside double quotes here, while update writes them bare.
			strColumns.append('"');
			strColumns.append("ID_MEDIDOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idPruebaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fAdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("F_AD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fVlModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("F_VL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idCargaMedModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CARGA_MED");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idCargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally and last, so the column list is never empty
		// and its placeholder is the final parameter.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The length only sizes the buffer and does not limit the statement.
		StringBuffer strSentence = new StringBuffer(36 + 8
				+ strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENSHP_CARGA_MEDIDOR(");

		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {

			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters are bound with the same flag checks in the same order as the column list,
			// so iIndex lines up with the placeholders. A column added to one sequence but not the
			// other shifts every later parameter.
			if (this.idMedidorModified) {
				if (this.idMedidorNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, this.idMedidor);
				}
			}

			if (this.idPruebaModified) {
				if (this.idPruebaNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, this.idPrueba);
				}
			}

			if (this.fAdModified) {
				if (this.fAdNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, this.fAd);
				}
			}

			if (this.valorModified) {
				if (this.valorNull) {
					ps.setNull(iIndex++, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex++, this.valor);
				}
			}

			if (this.fVlModified) {
				if (this.fVlNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, this.fVl);
				}
			}

			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, this.codUsuarioAct);
				}
			}

			// Dates are bound as Timestamp so the time of day reaches the database; a null uses
			// Types.DATE.
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex++, Types.DATE);
				} else {
					ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct
							.getTime()));
				}
			}

			if (this.fecHorCreacionModified) {
				if (this.fecHorCreacionNull) {
					ps.setNull(iIndex++, Types.DATE);
				} else {
					ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreacion
							.getTime()));
				}
			}

			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, this.programaAct);
				}
			}

			if (this.idCargaMedModified) {
				if (this.idCargaMedNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, this.idCargaMed);
				}
			}

			if (this.idCargaModified) {
				if (this.idCargaNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, this.idCarga);
				}
			}

			// New rows always start at version 1, and the object is set to match so that a
			// following update finds WHERE OPTIMIST_LOCK=1.
			ps.setLong(iIndex++, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();
		}
		// Flags are cleared only after executeUpdate returns. If it throws, they stay set, so
		// retrying sends the same columns. Failures surface as SQLException; the method never
		// returns false.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all twelve columns regardless of the modified flags, using only the null flags to
	 * choose setNull. Unlike insert it does not stamp fecHorAct, so an unset fecHorAct is stored
	 * as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		String insert = SQL_INSERT_ALL;

		try {
			ps = _connection
					.prepareStatement(insert);

			if (this.idMedidorNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, this.idMedidor);
			}
			if (this.idPruebaNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, this.idPrueba);
			}
			if (this.fAdNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, this.fAd);
			}
			if (this.valorNull) {
				ps.setNull(iIndex++, Types.DOUBLE);
			} else {
				ps.setDouble(iIndex++, this.valor);
			}
			if (this.fVlNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, this.fVl);
			}
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, this.codUsuarioAct);
			}
			if (this.fecHorActNull) {
				ps.setNull(iIndex++, Types.DATE);
			} else {
				ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
			}
			if (this.fecHorCreacionNull) {
				ps.setNull(iIndex++, Types.DATE);
			} else {
				ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreacion
						.getTime()));
			}
			if (this.programaActNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, this.programaAct);
			}
			if (this.idCargaMedNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, this.idCargaMed);
			}
			if (this.idCargaNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, this.idCarga);
			}

			ps.setLong(iIndex++, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds the SET list from the modified columns plus OPTIMIST_LOCK, and targets the row by
	 * ID_CARGA_MED and the lock value held by this object.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(179);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// Because this stamp leaves FEC_HOR_ACT marked as modified, hasColumnToUpdate is true by
		// the time it is checked. Every call therefore issues an UPDATE and advances the lock,
		// even when no setter was called.
		if (!this.fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));

		if (this.idMedidorModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_MEDIDOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPruebaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fAdModified) {
			strSet.append(cFirstTime);
			strSet.append("F_AD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fVlModified) {
			strSet.append(cFirstTime);
			strSet.append("F_VL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idCargaMedModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CARGA_MED");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idCargaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The next lock value always follows the modified columns, so it is the last SET
		// parameter, just before the two WHERE parameters.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(37 + 36
					+ strSet.length());

			strSentence.append("UPDATE CENSHP_CARGA_MEDIDOR");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_CARGA_MED=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection
						.prepareStatement(strSentence.toString());

				// Binding order must match the SET list built above, column by column, for iIndex
				// to stay aligned.
				if (this.idMedidorModified) {
					if (this.idMedidorNull) {
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, this.idMedidor);
					}

				}
				if (this.idPruebaModified) {
					if (this.idPruebaNull) {
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, this.idPrueba);
					}

				}
				if (this.fAdModified) {
					if (this.fAdNull) {
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, this.fAd);
					}

				}
				if (this.valorModified) {
					if (this.valorNull) {
						psUpdate.setNull(iIndex++, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex++, this.valor);
					}

				}
				if (this.fVlModified) {
					if (this.fVlNull) {
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, this.fVl);
					}

				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, this.codUsuarioAct);
					}

				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex++, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex++, new Timestamp(
								this.fecHorAct.getTime()));
					}

				}
				if (this.fecHorCreacionModified) {
					if (this.fecHorCreacionNull) {
						psUpdate.setNull(iIndex++, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex++, new Timestamp(
								this.fecHorCreacion.getTime()));
					}

				}
				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, this.programaAct);
					}

				}
				if (this.idCargaMedModified) {
					if (this.idCargaMedNull) {
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, this.idCargaMed);
					}

				}
				if (this.idCargaModified) {
					if (this.idCargaNull) {
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, this.idCarga);
					}

				}
				// The lock cycles through 1 to 99. For example, 5 becomes 6, 98 becomes 99, and 99
				// wraps to 1. A lock of 0, as loaded from a NULL column, becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex++, lNextOptimistLock);

				// The WHERE clause takes the key and then the lock value this object currently
				// holds, not the new one, so the row only matches if nobody advanced it in
				// between.
				psUpdate.setLong(iIndex++, idCargaMed);

				psUpdate.setLong(iIndex++, optimistLock);
				int iStatus = psUpdate.executeUpdate();
				// Zero rows means the key no longer exists or another writer changed the lock. The
				// object's lock and flags are left as they were, so the caller has to reread
				// before retrying.
				if (iStatus == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSHP_CARGA_MEDIDOR");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The in-memory lock advances only after the database accepted the row, keeping it
			// equal to the stored value.
			this.setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock and throws when nothing matched. Afterwards every column is
	 * marked modified, so inserting this object again recreates the full row; the lock value is
	 * not reset.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		String delete = SQL_DELETE;

		try {
			ps = _connection
					.prepareStatement(delete);
			ps.setLong(iIndex++, this.idCargaMed);
			ps.setLong(iIndex++, this.optimistLock);
			int iStatus = ps.executeUpdate();

			if (iStatus == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_CARGA_MEDIDOR");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has that key. Closing the statement also closes
	 * its ResultSet under JDBC rules.
	 */
	public static CenshpCargaMedidor read(Connection _connection,
			long _idCargaMed) throws SQLException {
		CenshpCargaMedidor refCenshpCargaMedidor = new CenshpCargaMedidor();
		PreparedStatement ps = null;
		int iIndex = 1;
		String query = SQL_READ;

		ps = _connection.prepareStatement(query);
		ps.setLong(iIndex++, _idCargaMed);

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpCargaMedidor.loadResultSet(rs);
		} else {
			refCenshpCargaMedidor = null;
		}
		ps.close();
		return refCenshpCargaMedidor;
	}

	/**
	 * Reads the current row by column name. Each wasNull call must directly follow the read of its
	 * own column, because it reports only the most recent get. For the two dates, the last read is
	 * the second getDate in the non-null branch and the first in the null branch, so the flag
	 * still belongs to that column. Ends by clearing the modified flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idMedidor = _rs.getLong("ID_MEDIDOR");
		this.idMedidorNull = _rs.wasNull();
		this.idPrueba = _rs.getLong("ID_PRUEBA");
		this.idPruebaNull = _rs.wasNull();
		this.fAd = _rs.getString("F_AD");
		this.fAdNull = _rs.wasNull();
		this.valor = _rs.getDouble("VALOR");
		this.valorNull = _rs.wasNull();
		this.fVl = _rs.getString("F_VL");
		this.fVlNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION")
					.getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		this.idCargaMed = _rs.getLong("ID_CARGA_MED");
		this.idCargaMedNull = _rs.wasNull();
		this.idCarga = _rs.getLong("ID_CARGA");
		this.idCargaNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed into the SQL text verbatim, and null or blank ones are skipped.
	 * For example, where "ID_CARGA=7" and sort "ID_MEDIDOR" give SELECT * FROM
	 * CENSHP_CARGA_MEDIDOR WHERE ID_CARGA=7  ORDER BY ID_MEDIDOR. Every matching row is loaded
	 * into the Vector, which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_CARGA_MEDIDOR ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenshpCargaMedidor myCenshpCargaMedidor;
		Vector myCenshpCargaMedidores = new Vector();

		while (ls_rs.next()) {
			myCenshpCargaMedidor = new CenshpCargaMedidor();
			myCenshpCargaMedidor.loadResultSet(ls_rs);
			myCenshpCargaMedidores.addElement(myCenshpCargaMedidor);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpCargaMedidores;
	}

	/**
	 * Builds the same query as search but leaves the Statement and ResultSet open inside the
	 * iterator, which loads rows lazily. The caller must call close on it to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_CARGA_MEDIDOR ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpCargaMedidores = new SQLIterator(ls_rs);
		return itCenshpCargaMedidores;
	}

	/**
	 * COUNT(*) without GROUP BY always returns exactly one row, so next() is called without
	 * checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CARGA_MEDIDOR ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name is concatenated into the SQL. The aggregate returns one row, and a NULL sum,
	 * as when no rows match, comes back as 0 from getDouble.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENSHP_CARGA_MEDIDOR ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns null when no row comes back, or when the aggregate is SQL NULL because no rows
	 * matched. A BigDecimal is turned into a Double, and a Timestamp into a java.sql.Date with the
	 * same milliseconds; other types are returned as the driver supplies them.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENSHP_CARGA_MEDIDOR ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Passes the column name and WHERE text straight into the query; see functionByCriteria for
	 * the types that come back.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Fetches the next sequence value and stores it through setIdCargaMed, which marks the key
	 * modified so a following insert includes it. If the query returns no row, the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_CARGA_MEDIDOR.NEXTVAL FROM DUAL");

			if (rs.next()) {
				this.setIdCargaMed(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the Pool singleton just for the sequence query and always hands it
	 * back in the finally block, even when the query fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne records whether the ResultSet is positioned on a row that has not
	 * been returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Advances to the first row at once, so hasNext gives the right answer before any call to
		 * next, including false for an empty result.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new object, then moves the cursor on, so hasNext reflects
		 * the following row. After the last row it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpCargaMedidor myCenshpCargaMedidor = new CenshpCargaMedidor();
				myCenshpCargaMedidor.loadResultSet(rs);
				this.ne = rs.next();
				return myCenshpCargaMedidor;
			}
			throw new NoSuchElementException();
		}

		/**
		 * The Statement is fetched before the ResultSet is closed, because JDBC methods called on
		 * a closed ResultSet throw SQLException.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
