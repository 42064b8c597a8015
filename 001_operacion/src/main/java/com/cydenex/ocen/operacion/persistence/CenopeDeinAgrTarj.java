/*
 * Maps one row of table CENOPE_DEIN_AGR_TARJ to an object with seven column values and two
 * bitmasks. One mask marks which columns are SQL NULL, and the other marks which columns were set
 * since the last load or successful write. Setters update a value and both masks. insert and
 * update then build SQL that lists only the marked columns, and clear the modified mask once the
 * statement succeeds. OPTIMIST_LOCK works as a version counter: insert writes it as 1, update
 * advances it, and update and delete match on the id plus the current lock, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers read by primary key, search,
 * count, sum and take min or max with caller-supplied WHERE and ORDER BY text, or stream rows
 * through the nested SQLIterator, which keeps its statement open until closed.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Each column owns the same bit in both masks: 0x01 ID_DEIN_AGR_TARJ, 0x02 COD_USUARIO_ACT, 0x04
 * FEC_HOR_ACT, 0x08 OPTIMIST_LOCK, 0x10 ID_AGR_TARJ, 0x20 ID_TARJETA, 0x40 NUM_ORDEN, and no
 * column uses 0x80. A new object starts with every null bit set and no modified bit, so any column
 * never set counts as NULL.
 */
public class CenopeDeinAgrTarj {
	/**
	 * insertAll binds all seven placeholders in this order, with OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_AGR_TARJ(ID_DEIN_AGR_TARJ,COD_USUARIO_ACT,FEC_HOR_ACT,ID_AGR_TARJ,ID_TARJETA,NUM_ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matching on the lock as well as the id means a row whose lock changed after this object read
	 * it is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_AGR_TARJ WHERE ID_DEIN_AGR_TARJ=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_AGR_TARJ WHERE ID_DEIN_AGR_TARJ=?";
	// Properties
	private long idDeinAgrTarj;
	/**
	 * May hold null, which the getter hides behind an empty string.
	 */
	private String codUsuarioAct;
	/**
	 * Holds either a date passed through SQLLanguageHelper.simpleDateWithoutTime or, via the
	 * Extended setter, the caller's Date unchanged.
	 */
	private Date fecHorAct;
	/**
	 * After insert this is 1, and after each update it stays within 1 to 99.
	 */
	private long optimistLock;
	private long idAgrTarj;
	private long idTarjeta;
	private long numOrden;
	// For check as null values
	private byte __flagsNul = (byte) 0xFF;
	// For check which fields have been modified
	private byte __flagsMod = (byte) 0x00;

	public CenopeDeinAgrTarj() {
		super();
	}

	public long getIdDeinAgrTarj() {
		return idDeinAgrTarj;
	}

	/**
	 * Sets modified bit 0x01 and clears null bit 0x01; on a new object, for example, the null mask
	 * goes from 0xFF to 0xFE and the modified mask from 0x00 to 0x01.
	 */
	public void setIdDeinAgrTarj(long _idDeinAgrTarj) {
		idDeinAgrTarj = _idDeinAgrTarj;
		__flagsMod |= 0x01;
		__flagsNul &= (byte) 0xFE;
	}
	
	/**
	 * Stores 0 so the getter returns 0, which means only isNullIdDeinAgrTarj tells a real 0 from
	 * NULL; the modified bit makes the next insert or update write NULL.
	 */
	public void setNullIdDeinAgrTarj() {
		idDeinAgrTarj = 0l;
		__flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}

	/**
	 * Sums the column over rows matching the WHERE text given as is; a null or blank _where sums
	 * the whole table.
	 */
	public static double sumIdDeinAgrTarj(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_DEIN_AGR_TARJ");
	}

	public boolean isNullIdDeinAgrTarj() {
		return (__flagsNul & 0x01) != 0;
	}

	/**
	 * Returns "" both for null and for the literal text "null", so isNullCodUsuarioAct is the only
	 * way to detect a NULL column.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x02;
		// Unlike the long setters, a null argument is accepted and sets null bit 0x02 instead of
		// clearing it.
		__flagsNul = (byte) ((codUsuarioAct == null) ? __flagsNul | 0x02 : __flagsNul & 0xFD);
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}

	

	public boolean isNullCodUsuarioAct() {
		return (__flagsNul & 0x02) != 0;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// The null bit comes from the helper's result, not from the argument.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x04;
		__flagsNul = (byte) ((fecHorAct == null) ? __flagsNul | 0x04 : __flagsNul & 0xFB);
	}
	
	/**
	 * Stores the reference as given; copy uses this setter so the copy shares the same Date
	 * instance.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= 0x04;
		__flagsNul = (byte) ((fecHorAct == null) ? __flagsNul | 0x04 : __flagsNul & 0xFB);
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}

	

	public boolean isNullFecHorAct() {
		return (__flagsNul & 0x04) != 0;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Also sets modified bit 0x08, but insert and update never test that bit; they bind the lock
	 * themselves.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= 0x08;
		__flagsNul &= (byte) 0xF7;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0l;
		__flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return (__flagsNul & 0x08) != 0;
	}

	public long getIdAgrTarj() {
		return idAgrTarj;
	}

	public void setIdAgrTarj(long _idAgrTarj) {
		idAgrTarj = _idAgrTarj;
		__flagsMod |= 0x10;
		__flagsNul &= (byte) 0xEF;
	}
	
	public void setNullIdAgrTarj() {
		idAgrTarj = 0l;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}

	public static double sumIdAgrTarj(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_AGR_TARJ");
	}

	public boolean isNullIdAgrTarj() {
		return (__flagsNul & 0x10) != 0;
	}

	public long getIdTarjeta() {
		return idTarjeta;
	}

	public void setIdTarjeta(long _idTarjeta) {
		idTarjeta = _idTarjeta;
		__flagsMod |= 0x20;
		__flagsNul &= (byte) 0xDF;
	}
	
	public void setNullIdTarjeta() {
		idTarjeta = 0l;
		__flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}

	public static double sumIdTarjeta(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_TARJETA");
	}

	public boolean isNullIdTarjeta() {
		return (__flagsNul & 0x20) != 0;
	}

	public long getNumOrden() {
		return numOrden;
	}

	public void setNumOrden(long _numOrden) {
		numOrden = _numOrden;
		__flagsMod |= 0x40;
		__flagsNul &= (byte) 0xBF;
	}
	
	public void setNullNumOrden() {
		numOrden = 0l;
		__flagsMod |= 0x40;
		__flagsNul |= 0x40;
	}

	public static double sumNumOrden(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}

	public boolean isNullNumOrden() {
		return (__flagsNul & 0x40) != 0;
	}

	/**
	 * Rebuilds through the setters, so the null mask matches, but every modified bit ends up set
	 * because both branches mark their column. Inserting a copy therefore writes all columns. A
	 * stored text "null" becomes "" because the value passes through getCodUsuarioAct.
	 */
	public CenopeDeinAgrTarj copy() {
		CenopeDeinAgrTarj newObj = new CenopeDeinAgrTarj();
		if ((__flagsNul & 0x01) != 0)
			newObj.setNullIdDeinAgrTarj();
		else
			newObj.setIdDeinAgrTarj(getIdDeinAgrTarj());
		if ((__flagsNul & 0x02) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul & 0x04) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul & 0x08) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul & 0x10) != 0)
			newObj.setNullIdAgrTarj();
		else
			newObj.setIdAgrTarj(getIdAgrTarj());
		if ((__flagsNul & 0x20) != 0)
			newObj.setNullIdTarjeta();
		else
			newObj.setIdTarjeta(getIdTarjeta());
		if ((__flagsNul & 0x40) != 0)
			newObj.setNullNumOrden();
		else
			newObj.setNumOrden(getNumOrden());
		return newObj;
	}

	/**
	 * Clears bits 0x01 to 0x40 one at a time, leaving only bit 0x80 as it was, so the object
	 * counts as unchanged.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= (byte) 0xFE;
		__flagsMod &= (byte) 0xFD;
		__flagsMod &= (byte) 0xFB;
		__flagsMod &= (byte) 0xF7;
		__flagsMod &= (byte) 0xEF;
		__flagsMod &= (byte) 0xDF;
		__flagsMod &= (byte) 0xBF;
	}

	/**
	 * Marks all seven columns so that a later insert of the same object writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x01;
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
		__flagsMod |= 0x40;
	}	//setModifiedFlags

	/**
	 * Builds the column list from the modified bits, skipping bit 0x08, and always appends
	 * OPTIMIST_LOCK last with value 1. For example, after only setIdDeinAgrTarj and setIdTarjeta
	 * the SQL is INSERT INTO CENOPE_DEIN_AGR_TARJ(
	 * "ID_DEIN_AGR_TARJ","ID_TARJETA","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(106);
		StringBuffer strValues = new StringBuffer(21);
		// Serves as the separator: a space before the first item and a comma before each later
		// one.
		char cFirstTime = ' ';
		if ((__flagsMod & 0x01) != 0) {
			strColumns.append(cFirstTime).append('"').append("ID_DEIN_AGR_TARJ").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x02) != 0) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x04) != 0) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime).append('"').append("ID_AGR_TARJ").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x20) != 0) {
			strColumns.append(cFirstTime).append('"').append("ID_TARJETA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x40) != 0) {
			strColumns.append(cFirstTime).append('"').append("NUM_ORDEN").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// Always written, so with no modified column the insert sets only OPTIMIST_LOCK and leaves
		// the other columns to the database.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The numbers here and above only size the buffers and do not limit the SQL length.
		StringBuffer strSentence = new StringBuffer((44 + strColumns.length() + strValues.length()));
		strSentence.append("INSERT INTO CENOPE_DEIN_AGR_TARJ(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		// Placeholders are bound in the same order the columns were appended, so the blocks below
		// must mirror those above; reordering only one side binds values to the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 0x01) != 0) {
				if ((__flagsNul & 0x01) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idDeinAgrTarj);
				iIndex++;
			}
			if ((__flagsMod & 0x02) != 0) {
				if ((__flagsNul & 0x02) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 0x04) != 0) {
				// A modified, non-null date is bound as a Timestamp built from its milliseconds.
				if ((__flagsNul & 0x04) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 0x10) != 0) {
				if ((__flagsNul & 0x10) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idAgrTarj);
				iIndex++;
			}
			if ((__flagsMod & 0x20) != 0) {
				if ((__flagsNul & 0x20) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idTarjeta);
				iIndex++;
			}
			if ((__flagsMod & 0x40) != 0) {
				if ((__flagsNul & 0x40) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, numOrden);
				iIndex++;
			}
			// The lock is bound as 1 and the object set to 1 before executeUpdate, so a failing
			// insert still leaves the object reporting lock 1. Because the exception skips the
			// reset below, the modified flags stay set.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		} //try.of_connection

		// Reached only when the insert succeeded.
		resetModifiedFlags();

		return true;
	} //of_insert

	/**
	 * Binds every column regardless of the modified bits; the null bits alone decide which columns
	 * get NULL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x01) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idDeinAgrTarj);
			iIndex++;
			if ((__flagsNul & 0x02) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if ((__flagsNul & 0x04) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idAgrTarj);
			iIndex++;
			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idTarjeta);
			iIndex++;
			if ((__flagsNul & 0x40) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, numOrden);
			iIndex++;
			// The seventh placeholder is OPTIMIST_LOCK, always 1 for a new row.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		} //try.of_connection

		resetModifiedFlags();

		return true;
	} //of_insertAll

	/**
	 * The SET clause lists only modified columns plus the new lock, and the WHERE clause uses the
	 * id and the current lock. With nothing modified, no statement runs, the lock stays unchanged
	 * and the method still returns true.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(120);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1l;
		if ((__flagsMod & 0x01) != 0) {
			strSet.append(cFirstTime).append("ID_DEIN_AGR_TARJ").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x02) != 0) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x04) != 0) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime).append("ID_AGR_TARJ").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x20) != 0) {
			strSet.append(cFirstTime).append("ID_TARJETA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x40) != 0) {
			strSet.append(cFirstTime).append("NUM_ORDEN").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Always appended, yet it triggers no statement unless some other column was modified.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer((77 + strSet.length()));
			strSentence.append("UPDATE CENOPE_DEIN_AGR_TARJ SET ").append(strSet).append(" WHERE ID_DEIN_AGR_TARJ=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x01) != 0) {
					if ((__flagsNul & 0x01) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idDeinAgrTarj);
					iIndex++;
				}
				if ((__flagsMod & 0x02) != 0) {
					if ((__flagsNul & 0x02) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if ((__flagsMod & 0x04) != 0) {
					if ((__flagsNul & 0x04) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 0x10) != 0) {
					if ((__flagsNul & 0x10) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idAgrTarj);
					iIndex++;
				}
				if ((__flagsMod & 0x20) != 0) {
					if ((__flagsNul & 0x20) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idTarjeta);
					iIndex++;
				}
				if ((__flagsMod & 0x40) != 0) {
					if ((__flagsNul & 0x40) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, numOrden);
					iIndex++;
				}
				// The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or more wraps
				// to 1.
				if (optimistLock < 99l)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1l;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE id comes from the field, so it is the value held in memory now.
				psUpdate.setLong(iIndex, idDeinAgrTarj);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// When no row matches, the exception is thrown before the lock and flags change,
				// so the object keeps its stale state and the caller can reread the row.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AGR_TARJ");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Keeps the in-memory lock equal to the stored one so the next update or delete
			// matches.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	} //of_update

	/**
	 * Deletes by id and current lock; when zero rows are affected it throws and leaves the flags
	 * as they were.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idDeinAgrTarj);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AGR_TARJ");
		} finally {
			if (ps != null)
				ps.close();
		} //try.of_connection
		// Marks every column, so reinserting the deleted object writes all its values.
		setModifiedFlags();
		return true;
	} //of_delete

	/**
	 * Returns null when no row has this id; otherwise returns a loaded object whose modified mask
	 * is clear, ready for update or delete.
	 */
	public static CenopeDeinAgrTarj read(Connection _connection, long _idDeinAgrTarj) throws java.sql.SQLException {
		CenopeDeinAgrTarj refCenopeDeinAgrTarj = new CenopeDeinAgrTarj();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDeinAgrTarj);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeDeinAgrTarj.loadResultSet(rs);
		else
			refCenopeDeinAgrTarj = null;
		ps.close();
		return refCenopeDeinAgrTarj;
	} //of_readByPK

	/**
	 * Reads the current row by column name and, after each getter, uses wasNull to set or clear
	 * that column's null bit. A NULL numeric column loads as 0 with its bit set.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idDeinAgrTarj = _rs.getLong("ID_DEIN_AGR_TARJ");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x01 : __flagsNul & (byte) 0xFE);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x02 : __flagsNul & (byte) 0xFD);
		// getDate is called twice, and the wasNull check below refers to the second call.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x04 : __flagsNul & (byte) 0xFB);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x08 : __flagsNul & (byte) 0xF7);
		idAgrTarj = _rs.getLong("ID_AGR_TARJ");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & (byte) 0xEF);
		idTarjeta = _rs.getLong("ID_TARJETA");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x20 : __flagsNul & (byte) 0xDF);
		numOrden = _rs.getLong("NUM_ORDEN");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x40 : __flagsNul & (byte) 0xBF);
		// A freshly loaded object counts as unchanged, so update writes nothing until a setter
		// runs.
		resetModifiedFlags();
	}

	/**
	 * Concatenates the where and sort text verbatim; for example, where "ID_TARJETA=7" and sort
	 * "NUM_ORDEN" give SELECT * FROM CENOPE_DEIN_AGR_TARJ WHERE ID_TARJETA=7  ORDER BY NUM_ORDEN.
	 * The result is an untyped Vector of loaded objects, which is empty when nothing matches.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_DEIN_AGR_TARJ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeDeinAgrTarjes = new java.util.Vector();
		while (ls_rs.next()) {
			CenopeDeinAgrTarj myCenopeDeinAgrTarj = new CenopeDeinAgrTarj();
			myCenopeDeinAgrTarj.loadResultSet(ls_rs);
			myCenopeDeinAgrTarjes.addElement(myCenopeDeinAgrTarj);
		} //while.ResultSet
		ls_rs.close();
		myStatement.close();
		return myCenopeDeinAgrTarjes;
	} //search

	/**
	 * Unlike search, this leaves the statement and result set open; the caller must call close on
	 * the returned iterator to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_DEIN_AGR_TARJ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDeinAgrTarjes = new SQLIterator(ls_rs);
		return itCenopeDeinAgrTarjes;
	} //searchIterator

	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_AGR_TARJ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * When no row matches, SUM yields NULL and JDBC getDouble turns it into 0.0, so an empty match
	 * returns 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_AGR_TARJ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Puts the function and column names straight into the SQL. A BigDecimal result becomes a
	 * Double, and a Timestamp becomes a java.sql.Date with the same milliseconds; other types are
	 * returned as the driver gives them. The result is null when the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_AGR_TARJ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		} //if.ResultSet
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_DEIN_AGR_TARJ from the default generator,
	 * passing this class name, and stores it through the setter so the id counts as modified and
	 * non-null.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		setIdDeinAgrTarj(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_AGR_TARJ",
				this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pool connection only for the sequence call and returns it in finally, even if the
	 * call fails.
	 */
	public void newId() throws java.sql.SQLException {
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
	 * Reads one row ahead: ne records whether the result set is positioned on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			// Advancing here lets hasNext answer without moving the cursor.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return (ne);
		}

		/**
		 * Loads the current row, then advances; once the rows run out it throws
		 * NoSuchElementException instead of returning null.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CenopeDeinAgrTarj myCenopeDeinAgrTarj = new CenopeDeinAgrTarj();
				myCenopeDeinAgrTarj.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDeinAgrTarj;
			}
			throw new java.util.NoSuchElementException();
		}

		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed, so both can be released.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} //of_SQLIterator
} //of_CenopeDeinAgrTarj
