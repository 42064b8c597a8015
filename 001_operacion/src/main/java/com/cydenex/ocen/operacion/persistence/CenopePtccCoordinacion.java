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

public class CenopePtccCoordinacion
{

	//Attributes
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_COORDINACION(ID_PTCC_COORDINACION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PERM_TRABAJO,COORD_CCAT,JEFE_TURNO_CCAT,FECHA_COMUNIC_CCAT,COORD_CCR,JEFE_TURNO_CCR,FECHA_COORD,INSTALACION,OPER_SUBEST,OTRA_UNIDAD,OTRA_EMPRESA,MOD_ESQUEMA,ANULA_REENGANC,COORD_CGE,FECHA_COMUN_CGE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_COORDINACION WHERE ID_PTCC_COORDINACION=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_COORDINACION WHERE ID_PTCC_COORDINACION=?";
	private long idPtccCoordinacion;
	private boolean idPtccCoordinacionNull = true;
	private boolean idPtccCoordinacionModified = false;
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
    private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
    private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
    private boolean coordCcat;
	private boolean coordCcatNull = true;
	private boolean coordCcatModified = false;
    private String jefeTurnoCcat;
	private boolean jefeTurnoCcatNull = true;
	private boolean jefeTurnoCcatModified = false;
    private Date fechaComunicCcat;
	private boolean fechaComunicCcatNull = true;
	private boolean fechaComunicCcatModified = false;
    private boolean coordCcr;
	private boolean coordCcrNull = true;
	private boolean coordCcrModified = false;
    private String jefeTurnoCcr;
	private boolean jefeTurnoCcrNull = true;
	private boolean jefeTurnoCcrModified = false;
    private Date fechaCoord;
	private boolean fechaCoordNull = true;
	private boolean fechaCoordModified = false;
    private String instalacion;
	private boolean instalacionNull = true;
	private boolean instalacionModified = false;
    private boolean operSubest;
	private boolean operSubestNull = true;
	private boolean operSubestModified = false;
    private boolean otraUnidad;
	private boolean otraUnidadNull = true;
	private boolean otraUnidadModified = false;
    private boolean otraEmpresa;
	private boolean otraEmpresaNull = true;
	private boolean otraEmpresaModified = false;
    private boolean modEsquema;
	private boolean modEsquemaNull = true;
	private boolean modEsquemaModified = false;
    private boolean anulaReenganc;
	private boolean anulaReengancNull = true;
	private boolean anulaReengancModified = false;
    private boolean coordCge;
	private boolean coordCgeNull = true;
	private boolean coordCgeModified = false;
    private Date fechaComunCge;
	private boolean fechaComunCgeNull = true;
	private boolean fechaComunCgeModified = false;

	//Properties
	
	/**	Gets the value of property Idptcccoordinacion.
	 * @return The value of the property.
	 */
	
	public long getIdPtccCoordinacion()
	{
    	return idPtccCoordinacion;
	}
	
	/**	Puts the value of property Idptcccoordinacion.
	 * @param _idPtccCoordinacion The new value of the property.	 */ 
	public void setIdPtccCoordinacion( long _idPtccCoordinacion)
	{
		idPtccCoordinacion = _idPtccCoordinacion;
		idPtccCoordinacionModified = true;
		idPtccCoordinacionNull = false;
	}
	
	/** Puts a NULL value in the property Idptcccoordinacion.
	 */	 
	public void setNullIdPtccCoordinacion()
	{
		idPtccCoordinacion = 0;
		idPtccCoordinacionModified = true;
		idPtccCoordinacionNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumIdPtccCoordinacion( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "ID_PTCC_COORDINACION");
	}
	
	/** Checks if the property Idptcccoordinacion contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullIdPtccCoordinacion()
	{
    	return idPtccCoordinacionNull;
	}
	
	
	/**	Gets the value of property Updateprogram. Returns an empty string if it is NULL.
	 * @return The value of the property.
	 */
	
	public String getUpdateProgram()
	{
		if( updateProgram == null )
			return "";
		else
			if( updateProgram.equals("null") )
				return "";
			return updateProgram;
	}
	
	/**	Puts the value of property Updateprogram.
	 * @param _updateProgram The new value of the property.	 */ 
	public void setUpdateProgram( String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}
	
	/** Puts a NULL value in the property Updateprogram.
	 */	 
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	
	/** Checks if the property Updateprogram contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullUpdateProgram()
	{
    	return updateProgramNull;
	}
	
	
	/**	Gets the value of property Updateuser. Returns an empty string if it is NULL.
	 * @return The value of the property.
	 */
	
	public String getUpdateUser()
	{
		if( updateUser == null )
			return "";
		else
			if( updateUser.equals("null") )
				return "";
			return updateUser;
	}
	
	/**	Puts the value of property Updateuser.
	 * @param _updateUser The new value of the property.	 */ 
	public void setUpdateUser( String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}
	
	/** Puts a NULL value in the property Updateuser.
	 */	 
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	
	/** Checks if the property Updateuser contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullUpdateUser()
	{
    	return updateUserNull;
	}
	
	
	/**	Gets the value of property Createdatets. Beware: Could return null if use the method isNullCreateDateTs
	 * @return The value of the property.
	 */
	
	public Timestamp getCreateDateTs()
	{
    	return createDateTs;
	}
	
	/**	Puts the value of property Createdatets.
	 * @param _createDateTs The new value of the property.	 */ 
	public void setCreateDateTs( Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = createDateTs == null;
	}
	
	/** Puts a NULL value in the property Createdatets.
	 */	 
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	
	/** Checks if the property Createdatets contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullCreateDateTs()
	{
    	return createDateTsNull;
	}
	
	
	/**	Gets the value of property Updatedatets. Beware: Could return null if use the method isNullUpdateDateTs
	 * @return The value of the property.
	 */
	
	public Timestamp getUpdateDateTs()
	{
    	return updateDateTs;
	}
	
	/**	Puts the value of property Updatedatets.
	 * @param _updateDateTs The new value of the property.	 */ 
	public void setUpdateDateTs( Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = updateDateTs == null;
	}
	
	/** Puts a NULL value in the property Updatedatets.
	 */	 
	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	
	/** Checks if the property Updatedatets contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullUpdateDateTs()
	{
    	return updateDateTsNull;
	}
	
	
	/**	Gets the value of property Optimistlock.
	 * @return The value of the property.
	 */
	
	public long getOptimistLock()
	{
    	return optimistLock;
	}
	
	/**	Puts the value of property Optimistlock.
	 * @param _optimistLock The new value of the property.	 */ 
	public void setOptimistLock( long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	/** Puts a NULL value in the property Optimistlock.
	 */	 
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumOptimistLock( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
	}
	
	/** Checks if the property Optimistlock contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullOptimistLock()
	{
    	return optimistLockNull;
	}
	
	
	/**	Gets the value of property Idpermtrabajo.
	 * @return The value of the property.
	 */
	
	public long getIdPermTrabajo()
	{
    	return idPermTrabajo;
	}
	
	/**	Puts the value of property Idpermtrabajo.
	 * @param _idPermTrabajo The new value of the property.	 */ 
	public void setIdPermTrabajo( long _idPermTrabajo)
	{
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}
	
	/** Puts a NULL value in the property Idpermtrabajo.
	 */	 
	public void setNullIdPermTrabajo()
	{
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumIdPermTrabajo( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "ID_PERM_TRABAJO");
	}
	
	/** Checks if the property Idpermtrabajo contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullIdPermTrabajo()
	{
    	return idPermTrabajoNull;
	}
	
	
	/**	Gets the value of property Coordccat.
	 * @return The value of the property.
	 */
	
	public boolean getCoordCcat()
	{
    	return coordCcat;
	}
	
	/**	Puts the value of property Coordccat.
	 * @param _coordCcat The new value of the property.	 */ 
	public void setCoordCcat( boolean _coordCcat)
	{
		coordCcat = _coordCcat;
		coordCcatModified = true;
		coordCcatNull = false;
	}
	
	/** Puts a NULL value in the property Coordccat.
	 */	 
	public void setNullCoordCcat()
	{
		coordCcat = false;
		coordCcatModified = true;
		coordCcatNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumCoordCcat( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "COORD_CCAT");
	}
	
	/** Checks if the property Coordccat contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullCoordCcat()
	{
    	return coordCcatNull;
	}
	
	
	/**	Gets the value of property Jefeturnoccat. Returns an empty string if it is NULL.
	 * @return The value of the property.
	 */
	
	public String getJefeTurnoCcat()
	{
		if( jefeTurnoCcat == null )
			return "";
		else
			if( jefeTurnoCcat.equals("null") )
				return "";
			return jefeTurnoCcat;
	}
	
	/**	Puts the value of property Jefeturnoccat.
	 * @param _jefeTurnoCcat The new value of the property.	 */ 
	public void setJefeTurnoCcat( String _jefeTurnoCcat)
	{
		jefeTurnoCcat = _jefeTurnoCcat;
		jefeTurnoCcatModified = true;
		jefeTurnoCcatNull = jefeTurnoCcat == null;
	}
	
	/** Puts a NULL value in the property Jefeturnoccat.
	 */	 
	public void setNullJefeTurnoCcat()
	{
		jefeTurnoCcat = null;
		jefeTurnoCcatModified = true;
		jefeTurnoCcatNull = true;
	}
	
	/** Checks if the property Jefeturnoccat contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullJefeTurnoCcat()
	{
    	return jefeTurnoCcatNull;
	}
	
	
	/**	Gets the value of property Fechacomunicccat. Beware: Could return null if use the method isNullFechaComunicCcat
	 * @return The value of the property.
	 */
	
	public Date getFechaComunicCcat()
	{
    	return fechaComunicCcat;
	}
	
	/**	Puts the value of property Fechacomunicccat.
	 * @param _fechaComunicCcat The new value of the property.	 */ 
	public void setFechaComunicCcat( Date _fechaComunicCcat)
	{
		fechaComunicCcat = SQLLanguageHelper.simpleDateWithoutTime(_fechaComunicCcat);
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = fechaComunicCcat == null;
	}
	
	/**	
	 * Puts the value of property Fechacomunicccat without removing the time part.
	 * @param _fechaComunicCcat the new value of the property.
	 */
	public void setFechaComunicCcatExtended( Date _fechaComunicCcat)
	{
		fechaComunicCcat = _fechaComunicCcat;
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = fechaComunicCcat == null;
	}
	
	/** Puts a NULL value in the property Fechacomunicccat.
	 */	 
	public void setNullFechaComunicCcat()
	{
		fechaComunicCcat = null;
		fechaComunicCcatModified = true;
		fechaComunicCcatNull = true;
	}
	
	/** Checks if the property Fechacomunicccat contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullFechaComunicCcat()
	{
    	return fechaComunicCcatNull;
	}
	
	
	/**	Gets the value of property Coordccr.
	 * @return The value of the property.
	 */
	
	public boolean getCoordCcr()
	{
    	return coordCcr;
	}
	
	/**	Puts the value of property Coordccr.
	 * @param _coordCcr The new value of the property.	 */ 
	public void setCoordCcr( boolean _coordCcr)
	{
		coordCcr = _coordCcr;
		coordCcrModified = true;
		coordCcrNull = false;
	}
	
	/** Puts a NULL value in the property Coordccr.
	 */	 
	public void setNullCoordCcr()
	{
		coordCcr = false;
		coordCcrModified = true;
		coordCcrNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumCoordCcr( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "COORD_CCR");
	}
	
	/** Checks if the property Coordccr contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullCoordCcr()
	{
    	return coordCcrNull;
	}
	
	
	/**	Gets the value of property Jefeturnoccr. Returns an empty string if it is NULL.
	 * @return The value of the property.
	 */
	
	public String getJefeTurnoCcr()
	{
		if( jefeTurnoCcr == null )
			return "";
		else
			if( jefeTurnoCcr.equals("null") )
				return "";
			return jefeTurnoCcr;
	}
	
	/**	Puts the value of property Jefeturnoccr.
	 * @param _jefeTurnoCcr The new value of the property.	 */ 
	public void setJefeTurnoCcr( String _jefeTurnoCcr)
	{
		jefeTurnoCcr = _jefeTurnoCcr;
		jefeTurnoCcrModified = true;
		jefeTurnoCcrNull = jefeTurnoCcr == null;
	}
	
	/** Puts a NULL value in the property Jefeturnoccr.
	 */	 
	public void setNullJefeTurnoCcr()
	{
		jefeTurnoCcr = null;
		jefeTurnoCcrModified = true;
		jefeTurnoCcrNull = true;
	}
	
	/** Checks if the property Jefeturnoccr contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullJefeTurnoCcr()
	{
    	return jefeTurnoCcrNull;
	}
	
	
	/**	Gets the value of property Fechacoord. Beware: Could return null if use the method isNullFechaCoord
	 * @return The value of the property.
	 */
	
	public Date getFechaCoord()
	{
    	return fechaCoord;
	}
	
	/**	Puts the value of property Fechacoord.
	 * @param _fechaCoord The new value of the property.	 */ 
	public void setFechaCoord( Date _fechaCoord)
	{
		fechaCoord = SQLLanguageHelper.simpleDateWithoutTime(_fechaCoord);
		fechaCoordModified = true;
		fechaCoordNull = fechaCoord == null;
	}
	
	/**	
	 * Puts the value of property Fechacoord without removing the time part.
	 * @param _fechaCoord the new value of the property.
	 */
	public void setFechaCoordExtended( Date _fechaCoord)
	{
		fechaCoord = _fechaCoord;
		fechaCoordModified = true;
		fechaCoordNull = fechaCoord == null;
	}
	
	/** Puts a NULL value in the property Fechacoord.
	 */	 
	public void setNullFechaCoord()
	{
		fechaCoord = null;
		fechaCoordModified = true;
		fechaCoordNull = true;
	}
	
	/** Checks if the property Fechacoord contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullFechaCoord()
	{
    	return fechaCoordNull;
	}
	
	
	/**	Gets the value of property Instalacion. Returns an empty string if it is NULL.
	 * @return The value of the property.
	 */
	
	public String getInstalacion()
	{
		if( instalacion == null )
			return "";
		else
			if( instalacion.equals("null") )
				return "";
			return instalacion;
	}
	
	/**	Puts the value of property Instalacion.
	 * @param _instalacion The new value of the property.	 */ 
	public void setInstalacion( String _instalacion)
	{
		instalacion = _instalacion;
		instalacionModified = true;
		instalacionNull = instalacion == null;
	}
	
	/** Puts a NULL value in the property Instalacion.
	 */	 
	public void setNullInstalacion()
	{
		instalacion = null;
		instalacionModified = true;
		instalacionNull = true;
	}
	
	/** Checks if the property Instalacion contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullInstalacion()
	{
    	return instalacionNull;
	}
	
	
	/**	Gets the value of property Opersubest.
	 * @return The value of the property.
	 */
	
	public boolean getOperSubest()
	{
    	return operSubest;
	}
	
	/**	Puts the value of property Opersubest.
	 * @param _operSubest The new value of the property.	 */ 
	public void setOperSubest( boolean _operSubest)
	{
		operSubest = _operSubest;
		operSubestModified = true;
		operSubestNull = false;
	}
	
	/** Puts a NULL value in the property Opersubest.
	 */	 
	public void setNullOperSubest()
	{
		operSubest = false;
		operSubestModified = true;
		operSubestNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumOperSubest( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "OPER_SUBEST");
	}
	
	/** Checks if the property Opersubest contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullOperSubest()
	{
    	return operSubestNull;
	}
	
	
	/**	Gets the value of property Otraunidad.
	 * @return The value of the property.
	 */
	
	public boolean getOtraUnidad()
	{
    	return otraUnidad;
	}
	
	/**	Puts the value of property Otraunidad.
	 * @param _otraUnidad The new value of the property.	 */ 
	public void setOtraUnidad( boolean _otraUnidad)
	{
		otraUnidad = _otraUnidad;
		otraUnidadModified = true;
		otraUnidadNull = false;
	}
	
	/** Puts a NULL value in the property Otraunidad.
	 */	 
	public void setNullOtraUnidad()
	{
		otraUnidad = false;
		otraUnidadModified = true;
		otraUnidadNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumOtraUnidad( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "OTRA_UNIDAD");
	}
	
	/** Checks if the property Otraunidad contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullOtraUnidad()
	{
    	return otraUnidadNull;
	}
	
	
	/**	Gets the value of property Otraempresa.
	 * @return The value of the property.
	 */
	
	public boolean getOtraEmpresa()
	{
    	return otraEmpresa;
	}
	
	/**	Puts the value of property Otraempresa.
	 * @param _otraEmpresa The new value of the property.	 */ 
	public void setOtraEmpresa( boolean _otraEmpresa)
	{
		otraEmpresa = _otraEmpresa;
		otraEmpresaModified = true;
		otraEmpresaNull = false;
	}
	
	/** Puts a NULL value in the property Otraempresa.
	 */	 
	public void setNullOtraEmpresa()
	{
		otraEmpresa = false;
		otraEmpresaModified = true;
		otraEmpresaNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumOtraEmpresa( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "OTRA_EMPRESA");
	}
	
	/** Checks if the property Otraempresa contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullOtraEmpresa()
	{
    	return otraEmpresaNull;
	}
	
	
	/**	Gets the value of property Modesquema.
	 * @return The value of the property.
	 */
	
	public boolean getModEsquema()
	{
    	return modEsquema;
	}
	
	/**	Puts the value of property Modesquema.
	 * @param _modEsquema The new value of the property.	 */ 
	public void setModEsquema( boolean _modEsquema)
	{
		modEsquema = _modEsquema;
		modEsquemaModified = true;
		modEsquemaNull = false;
	}
	
	/** Puts a NULL value in the property Modesquema.
	 */	 
	public void setNullModEsquema()
	{
		modEsquema = false;
		modEsquemaModified = true;
		modEsquemaNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumModEsquema( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "MOD_ESQUEMA");
	}
	
	/** Checks if the property Modesquema contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullModEsquema()
	{
    	return modEsquemaNull;
	}
	
	
	/**	Gets the value of property Anulareenganc.
	 * @return The value of the property.
	 */
	
	public boolean getAnulaReenganc()
	{
    	return anulaReenganc;
	}
	
	/**	Puts the value of property Anulareenganc.
	 * @param _anulaReenganc The new value of the property.	 */ 
	public void setAnulaReenganc( boolean _anulaReenganc)
	{
		anulaReenganc = _anulaReenganc;
		anulaReengancModified = true;
		anulaReengancNull = false;
	}
	
	/** Puts a NULL value in the property Anulareenganc.
	 */	 
	public void setNullAnulaReenganc()
	{
		anulaReenganc = false;
		anulaReengancModified = true;
		anulaReengancNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumAnulaReenganc( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "ANULA_REENGANC");
	}
	
	/** Checks if the property Anulareenganc contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullAnulaReenganc()
	{
    	return anulaReengancNull;
	}
	
	
	/**	Gets the value of property Coordcge.
	 * @return The value of the property.
	 */
	
	public boolean getCoordCge()
	{
    	return coordCge;
	}
	
	/**	Puts the value of property Coordcge.
	 * @param _coordCge The new value of the property.	 */ 
	public void setCoordCge( boolean _coordCge)
	{
		coordCge = _coordCge;
		coordCgeModified = true;
		coordCgeNull = false;
	}
	
	/** Puts a NULL value in the property Coordcge.
	 */	 
	public void setNullCoordCge()
	{
		coordCge = false;
		coordCgeModified = true;
		coordCgeNull = true;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static double sumCoordCge( Connection _connection, String _where) throws SQLException  
	{
		return sumByCriteria( _connection, _where, "COORD_CGE");
	}
	
	/** Checks if the property Coordcge contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullCoordCge()
	{
    	return coordCgeNull;
	}
	
	
	/**	Gets the value of property Fechacomuncge. Beware: Could return null if use the method isNullFechaComunCge
	 * @return The value of the property.
	 */
	
	public Date getFechaComunCge()
	{
    	return fechaComunCge;
	}
	
	/**	Puts the value of property Fechacomuncge.
	 * @param _fechaComunCge The new value of the property.	 */ 
	public void setFechaComunCge( Date _fechaComunCge)
	{
		fechaComunCge = SQLLanguageHelper.simpleDateWithoutTime(_fechaComunCge);
		fechaComunCgeModified = true;
		fechaComunCgeNull = fechaComunCge == null;
	}
	
	/**	
	 * Puts the value of property Fechacomuncge without removing the time part.
	 * @param _fechaComunCge the new value of the property.
	 */
	public void setFechaComunCgeExtended( Date _fechaComunCge)
	{
		fechaComunCge = _fechaComunCge;
		fechaComunCgeModified = true;
		fechaComunCgeNull = fechaComunCge == null;
	}
	
	/** Puts a NULL value in the property Fechacomuncge.
	 */	 
	public void setNullFechaComunCge()
	{
		fechaComunCge = null;
		fechaComunCgeModified = true;
		fechaComunCgeNull = true;
	}
	
	/** Checks if the property Fechacomuncge contains a NULL value.
	 * @return true if the property has NULL in the database and false if not.
	 */ 
	public boolean isNullFechaComunCge()
	{
    	return fechaComunCgeNull;
	}
	

	//Methods
	/**
	 * Obtain an exact copy of the object.
	 * @return the copied object
	 */
	public CenopePtccCoordinacion copy()
	{
		CenopePtccCoordinacion newObj = new CenopePtccCoordinacion();
		if( idPtccCoordinacionNull )
			newObj.setNullIdPtccCoordinacion();
		else
			newObj.setIdPtccCoordinacion( getIdPtccCoordinacion() );
		if( updateProgramNull )
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram( getUpdateProgram() );
		if( updateUserNull )
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser( getUpdateUser() );
		if( createDateTsNull )
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs( getCreateDateTs() );
		if( updateDateTsNull )
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs( getUpdateDateTs() );
		if( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		if( idPermTrabajoNull )
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo( getIdPermTrabajo() );
		if( coordCcatNull )
			newObj.setNullCoordCcat();
		else
			newObj.setCoordCcat( getCoordCcat() );
		if( jefeTurnoCcatNull )
			newObj.setNullJefeTurnoCcat();
		else
			newObj.setJefeTurnoCcat( getJefeTurnoCcat() );
		if( fechaComunicCcatNull )
			newObj.setNullFechaComunicCcat();
		else
			newObj.setFechaComunicCcatExtended( getFechaComunicCcat() );
		if( coordCcrNull )
			newObj.setNullCoordCcr();
		else
			newObj.setCoordCcr( getCoordCcr() );
		if( jefeTurnoCcrNull )
			newObj.setNullJefeTurnoCcr();
		else
			newObj.setJefeTurnoCcr( getJefeTurnoCcr() );
		if( fechaCoordNull )
			newObj.setNullFechaCoord();
		else
			newObj.setFechaCoordExtended( getFechaCoord() );
		if( instalacionNull )
			newObj.setNullInstalacion();
		else
			newObj.setInstalacion( getInstalacion() );
		if( operSubestNull )
			newObj.setNullOperSubest();
		else
			newObj.setOperSubest( getOperSubest() );
		if( otraUnidadNull )
			newObj.setNullOtraUnidad();
		else
			newObj.setOtraUnidad( getOtraUnidad() );
		if( otraEmpresaNull )
			newObj.setNullOtraEmpresa();
		else
			newObj.setOtraEmpresa( getOtraEmpresa() );
		if( modEsquemaNull )
			newObj.setNullModEsquema();
		else
			newObj.setModEsquema( getModEsquema() );
		if( anulaReengancNull )
			newObj.setNullAnulaReenganc();
		else
			newObj.setAnulaReenganc( getAnulaReenganc() );
		if( coordCgeNull )
			newObj.setNullCoordCge();
		else
			newObj.setCoordCge( getCoordCge() );
		if( fechaComunCgeNull )
			newObj.setNullFechaComunCge();
		else
			newObj.setFechaComunCgeExtended( getFechaComunCge() );
		return newObj;
	}
	
	protected void resetModifiedFlags()
	{
		idPtccCoordinacionModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPermTrabajoModified = false;
		coordCcatModified = false;
		jefeTurnoCcatModified = false;
		fechaComunicCcatModified = false;
		coordCcrModified = false;
		jefeTurnoCcrModified = false;
		fechaCoordModified = false;
		instalacionModified = false;
		operSubestModified = false;
		otraUnidadModified = false;
		otraEmpresaModified = false;
		modEsquemaModified = false;
		anulaReengancModified = false;
		coordCgeModified = false;
		fechaComunCgeModified = false;
	}
	
	protected void setModifiedFlags()
	{
		idPtccCoordinacionModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPermTrabajoModified = true;
		coordCcatModified = true;
		jefeTurnoCcatModified = true;
		fechaComunicCcatModified = true;
		coordCcrModified = true;
		jefeTurnoCcrModified = true;
		fechaCoordModified = true;
		instalacionModified = true;
		operSubestModified = true;
		otraUnidadModified = true;
		otraEmpresaModified = true;
		modEsquemaModified = true;
		anulaReengancModified = true;
		coordCgeModified = true;
		fechaComunCgeModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(335);
		StringBuffer strValues = new StringBuffer(63);
		char cFirstTime = ' ';
		if( idPtccCoordinacionModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PTCC_COORDINACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( updateProgramModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( updateUserModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( createDateTsModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( updateDateTsModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( idPermTrabajoModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( coordCcatModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COORD_CCAT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( jefeTurnoCcatModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("JEFE_TURNO_CCAT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fechaComunicCcatModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_COMUNIC_CCAT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( coordCcrModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COORD_CCR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( jefeTurnoCcrModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("JEFE_TURNO_CCR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fechaCoordModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_COORD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( instalacionModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("INSTALACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( operSubestModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OPER_SUBEST");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( otraUnidadModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OTRA_UNIDAD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( otraEmpresaModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OTRA_EMPRESA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( modEsquemaModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("MOD_ESQUEMA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( anulaReengancModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ANULA_REENGANC");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( coordCgeModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COORD_CGE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fechaComunCgeModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_COMUN_CGE");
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
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_COORDINACION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( strSentence.toString() );
			if( idPtccCoordinacionModified )
			{

				if( idPtccCoordinacionNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong( iIndex, idPtccCoordinacion);
				iIndex++;
			}
			if( updateProgramModified )
			{

				if( updateProgramNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, updateProgram);
				iIndex++;
			}
			if( updateUserModified )
			{

				if( updateUserNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, updateUser);
				iIndex++;
			}
			if( createDateTsModified )
			{

				if( createDateTsNull )
					ps.setNull( iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp( iIndex, createDateTs);
				iIndex++;
			}
			if( updateDateTsModified )
			{

				if( updateDateTsNull )
					ps.setNull( iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp( iIndex, updateDateTs);
				iIndex++;
			}
			if( idPermTrabajoModified )
			{

				if( idPermTrabajoNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong( iIndex, idPermTrabajo);
				iIndex++;
			}
			if( coordCcatModified )
			{

				if( coordCcatNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( coordCcat )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( jefeTurnoCcatModified )
			{

				if( jefeTurnoCcatNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, jefeTurnoCcat);
				iIndex++;
			}
			if( fechaComunicCcatModified )
			{

				if( fechaComunicCcatNull )
					ps.setNull( iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex, new Timestamp(fechaComunicCcat.getTime()));
				iIndex++;
			}
			if( coordCcrModified )
			{

				if( coordCcrNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( coordCcr )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( jefeTurnoCcrModified )
			{

				if( jefeTurnoCcrNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, jefeTurnoCcr);
				iIndex++;
			}
			if( fechaCoordModified )
			{

				if( fechaCoordNull )
					ps.setNull( iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex, new Timestamp(fechaCoord.getTime()));
				iIndex++;
			}
			if( instalacionModified )
			{

				if( instalacionNull )
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, instalacion);
				iIndex++;
			}
			if( operSubestModified )
			{

				if( operSubestNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( operSubest )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( otraUnidadModified )
			{

				if( otraUnidadNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( otraUnidad )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( otraEmpresaModified )
			{

				if( otraEmpresaNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( otraEmpresa )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( modEsquemaModified )
			{

				if( modEsquemaNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( modEsquema )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( anulaReengancModified )
			{

				if( anulaReengancNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( anulaReenganc )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( coordCgeModified )
			{

				if( coordCgeNull )
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					if( coordCge )
						ps.setInt( iIndex, 1);
					else
						ps.setInt( iIndex, 0);
				iIndex++;
			}
			if( fechaComunCgeModified )
			{

				if( fechaComunCgeNull )
					ps.setNull( iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex, new Timestamp(fechaComunCge.getTime()));
				iIndex++;
			}
			ps.setLong( iIndex, 1);
			setOptimistLock( 1);
			ps.executeUpdate();
		}
		finally
		{
			if( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	/** This method inserts a new row in the database. It uses a predetermined sentence
	 * with all the columns. All the fields remain with the same 
	 * values, except for the optimistlock field. That field is set to 1.
	 * @param _connection Connection object with the database.
	 * @return true - if the statement is executed false - if not.
	 * @exception SQLException - Insert fails throws a SQL exception.
	 */		
	public boolean insertAll( Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			if( idPtccCoordinacionNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong( iIndex, idPtccCoordinacion);
			iIndex++;
			if( updateProgramNull )
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, updateProgram);
			iIndex++;
			if( updateUserNull )
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, updateUser);
			iIndex++;
			if( createDateTsNull )
				ps.setNull( iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp( iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if( updateDateTsNull )
				ps.setNull( iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp( iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if( idPermTrabajoNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong( iIndex, idPermTrabajo);
			iIndex++;
			if( coordCcatNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, coordCcat ? 1 : 0);
			iIndex++;
			if( jefeTurnoCcatNull )
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, jefeTurnoCcat);
			iIndex++;
			if( fechaComunicCcatNull )
				ps.setNull( iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex, new Timestamp(fechaComunicCcat.getTime()));
			iIndex++;
			if( coordCcrNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, coordCcr ? 1 : 0);
			iIndex++;
			if( jefeTurnoCcrNull )
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, jefeTurnoCcr);
			iIndex++;
			if( fechaCoordNull )
				ps.setNull( iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex, new Timestamp(fechaCoord.getTime()));
			iIndex++;
			if( instalacionNull )
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, instalacion);
			iIndex++;
			if( operSubestNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, operSubest ? 1 : 0);
			iIndex++;
			if( otraUnidadNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, otraUnidad ? 1 : 0);
			iIndex++;
			if( otraEmpresaNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, otraEmpresa ? 1 : 0);
			iIndex++;
			if( modEsquemaNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, modEsquema ? 1 : 0);
			iIndex++;
			if( anulaReengancNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, anulaReenganc ? 1 : 0);
			iIndex++;
			if( coordCgeNull )
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, coordCge ? 1 : 0);
			iIndex++;
			if( fechaComunCgeNull )
				ps.setNull( iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex, new Timestamp(fechaComunCge.getTime()));
			iIndex++;
			ps.setLong( iIndex, 1);
			setOptimistLock( 1);
			ps.executeUpdate();
		}
		finally
		{
			if( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Calculates the new value for the optimistlock and updates the modified attributes in the database
	 * according to the idptcccoordinacion index.
	 * @param _connection Connection to database was object.
	 * @return true - If the update is succesfully executed.
	 * @exception SQLException - Database errors.
	 * @exception GcgcCorruptedRegisterException - If the row is corrupted.
	 */public boolean update( Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(377);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if( idPtccCoordinacionModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_COORDINACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateProgramModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateUserModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( createDateTsModified )
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateDateTsModified )
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idPermTrabajoModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( coordCcatModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( jefeTurnoCcatModified )
		{
			strSet.append(cFirstTime);
			strSet.append("JEFE_TURNO_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( fechaComunicCcatModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COMUNIC_CCAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( coordCcrModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CCR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( jefeTurnoCcrModified )
		{
			strSet.append(cFirstTime);
			strSet.append("JEFE_TURNO_CCR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( fechaCoordModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COORD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( instalacionModified )
		{
			strSet.append(cFirstTime);
			strSet.append("INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( operSubestModified )
		{
			strSet.append(cFirstTime);
			strSet.append("OPER_SUBEST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( otraUnidadModified )
		{
			strSet.append(cFirstTime);
			strSet.append("OTRA_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( otraEmpresaModified )
		{
			strSet.append(cFirstTime);
			strSet.append("OTRA_EMPRESA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( modEsquemaModified )
		{
			strSet.append(cFirstTime);
			strSet.append("MOD_ESQUEMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( anulaReengancModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ANULA_REENGANC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( coordCgeModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COORD_CGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( fechaComunCgeModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_COMUN_CGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_COORDINACION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_COORDINACION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if( idPtccCoordinacionModified )
				{

					if( idPtccCoordinacionNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong( iIndex, idPtccCoordinacion);
					iIndex++;
				}
				if( updateProgramModified )
				{

					if( updateProgramNull )
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, updateProgram);
					iIndex++;
				}
				if( updateUserModified )
				{

					if( updateUserNull )
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, updateUser);
					iIndex++;
				}
				if( createDateTsModified )
				{

					if( createDateTsNull )
						psUpdate.setNull( iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp( iIndex, createDateTs);
					iIndex++;
				}
				if( updateDateTsModified )
				{

					if( updateDateTsNull )
						psUpdate.setNull( iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp( iIndex, updateDateTs);
					iIndex++;
				}
				if( idPermTrabajoModified )
				{

					if( idPermTrabajoNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong( iIndex, idPermTrabajo);
					iIndex++;
				}
				if( coordCcatModified )
				{

					if( coordCcatNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( coordCcat )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( jefeTurnoCcatModified )
				{

					if( jefeTurnoCcatNull )
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, jefeTurnoCcat);
					iIndex++;
				}
				if( fechaComunicCcatModified )
				{

					if( fechaComunicCcatNull )
						psUpdate.setNull( iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp( iIndex, new Timestamp(fechaComunicCcat.getTime()));
					iIndex++;
				}
				if( coordCcrModified )
				{

					if( coordCcrNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( coordCcr )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( jefeTurnoCcrModified )
				{

					if( jefeTurnoCcrNull )
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, jefeTurnoCcr);
					iIndex++;
				}
				if( fechaCoordModified )
				{

					if( fechaCoordNull )
						psUpdate.setNull( iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp( iIndex, new Timestamp(fechaCoord.getTime()));
					iIndex++;
				}
				if( instalacionModified )
				{

					if( instalacionNull )
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, instalacion);
					iIndex++;
				}
				if( operSubestModified )
				{

					if( operSubestNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( operSubest )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( otraUnidadModified )
				{

					if( otraUnidadNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( otraUnidad )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( otraEmpresaModified )
				{

					if( otraEmpresaNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( otraEmpresa )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( modEsquemaModified )
				{

					if( modEsquemaNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( modEsquema )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( anulaReengancModified )
				{

					if( anulaReengancNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( anulaReenganc )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( coordCgeModified )
				{

					if( coordCgeNull )
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						if( coordCge )
							psUpdate.setInt( iIndex, 1);
						else
							psUpdate.setInt( iIndex, 0);
					iIndex++;
				}
				if( fechaComunCgeModified )
				{

					if( fechaComunCgeNull )
						psUpdate.setNull( iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp( iIndex, new Timestamp(fechaComunCge.getTime()));
					iIndex++;
				}
				if ( optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong( iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong( iIndex, idPtccCoordinacion);
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock);
				if ( psUpdate.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COORDINACION");
			}
			finally
			{
				if( psUpdate != null )
					psUpdate.close();
			}
			setOptimistLock( lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Delete the element identified by the primary key.
	 * Checks if the corresponding row was changed since the it was readed and
	 * if no one updated it will be deleted. Otherwise it will raise
	 * GcgcCorruptedRegisterException.	 
	 * @param _connection Connection to database was object.
	 * @return true - If the item deleted with success.
	 * @exception GcgcCorruptedRegisterException - If the row has changed since the
	 *	it was readed.
	 * @exception SQLException - Database error occurred.
	 */
	public boolean delete( Connection _connection) throws SQLException, GcgcCorruptedRegisterException	
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex, idPtccCoordinacion);
			iIndex++;
			ps.setLong( iIndex, optimistLock);
			if ( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COORDINACION");
		}
		finally
		{
			if( ps != null )
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	/** This method reads the row with the given primary key from the database
	 * and returns it as a new object.
	 * @param _connection connection to the database was object.
	 * @param _idPtccCoordinacion primary key value attribute.
	 * @return the found object, or null if no row matches
	 * @exception SQLException - Database error or a non-existent table/view 
	 * name, a column name in the sentence
	 */
	public static CenopePtccCoordinacion read( Connection _connection, long _idPtccCoordinacion) throws SQLException
	{
		CenopePtccCoordinacion refCenopePtccCoordinacion = new CenopePtccCoordinacion();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idPtccCoordinacion);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if( rs.next() ) 
		{
			refCenopePtccCoordinacion.loadResultSet( rs );
		}
		else 
		{	
			refCenopePtccCoordinacion = null;
		}
		ps.close();
		return refCenopePtccCoordinacion;
	}
	
	/**
	 * Load the private attributes of the current object with the the content
	 * of the result set received as a parameter.
	 * @param _rs ResultSet with the information of the record
	 * @exception SQLException - Cannot get data from result set.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException
	{
		idPtccCoordinacion = _rs.getLong("ID_PTCC_COORDINACION");
		idPtccCoordinacionNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if( _rs.getTimestamp("CREATE_DATE_TS") != null )
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if( _rs.getTimestamp("UPDATE_DATE_TS") != null )
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		coordCcat = _rs.getBoolean("COORD_CCAT");
		coordCcatNull = _rs.wasNull();
		jefeTurnoCcat = _rs.getString("JEFE_TURNO_CCAT");
		jefeTurnoCcatNull = _rs.wasNull();
		if( _rs.getDate("FECHA_COMUNIC_CCAT") != null )
			fechaComunicCcat = new Date( _rs.getDate("FECHA_COMUNIC_CCAT").getTime());
		else
			fechaComunicCcat = null;
		fechaComunicCcatNull = _rs.wasNull();
		coordCcr = _rs.getBoolean("COORD_CCR");
		coordCcrNull = _rs.wasNull();
		jefeTurnoCcr = _rs.getString("JEFE_TURNO_CCR");
		jefeTurnoCcrNull = _rs.wasNull();
		if( _rs.getDate("FECHA_COORD") != null )
			fechaCoord = new Date( _rs.getDate("FECHA_COORD").getTime());
		else
			fechaCoord = null;
		fechaCoordNull = _rs.wasNull();
		instalacion = _rs.getString("INSTALACION");
		instalacionNull = _rs.wasNull();
		operSubest = _rs.getBoolean("OPER_SUBEST");
		operSubestNull = _rs.wasNull();
		otraUnidad = _rs.getBoolean("OTRA_UNIDAD");
		otraUnidadNull = _rs.wasNull();
		otraEmpresa = _rs.getBoolean("OTRA_EMPRESA");
		otraEmpresaNull = _rs.wasNull();
		modEsquema = _rs.getBoolean("MOD_ESQUEMA");
		modEsquemaNull = _rs.wasNull();
		anulaReenganc = _rs.getBoolean("ANULA_REENGANC");
		anulaReengancNull = _rs.wasNull();
		coordCge = _rs.getBoolean("COORD_CGE");
		coordCgeNull = _rs.wasNull();
		if( _rs.getDate("FECHA_COMUN_CGE") != null )
			fechaComunCge = new Date( _rs.getDate("FECHA_COMUN_CGE").getTime());
		else
			fechaComunCge = null;
		fechaComunCgeNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	/** 
	 * This method executes a search according to a criteria which a sql where sentence and a sql order by sentece. It returns the rows in a vector. Each row corresponds to a retrive data in the criteria.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _sort SQL ORDER BY statement without the words ORDER BY. If it is not valid an SQLException will occur.
	 * @return A Vector with the elements that match the search criteria.
	 * @exception Database error or a non-existent table/view name, a column name in the sentence. Or if _where or _sort clauses are not valid.
	 */	 
	public static Vector search( Connection _connection, String _where, String _sort) throws SQLException 
	{
		String query = "SELECT * FROM CENOPE_PTCC_COORDINACION ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		if( _sort != null && _sort.trim().length() > 0 )
		  query += " ORDER BY " + _sort + " ";
	
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePtccCoordinaciones = new Vector();
		
		while( ls_rs.next() ) 
		{
			CenopePtccCoordinacion myCenopePtccCoordinacion = new CenopePtccCoordinacion();
			myCenopePtccCoordinacion.loadResultSet( ls_rs );
		
			myCenopePtccCoordinaciones.addElement( myCenopePtccCoordinacion );
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePtccCoordinaciones;
	}
	
	/** 
	 * This method executes a search according to a criteria which a sql where sentence and a sql order by sentece.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _sort SQL ORDER BY statement without the words ORDER BY. If it is not valid an SQLException will occur.
	 * @return An ISQLIterator implementation that can be used to iterate the search result.
	 * @exception Database error or a non-existent table/view name, a column name in the sentence. Or if _where or _sort clauses are not valid.
	 */	 
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort) throws SQLException 
	{
		String query = "SELECT * FROM CENOPE_PTCC_COORDINACION ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		if( _sort != null && _sort.trim().length() > 0 )
		  query += " ORDER BY " + _sort + " ";
	
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccCoordinaciones = new SQLIterator(ls_rs);
		return itCenopePtccCoordinaciones;
	}
	
	/**
	 * Counts the number of rows in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @return The number of rows which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static long countByCriteria( Connection _connection, String _where) throws SQLException 	
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_COORDINACION ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * Counts the sum of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _columnName The name of the column to sum.
	 * @return The sum of the attribute which matchs the criteria.
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	private static double sumByCriteria( Connection _connection, String _where, String _columnName) throws SQLException 	
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_COORDINACION ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Implementation of the group functions that returns a single value as result of the functions execution.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _columnName The name of the column.
	 * @param _function A valid SQL group function.
	 * @return The result of execute a query of the form SELECT $function$(_columnName) FROM CENOPE_PTCC_COORDINACION WHERE $_where$
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */		
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws SQLException 	
	{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_COORDINACION ";
		if( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject( "CALCULATION" );
			if(obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else
			{
				if(obj_result instanceof Timestamp)
				{
					obj_result = new Date(((Timestamp)obj_result).getTime());
				}
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Calculates the maximun of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _columnName The name of the column.
	 * @return The result of execute a query of the form SELECT MAX(_columnName) FROM CENOPE_PTCC_COORDINACION WHERE $_where$
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName) throws SQLException 	
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Calculates the minimun of the attribute in the database according to the criteria applied.
	 * @param _connection Connection object with the database.
	 * @param _where SQL WHERE statement without the word WHERE. If it is not valid an SQLException will occur.
	 * @param _columnName The name of the column.
	 * @return The result of execute a query of the form SELECT MIN(_columnName) FROM CENOPE_PTCC_COORDINACION WHERE $_where$
	 * @exception SQLException Database error or a non-existent table/view name, a column name in the sentence.
	 */	 
	public static Object minByCriteria( Connection _connection, String _where, String _columnName) throws SQLException 	
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/** Gets a new unique value for the corresponding sequence in idptcccoordinacion. Makes a call to the SequenceGeneratorManager which uses the default SequenceGenerator configured.
	 * @param _connection Connection to database was object.
	 * @exception SQLException if there are any error	 
	 * @see isf.db.SequenceGeneratorManager  
	 */	 
	public void newId( Connection _connection) throws SQLException 
	{
		setIdPtccCoordinacion( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_COORDINACION",getClass().getName(),_connection));
	}
	
	/** Gets a new unique value for the corresponding sequence in idptcccoordinacion, using a connection taken from the Pool.
 	 * @exception SQLException if there are any error	 
	 * @see isf.db.SequenceGeneratorManager  
	 */	 
	public void newId() throws SQLException 
	{
		Pool s_pool = Pool.getInstance();
		Connection s_conn = null;
		try
		{
			s_conn = s_pool.getConnection();
			newId(s_conn);	
		}
		finally 
		{
    		if( s_conn != null )
    			s_pool.freeConnection(s_conn);
		}	
	}

	// Clases propia  con el iterador de búsqueda
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		
		public Object next() throws SQLException 
		{
			if( hasNext() )
			{
				CenopePtccCoordinacion myCenopePtccCoordinacion = new CenopePtccCoordinacion();
				myCenopePtccCoordinacion.loadResultSet( rs );
				ne = rs.next();
				return myCenopePtccCoordinacion;
			}
			else
				throw new NoSuchElementException();
		}
		
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
