/*
 * Reads and updates rows of CENBDT_DOCUMENTOS, which hold a document's id, title, file name, path,
 * raw bytes and two flags. read and search load rows through loadResultSet. Setters then flag
 * changed columns in __flagsMod, and update writes only those columns under optimistic locking.
 * For the update to apply, the OPTIMIST_LOCK value read with the row must match the stored one; a
 * successful update moves the lock through the values 1 to 99.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtDocumentos {
	public long getIdDocum() {
		return idDocum;
	}
	/**
	 * Text getters show both SQL NULL and the literal "null" as an empty string; call
	 * isNullNombreFichero to see whether NOMBRE_FICHERO is NULL.
	 */
	public String getTituloDocum() {
		if (tituloDocum==null) return "";
		if (tituloDocum.equals("null")) return "";
		return tituloDocum;
	}
	public String getNombreFichero() {
		if (nombreFichero==null) return "";
		if (nombreFichero.equals("null")) return "";
		return nombreFichero;
	}
	public void setNombreFichero(String _nombreFichero) {
		nombreFichero=_nombreFichero;
		__flagsMod|=4L;
		// Passing null still flags the column as changed, so update writes SQL NULL.
		__flagsNul=(nombreFichero==null?__flagsNul|4L:__flagsNul&~4L);
	}
	public boolean isNullNombreFichero() {
		return (__flagsNul&4L)!=0;
	}
	public String getPathDocum() {
		if (pathDocum==null) return "";
		if (pathDocum.equals("null")) return "";
		return pathDocum;
	}
	public byte[] getDocBytes() {
		// Returns the field's array itself, or null when the column was NULL.
		return docBytes;
	}
	public void setDocBytes(byte[] _docBytes) {
		docBytes=_docBytes;
		__flagsMod|=16L;
		// Bit 16 drives update: a null array binds a BLOB NULL, and any other array is sent
		// through setBytes.
		__flagsNul=(docBytes==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public boolean isNullDocBytes() {
		return (__flagsNul&16L)!=0;
	}
	public void setDocFlag(boolean _docFlag) {
		docFlag=_docFlag;
		__flagsMod|=32L;
		// A boolean can't be null, so this setter always clears its null bit; update writes the
		// value as 1 or 0.
		__flagsNul&=~32L;
	}
	public void setFlagConsolidado(boolean _flagConsolidado) {
		flagConsolidado=_flagConsolidado;
		__flagsMod|=64L;
		__flagsNul&=~64L;
	}
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="UPDATE CENBDT_DOCUMENTOS SET ";
		StringBuffer strSet=new StringBuffer();
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		// Each flagged column adds NAME=? to the SET list, the first one led by a space and later
		// ones by commas; hasColumnToUpdate records that at least one column changed.
		if ((__flagsMod&2L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("TITULO_DOCUM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("NOMBRE_FICHERO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("PATH_DOCUM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("DOC_BYTES").append("=?"); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("DOC_FLAG").append("=?"); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FLAG_CONSOLIDADO").append("=?"); cFirstTime=','; }
		// OPTIMIST_LOCK is always appended. With only bit 4 set, the statement reads UPDATE
		// CENBDT_DOCUMENTOS SET  NOMBRE_FICHERO=?,OPTIMIST_LOCK=? WHERE ID_DOCUM=? AND
		// OPTIMIST_LOCK=?.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// When no column changed, nothing is sent to the database and the method still returns
		// true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer();
			strSentence.append(SENTENCE).append(strSet).append(" WHERE ID_DOCUM=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if ((__flagsMod&2L)!=0) {
					if ((__flagsNul&2L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,tituloDocum);
					++iIndex;
				}
				if ((__flagsMod&4L)!=0) {
					if ((__flagsNul&4L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,nombreFichero);
					++iIndex;
				}
				if ((__flagsMod&8L)!=0) {
					if ((__flagsNul&8L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,pathDocum);
					++iIndex;
				}
				if ((__flagsMod&16L)!=0) {
					if ((__flagsNul&16L)!=0) psUpdate.setNull(iIndex,java.sql.Types.BLOB);
					else psUpdate.setBytes(iIndex,docBytes);
					++iIndex;
				}
				if ((__flagsMod&32L)!=0) {
					if ((__flagsNul&32L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setInt(iIndex,docFlag?1:0);
					++iIndex;
				}
				if ((__flagsMod&64L)!=0) {
					if ((__flagsNul&64L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setInt(iIndex,flagConsolidado?1:0);
					++iIndex;
				}
				// The lock goes up by one below 99 and wraps to 1 from 99 or higher; for example,
				// 98 becomes 99 and 99 becomes 1.
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				// The new lock fills the SET placeholder, then the id and the old lock fill the
				// WHERE placeholders, matching the order of the question marks in the statement.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex,idDocum);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows updated means no row has this id with the lock value held here, and
				// GcgcCorruptedRegisterException is thrown; the object's lock and change mask stay
				// as they were.
				if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENBDT_DOCUMENTOS");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			// The object takes the new lock value only after a successful update, so a later
			// update can match the row again.
			optimistLock=lNextOptimistLock;
			__flagsMod=0;
		}
		return true;
	}
	/**
	 * Returns null when no row has the given ID_DOCUM.
	 */
	public static CenbdtDocumentos read(Connection _connection,long _idDocum) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_DOCUMENTOS WHERE ID_DOCUM=?";
		CenbdtDocumentos refCenbdtDocumentos=new CenbdtDocumentos();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idDocum);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtDocumentos.loadResultSet(rs);
			else refCenbdtDocumentos=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtDocumentos;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idDocum=_rs.getLong("ID_DOCUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		tituloDocum=_rs.getString("TITULO_DOCUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		nombreFichero=_rs.getString("NOMBRE_FICHERO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		pathDocum=_rs.getString("PATH_DOCUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		docBytes=_rs.getBytes("DOC_BYTES");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		// A NULL in DOC_FLAG or FLAG_CONSOLIDADO is read as false, with the matching null bit set.
		docFlag=_rs.getBoolean("DOC_FLAG");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		flagConsolidado=_rs.getBoolean("FLAG_CONSOLIDADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		// The lock read here is the value update later checks in its WHERE clause; if the stored
		// lock changes after this load, update matches no row.
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_DOCUMENTOS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtDocumentos myCenbdtDocumentos=new CenbdtDocumentos();
				myCenbdtDocumentos.loadResultSet(ls_rs);
				myList.addElement(myCenbdtDocumentos);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idDocum;
	private String tituloDocum;
	private String nombreFichero;
	private String pathDocum;
	private byte[] docBytes;
	private boolean docFlag;
	private boolean flagConsolidado;
	private long optimistLock;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
