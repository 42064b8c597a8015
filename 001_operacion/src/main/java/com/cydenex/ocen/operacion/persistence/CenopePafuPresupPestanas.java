package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopePafuPresupPestanas {

	/**
	 * Insert CENOPE_PAFU_PRESUP_PESTANAS
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_PESTANAS(ID_PRESUP_PESTANA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO,NUM_PESTANA,GAS_PCS,ENERGIA_NETA,MINIMO_TECNICO,PLENA_CARGA,POT_MAXIMA,EFICIENCIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Delete CENOPE_PAFU_PRESUP_PESTANAS
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_PESTANAS WHERE ID_PRESUP_PESTANA=? AND OPTIMIST_LOCK=?";
	/**
	 * Read CENOPE_PAFU_PRESUP_PESTANAS
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS WHERE ID_PRESUP_PESTANA=?";
	/**
	 * ID_PRESUP_PESTANA: numérico
	 * Primary Key
	 */
	private long idPresupPestana;
	private boolean idPresupPestanaNull = true;
	private boolean idPresupPestanaModified = false;

	/**
	 * UPDATE_PROGRAM: carácter
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * UPDATE_USER: carácter
	 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * CREATE_DATE_TS: fecha/hora
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	/**
	 * UPDATE_DATE_TS: fecha/hora
	 */
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	/**
	 * OPTIMIST_LOCK: numérico
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * ID_PAFU_PRESUPUESTO: numérico
	 */
	private long idPafuPresupuesto;
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;

	/**
	 * NUM_PESTANA: numérico
	 */
	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;

	/**
	 * GAS_PCS: numérico
	 */
	private double gasPcs;
	private boolean gasPcsNull = true;
	private boolean gasPcsModified = false;

	/**
	 * ENERGIA_NETA: numérico
	 */
	private double energiaNeta;
	private boolean energiaNetaNull = true;
	private boolean energiaNetaModified = false;

	/**
	 * MINIMO_TECNICO: numérico
	 */
	private double minimoTecnico;
	private boolean minimoTecnicoNull = true;
	private boolean minimoTecnicoModified = false;

	/**
	 * PLENA_CARGA: numérico
	 */
	private double plenaCarga;
	private boolean plenaCargaNull = true;
	private boolean plenaCargaModified = false;

	/**
	 * POT_MAXIMA: numérico
	 */
	private double potMaxima;
	private boolean potMaximaNull = true;
	private boolean potMaximaModified = false;

	/**
	 * EFICIENCIA: numérico
	 */
	private double eficiencia;
	private boolean eficienciaNull = true;
	private boolean eficienciaModified = false;

	/**
	 * Get field IdPresupPestana
	 */
	public long getIdPresupPestana() {
		return idPresupPestana;
	}

	/**
	 * Set field IdPresupPestana
	 * @param _idPresupPestana : new field value
	 */
	public void setIdPresupPestana(long _idPresupPestana) {
		idPresupPestana = _idPresupPestana;
		idPresupPestanaModified = true;
		idPresupPestanaNull = false;
	}

	/**
	 * Set field IdPresupPestana to null
	 */
	public void setNullIdPresupPestana() {
		idPresupPestana = 0;
		idPresupPestanaModified = true;
		idPresupPestanaNull = true;
	}

	/**
	 * Get sum from column IdPresupPestana from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumIdPresupPestana(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PRESUP_PESTANA");
	}

	/**
	 * Return true if field idPresupPestana is null
	 * @return true if field idPresupPestana is null
	 */
	public boolean isNullIdPresupPestana() {
		return idPresupPestanaNull;
	}

	/**
	 * Get field UpdateProgram
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * Set field UpdateProgram
	 * @param _updateProgram : new field value
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram==null);
	}

	/**
	 * Set field UpdateProgram to null
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Return true if field updateProgram is null
	 * @return true if field updateProgram is null
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Get field UpdateUser
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	/**
	 * Set field UpdateUser
	 * @param _updateUser : new field value
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser==null);
	}

	/**
	 * Set field UpdateUser to null
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Return true if field updateUser is null
	 * @return true if field updateUser is null
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Get field CreateDateTs
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Set field CreateDateTs
	 * @param _createDateTs : new field value
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs==null);
	}

	/**
	 * Set field CreateDateTs to null
	 */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	/**
	 * Return true if field createDateTs is null
	 * @return true if field createDateTs is null
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/**
	 * Get field UpdateDateTs
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * Set field UpdateDateTs
	 * @param _updateDateTs : new field value
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs==null);
	}

	/**
	 * Set field UpdateDateTs to null
	 */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	/**
	 * Return true if field updateDateTs is null
	 * @return true if field updateDateTs is null
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/**
	 * Get field OptimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Set field OptimistLock
	 * @param _optimistLock : new field value
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set field OptimistLock to null
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Get sum from column OptimistLock from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Return true if field optimistLock is null
	 * @return true if field optimistLock is null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Get field IdPafuPresupuesto
	 */
	public long getIdPafuPresupuesto() {
		return idPafuPresupuesto;
	}

	/**
	 * Set field IdPafuPresupuesto
	 * @param _idPafuPresupuesto : new field value
	 */
	public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
		idPafuPresupuesto = _idPafuPresupuesto;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = false;
	}

	/**
	 * Set field IdPafuPresupuesto to null
	 */
	public void setNullIdPafuPresupuesto() {
		idPafuPresupuesto = 0;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = true;
	}

	/**
	 * Get sum from column IdPafuPresupuesto from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	}

	/**
	 * Return true if field idPafuPresupuesto is null
	 * @return true if field idPafuPresupuesto is null
	 */
	public boolean isNullIdPafuPresupuesto() {
		return idPafuPresupuestoNull;
	}

	/**
	 * Get field NumPestana
	 */
	public long getNumPestana() {
		return numPestana;
	}

	/**
	 * Set field NumPestana
	 * @param _numPestana : new field value
	 */
	public void setNumPestana(long _numPestana) {
		numPestana = _numPestana;
		numPestanaModified = true;
		numPestanaNull = false;
	}

	/**
	 * Set field NumPestana to null
	 */
	public void setNullNumPestana() {
		numPestana = 0;
		numPestanaModified = true;
		numPestanaNull = true;
	}

	/**
	 * Get sum from column NumPestana from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumNumPestana(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_PESTANA");
	}

	/**
	 * Return true if field numPestana is null
	 * @return true if field numPestana is null
	 */
	public boolean isNullNumPestana() {
		return numPestanaNull;
	}

	/**
	 * Get field GasPcs
	 */
	public double getGasPcs() {
		return gasPcs;
	}

	/**
	 * Set field GasPcs
	 * @param _gasPcs : new field value
	 */
	public void setGasPcs(double _gasPcs) {
		gasPcs = _gasPcs;
		gasPcsModified = true;
		gasPcsNull = false;
	}

	/**
	 * Set field GasPcs to null
	 */
	public void setNullGasPcs() {
		gasPcs = 0;
		gasPcsModified = true;
		gasPcsNull = true;
	}

	/**
	 * Get sum from column GasPcs from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumGasPcs(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "GAS_PCS");
	}

	/**
	 * Return true if field gasPcs is null
	 * @return true if field gasPcs is null
	 */
	public boolean isNullGasPcs() {
		return gasPcsNull;
	}

	/**
	 * Get field EnergiaNeta
	 */
	public double getEnergiaNeta() {
		return energiaNeta;
	}

	/**
	 * Set field EnergiaNeta
	 * @param _energiaNeta : new field value
	 */
	public void setEnergiaNeta(double _energiaNeta) {
		energiaNeta = _energiaNeta;
		energiaNetaModified = true;
		energiaNetaNull = false;
	}

	/**
	 * Set field EnergiaNeta to null
	 */
	public void setNullEnergiaNeta() {
		energiaNeta = 0;
		energiaNetaModified = true;
		energiaNetaNull = true;
	}

	/**
	 * Get sum from column EnergiaNeta from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumEnergiaNeta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENERGIA_NETA");
	}

	/**
	 * Return true if field energiaNeta is null
	 * @return true if field energiaNeta is null
	 */
	public boolean isNullEnergiaNeta() {
		return energiaNetaNull;
	}

	/**
	 * Get field MinimoTecnico
	 */
	public double getMinimoTecnico() {
		return minimoTecnico;
	}

	/**
	 * Set field MinimoTecnico
	 * @param _minimoTecnico : new field value
	 */
	public void setMinimoTecnico(double _minimoTecnico) {
		minimoTecnico = _minimoTecnico;
		minimoTecnicoModified = true;
		minimoTecnicoNull = false;
	}

	/**
	 * Set field MinimoTecnico to null
	 */
	public void setNullMinimoTecnico() {
		minimoTecnico = 0;
		minimoTecnicoModified = true;
		minimoTecnicoNull = true;
	}

	/**
	 * Get sum from column MinimoTecnico from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumMinimoTecnico(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MINIMO_TECNICO");
	}

	/**
	 * Return true if field minimoTecnico is null
	 * @return true if field minimoTecnico is null
	 */
	public boolean isNullMinimoTecnico() {
		return minimoTecnicoNull;
	}

	/**
	 * Get field PlenaCarga
	 */
	public double getPlenaCarga() {
		return plenaCarga;
	}

	/**
	 * Set field PlenaCarga
	 * @param _plenaCarga : new field value
	 */
	public void setPlenaCarga(double _plenaCarga) {
		plenaCarga = _plenaCarga;
		plenaCargaModified = true;
		plenaCargaNull = false;
	}

	/**
	 * Set field PlenaCarga to null
	 */
	public void setNullPlenaCarga() {
		plenaCarga = 0;
		plenaCargaModified = true;
		plenaCargaNull = true;
	}

	/**
	 * Get sum from column PlenaCarga from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumPlenaCarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PLENA_CARGA");
	}

	/**
	 * Return true if field plenaCarga is null
	 * @return true if field plenaCarga is null
	 */
	public boolean isNullPlenaCarga() {
		return plenaCargaNull;
	}

	/**
	 * Get field PotMaxima
	 */
	public double getPotMaxima() {
		return potMaxima;
	}

	/**
	 * Set field PotMaxima
	 * @param _potMaxima : new field value
	 */
	public void setPotMaxima(double _potMaxima) {
		potMaxima = _potMaxima;
		potMaximaModified = true;
		potMaximaNull = false;
	}

	/**
	 * Set field PotMaxima to null
	 */
	public void setNullPotMaxima() {
		potMaxima = 0;
		potMaximaModified = true;
		potMaximaNull = true;
	}

	/**
	 * Get sum from column PotMaxima from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumPotMaxima(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "POT_MAXIMA");
	}

	/**
	 * Return true if field potMaxima is null
	 * @return true if field potMaxima is null
	 */
	public boolean isNullPotMaxima() {
		return potMaximaNull;
	}

	/**
	 * Get field Eficiencia
	 */
	public double getEficiencia() {
		return eficiencia;
	}

	/**
	 * Set field Eficiencia
	 * @param _eficiencia : new field value
	 */
	public void setEficiencia(double _eficiencia) {
		eficiencia = _eficiencia;
		eficienciaModified = true;
		eficienciaNull = false;
	}

	/**
	 * Set field Eficiencia to null
	 */
	public void setNullEficiencia() {
		eficiencia = 0;
		eficienciaModified = true;
		eficienciaNull = true;
	}

	/**
	 * Get sum from column Eficiencia from table CenopePafuPresupPestanases
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return sum result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static double sumEficiencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "EFICIENCIA");
	}

	/**
	 * Return true if field eficiencia is null
	 * @return true if field eficiencia is null
	 */
	public boolean isNullEficiencia() {
		return eficienciaNull;
	}

	public CenopePafuPresupPestanas copy() {
		CenopePafuPresupPestanas newObj = new CenopePafuPresupPestanas();
		if(idPresupPestanaNull) {
			newObj.setNullIdPresupPestana();
		} else {
			newObj.setIdPresupPestana(this.getIdPresupPestana());
		}
		if(updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if(updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if(createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(this.getCreateDateTs());
		}
		if(updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}
		if(optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(idPafuPresupuestoNull) {
			newObj.setNullIdPafuPresupuesto();
		} else {
			newObj.setIdPafuPresupuesto(this.getIdPafuPresupuesto());
		}
		if(numPestanaNull) {
			newObj.setNullNumPestana();
		} else {
			newObj.setNumPestana(this.getNumPestana());
		}
		if(gasPcsNull) {
			newObj.setNullGasPcs();
		} else {
			newObj.setGasPcs(this.getGasPcs());
		}
		if(energiaNetaNull) {
			newObj.setNullEnergiaNeta();
		} else {
			newObj.setEnergiaNeta(this.getEnergiaNeta());
		}
		if(minimoTecnicoNull) {
			newObj.setNullMinimoTecnico();
		} else {
			newObj.setMinimoTecnico(this.getMinimoTecnico());
		}
		if(plenaCargaNull) {
			newObj.setNullPlenaCarga();
		} else {
			newObj.setPlenaCarga(this.getPlenaCarga());
		}
		if(potMaximaNull) {
				newObj.setNullPotMaxima();
			} else {
				newObj.setPotMaxima(this.getPotMaxima());
			}
		if(eficienciaNull) {
			newObj.setNullEficiencia();
		} else {
			newObj.setEficiencia(this.getEficiencia());
		}
		return newObj;
	}

	/**
	 * Colocamos todos los flags de modificación a false
	 * Es especialmente útil cuando se acaba de recuperar el bean de base
	 * de datos y todavía no se ha empezado a utilizar para modificarlo
	 */
	protected void resetModifiedFlags() {
		idPresupPestanaModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPafuPresupuestoModified = false;
		numPestanaModified = false;
		gasPcsModified = false;
		energiaNetaModified = false;
		minimoTecnicoModified = false;
		plenaCargaModified = false;
		potMaximaModified = false;
		eficienciaModified = false;
	}

	/**
	 * Colocamos todos los flags de modificación a true
	 */
	protected void setModifiedFlags() {
		idPresupPestanaModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPafuPresupuestoModified = true;
		numPestanaModified = true;
		gasPcsModified = true;
		energiaNetaModified = true;
		minimoTecnicoModified = true;
		plenaCargaModified = true;
		potMaximaModified = true;
		eficienciaModified = true;
	}

	/**
	 * Insert CenopePafuPresupPestanas in database
	 * @param _connection : connection to be used
	 * @return true if insert is done
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(219);
		StringBuffer strValues = new StringBuffer(14*3);
		char cFirstTime = ' ';

		if (idPresupPestanaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRESUP_PESTANA");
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
		if (idPafuPresupuestoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO");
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
		if (gasPcsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GAS_PCS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaNetaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_NETA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (minimoTecnicoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MINIMO_TECNICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (plenaCargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PLENA_CARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (potMaximaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MAXIMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (eficienciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EFICIENCIA");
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
		StringBuffer strSentence = new StringBuffer("INSERT INTO CENOPE_PAFU_PRESUP_PESTANAS(".length() + strColumns.length() + ") VALUES (".length() + strValues.length() + ")".length()) ;
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_PESTANAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPresupPestanaModified) {
				if(idPresupPestanaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPresupPestana);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if(updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if(updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if(createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if(updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if (idPafuPresupuestoModified) {
				if(idPafuPresupuestoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuPresupuesto);
				}
				iIndex++;
			}
			if (numPestanaModified) {
				if(numPestanaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numPestana);
				}
				iIndex++;
			}
			if (gasPcsModified) {
				if(gasPcsNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, gasPcs);
				}
				iIndex++;
			}
			if (energiaNetaModified) {
				if(energiaNetaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, energiaNeta);
				}
				iIndex++;
			}
			if (minimoTecnicoModified) {
				if(minimoTecnicoNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, minimoTecnico);
				}
				iIndex++;
			}
			if (plenaCargaModified) {
				if(plenaCargaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, plenaCarga);
				}
				iIndex++;
			}
			if (potMaximaModified) {
				if(potMaximaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, potMaxima);
				}
				iIndex++;
			}
			if (eficienciaModified) {
				if(eficienciaNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, eficiencia);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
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
	 * Insert All CenopePafuPresupPestanas in database
	 * @param _connection : connection to be used
	 * @return true if insert is done
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idPresupPestanaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPresupPestana);
			}
			iIndex++;
			if(updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if(updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if(createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if(updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if(idPafuPresupuestoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuPresupuesto);
			}
			iIndex++;
			if(numPestanaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numPestana);
			}
			iIndex++;
			if(gasPcsNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, gasPcs);
			}
			iIndex++;
			if(energiaNetaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, energiaNeta);
			}
			iIndex++;
			if(minimoTecnicoNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, minimoTecnico);
			}
			iIndex++;
			if(plenaCargaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, plenaCarga);
			}
			iIndex++;
			if(potMaximaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, potMaxima);
			}
			iIndex++;
			if(eficienciaNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, eficiencia);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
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
	 * Update CenopePafuPresupPestanas in database
	 * @param _connection : connection to be used
	 * @return true if update is done
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(247);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock;
		lNextOptimistLock = 1;

		if (idPresupPestanaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_PESTANA");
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
		if (idPafuPresupuestoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO");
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
		if (gasPcsModified) {
			strSet.append(cFirstTime);
			strSet.append("GAS_PCS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaNetaModified) {
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_NETA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (minimoTecnicoModified) {
			strSet.append(cFirstTime);
			strSet.append("MINIMO_TECNICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (plenaCargaModified) {
			strSet.append(cFirstTime);
			strSet.append("PLENA_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potMaximaModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_MAXIMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (eficienciaModified) {
			strSet.append(cFirstTime);
			strSet.append("EFICIENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer("UPDATE CENOPE_PAFU_PRESUP_PESTANAS SET ".length() + strSet.length() + " WHERE ID_PRESUP_PESTANA=? AND OPTIMIST_LOCK=?".length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_PESTANAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PRESUP_PESTANA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
		 try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPresupPestanaModified) {
					if(idPresupPestanaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPresupPestana);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if(updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if(updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if(createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if(updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (idPafuPresupuestoModified) {
					if(idPafuPresupuestoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuPresupuesto);
					}
					iIndex++;
				}
				if (numPestanaModified) {
					if(numPestanaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numPestana);
					}
					iIndex++;
				}
				if (gasPcsModified) {
					if(gasPcsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, gasPcs);
					}
					iIndex++;
				}
				if (energiaNetaModified) {
					if(energiaNetaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, energiaNeta);
					}
					iIndex++;
				}
				if (minimoTecnicoModified) {
					if(minimoTecnicoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, minimoTecnico);
					}
					iIndex++;
				}
				if (plenaCargaModified) {
					if(plenaCargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, plenaCarga);
					}
					iIndex++;
				}
				if (potMaximaModified) {
					if(potMaximaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, potMaxima);
					}
					iIndex++;
				}
				if (eficienciaModified) {
					if(eficienciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, eficiencia);
					}
					iIndex++;
				}

				if (optimistLock<99L) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, this.idPresupPestana);
        iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_PESTANAS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete CenopePafuPresupPestanas in database
	 * @param _connection : connection to be used
	 * @return true if delete is done
	 * @throws java.sql.SQLException if there is any SQL error
	 */
 public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idPresupPestana);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_PESTANAS");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Read a CenopePafuPresupPestanas from database
	 * @param _connection : connection to be used
	 * @param _idPresupPestana : rowid of the persistent bean
	 * @return CenopePafuPresupPestanas read
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static CenopePafuPresupPestanas read(Connection _connection, long _idPresupPestana) throws java.sql.SQLException {
		CenopePafuPresupPestanas refCenopePafuPresupPestanas = new CenopePafuPresupPestanas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPresupPestana);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuPresupPestanas.loadResultSet(rs);
		} else refCenopePafuPresupPestanas = null;
		ps.close();
		return refCenopePafuPresupPestanas;
	}

	/**
	 * Set the field values obtained from the result set in the instance attributes
	 * @param _rs : result obtained by executeQuery
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPresupPestana = _rs.getLong("ID_PRESUP_PESTANA");
		idPresupPestanaNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS")!=null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS")!=null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		idPafuPresupuestoNull = _rs.wasNull();
		numPestana = _rs.getLong("NUM_PESTANA");
		numPestanaNull = _rs.wasNull();
		gasPcs = _rs.getDouble("GAS_PCS");
		gasPcsNull = _rs.wasNull();
		energiaNeta = _rs.getDouble("ENERGIA_NETA");
		energiaNetaNull = _rs.wasNull();
		minimoTecnico = _rs.getDouble("MINIMO_TECNICO");
		minimoTecnicoNull = _rs.wasNull();
		plenaCarga = _rs.getDouble("PLENA_CARGA");
		plenaCargaNull = _rs.wasNull();
		potMaxima = _rs.getDouble("POT_MAXIMA");
		potMaximaNull = _rs.wasNull();
		eficiencia = _rs.getDouble("EFICIENCIA");
		eficienciaNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Get CenopePafuPresupPestanases from database
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @param _sort : sort order
	 * @return Vector with the result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupPestanases = new Vector();
		while (ls_rs.next()) {
			CenopePafuPresupPestanas myCenopePafuPresupPestanas = new CenopePafuPresupPestanas();
			myCenopePafuPresupPestanas.loadResultSet(ls_rs);
			myCenopePafuPresupPestanases.addElement(myCenopePafuPresupPestanas);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupPestanases;
	}

	/**
	 * Get CenopePafuPresupPestanases from database
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @param _sort : sort order
	 * @return ISQLIterator with the result
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_PESTANAS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuPresupPestanases = new SQLIterator(ls_rs);
		return itCenopePafuPresupPestanases;
	}

	/**
	 * Get number of CenopePafuPresupPestanases in database which match criteria
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @return number of CenopePafuPresupPestanases in database
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_PESTANAS ";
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
	 * Calculate sum of column given in the SQL query
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @param _columnName : name of the column we want to calculate its sum
	 * @return sum of column
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_PESTANAS ";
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

	/**
	 * Calculate function given as parameter over the column given as parameter
	 * @param _connection : connection for executing the query
	 * @param _where : sentence where
	 * @param _columnName : name of the column we want to calculate its result
	 * @param _function : function to be calculated
	 * @return result of the function
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_PESTANAS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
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

	/**
	 * Calculate max of column given as parameter
	 * @param _connection : connection for executing the query
	 * @param _where : query where
	 * @param _columnName : name of the column we want to obtain its max
	 * @return max calculated
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculate min of column given as parameter
	 * @param _connection : connection for executing the query
	 * @param _where : query where
	 * @param _columnName : name of the column we want to obtain its min
	 * @return min calculated
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Obtain new value for primary key
	 * @param _connection : connection for executing the query
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public void newId (Connection _connection) throws java.sql.SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_PEST.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPresupPestana(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Obtain new value for primary key
	 * @throws java.sql.SQLException if there is any SQL error
	 */
	public void newId () throws java.sql.SQLException {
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

	/**
	 * Inner class for iterating on the result of SQL query
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
	
		/**
		 * Constructor
		 * @param _rs : result of querying 
		 * @throws java.sql.SQLException if there is any SQL error
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		
		/**
		 * Return true if there is more rows in the query result, false otherwise
		 * @return true if there is more rows in the query result, false otherwise
		 * @throws java.sql.SQLException if there is any SQL error
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		/**
		 * Returns the next row result
		 * @return the next row result
		 * @throws java.sql.SQLException if there is any SQL error
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuPresupPestanas myCenopePafuPresupPestanas = new CenopePafuPresupPestanas();
				myCenopePafuPresupPestanas.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupPestanas;
			} else {
				throw new NoSuchElementException();
			}
		}
	
		/**
		 * Close resultSet
		 * @throws java.sql.SQLException if there is any SQL error
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} // Inner class SQLIterator
}
