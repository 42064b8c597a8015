/*
 * Maps one row of the CENOPE_DEIN_REL_ESTADOS table, keyed by the pair ID_DEIN_ESTADO and
 * ID_PADRE, to an in-memory record, and reads and writes it over JDBC. Each column keeps a value
 * plus two flags: one records SQL NULL, and one records whether a setter touched the column.
 * insert and update build their column lists from those flags, so only set columns are written.
 * OPTIMIST_LOCK acts as a version number: writes set or advance it, and update and delete only
 * match a row whose version equals the one held. Static methods run filtered selects and
 * aggregates over the table.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

public class CenopeDeinRelEstados
{
	/*************************************************************************/
	/*                                                                       */
	/*                               Declaration                             */
	/*                                                                       */
	/*************************************************************************/
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_DEIN_REL_ESTADOS(ID_DEIN_ESTADO,ID_PADRE," +
			"COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) " +
			"VALUES(?,?,?,?,?)";

	/**
	 * Deletes only when the held version still matches, so a row changed elsewhere since it was
	 * read is left alone.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_DEIN_REL_ESTADOS WHERE " +
				"ID_DEIN_ESTADO=? " +
					"AND ID_PADRE=? " +
					"AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_DEIN_REL_ESTADOS WHERE " +
			"ID_DEIN_ESTADO=? " +
				"AND ID_PADRE=?";

	/**
	 * Every column follows the same pattern: the value, a Null flag that starts true, and a
	 * Modified flag that starts false. loadResultSet sets the Null flags but never the Modified
	 * ones, so a freshly read record writes nothing until a setter is called.
	 */
	private long idDeinEstado;

	private boolean idDeinEstadoNull = true;

	private boolean idDeinEstadoModified = false;

	private long idPadre;

	private boolean idPadreNull = true;

	private boolean idPadreModified = false;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;


	/*************************************************************************/
	/*                                                                       */
	/*                               Functionality                           */
	/*                                                                       */
	/*************************************************************************/
	public long getIdDeinEstado()
	{
		return idDeinEstado;
	}

	public void setIdDeinEstado(long _idDeinEstado)
	{
		idDeinEstado = _idDeinEstado;
		idDeinEstadoModified = true;
		idDeinEstadoNull = false;
	}

	/**
	 * The value is zeroed only so the getter returns 0. The Null flag is what makes the write
	 * methods bind SQL NULL.
	 */
	public void setNullIdDeinEstado()
	{
		idDeinEstado = 0;
		idDeinEstadoModified = true;
		idDeinEstadoNull = true;
	}

	/**
	 * The sum comes back as a double, so large long ids may lose precision.
	 */
	public static double sumIdDeinEstado(Connection _connection,
											String _where)
				throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DEIN_ESTADO");
	}

	public boolean isNullIdDeinEstado()
	{
		return idDeinEstadoNull;
	}

	public long getIdPadre()
	{
		return idPadre;
	}

	public void setIdPadre(long _idPadre)
	{
		idPadre = _idPadre;
		idPadreModified = true;
		idPadreNull = false;
	}

	public void setNullIdPadre()
	{
		idPadre = 0;
		idPadreModified = true;
		idPadreNull = true;
	}

	public static double sumIdPadre(Connection _connection,
											String _where)
				throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PADRE");
	}

	public boolean isNullIdPadre()
	{
		return idPadreNull;
	}

	public String getCodUsuarioAct()
	{
		// Callers never get null here: both a Java null and the literal text "null" come back as
		// "". isNullCodUsuarioAct still reports the real null state.
		if (null == codUsuarioAct)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null counts as setting NULL, so the column is still written as SQL NULL on the
		// next insert or update.
		codUsuarioActNull = (null == codUsuarioAct);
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
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// setFecHorActExtended stores the value exactly as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (null == fecHorAct);
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (null == fecHorAct);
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

	public static double sumOptimistLock(Connection _connection,
											String _where)
				throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Builds a new record through the setters, so every column of the copy is marked modified.
	 * Inserting the copy therefore writes all columns. The date uses the Extended setter so its
	 * value is not altered again. A non-null codUsuarioAct is copied through its getter, so a
	 * stored "null" text becomes "".
	 */
	public CenopeDeinRelEstados copy()
	{
		CenopeDeinRelEstados newObj = new CenopeDeinRelEstados();

		if (idDeinEstadoNull)
			newObj.setNullIdDeinEstado();
		else
			newObj.setIdDeinEstado(getIdDeinEstado());
		if (idPadreNull)
			newObj.setNullIdPadre();
		else
			newObj.setIdPadre(getIdPadre());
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

		return newObj;
	}

	/**
	 * Column names and ? placeholders are appended in the same fixed order as the binds below, and
	 * the order must stay the same in both. Example: if only setIdDeinEstado and setCodUsuarioAct
	 * were called, the columns are "ID_DEIN_ESTADO","COD_USUARIO_ACT","OPTIMIST_LOCK" and the
	 * values " ?,?,?". The first separator is a space and later ones are commas.
	 */
	public boolean insert(java.sql.Connection _connection)
			throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(36 + 40);
		StringBuffer strValues = new StringBuffer(1 + 1 + 1 + 1 + 1 + 10);
		char cFirstTime = ' ';

		if (idDeinEstadoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_DEIN_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idPadreModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PADRE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		//OptimistLock always Modified
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// The initial buffer size is only a capacity hint; StringBuffer grows if the text is
		// longer.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_DEIN_REL_ESTADOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement (strSentence.toString());

			if (idDeinEstadoModified)
			{
				if (idDeinEstadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idDeinEstado);
				iIndex++;
			}
			if (idPadreModified)
			{
				if (idPadreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPadre);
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
				// A NULL date is bound as DATE, while a set date is sent as a Timestamp built from
				// its milliseconds.
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			// A new row always starts at version 1. The in-memory lock is set to match, so a
			// following update or delete finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (null != ps)
				ps.close();
		}

		return true;
	}

	/**
	 * Unlike insert, this binds all five columns in the order of SQL_INSERT_ALL, sending NULL for
	 * any column whose Null flag is set.
	 */
	public boolean insertAll(java.sql.Connection _connection)
			throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement (SQL_INSERT_ALL);

			if (idDeinEstadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idDeinEstado);
			iIndex++;
			if (idPadreNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPadre);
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
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (null != ps)
				ps.close();
		}
		return true;
	}

	/**
	 * Builds SET from the modified columns plus the new version, and matches on the key and the
	 * held version. If no data column was modified, no statement runs and the method still returns
	 * true. The WHERE key uses the current field values, so if an id setter was called, the row is
	 * found by the new id.
	 */
	public boolean update(Connection _connection)
			throws SQLException,
						GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(86);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idDeinEstadoModified)
		{
			strSet.append(cFirstTime).append("ID_DEIN_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPadreModified)
		{
			strSet.append(cFirstTime).append("ID_PADRE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		//OptimistLock always Modified
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(43 + 10 + strSet.length() + 40);

			strSentence.append("UPDATE CENOPE_DEIN_REL_ESTADOS SET ").append(strSet).
						append(" WHERE ID_DEIN_ESTADO=?").
						append(" AND ID_PADRE=?").
						append(" AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;
			try
			{
				ps = _connection.prepareStatement (strSentence.toString());

				if (idDeinEstadoModified)
				{
					if (idDeinEstadoNull)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, idDeinEstado);
					iIndex++;
				}
				if (idPadreModified)
				{
					if (idPadreNull)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, idPadre);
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
				// The version wraps around within 1..99. For example, 5 becomes 6 and 99 becomes
				// 1. Any value of 99 or more restarts at 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				ps.setLong(iIndex, idDeinEstado);
				iIndex++;

				ps.setLong(iIndex, idPadre);
				iIndex++;

				ps.setLong(iIndex, optimistLock);
				// Zero rows means either no row has this key or the version changed since the row
				// was read, and both raise the same exception.
				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_REL_ESTADOS");
			}
			finally
			{
				if (null != ps)
					ps.close();
			}
			// The in-memory version is advanced only after the statement succeeded, so a failed
			// update leaves the old version for a retry.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Uses the key and the version currently held. A record that was never read or inserted
	 * carries version 0 and default ids, so it is unlikely to match.
	 */
	public boolean delete(Connection _connection)
			throws SQLException,
						GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idDeinEstado);
			iIndex++;

			ps.setLong(iIndex, idPadre);
			iIndex++;

			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_REL_ESTADOS");
		}
		finally
		{
			if (null != ps)
				ps.close();
		}
		return true;
	}

	/**
	 * Returns null when no row has this key. Otherwise it returns a record loaded from the first
	 * row, with all modified flags false.
	 */
	public static CenopeDeinRelEstados read(Connection _connection, long _idDeinEstado, long _idPadre)
			throws SQLException
	{
		CenopeDeinRelEstados refCenopeDeinRelEstados = new CenopeDeinRelEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement (SQL_READ);
		ps.setLong(iIndex, _idDeinEstado);
		iIndex++;
		ps.setLong(iIndex, _idPadre);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeDeinRelEstados.loadResultSet(rs);
		}
		else
			refCenopeDeinRelEstados = null;
		ps.close();
		return refCenopeDeinRelEstados;
	}

	/**
	 * wasNull must be called right after each getter, since it reports on the last column read.
	 * For the date, the second getDate call is the last read, so fecHorActNull reflects that call.
	 */
	public void loadResultSet(ResultSet _rs)
			throws SQLException
	{
		idDeinEstado = _rs.getLong("ID_DEIN_ESTADO");
		idDeinEstadoNull = _rs.wasNull();

		idPadre = _rs.getLong("ID_PADRE");
		idPadreNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// Copies into a new java.sql.Date so the stored value is separate from the driver's
		// object.
		if (null != _rs.getDate("FEC_HOR_ACT"))
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

	}

	/**
	 * _where and _sort are appended as raw SQL text. When either is null or blank, its clause is
	 * left out, so both empty returns every row unordered. Each row becomes a new record in the
	 * returned Vector, which is empty if no row matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DEIN_REL_ESTADOS ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " " ;

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDeinRelEstadoses = new Vector();

		while (ls_rs.next()) {
			CenopeDeinRelEstados myCenopeDeinRelEstados = new CenopeDeinRelEstados();
			myCenopeDeinRelEstados.loadResultSet(ls_rs);
			myCenopeDeinRelEstadoses.addElement(myCenopeDeinRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeinRelEstadoses;
	}

	/**
	 * COUNT(*) always yields one row, so calling next once without a check is enough. The result
	 * is 0 when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_REL_ESTADOS ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0. For example, an
	 * empty table sums to 0.0.
	 */
	private static double sumByCriteria(Connection _connection,
										String _where,
										String _columnName)
			throws SQLException
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEIN_REL_ESTADOS ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are placed straight into the SELECT text. The result is null when
	 * no row comes back or the aggregate is NULL. Numeric BigDecimal results become Double, and
	 * Timestamp results become java.sql.Date.
	 */
	private static Object functionByCriteria(Connection _connection,
											String _where,
											String _columnName,
											String _function)
			throws SQLException
	{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEIN_REL_ESTADOS ";

		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,
											String _where,
											String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection,
											String _where,
											String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value from the CENOPE_SEQ_DEIN_REL_ESTADOS sequence and stores it as
	 * ID_DEIN_ESTADO, which marks it modified for insert. If the query returns no row, the id is
	 * left unchanged.
	 */
	public void newId(java.sql.Connection _connection) throws SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_DEIN_REL_ESTADOS.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdDeinEstado(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (null != st)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the shared Pool just for the sequence query. It returns the
	 * connection in finally, even when the query throws.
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
			if (null != conn)
				refPool.freeConnection(conn);
		}
	}
}
