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

public class CenopePtccPruebas
{
	//Enumarate fields for insert, update, read, select
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_PRUEBAS(ID_PTCC_PRUEBA,ID_PERM_TRABAJO,NUM_PRUEBA,USUARIO,OBSERVACIONES,SEC_PRUEBA,PRUEBA_VAL_AB,PRUEBA_VAL_CR,PRUEBA_VAL_BL,PRUEBA_INT_AB_OFF,PRUEBA_INT_CR_ON,PRUEBA_INT_EX,PRUEBA_INT_PAT,PRUEBA_INT_BL,OTROS_PRUEBA,SEC_DESCARGO,DESC_VAL_AB,DESC_VAL_CR,DESC_VAL_BL,DESC_INT_AB_OFF,DESC_INT_CR_ON,DESC_INT_EX,DESC_INT_PAT,DESC_INT_BL,OTROS_DESCARGO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_ACC_AISLAMIENTO,ACTIVA_PRUEBA,PRUEBA_INT_IN,DESC_INT_IN,DESC_AGENTE_DESC,DESC_HECHO,DESC_FECHA_HECHO,PRUEBA_AGENTE_DESC,PRUEBA_HECHO,PRUEBA_FECHA_HECHO,PRUEBA_INT_TAG,PRUEBA_VALV_TAG,DESC_INT_TAG,DESC_VALV_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_PRUEBAS WHERE ID_PTCC_PRUEBA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_PRUEBAS WHERE ID_PTCC_PRUEBA=?";

	//Bean fields
	private long idPtccPrueba;
	private boolean idPtccPruebaNull = true;
	private boolean idPtccPruebaModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	private long numPrueba;
	private boolean numPruebaNull = true;
	private boolean numPruebaModified = false;
	private String usuario;
	private boolean usuarioNull = true;
	private boolean usuarioModified = false;
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;
	private long secPrueba;
	private boolean secPruebaNull = true;
	private boolean secPruebaModified = false;
	private boolean pruebaValAb;
	private boolean pruebaValAbNull = true;
	private boolean pruebaValAbModified = false;
	private boolean pruebaValCr;
	private boolean pruebaValCrNull = true;
	private boolean pruebaValCrModified = false;
	private boolean pruebaValBl;
	private boolean pruebaValBlNull = true;
	private boolean pruebaValBlModified = false;
	private boolean pruebaIntAbOff;
	private boolean pruebaIntAbOffNull = true;
	private boolean pruebaIntAbOffModified = false;
	private boolean pruebaIntCrOn;
	private boolean pruebaIntCrOnNull = true;
	private boolean pruebaIntCrOnModified = false;
	private boolean pruebaIntEx;
	private boolean pruebaIntExNull = true;
	private boolean pruebaIntExModified = false;
	private boolean pruebaIntPat;
	private boolean pruebaIntPatNull = true;
	private boolean pruebaIntPatModified = false;
	private boolean pruebaIntBl;
	private boolean pruebaIntBlNull = true;
	private boolean pruebaIntBlModified = false;
	private String otrosPrueba;
	private boolean otrosPruebaNull = true;
	private boolean otrosPruebaModified = false;
	private long secDescargo;
	private boolean secDescargoNull = true;
	private boolean secDescargoModified = false;
	private boolean descValAb;
	private boolean descValAbNull = true;
	private boolean descValAbModified = false;
	private boolean descValCr;
	private boolean descValCrNull = true;
	private boolean descValCrModified = false;
	private boolean descValBl;
	private boolean descValBlNull = true;
	private boolean descValBlModified = false;
	private boolean descIntAbOff;
	private boolean descIntAbOffNull = true;
	private boolean descIntAbOffModified = false;
	private boolean descIntCrOn;
	private boolean descIntCrOnNull = true;
	private boolean descIntCrOnModified = false;
	private boolean descIntEx;
	private boolean descIntExNull = true;
	private boolean descIntExModified = false;
	private boolean descIntPat;
	private boolean descIntPatNull = true;
	private boolean descIntPatModified = false;
	private boolean descIntBl;
	private boolean descIntBlNull = true;
	private boolean descIntBlModified = false;
	private String otrosDescargo;
	private boolean otrosDescargoNull = true;
	private boolean otrosDescargoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idAccAislamiento;
	private boolean idAccAislamientoNull = true;
	private boolean idAccAislamientoModified = false;
	private boolean activaPrueba;
	private boolean activaPruebaNull = true;
	private boolean activaPruebaModified = false;
	private boolean pruebaIntIn;
	private boolean pruebaIntInNull = true;
	private boolean pruebaIntInModified = false;
	private boolean descIntIn;
	private boolean descIntInNull = true;
	private boolean descIntInModified = false;
	private String descAgenteDesc;
	private boolean descAgenteDescNull = true;
	private boolean descAgenteDescModified = false;
	private boolean descHecho;
	private boolean descHechoNull = true;
	private boolean descHechoModified = false;
	private Date descFechaHecho;
	private boolean descFechaHechoNull = true;
	private boolean descFechaHechoModified = false;
	private String pruebaAgenteDesc;
	private boolean pruebaAgenteDescNull = true;
	private boolean pruebaAgenteDescModified = false;
	private boolean pruebaHecho;
	private boolean pruebaHechoNull = true;
	private boolean pruebaHechoModified = false;
	private Date pruebaFechaHecho;
	private boolean pruebaFechaHechoNull = true;
	private boolean pruebaFechaHechoModified = false;
	private boolean pruebaIntTag;
	private boolean pruebaIntTagNull = true;
	private boolean pruebaIntTagModified = false;
	private boolean pruebaValvTag;
	private boolean pruebaValvTagNull = true;
	private boolean pruebaValvTagModified = false;
	private boolean descIntTag;
	private boolean descIntTagNull = true;
	private boolean descIntTagModified = false;
	private boolean descValvTag;
	private boolean descValvTagNull = true;
	private boolean descValvTagModified = false;


	/**
	 * Get value of the idPtccPrueba column
	 * @return idPtccPrueba
	 */
	public long getIdPtccPrueba()
	{
		return idPtccPrueba;
	} 


	/**
	 * Set value of the idPtccPrueba column
	 * @param _idPtccPrueba New value for the idPtccPrueba field.
	 */
	public void setIdPtccPrueba( long _idPtccPrueba )
	{
		idPtccPrueba = _idPtccPrueba;
		idPtccPruebaModified = true;
		idPtccPruebaNull = false;
	}

	/**
	 * Set the idPtccPrueba field to be null in the database
	 */
	public void setNullIdPtccPrueba()
	{
		idPtccPrueba = 0;
		idPtccPruebaModified = true;
		idPtccPruebaNull = true;
	}

	/**
	 * Obtains the sum of all idPtccPrueba fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumIdPtccPrueba(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_PTCC_PRUEBA" );
	}

	/**
	 * Tells if idPtccPrueba is null
	 */
	public boolean isNullIdPtccPrueba()
	{
		return idPtccPruebaNull;
	}

	/**
	 * Get value of the idPermTrabajo column
	 * @return idPermTrabajo
	 */
	public long getIdPermTrabajo()
	{
		return idPermTrabajo;
	} 


	/**
	 * Set value of the idPermTrabajo column
	 * @param _idPermTrabajo New value for the idPermTrabajo field.
	 */
	public void setIdPermTrabajo( long _idPermTrabajo )
	{
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	/**
	 * Set the idPermTrabajo field to be null in the database
	 */
	public void setNullIdPermTrabajo()
	{
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	/**
	 * Obtains the sum of all idPermTrabajo fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_PERM_TRABAJO" );
	}

	/**
	 * Tells if idPermTrabajo is null
	 */
	public boolean isNullIdPermTrabajo()
	{
		return idPermTrabajoNull;
	}

	/**
	 * Get value of the numPrueba column
	 * @return numPrueba
	 */
	public long getNumPrueba()
	{
		return numPrueba;
	} 


	/**
	 * Set value of the numPrueba column
	 * @param _numPrueba New value for the numPrueba field.
	 */
	public void setNumPrueba( long _numPrueba )
	{
		numPrueba = _numPrueba;
		numPruebaModified = true;
		numPruebaNull = false;
	}

	/**
	 * Set the numPrueba field to be null in the database
	 */
	public void setNullNumPrueba()
	{
		numPrueba = 0;
		numPruebaModified = true;
		numPruebaNull = true;
	}

	/**
	 * Obtains the sum of all numPrueba fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumNumPrueba(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "NUM_PRUEBA" );
	}

	/**
	 * Tells if numPrueba is null
	 */
	public boolean isNullNumPrueba()
	{
		return numPruebaNull;
	}

	/**
	 * Get value of the usuario column
	 * @return usuario
	 */
	public String getUsuario()
	{
		if ( usuario == null ) {
			return "";
		}
		if ( usuario.equals("null") ) {
			return "";
		}
		return usuario;
	} 


	/**
	 * Set value of the usuario column
	 * @param _usuario New value for the usuario field.
	 */
	public void setUsuario( String _usuario )
	{
		usuario = _usuario;
		usuarioModified = true;
		usuarioNull = ( usuario == null );
	}

	/**
	 * Set the usuario field to be null in the database
	 */
	public void setNullUsuario()
	{
		usuario = null;
		usuarioModified = true;
		usuarioNull = true;
	}

	/**
	 * Tells if usuario is null
	 */
	public boolean isNullUsuario()
	{
		return usuarioNull;
	}

	/**
	 * Get value of the observaciones column
	 * @return observaciones
	 */
	public String getObservaciones()
	{
		if ( observaciones == null ) {
			return "";
		}
		if ( observaciones.equals("null") ) {
			return "";
		}
		return observaciones;
	} 


	/**
	 * Set value of the observaciones column
	 * @param _observaciones New value for the observaciones field.
	 */
	public void setObservaciones( String _observaciones )
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = ( observaciones == null );
	}

	/**
	 * Set the observaciones field to be null in the database
	 */
	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	/**
	 * Tells if observaciones is null
	 */
	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}

	/**
	 * Get value of the secPrueba column
	 * @return secPrueba
	 */
	public long getSecPrueba()
	{
		return secPrueba;
	} 


	/**
	 * Set value of the secPrueba column
	 * @param _secPrueba New value for the secPrueba field.
	 */
	public void setSecPrueba( long _secPrueba )
	{
		secPrueba = _secPrueba;
		secPruebaModified = true;
		secPruebaNull = false;
	}

	/**
	 * Set the secPrueba field to be null in the database
	 */
	public void setNullSecPrueba()
	{
		secPrueba = 0;
		secPruebaModified = true;
		secPruebaNull = true;
	}

	/**
	 * Obtains the sum of all secPrueba fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumSecPrueba(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "SEC_PRUEBA" );
	}

	/**
	 * Tells if secPrueba is null
	 */
	public boolean isNullSecPrueba()
	{
		return secPruebaNull;
	}

	/**
	 * Get value of the pruebaValAb column
	 * @return pruebaValAb
	 */
	public boolean getPruebaValAb()
	{
		return pruebaValAb;
	} 


	/**
	 * Set value of the pruebaValAb column
	 * @param _pruebaValAb New value for the pruebaValAb field.
	 */
	public void setPruebaValAb( boolean _pruebaValAb )
	{
		pruebaValAb = _pruebaValAb;
		pruebaValAbModified = true;
		pruebaValAbNull = false;
	}

	/**
	 * Set the pruebaValAb field to be null in the database
	 */
	public void setNullPruebaValAb()
	{
		pruebaValAb = false;
		pruebaValAbModified = true;
		pruebaValAbNull = true;
	}

	/**
	 * Obtains the sum of all pruebaValAb fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaValAb(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_VAL_AB" );
	}

	/**
	 * Tells if pruebaValAb is null
	 */
	public boolean isNullPruebaValAb()
	{
		return pruebaValAbNull;
	}

	/**
	 * Get value of the pruebaValCr column
	 * @return pruebaValCr
	 */
	public boolean getPruebaValCr()
	{
		return pruebaValCr;
	} 


	/**
	 * Set value of the pruebaValCr column
	 * @param _pruebaValCr New value for the pruebaValCr field.
	 */
	public void setPruebaValCr( boolean _pruebaValCr )
	{
		pruebaValCr = _pruebaValCr;
		pruebaValCrModified = true;
		pruebaValCrNull = false;
	}

	/**
	 * Set the pruebaValCr field to be null in the database
	 */
	public void setNullPruebaValCr()
	{
		pruebaValCr = false;
		pruebaValCrModified = true;
		pruebaValCrNull = true;
	}

	/**
	 * Obtains the sum of all pruebaValCr fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaValCr(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_VAL_CR" );
	}

	/**
	 * Tells if pruebaValCr is null
	 */
	public boolean isNullPruebaValCr()
	{
		return pruebaValCrNull;
	}

	/**
	 * Get value of the pruebaValBl column
	 * @return pruebaValBl
	 */
	public boolean getPruebaValBl()
	{
		return pruebaValBl;
	} 


	/**
	 * Set value of the pruebaValBl column
	 * @param _pruebaValBl New value for the pruebaValBl field.
	 */
	public void setPruebaValBl( boolean _pruebaValBl )
	{
		pruebaValBl = _pruebaValBl;
		pruebaValBlModified = true;
		pruebaValBlNull = false;
	}

	/**
	 * Set the pruebaValBl field to be null in the database
	 */
	public void setNullPruebaValBl()
	{
		pruebaValBl = false;
		pruebaValBlModified = true;
		pruebaValBlNull = true;
	}

	/**
	 * Obtains the sum of all pruebaValBl fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaValBl(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_VAL_BL" );
	}

	/**
	 * Tells if pruebaValBl is null
	 */
	public boolean isNullPruebaValBl()
	{
		return pruebaValBlNull;
	}

	/**
	 * Get value of the pruebaIntAbOff column
	 * @return pruebaIntAbOff
	 */
	public boolean getPruebaIntAbOff()
	{
		return pruebaIntAbOff;
	} 


	/**
	 * Set value of the pruebaIntAbOff column
	 * @param _pruebaIntAbOff New value for the pruebaIntAbOff field.
	 */
	public void setPruebaIntAbOff( boolean _pruebaIntAbOff )
	{
		pruebaIntAbOff = _pruebaIntAbOff;
		pruebaIntAbOffModified = true;
		pruebaIntAbOffNull = false;
	}

	/**
	 * Set the pruebaIntAbOff field to be null in the database
	 */
	public void setNullPruebaIntAbOff()
	{
		pruebaIntAbOff = false;
		pruebaIntAbOffModified = true;
		pruebaIntAbOffNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntAbOff fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntAbOff(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_AB_OFF" );
	}

	/**
	 * Tells if pruebaIntAbOff is null
	 */
	public boolean isNullPruebaIntAbOff()
	{
		return pruebaIntAbOffNull;
	}

	/**
	 * Get value of the pruebaIntCrOn column
	 * @return pruebaIntCrOn
	 */
	public boolean getPruebaIntCrOn()
	{
		return pruebaIntCrOn;
	} 


	/**
	 * Set value of the pruebaIntCrOn column
	 * @param _pruebaIntCrOn New value for the pruebaIntCrOn field.
	 */
	public void setPruebaIntCrOn( boolean _pruebaIntCrOn )
	{
		pruebaIntCrOn = _pruebaIntCrOn;
		pruebaIntCrOnModified = true;
		pruebaIntCrOnNull = false;
	}

	/**
	 * Set the pruebaIntCrOn field to be null in the database
	 */
	public void setNullPruebaIntCrOn()
	{
		pruebaIntCrOn = false;
		pruebaIntCrOnModified = true;
		pruebaIntCrOnNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntCrOn fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntCrOn(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_CR_ON" );
	}

	/**
	 * Tells if pruebaIntCrOn is null
	 */
	public boolean isNullPruebaIntCrOn()
	{
		return pruebaIntCrOnNull;
	}

	/**
	 * Get value of the pruebaIntEx column
	 * @return pruebaIntEx
	 */
	public boolean getPruebaIntEx()
	{
		return pruebaIntEx;
	} 


	/**
	 * Set value of the pruebaIntEx column
	 * @param _pruebaIntEx New value for the pruebaIntEx field.
	 */
	public void setPruebaIntEx( boolean _pruebaIntEx )
	{
		pruebaIntEx = _pruebaIntEx;
		pruebaIntExModified = true;
		pruebaIntExNull = false;
	}

	/**
	 * Set the pruebaIntEx field to be null in the database
	 */
	public void setNullPruebaIntEx()
	{
		pruebaIntEx = false;
		pruebaIntExModified = true;
		pruebaIntExNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntEx fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntEx(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_EX" );
	}

	/**
	 * Tells if pruebaIntEx is null
	 */
	public boolean isNullPruebaIntEx()
	{
		return pruebaIntExNull;
	}

	/**
	 * Get value of the pruebaIntPat column
	 * @return pruebaIntPat
	 */
	public boolean getPruebaIntPat()
	{
		return pruebaIntPat;
	} 


	/**
	 * Set value of the pruebaIntPat column
	 * @param _pruebaIntPat New value for the pruebaIntPat field.
	 */
	public void setPruebaIntPat( boolean _pruebaIntPat )
	{
		pruebaIntPat = _pruebaIntPat;
		pruebaIntPatModified = true;
		pruebaIntPatNull = false;
	}

	/**
	 * Set the pruebaIntPat field to be null in the database
	 */
	public void setNullPruebaIntPat()
	{
		pruebaIntPat = false;
		pruebaIntPatModified = true;
		pruebaIntPatNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntPat fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntPat(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_PAT" );
	}

	/**
	 * Tells if pruebaIntPat is null
	 */
	public boolean isNullPruebaIntPat()
	{
		return pruebaIntPatNull;
	}

	/**
	 * Get value of the pruebaIntBl column
	 * @return pruebaIntBl
	 */
	public boolean getPruebaIntBl()
	{
		return pruebaIntBl;
	} 


	/**
	 * Set value of the pruebaIntBl column
	 * @param _pruebaIntBl New value for the pruebaIntBl field.
	 */
	public void setPruebaIntBl( boolean _pruebaIntBl )
	{
		pruebaIntBl = _pruebaIntBl;
		pruebaIntBlModified = true;
		pruebaIntBlNull = false;
	}

	/**
	 * Set the pruebaIntBl field to be null in the database
	 */
	public void setNullPruebaIntBl()
	{
		pruebaIntBl = false;
		pruebaIntBlModified = true;
		pruebaIntBlNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntBl fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntBl(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_BL" );
	}

	/**
	 * Tells if pruebaIntBl is null
	 */
	public boolean isNullPruebaIntBl()
	{
		return pruebaIntBlNull;
	}

	/**
	 * Get value of the otrosPrueba column
	 * @return otrosPrueba
	 */
	public String getOtrosPrueba()
	{
		if ( otrosPrueba == null ) {
			return "";
		}
		if ( otrosPrueba.equals("null") ) {
			return "";
		}
		return otrosPrueba;
	} 


	/**
	 * Set value of the otrosPrueba column
	 * @param _otrosPrueba New value for the otrosPrueba field.
	 */
	public void setOtrosPrueba( String _otrosPrueba )
	{
		otrosPrueba = _otrosPrueba;
		otrosPruebaModified = true;
		otrosPruebaNull = ( otrosPrueba == null );
	}

	/**
	 * Set the otrosPrueba field to be null in the database
	 */
	public void setNullOtrosPrueba()
	{
		otrosPrueba = null;
		otrosPruebaModified = true;
		otrosPruebaNull = true;
	}

	/**
	 * Tells if otrosPrueba is null
	 */
	public boolean isNullOtrosPrueba()
	{
		return otrosPruebaNull;
	}

	/**
	 * Get value of the secDescargo column
	 * @return secDescargo
	 */
	public long getSecDescargo()
	{
		return secDescargo;
	} 


	/**
	 * Set value of the secDescargo column
	 * @param _secDescargo New value for the secDescargo field.
	 */
	public void setSecDescargo( long _secDescargo )
	{
		secDescargo = _secDescargo;
		secDescargoModified = true;
		secDescargoNull = false;
	}

	/**
	 * Set the secDescargo field to be null in the database
	 */
	public void setNullSecDescargo()
	{
		secDescargo = 0;
		secDescargoModified = true;
		secDescargoNull = true;
	}

	/**
	 * Obtains the sum of all secDescargo fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumSecDescargo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "SEC_DESCARGO" );
	}

	/**
	 * Tells if secDescargo is null
	 */
	public boolean isNullSecDescargo()
	{
		return secDescargoNull;
	}

	/**
	 * Get value of the descValAb column
	 * @return descValAb
	 */
	public boolean getDescValAb()
	{
		return descValAb;
	} 


	/**
	 * Set value of the descValAb column
	 * @param _descValAb New value for the descValAb field.
	 */
	public void setDescValAb( boolean _descValAb )
	{
		descValAb = _descValAb;
		descValAbModified = true;
		descValAbNull = false;
	}

	/**
	 * Set the descValAb field to be null in the database
	 */
	public void setNullDescValAb()
	{
		descValAb = false;
		descValAbModified = true;
		descValAbNull = true;
	}

	/**
	 * Obtains the sum of all descValAb fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescValAb(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_VAL_AB" );
	}

	/**
	 * Tells if descValAb is null
	 */
	public boolean isNullDescValAb()
	{
		return descValAbNull;
	}

	/**
	 * Get value of the descValCr column
	 * @return descValCr
	 */
	public boolean getDescValCr()
	{
		return descValCr;
	} 


	/**
	 * Set value of the descValCr column
	 * @param _descValCr New value for the descValCr field.
	 */
	public void setDescValCr( boolean _descValCr )
	{
		descValCr = _descValCr;
		descValCrModified = true;
		descValCrNull = false;
	}

	/**
	 * Set the descValCr field to be null in the database
	 */
	public void setNullDescValCr()
	{
		descValCr = false;
		descValCrModified = true;
		descValCrNull = true;
	}

	/**
	 * Obtains the sum of all descValCr fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescValCr(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_VAL_CR" );
	}

	/**
	 * Tells if descValCr is null
	 */
	public boolean isNullDescValCr()
	{
		return descValCrNull;
	}

	/**
	 * Get value of the descValBl column
	 * @return descValBl
	 */
	public boolean getDescValBl()
	{
		return descValBl;
	} 


	/**
	 * Set value of the descValBl column
	 * @param _descValBl New value for the descValBl field.
	 */
	public void setDescValBl( boolean _descValBl )
	{
		descValBl = _descValBl;
		descValBlModified = true;
		descValBlNull = false;
	}

	/**
	 * Set the descValBl field to be null in the database
	 */
	public void setNullDescValBl()
	{
		descValBl = false;
		descValBlModified = true;
		descValBlNull = true;
	}

	/**
	 * Obtains the sum of all descValBl fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescValBl(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_VAL_BL" );
	}

	/**
	 * Tells if descValBl is null
	 */
	public boolean isNullDescValBl()
	{
		return descValBlNull;
	}

	/**
	 * Get value of the descIntAbOff column
	 * @return descIntAbOff
	 */
	public boolean getDescIntAbOff()
	{
		return descIntAbOff;
	} 


	/**
	 * Set value of the descIntAbOff column
	 * @param _descIntAbOff New value for the descIntAbOff field.
	 */
	public void setDescIntAbOff( boolean _descIntAbOff )
	{
		descIntAbOff = _descIntAbOff;
		descIntAbOffModified = true;
		descIntAbOffNull = false;
	}

	/**
	 * Set the descIntAbOff field to be null in the database
	 */
	public void setNullDescIntAbOff()
	{
		descIntAbOff = false;
		descIntAbOffModified = true;
		descIntAbOffNull = true;
	}

	/**
	 * Obtains the sum of all descIntAbOff fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntAbOff(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_AB_OFF" );
	}

	/**
	 * Tells if descIntAbOff is null
	 */
	public boolean isNullDescIntAbOff()
	{
		return descIntAbOffNull;
	}

	/**
	 * Get value of the descIntCrOn column
	 * @return descIntCrOn
	 */
	public boolean getDescIntCrOn()
	{
		return descIntCrOn;
	} 


	/**
	 * Set value of the descIntCrOn column
	 * @param _descIntCrOn New value for the descIntCrOn field.
	 */
	public void setDescIntCrOn( boolean _descIntCrOn )
	{
		descIntCrOn = _descIntCrOn;
		descIntCrOnModified = true;
		descIntCrOnNull = false;
	}

	/**
	 * Set the descIntCrOn field to be null in the database
	 */
	public void setNullDescIntCrOn()
	{
		descIntCrOn = false;
		descIntCrOnModified = true;
		descIntCrOnNull = true;
	}

	/**
	 * Obtains the sum of all descIntCrOn fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntCrOn(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_CR_ON" );
	}

	/**
	 * Tells if descIntCrOn is null
	 */
	public boolean isNullDescIntCrOn()
	{
		return descIntCrOnNull;
	}

	/**
	 * Get value of the descIntEx column
	 * @return descIntEx
	 */
	public boolean getDescIntEx()
	{
		return descIntEx;
	} 


	/**
	 * Set value of the descIntEx column
	 * @param _descIntEx New value for the descIntEx field.
	 */
	public void setDescIntEx( boolean _descIntEx )
	{
		descIntEx = _descIntEx;
		descIntExModified = true;
		descIntExNull = false;
	}

	/**
	 * Set the descIntEx field to be null in the database
	 */
	public void setNullDescIntEx()
	{
		descIntEx = false;
		descIntExModified = true;
		descIntExNull = true;
	}

	/**
	 * Obtains the sum of all descIntEx fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntEx(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_EX" );
	}

	/**
	 * Tells if descIntEx is null
	 */
	public boolean isNullDescIntEx()
	{
		return descIntExNull;
	}

	/**
	 * Get value of the descIntPat column
	 * @return descIntPat
	 */
	public boolean getDescIntPat()
	{
		return descIntPat;
	} 


	/**
	 * Set value of the descIntPat column
	 * @param _descIntPat New value for the descIntPat field.
	 */
	public void setDescIntPat( boolean _descIntPat )
	{
		descIntPat = _descIntPat;
		descIntPatModified = true;
		descIntPatNull = false;
	}

	/**
	 * Set the descIntPat field to be null in the database
	 */
	public void setNullDescIntPat()
	{
		descIntPat = false;
		descIntPatModified = true;
		descIntPatNull = true;
	}

	/**
	 * Obtains the sum of all descIntPat fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntPat(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_PAT" );
	}

	/**
	 * Tells if descIntPat is null
	 */
	public boolean isNullDescIntPat()
	{
		return descIntPatNull;
	}

	/**
	 * Get value of the descIntBl column
	 * @return descIntBl
	 */
	public boolean getDescIntBl()
	{
		return descIntBl;
	} 


	/**
	 * Set value of the descIntBl column
	 * @param _descIntBl New value for the descIntBl field.
	 */
	public void setDescIntBl( boolean _descIntBl )
	{
		descIntBl = _descIntBl;
		descIntBlModified = true;
		descIntBlNull = false;
	}

	/**
	 * Set the descIntBl field to be null in the database
	 */
	public void setNullDescIntBl()
	{
		descIntBl = false;
		descIntBlModified = true;
		descIntBlNull = true;
	}

	/**
	 * Obtains the sum of all descIntBl fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntBl(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_BL" );
	}

	/**
	 * Tells if descIntBl is null
	 */
	public boolean isNullDescIntBl()
	{
		return descIntBlNull;
	}

	/**
	 * Get value of the otrosDescargo column
	 * @return otrosDescargo
	 */
	public String getOtrosDescargo()
	{
		if ( otrosDescargo == null ) {
			return "";
		}
		if ( otrosDescargo.equals("null") ) {
			return "";
		}
		return otrosDescargo;
	} 


	/**
	 * Set value of the otrosDescargo column
	 * @param _otrosDescargo New value for the otrosDescargo field.
	 */
	public void setOtrosDescargo( String _otrosDescargo )
	{
		otrosDescargo = _otrosDescargo;
		otrosDescargoModified = true;
		otrosDescargoNull = ( otrosDescargo == null );
	}

	/**
	 * Set the otrosDescargo field to be null in the database
	 */
	public void setNullOtrosDescargo()
	{
		otrosDescargo = null;
		otrosDescargoModified = true;
		otrosDescargoNull = true;
	}

	/**
	 * Tells if otrosDescargo is null
	 */
	public boolean isNullOtrosDescargo()
	{
		return otrosDescargoNull;
	}

	/**
	 * Get value of the updateProgram column
	 * @return updateProgram
	 */
	public String getUpdateProgram()
	{
		if ( updateProgram == null ) {
			return "";
		}
		if ( updateProgram.equals("null") ) {
			return "";
		}
		return updateProgram;
	} 


	/**
	 * Set value of the updateProgram column
	 * @param _updateProgram New value for the updateProgram field.
	 */
	public void setUpdateProgram( String _updateProgram )
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = ( updateProgram == null );
	}

	/**
	 * Set the updateProgram field to be null in the database
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Tells if updateProgram is null
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Get value of the updateUser column
	 * @return updateUser
	 */
	public String getUpdateUser()
	{
		if ( updateUser == null ) {
			return "";
		}
		if ( updateUser.equals("null") ) {
			return "";
		}
		return updateUser;
	} 


	/**
	 * Set value of the updateUser column
	 * @param _updateUser New value for the updateUser field.
	 */
	public void setUpdateUser( String _updateUser )
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = ( updateUser == null );
	}

	/**
	 * Set the updateUser field to be null in the database
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Tells if updateUser is null
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Get value of the createDate column
	 * @return createDate
	 */
	public Date getCreateDate()
	{
		return createDate;
	} 


	/**
	 * Set value of the createDate column
	 * @param _createDate New value for the createDate field.
	 */
	public void setCreateDate( Date _createDate )
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = ( createDate == null );
	}

	/**
	* Set the createDate field adding a Time, so a date with time is set to this field
	* @param _createDate New value to set containing date and time
	*/
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = ( createDate == null );
	}

	/**
	 * Set the createDate field to be null in the database
	 */
	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Tells if createDate is null
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	/**
	 * Get value of the updateDate column
	 * @return updateDate
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	} 


	/**
	 * Set value of the updateDate column
	 * @param _updateDate New value for the updateDate field.
	 */
	public void setUpdateDate( Date _updateDate )
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}

	/**
	* Set the updateDate field adding a Time, so a date with time is set to this field
	* @param _updateDate New value to set containing date and time
	*/
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}

	/**
	 * Set the updateDate field to be null in the database
	 */
	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Tells if updateDate is null
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	/**
	 * Get value of the optimistLock column
	 * @return optimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	} 


	/**
	 * Set value of the optimistLock column
	 * @param _optimistLock New value for the optimistLock field.
	 */
	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set the optimistLock field to be null in the database
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Obtains the sum of all optimistLock fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
	}

	/**
	 * Tells if optimistLock is null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Get value of the idAccAislamiento column
	 * @return idAccAislamiento
	 */
	public long getIdAccAislamiento()
	{
		return idAccAislamiento;
	} 


	/**
	 * Set value of the idAccAislamiento column
	 * @param _idAccAislamiento New value for the idAccAislamiento field.
	 */
	public void setIdAccAislamiento( long _idAccAislamiento )
	{
		idAccAislamiento = _idAccAislamiento;
		idAccAislamientoModified = true;
		idAccAislamientoNull = false;
	}

	/**
	 * Set the idAccAislamiento field to be null in the database
	 */
	public void setNullIdAccAislamiento()
	{
		idAccAislamiento = 0;
		idAccAislamientoModified = true;
		idAccAislamientoNull = true;
	}

	/**
	 * Obtains the sum of all idAccAislamiento fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumIdAccAislamiento(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_ACC_AISLAMIENTO" );
	}

	/**
	 * Tells if idAccAislamiento is null
	 */
	public boolean isNullIdAccAislamiento()
	{
		return idAccAislamientoNull;
	}

	/**
	 * Get value of the activaPrueba column
	 * @return activaPrueba
	 */
	public boolean getActivaPrueba()
	{
		return activaPrueba;
	} 


	/**
	 * Set value of the activaPrueba column
	 * @param _activaPrueba New value for the activaPrueba field.
	 */
	public void setActivaPrueba( boolean _activaPrueba )
	{
		activaPrueba = _activaPrueba;
		activaPruebaModified = true;
		activaPruebaNull = false;
	}

	/**
	 * Set the activaPrueba field to be null in the database
	 */
	public void setNullActivaPrueba()
	{
		activaPrueba = false;
		activaPruebaModified = true;
		activaPruebaNull = true;
	}

	/**
	 * Obtains the sum of all activaPrueba fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumActivaPrueba(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "ACTIVA_PRUEBA" );
	}

	/**
	 * Tells if activaPrueba is null
	 */
	public boolean isNullActivaPrueba()
	{
		return activaPruebaNull;
	}

	/**
	 * Get value of the pruebaIntIn column
	 * @return pruebaIntIn
	 */
	public boolean getPruebaIntIn()
	{
		return pruebaIntIn;
	} 


	/**
	 * Set value of the pruebaIntIn column
	 * @param _pruebaIntIn New value for the pruebaIntIn field.
	 */
	public void setPruebaIntIn( boolean _pruebaIntIn )
	{
		pruebaIntIn = _pruebaIntIn;
		pruebaIntInModified = true;
		pruebaIntInNull = false;
	}

	/**
	 * Set the pruebaIntIn field to be null in the database
	 */
	public void setNullPruebaIntIn()
	{
		pruebaIntIn = false;
		pruebaIntInModified = true;
		pruebaIntInNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntIn fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntIn(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_IN" );
	}

	/**
	 * Tells if pruebaIntIn is null
	 */
	public boolean isNullPruebaIntIn()
	{
		return pruebaIntInNull;
	}

	/**
	 * Get value of the descIntIn column
	 * @return descIntIn
	 */
	public boolean getDescIntIn()
	{
		return descIntIn;
	} 


	/**
	 * Set value of the descIntIn column
	 * @param _descIntIn New value for the descIntIn field.
	 */
	public void setDescIntIn( boolean _descIntIn )
	{
		descIntIn = _descIntIn;
		descIntInModified = true;
		descIntInNull = false;
	}

	/**
	 * Set the descIntIn field to be null in the database
	 */
	public void setNullDescIntIn()
	{
		descIntIn = false;
		descIntInModified = true;
		descIntInNull = true;
	}

	/**
	 * Obtains the sum of all descIntIn fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntIn(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_IN" );
	}

	/**
	 * Tells if descIntIn is null
	 */
	public boolean isNullDescIntIn()
	{
		return descIntInNull;
	}

	/**
	 * Get value of the descAgenteDesc column
	 * @return descAgenteDesc
	 */
	public String getDescAgenteDesc()
	{
		if ( descAgenteDesc == null ) {
			return "";
		}
		if ( descAgenteDesc.equals("null") ) {
			return "";
		}
		return descAgenteDesc;
	} 


	/**
	 * Set value of the descAgenteDesc column
	 * @param _descAgenteDesc New value for the descAgenteDesc field.
	 */
	public void setDescAgenteDesc( String _descAgenteDesc )
	{
		descAgenteDesc = _descAgenteDesc;
		descAgenteDescModified = true;
		descAgenteDescNull = ( descAgenteDesc == null );
	}

	/**
	 * Set the descAgenteDesc field to be null in the database
	 */
	public void setNullDescAgenteDesc()
	{
		descAgenteDesc = null;
		descAgenteDescModified = true;
		descAgenteDescNull = true;
	}

	/**
	 * Tells if descAgenteDesc is null
	 */
	public boolean isNullDescAgenteDesc()
	{
		return descAgenteDescNull;
	}

	/**
	 * Get value of the descHecho column
	 * @return descHecho
	 */
	public boolean getDescHecho()
	{
		return descHecho;
	} 


	/**
	 * Set value of the descHecho column
	 * @param _descHecho New value for the descHecho field.
	 */
	public void setDescHecho( boolean _descHecho )
	{
		descHecho = _descHecho;
		descHechoModified = true;
		descHechoNull = false;
	}

	/**
	 * Set the descHecho field to be null in the database
	 */
	public void setNullDescHecho()
	{
		descHecho = false;
		descHechoModified = true;
		descHechoNull = true;
	}

	/**
	 * Obtains the sum of all descHecho fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescHecho(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_HECHO" );
	}

	/**
	 * Tells if descHecho is null
	 */
	public boolean isNullDescHecho()
	{
		return descHechoNull;
	}

	/**
	 * Get value of the descFechaHecho column
	 * @return descFechaHecho
	 */
	public Date getDescFechaHecho()
	{
		return descFechaHecho;
	} 


	/**
	 * Set value of the descFechaHecho column
	 * @param _descFechaHecho New value for the descFechaHecho field.
	 */
	public void setDescFechaHecho( Date _descFechaHecho )
	{
		descFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_descFechaHecho);
		descFechaHechoModified = true;
		descFechaHechoNull = ( descFechaHecho == null );
	}

	/**
	* Set the descFechaHecho field adding a Time, so a date with time is set to this field
	* @param _descFechaHecho New value to set containing date and time
	*/
	public void setDescFechaHechoExtended(Date _descFechaHecho)
	{
		descFechaHecho = _descFechaHecho;
		descFechaHechoModified = true;
		descFechaHechoNull = ( descFechaHecho == null );
	}

	/**
	 * Set the descFechaHecho field to be null in the database
	 */
	public void setNullDescFechaHecho()
	{
		descFechaHecho = null;
		descFechaHechoModified = true;
		descFechaHechoNull = true;
	}

	/**
	 * Tells if descFechaHecho is null
	 */
	public boolean isNullDescFechaHecho()
	{
		return descFechaHechoNull;
	}

	/**
	 * Get value of the pruebaAgenteDesc column
	 * @return pruebaAgenteDesc
	 */
	public String getPruebaAgenteDesc()
	{
		if ( pruebaAgenteDesc == null ) {
			return "";
		}
		if ( pruebaAgenteDesc.equals("null") ) {
			return "";
		}
		return pruebaAgenteDesc;
	} 


	/**
	 * Set value of the pruebaAgenteDesc column
	 * @param _pruebaAgenteDesc New value for the pruebaAgenteDesc field.
	 */
	public void setPruebaAgenteDesc( String _pruebaAgenteDesc )
	{
		pruebaAgenteDesc = _pruebaAgenteDesc;
		pruebaAgenteDescModified = true;
		pruebaAgenteDescNull = ( pruebaAgenteDesc == null );
	}

	/**
	 * Set the pruebaAgenteDesc field to be null in the database
	 */
	public void setNullPruebaAgenteDesc()
	{
		pruebaAgenteDesc = null;
		pruebaAgenteDescModified = true;
		pruebaAgenteDescNull = true;
	}

	/**
	 * Tells if pruebaAgenteDesc is null
	 */
	public boolean isNullPruebaAgenteDesc()
	{
		return pruebaAgenteDescNull;
	}

	/**
	 * Get value of the pruebaHecho column
	 * @return pruebaHecho
	 */
	public boolean getPruebaHecho()
	{
		return pruebaHecho;
	} 


	/**
	 * Set value of the pruebaHecho column
	 * @param _pruebaHecho New value for the pruebaHecho field.
	 */
	public void setPruebaHecho( boolean _pruebaHecho )
	{
		pruebaHecho = _pruebaHecho;
		pruebaHechoModified = true;
		pruebaHechoNull = false;
	}

	/**
	 * Set the pruebaHecho field to be null in the database
	 */
	public void setNullPruebaHecho()
	{
		pruebaHecho = false;
		pruebaHechoModified = true;
		pruebaHechoNull = true;
	}

	/**
	 * Obtains the sum of all pruebaHecho fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaHecho(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_HECHO" );
	}

	/**
	 * Tells if pruebaHecho is null
	 */
	public boolean isNullPruebaHecho()
	{
		return pruebaHechoNull;
	}

	/**
	 * Get value of the pruebaFechaHecho column
	 * @return pruebaFechaHecho
	 */
	public Date getPruebaFechaHecho()
	{
		return pruebaFechaHecho;
	} 


	/**
	 * Set value of the pruebaFechaHecho column
	 * @param _pruebaFechaHecho New value for the pruebaFechaHecho field.
	 */
	public void setPruebaFechaHecho( Date _pruebaFechaHecho )
	{
		pruebaFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_pruebaFechaHecho);
		pruebaFechaHechoModified = true;
		pruebaFechaHechoNull = ( pruebaFechaHecho == null );
	}

	/**
	* Set the pruebaFechaHecho field adding a Time, so a date with time is set to this field
	* @param _pruebaFechaHecho New value to set containing date and time
	*/
	public void setPruebaFechaHechoExtended(Date _pruebaFechaHecho)
	{
		pruebaFechaHecho = _pruebaFechaHecho;
		pruebaFechaHechoModified = true;
		pruebaFechaHechoNull = ( pruebaFechaHecho == null );
	}

	/**
	 * Set the pruebaFechaHecho field to be null in the database
	 */
	public void setNullPruebaFechaHecho()
	{
		pruebaFechaHecho = null;
		pruebaFechaHechoModified = true;
		pruebaFechaHechoNull = true;
	}

	/**
	 * Tells if pruebaFechaHecho is null
	 */
	public boolean isNullPruebaFechaHecho()
	{
		return pruebaFechaHechoNull;
	}

	/**
	 * Get value of the pruebaIntTag column
	 * @return pruebaIntTag
	 */
	public boolean getPruebaIntTag()
	{
		return pruebaIntTag;
	} 


	/**
	 * Set value of the pruebaIntTag column
	 * @param _pruebaIntTag New value for the pruebaIntTag field.
	 */
	public void setPruebaIntTag( boolean _pruebaIntTag )
	{
		pruebaIntTag = _pruebaIntTag;
		pruebaIntTagModified = true;
		pruebaIntTagNull = false;
	}

	/**
	 * Set the pruebaIntTag field to be null in the database
	 */
	public void setNullPruebaIntTag()
	{
		pruebaIntTag = false;
		pruebaIntTagModified = true;
		pruebaIntTagNull = true;
	}

	/**
	 * Obtains the sum of all pruebaIntTag fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaIntTag(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_INT_TAG" );
	}

	/**
	 * Tells if pruebaIntTag is null
	 */
	public boolean isNullPruebaIntTag()
	{
		return pruebaIntTagNull;
	}

	/**
	 * Get value of the pruebaValvTag column
	 * @return pruebaValvTag
	 */
	public boolean getPruebaValvTag()
	{
		return pruebaValvTag;
	} 


	/**
	 * Set value of the pruebaValvTag column
	 * @param _pruebaValvTag New value for the pruebaValvTag field.
	 */
	public void setPruebaValvTag( boolean _pruebaValvTag )
	{
		pruebaValvTag = _pruebaValvTag;
		pruebaValvTagModified = true;
		pruebaValvTagNull = false;
	}

	/**
	 * Set the pruebaValvTag field to be null in the database
	 */
	public void setNullPruebaValvTag()
	{
		pruebaValvTag = false;
		pruebaValvTagModified = true;
		pruebaValvTagNull = true;
	}

	/**
	 * Obtains the sum of all pruebaValvTag fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumPruebaValvTag(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "PRUEBA_VALV_TAG" );
	}

	/**
	 * Tells if pruebaValvTag is null
	 */
	public boolean isNullPruebaValvTag()
	{
		return pruebaValvTagNull;
	}

	/**
	 * Get value of the descIntTag column
	 * @return descIntTag
	 */
	public boolean getDescIntTag()
	{
		return descIntTag;
	} 


	/**
	 * Set value of the descIntTag column
	 * @param _descIntTag New value for the descIntTag field.
	 */
	public void setDescIntTag( boolean _descIntTag )
	{
		descIntTag = _descIntTag;
		descIntTagModified = true;
		descIntTagNull = false;
	}

	/**
	 * Set the descIntTag field to be null in the database
	 */
	public void setNullDescIntTag()
	{
		descIntTag = false;
		descIntTagModified = true;
		descIntTagNull = true;
	}

	/**
	 * Obtains the sum of all descIntTag fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescIntTag(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_INT_TAG" );
	}

	/**
	 * Tells if descIntTag is null
	 */
	public boolean isNullDescIntTag()
	{
		return descIntTagNull;
	}

	/**
	 * Get value of the descValvTag column
	 * @return descValvTag
	 */
	public boolean getDescValvTag()
	{
		return descValvTag;
	} 


	/**
	 * Set value of the descValvTag column
	 * @param _descValvTag New value for the descValvTag field.
	 */
	public void setDescValvTag( boolean _descValvTag )
	{
		descValvTag = _descValvTag;
		descValvTagModified = true;
		descValvTagNull = false;
	}

	/**
	 * Set the descValvTag field to be null in the database
	 */
	public void setNullDescValvTag()
	{
		descValvTag = false;
		descValvTagModified = true;
		descValvTagNull = true;
	}

	/**
	 * Obtains the sum of all descValvTag fields using the where argument to filter the result.
	 * @param _where Filter to apply to the sum
	 */
	public static double sumDescValvTag(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria( _connection, _where, "DESC_VALV_TAG" );
	}

	/**
	 * Tells if descValvTag is null
	 */
	public boolean isNullDescValvTag()
	{
		return descValvTagNull;
	}

	/**
	 *	Returns an exact copy of this object
	 *	@return an exact copy of this object
	 */
	public CenopePtccPruebas copy()
	{
		CenopePtccPruebas newObj = new CenopePtccPruebas();
		if (idPtccPruebaNull) {
			newObj.setNullIdPtccPrueba();
		} else {
			newObj.setIdPtccPrueba(getIdPtccPrueba());
		}
		if (idPermTrabajoNull) {
			newObj.setNullIdPermTrabajo();
		} else {
			newObj.setIdPermTrabajo(getIdPermTrabajo());
		}
		if (numPruebaNull) {
			newObj.setNullNumPrueba();
		} else {
			newObj.setNumPrueba(getNumPrueba());
		}
		if (usuarioNull) {
			newObj.setNullUsuario();
		} else {
			newObj.setUsuario(getUsuario());
		}
		if (observacionesNull) {
			newObj.setNullObservaciones();
		} else {
			newObj.setObservaciones(getObservaciones());
		}
		if (secPruebaNull) {
			newObj.setNullSecPrueba();
		} else {
			newObj.setSecPrueba(getSecPrueba());
		}
		if (pruebaValAbNull) {
			newObj.setNullPruebaValAb();
		} else {
			newObj.setPruebaValAb(getPruebaValAb());
		}
		if (pruebaValCrNull) {
			newObj.setNullPruebaValCr();
		} else {
			newObj.setPruebaValCr(getPruebaValCr());
		}
		if (pruebaValBlNull) {
			newObj.setNullPruebaValBl();
		} else {
			newObj.setPruebaValBl(getPruebaValBl());
		}
		if (pruebaIntAbOffNull) {
			newObj.setNullPruebaIntAbOff();
		} else {
			newObj.setPruebaIntAbOff(getPruebaIntAbOff());
		}
		if (pruebaIntCrOnNull) {
			newObj.setNullPruebaIntCrOn();
		} else {
			newObj.setPruebaIntCrOn(getPruebaIntCrOn());
		}
		if (pruebaIntExNull) {
			newObj.setNullPruebaIntEx();
		} else {
			newObj.setPruebaIntEx(getPruebaIntEx());
		}
		if (pruebaIntPatNull) {
			newObj.setNullPruebaIntPat();
		} else {
			newObj.setPruebaIntPat(getPruebaIntPat());
		}
		if (pruebaIntBlNull) {
			newObj.setNullPruebaIntBl();
		} else {
			newObj.setPruebaIntBl(getPruebaIntBl());
		}
		if (otrosPruebaNull) {
			newObj.setNullOtrosPrueba();
		} else {
			newObj.setOtrosPrueba(getOtrosPrueba());
		}
		if (secDescargoNull) {
			newObj.setNullSecDescargo();
		} else {
			newObj.setSecDescargo(getSecDescargo());
		}
		if (descValAbNull) {
			newObj.setNullDescValAb();
		} else {
			newObj.setDescValAb(getDescValAb());
		}
		if (descValCrNull) {
			newObj.setNullDescValCr();
		} else {
			newObj.setDescValCr(getDescValCr());
		}
		if (descValBlNull) {
			newObj.setNullDescValBl();
		} else {
			newObj.setDescValBl(getDescValBl());
		}
		if (descIntAbOffNull) {
			newObj.setNullDescIntAbOff();
		} else {
			newObj.setDescIntAbOff(getDescIntAbOff());
		}
		if (descIntCrOnNull) {
			newObj.setNullDescIntCrOn();
		} else {
			newObj.setDescIntCrOn(getDescIntCrOn());
		}
		if (descIntExNull) {
			newObj.setNullDescIntEx();
		} else {
			newObj.setDescIntEx(getDescIntEx());
		}
		if (descIntPatNull) {
			newObj.setNullDescIntPat();
		} else {
			newObj.setDescIntPat(getDescIntPat());
		}
		if (descIntBlNull) {
			newObj.setNullDescIntBl();
		} else {
			newObj.setDescIntBl(getDescIntBl());
		}
		if (otrosDescargoNull) {
			newObj.setNullOtrosDescargo();
		} else {
			newObj.setOtrosDescargo(getOtrosDescargo());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idAccAislamientoNull) {
			newObj.setNullIdAccAislamiento();
		} else {
			newObj.setIdAccAislamiento(getIdAccAislamiento());
		}
		if (activaPruebaNull) {
			newObj.setNullActivaPrueba();
		} else {
			newObj.setActivaPrueba(getActivaPrueba());
		}
		if (pruebaIntInNull) {
			newObj.setNullPruebaIntIn();
		} else {
			newObj.setPruebaIntIn(getPruebaIntIn());
		}
		if (descIntInNull) {
			newObj.setNullDescIntIn();
		} else {
			newObj.setDescIntIn(getDescIntIn());
		}
		if (descAgenteDescNull) {
			newObj.setNullDescAgenteDesc();
		} else {
			newObj.setDescAgenteDesc(getDescAgenteDesc());
		}
		if (descHechoNull) {
			newObj.setNullDescHecho();
		} else {
			newObj.setDescHecho(getDescHecho());
		}
		if (descFechaHechoNull) {
			newObj.setNullDescFechaHecho();
		} else {
			newObj.setDescFechaHechoExtended(getDescFechaHecho());
		}
		if (pruebaAgenteDescNull) {
			newObj.setNullPruebaAgenteDesc();
		} else {
			newObj.setPruebaAgenteDesc(getPruebaAgenteDesc());
		}
		if (pruebaHechoNull) {
			newObj.setNullPruebaHecho();
		} else {
			newObj.setPruebaHecho(getPruebaHecho());
		}
		if (pruebaFechaHechoNull) {
			newObj.setNullPruebaFechaHecho();
		} else {
			newObj.setPruebaFechaHechoExtended(getPruebaFechaHecho());
		}
		if (pruebaIntTagNull) {
			newObj.setNullPruebaIntTag();
		} else {
			newObj.setPruebaIntTag(getPruebaIntTag());
		}
		if (pruebaValvTagNull) {
			newObj.setNullPruebaValvTag();
		} else {
			newObj.setPruebaValvTag(getPruebaValvTag());
		}
		if (descIntTagNull) {
			newObj.setNullDescIntTag();
		} else {
			newObj.setDescIntTag(getDescIntTag());
		}
		if (descValvTagNull) {
			newObj.setNullDescValvTag();
		} else {
			newObj.setDescValvTag(getDescValvTag());
		}
		return newObj;
	}

	/**
	 * Resets modified flags to false.
	 */
	protected void resetModifiedFlags()
	{
		idPtccPruebaModified = false;
		idPermTrabajoModified = false;
		numPruebaModified = false;
		usuarioModified = false;
		observacionesModified = false;
		secPruebaModified = false;
		pruebaValAbModified = false;
		pruebaValCrModified = false;
		pruebaValBlModified = false;
		pruebaIntAbOffModified = false;
		pruebaIntCrOnModified = false;
		pruebaIntExModified = false;
		pruebaIntPatModified = false;
		pruebaIntBlModified = false;
		otrosPruebaModified = false;
		secDescargoModified = false;
		descValAbModified = false;
		descValCrModified = false;
		descValBlModified = false;
		descIntAbOffModified = false;
		descIntCrOnModified = false;
		descIntExModified = false;
		descIntPatModified = false;
		descIntBlModified = false;
		otrosDescargoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idAccAislamientoModified = false;
		activaPruebaModified = false;
		pruebaIntInModified = false;
		descIntInModified = false;
		descAgenteDescModified = false;
		descHechoModified = false;
		descFechaHechoModified = false;
		pruebaAgenteDescModified = false;
		pruebaHechoModified = false;
		pruebaFechaHechoModified = false;
		pruebaIntTagModified = false;
		pruebaValvTagModified = false;
		descIntTagModified = false;
		descValvTagModified = false;
	}

	/**
	 * Sets modified flags to true.
	 */
	protected void setModifiedFlags()
	{
		idPtccPruebaModified = true;
		idPermTrabajoModified = true;
		numPruebaModified = true;
		usuarioModified = true;
		observacionesModified = true;
		secPruebaModified = true;
		pruebaValAbModified = true;
		pruebaValCrModified = true;
		pruebaValBlModified = true;
		pruebaIntAbOffModified = true;
		pruebaIntCrOnModified = true;
		pruebaIntExModified = true;
		pruebaIntPatModified = true;
		pruebaIntBlModified = true;
		otrosPruebaModified = true;
		secDescargoModified = true;
		descValAbModified = true;
		descValCrModified = true;
		descValBlModified = true;
		descIntAbOffModified = true;
		descIntCrOnModified = true;
		descIntExModified = true;
		descIntPatModified = true;
		descIntBlModified = true;
		otrosDescargoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idAccAislamientoModified = true;
		activaPruebaModified = true;
		pruebaIntInModified = true;
		descIntInModified = true;
		descAgenteDescModified = true;
		descHechoModified = true;
		descFechaHechoModified = true;
		pruebaAgenteDescModified = true;
		pruebaHechoModified = true;
		pruebaFechaHechoModified = true;
		pruebaIntTagModified = true;
		pruebaValvTagModified = true;
		descIntTagModified = true;
		descValvTagModified = true;
	}

	/**
	 *	Insert method for the bean
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public boolean insert( Connection _connection ) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(706);
		StringBuffer strValues = new StringBuffer(132);
		char cFirstTime = ' ';
		if ( idPtccPruebaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PTCC_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( idPermTrabajoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( numPruebaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( usuarioModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( observacionesModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( secPruebaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEC_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaValAbModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_VAL_AB");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaValCrModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_VAL_CR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaValBlModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_VAL_BL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntAbOffModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_AB_OFF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntCrOnModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_CR_ON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntExModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_EX");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntPatModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_PAT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntBlModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_BL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( otrosPruebaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OTROS_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( secDescargoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEC_DESCARGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descValAbModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_VAL_AB");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descValCrModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_VAL_CR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descValBlModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_VAL_BL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntAbOffModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_AB_OFF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntCrOnModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_CR_ON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntExModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_EX");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntPatModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_PAT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntBlModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_BL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( otrosDescargoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OTROS_DESCARGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateProgramModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateUserModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( createDateModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( updateDateModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( idAccAislamientoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ACC_AISLAMIENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( activaPruebaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACTIVA_PRUEBA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntInModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_IN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntInModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_IN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descAgenteDescModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_AGENTE_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descHechoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_HECHO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descFechaHechoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_FECHA_HECHO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaAgenteDescModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_AGENTE_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaHechoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_HECHO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaFechaHechoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_FECHA_HECHO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaIntTagModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_INT_TAG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( pruebaValvTagModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRUEBA_VALV_TAG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descIntTagModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_INT_TAG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( descValvTagModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_VALV_TAG");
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
		StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_PRUEBAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ( idPtccPruebaModified) {
				if ( idPtccPruebaNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idPtccPrueba );
				}
				iIndex++;
			}
			if ( idPermTrabajoModified) {
				if ( idPermTrabajoNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idPermTrabajo );
				}
				iIndex++;
			}
			if ( numPruebaModified) {
				if ( numPruebaNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, numPrueba );
				}
				iIndex++;
			}
			if ( usuarioModified) {
				if ( usuarioNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, usuario );
				}
				iIndex++;
			}
			if ( observacionesModified) {
				if ( observacionesNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, observaciones );
				}
				iIndex++;
			}
			if ( secPruebaModified) {
				if ( secPruebaNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, secPrueba );
				}
				iIndex++;
			}
			if ( pruebaValAbModified) {
				if ( pruebaValAbNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaValAb ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaValCrModified) {
				if ( pruebaValCrNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaValCr ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaValBlModified) {
				if ( pruebaValBlNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaValBl ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntAbOffModified) {
				if ( pruebaIntAbOffNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntAbOff ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntCrOnModified) {
				if ( pruebaIntCrOnNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntCrOn ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntExModified) {
				if ( pruebaIntExNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntEx ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntPatModified) {
				if ( pruebaIntPatNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntPat ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntBlModified) {
				if ( pruebaIntBlNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntBl ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( otrosPruebaModified) {
				if ( otrosPruebaNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, otrosPrueba );
				}
				iIndex++;
			}
			if ( secDescargoModified) {
				if ( secDescargoNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, secDescargo );
				}
				iIndex++;
			}
			if ( descValAbModified) {
				if ( descValAbNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descValAb ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descValCrModified) {
				if ( descValCrNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descValCr ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descValBlModified) {
				if ( descValBlNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descValBl ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntAbOffModified) {
				if ( descIntAbOffNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntAbOff ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntCrOnModified) {
				if ( descIntCrOnNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntCrOn ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntExModified) {
				if ( descIntExNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntEx ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntPatModified) {
				if ( descIntPatNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntPat ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntBlModified) {
				if ( descIntBlNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntBl ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( otrosDescargoModified) {
				if ( otrosDescargoNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, otrosDescargo );
				}
				iIndex++;
			}
			if ( updateProgramModified) {
				if ( updateProgramNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, updateProgram );
				}
				iIndex++;
			}
			if ( updateUserModified) {
				if ( updateUserNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, updateUser );
				}
				iIndex++;
			}
			if ( createDateModified) {
				if ( createDateNull ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new Timestamp(createDate.getTime()) );
				}
				iIndex++;
			}
			if ( updateDateModified) {
				if ( updateDateNull ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new Timestamp(updateDate.getTime()) );
				}
				iIndex++;
			}
			if ( idAccAislamientoModified) {
				if ( idAccAislamientoNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idAccAislamiento );
				}
				iIndex++;
			}
			if ( activaPruebaModified) {
				if ( activaPruebaNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( activaPrueba ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaIntInModified) {
				if ( pruebaIntInNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntIn ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntInModified) {
				if ( descIntInNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntIn ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descAgenteDescModified) {
				if ( descAgenteDescNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, descAgenteDesc );
				}
				iIndex++;
			}
			if ( descHechoModified) {
				if ( descHechoNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descHecho ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descFechaHechoModified) {
				if ( descFechaHechoNull ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new Timestamp(descFechaHecho.getTime()) );
				}
				iIndex++;
			}
			if ( pruebaAgenteDescModified) {
				if ( pruebaAgenteDescNull ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, pruebaAgenteDesc );
				}
				iIndex++;
			}
			if ( pruebaHechoModified) {
				if ( pruebaHechoNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaHecho ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaFechaHechoModified) {
				if ( pruebaFechaHechoNull ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new Timestamp(pruebaFechaHecho.getTime()) );
				}
				iIndex++;
			}
			if ( pruebaIntTagModified) {
				if ( pruebaIntTagNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaIntTag ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( pruebaValvTagModified) {
				if ( pruebaValvTagNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( pruebaValvTag ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descIntTagModified) {
				if ( descIntTagNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descIntTag ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			if ( descValvTagModified) {
				if ( descValvTagNull ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					if ( descValvTag ) {
						ps.setInt( iIndex, 1 );
					} else {
						ps.setInt( iIndex, 0 );
					}
				}
				iIndex++;
			}
			ps.setLong( iIndex, 1 );
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if ( ps != null ) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *	insertAll method for the bean, inserts all columns always
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ( idPtccPruebaNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, idPtccPrueba );
			}
			iIndex++;
			if ( idPermTrabajoNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, idPermTrabajo );
			}
			iIndex++;
			if ( numPruebaNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, numPrueba );
			}
			iIndex++;
			if ( usuarioNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, usuario );
			}
			iIndex++;
			if ( observacionesNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, observaciones );
			}
			iIndex++;
			if ( secPruebaNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, secPrueba );
			}
			iIndex++;
			if ( pruebaValAbNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaValAb ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaValCrNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaValCr ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaValBlNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaValBl ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntAbOffNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntAbOff ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntCrOnNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntCrOn ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntExNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntEx ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntPatNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntPat ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntBlNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntBl ? 1 : 0 );
			}
			iIndex++;
			if ( otrosPruebaNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, otrosPrueba );
			}
			iIndex++;
			if ( secDescargoNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, secDescargo );
			}
			iIndex++;
			if ( descValAbNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descValAb ? 1 : 0 );
			}
			iIndex++;
			if ( descValCrNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descValCr ? 1 : 0 );
			}
			iIndex++;
			if ( descValBlNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descValBl ? 1 : 0 );
			}
			iIndex++;
			if ( descIntAbOffNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntAbOff ? 1 : 0 );
			}
			iIndex++;
			if ( descIntCrOnNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntCrOn ? 1 : 0 );
			}
			iIndex++;
			if ( descIntExNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntEx ? 1 : 0 );
			}
			iIndex++;
			if ( descIntPatNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntPat ? 1 : 0 );
			}
			iIndex++;
			if ( descIntBlNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntBl ? 1 : 0 );
			}
			iIndex++;
			if ( otrosDescargoNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, otrosDescargo );
			}
			iIndex++;
			if ( updateProgramNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, updateProgram );
			}
			iIndex++;
			if ( updateUserNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, updateUser );
			}
			iIndex++;
			if ( createDateNull ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new Timestamp(createDate.getTime()) );
			}
			iIndex++;
			if ( updateDateNull ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new Timestamp(updateDate.getTime()) );
			}
			iIndex++;
			if ( idAccAislamientoNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, idAccAislamiento );
			}
			iIndex++;
			if ( activaPruebaNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, activaPrueba ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaIntInNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntIn ? 1 : 0 );
			}
			iIndex++;
			if ( descIntInNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntIn ? 1 : 0 );
			}
			iIndex++;
			if ( descAgenteDescNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, descAgenteDesc );
			}
			iIndex++;
			if ( descHechoNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descHecho ? 1 : 0 );
			}
			iIndex++;
			if ( descFechaHechoNull ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new Timestamp(descFechaHecho.getTime()) );
			}
			iIndex++;
			if ( pruebaAgenteDescNull ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, pruebaAgenteDesc );
			}
			iIndex++;
			if ( pruebaHechoNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaHecho ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaFechaHechoNull ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new Timestamp(pruebaFechaHecho.getTime()) );
			}
			iIndex++;
			if ( pruebaIntTagNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaIntTag ? 1 : 0 );
			}
			iIndex++;
			if ( pruebaValvTagNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, pruebaValvTag ? 1 : 0 );
			}
			iIndex++;
			if ( descIntTagNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descIntTag ? 1 : 0 );
			}
			iIndex++;
			if ( descValvTagNull ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setInt( iIndex, descValvTag ? 1 : 0 );
			}
			iIndex++;
			ps.setLong( iIndex, 1 );
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if ( ps != null ) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *	Saves the bean changes. Uses optimist lock!
	 *	@exception java.sql.SQLException When any error occurs.
	 *	@exception isf.persistence.GcgcCorruptedRegisterException When this object is out of date.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(794);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ( idPtccPruebaModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idPermTrabajoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( numPruebaModified ) {
			strSet.append(cFirstTime);
			strSet.append("NUM_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( usuarioModified ) {
			strSet.append(cFirstTime);
			strSet.append("USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( observacionesModified ) {
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( secPruebaModified ) {
			strSet.append(cFirstTime);
			strSet.append("SEC_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaValAbModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_VAL_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaValCrModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_VAL_CR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaValBlModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_VAL_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntAbOffModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_AB_OFF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntCrOnModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_CR_ON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntExModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_EX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntPatModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_PAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntBlModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( otrosPruebaModified ) {
			strSet.append(cFirstTime);
			strSet.append("OTROS_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( secDescargoModified ) {
			strSet.append(cFirstTime);
			strSet.append("SEC_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descValAbModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_VAL_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descValCrModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_VAL_CR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descValBlModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_VAL_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntAbOffModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_AB_OFF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntCrOnModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_CR_ON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntExModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_EX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntPatModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_PAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntBlModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( otrosDescargoModified ) {
			strSet.append(cFirstTime);
			strSet.append("OTROS_DESCARGO");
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
		if ( createDateModified ) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateDateModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idAccAislamientoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_ACC_AISLAMIENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( activaPruebaModified ) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVA_PRUEBA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntInModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_IN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntInModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_IN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descAgenteDescModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_AGENTE_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descHechoModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_HECHO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descFechaHechoModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_FECHA_HECHO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaAgenteDescModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_AGENTE_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaHechoModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_HECHO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaFechaHechoModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_FECHA_HECHO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaIntTagModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_INT_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( pruebaValvTagModified ) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBA_VALV_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descIntTagModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_INT_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( descValvTagModified ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_VALV_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if ( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_PRUEBAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_PRUEBA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString() );
				if ( idPtccPruebaModified ) {
					if ( idPtccPruebaNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, idPtccPrueba );
					}
					iIndex++;
				}
				if ( idPermTrabajoModified ) {
					if ( idPermTrabajoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, idPermTrabajo );
					}
					iIndex++;
				}
				if ( numPruebaModified ) {
					if ( numPruebaNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, numPrueba );
					}
					iIndex++;
				}
				if ( usuarioModified ) {
					if ( usuarioNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, usuario );
					}
					iIndex++;
				}
				if ( observacionesModified ) {
					if ( observacionesNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, observaciones );
					}
					iIndex++;
				}
				if ( secPruebaModified ) {
					if ( secPruebaNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, secPrueba );
					}
					iIndex++;
				}
				if ( pruebaValAbModified ) {
					if ( pruebaValAbNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaValAb ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaValCrModified ) {
					if ( pruebaValCrNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaValCr ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaValBlModified ) {
					if ( pruebaValBlNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaValBl ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntAbOffModified ) {
					if ( pruebaIntAbOffNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntAbOff ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntCrOnModified ) {
					if ( pruebaIntCrOnNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntCrOn ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntExModified ) {
					if ( pruebaIntExNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntEx ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntPatModified ) {
					if ( pruebaIntPatNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntPat ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntBlModified ) {
					if ( pruebaIntBlNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntBl ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( otrosPruebaModified ) {
					if ( otrosPruebaNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, otrosPrueba );
					}
					iIndex++;
				}
				if ( secDescargoModified ) {
					if ( secDescargoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, secDescargo );
					}
					iIndex++;
				}
				if ( descValAbModified ) {
					if ( descValAbNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descValAb ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descValCrModified ) {
					if ( descValCrNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descValCr ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descValBlModified ) {
					if ( descValBlNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descValBl ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntAbOffModified ) {
					if ( descIntAbOffNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntAbOff ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntCrOnModified ) {
					if ( descIntCrOnNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntCrOn ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntExModified ) {
					if ( descIntExNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntEx ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntPatModified ) {
					if ( descIntPatNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntPat ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntBlModified ) {
					if ( descIntBlNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntBl ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( otrosDescargoModified ) {
					if ( otrosDescargoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, otrosDescargo );
					}
					iIndex++;
				}
				if ( updateProgramModified ) {
					if ( updateProgramNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, updateProgram );
					}
					iIndex++;
				}
				if ( updateUserModified ) {
					if ( updateUserNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, updateUser );
					}
					iIndex++;
				}
				if ( createDateModified ) {
					if ( createDateNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else {
						psUpdate.setTimestamp( iIndex, new Timestamp(createDate.getTime()) );
					}
					iIndex++;
				}
				if ( updateDateModified ) {
					if ( updateDateNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else {
						psUpdate.setTimestamp( iIndex, new Timestamp(updateDate.getTime()) );
					}
					iIndex++;
				}
				if ( idAccAislamientoModified ) {
					if ( idAccAislamientoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						psUpdate.setLong( iIndex, idAccAislamiento );
					}
					iIndex++;
				}
				if ( activaPruebaModified ) {
					if ( activaPruebaNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( activaPrueba ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaIntInModified ) {
					if ( pruebaIntInNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntIn ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntInModified ) {
					if ( descIntInNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntIn ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descAgenteDescModified ) {
					if ( descAgenteDescNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, descAgenteDesc );
					}
					iIndex++;
				}
				if ( descHechoModified ) {
					if ( descHechoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descHecho ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descFechaHechoModified ) {
					if ( descFechaHechoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else {
						psUpdate.setTimestamp( iIndex, new Timestamp(descFechaHecho.getTime()) );
					}
					iIndex++;
				}
				if ( pruebaAgenteDescModified ) {
					if ( pruebaAgenteDescNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else {
						psUpdate.setString( iIndex, pruebaAgenteDesc );
					}
					iIndex++;
				}
				if ( pruebaHechoModified ) {
					if ( pruebaHechoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaHecho ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaFechaHechoModified ) {
					if ( pruebaFechaHechoNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else {
						psUpdate.setTimestamp( iIndex, new Timestamp(pruebaFechaHecho.getTime()) );
					}
					iIndex++;
				}
				if ( pruebaIntTagModified ) {
					if ( pruebaIntTagNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaIntTag ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( pruebaValvTagModified ) {
					if ( pruebaValvTagNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( pruebaValvTag ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descIntTagModified ) {
					if ( descIntTagNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descIntTag ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( descValvTagModified ) {
					if ( descValvTagNull ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else {
						if ( descValvTag ) {
							psUpdate.setInt( iIndex, 1 );
						} else {
							psUpdate.setInt( iIndex, 0 );
						}
					}
					iIndex++;
				}
				if ( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;
				psUpdate.setLong( iIndex, idPtccPrueba );
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock );
				if ( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_PRUEBAS" );
				}
			} finally {
				if ( psUpdate != null ) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the bean. Uses optimist lock!
	 * @exception isf.persistence.GcgcCorruptedRegisterException When this object is not in the database.
	 * @exception java.sql.SQLException When any error occurs.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong( iIndex, idPtccPrueba );
			iIndex++;
			ps.setLong( iIndex, optimistLock );
			if ( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_PRUEBAS" );
			}
		} finally {
			if ( ps != null ) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 *	Reads the bean given the primary keys.
	 *	@exception java.sql.SQLException When any error occurs.
	 *	@param _idPtccPrueba
	 *	@return CenopePtccPruebas
	 */
	public static CenopePtccPruebas read( Connection _connection, long _idPtccPrueba ) throws SQLException
	{
		CenopePtccPruebas refCenopePtccPruebas = new CenopePtccPruebas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong( iIndex, _idPtccPrueba );
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) {
			refCenopePtccPruebas.loadResultSet( rs );
		} else {
			refCenopePtccPruebas = null;
		}
		ps.close();
		return refCenopePtccPruebas;
	}

	/**
	 *	Loads this bean from the record at the ResultSet argument.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPtccPrueba = _rs.getLong("ID_PTCC_PRUEBA");
		idPtccPruebaNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		numPrueba = _rs.getLong("NUM_PRUEBA");
		numPruebaNull = _rs.wasNull();
		usuario = _rs.getString("USUARIO");
		usuarioNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		secPrueba = _rs.getLong("SEC_PRUEBA");
		secPruebaNull = _rs.wasNull();
		pruebaValAb = _rs.getBoolean("PRUEBA_VAL_AB");
		pruebaValAbNull = _rs.wasNull();
		pruebaValCr = _rs.getBoolean("PRUEBA_VAL_CR");
		pruebaValCrNull = _rs.wasNull();
		pruebaValBl = _rs.getBoolean("PRUEBA_VAL_BL");
		pruebaValBlNull = _rs.wasNull();
		pruebaIntAbOff = _rs.getBoolean("PRUEBA_INT_AB_OFF");
		pruebaIntAbOffNull = _rs.wasNull();
		pruebaIntCrOn = _rs.getBoolean("PRUEBA_INT_CR_ON");
		pruebaIntCrOnNull = _rs.wasNull();
		pruebaIntEx = _rs.getBoolean("PRUEBA_INT_EX");
		pruebaIntExNull = _rs.wasNull();
		pruebaIntPat = _rs.getBoolean("PRUEBA_INT_PAT");
		pruebaIntPatNull = _rs.wasNull();
		pruebaIntBl = _rs.getBoolean("PRUEBA_INT_BL");
		pruebaIntBlNull = _rs.wasNull();
		otrosPrueba = _rs.getString("OTROS_PRUEBA");
		otrosPruebaNull = _rs.wasNull();
		secDescargo = _rs.getLong("SEC_DESCARGO");
		secDescargoNull = _rs.wasNull();
		descValAb = _rs.getBoolean("DESC_VAL_AB");
		descValAbNull = _rs.wasNull();
		descValCr = _rs.getBoolean("DESC_VAL_CR");
		descValCrNull = _rs.wasNull();
		descValBl = _rs.getBoolean("DESC_VAL_BL");
		descValBlNull = _rs.wasNull();
		descIntAbOff = _rs.getBoolean("DESC_INT_AB_OFF");
		descIntAbOffNull = _rs.wasNull();
		descIntCrOn = _rs.getBoolean("DESC_INT_CR_ON");
		descIntCrOnNull = _rs.wasNull();
		descIntEx = _rs.getBoolean("DESC_INT_EX");
		descIntExNull = _rs.wasNull();
		descIntPat = _rs.getBoolean("DESC_INT_PAT");
		descIntPatNull = _rs.wasNull();
		descIntBl = _rs.getBoolean("DESC_INT_BL");
		descIntBlNull = _rs.wasNull();
		otrosDescargo = _rs.getString("OTROS_DESCARGO");
		otrosDescargoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if ( _rs.getDate("CREATE_DATE") != null ) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if ( _rs.getDate("UPDATE_DATE") != null ) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idAccAislamiento = _rs.getLong("ID_ACC_AISLAMIENTO");
		idAccAislamientoNull = _rs.wasNull();
		activaPrueba = _rs.getBoolean("ACTIVA_PRUEBA");
		activaPruebaNull = _rs.wasNull();
		pruebaIntIn = _rs.getBoolean("PRUEBA_INT_IN");
		pruebaIntInNull = _rs.wasNull();
		descIntIn = _rs.getBoolean("DESC_INT_IN");
		descIntInNull = _rs.wasNull();
		descAgenteDesc = _rs.getString("DESC_AGENTE_DESC");
		descAgenteDescNull = _rs.wasNull();
		descHecho = _rs.getBoolean("DESC_HECHO");
		descHechoNull = _rs.wasNull();
		if ( _rs.getDate("DESC_FECHA_HECHO") != null ) {
			descFechaHecho = new Date(_rs.getDate("DESC_FECHA_HECHO").getTime());
		} else {
			descFechaHecho = null;
		}
		descFechaHechoNull = _rs.wasNull();
		pruebaAgenteDesc = _rs.getString("PRUEBA_AGENTE_DESC");
		pruebaAgenteDescNull = _rs.wasNull();
		pruebaHecho = _rs.getBoolean("PRUEBA_HECHO");
		pruebaHechoNull = _rs.wasNull();
		if ( _rs.getDate("PRUEBA_FECHA_HECHO") != null ) {
			pruebaFechaHecho = new Date(_rs.getDate("PRUEBA_FECHA_HECHO").getTime());
		} else {
			pruebaFechaHecho = null;
		}
		pruebaFechaHechoNull = _rs.wasNull();
		pruebaIntTag = _rs.getBoolean("PRUEBA_INT_TAG");
		pruebaIntTagNull = _rs.wasNull();
		pruebaValvTag = _rs.getBoolean("PRUEBA_VALV_TAG");
		pruebaValvTagNull = _rs.wasNull();
		descIntTag = _rs.getBoolean("DESC_INT_TAG");
		descIntTagNull = _rs.wasNull();
		descValvTag = _rs.getBoolean("DESC_VALV_TAG");
		descValvTagNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 *	Search method specifying which criteria and order to use. If you don't need to filter or sort, just send null parameters
	 *	@param _where Criteria
	 *	@param _sort Order
	 *	@return Vector
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public static Vector search(Connection _connection, String _where, String _sort ) throws SQLException
	{
		//Fill query string
		String query = "SELECT * FROM CENOPE_PTCC_PRUEBAS ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 ) {
			query = query + " ORDER BY " + _sort + " ";
		}
		//Execute and iterate query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePtccPruebases = new Vector();
		while ( ls_rs.next() ) {
			CenopePtccPruebas myCenopePtccPruebas = new CenopePtccPruebas();
			myCenopePtccPruebas.loadResultSet(ls_rs);
			myCenopePtccPruebases.addElement(myCenopePtccPruebas);
		}
		//Clean up and return result
		ls_rs.close();
		myStatement.close();
		return myCenopePtccPruebases;
	}

	/**
	 *	Search method specifying which criteria and order to use. If you don't need to filter or sort, just send null parameters
	 *	@param _where Criteria
	 *	@param _sort Order
	 *	@return ISQLIterator
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort ) throws SQLException
	{
		//Fill query string
		String query = "SELECT * FROM CENOPE_PTCC_PRUEBAS ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 ) {
			query = query + " ORDER BY " + _sort + " ";
		}
		//Execute and iterate query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		//Return result; the iterator's close() releases the ResultSet and Statement
		ISQLIterator itCenopePtccPruebases = new CenopePtccPruebas.SQLIterator( ls_rs );
		return itCenopePtccPruebases;
	}

	/**
	 *	Count method specifying which criteria to use.
	 *	@param _where Criteria
	 *	@return long Actually just an int. Use long to prevent overflows. You should have not millions or billions of rows anyway.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public static long countByCriteria(Connection _connection, String _where ) throws SQLException
	{
		//Fill query string
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_PRUEBAS ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}
		//Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		//Clean up and return result
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 *	Sum method specifying which criteria to use and which column to sum.
	 *	@param _where Criteria
	 *	@param _columnName The column to sum. No check is done, it has to be a number column and it has to be in the database.
	 *	@return double The sum of the column over the filtered rows.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException
	{
		//Fill query string
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_PRUEBAS ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}
		//Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		//Clean up and return result
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 *	Calculate the result executing _function and allowing to filter the result with an SQL where parameter. _columName is the column to calculate over.
	 *	@param _where Criteria where to filter, which rows to use when calculating
	 *	@param _columnName Column to calculate over
	 *	@param _function Works only with predefined SQL functions such as MAX, MIN...
	 *	@return Object The result will be typed depending on the _columName value. If the column is a Date, it'll be a Date object. If it's a number, it'll be a Double. If it's something else, it'll be an Object.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException
	{
		//Fill query string
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_PRUEBAS ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query = query + "WHERE " + _where + " ";
		}
		//Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		//Clean up and return result
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 *	Calculate the MAX(_columName) column executing _function and allowing to filter the result with an SQL where parameter. If you don't need to filter, just send null parameters. _columName is the column to calculate over.
	 *	@param _where Criteria where to filter, which rows to use when calculating
	 *	@param _columnName Column to calculate MAX over
	 *	@return Object The result will be typed depending on the _columName value. If the column is a Date, it'll be a Date object. If it's a number, it'll be a Double. If it's something else, it'll be an Object.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return CenopePtccPruebas.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 *	Calculate the MIN(_columName) column executing _function and allowing to filter the result with an SQL where parameter. If you don't need to filter, just send null parameters. _columName is the column to calculate over.
	 *	@param _where Criteria where to filter, which rows to use when calculating
	 *	@param _columnName Column to calculate MIN over
	 *	@return Object The result will be typed depending on the _columName value. If the column is a Date, it'll be a Date object. If it's a number, it'll be a Double. If it's something else, it'll be an Object.
	 *	@exception java.sql.SQLException When any error occurs.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException
	{
		return CenopePtccPruebas.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	* Obtains the next ID for automatic identifer field filling
	* @exception java.sql.SQLException when errors performing SQL operations
	*/
	public void newId( Connection _connection ) throws SQLException
	{
		setIdPtccPrueba( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_PRUEBAS", this.getClass().getName(), _connection) );
	}

	/**
	* Obtains the next ID for automatic indentifer field filling, using a default connection obtained from pool
	* @exception java.sql.SQLException when errors performing SQL operations
	*/
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId( conn );
		} finally {
			if (conn != null) {
				refPool.freeConnection( conn );
			}
		}
	}
	/**
	 *	Iterator to query the database.<br>
	 *	<h1>Notice about Connection Pool and Iterator Pattern</h1><br><br>
	 *	The Iterator Pattern has an important problem with the use of a Connection Pool and
	 *	the problem is this:<br><br>
	 *	"If you iterate over the result of a query, when does the connection expire and
	 *	where should the close method be called?"<br><br>
	 *	When the iterator returns next record atributes, it can't close the connection because
	 *	can't know if it is the end of them, and hasNext() method is virtual...<br>
	 *	You must be the one who knows where to call close() method on the iterator.<br><br>
	 *	For example:<br>
	 *	<code>
	 *		try<br>
	 *		{<br>
	 *		&nbsp;Iterator it = Countries.searchIterator( "CTR_CODCTR = 'ESP'" );<br>
	 *		&nbsp;Countries aux;<br>
	 *		&nbsp;<br>
	 *		&nbsp;while( it.hasNext() )<br>
	 *		&nbsp;{<br>
	 *		&nbsp;&nbsp;aux = (Countries)it.next();<br>
	 *		&nbsp;}<br>
	 *		&nbsp;it.close();<br>
	 *		}<br>
	 *		catch(Exception e)<br>
	 *		{<br>
	 *		&nbsp;refLogger.warn("## cai en " + this.getClass(), e);<br>
	 *		&nbsp;e.printStackTrace();<br>
	 *		}<br>
	 *	</code>
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		/**
		 *	SQLIterator constructor (just to initialize variables)
		 */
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
			if (hasNext()) 
			{
				CenopePtccPruebas myCenopePtccPruebas = new CenopePtccPruebas();
				myCenopePtccPruebas.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccPruebas;
			}
		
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
