/*
 * Maps one row of table CENOPE_DEIN_TARJ to an object of ten columns and reads and writes it over
 * JDBC. Two bit masks hold per-column state: __flagsNul marks columns holding SQL NULL, and
 * __flagsMod marks columns changed since the last load or write. Setters update both masks, while
 * loadResultSet and successful writes clear the modified mask. insert and update build their SQL
 * from the modified mask, so only touched columns are written, and OPTIMIST_LOCK acts as a row
 * version checked by update and delete.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each column owns one bit in both masks, from 0x0001 for ID_TARJETA up to 0x0200 for
 * DES_ACT_FISICO; OPTIMIST_LOCK is 0x0008. Any new column needs a free bit and matching code in
 * copy, both flag resets, insert, insertAll, update and loadResultSet.
 */
public class CenopeDeinTarj {
	/**
	 * Key of the row: read, update and delete all bind it in their WHERE clause.
	 */
	private long idTarjeta;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Version counter the row was last read or written with; update and delete only touch the row
	 * if the stored OPTIMIST_LOCK still equals it.
	 */
	private long optimistLock;
	private String codNodoAsociado;
	private String codPosDescargo;
	private String codPosMarcha;
	private String desSituacion;
	private String codActFisico;
	private String desActFisico;


	/**
	 * All ten column bits start set, so a new object reports every column as NULL until a setter
	 * or loadResultSet clears a bit.
	 */
	private short __flagsNul = (short) 0xFFFF;
	/**
	 * Starts empty, so a new object has no modified columns and insert would write only
	 * OPTIMIST_LOCK.
	 */
	private short __flagsMod = (short) 0x0000;

	// IDTARJETA COLUMN
	public long getIdTarjeta() {
	  return idTarjeta;
	}
	public void setIdTarjeta(long _idTarjeta) {
	  idTarjeta = _idTarjeta;
	  // The long value is always non-null, so the setter clears the null bit unconditionally.
	  __flagsMod |= 0x0001L;
	  __flagsNul &= (short)~0x0001L;
	}
	public void setNullIdTarjeta() {
	  // The field is zeroed only so it holds a defined value; the null bit is what insert and
	  // update check to bind SQL NULL.
	  idTarjeta = 0L;
	  __flagsMod |= 0x0001L;
	  __flagsNul |= 0x0001L;
	}

	public static double sumIdTarjeta(Connection _connection, String _where) throws SQLException {
	// Delegates to sumByCriteria, which returns 0 when no row matches because SQL SUM yields NULL
	// and getDouble maps NULL to 0.
	return sumByCriteria(_connection, _where, "ID_TARJETA");
	}

	public boolean isNullIdTarjeta() {
	  return (0x0001L == (__flagsNul & 0x0001L));
	}

	// CODUSUARIOACT COLUMN
	public String getCodUsuarioAct() {
	  // Both a Java null and the literal text "null" come back as an empty string, so callers must
	  // use isNullCodUsuarioAct to tell NULL from empty.
	  if (codUsuarioAct == null) return "";
	  if (codUsuarioAct.equals("null")) return "";
	  return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
	  codUsuarioAct = _codUsuarioAct;
	  __flagsMod |= 0x0002L;
	  // Passing null here is the same as setNullCodUsuarioAct: the null bit follows the new value.
	  __flagsNul = (short) (codUsuarioAct == null ? __flagsNul | 0x0002L : __flagsNul & ~0x0002L);
	}
	public void setNullCodUsuarioAct() {
	  codUsuarioAct = null;
	  __flagsMod |= 0x0002L;
	  __flagsNul |= 0x0002L;
	}
	public boolean isNullCodUsuarioAct() {
	  return (0x0002L == (__flagsNul & 0x0002L));
	}

	// FECHORACT COLUMN
	public Date getFecHorAct() {
	  return fecHorAct;
	}
	public void setFecHorAct(Date _fecHorAct) {
	  // Stores the result of SQLLanguageHelper.simpleDateWithoutTime, and the null bit is computed
	  // from that result rather than from the argument.
	  fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	  __flagsMod |= 0x0004L;
	  __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x0004L : __flagsNul & ~0x0004L);
	}
	public void setFecHorActExtended(Date _fecHorAct) {
	  // Stores the Date exactly as given; copy uses this variant so the copied value is not passed
	  // through simpleDateWithoutTime.
	  fecHorAct = _fecHorAct;
	  __flagsMod |= 0x0004L;
	  __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x0004L : __flagsNul & ~0x0004L);
	}
	public void setNullFecHorAct() {
	  fecHorAct = null;
	  __flagsMod |= 0x0004L;
	  __flagsNul |= 0x0004L;
	}
	public boolean isNullFecHorAct() {
	  return (0x0004L == (__flagsNul & 0x0004L));
	}

	// OPTIMISTLOCK COLUMN
	public long getOptimistLock() {
	  return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
	  // Also sets the modified bit, but insert and update never read bit 0x0008, so setting only
	  // the lock does not make update send a statement.
	  optimistLock = _optimistLock;
	  __flagsMod |= 0x0008L;
	  __flagsNul &= (short)~0x0008L;
	}
	public void setNullOptimistLock() {
	  optimistLock = 0L;
	  __flagsMod |= 0x0008L;
	  __flagsNul |= 0x0008L;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
	  return (0x0008L == (__flagsNul & 0x0008L));
	}

	// CODNODOASOCIADO COLUMN
	public String getCodNodoAsociado() {
	  if (codNodoAsociado == null) return "";
	  if (codNodoAsociado.equals("null")) return "";
	  return codNodoAsociado;
	}
	public void setCodNodoAsociado(String _codNodoAsociado) {
	  codNodoAsociado = _codNodoAsociado;
	  __flagsMod |= 0x0010L;
	  __flagsNul = (short) (codNodoAsociado == null ? __flagsNul | 0x0010L : __flagsNul & ~0x0010L);
	}
	public void setNullCodNodoAsociado() {
	  codNodoAsociado = null;
	  __flagsMod |= 0x0010L;
	  __flagsNul |= 0x0010L;
	}
	public boolean isNullCodNodoAsociado() {
	  return (0x0010L == (__flagsNul & 0x0010L));
	}

	// CODPOSDESCARGO COLUMN
	public String getCodPosDescargo() {
	  if (codPosDescargo == null) return "";
	  if (codPosDescargo.equals("null")) return "";
	  return codPosDescargo;
	}
	public void setCodPosDescargo(String _codPosDescargo) {
	  codPosDescargo = _codPosDescargo;
	  __flagsMod |= 0x0020L;
	  __flagsNul = (short) (codPosDescargo == null ? __flagsNul | 0x0020L : __flagsNul & ~0x0020L);
	}
	public void setNullCodPosDescargo() {
	  codPosDescargo = null;
	  __flagsMod |= 0x0020L;
	  __flagsNul |= 0x0020L;
	}
	public boolean isNullCodPosDescargo() {
	  return (0x0020L == (__flagsNul & 0x0020L));
	}

	// CODPOSMARCHA COLUMN
	public String getCodPosMarcha() {
	  if (codPosMarcha == null) return "";
	  if (codPosMarcha.equals("null")) return "";
	  return codPosMarcha;
	}
	public void setCodPosMarcha(String _codPosMarcha) {
	  codPosMarcha = _codPosMarcha;
	  __flagsMod |= 0x0040L;
	  __flagsNul = (short) (codPosMarcha == null ? __flagsNul | 0x0040L : __flagsNul & ~0x0040L);
	}
	public void setNullCodPosMarcha() {
	  codPosMarcha = null;
	  __flagsMod |= 0x0040L;
	  __flagsNul |= 0x0040L;
	}
	public boolean isNullCodPosMarcha() {
	  return (0x0040L == (__flagsNul & 0x0040L));
	}

	// DESSITUACION COLUMN
	public String getDesSituacion() {
	  if (desSituacion == null) return "";
	  if (desSituacion.equals("null")) return "";
	  return desSituacion;
	}
	public void setDesSituacion(String _desSituacion) {
	  desSituacion = _desSituacion;
	  __flagsMod |= 0x0080L;
	  __flagsNul = (short) (desSituacion == null ? __flagsNul | 0x0080L : __flagsNul & ~0x0080L);
	}
	public void setNullDesSituacion() {
	  desSituacion = null;
	  __flagsMod |= 0x0080L;
	  __flagsNul |= 0x0080L;
	}
	public boolean isNullDesSituacion() {
	  return (0x0080L == (__flagsNul & 0x0080L));
	}

	// CODACTFISICO COLUMN
	public String getCodActFisico() {
	  if (codActFisico == null) return "";
	  if (codActFisico.equals("null")) return "";
	  return codActFisico;
	}
	public void setCodActFisico(String _codActFisico) {
	  codActFisico = _codActFisico;
	  __flagsMod |= 0x0100L;
	  __flagsNul = (short) (codActFisico == null ? __flagsNul | 0x0100L : __flagsNul & ~0x0100L);
	}
	public void setNullCodActFisico() {
	  codActFisico = null;
	  __flagsMod |= 0x0100L;
	  __flagsNul |= 0x0100L;
	}
	public boolean isNullCodActFisico() {
	  return (0x0100L == (__flagsNul & 0x0100L));
	}

	// DESACTFISICO COLUMN
	public String getDesActFisico() {
	  if (desActFisico == null) return "";
	  if (desActFisico.equals("null")) return "";
	  return desActFisico;
	}
	public void setDesActFisico(String _desActFisico) {
	  desActFisico = _desActFisico;
	  __flagsMod |= 0x0200L;
	  __flagsNul = (short) (desActFisico == null ? __flagsNul | 0x0200L : __flagsNul & ~0x0200L);
	}
	public void setNullDesActFisico() {
	  desActFisico = null;
	  __flagsMod |= 0x0200L;
	  __flagsNul |= 0x0200L;
	}
	public boolean isNullDesActFisico() {
	  return (0x0200L == (__flagsNul & 0x0200L));
	}

	/**
	 * Builds a new object column by column: a NULL column is copied with setNull, any other
	 * through its getter and setter. Because the setters run, every column of the copy is marked
	 * modified, so insert on the copy writes all ten. String getters turn the text "null" into "",
	 * so such a value arrives in the copy as "" with its null bit clear.
	 */
	public CenopeDeinTarj copy()  {
	  CenopeDeinTarj newObj =  new CenopeDeinTarj();
	  if ((__flagsNul & 0x0001L) != 0L) newObj.setNullIdTarjeta(); else newObj.setIdTarjeta(getIdTarjeta());
	  if ((__flagsNul & 0x0002L) != 0L) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
	  if ((__flagsNul & 0x0004L) != 0L) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
	  if ((__flagsNul & 0x0008L) != 0L) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
	  if ((__flagsNul & 0x0010L) != 0L) newObj.setNullCodNodoAsociado(); else newObj.setCodNodoAsociado(getCodNodoAsociado());
	  if ((__flagsNul & 0x0020L) != 0L) newObj.setNullCodPosDescargo(); else newObj.setCodPosDescargo(getCodPosDescargo());
	  if ((__flagsNul & 0x0040L) != 0L) newObj.setNullCodPosMarcha(); else newObj.setCodPosMarcha(getCodPosMarcha());
	  if ((__flagsNul & 0x0080L) != 0L) newObj.setNullDesSituacion(); else newObj.setDesSituacion(getDesSituacion());
	  if ((__flagsNul & 0x0100L) != 0L) newObj.setNullCodActFisico(); else newObj.setCodActFisico(getCodActFisico());
	  if ((__flagsNul & 0x0200L) != 0L) newObj.setNullDesActFisico(); else newObj.setDesActFisico(getDesActFisico());
	  return newObj;
	}

	/**
	 * Clears the ten column bits of __flagsMod; the null mask is left as it is.
	 */
	protected void resetModifiedFlags()  {
	  __flagsMod &= ~0x0001;
	  __flagsMod &= ~0x0002;
	  __flagsMod &= ~0x0004;
	  __flagsMod &= ~0x0008;
	  __flagsMod &= ~0x0010;
	  __flagsMod &= ~0x0020;
	  __flagsMod &= ~0x0040;
	  __flagsMod &= ~0x0080;
	  __flagsMod &= ~0x0100;
	  __flagsMod &= ~0x0200;
	}

	/**
	 * Marks all ten columns modified so a later insert or update writes every column.
	 */
	protected void setModifiedFlags()  {
	  __flagsMod |= 0x0001;
	  __flagsMod |= 0x0002;
	  __flagsMod |= 0x0004;
	  __flagsMod |= 0x0008;
	  __flagsMod |= 0x0010;
	  __flagsMod |= 0x0020;
	  __flagsMod |= 0x0040;
	  __flagsMod |= 0x0080;
	  __flagsMod |= 0x0100;
	  __flagsMod |= 0x0200;
	}

	/**
	 * Fixed column order used by insertAll; OPTIMIST_LOCK is last, so its value is bound at index
	 * 10.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_TARJ(ID_TARJETA,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_POS_DESCARGO,COD_POS_MARCHA,DES_SITUACION,COD_ACT_FISICO,DES_ACT_FISICO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Writes only the modified columns and always appends OPTIMIST_LOCK. The column loop and the
	 * binding loop below must test the bits in the same order, since iIndex counts the
	 * placeholders. If executeUpdate throws, the modified flags are kept but the in-memory lock is
	 * already 1.
	 */
	public boolean insert(Connection _connection) throws SQLException  {
	  StringBuffer strColumns = new StringBuffer(167);
	  StringBuffer strValues  = new StringBuffer(30);
	  // Holds a space before the first column and a comma after it, so the list needs no trimming.
	  // With only ID_TARJETA and COD_USUARIO_ACT modified, the columns read
	  // "ID_TARJETA","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values read ?,?,?.
	  char cFirstTime = ' ';
	  int iIndex = 1;
	  if ((__flagsMod & 0x0001L) != 0L) {
		// Column names are wrapped in double quotes here, unlike SQL_INSERT_ALL and the update
		// text.
		strColumns.append(cFirstTime).append('"').append("ID_TARJETA").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0002L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0004L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0010L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("COD_NODO_ASOCIADO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0020L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("COD_POS_DESCARGO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0040L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("COD_POS_MARCHA").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0080L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("DES_SITUACION").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0100L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("COD_ACT_FISICO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  if ((__flagsMod & 0x0200L) != 0L) {
		strColumns.append(cFirstTime).append('"').append("DES_ACT_FISICO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	  }
	  // OPTIMIST_LOCK is appended unconditionally, so with nothing modified the statement still
	  // inserts a row with only that column set.
	  strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
	  strValues.append(cFirstTime).append('?');
	  cFirstTime = ',';
	  StringBuffer strSentence = new StringBuffer(40 + strColumns.length() + strValues.length());
	  strSentence.append("INSERT INTO CENOPE_DEIN_TARJ(").append(strColumns).append(") VALUES (").append(strValues).append(")");
	  PreparedStatement ps = null;
	  try {
		ps = _connection.prepareStatement(strSentence.toString());
		if ((__flagsMod & 0x0001L) != 0L) {
		  if ((__flagsNul & 0x0001L) != 0L) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idTarjeta);
		  iIndex++;
		}
		if ((__flagsMod & 0x0002L) != 0L) {
		  if ((__flagsNul & 0x0002L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
		  iIndex++;
		}
		if ((__flagsMod & 0x0004L) != 0L) {
		  // The DATE column is bound through a Timestamp built from the millisecond value, so
		  // whatever time part fecHorAct carries is passed to the driver.
		  if ((__flagsNul & 0x0004L) != 0L) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		  iIndex++;
		}
		if ((__flagsMod & 0x0010L) != 0L) {
		  if ((__flagsNul & 0x0010L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNodoAsociado);
		  iIndex++;
		}
		if ((__flagsMod & 0x0020L) != 0L) {
		  if ((__flagsNul & 0x0020L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codPosDescargo);
		  iIndex++;
		}
		if ((__flagsMod & 0x0040L) != 0L) {
		  if ((__flagsNul & 0x0040L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codPosMarcha);
		  iIndex++;
		}
		if ((__flagsMod & 0x0080L) != 0L) {
		  if ((__flagsNul & 0x0080L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desSituacion);
		  iIndex++;
		}
		if ((__flagsMod & 0x0100L) != 0L) {
		  if ((__flagsNul & 0x0100L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codActFisico);
		  iIndex++;
		}
		if ((__flagsMod & 0x0200L) != 0L) {
		  if ((__flagsNul & 0x0200L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desActFisico);
		  iIndex++;
		}
		// A new row always starts at version 1, whatever optimistLock held before, and the object
		// is set to match.
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
		ps.executeUpdate();
	  }
	  finally {
		if (ps != null) ps.close();
	  }
	  // Reached only after executeUpdate returned without an exception; it clears the modified
	  // bits, including the one setOptimistLock just set.
	  resetModifiedFlags();
	  return true;
	}

	/**
	 * Ignores the modified mask and binds all ten columns from the null mask and the field values,
	 * in SQL_INSERT_ALL order.
	 */
	public boolean insertAll(Connection _connection) throws SQLException  {
	  PreparedStatement ps = null;
	  int iIndex = 1;
	  try {
		ps = _connection.prepareStatement(SQL_INSERT_ALL);
		if ((__flagsNul & 0x0001L) != 0L) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idTarjeta);
		iIndex++;
		if ((__flagsNul & 0x0002L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
		iIndex++;
		// When the null bit is clear, fecHorAct is dereferenced directly.
		if ((__flagsNul & 0x0004L) != 0L) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		iIndex++;
		if ((__flagsNul & 0x0010L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNodoAsociado);
		iIndex++;
		if ((__flagsNul & 0x0020L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codPosDescargo);
		iIndex++;
		if ((__flagsNul & 0x0040L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codPosMarcha);
		iIndex++;
		if ((__flagsNul & 0x0080L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desSituacion);
		iIndex++;
		if ((__flagsNul & 0x0100L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codActFisico);
		iIndex++;
		if ((__flagsNul & 0x0200L) != 0L) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desActFisico);
		iIndex++;
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
		ps.executeUpdate();
	  }
	  finally {
		if (ps != null) ps.close();
	  }
	  resetModifiedFlags();
	  return true;
	}

	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_TARJ WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?";

	/**
	 * Builds a SET list from the modified columns and always sets OPTIMIST_LOCK to the next
	 * version. The WHERE clause matches the current idTarjeta and the version held in memory. If
	 * the stored row has a different version, zero rows change and GcgcCorruptedRegisterException
	 * is thrown.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
	  StringBuffer strSet  = new StringBuffer(187);
	  char cFirstTime = ' ';
	  int iIndex = 1;
	  boolean hasColumnToUpdate = false;
	 
	  // Default next version, kept when optimistLock has reached the wrap limit below.
	  long lNextOptimistLock = 1L;
	  if ((__flagsMod & 0x0001L) != 0L) {
		strSet .append(cFirstTime).append("ID_TARJETA").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0002L) != 0L) {
		strSet .append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0004L) != 0L) {
		strSet .append(cFirstTime).append("FEC_HOR_ACT").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0010L) != 0L) {
		strSet .append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0020L) != 0L) {
		strSet .append(cFirstTime).append("COD_POS_DESCARGO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0040L) != 0L) {
		strSet .append(cFirstTime).append("COD_POS_MARCHA").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0080L) != 0L) {
		strSet .append(cFirstTime).append("DES_SITUACION").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0100L) != 0L) {
		strSet .append(cFirstTime).append("COD_ACT_FISICO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  if ((__flagsMod & 0x0200L) != 0L) {
		strSet .append(cFirstTime).append("DES_ACT_FISICO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	  }
	  // The lock is always part of the SET, but it alone does not count as a change.
	  strSet .append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
	  // Returns true without any statement when no data column is modified, so the version stays
	  // unchanged.
	  if (!hasColumnToUpdate) return true;
	  // Sizes the buffer from the fixed text plus the SET list; StringBuffer grows if the guess is
	  // short.
	  StringBuffer strSentence = new StringBuffer(67 + strSet.length());
	  strSentence.append("UPDATE CENOPE_DEIN_TARJ SET ").append(strSet).append(" WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?");
	  PreparedStatement psUpdate = null;
	  try {
	  	psUpdate = _connection.prepareStatement(strSentence.toString());
		if ((__flagsMod & 0x0001L) != 0L) {
		  if ((__flagsNul & 0x0001L) != 0L) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, idTarjeta);
		  iIndex++;
		}
		if ((__flagsMod & 0x0002L) != 0L) {
		  if ((__flagsNul & 0x0002L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codUsuarioAct);
		  iIndex++;
		}
		if ((__flagsMod & 0x0004L) != 0L) {
		  if ((__flagsNul & 0x0004L) != 0L) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		  iIndex++;
		}
		if ((__flagsMod & 0x0010L) != 0L) {
		  if ((__flagsNul & 0x0010L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codNodoAsociado);
		  iIndex++;
		}
		if ((__flagsMod & 0x0020L) != 0L) {
		  if ((__flagsNul & 0x0020L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codPosDescargo);
		  iIndex++;
		}
		if ((__flagsMod & 0x0040L) != 0L) {
		  if ((__flagsNul & 0x0040L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codPosMarcha);
		  iIndex++;
		}
		if ((__flagsMod & 0x0080L) != 0L) {
		  if ((__flagsNul & 0x0080L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, desSituacion);
		  iIndex++;
		}
		if ((__flagsMod & 0x0100L) != 0L) {
		  if ((__flagsNul & 0x0100L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codActFisico);
		  iIndex++;
		}
		if ((__flagsMod & 0x0200L) != 0L) {
		  if ((__flagsNul & 0x0200L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, desActFisico);
		  iIndex++;
		}
		// The version counts 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and 99 or any
		// larger value becomes 1.
		if (optimistLock < 99L) {lNextOptimistLock = optimistLock + 1L;}
		else lNextOptimistLock = 1L;
		// Bound after the data columns because OPTIMIST_LOCK=? is the last item of the SET list.
		// The two WHERE parameters follow it.
		psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
		psUpdate.setLong(iIndex, idTarjeta); iIndex++;
		psUpdate.setLong(iIndex, optimistLock);
		// Zero matched rows means no row has this id with this version, so the write is refused
		// with an exception. The in-memory version is then left unchanged.
		if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_DEIN_TARJ");
	  }
	  finally {
		if (psUpdate != null) psUpdate.close();
	  }
	  // The object's version is advanced only after the row was written, so it stays equal to the
	  // stored OPTIMIST_LOCK.
	  setOptimistLock(lNextOptimistLock);
	  resetModifiedFlags();
	  return true;
	}

	/**
	 * Deletes by id and version, with the same zero-row check as update.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
	  PreparedStatement ps = null;
	  int iIndex = 1;
	  try {
		ps = _connection.prepareStatement(SQL_DELETE);
		ps.setLong(iIndex, idTarjeta); iIndex++;
		ps.setLong(iIndex, optimistLock);
		if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_DEIN_TARJ");
	  }
	  finally {
		if (ps != null) ps.close();
	  }
	  // After the row is gone, every column is marked modified so that insert on this object
	  // writes all of them again.
	  setModifiedFlags();
	  return true;
	}

	private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_TARJ WHERE ID_TARJETA=?";
	/**
	 * Returns a loaded object for the first row with the given id, or null when no row matches.
	 */
	public static CenopeDeinTarj read(Connection _connection, long _idTarjeta) throws SQLException {
	  CenopeDeinTarj refCenopeDeinTarj = new CenopeDeinTarj();
	  PreparedStatement ps = null;
	  int iIndex = 1;
	  ps = _connection.prepareStatement(SQL_READ);
	  ps.setLong(iIndex, _idTarjeta); iIndex++;
	  ResultSet rs = ps.executeQuery();
	  if (rs.next()) {
		// Fills the object and clears its modified flags, so an update right after read sends
		// nothing.
		refCenopeDeinTarj.loadResultSet(rs);
	  }
	  else refCenopeDeinTarj = null;
	  ps.close();
	  return refCenopeDeinTarj;
	}

	/**
	 * Reads every column by name, so any query feeding it must return all ten CENOPE_DEIN_TARJ
	 * column names. After each get, wasNull sets or clears that column's null bit. The modified
	 * mask is cleared at the end, so the object counts as unchanged from the loaded row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException  {
	  idTarjeta = _rs.getLong("ID_TARJETA");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0001L : __flagsNul & ~0x0001L);
	  codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0002L : __flagsNul & ~0x0002L);
	  // getDate is called twice on the same column; the wasNull check after this block refers to
	  // the last of those reads.
	  if (_rs.getDate("FEC_HOR_ACT") != null) {
		// Copies the driver's value into a new java.sql.Date holding the same milliseconds.
		fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	  }
	  else {
		fecHorAct = null;
	  }
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0004L : __flagsNul & ~0x0004L);
	  optimistLock = _rs.getLong("OPTIMIST_LOCK");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0008L : __flagsNul & ~0x0008L);
	  codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0010L : __flagsNul & ~0x0010L);
	  codPosDescargo = _rs.getString("COD_POS_DESCARGO");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0020L : __flagsNul & ~0x0020L);
	  codPosMarcha = _rs.getString("COD_POS_MARCHA");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0040L : __flagsNul & ~0x0040L);
	  desSituacion = _rs.getString("DES_SITUACION");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0080L : __flagsNul & ~0x0080L);
	  codActFisico = _rs.getString("COD_ACT_FISICO");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0100L : __flagsNul & ~0x0100L);
	  desActFisico = _rs.getString("DES_ACT_FISICO");
	  __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0200L : __flagsNul & ~0x0200L);
	  resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted verbatim as SQL text after WHERE and ORDER BY, and each is
	 * skipped when null or blank. All matching rows are loaded into the Vector before the
	 * ResultSet and Statement are closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
	  String query =  "SELECT * FROM CENOPE_DEIN_TARJ ";
	  // For example, _where "ID_TARJETA > 10" and _sort "FEC_HOR_ACT" give SELECT * FROM
	  // CENOPE_DEIN_TARJ WHERE ID_TARJETA > 10 ORDER BY FEC_HOR_ACT.
	  if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
	  if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs =  myStatement.executeQuery(query);
	  CenopeDeinTarj myCenopeDeinTarj;
	  Vector myCenopeDeinTarjes = new Vector();
	  while (ls_rs.next()) {
		myCenopeDeinTarj = new CenopeDeinTarj();
		myCenopeDeinTarj.loadResultSet(ls_rs);
		myCenopeDeinTarjes.addElement(myCenopeDeinTarj);
	  }
	  ls_rs.close();
	  myStatement.close();
	  return myCenopeDeinTarjes;
	}

	/**
	 * Builds the same query as search but returns rows lazily. The Statement and ResultSet stay
	 * open until the caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
	  String query =  "SELECT * FROM CENOPE_DEIN_TARJ ";
	  if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
	  if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs =  myStatement.executeQuery(query);
	  ISQLIterator itCenopeDeinTarjes = new SQLIterator(ls_rs);
	  return itCenopeDeinTarjes;
	}

	/**
	 * COUNT(*) always returns exactly one row, so the unchecked next() is enough here, and no
	 * match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
	  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_TARJ ";
	  if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs =  myStatement.executeQuery(query);
	  ls_rs.next();
	  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	  ls_rs.close();
	  myStatement.close();
	  return ll_recordCount;
	}
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
	  // The column name is concatenated into the SELECT, so it must be a valid column or
	  // expression of this table.
	  String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_TARJ ";
	  if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs =  myStatement.executeQuery(query);
	  ls_rs.next();
	  double ld_sumatory = ls_rs.getDouble("SUMATORY");
	  ls_rs.close();
	  myStatement.close();
	  return ld_sumatory;
	}
	//BigDecimal results are returned as Double, Timestamp results as Date
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
	    // Both the function name and the column are concatenated into the text. MAX or MIN over no
	    // matching rows yields SQL NULL, and getObject then returns null.
	    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_TARJ ";
	    if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs =  myStatement.executeQuery(query);
	    Object obj_result = null;
	    if (ls_rs.next()) {
	      obj_result = ls_rs.getObject("CALCULATION");
	      if (obj_result instanceof BigDecimal){
	      	// Numeric results arrive as BigDecimal from many drivers and are turned into Double,
	      	// losing precision beyond what a double holds.
	      	obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	      }
	      else if (obj_result instanceof Timestamp) {
	    	// Timestamp results become java.sql.Date carrying the same milliseconds.
	    	obj_result = new Date(((Timestamp)obj_result).getTime());
	   	  }
	    }
	    ls_rs.close();
	    myStatement.close();
	    return obj_result;
	}
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_DEIN_TARJ from the default generator,
		// passing this class name. Because it goes through setIdTarjeta, the id becomes modified
		// and non-null, ready for insert.
		setIdTarjeta(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_TARJ", this.getClass().getName(), _connection));
	}

	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool for the sequence call and hands it back in
		// finally, even when the call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally  {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	/**
	 * Read-ahead iterator: ne tells whether rs is positioned on a row not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean   ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
		  rs = _rs;
		  // Moves to the first row at construction, so hasNext is correct before any next call.
		  ne = rs.next();
		}
		@Override
		public boolean hasNext() throws SQLException {
		  return ne;
		}
		public Object next() throws SQLException {
		  if (hasNext()) {
			CenopeDeinTarj myCenopeDeinTarj = new CenopeDeinTarj();
			// Loads the current row before advancing. Advancing first would skip the first row and
			// read past the last.
			myCenopeDeinTarj.loadResultSet(rs);
			ne = rs.next();
			return myCenopeDeinTarj;
		  }
		  else throw new NoSuchElementException();
		}
		@Override
		public void close() throws SQLException {
		  // The Statement is taken from the ResultSet because searchIterator keeps no other
		  // reference to it. Closing both releases what searchIterator left open.
		  Statement st = rs.getStatement();
		  rs.close();
		  st.close();
		}
	}

}
