package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.SQLException;

/**
 * Persistent class.<br>
 */
public class CenopePadiConfigCmb
{

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONFIG_CMB(ID_PADI_CONFIG_CMB,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_COMBUSTIBLE,COD_UNIDAD,IND_HABILITADO,COD_MAGNITUD_CMB,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONFIG_CMB WHERE ID_PADI_CONFIG_CMB=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONFIG_CMB WHERE ID_PADI_CONFIG_CMB=?";

	private long idPadiConfigCmb;

	private String codUsuarioAct;

	private java.sql.Date fecHorAct;

	private long optimistLock;

	private String codNodoAsociado;

	private String codCombustible;

	private long codUnidad;

	private boolean indHabilitado;

	private long codMagnitudCmb;

	private short __flagsNul = (short) -1;

	private short __flagsMod = (short) 0;

/***************************************
 * Basics - idPadiConfigCmb
 ***************************************/
	/**
	 * Gets idPadiConfigCmb column value.<br>
	 * 
	 * @return idPadiConfigCmb column value
	 */
	public long getIdPadiConfigCmb()
	{
		return idPadiConfigCmb;
	}

	/**
	 * Sets idPadiConfigCmb column value.<br>
	 * 
	 * @param _idPadiConfigCmb
	 *            The new value
	 */
	public void setIdPadiConfigCmb(long _idPadiConfigCmb)
	{
		idPadiConfigCmb = _idPadiConfigCmb;
		__flagsMod |= (long) 1;
		__flagsNul &= ( ~ (long) 1);
	}

	/**
	 * Sets idPadiConfigCmb column value to null.<br>
	 */
	public void setNullIdPadiConfigCmb()
	{
		idPadiConfigCmb = 0;
		__flagsMod |= (long) 1;
		__flagsNul |= (long) 1;
	}

	/**
	 * Calculates idPadiConfigCmb column sum.<br>
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @return idPadiConfigCmb column sum
	 * @throws SQLException
	 */
	public static double sumIdPadiConfigCmb(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PADI_CONFIG_CMB");
	}

	/**
	 * Checks if idPadiConfigCmb column is null.<br>
	 * 
	 * @return true if idPadiConfigCmb column is null
	 */
	public boolean isNullIdPadiConfigCmb()
	{
		return ((__flagsNul & (long) 1) != 0);
	}

/***************************************
 * Identifiers - codUsuarioAct
 ***************************************/
	/**
	 * Gets codUsuarioAct column value.<br>
	 * 
	 * @return codUsuarioAct column value
	 */
	public java.lang.String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Sets codUsuarioAct column value.<br>
	 * 
	 * @param _codUsuarioAct
	 *            The new value
	 */
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= (long) 2;
		__flagsNul = (short) ((codUsuarioAct == null) ? __flagsNul | (long) 2 : __flagsNul & ( ~ (long) 2));
	}

	/**
	 * Sets codUsuarioAct column value to null.<br>
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		__flagsMod |= (long) 2;
		__flagsNul |= (long) 2;
	}

	/**
	 * Checks if codUsuarioAct column is null.<br>
	 * 
	 * @return true if codUsuarioAct column is null
	 */
	public boolean isNullCodUsuarioAct()
	{
		return ((__flagsNul & (long) 2) != 0);
	}

/***************************************
 * Dates - fecHorAct
 ***************************************/
	/**
	 * Gets fecHorAct column value.<br>
	 * 
	 * @return fecHorAct column value
	 */
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Sets fecHorAct column value. Note that date will not have time. If necessary use method <code>setFecHorActExtended</code>.<br>
	 * 
	 * @param _fecHorAct
	 *            The new value
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= (long) 4;
		__flagsNul = (short) ((fecHorAct == null) ? __flagsNul | (long) 4 : __flagsNul & ( ~ (long) 4));
	}

	/**
	 * Sets fecHorAct column value. This method must be used when date has time.<br>
	 * 
	 * @param _fecHorAct
	 *            The new value
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		__flagsMod |= (long) 4;
		__flagsNul = (short) ((fecHorAct == null) ? __flagsNul | (long) 4 : __flagsNul & ( ~ (long) 4));
	}

	/**
	 * Sets fecHorAct column value to null.<br>
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		__flagsMod |= (long) 4;
		__flagsNul |= (long) 4;
	}

	/**
	 * Checks if fecHorAct column is null.<br>
	 * 
	 * @return true if fecHorAct column is null
	 */
	public boolean isNullFecHorAct()
	{
		return ((__flagsNul & (long) 4) != 0);
	}

/***************************************
 * Optimist Lock - optimistLock
 ***************************************/
	/**
	 * Gets optimit lock column value.<br>
	 * 
	 * @return OPTIMIST_LOCK column value
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets OPTIMIST_LOCK column value.<br>
	 * 
	 * @param _optimistLock
	 *            The new value
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		__flagsMod |= (long) 8;
		__flagsNul &= ( ~ (long) 8);
	}

	/**
	 * Sets OPTIMIST_LOCK column value to null.<br>
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		__flagsMod |= (long) 8;
		__flagsNul |= (long) 8;
	}

	/**
	 * Calculates OPTIMIST_LOCK column sum.<br>
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @return OPTIMIST_LOCK column sum
	 * @throws SQLException
	 */
	public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if OPTIMIST_LOCK column is null.<br>
	 * 
	 * @return true if OPTIMIST_LOCK column is null
	 */
	public boolean isNullOptimistLock()
	{
		return ((__flagsNul & (long) 8) != 0);
	}

/***************************************
 * Identifiers - codNodoAsociado
 ***************************************/
	/**
	 * Gets codNodoAsociado column value.<br>
	 * 
	 * @return codNodoAsociado column value
	 */
	public java.lang.String getCodNodoAsociado()
	{
		if (codNodoAsociado == null)
		{
			return "";
		}
		if (codNodoAsociado.equals("null"))
		{
			return "";
		}
		return codNodoAsociado;
	}

	/**
	 * Sets codNodoAsociado column value.<br>
	 * 
	 * @param _codNodoAsociado
	 *            The new value
	 */
	public void setCodNodoAsociado(java.lang.String _codNodoAsociado)
	{
		codNodoAsociado = _codNodoAsociado;
		__flagsMod |= (long) 16;
		__flagsNul = (short) ((codNodoAsociado == null) ? __flagsNul | (long) 16 : __flagsNul & ( ~ (long) 16));
	}

	/**
	 * Sets codNodoAsociado column value to null.<br>
	 */
	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
		__flagsMod |= (long) 16;
		__flagsNul |= (long) 16;
	}

	/**
	 * Checks if codNodoAsociado column is null.<br>
	 * 
	 * @return true if codNodoAsociado column is null
	 */
	public boolean isNullCodNodoAsociado()
	{
		return ((__flagsNul & (long) 16) != 0);
	}

/***************************************
 * Identifiers - codCombustible
 ***************************************/
	/**
	 * Gets codCombustible column value.<br>
	 * 
	 * @return codCombustible column value
	 */
	public java.lang.String getCodCombustible()
	{
		if (codCombustible == null)
		{
			return "";
		}
		if (codCombustible.equals("null"))
		{
			return "";
		}
		return codCombustible;
	}

	/**
	 * Sets codCombustible column value.<br>
	 * 
	 * @param _codCombustible
	 *            The new value
	 */
	public void setCodCombustible(java.lang.String _codCombustible)
	{
		codCombustible = _codCombustible;
		__flagsMod |= (long) 32;
		__flagsNul = (short) ((codCombustible == null) ? __flagsNul | (long) 32 : __flagsNul & ( ~ (long) 32));
	}

	/**
	 * Sets codCombustible column value to null.<br>
	 */
	public void setNullCodCombustible()
	{
		codCombustible = null;
		__flagsMod |= (long) 32;
		__flagsNul |= (long) 32;
	}

	/**
	 * Checks if codCombustible column is null.<br>
	 * 
	 * @return true if codCombustible column is null
	 */
	public boolean isNullCodCombustible()
	{
		return ((__flagsNul & (long) 32) != 0);
	}

/***************************************
 * Basics - codUnidad
 ***************************************/
	/**
	 * Gets codUnidad column value.<br>
	 * 
	 * @return codUnidad column value
	 */
	public long getCodUnidad()
	{
		return codUnidad;
	}

	/**
	 * Sets codUnidad column value.<br>
	 * 
	 * @param _codUnidad
	 *            The new value
	 */
	public void setCodUnidad(long _codUnidad)
	{
		codUnidad = _codUnidad;
		__flagsMod |= (long) 64;
		__flagsNul &= ( ~ (long) 64);
	}

	/**
	 * Sets codUnidad column value to null.<br>
	 */
	public void setNullCodUnidad()
	{
		codUnidad = 0;
		__flagsMod |= (long) 64;
		__flagsNul |= (long) 64;
	}

	/**
	 * Calculates codUnidad column sum.<br>
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @return codUnidad column sum
	 * @throws SQLException
	 */
	public static double sumCodUnidad(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "COD_UNIDAD");
	}

	/**
	 * Checks if codUnidad column is null.<br>
	 * 
	 * @return true if codUnidad column is null
	 */
	public boolean isNullCodUnidad()
	{
		return ((__flagsNul & (long) 64) != 0);
	}

/***************************************
 * Booleans - indHabilitado
 ***************************************/
	/**
	 * Gets boolean column indHabilitado.<br>
	 * 
	 * @return indHabilitado column value
	 */
	public boolean getIndHabilitado()
	{
		return indHabilitado;
	}

	/**
	 * Sets value in column indHabilitado.<br>
	 * 
	 * @param _indHabilitado
	 *            The new value
	 */
	public void setIndHabilitado(boolean _indHabilitado)
	{
		indHabilitado = _indHabilitado;
		__flagsMod |= (long) 128;
		__flagsNul &= ( ~ (long) 128);
	}

	/**
	 * Sets indHabilitado column value to null.<br>
	 */
	public void setNullIndHabilitado()
	{
		indHabilitado = false;
		__flagsMod |= (long) 128;
		__flagsNul |= (long) 128;
	}

	/**
	 * Calculates numeric column indHabilitado sum.<br>
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @return indHabilitado column sum
	 * @throws SQLException
	 */
	public static double sumIndHabilitado(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "IND_HABILITADO");
	}

	/**
	 * Checks if indHabilitado column is null.<br>
	 * 
	 * @return true if indHabilitado column is null
	 */
	public boolean isNullIndHabilitado()
	{
		return ((__flagsNul & (long) 128) != 0);
	}

/***************************************
 * Basics - codMagnitudCmb
 ***************************************/
	/**
	 * Gets codMagnitudCmb column value.<br>
	 * 
	 * @return codMagnitudCmb column value
	 */
	public long getCodMagnitudCmb()
	{
		return codMagnitudCmb;
	}

	/**
	 * Sets codMagnitudCmb column value.<br>
	 * 
	 * @param _codMagnitudCmb
	 *            The new value
	 */
	public void setCodMagnitudCmb(long _codMagnitudCmb)
	{
		codMagnitudCmb = _codMagnitudCmb;
		__flagsMod |= (long) 256;
		__flagsNul &= ( ~ (long) 256);
	}

	/**
	 * Sets codMagnitudCmb column value to null.<br>
	 */
	public void setNullCodMagnitudCmb()
	{
		codMagnitudCmb = 0;
		__flagsMod |= (long) 256;
		__flagsNul |= (long) 256;
	}

	/**
	 * Calculates codMagnitudCmb column sum.<br>
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @return codMagnitudCmb column sum
	 * @throws SQLException
	 */
	public static double sumCodMagnitudCmb(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MAGNITUD_CMB");
	}

	/**
	 * Checks if codMagnitudCmb column is null.<br>
	 * 
	 * @return true if codMagnitudCmb column is null
	 */
	public boolean isNullCodMagnitudCmb()
	{
		return ((__flagsNul & (long) 256) != 0);
	}

	/**
	 * Generates a copy of current instance.<br>
	 * 
	 * @return returns a copy of current instance
	 */
	public CenopePadiConfigCmb copy()
	{
		CenopePadiConfigCmb newObj = new CenopePadiConfigCmb();
		if ((__flagsNul & (long) 1) != 0)
		{
			newObj.setNullIdPadiConfigCmb();
		}
		else
		{
			newObj.setIdPadiConfigCmb(getIdPadiConfigCmb());
		}
		if ((__flagsNul & (long) 2) != 0)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if ((__flagsNul & (long) 4) != 0)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if ((__flagsNul & (long) 8) != 0)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if ((__flagsNul & (long) 16) != 0)
		{
			newObj.setNullCodNodoAsociado();
		}
		else
		{
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		}
		if ((__flagsNul & (long) 32) != 0)
		{
			newObj.setNullCodCombustible();
		}
		else
		{
			newObj.setCodCombustible(getCodCombustible());
		}
		if ((__flagsNul & (long) 64) != 0)
		{
			newObj.setNullCodUnidad();
		}
		else
		{
			newObj.setCodUnidad(getCodUnidad());
		}
		if ((__flagsNul & (long) 128) != 0)
		{
			newObj.setNullIndHabilitado();
		}
		else
		{
			newObj.setIndHabilitado(getIndHabilitado());
		}
		if ((__flagsNul & (long) 256) != 0)
		{
			newObj.setNullCodMagnitudCmb();
		}
		else
		{
			newObj.setCodMagnitudCmb(getCodMagnitudCmb());
		}
		return newObj;
	}

	/**
	 * Initialices modified flags for all columns.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= ( ~ (long) 1);
		__flagsMod &= ( ~ (long) 2);
		__flagsMod &= ( ~ (long) 4);
		__flagsMod &= ( ~ (long) 8);
		__flagsMod &= ( ~ (long) 16);
		__flagsMod &= ( ~ (long) 32);
		__flagsMod &= ( ~ (long) 64);
		__flagsMod &= ( ~ (long) 128);
		__flagsMod &= ( ~ (long) 256);
	}

	/**
	 * Marks all modified flags for all columns.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= (long) 1;
		__flagsMod |= (long) 2;
		__flagsMod |= (long) 4;
		__flagsMod |= (long) 8;
		__flagsMod |= (long) 16;
		__flagsMod |= (long) 32;
		__flagsMod |= (long) 64;
		__flagsMod |= (long) 128;
		__flagsMod |= (long) 256;
	}

	/**
	 * Insert current object into database. Only data which has been modified will be inserted; optimistLock is always inserted with
	 * value 1.
	 * 
	 * @param _connection
	 *            The database connection
	 * @return true if record is inserted
	 * @throws SQLException
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(156);
		StringBuffer strValues = new StringBuffer(27);
		{
			char cFirstTime = ' ';
			if ((__flagsMod & (long) 1) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_PADI_CONFIG_CMB");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 2) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_USUARIO_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 4) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("FEC_HOR_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 16) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_NODO_ASOCIADO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 32) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_COMBUSTIBLE");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 64) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_UNIDAD");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 128) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("IND_HABILITADO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
			if ((__flagsMod & (long) 256) != 0)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_MAGNITUD_CMB");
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
		}
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_CONFIG_CMB(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & (long) 1) != 0)
			{
				if ((__flagsNul & (long) 1) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPadiConfigCmb);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 2) != 0)
			{
				if ((__flagsNul & (long) 2) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 4) != 0)
			{
				if ((__flagsNul & (long) 4) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 16) != 0)
			{
				if ((__flagsNul & (long) 16) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codNodoAsociado);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 32) != 0)
			{
				if ((__flagsNul & (long) 32) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codCombustible);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 64) != 0)
			{
				if ((__flagsNul & (long) 64) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, codUnidad);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 128) != 0)
			{
				if ((__flagsNul & (long) 128) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else if (indHabilitado)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if ((__flagsMod & (long) 256) != 0)
			{
				if ((__flagsNul & (long) 256) != 0)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, codMagnitudCmb);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Insert current object into database. All data will be inserted; optimistLock is always inserted with value 1.
	 * 
	 * @param _connection
	 *            The database connection
	 * @return true if record is inserted
	 * @throws SQLException
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & (long) 1) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPadiConfigCmb);
			}
			iIndex++;
			if ((__flagsNul & (long) 2) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if ((__flagsNul & (long) 4) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if ((__flagsNul & (long) 16) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codNodoAsociado);
			}
			iIndex++;
			if ((__flagsNul & (long) 32) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codCombustible);
			}
			iIndex++;
			if ((__flagsNul & (long) 64) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codUnidad);
			}
			iIndex++;
			if ((__flagsNul & (long) 128) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (indHabilitado) ? 1 : 0);
			}
			iIndex++;
			if ((__flagsNul & (long) 256) != 0)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codMagnitudCmb);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Updates current object. Only modified values are updated. The optimistLock column is advanced to its next value (1 after 99) and
	 * saved in the current object.
	 * 
	 * @param _connection
	 *            The database connection
	 * @return true if record is updated
	 * @throws SQLException,
	 *             GcgcCorruptedRegisterException
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(174);
		{
			char cFirstTime = ' ';
			boolean hasColumnToUpdate = false;
			long lNextOptimistLock = 1;
			if ((__flagsMod & (long) 1) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_PADI_CONFIG_CMB");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 2) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_USUARIO_ACT");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 4) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("FEC_HOR_ACT");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 16) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_NODO_ASOCIADO");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 32) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_COMBUSTIBLE");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 64) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_UNIDAD");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 128) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("IND_HABILITADO");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if ((__flagsMod & (long) 256) != 0)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_MAGNITUD_CMB");
				strSet.append("=?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			if (hasColumnToUpdate == true)
			{
				StringBuffer strSentence = new StringBuffer(81 + strSet.length());
				strSentence.append("UPDATE CENOPE_PADI_CONFIG_CMB SET ");
				strSentence.append(strSet);
				strSentence.append(" WHERE ID_PADI_CONFIG_CMB=? AND OPTIMIST_LOCK=?");
				java.sql.PreparedStatement psUpdate = null;
				int iIndex = 1;
				try
				{
					psUpdate = _connection.prepareStatement(strSentence.toString());
					if ((__flagsMod & (long) 1) != 0)
					{
						if ((__flagsNul & (long) 1) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, idPadiConfigCmb);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 2) != 0)
					{
						if ((__flagsNul & (long) 2) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, codUsuarioAct);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 4) != 0)
					{
						if ((__flagsNul & (long) 4) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.DATE);
						}
						else
						{
							psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 16) != 0)
					{
						if ((__flagsNul & (long) 16) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, codNodoAsociado);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 32) != 0)
					{
						if ((__flagsNul & (long) 32) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, codCombustible);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 64) != 0)
					{
						if ((__flagsNul & (long) 64) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, codUnidad);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 128) != 0)
					{
						if ((__flagsNul & (long) 128) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
						else if (indHabilitado)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
						iIndex++;
					}
					if ((__flagsMod & (long) 256) != 0)
					{
						if ((__flagsNul & (long) 256) != 0)
						{
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, codMagnitudCmb);
						}
						iIndex++;
					}
					if (optimistLock < 99)
					{
						lNextOptimistLock = optimistLock + 1;
					}
					else
					{
						lNextOptimistLock = 1;
					}
					psUpdate.setLong(iIndex, lNextOptimistLock);
					iIndex++;
					psUpdate.setLong(iIndex, idPadiConfigCmb);
					iIndex++;
					psUpdate.setLong(iIndex, optimistLock);
					if (psUpdate.executeUpdate() == 0)
					{
						throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_CMB");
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
		}
		return true;
	}

	/**
	 * Deletes current object. Uses optimistLock column to control version of current object is correct.
	 * 
	 * @param _connection
	 *            The database connection
	 * @return true if record is deletes
	 * @throws SQLException,
	 *             GcgcCorruptedRegisterException
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPadiConfigCmb);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_CMB");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Marca todas las columnas como modificadas.
		setModifiedFlags();
		return true;
	}

	/**
	 * Reload data from database.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _idPadiConfigCmb
	 *            The column tu search
	 * @return A instance of CenopePadiConfigCmb or null is row doesn't exists
	 * @throws SQLException
	 */
	public static CenopePadiConfigCmb read(java.sql.Connection _connection, long _idPadiConfigCmb) throws java.sql.SQLException
	{
		CenopePadiConfigCmb refCenopePadiConfigCmb = new CenopePadiConfigCmb();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPadiConfigCmb);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePadiConfigCmb.loadResultSet(rs);
		}
		else
		{
			refCenopePadiConfigCmb = null;
		}
		ps.close();
		return refCenopePadiConfigCmb;
	}

	/**
	 * Load data in current object from ResultSet.
	 * 
	 * @param _rs
	 *            The database cursor
	 * @throws SQLException
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
	{
		idPadiConfigCmb = _rs.getLong("ID_PADI_CONFIG_CMB");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 1 : __flagsNul & ( ~ (long) 1));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 2 : __flagsNul & ( ~ (long) 2));
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 4 : __flagsNul & ( ~ (long) 4));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 8 : __flagsNul & ( ~ (long) 8));
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 16 : __flagsNul & ( ~ (long) 16));
		codCombustible = _rs.getString("COD_COMBUSTIBLE");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 32 : __flagsNul & ( ~ (long) 32));
		codUnidad = _rs.getLong("COD_UNIDAD");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 64 : __flagsNul & ( ~ (long) 64));
		indHabilitado = _rs.getBoolean("IND_HABILITADO");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 128 : __flagsNul & ( ~ (long) 128));
		codMagnitudCmb = _rs.getLong("COD_MAGNITUD_CMB");
		__flagsNul = (short) ((_rs.wasNull()) ? __flagsNul | (long) 256 : __flagsNul & ( ~ (long) 256));
		resetModifiedFlags();
	}

	/**
	 * Finds all rows matching the SQL restriction.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restrictions
	 * @param _sort
	 *            SQL sort
	 * @return A set of CenopePadiConfigCmb which mathces the criteria
	 * @throws SQLException
	 */
	public static java.util.Vector search(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort)
			throws java.sql.SQLException
	{
		java.lang.String query = "SELECT * FROM CENOPE_PADI_CONFIG_CMB ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopePadiConfigCmbes = new java.util.Vector();
		while (ls_rs.next())
		{
			CenopePadiConfigCmb myCenopePadiConfigCmb = new CenopePadiConfigCmb();
			myCenopePadiConfigCmb.loadResultSet(ls_rs);
			myCenopePadiConfigCmbes.addElement(myCenopePadiConfigCmb);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiConfigCmbes;
	}

	/**
	 * Finds all rows matching the SQL restriction.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restrictions
	 * @param _sort
	 *            SQL sort
	 * @return A set of CenopePadiConfigCmb which mathces the criteria
	 * @throws SQLException
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort)
			throws java.sql.SQLException
	{
		java.lang.String query = "SELECT * FROM CENOPE_PADI_CONFIG_CMB ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopePadiConfigCmbes = new SQLIterator(ls_rs);
		return itCenopePadiConfigCmbes;
	}

	/**
	 * Counts the number of rows matching the SQL restriction.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restrictions
	 * @return Number of rows which matches the criteria
	 * @throws SQLException
	 */
	public static long countByCriteria(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		java.lang.String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONFIG_CMB ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Executs a sum for a determinated column and a set of rows found during the criteria.
	 * 
	 * @param _connection
	 *            Database connection
	 * @param _where
	 *            SQL restrictions
	 * @param _columnName
	 *            Column name executed sum
	 * @return Sum of column calculated over all rows found during criteria
	 * @throws SQLException
	 */
	private static double sumByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName)
			throws java.sql.SQLException
	{
		java.lang.String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONFIG_CMB ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Executes an SQL statement based on FUNCTION(). It will return object generate in call to function.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restriction
	 * @param _columnName
	 *            Column name calculated by FUNCTION()
	 * @param _function
	 *            Function
	 * @return Object calculated by the function (numbers as Double, timestamps as Date), or null if no row is found
	 * @throws SQLException
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName,
			java.lang.String _function) throws java.sql.SQLException
	{
		java.lang.String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONFIG_CMB ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Executes a select with MAX() SQL sentence with a criteria and a given column.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restriction
	 * @param _columnName
	 *            Column name calculated in MAX()
	 * @return Object calculated by MAX(). If there is no object found, then this method will return null
	 * @throws SQLException
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Executes a select with MIN() SQL sentence with a criteria and a given column.
	 * 
	 * @param _connection
	 *            The database connection
	 * @param _where
	 *            SQL restrictions
	 * @param _columnName
	 *            Column name calculated in MIN()
	 * @return Object calculated by MIN(). If there is no object found, then this method will return null
	 * @throws SQLException
	 */
	public static Object minByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Search a table and get a new identifier for the given column.
	 * 
	 * @param _connection
	 *            Database connection
	 * @throws SQLException
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException
	{
		setIdPadiConfigCmb(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_PADI_CONFIG_CMB", getClass().getName(), _connection));
	}

	/**
	 * Search a table and get a new identifier for the given column.
	 * 
	 * @throws SQLException
	 */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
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
	 * Implementation of methods in ISQLIterator using a SQL ResultSet object.<br>
	 * 
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator
	{

		/** Database cursor */
		java.sql.ResultSet rs;

		/** Flag which indicates that the ResultSet cursor has more rows */
		boolean ne;

		/**
		 * Creates a new instace of database cursor wrapper.
		 * 
		 * @param _rs
		 *            Database cursor
		 * @throws SQLException
		 */
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			super();
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Checks it the database cursor has more rows.
		 * 
		 * @return true if it is possible to call next() method and obtain a new element
		 * @throws SQLException
		 */
		@Override
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		/**
		 * Returns next row selected in database cursor. The return object is a copy of the data found in the current row of database cursor.
		 * 
		 * @return The data row packed into a object
		 * @throws SQLException
		 */
		public java.lang.Object next() throws java.sql.SQLException
		{
			if (hasNext())
			{
				CenopePadiConfigCmb myCenopePadiConfigCmb = new CenopePadiConfigCmb();
				myCenopePadiConfigCmb.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiConfigCmb;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Close database cursor resource.
		 * 
		 * @throws SQLException
		 */
		@Override
		public void close() throws java.sql.SQLException
		{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
