/*
 * Maps rows of CENBDT_TIPOS_ELEM_POR_MODULO to objects that can be loaded, created and deleted.
 * Setters and newId store a value and mark its bit in __flagsMod, while __flagsNul tracks nulls.
 * insert writes only the marked columns plus OPTIMIST_LOCK=1. delete removes the row only when
 * both the id and the lock value still match. A new row needs newId before insert, and an object
 * to delete must carry the id and lock from loadResultSet or insert.
 */
package com.cydenex.ocen.bdi.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtTiposElemPorModulo {
	public String getCodTipoElemento() {
		if (codTipoElemento==null) return "";
		if (codTipoElemento.equals("null")) return "";
		return codTipoElemento;
	}
	public void setCodTipoElemento(String _codTipoElemento) {
		// Bit 2 of __flagsMod marks the column for the next insert. A null argument also sets bit
		// 2 of __flagsNul, so insert binds SQL NULL.
		codTipoElemento=_codTipoElemento;
		__flagsMod|=2L;
		__flagsNul=(codTipoElemento==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public String getNomTipoElemento() {
		if (nomTipoElemento==null) return "";
		if (nomTipoElemento.equals("null")) return "";
		return nomTipoElemento;
	}
	public void setNomTipoElemento(String _nomTipoElemento) {
		nomTipoElemento=_nomTipoElemento;
		__flagsMod|=4L;
		__flagsNul=(nomTipoElemento==null?__flagsNul|4L:__flagsNul&~4L);
	}
	public void setModulo(String _modulo) {
		modulo=_modulo;
		__flagsMod|=8L;
		__flagsNul=(modulo==null?__flagsNul|8L:__flagsNul&~8L);
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=16L;
		__flagsNul=(codUsuarioAct==null?__flagsNul|16L:__flagsNul&~16L);
	}
	public void setFecHorAct(java.util.Date _fecHorAct) {
		// The result of SQLLanguageHelper.simpleDateWithoutTime is what gets stored. Bit 32 marks
		// the column for insert, and the null bit follows that result, not the argument.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod|=32L;
		__flagsNul=(fecHorAct==null?__flagsNul|32L:__flagsNul&~32L);
	}
	public void setFecHorCreacion(java.util.Date _fecHorCreacion) {
		fecHorCreacion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		__flagsMod|=64L;
		__flagsNul=(fecHorCreacion==null?__flagsNul|64L:__flagsNul&~64L);
	}
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDT_TIPOS_ELEM_POR_MODULO(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		// cFirstTime is a space before the first listed column and a comma after it. With bits 1
		// and 2 set, the lists read "ID_TIPOS_ELEM_POR_MODULO","COD_TIPO_ELEMENTO" and ?,? before
		// OPTIMIST_LOCK is added.
		char cFirstTime=' ';
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_TIPOS_ELEM_POR_MODULO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_TIPO_ELEMENTO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { strColumns.append(cFirstTime).append('"').append("NOM_TIPO_ELEMENTO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { strColumns.append(cFirstTime).append('"').append("MODULO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		// OPTIMIST_LOCK is written every time. With no marked columns, the statement is INSERT
		// INTO CENBDT_TIPOS_ELEM_POR_MODULO( "OPTIMIST_LOCK") VALUES ( ?).
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			// Parameters are bound in the same bit order the column list was built in. iIndex
			// advances only for marked columns, so the two sequences must stay in step.
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idTiposElemPorModulo);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codTipoElemento);
				++iIndex;
			}
			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,nomTipoElemento);
				++iIndex;
			}
			if ((__flagsMod&8L)!=0) {
				if ((__flagsNul&8L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,modulo);
				++iIndex;
			}
			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod&32L)!=0) {
				// A date is sent as a Timestamp built from the stored milliseconds, while a null
				// date is bound with type DATE.
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			// The lock takes the last parameter index. optimistLock becomes 1 and its null bit is
			// cleared, so a later delete matches the inserted row.
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~128L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		// The marks are cleared only after executeUpdate returns, so a failed insert keeps them.
		__flagsMod=0;
		return true;
	}
	public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="DELETE FROM CENBDT_TIPOS_ELEM_POR_MODULO WHERE ID_TIPOS_ELEM_POR_MODULO=? AND OPTIMIST_LOCK=?";
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,idTiposElemPorModulo);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			// Zero rows means the id is gone or OPTIMIST_LOCK has changed since this object's
			// value was loaded. That case throws GcgcCorruptedRegisterException instead of
			// returning false.
			if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows deleted in table CENBDT_TIPOS_ELEM_POR_MODULO");
		} finally {
			if (ps!=null) ps.close();
		}
		// Every modification bit is set after a delete, so a later insert would list every column,
		// including the id.
		__flagsMod=-1L;
		return true;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idTiposElemPorModulo=_rs.getLong("ID_TIPOS_ELEM_POR_MODULO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codTipoElemento=_rs.getString("COD_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		nomTipoElemento=_rs.getString("NOM_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		modulo=_rs.getString("MODULO");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		java.sql.Timestamp tsFecHorCreacion=_rs.getTimestamp("FEC_HOR_CREACION");
		fecHorCreacion=(tsFecHorCreacion==null?null:new Date(tsFecHorCreacion.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		// Keeps the row's lock value so that delete can compare against it.
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_TIPOS_ELEM_POR_MODULO ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtTiposElemPorModulo myCenbdtTiposElemPorModulo=new CenbdtTiposElemPorModulo();
				myCenbdtTiposElemPorModulo.loadResultSet(ls_rs);
				myList.addElement(myCenbdtTiposElemPorModulo);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}
	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENBDT_SEQ_TIPOS_ELEM_POR_MODU through the default
		// generator, passing this class name and the given connection. Marking bit 1 and clearing
		// its null bit makes insert write the id.
		idTiposElemPorModulo=isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENBDT_SEQ_TIPOS_ELEM_POR_MODU",this.getClass().getName(),_connection);
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}

	private long idTiposElemPorModulo;
	private String codTipoElemento;
	private String nomTipoElemento;
	private String modulo;
	private String codUsuarioAct;
	private Date fecHorAct;
	private Date fecHorCreacion;
	private long optimistLock;
	/**
	 * Both masks share this bit layout: 1 id, 2 COD_TIPO_ELEMENTO, 4 NOM_TIPO_ELEMENTO, 8 MODULO,
	 * 16 COD_USUARIO_ACT, 32 FEC_HOR_ACT, 64 FEC_HOR_CREACION, 128 OPTIMIST_LOCK. All null bits
	 * start set.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
