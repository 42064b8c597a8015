package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeBalanceReportMail
{
	// ****** START Static Final declaration ****** //
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_MAIL(ID_REPORT_MAIL,ID_SENDING,ID_CORREO_GRUPO,TO_TYPE,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_MAIL WHERE ID_REPORT_MAIL=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_MAIL WHERE ID_REPORT_MAIL=?";
	// ****** END Static Final declaration ****** // 

	// ****** START member declaration ****** // 
	private long idReportMail; // member corresponding to the column "ID_REPORT_MAIL"
	private boolean idReportMailNull = true;  // member corresponding to the column "ID_REPORT_MAIL"
	private boolean idReportMailModified = false; // member corresponding to the column "ID_REPORT_MAIL"
	private long idSending; // member corresponding to the column "ID_SENDING"
	private boolean idSendingNull = true;  // member corresponding to the column "ID_SENDING"
	private boolean idSendingModified = false; // member corresponding to the column "ID_SENDING"
	private long idCorreoGrupo; // member corresponding to the column "ID_CORREO_GRUPO"
	private boolean idCorreoGrupoNull = true;  // member corresponding to the column "ID_CORREO_GRUPO"
	private boolean idCorreoGrupoModified = false; // member corresponding to the column "ID_CORREO_GRUPO"
	private String toType; // member corresponding to the column "TO_TYPE"
	private boolean toTypeNull = true;  // member corresponding to the column "TO_TYPE"
	private boolean toTypeModified = false; // member corresponding to the column "TO_TYPE"
	private String codUsuAct; // member corresponding to the column "COD_USU_ACT"
	private boolean codUsuActNull = true;  // member corresponding to the column "COD_USU_ACT"
	private boolean codUsuActModified = false; // member corresponding to the column "COD_USU_ACT"
	private java.sql.Date fecHorAct; // member corresponding to the column "FEC_HOR_ACT"
	private boolean fecHorActNull = true;  // member corresponding to the column "FEC_HOR_ACT"
	private boolean fecHorActModified = false; // member corresponding to the column "FEC_HOR_ACT"
	private long optimistLock; // member corresponding to the column "OPTIMIST_LOCK"
	private boolean optimistLockNull = true;  // member corresponding to the column "OPTIMIST_LOCK"
	private boolean optimistLockModified = false; // member corresponding to the column "OPTIMIST_LOCK"
	// ****** END member declaration ****** //

	/*
	 * This method gets the column "ID_REPORT_MAIL" corresponding to the field idReportMail
	 * @return getting the actual value of the field idReportMail
	 */
	public long getIdReportMail()
	{
		return idReportMail;
	}

	/*
	 * This method sets the column "ID_REPORT_MAIL" corresponding to the field idReportMail
	 * @param _idReportMail the value to the field idReportMail
	 */
	public void setIdReportMail( long _idReportMail)
	{
		idReportMail = _idReportMail;
		idReportMailModified = true;
		idReportMailNull = false;
	}
	/*
	 * This method sets to NULL the column "ID_REPORT_MAIL" corresponding to the field idReportMail
	 */
	public void setNullIdReportMail()
	{
		idReportMail = 0;
		idReportMailModified = true;
		idReportMailNull = true;
	}
	/*
	 * This method returns the sum of the column "ID_REPORT_MAIL"
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static double sumIdReportMail(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_REPORT_MAIL");
	}
	/*
	 * This method returns if the value of the field idReportMail is NULL
	 * @return true if the actual value of the field idReportMail is NULL or false if it is not NULL
	 */
	public boolean isNullIdReportMail()
	{
		return idReportMailNull;
	}

	/*
	 * This method gets the column "ID_SENDING" corresponding to the field idSending
	 * @return getting the actual value of the field idSending
	 */
	public long getIdSending()
	{
		return idSending;
	}

	/*
	 * This method sets the column "ID_SENDING" corresponding to the field idSending
	 * @param _idSending the value to the field idSending
	 */
	public void setIdSending( long _idSending)
	{
		idSending = _idSending;
		idSendingModified = true;
		idSendingNull = false;
	}
	/*
	 * This method sets to NULL the column "ID_SENDING" corresponding to the field idSending
	 */
	public void setNullIdSending()
	{
		idSending = 0;
		idSendingModified = true;
		idSendingNull = true;
	}
	/*
	 * This method returns the sum of the column "ID_SENDING"
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static double sumIdSending(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_SENDING");
	}
	/*
	 * This method returns if the value of the field idSending is NULL
	 * @return true if the actual value of the field idSending is NULL or false if it is not NULL
	 */
	public boolean isNullIdSending()
	{
		return idSendingNull;
	}

	/*
	 * This method gets the column "ID_CORREO_GRUPO" corresponding to the field idCorreoGrupo
	 * @return getting the actual value of the field idCorreoGrupo
	 */
	public long getIdCorreoGrupo()
	{
		return idCorreoGrupo;
	}

	/*
	 * This method sets the column "ID_CORREO_GRUPO" corresponding to the field idCorreoGrupo
	 * @param _idCorreoGrupo the value to the field idCorreoGrupo
	 */
	public void setIdCorreoGrupo( long _idCorreoGrupo)
	{
		idCorreoGrupo = _idCorreoGrupo;
		idCorreoGrupoModified = true;
		idCorreoGrupoNull = false;
	}
	/*
	 * This method sets to NULL the column "ID_CORREO_GRUPO" corresponding to the field idCorreoGrupo
	 */
	public void setNullIdCorreoGrupo()
	{
		idCorreoGrupo = 0;
		idCorreoGrupoModified = true;
		idCorreoGrupoNull = true;
	}
	/*
	 * This method returns the sum of the column "ID_CORREO_GRUPO"
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static double sumIdCorreoGrupo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_CORREO_GRUPO");
	}
	/*
	 * This method returns if the value of the field idCorreoGrupo is NULL
	 * @return true if the actual value of the field idCorreoGrupo is NULL or false if it is not NULL
	 */
	public boolean isNullIdCorreoGrupo()
	{
		return idCorreoGrupoNull;
	}

	/*
	 * This method gets the column "TO_TYPE" corresponding to the field toType
	 * @return getting the actual value of the field toType
	 */
	public String getToType()
	{
		if (toType == null) {
			return ("");
		}
		if (toType.equals("null")) {
			return ("");
		}
		return toType;
	}

	/*
	 * This method sets the column "TO_TYPE" corresponding to the field toType
	 * @param _toType the value to the field toType
	 */
	public void setToType( String _toType)
	{
		toType = _toType;
		toTypeModified = true;
		toTypeNull = (toType == null);
	}
	/*
	 * This method sets to NULL the column "TO_TYPE" corresponding to the field toType
	 */
	public void setNullToType()
	{
		toType = null;
		toTypeModified = true;
		toTypeNull = true;
	}
	/*
	 * This method returns if the value of the field toType is NULL
	 * @return true if the actual value of the field toType is NULL or false if it is not NULL
	 */
	public boolean isNullToType()
	{
		return toTypeNull;
	}

	/*
	 * This method gets the column "COD_USU_ACT" corresponding to the field codUsuAct
	 * @return getting the actual value of the field codUsuAct
	 */
	public String getCodUsuAct()
	{
		if (codUsuAct == null) {
			return ("");
		}
		if (codUsuAct.equals("null")) {
			return ("");
		}
		return codUsuAct;
	}

	/*
	 * This method sets the column "COD_USU_ACT" corresponding to the field codUsuAct
	 * @param _codUsuAct the value to the field codUsuAct
	 */
	public void setCodUsuAct( String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}
	/*
	 * This method sets to NULL the column "COD_USU_ACT" corresponding to the field codUsuAct
	 */
	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}
	/*
	 * This method returns if the value of the field codUsuAct is NULL
	 * @return true if the actual value of the field codUsuAct is NULL or false if it is not NULL
	 */
	public boolean isNullCodUsuAct()
	{
		return codUsuActNull;
	}

	/*
	 * This method gets the column "FEC_HOR_ACT" corresponding to the field fecHorAct
	 * @return getting the actual value of the field fecHorAct
	 */
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	/*
	 * This method sets the column "FEC_HOR_ACT" corresponding to the field fecHorAct
	 * @param _fecHorAct the value to the field fecHorAct
	 */
	public void setFecHorAct( java.sql.Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/*
	 * This method sets the column "FEC_HOR_ACT" corresponding to the field fecHorAct
	 * set the exact value (withtime) to field fecHorAct
	 * @param _fecHorAct the value "with time" to the field fecHorAct
	 */
	public void setFecHorActExtended( java.sql.Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/*
	 * This method sets to NULL the column "FEC_HOR_ACT" corresponding to the field fecHorAct
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/*
	 * This method returns if the value of the field fecHorAct is NULL
	 * @return true if the actual value of the field fecHorAct is NULL or false if it is not NULL
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/*
	 * This method gets the column "OPTIMIST_LOCK" corresponding to the field optimistLock
	 * @return getting the actual value of the field optimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/*
	 * This method sets the column "OPTIMIST_LOCK" corresponding to the field optimistLock
	 * @param _optimistLock the value to the field optimistLock
	 */
	public void setOptimistLock( long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/*
	 * This method sets to NULL the column "OPTIMIST_LOCK" corresponding to the field optimistLock
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/*
	 * This method returns the sum of the column "OPTIMIST_LOCK"
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	/*
	 * This method returns if the value of the field optimistLock is NULL
	 * @return true if the actual value of the field optimistLock is NULL or false if it is not NULL
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/*
	 * This method copies the field values. 
	 * @return a new CenopeBalanceReportMail dto object with the fields loaded through the setters. 
	 */
	public CenopeBalanceReportMail copy()
	{
		// Given that we are in the copy method let's create a CenopeBalanceReportMail object to fill it
		CenopeBalanceReportMail newObj = new CenopeBalanceReportMail();
		// Make exact copies of every member, (if null is copied as null and not 0)
		// mapping, adding "ModifiedFlags + NullFlags" calling SET methods for every field. 
		if (this.idReportMailNull) {
			newObj.setNullIdReportMail();
		} else {
			newObj.setIdReportMail( this.getIdReportMail()); // member corresponding to the column "ID_REPORT_MAIL"
		 }

		if (this.idSendingNull) {
			newObj.setNullIdSending();
		} else {
			newObj.setIdSending( this.getIdSending()); // member corresponding to the column "ID_SENDING"
		 }

		if (this.idCorreoGrupoNull) {
			newObj.setNullIdCorreoGrupo();
		} else {
			newObj.setIdCorreoGrupo( this.getIdCorreoGrupo()); // member corresponding to the column "ID_CORREO_GRUPO"
		 }

		if (this.toTypeNull) {
			newObj.setNullToType();
		} else {
			newObj.setToType( this.getToType()); // member corresponding to the column "TO_TYPE"
		 }

		if (this.codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct( this.getCodUsuAct()); // member corresponding to the column "COD_USU_ACT"
		 }

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended( this.getFecHorAct()); // member corresponding to the column "FEC_HOR_ACT"
		 }

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock( this.getOptimistLock()); // member corresponding to the column "OPTIMIST_LOCK"
		 }

		return newObj;
	}
	/*
	 * This clears the modified flag of every field. 
	 */
	protected void resetModifiedFlags() {
		idReportMailModified = false;
		idSendingModified = false;
		idCorreoGrupoModified = false;
		toTypeModified = false;
		codUsuActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}
	/*
	 * This will cause a forced update on the fields*. 
	 */
	protected void setModifiedFlags() {
		idReportMailModified = true;
		idSendingModified = true;
		idCorreoGrupoModified = true;
		toTypeModified = true;
		codUsuActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}
	/*
	 * This method performs an record insertion on the table CENOPE_BALANCE_REPORT_MAIL
	 * and resets the modified flags. Only the modified fields are included in the insert clause;
	 * the optimist lock column is always included.
	 * @param _connection connection to perform the operation against. 
	 * @return true once the record is inserted. 
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
 		StringBuffer strColumns = new StringBuffer(102); // to cover FIELDS and PRIMARY KEYS
 		StringBuffer strValues = new StringBuffer(21); // to cover QUESTION MARKS
 		// Given that we are suppossed to perform an insert then first get the field list
 		char cFirstTime = ' '; // to cover the dot blank space
 		if (idReportMailModified) { // member corresponding to the column "ID_REPORT_MAIL"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("ID_REPORT_MAIL"); // member corresponding to the column "ID_REPORT_MAIL"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		if (idSendingModified) { // member corresponding to the column "ID_SENDING"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("ID_SENDING"); // member corresponding to the column "ID_SENDING"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		if (idCorreoGrupoModified) { // member corresponding to the column "ID_CORREO_GRUPO"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("ID_CORREO_GRUPO"); // member corresponding to the column "ID_CORREO_GRUPO"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		if (toTypeModified) { // member corresponding to the column "TO_TYPE"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("TO_TYPE"); // member corresponding to the column "TO_TYPE"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		if (codUsuActModified) { // member corresponding to the column "COD_USU_ACT"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("COD_USU_ACT"); // member corresponding to the column "COD_USU_ACT"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		if (fecHorActModified) { // member corresponding to the column "FEC_HOR_ACT"
 			strColumns.append(cFirstTime);
 			strColumns.append('"');
 			strColumns.append("FEC_HOR_ACT"); // member corresponding to the column "FEC_HOR_ACT"
 			strColumns.append('"');
 			strValues.append(cFirstTime);
 			strValues.append('?');
 			cFirstTime = ',';
		}
 		// Put the optimist locking column last. 
 		strColumns.append(cFirstTime);
		strColumns.append('"');
 		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
 		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_MAIL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;  // Just to be more specific
		try {
 			ps = _connection.prepareStatement(strSentence.toString());
			if (idReportMailModified) { // member corresponding to the column "ID_REPORT_MAIL"
				if (idReportMailNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
		    		ps.setLong(iIndex,idReportMail);
				}
				iIndex++;
			}
			if (idSendingModified) { // member corresponding to the column "ID_SENDING"
				if (idSendingNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
		    		ps.setLong(iIndex,idSending);
				}
				iIndex++;
			}
			if (idCorreoGrupoModified) { // member corresponding to the column "ID_CORREO_GRUPO"
				if (idCorreoGrupoNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
		    		ps.setLong(iIndex,idCorreoGrupo);
				}
				iIndex++;
			}
			if (toTypeModified) { // member corresponding to the column "TO_TYPE"
				if (toTypeNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
		    		ps.setString(iIndex,toType);
				}
				iIndex++;
			}
			if (codUsuActModified) { // member corresponding to the column "COD_USU_ACT"
				if (codUsuActNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
		    		ps.setString(iIndex,codUsuAct);
				}
				iIndex++;
			}
			if (fecHorActModified) { // member corresponding to the column "FEC_HOR_ACT"
				if (fecHorActNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
		    		ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			// Perform an insert the optimist Lock of always will be 1 so just add the 1 to the SQL Statement
			ps.setLong(iIndex,1);
			setOptimistLock(1);
  			ps.executeUpdate();
		} finally {
 			if (ps != null) {
				ps.close();
			}
		}
		// Reset the flags to avoid further processing... 
		resetModifiedFlags();
		return true;
	}

	/*
	 * This method performs an record insertion on the table CENOPE_BALANCE_REPORT_MAIL
	 * and resets the modified flags.
	 * @param _connection connection to perform the operation against. 
	 * @return true once the record is inserted. 
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;  // Just to be more specific
		try {
 			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idReportMailNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
	    		ps.setLong(iIndex,idReportMail);
			}
			iIndex++;
			if (idSendingNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
	    		ps.setLong(iIndex,idSending);
			}
			iIndex++;
			if (idCorreoGrupoNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
	    		ps.setLong(iIndex,idCorreoGrupo);
			}
			iIndex++;
			if (toTypeNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
	    		ps.setString(iIndex,toType);
			}
			iIndex++;
			if (codUsuActNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
	    		ps.setString(iIndex,codUsuAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
	    		ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			// A new record always starts with optimist lock 1
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
 			if (ps != null) {
				ps.close();
			}
		}
		// Reset the flags to avoid further processing... 
		resetModifiedFlags();
		return true;
	}

	/*
	 * This method performs an update on the table CENOPE_BALANCE_REPORT_MAIL considering any primary keys 
	 * and resets the modified flags.
	 * @param _connection connection to perform the operation against. 
	 * @return true; a failed optimist lock check throws GcgcCorruptedRegisterException. 
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
 		StringBuffer strSet = new StringBuffer(116); // to cover UPDATE Clause
		// Given that we are suppossed to perform an update then first get the field list
 		char cFirstTime = ' '; // to cover the dot blank space
 		boolean hasColumnToUpdate = false; // to check if at least one column is load.
 		long lNextOptimistLock = 1; // to fix the value of optimist locking column. 
 		if (idReportMailModified) { // member corresponding to the column "ID_REPORT_MAIL"
 			strSet.append(cFirstTime);
 			strSet.append("ID_REPORT_MAIL"); // member corresponding to the column "ID_REPORT_MAIL"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
 		if (idSendingModified) { // member corresponding to the column "ID_SENDING"
 			strSet.append(cFirstTime);
 			strSet.append("ID_SENDING"); // member corresponding to the column "ID_SENDING"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
 		if (idCorreoGrupoModified) { // member corresponding to the column "ID_CORREO_GRUPO"
 			strSet.append(cFirstTime);
 			strSet.append("ID_CORREO_GRUPO"); // member corresponding to the column "ID_CORREO_GRUPO"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
 		if (toTypeModified) { // member corresponding to the column "TO_TYPE"
 			strSet.append(cFirstTime);
 			strSet.append("TO_TYPE"); // member corresponding to the column "TO_TYPE"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
 		if (codUsuActModified) { // member corresponding to the column "COD_USU_ACT"
 			strSet.append(cFirstTime);
 			strSet.append("COD_USU_ACT"); // member corresponding to the column "COD_USU_ACT"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
 		if (fecHorActModified) { // member corresponding to the column "FEC_HOR_ACT"
 			strSet.append(cFirstTime);
 			strSet.append("FEC_HOR_ACT"); // member corresponding to the column "FEC_HOR_ACT"
 			strSet.append("=?");
 			cFirstTime = ',';
 			hasColumnToUpdate = true;
		} // Just to check if a field is modified to set then we are going to perform a change
		// Always put the Optimist Lock at the end of the sentence
 		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		cFirstTime = ',';
		if (hasColumnToUpdate) { // to avoid for example an using UPDATE <table> SET WHERE
 			// You must perform this since the optimist locking is incremental, so if it doesnt keep in sync then tell it. 
 			// when we are runing the update check that at least one field is changed. 
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_BALANCE_REPORT_MAIL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_REPORT_MAIL=?"); // member corresponding to the column "ID_REPORT_MAIL"
 			strSentence.append(" AND OPTIMIST_LOCK=?"); // For handling optimist lockings.
 			PreparedStatement psUpdate = null;
			int iIndex = 1;  // Just to be more specific
 			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// AGAIN set the values in the same order as appears on the first loop
				if (idReportMailModified) {
					if (idReportMailNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idReportMail);
					}
					iIndex++;
				}
				if (idSendingModified) {
					if (idSendingNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSending);
					}
					iIndex++;
				}
				if (idCorreoGrupoModified) {
					if (idCorreoGrupoNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idCorreoGrupo);
					}
					iIndex++;
				}
				if (toTypeModified) {
					if (toTypeNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,toType);
					}
					iIndex++;
				}
				if (codUsuActModified) {
					if (codUsuActNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUsuAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				// Set the incremental optimist lock.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Set the values to check for optimist locking. 
				psUpdate.setLong(iIndex, this.idReportMail);  // member corresponding to the column "ID_REPORT_MAIL" 
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_MAIL");
 				}
			} finally {
 				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Set the next Optimist Lock. 
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/*
	 * This method performs an delete on the table CENOPE_BALANCE_REPORT_MAIL considering any primary keys 
	 * and marks every field as modified. Takes into account the optimist locking field. 
	 * @param _connection connection to perform the operation against. 
	 * @return true; a failed optimist lock check throws GcgcCorruptedRegisterException. 
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;  // Just to be more specific
 		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idReportMail); // member corresponding to the column "ID_REPORT_MAIL"
 			iIndex++;
			ps.setLong(iIndex,optimistLock);
  			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_MAIL");
 			}
		} finally {
 			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/*
	 * This method performs an read operation from the table CENOPE_BALANCE_REPORT_MAIL
	 * and resets the modified flags. Takes into account any primary keys, that corresponds 
	 * to the primary keys. 
	 * @param _connection connection to perform the operation against.
	 * @param _idReportMail values for the query
	 * @return CenopeBalanceReportMail object filled with the values of the table, or null if not found. 
	 */
	public static CenopeBalanceReportMail read(Connection _connection, long _idReportMail) 
		throws SQLException
	{
 		CenopeBalanceReportMail refCenopeBalanceReportMail = new CenopeBalanceReportMail();
 		PreparedStatement ps = null;
 		int iIndex = 1;
 		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idReportMail); // member corresponding to the column "ID_REPORT_MAIL"
 		iIndex++;
		ResultSet rs = ps.executeQuery();
 		if (rs.next()) {
 			refCenopeBalanceReportMail.loadResultSet(rs);
		} else {
 			refCenopeBalanceReportMail = null;
 		}
		ps.close();
 		return refCenopeBalanceReportMail;
	}

	/*
 	 * This method loads the current row of the resultset and resets the flags. 
 	 * @param _rs resultset of a query
 	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
 		idReportMail = _rs.getLong("ID_REPORT_MAIL"); // member corresponding to the column "ID_REPORT_MAIL"
 		idReportMailNull = _rs.wasNull();  // member corresponding to the column "ID_REPORT_MAIL"
 		idSending = _rs.getLong("ID_SENDING"); // member corresponding to the column "ID_SENDING"
 		idSendingNull = _rs.wasNull();  // member corresponding to the column "ID_SENDING"
 		idCorreoGrupo = _rs.getLong("ID_CORREO_GRUPO"); // member corresponding to the column "ID_CORREO_GRUPO"
 		idCorreoGrupoNull = _rs.wasNull();  // member corresponding to the column "ID_CORREO_GRUPO"
 		toType = _rs.getString("TO_TYPE"); // member corresponding to the column "TO_TYPE"
 		toTypeNull = _rs.wasNull();  // member corresponding to the column "TO_TYPE"
 		codUsuAct = _rs.getString("COD_USU_ACT"); // member corresponding to the column "COD_USU_ACT"
 		codUsuActNull = _rs.wasNull();  // member corresponding to the column "COD_USU_ACT"
 		if (_rs.getDate("FEC_HOR_ACT") != null) { // member corresponding to the column "FEC_HOR_ACT"
 			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime()); // member corresponding to the column "FEC_HOR_ACT"
 		} else {
 			fecHorAct = null;
 		}
 		fecHorActNull = _rs.wasNull();  // member corresponding to the column "FEC_HOR_ACT"
 		optimistLock = _rs.getLong("OPTIMIST_LOCK"); // member corresponding to the column "OPTIMIST_LOCK"
 		optimistLockNull = _rs.wasNull();  // member corresponding to the column "OPTIMIST_LOCK"
 		resetModifiedFlags();
 	}

	/*
 	 * This method is used as lookup for querying all the fields of the table. 
 	 * @param _connection connection to perform the lookup. 
 	 * @param _where full where clause to perform the 'where' clause. 
 	 * @param _sort order by clause (if desired). 
 	 * @return a Vector of dto objects for the associated table. 
 	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_BALANCE_REPORT_MAIL ";
		if (_where != null && _where.trim().length() > 0) {
 			query += "WHERE " + _where + " ";
 		}
 		// Add the Order By Clause, if desired. 
 		if (_sort != null && _sort.trim().length() > 0) {
 			query += " ORDER BY " + _sort + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		Vector myCenopeBalanceReportMailes = new Vector();
 		while (ls_rs.next()) {
 			CenopeBalanceReportMail myCenopeBalanceReportMail = new CenopeBalanceReportMail();
 			myCenopeBalanceReportMail.loadResultSet(ls_rs);
 			myCenopeBalanceReportMailes.addElement(myCenopeBalanceReportMail);
 		}
 		ls_rs.close();
 		myStatement.close();
 		return myCenopeBalanceReportMailes;
	}

	/*
 	 * This method it is the same as the lookup for querying all the fields of the table, 
 	 * You must take into account that this method hold the connection, until the iterator is closed
 	 * @param _connection connection to perform the lookup. 
 	 * @param _where full where clause to perform the 'where' clause. 
 	 * @param _sort order by clause (if desired). 
 	 * @return a ISQLIterator instance for traversing the records lazily. 
 	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_BALANCE_REPORT_MAIL ";
		if (_where != null && _where.trim().length() > 0) {
 			query += "WHERE " + _where + " ";
 		}
 		// Add the Order By Clause, if desired. 
 		if (_sort != null && _sort.trim().length() > 0) {
 			query += " ORDER BY " + _sort + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		ISQLIterator itCenopeBalanceReportMailes = new SQLIterator(ls_rs);
 		return itCenopeBalanceReportMailes;
	}

	/*
	 * This method counts the records with SELECT COUNT(*) AS RECORD_COUNT 
	 * @param _connection the connection to perform the query against
	 * @param _where the where clause (if desired) to the query.
	 * @return long having the count result. 
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
 		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_MAIL ";
 		if (_where != null && _where.trim().length() > 0) {
 			query +=  "WHERE " + _where + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		ls_rs.next();
 		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/*
	 * This method returns the sum of the given column
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @param _columnName the column to sum
	 * @return the result of the query.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
 		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_MAIL ";
 		if (_where != null && _where.trim().length() > 0) {
 			query +=  "WHERE " + _where + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		ls_rs.next();
 		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/*
	 * This method returns an object according the function (MIN/MAX)
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException
	{
 		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_MAIL ";
 		if (_where != null && _where.trim().length() > 0) {
 			query +=  "WHERE " + _where + " ";
 		}
 		Statement myStatement = _connection.createStatement();
 		ResultSet ls_rs = myStatement.executeQuery(query);
 		Object obj_result = null;
 		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
 			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
 			} else if (obj_result instanceof java.sql.Timestamp) {
 				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
 			}
 		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/*
	 * This method returns the max element of the given column
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/*
	 * This method returns the min element of the given column
	 * @param _connection the connection to be used
	 * @param _where the where clause (if desired) to the query
	 * @return the result of the query.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/*
	 * This method loads the next value of the primary key from the sequence
	 * @param _connection the connection to be used
	 */
	public void newId(Connection _connection)
			throws SQLException
	{
 		ResultSet rs = null;
 		Statement st = null;
 		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_BALANCE_REPORT_MAIL.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdReportMail(rs.getLong(1));
			}
			rs.close();
		} finally {
 			if (st != null) {
				st.close();
			}
		}
	}

	/*
	 * This method loads the next value of the primary key, using the default DB Pool. 
	 */
	public void newId()
			throws SQLException
	{
 		Pool refPool = Pool.getInstance();
 		Connection conn = null;
 		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
 			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	// ****** Inner classes for Batched Processing & searching ****** //
	protected static class SQLIterator implements ISQLIterator {
 		ResultSet rs;
 		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

 		public boolean hasNext() throws SQLException {
			return ne;
		}

 		public Object next() throws SQLException {
 			if (hasNext()) {
 				CenopeBalanceReportMail myCenopeBalanceReportMail = new CenopeBalanceReportMail();
 				myCenopeBalanceReportMail.loadResultSet(rs);
				ne = rs.next();
 				return myCenopeBalanceReportMail;
			}
 			throw new java.util.NoSuchElementException();
		}

 		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
