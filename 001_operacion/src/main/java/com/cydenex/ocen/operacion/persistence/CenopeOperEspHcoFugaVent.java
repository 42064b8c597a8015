/*
 * Maps one row of table CENOPE_OPER_ESP_HCO_FUGA_VENT to a mutable object and offers JDBC insert,
 * update, delete, single-row read, filtered search and aggregate queries for that table. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise the modified flag,
 * insert and update write only flagged columns, and loadResultSet and successful writes clear the
 * flags again. OPTIMIST_LOCK is never taken from the caller on writes: insert stores 1, update
 * advances it and requires the old value in its WHERE clause, and delete also requires the current
 * value. Ids come from a named sequence through newId, which must run before insert when the key
 * column is not set by hand.
 */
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

public class CenopeOperEspHcoFugaVent{
	/**
	 * Placeholder order is the fixed bind order used by insertAll, with OPTIMIST_LOCK as the
	 * fifteenth parameter although the field is declared among the audit columns.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_OPER_ESP_HCO_FUGA_VENT(ID_FUGA_VENTEO_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_OPER_ESP_HCO,ID_FUGA_VENTEO,FECHA_INICIO,FECHA_FIN,TIPO,PRESION,PCS,CANTIDAD,DURACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both key and lock value, so a row changed by someone else since it was read (lock
	 * differs) deletes nothing and delete reports it by exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_HCO_FUGA_VENT WHERE ID_FUGA_VENTEO_HCO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_HCO_FUGA_VENT WHERE ID_FUGA_VENTEO_HCO=?";
	/**
	 * Each column has a value field, a Null flag telling SQL NULL apart from a primitive 0 or a
	 * String, and a Modified flag that selects the column for insert and update.
	 */
	private long idFugaVenteoHco;
	private boolean idFugaVenteoHcoNull = true;
	private boolean idFugaVenteoHcoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	/**
	 * Row version for optimistic locking; insert sets it to 1 and update moves it through 1..99,
	 * so callers normally only read it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idOperEspHco;
	private boolean idOperEspHcoNull = true;
	private boolean idOperEspHcoModified = false;
	private long idFugaVenteo;
	private boolean idFugaVenteoNull = true;
	private boolean idFugaVenteoModified = false;
	private Date fechaInicio;
	private boolean fechaInicioNull = true;
	private boolean fechaInicioModified = false;
	private Date fechaFin;
	private boolean fechaFinNull = true;
	private boolean fechaFinModified = false;
	private String tipo;
	private boolean tipoNull = true;
	private boolean tipoModified = false;
	private double presion;
	private boolean presionNull = true;
	private boolean presionModified = false;
	private double pcs;
	private boolean pcsNull = true;
	private boolean pcsModified = false;
	private double cantidad;
	private boolean cantidadNull = true;
	private boolean cantidadModified = false;
	private String duracion;
	private boolean duracionNull = true;
	private boolean duracionModified = false;

	/**
	 * A new object has every column null and none modified, so insert on it writes only
	 * OPTIMIST_LOCK until setters are called.
	 */
	public CenopeOperEspHcoFugaVent(){
	}
	public long getIdFugaVenteoHco(){
		return idFugaVenteoHco;
	}
	/**
	 * Marks the key as set and modified; update also uses the key in its WHERE clause, so changing
	 * it between read and update targets the new value, not the stored one.
	 */
	public void setIdFugaVenteoHco(long _idFugaVenteoHco){
		idFugaVenteoHco = _idFugaVenteoHco;
		idFugaVenteoHcoModified = true;
		idFugaVenteoHcoNull = false;
	}
	/**
	 * Stores 0 as well, so getIdFugaVenteoHco returns 0 for a null key and only
	 * isNullIdFugaVenteoHco tells the two apart.
	 */
	public void setNullIdFugaVenteoHco(){
		idFugaVenteoHco = 0;
		idFugaVenteoHcoModified = true;
		idFugaVenteoHcoNull = true;
	}
	/**
	 * Sums the column over the rows matching the raw SQL filter in _where; see sumByCriteria for
	 * empty and blank filters.
	 */
	public static double sumIdFugaVenteoHco(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "ID_FUGA_VENTEO_HCO");
	}
	public boolean isNullIdFugaVenteoHco(){
		return idFugaVenteoHcoNull;
	}
	/**
	 * Returns an empty string both for a null value and for the four-letter text null, so callers
	 * must use isNullUpdateProgram to detect SQL NULL; the same rule holds for the other String
	 * getters.
	 */
	public String getUpdateProgram(){
		if(updateProgram == null)
			return "";
		if(updateProgram.equals("null"))
			return "";
		return updateProgram;
	}
	/**
	 * A null argument sets the null flag, so setUpdateProgram(null) and setNullUpdateProgram leave
	 * the same state.
	 */
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}
	public String getUpdateUser(){
		if(updateUser == null)
			return "";
		if(updateUser.equals("null"))
			return "";
		return updateUser;
	}
	public void setUpdateUser(String _updateUser){
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	public void setNullUpdateUser(){
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser(){
		return updateUserNull;
	}
	public Timestamp getCreateDateTs(){
		return createDateTs;
	}
	public void setCreateDateTs(Timestamp _createDateTs){
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}
	public void setNullCreateDateTs(){
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	public boolean isNullCreateDateTs(){
		return createDateTsNull;
	}
	public Timestamp getUpdateDateTs(){
		return updateDateTs;
	}
	public void setUpdateDateTs(Timestamp _updateDateTs){
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}
	public void setNullUpdateDateTs(){
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	public boolean isNullUpdateDateTs(){
		return updateDateTsNull;
	}
	public long getOptimistLock(){
		return optimistLock;
	}
	/**
	 * insert and insertAll overwrite this with 1 and update replaces it with the next version, so
	 * a value set here only matters as the expected version in update and delete.
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	public long getIdOperEspHco(){
		return idOperEspHco;
	}
	public void setIdOperEspHco(long _idOperEspHco){
		idOperEspHco = _idOperEspHco;
		idOperEspHcoModified = true;
		idOperEspHcoNull = false;
	}
	public void setNullIdOperEspHco(){
		idOperEspHco = 0;
		idOperEspHcoModified = true;
		idOperEspHcoNull = true;
	}
	public static double sumIdOperEspHco(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "ID_OPER_ESP_HCO");
	}
	public boolean isNullIdOperEspHco(){
		return idOperEspHcoNull;
	}
	public long getIdFugaVenteo(){
		return idFugaVenteo;
	}
	public void setIdFugaVenteo(long _idFugaVenteo){
		idFugaVenteo = _idFugaVenteo;
		idFugaVenteoModified = true;
		idFugaVenteoNull = false;
	}
	public void setNullIdFugaVenteo(){
		idFugaVenteo = 0;
		idFugaVenteoModified = true;
		idFugaVenteoNull = true;
	}
	public static double sumIdFugaVenteo(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "ID_FUGA_VENTEO");
	}
	public boolean isNullIdFugaVenteo(){
		return idFugaVenteoNull;
	}
	public Date getFechaInicio(){
		return fechaInicio;
	}
	/**
	 * The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored and its
	 * result decides the null flag; setFechaInicioExtended stores the argument unchanged.
	 */
	public void setFechaInicio(Date _fechaInicio){
		fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio == null);
	}
	/**
	 * Stores the date as given, which copy relies on to carry the stored value over without
	 * passing it through the helper again.
	 */
	public void setFechaInicioExtended(Date _fechaInicio){
		fechaInicio = _fechaInicio;
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio == null);
	}
	public void setNullFechaInicio(){
		fechaInicio = null;
		fechaInicioModified = true;
		fechaInicioNull = true;
	}
	public boolean isNullFechaInicio(){
		return fechaInicioNull;
	}
	public Date getFechaFin(){
		return fechaFin;
	}
	public void setFechaFin(Date _fechaFin){
		fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		fechaFinModified = true;
		fechaFinNull = (fechaFin == null);
	}
	public void setFechaFinExtended(Date _fechaFin){
		fechaFin = _fechaFin;
		fechaFinModified = true;
		fechaFinNull = (fechaFin == null);
	}
	public void setNullFechaFin(){
		fechaFin = null;
		fechaFinModified = true;
		fechaFinNull = true;
	}
	public boolean isNullFechaFin(){
		return fechaFinNull;
	}
	public String getTipo(){
		if(tipo == null)
			return "";
		if(tipo.equals("null"))
			return "";
		return tipo;
	}
	public void setTipo(String _tipo){
		tipo = _tipo;
		tipoModified = true;
		tipoNull = (tipo == null);
	}
	public void setNullTipo(){
		tipo = null;
		tipoModified = true;
		tipoNull = true;
	}
	public boolean isNullTipo(){
		return tipoNull;
	}
	/**
	 * Returns 0 when the column is null; check isNullPresion to tell a real 0 from SQL NULL.
	 */
	public double getPresion(){
		return presion;
	}
	public void setPresion(double _presion){
		presion = _presion;
		presionModified = true;
		presionNull = false;
	}
	public void setNullPresion(){
		presion = 0;
		presionModified = true;
		presionNull = true;
	}
	public static double sumPresion(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "PRESION");
	}
	public boolean isNullPresion(){
		return presionNull;
	}
	public double getPcs(){
		return pcs;
	}
	public void setPcs(double _pcs){
		pcs = _pcs;
		pcsModified = true;
		pcsNull = false;
	}
	public void setNullPcs(){
		pcs = 0;
		pcsModified = true;
		pcsNull = true;
	}
	public static double sumPcs(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "PCS");
	}
	public boolean isNullPcs(){
		return pcsNull;
	}
	public double getCantidad(){
		return cantidad;
	}
	public void setCantidad(double _cantidad){
		cantidad = _cantidad;
		cantidadModified = true;
		cantidadNull = false;
	}
	public void setNullCantidad(){
		cantidad = 0;
		cantidadModified = true;
		cantidadNull = true;
	}
	public static double sumCantidad(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection, _where, "CANTIDAD");
	}
	public boolean isNullCantidad(){
		return cantidadNull;
	}
	public String getDuracion(){
		if(duracion == null)
			return "";
		if(duracion.equals("null"))
			return "";
		return duracion;
	}
	public void setDuracion(String _duracion){
		duracion = _duracion;
		duracionModified = true;
		duracionNull = (duracion == null);
	}
	public void setNullDuracion(){
		duracion = null;
		duracionModified = true;
		duracionNull = true;
	}
	public boolean isNullDuracion(){
		return duracionNull;
	}
	/**
	 * Builds a new object through the public setters, so every column of the copy is flagged
	 * modified whatever the flags of this object, and insert on the copy writes all columns.
	 */
	public CenopeOperEspHcoFugaVent copy(){
		CenopeOperEspHcoFugaVent newObj = new CenopeOperEspHcoFugaVent();
		if(idFugaVenteoHcoNull)
			newObj.setNullIdFugaVenteoHco();
		else
			newObj.setIdFugaVenteoHco(getIdFugaVenteoHco());
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if(createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if(updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if(idOperEspHcoNull)
			newObj.setNullIdOperEspHco();
		else
			newObj.setIdOperEspHco(getIdOperEspHco());
		if(idFugaVenteoNull)
			newObj.setNullIdFugaVenteo();
		else
			newObj.setIdFugaVenteo(getIdFugaVenteo());
		// The Extended setters are used for both dates so the copied value skips the helper
		// applied by setFechaInicio and setFechaFin.
		if(fechaInicioNull)
			newObj.setNullFechaInicio();
		else
			newObj.setFechaInicioExtended(getFechaInicio());
		if(fechaFinNull)
			newObj.setNullFechaFin();
		else
			newObj.setFechaFinExtended(getFechaFin());
		if(tipoNull)
			newObj.setNullTipo();
		else
			newObj.setTipo(getTipo());
		if(presionNull)
			newObj.setNullPresion();
		else
			newObj.setPresion(getPresion());;
		if(pcsNull)
			newObj.setNullPcs();
		else
			newObj.setPcs(getPcs());;
		if(cantidadNull)
			newObj.setNullCantidad();
		else
			newObj.setCantidad(getCantidad());;
		if(duracionNull)
			newObj.setNullDuracion();
		else
			newObj.setDuracion(getDuracion());
		return newObj;
	}

	/**
	 * Called after each successful insert, update and loadResultSet so the object reads as
	 * matching the stored row.
	 */
	protected void resetModifiedFlags(){
		idFugaVenteoHcoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idOperEspHcoModified = false;
		idFugaVenteoModified = false;
		fechaInicioModified = false;
		fechaFinModified = false;
		tipoModified = false;
		presionModified = false;
		pcsModified = false;
		cantidadModified = false;
		duracionModified = false;
	}

	/**
	 * Used by delete so a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags(){
		idFugaVenteoHcoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idOperEspHcoModified = true;
		idFugaVenteoModified = true;
		fechaInicioModified = true;
		fechaFinModified = true;
		tipoModified = true;
		presionModified = true;
		pcsModified = true;
		cantidadModified = true;
		duracionModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, binds them in the same
	 * order, and clears the flags on success. Example: with only tipo and cantidad set it runs
	 * INSERT INTO CENOPE_OPER_ESP_HCO_FUGA_VENT( "TIPO","CANTIDAD","OPTIMIST_LOCK") VALUES (
	 * ?,?,?) and binds tipo, cantidad, 1. Unmodified columns are left out of the statement
	 * entirely, so the database decides their value.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		StringBuffer strColumns = new StringBuffer(209);
		StringBuffer strValues = new StringBuffer(45);
		// Separator for the next column: a space before the first one, a comma after that, so the
		// lists never start with a comma.
		char cFirstTime = ' ';

		if(idFugaVenteoHcoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_FUGA_VENTEO_HCO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified){
			strColumns.append(cFirstTime).append('\"').append("UPDATE_PROGRAM").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(updateUserModified){
			strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(createDateTsModified){
			strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(updateDateTsModified){
			strColumns.append(cFirstTime).append('\"').append("UPDATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idOperEspHcoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_OPER_ESP_HCO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idFugaVenteoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_FUGA_VENTEO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(fechaInicioModified){
			strColumns.append(cFirstTime).append('\"').append("FECHA_INICIO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(fechaFinModified){
			strColumns.append(cFirstTime).append('\"').append("FECHA_FIN").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(tipoModified){
			strColumns.append(cFirstTime).append('\"').append("TIPO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(presionModified){
			strColumns.append(cFirstTime).append('\"').append("PRESION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(pcsModified){
			strColumns.append(cFirstTime).append('\"').append("PCS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(cantidadModified){
			strColumns.append(cFirstTime).append('\"').append("CANTIDAD").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(duracionModified){
			strColumns.append(cFirstTime).append('\"').append("DURACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when nothing was modified.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(53+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_OPER_ESP_HCO_FUGA_VENT").append('(').append(strColumns).append(") VALUES (").append(strValues).append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;

		try{
			ps = _connection.prepareStatement(strSentence.toString());
			
			// The modified checks below must follow exactly the column order above, since iIndex
			// counts placeholders; reordering one block without the other shifts every later bind.
			if(idFugaVenteoHcoModified){
				if(idFugaVenteoHcoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idFugaVenteoHco);
				iIndex++;
			}
			
			if(updateProgramModified){
				if(updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			
			if(updateUserModified){
				if(updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			
			if(createDateTsModified){
				if(createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			
			if(updateDateTsModified){
				if(updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			
			if(idOperEspHcoModified){
				if(idOperEspHcoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idOperEspHco);
				iIndex++;
			}
			
			if(idFugaVenteoModified){
				if(idFugaVenteoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idFugaVenteo);
				iIndex++;
			}
			
			// The date is bound as a Timestamp built from its millisecond value, so any time part
			// held in the field reaches the column.
			if(fechaInicioModified){
				if(fechaInicioNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
				iIndex++;
			}
			
			if(fechaFinModified){
				if(fechaFinNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
				iIndex++;
			}
			
			if(tipoModified){
				if(tipoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tipo);
				iIndex++;
			}
			
			if(presionModified){
				if(presionNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, presion);
				iIndex++;
			}
			
			if(pcsModified){
				if(pcsNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, pcs);
				iIndex++;
			}
			
			if(cantidadModified){
				if(cantidadNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, cantidad);
				iIndex++;
			}
			
			if(duracionModified){
				if(duracionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, duracion);
				iIndex++;
			}
			
			// iIndex now points at the OPTIMIST_LOCK placeholder; new rows always start at version
			// 1 and the field is set to match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps != null)
				ps.close();
		}
		// Only reached when executeUpdate did not throw, so a failed insert leaves the modified
		// flags as they were.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through the fixed SQL_INSERT_ALL statement, ignoring modified flags;
	 * null flags decide between setNull and the value, and the lock is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idFugaVenteoHcoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idFugaVenteoHco);
			iIndex++;
			
			if(updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			
			if(updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			
			// The Timestamp is rebuilt from getTime, which keeps milliseconds; whether
			// sub-millisecond nanos of the field survive depends on that constructor, not on the
			// field.
			if(createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			
			if(updateDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			
			if(idOperEspHcoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idOperEspHco);
			iIndex++;
			
			if(idFugaVenteoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idFugaVenteo);
			iIndex++;
			
			if(fechaInicioNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
			iIndex++;
			
			if(fechaFinNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
			iIndex++;
			
			if(tipoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tipo);
			iIndex++;
			
			if(presionNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, presion);
			iIndex++;
			
			if(pcsNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, pcs);
			iIndex++;
			
			if(cantidadNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, cantidad);
			iIndex++;
			
			if(duracionNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, duracion);
			iIndex++;
			// Fifteenth placeholder, the OPTIMIST_LOCK column of SQL_INSERT_ALL.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Updates only the modified columns of the row whose key and lock still match the values held
	 * here, writes the next lock version, and throws GcgcCorruptedRegisterException when no row
	 * matched. On success the field takes the new version and flags are cleared; with no modified
	 * column nothing is run and true is returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(239);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next version to store; stays 1 only if the lock computation below is skipped, which
		// happens only on the early return.
		long lNextOptimistLock = 1;
		
		if(idFugaVenteoHcoModified){
			strSet.append(cFirstTime).append("ID_FUGA_VENTEO_HCO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified){
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified){
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateTsModified){
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateTsModified){
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idOperEspHcoModified){
			strSet.append(cFirstTime).append("ID_OPER_ESP_HCO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idFugaVenteoModified){
			strSet.append(cFirstTime).append("ID_FUGA_VENTEO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fechaInicioModified){
			strSet.append(cFirstTime).append("FECHA_INICIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fechaFinModified){
			strSet.append(cFirstTime).append("FECHA_FIN").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(tipoModified){
			strSet.append(cFirstTime).append("TIPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(presionModified){
			strSet.append(cFirstTime).append("PRESION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(pcsModified){
			strSet.append(cFirstTime).append("PCS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(cantidadModified){
			strSet.append(cFirstTime).append("CANTIDAD").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(duracionModified){
			strSet.append(cFirstTime).append("DURACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always set, but it does not count toward hasColumnToUpdate, so an
		// object with no modified data column causes no database call.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		// Returning before any SQL keeps the lock unchanged, so a read followed by update without
		// setters is a no-op.
		if(!hasColumnToUpdate)
			return true;

		StringBuffer strSentence = new StringBuffer(88+strSet.length());
		strSentence.append("UPDATE ").append("CENOPE_OPER_ESP_HCO_FUGA_VENT").append(" SET ").append(strSet);
		// The key and old lock come from the fields, so the object must hold the version it was
		// read with for the update to match.
		strSentence.append(" WHERE ID_FUGA_VENTEO_HCO=? AND OPTIMIST_LOCK=?");
		
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		
		try{
			psUpdate = _connection.prepareStatement(strSentence.toString());
			
			if(idFugaVenteoHcoModified){
				if(idFugaVenteoHcoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idFugaVenteoHco);
				iIndex++;
			}
			
			if(updateProgramModified){
				if(updateProgramNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateProgram);
				iIndex++;
			}
			
			if(updateUserModified){
				if(updateUserNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateUser);
				iIndex++;
			}
			
			if(createDateTsModified){
				if(createDateTsNull)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			
			if(updateDateTsModified){
				if(updateDateTsNull)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			
			if(idOperEspHcoModified){
				if(idOperEspHcoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idOperEspHco);
				iIndex++;
			}
			
			if(idFugaVenteoModified){
				if(idFugaVenteoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idFugaVenteo);
				iIndex++;
			}
			
			if(fechaInicioModified){
				if(fechaInicioNull)
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
				iIndex++;
			}
			
			if(fechaFinModified){
				if(fechaFinNull)
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
				iIndex++;
			}
			
			if(tipoModified){
				if(tipoNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, tipo);
				iIndex++;
			}
			
			if(presionModified){
				if(presionNull)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, presion);
				iIndex++;
			}
			
			if(pcsModified){
				if(pcsNull)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, pcs);
				iIndex++;
			}
			
			if(cantidadModified){
				if(cantidadNull)
					psUpdate.setNull(iIndex, Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, cantidad);
				iIndex++;
			}
			
			if(duracionModified){
				if(duracionNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, duracion);
				iIndex++;
			}
			
			// The version wraps at 99: 5 becomes 6, 98 becomes 99, and 99 becomes 1; a lock above
			// 99 also restarts at 1.
			if(optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			// Last three parameters after the SET values: new lock, then key, then current lock,
			// matching the order of the SET tail and WHERE clause.
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			psUpdate.setLong(iIndex, idFugaVenteoHco);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			
			// Zero rows means the key is absent or the stored lock differs from the one held here,
			// for instance because another writer already advanced it.
			if(psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO_FUGA_VENT");
		}finally{
			if(psUpdate != null)
				psUpdate.close();
		}
		// The new version is kept only after a successful update, so the next update or delete on
		// this object matches the stored row.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}
	/**
	 * Deletes the row by key and current lock and throws GcgcCorruptedRegisterException when none
	 * matched, under the same rule as update.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;

		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idFugaVenteoHco);
			ps.setLong(iIndex++, optimistLock);
			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO_FUGA_VENT");
		}finally{
			if(ps != null)
				ps.close();
		}
		// Flags every column as modified so the object, still holding its values, can be inserted
		// again with all columns.
		setModifiedFlags();
		return true;
	}
	/**
	 * Loads the row with the given key, returning null when no row exists; the result starts with
	 * no modified flags.
	 */
	public static CenopeOperEspHcoFugaVent read(Connection _connection, long _idFugaVenteoHco) throws SQLException{
		CenopeOperEspHcoFugaVent refCenopeOperEspHcoFugaVent = new CenopeOperEspHcoFugaVent();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idFugaVenteoHco);
		ResultSet rs = ps.executeQuery();
		// Only the first row is loaded, since the key query matches at most one row when the key
		// is unique.
		if(rs.next())
			refCenopeOperEspHcoFugaVent.loadResultSet(rs);
		else
			refCenopeOperEspHcoFugaVent = null;
		ps.close();
		return refCenopeOperEspHcoFugaVent;
	}
	/**
	 * Copies the current row of an already positioned ResultSet into the fields by column name,
	 * taking each null flag from wasNull right after the column is read, and clears the modified
	 * flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		idFugaVenteoHco = _rs.getLong("ID_FUGA_VENTEO_HCO");
		idFugaVenteoHcoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// The column is read again in the branch, so wasNull below still refers to CREATE_DATE_TS
		// in both branches.
		if(_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idOperEspHco = _rs.getLong("ID_OPER_ESP_HCO");
		idOperEspHcoNull = _rs.wasNull();
		idFugaVenteo = _rs.getLong("ID_FUGA_VENTEO");
		idFugaVenteoNull = _rs.wasNull();
		// Read through getDate and rewrapped in a new java.sql.Date built from its milliseconds;
		// the null flag again reflects the last read of FECHA_INICIO.
		if(_rs.getDate("FECHA_INICIO") != null)
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
		else
			fechaInicio = null;
		fechaInicioNull = _rs.wasNull();
		if(_rs.getDate("FECHA_FIN") != null)
			fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		else
			fechaFin = null;
		fechaFinNull = _rs.wasNull();
		tipo = _rs.getString("TIPO");
		tipoNull = _rs.wasNull();
		presion = _rs.getDouble("PRESION");
		presionNull = _rs.wasNull();
		pcs = _rs.getDouble("PCS");
		pcsNull = _rs.wasNull();
		cantidad = _rs.getDouble("CANTIDAD");
		cantidadNull = _rs.wasNull();
		duracion = _rs.getString("DURACION");
		duracionNull = _rs.wasNull();
		// After loading, nothing is marked modified, so update writes only columns changed by
		// later setters.
		resetModifiedFlags();
	}
	/**
	 * Returns all matching rows as loaded objects, empty when none match. _where and _sort are SQL
	 * fragments inserted as written after WHERE and ORDER BY; null or blank ones are left out, so
	 * passing both as null returns the whole table.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_FUGA_VENT ";
		// trim lets a string of spaces count as no filter instead of producing an empty WHERE
		// clause.
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeOperEspHcoFugaVentes = new Vector();
		while(ls_rs.next()){
			CenopeOperEspHcoFugaVent myCenopeOperEspHcoFugaVent = new CenopeOperEspHcoFugaVent();
			myCenopeOperEspHcoFugaVent.loadResultSet(ls_rs);
			myCenopeOperEspHcoFugaVentes.addElement(myCenopeOperEspHcoFugaVent);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeOperEspHcoFugaVentes;
	}
	/**
	 * Same query as search, but rows are loaded one at a time by the returned iterator; the
	 * Statement and ResultSet stay open until the caller invokes close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_FUGA_VENT ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeOperEspHcoFugaVentes = new SQLIterator(ls_rs);
		return itCenopeOperEspHcoFugaVentes;
	}
	/**
	 * Counts rows matching the raw SQL filter; a null or blank filter counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_HCO_FUGA_VENT ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so next is called without checking its result.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Runs SUM over the given column name, inserted as written into the SQL, for the rows matching
	 * the filter; the public sum methods pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_OPER_ESP_HCO_FUGA_VENT ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// When no rows match or all values are NULL, SUM yields SQL NULL and getDouble returns 0,
		// so the caller cannot tell an empty set from a true total of 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Runs the given aggregate on the given column, both inserted as written into the SQL, and
	 * returns the single result or null when the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_OPER_ESP_HCO_FUGA_VENT ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal become Double and Timestamp results become
			// java.sql.Date; any other type, such as a String from MAX over a text column, is
			// returned as the driver gave it.
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Largest value of the column among matching rows; the result type follows the conversions in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_OPER_ESP_HCO_FUGA_V from the default generator,
	 * using the caller's connection and this class name, and stores it as the key with its
	 * modified flag set.
	 */
	public void newId(Connection _connection) throws SQLException{
		setIdFugaVenteoHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_HCO_FUGA_V", getClass().getName(), _connection));
	}
	/**
	 * Borrows a connection from the shared Pool just for the sequence call and returns it in
	 * finally, also when the call throws.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}
	/**
	 * Wraps an open ResultSet and turns each row into a loaded object on demand, reading one row
	 * ahead so hasNext can answer without moving the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs)throws SQLException{
			rs = _rs;
			// Reads the first row at once, so ne tells whether a row is waiting; an empty result
			// gives hasNext false from the start.
			ne = rs.next();
		}
		public boolean hasNext()throws SQLException{
			return ne;
		}
		/**
		 * Loads the waiting row, then advances the cursor and records whether another row exists;
		 * calling it after the last row throws NoSuchElementException.
		 */
		public Object next()throws SQLException{
			if(hasNext()){
				CenopeOperEspHcoFugaVent myCenopeOperEspHcoFugaVent = new CenopeOperEspHcoFugaVent();
				myCenopeOperEspHcoFugaVent.loadResultSet(rs);
				ne = rs.next();
				return myCenopeOperEspHcoFugaVent;
			}
			else
				throw new NoSuchElementException();
		}
		/**
		 * Takes the Statement from the ResultSet before closing it, then closes both, releasing
		 * what searchIterator left open.
		 */
		public void close()throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
