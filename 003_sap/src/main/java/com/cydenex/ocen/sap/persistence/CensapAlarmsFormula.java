/*
 * Maps one row of table CENSAP_ALARMS_FORMULA to an object and reads, inserts, updates and deletes
 * it over JDBC, with static searches and aggregates over the whole table. Each of the eleven
 * columns owns one bit in two shared masks: nullFlags records which columns are SQL NULL, and
 * modifiedFlags records which columns were set since the last load or write. Setters mark the
 * modified bit and set or clear the null bit. Insert and update turn the modified bits into a
 * column list, bind parameters in the same bit order, and clear the mask once the statement
 * succeeds. Update and delete match both the key and OPTIMIST_LOCK, a counter that insert starts
 * at 1 and each update advances, so a stale object fails with GcgcCorruptedRegisterException
 * rather than touching a newer row.
 */
package com.cydenex.ocen.sap.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapAlarmsFormula
{
	private long	idAlarmFormula;
	private long	codMedida;
	private long	codFor;
	private String	formulaType;
	/**
	 * Held as a java.sql.Date, but insert, insertAll and update bind it as a Timestamp built from
	 * its milliseconds.
	 */
	private java.sql.Date	createDate;
	private java.sql.Date	updateDate;
	private String	updateProgram;
	private String	updateUser;
	/**
	 * Version counter matched in the WHERE clause of update and delete. Insert and insertAll store
	 * 1, and update advances it within 1..99.
	 */
	private long	optimistLock;
	private java.sql.Timestamp	beginValidDateTs;
	private java.sql.Timestamp	endValidDateTs;

	/**
	 * Starts with every bit set, so a new object reports every column as null until a setter or
	 * loadResultSet clears that column's bit.
	 */
	private short nullFlags = (short) 0xFFFF;
	/**
	 * Starts empty, so a fresh object with no setter calls inserts only OPTIMIST_LOCK and update
	 * sends nothing.
	 */
	private short modifiedFlags = 0;

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.ID_ALARM_FORMULA
	 * 
	 */
	public long getIdAlarmFormula()
	{
		return this.idAlarmFormula;
	}
	/**
	 * Bit 0x01 belongs to this column. Setting a value marks the column modified and clears its
	 * null bit. The other numeric setters follow the same pattern, each with its own bit.
	 */
	public void setIdAlarmFormula(long _idAlarmFormula)
	{
		this.idAlarmFormula = _idAlarmFormula;
		modifiedFlags |= 0x01;
		nullFlags &= ~0x01;
	} 
	/**
	 * Stores 0 only as a placeholder; insert and update decide on SQL NULL from the null bit, not
	 * from the value.
	 */
	public void setNullIdAlarmFormula()
	{
		this.idAlarmFormula = 0;
		modifiedFlags |= 0x01;
		nullFlags |= 0x01;
	} 
	/**
	 * Sums this column over rows matching _where through sumByCriteria; a blank _where sums the
	 * whole table.
	 */
	public static double sumIdAlarmFormula(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ALARM_FORMULA");
	}
	public boolean isNullIdAlarmFormula()
	{
		return (nullFlags & 0x01) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.COD_MEDIDA
	 * 
	 */
	public long getCodMedida()
	{
		return this.codMedida;
	}
	public void setCodMedida(long _codMedida)
	{
		this.codMedida = _codMedida;
		modifiedFlags |= 0x02;
		nullFlags &= ~0x02;
	} 
	public void setNullCodMedida()
	{
		this.codMedida = 0;
		modifiedFlags |= 0x02;
		nullFlags |= 0x02;
	} 
	public static double sumCodMedida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}
	public boolean isNullCodMedida()
	{
		return (nullFlags & 0x02) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.COD_FOR
	 * 
	 */
	public long getCodFor()
	{
		return this.codFor;
	}
	public void setCodFor(long _codFor)
	{
		this.codFor = _codFor;
		modifiedFlags |= 0x04;
		nullFlags &= ~0x04;
	} 
	public void setNullCodFor()
	{
		this.codFor = 0;
		modifiedFlags |= 0x04;
		nullFlags |= 0x04;
	} 
	public static double sumCodFor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_FOR");
	}
	public boolean isNullCodFor()
	{
		return (nullFlags & 0x04) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.FORMULA_TYPE
	 * 
	 */
	public String getFormulaType()
	{
		// A null field and the literal text "null" both read as the empty string, so the getter
		// alone cannot tell them from a stored empty string; isNullFormulaType reports the null
		// bit instead.
		if (this.formulaType == null) return "";
		else if (this.formulaType.equals("null")) return "";
		else return this.formulaType;
	}
	public void setFormulaType(String _formulaType)
	{
		this.formulaType = _formulaType;
		modifiedFlags |= 0x08;
		// Passing null here has the same effect as setNullFormulaType, because the null bit
		// follows the argument.
		nullFlags = this.formulaType == null ? (short) (nullFlags | 0x08) : (short) (nullFlags & ~0x08);
	} 
	public void setNullFormulaType()
	{
		this.formulaType = null;
		modifiedFlags |= 0x08;
		nullFlags |= 0x08;
	} 
	public boolean isNullFormulaType()
	{
		return (nullFlags & 0x08) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.CREATE_DATE
	 * 
	 */
	public java.sql.Date getCreateDate()
	{
		return this.createDate;
	}
	public void setCreateDate(java.sql.Date _createDate)
	{
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it,
		// whereas setCreateDateExtended stores it as given. The null bit follows the stored
		// result.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		modifiedFlags |= 0x10;
		nullFlags = this.createDate == null ? (short) (nullFlags | 0x10) : (short) (nullFlags & ~0x10);
	} 
	/**
	 * Stores the date untouched; copy uses this variant so the value is not sent through the
	 * helper a second time.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate)
	{
		this.createDate = _createDate;
		modifiedFlags |= 0x10;
		nullFlags = this.createDate == null ? (short) (nullFlags | 0x10) : (short) (nullFlags & ~0x10);
	} 
	public void setNullCreateDate()
	{
		this.createDate = null;
		modifiedFlags |= 0x10;
		nullFlags |= 0x10;
	} 
	public boolean isNullCreateDate()
	{
		return (nullFlags & 0x10) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.UPDATE_DATE
	 * 
	 */
	public java.sql.Date getUpdateDate()
	{
		return this.updateDate;
	}
	public void setUpdateDate(java.sql.Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		modifiedFlags |= 0x20;
		nullFlags = this.updateDate == null ? (short) (nullFlags | 0x20) : (short) (nullFlags & ~0x20);
	} 
	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
		this.updateDate = _updateDate;
		modifiedFlags |= 0x20;
		nullFlags = this.updateDate == null ? (short) (nullFlags | 0x20) : (short) (nullFlags & ~0x20);
	} 
	public void setNullUpdateDate()
	{
		this.updateDate = null;
		modifiedFlags |= 0x20;
		nullFlags |= 0x20;
	} 
	public boolean isNullUpdateDate()
	{
		return (nullFlags & 0x20) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.UPDATE_PROGRAM
	 * 
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram == null) return "";
		else if (this.updateProgram.equals("null")) return "";
		else return this.updateProgram;
	}
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		modifiedFlags |= 0x40;
		nullFlags = this.updateProgram == null ? (short) (nullFlags | 0x40) : (short) (nullFlags & ~0x40);
	} 
	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		modifiedFlags |= 0x40;
		nullFlags |= 0x40;
	} 
	public boolean isNullUpdateProgram()
	{
		return (nullFlags & 0x40) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.UPDATE_USER
	 * 
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null) return "";
		else if (this.updateUser.equals("null")) return "";
		else return this.updateUser;
	}
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		modifiedFlags |= 0x80;
		nullFlags = this.updateUser == null ? (short) (nullFlags | 0x80) : (short) (nullFlags & ~0x80);
	} 
	public void setNullUpdateUser()
	{
		this.updateUser = null;
		modifiedFlags |= 0x80;
		nullFlags |= 0x80;
	} 
	public boolean isNullUpdateUser()
	{
		return (nullFlags & 0x80) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.OPTIMIST_LOCK
	 * 
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	/**
	 * A value set here is not written as given: insert always binds 1, and update binds the next
	 * counter computed from this field.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		modifiedFlags |= 0x100;
		nullFlags &= ~0x100;
	} 
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		modifiedFlags |= 0x100;
		nullFlags |= 0x100;
	} 
	/**
	 * Goes through sumByCriteria like the other sum methods, so a table with no matching rows
	 * yields 0.0.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return (nullFlags & 0x100) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.BEGIN_VALID_DATE_TS
	 * 
	 */
	public java.sql.Timestamp getBeginValidDateTs()
	{
		return this.beginValidDateTs;
	}
	public void setBeginValidDateTs(java.sql.Timestamp _beginValidDateTs)
	{
		this.beginValidDateTs = _beginValidDateTs;
		modifiedFlags |= 0x200;
		nullFlags = this.beginValidDateTs == null ? (short) (nullFlags | 0x200) : (short) (nullFlags & ~0x200);
	} 
	public void setNullBeginValidDateTs()
	{
		this.beginValidDateTs = null;
		modifiedFlags |= 0x200;
		nullFlags |= 0x200;
	} 
	public boolean isNullBeginValidDateTs()
	{
		return (nullFlags & 0x200) != 0;
	}

	/**
	 * Returns the value of the database column CENSAP_ALARMS_FORMULA.END_VALID_DATE_TS
	 * 
	 */
	public java.sql.Timestamp getEndValidDateTs()
	{
		return this.endValidDateTs;
	}
	public void setEndValidDateTs(java.sql.Timestamp _endValidDateTs)
	{
		this.endValidDateTs = _endValidDateTs;
		modifiedFlags |= 0x400;
		nullFlags = this.endValidDateTs == null ? (short) (nullFlags | 0x400) : (short) (nullFlags & ~0x400);
	} 
	public void setNullEndValidDateTs()
	{
		this.endValidDateTs = null;
		modifiedFlags |= 0x400;
		nullFlags |= 0x400;
	} 
	public boolean isNullEndValidDateTs()
	{
		return (nullFlags & 0x400) != 0;
	}

	/**
	 * Copies all the data of this object in a new one
	 */
	public CensapAlarmsFormula copy()
	{
		// Every column is carried over through the public setters, so the copy has every modified
		// bit set and an insert of it writes all columns. String columns pass through their
		// getters, so a stored literal "null" becomes the empty string in the copy.
		CensapAlarmsFormula newObj = new CensapAlarmsFormula();
		if ((nullFlags & 0x01) != 0) newObj.setNullIdAlarmFormula();
		else newObj.setIdAlarmFormula(getIdAlarmFormula());
		if ((nullFlags & 0x02) != 0) newObj.setNullCodMedida();
		else newObj.setCodMedida(getCodMedida());
		if ((nullFlags & 0x04) != 0) newObj.setNullCodFor();
		else newObj.setCodFor(getCodFor());
		if ((nullFlags & 0x08) != 0) newObj.setNullFormulaType();
		else newObj.setFormulaType(getFormulaType());
		if ((nullFlags & 0x10) != 0) newObj.setNullCreateDate();
		else newObj.setCreateDateExtended(getCreateDate());
		if ((nullFlags & 0x20) != 0) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended(getUpdateDate());
		if ((nullFlags & 0x40) != 0) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		if ((nullFlags & 0x80) != 0) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());
		if ((nullFlags & 0x100) != 0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if ((nullFlags & 0x200) != 0) newObj.setNullBeginValidDateTs();
		else newObj.setBeginValidDateTs(getBeginValidDateTs());
		if ((nullFlags & 0x400) != 0) newObj.setNullEndValidDateTs();
		else newObj.setEndValidDateTs(getEndValidDateTs());
		return newObj;
	}

	/**
	 * Clears bits 0x01 to 0x400 and leaves nullFlags untouched; called after each successful write
	 * and at the end of loadResultSet.
	 */
	protected void resetModifiedFlags()
	{
		modifiedFlags &= ~0x01;
		modifiedFlags &= ~0x02;
		modifiedFlags &= ~0x04;
		modifiedFlags &= ~0x08;
		modifiedFlags &= ~0x10;
		modifiedFlags &= ~0x20;
		modifiedFlags &= ~0x40;
		modifiedFlags &= ~0x80;
		modifiedFlags &= ~0x100;
		modifiedFlags &= ~0x200;
		modifiedFlags &= ~0x400;
	}

	/**
	 * Marks every column modified; delete calls it so that a later insert of the same object
	 * writes every column back.
	 */
	protected void setModifiedFlags()
	{
		modifiedFlags |= 0x01;
		modifiedFlags |= 0x02;
		modifiedFlags |= 0x04;
		modifiedFlags |= 0x08;
		modifiedFlags |= 0x10;
		modifiedFlags |= 0x20;
		modifiedFlags |= 0x40;
		modifiedFlags |= 0x80;
		modifiedFlags |= 0x100;
		modifiedFlags |= 0x200;
		modifiedFlags |= 0x400;
	}

	/**
	 * Inserts this object on SQL dbase, using only the modified fields for the
	 * INSERT sentence. Immediately resets the modification flags for this object
	 * (if the insertion operation has been correctly executed).
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Column names and placeholders are built in two parallel buffers; the numbers only give
		// the initial capacity, and the buffers grow if needed.
		StringBuffer strColumns = new StringBuffer(174);
		StringBuffer strValues = new StringBuffer(33);
		// Separator put before the next entry: a space for the first entry and a comma after that,
		// so the list never starts with a comma.
		char cFirstTime = ' ';
		if ((modifiedFlags & 0x01) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("ID_ALARM_FORMULA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x02) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x04) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("COD_FOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x08) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("FORMULA_TYPE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x10) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x20) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x40) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x80) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// Bit 0x100 is skipped on purpose, because OPTIMIST_LOCK is always appended last with a
		// fixed value.
		if ((modifiedFlags & 0x200) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("BEGIN_VALID_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((modifiedFlags & 0x400) != 0)
		{
			strColumns.append(cFirstTime).append('"').append("END_VALID_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// Always present, so the statement is valid even with nothing modified. With only 0x01 and
		// 0x02 modified the result is INSERT INTO CENSAP_ALARMS_FORMULA(
		// "ID_ALARM_FORMULA","COD_MEDIDA","OPTIMIST_LOCK") VALUES ( ?,?,?).
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.
			append("INSERT INTO CENSAP_ALARMS_FORMULA(").
			append(strColumns).
			append(") VALUES (").
			append(strValues).
			append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters are bound in exactly the order the columns were appended above, and
			// iIndex advances only for modified columns, so the two chains of checks must stay in
			// step.
			if ((modifiedFlags & 0x01) != 0)
			{
				if ((nullFlags & 0x01) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idAlarmFormula);
				iIndex++;
			}
			if ((modifiedFlags & 0x02) != 0)
			{
				if ((nullFlags & 0x02) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codMedida);
				iIndex++;
			}
			if ((modifiedFlags & 0x04) != 0)
			{
				if ((nullFlags & 0x04) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codFor);
				iIndex++;
			}
			if ((modifiedFlags & 0x08) != 0)
			{
				if ((nullFlags & 0x08) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, formulaType);
				iIndex++;
			}
			if ((modifiedFlags & 0x10) != 0)
			{
				// Date columns are bound as Timestamps made from the Date's milliseconds; the DATE
				// type is used only when binding NULL.
				if ((nullFlags & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if ((modifiedFlags & 0x20) != 0)
			{
				if ((nullFlags & 0x20) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if ((modifiedFlags & 0x40) != 0)
			{
				if ((nullFlags & 0x40) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if ((modifiedFlags & 0x80) != 0)
			{
				if ((nullFlags & 0x80) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if ((modifiedFlags & 0x200) != 0)
			{
				if ((nullFlags & 0x200) != 0) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, beginValidDateTs);
				iIndex++;
			}
			if ((modifiedFlags & 0x400) != 0)
			{
				if ((nullFlags & 0x400) != 0) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, endValidDateTs);
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK, always 1 for a new row. The field is set to
			// match so that a following update or delete finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Reached only if executeUpdate did not throw. It also clears the 0x100 bit that
		// setOptimistLock just set. The method never returns false; failures arrive as
		// SQLException.
		resetModifiedFlags();
		return true;
	}

	/**
	 * The column order here fixes the binding order in insertAll, with OPTIMIST_LOCK as the
	 * eleventh placeholder.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_ALARMS_FORMULA(ID_ALARM_FORMULA,COD_MEDIDA,COD_FOR,FORMULA_TYPE,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,BEGIN_VALID_DATE_TS,END_VALID_DATE_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Inserts this object on SQL dbase, using all its fields. Immediately
	 * resets the modification flags for this object (if the insertion operation
	 * has been correctly executed).
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Every column is bound regardless of modifiedFlags, using NULL wherever its null bit
			// is set. Unlike insert, the two validity timestamps are rebuilt from getTime, which
			// keeps millisecond precision.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((nullFlags & 0x01) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idAlarmFormula);
			iIndex++;
			if ((nullFlags & 0x02) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codMedida);
			iIndex++;
			if ((nullFlags & 0x04) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codFor);
			iIndex++;
			if ((nullFlags & 0x08) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, formulaType);
			iIndex++;
			if ((nullFlags & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if ((nullFlags & 0x20) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if ((nullFlags & 0x40) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
			iIndex++;
			if ((nullFlags & 0x80) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
			iIndex++;
			if ((nullFlags & 0x200) != 0) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, new java.sql.Timestamp(beginValidDateTs.getTime()));
			iIndex++;
			if ((nullFlags & 0x400) != 0) ps.setNull(iIndex, java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex, new java.sql.Timestamp(endValidDateTs.getTime()));
			iIndex++;
			// OPTIMIST_LOCK is bound to 1 whatever the field held before, and the field is set to
			// match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates this object on SQL dbase, using only the modified fields for the
	 * UPDATE sentence (and the keys for identifying the record). Immediately
	 * resets the modification flags for this object (if the updtae operation
	 * has been correctly executed).
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from modified columns in the same bit order that insert uses, with
		// the same separator scheme.
		StringBuffer strSet = new StringBuffer(202 - 6);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// New counter value for the SET clause; it is computed from optimistLock only after the
		// statement is prepared.
		long lNextOptimistLock = 1;
		if ((modifiedFlags & 0x01) != 0)
		{
			strSet.append(cFirstTime).append("ID_ALARM_FORMULA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x02) != 0)
		{
			strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x04) != 0)
		{
			strSet.append(cFirstTime).append("COD_FOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x08) != 0)
		{
			strSet.append(cFirstTime).append("FORMULA_TYPE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x10) != 0)
		{
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x20) != 0)
		{
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x40) != 0)
		{
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x80) != 0)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x200) != 0)
		{
			strSet.append(cFirstTime).append("BEGIN_VALID_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((modifiedFlags & 0x400) != 0)
		{
			strSet.append(cFirstTime).append("END_VALID_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always set, but it does not make hasColumnToUpdate true, so a change
		// made only to the counter sends no statement.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// With no data column modified, the method returns true without touching the database and
		// leaves optimistLock and the flags as they are.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.
				append("UPDATE CENSAP_ALARMS_FORMULA SET ").
				append(strSet).
				append(" WHERE ID_ALARM_FORMULA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((modifiedFlags & 0x01) != 0)
				{
					if ((nullFlags & 0x01) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idAlarmFormula);
					iIndex++;
				}
				if ((modifiedFlags & 0x02) != 0)
				{
					if ((nullFlags & 0x02) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, codMedida);
					iIndex++;
				}
				if ((modifiedFlags & 0x04) != 0)
				{
					if ((nullFlags & 0x04) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, codFor);
					iIndex++;
				}
				if ((modifiedFlags & 0x08) != 0)
				{
					if ((nullFlags & 0x08) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, formulaType);
					iIndex++;
				}
				if ((modifiedFlags & 0x10) != 0)
				{
					if ((nullFlags & 0x10) != 0) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if ((modifiedFlags & 0x20) != 0)
				{
					if ((nullFlags & 0x20) != 0) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if ((modifiedFlags & 0x40) != 0)
				{
					if ((nullFlags & 0x40) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if ((modifiedFlags & 0x80) != 0)
				{
					if ((nullFlags & 0x80) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if ((modifiedFlags & 0x200) != 0)
				{
					if ((nullFlags & 0x200) != 0) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex, beginValidDateTs);
					iIndex++;
				}
				if ((modifiedFlags & 0x400) != 0)
				{
					if ((nullFlags & 0x400) != 0) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex, endValidDateTs);
					iIndex++;
				}
				// The counter cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 or anything
				// higher becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the current idAlarmFormula and the counter this object
				// was loaded or last written with, so a row whose counter has moved on matches
				// nothing.
				psUpdate.setLong(iIndex, idAlarmFormula);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is absent or the stored counter differs. The exception
				// skips the two steps after the try, leaving optimistLock and modifiedFlags
				// unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMS_FORMULA");
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}
			// Adopts the counter just written, so a second update or delete on this object still
			// matches the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes this object from SQL dbase (and marks this object). Immediately
	 * sets the modification flags for this object (if the delete operation
	 * has been correctly executed).
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Deletes only when both key and counter match, so an object read before the row's
			// last update removes nothing and throws.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idAlarmFormula);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMS_FORMULA");
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// The field values stay in the object; marking them all modified lets insert write the
		// full row back.
		setModifiedFlags();
		return true;
	}

	private static final String SQL_DELETE = "DELETE FROM CENSAP_ALARMS_FORMULA WHERE ID_ALARM_FORMULA=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects all columns by key; loadResultSet reads them by name, so their order in the table
	 * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_ALARMS_FORMULA WHERE ID_ALARM_FORMULA=?";
	/**
	 * Locates and returns a CensapAlarmsFormula object, following the primary key fields as parameters.
	 * 
	 */
	public static CensapAlarmsFormula read(Connection _connection,
		long _idAlarmFormula) throws SQLException
	{
		// The returned object has no modified bits set, so an immediate update sends nothing. Null
		// is returned when no row has the key.
		CensapAlarmsFormula refCensapAlarmsFormula = new CensapAlarmsFormula();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAlarmFormula);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first matching row is loaded into the object.
		if (rs.next())
		{
			refCensapAlarmsFormula.loadResultSet(rs);
		}
		else refCensapAlarmsFormula = null;
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCensapAlarmsFormula;
	}

	/**
	 * Initializes the value of this object using the given ResultSet. Immediately
	 * resets the modification flags for this object.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each get is followed by wasNull, which reports on the most recent read, so every column
		// sets or clears its own null bit. A NULL numeric column reads as 0.
		idAlarmFormula = _rs.getLong("ID_ALARM_FORMULA");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x01) : (short) (nullFlags & ~0x01);
		codMedida = _rs.getLong("COD_MEDIDA");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x02) : (short) (nullFlags & ~0x02);
		codFor = _rs.getLong("COD_FOR");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x04) : (short) (nullFlags & ~0x04);
		formulaType = _rs.getString("FORMULA_TYPE");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x08) : (short) (nullFlags & ~0x08);
		// getDate is called twice, and wasNull on the next line refers to the second call. The
		// value is stored as a new java.sql.Date built from its milliseconds.
		if (_rs.getDate("CREATE_DATE") != null) createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime()); else createDate = null;
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x10) : (short) (nullFlags & ~0x10);
		if (_rs.getDate("UPDATE_DATE") != null) updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime()); else updateDate = null;
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x20) : (short) (nullFlags & ~0x20);
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x40) : (short) (nullFlags & ~0x40);
		updateUser = _rs.getString("UPDATE_USER");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x80) : (short) (nullFlags & ~0x80);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x100) : (short) (nullFlags & ~0x100);
		// Timestamps are stored straight from the second getTimestamp call, without the
		// millisecond rebuild the date columns get.
		if (_rs.getTimestamp("BEGIN_VALID_DATE_TS") != null) beginValidDateTs = _rs.getTimestamp("BEGIN_VALID_DATE_TS"); else beginValidDateTs = null;
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x200) : (short) (nullFlags & ~0x200);
		if (_rs.getTimestamp("END_VALID_DATE_TS") != null) endValidDateTs = _rs.getTimestamp("END_VALID_DATE_TS"); else endValidDateTs = null;
		nullFlags = _rs.wasNull() ? (short) (nullFlags | 0x400) : (short) (nullFlags & ~0x400);
		// Clearing modifiedFlags last means a freshly loaded object has no pending changes; update
		// sends only columns changed by later setter calls.
		resetModifiedFlags();
	}

	/**
	 * Searchs CensapAlarmsFormula objects on SQL dbase, using a criteria for the
	 * search (_where) and the sort order (_sort).
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are appended as SQL text after WHERE and ORDER BY; a null or blank
		// value leaves that clause out.
		String query =
			"SELECT * " +
			"FROM CENSAP_ALARMS_FORMULA ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapAlarmsFormulaes = new Vector();
		// All rows are loaded into the Vector before the statement is closed; an empty result
		// gives an empty Vector.
		while (ls_rs.next())
		{
			CensapAlarmsFormula myCensapAlarmsFormula = new CensapAlarmsFormula();
			myCensapAlarmsFormula.loadResultSet(ls_rs);
			myCensapAlarmsFormulaes.addElement(myCensapAlarmsFormula);
		}
		ls_rs.close();
		myStatement.close();
		return (myCensapAlarmsFormulaes);
	}

	/**
	 * Builds the same query as search but hands rows out one at a time. The statement stays open
	 * until the iterator's close is called, which closes both the ResultSet and its Statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query =
			"SELECT * " +
			"FROM CENSAP_ALARMS_FORMULA ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapAlarmsFormulaes = new SQLIterator(ls_rs);
		return (itCensapAlarmsFormulaes);
	}

	/**
	 * Returns the number of CensapAlarmsFormula objects that fulfills the given criteria.
	 * 
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) always returns one row, so next is called without a check; a blank _where
		// counts every row.
		String query =
			"SELECT COUNT(*) AS RECORD_COUNT " +
			"FROM CENSAP_ALARMS_FORMULA ";
		long ll_recordCount;
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}

	/**
	 * Returns the summatory of an column on the CensapAlarmsFormula objects that fulfills the given criteria.
	 * 
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName goes straight into SUM(...) and must name a column of this table; the public
		// sum methods pass fixed names.
		String query =
			"SELECT SUM(" + _columnName + ") AS SUMATORY " +
			"FROM CENSAP_ALARMS_FORMULA ";
		double ld_sumatory;
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows, or over only NULLs, is SQL NULL, which getDouble reads as 0, so
		// callers get 0.0 in both cases.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}

	/**
	 * Executes a function on an column on the CensapAlarmsFormula objects that fulfills the given criteria.
	 * 
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// _function and _columnName form the select expression; for example MAX and COD_FOR give
		// SELECT MAX(COD_FOR) AS CALCULATION.
		String query =
			"SELECT " + _function + "(" + _columnName + ") AS CALCULATION " +
			"FROM CENSAP_ALARMS_FORMULA ";
		Object obj_result;
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results become Double, and Timestamp results become java.sql.Date with
			// the same milliseconds. Other types pass through unchanged, and a NULL aggregate
			// returns null.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return (obj_result);
	}

	/**
	 * Returns the maximum value of an column on the CensapAlarmsFormula objects that fulfills the given criteria.
	 * 
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// The result type depends on the column, after the conversions in functionByCriteria;
		// numeric columns usually arrive as Double.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum value of an column on the CensapAlarmsFormula objects that fulfills the given criteria.
	 * 
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Sets the identifying fields of this object, using a new unique ID.
	 * 
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Takes the next value of sequence CENSAP_SEQ_ALARMS_FORMULA from the default generator,
		// passing the class name as well. It stores the value through setIdAlarmFormula, so the id
		// is marked modified for the next insert.
		setIdAlarmFormula(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_ALARMS_FORMULA", getClass().getName(), _connection));
	}

	/**
	 * Sets the identifying fields of this object, using a new unique ID.
	 * 
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool for the sequence call and returns it in
		// finally, even when newId(conn) throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Read-ahead iterator: ne holds whether rs is positioned on a row that has not yet been handed
	 * out.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so hasNext is just a field read and an empty
			// result reports false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return (ne);
		}

		/**
		 * Loads the current row, then moves rs forward so ne reflects the following row. A call
		 * past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			CensapAlarmsFormula myCensapAlarmsFormula;

			if (hasNext())
			{
				myCensapAlarmsFormula = new CensapAlarmsFormula();
				myCensapAlarmsFormula.loadResultSet(rs);
				ne = rs.next();
				return (myCensapAlarmsFormula);
			}
			else throw new NoSuchElementException();
		}

		/**
		 * Gets the Statement through rs before closing rs, then closes both so the query's
		 * resources are released.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
