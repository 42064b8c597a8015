/*
 * Maps one row of CENOPE_SUIN_CONFIG_CAMPOS to an object and runs its inserts, updates, deletes,
 * reads and aggregate queries over JDBC. Each of the eight columns has a field plus one bit in two
 * shared byte masks: __flagsNul marks which columns hold SQL NULL, and __flagsMod marks which were
 * changed since the last load or write. Setters set both bits, insert and update build their SQL
 * only from the modified columns, and a successful write or load clears __flagsMod, while delete
 * sets it again. The OPTIMIST_LOCK column acts as a version counter: insert stores 1, and update
 * and delete match the row by both key and counter, throwing GcgcCorruptedRegisterException when
 * no row matches. Search helpers turn result sets into objects through loadResultSet, either all
 * at once in a Vector or lazily through the nested iterator.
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
import java.sql.Statement;

public class CenopeSuinConfigCampos
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SUIN_CONFIG_CAMPOS(ID_SUIN_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE ID_SUIN_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE ID_SUIN_CONFIG_CAMPOS=?";
	/**
	 * Primary key; read, update and delete all locate the row by this value.
	 */
	private long idSuinConfigCampos;
	private String codUsuarioAct;
	private java.sql.Date fecHorAct;
	private String codNodoAsociado;
	private String codCampo;
	private String desCampo;
	/**
	 * Stored as 1 or 0 in a numeric column by insert and update, and read back with getBoolean.
	 */
	private boolean indObligatorio;
	/**
	 * Version counter matched in the WHERE of update and delete; insert sets it to 1, and update
	 * advances it up to 99 and then back to 1.
	 */
	private long optimistLock;
	/**
	 * One bit per column in declaration order, from 1 for the key through 128 for the lock; a set
	 * bit means the column is SQL NULL. Starting at -1 sets all eight bits, so a new object counts
	 * every column as null until a setter or loadResultSet clears the bit.
	 */
	private byte __flagsNul = (byte) -1L;
	/**
	 * Same bit layout as __flagsNul; a set bit means the column was changed and will be written by
	 * the next insert or update. Starts with no bits set.
	 */
	private byte __flagsMod = 0;

	public long getIdSuinConfigCampos()
	{
		return this.idSuinConfigCampos;
	}

	/**
	 * A primitive value cannot be null, so the setter marks the key modified and clears its null
	 * bit.
	 */
	public void setIdSuinConfigCampos(long _idSuinConfigCampos)
	{
		this.idSuinConfigCampos = _idSuinConfigCampos;
		this.__flagsMod = (byte) (this.__flagsMod | 1L);
		// The mask keeps every bit except bit 0; casting back to byte keeps the low eight bits.
		this.__flagsNul = (byte) (this.__flagsNul & 0xFFFFFFFFFFFFFFFEL);
	}

	/**
	 * Stores 0 only as a placeholder; the null bit, not the value, makes insert and update bind
	 * SQL NULL.
	 */
	public void setNullIdSuinConfigCampos()
	{
		this.idSuinConfigCampos = 0L;
		this.__flagsMod = (byte) (this.__flagsMod | 1L);
		this.__flagsNul = (byte) (this.__flagsNul | 1L);
	}

	/**
	 * Sums the key column over the rows matching _where through sumByCriteria.
	 */
	public static double sumIdSuinConfigCampos(Connection _connection, String _where)
			throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SUIN_CONFIG_CAMPOS");
	}

	/**
	 * True for a new object until the key is set, loaded or generated by newId.
	 */
	public boolean isNullIdSuinConfigCampos()
	{
		return (this.__flagsNul & 1L) != 0L;
	}

	/**
	 * Never returns null: both a Java null and the literal text "null" come back as an empty
	 * string, so isNullCodUsuarioAct is the only way to tell null from blank.
	 */
	public String getCodUsuarioAct()
	{
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * Passing null has the same effect as setNullCodUsuarioAct, because the null bit follows the
	 * argument.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod = (byte) (this.__flagsMod | 2L);
		this.__flagsNul = (byte) (this.codUsuarioAct == null ? this.__flagsNul
				| 2L : this.__flagsNul & 0xFFFFFFFFFFFFFFFDL);
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.__flagsMod = (byte) (this.__flagsMod | 2L);
		this.__flagsNul = (byte) (this.__flagsNul | 2L);
	}

	public boolean isNullCodUsuarioAct()
	{
		return (this.__flagsNul & 2L) != 0L;
	}

	public java.sql.Date getFecHorAct()
	{
		return this.fecHorAct;
	}

	/**
	 * The stored value is the result of SQLLanguageHelper.simpleDateWithoutTime, and the null bit
	 * is computed from that result rather than from the argument.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.__flagsMod = (byte) (this.__flagsMod | 4L);
		this.__flagsNul = (byte) (this.fecHorAct == null ? this.__flagsNul | 4L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFFBL);
	}

	/**
	 * Stores the date unchanged, without the helper; copy uses this so the copied value matches
	 * the source.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.__flagsMod = (byte) (this.__flagsMod | 4L);
		this.__flagsNul = (byte) (this.fecHorAct == null ? this.__flagsNul | 4L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFFBL);
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.__flagsMod = (byte) (this.__flagsMod | 4L);
		this.__flagsNul = (byte) (this.__flagsNul | 4L);
	}

	public boolean isNullFecHorAct()
	{
		return (this.__flagsNul & 4L) != 0L;
	}

	public String getCodNodoAsociado()
	{
		if (this.codNodoAsociado == null)
			return "";
		if (this.codNodoAsociado.equals("null"))
			return "";
		return this.codNodoAsociado;
	}

	public void setCodNodoAsociado(String _codNodoAsociado)
	{
		this.codNodoAsociado = _codNodoAsociado;
		this.__flagsMod = (byte) (this.__flagsMod | 8L);
		this.__flagsNul = (byte) (this.codNodoAsociado == null ? this.__flagsNul
				| 8L : this.__flagsNul & 0xFFFFFFFFFFFFFFF7L);
	}

	public void setNullCodNodoAsociado()
	{
		this.codNodoAsociado = null;
		this.__flagsMod = (byte) (this.__flagsMod | 8L);
		this.__flagsNul = (byte) (this.__flagsNul | 8L);
	}

	public boolean isNullCodNodoAsociado()
	{
		return (this.__flagsNul & 8L) != 0L;
	}

	public String getCodCampo()
	{
		if (this.codCampo == null)
			return "";
		if (this.codCampo.equals("null"))
			return "";
		return this.codCampo;
	}

	public void setCodCampo(String _codCampo)
	{
		this.codCampo = _codCampo;
		this.__flagsMod = (byte) (this.__flagsMod | 16L);
		// 0x10 is the same bit as the 16L used by the other methods for this column.
		this.__flagsNul = (byte) (this.codCampo == null ? this.__flagsNul | 0x10
				: this.__flagsNul & 0xFFFFFFFFFFFFFFEFL);
	}

	public void setNullCodCampo()
	{
		this.codCampo = null;
		this.__flagsMod = (byte) (this.__flagsMod | 16L);
		this.__flagsNul = (byte) (this.__flagsNul | 16L);
	}

	public boolean isNullCodCampo()
	{
		return (this.__flagsNul & 16L) != 0L;
	}

	public String getDesCampo()
	{
		if (this.desCampo == null)
			return "";
		if (this.desCampo.equals("null"))
			return "";
		return this.desCampo;
	}

	public void setDesCampo(String _desCampo)
	{
		this.desCampo = _desCampo;
		this.__flagsMod = (byte) (this.__flagsMod | 32L);
		this.__flagsNul = (byte) (this.desCampo == null ? this.__flagsNul | 32L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFDFL);
	}

	public void setNullDesCampo()
	{
		this.desCampo = null;
		this.__flagsMod = (byte) (this.__flagsMod | 32L);
		this.__flagsNul = (byte) (this.__flagsNul | 32L);
	}

	public boolean isNullDesCampo()
	{
		return (this.__flagsNul & 32L) != 0L;
	}

	public boolean getIndObligatorio()
	{
		return this.indObligatorio;
	}

	/**
	 * Like the other primitive setters, this cannot mark the column null; setNullIndObligatorio
	 * does that.
	 */
	public void setIndObligatorio(boolean _indObligatorio)
	{
		this.indObligatorio = _indObligatorio;
		this.__flagsMod = (byte) (this.__flagsMod | 64L);
		this.__flagsNul = (byte) (this.__flagsNul & 0xFFFFFFFFFFFFFFBFL);
	}

	public void setNullIndObligatorio()
	{
		this.indObligatorio = false;
		this.__flagsMod = (byte) (this.__flagsMod | 64L);
		this.__flagsNul = (byte) (this.__flagsNul | 64L);
	}

	/**
	 * Given the 1 and 0 values that insert and update write, the sum equals the number of matching
	 * rows flagged true.
	 */
	public static double sumIndObligatorio(Connection _connection,
			String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}

	public boolean isNullIndObligatorio()
	{
		return (this.__flagsNul & 64L) != 0L;
	}

	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * Bit 128 is the sign bit once cast to byte; isNullOptimistLock still works because the byte
	 * widens to a negative long whose bit 7 stays set.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.__flagsMod = (byte) (this.__flagsMod | 128L);
		this.__flagsNul = (byte) (this.__flagsNul & 0xFFFFFFFFFFFFFF7FL);
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		this.__flagsMod = (byte) (this.__flagsMod | 128L);
		this.__flagsNul = (byte) (this.__flagsNul | 128L);
	}

	public static double sumOptimistLock(Connection _connection,
			String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (this.__flagsNul & 128L) != 0L;
	}

	/**
	 * Builds the copy through the public setters, so every modified bit in the copy is set and an
	 * insert of it writes all eight columns. String values go through the getters, so a source
	 * value of the literal "null" becomes a non-null empty string in the copy.
	 */
	public CenopeSuinConfigCampos copy()
	{
		CenopeSuinConfigCampos newObj = new CenopeSuinConfigCampos();
		if ((this.__flagsNul & 1L) != 0L)
			newObj.setNullIdSuinConfigCampos();
		else
			newObj.setIdSuinConfigCampos(getIdSuinConfigCampos());
		if ((this.__flagsNul & 2L) != 0L)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((this.__flagsNul & 4L) != 0L)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if ((this.__flagsNul & 8L) != 0L)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		if ((this.__flagsNul & 16L) != 0L)
			newObj.setNullCodCampo();
		else
			newObj.setCodCampo(getCodCampo());
		if ((this.__flagsNul & 32L) != 0L)
			newObj.setNullDesCampo();
		else
			newObj.setDesCampo(getDesCampo());
		if ((this.__flagsNul & 64L) != 0L)
			newObj.setNullIndObligatorio();
		else
			newObj.setIndObligatorio(getIndObligatorio());
		if ((this.__flagsNul & 128L) != 0L)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Clears all eight modified bits and leaves __flagsNul untouched; runs after each successful
	 * insert, insertAll and update, and at the end of loadResultSet.
	 */
	protected void resetModifiedFlags()
	{
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFFEL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFFDL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFFBL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFF7L);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFEFL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFDFL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFFBFL);
		this.__flagsMod = (byte) (this.__flagsMod & 0xFFFFFFFFFFFFFF7FL);
	}

	/**
	 * Marks every column modified; delete calls this so the same object can be inserted again with
	 * all its columns.
	 */
	protected void setModifiedFlags()
	{
		this.__flagsMod = (byte) (this.__flagsMod | 1L);
		this.__flagsMod = (byte) (this.__flagsMod | 2L);
		this.__flagsMod = (byte) (this.__flagsMod | 4L);
		this.__flagsMod = (byte) (this.__flagsMod | 8L);
		this.__flagsMod = (byte) (this.__flagsMod | 16L);
		this.__flagsMod = (byte) (this.__flagsMod | 32L);
		this.__flagsMod = (byte) (this.__flagsMod | 64L);
		this.__flagsMod = (byte) (this.__flagsMod | 128L);
	}

	/**
	 * Inserts only the modified columns, leaving the others out of the column list, plus
	 * OPTIMIST_LOCK, which is always written as 1.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(134);
		StringBuffer strValues = new StringBuffer(24);
		// Separator placed before each item: a space for the first and a comma afterwards. With
		// only the key and COD_CAMPO modified, the lists become '
		// "ID_SUIN_CONFIG_CAMPOS","COD_CAMPO","OPTIMIST_LOCK"' and ' ?,?,?'.
		char cFirstTime = ' ';
		if ((this.__flagsMod & 1L) != 0L)
		{
			strColumns.append(cFirstTime);
			// Column names are written in double quotes, so they are matched exactly as spelled
			// here.
			strColumns.append('"').append("ID_SUIN_CONFIG_CAMPOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 2L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 4L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 8L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_NODO_ASOCIADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 16L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_CAMPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 32L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DES_CAMPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 64L) != 0L)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("IND_OBLIGATORIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement has at least one column even
		// when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(
				49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_SUIN_CONFIG_CAMPOS(");
		strSentence.append(strColumns).append(") VALUES (");
		strSentence.append(strValues).append(")");

		PreparedStatement ps = null;
		// Placeholder position; each bound column advances it, and the binding checks below must
		// follow the same bit order as the list building above or values land in the wrong
		// columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if ((this.__flagsMod & 1L) != 0L)
			{
				if ((this.__flagsNul & 1L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idSuinConfigCampos);
				iIndex++;
			}
			if ((this.__flagsMod & 2L) != 0L)
			{
				if ((this.__flagsNul & 2L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if ((this.__flagsMod & 4L) != 0L)
			{
				// A non-null date is bound as a Timestamp built from its milliseconds, so any time
				// part the object holds reaches the database.
				if ((this.__flagsNul & 4L) != 0L)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(
							this.fecHorAct.getTime()));
				iIndex++;
			}
			if ((this.__flagsMod & 8L) != 0L)
			{
				if ((this.__flagsNul & 8L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codNodoAsociado);
				iIndex++;
			}
			if ((this.__flagsMod & 16L) != 0L)
			{
				if ((this.__flagsNul & 16L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codCampo);
				iIndex++;
			}
			if ((this.__flagsMod & 32L) != 0L)
			{
				if ((this.__flagsNul & 32L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.desCampo);
				iIndex++;
			}
			if ((this.__flagsMod & 64L) != 0L)
			{
				if ((this.__flagsNul & 64L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (this.indObligatorio)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			// The last placeholder is the lock; the object's own lock value is not used and is
			// replaced by 1.
			ps.setLong(iIndex, 1L);
			// The field is set before executeUpdate, so if the statement fails the object already
			// holds 1 and its modified flags, including the lock's, stay set.
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw; from here on, update writes only changes
		// made later.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns regardless of the modified flags; columns never set still carry
	 * their initial null bit and go in as SQL NULL, while OPTIMIST_LOCK is always 1.
	 */
	public boolean insertAll(Connection _connection)
			throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection
					.prepareStatement("INSERT INTO CENOPE_SUIN_CONFIG_CAMPOS(ID_SUIN_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");
			if ((this.__flagsNul & 1L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSuinConfigCampos);
			iIndex++;
			if ((this.__flagsNul & 2L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if ((this.__flagsNul & 4L) != 0L)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						this.fecHorAct.getTime()));
			iIndex++;
			if ((this.__flagsNul & 8L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codNodoAsociado);
			iIndex++;
			if ((this.__flagsNul & 16L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codCampo);
			iIndex++;
			if ((this.__flagsNul & 32L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.desCampo);
			iIndex++;
			if ((this.__flagsNul & 64L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, this.indObligatorio ? 1 : 0);
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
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
	 * Returns true without touching the database when no column other than the lock is modified.
	 */
	public boolean update(Connection _connection)
			throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next version value; the initial 1 is overwritten before use whenever the statement runs.
		long lNextOptimistLock = 1L;
		if ((this.__flagsMod & 1L) != 0L)
		{
			strSet.append(cFirstTime).append("ID_SUIN_CONFIG_CAMPOS")
					.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 2L) != 0L)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 4L) != 0L)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 8L) != 0L)
		{
			strSet.append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 16L) != 0L)
		{
			strSet.append(cFirstTime).append("COD_CAMPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 32L) != 0L)
		{
			strSet.append(cFirstTime).append("DES_CAMPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 64L) != 0L)
		{
			strSet.append(cFirstTime).append("IND_OBLIGATORIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is always part of SET, but it does not count toward hasColumnToUpdate,
		// so calling setOptimistLock alone does not cause an update.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_SUIN_CONFIG_CAMPOS SET ");
			strSentence.append(strSet).append(
					" WHERE ID_SUIN_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{

				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((this.__flagsMod & 1L) != 0L)
				{
					if ((this.__flagsNul & 1L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSuinConfigCampos);
					iIndex++;
				}
				if ((this.__flagsMod & 2L) != 0L)
				{
					if ((this.__flagsNul & 2L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if ((this.__flagsMod & 4L) != 0L)
				{
					if ((this.__flagsNul & 4L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
								this.fecHorAct.getTime()));
					iIndex++;
				}
				if ((this.__flagsMod & 8L) != 0L)
				{
					if ((this.__flagsNul & 8L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codNodoAsociado);
					iIndex++;
				}
				if ((this.__flagsMod & 16L) != 0L)
				{
					if ((this.__flagsNul & 16L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codCampo);
					iIndex++;
				}
				if ((this.__flagsMod & 32L) != 0L)
				{
					if ((this.__flagsNul & 32L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.desCampo);
					iIndex++;
				}
				if ((this.__flagsMod & 64L) != 0L)
				{
					if ((this.__flagsNul & 64L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (this.indObligatorio)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				// Advances the version with wrap-around: 5 becomes 6, while 99 or anything larger
				// becomes 1.
				if (this.optimistLock < 99L)
					lNextOptimistLock = this.optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE binds the current key field and the lock value the object was loaded
				// or last written with; if another writer advanced the lock since then, no row
				// matches.
				psUpdate.setLong(iIndex, this.idSuinConfigCampos);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is gone or the version moved. The exception leaves the
				// object's lock and modified flags as they were, so its local state is unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_SUIN_CONFIG_CAMPOS");
			}
			finally
			{

				if (psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new version only after the row was written, keeping it equal to
			// the database for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only when both the key and the version match, throwing
	 * GcgcCorruptedRegisterException when none does.
	 */
	public boolean delete(Connection _connection)
			throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection
					.prepareStatement("DELETE FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE ID_SUIN_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idSuinConfigCampos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_SUIN_CONFIG_CAMPOS");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// After removal every column is marked modified so a later insert writes them all; field
		// values and null bits are left as they were.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has that key; only the first returned row is
	 * read.
	 */
	public static CenopeSuinConfigCampos read(Connection _connection,
			long _idSuinConfigCampos) throws java.sql.SQLException
	{
		CenopeSuinConfigCampos refCenopeSuinConfigCampos = new CenopeSuinConfigCampos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection
				.prepareStatement("SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE ID_SUIN_CONFIG_CAMPOS=?");
		ps.setLong(iIndex, _idSuinConfigCampos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeSuinConfigCampos.loadResultSet(rs);
		else
		{
			refCenopeSuinConfigCampos = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopeSuinConfigCampos;
	}

	/**
	 * Reads every column by name from the cursor's current row without moving it, so callers must
	 * position the cursor first.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		this.idSuinConfigCampos = _rs.getLong("ID_SUIN_CONFIG_CAMPOS");
		// wasNull refers to the last get call, so each null bit must be computed right after its
		// own column is read.
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 1L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFFEL);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 2L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFFDL);
		// getDate is called twice here, and wasNull below reflects the second call. The value is
		// rewrapped in a new Date holding the same milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT")
					.getTime());
		else
			this.fecHorAct = null;
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 4L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFFBL);
		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 8L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFF7L);
		this.codCampo = _rs.getString("COD_CAMPO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 16L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFEFL);
		this.desCampo = _rs.getString("DES_CAMPO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 32L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFDFL);
		// getBoolean maps the numeric 1 and 0 written by insert and update back to true and false.
		this.indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 64L
				: this.__flagsNul & 0xFFFFFFFFFFFFFFBFL);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 128L
				: this.__flagsNul & 0xFFFFFFFFFFFFFF7FL);
		// A freshly loaded object counts as unmodified, so a following update writes only what the
		// caller changes afterwards.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed into the SQL text as given, and a null or blank argument drops
	 * its clause. For example, _where COD_CAMPO='X' with _sort DES_CAMPO yields SELECT * FROM
	 * CENOPE_SUIN_CONFIG_CAMPOS WHERE COD_CAMPO='X'  ORDER BY DES_CAMPO.
	 */
	public static java.util.Vector search(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Loads every row into memory before returning; an empty result gives an empty Vector, not
		// null.
		java.util.Vector myCenopeSuinConfigCamposes = new java.util.Vector();
		while (ls_rs.next())
		{
			CenopeSuinConfigCampos myCenopeSuinConfigCampos = new CenopeSuinConfigCampos();
			myCenopeSuinConfigCampos.loadResultSet(ls_rs);
			myCenopeSuinConfigCamposes.addElement(myCenopeSuinConfigCampos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeSuinConfigCamposes;
	}

	/**
	 * Builds the same query as search but hands the open result set to a SQLIterator; the caller
	 * must close the iterator, which closes both the result set and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeSuinConfigCamposes = new SQLIterator(ls_rs);
		return itCenopeSuinConfigCamposes;
	}

	/**
	 * COUNT(*) always returns exactly one row, so a single next call is enough; no matching rows
	 * gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sum helpers; _columnName goes into the SQL text as given. With no matching
	 * rows SUM yields SQL NULL, which getDouble returns as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs the aggregate named by _function over _columnName. Returns null when there is no row or
	 * the aggregate is SQL NULL, as with MAX or MIN over no matching rows.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamps become java.sql.Date with the same
			// milliseconds; any other type is returned as the driver gave it.
			if ((obj_result instanceof BigDecimal))
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if ((obj_result instanceof java.sql.Timestamp))
				obj_result = new java.sql.Date(
						((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENOPE_SEQ_SUIN_CONFIG_CAMPOS sequence from the default
	 * generator, passing this class name and the caller's connection. It stores the value through
	 * the setter, so the key is marked modified and non-null.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		setIdSuinConfigCampos(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator()
				.getSequence("CENOPE_SEQ_SUIN_CONFIG_CAMPOS",
						getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and returns it in the
	 * finally block, even when getting the value fails.
	 */
	public void newId() throws java.sql.SQLException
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
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Read-ahead iterator: the cursor always stands on the row that next() will return, and ne
	 * records whether such a row exists.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException
		{
			this.rs = _rs;
			// Moves to the first row at construction, so an empty result set gives hasNext false
			// at once.
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException
		{
			return this.ne;
		}

		/**
		 * Builds a new object from the current row and then advances the cursor, so each returned
		 * object is separate from those for later rows. Past the end it throws
		 * NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException
		{
			if (hasNext())
			{
				CenopeSuinConfigCampos myCenopeSuinConfigCampos = new CenopeSuinConfigCampos();
				myCenopeSuinConfigCampos.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeSuinConfigCampos;
			}
			throw new java.util.NoSuchElementException();
		}

		public void close() throws java.sql.SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC result set
			// methods may throw once the result set is closed.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
