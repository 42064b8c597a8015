package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCoesEstados {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_ESTADOS("
			+ "ID_ESTADO"
			+ ","
			+ "UPDATE_PROGRAM"
			+ ","
			+ "CREATE_USER"
			+ ","
			+ "UPDATE_USER"
			+ ","
			+ "CREATE_DATE_TS"
			+ ","
			+ "UPDATE_DATE_TS"
			+ ","
			+ "DES_ESTADO"
			+ ","
			+ "OPTIMIST_LOCK" + ") VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_ESTADOS WHERE "
			+ "ID_ESTADO" + "=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_ESTADOS WHERE "
			+ "ID_ESTADO" + "=?";
	private long idEstado;
	private boolean idEstadoNull = true;
	private boolean idEstadoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	private long updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String desEstado;
	private boolean desEstadoNull = true;
	private boolean desEstadoModified = false;

	public CenopeCoesEstados() {
	}

	/**
	 * Gets the field ID_ESTADO.
	 * 
	 * @return the value of the field
	 */
	public long getIdEstado() {
		return this.idEstado;
	}

	/**
	 * Sets the field ID_ESTADO.
	 * 
	 * @param _idEstado
	 *            the new value of the field
	 */
	public void setIdEstado(long _idEstado) {
		this.idEstado = _idEstado;
		this.idEstadoModified = true;
		this.idEstadoNull = false;
	}

	/**
	 * Set the field as null
	 */
	public void setNullIdEstado() {
		this.idEstado = 0;
		this.idEstadoModified = true;
		this.idEstadoNull = true;
	}

	/**
	 * Makes an aggregate function on the records
	 */
	public static double sumIdEstado(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}

	/**
	 * Checks if the field ID_ESTADO is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullIdEstado() {
		return this.idEstadoNull;
	}

	/**
	 * Gets the field UPDATE_PROGRAM.
	 * 
	 * @return the field value or "" if it is null
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return this.updateProgram;
	}

	/**
	 * Sets the field UPDATE_PROGRAM.
	 * 
	 * @param _updateProgram
	 *            the new value of the field
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null ? true : false);
	}

	/**
	 * Set the field as null
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * Checks if the field UPDATE_PROGRAM is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * Gets the field CREATE_USER.
	 * 
	 * @return the value of the field
	 */
	public long getCreateUser() {
		return this.createUser;
	}

	/**
	 * Sets the field CREATE_USER.
	 * 
	 * @param _createUser
	 *            the new value of the field
	 */
	public void setCreateUser(long _createUser) {
		this.createUser = _createUser;
		this.createUserModified = true;
		this.createUserNull = false;
	}

	/**
	 * Set the field as null
	 */
	public void setNullCreateUser() {
		this.createUser = 0;
		this.createUserModified = true;
		this.createUserNull = true;
	}

	/**
	 * Makes an aggregate function on the records
	 */
	public static double sumCreateUser(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "CREATE_USER");
	}

	/**
	 * Checks if the field CREATE_USER is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullCreateUser() {
		return this.createUserNull;
	}

	/**
	 * Gets the field UPDATE_USER.
	 * 
	 * @return the value of the field
	 */
	public long getUpdateUser() {
		return this.updateUser;
	}

	/**
	 * Sets the field UPDATE_USER.
	 * 
	 * @param _updateUser
	 *            the new value of the field
	 */
	public void setUpdateUser(long _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = false;
	}

	/**
	 * Set the field as null
	 */
	public void setNullUpdateUser() {
		this.updateUser = 0;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * Makes an aggregate function on the records
	 */
	public static double sumUpdateUser(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}

	/**
	 * Checks if the field UPDATE_USER is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * Gets the field CREATE_DATE_TS.
	 * 
	 * @return the field value or null if it is null
	 */
	public Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	/**
	 * Sets the field CREATE_DATE_TS.
	 * 
	 * @param _createDateTs
	 *            the new value of the field
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs == null ? true : false);
	}

	/**
	 * Set the field as null
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/**
	 * Checks if the field CREATE_DATE_TS is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	/**
	 * Gets the field UPDATE_DATE_TS.
	 * 
	 * @return the field value or null if it is null
	 */
	public Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	/**
	 * Sets the field UPDATE_DATE_TS.
	 * 
	 * @param _updateDateTs
	 *            the new value of the field
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs == null ? true : false);
	}

	/**
	 * Set the field as null
	 */
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	/**
	 * Checks if the field UPDATE_DATE_TS is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullUpdateDateTs() {
		return this.updateDateTsNull;
	}

	/**
	 * Gets the field OPTIMIST_LOCK.
	 * 
	 * @return the value of the field
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Set the field as null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Makes an aggregate function on the records
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if the field OPTIMIST_LOCK is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Gets the field DES_ESTADO.
	 * 
	 * @return the field value or "" if it is null
	 */
	public String getDesEstado() {
		if (desEstado == null)
			return "";
		else if (desEstado.equals("null"))
			return "";
		else
			return this.desEstado;
	}

	/**
	 * Sets the field DES_ESTADO.
	 * 
	 * @param _desEstado
	 *            the new value of the field
	 */
	public void setDesEstado(String _desEstado) {
		this.desEstado = _desEstado;
		this.desEstadoModified = true;
		this.desEstadoNull = (this.desEstado == null ? true : false);
	}

	/**
	 * Set the field as null
	 */
	public void setNullDesEstado() {
		this.desEstado = null;
		this.desEstadoModified = true;
		this.desEstadoNull = true;
	}

	/**
	 * Checks if the field DES_ESTADO is null.
	 * 
	 * @return true if the field is null
	 */
	public boolean isNullDesEstado() {
		return this.desEstadoNull;
	}

	/**
	 * Get a new CENOPE_COES_ESTADOS's object with all the attribute like this
	 * object.
	 * 
	 * @return a copy of the object
	 */
	public CenopeCoesEstados copy() {
		CenopeCoesEstados newObj = new CenopeCoesEstados();
		if (this.idEstadoNull)
			newObj.setNullIdEstado();
		else
			newObj.setIdEstado(this.getIdEstado());
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if (this.createUserNull)
			newObj.setNullCreateUser();
		else
			newObj.setCreateUser(this.getCreateUser());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (this.createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(this.getCreateDateTs());
		if (this.updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (this.desEstadoNull)
			newObj.setNullDesEstado();
		else
			newObj.setDesEstado(this.getDesEstado());
		return newObj;
	}

	protected void resetModifiedFlags() {
		idEstadoModified = false;
		updateProgramModified = false;
		createUserModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		desEstadoModified = false;
	}

	protected void setModifiedFlags() {
		idEstadoModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		desEstadoModified = true;
	}

	/**
	 * Insert only the fields that have been modified.
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @return true if successfull
	 * @exception throws
	 *                a SQL exception
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(120);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		if (idEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ESTADO");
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

		if (createUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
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

		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (desEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_ESTADO");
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

		StringBuffer strSentence = new StringBuffer(43 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idEstadoModified) {
				if (idEstadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idEstado);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (createUserModified) {
				if (createUserNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, createUser);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (desEstadoModified) {
				if (desEstadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, desEstado);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Insert all the fields without look if it has been modified. Fields that
	 * are null are inserted as NULL.
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @return true if successfull
	 * @exception throws
	 *                a SQL exception
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idEstadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idEstado);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (createUserNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, createUser);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, updateUser);
			iIndex++;
			if (createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						updateDateTs.getTime()));
			iIndex++;
			if (desEstadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, desEstado);
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Update only the fields that have been modified. It makes an optimist
	 * lock: if the row has been modified since it was read, no row is updated
	 * and an exception is thrown.
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @return true if successfull
	 * @exception throws
	 *                a SQL exception
	 * @exception throws
	 *                an GcgcCorruptedRegisterException exception
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(136);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO");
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

		if (createUserModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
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

		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (desEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_ESTADOS SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idEstadoModified) {
					if (idEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idEstado);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (createUserModified) {
					if (createUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, createUser);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, updateUser);
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if (desEstadoModified) {
					if (desEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desEstado);
					iIndex++;
				}
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idEstado);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_COES_ESTADOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete the row. If the row doesn't exist or has been modified since it
	 * was read, throws an exception.
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @return true if successfull
	 * @exception throws
	 *                a SQL exception
	 * @exception throws
	 *                an GcgcCorruptedRegisterException exception
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idEstado);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_COES_ESTADOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Gets a CenopeCoesEstados object from the table and the key
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _idEstado
	 *            the idEstado of the row to read
	 * @return the object read, or null if the row doesn't exist
	 * @exception throws
	 *                a SQL exception
	 */
	public static CenopeCoesEstados read(Connection _connection, long _idEstado)
			throws SQLException {
		CenopeCoesEstados refCenopeCoesEstados = new CenopeCoesEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idEstado);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeCoesEstados.loadResultSet(rs);
		else
			refCenopeCoesEstados = null;
		ps.close();
		return refCenopeCoesEstados;
	}

	/**
	 * Loads the attributes of the class from a ResultSet
	 * 
	 * @param _rs
	 *            the ResultSet to load
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		desEstado = _rs.getString("DES_ESTADO");
		desEstadoNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Searches rows from the table
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _where
	 *            an sql condition of the criteria, without the keyword 'where'
	 * @param _sort
	 *            an sql field to order the result, without the keyword 'order
	 *            by'
	 * @return a Vector of CenopeCoesEstados
	 * @exception throws
	 *                a SQL exception
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCoesEstadoses = new Vector();
		while (ls_rs.next()) {
			CenopeCoesEstados myCenopeCoesEstados = new CenopeCoesEstados();
			myCenopeCoesEstados.loadResultSet(ls_rs);
			myCenopeCoesEstadoses.addElement(myCenopeCoesEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesEstadoses;
	}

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
				CenopeCoesEstados myCenopeCoesEstados = new CenopeCoesEstados();
				myCenopeCoesEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCoesEstados;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Searches rows from the table
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _where
	 *            an sql condition of the criteria, without the keyword 'where'
	 * @param _sort
	 *            an sql field to order the result, without the keyword 'order
	 *            by'
	 * @return an iterator of CenopeCoesEstados
	 * @exception throws
	 *                a SQL exception
	 */

	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesEstadoses = new SQLIterator(ls_rs);
		return itCenopeCoesEstadoses;
	}

	/**
	 * Counts rows from the table
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _where
	 *            an sql condition of the criteria, without the keyword 'where'
	 * @return an number wit the count of rows
	 * @exception throws
	 *                a SQL exception
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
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
	 * Makes an aggregate function on the records
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _where
	 *            an sql condition of the criteria, without the keyword 'where'
	 * @param _columnName
	 *            the name of the column to sumatory.
	 * @return the sumatory
	 * @exception throws
	 *                a SQL exception
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_COES_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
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
	 * Makes an aggregate function on the records
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @param _where
	 *            an sql condition of the criteria, without the keyword 'where'
	 * @param _columnName
	 *            the name of the column to apply the function to.
	 * @param _function
	 *            the sql aggregate function to apply
	 * @return the result of the function, or null if there is no result
	 * @exception throws
	 *                a SQL exception
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_COES_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(
						((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Gets the next available value from the sequence CENOPE_SEQ_COES_ESTADOS and there
	 * set this value as the new ID_ESTADO
	 * 
	 * @param _connection
	 *            the connection to do the action
	 * @exception throws
	 *                a SQL exception
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_COES_ESTADOS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdEstado(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Gets the next available value from the sequence CENOPE_SEQ_COES_ESTADOS and there
	 * set this value as the new ID_ESTADO, using a connection from the pool
	 * 
	 * @exception throws
	 *                a SQL exception
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

}
