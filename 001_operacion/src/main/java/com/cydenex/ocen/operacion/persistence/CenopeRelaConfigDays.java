/*
 * Maps one row of table CENOPE_RELA_CONFIG_DAYS onto an object with six columns and reads and
 * writes it through JDBC. Each column owns one bit (1, 2, 4, 8, 16, 32) in two byte masks:
 * __flagsNul says which values are SQL NULL, and __flagsMod says which were set since the last
 * load or save. Setters mark their column modified and set or clear its null bit. insert and
 * update build their column lists from the modified bits and then clear them. OPTIMIST_LOCK works
 * as a version counter that insert starts at 1, update advances, and both update and delete
 * require in their WHERE clause. Static helpers run searches, counts, sums and min/max with
 * caller-supplied WHERE and ORDER BY text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaConfigDays {
	public long getIdCenopeRelaConfigDays() {
		return idCenopeRelaConfigDays;
	}
	/**
	 * Sets bit 1 in __flagsMod and clears it in __flagsNul, so the next insert or update writes
	 * this id as a number.
	 */
	public void setIdCenopeRelaConfigDays(long _idCenopeRelaConfigDays) {
		idCenopeRelaConfigDays=_idCenopeRelaConfigDays;
		__flagsMod|=1;
		__flagsNul&=~1;
	}
	/**
	 * Stores 0, but the null bit makes insert and update bind SQL NULL; the getter still returns
	 * 0, so use isNullIdCenopeRelaConfigDays to tell the two apart.
	 */
	public void setNullIdCenopeRelaConfigDays() {
		idCenopeRelaConfigDays=0;
		__flagsMod|=1;
		__flagsNul|=1;
	}
	/**
	 * The _where text is pasted into the SQL as is; see sumByCriteria for the empty-table result.
	 */
	public static double sumIdCenopeRelaConfigDays(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_CENOPE_RELA_CONFIG_DAYS");
	}
	public boolean isNullIdCenopeRelaConfigDays() {
		return (__flagsNul&1)!=0;
	}
	/**
	 * Returns "" both for a Java null and for the literal text "null", so isNullCodUsuarioAct is
	 * the way to detect a real NULL.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	/**
	 * Passing null here has the same effect on the flags as setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=2;
		__flagsNul=(byte)(codUsuarioAct==null?__flagsNul|2:__flagsNul&~2);
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct=null;
		__flagsMod|=2;
		__flagsNul|=2;
	}
	public boolean isNullCodUsuarioAct() {
		return (__flagsNul&2)!=0;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	/**
	 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and
	 * derives the null bit from that stored result rather than from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod|=4;
		__flagsNul=(byte)(fecHorAct==null?__flagsNul|4:__flagsNul&~4);
	}
	/**
	 * Stores the argument unchanged; copy uses this variant so the copied date is not passed
	 * through the helper again.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct=_fecHorAct;
		__flagsMod|=4;
		__flagsNul=(byte)(fecHorAct==null?__flagsNul|4:__flagsNul&~4);
	}
	public void setNullFecHorAct() {
		fecHorAct=null;
		__flagsMod|=4;
		__flagsNul|=4;
	}
	public boolean isNullFecHorAct() {
		return (__flagsNul&4)!=0;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Bit 8 is set here, but insert and update never test it: they always write OPTIMIST_LOCK
	 * themselves.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		__flagsMod|=8;
		__flagsNul&=~8;
	}
	public void setNullOptimistLock() {
		optimistLock=0;
		__flagsMod|=8;
		__flagsNul|=8;
	}
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return (__flagsNul&8)!=0;
	}
	/**
	 * Same mapping as getCodUsuarioAct: null and the text "null" both come back as "".
	 */
	public String getCodInstalacion() {
		if (codInstalacion==null) return "";
		if (codInstalacion.equals("null")) return "";
		return codInstalacion;
	}
	public void setCodInstalacion(String _codInstalacion) {
		codInstalacion=_codInstalacion;
		__flagsMod|=16;
		__flagsNul=(byte)(codInstalacion==null?__flagsNul|16:__flagsNul&~16);
	}
	public void setNullCodInstalacion() {
		codInstalacion=null;
		__flagsMod|=16;
		__flagsNul|=16;
	}
	public boolean isNullCodInstalacion() {
		return (__flagsNul&16)!=0;
	}
	public long getNumDias() {
		return numDias;
	}
	/**
	 * Bit 32 marks NUM_DIAS.
	 */
	public void setNumDias(long _numDias) {
		numDias=_numDias;
		__flagsMod|=32;
		__flagsNul&=~32;
	}
	public void setNullNumDias() {
		numDias=0;
		__flagsMod|=32;
		__flagsNul|=32;
	}
	public static double sumNumDias(Connection _connection,String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"NUM_DIAS");
	}
	public boolean isNullNumDias() {
		return (__flagsNul&32)!=0;
	}
	/**
	 * Each branch calls a setter, so every column of the copy is marked modified and an insert of
	 * the copy writes all of them. String columns go through their getters, so a value holding the
	 * text "null" arrives in the copy as "".
	 */
	public CenopeRelaConfigDays copy() {
		CenopeRelaConfigDays newObj=new CenopeRelaConfigDays();
		if ((__flagsNul&1)!=0) newObj.setNullIdCenopeRelaConfigDays();
		else newObj.setIdCenopeRelaConfigDays(getIdCenopeRelaConfigDays());
		if ((__flagsNul&2)!=0) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul&4)!=0) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul&8)!=0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul&16)!=0) newObj.setNullCodInstalacion();
		else newObj.setCodInstalacion(getCodInstalacion());
		if ((__flagsNul&32)!=0) newObj.setNullNumDias();
		else newObj.setNumDias(getNumDias());
		return newObj;
	}
	/**
	 * Clears all six modified bits; called after a successful write and at the end of
	 * loadResultSet.
	 */
	protected void resetModifiedFlags() {
		__flagsMod&=~1;
		__flagsMod&=~2;
		__flagsMod&=~4;
		__flagsMod&=~8;
		__flagsMod&=~16;
		__flagsMod&=~32;
	}
	/**
	 * Marks all six columns modified; delete calls this so that a later insert of the same object
	 * writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod|=1;
		__flagsMod|=2;
		__flagsMod|=4;
		__flagsMod|=8;
		__flagsMod|=16;
		__flagsMod|=32;
	}
	/**
	 * Lists only columns whose modified bit is set. cFirstTime is a space before the first item
	 * and a comma afterwards. With bits 1 and 32 set, the statement is INSERT INTO
	 * CENOPE_RELA_CONFIG_DAYS( "ID_CENOPE_RELA_CONFIG_DAYS","NUM_DIAS","OPTIMIST_LOCK") VALUES (
	 * ?,?,?).
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		final String SENTENCE="INSERT INTO CENOPE_RELA_CONFIG_DAYS(";
		StringBuffer strColumns=new StringBuffer(106);
		StringBuffer strValues=new StringBuffer(18);
		char cFirstTime=' ';
		if ((__flagsMod&1)!=0) { strColumns.append(cFirstTime).append('"').append("ID_CENOPE_RELA_CONFIG_DAYS").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2)!=0) { strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16)!=0) { strColumns.append(cFirstTime).append('"').append("COD_INSTALACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32)!=0) { strColumns.append(cFirstTime).append('"').append("NUM_DIAS").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		// OPTIMIST_LOCK is appended last on every insert, whatever bit 8 holds, so its placeholder
		// is always the one after the last bound column.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			// The bit tests here must follow the same order as the column list above, or values
			// land on the wrong placeholders.
			if ((__flagsMod&1)!=0) {
				if ((__flagsNul&1)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idCenopeRelaConfigDays);
				++iIndex;
			}
			if ((__flagsMod&2)!=0) {
				if ((__flagsNul&2)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod&4)!=0) {
				// A non-null date is sent as a Timestamp carrying the full millisecond value of
				// fecHorAct.
				if ((__flagsNul&4)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod&16)!=0) {
				if ((__flagsNul&16)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codInstalacion);
				++iIndex;
			}
			if ((__flagsMod&32)!=0) {
				if ((__flagsNul&32)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,numDias);
				++iIndex;
			}
			// The new row always starts at lock 1, and the object takes that value before
			// executeUpdate runs. If the statement throws, the object keeps lock 1 and its
			// modified bits stay set.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Binds all five data columns from the fields regardless of modified bits, in the order of
	 * SQL_INSERT_ALL. A column that was never set or loaded still has its null bit from the
	 * initial -1, so it is inserted as NULL.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		final String SENTENCE=SQL_INSERT_ALL;
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			if ((__flagsNul&1)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idCenopeRelaConfigDays);
			++iIndex;
			if ((__flagsNul&2)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			++iIndex;
			if ((__flagsNul&4)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			++iIndex;
			if ((__flagsNul&16)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codInstalacion);
			++iIndex;
			if ((__flagsNul&32)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,numDias);
			++iIndex;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * The SET list holds only modified data columns. If none is modified, nothing is sent to the
	 * database and the method still returns true. The WHERE clause matches the current id field
	 * and the lock value the object holds.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="UPDATE CENOPE_RELA_CONFIG_DAYS SET ";
		StringBuffer strSet=new StringBuffer(118);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if ((__flagsMod&1)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("ID_CENOPE_RELA_CONFIG_DAYS").append("=?"); cFirstTime=','; }
		if ((__flagsMod&2)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_INSTALACION").append("=?"); cFirstTime=','; }
		if ((__flagsMod&32)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("NUM_DIAS").append("=?"); cFirstTime=','; }
		// OPTIMIST_LOCK=? always ends the SET list, but the list is only used when some data
		// column was modified.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer(90+strSet.length());
			// If the id itself was modified, both the SET and the WHERE bind the new field value.
			strSentence.append(SENTENCE).append(strSet).append(" WHERE ID_CENOPE_RELA_CONFIG_DAYS=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if ((__flagsMod&1)!=0) {
					if ((__flagsNul&1)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idCenopeRelaConfigDays);
					++iIndex;
				}
				if ((__flagsMod&2)!=0) {
					if ((__flagsNul&2)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					++iIndex;
				}
				if ((__flagsMod&4)!=0) {
					if ((__flagsNul&4)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if ((__flagsMod&16)!=0) {
					if ((__flagsNul&16)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codInstalacion);
					++iIndex;
				}
				if ((__flagsMod&32)!=0) {
					if ((__flagsNul&32)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,numDias);
					++iIndex;
				}
				// The counter wraps around: a lock of 98 becomes 99, and 99 becomes 1.
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex,idCenopeRelaConfigDays);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row carries this id together with this lock value, so the
				// change is rejected.
				if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_DAYS");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			// The object's lock advances only after a row was actually updated.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes only the row whose id and lock both match the object; zero matched rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE=CenopeRelaConfigDays.SQL_DELETE;
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,idCenopeRelaConfigDays);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_DAYS");
		} finally {
			if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has this id; otherwise the object comes back with no modified bits
	 * set. Closing the statement also closes its ResultSet under JDBC rules.
	 */
	public static CenopeRelaConfigDays read(Connection _connection,long _idCenopeRelaConfigDays) throws SQLException {
		final String SENTENCE=SQL_READ;
		CenopeRelaConfigDays refCenopeRelaConfigDays=new CenopeRelaConfigDays();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SENTENCE);
		ps.setLong(iIndex,_idCenopeRelaConfigDays);
		++iIndex;
		java.sql.ResultSet rs=ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaConfigDays.loadResultSet(rs);
		} else {
			refCenopeRelaConfigDays=null;
		}
		ps.close();
		return refCenopeRelaConfigDays;
	}
	/**
	 * Each column is read just before its wasNull check, because wasNull reports on the most
	 * recent getter. For FEC_HOR_ACT that is the second getDate call. The date is rebuilt as
	 * java.sql.Date from the driver's millisecond value.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idCenopeRelaConfigDays=_rs.getLong("ID_CENOPE_RELA_CONFIG_DAYS");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|1:__flagsNul&~1);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|2:__flagsNul&~2);
		if (_rs.getDate("FEC_HOR_ACT")!=null) fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct=null;
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|4:__flagsNul&~4);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|8:__flagsNul&~8);
		codInstalacion=_rs.getString("COD_INSTALACION");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|16:__flagsNul&~16);
		numDias=_rs.getLong("NUM_DIAS");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|32:__flagsNul&~32);
		// Clears the modified bits, so an update right after loading sends nothing until a setter
		// is called.
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are pasted in as raw SQL, and are skipped when null or blank. Every
	 * matching row is loaded into a new object; the result is an empty Vector when nothing
	 * matches.
	 */
	public static Vector search(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException {
		final String SENTENCE="SELECT * FROM CENOPE_RELA_CONFIG_DAYS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopeRelaConfigDayses=new Vector();
		while (ls_rs.next()) {
			CenopeRelaConfigDays myCenopeRelaConfigDays=new CenopeRelaConfigDays();
			myCenopeRelaConfigDays.loadResultSet(ls_rs);
			myCenopeRelaConfigDayses.addElement(myCenopeRelaConfigDays);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaConfigDayses;
	}
	/**
	 * The statement and result set stay open behind the returned iterator; the caller must call
	 * its close() to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENOPE_RELA_CONFIG_DAYS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaConfigDayses=new SQLIterator(ls_rs);
		return itCenopeRelaConfigDayses;
	}
	/**
	 * COUNT(*) always yields one row, so next() is not checked.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException {
		final String SENTENCE="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_DAYS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		long ll_recordCount=0;
		ls_rs.next();
		ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * _columnName is pasted into the SQL. SUM over no rows is SQL NULL, which getDouble turns into
	 * 0.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		final String SENTENCE="SELECT SUM(";
		String query=SENTENCE+_columnName+") AS SUMATORY FROM CENOPE_RELA_CONFIG_DAYS ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		double ld_sumatory=0;
		ls_rs.next();
		ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Returns null when no row comes back or the aggregate is NULL. BigDecimal results become
	 * Double and Timestamp results become java.sql.Date; any other type is returned as the driver
	 * gives it.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_CONFIG_DAYS ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal) {
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Both wrappers pass _columnName straight into the SQL text through functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_CONFIG_DAYS from the default generator and
	 * stores it through the setter, so the id is marked modified.
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		this.setIdCenopeRelaConfigDays(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONFIG_DAYS",this.getClass().getName(),_connection));
	}
	/**
	 * Borrows a pooled connection and hands it back in finally, even when the sequence call fails.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool=isf.db.Pool.getInstance();
		java.sql.Connection conn=null;
		try {
			conn=refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}
	
	/**
	 * Column order here must match the binding order in insertAll.
	 */
	private final static String SQL_INSERT_ALL="INSERT INTO CENOPE_RELA_CONFIG_DAYS(ID_CENOPE_RELA_CONFIG_DAYS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_INSTALACION,NUM_DIAS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	private final static String SQL_DELETE="DELETE FROM CENOPE_RELA_CONFIG_DAYS WHERE ID_CENOPE_RELA_CONFIG_DAYS=? AND OPTIMIST_LOCK=?";
	private final static String SQL_READ="SELECT * FROM CENOPE_RELA_CONFIG_DAYS WHERE ID_CENOPE_RELA_CONFIG_DAYS=?";
	private long idCenopeRelaConfigDays;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private String codInstalacion;
	private long numDias;
	/**
	 * Reads one row ahead: ne records whether a row is waiting at the cursor, so hasNext needs no
	 * database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			ne=rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
			/**
			 * Loads the current row, then advances the cursor; throws NoSuchElementException once
			 * the rows are used up.
			 */
			public Object next() throws SQLException {
			if (!hasNext()) throw new NoSuchElementException();
				CenopeRelaConfigDays myCenopeRelaConfigDays=new CenopeRelaConfigDays();
			myCenopeRelaConfigDays.loadResultSet(rs);
			ne=rs.next();
			return myCenopeRelaConfigDays;
		}
		/**
		 * Fetches the owning statement before closing the result set, then closes both.
		 */
		public void close() throws SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * -1 sets every bit, so each column of a new object counts as NULL until it is set or loaded;
	 * __flagsMod starts with nothing modified.
	 */
	private byte __flagsNul=-1;
	private byte __flagsMod=0;
}
