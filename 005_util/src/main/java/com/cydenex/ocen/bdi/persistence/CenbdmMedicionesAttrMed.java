/*
 * Maps rows of CENBDM_MEDICIONES_ATTR_MED to objects linking a measure code and an attribute code
 * over a date range. search runs the SELECT and builds one instance per row through loadResultSet,
 * which fills the fields and a bit mask of NULL columns that isNullFechaHasta reads.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmMedicionesAttrMed {
	public long getCodMedida() {
		return codMedida;
	}
	public long getCodAttr() {
		return codAttr;
	}
	public Date getFechaDesde() {
		return fechaDesde;
	}
	public Date getFechaHasta() {
		return fechaHasta;
	}
	public boolean isNullFechaHasta() {
		// Bit 8 is set by loadResultSet when FECHA_HASTA was NULL, which getFechaHasta also shows
		// as a null return; on an object never loaded the bit is still set from the initial mask
		// of -1.
		return (__flagsNul&8L)!=0;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codMedida=_rs.getLong("COD_MEDIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codAttr=_rs.getLong("COD_ATTR");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		java.sql.Timestamp tsFechaDesde=_rs.getTimestamp("FECHA_DESDE");
		fechaDesde=(tsFechaDesde==null?null:new Date(tsFechaDesde.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		java.sql.Timestamp tsFechaHasta=_rs.getTimestamp("FECHA_HASTA");
		fechaHasta=(tsFechaHasta==null?null:new Date(tsFechaHasta.getTime()));
		// Null-mask bits follow column order: 1 COD_MEDIDA, 2 COD_ATTR, 4 FECHA_DESDE, 8
		// FECHA_HASTA.
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_MEDICIONES_ATTR_MED ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmMedicionesAttrMed myCenbdmMedicionesAttrMed=new CenbdmMedicionesAttrMed();
				myCenbdmMedicionesAttrMed.loadResultSet(ls_rs);
				myList.addElement(myCenbdmMedicionesAttrMed);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long codMedida;
	private long codAttr;
	private Date fechaDesde;
	private Date fechaHasta;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
