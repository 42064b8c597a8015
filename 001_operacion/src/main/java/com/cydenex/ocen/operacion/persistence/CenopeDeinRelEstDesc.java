/*
 * Maps one row of CENOPE_DEIN_REL_EST_DESC, identified by the descargo id, the estado id and the
 * state timestamp, onto an object that keeps a value, a null flag and a modified flag for each
 * column. Setters mark columns as modified. insert and update build their SQL from only the
 * modified columns, while insertAll writes every column. OPTIMIST_LOCK acts as a version counter:
 * inserts write 1, update and delete must match the held value, update advances it, and a
 * statement that matches no row raises GcgcCorruptedRegisterException. Static read, search, count,
 * sum, max and min methods run queries and fill objects through loadResultSet, and newId draws the
 * descargo id from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * Each column is held as three fields: the value, a Null flag meaning SQL NULL, and a Modified
 * flag that selects the column for insert and update. A new object starts with every Null flag
 * true and every Modified flag false.
 */
public class CenopeDeinRelEstDesc {
	/**
	 * idDeinDescargo, idDeinEstado and fecHorEstadoTs together are the key that read, update and
	 * delete bind in their WHERE clauses.
	 */
	private long idDeinDescargo;
	private boolean idDeinDescargoNull=true;
	private boolean idDeinDescargoModified=false;
	private long idDeinEstado;
	private boolean idDeinEstadoNull=true;
	private boolean idDeinEstadoModified=false;
	private Timestamp fecHorEstadoTs;
	private boolean fecHorEstadoTsNull=true;
	private boolean fecHorEstadoTsModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	/**
	 * Held as java.sql.Date but always bound as a Timestamp when written, so the milliseconds it
	 * carries reach the database.
	 */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	/**
	 * Version counter compared in the WHERE of update and delete. It is set to 1 by inserts and
	 * replaced after each successful update.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	/**
	 * Stored in the table as the number 1 or 0, and mapped back to a boolean by loadResultSet.
	 */
	private boolean indAutorizado;
	private boolean indAutorizadoNull=true;
	private boolean indAutorizadoModified=false;
	private String codUsuario;
	private boolean codUsuarioNull=true;
	private boolean codUsuarioModified=false;
	private String desComentario;
	private boolean desComentarioNull=true;
	private boolean desComentarioModified=false;
	
	// SQL statement values 
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_DEIN_REL_EST_DESC(ID_DEIN_DESCARGO,ID_DEIN_ESTADO,FEC_HOR_ESTADO_TS,COD_USUARIO_ACT,FEC_HOR_ACT,IND_AUTORIZADO,COD_USUARIO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Besides the three key columns, OPTIMIST_LOCK must also match, so a delete fails if the row's
	 * version has moved on since this object was read.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_DEIN_REL_EST_DESC WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND FEC_HOR_ESTADO_TS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_DEIN_REL_EST_DESC WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND FEC_HOR_ESTADO_TS=?";
	
	public CenopeDeinRelEstDesc() {
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:ID_DEIN_DESCARGO.
	 */
	public long getIdDeinDescargo() {
		return idDeinDescargo;
	}
	
	/**
	 * @see getIdDeinDescargo
	 */
	public void setIdDeinDescargo(long _idDeinDescargo ) {
		// Setters for primitive columns always clear the Null flag, because a long or boolean
		// cannot carry null.
		idDeinDescargo=_idDeinDescargo;
		idDeinDescargoModified=true;
		idDeinDescargoNull=false;
	}
	
	/**
	 * @see getIdDeinDescargo
	 */
	public void setNullIdDeinDescargo() {
		// The 0 is only a placeholder. Every writer checks the Null flag, not the value, and binds
		// SQL NULL.
		idDeinDescargo=0;
		idDeinDescargoModified=true;
		idDeinDescargoNull=true;
	}
	
	/**
	 * Sums all IdDeinDescargo
	 */	
	public static double sumIdDeinDescargo(Connection _connection,String _where) throws SQLException {
		// Delegates to sumByCriteria with the column name. _where is the text placed after WHERE.
		return sumByCriteria(_connection,_where,"ID_DEIN_DESCARGO");
	}	
	
	/**
	 * @see getIdDeinDescargo
	 */
	public boolean isNullIdDeinDescargo() {
		return idDeinDescargoNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:ID_DEIN_ESTADO.
	 */
	public long getIdDeinEstado() {
		return idDeinEstado;
	}
	
	/**
	 * @see getIdDeinEstado
	 */
	public void setIdDeinEstado(long _idDeinEstado ) {
		idDeinEstado=_idDeinEstado;
		idDeinEstadoModified=true;
		idDeinEstadoNull=false;
	}
	
	/**
	 * @see getIdDeinEstado
	 */
	public void setNullIdDeinEstado() {
		idDeinEstado=0;
		idDeinEstadoModified=true;
		idDeinEstadoNull=true;
	}
	
	/**
	 * Sums all IdDeinEstado
	 */	
	public static double sumIdDeinEstado(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DEIN_ESTADO");
	}	
	
	/**
	 * @see getIdDeinEstado
	 */
	public boolean isNullIdDeinEstado() {
		return idDeinEstadoNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:FEC_HOR_ESTADO_TS.
	 */
	public Timestamp getFecHorEstadoTs() {
		return fecHorEstadoTs;
	}
	
	/**
	 * @see getFecHorEstadoTs
	 */
	public void setFecHorEstadoTs(Timestamp _fecHorEstadoTs ) {
		fecHorEstadoTs=_fecHorEstadoTs;
		fecHorEstadoTsModified=true;
		// The Null flag follows the argument, so passing null has the same effect as
		// setNullFecHorEstadoTs.
		fecHorEstadoTsNull=(fecHorEstadoTs==null);
	}
	
	/**
	 * @see getFecHorEstadoTs
	 */
	public void setNullFecHorEstadoTs() {
		fecHorEstadoTs=null;
		fecHorEstadoTsModified=true;
		fecHorEstadoTsNull=true;
	}
	
	/**
	 * @see getFecHorEstadoTs
	 */
	public boolean isNullFecHorEstadoTs() {
		return fecHorEstadoTsNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:COD_USUARIO_ACT.
	 */
	public String getCodUsuarioAct() {
		// The getter returns "" both for a real null and for the text "null". Callers that must
		// tell an empty value from SQL NULL should use isNullCodUsuarioAct, which reads the flag.
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	
	/**
	 * @see getCodUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct ) {
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=(codUsuarioAct==null);
	}
	
	/**
	 * @see getCodUsuarioAct
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
	
	/**
	 * @see getCodUsuarioAct
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:FEC_HOR_ACT.
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * @see getFecHorAct
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct ) {
		// The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the Null flag follows that result. setFecHorActExtended stores the argument as
		// given.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified=true;
		fecHorActNull=(fecHorAct==null);
	}
	/**
	 * @see getFecHorAct
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct ) {
		// copy uses this variant so that the held value moves across without passing through the
		// helper again.
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=(fecHorAct==null);
	}
	
	/**
	 * @see getFecHorAct
	 */
	public void setNullFecHorAct() {
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}
	
	/**
	 * @see getFecHorAct
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:OPTIMIST_LOCK.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * @see getOptimistLock
	 */
	public void setOptimistLock(long _optimistLock ) {
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	
	/**
	 * @see getOptimistLock
	 */
	public void setNullOptimistLock() {
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	
	/**
	 * Sums all OptimistLock
	 */	
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}	
	
	/**
	 * @see getOptimistLock
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:IND_AUTORIZADO.
	 */
	public boolean getIndAutorizado() {
		return indAutorizado;
	}
	
	/**
	 * @see getIndAutorizado
	 */
	public void setIndAutorizado(boolean _indAutorizado ) {
		indAutorizado=_indAutorizado;
		indAutorizadoModified=true;
		indAutorizadoNull=false;
	}
	
	/**
	 * @see getIndAutorizado
	 */
	public void setNullIndAutorizado() {
		// Stores false as a placeholder. Writers bind SQL NULL from the flag.
		indAutorizado=false;
		indAutorizadoModified=true;
		indAutorizadoNull=true;
	}
	
	/**
	 * Sums all IndAutorizado
	 */	
	public static double sumIndAutorizado(Connection _connection,String _where) throws SQLException {
		// Since the column holds 1 or 0, the sum counts the authorized rows among those matching.
		// For example, rows holding 1, 0 and 1 give 2.0, and NULL rows add nothing.
		return sumByCriteria(_connection,_where,"IND_AUTORIZADO");
	}	
	
	/**
	 * @see getIndAutorizado
	 */
	public boolean isNullIndAutorizado() {
		return indAutorizadoNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:COD_USUARIO.
	 */
	public String getCodUsuario() {
		if (codUsuario==null) return "";
		if (codUsuario.equals("null")) return "";
		return codUsuario;
	}
	
	/**
	 * @see getCodUsuario
	 */
	public void setCodUsuario(String _codUsuario ) {
		codUsuario=_codUsuario;
		codUsuarioModified=true;
		codUsuarioNull=(codUsuario==null);
	}
	
	/**
	 * @see getCodUsuario
	 */
	public void setNullCodUsuario() {
		codUsuario=null;
		codUsuarioModified=true;
		codUsuarioNull=true;
	}
	
	/**
	 * @see getCodUsuario
	 */
	public boolean isNullCodUsuario() {
		return codUsuarioNull;
	}
	
	/**
	 * CENOPE_DEIN_REL_EST_DESC:DES_COMENTARIO.
	 */
	public String getDesComentario() {
		if (desComentario==null) return "";
		if (desComentario.equals("null")) return "";
		return desComentario;
	}
	
	/**
	 * @see getDesComentario
	 */
	public void setDesComentario(String _desComentario ) {
		desComentario=_desComentario;
		desComentarioModified=true;
		desComentarioNull=(desComentario==null);
	}
	
	/**
	 * @see getDesComentario
	 */
	public void setNullDesComentario() {
		desComentario=null;
		desComentarioModified=true;
		desComentarioNull=true;
	}
	
	/**
	 * @see getDesComentario
	 */
	public boolean isNullDesComentario() {
		return desComentarioNull;
	}
	
	/**
	 * Returns a copy of this CenopeDeinRelEstDesc.
	 */
	public CenopeDeinRelEstDesc copy() {
		// Each column goes through the matching setter or setNull, so every column of the copy is
		// marked modified whatever the source flags were. An insert or update of the copy
		// therefore writes all nine columns.
		CenopeDeinRelEstDesc newObj=new CenopeDeinRelEstDesc();
		if (idDeinDescargoNull) newObj.setNullIdDeinDescargo(); else newObj.setIdDeinDescargo(getIdDeinDescargo());
		if (idDeinEstadoNull) newObj.setNullIdDeinEstado(); else newObj.setIdDeinEstado(getIdDeinEstado());
		if (fecHorEstadoTsNull) newObj.setNullFecHorEstadoTs(); else newObj.setFecHorEstadoTs(getFecHorEstadoTs());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		if (indAutorizadoNull) newObj.setNullIndAutorizado(); else newObj.setIndAutorizado(getIndAutorizado());
		if (codUsuarioNull) newObj.setNullCodUsuario(); else newObj.setCodUsuario(getCodUsuario());
		if (desComentarioNull) newObj.setNullDesComentario(); else newObj.setDesComentario(getDesComentario());
		return newObj;
	}
	
	/**
	 * Inserts a new CENOPE_DEIN_REL_EST_DESC in the database, owned by
	 * the connection passed in. Only modified fields are 
	 * set for the insert. Updates the optimistic lock counter.
	 */	
	public boolean insert(Connection _connection) throws SQLException {			
		// The column list and the placeholder list are built in step. cFirstTime is a space before
		// the first entry and a comma after it. For example, if only ID_DEIN_DESCARGO and
		// COD_USUARIO were set, the columns become
		// "ID_DEIN_DESCARGO","COD_USUARIO","OPTIMIST_LOCK" and the values become ?,?,?.
		StringBuffer strColumns=new StringBuffer(152);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' ';
		
		if ( idDeinDescargoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_DEIN_DESCARGO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( idDeinEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_DEIN_ESTADO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( fecHorEstadoTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("FEC_HOR_ESTADO_TS");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( indAutorizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("IND_AUTORIZADO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( codUsuarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_USUARIO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ( desComentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("DES_COMENTARIO");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		// OPTIMIST_LOCK is appended unconditionally, so the statement has at least one column even
		// when nothing else was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		
		// The 48 only sizes the buffer for the fixed INSERT text around the two lists.
		StringBuffer strSentence=new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEIN_REL_EST_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try {
	            ps=_connection.prepareStatement(strSentence.toString());
	            // Parameters must be bound in the same order the columns were appended above. Each
	            // modified column advances iIndex by exactly one, so skipping a column keeps the
	            // positions aligned.
	            if ( idDeinDescargoModified) {
				if (idDeinDescargoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idDeinDescargo);
				iIndex++;
			}
	            if ( idDeinEstadoModified) {
				if (idDeinEstadoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idDeinEstado);
				iIndex++;
			}
	            if ( fecHorEstadoTsModified) {
				if (fecHorEstadoTsNull)
					ps.setNull(iIndex,Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex,fecHorEstadoTs);
				iIndex++;
			}
	            if ( codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
	            if ( fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
	            if ( indAutorizadoModified) {
				if (indAutorizadoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					if (indAutorizado)
						ps.setInt(iIndex,1);
					else
						ps.setInt(iIndex,0);
				iIndex++;
			}
	            if ( codUsuarioModified) {
				if (codUsuarioNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuario);
				iIndex++;
			}
	            if ( desComentarioModified) {
				if (desComentarioNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,desComentario);
				iIndex++;
			}
	            // iIndex now points at the OPTIMIST_LOCK placeholder, which is always last. New
	            // rows start at version 1, and the object is set to match so that a later update
	            // or delete sends 1 in its WHERE.
	            ps.setLong(iIndex,1);
	            setOptimistLock(1);
	           
	            ps.executeUpdate();
		} finally {
	            if (ps!=null) ps.close();
		}
		// Always returns true when no exception occurs. Failures reach the caller as SQLException.
		return true;
	}
	
	/**
	 * Inserts a new CENOPE_DEIN_REL_EST_DESC in the database, owned by
	 * the connection passed in. All fields are set for the insert. 
	 * Updates the optimistic lock counter.
	 */	
	public boolean insertAll(Connection _connection) throws SQLException {			
		PreparedStatement ps=null;
		int iIndex=1;
		try {
	            // Every column is bound in SQL_INSERT_ALL order, whatever the Modified flags say.
	            // Columns never set go in as NULL because their Null flags start true.
	            ps=_connection.prepareStatement(SQL_INSERT_ALL);
	            if (idDeinDescargoNull)
	            	ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idDeinDescargo);
	            iIndex++;
	            if (idDeinEstadoNull)
	            	ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idDeinEstado);
	            iIndex++;
	            if (fecHorEstadoTsNull)
	            	ps.setNull(iIndex,Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorEstadoTs.getTime()));
	            iIndex++;
	            if (codUsuarioActNull)
	            	ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
	            iIndex++;
	            if (fecHorActNull)
	            	ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
	            iIndex++;
	            if (indAutorizadoNull)
	            	ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setInt(iIndex,indAutorizado?1:0);
	            iIndex++;
	            if (codUsuarioNull)
	            	ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuario);
	            iIndex++;
	            if (desComentarioNull)
	            	ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,desComentario);
	            iIndex++;
			// Update the optimistic lock counter.
	            ps.setLong(iIndex,1);
	            setOptimistLock(1);
	            ps.executeUpdate();
		} finally {
	            if (ps!=null) ps.close();
		}
		return true;
	}
	
	/**
	 * Updates a CENOPE_DEIN_REL_EST_DESC in the database, owned by
	 * the connection passed in. Updates the modified values.	 
	 * Updates the optimistic lock counter and verifies that the
	 * optimistic lock value is the same before the update, to avoid updating
	 * an already modified object. If the CENOPE_DEIN_REL_EST_DESC to be updated
	 * has been modified by another process, its optimistic lock value
	 * will differ and a GcgcCorruptedRegisterException will be thrown.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list with the same space-then-comma separator as insert.
		// hasColumnToUpdate records whether any data column besides the lock was modified.
		StringBuffer strSet=new StringBuffer(170);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		
		if ( idDeinDescargoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEIN_DESCARGO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( idDeinEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEIN_ESTADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( fecHorEstadoTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ESTADO_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( indAutorizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_AUTORIZADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( codUsuarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ( desComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// OPTIMIST_LOCK is always the last SET entry, so every executed update also replaces the
		// version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Only update fields that have changed.
		if (hasColumnToUpdate) {
			// The three key columns and the current lock form the WHERE, and their placeholders
			// come after all SET placeholders.
			StringBuffer strSentence=new StringBuffer(126+strSet.length());
			strSentence.append("UPDATE CENOPE_DEIN_REL_EST_DESC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND FEC_HOR_ESTADO_TS=? AND OPTIMIST_LOCK=?");
		
			PreparedStatement ps=null;
			int iIndex=1;
			try {
				ps=_connection.prepareStatement(strSentence.toString());
				if ( idDeinDescargoModified) {
					if (idDeinDescargoNull)
						ps.setNull(iIndex,Types.NUMERIC);
					else
						ps.setLong(iIndex,idDeinDescargo);
					iIndex++;
				}
				if ( idDeinEstadoModified) {
					if (idDeinEstadoNull)
						ps.setNull(iIndex,Types.NUMERIC);
					else
						ps.setLong(iIndex,idDeinEstado);
					iIndex++;
				}
				if ( fecHorEstadoTsModified) {
					if (fecHorEstadoTsNull)
						ps.setNull(iIndex,Types.TIMESTAMP);
					else
						ps.setTimestamp(iIndex,fecHorEstadoTs);
					iIndex++;
				}
				if ( codUsuarioActModified) {
					if (codUsuarioActNull)
						ps.setNull(iIndex,Types.VARCHAR);
					else
						ps.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if ( fecHorActModified) {
					if (fecHorActNull)
						ps.setNull(iIndex,Types.DATE);
					else
						ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ( indAutorizadoModified) {
					if (indAutorizadoNull)
						ps.setNull(iIndex,Types.NUMERIC);
					else
						if (indAutorizado)
							ps.setInt(iIndex,1);
						else
							ps.setInt(iIndex,0);
					iIndex++;
				}
				if ( codUsuarioModified) {
					if (codUsuarioNull)
						ps.setNull(iIndex,Types.VARCHAR);
					else
						ps.setString(iIndex,codUsuario);
					iIndex++;
				}
				if ( desComentarioModified) {
					if (desComentarioNull)
						ps.setNull(iIndex,Types.VARCHAR);
					else
						ps.setString(iIndex,desComentario);
					iIndex++;
				}
				// The optimistic lock counter wraps back to 1 after 99.
				if(optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				// After the SET values, the bound order is: the new lock, the three key fields,
				// then the lock the object currently holds.
				ps.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				ps.setLong(iIndex,idDeinDescargo);
				iIndex++;
				ps.setLong(iIndex,idDeinEstado);
				iIndex++;
				ps.setTimestamp(iIndex,fecHorEstadoTs);
				iIndex++;
				ps.setLong(iIndex,optimistLock);
				// Zero rows means either that no row has this key or that another writer has
				// already changed the row's version.
				if (ps.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_REL_EST_DESC");
			} finally {
				if (ps!=null) ps.close();
			}
			// The counter is advanced only after executeUpdate succeeds. If it throws, the object
			// keeps its old version.
			setOptimistLock(lNextOptimistLock);
		} // If fields modified
	
		// When no data column was modified, no statement runs, the lock is left unchanged, and
		// true is still returned.
		return true;
	}
	
	/**
	 * Deletes a CENOPE_DEIN_REL_EST_DESC from the database, owned by
	 * the connection passed in. The deletion is performed using the
	 * primary key values.
	 * Verifies that the optimistic lock value is the same before the deletion, to
	 * avoid deleting an already modified object. If no row matches, a
	 * GcgcCorruptedRegisterException is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
	            ps=_connection.prepareStatement(SQL_DELETE);
	            // The key and lock come straight from the fields, so the object must hold the
	            // row's key and current version, for example as loaded by read or search.
	            ps.setLong(iIndex,idDeinDescargo);
			iIndex++;
	            ps.setLong(iIndex,idDeinEstado);
			iIndex++;
	            ps.setTimestamp(iIndex,fecHorEstadoTs);
			iIndex++;
	            ps.setLong(iIndex,optimistLock);
	            if (ps.executeUpdate()==0)
	            	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_REL_EST_DESC");
		} finally {
	            if (ps!=null) ps.close();
		}
		return true;
	}
	
	/**
	 * Reads a CenopeDeinRelEstDesc from the database, owned by
	 * the connection passed in. The read object is returned or null if no object could be read.
	 */	
	public static CenopeDeinRelEstDesc read(Connection _connection,long _idDeinDescargo,long _idDeinEstado,Timestamp _fecHorEstadoTs) throws SQLException {
		// The three arguments are bound in the key order of SQL_READ. Only the first matching row
		// is loaded, and no match returns null instead of an empty object.
		CenopeDeinRelEstDesc refCenopeDeinRelEstDesc=new CenopeDeinRelEstDesc();
		PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idDeinDescargo);
		iIndex++;
		ps.setLong(iIndex,_idDeinEstado);
		iIndex++;
		ps.setTimestamp(iIndex,_fecHorEstadoTs);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if (rs.next()) {
	            refCenopeDeinRelEstDesc.loadResultSet(rs);
		} else {
	            refCenopeDeinRelEstDesc=null;
		}
		ps.close();
		return refCenopeDeinRelEstDesc;
	}
	
	/**
	 * Columns are read by name, so any SELECT * over this table fits. Each wasNull call comes
	 * right after the read of its own column, since wasNull refers to the last value fetched.
	 * Modified flags are left untouched, so an object fresh from read or search reports no
	 * modified columns.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idDeinDescargo=_rs.getLong("ID_DEIN_DESCARGO");
		idDeinDescargoNull=_rs.wasNull();
		idDeinEstado=_rs.getLong("ID_DEIN_ESTADO");
		idDeinEstadoNull=_rs.wasNull();
		// When the value is not null, getTimestamp is called a second time. wasNull below still
		// refers to this same column.
		if(_rs.getTimestamp("FEC_HOR_ESTADO_TS")!=null)
			fecHorEstadoTs=_rs.getTimestamp("FEC_HOR_ESTADO_TS");
		else
			fecHorEstadoTs=null;
		fecHorEstadoTsNull=_rs.wasNull();
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		// A new java.sql.Date is built from the fetched value's milliseconds. A NULL column leaves
		// the field null and the flag true.
		if(_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct=null;
		fecHorActNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		// getBoolean maps the stored 1 to true and 0 to false. A NULL gives false with the Null
		// flag set.
		indAutorizado=_rs.getBoolean("IND_AUTORIZADO");
		indAutorizadoNull=_rs.wasNull();
		codUsuario=_rs.getString("COD_USUARIO");
		codUsuarioNull=_rs.wasNull();
		desComentario=_rs.getString("DES_COMENTARIO");
		desComentarioNull=_rs.wasNull();
	}
	
	/**
	 * Returns a vector with all CENOPE_DEIN_REL_EST_DESC found in the database.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		// _where and _sort are appended as given, without the keywords WHERE and ORDER BY. A null
		// or blank argument leaves that clause out entirely.
		String query="SELECT * FROM CENOPE_DEIN_REL_EST_DESC ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Results come back in ResultSet order, one new object per row, each filled by
		// loadResultSet.
		Vector myCenopeDeinRelEstDesces=new Vector();
		while (ls_rs.next()) {
			CenopeDeinRelEstDesc myCenopeDeinRelEstDesc=new CenopeDeinRelEstDesc();
			myCenopeDeinRelEstDesc.loadResultSet(ls_rs);
			myCenopeDeinRelEstDesces.addElement(myCenopeDeinRelEstDesc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeinRelEstDesces;
	}	
	
	/**
	 * Returns the number of CENOPE_DEIN_REL_EST_DESC found in the database.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_REL_EST_DESC ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}	
	
	/**
	* Returns the sum of the given column found in the database.
	*/
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		// _columnName is inserted into the SQL text directly. When no row matches, SUM yields
		// NULL, and getDouble turns that into 0.0.
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEIN_REL_EST_DESC ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}	
	
	/**
	* Returns the result of the given SQL function
	* applied to the given column found in the database. For internal use
	* only, for now it is accessed indirectly by MAX and MIN functions.
	*/
	private static Object functionByCriteria(Connection _connection,
			String _where,
			String _columnName,String _function) throws SQLException {
		// Builds the call as the given function name applied to the column. maxByCriteria and
		// minByCriteria pass MAX and MIN.
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEIN_REL_EST_DESC ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		// Check if there is at least a row in the result.
		if (ls_rs.next()) {
            // The returned type depends on the column. Numeric values become Double, timestamps
            // become java.sql.Date with the same milliseconds, and other types pass through
            // unchanged. The result is null when there is no row or the aggregate is NULL.
            obj_result=ls_rs.getObject("CALCULATION");
            // Convert BigDecimal to Double
            if (obj_result instanceof java.math.BigDecimal)
                obj_result=new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
            // Convert Timestamp results to java.sql.Date objects.
            else if (obj_result instanceof java.sql.Timestamp) {
                Date uDate=new Date(((java.sql.Timestamp)obj_result).getTime());
                obj_result=uDate;
            }
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	* Returns the maximum value for the given column found in the database.
	*/
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        // Returns an Object whose type follows the conversions in functionByCriteria, so callers
        // must cast to match the column.
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
		
	/**
	* Returns the minimum value for the given column found in the database.
	*/
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

	/**
    * Fill the id field with a new value from an Oracle Sequence.
    */
    public void newId(Connection _connection) throws SQLException { 
    	// Only the descargo id is filled, and it is marked modified so that insert includes it. If
    	// the query returns no row, the id is left as it was. The passed connection is used but
    	// never closed here.
    	Connection conn=null;
        ResultSet rs=null;
        Statement st=null;
        try {                           
        	st = _connection.createStatement();
        	// Each call consumes a new sequence value, even if the object is never inserted.
        	rs = st.executeQuery("SELECT CENOPE_SEQ_DEIN_REL_EST_DESC.NEXTVAL FROM DUAL");
            if(rs.next()) {
                this.setIdDeinDescargo(rs.getLong(1));
            }
            rs.close();               
        } finally {           
            if (st!=null) st.close();
        }    
        
    }
    
    /**
     * Fill the id field with a new value from an Oracle Sequence.
     */
    public void newId() throws SQLException { 
		// Borrows a connection from the Pool singleton. The finally block hands it back even when
		// the sequence query throws.
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try {
			conn=refPool.getConnection();
			newId(conn);
		} finally {
			if (conn!=null)
				refPool.freeConnection(conn);
		}
    }
	
}
