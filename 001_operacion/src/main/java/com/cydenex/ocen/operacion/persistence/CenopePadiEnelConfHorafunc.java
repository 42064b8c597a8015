/*
 * Maps one row of table CENOPE_PADI_ENEL_CONF_HORAFUNC to an object with ten columns, each held as
 * a value, a null flag and a modified flag. Setters mark a column modified. insert and update
 * build their SQL only from modified columns, and loading or saving clears the flags so a later
 * update sends only newer changes. OPTIMIST_LOCK works as a version counter: inserts write 1,
 * update raises it while matching the old value, and delete matches it too, throwing
 * GcgcCorruptedRegisterException when no row matches. Static methods read, search, count and
 * aggregate rows, and newId draws the key from a database sequence.
 */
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
 * An instance starts with every column null and unmodified. Its state is filled either through
 * setters, for a new row, or through loadResultSet, for a stored row, before any of the write
 * methods are called.
 */
public class CenopePadiEnelConfHorafunc
{

	/**
	 * The ten placeholders follow the column order written here, with OPTIMIST_LOCK tenth.
	 * insertAll binds its parameters in exactly this order, so reordering the columns means
	 * reordering the binds as well.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO " +
		"CENOPE_PADI_ENEL_CONF_HORAFUNC(ID_ENEL_CONFIG_HORAFUNC,ID_SECUENCIAL,PRODUCCION,SINCRONO,BOMBEO,COD_USUARIO_ACT,FEC_HOR_ACT," +
		"HORAS_INACT,HORAS_LISTAS,OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?,?,?)";
		/**
		 * Matching on the lock as well as the key means a row whose lock was raised by another
		 * update since this object was loaded is not deleted. delete then throws.
		 */
		private static final String SQL_DELETE = "DELETE FROM " +
		"CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ID_ENEL_CONFIG_HORAFUNC=? AND OPTIMIST_LOCK=?";
		/**
		 * Selects every column, so loadResultSet can find each column by name.
		 */
		private static final String SQL_READ = "SELECT * " +
		"FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ID_ENEL_CONFIG_HORAFUNC=?";

	/**
	 * Each column uses the same three fields. The value holds the data. The Null flag starts true,
	 * so a fresh object reads as all-null. The Modified flag decides whether insert and update
	 * include the column. For long columns a null is kept as 0 in the value field, so check the
	 * Null flag, not the value.
	 */
	private long idEnelConfigHorafunc;
	private boolean idEnelConfigHorafuncNull = true;
	private boolean idEnelConfigHorafuncModified = false;
	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;
	private long produccion;
	private boolean produccionNull = true;
	private boolean produccionModified = false;
	private long sincrono;
	private boolean sincronoNull = true;
	private boolean sincronoModified = false;
	private long bombeo;
	private boolean bombeoNull = true;
	private boolean bombeoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Holds a java.sql.Date. setFecHorAct stores it after passing it through SQLLanguageHelper,
	 * and setFecHorActExtended stores the argument unchanged.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter for optimistic locking. insert and insertAll set it to 1, and update moves
	 * it to the next value after the row is written.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long horasInact;
	private boolean horasInactNull = true;
	private boolean horasInactModified = false;
	private long horasListas;
	private boolean horasListasNull = true;
	private boolean horasListasModified = false;

	public long getIdEnelConfigHorafunc()
	{
		return idEnelConfigHorafunc;
	}
	/**
	 * Marks the column modified and non-null, so the next insert or update writes this value.
	 */
	public void setIdEnelConfigHorafunc(long _idEnelConfigHorafunc)
	{
		idEnelConfigHorafunc = _idEnelConfigHorafunc;
		idEnelConfigHorafuncModified = true;
		idEnelConfigHorafuncNull = false;
	}
	/**
	 * Stays marked modified, so the next insert or update writes an SQL NULL rather than skipping
	 * the column.
	 */
	public void setNullIdEnelConfigHorafunc()
	{
		idEnelConfigHorafunc = 0;
		idEnelConfigHorafuncModified = true;
		idEnelConfigHorafuncNull = true;
	}
	/**
	 * Delegates to sumByCriteria for this column over rows matching _where, which goes into the
	 * query as raw SQL text; the total comes back as a double.
	 */
	public static double sumIdEnelConfigHorafunc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ENEL_CONFIG_HORAFUNC");
	}
	public boolean isNullIdEnelConfigHorafunc()
	{
		return idEnelConfigHorafuncNull;
	}
	public long getIdSecuencial()
	{
		return idSecuencial;
	}
	public void setIdSecuencial(long _idSecuencial)
	{
		idSecuencial = _idSecuencial;
		idSecuencialModified = true;
		idSecuencialNull = false;
	}
	public void setNullIdSecuencial()
	{
		idSecuencial = 0;
		idSecuencialModified = true;
		idSecuencialNull = true;
	}
	public static double sumIdSecuencial(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}
	public boolean isNullIdSecuencial()
	{
		return idSecuencialNull;
	}
	public long getProduccion()
	{
		return produccion;
	}
	public void setProduccion(long _produccion)
	{
		produccion = _produccion;
		produccionModified = true;
		produccionNull = false;
	}
	public void setNullProduccion()
	{
		produccion = 0;
		produccionModified = true;
		produccionNull = true;
	}
	public static double sumProduccion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "PRODUCCION");
	}
	public boolean isNullProduccion()
	{
		return produccionNull;
	}
	public long getSincrono()
	{
		return sincrono;
	}
	public void setSincrono(long _sincrono)
	{
		sincrono = _sincrono;
		sincronoModified = true;
		sincronoNull = false;
	}
	public void setNullSincrono()
	{
		sincrono = 0;
		sincronoModified = true;
		sincronoNull = true;
	}
	public static double sumSincrono(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "SINCRONO");
	}
	public boolean isNullSincrono()
	{
		return sincronoNull;
	}
	public long getBombeo()
	{
		return bombeo;
	}
	public void setBombeo(long _bombeo)
	{
		bombeo = _bombeo;
		bombeoModified = true;
		bombeoNull = false;
	}
	public void setNullBombeo()
	{
		bombeo = 0;
		bombeoModified = true;
		bombeoNull = true;
	}
	public static double sumBombeo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "BOMBEO");
	}
	public boolean isNullBombeo()
	{
		return bombeoNull;
	}
    /**
     * Returns "" both for a real null and for the literal text "null". Callers that must tell
     * these cases apart should use isNullCodUsuarioAct, which reflects only the stored field.
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        else
        return codUsuarioAct;
    }
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	public void setFecHorAct(Date _fecHorAct)
	{
		// The stored value is whatever SQLLanguageHelper.simpleDateWithoutTime returns for the
		// argument, and the null flag follows that result. Use setFecHorActExtended to store the
		// argument as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	public long getOptimistLock()
	{
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	public long getHorasInact()
	{
		return horasInact;
	}
	public void setHorasInact(long _horasInact)
	{
		horasInact = _horasInact;
		horasInactModified = true;
		horasInactNull = false;
	}
	public void setNullHorasInact()
	{
		horasInact = 0;
		horasInactModified = true;
		horasInactNull = true;
	}
	public static double sumHorasInact(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "HORAS_INACT");
	}
	public boolean isNullHorasInact()
	{
		return horasInactNull;
	}
	public long getHorasListas()
	{
		return horasListas;
	}
	public void setHorasListas(long _horasListas)
	{
		horasListas = _horasListas;
		horasListasModified = true;
		horasListasNull = false;
	}
	public void setNullHorasListas()
	{
		horasListas = 0;
		horasListasModified = true;
		horasListasNull = true;
	}
	public static double sumHorasListas(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "HORAS_LISTAS");
	}
	public boolean isNullHorasListas()
	{
		return horasListasNull;
	}
	/**
	 * Fills the new object through its setters, so every column of the copy is marked modified
	 * whatever the source's flags are. Inserting a copy therefore writes all columns. The date
	 * goes through setFecHorActExtended, so the copy keeps the source's time part and shares the
	 * same Date instance. A codUsuarioAct holding the text "null" becomes a non-null "" in the
	 * copy, because it is read through getCodUsuarioAct.
	 */
	public CenopePadiEnelConfHorafunc copy()
	{
		CenopePadiEnelConfHorafunc nuevoCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
		if (idEnelConfigHorafuncNull)
			nuevoCenopePadiEnelConfHorafunc.setNullIdEnelConfigHorafunc();
		else
			nuevoCenopePadiEnelConfHorafunc.setIdEnelConfigHorafunc(getIdEnelConfigHorafunc());
		if (idSecuencialNull)
			nuevoCenopePadiEnelConfHorafunc.setNullIdSecuencial();
		else
			nuevoCenopePadiEnelConfHorafunc.setIdSecuencial(getIdSecuencial());
		if (produccionNull)
			nuevoCenopePadiEnelConfHorafunc.setNullProduccion();
		else
			nuevoCenopePadiEnelConfHorafunc.setProduccion(getProduccion());
		if (sincronoNull)
			nuevoCenopePadiEnelConfHorafunc.setNullSincrono();
		else
			nuevoCenopePadiEnelConfHorafunc.setSincrono(getSincrono());
		if (bombeoNull)
			nuevoCenopePadiEnelConfHorafunc.setNullBombeo();
		else
			nuevoCenopePadiEnelConfHorafunc.setBombeo(getBombeo());
		if (codUsuarioActNull)
			nuevoCenopePadiEnelConfHorafunc.setNullCodUsuarioAct();
		else
			nuevoCenopePadiEnelConfHorafunc.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			nuevoCenopePadiEnelConfHorafunc.setNullFecHorAct();
		else
			nuevoCenopePadiEnelConfHorafunc.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			nuevoCenopePadiEnelConfHorafunc.setNullOptimistLock();
		else
			nuevoCenopePadiEnelConfHorafunc.setOptimistLock(getOptimistLock());
		if (horasInactNull)
			nuevoCenopePadiEnelConfHorafunc.setNullHorasInact();
		else
			nuevoCenopePadiEnelConfHorafunc.setHorasInact(getHorasInact());
		if (horasListasNull)
			nuevoCenopePadiEnelConfHorafunc.setNullHorasListas();
		else
			nuevoCenopePadiEnelConfHorafunc.setHorasListas(getHorasListas());
		return nuevoCenopePadiEnelConfHorafunc;
	}
	/**
	 * Called after a successful load, insert, insertAll or update, so the object then counts as
	 * matching the stored row.
	 */
	protected void resetModifiedFlags()
	{
		idEnelConfigHorafuncModified = false;
		idSecuencialModified = false;
		produccionModified = false;
		sincronoModified = false;
		bombeoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		horasInactModified = false;
		horasListasModified = false;
	}
	/**
	 * Called after delete, so that a later insert on this object writes every column again.
	 */
	protected void setModifiedFlags()
	{
		idEnelConfigHorafuncModified = true;
		idSecuencialModified = true;
		produccionModified = true;
		sincronoModified = true;
		bombeoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		horasInactModified = true;
		horasListasModified = true;
	}
	/**
	 * The column list and the placeholder list are built in the same fixed order. cFirstTime is a
	 * space before the first item and a comma after it. For example, with only produccion and
	 * bombeo modified, the column list becomes "PRODUCCION","BOMBEO","OPTIMIST_LOCK" and the
	 * values become ?,?,?. Column names are written in double quotes.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(152);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';

		if (idEnelConfigHorafuncModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_ENEL_CONFIG_HORAFUNC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idSecuencialModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_SECUENCIAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (produccionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("PRODUCCION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (sincronoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("SINCRONO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (bombeoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("BOMBEO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (horasInactModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("HORAS_INACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (horasListasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"').append("HORAS_LISTAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always included, even when no other column was modified. A new row
		// therefore always starts with lock 1.
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// The 54 only sizes the buffer for the fixed text of the statement; it does not limit the
		// statement's length.
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_PADI_ENEL_CONF_HORAFUNC").append("(");
		strSentence.append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order the columns were appended above. iIndex
			// moves forward only for columns that were included, so each placeholder gets the
			// right value.
			if (idEnelConfigHorafuncModified)
			{
				if (idEnelConfigHorafuncNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idEnelConfigHorafunc);
				iIndex++;
			}
			if (idSecuencialModified)
			{
				if (idSecuencialNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencial);
				iIndex++;
			}
			if (produccionModified)
			{
				if (produccionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, produccion);
				iIndex++;
			}
			if (sincronoModified)
			{
				if (sincronoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, sincrono);
				iIndex++;
			}
			if (bombeoModified)
			{
				if (bombeoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, bombeo);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (horasInactModified)
			{
				if (horasInactNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, horasInact);
				iIndex++;
			}
			if (horasListasModified)
			{
				if (horasListasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, horasListas);
				iIndex++;
			}

			// The lock parameter is always the last one. The field is also set to 1 here, so a
			// later update or delete on this object matches the stored row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
				ps = null;
			}
		}
		// Flags are cleared only after executeUpdate succeeds. If an exception is thrown they stay
		// set, so a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all ten columns whatever the modified flags say. The null flags decide which columns
	 * receive SQL NULL, and the lock is written as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idEnelConfigHorafuncNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idEnelConfigHorafunc);
			iIndex++;
			if (idSecuencialNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencial);
			iIndex++;
			if (produccionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, produccion);
			iIndex++;
			if (sincronoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, sincrono);
			iIndex++;
			if (bombeoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, bombeo);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (horasInactNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, horasInact);
			iIndex++;
			if (horasListasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, horasListas);
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
				ps = null;
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * The SET clause lists the modified columns followed by OPTIMIST_LOCK. The WHERE clause
	 * matches the key and the lock value loaded earlier. For example, with a lock of 5 the
	 * statement sets OPTIMIST_LOCK=6 where OPTIMIST_LOCK=5; with a lock of 99 it sets 1. The WHERE
	 * clause binds the current idEnelConfigHorafunc field, so changing the key through its setter
	 * also changes which row is looked for.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(172);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idEnelConfigHorafuncModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ENEL_CONFIG_HORAFUNC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (produccionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PRODUCCION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (sincronoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SINCRONO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (bombeoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("BOMBEO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (horasInactModified)
		{
			strSet.append(cFirstTime);
			strSet.append("HORAS_INACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (horasListasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("HORAS_LISTAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is appended whatever was modified. It is only sent, though, when the
		// check below finds at least one other column to write.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");

		// When nothing is modified, no SQL runs and both the lock field and the flags stay
		// unchanged.
		if (!hasColumnToUpdate)
			return true;

		StringBuffer strSentence = new StringBuffer(94 + strSet.length());
		strSentence.append("UPDATE ").append("CENOPE_PADI_ENEL_CONF_HORAFUNC").append(" SET ");
		strSentence.append(strSet).append(" WHERE ID_ENEL_CONFIG_HORAFUNC=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try
		{
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idEnelConfigHorafuncModified)
			{
				if (idEnelConfigHorafuncNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idEnelConfigHorafunc);
				iIndex++;
			}
			if (idSecuencialModified)
			{
				if (idSecuencialNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idSecuencial);
				iIndex++;
			}
			if (produccionModified)
			{
				if (produccionNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, produccion);
				iIndex++;
			}
			if (sincronoModified)
			{
				if (sincronoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, sincrono);
				iIndex++;
			}
			if (bombeoModified)
			{
				if (bombeoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, bombeo);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (horasInactModified)
			{
				if (horasInactNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, horasInact);
				iIndex++;
			}
			if (horasListasModified)
			{
				if (horasListasNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, horasListas);
				iIndex++;
			}

			// the lock counter wraps back to 1 after 99
			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			// The new lock value is bound right after the last SET column, ahead of the two WHERE
			// parameters.
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			psUpdate.setLong(iIndex, idEnelConfigHorafunc);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			// Zero rows means no row has this key with this lock value, for example because
			// another update raised the lock first. The exception skips the lines after the try,
			// so the lock field and the modified flags keep their values.
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PADI_ENEL_CONF_HORAFUNC");
		}
		finally
		{
			if (psUpdate != null)
			{
				psUpdate.close();
				psUpdate = null;
			}
		}
		// The lock field is advanced only after the row was written, so it keeps matching the
		// stored row for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}
	/**
	 * Needs the key and the lock value that are current in the database, normally set by read,
	 * search or an earlier save on this object.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idEnelConfigHorafunc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PADI_ENEL_CONF_HORAFUNC");
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
				ps = null;
			}
		}
		// The lock field keeps its old value. Only the modified flags are set, which prepares the
		// object to be inserted again with all columns.
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Returns null when no row has the key; otherwise it loads only the first row returned.
	 * Closing the statement also closes its result set under JDBC rules.
	 */
	public static CenopePadiEnelConfHorafunc read(Connection _connection,
		long _idEnelConfigHorafunc) throws SQLException
	{
		CenopePadiEnelConfHorafunc refCenopePadiEnelConfHorafunc =
			new CenopePadiEnelConfHorafunc();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idEnelConfigHorafunc);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopePadiEnelConfHorafunc.loadResultSet(rs);
		else
			refCenopePadiEnelConfHorafunc = null;
		ps.close();

		return refCenopePadiEnelConfHorafunc;
	}

	/**
	 * Reads the cursor's current row by column name. Each wasNull call comes straight after the
	 * get for its own column, which is what makes each null flag refer to that column. The
	 * modified flags are cleared at the end, so the loaded object counts as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idEnelConfigHorafunc = _rs.getLong("ID_ENEL_CONFIG_HORAFUNC");
		idEnelConfigHorafuncNull = _rs.wasNull();
		idSecuencial = _rs.getLong("ID_SECUENCIAL");
		idSecuencialNull = _rs.wasNull();
		produccion = _rs.getLong("PRODUCCION");
		produccionNull = _rs.wasNull();
		sincrono = _rs.getLong("SINCRONO");
		sincronoNull = _rs.wasNull();
		bombeo = _rs.getLong("BOMBEO");
		bombeoNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called a second time to build the copy. Either way the last read before
		// wasNull is FEC_HOR_ACT, so the null flag belongs to that column. The new Date is built
		// from the millisecond value.
		if ( _rs.getDate("FEC_HOR_ACT") != null )
		fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime());
		else
		fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		horasInact = _rs.getLong("HORAS_INACT");
		horasInactNull = _rs.wasNull();
		horasListas = _rs.getLong("HORAS_LISTAS");
		horasListasNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended to the query as they are, so each must be a complete SQL
	 * fragment without the WHERE or ORDER BY keyword. A null or blank value leaves that clause
	 * out. Returns an empty Vector when no rows match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM " + "CENOPE_PADI_ENEL_CONF_HORAFUNC" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiEnelConfHorafunces = new Vector();
		while (ls_rs.next())
		{
			CenopePadiEnelConfHorafunc myCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
			myCenopePadiEnelConfHorafunc.loadResultSet(ls_rs);
			myCenopePadiEnelConfHorafunces.addElement(myCenopePadiEnelConfHorafunc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiEnelConfHorafunces;
	}

	/**
	 * The statement and result set stay open after this returns. The caller must call close on the
	 * iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where,
		String _sort) throws SQLException
	{
		String query = "SELECT * FROM " + "CENOPE_PADI_ENEL_CONF_HORAFUNC" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiEnelConfHorafunces = new SQLIterator(ls_rs);
		return itCenopePadiEnelConfHorafunces;
	}

	/**
	 * COUNT(*) always returns exactly one row, so the single next call always lands on it. _where
	 * is treated as in search.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PADI_ENEL_CONF_HORAFUNC" + " ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields SQL NULL, and getDouble reports that as 0. An empty match
	 * therefore returns 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_PADI_ENEL_CONF_HORAFUNC" + " ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are inserted into the query as text. A BigDecimal result becomes a
	 * Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types are
	 * returned as the driver gives them, and null is returned when the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where,
		String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_PADI_ENEL_CONF_HORAFUNC" + " ";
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
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * The sequence value goes through the key setter, so the key is marked modified and a
	 * following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdEnelConfigHorafunc(SequenceGeneratorManager.getInstance().getDefaultGenerator()
			.getSequence("CENOPE_SEQ_PADI_ENEL_HOFUNC", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the pool just for the sequence call. The finally block hands it
	 * back even when the call throws.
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
	 * Reads one row ahead: ne says whether rs is currently on a row that next has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		java.sql.ResultSet rs;
		boolean ne;

		/**
		 * Moving to the first row here lets hasNext answer without touching the cursor. It returns
		 * false right away when the query returned no rows.
		 */
		public SQLIterator(java.sql.ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Builds the object from the current row before advancing, then records whether another
		 * row exists. Calling next past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePadiEnelConfHorafunc myCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
				myCenopePadiEnelConfHorafunc.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiEnelConfHorafunc;
			}
			else
				throw new NoSuchElementException();
		}
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC lets methods
			// on a closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
