package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.Vector;

public class CenopePafuEscalonesTerm {
	
	/**
	 * SQL statement to insert values in this TABLE
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_ESCALONES_TERM(ID_PAFU_ESCALONES_TERM,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_TERMICAS,NUM_POT_NETA,DES_COND_FUNCIONAMIENTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	
	/**
	 * SQL statement to delete one row in this TABLE
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_ESCALONES_TERM WHERE ID_PAFU_ESCALONES_TERM=? AND OPTIMIST_LOCK=?";
	
	/**
	 * SQL statement to read values from this TABLE
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_ESCALONES_TERM WHERE ID_PAFU_ESCALONES_TERM=?";
	
	private long idPafuEscalonesTerm;
	private boolean idPafuEscalonesTermNull = true;
	private boolean idPafuEscalonesTermModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;
	private double numPotNeta;
	private boolean numPotNetaNull = true;
	private boolean numPotNetaModified = false;
	private String desCondFuncionamiento;
	private boolean desCondFuncionamientoNull = true;
	private boolean desCondFuncionamientoModified = false;

	/**
	 * Getter of field ID_PAFU_ESCALONES_TERM that is PRIMARY KEY in this TABLE.
	 */
	public long getIdPafuEscalonesTerm() {
		return idPafuEscalonesTerm;
	}

	/**
	 * Setter of field ID_PAFU_ESCALONES_TERM that is PRIMARY KEY in this TABLE.
	 */
	public void setIdPafuEscalonesTerm(long _idPafuEscalonesTerm) {
		this.idPafuEscalonesTerm = _idPafuEscalonesTerm;
		this.idPafuEscalonesTermModified = true;
		this.idPafuEscalonesTermNull = false;
	}

	/**
	 * Setter of field ID_PAFU_ESCALONES_TERM that is PRIMARY KEY in this TABLE to NULL value.
	 */
	public void setNullIdPafuEscalonesTerm() {
		idPafuEscalonesTerm = 0L;
		this.idPafuEscalonesTermModified = true;
		this.idPafuEscalonesTermNull = true;
	}

	/**
	 * Gets the sum of ID_PAFU_ESCALONES_TERM according the criteria specified in _where.
	 */
	public static double sumIdPafuEscalonesTerm(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_ESCALONES_TERM");
	}

	/**
	 * Checks if ID_PAFU_ESCALONES_TERM has NULL value.
	 */
	public boolean isNullIdPafuEscalonesTerm() {
		return idPafuEscalonesTermNull;
	}

	/**
	 * Getter of field COD_USUARIO_ACT.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		else if (codUsuarioAct.equals("null")) {
		return "";
		}
		else {
			return codUsuarioAct;
		}
	}

	/**
	 * Setter of field COD_USUARIO_ACT.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Setter of field COD_USUARIO_ACT to NULL value.
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Checks if COD_USUARIO_ACT has NULL value.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Getter of field FEC_HOR_ACT.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Setter of field FEC_HOR_ACT truncating time part
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Setter of field FEC_HOR_ACT supporting time part
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Setter of field FEC_HOR_ACT to NULL value.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Checks if FEC_HOR_ACT has NULL value.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Getter of field OPTIMIST_LOCK.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Setter of field OPTIMIST_LOCK.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Setter of field OPTIMIST_LOCK to NULL value.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Gets the sum of OPTIMIST_LOCK according the criteria specified in _where.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if OPTIMIST_LOCK has NULL value.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Getter of field ID_PAFU_TERMICAS that is FOREIGN KEY in this TABLE.
	 */
	public long getIdPafuTermicas() {
		return idPafuTermicas;
	}

	/**
	 * Setter of field ID_PAFU_TERMICAS that is FOREIGN KEY in this TABLE.
	 */
	public void setIdPafuTermicas(long _idPafuTermicas) {
		this.idPafuTermicas = _idPafuTermicas;
		this.idPafuTermicasModified = true;
		this.idPafuTermicasNull = false;
	}

	/**
	 * Setter of field ID_PAFU_TERMICAS that is FOREIGN KEY in this TABLE to NULL value.
	 */
	public void setNullIdPafuTermicas() {
		idPafuTermicas = 0L;
		this.idPafuTermicasModified = true;
		this.idPafuTermicasNull = true;
	}

	/**
	 * Gets the sum of ID_PAFU_TERMICAS according the criteria specified in _where.
	 */
	public static double sumIdPafuTermicas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
	}

	/**
	 * Checks if ID_PAFU_TERMICAS has NULL value.
	 */
	public boolean isNullIdPafuTermicas() {
		return idPafuTermicasNull;
	}

	/**
	 * Getter of field NUM_POT_NETA.
	 */
	public double getNumPotNeta() {
		return numPotNeta;
	}

	/**
	 * Setter of field NUM_POT_NETA.
	 */
	public void setNumPotNeta(double _numPotNeta) {
		this.numPotNeta = _numPotNeta;
		this.numPotNetaModified = true;
		this.numPotNetaNull = false;
	}

	/**
	 * Setter of field NUM_POT_NETA to NULL value.
	 */
	public void setNullNumPotNeta() {
		numPotNeta = 0.0;
		this.numPotNetaModified = true;
		this.numPotNetaNull = true;
	}

	/**
	 * Gets the sum of NUM_POT_NETA according the criteria specified in _where.
	 */
	public static double sumNumPotNeta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_POT_NETA");
	}

	/**
	 * Checks if NUM_POT_NETA has NULL value.
	 */
	public boolean isNullNumPotNeta() {
		return numPotNetaNull;
	}

	/**
	 * Getter of field DES_COND_FUNCIONAMIENTO.
	 */
	public String getDesCondFuncionamiento() {
		if (desCondFuncionamiento == null) {
			return "";
		}
		else if (desCondFuncionamiento.equals("null")) {
		return "";
		}
		else {
			return desCondFuncionamiento;
		}
	}

	/**
	 * Setter of field DES_COND_FUNCIONAMIENTO.
	 */
	public void setDesCondFuncionamiento(String _desCondFuncionamiento) {
		this.desCondFuncionamiento = _desCondFuncionamiento;
		this.desCondFuncionamientoModified = true;
		this.desCondFuncionamientoNull = (desCondFuncionamiento == null);
	}

	/**
	 * Setter of field DES_COND_FUNCIONAMIENTO to NULL value.
	 */
	public void setNullDesCondFuncionamiento() {
		desCondFuncionamiento = null;
		this.desCondFuncionamientoModified = true;
		this.desCondFuncionamientoNull = true;
	}

	/**
	 * Checks if DES_COND_FUNCIONAMIENTO has NULL value.
	 */
	public boolean isNullDesCondFuncionamiento() {
		return desCondFuncionamientoNull;
	}

	/**
	 * Returns a copy of this object 
	 */
	public CenopePafuEscalonesTerm copy() {
		CenopePafuEscalonesTerm newObj = new CenopePafuEscalonesTerm();
		if (idPafuEscalonesTermNull) {
			newObj.setNullIdPafuEscalonesTerm();
		}
		else {
			newObj.setIdPafuEscalonesTerm(this.getIdPafuEscalonesTerm());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (idPafuTermicasNull) {
			newObj.setNullIdPafuTermicas();
		}
		else {
			newObj.setIdPafuTermicas(this.getIdPafuTermicas());
		}
		if (numPotNetaNull) {
			newObj.setNullNumPotNeta();
		}
		else {
			newObj.setNumPotNeta(this.getNumPotNeta());
		}
		if (desCondFuncionamientoNull) {
			newObj.setNullDesCondFuncionamiento();
		}
		else {
			newObj.setDesCondFuncionamiento(this.getDesCondFuncionamiento());
		}
		return newObj;
	}

	/**
	 * Reset all modified flags to FALSE.
	 */
	protected void resetModifiedFlags() {
		this.idPafuEscalonesTermModified = false;		
		this.codUsuarioActModified = false;		
		this.fecHorActModified = false;		
		this.optimistLockModified = false;		
		this.idPafuTermicasModified = false;		
		this.numPotNetaModified = false;		
		this.desCondFuncionamientoModified = false;		
	}

	/**
	 * Set all modified flags to TRUE.
	 */
	protected void setModifiedFlags() {
		this.idPafuEscalonesTermModified = true;		
		this.codUsuarioActModified = true;		
		this.fecHorActModified = true;		
		this.optimistLockModified = true;		
		this.idPafuTermicasModified = true;		
		this.numPotNetaModified = true;		
		this.desCondFuncionamientoModified = true;		
	}

	/**
	 * Inserts a new row in a table 
	 * @param _connection database connection 
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (idPafuEscalonesTermModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_ESCALONES_TERM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuTermicasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_TERMICAS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numPotNetaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_POT_NETA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desCondFuncionamientoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DES_COND_FUNCIONAMIENTO");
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
		StringBuffer strSentence = new StringBuffer("INSERT INTO CENOPE_PAFU_ESCALONES_TERM(".length() + strColumns.length() + ") VALUES (".length() + strValues.length() + ")".length());
		strSentence.append("INSERT INTO CENOPE_PAFU_ESCALONES_TERM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPafuEscalonesTermModified) {
				if (idPafuEscalonesTermNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idPafuEscalonesTerm);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idPafuTermicasModified) {
				if (idPafuTermicasNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idPafuTermicas);
				}
				iIndex++;
			}
			if (numPotNetaModified) {
				if (numPotNetaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, numPotNeta);
				}
				iIndex++;
			}
			if (desCondFuncionamientoModified) {
				if (desCondFuncionamientoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, desCondFuncionamiento);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts a new row in a table.  Sets a value for all the fields, including the ones 
	 * which were not explicitly set by the user using the setters 
	 * @param _connection database connection 
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPafuEscalonesTermNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idPafuEscalonesTerm);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idPafuTermicasNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idPafuTermicas);
			}
			iIndex++;
			if (numPotNetaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, numPotNeta);
			}
			iIndex++;
			if (desCondFuncionamientoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, desCondFuncionamiento);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the modified fields of this row in the table
	 * 
	 * @param _connection JDBC connection to be used in operation
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(147);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPafuEscalonesTermModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_ESCALONES_TERM" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuTermicasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TERMICAS" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numPotNetaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_POT_NETA" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCondFuncionamientoModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_COND_FUNCIONAMIENTO" + "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer("UPDATE CENOPE_PAFU_ESCALONES_TERM SET ".length() + strSet.length() + " WHERE ID_PAFU_ESCALONES_TERM=? AND OPTIMIST_LOCK=?".length());
			strSentence.append("UPDATE CENOPE_PAFU_ESCALONES_TERM SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_ESCALONES_TERM=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuEscalonesTermModified) {
					if (idPafuEscalonesTermNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idPafuEscalonesTerm);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idPafuTermicasModified) {
					if (idPafuTermicasNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idPafuTermicas);
					}
					iIndex++;
				}
				if (numPotNetaModified) {
					if (numPotNetaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, numPotNeta);
					}
					iIndex++;
				}
				if (desCondFuncionamientoModified) {
					if (desCondFuncionamientoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, desCondFuncionamiento);
					}
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPafuEscalonesTerm);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ESCALONES_TERM");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes a row in a table 
	 * @param _connection database connection 
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuEscalonesTerm);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_ESCALONES_TERM");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Get a CenopePafuEscalonesTerm from database
	 */
	public static CenopePafuEscalonesTerm read(Connection _connection, long _idPafuEscalonesTerm) throws SQLException {
		CenopePafuEscalonesTerm refCenopePafuEscalonesTerm = new CenopePafuEscalonesTerm();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuEscalonesTerm);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuEscalonesTerm.loadResultSet(rs);
		}
		else {
			refCenopePafuEscalonesTerm = null;
		}
		ps.close();
		return refCenopePafuEscalonesTerm;
	}

	/**
	 * Loads the value of each field in an instance of this class with the corresponding field's value of the row actually pointed by the ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
			this.idPafuEscalonesTerm = _rs.getLong("ID_PAFU_ESCALONES_TERM");
			this.idPafuEscalonesTermNull = _rs.wasNull();
			this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			this.codUsuarioActNull = _rs.wasNull();
			if (_rs.getDate("FEC_HOR_ACT") != null)
				this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
			else
				this.fecHorAct = null;
			this.fecHorActNull = _rs.wasNull();
			this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
			this.optimistLockNull = _rs.wasNull();
			this.idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
			this.idPafuTermicasNull = _rs.wasNull();
			this.numPotNeta = _rs.getDouble("NUM_POT_NETA");
			this.numPotNetaNull = _rs.wasNull();
			this.desCondFuncionamiento = _rs.getString("DES_COND_FUNCIONAMIENTO");
			this.desCondFuncionamientoNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Gets a Vector of CenopePafuEscalonesTerm with the rows that meet the criteria specified in _where sorted by _sort
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_ESCALONES_TERM ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuEscalonesTermes = new Vector();
		while (ls_rs.next()) {
			CenopePafuEscalonesTerm myCenopePafuEscalonesTerm = new CenopePafuEscalonesTerm();
			myCenopePafuEscalonesTerm.loadResultSet(ls_rs);
			myCenopePafuEscalonesTermes.addElement(myCenopePafuEscalonesTerm);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuEscalonesTermes;
	}

	/**
	 * Gets an iterator of CenopePafuEscalonesTerm with the rows that meet the criteria specified in _where sorted by _sort
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_ESCALONES_TERM ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuEscalonesTermes = new SQLIterator(ls_rs);
		return itCenopePafuEscalonesTermes;
	}

	/**
	 * Count the number of rows that meet certain criteria. 
	 * Criteria must be written as an expression in an SQL language like sentence. 
	 * @param _where expresion in SQL language stating criteria to be met to consider the row to count 
	 * @return the number of rows that meets the specified criteria. 
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_ESCALONES_TERM ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
	 * Gets the sum of the values of a column for the records that meet certain criteria. 
	 * Criteria are written as an expression in an SQL language like sentence. 
	 * @param _where expresion in SQL language stating criteria to be met to consider the row which value is going to be summed 
	 * @param _columnName column in which the sum is applied 
	 * @return the sum of column _columnName for the rows that meet the specified criteria. 
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_ESCALONES_TERM ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
	 * Applies an SQL aggregate function to a column for the records that meet certain criteria. 
	 * Criteria are written as an expression in an SQL language like sentence. 
	 * @param _where expresion in SQL language stating criteria to be met to consider the row 
	 * @param _columnName column in which the function is applied 
	 * @param _function SQL aggregate function to apply 
	 * @return the result of _function over column _columnName for the rows that meet the specified criteria. 
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_ESCALONES_TERM ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}	
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Gets the highest value of a column for the records that meet certain criteria. 
	 * Criteria are written as an expression in an SQL language like sentence. 
	 * @param _where expression in SQL language stating criteria to be met to consider the row which value is going to be used to get the maximum value 
	 * @param _columnName column in which the maximum is calculated 
	 * @return the highest value of column _columnName for the rows that meet the specified criteria (if it is a numeric column gets a Double object and if it is a date column gets a
	 * 		java.sql.Date object). 
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Gets the lowest value of a column for the records that meet certain criteria. 
	 * Criteria are written as an expression in an SQL language like sentence. 
	 * @param _where expression in SQL language stating criteria to be met to consider the row which value is going to be used to get the minimum value 
	 * @param _columnName column in which the minimum is calculated 
	 * @return the lowest value of column _columnName for the rows that meet the specified criteria (if it is a numeric column gets a Double object and if it is a date column gets a
	 * 		java.sql.Date object). 
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assign a new object key automatically using an Oracle SEQUENCE called CENOPE_SEQ_PAFU_ESCALONES_TERM 
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_ESCALONES_TERM.NEXTVAL FROM DUAL");
			if (rs.next()) { 
				setIdPafuEscalonesTerm(rs.getLong(1)); 
			}
			rs.close();
		}
		finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Assign a new object key automatically using an Oracle SEQUENCE called CENOPE_SEQ_PAFU_ESCALONES_TERM 
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator for the SQL objects
	 */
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
				CenopePafuEscalonesTerm myCenopePafuEscalonesTerm = new CenopePafuEscalonesTerm();
				myCenopePafuEscalonesTerm.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuEscalonesTerm;
			}
			else {
				throw new java.util.NoSuchElementException();
			}
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
