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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
<p>Persistence model for the CENOPE_BALANCE_REL_MED table.</p>
*/

public class CenopeBalanceRelMed {

	/** Query for {@link #insertAll}
	@see #insertAll */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REL_MED(ID_REL_MED,COD_MEASURE_INPUT,ID_ENUM_CLASS,ID_ENUM_DESC,COD_MEASURE_BDM,DESC_MEASURE_BDM,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	/** Query for {@link #delete}
	@see #delete */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REL_MED WHERE ID_REL_MED=? AND OPTIMIST_LOCK=?";

	/** Query for {@link #read}
	@see #read */
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REL_MED WHERE ID_REL_MED=?";

	private long idRelMed;

	private boolean idRelMedNull = true;

	private boolean idRelMedModified = false;

	private long codMeasureInput;

	private boolean codMeasureInputNull = true;

	private boolean codMeasureInputModified = false;

	private long idEnumClass;

	private boolean idEnumClassNull = true;

	private boolean idEnumClassModified = false;

	private long idEnumDesc;

	private boolean idEnumDescNull = true;

	private boolean idEnumDescModified = false;

	private long codMeasureBdm;

	private boolean codMeasureBdmNull = true;

	private boolean codMeasureBdmModified = false;

	private String descMeasureBdm;

	private boolean descMeasureBdmNull = true;

	private boolean descMeasureBdmModified = false;

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private String codUsuAct;

	private boolean codUsuActNull = true;

	private boolean codUsuActModified = false;

	/** ID_REL_MED <b>PRIMARY KEY</b>
	Column type: <b>NUMERIC</b>
	@return Returns the idRelMed <br/>Attribute type: long
	*/
	public long getIdRelMed() {

		return idRelMed;
	}

	/**
	@param _idRelMed The idRelMed to set.
	*/
	public void setIdRelMed(final long _idRelMed) {

		idRelMed = _idRelMed;

		idRelMedModified = true;
		idRelMedNull = false;
	}

	/** Sets null to the property idRelMed
	*/
	public void setNullIdRelMed() {

		idRelMed = 0;
		idRelMedModified = true;
		idRelMedNull = true;
	}

	/**
	SUM(idRelMed) Column type: NUMERIC */
	public static double sumIdRelMed(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "ID_REL_MED");
	}

	/** Returns true if and only if property idRelMed
	is null.
	@return The flag that indicates if the property idRelMed
	is null or not.
	*/
	public boolean isNullIdRelMed() {

		return idRelMedNull;
	}

	/**
	COD_MEASURE_INPUT Column type: <b>NUMERIC</b>
	@return Returns the codMeasureInput <br/>Attribute type: long
	*/
	public long getCodMeasureInput() {

		return codMeasureInput;
	}

	/**
	@param _codMeasureInput The codMeasureInput to set.
	*/
	public void setCodMeasureInput(final long _codMeasureInput) {

		codMeasureInput = _codMeasureInput;

		codMeasureInputModified = true;
		codMeasureInputNull = false;
	}

	/** Sets null to the property codMeasureInput
	*/
	public void setNullCodMeasureInput() {

		codMeasureInput = 0;
		codMeasureInputModified = true;
		codMeasureInputNull = true;
	}

	/**
	SUM(codMeasureInput) Column type: NUMERIC */
	public static double sumCodMeasureInput(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "COD_MEASURE_INPUT");
	}

	/** Returns true if and only if property codMeasureInput
	is null.
	@return The flag that indicates if the property codMeasureInput
	is null or not.
	*/
	public boolean isNullCodMeasureInput() {

		return codMeasureInputNull;
	}

	/**
	ID_ENUM_CLASS Column type: <b>NUMERIC</b>
	@return Returns the idEnumClass <br/>Attribute type: long
	*/
	public long getIdEnumClass() {

		return idEnumClass;
	}

	/**
	@param _idEnumClass The idEnumClass to set.
	*/
	public void setIdEnumClass(final long _idEnumClass) {

		idEnumClass = _idEnumClass;

		idEnumClassModified = true;
		idEnumClassNull = false;
	}

	/** Sets null to the property idEnumClass
	*/
	public void setNullIdEnumClass() {

		idEnumClass = 0;
		idEnumClassModified = true;
		idEnumClassNull = true;
	}

	/**
	SUM(idEnumClass) Column type: NUMERIC */
	public static double sumIdEnumClass(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "ID_ENUM_CLASS");
	}

	/** Returns true if and only if property idEnumClass
	is null.
	@return The flag that indicates if the property idEnumClass
	is null or not.
	*/
	public boolean isNullIdEnumClass() {

		return idEnumClassNull;
	}

	/**
	ID_ENUM_DESC Column type: <b>NUMERIC</b>
	@return Returns the idEnumDesc <br/>Attribute type: long
	*/
	public long getIdEnumDesc() {

		return idEnumDesc;
	}

	/**
	@param _idEnumDesc The idEnumDesc to set.
	*/
	public void setIdEnumDesc(final long _idEnumDesc) {

		idEnumDesc = _idEnumDesc;

		idEnumDescModified = true;
		idEnumDescNull = false;
	}

	/** Sets null to the property idEnumDesc
	*/
	public void setNullIdEnumDesc() {

		idEnumDesc = 0;
		idEnumDescModified = true;
		idEnumDescNull = true;
	}

	/**
	SUM(idEnumDesc) Column type: NUMERIC */
	public static double sumIdEnumDesc(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "ID_ENUM_DESC");
	}

	/** Returns true if and only if property idEnumDesc
	is null.
	@return The flag that indicates if the property idEnumDesc
	is null or not.
	*/
	public boolean isNullIdEnumDesc() {

		return idEnumDescNull;
	}

	/**
	COD_MEASURE_BDM Column type: <b>NUMERIC</b>
	@return Returns the codMeasureBdm <br/>Attribute type: long
	*/
	public long getCodMeasureBdm() {

		return codMeasureBdm;
	}

	/**
	@param _codMeasureBdm The codMeasureBdm to set.
	*/
	public void setCodMeasureBdm(final long _codMeasureBdm) {

		codMeasureBdm = _codMeasureBdm;

		codMeasureBdmModified = true;
		codMeasureBdmNull = false;
	}

	/** Sets null to the property codMeasureBdm
	*/
	public void setNullCodMeasureBdm() {

		codMeasureBdm = 0;
		codMeasureBdmModified = true;
		codMeasureBdmNull = true;
	}

	/**
	SUM(codMeasureBdm) Column type: NUMERIC */
	public static double sumCodMeasureBdm(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "COD_MEASURE_BDM");
	}

	/** Returns true if and only if property codMeasureBdm
	is null.
	@return The flag that indicates if the property codMeasureBdm
	is null or not.
	*/
	public boolean isNullCodMeasureBdm() {

		return codMeasureBdmNull;
	}

	/**
	DESC_MEASURE_BDM Column type: <b>VARCHAR</b>
	@return Returns the descMeasureBdm <br/>Attribute type: String
	*/
	public String getDescMeasureBdm() {

		if (descMeasureBdm == null) return "";
		if (descMeasureBdm.equals("null")) return "";
		return descMeasureBdm;
	}

	/**
	@param _descMeasureBdm The descMeasureBdm to set.
	*/
	public void setDescMeasureBdm(final String _descMeasureBdm) {

		descMeasureBdm = _descMeasureBdm;

		descMeasureBdmModified = true;
		descMeasureBdmNull = (descMeasureBdm == null);
	}

	/** Sets null to the property descMeasureBdm
	*/
	public void setNullDescMeasureBdm() {

		descMeasureBdm = null;
		descMeasureBdmModified = true;
		descMeasureBdmNull = true;
	}

	/** Returns true if and only if property descMeasureBdm
	is null.
	@return The flag that indicates if the property descMeasureBdm
	is null or not.
	*/
	public boolean isNullDescMeasureBdm() {

		return descMeasureBdmNull;
	}

	/**
	FEC_HOR_ACT Column type: <b>DATE</b>
	@return Returns the fecHorAct <br/>Attribute type: Date
	*/
	public Date getFecHorAct() {

		return fecHorAct;
	}

	/**
	@param _fecHorAct The fecHorAct to set.
	*/
	public void setFecHorAct(final Date _fecHorAct) {

		fecHorAct = _fecHorAct;

		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	Sets the fecHorAct property the same way as setFecHorAct.
	@param _fecHorAct The fecHorAct to set.
	*/
	public void setFecHorActExtended(final Date _fecHorAct) {

		fecHorAct = _fecHorAct;

		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Sets null to the property fecHorAct
	*/
	public void setNullFecHorAct() {

		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Returns true if and only if property fecHorAct
	is null.
	@return The flag that indicates if the property fecHorAct
	is null or not.
	*/
	public boolean isNullFecHorAct() {

		return fecHorActNull;
	}

	/**
	OPTIMIST_LOCK column
	@return Returns the optimistLock <br/>Attribute type: long
	*/
	public long getOptimistLock() {

		return optimistLock;
	}

	/**
	@param _optimistLock The optimistLock to set.
	*/
	public void setOptimistLock(final long _optimistLock) {

		optimistLock = _optimistLock;

		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** Sets null to the property optimistLock
	*/
	public void setNullOptimistLock() {

		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	SUM(optimistLock) */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {

		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Returns true if and only if property optimistLock
	is null.
	@return The flag that indicates if the property optimistLock
	is null or not.
	*/
	public boolean isNullOptimistLock() {

		return optimistLockNull;
	}

	/**
	COD_USU_ACT Column type: <b>VARCHAR</b>
	@return Returns the codUsuAct <br/>Attribute type: String
	*/
	public String getCodUsuAct() {

		if (codUsuAct == null) return "";
		if (codUsuAct.equals("null")) return "";
		return codUsuAct;
	}

	/**
	@param _codUsuAct The codUsuAct to set.
	*/
	public void setCodUsuAct(final String _codUsuAct) {

		codUsuAct = _codUsuAct;

		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

	/** Sets null to the property codUsuAct
	*/
	public void setNullCodUsuAct() {

		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/** Returns true if and only if property codUsuAct
	is null.
	@return The flag that indicates if the property codUsuAct
	is null or not.
	*/
	public boolean isNullCodUsuAct() {

		return codUsuActNull;
	}

	/** Returns a new instance of this model with
	the properties copied into the new instance.
	@return a new instance with the copied
	properties.
	*/
	public CenopeBalanceRelMed copy() {

		CenopeBalanceRelMed newObj = new CenopeBalanceRelMed();

		if (idRelMedNull) {

			newObj.setNullIdRelMed();
		} else {

			newObj.setIdRelMed(getIdRelMed());
		}

		if (codMeasureInputNull) {

			newObj.setNullCodMeasureInput();
		} else {

			newObj.setCodMeasureInput(getCodMeasureInput());
		}

		if (idEnumClassNull) {

			newObj.setNullIdEnumClass();
		} else {

			newObj.setIdEnumClass(getIdEnumClass());
		}

		if (idEnumDescNull) {

			newObj.setNullIdEnumDesc();
		} else {

			newObj.setIdEnumDesc(getIdEnumDesc());
		}

		if (codMeasureBdmNull) {

			newObj.setNullCodMeasureBdm();
		} else {

			newObj.setCodMeasureBdm(getCodMeasureBdm());
		}

		if (descMeasureBdmNull) {

			newObj.setNullDescMeasureBdm();
		} else {

			newObj.setDescMeasureBdm(getDescMeasureBdm());
		}

		if (fecHorActNull) {

			newObj.setNullFecHorAct();
		} else {

			newObj.setFecHorAct(getFecHorAct());
		}

		if (optimistLockNull) {

			newObj.setNullOptimistLock();
		} else {

			newObj.setOptimistLock(getOptimistLock());
		}

		if (codUsuActNull) {

			newObj.setNullCodUsuAct();
		} else {

			newObj.setCodUsuAct(getCodUsuAct());
		}

		return newObj;
	}

	/** Resets modification flags.
	*/
	protected void resetModifiedFlags() {

		idRelMedModified = false;

		codMeasureInputModified = false;

		idEnumClassModified = false;

		idEnumDescModified = false;

		codMeasureBdmModified = false;

		descMeasureBdmModified = false;

		fecHorActModified = false;

		optimistLockModified = false;

		codUsuActModified = false;
	}

	/** Sets modified flags for every column to true.
	*/
	protected void setModifiedFlags() {

		idRelMedModified = true;

		codMeasureInputModified = true;

		idEnumClassModified = true;

		idEnumDescModified = true;

		codMeasureBdmModified = true;

		descMeasureBdmModified = true;

		fecHorActModified = true;

		optimistLockModified = true;

		codUsuActModified = true;
	}

	/** insert dynamic given the flags which have been modified.
 	The sentence will be constructed at run-time based on
 	the modified columns of this object.
	*/
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(9 * 3);
		char cFirstTime = ' ';

		if (!fecHorActModified) {

			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idRelMedModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_REL_MED");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codMeasureInputModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEASURE_INPUT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idEnumClassModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ENUM_CLASS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idEnumDescModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ENUM_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codMeasureBdmModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEASURE_BDM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (descMeasureBdmModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_MEASURE_BDM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuActModified) {

			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// the lock column is always inserted
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_REL_MED(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(strSentence.toString());

			if (idRelMedModified) {

				if (idRelMedNull) {

					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {

					ps.setLong(iIndex, idRelMed);
				}

				iIndex++;
			}

			if (codMeasureInputModified) {

				if (codMeasureInputNull) {

					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {

					ps.setLong(iIndex, codMeasureInput);
				}

				iIndex++;
			}

			if (idEnumClassModified) {

				if (idEnumClassNull) {

					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {

					ps.setLong(iIndex, idEnumClass);
				}

				iIndex++;
			}

			if (idEnumDescModified) {

				if (idEnumDescNull) {

					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {

					ps.setLong(iIndex, idEnumDesc);
				}

				iIndex++;
			}

			if (codMeasureBdmModified) {

				if (codMeasureBdmNull) {

					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {

					ps.setLong(iIndex, codMeasureBdm);
				}

				iIndex++;
			}

			if (descMeasureBdmModified) {

				if (descMeasureBdmNull) {

					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {

					ps.setString(iIndex, descMeasureBdm);
				}

				iIndex++;
			}

			if (fecHorActModified) {

				if (fecHorActNull) {

					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {

					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}

				iIndex++;
			}

			if (codUsuActModified) {

				if (codUsuActNull) {

					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {

					ps.setString(iIndex, codUsuAct);
				}

				iIndex++;
			}

			// first time to insert lock
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {

			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/** Insert all fields; null properties are inserted as SQL null.
	Non-static method - the referring object will be inserted.
	*/
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idRelMedNull) {

				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {

				ps.setLong(iIndex, idRelMed);
			}

			iIndex++;

			if (codMeasureInputNull) {

				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {

				ps.setLong(iIndex, codMeasureInput);
			}

			iIndex++;

			if (idEnumClassNull) {

				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {

				ps.setLong(iIndex, idEnumClass);
			}

			iIndex++;

			if (idEnumDescNull) {

				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {

				ps.setLong(iIndex, idEnumDesc);
			}

			iIndex++;

			if (codMeasureBdmNull) {

				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {

				ps.setLong(iIndex, codMeasureBdm);
			}

			iIndex++;

			if (descMeasureBdmNull) {

				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {

				ps.setString(iIndex, descMeasureBdm);
			}

			iIndex++;

			if (fecHorActNull) {

				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {

				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}

			iIndex++;

			if (codUsuActNull) {

				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {

				ps.setString(iIndex, codUsuAct);
			}

			iIndex++;

			// a new record starts with lock 1
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {

			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/** Updates the current CenopeBalanceRelMed object
 	into the DB column set.
 	<p/>
 	@param _connection The valid connection to DML the field(s).
 	@return true <i>if and only if</i> the execution has been
 	successfully executed.
 	@throws SQLException
 	@throws GcgcCorruptedRegisterException if the DB column set was changed by someone else.
	*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(163);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// the lock is advanced by one on every update, wrapping back to 1.
		long lNextOptimistLock = 1;

		if (!fecHorActModified) {

			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idRelMedModified) {

			strSet.append(cFirstTime);
			strSet.append("ID_REL_MED");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codMeasureInputModified) {

			strSet.append(cFirstTime);
			strSet.append("COD_MEASURE_INPUT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idEnumClassModified) {

			strSet.append(cFirstTime);
			strSet.append("ID_ENUM_CLASS");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idEnumDescModified) {

			strSet.append(cFirstTime);
			strSet.append("ID_ENUM_DESC");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codMeasureBdmModified) {

			strSet.append(cFirstTime);
			strSet.append("COD_MEASURE_BDM");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (descMeasureBdmModified) {

			strSet.append(cFirstTime);
			strSet.append("DESC_MEASURE_BDM");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {

			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuActModified) {

			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {

			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENOPE_BALANCE_REL_MED SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_REL_MED=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {

				// now update the content
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idRelMedModified) {

					if (idRelMedNull) {

						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {

						psUpdate.setLong(iIndex, idRelMed);
					}

					iIndex++;
				}

				if (codMeasureInputModified) {

					if (codMeasureInputNull) {

						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {

						psUpdate.setLong(iIndex, codMeasureInput);
					}

					iIndex++;
				}

				if (idEnumClassModified) {

					if (idEnumClassNull) {

						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {

						psUpdate.setLong(iIndex, idEnumClass);
					}

					iIndex++;
				}

				if (idEnumDescModified) {

					if (idEnumDescNull) {

						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {

						psUpdate.setLong(iIndex, idEnumDesc);
					}

					iIndex++;
				}

				if (codMeasureBdmModified) {

					if (codMeasureBdmNull) {

						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {

						psUpdate.setLong(iIndex, codMeasureBdm);
					}

					iIndex++;
				}

				if (descMeasureBdmModified) {

					if (descMeasureBdmNull) {

						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {

						psUpdate.setString(iIndex, descMeasureBdm);
					}

					iIndex++;
				}

				if (fecHorActModified) {

					if (fecHorActNull) {

						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {

						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}

					iIndex++;
				}

				if (codUsuActModified) {

					if (codUsuActNull) {

						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {

						psUpdate.setString(iIndex, codUsuAct);
					}

					iIndex++;
				}

				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// the record to update is identified by ID_REL_MED
				psUpdate.setLong(iIndex, idRelMed);
				iIndex++;
				// and the lock must match the one in the database.
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0) {

					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REL_MED");
				}
			} finally {

				if (psUpdate != null) psUpdate.close();
			}

			// set the corresponding lock for the object
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/** Deletes the current element record of CenopeBalanceRelMed from the
 	CENOPE_BALANCE_REL_MED table that coincides with primary key.
 	This delete is OPTIMISTIC and will fail
 	if the lock held by the application differs from the one at the database,
 	in other words, if the lock has been changed, the record is not deleted.
 	In this case a GcgcCorruptedRegisterException is raised.
 	@param _connection The valid connection to DML the record.
 	@return True <i>if and only if</i> the execution ends successfully.
 	@throws SQLException
 	@throws GcgcCorruptedRegisterException if the DB record was changed
 	by other application.
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idRelMed);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {

				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REL_MED");
			}
		} finally {

			if (ps != null) ps.close();
		}

		setModifiedFlags();

		return true;
	}

	/** Returns a CenopeBalanceRelMed which properties correspond to the column set
 	of the database record with the given key.
 	@param _connection The connection used to make the query.
 	@param _idRelMed
 	@return CenopeBalanceRelMed which contains all information of this entity,
 	or null if no record is found.
	*/
	public static CenopeBalanceRelMed read(
		Connection _connection, final long _idRelMed) throws SQLException {

		CenopeBalanceRelMed refCenopeBalanceRelMed = new CenopeBalanceRelMed();

		// store the predicates of the key
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idRelMed);
		iIndex++;

		rs = ps.executeQuery();

		if (rs.next()) {

			refCenopeBalanceRelMed.loadResultSet(rs);
		} else {

			refCenopeBalanceRelMed = null;
		}

		ps.close();

		return refCenopeBalanceRelMed;
	}

	/** Loads current resultSet onto the attributes of this object.
	@param _rs the result set source for the properties.
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idRelMed = _rs.getLong("ID_REL_MED");
		idRelMedNull = _rs.wasNull();

		codMeasureInput = _rs.getLong("COD_MEASURE_INPUT");
		codMeasureInputNull = _rs.wasNull();

		idEnumClass = _rs.getLong("ID_ENUM_CLASS");
		idEnumClassNull = _rs.wasNull();

		idEnumDesc = _rs.getLong("ID_ENUM_DESC");
		idEnumDescNull = _rs.wasNull();

		codMeasureBdm = _rs.getLong("COD_MEASURE_BDM");
		codMeasureBdmNull = _rs.wasNull();

		descMeasureBdm = _rs.getString("DESC_MEASURE_BDM");
		descMeasureBdmNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
		 fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/** Search CenopeBalanceRelMed that meet the condition.
 	@param _connection The connection for the query
 	@param _where The string for the condition.
 	@param _sort The string that indicates the order of resultSet utilization
 	as part of the query, e.g.:
 	<p/>
 	<code><pre>
 	ASC 	 	(for Ascendent order)
 	DESC 	 	(for descendent order)
 	col1,col2	 	(col1 sorts the resultSet, after that, col2, etc.)
 	</pre></code>
 	@return a java.util.Vector of CenopeBalanceRelMed objects.
 	@throws SQLException
	*/
	public static Vector search(
		Connection _connection, final String _where, final String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_BALANCE_REL_MED ";

		if (_where != null && _where.trim().length() > 0) {

			query = query + "WHERE " + _where + " ";
		}

		// check the sort
		if (_sort != null && _sort.trim().length() > 0) {

			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// store the vector of results
		Vector myCenopeBalanceRelMedes = new Vector();

		while (ls_rs.next()) {

			CenopeBalanceRelMed myCenopeBalanceRelMed = new CenopeBalanceRelMed();

			myCenopeBalanceRelMed.loadResultSet(ls_rs);
			myCenopeBalanceRelMedes.addElement(myCenopeBalanceRelMed);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeBalanceRelMedes;
	}

	/** Search CenopeBalanceRelMed that meet the condition and return them as an
 	iterator.
 	@param _connection The connection for the query.
 	@param _where The string for the condition, may take the form of
 	<p/>
 	<code><pre>
 	"X < 10 AND Y = 'CH'"
 	</pre></code>
 	@param _sort The string that indicates the order of resultSet utilization
 	as part of the query, e.g.:
 	<p/>
 	<code><pre>
 	ASC 	 	(for Ascendent order)
 	DESC 	 	(for descendent order)
 	col1,col2 	(col1 sorts the resultSet, after that, col2, etc.)
 	</pre></code>
 	@return An ISQLIterator over every selected CenopeBalanceRelMed.
 	@throws SQLException
	*/
	public static ISQLIterator searchIterator(
		Connection _connection, final String _where, final String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_BALANCE_REL_MED ";

		if (_where != null && _where.trim().length() > 0) {

			query = query + "WHERE " + _where + " ";
		}

		// check the sort
		if (_sort != null && _sort.trim().length() > 0) {

			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeBalanceRelMedes = new CenopeBalanceRelMed.SQLIterator(ls_rs);

		return itCenopeBalanceRelMedes;
	}

	/** Count CenopeBalanceRelMed records that meet the condition.
 	@param _connection The connection for the query.
 	@param _where The string for the condition.
 	@return a long value with the count of records.
 	@throws SQLException
	*/
	public static long countByCriteria(
		Connection _connection, final String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REL_MED ";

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
 	Sums the given field for all records that meet the condition.
 	@param _connection The connection for the query.
 	@param _where The string for the condition.
 	@param _columnName The complete column name of the table,
 	e.g. "EMPLOYEE.SAL_PER"
 	@return A double value with the sum of the column
 	@throws SQLException
	*/
	private static double sumByCriteria(
		Connection _connection, final String _where, final String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY " + "FROM CENOPE_BALANCE_REL_MED ";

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

	/** Return a function value of a given field for the searched records.
 	@param _connection The connection used for the query.
 	@param _where The string for the condition.
 	@param _columnName The complete column name of the given
 	table, e.g. "EMPLOYEE.SAL_PER".
 	@param _function The function to perform, e.g.
 	<p/>
 	<code><pre>
 	MAX
 	or
 	MIN
 	</pre></code>
 	@return Object, calculated result.
 	@throws SQLException
	*/
	private static Object functionByCriteria(
		Connection _connection, final String _where,
		final String _columnName, final String _function) throws SQLException {

		String query =
			"SELECT " + _function + "(" + _columnName + ") AS CALCULATION "
			+ "FROM CENOPE_BALANCE_REL_MED ";

		if (_where != null && _where.trim().length() > 0) {

			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {

			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal) {

				BigDecimal bigCalculation = (BigDecimal) obj_result;

				obj_result = new Double(bigCalculation.doubleValue());
			} else if (obj_result instanceof Timestamp) {

				java.sql.Timestamp tsCalculation = (java.sql.Timestamp) obj_result;

				obj_result = new Date(tsCalculation.getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** Returns maximum value for a given field.
 	@param _connection The connection used for the query.
 	@param _where The string condition to search
 	<p/>
 	<code><pre>
 	"DEPTNO=20", "JOB='CLERK', etc.
 	</pre></code>
 	@param _columnName The complete column name of the table, e.g.
 	"EMPLOYEE.SAL_PER"
 	@return Object result.
 	@throws SQLException
	*/
	public static Object maxByCriteria(
		Connection _connection, final String _where, final String _columnName) throws SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
 	Returns minimum value for a given field.
 	@param _connection The connection used for the query.
 	@param _where The string condition to search:
 	<p/>
 	<code><pre>
 	"DEPTNO=20", "JOB='CLERK'", etc.
 	</pre></code>
 	@param _columnName The complete column name of the table, e.g.:
 	<code><pre>
 	"EMPLOYEE.SAL_PER"
 	</pre></code>
 	@return An Object result.
 	@throws SQLException
	*/
	public static Object minByCriteria(
		Connection _connection,
		final String _where,
		final String _columnName) throws SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/*******************************************************************************/
	/****************************** ID SEQUENCE METHODS ****************************/
	/**
	Sets the ID property from the next value of the sequence:
	@param _connection The valid data source connection to
	get a new sequence value for the object.
	@throws SQLException If any.
	*/
	public void newId(Connection _connection) throws SQLException {
	setIdRelMed(SequenceGeneratorManager.getInstance().getDefaultGenerator()
	.getSequence
	("cenope_seq_balance_rel_med", this.getClass().getName(), _connection));
	}

	/**
	This is a simple way of getting the new object ID without
	explicitly needing a connection, one is taken
	from the pool of connections.
	@throws SQLException if no connection is available or the
	sequence cannot be read.
	*/
	public void newId() throws SQLException {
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

	/** A implementation for <code>isf.persistence.ISQLIterator</code> in order
 	to be returned by search methods.
 	@see isf.persistence.ISQLIterator
	*/
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;

		// we have a next element
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {

			rs = _rs;
			//init position next record
			ne = rs.next();
		}

		/** Tells whether a next element exists.
		@return true if the next element exists, false otherwise.
		@throws SQLException If any database error occurs.
		*/
		public boolean hasNext() throws SQLException {

			return ne;
		}

		/** Returns the CenopeBalanceRelMed for the next element if and only
 	if hasNext returned true.
 	@return the requested object.
 	@throws NoSuchElementException If the element does not exist.
 	@throws SQLException If any database error occurs.
		*/
		public Object next() throws SQLException {

			CenopeBalanceRelMed myCenopeBalanceRelMed = null;

			if (hasNext()) {

				// load the object
				myCenopeBalanceRelMed = new CenopeBalanceRelMed();
				myCenopeBalanceRelMed.loadResultSet(rs);
				//init position next record
				ne = rs.next();
			} else throw new NoSuchElementException();

			return myCenopeBalanceRelMed;
		}

		/** Closes the result set and its statement.
		*/
		public void close() throws SQLException {

			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
