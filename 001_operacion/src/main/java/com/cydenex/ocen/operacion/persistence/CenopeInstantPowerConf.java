/*
 * Maps one row of the CENOPE_INSTANT_POWER_CONF table to a mutable object and runs the row's SQL:
 * reading, searching, counting, aggregating, inserting, updating and deleting. Each column is held
 * as a value plus a null flag and a modified flag; setters raise both flags, and insert and update
 * turn the modified flags into a column list so only touched columns are written. Writes and
 * deletes use OPTIMIST_LOCK as a version check: inserts start it at 1, each update advances it,
 * and a statement that matches no row raises GcgcCorruptedRegisterException. After a successful
 * load or write the modified flags are cleared, so the object then reflects the stored row.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeInstantPowerConf
{
	/**
	 * Every column follows the same three-field pattern: the value, a null flag that starts true
	 * because nothing is loaded yet, and a modified flag that starts false and drives which
	 * columns insert and update write.
	 */
	private long idInstantPowerConf;
	private boolean idInstantPowerConfNull = true;
	private boolean idInstantPowerConfModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private long potEficiente;
	private boolean potEficienteNull = true;
	private boolean potEficienteModified = false;
	private long potEfectiva;
	private boolean potEfectivaNull = true;
	private boolean potEfectivaModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Column order here fixes the parameter order bound one by one in insertAll, so both must
	 * change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INSTANT_POWER_CONF(ID_INSTANT_POWER_CONF,ID_SECUENCIAL_ELEMENTOS,POT_EFICIENTE,POT_EFECTIVA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version still match, so a row changed by another
	 * writer since it was read is left alone.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INSTANT_POWER_CONF WHERE ID_INSTANT_POWER_CONF=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_INSTANT_POWER_CONF WHERE ID_INSTANT_POWER_CONF=?";

	public long getIdInstantPowerConf()
	{
		return idInstantPowerConf;
	}

	/**
	 * Marks the column as set and not null, so insert and update will include it; calling newId
	 * fills this through the same path.
	 */
	public void setIdInstantPowerConf(long _idInstantPowerConf)
	{
		this.idInstantPowerConf = _idInstantPowerConf;
		this.idInstantPowerConfModified = true;
		this.idInstantPowerConfNull = false;
	}

	/**
	 * Stores 0 only as a placeholder; the null flag is what makes insert and update bind SQL NULL
	 * instead of the 0.
	 */
	public void setNullIdInstantPowerConf()
	{
		this.idInstantPowerConf = 0;
		this.idInstantPowerConfModified = true;
		this.idInstantPowerConfNull = true;
	}

	/**
	 * Sums the column over the rows matching the optional raw WHERE text; see sumByCriteria for
	 * the zero result on no rows.
	 */
	public static double sumIdInstantPowerConf(Connection _connection, String _where) throws SQLException
	{
		return CenopeInstantPowerConf.sumByCriteria(_connection, _where, "ID_INSTANT_POWER_CONF");
	}

	public boolean isNullIdInstantPowerConf()
	{
		return this.idInstantPowerConfNull;
	}

	public long getIdSecuencialElementos()
	{
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos()
	{
		this.idSecuencialElementos = 0;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return CenopeInstantPowerConf.sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos()
	{
		return this.idSecuencialElementosNull;
	}

	public long getPotEficiente()
	{
		return potEficiente;
	}

	public void setPotEficiente(long _potEficiente)
	{
		this.potEficiente = _potEficiente;
		this.potEficienteModified = true;
		this.potEficienteNull = false;
	}

	public void setNullPotEficiente()
	{
		this.potEficiente = 0;
		this.potEficienteModified = true;
		this.potEficienteNull = true;
	}

	public static double sumPotEficiente(Connection _connection, String _where) throws SQLException
	{
		return CenopeInstantPowerConf.sumByCriteria(_connection, _where, "POT_EFICIENTE");
	}

	public boolean isNullPotEficiente()
	{
		return this.potEficienteNull;
	}

	public long getPotEfectiva()
	{
		return potEfectiva;
	}

	public void setPotEfectiva(long _potEfectiva)
	{
		this.potEfectiva = _potEfectiva;
		this.potEfectivaModified = true;
		this.potEfectivaNull = false;
	}

	public void setNullPotEfectiva()
	{
		this.potEfectiva = 0;
		this.potEfectivaModified = true;
		this.potEfectivaNull = true;
	}

	public static double sumPotEfectiva(Connection _connection, String _where) throws SQLException
	{
		return CenopeInstantPowerConf.sumByCriteria(_connection, _where, "POT_EFECTIVA");
	}

	public boolean isNullPotEfectiva()
	{
		return this.potEfectivaNull;
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * Stores the given reference as is; passing null behaves like setNullCreateDate because the
	 * null flag is derived from the stored value.
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	/**
	 * Currently does the same as setCreateDate; copy uses setCreateDate for this column.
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
		return updateDate;
	}

	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null flag is taken from that result, so what getUpdateDate returns can differ from the
	 * argument.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	/**
	 * Stores the date exactly as given, without the conversion setUpdateDate applies; copy uses
	 * this one so a copied update date is not converted a second time.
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
	 * Both a Java null and the literal text "null" come back as an empty string, so callers cannot
	 * tell them apart from a stored empty value; use isNullUpdateProgram to test for SQL NULL.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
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

	/**
	 * Same empty-string mapping as getUpdateProgram: null or the text "null" both read as "".
	 */
	public String getUpdateUser()
	{
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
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

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Besides callers, insert, insertAll and update set this themselves, so the field always
	 * follows the version last written by this object.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return CenopeInstantPowerConf.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	/**
	 * Each column is copied through a setter or a setNull call, so every modified flag of the new
	 * object ends up true and an insert of the copy writes all columns. Date fields share the same
	 * Date instances with the original, and the string getters map a stored "null" text to "", so
	 * a copy of such a value holds "" rather than "null".
	 */
	public CenopeInstantPowerConf copy()
	{
		CenopeInstantPowerConf newObj = new CenopeInstantPowerConf();

		if (this.idInstantPowerConfNull){ 
			newObj.setNullIdInstantPowerConf();
		} else {
			newObj.setIdInstantPowerConf(this.getIdInstantPowerConf());
		}
		if (this.idSecuencialElementosNull){ 
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		}
		if (this.potEficienteNull){ 
			newObj.setNullPotEficiente();
		} else {
			newObj.setPotEficiente(this.getPotEficiente());
		}
		if (this.potEfectivaNull){ 
			newObj.setNullPotEfectiva();
		} else {
			newObj.setPotEfectiva(this.getPotEfectiva());
		}
		if (this.createDateNull){ 
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDate(this.getCreateDate());
		}
		if (this.updateDateNull){ 
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if (this.updateProgramNull){ 
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (this.updateUserNull){ 
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (this.optimistLockNull){ 
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful load, insert or update so later writes only send columns changed
	 * from then on.
	 */
	protected void resetModifiedFlags()
	{
		this.idInstantPowerConfModified = false;
		this.idSecuencialElementosModified = false;
		this.potEficienteModified = false;
		this.potEfectivaModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete so every column counts as pending; a following insert of the same object
	 * then writes all columns again.
	 */
	protected void setModifiedFlags()
	{
		this.idInstantPowerConfModified = true;
		this.idSecuencialElementosModified = true;
		this.potEficienteModified = true;
		this.potEfectivaModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Builds an INSERT over only the modified columns and always adds OPTIMIST_LOCK with value 1.
	 * For example, with only potEficiente set the text becomes INSERT INTO
	 * CENOPE_INSTANT_POWER_CONF( "POT_EFICIENTE","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?)
	 * and parameters 1 to 3 get the power value, the current time and 1. The binding block below
	 * must test the flags in the same order as the text-building block, or values land in the
	 * wrong columns.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// These numbers are only starting capacities; StringBuffer grows past them as needed.
		StringBuffer strColumns = new StringBuffer(156);
		StringBuffer strValues = new StringBuffer(27);
		StringBuffer strSentence;
		// Starts as a space so the first column gets a harmless leading blank, then becomes a
		// comma so each later column is separated.
		char cFirstTime = ' ';
		PreparedStatement ps = null;
		int iIndex = 1;

		// A create date that was never set is filled with the current time; one set explicitly,
		// even to null, is kept.
		if (!this.createDateModified) {
			this.setCreateDate(new Date(System.currentTimeMillis()));
		}
		if (this.idInstantPowerConfModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INSTANT_POWER_CONF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potEficienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_EFICIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.potEfectivaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_EFECTIVA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when nothing else was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INSTANT_POWER_CONF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idInstantPowerConfModified) {
				if (this.idInstantPowerConfNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idInstantPowerConf);
				}
				iIndex++;
			}
			if (this.idSecuencialElementosModified) {
				if (this.idSecuencialElementosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idSecuencialElementos);
				}
				iIndex++;
			}
			if (this.potEficienteModified) {
				if (this.potEficienteNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.potEficiente);
				}
				iIndex++;
			}
			if (this.potEfectivaModified) {
				if (this.potEfectivaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.potEfectiva);
				}
				iIndex++;
			}
			if (this.createDateModified) {
				if (this.createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp built from the date's milliseconds, so any time of day
					// held in the Date is sent along.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			// The version always starts at 1 for a new row, whatever the field held before; the
			// field is updated before executeUpdate runs.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw; on failure the modified flags stay set so
		// the same columns are written on a retry.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all nine columns whatever the modified flags say, binding NULL for each column whose
	 * null flag is set. Unlike insert, an unset create date is not filled with the current time
	 * and goes in as NULL; the version is still forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(CenopeInstantPowerConf.SQL_INSERT_ALL);

			if (this.idInstantPowerConfNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idInstantPowerConf);
			}
			iIndex++;
			if (this.idSecuencialElementosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idSecuencialElementos);
			}
			iIndex++;
			if (this.potEficienteNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.potEficiente);
			}
			iIndex++;
			if (this.potEfectivaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.potEfectiva);
			}
			iIndex++;
			if (this.createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (this.updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Sends an UPDATE only when at least one column besides OPTIMIST_LOCK is modified; otherwise
	 * it returns true without touching the database or the flags. The WHERE clause binds the
	 * current key and version fields, so both must still hold the values the row has in the
	 * database.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(174);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (this.idInstantPowerConfModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INSTANT_POWER_CONF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potEficienteModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_EFICIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potEfectivaModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_EFECTIVA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The version column is always in the SET list, so every update that runs also advances
		// the stored version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified columns the statement would only bump the version, so it is skipped
		// entirely.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_INSTANT_POWER_CONF SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INSTANT_POWER_CONF=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idInstantPowerConfModified) {
					if (this.idInstantPowerConfNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idInstantPowerConf);
					}
					iIndex++;
				}
				if (this.idSecuencialElementosModified) {
					if (this.idSecuencialElementosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}
					iIndex++;
				}
				if (this.potEficienteModified) {
					if (this.potEficienteNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.potEficiente);
					}
					iIndex++;
				}
				if (this.potEfectivaModified) {
					if (this.potEfectivaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.potEfectiva);
					}
					iIndex++;
				}
				if (this.createDateModified) {
					if (this.createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateDateModified) {
					if (this.updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				// the optimistic lock counter cycles from 1 to 99
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// Parameters after the SET values are, in order, the new version, the key and the
				// old version, matching the trailing WHERE text. For example, with optimistLock 5
				// the row is set to 6 where OPTIMIST_LOCK=5; with 99 it is set to 1 where
				// OPTIMIST_LOCK=99.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idInstantPowerConf);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this key and version, either because it was removed
				// or because another writer already advanced the version.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INSTANT_POWER_CONF");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The local version changes only after the database accepted the update, so a failed
			// update leaves the object's version matching the stored row.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row matching both the key and the version field; zero affected rows raises the
	 * same exception as update. The object keeps its values, and all columns are marked modified
	 * afterwards.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(CenopeInstantPowerConf.SQL_DELETE);
			ps.setLong(iIndex, this.idInstantPowerConf);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INSTANT_POWER_CONF");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns null, not an empty object, when no row has the given key; a found row is loaded with
	 * all modified flags cleared.
	 */
	public static CenopeInstantPowerConf read(Connection _connection, long _idInstantPowerConf) throws SQLException
	{
		CenopeInstantPowerConf refCenopeInstantPowerConf = new CenopeInstantPowerConf();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement(CenopeInstantPowerConf.SQL_READ);
		ps.setLong(iIndex, _idInstantPowerConf);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeInstantPowerConf.loadResultSet(rs);
		} else {
			refCenopeInstantPowerConf = null;
		}
		ps.close();
		return refCenopeInstantPowerConf;
	}

	/**
	 * Reads every column by name and takes each null flag from wasNull right after that column's
	 * get, so the order of get and wasNull calls must be kept. For the two dates, wasNull follows
	 * the second getDate call, which reads the same column again. Clearing the modified flags at
	 * the end means a freshly loaded object has no pending changes.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idInstantPowerConf = _rs.getLong("ID_INSTANT_POWER_CONF");
		this.idInstantPowerConfNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();
		this.potEficiente = _rs.getLong("POT_EFICIENTE");
		this.potEficienteNull = _rs.wasNull();
		this.potEfectiva = _rs.getLong("POT_EFECTIVA");
		this.potEfectivaNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			// A new java.sql.Date is built from the milliseconds of the value the driver returned.
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Returns all matching rows as loaded objects in a Vector, which is empty when none match. The
	 * where and sort texts are appended verbatim as SQL, so callers must pass complete fragments;
	 * null or whitespace-only text leaves that clause out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INSTANT_POWER_CONF ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeInstantPowerConfes = new Vector();
		CenopeInstantPowerConf myCenopeInstantPowerConf;

		while (ls_rs.next()) {
			myCenopeInstantPowerConf = new CenopeInstantPowerConf();
			myCenopeInstantPowerConf.loadResultSet(ls_rs);
			myCenopeInstantPowerConfes.addElement(myCenopeInstantPowerConf);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeInstantPowerConfes;
	}

	/**
	 * Unlike search, rows are loaded one at a time as the iterator advances, and the statement and
	 * result set stay open until the iterator's close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INSTANT_POWER_CONF ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeInstantPowerConfes = new CenopeInstantPowerConf.SQLIterator(ls_rs);
		return itCenopeInstantPowerConfes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next call without a check is enough
	 * here.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INSTANT_POWER_CONF ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * The column name is pasted into the SQL text. A SUM over no matching rows, or over only
	 * nulls, is SQL NULL, which getDouble returns as 0, so an empty match and a true zero sum look
	 * the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INSTANT_POWER_CONF ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * Runs the given aggregate over one column and returns whatever the driver reports, after
	 * turning a BigDecimal into a Double and a Timestamp into a java.sql.Date; other types pass
	 * through unchanged. The result is null when the aggregate is NULL, for example MAX over no
	 * matching rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INSTANT_POWER_CONF ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The column name is free text placed in the SQL, so any column of this table, or expression,
	 * can be given.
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
	 * Takes the next value of CENOPE_SEQ_INSTANT_POWER_CONF and stores it as the key through the
	 * setter, which marks the key modified so a following insert includes it. If the query returns
	 * no row the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_INSTANT_POWER_CONF.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdInstantPowerConf(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back
	 * in finally even when the query fails.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether the cursor currently sits on an unconsumed row,
	 * which is how hasNext answers without moving the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The first row is fetched here, so an empty result makes hasNext false from the
			// start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeInstantPowerConf myCenopeInstantPowerConf = new CenopeInstantPowerConf();
				myCenopeInstantPowerConf.loadResultSet(rs);
				// The object is loaded from the current row before the cursor moves; swapping
				// these two steps would skip the first row and read past the last.
				ne = rs.next();
				return myCenopeInstantPowerConf;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, since it is taken from the
			// result set and both need closing.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
