/*
 * Maps one row of table CENOPE_SUIN_ESTADOS, with five columns, to an object that can insert,
 * update and delete that row and run queries over the table. Each column is kept as a value plus a
 * Null flag and a Modified flag. Setters set both flags, and insert and update write only the
 * columns whose Modified flag is set. Update and delete first count rows matching the id and the
 * OPTIMIST_LOCK value held in memory. They then run a statement that repeats the lock condition.
 * The static methods build SELECT statements from caller-supplied SQL fragments and fill new
 * objects through loadResultSet.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeSuinEstados
{
	/**
	 * Primary key; read, update and delete select the row only by this value, plus the lock value
	 * for update and delete.
	 */
	private long idSuinEstado;
	/**
	 * Null flags start true and Modified flags start false, so a new object reports every column
	 * as null and contributes no column to insert or update until a setter runs.
	 */
	private boolean idSuinEstadoNull = true;
	private boolean idSuinEstadoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter for optimistic locking; insert sets it to 1 and each successful update path
	 * advances it by one.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String desEstado;
	private boolean desEstadoNull = true;
	private boolean desEstadoModified = false;

	public long getIdSuinEstado()
	{
		return idSuinEstado;
	}

	public void setIdSuinEstado(long idSuinEstado)
	{
		this.idSuinEstado = idSuinEstado;
		idSuinEstadoModified = true;
		idSuinEstadoNull = false;
	}

	/**
	 * Stores 0 but marks the column null, so insert and update write the SQL literal null rather
	 * than 0.
	 */
	public void setNullIdSuinEstado()
	{
		this.idSuinEstado = 0;
		idSuinEstadoModified = true;
		idSuinEstadoNull = true;	}

	/**
	 * Sums the column over rows matching additionalWhere, which is placed after WHERE exactly as
	 * given.
	 */
	public static double sumIdSuinEstado(Connection connection, String additionalWhere) throws SQLException
	{
		return sumByCriteria(connection, additionalWhere, "ID_SUIN_ESTADO");
	}

	public boolean isNullIdSuinEstado()
	{
		return idSuinEstadoNull;
	}

	/**
	 * Returns "" both for a Java null and for the four-letter text "null"; use isNullCodUsuarioAct
	 * to tell a real SQL null apart.
	 */
	public String getCodUsuarioAct()
	{
		if ( codUsuarioAct==null )
			return "";
		if ( codUsuarioAct.compareTo("null")==0 )
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String codUsuarioAct)
	{
		this.codUsuarioAct = codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, whereas
	 * setFecHorActExtended below stores the given Date unchanged.
	 */
	public void setFecHorAct(Date fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setFecHorActExtended(Date fecHorAct)
	{
		this.fecHorAct = fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long optimistLock)
	{
		this.optimistLock = optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;	}

	public static double sumOptimistLock(Connection connection, String additionalWhere) throws SQLException
	{
		return sumByCriteria(connection, additionalWhere, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public String getDesEstado()
	{
		if ( desEstado==null )
			return "";
		if ( desEstado.compareTo("null")==0 )
			return "";
		return desEstado;
	}

	public void setDesEstado(String desEstado)
	{
		this.desEstado = desEstado;
		desEstadoModified = true;
		desEstadoNull = false;
	}

	public void setNullDesEstado()
	{
		this.desEstado = null;
		desEstadoModified = true;
		desEstadoNull = true;	}

	public boolean isNullDesEstado()
	{
		return desEstadoNull;
	}

	/**
	 * Builds the copy through the setters, so every column of the copy is marked modified.
	 * Inserting a copy therefore writes all five columns, with explicit nulls where needed. String
	 * columns go through their getters, so a stored text "null" becomes "" in the copy. The date
	 * uses the Extended setter so the value is not passed through the helper again.
	 */
	public CenopeSuinEstados copy()
	{
		CenopeSuinEstados copyObject = new CenopeSuinEstados();
		if (idSuinEstadoNull)
			copyObject.setNullIdSuinEstado();
		else
			copyObject.setIdSuinEstado(getIdSuinEstado());
		if (codUsuarioActNull)
			copyObject.setNullCodUsuarioAct();
		else
			copyObject.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			copyObject.setNullFecHorAct();
		else
			copyObject.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			copyObject.setNullOptimistLock();
		else
			copyObject.setOptimistLock(getOptimistLock());
		if (desEstadoNull)
			copyObject.setNullDesEstado();
		else
			copyObject.setDesEstado(getDesEstado());
		return copyObject;
	}

	/**
	 * Builds the column list and the value list side by side, with isFirst deciding whether a
	 * comma comes first. Strings are quoted through escapeQuote and dates become TO_DATE with a
	 * 'YYYY-MM-DD HH24:MI:SS' pattern. For example, after newId returns 5 and nothing else is set,
	 * it runs INSERT INTO CENOPE_SUIN_ESTADOS (ID_SUIN_ESTADO,OPTIMIST_LOCK) VALUES (5,1). It
	 * returns true once the statement runs; on SQLException it closes the statement and rethrows.
	 */
	public boolean insert(Connection connection) throws SQLException
	{
		String listaVariables = new String();
		String listaValores = new String();
		boolean isFirst = true;
		if (idSuinEstadoModified)
		{
			if (isFirst)
			{
				listaVariables += "ID_SUIN_ESTADO";
				if (idSuinEstadoNull)
					listaValores += "null";
				else
					listaValores += idSuinEstado;
			}
			else
			{
				listaVariables += ",ID_SUIN_ESTADO";
				if (idSuinEstadoNull)
					listaValores += ",null";
				else
					listaValores += "," + idSuinEstado;
			}
			isFirst = false;
		}
		if (codUsuarioActModified)
		{
			if (isFirst)
			{
				listaVariables += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					listaValores += "null";
				else
					listaValores += "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				listaVariables += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					listaValores += ",null";
				else
					listaValores += ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			isFirst = false;
		}
		if (fecHorActModified)
		{
			if (isFirst)
			{
				listaVariables += "FEC_HOR_ACT";
				if (fecHorActNull)
					listaValores += "null";
				else
					listaValores += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				listaVariables += ",FEC_HOR_ACT";
				if (fecHorActNull)
					listaValores += ",null";
				else
					listaValores += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			isFirst = false;
		}
		// New records always start with lock version 1
		setOptimistLock(1);
		// OPTIMIST_LOCK is added unconditionally, after setOptimistLock(1) leaves this object
		// holding the same version as the new row, so a later update on it checks against 1.
		if (isFirst)
		{
			isFirst = false;
			listaVariables += "OPTIMIST_LOCK";
			if (optimistLockNull)
				listaValores += "null";
			else
				listaValores += optimistLock;
		}
		else
		{
			listaVariables += ",OPTIMIST_LOCK";
			if (optimistLockNull)
				listaValores += ",null";
			else
				listaValores += "," + optimistLock;
		}
		if (desEstadoModified)
		{
			if (isFirst)
			{
				listaVariables += "DES_ESTADO";
				if (desEstadoNull)
					listaValores += "null";
				else
					listaValores += "'" + SQLLanguageHelper.escapeQuote(desEstado) + "'";
			}
			else
			{
				listaVariables += ",DES_ESTADO";
				if (desEstadoNull)
					listaValores += ",null";
				else
					listaValores += ",'" + SQLLanguageHelper.escapeQuote(desEstado) + "'";
			}
			isFirst = false;
		}
		if (isFirst)
		{
			return false;
		}
		Statement statement = null;
		try
		{
			statement = connection.createStatement();
			// The column and value lists are concatenated straight into the statement text.
			statement.executeUpdate("INSERT INTO CENOPE_SUIN_ESTADOS (" + listaVariables + ") VALUES (" + listaValores + ")");
			statement.close();
			return true;
		}
		catch (SQLException e)
		{
			if (statement != null)
				statement.close();
			throw e;
		}
	}

	/**
	 * Checks the version, then writes the modified columns plus a new lock value, guarded again by
	 * the old version. Example: with the object holding lock 41 and only setDesEstado called, it
	 * counts rows with the id and OPTIMIST_LOCK = 41. It then runs SET
	 * OPTIMIST_LOCK=42,DES_ESTADO='…' WHERE ID_SUIN_ESTADO=id AND OPTIMIST_LOCK = 41.
	 */
	public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Saved before the lock column is advanced below, because the final WHERE must match the
		// version still stored in the row.
		long oldOptimistLock = optimistLock;
		String listaModificaciones = new String();
		String additionalClause = new String();
		boolean isFirst = true;
		ResultSet resultSet = null;
		Statement statement = null;
		long rows = 0;
		// Optimistic locking: the record must still have the lock value we read
		try
		{
			statement = connection.createStatement();
			String whereColumns = "";
			whereColumns += "ID_SUIN_ESTADO" + " = " + idSuinEstado;
			whereColumns += " AND ";
			whereColumns += "OPTIMIST_LOCK" + " = " + optimistLock;
			// COUNT(*) returns exactly one row, so the single next() call positions on the result.
			resultSet = statement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_ESTADOS WHERE " + whereColumns);
			resultSet.next();
			rows = resultSet.getLong("RECORD_COUNT");
			resultSet.close();
			statement.close();
		}
		catch (SQLException e)
		{
			if (resultSet != null)
				resultSet.close();
			if (statement != null)
				statement.close();
		}
		String additionalWhere = "";
		// Zero means no row has this id with this version, either because another writer changed
		// it or because the row is gone, and nothing is written.
		if ( rows==0 )
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		if (idSuinEstadoModified)
		{
			if (isFirst)
			{
				listaModificaciones += "ID_SUIN_ESTADO";
				if (idSuinEstadoNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "=" + idSuinEstado;
			}
			else
			{
				listaModificaciones += ",ID_SUIN_ESTADO";
				if (idSuinEstadoNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "=" + idSuinEstado;
			}
			isFirst = false;
		}
		if (codUsuarioActModified)
		{
			if (isFirst)
			{
				listaModificaciones += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				listaModificaciones += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			isFirst = false;
		}
		if (fecHorActModified)
		{
			if (isFirst)
			{
				listaModificaciones += "FEC_HOR_ACT";
				if (fecHorActNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				listaModificaciones += ",FEC_HOR_ACT";
				if (fecHorActNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			isFirst = false;
		}
		// The lock value wraps around to 0 after 99
		if (isFirst)
		{
			isFirst = false;
			listaModificaciones += "OPTIMIST_LOCK";
			if (optimistLockNull)
				listaModificaciones += "=null";
			else
			{
				// The field itself is advanced in memory before the UPDATE runs, so the object
				// already holds the version it writes.
				if(optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(++optimistLock);
				listaModificaciones += "=" + optimistLock;
			}
		}
		else
		{
			listaModificaciones += ",OPTIMIST_LOCK";
			if (optimistLockNull)
				listaModificaciones += "=null";
			else
			{
				if(optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(++optimistLock);
				listaModificaciones += "=" + optimistLock;
			}
		}
		if (desEstadoModified)
		{
			if (isFirst)
			{
				listaModificaciones += "DES_ESTADO";
				if (desEstadoNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "='" + SQLLanguageHelper.escapeQuote(desEstado) + "'";
			}
			else
			{
				listaModificaciones += ",DES_ESTADO";
				if (desEstadoNull)
					listaModificaciones += "=null";
				else
					listaModificaciones += "='" + SQLLanguageHelper.escapeQuote(desEstado) + "'";
			}
			isFirst = false;
		}
		if (isFirst)
		{
			return false;
		}
		// The row is targeted by ID_SUIN_ESTADO alone here; the version condition is appended when
		// the statement text is built.
		isFirst = true;
		if (isFirst)
		{
			isFirst = false;
			additionalWhere += "ID_SUIN_ESTADO";
			additionalWhere += "=" + idSuinEstado;
		}
		else
		{
			additionalWhere += " AND ID_SUIN_ESTADO";
			additionalWhere += "=" + idSuinEstado;
		}
		boolean modificarClave = false;
		try
		{
			statement = connection.createStatement();
			// Repeats the lock condition because the row can change between the count above and
			// this statement.
			rows = statement.executeUpdate("UPDATE CENOPE_SUIN_ESTADOS SET " + listaModificaciones + " WHERE " + additionalWhere + " AND OPTIMIST_LOCK = " + oldOptimistLock);
			statement.close();
			// Zero rows updated means the version changed after the count; this throws the same
			// exception as the pre-check.
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		}
		catch (SQLException e)
		{
			if (statement != null)
				statement.close();
			throw e;
		}
	}

	/**
	 * Same two-step version check as update, but the lock value is not advanced. Both the count
	 * and the DELETE use the current in-memory optimistLock. It returns true once one or more rows
	 * are removed and throws GcgcCorruptedRegisterException when none match.
	 */
	public boolean delete(Connection connection) throws SQLException, GcgcCorruptedRegisterException
	{
		String additionalWhere = new String();
		boolean isFirst = true;
		ResultSet resultSet = null;
		Statement statement = null;
		long rows = 0;
		// Optimistic locking: the record must still have the lock value we read
		try
		{
			statement = connection.createStatement();
			String whereColumns = "";
			whereColumns += "ID_SUIN_ESTADO" + " = " + idSuinEstado;
			whereColumns += " AND ";
			whereColumns += "OPTIMIST_LOCK" + " = " + optimistLock;
			resultSet = statement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_ESTADOS WHERE " + whereColumns);
			resultSet.next();
			rows = resultSet.getLong("RECORD_COUNT");
			resultSet.close();
			statement.close();
		}
		catch (SQLException e)
		{
			if (resultSet != null)
				resultSet.close();
			if (statement != null)
				statement.close();
		}
		additionalWhere = "";
		if ( rows==0 )
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		if (isFirst)
		{
			isFirst = false;
			additionalWhere += "ID_SUIN_ESTADO";
			additionalWhere += "=" + idSuinEstado;
		}
		else
		{
			additionalWhere += " AND ID_SUIN_ESTADO";
			additionalWhere += "=" + idSuinEstado;
		}
		boolean modificarClave = false;
		try
		{
			statement = connection.createStatement();
			rows = statement.executeUpdate("DELETE CENOPE_SUIN_ESTADOS WHERE " + additionalWhere + " AND OPTIMIST_LOCK = " + optimistLock);
			statement.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		}
		catch (SQLException e)
		{
			if (statement != null)
				statement.close();
			throw e;
		}
	}

	/**
	 * Returns null when no row has the given id; otherwise returns a new object filled from the
	 * first row. All Modified flags stay false, so a later update writes only the columns set
	 * afterwards, plus the lock.
	 */
	public static CenopeSuinEstados read(Connection connection, long idSuinEstado) throws SQLException
	{
		String query = new String();
		CenopeSuinEstados cenopeSuinEstados = new CenopeSuinEstados();
		query = "";
		query += "ID_SUIN_ESTADO" + " = " + idSuinEstado;
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery("SELECT * FROM CENOPE_SUIN_ESTADOS WHERE " + query);
		if (resultSet.next())
		{
			cenopeSuinEstados.loadResultSet(resultSet);
		}
		else
		{
			cenopeSuinEstados = null;
		}
		resultSet.close();
		statement.close();
		return cenopeSuinEstados;
	}

	/**
	 * Reads columns by name from the cursor's current row and takes each Null flag from wasNull
	 * right after the matching get. Modified flags are left untouched.
	 */
	public void loadResultSet(ResultSet resultSet) throws SQLException
	{
			idSuinEstado = resultSet.getLong("ID_SUIN_ESTADO");
			idSuinEstadoNull = resultSet.wasNull();
			codUsuarioAct = resultSet.getString("COD_USUARIO_ACT");
			codUsuarioActNull = resultSet.wasNull();
			// FEC_HOR_ACT is read a second time when non-null, so wasNull at the next line
			// reflects that last read. It is false in that case, and true when the first read
			// returned null. The value is rebuilt as a java.sql.Date from its millisecond time.
			if(resultSet.getDate("FEC_HOR_ACT")!=null)
				fecHorAct = new Date(resultSet.getDate("FEC_HOR_ACT").getTime());
			else
				fecHorAct = null;
			fecHorActNull = resultSet.wasNull();
			optimistLock = resultSet.getLong("OPTIMIST_LOCK");
			optimistLockNull = resultSet.wasNull();
			desEstado = resultSet.getString("DES_ESTADO");
			desEstadoNull = resultSet.wasNull();
	}

	/**
	 * Appends condition after WHERE and orderBy after ORDER BY verbatim, skipping either one when
	 * it is null or blank. It returns a Vector with one new object per row in result order, or an
	 * empty Vector when nothing matches.
	 */
	public static Vector search(Connection connection, String condition, String orderBy) throws SQLException
	{
		String sql = new String();
		sql = "SELECT * FROM CENOPE_SUIN_ESTADOS ";
		if (condition != null && condition.trim().compareTo("") != 0)
			sql = sql + "WHERE " +condition+ " ";
		if (orderBy != null && orderBy.trim().compareTo("") != 0)
			sql = sql + " ORDER BY " + orderBy+ " ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sql);
		Vector vector = new Vector();
		while (resultSet.next())
		{
			CenopeSuinEstados cenopeSuinEstados = new CenopeSuinEstados();
			cenopeSuinEstados.loadResultSet(resultSet);
			vector.addElement(cenopeSuinEstados);
		}
		resultSet.close();
		statement.close();
		return vector;
	}

	/**
	 * COUNT(*) always yields one row, so the result is 0 rather than an empty set when nothing
	 * matches.
	 */
	public static long countByCriteria(Connection connection, String condition) throws SQLException
	{
		String sql = new String();
		sql = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_ESTADOS ";
		if (condition != null && condition.trim().compareTo("") != 0)
			sql = sql + "WHERE " +condition+ " ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sql);
		resultSet.next();
		long rows = resultSet.getLong("RECORD_COUNT");
		resultSet.close();
		statement.close();
		return rows;
	}

	/**
	 * Shared by the public sum methods. getDouble returns 0 when SUM gives SQL NULL, so no
	 * matching rows and an all-null column both give 0.0.
	 */
	private static double sumByCriteria(Connection connection, String condition, String column) throws SQLException
	{
		String sql = new String();
		sql = "SELECT SUM(" + column + ") AS SUMATORY FROM CENOPE_SUIN_ESTADOS ";
		if (condition != null && condition.trim().compareTo("") != 0)
			sql = sql + "WHERE " +condition+ " ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sql);
		resultSet.next();
		double value = resultSet.getDouble("SUMATORY");
		resultSet.close();
		statement.close();
		return value;
	}

	/**
	 * The function name and column are inserted into the statement text. A BigDecimal result
	 * becomes a Double, a Timestamp becomes a java.sql.Date, and any other type is returned as the
	 * driver gives it. It returns null when there is no row or the value is SQL NULL.
	 */
	private static Object functionByCriteria(Connection connection, String condition, String column, String function) throws SQLException
	{
		String sql = new String();
		sql = "SELECT " + function + "(" + column + ") AS CALCULATION FROM CENOPE_SUIN_ESTADOS ";
		if (condition != null && condition.trim().compareTo("") != 0)
			sql = sql + "WHERE " +condition+ " ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sql);
		Object value = null;
		if (resultSet.next()) {
			value = resultSet.getObject("CALCULATION");
			if (value instanceof BigDecimal)
				value = new Double(((BigDecimal) value).doubleValue());
			else if (value instanceof Timestamp)
				value = new Date(((Timestamp) value).getTime());
		}
		resultSet.close();
		statement.close();
		return value;
	}

	public static Object maxByCriteria(Connection connection, String condition, String column) throws SQLException
	{
		return functionByCriteria(connection, condition, column, "MAX");
	}

	public static Object minByCriteria(Connection connection, String condition, String column) throws SQLException
	{
		return functionByCriteria(connection, condition, column, "MIN");
	}

	/**
	 * Takes the next value of the Pool sequence keyed by this class's fully qualified name and
	 * stores it through the setter. The id is marked modified, so a following insert includes
	 * ID_SUIN_ESTADO.
	 */
	public void newId() throws java.sql.SQLException
	{
		setIdSuinEstado(Pool.getInstance().
			getSequence(getClass().getName()));
	}

}
