/*
 * Maps one row of the CENOPE_BALANCE_REPORT_PREVIEW table to a mutable object and moves it to and
 * from the database over a caller-supplied JDBC connection. Each column is held as a value plus a
 * null flag and a modified flag. Setters raise the modified flag, and insert and update emit only
 * flagged columns, binding parameters in the same fixed order the columns were listed.
 * OPTIMIST_LOCK carries an optimistic-lock counter: inserts store 1, each update advances it and
 * matches on the old value, and delete also matches on it. Static helpers run reads, searches,
 * counts and aggregates, either filling a Vector or streaming rows through the nested iterator,
 * which the caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeBalanceReportPreview {

	/**
	 * The column order here fixes the parameter order in insertAll: twelve placeholders, with
	 * OPTIMIST_LOCK last, after DECIMAL_NUMBER_PRECISION.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_PREVIEW(ID_BALANCE_REPORT_PREVIEW,ID_BALANCE,REPORT_TYPE,SESSION_ID,COD_MEASURE,MEASURE_VALUE,MEASURE_TS,BALANCE_TS,FEC_HOR_ACT,COD_USU_ACT,DECIMAL_NUMBER_PRECISION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the lock value, so a row whose lock has changed since this object
	 * last saw it is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_PREVIEW WHERE ID_BALANCE_REPORT_PREVIEW=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_PREVIEW WHERE ID_BALANCE_REPORT_PREVIEW=?";


	/**
	 * Every column has this triple. The null flag starts true, so an unset column is bound as SQL
	 * NULL. The modified flag starts false and decides whether insert and update include the
	 * column at all.
	 */
	private long idBalanceReportPreview;
	private boolean idBalanceReportPreviewNull = true;
	private boolean idBalanceReportPreviewModified = false;
	private long idBalance;
	private boolean idBalanceNull = true;
	private boolean idBalanceModified = false;
	private String reportType;
	private boolean reportTypeNull = true;
	private boolean reportTypeModified = false;
	private String sessionId;
	private boolean sessionIdNull = true;
	private boolean sessionIdModified = false;
	private long codMeasure;
	private boolean codMeasureNull = true;
	private boolean codMeasureModified = false;
	private String measureValue;
	private boolean measureValueNull = true;
	private boolean measureValueModified = false;
	private Timestamp measureTs;
	private boolean measureTsNull = true;
	private boolean measureTsModified = false;
	private Timestamp balanceTs;
	private boolean balanceTsNull = true;
	private boolean balanceTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	private long decimalNumberPrecision;
	private boolean decimalNumberPrecisionNull = true;
	private boolean decimalNumberPrecisionModified = false;



	public long getIdBalanceReportPreview() {
		return idBalanceReportPreview;
	}


	/**
	 * Marks the id as present and modified; newId also ends here, so a generated id is written by
	 * the next insert.
	 */
	public void setIdBalanceReportPreview(long _idBalanceReportPreview) {
		this.idBalanceReportPreview = _idBalanceReportPreview;
		idBalanceReportPreviewModified = true;
		idBalanceReportPreviewNull = false;
	}


	/**
	 * A primitive cannot hold null, so the value is zeroed and only the flag records SQL NULL;
	 * insert and update then bind setNull for it.
	 */
	public void setNullIdBalanceReportPreview() {
		idBalanceReportPreview = 0;
		idBalanceReportPreviewModified = true;
		idBalanceReportPreviewNull = true;
	}


	/**
	 * Sums the column over the rows that match the caller's WHERE fragment; see sumByCriteria for
	 * what an empty match returns.
	 */
	public static double sumIdBalanceReportPreview(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BALANCE_REPORT_PREVIEW");
	}


	public boolean isNullIdBalanceReportPreview() {
		return idBalanceReportPreviewNull;
	}


	public long getIdBalance() {
		return idBalance;
	}


	public void setIdBalance(long _idBalance) {
		this.idBalance = _idBalance;
		idBalanceModified = true;
		idBalanceNull = false;
	}


	public void setNullIdBalance() {
		idBalance = 0;
		idBalanceModified = true;
		idBalanceNull = true;
	}


	public static double sumIdBalance(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BALANCE");
	}


	public boolean isNullIdBalance() {
		return idBalanceNull;
	}


	/**
	 * Returns an empty string both for null and for the literal text "null", so this getter alone
	 * cannot distinguish them; isNullReportType reports the stored null state.
	 */
	public String getReportType() {
		if (reportType == null) {
			return "";
		} else if (reportType.equals("null")) {
			return "";
		}
		return reportType;
	}


	/**
	 * Passing null is equivalent to setNullReportType: the null flag follows the argument, and the
	 * column is still marked modified.
	 */
	public void setReportType(String _reportType) {
		this.reportType = _reportType;
		reportTypeModified = true;
		reportTypeNull = (reportType == null);
	}


	public void setNullReportType() {
		reportType = null;
		reportTypeModified = true;
		reportTypeNull = true;
	}


	public boolean isNullReportType() {
		return reportTypeNull;
	}


	/**
	 * Same mapping as getReportType: null or the text "null" comes back as an empty string.
	 */
	public String getSessionId() {
		if (sessionId == null) {
			return "";
		} else if (sessionId.equals("null")) {
			return "";
		}
		return sessionId;
	}


	/**
	 * A null argument sets the null flag, so insert and update bind Types.VARCHAR null.
	 */
	public void setSessionId(String _sessionId) {
		this.sessionId = _sessionId;
		sessionIdModified = true;
		sessionIdNull = (sessionId == null);
	}


	public void setNullSessionId() {
		sessionId = null;
		sessionIdModified = true;
		sessionIdNull = true;
	}


	public boolean isNullSessionId() {
		return sessionIdNull;
	}


	public long getCodMeasure() {
		return codMeasure;
	}


	public void setCodMeasure(long _codMeasure) {
		this.codMeasure = _codMeasure;
		codMeasureModified = true;
		codMeasureNull = false;
	}


	public void setNullCodMeasure() {
		codMeasure = 0;
		codMeasureModified = true;
		codMeasureNull = true;
	}


	public static double sumCodMeasure(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_MEASURE");
	}


	public boolean isNullCodMeasure() {
		return codMeasureNull;
	}


	/**
	 * Null or the text "null" is returned as an empty string; use isNullMeasureValue for the real
	 * state.
	 */
	public String getMeasureValue() {
		if (measureValue == null) {
			return "";
		} else if (measureValue.equals("null")) {
			return "";
		}
		return measureValue;
	}


	public void setMeasureValue(String _measureValue) {
		this.measureValue = _measureValue;
		measureValueModified = true;
		measureValueNull = (measureValue == null);
	}


	public void setNullMeasureValue() {
		measureValue = null;
		measureValueModified = true;
		measureValueNull = true;
	}


	public boolean isNullMeasureValue() {
		return measureValueNull;
	}


	public Timestamp getMeasureTs() {
		return measureTs;
	}


	/**
	 * The Timestamp reference is kept and bound as-is by insert and update.
	 */
	public void setMeasureTs(Timestamp _measureTs) {
		this.measureTs = _measureTs;
		measureTsModified = true;
		measureTsNull = (measureTs == null);
	}


	public void setNullMeasureTs() {
		measureTs = null;
		measureTsModified = true;
		measureTsNull = true;
	}


	public boolean isNullMeasureTs() {
		return measureTsNull;
	}


	public Timestamp getBalanceTs() {
		return balanceTs;
	}


	public void setBalanceTs(Timestamp _balanceTs) {
		this.balanceTs = _balanceTs;
		balanceTsModified = true;
		balanceTsNull = (balanceTs == null);
	}


	public void setNullBalanceTs() {
		balanceTs = null;
		balanceTsModified = true;
		balanceTsNull = true;
	}


	public boolean isNullBalanceTs() {
		return balanceTsNull;
	}


	/**
	 * Holds the lock value last inserted, loaded or written by update; update and delete locate
	 * the row by id together with this value.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}


	/**
	 * insert, insertAll and update set this themselves. A hand-set value that no stored row
	 * carries makes the next update or delete match zero rows and throw
	 * GcgcCorruptedRegisterException.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/**
	 * Sums the lock column over matching rows through the same helper as the other numeric sums.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}


	/**
	 * Stored as java.sql.Date, but insert and update bind it as a Timestamp built from the same
	 * milliseconds.
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}


	/**
	 * If no setter is called, insert and update fill this column with the current time before
	 * building their SQL.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}


	/**
	 * Performs the same assignments as setFecHorAct.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}


	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}


	/**
	 * Null or the text "null" is returned as an empty string.
	 */
	public String getCodUsuAct() {
		if (codUsuAct == null) {
			return "";
		} else if (codUsuAct.equals("null")) {
			return "";
		}
		return codUsuAct;
	}


	public void setCodUsuAct(String _codUsuAct) {
		this.codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}


	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}


	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}


	public long getDecimalNumberPrecision() {
		return decimalNumberPrecision;
	}


	public void setDecimalNumberPrecision(long _decimalNumberPrecision) {
		this.decimalNumberPrecision = _decimalNumberPrecision;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = false;
	}


	public void setNullDecimalNumberPrecision() {
		decimalNumberPrecision = 0;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = true;
	}


	public static double sumDecimalNumberPrecision(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DECIMAL_NUMBER_PRECISION");
	}


	public boolean isNullDecimalNumberPrecision() {
		return decimalNumberPrecisionNull;
	}


	/**
	 * Builds the copy through the public setters, so every column of the copy is marked modified
	 * and a later insert writes all of them. String columns pass through their getters, so a held
	 * literal "null" arrives in the copy as a non-null empty string.
	 */
	public CenopeBalanceReportPreview copy() {
		CenopeBalanceReportPreview newObj = new CenopeBalanceReportPreview();

		if (idBalanceReportPreviewNull) {
			newObj.setNullIdBalanceReportPreview();
		} else {
			newObj.setIdBalanceReportPreview (getIdBalanceReportPreview());
		}
		if (idBalanceNull) {
			newObj.setNullIdBalance();
		} else {
			newObj.setIdBalance (getIdBalance());
		}
		if (reportTypeNull) {
			newObj.setNullReportType();
		} else {
			newObj.setReportType (getReportType());
		}
		if (sessionIdNull) {
			newObj.setNullSessionId();
		} else {
			newObj.setSessionId (getSessionId());
		}
		if (codMeasureNull) {
			newObj.setNullCodMeasure();
		} else {
			newObj.setCodMeasure (getCodMeasure());
		}
		if (measureValueNull) {
			newObj.setNullMeasureValue();
		} else {
			newObj.setMeasureValue (getMeasureValue());
		}
		if (measureTsNull) {
			newObj.setNullMeasureTs();
		} else {
			newObj.setMeasureTs (getMeasureTs());
		}
		if (balanceTsNull) {
			newObj.setNullBalanceTs();
		} else {
			newObj.setBalanceTs (getBalanceTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock (getOptimistLock());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct (getFecHorAct());
		}
		if (codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct (getCodUsuAct());
		}
		if (decimalNumberPrecisionNull) {
			newObj.setNullDecimalNumberPrecision();
		} else {
			newObj.setDecimalNumberPrecision (getDecimalNumberPrecision());
		}

		return newObj;
	}

	/**
	 * Run after a successful insert, insertAll, update or load, so the current values count as
	 * matching the stored row and a following update sends only later changes.
	 */
	protected void resetModifiedFlags() {
		idBalanceReportPreviewModified = false;
		idBalanceModified = false;
		reportTypeModified = false;
		sessionIdModified = false;
		codMeasureModified = false;
		measureValueModified = false;
		measureTsModified = false;
		balanceTsModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
		decimalNumberPrecisionModified = false;
	}


	/**
	 * Run after delete: with every column flagged, a following insert writes all columns back.
	 */
	protected void setModifiedFlags() {
		idBalanceReportPreviewModified = true;
		idBalanceModified = true;
		reportTypeModified = true;
		sessionIdModified = true;
		codMeasureModified = true;
		measureValueModified = true;
		measureTsModified = true;
		balanceTsModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
		decimalNumberPrecisionModified = true;
	}


	/**
	 * Inserts the modified columns plus OPTIMIST_LOCK, which always starts at 1. Returns true when
	 * executeUpdate does not throw. A SQLException propagates and leaves the modified flags
	 * untouched.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// cFirstTime puts a space before the first entry and a comma before each later one.
		// Example: with only the id and SESSION_ID set, plus FEC_HOR_ACT defaulted below, the
		// columns become "ID_BALANCE_REPORT_PREVIEW","SESSION_ID","FEC_HOR_ACT","OPTIMIST_LOCK"
		// and the values ?,?,?,?.
		StringBuffer strColumns = new StringBuffer(195);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime = ' ';

		// Defaults the audit date to now, which also marks it modified, so FEC_HOR_ACT is always
		// in the column list; a value the caller set is kept.
		if (!fecHorActModified) {
			setFecHorAct (new java.sql.Date (System.currentTimeMillis()));
		}

		if (idBalanceReportPreviewModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("ID_BALANCE_REPORT_PREVIEW");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (idBalanceModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("ID_BALANCE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (reportTypeModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("REPORT_TYPE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (sessionIdModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("SESSION_ID");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (codMeasureModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("COD_MEASURE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (measureValueModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("MEASURE_VALUE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (measureTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("MEASURE_TS");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (balanceTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("BALANCE_TS");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("FEC_HOR_ACT");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (codUsuActModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("COD_USU_ACT");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		if (decimalNumberPrecisionModified) {
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("DECIMAL_NUMBER_PRECISION");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
			// Appended unconditionally, so OPTIMIST_LOCK is always the last column and the last
			// placeholder.
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("OPTIMIST_LOCK");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';

		// The 53 covers the fixed text: 42 characters before the column list, 10 between the two
		// lists and 1 at the end.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append ("INSERT INTO CENOPE_BALANCE_REPORT_PREVIEW(");
		strSentence.append (strColumns);
		strSentence.append (") VALUES (");
		strSentence.append (strValues);
		strSentence.append (")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try	{
			ps = _connection.prepareStatement (strSentence.toString());
		// Parameters must be bound in exactly the order the columns were appended above; each
		// flagged column advances iIndex by one, so the two sequences of checks must stay aligned.
		if (idBalanceReportPreviewModified) {
			if (idBalanceReportPreviewNull) {
				ps.setNull (iIndex, Types.NUMERIC);
			} else {
				ps.setLong (iIndex, idBalanceReportPreview);
			}
			iIndex++;
		}
		if (idBalanceModified) {
			if (idBalanceNull) {
				ps.setNull (iIndex, Types.NUMERIC);
			} else {
				ps.setLong (iIndex, idBalance);
			}
			iIndex++;
		}
		if (reportTypeModified) {
			if (reportTypeNull) {
				ps.setNull (iIndex, Types.VARCHAR);
			} else {
				ps.setString (iIndex, reportType);
			}
			iIndex++;
		}
		if (sessionIdModified) {
			if (sessionIdNull) {
				ps.setNull (iIndex, Types.VARCHAR);
			} else {
				ps.setString (iIndex, sessionId);
			}
			iIndex++;
		}
		if (codMeasureModified) {
			if (codMeasureNull) {
				ps.setNull (iIndex, Types.NUMERIC);
			} else {
				ps.setLong (iIndex, codMeasure);
			}
			iIndex++;
		}
		if (measureValueModified) {
			if (measureValueNull) {
				ps.setNull (iIndex, Types.VARCHAR);
			} else {
				ps.setString (iIndex, measureValue);
			}
			iIndex++;
		}
		if (measureTsModified) {
			if (measureTsNull) {
				ps.setNull (iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp (iIndex, measureTs);
			}
			iIndex++;
		}
		if (balanceTsModified) {
			if (balanceTsNull) {
				ps.setNull (iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp (iIndex, balanceTs);
			}
			iIndex++;
		}
		if (fecHorActModified) {
			if (fecHorActNull) {
				ps.setNull (iIndex, Types.DATE);
			} else {
				// The Date is widened to a Timestamp with the same milliseconds before binding.
				ps.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
			}
			iIndex++;
		}
		if (codUsuActModified) {
			if (codUsuActNull) {
				ps.setNull (iIndex, Types.VARCHAR);
			} else {
				ps.setString (iIndex, codUsuAct);
			}
			iIndex++;
		}
		if (decimalNumberPrecisionModified) {
			if (decimalNumberPrecisionNull) {
				ps.setNull (iIndex, Types.NUMERIC);
			} else {
				ps.setLong (iIndex, decimalNumberPrecision);
			}
			iIndex++;
		}
			// The final parameter is the lock; both the new row and this object start with lock
			// value 1.
			ps.setLong (iIndex, 1);
			setOptimistLock (1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The returned true does not depend on the row count reported by executeUpdate.
		resetModifiedFlags();
		return true;
	}


	/**
	 * Writes all twelve columns in SQL_INSERT_ALL order, whatever the modified flags say. Unlike
	 * insert, it does not default FEC_HOR_ACT, so an audit date that was never set is stored as
	 * NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement (SQL_INSERT_ALL);
		if (idBalanceReportPreviewNull) {
			ps.setNull (iIndex, Types.NUMERIC);
		} else {
			ps.setLong (iIndex, idBalanceReportPreview);
		}
		iIndex++;
		if (idBalanceNull) {
			ps.setNull (iIndex, Types.NUMERIC);
		} else {
			ps.setLong (iIndex, idBalance);
		}
		iIndex++;
		if (reportTypeNull) {
			ps.setNull (iIndex, Types.VARCHAR);
		} else {
			ps.setString (iIndex, reportType);
		}
		iIndex++;
		if (sessionIdNull) {
			ps.setNull (iIndex, Types.VARCHAR);
		} else {
			ps.setString (iIndex, sessionId);
		}
		iIndex++;
		if (codMeasureNull) {
			ps.setNull (iIndex, Types.NUMERIC);
		} else {
			ps.setLong (iIndex, codMeasure);
		}
		iIndex++;
		if (measureValueNull) {
			ps.setNull (iIndex, Types.VARCHAR);
		} else {
			ps.setString (iIndex, measureValue);
		}
		iIndex++;
		if (measureTsNull) {
			ps.setNull (iIndex, Types.TIMESTAMP);
		} else {
			// Binds a new Timestamp with the same milliseconds rather than the held object.
			ps.setTimestamp (iIndex, new java.sql.Timestamp (measureTs.getTime()));
		}
		iIndex++;
		if (balanceTsNull) {
			ps.setNull (iIndex, Types.TIMESTAMP);
		} else {
			ps.setTimestamp (iIndex, new java.sql.Timestamp (balanceTs.getTime()));
		}
		iIndex++;
		if (fecHorActNull) {
			ps.setNull (iIndex, Types.DATE);
		} else {
			ps.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
		}
		iIndex++;
		if (codUsuActNull) {
			ps.setNull (iIndex, Types.VARCHAR);
		} else {
			ps.setString (iIndex, codUsuAct);
		}
		iIndex++;
		if (decimalNumberPrecisionNull) {
			ps.setNull (iIndex, Types.NUMERIC);
		} else {
			ps.setLong (iIndex, decimalNumberPrecision);
		}
		iIndex++;
			// Twelfth parameter, OPTIMIST_LOCK, is always 1 for a new row.
			ps.setLong (iIndex, 1);
			setOptimistLock (1);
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
	 * Updates the modified columns of the row whose id and lock equal this object's values, then
	 * advances the lock. Throws GcgcCorruptedRegisterException when no row matches, that is when
	 * the row is missing or holds another lock value.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(219);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Replaced below by the successor of the current lock before it is bound.
		long lNextOptimistLock = 1;

		// Refreshes the audit date on each update unless the caller set it explicitly.
		if (!fecHorActModified) {
			setFecHorAct (new java.sql.Date (System.currentTimeMillis()));
		}
		if (idBalanceReportPreviewModified) {
			strSet.append (cFirstTime);
			strSet.append ("ID_BALANCE_REPORT_PREVIEW");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idBalanceModified) {
			strSet.append (cFirstTime);
			strSet.append ("ID_BALANCE");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (reportTypeModified) {
			strSet.append (cFirstTime);
			strSet.append ("REPORT_TYPE");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (sessionIdModified) {
			strSet.append (cFirstTime);
			strSet.append ("SESSION_ID");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMeasureModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_MEASURE");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (measureValueModified) {
			strSet.append (cFirstTime);
			strSet.append ("MEASURE_VALUE");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (measureTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("MEASURE_TS");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (balanceTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("BALANCE_TS");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append (cFirstTime);
			strSet.append ("FEC_HOR_ACT");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuActModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_USU_ACT");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (decimalNumberPrecisionModified) {
			strSet.append (cFirstTime);
			strSet.append ("DECIMAL_NUMBER_PRECISION");
			strSet.append ("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? always closes the SET list. With the WHERE clause the last three
		// parameters are the new lock, the id and the old lock.
		strSet.append (cFirstTime);
		strSet.append ("OPTIMIST_LOCK");
		strSet.append ("=?");

		if (hasColumnToUpdate) {
			// The 95 covers the fixed text: 41 characters before the SET list and 54 in the WHERE
			// clause.
			StringBuffer strSentence = new StringBuffer(95 + strSet.length());
			strSentence.append ("UPDATE CENOPE_BALANCE_REPORT_PREVIEW SET ");
			strSentence.append (strSet);
			strSentence.append (" WHERE ID_BALANCE_REPORT_PREVIEW=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement (strSentence.toString());
		// Binding follows the same column order and flag checks as the SET list above, one index
		// per flagged column.
		if (idBalanceReportPreviewModified) {
			if (idBalanceReportPreviewNull) {
				psUpdate.setNull (iIndex, Types.NUMERIC);
			} else {
				psUpdate.setLong (iIndex, idBalanceReportPreview);
			}
			iIndex++;
		}
		if (idBalanceModified) {
			if (idBalanceNull) {
				psUpdate.setNull (iIndex, Types.NUMERIC);
			} else {
				psUpdate.setLong (iIndex, idBalance);
			}
			iIndex++;
		}
		if (reportTypeModified) {
			if (reportTypeNull) {
				psUpdate.setNull (iIndex, Types.VARCHAR);
			} else {
				psUpdate.setString (iIndex, reportType);
			}
			iIndex++;
		}
		if (sessionIdModified) {
			if (sessionIdNull) {
				psUpdate.setNull (iIndex, Types.VARCHAR);
			} else {
				psUpdate.setString (iIndex, sessionId);
			}
			iIndex++;
		}
		if (codMeasureModified) {
			if (codMeasureNull) {
				psUpdate.setNull (iIndex, Types.NUMERIC);
			} else {
				psUpdate.setLong (iIndex, codMeasure);
			}
			iIndex++;
		}
		if (measureValueModified) {
			if (measureValueNull) {
				psUpdate.setNull (iIndex, Types.VARCHAR);
			} else {
				psUpdate.setString (iIndex, measureValue);
			}
			iIndex++;
		}
		if (measureTsModified) {
			if (measureTsNull) {
				psUpdate.setNull (iIndex, Types.TIMESTAMP);
			} else {
				psUpdate.setTimestamp (iIndex, measureTs);
			}
			iIndex++;
		}
		if (balanceTsModified) {
			if (balanceTsNull) {
				psUpdate.setNull (iIndex, Types.TIMESTAMP);
			} else {
				psUpdate.setTimestamp (iIndex, balanceTs);
			}
			iIndex++;
		}
		if (fecHorActModified) {
			if (fecHorActNull) {
				psUpdate.setNull (iIndex, Types.DATE);
			} else {
				psUpdate.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
			}
			iIndex++;
		}
		if (codUsuActModified) {
			if (codUsuActNull) {
				psUpdate.setNull (iIndex, Types.VARCHAR);
			} else {
				psUpdate.setString (iIndex, codUsuAct);
			}
			iIndex++;
		}
		if (decimalNumberPrecisionModified) {
			if (decimalNumberPrecisionNull) {
				psUpdate.setNull (iIndex, Types.NUMERIC);
			} else {
				psUpdate.setLong (iIndex, decimalNumberPrecision);
			}
			iIndex++;
		}
				// Optimistic lock cycles through 1..99
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
			// Worked values: a stored lock of 5 is written as 6 while the WHERE still matches 5,
			// and a lock of 99 wraps to 1.
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex ++;
				// The id bound in the WHERE is the in-memory value, the same one the SET binds
				// when the id is flagged.
				psUpdate.setLong(iIndex, idBalanceReportPreview);
				iIndex ++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock. The exception leaves the
				// object's lock and modified flags as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw (new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_BALANCE_REPORT_PREVIEW"));
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Only after the row-count check does the object adopt the new lock, so it matches
			// what the row now stores for the next update or delete.
			setOptimistLock (lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes the row only while its lock equals the object's and throws
	 * GcgcCorruptedRegisterException on zero rows. Afterwards every column is flagged modified so
	 * the same object can be inserted again.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try	{
			ps = _connection.prepareStatement (SQL_DELETE);
		ps.setLong (iIndex, idBalanceReportPreview);
		iIndex++;
		ps.setLong(iIndex, optimistLock);
		if (ps.executeUpdate() == 0) {
				throw (new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_BALANCE_REPORT_PREVIEW"));
		}
	} finally {
		if (ps != null) {
			ps.close();
		}
	}
		setModifiedFlags();
		return true;
	}


	/**
	 * Returns null when no row has the id, otherwise an object whose modified flags are all clear.
	 * The result set is not closed on its own; closing the statement closes it under JDBC.
	 */
	public static CenopeBalanceReportPreview read(Connection _connection, long _idBalanceReportPreview) throws SQLException {
		CenopeBalanceReportPreview refCenopeBalanceReportPreview = new CenopeBalanceReportPreview();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement (SQL_READ);
		ps.setLong (iIndex, _idBalanceReportPreview);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next())	{
			refCenopeBalanceReportPreview.loadResultSet(rs);
	 	}
		else {
			refCenopeBalanceReportPreview = null;
		}
		ps.close();

		return refCenopeBalanceReportPreview;
	}


	/**
	 * Reads the current row of an already positioned ResultSet. Each wasNull call must come right
	 * after the getter for its own column, because wasNull refers to the last value read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idBalanceReportPreview = _rs.getLong ("ID_BALANCE_REPORT_PREVIEW");
		idBalanceReportPreviewNull = _rs.wasNull();
		idBalance = _rs.getLong ("ID_BALANCE");
		idBalanceNull = _rs.wasNull();
		reportType = _rs.getString ("REPORT_TYPE");
		reportTypeNull = _rs.wasNull();
		sessionId = _rs.getString ("SESSION_ID");
		sessionIdNull = _rs.wasNull();
		codMeasure = _rs.getLong ("COD_MEASURE");
		codMeasureNull = _rs.wasNull();
		measureValue = _rs.getString ("MEASURE_VALUE");
		measureValueNull = _rs.wasNull();

		// The timestamp is fetched twice when present. Either way the last getTimestamp read this
		// column, so wasNull below still refers to MEASURE_TS.
		if (_rs.getTimestamp("MEASURE_TS") != null) {
			measureTs = _rs.getTimestamp("MEASURE_TS");
		} else {
			measureTs = null;
		}
		measureTsNull = _rs.wasNull();

		// Same double fetch as MEASURE_TS, so wasNull reflects BALANCE_TS.
		if (_rs.getTimestamp("BALANCE_TS") != null) {
			balanceTs = _rs.getTimestamp("BALANCE_TS");
		} else {
			balanceTs = null;
		}
		balanceTsNull = _rs.wasNull();
		optimistLock = _rs.getLong ("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Re-wrapped as a new java.sql.Date from the driver's milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date (_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString ("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		decimalNumberPrecision = _rs.getLong ("DECIMAL_NUMBER_PRECISION");
		decimalNumberPrecisionNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so a following update writes only columns
		// changed after this point, plus FEC_HOR_ACT and the lock.
		resetModifiedFlags();
	}


	/**
	 * Both fragments are pasted into the SQL text as given, and null, empty or blank ones are left
	 * out. Every matching row is read into memory, and the result set and statement are closed
	 * before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_BALANCE_REPORT_PREVIEW ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	Vector myCenopeBalanceReportPreviewes = new Vector();
		while (ls_rs.next()) {
			CenopeBalanceReportPreview myCenopeBalanceReportPreview = new CenopeBalanceReportPreview();
			myCenopeBalanceReportPreview.loadResultSet(ls_rs);
			myCenopeBalanceReportPreviewes.addElement(myCenopeBalanceReportPreview);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopeBalanceReportPreviewes;
	}


	/**
	 * Unlike search, the statement and result set stay open; the caller owns them and must call
	 * close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_BALANCE_REPORT_PREVIEW ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeBalanceReportPreviewes = new SQLIterator(ls_rs);
		return itCenopeBalanceReportPreviewes;
	}


	/**
	 * COUNT(*) always yields exactly one row, so the unchecked next is followed by a valid read; a
	 * WHERE fragment that matches nothing returns 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_PREVIEW ";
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
	 * The column name is pasted into the SQL as given. SUM over no rows yields SQL NULL, which
	 * getDouble reports as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_PREVIEW ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory =  ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	/**
	 * Returns null when there is no row or the aggregate is NULL. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date; any other type is returned as the driver
	 * produced it.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT "+ _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_PREVIEW ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
	 * Largest value of the named column among matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	 * Smallest value of the named column among matching rows, with the same conversions.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Takes the next value of sequence CENOPE_SEQ_BALANCE_RP_PREVIEW from the default generator,
	 * passing this class name along, and stores it as the id, marked for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdBalanceReportPreview(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_RP_PREVIEW", getClass().getName(), _connection));
	}


	/**
	 * Borrows a pooled connection for the sequence call and returns it to the pool in finally,
	 * including when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Wraps an open ResultSet with one row of look-ahead: ne records whether the cursor sits on a
	 * row that next has not yet returned.
	 */
	static protected class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves to the first row at construction, so hasNext is accurate before the first next
			// and an empty result reports false at once.
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Loads the current row before advancing, because loadResultSet reads wherever the cursor
		 * stands; the following rs.next prepares hasNext for the next call.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeBalanceReportPreview myCenopeBalanceReportPreview = new CenopeBalanceReportPreview();
				myCenopeBalanceReportPreview.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBalanceReportPreview;
			} else {
				// Calling next after the last row follows the java.util iterator convention and
				// throws NoSuchElementException.
				throw new java.util.NoSuchElementException();
			}
		}
		/**
		 * Closes the result set and the statement that produced it; searchIterator leaves both
		 * open until this call.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
