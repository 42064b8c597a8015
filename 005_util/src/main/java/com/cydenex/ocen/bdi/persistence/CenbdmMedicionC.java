/*
 * Reads rows of CENBDM_MEDICION_C into objects pairing a date with a numeric value. search builds
 * the SELECT from optional condition and sort texts and fills one instance per row via
 * loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmMedicionC {
	public Date getFecha() {
		return fecha;
	}
	public double getValor() {
		return valor;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		java.sql.Timestamp tsFecha=_rs.getTimestamp("FECHA");
		// The timestamp is turned into a java.sql.Date through its milliseconds; a NULL column
		// leaves fecha null.
		fecha=(tsFecha==null?null:new Date(tsFecha.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		valor=_rs.getDouble("VALOR");
		// A NULL VALOR reads as 0.0, so only bit 2 of the null mask tells it apart from a real
		// zero.
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_MEDICION_C ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmMedicionC myCenbdmMedicionC=new CenbdmMedicionC();
				myCenbdmMedicionC.loadResultSet(ls_rs);
				myList.addElement(myCenbdmMedicionC);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private Date fecha;
	private double valor;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
