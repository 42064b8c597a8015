/*
 * Maps one row of CENBDE_INVENTARIO to an object and reads, searches, inserts and deletes such
 * rows over a caller-supplied JDBC connection. Two bitmasks hold one bit per column in declaration
 * order, from 1 for ID_SECUENCIAL_INVENTARIO through 16384 for OPTIMIST_LOCK: __flagsMod marks
 * columns set since the last load or insert, and __flagsNul marks columns that are SQL NULL.
 * Setters and newId raise a column's __flagsMod bit and set its __flagsNul bit to match the value;
 * insert uses both masks to choose and bind columns. delete matches the key and the OPTIMIST_LOCK
 * value held in the object, which only loading or insert sets.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdeInventario {
	public long getIdSecuencialInventario() {
		return idSecuencialInventario;
	}
	public String getCodInventario() {
		// A null field and the literal text "null" both read back as an empty string, so this
		// getter cannot tell them apart.
		if (codInventario==null) return "";
		if (codInventario.equals("null")) return "";
		return codInventario;
	}
	/**
	 * Each setter raises its column's bit in __flagsMod so insert will include the column, and
	 * sets or clears the same bit in __flagsNul so insert binds NULL for a null argument; bit 2 is
	 * COD_INVENTARIO.
	 */
	public void setCodInventario(String _codInventario) {
		codInventario=_codInventario;
		__flagsMod|=2L;
		__flagsNul=(codInventario==null?__flagsNul|2L:__flagsNul&~2L);
	}
	public void setNomInventario(String _nomInventario) {
		nomInventario=_nomInventario;
		__flagsMod|=4L;
		__flagsNul=(nomInventario==null?__flagsNul|4L:__flagsNul&~4L);
	}
	public long getIdSap() {
		return idSap;
	}
	public String getMarca() {
		if (marca==null) return "";
		if (marca.equals("null")) return "";
		return marca;
	}
	public void setCodTipoElemento(String _codTipoElemento) {
		codTipoElemento=_codTipoElemento;
		__flagsMod|=32L;
		__flagsNul=(codTipoElemento==null?__flagsNul|32L:__flagsNul&~32L);
	}
	/**
	 * A primitive cannot be null, so the null bit is always cleared; passing 0 stores 0, not NULL.
	 */
	public void setIdSecuencialEmpresa(long _idSecuencialEmpresa) {
		idSecuencialEmpresa=_idSecuencialEmpresa;
		__flagsMod|=64L;
		__flagsNul&=~64L;
	}
	public void setCodEstadoActivo(boolean _codEstadoActivo) {
		codEstadoActivo=_codEstadoActivo;
		__flagsMod|=128L;
		__flagsNul&=~128L;
	}
	public void setCodEstadoBorrado(boolean _codEstadoBorrado) {
		codEstadoBorrado=_codEstadoBorrado;
		__flagsMod|=256L;
		__flagsNul&=~256L;
	}
	public void setCodEstadoLevantado(boolean _codEstadoLevantado) {
		codEstadoLevantado=_codEstadoLevantado;
		__flagsMod|=512L;
		__flagsNul&=~512L;
	}
	/**
	 * The incoming java.util.Date is copied by its millisecond value into a new java.sql.Date, so
	 * later changes to the caller's object do not reach this field; null clears the value and
	 * marks the column NULL.
	 */
	public void setFecPuestaServicioExtended(java.util.Date _fecPuestaServicio) {
		fecPuestaServicio=(_fecPuestaServicio==null?null:new Date(_fecPuestaServicio.getTime()));
		__flagsMod|=1024L;
		__flagsNul=(fecPuestaServicio==null?__flagsNul|1024L:__flagsNul&~1024L);
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=2048L;
		__flagsNul=(codUsuarioAct==null?__flagsNul|2048L:__flagsNul&~2048L);
	}
	public void setFecHorActExtended(java.util.Date _fecHorAct) {
		fecHorAct=(_fecHorAct==null?null:new Date(_fecHorAct.getTime()));
		__flagsMod|=4096L;
		__flagsNul=(fecHorAct==null?__flagsNul|4096L:__flagsNul&~4096L);
	}
	public void setFecHorCreacionExtended(java.util.Date _fecHorCreacion) {
		fecHorCreacion=(_fecHorCreacion==null?null:new Date(_fecHorCreacion.getTime()));
		__flagsMod|=8192L;
		__flagsNul=(fecHorCreacion==null?__flagsNul|8192L:__flagsNul&~8192L);
	}
	/**
	 * Builds an INSERT naming only the columns whose __flagsMod bit is set, plus OPTIMIST_LOCK,
	 * which is always written. After newId and setCodInventario, for example, __flagsMod is 3 and
	 * the text is INSERT INTO CENBDE_INVENTARIO(
	 * "ID_SECUENCIAL_INVENTARIO","COD_INVENTARIO","OPTIMIST_LOCK") VALUES ( ?,?,?). It returns
	 * true or throws, and an object with no set columns still inserts a row holding only the lock.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		final String SENTENCE="INSERT INTO CENBDE_INVENTARIO(";
		StringBuffer strColumns=new StringBuffer();
		StringBuffer strValues=new StringBuffer();
		// Starts as a space so the first column gets no comma and becomes a comma after any
		// column, which is why both lists open with a space.
		char cFirstTime=' ';
		if ((__flagsMod&1L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_INVENTARIO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_INVENTARIO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { strColumns.append(cFirstTime).append('"').append("NOM_INVENTARIO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SAP").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { strColumns.append(cFirstTime).append('"').append("MARCA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_TIPO_ELEMENTO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_EMPRESA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_ACTIVO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&256L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_BORRADO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&512L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_ESTADO_LEVANTADO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&1024L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_PUESTA_SERVICIO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&2048L)!=0) { strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&4096L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		if ((__flagsMod&8192L)!=0) { strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=','; }
		// Appended unconditionally, so the column and placeholder lists are never empty.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime=',';
		StringBuffer strSentence=new StringBuffer();
		strSentence.append(SENTENCE).append(strColumns).append(") VALUES (").append(strValues).append(")");
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			// Parameters are bound in the same bit order used to build the lists, and iIndex
			// advances only for included columns; reordering either block shifts every later
			// placeholder.
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSecuencialInventario);
				++iIndex;
			}
			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codInventario);
				++iIndex;
			}
			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,nomInventario);
				++iIndex;
			}
			if ((__flagsMod&8L)!=0) {
				if ((__flagsNul&8L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSap);
				++iIndex;
			}
			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,marca);
				++iIndex;
			}
			if ((__flagsMod&32L)!=0) {
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codTipoElemento);
				++iIndex;
			}
			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSecuencialEmpresa);
				++iIndex;
			}
			if ((__flagsMod&128L)!=0) {
				// Booleans are written as 1 or 0, and a null bit binds NUMERIC NULL.
				if ((__flagsNul&128L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoActivo?1:0);
				++iIndex;
			}
			if ((__flagsMod&256L)!=0) {
				if ((__flagsNul&256L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoBorrado?1:0);
				++iIndex;
			}
			if ((__flagsMod&512L)!=0) {
				if ((__flagsNul&512L)!=0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setInt(iIndex,codEstadoLevantado?1:0);
				++iIndex;
			}
			if ((__flagsMod&1024L)!=0) {
				// Null dates are bound with the DATE type, but non-null ones go in as a Timestamp
				// built from the same milliseconds, so the time of day is sent too.
				if ((__flagsNul&1024L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecPuestaServicio.getTime()));
				++iIndex;
			}
			if ((__flagsMod&2048L)!=0) {
				if ((__flagsNul&2048L)!=0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod&4096L)!=0) {
				if ((__flagsNul&4096L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod&8192L)!=0) {
				if ((__flagsNul&8192L)!=0) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			// The lock takes the last placeholder and starts at 1 for every new row; the field and
			// its null bit are updated before executeUpdate runs.
			ps.setLong(iIndex,1);
			optimistLock=1;
			__flagsNul&=~16384L;
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		// Reached only after a successful execute, so after a failure the same columns are
		// included again on the next call.
		__flagsMod=0;
		return true;
	}
	/**
	 * Deletes the row whose key and OPTIMIST_LOCK both equal this object's values, so a row whose
	 * lock no longer matches the loaded value is left in place.
	 */
	public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="DELETE FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO=? AND OPTIMIST_LOCK=?";
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,idSecuencialInventario);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			// Zero affected rows, from a missing key or a lock mismatch, is reported as an
			// exception rather than a false return.
			if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows deleted in table CENBDE_INVENTARIO");
		} finally {
			if (ps!=null) ps.close();
		}
		// Sets every modified bit after a successful delete; a later insert from this object would
		// therefore list all fifteen columns.
		__flagsMod=-1L;
		return true;
	}
	/**
	 * Looks up one row by key value and returns null when none matches; only the first row of the
	 * result is loaded.
	 */
	public static CenbdeInventario read(Connection _connection,long _idSecuencialInventario) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO=?";
		CenbdeInventario refCenbdeInventario=new CenbdeInventario();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idSecuencialInventario);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdeInventario.loadResultSet(rs);
			else refCenbdeInventario=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdeInventario;
	}
	/**
	 * Copies every column of the current row into the fields. Each wasNull call must follow its
	 * own getter immediately, since it reports on the last value read. __flagsMod is cleared at
	 * the end, so a freshly loaded object inserts only the lock unless setters run.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idSecuencialInventario=_rs.getLong("ID_SECUENCIAL_INVENTARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codInventario=_rs.getString("COD_INVENTARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		nomInventario=_rs.getString("NOM_INVENTARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		idSap=_rs.getLong("ID_SAP");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		marca=_rs.getString("MARCA");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		codTipoElemento=_rs.getString("COD_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		idSecuencialEmpresa=_rs.getLong("ID_SECUENCIAL_EMPRESA");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		// Under JDBC, getBoolean maps a numeric 0 to false and 1 to true, matching how insert
		// writes these columns.
		codEstadoActivo=_rs.getBoolean("COD_ESTADO_ACTIVO");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		codEstadoBorrado=_rs.getBoolean("COD_ESTADO_BORRADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		codEstadoLevantado=_rs.getBoolean("COD_ESTADO_LEVANTADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		java.sql.Timestamp tsFecPuestaServicio=_rs.getTimestamp("FEC_PUESTA_SERVICIO");
		fecPuestaServicio=(tsFecPuestaServicio==null?null:new Date(tsFecPuestaServicio.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|1024L:__flagsNul&~1024L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|2048L:__flagsNul&~2048L);
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|4096L:__flagsNul&~4096L);
		java.sql.Timestamp tsFecHorCreacion=_rs.getTimestamp("FEC_HOR_CREACION");
		fecHorCreacion=(tsFecHorCreacion==null?null:new Date(tsFecHorCreacion.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|8192L:__flagsNul&~8192L);
		// The stored lock value is kept so that delete can require it to be unchanged.
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|16384L:__flagsNul&~16384L);
		__flagsMod=0;
	}
	/**
	 * Runs SELECT * with _where and _sort appended as given, skipping each one when it is null or
	 * blank. For _where COD_INVENTARIO='A' and _sort ID_SAP, the text becomes SELECT * FROM
	 * CENBDE_INVENTARIO WHERE COD_INVENTARIO='A'  ORDER BY ID_SAP. Returns one loaded object per
	 * row, or an empty Vector.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_INVENTARIO ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdeInventario myCenbdeInventario=new CenbdeInventario();
				myCenbdeInventario.loadResultSet(ls_rs);
				myList.addElement(myCenbdeInventario);
			}
			ls_rs.close();
		} finally {
			// Closing the statement in finally also closes its result set when an exception
			// interrupts the loop.
			myStatement.close();
		}
		return myList;
	}
	/**
	 * Draws the next CENBDE_SEQ_INVENTARIO value from SequenceGeneratorManager's default
	 * generator, passing this class's name and the connection, then marks the key as set and
	 * non-null so insert includes it; this is the only way shown here to set the key.
	 */
	public void newId(Connection _connection) throws SQLException {
		idSecuencialInventario=isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENBDE_SEQ_INVENTARIO",this.getClass().getName(),_connection);
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}

	private long idSecuencialInventario;
	private String codInventario;
	private String nomInventario;
	private long idSap;
	private String marca;
	private String codTipoElemento;
	private long idSecuencialEmpresa;
	private boolean codEstadoActivo;
	private boolean codEstadoBorrado;
	private boolean codEstadoLevantado;
	private Date fecPuestaServicio;
	private String codUsuarioAct;
	private Date fecHorAct;
	private Date fecHorCreacion;
	private long optimistLock;
	/**
	 * Every bit starts set, so each column counts as NULL until a setter, newId or a load clears
	 * it.
	 */
	private long __flagsNul=-1L;
	/**
	 * Starts empty, so insert on a new object writes only the columns set afterwards.
	 */
	private long __flagsMod=0;
}
