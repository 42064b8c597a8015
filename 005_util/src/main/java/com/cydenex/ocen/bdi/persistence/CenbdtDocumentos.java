package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtDocumentos {
	public long getIdDocum() {
		return idDocum;
	}
	public void setIdDocum(long _idDocum) {
		idDocum=_idDocum;
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}
	public String getTituloDocum() {
		if (tituloDocum==null) return "";
		if (tituloDocum.equals("null")) return "";
		return tituloDocum;
	}
	public void setTituloDocum(String _tituloDocum) {
		tituloDocum=_tituloDocum;
		__flagsMod|=2L;
		__flagsNul=(tituloDocum==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public String getNombreFichero() {
		if (nombreFichero==null) return "";
		if (nombreFichero.equals("null")) return "";
		return nombreFichero;
	}
	public void setNombreFichero(String _nombreFichero) {
		nombreFichero=_nombreFichero;
		__flagsMod|=4L;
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
		return docBytes;
	}
	public void setDocBytes(byte[] _docBytes) {
		docBytes=_docBytes;
		__flagsMod|=16L;
		__flagsNul=(docBytes==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public boolean isNullDocBytes() {
		return (__flagsNul&16L)!=0;
	}
	public void setDocFlag(boolean _docFlag) {
		docFlag=_docFlag;
		__flagsMod|=32L;
		__flagsNul&=~32L;
	}
	public void setFlagConsolidado(boolean _flagConsolidado) {
		flagConsolidado=_flagConsolidado;
		__flagsMod|=64L;
		__flagsNul&=~64L;
	}
	public void setIdDereDescargo(long _idDereDescargo) {
		idDereDescargo=_idDereDescargo;
		__flagsMod|=128L;
		__flagsNul&=~128L;
	}
	public void setCreateDateExtended(java.util.Date _createDate) {
		createDate=(_createDate==null?null:new Date(_createDate.getTime()));
		__flagsMod|=256L;
		__flagsNul=(createDate==null?__flagsNul|256L:__flagsNul&~256L);
	}
	public void setUpdateDateExtended(java.util.Date _updateDate) {
		updateDate=(_updateDate==null?null:new Date(_updateDate.getTime()));
		__flagsMod|=512L;
		__flagsNul=(updateDate==null?__flagsNul|512L:__flagsNul&~512L);
	}
	public void setUpdateUser(String _updateUser) {
		updateUser=_updateUser;
		__flagsMod|=1024L;
		__flagsNul=(updateUser==null?__flagsNul|1024L:__flagsNul&~1024L);
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram=_updateProgram;
		__flagsMod|=2048L;
		__flagsNul=(updateProgram==null?__flagsNul|2048L:__flagsNul&~2048L);
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		__flagsMod|=4096L;
		__flagsNul&=~4096L;
	}
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDT_DOCUMENTOS(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		char cFirstTime=' ';
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_DOCUM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("TITULO_DOCUM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { strColumns.append(cFirstTime).append('"').append("NOMBRE_FICHERO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { strColumns.append(cFirstTime).append('"').append("PATH_DOCUM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { strColumns.append(cFirstTime).append('"').append("DOC_BYTES").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { strColumns.append(cFirstTime).append('"').append("DOC_FLAG").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { strColumns.append(cFirstTime).append('"').append("FLAG_CONSOLIDADO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_DERE_DESCARGO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&256L)!=0) { strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&512L)!=0) { strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&1024L)!=0) { strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2048L)!=0) { strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idDocum);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,tituloDocum);
				++iIndex;
			}
			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,nombreFichero);
				++iIndex;
			}
			if ((__flagsMod&8L)!=0) {
				if ((__flagsNul&8L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,pathDocum);
				++iIndex;
			}
			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,java.sql.Types.BLOB);
				else ps.setBytes(iIndex,docBytes);
				++iIndex;
			}
			if ((__flagsMod&32L)!=0) {
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,docFlag?1:0);
				++iIndex;
			}
			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,flagConsolidado?1:0);
				++iIndex;
			}
			if ((__flagsMod&128L)!=0) {
				if ((__flagsNul&128L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idDereDescargo);
				++iIndex;
			}
			if ((__flagsMod&256L)!=0) {
				if ((__flagsNul&256L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				++iIndex;
			}
			if ((__flagsMod&512L)!=0) {
				if ((__flagsNul&512L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				++iIndex;
			}
			if ((__flagsMod&1024L)!=0) {
				if ((__flagsNul&1024L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,updateUser);
				++iIndex;
			}
			if ((__flagsMod&2048L)!=0) {
				if ((__flagsNul&2048L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,updateProgram);
				++iIndex;
			}
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~4096L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		__flagsMod=0;
		return true;
	}
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="UPDATE CENBDT_DOCUMENTOS SET ";
		StringBuffer strSet=new StringBuffer();
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if ((__flagsMod&2L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("TITULO_DOCUM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("NOMBRE_FICHERO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("PATH_DOCUM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("DOC_BYTES").append("=?"); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("DOC_FLAG").append("=?"); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FLAG_CONSOLIDADO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("ID_DERE_DESCARGO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&256L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("CREATE_DATE").append("=?"); cFirstTime=','; }
		if ((__flagsMod&512L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("UPDATE_DATE").append("=?"); cFirstTime=','; }
		if ((__flagsMod&1024L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("UPDATE_USER").append("=?"); cFirstTime=','; }
		if ((__flagsMod&2048L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?"); cFirstTime=','; }
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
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
				if ((__flagsMod&128L)!=0) {
					if ((__flagsNul&128L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idDereDescargo);
					++iIndex;
				}
				if ((__flagsMod&256L)!=0) {
					if ((__flagsNul&256L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					++iIndex;
				}
				if ((__flagsMod&512L)!=0) {
					if ((__flagsNul&512L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					++iIndex;
				}
				if ((__flagsMod&1024L)!=0) {
					if ((__flagsNul&1024L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,updateUser);
					++iIndex;
				}
				if ((__flagsMod&2048L)!=0) {
					if ((__flagsNul&2048L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,updateProgram);
					++iIndex;
				}
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex,idDocum);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENBDT_DOCUMENTOS");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			optimistLock=lNextOptimistLock;
			__flagsMod=0;
		}
		return true;
	}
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
		docFlag=_rs.getBoolean("DOC_FLAG");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		flagConsolidado=_rs.getBoolean("FLAG_CONSOLIDADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		idDereDescargo=_rs.getLong("ID_DERE_DESCARGO");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		java.sql.Timestamp tsCreateDate=_rs.getTimestamp("CREATE_DATE");
		createDate=(tsCreateDate==null?null:new Date(tsCreateDate.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		java.sql.Timestamp tsUpdateDate=_rs.getTimestamp("UPDATE_DATE");
		updateDate=(tsUpdateDate==null?null:new Date(tsUpdateDate.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		updateUser=_rs.getString("UPDATE_USER");
		__flagsNul=(_rs.wasNull()?__flagsNul|1024L:__flagsNul&~1024L);
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		__flagsNul=(_rs.wasNull()?__flagsNul|2048L:__flagsNul&~2048L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|4096L:__flagsNul&~4096L);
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
	public void newId(Connection _connection) throws SQLException {
		idDocum=isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENBDT_SEQ_DOCUMENTOS",this.getClass().getName(),_connection);
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}

	private long idDocum;
	private String tituloDocum;
	private String nombreFichero;
	private String pathDocum;
	private byte[] docBytes;
	private boolean docFlag;
	private boolean flagConsolidado;
	private long idDereDescargo;
	private Date createDate;
	private Date updateDate;
	private String updateUser;
	private String updateProgram;
	private long optimistLock;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
