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
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupTabla {
	// table name: CENOPE_PAFU_PRESUP_TABLA
	// primary key: ID_PRESUP_TABLA
	private long idPresupTabla;
	private boolean idPresupTablaNull = true;
	private boolean idPresupTablaModified = false;
	
	// not a primary key: UPDATE_PROGRAM
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	
	// not a primary key: UPDATE_USER
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	
	// not a primary key: CREATE_DATE
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	
	// not a primary key: UPDATE_DATE
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	
	// not a primary key: OPTIMIST_LOCK
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	// not a primary key: ID_PAFU_PRESUPUESTO
	private long idPafuPresupuesto;
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;
	
	// not a primary key: COEFICIENTE
	private double coeficiente;
	private boolean coeficienteNull = true;
	private boolean coeficienteModified = false;
	
	// not a primary key: UNO
	private double uno;
	private boolean unoNull = true;
	private boolean unoModified = false;
	
	// not a primary key: DOS
	private double dos;
	private boolean dosNull = true;
	private boolean dosModified = false;
	
	// not a primary key: TRES
	private double tres;
	private boolean tresNull = true;
	private boolean tresModified = false;
	
	// not a primary key: CUATRO
	private double cuatro;
	private boolean cuatroNull = true;
	private boolean cuatroModified = false;
	
	// not a primary key: CINCO
	private double cinco;
	private boolean cincoNull = true;
	private boolean cincoModified = false;
	
	// not a primary key: SEIS
	private double seis;
	private boolean seisNull = true;
	private boolean seisModified = false;
	
	// not a primary key: NUM_PESTANA
	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;
	
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TABLA(ID_PRESUP_TABLA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PAFU_PRESUPUESTO,COEFICIENTE,UNO,DOS,TRES,CUATRO,CINCO,SEIS,NUM_PESTANA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_TABLA WHERE ID_PRESUP_TABLA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA WHERE ID_PRESUP_TABLA=?";
	
	/**
	 * Column ID_PRESUP_TABLA: Primary key
	 * @return long value of the field
	 */
	public long getIdPresupTabla() {
		return idPresupTabla;
	}
	/**
	 * Column ID_PRESUP_TABLA: Primary key
	 * @param _idPresupTabla new value for the field
	 */
	public void setIdPresupTabla(long _idPresupTabla) {
		idPresupTabla = _idPresupTabla;
		idPresupTablaModified = true;
		idPresupTablaNull = false;
	}

	/**
	 * Column ID_PRESUP_TABLA: Primary key
	 * Set to NULL
	 */
	public void setNullIdPresupTabla() {
		idPresupTabla = (long)0;
		idPresupTablaModified = true;
		idPresupTablaNull = true;
	}
	
	public static double sumIdPresupTabla(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PRESUP_TABLA");
	}
	
	/**
	 * Column ID_PRESUP_TABLA: Primary key
	 * @return boolean True if the field is null, otherwise false
	 */
	 public boolean isNullIdPresupTabla() {
	 	return idPresupTablaNull;
	 }
	 
	 /**
	  * Column UPDATE_PROGRAM: Not a primary key
	  * @return String value of the field
	  */
	 public String getUpdateProgram() {
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
	 	return updateProgram;
	 }
	 
	 /**
	  * Column UPDATE_PROGRAM: Not a primary key
	  * @param _updateProgram new value for the field
	  */
	 public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);	 
	 }
	 
	 /**
	  * Column UPDATE_PROGRAM: Not a primary key
	  * Set to NULL
	  */
	 public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;	 
	 }
	 
	 /**
	  * Column UPDATE_PROGRAM: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullUpdateProgram() {
	 	return updateProgramNull;
	 }
	 
	 /**
	  * Column UPDATE_USER: Not a primary key
	  * @return String value of the field
	  */
	 public String getUpdateUser() {
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
	 	return updateUser;
	 }
	 
	 /**
	  * Column UPDATE_USER: Not a primary key
	  * @param _updateUser new value for the field
	  */
	 public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);	 
	 }
	 
	 /**
	  * Column UPDATE_USER: Not a primary key
	  * Set to NULL
	  */
	 public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;	 
	 }
	 
	 /**
	  * Column UPDATE_USER: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullUpdateUser() {
	 	return updateUserNull;
	 }
	 
	 /**
	  * Column CREATE_DATE: Not a primary key
	  * @return Date value of the field
	  */
	 public Date getCreateDate() {
		return createDate;	 
	 }
	 
	 /**
	  * Column CREATE_DATE: Not a primary key
	  * @param _createDate new value for the field
	  */
	 public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);	 
	 }
	 
	 /**
	  * Column CREATE_DATE: Not a primary key
	  * @param _createDate new value for the field
	  */
	 public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);	 
	 }
	 
	 /**
	  * Column CREATE_DATE: Not a primary key
	  * Set to NULL
	  */
	 public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;	 
	 }
	 
	 /**
	  * Column CREATE_DATE: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullCreateDate() {
	 	return createDateNull;
	 }
	 
	 /**
	  * Column UPDATE_DATE: Not a primary key
	  * @return Date value of the field
	  */
	 public Date getUpdateDate() {
		return updateDate;	 
	 }
	 
	 /**
	  * Column UPDATE_DATE: Not a primary key
	  * @param _updateDate new value for the field
	  */
	 public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);	 
	 }
	 
	 /**
	  * Column UPDATE_DATE: Not a primary key
	  * @param _updateDate new value for the field
	  */
	 public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);	 
	 }
	 
	 /**
	  * Column UPDATE_DATE: Not a primary key
	  * Set to NULL
	  */
	 public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;	 
	 }
	 
	 /**
	  * Column UPDATE_DATE: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullUpdateDate() {
	 	return updateDateNull;
	 }
	 
	 /**
	  * Column OPTIMIST_LOCK: Not a primary key
	  * @return long value of the field
	  */
	 public long getOptimistLock() {
		return optimistLock;	 
	 }
	 
	 /**
	  * Column OPTIMIST_LOCK: Not a primary key
	  * @param _optimistLock new value for the field
	  */
	 public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;	 
	 }

	 /**
	  * Column OPTIMIST_LOCK: Not a primary key
	  * Set to NULL
	  */
	 public void setNullOptimistLock() {
		optimistLock = (long)0;
		optimistLockModified = true;
		optimistLockNull = true;	 
	 }
	 
	 public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	 }
	 
	 /**
	  * Column OPTIMIST_LOCK: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullOptimistLock() {
	 	return optimistLockNull;
	 }
	 
	 /**
	  * Column ID_PAFU_PRESUPUESTO: Not a primary key
	  * @return long value of the field
	  */
	 public long getIdPafuPresupuesto() {
		return idPafuPresupuesto;	 
	 }
	 
	 /**
	  * Column ID_PAFU_PRESUPUESTO: Not a primary key
	  * @param _idPafuPresupuesto new value for the field
	  */
	 public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
		idPafuPresupuesto = _idPafuPresupuesto;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = false;	 
	 }

	 /**
	  * Column ID_PAFU_PRESUPUESTO: Not a primary key
	  * Set to NULL
	  */
	 public void setNullIdPafuPresupuesto() {
		idPafuPresupuesto = (long)0;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = true;	 
	 }
	 
	 public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	 }
	 
	 /**
	  * Column ID_PAFU_PRESUPUESTO: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullIdPafuPresupuesto() {
	 	return idPafuPresupuestoNull;
	 }
	 
	 /**
	  * Column COEFICIENTE: Not a primary key
	  * @return double value of the field
	  */
	 public double getCoeficiente() {
		return coeficiente;	 
	 }
	 
	 /**
	  * Column COEFICIENTE: Not a primary key
	  * @param _coeficiente new value for the field
	  */
	 public void setCoeficiente(double _coeficiente) {
		coeficiente = _coeficiente;
		coeficienteModified = true;
		coeficienteNull = false;	 
	 }

	 /**
	  * Column COEFICIENTE: Not a primary key
	  * Set to NULL
	  */
	 public void setNullCoeficiente() {
		coeficiente = 0.0;
		coeficienteModified = true;
		coeficienteNull = true;	 
	 }
	 
	 public static double sumCoeficiente(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COEFICIENTE");
	 }
	 
	 /**
	  * Column COEFICIENTE: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullCoeficiente() {
	 	return coeficienteNull;
	 }
	 
	 /**
	  * Column UNO: Not a primary key
	  * @return double value of the field
	  */
	 public double getUno() {
		return uno;	 
	 }
	 
	 /**
	  * Column UNO: Not a primary key
	  * @param _uno new value for the field
	  */
	 public void setUno(double _uno) {
		uno = _uno;
		unoModified = true;
		unoNull = false;	 
	 }

	 /**
	  * Column UNO: Not a primary key
	  * Set to NULL
	  */
	 public void setNullUno() {
		uno = 0.0;
		unoModified = true;
		unoNull = true;	 
	 }
	 
	 public static double sumUno(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UNO");
	 }
	 
	 /**
	  * Column UNO: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullUno() {
	 	return unoNull;
	 }
	 
	 /**
	  * Column DOS: Not a primary key
	  * @return double value of the field
	  */
	 public double getDos() {
		return dos;	 
	 }
	 
	 /**
	  * Column DOS: Not a primary key
	  * @param _dos new value for the field
	  */
	 public void setDos(double _dos) {
		dos = _dos;
		dosModified = true;
		dosNull = false;	 
	 }

	 /**
	  * Column DOS: Not a primary key
	  * Set to NULL
	  */
	 public void setNullDos() {
		dos = 0.0;
		dosModified = true;
		dosNull = true;	 
	 }
	 
	 public static double sumDos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DOS");
	 }
	 
	 /**
	  * Column DOS: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullDos() {
	 	return dosNull;
	 }
	 
	 /**
	  * Column TRES: Not a primary key
	  * @return double value of the field
	  */
	 public double getTres() {
		return tres;	 
	 }
	 
	 /**
	  * Column TRES: Not a primary key
	  * @param _tres new value for the field
	  */
	 public void setTres(double _tres) {
		tres = _tres;
		tresModified = true;
		tresNull = false;	 
	 }

	 /**
	  * Column TRES: Not a primary key
	  * Set to NULL
	  */
	 public void setNullTres() {
		tres = 0.0;
		tresModified = true;
		tresNull = true;	 
	 }
	 
	 public static double sumTres(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TRES");
	 }
	 
	 /**
	  * Column TRES: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullTres() {
	 	return tresNull;
	 }
	 
	 /**
	  * Column CUATRO: Not a primary key
	  * @return double value of the field
	  */
	 public double getCuatro() {
		return cuatro;	 
	 }
	 
	 /**
	  * Column CUATRO: Not a primary key
	  * @param _cuatro new value for the field
	  */
	 public void setCuatro(double _cuatro) {
		cuatro = _cuatro;
		cuatroModified = true;
		cuatroNull = false;	 
	 }

	 /**
	  * Column CUATRO: Not a primary key
	  * Set to NULL
	  */
	 public void setNullCuatro() {
		cuatro = 0.0;
		cuatroModified = true;
		cuatroNull = true;	 
	 }
	 
	 public static double sumCuatro(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CUATRO");
	 }
	 
	 /**
	  * Column CUATRO: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullCuatro() {
	 	return cuatroNull;
	 }
	 
	 /**
	  * Column CINCO: Not a primary key
	  * @return double value of the field
	  */
	 public double getCinco() {
		return cinco;	 
	 }
	 
	 /**
	  * Column CINCO: Not a primary key
	  * @param _cinco new value for the field
	  */
	 public void setCinco(double _cinco) {
		cinco = _cinco;
		cincoModified = true;
		cincoNull = false;	 
	 }

	 /**
	  * Column CINCO: Not a primary key
	  * Set to NULL
	  */
	 public void setNullCinco() {
		cinco = 0.0;
		cincoModified = true;
		cincoNull = true;	 
	 }
	 
	 public static double sumCinco(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CINCO");
	 }
	 
	 /**
	  * Column CINCO: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullCinco() {
	 	return cincoNull;
	 }
	 
	 /**
	  * Column SEIS: Not a primary key
	  * @return double value of the field
	  */
	 public double getSeis() {
		return seis;	 
	 }
	 
	 /**
	  * Column SEIS: Not a primary key
	  * @param _seis new value for the field
	  */
	 public void setSeis(double _seis) {
		seis = _seis;
		seisModified = true;
		seisNull = false;	 
	 }

	 /**
	  * Column SEIS: Not a primary key
	  * Set to NULL
	  */
	 public void setNullSeis() {
		seis = 0.0;
		seisModified = true;
		seisNull = true;	 
	 }
	 
	 public static double sumSeis(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SEIS");
	 }
	 
	 /**
	  * Column SEIS: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullSeis() {
	 	return seisNull;
	 }
	 
	 /**
	  * Column NUM_PESTANA: Not a primary key
	  * @return long value of the field
	  */
	 public long getNumPestana() {
		return numPestana;	 
	 }
	 
	 /**
	  * Column NUM_PESTANA: Not a primary key
	  * @param _numPestana new value for the field
	  */
	 public void setNumPestana(long _numPestana) {
		numPestana = _numPestana;
		numPestanaModified = true;
		numPestanaNull = false;	 
	 }

	 /**
	  * Column NUM_PESTANA: Not a primary key
	  * Set to NULL
	  */
	 public void setNullNumPestana() {
		numPestana = (long)0;
		numPestanaModified = true;
		numPestanaNull = true;	 
	 }
	 
	 public static double sumNumPestana(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_PESTANA");
	 }
	 
	 /**
	  * Column NUM_PESTANA: Not a primary key
	  * @return boolean True if the field is null, otherwise false
	  */
	 public boolean isNullNumPestana() {
	 	return numPestanaNull;
	 }
	 
	public CenopePafuPresupTabla copy() {
		CenopePafuPresupTabla newObj = new CenopePafuPresupTabla();
		if (idPresupTablaNull) newObj.setNullIdPresupTabla(); else newObj.setIdPresupTabla(getIdPresupTabla());
		if (updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
		if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		if (idPafuPresupuestoNull) newObj.setNullIdPafuPresupuesto(); else newObj.setIdPafuPresupuesto(getIdPafuPresupuesto());
		if (coeficienteNull) newObj.setNullCoeficiente(); else newObj.setCoeficiente(getCoeficiente());
		if (unoNull) newObj.setNullUno(); else newObj.setUno(getUno());
		if (dosNull) newObj.setNullDos(); else newObj.setDos(getDos());
		if (tresNull) newObj.setNullTres(); else newObj.setTres(getTres());
		if (cuatroNull) newObj.setNullCuatro(); else newObj.setCuatro(getCuatro());
		if (cincoNull) newObj.setNullCinco(); else newObj.setCinco(getCinco());
		if (seisNull) newObj.setNullSeis(); else newObj.setSeis(getSeis());
		if (numPestanaNull) newObj.setNullNumPestana(); else newObj.setNumPestana(getNumPestana());
		
		return newObj;
	}

	protected void resetModifiedFlags() {
		idPresupTablaModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idPafuPresupuestoModified = false;
		coeficienteModified = false;
		unoModified = false;
		dosModified = false;
		tresModified = false;
		cuatroModified = false;
		cincoModified = false;
		seisModified = false;
		numPestanaModified = false;
		
	}

	protected void setModifiedFlags() {
		idPresupTablaModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idPafuPresupuestoModified = true;
		coeficienteModified = true;
		unoModified = true;
		dosModified = true;
		tresModified = true;
		cuatroModified = true;
		cincoModified = true;
		seisModified = true;
		numPestanaModified = true;
		
	}

	/**
	 * Inserts this object in the database, only with its modified fields
	 * @param _connection connection
	 * @return true if the insertion was successful
	 * @see #insertAll
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// fields
		StringBuffer strColumns = new StringBuffer(186);
		StringBuffer strValues = new StringBuffer(45);
		char cFirstTime = ' ';
		
		if (idPresupTablaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRESUP_TABLA");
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
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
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
		if (idPafuPresupuestoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (coeficienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COEFICIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (unoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UNO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (dosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tresModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TRES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cuatroModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CUATRO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cincoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CINCO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (seisModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numPestanaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_PESTANA");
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
		
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TABLA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPresupTablaModified) {
				if (idPresupTablaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPresupTabla);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (idPafuPresupuestoModified) {
				if (idPafuPresupuestoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPafuPresupuesto);
				iIndex++;
			}
			if (coeficienteModified) {
				if (coeficienteNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, coeficiente);
				iIndex++;
			}
			if (unoModified) {
				if (unoNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, uno);
				iIndex++;
			}
			if (dosModified) {
				if (dosNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, dos);
				iIndex++;
			}
			if (tresModified) {
				if (tresNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, tres);
				iIndex++;
			}
			if (cuatroModified) {
				if (cuatroNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, cuatro);
				iIndex++;
			}
			if (cincoModified) {
				if (cincoNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, cinco);
				iIndex++;
			}
			if (seisModified) {
				if (seisNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, seis);
				iIndex++;
			}
			if (numPestanaModified) {
				if (numPestanaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, numPestana);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Inserts this object in the database, inserting all its fields regardless of the modified flags
	 * @param _connection connection
	 * @return true if the insertion was successful
	 * @see #insert
 	 */
	public boolean insertAll(Connection _connection) throws SQLException	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPresupTablaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPresupTabla);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (idPafuPresupuestoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuPresupuesto);
			iIndex++;
			if (coeficienteNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, coeficiente);
			iIndex++;
			if (unoNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, uno);
			iIndex++;
			if (dosNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, dos);
			iIndex++;
			if (tresNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, tres);
			iIndex++;
			if (cuatroNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, cuatro);
			iIndex++;
			if (cincoNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, cinco);
			iIndex++;
			if (seisNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, seis);
			iIndex++;
			if (numPestanaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, numPestana);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if(ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Updates this object in the database. This object must exist in the database
	 * @param _connection connection
	 * @return true if the update was successful or there was nothing to update
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(216);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock=1;
		// Fields to set
		if (idPresupTablaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_TABLA");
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
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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
		if (idPafuPresupuestoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (coeficienteModified) {
			strSet.append(cFirstTime);
			strSet.append("COEFICIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (unoModified) {
			strSet.append(cFirstTime);
			strSet.append("UNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (dosModified) {
			strSet.append(cFirstTime);
			strSet.append("DOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tresModified) {
			strSet.append(cFirstTime);
			strSet.append("TRES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cuatroModified) {
			strSet.append(cFirstTime);
			strSet.append("CUATRO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cincoModified) {
			strSet.append(cFirstTime);
			strSet.append("CINCO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (seisModified) {
			strSet.append(cFirstTime);
			strSet.append("SEIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numPestanaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_PESTANA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if (hasColumnToUpdate)	{
			// There are some fields that have been modified
			StringBuffer strSentence = new StringBuffer(80 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TABLA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PRESUP_TABLA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try	{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPresupTablaModified) {
					if (idPresupTablaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPresupTabla);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (idPafuPresupuestoModified) {
					if (idPafuPresupuestoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPafuPresupuesto);
					iIndex++;
				}
				if (coeficienteModified) {
					if (coeficienteNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, coeficiente);
					iIndex++;
				}
				if (unoModified) {
					if (unoNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, uno);
					iIndex++;
				}
				if (dosModified) {
					if (dosNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, dos);
					iIndex++;
				}
				if (tresModified) {
					if (tresNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, tres);
					iIndex++;
				}
				if (cuatroModified) {
					if (cuatroNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, cuatro);
					iIndex++;
				}
				if (cincoModified) {
					if (cincoNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, cinco);
					iIndex++;
				}
				if (seisModified) {
					if (seisNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, seis);
					iIndex++;
				}
				if (numPestanaModified) {
					if (numPestanaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, numPestana);
					iIndex++;
				}
				// the optimistic lock cycles through 1..99
				if (optimistLock < 99 )
					lNextOptimistLock = optimistLock+1;
				else
					lNextOptimistLock=1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPresupTabla);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA");
			}
			finally {
				if(psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Deletes this object from the database.
	 * @param _connection DB Connection
	 * @return true if the deletion was successful
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try	{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPresupTabla);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA");
		}
		finally {
			if(ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Reads an object from the database by its primary key
	 * @param _connection DB Connection
	 * @return CenopePafuPresupTabla the read object, or null if it does not exist
	 */
	public static CenopePafuPresupTabla read(Connection _connection, long _idPresupTabla) throws SQLException {
		CenopePafuPresupTabla refCenopePafuPresupTabla = new CenopePafuPresupTabla();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPresupTabla);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuPresupTabla.loadResultSet(rs);
		} else {
			refCenopePafuPresupTabla = null;
		}
		ps.close();
		return refCenopePafuPresupTabla;
	}
	
	/**
	 * Populates this object from the corresponding Result Set, without fetching the Result Set
	 * @param _rs The ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPresupTabla = _rs.getLong("ID_PRESUP_TABLA");
		idPresupTablaNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		idPafuPresupuestoNull = _rs.wasNull();
		coeficiente = _rs.getDouble("COEFICIENTE");
		coeficienteNull = _rs.wasNull();
		uno = _rs.getDouble("UNO");
		unoNull = _rs.wasNull();
		dos = _rs.getDouble("DOS");
		dosNull = _rs.wasNull();
		tres = _rs.getDouble("TRES");
		tresNull = _rs.wasNull();
		cuatro = _rs.getDouble("CUATRO");
		cuatroNull = _rs.wasNull();
		cinco = _rs.getDouble("CINCO");
		cincoNull = _rs.wasNull();
		seis = _rs.getDouble("SEIS");
		seisNull = _rs.wasNull();
		numPestana = _rs.getLong("NUM_PESTANA");
		numPestanaNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
	 	String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA ";
	 	if (_where != null && _where.trim().length() > 0) {
	 		query = query + "WHERE " + _where + " ";
	 	}
	 	if (_sort != null && _sort.trim().length() > 0) {
	 		query = query + " ORDER BY " + _sort + " ";
	 	}
	 	Statement myStatement = _connection.createStatement();
	 	ResultSet ls_rs = myStatement.executeQuery(query);
	 	Vector myCenopePafuPresupTablaes = new Vector();
	 	while(ls_rs.next()) { 
	 		CenopePafuPresupTabla myCenopePafuPresupTabla = new CenopePafuPresupTabla();
	 		myCenopePafuPresupTabla.loadResultSet(ls_rs);
			myCenopePafuPresupTablaes.addElement(myCenopePafuPresupTabla);
	 	}
	 	ls_rs.close();
	 	myStatement.close();
	 	return myCenopePafuPresupTablaes;
	}
	
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
	 	String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA ";
	 	if (_where != null && _where.trim().length() > 0) {
	 		query = query + "WHERE " + _where + " ";
	 	}
	 	if (_sort != null && _sort.trim().length() > 0) {
	 		query = query + " ORDER BY " + _sort + " ";
	 	}
	 	Statement myStatement = _connection.createStatement();
	 	ResultSet ls_rs = myStatement.executeQuery(query);
	 	ISQLIterator itCenopePafuPresupTablaes = new SQLIterator(ls_rs);
		return itCenopePafuPresupTablaes;
	}
	
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuPresupTabla myCenopePafuPresupTabla = new CenopePafuPresupTabla();
				myCenopePafuPresupTabla.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupTabla;
			} else {
				throw new NoSuchElementException();
			}
		}
		
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
	
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TABLA ";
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
	
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TABLA ";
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
	
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA ";
	 	if (_where != null && _where.trim().length() > 0) {
	 		query = query + "WHERE " + _where + " ";
	 	}
	 	Statement myStatement = _connection.createStatement();
	 	ResultSet ls_rs = myStatement.executeQuery(query);
	 	Object obj_result = null;
	 	if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
	 	ls_rs.close();
    	myStatement.close();
    	return obj_result;
	}
	
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX"); 
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_TABLA.NEXTVAL FROM DUAL");
			if (rs.next()) setIdPresupTabla(rs.getLong(1));
			rs.close();
		} finally {
			if (st != null) st.close();
		}
	}
	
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
	
}
