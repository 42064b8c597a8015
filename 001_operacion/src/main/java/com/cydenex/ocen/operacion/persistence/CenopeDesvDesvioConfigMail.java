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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Bean class for mapping the cenope_desv_desvio_config_mail table.<br>
 */
public class CenopeDesvDesvioConfigMail {
	/**
	 * Insert sentence
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DESV_DESVIO_CONFIG_MAIL(ID_DESV_CONFIG,ID_NODO,ID_GRUPO_CORREO,ID_CORREO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	/**
	 * Delete sentence
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DESV_DESVIO_CONFIG_MAIL WHERE ID_DESV_CONFIG=? AND OPTIMIST_LOCK=?";

	/**
	 * Select sentence
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_DESV_DESVIO_CONFIG_MAIL WHERE ID_DESV_CONFIG=?";

	private long idDesvConfig;
	private boolean idDesvConfigNull = true;
	private boolean idDesvConfigModified = false;
	private long idNodo;
	private boolean idNodoNull = true;
	private boolean idNodoModified = false;
	private long idGrupoCorreo;
	private boolean idGrupoCorreoNull = true;
	private boolean idGrupoCorreoModified = false;
	private long idCorreo;
	private boolean idCorreoNull = true;
	private boolean idCorreoModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Getter of idDesvConfig property
	 * 
	 * @return long
	 */
	public long getIdDesvConfig() {
		return this.idDesvConfig;
	}

	/**
	 * Setter of idDesvConfig property
	 * 
	 * @param _idDesvConfig
	 *            long
	 */
	public void setIdDesvConfig(long _idDesvConfig) {
		this.idDesvConfig = _idDesvConfig;
		idDesvConfigModified = true;
		idDesvConfigNull = false;
	}

	public void setNullIdDesvConfig() {
		this.idDesvConfig = 0;
		idDesvConfigModified = true;
		idDesvConfigNull = true;
	}

	public static double sumIdDesvConfig(Connection _connection, String _where)
			throws SQLException {
		double result = sumByCriteria(_connection, _where, "ID_DESV_CONFIG");
		return result;
	}

	/**
	 * Nullity check for property idDesvConfig
	 * 
	 * @return <b>true</b> idDesvConfig is null, <b>false</b> idDesvConfig has
	 *         value
	 */
	public boolean isNullIdDesvConfig() {
		return this.idDesvConfigNull;
	}

	/**
	 * Getter of idNodo property
	 * 
	 * @return long
	 */
	public long getIdNodo() {
		return this.idNodo;
	}

	/**
	 * Setter of idNodo property
	 * 
	 * @param _idNodo
	 *            long
	 */
	public void setIdNodo(long _idNodo) {
		this.idNodo = _idNodo;
		idNodoModified = true;
		idNodoNull = false;
	}

	public void setNullIdNodo() {
		this.idNodo = 0;
		idNodoModified = true;
		idNodoNull = true;
	}

	public static double sumIdNodo(Connection _connection, String _where)
			throws SQLException {
		double result = sumByCriteria(_connection, _where, "ID_NODO");
		return result;
	}

	/**
	 * Nullity check for property idNodo
	 * 
	 * @return <b>true</b> idNodo is null, <b>false</b> idNodo has value
	 */
	public boolean isNullIdNodo() {
		return this.idNodoNull;
	}

	/**
	 * Getter of idGrupoCorreo property
	 * 
	 * @return long
	 */
	public long getIdGrupoCorreo() {
		return this.idGrupoCorreo;
	}

	/**
	 * Setter of idGrupoCorreo property
	 * 
	 * @param _idGrupoCorreo
	 *            long
	 */
	public void setIdGrupoCorreo(long _idGrupoCorreo) {
		this.idGrupoCorreo = _idGrupoCorreo;
		idGrupoCorreoModified = true;
		idGrupoCorreoNull = false;
	}

	public void setNullIdGrupoCorreo() {
		this.idGrupoCorreo = 0;
		idGrupoCorreoModified = true;
		idGrupoCorreoNull = true;
	}

	public static double sumIdGrupoCorreo(Connection _connection, String _where)
			throws SQLException {
		double result = sumByCriteria(_connection, _where, "ID_GRUPO_CORREO");
		return result;
	}

	/**
	 * Nullity check for property idGrupoCorreo
	 * 
	 * @return <b>true</b> idGrupoCorreo is null, <b>false</b> idGrupoCorreo has
	 *         value
	 */
	public boolean isNullIdGrupoCorreo() {
		return this.idGrupoCorreoNull;
	}

	/**
	 * Getter of idCorreo property
	 * 
	 * @return long
	 */
	public long getIdCorreo() {
		return this.idCorreo;
	}

	/**
	 * Setter of idCorreo property
	 * 
	 * @param _idCorreo
	 *            long
	 */
	public void setIdCorreo(long _idCorreo) {
		this.idCorreo = _idCorreo;
		idCorreoModified = true;
		idCorreoNull = false;
	}

	public void setNullIdCorreo() {
		this.idCorreo = 0;
		idCorreoModified = true;
		idCorreoNull = true;
	}

	public static double sumIdCorreo(Connection _connection, String _where)
			throws SQLException {
		double result = sumByCriteria(_connection, _where, "ID_CORREO");
		return result;
	}

	/**
	 * Nullity check for property idCorreo
	 * 
	 * @return <b>true</b> idCorreo is null, <b>false</b> idCorreo has value
	 */
	public boolean isNullIdCorreo() {
		return this.idCorreoNull;
	}

	/**
	 * Getter of createDate property
	 * 
	 * @return Date
	 */
	public Date getCreateDate() {
		return this.createDate;
	}

	/**
	 * Setter of createDate property for a simpledate without time<br>
	 * <br>
	 * This method sets a simple date without time<br>
	 * <br>
	 * @param _createDate
	 *            Date
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = this.createDate == null;
	}

	/**
	 * Setter of createDate property keeping the given value as is<br>
	 * <br>
	 * @param _createDate
	 *            Date
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = this.createDate == null;
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Nullity check for property createDate
	 * 
	 * @return <b>true</b> createDate is null, <b>false</b> createDate has value
	 */
	public boolean isNullCreateDate() {
		return this.createDateNull;
	}

	/**
	 * Getter of updateDate property
	 * 
	 * @return Date
	 */
	public Date getUpdateDate() {
		return this.updateDate;
	}

	/**
	 * Setter of updateDate property for a simpledate without time<br>
	 * <br>
	 * This method sets a simple date without time<br>
	 * <br>
	 * @param _updateDate
	 *            Date
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = this.updateDate == null;
	}

	/**
	 * Setter of updateDate property keeping the given value as is<br>
	 * <br>
	 * @param _updateDate
	 *            Date
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = this.updateDate == null;
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Nullity check for property updateDate
	 * 
	 * @return <b>true</b> updateDate is null, <b>false</b> updateDate has value
	 */
	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}

	/**
	 * Getter of updateUser property
	 * 
	 * @return String
	 */
	public String getUpdateUser() {
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}

	/**
	 * Setter of updateUser property
	 * 
	 * @param _updateUser
	 *            String
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = this.updateUser == null;
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Nullity check for property updateUser
	 * 
	 * @return <b>true</b> updateUser is null, <b>false</b> updateUser has value
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * Getter of updateProgram property
	 * 
	 * @return String
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}

	/**
	 * Setter of updateProgram property
	 * 
	 * @param _updateProgram
	 *            String
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = this.updateProgram == null;
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Nullity check for property updateProgram
	 * 
	 * @return <b>true</b> updateProgram is null, <b>false</b> updateProgram has
	 *         value
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * Getter of optimistLock property
	 * 
	 * @return long
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Setter of optimistLock property
	 * 
	 * @param _optimistLock
	 *            long
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		double result = sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
		return result;
	}

	/**
	 * Nullity check for property optimistLock
	 * 
	 * @return <b>true</b> optimistLock is null, <b>false</b> optimistLock has
	 *         value
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Return a copy of current object
	 * 
	 * @return 'New' copied object
	 */
	public CenopeDesvDesvioConfigMail copy() {
		CenopeDesvDesvioConfigMail newObj = new CenopeDesvDesvioConfigMail();
		if (idDesvConfigNull)
			newObj.setNullIdDesvConfig();
		else
			newObj.setIdDesvConfig(this.getIdDesvConfig());

		if (idNodoNull)
			newObj.setNullIdNodo();
		else
			newObj.setIdNodo(this.getIdNodo());

		if (idGrupoCorreoNull)
			newObj.setNullIdGrupoCorreo();
		else
			newObj.setIdGrupoCorreo(this.getIdGrupoCorreo());

		if (idCorreoNull)
			newObj.setNullIdCorreo();
		else
			newObj.setIdCorreo(this.getIdCorreo());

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

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}

	/**
	 * Clean modified flags
	 */
	protected void resetModifiedFlags() {
		idDesvConfigModified = false;
		idNodoModified = false;
		idGrupoCorreoModified = false;
		idCorreoModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
	}

	/**
	 * Set modified flags
	 */
	protected void setModifiedFlags() {
		idDesvConfigModified = true;
		idNodoModified = true;
		idGrupoCorreoModified = true;
		idCorreoModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
	}

	/**
	 * Insert current instance of CenopeDesvDesvioConfigMail into db<br>
	 * <br>
	 * This method only inserts the modified columns plus OPTIMIST_LOCK, which<br>
	 * is always set to 1<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @return true - Successful operation
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(132);
		StringBuffer strValues = new StringBuffer(27);
		PreparedStatement ps;
		char cFirstTime = ' ';
		if (idDesvConfigModified) {
			strColumns.append(cFirstTime).append('"').append("ID_DESV_CONFIG")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idNodoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_NODO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idGrupoCorreoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_GRUPO_CORREO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idCorreoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_CORREO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK")
				.append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length()
				+ strValues.length());
		strSentence.append(
				"INSERT INTO CENOPE_DESV_DESVIO_CONFIG_MAIL(").append(
				strColumns).append(") VALUES (").append(strValues).append(")");
		ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDesvConfigModified) {
				if (idDesvConfigNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idDesvConfig);
				iIndex++;
			}
			if (idNodoModified) {
				if (idNodoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idNodo);
				iIndex++;
			}
			if (idGrupoCorreoModified) {
				if (idGrupoCorreoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idGrupoCorreo);
				iIndex++;
			}
			if (idCorreoModified) {
				if (idCorreoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idCorreo);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(
							this.createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(
							this.updateDate.getTime()));
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			ps.setLong(iIndex, (long) 1);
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
	 * Insert all columns of current instance of CenopeDesvDesvioConfigMail into
	 * db...<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @return true - Successful operation
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idDesvConfigNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idDesvConfig);
			iIndex++;
			if (idNodoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idNodo);
			iIndex++;
			if (idGrupoCorreoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idGrupoCorreo);
			iIndex++;
			if (idCorreoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idCorreo);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						this.createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						this.updateDate.getTime()));
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			ps.setLong(iIndex, (long) 1);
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
	 * Update a record in CENOPE_DESV_DESVIO_CONFIG_MAIL table with current<br>
	 * instance of CenopeDesvDesvioConfigMail object<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @throws GcgcCorruptedRegisterException
	 *             Thrown when a bulk update attempt doesn't update any record
	 * @return true - Successful operation
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idDesvConfigModified) {
			strSet.append(cFirstTime).append("ID_DESV_CONFIG").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoModified) {
			strSet.append(cFirstTime).append("ID_NODO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idGrupoCorreoModified) {
			strSet.append(cFirstTime).append("ID_GRUPO_CORREO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idCorreoModified) {
			strSet.append(cFirstTime).append("ID_CORREO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate == true) {
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence
					.append("UPDATE CENOPE_DESV_DESVIO_CONFIG_MAIL SET ")
					.append(strSet)
					.append(" WHERE ID_DESV_CONFIG=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection
						.prepareStatement(strSentence.toString());
				if (idDesvConfigModified) {
					if (idDesvConfigNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idDesvConfig);
					iIndex++;
				}
				if (idNodoModified) {
					if (idNodoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idNodo);
					iIndex++;
				}
				if (idGrupoCorreoModified) {
					if (idGrupoCorreoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idGrupoCorreo);
					iIndex++;
				}
				if (idCorreoModified) {
					if (idCorreoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idCorreo);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,
								new java.sql.Timestamp(this.createDate
										.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,
								new java.sql.Timestamp(this.updateDate
										.getTime()));
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				// The lock counter wraps back to 1 after 99
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idDesvConfig);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_DESV_DESVIO_CONFIG_MAIL");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete current instance of CenopeDesvDesvioConfigMail into db...<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @throws GcgcCorruptedRegisterException
	 *             Thrown when the delete doesn't remove any record
	 * @return true - Successful operation
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDesvConfig);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_DESV_DESVIO_CONFIG_MAIL");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Read a record from CENOPE_DESV_DESVIO_CONFIG_MAIL table by its id<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _idDesvConfig
	 *            long
	 * @return CenopeDesvDesvioConfigMail, or null if no record is found
	 * @throws SQLException
	 */
	public static CenopeDesvDesvioConfigMail read(Connection _connection,
			long _idDesvConfig) throws SQLException {
		CenopeDesvDesvioConfigMail refCenopeDesvDesvioConfigMail = new CenopeDesvDesvioConfigMail();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDesvConfig);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeDesvDesvioConfigMail.loadResultSet(rs);
		else
			refCenopeDesvDesvioConfigMail = null;
		ps.close();
		return refCenopeDesvDesvioConfigMail;
	}

	/**
	 * Fetch data from result set in current instance of
	 * CenopeDesvDesvioConfigMail...<br>
	 * <br>
	 * Assumes that result set is in a valid position before calling this method<br>
	 * <br>
	 * <br>
	 * @param _rs
	 *            Active result set.
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idDesvConfig = _rs.getLong("ID_DESV_CONFIG");
		idDesvConfigNull = _rs.wasNull();
		idNodo = _rs.getLong("ID_NODO");
		idNodoNull = _rs.wasNull();
		idGrupoCorreo = _rs.getLong("ID_GRUPO_CORREO");
		idGrupoCorreoNull = _rs.wasNull();
		idCorreo = _rs.getLong("ID_CORREO");
		idCorreoNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE")
					.getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE")
					.getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Search in CENOPE_DESV_DESVIO_CONFIG_MAIL table by non secuential criteria a<br>
	 * set of objects CenopeDesvDesvioConfigMail.<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @param _sort
	 *            String
	 * @return
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DESV_DESVIO_CONFIG_MAIL ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDesvDesvioConfigMailes = new Vector();
		while (ls_rs.next()) {
			CenopeDesvDesvioConfigMail myCenopeDesvDesvioConfigMail = new CenopeDesvDesvioConfigMail();
			myCenopeDesvDesvioConfigMail.loadResultSet(ls_rs);
			myCenopeDesvDesvioConfigMailes.addElement(myCenopeDesvDesvioConfigMail);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDesvDesvioConfigMailes;
	}

	/**
	 * Search in CENOPE_DESV_DESVIO_CONFIG_MAIL table by non secuential criteria a<br>
	 * set of objects CenopeDesvDesvioConfigMail.<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @param _sort
	 *            String
	 * @return
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DESV_DESVIO_CONFIG_MAIL ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDesvDesvioConfigMailes = new SQLIterator(ls_rs);
		return itCenopeDesvDesvioConfigMailes;
	}

	/**
	 * Return a count of records selected with criteria applied for non secuential<br>
	 * criteria in table CENOPE_DESV_DESVIO_CONFIG_MAIL. Returns count(*) for a<br>
	 * table<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @return Number of records
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_DESVIO_CONFIG_MAIL ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Return the sumatory of registers selected with criteria applied for non<br>
	 * secuential criteria in table CENOPE_DESV_DESVIO_CONFIG_MAIL.<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @return Sum.
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_DESV_DESVIO_CONFIG_MAIL ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Return grouping function applied to a column, with<br>
	 * criteria applied for non secuential criteria in table<br>
	 * CENOPE_DESV_DESVIO_CONFIG_MAIL.<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @return Result based on given function.
	 * @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_DESV_DESVIO_CONFIG_MAIL ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(
						((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(
						((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Return greater value for a column with criteria applied for non secuential<br>
	 * criteria in table CENOPE_DESV_DESVIO_CONFIG_MAIL. Returns max for a table's<br>
	 * column<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @return Max value for a table column.
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return smaller value for a column with criteria applied for non secuential<br>
	 * criteria in table CENOPE_DESV_DESVIO_CONFIG_MAIL. Returns min for a table's<br>
	 * column<br>
	 * <br>
	 * @param _connection
	 *            Active connection.
	 * @param _where
	 *            String
	 * @return Min value for a table column.
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Obtains id for new record from the sequence generator and sets it as<br>
	 * idDesvConfig<br>
	 * <br>
	 * @param _connection
	 *            Active connection
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdDesvConfig(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence(
						"CENOPE_SEQ_DESV_DESV_CONF_MAIL", this.getClass().getName(),
						_connection));
	}

	/**
	 * Obtains id for new record using a pooled connection<br>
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
	 * Iterator class for manage access to database result sets. Manage
	 * CenopeDesvDesvioConfigMail objects<br>
	 * <br>
	 * @see isf.persistence.ISQLIterator For common methods specifications
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * SQLIterator class constructor
		 * 
		 * @param _rs
		 *            Result set obtained from a query to CENOPE_DESV_DESVIO_CONFIG_MAIL
		 *            table
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Whether there is a record left to read
		 * 
		 * @throws SQLException
		 * @return true if a next record is available
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Instantiate a new CenopeDesvDesvioConfigMail from the current record
		 * and move the iteration cursor to the next record
		 * 
		 * @throws SQLException
		 * @return New CenopeDesvDesvioConfigMail object
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeDesvDesvioConfigMail myCenopeDesvDesvioConfigMail = new CenopeDesvDesvioConfigMail();
				myCenopeDesvDesvioConfigMail.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDesvDesvioConfigMail;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * Clean current result set (close result set, close statement)
		 * 
		 * @throws SQLException
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
