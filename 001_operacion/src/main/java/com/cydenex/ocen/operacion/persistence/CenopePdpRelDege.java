package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * <p>Table CENOPE_PDP_REL_DEGE mapping class.</p>
 */
public class CenopePdpRelDege {
	/* Fields */
	/** SQL SENTENCE FOR INSERT WITH ALL COLUMNS provides in the bean (including the optimist lock column).*/
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_REL_DEGE(ID_PDP_REL_DEGE,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_PDP_PRESUPUESTO,ID_DEGE_CAMBIOS_DESC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	/** SQL SENTENCE FOR DELETE. */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_REL_DEGE WHERE ID_PDP_REL_DEGE=? AND OPTIMIST_LOCK=?";

	/** SQL SENTENCE FOR LOAD. */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_REL_DEGE WHERE ID_PDP_REL_DEGE=?";

	/** Value of Id Pdp Rel Dege field. */
	private long idPdpRelDege;
	/** True if Id Pdp Rel Dege was null in database. */
	private boolean idPdpRelDegeNull = true;
	/** Field modified flag. */
	private boolean idPdpRelDegeModified = false;

	/** Value of Create Program field. */
	private String createProgram;
	/** True if Create Program was null in database. */
	private boolean createProgramNull = true;
	/** Field modified flag. */
	private boolean createProgramModified = false;

	/** Value of Create User field. */
	private String createUser;
	/** True if Create User was null in database. */
	private boolean createUserNull = true;
	/** Field modified flag. */
	private boolean createUserModified = false;

	/** Value of Create Date Ts field. */
	private java.sql.Timestamp createDateTs;
	/** True if Create Date Ts was null in database. */
	private boolean createDateTsNull = true;
	/** Field modified flag. */
	private boolean createDateTsModified = false;

	/** Value of Optimist Lock field. */
	private long optimistLock;
	/** True if Optimist Lock was null in database. */
	private boolean optimistLockNull = true;
	/** Field modified flag. */
	private boolean optimistLockModified = false;

	/** Value of Id Pdp Presupuesto field. */
	private long idPdpPresupuesto;
	/** True if Id Pdp Presupuesto was null in database. */
	private boolean idPdpPresupuestoNull = true;
	/** Field modified flag. */
	private boolean idPdpPresupuestoModified = false;

	/** Value of Id Dege Cambios Desc field. */
	private long idDegeCambiosDesc;
	/** True if Id Dege Cambios Desc was null in database. */
	private boolean idDegeCambiosDescNull = true;
	/** Field modified flag. */
	private boolean idDegeCambiosDescModified = false;


	/* Getters & setters */

	/**
	 * <p>Getter for Id Pdp Rel Dege field.</p>
	 * <p>Is a PRIMARY KEY of table</p>
	 * <p>PK ID_PDP_REL_DEGE</p>
	 * @return value of IdPdpRelDege field.
	 */
	public long getIdPdpRelDege() {
		return this.idPdpRelDege;
	}

   /**
    * <p>Setter for Id Pdp Rel Dege field.</p>
    * <p>Is a PRIMARY KEY of table</p>
    * <p>PK ID_PDP_REL_DEGE</p>
    * @param _idPdpRelDege value for IdPdpRelDege field.
    */
	public void setIdPdpRelDege(long _idPdpRelDege) {
		this.idPdpRelDege = _idPdpRelDege;
		this.idPdpRelDegeModified = true;
		this.idPdpRelDegeNull = false;
	}

    /**
	 * <p>Set null value for Id Pdp Rel Dege field.</p>
	 * <p>Is a PRIMARY KEY of table</p>
	 * <p>PK ID_PDP_REL_DEGE</p>
	 */
	public void setNullIdPdpRelDege() {
		this.idPdpRelDege = 0L;
		this.idPdpRelDegeModified = true;
		this.idPdpRelDegeNull = true;
	}

	/**
	 * Aggregate Sum function over the ID_PDP_REL_DEGE field.
	 * @param _connection Connection for use in the query
	 * @param _where String without the "where" word
	 * @return Value of the aggregate function.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static double sumIdPdpRelDege(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDP_REL_DEGE");
	}


	/**
	 * <p>Check field is set or not to null.</p>
	 * <p>Is a PRIMARY KEY of table</p>
	 * <p>PK ID_PDP_REL_DEGE</p>
	 * @return True if field value is null.
	 */
	public boolean isNullIdPdpRelDege() {
		return this.idPdpRelDegeNull;
	}

	/**
	 * <p>Getter for Create Program field.</p>
	 * @return value of CreateProgram field.
	 */
	public String getCreateProgram() {
		if (this.createProgram == null){
			return "";
		}
		if (this.createProgram.equals("null")){
			return "";
		}
		return this.createProgram;
	}

   /**
    * <p>Setter for Create Program field.</p>
    * @param _createProgram value for CreateProgram field.
    */
	public void setCreateProgram(String _createProgram) {
		this.createProgram = _createProgram;
		this.createProgramModified = true;
		this.createProgramNull = (this.createProgram == null);
	}

    /**
	 * <p>Set null value for Create Program field.</p>
	 */
	public void setNullCreateProgram() {
		this.createProgram = null;
		this.createProgramModified = true;
		this.createProgramNull = true;
	}

	/**
	 * <p>Check field is set or not to null.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullCreateProgram() {
		return this.createProgramNull;
	}

	/**
	 * <p>Getter for Create User field.</p>
	 * @return value of CreateUser field.
	 */
	public String getCreateUser() {
		if (this.createUser == null){
			return "";
		}
		if (this.createUser.equals("null")){
			return "";
		}
		return this.createUser;
	}

   /**
    * <p>Setter for Create User field.</p>
    * @param _createUser value for CreateUser field.
    */
	public void setCreateUser(String _createUser) {
		this.createUser = _createUser;
		this.createUserModified = true;
		this.createUserNull = (this.createUser == null);
	}

    /**
	 * <p>Set null value for Create User field.</p>
	 */
	public void setNullCreateUser() {
		this.createUser = null;
		this.createUserModified = true;
		this.createUserNull = true;
	}

	/**
	 * <p>Check field is set or not to null.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullCreateUser() {
		return this.createUserNull;
	}

	/**
	 * <p>Getter for Create Date Ts field.</p>
	 * @return value of CreateDateTs field.
	 */
	public java.sql.Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

   /**
    * <p>Setter for Create Date Ts field.</p>
    * @param _createDateTs value for CreateDateTs field.
    */
	public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs == null);
	}

    /**
	 * <p>Set null value for Create Date Ts field.</p>
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/**
	 * <p>Check field is set or not to null.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	/**
	 * <p>Getter for Optimist Lock field.</p>
	 * <p>Is an optimist lock control column.</p>
	 * @return value of OptimistLock field.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

   /**
    * <p>Setter for Optimist Lock field.</p>
    * <p>Is an optimist lock control column.</p>
    * @param _optimistLock value for OptimistLock field.
    */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

    /**
	 * <p>Set null value for Optimist Lock field.</p>
	 * <p>Is an optimist lock control column.</p>
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Aggregate Sum function over the OPTIMIST_LOCK field.
	 * @param _connection Connection for use in the query
	 * @param _where String without the "where" word
	 * @return Value of the aggregate function.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	/**
	 * <p>Check field is set or not to null.</p>
	 * <p>Is an optimist lock control column.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * <p>Getter for Id Pdp Presupuesto field.</p>
	 * @return value of IdPdpPresupuesto field.
	 */
	public long getIdPdpPresupuesto() {
		return this.idPdpPresupuesto;
	}

   /**
    * <p>Setter for Id Pdp Presupuesto field.</p>
    * @param _idPdpPresupuesto value for IdPdpPresupuesto field.
    */
	public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
		this.idPdpPresupuesto = _idPdpPresupuesto;
		this.idPdpPresupuestoModified = true;
		this.idPdpPresupuestoNull = false;
	}

    /**
	 * <p>Set null value for Id Pdp Presupuesto field.</p>
	 */
	public void setNullIdPdpPresupuesto() {
		this.idPdpPresupuesto = 0L;
		this.idPdpPresupuestoModified = true;
		this.idPdpPresupuestoNull = true;
	}

	/**
	 * Aggregate Sum function over the ID_PDP_PRESUPUESTO field.
	 * @param _connection Connection for use in the query
	 * @param _where String without the "where" word
	 * @return Value of the aggregate function.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static double sumIdPdpPresupuesto(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDP_PRESUPUESTO");
	}


	/**
	 * <p>Check field is set or not to null.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullIdPdpPresupuesto() {
		return this.idPdpPresupuestoNull;
	}

	/**
	 * <p>Getter for Id Dege Cambios Desc field.</p>
	 * @return value of IdDegeCambiosDesc field.
	 */
	public long getIdDegeCambiosDesc() {
		return this.idDegeCambiosDesc;
	}

   /**
    * <p>Setter for Id Dege Cambios Desc field.</p>
    * @param _idDegeCambiosDesc value for IdDegeCambiosDesc field.
    */
	public void setIdDegeCambiosDesc(long _idDegeCambiosDesc) {
		this.idDegeCambiosDesc = _idDegeCambiosDesc;
		this.idDegeCambiosDescModified = true;
		this.idDegeCambiosDescNull = false;
	}

    /**
	 * <p>Set null value for Id Dege Cambios Desc field.</p>
	 */
	public void setNullIdDegeCambiosDesc() {
		this.idDegeCambiosDesc = 0L;
		this.idDegeCambiosDescModified = true;
		this.idDegeCambiosDescNull = true;
	}

	/**
	 * Aggregate Sum function over the ID_DEGE_CAMBIOS_DESC field.
	 * @param _connection Connection for use in the query
	 * @param _where String without the "where" word
	 * @return Value of the aggregate function.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static double sumIdDegeCambiosDesc(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEGE_CAMBIOS_DESC");
	}


	/**
	 * <p>Check field is set or not to null.</p>
	 * @return True if field value is null.
	 */
	public boolean isNullIdDegeCambiosDesc() {
		return this.idDegeCambiosDescNull;
	}


	/**
	 * <p>Obtains a copy of this object.</p>
	 * @return Copy.
	 */
	public CenopePdpRelDege copy() {
		CenopePdpRelDege newObj = new CenopePdpRelDege();
		if (this.idPdpRelDegeNull){
			newObj.setNullIdPdpRelDege();
		} else {
			newObj.setIdPdpRelDege(this.getIdPdpRelDege());
		}
		if (this.createProgramNull){
			newObj.setNullCreateProgram();
		} else {
			newObj.setCreateProgram(this.getCreateProgram());
		}
		if (this.createUserNull){
			newObj.setNullCreateUser();
		} else {
			newObj.setCreateUser(this.getCreateUser());
		}
		if (this.createDateTsNull){
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(this.getCreateDateTs());
		}
		if (this.optimistLockNull){
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idPdpPresupuestoNull){
			newObj.setNullIdPdpPresupuesto();
		} else {
			newObj.setIdPdpPresupuesto(this.getIdPdpPresupuesto());
		}
		if (this.idDegeCambiosDescNull){
			newObj.setNullIdDegeCambiosDesc();
		} else {
			newObj.setIdDegeCambiosDesc(this.getIdDegeCambiosDesc());
		}
		return newObj;
	}

	/**
	 * Resets all modified flags to false.
	 */
	protected void resetModifiedFlags() {
		this.idPdpRelDegeModified = false;
		this.createProgramModified = false;
		this.createUserModified = false;
		this.createDateTsModified = false;
		this.optimistLockModified = false;
		this.idPdpPresupuestoModified = false;
		this.idDegeCambiosDescModified = false;
	}

	/**
	 * Sets all modified flags to true.
	 */
	protected void setModifiedFlags() {
		this.idPdpRelDegeModified = true;
		this.createProgramModified = true;
		this.createUserModified = true;
		this.createDateTsModified = true;
		this.optimistLockModified = true;
		this.idPdpPresupuestoModified = true;
		this.idDegeCambiosDescModified = true;
	}

	//INSERT FUNCTIONS

	/**
	 * Performs an insert statement for this object (only those columns the object has the flag has modified set to true - and the OPTIMIST_LOCK column).
	 * @param _connection Connection for use in insert operation.
	 * @return Always true.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public boolean insert(java.sql.Connection _connection) throws SQLException {
		//DynamicSQL Creation
		StringBuffer strColumns = new StringBuffer(126);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (this.idPdpRelDegeModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_REL_DEGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idPdpPresupuestoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_PRESUPUESTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idDegeCambiosDescModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_CAMBIOS_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		//Optimistlock column must be always added
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		//SQL sentence creation
		StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_REL_DEGE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		//Sentence preparation
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			//Concrete values set
			if (this.idPdpRelDegeModified){
				if (this.idPdpRelDegeNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idPdpRelDege);
				}
				iIndex++;
			}
			if (this.createProgramModified){
				if (this.createProgramNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.createProgram);
				}
				iIndex++;
			}
			if (this.createUserModified){
				if (this.createUserNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.createUser);
				}
				iIndex++;
			}
			if (this.createDateTsModified){
				if (this.createDateTsNull){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex, this.createDateTs);
				}
				iIndex++;
			}
			if (this.idPdpPresupuestoModified){
				if (this.idPdpPresupuestoNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idPdpPresupuesto);
				}
				iIndex++;
			}
			if (this.idDegeCambiosDescModified){
				if (this.idDegeCambiosDescNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idDegeCambiosDesc);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			//SQL sentence exec
			ps.executeUpdate();
		}finally{
			if (ps != null)
				ps.close();
		};
		//Modified Flag reset
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Performs an insert statement for this object (all columns and the OPTIMIST_LOCK column).
	 * @param _connection Connection for use in insert operation.
	 * @return Allways true.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws SQLException {
		//SQL Sentence preparation
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			//Concrete values set
			if (this.idPdpRelDegeNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
    			ps.setLong(iIndex, this.idPdpRelDege);
    		}
    		iIndex++;
			if (this.createProgramNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
    			ps.setString(iIndex, this.createProgram);
    		}
    		iIndex++;
			if (this.createUserNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
    			ps.setString(iIndex, this.createUser);
    		}
    		iIndex++;
			if (this.createDateTsNull){
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}else{
				java.sql.Timestamp create_date_ts = null;
				create_date_ts = new java.sql.Timestamp(this.createDateTs.getTime());
				ps.setTimestamp(iIndex, create_date_ts);
    		}
    		iIndex++;
			if (this.idPdpPresupuestoNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
    			ps.setLong(iIndex, this.idPdpPresupuesto);
    		}
    		iIndex++;
			if (this.idDegeCambiosDescNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
    			ps.setLong(iIndex, this.idDegeCambiosDesc);
    		}
    		iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			//SQL sentence exec
			ps.executeUpdate();
		}finally{
			if (ps != null)
				ps.close();
		};
		//Modified Flag reset
		this.resetModifiedFlags();
		return true;
	}


	//UPDATE FUNCTIONS

	/**
	 * Performs an update statement for this object (only those columns the object has the flag has modified set to true - and the OPTIMIST_LOCK column).
	 * @param _connection Connection for use in update operation.
	 * @return Always true.
	 * @throws SQLException If a SQL exception with the connection happened.
	 * @throws GcgcCorruptedRegisterException If the optimist lock control detect some change in the update time.
	 */
	public boolean update(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(140);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idPdpRelDegeModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PDP_REL_DEGE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (createProgramModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (createUserModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (idPdpPresupuestoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PDP_PRESUPUESTO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (idDegeCambiosDescModified){
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_CAMBIOS_DESC");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		//Optimistlock column must be always added
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate){
			//StringBuffer de SQL
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDP_REL_DEGE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PDP_REL_DEGE=? AND OPTIMIST_LOCK=?");
			//Sentence preparation
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idPdpRelDegeModified){
					if (this.idPdpRelDegeNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idPdpRelDege);
					}
					iIndex++;
				}
				if (this.createProgramModified){
					if (this.createProgramNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.createProgram);
					}
					iIndex++;
				}
				if (this.createUserModified){
					if (this.createUserNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.createUser);
					}
					iIndex++;
				}
				if (this.createDateTsModified){
					if (this.createDateTsNull){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					}
					iIndex++;
				}
				if (this.idPdpPresupuestoModified){
					if (this.idPdpPresupuestoNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idPdpPresupuesto);
					}
					iIndex++;
				}
				if (this.idDegeCambiosDescModified){
					if (this.idDegeCambiosDescNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idDegeCambiosDesc);
					}
					iIndex++;
				}
				if (this.optimistLock < 99){
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPdpRelDege);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				//SQL sentence exec
				if (psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_DEGE");
				}
			}finally{
				if (psUpdate != null)
					psUpdate.close();
			}
			//Values established
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Performs a delete statement for this object.
	 * @param _connection Connection for use in delete operation.
	 * @return Always true.
	 * @throws SQLException If a SQL exception with the connection happened.
	 * @throws GcgcCorruptedRegisterException If the optimist lock control detect some change in the update time.
	 */
	public boolean delete(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			//Concrete values set
			ps.setLong(iIndex, this.idPdpRelDege);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			//SQL sentence exec
			if (ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_DEGE");
			}
		}finally{
			if (ps != null)
				ps.close();
		}
		//All modified flags canges to true, to know the object is not in the database
		this.setModifiedFlags();
		return true;
	}


	//READ FUNCTION

	/**
	 * <p>Read static function.</p>
	 * <p>Retrieves one record from the database into a new CenopePdpRelDege object.</p>
	 * @param _connection Connection for use in read operation.
	 * @param _idPdpRelDege Record search argument.
	 * @return Reference variable containing the retrieved object, or null if no record was found.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static CenopePdpRelDege read(java.sql.Connection _connection, long _idPdpRelDege) throws SQLException {
		CenopePdpRelDege refCenopePdpRelDege = new CenopePdpRelDege();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPdpRelDege);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()){
			refCenopePdpRelDege.loadResultSet(rs);
		}else{
			refCenopePdpRelDege = null;
		}
		ps.close();
		return refCenopePdpRelDege;
	}

	/**
	 * <p>Reads the record from a result set.</p>
	 * @param _rs Result set for use in the read operation.
	 * @throws SQLException If a SQL exception happened.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		//Concrete loading
		this.idPdpRelDege = _rs.getLong("ID_PDP_REL_DEGE");
		this.idPdpRelDegeNull = _rs.wasNull();
		this.createProgram = _rs.getString("CREATE_PROGRAM");
		this.createProgramNull = _rs.wasNull();
		this.createUser = _rs.getString("CREATE_USER");
		this.createUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null){
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}else{
			this.createDateTs = null;
		}
		this.createDateTsNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
		this.idPdpPresupuestoNull = _rs.wasNull();
		this.idDegeCambiosDesc = _rs.getLong("ID_DEGE_CAMBIOS_DESC");
		this.idDegeCambiosDescNull = _rs.wasNull();
		//Values cleared
		this.resetModifiedFlags();
	}

	/**
	 * <p>Searches with where condition.</p>
	 * <p>Conditions and orderBy are not validated, it is responsability of who calls this method.</p>
	 * <p>Searchs all records with where and orderBy clauses, returning the data as a vector.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 and FIELD2='TEST'").
	 * @param _sort ORDER BY clause (example: "FIELD, FIELD2 ASC, FIELD DESC").
	 * @return Vector containing the retrieved objects.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_REL_DEGE ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpRelDegees = new Vector();
		while (ls_rs.next()){
			CenopePdpRelDege myCenopePdpRelDege = new CenopePdpRelDege();
			myCenopePdpRelDege.loadResultSet(ls_rs);
			myCenopePdpRelDegees.addElement(myCenopePdpRelDege);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdpRelDegees;
	}


	/**
	 * <p>Searchs with where condition and returns a iterator that needs to be closed.</p>
	 * <p>Conditions and orderBy are not validated, it is responsability of who calls this method.</p>
	 * <p>For each record in result set an object CenopePdpRelDege is added to iterator.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 and FIELD2='TEST'").
	 * @param _sort ORDER BY clause (example: "FIELD, FIELD2 ASC, FIELD DESC").
	 * @return Iterator whose next method returns CenopePdpRelDege objects.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_REL_DEGE ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpRelDegees = new SQLIterator(ls_rs);
		return itCenopePdpRelDegees;
	}

	/**
	 * <p>Counts with where condition.</p>
	 * <p>Conditions are not validated, it is responsability of who calls this method.</p>
	 * <p>Counts all records that match the where clauses.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 and FIELD2='TEST'").
	 * @return Counts records that satisfies the condition.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_REL_DEGE ";
		if (_where != null && _where.trim().length() > 0){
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
	 * <p>Sum of a given column.</p>
	 * <p>Conditions are not validated, it is responsability of who calls this method.</p>
	 * <p>Column name is not validated, it is responsability of who calls this method.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 AND FIELD2='TEST'").
	 * @param _columnName Name of the column to evaluate.
	 * @return Sum of values.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_REL_DEGE ";
		if (_where != null && _where.trim().length() > 0){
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

	/**
	 * <p>Aggregate function of a given column.</p>
	 * <p>Conditions are not validated, it is responsability of who calls this method.</p>
	 * <p>Column name is not validated, it is responsability of who calls this method.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 AND FIELD2='TEST'").
	 * @param _columnName Name of the column to evaluate.
	 * @param _function Kind of aggregate function (tipically MAX or MIN).
	 * @return Value of the aggregate function. (if any).
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_REL_DEGE ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			//Los decimales se devuelven como Double y las marcas de tiempo como java.sql.Date
			if (obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else if (obj_result instanceof Timestamp){
				obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * <p>Maximum value of a given column.</p>
	 * <p>Conditions are not validated, it is responsability of who calls this method.</p>
	 * <p>Column name is not validated, it is responsability of who calls this method.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 AND FIELD2='TEST'").
	 * @param _columnName Name of the column to evaluate.
	 * @return Maximum of the values. (or null if not exists a maximum)
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * <p>Minimun value of a given column.</p>
	 * <p>Conditions are not validated, it is responsability of who calls this method.</p>
	 * <p>Column name is not validated, it is responsability of who calls this method.</p>
	 * @param _connection Connection to use in read operation.
	 * @param _where Conditions of the search without the keyword where (example: "FIELD=10 AND FIELD2='TEST'").
	 * @param _columnName Name of the column to evaluate.
	 * @return Minimun of the values. (or null if not exists a minumum)
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * <p>Retrieves and sets new id value from the sequence CENOPE_SEQ_PDP_REL_DEGE.</p>
	 * <p>Uses the default SequenceGenerator configured in the system.</p>
	 * @param _connection Connection to use in read operation.
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdPdpRelDege(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_REL_DEGE", this.getClass().getName(), _connection));
	}

	/**
	 * <p>Retrieves and sets new id value, without a previous connection.</p>
	 * <p>Same as the method newId, but it takes a connection from the pool and frees it afterwards.</p>
	 * @throws SQLException If a SQL exception with the connection happened.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			this.newId(conn);
		}finally{
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterator class wrapping a result set.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The iterator result set.
		 */
		ResultSet rs;
		/**
		 * Flag to know if information must continue or not.
		 */
		boolean ne;

		/**
		 * Constructor.
		 * @param _rs Result set to contain.
		 * @throws SQLException If next operation fails.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		/**
		 * Indicates if the iteration has more elements.
		 * @return True if the iteration has more elements, false otherwise.
		 * @throws SQLException If next operation fails.
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Returns the next element in the iteration.
		 * @return the next element in the iteration.
		 * @throws SQLException If next operation fails.
		 */
		public Object next() throws SQLException {
			if(this.hasNext()){
				CenopePdpRelDege myCenopePdpRelDege = new CenopePdpRelDege();
				myCenopePdpRelDege.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePdpRelDege;
			}else{
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Release of the result set. <b>It must be called whenever the iterator has been used.</b>
		 * @throws SQLException If cannot release the result set.
		 */
		@Override
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}


}
