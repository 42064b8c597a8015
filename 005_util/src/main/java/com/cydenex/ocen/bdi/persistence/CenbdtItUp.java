/*
 * Reads rows of CENBDT_IT_UP into objects holding two ids, a period string, three measure codes, a
 * boolean and two date-times. search joins optional WHERE and ORDER BY text onto a SELECT and
 * calls loadResultSet on a new instance for each row. loadResultSet records in __flagsNul one bit
 * per column that was SQL NULL. The isNull methods read those bits back, since the numeric and
 * boolean getters cannot show a NULL.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtItUp {
	public long getIdUpSec() {
		return idUpSec;
	}
	public boolean isNullIdUpSec() {
		return (__flagsNul&1L)!=0;
	}
	public long getIdSecElemFiliera() {
		return idSecElemFiliera;
	}
	public boolean isNullIdSecElemFiliera() {
		return (__flagsNul&2L)!=0;
	}
	public String getIdPeriodo() {
		// Both a missing value and the stored text "null" come back as an empty string, so this
		// never returns null. isNullIdPeriodo still reports a database NULL.
		if (idPeriodo==null) return "";
		if (idPeriodo.equals("null")) return "";
		return idPeriodo;
	}
	public boolean isNullIdPeriodo() {
		return (__flagsNul&4L)!=0;
	}
	public long getCodMedidaPv() {
		return codMedidaPv;
	}
	public boolean isNullCodMedidaPv() {
		return (__flagsNul&8L)!=0;
	}
	public long getCodMedidaPvmc() {
		return codMedidaPvmc;
	}
	public boolean isNullCodMedidaPvmc() {
		return (__flagsNul&16L)!=0;
	}
	public long getCodMedidaMetering() {
		return codMedidaMetering;
	}
	public boolean isNullCodMedidaMetering() {
		return (__flagsNul&32L)!=0;
	}
	/**
	 * Returns false for a NULL DESVIOS column as well, so check isNullDesvios to tell the two
	 * cases apart.
	 */
	public boolean getDesvios() {
		return desvios;
	}
	public boolean isNullDesvios() {
		return (__flagsNul&64L)!=0;
	}
	public Date getFecHorDiv() {
		return fecHorDiv;
	}
	public Date getFecHorDfv() {
		return fecHorDfv;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idUpSec=_rs.getLong("ID_UP_SEC");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idSecElemFiliera=_rs.getLong("ID_SEC_ELEM_FILIERA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		idPeriodo=_rs.getString("ID_PERIODO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		codMedidaPv=_rs.getLong("COD_MEDIDA_PV");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		codMedidaPvmc=_rs.getLong("COD_MEDIDA_PVMC");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		codMedidaMetering=_rs.getLong("COD_MEDIDA_METERING");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		desvios=_rs.getBoolean("DESVIOS");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		// The timestamp is turned into a java.sql.Date built from the same millisecond count, and
		// bit 128 is set when the column was NULL.
		java.sql.Timestamp tsFecHorDiv=_rs.getTimestamp("FEC_HOR_DIV");
		fecHorDiv=(tsFecHorDiv==null?null:new Date(tsFecHorDiv.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		java.sql.Timestamp tsFecHorDfv=_rs.getTimestamp("FEC_HOR_DFV");
		fecHorDfv=(tsFecHorDfv==null?null:new Date(tsFecHorDfv.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_IT_UP ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtItUp myCenbdtItUp=new CenbdtItUp();
				myCenbdtItUp.loadResultSet(ls_rs);
				myList.addElement(myCenbdtItUp);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idUpSec;
	private long idSecElemFiliera;
	private String idPeriodo;
	private long codMedidaPv;
	private long codMedidaPvmc;
	private long codMedidaMetering;
	private boolean desvios;
	private Date fecHorDiv;
	private Date fecHorDfv;
	/**
	 * One bit per column in load order, from 1 for ID_UP_SEC up to 256 for FEC_HOR_DFV. All bits
	 * start set, so a new object reads as all null.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
