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

public class CenopeConfigCounter
{
	/* SQL statements */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_CONFIG_COUNTER(ID_CONFIG_COUNTER,COD_USUARIO_ACT,FEC_HOR_ACT,NUM_MIN_PER_MEDIDA,COD_INSTALACION,NUM_ORDEN,COD_PARAMETRO_PI,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_CONFIG_COUNTER WHERE ID_CONFIG_COUNTER=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_CONFIG_COUNTER WHERE ID_CONFIG_COUNTER=?";

	/* Attributes */
	private long idConfigCounter;

	private boolean idConfigCounterNull = true;

	private boolean idConfigCounterModified = false;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private long numMinPerMedida;

	private boolean numMinPerMedidaNull = true;

	private boolean numMinPerMedidaModified = false;

	private String codInstalacion;

	private boolean codInstalacionNull = true;

	private boolean codInstalacionModified = false;

	private long numOrden;

	private boolean numOrdenNull = true;

	private boolean numOrdenModified = false;

	private String codParametroPi;

	private boolean codParametroPiNull = true;

	private boolean codParametroPiModified = false;

	private String codUnidad;

	private boolean codUnidadNull = true;

	private boolean codUnidadModified = false;


	/**
	 * Get the IdConfigCounter attribute of the CenopeConfigCounter object
	 *
	 * @return The idConfigCounter value
	 */
	public long getIdConfigCounter()
	{
		return idConfigCounter;
	}


	/**
	 * Set the IdConfigCounter attribute of the CenopeConfigCounter object
	 *
	 * @param _idConfigCounter The new idConfigCounter value
	 */
	public void setIdConfigCounter(long _idConfigCounter)
	{
		idConfigCounter = _idConfigCounter;

		idConfigCounterModified = true;

		idConfigCounterNull = false;
	}


	/**
	 * Set the IdConfigCounter attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullIdConfigCounter()
	{
		idConfigCounter = 0;

		idConfigCounterModified = true;

		idConfigCounterNull = true;
	}


	/**
	 * Sum all records in a condition in IdConfigCounter
	 *
	 * @param _connection The connection to use
	 * @param _where The string with column and condition to use
	 * @return The sum of idConfigCounter attribute on all records
	 * @exception SQLException Thrown by connection object
	 */
	public static double sumIdConfigCounter(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CONFIG_COUNTER");
	}


	/**
	 * Find out whether the IdConfigCounter is null.
	 *
	 * @return true if IdConfigCounter is null; otherwise false
	 */
	public boolean isNullIdConfigCounter()
	{
		return idConfigCounterNull;
	}


	/**
	 * Get the CodUsuarioAct attribute of the CenopeConfigCounter object
	 *
	 * @return The codUsuarioAct value
	 */
	public String getCodUsuarioAct()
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
	 * Set the CodUsuarioAct attribute of the CenopeConfigCounter object
	 *
	 * @param _codUsuarioAct The new codUsuarioAct value
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;

		codUsuarioActModified = true;

		codUsuarioActNull = (codUsuarioAct == null);
	}


	/**
	 * Set the CodUsuarioAct attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;

		codUsuarioActModified = true;

		codUsuarioActNull = true;
	}


	/**
	 * Find out whether the CodUsuarioAct is null.
	 *
	 * @return true if CodUsuarioAct is null; otherwise false
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}


	/**
	 * Get the FecHorAct attribute of the CenopeConfigCounter object
	 *
	 * @return The fecHorAct value
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}


	/**
	 * Set the FecHorAct attribute of the CenopeConfigCounter object.
	 *
	 * @param _fecHorAct The new fecHorAct value
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);

		fecHorActModified = true;

		fecHorActNull = (fecHorAct == null);
	}


	/**
	 * Set the FecHorAct attribute of the CenopeConfigCounter object controlling
	 * the time.
	 *
	 * @param _fecHorAct The new fecHorAct value
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;

		fecHorActModified = true;

		fecHorActNull = (fecHorAct == null);
	}


	/**
	 * Set the FecHorAct attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;

		fecHorActModified = true;

		fecHorActNull = true;
	}


	/**
	 * Find out whether the FecHorAct is null.
	 *
	 * @return true if FecHorAct is null; otherwise false
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}


	/**
	 * Get the OptimistLock attribute of the CenopeConfigCounter object
	 *
	 * @return The optimistLock value
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}


	/**
	 * Set the OptimistLock attribute of the CenopeConfigCounter object
	 *
	 * @param _optimistLock The new optimistLock value
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;

		optimistLockModified = true;

		optimistLockNull = false;
	}


	/**
	 * Set the OptimistLock attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;

		optimistLockModified = true;

		optimistLockNull = true;
	}


	/**
	 * Sum all records in a condition in OptimistLock
	 *
	 * @param _connection The connection to use
	 * @param _where The string with column and condition to use
	 * @return The sum of optimistLock attribute on all records
	 * @exception SQLException Thrown by connection object
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	/**
	 * Find out whether the OptimistLock is null.
	 *
	 * @return true if OptimistLock is null; otherwise false
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


	/**
	 * Get the NumMinPerMedida attribute of the CenopeConfigCounter object
	 *
	 * @return The numMinPerMedida value
	 */
	public long getNumMinPerMedida()
	{
		return numMinPerMedida;
	}


	/**
	 * Set the NumMinPerMedida attribute of the CenopeConfigCounter object
	 *
	 * @param _numMinPerMedida The new numMinPerMedida value
	 */
	public void setNumMinPerMedida(long _numMinPerMedida)
	{
		numMinPerMedida = _numMinPerMedida;

		numMinPerMedidaModified = true;

		numMinPerMedidaNull = false;
	}


	/**
	 * Set the NumMinPerMedida attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullNumMinPerMedida()
	{
		numMinPerMedida = 0;

		numMinPerMedidaModified = true;

		numMinPerMedidaNull = true;
	}


	/**
	 * Sum all records in a condition in NumMinPerMedida
	 *
	 * @param _connection The connection to use
	 * @param _where The string with column and condition to use
	 * @return The sum of numMinPerMedida attribute on all records
	 * @exception SQLException Thrown by connection object
	 */
	public static double sumNumMinPerMedida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_MIN_PER_MEDIDA");
	}


	/**
	 * Find out whether the NumMinPerMedida is null.
	 *
	 * @return true if NumMinPerMedida is null; otherwise false
	 */
	public boolean isNullNumMinPerMedida()
	{
		return numMinPerMedidaNull;
	}


	/**
	 * Get the CodInstalacion attribute of the CenopeConfigCounter object
	 *
	 * @return The codInstalacion value
	 */
	public String getCodInstalacion()
	{
		if (codInstalacion == null)
		{
			return "";
		}

		if (codInstalacion.equals("null"))
		{
			return "";
		}

		return codInstalacion;
	}


	/**
	 * Set the CodInstalacion attribute of the CenopeConfigCounter object
	 *
	 * @param _codInstalacion The new codInstalacion value
	 */
	public void setCodInstalacion(String _codInstalacion)
	{
		codInstalacion = _codInstalacion;

		codInstalacionModified = true;

		codInstalacionNull = (codInstalacion == null);
	}


	/**
	 * Set the CodInstalacion attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullCodInstalacion()
	{
		codInstalacion = null;

		codInstalacionModified = true;

		codInstalacionNull = true;
	}


	/**
	 * Find out whether the CodInstalacion is null.
	 *
	 * @return true if CodInstalacion is null; otherwise false
	 */
	public boolean isNullCodInstalacion()
	{
		return codInstalacionNull;
	}


	/**
	 * Get the NumOrden attribute of the CenopeConfigCounter object
	 *
	 * @return The numOrden value
	 */
	public long getNumOrden()
	{
		return numOrden;
	}


	/**
	 * Set the NumOrden attribute of the CenopeConfigCounter object
	 *
	 * @param _numOrden The new numOrden value
	 */
	public void setNumOrden(long _numOrden)
	{
		numOrden = _numOrden;

		numOrdenModified = true;

		numOrdenNull = false;
	}


	/**
	 * Set the NumOrden attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullNumOrden()
	{
		numOrden = 0;

		numOrdenModified = true;

		numOrdenNull = true;
	}


	/**
	 * Sum all records in a condition in NumOrden
	 *
	 * @param _connection The connection to use
	 * @param _where The string with column and condition to use
	 * @return The sum of numOrden attribute on all records
	 * @exception SQLException Thrown by connection object
	 */
	public static double sumNumOrden(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}


	/**
	 * Find out whether the NumOrden is null.
	 *
	 * @return true if NumOrden is null; otherwise false
	 */
	public boolean isNullNumOrden()
	{
		return numOrdenNull;
	}


	/**
	 * Get the CodParametroPi attribute of the CenopeConfigCounter object
	 *
	 * @return The codParametroPi value
	 */
	public String getCodParametroPi()
	{
		if (codParametroPi == null)
		{
			return "";
		}

		if (codParametroPi.equals("null"))
		{
			return "";
		}

		return codParametroPi;
	}


	/**
	 * Set the CodParametroPi attribute of the CenopeConfigCounter object
	 *
	 * @param _codParametroPi The new codParametroPi value
	 */
	public void setCodParametroPi(String _codParametroPi)
	{
		codParametroPi = _codParametroPi;

		codParametroPiModified = true;

		codParametroPiNull = (codParametroPi == null);
	}


	/**
	 * Set the CodParametroPi attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullCodParametroPi()
	{
		codParametroPi = null;

		codParametroPiModified = true;

		codParametroPiNull = true;
	}


	/**
	 * Find out whether the CodParametroPi is null.
	 *
	 * @return true if CodParametroPi is null; otherwise false
	 */
	public boolean isNullCodParametroPi()
	{
		return codParametroPiNull;
	}


	/**
	 * Get the CodUnidad attribute of the CenopeConfigCounter object
	 *
	 * @return The codUnidad value
	 */
	public String getCodUnidad()
	{
		if (codUnidad == null)
		{
			return "";
		}

		if (codUnidad.equals("null"))
		{
			return "";
		}

		return codUnidad;
	}


	/**
	 * Set the CodUnidad attribute of the CenopeConfigCounter object
	 *
	 * @param _codUnidad The new codUnidad value
	 */
	public void setCodUnidad(String _codUnidad)
	{
		codUnidad = _codUnidad;

		codUnidadModified = true;

		codUnidadNull = (codUnidad == null);
	}


	/**
	 * Set the CodUnidad attribute of the CenopeConfigCounter object to null
	 *
	 */
	public void setNullCodUnidad()
	{
		codUnidad = null;

		codUnidadModified = true;

		codUnidadNull = true;
	}


	/**
	 * Find out whether the CodUnidad is null.
	 *
	 * @return true if CodUnidad is null; otherwise false
	 */
	public boolean isNullCodUnidad()
	{
		return codUnidadNull;
	}


	/**
	 * Copy this object attributes into a new object.
	 *
	 * @return The object where the object attributes has been copied
	 */
	public CenopeConfigCounter copy()
	{
		CenopeConfigCounter newObj = new CenopeConfigCounter();

		if (idConfigCounterNull)
		{
			newObj.setNullIdConfigCounter();
		}
		else
		{
			newObj.setIdConfigCounter(getIdConfigCounter());
		}

		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}

		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		if (numMinPerMedidaNull)
		{
			newObj.setNullNumMinPerMedida();
		}
		else
		{
			newObj.setNumMinPerMedida(getNumMinPerMedida());
		}

		if (codInstalacionNull)
		{
			newObj.setNullCodInstalacion();
		}
		else
		{
			newObj.setCodInstalacion(getCodInstalacion());
		}

		if (numOrdenNull)
		{
			newObj.setNullNumOrden();
		}
		else
		{
			newObj.setNumOrden(getNumOrden());
		}

		if (codParametroPiNull)
		{
			newObj.setNullCodParametroPi();
		}
		else
		{
			newObj.setCodParametroPi(getCodParametroPi());
		}

		if (codUnidadNull)
		{
			newObj.setNullCodUnidad();
		}
		else
		{
			newObj.setCodUnidad(getCodUnidad());
		}

		return newObj;
	}


	/**
	 * Reset the modification attributes
	 *
	 */
	protected void resetModifiedFlags()
	{
		idConfigCounterModified = false;

		codUsuarioActModified = false;

		fecHorActModified = false;

		optimistLockModified = false;

		numMinPerMedidaModified = false;

		codInstalacionModified = false;

		numOrdenModified = false;

		codParametroPiModified = false;

		codUnidadModified = false;
	}


	/**
	 * Set all modification attributes
	 *
	 */
	protected void setModifiedFlags()
	{
		idConfigCounterModified = true;

		codUsuarioActModified = true;

		fecHorActModified = true;

		optimistLockModified = true;

		numMinPerMedidaModified = true;

		codInstalacionModified = true;

		numOrdenModified = true;

		codParametroPiModified = true;

		codUnidadModified = true;
	}


	/**
	 * Insert the object obj on the table CENOPE_CONFIG_COUNTER.
	 *
	 * @param _connection The connection to use
	 * @return Always true
	 * @exception SQLException Thrown by connection object
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		/* Construct the sentence */
		StringBuffer strColumns = new StringBuffer(151);

		StringBuffer strValues = new StringBuffer(27);

		char cFirstTime = ' ';

		if (idConfigCounterModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("ID_CONFIG_COUNTER");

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

		if (numMinPerMedidaModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("NUM_MIN_PER_MEDIDA");

			strColumns.append('"');

			strValues.append(cFirstTime);

			strValues.append('?');

			cFirstTime = ',';
		}

		if (codInstalacionModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("COD_INSTALACION");

			strColumns.append('"');

			strValues.append(cFirstTime);

			strValues.append('?');

			cFirstTime = ',';
		}

		if (numOrdenModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("NUM_ORDEN");

			strColumns.append('"');

			strValues.append(cFirstTime);

			strValues.append('?');

			cFirstTime = ',';
		}

		if (codParametroPiModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("COD_PARAMETRO_PI");

			strColumns.append('"');

			strValues.append(cFirstTime);

			strValues.append('?');

			cFirstTime = ',';
		}

		if (codUnidadModified)
		{
			strColumns.append(cFirstTime);

			strColumns.append('"');

			strColumns.append("COD_UNIDAD");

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

		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_CONFIG_COUNTER(");

		strSentence.append(strColumns);

		strSentence.append(") VALUES (");

		strSentence.append(strValues);

		strSentence.append(")");

		PreparedStatement ps = null;

		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idConfigCounterModified)
			{
				if (idConfigCounterNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idConfigCounter);
				}

				iIndex++;
			}

			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}

				iIndex++;
			}

			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}

				iIndex++;
			}

			if (numMinPerMedidaModified)
			{
				if (numMinPerMedidaNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, numMinPerMedida);
				}

				iIndex++;
			}

			if (codInstalacionModified)
			{
				if (codInstalacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codInstalacion);
				}

				iIndex++;
			}

			if (numOrdenModified)
			{
				if (numOrdenNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, numOrden);
				}

				iIndex++;
			}

			if (codParametroPiModified)
			{
				if (codParametroPiNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codParametroPi);
				}

				iIndex++;
			}

			if (codUnidadModified)
			{
				if (codUnidadNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUnidad);
				}

				iIndex++;
			}

			ps.setLong(iIndex, 1);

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
	 * Insert all the object columns on the table CENOPE_CONFIG_COUNTER.
	 *
	 * @param _connection The connection to use
	 * @return Always true
	 * @exception SQLException Thrown by connection object
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;

		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idConfigCounterNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idConfigCounter);
			}

			iIndex++;

			if (codUsuarioActNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}

			iIndex++;

			if (fecHorActNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}

			iIndex++;

			if (numMinPerMedidaNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, numMinPerMedida);
			}

			iIndex++;

			if (codInstalacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codInstalacion);
			}

			iIndex++;

			if (numOrdenNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, numOrden);
			}

			iIndex++;

			if (codParametroPiNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codParametroPi);
			}

			iIndex++;

			if (codUnidadNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUnidad);
			}

			iIndex++;

			ps.setLong(iIndex, 1);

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
	 * Update the object data in table CENOPE_CONFIG_COUNTER
	 *
	 * @param _connection The connection to use
	 * @return Always true
	 * @exception SQLException Thrown by connection object
	 * @exception GcgcCorruptedRegisterException Thrown if the update violates the optimist lock
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(169);

		char cFirstTime = ' ';

		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1L;

		/* Prepare statement */
		if (idConfigCounterModified)
		{
			strSet.append(cFirstTime);

			strSet.append("ID_CONFIG_COUNTER");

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

		if (numMinPerMedidaModified)
		{
			strSet.append(cFirstTime);

			strSet.append("NUM_MIN_PER_MEDIDA");

			strSet.append("=?");

			cFirstTime = ',';

			hasColumnToUpdate = true;
		}

		if (codInstalacionModified)
		{
			strSet.append(cFirstTime);

			strSet.append("COD_INSTALACION");

			strSet.append("=?");

			cFirstTime = ',';

			hasColumnToUpdate = true;
		}

		if (numOrdenModified)
		{
			strSet.append(cFirstTime);

			strSet.append("NUM_ORDEN");

			strSet.append("=?");

			cFirstTime = ',';

			hasColumnToUpdate = true;
		}

		if (codParametroPiModified)
		{
			strSet.append(cFirstTime);

			strSet.append("COD_PARAMETRO_PI");

			strSet.append("=?");

			cFirstTime = ',';

			hasColumnToUpdate = true;
		}

		if (codUnidadModified)
		{
			strSet.append(cFirstTime);

			strSet.append("COD_UNIDAD");

			strSet.append("=?");

			cFirstTime = ',';

			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);

		strSet.append("OPTIMIST_LOCK");

		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());

			strSentence.append("UPDATE CENOPE_CONFIG_COUNTER SET ");

			strSentence.append(strSet);

			strSentence.append(" WHERE ID_CONFIG_COUNTER=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;

			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idConfigCounterModified)
				{
					if (idConfigCounterNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idConfigCounter);
					}

					iIndex++;
				}

				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}

					iIndex++;
				}

				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}

					iIndex++;
				}

				if (numMinPerMedidaModified)
				{
					if (numMinPerMedidaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, numMinPerMedida);
					}

					iIndex++;
				}

				if (codInstalacionModified)
				{
					if (codInstalacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codInstalacion);
					}

					iIndex++;
				}

				if (numOrdenModified)
				{
					if (numOrdenNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, numOrden);
					}

					iIndex++;
				}

				if (codParametroPiModified)
				{
					if (codParametroPiNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codParametroPi);
					}

					iIndex++;
				}

				if (codUnidadModified)
				{
					if (codUnidadNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUnidad);
					}

					iIndex++;
				}

				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1L;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);

				iIndex++;

				psUpdate.setLong(iIndex, idConfigCounter);

				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COUNTER");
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
	}


	/**
	 * Delete any register in the table CENOPE_CONFIG_COUNTER using the object primary key
	 *
	 * @param _connection The connection to use
	 * @return Always true
	 * @exception SQLException Thrown by connection object
	 * @exception GcgcCorruptedRegisterException Thrown if the delete violates the optimist lock
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;

		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idConfigCounter);

			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COUNTER");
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
	 * Find a register in the table CENOPE_CONFIG_COUNTER using the primary key
	 *
	 * @param _connection The connection to use
	 * @param _idConfigCounter The idConfigCounter value
	 * @return The CenopeConfigCounter object using the primary key
	 * @exception SQLException Thrown by connection object
	 */
	public static CenopeConfigCounter read(Connection _connection, long _idConfigCounter)
		throws SQLException
	{
		CenopeConfigCounter refCenopeConfigCounter = new CenopeConfigCounter();

		PreparedStatement ps = null;

		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idConfigCounter);

		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeConfigCounter.loadResultSet(rs);
		}
		else
		{
			refCenopeConfigCounter = null;
		}

		ps.close();

		return refCenopeConfigCounter;
	}


	/**
	 * Fill all the attributes with data prefetched on a ResultSet object
	 *
	 * @param _rs A ResultSet using the right select list
	 * @exception SQLException Thrown by ResultSet object
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idConfigCounter = _rs.getLong("ID_CONFIG_COUNTER");

		idConfigCounterNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");

		codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}

		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");

		optimistLockNull = _rs.wasNull();

		numMinPerMedida = _rs.getLong("NUM_MIN_PER_MEDIDA");

		numMinPerMedidaNull = _rs.wasNull();

		codInstalacion = _rs.getString("COD_INSTALACION");

		codInstalacionNull = _rs.wasNull();

		numOrden = _rs.getLong("NUM_ORDEN");

		numOrdenNull = _rs.wasNull();

		codParametroPi = _rs.getString("COD_PARAMETRO_PI");

		codParametroPiNull = _rs.wasNull();

		codUnidad = _rs.getString("COD_UNIDAD");

		codUnidadNull = _rs.wasNull();

		resetModifiedFlags();
	}


	/**
	 * Return a vector with all this objects which are selected
	 * using a condition and sorted using another one
	 *
	 * @param _connection The connection to use
	 * @param _where The sting with the condition
	 * @param _sort The sort condition
	 * @return A Vector with all objects that have been selected
	 * @exception SQLException Thrown by connection object
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CONFIG_COUNTER ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeConfigCounteres = new Vector();

		while (ls_rs.next())
		{
			CenopeConfigCounter myCenopeConfigCounter = new CenopeConfigCounter();

			myCenopeConfigCounter.loadResultSet(ls_rs);

			myCenopeConfigCounteres.addElement(myCenopeConfigCounter);
		}

		ls_rs.close();

		myStatement.close();

		return myCenopeConfigCounteres;
	}


	/**
	 * Return all this objects which are selected using a condition and sorted using another one
	 *
	 * @param _connection The connection to use
	 * @param _where The sting with the condition
	 * @param _sort The sort condition
	 * @return An ISQLIterator with all objects that have been selected
	 * @exception SQLException Thrown by connection object
	 */
	public static ISQLIterator searchIterator(
		Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CONFIG_COUNTER ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeConfigCounteres = new SQLIterator(ls_rs);

		return itCenopeConfigCounteres;
	}


	/**
	 * Count objects in the database using a custom condition
	 *
	 * @param _connection The connection to use
	 * @param _where The WHERE clause to use. Null indicates you want to count the whole table.
	 * @return The number of registers in the database
	 * @exception SQLException Thrown by connection object
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query =
			"SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_COUNTER " +
			(((_where != null) && (_where.trim().length() > 0)) ? ("WHERE " + _where + " ") : "");

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();

		myStatement.close();

		return ll_recordCount;
	}


	/**
	 * Sum registers (only numeric columns)
	 *
	 * @param _connection The connection to use
	 * @param _where The WHERE clause to use. Null indicates you want to sum the whole table.
	 * @param _columnName The column name
	 * @return the sum of this column for all registers fulfilled the WHERE condition
	 * @exception SQLException Thrown by connection object
	 */
	private static double sumByCriteria(
		Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query =
			"SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONFIG_COUNTER " +
			(((_where != null) && (_where.trim().length() > 0)) ? ("WHERE " + _where + " ") : "");

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();

		myStatement.close();

		return ld_sumatory;
	}


	/**
	 * Function for any numeric or date column
	 *
	 * @param _connection The connection to use
	 * @param _where The WHERE clause to use. Null indicates you want to use the whole table.
	 * @param _columnName The column name
	 * @param _function The function name. Depending the database is, you will could use other functions like MIN, MAX, AVERAGE, ...
	 * @return the result of the function applied to this column for all registers fulfilled the WHERE condition
	 * @exception SQLException Thrown by connection object
	 */
	private static Object functionByCriteria(
		Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		String query =
			"SELECT " + _function + "(" + _columnName +
			") AS CALCULATION FROM CENOPE_CONFIG_COUNTER " +
			(((_where != null) && (_where.trim().length() > 0)) ? ("WHERE " + _where + " ") : "");

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else
			if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();

		myStatement.close();

		return obj_result;
	}


	/**
	 * Maximum for any numeric or date column
	 *
	 * @param _connection The connection to use
	 * @param _where The WHERE clause to use. Null indicates you want to use the whole table.
	 * @param _columnName The column name
	 * @return the MAX function applied to this column for all registers fulfilled the WHERE condition, as an object
	 * @exception SQLException Thrown by connection object
	 */
	public static Object maxByCriteria(
		Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	 * Minimum for any numeric or date column
	 *
	 * @param _connection The connection to use
	 * @param _where The WHERE clause to use. Null indicates you want to use the whole table.
	 * @param _columnName The column name
	 * @return the MIN function applied to this column for all registers fulfilled the WHERE condition, as an object
	 * @exception SQLException Thrown by connection object
	 */
	public static Object minByCriteria(
		Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 *  New id with sequence generator manager
	 *
	 * @param _connection The connection
	 * @exception SQLException Thrown in a communication problem
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdConfigCounter(SequenceGeneratorManager
			.getInstance()
			.getDefaultGenerator()
			.getSequence("CENOPE_SEQ_CONFIG_COUNTER", getClass().getName(), _connection));
	}


	/**
	 *  New id with sequence generator manager, using a pooled connection
	 *
	 * @exception SQLException Thrown in a communication problem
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


	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;

		boolean ne;


		/**
		 * Constructor.
		 *
		 * @param _rs The ResultSet from where this class will get the table rows
		 * @exception SQLException Thrown by ResultSet while getting the first row
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;

			ne = rs.next();
		}


		/**
		 * Return true if there are more items to return.
		 *
		 * @return true if there are more items; otherwise false
		 */
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}


		/**
		 * Return next item
		 *
		 * @return The next element in the iterator
		 * @exception SQLException Thrown by ResultSet while reading next row
		 * @exception NoSuchElementException Thrown if there are no more elements to return
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeConfigCounter myCenopeConfigCounter = new CenopeConfigCounter();

				myCenopeConfigCounter.loadResultSet(rs);

				ne = rs.next();

				return myCenopeConfigCounter;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}


		/**
		 * Close the ResultSet and its Statement
		 *
		 * @exception SQLException Thrown by ResultSet
		 */
		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();

			st.close();
		}
	};

}
