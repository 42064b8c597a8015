/*
 * Maps one row of table CENOPE_INGE_CONFIG_INF_HORAS to an object with eight columns, and runs
 * insert, update, delete, single-row read, search and aggregate queries over it. Two bitmask bytes
 * hold the state of each column, one bit per column in declaration order from 0x01 to 0x80:
 * __flagsNul marks columns holding SQL NULL, and __flagsMod marks columns assigned since the last
 * load or write. Setters update both masks. Insert and update build their column lists and bind
 * their parameters from __flagsMod, and loadResultSet and successful writes clear it.
 * OPTIMIST_LOCK acts as a row version: insert stores 1, and update requires the stored value to
 * match before advancing it.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopeIngeConfigInfHoras {

	/**
	 * Fixed statement listing all eight columns; insertAll binds each of them in this order
	 * whatever the modified flags say.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_CONFIG_INF_HORAS(ID_INGE_CONFIG_INF_HORA,ID_SECUENCIAL_ELEMENTOS,HORA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Deletion matches both key and version, so a row whose version has changed since it was read
	 * is not removed.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_CONFIG_INF_HORAS WHERE ID_INGE_CONFIG_INF_HORA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_CONFIG_INF_HORAS WHERE ID_INGE_CONFIG_INF_HORA=?";

	private long idIngeConfigInfHora;
	private long idSecuencialElementos;
	private Date hora;
	private Date createDate;
	private Date updateDate;
	private String updateProgram;
	private String updateUser;
	private long optimistLock;
	/**
	 * Starts as 0xff, so a new object reports every column as NULL until a setter or loadResultSet
	 * clears that column's bit.
	 */
	private byte __flagsNul = (byte) 0xff;
	/**
	 * Starts empty, so insert and update write no optional column until a setter marks it.
	 */
	private byte __flagsMod = (byte) 0x00;

	public long getIdIngeConfigInfHora() {
		return idIngeConfigInfHora;
	}

	public void setIdIngeConfigInfHora(long _idIngeConfigInfHora) {
		idIngeConfigInfHora = _idIngeConfigInfHora;
		__flagsMod |= 0x01;
		// Clearing bit 0x01 records a non-null value; the compound assignment narrows the int
		// result back to a byte.
		__flagsNul &= 0xFE;
	}

	public void setNullIdIngeConfigInfHora() {
		// The field gets 0 only as a placeholder; insert and update consult the null bit and bind
		// SQL NULL.
		idIngeConfigInfHora = 0L;
		__flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}

	// SUM function for IdIngeConfigInfHora
	public static double sumIdIngeConfigInfHora(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria, which appends _where after WHERE as given.
		return sumByCriteria(_connection, _where, "ID_INGE_CONFIG_INF_HORA");
	}

	public boolean isNullIdIngeConfigInfHora() {
		return (__flagsNul & 0x01) != 0L;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		__flagsMod |= 0x02;
		__flagsNul &= 0xFD;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0L;
		__flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}

	// SUM function for IdSecuencialElementos
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return (__flagsNul & 0x02) != 0L;
	}

	public Date getHora() {
		return hora;
	}

	public void setHora(Date _hora) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null bit is
		// set from the helper's result rather than from the argument.
		hora = SQLLanguageHelper.simpleDateWithoutTime(_hora);
		__flagsMod |= 0x04;
		__flagsNul = hora == null ? (byte) (__flagsNul | 0x04) : (byte) (__flagsNul & 0xFB);
	}

	public void setHoraExtended(Date _hora) {
		// Stores the given reference without the helper; copy uses this variant to carry the date
		// over exactly as held.
		hora = _hora;
		__flagsMod |= 0x04;
		__flagsNul = hora == null ? (byte) (__flagsNul | 0x04) : (byte) (__flagsNul & 0xFB);
	}

	public void setNullHora() {
		hora = null;
		__flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}

	public boolean isNullHora() {
		return (__flagsNul & 0x04) != 0L;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		__flagsMod |= 0x08;
		__flagsNul = createDate == null ? (byte) (__flagsNul | 0x08) : (byte) (__flagsNul & 0xF7);
	}

	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		__flagsMod |= 0x08;
		__flagsNul = createDate == null ? (byte) (__flagsNul | 0x08) : (byte) (__flagsNul & 0xF7);
	}

	public void setNullCreateDate() {
		createDate = null;
		__flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}

	public boolean isNullCreateDate() {
		return (__flagsNul & 0x08) != 0L;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		__flagsMod |= 0x10;
		__flagsNul = updateDate == null ? (byte) (__flagsNul | 0x10) : (byte) (__flagsNul & 0xEF);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		__flagsMod |= 0x10;
		__flagsNul = updateDate == null ? (byte) (__flagsNul | 0x10) : (byte) (__flagsNul & 0xEF);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}

	public boolean isNullUpdateDate() {
		return (__flagsNul & 0x10) != 0L;
	}

	public String getUpdateProgram() {
		// Both SQL NULL and the literal text "null" read back as an empty string;
		// isNullUpdateProgram tells apart only the first case.
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		__flagsMod |= 0x20;
		// The null bit follows the argument, so passing null here has the same effect as
		// setNullUpdateProgram.
		__flagsNul = updateProgram == null ? (byte) (__flagsNul | 0x20) : (byte) (__flagsNul & 0xDF);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		__flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}

	public boolean isNullUpdateProgram() {
		return (__flagsNul & 0x20) != 0L;
	}

	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		__flagsMod |= 0x40;
		__flagsNul = updateUser == null ? (byte) (__flagsNul | 0x40) : (byte) (__flagsNul & 0xBF);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		__flagsMod |= 0x40;
		__flagsNul |= 0x40;
	}

	public boolean isNullUpdateUser() {
		return (__flagsNul & 0x40) != 0L;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= 0x80;
		__flagsNul &= 0x7F;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		__flagsMod |= 0x80;
		__flagsNul |= 0x80;
	}

	// SUM function for OptimistLock
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		// For bit 0x80 the byte is sign-extended to a negative int, but masking with 0x80 still
		// isolates that bit.
		return (__flagsNul & 0x80) != 0L;
	}

	/**
	 * Builds a new object by replaying each column through a setter chosen by its null bit. The
	 * copy therefore has the same null mask and all eight modified bits set, so inserting the copy
	 * writes every column. Dates are shared with this object because the Extended setters keep the
	 * reference. A stored text "null" in updateProgram or updateUser becomes an empty string in
	 * the copy, because the getters are used.
	 */
	public CenopeIngeConfigInfHoras copy() {
		CenopeIngeConfigInfHoras newObj = new CenopeIngeConfigInfHoras();

		if ((__flagsNul & 0x01) != 0L)
			newObj.setNullIdIngeConfigInfHora();
		else
			newObj.setIdIngeConfigInfHora(getIdIngeConfigInfHora());

		if ((__flagsNul & 0x02) != 0L)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());

		if ((__flagsNul & 0x04) != 0L)
			newObj.setNullHora();
		else
			newObj.setHoraExtended(getHora());

		if ((__flagsNul & 0x08) != 0L)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());

		if ((__flagsNul & 0x10) != 0L)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());

		if ((__flagsNul & 0x20) != 0L)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if ((__flagsNul & 0x40) != 0L)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if ((__flagsNul & 0x80) != 0L)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}

	/**
	 * Clears the eight modified bits one mask at a time; the net result is __flagsMod == 0.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= 0xFE;
		__flagsMod &= 0xFD;
		__flagsMod &= 0xFB;
		__flagsMod &= 0xF7;
		__flagsMod &= 0xEF;
		__flagsMod &= 0xDF;
		__flagsMod &= 0xBF;
		__flagsMod &= 0x7F;
	}

	/**
	 * Marks every column modified; delete calls this so the object writes all its columns if it is
	 * inserted again.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x01;
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
		__flagsMod |= 0x40;
		__flagsMod |= 0x80;
	}

	/**
	 * Inserts only the columns whose modified bit is set, plus OPTIMIST_LOCK every time. The
	 * column list and the placeholder list grow together, with a space before the first entry and
	 * a comma before each later one. With only the id and HORA set, the SQL is INSERT INTO
	 * CENOPE_INGE_CONFIG_INF_HORAS( "ID_INGE_CONFIG_INF_HORA","HORA","OPTIMIST_LOCK") VALUES (
	 * ?,?,?). Unset columns are left out of the statement.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(134);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';

		if ((__flagsMod & 0x01) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_INGE_CONFIG_INF_HORA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x02) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x04) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("HORA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x08) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x20) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x40) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended without a test, so the statement always has at least one
		// column and bit 0x80 is never consulted here.
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_CONFIG_INF_HORAS(").append(strColumns);
		strSentence.append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters are bound in the same column order and under the same modified tests as
			// the list built above; iIndex advances only for included columns, which keeps
			// placeholders and values aligned.
			if ((__flagsMod & 0x01) != 0) {
				if ((__flagsNul & 0x01) != 0)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idIngeConfigInfHora);
				iIndex++;
			}

			if ((__flagsMod & 0x02) != 0) {
				if ((__flagsNul & 0x02) != 0)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}

			// Dates are bound as Timestamps built from the millisecond value, so any time part
			// held in the Date reaches the column.
			if ((__flagsMod & 0x04) != 0) {
				if ((__flagsNul & 0x04) != 0)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(hora.getTime()));
				iIndex++;
			}

			if ((__flagsMod & 0x08) != 0) {
				if ((__flagsNul & 0x08) != 0)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}

			if ((__flagsMod & 0x10) != 0) {
				if ((__flagsNul & 0x10) != 0)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}

			if ((__flagsMod & 0x20) != 0) {
				if ((__flagsNul & 0x20) != 0)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}

			if ((__flagsMod & 0x40) != 0) {
				if ((__flagsNul & 0x40) != 0)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}

			// A new row always starts at version 1, and the object is set to match before the
			// statement executes.
			ps.setLong(iIndex, 1);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate returns; if it throws, the modified mask is
		// left set.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns through the fixed statement, binding NULL wherever the null bit is
	 * set, whichever columns were modified. The stored version is again 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ((__flagsNul & 0x01) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idIngeConfigInfHora);
			iIndex++;

			if ((__flagsNul & 0x02) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;

			if ((__flagsNul & 0x04) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(hora.getTime()));
			iIndex++;

			if ((__flagsNul & 0x08) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;

			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;

			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;

			if ((__flagsNul & 0x40) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns, guarded by the version check: WHERE matches the current id
	 * and the version held in this object, and SET writes the next version. When none of the first
	 * seven columns is modified, the method returns true without touching the database, so
	 * changing only the version through setOptimistLock triggers nothing.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if ((__flagsMod & 0x01) != 0) {
			strSet.append(cFirstTime).append("ID_INGE_CONFIG_INF_HORA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x02) != 0) {
			strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x04) != 0) {
			strSet.append(cFirstTime).append("HORA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x08) != 0) {
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x20) != 0) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x40) != 0) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The version column always comes last in SET and is followed by the two WHERE
		// placeholders; the binding below must keep this order.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(92 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_CONFIG_INF_HORAS SET ").append(strSet);
			strSentence.append(" WHERE ID_INGE_CONFIG_INF_HORA=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if ((__flagsMod & 0x01) != 0) {
					if ((__flagsNul & 0x01) != 0)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIngeConfigInfHora);
					iIndex++;
				}

				if ((__flagsMod & 0x02) != 0) {
					if ((__flagsNul & 0x02) != 0)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecuencialElementos);
					iIndex++;
				}

				if ((__flagsMod & 0x04) != 0) {
					if ((__flagsNul & 0x04) != 0)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(hora.getTime()));
					iIndex++;
				}

				if ((__flagsMod & 0x08) != 0) {
					if ((__flagsNul & 0x08) != 0)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}

				if ((__flagsMod & 0x10) != 0) {
					if ((__flagsNul & 0x10) != 0)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}

				if ((__flagsMod & 0x20) != 0) {
					if ((__flagsNul & 0x20) != 0)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}

				if ((__flagsMod & 0x40) != 0) {
					if ((__flagsNul & 0x40) != 0)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}

				// Versions cycle through 1 to 99: 5 becomes 6, while 99 or anything larger wraps
				// to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE binds the id and the version as held before this update.
				psUpdate.setLong(iIndex, idIngeConfigInfHora);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				// Zero affected rows means no row has this id with this version, because it was
				// deleted or rewritten since it was read. The object then keeps its old version
				// and its modified flags.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_INF_HORAS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Adopting the new version lets a later update on this object match the row;
			// setOptimistLock sets bit 0x80, and the reset right after clears it.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and current version and throws when nothing matched. Afterwards all modified
	 * bits are set, so the object's data would be written in full if it were inserted again.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idIngeConfigInfHora);
			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_INF_HORAS");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given id, or null when no row has it. Under JDBC, closing
	 * the statement also closes its result set.
	 */
	public static CenopeIngeConfigInfHoras read(Connection _connection, long _idIngeConfigInfHora) throws SQLException {
		CenopeIngeConfigInfHoras refCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeConfigInfHora);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeIngeConfigInfHoras.loadResultSet(rs);
		else
			refCenopeIngeConfigInfHoras = null;
		ps.close();

		return refCenopeIngeConfigInfHoras;
	}

	/**
	 * Reads columns by name from the current row. Each wasNull call refers to the get made just
	 * before it, so for dates it checks the second getDate. Clearing the modified mask at the end
	 * leaves a freshly loaded object with nothing pending for update.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIngeConfigInfHora = _rs.getLong("ID_INGE_CONFIG_INF_HORA");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x01) : (byte) (__flagsNul & 0xFE);

		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x02) : (byte) (__flagsNul & 0xFD);

		// A new java.sql.Date is built from the millisecond value rather than keeping the object
		// the driver returned.
		if (_rs.getDate("HORA") != null)
			hora = new java.sql.Date((_rs.getDate("HORA").getTime()));
		else
			hora = null;
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x04) : (byte) (__flagsNul & 0xFB);

		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date((_rs.getDate("CREATE_DATE").getTime()));
		else
			createDate = null;
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x08) : (byte) (__flagsNul & 0xF7);

		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date((_rs.getDate("UPDATE_DATE").getTime()));
		else
			updateDate = null;
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x10) : (byte) (__flagsNul & 0xEF);

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x20) : (byte) (__flagsNul & 0xDF);

		updateUser = _rs.getString("UPDATE_USER");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x40) : (byte) (__flagsNul & 0xBF);

		// The loaded version is what update and delete compare against.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x80) : (byte) (__flagsNul & 0x7F);

		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where after WHERE and _sort after ORDER BY, each inserted as given and
	 * skipped when null or blank, and loads every row into a new object. The whole result is read
	 * into memory before the statement is closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_INF_HORAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIngeConfigInfHorases = new Vector();
		CenopeIngeConfigInfHoras myCenopeIngeConfigInfHoras;

		while (ls_rs.next()) {
			myCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
			myCenopeIngeConfigInfHoras.loadResultSet(ls_rs);
			myCenopeIngeConfigInfHorases.addElement(myCenopeIngeConfigInfHoras);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIngeConfigInfHorases;
	}

	/**
	 * Runs the same query as search, but the returned iterator loads rows one at a time; the
	 * statement stays open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_INF_HORAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIngeConfigInfHorases = new SQLIterator(ls_rs);
		return itCenopeIngeConfigInfHorases;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONFIG_INF_HORAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so a single next call positions on it.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	// User function for sum(column)
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CONFIG_INF_HORAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 when SUM is SQL NULL, as it is when no rows match.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	// User function for max(column)
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	// User function for min(column)
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Applies the given aggregate name to _columnName, both inserted into the SQL text as given.
	 * BigDecimal results become Double and Timestamp results become java.sql.Date; any other type
	 * comes back as the driver returned it, and the result is null when there is no row or the
	 * aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CONFIG_INF_HORAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENOPE_SEQ_INGE_CONFIG_INF_HOR through the default
		// generator, passing this class name, and stores it through the setter so the id is marked
		// modified and non-null.
		setIdIngeConfigInfHora(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_INGE_CONFIG_INF_HOR", this.getClass().getName(), _connection));
	}

	/**
	 * Works like newId(Connection) on a connection borrowed from Pool; the connection is handed
	 * back in finally even if the sequence call throws.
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

	/**
	 * Iterates by reading one row ahead: ne records whether another row exists, so hasNext needs
	 * no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moving to the first row here means an empty result is already known once the
			// iterator is constructed.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIngeConfigInfHoras myCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
				// The row is loaded before the cursor advances; advancing first would skip the
				// current row.
				myCenopeIngeConfigInfHoras.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeConfigInfHoras;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * Closes both the result set and the statement that produced it, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
