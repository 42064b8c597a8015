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

public class CenopeDegeIngeRel
{

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_INGE_REL(ID_DEGE_DETALLE,ID_INGE_DETALLE,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_INGE_REL WHERE ID_DEGE_DETALLE=? AND ID_INGE_DETALLE=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_INGE_REL WHERE ID_DEGE_DETALLE=? AND ID_INGE_DETALLE=?";

	private long idDegeDetalle;

	private boolean idDegeDetalleNull = true;

	private boolean idDegeDetalleModified = false;

	private long idIngeDetalle;

	private boolean idIngeDetalleNull = true;

	private boolean idIngeDetalleModified = false;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	/**
	 * Returns the column value; a column value of 0 represents a null value. Call isNullIdDegeDetalle to check if the
	 * value is really null.
	 */
	public long getIdDegeDetalle()
	{
		return this.idDegeDetalle;
	}

	/**
	 * Sets the new column value; a column value of 0 represents a null value.
	 */
	public void setIdDegeDetalle(long _idDegeDetalle)
	{
		this.idDegeDetalle = _idDegeDetalle;
		this.idDegeDetalleModified = true;
		this.idDegeDetalleNull = false;
	}

	/**
	 * Sets the null value on this column.
	 */
	public void setNullIdDegeDetalle()
	{
		this.idDegeDetalle = 0;
		this.idDegeDetalleModified = true;
		this.idDegeDetalleNull = true;
	}

	/**
	 * Returns the sum of the column values using the specified filter.
	 */
	public static double sumIdDegeDetalle(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DEGE_DETALLE");
	}

	/**
	 * Returns true if the column value is actually a null value; false otherwise.
	 */
	public boolean isNullIdDegeDetalle()
	{
		return this.idDegeDetalleNull;
	}

	/**
	 * Returns the column value; a column value of 0 represents a null value. Call isNullIdIngeDetalle to check if the
	 * value is really null.
	 */
	public long getIdIngeDetalle()
	{
		return this.idIngeDetalle;
	}

	/**
	 * Sets the new column value; a column value of 0 represents a null value.
	 */
	public void setIdIngeDetalle(long _idIngeDetalle)
	{
		this.idIngeDetalle = _idIngeDetalle;
		this.idIngeDetalleModified = true;
		this.idIngeDetalleNull = false;
	}

	/**
	 * Sets the null value on this column.
	 */
	public void setNullIdIngeDetalle()
	{
		this.idIngeDetalle = 0;
		this.idIngeDetalleModified = true;
		this.idIngeDetalleNull = true;
	}

	/**
	 * Returns the sum of the column values using the specified filter.
	 */
	public static double sumIdIngeDetalle(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE_DETALLE");
	}

	/**
	 * Returns true if the column value is actually a null value; false otherwise.
	 */
	public boolean isNullIdIngeDetalle()
	{
		return this.idIngeDetalleNull;
	}

	/**
	 * Returns the column value; a column value of null represents a null value. Call isNullCodUsuarioAct to check if
	 * the value is really null; notice that this method returns an empty string instead of null if the underlying
	 * column value is null.
	 */
	public String getCodUsuarioAct()
	{
		if (this.codUsuarioAct == null)
		{
			return "";
		}
		else
		{
			if (this.codUsuarioAct.equals("null"))
			{
				return "";
			}
			else
			{
				return this.codUsuarioAct;
			}
		}
	}

	/**
	 * Sets the new column value; a column value of null represents a null value.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Sets the null value on this column.
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Returns true if the column value is actually a null value; false otherwise.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	/**
	 * Returns the column value; a column value of null represents a null value. Call isNullFecHorAct to check if the
	 * value is really null.
	 */
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}

	/**
	 * Sets the new column value; a column value of null represents a null value.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets the new column value preserving extended information like year, month, day, hours, minutes, seconds,
	 * milliseconds or nanoseconds.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets the null value on this column.
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Returns true if the column value is actually a null value; false otherwise.
	 */
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	/**
	 * Returns the column value; a column value of 0 represents a null value. Call isNullOptimistLock to check if the
	 * value is really null.
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * Sets the new column value; a column value of 0 represents a null value.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets the null value on this column.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Returns the sum of the column values using the specified filter.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Returns true if the column value is actually a null value; false otherwise.
	 */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	/**
	 * Creates a new CenopeDegeIngeRel instance and populates its attributes with the values from this object.
	 */
	public CenopeDegeIngeRel copy()
	{
		CenopeDegeIngeRel newObj = new CenopeDegeIngeRel();

		if (this.idDegeDetalleNull)
		{
			newObj.setNullIdDegeDetalle();
		}
		else
		{
			newObj.setIdDegeDetalle(getIdDegeDetalle());
		}

		if (this.idIngeDetalleNull)
		{
			newObj.setNullIdIngeDetalle();
		}
		else
		{
			newObj.setIdIngeDetalle(getIdIngeDetalle());
		}

		if (this.codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (this.fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}

		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Inserts this object into the database.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(84);
		StringBuffer strValues = new StringBuffer(15);
		char cFirstTime = ' ';

		if (this.idDegeDetalleModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DEGE_DETALLE");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.idIngeDetalleModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INGE_DETALLE");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.codUsuarioActModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.fecHorActModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');

		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_DEGE_INGE_REL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idDegeDetalleModified == true)
			{
				if (this.idDegeDetalleNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idDegeDetalle);
				}
				iIndex++;
			}

			if (this.idIngeDetalleModified == true)
			{
				if (this.idIngeDetalleNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idIngeDetalle);
				}
				iIndex++;
			}

			if (this.codUsuarioActModified == true)
			{
				if (this.codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}

			if (this.fecHorActModified == true)
			{
				if (this.fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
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

		return true;
	}

	/**
	 * Inserts all the column values of this object into the database.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idDegeDetalleNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idDegeDetalle);
			}
			iIndex++;

			if (this.idIngeDetalleNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idIngeDetalle);
			}
			iIndex++;

			if (this.codUsuarioActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;

			if (this.fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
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

		return true;
	}

	/**
	 * Updates this object in the database.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(94);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (this.idDegeDetalleModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idIngeDetalleModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate == true)
		{
			StringBuffer strSentence = new StringBuffer(98 + strSet.length());

			strSentence.append("UPDATE CENOPE_DEGE_INGE_REL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DEGE_DETALLE=? AND ID_INGE_DETALLE=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;

			try
			{
				ps = _connection.prepareStatement(strSentence.toString());

				if (this.idDegeDetalleModified == true)
				{
					if (this.idDegeDetalleNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, this.idDegeDetalle);
					}
					iIndex++;
				}

				if (this.idIngeDetalleModified == true)
				{
					if (this.idIngeDetalleNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, this.idIngeDetalle);
					}
					iIndex++;
				}

				if (this.codUsuarioActModified == true)
				{
					if (this.codUsuarioActNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}

				if (this.fecHorActModified == true)
				{
					if (this.fecHorActNull)
					{
						ps.setNull(iIndex, Types.DATE);
					}
					else
					{
						ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (this.optimistLock < 99)
				{
					lNextOptimistLock = this.optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				ps.setLong(iIndex, this.idDegeDetalle);
				iIndex++;

				ps.setLong(iIndex, this.idIngeDetalle);
				iIndex++;

				ps.setLong(iIndex, this.optimistLock);

				if (ps.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INGE_REL");
				}

			}
			finally
			{
				if (ps != null)
				{
					ps.close();
				}
			}

			setOptimistLock(lNextOptimistLock);

		}

		return true;
	}

	/**
	 * Deletes this object from the database.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idDegeDetalle);
			iIndex++;

			ps.setLong(iIndex, this.idIngeDetalle);
			iIndex++;

			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INGE_REL");
			}

		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		return true;
	}

	/**
	 * Reads a CenopeDegeIngeRel object.
	 */
	public static CenopeDegeIngeRel read(Connection _connection, long _idDegeDetalle, long _idIngeDetalle)
			throws SQLException
	{
		CenopeDegeIngeRel refCenopeDegeIngeRel = new CenopeDegeIngeRel();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idDegeDetalle);
		iIndex++;

		ps.setLong(iIndex, _idIngeDetalle);
		iIndex++;

		rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeDegeIngeRel.loadResultSet(rs);
		}
		else
		{
			refCenopeDegeIngeRel = null;
		}

		ps.close();

		return refCenopeDegeIngeRel;
	}

	/**
	 * Loads a CenopeDegeIngeRel object from the passed ResultSet. The ResultSet's columns should map exactly to the
	 * CenopeDegeIngeRel's column names; perhaps, the easiest way to accomplish this is using this bean's name as an
	 * alias for selecting the columns (e.g.:SELECT ColumnName AS beanName FROM tableName ...).
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idDegeDetalle = _rs.getLong("ID_DEGE_DETALLE");
		this.idDegeDetalleNull = _rs.wasNull();

		this.idIngeDetalle = _rs.getLong("ID_INGE_DETALLE");
		this.idIngeDetalleNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DEGE_INGE_REL ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDegeIngeReles = new Vector();

		while (ls_rs.next())
		{
			CenopeDegeIngeRel myCenopeDegeIngeRel = new CenopeDegeIngeRel();
			myCenopeDegeIngeRel.loadResultSet(ls_rs);
			myCenopeDegeIngeReles.addElement(myCenopeDegeIngeRel);
		}// while

		ls_rs.close();
		myStatement.close();

		return myCenopeDegeIngeReles;
	}

	/**
	 * Returns a long indicating the number of entities in the table filtered by the where param.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_INGE_REL ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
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
	 * Returns a double indicating the sum for the specified column; the filter is specified by the where param.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_INGE_REL ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_INGE_REL ";

		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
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

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_DEGE_INGE_REL.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				this.setIdDegeDetalle(rs.getLong(1));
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

	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

}
