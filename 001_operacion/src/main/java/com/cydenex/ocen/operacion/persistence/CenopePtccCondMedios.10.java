package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CenopePtccCondMedios
{

	/*
	 * Runs an aggregate function over one column of the table, optionally
	 * filtered by a where clause. Decimal results come back as Double and
	 * timestamps as java.sql.Date.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) 
	throws SQLException 
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_COND_MEDIOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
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

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	public void newId(Connection _connection) throws SQLException 
	{
		setIdCondMedios(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_COND_MEDIOS",getClass().getName(),_connection));
	}

	public void newId() throws SQLException 
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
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

		public SQLIterator(ResultSet _rs) throws SQLException 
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
			if (hasNext())
			{
				com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios myCenopePtccCondMedios = new com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios();
				myCenopePtccCondMedios.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccCondMedios;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws SQLException 
		{
			rs.close();
			rs.getStatement().close();
		}
	}
}
