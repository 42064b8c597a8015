package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 *  Persistence Class: CenopeIndispComEquiposH
 */
public class CenopeIndispComEquiposH 
{
	private static final String SQL_INSERT_ALL = "INSERT INTO " + 
		"CENOPE_INDISP_COM_EQUIPOS_H(" + 
		"ID_INDISP_COM_EQUIPO_H," + 
		"UPDATE_PROGRAM," + 
		"UPDATE_USER," + 
		"CREATE_DATE_TS," + 
		"UPDATE_DATE_TS," + 
		"ID_INDISP_H," + 
		"ID_SECUENCIAL_ELEMENTOS," + 
		"EQUIPO_PRINCIPAL," + 
		"OPERACION_RED," + 
		"AGENTE_PROPIETARIO," + 
		"COD_FAMILIA," + 
		"COD_INSTALACION," + 
		"COD_EQUIPO," + 
		"RESTRICCION_OPERATIVA," + 
		"ACTIVIDAD_MANT," + 
		"ACTIVIDAD_MINIMA," + 
		"EST_MODULO_GRAL," + 
		"FLG_MANTENIMIENTO," + 
		"OPTIMIST_LOCK)" + 
		" VALUES" +
		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
	private static final String SQL_DELETE = "DELETE FROM " + 
		"CENOPE_INDISP_COM_EQUIPOS_H WHERE " + 
		"ID_INDISP_COM_EQUIPO_H=? AND " + 
		"OPTIMIST_LOCK=?"; 

	private static final String SQL_READ = "SELECT * FROM " + 
		"CENOPE_INDISP_COM_EQUIPOS_H WHERE" + 
		" ID_INDISP_COM_EQUIPO_H=?";

	//ID_INDISP_COM_EQUIPO_H
	private long idIndispComEquipoH;
	private boolean idIndispComEquipoHNull = true;
	private boolean idIndispComEquipoHModified = false;
	//UPDATE_PROGRAM
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	//UPDATE_USER
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	//CREATE_DATE_TS
	private java.sql.Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	//UPDATE_DATE_TS
	private java.sql.Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	//OPTIMIST_LOCK
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	//ID_INDISP_H
	private long idIndispH;
	private boolean idIndispHNull = true;
	private boolean idIndispHModified = false;
	//ID_SECUENCIAL_ELEMENTOS
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	//EQUIPO_PRINCIPAL
	private boolean equipoPrincipal;
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;
	//OPERACION_RED
	private boolean operacionRed;
	private boolean operacionRedNull = true;
	private boolean operacionRedModified = false;
	//AGENTE_PROPIETARIO
	private String agentePropietario;
	private boolean agentePropietarioNull = true;
	private boolean agentePropietarioModified = false;
	//COD_FAMILIA
	private String codFamilia;
	private boolean codFamiliaNull = true;
	private boolean codFamiliaModified = false;
	//COD_INSTALACION
	private String codInstalacion;
	private boolean codInstalacionNull = true;
	private boolean codInstalacionModified = false;
	//COD_EQUIPO
	private String codEquipo;
	private boolean codEquipoNull = true;
	private boolean codEquipoModified = false;
	//RESTRICCION_OPERATIVA
	private double restriccionOperativa;
	private boolean restriccionOperativaNull = true;
	private boolean restriccionOperativaModified = false;
	//ACTIVIDAD_MANT
	private boolean actividadMant;
	private boolean actividadMantNull = true;
	private boolean actividadMantModified = false;
	//ACTIVIDAD_MINIMA
	private String actividadMinima;
	private boolean actividadMinimaNull = true;
	private boolean actividadMinimaModified = false;
	//EST_MODULO_GRAL
	private String estModuloGral;
	private boolean estModuloGralNull = true;
	private boolean estModuloGralModified = false;
	//FLG_MANTENIMIENTO
	private boolean flgMantenimiento;
	private boolean flgMantenimientoNull = true;
	private boolean flgMantenimientoModified = false;

	//ID_INDISP_COM_EQUIPO_H
	/**
	 * Obtains the value of idIndispComEquipoH
	 * @return the idIndispComEquipoH
	 */
	public long getIdIndispComEquipoH() 
	{
		return this.idIndispComEquipoH;
	}

	/**
	 * Sets the value of idIndispComEquipoH
	 * @param _idIndispComEquipoH the idIndispComEquipoH to set
	 */
	public void setIdIndispComEquipoH(long _idIndispComEquipoH) 
	{
		this.idIndispComEquipoH = _idIndispComEquipoH;
		this.idIndispComEquipoHModified = true;
		this.idIndispComEquipoHNull = false;
	}

	/**
	 * Sets the value of idIndispComEquipoH to null
	 */
	public void setNullIdIndispComEquipoH() 
	{
		this.idIndispComEquipoH = 0;
		this.idIndispComEquipoHModified = true;
		this.idIndispComEquipoHNull = true;
	}
	
	/**
	 * Sums the ID_INDISP_COM_EQUIPO_H column over the rows matching _where
	 */
	public static double sumIdIndispComEquipoH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INDISP_COM_EQUIPO_H");
	}

	/**
	 * Checks whether idIndispComEquipoH is null
	 * @return true if idIndispComEquipoH is null, false otherwise
	 */
	public boolean isNullIdIndispComEquipoH() 
	{
		return idIndispComEquipoHNull;
	}
	//UPDATE_PROGRAM
	/**
	 * Obtains the value of updateProgram
	 * @return the updateProgram
	 */
	public String getUpdateProgram() 
	{
		if(this.updateProgram == null)
			{
			  return "";
			}
		if(this.updateProgram.equals("null"))
			{
				return "";
			}
		
	    return this.updateProgram;
	}

	/**
	 * Sets the value of updateProgram
	 * @param _updateProgram the updateProgram to set
	 */
	public void setUpdateProgram(String _updateProgram) 
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	/**
	 * Sets the value of updateProgram to null
	 */
	public void setNullUpdateProgram() 
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	/**
	 * Checks whether updateProgram is null
	 * @return true if updateProgram is null, false otherwise
	 */
	public boolean isNullUpdateProgram() 
	{
		return updateProgramNull;
	}
	//UPDATE_USER
	/**
	 * Obtains the value of updateUser
	 * @return the updateUser
	 */
	public String getUpdateUser() 
	{
		if(this.updateUser == null)
			{
			  return "";
			}
		if(this.updateUser.equals("null"))
			{
				return "";
			}
		
	    return this.updateUser;
	}

	/**
	 * Sets the value of updateUser
	 * @param _updateUser the updateUser to set
	 */
	public void setUpdateUser(String _updateUser) 
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	/**
	 * Sets the value of updateUser to null
	 */
	public void setNullUpdateUser() 
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	
	/**
	 * Checks whether updateUser is null
	 * @return true if updateUser is null, false otherwise
	 */
	public boolean isNullUpdateUser() 
	{
		return updateUserNull;
	}
	//CREATE_DATE_TS
	/**
	 * Obtains the value of createDateTs
	 * @return the createDateTs
	 */
	public java.sql.Timestamp getCreateDateTs() 
	{
	    return this.createDateTs;
	}

	/**
	 * Sets the value of createDateTs
	 * @param _createDateTs the createDateTs to set
	 */
	public void setCreateDateTs(java.sql.Timestamp _createDateTs) 
	{
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs == null);
	}

	/**
	 * Sets the value of createDateTs to null
	 */
	public void setNullCreateDateTs() 
	{
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}
	
	/**
	 * Checks whether createDateTs is null
	 * @return true if createDateTs is null, false otherwise
	 */
	public boolean isNullCreateDateTs() 
	{
		return createDateTsNull;
	}
	//UPDATE_DATE_TS
	/**
	 * Obtains the value of updateDateTs
	 * @return the updateDateTs
	 */
	public java.sql.Timestamp getUpdateDateTs() 
	{
	    return this.updateDateTs;
	}

	/**
	 * Sets the value of updateDateTs
	 * @param _updateDateTs the updateDateTs to set
	 */
	public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) 
	{
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs == null);
	}

	/**
	 * Sets the value of updateDateTs to null
	 */
	public void setNullUpdateDateTs() 
	{
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}
	
	/**
	 * Checks whether updateDateTs is null
	 * @return true if updateDateTs is null, false otherwise
	 */
	public boolean isNullUpdateDateTs() 
	{
		return updateDateTsNull;
	}
	//OPTIMIST_LOCK
	/**
	 * Obtains the value of optimistLock
	 * @return the optimistLock
	 */
	public long getOptimistLock() 
	{
		return this.optimistLock;
	}

	/**
	 * Sets the value of optimistLock
	 * @param _optimistLock the optimistLock to set
	 */
	public void setOptimistLock(long _optimistLock) 
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets the value of optimistLock to null
	 */
	public void setNullOptimistLock() 
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	/**
	 * Sums the OPTIMIST_LOCK column over the rows matching _where
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks whether optimistLock is null
	 * @return true if optimistLock is null, false otherwise
	 */
	public boolean isNullOptimistLock() 
	{
		return optimistLockNull;
	}

	//ID_INDISP_H
	/**
	 * Obtains the value of idIndispH
	 * @return the idIndispH
	 */
	public long getIdIndispH() 
	{
		return this.idIndispH;
	}

	/**
	 * Sets the value of idIndispH
	 * @param _idIndispH the idIndispH to set
	 */
	public void setIdIndispH(long _idIndispH) 
	{
		this.idIndispH = _idIndispH;
		this.idIndispHModified = true;
		this.idIndispHNull = false;
	}

	/**
	 * Sets the value of idIndispH to null
	 */
	public void setNullIdIndispH() 
	{
		this.idIndispH = 0;
		this.idIndispHModified = true;
		this.idIndispHNull = true;
	}
	
	/**
	 * Sums the ID_INDISP_H column over the rows matching _where
	 */
	public static double sumIdIndispH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INDISP_H");
	}

	/**
	 * Checks whether idIndispH is null
	 * @return true if idIndispH is null, false otherwise
	 */
	public boolean isNullIdIndispH() 
	{
		return idIndispHNull;
	}
	//ID_SECUENCIAL_ELEMENTOS
	/**
	 * Obtains the value of idSecuencialElementos
	 * @return the idSecuencialElementos
	 */
	public long getIdSecuencialElementos() 
	{
		return this.idSecuencialElementos;
	}

	/**
	 * Sets the value of idSecuencialElementos
	 * @param _idSecuencialElementos the idSecuencialElementos to set
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos) 
	{
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}

	/**
	 * Sets the value of idSecuencialElementos to null
	 */
	public void setNullIdSecuencialElementos() 
	{
		this.idSecuencialElementos = 0;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}
	
	/**
	 * Sums the ID_SECUENCIAL_ELEMENTOS column over the rows matching _where
	 */
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * Checks whether idSecuencialElementos is null
	 * @return true if idSecuencialElementos is null, false otherwise
	 */
	public boolean isNullIdSecuencialElementos() 
	{
		return idSecuencialElementosNull;
	}
	//EQUIPO_PRINCIPAL
	/**
	 * Obtains the value of equipoPrincipal
	 * @return the equipoPrincipal
	 */
	public boolean getEquipoPrincipal() 
	{
		return this.equipoPrincipal;
	}

	/**
	 * Sets the value of equipoPrincipal
	 * @param _equipoPrincipal the equipoPrincipal to set
	 */
	public void setEquipoPrincipal(boolean _equipoPrincipal) 
	{
		this.equipoPrincipal = _equipoPrincipal;
		this.equipoPrincipalModified = true;
		this.equipoPrincipalNull = false;
	}

	/**
	 * Sets the value of equipoPrincipal to null
	 */
	public void setNullEquipoPrincipal() 
	{
		this.equipoPrincipal = false;
		this.equipoPrincipalModified = true;
		this.equipoPrincipalNull = true;
	}
	
	/**
	 * Sums the EQUIPO_PRINCIPAL column over the rows matching _where
	 */
	public static double sumEquipoPrincipal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "EQUIPO_PRINCIPAL");
	}

	/**
	 * Checks whether equipoPrincipal is null
	 * @return true if equipoPrincipal is null, false otherwise
	 */
	public boolean isNullEquipoPrincipal() 
	{
		return equipoPrincipalNull;
	}
	//OPERACION_RED
	/**
	 * Obtains the value of operacionRed
	 * @return the operacionRed
	 */
	public boolean getOperacionRed() 
	{
		return this.operacionRed;
	}

	/**
	 * Sets the value of operacionRed
	 * @param _operacionRed the operacionRed to set
	 */
	public void setOperacionRed(boolean _operacionRed) 
	{
		this.operacionRed = _operacionRed;
		this.operacionRedModified = true;
		this.operacionRedNull = false;
	}

	/**
	 * Sets the value of operacionRed to null
	 */
	public void setNullOperacionRed() 
	{
		this.operacionRed = false;
		this.operacionRedModified = true;
		this.operacionRedNull = true;
	}
	
	/**
	 * Sums the OPERACION_RED column over the rows matching _where
	 */
	public static double sumOperacionRed(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPERACION_RED");
	}

	/**
	 * Checks whether operacionRed is null
	 * @return true if operacionRed is null, false otherwise
	 */
	public boolean isNullOperacionRed() 
	{
		return operacionRedNull;
	}
	//AGENTE_PROPIETARIO
	/**
	 * Obtains the value of agentePropietario
	 * @return the agentePropietario
	 */
	public String getAgentePropietario() 
	{
		if(this.agentePropietario == null)
			{
			  return "";
			}
		if(this.agentePropietario.equals("null"))
			{
				return "";
			}
		
	    return this.agentePropietario;
	}

	/**
	 * Sets the value of agentePropietario
	 * @param _agentePropietario the agentePropietario to set
	 */
	public void setAgentePropietario(String _agentePropietario) 
	{
		this.agentePropietario = _agentePropietario;
		this.agentePropietarioModified = true;
		this.agentePropietarioNull = (this.agentePropietario == null);
	}

	/**
	 * Sets the value of agentePropietario to null
	 */
	public void setNullAgentePropietario() 
	{
		this.agentePropietario = null;
		this.agentePropietarioModified = true;
		this.agentePropietarioNull = true;
	}
	
	/**
	 * Checks whether agentePropietario is null
	 * @return true if agentePropietario is null, false otherwise
	 */
	public boolean isNullAgentePropietario() 
	{
		return agentePropietarioNull;
	}
	//COD_FAMILIA
	/**
	 * Obtains the value of codFamilia
	 * @return the codFamilia
	 */
	public String getCodFamilia() 
	{
		if(this.codFamilia == null)
			{
			  return "";
			}
		if(this.codFamilia.equals("null"))
			{
				return "";
			}
		
	    return this.codFamilia;
	}

	/**
	 * Sets the value of codFamilia
	 * @param _codFamilia the codFamilia to set
	 */
	public void setCodFamilia(String _codFamilia) 
	{
		this.codFamilia = _codFamilia;
		this.codFamiliaModified = true;
		this.codFamiliaNull = (this.codFamilia == null);
	}

	/**
	 * Sets the value of codFamilia to null
	 */
	public void setNullCodFamilia() 
	{
		this.codFamilia = null;
		this.codFamiliaModified = true;
		this.codFamiliaNull = true;
	}
	
	/**
	 * Checks whether codFamilia is null
	 * @return true if codFamilia is null, false otherwise
	 */
	public boolean isNullCodFamilia() 
	{
		return codFamiliaNull;
	}
	//COD_INSTALACION
	/**
	 * Obtains the value of codInstalacion
	 * @return the codInstalacion
	 */
	public String getCodInstalacion() 
	{
		if(this.codInstalacion == null)
			{
			  return "";
			}
		if(this.codInstalacion.equals("null"))
			{
				return "";
			}
		
	    return this.codInstalacion;
	}

	/**
	 * Sets the value of codInstalacion
	 * @param _codInstalacion the codInstalacion to set
	 */
	public void setCodInstalacion(String _codInstalacion) 
	{
		this.codInstalacion = _codInstalacion;
		this.codInstalacionModified = true;
		this.codInstalacionNull = (this.codInstalacion == null);
	}

	/**
	 * Sets the value of codInstalacion to null
	 */
	public void setNullCodInstalacion() 
	{
		this.codInstalacion = null;
		this.codInstalacionModified = true;
		this.codInstalacionNull = true;
	}
	
	/**
	 * Checks whether codInstalacion is null
	 * @return true if codInstalacion is null, false otherwise
	 */
	public boolean isNullCodInstalacion() 
	{
		return codInstalacionNull;
	}
	//COD_EQUIPO
	/**
	 * Obtains the value of codEquipo
	 * @return the codEquipo
	 */
	public String getCodEquipo() 
	{
		if(this.codEquipo == null)
			{
			  return "";
			}
		if(this.codEquipo.equals("null"))
			{
				return "";
			}
		
	    return this.codEquipo;
	}

	/**
	 * Sets the value of codEquipo
	 * @param _codEquipo the codEquipo to set
	 */
	public void setCodEquipo(String _codEquipo) 
	{
		this.codEquipo = _codEquipo;
		this.codEquipoModified = true;
		this.codEquipoNull = (this.codEquipo == null);
	}

	/**
	 * Sets the value of codEquipo to null
	 */
	public void setNullCodEquipo() 
	{
		this.codEquipo = null;
		this.codEquipoModified = true;
		this.codEquipoNull = true;
	}
	
	/**
	 * Checks whether codEquipo is null
	 * @return true if codEquipo is null, false otherwise
	 */
	public boolean isNullCodEquipo() 
	{
		return codEquipoNull;
	}
	//RESTRICCION_OPERATIVA
	/**
	 * Obtains the value of restriccionOperativa
	 * @return the restriccionOperativa
	 */
	public double getRestriccionOperativa() 
	{
		return this.restriccionOperativa;
	}

	/**
	 * Sets the value of restriccionOperativa
	 * @param _restriccionOperativa the restriccionOperativa to set
	 */
	public void setRestriccionOperativa(double _restriccionOperativa) 
	{
		this.restriccionOperativa = _restriccionOperativa;
		this.restriccionOperativaModified = true;
		this.restriccionOperativaNull = false;
	}

	/**
	 * Sets the value of restriccionOperativa to null
	 */
	public void setNullRestriccionOperativa() 
	{
		this.restriccionOperativa = 0;
		this.restriccionOperativaModified = true;
		this.restriccionOperativaNull = true;
	}
	
	/**
	 * Sums the RESTRICCION_OPERATIVA column over the rows matching _where
	 */
	public static double sumRestriccionOperativa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "RESTRICCION_OPERATIVA");
	}

	/**
	 * Checks whether restriccionOperativa is null
	 * @return true if restriccionOperativa is null, false otherwise
	 */
	public boolean isNullRestriccionOperativa() 
	{
		return restriccionOperativaNull;
	}
	//ACTIVIDAD_MANT
	/**
	 * Obtains the value of actividadMant
	 * @return the actividadMant
	 */
	public boolean getActividadMant() 
	{
		return this.actividadMant;
	}

	/**
	 * Sets the value of actividadMant
	 * @param _actividadMant the actividadMant to set
	 */
	public void setActividadMant(boolean _actividadMant) 
	{
		this.actividadMant = _actividadMant;
		this.actividadMantModified = true;
		this.actividadMantNull = false;
	}

	/**
	 * Sets the value of actividadMant to null
	 */
	public void setNullActividadMant() 
	{
		this.actividadMant = false;
		this.actividadMantModified = true;
		this.actividadMantNull = true;
	}
	
	/**
	 * Sums the ACTIVIDAD_MANT column over the rows matching _where
	 */
	public static double sumActividadMant(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ACTIVIDAD_MANT");
	}

	/**
	 * Checks whether actividadMant is null
	 * @return true if actividadMant is null, false otherwise
	 */
	public boolean isNullActividadMant() 
	{
		return actividadMantNull;
	}
	//ACTIVIDAD_MINIMA
	/**
	 * Obtains the value of actividadMinima
	 * @return the actividadMinima
	 */
	public String getActividadMinima() 
	{
		if(this.actividadMinima == null)
			{
			  return "";
			}
		if(this.actividadMinima.equals("null"))
			{
				return "";
			}
		
	    return this.actividadMinima;
	}

	/**
	 * Sets the value of actividadMinima
	 * @param _actividadMinima the actividadMinima to set
	 */
	public void setActividadMinima(String _actividadMinima) 
	{
		this.actividadMinima = _actividadMinima;
		this.actividadMinimaModified = true;
		this.actividadMinimaNull = (this.actividadMinima == null);
	}

	/**
	 * Sets the value of actividadMinima to null
	 */
	public void setNullActividadMinima() 
	{
		this.actividadMinima = null;
		this.actividadMinimaModified = true;
		this.actividadMinimaNull = true;
	}
	
	/**
	 * Checks whether actividadMinima is null
	 * @return true if actividadMinima is null, false otherwise
	 */
	public boolean isNullActividadMinima() 
	{
		return actividadMinimaNull;
	}
	//EST_MODULO_GRAL
	/**
	 * Obtains the value of estModuloGral
	 * @return the estModuloGral
	 */
	public String getEstModuloGral() 
	{
		if(this.estModuloGral == null)
			{
			  return "";
			}
		if(this.estModuloGral.equals("null"))
			{
				return "";
			}
		
	    return this.estModuloGral;
	}

	/**
	 * Sets the value of estModuloGral
	 * @param _estModuloGral the estModuloGral to set
	 */
	public void setEstModuloGral(String _estModuloGral) 
	{
		this.estModuloGral = _estModuloGral;
		this.estModuloGralModified = true;
		this.estModuloGralNull = (this.estModuloGral == null);
	}

	/**
	 * Sets the value of estModuloGral to null
	 */
	public void setNullEstModuloGral() 
	{
		this.estModuloGral = null;
		this.estModuloGralModified = true;
		this.estModuloGralNull = true;
	}
	
	/**
	 * Checks whether estModuloGral is null
	 * @return true if estModuloGral is null, false otherwise
	 */
	public boolean isNullEstModuloGral() 
	{
		return estModuloGralNull;
	}
	//FLG_MANTENIMIENTO
	/**
	 * Obtains the value of flgMantenimiento
	 * @return the flgMantenimiento
	 */
	public boolean getFlgMantenimiento() 
	{
		return this.flgMantenimiento;
	}

	/**
	 * Sets the value of flgMantenimiento
	 * @param _flgMantenimiento the flgMantenimiento to set
	 */
	public void setFlgMantenimiento(boolean _flgMantenimiento) 
	{
		this.flgMantenimiento = _flgMantenimiento;
		this.flgMantenimientoModified = true;
		this.flgMantenimientoNull = false;
	}

	/**
	 * Sets the value of flgMantenimiento to null
	 */
	public void setNullFlgMantenimiento() 
	{
		this.flgMantenimiento = false;
		this.flgMantenimientoModified = true;
		this.flgMantenimientoNull = true;
	}
	
	/**
	 * Sums the FLG_MANTENIMIENTO column over the rows matching _where
	 */
	public static double sumFlgMantenimiento(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_MANTENIMIENTO");
	}

	/**
	 * Checks whether flgMantenimiento is null
	 * @return true if flgMantenimiento is null, false otherwise
	 */
	public boolean isNullFlgMantenimiento() 
	{
		return flgMantenimientoNull;
	}
	
	/**
	 * Standard constructor
	 */
	public CenopeIndispComEquiposH()
	{
		
	}
	
	/**
	 * Creates a copy of this instance
	 */
	public CenopeIndispComEquiposH copy()
	{
		CenopeIndispComEquiposH newObj = new CenopeIndispComEquiposH();
	
		if ( this.idIndispComEquipoHNull )
			newObj.setNullIdIndispComEquipoH();
		else
			newObj.setIdIndispComEquipoH(this.getIdIndispComEquipoH());
		if ( this.updateProgramNull )
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if ( this.updateUserNull )
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if ( this.createDateTsNull )
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(this.getCreateDateTs());
		if ( this.updateDateTsNull )
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		if ( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ( this.idIndispHNull )
			newObj.setNullIdIndispH();
		else
			newObj.setIdIndispH(this.getIdIndispH());
		if ( this.idSecuencialElementosNull )
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		if ( this.equipoPrincipalNull )
			newObj.setNullEquipoPrincipal();
		else
			newObj.setEquipoPrincipal(this.getEquipoPrincipal());
		if ( this.operacionRedNull )
			newObj.setNullOperacionRed();
		else
			newObj.setOperacionRed(this.getOperacionRed());
		if ( this.agentePropietarioNull )
			newObj.setNullAgentePropietario();
		else
			newObj.setAgentePropietario(this.getAgentePropietario());
		if ( this.codFamiliaNull )
			newObj.setNullCodFamilia();
		else
			newObj.setCodFamilia(this.getCodFamilia());
		if ( this.codInstalacionNull )
			newObj.setNullCodInstalacion();
		else
			newObj.setCodInstalacion(this.getCodInstalacion());
		if ( this.codEquipoNull )
			newObj.setNullCodEquipo();
		else
			newObj.setCodEquipo(this.getCodEquipo());
		if ( this.restriccionOperativaNull )
			newObj.setNullRestriccionOperativa();
		else
			newObj.setRestriccionOperativa(this.getRestriccionOperativa());
		if ( this.actividadMantNull )
			newObj.setNullActividadMant();
		else
			newObj.setActividadMant(this.getActividadMant());
		if ( this.actividadMinimaNull )
			newObj.setNullActividadMinima();
		else
			newObj.setActividadMinima(this.getActividadMinima());
		if ( this.estModuloGralNull )
			newObj.setNullEstModuloGral();
		else
			newObj.setEstModuloGral(this.getEstModuloGral());
		if ( this.flgMantenimientoNull )
			newObj.setNullFlgMantenimiento();
		else
			newObj.setFlgMantenimiento(this.getFlgMantenimiento());

	
		return newObj;
	}

	
	/**
	* Resets the modification flags
	*/
	protected void resetModifiedFlags()
	{
		this.idIndispComEquipoHModified = false;


		this.updateProgramModified = false;


		this.updateUserModified = false;


		this.createDateTsModified = false;


		this.updateDateTsModified = false;


		this.optimistLockModified = false;

		this.idIndispHModified = false;


		this.idSecuencialElementosModified = false;


		this.equipoPrincipalModified = false;


		this.operacionRedModified = false;


		this.agentePropietarioModified = false;


		this.codFamiliaModified = false;


		this.codInstalacionModified = false;


		this.codEquipoModified = false;


		this.restriccionOperativaModified = false;


		this.actividadMantModified = false;


		this.actividadMinimaModified = false;


		this.estModuloGralModified = false;


		this.flgMantenimientoModified = false;

	}
	
	/**
	* Sets the modification flags
	*/
	protected void setModifiedFlags()
	{
		this.idIndispComEquipoHModified = true;


		this.updateProgramModified = true;


		this.updateUserModified = true;


		this.createDateTsModified = true;


		this.updateDateTsModified = true;


		this.optimistLockModified = true;

		this.idIndispHModified = true;


		this.idSecuencialElementosModified = true;


		this.equipoPrincipalModified = true;


		this.operacionRedModified = true;


		this.agentePropietarioModified = true;


		this.codFamiliaModified = true;


		this.codInstalacionModified = true;


		this.codEquipoModified = true;


		this.restriccionOperativaModified = true;


		this.actividadMantModified = true;


		this.actividadMinimaModified = true;


		this.estModuloGralModified = true;


		this.flgMantenimientoModified = true;

	}

	/**
	 * Inserts the values of this instance 
	 * @param _con Connection used to access to the DataBase
	 * @return true if the operation succeeded, false otherwise
	 * @throws SQLException in case of error
	 */
	public boolean insert(Connection _con) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(345);
		StringBuffer strValues = new StringBuffer(57);
		char cFirstTime = ' ';
		PreparedStatement ps = null;
		int iIndex = 1;
	
	
	    if(idIndispComEquipoHModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("ID_INDISP_COM_EQUIPO_H");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(updateProgramModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("UPDATE_PROGRAM");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(updateUserModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("UPDATE_USER");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(createDateTsModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("CREATE_DATE_TS");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(updateDateTsModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("UPDATE_DATE_TS");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(idIndispHModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("ID_INDISP_H");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(idSecuencialElementosModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("ID_SECUENCIAL_ELEMENTOS");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(equipoPrincipalModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("EQUIPO_PRINCIPAL");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(operacionRedModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("OPERACION_RED");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(agentePropietarioModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("AGENTE_PROPIETARIO");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(codFamiliaModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("COD_FAMILIA");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(codInstalacionModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("COD_INSTALACION");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(codEquipoModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("COD_EQUIPO");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(restriccionOperativaModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("RESTRICCION_OPERATIVA");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(actividadMantModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("ACTIVIDAD_MANT");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(actividadMinimaModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("ACTIVIDAD_MINIMA");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(estModuloGralModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("EST_MODULO_GRAL");
	       strColumns.append('"');
	       strValues.append(cFirstTime);
	       strValues.append('?');
           cFirstTime = ',';
	    }
	
	    if(flgMantenimientoModified)
	    {
	       strColumns.append(cFirstTime);
	       strColumns.append('"');
	       strColumns.append("FLG_MANTENIMIENTO");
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
		
		StringBuffer strSentence = new StringBuffer(43+8+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_INDISP_COM_EQUIPOS_H");
		
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(") VALUES ");
		strSentence.append('(');
		strSentence.append(strValues);
		strSentence.append(')');
		iIndex = 1;
		try
		{
			ps = _con.prepareStatement(strSentence.toString());

	
		    if(idIndispComEquipoHModified)
		    {
				if(this.idIndispComEquipoHNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idIndispComEquipoH);
				}
				iIndex++;
		    }
		
		    if(updateProgramModified)
		    {
				if(this.updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
		    }
		
		    if(updateUserModified)
		    {
				if(this.updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
		    }
		
		    if(createDateTsModified)
		    {
				if(this.createDateTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, this.createDateTs);
				}
				iIndex++;
		    }
		
		    if(updateDateTsModified)
		    {
				if(this.updateDateTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, this.updateDateTs);
				}
				iIndex++;
		    }
		
		    if(idIndispHModified)
		    {
				if(this.idIndispHNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idIndispH);
				}
				iIndex++;
		    }
		
		    if(idSecuencialElementosModified)
		    {
				if(this.idSecuencialElementosNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idSecuencialElementos);
				}
				iIndex++;
		    }
		
		    if(equipoPrincipalModified)
		    {
				if(this.equipoPrincipalNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					if(this.equipoPrincipal)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
		    }
		
		    if(operacionRedModified)
		    {
				if(this.operacionRedNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					if(this.operacionRed)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
		    }
		
		    if(agentePropietarioModified)
		    {
				if(this.agentePropietarioNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.agentePropietario);
				}
				iIndex++;
		    }
		
		    if(codFamiliaModified)
		    {
				if(this.codFamiliaNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codFamilia);
				}
				iIndex++;
		    }
		
		    if(codInstalacionModified)
		    {
				if(this.codInstalacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codInstalacion);
				}
				iIndex++;
		    }
		
		    if(codEquipoModified)
		    {
				if(this.codEquipoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codEquipo);
				}
				iIndex++;
		    }
		
		    if(restriccionOperativaModified)
		    {
				if(this.restriccionOperativaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.restriccionOperativa);
				}
				iIndex++;
		    }
		
		    if(actividadMantModified)
		    {
				if(this.actividadMantNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					if(this.actividadMant)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
		    }
		
		    if(actividadMinimaModified)
		    {
				if(this.actividadMinimaNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.actividadMinima);
				}
				iIndex++;
		    }
		
		    if(estModuloGralModified)
		    {
				if(this.estModuloGralNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.estModuloGral);
				}
				iIndex++;
		    }
		
		    if(flgMantenimientoModified)
		    {
				if(this.flgMantenimientoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					if(this.flgMantenimiento)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
		    }
		    ps.setLong(iIndex, 1);
		    this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Inserts the values of this instance 
	 * @param _con Connection used to access to the DataBase
	 * @return true if the operation succeeded, false otherwise
	 * @throws SQLException in case of error
	 */
	public boolean insertAll(Connection _con) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _con.prepareStatement(SQL_INSERT_ALL);

			
			if(this.idIndispComEquipoHNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idIndispComEquipoH);
			}
			iIndex++;

			
			if(this.updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;

			
			if(this.updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;

			
			if(this.createDateTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
			}
			iIndex++;

			
			if(this.updateDateTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
			}
			iIndex++;

			
			if(this.idIndispHNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idIndispH);
			}
			iIndex++;

			
			if(this.idSecuencialElementosNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idSecuencialElementos);
			}
			iIndex++;

			
			if(this.equipoPrincipalNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, this.equipoPrincipal?1:0);
			}
			iIndex++;

			
			if(this.operacionRedNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, this.operacionRed?1:0);
			}
			iIndex++;

			
			if(this.agentePropietarioNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.agentePropietario);
			}
			iIndex++;

			
			if(this.codFamiliaNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codFamilia);
			}
			iIndex++;

			
			if(this.codInstalacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codInstalacion);
			}
			iIndex++;

			
			if(this.codEquipoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codEquipo);
			}
			iIndex++;

			
			if(this.restriccionOperativaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.restriccionOperativa);
			}
			iIndex++;

			
			if(this.actividadMantNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, this.actividadMant?1:0);
			}
			iIndex++;

			
			if(this.actividadMinimaNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.actividadMinima);
			}
			iIndex++;

			
			if(this.estModuloGralNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.estModuloGral);
			}
			iIndex++;

			
			if(this.flgMantenimientoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, this.flgMantenimiento?1:0);
			}
			iIndex++;
		    ps.setLong(iIndex, 1);
		    this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}	
		resetModifiedFlags();
		return true;
	}

	
	/**
	 * Updates the values of this instance 
	 * @param _con Connection used to access to the DataBase
	 * @return true if the operation succeeded, false otherwise
	 * @throws SQLException in case of error
	 */
	public boolean update(Connection _con) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(383);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		
	    if(idIndispComEquipoHModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("ID_INDISP_COM_EQUIPO_H");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(updateProgramModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("UPDATE_PROGRAM");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(updateUserModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("UPDATE_USER");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(createDateTsModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("CREATE_DATE_TS");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(updateDateTsModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("UPDATE_DATE_TS");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(idIndispHModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("ID_INDISP_H");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(idSecuencialElementosModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("ID_SECUENCIAL_ELEMENTOS");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(equipoPrincipalModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("EQUIPO_PRINCIPAL");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(operacionRedModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("OPERACION_RED");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(agentePropietarioModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("AGENTE_PROPIETARIO");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(codFamiliaModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("COD_FAMILIA");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(codInstalacionModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("COD_INSTALACION");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(codEquipoModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("COD_EQUIPO");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(restriccionOperativaModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("RESTRICCION_OPERATIVA");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(actividadMantModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("ACTIVIDAD_MANT");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(actividadMinimaModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("ACTIVIDAD_MINIMA");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(estModuloGralModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("EST_MODULO_GRAL");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		
	    if(flgMantenimientoModified)
	    {
	       strSet.append(cFirstTime);
	       strSet.append("FLG_MANTENIMIENTO");
	       strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
	    }
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		
		if( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer(90+strSet.length());
			strSentence.append("UPDATE CENOPE_INDISP_COM_EQUIPOS_H SET");
			strSentence.append(' ');
			strSentence.append(strSet);
			strSentence.append(' ');
			strSentence.append("WHERE ID_INDISP_COM_EQUIPO_H=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _con.prepareStatement(strSentence.toString());
	
				
			    if(idIndispComEquipoHModified)
			    {
					if(this.idIndispComEquipoHNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idIndispComEquipoH);
					}
					iIndex++;
				}
				
			    if(updateProgramModified)
			    {
					if(this.updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				
			    if(updateUserModified)
			    {
					if(this.updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				
			    if(createDateTsModified)
			    {
					if(this.createDateTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					}
					iIndex++;
				}
				
			    if(updateDateTsModified)
			    {
					if(this.updateDateTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, this.updateDateTs);
					}
					iIndex++;
				}
				
			    if(idIndispHModified)
			    {
					if(this.idIndispHNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idIndispH);
					}
					iIndex++;
				}
				
			    if(idSecuencialElementosModified)
			    {
					if(this.idSecuencialElementosNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}
					iIndex++;
				}
				
			    if(equipoPrincipalModified)
			    {
					if(this.equipoPrincipalNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						if(this.equipoPrincipal)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				
			    if(operacionRedModified)
			    {
					if(this.operacionRedNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						if(this.operacionRed)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				
			    if(agentePropietarioModified)
			    {
					if(this.agentePropietarioNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.agentePropietario);
					}
					iIndex++;
				}
				
			    if(codFamiliaModified)
			    {
					if(this.codFamiliaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codFamilia);
					}
					iIndex++;
				}
				
			    if(codInstalacionModified)
			    {
					if(this.codInstalacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codInstalacion);
					}
					iIndex++;
				}
				
			    if(codEquipoModified)
			    {
					if(this.codEquipoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codEquipo);
					}
					iIndex++;
				}
				
			    if(restriccionOperativaModified)
			    {
					if(this.restriccionOperativaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.restriccionOperativa);
					}
					iIndex++;
				}
				
			    if(actividadMantModified)
			    {
					if(this.actividadMantNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						if(this.actividadMant)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				
			    if(actividadMinimaModified)
			    {
					if(this.actividadMinimaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.actividadMinima);
					}
					iIndex++;
				}
				
			    if(estModuloGralModified)
			    {
					if(this.estModuloGralNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.estModuloGral);
					}
					iIndex++;
				}
				
			    if(flgMantenimientoModified)
			    {
					if(this.flgMantenimientoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						if(this.flgMantenimiento)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if( optimistLock < 99 )
				lNextOptimistLock = optimistLock + 1;
				else
				lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idIndispComEquipoH);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if( psUpdate.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_EQUIPOS_H");
			}
			finally
			{
				if(psUpdate != null)
				{
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the values of this instance 
	 * @param _con Connection used to access to the DataBase
	 * @return true if the operation succeeded, false otherwise
	 * @throws SQLException in case of error
	 */
	public boolean delete(Connection _con) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _con.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idIndispComEquipoH );
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_EQUIPOS_H");
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Reads values of a CENOPE_INDISP_COM_EQUIPOS_H using their primary key (s)
	 */
	public static CenopeIndispComEquiposH read(Connection _con, long _idIndispComEquipoH) throws SQLException
	{
		CenopeIndispComEquiposH refCenopeIndispComEquiposH = new CenopeIndispComEquiposH();
		PreparedStatement ps;
		ResultSet ls_rs;
		int iIndex = 1;
		
		ps = _con.prepareStatement(SQL_READ);				
		ps.setLong(iIndex, _idIndispComEquipoH);
		iIndex++;

		ls_rs = ps.executeQuery();
		if(ls_rs.next())
		{
			refCenopeIndispComEquiposH.loadResultSet(ls_rs);
		}
		else
		{
		    refCenopeIndispComEquiposH = null;
		}
		ps.close();
		return refCenopeIndispComEquiposH;
	}
	
	/**
	 * Sets this instance values from ResulstSet
	 * @param _rs ResultSet to be accessed
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{	
		
		
		
		
		this.idIndispComEquipoH = _rs.getLong("ID_INDISP_COM_EQUIPO_H");
		this.idIndispComEquipoHNull = _rs.wasNull();
		
		
		
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		
		
		
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		
		
		
		if ( _rs.getTimestamp("CREATE_DATE_TS") != null)
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			this.createDateTs = null;
		this.createDateTsNull = _rs.wasNull();
		
		
		
		if ( _rs.getTimestamp("UPDATE_DATE_TS") != null)
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			this.updateDateTs = null;
		this.updateDateTsNull = _rs.wasNull();
		
		
		
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		
		
		
		this.idIndispH = _rs.getLong("ID_INDISP_H");
		this.idIndispHNull = _rs.wasNull();
		
		
		
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();
		
		
		
		this.equipoPrincipal = _rs.getBoolean("EQUIPO_PRINCIPAL");
		this.equipoPrincipalNull = _rs.wasNull();
		
		
		
		this.operacionRed = _rs.getBoolean("OPERACION_RED");
		this.operacionRedNull = _rs.wasNull();
		
		
		
		this.agentePropietario = _rs.getString("AGENTE_PROPIETARIO");
		this.agentePropietarioNull = _rs.wasNull();
		
		
		
		this.codFamilia = _rs.getString("COD_FAMILIA");
		this.codFamiliaNull = _rs.wasNull();
		
		
		
		this.codInstalacion = _rs.getString("COD_INSTALACION");
		this.codInstalacionNull = _rs.wasNull();
		
		
		
		this.codEquipo = _rs.getString("COD_EQUIPO");
		this.codEquipoNull = _rs.wasNull();
		
		
		
		this.restriccionOperativa = _rs.getDouble("RESTRICCION_OPERATIVA");
		this.restriccionOperativaNull = _rs.wasNull();
		
		
		
		this.actividadMant = _rs.getBoolean("ACTIVIDAD_MANT");
		this.actividadMantNull = _rs.wasNull();
		
		
		
		this.actividadMinima = _rs.getString("ACTIVIDAD_MINIMA");
		this.actividadMinimaNull = _rs.wasNull();
		
		
		
		this.estModuloGral = _rs.getString("EST_MODULO_GRAL");
		this.estModuloGralNull = _rs.wasNull();
		
		
		
		this.flgMantenimiento = _rs.getBoolean("FLG_MANTENIMIENTO");
		this.flgMantenimientoNull = _rs.wasNull();
		
		
		resetModifiedFlags(); // This instance was just load -> It is NOT a "modified" instance
	}
	/**
	 * Search from this table
	 * @param _con Connection through which access is made to the database
	 * @param _where where clause for search 
	 */
	public static Vector search(Connection _con, String _where, String _sort) throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_INDISP_COM_EQUIPOS_H ";
		if( _where != null && _where.trim().length() > 0 )
			query = query +"WHERE "+_where+" ";
		if( _sort != null && _sort.trim().length() > 0 )
			query = query +" ORDER BY "+_sort+" ";
		Statement myStatement = _con.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopeIndispComEquiposH myCenopeIndispComEquiposH;
		Vector myCenopeIndispComEquiposHes = new Vector();
		while(ls_rs.next())
		{
			myCenopeIndispComEquiposH = new CenopeIndispComEquiposH();
			myCenopeIndispComEquiposH.loadResultSet(ls_rs);
			myCenopeIndispComEquiposHes.addElement(myCenopeIndispComEquiposH);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispComEquiposHes;
	}
	/**
	 * Search from this table 
	 * @param _con Connection through which access is made to the database
	 * @param _where where clause for search 
	 * @param _sort Sort clause
	 * @return an iterator filled with the result of the query
	 */
	public static ISQLIterator searchIterator(Connection _con, String _where, String _sort) throws SQLException
	{
		String query;
		query = "SELECT * FROM CENOPE_INDISP_COM_EQUIPOS_H ";
		if( _where != null && _where.trim().length() > 0 )
			query = query +"WHERE "+_where+" ";
		if( _sort != null && _sort.trim().length() > 0 )
			query = query +" ORDER BY "+_sort+" ";
		Statement myStatement = _con.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIndispComEquiposHes = new SQLIterator(ls_rs);
		
		return itCenopeIndispComEquiposHes;
	}
	/**
	 * Counts the rows of this table 
	 * @param _con Connection through which access is made to the database
	 * @param _where where clause for search 
	 * @return the number of rows matching the where clause
	 */
	public static long countByCriteria(Connection _con, String _where) throws SQLException
	{
		String query;
		query = "SELECT COUNT(*) AS RECORD_COUNT"+" FROM CENOPE_INDISP_COM_EQUIPOS_H ";
		if( _where != null && _where.trim().length() > 0 )
			query = query +"WHERE "+_where+" ";
		Statement myStatement = _con.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums a column over the rows matching the where clause
	 * @param _where where clause for search
	 * @param _columnName column to sum
	 * @return the sum of the column
	 */
	private static double sumByCriteria(Connection _con, String _where, String _columnName) throws SQLException
	{
		String query;
		query = "SELECT SUM("+_columnName+") AS SUMATORY"+" FROM CENOPE_INDISP_COM_EQUIPOS_H ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _con.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an aggregate SQL function to a column over the rows matching the where clause
	 * @param _where where clause for search
	 * @param _columnName column the function is applied to
	 * @param _function aggregate SQL function name
	 */
	private static Object functionByCriteria(Connection _con, String _where, String _columnName, String _function) throws SQLException
	{
		String query;
		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION"+" FROM CENOPE_INDISP_COM_EQUIPOS_H ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _con.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Obtains the maximum value of a column over the rows matching the where clause
	 * @param _columnName column to evaluate
	 * @param _where where clause for search
	 * @return the maximum value
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _con, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_con, _where, _columnName, "MAX");		
	}

	/**
	 * Obtains the minimum value of a column over the rows matching the where clause
	 * @param _columnName column to evaluate
	 * @param _where where clause for search
	 * @return the minimum value
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _con, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_con, _where, _columnName, "MIN");
	}

	
	/**
	 * Sets the value to ID_INDISP_COM_EQUIPO_H column with the next value obtained from CENOPE_SEQ_INDISP_COM_EQ_H
	 * @param _con Connection
	 * @throws SQLException
	 */
	public void newId(Connection _con) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
			
		try
		{
			st = _con.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_COM_EQ_H.NEXTVAL FROM DUAL");
			if(rs.next())
			{
					this.setIdIndispComEquipoH(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if(st != null)
			{
				st.close();
			}
		}		
	}
	
	/**
	 * Sets the value to ID_INDISP_COM_EQUIPO_H column with the next value obtained from CENOPE_SEQ_INDISP_COM_EQ_H
	 * @throws SQLException
	 * @see Pool
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null)
				refPool.freeConnection(conn);
		}		
	}
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		public Object next() throws SQLException
		{
			if(this.hasNext() )
			{
				CenopeIndispComEquiposH myCenopeIndispComEquiposH = new CenopeIndispComEquiposH();
				myCenopeIndispComEquiposH.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIndispComEquiposH;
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
