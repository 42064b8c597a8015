/*
 * Maps one row of the CENOPE_PADI_INGE_INDISP table to an object and moves it to and from the
 * database over a JDBC connection the caller supplies. Each column is held as a value plus a null
 * flag and a modified flag. Setters raise the modified flag, and insert and update turn those
 * flags into the column list of a statement built at run time, then clear them. OPTIMIST_LOCK acts
 * as a row version: insert writes 1, update moves it on and matches on the old value, and delete
 * also matches on it, so an object holding an outdated lock gets GcgcCorruptedRegisterException.
 * The static finders build SELECT text from criteria the caller passes and fill new objects
 * through loadResultSet, which also clears the modified flags.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopePadiIngeIndisp
{
	/**
	 * Lists all twelve columns in a fixed order, and insertAll binds its parameters in that same
	 * order, ending with OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_INGE_INDISP(ID_INGE_INDISP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_INGE,ID_INDISP,EQ_AFECTADO,COMENTARIO,VERSION,FEC_MODIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on OPTIMIST_LOCK as well as the key means a row changed since this object last read
	 * or wrote it is not deleted, and executeUpdate then reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_INGE_INDISP WHERE ID_INGE_INDISP=? AND OPTIMIST_LOCK=?";
	/**
	 * Looks the row up by key; read uses only the first row returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_INGE_INDISP WHERE ID_INGE_INDISP=?";

	//Column fields
	private long idIngeIndisp;
	/**
	 * Each column keeps a null flag beside its value because a primitive long cannot hold SQL
	 * NULL. The flag starts true, so a new object reads as all-null until a setter or
	 * loadResultSet runs.
	 */
	private boolean idIngeIndispNull = true;
	/**
	 * Modified flags decide which columns insert and update put into their SQL. They start false
	 * and are cleared after every successful write or load.
	 */
	private boolean idIngeIndispModified = false;

	/**
	 * String columns also carry a null flag, which is set from whether the assigned reference is
	 * null.
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Row version for optimistic locking: insert sets it to 1 and update cycles it through 1 to
	 * 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idInge;
	private boolean idIngeNull = true;
	private boolean idIngeModified = false;

	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;

	private String eqAfectado;
	private boolean eqAfectadoNull = true;
	private boolean eqAfectadoModified = false;

	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;

	private long version;
	private boolean versionNull = true;
	private boolean versionModified = false;

	private java.sql.Date fecModif;
	private boolean fecModifNull = true;
	private boolean fecModifModified = false;

	//Accessor methods

	public long getIdIngeIndisp()
	{
		return idIngeIndisp;
	}

	/**
	 * Marks the key as set and modified, so the next insert includes ID_INGE_INDISP and the next
	 * update puts it in its SET list.
	 */
	public void setIdIngeIndisp(long _idIngeIndisp)
	{
		idIngeIndisp = _idIngeIndisp;
		idIngeIndispModified = true;
		idIngeIndispNull = false;
	}

	/**
	 * Zero is only a placeholder here. The writers check the null flag and bind SQL NULL instead
	 * of 0.
	 */
	public void setNullIdIngeIndisp()
	{
		idIngeIndisp = 0;
		idIngeIndispModified = true;
		idIngeIndispNull = true;
	}

	/**
	 * Delegates to sumByCriteria on ID_INGE_INDISP. When no rows match, SUM is NULL and the result
	 * is 0.
	 */
	public static double sumIdIngeIndisp(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE_INDISP");
	}

	public boolean isNullIdIngeIndisp()
	{
		return idIngeIndispNull;
	}

	/**
	 * A null reference and the literal text "null" both come back as an empty string, so this
	 * getter never returns null. Use isNullUpdateProgram to learn whether the column is actually
	 * NULL.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	/**
	 * Passing null here has the same effect as setNullUpdateProgram, because the null flag follows
	 * the reference.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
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

	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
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

	public java.sql.Date getCreateDate()
	{
		return createDate;
	}



    
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
	 * itself. The null flag follows that stored result.
	 */
	public void setCreateDate(java.sql.Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	

    
	/**
	 * Stores the date exactly as given, without the helper. copy uses this form so that a copied
	 * date is not passed through the helper a second time.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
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

	public java.sql.Date getUpdateDate()
	{
		return updateDate;
	}



    
	/**
	 * Goes through the same helper as setCreateDate; setUpdateDateExtended is the form that stores
	 * the date unchanged.
	 */
	public void setUpdateDate(java.sql.Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	

    
	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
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

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets the value that update and delete compare in their WHERE clause. It also raises the
	 * modified flag, but insert and update ignore that flag and always write OPTIMIST_LOCK
	 * themselves.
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
	 * Like the other sum helpers, this returns 0 when no rows match the criteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public long getIdInge()
	{
		return idInge;
	}

	public void setIdInge(long _idInge)
	{
		idInge = _idInge;
		idIngeModified = true;
		idIngeNull = false;
	}

	public void setNullIdInge()
	{
		idInge = 0;
		idIngeModified = true;
		idIngeNull = true;
	}

	public static double sumIdInge(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE");
	}

	public boolean isNullIdInge()
	{
		return idIngeNull;
	}

	public long getIdIndisp()
	{
		return idIndisp;
	}

	public void setIdIndisp(long _idIndisp)
	{
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}

	public void setNullIdIndisp()
	{
		idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}

	public static double sumIdIndisp(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INDISP");
	}

	public boolean isNullIdIndisp()
	{
		return idIndispNull;
	}

	public String getEqAfectado()
	{
		if (eqAfectado == null)
			return "";
		if (eqAfectado.equals("null"))
			return "";
		return eqAfectado;
	}

	public void setEqAfectado(String _eqAfectado)
	{
		eqAfectado = _eqAfectado;
		eqAfectadoModified = true;
		eqAfectadoNull = (eqAfectado == null);
	}

	public void setNullEqAfectado()
	{
		eqAfectado = null;
		eqAfectadoModified = true;
		eqAfectadoNull = true;
	}

	public boolean isNullEqAfectado()
	{
		return eqAfectadoNull;
	}

	public String getComentario()
	{
		if (comentario == null)
			return "";
		if (comentario.equals("null"))
			return "";
		return comentario;
	}

	public void setComentario(String _comentario)
	{
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
	}

	public void setNullComentario()
	{
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
	}

	public boolean isNullComentario()
	{
		return comentarioNull;
	}

	public long getVersion()
	{
		return version;
	}

	public void setVersion(long _version)
	{
		version = _version;
		versionModified = true;
		versionNull = false;
	}

	public void setNullVersion()
	{
		version = 0;
		versionModified = true;
		versionNull = true;
	}

	public static double sumVersion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VERSION");
	}

	public boolean isNullVersion()
	{
		return versionNull;
	}

	public java.sql.Date getFecModif()
	{
		return fecModif;
	}



    
	/**
	 * Applies the same helper as setCreateDate; copy uses setFecModifExtended to keep the value as
	 * it was stored.
	 */
	public void setFecModif(java.sql.Date _fecModif)
	{
		fecModif = SQLLanguageHelper.simpleDateWithoutTime(_fecModif);
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}

	

    
	public void setFecModifExtended(java.sql.Date _fecModif)
	{
		fecModif = _fecModif;
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}

	public void setNullFecModif()
	{
		fecModif = null;
		fecModifModified = true;
		fecModifNull = true;
	}

	public boolean isNullFecModif()
	{
		return fecModifNull;
	}

	

	/**
	 * Builds a separate object with the same values and null states. Every setter raises its
	 * modified flag, so the copy starts with all twelve flags set and an insert of the copy writes
	 * every column, whatever flags the source had. String columns are copied through their
	 * getters, so a stored "null" text arrives as an empty string with the null flag false. Date
	 * columns share the same Date reference rather than a clone.
	 */
	public CenopePadiIngeIndisp copy()
	{
		CenopePadiIngeIndisp newObj;

		newObj = new CenopePadiIngeIndisp();
		if (idIngeIndispNull)
			newObj.setNullIdIngeIndisp();
		else
			newObj.setIdIngeIndisp(getIdIngeIndisp());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (idIngeNull)
			newObj.setNullIdInge();
		else
			newObj.setIdInge(getIdInge());

		if (idIndispNull)
			newObj.setNullIdIndisp();
		else
			newObj.setIdIndisp(getIdIndisp());

		if (eqAfectadoNull)
			newObj.setNullEqAfectado();
		else
			newObj.setEqAfectado(getEqAfectado());

		if (comentarioNull)
			newObj.setNullComentario();
		else
			newObj.setComentario(getComentario());

		if (versionNull)
			newObj.setNullVersion();
		else
			newObj.setVersion(getVersion());

		if (fecModifNull)
			newObj.setNullFecModif();
		else
			newObj.setFecModifExtended(getFecModif());

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * that a later update sends only the columns changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		idIngeIndispModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idIngeModified = false;
		idIndispModified = false;
		eqAfectadoModified = false;
		comentarioModified = false;
		versionModified = false;
		fecModifModified = false;
	}

	/**
	 * Used after delete, so that an insert of the same object writes every column.
	 */
	protected void setModifiedFlags()
	{
		idIngeIndispModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idIngeModified = true;
		idIndispModified = true;
		eqAfectadoModified = true;
		comentarioModified = true;
		versionModified = true;
		fecModifModified = true;
	}

	

	/**
	 * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
	 * written as 1. Columns left out of the statement get the table's default or NULL.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns;
		StringBuffer strValues;
		StringBuffer strSentence;
		char cFirstTime;
		PreparedStatement ps;
		int iIndex;
		strColumns = new StringBuffer(163);
		strValues = new StringBuffer(36);
		// cFirstTime holds the separator for the next item: a space before the first column and a
		// comma after it, so the list never starts with a comma. For example, with only idInge and
		// comentario modified, the columns become "ID_INGE","COMENTARIO","OPTIMIST_LOCK" and the
		// values ?,?,?.
		cFirstTime = ' ';
		if (idIngeIndispModified)
		{
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes here, unlike in update, which makes them
			// quoted identifiers in this statement.
			strColumns.append('"');
			strColumns.append("ID_INGE_INDISP");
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

		if (idIngeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idIndispModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eqAfectadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EQ_AFECTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (comentarioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (versionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VERSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecModifModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_MODIF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is added unconditionally and last, so it always takes the final
		// placeholder. It is preceded by a space if no other column was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_INGE_INDISP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Placeholders are numbered from 1 and bound in the same flag order used to build the
		// column list. A change to one sequence must be made in the other too, or values land in
		// the wrong columns.
		iIndex = 1;
		ps = null;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIngeIndispModified)
			{
				if (idIngeIndispNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idIngeIndisp);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateModified)
			{
				// A DATE column is bound as a Timestamp built from the Date's milliseconds, so
				// whatever time of day the stored Date holds is sent as well.
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified)
			{
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (idIngeModified)
			{
				if (idIngeNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idInge);
				iIndex++;
			}
			if (idIndispModified)
			{
				if (idIndispNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idIndisp);
				iIndex++;
			}
			if (eqAfectadoModified)
			{
				if (eqAfectadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, eqAfectado);
				iIndex++;
			}
			if (comentarioModified)
			{
				if (comentarioNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, comentario);
				iIndex++;
			}
			if (versionModified)
			{
				if (versionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, version);
				iIndex++;
			}
			if (fecModifModified)
			{
				if (fecModifNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecModif.getTime()));
				iIndex++;
			}
			// Binds the final placeholder with 1 and records the same value in the object, so a
			// later update or delete matches the version of the new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			// Runs whether binding or executeUpdate succeeded or threw, so the statement is always
			// closed.
			if (ps != null)
				ps.close();
		}

		// Reached only when executeUpdate did not throw. On failure the flags stay set, and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through SQL_INSERT_ALL regardless of the modified flags. A column whose
	 * null flag is set is inserted as SQL NULL rather than being left to a default.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps;
		int iIndex;
		ps = null;
		iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIngeIndispNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idIngeIndisp);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (idIngeNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idInge);
			iIndex++;
			if (idIndispNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idIndisp);
			iIndex++;
			if (eqAfectadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, eqAfectado);
			iIndex++;
			if (comentarioNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, comentario);
			iIndex++;
			if (versionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, version);
			iIndex++;
			if (fecModifNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecModif.getTime()));
			iIndex++;
			// The twelfth placeholder is OPTIMIST_LOCK, fixed at 1 as in insert.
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
	 * Sends only the modified columns plus the next lock value, and matches on the key and the
	 * lock value the object currently holds. If no column other than OPTIMIST_LOCK is marked
	 * modified, no statement runs, the method returns true and the flags are left as they were.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet;
		StringBuffer strSentence;
		PreparedStatement psUpdate;
		int iIndex;
		char cFirstTime;
		boolean hasColumnToUpdate;
		long lNextOptimistLock;

		strSet = new StringBuffer(187);
		cFirstTime = ' ';
		hasColumnToUpdate = false;

		// This 1 is only a starting value; it is replaced before it is bound.
		lNextOptimistLock = 1;
		if (idIngeIndispModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INDISP");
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
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIndispModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (eqAfectadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("EQ_AFECTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentarioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (versionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecModifModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_MODIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK always goes into the SET list, but hasColumnToUpdate ignores it, so a
		// change to the lock alone never reaches the database.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_INGE_INDISP SET ");
			strSentence.append(strSet);
			// The key and the old lock become the last two placeholders, after every SET value.
			strSentence.append(" WHERE ID_INGE_INDISP=? AND OPTIMIST_LOCK=?");


			psUpdate = null;
			iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idIngeIndispModified)
				{
					if (idIngeIndispNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIngeIndisp);
					iIndex++;
				}

				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}

				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}

				if (createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}

				if (updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}

				if (idIngeModified)
				{
					if (idIngeNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idInge);
					iIndex++;
				}

				if (idIndispModified)
				{
					if (idIndispNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIndisp);
					iIndex++;
				}

				if (eqAfectadoModified)
				{
					if (eqAfectadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, eqAfectado);
					iIndex++;
				}

				if (comentarioModified)
				{
					if (comentarioNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, comentario);
					iIndex++;
				}

				if (versionModified)
				{
					if (versionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, version);
					iIndex++;
				}

				if (fecModifModified)
				{
					if (fecModifNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecModif.getTime()));
					iIndex++;
				}

				// Cycles the lock through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
				// Any value of 99 or more, such as 150, also resets to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE clause binds the current key field and the lock value this object last
				// read or wrote, not the new one.
				psUpdate.setLong(iIndex, idIngeIndisp);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the row is gone or its lock has moved on since this object last
				// saw it. Throwing here skips setOptimistLock and resetModifiedFlags below, so the
				// object keeps its old lock and its pending changes.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_INGE_INDISP");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			// The new lock is adopted only after the row was updated, so the next update or delete
			// matches what the table now holds.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the row only if both its key and its lock match this object. When zero rows are
	 * deleted, the exception is raised before any flag changes.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps;
		int iIndex;
		ps = null;
		iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIngeIndisp);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_INGE_INDISP");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// After a successful delete every column is marked modified, as setModifiedFlags
		// describes.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns an object loaded from the row with the given key, or null when no row matches.
	 */
	public static CenopePadiIngeIndisp read(Connection _connection, long _idIngeIndisp) throws SQLException
	{
		CenopePadiIngeIndisp refCenopePadiIngeIndisp;
		PreparedStatement ps;
		int iIndex;
		ResultSet rs;
		refCenopePadiIngeIndisp = new CenopePadiIngeIndisp();
		ps = null;
		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeIndisp);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
			refCenopePadiIngeIndisp.loadResultSet(rs);
		else
			refCenopePadiIngeIndisp = null;

		ps.close();
		return refCenopePadiIngeIndisp;
	}

	/**
	 * Reads the current row by column name. Each wasNull call must come right after the getter for
	 * the same column, because wasNull reports on the last column read. It ends by clearing the
	 * modified flags, so a freshly loaded object counts as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idIngeIndisp = _rs.getLong("ID_INGE_INDISP");
		idIngeIndispNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		// getDate is called twice. When the column holds a value, the second call is the last read
		// and wasNull gives false; when it is NULL, the first call returns null and wasNull gives
		// true. Either way the null flag is right, and the field gets its own java.sql.Date built
		// from the milliseconds.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
                else
			createDate = null;
		createDateNull = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
                else
			updateDate = null;
		updateDateNull = _rs.wasNull();

		// Loading the stored lock is what lets a later update or delete match this row's current
		// version.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idInge = _rs.getLong("ID_INGE");
		idIngeNull = _rs.wasNull();

		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();

		eqAfectado = _rs.getString("EQ_AFECTADO");
		eqAfectadoNull = _rs.wasNull();

		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();

		version = _rs.getLong("VERSION");
		versionNull = _rs.wasNull();

		if (_rs.getDate("FEC_MODIF") != null)
			fecModif = new java.sql.Date(_rs.getDate("FEC_MODIF").getTime());
                else
			fecModif = null;
		fecModifNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Builds SELECT * with _where and _sort pasted in as raw SQL text, skipping either one when it
	 * is null or blank. For example, _where "ID_INGE=7" and _sort "VERSION" give SELECT * FROM
	 * CENOPE_PADI_INGE_INDISP WHERE ID_INGE=7 ORDER BY VERSION. Every row is loaded into the
	 * Vector at once, and no match gives an empty Vector, not null.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		Statement myStatement;
		String query;
		ResultSet ls_rs;
		CenopePadiIngeIndisp myCenopePadiIngeIndisp;
		query = "SELECT * FROM CENOPE_PADI_INGE_INDISP ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiIngeIndispes = new Vector();
		while (ls_rs.next())
		{
			myCenopePadiIngeIndisp = new CenopePadiIngeIndisp();
			myCenopePadiIngeIndisp.loadResultSet(ls_rs);
			myCenopePadiIngeIndispes.addElement(myCenopePadiIngeIndisp);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePadiIngeIndispes;
	}

	/**
	 * Runs the same query as search but turns rows into objects one at a time as the iterator
	 * advances. The statement and result set stay open, and the caller must call close on the
	 * returned iterator to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		Statement myStatement;
		String query;
		ResultSet ls_rs;
		query = "SELECT * FROM CENOPE_PADI_INGE_INDISP ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiIngeIndispes = new SQLIterator(ls_rs);
		return itCenopePadiIngeIndispes;
	}

	/**
	 * COUNT(*) returns exactly one row even when nothing matches, which is why next() is called
	 * without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		Statement myStatement;
		String query;
		ResultSet ls_rs;
		long ll_recordCount;
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_INGE_INDISP ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName and _where go straight into the SQL text. SUM over no rows is NULL, and
	 * getDouble returns 0 for it.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		Statement myStatement;
		String query;
		ResultSet ls_rs;
		double ld_sumatory;
		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_INGE_INDISP ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the SQL function named by _function to the column. A BigDecimal result is turned
	 * into a Double and a Timestamp into a java.sql.Date with the same milliseconds, while other
	 * types are returned as the driver gives them. The result is null when no row comes back or
	 * the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		Statement myStatement;
		String query;
		ResultSet ls_rs;
		Object obj_result;
		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_INGE_INDISP ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				//CONVERT TO double
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else
				if (obj_result instanceof java.sql.Timestamp)
				{
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
				}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Passes MAX to functionByCriteria, so a numeric column comes back as a Double and a timestamp
	 * column as a java.sql.Date.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

		/**
		 * Takes the next value of the sequence CENOPE_SEQ_PADI_INGE_INDISP from the default
		 * generator, passing this class's name and the given connection. It stores the value
		 * through setIdIngeIndisp, so the key is marked modified for the next insert.
		 */
		public void newId(Connection _connection) throws SQLException
	{
		setIdIngeIndisp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_INGE_INDISP", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the Pool instance and frees it in the finally block even if the
	 * sequence call throws. If getConnection itself fails, conn stays null and nothing is freed.
	 */
	public void newId() throws SQLException
	{
		Pool refPool;
		Connection conn;
		refPool = Pool.getInstance();
		conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Wraps an open ResultSet and reads one row ahead, so hasNext answers without a database call.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * ne is true while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advancing here positions rs on the first row. For an empty result, ne is false at
			// once and hasNext returns false.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Builds the object from the current row before moving rs on, because loadResultSet reads
		 * whatever row is current. Once the rows are exhausted, it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePadiIngeIndisp myCenopePadiIngeIndisp = new CenopePadiIngeIndisp();
				myCenopePadiIngeIndisp.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiIngeIndisp;
			}
			else
				throw new java.util.NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because calls on a closed
			// ResultSet throw SQLException. Closing both releases what searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
