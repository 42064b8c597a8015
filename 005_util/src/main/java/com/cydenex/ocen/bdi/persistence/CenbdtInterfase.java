/*
 * Maps rows of CENBDT_INTERFASE. Each row holds a class id, a date format, a decimal separator, a
 * PERIOD_RECUP value, and two groups of month, day, hour, minute and second offsets named INI and
 * FIN. read fetches one row by ID_INTERFASE or returns null, and search returns a Vector from a
 * SELECT * with optional WHERE and ORDER BY. Both fill objects through loadResultSet, and the
 * numeric getters return 0 where a column is NULL.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInterfase {
	public long getIdInterfase() {
		return idInterfase;
	}
	public long getIdClaseInterfase() {
		return idClaseInterfase;
	}
	/**
	 * Any other text is returned unchanged; the format is not checked here.
	 */
	public String getFormatoFecha() {
		if (formatoFecha==null) return "";
		if (formatoFecha.equals("null")) return "";
		return formatoFecha;
	}
	public String getSeparadorDecimales() {
		if (separadorDecimales==null) return "";
		if (separadorDecimales.equals("null")) return "";
		return separadorDecimales;
	}
	public long getPeriodRecup() {
		return periodRecup;
	}
	public long getOffsetIniMeses() {
		return offsetIniMeses;
	}
	public long getOffsetIniDias() {
		return offsetIniDias;
	}
	public long getOffsetIniHoras() {
		return offsetIniHoras;
	}
	public long getOffsetIniMins() {
		return offsetIniMins;
	}
	public long getOffsetIniSegs() {
		return offsetIniSegs;
	}
	public long getOffsetFinMeses() {
		return offsetFinMeses;
	}
	public long getOffsetFinDias() {
		return offsetFinDias;
	}
	public long getOffsetFinHoras() {
		return offsetFinHoras;
	}
	public long getOffsetFinMins() {
		return offsetFinMins;
	}
	public long getOffsetFinSegs() {
		return offsetFinSegs;
	}
	/**
	 * Binds _idInterfase as the only parameter, and a missing row yields null. The statement is
	 * closed in finally even when the query fails.
	 */
	public static CenbdtInterfase read(Connection _connection,long _idInterfase) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERFASE WHERE ID_INTERFASE=?";
		CenbdtInterfase refCenbdtInterfase=new CenbdtInterfase();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idInterfase);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInterfase.loadResultSet(rs);
			else refCenbdtInterfase=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInterfase;
	}
	/**
	 * Columns are read in a fixed order, and each sets its own bit in __flagsNul. The bits double
	 * from 1 for ID_INTERFASE to 16384 for OFFSET_FIN_SEGS, the 15th column; OFFSET_INI_SEGS, the
	 * 10th, uses 512. Each wasNull test must follow its getter directly, since it reflects only
	 * the last column read.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idInterfase=_rs.getLong("ID_INTERFASE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idClaseInterfase=_rs.getLong("ID_CLASE_INTERFASE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		formatoFecha=_rs.getString("FORMATO_FECHA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		separadorDecimales=_rs.getString("SEPARADOR_DECIMALES");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		// getLong gives 0 for a NULL PERIOD_RECUP, so a stored 0 and a missing value differ only
		// in bit 16.
		periodRecup=_rs.getLong("PERIOD_RECUP");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		offsetIniMeses=_rs.getLong("OFFSET_INI_MESES");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		offsetIniDias=_rs.getLong("OFFSET_INI_DIAS");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		offsetIniHoras=_rs.getLong("OFFSET_INI_HORAS");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		offsetIniMins=_rs.getLong("OFFSET_INI_MINS");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		offsetIniSegs=_rs.getLong("OFFSET_INI_SEGS");
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		offsetFinMeses=_rs.getLong("OFFSET_FIN_MESES");
		__flagsNul=(_rs.wasNull()?__flagsNul|1024L:__flagsNul&~1024L);
		offsetFinDias=_rs.getLong("OFFSET_FIN_DIAS");
		__flagsNul=(_rs.wasNull()?__flagsNul|2048L:__flagsNul&~2048L);
		offsetFinHoras=_rs.getLong("OFFSET_FIN_HORAS");
		__flagsNul=(_rs.wasNull()?__flagsNul|4096L:__flagsNul&~4096L);
		offsetFinMins=_rs.getLong("OFFSET_FIN_MINS");
		__flagsNul=(_rs.wasNull()?__flagsNul|8192L:__flagsNul&~8192L);
		offsetFinSegs=_rs.getLong("OFFSET_FIN_SEGS");
		__flagsNul=(_rs.wasNull()?__flagsNul|16384L:__flagsNul&~16384L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERFASE ";
		String query=SENTENCE;
		// The filter text is appended after "WHERE" unchanged, and a null or blank filter selects
		// all rows.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInterfase myCenbdtInterfase=new CenbdtInterfase();
				myCenbdtInterfase.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInterfase);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idInterfase;
	private long idClaseInterfase;
	private String formatoFecha;
	private String separadorDecimales;
	private long periodRecup;
	private long offsetIniMeses;
	private long offsetIniDias;
	private long offsetIniHoras;
	private long offsetIniMins;
	private long offsetIniSegs;
	private long offsetFinMeses;
	private long offsetFinDias;
	private long offsetFinHoras;
	private long offsetFinMins;
	private long offsetFinSegs;
	/**
	 * Only bits 1 to 16384 are used, so the higher bits of the initial -1 stay set.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
