/*
 * Maps one row of the CENSAP_TIPO_ALARMA table to an object and reads and writes it over JDBC.
 * Each column has a field plus one bit in two shared short masks: __flagsNul records which columns
 * hold SQL NULL, and __flagsMod records which columns were set since the last load or write. The
 * setters and loadResultSet keep both masks current, and insert and update read __flagsMod to
 * decide which columns go into the SQL and __flagsNul to choose between setNull and a typed bind.
 * Writes use the OPTIMIST_LOCK column as a version counter, so update and delete match only a row
 * whose lock still equals the value last read or written. Static finders build SELECT text from
 * caller-supplied WHERE, ORDER BY, column and function fragments, and a nested iterator turns an
 * open ResultSet into objects one row at a time.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;

/**
 * Clase que representa un objeto persistente para poder acceder a la
 * tabla CENSAP_TIPO_ALARMA.
 */
@SuppressWarnings("all")
public class CensapTipoAlarma {
  // SQL que inserta todas las columnas del objeto persistente
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TIPO_ALARMA(COD_TIPO_ALARMA,FEC_HOR_ACT,COD_USUARIO_ACT,TEXTO_ALARMA,TIPO_ACTIVO,F_MAYOR,F_MENOR,F_VALOR_SIMPLE,F_VALOR_ACTUAL,F_VALOR_ANTERIOR,F_VALOR_MEDIA6,F_VALOR_VARIABLE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

  // SQL para borrar un objeto persistente
  private static final String SQL_DELETE = "DELETE FROM CENSAP_TIPO_ALARMA WHERE COD_TIPO_ALARMA=? AND OPTIMIST_LOCK=?";

  // SQL para leer un objeto persistente de la tabla
  private static final String SQL_READ = "SELECT * FROM CENSAP_TIPO_ALARMA WHERE COD_TIPO_ALARMA=?";

  // Members/Columns
  private long codTipoAlarma; // Primary Key
  /**
   * Each column field owns one bit in both masks: codTipoAlarma 0x1, fecHorAct 0x2, codUsuarioAct
   * 0x4, optimistLock 0x8, textoAlarma 0x10, tipoActivo 0x20, fMayor 0x40, fMenor 0x80,
   * fValorSimple 0x100, fValorActual 0x200, fValorAnterior 0x400, fValorMedia6 0x800,
   * fValorVariable 0x1000. Every bind, copy and load step looks fields up by these masks, so any
   * new column needs a bit of its own.
   */
  private Date fecHorAct;
  private String codUsuarioAct;
  private long optimistLock;
  private String textoAlarma;
  private String tipoActivo;
  private String fMayor;
  private String fMenor;
  private String fValorSimple;
  private String fValorActual;
  private String fValorAnterior;
  private String fValorMedia6;
  private String fValorVariable;

  // Members/Columns flags
  // En estos short se guardan los flags booleanos de los miembros/campos de la clase, un bit por miembro.
  // Si el bit correspondiente a un miembro vale 1 entonces es que se encuentra a null o el miembro se ha modificado;
  // Si vale 0 no es null o no se ha modificado.
  private short __flagsNul = -1; // all values null
  /**
   * __flagsNul starts at -1, which has all 16 bits set, so every isNull method reports true on a
   * new object until a setter or loadResultSet clears the bit. __flagsMod starts at 0, so a new
   * object has no pending columns.
   */
  private short __flagsMod =  0; // modified fields flags to false


  // Getters and setters
  public long getCodTipoAlarma() { return codTipoAlarma; }
  /**
   * Clearing the null bit relies on the compound assignment narrowing back to short: with
   * __flagsNul at -1 (0xFFFF), -1 & 0xfffe gives 0xfffe, which is stored as -2, leaving every
   * other column still flagged null.
   */
  public void setCodTipoAlarma( long _codTipoAlarma) { this.codTipoAlarma = _codTipoAlarma; __flagsMod |= 0x1; __flagsNul &= 0xfffe;}
  /**
   * A primitive cannot hold null, so the value becomes 0 and only the null bit tells it apart from
   * a real zero key; the insert and update binds check that bit and send SQL NULL.
   */
  public void setNullCodTipoAlarma() { codTipoAlarma = 0; __flagsMod |= 0x1; __flagsNul |= 0x1;}
  /**
   * Thin wrapper over sumByCriteria, with the column fixed to COD_TIPO_ALARMA; _where is the same
   * raw SQL fragment that sumByCriteria takes.
   */
  public static double sumCodTipoAlarma( java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return(sumByCriteria(_connection, _where, "COD_TIPO_ALARMA"));
  }
  public boolean isNullCodTipoAlarma() { return ((__flagsNul & 0x1) != 0); }
  public Date getFecHorAct() { return fecHorAct; }
  /**
   * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument itself,
   * then marks the column modified and sets or clears the null bit depending on whether that
   * stored result is null.
   */
  public void setFecHorAct( Date _fecHorAct) { this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); __flagsMod |= 0x2; __flagsNul = (short)( (fecHorAct==null) ? __flagsNul | 0x2 : __flagsNul & 0xfffd );}
  /**
   * Stores the given Date reference unchanged, with no helper call. copy uses this variant, so the
   * copy holds the same Date object as the source.
   */
  public void setFecHorActExtended( Date _fecHorAct) { this.fecHorAct = _fecHorAct; __flagsMod |= 0x2; __flagsNul = (short)( (fecHorAct==null) ? __flagsNul | 0x2 : __flagsNul & 0xfffd );}
  public void setNullFecHorAct() { fecHorAct = null; __flagsMod |= 0x2; __flagsNul |= 0x2;}
  public boolean isNullFecHorAct() { return ((__flagsNul & 0x2) != 0); }
  /**
   * Returns an empty string both when the field is null and when it holds the literal text null,
   * so callers must use isNullCodUsuarioAct to tell a database NULL from an empty value; the other
   * String getters follow the same pattern.
   */
  public String getCodUsuarioAct() { if (codUsuarioAct==null) return(""); else if (codUsuarioAct.equals("null")) return(""); else return codUsuarioAct; }
  public void setCodUsuarioAct( String _codUsuarioAct) { this.codUsuarioAct = _codUsuarioAct; __flagsMod |= 0x4; __flagsNul = (short)( (codUsuarioAct==null) ? __flagsNul | 0x4 : __flagsNul & 0xfffb );}
  public void setNullCodUsuarioAct() { codUsuarioAct = null; __flagsMod |= 0x4; __flagsNul |= 0x4;}
  public boolean isNullCodUsuarioAct() { return ((__flagsNul & 0x4) != 0); }
  public long getOptimistLock() { return optimistLock; }
  /**
   * insert, insertAll and a successful update overwrite this field with the lock they wrote, so a
   * value set here mainly matters as the expected lock in the WHERE clause of update and delete.
   */
  public void setOptimistLock( long _optimistLock) { this.optimistLock = _optimistLock; __flagsMod |= 0x8; __flagsNul &= 0xfff7;}
  public void setNullOptimistLock() { optimistLock = 0; __flagsMod |= 0x8; __flagsNul |= 0x8;}
  /**
   * Thin wrapper over sumByCriteria, with the column fixed to OPTIMIST_LOCK.
   */
  public static double sumOptimistLock( java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return(sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
  }
  public boolean isNullOptimistLock() { return ((__flagsNul & 0x8) != 0); }
  public String getTextoAlarma() { if (textoAlarma==null) return(""); else if (textoAlarma.equals("null")) return(""); else return textoAlarma; }
  public void setTextoAlarma( String _textoAlarma) { this.textoAlarma = _textoAlarma; __flagsMod |= 0x10; __flagsNul = (short)( (textoAlarma==null) ? __flagsNul | 0x10 : __flagsNul & 0xffef );}
  public void setNullTextoAlarma() { textoAlarma = null; __flagsMod |= 0x10; __flagsNul |= 0x10;}
  public boolean isNullTextoAlarma() { return ((__flagsNul & 0x10) != 0); }
  public String getTipoActivo() { if (tipoActivo==null) return(""); else if (tipoActivo.equals("null")) return(""); else return tipoActivo; }
  public void setTipoActivo( String _tipoActivo) { this.tipoActivo = _tipoActivo; __flagsMod |= 0x20; __flagsNul = (short)( (tipoActivo==null) ? __flagsNul | 0x20 : __flagsNul & 0xffdf );}
  public void setNullTipoActivo() { tipoActivo = null; __flagsMod |= 0x20; __flagsNul |= 0x20;}
  public boolean isNullTipoActivo() { return ((__flagsNul & 0x20) != 0); }
  public String getFMayor() { if (fMayor==null) return(""); else if (fMayor.equals("null")) return(""); else return fMayor; }
  public void setFMayor( String _fMayor) { this.fMayor = _fMayor; __flagsMod |= 0x40; __flagsNul = (short)( (fMayor==null) ? __flagsNul | 0x40 : __flagsNul & 0xffbf );}
  public void setNullFMayor() { fMayor = null; __flagsMod |= 0x40; __flagsNul |= 0x40;}
  public boolean isNullFMayor() { return ((__flagsNul & 0x40) != 0); }
  public String getFMenor() { if (fMenor==null) return(""); else if (fMenor.equals("null")) return(""); else return fMenor; }
  public void setFMenor( String _fMenor) { this.fMenor = _fMenor; __flagsMod |= 0x80; __flagsNul = (short)( (fMenor==null) ? __flagsNul | 0x80 : __flagsNul & 0xff7f );}
  public void setNullFMenor() { fMenor = null; __flagsMod |= 0x80; __flagsNul |= 0x80;}
  public boolean isNullFMenor() { return ((__flagsNul & 0x80) != 0); }
  public String getFValorSimple() { if (fValorSimple==null) return(""); else if (fValorSimple.equals("null")) return(""); else return fValorSimple; }
  public void setFValorSimple( String _fValorSimple) { this.fValorSimple = _fValorSimple; __flagsMod |= 0x100; __flagsNul = (short)( (fValorSimple==null) ? __flagsNul | 0x100 : __flagsNul & 0xfeff );}
  public void setNullFValorSimple() { fValorSimple = null; __flagsMod |= 0x100; __flagsNul |= 0x100;}
  public boolean isNullFValorSimple() { return ((__flagsNul & 0x100) != 0); }
  public String getFValorActual() { if (fValorActual==null) return(""); else if (fValorActual.equals("null")) return(""); else return fValorActual; }
  public void setFValorActual( String _fValorActual) { this.fValorActual = _fValorActual; __flagsMod |= 0x200; __flagsNul = (short)( (fValorActual==null) ? __flagsNul | 0x200 : __flagsNul & 0xfdff );}
  public void setNullFValorActual() { fValorActual = null; __flagsMod |= 0x200; __flagsNul |= 0x200;}
  public boolean isNullFValorActual() { return ((__flagsNul & 0x200) != 0); }
  public String getFValorAnterior() { if (fValorAnterior==null) return(""); else if (fValorAnterior.equals("null")) return(""); else return fValorAnterior; }
  public void setFValorAnterior( String _fValorAnterior) { this.fValorAnterior = _fValorAnterior; __flagsMod |= 0x400; __flagsNul = (short)( (fValorAnterior==null) ? __flagsNul | 0x400 : __flagsNul & 0xfbff );}
  public void setNullFValorAnterior() { fValorAnterior = null; __flagsMod |= 0x400; __flagsNul |= 0x400;}
  public boolean isNullFValorAnterior() { return ((__flagsNul & 0x400) != 0); }
  public String getFValorMedia6() { if (fValorMedia6==null) return(""); else if (fValorMedia6.equals("null")) return(""); else return fValorMedia6; }
  public void setFValorMedia6( String _fValorMedia6) { this.fValorMedia6 = _fValorMedia6; __flagsMod |= 0x800; __flagsNul = (short)( (fValorMedia6==null) ? __flagsNul | 0x800 : __flagsNul & 0xf7ff );}
  public void setNullFValorMedia6() { fValorMedia6 = null; __flagsMod |= 0x800; __flagsNul |= 0x800;}
  public boolean isNullFValorMedia6() { return ((__flagsNul & 0x800) != 0); }
  public String getFValorVariable() { if (fValorVariable==null) return(""); else if (fValorVariable.equals("null")) return(""); else return fValorVariable; }
  public void setFValorVariable( String _fValorVariable) { this.fValorVariable = _fValorVariable; __flagsMod |= 0x1000; __flagsNul = (short)( (fValorVariable==null) ? __flagsNul | 0x1000 : __flagsNul & 0xefff );}
  public void setNullFValorVariable() { fValorVariable = null; __flagsMod |= 0x1000; __flagsNul |= 0x1000;}
  public boolean isNullFValorVariable() { return ((__flagsNul & 0x1000) != 0); }


  /* -------------------------------------- */
  /* ----------- Main methods ------------- */
  /* -------------------------------------- */
  /**
   * Copia el objeto.
   * @return el objeto ya copiado.
   */
  public CensapTipoAlarma copy() {
    // Builds the copy through the public setters, so every column bit in the new object's
    // __flagsMod ends up set and an insert of the copy writes every column. Null columns are
    // reproduced with the setNull methods rather than by copying values.
    CensapTipoAlarma newObj = new CensapTipoAlarma();
    if ((__flagsNul & 0x1) != 0) newObj.setNullCodTipoAlarma();
    else newObj.setCodTipoAlarma(getCodTipoAlarma());
    if ((__flagsNul & 0x2) != 0) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if ((__flagsNul & 0x4) != 0) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if ((__flagsNul & 0x8) != 0) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if ((__flagsNul & 0x10) != 0) newObj.setNullTextoAlarma();
    else newObj.setTextoAlarma(getTextoAlarma());
    if ((__flagsNul & 0x20) != 0) newObj.setNullTipoActivo();
    else newObj.setTipoActivo(getTipoActivo());
    if ((__flagsNul & 0x40) != 0) newObj.setNullFMayor();
    else newObj.setFMayor(getFMayor());
    if ((__flagsNul & 0x80) != 0) newObj.setNullFMenor();
    else newObj.setFMenor(getFMenor());
    if ((__flagsNul & 0x100) != 0) newObj.setNullFValorSimple();
    else newObj.setFValorSimple(getFValorSimple());
    if ((__flagsNul & 0x200) != 0) newObj.setNullFValorActual();
    else newObj.setFValorActual(getFValorActual());
    if ((__flagsNul & 0x400) != 0) newObj.setNullFValorAnterior();
    else newObj.setFValorAnterior(getFValorAnterior());
    if ((__flagsNul & 0x800) != 0) newObj.setNullFValorMedia6();
    else newObj.setFValorMedia6(getFValorMedia6());
    if ((__flagsNul & 0x1000) != 0) newObj.setNullFValorVariable();
    else newObj.setFValorVariable(getFValorVariable());
    return(newObj);
  }

  /**
   * Clears bits 0x1 through 0x1000 one at a time. Called after a successful write or load so that
   * only later setter calls count as pending changes.
   */
  protected void resetModifiedFlags() {
    __flagsMod &= 0xfffe;
    __flagsMod &= 0xfffd;
    __flagsMod &= 0xfffb;
    __flagsMod &= 0xfff7;
    __flagsMod &= 0xffef;
    __flagsMod &= 0xffdf;
    __flagsMod &= 0xffbf;
    __flagsMod &= 0xff7f;
    __flagsMod &= 0xfeff;
    __flagsMod &= 0xfdff;
    __flagsMod &= 0xfbff;
    __flagsMod &= 0xf7ff;
    __flagsMod &= 0xefff;
  }

  /**
   * Sets all thirteen column bits, so the next insert or update treats every column as changed.
   */
  protected void setModifiedFlags() {
    __flagsMod |= 0x1;
    __flagsMod |= 0x2;
    __flagsMod |= 0x4;
    __flagsMod |= 0x8;
    __flagsMod |= 0x10;
    __flagsMod |= 0x20;
    __flagsMod |= 0x40;
    __flagsMod |= 0x80;
    __flagsMod |= 0x100;
    __flagsMod |= 0x200;
    __flagsMod |= 0x400;
    __flagsMod |= 0x800;
    __flagsMod |= 0x1000;
  }

  /**
   * Builds a column list and a placeholder list from the modified bits only, so columns never set
   * are left to their database defaults. OPTIMIST_LOCK is always appended last with value 1. For
   * example, after setCodTipoAlarma(5) and setTextoAlarma("x") the statement names
   * COD_TIPO_ALARMA, TEXTO_ALARMA and OPTIMIST_LOCK, bound to 5, "x" and 1.
   */
  public boolean insert( java.sql.Connection _connection) throws java.sql.SQLException {
    StringBuffer strColumns = new StringBuffer(204);
    StringBuffer strValues = new StringBuffer(39);
    // Holds a space before the first entry and a comma afterwards, so the lists need no
    // trailing-comma cleanup.
    char cFirstTime = ' ';
    if ((__flagsMod & 0x1) != 0) {
      // codTipoAlarma = 1 & true -> codTipoAlarma
      strColumns.append(cFirstTime).append('"').append("COD_TIPO_ALARMA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x2) != 0) {
      // fecHorAct = 2 & true -> fecHorAct
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x4) != 0) {
      // codUsuarioAct = 4 & true -> codUsuarioAct
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x10) != 0) {
      // textoAlarma = 16 & true -> textoAlarma
      strColumns.append(cFirstTime).append('"').append("TEXTO_ALARMA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x20) != 0) {
      // tipoActivo = 32 & true -> tipoActivo
      strColumns.append(cFirstTime).append('"').append("TIPO_ACTIVO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x40) != 0) {
      // fMayor = 64 & true -> fMayor
      strColumns.append(cFirstTime).append('"').append("F_MAYOR").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x80) != 0) {
      // fMenor = 128 & true -> fMenor
      strColumns.append(cFirstTime).append('"').append("F_MENOR").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x100) != 0) {
      // fValorSimple = 256 & true -> fValorSimple
      strColumns.append(cFirstTime).append('"').append("F_VALOR_SIMPLE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x200) != 0) {
      // fValorActual = 512 & true -> fValorActual
      strColumns.append(cFirstTime).append('"').append("F_VALOR_ACTUAL").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x400) != 0) {
      // fValorAnterior = 1024 & true -> fValorAnterior
      strColumns.append(cFirstTime).append('"').append("F_VALOR_ANTERIOR").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x800) != 0) {
      // fValorMedia6 = 2048 & true -> fValorMedia6
      strColumns.append(cFirstTime).append('"').append("F_VALOR_MEDIA6").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x1000) != 0) {
      // fValorVariable = 4096 & true -> fValorVariable
      strColumns.append(cFirstTime).append('"').append("F_VALOR_VARIABLE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // optimistLock = 8 & false -> optimistLock
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    // The lock column is added here whatever the state of bit 0x8, which is why the 0x8 test is
    // skipped in the loop above.
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    // 42 is the length of the fixed text appended below: 31 chars for the INSERT prefix, 10 for
    // the VALUES part and 1 for the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSAP_TIPO_ALARMA(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Binding walks the same bit tests in the same order as the column loop, and iIndex moves
      // forward only for included columns, so each placeholder lines up with its column. Changing
      // one loop without the other misaligns every later parameter.
      if ((__flagsMod & 0x1) != 0) {
        // Bind codTipoAlarma to query
        if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codTipoAlarma);
        iIndex++;
      }
      // When the column is modified and not null, fecHorAct is non-null because the setters set
      // the null bit from the stored value, so getTime is reached only with a Date present.
      if ((__flagsMod & 0x2) != 0) {
        // Bind fecHorAct to query
        if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if ((__flagsMod & 0x4) != 0) {
        // Bind codUsuarioAct to query
        if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if ((__flagsMod & 0x10) != 0) {
        // Bind textoAlarma to query
        if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, textoAlarma);
        iIndex++;
      }
      if ((__flagsMod & 0x20) != 0) {
        // Bind tipoActivo to query
        if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, tipoActivo);
        iIndex++;
      }
      if ((__flagsMod & 0x40) != 0) {
        // Bind fMayor to query
        if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fMayor);
        iIndex++;
      }
      if ((__flagsMod & 0x80) != 0) {
        // Bind fMenor to query
        if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fMenor);
        iIndex++;
      }
      if ((__flagsMod & 0x100) != 0) {
        // Bind fValorSimple to query
        if ((__flagsNul & 0x100) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorSimple);
        iIndex++;
      }
      if ((__flagsMod & 0x200) != 0) {
        // Bind fValorActual to query
        if ((__flagsNul & 0x200) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorActual);
        iIndex++;
      }
      if ((__flagsMod & 0x400) != 0) {
        // Bind fValorAnterior to query
        if ((__flagsNul & 0x400) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorAnterior);
        iIndex++;
      }
      if ((__flagsMod & 0x800) != 0) {
        // Bind fValorMedia6 to query
        if ((__flagsNul & 0x800) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorMedia6);
        iIndex++;
      }
      if ((__flagsMod & 0x1000) != 0) {
        // Bind fValorVariable to query
        if ((__flagsNul & 0x1000) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorVariable);
        iIndex++;
      }
      // Bind optimistLock to query
      ps.setLong(iIndex, 1);
      // Records the lock that was written. This sets bit 0x8, but resetModifiedFlags below clears
      // it again.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) ps.close();
    }
    // Reached only when executeUpdate did not throw, so after a failure the modified bits remain
    // and the same insert can be retried.
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserta un registro en la tabla de CENSAP_TIPO_ALARMA con todos los datos del objeto mapeados
   * en el mismo.
   * @param _connection Conexión a la base de datos.
   * @return true
   * @exception java.sql.SQLException
   */
  public boolean insertAll( java.sql.Connection _connection) throws java.sql.SQLException {
    // Ignores __flagsMod and binds all thirteen columns through SQL_INSERT_ALL, sending unset
    // columns as SQL NULL according to __flagsNul.
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    try {
      // SQL_INSERT_ALL lists OPTIMIST_LOCK last, and the binds below follow its column order,
      // skipping the lock until the final parameter.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
        // Bind codTipoAlarma to query
        if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, codTipoAlarma);
        iIndex++;
        // Bind fecHorAct to query
        if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
        // Bind codUsuarioAct to query
        if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
        // Bind textoAlarma to query
        if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, textoAlarma);
        iIndex++;
        // Bind tipoActivo to query
        if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, tipoActivo);
        iIndex++;
        // Bind fMayor to query
        if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fMayor);
        iIndex++;
        // Bind fMenor to query
        if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fMenor);
        iIndex++;
        // Bind fValorSimple to query
        if ((__flagsNul & 0x100) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorSimple);
        iIndex++;
        // Bind fValorActual to query
        if ((__flagsNul & 0x200) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorActual);
        iIndex++;
        // Bind fValorAnterior to query
        if ((__flagsNul & 0x400) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorAnterior);
        iIndex++;
        // Bind fValorMedia6 to query
        if ((__flagsNul & 0x800) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorMedia6);
        iIndex++;
        // Bind fValorVariable to query
        if ((__flagsNul & 0x1000) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, fValorVariable);
        iIndex++;
      // Bind optimistLock to query
      ps.setLong(iIndex, 1);
      // As in insert, the object's lock becomes 1 to match the inserted row.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Sets only the modified columns plus OPTIMIST_LOCK, and matches the row by key and the lock
   * value held in memory. If only bit 0x8 or no bit is set, hasColumnToUpdate stays false, nothing
   * is sent and the method still returns true.
   */
  public boolean update( java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(230);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // The next lock value; it is computed inside the try below and saved to the object only after
    // the row count confirms the write.
    long lNextOptimistLock = 1;
    if ((__flagsMod & 0x1) != 0) {
      // codTipoAlarma.
      strSet.append(cFirstTime).append("COD_TIPO_ALARMA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x2) != 0) {
      // fecHorAct.
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x4) != 0) {
      // codUsuarioAct.
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x10) != 0) {
      // textoAlarma.
      strSet.append(cFirstTime).append("TEXTO_ALARMA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x20) != 0) {
      // tipoActivo.
      strSet.append(cFirstTime).append("TIPO_ACTIVO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x40) != 0) {
      // fMayor.
      strSet.append(cFirstTime).append("F_MAYOR").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x80) != 0) {
      // fMenor.
      strSet.append(cFirstTime).append("F_MENOR").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x100) != 0) {
      // fValorSimple.
      strSet.append(cFirstTime).append("F_VALOR_SIMPLE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x200) != 0) {
      // fValorActual.
      strSet.append(cFirstTime).append("F_VALOR_ACTUAL").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x400) != 0) {
      // fValorAnterior.
      strSet.append(cFirstTime).append("F_VALOR_ANTERIOR").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x800) != 0) {
      // fValorMedia6.
      strSet.append(cFirstTime).append("F_VALOR_MEDIA6").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x1000) != 0) {
      // fValorVariable.
      strSet.append(cFirstTime).append("F_VALOR_VARIABLE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // optimistLock.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    // The SET text always ends with OPTIMIST_LOCK, but it is executed only when at least one data
    // column was added before it.
    if (hasColumnToUpdate) {
      // 74 is the length of the fixed text: 30 chars for the UPDATE prefix plus 44 for the WHERE
      // clause with both conditions.
      StringBuffer strSentence = new StringBuffer(74 + strSet.length());
      strSentence.append("UPDATE CENSAP_TIPO_ALARMA SET ").append(strSet).append(" WHERE COD_TIPO_ALARMA=? AND OPTIMIST_LOCK=?");
      java.sql.PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 0x1) != 0) {
          // Bind codTipoAlarma to query
          if ((__flagsNul & 0x1) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, codTipoAlarma);
          iIndex++;
        }
        if ((__flagsMod & 0x2) != 0) {
          // Bind fecHorAct to query
          if ((__flagsNul & 0x2) != 0) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if ((__flagsMod & 0x4) != 0) {
          // Bind codUsuarioAct to query
          if ((__flagsNul & 0x4) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if ((__flagsMod & 0x10) != 0) {
          // Bind textoAlarma to query
          if ((__flagsNul & 0x10) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, textoAlarma);
          iIndex++;
        }
        if ((__flagsMod & 0x20) != 0) {
          // Bind tipoActivo to query
          if ((__flagsNul & 0x20) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, tipoActivo);
          iIndex++;
        }
        if ((__flagsMod & 0x40) != 0) {
          // Bind fMayor to query
          if ((__flagsNul & 0x40) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fMayor);
          iIndex++;
        }
        if ((__flagsMod & 0x80) != 0) {
          // Bind fMenor to query
          if ((__flagsNul & 0x80) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fMenor);
          iIndex++;
        }
        if ((__flagsMod & 0x100) != 0) {
          // Bind fValorSimple to query
          if ((__flagsNul & 0x100) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fValorSimple);
          iIndex++;
        }
        if ((__flagsMod & 0x200) != 0) {
          // Bind fValorActual to query
          if ((__flagsNul & 0x200) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fValorActual);
          iIndex++;
        }
        if ((__flagsMod & 0x400) != 0) {
          // Bind fValorAnterior to query
          if ((__flagsNul & 0x400) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fValorAnterior);
          iIndex++;
        }
        if ((__flagsMod & 0x800) != 0) {
          // Bind fValorMedia6 to query
          if ((__flagsNul & 0x800) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fValorMedia6);
          iIndex++;
        }
        if ((__flagsMod & 0x1000) != 0) {
          // Bind fValorVariable to query
          if ((__flagsNul & 0x1000) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, fValorVariable);
          iIndex++;
        }
        // Bind optimistLock to query
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // Bind primary key to query.
        psUpdate.setLong(iIndex, codTipoAlarma);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // A zero count means no row had this key with the expected lock, either because the row is
        // gone or because another write has already moved the lock. The object is then left
        // unchanged.
        if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TIPO_ALARMA");
      } finally {
        if (psUpdate!=null) psUpdate.close();
      }
      // Saving the new lock keeps the object in step with the row, so a second update from the
      // same object matches in its WHERE clause.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row only if its lock still equals the object's lock. Zero affected rows raises
   * GcgcCorruptedRegisterException, just as in update.
   */
  public boolean delete( java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
        // Bind primary key to query.
        ps.setLong(iIndex, codTipoAlarma);
        iIndex++;
        // Bind optimist lock to query.
        ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TIPO_ALARMA");
    } finally {
      if (ps!=null) ps.close();
    }
    // After the row is gone every column is marked modified, so a later insert of this same object
    // writes all columns.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object for the key, or null when no row matches. The key is bound as a
   * parameter, unlike the criteria finders.
   */
  public static CensapTipoAlarma read( java.sql.Connection _connection, long _codTipoAlarma) throws java.sql.SQLException {
    CensapTipoAlarma refCensapTipoAlarma = new CensapTipoAlarma();
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,  _codTipoAlarma); iIndex++;
    java.sql.ResultSet rs = ps.executeQuery();
    // Only the first row is read; since COD_TIPO_ALARMA is the only condition, at most one row is
    // expected per key.
    if (rs.next()) refCensapTipoAlarma.loadResultSet(rs);
    else refCensapTipoAlarma = null;
    // Under JDBC, closing the statement also closes the ResultSet it produced.
    ps.close();
    return refCensapTipoAlarma;
  }

  /**
   * Reads each column by name from the current row and sets or clears its null bit from wasNull
   * right after each get, since wasNull refers only to the last column read. A NULL numeric column
   * gives 0 from getLong with the null bit set. It does not advance the cursor.
   */
  public void loadResultSet( java.sql.ResultSet _rs) throws java.sql.SQLException {
    codTipoAlarma = _rs.getLong("COD_TIPO_ALARMA");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x1 : this.__flagsNul & 0xfffe);
    // getDate is called twice and a new java.sql.Date is built from the millisecond value; the
    // wasNull test that follows still refers to this column because it was the last one read.
    if (_rs.getDate("FEC_HOR_ACT")!=null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x2 : this.__flagsNul & 0xfffd);
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x4 : this.__flagsNul & 0xfffb);
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x8 : this.__flagsNul & 0xfff7);
    textoAlarma = _rs.getString("TEXTO_ALARMA");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x10 : this.__flagsNul & 0xffef);
    tipoActivo = _rs.getString("TIPO_ACTIVO");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x20 : this.__flagsNul & 0xffdf);
    fMayor = _rs.getString("F_MAYOR");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x40 : this.__flagsNul & 0xffbf);
    fMenor = _rs.getString("F_MENOR");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x80 : this.__flagsNul & 0xff7f);
    fValorSimple = _rs.getString("F_VALOR_SIMPLE");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x100 : this.__flagsNul & 0xfeff);
    fValorActual = _rs.getString("F_VALOR_ACTUAL");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x200 : this.__flagsNul & 0xfdff);
    fValorAnterior = _rs.getString("F_VALOR_ANTERIOR");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x400 : this.__flagsNul & 0xfbff);
    fValorMedia6 = _rs.getString("F_VALOR_MEDIA6");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x800 : this.__flagsNul & 0xf7ff);
    fValorVariable = _rs.getString("F_VALOR_VARIABLE");
    this.__flagsNul = (short)(_rs.wasNull() ? this.__flagsNul | 0x1000 : this.__flagsNul & 0xefff);
    // A freshly loaded object has no pending changes, so a later update sends only columns set
    // after the load.
    resetModifiedFlags();
  }

  /**
   * Búsqueda de objetos persistentes que cumplan con los requerimientos.
   * @param _connection Conexión a la base de datos.
   * @param _where Condición de búsqueda.
   * @param _sort Cláusula de ordenamiento.
   * @return Vector conteniendo los objetos buscados.
   * @exception java.sql.SQLException
   */
  public static java.util.Vector search( java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
    // _where and _sort are inserted verbatim into the statement text, so they must already be
    // valid SQL for this table. A null or blank value leaves out that clause entirely.
    String query = "SELECT * FROM CENSAP_TIPO_ALARMA ";
    if ((_where != null) && (_where.trim().length() > 0)) query += ("WHERE " + _where + " ");
    if ((_sort != null) && (_sort.trim().length() > 0)) query += (" ORDER BY " + _sort + " ");
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // Every row is loaded into its own new object, so the whole result is held in memory at once;
    // searchIterator reads rows lazily instead.
    java.util.Vector myCensapTipoAlarmaes = new java.util.Vector();
    while (ls_rs.next()) {
       // Creo un nuevo objeto e inicializo sus variables con lo obtenido de ls_rs
      CensapTipoAlarma myCensapTipoAlarma = new CensapTipoAlarma();
      myCensapTipoAlarma.loadResultSet(ls_rs);
      myCensapTipoAlarmaes.addElement(myCensapTipoAlarma);
    }
    ls_rs.close();
    myStatement.close();
    return myCensapTipoAlarmaes;
  }

  /**
   * Búsqueda de objetos persistentes que cumplan con los requerimientos.
   * @param _connection Conexión a la base de datos.
   * @param _where Condición de búsqueda.
   * @param _sort Cláusula de ordenamiento.
   * @return Iterador sobre los objetos buscados.
   * @exception java.sql.SQLException
   */
  public static ISQLIterator searchIterator( java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
    String query = "SELECT * FROM CENSAP_TIPO_ALARMA ";
    if ((_where != null) && (_where.trim().length() > 0)) query += ("WHERE " + _where + " ");
    if ((_sort != null) && (_sort.trim().length() > 0)) query += (" ORDER BY " + _sort + " ");
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // Creo el objeto personalizado del iterador y le envío el ResultSet
    ISQLIterator itCensapTipoAlarmaes = new SQLIterator(ls_rs);
    return itCensapTipoAlarmaes;
  }

  /**
   * COUNT(*) always yields exactly one row, even when nothing matches, so the single next call is
   * enough and an empty match returns 0.
   */
  public static long countByCriteria( java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TIPO_ALARMA ";
    if ((_where != null) && (_where.trim().length() > 0)) query += ("WHERE " + _where + " ");
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * A SUM over no rows is SQL NULL, and getDouble turns that into 0, so callers get 0 for both an
   * empty match and a true zero sum.
   */
  private static double sumByCriteria( java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TIPO_ALARMA ";
    if ((_where != null) && (_where.trim().length() > 0)) query += ("WHERE " + _where + " ");
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Both _function and _columnName go straight into the SELECT text. The result is null when no
   * row comes back or the aggregate is NULL.
   */
  private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
    String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENSAP_TIPO_ALARMA ";
    if ((_where != null) && (_where.trim().length() > 0)) query += ("WHERE " + _where + " ");
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // BigDecimal results are returned as Double and Timestamp results as java.sql.Date (the
      // imported Date); any other type is returned as the driver gave it.
      if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * MAX over any column through functionByCriteria; a numeric result comes back as Double.
   */
  public static Object maxByCriteria( java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * MIN over any column, using the same conversions as maxByCriteria.
   */
  public static Object minByCriteria( java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of the sequence CENSAP_SEQ_TIPO_ALARMA from the default generator and
   * stores it through setCodTipoAlarma, which marks the key modified and not null so the next
   * insert includes it.
   */
  public void newId(java.sql.Connection aConnection) throws java.sql.SQLException {
    setCodTipoAlarma(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TIPO_ALARMA", getClass().getName(), aConnection));
  }

  /**
   * Borrows a pooled connection for the sequence call and returns it in the finally block, even
   * when the call throws.
   */
  public void newId() throws java.sql.SQLException {
    Pool refPool = Pool.getInstance();
    java.sql.Connection conn = null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    } finally{
      if (conn!=null) refPool.freeConnection(conn);
    }
  }

  /* -------------------------------------- */
  /* ----- Iterator Sub Class ------------- */
  /* -------------------------------------- */
  /**
   * Clase interna para poder iterar sobre una colección de objetos persistentes.
   */
  static protected class SQLIterator implements ISQLIterator {
    /**
     * The open cursor, positioned on the row that the next call will load.
     */
    java.sql.ResultSet rs;
    /**
     * Whether rs is on a valid row. It is prefetched so that hasNext can answer without moving the
     * cursor.
     */
    boolean ne;
    public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
      this.rs = _rs;
      // Moves to the first row immediately, so an empty result gives hasNext false before any next
      // call.
      this.ne = rs.next();
    }
    public boolean hasNext() throws java.sql.SQLException {
      return ne;
    }
    /**
     * Loads the current row, then advances and records whether another row exists. Calling it
     * after the last row throws NoSuchElementException instead of reading past the end.
     */
    public Object next() throws java.sql.SQLException {
      if (hasNext()) {
        CensapTipoAlarma myCensapTipoAlarma = new CensapTipoAlarma();
        myCensapTipoAlarma.loadResultSet(rs);
        ne = rs.next();
        return myCensapTipoAlarma;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }
    public void close() throws java.sql.SQLException {
      // The statement is fetched before rs is closed, because JDBC methods called on a closed
      // ResultSet throw.
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
