/*
 * Maps one row of table CENOPE_PROCA_MODULOS to an object with twelve columns, each held as a
 * value, a null flag and a modified flag. Setters mark a column as modified and set or clear its
 * null flag. insert and update build SQL from only the modified columns, bind parameters in the
 * same fixed column order, then clear the flags. OPTIMIST_LOCK acts as a row version: inserts
 * store 1, and update and delete match on ID_PROCA_MODULOS plus the current lock and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read by key, search, count,
 * sum, min and max, and newId draws the key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeProcaModulos
{

	/**
	 * Each column below uses three fields: the value, a Null flag that starts true so an unset
	 * column is written as SQL NULL, and a Modified flag that decides whether insert and update
	 * include the column at all.
	 */
	private long idProcaModulos;
	private boolean idProcaModulosNull = true;
	private boolean idProcaModulosModified = false;
	private long idProcaCjtoGrupos;
	private boolean idProcaCjtoGruposNull = true;
	private boolean idProcaCjtoGruposModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private String codTipoModulo;
	private boolean codTipoModuloNull = true;
	private boolean codTipoModuloModified = false;
	private long numGvr1;
	private boolean numGvr1Null = true;
	private boolean numGvr1Modified = false;
	private long numGvr2;
	private boolean numGvr2Null = true;
	private boolean numGvr2Modified = false;
	private long idSecDispositionDef;
	private boolean idSecDispositionDefNull = true;
	private boolean idSecDispositionDefModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	/**
	 * Row version checked by update and delete. insert and insertAll set it to 1, and each
	 * successful update advances it by one, wrapping from 99 back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdProcaModulos()
	{
		return this.idProcaModulos;
	}

	public void setIdProcaModulos(long _idProcaModulos)
	{
		this.idProcaModulos = _idProcaModulos;
		this.idProcaModulosModified = true;
		this.idProcaModulosNull = false;
	}

	/**
	 * The value becomes 0 and the column is marked null and modified, so the next insert or update
	 * writes NULL. update and delete still bind this field in their WHERE clause, so they would
	 * then look for key 0.
	 */
	public void setNullIdProcaModulos()
	{
		this.idProcaModulos = 0L;
		this.idProcaModulosModified = true;
		this.idProcaModulosNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the fixed column name; when no row matches, the result is
	 * 0.0, not null.
	 */
	public static double sumIdProcaModulos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PROCA_MODULOS");
	}

	public boolean isNullIdProcaModulos()
	{
		return this.idProcaModulosNull;
	}

	public long getIdProcaCjtoGrupos()
	{
		return this.idProcaCjtoGrupos;
	}

	public void setIdProcaCjtoGrupos(long _idProcaCjtoGrupos)
	{
		this.idProcaCjtoGrupos = _idProcaCjtoGrupos;
		this.idProcaCjtoGruposModified = true;
		this.idProcaCjtoGruposNull = false;
	}

	public void setNullIdProcaCjtoGrupos()
	{
		this.idProcaCjtoGrupos = 0L;
		this.idProcaCjtoGruposModified = true;
		this.idProcaCjtoGruposNull = true;
	}

	public static double sumIdProcaCjtoGrupos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PROCA_CJTO_GRUPOS");
	}

	public boolean isNullIdProcaCjtoGrupos()
	{
		return this.idProcaCjtoGruposNull;
	}

	public long getIdSecuencialElementos()
	{
		return this.idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos()
	{
		this.idSecuencialElementos = 0L;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos()
	{
		return this.idSecuencialElementosNull;
	}

	/**
	 * Never returns null: a null field and the literal text "null" both come back as "".
	 * isNullCodTipoModulo is the way to tell a real NULL from an empty code.
	 */
	public String getCodTipoModulo()
	{
		if (this.codTipoModulo == null)
		{
			return "";
		}
		if (this.codTipoModulo.equals("null"))
		{
			return "";
		}
		return this.codTipoModulo;
	}

	/**
	 * Passing null has the same effect as setNullCodTipoModulo. An empty string is stored as
	 * given, with the null flag false, so it is written as a value rather than NULL.
	 */
	public void setCodTipoModulo(String _codTipoModulo)
	{
		this.codTipoModulo = _codTipoModulo;
		this.codTipoModuloModified = true;
		this.codTipoModuloNull = (this.codTipoModulo == null);
	}

	public void setNullCodTipoModulo()
	{
		this.codTipoModulo = null;
		this.codTipoModuloModified = true;
		this.codTipoModuloNull = true;
	}

	public boolean isNullCodTipoModulo()
	{
		return this.codTipoModuloNull;
	}

	public long getNumGvr1()
	{
		return this.numGvr1;
	}

	public void setNumGvr1(long _numGvr1)
	{
		this.numGvr1 = _numGvr1;
		this.numGvr1Modified = true;
		this.numGvr1Null = false;
	}

	public void setNullNumGvr1()
	{
		this.numGvr1 = 0L;
		this.numGvr1Modified = true;
		this.numGvr1Null = true;
	}

	public static double sumNumGvr1(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_GVR1");
	}

	public boolean isNullNumGvr1()
	{
		return this.numGvr1Null;
	}

	public long getNumGvr2()
	{
		return this.numGvr2;
	}

	public void setNumGvr2(long _numGvr2)
	{
		this.numGvr2 = _numGvr2;
		this.numGvr2Modified = true;
		this.numGvr2Null = false;
	}

	public void setNullNumGvr2()
	{
		this.numGvr2 = 0L;
		this.numGvr2Modified = true;
		this.numGvr2Null = true;
	}

	public static double sumNumGvr2(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_GVR2");
	}

	public boolean isNullNumGvr2()
	{
		return this.numGvr2Null;
	}

	public long getIdSecDispositionDef()
	{
		return this.idSecDispositionDef;
	}

	public void setIdSecDispositionDef(long _idSecDispositionDef)
	{
		this.idSecDispositionDef = _idSecDispositionDef;
		this.idSecDispositionDefModified = true;
		this.idSecDispositionDefNull = false;
	}

	public void setNullIdSecDispositionDef()
	{
		this.idSecDispositionDef = 0L;
		this.idSecDispositionDefModified = true;
		this.idSecDispositionDefNull = true;
	}

	public static double sumIdSecDispositionDef(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SEC_DISPOSITION_DEF");
	}

	public boolean isNullIdSecDispositionDef()
	{
		return this.idSecDispositionDefNull;
	}

	/**
	 * Returns the stored Date object itself, or null when the column is NULL.
	 */
	public Date getCreateDate()
	{
		return this.createDate;
	}

	public void setCreateDate(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	/**
	 * Same as setCreateDate; the value is stored unchanged, including any time-of-day part in its
	 * milliseconds.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return this.createDateNull;
	}

	public Date getUpdateDate()
	{
		return this.updateDate;
	}

	/**
	 * The argument is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
	 * The null flag follows the result of that call, not the raw argument.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	/**
	 * Stores the argument unchanged, unlike setUpdateDate. copy uses this setter so a copied
	 * update date is not passed through the helper a second time.
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;
	}

	/**
	 * As with getCodTipoModulo, null and the literal text "null" both come back as "".
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null)
		{
			return "";
		}
		if (this.updateUser.equals("null"))
		{
			return "";
		}
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}

	public String getUpdateProgram()
	{
		if (this.updateProgram == null)
		{
			return "";
		}
		if (this.updateProgram.equals("null"))
		{
			return "";
		}
		return this.updateProgram;
	}

	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}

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
	 * Builds the copy through the public setters, so every column of the copy ends up marked
	 * modified, and a later insert of the copy writes all twelve columns. Strings pass through the
	 * getters, so a stored value equal to "null" becomes "" with its null flag false. Date objects
	 * are shared with the original, not cloned.
	 */
	public CenopeProcaModulos copy()
	{
		CenopeProcaModulos newObj = new CenopeProcaModulos();
		if (this.idProcaModulosNull)
		{
			newObj.setNullIdProcaModulos();
		}
		else
		{
			newObj.setIdProcaModulos(getIdProcaModulos());
		}
		if (this.idProcaCjtoGruposNull)
		{
			newObj.setNullIdProcaCjtoGrupos();
		}
		else
		{
			newObj.setIdProcaCjtoGrupos(getIdProcaCjtoGrupos());
		}
		if (this.idSecuencialElementosNull)
		{
			newObj.setNullIdSecuencialElementos();
		}
		else
		{
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if (this.codTipoModuloNull)
		{
			newObj.setNullCodTipoModulo();
		}
		else
		{
			newObj.setCodTipoModulo(getCodTipoModulo());
		}
		if (this.numGvr1Null)
		{
			newObj.setNullNumGvr1();
		}
		else
		{
			newObj.setNumGvr1(getNumGvr1());
		}
		if (this.numGvr2Null)
		{
			newObj.setNullNumGvr2();
		}
		else
		{
			newObj.setNumGvr2(getNumGvr2());
		}
		if (this.idSecDispositionDefNull)
		{
			newObj.setNullIdSecDispositionDef();
		}
		else
		{
			newObj.setIdSecDispositionDef(getIdSecDispositionDef());
		}
		if (this.createDateNull)
		{
			newObj.setNullCreateDate();
		}
		else
		{
			newObj.setCreateDate(getCreateDate());
		}
		if (this.updateDateNull)
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (this.updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(getUpdateUser());
		}
		if (this.updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or loadResultSet. The object then counts
	 * as matching its row, and a later update sends only the columns changed after this point.
	 */
	protected void resetModifiedFlags()
	{
		this.idProcaModulosModified = false;
		this.idProcaCjtoGruposModified = false;
		this.idSecuencialElementosModified = false;
		this.codTipoModuloModified = false;
		this.numGvr1Modified = false;
		this.numGvr2Modified = false;
		this.idSecDispositionDefModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateUserModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Marks all twelve columns as modified. delete calls it so that inserting the same object
	 * again writes every column.
	 */
	protected void setModifiedFlags()
	{
		this.idProcaModulosModified = true;
		this.idProcaCjtoGruposModified = true;
		this.idSecuencialElementosModified = true;
		this.codTipoModuloModified = true;
		this.numGvr1Modified = true;
		this.numGvr2Modified = true;
		this.idSecDispositionDefModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateUserModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Only modified columns go into the statement, and OPTIMIST_LOCK is always added last.
	 * Example: on a new object after setIdProcaModulos(7) and setCodTipoModulo("A"), CREATE_DATE
	 * is filled in and the SQL is INSERT INTO CENOPE_PROCA_MODULOS(
	 * "ID_PROCA_MODULOS","COD_TIPO_MODULO","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?), bound
	 * to 7, "A", now and 1. Columns left out take whatever the database supplies for them.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(208);
		StringBuffer strValues = new StringBuffer(36);
		// The separator starts as a space and becomes a comma after the first column. This gives
		// commas between items and never a leading comma.
		char cFirstTime = ' ';
		// A create date that was never set is filled with the current time. setNullCreateDate
		// counts as set, so it still inserts NULL.
		if (!this.createDateModified)
		{
			setCreateDate(new Date(System.currentTimeMillis()));
		}
		if (this.idProcaModulosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_MODULOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idProcaCjtoGruposModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_CJTO_GRUPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codTipoModuloModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_MODULO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numGvr1Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_GVR1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numGvr2Modified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_GVR2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecDispositionDefModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEC_DISPOSITION_DEF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is appended without a flag check. This keeps the column list non-empty, so
		// the statement is valid even when nothing else was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 44 plus the two list lengths is only the initial capacity; StringBuffer grows as needed.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROCA_MODULOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// The binding steps below must test the same flags in the same order as the column list
		// above. Otherwise placeholders and values fall out of step.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idProcaModulosModified)
			{
				if (this.idProcaModulosNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idProcaModulos);
				}
				iIndex++;
			}
			if (this.idProcaCjtoGruposModified)
			{
				if (this.idProcaCjtoGruposNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idProcaCjtoGrupos);
				}
				iIndex++;
			}
			if (this.idSecuencialElementosModified)
			{
				if (this.idSecuencialElementosNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idSecuencialElementos);
				}
				iIndex++;
			}
			if (this.codTipoModuloModified)
			{
				if (this.codTipoModuloNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codTipoModulo);
				}
				iIndex++;
			}
			if (this.numGvr1Modified)
			{
				if (this.numGvr1Null)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.numGvr1);
				}
				iIndex++;
			}
			if (this.numGvr2Modified)
			{
				if (this.numGvr2Null)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.numGvr2);
				}
				iIndex++;
			}
			if (this.idSecDispositionDefModified)
			{
				if (this.idSecDispositionDefNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idSecDispositionDef);
				}
				iIndex++;
			}
			if (this.createDateModified)
			{
				if (this.createDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					// Dates are bound as Timestamp, so the time of day in the stored milliseconds
					// is kept. A NULL is bound with Types.DATE.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateDateModified)
			{
				if (this.updateDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, bound to 1. The in-memory lock is set
			// to 1 before the statement runs, so it stays 1 even if executeUpdate throws, while
			// the modified flags are then left as they were.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw, so a true result says nothing more;
		// failures arrive as SQLException.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all twelve columns whatever the modified flags say, using only the null flags to
	 * choose NULL. Unlike insert, it does not fill in CREATE_DATE, so an unset create date is
	 * stored as NULL. The lock is again always 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement("INSERT INTO CENOPE_PROCA_MODULOS(ID_PROCA_MODULOS,ID_PROCA_CJTO_GRUPOS,ID_SECUENCIAL_ELEMENTOS,COD_TIPO_MODULO,NUM_GVR1,NUM_GVR2,ID_SEC_DISPOSITION_DEF,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
			if (this.idProcaModulosNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idProcaModulos);
			}
			iIndex++;
			if (this.idProcaCjtoGruposNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idProcaCjtoGrupos);
			}
			iIndex++;
			if (this.idSecuencialElementosNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idSecuencialElementos);
			}
			iIndex++;
			if (this.codTipoModuloNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codTipoModulo);
			}
			iIndex++;
			if (this.numGvr1Null)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.numGvr1);
			}
			iIndex++;
			if (this.numGvr2Null)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.numGvr2);
			}
			iIndex++;
			if (this.idSecDispositionDefNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idSecDispositionDef);
			}
			iIndex++;
			if (this.createDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (this.updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds SET from the modified columns plus OPTIMIST_LOCK and matches on key and current lock.
	 * Example: a loaded row with id 7 and lock 5, after setNumGvr1(3), gives UPDATE
	 * CENOPE_PROCA_MODULOS SET  NUM_GVR1=?,OPTIMIST_LOCK=? WHERE ID_PROCA_MODULOS=? AND
	 * OPTIMIST_LOCK=?, bound to 3, 6, 7, 5; on success the object's lock becomes 6. With nothing
	 * modified, no SQL runs and true is returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(232);
		char cFirstTime = ' ';
		// Only the data columns set this flag. A call to setOptimistLock alone does not make
		// update touch the database.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (this.idProcaModulosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_MODULOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idProcaCjtoGruposModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_CJTO_GRUPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codTipoModuloModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_MODULO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numGvr1Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_GVR1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numGvr2Modified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_GVR2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecDispositionDefModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SEC_DISPOSITION_DEF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		// OPTIMIST_LOCK=? is always the last SET item, so the bound values run: changed columns,
		// new lock, key, old lock.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_PROCA_MODULOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PROCA_MODULOS=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idProcaModulosModified)
				{
					if (this.idProcaModulosNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idProcaModulos);
					}
					iIndex++;
				}
				if (this.idProcaCjtoGruposModified)
				{
					if (this.idProcaCjtoGruposNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idProcaCjtoGrupos);
					}
					iIndex++;
				}
				if (this.idSecuencialElementosModified)
				{
					if (this.idSecuencialElementosNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}
					iIndex++;
				}
				if (this.codTipoModuloModified)
				{
					if (this.codTipoModuloNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codTipoModulo);
					}
					iIndex++;
				}
				if (this.numGvr1Modified)
				{
					if (this.numGvr1Null)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.numGvr1);
					}
					iIndex++;
				}
				if (this.numGvr2Modified)
				{
					if (this.numGvr2Null)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.numGvr2);
					}
					iIndex++;
				}
				if (this.idSecDispositionDefModified)
				{
					if (this.idSecDispositionDefNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idSecDispositionDef);
					}
					iIndex++;
				}
				if (this.createDateModified)
				{
					if (this.createDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateDateModified)
				{
					if (this.updateDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				
				// Next lock value: 5 gives 6, 98 gives 99, and 99 or any larger value gives 1.
				if (this.optimistLock < 99L)
				{
					lNextOptimistLock = this.optimistLock + 1L;
				}
				else
				{
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the current key field. After setIdProcaModulos it
				// therefore looks for a row that already has the new key.
				psUpdate.setLong(iIndex, this.idProcaModulos);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is absent or another writer has already changed the
				// lock. The exception is thrown before the lock and flags change, so the object
				// keeps its pending changes.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_MODULOS");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// Runs only after a successful update: the object takes the new lock value that was
			// written, so a second update matches it.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Deletes the row only when both key and lock match the in-memory values; zero rows raises
	 * GcgcCorruptedRegisterException. On success every column is marked modified, so a later
	 * insert would write the whole object back, with the lock restarting at 1.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PROCA_MODULOS WHERE ID_PROCA_MODULOS=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idProcaModulos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_MODULOS");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the key. Closing the statement also closes
	 * its ResultSet under JDBC rules.
	 */
	public static CenopeProcaModulos read(Connection _connection, long _idProcaModulos) throws SQLException
	{
		CenopeProcaModulos refCenopeProcaModulos = new CenopeProcaModulos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PROCA_MODULOS WHERE ID_PROCA_MODULOS=?");
		ps.setLong(iIndex, _idProcaModulos);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeProcaModulos.loadResultSet(rs);
		}
		else
		{
			refCenopeProcaModulos = null;
		}
		ps.close();
		return refCenopeProcaModulos;
	}

	/**
	 * Reads the current row by column name without moving the cursor, and ends by clearing the
	 * modified flags so a loaded object is clean. Each wasNull call directly follows the get it
	 * refers to, which is how a NULL column is told apart from 0.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idProcaModulos = _rs.getLong("ID_PROCA_MODULOS");
		this.idProcaModulosNull = _rs.wasNull();
		this.idProcaCjtoGrupos = _rs.getLong("ID_PROCA_CJTO_GRUPOS");
		this.idProcaCjtoGruposNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();
		this.codTipoModulo = _rs.getString("COD_TIPO_MODULO");
		this.codTipoModuloNull = _rs.wasNull();
		this.numGvr1 = _rs.getLong("NUM_GVR1");
		this.numGvr1Null = _rs.wasNull();
		this.numGvr2 = _rs.getLong("NUM_GVR2");
		this.numGvr2Null = _rs.wasNull();
		this.idSecDispositionDef = _rs.getLong("ID_SEC_DISPOSITION_DEF");
		this.idSecDispositionDefNull = _rs.wasNull();
		// When the date is present, getDate runs a second time, and wasNull then reports on that
		// second call. The flag still matches the column either way.
		if (_rs.getDate("CREATE_DATE") != null)
		{
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
		{
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are pasted into the SQL text as given, so they must be complete SQL
	 * fragments without the WHERE or ORDER BY keywords; null or blank values are left out. Every
	 * matching row is loaded into a new object, and an empty Vector comes back when nothing
	 * matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_MODULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeProcaModuloses = new Vector();
		while (ls_rs.next())
		{
			CenopeProcaModulos myCenopeProcaModulos = new CenopeProcaModulos();
			myCenopeProcaModulos.loadResultSet(ls_rs);
			myCenopeProcaModuloses.addElement(myCenopeProcaModulos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeProcaModuloses;
	}

	/**
	 * Builds the same query as search but returns rows lazily. The Statement and ResultSet stay
	 * open until the caller calls close on the returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_MODULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeProcaModuloses = new SQLIterator(ls_rs);
		return itCenopeProcaModuloses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the result of next is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_MODULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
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
	 * _columnName is concatenated into the SQL. SUM over no rows is SQL NULL, which getDouble
	 * returns as 0.0, so no matching rows and a true zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_MODULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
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
	 * _function and _columnName are pasted into the SQL. A BigDecimal result becomes a Double (for
	 * example 42 becomes 42.0) and a Timestamp becomes a java.sql.Date; other types come back as
	 * the driver gives them. The result is null when the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_MODULOS ";
		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if ((obj_result instanceof BigDecimal))
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if ((obj_result instanceof Timestamp))
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximum as normalised by functionByCriteria, or null when no row matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum as normalised by functionByCriteria, or null when no row matches.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PROCA_MODULOS and stores it with
	 * setIdProcaModulos, which marks the key modified so the next insert includes it. If the query
	 * returns no row, the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_MODULOS.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdProcaModulos(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	/**
	 * Same as newId(Connection), but on a connection borrowed from the Pool singleton instead of
	 * one supplied by the caller. The connection is returned in the finally block even when the
	 * query fails.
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
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead. The constructor moves to the first row, and each next loads the current
	 * row and then advances, so hasNext only reports the stored result. ne holds the result of the
	 * latest rs.next call.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		/**
		 * On an empty result set ne is false from the start, so hasNext is false and next throws
		 * at once.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}

		/**
		 * The row is loaded before the cursor advances. loadResultSet reads the current row, so
		 * swapping these steps would skip rows.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeProcaModulos myCenopeProcaModulos = new CenopeProcaModulos();
				myCenopeProcaModulos.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeProcaModulos;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, because JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
