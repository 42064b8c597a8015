/*
 * Maps one row of table CENOPE_BALANCE_REPORT_SECTION to an object with ten columns, each held as
 * a value plus a null flag and a modified flag. Setters raise the modified flag, and insert and
 * update build their SQL from the modified columns only, then clear the flags; loadResultSet fills
 * the object from a row and also clears them. Rows are keyed by ID_SECTION and guarded by an
 * OPTIMIST_LOCK counter: insert writes 1, while update and delete match the current value, and
 * update advances it. Static methods read one row, search, iterate, count and aggregate using
 * caller-supplied WHERE and ORDER BY text. newId takes the key from a named sequence, either on a
 * given connection or on one borrowed from the pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/*Table: CENOPE_BALANCE_REPORT_SECTION*/
public class CenopeBalanceReportSection {

	/**
	 * Returns the raw long; when the column is null this is 0 (the field default or the value
	 * setNullIdSection stores), so use isNullIdSection to tell a real 0 from SQL NULL.
	 */
	public long getIdSection() {
		return idSection;
	}

	/**
	 * Marks the column modified so that insert lists ID_SECTION and update puts it in its SET
	 * clause, and clears the null flag so the long is bound instead of NULL.
	 */
	public void setIdSection(long idSection) {
		this.idSection = idSection;
		this.idSectionModified = true;
		this.idSectionNull = false;
	}

	/**
	 * Stores 0 only as a placeholder; the null flag makes insert, insertAll and update bind SQL
	 * NULL of type NUMERIC for this column.
	 */
	public void setNullIdSection() {
		this.idSection = 0L;
		this.idSectionModified = true;
		this.idSectionNull=true;
	}

	/*Sum values of field idSection with condition _where*/
	public static double sumIdSection(Connection _connection, String _where)
			throws SQLException {
		// Delegates to sumByCriteria with the fixed column name; the SQL SUM comes back as a
		// double, and an empty match gives 0.0.
		double refDouble = sumByCriteria(_connection, _where, "ID_SECTION");
		return refDouble;
	}

	public boolean isNullIdSection() {
		return this.idSectionNull;
	}

	/**
	 * Both Java null and the literal text "null" come back as an empty string, so callers never
	 * receive null here; isNullName is the only way to see that the column is NULL.
	 */
	public String getName() {
		if (this.name == null) {
			return "";
		}
		if (this.name.equals("null")) {
			return "";
		}
		return this.name;
	}

	/**
	 * Passing null is equivalent to setNullName, because the null flag is derived from the
	 * argument.
	 */
	public void setName(String name) {
		this.name = name;
		this.nameModified = true;
		this.nameNull = (name ==null);
	}

	public void setNullName() {
		this.name = null;
		this.nameModified = true;
		this.nameNull=true;
	}

	public boolean isNullName() {
		return this.nameNull;
	}

	/**
	 * Like the other long getters, this reads 0 when the column is null.
	 */
	public long getIdBalance() {
		return idBalance;
	}

	public void setIdBalance(long idBalance) {
		this.idBalance = idBalance;
		this.idBalanceModified = true;
		this.idBalanceNull = false;
	}

	public void setNullIdBalance() {
		this.idBalance = 0L;
		this.idBalanceModified = true;
		this.idBalanceNull=true;
	}

	/*Sum values of field idBalance with condition _where*/
	public static double sumIdBalance(Connection _connection, String _where)
			throws SQLException {
		// Same delegation as sumIdSection, over ID_BALANCE.
		double refDouble = sumByCriteria(_connection, _where, "ID_BALANCE");
		return refDouble;
	}

	public boolean isNullIdBalance() {
		return this.idBalanceNull;
	}

	/**
	 * Version counter loaded from the row; update and delete put this value in their WHERE clause,
	 * so it must be the one read from the database.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Changing this by hand changes which row version a later update or delete will match. The
	 * modified flag it sets has no effect on column lists, because insert and update add
	 * OPTIMIST_LOCK regardless of flags.
	 */
	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull=true;
	}

	/*Sum values of field optimistLock with condition _where*/
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		double refDouble = sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
		return refDouble;
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Returns the stored instance itself, so changes to the returned Date change this object's
	 * value.
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Once set, including to null, insert and update no longer stamp the current time, because
	 * they only stamp when this column is not modified.
	 */
	public void setFecHorAct(java.sql.Date fecHorAct) {
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct ==null);
	}

	/**
	 * Behaves exactly like setFecHorAct: same field, same flags.
	 */
	public void setFecHorActExtended(java.sql.Date fecHorAct) {
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct ==null);
	}

	/**
	 * Counts as a modification, so insert and update write NULL instead of stamping the current
	 * time.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull=true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * Same empty-string mapping as getName: Java null and the text "null" both read as "".
	 */
	public String getCodUsuAct() {
		if (this.codUsuAct == null) {
			return "";
		}
		if (this.codUsuAct.equals("null")) {
			return "";
		}
		return this.codUsuAct;
	}

	public void setCodUsuAct(String codUsuAct) {
		this.codUsuAct = codUsuAct;
		this.codUsuActModified = true;
		this.codUsuActNull = (codUsuAct ==null);
	}

	public void setNullCodUsuAct() {
		this.codUsuAct = null;
		this.codUsuActModified = true;
		this.codUsuActNull=true;
	}

	public boolean isNullCodUsuAct() {
		return this.codUsuActNull;
	}

	/**
	 * Reads 0 when the column is null; check isNullOrderOfSectionInBalance to tell the cases
	 * apart.
	 */
	public long getOrderOfSectionInBalance() {
		return orderOfSectionInBalance;
	}

	public void setOrderOfSectionInBalance(long orderOfSectionInBalance) {
		this.orderOfSectionInBalance = orderOfSectionInBalance;
		this.orderOfSectionInBalanceModified = true;
		this.orderOfSectionInBalanceNull = false;
	}

	public void setNullOrderOfSectionInBalance() {
		this.orderOfSectionInBalance = 0L;
		this.orderOfSectionInBalanceModified = true;
		this.orderOfSectionInBalanceNull=true;
	}

	/*Sum values of field orderOfSectionInBalance with condition _where*/
	public static double sumOrderOfSectionInBalance(Connection _connection, String _where)
			throws SQLException {
		// Same delegation as sumIdSection, over ORDER_OF_SECTION_IN_BALANCE.
		double refDouble = sumByCriteria(_connection, _where, "ORDER_OF_SECTION_IN_BALANCE");
		return refDouble;
	}

	public boolean isNullOrderOfSectionInBalance() {
		return this.orderOfSectionInBalanceNull;
	}

	/**
	 * Same empty-string mapping as getName.
	 */
	public String getReportType() {
		if (this.reportType == null) {
			return "";
		}
		if (this.reportType.equals("null")) {
			return "";
		}
		return this.reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
		this.reportTypeModified = true;
		this.reportTypeNull = (reportType ==null);
	}

	public void setNullReportType() {
		this.reportType = null;
		this.reportTypeModified = true;
		this.reportTypeNull=true;
	}

	public boolean isNullReportType() {
		return this.reportTypeNull;
	}

	/**
	 * Same empty-string mapping as getName.
	 */
	public String getSectionColor() {
		if (this.sectionColor == null) {
			return "";
		}
		if (this.sectionColor.equals("null")) {
			return "";
		}
		return this.sectionColor;
	}

	public void setSectionColor(String sectionColor) {
		this.sectionColor = sectionColor;
		this.sectionColorModified = true;
		this.sectionColorNull = (sectionColor ==null);
	}

	public void setNullSectionColor() {
		this.sectionColor = null;
		this.sectionColorModified = true;
		this.sectionColorNull=true;
	}

	public boolean isNullSectionColor() {
		return this.sectionColorNull;
	}

	/**
	 * Reads 0 when the column is null; check isNullWidthSection to tell the cases apart.
	 */
	public long getWidthSection() {
		return widthSection;
	}

	public void setWidthSection(long widthSection) {
		this.widthSection = widthSection;
		this.widthSectionModified = true;
		this.widthSectionNull = false;
	}

	public void setNullWidthSection() {
		this.widthSection = 0L;
		this.widthSectionModified = true;
		this.widthSectionNull=true;
	}

	/*Sum values of field widthSection with condition _where*/
	public static double sumWidthSection(Connection _connection, String _where)
			throws SQLException {
		// Same delegation as sumIdSection, over WIDTH_SECTION.
		double refDouble = sumByCriteria(_connection, _where, "WIDTH_SECTION");
		return refDouble;
	}

	public boolean isNullWidthSection() {
		return this.widthSectionNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object is marked
	 * modified and an insert of it lists all ten columns. String columns pass through the getters,
	 * so a stored literal "null" arrives as an empty string. The Date is passed by reference, so
	 * both objects share one java.sql.Date instance. The lock value is copied too, so the copy can
	 * update the same row version.
	 */
	public CenopeBalanceReportSection copy() {
		CenopeBalanceReportSection newObj = new CenopeBalanceReportSection();
		if (this.idSectionNull) {
			newObj.setNullIdSection();
		} else {
			newObj.setIdSection(this.getIdSection());
		}
		if (this.nameNull) {
			newObj.setNullName();
		} else {
			newObj.setName(this.getName());
		}
		if (this.idBalanceNull) {
			newObj.setNullIdBalance();
		} else {
			newObj.setIdBalance(this.getIdBalance());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (this.codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct(this.getCodUsuAct());
		}
		if (this.orderOfSectionInBalanceNull) {
			newObj.setNullOrderOfSectionInBalance();
		} else {
			newObj.setOrderOfSectionInBalance(this.getOrderOfSectionInBalance());
		}
		if (this.reportTypeNull) {
			newObj.setNullReportType();
		} else {
			newObj.setReportType(this.getReportType());
		}
		if (this.sectionColorNull) {
			newObj.setNullSectionColor();
		} else {
			newObj.setSectionColor(this.getSectionColor());
		}
		if (this.widthSectionNull) {
			newObj.setNullWidthSection();
		} else {
			newObj.setWidthSection(this.getWidthSection());
		}
		return newObj;
	}

	/*Set property modified to false*/
	protected void resetModifiedFlags() {
		this.idSectionModified = false;
		this.nameModified = false;
		this.idBalanceModified = false;
		this.optimistLockModified = false;
		this.fecHorActModified = false;
		this.codUsuActModified = false;
		this.orderOfSectionInBalanceModified = false;
		this.reportTypeModified = false;
		this.sectionColorModified = false;
		this.widthSectionModified = false;
	}

	/*Set property modified to true*/
	protected void setModifiedFlags() {
		this.idSectionModified = true;
		this.nameModified = true;
		this.idBalanceModified = true;
		this.optimistLockModified = true;
		this.fecHorActModified = true;
		this.codUsuActModified = true;
		this.orderOfSectionInBalanceModified = true;
		this.reportTypeModified = true;
		this.sectionColorModified = true;
		this.widthSectionModified = true;
	}

	/*Insert this object*/
	public boolean insert(Connection _connection) throws SQLException {
		// cFirstTime is the separator written before each column: a space before the first, a
		// comma after that, so neither list starts with a comma. With only NAME and ID_BALANCE
		// set, the lists become ' "NAME","ID_BALANCE","FEC_HOR_ACT","OPTIMIST_LOCK"' and '
		// ?,?,?,?'. The buffer sizes are only initial capacities.
		StringBuffer strColumns = new StringBuffer(153);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		// Begin of monitoring automatics columns for insert
		if (!this.fecHorActModified) {
			// The stamp goes through the setter, which marks FEC_HOR_ACT modified, so this column
			// is always in the list and the separator is already a comma when OPTIMIST_LOCK is
			// appended.
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (this.idSectionModified) {
			strColumns.append(cFirstTime);
			// begin by field id_section
			strColumns.append('"');
			// Column names are written inside double quotes, so the database matches them exactly
			// as spelled here, in upper case.
			strColumns.append("ID_SECTION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.nameModified) {
			strColumns.append(cFirstTime);
			// begin by field name
			strColumns.append('"');
			strColumns.append("NAME");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idBalanceModified) {
			strColumns.append(cFirstTime);
			// begin by field id_balance
			strColumns.append('"');
			strColumns.append("ID_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			// begin by field fec_hor_act
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuActModified) {
			strColumns.append(cFirstTime);
			// begin by field cod_usu_act
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.orderOfSectionInBalanceModified) {
			strColumns.append(cFirstTime);
			// begin by field order_of_section_in_balance
			strColumns.append('"');
			strColumns.append("ORDER_OF_SECTION_IN_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.reportTypeModified) {
			strColumns.append(cFirstTime);
			// begin by field report_type
			strColumns.append('"');
			strColumns.append("REPORT_TYPE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.sectionColorModified) {
			strColumns.append(cFirstTime);
			// begin by field section_color
			strColumns.append('"');
			strColumns.append("SECTION_COLOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.widthSectionModified) {
			strColumns.append(cFirstTime);
			// begin by field width_section
			strColumns.append('"');
			strColumns.append("WIDTH_SECTION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended after all flagged columns, so its placeholder is always the
		// last one.
		strColumns.append(cFirstTime);
		// Always add to insert statement optimist lock field
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 53 covers the fixed INSERT text; the buffer grows if that estimate is short.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_SECTION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
        PreparedStatement ps = null;
		// Parameter positions must follow the same flag checks, in the same order, as the column
		// list built above; a column added in one place but not the other shifts every later
		// binding.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idSectionModified) {
			// Begin set of long for id_section
				if (this.idSectionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idSection);
				}
				iIndex++;
			}
			if (this.nameModified) {
			// Begin set of String for name
				if (this.nameNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.name);
				}
				iIndex++;
			}
			if (this.idBalanceModified) {
			// Begin set of long for id_balance
				if (this.idBalanceNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idBalance);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
			// Begin set of java.sql.Date for fec_hor_act
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The Date is bound as a Timestamp built from its millisecond value, so the
					// time of day is kept; a null date is bound as NULL of type DATE.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(
							this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.codUsuActModified) {
			// Begin set of String for cod_usu_act
				if (this.codUsuActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuAct);
				}
				iIndex++;
			}
			if (this.orderOfSectionInBalanceModified) {
			// Begin set of long for order_of_section_in_balance
				if (this.orderOfSectionInBalanceNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.orderOfSectionInBalance);
				}
				iIndex++;
			}
			if (this.reportTypeModified) {
			// Begin set of String for report_type
				if (this.reportTypeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.reportType);
				}
				iIndex++;
			}
			if (this.sectionColorModified) {
			// Begin set of String for section_color
				if (this.sectionColorNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.sectionColor);
				}
				iIndex++;
			}
			if (this.widthSectionModified) {
			// Begin set of long for width_section
				if (this.widthSectionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.widthSection);
				}
				iIndex++;
			}
			// Add optimist lock next number to insert statement
			ps.setLong(iIndex, 1);
			// New rows start at version 1, and the object takes the same value so that a later
			// update matches the row. This runs before executeUpdate, so if the insert throws, the
			// object already holds 1 but keeps its modified flags.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
        // Reached only after executeUpdate succeeds; this also clears the flag set by
        // setOptimistLock(1).
        resetModifiedFlags();
        return true;
	}

	/**
	 * Writes all ten columns in the order of the literal column list, using only the null flags.
	 * Modified flags are ignored and FEC_HOR_ACT is not stamped, so a date that was never set is
	 * written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement("INSERT INTO CENOPE_BALANCE_REPORT_SECTION(ID_SECTION,NAME,ID_BALANCE,FEC_HOR_ACT,COD_USU_ACT,ORDER_OF_SECTION_IN_BALANCE,REPORT_TYPE,SECTION_COLOR,WIDTH_SECTION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");
			if (this.idSectionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idSection);
			}
			iIndex++;
			if (this.nameNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.name);
			}
			iIndex++;
			if (this.idBalanceNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idBalance);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.codUsuActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuAct);
			}
			iIndex++;
			if (this.orderOfSectionInBalanceNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.orderOfSectionInBalance);
			}
			iIndex++;
			if (this.reportTypeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.reportType);
			}
			iIndex++;
			if (this.sectionColorNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.sectionColor);
			}
			iIndex++;
			if (this.widthSectionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.widthSection);
			}
			iIndex++;
			// Add optimist lock next number to insert statement
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Sets only the modified columns plus the next lock value, matching the row by key and current
	 * lock; returns true whether or not anything changed, and throws
	 * GcgcCorruptedRegisterException when no row matches.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(173);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next version to write; computed inside the try and copied into the object only after the
		// row is updated.
		long lNextOptimistLock = 1;
		// Begin of monitoring automatics columns for update
		if (!this.fecHorActModified) {
			// Because this stamp marks FEC_HOR_ACT modified, each call writes at least that column
			// and advances the lock, even when no other setter was called.
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (this.idSectionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.nameModified) {
			strSet.append(cFirstTime);
			strSet.append("NAME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.orderOfSectionInBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("ORDER_OF_SECTION_IN_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.reportTypeModified) {
			strSet.append(cFirstTime);
			strSet.append("REPORT_TYPE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.sectionColorModified) {
			strSet.append(cFirstTime);
			strSet.append("SECTION_COLOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.widthSectionModified) {
			strSet.append(cFirstTime);
			strSet.append("WIDTH_SECTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		// Always add to update statement optimist lock field
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(80 + strSet.length());
			strSentence
					.append("UPDATE CENOPE_BALANCE_REPORT_SECTION SET ");
			strSentence.append(strSet);
			// Pairing the key with the lock read earlier means that a row changed by another
			// writer since this object was loaded, and so carrying a different lock, no longer
			// matches.
			strSentence.append(" WHERE ID_SECTION=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idSectionModified) {
					if (this.idSectionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idSection);
					}
					iIndex++;
				}
				if (this.nameModified) {
					if (this.nameNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.name);
					}
					iIndex++;
				}
				if (this.idBalanceModified) {
					if (this.idBalanceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idBalance);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
								this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.codUsuActModified) {
					if (this.codUsuActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuAct);
					}
					iIndex++;
				}
				if (this.orderOfSectionInBalanceModified) {
					if (this.orderOfSectionInBalanceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.orderOfSectionInBalance);
					}
					iIndex++;
				}
				if (this.reportTypeModified) {
					if (this.reportTypeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.reportType);
					}
					iIndex++;
				}
				if (this.sectionColorModified) {
					if (this.sectionColorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.sectionColor);
					}
					iIndex++;
				}
				if (this.widthSectionModified) {
					if (this.widthSectionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.widthSection);
					}
					iIndex++;
				}
				// Optimist lock cycles through 1..99
				if (this.optimistLock < 99) {
					// Example: a current lock of 5 writes 6 to the SET clause while the WHERE
					// still matches 5.
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					// Reached for 99 and any larger value; a lock of 99 is written back as 1.
					lNextOptimistLock = 1;
				}
				// Binding order: the new lock fills the last SET placeholder, then the key and the
				// old lock fill the two WHERE placeholders.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idSection);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Update object in data base
				// Throw an exception when no register is updated
				if (psUpdate.executeUpdate() == 0) {
					// Zero rows means no row has both this key and this lock. The object keeps its
					// old lock and its modified flags, including the fresh time stamp, so it still
					// reflects the failed attempt.
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_BALANCE_REPORT_SECTION");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Update optimist lock of the object
		    setOptimistLock(lNextOptimistLock);
			// Also clears the flag raised by setOptimistLock just above, leaving the object in
			// step with the stored row.
			resetModifiedFlags();
		}
        return true;
    }

	/**
	 * Removes the row only if both the key and the lock still match, and throws
	 * GcgcCorruptedRegisterException when none does. The object keeps its values and lock.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_BALANCE_REPORT_SECTION WHERE ID_SECTION=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idSection);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_SECTION");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
        // Marking every column modified lets a later insert on this object write the full row
        // again.
        this.setModifiedFlags();
        return true;
    }

	/**
	 * Returns null when no row has the key; otherwise the object is filled by loadResultSet, so
	 * its modified flags start cleared. Only the first row is read.
	 */
	public static CenopeBalanceReportSection read(Connection _connection,
			long _idSection) throws SQLException {
		CenopeBalanceReportSection refCenopeBalanceReportSection;
		refCenopeBalanceReportSection = new CenopeBalanceReportSection();
        PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection
				.prepareStatement("SELECT * FROM CENOPE_BALANCE_REPORT_SECTION WHERE ID_SECTION=?");
		ps.setLong(iIndex, _idSection);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeBalanceReportSection.loadResultSet(rs);
		} else {
			refCenopeBalanceReportSection = null;
		}
		ps.close();
		return refCenopeBalanceReportSection;
	}

	/*Load object with a result set*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each column is read by name and followed by wasNull, because getLong returns 0 for SQL
		// NULL and only wasNull tells the two apart.
		this.idSection = _rs.getLong("ID_SECTION");
		this.idSectionNull = _rs.wasNull();
		this.name = _rs.getString("NAME");
		this.nameNull = _rs.wasNull();
		this.idBalance = _rs.getLong("ID_BALANCE");
		this.idBalanceNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			// A new java.sql.Date is built from the column's millisecond value, so the object does
			// not hold the instance the driver returned.
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.codUsuAct = _rs.getString("COD_USU_ACT");
		this.codUsuActNull = _rs.wasNull();
		this.orderOfSectionInBalance = _rs.getLong("ORDER_OF_SECTION_IN_BALANCE");
		this.orderOfSectionInBalanceNull = _rs.wasNull();
		this.reportType = _rs.getString("REPORT_TYPE");
		this.reportTypeNull = _rs.wasNull();
		this.sectionColor = _rs.getString("SECTION_COLOR");
		this.sectionColorNull = _rs.wasNull();
		this.widthSection = _rs.getLong("WIDTH_SECTION");
		this.widthSectionNull = _rs.wasNull();
		// Clearing the flags last makes a freshly loaded object look unchanged, so an update right
		// after loading writes only the time stamp and the lock.
		this.resetModifiedFlags();
	}

	/**
	 * Appends the WHERE and ORDER BY text verbatim; null or blank arguments are skipped. For
	 * example, where "ID_BALANCE=3" and sort "ORDER_OF_SECTION_IN_BALANCE" give "SELECT * FROM
	 * CENOPE_BALANCE_REPORT_SECTION WHERE ID_BALANCE=3  ORDER BY ORDER_OF_SECTION_IN_BALANCE ".
	 * Every row is loaded into memory, and the Vector is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException {
    	String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SECTION ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeBalanceReportSectiones = new Vector();

		while(ls_rs.next()) {
			CenopeBalanceReportSection myCenopeBalanceReportSection = new CenopeBalanceReportSection();
			myCenopeBalanceReportSection.loadResultSet(ls_rs);
			myCenopeBalanceReportSectiones.addElement(myCenopeBalanceReportSection);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopeBalanceReportSectiones;
	}

	/**
	 * Builds the same query as search but returns at once with the Statement and ResultSet still
	 * open. Rows are turned into objects one at a time as next is called, and the caller must call
	 * close on the iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
    	String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SECTION ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeBalanceReportSectiones = new SQLIterator(ls_rs);
		return itCenopeBalanceReportSectiones;
	}

	/*Return the count of records given a search criteria*/
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
    	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_SECTION ";

		if ((_where != null) && (_where.trim().length() > 0)) {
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

	/*Return the sum of a field given a search criteria*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_SECTION ";

		if ((_where != null) && (_where.trim().length() > 0)) {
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

	/*Return the function of a field given a search criteria*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_SECTION ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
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

	/*Return the max of a field given a search criteria*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/*Return the min of a field given a search criteria*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	// idSection
	private long idSection;
	/**
	 * Every null flag starts true and every modified flag false, so a new object reads as all-null
	 * and an insert lists only the columns that were set, plus FEC_HOR_ACT and OPTIMIST_LOCK.
	 */
	private boolean idSectionNull = true;
	private boolean idSectionModified = false;

	// name
	private String name;
	private boolean nameNull = true;
	private boolean nameModified = false;

	// idBalance
	private long idBalance;
	private boolean idBalanceNull = true;
	private boolean idBalanceModified = false;

	// optimistLock
	private long optimistLock;
	/**
	 * Its modified flag plays no part in SQL building; insert always writes 1 and update always
	 * writes the next value.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// fecHorAct
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	// codUsuAct
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;

	// orderOfSectionInBalance
	private long orderOfSectionInBalance;
	private boolean orderOfSectionInBalanceNull = true;
	private boolean orderOfSectionInBalanceModified = false;

	// reportType
	private String reportType;
	private boolean reportTypeNull = true;
	private boolean reportTypeModified = false;

	// sectionColor
	private String sectionColor;
	private boolean sectionColorNull = true;
	private boolean sectionColorModified = false;

	// widthSection
	private long widthSection;
	private boolean widthSectionNull = true;
	private boolean widthSectionModified = false;
	// Sentences for JDBC
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_SECTION(ID_SECTION,NAME,ID_BALANCE,FEC_HOR_ACT,COD_USU_ACT,ORDER_OF_SECTION_IN_BALANCE,REPORT_TYPE,SECTION_COLOR,WIDTH_SECTION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_SECTION WHERE ID_SECTION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_SECTION WHERE ID_SECTION=?";

	/*Inner class for SQL iterator*/
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The cursor that belongs to the Statement created in searchIterator.
		 */
		ResultSet rs;
		/**
		 * Holds the result of the latest rs.next(), that is, whether a current row is waiting to
		 * be read.
		 */
		boolean ne;

		/**
		 * Moves to the first row at once, so hasNext can answer without moving the cursor.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row, then moves the cursor ahead and records whether another row
		 * exists. Once that is false, the next call throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeBalanceReportSection myCenopeBalanceReportSection = new CenopeBalanceReportSection();
				myCenopeBalanceReportSection.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeBalanceReportSection;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because it is reached
			// through the ResultSet.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

	
	public void newId(Connection _conn) throws SQLException {
		// Takes the next value of the sequence CENOPE_SEQ_BALANCE_RP_SECTION from the library's
		// default generator and stores it through setIdSection, which marks the key modified and
		// not null. It must run before insert so that ID_SECTION is in the column list.
		this.setIdSection(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_BALANCE_RP_SECTION", this.getClass().getName(), _conn));
	}
	
	public void newId() throws SQLException {
		// Borrows a pooled connection only for the sequence call and returns it in finally, even
		// if that call throws.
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

} // CenopeBalanceReportSection
