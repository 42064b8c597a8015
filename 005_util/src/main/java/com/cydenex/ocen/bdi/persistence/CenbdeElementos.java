/*
 * Maps one row of CENBDE_ELEMENTOS and tracks its state with two bit masks, one bit per column in
 * declaration order (1 id, 2 COD_FUNCIONAL, 4 COD_FUNCIONAL_PADRE up to 32768 FEC_HOR_CREACION,
 * and 65536 OPTIMIST_LOCK). __flagsMod marks the fields set since the last load or insert, and
 * __flagsNul marks the fields holding SQL NULL. read, search and loadResultSet fill an object from
 * a row and clear __flagsMod. The setters and newId set bits in both masks. insert writes only the
 * columns whose modified bit is set, and delete matches the row by id and lock value.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdeElementos {
	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}
	public String getCodFuncional() {
		// Both a null field and the literal text "null" come back as "", so this getter cannot
		// tell them apart. The null bit in __flagsNul can.
		if (codFuncional==null) return "";
		if (codFuncional.equals("null")) return "";
		return codFuncional;
	}
	public void setCodFuncional(String _codFuncional) {
		codFuncional=_codFuncional;
		// Marks bit 2 as modified and sets or clears its null bit to match the new value. The
		// other String setters do the same with their own bits.
		__flagsMod|=2L;
		__flagsNul=(codFuncional==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public String getCodFuncionalPadre() {
		if (codFuncionalPadre==null) return "";
		if (codFuncionalPadre.equals("null")) return "";
		return codFuncionalPadre;
	}
	public void setCodFuncionalPadre(String _codFuncionalPadre) {
		codFuncionalPadre=_codFuncionalPadre;
		__flagsMod|=4L;
		__flagsNul=(codFuncionalPadre==null?__flagsNul|4L:__flagsNul&~4L);
	}
	public String getNomFuncional() {
		if (nomFuncional==null) return "";
		if (nomFuncional.equals("null")) return "";
		return nomFuncional;
	}
	public void setNomFuncional(String _nomFuncional) {
		nomFuncional=_nomFuncional;
		__flagsMod|=8L;
		__flagsNul=(nomFuncional==null?__flagsNul|8L:__flagsNul&~8L);
	}
	public String getCodTipoElemento() {
		if (codTipoElemento==null) return "";
		if (codTipoElemento.equals("null")) return "";
		return codTipoElemento;
	}
	public void setCodTipoElemento(String _codTipoElemento) {
		codTipoElemento=_codTipoElemento;
		__flagsMod|=16L;
		__flagsNul=(codTipoElemento==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public long getIdSecuencialInventario() {
		return idSecuencialInventario;
	}
	public void setIdSecuencialInventario(long _idSecuencialInventario) {
		idSecuencialInventario=_idSecuencialInventario;
		__flagsMod|=32L;
		// A primitive field can never be null, so setting it always clears its null bit.
		__flagsNul&=~32L;
	}
	public long getIdSecuencialEmpresa() {
		return idSecuencialEmpresa;
	}
	public void setIdSecuencialEmpresa(long _idSecuencialEmpresa) {
		idSecuencialEmpresa=_idSecuencialEmpresa;
		__flagsMod|=64L;
		__flagsNul&=~64L;
	}
	public boolean getEsEmpresa() {
		return esEmpresa;
	}
	public String getItemF() {
		if (itemF==null) return "";
		if (itemF.equals("null")) return "";
		return itemF;
	}
	/**
	 * Bit 256 is set by loadResultSet when ITEM_F was NULL. On a new object it is also set,
	 * because __flagsNul starts at -1.
	 */
	public boolean isNullItemF() {
		return (__flagsNul&256L)!=0;
	}
	public long getNumNivel() {
		return numNivel;
	}
	public void setNumNivel(long _numNivel) {
		numNivel=_numNivel;
		__flagsMod|=512L;
		__flagsNul&=~512L;
	}
	public boolean getCodEstadoActivo() {
		return codEstadoActivo;
	}
	public void setCodEstadoActivo(boolean _codEstadoActivo) {
		codEstadoActivo=_codEstadoActivo;
		__flagsMod|=1024L;
		__flagsNul&=~1024L;
	}
	public boolean getCodEstadoBorrado() {
		return codEstadoBorrado;
	}
	public void setCodEstadoBorrado(boolean _codEstadoBorrado) {
		codEstadoBorrado=_codEstadoBorrado;
		__flagsMod|=2048L;
		__flagsNul&=~2048L;
	}
	public boolean getCodEstadoDisponible() {
		return codEstadoDisponible;
	}
	public void setCodEstadoDisponible(boolean _codEstadoDisponible) {
		codEstadoDisponible=_codEstadoDisponible;
		__flagsMod|=4096L;
		__flagsNul&=~4096L;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=8192L;
		__flagsNul=(codUsuarioAct==null?__flagsNul|8192L:__flagsNul&~8192L);
	}
	public void setFecHorActExtended(java.util.Date _fecHorAct) {
		// The value is kept as a java.sql.Date built from the same milliseconds. insert later
		// writes it as a Timestamp from getTime, so the time of day is kept.
		fecHorAct=(_fecHorAct==null?null:new Date(_fecHorAct.getTime()));
		__flagsMod|=16384L;
		__flagsNul=(fecHorAct==null?__flagsNul|16384L:__flagsNul&~16384L);
	}
	public void setFecHorCreacionExtended(java.util.Date _fecHorCreacion) {
		fecHorCreacion=(_fecHorCreacion==null?null:new Date(_fecHorCreacion.getTime()));
		__flagsMod|=32768L;
		__flagsNul=(fecHorCreacion==null?__flagsNul|32768L:__flagsNul&~32768L);
	}
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDE_ELEMENTOS(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		// The first column and the first '?' are preceded by a space, and every later one by a
		// comma. For example, with only bits 2 and 8 modified, the columns become
		// "COD_FUNCIONAL","NOM_FUNCIONAL","OPTIMIST_LOCK" and the values become ?,?,?.
		char cFirstTime=' ';
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_FUNCIONAL").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_FUNCIONAL_PADRE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { strColumns.append(cFirstTime).append('"').append("NOM_FUNCIONAL").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_TIPO_ELEMENTO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_INVENTARIO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_EMPRESA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { strColumns.append(cFirstTime).append('"').append("ES_EMPRESA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&256L)!=0) { strColumns.append(cFirstTime).append('"').append("ITEM_F").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&512L)!=0) { strColumns.append(cFirstTime).append('"').append("NUM_NIVEL").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&1024L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_ACTIVO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2048L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_BORRADO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4096L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_DISPONIBLE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8192L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16384L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32768L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		// OPTIMIST_LOCK is always appended, so the column list is never empty. An object with
		// nothing modified still inserts this single column.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		// Parameters are bound in the same bit order and under the same tests as the column list
		// built above. Both sequences must stay in step, or values land in the wrong columns.
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if ((__flagsMod&1L)!=0) {
				// A set null bit binds SQL NULL of the column's type. Otherwise the field value is
				// bound.
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSecuencialElementos);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codFuncional);
				++iIndex;
			}
			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codFuncionalPadre);
				++iIndex;
			}
			if ((__flagsMod&8L)!=0) {
				if ((__flagsNul&8L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,nomFuncional);
				++iIndex;
			}
			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codTipoElemento);
				++iIndex;
			}
			if ((__flagsMod&32L)!=0) {
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSecuencialInventario);
				++iIndex;
			}
			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSecuencialEmpresa);
				++iIndex;
			}
			if ((__flagsMod&128L)!=0) {
				// Booleans are written as the numbers 1 and 0.
				if ((__flagsNul&128L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,esEmpresa?1:0);
				++iIndex;
			}
			if ((__flagsMod&256L)!=0) {
				if ((__flagsNul&256L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,itemF);
				++iIndex;
			}
			if ((__flagsMod&512L)!=0) {
				if ((__flagsNul&512L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,numNivel);
				++iIndex;
			}
			if ((__flagsMod&1024L)!=0) {
				if ((__flagsNul&1024L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoActivo?1:0);
				++iIndex;
			}
			if ((__flagsMod&2048L)!=0) {
				if ((__flagsNul&2048L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoBorrado?1:0);
				++iIndex;
			}
			if ((__flagsMod&4096L)!=0) {
				if ((__flagsNul&4096L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoDisponible?1:0);
				++iIndex;
			}
			if ((__flagsMod&8192L)!=0) {
				if ((__flagsNul&8192L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod&16384L)!=0) {
				// A null date is bound with Types.DATE, and a non-null one as a Timestamp.
				if ((__flagsNul&16384L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod&32768L)!=0) {
				if ((__flagsNul&32768L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			// A new row always starts with lock value 1. The field is set to match, and its null
			// bit is cleared, before the statement runs.
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~65536L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		// Reached only after a successful executeUpdate. If it fails, the modified bits stay, so a
		// new call builds the same statement.
		__flagsMod=0;
		// Always true; every failure arrives as an exception.
		return true;
	}
	public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		// Deletes only if OPTIMIST_LOCK still equals the value held in this object. A missing row
		// or a changed lock deletes nothing and raises GcgcCorruptedRegisterException.
		final String SENTENCE="DELETE FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS=? AND OPTIMIST_LOCK=?";
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,idSecuencialElementos);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows deleted in table CENBDE_ELEMENTOS");
		} finally {
			if (ps!=null) ps.close();
		}
		// After a delete, every modified bit is set, so a later insert would write all sixteen
		// data columns plus the lock.
		__flagsMod=-1L;
		return true;
	}
	/**
	 * Returns null when no row has that id. Otherwise it returns an object loaded from the row,
	 * with no modified bits set.
	 */
	public static CenbdeElementos read(Connection _connection,long _idSecuencialElementos) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS=?";
		CenbdeElementos refCenbdeElementos=new CenbdeElementos();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idSecuencialElementos);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdeElementos.loadResultSet(rs);
			else refCenbdeElementos=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdeElementos;
	}
	/**
	 * Columns are read by name. wasNull is checked right after each getter, and a NULL leaves 0,
	 * false or null in the field with its null bit set.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codFuncional=_rs.getString("COD_FUNCIONAL");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		codFuncionalPadre=_rs.getString("COD_FUNCIONAL_PADRE");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		nomFuncional=_rs.getString("NOM_FUNCIONAL");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		codTipoElemento=_rs.getString("COD_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		idSecuencialInventario=_rs.getLong("ID_SECUENCIAL_INVENTARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		idSecuencialEmpresa=_rs.getLong("ID_SECUENCIAL_EMPRESA");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		esEmpresa=_rs.getBoolean("ES_EMPRESA");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		itemF=_rs.getString("ITEM_F");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		numNivel=_rs.getLong("NUM_NIVEL");
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		codEstadoActivo=_rs.getBoolean("COD_ESTADO_ACTIVO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1024L:__flagsNul&~1024L);
		codEstadoBorrado=_rs.getBoolean("COD_ESTADO_BORRADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2048L:__flagsNul&~2048L);
		codEstadoDisponible=_rs.getBoolean("COD_ESTADO_DISPONIBLE");
		__flagsNul=(_rs.wasNull()?__flagsNul|4096L:__flagsNul&~4096L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|8192L:__flagsNul&~8192L);
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		// A NULL timestamp leaves the field null. Otherwise a java.sql.Date is built from the same
		// milliseconds.
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|16384L:__flagsNul&~16384L);
		java.sql.Timestamp tsFecHorCreacion=_rs.getTimestamp("FEC_HOR_CREACION");
		fecHorCreacion=(tsFecHorCreacion==null?null:new Date(tsFecHorCreacion.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|32768L:__flagsNul&~32768L);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|65536L:__flagsNul&~65536L);
		// A freshly loaded object counts as unmodified, so an insert right after a load writes
		// only OPTIMIST_LOCK unless setters are called.
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_ELEMENTOS ";
		String query=SENTENCE;
		// _where and _sort are pasted into the SQL text as given, and a null or blank one drops
		// its clause. For example, where "NUM_NIVEL = 2" and sort "COD_FUNCIONAL" give SELECT *
		// FROM CENBDE_ELEMENTOS WHERE NUM_NIVEL = 2 ORDER BY COD_FUNCIONAL.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		// One new object per row, in result order; no rows gives an empty Vector.
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdeElementos myCenbdeElementos=new CenbdeElementos();
				myCenbdeElementos.loadResultSet(ls_rs);
				myList.addElement(myCenbdeElementos);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of CENBDE_SEQ_ELEMENTOS on the caller's connection. It then marks
		// bit 1 as modified and not null, so insert includes ID_SECUENCIAL_ELEMENTOS; without this
		// call the id column is left out of the insert.
		idSecuencialElementos=isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENBDE_SEQ_ELEMENTOS",this.getClass().getName(),_connection);
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}

	private long idSecuencialElementos;
	private String codFuncional;
	private String codFuncionalPadre;
	private String nomFuncional;
	private String codTipoElemento;
	private long idSecuencialInventario;
	private long idSecuencialEmpresa;
	private boolean esEmpresa;
	private String itemF;
	private long numNivel;
	private boolean codEstadoActivo;
	private boolean codEstadoBorrado;
	private boolean codEstadoDisponible;
	private String codUsuarioAct;
	private Date fecHorAct;
	private Date fecHorCreacion;
	private long optimistLock;
	/**
	 * Starts with every bit set, so each field counts as NULL until a setter or loadResultSet
	 * clears its bit.
	 */
	private long __flagsNul=-1L;
	/**
	 * Starts at zero, so nothing is written for a field until its setter or newId marks it.
	 */
	private long __flagsMod=0;
}
