/*
 * Maps one row of CENOPE_OPER_ESP_FUGA_VENTEO to an object and moves it to and from the database
 * over a JDBC connection the caller supplies. Each column has a value field, a null flag and a
 * modified flag. Setters raise both flags, and insert and update build their SQL from the modified
 * flags, binding parameters in the same column order they append. Rows come back through read,
 * search or SQLIterator, which all go through loadResultSet and clear the modified flags.
 * OPTIMIST_LOCK is written as 1 on insert and then checked in the WHERE clause of update and
 * delete, so the object must hold the lock value it last read or wrote. Static helpers count, sum,
 * or take MAX or MIN over WHERE text written by the caller.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that manages the data exchanges between the CENOPE_OPER_ESP_FUGA_VENTEO table and the upper layers.
 *	@Description: Table level Data Object class 	<br>
 * 
 */
public class CenopeOperEspFugaVenteo {
	// SQL Sentences
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_OPER_ESP_FUGA_VENTEO(ID_FUGA_VENTEO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,FECHA_INICIO,FECHA_FIN,TIPO,PRESION,PCS,CANTIDAD,DURACION,ID_OPER_ESP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Delete and update both match on key and lock value together, so a row whose OPTIMIST_LOCK no
	 * longer equals the object's value is left alone, and the zero row count becomes an exception.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_FUGA_VENTEO WHERE ID_FUGA_VENTEO=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read; selecting every column lets loadResultSet find each one by name.
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_FUGA_VENTEO WHERE ID_FUGA_VENTEO=?";

	// Table Column Fields
	private long idFugaVenteo;
	/**
	 * Each column carries two flags. The Null flag starts true, so an object that was never set or
	 * loaded reports every column as SQL NULL. The Modified flag starts false, so insert and
	 * update skip the column until a setter or setNull call touches it. For the primitive columns
	 * the Null flag is the only way to tell a stored 0 from NULL.
	 */
	private boolean idFugaVenteoNull = true;
	private boolean idFugaVenteoModified = false;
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
	 * Row version checked by update and delete. Its Modified flag is never read by insert or
	 * update, which always write OPTIMIST_LOCK on their own.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	/**
	 * Held as java.sql.Date but written to the database as a Timestamp built from its millisecond
	 * value, so whatever time of day the object holds is sent along.
	 */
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
	private long idOperEsp;
	private boolean idOperEspNull = true;
	private boolean idOperEspModified = false;

	//------------------------------------------------------------------
	
	public long getIdFugaVenteo() {
		return idFugaVenteo;
	}
	
	/**
	 * Also used as the key in the WHERE clause of update and delete, so when those run it must
	 * hold the key of the stored row.
	 */
	public void setIdFugaVenteo( long _idFugaVenteo){
		this.idFugaVenteo = _idFugaVenteo;
		idFugaVenteoModified = true;
		idFugaVenteoNull = false;
	}
	
	/**
	 * Stores 0 alongside the null flag, so getIdFugaVenteo returns 0 and the column is bound as
	 * SQL NULL on insert or update.
	 */
	public void setNullIdFugaVenteo() {
		this.idFugaVenteo = 0;
		idFugaVenteoModified = true;
		idFugaVenteoNull = true;
	}
	
	/**
	 * Sums this column over the rows that match the raw WHERE text; sumByCriteria describes what
	 * an empty match gives.
	 */
	public static double sumIdFugaVenteo(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "ID_FUGA_VENTEO");
	}
	
	/**
	 * Reflects the last setter, setNull call or loaded row, not whether the value is 0.
	 */
	public boolean isNullIdFugaVenteo (){
		return idFugaVenteoNull;
	}
	
	//------------------------------------------------------------------
	
	public String getUpdateProgram() {
		// A Java null and the literal text "null" both come back as an empty string, so callers
		// cannot tell them from a stored empty string. isNullUpdateProgram still reports false for
		// the text "null".
		if (updateProgram == null)
			return "";

		if (updateProgram.equals("null"))
			return "";
		
		return updateProgram;
	}
	
	public void setUpdateProgram( String _updateProgram){
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		// The null flag follows the argument, so setUpdateProgram(null) has the same effect as
		// setNullUpdateProgram.
		updateProgramNull = (updateProgram==null);
	}
	
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	
	public boolean isNullUpdateProgram (){
		return updateProgramNull;
	}
	
	//------------------------------------------------------------------
	
	public String getUpdateUser() {
		if (updateUser == null)
			return "";

		if (updateUser.equals("null"))
			return "";
		
		return updateUser;
	}
	
	public void setUpdateUser( String _updateUser){
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser==null);
	}
	
	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	
	public boolean isNullUpdateUser (){
		return updateUserNull;
	}
	
	//------------------------------------------------------------------
	
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}
	
	public void setCreateDateTs( Timestamp _createDateTs){
		this.createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs==null);
	}
	
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	
	public boolean isNullCreateDateTs (){
		return createDateTsNull;
	}
	
	//------------------------------------------------------------------
	
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}
	
	public void setUpdateDateTs( Timestamp _updateDateTs){
		this.updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs==null);
	}
	
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	
	public boolean isNullUpdateDateTs (){
		return updateDateTsNull;
	}
	
	//------------------------------------------------------------------
	
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * insert, insertAll and update call this after they write. If the object was not loaded from
	 * the database, callers set it to the stored lock value before update or delete.
	 */
	public void setOptimistLock( long _optimistLock){
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock (){
		return optimistLockNull;
	}
	
	//------------------------------------------------------------------
	
	public java.sql.Date getFechaInicio() {
		return fechaInicio;
	}
	
	public void setFechaInicio( java.sql.Date _fechaInicio){
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag is taken from that result. setFechaInicioExtended keeps the argument
		// as given.
		this.fechaInicio = SQLLanguageHelper.simpleDateWithoutTime (_fechaInicio);
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio==null);
	}

	public void setFechaInicioExtended( java.sql.Date _fechaInicio){
		this.fechaInicio = _fechaInicio;
		fechaInicioModified = true;
		fechaInicioNull = (fechaInicio==null);
	}
	
	public void setNullFechaInicio() {
		this.fechaInicio = null;
		fechaInicioModified = true;
		fechaInicioNull = true;
	}
	
	public boolean isNullFechaInicio (){
		return fechaInicioNull;
	}
	
	//------------------------------------------------------------------
	
	public java.sql.Date getFechaFin() {
		return fechaFin;
	}
	
	public void setFechaFin( java.sql.Date _fechaFin){
		// Same handling as setFechaInicio: the helper's result is stored, and the Extended variant
		// below bypasses it.
		this.fechaFin = SQLLanguageHelper.simpleDateWithoutTime (_fechaFin);
		fechaFinModified = true;
		fechaFinNull = (fechaFin==null);
	}

	public void setFechaFinExtended( java.sql.Date _fechaFin){
		this.fechaFin = _fechaFin;
		fechaFinModified = true;
		fechaFinNull = (fechaFin==null);
	}
	
	public void setNullFechaFin() {
		this.fechaFin = null;
		fechaFinModified = true;
		fechaFinNull = true;
	}
	
	public boolean isNullFechaFin (){
		return fechaFinNull;
	}
	
	//------------------------------------------------------------------
	
	public String getTipo() {
		// Follows the same empty-string rule as getUpdateProgram for both null and the text
		// "null".
		if (tipo == null)
			return "";

		if (tipo.equals("null"))
			return "";
		
		return tipo;
	}
	
	public void setTipo( String _tipo){
		this.tipo = _tipo;
		tipoModified = true;
		tipoNull = (tipo==null);
	}
	
	public void setNullTipo() {
		this.tipo = null;
		tipoModified = true;
		tipoNull = true;
	}
	
	public boolean isNullTipo (){
		return tipoNull;
	}
	
	//------------------------------------------------------------------
	
	public double getPresion() {
		return presion;
	}
	
	/**
	 * Any double, including 0 and NaN, counts as non-null here; only setNullPresion or a NULL
	 * column marks it null.
	 */
	public void setPresion( double _presion){
		this.presion = _presion;
		presionModified = true;
		presionNull = false;
	}
	
	public void setNullPresion() {
		this.presion = 0;
		presionModified = true;
		presionNull = true;
	}
	
	public static double sumPresion(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "PRESION");
	}
	
	public boolean isNullPresion (){
		return presionNull;
	}
	
	//------------------------------------------------------------------
	
	public double getPcs() {
		return pcs;
	}
	
	public void setPcs( double _pcs){
		this.pcs = _pcs;
		pcsModified = true;
		pcsNull = false;
	}
	
	public void setNullPcs() {
		this.pcs = 0;
		pcsModified = true;
		pcsNull = true;
	}
	
	public static double sumPcs(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "PCS");
	}
	
	public boolean isNullPcs (){
		return pcsNull;
	}
	
	//------------------------------------------------------------------
	
	public double getCantidad() {
		return cantidad;
	}
	
	public void setCantidad( double _cantidad){
		this.cantidad = _cantidad;
		cantidadModified = true;
		cantidadNull = false;
	}
	
	public void setNullCantidad() {
		this.cantidad = 0;
		cantidadModified = true;
		cantidadNull = true;
	}
	
	public static double sumCantidad(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "CANTIDAD");
	}
	
	public boolean isNullCantidad (){
		return cantidadNull;
	}
	
	//------------------------------------------------------------------
	
	public String getDuracion() {
		if (duracion == null)
			return "";

		if (duracion.equals("null"))
			return "";
		
		return duracion;
	}
	
	public void setDuracion( String _duracion){
		this.duracion = _duracion;
		duracionModified = true;
		duracionNull = (duracion==null);
	}
	
	public void setNullDuracion() {
		this.duracion = null;
		duracionModified = true;
		duracionNull = true;
	}
	
	public boolean isNullDuracion (){
		return duracionNull;
	}
	
	//------------------------------------------------------------------
	
	public long getIdOperEsp() {
		return idOperEsp;
	}
	
	public void setIdOperEsp( long _idOperEsp){
		this.idOperEsp = _idOperEsp;
		idOperEspModified = true;
		idOperEspNull = false;
	}
	
	public void setNullIdOperEsp() {
		this.idOperEsp = 0;
		idOperEspModified = true;
		idOperEspNull = true;
	}
	
	public static double sumIdOperEsp(Connection _connection, String _where) throws SQLException {
		return CenopeOperEspFugaVenteo.sumByCriteria(_connection, _where, "ID_OPER_ESP");
	}
	
	public boolean isNullIdOperEsp (){
		return idOperEspNull;
	}
	
	//------------------------------------------------------------------
	
	public CenopeOperEspFugaVenteo copy() {
		// Builds a new object through the public setters, so every column of the copy is marked
		// modified whether the source held a value or null. An insert of the copy therefore lists
		// all fourteen columns, and the copy keeps the source's lock value. String columns go
		// through their getters, so a stored text "null" reaches the copy as an empty string.
		CenopeOperEspFugaVenteo newObj = new CenopeOperEspFugaVenteo();

		if ( idFugaVenteoNull )
			newObj.setNullIdFugaVenteo();
		else
			newObj.setIdFugaVenteo( getIdFugaVenteo() );
		if ( updateProgramNull )
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram( getUpdateProgram() );
		if ( updateUserNull )
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser( getUpdateUser() );
		if ( createDateTsNull )
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs( getCreateDateTs() );
		if ( updateDateTsNull )
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs( getUpdateDateTs() );
		if ( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		if ( fechaInicioNull )
			newObj.setNullFechaInicio();
		else
			newObj.setFechaInicioExtended( getFechaInicio() );
		if ( fechaFinNull )
			newObj.setNullFechaFin();
		else
			newObj.setFechaFinExtended( getFechaFin() );
		if ( tipoNull )
			newObj.setNullTipo();
		else
			newObj.setTipo( getTipo() );
		if ( presionNull )
			newObj.setNullPresion();
		else
			newObj.setPresion( getPresion() );
		if ( pcsNull )
			newObj.setNullPcs();
		else
			newObj.setPcs( getPcs() );
		if ( cantidadNull )
			newObj.setNullCantidad();
		else
			newObj.setCantidad( getCantidad() );
		if ( duracionNull )
			newObj.setNullDuracion();
		else
			newObj.setDuracion( getDuracion() );
		if ( idOperEspNull )
			newObj.setNullIdOperEsp();
		else
			newObj.setIdOperEsp( getIdOperEsp() );
		return newObj;
	}

	/**
	 * Called after each successful write and after loadResultSet, so a later update sends only the
	 * columns changed since then.
	 */
	protected void resetModifiedFlags() {
		idFugaVenteoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		fechaInicioModified = false;
		fechaFinModified = false;
		tipoModified = false;
		presionModified = false;
		pcsModified = false;
		cantidadModified = false;
		duracionModified = false;
		idOperEspModified = false;
	}

	/**
	 * Used after delete, so every column counts as changed and an insert of the same object would
	 * list all of them.
	 */
	protected void setModifiedFlags() {
		idFugaVenteoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		fechaInicioModified = true;
		fechaFinModified = true;
		tipoModified = true;
		presionModified = true;
		pcsModified = true;
		cantidadModified = true;
		duracionModified = true;
		idOperEspModified = true;
	}

	/**
	 * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, then binds the
	 * values in the same order. Example: with only setIdFugaVenteo and setTipo called, the columns
	 * read "ID_FUGA_VENTEO","TIPO","OPTIMIST_LOCK", the values read ?,?,? and the three parameters
	 * receive the id, the tipo and 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(184);
		StringBuffer strValues = new StringBuffer(42);
		// Starts as a space so the first entry gets no leading comma; each column appended
		// switches it to a comma for the next one.
		char cFirstTime =  ' ';

		if ( idFugaVenteoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FUGA_VENTEO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateProgramModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateUserModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( createDateTsModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateDateTsModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( fechaInicioModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_INICIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( fechaFinModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_FIN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( tipoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIPO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( presionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PRESION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pcsModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PCS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( cantidadModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CANTIDAD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( duracionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DURACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( idOperEspModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_OPER_ESP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever the flags say, so the statement stays valid even when
		// no other column is modified.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_OPER_ESP_FUGA_VENTEO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// These binding blocks must keep the same order and the same conditions as the column
			// blocks above, because iIndex counts only the columns actually listed.
			if ( idFugaVenteoModified ) {
				if (idFugaVenteoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC ); 
				else
					ps.setLong(iIndex, idFugaVenteo );
				iIndex++;
			}
			if ( updateProgramModified ) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
				else
					ps.setString(iIndex, updateProgram );
				iIndex++;
			}
			if ( updateUserModified ) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
				else
					ps.setString(iIndex, updateUser );
				iIndex++;
			}
			if ( createDateTsModified ) {
				if (createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP ); 
				else
					ps.setTimestamp(iIndex, createDateTs );
				iIndex++;
			}
			if ( updateDateTsModified ) {
				if (updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP ); 
				else
					ps.setTimestamp(iIndex, updateDateTs );
				iIndex++;
			}
			// A non-null date is bound as a Timestamp from its milliseconds, while a null one is
			// typed DATE.
			if ( fechaInicioModified ) {
				if (fechaInicioNull)
					ps.setNull(iIndex, java.sql.Types.DATE ); 
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()) );
				iIndex++;
			}
			if ( fechaFinModified ) {
				if (fechaFinNull)
					ps.setNull(iIndex, java.sql.Types.DATE ); 
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()) );
				iIndex++;
			}
			if ( tipoModified ) {
				if (tipoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
				else
					ps.setString(iIndex, tipo );
				iIndex++;
			}
			if ( presionModified ) {
				if (presionNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
				else
					ps.setDouble(iIndex, presion );
				iIndex++;
			}
			if ( pcsModified ) {
				if (pcsNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
				else
					ps.setDouble(iIndex, pcs );
				iIndex++;
			}
			if ( cantidadModified ) {
				if (cantidadNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
				else
					ps.setDouble(iIndex, cantidad );
				iIndex++;
			}
			if ( duracionModified ) {
				if (duracionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
				else
					ps.setString(iIndex, duracion );
				iIndex++;
			}
			if ( idOperEspModified ) {
				if (idOperEspNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC ); 
				else
					ps.setLong(iIndex, idOperEsp );
				iIndex++;
			}
			// The lock parameter comes last because OPTIMIST_LOCK was appended last. Each new row
			// starts at version 1, and the field is set to match so that a following update sends
			// 1 in its WHERE clause.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			// setOptimistLock runs before the statement executes, so if executeUpdate throws, the
			// field already holds 1 while the modified flags stay raised.
			ps.executeUpdate();
		}
		finally{
			if ( ps != null )
				ps.close();
			}
		// Reached only when the statement ran without an exception, and the method then returns
		// true.
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Writes every column whether modified or not, in the fixed order of SQL_INSERT_ALL, binding
	 * NULL wherever a null flag is set. Unlike insert, the two timestamp columns are bound as new
	 * Timestamp objects built from getTime, which keeps only millisecond precision.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idFugaVenteoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC ); 
			else
				ps.setLong(iIndex, idFugaVenteo );
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
			else
				ps.setString(iIndex, updateProgram );
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
			else
				ps.setString(iIndex, updateUser );
			iIndex++;
			if (createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP ); 
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()) );
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP ); 
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()) );
			iIndex++;
			if (fechaInicioNull)
				ps.setNull(iIndex, java.sql.Types.DATE ); 
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()) );
			iIndex++;
			if (fechaFinNull)
				ps.setNull(iIndex, java.sql.Types.DATE ); 
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()) );
			iIndex++;
			if (tipoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
			else
				ps.setString(iIndex, tipo );
			iIndex++;
			if (presionNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
			else
				ps.setDouble(iIndex, presion );
			iIndex++;
			if (pcsNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
			else
				ps.setDouble(iIndex, pcs );
			iIndex++;
			if (cantidadNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE ); 
			else
				ps.setDouble(iIndex, cantidad );
			iIndex++;
			if (duracionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR ); 
			else
				ps.setString(iIndex, duracion );
			iIndex++;
			if (idOperEspNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC ); 
			else
				ps.setLong(iIndex, idOperEsp );
			iIndex++;
			// Position 14 is OPTIMIST_LOCK, the last column of SQL_INSERT_ALL, and it is always
			// written as 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally{
			if ( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Builds the SET list from the modified columns plus OPTIMIST_LOCK and matches the row on
	 * ID_FUGA_VENTEO and the lock value the object currently holds. When no column is modified, no
	 * statement runs, the flags and the lock stay as they are, and true is still returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(212);
		char cFirstTime =  ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ( idFugaVenteoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_FUGA_VENTEO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( updateProgramModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( updateUserModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( createDateTsModified ) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( updateDateTsModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( fechaInicioModified ) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( fechaFinModified ) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( tipoModified ) {
			strSet.append(cFirstTime);
			strSet.append("TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( presionModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRESION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( pcsModified ) {
			strSet.append(cFirstTime);
			strSet.append("PCS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( cantidadModified ) {
			strSet.append(cFirstTime);
			strSet.append("CANTIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( duracionModified ) {
			strSet.append(cFirstTime);
			strSet.append("DURACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( idOperEspModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_OPER_ESP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// The check does not include OPTIMIST_LOCK's own flag, so calling only setOptimistLock
		// never reaches the database.
		if ( hasColumnToUpdate == true ) {
			StringBuffer strSentence = new StringBuffer(82 + strSet.length());
			strSentence.append("UPDATE CENOPE_OPER_ESP_FUGA_VENTEO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_FUGA_VENTEO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ( idFugaVenteoModified ) {
					if (idFugaVenteoNull) 
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
					else
						psUpdate.setLong(iIndex, idFugaVenteo);
					iIndex++;
				}
				if ( updateProgramModified ) {
					if (updateProgramNull) 
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if ( updateUserModified ) {
					if (updateUserNull) 
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				// The timestamp is bound as held, without the millisecond rebuild that insertAll
				// applies.
				if ( createDateTsModified ) {
					if (createDateTsNull) 
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP );
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if ( updateDateTsModified ) {
					if (updateDateTsNull) 
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP );
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if ( fechaInicioModified ) {
					if (fechaInicioNull) 
						psUpdate.setNull(iIndex, java.sql.Types.DATE );
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
					iIndex++;
				}
				if ( fechaFinModified ) {
					if (fechaFinNull) 
						psUpdate.setNull(iIndex, java.sql.Types.DATE );
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
					iIndex++;
				}
				if ( tipoModified ) {
					if (tipoNull) 
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex, tipo);
					iIndex++;
				}
				if ( presionModified ) {
					if (presionNull) 
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE );
					else
						psUpdate.setDouble(iIndex, presion);
					iIndex++;
				}
				if ( pcsModified ) {
					if (pcsNull) 
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE );
					else
						psUpdate.setDouble(iIndex, pcs);
					iIndex++;
				}
				if ( cantidadModified ) {
					if (cantidadNull) 
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE );
					else
						psUpdate.setDouble(iIndex, cantidad);
					iIndex++;
				}
				if ( duracionModified ) {
					if (duracionNull) 
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR );
					else
						psUpdate.setString(iIndex, duracion);
					iIndex++;
				}
				if ( idOperEspModified ) {
					if (idOperEspNull) 
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC );
					else
						psUpdate.setLong(iIndex, idOperEsp);
					iIndex++;
				}
				// The lock cycles upward and wraps. A value of 5 becomes 6 and 98 becomes 99,
				// while 99 or anything larger goes back to 1.
				if ( optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				// After the SET values come the new lock, then the key and the old lock for the
				// WHERE clause, matching the placeholder order of the sentence built above.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idFugaVenteo );
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock );
				// Zero rows means no row had this key together with this lock value, either
				// because the row is gone or because its lock moved on since this object read it.
				// The object's lock and flags are then left unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_OPER_ESP_FUGA_VENTEO");
			}
			finally {
				if ( psUpdate != null )
					psUpdate.close();
			}

			// The object takes the new lock value only after a successful write, so its next
			// update or delete matches the row as it is now stored.
			setOptimistLock ( lNextOptimistLock );
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if both the key and the lock match the object, and throws
	 * GcgcCorruptedRegisterException when no row was removed. The object keeps its values, and
	 * every modified flag is raised afterwards.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			// No SQL NULL is bound here: an object whose key or lock was never set sends 0.
			ps.setLong(iIndex, idFugaVenteo );
			iIndex++;
			ps.setLong(iIndex, optimistLock );
			if ( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_OPER_ESP_FUGA_VENTEO");
		}
		finally {
			if ( ps != null )
				ps.close();
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Looks up one row by key and returns it as a loaded object, or null when no row has that key.
	 */
	public static CenopeOperEspFugaVenteo read(Connection _connection, long _idFugaVenteo) throws SQLException {	
		CenopeOperEspFugaVenteo refCenopeOperEspFugaVenteo = new CenopeOperEspFugaVenteo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idFugaVenteo );
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// The key selects at most the first row returned; any further rows are not read.
		if (rs.next()) {
			refCenopeOperEspFugaVenteo.loadResultSet(rs);
		}
		else {
			refCenopeOperEspFugaVenteo = null;
		}
		ps.close();
		return refCenopeOperEspFugaVenteo;
	}
	
	/**
	 * Copies the current row of the result set into this object. Each column is read by name and
	 * its null flag is taken from wasNull immediately after. The caller positions the cursor;
	 * search and SQLIterator call this once per row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idFugaVenteo = _rs.getLong("ID_FUGA_VENTEO");
		idFugaVenteoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getTimestamp is called twice when the value is present, but either way the last read is
		// of CREATE_DATE_TS, so the wasNull check below still reports that column.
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
		// A non-null date is rebuilt as a new Date from its milliseconds, so this object does not
		// hold the instance the driver returned.
		if (_rs.getDate("FECHA_INICIO") != null)
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
		else
			fechaInicio = null;
		fechaInicioNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN") != null)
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
		idOperEsp = _rs.getLong("ID_OPER_ESP");
		idOperEspNull = _rs.wasNull();

		// Clearing the flags makes a freshly loaded object look unchanged, so update writes only
		// the columns set afterwards.
		resetModifiedFlags();
	} 

	/**
	 * Returns every matching row as a Vector of loaded objects, empty when nothing matches. _where
	 * and _sort are inserted into the SQL as given and left out when null or blank, so they must
	 * be valid SQL fragments for this table.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_OPER_ESP_FUGA_VENTEO ";

		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";

		// Example: _where TIPO='A' with _sort FECHA_INICIO yields SELECT * FROM
		// CENOPE_OPER_ESP_FUGA_VENTEO WHERE TIPO='A' followed by ORDER BY FECHA_INICIO.
		if ( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY " + _sort + " ";

		// A plain Statement is used because the criteria are already part of the text, with no
		// parameters to bind.
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		java.util.Vector myCenopeOperEspFugaVenteoes = new java.util.Vector();
		while (ls_rs.next()) {
			CenopeOperEspFugaVenteo myCenopeOperEspFugaVenteo = new CenopeOperEspFugaVenteo();
			myCenopeOperEspFugaVenteo.loadResultSet(ls_rs);
			myCenopeOperEspFugaVenteoes.addElement(myCenopeOperEspFugaVenteo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeOperEspFugaVenteoes;
	}

	/**
	 * Builds the same query as search but hands the open result set to an SQLIterator instead of
	 * loading all rows. The statement stays open until the iterator's close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_OPER_ESP_FUGA_VENTEO ";

		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";

		if ( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopeOperEspFugaVenteoes = new SQLIterator(ls_rs);
		return itCenopeOperEspFugaVenteoes;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query  = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_FUGA_VENTEO ";
		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so this single next() lands on it; an empty or
		// blank _where counts the whole table.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name is placed into the SQL as given. When no row matches, SUM yields NULL and
	 * getDouble turns it into 0, so a result of 0 does not separate an empty match from rows that
	 * add up to 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query  = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_FUGA_VENTEO ";
		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs the aggregate named by _function over one column and normalises the result type. A
	 * BigDecimal becomes a Double, a Timestamp becomes a java.sql.Date with the same milliseconds,
	 * and any other type is returned as the driver gave it. The result is null when there is no
	 * row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query  = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_FUGA_VENTEO ";
		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric aggregates often arrive as BigDecimal; turning them into Double gives
			// callers a single numeric type to cast to.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new java.lang.Double (((java.math.BigDecimal) obj_result).doubleValue() );
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Largest value of the column among the matching rows, typed as described in
	 * functionByCriteria, or null when nothing matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value of sequence CENOPE_SEQ_OPER_ESP_FUGAS_VENT through the default
	 * generator on the given connection, passing this class's name along. The value is stored as
	 * the key and marked modified, so a following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdFugaVenteo ( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_FUGAS_VENT", this.getClass().getName(), _connection ) );
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and returns it in the
	 * finally block, even when getSequence throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			// Delegates to the connection overload, so both paths draw from the same sequence.
			newId(conn);
		}
		finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Walks a result set one row ahead. ne holds whether the cursor sits on an unread row; the
	 * constructor's first next() sets it, and it is refreshed after each row is loaded. Each
	 * next() builds a new object from the current row, and the caller must call close to release
	 * both the result set and its statement.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			// Reading ahead lets hasNext answer without moving the cursor; on an empty result ne
			// is false from the start.
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException{
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeOperEspFugaVenteo myCenopeOperEspFugaVenteo = new CenopeOperEspFugaVenteo();
				myCenopeOperEspFugaVenteo.loadResultSet(rs);
				ne = rs.next();
				return myCenopeOperEspFugaVenteo;
			}
			else {
				// Calling next after the last row throws NoSuchElementException rather than
				// returning null.
				throw new NoSuchElementException();
			}
		}
		public void close() throws SQLException {
			// The statement is taken before the result set is closed, because JDBC methods called
			// on a closed result set throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
