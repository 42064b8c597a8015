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

public class CenopeVegeVertidos
{

	//Tabla en la Base de Datos CENOPE_VEGE_VERTIDOS
		
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_VEGE_VERTIDOS(" +
			"ID_VEGE_VERTIDO,COD_VEGE_VERTIDO,ID_SECUENCIAL_ELEMENTOS,FEC_HOR_CREA,FEC_HOR_INI,FEC_HOR_FIN,COD_CAUSA,ID_VEGE_ESTADO,COD_TIPO_VERTIDO,CAUDAL_VAPOR,COD_NOTA,VIDA_UTIL,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK" +
		") VALUES(" +
			"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
		")";
	
	private static final String SQL_DELETE =
		"DELETE FROM " +
			"CENOPE_VEGE_VERTIDOS " +
		"WHERE " +
			"ID_VEGE_VERTIDO=?" +

		" AND " +
			"OPTIMIST_LOCK=?";
	
	private static final String SQL_READ =
		"SELECT * FROM " +
			"CENOPE_VEGE_VERTIDOS " +
		"WHERE " +
			"ID_VEGE_VERTIDO=?";

	// Esta es la colección de atributos que corresponde a los campos de la tabla.
	// Cada atributo lleva un flag de nulo y un flag de modificado.
	private long idVegeVertido;
	private boolean idVegeVertidoNull	= true;
	private boolean idVegeVertidoModified	= false;
	
	private String codVegeVertido;
	private boolean codVegeVertidoNull	= true;
	private boolean codVegeVertidoModified	= false;
	
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull	= true;
	private boolean idSecuencialElementosModified	= false;
	
	private Date fecHorCrea;
	private boolean fecHorCreaNull	= true;
	private boolean fecHorCreaModified	= false;
	
	private Date fecHorIni;
	private boolean fecHorIniNull	= true;
	private boolean fecHorIniModified	= false;
	
	private Date fecHorFin;
	private boolean fecHorFinNull	= true;
	private boolean fecHorFinModified	= false;
	
	private String codCausa;
	private boolean codCausaNull	= true;
	private boolean codCausaModified	= false;
	
	private long idVegeEstado;
	private boolean idVegeEstadoNull	= true;
	private boolean idVegeEstadoModified	= false;
	
	private String codTipoVertido;
	private boolean codTipoVertidoNull	= true;
	private boolean codTipoVertidoModified	= false;
	
	private double caudalVapor;
	private boolean caudalVaporNull	= true;
	private boolean caudalVaporModified	= false;
	
	private String codNota;
	private boolean codNotaNull	= true;
	private boolean codNotaModified	= false;
	
	private double vidaUtil;
	private boolean vidaUtilNull	= true;
	private boolean vidaUtilModified	= false;
	
	private Date updateDate;
	private boolean updateDateNull	= true;
	private boolean updateDateModified	= false;
	
	private String updateProgram;
	private boolean updateProgramNull	= true;
	private boolean updateProgramModified	= false;
	
	private String updateUser;
	private boolean updateUserNull	= true;
	private boolean updateUserModified	= false;
	
	private long optimistLock;
	private boolean optimistLockNull	= true;
	private boolean optimistLockModified	= false;


	public CenopeVegeVertidos()
	{
	
	}


		/**
		 * Retorna el valor del atributo idVegeVertido
		 * @return Devuelve el valor del atributo idVegeVertido.
		 */
		public long getIdVegeVertido()
		{
			return idVegeVertido;
		}

	
		/**
		 * Setea el atributo idVegeVertido con el valor del parámetro.
		 * @param _idVegeVertido nuevo valor del atributo.
		 */
		public void setIdVegeVertido(long _idVegeVertido)
		{
			this.idVegeVertido=_idVegeVertido;
			this.idVegeVertidoModified=true;
			this.idVegeVertidoNull=false;
		}
    		
		/** 
		 * Setea el atributo idVegeVertido a nulo.
		 */
		public void setNullIdVegeVertido()
		{
			this.idVegeVertido=0;
			this.idVegeVertidoModified=true;
			this.idVegeVertidoNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna idVegeVertido de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna idVegeVertido.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumIdVegeVertido(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"ID_VEGE_VERTIDO");
		}

		/**
		 * Recupera si el atributo idVegeVertido es nulo.
		 *
		 * @return boolean true si el atributo idVegeVertido es nulo.
		 */
		public boolean isNullIdVegeVertido()
		{
			return this.idVegeVertidoNull;
		}

		/**
		 * Retorna el valor del atributo codVegeVertido
		 * @return Devuelve el valor del atributo codVegeVertido.
		 */
		public String getCodVegeVertido()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (codVegeVertido == null) {
				return "";
			}
			if (codVegeVertido.equals("null")) {
				return "";
			}
			else
			{
			  return codVegeVertido;
			}
		}

	
		/**
		 * Setea el atributo codVegeVertido con el valor del parámetro.
		 * @param _codVegeVertido nuevo valor del atributo.
		 */
		public void setCodVegeVertido(String _codVegeVertido)
		{
			this.codVegeVertido=_codVegeVertido;
			this.codVegeVertidoModified=true;
			this.codVegeVertidoNull=(this.codVegeVertido==null);
		}
    		
		/** 
		 * Setea el atributo codVegeVertido a nulo.
		 */
		public void setNullCodVegeVertido()
		{
			this.codVegeVertido=null;
			this.codVegeVertidoModified=true;
			this.codVegeVertidoNull=true;
		}

		/**
		 * Recupera si el atributo codVegeVertido es nulo.
		 *
		 * @return boolean true si el atributo codVegeVertido es nulo.
		 */
		public boolean isNullCodVegeVertido()
		{
			return this.codVegeVertidoNull;
		}

		/**
		 * Retorna el valor del atributo idSecuencialElementos
		 * @return Devuelve el valor del atributo idSecuencialElementos.
		 */
		public long getIdSecuencialElementos()
		{
			return idSecuencialElementos;
		}

	
		/**
		 * Setea el atributo idSecuencialElementos con el valor del parámetro.
		 * @param _idSecuencialElementos nuevo valor del atributo.
		 */
		public void setIdSecuencialElementos(long _idSecuencialElementos)
		{
			this.idSecuencialElementos=_idSecuencialElementos;
			this.idSecuencialElementosModified=true;
			this.idSecuencialElementosNull=false;
		}
    		
		/** 
		 * Setea el atributo idSecuencialElementos a nulo.
		 */
		public void setNullIdSecuencialElementos()
		{
			this.idSecuencialElementos=0;
			this.idSecuencialElementosModified=true;
			this.idSecuencialElementosNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna idSecuencialElementos de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna idSecuencialElementos.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumIdSecuencialElementos(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
		}

		/**
		 * Recupera si el atributo idSecuencialElementos es nulo.
		 *
		 * @return boolean true si el atributo idSecuencialElementos es nulo.
		 */
		public boolean isNullIdSecuencialElementos()
		{
			return this.idSecuencialElementosNull;
		}

		/**
		 * Retorna el valor del atributo fecHorCrea
		 * @return Devuelve el valor del atributo fecHorCrea.
		 */
		public Date getFecHorCrea()
		{
			return fecHorCrea;
		}

	
		/**
		 * Setea el atributo fecHorCrea con el valor del parámetro.
		 * @param _fecHorCrea nuevo valor del atributo.
		 */
		public void setFecHorCrea(Date _fecHorCrea)
		{
			this.fecHorCrea=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCrea);
			this.fecHorCreaModified=true;
			this.fecHorCreaNull=(this.fecHorCrea==null);
		}

		/**
		 * Setea el atributo fecHorCrea con el valor del parámetro.
		 * @param _fecHorCrea nuevo valor del atributo.
		 */
		public void setFecHorCreaExtended(Date _fecHorCrea)
		{
			this.fecHorCrea=_fecHorCrea;
			this.fecHorCreaModified=true;
			this.fecHorCreaNull=(this.fecHorCrea==null);
		}

		/** 
		 * Setea el atributo fecHorCrea a nulo.
		 */
		public void setNullFecHorCrea()
		{
			this.fecHorCrea=null;
			this.fecHorCreaModified=true;
			this.fecHorCreaNull=true;
		}

    	/**
		 * Recupera si el atributo fecHorCrea es nulo.
		 *
		 * @return boolean true si el atributo fecHorCrea es nulo.
		 */
		public boolean isNullFecHorCrea()
		{
			return this.fecHorCreaNull;
		}

		/**
		 * Retorna el valor del atributo fecHorIni
		 * @return Devuelve el valor del atributo fecHorIni.
		 */
		public Date getFecHorIni()
		{
			return fecHorIni;
		}

	
		/**
		 * Setea el atributo fecHorIni con el valor del parámetro.
		 * @param _fecHorIni nuevo valor del atributo.
		 */
		public void setFecHorIni(Date _fecHorIni)
		{
			this.fecHorIni=SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
			this.fecHorIniModified=true;
			this.fecHorIniNull=(this.fecHorIni==null);
		}

		/**
		 * Setea el atributo fecHorIni con el valor del parámetro.
		 * @param _fecHorIni nuevo valor del atributo.
		 */
		public void setFecHorIniExtended(Date _fecHorIni)
		{
			this.fecHorIni=_fecHorIni;
			this.fecHorIniModified=true;
			this.fecHorIniNull=(this.fecHorIni==null);
		}

		/** 
		 * Setea el atributo fecHorIni a nulo.
		 */
		public void setNullFecHorIni()
		{
			this.fecHorIni=null;
			this.fecHorIniModified=true;
			this.fecHorIniNull=true;
		}

    	/**
		 * Recupera si el atributo fecHorIni es nulo.
		 *
		 * @return boolean true si el atributo fecHorIni es nulo.
		 */
		public boolean isNullFecHorIni()
		{
			return this.fecHorIniNull;
		}

		/**
		 * Retorna el valor del atributo fecHorFin
		 * @return Devuelve el valor del atributo fecHorFin.
		 */
		public Date getFecHorFin()
		{
			return fecHorFin;
		}

	
		/**
		 * Setea el atributo fecHorFin con el valor del parámetro.
		 * @param _fecHorFin nuevo valor del atributo.
		 */
		public void setFecHorFin(Date _fecHorFin)
		{
			this.fecHorFin=SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
			this.fecHorFinModified=true;
			this.fecHorFinNull=(this.fecHorFin==null);
		}

		/**
		 * Setea el atributo fecHorFin con el valor del parámetro.
		 * @param _fecHorFin nuevo valor del atributo.
		 */
		public void setFecHorFinExtended(Date _fecHorFin)
		{
			this.fecHorFin=_fecHorFin;
			this.fecHorFinModified=true;
			this.fecHorFinNull=(this.fecHorFin==null);
		}

		/** 
		 * Setea el atributo fecHorFin a nulo.
		 */
		public void setNullFecHorFin()
		{
			this.fecHorFin=null;
			this.fecHorFinModified=true;
			this.fecHorFinNull=true;
		}

    	/**
		 * Recupera si el atributo fecHorFin es nulo.
		 *
		 * @return boolean true si el atributo fecHorFin es nulo.
		 */
		public boolean isNullFecHorFin()
		{
			return this.fecHorFinNull;
		}

		/**
		 * Retorna el valor del atributo codCausa
		 * @return Devuelve el valor del atributo codCausa.
		 */
		public String getCodCausa()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (codCausa == null) {
				return "";
			}
			if (codCausa.equals("null")) {
				return "";
			}
			else
			{
			  return codCausa;
			}
		}

	
		/**
		 * Setea el atributo codCausa con el valor del parámetro.
		 * @param _codCausa nuevo valor del atributo.
		 */
		public void setCodCausa(String _codCausa)
		{
			this.codCausa=_codCausa;
			this.codCausaModified=true;
			this.codCausaNull=(this.codCausa==null);
		}
    		
		/** 
		 * Setea el atributo codCausa a nulo.
		 */
		public void setNullCodCausa()
		{
			this.codCausa=null;
			this.codCausaModified=true;
			this.codCausaNull=true;
		}

		/**
		 * Recupera si el atributo codCausa es nulo.
		 *
		 * @return boolean true si el atributo codCausa es nulo.
		 */
		public boolean isNullCodCausa()
		{
			return this.codCausaNull;
		}

		/**
		 * Retorna el valor del atributo idVegeEstado
		 * @return Devuelve el valor del atributo idVegeEstado.
		 */
		public long getIdVegeEstado()
		{
			return idVegeEstado;
		}

	
		/**
		 * Setea el atributo idVegeEstado con el valor del parámetro.
		 * @param _idVegeEstado nuevo valor del atributo.
		 */
		public void setIdVegeEstado(long _idVegeEstado)
		{
			this.idVegeEstado=_idVegeEstado;
			this.idVegeEstadoModified=true;
			this.idVegeEstadoNull=false;
		}
    		
		/** 
		 * Setea el atributo idVegeEstado a nulo.
		 */
		public void setNullIdVegeEstado()
		{
			this.idVegeEstado=0;
			this.idVegeEstadoModified=true;
			this.idVegeEstadoNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna idVegeEstado de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna idVegeEstado.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumIdVegeEstado(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"ID_VEGE_ESTADO");
		}

		/**
		 * Recupera si el atributo idVegeEstado es nulo.
		 *
		 * @return boolean true si el atributo idVegeEstado es nulo.
		 */
		public boolean isNullIdVegeEstado()
		{
			return this.idVegeEstadoNull;
		}

		/**
		 * Retorna el valor del atributo codTipoVertido
		 * @return Devuelve el valor del atributo codTipoVertido.
		 */
		public String getCodTipoVertido()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (codTipoVertido == null) {
				return "";
			}
			if (codTipoVertido.equals("null")) {
				return "";
			}
			else
			{
			  return codTipoVertido;
			}
		}

	
		/**
		 * Setea el atributo codTipoVertido con el valor del parámetro.
		 * @param _codTipoVertido nuevo valor del atributo.
		 */
		public void setCodTipoVertido(String _codTipoVertido)
		{
			this.codTipoVertido=_codTipoVertido;
			this.codTipoVertidoModified=true;
			this.codTipoVertidoNull=(this.codTipoVertido==null);
		}
    		
		/** 
		 * Setea el atributo codTipoVertido a nulo.
		 */
		public void setNullCodTipoVertido()
		{
			this.codTipoVertido=null;
			this.codTipoVertidoModified=true;
			this.codTipoVertidoNull=true;
		}

		/**
		 * Recupera si el atributo codTipoVertido es nulo.
		 *
		 * @return boolean true si el atributo codTipoVertido es nulo.
		 */
		public boolean isNullCodTipoVertido()
		{
			return this.codTipoVertidoNull;
		}

		/**
		 * Retorna el valor del atributo caudalVapor
		 * @return Devuelve el valor del atributo caudalVapor.
		 */
		public double getCaudalVapor()
		{
			return caudalVapor;
		}

	
		/**
		 * Setea el atributo caudalVapor con el valor del parámetro.
		 * @param _caudalVapor nuevo valor del atributo.
		 */
		public void setCaudalVapor(double _caudalVapor)
		{
			this.caudalVapor=_caudalVapor;
			this.caudalVaporModified=true;
			this.caudalVaporNull=false;
		}
    		
		/** 
		 * Setea el atributo caudalVapor a nulo.
		 */
		public void setNullCaudalVapor()
		{
			this.caudalVapor=0;
			this.caudalVaporModified=true;
			this.caudalVaporNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna caudalVapor de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna caudalVapor.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumCaudalVapor(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"CAUDAL_VAPOR");
		}

		/**
		 * Recupera si el atributo caudalVapor es nulo.
		 *
		 * @return boolean true si el atributo caudalVapor es nulo.
		 */
		public boolean isNullCaudalVapor()
		{
			return this.caudalVaporNull;
		}

		/**
		 * Retorna el valor del atributo codNota
		 * @return Devuelve el valor del atributo codNota.
		 */
		public String getCodNota()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (codNota == null) {
				return "";
			}
			if (codNota.equals("null")) {
				return "";
			}
			else
			{
			  return codNota;
			}
		}

	
		/**
		 * Setea el atributo codNota con el valor del parámetro.
		 * @param _codNota nuevo valor del atributo.
		 */
		public void setCodNota(String _codNota)
		{
			this.codNota=_codNota;
			this.codNotaModified=true;
			this.codNotaNull=(this.codNota==null);
		}
    		
		/** 
		 * Setea el atributo codNota a nulo.
		 */
		public void setNullCodNota()
		{
			this.codNota=null;
			this.codNotaModified=true;
			this.codNotaNull=true;
		}

		/**
		 * Recupera si el atributo codNota es nulo.
		 *
		 * @return boolean true si el atributo codNota es nulo.
		 */
		public boolean isNullCodNota()
		{
			return this.codNotaNull;
		}

		/**
		 * Retorna el valor del atributo vidaUtil
		 * @return Devuelve el valor del atributo vidaUtil.
		 */
		public double getVidaUtil()
		{
			return vidaUtil;
		}

	
		/**
		 * Setea el atributo vidaUtil con el valor del parámetro.
		 * @param _vidaUtil nuevo valor del atributo.
		 */
		public void setVidaUtil(double _vidaUtil)
		{
			this.vidaUtil=_vidaUtil;
			this.vidaUtilModified=true;
			this.vidaUtilNull=false;
		}
    		
		/** 
		 * Setea el atributo vidaUtil a nulo.
		 */
		public void setNullVidaUtil()
		{
			this.vidaUtil=0;
			this.vidaUtilModified=true;
			this.vidaUtilNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna vidaUtil de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna vidaUtil.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumVidaUtil(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"VIDA_UTIL");
		}

		/**
		 * Recupera si el atributo vidaUtil es nulo.
		 *
		 * @return boolean true si el atributo vidaUtil es nulo.
		 */
		public boolean isNullVidaUtil()
		{
			return this.vidaUtilNull;
		}

		/**
		 * Retorna el valor del atributo updateDate
		 * @return Devuelve el valor del atributo updateDate.
		 */
		public Date getUpdateDate()
		{
			return updateDate;
		}

	
		/**
		 * Setea el atributo updateDate con el valor del parámetro.
		 * @param _updateDate nuevo valor del atributo.
		 */
		public void setUpdateDate(Date _updateDate)
		{
			this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
			this.updateDateModified=true;
			this.updateDateNull=(this.updateDate==null);
		}

		/**
		 * Setea el atributo updateDate con el valor del parámetro.
		 * @param _updateDate nuevo valor del atributo.
		 */
		public void setUpdateDateExtended(Date _updateDate)
		{
			this.updateDate=_updateDate;
			this.updateDateModified=true;
			this.updateDateNull=(this.updateDate==null);
		}

		/** 
		 * Setea el atributo updateDate a nulo.
		 */
		public void setNullUpdateDate()
		{
			this.updateDate=null;
			this.updateDateModified=true;
			this.updateDateNull=true;
		}

    	/**
		 * Recupera si el atributo updateDate es nulo.
		 *
		 * @return boolean true si el atributo updateDate es nulo.
		 */
		public boolean isNullUpdateDate()
		{
			return this.updateDateNull;
		}

		/**
		 * Retorna el valor del atributo updateProgram
		 * @return Devuelve el valor del atributo updateProgram.
		 */
		public String getUpdateProgram()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (updateProgram == null) {
				return "";
			}
			if (updateProgram.equals("null")) {
				return "";
			}
			else
			{
			  return updateProgram;
			}
		}

	
		/**
		 * Setea el atributo updateProgram con el valor del parámetro.
		 * @param _updateProgram nuevo valor del atributo.
		 */
		public void setUpdateProgram(String _updateProgram)
		{
			this.updateProgram=_updateProgram;
			this.updateProgramModified=true;
			this.updateProgramNull=(this.updateProgram==null);
		}
    		
		/** 
		 * Setea el atributo updateProgram a nulo.
		 */
		public void setNullUpdateProgram()
		{
			this.updateProgram=null;
			this.updateProgramModified=true;
			this.updateProgramNull=true;
		}

		/**
		 * Recupera si el atributo updateProgram es nulo.
		 *
		 * @return boolean true si el atributo updateProgram es nulo.
		 */
		public boolean isNullUpdateProgram()
		{
			return this.updateProgramNull;
		}

		/**
		 * Retorna el valor del atributo updateUser
		 * @return Devuelve el valor del atributo updateUser.
		 */
		public String getUpdateUser()
		{
			// Controlamos que el valor pasado contine la palabra "null" en
			// lugar del valor de retorno del atributo.
			if (updateUser == null) {
				return "";
			}
			if (updateUser.equals("null")) {
				return "";
			}
			else
			{
			  return updateUser;
			}
		}

	
		/**
		 * Setea el atributo updateUser con el valor del parámetro.
		 * @param _updateUser nuevo valor del atributo.
		 */
		public void setUpdateUser(String _updateUser)
		{
			this.updateUser=_updateUser;
			this.updateUserModified=true;
			this.updateUserNull=(this.updateUser==null);
		}
    		
		/** 
		 * Setea el atributo updateUser a nulo.
		 */
		public void setNullUpdateUser()
		{
			this.updateUser=null;
			this.updateUserModified=true;
			this.updateUserNull=true;
		}

		/**
		 * Recupera si el atributo updateUser es nulo.
		 *
		 * @return boolean true si el atributo updateUser es nulo.
		 */
		public boolean isNullUpdateUser()
		{
			return this.updateUserNull;
		}

		/**
		 * Retorna el valor del atributo optimistLock
		 * @return Devuelve el valor del atributo optimistLock.
		 */
		public long getOptimistLock()
		{
			return optimistLock;
		}

	
		/**
		 * Setea el atributo optimistLock con el valor del parámetro.
		 * @param _optimistLock nuevo valor del atributo.
		 */
		public void setOptimistLock(long _optimistLock)
		{
			this.optimistLock=_optimistLock;
			this.optimistLockModified=true;
			this.optimistLockNull=false;
		}
    		
		/** 
		 * Setea el atributo optimistLock a nulo.
		 */
		public void setNullOptimistLock()
		{
			this.optimistLock=0;
			this.optimistLockModified=true;
			this.optimistLockNull=true;
		}
		
		/**
		 * Retorna el resultado de sumar la columna optimistLock de la tabla CenopeVegeVertidos
		 * @return double con el resultado de sumar la columna optimistLock.
		 * @param _where es la sentencia where de la consulta SQL.
		 * @exception SQLException excepción en la conexión con la base de datos.
		 */
		public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
		}

		/**
		 * Recupera si el atributo optimistLock es nulo.
		 *
		 * @return boolean true si el atributo optimistLock es nulo.
		 */
		public boolean isNullOptimistLock()
		{
			return this.optimistLockNull;
		}
	/**
	 * Devuelve una copia del objeto
	 * @return CenopeVegeVertidos la copia del objeto
	 */
	public CenopeVegeVertidos copy()
	{
		CenopeVegeVertidos newObj=new CenopeVegeVertidos();
		if(idVegeVertidoNull)
			newObj.setNullIdVegeVertido();
		else
			newObj.setIdVegeVertido(this.getIdVegeVertido());
		if(codVegeVertidoNull)
			newObj.setNullCodVegeVertido();
		else
			newObj.setCodVegeVertido(this.getCodVegeVertido());
		if(idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		if(fecHorCreaNull)
			newObj.setNullFecHorCrea();
		else
			newObj.setFecHorCreaExtended(this.getFecHorCrea());
		if(fecHorIniNull)
			newObj.setNullFecHorIni();
		else
			newObj.setFecHorIniExtended(this.getFecHorIni());
		if(fecHorFinNull)
			newObj.setNullFecHorFin();
		else
			newObj.setFecHorFinExtended(this.getFecHorFin());
		if(codCausaNull)
			newObj.setNullCodCausa();
		else
			newObj.setCodCausa(this.getCodCausa());
		if(idVegeEstadoNull)
			newObj.setNullIdVegeEstado();
		else
			newObj.setIdVegeEstado(this.getIdVegeEstado());
		if(codTipoVertidoNull)
			newObj.setNullCodTipoVertido();
		else
			newObj.setCodTipoVertido(this.getCodTipoVertido());
		if(caudalVaporNull)
			newObj.setNullCaudalVapor();
		else
			newObj.setCaudalVapor(this.getCaudalVapor());
		if(codNotaNull)
			newObj.setNullCodNota();
		else
			newObj.setCodNota(this.getCodNota());
		if(vidaUtilNull)
			newObj.setNullVidaUtil();
		else
			newObj.setVidaUtil(this.getVidaUtil());
		if(updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}
	
	/**
	 * Resetea todos los flags de los atributos de la clase
	 */
	protected void resetModifiedFlags()
	{
			this.idVegeVertidoModified=false;
			this.codVegeVertidoModified=false;
			this.idSecuencialElementosModified=false;
			this.fecHorCreaModified=false;
			this.fecHorIniModified=false;
			this.fecHorFinModified=false;
			this.codCausaModified=false;
			this.idVegeEstadoModified=false;
			this.codTipoVertidoModified=false;
			this.caudalVaporModified=false;
			this.codNotaModified=false;
			this.vidaUtilModified=false;
			this.updateDateModified=false;
			this.updateProgramModified=false;
			this.updateUserModified=false;
			this.optimistLockModified=false;
	}
	
	/**
	 * Pone todos los flags de los atributos de la clase
	 */
	protected void setModifiedFlags()
	{
		this.idVegeVertidoModified=true;
		this.codVegeVertidoModified=true;
		this.idSecuencialElementosModified=true;
		this.fecHorCreaModified=true;
		this.fecHorIniModified=true;
		this.fecHorFinModified=true;
		this.codCausaModified=true;
		this.idVegeEstadoModified=true;
		this.codTipoVertidoModified=true;
		this.caudalVaporModified=true;
		this.codNotaModified=true;
		this.vidaUtilModified=true;
		this.updateDateModified=true;
		this.updateProgramModified=true;
		this.updateUserModified=true;
		this.optimistLockModified=true;
	}

	/**
	 * Inserta un registro en CENOPE_VEGE_VERTIDOS. Solo inserta los atributos
	 * que han sido cargados, en el resto se inserta el valor por defecto
	 * del motor de base de datos.
	 *
	 * @param _connection Conexión JDBC.
	 * @throws SQLException Excepción producida por el el acceso a la base de datos.
	 * @see #insertAll(java.sql.Connection)
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		// Administración del Modo de Concurrencia (Optimista)
		StringBuffer strColumns = new StringBuffer(253);
		StringBuffer strValues = new StringBuffer(48);
		char cFirstTime = ' ';

		// primaryKeys existe 1 columnas.

        // Sección de Rutina de Sintáxis de la Instrucción SQL
		
		if(idVegeVertidoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_VEGE_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(codVegeVertidoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_VEGE_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(fecHorCreaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(fecHorIniModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(fecHorFinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(codCausaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(idVegeEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_VEGE_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(codTipoVertidoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(caudalVaporModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAUDAL_VAPOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(codNotaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NOTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(vidaUtilModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VIDA_UTIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		if(updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		
		// Atributo Únicamente Insertable... No Presente En La Llave Primaría
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		
		StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_VEGE_VERTIDOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int	iIndex=1;

        //	  Sección de Inserción de Valores del PreparedStatement

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idVegeVertidoModified)
			{
				if(idVegeVertidoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idVegeVertido);				
				iIndex++;
			}

			if(codVegeVertidoModified)
			{
				if(codVegeVertidoNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codVegeVertido);				
				iIndex++;
			}

			if(idSecuencialElementosModified)
			{
				if(idSecuencialElementosNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idSecuencialElementos);				
				iIndex++;
			}

			if(fecHorCreaModified)
			{
				if(fecHorCreaNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorCrea.getTime()));				
				iIndex++;
			}

			if(fecHorIniModified)
			{
				if(fecHorIniNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorIni.getTime()));				
				iIndex++;
			}

			if(fecHorFinModified)
			{
				if(fecHorFinNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorFin.getTime()));				
				iIndex++;
			}

			if(codCausaModified)
			{
				if(codCausaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codCausa);				
				iIndex++;
			}

			if(idVegeEstadoModified)
			{
				if(idVegeEstadoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idVegeEstado);				
				iIndex++;
			}

			if(codTipoVertidoModified)
			{
				if(codTipoVertidoNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codTipoVertido);				
				iIndex++;
			}

			if(caudalVaporModified)
			{
				if(caudalVaporNull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,caudalVapor);				
				iIndex++;
			}

			if(codNotaModified)
			{
				if(codNotaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codNota);				
				iIndex++;
			}

			if(vidaUtilModified)
			{
				if(vidaUtilNull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,vidaUtil);				
				iIndex++;
			}

			if(updateDateModified)
			{
				if(updateDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));				
				iIndex++;
			}

			if(updateProgramModified)
			{
				if(updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateProgram);				
				iIndex++;
			}

			if(updateUserModified)
			{
				if(updateUserNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateUser);				
				iIndex++;
			}

			// Atributo Únicamente Insertable... No Presente En La Llave Primaría
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			
			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	
	/**
	 * Inserta un registro en CENOPE_VEGE_VERTIDOS. Inserta todos los atributos
	 * independientemente de que hayan sido cargados al crear el objeto o no.
	 *
	 * @param _connection Conexión JDBC.
	 * @throws SQLException Excepción producida por el el acceso a la base de datos.
	 * @see #insert(java.sql.Connection)
	 */
	public boolean insertAll(Connection _connection
		) throws SQLException
	{
		PreparedStatement ps = null;
		int	iIndex=1;

        //	  Sección de Inserción de Valores del PreparedStatement
		
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idVegeVertidoNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idVegeVertido);				
			iIndex++;
			
			if(codVegeVertidoNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codVegeVertido);				
			iIndex++;
			
			if(idSecuencialElementosNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idSecuencialElementos);				
			iIndex++;
			
			if(fecHorCreaNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorCrea.getTime()));				
			iIndex++;
			
			if(fecHorIniNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorIni.getTime()));				
			iIndex++;
			
			if(fecHorFinNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorFin.getTime()));				
			iIndex++;
			
			if(codCausaNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codCausa);				
			iIndex++;
			
			if(idVegeEstadoNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idVegeEstado);				
			iIndex++;
			
			if(codTipoVertidoNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codTipoVertido);				
			iIndex++;
			
			if(caudalVaporNull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,caudalVapor);				
			iIndex++;
			
			if(codNotaNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codNota);				
			iIndex++;
			
			if(vidaUtilNull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,vidaUtil);				
			iIndex++;
			
			if(updateDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));				
			iIndex++;
			
			if(updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);				
			iIndex++;
			
			if(updateUserNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateUser);				
			iIndex++;
			
			// Atributo Únicamente Insertable... No Presente En La Llave Primaría
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			
			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Actualiza un registro en la tabla CENOPE_VEGE_VERTIDOS.
	 * El manejo del bloqueo optimista del campo OPTIMIST_LOCK es de forma interna y transparente.
	 * Esto significa que el campo OPTIMIST_LOCK es actualizado automáticamente.
	 *
	 * @param _connection Conexión JDBC.
	 * @throws SQLException Excepción producida por el el acceso a la base de datos.
	 * @throws GcgcCorruptedRegisterException Excepción generada por el registro corrupto.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		// NOTA SOBRE LA CONCURRENCIA OPTIMISTA
		// ====================================
		// La instrucción actualiza la columna OPTIMIST_LOCK con el valor siguiente (de 1 a 99, cíclico)
		// y valida en el Where el valor actual, para evitar modificaciones de registro con datos obsoletos.
		StringBuffer strSet = new StringBuffer(285);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

        // Generación de la Sección SET de la Instrucción SQL

		 // primaryKeys existe 1 columnas.
		
		if(idVegeVertidoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_VEGE_VERTIDO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(codVegeVertidoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_VEGE_VERTIDO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(fecHorCreaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(fecHorIniModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(fecHorFinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(codCausaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CAUSA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(idVegeEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_VEGE_ESTADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(codTipoVertidoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_VERTIDO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(caudalVaporModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CAUDAL_VAPOR");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(codNotaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_NOTA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(vidaUtilModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VIDA_UTIL");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
		if(updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		
        // Se Asegura Que El Atributo De Concurrencia Optimista Debe Actualizarse
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		// Generación de la instrucción SQL
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(76+strSet.length());
			strSentence.append("UPDATE CENOPE_VEGE_VERTIDOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_VEGE_VERTIDO=? AND OPTIMIST_LOCK=?");

            // Se efectúa la actualización
            // Inserción De Valores Del PreparedStatement
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idVegeVertidoModified)
				{
					if(idVegeVertidoNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idVegeVertido);				
					iIndex++;
				}

				if(codVegeVertidoModified)
				{
					if(codVegeVertidoNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codVegeVertido);				
					iIndex++;
				}

				if(idSecuencialElementosModified)
				{
					if(idSecuencialElementosNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idSecuencialElementos);				
					iIndex++;
				}

				if(fecHorCreaModified)
				{
					if(fecHorCreaNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCrea.getTime()));				
					iIndex++;
				}

				if(fecHorIniModified)
				{
					if(fecHorIniNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(fecHorIni.getTime()));				
					iIndex++;
				}

				if(fecHorFinModified)
				{
					if(fecHorFinNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(fecHorFin.getTime()));				
					iIndex++;
				}

				if(codCausaModified)
				{
					if(codCausaNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codCausa);				
					iIndex++;
				}

				if(idVegeEstadoModified)
				{
					if(idVegeEstadoNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idVegeEstado);				
					iIndex++;
				}

				if(codTipoVertidoModified)
				{
					if(codTipoVertidoNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codTipoVertido);				
					iIndex++;
				}

				if(caudalVaporModified)
				{
					if(caudalVaporNull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,caudalVapor);				
					iIndex++;
				}

				if(codNotaModified)
				{
					if(codNotaNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codNota);				
					iIndex++;
				}

				if(vidaUtilModified)
				{
					if(vidaUtilNull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,vidaUtil);				
					iIndex++;
				}

				if(updateDateModified)
				{
					if(updateDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));				
					iIndex++;
				}

				if(updateProgramModified)
				{
					if(updateProgramNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateProgram);				
					iIndex++;
				}

				if(updateUserModified)
				{
					if(updateUserNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateUser);				
					iIndex++;
				}

                // Se Actualiza El OptimistLock
				if (optimistLock < 99L)
				{
					lNextOptimistLock = optimistLock + 1L;
				}
				else
				{
					lNextOptimistLock = 1L;
				}
                // Nuevo valor del OptimistLock en la cláusula "SET"
				psUpdate.setLong(iIndex,lNextOptimistLock);	
				iIndex++;
				
			 // parámetros en la cláusula "WHERE"

				psUpdate.setLong(iIndex,this.idVegeVertido);
				iIndex++;

				psUpdate.setLong(iIndex,this.optimistLock);
				// Ejecución de la Instrucción de Actualización
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VEGE_VERTIDOS");
				}
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Borra un registro de la tabla CENOPE_VEGE_VERTIDOS.
	 * @exception SQLException Excepción producida por el acceso a la base de datos.
	 * @exception GcgcCorruptedRegisterException Excepción generada por el registro incoherente.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		// Rutina de BORRADO de Base de Datos
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idVegeVertido);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if (ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VEGE_VERTIDOS");
			}
		} finally {
			if (ps!=null) ps.close();
		}		
		this.setModifiedFlags();		
		return true;
	}

	/**
	 * Retorna un objeto CenopeVegeVertidos, cargado con el valor del registro en la tabla CENOPE_VEGE_VERTIDOS.
	 * @param _connection Connection
	 * @param _idVegeVertido long
	 * @throws SQLException Excepción producida por el acceso a la base de datos.
	 * @return Objeto CenopeVegeVertidos, o null si no existe el registro.
	 */
	public static CenopeVegeVertidos read(Connection _connection,
		long _idVegeVertido) throws SQLException
	{
		CenopeVegeVertidos refCenopeVegeVertidos  = new CenopeVegeVertidos();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idVegeVertido);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeVegeVertidos.loadResultSet(rs);
		}
		else
		{
			refCenopeVegeVertidos=null;
		}
		// cerrar recursos
		ps.close();
		return refCenopeVegeVertidos;
	}

	/**
	 * Para uso interno únicamente. Permite cargar los resultset de forma sincronizada.
	 * @param _rs a resultset conteniendo la información formateada.
	 * @exception SQLException excepción en la conexión con la base de datos.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idVegeVertido= _rs.getLong("ID_VEGE_VERTIDO");
		idVegeVertidoNull=_rs.wasNull();
		codVegeVertido= _rs.getString("COD_VEGE_VERTIDO");
		codVegeVertidoNull=_rs.wasNull();
		idSecuencialElementos= _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull=_rs.wasNull();
		if(_rs.getDate("FEC_HOR_CREA")!=null)
			fecHorCrea= new Date(_rs.getDate("FEC_HOR_CREA").getTime());
		else
			fecHorCrea=null;
		fecHorCreaNull=_rs.wasNull();
		if(_rs.getDate("FEC_HOR_INI")!=null)
			fecHorIni= new Date(_rs.getDate("FEC_HOR_INI").getTime());
		else
			fecHorIni=null;
		fecHorIniNull=_rs.wasNull();
		if(_rs.getDate("FEC_HOR_FIN")!=null)
			fecHorFin= new Date(_rs.getDate("FEC_HOR_FIN").getTime());
		else
			fecHorFin=null;
		fecHorFinNull=_rs.wasNull();
		codCausa= _rs.getString("COD_CAUSA");
		codCausaNull=_rs.wasNull();
		idVegeEstado= _rs.getLong("ID_VEGE_ESTADO");
		idVegeEstadoNull=_rs.wasNull();
		codTipoVertido= _rs.getString("COD_TIPO_VERTIDO");
		codTipoVertidoNull=_rs.wasNull();
		caudalVapor= _rs.getDouble("CAUDAL_VAPOR");
		caudalVaporNull=_rs.wasNull();
		codNota= _rs.getString("COD_NOTA");
		codNotaNull=_rs.wasNull();
		vidaUtil= _rs.getDouble("VIDA_UTIL");
		vidaUtilNull=_rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null)
			updateDate= new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate=null;
		updateDateNull=_rs.wasNull();
		updateProgram= _rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser= _rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		optimistLock= _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Realiza una busqueda en la tabla.
	 * @param _connection a connection object to the database.
	 * @param _where a filter criteria for the resultset.
	 * @param _sort a sorting criteria for the resultset.
	 * @exception SQLException DataBase Access Exception
	 */
	public static Vector search(Connection _connection, String _where,
		String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_VEGE_VERTIDOS ";
		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length()>0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		// Ejecutar la Consulta
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Rutina para el Recorrido de los Registros Obtenidos en el ResultSet
		Vector myCenopeVegeVertidoses = new Vector();
		while(ls_rs.next())
		{
			CenopeVegeVertidos myCenopeVegeVertidos  = new CenopeVegeVertidos();
			myCenopeVegeVertidos.loadResultSet(ls_rs);
			myCenopeVegeVertidoses.addElement(myCenopeVegeVertidos);
		}
		// Liberar Recursos
		ls_rs.close();
		myStatement.close();
		return myCenopeVegeVertidoses;
	}
	
	/**
	 * Realiza una busqueda en la tabla. Exactamente igual a la rutina anterior, pero con Iterator.
	 * @param _connection a connection object to the database.
	 * @param _where a filter criteria for the resultset.
	 * @param _sort a sorting criteria for the resultset.
	 * @exception SQLException DataBase Access Exception
	 */
	public static ISQLIterator searchIterator(Connection _connection,
		String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_VEGE_VERTIDOS ";
		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length()>0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		// Ejecutar la Consulta
		ResultSet ls_rs = myStatement.executeQuery(query);
		// El iterador cierra el ResultSet y el Statement en close()
		ISQLIterator itCenopeVegeVertidoses = new SQLIterator(ls_rs);
			return itCenopeVegeVertidoses;
	}
	
	/**
	 * Entrega el número de registros de la tabla.
	 * @param _connection a connection object to the database.
	 * @param _where a filter criteria for the resultset.
	 * @exception SQLException DataBase Access Exception
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VEGE_VERTIDOS ";
		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		// Ejecutar la Consulta
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		// Liberar Recursos
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

		/**
		 * Entrega la suma de los valores de una columna de la tabla.
		 * @param _connection a connection object to the database.
		 * @param _where a filter criteria for the resultset.
		 * @param _columnName el nombre de la columna a sumar.
		 * @exception SQLException DataBase Access Exception
		 */
		private static double sumByCriteria(Connection _connection,
			String _where,String _columnName) throws SQLException
		{
			String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_VEGE_VERTIDOS ";
			if (_where!=null && _where.trim().length()>0)
				query += "WHERE " + _where + " ";
			Statement myStatement = _connection.createStatement();
			// Ejecutar la Consulta
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			// Liberar Recursos
			ls_rs.close();
			myStatement.close();
			return ld_sumatory;
		}

		/**
		  * Entrega el resultado de la función SQL solicitada sobre una columna de la tabla con el criterio utilizado.
		  * Se recomienda que se utilice exclusivamente para campos fecha, los númericos se sugiere
		  * utilizar las sumatorias.
		  * @param _connection a connection object to the database.
		  * @param _where a filter criteria for the resultset.
		  * @param _columnName el nombre de la columna a calcular.
		  * @param _function la función SQL a utilizar.
		  * @exception SQLException DataBase Access Exception
		  */
		private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function) throws SQLException
		{
			String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_VEGE_VERTIDOS ";
			if (_where!=null && _where.trim().length()>0)
				query += "WHERE " + _where + " ";
			Statement myStatement = _connection.createStatement();
			// Ejecutar la Consulta
			ResultSet ls_rs = myStatement.executeQuery(query);
			Object obj_result = null;
			if(ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
			  if (obj_result instanceof BigDecimal)
				{
			    obj_result = new Double(((BigDecimal)obj_result).doubleValue());
				}
				else
				if (obj_result instanceof Timestamp)
				{
					obj_result = new Date(((Timestamp)obj_result).getTime());
				}
			}
			// Liberar Recursos
			ls_rs.close();
			myStatement.close();
			return obj_result;
		}

		/**
		  * Entrega el máximo de los campos tipo duración o fecha de la tabla.
		  * @param _connection a connection object to the database.
		  * @param _where a filter criteria for the resultset.
		  * @param _columnName el nombre de la columna a calcular.
		  * @exception SQLException DataBase Access Exception
		  */
		public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName)
			throws SQLException
		{
			return functionByCriteria(_connection,_where,_columnName,"MAX");
		}

		/**
		  * Entrega el mínimo de los campos tipo duración o fecha de la tabla.
		  * @param _connection a connection object to the database.
		  * @param _where a filter criteria for the resultset.
		  * @param _columnName el nombre de la columna a calcular.
		  * @exception SQLException DataBase Access Exception
		  */
		public static Object minByCriteria(Connection _connection, String _where,
			String _columnName)
			throws SQLException
		{
			return functionByCriteria(_connection,_where,_columnName,"MIN");
		}

	/**
	 * Asigna valor a la llave primaría con el siguiente valor constante
	 * desde {@link SequenceGeneratorManager#getInstance()}
	 * para el ID "CENOPE_SEQ_VEGE_VERTIDOS".
	 * @param _connection Conexión JDBC.
	 */
	public void newId(Connection _connection) throws SQLException 
	{ 
		setIdVegeVertido(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VEGE_VERTIDOS",this.getClass().getName(),_connection));
	}
    
	/**
	 * Asigna valor a la llave primaría con el siguiente valor constante
	 * desde {@link SequenceGeneratorManager#getInstance()}
	 * para el ID "CENOPE_SEQ_VEGE_VERTIDOS".
	 * @throws SQLException Excepción producida por el el acceso a la base de datos.
	 */
	public void newId() throws SQLException 
	{ 
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try 
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally 
		{
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Clase interna para poder iterar el resultado proveniente de la ejecución
	 * de una sentencia SQL.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator (ResultSet _rs) throws SQLException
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
			if(hasNext()) {
				CenopeVegeVertidos myCenopeVegeVertidos	= new CenopeVegeVertidos();
				myCenopeVegeVertidos.loadResultSet(rs);
				ne = rs.next();
				return myCenopeVegeVertidos;
			}
			else throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
