/*
 * Maps one row of table CENOPE_CEI_PAR_TEM_VAL to a mutable object and provides SQL to create,
 * read, change, delete and aggregate such rows over a caller-supplied JDBC connection. Each column
 * is held as a value plus a null flag and a modified flag. Setters raise the modified flag; insert
 * and update use those flags to choose which columns go into the generated statement, then clear
 * them on success. Rows come back through read, search, searchIterator or loadResultSet, all of
 * which leave every modified flag false, so the usual order is load, call setters, then update or
 * delete. OPTIMIST_LOCK carries a version number that insert starts at 1, update advances, and
 * both update and delete require to match.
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

public class CenopeCeiParTemVal
{
	/**
	 * Lists all nine columns in a fixed order; insertAll binds its parameters by position, so this
	 * column list and that binding sequence must stay aligned.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_CEI_PAR_TEM_VAL(ID_PAR_TEM_VAL,ID_PAR_TEM,ID_GRU_EVE,VAL_PAR_TEM_DECOD,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)"
	;

	/**
	 * Matches on both the key and the held lock value, so a row whose OPTIMIST_LOCK differs from
	 * the object's field is not deleted and delete throws.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_CEI_PAR_TEM_VAL WHERE ID_PAR_TEM_VAL=? AND OPTIMIST_LOCK=?"
	;

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_CEI_PAR_TEM_VAL WHERE ID_PAR_TEM_VAL=?"
	;

	/**
	 * Every column uses the same trio: the value, a null flag that stays true until a setter or a
	 * load supplies a value, and a modified flag that selects the column for insert and update.
	 * Numeric columns are primitives, so a NULL column is represented by the flag, with the value
	 * forced to 0.
	 */
	private long idParTemVal;
	private boolean idParTemValNull = true;
	private boolean idParTemValModified = false;
	private long idParTem;
	private boolean idParTemNull = true;
	private boolean idParTemModified = false;
	private long idGruEve;
	private boolean idGruEveNull = true;
	private boolean idGruEveModified = false;
	private String valParTemDecod;
	private boolean valParTemDecodNull = true;
	private boolean valParTemDecodModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdParTemVal()
	{
		return idParTemVal;
	}

	/**
	 * Marks the column modified and non-null. Update and delete also bind this field in their
	 * WHERE clause, so changing it changes which row they target.
	 */
	public void setIdParTemVal(long _idParTemVal)
	{
		this.idParTemVal = _idParTemVal;
		idParTemValModified = true;
		idParTemValNull = false;
	}

	/**
	 * Stores 0 with the null flag set, so insert and update bind SQL NULL rather than 0.
	 */
	public void setNullIdParTemVal()
	{
		this.idParTemVal = 0;
		idParTemValModified = true;
		idParTemValNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column's name; _where is the same raw condition text
	 * used throughout.
	 */
	public static double sumIdParTemVal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_TEM_VAL");
	}

	public boolean isNullIdParTemVal()
	{
		return idParTemValNull;
	}

	public long getIdParTem()
	{
		return idParTem;
	}

	public void setIdParTem(long _idParTem)
	{
		this.idParTem = _idParTem;
		idParTemModified = true;
		idParTemNull = false;
	}

	public void setNullIdParTem()
	{
		this.idParTem = 0;
		idParTemModified = true;
		idParTemNull = true;
	}

	public static double sumIdParTem(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_TEM");
	}

	public boolean isNullIdParTem()
	{
		return idParTemNull;
	}

	public long getIdGruEve()
	{
		return idGruEve;
	}

	public void setIdGruEve(long _idGruEve)
	{
		this.idGruEve = _idGruEve;
		idGruEveModified = true;
		idGruEveNull = false;
	}

	public void setNullIdGruEve()
	{
		this.idGruEve = 0;
		idGruEveModified = true;
		idGruEveNull = true;
	}

	public static double sumIdGruEve(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_GRU_EVE");
	}

	public boolean isNullIdGruEve()
	{
		return idGruEveNull;
	}

	/**
	 * Both a Java null and the literal text "null" read back as an empty string;
	 * isNullValParTemDecod is the way to tell a real NULL apart.
	 */
	public String getValParTemDecod()
	{
		if(valParTemDecod == null) return "";
		if(valParTemDecod.equals("null")) return "";
		return valParTemDecod;
	}

	/**
	 * Passing null behaves like setNullValParTemDecod, because the null flag follows the argument.
	 */
	public void setValParTemDecod(String _valParTemDecod)
	{
		this.valParTemDecod = _valParTemDecod;
		valParTemDecodModified = true;
		valParTemDecodNull = (valParTemDecod==null);
	}

	public void setNullValParTemDecod()
	{
		this.valParTemDecod = null;
		valParTemDecodModified = true;
		valParTemDecodNull = true;
	}

	public boolean isNullValParTemDecod()
	{
		return valParTemDecodNull;
	}

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

	/**
	 * Behaves exactly like setFecHorCreacion; copy still routes this column through the plain
	 * setter.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

	public void setNullFecHorCreacion()
	{
		this.fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, unlike
	 * setFecHorActExtended, which keeps the Date as given. The null flag is derived from the
	 * stored result, not from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

	/**
	 * Stores the Date untouched; copy uses this variant so the copy's value does not go through
	 * the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public String getCodUsuarioAct()
	{
		if(codUsuarioAct == null) return "";
		if(codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct==null);
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public String getProgramaAct()
	{
		if(programaAct == null) return "";
		if(programaAct.equals("null")) return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct)
	{
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct==null);
	}

	public void setNullProgramaAct()
	{
		this.programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Normally set by insert, update or a load, because update and delete compare this value with
	 * the stored OPTIMIST_LOCK.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Builds a new object through the public setters, so every column of the copy is marked
	 * modified, null or not, and inserting the copy writes them all. String getters map the text
	 * "null" to an empty string, so such a value is copied as "" with its null flag false.
	 */
	public CenopeCeiParTemVal copy()
	{
		CenopeCeiParTemVal newObj = new CenopeCeiParTemVal();

		if(idParTemValNull) newObj.setNullIdParTemVal();
		else newObj.setIdParTemVal(getIdParTemVal());

		if(idParTemNull) newObj.setNullIdParTem();
		else newObj.setIdParTem(getIdParTem());

		if(idGruEveNull) newObj.setNullIdGruEve();
		else newObj.setIdGruEve(getIdGruEve());

		if(valParTemDecodNull) newObj.setNullValParTemDecod();
		else newObj.setValParTemDecod(getValParTemDecod());

		if(fecHorCreacionNull) newObj.setNullFecHorCreacion();
		else newObj.setFecHorCreacion(getFecHorCreacion());

		if(fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());

		if(codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());

		if(programaActNull) newObj.setNullProgramaAct();
		else newObj.setProgramaAct(getProgramaAct());

		if(optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}

	/**
	 * Called after a successful insert, update or load, so later writes only send columns changed
	 * afterwards.
	 */
	protected void resetModifiedFlags()
	{
		idParTemValModified = false;
		idParTemModified = false;
		idGruEveModified = false;
		valParTemDecodModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete so that a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags()
	{
		idParTemValModified = true;
		idParTemModified = true;
		idGruEveModified = true;
		valParTemDecodModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds an INSERT that lists only the modified columns, always followed by OPTIMIST_LOCK,
	 * then binds the parameters in that same column order. For example, after newId and
	 * setValParTemDecod alone, the statement lists ID_PAR_TEM_VAL, VAL_PAR_TEM_DECOD,
	 * FEC_HOR_CREACION and OPTIMIST_LOCK with four placeholders. Columns never set are left to the
	 * database.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(27);
		// Separator written before each column: a space the first time, then a comma.
		char cFirstTime = ' ';

		// Fills the creation timestamp with the current time unless the caller already touched it.
		// setNullFecHorCreacion also sets the modified flag, so a column explicitly set to null
		// stays NULL.
		if(!fecHorCreacionModified)
		{
			setFecHorCreacion(new Date(System.currentTimeMillis()));
		}

		if(idParTemValModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TEM_VAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(idParTemModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TEM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(idGruEveModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRU_EVE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(valParTemDecodModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VAL_PAR_TEM_DECOD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(fecHorCreacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(programaActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally, so the statement has at least one column even
		// when nothing else was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The size passed here is only an initial capacity; StringBuffer grows as needed.
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_TEM_VAL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// These blocks must test the flags in the same order as the column-building blocks
			// above, because iIndex advances only for the columns that were included.
			if(idParTemValModified)
			{
				if(idParTemValNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, idParTemVal);
				iIndex++;
			}

			if(idParTemModified)
			{
				if(idParTemNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, idParTem);
				iIndex++;
			}

			if(idGruEveModified)
			{
				if(idGruEveNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, idGruEve);
				iIndex++;
			}

			if(valParTemDecodModified)
			{
				if(valParTemDecodNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, valParTemDecod);
				iIndex++;
			}

			if(fecHorCreacionModified)
			{
				if(fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			}

			if(fecHorActModified)
			{
				if(fecHorActNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			if(codUsuarioActModified)
			{
				if(codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			if(programaActModified)
			{
				if(programaActNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, programaAct);
				iIndex++;
			}

			// A new row always starts at lock value 1, and the object's field is set to match,
			// whatever it held before.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null) ps.close();
		}
		// Reached only if executeUpdate did not throw; on failure the modified flags stay set, so
		// a second call sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all nine columns regardless of the modified flags, binding SQL NULL wherever a null
	 * flag is set. Unlike insert, it does not fill FEC_HOR_CREACION, so an unset creation date is
	 * stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idParTemValNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, idParTemVal);
			iIndex++;

			if(idParTemNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, idParTem);
			iIndex++;

			if(idGruEveNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, idGruEve);
			iIndex++;

			if(valParTemDecodNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, valParTemDecod);
			iIndex++;

			if(fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			iIndex++;

			if(fecHorActNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;

			if(codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, codUsuarioAct);
			iIndex++;

			if(programaActNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, programaAct);
			iIndex++;

			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if(ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list of the modified columns plus OPTIMIST_LOCK and matches the row on the key
	 * and the currently held lock value. When no column other than the lock is modified, it
	 * returns true without touching the database. If no rows are affected, it throws
	 * GcgcCorruptedRegisterException and leaves the object's lock and modified flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(163);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(idParTemValModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TEM_VAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(idParTemModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TEM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(idGruEveModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_GRU_EVE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(valParTemDecodModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VAL_PAR_TEM_DECOD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always placed in the SET list, but hasColumnToUpdate ignores it, so
		// modifying only the lock does not produce a statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(77+strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_TEM_VAL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAR_TEM_VAL=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex=1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idParTemValModified)
				{
					if(idParTemValNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex, idParTemVal);
					iIndex++;
				}

				if(idParTemModified)
				{
					if(idParTemNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex, idParTem);
					iIndex++;
				}

				if(idGruEveModified)
				{
					if(idGruEveNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex, idGruEve);
					iIndex++;
				}

				if(valParTemDecodModified)
				{
					if(valParTemDecodNull) psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex, valParTemDecod);
					iIndex++;
				}

				if(fecHorCreacionModified)
				{
					if(fecHorCreacionNull) psUpdate.setNull(iIndex,Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					iIndex++;
				}

				if(fecHorActModified)
				{
					if(fecHorActNull) psUpdate.setNull(iIndex,Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				if(codUsuarioActModified)
				{
					if(codUsuarioActNull) psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				if(programaActModified)
				{
					if(programaActNull) psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex, programaAct);
					iIndex++;
				}

				// The lock cycles through 1..99: a held 98 becomes 99, while a held 99 or anything
				// higher wraps to 1.
				if(optimistLock >= 99l)
				{
					lNextOptimistLock = 1;
				}
				else
				{
					lNextOptimistLock = optimistLock + 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The WHERE parameters bind the held id and the old lock value after all SET
				// parameters, matching the placeholder order of the statement.
				psUpdate.setLong(iIndex,idParTemVal);
				iIndex++;

				psUpdate.setLong(iIndex,optimistLock);
				// Zero affected rows means no row has this key together with this lock value.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM_VAL");
				}
			}
			finally
			{
				if(psUpdate != null) psUpdate.close();
			}
			// The object adopts the new lock value only after a successful update, so a following
			// update or delete matches the row just written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only when both the key and the held lock value match; if nothing is deleted,
	 * it raises GcgcCorruptedRegisterException. Field values are kept, and every column is marked
	 * modified so the object could be inserted again as a whole.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idParTemVal);
			iIndex++;

			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM_VAL");
			}
		}
		finally
		{
			if(ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has that key.
	 */
	public static CenopeCeiParTemVal read(Connection _connection, long _idParTemVal) throws SQLException
	{
		CenopeCeiParTemVal refCenopeCeiParTemVal = new CenopeCeiParTemVal();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idParTemVal);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next())
		{
			refCenopeCeiParTemVal.loadResultSet(rs);
		}
		else
		{
			refCenopeCeiParTemVal = null;
		}
		ps.close();
		return refCenopeCeiParTemVal;
  }

	/**
	 * Copies every column from the current row of _rs, taking each null flag from wasNull right
	 * after the read. Date columns are read with getDate and wrapped in a new java.sql.Date.
	 * Modified flags are cleared, so a freshly loaded object sends nothing on update until setters
	 * are called.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idParTemVal = _rs.getLong("ID_PAR_TEM_VAL");
		idParTemValNull = _rs.wasNull();
		idParTem = _rs.getLong("ID_PAR_TEM");
		idParTemNull = _rs.wasNull();
		idGruEve = _rs.getLong("ID_GRU_EVE");
		idGruEveNull = _rs.wasNull();
		valParTemDecod = _rs.getString("VAL_PAR_TEM_DECOD");
		valParTemDecodNull = _rs.wasNull();
		// When the first getDate returns a value, getDate is called again to take it, and wasNull
		// then reflects that second read of the same column.
		if(_rs.getDate("FEC_HOR_CREACION") != null)
		{
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else
		{
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of CenopeCeiParTemVal objects, which is empty when
	 * none match. _where and _sort are raw SQL fragments placed after WHERE and ORDER BY; a null
	 * or blank fragment is left out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_TEM_VAL ";
		if (_where != null && _where.trim().length()>0)
		{
			 query=query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length()>0)
		{
			 query=query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParTemVales = new Vector();
		while (ls_rs.next())
		{
			 CenopeCeiParTemVal myCenopeCeiParTemVal = new CenopeCeiParTemVal();
			 myCenopeCeiParTemVal.loadResultSet(ls_rs);
			 myCenopeCeiParTemVales.addElement(myCenopeCeiParTemVal);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiParTemVales;
	}

	/**
	 * Runs the same query as search but returns the rows one at a time. The returned iterator
	 * holds the Statement and ResultSet, so the caller must call its close method to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_TEM_VAL ";
		if (_where != null && _where.trim().length()>0)
		{
			 query=query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length()>0)
		{
			 query=query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiParTemVales = new SQLIterator(ls_rs);
		return itCenopeCeiParTemVales;
	}

	/**
	 * Returns the COUNT(*) of rows matching the optional raw _where condition. COUNT always yields
	 * exactly one row, so the result of next is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_TEM_VAL ";
		if (_where != null && _where.trim().length()>0)
		{
			 query=query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums the named column over the matching rows. When no row matches, SUM yields NULL and
	 * getDouble turns it into 0.0, so an empty set and a true zero total return the same value.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_TEM_VAL ";
		if (_where != null && _where.trim().length()>0)
		{
			 query=query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate function such as MAX or MIN on a column and converts the driver's type:
	 * BigDecimal becomes Double and Timestamp becomes java.sql.Date, while other types pass
	 * through. Returns null when no row comes back or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_TEM_VAL ";
		if (_where != null && _where.trim().length()>0)
		{
			 query=query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next())
		{
			 obj_result=ls_rs.getObject("CALCULATION");
			 if(obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			 else if(obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value from the CENOPE_SEQ_CEI_PAR_TEM_VAL sequence and stores it as the key,
	 * marking it modified for the next insert. If the query returns no row, the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs= null;
		Statement st= null;
		try
		{
			st= _connection.createStatement();
			rs= st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_TEM_VAL.NEXTVAL FROM DUAL");

			if(rs.next())
			{
				setIdParTemVal(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if(st != null) st.close();
		}
	}

	/**
	 * Works like newId(Connection) but borrows a connection from the shared Pool and returns it in
	 * finally, even when the query fails.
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
			if(conn!=null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Forward-only iterator over a search result that reads one row ahead; ne records whether the
	 * ResultSet is positioned on a row not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advancing here positions the cursor on the first row, so hasNext needs no database
			// call.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor; called after the last
		 * row, it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenopeCeiParTemVal myCenopeCeiParTemVal = new CenopeCeiParTemVal();
				myCenopeCeiParTemVal.loadResultSet(rs);
				// Advancing before returning keeps ne accurate for the next hasNext call.
				ne = rs.next();
				return myCenopeCeiParTemVal;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the ResultSet and then the Statement that produced it, releasing what
		 * searchIterator opened.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
