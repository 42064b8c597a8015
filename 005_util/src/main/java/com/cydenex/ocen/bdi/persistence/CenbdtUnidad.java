/*
 * Maps one row of CENBDT_UNIDAD into an object. read fetches one row by COD_UNIDAD with a prepared
 * statement, and search returns every row matching caller-supplied WHERE and ORDER BY text. Both
 * fill their instances through loadResultSet, and the text getters turn NULL into "".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtUnidad {
	public long getCodUnidad() {
		return codUnidad;
	}
	public String getDesUnidad() {
		// A database NULL and the literal text "null" both come back as "", so this getter never
		// returns null.
		if (desUnidad==null) return "";
		if (desUnidad.equals("null")) return "";
		return desUnidad;
	}
	public long getCodMagnitud() {
		return codMagnitud;
	}
	public String getArvUnidad() {
		if (arvUnidad==null) return "";
		if (arvUnidad.equals("null")) return "";
		return arvUnidad;
	}
	public double getCteValorMult() {
		return cteValorMult;
	}
	public double getCteValorSum() {
		return cteValorSum;
	}
	/**
	 * Returns null rather than an empty object when no row has this COD_UNIDAD; if several rows
	 * match, only the first is loaded.
	 */
	public static CenbdtUnidad read(Connection _connection,long _codUnidad) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_UNIDAD WHERE COD_UNIDAD=?";
		CenbdtUnidad refCenbdtUnidad=new CenbdtUnidad();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codUnidad);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtUnidad.loadResultSet(rs);
			else refCenbdtUnidad=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtUnidad;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codUnidad=_rs.getLong("COD_UNIDAD");
		// Each column owns one bit of __flagsNul in column order, from 1 for COD_UNIDAD to 32 for
		// CTE_VALOR_SUM. wasNull must be called right after its own getter, because a NULL number
		// reads as 0 and could not otherwise be told from a real 0.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		desUnidad=_rs.getString("DES_UNIDAD");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		codMagnitud=_rs.getLong("COD_MAGNITUD");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		arvUnidad=_rs.getString("ARV_UNIDAD");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		cteValorMult=_rs.getDouble("CTE_VALOR_MULT");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		cteValorSum=_rs.getDouble("CTE_VALOR_SUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_UNIDAD ";
		String query=SENTENCE;
		// Blank or null texts add no clause, and the texts are appended exactly as given. For
		// example, where "COD_MAGNITUD=3" and sort "DES_UNIDAD" give SELECT * FROM CENBDT_UNIDAD
		// WHERE COD_MAGNITUD=3  ORDER BY DES_UNIDAD.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtUnidad myCenbdtUnidad=new CenbdtUnidad();
				myCenbdtUnidad.loadResultSet(ls_rs);
				myList.addElement(myCenbdtUnidad);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long codUnidad;
	private String desUnidad;
	private long codMagnitud;
	private String arvUnidad;
	private double cteValorMult;
	private double cteValorSum;
	/**
	 * Starts at -1 with all bits set, so every column counts as null until loadResultSet clears
	 * its bit.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
