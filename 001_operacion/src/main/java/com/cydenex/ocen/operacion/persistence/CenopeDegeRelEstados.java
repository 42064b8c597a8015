/*
 * Maps one row of table CENOPE_DEGE_REL_ESTADOS, keyed by ID_DEGE_ESTADO plus ID_DEGE_PADRE, to an
 * object that holds a value, a null flag and a modified flag for each column. Setters mark columns
 * as modified. insert and update write only the modified columns and then clear the flags, while
 * insertAll writes every column. OPTIMIST_LOCK works as a version counter: inserts set it to 1,
 * update advances it, and both update and delete match on key plus current lock, raising
 * GcgcCorruptedRegisterException when no row matches. The static read, search, searchIterator and
 * aggregate methods build objects through loadResultSet, using a Connection the caller passes in
 * and never closing it.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDegeRelEstados {
	/**
	 * The six placeholders are in fixed order, and insertAll binds them in exactly this order:
	 * estado, padre, user, date, despacho, lock.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_DEGE_REL_ESTADOS(" +
		"ID_DEGE_ESTADO," +
		"ID_DEGE_PADRE," +
		"COD_USUARIO_ACT," +
		"FEC_HOR_ACT," + 
		"IND_DESPACHO," + 
		"OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?)";
	/**
	 * The lock condition means a row whose OPTIMIST_LOCK has moved on since this object loaded it
	 * is not deleted.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_DEGE_REL_ESTADOS " +
		"WHERE ID_DEGE_ESTADO=? " +
		"AND ID_DEGE_PADRE=? " +
		"AND OPTIMIST_LOCK=?";
	private static final String SQL_READ =
		"SELECT * " +
		"FROM CENOPE_DEGE_REL_ESTADOS " +
		"WHERE ID_DEGE_ESTADO=? " +
		"AND ID_DEGE_PADRE=?";
	/**
	 * Each column is kept as a value, a null flag and a modified flag. The null flag is true until
	 * the column is set or loaded. Long columns hold 0 when null, so isNull must be checked
	 * instead of the value.
	 */
	private long idDegeEstado;
	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;
	private long idDegePadre;
	private boolean idDegePadreNull = true;
	private boolean idDegePadreModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long indDespacho;
	private boolean indDespachoNull = true;
	private boolean indDespachoModified = false;

	public long getIdDegeEstado() {return this.idDegeEstado;}
	public void setIdDegeEstado(long _idDegeEstado) {
		this.idDegeEstado=_idDegeEstado;
		this.idDegeEstadoModified=true;
		this.idDegeEstadoNull=false;
	}
	public void setNullIdDegeEstado() {
		this.idDegeEstado=0;
		this.idDegeEstadoModified=true;
		this.idDegeEstadoNull=true;
	}
	/**
	 * Delegates to sumByCriteria with the column name fixed. _where is placed after WHERE as raw
	 * SQL.
	 */
	public static double sumIdDegeEstado(Connection _connection, String _where) throws SQLException
	{return sumByCriteria(_connection,_where,"ID_DEGE_ESTADO");}
	public boolean isNullIdDegeEstado() {return this.idDegeEstadoNull;}
	public long getIdDegePadre() {return this.idDegePadre;}
	public void setIdDegePadre(long _idDegePadre) {
		this.idDegePadre=_idDegePadre;
		this.idDegePadreModified=true;
		this.idDegePadreNull=false;
	}
	public void setNullIdDegePadre() {
		this.idDegePadre=0;
		this.idDegePadreModified=true;
		this.idDegePadreNull=true;
	}
	public static double sumIdDegePadre(Connection _connection, String _where) throws SQLException
	{return sumByCriteria(_connection,_where,"ID_DEGE_PADRE");}
	public boolean isNullIdDegePadre() {return this.idDegePadreNull;}
	/**
	 * Both Java null and the literal text "null" come back as an empty string, so only
	 * isNullCodUsuarioAct tells null apart from blank.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct==null) {
			return "";
		}
		if(codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct=_codUsuarioAct;
		this.codUsuarioActModified=true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodUsuarioAct.
		this.codUsuarioActNull=this.codUsuarioAct==null;
	}
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct=null;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=true;
	}
	public boolean isNullCodUsuarioAct() {return this.codUsuarioActNull;}
	public Date getFecHorAct() {return this.fecHorAct;}
	public void setFecHorAct(Date _fecHorAct) {
		// The date is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag follows that call's result. setFecHorActExtended stores the given Date
		// unchanged.
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct=_fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	public void setNullFecHorAct() {
		this.fecHorAct=null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}
	public boolean isNullFecHorAct() {return this.fecHorActNull;}
	public long getOptimistLock() {return this.optimistLock;}
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}
	public void setNullOptimistLock() {
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");}
	public boolean isNullOptimistLock() {return this.optimistLockNull;}
	
	public long getIndDespacho() {return this.indDespacho;}
	public void setIndDespacho(long _indDespacho) {
		this.indDespacho=_indDespacho;
		this.indDespachoModified=true;
		this.indDespachoNull=false;
	}
	public void setNullIndDespacho() {
		this.indDespacho=0;
		this.indDespachoModified=true;
		this.indDespachoNull=true;
	}
	public static double sumIndDespacho(Connection _connection, String _where) throws SQLException
	{return sumByCriteria(_connection,_where,"IND_DESPACHO");}
	public boolean isNullIndDespacho() {return this.indDespachoNull;}
	

	/**
	 * Every column of the new object goes through a setter, so all its modified flags are true
	 * whatever the source's flags were, and insert on the copy writes all columns. The Date
	 * reference is shared, not cloned. A stored text "null" is copied as an empty string because
	 * the getter maps it.
	 */
	public CenopeDegeRelEstados copy(){
		CenopeDegeRelEstados newObj = new CenopeDegeRelEstados();
		if(this.idDegeEstadoNull) newObj.setNullIdDegeEstado();
		else newObj.setIdDegeEstado(this.getIdDegeEstado());
		if(this.idDegePadreNull) newObj.setNullIdDegePadre();
		else newObj.setIdDegePadre(this.getIdDegePadre());
		if(this.codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if(this.fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(this.getFecHorAct());
		if(this.optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());		
		if(this.indDespachoNull) newObj.setNullIndDespacho();
		else newObj.setIndDespacho(this.getIndDespacho());
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so that the flags only
	 * describe changes not yet written.
	 */
	protected void resetModifiedFlags() {
		this.idDegeEstadoModified=false;
		this.idDegePadreModified=false;
		this.codUsuarioActModified=false;
		this.fecHorActModified=false;
		this.optimistLockModified=false;
		this.indDespachoModified=false;
	}
	/**
	 * Used after delete so that a later insert writes every column again.
	 */
	protected void setModifiedFlags() {
		this.idDegeEstadoModified=true;
		this.idDegePadreModified=true;
		this.codUsuarioActModified=true;
		this.fecHorActModified=true;
		this.optimistLockModified=true;
		this.indDespachoModified=true;
	}
	/**
	 * Builds the column and placeholder lists from the modified flags only. cFirstTime starts as a
	 * space and becomes a comma after the first column, which acts as the separator. Example: with
	 * only ID_DEGE_ESTADO and IND_DESPACHO modified, the columns become '
	 * "ID_DEGE_ESTADO","IND_DESPACHO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		StringBuffer strColumns = new StringBuffer(96);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime=' ';
		if(this.idDegeEstadoModified) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("ID_DEGE_ESTADO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime=',';
		}
		if(this.idDegePadreModified) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("ID_DEGE_PADRE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime=',';
		}

		if(this.codUsuarioActModified) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime=',';
		}
		if(this.fecHorActModified) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime=',';
		}
		if(this.indDespachoModified) {
			strColumns.append(cFirstTime); strColumns.append('"');
			strColumns.append("IND_DESPACHO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime=',';
		}
		// OPTIMIST_LOCK is appended whatever its flag says, so the statement always has at least
		// one column and a lock value.
		strColumns.append(cFirstTime); strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_REL_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps=_connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order and under the same conditions as the
			// columns were appended. iIndex counts placeholder positions, so any added column
			// needs matching changes in both places.
			if(this.idDegeEstadoModified) {
				if(this.idDegeEstadoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.idDegeEstado);
				iIndex++;
			}
			if(this.idDegePadreModified) {
				if(this.idDegePadreNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.idDegePadre);
				iIndex++;
			}
			
			if(this.codUsuarioActModified) {
				if(this.codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,this.codUsuarioAct);
				iIndex++;
			}
			if(this.fecHorActModified) {
				if(this.fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if(this.indDespachoModified) {
				if(this.indDespachoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.indDespacho);
				iIndex++;
			}
			// The lock is bound as 1, and the object's lock is set to 1 before executeUpdate runs,
			// so it already reads 1 even if the insert then throws.
			ps.setLong(iIndex,1);this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null) ps.close();
		}
		// Flags are cleared only when executeUpdate returned without an exception. On failure they
		// stay set and the statement is still closed by the finally block.
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Ignores the modified flags and binds all six columns, writing SQL NULL for every column
	 * whose null flag is set.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idDegeEstadoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idDegeEstado);
			iIndex++;
			if(this.idDegePadreNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idDegePadre);
			iIndex++;
			if(this.codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.codUsuarioAct);
			iIndex++;
			if(this.fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if(this.indDespachoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.indDespacho);
			iIndex++;
			ps.setLong(iIndex,1);this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Builds a SET clause from the modified columns plus OPTIMIST_LOCK. When no other column is
	 * modified, nothing is sent to the database and the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		int iIndex=1;
		StringBuffer strSet = new StringBuffer(108);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if(this.idDegeEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_ESTADO");strSet.append("=?");
			cFirstTime=',';hasColumnToUpdate=true;
		}
		if(this.idDegePadreModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_PADRE");strSet.append("=?");
			cFirstTime=',';hasColumnToUpdate=true;
		}
		if(this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");strSet.append("=?");
			cFirstTime=',';hasColumnToUpdate=true;
		}
		if(this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");strSet.append("=?");
			cFirstTime=',';hasColumnToUpdate=true;
		}
		if(this.indDespachoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESPACHO");strSet.append("=?");
			cFirstTime=',';hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(98 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_REL_ESTADOS SET ");
			strSentence.append(strSet);
			// The key placeholders are bound from the current fields, so changing a key before
			// update makes the WHERE look for a row under the new key values.
			strSentence.append(" WHERE ID_DEGE_ESTADO=? AND ID_DEGE_PADRE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			iIndex=1;
			try{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if(this.idDegeEstadoModified) {
					if(this.idDegeEstadoNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idDegeEstado);
					iIndex++;
				}
				if(this.idDegePadreModified) {
					if(this.idDegePadreNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idDegePadre);
					iIndex++;
				}
				if(this.codUsuarioActModified) {
					if(this.codUsuarioActNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex++;
				}
				if(this.fecHorActModified) {
					if(this.fecHorActNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if(this.indDespachoModified) {
					if(this.indDespachoNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.indDespacho);
					iIndex++;
				}				
				// The lock counts up to 99 and then wraps. Example: lock 5 becomes 6, and lock 99
				// becomes 1. The old value is still bound in the WHERE, so the row only matches if
				// nobody changed it since it was read.
				if(this.optimistLock<99) {lNextOptimistLock=this.optimistLock+1;}
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);iIndex++;
				psUpdate.setLong(iIndex,this.idDegeEstado);iIndex++;
				psUpdate.setLong(iIndex,this.idDegePadre);iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero rows means no row has this key with this lock. The exception leaves the
				// object's lock and flags unchanged, so the caller can read the row again and
				// retry.
				if(psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_ESTADOS");
				}
			}finally{
				if(psUpdate!=null) psUpdate.close();
			}
			// The new lock is stored only after the row was updated, which keeps the object in
			// step with the database for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Matches on both keys and the current lock. When no row matches, it throws the same "No rows
	 * updated" exception as update.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex=1;
		try{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idDegeEstado);iIndex++;
			ps.setLong(iIndex,this.idDegePadre);iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if(ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_ESTADOS");
			}
		}finally{
			if(ps!=null) ps.close();
		}
		// The lock field keeps its old value here. A following insert replaces it with 1.
		this.setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has this key pair, and loads only the first row otherwise.
	 */
	public static CenopeDegeRelEstados read(Connection _connection, long _idDegeEstado, long _idDegePadre)throws SQLException{
		CenopeDegeRelEstados refCenopeDegeRelEstados = new CenopeDegeRelEstados();
		PreparedStatement ps = null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idDegeEstado);iIndex++;
		ps.setLong(iIndex,_idDegePadre);iIndex++;
		ResultSet rs=ps.executeQuery();
		if(rs.next()) {
			refCenopeDegeRelEstados.loadResultSet(rs);
		}else{
			refCenopeDegeRelEstados=null;
		}
		ps.close();
		return refCenopeDegeRelEstados;
	}   
	/**
	 * Reads the current row by column name and calls wasNull right after each get, which is how
	 * each null flag is set. It ends by clearing the modified flags, so the object counts as
	 * unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		this.idDegeEstado=_rs.getLong("ID_DEGE_ESTADO");
		this.idDegeEstadoNull=_rs.wasNull();
		this.idDegePadre=_rs.getLong("ID_DEGE_PADRE");
		this.idDegePadreNull=_rs.wasNull();
		this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull=_rs.wasNull();
		// getDate is called twice here, and the wasNull below refers to the last call, which is on
		// FEC_HOR_ACT. The value is copied into a new Date from its milliseconds.
		if(_rs.getDate("FEC_HOR_ACT")!=null) {
			this.fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime()); 
		}
		else this.fecHorAct=null; 
		this.fecHorActNull=_rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.indDespacho=_rs.getLong("IND_DESPACHO");
		this.indDespachoNull=_rs.wasNull();
		this.resetModifiedFlags();
	}   
	/**
	 * _where and _sort are raw SQL fragments, and a null or blank one is left out. Example: where
	 * "ID_DEGE_PADRE=7" with sort "ID_DEGE_ESTADO" gives "SELECT * FROM CENOPE_DEGE_REL_ESTADOS
	 * WHERE ID_DEGE_PADRE=7  ORDER BY ID_DEGE_ESTADO ". All rows are loaded into the Vector before
	 * it returns.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query;
		query= "SELECT * FROM CENOPE_DEGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length()>0) query+="WHERE "+ _where+" ";
		if(_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+ _sort+" ";
		Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopeDegeRelEstadoses = new Vector();
		while(ls_rs.next()){
			CenopeDegeRelEstados myCenopeDegeRelEstados = new CenopeDegeRelEstados();
			myCenopeDegeRelEstados.loadResultSet(ls_rs);
			myCenopeDegeRelEstadoses.addElement(myCenopeDegeRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return (myCenopeDegeRelEstadoses);
	}
	/**
	 * Builds the same query as search but loads rows lazily. The statement and result set stay
	 * open until the caller calls close on the returned iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query= "SELECT * FROM CENOPE_DEGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length()>0) query+="WHERE "+ _where+" ";
		if(_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+ _sort+" ";
		Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeDegeRelEstadoses=new SQLIterator(ls_rs);
		return (itCenopeDegeRelEstadoses);
	} 
	/**
	 * COUNT(*) always returns exactly one row, which is why next() is called without checking its
	 * result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query;
		query= "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length()>0) query+="WHERE "+ _where+" ";
		Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount= ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}
	/**
	 * When no rows match, SUM yields SQL NULL, and getDouble returns 0 for NULL under JDBC, so an
	 * empty match reads as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException{
		String query;
		query= "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length()>0) query+="WHERE "+ _where+" ";
		Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory= ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}
	/**
	 * Applies the given SQL function to the column, for example MAX. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types are
	 * returned as they are, and the result is null when there is no row or the value is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where,String _columnName,String _function) throws SQLException{
		String query;
		query= "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEGE_REL_ESTADOS ";
		if(_where!=null && _where.trim().length()>0) query+="WHERE "+ _where+" ";
		Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal) 
				obj_result=new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp)
				obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return (obj_result);
	}
	/**
	 * The column name is placed into the query as given, so it must be a valid column or
	 * expression of this table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{return functionByCriteria(_connection,_where,_columnName,"MAX");}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{return functionByCriteria(_connection,_where,_columnName,"MIN");}
	public void newId(Connection _connection) throws SQLException{
	}
	/**
	 * Opens a database connection from
	 * the pool of connections
	 */
	public void newId() throws SQLException{
		// Borrows a connection from the pool for the call and returns it in the finally block,
		// including when the call throws.
		isf.db.Pool refPool=isf.db.Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			this.newId(conn);
		}finally{
			if(conn!=null) refPool.freeConnection(conn);
		}
	}
	/**
	 * Reads one row ahead: ne is true while the result set is positioned on a row that next has
	 * not returned yet.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator{
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs) throws SQLException{
			this.rs=_rs;
			// Advancing here lets hasNext answer without touching the result set. An empty result
			// gives ne false at once.
			this.ne=this.rs.next();
		}
		public boolean hasNext() throws SQLException {
			return this.ne;
		}
		/**
		 * Loads the current row into a new object and then advances. Once the rows run out, it
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException{
			if(this.hasNext()){
				CenopeDegeRelEstados myCenopeDegeRelEstados = new CenopeDegeRelEstados();
				myCenopeDegeRelEstados.loadResultSet(this.rs);
				this.ne=this.rs.next();
				return myCenopeDegeRelEstados;
			}
			throw new NoSuchElementException();
		}
		public void close() throws SQLException{
			// The statement is fetched before the result set is closed, because JDBC methods
			// called on a closed ResultSet throw SQLException.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
