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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence object for the "CENOPE_TEN_CONSIG_INTERVALOS" table
 */

public class CenopeTenConsigIntervalos {
	/**
	 * SQL sentence to insert a new row
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_CONSIG_INTERVALOS(ID_INTERVALO,FECHA_INICIO,FECHA_FIN,TENSION_INF,TENSION_SUP,ID_SERIE,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * SQL sentence to delete a row
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_CONSIG_INTERVALOS WHERE ID_INTERVALO=? AND OPTIMIST_LOCK=?";
	/**
	 * SQL sentence to retrieve a record
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_CONSIG_INTERVALOS WHERE ID_INTERVALO=?";

	/**
	 * ID_INTERVALO
	 */
	private long idIntervalo;
	private boolean idIntervaloNull = true;
	private boolean idIntervaloModified = false;

    /**
	 * FECHA_INICIO
	 */
	private Date fechaInicio;
	private boolean fechaInicioNull = true;
	private boolean fechaInicioModified = false;

    /**
	 * FECHA_FIN
	 */
	private Date fechaFin;
	private boolean fechaFinNull = true;
	private boolean fechaFinModified = false;

    /**
	 * TENSION_INF
	 */
	private double tensionInf;
	private boolean tensionInfNull = true;
	private boolean tensionInfModified = false;

    /**
	 * TENSION_SUP
	 */
	private double tensionSup;
	private boolean tensionSupNull = true;
	private boolean tensionSupModified = false;

    /**
	 * ID_SERIE
	 */
	private long idSerie;
	private boolean idSerieNull = true;
	private boolean idSerieModified = false;

    /**
	 * COD_USUARIO_ACT
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

    /**
	 * FEC_HOR_ACT
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

    /**
	 * OPTIMIST_LOCK
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

    /**
	 * Get the idIntervalo value
	 * @return The idIntervalo value
	 */
	public long getIdIntervalo(){
		return idIntervalo;
	}

    /**
	 * Set the idIntervalo value
	 * @param _idIntervalo The idIntervalo value
	 */
	public void setIdIntervalo(long _idIntervalo){
		idIntervalo = _idIntervalo;
		idIntervaloModified = true;
		idIntervaloNull = false;
	}

    /**
	 * Set null idIntervalo
	 */
	public void setNullIdIntervalo(){
		idIntervalo = 0L;
		idIntervaloModified = true;
		idIntervaloNull = true;
	}

    /**
	 * Retrieve the sum of idIntervalo grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The sum of idIntervalo values
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static double sumIdIntervalo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_INTERVALO");
	}

    /**
	 * Does the idIntervalo value is null?
	 * @return <code>true</code> if the idIntervalo value is null. <code>false</code> otherwise
	 */
	public boolean isNullIdIntervalo(){
		return idIntervaloNull;
	}

    /**
	 * Get the fechaInicio value
	 * @return The fechaInicio value
	 */
	public Date getFechaInicio(){
		return fechaInicio;
	}

    /**
	 * Set the fechaInicio value
	 * @param _fechaInicio The fechaInicio value
	 */
	public void setFechaInicio(Date _fechaInicio){
		fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio == null);
	}

    /**
	 * Set the fechaInicio value
	 * @param _fechaInicio The fechaInicio value including hours
	 */
	public void setFechaInicioExtended(Date _fechaInicio){
		fechaInicio = _fechaInicio;
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio == null);
	}

    /**
	 * Set null fechaInicio
	 */
	public void setNullFechaInicio(){
		fechaInicio = null;
		fechaInicioModified = true;
		fechaInicioNull = true;
	}

    /**
	 * Does the fechaInicio value is null?
	 * @return <code>true</code> if the fechaInicio value is null. <code>false</code> otherwise
	 */
	public boolean isNullFechaInicio(){
		return fechaInicioNull;
	}

    /**
	 * Get the fechaFin value
	 * @return The fechaFin value
	 */
	public Date getFechaFin(){
		return fechaFin;
	}

    /**
	 * Set the fechaFin value
	 * @param _fechaFin The fechaFin value
	 */
	public void setFechaFin(Date _fechaFin){
		fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		fechaFinModified = true;
		fechaFinNull = (fechaFin == null);
	}

    /**
	 * Set the fechaFin value
	 * @param _fechaFin The fechaFin value including hours
	 */
	public void setFechaFinExtended(Date _fechaFin){
		fechaFin = _fechaFin;
		fechaFinModified = true;
		fechaFinNull = (fechaFin == null);
	}

    /**
	 * Set null fechaFin
	 */
	public void setNullFechaFin(){
		fechaFin = null;
		fechaFinModified = true;
		fechaFinNull = true;
	}

    /**
	 * Does the fechaFin value is null?
	 * @return <code>true</code> if the fechaFin value is null. <code>false</code> otherwise
	 */
	public boolean isNullFechaFin(){
		return fechaFinNull;
	}

    /**
	 * Get the tensionInf value
	 * @return The tensionInf value
	 */
	public double getTensionInf(){
		return tensionInf;
	}

    /**
	 * Set the tensionInf value
	 * @param _tensionInf The tensionInf value
	 */
	public void setTensionInf(double _tensionInf){
		tensionInf = _tensionInf;
		tensionInfModified = true;
		tensionInfNull = false;
	}

    /**
	 * Set null tensionInf
	 */
	public void setNullTensionInf(){
		tensionInf = 0.0;
		tensionInfModified = true;
		tensionInfNull = true;
	}

    /**
	 * Retrieve the sum of tensionInf grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The sum of tensionInf values
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static double sumTensionInf(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"TENSION_INF");
	}

    /**
	 * Does the tensionInf value is null?
	 * @return <code>true</code> if the tensionInf value is null. <code>false</code> otherwise
	 */
	public boolean isNullTensionInf(){
		return tensionInfNull;
	}

    /**
	 * Get the tensionSup value
	 * @return The tensionSup value
	 */
	public double getTensionSup(){
		return tensionSup;
	}

    /**
	 * Set the tensionSup value
	 * @param _tensionSup The tensionSup value
	 */
	public void setTensionSup(double _tensionSup){
		tensionSup = _tensionSup;
		tensionSupModified = true;
		tensionSupNull = false;
	}

    /**
	 * Set null tensionSup
	 */
	public void setNullTensionSup(){
		tensionSup = 0.0;
		tensionSupModified = true;
		tensionSupNull = true;
	}

    /**
	 * Retrieve the sum of tensionSup grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The sum of tensionSup values
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static double sumTensionSup(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"TENSION_SUP");
	}

    /**
	 * Does the tensionSup value is null?
	 * @return <code>true</code> if the tensionSup value is null. <code>false</code> otherwise
	 */
	public boolean isNullTensionSup(){
		return tensionSupNull;
	}

    /**
	 * Get the idSerie value
	 * @return The idSerie value
	 */
	public long getIdSerie(){
		return idSerie;
	}

    /**
	 * Set the idSerie value
	 * @param _idSerie The idSerie value
	 */
	public void setIdSerie(long _idSerie){
		idSerie = _idSerie;
		idSerieModified = true;
		idSerieNull = false;
	}

    /**
	 * Set null idSerie
	 */
	public void setNullIdSerie(){
		idSerie = 0L;
		idSerieModified = true;
		idSerieNull = true;
	}

    /**
	 * Retrieve the sum of idSerie grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The sum of idSerie values
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static double sumIdSerie(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_SERIE");
	}

    /**
	 * Does the idSerie value is null?
	 * @return <code>true</code> if the idSerie value is null. <code>false</code> otherwise
	 */
	public boolean isNullIdSerie(){
		return idSerieNull;
	}

    /**
	 * Get the codUsuarioAct value
	 * @return The codUsuarioAct value
	 */
	public String getCodUsuarioAct(){
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";

		return codUsuarioAct;
	}

    /**
	 * Set the codUsuarioAct value
	 * @param _codUsuarioAct The codUsuarioAct value
	 */
	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

    /**
	 * Set null codUsuarioAct
	 */
	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

    /**
	 * Does the codUsuarioAct value is null?
	 * @return <code>true</code> if the codUsuarioAct value is null. <code>false</code> otherwise
	 */
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}

    /**
	 * Get the fecHorAct value
	 * @return The fecHorAct value
	 */
	public Date getFecHorAct(){
		return fecHorAct;
	}

    /**
	 * Set the fecHorAct value
	 * @param _fecHorAct The fecHorAct value
	 */
	public void setFecHorAct(Date _fecHorAct){
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

    /**
	 * Set the fecHorAct value
	 * @param _fecHorAct The fecHorAct value including hours
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

    /**
	 * Set null fecHorAct
	 */
	public void setNullFecHorAct(){
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

    /**
	 * Does the fecHorAct value is null?
	 * @return <code>true</code> if the fecHorAct value is null. <code>false</code> otherwise
	 */
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}

    /**
	 * Get the optimistLock value
	 * @return The optimistLock value
	 */
	public long getOptimistLock(){
		return optimistLock;
	}

    /**
	 * Set the optimistLock value
	 * @param _optimistLock The optimistLock value
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

    /**
	 * Set null optimistLock
	 */
	public void setNullOptimistLock(){
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

    /**
	 * Retrieve the sum of optimistLock grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The sum of optimistLock values
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

    /**
	 * Does the optimistLock value is null?
	 * @return <code>true</code> if the optimistLock value is null. <code>false</code> otherwise
	 */
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

    /**
	 * Retrieve a copy of the object
	 *
	 * @return A copy of the object
	 */
	public CenopeTenConsigIntervalos copy(){
		CenopeTenConsigIntervalos newObj = new CenopeTenConsigIntervalos();

      	if (idIntervaloNull) {
			newObj.setNullIdIntervalo();
		} else {
			newObj.setIdIntervalo(getIdIntervalo());
		}

      	if (fechaInicioNull) {
			newObj.setNullFechaInicio();
		} else {
			newObj.setFechaInicioExtended(getFechaInicio());
		}

      	if (fechaFinNull) {
			newObj.setNullFechaFin();
		} else {
			newObj.setFechaFinExtended(getFechaFin());
		}

      	if (tensionInfNull) {
			newObj.setNullTensionInf();
		} else {
			newObj.setTensionInf(getTensionInf());
		}

      	if (tensionSupNull) {
			newObj.setNullTensionSup();
		} else {
			newObj.setTensionSup(getTensionSup());
		}

      	if (idSerieNull) {
			newObj.setNullIdSerie();
		} else {
			newObj.setIdSerie(getIdSerie());
		}

      	if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

      	if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}

      	if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}


		return newObj;
	}

    /**
	 * Initializes field modification flags to <code>false</code>
	 *
	 */
	protected void resetModifiedFlags(){
		idIntervaloModified = false;
		fechaInicioModified = false;
		fechaFinModified = false;
		tensionInfModified = false;
		tensionSupModified = false;
		idSerieModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

    /**
	 * Initializes field modification flags to <code>true</code>
	 *
	 */
	protected void setModifiedFlags(){
		idIntervaloModified = true;
		fechaInicioModified = true;
		fechaFinModified = true;
		tensionInfModified = true;
		tensionSupModified = true;
		idSerieModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

    /**
	 * Insert a new row in the database
	 *
	 * @param _connection DB connection
	 * @return <code>true</code> if no problems were found. <code>false</code> otherwise
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(129);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';

		if (idIntervaloModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INTERVALO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaInicioModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INICIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaFinModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tensionInfModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TENSION_INF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tensionSupModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TENSION_SUP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idSerieModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SERIE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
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

		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_CONSIG_INTERVALOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idIntervaloModified){
				if(idIntervaloNull){
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idIntervalo);
				}
				iIndex++;
			}

			if(fechaInicioModified){
				if(fechaInicioNull){
					ps.setNull(iIndex,Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaInicio.getTime()));
				}
				iIndex++;
			}

			if(fechaFinModified){
				if(fechaFinNull){
					ps.setNull(iIndex,Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaFin.getTime()));
				}
				iIndex++;
			}

			if(tensionInfModified){
				if(tensionInfNull){
					ps.setNull(iIndex,Types.DOUBLE);
				} else {
					ps.setDouble(iIndex,tensionInf);
				}
				iIndex++;
			}

			if(tensionSupModified){
				if(tensionSupNull){
					ps.setNull(iIndex,Types.DOUBLE);
				} else {
					ps.setDouble(iIndex,tensionSup);
				}
				iIndex++;
			}

			if(idSerieModified){
				if(idSerieNull){
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idSerie);
				}
				iIndex++;
			}

			if(codUsuarioActModified){
				if(codUsuarioActNull){
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}

			if(fecHorActModified){
				if(fecHorActNull){
					ps.setNull(iIndex,Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}


			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if(ps != null){
				ps.close();
			}
		}

		resetModifiedFlags();
		return true;
	}

    /**
	 * Insert a new row in the database.
	 * All the fields values are inserted regardless of their modification flags
	 *
	 * @param _connection DB connection
	 * @return <code>true</code> if no problems were found. <code>false</code> otherwise
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
   		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idIntervaloNull){
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idIntervalo);
			}
			iIndex++;

			if(fechaInicioNull){
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaInicio.getTime()));
			}
			iIndex++;

			if(fechaFinNull){
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaFin.getTime()));
			}
			iIndex++;

			if(tensionInfNull){
				ps.setNull(iIndex,Types.DOUBLE);
			} else {
				ps.setDouble(iIndex,tensionInf);
			}
			iIndex++;

			if(tensionSupNull){
				ps.setNull(iIndex,Types.DOUBLE);
			} else {
				ps.setDouble(iIndex,tensionSup);
			}
			iIndex++;

			if(idSerieNull){
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSerie);
			}
			iIndex++;

			if(codUsuarioActNull){
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;

			if(fecHorActNull){
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;


			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if(ps != null){
				ps.close();
			}
		}
		
		resetModifiedFlags();
		return true;
	}

    /**
	 * Update a row in the database
	 *
	 * @param _connection DB connection
	 * @return <code>true</code> if no problems were found. <code>false</code> otherwise
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 * @throws GcgcCorruptedRegisterException Thrown if no rows are updated
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(147);
		char cFirstTime = ' ';
		boolean  hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idIntervaloModified){
			strSet.append(cFirstTime);
			strSet.append("ID_INTERVALO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaInicioModified){
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaFinModified){
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tensionInfModified){
			strSet.append(cFirstTime);
			strSet.append("TENSION_INF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tensionSupModified){
			strSet.append(cFirstTime);
			strSet.append("TENSION_SUP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idSerieModified){
			strSet.append(cFirstTime);
			strSet.append("ID_SERIE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_CONSIG_INTERVALOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INTERVALO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idIntervaloModified){
					if(idIntervaloNull){
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idIntervalo);
					}
					iIndex++;
				}
				
				if(fechaInicioModified){
					if(fechaInicioNull){
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaInicio.getTime()));
					}
					iIndex++;
				}
				
				if(fechaFinModified){
					if(fechaFinNull){
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaFin.getTime()));
					}
					iIndex++;
				}
				
				if(tensionInfModified){
					if(tensionInfNull){
						psUpdate.setNull(iIndex,Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex,tensionInf);
					}
					iIndex++;
				}
				
				if(tensionSupModified){
					if(tensionSupNull){
						psUpdate.setNull(iIndex,Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex,tensionSup);
					}
					iIndex++;
				}
				
				if(idSerieModified){
					if(idSerieNull){
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSerie);
					}
					iIndex++;
				}
				
				if(codUsuarioActModified){
					if(codUsuarioActNull){
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUsuarioAct);
					}
					iIndex++;
				}
				
				if(fecHorActModified){
					if(fecHorActNull){
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				

				if (optimistLock < 99){
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIntervalo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_CONSIG_INTERVALOS");
				}
			} finally {
				if(psUpdate != null){
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

    /**
	 * Delete a row from the database
	 *
	 * @param _connection DB connection
	 * @return <code>true</code> if no problems were found. <code>false</code> otherwise
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 * @throws GcgcCorruptedRegisterException Thrown if no rows are deleted
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, idIntervalo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			
			if (ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_CONSIG_INTERVALOS");
			}
		} finally {
			if(ps != null){
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

    /**
	 * Retrieve a row from the database
	 *
	 * @param _connection DB connection
	 * @param _idIntervalo IdIntervalo in the "CENOPE_TEN_CONSIG_INTERVALOS" table
	 * @return The retrieved row or <b>null</b> if the row doesn't exist
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static CenopeTenConsigIntervalos read(Connection _connection, long _idIntervalo) throws SQLException {
		CenopeTenConsigIntervalos refCenopeTenConsigIntervalos = new CenopeTenConsigIntervalos();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idIntervalo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeTenConsigIntervalos.loadResultSet(rs);
		} else {
			refCenopeTenConsigIntervalos = null;
		}
		ps.close();
		return refCenopeTenConsigIntervalos;
	}

   /**
	 * Load the object with a row of the database
	 *
	 * @param _rs ResultSet to be loaded
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIntervalo = _rs.getLong("ID_INTERVALO");
		idIntervaloNull = _rs.wasNull();
		if (_rs.getDate("FECHA_INICIO") != null) {
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
		} else {
			fechaInicio = null;
		}
		fechaInicioNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN") != null) {
			fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		} else {
			fechaFin = null;
		}
		fechaFinNull = _rs.wasNull();
		tensionInf = _rs.getDouble("TENSION_INF");
		tensionInfNull = _rs.wasNull();
		tensionSup = _rs.getDouble("TENSION_SUP");
		tensionSupNull = _rs.wasNull();
		idSerie = _rs.getLong("ID_SERIE");
		idSerieNull = _rs.wasNull();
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
	 * Retrieve the rows of the table that match the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _sort Sorting criteria
	 * @return The retrieved rows (CenopeTenConsigIntervalos objects)
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_CONSIG_INTERVALOS ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeTenConsigIntervaloses = new Vector();
		while (ls_rs.next()){
			CenopeTenConsigIntervalos myCenopeTenConsigIntervalos = new CenopeTenConsigIntervalos();
			myCenopeTenConsigIntervalos.loadResultSet(ls_rs);
			myCenopeTenConsigIntervaloses.addElement(myCenopeTenConsigIntervalos);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeTenConsigIntervaloses;
	}

    /**
	 * Retrieve the iterator of the rows that match the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _sort Sorting criteria
	 * @return The iterator of rows (CenopeTenConsigIntervalos objects)
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_CONSIG_INTERVALOS ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTenConsigIntervaloses = new SQLIterator(ls_rs);

		return itCenopeTenConsigIntervaloses;
	}

    /**
	 * Count the number of rows that match the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @return The number of rows that match the search criteria
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_CONSIG_INTERVALOS ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * Retrieve the sum of a column grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _columnName Column name
	 * @return The sum of the column based on search criteria
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_CONSIG_INTERVALOS ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * Retrieve the result of a function grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _columnName Column name
	 * @param _function Function name
	 * @return The calculation of the function based on search criteria
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_CONSIG_INTERVALOS ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal){
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp){
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

    /**
	 * Retrieve the maximum value of a column grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _columnName Column name
	 * @return The maximum value of the column based on search criteria
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

    /**
	 * Retrieve the minimum value of a column grouped by the search criteria
	 *
	 * @param _connection DB connection
	 * @param _where Search criteria
	 * @param _columnName Column name
	 * @return The minimum value of the column based on search criteria
	 * @throws java.sql.SQLException Thrown if a DB error occurs
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

    /**
	 * Protected class to retain the result set
	 *
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;

		/**
		 * Constructor
		 * @param _rs Result set
		 * @throws java.sql.SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Are there more elements?
		 * @throws java.sql.SQLException Thrown if a DB error occurs
		 * @return <code>true</code> if there are more elements. <code>false</code> otherwise
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Get the next element
		 * @throws java.sql.SQLException Thrown if a DB error occurs
		 * @throws java.util.NoSuchElementException Thrown if there are no more elements
		 * @return The next element
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeTenConsigIntervalos myCenopeTenConsigIntervalos = new CenopeTenConsigIntervalos();
				myCenopeTenConsigIntervalos.loadResultSet(rs);
				ne = rs.next();
		        return myCenopeTenConsigIntervalos;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Close the result set
		 * @throws java.sql.SQLException Thrown if a DB error occurs
		 */
		public void close() throws SQLException {
    		Statement st = rs.getStatement();
    		rs.close();
    		st.close();
   		}
	}

	/**
	 * Assign a new value to idIntervalo using a sequence from database.
	 *
	 * @param _connection DB connection
	 * @throws java.sql.SQLException Thrown if a DB error occurs.
	 */
	public void newId(Connection _connection) throws SQLException  {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();

			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_CONSIG_INTERV.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdIntervalo(rs.getLong(1));
			}
			rs.close();
		} finally {
			if(st != null){
				st.close();
			}
		}
	}
	
	/**
	 * Assign a new value to idIntervalo using a sequence from database.
	 *
	 * @throws java.sql.SQLException Thrown if a DB error occurs.
	 */
	public void newId() throws SQLException {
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
}
