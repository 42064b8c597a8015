/*
 * Maps rows of table CENOPE_RELA_CONFIG_ODC to a mutable bean and runs the JDBC reads and writes
 * for it. Each column keeps a value, a null flag and a modified flag; setters raise the modified
 * flag, and insert and update build their SQL only over modified columns, binding parameters in
 * the same column order they were listed. OPTIMIST_LOCK works as a version counter: inserts write
 * 1, and update and delete match the in-memory id and lock, throwing
 * GcgcCorruptedRegisterException when no row matches. The static search, count, sum, min and max
 * helpers append the caller's where and sort text to a SELECT and fill beans through
 * loadResultSet. Update and delete act on the id and lock held in memory, so the bean should come
 * from read, search or a prior insert first.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeRelaConfigOdc {

	// SQL INSERT ALL SENTENCE    
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_CONFIG_ODC(ID_RELA_CONFIG_ODC,ID_SECUENCIAL_ELEMENTOS,COD_TIPO_ODC,COD_USUARIO_ACT,FEC_HOR_ACT,ACTIVO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";


	// SQL DELETE SENTENCE  
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_CONFIG_ODC WHERE ID_RELA_CONFIG_ODC=? AND OPTIMIST_LOCK=?";


	// SQL READ SENTENCE  	
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_CONFIG_ODC WHERE ID_RELA_CONFIG_ODC=?";


	// CLASS VARIABLES
	private long idRelaConfigOdc;
	/**
	 * Each column is held in three fields: its value, a flag meaning SQL NULL (the value field
	 * then holds 0, false or null), and a flag meaning it was set since the last load or write,
	 * which insert and update use to pick columns.
	 */
	private boolean idRelaConfigOdcNull;
	private boolean idRelaConfigOdcModified;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull;
	private boolean idSecuencialElementosModified;
	private String codTipoOdc;
	private boolean codTipoOdcNull;
	private boolean codTipoOdcModified;
	private String codUsuarioAct;
	private boolean codUsuarioActNull;
	private boolean codUsuarioActModified;
	private Date fecHorAct;
	private boolean fecHorActNull;
	private boolean fecHorActModified;
	private long optimistLock;
	private boolean optimistLockNull;
	private boolean optimistLockModified;
	private boolean activo;
	private boolean activoNull;
	private boolean activoModified;

	/**
	 * A fresh bean has every column null and unmodified, so a plain insert on it writes only
	 * FEC_HOR_ACT, which insert stamps itself, and OPTIMIST_LOCK.
	 */
	public CenopeRelaConfigOdc() {
		idRelaConfigOdcNull = true;
		idRelaConfigOdcModified = false;
		idSecuencialElementosNull = true;
		idSecuencialElementosModified = false;
		codTipoOdcNull = true;
		codTipoOdcModified = false;
		codUsuarioActNull = true;
		codUsuarioActModified = false;
		fecHorActNull = true;
		fecHorActModified = false;
		optimistLockNull = true;
		optimistLockModified = false;
		activoNull = true;
		activoModified = false;
	}


	
	//getters y setters para id relación con tipo ODC
	public long getIdRelaConfigOdc() {
		return idRelaConfigOdc;
	}

	/**
	 * Marks the column modified and not null, so the next insert or update writes this value.
	 */
	public void setIdRelaConfigOdc(long _idRelaConfigOdc) {
		idRelaConfigOdc = _idRelaConfigOdc;
		idRelaConfigOdcModified = true;
		idRelaConfigOdcNull = false;
	}

	/**
	 * The value becomes 0 but stays modified, so insert and update bind SQL NULL for it rather
	 * than 0.
	 */
	public void setNullIdRelaConfigOdc() {
		idRelaConfigOdc = 0;
		idRelaConfigOdcModified = true;
		idRelaConfigOdcNull = true;
	}

	/**
	 * Delegates to sumByCriteria, which uses no WHERE clause when _where is null or blank.
	 */
	public static double sumIdRelaConfigOdc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_ODC");
	}

	public boolean isNullIdRelaConfigOdc() {
		return idRelaConfigOdcNull;
	}

	
	//getters y setters para id secuencial de elementos
	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	
	//getters y setters para código de tipode ODC
	public String getCodTipoOdc() {
		// Returns "" both for a Java null and for the literal text "null", so callers never
		// receive null; isNullCodTipoOdc is the way to tell a real NULL from an empty string.
		if (codTipoOdc == null)
			return "";
		if (codTipoOdc.equals("null"))
			return "";
		return codTipoOdc;
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullCodTipoOdc.
	 */
	public void setCodTipoOdc(String _codTipoOdc) {
		codTipoOdc = _codTipoOdc;
		codTipoOdcModified = true;
		codTipoOdcNull = (codTipoOdc == null);
	}

	public void setNullCodTipoOdc() {
		codTipoOdc = null;
		codTipoOdcModified = true;
		codTipoOdcNull = true;
	}

	public boolean isNullCodTipoOdc() {
		return codTipoOdcNull;
	}

	
	//getters y setters para código que identifica al usuario que realizó el cambio
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	
	//getters y setters para fecha y hora de última actualización del registro
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stored as java.sql.Date, but insert and update bind it as a Timestamp built from getTime, so
	 * the milliseconds held here reach the driver unchanged.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Has exactly the same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	
	//getters y setters para optimist lock
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Normally set by loadResultSet, insert and update; update and delete compare the row against
	 * this value.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	
	//getters y setters para activo
	public boolean getActivo() {
		return activo;
	}

	/**
	 * Insert and update store true as 1 and false as 0.
	 */
	public void setActivo(boolean _activo) {
		activo = _activo;
		activoModified = true;
		activoNull = false;
	}

	public void setNullActivo() {
		activo = false;
		activoModified = true;
		activoNull = true;
	}

	/**
	 * When rows hold 1 or 0 as this class writes them, the sum is the number of active rows among
	 * those matched.
	 */
	public static double sumActivo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ACTIVO");
	}

	public boolean isNullActivo() {
		return activoNull;
	}

	//devuelve una copia del bean
	public CenopeRelaConfigOdc copy() {
		// Copies go through the setters, so every column of the copy is marked modified whatever
		// its state here. String columns pass through the getters, so a stored text "null" becomes
		// "" in the copy.
		CenopeRelaConfigOdc newObj = new CenopeRelaConfigOdc();
		
		if (idRelaConfigOdcNull)
			newObj.setNullIdRelaConfigOdc();
		else
			newObj.setIdRelaConfigOdc(getIdRelaConfigOdc());
		
		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		
		if (codTipoOdcNull)
			newObj.setNullCodTipoOdc();
		else
			newObj.setCodTipoOdc(getCodTipoOdc());
		
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		
		if (activoNull)
			newObj.setNullActivo();
		else
			newObj.setActivo(getActivo());
		return newObj;
	}

	//metodo para reiniciar flags de modificado
	protected void resetModifiedFlags() {
		// Called after a successful write or load, so a later insert or update sends only columns
		// changed after that point.
		idRelaConfigOdcModified = false;
		idSecuencialElementosModified = false;
		codTipoOdcModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		activoModified = false;
	}

	//metodo para establecer flags de modificado
	protected void setModifiedFlags() {
		// Used after delete so that inserting the same bean again writes every column.
		idRelaConfigOdcModified = true;
		idSecuencialElementosModified = true;
		codTipoOdcModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		activoModified = true;
	}

	/**
	 * Builds an INSERT over modified columns only, always adding OPTIMIST_LOCK; unmodified columns
	 * are left out of the statement entirely.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		StringBuffer strColumns = new StringBuffer(119);
		StringBuffer strValues = new StringBuffer(21);
		// cFirstTime starts as a space so the first listed column gets no comma and becomes ','
		// afterwards. Example: with only COD_TIPO_ODC and FEC_HOR_ACT modified, columns become `
		// "COD_TIPO_ODC","FEC_HOR_ACT","OPTIMIST_LOCK"` and values ` ?,?,?`.
		char cFirstTime = ' ';
		// When the caller did not set the update time, the current time is used; setFecHorAct also
		// marks it modified, so it is listed below.
		if (!fecHorActModified) 
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		

		if (idRelaConfigOdcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_CONFIG_ODC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codTipoOdcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_ODC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (activoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended with no flag check, so it is always the last column and last
		// placeholder.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The number is only the buffer's starting capacity; StringBuffer grows as needed.
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_CONFIG_ODC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Binding must walk the columns in the same order and under the same conditions as the
		// text built above; any mismatch shifts every later parameter index.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idRelaConfigOdcModified) {
				if (idRelaConfigOdcNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaConfigOdc);
				iIndex++;
			}

			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}

			if (codTipoOdcModified) {
				if (codTipoOdcNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codTipoOdc);
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			if (activoModified) {
				if (activoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (activo)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				iIndex++;
			}

			// New rows start at lock version 1, and the bean is set to match so a following update
			// finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate succeeds; if it throws, they stay set so a
		// retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns in the fixed order of SQL_INSERT_ALL whatever the modified flags
	 * say. Unlike insert it does not stamp FEC_HOR_ACT, so a null date is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idRelaConfigOdcNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaConfigOdc);
			iIndex++;

			if (idSecuencialElementosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;

			if (codTipoOdcNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codTipoOdc);
			iIndex++;

			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;

			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;

			if (activoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, activo ? 1 : 0);
			iIndex++;

			// The lock is always written as 1, whatever value the bean held before.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the modified columns of the row whose id and lock equal the bean's current fields.
	 * The WHERE clause uses the id held now, so setting a different id beforehand targets the row
	 * that already has that id.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement psUpdate = null;

		StringBuffer strSet = new StringBuffer(133);
		char cFirstTime = ' ';

		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1;
		// Stamps the current time when the caller did not set FEC_HOR_ACT, so the column is part
		// of the SET list.
		if (!fecHorActModified)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

		if (idRelaConfigOdcModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_CONFIG_ODC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoOdcModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_ODC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (activoModified) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always the last SET item, just before the two WHERE parameters.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_CONFIG_ODC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_CONFIG_ODC=? AND OPTIMIST_LOCK=?");
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idRelaConfigOdcModified) {
					if (idRelaConfigOdcNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaConfigOdc);
					iIndex++;
				}

				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecuencialElementos);
					iIndex++;
				}

				if (codTipoOdcModified) {
					if (codTipoOdcNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codTipoOdc);
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				if (activoModified) {
					if (activoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						if (activo)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					iIndex++;
				}

				// The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1. A
				// null lock held as 0 becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE binds the id and then the lock value held before this update, so the row
				// changes only if its lock still matches what this bean last saw.
				psUpdate.setLong(iIndex, idRelaConfigOdc);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means the row is gone or its lock was changed by another writer; the
				// exception leaves the bean's lock and flags untouched.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_ODC");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only after success does the bean take the new lock, so its next update or delete
			// matches the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and lock with the fixed SQL_DELETE; zero affected rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaConfigOdc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_ODC");
		} finally {
			if (ps != null)
				ps.close();
		}
		// Marks every column modified, keeping the values, so a later insert of this bean writes
		// them all.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id.
	 */
	public static CenopeRelaConfigOdc read(Connection _connection, long _idRelaConfigOdc) throws SQLException {
		CenopeRelaConfigOdc refCenopeRelaConfigOdc = new CenopeRelaConfigOdc();
		PreparedStatement ps = null;

		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaConfigOdc);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeRelaConfigOdc.loadResultSet(rs);
		else
			refCenopeRelaConfigOdc = null;
		// Under JDBC, closing the statement also closes its open result set.
		ps.close();
		return refCenopeRelaConfigOdc;
	}

	/**
	 * Reads columns by name from the current row; wasNull after each getter sets that column's
	 * null flag. ACTIVO is read with getBoolean, so a stored 1 gives true and 0 gives false.
	 * Clears modified flags so the loaded bean writes nothing until changed.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idRelaConfigOdc = _rs.getLong("ID_RELA_CONFIG_ODC");
		idRelaConfigOdcNull = _rs.wasNull();

		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();

		codTipoOdc = _rs.getString("COD_TIPO_ODC");
		codTipoOdcNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// The date is read twice on the non-null path; wasNull below refers to the last read,
		// which in both branches is this column.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		activo = _rs.getBoolean("ACTIVO");
		activoNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Appends _where and _sort exactly as given, skipping each when null or blank, and returns a
	 * Vector of loaded beans, empty when no row matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_CONFIG_ODC ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query += "WHERE " + _where + " ";
		if (_sort != null)
			if (_sort.trim().length() > 0)
				query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaConfigOdces = new Vector();
		while (ls_rs.next()) {
			CenopeRelaConfigOdc myCenopeRelaConfigOdc = new CenopeRelaConfigOdc();
			myCenopeRelaConfigOdc.loadResultSet(ls_rs);
			myCenopeRelaConfigOdces.addElement(myCenopeRelaConfigOdc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaConfigOdces;
	}

	/**
	 * The statement stays open after return; the caller must call close on the iterator, which
	 * closes both the result set and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_CONFIG_ODC ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query += "WHERE " + _where + " ";
		if (_sort != null)
			if (_sort.trim().length() > 0)
				query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaConfigOdces = new SQLIterator(ls_rs);
		return itCenopeRelaConfigOdces;
	}

	/**
	 * Reads one row ahead: ne is true while the result set is positioned on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new bean, then advances; once rows run out it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeRelaConfigOdc myCenopeRelaConfigOdc = new CenopeRelaConfigOdc();
				myCenopeRelaConfigOdc.loadResultSet(rs);
				this.ne = rs.next();
				return myCenopeRelaConfigOdc;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * The statement is taken from the result set before that result set is closed.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * COUNT always yields exactly one row, so next is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_ODC ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;

	}

	/**
	 * When SUM yields NULL, for no matching rows or only nulls, getDouble returns 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_CONFIG_ODC ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are placed into the SQL as text. A BigDecimal result becomes
	 * Double and a Timestamp becomes java.sql.Date; other types are returned as the driver gives
	 * them, and a NULL aggregate gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_CONFIG_ODC ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence "cenope_seq_rela_config_odc" from the default generator and
	 * sets it as the id, marking it modified so insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdRelaConfigOdc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"cenope_seq_rela_config_odc", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection and returns it in finally, even when generating the id fails.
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



}
