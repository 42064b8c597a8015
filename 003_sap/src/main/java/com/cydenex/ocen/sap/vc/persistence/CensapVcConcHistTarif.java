/*
 * Maps rows of table CENSAP_VC_CONC_HIST_TARIF to objects and runs their SQL: single-row read,
 * searches, inserts, updates, deletes and aggregates, all over JDBC connections the caller
 * supplies. Each column is held as a value plus a Null flag and a Modified flag. Setters raise
 * both flags, and loadResultSet fills the values from a ResultSet and clears the Modified flags.
 * insert and update write only the columns whose Modified flag is set. OPTIMIST_LOCK acts as a
 * version counter: inserts write 1, update and delete match the row by ID_ACT_MASIV plus the
 * current lock, and update advances it in a 1 to 99 cycle. Static finders splice caller-given
 * WHERE and ORDER BY text into SQL, and the nested SQLIterator walks a result set one row at a
 * time.
 */
package com.cydenex.ocen.sap.vc.persistence;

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

public class CensapVcConcHistTarif {

	/**
	 * Every column below is stored as three fields: the value, a Null flag telling whether it
	 * stands for SQL NULL, and a Modified flag telling insert and update to write it.
	 */
	private long idActMasiv;
	/**
	 * Null flags start true and Modified flags false, so a new object reports every column as null
	 * and writes only what its setters touch, apart from the dates and lock that insert and update
	 * fill in themselves.
	 */
	private boolean idActMasivNull = true;
	private boolean idActMasivModified = false;

	/**
	 * insert and update always set OPTIMIST_LOCK from their own logic, whatever
	 * optimistLockModified holds.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private String region;
	private boolean regionNull = true;
	private boolean regionModified = false;

	private String provincia;
	private boolean provinciaNull = true;
	private boolean provinciaModified = false;

	private String tipologia;
	private boolean tipologiaNull = true;
	private boolean tipologiaModified = false;

	private String tarifa;
	private boolean tarifaNull = true;
	private boolean tarifaModified = false;

	private double importea;
	private boolean importeaNull = true;
	private boolean importeaModified = false;

	private double importeb;
	private boolean importebNull = true;
	private boolean importebModified = false;

	private double importec;
	private boolean importecNull = true;
	private boolean importecModified = false;

	private Date dateCourse;
	private boolean dateCourseNull = true;
	private boolean dateCourseModified = false;

	public long getIdActMasiv() {
		return idActMasiv;
	}

	public void setIdActMasiv(long _idActMasiv) {
		idActMasiv = _idActMasiv;
		idActMasivModified = true;
		idActMasivNull = false;
	}

	/**
	 * A primitive can't hold null, so the value is zeroed and only isNullIdActMasiv tells a stored
	 * 0 apart from NULL.
	 */
	public void setNullIdActMasiv() {
		this.idActMasiv = 0L;
		idActMasivModified = true;
		idActMasivNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column. The result is 0.0 when no row matches or every
	 * value is NULL, because getDouble maps SQL NULL to 0.
	 */
	public static double sumIdActMasiv(Connection _connection, String _where)
			throws java.sql.SQLException {

		return sumByCriteria(_connection, _where, "ID_ACT_MASIV");
	}

	public boolean isNullIdActMasiv() {
		return this.idActMasivNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
			throws java.sql.SQLException {

		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Passing null marks the column NULL but still counts as a change, so insert or update writes
	 * NULL for it. setCreateDateExtended has the same body.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return this.createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}

	/**
	 * A null value and the literal text "null" both read back as "". Example: after
	 * setUpdateUser("null"), getUpdateUser returns "" while isNullUpdateUser is false, because the
	 * Null flag only tracks real nulls.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	public String getRegion() {
		if (region == null)
			return "";
		if (region.equals("null"))
			return "";
		return region;
	}

	public void setRegion(String _region) {
		this.region = _region;
		regionModified = true;
		regionNull = (this.region == null);
	}

	public void setNullRegion() {
		this.region = null;
		regionModified = true;
		regionNull = true;
	}

	public boolean isNullRegion() {
		return this.regionNull;
	}

	public String getProvincia() {
		if (provincia == null)
			return "";
		if (provincia.equals("null"))
			return "";
		return provincia;
	}

	public void setProvincia(String _provincia) {
		this.provincia = _provincia;
		provinciaModified = true;
		provinciaNull = (this.provincia == null);
	}

	public void setNullProvincia() {
		this.provincia = null;
		provinciaModified = true;
		provinciaNull = true;
	}

	public boolean isNullProvincia() {
		return this.provinciaNull;
	}

	public String getTipologia() {
		if (tipologia == null)
			return "";
		if (tipologia.equals("null"))
			return "";
		return tipologia;
	}

	public void setTipologia(String _tipologia) {
		this.tipologia = _tipologia;
		tipologiaModified = true;
		tipologiaNull = (this.tipologia == null);
	}

	public void setNullTipologia() {
		this.tipologia = null;
		tipologiaModified = true;
		tipologiaNull = true;
	}

	public boolean isNullTipologia() {
		return this.tipologiaNull;
	}

	public String getTarifa() {
		if (tarifa == null)
			return "";
		if (tarifa.equals("null"))
			return "";
		return tarifa;
	}

	public void setTarifa(String _tarifa) {
		this.tarifa = _tarifa;
		tarifaModified = true;
		tarifaNull = (this.tarifa == null);
	}

	public void setNullTarifa() {
		this.tarifa = null;
		tarifaModified = true;
		tarifaNull = true;
	}

	public boolean isNullTarifa() {
		return this.tarifaNull;
	}

	/**
	 * Returns 0.0 both for a stored zero and after setNullImportea, so callers need isNullImportea
	 * to tell the two apart.
	 */
	public double getImportea() {
		return importea;
	}

	public void setImportea(double _importea) {
		importea = _importea;
		importeaModified = true;
		importeaNull = false;
	}

	public void setNullImportea() {
		this.importea = 0.0;
		importeaModified = true;
		importeaNull = true;
	}

	public static double sumImportea(Connection _connection, String _where)
			throws java.sql.SQLException {

		return sumByCriteria(_connection, _where, "IMPORTEA");
	}

	public boolean isNullImportea() {
		return this.importeaNull;
	}

	public double getImporteb() {
		return importeb;
	}

	public void setImporteb(double _importeb) {
		importeb = _importeb;
		importebModified = true;
		importebNull = false;
	}

	public void setNullImporteb() {
		this.importeb = 0.0;
		importebModified = true;
		importebNull = true;
	}

	public static double sumImporteb(Connection _connection, String _where)
			throws java.sql.SQLException {

		return sumByCriteria(_connection, _where, "IMPORTEB");
	}

	public boolean isNullImporteb() {
		return this.importebNull;
	}

	public double getImportec() {
		return importec;
	}

	public void setImportec(double _importec) {
		importec = _importec;
		importecModified = true;
		importecNull = false;
	}

	public void setNullImportec() {
		this.importec = 0.0;
		importecModified = true;
		importecNull = true;
	}

	public static double sumImportec(Connection _connection, String _where)
			throws java.sql.SQLException {

		return sumByCriteria(_connection, _where, "IMPORTEC");
	}

	public boolean isNullImportec() {
		return this.importecNull;
	}

	public Date getDateCourse() {
		return dateCourse;
	}

	public void setDateCourse(Date _dateCourse) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime and the Null flag
		// follows what that returns. setDateCourseExtended below stores its argument unchanged.
		this.dateCourse = SQLLanguageHelper.simpleDateWithoutTime(_dateCourse);
		dateCourseModified = true;
		dateCourseNull = (this.dateCourse == null);
	}

	public void setDateCourseExtended(Date _dateCourse) {
		this.dateCourse = _dateCourse;
		dateCourseModified = true;
		dateCourseNull = (this.dateCourse == null);
	}

	public void setNullDateCourse() {
		this.dateCourse = null;
		dateCourseModified = true;
		dateCourseNull = true;
	}

	public boolean isNullDateCourse() {
		return this.dateCourseNull;
	}

	/**
	 * Builds the new object by replaying each column through its setters, so every Modified flag
	 * in the copy ends true and inserting the copy writes all columns. String columns are read
	 * through their getters, so a stored "null" text becomes "" in the copy, with its Null flag
	 * false.
	 */
	public CensapVcConcHistTarif copy() {
		CensapVcConcHistTarif newObj = new CensapVcConcHistTarif();

		if (this.idActMasivNull) {
			newObj.setNullIdActMasiv();
		} else {
			newObj.setIdActMasiv(this.getIdActMasiv());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDate(this.getCreateDate());
		}
		if (this.updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDate(this.getUpdateDate());
		}
		if (this.updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (this.regionNull) {
			newObj.setNullRegion();
		} else {
			newObj.setRegion(this.getRegion());
		}
		if (this.provinciaNull) {
			newObj.setNullProvincia();
		} else {
			newObj.setProvincia(this.getProvincia());
		}
		if (this.tipologiaNull) {
			newObj.setNullTipologia();
		} else {
			newObj.setTipologia(this.getTipologia());
		}
		if (this.tarifaNull) {
			newObj.setNullTarifa();
		} else {
			newObj.setTarifa(this.getTarifa());
		}
		if (this.importeaNull) {
			newObj.setNullImportea();
		} else {
			newObj.setImportea(this.getImportea());
		}
		if (this.importebNull) {
			newObj.setNullImporteb();
		} else {
			newObj.setImporteb(this.getImporteb());
		}
		if (this.importecNull) {
			newObj.setNullImportec();
		} else {
			newObj.setImportec(this.getImportec());
		}
		if (this.dateCourseNull) {
			newObj.setNullDateCourse();
		} else {
			// Uses the Extended setter so the copy keeps the exact stored date instead of passing
			// it through simpleDateWithoutTime again.
			newObj.setDateCourseExtended(this.getDateCourse());
		}

		return newObj;
	}

	/**
	 * Run after a successful write or a load, so the object then matches the row and the next
	 * update sends only later changes.
	 */
	protected void resetModifiedFlags() {
		this.idActMasivModified = false;
		this.optimistLockModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateUserModified = false;
		this.regionModified = false;
		this.provinciaModified = false;
		this.tipologiaModified = false;
		this.tarifaModified = false;
		this.importeaModified = false;
		this.importebModified = false;
		this.importecModified = false;
		this.dateCourseModified = false;
	}

	/**
	 * Run after delete so that inserting the same object afterwards writes every column again.
	 */
	protected void setModifiedFlags() {
		this.idActMasivModified = true;
		this.optimistLockModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateUserModified = true;
		this.regionModified = true;
		this.provinciaModified = true;
		this.tipologiaModified = true;
		this.tarifaModified = true;
		this.importeaModified = true;
		this.importebModified = true;
		this.importecModified = true;
		this.dateCourseModified = true;
	}

	/**
	 * The column order here fixes the bind order in insertAll, with OPTIMIST_LOCK as the
	 * thirteenth parameter.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_CONC_HIST_TARIF(ID_ACT_MASIV,CREATE_DATE,UPDATE_DATE,UPDATE_USER,REGION,PROVINCIA,TIPOLOGIA,TARIFA,IMPORTEA,IMPORTEB,IMPORTEC,DATE_COURSE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Builds the column list and the placeholder list from the Modified flags, then binds values
	 * in that same column order. A new column must therefore go into both the list-building blocks
	 * and the binding blocks at the same position. Example: with only setIdActMasiv and setRegion
	 * called, the columns become ID_ACT_MASIV, CREATE_DATE, UPDATE_DATE, REGION and OPTIMIST_LOCK,
	 * with five placeholders.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {

		StringBuffer strColumns = new StringBuffer(162);
		StringBuffer strValues = new StringBuffer(39);
		// Separator before each column: a space first, then commas
		char cFirstTime = ' ';

		// Dates not set by the caller default to now
		if (!this.createDateModified) {
			// Once these defaults run, both date columns are always in the list. The separator
			// before OPTIMIST_LOCK is therefore already a comma.
			setCreateDate(new java.sql.Date(System.currentTimeMillis()));
		}
		if (!this.updateDateModified) {
			setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.idActMasivModified) {
			strColumns.append(cFirstTime);
			// Column names are sent as double-quoted identifiers, which standard SQL matches
			// case-sensitively against the upper-case names.
			strColumns.append('"');
			strColumns.append("ID_ACT_MASIV");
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
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.regionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("REGION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.provinciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROVINCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tipologiaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPOLOGIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tarifaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TARIFA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.importeaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IMPORTEA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.importebModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IMPORTEB");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.importecModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IMPORTEC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.dateCourseModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DATE_COURSE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever the flags say, and it is bound to 1 further down.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The 49 covers the fixed INSERT text around the two lists; the buffer grows if more is
		// needed.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSAP_VC_CONC_HIST_TARIF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Each block binds only when its column was appended above, and iIndex moves on only
			// then, keeping placeholder numbers aligned with the column list.
			if (idActMasivModified) {
				if (this.idActMasivNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idActMasiv);
				}
				iIndex++;
			}

			if (createDateModified) {
				if (this.createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Dates are bound as a Timestamp built from getTime, so the full millisecond
					// value held in the Date is sent.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}

			if (updateDateModified) {
				if (this.updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}

			if (updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}

			if (regionModified) {
				if (this.regionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, region);
				}
				iIndex++;
			}

			if (provinciaModified) {
				if (this.provinciaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, provincia);
				}
				iIndex++;
			}

			if (tipologiaModified) {
				if (this.tipologiaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tipologia);
				}
				iIndex++;
			}

			if (tarifaModified) {
				if (this.tarifaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tarifa);
				}
				iIndex++;
			}

			if (importeaModified) {
				if (this.importeaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, importea);
				}
				iIndex++;
			}

			if (importebModified) {
				if (this.importebNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, importeb);
				}
				iIndex++;
			}

			if (importecModified) {
				if (this.importecNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, importec);
				}
				iIndex++;
			}

			if (dateCourseModified) {
				if (this.dateCourseNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(dateCourse.getTime()));
				}
				iIndex++;
			}

			// New rows always start with lock 1. The field is set before executeUpdate, so it
			// holds 1 even when the statement throws.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only when executeUpdate returned normally. On failure the flags stay set, so a
		// retry writes the same columns.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all thirteen columns from the Null flags alone, ignoring the Modified flags. It does
	 * not default the dates, so an unset CREATE_DATE or UPDATE_DATE goes in as NULL. The lock is
	 * always 1.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idActMasivNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idActMasiv);
			}
			iIndex++;
			if (this.createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (this.regionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, region);
			}
			iIndex++;
			if (this.provinciaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, provincia);
			}
			iIndex++;
			if (this.tipologiaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tipologia);
			}
			iIndex++;
			if (this.tarifaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tarifa);
			}
			iIndex++;
			if (this.importeaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, importea);
			}
			iIndex++;
			if (this.importebNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, importeb);
			}
			iIndex++;
			if (this.importecNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, importec);
			}
			iIndex++;
			if (this.dateCourseNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(dateCourse.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Builds a SET list from the Modified flags, sets OPTIMIST_LOCK to the next value, and matches
	 * the row by ID_ACT_MASIV and the current lock. Zero affected rows means the row is gone or
	 * its lock no longer equals this object's value, for example after another writer's update;
	 * that raises GcgcCorruptedRegisterException.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException,
			GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(188);
		// Separator before each column: a space first, then commas
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock;
		lNextOptimistLock = 1L;

		// Update date not set by the caller defaults to now
		if (!this.updateDateModified) {
			// From here on UPDATE_DATE is always marked modified, so hasColumnToUpdate always ends
			// true and the statement always runs.
			setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.idActMasivModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ACT_MASIV");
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
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.regionModified) {
			strSet.append(cFirstTime);
			strSet.append("REGION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.provinciaModified) {
			strSet.append(cFirstTime);
			strSet.append("PROVINCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tipologiaModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPOLOGIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tarifaModified) {
			strSet.append(cFirstTime);
			strSet.append("TARIFA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.importeaModified) {
			strSet.append(cFirstTime);
			strSet.append("IMPORTEA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.importebModified) {
			strSet.append(cFirstTime);
			strSet.append("IMPORTEB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.importecModified) {
			strSet.append(cFirstTime);
			strSet.append("IMPORTEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.dateCourseModified) {
			strSet.append(cFirstTime);
			strSet.append("DATE_COURSE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK comes last in SET. Its new value is bound right after the changed columns,
		// followed by the two WHERE parameters.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// The 78 covers the fixed UPDATE text and WHERE clause around the SET list.
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENSAP_VC_CONC_HIST_TARIF SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ACT_MASIV=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;

			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idActMasivModified) {
					if (this.idActMasivNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idActMasiv);
					}
					iIndex++;
				}

				if (createDateModified) {
					if (this.createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}

				if (updateDateModified) {
					if (this.updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}

				if (updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}

				if (regionModified) {
					if (this.regionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, region);
					}
					iIndex++;
				}

				if (provinciaModified) {
					if (this.provinciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, provincia);
					}
					iIndex++;
				}

				if (tipologiaModified) {
					if (this.tipologiaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tipologia);
					}
					iIndex++;
				}

				if (tarifaModified) {
					if (this.tarifaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tarifa);
					}
					iIndex++;
				}

				if (importeaModified) {
					if (this.importeaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, importea);
					}
					iIndex++;
				}

				if (importebModified) {
					if (this.importebNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, importeb);
					}
					iIndex++;
				}

				if (importecModified) {
					if (this.importecNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, importec);
					}
					iIndex++;
				}

				if (dateCourseModified) {
					if (this.dateCourseNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(dateCourse.getTime()));
					}
					iIndex++;
				}

				// The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, 99 wraps to 1, and any
				// value of 99 or more resets to 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current idActMasiv field. If setIdActMasiv changed it, that
				// new value is both written and matched, so the field must still equal the row's
				// stored key for the update to find the row.
				psUpdate.setLong(iIndex, idActMasiv);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSAP_VC_CONC_HIST_TARIF");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The local lock advances only after the row was written, so the next update or delete
			// matches the stored value. If the statement throws, the field keeps the old lock and
			// the Modified flags stay set.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_CONC_HIST_TARIF WHERE ID_ACT_MASIV=? AND OPTIMIST_LOCK=?";

	/**
	 * Deletes the row only when both ID_ACT_MASIV and OPTIMIST_LOCK match this object. A lock
	 * changed by another writer, or a missing row, leaves zero rows deleted and raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException,
			GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idActMasiv);
			iIndex++;

			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSAP_VC_CONC_HIST_TARIF");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Marks every column modified so that calling insert next writes all held values back as a
		// new row.
		setModifiedFlags();

		return true;
	}

	private static final String SQL_READ = "SELECT * FROM CENSAP_VC_CONC_HIST_TARIF WHERE ID_ACT_MASIV=?";

	/**
	 * Returns an object loaded from the first matching row, or null when no row has this ID. Under
	 * JDBC, closing the statement also closes its result set.
	 */
	public static CensapVcConcHistTarif read(java.sql.Connection _connection, long _idActMasiv)
			throws java.sql.SQLException {

		CensapVcConcHistTarif refCensapVcConcHistTarif = new CensapVcConcHistTarif();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idActMasiv);
		iIndex++;

		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCensapVcConcHistTarif.loadResultSet(rs);
		else
			refCensapVcConcHistTarif = null;
		ps.close();

		return refCensapVcConcHistTarif;
	}

	/**
	 * Reads the current row by column name and sets each Null flag from wasNull right after that
	 * column's read. It then clears all Modified flags, so a freshly loaded object has nothing
	 * pending to write.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {

		this.idActMasiv = _rs.getLong("ID_ACT_MASIV");
		idActMasivNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;

		// wasNull reports on the most recent getDate, which in both branches read CREATE_DATE, so
		// the flag still describes this column.
		createDateNull = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;

		updateDateNull = _rs.wasNull();

		this.updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		this.region = _rs.getString("REGION");
		regionNull = _rs.wasNull();

		this.provincia = _rs.getString("PROVINCIA");
		provinciaNull = _rs.wasNull();

		this.tipologia = _rs.getString("TIPOLOGIA");
		tipologiaNull = _rs.wasNull();

		this.tarifa = _rs.getString("TARIFA");
		tarifaNull = _rs.wasNull();

		// getDouble returns 0.0 for SQL NULL, so the flag from wasNull is the only record of a
		// NULL amount.
		this.importea = _rs.getDouble("IMPORTEA");
		importeaNull = _rs.wasNull();

		this.importeb = _rs.getDouble("IMPORTEB");
		importebNull = _rs.wasNull();

		this.importec = _rs.getDouble("IMPORTEC");
		importecNull = _rs.wasNull();

		if (_rs.getDate("DATE_COURSE") != null)
			this.dateCourse = new java.sql.Date(_rs.getDate("DATE_COURSE").getTime());
		else
			this.dateCourse = null;

		dateCourseNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted verbatim after WHERE and ORDER BY, and a null or blank
	 * argument drops that clause. Returns one loaded object per row in result order, or an empty
	 * Vector when nothing matches.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where,
			String _sort) throws java.sql.SQLException {

		String query = "SELECT * FROM CENSAP_VC_CONC_HIST_TARIF ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCensapVcConcHistTarifes = new java.util.Vector();

		while (ls_rs.next()) {
			CensapVcConcHistTarif myCensapVcConcHistTarif = new CensapVcConcHistTarif();
			myCensapVcConcHistTarif.loadResultSet(ls_rs);
			myCensapVcConcHistTarifes.addElement(myCensapVcConcHistTarif);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapVcConcHistTarifes;
	}

	/**
	 * Builds the same query as search, but the Statement and ResultSet stay open after this
	 * returns. The caller must call close on the returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection,
			String _where, String _sort) throws java.sql.SQLException {

		String query = "SELECT * FROM CENSAP_VC_CONC_HIST_TARIF ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		SQLIterator itCensapVcConcHistTarifes = new SQLIterator(ls_rs);
		return itCensapVcConcHistTarifes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next is not checked. The result is 0 when nothing
	 * matches.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where)
			throws java.sql.SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_CONC_HIST_TARIF ";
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
	 * SUM over no matching rows gives SQL NULL, which getDouble turns into 0.0. Callers therefore
	 * get 0.0 for an empty match.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_CONC_HIST_TARIF ";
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
	 * _function and _columnName are spliced into the SELECT. A BigDecimal result becomes a Double
	 * and a Timestamp becomes a java.sql.Date, matching the types the fields use. The result is
	 * null when no row comes back or the aggregate is NULL, as MIN or MAX over no rows gives.
	 */
	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws java.sql.SQLException {

		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENSAP_VC_CONC_HIST_TARIF ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;

	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENSAP_SEQ_VC_CONC_HIST_TARIF from the default generator,
	 * passing this class name, and stores it through setIdActMasiv so insert includes it.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		setIdActMasiv(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENSAP_SEQ_VC_CONC_HIST_TARIF", this.getClass().getName(),
						_connection));
	}

	/**
	 * Borrows a pool connection for the lookup and returns it in finally, even when the sequence
	 * call throws.
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether rs is positioned on a row that next has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			super();
			rs = _rs;
			// Moving to the first row here lets hasNext answer before any call to next. An empty
			// result leaves ne false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor so ne is ready for the
		 * following call. Once the rows run out it throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CensapVcConcHistTarif myCensapVcConcHistTarif = new CensapVcConcHistTarif();
				myCensapVcConcHistTarif.loadResultSet(this.rs);
				ne = rs.next();
				return myCensapVcConcHistTarif;
			}
			throw new java.util.NoSuchElementException();
		}

		/**
		 * Closes the result set and the statement taken from it, which searchIterator leaves open
		 * for this purpose.
		 */
		public void close() throws java.sql.SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();

		}
	}

}
