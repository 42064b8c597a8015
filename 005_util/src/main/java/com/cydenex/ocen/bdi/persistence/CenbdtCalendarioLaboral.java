/*
 * Holds one CENBDT_CALENDARIO_LABORAL row with ten columns, filled from query results through
 * search and loadResultSet or changed field by field through setters. Each field owns one bit,
 * from 1 for ID_CALENDARIO to 512 for ID_SECUENCIAL_INVENTARIO, in two masks: one records changes
 * since the last load, the other records SQL NULL. Setters always mark their bit changed and set
 * or clear the null bit; the setNull methods for the two optional ids store 0 and mark NULL. The
 * three date setters pass their argument through SQLLanguageHelper.simpleDateWithoutTime and treat
 * a null result as NULL.
 */
package com.cydenex.ocen.bdi.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtCalendarioLaboral {
	public void setIdCalendario(long _idCalendario) {
		idCalendario=_idCalendario;
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos=_idSecuencialElementos;
		__flagsMod|=2L;
		__flagsNul&=~2L;
	}
	public void setNullIdSecuencialElementos() {
		// The 0 is only a placeholder; bit 2 in the null mask is what records NULL, so a stored 0
		// and a NULL id are told apart by the mask.
		idSecuencialElementos=0;
		__flagsMod|=2L;
		__flagsNul|=2L;
	}
	public Date getDia() {
		return dia;
	}
	public void setDia(java.util.Date _dia) {
		// The null bit follows the helper's result, not the argument, so if the helper returns
		// null the field is marked NULL.
		dia=SQLLanguageHelper.simpleDateWithoutTime(_dia);
		__flagsMod|=4L;
		__flagsNul=(dia==null?__flagsNul|4L:__flagsNul&~4L);
	}
	public String getFestivo() {
		if (festivo==null) return "";
		if (festivo.equals("null")) return "";
		return festivo;
	}
	public void setFestivo(String _festivo) {
		festivo=_festivo;
		__flagsMod|=8L;
		// A null string sets bit 8; an empty string is not NULL here.
		__flagsNul=(festivo==null?__flagsNul|8L:__flagsNul&~8L);
	}
	public void setCreateDate(java.util.Date _createDate) {
		createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		__flagsMod|=16L;
		__flagsNul=(createDate==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public void setUpdateDate(java.util.Date _updateDate) {
		updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		__flagsMod|=32L;
		__flagsNul=(updateDate==null?__flagsNul|32L:__flagsNul&~32L);
	}
	public void setUpdateUser(String _updateUser) {
		updateUser=_updateUser;
		__flagsMod|=64L;
		__flagsNul=(updateUser==null?__flagsNul|64L:__flagsNul&~64L);
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram=_updateProgram;
		__flagsMod|=128L;
		__flagsNul=(updateProgram==null?__flagsNul|128L:__flagsNul&~128L);
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		__flagsMod|=256L;
		__flagsNul&=~256L;
	}
	public void setIdSecuencialInventario(long _idSecuencialInventario) {
		idSecuencialInventario=_idSecuencialInventario;
		__flagsMod|=512L;
		__flagsNul&=~512L;
	}
	public void setNullIdSecuencialInventario() {
		idSecuencialInventario=0;
		__flagsMod|=512L;
		__flagsNul|=512L;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idCalendario=_rs.getLong("ID_CALENDARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		java.sql.Timestamp tsDia=_rs.getTimestamp("DIA");
		// A NULL DIA leaves the field null; wasNull on the next line still refers to this
		// getTimestamp call.
		dia=(tsDia==null?null:new Date(tsDia.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		festivo=_rs.getString("FESTIVO");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		java.sql.Timestamp tsCreateDate=_rs.getTimestamp("CREATE_DATE");
		createDate=(tsCreateDate==null?null:new Date(tsCreateDate.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		java.sql.Timestamp tsUpdateDate=_rs.getTimestamp("UPDATE_DATE");
		updateDate=(tsUpdateDate==null?null:new Date(tsUpdateDate.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		updateUser=_rs.getString("UPDATE_USER");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		idSecuencialInventario=_rs.getLong("ID_SECUENCIAL_INVENTARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		// Clearing the modified mask last makes a freshly loaded object look unchanged, even
		// though every null bit was rewritten.
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CALENDARIO_LABORAL ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtCalendarioLaboral myCenbdtCalendarioLaboral=new CenbdtCalendarioLaboral();
				myCenbdtCalendarioLaboral.loadResultSet(ls_rs);
				myList.addElement(myCenbdtCalendarioLaboral);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idCalendario;
	private long idSecuencialElementos;
	private Date dia;
	private String festivo;
	private Date createDate;
	private Date updateDate;
	private String updateUser;
	private String updateProgram;
	private long optimistLock;
	private long idSecuencialInventario;
	/**
	 * Starts at -1, so all ten null bits are set until a load or setter clears them; bits above
	 * 512 are never cleared.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
