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

public class CenopePtccHcoInstrSeg {

	//SQL Statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_INSTR_SEG(HCO_INSTR_SEG,ID_HCO_PERM_TRABAJO,ID_DOCUM,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_INSTR_SEG WHERE HCO_INSTR_SEG=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_INSTR_SEG WHERE HCO_INSTR_SEG=?";

	private long hcoInstrSeg; //Primary Key
	private boolean hcoInstrSegNull = true;  //default value must be "true"
	private boolean hcoInstrSegModified = false;

	private long idHcoPermTrabajo;
	private boolean idHcoPermTrabajoNull = true;  //default value must be "true"
	private boolean idHcoPermTrabajoModified = false;

	private long idDocum;
	private boolean idDocumNull = true;  //default value must be "true"
	private boolean idDocumModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;  //default value must be "true"
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;  //default value must be "true"
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;  //default value must be "true"
	private boolean optimistLockModified = false;

	/**
	 * This function provides access to column <code>HCO_INSTR_SEG</code> mapped on variable <code>hcoInstrSeg</code>
	 * @return A long with the contents of the column. If the column is null, the result is 0
	 */
	public long getHcoInstrSeg() {
		return hcoInstrSeg;
	}

	/**
	 * This function sets a value in column <code>HCO_INSTR_SEG</code> mapped on variable <code>hcoInstrSeg</code>
	 * @param _hcoInstrSeg long with the new content to set
	 */
	public void setHcoInstrSeg(long _hcoInstrSeg) {
		
		hcoInstrSeg = _hcoInstrSeg;
		hcoInstrSegModified = true;
		hcoInstrSegNull = false;
	}

	/**
	 * Sets the contents of column <code>HCO_INSTR_SEG</code> in mapped variable <code>hcoInstrSeg</code>  to NULL
	 */
	public void setNullHcoInstrSeg() {
		hcoInstrSeg = 0;
		hcoInstrSegModified = true;
		hcoInstrSegNull = true;
	}

	/**
	 * Make sumatory of column <code>HCO_INSTR_SEG</code>
	 * @param _connection pooled connection
	 * @param _where query criteria. DO NOT use "WHERE" keyword
	 * @return a double with the sum of all records in table CENOPE_PTCC_HCO_INSTR_SEG that matches _where parameter. If the table is empty, the result is 0
	 * @throws SQLException if database raises an exception
	 */
	public static double sumHcoInstrSeg(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "HCO_INSTR_SEG");
	}


	/**
	 * This function returns true if the mapped variable <code>hcoInstrSeg</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullHcoInstrSeg() {
		return hcoInstrSegNull;
	}

	/**
	 * This function provides access to column <code>ID_HCO_PERM_TRABAJO</code> mapped on variable <code>idHcoPermTrabajo</code>
	 * @return A long with the contents of the column. If the column is null, the result is 0
	 */
	public long getIdHcoPermTrabajo() {
		return idHcoPermTrabajo;
	}

	/**
	 * This function sets a value in column <code>ID_HCO_PERM_TRABAJO</code> mapped on variable <code>idHcoPermTrabajo</code>
	 * @param _idHcoPermTrabajo long with the new content to set
	 */
	public void setIdHcoPermTrabajo(long _idHcoPermTrabajo) {
		
		idHcoPermTrabajo = _idHcoPermTrabajo;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = false;
	}

	/**
	 * Sets the contents of column <code>ID_HCO_PERM_TRABAJO</code> in mapped variable <code>idHcoPermTrabajo</code>  to NULL
	 */
	public void setNullIdHcoPermTrabajo() {
		idHcoPermTrabajo = 0;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = true;
	}

	/**
	 * Make sumatory of column <code>ID_HCO_PERM_TRABAJO</code>
	 * @param _connection pooled connection
	 * @param _where query criteria. DO NOT use "WHERE" keyword
	 * @return a double with the sum of all records in table CENOPE_PTCC_HCO_INSTR_SEG that matches _where parameter. If the table is empty, the result is 0
	 * @throws SQLException if database raises an exception
	 */
	public static double sumIdHcoPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
	}


	/**
	 * This function returns true if the mapped variable <code>idHcoPermTrabajo</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullIdHcoPermTrabajo() {
		return idHcoPermTrabajoNull;
	}

	/**
	 * This function provides access to column <code>ID_DOCUM</code> mapped on variable <code>idDocum</code>
	 * @return A long with the contents of the column. If the column is null, the result is 0
	 */
	public long getIdDocum() {
		return idDocum;
	}

	/**
	 * This function sets a value in column <code>ID_DOCUM</code> mapped on variable <code>idDocum</code>
	 * @param _idDocum long with the new content to set
	 */
	public void setIdDocum(long _idDocum) {
		
		idDocum = _idDocum;
		idDocumModified = true;
		idDocumNull = false;
	}

	/**
	 * Sets the contents of column <code>ID_DOCUM</code> in mapped variable <code>idDocum</code>  to NULL
	 */
	public void setNullIdDocum() {
		idDocum = 0;
		idDocumModified = true;
		idDocumNull = true;
	}

	/**
	 * Make sumatory of column <code>ID_DOCUM</code>
	 * @param _connection pooled connection
	 * @param _where query criteria. DO NOT use "WHERE" keyword
	 * @return a double with the sum of all records in table CENOPE_PTCC_HCO_INSTR_SEG that matches _where parameter. If the table is empty, the result is 0
	 * @throws SQLException if database raises an exception
	 */
	public static double sumIdDocum(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DOCUM");
	}


	/**
	 * This function returns true if the mapped variable <code>idDocum</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullIdDocum() {
		return idDocumNull;
	}

	/**
	 * This function provides access to column <code>COD_USUARIO_ACT</code> mapped on variable <code>codUsuarioAct</code>
	 * @return A String with the contents of the column. If the column is null, the result is the empty string ("")
	 */
	public String getCodUsuarioAct() {
		if( codUsuarioAct == null ) {
			return "";
		}
		// a literal "null" string is also returned as empty
		if( codUsuarioAct.equals("null") ) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * This function sets a value in column <code>COD_USUARIO_ACT</code> mapped on variable <code>codUsuarioAct</code>
	 * @param _codUsuarioAct String with the new content to set
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}

	/**
	 * Sets the contents of column <code>COD_USUARIO_ACT</code> in mapped variable <code>codUsuarioAct</code>  to NULL
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}


	/**
	 * This function returns true if the mapped variable <code>codUsuarioAct</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * This function provides access to column <code>FEC_HOR_ACT</code> mapped on variable <code>fecHorAct</code>
	 * @return A Date with the contents of the column. If the column is null, the result is null
	 */
	public Date getFecHorAct() {
		return fecHorAct;

	}

	/**
	 * This function sets a value in column <code>FEC_HOR_ACT</code> mapped on variable <code>fecHorAct</code>
	 * The time component of fecHorAct is always removed.
	 * If is necessary to keep the time component use setFecHorActExtended
	 * @param _fecHorAct Date with the new content to set
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * This function sets a value in column <code>FEC_HOR_ACT</code> mapped on variable <code>fecHorAct</code>
	 * @param _fecHorAct Date with the new content to set
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Sets the contents of column <code>FEC_HOR_ACT</code> in mapped variable <code>fecHorAct</code> to NULL
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	/**
	 * This function returns true if the mapped variable <code>fecHorAct</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * This function provides access to column <code>OPTIMIST_LOCK</code> mapped on variable <code>optimistLock</code>
	 * @return A long with the contents of the column. If the column is null, the result is 0
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * This function sets a value in column <code>OPTIMIST_LOCK</code> mapped on variable <code>optimistLock</code>
	 * @param _optimistLock long with the new content to set
	 */
	public void setOptimistLock(long _optimistLock) {
		
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets the contents of column <code>OPTIMIST_LOCK</code> in mapped variable <code>optimistLock</code>  to NULL
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Make sumatory of column <code>OPTIMIST_LOCK</code>
	 * @param _connection pooled connection
	 * @param _where query criteria. DO NOT use "WHERE" keyword
	 * @return a double with the sum of all records in table CENOPE_PTCC_HCO_INSTR_SEG that matches _where parameter. If the table is empty, the result is 0
	 * @throws SQLException if database raises an exception
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	/**
	 * This function returns true if the mapped variable <code>optimistLock</code> is null, that is, if the column is null
	 * @return true if is null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Creates a clon of this object with the same state
	 * @return the clon of this object
	 */	 	 	
	public CenopePtccHcoInstrSeg copy() {
		CenopePtccHcoInstrSeg newObj = new CenopePtccHcoInstrSeg();
		if (hcoInstrSegNull) {
			newObj.setNullHcoInstrSeg();
		} else { 
			newObj.setHcoInstrSeg( getHcoInstrSeg() );
		}
		if (idHcoPermTrabajoNull) {
			newObj.setNullIdHcoPermTrabajo();
		} else { 
			newObj.setIdHcoPermTrabajo( getIdHcoPermTrabajo() );
		}
		if (idDocumNull) {
			newObj.setNullIdDocum();
		} else { 
			newObj.setIdDocum( getIdDocum() );
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else { 
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else { 
			newObj.setFecHorActExtended( getFecHorAct() );
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else { 
			newObj.setOptimistLock( getOptimistLock() );
		}
		return newObj;
	}

	/**
	 * Clears the modification flag for every column in this object
	 */
	protected void resetModifiedFlags() {
		hcoInstrSegModified = false;
		idHcoPermTrabajoModified = false;
		idDocumModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Sets the modification flag for every column in this object
	 */
	protected void setModifiedFlags() {
		hcoInstrSegModified = true;
		idHcoPermTrabajoModified = true;
		idDocumModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserts this object in table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @return true if the insertion was completed
	 * @throws SQLException if database raises an exception
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(97); //Process builds a string for columns
		StringBuffer strValues = new StringBuffer(18); // Process builds a string for columns' values
		char cFirstTime = ' ';

		if( hcoInstrSegModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');  //column names are enclosed in double quotes
			strColumns.append("HCO_INSTR_SEG");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( idHcoPermTrabajoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_HCO_PERM_TRABAJO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( idDocumModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DOCUM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_HCO_INSTR_SEG(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(strSentence.toString());

			if( hcoInstrSegModified ) {
				if( hcoInstrSegNull ) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, hcoInstrSeg);
				}
				iIndex++;
			}
			if( idHcoPermTrabajoModified ) {
				if( idHcoPermTrabajoNull ) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idHcoPermTrabajo);
				}
				iIndex++;
			}
			if( idDocumModified ) {
				if( idDocumNull ) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDocum);
				}
				iIndex++;
			}
			if( codUsuarioActModified ) {
				if( codUsuarioActNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if( fecHorActModified ) {
				if( fecHorActNull ) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);   // Always start with optimist lock = 1
			setOptimistLock(1);
			
			ps.executeUpdate();

		} finally {

			if( ps != null ) {
				ps.close();
			}
	
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Inserts this object in table CENOPE_PTCC_HCO_INSTR_SEG <b>including all columns</b>
	 * Null columns are inserted explicitly as NULL.
	 * @param _connection pooled connection
	 * @return true if the insertion was completed
	 * @throws SQLException if database raises an exception
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if( hcoInstrSegNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, hcoInstrSeg);
			}
			iIndex++;
			if( idHcoPermTrabajoNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idHcoPermTrabajo);
			}
			iIndex++;
			if( idDocumNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDocum);
			}
			iIndex++;
			if( codUsuarioActNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if( fecHorActNull ) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex, 1);   // Always start with optimist lock = 1
			setOptimistLock(1);
			
			ps.executeUpdate();

		} finally {

			if( ps != null ) {
				ps.close();
			}
	
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Updates this object in table CENOPE_PTCC_HCO_INSTR_SEG. <u>Updates all columns known to be modified</u>.
	 * If no column is marked as modified, this function <b>does nothing</b> (and returns <b>true</b>)
	 * @param _connection pooled connection
	 * @return true if the update was completed
	 * @throws SQLException if database raises an exception
	 * @throws GcgcCorruptedRegisterException if the register does not exist or it was modified by another process
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(109);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if( hcoInstrSegModified ) {
			strSet.append(cFirstTime);
			strSet.append("HCO_INSTR_SEG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idHcoPermTrabajoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idDocumModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_DOCUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// IMPORTANT: if there is nothing to update, just return true (same as successful update)
		if( hasColumnToUpdate ) {

			StringBuffer strSentence = new StringBuffer(79+strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_HCO_INSTR_SEG SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE HCO_INSTR_SEG=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if( hcoInstrSegModified ) {
					if( hcoInstrSegNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, hcoInstrSeg);
					}
					iIndex++;
				}
				if( idHcoPermTrabajoModified ) {
					if( idHcoPermTrabajoNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idHcoPermTrabajo);
					}
					iIndex++;
				}
				if( idDocumModified ) {
					if( idDocumNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDocum);
					}
					iIndex++;
				}
				if( codUsuarioActModified ) {
					if( codUsuarioActNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if( fecHorActModified ) {
					if( fecHorActNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				// Next OPTIMIST_LOCK value, wrapping back to 1 after 99
				if ( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, hcoInstrSeg);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// no rows affected: the register was deleted or modified by another process
				if( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_INSTR_SEG");
				}

			} finally {
				if( psUpdate != null ) {
					psUpdate.close();
				}
			}

			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();

		}

		return true;
	}

	/**
	 * Deletes this object in table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @return true if the deletion was completed
	 * @throws SQLException if database raises an exception
	 * @throws GcgcCorruptedRegisterException if the register does not exist or it was modified by another process
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, hcoInstrSeg);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			// no rows affected: the register was deleted or modified by another process
			if( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_INSTR_SEG");
			}

		} finally {
			if( ps != null )
				ps.close();
		}

		setModifiedFlags(); // all columns are written again by a later insert

		return true;
	}

	/**
	 * Reads this object from table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _hcoInstrSeg primary key of the register to read
	 * @return a CenopePtccHcoInstrSeg with the state read, or null if no register is found
	 * @throws SQLException if any database error occurs
	 */
	public static CenopePtccHcoInstrSeg read(Connection _connection
		, long _hcoInstrSeg
	) throws SQLException {

		CenopePtccHcoInstrSeg refCenopePtccHcoInstrSeg = new CenopePtccHcoInstrSeg();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _hcoInstrSeg);
		iIndex++;
		
		rs = ps.executeQuery();
		if( rs.next() ) {
			refCenopePtccHcoInstrSeg.loadResultSet(rs);
		} else {
			refCenopePtccHcoInstrSeg = null;
		}
		
		ps.close();
		
		return refCenopePtccHcoInstrSeg;
	}

	/**
	 * Load an object from a ResultSet. The ResultSet must be positioned in the correct row to read
	 * @param _rs ResultSet at correct position
	 * @throws SQLException if any database error occurs
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		hcoInstrSeg = _rs.getLong("HCO_INSTR_SEG");
		hcoInstrSegNull = _rs.wasNull();
		idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull = _rs.wasNull();
		idDocum = _rs.getLong("ID_DOCUM");
		idDocumNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();

	}


	/**
	 * Performs a query by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * The criteria must be syntactically correct SQL to avoid runtime errors
	 * @param _connection pooled connection
	 * @param _where match criteria. DO NOT use "WHERE" keyword
	 * @param _sort order criteria. DO NOT use "ORDER BY" keywords
	 * @return a Vector with all CenopePtccHcoInstrSeges fulfulling the criteria
	 * @throws SQLException if database raises an error
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		
		String query = "SELECT * FROM CENOPE_PTCC_HCO_INSTR_SEG ";
		if( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE "+_where+" ";
		}

		if( _sort != null && _sort.trim().length() > 0 ) {
			query = query + " ORDER BY "+_sort+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccHcoInstrSeges = new Vector<CenopePtccHcoInstrSeg>();
		CenopePtccHcoInstrSeg myCenopePtccHcoInstrSeg;

		while(ls_rs.next()) {
			myCenopePtccHcoInstrSeg = new CenopePtccHcoInstrSeg();
			myCenopePtccHcoInstrSeg.loadResultSet(ls_rs);
			myCenopePtccHcoInstrSeges.addElement(myCenopePtccHcoInstrSeg);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenopePtccHcoInstrSeges;
	}


	/**
	 * Performs a query by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG and return the records as an Iterator
	 * The criteria must be syntactically correct SQL to avoid runtime errors
	 * @param _connection pooled connection
	 * @param _where match criteria. DO NOT use "WHERE" keyword
	 * @param _sort order criteria. DO NOT use "ORDER BY" keywords
	 * @return an iterator object with a pointer to the first element of the set
	 * @throws SQLException if database raises an error
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_HCO_INSTR_SEG ";
		
		if( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE "+_where+" ";
		}

		if( _sort != null && _sort.trim().length() > 0 ) {
			query = query + " ORDER BY "+_sort+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccHcoInstrSeges = new SQLIterator(ls_rs);

		return itCenopePtccHcoInstrSeges;		
	}

	/**
	 * count the number of rows by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _where criteria.  DO NOT use "WHERE" keyword
	 * @return the number of records in the table CENOPE_PTCC_HCO_INSTR_SEG that satisfy the criteria
	 * @throws SQLException if database raises an error
	 */

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_INSTR_SEG ";

		if( _where != null && _where.trim().length() > 0 ) {
			query = query+"WHERE "+_where+" ";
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
	 * Return the sum of a numeric column by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _where criteria.  DO NOT use "WHERE" keyword
	 * @param _columnName Name of column to sum
	 * @return the sum of all values of <b>_columnName</b> from records in the table CENOPE_PTCC_HCO_INSTR_SEG that satisfy the criteria
	 * @throws SQLException if database raises an error
	 */

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_INSTR_SEG ";

		if( _where != null && _where.trim().length() > 0 ) {
			query = query+"WHERE "+_where+" ";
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
	 * Return the result of an aggregate function by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _where criteria.  DO NOT use "WHERE" keyword
	 * @param _columnName Name of column to check
	 * @param _function SQL aggregate function to apply
	 * @return the value of _function(_columnName) by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @throws SQLException if database raises an error
	 */

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_INSTR_SEG ";

		if( _where != null && _where.trim().length() > 0 ) {
			query = query+"WHERE "+_where+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if( obj_result instanceof BigDecimal ) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if( obj_result instanceof Timestamp ) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Return the MAX by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _where criteria.  DO NOT use "WHERE" keyword
	 * @param _columnName Name of column to check
	 * @return the value of MAX(_columnName) by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @throws SQLException if database raises an error
	 */

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return the MIN by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @param _connection pooled connection
	 * @param _where criteria.  DO NOT use "WHERE" keyword
	 * @param _columnName Name of column to check
	 * @return the value of MIN(_columnName) by criteria in the table CENOPE_PTCC_HCO_INSTR_SEG
	 * @throws SQLException if database raises an error
	 */

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
 	* Obtain a candidate key for a new CenopePtccHcoInstrSeg register.
 	* The object must be independently persisted with a call to insert()
 	* The object is also modified to the new key, so it must be stored before reloading it from the database.
 	* @throws SQLException on any database related error
 	*/ 
	public void newId(Connection _connection) throws SQLException {
		setHcoInstrSeg(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_INSTR_SEG", this.getClass().getName(), _connection));
	}

	/**
 	* Obtain a candidate key for a new CenopePtccHcoInstrSeg register.
 	* The object must be independently persisted with a call to insert()
 	* The object is also modified to the new key, so it must be stored before reloading it from the database.
 	* This function uses the default Pool Connection 
 	* @throws SQLException on any database related error
 	*/ 
	public void newId() throws SQLException {
		Connection conn = null;
		Pool refPool = Pool.getInstance();
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if( conn != null ) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Implementation of the <code>ISQLIterator</code> interface for the table CENOPE_PTCC_HCO_INSTR_SEG 
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Constructs a <code>SQLIterator</code> for the resultset provided
		 * @param _rs the <code>ResultSet</code> to encapsulate
		 * @throws SQLException if a database access error occurs
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Tests if this Iterator has more elements
		 * @return true if is possible to get next elements. False if the Iterator is empty or we are at the end of the ResultSet
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next <code>CenopePtccHcoInstrSeg</code> on this iterator.
		 * @return next CenopePtccHcoInstrSeg
		 * @throws NoSuchElementException if no more elements are available
		 */
		public Object next() throws SQLException {

			if( hasNext() )	{
				CenopePtccHcoInstrSeg myCenopePtccHcoInstrSeg = new CenopePtccHcoInstrSeg();
				myCenopePtccHcoInstrSeg.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccHcoInstrSeg;
			} else {
				throw new NoSuchElementException();
			}

		}
		
		/**
		 * Close the underlying ResultSet and its Statement
		 */
		@Override
		public void close() throws SQLException {
				Statement st = rs.getStatement();
				rs.close();
				st.close();
		}

	}
}
