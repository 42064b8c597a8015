/*
 * Maps one row of table CENOPE_PAFU_TERM_CONSUMOS to an object and runs the JDBC statements that
 * read and write it. Each column has a value field, a Null flag and a Modified flag. Setters and
 * loadResultSet keep these flags current. insert and update build their SQL only from the Modified
 * columns, then bind parameters in that same column order. OPTIMIST_LOCK works as a row version:
 * inserts write 1, update matches the current value and advances it, and delete must match it. The
 * static search, count, sum and min/max helpers paste caller-supplied WHERE and ORDER BY text into
 * the query as given.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified, so calling insert on it without setters
 * writes only OPTIMIST_LOCK.
 */
public class CenopePafuTermConsumos
{
	/**
	 * Lists all ten columns with OPTIMIST_LOCK last; insertAll binds its parameters in exactly
	 * this order, so the two must change together.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_PAFU_TERM_CONSUMOS(ID_CONSUMO,UPDATE_USER," +
		"UPDATE_DATE,UPDATE_PROGRAM,CREATE_DATE,ID_PAFU_TERMICAS,COD_CONCEPTO," +
		"CONSUMOS,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matching on both the id and the lock value means a row rewritten by someone else since it
	 * was read is not deleted, and delete then throws.
	 */
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_PAFU_TERM_CONSUMOS WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?";

	/**
	 * loadResultSet reads columns by name, so the column order returned by SELECT * does not
	 * matter.
	 */
	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_PAFU_TERM_CONSUMOS WHERE ID_CONSUMO=?";

	// Fields definition
	private long idConsumo;
	/**
	 * Primitive fields cannot hold SQL NULL, so each Null flag records it separately; each
	 * Modified flag decides whether the column goes into insert and update.
	 */
	private boolean idConsumoNull = true;
	private boolean idConsumoModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;
	private String codConcepto;
	private boolean codConceptoNull = true;
	private boolean codConceptoModified = false;
	private String consumos;
	private boolean consumosNull = true;
	private boolean consumosModified = false;
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	public CenopePafuTermConsumos()
	{
	}

	public long getIdConsumo()
	{
		return idConsumo;
	}

	/**
	 * update binds this field in its WHERE clause, so changing the id before update targets the
	 * row with the new id, not the one originally read.
	 */
	public void setIdConsumo(long _idConsumo)
	{
		idConsumo = _idConsumo;
		idConsumoModified = true;
		idConsumoNull = false;
	}

	/**
	 * Stores 0 with the null flag set, so getIdConsumo returns 0 for both a real 0 and NULL; only
	 * isNullIdConsumo tells them apart.
	 */
	public void setNullIdConsumo()
	{
		idConsumo = 0;
		idConsumoModified = true;
		idConsumoNull = true;
	}

	/**
	 * _where is raw SQL text passed on to sumByCriteria; a blank or null value sums over the whole
	 * table.
	 */
	public static double sumIdConsumo(Connection _connection, String _where) throws SQLException
	{
		return CenopePafuTermConsumos.sumByCriteria(_connection, _where, "ID_CONSUMO");
	}

	public boolean isNullIdConsumo()
	{
		return idConsumoNull;
	}

	/**
	 * Returns "" both for null and for the literal text "null", so callers must use
	 * isNullUpdateUser to detect SQL NULL.
	 */
	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		else if (updateUser.equals("null"))
			return "";
	  else
			return updateUser;
	}

	/**
	 * Passing null has the same effect as setNullUpdateUser, because the null flag is derived from
	 * the argument.
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	public java.sql.Date getUpdateDate()
	{
		return updateDate;
	}

	/**
	 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and sets
	 * the null flag from that result; setUpdateDateExtended stores the argument unchanged.
	 */
	public void setUpdateDate(java.sql.Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	/**
	 * copy uses this variant so a duplicated object keeps the exact stored date value.
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
	  else
			return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	public java.sql.Date getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(java.sql.Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setCreateDateExtended(java.sql.Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * update and delete send this value in their WHERE clause, so it must still hold the value
	 * last read or written for the row.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the version column over the rows matched by _where; 0.0 is also returned when no row
	 * matches.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return CenopePafuTermConsumos.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public long getIdPafuTermicas()
	{
		return idPafuTermicas;
	}

	public void setIdPafuTermicas(long _idPafuTermicas)
	{
		idPafuTermicas = _idPafuTermicas;
		idPafuTermicasModified = true;
		idPafuTermicasNull = false;
	}

	public void setNullIdPafuTermicas()
	{
		idPafuTermicas = 0;
		idPafuTermicasModified = true;
		idPafuTermicasNull = true;
	}

	public static double sumIdPafuTermicas(Connection _connection, String _where) throws SQLException
	{
		return CenopePafuTermConsumos.sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
	}

	public boolean isNullIdPafuTermicas()
	{
		return idPafuTermicasNull;
	}

	/**
	 * Same mapping as the other string getters: both null and "null" come back as "".
	 */
	public String getCodConcepto()
	{
		if (codConcepto == null)
			return "";
		else if (codConcepto.equals("null"))
			return "";
	  else
			return codConcepto;
	}

	public void setCodConcepto(String _codConcepto)
	{
		codConcepto = _codConcepto;
		codConceptoModified = true;
		codConceptoNull = codConcepto == null;
	}

	public void setNullCodConcepto()
	{
		codConcepto = null;
		codConceptoModified = true;
		codConceptoNull = true;
	}

	public boolean isNullCodConcepto()
	{
		return codConceptoNull;
	}

	/**
	 * The value is held as text, so no sum helper exists for this column.
	 */
	public String getConsumos()
	{
		if (consumos == null)
			return "";
		else if (consumos.equals("null"))
			return "";
	  else
			return consumos;
	}

	public void setConsumos(String _consumos)
	{
		consumos = _consumos;
		consumosModified = true;
		consumosNull = consumos == null;
	}

	public void setNullConsumos()
	{
		consumos = null;
		consumosModified = true;
		consumosNull = true;
	}

	public boolean isNullConsumos()
	{
		return consumosNull;
	}

	public String getObservaciones()
	{
		if (observaciones == null)
			return "";
		else if (observaciones.equals("null"))
			return "";
	  else
			return observaciones;
	}

	public void setObservaciones(String _observaciones)
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = observaciones == null;
	}

	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}

	/**
	 * Copies each column together with its null state, but every setter marks the copy's columns
	 * Modified, so an insert of the copy writes all of them. Strings are copied through their
	 * getters, so a stored "null" text becomes "" in the copy. Dates go through the Extended
	 * setters and keep their time.
	 */
	public CenopePafuTermConsumos copy()
	{
		CenopePafuTermConsumos newObj = new CenopePafuTermConsumos();

		if (idConsumoNull)
			newObj.setNullIdConsumo();
		else
			newObj.setIdConsumo(getIdConsumo());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (idPafuTermicasNull)
			newObj.setNullIdPafuTermicas();
		else
			newObj.setIdPafuTermicas(getIdPafuTermicas());

		if (codConceptoNull)
			newObj.setNullCodConcepto();
		else
			newObj.setCodConcepto(getCodConcepto());

		if (consumosNull)
			newObj.setNullConsumos();
		else
			newObj.setConsumos(getConsumos());

		if (observacionesNull)
			newObj.setNullObservaciones();
		else
			newObj.setObservaciones(getObservaciones());

		return newObj;
	}

	/**
	 * Called after a successful write or load, so a later update sends only columns changed after
	 * that point.
	 */
	protected void resetModifiedFlags()
	{
		idConsumoModified = false;
		updateUserModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		createDateModified = false;
		optimistLockModified = false;
		idPafuTermicasModified = false;
		codConceptoModified = false;
		consumosModified = false;
		observacionesModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes back every column it still
	 * holds.
	 */
	protected void setModifiedFlags()
	{
		idConsumoModified = true;
		updateUserModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		createDateModified = true;
		optimistLockModified = true;
		idPafuTermicasModified = true;
		codConceptoModified = true;
		consumosModified = true;
		observacionesModified = true;
	}

	/**
	 * Builds a quoted column list and matching placeholders from the Modified flags. cFirstTime
	 * starts as a space and becomes a comma after the first column. For example, with only
	 * CONSUMOS modified, the columns are ' "CONSUMOS","OPTIMIST_LOCK"' and the values ' ?,?'.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The initial capacities are only sizing hints; the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(149);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if (idConsumoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONSUMO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idPafuTermicasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_TERMICAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codConceptoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CONCEPTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (consumosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CONSUMOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (observacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always written, even when no other column is modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The 49 covers the fixed SQL text around the two lists; it only sizes the buffer.
		StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_TERM_CONSUMOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters must be bound in the same order the columns were appended above, or values
		// land in the wrong columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idConsumoModified)
			{
				// A column that is modified but flagged null is sent as a typed SQL NULL.
				if (idConsumoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idConsumo);

				iIndex++;
			}

			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);

				iIndex++;
			}

			if (updateDateModified)
			{
				// The date goes out as a Timestamp built from its milliseconds, so any time part
				// held in the field reaches the database.
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));

				iIndex++;
			}

			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);

				iIndex++;
			}

			if (createDateModified)
			{
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));

				iIndex++;
			}

			if (idPafuTermicasModified)
			{
				if (idPafuTermicasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuTermicas);

				iIndex++;
			}

			if (codConceptoModified)
			{
				if (codConceptoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codConcepto);

				iIndex++;
			}

			if (consumosModified)
			{
				if (consumosNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, consumos);

				iIndex++;
			}

			if (observacionesModified)
			{
				if (observacionesNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, observaciones);

				iIndex++;
			}

			// New rows always start at version 1, and the field is set to match so that a
			// following update or delete finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();

		}

		// Flags are cleared only after executeUpdate returns. If it throws, they stay set, so a
		// retry writes the same columns. Success always returns true; failures surface as
		// SQLException.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column whatever the Modified flags say, using SQL NULL where a null flag is
	 * set; the current optimistLock value is ignored and 1 is written.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idConsumoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idConsumo);

			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);

			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));

			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);

			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));

			iIndex++;
			if (idPafuTermicasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuTermicas);

			iIndex++;
			if (codConceptoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codConcepto);

			iIndex++;
			if (consumosNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, consumos);

			iIndex++;
			if (observacionesNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, observaciones);

			iIndex++;
			// setOptimistLock marks the column Modified, which resetModifiedFlags then clears.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Sets the Modified columns plus a new OPTIMIST_LOCK, matching the row by id and current lock.
	 * If no data column is Modified, no statement runs and true is returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(169);
		char cFirstTime = ' ';
		// The flag ignores OPTIMIST_LOCK, so a change made only through setOptimistLock does not
		// by itself trigger a statement.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idConsumoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONSUMO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idPafuTermicasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TERMICAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codConceptoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CONCEPTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (consumosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONSUMOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (observacionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			// The 76 covers the fixed UPDATE and WHERE text; it only sizes the buffer.
			StringBuffer strSentence = new StringBuffer(76+strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_TERM_CONSUMOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idConsumoModified)
				{
					if (idConsumoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idConsumo);

					iIndex++;
				}

				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);

					iIndex++;
				}

				if (updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));

					iIndex++;
				}

				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);

					iIndex++;
				}

				if (createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));

					iIndex++;
				}

				if (idPafuTermicasModified)
				{
					if (idPafuTermicasNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPafuTermicas);

					iIndex++;
				}

				if (codConceptoModified)
				{
					if (codConceptoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codConcepto);

					iIndex++;
				}

				if (consumosModified)
				{
					if (consumosNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, consumos);

					iIndex++;
				}

				if (observacionesModified)
				{
					if (observacionesNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, observaciones);

					iIndex++;
				}

				// The version cycles from 1 to 99. For example, 5 becomes 6, and 99 (or anything
				// higher) becomes 1.
				if (optimistLock < 99)
				{
							lNextOptimistLock = optimistLock + 1;
				}
				else
				{
							lNextOptimistLock = 1;
				}

				// After the SET values come the new lock, then the WHERE id, then the old lock,
				// matching the placeholder order in the sentence.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idConsumo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock value. The exception leaves
				// the object's lock and Modified flags untouched.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_CONSUMOS");
				}
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();

			}

			// Store the new version only after success, so the next update or delete matches the
			// row as now written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Binds idConsumo and optimistLock directly, without checking their null flags. Zero rows
	 * deleted raises the exception instead of returning false.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
					ps.setLong(iIndex, idConsumo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
					if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_CONSUMOS");
			}
		}
		finally
		{
			if (ps != null)
				ps.close();

		}

		// The object keeps its values after deletion; marking every column Modified lets a later
		// insert recreate the row in full.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the id; otherwise returns a loaded object with no Modified
	 * flags set. Closing the statement also closes its result set.
	 */
	public static CenopePafuTermConsumos read(Connection _connection, long _idConsumo) throws SQLException
	{
		CenopePafuTermConsumos refCenopePafuTermConsumos = new CenopePafuTermConsumos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idConsumo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePafuTermConsumos.loadResultSet(rs);
		}
		else
		{
			refCenopePafuTermConsumos = null;
		}

		ps.close();
		return refCenopePafuTermConsumos;
	}

	/**
	 * Reads the current row of _rs by column name and calls wasNull after each get to fill the
	 * null flags. It ends by clearing all Modified flags, so the loaded values count as already
	 * stored.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
			// getLong yields 0 for SQL NULL; the following wasNull is what records the NULL.
			idConsumo = _rs.getLong("ID_CONSUMO");
			idConsumoNull = _rs.wasNull();
			updateUser = _rs.getString("UPDATE_USER");
			updateUserNull = _rs.wasNull();
		// getDate is called twice when the value is present. In either branch, the last get before
		// wasNull reads UPDATE_DATE, so the null flag is correct.
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		 else
			updateDate = null;

			updateDateNull = _rs.wasNull();
			updateProgram = _rs.getString("UPDATE_PROGRAM");
			updateProgramNull = _rs.wasNull();
		// Same pattern as UPDATE_DATE: the value is rebuilt as a java.sql.Date from the driver's
		// milliseconds.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		 else
			createDate = null;

			createDateNull = _rs.wasNull();
			optimistLock = _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull = _rs.wasNull();
			idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
			idPafuTermicasNull = _rs.wasNull();
			codConcepto = _rs.getString("COD_CONCEPTO");
			codConceptoNull = _rs.wasNull();
			consumos = _rs.getString("CONSUMOS");
			consumosNull = _rs.wasNull();
			observaciones = _rs.getString("OBSERVACIONES");
			observacionesNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * WHERE and ORDER BY are added only when their text is non-blank, and are inserted as given.
	 * For example, ("ID_PAFU_TERMICAS=7", "ID_CONSUMO") produces "SELECT * FROM
	 * CENOPE_PAFU_TERM_CONSUMOS WHERE ID_PAFU_TERMICAS=7  ORDER BY ID_CONSUMO ". Returns an empty
	 * Vector when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_TERM_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " ");

		if (_sort != null && _sort.trim().length() > 0)
			query += (" ORDER BY " + _sort + " ");

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuTermConsumoses = new Vector();
		while (ls_rs.next())
		{
			CenopePafuTermConsumos myCenopePafuTermConsumos = new CenopePafuTermConsumos();
			myCenopePafuTermConsumos.loadResultSet(ls_rs);
			myCenopePafuTermConsumoses.addElement(myCenopePafuTermConsumos);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePafuTermConsumoses;
	}

	/**
	 * Unlike search, this leaves the statement and result set open; the caller must call close on
	 * the returned iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_TERM_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " ");

		if (_sort != null && _sort.trim().length() > 0)
			query += (" ORDER BY " + _sort + " ");

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuTermConsumoses = new SQLIterator(ls_rs);
		return itCenopePafuTermConsumoses;
	}

	/**
	 * COUNT(*) always yields one row, so next is not checked; the result is 0 when nothing
	 * matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_CONSUMOS ";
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
	 * SUM over no rows is SQL NULL, and getDouble returns 0 for it, so "no match" and a true sum
	 * of zero both give 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERM_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0)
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
	 * Both the function name and the column are pasted into the SQL. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date with the same milliseconds; other types are
	 * returned as the driver gives them. Returns null when no row comes back or the aggregate is
	 * NULL, for example MAX over an empty match.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_TERM_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0)
			query += ("WHERE " + _where + " ");

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());

		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopePafuTermConsumos.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopePafuTermConsumos.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default sequence generator for the next value of CENOPE_SEQ_PAFU_TERM_CONSUMOS,
	 * passing this class's name. The result is stored through setIdConsumo, so it is marked
	 * Modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException
	{
			setIdConsumo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_TERM_CONSUMOS", getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection just for the sequence call and returns it in finally, even when
	 * the call fails.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne says whether rs is positioned on a row not yet handed out. For
	 * example, with two rows, the constructor sets ne true, the first next loads row 1 and leaves
	 * ne true, the second loads row 2 and sets ne false, and a third throws
	 * NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
			ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * The row is loaded before rs advances, because loadResultSet reads the cursor's current
		 * position.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuTermConsumos myCenopePafuTermConsumos = new CenopePafuTermConsumos();
				myCenopePafuTermConsumos.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuTermConsumos;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * The statement is taken from the result set before it is closed, so searchIterator's
		 * statement is released along with it.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
