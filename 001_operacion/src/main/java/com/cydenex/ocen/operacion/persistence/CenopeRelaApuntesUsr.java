/*
 * Maps one row of table CENOPE_RELA_APUNTES_USR to an object with six column fields, and tracks
 * for each column whether it is SQL NULL and whether it was changed, in two byte bit masks.
 * Setters flip those bits, insert and update build their SQL from the modified mask and clear it
 * after success, and loadResultSet fills the fields from a row and also clears it. OPTIMIST_LOCK
 * carries a version: insert stores 1, update writes the next value while matching the old one in
 * its WHERE clause, and delete matches it too. Static helpers run queries built from
 * caller-supplied WHERE and ORDER BY text, and newId draws the key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaApuntesUsr {
	/**
	 * A new object has every column flagged null and none flagged modified, so insert on it writes
	 * only OPTIMIST_LOCK.
	 */
	public CenopeRelaApuntesUsr(){
	}

	// << INSERTALL SQL
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTES_USR"
		+ "(ID_RELA_APUNTES_USR,ID_RELA_APUNTES,USER_ID,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES"
		+ "(?,?,?,?,?,?)";
	// << DELETE SQL
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTES_USR "
		+ "WHERE ID_RELA_APUNTES_USR=?"
		+ " AND OPTIMIST_LOCK=?";

	// << READ SQL
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTES_USR "
		+ "WHERE ID_RELA_APUNTES_USR=?";

	// << ATTRIBUTES
	private long idRelaApuntesUsr;
	/**
	 * Bit positions in both masks follow this declaration order: idRelaApuntesUsr is bit 0,
	 * idRelaApuntes 1, userId 2, codUsuarioAct 3, fecHorAct 4 and optimistLock 5.
	 */
	private long idRelaApuntes;
	private long userId;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	// << FLAGS
	// All columns start as null and unmodified
	private byte __flagsNul = -1;
	/**
	 * __flagsNul starts at -1, which in a byte has all eight bits set, so bits 0 to 5 read as null
	 * and bits 6 and 7 are never tested. In this mask a set bit means the column is sent by insert
	 * and update.
	 */
	private byte __flagsMod = 0;

	// << ACCESSOR METHODS
	/**
	 * Get the IdRelaApuntesUsr column
	 */
	public long getIdRelaApuntesUsr() {
	    return idRelaApuntesUsr;
	}
	/**
	 * Set the IdRelaApuntesUsr column
	 */
	public void setIdRelaApuntesUsr(long _idRelaApuntesUsr) {
	    idRelaApuntesUsr = _idRelaApuntesUsr;
	    // Marking the bit modified makes insert and update include the column; clearing the null
	    // bit makes them bind this value instead of NULL.
	    __flagsMod |= (1L << 0);
	    __flagsNul &= ~(1L << 0);
	}
	/**
	 * Set to null the IdRelaApuntesUsr column value
	 */
	public void setNullIdRelaApuntesUsr() {
	    // The primitive keeps 0 while the column is null, so callers must ask
	    // isNullIdRelaApuntesUsr, because the getter cannot show the difference.
	    idRelaApuntesUsr = 0;
	    __flagsMod |= (1L << 0);
	    __flagsNul |= (1L << 0);
	}
	/**
	 * Returns the sum of the IdRelaApuntesUsr column for the rows matching the criteria
	 */
	public static double sumIdRelaApuntesUsr(Connection _connection, String _where) throws SQLException{
		// Delegates to sumByCriteria, which returns 0 when no row matches, since JDBC getDouble
		// maps SQL NULL to 0.
		return sumByCriteria(_connection, _where,"ID_RELA_APUNTES_USR");
	}
	/**
	 * Returns true if the IdRelaApuntesUsr column value is null
	 */
	public boolean isNullIdRelaApuntesUsr() {
	    return ((__flagsNul & (1L << 0)) != 0);
	}

	/**
	 * Get the IdRelaApuntes column
	 */
	public long getIdRelaApuntes() {
	    return idRelaApuntes;
	}
	/**
	 * Set the IdRelaApuntes column
	 */
	public void setIdRelaApuntes(long _idRelaApuntes) {
	    idRelaApuntes = _idRelaApuntes;
	    __flagsMod |= (1L << 1);
	    __flagsNul &= ~(1L << 1);
	}
	/**
	 * Set to null the IdRelaApuntes column value
	 */
	public void setNullIdRelaApuntes() {
	    idRelaApuntes = 0;
	    __flagsMod |= (1L << 1);
	    __flagsNul |= (1L << 1);
	}
	/**
	 * Returns the sum of the IdRelaApuntes column for the rows matching the criteria
	 */
	public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where,"ID_RELA_APUNTES");
	}
	/**
	 * Returns true if the IdRelaApuntes column value is null
	 */
	public boolean isNullIdRelaApuntes() {
	    return ((__flagsNul & (1L << 1)) != 0);
	}

	/**
	 * Get the UserId column
	 */
	public long getUserId() {
	    return userId;
	}
	/**
	 * Set the UserId column
	 */
	public void setUserId(long _userId) {
	    userId = _userId;
	    __flagsMod |= (1L << 2);
	    __flagsNul &= ~(1L << 2);
	}
	/**
	 * Set to null the UserId column value
	 */
	public void setNullUserId() {
	    userId = 0;
	    __flagsMod |= (1L << 2);
	    __flagsNul |= (1L << 2);
	}
	/**
	 * Returns the sum of the UserId column for the rows matching the criteria
	 */
	public static double sumUserId(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where,"USER_ID");
	}
	/**
	 * Returns true if the UserId column value is null
	 */
	public boolean isNullUserId() {
	    return ((__flagsNul & (1L << 2)) != 0);
	}

	/**
	 * Get the CodUsuarioAct column
	 */
	public String getCodUsuarioAct() {
	    // Both a Java null and the literal text "null" come back as an empty string, so only
	    // isNullCodUsuarioAct tells a real NULL apart.
	    if(codUsuarioAct == null) {
	        return "";
		} else if(codUsuarioAct.equals("null")) {
	        return "";
		} else {
	        return codUsuarioAct;
	    }
	}
	/**
	 * Set the CodUsuarioAct column
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
	    codUsuarioAct = _codUsuarioAct;
	    __flagsMod |= (1L << 3);
	    // The first line clears bit 3 on either branch; the second sets it only for a null
	    // argument, so passing null acts like setNullCodUsuarioAct.
	    __flagsNul &= (codUsuarioAct == null)? ~(1L << 3):~(1L << 3);
	    __flagsNul |= (codUsuarioAct == null)? (1L << 3):0;
	}
	/**
	 * Set to null the CodUsuarioAct column value
	 */
	public void setNullCodUsuarioAct() {
	    codUsuarioAct = null;
	    __flagsMod |= (1L << 3);
	    __flagsNul |= (1L << 3);
	}
	/**
	 * Returns true if the CodUsuarioAct column value is null
	 */
	public boolean isNullCodUsuarioAct() {
	    return ((__flagsNul & (1L << 3)) != 0);
	}

	/**
	 * Get the FecHorAct column
	 */
	public Date getFecHorAct() {
	    return fecHorAct;
	}
	/**
	 * <p>
	 * Set the FecHorAct column
	 * </p><p>
	 * The date will be set without time.
	 * </p>
	 */
	public void setFecHorAct(Date _fecHorAct) {
	    // The helper's result is stored; if it is null, the two mask lines below flag the column
	    // null.
	    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	    __flagsMod |= (1L << 4);
	    __flagsNul &= (fecHorAct == null)? ~(1L << 4):~(1L << 4);
	    __flagsNul |= (fecHorAct == null)? (1L << 4):0;
	}
	/**
	 * <p>
	 * Set the FecHorAct column
	 * </p><p>
	 * The date will be set keeping its time.
	 * </p>
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
	    // Keeps the time part; copy uses this setter so a date with a time survives copying.
	    fecHorAct = _fecHorAct;
	    __flagsMod |= (1L << 4);
	    __flagsNul &= (fecHorAct == null)? ~(1L << 4):~(1L << 4);
	    __flagsNul |= (fecHorAct == null)? (1L << 4):0;
	}
	/**
	 * Set to null the FecHorAct column value
	 */
	public void setNullFecHorAct() {
	    fecHorAct = null;
	    __flagsMod |= (1L << 4);
	    __flagsNul |= (1L << 4);
	}
	/**
	 * Returns true if the FecHorAct column value is null
	 */
	public boolean isNullFecHorAct() {
	    return ((__flagsNul & (1L << 4)) != 0);
	}

	/**
	 * Get the OptimistLock column
	 */
	public long getOptimistLock() {
	    return optimistLock;
	}
	/**
	 * Set the OptimistLock column
	 */
	public void setOptimistLock(long _optimistLock) {
	    // insert, insertAll and update call this after building their statements, which also sets
	    // bit 5 in the modified mask until resetModifiedFlags runs.
	    optimistLock = _optimistLock;
	    __flagsMod |= (1L << 5);
	    __flagsNul &= ~(1L << 5);
	}
	/**
	 * Set to null the OptimistLock column value
	 */
	public void setNullOptimistLock() {
	    optimistLock = 0;
	    __flagsMod |= (1L << 5);
	    __flagsNul |= (1L << 5);
	}
	/**
	 * Returns the sum of the OptimistLock column for the rows matching the criteria
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
	}
	/**
	 * Returns true if the OptimistLock column value is null
	 */
	public boolean isNullOptimistLock() {
	    return ((__flagsNul & (1L << 5)) != 0);
	}

	// << OTHER METHODS
	/**
	 * Copy this object contents into a new one and returns it
	 */
	public CenopeRelaApuntesUsr copy() {
		// Every column goes through a setter, so the copy has all six columns flagged modified
		// whatever the source's state, and inserting it writes all of them. The text column is
		// copied through its getter, so a stored "null" text becomes an empty string, and the date
		// copy shares the same Date instance.
		CenopeRelaApuntesUsr newObj = new CenopeRelaApuntesUsr();
		if((__flagsNul & (1L << 0)) != 0) {
			newObj.setNullIdRelaApuntesUsr();
		} else {
			newObj.setIdRelaApuntesUsr(getIdRelaApuntesUsr());
		}
		if((__flagsNul & (1L << 1)) != 0) {
			newObj.setNullIdRelaApuntes();
		} else {
			newObj.setIdRelaApuntes(getIdRelaApuntes());
		}
		if((__flagsNul & (1L << 2)) != 0) {
			newObj.setNullUserId();
		} else {
			newObj.setUserId(getUserId());
		}
		if((__flagsNul & (1L << 3)) != 0) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if((__flagsNul & (1L << 4)) != 0) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if((__flagsNul & (1L << 5)) != 0) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;


	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so a later
	 * update sends only changes made after that point.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= ~(1L << 0);
		__flagsMod &= ~(1L << 1);
		__flagsMod &= ~(1L << 2);
		__flagsMod &= ~(1L << 3);
		__flagsMod &= ~(1L << 4);
		__flagsMod &= ~(1L << 5);
	}
	/**
	 * Called after delete, so inserting the same object again writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= (1L << 0);
		__flagsMod |= (1L << 1);
		__flagsMod |= (1L << 2);
		__flagsMod |= (1L << 3);
		__flagsMod |= (1L << 4);
		__flagsMod |= (1L << 5);
	}
	/**
	 * Insert this object into the database. Only modified columns
 	 * will be inserted
 	 */
 	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns;
		StringBuffer strValues;
		StringBuffer strSentence;
		char cFirstTime;
		int iIndex;
		PreparedStatement ps = null;

 		// CREATE SENTENCES
		strColumns = new StringBuffer(98);
		strValues = new StringBuffer(18);
		// cFirstTime is the separator placed before each entry: a space for the first, a comma
		// after. With only columns 0 and 2 modified, the column list becomes
		// "ID_RELA_APUNTES_USR","USER_ID","OPTIMIST_LOCK" and the values become ?,?,?.
		cFirstTime = ' ';

		if((__flagsMod & (1L << 0)) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES_USR"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & (1L << 1)) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & (1L << 2)) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("USER_ID"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & (1L << 3)) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & (1L << 4)) != 0) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever its modified bit, so every insert stores a lock and
		// the column list is never empty.
		strColumns.append(cFirstTime); strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';
		// 47 is only a starting capacity; the buffer grows if the text is longer.
		strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_APUNTES_USR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

 		// SET PARAMETERS
		iIndex = 1;

		try {
			// Parameters are bound by testing the same modified bits in the same order used to
			// build the column list; a different order would shift every placeholder index.
			ps = _connection.prepareStatement(strSentence.toString());
			if((__flagsMod & (1L << 0)) != 0) {
				if((__flagsNul & (1L << 0)) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaApuntesUsr);
				}
				iIndex++;
			}
			if((__flagsMod & (1L << 1)) != 0) {
				if((__flagsNul & (1L << 1)) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idRelaApuntes);
				}
				iIndex++;
			}
			if((__flagsMod & (1L << 2)) != 0) {
				if((__flagsNul & (1L << 2)) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, userId);
				}
				iIndex++;
			}
			if((__flagsMod & (1L << 3)) != 0) {
				if((__flagsNul & (1L << 3)) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if((__flagsMod & (1L << 4)) != 0) {
				if((__flagsNul & (1L << 4)) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp so a time part kept by setFecHorActExtended reaches the
					// database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			// The lock placeholder is always last, matching OPTIMIST_LOCK's place at the end of
			// the list; the field is set to 1 before the statement runs.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw; on an exception the modified flags stay
		// set, although the lock field is already 1.
		resetModifiedFlags();
		return true;
 	}

 	/**
 	 * Insert this object into the database. ALL columns
	 * will be inserted
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		int iIndex;
		PreparedStatement ps = null;

		iIndex = 1;

		try {
			// Binds all six placeholders from the null mask alone, ignoring the modified mask, and
			// always stores 1 as the lock whatever the field held.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if((__flagsNul & (1L << 0)) != 0) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaApuntesUsr);
			}
			iIndex++;
			if((__flagsNul & (1L << 1)) != 0) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaApuntes);
			}
			iIndex++;
			if((__flagsNul & (1L << 2)) != 0) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, userId);
			}
			iIndex++;
			if((__flagsNul & (1L << 3)) != 0) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if((__flagsNul & (1L << 4)) != 0) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update this object in the persistence system. Only the modified
 	 * columns will be updated
 	 */
 	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet;
		StringBuffer strSentence;
		PreparedStatement psUpdate;
		int iIndex;
		boolean hasColumnToUpdate;
		long lNextOptimistLock;
		char cFirstTime;



 		// CREATE SENTENCES
		strSet = new StringBuffer(110);
		psUpdate = null;
		cFirstTime = ' ';
		hasColumnToUpdate = false;
		// Default next lock value, kept when the current value is 99 or more.
		lNextOptimistLock = 1;

		if((__flagsMod & (1L << 0)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES_USR"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & (1L << 1)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & (1L << 2)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("USER_ID"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & (1L << 3)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & (1L << 4)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is always in the SET list, but the statement only runs when at least one other
		// column is modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
		// With no modified data column nothing is executed, the lock is left unchanged, and the
		// method still returns true.
		if(hasColumnToUpdate) {
			// Example with only USER_ID modified: SET USER_ID=?,OPTIMIST_LOCK=? WHERE
			// ID_RELA_APUNTES_USR=? AND OPTIMIST_LOCK=?, bound as userId, next lock, key, current
			// lock.
			strSentence = new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_APUNTES_USR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_APUNTES_USR=? AND OPTIMIST_LOCK=?");
			iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if((__flagsMod & (1L << 0)) != 0) {
					if((__flagsNul & (1L << 0)) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idRelaApuntesUsr);
					}
					iIndex++;
				}
				if((__flagsMod & (1L << 1)) != 0) {
					if((__flagsNul & (1L << 1)) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idRelaApuntes);
					}
					iIndex++;
				}
				if((__flagsMod & (1L << 2)) != 0) {
					if((__flagsNul & (1L << 2)) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,userId);
					}
					iIndex++;
				}
				if((__flagsMod & (1L << 3)) != 0) {
					if((__flagsNul & (1L << 3)) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if((__flagsMod & (1L << 4)) != 0) {
					if((__flagsNul & (1L << 4)) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				// The version climbs by one and wraps: 5 becomes 6, while 99 or any higher value
				// becomes 1.
				if(optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Primary Key
				psUpdate.setLong(iIndex, idRelaApuntesUsr); iIndex++;
				// Optimist Lock
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock value, for example after
				// another writer changed the lock; fields and flags stay as they were.
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_USR");
				}
			} finally {
				if(psUpdate != null) {
					psUpdate.close();
				}
			}
			// The lock advances only after a successful update, so the next update's WHERE matches
			// the stored value.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete this object from the database
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;

		try {
			// The row is deleted only if both key and current lock match; zero rows affected
			// throws.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaApuntesUsr); iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_USR");
			}
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Read an object using the primary keys
	 */
	public static CenopeRelaApuntesUsr read(Connection _connection, long _idRelaApuntesUsr) throws SQLException {
		// Returns null when no row has the key; otherwise a fresh object with no column flagged
		// modified.
		CenopeRelaApuntesUsr refCenopeRelaApuntesUsr = new CenopeRelaApuntesUsr();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex;

		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaApuntesUsr); iIndex++;
		rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeRelaApuntesUsr.loadResultSet(rs);
		} else {
			refCenopeRelaApuntesUsr = null;
		}
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenopeRelaApuntesUsr;
	}
 	/*
	 * Loads a resultset in this object
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		// Each read is followed by wasNull, because a primitive cannot hold NULL; the field then
		// holds 0 and the mask bit records the NULL.
		idRelaApuntesUsr = _rs.getLong("ID_RELA_APUNTES_USR");
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 0): __flagsNul & ~(1L << 0));
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 1): __flagsNul & ~(1L << 1));
		userId = _rs.getLong("USER_ID");
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 2): __flagsNul & ~(1L << 2));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 3): __flagsNul & ~(1L << 3));
		// The date is copied into a new Date with the same milliseconds; its null bit follows
		// wasNull from the second getDate call.
		if(_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 4): __flagsNul & ~(1L << 4));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte) (_rs.wasNull()? __flagsNul | (1L << 5): __flagsNul & ~(1L << 5));
		// After loading nothing is flagged modified, so an update right after a read executes
		// nothing.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted into the SQL as raw text, and a null or blank value skips its
	 * clause. All rows are read into the Vector before the result set and statement are closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_RELA_APUNTES_USR ";
		ResultSet ls_rs;
		Statement myStatement;
		Vector myCenopeRelaApuntesUsres;
		CenopeRelaApuntesUsr myCenopeRelaApuntesUsr;


		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopeRelaApuntesUsres = new Vector();
		while(ls_rs.next()) {

			myCenopeRelaApuntesUsr = new CenopeRelaApuntesUsr();
			myCenopeRelaApuntesUsr.loadResultSet(ls_rs);
			myCenopeRelaApuntesUsres.addElement(myCenopeRelaApuntesUsr);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaApuntesUsres;
	}

	/**
	 * The result set and statement stay open; the caller must call close on the returned iterator,
	 * which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_RELA_APUNTES_USR ";
		ResultSet ls_rs;
		Statement myStatement;
		ISQLIterator itCenopeRelaApuntesUsres;

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeRelaApuntesUsres = new SQLIterator(ls_rs);
		return itCenopeRelaApuntesUsres;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the result set is read without checking next.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES_USR ";
		ResultSet ls_rs;
		Statement myStatement;
		long ll_recordCount;

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}


	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is concatenated into the SQL; SUM over no rows gives NULL, which
		// getDouble turns into 0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_APUNTES_USR ";
		ResultSet ls_rs;
		Statement myStatement;
		double ld_sumatory;

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	/**
	 * BigDecimal results become Double and Timestamp results become java.sql.Date; other types are
	 * returned as the driver gives them, and null when no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_APUNTES_USR ";
		ResultSet ls_rs;
		Statement myStatement;
		Object obj_result;

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if(obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Stores the sequence value through the setter, so the key is flagged modified and not null
	 * and the next insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {

 		// << Generate id
		setIdRelaApuntesUsr(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_APUNTES_USR", getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection and returns it in the finally block even when the sequence call
	 * throws.
	 */
	public void newId() throws SQLException {
		Pool refPool= Pool.getInstance();
		Connection conn= null;

		try {
			conn= refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	// << HELPER CLASSES
	protected static class SQLIterator implements ISQLIterator {


		ResultSet rs;
		/**
		 * ne tells whether the cursor sits on an unread row; the constructor advances once so
		 * hasNext can answer without moving the cursor.
		 */
		boolean ne;



		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor; calling past the last
		 * row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if(hasNext()) {


				CenopeRelaApuntesUsr myCenopeRelaApuntesUsr = new CenopeRelaApuntesUsr();
				myCenopeRelaApuntesUsr.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaApuntesUsr;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, and then both are closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}


	}
}
