/*
 * Maps rows of table CENOPE_DESV_DESVIOS_PREVIOS to objects and holds the JDBC code that reads,
 * inserts, updates, deletes, counts and aggregates those rows. Each column is held as a value plus
 * two flags. One flag says the column is SQL NULL, and the other says it was set since the last
 * load or write. insert and update build their SQL from the raised set flags only. A row is keyed
 * by ID_DESVIOS_PREVIOS, which newId can take from a database sequence. OPTIMIST_LOCK is a counter
 * that update and delete match against the stored row, so a write fails if another writer changed
 * the row first. Callers supply the Connection to every method except the no-argument newId, which
 * borrows one from the pool.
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

/**
 * A fresh instance has every column marked NULL and none marked set. Calling insert on it
 * therefore writes a row holding only OPTIMIST_LOCK = 1.
 */
public class CenopeDesvDesviosPrevios {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DESV_DESVIOS_PREVIOS(ID_DESVIOS_PREVIOS,UP,FECHA_QUARTER_TS,PV,PVMC,METERING,SBIL,ID_CAUSA,ID_CAUSA_TECNICA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_DESV_DESVIOS_PREVIOS WHERE ID_DESVIOS_PREVIOS=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_DESV_DESVIOS_PREVIOS WHERE ID_DESVIOS_PREVIOS=?";

	/**
	 * Primary key value. read looks rows up by it, and update and delete match the stored row on
	 * it together with optimistLock.
	 */
	private long idDesviosPrevios;

	/**
	 * Null flags start true for every column. While a flag is true, the primitive getter returns
	 * 0, so callers must use isNull to tell NULL apart from a real zero.
	 */
	private boolean idDesviosPreviosNull = true;

	/**
	 * Modified flags start false. Any setter or setNull raises the flag, and only columns with a
	 * raised flag appear in the SQL that insert and update build.
	 */
	private boolean idDesviosPreviosModified = false;

	private long up;

	private boolean upNull = true;

	private boolean upModified = false;

	/**
	 * Bound as a TIMESTAMP. By contrast, createDate and updateDate use DATE when bound as NULL but
	 * are sent as Timestamp values otherwise.
	 */
	private Timestamp fechaQuarterTs;

	private boolean fechaQuarterTsNull = true;

	private boolean fechaQuarterTsModified = false;

	private double pv;

	private boolean pvNull = true;

	private boolean pvModified = false;

	private double pvmc;

	private boolean pvmcNull = true;

	private boolean pvmcModified = false;

	private double metering;

	private boolean meteringNull = true;

	private boolean meteringModified = false;

	private double sbil;

	private boolean sbilNull = true;

	private boolean sbilModified = false;

	private long idCausa;

	private boolean idCausaNull = true;

	private boolean idCausaModified = false;

	private long idCausaTecnica;

	private boolean idCausaTecnicaNull = true;

	private boolean idCausaTecnicaModified = false;

	private Date createDate;

	private boolean createDateNull = true;

	private boolean createDateModified = false;

	private Date updateDate;

	private boolean updateDateNull = true;

	private boolean updateDateModified = false;

	/**
	 * Version counter that update keeps in the range 1 to 99. insert and insertAll always write 1.
	 * update and delete only succeed if the stored row still holds this exact value.
	 */
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	/**
	 * Stored exactly as given. The getter shows both null and the literal text "null" as an empty
	 * string, while isNullUpdateUser reports true only for a real null.
	 */
	private String updateUser;

	private boolean updateUserNull = true;

	private boolean updateUserModified = false;

	private String updateProgram;

	private boolean updateProgramNull = true;

	private boolean updateProgramModified = false;

	public CenopeDesvDesviosPrevios() {
	}

	public long getIdDesviosPrevios() {
		return idDesviosPrevios;
	}

	/**
	 * Marks the key as set and not NULL. The WHERE clause of update also reads this field, so
	 * changing it before calling update targets the row with the new key, not the old one.
	 */
	public void setIdDesviosPrevios(long _idDesviosPrevios) {
		this.idDesviosPrevios = _idDesviosPrevios;
		idDesviosPreviosModified = true;
		idDesviosPreviosNull = false;
	}

	/**
	 * Stores 0 but marks the key NULL. insert then binds SQL NULL for the key, while update and
	 * delete still bind the 0 in their WHERE clause.
	 */
	public void setNullIdDesviosPrevios() {
		this.idDesviosPrevios = 0L;
		idDesviosPreviosModified = true;
		idDesviosPreviosNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name. _where is copied into the SQL as text, so
	 * it must be a valid condition on this table.
	 */
	public static double sumIdDesviosPrevios(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DESVIOS_PREVIOS");
	}

	public boolean isNullIdDesviosPrevios() {
		return idDesviosPreviosNull;
	}

	public long getUp() {
		return up;
	}

	public void setUp(long _up) {
		this.up = _up;
		upModified = true;
		upNull = false;
	}

	public void setNullUp() {
		this.up = 0L;
		upModified = true;
		upNull = true;
	}

	public static double sumUp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UP");
	}

	public boolean isNullUp() {
		return upNull;
	}

	public Timestamp getFechaQuarterTs() {
		return fechaQuarterTs;
	}

	/**
	 * The null flag is derived from the argument, so passing null has the same effect as
	 * setNullFechaQuarterTs. The Timestamp object is stored by reference, not copied.
	 */
	public void setFechaQuarterTs(Timestamp _fechaQuarterTs) {
		this.fechaQuarterTs = _fechaQuarterTs;
		fechaQuarterTsModified = true;
		fechaQuarterTsNull = fechaQuarterTs == null;
	}

	public void setNullFechaQuarterTs() {
		this.fechaQuarterTs = null;
		fechaQuarterTsModified = true;
		fechaQuarterTsNull = true;
	}

	public boolean isNullFechaQuarterTs() {
		return fechaQuarterTsNull;
	}

	public double getPv() {
		return pv;
	}

	public void setPv(double _pv) {
		this.pv = _pv;
		pvModified = true;
		pvNull = false;
	}

	public void setNullPv() {
		this.pv = 0.0D;
		pvModified = true;
		pvNull = true;
	}

	public static double sumPv(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PV");
	}

	public boolean isNullPv() {
		return pvNull;
	}

	public double getPvmc() {
		return pvmc;
	}

	public void setPvmc(double _pvmc) {
		this.pvmc = _pvmc;
		pvmcModified = true;
		pvmcNull = false;
	}

	public void setNullPvmc() {
		this.pvmc = 0.0D;
		pvmcModified = true;
		pvmcNull = true;
	}

	public static double sumPvmc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PVMC");
	}

	public boolean isNullPvmc() {
		return pvmcNull;
	}

	public double getMetering() {
		return metering;
	}

	public void setMetering(double _metering) {
		this.metering = _metering;
		meteringModified = true;
		meteringNull = false;
	}

	public void setNullMetering() {
		this.metering = 0.0D;
		meteringModified = true;
		meteringNull = true;
	}

	public static double sumMetering(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "METERING");
	}

	public boolean isNullMetering() {
		return meteringNull;
	}

	public double getSbil() {
		return sbil;
	}

	public void setSbil(double _sbil) {
		this.sbil = _sbil;
		sbilModified = true;
		sbilNull = false;
	}

	public void setNullSbil() {
		this.sbil = 0.0D;
		sbilModified = true;
		sbilNull = true;
	}

	public static double sumSbil(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SBIL");
	}

	public boolean isNullSbil() {
		return sbilNull;
	}

	public long getIdCausa() {
		return idCausa;
	}

	public void setIdCausa(long _idCausa) {
		this.idCausa = _idCausa;
		idCausaModified = true;
		idCausaNull = false;
	}

	public void setNullIdCausa() {
		this.idCausa = 0L;
		idCausaModified = true;
		idCausaNull = true;
	}

	public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CAUSA");
	}

	public boolean isNullIdCausa() {
		return idCausaNull;
	}

	public long getIdCausaTecnica() {
		return idCausaTecnica;
	}

	public void setIdCausaTecnica(long _idCausaTecnica) {
		this.idCausaTecnica = _idCausaTecnica;
		idCausaTecnicaModified = true;
		idCausaTecnicaNull = false;
	}

	public void setNullIdCausaTecnica() {
		this.idCausaTecnica = 0L;
		idCausaTecnicaModified = true;
		idCausaTecnicaNull = true;
	}

	public static double sumIdCausaTecnica(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CAUSA_TECNICA");
	}

	public boolean isNullIdCausaTecnica() {
		return idCausaTecnicaNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. The null
	 * flag follows whatever that helper returns, not the argument itself.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}

	/**
	 * Stores the date exactly as given, without the helper. copy uses this form so the copy holds
	 * the same date value as the original.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Same pattern as setCreateDate: the helper's result is stored, and the null flag is derived
	 * from that result.
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Hides both a real null and the stored text "null" behind an empty string. Use
	 * isNullUpdateUser to find out whether the column is actually NULL.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	/**
	 * Passing null marks the column NULL. Passing an empty string stores a non-NULL empty value.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Builds the new object through the public setters, so every column of the copy is marked
	 * modified regardless of this object's flags. Inserting the copy therefore writes all fourteen
	 * columns. Timestamp and Date objects are shared with the original, not cloned.
	 */
	public CenopeDesvDesviosPrevios copy() {
		CenopeDesvDesviosPrevios newObj = new CenopeDesvDesviosPrevios();
		if (idDesviosPreviosNull) {
			newObj.setNullIdDesviosPrevios();
		} else {
			newObj.setIdDesviosPrevios(getIdDesviosPrevios());
		}
		if (upNull) {
			newObj.setNullUp();
		} else {
			newObj.setUp(getUp());
		}
		if (fechaQuarterTsNull) {
			newObj.setNullFechaQuarterTs();
		} else {
			newObj.setFechaQuarterTs(getFechaQuarterTs());
		}
		if (pvNull) {
			newObj.setNullPv();
		} else {
			newObj.setPv(getPv());
		}
		if (pvmcNull) {
			newObj.setNullPvmc();
		} else {
			newObj.setPvmc(getPvmc());
		}
		if (meteringNull) {
			newObj.setNullMetering();
		} else {
			newObj.setMetering(getMetering());
		}
		if (sbilNull) {
			newObj.setNullSbil();
		} else {
			newObj.setSbil(getSbil());
		}
		if (idCausaNull) {
			newObj.setNullIdCausa();
		} else {
			newObj.setIdCausa(getIdCausa());
		}
		if (idCausaTecnicaNull) {
			newObj.setNullIdCausaTecnica();
		} else {
			newObj.setIdCausaTecnica(getIdCausaTecnica());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			// The Extended setter keeps the stored date as is, rather than passing it through
			// SQLLanguageHelper a second time.
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			// Goes through the getter, so a stored literal "null" becomes an empty string in the
			// copy while staying marked not NULL.
			newObj.setUpdateUser(getUpdateUser());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so the flags again describe the stored row and a
	 * later update sends only new changes.
	 */
	protected void resetModifiedFlags() {
		idDesviosPreviosModified = false;
		upModified = false;
		fechaQuarterTsModified = false;
		pvModified = false;
		pvmcModified = false;
		meteringModified = false;
		sbilModified = false;
		idCausaModified = false;
		idCausaTecnicaModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		updateUserModified = false;
		updateProgramModified = false;
	}

	/**
	 * Called after delete. Raising every flag means a following insert re-creates the row with all
	 * of its columns.
	 */
	protected void setModifiedFlags() {
		idDesviosPreviosModified = true;
		upModified = true;
		fechaQuarterTsModified = true;
		pvModified = true;
		pvmcModified = true;
		meteringModified = true;
		sbilModified = true;
		idCausaModified = true;
		idCausaTecnicaModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		updateUserModified = true;
		updateProgramModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns, in a fixed order, then binds the values
	 * in that same order. The two passes must stay aligned, or placeholders receive the wrong
	 * values. OPTIMIST_LOCK is always appended and bound to 1. The method returns true or throws
	 * SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(180);
		StringBuffer strValues = new StringBuffer(42);
		// Separator written before each column: a space for the first column and a comma for every
		// later one. Example: with only up and pv modified, the columns become '
		// "UP","PV","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		if (idDesviosPreviosModified) {
			strColumns.append(cFirstTime);
			// Column names are double-quoted here. The UPDATE text built by update leaves them
			// unquoted.
			strColumns.append('"');
			strColumns.append("ID_DESVIOS_PREVIOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (upModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaQuarterTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_QUARTER_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pvModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (pvmcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PVMC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (meteringModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("METERING");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (sbilModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SBIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idCausaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idCausaTecnicaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_TECNICA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added unconditionally. When nothing else was modified, the separator is
		// still a space, so the statement lists just this one column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 51 is only the starting capacity. StringBuffer grows as needed, so a wrong estimate
		// affects speed, not correctness.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DESV_DESVIOS_PREVIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Placeholder counter, advanced once per column included in the first pass. It ends on the
		// OPTIMIST_LOCK position.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDesviosPreviosModified) {
				if (idDesviosPreviosNull) {
					// Each NULL is bound with a JDBC type chosen by the field's Java kind: NUMERIC
					// for longs, DOUBLE for doubles, TIMESTAMP, DATE or VARCHAR for the rest.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDesviosPrevios);
				}
				iIndex++;
			}
			if (upModified) {
				if (upNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, up);
				}
				iIndex++;
			}
			if (fechaQuarterTsModified) {
				if (fechaQuarterTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					// The stored Timestamp is bound directly, so any sub-millisecond part it
					// carries is sent as well.
					ps.setTimestamp(iIndex, fechaQuarterTs);
				}
				iIndex++;
			}
			if (pvModified) {
				if (pvNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, pv);
				}
				iIndex++;
			}
			if (pvmcModified) {
				if (pvmcNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, pvmc);
				}
				iIndex++;
			}
			if (meteringModified) {
				if (meteringNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, metering);
				}
				iIndex++;
			}
			if (sbilModified) {
				if (sbilNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, sbil);
				}
				iIndex++;
			}
			if (idCausaModified) {
				if (idCausaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCausa);
				}
				iIndex++;
			}
			if (idCausaTecnicaModified) {
				if (idCausaTecnicaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCausaTecnica);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The date is sent as a Timestamp built from its milliseconds, so any time of
					// day it carries reaches the database.
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK. A new row always starts at 1, and the
			// object's lock is set to 1 before the statement runs.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw. The flags are then cleared so the object
		// describes the row just written.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all fourteen columns regardless of the modified flags. The null flags choose between
	 * the value and SQL NULL, and binding follows the fixed column order of the SQL text.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("INSERT INTO CENOPE_DESV_DESVIOS_PREVIOS(ID_DESVIOS_PREVIOS,UP,FECHA_QUARTER_TS,PV,PVMC,METERING,SBIL,ID_CAUSA,ID_CAUSA_TECNICA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			if (idDesviosPreviosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDesviosPrevios);
			}
			iIndex++;
			if (upNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, up);
			}
			iIndex++;
			if (fechaQuarterTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// The timestamp is rebuilt from its milliseconds, so a sub-millisecond part is
				// dropped here. insert and update instead bind the stored object directly.
				ps.setTimestamp(iIndex, new Timestamp(fechaQuarterTs.getTime()));
			}
			iIndex++;
			if (pvNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, pv);
			}
			iIndex++;
			if (pvmcNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, pvmc);
			}
			iIndex++;
			if (meteringNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, metering);
			}
			iIndex++;
			if (sbilNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, sbil);
			}
			iIndex++;
			if (idCausaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCausa);
			}
			iIndex++;
			if (idCausaTecnicaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCausaTecnica);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			// As in insert, the lock column is always written as 1 and the object's own lock
			// follows.
			ps.setLong(iIndex, 1L);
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
	 * Builds UPDATE ... SET for the modified columns plus OPTIMIST_LOCK, guarded by WHERE key and
	 * current lock. If no column besides the lock was modified, no SQL runs and the method still
	 * returns true. A zero row count raises GcgcCorruptedRegisterException, which leaves the
	 * object's lock and flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(208);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next lock value. It is computed only after the SET values are bound, and it is written
		// to the object only after the row is updated.
		long lNextOptimistLock = 1L;
		if (idDesviosPreviosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DESVIOS_PREVIOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (upModified) {
			strSet.append(cFirstTime);
			strSet.append("UP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaQuarterTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_QUARTER_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pvModified) {
			strSet.append(cFirstTime);
			strSet.append("PV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pvmcModified) {
			strSet.append(cFirstTime);
			strSet.append("PVMC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (meteringModified) {
			strSet.append(cFirstTime);
			strSet.append("METERING");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (sbilModified) {
			strSet.append(cFirstTime);
			strSet.append("SBIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idCausaTecnicaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_TECNICA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock always closes the SET list. Because earlier columns set cFirstTime to a comma,
		// the text reads like ' UP=?,PV=?,OPTIMIST_LOCK=?'.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// A SET list holding only OPTIMIST_LOCK is not enough to write. The lock changes only
		// together with at least one real column.
		if (hasColumnToUpdate) {
			// 86 is an initial capacity only.
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			strSentence.append("UPDATE CENOPE_DESV_DESVIOS_PREVIOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DESVIOS_PREVIOS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idDesviosPreviosModified) {
					if (idDesviosPreviosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDesviosPrevios);
					}
					iIndex++;
				}
				if (upModified) {
					if (upNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, up);
					}
					iIndex++;
				}
				if (fechaQuarterTsModified) {
					if (fechaQuarterTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fechaQuarterTs);
					}
					iIndex++;
				}
				if (pvModified) {
					if (pvNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, pv);
					}
					iIndex++;
				}
				if (pvmcModified) {
					if (pvmcNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, pvmc);
					}
					iIndex++;
				}
				if (meteringModified) {
					if (meteringNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, metering);
					}
					iIndex++;
				}
				if (sbilModified) {
					if (sbilNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, sbil);
					}
					iIndex++;
				}
				if (idCausaModified) {
					if (idCausaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCausa);
					}
					iIndex++;
				}
				if (idCausaTecnicaModified) {
					if (idCausaTecnicaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCausaTecnica);
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99. For example, 5 becomes 6 and 99 wraps to 1. A 0
				// left by a NULL or never-set lock becomes 1.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				// After the SET values, binding order is: the new lock, then the key and the
				// current lock for the WHERE clause. This matches the order of the placeholders in
				// the sentence.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idDesviosPrevios);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock value. That happens when the
				// row is gone or another writer has already moved its lock on.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS_PREVIOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The object adopts the new lock only after a successful write. A second update on the
			// same object then matches the row it just wrote.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and lock, raising the exception when no row matches. Afterwards every
	 * modified flag is raised while the values stay in the object. Passing it to insert then
	 * writes the row again in full, with the lock reset to 1.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_DESV_DESVIOS_PREVIOS WHERE ID_DESVIOS_PREVIOS=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idDesviosPrevios);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS_PREVIOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the given key. Only the first row returned
	 * is used.
	 */
	public static CenopeDesvDesviosPrevios read(Connection _connection, long _idDesviosPrevios) throws SQLException {
		CenopeDesvDesviosPrevios refCenopeDesvDesviosPrevios = new CenopeDesvDesviosPrevios();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_DESV_DESVIOS_PREVIOS WHERE ID_DESVIOS_PREVIOS=?");
		ps.setLong(iIndex, _idDesviosPrevios);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeDesvDesviosPrevios.loadResultSet(rs);
		} else {
			refCenopeDesvDesviosPrevios = null;
		}
		// Closing the statement also closes its result set under JDBC.
		ps.close();
		return refCenopeDesvDesviosPrevios;
	}

	/**
	 * Reads the current row by column name. Each null flag comes from wasNull right after reading
	 * its column, so the read of a column must be the last one before its wasNull call. Modified
	 * flags are cleared at the end, because the object now matches the stored row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idDesviosPrevios = _rs.getLong("ID_DESVIOS_PREVIOS");
		idDesviosPreviosNull = _rs.wasNull();
		up = _rs.getLong("UP");
		upNull = _rs.wasNull();
		// The column is read twice when not NULL. wasNull below still reports on this same column,
		// whichever branch ran.
		if (_rs.getTimestamp("FECHA_QUARTER_TS") != null) {
			fechaQuarterTs = _rs.getTimestamp("FECHA_QUARTER_TS");
		} else {
			fechaQuarterTs = null;
		}
		fechaQuarterTsNull = _rs.wasNull();
		pv = _rs.getDouble("PV");
		pvNull = _rs.wasNull();
		pvmc = _rs.getDouble("PVMC");
		pvmcNull = _rs.wasNull();
		metering = _rs.getDouble("METERING");
		meteringNull = _rs.wasNull();
		sbil = _rs.getDouble("SBIL");
		sbilNull = _rs.wasNull();
		idCausa = _rs.getLong("ID_CAUSA");
		idCausaNull = _rs.wasNull();
		idCausaTecnica = _rs.getLong("ID_CAUSA_TECNICA");
		idCausaTecnicaNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			// Builds a new java.sql.Date from the milliseconds, so the object does not hold the
			// driver's instance.
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// A database NULL is stored as null here, and getUpdateUser still shows it as an empty
		// string.
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended to the SQL text as given, after WHERE and ORDER BY. A null or
	 * blank value omits its clause. Every matching row is loaded into the Vector, which is empty
	 * when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DESV_DESVIOS_PREVIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDesvDesviosPrevioses = new Vector();
		while (ls_rs.next()) {
			CenopeDesvDesviosPrevios myCenopeDesvDesviosPrevios = new CenopeDesvDesviosPrevios();
			myCenopeDesvDesviosPrevios.loadResultSet(ls_rs);
			myCenopeDesvDesviosPrevioses.addElement(myCenopeDesvDesviosPrevios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDesvDesviosPrevioses;
	}

	/**
	 * Runs the same query as search but leaves the statement and result set open. The caller must
	 * call close on the returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DESV_DESVIOS_PREVIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDesvDesviosPrevioses = new SQLIterator(ls_rs);
		return itCenopeDesvDesviosPrevioses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the result of next is not checked. _where is
	 * spliced in as text, as in search.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_DESVIOS_PREVIOS ";
		if (_where != null && _where.trim().length() > 0)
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
	 * _columnName is inserted into the SQL as text. SUM over no rows or only NULLs gives SQL NULL,
	 * which getDouble returns as 0, so an empty match and a true total of zero look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DESV_DESVIOS_PREVIOS ";
		if (_where != null && _where.trim().length() > 0)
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
	 * Both the function name and the column are spliced into the SQL. BigDecimal results become
	 * Double, and Timestamp results become java.sql.Date with milliseconds kept. Other types pass
	 * through as the driver returns them, and a NULL aggregate yields null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_DESV_DESVIOS_PREVIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Works on any column name, so the result may be a Double, a Date, a String or null depending
	 * on that column.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same conversions as maxByCriteria, using MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_DESVIOS_PREVIOS through the DUAL table and sets
	 * it as the key, marking it modified. If no row comes back, the key stays as it was. The row
	 * itself is not written here; insert must follow.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_DESVIOS_PREVIOS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdDesviosPrevios(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the shared Pool and returns it in the finally block, even when the
	 * sequence query throws.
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
	 * Reads one row ahead. The constructor moves to the first row, and ne says whether a row is
	 * loaded in the cursor but not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor. Calling next after
		 * the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeDesvDesviosPrevios myCenopeDesvDesviosPrevios = new CenopeDesvDesviosPrevios();
				myCenopeDesvDesviosPrevios.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDesvDesviosPrevios;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			// Gets the statement from the result set before closing the result set, then closes
			// the statement too, releasing what searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
