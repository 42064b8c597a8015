/*
 * Reads rows of CENBDT_IT_UP_ASSETO into objects and computes a column aggregate over that table.
 * Each row holds a function type string, two long times and five double values. search builds the
 * SELECT from optional WHERE and ORDER BY text and fills one instance per row through
 * loadResultSet. maxByCriteria passes MAX to functionByCriteria, which returns the single
 * aggregate value.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtItUpAsseto {
	public String getTipoFuncion() {
		if (tipoFuncion==null) return "";
		if (tipoFuncion.equals("null")) return "";
		return tipoFuncion;
	}
	public long getTiempoArranque() {
		return tiempoArranque;
	}
	public long getTiempoParada() {
		return tiempoParada;
	}
	public double getGradienteUp() {
		return gradienteUp;
	}
	public double getGradienteDown() {
		return gradienteDown;
	}
	public double getTcaUp() {
		return tcaUp;
	}
	public double getTcaDown() {
		return tcaDown;
	}
	public double getBandaSecundaria() {
		return bandaSecundaria;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		tipoFuncion=_rs.getString("TIPO_FUNCION");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		tiempoArranque=_rs.getLong("TIEMPO_ARRANQUE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		tiempoParada=_rs.getLong("TIEMPO_PARADA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		gradienteUp=_rs.getDouble("GRADIENTE_UP");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		gradienteDown=_rs.getDouble("GRADIENTE_DOWN");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		tcaUp=_rs.getDouble("TCA_UP");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		tcaDown=_rs.getDouble("TCA_DOWN");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		bandaSecundaria=_rs.getDouble("BANDA_SECUNDARIA");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_IT_UP_ASSETO ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtItUpAsseto myCenbdtItUpAsseto=new CenbdtItUpAsseto();
				myCenbdtItUpAsseto.loadResultSet(ls_rs);
				myList.addElement(myCenbdtItUpAsseto);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}
	/**
	 * Builds SELECT f(column) AS CALCULATION, with the function and column names pasted in as
	 * given, plus the optional WHERE. If no row comes back, the result stays null.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENBDT_IT_UP_ASSETO ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Object obj_result=null;
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			if (ls_rs.next()) {
				obj_result=ls_rs.getObject("CALCULATION");
				// BigDecimal results become Double and Timestamp results become java.sql.Date. For
				// example, a MAX over a numeric column arrives as a Double 12.5 rather than a
				// BigDecimal 12.50. Other types are returned as the driver gives them.
				if (obj_result instanceof java.math.BigDecimal) obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
				else if (obj_result instanceof java.sql.Timestamp) obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return obj_result;
	}
	/**
	 * Returns the largest value of the named column among rows matching _where. It is null when no
	 * rows match, because SQL MAX over an empty set yields NULL.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	private String tipoFuncion;
	private long tiempoArranque;
	private long tiempoParada;
	private double gradienteUp;
	private double gradienteDown;
	private double tcaUp;
	private double tcaDown;
	private double bandaSecundaria;
	/**
	 * Bits 1 through 128 follow the load order from TIPO_FUNCION to BANDA_SECUNDARIA.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
