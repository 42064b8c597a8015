package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

public class CenopeCoesConfigNodo {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_CONFIG_NODO(ID_COES_CONFIG_NODO,ID_NODO,COD_CAMPO,IND_VISIBLE,IND_OBLIGATORIO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)"; //$NON-NLS-1$

	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_CONFIG_NODO WHERE ID_COES_CONFIG_NODO=? AND OPTIMIST_LOCK=?"; //$NON-NLS-1$

	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_CONFIG_NODO WHERE ID_COES_CONFIG_NODO=?"; //$NON-NLS-1$

	private long idCoesConfigNodo;

	private boolean idCoesConfigNodoNull = true;

	private boolean idCoesConfigNodoModified = false;

	private long idNodo;

	private boolean idNodoNull = true;

	private boolean idNodoModified = false;

	private String codCampo;

	private boolean codCampoNull = true;

	private boolean codCampoModified = false;

	private boolean indVisible;

	private boolean indVisibleNull = true;

	private boolean indVisibleModified = false;

	private boolean indObligatorio;

	private boolean indObligatorioNull = true;

	private boolean indObligatorioModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private java.sql.Date createDate;

	private boolean createDateNull = true;

	private boolean createDateModified = false;

	private java.sql.Date updateDate;

	private boolean updateDateNull = true;

	private boolean updateDateModified = false;

	private String updateUser;

	private boolean updateUserNull = true;

	private boolean updateUserModified = false;

	private String updateProgram;

	private boolean updateProgramNull = true;

	private boolean updateProgramModified = false;

	// Getters and setters
	/**
	 * 
	 * @return the idCoesConfigNodo of the CenopeCoesConfigNodo object
	 */
	public long getIdCoesConfigNodo() {
		return idCoesConfigNodo;
	}

	/**
	 * 
	 * @param _idCoesConfigNodo Value to asign to idCoesConfigNodo
	 */
	public void setIdCoesConfigNodo(long _idCoesConfigNodo) {
		idCoesConfigNodo = _idCoesConfigNodo;
		idCoesConfigNodoModified = true;
		idCoesConfigNodoNull = false;
	}

	/**
	 * Utility method to clean _setIdCoesConfigNodo
	 */
	public void setNullIdCoesConfigNodo() {
		idCoesConfigNodo = 0L;
		idCoesConfigNodoModified = true;
		idCoesConfigNodoNull = true;
	}

	/**
	 * sumIdCoesConfigNodo
	 */
	public static double sumIdCoesConfigNodo(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_COES_CONFIG_NODO");
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.ID_COES_CONFIG_NODO
	 * 
	 * @return true if null
	 */
	public boolean isNullIdCoesConfigNodo() {
		return idCoesConfigNodoNull;
	}

	/**
	 * 
	 * @return the idNodo of the CenopeCoesConfigNodo object
	 */
	public long getIdNodo() {
		return idNodo;
	}

	/**
	 * 
	 * @param _idNodo Value to asign to idNodo
	 */
	public void setIdNodo(long _idNodo) {
		idNodo = _idNodo;
		idNodoModified = true;
		idNodoNull = false;
	}

	/**
	 * Utility method to clean _setIdNodo
	 */
	public void setNullIdNodo() {
		idNodo = 0L;
		idNodoModified = true;
		idNodoNull = true;
	}

	/**
	 * sumIdNodo
	 */
	public static double sumIdNodo(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO");
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.ID_NODO
	 * 
	 * @return true if null
	 */
	public boolean isNullIdNodo() {
		return idNodoNull;
	}

	/**
	 * 
	 * @return the codCampo of the CenopeCoesConfigNodo object
	 */
	public String getCodCampo() {
		if (codCampo == null) return ("");
		if (codCampo.equals("null")) return ("");
		return codCampo;
	}

	/**
	 * 
	 * @param _codCampo Value to asign to codCampo
	 */
	public void setCodCampo(String _codCampo) {
		codCampo = _codCampo;
		codCampoModified = true;
		codCampoNull = (codCampo == null);
	}

	/**
	 * Utility method to clean _setCodCampo
	 */
	public void setNullCodCampo() {
		codCampo = null;
		codCampoModified = true;
		codCampoNull = true;
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.COD_CAMPO
	 * 
	 * @return true if null
	 */
	public boolean isNullCodCampo() {
		return codCampoNull;
	}

	/**
	 * 
	 * @return the indVisible of the CenopeCoesConfigNodo object
	 */
	public boolean getIndVisible() {
		return indVisible;
	}

	/**
	 * 
	 * @param _indVisible Value to asign to indVisible
	 */
	public void setIndVisible(boolean _indVisible) {
		indVisible = _indVisible;
		indVisibleModified = true;
		indVisibleNull = false;
	}

	/**
	 * Utility method to clean _setIndVisible
	 */
	public void setNullIndVisible() {
		indVisible = false;
		indVisibleModified = true;
		indVisibleNull = true;
	}

	/**
	 * sumIndVisible
	 */
	public static double sumIndVisible(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "IND_VISIBLE");
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.IND_VISIBLE
	 * 
	 * @return true if null
	 */
	public boolean isNullIndVisible() {
		return indVisibleNull;
	}

	/**
	 * 
	 * @return the indObligatorio of the CenopeCoesConfigNodo object
	 */
	public boolean getIndObligatorio() {
		return indObligatorio;
	}

	/**
	 * 
	 * @param _indObligatorio Value to asign to indObligatorio
	 */
	public void setIndObligatorio(boolean _indObligatorio) {
		indObligatorio = _indObligatorio;
		indObligatorioModified = true;
		indObligatorioNull = false;
	}

	/**
	 * Utility method to clean _setIndObligatorio
	 */
	public void setNullIndObligatorio() {
		indObligatorio = false;
		indObligatorioModified = true;
		indObligatorioNull = true;
	}

	/**
	 * sumIndObligatorio
	 */
	public static double sumIndObligatorio(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.IND_OBLIGATORIO
	 * 
	 * @return true if null
	 */
	public boolean isNullIndObligatorio() {
		return indObligatorioNull;
	}

	/**
	 * Optimistic locking special field.
	 * 
	 * @return the optimistLock of the CenopeCoesConfigNodo object
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Optimistic locking special field.
	 * 
	 * @param _optimistLock Value to asign to optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Utility method to clean _setOptimistLock
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * sumOptimistLock
	 */
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.OPTIMIST_LOCK Optimistic locking special field.
	 * 
	 * @return true if null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Fecha de creacion
	 * 
	 * @return the createDate of the CenopeCoesConfigNodo object
	 */
	public java.sql.Date getCreateDate() {
		return createDate;
	}

	/**
	 * Fecha de creacion
	 * 
	 * @param _createDate Value to asign to createDate
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Fecha de creacion
	 * 
	 * @param _createDate Value to asign to createDate
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Utility method to clean _setCreateDate
	 */
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.CREATE_DATE Fecha de creacion
	 * 
	 * @return true if null
	 */
	public boolean isNullCreateDate() {
		return createDateNull;
	}

	/**
	 * Auditoria
	 * 
	 * @return the updateDate of the CenopeCoesConfigNodo object
	 */
	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Auditoria
	 * 
	 * @param _updateDate Value to asign to updateDate
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Auditoria
	 * 
	 * @param _updateDate Value to asign to updateDate
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Utility method to clean _setUpdateDate
	 */
	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.UPDATE_DATE Auditoria
	 * 
	 * @return true if null
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Auditoria
	 * 
	 * @return the updateUser of the CenopeCoesConfigNodo object
	 */
	public String getUpdateUser() {
		if (updateUser == null) return ("");
		if (updateUser.equals("null")) return ("");
		return updateUser;
	}

	/**
	 * Auditoria
	 * 
	 * @param _updateUser Value to asign to updateUser
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Utility method to clean _setUpdateUser
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.UPDATE_USER Auditoria
	 * 
	 * @return true if null
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Auditoria
	 * 
	 * @return the updateProgram of the CenopeCoesConfigNodo object
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) return ("");
		if (updateProgram.equals("null")) return ("");
		return updateProgram;
	}

	/**
	 * Auditoria
	 * 
	 * @param _updateProgram Value to asign to updateProgram
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Utility method to clean _setUpdateProgram
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Column CENOPE_COES_CONFIG_NODO.UPDATE_PROGRAM Auditoria
	 * 
	 * @return true if null
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Function to create a copy of this object.
	 * 
	 * @return the CenopeCoesConfigNodo clone
	 */
	public CenopeCoesConfigNodo copy() {
		CenopeCoesConfigNodo newObj = new CenopeCoesConfigNodo();
		if (idCoesConfigNodoNull)
			newObj.setNullIdCoesConfigNodo();
		else
			newObj.setIdCoesConfigNodo(this.getIdCoesConfigNodo());
		if (idNodoNull)
			newObj.setNullIdNodo();
		else
			newObj.setIdNodo(this.getIdNodo());
		if (codCampoNull)
			newObj.setNullCodCampo();
		else
			newObj.setCodCampo(this.getCodCampo());
		if (indVisibleNull)
			newObj.setNullIndVisible();
		else
			newObj.setIndVisible(this.getIndVisible());
		if (indObligatorioNull)
			newObj.setNullIndObligatorio();
		else
			newObj.setIndObligatorio(this.getIndObligatorio());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		return newObj;
	}

	/**
	 * resetModifiedFlags
	 */
	protected void resetModifiedFlags() {
		idCoesConfigNodoModified = false;
		idNodoModified = false;
		codCampoModified = false;
		indVisibleModified = false;
		indObligatorioModified = false;
		optimistLockModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
	}

	/**
	 * setModifiedFlags
	 */
	protected void setModifiedFlags() {
		idCoesConfigNodoModified = true;
		idNodoModified = true;
		codCampoModified = true;
		indVisibleModified = true;
		indObligatorioModified = true;
		optimistLockModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
	}

	/**
	 * Function that inserts the CenopeCoesConfigNodo in the database.
	 * 
	 * @param _connection Connection to use
	 * @return true in every occasion, if nothing fail.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(151);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if (idCoesConfigNodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COES_CONFIG_NODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idNodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCampoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CAMPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVisibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_VISIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indObligatorioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_OBLIGATORIO");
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
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_CONFIG_NODO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idCoesConfigNodoModified) {
				if (idCoesConfigNodoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idCoesConfigNodo);
				iIndex++;
			}
			if (idNodoModified) {
				if (idNodoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idNodo);
				iIndex++;
			}
			if (codCampoModified) {
				if (codCampoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codCampo);
				iIndex++;
			}
			if (indVisibleModified) {
				if (indVisibleNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (this.indVisible)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indObligatorioModified) {
				if (indObligatorioNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (this.indObligatorio)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Function that inserts all the fields in the CenopeCoesConfigNodo in the
	 * database.
	 *
	 * @param _connection Connection to use
	 * @return true in every occasion, if nothing fail.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idCoesConfigNodoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idCoesConfigNodo);
			iIndex++;
			if (idNodoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idNodo);
			iIndex++;
			if (codCampoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codCampo);
			iIndex++;
			if (indVisibleNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.indVisible ? 1 : 0));
			iIndex++;
			if (indObligatorioNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.indObligatorio ? 1 : 0));
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Function that updates the CenopeCoesConfigNodo in the database.
	 * 
	 * @param _connection Connection to use
	 * @return true in every occasion, if nothing fail.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(171);
		char cFirstTime = ' ';
		// Set when at least one column besides OPTIMIST_LOCK is pending
		boolean hasColumnToUpdate = false;
		// Lock values cycle from 1 to 99
		long lNextOptimistLock = 1;
		if (idCoesConfigNodoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_COES_CONFIG_NODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_NODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCampoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CAMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVisibleModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VISIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indObligatorioModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_OBLIGATORIO");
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
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_CONFIG_NODO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COES_CONFIG_NODO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idCoesConfigNodoModified) {
					if (idCoesConfigNodoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idCoesConfigNodo);
					iIndex++;
				}
				if (idNodoModified) {
					if (idNodoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idNodo);
					iIndex++;
				}
				if (codCampoModified) {
					if (codCampoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codCampo);
					iIndex++;
				}
				if (indVisibleModified) {
					if (indVisibleNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (this.indVisible)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indObligatorioModified) {
					if (indObligatorioNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (this.indObligatorio)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idCoesConfigNodo);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_CONFIG_NODO");
				}
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Function that deletes the CenopeCoesConfigNodo from the database.
	 * 
	 * @param _connection Connection to use
	 * @return true in every occasion, if nothing fail.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idCoesConfigNodo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_CONFIG_NODO");
			}
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Function that reads the CenopeCoesConfigNodo from the database.
	 * 
	 * @param _connection    Connection to use
	 * @param _idCoesConfigNodo Key to use
	 */
	public static CenopeCoesConfigNodo read(java.sql.Connection _connection, long _idCoesConfigNodo) throws java.sql.SQLException {
		CenopeCoesConfigNodo refCenopeCoesConfigNodo = new CenopeCoesConfigNodo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idCoesConfigNodo);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCoesConfigNodo.loadResultSet(rs);
		} else {
			refCenopeCoesConfigNodo = null;
		}
		ps.close();
		return refCenopeCoesConfigNodo;
	}

	/**
	 * Function that loads the CenopeCoesConfigNodo from a ResultSet.
	 * 
	 * @param _rs ResultSet with the information to load
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idCoesConfigNodo = _rs.getLong("ID_COES_CONFIG_NODO"); //$NON-NLS-1$
		idCoesConfigNodoNull = _rs.wasNull();
		idNodo = _rs.getLong("ID_NODO"); //$NON-NLS-1$
		idNodoNull = _rs.wasNull();
		codCampo = _rs.getString("COD_CAMPO"); //$NON-NLS-1$
		codCampoNull = _rs.wasNull();
		indVisible = _rs.getBoolean("IND_VISIBLE"); //$NON-NLS-1$
		indVisibleNull = _rs.wasNull();
		indObligatorio = _rs.getBoolean("IND_OBLIGATORIO"); //$NON-NLS-1$
		indObligatorioNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); //$NON-NLS-1$
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime()); //$NON-NLS-1$
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime()); //$NON-NLS-1$
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER"); //$NON-NLS-1$
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM"); //$NON-NLS-1$
		updateProgramNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Function that retrieves an array of CenopeCoesConfigNodos from the database.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @param _sort       Sort criteria for result set
	 * @return a vector of CenopeCoesConfigNodo with all the information of the
	 *         criteria.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_COES_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector<CenopeCoesConfigNodo> myCenopeCoesConfigNodoes = new java.util.Vector<CenopeCoesConfigNodo>();
		while (ls_rs.next()) {
			CenopeCoesConfigNodo myCenopeCoesConfigNodo = new CenopeCoesConfigNodo();
			myCenopeCoesConfigNodo.loadResultSet(ls_rs);
			myCenopeCoesConfigNodoes.addElement(myCenopeCoesConfigNodo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesConfigNodoes;
	}

	/**
	 * Function that retrieves an iterator of CenopeCoesConfigNodos from the
	 * database.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @param _sort       Sort criteria for result set
	 * @return an iterator of CenopeCoesConfigNodos with all the information of the
	 *         criteria.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_COES_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesConfigNodoes = new SQLIterator(ls_rs);
		return itCenopeCoesConfigNodoes;
	}

	/**
	 * Function that returns the count of the CenopeCoesConfigNodo that meet the
	 * required condition.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @return the number of records that complain the where criteria
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Function that returns the sumatory of the values in CenopeCoesConfigNodo that
	 * meet the requirement condition.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @return the calculation for the where criteria
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Function that returns the calculation of the values in CenopeCoesConfigNodo
	 * that meet the requirement condition.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @return the calculation for the where criteria
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_CONFIG_NODO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Normalize numeric results to Double and timestamps to Date
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Function that returns the greater value in CenopeCoesConfigNodo that meet the
	 * requirement condition.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @return the calculation for the where criteria
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Function that returns the smaller value in CenopeCoesConfigNodo that meet the
	 * requirement condition.
	 * 
	 * @param _connection Connection to use
	 * @param _where      SQL-92 where criteria
	 * @return the calculation for the where criteria
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Class that allows to iterate the CenopeCoesConfigNodo
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;

		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * hasNext
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Function that returns the next object available on the iterator.
		 * 
		 * @return requested object
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCoesConfigNodo myCenopeCoesConfigNodo = new CenopeCoesConfigNodo();
				myCenopeCoesConfigNodo.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCoesConfigNodo;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * close
		 */
		public void close() throws SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	// Functions for handling sequences for the primary keys
	/**
	 * newId
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		setIdCoesConfigNodo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COES_CONFIG_NODO", getClass().getName(), _connection));
	}

	/**
	 * newId
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
}
