/*
 * Maps one row of CENOPE_PTCC_CM_RIESG_MED_PROT, keyed by ID_RIESGO_MEDIO_PROT, to an object whose
 * eight columns each carry a value, a null flag and a modified flag. Setters raise the modified
 * flag, and insert and update build their SQL from only the modified columns, while insertAll
 * writes every column. loadResultSet fills an object from the current row and clears the modified
 * flags; read, search and the iterator all go through it. OPTIMIST_LOCK acts as a version counter:
 * inserts start it at 1, and update and delete match the in-memory value and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers run COUNT, SUM, MAX and MIN
 * queries over caller-supplied WHERE text.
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
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccCmRiesgMedProt {
	/**
	 * The eight placeholders are bound by position in insertAll, so column order here must match
	 * that method's binding order.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CM_RIESG_MED_PROT(ID_RIESGO_MEDIO_PROT,ID_CHCK_RIESGOS,ID_CHCK_MEDIOS,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * Matching on both key and lock means a row whose lock changed since this object was loaded is
	 * not deleted and the call fails instead.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_CM_RIESG_MED_PROT WHERE ID_RIESGO_MEDIO_PROT=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CM_RIESG_MED_PROT WHERE ID_RIESGO_MEDIO_PROT=?";

	/**
	 * Each column keeps three fields: the value, a null flag that starts true, and a modified flag
	 * that starts false; for primitive columns the null flag is the only way to tell SQL NULL from
	 * 0.
	 */
	private long idRiesgoMedioProt;
	private boolean idRiesgoMedioProtNull = true;
	private boolean idRiesgoMedioProtModified = false;

	private long idChckRiesgos;
	private boolean idChckRiesgosNull = true;
	private boolean idChckRiesgosModified = false;

	private long idChckMedios;
	private boolean idChckMediosNull = true;
	private boolean idChckMediosModified = false;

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

	public long getIdRiesgoMedioProt() {
		return this.idRiesgoMedioProt;
	}

	/**
	 * Any setter marks the column modified, so the next insert or update includes it even when the
	 * value is unchanged.
	 */
	public void setIdRiesgoMedioProt(long _idRiesgoMedioProt) {
		this.idRiesgoMedioProt = _idRiesgoMedioProt;
		this.idRiesgoMedioProtModified = true;
		this.idRiesgoMedioProtNull = false;
	}

	/**
	 * Stores 0 with the null flag set, so the column is written as SQL NULL while the getter still
	 * returns 0.
	 */
	public void setNullIdRiesgoMedioProt() {
		this.idRiesgoMedioProt = 0;
		this.idRiesgoMedioProtModified = true;
		this.idRiesgoMedioProtNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column's name; the where text is used as raw SQL.
	 */
	public static double sumIdRiesgoMedioProt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RIESGO_MEDIO_PROT");
	}

	public boolean isNullIdRiesgoMedioProt() {
		return idRiesgoMedioProtNull;
	}

	public long getIdChckRiesgos() {
		return this.idChckRiesgos;
	}

	public void setIdChckRiesgos(long _idChckRiesgos) {
		this.idChckRiesgos = _idChckRiesgos;
		this.idChckRiesgosModified = true;
		this.idChckRiesgosNull = false;
	}

	public void setNullIdChckRiesgos() {
		this.idChckRiesgos = 0;
		this.idChckRiesgosModified = true;
		this.idChckRiesgosNull = true;
	}

	public static double sumIdChckRiesgos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CHCK_RIESGOS");
	}

	public boolean isNullIdChckRiesgos() {
		return idChckRiesgosNull;
	}

	public long getIdChckMedios() {
		return this.idChckMedios;
	}

	public void setIdChckMedios(long _idChckMedios) {
		this.idChckMedios = _idChckMedios;
		this.idChckMediosModified = true;
		this.idChckMediosNull = false;
	}

	public void setNullIdChckMedios() {
		this.idChckMedios = 0;
		this.idChckMediosModified = true;
		this.idChckMediosNull = true;
	}

	public static double sumIdChckMedios(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CHCK_MEDIOS");
	}

	public boolean isNullIdChckMedios() {
		return idChckMediosNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime, whereas
		// setCreateDateExtended stores the Date exactly as given; the null flag follows whatever
		// the helper returns.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * The Date reference is stored as is, not copied, so later changes to that Date object show
	 * through this field.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null"; use isNullUpdateProgram to
	 * tell a real NULL apart.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Same mapping as getUpdateProgram: null and the text "null" both come back as "".
	 */
	public String getUpdateUser() {
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object is marked
	 * modified and its next insert writes all of them. Dates go through the Extended setters,
	 * keeping their time and sharing the same Date objects, and strings go through the getters, so
	 * a stored "null" becomes "" in the copy.
	 */
	public CenopePtccCmRiesgMedProt copy() {
		CenopePtccCmRiesgMedProt newObj = new CenopePtccCmRiesgMedProt();
		if (idRiesgoMedioProtNull)
			newObj.setNullIdRiesgoMedioProt();
		else
			newObj.setIdRiesgoMedioProt(getIdRiesgoMedioProt());
		if (idChckRiesgosNull)
			newObj.setNullIdChckRiesgos();
		else
			newObj.setIdChckRiesgos(getIdChckRiesgos());
		if (idChckMediosNull)
			newObj.setNullIdChckMedios();
		else
			newObj.setIdChckMedios(getIdChckMedios());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * only later setter calls count as changes.
	 */
	protected void resetModifiedFlags() {
		idRiesgoMedioProtModified = false;
		idChckRiesgosModified = false;
		idChckMediosModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete so the object, if inserted again, writes every column.
	 */
	protected void setModifiedFlags() {
		idRiesgoMedioProtModified = true;
		idChckRiesgosModified = true;
		idChckMediosModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserts only the modified columns plus OPTIMIST_LOCK, which is always written as 1. For
	 * example, with only the two check ids set, it builds columns
	 * "ID_CHCK_RIESGOS","ID_CHCK_MEDIOS","OPTIMIST_LOCK" and values  ?,?,? and binds them in that
	 * order.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(24);
		// Holds a space before the first column and a comma after it, so the list never starts
		// with a comma.
		char cFirstTime = ' ';
		if (this.idRiesgoMedioProtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_RIESGO_MEDIO_PROT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idChckRiesgosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_CHCK_RIESGOS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idChckMediosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_CHCK_MEDIOS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added unconditionally, so cFirstTime here is a space only when no other
		// column was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 53 is the length of the fixed text: 42 for the table prefix with its opening
		// parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CM_RIESG_MED_PROT(");
		strSentence.append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Parameters are bound in the same column order and under the same modified checks
			// used to build the SQL, so the indexes line up with the placeholders.
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idRiesgoMedioProtModified) {
				if (this.idRiesgoMedioProtNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRiesgoMedioProt);
				iIndex++;
			}
			if (this.idChckRiesgosModified) {
				if (this.idChckRiesgosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idChckRiesgos);
				iIndex++;
			}
			if (this.idChckMediosModified) {
				if (this.idChckMediosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idChckMedios);
				iIndex++;
			}
			if (this.createDateModified) {
				// Dates are sent as Timestamps built from getTime, so any time part held in the
				// Date reaches the database.
				if (this.createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			// The lock parameter is last, and the in-memory lock is set to 1 before executing, so
			// it already reads 1 even if executeUpdate throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Flags are cleared only after executeUpdate returns; if it throws, the modified flags
		// remain and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns by position using only the null flags, ignoring modified flags;
	 * OPTIMIST_LOCK is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idRiesgoMedioProtNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRiesgoMedioProt);
			iIndex++;
			if (idChckRiesgosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idChckRiesgos);
			iIndex++;
			if (idChckMediosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idChckMedios);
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
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only the modified columns, bumps OPTIMIST_LOCK, and matches the row by the in-memory
	 * id and lock. When nothing but the lock could change, it sends no SQL and still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(149);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Stays 1 unless the current lock is below 99, which makes the counter cycle from 99 back
		// to 1.
		long lNextOptimistLock = 1L;
		if (this.idRiesgoMedioProtModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RIESGO_MEDIO_PROT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idChckRiesgosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CHCK_RIESGOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idChckMediosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CHCK_MEDIOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");
		// The OPTIMIST_LOCK assignment alone does not count as a change, so an object with no
		// modified columns is not written.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(90 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CM_RIESG_MED_PROT SET ").append(strSet);
			// The WHERE parameters follow the SET parameters and take the current field values,
			// including an id changed by setIdRiesgoMedioProt.
			strSentence.append(" WHERE ID_RIESGO_MEDIO_PROT=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idRiesgoMedioProtModified) {
					if (this.idRiesgoMedioProtNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRiesgoMedioProt);
					iIndex++;
				}
				if (this.idChckRiesgosModified) {
					if (this.idChckRiesgosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idChckRiesgos);
					iIndex++;
				}
				if (this.idChckMediosModified) {
					if (this.idChckMediosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idChckMedios);
					iIndex++;
				}
				if (this.createDateModified) {
					if (this.createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (this.updateDateModified) {
					if (this.updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				// For example, a lock of 5 writes 6, while a lock of 99 keeps the default and
				// writes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idRiesgoMedioProt);
				iIndex++;
				// The old lock goes in the WHERE clause, so if another update already bumped it,
				// no row matches.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means either the id does not exist or the lock no longer matches; both
				// are reported the same way.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_RIESG_MED_PROT");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The in-memory lock advances only after a successful update, so the object can be
			// updated again against the new value.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if both id and lock still match, throwing
	 * GcgcCorruptedRegisterException when zero rows are affected.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRiesgoMedioProt);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_RIESG_MED_PROT");
		} finally {
			if (ps != null)
				ps.close();
		}
		// Marking all columns modified lets a later insert write every field of the removed row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given id, or null when no row has that id.
	 */
	public static CenopePtccCmRiesgMedProt read(Connection _connection, long _idRiesgoMedioProt)
			throws SQLException {
		CenopePtccCmRiesgMedProt refCenopePtccCmRiesgMedProt = new CenopePtccCmRiesgMedProt();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRiesgoMedioProt);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccCmRiesgMedProt.loadResultSet(rs);
		} else {
			refCenopePtccCmRiesgMedProt = null;
		}
		// Closing the statement also closes its ResultSet under JDBC, so rs is not closed
		// separately.
		ps.close();
		return refCenopePtccCmRiesgMedProt;
	}

	/**
	 * Reads every column by name and takes each null flag from wasNull right after the read, then
	 * clears all modified flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idRiesgoMedioProt = _rs.getLong("ID_RIESGO_MEDIO_PROT");
		this.idRiesgoMedioProtNull = _rs.wasNull();
		this.idChckRiesgos = _rs.getLong("ID_CHCK_RIESGOS");
		this.idChckRiesgosNull = _rs.wasNull();
		this.idChckMedios = _rs.getLong("ID_CHCK_MEDIOS");
		this.idChckMediosNull = _rs.wasNull();
		// getDate is called twice; the second call is the last read, so the wasNull that follows
		// reflects this column.
		if (_rs.getDate("CREATE_DATE") != null) {
			// The value is rewrapped as a new java.sql.Date from its millisecond time.
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of objects with cleared modified flags; an empty
	 * result gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_RIESG_MED_PROT ";
		// Null or blank where and sort texts are skipped; non-blank ones are inserted as raw SQL
		// text, so they must be valid SQL for this table.
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccCmRiesgMedProtes = new Vector();
		while (ls_rs.next()) {
			CenopePtccCmRiesgMedProt myCenopePtccCmRiesgMedProt = new CenopePtccCmRiesgMedProt();
			myCenopePtccCmRiesgMedProt.loadResultSet(ls_rs);
			myCenopePtccCmRiesgMedProtes.addElement(myCenopePtccCmRiesgMedProt);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccCmRiesgMedProtes;
	}

	/**
	 * Unlike search, this leaves the statement and result set open; the caller must call close on
	 * the returned iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_RIESG_MED_PROT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccCmRiesgMedProtes = new SQLIterator(ls_rs);
		return itCenopePtccCmRiesgMedProtes;
	}

	/**
	 * COUNT always returns one row, so the single next call is enough; blank where text counts the
	 * whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CM_RIESG_MED_PROT ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Builds SUM over the given column; with no matching rows SUM yields NULL, which getDouble
	 * returns as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CM_RIESG_MED_PROT ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Runs any single-column aggregate named by _function and normalises the result: BigDecimal
	 * becomes Double and Timestamp becomes java.sql.Date. It returns null when there is no row or
	 * the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CM_RIESG_MED_PROT ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The column name is inserted as raw SQL, so it can be any column or expression of this table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the named sequence from the default generator, passing this class
	 * name, and stores it as the id, which also marks it modified.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdRiesgoMedioProt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_PTCC_CM_RIE_MED_PRO", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool only for the sequence call and returns it in
	 * finally, even when the call throws.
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
	 * Walks a result set one row ahead: the constructor reads the first row, and each next loads
	 * the current row and advances.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reading the first row here makes hasNext correct before any next call, including
			// false for an empty result.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public java.lang.Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccCmRiesgMedProt myCenopePtccCmRiesgMedProt = new CenopePtccCmRiesgMedProt();
				myCenopePtccCmRiesgMedProt.loadResultSet(rs);
				// Advancing after loading means the returned object is complete before rs moves
				// on.
				ne = rs.next();
				return myCenopePtccCmRiesgMedProt;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the result set and the statement that produced it, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
