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

/**
 ** <P>Clase que refleja elementos de la tabla de base de datos CENOPE_INT_DD_OPE.
 */
public class CenopeIntDdOpe
{
	private static final String
		SQL_INSERT_ALL = "INSERT INTO CENOPE_INT_DD_OPE(ID_INT_DD_OPE,INDICADOR,VALOR,VALOR_PADRE,FLG_ENVIAR_DET,ID_UP_DET,FEC_HOR_ACT,COD_USU_ACT,FLG_ENVIAR_DET_PADRE,ID_UP_DET_PADRE,FLG_MEDIDA_MOD,COD_IND_ENERGIAS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
		SQL_DELETE = "DELETE FROM CENOPE_INT_DD_OPE WHERE ID_INT_DD_OPE=? AND OPTIMIST_LOCK=?",
		SQL_READ = "SELECT * FROM CENOPE_INT_DD_OPE WHERE ID_INT_DD_OPE=?";

	private long idIntDdOpe;
	private boolean idIntDdOpeNull = true;
	private boolean idIntDdOpeModified = false;
	private String indicador;
	private boolean indicadorNull = true;
	private boolean indicadorModified = false;
	private long valor;
	private boolean valorNull = true;
	private boolean valorModified = false;
	private long valorPadre;
	private boolean valorPadreNull = true;
	private boolean valorPadreModified = false;
	private boolean flgEnviarDet;
	private boolean flgEnviarDetNull = true;
	private boolean flgEnviarDetModified = false;
	private String idUpDet;
	private boolean idUpDetNull = true;
	private boolean idUpDetModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	private boolean flgEnviarDetPadre;
	private boolean flgEnviarDetPadreNull = true;
	private boolean flgEnviarDetPadreModified = false;
	private String idUpDetPadre;
	private boolean idUpDetPadreNull = true;
	private boolean idUpDetPadreModified = false;
	private boolean flgMedidaMod;
	private boolean flgMedidaModNull = true;
	private boolean flgMedidaModModified = false;
	private String codIndEnergias;
	private boolean codIndEnergiasNull = true;
	private boolean codIndEnergiasModified = false;

	/**
	 ** Obtiene el valor de la propiedad ID_INT_DD_OPE
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public long getIdIntDdOpe() { return idIntDdOpe; }
	/**
	 ** Establece el valor de la propiedad ID_INT_DD_OPE
	 ** <P>No establecer este campo a nulo, ya que es llave primaria (not-null en
	 ** base de datos). En su lugar, use <TT>setNullIdIntDdOpe()</TT></P>
	 *@param _idIntDdOpe   Nuevo valor para la propiedad ID_INT_DD_OPE
	 */
	public void setIdIntDdOpe(long _idIntDdOpe)
	{
		idIntDdOpe = _idIntDdOpe;
		idIntDdOpeModified = true;
		idIntDdOpeNull = false;
	}
	/**
	 ** Establece el valor de la propiedad ID_INT_DD_OPE
	 ** a nulo (por defecto).
	 ** <P>No establecer este campo a nulo, ya que es llave primaria (not-null en
	 ** base de datos).</P>
	 */
	public void setNullIdIntDdOpe()
	{
		idIntDdOpe = 0;
		idIntDdOpeModified = true;
		idIntDdOpeNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna ID_INT_DD_OPE
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumIdIntDdOpe(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INT_DD_OPE");
	}
	/**
	 ** Verifica si la propiedad ID_INT_DD_OPE
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullIdIntDdOpe() { return idIntDdOpeNull; }
	/**
	 ** Obtiene el valor de la propiedad INDICADOR
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public String getIndicador()
	{
		if (indicador == null) return "";
		if (indicador.equals("null")) return "";
		return indicador;
	}
	/**
	 ** Establece el valor de la propiedad INDICADOR
	 *@param _indicador   Nuevo valor para la propiedad INDICADOR
	 */
	public void setIndicador(String _indicador)
	{
		indicador = _indicador;
		indicadorModified = true;
		indicadorNull = indicador == null;
	}
	/**
	 ** Establece el valor de la propiedad INDICADOR
	 ** a nulo (por defecto).
	 */
	public void setNullIndicador()
	{
		indicador = null;
		indicadorModified = true;
		indicadorNull = true;
	}
	/**
	 ** Verifica si la propiedad INDICADOR
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullIndicador() { return indicadorNull; }
	/**
	 ** Obtiene el valor de la propiedad VALOR
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public long getValor() { return valor; }
	/**
	 ** Establece el valor de la propiedad VALOR
	 *@param _valor   Nuevo valor para la propiedad VALOR
	 */
	public void setValor(long _valor)
	{
		valor = _valor;
		valorModified = true;
		valorNull = false;
	}
	/**
	 ** Establece el valor de la propiedad VALOR
	 ** a nulo (por defecto).
	 */
	public void setNullValor()
	{
		valor = 0;
		valorModified = true;
		valorNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna VALOR
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumValor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALOR");
	}
	/**
	 ** Verifica si la propiedad VALOR
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullValor() { return valorNull; }
	/**
	 ** Obtiene el valor de la propiedad VALOR_PADRE
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public long getValorPadre() { return valorPadre; }
	/**
	 ** Establece el valor de la propiedad VALOR_PADRE
	 *@param _valorPadre   Nuevo valor para la propiedad VALOR_PADRE
	 */
	public void setValorPadre(long _valorPadre)
	{
		valorPadre = _valorPadre;
		valorPadreModified = true;
		valorPadreNull = false;
	}
	/**
	 ** Establece el valor de la propiedad VALOR_PADRE
	 ** a nulo (por defecto).
	 */
	public void setNullValorPadre()
	{
		valorPadre = 0;
		valorPadreModified = true;
		valorPadreNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna VALOR_PADRE
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumValorPadre(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALOR_PADRE");
	}
	/**
	 ** Verifica si la propiedad VALOR_PADRE
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullValorPadre() { return valorPadreNull; }
	/**
	 ** Obtiene el valor de la propiedad FLG_ENVIAR_DET
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public boolean getFlgEnviarDet() { return flgEnviarDet; }
	/**
	 ** Establece el valor de la propiedad FLG_ENVIAR_DET
	 *@param _flgEnviarDet   Nuevo valor para la propiedad FLG_ENVIAR_DET
	 */
	public void setFlgEnviarDet(boolean _flgEnviarDet)
	{
		flgEnviarDet = _flgEnviarDet;
		flgEnviarDetModified = true;
		flgEnviarDetNull = false;
	}
	/**
	 ** Establece el valor de la propiedad FLG_ENVIAR_DET
	 ** a nulo (por defecto).
	 */
	public void setNullFlgEnviarDet()
	{
		flgEnviarDet = false;
		flgEnviarDetModified = true;
		flgEnviarDetNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna FLG_ENVIAR_DET
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumFlgEnviarDet(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_ENVIAR_DET");
	}
	/**
	 ** Verifica si la propiedad FLG_ENVIAR_DET
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullFlgEnviarDet() { return flgEnviarDetNull; }
	/**
	 ** Obtiene el valor de la propiedad ID_UP_DET
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public String getIdUpDet()
	{
		if (idUpDet == null) return "";
		if (idUpDet.equals("null")) return "";
		return idUpDet;
	}
	/**
	 ** Establece el valor de la propiedad ID_UP_DET
	 *@param _idUpDet   Nuevo valor para la propiedad ID_UP_DET
	 */
	public void setIdUpDet(String _idUpDet)
	{
		idUpDet = _idUpDet;
		idUpDetModified = true;
		idUpDetNull = idUpDet == null;
	}
	/**
	 ** Establece el valor de la propiedad ID_UP_DET
	 ** a nulo (por defecto).
	 */
	public void setNullIdUpDet()
	{
		idUpDet = null;
		idUpDetModified = true;
		idUpDetNull = true;
	}
	/**
	 ** Verifica si la propiedad ID_UP_DET
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullIdUpDet() { return idUpDetNull; }
	/**
	 ** Obtiene el valor de la propiedad OPTIMIST_LOCK
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public long getOptimistLock() { return optimistLock; }
	/**
	 ** Establece el valor de la propiedad OPTIMIST_LOCK
	 *@param _optimistLock   Nuevo valor para la propiedad OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 ** Establece el valor de la propiedad OPTIMIST_LOCK
	 ** a nulo (por defecto).
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna OPTIMIST_LOCK
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 ** Verifica si la propiedad OPTIMIST_LOCK
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullOptimistLock() { return optimistLockNull; }
	/**
	 ** Obtiene el valor de la propiedad FEC_HOR_ACT
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public Date getFecHorAct() { return fecHorAct; }
	/**
	 ** Establece el valor de la propiedad FEC_HOR_ACT.
	 ** Este método despreciará las partes de hora
	 ** de la fecha diferentes a la fecha en sí.
	 *@param _fecHorAct   Nuevo valor para la propiedad FEC_HOR_ACT
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	/**
	 ** Establece el valor de la propiedad FEC_HOR_ACT.
	 ** Este método conservará las fecha EXACTA,
	 ** incluyendo la hora.
	 *@param _fecHorAct   Nuevo valor para la propiedad FEC_HOR_ACT
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	/**
	 ** Establece el valor de la propiedad FEC_HOR_ACT
	 ** a nulo (por defecto).
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/**
	 ** Verifica si la propiedad FEC_HOR_ACT
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullFecHorAct() { return fecHorActNull; }
	/**
	 ** Obtiene el valor de la propiedad COD_USU_ACT
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public String getCodUsuAct()
	{
		if (codUsuAct == null) return "";
		if (codUsuAct.equals("null")) return "";
		return codUsuAct;
	}
	/**
	 ** Establece el valor de la propiedad COD_USU_ACT
	 *@param _codUsuAct   Nuevo valor para la propiedad COD_USU_ACT
	 */
	public void setCodUsuAct(String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = codUsuAct == null;
	}
	/**
	 ** Establece el valor de la propiedad COD_USU_ACT
	 ** a nulo (por defecto).
	 */
	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}
	/**
	 ** Verifica si la propiedad COD_USU_ACT
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullCodUsuAct() { return codUsuActNull; }
	/**
	 ** Obtiene el valor de la propiedad FLG_ENVIAR_DET_PADRE
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public boolean getFlgEnviarDetPadre() { return flgEnviarDetPadre; }
	/**
	 ** Establece el valor de la propiedad FLG_ENVIAR_DET_PADRE
	 *@param _flgEnviarDetPadre   Nuevo valor para la propiedad FLG_ENVIAR_DET_PADRE
	 */
	public void setFlgEnviarDetPadre(boolean _flgEnviarDetPadre)
	{
		flgEnviarDetPadre = _flgEnviarDetPadre;
		flgEnviarDetPadreModified = true;
		flgEnviarDetPadreNull = false;
	}
	/**
	 ** Establece el valor de la propiedad FLG_ENVIAR_DET_PADRE
	 ** a nulo (por defecto).
	 */
	public void setNullFlgEnviarDetPadre()
	{
		flgEnviarDetPadre = false;
		flgEnviarDetPadreModified = true;
		flgEnviarDetPadreNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna FLG_ENVIAR_DET_PADRE
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumFlgEnviarDetPadre(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_ENVIAR_DET_PADRE");
	}
	/**
	 ** Verifica si la propiedad FLG_ENVIAR_DET_PADRE
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullFlgEnviarDetPadre() { return flgEnviarDetPadreNull; }
	/**
	 ** Obtiene el valor de la propiedad ID_UP_DET_PADRE
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public String getIdUpDetPadre()
	{
		if (idUpDetPadre == null) return "";
		if (idUpDetPadre.equals("null")) return "";
		return idUpDetPadre;
	}
	/**
	 ** Establece el valor de la propiedad ID_UP_DET_PADRE
	 *@param _idUpDetPadre   Nuevo valor para la propiedad ID_UP_DET_PADRE
	 */
	public void setIdUpDetPadre(String _idUpDetPadre)
	{
		idUpDetPadre = _idUpDetPadre;
		idUpDetPadreModified = true;
		idUpDetPadreNull = idUpDetPadre == null;
	}
	/**
	 ** Establece el valor de la propiedad ID_UP_DET_PADRE
	 ** a nulo (por defecto).
	 */
	public void setNullIdUpDetPadre()
	{
		idUpDetPadre = null;
		idUpDetPadreModified = true;
		idUpDetPadreNull = true;
	}
	/**
	 ** Verifica si la propiedad ID_UP_DET_PADRE
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullIdUpDetPadre() { return idUpDetPadreNull; }
	/**
	 ** Obtiene el valor de la propiedad FLG_MEDIDA_MOD
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public boolean getFlgMedidaMod() { return flgMedidaMod; }
	/**
	 ** Establece el valor de la propiedad FLG_MEDIDA_MOD
	 *@param _flgMedidaMod   Nuevo valor para la propiedad FLG_MEDIDA_MOD
	 */
	public void setFlgMedidaMod(boolean _flgMedidaMod)
	{
		flgMedidaMod = _flgMedidaMod;
		flgMedidaModModified = true;
		flgMedidaModNull = false;
	}
	/**
	 ** Establece el valor de la propiedad FLG_MEDIDA_MOD
	 ** a nulo (por defecto).
	 */
	public void setNullFlgMedidaMod()
	{
		flgMedidaMod = false;
		flgMedidaModModified = true;
		flgMedidaModNull = true;
	}
	/**
	 ** Obtiene la suma de los valores de la columna FLG_MEDIDA_MOD
	 ** contenidos en la seleccion resultante de
	 ** una sentencia SELECT con las condiciones dadas.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return La suma de los valores dados.
	 *@exception SQLException
	 */
	public static double sumFlgMedidaMod(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_MEDIDA_MOD");
	}
	/**
	 ** Verifica si la propiedad FLG_MEDIDA_MOD
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullFlgMedidaMod() { return flgMedidaModNull; }
	/**
	 ** Obtiene el valor de la propiedad COD_IND_ENERGIAS
	 *@return Devuelve el valor de la columna en la base de datos.
	 */
	public String getCodIndEnergias()
	{
		if (codIndEnergias == null) return "";
		if (codIndEnergias.equals("null")) return "";
		return codIndEnergias;
	}
	/**
	 ** Establece el valor de la propiedad COD_IND_ENERGIAS
	 *@param _codIndEnergias   Nuevo valor para la propiedad COD_IND_ENERGIAS
	 */
	public void setCodIndEnergias(String _codIndEnergias)
	{
		codIndEnergias = _codIndEnergias;
		codIndEnergiasModified = true;
		codIndEnergiasNull = codIndEnergias == null;
	}
	/**
	 ** Establece el valor de la propiedad COD_IND_ENERGIAS
	 ** a nulo (por defecto).
	 */
	public void setNullCodIndEnergias()
	{
		codIndEnergias = null;
		codIndEnergiasModified = true;
		codIndEnergiasNull = true;
	}
	/**
	 ** Verifica si la propiedad COD_IND_ENERGIAS
	 ** es nula.
	 *@return <code>true</code> si la propiedad es nula, <code>false</code> en otro caso.
	 */
	public boolean isNullCodIndEnergias() { return codIndEnergiasNull; }

	/**
	 ** Obtiene una copia de este objeto.
	 *@return La copia.
	 */
	public CenopeIntDdOpe copy()
	{
		CenopeIntDdOpe newObj = new CenopeIntDdOpe();

		if (idIntDdOpeNull)
			newObj.setNullIdIntDdOpe();
		else newObj.setIdIntDdOpe(getIdIntDdOpe());
		if (indicadorNull)
			newObj.setNullIndicador();
		else newObj.setIndicador(getIndicador());
		if (valorNull)
			newObj.setNullValor();
		else newObj.setValor(getValor());
		if (valorPadreNull)
			newObj.setNullValorPadre();
		else newObj.setValorPadre(getValorPadre());
		if (flgEnviarDetNull)
			newObj.setNullFlgEnviarDet();
		else newObj.setFlgEnviarDet(getFlgEnviarDet());
		if (idUpDetNull)
			newObj.setNullIdUpDet();
		else newObj.setIdUpDet(getIdUpDet());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (codUsuActNull)
			newObj.setNullCodUsuAct();
		else newObj.setCodUsuAct(getCodUsuAct());
		if (flgEnviarDetPadreNull)
			newObj.setNullFlgEnviarDetPadre();
		else newObj.setFlgEnviarDetPadre(getFlgEnviarDetPadre());
		if (idUpDetPadreNull)
			newObj.setNullIdUpDetPadre();
		else newObj.setIdUpDetPadre(getIdUpDetPadre());
		if (flgMedidaModNull)
			newObj.setNullFlgMedidaMod();
		else newObj.setFlgMedidaMod(getFlgMedidaMod());
		if (codIndEnergiasNull)
			newObj.setNullCodIndEnergias();
		else newObj.setCodIndEnergias(getCodIndEnergias());

		return newObj;
	}
	/**
	 ** Marca todas las propiedades como no modificadas.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 */
	protected void resetModifiedFlags()
	{
		idIntDdOpeModified = false;
		indicadorModified = false;
		valorModified = false;
		valorPadreModified = false;
		flgEnviarDetModified = false;
		idUpDetModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
		flgEnviarDetPadreModified = false;
		idUpDetPadreModified = false;
		flgMedidaModModified = false;
		codIndEnergiasModified = false;
	}
	/**
	 ** Marca todas las propiedades como modificadas.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 */
	protected void setModifiedFlags()
	{
		idIntDdOpeModified = true;
		indicadorModified = true;
		valorModified = true;
		valorPadreModified = true;
		flgEnviarDetModified = true;
		idUpDetModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
		flgEnviarDetPadreModified = true;
		idUpDetPadreModified = true;
		flgMedidaModModified = true;
		codIndEnergiasModified = true;
	}
	/**
	 ** Almacena en la base de datos un nuevo registro con las
	 ** propiedades de este objeto.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@return <TT>true</TT> si todo salió bien.
	 *@exception SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(400);
		StringBuffer strValues = new StringBuffer(78);
		char cFirstTime = ' ';
		PreparedStatement ps = null;
		int iIndex = 1;

		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if (idIntDdOpeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INT_DD_OPE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indicadorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INDICADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (valorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (valorPadreModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR_PADRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgEnviarDetModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_ENVIAR_DET");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idUpDetModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_UP_DET");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgEnviarDetPadreModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_ENVIAR_DET_PADRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idUpDetPadreModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_UP_DET_PADRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgMedidaModModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_MEDIDA_MOD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codIndEnergiasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_IND_ENERGIAS");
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

		StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INT_DD_OPE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idIntDdOpeModified)
			{
				if (idIntDdOpeNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, idIntDdOpe);
				iIndex++;
			}
			if (indicadorModified)
			{
				if (indicadorNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, indicador);
				iIndex++;
			}
			if (valorModified)
			{
				if (valorNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, valor);
				iIndex++;
			}
			if (valorPadreModified)
			{
				if (valorPadreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, valorPadre);
				iIndex++;
			}
			if (flgEnviarDetModified)
			{
				if (flgEnviarDetNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (flgEnviarDet)
					ps.setInt(iIndex, 1);
				else ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (idUpDetModified)
			{
				if (idUpDetNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, idUpDet);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (codUsuActModified)
			{
				if (codUsuActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, codUsuAct);
				iIndex++;
			}
			if (flgEnviarDetPadreModified)
			{
				if (flgEnviarDetPadreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (flgEnviarDetPadre)
					ps.setInt(iIndex, 1);
				else ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (idUpDetPadreModified)
			{
				if (idUpDetPadreNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, idUpDetPadre);
				iIndex++;
			}
			if (flgMedidaModModified)
			{
				if (flgMedidaModNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (flgMedidaMod)
					ps.setInt(iIndex, 1);
				else ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (codIndEnergiasModified)
			{
				if (codIndEnergiasNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex, codIndEnergias);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 ** Almacena en la base de datos un nuevo registro con todas las
	 ** propiedades de este objeto, independientemente de cuales hubiesen
	 ** sido modificadas o no.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@return <TT>true</TT> si todo salió bien.
	 *@exception SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIntDdOpeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, idIntDdOpe);
			iIndex++;
			if (indicadorNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, indicador);
			iIndex++;
			if (valorNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, valor);
			iIndex++;
			if (valorPadreNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, valorPadre);
			iIndex++;
			if (flgEnviarDetNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setInt(iIndex, (flgEnviarDet ? 1 : 0));
			iIndex++;
			if (idUpDetNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, idUpDet);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (codUsuActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, codUsuAct);
			iIndex++;
			if (flgEnviarDetPadreNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setInt(iIndex, (flgEnviarDetPadre ? 1 : 0));
			iIndex++;
			if (idUpDetPadreNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, idUpDetPadre);
			iIndex++;
			if (flgMedidaModNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else ps.setInt(iIndex, (flgMedidaMod ? 1 : 0));
			iIndex++;
			if (codIndEnergiasNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, codIndEnergias);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 ** Actualiza en la base de datos el registro correspondiente a este objeto,
	 ** reemplazando aquellos campos con las nuevas propiedades de este objeto.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@return <TT>true</TT> si todo salió bien.
	 *@exception SQLException
	 *@exception GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(452);
		char cFirstTime = ' ';
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if (idIntDdOpeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INT_DD_OPE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indicadorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("INDICADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (valorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (valorPadreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR_PADRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgEnviarDetModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_ENVIAR_DET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idUpDetModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_UP_DET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgEnviarDetPadreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_ENVIAR_DET_PADRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idUpDetPadreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_UP_DET_PADRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgMedidaModModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_MEDIDA_MOD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codIndEnergiasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_IND_ENERGIAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(71 + strSet.length());
			strSentence.append("UPDATE CENOPE_INT_DD_OPE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INT_DD_OPE=? AND OPTIMIST_LOCK=?");

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idIntDdOpeModified)
				{
					if (idIntDdOpeNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, idIntDdOpe);
					iIndex++;
				}
				if (indicadorModified)
				{
					if (indicadorNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, indicador);
					iIndex++;
				}
				if (valorModified)
				{
					if (valorNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, valor);
					iIndex++;
				}
				if (valorPadreModified)
				{
					if (valorPadreNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, valorPadre);
					iIndex++;
				}
				if (flgEnviarDetModified)
				{
					if (flgEnviarDetNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (flgEnviarDet)
						psUpdate.setInt(iIndex, 1);
					else psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (idUpDetModified)
				{
					if (idUpDetNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, idUpDet);
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (codUsuActModified)
				{
					if (codUsuActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, codUsuAct);
					iIndex++;
				}
				if (flgEnviarDetPadreModified)
				{
					if (flgEnviarDetPadreNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (flgEnviarDetPadre)
						psUpdate.setInt(iIndex, 1);
					else psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (idUpDetPadreModified)
				{
					if (idUpDetPadreNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, idUpDetPadre);
					iIndex++;
				}
				if (flgMedidaModModified)
				{
					if (flgMedidaModNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (flgMedidaMod)
						psUpdate.setInt(iIndex, 1);
					else psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (codIndEnergiasModified)
				{
					if (codIndEnergiasNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex, codIndEnergias);
					iIndex++;
				}
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idIntDdOpe);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INT_DD_OPE");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 ** Elimina de la base de datos el registro correspondiente a este objeto.
	 ** Este método es de uso exclusivo para el motor de persistencia de GCGC.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@return <TT>true</TT> si todo salió bien.
	 *@exception SQLException
	 *@exception GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idIntDdOpe);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INT_DD_OPE");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 ** Lee de la base de datos los datos asociados a esta clase.
	 ** El método realiza una consulta con los datos dados e inicializa la
	 ** nueva instancia devuelta.
	 ** Si el registro solicitado no es encontrado, se devuelve una referencia
	 ** nula.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _idIntDdOpe   La llave primaria para la búsqueda.
	 *@return Una referencia a un nuevo objeto {@link CenopeIntDdOpe CenopeIntDdOpe}
	 *@exception SQLException
	 */
	public static CenopeIntDdOpe read(Connection _connection, long _idIntDdOpe) throws SQLException
	{
		CenopeIntDdOpe refCenopeIntDdOpe = new CenopeIntDdOpe();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIntDdOpe);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeIntDdOpe.loadResultSet(rs);
		}
		else refCenopeIntDdOpe = null;
		ps.close();

		return refCenopeIntDdOpe;
	}
	/**
	 ** Carga las propiedades de este objeto a partir de la conexión.
	 ** La posición del objeto {@link ResultSet ResultSet} indica el registro
	 ** a cargar en este objeto.
	 *@param _rs   Objeto {@link ResultSet ResultSet} con los datos para esta instancia.
	 *@exception SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idIntDdOpe = _rs.getLong("ID_INT_DD_OPE");
		idIntDdOpeNull = _rs.wasNull();
		indicador = _rs.getString("INDICADOR");
		indicadorNull = _rs.wasNull();
		valor = _rs.getLong("VALOR");
		valorNull = _rs.wasNull();
		valorPadre = _rs.getLong("VALOR_PADRE");
		valorPadreNull = _rs.wasNull();
		flgEnviarDet = _rs.getBoolean("FLG_ENVIAR_DET");
		flgEnviarDetNull = _rs.wasNull();
		idUpDet = _rs.getString("ID_UP_DET");
		idUpDetNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		flgEnviarDetPadre = _rs.getBoolean("FLG_ENVIAR_DET_PADRE");
		flgEnviarDetPadreNull = _rs.wasNull();
		idUpDetPadre = _rs.getString("ID_UP_DET_PADRE");
		idUpDetPadreNull = _rs.wasNull();
		flgMedidaMod = _rs.getBoolean("FLG_MEDIDA_MOD");
		flgMedidaModNull = _rs.wasNull();
		codIndEnergias = _rs.getString("COD_IND_ENERGIAS");
		codIndEnergiasNull = _rs.wasNull();

		resetModifiedFlags();
	}
	/**
	 ** Obtiene un vector con todos aquellos registros que
	 ** cumplan con las condiciones dadas.
	 ** Este método es muy ineficiente en lo que se refiere al uso de memoria,
	 ** ya que guarda en memoria todos los objetos {@link CenopeIntDdOpe CenopeIntDdOpe}
	 ** instanciados.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia WHERE.
	 *@param _sort   Indica el criterio de ordenación del vector.
	 *@return Un objeto {@link Vector Vector} con una colección de {@link CenopeIntDdOpe CenopeIntDdOpe}.
	 *@exception SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INT_DD_OPE ";
		if (_where != null) if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null) if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;

		ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIntDdOpees = new Vector();
		while (ls_rs.next())
		{
			CenopeIntDdOpe myCenopeIntDdOpe = new CenopeIntDdOpe();
			myCenopeIntDdOpe.loadResultSet(ls_rs);
			myCenopeIntDdOpees.addElement(myCenopeIntDdOpe);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIntDdOpees;
	}
	/**
	 ** Obtiene un iterador a través de todos aquellos registros que
	 ** cumplan con las condiciones dadas.
	 ** Este método debe usarse en aquellos casos donde se sabe que la consulta
	 ** puede devolver un número alto o desconocido de objetos
	 ** {@link CenopeIntDdOpe CenopeIntDdOpe}.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia WHERE.
	 *@param _sort   Indica el criterio de ordenación del vector.
	 *@return Un objeto {@link ISQLIterator ISQLIterator} con una colección de {@link CenopeIntDdOpe CenopeIntDdOpe}.
	 *@exception SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INT_DD_OPE ";

		if (_where != null) if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null) if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;

		ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeIntDdOpees = new SQLIterator(ls_rs);
		return itCenopeIntDdOpees;
	}
	/**
	 ** Obtiene el número de objetos en la base de datos que
	 ** se ajustan al criterio dado.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@return El número de registros encontrados.
	 *@exception SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INT_DD_OPE ";
		if (_where != null) if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		long ll_recordCount;

		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 ** Obtiene la suma de los valores de la columna en cuestión obtenidos por la
	 ** sentencia SELECT similar a 'SELECT SUM(columna) FROM tabla WHERE _where'.
	 ** Esta función se recomienda usarla solo para campos de tipo entero numérico,
	 ** ya que, por limitaciones de precisión, puede dar resultados inesperados en
	 ** otros campos numéricos.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@param _columnName   El nombre de la columna a examinar.
	 *@return La suma de los valores seleccionados.
	 *@exception SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INT_DD_OPE ";
		if (_where != null) if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		double ld_sumatory;

		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 ** Obtiene el resultado de una función SQL sobre la columna en cuestión obtenido por la
	 ** sentencia SELECT similar a 'SELECT funcion(columna) FROM tabla WHERE _where'.
	 ** Esta función se recomienda usarla solo para campos de tipo numérico,
	 ** ya que, por limitaciones de precisión, puede dar resultados inesperados en
	 ** otros campos numéricos.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@param _columnName   El nombre de la columna a examinar.
	 *@param _function   La función SQL a aplicar en SELECT.
	 *@return El resultado de la función SQL.
	 *@exception SQLException
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INT_DD_OPE ";
		if (_where != null) if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs;
		Object obj_result = null;

		ls_rs = myStatement.executeQuery(query);
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(
						((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 ** Obtiene el valor máximo de la columna en cuestión obtenido por la
	 ** sentencia SELECT similar a 'SELECT MAX(columna) FROM tabla WHERE _where'.
	 ** Esta función se recomienda usarla solo para campos de tipo numérico,
	 ** ya que, por limitaciones de precisión, puede dar resultados inesperados en
	 ** otros campos numéricos.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@param _columnName   El nombre de la columna a examinar.
	 *@return El valor máximo seleccionado.
	 *@exception SQLException
	 */
	public static Object maxByCriteria(Connection _connection,
			String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 ** Obtiene el valor mínimo de la columna en cuestión obtenido por la
	 ** sentencia SELECT similar a 'SELECT MIN(columna) FROM tabla WHERE _where'.
	 ** Esta función se recomienda usarla solo para campos de tipo numérico,
	 ** ya que, por limitaciones de precisión, puede dar resultados inesperados en
	 ** otros campos numéricos.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@param _where   Las condiciones aplicadas en la sentencia SELECT.
	 *@param _columnName   El nombre de la columna a examinar.
	 *@return El valor mínimo seleccionado.
	 *@exception SQLException
	 */
	public static Object minByCriteria(Connection _connection,
			String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 ** Genera un nuevo valor para la llave primaria de esta instancia.
	 ** Use el objeto de base de datos suministrado para realizar la consulta.
	 *@param _connection   Un objeto {@link Connection Connection} con conexión con la base de datos.
	 *@exception SQLException
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdIntDdOpe(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence("CENOPE_SEQ_INT_DD_OPE", this.getClass().getName(), _connection));
	}
	/**
	 ** Genera un nuevo valor para la llave primaria de esta instancia.
	 ** Use la conexión de la base de datos definida por defecto.
	 *@see Pool
	 *@exception SQLException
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
				refPool.freeConnection(conn);
		}
	}
	/**
	 ** Clase <TT>CenopeIntDdOpe.SQLIterator</TT>.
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
		public boolean hasNext() throws SQLException { return ne; }
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeIntDdOpe myCenopeIntDdOpe = new CenopeIntDdOpe();
				myCenopeIntDdOpe.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIntDdOpe;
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
