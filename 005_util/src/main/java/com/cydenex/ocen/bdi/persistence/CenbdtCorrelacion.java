/*
 * Maps rows of table CENBDT_CORRELACION to objects that hold only the VALOR column, and runs MAX
 * or MIN over that table. search builds a SELECT from optional WHERE and ORDER BY text supplied by
 * the caller, creates one object per row and fills it through loadResultSet. maxByCriteria and
 * minByCriteria both pass to functionByCriteria, which returns a single converted value.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtCorrelacion {
	public double getValor() {
		return valor;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		valor=_rs.getDouble("VALOR");
		// wasNull reports on the getDouble just before it, so bit 1 of the null mask is set when
		// VALOR is SQL NULL and cleared otherwise; in the NULL case valor reads 0.0.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CORRELACION ";
		String query=SENTENCE;
		// _where and _sort are appended as SQL text exactly as given, so each must be a valid SQL
		// fragment; a null or blank value adds no clause.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtCorrelacion myCenbdtCorrelacion=new CenbdtCorrelacion();
				myCenbdtCorrelacion.loadResultSet(ls_rs);
				myList.addElement(myCenbdtCorrelacion);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
		// Example: _function "MAX" with _columnName "VALOR" gives SELECT MAX(VALOR) AS CALCULATION
		// FROM CENBDT_CORRELACION.
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENBDT_CORRELACION ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Object obj_result=null;
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			if (ls_rs.next()) {
				obj_result=ls_rs.getObject("CALCULATION");
				// A BigDecimal comes back as a Double and a Timestamp as a java.sql.Date; other
				// types pass through unchanged, and the result is null when there is no row or the
				// aggregate is SQL NULL.
				if (obj_result instanceof java.math.BigDecimal) obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
				else if (obj_result instanceof java.sql.Timestamp) obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return obj_result;
	}
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	private double valor;
	/**
	 * There is one bit flag per column; the start value of -1 marks every column as null until
	 * loadResultSet runs.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
