/*
 * Maps one row of table CENOPE_PADI_ENEL_CONF_CURV_CAR to an object that holds, for each of its
 * seven columns, a value, a null flag and a modified flag. Setters mark columns as modified;
 * insert and update build their SQL from only the modified columns and then clear the flags, while
 * loadResultSet fills every field from a row and clears them too. OPTIMIST_LOCK acts as a row
 * version: insert writes 1, update writes the next value and matches the current one in its WHERE
 * clause, and delete also matches it. Static helpers search, count, sum, min and max rows by
 * free-form WHERE text, and newId draws a key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopePadiEnelConfCurvCar
{
	// Constant-SQL Statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_CURV_CAR(ID_CONF_CURV_CARGA,ID_SECUENCIAL,POT_BRUTA_H,POT_NETA_H,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matching the lock value as well as the key means an object holding an outdated lock deletes
	 * nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ID_CONF_CURV_CARGA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ID_CONF_CURV_CARGA=?";
	// ID_CONF_CURV_CARGA
	private long idConfCurvCarga;
	/**
	 * Every column has this same trio of value, null flag (starting true) and modified flag
	 * (starting false), so a new object reports all columns null and unmodified until a setter or
	 * loadResultSet runs.
	 */
	private boolean idConfCurvCargaNull = true;
	private boolean idConfCurvCargaModified = false;
	// ID_SECUENCIAL
	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;
	// POT_BRUTA_H
	private long potBrutaH;
	private boolean potBrutaHNull = true;
	private boolean potBrutaHModified = false;
	// POT_NETA_H
	private long potNetaH;
	private boolean potNetaHNull = true;
	private boolean potNetaHModified = false;
	// COD_USUARIO_ACT
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	// FEC_HOR_ACT
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	// OPTIMIST LOCK
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	// ID_CONF_CURV_CARGA
	public long getIdConfCurvCarga()	
	{
		// Returns 0 when the column is null, so callers must check isNullIdConfCurvCarga to tell a
		// stored 0 from SQL NULL.
		return this.idConfCurvCarga;
	}

	/**
	 * Marking the column modified and non-null makes insert and update include it with this value.
	 */
	public void setIdConfCurvCarga(long _idConfCurvCarga)
	{
		this.idConfCurvCarga = _idConfCurvCarga;
		this.idConfCurvCargaModified = true;
		this.idConfCurvCargaNull = false;
	}

	/**
	 * Stores 0 but flags the column as null and modified, so insert and update bind SQL NULL for
	 * it.
	 */
	public void setNullIdConfCurvCarga()
	{
		this.idConfCurvCarga = 0L;
		this.idConfCurvCargaModified = true;
		this.idConfCurvCargaNull = true;
	}

	/**
	 * Delegates to sumByCriteria, which sums this column over the rows matching _where.
	 */
	public static double sumIdConfCurvCarga(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CONF_CURV_CARGA");
	}

	public boolean isNullIdConfCurvCarga()
	{
		return this.idConfCurvCargaNull;
	}

	// ID_SECUENCIAL
	public long getIdSecuencial()	
	{
		return this.idSecuencial;
	}

	/**
	 * Same pattern as the key setter: value stored, column marked modified and non-null.
	 */
	public void setIdSecuencial(long _idSecuencial)
	{
		this.idSecuencial = _idSecuencial;
		this.idSecuencialModified = true;
		this.idSecuencialNull = false;
	}

	public void setNullIdSecuencial()
	{
		this.idSecuencial = 0L;
		this.idSecuencialModified = true;
		this.idSecuencialNull = true;
	}

	public static double sumIdSecuencial(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}

	public boolean isNullIdSecuencial()
	{
		return this.idSecuencialNull;
	}

	// POT_BRUTA_H
	public long getPotBrutaH()	
	{
		return this.potBrutaH;
	}

	/**
	 * Marks POT_BRUTA_H modified so the next insert or update writes it.
	 */
	public void setPotBrutaH(long _potBrutaH)
	{
		this.potBrutaH = _potBrutaH;
		this.potBrutaHModified = true;
		this.potBrutaHNull = false;
	}

	public void setNullPotBrutaH()
	{
		this.potBrutaH = 0L;
		this.potBrutaHModified = true;
		this.potBrutaHNull = true;
	}

	public static double sumPotBrutaH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_BRUTA_H");
	}

	public boolean isNullPotBrutaH()
	{
		return this.potBrutaHNull;
	}

	// POT_NETA_H
	public long getPotNetaH()	
	{
		return this.potNetaH;
	}

	/**
	 * Marks POT_NETA_H modified so the next insert or update writes it.
	 */
	public void setPotNetaH(long _potNetaH)
	{
		this.potNetaH = _potNetaH;
		this.potNetaHModified = true;
		this.potNetaHNull = false;
	}

	public void setNullPotNetaH()
	{
		this.potNetaH = 0L;
		this.potNetaHModified = true;
		this.potNetaHNull = true;
	}

	public static double sumPotNetaH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_NETA_H");
	}

	public boolean isNullPotNetaH()
	{
		return this.potNetaHNull;
	}

	// COD_USUARIO_ACT
	public String getCodUsuarioAct()	
	{
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter never returns null.
		if ( this.codUsuarioAct == null ) return "";
		if ( this.codUsuarioAct.equals("null") ) return ""; 
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		// The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct.
		this.codUsuarioActNull = ( this.codUsuarioAct == null );
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	// FEC_HOR_ACT
	public Date getFecHorAct()	
	{
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before storing, and
		// the null flag reflects what that helper returned.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = ( this.fecHorAct == null );
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Stores the date exactly as given, without the helper step; copy relies on this so the
		// duplicate keeps the source value unchanged.
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = ( this.fecHorAct == null );
	}


	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	// OPTIMIST LOCK
	public long getOptimistLock()	
	{
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	/**
	 * Each column goes through a setter, so every column of the copy is marked modified whatever
	 * the source flags were, and an insert of the copy writes all of them. COD_USUARIO_ACT is read
	 * through its getter, so a source value of the text "null" becomes an empty string in the
	 * copy.
	 */
	public CenopePadiEnelConfCurvCar copy()
	{
		CenopePadiEnelConfCurvCar newObj = new CenopePadiEnelConfCurvCar();
		if (this.idConfCurvCargaNull)
			newObj.setNullIdConfCurvCarga();
		else
			newObj.setIdConfCurvCarga(this.getIdConfCurvCarga());
		if (this.idSecuencialNull)
			newObj.setNullIdSecuencial();
		else
			newObj.setIdSecuencial(this.getIdSecuencial());
		if (this.potBrutaHNull)
			newObj.setNullPotBrutaH();
		else
			newObj.setPotBrutaH(this.getPotBrutaH());
		if (this.potNetaHNull)
			newObj.setNullPotNetaH();
		else
			newObj.setPotNetaH(this.getPotNetaH());
		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so later
	 * writes send only columns changed since then.
	 */
	protected void resetModifiedFlags()
	{
		this.idConfCurvCargaModified = false;
		this.idSecuencialModified = false;
		this.potBrutaHModified = false;
		this.potNetaHModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Called after delete so that a following insert writes every column again.
	 */
	protected void setModifiedFlags()
	{
		this.idConfCurvCargaModified = true;
		this.idSecuencialModified = true;
		this.potBrutaHModified = true;
		this.potNetaHModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Builds a column list and a matching placeholder list. cFirstTime starts as a space and
	 * becomes a comma after the first column, so separators appear only between items; with only
	 * the key and POT_NETA_H modified the lists become `
	 * "ID_CONF_CURV_CARGA","POT_NETA_H","OPTIMIST_LOCK"` and ` ?,?,?`.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(112);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (this.idConfCurvCargaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF_CURV_CARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecuencialModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potBrutaHModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_BRUTA_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potNetaHModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_NETA_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added, whatever its modified flag, because insert always writes
		// it as 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_CURV_CAR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters must be bound under the same flag checks and in the same order as the column
		// list above, or values would land in the wrong columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idConfCurvCargaModified)
			{
				if (this.idConfCurvCargaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idConfCurvCarga);
				iIndex++;
			}
			if (this.idSecuencialModified)
			{
				if (this.idSecuencialNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idSecuencial);
				iIndex++;
			}
			if (this.potBrutaHModified)
			{
				if (this.potBrutaHNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.potBrutaH);
				iIndex++;
			}
			if (this.potNetaHModified)
			{
				if (this.potNetaHNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.potNetaH);
				iIndex++;
			}
			if (this.codUsuarioActModified)
			{
				if (this.codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			// A new row always starts at version 1, and the local field is set to match so a
			// following update or delete finds the row.
			ps.setLong(iIndex, 1L);  
			this.setOptimistLock(1L);  
			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
				ps.close();

		}
		// Reached only if executeUpdate did not throw; on failure the modified flags stay set and
		// a retry sends the same columns.
		resetModifiedFlags();
		return true;

	}

	/**
	 * Writes all seven columns whatever the modified flags are, binding SQL NULL for any column
	 * flagged null, and always stores 1 as the lock.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_ENEL_CONF_CURV_CAR(ID_CONF_CURV_CARGA,ID_SECUENCIAL,POT_BRUTA_H,POT_NETA_H,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)");
			if (this.idConfCurvCargaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idConfCurvCarga);
			iIndex++;
			if (this.idSecuencialNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSecuencial);
			iIndex++;
			if (this.potBrutaHNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.potBrutaH);
			iIndex++;
			if (this.potNetaHNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.potNetaH);
			iIndex++;
			if (this.codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if (this.fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1L);  
			this.setOptimistLock(1L);  
			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
				ps.close();

		}
		resetModifiedFlags();
		return true;

	}

	/**
	 * Builds a SET list from the modified columns, always adds OPTIMIST_LOCK, and limits the
	 * change to the row whose key and lock equal this object's current values.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(126);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Siguiente valor de OPTIMIST_LOCK
		long lNextOptimistLock = 1L;
		if (this.idConfCurvCargaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_CURV_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecuencialModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potBrutaHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_BRUTA_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potNetaHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_NETA_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is appended unconditionally, but it alone does not set
		// hasColumnToUpdate.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified column no SQL runs, the lock stays as it was and the method still
		// returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_CURV_CAR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONF_CURV_CARGA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idConfCurvCargaModified)
				{
					if (this.idConfCurvCargaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idConfCurvCarga);
					iIndex++;
				}
				if (this.idSecuencialModified)
				{
					if (this.idSecuencialNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSecuencial);
					iIndex++;
				}
				if (this.potBrutaHModified)
				{
					if (this.potBrutaHNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.potBrutaH);
					iIndex++;
				}
				if (this.potNetaHModified)
				{
					if (this.potNetaHNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.potNetaH);
					iIndex++;
				}
				if (this.codUsuarioActModified)
				{
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
	      // The version cycles from 1 to 99: a lock of 98 becomes 99, and a lock of 99 wraps to 1.
	      if (optimistLock < 99L)
	        lNextOptimistLock = optimistLock+1;
	      else
	        lNextOptimistLock = 1L;
         
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The last two parameters fill the WHERE clause with the key and the lock value
				// the object was loaded or last written with.
				psUpdate.setLong(iIndex, this.idConfCurvCarga);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means no row had this key with this lock value, for example
				// after another writer advanced the version; the exception skips the local lock
				// update and flag reset below.
				if (psUpdate.executeUpdate() == 0)
					// Número de OPTIMIST_LOCK incorrecto.
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_CURV_CAR");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();

			}
			// The local lock advances only after the row was written, keeping it equal to the
			// stored version for the next update or delete.
			this.setOptimistLock(lNextOptimistLock); 
			resetModifiedFlags();

		}
	  return true;

	}

	/**
	 * Deletes the row only if both key and lock still match; zero deleted rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ID_CONF_CURV_CARGA=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idConfCurvCarga);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				// Número de OPTIMIST_LOCK incorrecto.
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_CURV_CAR");
		}
		finally
		{
			if (ps != null)
				ps.close();

		}
		// Reached only after a row was deleted; all columns are flagged modified so a following
		// insert writes the whole object again.
		setModifiedFlags();
		return true;

	}

	/**
	 * Returns a fully loaded object for the key, or null when no row has that key.
	 */
	public static CenopePadiEnelConfCurvCar read(Connection _connection, long _idConfCurvCarga) throws SQLException
	{
		CenopePadiEnelConfCurvCar refCenopePadiEnelConfCurvCar = new CenopePadiEnelConfCurvCar();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_ENEL_CONF_CURV_CAR WHERE ID_CONF_CURV_CARGA=?");
		ps.setLong(iIndex, _idConfCurvCarga);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
			refCenopePadiEnelConfCurvCar.loadResultSet(rs);
		else
			// No Result found for key.
			refCenopePadiEnelConfCurvCar = null;
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenopePadiEnelConfCurvCar;

	}

	/**
	 * Each wasNull call must come right after its getter, because JDBC reports only on the last
	 * column read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idConfCurvCarga = _rs.getLong("ID_CONF_CURV_CARGA");
		this.idConfCurvCargaNull = _rs.wasNull();
		this.idSecuencial = _rs.getLong("ID_SECUENCIAL");
		this.idSecuencialNull = _rs.wasNull();
		this.potBrutaH = _rs.getLong("POT_BRUTA_H");
		this.potBrutaHNull = _rs.wasNull();
		this.potNetaH = _rs.getLong("POT_NETA_H");
		this.potNetaHNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is fetched twice, and the wasNull check below refers to the second fetch;
		// the value is rewrapped as a new Date.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so a following update writes only columns
		// set after this point.
		resetModifiedFlags();

	}

	/**
	 * _where and _sort are inserted into the SQL text as given and skipped when null or blank;
	 * each result row becomes a loaded object added to the Vector in result order.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_CURV_CAR ";
		if (_where != null && _where.trim().length() > 0)	
		      query += ("WHERE " + _where + " ");
		if (_sort !=null && _sort.trim().length() > 0)	
		      query += (" ORDER BY " + _sort + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiEnelConfCurvCares = new Vector();
		CenopePadiEnelConfCurvCar myCenopePadiEnelConfCurvCar;
		while (ls_rs.next())
		{
			myCenopePadiEnelConfCurvCar = new CenopePadiEnelConfCurvCar();
			myCenopePadiEnelConfCurvCar.loadResultSet(ls_rs);
			myCenopePadiEnelConfCurvCares.addElement(myCenopePadiEnelConfCurvCar);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiEnelConfCurvCares;

	}

	/**
	 * Leaves the statement and result set open for the iterator; they are released only when the
	 * caller calls close on it.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_CURV_CAR ";
		if (_where != null && _where.trim().length() > 0)	
		      query += ("WHERE " + _where + " ");
		if (_sort != null && _sort.trim().length() > 0)	
		      query += (" ORDER BY " + _sort + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiEnelConfCurvCares = new SQLIterator(ls_rs);
		return itCenopePadiEnelConfCurvCares;

	}

	/**
	 * COUNT(*) always yields one row, so next is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_CURV_CAR ";
		if (_where != null && _where.trim().length() > 0)	
		      query += ("WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;

	}

	/**
	 * When no row matches, SUM yields SQL NULL and getDouble returns 0.0, so an empty selection
	 * and a true zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_CURV_CAR ";
		if (_where !=null && _where.trim().length() > 0)	
		      query += ("WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;

	}

	/**
	 * Function and column names are placed into the SQL text as given. A BigDecimal result becomes
	 * a Double and a Timestamp becomes a Date; the result is null when no row comes back or the
	 * value is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_CURV_CAR ";
		if (_where !=null && _where.trim().length() > 0)	
		      query += ("WHERE " + _where + " ");
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				// Matemáticas: Convierte a Double.
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) 
			{
				// No muestra horas/minutos/segundos.
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}

		}
		ls_rs.close();
		myStatement.close();
		return obj_result;

	}

	/**
	 * Returns the largest value of the named column over matching rows, typed as
	 * functionByCriteria converts it.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");

	}

	/**
	 * Returns the smallest value of the named column over matching rows, typed as
	 * functionByCriteria converts it.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");

	}

	/**
	 * Reads one row ahead: ne records whether the result set is positioned on a row that next has
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs = null;
		boolean ne = false;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advancing here lets hasNext answer from the flag without touching the result set.
			ne = rs.next();

		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then moves forward so hasNext reflects the
		 * following row; called after the last row it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (!hasNext())
				throw new NoSuchElementException();
			CenopePadiEnelConfCurvCar myCenopePadiEnelConfCurvCar = new CenopePadiEnelConfCurvCar();
			myCenopePadiEnelConfCurvCar.loadResultSet(rs);
			ne = rs.next();
			return myCenopePadiEnelConfCurvCar;
		}

		/**
		 * Fetches the owning statement before closing the result set, then closes both.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();

		}

	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PADI_ENEL_CURV_CAR through DUAL and stores it as
	 * the key, which also marks the key modified; if the query returns no row the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_ENEL_CURV_CAR.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdConfCurvCarga(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from Pool for the sequence query and returns it in the finally block
	 * even when the query throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}


}
