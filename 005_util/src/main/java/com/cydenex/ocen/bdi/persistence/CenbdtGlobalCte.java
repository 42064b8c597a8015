/*
 * Maps rows of CENBDT_GLOBAL_CTE, keyed by GLOBAL_CTE, and writes changes back under an optimistic
 * lock. Instances come from search through loadResultSet, which also captures OPTIMIST_LOCK. The
 * setters then mark columns in __flagsMod, and update sends only those columns. The row's
 * OPTIMIST_LOCK must still equal the loaded value, or update throws.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtGlobalCte {
	public String getGlobalCte() {
		if (globalCte==null) return "";
		if (globalCte.equals("null")) return "";
		return globalCte;
	}
	public boolean isNullGlobalCte() {
		return (__flagsNul&1L)!=0;
	}
	public String getValor() {
		if (valor==null) return "";
		if (valor.equals("null")) return "";
		return valor;
	}
	public void setValor(String _valor) {
		valor=_valor;
		__flagsMod|=2L;
		__flagsNul=(valor==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public boolean isNullValor() {
		return (__flagsNul&2L)!=0;
	}
	/**
	 * Stores a java.sql.Date built from the argument's millisecond time, so later changes to the
	 * caller's Date do not reach this object. A null argument sets bit 4 of __flagsNul, so update
	 * writes SQL NULL.
	 */
	public void setFecHorActExtended(java.util.Date _fecHorAct) {
		fecHorAct=(_fecHorAct==null?null:new Date(_fecHorAct.getTime()));
		__flagsMod|=4L;
		__flagsNul=(fecHorAct==null?__flagsNul|4L:__flagsNul&~4L);
	}
	/**
	 * Builds the SET clause from the modified bits in column order and always appends
	 * OPTIMIST_LOCK. The statement runs only when VALOR or FEC_HOR_ACT changed; otherwise the
	 * method returns true without touching the database. Example: with both changed, the clause is
	 * " VALOR=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=?".
	 */
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="UPDATE CENBDT_GLOBAL_CTE SET ";
		StringBuffer strSet=new StringBuffer();
		// Holds the separator placed before the next assignment: a space before the first one and
		// a comma after that.
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if ((__flagsMod&2L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("VALOR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?"); cFirstTime=','; }
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer();
			strSentence.append(SENTENCE).append(strSet).append(" WHERE GLOBAL_CTE=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				// Parameters are bound in the same order the SET clause was built, so these blocks
				// must stay in step with the ones above.
				if ((__flagsMod&2L)!=0) {
					if ((__flagsNul&2L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,valor);
					++iIndex;
				}
				if ((__flagsMod&4L)!=0) {
					if ((__flagsNul&4L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				// The lock value cycles from 1 to 99: 5 becomes 6, and 99 wraps to 1.
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setString(iIndex,globalCte);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means either the key is gone or the stored OPTIMIST_LOCK no longer
				// matches the loaded one. The exception leaves the in-memory lock and modified
				// bits as they were.
				if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENBDT_GLOBAL_CTE");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			// Local state advances only after a successful update, so the next update checks
			// against the new lock value.
			optimistLock=lNextOptimistLock;
			__flagsMod=0;
		}
		return true;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		globalCte=_rs.getString("GLOBAL_CTE");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		valor=_rs.getString("VALOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		// Rebuilding the value from getTime keeps the timestamp's time of day inside the
		// java.sql.Date.
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_GLOBAL_CTE ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtGlobalCte myCenbdtGlobalCte=new CenbdtGlobalCte();
				myCenbdtGlobalCte.loadResultSet(ls_rs);
				myList.addElement(myCenbdtGlobalCte);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String globalCte;
	private String valor;
	private Date fecHorAct;
	private long optimistLock;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
