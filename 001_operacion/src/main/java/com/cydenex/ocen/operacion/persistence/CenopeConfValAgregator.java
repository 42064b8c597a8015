package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;

/**
 * Class that maps the table "<b>CENOPE_CONF_VAL_AGREGATOR</b>"<br>
 *
 */
public class CenopeConfValAgregator 
{
	/**
	 * <b>SQL insert sentence for all the columns of the table CENOPE_CONF_VAL_AGREGATOR</b>
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_VAL_AGREGATOR(ID_CONF_VAL_AGREGATOR,ID_SECUENCIAL_ELEMENTOS,COD_TIPO_PARAM,COD_PARAM,DES_AGREGATOR,ORDEN,COD_USUARIO_ACT,FEC_HOR_ACT,TIPO,OPERACION,DES_CONF_VAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * <b>SQL delete sentence for table CENOPE_CONF_VAL_AGREGATOR</b>
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_VAL_AGREGATOR WHERE ID_CONF_VAL_AGREGATOR=? AND OPTIMIST_LOCK=?";

	/**
	 * <b> SQL select sentence looking for key for table CENOPE_CONF_VAL_AGREGATOR</b>
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_VAL_AGREGATOR WHERE ID_CONF_VAL_AGREGATOR=?";

	private long idConfValAgregator;
	private boolean idConfValAgregatorNull = true;
	private boolean idConfValAgregatorModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private long codTipoParam;
	private boolean codTipoParamNull = true;
	private boolean codTipoParamModified = false;
	private long codParam;
	private boolean codParamNull = true;
	private boolean codParamModified = false;
	private String desAgregator;
	private boolean desAgregatorNull = true;
	private boolean desAgregatorModified = false;
	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String tipo;
	private boolean tipoNull = true;
	private boolean tipoModified = false;
	private String operacion;
	private boolean operacionNull = true;
	private boolean operacionModified = false;
	private String desConfVal;
	private boolean desConfValNull = true;
	private boolean desConfValModified = false;

	/**
	 * Creates a new instance of CenopeConfValAgregator
	 */
	public CenopeConfValAgregator() 
	{
	}
	
	/**
	 * 
	 * @return idConfValAgregator
	 */
	public long getIdConfValAgregator() 
	{
		return(idConfValAgregator);
	}
	
	public void setIdConfValAgregator(long _idConfValAgregator) 
	{
		this.idConfValAgregator = _idConfValAgregator;
		idConfValAgregatorModified = true;
		idConfValAgregatorNull = false;
	}
	
	/**
	 * sets idConfValAgregator table as null
	 */
	public void setNullIdConfValAgregator() 
	{
		this.idConfValAgregator = 0;
		idConfValAgregatorModified = true;
		idConfValAgregatorNull = true;
	}
	
	/**
	 * sum of IdConfValAgregator on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumIdConfValAgregator(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"ID_CONF_VAL_AGREGATOR"));
	}
	
	/**
	 * Returns true if the column idConfValAgregator is null
	 * @return 
	 */
	public boolean isNullIdConfValAgregator() 
	{
		return(idConfValAgregatorNull);
	}
	
	/**
	 * 
	 * @return idSecuencialElementos
	 */
	public long getIdSecuencialElementos() 
	{
		return(idSecuencialElementos);
	}
	
	public void setIdSecuencialElementos(long _idSecuencialElementos) 
	{
		this.idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}
	
	/**
	 * sets idSecuencialElementos table as null
	 */
	public void setNullIdSecuencialElementos() 
	{
		this.idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}
	
	/**
	 * sum of IdSecuencialElementos on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumIdSecuencialElementos(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS"));
	}
	
	/**
	 * Returns true if the column idSecuencialElementos is null
	 * @return 
	 */
	public boolean isNullIdSecuencialElementos() 
	{
		return(idSecuencialElementosNull);
	}
	
	/**
	 * 
	 * @return codTipoParam
	 */
	public long getCodTipoParam() 
	{
		return(codTipoParam);
	}
	
	public void setCodTipoParam(long _codTipoParam) 
	{
		this.codTipoParam = _codTipoParam;
		codTipoParamModified = true;
		codTipoParamNull = false;
	}
	
	/**
	 * sets codTipoParam table as null
	 */
	public void setNullCodTipoParam() 
	{
		this.codTipoParam = 0;
		codTipoParamModified = true;
		codTipoParamNull = true;
	}
	
	/**
	 * sum of CodTipoParam on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumCodTipoParam(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"COD_TIPO_PARAM"));
	}
	
	/**
	 * Returns true if the column codTipoParam is null
	 * @return 
	 */
	public boolean isNullCodTipoParam() 
	{
		return(codTipoParamNull);
	}
	
	/**
	 * 
	 * @return codParam
	 */
	public long getCodParam() 
	{
		return(codParam);
	}
	
	public void setCodParam(long _codParam) 
	{
		this.codParam = _codParam;
		codParamModified = true;
		codParamNull = false;
	}
	
	/**
	 * sets codParam table as null
	 */
	public void setNullCodParam() 
	{
		this.codParam = 0;
		codParamModified = true;
		codParamNull = true;
	}
	
	/**
	 * sum of CodParam on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumCodParam(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"COD_PARAM"));
	}
	
	/**
	 * Returns true if the column codParam is null
	 * @return 
	 */
	public boolean isNullCodParam() 
	{
		return(codParamNull);
	}
	
	/**
	 * 
	 * @return desAgregator
	 */
	public String getDesAgregator() 
	{
		if (desAgregator==null)
			return("");
		else if (desAgregator.equals("null"))
			return("");
		return(desAgregator);
	}
	
	public void setDesAgregator(String _desAgregator) 
	{
		this.desAgregator = _desAgregator;
		desAgregatorModified = true;
		desAgregatorNull = desAgregator==null;
	}
	
	/**
	 * sets desAgregator table as null
	 */
	public void setNullDesAgregator() 
	{
		this.desAgregator = null;
		desAgregatorModified = true;
		desAgregatorNull = true;
	}
	
	/**
	 * Returns true if the column desAgregator is null
	 * @return 
	 */
	public boolean isNullDesAgregator() 
	{
		return(desAgregatorNull);
	}
	
	/**
	 * 
	 * @return orden
	 */
	public long getOrden() 
	{
		return(orden);
	}
	
	public void setOrden(long _orden) 
	{
		this.orden = _orden;
		ordenModified = true;
		ordenNull = false;
	}
	
	/**
	 * sets orden table as null
	 */
	public void setNullOrden() 
	{
		this.orden = 0;
		ordenModified = true;
		ordenNull = true;
	}
	
	/**
	 * sum of Orden on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumOrden(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"ORDEN"));
	}
	
	/**
	 * Returns true if the column orden is null
	 * @return 
	 */
	public boolean isNullOrden() 
	{
		return(ordenNull);
	}
	
	/**
	 * 
	 * @return codUsuarioAct
	 */
	public String getCodUsuarioAct() 
	{
		if (codUsuarioAct==null)
			return("");
		else if (codUsuarioAct.equals("null"))
			return("");
		return(codUsuarioAct);
	}
	
	public void setCodUsuarioAct(String _codUsuarioAct) 
	{
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct==null;
	}
	
	/**
	 * sets codUsuarioAct table as null
	 */
	public void setNullCodUsuarioAct() 
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	/**
	 * Returns true if the column codUsuarioAct is null
	 * @return 
	 */
	public boolean isNullCodUsuarioAct() 
	{
		return(codUsuarioActNull);
	}
	
	/**
	 * 
	 * @return fecHorAct
	 */
	public Date getFecHorAct() 
	{
		return(fecHorAct);
	}
	
	/**
	 * set the value cutting the time, leaving it at 0
	 * @param _fecHorAct 
	 */
	public void setFecHorAct(Date _fecHorAct) 
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime((_fecHorAct));
		fecHorActModified = true;
		fecHorActNull = fecHorAct==null;
	}
	
	public void setFecHorActExtended(Date _fecHorAct) 
	{
		this.fecHorAct = (_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct==null;
	}
	
	/**
	 * sets fecHorAct table as null
	 */
	public void setNullFecHorAct() 
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	/**
	 * Returns true if the column fecHorAct is null
	 * @return 
	 */
	public boolean isNullFecHorAct() 
	{
		return(fecHorActNull);
	}
	
	/**
	 * 
	 * @return optimistLock
	 */
	public long getOptimistLock() 
	{
		return(optimistLock);
	}
	
	public void setOptimistLock(long _optimistLock) 
	{
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	/**
	 * sets optimistLock table as null
	 */
	public void setNullOptimistLock() 
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	/**
	 * sum of OptimistLock on the table
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return sum
	 */
	public static double sumOptimistLock(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
	}
	
	/**
	 * Returns true if the column optimistLock is null
	 * @return 
	 */
	public boolean isNullOptimistLock() 
	{
		return(optimistLockNull);
	}
	
	/**
	 * 
	 * @return tipo
	 */
	public String getTipo() 
	{
		if (tipo==null)
			return("");
		else if (tipo.equals("null"))
			return("");
		return(tipo);
	}
	
	public void setTipo(String _tipo) 
	{
		this.tipo = _tipo;
		tipoModified = true;
		tipoNull = tipo==null;
	}
	
	/**
	 * sets tipo table as null
	 */
	public void setNullTipo() 
	{
		this.tipo = null;
		tipoModified = true;
		tipoNull = true;
	}
	
	/**
	 * Returns true if the column tipo is null
	 * @return 
	 */
	public boolean isNullTipo() 
	{
		return(tipoNull);
	}
	
	/**
	 * 
	 * @return operacion
	 */
	public String getOperacion() 
	{
		if (operacion==null)
			return("");
		else if (operacion.equals("null"))
			return("");
		return(operacion);
	}
	
	public void setOperacion(String _operacion) 
	{
		this.operacion = _operacion;
		operacionModified = true;
		operacionNull = operacion==null;
	}
	
	/**
	 * sets operacion table as null
	 */
	public void setNullOperacion() 
	{
		this.operacion = null;
		operacionModified = true;
		operacionNull = true;
	}
	
	/**
	 * Returns true if the column operacion is null
	 * @return 
	 */
	public boolean isNullOperacion() 
	{
		return(operacionNull);
	}
	
	/**
	 * 
	 * @return desConfVal
	 */
	public String getDesConfVal() 
	{
		if (desConfVal==null)
			return("");
		else if (desConfVal.equals("null"))
			return("");
		return(desConfVal);
	}
	
	public void setDesConfVal(String _desConfVal) 
	{
		this.desConfVal = _desConfVal;
		desConfValModified = true;
		desConfValNull = desConfVal==null;
	}
	
	/**
	 * sets desConfVal table as null
	 */
	public void setNullDesConfVal() 
	{
		this.desConfVal = null;
		desConfValModified = true;
		desConfValNull = true;
	}
	
	/**
	 * Returns true if the column desConfVal is null
	 * @return 
	 */
	public boolean isNullDesConfVal() 
	{
		return(desConfValNull);
	}
	
	/**
	 * Copies the record <i>this</i> to a new object
	 * @return A new object with the same values
	 */
	public CenopeConfValAgregator copy() 
	{
		CenopeConfValAgregator newObj = new CenopeConfValAgregator();
	
		if (idConfValAgregatorNull)
			newObj.setNullIdConfValAgregator();
		else
			newObj.setIdConfValAgregator(getIdConfValAgregator());
	
		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
	
		if (codTipoParamNull)
			newObj.setNullCodTipoParam();
		else
			newObj.setCodTipoParam(getCodTipoParam());
	
		if (codParamNull)
			newObj.setNullCodParam();
		else
			newObj.setCodParam(getCodParam());
	
		if (desAgregatorNull)
			newObj.setNullDesAgregator();
		else
			newObj.setDesAgregator(getDesAgregator());
	
		if (ordenNull)
			newObj.setNullOrden();
		else
			newObj.setOrden(getOrden());
	
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
	
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
	
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
	
		if (tipoNull)
			newObj.setNullTipo();
		else
			newObj.setTipo(getTipo());
	
		if (operacionNull)
			newObj.setNullOperacion();
		else
			newObj.setOperacion(getOperacion());
	
		if (desConfValNull)
			newObj.setNullDesConfVal();
		else
			newObj.setDesConfVal(getDesConfVal());
	
	
		return(newObj);
	}
	
	
	/**
	 * Sets every modified flag of the fields to false
	 */
	protected void resetModifiedFlags() 
	{
		idConfValAgregatorModified = false;
		idSecuencialElementosModified = false;
		codTipoParamModified = false;
		codParamModified = false;
		desAgregatorModified = false;
		ordenModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		tipoModified = false;
		operacionModified = false;
		desConfValModified = false;
	}
	
	/**
	 * Sets every modified flag of the fields to true
	 */
	protected void setModifiedFlags() 
	{
		idConfValAgregatorModified = true;
		idSecuencialElementosModified = true;
		codTipoParamModified = true;
		codParamModified = true;
		desAgregatorModified = true;
		ordenModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		tipoModified = true;
		operacionModified = true;
		desConfValModified = true;
	}
	
	/**
	 * Inserts the record <i>this</i> on the database. Only the modified fields are inserted.
	 * @param _connection Connection over which the insert will be made.
	 * @throws java.sql.SQLException Database exception
	 * @return true if operation executed succesfully
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException 
	{
		StringBuffer strColumns = new StringBuffer(185);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime;

		cFirstTime = ' ';

		//analyzes what columns we have to insert and adds them to the list
		if (idConfValAgregatorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF_VAL_AGREGATOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoParamModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_PARAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codParamModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PARAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desAgregatorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_AGREGATOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (ordenModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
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
		if (tipoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (operacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPERACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desConfValModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CONF_VAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		//Optimist Lock
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		//creates the string with the query
		StringBuffer strSentence = new StringBuffer (49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CONF_VAL_AGREGATOR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		java.sql.PreparedStatement ps = null;

		//Prepares de query replacing the values
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idConfValAgregatorModified)
			{
				if (idConfValAgregatorNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idConfValAgregator);
				iIndex++;
			}
			if (idSecuencialElementosModified)
			{
				if (idSecuencialElementosNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idSecuencialElementos);
				iIndex++;
			}
			if (codTipoParamModified)
			{
				if (codTipoParamNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,codTipoParam);
				iIndex++;
			}
			if (codParamModified)
			{
				if (codParamNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,codParam);
				iIndex++;
			}
			if (desAgregatorModified)
			{
				if (desAgregatorNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,desAgregator);
				iIndex++;
			}
			if (ordenModified)
			{
				if (ordenNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,orden);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (tipoModified)
			{
				if (tipoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,tipo);
				iIndex++;
			}
			if (operacionModified)
			{
				if (operacionNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,operacion);
				iIndex++;
			}
			if (desConfValModified)
			{
				if (desConfValNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,desConfVal);
				iIndex++;
			}

			//Optimist Lock
			ps.setLong(iIndex,1); setOptimistLock(1); 

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();

		return(true);
	}
	
	/**
	 * Inserts the record <i>this</i> on the database using the sentence SQL_INSERT_ALL
	 * @param _connection Connection over which the insert will be made.
	 * @throws java.sql.SQLException Database exception
	 * @return true if operation executed succesfully
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException 
	{
		java.sql.PreparedStatement ps = null;

		//Prepares de query replacing the values
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idConfValAgregatorNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idConfValAgregator);
			iIndex++;
			if (idSecuencialElementosNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idSecuencialElementos);
			iIndex++;
			if (codTipoParamNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,codTipoParam);
			iIndex++;
			if (codParamNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,codParam);
			iIndex++;
			if (desAgregatorNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desAgregator);
			iIndex++;
			if (ordenNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,orden);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (tipoNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,tipo);
			iIndex++;
			if (operacionNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,operacion);
			iIndex++;
			if (desConfValNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desConfVal);
			iIndex++;

			//Optimist Lock
			ps.setLong(iIndex,1); setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();

		return(true);
	}
	
	/**
	 * Updates the modified fields of the record <i>this</i>, checking and advancing the optimist lock
	 * @param _connection DB Connection
	 * @throws java.sql.SQLException
	 * @throws GcgcCorruptedRegisterException if no row matches the key and optimist lock
	 * @return true if succeeds
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer (209);
		char cFirstTime;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		cFirstTime = ' ';

		if (idConfValAgregatorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_VAL_AGREGATOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoParamModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_PARAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codParamModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_PARAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desAgregatorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_AGREGATOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (ordenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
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
		if (tipoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (operacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OPERACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desConfValModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_CONF_VAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		if (hasColumnToUpdate)
		{
			//creates the string with the query
			StringBuffer strSentence = new StringBuffer (87 + strSet.length());
			strSentence.append("UPDATE CENOPE_CONF_VAL_AGREGATOR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONF_VAL_AGREGATOR=? AND OPTIMIST_LOCK=?");

			java.sql.PreparedStatement psUpdate = null;
			//Prepares de query replacing the values
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idConfValAgregatorModified)
				{
					if (idConfValAgregatorNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idConfValAgregator);
					iIndex++;
				}
				if (idSecuencialElementosModified)
				{
					if (idSecuencialElementosNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idSecuencialElementos);
					iIndex++;
				}
				if (codTipoParamModified)
				{
					if (codTipoParamNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,codTipoParam);
					iIndex++;
				}
				if (codParamModified)
				{
					if (codParamNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,codParam);
					iIndex++;
				}
				if (desAgregatorModified)
				{
					if (desAgregatorNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,desAgregator);
					iIndex++;
				}
				if (ordenModified)
				{
					if (ordenNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,orden);
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (tipoModified)
				{
					if (tipoNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,tipo);
					iIndex++;
				}
				if (operacionModified)
				{
					if (operacionNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,operacion);
					iIndex++;
				}
				if (desConfValModified)
				{
					if (desConfValNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,desConfVal);
					iIndex++;
				}

				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idConfValAgregator);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_CONF_VAL_AGREGATOR");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		return(true);
	}
	
	/**
	 * Deletes the record on the table related to <i>this</i> object
	 * @param _connection DB Conection
	 * @throws java.sql.SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @return true if succeeds
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException 
	{
		java.sql.PreparedStatement ps = null;

		//Prepares the query replacing the values
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idConfValAgregator);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_CONF_VAL_AGREGATOR");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		setModifiedFlags();

		return(true);
	}
	
	/**
	 * Looks for the record related to the object given as parameter
	 * @param _connection DB Connection
	 * @param _idConfValAgregator 
	 * @throws java.sql.SQLException
	 * @return object of type CenopeConfValAgregator that contains all the information in DB
	 */
	public static CenopeConfValAgregator read(java.sql.Connection _connection, long _idConfValAgregator) throws java.sql.SQLException 
	{
		CenopeConfValAgregator refCenopeConfValAgregator = new CenopeConfValAgregator();
		java.sql.PreparedStatement ps = null;

		//Prepares the query replacing the values
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_READ);

			ps.setLong(iIndex,_idConfValAgregator);
			iIndex++;

			java.sql.ResultSet rs = ps.executeQuery();
			if(rs.next()) 
			{
				refCenopeConfValAgregator.loadResultSet(rs);
			}
			else
			{
				refCenopeConfValAgregator = null;
			}
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		return refCenopeConfValAgregator;
	}
	
	/**
	 * Loads the information from the ResultSet to the object <i>this</i>
	 * @param _rs ResultSet with the information
	 * @throws java.sql.SQLException
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException 
	{
		this.idConfValAgregator = _rs.getLong("ID_CONF_VAL_AGREGATOR");
		this.idConfValAgregatorNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();
		this.codTipoParam = _rs.getLong("COD_TIPO_PARAM");
		this.codTipoParamNull = _rs.wasNull();
		this.codParam = _rs.getLong("COD_PARAM");
		this.codParamNull = _rs.wasNull();
		this.desAgregator = _rs.getString("DES_AGREGATOR");
		this.desAgregatorNull = _rs.wasNull();
		this.orden = _rs.getLong("ORDEN");
		this.ordenNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.tipo = _rs.getString("TIPO");
		this.tipoNull = _rs.wasNull();
		this.operacion = _rs.getString("OPERACION");
		this.operacionNull = _rs.wasNull();
		this.desConfVal = _rs.getString("DES_CONF_VAL");
		this.desConfValNull = _rs.wasNull();

		resetModifiedFlags();
	}
	
	/**
	 * Executes a searching over the database for stored objects
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @param _sort ORDER BY clause
	 * @throws java.sql.SQLException
	 * @return Vector of CenopeConfValAgregator objects
	 */
	public static java.util.Vector search(java.sql.Connection _connection,
			String _where, String _sort) throws java.sql.SQLException 
	{
		String query = "SELECT * FROM CENOPE_CONF_VAL_AGREGATOR ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = null;
		java.sql.ResultSet ls_rs = null;
		java.util.Vector myCenopeConfValAgregatores = new java.util.Vector();

		try
		{
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);

			while(ls_rs.next()) 
			{
				CenopeConfValAgregator myCenopeConfValAgregator = new CenopeConfValAgregator();
				myCenopeConfValAgregator.loadResultSet(ls_rs);
				myCenopeConfValAgregatores.addElement(myCenopeConfValAgregator);
			}
		}
		finally
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
	    return myCenopeConfValAgregatores;
	}
	
	/**
	 * 
	 * @param _connection DB Connection
	 * @param _where Where clause
	 * @param _sort Order By clause
	 * @throws java.sql.SQLException
	 * @return SQL Iterator
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException 
	{
		String query = "SELECT * FROM CENOPE_CONF_VAL_AGREGATOR ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = null;

		try
		{
			myStatement = _connection.createStatement();
			java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
			ISQLIterator itCenopeConfValAgregatores = new SQLIterator(ls_rs);
			return itCenopeConfValAgregatores;
		}
		catch (java.sql.SQLException ex)
		{
			if (myStatement != null)
				myStatement.close();
			throw ex;
		}
	}
	
	/**
	 * Counts the number of rows in the table that matches with the where clause
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @throws java.sql.SQLException
	 * @return number of rows on the table
	 */
	public static long countByCriteria(java.sql.Connection _connection,
			String _where) throws java.sql.SQLException 
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_VAL_AGREGATOR ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = null;
		java.sql.ResultSet ls_rs = null;
		long ll_recordCount;

		try
		{
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		}
		finally
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return(ll_recordCount);
	}
	
	/**
	 * Makes the sum of the values of the table that matches the WHERE clause
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @param _columnName Column name
	 * @throws java.sql.SQLException
	 * @return sum of values matching the WHERE clause
	 */
	private static double sumByCriteria(java.sql.Connection _connection,
			String _where, String _columnName) throws java.sql.SQLException 
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM "
				+ "CENOPE_CONF_VAL_AGREGATOR ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = null;
		java.sql.ResultSet ls_rs = null;
		double ld_sumatory;

		try
		{
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			ld_sumatory = ls_rs.getDouble("SUMATORY");
		}
		finally
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return(ld_sumatory);
	}
	
	/**
	 * Applies a SQL function on the values of the table that matches the WHERE clause
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @param _columnName Column name
	 * @param _function Function to be applied
	 * @throws java.sql.SQLException
	 * @return result of the operation
	 */
	private static Object functionByCriteria(java.sql.Connection _connection,
			String _where, String _columnName, String _function) throws java.sql.SQLException 
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM "
				+ "CENOPE_CONF_VAL_AGREGATOR ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		java.sql.Statement myStatement = null;
		java.sql.ResultSet ls_rs = null;
		Object obj_result = null;

		try
		{
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery(query);
			if (ls_rs.next())
			{
				obj_result = ls_rs.getObject("CALCULATION");
	
	// !!!Hay que revisar esta manera de obtener los objetos del resultset
				if (obj_result instanceof java.math.BigDecimal)
					obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
				else 
				if (obj_result instanceof java.sql.Timestamp)
					obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		finally
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return(obj_result);
	}
	
	/**
	 * gets the Max value for the constraint in the table CENOPE_CONF_VAL_AGREGATOR
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @param _columnName Column name
	 * @throws java.sql.SQLException
	 * @return Max value for the constraint
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String
			_where, String _columnName) throws java.sql.SQLException 
	{
		return(functionByCriteria(_connection,_where,_columnName,"MAX"));
	}

	/**
	 * gets the Min value for the constraint in the table CENOPE_CONF_VAL_AGREGATOR
	 * @param _connection DB Connection
	 * @param _where WHERE clause
	 * @param _columnName Column name
	 * @throws java.sql.SQLException
	 * @return Min value for the constraint
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String
			_where, String _columnName) throws java.sql.SQLException 
	{
		return(functionByCriteria(_connection,_where,_columnName,"MIN"));
	}
	
	/**
	 * Sets the value of IdConfValAgregator through a sequence
	 * @param _connection DB Connection
	 * @throws java.sql.SQLException
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException 
	{
		java.sql.ResultSet rs = null; 
		java.sql.Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CONF_VAL_AGREGATOR.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdConfValAgregator(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}
	
	/**
	 * Sets the value of IdConfValAgregator through a sequence
	 * @throws java.sql.SQLException
	 */
	public void newId() throws java.sql.SQLException 
	{
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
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
	 * Class implementation of the iterator
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		java.sql.ResultSet rs;
		boolean ne;
	 
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			this.rs = _rs;
			ne = rs.next();
		}
	 
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}
	 
	 	/**
		 * 
		 * @throws java.sql.SQLException
		 * @return Next object of the iterator
		 */
	   public Object next() throws java.sql.SQLException
	   {
	      if (hasNext())
	      {
				CenopeConfValAgregator myCenopeConfValAgregator = new CenopeConfValAgregator();
				myCenopeConfValAgregator.loadResultSet(rs);
		      ne = rs.next();
		      return myCenopeConfValAgregator;
			}
			else
				throw new java.util.NoSuchElementException();
	   }

		public void close() throws java.sql.SQLException
		{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
