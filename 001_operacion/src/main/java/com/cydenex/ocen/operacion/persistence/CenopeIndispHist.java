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

public class CenopeIndispHist
{
	/**
	* INSERT ALL SQL fragment
    */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_HIST(ID_INDISP_HIST,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,TIPO_INSTALACION,COD_INDISP,ID_NODO_INSTAL,ID_NODO_GRUPO,ORIGEN,FEC_HOR_INI_REAL_TS,FEC_HOR_FIN_REAL_TS,ENERGIA_PRODUCIBLE,ENERGIA_PRODUCIDA,ENERGIA_PERDIDA,INDICATIVO_IAE,HORAS_VIENTO,ENERGIA_NO_PRODUC,COD_CAUSA,COD_TIPO,COD_SUBTIPO,OBSERVACIONES,DATE_USER_TS,FEC_HOR_SOLICITUD_TS,VALIDADO,NOMBRE,CARACTERIZADO,IND_DOCE,CASO_CARAC,ALARMA_SET,OPTIMIST_LOCK) " + 
		"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * DELETE SQL fragment
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_HIST WHERE ID_INDISP_HIST=? AND OPTIMIST_LOCK=?"	; 
	/**
	 * READ SQL fragment
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_HIST WHERE ID_INDISP_HIST=?";
	/**
	 * ID_INDISP_HIST database column type is NUMERIC
	 */
	private long idIndispHist;
	/**
	 * True when idIndispHist database value is null
	 */
	private boolean idIndispHistNull = true;
	/**
	 * True when idIndispHist database value has been modified
	 */
	private boolean idIndispHistModified = false;
	/**
	 * UPDATE_PROGRAM database column type is VARCHAR
	 */
	private String updateProgram;
	/**
	 * True when updateProgram database value is null
	 */
	private boolean updateProgramNull = true;
	/**
	 * True when updateProgram database value has been modified
	 */
	private boolean updateProgramModified = false;
	/**
	 * UPDATE_USER database column type is VARCHAR
	 */
	private String updateUser;
	/**
	 * True when updateUser database value is null
	 */
	private boolean updateUserNull = true;
	/**
	 * True when updateUser database value has been modified
	 */
	private boolean updateUserModified = false;
	/**
	 * CREATE_DATE database column type is DATE
	 */
	private Date createDate;
	/**
	 * True when createDate database value is null
	 */
	private boolean createDateNull = true;
	/**
	 * True when createDate database value has been modified
	 */
	private boolean createDateModified = false;
	/**
	 * UPDATE_DATE database column type is DATE
	 */
	private Date updateDate;
	/**
	 * True when updateDate database value is null
	 */
	private boolean updateDateNull = true;
	/**
	 * True when updateDate database value has been modified
	 */
	private boolean updateDateModified = false;
	/**
	 * OPTIMIST_LOCK database column type is NUMERIC
	 */
	private long optimistLock;
	/**
	 * True when optimistLock database value is null
	 */
	private boolean optimistLockNull = true;
	/**
	 * True when optimistLock database value has been modified
	 */
	private boolean optimistLockModified = false;
	/**
	 * TIPO_INSTALACION database column type is VARCHAR
	 */
	private String tipoInstalacion;
	/**
	 * True when tipoInstalacion database value is null
	 */
	private boolean tipoInstalacionNull = true;
	/**
	 * True when tipoInstalacion database value has been modified
	 */
	private boolean tipoInstalacionModified = false;
	/**
	 * COD_INDISP database column type is VARCHAR
	 */
	private String codIndisp;
	/**
	 * True when codIndisp database value is null
	 */
	private boolean codIndispNull = true;
	/**
	 * True when codIndisp database value has been modified
	 */
	private boolean codIndispModified = false;
	/**
	 * ID_NODO_INSTAL database column type is NUMERIC
	 */
	private long idNodoInstal;
	/**
	 * True when idNodoInstal database value is null
	 */
	private boolean idNodoInstalNull = true;
	/**
	 * True when idNodoInstal database value has been modified
	 */
	private boolean idNodoInstalModified = false;
	/**
	 * ID_NODO_GRUPO database column type is NUMERIC
	 */
	private long idNodoGrupo;
	/**
	 * True when idNodoGrupo database value is null
	 */
	private boolean idNodoGrupoNull = true;
	/**
	 * True when idNodoGrupo database value has been modified
	 */
	private boolean idNodoGrupoModified = false;
	/**
	 * ORIGEN database column type is VARCHAR
	 */
	private String origen;
	/**
	 * True when origen database value is null
	 */
	private boolean origenNull = true;
	/**
	 * True when origen database value has been modified
	 */
	private boolean origenModified = false;
	/**
	 * FEC_HOR_INI_REAL_TS database column type is TIMESTAMP
	 */
	private Timestamp fecHorIniRealTs;
	/**
	 * True when fecHorIniRealTs database value is null
	 */
	private boolean fecHorIniRealTsNull = true;
	/**
	 * True when fecHorIniRealTs database value has been modified
	 */
	private boolean fecHorIniRealTsModified = false;
	/**
	 * FEC_HOR_FIN_REAL_TS database column type is TIMESTAMP
	 */
	private Timestamp fecHorFinRealTs;
	/**
	 * True when fecHorFinRealTs database value is null
	 */
	private boolean fecHorFinRealTsNull = true;
	/**
	 * True when fecHorFinRealTs database value has been modified
	 */
	private boolean fecHorFinRealTsModified = false;
	/**
	 * ENERGIA_PRODUCIBLE database column type is DOUBLE
	 */
	private double energiaProducible;
	/**
	 * True when energiaProducible database value is null
	 */
	private boolean energiaProducibleNull = true;
	/**
	 * True when energiaProducible database value has been modified
	 */
	private boolean energiaProducibleModified = false;
	/**
	 * ENERGIA_PRODUCIDA database column type is DOUBLE
	 */
	private double energiaProducida;
	/**
	 * True when energiaProducida database value is null
	 */
	private boolean energiaProducidaNull = true;
	/**
	 * True when energiaProducida database value has been modified
	 */
	private boolean energiaProducidaModified = false;
	/**
	 * ENERGIA_PERDIDA database column type is DOUBLE
	 */
	private double energiaPerdida;
	/**
	 * True when energiaPerdida database value is null
	 */
	private boolean energiaPerdidaNull = true;
	/**
	 * True when energiaPerdida database value has been modified
	 */
	private boolean energiaPerdidaModified = false;
	/**
	 * INDICATIVO_IAE database column type is NUMERIC
	 */
	private boolean indicativoIae;
	/**
	 * True when indicativoIae database value is null
	 */
	private boolean indicativoIaeNull = true;
	/**
	 * True when indicativoIae database value has been modified
	 */
	private boolean indicativoIaeModified = false;
	/**
	 * HORAS_VIENTO database column type is DOUBLE
	 */
	private double horasViento;
	/**
	 * True when horasViento database value is null
	 */
	private boolean horasVientoNull = true;
	/**
	 * True when horasViento database value has been modified
	 */
	private boolean horasVientoModified = false;
	/**
	 * ENERGIA_NO_PRODUC database column type is DOUBLE
	 */
	private double energiaNoProduc;
	/**
	 * True when energiaNoProduc database value is null
	 */
	private boolean energiaNoProducNull = true;
	/**
	 * True when energiaNoProduc database value has been modified
	 */
	private boolean energiaNoProducModified = false;
	/**
	 * COD_CAUSA database column type is VARCHAR
	 */
	private String codCausa;
	/**
	 * True when codCausa database value is null
	 */
	private boolean codCausaNull = true;
	/**
	 * True when codCausa database value has been modified
	 */
	private boolean codCausaModified = false;
	/**
	 * COD_TIPO database column type is VARCHAR
	 */
	private String codTipo;
	/**
	 * True when codTipo database value is null
	 */
	private boolean codTipoNull = true;
	/**
	 * True when codTipo database value has been modified
	 */
	private boolean codTipoModified = false;
	/**
	 * COD_SUBTIPO database column type is VARCHAR
	 */
	private String codSubtipo;
	/**
	 * True when codSubtipo database value is null
	 */
	private boolean codSubtipoNull = true;
	/**
	 * True when codSubtipo database value has been modified
	 */
	private boolean codSubtipoModified = false;
	/**
	 * OBSERVACIONES database column type is VARCHAR
	 */
	private String observaciones;
	/**
	 * True when observaciones database value is null
	 */
	private boolean observacionesNull = true;
	/**
	 * True when observaciones database value has been modified
	 */
	private boolean observacionesModified = false;
	/**
	 * DATE_USER_TS database column type is TIMESTAMP
	 */
	private Timestamp dateUserTs;
	/**
	 * True when dateUserTs database value is null
	 */
	private boolean dateUserTsNull = true;
	/**
	 * True when dateUserTs database value has been modified
	 */
	private boolean dateUserTsModified = false;
	/**
	 * FEC_HOR_SOLICITUD_TS database column type is TIMESTAMP
	 */
	private Timestamp fecHorSolicitudTs;
	/**
	 * True when fecHorSolicitudTs database value is null
	 */
	private boolean fecHorSolicitudTsNull = true;
	/**
	 * True when fecHorSolicitudTs database value has been modified
	 */
	private boolean fecHorSolicitudTsModified = false;
	/**
	 * VALIDADO database column type is NUMERIC
	 */
	private boolean validado;
	/**
	 * True when validado database value is null
	 */
	private boolean validadoNull = true;
	/**
	 * True when validado database value has been modified
	 */
	private boolean validadoModified = false;
	/**
	 * NOMBRE database column type is VARCHAR
	 */
	private String nombre;
	/**
	 * True when nombre database value is null
	 */
	private boolean nombreNull = true;
	/**
	 * True when nombre database value has been modified
	 */
	private boolean nombreModified = false;
	/**
	 * CARACTERIZADO database column type is NUMERIC
	 */
	private boolean caracterizado;
	/**
	 * True when caracterizado database value is null
	 */
	private boolean caracterizadoNull = true;
	/**
	 * True when caracterizado database value has been modified
	 */
	private boolean caracterizadoModified = false;
	/**
	 * IND_DOCE database column type is NUMERIC
	 */
	private boolean indDoce;
	/**
	 * True when indDoce database value is null
	 */
	private boolean indDoceNull = true;
	/**
	 * True when indDoce database value has been modified
	 */
	private boolean indDoceModified = false;
	/**
	 * CASO_CARAC database column type is NUMERIC
	 */
	private long casoCarac;
	/**
	 * True when casoCarac database value is null
	 */
	private boolean casoCaracNull = true;
	/**
	 * True when casoCarac database value has been modified
	 */
	private boolean casoCaracModified = false;
	/**
	 * ALARMA_SET database column type is NUMERIC
	 */
	private boolean alarmaSet;
	/**
	 * True when alarmaSet database value is null
	 */
	private boolean alarmaSetNull = true;
	/**
	 * True when alarmaSet database value has been modified
	 */
	private boolean alarmaSetModified = false;
	/**
	 * Return the value associated with the column: ID_INDISP_HIST
	 * @return
	 */
	public long getIdIndispHist()
	{
		return idIndispHist;
	}
	/**
	 * Set the value related to the column: ID_INDISP_HIST
	 * @param _idIndispHist the ID_INDISP_HIST value you wish to set
	 */
	public void setIdIndispHist(long _idIndispHist)
	{
		idIndispHist = _idIndispHist;
		idIndispHistModified = true;
		idIndispHistNull = false;		
	}
	/**
	 * Set the column ID_INDISP_HIST to null
	 */
	public void setNullIdIndispHist()
	{
		idIndispHist = 0L;
		idIndispHistModified = true;
		idIndispHistNull = true;		
	}
	/**
	 * Sum ID_INDISP_HIST column
	 */
	public static double sumIdIndispHist(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INDISP_HIST");
	}
	/**
	 * Return true if the column ID_INDISP_HIST is null
	 */
	public boolean isNullIdIndispHist()
	{
		return idIndispHistNull;
	}
	/**
	 * Return the value associated with the column: UPDATE_PROGRAM
	 * @return
	 */
	public String getUpdateProgram()
	{
		if(updateProgram == null)
		{
			return "";

		}
		if(updateProgram.equals("null"))
		{
			return "";

		}
		return updateProgram;
	}
	/**
	 * Set the value related to the column: UPDATE_PROGRAM
	 * @param _updateProgram the UPDATE_PROGRAM value you wish to set
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);		
	}
	/**
	 * Set the column UPDATE_PROGRAM to null
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;		
	}
	/**
	 * Return true if the column UPDATE_PROGRAM is null
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	/**
	 * Return the value associated with the column: UPDATE_USER
	 * @return
	 */
	public String getUpdateUser()
	{
		if(updateUser == null)
		{
			return "";

		}
		if(updateUser.equals("null"))
		{
			return "";

		}
		return updateUser;
	}
	/**
	 * Set the value related to the column: UPDATE_USER
	 * @param _updateUser the UPDATE_USER value you wish to set
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);		
	}
	/**
	 * Set the column UPDATE_USER to null
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;		
	}
	/**
	 * Return true if the column UPDATE_USER is null
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	/**
	 * Return the value associated with the column: CREATE_DATE
	 * @return
	 */
	public Date getCreateDate()
	{
		return createDate;
	}
	/**
	 * Set the value related to the column: CREATE_DATE
	 * @param _createDate the CREATE_DATE value you wish to set
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);		
	}
	/**
	 * Set the value related to the column: CREATE_DATE
	 * @param _createDate the CREATE_DATE value you wish to set
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);		
	}	
	/**
	 * Set the column CREATE_DATE to null
	 */
	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;		
	}
	/**
	 * Return true if the column CREATE_DATE is null
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}
	/**
	 * Return the value associated with the column: UPDATE_DATE
	 * @return
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}
	/**
	 * Set the value related to the column: UPDATE_DATE
	 * @param _updateDate the UPDATE_DATE value you wish to set
	 */
	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);		
	}
	/**
	 * Set the value related to the column: UPDATE_DATE
	 * @param _updateDate the UPDATE_DATE value you wish to set
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);		
	}	
	/**
	 * Set the column UPDATE_DATE to null
	 */
	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;		
	}
	/**
	 * Return true if the column UPDATE_DATE is null
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}
	/**
	 * Return the value associated with the column: OPTIMIST_LOCK
	 * @return
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * Set the value related to the column: OPTIMIST_LOCK
	 * @param _optimistLock the OPTIMIST_LOCK value you wish to set
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;		
	}
	/**
	 * Set the column OPTIMIST_LOCK to null
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;		
	}
	/**
	 * Sum OPTIMIST_LOCK column
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Return true if the column OPTIMIST_LOCK is null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/**
	 * Return the value associated with the column: TIPO_INSTALACION
	 * @return
	 */
	public String getTipoInstalacion()
	{
		if(tipoInstalacion == null)
		{
			return "";

		}
		if(tipoInstalacion.equals("null"))
		{
			return "";

		}
		return tipoInstalacion;
	}
	/**
	 * Set the value related to the column: TIPO_INSTALACION
	 * @param _tipoInstalacion the TIPO_INSTALACION value you wish to set
	 */
	public void setTipoInstalacion(String _tipoInstalacion)
	{
		tipoInstalacion = _tipoInstalacion;
		tipoInstalacionModified = true;
		tipoInstalacionNull = (tipoInstalacion == null);		
	}
	/**
	 * Set the column TIPO_INSTALACION to null
	 */
	public void setNullTipoInstalacion()
	{
		tipoInstalacion = null;
		tipoInstalacionModified = true;
		tipoInstalacionNull = true;		
	}
	/**
	 * Return true if the column TIPO_INSTALACION is null
	 */
	public boolean isNullTipoInstalacion()
	{
		return tipoInstalacionNull;
	}
	/**
	 * Return the value associated with the column: COD_INDISP
	 * @return
	 */
	public String getCodIndisp()
	{
		if(codIndisp == null)
		{
			return "";

		}
		if(codIndisp.equals("null"))
		{
			return "";

		}
		return codIndisp;
	}
	/**
	 * Set the value related to the column: COD_INDISP
	 * @param _codIndisp the COD_INDISP value you wish to set
	 */
	public void setCodIndisp(String _codIndisp)
	{
		codIndisp = _codIndisp;
		codIndispModified = true;
		codIndispNull = (codIndisp == null);		
	}
	/**
	 * Set the column COD_INDISP to null
	 */
	public void setNullCodIndisp()
	{
		codIndisp = null;
		codIndispModified = true;
		codIndispNull = true;		
	}
	/**
	 * Return true if the column COD_INDISP is null
	 */
	public boolean isNullCodIndisp()
	{
		return codIndispNull;
	}
	/**
	 * Return the value associated with the column: ID_NODO_INSTAL
	 * @return
	 */
	public long getIdNodoInstal()
	{
		return idNodoInstal;
	}
	/**
	 * Set the value related to the column: ID_NODO_INSTAL
	 * @param _idNodoInstal the ID_NODO_INSTAL value you wish to set
	 */
	public void setIdNodoInstal(long _idNodoInstal)
	{
		idNodoInstal = _idNodoInstal;
		idNodoInstalModified = true;
		idNodoInstalNull = false;		
	}
	/**
	 * Set the column ID_NODO_INSTAL to null
	 */
	public void setNullIdNodoInstal()
	{
		idNodoInstal = 0L;
		idNodoInstalModified = true;
		idNodoInstalNull = true;		
	}
	/**
	 * Sum ID_NODO_INSTAL column
	 */
	public static double sumIdNodoInstal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_NODO_INSTAL");
	}
	/**
	 * Return true if the column ID_NODO_INSTAL is null
	 */
	public boolean isNullIdNodoInstal()
	{
		return idNodoInstalNull;
	}
	/**
	 * Return the value associated with the column: ID_NODO_GRUPO
	 * @return
	 */
	public long getIdNodoGrupo()
	{
		return idNodoGrupo;
	}
	/**
	 * Set the value related to the column: ID_NODO_GRUPO
	 * @param _idNodoGrupo the ID_NODO_GRUPO value you wish to set
	 */
	public void setIdNodoGrupo(long _idNodoGrupo)
	{
		idNodoGrupo = _idNodoGrupo;
		idNodoGrupoModified = true;
		idNodoGrupoNull = false;		
	}
	/**
	 * Set the column ID_NODO_GRUPO to null
	 */
	public void setNullIdNodoGrupo()
	{
		idNodoGrupo = 0L;
		idNodoGrupoModified = true;
		idNodoGrupoNull = true;		
	}
	/**
	 * Sum ID_NODO_GRUPO column
	 */
	public static double sumIdNodoGrupo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_NODO_GRUPO");
	}
	/**
	 * Return true if the column ID_NODO_GRUPO is null
	 */
	public boolean isNullIdNodoGrupo()
	{
		return idNodoGrupoNull;
	}
	/**
	 * Return the value associated with the column: ORIGEN
	 * @return
	 */
	public String getOrigen()
	{
		if(origen == null)
		{
			return "";

		}
		if(origen.equals("null"))
		{
			return "";

		}
		return origen;
	}
	/**
	 * Set the value related to the column: ORIGEN
	 * @param _origen the ORIGEN value you wish to set
	 */
	public void setOrigen(String _origen)
	{
		origen = _origen;
		origenModified = true;
		origenNull = (origen == null);		
	}
	/**
	 * Set the column ORIGEN to null
	 */
	public void setNullOrigen()
	{
		origen = null;
		origenModified = true;
		origenNull = true;		
	}
	/**
	 * Return true if the column ORIGEN is null
	 */
	public boolean isNullOrigen()
	{
		return origenNull;
	}
	/**
	 * Return the value associated with the column: FEC_HOR_INI_REAL_TS
	 * @return
	 */
	public Timestamp getFecHorIniRealTs()
	{
		return fecHorIniRealTs;
	}
	/**
	 * Set the value related to the column: FEC_HOR_INI_REAL_TS
	 * @param _fecHorIniRealTs the FEC_HOR_INI_REAL_TS value you wish to set
	 */
	public void setFecHorIniRealTs(Timestamp _fecHorIniRealTs)
	{
		fecHorIniRealTs = _fecHorIniRealTs;
		fecHorIniRealTsModified = true;
		fecHorIniRealTsNull = (fecHorIniRealTs == null);		
	}
	/**
	 * Set the column FEC_HOR_INI_REAL_TS to null
	 */
	public void setNullFecHorIniRealTs()
	{
		fecHorIniRealTs = null;
		fecHorIniRealTsModified = true;
		fecHorIniRealTsNull = true;		
	}
	/**
	 * Return true if the column FEC_HOR_INI_REAL_TS is null
	 */
	public boolean isNullFecHorIniRealTs()
	{
		return fecHorIniRealTsNull;
	}
	/**
	 * Return the value associated with the column: FEC_HOR_FIN_REAL_TS
	 * @return
	 */
	public Timestamp getFecHorFinRealTs()
	{
		return fecHorFinRealTs;
	}
	/**
	 * Set the value related to the column: FEC_HOR_FIN_REAL_TS
	 * @param _fecHorFinRealTs the FEC_HOR_FIN_REAL_TS value you wish to set
	 */
	public void setFecHorFinRealTs(Timestamp _fecHorFinRealTs)
	{
		fecHorFinRealTs = _fecHorFinRealTs;
		fecHorFinRealTsModified = true;
		fecHorFinRealTsNull = (fecHorFinRealTs == null);		
	}
	/**
	 * Set the column FEC_HOR_FIN_REAL_TS to null
	 */
	public void setNullFecHorFinRealTs()
	{
		fecHorFinRealTs = null;
		fecHorFinRealTsModified = true;
		fecHorFinRealTsNull = true;		
	}
	/**
	 * Return true if the column FEC_HOR_FIN_REAL_TS is null
	 */
	public boolean isNullFecHorFinRealTs()
	{
		return fecHorFinRealTsNull;
	}
	/**
	 * Return the value associated with the column: ENERGIA_PRODUCIBLE
	 * @return
	 */
	public double getEnergiaProducible()
	{
		return energiaProducible;
	}
	/**
	 * Set the value related to the column: ENERGIA_PRODUCIBLE
	 * @param _energiaProducible the ENERGIA_PRODUCIBLE value you wish to set
	 */
	public void setEnergiaProducible(double _energiaProducible)
	{
		energiaProducible = _energiaProducible;
		energiaProducibleModified = true;
		energiaProducibleNull = false;		
	}
	/**
	 * Set the column ENERGIA_PRODUCIBLE to null
	 */
	public void setNullEnergiaProducible()
	{
		energiaProducible = 0.0D;
		energiaProducibleModified = true;
		energiaProducibleNull = true;		
	}
	/**
	 * Sum ENERGIA_PRODUCIBLE column
	 */
	public static double sumEnergiaProducible(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PRODUCIBLE");
	}
	/**
	 * Return true if the column ENERGIA_PRODUCIBLE is null
	 */
	public boolean isNullEnergiaProducible()
	{
		return energiaProducibleNull;
	}
	/**
	 * Return the value associated with the column: ENERGIA_PRODUCIDA
	 * @return
	 */
	public double getEnergiaProducida()
	{
		return energiaProducida;
	}
	/**
	 * Set the value related to the column: ENERGIA_PRODUCIDA
	 * @param _energiaProducida the ENERGIA_PRODUCIDA value you wish to set
	 */
	public void setEnergiaProducida(double _energiaProducida)
	{
		energiaProducida = _energiaProducida;
		energiaProducidaModified = true;
		energiaProducidaNull = false;		
	}
	/**
	 * Set the column ENERGIA_PRODUCIDA to null
	 */
	public void setNullEnergiaProducida()
	{
		energiaProducida = 0.0D;
		energiaProducidaModified = true;
		energiaProducidaNull = true;		
	}
	/**
	 * Sum ENERGIA_PRODUCIDA column
	 */
	public static double sumEnergiaProducida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PRODUCIDA");
	}
	/**
	 * Return true if the column ENERGIA_PRODUCIDA is null
	 */
	public boolean isNullEnergiaProducida()
	{
		return energiaProducidaNull;
	}
	/**
	 * Return the value associated with the column: ENERGIA_PERDIDA
	 * @return
	 */
	public double getEnergiaPerdida()
	{
		return energiaPerdida;
	}
	/**
	 * Set the value related to the column: ENERGIA_PERDIDA
	 * @param _energiaPerdida the ENERGIA_PERDIDA value you wish to set
	 */
	public void setEnergiaPerdida(double _energiaPerdida)
	{
		energiaPerdida = _energiaPerdida;
		energiaPerdidaModified = true;
		energiaPerdidaNull = false;		
	}
	/**
	 * Set the column ENERGIA_PERDIDA to null
	 */
	public void setNullEnergiaPerdida()
	{
		energiaPerdida = 0.0D;
		energiaPerdidaModified = true;
		energiaPerdidaNull = true;		
	}
	/**
	 * Sum ENERGIA_PERDIDA column
	 */
	public static double sumEnergiaPerdida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PERDIDA");
	}
	/**
	 * Return true if the column ENERGIA_PERDIDA is null
	 */
	public boolean isNullEnergiaPerdida()
	{
		return energiaPerdidaNull;
	}
	/**
	 * Return the value associated with the column: INDICATIVO_IAE
	 * @return
	 */
	public boolean getIndicativoIae()
	{
		return indicativoIae;
	}
	/**
	 * Set the value related to the column: INDICATIVO_IAE
	 * @param _indicativoIae the INDICATIVO_IAE value you wish to set
	 */
	public void setIndicativoIae(boolean _indicativoIae)
	{
		indicativoIae = _indicativoIae;
		indicativoIaeModified = true;
		indicativoIaeNull = false;		
	}
	/**
	 * Set the column INDICATIVO_IAE to null
	 */
	public void setNullIndicativoIae()
	{
		indicativoIae = false;
		indicativoIaeModified = true;
		indicativoIaeNull = true;		
	}
	/**
	 * Sum INDICATIVO_IAE column
	 */
	public static double sumIndicativoIae(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "INDICATIVO_IAE");
	}
	/**
	 * Return true if the column INDICATIVO_IAE is null
	 */
	public boolean isNullIndicativoIae()
	{
		return indicativoIaeNull;
	}
	/**
	 * Return the value associated with the column: HORAS_VIENTO
	 * @return
	 */
	public double getHorasViento()
	{
		return horasViento;
	}
	/**
	 * Set the value related to the column: HORAS_VIENTO
	 * @param _horasViento the HORAS_VIENTO value you wish to set
	 */
	public void setHorasViento(double _horasViento)
	{
		horasViento = _horasViento;
		horasVientoModified = true;
		horasVientoNull = false;		
	}
	/**
	 * Set the column HORAS_VIENTO to null
	 */
	public void setNullHorasViento()
	{
		horasViento = 0.0D;
		horasVientoModified = true;
		horasVientoNull = true;		
	}
	/**
	 * Sum HORAS_VIENTO column
	 */
	public static double sumHorasViento(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "HORAS_VIENTO");
	}
	/**
	 * Return true if the column HORAS_VIENTO is null
	 */
	public boolean isNullHorasViento()
	{
		return horasVientoNull;
	}
	/**
	 * Return the value associated with the column: ENERGIA_NO_PRODUC
	 * @return
	 */
	public double getEnergiaNoProduc()
	{
		return energiaNoProduc;
	}
	/**
	 * Set the value related to the column: ENERGIA_NO_PRODUC
	 * @param _energiaNoProduc the ENERGIA_NO_PRODUC value you wish to set
	 */
	public void setEnergiaNoProduc(double _energiaNoProduc)
	{
		energiaNoProduc = _energiaNoProduc;
		energiaNoProducModified = true;
		energiaNoProducNull = false;		
	}
	/**
	 * Set the column ENERGIA_NO_PRODUC to null
	 */
	public void setNullEnergiaNoProduc()
	{
		energiaNoProduc = 0.0D;
		energiaNoProducModified = true;
		energiaNoProducNull = true;		
	}
	/**
	 * Sum ENERGIA_NO_PRODUC column
	 */
	public static double sumEnergiaNoProduc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_NO_PRODUC");
	}
	/**
	 * Return true if the column ENERGIA_NO_PRODUC is null
	 */
	public boolean isNullEnergiaNoProduc()
	{
		return energiaNoProducNull;
	}
	/**
	 * Return the value associated with the column: COD_CAUSA
	 * @return
	 */
	public String getCodCausa()
	{
		if(codCausa == null)
		{
			return "";

		}
		if(codCausa.equals("null"))
		{
			return "";

		}
		return codCausa;
	}
	/**
	 * Set the value related to the column: COD_CAUSA
	 * @param _codCausa the COD_CAUSA value you wish to set
	 */
	public void setCodCausa(String _codCausa)
	{
		codCausa = _codCausa;
		codCausaModified = true;
		codCausaNull = (codCausa == null);		
	}
	/**
	 * Set the column COD_CAUSA to null
	 */
	public void setNullCodCausa()
	{
		codCausa = null;
		codCausaModified = true;
		codCausaNull = true;		
	}
	/**
	 * Return true if the column COD_CAUSA is null
	 */
	public boolean isNullCodCausa()
	{
		return codCausaNull;
	}
	/**
	 * Return the value associated with the column: COD_TIPO
	 * @return
	 */
	public String getCodTipo()
	{
		if(codTipo == null)
		{
			return "";

		}
		if(codTipo.equals("null"))
		{
			return "";

		}
		return codTipo;
	}
	/**
	 * Set the value related to the column: COD_TIPO
	 * @param _codTipo the COD_TIPO value you wish to set
	 */
	public void setCodTipo(String _codTipo)
	{
		codTipo = _codTipo;
		codTipoModified = true;
		codTipoNull = (codTipo == null);		
	}
	/**
	 * Set the column COD_TIPO to null
	 */
	public void setNullCodTipo()
	{
		codTipo = null;
		codTipoModified = true;
		codTipoNull = true;		
	}
	/**
	 * Return true if the column COD_TIPO is null
	 */
	public boolean isNullCodTipo()
	{
		return codTipoNull;
	}
	/**
	 * Return the value associated with the column: COD_SUBTIPO
	 * @return
	 */
	public String getCodSubtipo()
	{
		if(codSubtipo == null)
		{
			return "";

		}
		if(codSubtipo.equals("null"))
		{
			return "";

		}
		return codSubtipo;
	}
	/**
	 * Set the value related to the column: COD_SUBTIPO
	 * @param _codSubtipo the COD_SUBTIPO value you wish to set
	 */
	public void setCodSubtipo(String _codSubtipo)
	{
		codSubtipo = _codSubtipo;
		codSubtipoModified = true;
		codSubtipoNull = (codSubtipo == null);		
	}
	/**
	 * Set the column COD_SUBTIPO to null
	 */
	public void setNullCodSubtipo()
	{
		codSubtipo = null;
		codSubtipoModified = true;
		codSubtipoNull = true;		
	}
	/**
	 * Return true if the column COD_SUBTIPO is null
	 */
	public boolean isNullCodSubtipo()
	{
		return codSubtipoNull;
	}
	/**
	 * Return the value associated with the column: OBSERVACIONES
	 * @return
	 */
	public String getObservaciones()
	{
		if(observaciones == null)
		{
			return "";

		}
		if(observaciones.equals("null"))
		{
			return "";

		}
		return observaciones;
	}
	/**
	 * Set the value related to the column: OBSERVACIONES
	 * @param _observaciones the OBSERVACIONES value you wish to set
	 */
	public void setObservaciones(String _observaciones)
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = (observaciones == null);		
	}
	/**
	 * Set the column OBSERVACIONES to null
	 */
	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;		
	}
	/**
	 * Return true if the column OBSERVACIONES is null
	 */
	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}
	/**
	 * Return the value associated with the column: DATE_USER_TS
	 * @return
	 */
	public Timestamp getDateUserTs()
	{
		return dateUserTs;
	}
	/**
	 * Set the value related to the column: DATE_USER_TS
	 * @param _dateUserTs the DATE_USER_TS value you wish to set
	 */
	public void setDateUserTs(Timestamp _dateUserTs)
	{
		dateUserTs = _dateUserTs;
		dateUserTsModified = true;
		dateUserTsNull = (dateUserTs == null);		
	}
	/**
	 * Set the column DATE_USER_TS to null
	 */
	public void setNullDateUserTs()
	{
		dateUserTs = null;
		dateUserTsModified = true;
		dateUserTsNull = true;		
	}
	/**
	 * Return true if the column DATE_USER_TS is null
	 */
	public boolean isNullDateUserTs()
	{
		return dateUserTsNull;
	}
	/**
	 * Return the value associated with the column: FEC_HOR_SOLICITUD_TS
	 * @return
	 */
	public Timestamp getFecHorSolicitudTs()
	{
		return fecHorSolicitudTs;
	}
	/**
	 * Set the value related to the column: FEC_HOR_SOLICITUD_TS
	 * @param _fecHorSolicitudTs the FEC_HOR_SOLICITUD_TS value you wish to set
	 */
	public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs)
	{
		fecHorSolicitudTs = _fecHorSolicitudTs;
		fecHorSolicitudTsModified = true;
		fecHorSolicitudTsNull = (fecHorSolicitudTs == null);		
	}
	/**
	 * Set the column FEC_HOR_SOLICITUD_TS to null
	 */
	public void setNullFecHorSolicitudTs()
	{
		fecHorSolicitudTs = null;
		fecHorSolicitudTsModified = true;
		fecHorSolicitudTsNull = true;		
	}
	/**
	 * Return true if the column FEC_HOR_SOLICITUD_TS is null
	 */
	public boolean isNullFecHorSolicitudTs()
	{
		return fecHorSolicitudTsNull;
	}
	/**
	 * Return the value associated with the column: VALIDADO
	 * @return
	 */
	public boolean getValidado()
	{
		return validado;
	}
	/**
	 * Set the value related to the column: VALIDADO
	 * @param _validado the VALIDADO value you wish to set
	 */
	public void setValidado(boolean _validado)
	{
		validado = _validado;
		validadoModified = true;
		validadoNull = false;		
	}
	/**
	 * Set the column VALIDADO to null
	 */
	public void setNullValidado()
	{
		validado = false;
		validadoModified = true;
		validadoNull = true;		
	}
	/**
	 * Sum VALIDADO column
	 */
	public static double sumValidado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALIDADO");
	}
	/**
	 * Return true if the column VALIDADO is null
	 */
	public boolean isNullValidado()
	{
		return validadoNull;
	}
	/**
	 * Return the value associated with the column: NOMBRE
	 * @return
	 */
	public String getNombre()
	{
		if(nombre == null)
		{
			return "";

		}
		if(nombre.equals("null"))
		{
			return "";

		}
		return nombre;
	}
	/**
	 * Set the value related to the column: NOMBRE
	 * @param _nombre the NOMBRE value you wish to set
	 */
	public void setNombre(String _nombre)
	{
		nombre = _nombre;
		nombreModified = true;
		nombreNull = (nombre == null);		
	}
	/**
	 * Set the column NOMBRE to null
	 */
	public void setNullNombre()
	{
		nombre = null;
		nombreModified = true;
		nombreNull = true;		
	}
	/**
	 * Return true if the column NOMBRE is null
	 */
	public boolean isNullNombre()
	{
		return nombreNull;
	}
	/**
	 * Return the value associated with the column: CARACTERIZADO
	 * @return
	 */
	public boolean getCaracterizado()
	{
		return caracterizado;
	}
	/**
	 * Set the value related to the column: CARACTERIZADO
	 * @param _caracterizado the CARACTERIZADO value you wish to set
	 */
	public void setCaracterizado(boolean _caracterizado)
	{
		caracterizado = _caracterizado;
		caracterizadoModified = true;
		caracterizadoNull = false;		
	}
	/**
	 * Set the column CARACTERIZADO to null
	 */
	public void setNullCaracterizado()
	{
		caracterizado = false;
		caracterizadoModified = true;
		caracterizadoNull = true;		
	}
	/**
	 * Sum CARACTERIZADO column
	 */
	public static double sumCaracterizado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CARACTERIZADO");
	}
	/**
	 * Return true if the column CARACTERIZADO is null
	 */
	public boolean isNullCaracterizado()
	{
		return caracterizadoNull;
	}
	/**
	 * Return the value associated with the column: IND_DOCE
	 * @return
	 */
	public boolean getIndDoce()
	{
		return indDoce;
	}
	/**
	 * Set the value related to the column: IND_DOCE
	 * @param _indDoce the IND_DOCE value you wish to set
	 */
	public void setIndDoce(boolean _indDoce)
	{
		indDoce = _indDoce;
		indDoceModified = true;
		indDoceNull = false;		
	}
	/**
	 * Set the column IND_DOCE to null
	 */
	public void setNullIndDoce()
	{
		indDoce = false;
		indDoceModified = true;
		indDoceNull = true;		
	}
	/**
	 * Sum IND_DOCE column
	 */
	public static double sumIndDoce(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_DOCE");
	}
	/**
	 * Return true if the column IND_DOCE is null
	 */
	public boolean isNullIndDoce()
	{
		return indDoceNull;
	}
	/**
	 * Return the value associated with the column: CASO_CARAC
	 * @return
	 */
	public long getCasoCarac()
	{
		return casoCarac;
	}
	/**
	 * Set the value related to the column: CASO_CARAC
	 * @param _casoCarac the CASO_CARAC value you wish to set
	 */
	public void setCasoCarac(long _casoCarac)
	{
		casoCarac = _casoCarac;
		casoCaracModified = true;
		casoCaracNull = false;		
	}
	/**
	 * Set the column CASO_CARAC to null
	 */
	public void setNullCasoCarac()
	{
		casoCarac = 0L;
		casoCaracModified = true;
		casoCaracNull = true;		
	}
	/**
	 * Sum CASO_CARAC column
	 */
	public static double sumCasoCarac(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CASO_CARAC");
	}
	/**
	 * Return true if the column CASO_CARAC is null
	 */
	public boolean isNullCasoCarac()
	{
		return casoCaracNull;
	}
	/**
	 * Return the value associated with the column: ALARMA_SET
	 * @return
	 */
	public boolean getAlarmaSet()
	{
		return alarmaSet;
	}
	/**
	 * Set the value related to the column: ALARMA_SET
	 * @param _alarmaSet the ALARMA_SET value you wish to set
	 */
	public void setAlarmaSet(boolean _alarmaSet)
	{
		alarmaSet = _alarmaSet;
		alarmaSetModified = true;
		alarmaSetNull = false;		
	}
	/**
	 * Set the column ALARMA_SET to null
	 */
	public void setNullAlarmaSet()
	{
		alarmaSet = false;
		alarmaSetModified = true;
		alarmaSetNull = true;		
	}
	/**
	 * Sum ALARMA_SET column
	 */
	public static double sumAlarmaSet(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ALARMA_SET");
	}
	/**
	 * Return true if the column ALARMA_SET is null
	 */
	public boolean isNullAlarmaSet()
	{
		return alarmaSetNull;
	}
	/**
	 * Returns a separate instance of a CenopeIndispHist object with the exact
	 * same data values that the source object.
	 */
	public CenopeIndispHist copy() 
	{
		CenopeIndispHist newObj = new CenopeIndispHist();
		if (idIndispHistNull)
		{	
			newObj.setNullIdIndispHist();		
		}
		else
		{	
			newObj.setIdIndispHist(getIdIndispHist());		
		}
		if (updateProgramNull)
		{	
			newObj.setNullUpdateProgram();		
		}
		else
		{	
			newObj.setUpdateProgram(getUpdateProgram());		
		}
		if (updateUserNull)
		{	
			newObj.setNullUpdateUser();		
		}
		else
		{	
			newObj.setUpdateUser(getUpdateUser());		
		}
		if (createDateNull)
		{	
			newObj.setNullCreateDate();		
		}
		else
		{	
			newObj.setCreateDateExtended(getCreateDate());		
		}
		if (updateDateNull)
		{	
			newObj.setNullUpdateDate();		
		}
		else
		{	
			newObj.setUpdateDateExtended(getUpdateDate());		
		}
		if (optimistLockNull)
		{	
			newObj.setNullOptimistLock();		
		}
		else
		{	
			newObj.setOptimistLock(getOptimistLock());		
		}
		if (tipoInstalacionNull)
		{	
			newObj.setNullTipoInstalacion();		
		}
		else
		{	
			newObj.setTipoInstalacion(getTipoInstalacion());		
		}
		if (codIndispNull)
		{	
			newObj.setNullCodIndisp();		
		}
		else
		{	
			newObj.setCodIndisp(getCodIndisp());		
		}
		if (idNodoInstalNull)
		{	
			newObj.setNullIdNodoInstal();		
		}
		else
		{	
			newObj.setIdNodoInstal(getIdNodoInstal());		
		}
		if (idNodoGrupoNull)
		{	
			newObj.setNullIdNodoGrupo();		
		}
		else
		{	
			newObj.setIdNodoGrupo(getIdNodoGrupo());		
		}
		if (origenNull)
		{	
			newObj.setNullOrigen();		
		}
		else
		{	
			newObj.setOrigen(getOrigen());		
		}
		if (fecHorIniRealTsNull)
		{	
			newObj.setNullFecHorIniRealTs();		
		}
		else
		{	
			newObj.setFecHorIniRealTs(getFecHorIniRealTs());		
		}
		if (fecHorFinRealTsNull)
		{	
			newObj.setNullFecHorFinRealTs();		
		}
		else
		{	
			newObj.setFecHorFinRealTs(getFecHorFinRealTs());		
		}
		if (energiaProducibleNull)
		{	
			newObj.setNullEnergiaProducible();		
		}
		else
		{	
			newObj.setEnergiaProducible(getEnergiaProducible());		
		}
		if (energiaProducidaNull)
		{	
			newObj.setNullEnergiaProducida();		
		}
		else
		{	
			newObj.setEnergiaProducida(getEnergiaProducida());		
		}
		if (energiaPerdidaNull)
		{	
			newObj.setNullEnergiaPerdida();		
		}
		else
		{	
			newObj.setEnergiaPerdida(getEnergiaPerdida());		
		}
		if (indicativoIaeNull)
		{	
			newObj.setNullIndicativoIae();		
		}
		else
		{	
			newObj.setIndicativoIae(getIndicativoIae());		
		}
		if (horasVientoNull)
		{	
			newObj.setNullHorasViento();		
		}
		else
		{	
			newObj.setHorasViento(getHorasViento());		
		}
		if (energiaNoProducNull)
		{	
			newObj.setNullEnergiaNoProduc();		
		}
		else
		{	
			newObj.setEnergiaNoProduc(getEnergiaNoProduc());		
		}
		if (codCausaNull)
		{	
			newObj.setNullCodCausa();		
		}
		else
		{	
			newObj.setCodCausa(getCodCausa());		
		}
		if (codTipoNull)
		{	
			newObj.setNullCodTipo();		
		}
		else
		{	
			newObj.setCodTipo(getCodTipo());		
		}
		if (codSubtipoNull)
		{	
			newObj.setNullCodSubtipo();		
		}
		else
		{	
			newObj.setCodSubtipo(getCodSubtipo());		
		}
		if (observacionesNull)
		{	
			newObj.setNullObservaciones();		
		}
		else
		{	
			newObj.setObservaciones(getObservaciones());		
		}
		if (dateUserTsNull)
		{	
			newObj.setNullDateUserTs();		
		}
		else
		{	
			newObj.setDateUserTs(getDateUserTs());		
		}
		if (fecHorSolicitudTsNull)
		{	
			newObj.setNullFecHorSolicitudTs();		
		}
		else
		{	
			newObj.setFecHorSolicitudTs(getFecHorSolicitudTs());		
		}
		if (validadoNull)
		{	
			newObj.setNullValidado();		
		}
		else
		{	
			newObj.setValidado(getValidado());		
		}
		if (nombreNull)
		{	
			newObj.setNullNombre();		
		}
		else
		{	
			newObj.setNombre(getNombre());		
		}
		if (caracterizadoNull)
		{	
			newObj.setNullCaracterizado();		
		}
		else
		{	
			newObj.setCaracterizado(getCaracterizado());		
		}
		if (indDoceNull)
		{	
			newObj.setNullIndDoce();		
		}
		else
		{	
			newObj.setIndDoce(getIndDoce());		
		}
		if (casoCaracNull)
		{	
			newObj.setNullCasoCarac();		
		}
		else
		{	
			newObj.setCasoCarac(getCasoCarac());		
		}
		if (alarmaSetNull)
		{	
			newObj.setNullAlarmaSet();		
		}
		else
		{	
			newObj.setAlarmaSet(getAlarmaSet());		
		}
		return newObj;
	}
	/**
	 * Call this method after the database values have been stored;
	 * it will ensure that no further updates will occur unless new data values are set afterwords
	 */
	protected void resetModifiedFlags()
	{
		idIndispHistModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		tipoInstalacionModified = false;
		codIndispModified = false;
		idNodoInstalModified = false;
		idNodoGrupoModified = false;
		origenModified = false;
		fecHorIniRealTsModified = false;
		fecHorFinRealTsModified = false;
		energiaProducibleModified = false;
		energiaProducidaModified = false;
		energiaPerdidaModified = false;
		indicativoIaeModified = false;
		horasVientoModified = false;
		energiaNoProducModified = false;
		codCausaModified = false;
		codTipoModified = false;
		codSubtipoModified = false;
		observacionesModified = false;
		dateUserTsModified = false;
		fecHorSolicitudTsModified = false;
		validadoModified = false;
		nombreModified = false;
		caracterizadoModified = false;
		indDoceModified = false;
		casoCaracModified = false;
		alarmaSetModified = false;
	}
	/**
	 * Call this method to set all modified flags as true
	 */
	protected void setModifiedFlags()
	{
		idIndispHistModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		tipoInstalacionModified = true;
		codIndispModified = true;
		idNodoInstalModified = true;
		idNodoGrupoModified = true;
		origenModified = true;
		fecHorIniRealTsModified = true;
		fecHorFinRealTsModified = true;
		energiaProducibleModified = true;
		energiaProducidaModified = true;
		energiaPerdidaModified = true;
		indicativoIaeModified = true;
		horasVientoModified = true;
		energiaNoProducModified = true;
		codCausaModified = true;
		codTipoModified = true;
		codSubtipoModified = true;
		observacionesModified = true;
		dateUserTsModified = true;
		fecHorSolicitudTsModified = true;
		validadoModified = true;
		nombreModified = true;
		caracterizadoModified = true;
		indDoceModified = true;
		casoCaracModified = true;
		alarmaSetModified = true;
	}
	/**
	 * Call this method to INSERT the data contained in this value object into the data store
	 */
	public boolean insert(Connection _connection) throws  SQLException
	{
		StringBuffer strColumns = new StringBuffer(485);
		StringBuffer strValues = new StringBuffer(93);
		char cFirstTime = ' ';
		if (idIndispHistModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INDISP_HIST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (updateProgramModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (updateUserModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (createDateModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (updateDateModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (tipoInstalacionModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_INSTALACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (codIndispModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (idNodoInstalModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO_INSTAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (idNodoGrupoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (origenModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORIGEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (fecHorIniRealTsModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_REAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (fecHorFinRealTsModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_REAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (energiaProducibleModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_PRODUCIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (energiaProducidaModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_PRODUCIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (energiaPerdidaModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_PERDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (indicativoIaeModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INDICATIVO_IAE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (horasVientoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORAS_VIENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (energiaNoProducModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_NO_PRODUC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (codCausaModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (codTipoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (codSubtipoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_SUBTIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (observacionesModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (dateUserTsModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DATE_USER_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (fecHorSolicitudTsModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_SOLICITUD_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (validadoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALIDADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (nombreModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (caracterizadoModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CARACTERIZADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (indDoceModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_DOCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (casoCaracModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CASO_CARAC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');		
			cFirstTime = ',';				
		}
		if (alarmaSetModified)
		{	
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ALARMA_SET");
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
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());		
		strSentence.append("INSERT INTO CENOPE_INDISP_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{			
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIndispHistModified)
			{			
				if (idIndispHistNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idIndispHist);
				}
				iIndex++;
			}
			if (updateProgramModified)
			{			
				if (updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified)
			{			
				if (updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateModified)
			{			
				if (createDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified)
			{			
				if (updateDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (tipoInstalacionModified)
			{			
				if (tipoInstalacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, tipoInstalacion);
				}
				iIndex++;
			}
			if (codIndispModified)
			{			
				if (codIndispNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codIndisp);
				}
				iIndex++;
			}
			if (idNodoInstalModified)
			{			
				if (idNodoInstalNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idNodoInstal);
				}
				iIndex++;
			}
			if (idNodoGrupoModified)
			{			
				if (idNodoGrupoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idNodoGrupo);
				}
				iIndex++;
			}
			if (origenModified)
			{			
				if (origenNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, origen);
				}
				iIndex++;
			}
			if (fecHorIniRealTsModified)
			{			
				if (fecHorIniRealTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorIniRealTs);
				}
				iIndex++;
			}
			if (fecHorFinRealTsModified)
			{			
				if (fecHorFinRealTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorFinRealTs);
				}
				iIndex++;
			}
			if (energiaProducibleModified)
			{			
				if (energiaProducibleNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, energiaProducible);
				}
				iIndex++;
			}
			if (energiaProducidaModified)
			{			
				if (energiaProducidaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, energiaProducida);
				}
				iIndex++;
			}
			if (energiaPerdidaModified)
			{			
				if (energiaPerdidaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, energiaPerdida);
				}
				iIndex++;
			}
			if (indicativoIaeModified)
			{			
				if (indicativoIaeNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (indicativoIae)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (horasVientoModified)
			{			
				if (horasVientoNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, horasViento);
				}
				iIndex++;
			}
			if (energiaNoProducModified)
			{			
				if (energiaNoProducNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, energiaNoProduc);
				}
				iIndex++;
			}
			if (codCausaModified)
			{			
				if (codCausaNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codCausa);
				}
				iIndex++;
			}
			if (codTipoModified)
			{			
				if (codTipoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codTipo);
				}
				iIndex++;
			}
			if (codSubtipoModified)
			{			
				if (codSubtipoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codSubtipo);
				}
				iIndex++;
			}
			if (observacionesModified)
			{			
				if (observacionesNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, observaciones);
				}
				iIndex++;
			}
			if (dateUserTsModified)
			{			
				if (dateUserTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, dateUserTs);
				}
				iIndex++;
			}
			if (fecHorSolicitudTsModified)
			{			
				if (fecHorSolicitudTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorSolicitudTs);
				}
				iIndex++;
			}
			if (validadoModified)
			{			
				if (validadoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (validado)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (nombreModified)
			{			
				if (nombreNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, nombre);
				}
				iIndex++;
			}
			if (caracterizadoModified)
			{			
				if (caracterizadoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (caracterizado)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indDoceModified)
			{			
				if (indDoceNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (indDoce)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (casoCaracModified)
			{			
				if (casoCaracNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, casoCarac);
				}
				iIndex++;
			}
			if (alarmaSetModified)
			{			
				if (alarmaSetNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (alarmaSet)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Call this method to INSERT all columns in a table regardless if they 
	 * are modified or null.  This is the unique key column values MUST be set or this 
	 * SQL call will not work.  The value returned indicates success.
	 * @param _connection The Connection that provides connectivity to the datastore
	 * @throws SQLException Thrown when a system error prevents processing
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;			
		try
		{			
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIndispHistNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idIndispHist);
			}
			iIndex++;			
			if (updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;			
			if (updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}
			iIndex++;			
			if (createDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}
			iIndex++;			
			if (updateDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}
			iIndex++;			
			if (tipoInstalacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, tipoInstalacion);
			}
			iIndex++;			
			if (codIndispNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codIndisp);
			}
			iIndex++;			
			if (idNodoInstalNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idNodoInstal);
			}
			iIndex++;			
			if (idNodoGrupoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idNodoGrupo);
			}
			iIndex++;			
			if (origenNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, origen);
			}
			iIndex++;			
			if (fecHorIniRealTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniRealTs.getTime()));
			}
			iIndex++;			
			if (fecHorFinRealTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinRealTs.getTime()));
			}
			iIndex++;			
			if (energiaProducibleNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, energiaProducible);
			}
			iIndex++;			
			if (energiaProducidaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, energiaProducida);
			}
			iIndex++;			
			if (energiaPerdidaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, energiaPerdida);
			}
			iIndex++;			
			if (indicativoIaeNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indicativoIae ? 1:0);
			}
			iIndex++;			
			if (horasVientoNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, horasViento);
			}
			iIndex++;			
			if (energiaNoProducNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, energiaNoProduc);
			}
			iIndex++;			
			if (codCausaNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codCausa);
			}
			iIndex++;			
			if (codTipoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codTipo);
			}
			iIndex++;			
			if (codSubtipoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codSubtipo);
			}
			iIndex++;			
			if (observacionesNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, observaciones);
			}
			iIndex++;			
			if (dateUserTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(dateUserTs.getTime()));
			}
			iIndex++;			
			if (fecHorSolicitudTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorSolicitudTs.getTime()));
			}
			iIndex++;			
			if (validadoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, validado ? 1:0);
			}
			iIndex++;			
			if (nombreNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, nombre);
			}
			iIndex++;			
			if (caracterizadoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, caracterizado ? 1:0);
			}
			iIndex++;			
			if (indDoceNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indDoce ? 1:0);
			}
			iIndex++;			
			if (casoCaracNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, casoCarac);
			}
			iIndex++;			
			if (alarmaSetNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, alarmaSet ? 1:0);
			}
			iIndex++;			
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Call this method to UPDATE a row in a table with the data contained in this
	 * value object.  The primary key and the optimistic lock are used in the WHERE clause
	 * and the modified columns are placed in the set clause
	 * The value returned indicates success.
	 */
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer(547);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idIndispHistModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoInstalacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codIndispModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoInstalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_INSTAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoGrupoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (origenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniRealTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinRealTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaProducibleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PRODUCIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaProducidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PRODUCIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaPerdidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PERDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indicativoIaeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("INDICATIVO_IAE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (horasVientoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("HORAS_VIENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaNoProducModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_NO_PRODUC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCausaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codSubtipoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_SUBTIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observacionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (dateUserTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DATE_USER_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorSolicitudTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_SOLICITUD_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (validadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALIDADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nombreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NOMBRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (caracterizadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CARACTERIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDoceModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_DOCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (casoCaracModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CASO_CARAC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (alarmaSetModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ALARMA_SET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());		
			strSentence.append("UPDATE CENOPE_INDISP_HIST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INDISP_HIST=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{			
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIndispHistModified)
				{			
					if (idIndispHistNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idIndispHist);
					}
					iIndex++;
				}
				if (updateProgramModified)
				{			
					if (updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified)
				{			
					if (updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateModified)
				{			
					if (createDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified)
				{			
					if (updateDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if (tipoInstalacionModified)
				{			
					if (tipoInstalacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, tipoInstalacion);
					}
					iIndex++;
				}
				if (codIndispModified)
				{			
					if (codIndispNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codIndisp);
					}
					iIndex++;
				}
				if (idNodoInstalModified)
				{			
					if (idNodoInstalNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idNodoInstal);
					}
					iIndex++;
				}
				if (idNodoGrupoModified)
				{			
					if (idNodoGrupoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idNodoGrupo);
					}
					iIndex++;
				}
				if (origenModified)
				{			
					if (origenNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, origen);
					}
					iIndex++;
				}
				if (fecHorIniRealTsModified)
				{			
					if (fecHorIniRealTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorIniRealTs);
					}
					iIndex++;
				}
				if (fecHorFinRealTsModified)
				{			
					if (fecHorFinRealTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorFinRealTs);
					}
					iIndex++;
				}
				if (energiaProducibleModified)
				{			
					if (energiaProducibleNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, energiaProducible);
					}
					iIndex++;
				}
				if (energiaProducidaModified)
				{			
					if (energiaProducidaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, energiaProducida);
					}
					iIndex++;
				}
				if (energiaPerdidaModified)
				{			
					if (energiaPerdidaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, energiaPerdida);
					}
					iIndex++;
				}
				if (indicativoIaeModified)
				{			
					if (indicativoIaeNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else if (indicativoIae)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (horasVientoModified)
				{			
					if (horasVientoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, horasViento);
					}
					iIndex++;
				}
				if (energiaNoProducModified)
				{			
					if (energiaNoProducNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, energiaNoProduc);
					}
					iIndex++;
				}
				if (codCausaModified)
				{			
					if (codCausaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codCausa);
					}
					iIndex++;
				}
				if (codTipoModified)
				{			
					if (codTipoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codTipo);
					}
					iIndex++;
				}
				if (codSubtipoModified)
				{			
					if (codSubtipoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codSubtipo);
					}
					iIndex++;
				}
				if (observacionesModified)
				{			
					if (observacionesNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, observaciones);
					}
					iIndex++;
				}
				if (dateUserTsModified)
				{			
					if (dateUserTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, dateUserTs);
					}
					iIndex++;
				}
				if (fecHorSolicitudTsModified)
				{			
					if (fecHorSolicitudTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorSolicitudTs);
					}
					iIndex++;
				}
				if (validadoModified)
				{			
					if (validadoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else if (validado)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (nombreModified)
				{			
					if (nombreNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, nombre);
					}
					iIndex++;
				}
				if (caracterizadoModified)
				{			
					if (caracterizadoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else if (caracterizado)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indDoceModified)
				{			
					if (indDoceNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else if (indDoce)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (casoCaracModified)
				{			
					if (casoCaracNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, casoCarac);
					}
					iIndex++;
				}
				if (alarmaSetModified)
				{			
					if (alarmaSetNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else if (alarmaSet)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (optimistLock < 99L)
				{
					lNextOptimistLock = optimistLock + 1L;
				}
				else
				{
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIndispHist);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0)
				{
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_HIST");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}/**
	 * Call this method to DELETE a row in a table with the data contained in this
	 * value object. The value returned indicates success.
	 */
	public boolean delete(Connection _connection) throws GcgcCorruptedRegisterException, SQLException 
	{	
		PreparedStatement ps = null;		
		int iIndex = 1;
		try
		{			
			ps = _connection.prepareStatement(SQL_DELETE);			
			ps.setLong(iIndex, idIndispHist);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) 
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_HIST");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}	
	/**
	 * Call this method to return an instance of a CenopeIndispHist
	 * @return CenopeIndispHist if the database read was successful or null if the 
	 * database SELECT call didn't locate the row
	 */
	public static CenopeIndispHist read(Connection _connection, long _idIndispHist) throws SQLException 
	{
		CenopeIndispHist refCenopeIndispHist = new CenopeIndispHist();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIndispHist);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeIndispHist.loadResultSet(rs);
		}
		else
		{
			refCenopeIndispHist = null;
		}
		ps.close();
		return refCenopeIndispHist;
	}	
	/**
	 * Loads the values from a result into the current object copying the values retrieved from the database into this instance.
	 * @param _rs The ResultSet that contains datastore results
	 * @throws SQLException Thrown when a system error occurs
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException 
	{
		idIndispHist = _rs.getLong("ID_INDISP_HIST");
		idIndispHistNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
		{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		tipoInstalacion = _rs.getString("TIPO_INSTALACION");
		tipoInstalacionNull = _rs.wasNull();
		codIndisp = _rs.getString("COD_INDISP");
		codIndispNull = _rs.wasNull();
		idNodoInstal = _rs.getLong("ID_NODO_INSTAL");
		idNodoInstalNull = _rs.wasNull();
		idNodoGrupo = _rs.getLong("ID_NODO_GRUPO");
		idNodoGrupoNull = _rs.wasNull();
		origen = _rs.getString("ORIGEN");
		origenNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REAL_TS") != null)
		{
			fecHorIniRealTs = _rs.getTimestamp("FEC_HOR_INI_REAL_TS");
		}
		else
		{
			fecHorIniRealTs = null;
		}
		fecHorIniRealTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REAL_TS") != null)
		{
			fecHorFinRealTs = _rs.getTimestamp("FEC_HOR_FIN_REAL_TS");
		}
		else
		{
			fecHorFinRealTs = null;
		}
		fecHorFinRealTsNull = _rs.wasNull();
		energiaProducible = _rs.getDouble("ENERGIA_PRODUCIBLE");
		energiaProducibleNull = _rs.wasNull();
		energiaProducida = _rs.getDouble("ENERGIA_PRODUCIDA");
		energiaProducidaNull = _rs.wasNull();
		energiaPerdida = _rs.getDouble("ENERGIA_PERDIDA");
		energiaPerdidaNull = _rs.wasNull();
		indicativoIae = _rs.getBoolean("INDICATIVO_IAE");
		indicativoIaeNull = _rs.wasNull();
		horasViento = _rs.getDouble("HORAS_VIENTO");
		horasVientoNull = _rs.wasNull();
		energiaNoProduc = _rs.getDouble("ENERGIA_NO_PRODUC");
		energiaNoProducNull = _rs.wasNull();
		codCausa = _rs.getString("COD_CAUSA");
		codCausaNull = _rs.wasNull();
		codTipo = _rs.getString("COD_TIPO");
		codTipoNull = _rs.wasNull();
		codSubtipo = _rs.getString("COD_SUBTIPO");
		codSubtipoNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		if (_rs.getTimestamp("DATE_USER_TS") != null)
		{
			dateUserTs = _rs.getTimestamp("DATE_USER_TS");
		}
		else
		{
			dateUserTs = null;
		}
		dateUserTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null)
		{
			fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
		}
		else
		{
			fecHorSolicitudTs = null;
		}
		fecHorSolicitudTsNull = _rs.wasNull();
		validado = _rs.getBoolean("VALIDADO");
		validadoNull = _rs.wasNull();
		nombre = _rs.getString("NOMBRE");
		nombreNull = _rs.wasNull();
		caracterizado = _rs.getBoolean("CARACTERIZADO");
		caracterizadoNull = _rs.wasNull();
		indDoce = _rs.getBoolean("IND_DOCE");
		indDoceNull = _rs.wasNull();
		casoCarac = _rs.getLong("CASO_CARAC");
		casoCaracNull = _rs.wasNull();
		alarmaSet = _rs.getBoolean("ALARMA_SET");
		alarmaSetNull = _rs.wasNull();
		resetModifiedFlags();
	}
	/**
	 * Call this method to retrieve a collection of CenopeIndispHist value objects in a Vector
	 * returned Vector will contain zero or more CenopeIndispHist value objects
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIndispHistes = new Vector();
		while(ls_rs.next())
		{
			CenopeIndispHist myCenopeIndispHist = new CenopeIndispHist();
			myCenopeIndispHist.loadResultSet(ls_rs);
			myCenopeIndispHistes.addElement(myCenopeIndispHist);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispHistes;
	}
	/**
	 * Call this method to retrieve a ISQLIterator interface which allows the user to traverse a collection of 
	 * CenopeIndispHist value objects.
	 * The value returned will contain zero or more CenopeIndispHist objects
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIndispHistes = new SQLIterator(ls_rs);
		return itCenopeIndispHistes;
	}
	/**
	 * Call this method to execute count(*) for a dynamic where clause
	 * @param _connection Connection
	 * @param _where SQL Where clause
	 * @throws SQLException
	 * @return long
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
		{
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
	 * Call this method to execute sum(column) for a dynamic where clause
	 * @param _connection Connection
	 * @param _where SQL Where clause
	 * @param _columnName SQL Column Name
	 * @throws SQLException
	 * @return double
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM("+ _columnName + ") AS SUMATORY FROM CENOPE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
		{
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
	 * Call this method to execute an aggregate function over a column for a dynamic where clause
	 * @param _connection Connection
	 * @param _where SQL Where clause
	 * @param _function SQL Function ( MAX | MIN )
	 * @param _columnName SQL Column Name
	 * @throws SQLException
	 * @return Object
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_HIST ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}			
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Call this method to return the max value of a column for a dynamic where clause
	 * @param _connection Connection
	 * @param _where SQL Where clause
	 * @param _columnName SQL Column Name
	 * @throws SQLException
	 * @return Object
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Call this method to return the min value of a column for a dynamic where clause
	 * @param _connection Connection
	 * @param _where SQL Where clause
	 * @param _columnName SQL Column Name
	 * @throws SQLException
	 * @return Object
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Call this method to set the primary key using an 'unused' sequence id from the 
	 * database
	 */
	 public void newId(Connection _connection) throws SQLException
	 {
		ResultSet rs = null;
		Statement st = null;		
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_HIST.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdIndispHist(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null) 
			{
				st.close();
			}
		}
	}
	/**
	 * Call this method to set the primary key using an 'unused' sequence id from the 
	 * database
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
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}
	/**
	 * Iterator over a result set that yields CenopeIndispHist objects.
	 */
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
			if (hasNext())
			{
				CenopeIndispHist myCenopeIndispHist = new CenopeIndispHist();
				myCenopeIndispHist.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIndispHist;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}		
	}
}
