/*
 * Maps one row of table CENOPE_PADI_VALOR_CPTO_ACU to an object and reads and writes it over JDBC.
 * Two bit masks track each column: one records whether the value is SQL NULL, the other whether it
 * changed since the last load or save. Setters update both masks, and loadResultSet rebuilds the
 * null mask and clears the change mask. insert and update build their SQL from the change mask so
 * that only changed columns are sent, while insertAll writes every column. OPTIMIST_LOCK acts as a
 * row version: inserts store 1, and update and delete match the current value in their WHERE
 * clause.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CenopePadiValorCptoAcu
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_VALOR_CPTO_ACU(ID_PADI_VALOR_CPTO_ACU,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PADI_CONFIG_CPTO_ACU,FEC_HOR_VALOR_TS,NUM_VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_VALOR_CPTO_ACU WHERE ID_PADI_VALOR_CPTO_ACU=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_VALOR_CPTO_ACU WHERE ID_PADI_VALOR_CPTO_ACU=?";

	/**
	 * Primary key; read, update and delete all locate the row by this value, and newId fills it
	 * from a database sequence.
	 */
	private long idPadiValorCptoAcu;

	private String codUsuarioAct;

	/**
	 * Held as java.sql.Date, but every write binds it as a Timestamp built from its milliseconds,
	 * while a NULL is bound with type DATE.
	 */
	private java.sql.Date fecHorAct;

	/**
	 * Row version compared in the WHERE of update and delete; insert and insertAll always store 1
	 * here regardless of the field's current value.
	 */
	private long optimistLock;

	private long idPadiConfigCptoAcu;

	private java.sql.Timestamp fecHorValorTs;

	private double numValor;

	// One bit per column: set when the column holds NULL
	private byte __flagsNul;

	// One bit per column: set when the column was modified since the last load/save
	private byte __flagsMod;


	/**
	 * Bit values per column in both masks: 1 ID_PADI_VALOR_CPTO_ACU, 2 COD_USUARIO_ACT, 4
	 * FEC_HOR_ACT, 8 OPTIMIST_LOCK, 16 ID_PADI_CONFIG_CPTO_ACU, 32 FEC_HOR_VALOR_TS, 64 NUM_VALOR.
	 * Starting the null mask at -1 sets all of them, so a new object reports every column as null
	 * until a setter or loadResultSet clears the bit; a zero change mask means nothing is pending.
	 */
	public CenopePadiValorCptoAcu()
	{
		__flagsNul = -1;
		__flagsMod = 0;
	}

	public long getIdPadiValorCptoAcu()
	{
		return idPadiValorCptoAcu;
	}

	/**
	 * Marks the column changed and clears its null bit: 0xFE keeps every bit except value 1, so a
	 * mask of 0xFF becomes 0xFE and isNullIdPadiValorCptoAcu turns false. The other primitive
	 * setters follow the same pattern with their own bit.
	 */
	public void setIdPadiValorCptoAcu(long _idPadiValorCptoAcu)
	{
		this.idPadiValorCptoAcu = _idPadiValorCptoAcu;
		__flagsMod |= 1;
		__flagsNul &= 0xFE;
	}

	/**
	 * A primitive field cannot hold null, so it is zeroed, and the null bit is what insert and
	 * update consult to bind SQL NULL. getIdPadiValorCptoAcu then returns 0, which callers tell
	 * apart with isNullIdPadiValorCptoAcu.
	 */
	public void setNullIdPadiValorCptoAcu()
	{
		this.idPadiValorCptoAcu = 0;
		__flagsMod |= 1;
		__flagsNul |= 1;
	}

	/**
	 * Sums the column over the rows matched by the raw WHERE text through sumByCriteria; the other
	 * sumX methods do the same for their columns.
	 */
	public static double sumIdPadiValorCptoAcu(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PADI_VALOR_CPTO_ACU");
	}

	public boolean isNullIdPadiValorCptoAcu()
	{
		return (__flagsNul & 1) != 0;
	}

	/**
	 * Both a Java null and the literal text "null" come back as an empty string, so this getter
	 * never returns null; isNullCodUsuarioAct is the way to detect SQL NULL.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		else if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * The null bit follows the argument, so passing null behaves like setNullCodUsuarioAct and an
	 * insert or update then binds SQL NULL.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 2;
		__flagsNul = codUsuarioAct == null ? (byte)( __flagsNul | 2) : (byte)(__flagsNul & 0xFD);
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		__flagsMod |= 2;
		__flagsNul |= 2;
	}

	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 2) != 0;
	}

	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
	 * itself, and the null bit is decided from that stored result.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 4;
		__flagsNul = fecHorAct == null ? (byte)( __flagsNul | 4) : (byte)(__flagsNul & 0xFB);
	}

	/**
	 * Keeps the date exactly as given, without the helper; copy uses this so the cloned value is
	 * not passed through the helper again.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 4;
		__flagsNul = fecHorAct == null ? (byte)( __flagsNul | 4) : (byte)(__flagsNul & 0xFB);
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		__flagsMod |= 4;
		__flagsNul |= 4;
	}

	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 4) != 0;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * A change to this column alone never makes update run a statement: update checks only bits 1,
	 * 2, 4, 16, 32 and 64 when deciding, and it computes the stored version itself.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		__flagsMod |= 8;
		__flagsNul &= 0xF7;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		__flagsMod |= 8;
		__flagsNul |= 8;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 8) != 0;
	}

	public long getIdPadiConfigCptoAcu()
	{
		return idPadiConfigCptoAcu;
	}

	public void setIdPadiConfigCptoAcu(long _idPadiConfigCptoAcu)
	{
		this.idPadiConfigCptoAcu = _idPadiConfigCptoAcu;
		__flagsMod |= 16;
		__flagsNul &= 0xEF;
	}

	public void setNullIdPadiConfigCptoAcu()
	{
		this.idPadiConfigCptoAcu = 0;
		__flagsMod |= 16;
		__flagsNul |= 16;
	}

	public static double sumIdPadiConfigCptoAcu(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PADI_CONFIG_CPTO_ACU");
	}

	public boolean isNullIdPadiConfigCptoAcu()
	{
		return (__flagsNul & 16) != 0;
	}

	public java.sql.Timestamp getFecHorValorTs()
	{
		return fecHorValorTs;
	}

	/**
	 * Stores the Timestamp reference as given; insert and update bind it directly, while insertAll
	 * binds a new Timestamp built from its milliseconds.
	 */
	public void setFecHorValorTs(java.sql.Timestamp _fecHorValorTs)
	{
		this.fecHorValorTs = _fecHorValorTs;
		__flagsMod |= 32;
		__flagsNul = fecHorValorTs == null ? (byte)( __flagsNul | 32) : (byte)(__flagsNul & 0xDF);
	}

	public void setNullFecHorValorTs()
	{
		this.fecHorValorTs = null;
		__flagsMod |= 32;
		__flagsNul |= 32;
	}

	public boolean isNullFecHorValorTs()
	{
		return (__flagsNul & 32) != 0;
	}

	public double getNumValor()
	{
		return numValor;
	}

	public void setNumValor(double _numValor)
	{
		this.numValor = _numValor;
		__flagsMod |= 64;
		__flagsNul &= 0xBF;
	}

	public void setNullNumValor()
	{
		this.numValor = 0;
		__flagsMod |= 64;
		__flagsNul |= 64;
	}

	public static double sumNumValor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_VALOR");
	}

	public boolean isNullNumValor()
	{
		return (__flagsNul & 64) != 0;
	}

	/**
	 * Each column is copied through the setters, so the copy ends with all seven change bits set
	 * and an insert of it sends every column. Because the string goes through getCodUsuarioAct, a
	 * stored "null" text is copied as an empty string.
	 */
	public CenopePadiValorCptoAcu copy()
	{
		CenopePadiValorCptoAcu newObj = new CenopePadiValorCptoAcu();
		if ((__flagsNul & 1) != 0)
		{
			newObj.setNullIdPadiValorCptoAcu();
		}
		else
		{
			newObj.setIdPadiValorCptoAcu(getIdPadiValorCptoAcu());
		}
		if ((__flagsNul & 2) != 0)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if ((__flagsNul & 4) != 0)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if ((__flagsNul & 8) != 0)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if ((__flagsNul & 16) != 0)
		{
			newObj.setNullIdPadiConfigCptoAcu();
		}
		else
		{
			newObj.setIdPadiConfigCptoAcu(getIdPadiConfigCptoAcu());
		}
		if ((__flagsNul & 32) != 0)
		{
			newObj.setNullFecHorValorTs();
		}
		else
		{
			newObj.setFecHorValorTs(getFecHorValorTs());
		}
		if ((__flagsNul & 64) != 0)
		{
			newObj.setNullNumValor();
		}
		else
		{
			newObj.setNumValor(getNumValor());
		}
		return newObj;
	}

	/**
	 * Clears the seven column bits one at a time and leaves bit 128 as it was; called after a
	 * successful write or load so that later saves send only new changes.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= 0xFE;
		__flagsMod &= 0xFD;
		__flagsMod &= 0xFB;
		__flagsMod &= 0xF7;
		__flagsMod &= 0xEF;
		__flagsMod &= 0xDF;
		__flagsMod &= 0xBF;
	}

	/**
	 * Marks every column as changed; delete calls this so that inserting the same object again
	 * sends all of its columns.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 1;
		__flagsMod |= 2;
		__flagsMod |= 4;
		__flagsMod |= 8;
		__flagsMod |= 16;
		__flagsMod |= 32;
		__flagsMod |= 64;
	}

	/**
	 * Builds the column and placeholder lists from the change mask, so only modified columns are
	 * written. cFirstTime is a space before the first item and a comma after it. For example, with
	 * only COD_USUARIO_ACT and NUM_VALOR changed the statement is INSERT INTO
	 * CENOPE_PADI_VALOR_CPTO_ACU( "COD_USUARIO_ACT","NUM_VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(65*2);
		StringBuffer strValues = new StringBuffer(10*2+1);
		char cFirstTime = ' ';
		if ((__flagsMod & 1) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_PADI_VALOR_CPTO_ACU");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if ((__flagsMod & 2) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if ((__flagsMod & 4) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FEC_HOR_ACT");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if ((__flagsMod & 16) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_PADI_CONFIG_CPTO_ACU");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if ((__flagsMod & 32) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FEC_HOR_VALOR_TS");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if ((__flagsMod & 64) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("NUM_VALOR");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended last, independent of bit 8, so even an object with no
		// changes produces a one-column insert.
		strColumns.append(cFirstTime);
		strColumns.append("\"");
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append("\"");
		strValues.append(cFirstTime);
		strValues.append("?");
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_VALOR_CPTO_ACU(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order and under the same conditions as the
			// column list above, because iIndex advances only for columns that were added.
			if ((__flagsMod & 1) != 0)
			{
				if ((__flagsNul & 1) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPadiValorCptoAcu);
				}
				iIndex++;
			}
			if ((__flagsMod & 2) != 0)
			{
				if ((__flagsNul & 2) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if ((__flagsMod & 4) != 0)
			{
				if ((__flagsNul & 4) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 16) != 0)
			{
				if ((__flagsNul & 16) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPadiConfigCptoAcu);
				}
				iIndex++;
			}
			if ((__flagsMod & 32) != 0)
			{
				if ((__flagsNul & 32) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorValorTs);
				}
				iIndex++;
			}
			if ((__flagsMod & 64) != 0)
			{
				if ((__flagsNul & 64) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, numValor);
				}
				iIndex++;
			}
			// The version is bound as 1, and the field is set to 1 before the statement executes,
			// so the field holds 1 even if executeUpdate throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Reached only when the insert succeeded; on an exception the change bits stay set, and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns of SQL_INSERT_ALL regardless of the change mask; the null mask
	 * alone decides which get SQL NULL, so on a fresh object every column never set is written as
	 * NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 1) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPadiValorCptoAcu);
			}
			iIndex++;
			if ((__flagsNul & 2) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if ((__flagsNul & 4) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 16) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPadiConfigCptoAcu);
			}
			iIndex++;
			if ((__flagsNul & 32) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorValorTs.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 64) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, numValor);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Sends only the changed columns plus the next version, guarded by the primary key and current
	 * version. For example, with optimistLock 5 and only NUM_VALOR changed, it runs UPDATE
	 * CENOPE_PADI_VALOR_CPTO_ACU SET  NUM_VALOR=?,OPTIMIST_LOCK=? WHERE ID_PADI_VALOR_CPTO_ACU=?
	 * AND OPTIMIST_LOCK=?, bound with the value, 6, the id and 5.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(72*2);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ((__flagsMod & 1) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PADI_VALOR_CPTO_ACU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 2) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 4) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 16) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PADI_CONFIG_CPTO_ACU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 32) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_VALOR_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 64) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// When no column bit is set, no statement runs at all, yet the method still returns true
		// and the version stays unchanged.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(89+strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_VALOR_CPTO_ACU SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PADI_VALOR_CPTO_ACU=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 1) != 0)
				{
					if ((__flagsNul & 1) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idPadiValorCptoAcu);
					}
					iIndex++;
				}
				if ((__flagsMod & 2) != 0)
				{
					if ((__flagsNul & 2) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if ((__flagsMod & 4) != 0)
				{
					if ((__flagsNul & 4) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 16) != 0)
				{
					if ((__flagsNul & 16) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idPadiConfigCptoAcu);
					}
					iIndex++;
				}
				if ((__flagsMod & 32) != 0)
				{
					if ((__flagsNul & 32) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorValorTs);
					}
					iIndex++;
				}
				if ((__flagsMod & 64) != 0)
				{
					if ((__flagsNul & 64) != 0)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, numValor);
					}
					iIndex++;
				}
				// The lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock+1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				// The next version is computed from the field; with optimistLock 99 the row is
				// written with 1 and matched on 99.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPadiValorCptoAcu);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this version, for instance after another
				// writer advanced it. In that case GcgcCorruptedRegisterException is thrown before
				// the in-memory version is touched.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_VALOR_CPTO_ACU");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// The in-memory version advances only after the row was written, which keeps it equal
			// to the stored value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id only when the stored version still equals optimistLock; if zero rows match, it
	 * raises GcgcCorruptedRegisterException and leaves the change mask untouched.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPadiValorCptoAcu);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_VALOR_CPTO_ACU");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Marking every column as changed afterwards lets a following insert recreate the row with
		// all its values.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns an object loaded from the row with the given id, or null when no row matches.
	 */
	public static CenopePadiValorCptoAcu read(Connection _connection, long _idPadiValorCptoAcu) throws SQLException
	{
		CenopePadiValorCptoAcu refCenopePadiValorCptoAcu = new CenopePadiValorCptoAcu();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPadiValorCptoAcu);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePadiValorCptoAcu.loadResultSet(rs);
		}
		else
		{
			refCenopePadiValorCptoAcu = null;
		}
		ps.close();
		return refCenopePadiValorCptoAcu;
	}

	/**
	 * Reads each column by name and sets its null bit from wasNull. The change mask is cleared at
	 * the end, so a freshly loaded object produces no update until a setter is called.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
	{
		idPadiValorCptoAcu = _rs.getLong("ID_PADI_VALOR_CPTO_ACU");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 1) : (byte)(__flagsNul  & 254);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 2) : (byte)(__flagsNul  & 253);
		// wasNull below reflects the last getDate call, which is the second one when a value
		// exists; the stored Date is rebuilt from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 4) : (byte)(__flagsNul  & 251);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 8) : (byte)(__flagsNul  & 247);
		idPadiConfigCptoAcu = _rs.getLong("ID_PADI_CONFIG_CPTO_ACU");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 16) : (byte)(__flagsNul  & 239);
		if (_rs.getTimestamp("FEC_HOR_VALOR_TS") != null)
		{
			fecHorValorTs = _rs.getTimestamp("FEC_HOR_VALOR_TS");
		}
		else
		{
			fecHorValorTs = null;
		}
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 32) : (byte)(__flagsNul  & 223);
		numValor = _rs.getDouble("NUM_VALOR");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 64) : (byte)(__flagsNul  & 191);
		resetModifiedFlags();
	}

	/**
	 * The WHERE and ORDER BY fragments are appended verbatim as SQL text; null or blank fragments
	 * are left out, so passing both as null returns every row. Rows are loaded eagerly into a
	 * Vector, one new object each, and an empty result gives an empty Vector.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_VALOR_CPTO_ACU ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopePadiValorCptoAcues = new java.util.Vector();
		while (ls_rs.next())
		{
			CenopePadiValorCptoAcu myCenopePadiValorCptoAcu = new CenopePadiValorCptoAcu();
			myCenopePadiValorCptoAcu.loadResultSet(ls_rs);
			myCenopePadiValorCptoAcues.addElement(myCenopePadiValorCptoAcu);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiValorCptoAcues;
	}

	/**
	 * Runs the same query as search but leaves the Statement and ResultSet open inside the
	 * returned SQLIterator; the caller must call its close method, which closes both.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_VALOR_CPTO_ACU ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopePadiValorCptoAcues = new SQLIterator(ls_rs);
		return itCenopePadiValorCptoAcues;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next call is enough; an empty match
	 * returns 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_VALOR_CPTO_ACU ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Reached only through the sumX methods, so the column name comes from a fixed set. When no
	 * row matches, SUM gives SQL NULL and getDouble returns 0, so an empty match and a true zero
	 * total look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENOPE_PADI_VALOR_CPTO_ACU ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies MAX or MIN to a column named by the caller. A BigDecimal result becomes a Double and
	 * a Timestamp becomes a java.sql.Date with the same milliseconds; other types pass through
	 * unchanged, and a NULL result gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName +") AS CALCULATION FROM CENOPE_PADI_VALOR_CPTO_ACU ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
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
	 * Takes the next value of CENOPE_SEQ_PADI_VALOR_CPTO_ACU from the default generator, passing
	 * this class's name. It stores the value through the setter, so the id is marked changed and
	 * not null.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		setIdPadiValorCptoAcu(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_VALOR_CPTO_ACU", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pool connection only to fetch the id, and the finally block returns it to the pool
	 * even when the sequence call fails.
	 */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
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
	 * Streams rows lazily from an open ResultSet, building one object per row through
	 * loadResultSet.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator
	{
		java.sql.ResultSet rs;

		/**
		 * Holds whether the cursor stands on an unread row; the constructor fetches the first row
		 * ahead of time, so hasNext needs no database call.
		 */
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			this.rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row and then advances the cursor; calling past the end throws
		 * NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException
		{
			if (hasNext())
			{
				CenopePadiValorCptoAcu myCenopePadiValorCptoAcu = new CenopePadiValorCptoAcu();
				myCenopePadiValorCptoAcu.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiValorCptoAcu;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * The Statement is taken from the ResultSet before the ResultSet is closed, then both are
		 * closed; this is the only place where the statement opened by searchIterator is released.
		 */
		public void close() throws java.sql.SQLException
		{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
