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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class to access table CENOPE_TEN_CONSIG_SERIES_TEMP.
 */
public class CenopeTenConsigSeriesTemp {

	//-- Table statics

	/**
	 * Insert all columns sentence.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_CONSIG_SERIES_TEMP" +
	                                             "(ID_SERIE,B1UPS,B2UPS,B3UPS,ID_UPS,UNIDAD,ID_MENSAJE,COD_USUARIO_ACT,FEC_HOR_ACT," +
	                                             "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Delete table sentence.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_CONSIG_SERIES_TEMP " +
	                                         "WHERE ID_SERIE=? " +
	                                           "AND OPTIMIST_LOCK=?";
	
	/**
	 * Select table sentence.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_CONSIG_SERIES_TEMP WHERE ID_SERIE=?";
	//-- Table primitive attributes

	/**
	 * ID_SERIE column attribute.
	 */
	private long idSerie;

	/**
	 * ID_SERIE column attribute null flag.
	 */
	private boolean idSerieNull = true;

	/**
	 * ID_SERIE column attribute modified flag.
	 */
	private boolean idSerieModified = false;

	/**
	 * B1UPS column attribute.
	 *
	 * @see #getB1ups()
	 * @see #setB1ups(String)
	 */
	private String b1ups;

	/**
	 * B1UPS column attribute null flag.
	 */
	private boolean b1upsNull = true;

	/**
	 * B1UPS column attribute modified flag.
	 */
	private boolean b1upsModified = false;

	/**
	 * B2UPS column attribute.
	 *
	 * @see #getB2ups()
	 * @see #setB2ups(String)
	 */
	private String b2ups;

	/**
	 * B2UPS column attribute null flag.
	 */
	private boolean b2upsNull = true;

	/**
	 * B2UPS column attribute modified flag.
	 */
	private boolean b2upsModified = false;

	/**
	 * B3UPS column attribute.
	 *
	 * @see #getB3ups()
	 * @see #setB3ups(String)
	 */
	private String b3ups;

	/**
	 * B3UPS column attribute null flag.
	 */
	private boolean b3upsNull = true;

	/**
	 * B3UPS column attribute modified flag.
	 */
	private boolean b3upsModified = false;

	/**
	 * ID_UPS column attribute.
	 */
	private long idUps;

	/**
	 * ID_UPS column attribute null flag.
	 */
	private boolean idUpsNull = true;

	/**
	 * ID_UPS column attribute modified flag.
	 */
	private boolean idUpsModified = false;

	/**
	 * UNIDAD column attribute.
	 *
	 * @see #getUnidad()
	 * @see #setUnidad(String)
	 */
	private String unidad;

	/**
	 * UNIDAD column attribute null flag.
	 */
	private boolean unidadNull = true;

	/**
	 * UNIDAD column attribute modified flag.
	 */
	private boolean unidadModified = false;

	/**
	 * ID_MENSAJE column attribute.
	 */
	private long idMensaje;

	/**
	 * ID_MENSAJE column attribute null flag.
	 */
	private boolean idMensajeNull = true;

	/**
	 * ID_MENSAJE column attribute modified flag.
	 */
	private boolean idMensajeModified = false;

	/**
	 * COD_USUARIO_ACT column attribute.
	 *
	 * @see #getCodUsuarioAct()
	 * @see #setCodUsuarioAct(String)
	 */
	private String codUsuarioAct;

	/**
	 * COD_USUARIO_ACT column attribute null flag.
	 */
	private boolean codUsuarioActNull = true;

	/**
	 * COD_USUARIO_ACT column attribute modified flag.
	 */
	private boolean codUsuarioActModified = false;

	/**
	 * FEC_HOR_ACT column attribute.
	 */
	private Date fecHorAct;

	/**
	 * FEC_HOR_ACT column attribute null flag.
	 */
	private boolean fecHorActNull = true;

	/**
	 * FEC_HOR_ACT column attribute modified flag.
	 */
	private boolean fecHorActModified = false;

	/**
	 * OPTIMIST_LOCK column attribute.
	 */
	private long optimistLock;

	/**
	 * OPTIMIST_LOCK column attribute null flag.
	 */
	private boolean optimistLockNull = true;

	/**
	 * OPTIMIST_LOCK column attribute modified flag.
	 */
	private boolean optimistLockModified = false;


	//-- Table primitive getters and setters

	/**
	 * ID_SERIE column getter.
	 */
	public long getIdSerie()
	{
		return idSerie;
	}

	/**
	 * ID_SERIE column setter.
	 */
	public void setIdSerie(long _idSerie)
	{
		this.idSerie = _idSerie;
		this.idSerieModified = true;
		this.idSerieNull = false;
	}

	/**
	 * Sets to null the ID_SERIE column.
	 */
	public void setNullIdSerie()
	{
		this.idSerie = 0;
		this.idSerieModified = true;
		this.idSerieNull = true;
	}

	/**
	 * Get the sum of ID_SERIE column where filtered by specified criteria.
	 *
	 * @param _connection The connection to DB,
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @return the sum of ID_SERIE column.
	 * @throws SQLException
	 */
	public static double sumIdSerie(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SERIE");
	}

	/**
	 * ID_SERIE column is null?.
	 */
	public boolean isNullIdSerie()
	{
		return this.idSerieNull;
	}

	/**
	 * B1UPS column getter.
	 *
	 * @return Value of column or empty string "" if value is empty or is equal to string literal "null".
	 * @see #setB1ups(String)
	 */
	public String getB1ups()
	{
		if (this.b1ups == null)
			return "";
		if (this.b1ups.equals("null"))
			return "";
		return this.b1ups;
	}

	/**
	 * B1UPS column setter.
	 *
	 * @see #getB1ups()
	 */
	public void setB1ups(String _b1ups)
	{
		this.b1ups = _b1ups;
		this.b1upsModified = true;
		this.b1upsNull = (this.b1ups == null);
	}

	/**
	 * Sets to null the B1UPS column.
	 *
	 * @see #setB1ups(String)
	 */
	public void setNullB1ups()
	{
		this.b1ups = null;
		this.b1upsModified = true;
		this.b1upsNull = true;
	}

	/**
	 * B1UPS column is null?.
	 */
	public boolean isNullB1ups()
	{
		return this.b1upsNull;
	}

	/**
	 * B2UPS column getter.
	 *
	 * @return Value of column or empty string "" if value is empty or is equal to string literal "null".
	 * @see #setB2ups(String)
	 */
	public String getB2ups()
	{
		if (this.b2ups == null)
			return "";
		if (this.b2ups.equals("null"))
			return "";
		return this.b2ups;
	}

	/**
	 * B2UPS column setter.
	 *
	 * @see #getB2ups()
	 */
	public void setB2ups(String _b2ups)
	{
		this.b2ups = _b2ups;
		this.b2upsModified = true;
		this.b2upsNull = (this.b2ups == null);
	}

	/**
	 * Sets to null the B2UPS column.
	 *
	 * @see #setB2ups(String)
	 */
	public void setNullB2ups()
	{
		this.b2ups = null;
		this.b2upsModified = true;
		this.b2upsNull = true;
	}

	/**
	 * B2UPS column is null?.
	 */
	public boolean isNullB2ups()
	{
		return this.b2upsNull;
	}

	/**
	 * B3UPS column getter.
	 *
	 * @return Value of column or empty string "" if value is empty or is equal to string literal "null".
	 * @see #setB3ups(String)
	 */
	public String getB3ups()
	{
		if (this.b3ups == null)
			return "";
		if (this.b3ups.equals("null"))
			return "";
		return this.b3ups;
	}

	/**
	 * B3UPS column setter.
	 *
	 * @see #getB3ups()
	 */
	public void setB3ups(String _b3ups)
	{
		this.b3ups = _b3ups;
		this.b3upsModified = true;
		this.b3upsNull = (this.b3ups == null);
	}

	/**
	 * Sets to null the B3UPS column.
	 *
	 * @see #setB3ups(String)
	 */
	public void setNullB3ups()
	{
		this.b3ups = null;
		this.b3upsModified = true;
		this.b3upsNull = true;
	}

	/**
	 * B3UPS column is null?.
	 */
	public boolean isNullB3ups()
	{
		return this.b3upsNull;
	}

	/**
	 * ID_UPS column getter.
	 */
	public long getIdUps()
	{
		return idUps;
	}

	/**
	 * ID_UPS column setter.
	 */
	public void setIdUps(long _idUps)
	{
		this.idUps = _idUps;
		this.idUpsModified = true;
		this.idUpsNull = false;
	}

	/**
	 * Sets to null the ID_UPS column.
	 */
	public void setNullIdUps()
	{
		this.idUps = 0;
		this.idUpsModified = true;
		this.idUpsNull = true;
	}

	/**
	 * Get the sum of ID_UPS column where filtered by specified criteria.
	 *
	 * @param _connection The connection to DB,
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @return the sum of ID_UPS column.
	 * @throws SQLException
	 */
	public static double sumIdUps(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_UPS");
	}

	/**
	 * ID_UPS column is null?.
	 */
	public boolean isNullIdUps()
	{
		return this.idUpsNull;
	}

	/**
	 * UNIDAD column getter.
	 *
	 * @return Value of column or empty string "" if value is empty or is equal to string literal "null".
	 * @see #setUnidad(String)
	 */
	public String getUnidad()
	{
		if (this.unidad == null)
			return "";
		if (this.unidad.equals("null"))
			return "";
		return this.unidad;
	}

	/**
	 * UNIDAD column setter.
	 *
	 * @see #getUnidad()
	 */
	public void setUnidad(String _unidad)
	{
		this.unidad = _unidad;
		this.unidadModified = true;
		this.unidadNull = (this.unidad == null);
	}

	/**
	 * Sets to null the UNIDAD column.
	 *
	 * @see #setUnidad(String)
	 */
	public void setNullUnidad()
	{
		this.unidad = null;
		this.unidadModified = true;
		this.unidadNull = true;
	}

	/**
	 * UNIDAD column is null?.
	 */
	public boolean isNullUnidad()
	{
		return this.unidadNull;
	}

	/**
	 * ID_MENSAJE column getter.
	 */
	public long getIdMensaje()
	{
		return idMensaje;
	}

	/**
	 * ID_MENSAJE column setter.
	 */
	public void setIdMensaje(long _idMensaje)
	{
		this.idMensaje = _idMensaje;
		this.idMensajeModified = true;
		this.idMensajeNull = false;
	}

	/**
	 * Sets to null the ID_MENSAJE column.
	 */
	public void setNullIdMensaje()
	{
		this.idMensaje = 0;
		this.idMensajeModified = true;
		this.idMensajeNull = true;
	}

	/**
	 * Get the sum of ID_MENSAJE column where filtered by specified criteria.
	 *
	 * @param _connection The connection to DB,
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @return the sum of ID_MENSAJE column.
	 * @throws SQLException
	 */
	public static double sumIdMensaje(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_MENSAJE");
	}

	/**
	 * ID_MENSAJE column is null?.
	 */
	public boolean isNullIdMensaje()
	{
		return this.idMensajeNull;
	}

	/**
	 * COD_USUARIO_ACT column getter.
	 *
	 * @return Value of column or empty string "" if value is empty or is equal to string literal "null".
	 * @see #setCodUsuarioAct(String)
	 */
	public String getCodUsuarioAct()
	{
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * COD_USUARIO_ACT column setter.
	 *
	 * @see #getCodUsuarioAct()
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Sets to null the COD_USUARIO_ACT column.
	 *
	 * @see #setCodUsuarioAct(String)
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * COD_USUARIO_ACT column is null?.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	/**
	 * FEC_HOR_ACT column getter.
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * FEC_HOR_ACT column setter. Only modifies date part (year, month, day), dropping time part (hour, minutes, seconds,
	 * milliseconds).
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * FEC_HOR_ACT column setter. In opposition to {@link #setFecHorAct(Date)}, preserves all date and time information
	 * 
	 * @param _fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets to null the FEC_HOR_ACT column.
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * FEC_HOR_ACT column is null?.
	 */
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	/**
	 * OPTIMIST_LOCK column getter.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * OPTIMIST_LOCK column setter.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets to null the OPTIMIST_LOCK column.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Get the sum of OPTIMIST_LOCK column where filtered by specified criteria.
	 *
	 * @param _connection The connection to DB,
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @return the sum of OPTIMIST_LOCK column.
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * OPTIMIST_LOCK column is null?.
	 */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}


	//-- Table basic methods

	/**
	 * Creates a copy of this intance.
	 */
	public CenopeTenConsigSeriesTemp copy()
	{
		CenopeTenConsigSeriesTemp newObj = new CenopeTenConsigSeriesTemp();

		if (this.idSerieNull)
			newObj.setNullIdSerie();
		else
			newObj.setIdSerie(getIdSerie());

		if (this.b1upsNull)
			newObj.setNullB1ups();
		else
			newObj.setB1ups(getB1ups());

		if (this.b2upsNull)
			newObj.setNullB2ups();
		else
			newObj.setB2ups(getB2ups());

		if (this.b3upsNull)
			newObj.setNullB3ups();
		else
			newObj.setB3ups(getB3ups());

		if (this.idUpsNull)
			newObj.setNullIdUps();
		else
			newObj.setIdUps(getIdUps());

		if (this.unidadNull)
			newObj.setNullUnidad();
		else
			newObj.setUnidad(getUnidad());

		if (this.idMensajeNull)
			newObj.setNullIdMensaje();
		else
			newObj.setIdMensaje(getIdMensaje());

		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}

	/**
	 * Sets all modified flags to false.
	 */
	protected void resetModifiedFlags()
	{
		this.idSerieModified = false;

		this.b1upsModified = false;

		this.b2upsModified = false;

		this.b3upsModified = false;

		this.idUpsModified = false;

		this.unidadModified = false;

		this.idMensajeModified = false;

		this.codUsuarioActModified = false;

		this.fecHorActModified = false;

		this.optimistLockModified = false;

	}

	/**
	 * Sets all modified flags to true.
	 */
	protected void setModifiedFlags()
	{
		this.idSerieModified = true;

		this.b1upsModified = true;

		this.b2upsModified = true;

		this.b3upsModified = true;

		this.idUpsModified = true;

		this.unidadModified = true;

		this.idMensajeModified = true;

		this.codUsuarioActModified = true;

		this.fecHorActModified = true;

		this.optimistLockModified = true;

	}


	//-- Table manipulation methods

	/**
	 * Inserts into the table this class attributes that are modified.
	 *
	 * @return true if insert successful.
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		StringBuffer strColumns = new StringBuffer(38 * 3);
		StringBuffer strValues = new StringBuffer(1 * 30);
		char cFirstTime = ' ';

		if (this.idSerieModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SERIE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.b1upsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("B1UPS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.b2upsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("B2UPS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.b3upsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("B3UPS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idUpsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_UPS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.unidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UNIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idMensajeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_MENSAJE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Always set optimistic lock column
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_CONSIG_SERIES_TEMP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idSerieModified)
			{
				if (this.idSerieNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idSerie);
				iIndex++;

			}
			if (this.b1upsModified)
			{
				if (this.b1upsNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.b1ups);
				iIndex++;

			}
			if (this.b2upsModified)
			{
				if (this.b2upsNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.b2ups);
				iIndex++;

			}
			if (this.b3upsModified)
			{
				if (this.b3upsNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.b3ups);
				iIndex++;

			}
			if (this.idUpsModified)
			{
				if (this.idUpsNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idUps);
				iIndex++;

			}
			if (this.unidadModified)
			{
				if (this.unidadNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.unidad);
				iIndex++;

			}
			if (this.idMensajeModified)
			{
				if (this.idMensajeNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idMensaje);
				iIndex++;

			}
			if (this.codUsuarioActModified)
			{
				if (this.codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;

			}
			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;

			}

			// Always set optimistic lock column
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
	 * Inserts into the table all columns of this class attributes.
	 *
	 * @return true if insert successful.
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idSerieNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSerie);
			iIndex++;

			if (this.b1upsNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.b1ups);
			iIndex++;

			if (this.b2upsNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.b2ups);
			iIndex++;

			if (this.b3upsNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.b3ups);
			iIndex++;

			if (this.idUpsNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idUps);
			iIndex++;

			if (this.unidadNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.unidad);
			iIndex++;

			if (this.idMensajeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idMensaje);
			iIndex++;

			if (this.codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;

			if (this.fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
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
	 * Updates the table with this class attributes that are modified.
	 *
	 * @return true if update successful.
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException Throws if optimistic lock was violated.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(38 * 3 + 20);
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		char cFirstTime = ' ';

		if (this.idSerieModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SERIE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b1upsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("B1UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b2upsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("B2UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b3upsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("B3UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idUpsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idMensajeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_MENSAJE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Always update optimistic lock column
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());

			strSentence.append("UPDATE CENOPE_TEN_CONSIG_SERIES_TEMP SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SERIE=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idSerieModified)
				{
					if (this.idSerieNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSerie);
					iIndex++;

				}
				if (this.b1upsModified)
				{
					if (this.b1upsNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.b1ups);
					iIndex++;

				}
				if (this.b2upsModified)
				{
					if (this.b2upsNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.b2ups);
					iIndex++;

				}
				if (this.b3upsModified)
				{
					if (this.b3upsNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.b3ups);
					iIndex++;

				}
				if (this.idUpsModified)
				{
					if (this.idUpsNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idUps);
					iIndex++;

				}
				if (this.unidadModified)
				{
					if (this.unidadNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.unidad);
					iIndex++;

				}
				if (this.idMensajeModified)
				{
					if (this.idMensajeNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idMensaje);
					iIndex++;

				}
				if (this.codUsuarioActModified)
				{
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;

				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;

				}

				// Always update optimistic lock column
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Columns in WHERE clause
				psUpdate.setLong(iIndex, this.idSerie);
				iIndex++;

				// Match the current optimistic lock value, not the new one
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_CONSIG_SERIES_TEMP");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			// Optimistic lock OK. Updates in memory the next value.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes corresponding table row by primary key.
	 *
	 * @return true if deletion successful.
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException Throws if optimistic lock was violated.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idSerie);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_CONSIG_SERIES_TEMP");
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
	 * Reads for a instance of this class the record with the corresponding primary key.
	 *
	 * @param _connection Connection instance.
	 * @param _idSerie ID_SERIE column.
	 * @return Correspondent instance.
	 */
	public static CenopeTenConsigSeriesTemp read(Connection _connection, long _idSerie) throws SQLException
	{
		CenopeTenConsigSeriesTemp refCenopeTenConsigSeriesTemp = new CenopeTenConsigSeriesTemp();

		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idSerie);
		iIndex++;
		rs = ps.executeQuery();

		if (rs.next())
			refCenopeTenConsigSeriesTemp.loadResultSet(rs);
		else
			refCenopeTenConsigSeriesTemp = null;

		ps.close();

		return refCenopeTenConsigSeriesTemp;
	}

	/**
	 * Load this instance copying current cursor row from result set.
	 *
	 * @param _rs ResultSet instance.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idSerie = _rs.getLong("ID_SERIE");
		this.idSerieNull = _rs.wasNull();

		this.b1ups = _rs.getString("B1UPS");
		this.b1upsNull = _rs.wasNull();

		this.b2ups = _rs.getString("B2UPS");
		this.b2upsNull = _rs.wasNull();

		this.b3ups = _rs.getString("B3UPS");
		this.b3upsNull = _rs.wasNull();

		this.idUps = _rs.getLong("ID_UPS");
		this.idUpsNull = _rs.wasNull();

		this.unidad = _rs.getString("UNIDAD");
		this.unidadNull = _rs.wasNull();

		this.idMensaje = _rs.getLong("ID_MENSAJE");
		this.idMensajeNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Return Vector of objects with records filtered by specified criteria.
	 *
	 * @param _connection The connection to execute the query.
	 * @param _where The criteria to filter the result set.
	 * @param _sort The sort criteria.
	 * @throws SQLException SQLException
	 * @return the Vector of objects for each record satisfying the filter.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_TEN_CONSIG_SERIES_TEMP ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeTenConsigSeriesTempes = new Vector();
		CenopeTenConsigSeriesTemp myCenopeTenConsigSeriesTemp;

		while (ls_rs.next())
		{
			myCenopeTenConsigSeriesTemp = new CenopeTenConsigSeriesTemp();
			myCenopeTenConsigSeriesTemp.loadResultSet(ls_rs);

			myCenopeTenConsigSeriesTempes.addElement(myCenopeTenConsigSeriesTemp);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeTenConsigSeriesTempes;
	}

	/**
	 * Return SQLIterator of objects with records filtered by specified criteria.
	 *
	 * @param _connection The connection to execute the query.
	 * @param _where The criteria to filter the result set.
	 * @param _sort The sort criteria.
	 * @throws SQLException SQLException
	 * @return the SQLIterator of objects for each record satisfying the filter.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_TEN_CONSIG_SERIES_TEMP ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTenConsigSeriesTempes = new SQLIterator(ls_rs);

		return itCenopeTenConsigSeriesTempes;
	}

	/**
	 * Get the record count filtered by specified criteria.
	 *
	 * @param _connection The connection to DB.
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @throws SQLException SQLException
	 * @return record count.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_CONSIG_SERIES_TEMP ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount;

		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Get the sum of column values filtered by specified criteria.
	 *
	 * @param _connection The connection to DB.
	 * @param _where The criteria that must satisfy the records to be summarized.
	 * @throws SQLException SQLException
	 * @return the sum for specified column.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_CONSIG_SERIES_TEMP ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory;

		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Get the SUM, AVG, MAX or MIN function of columnName filtered by specified criteria.
	 *
	 * @param _connection The connection to DB.
	 * @param _where The criteria that must satisfy the records.
	 * @param _columnName The column to which the function is applied.
	 * @param _function The function SUM, AVG, MAX or MIN to be used.
	 * @throws SQLException SQLException
	 * @return Value for specified column.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
		String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION" + " FROM CENOPE_TEN_CONSIG_SERIES_TEMP ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());

		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Get the MAX function of columnName filtered by specified criteria.
	 *
	 * @param _connection The connection to DB.
	 * @param _where The criteria that must satisfy the records.
	 * @param _columnName The column to which the function is applied.
	 * @throws SQLException SQLException
	 * @return Value MAX for specified column.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Get the MIN function of columnName filtered by specified criteria.
	 *
	 * @param _connection The connection to DB.
	 * @param _where The criteria that must satisfy the records.
	 * @param _columnName The column to which the function is applied.
	 * @throws SQLException SQLException
	 * @return Value MIN for specified column.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Get a new Identifier for the table using Oracle sequence.
	 *
	 * @param _connection The connection to be used in the select sentence to the sequence.
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_CONSIG_SERIES.NEXTVAL FROM DUAL");

			if (rs.next())
			{
				this.setIdSerie(rs.getLong(1));
			}

			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Get a new Identifier for the table using Oracle sequence and getting a connection from the pool.
	 *
	 * @throws SQLException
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


	//-- SQLIterator class

	/**
	 * Base SQLIterator implementation
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		/**
		 * Constructor
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeTenConsigSeriesTemp myCenopeTenConsigSeriesTemp = new CenopeTenConsigSeriesTemp();
				myCenopeTenConsigSeriesTemp.loadResultSet(rs);

				ne = rs.next();

				return myCenopeTenConsigSeriesTemp;
			}

			throw new NoSuchElementException();
		}

		/* (non-Javadoc)
		 * @see isf.persistence.ISQLIterator#close()
		 */
		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}
