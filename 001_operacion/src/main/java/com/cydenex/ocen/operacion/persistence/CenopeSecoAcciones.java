/*
 * Maps one row of table CENOPE_SECO_ACCIONES to an object and runs its SQL. read, search,
 * searchIterator and loadResultSet fill objects from result sets, and insert, insertAll, update
 * and delete write them back through prepared statements. Two bit masks carry state across every
 * method: __flagsNul records which columns hold SQL NULL, and __flagsMod records which columns
 * were set since the last load or write. The write methods bind only what those bits select.
 * OPTIMIST_LOCK acts as a row version: inserts store 1, and update and delete match the stored
 * value and throw GcgcCorruptedRegisterException when no row matches. newId fills the primary key
 * from a named sequence, because insert generates no key itself.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * Each column has a field, one bit in both masks, a setter that sets the modified bit and a
 * setNull variant. The bits run from 0x1 to 0x1000 in field declaration order. copy, insert,
 * insertAll, update and loadResultSet all test the same bit per column, so adding a column means
 * adding its bit in each of them.
 */
public class CenopeSecoAcciones
{

//Members

  private long idSecoAcciones;
  private String codUsuarioAct;
  private java.sql.Date fecHorAct;
  /**
   * Row version compared in the WHERE of update and delete. Insert stores 1, and update advances
   * it from 1 up to 99 and then back to 1.
   */
  private long optimistLock;
  private long idSecoAccion;
  private String codActFisico;
  private String codTipoAccion;
  private String codTipoGeneracion;
  /**
   * The three IND_ flags are written as 1 or 0 into numeric columns and read back with getBoolean.
   */
  private boolean indAparicion;
  private boolean indRelatorio;
  private boolean indAviso;
  private long idComunFormulaI;
  private long idComunFormulaF;

  /**
   * -1 sets every bit, so a new object reports every column as null until a setter or
   * loadResultSet clears that column's bit. The 13 columns use the low 13 bits; the upper three
   * stay set and are never tested.
   */
  private short __flagsNul = -1;
  /**
   * Starts at zero, so until setters mark columns, insert writes only OPTIMIST_LOCK and update
   * runs no statement.
   */
  private short __flagsMod = 0;

  /**
   * Get the primary key
   */

  public long getIdSecoAcciones()
  {
    // A null key also reads as 0 here; only isNullIdSecoAcciones tells the two apart.
    return this.idSecoAcciones;
  }

  /**
   * Set ID_SECO_ACCIONES column value (PRIMARY KEY)
   * @param _idSecoAcciones new value
   */

  public void setIdSecoAcciones(long _idSecoAcciones)
  {
    this.idSecoAcciones = _idSecoAcciones;
    this.__flagsMod |= 0x1;
    // The mask is an int; the compound assignment narrows the result back to short. With
    // __flagsNul at -1 the result is -2, which clears bit 0x1 and leaves the others set.
    this.__flagsNul &= 0xFFFE;
  }

  /**
   * Sets a null value to ID_SECO_ACCIONES (PRIMARY KEY) column
   */

  public void setNullIdSecoAcciones()
  {
    // A null long is stored as 0 with its null bit set. The bit, not the value, decides whether
    // insert and update bind SQL NULL.
    this.idSecoAcciones = 0;
    this.__flagsMod |= 0x1;
    this.__flagsNul |= 0x1;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column ID_SECO_ACCIONES (PRIMARY KEY)
   * according to _where
   */

  public static double sumIdSecoAcciones(Connection _connection, String _where) throws java.sql.SQLException {
    // Delegates to sumByCriteria with a fixed column name, so only _where comes from the caller.
    return sumByCriteria(_connection,_where,"ID_SECO_ACCIONES");
  }

  /**
   * Determine if ID_SECO_ACCIONES (PRIMARY KEY) column has null value
   */

  public boolean isNullIdSecoAcciones()
  {
    return (this.__flagsNul & 0x1) != 0;
  }

  /**
   * Get COD_USUARIO_ACT column value
   */

  public String getCodUsuarioAct()
  {
    // A Java null and the literal text "null" both come back as an empty string.
    // isNullCodUsuarioAct reports only the null bit, so a stored text "null" is not null there.
    if(this.codUsuarioAct == null)
      return "";
    else if(this.codUsuarioAct.equals("null"))
      return "";
    else
      return this.codUsuarioAct;
  }

  /**
   * Set COD_USUARIO_ACT column value
   * @param _codUsuarioAct new value
   */

  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
    this.__flagsMod |= 0x2;
    // Passing null here has the same effect as setNullCodUsuarioAct: the modified bit and the null
    // bit both end up set.
    if(this.codUsuarioAct==null)
      this.__flagsNul |= 0x2;
    else
      this.__flagsNul &= 0xFFFD;
  }

  /**
   * Sets a null value to COD_USUARIO_ACT column
   */

  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
    this.__flagsMod |= 0x2;
    this.__flagsNul |= 0x2;
  }

  /**
   * Determine if COD_USUARIO_ACT column has null value
   */

  public boolean isNullCodUsuarioAct()
  {
    return (this.__flagsNul & 0x2) != 0;
  }

  /**
   * Get FEC_HOR_ACT column value
   */

  public java.sql.Date getFecHorAct()
  {
    return this.fecHorAct;
  }

  /**
   * Set FEC_HOR_ACT column value, dropping the time part
   * @param _fecHorAct new value
   */

  public void setFecHorAct(java.sql.Date _fecHorAct)
  {
    // The null bit follows the value the helper returns, not the argument that was passed in.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.__flagsMod |= 0x4;
    if(this.fecHorAct==null)
      this.__flagsNul |= 0x4;
    else
      this.__flagsNul &= 0xFFFB;
  }

  /**
   * Set FEC_HOR_ACT column value, keeping the time part
   * @param _fecHorAct new value
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct)
  {
    // The time part is kept, and insert and update then write it through setTimestamp.
    this.fecHorAct = _fecHorAct;
    this.__flagsMod |= 0x4;
    if(this.fecHorAct==null)
      this.__flagsNul |= 0x4;
    else
      this.__flagsNul &= 0xFFFB;
  }


  /**
   * Sets a null value to FEC_HOR_ACT column
   */

  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
    this.__flagsMod |= 0x4;
    this.__flagsNul |= 0x4;
  }

  /**
   * Determine if FEC_HOR_ACT column has null value
   */

  public boolean isNullFecHorAct()
  {
    return (this.__flagsNul & 0x4) != 0;
  }

  /**
   * Get OPTIMIST_LOCK column value
   */

  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * Set OPTIMIST_LOCK column value
   * @param _optimistLock new value
   */

  public void setOptimistLock(long _optimistLock)
  {
    // Changing the lock by hand changes which row version update and delete will match. Insert
    // ignores this value and always writes 1.
    this.optimistLock = _optimistLock;
    this.__flagsMod |= 0x8;
    this.__flagsNul &= 0xFFF7;
  }

  /**
   * Sets a null value to OPTIMIST_LOCK column
   */

  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    this.__flagsMod |= 0x8;
    this.__flagsNul |= 0x8;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column OPTIMIST_LOCK
   * according to _where
   */

  public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
    // Sums the stored versions of the matching rows.
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /**
   * Determine if OPTIMIST_LOCK column has null value
   */

  public boolean isNullOptimistLock()
  {
    return (this.__flagsNul & 0x8) != 0;
  }

  /**
   * Get ID_SECO_ACCION column value
   */

  public long getIdSecoAccion()
  {
    // Returns 0 for a null column as well as for a stored 0.
    return this.idSecoAccion;
  }

  /**
   * Set ID_SECO_ACCION column value
   * @param _idSecoAccion new value
   */

  public void setIdSecoAccion(long _idSecoAccion)
  {
    this.idSecoAccion = _idSecoAccion;
    this.__flagsMod |= 0x10;
    // Clears bit 0x10 (mask 0xFFEF) so that insert and update bind the value instead of NULL.
    this.__flagsNul &= 0xFFEF;
  }

  /**
   * Sets a null value to ID_SECO_ACCION column
   */

  public void setNullIdSecoAccion()
  {
    this.idSecoAccion = 0;
    this.__flagsMod |= 0x10;
    this.__flagsNul |= 0x10;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column ID_SECO_ACCION
   * according to _where
   */

  public static double sumIdSecoAccion(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_SECO_ACCION");
  }

  /**
   * Determine if ID_SECO_ACCION column has null value
   */

  public boolean isNullIdSecoAccion()
  {
    return (this.__flagsNul & 0x10) != 0;
  }

  /**
   * Get COD_ACT_FISICO column value
   */

  public String getCodActFisico()
  {
    // Same mapping as the other text getters: null and the text "null" both give "".
    if(this.codActFisico == null)
      return "";
    else if(this.codActFisico.equals("null"))
      return "";
    else
      return this.codActFisico;
  }

  /**
   * Set COD_ACT_FISICO column value
   * @param _codActFisico new value
   */

  public void setCodActFisico(String _codActFisico)
  {
    this.codActFisico = _codActFisico;
    this.__flagsMod |= 0x20;
    if(this.codActFisico==null)
      this.__flagsNul |= 0x20;
    else
      this.__flagsNul &= 0xFFDF;
  }

  /**
   * Sets a null value to COD_ACT_FISICO column
   */

  public void setNullCodActFisico()
  {
    this.codActFisico = null;
    this.__flagsMod |= 0x20;
    this.__flagsNul |= 0x20;
  }

  /**
   * Determine if COD_ACT_FISICO column has null value
   */

  public boolean isNullCodActFisico()
  {
    return (this.__flagsNul & 0x20) != 0;
  }

  /**
   * Get COD_TIPO_ACCION column value
   */

  public String getCodTipoAccion()
  {
    if(this.codTipoAccion == null)
      return "";
    else if(this.codTipoAccion.equals("null"))
      return "";
    else
      return this.codTipoAccion;
  }

  /**
   * Set COD_TIPO_ACCION column value
   * @param _codTipoAccion new value
   */

  public void setCodTipoAccion(String _codTipoAccion)
  {
    this.codTipoAccion = _codTipoAccion;
    this.__flagsMod |= 0x40;
    // A null argument sets bit 0x40 in __flagsNul, so insert and update bind VARCHAR NULL.
    if(this.codTipoAccion==null)
      this.__flagsNul |= 0x40;
    else
      this.__flagsNul &= 0xFFBF;
  }

  /**
   * Sets a null value to COD_TIPO_ACCION column
   */

  public void setNullCodTipoAccion()
  {
    this.codTipoAccion = null;
    this.__flagsMod |= 0x40;
    this.__flagsNul |= 0x40;
  }

  /**
   * Determine if COD_TIPO_ACCION column has null value
   */

  public boolean isNullCodTipoAccion()
  {
    return (this.__flagsNul & 0x40) != 0;
  }

  /**
   * Get COD_TIPO_GENERACION column value
   */

  public String getCodTipoGeneracion()
  {
    if(this.codTipoGeneracion == null)
      return "";
    else if(this.codTipoGeneracion.equals("null"))
      return "";
    else
      return this.codTipoGeneracion;
  }

  /**
   * Set COD_TIPO_GENERACION column value
   * @param _codTipoGeneracion new value
   */

  public void setCodTipoGeneracion(String _codTipoGeneracion)
  {
    this.codTipoGeneracion = _codTipoGeneracion;
    this.__flagsMod |= 0x80;
    if(this.codTipoGeneracion==null)
      this.__flagsNul |= 0x80;
    else
      this.__flagsNul &= 0xFF7F;
  }

  /**
   * Sets a null value to COD_TIPO_GENERACION column
   */

  public void setNullCodTipoGeneracion()
  {
    this.codTipoGeneracion = null;
    this.__flagsMod |= 0x80;
    this.__flagsNul |= 0x80;
  }

  /**
   * Determine if COD_TIPO_GENERACION column has null value
   */

  public boolean isNullCodTipoGeneracion()
  {
    return (this.__flagsNul & 0x80) != 0;
  }

  /**
   * Get IND_APARICION column value
   */

  public boolean getIndAparicion()
  {
    // A null flag reads as false; only isNullIndAparicion shows the difference.
    return this.indAparicion;
  }

  /**
   * Set IND_APARICION column value
   * @param _indAparicion new value
   */

  public void setIndAparicion(boolean _indAparicion)
  {
    this.indAparicion = _indAparicion;
    this.__flagsMod |= 0x100;
    // Clears bit 0x100 of the null mask. Insert and update then bind 1 or 0 for this flag.
    this.__flagsNul &= 0xFEFF;
  }

  /**
   * Sets a null value to IND_APARICION column
   */

  public void setNullIndAparicion()
  {
    this.indAparicion = false;
    this.__flagsMod |= 0x100;
    this.__flagsNul |= 0x100;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column IND_APARICION
   * according to _where
   */

  public static double sumIndAparicion(Connection _connection, String _where) throws java.sql.SQLException {
    // The flag is stored as 1 or 0, so the sum counts the matching rows where it is true. For
    // example, three rows holding 1, 0 and 1 give 2.0.
    return sumByCriteria(_connection,_where,"IND_APARICION");
  }

  /**
   * Determine if IND_APARICION column has null value
   */

  public boolean isNullIndAparicion()
  {
    return (this.__flagsNul & 0x100) != 0;
  }

  /**
   * Get IND_RELATORIO column value
   */

  public boolean getIndRelatorio()
  {
    return this.indRelatorio;
  }

  /**
   * Set IND_RELATORIO column value
   * @param _indRelatorio new value
   */

  public void setIndRelatorio(boolean _indRelatorio)
  {
    this.indRelatorio = _indRelatorio;
    this.__flagsMod |= 0x200;
    this.__flagsNul &= 0xFDFF;
  }

  /**
   * Sets a null value to IND_RELATORIO column
   */

  public void setNullIndRelatorio()
  {
    this.indRelatorio = false;
    this.__flagsMod |= 0x200;
    this.__flagsNul |= 0x200;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column IND_RELATORIO
   * according to _where
   */

  public static double sumIndRelatorio(Connection _connection, String _where) throws java.sql.SQLException {
    // Like sumIndAparicion, this counts the matching rows whose IND_RELATORIO is 1.
    return sumByCriteria(_connection,_where,"IND_RELATORIO");
  }

  /**
   * Determine if IND_RELATORIO column has null value
   */

  public boolean isNullIndRelatorio()
  {
    return (this.__flagsNul & 0x200) != 0;
  }

  /**
   * Get IND_AVISO column value
   */

  public boolean getIndAviso()
  {
    return this.indAviso;
  }

  /**
   * Set IND_AVISO column value
   * @param _indAviso new value
   */

  public void setIndAviso(boolean _indAviso)
  {
    this.indAviso = _indAviso;
    this.__flagsMod |= 0x400;
    this.__flagsNul &= 0xFBFF;
  }

  /**
   * Sets a null value to IND_AVISO column
   */

  public void setNullIndAviso()
  {
    this.indAviso = false;
    this.__flagsMod |= 0x400;
    this.__flagsNul |= 0x400;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column IND_AVISO
   * according to _where
   */

  public static double sumIndAviso(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"IND_AVISO");
  }

  /**
   * Determine if IND_AVISO column has null value
   */

  public boolean isNullIndAviso()
  {
    return (this.__flagsNul & 0x400) != 0;
  }

  /**
   * Get ID_COMUN_FORMULA_I column value
   */

  public long getIdComunFormulaI()
  {
    return this.idComunFormulaI;
  }

  /**
   * Set ID_COMUN_FORMULA_I column value
   * @param _idComunFormulaI new value
   */

  public void setIdComunFormulaI(long _idComunFormulaI)
  {
    this.idComunFormulaI = _idComunFormulaI;
    this.__flagsMod |= 0x800;
    // Bit 0x800 (mask 0xF7FF) marks ID_COMUN_FORMULA_I in both masks.
    this.__flagsNul &= 0xF7FF;
  }

  /**
   * Sets a null value to ID_COMUN_FORMULA_I column
   */

  public void setNullIdComunFormulaI()
  {
    this.idComunFormulaI = 0;
    this.__flagsMod |= 0x800;
    this.__flagsNul |= 0x800;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column ID_COMUN_FORMULA_I
   * according to _where
   */

  public static double sumIdComunFormulaI(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_COMUN_FORMULA_I");
  }

  /**
   * Determine if ID_COMUN_FORMULA_I column has null value
   */

  public boolean isNullIdComunFormulaI()
  {
    return (this.__flagsNul & 0x800) != 0;
  }

  /**
   * Get ID_COMUN_FORMULA_F column value
   */

  public long getIdComunFormulaF()
  {
    return this.idComunFormulaF;
  }

  /**
   * Set ID_COMUN_FORMULA_F column value
   * @param _idComunFormulaF new value
   */

  public void setIdComunFormulaF(long _idComunFormulaF)
  {
    this.idComunFormulaF = _idComunFormulaF;
    this.__flagsMod |= 0x1000;
    // Bit 0x1000 (mask 0xEFFF) is the highest column bit in use.
    this.__flagsNul &= 0xEFFF;
  }

  /**
   * Sets a null value to ID_COMUN_FORMULA_F column
   */

  public void setNullIdComunFormulaF()
  {
    this.idComunFormulaF = 0;
    this.__flagsMod |= 0x1000;
    this.__flagsNul |= 0x1000;
  }

  /**
   * Sums Table CENOPE_SECO_ACCIONES Column ID_COMUN_FORMULA_F
   * according to _where
   */

  public static double sumIdComunFormulaF(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_COMUN_FORMULA_F");
  }

  /**
   * Determine if ID_COMUN_FORMULA_F column has null value
   */

  public boolean isNullIdComunFormulaF()
  {
    return (this.__flagsNul & 0x1000) != 0;
  }

  /**
   * Copy of the column values
   */

  public com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones copy()
  {
    // Every column goes through a setter, so the copy has all 13 modified bits set, and inserting
    // it writes every column. The null bits match the source. String values pass through their
    // getters, so a stored text "null" becomes an empty string in the copy.
    com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones newObj = new com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones();
    if((this.__flagsNul & 0x1)!=0)
      newObj.setNullIdSecoAcciones();
    else
      newObj.setIdSecoAcciones(this.getIdSecoAcciones());
    if((this.__flagsNul & 0x2)!=0)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    if((this.__flagsNul & 0x4)!=0)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended(this.getFecHorAct());
    if((this.__flagsNul & 0x8)!=0)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());
    if((this.__flagsNul & 0x10)!=0)
      newObj.setNullIdSecoAccion();
    else
      newObj.setIdSecoAccion(this.getIdSecoAccion());
    if((this.__flagsNul & 0x20)!=0)
      newObj.setNullCodActFisico();
    else
      newObj.setCodActFisico(this.getCodActFisico());
    if((this.__flagsNul & 0x40)!=0)
      newObj.setNullCodTipoAccion();
    else
      newObj.setCodTipoAccion(this.getCodTipoAccion());
    if((this.__flagsNul & 0x80)!=0)
      newObj.setNullCodTipoGeneracion();
    else
      newObj.setCodTipoGeneracion(this.getCodTipoGeneracion());
    if((this.__flagsNul & 0x100)!=0)
      newObj.setNullIndAparicion();
    else
      newObj.setIndAparicion(this.getIndAparicion());
    if((this.__flagsNul & 0x200)!=0)
      newObj.setNullIndRelatorio();
    else
      newObj.setIndRelatorio(this.getIndRelatorio());
    if((this.__flagsNul & 0x400)!=0)
      newObj.setNullIndAviso();
    else
      newObj.setIndAviso(this.getIndAviso());
    if((this.__flagsNul & 0x800)!=0)
      newObj.setNullIdComunFormulaI();
    else
      newObj.setIdComunFormulaI(this.getIdComunFormulaI());
    if((this.__flagsNul & 0x1000)!=0)
      newObj.setNullIdComunFormulaF();
    else
      newObj.setIdComunFormulaF(this.getIdComunFormulaF());
    return newObj;
  }

  /**
   * Clear all bits of __flagsMod
   */

  protected void resetModifiedFlags()
  {
    // Each mask clears one column bit, and together they zero __flagsMod. This runs after a
    // successful write or a load, so the next update sends only later changes.
    this.__flagsMod &= 0xFFFE;
    this.__flagsMod &= 0xFFFD;
    this.__flagsMod &= 0xFFFB;
    this.__flagsMod &= 0xFFF7;
    this.__flagsMod &= 0xFFEF;
    this.__flagsMod &= 0xFFDF;
    this.__flagsMod &= 0xFFBF;
    this.__flagsMod &= 0xFF7F;
    this.__flagsMod &= 0xFEFF;
    this.__flagsMod &= 0xFDFF;
    this.__flagsMod &= 0xFBFF;
    this.__flagsMod &= 0xF7FF;
    this.__flagsMod &= 0xEFFF;
  }

  /**
   * Set all bits of __flagsMod, used after a delete
   */

  protected void setModifiedFlags()
  {
    // With every bit set, a following insert lists every column, as if each had been assigned.
    this.__flagsMod |= 0x1;
    this.__flagsMod |= 0x2;
    this.__flagsMod |= 0x4;
    this.__flagsMod |= 0x8;
    this.__flagsMod |= 0x10;
    this.__flagsMod |= 0x20;
    this.__flagsMod |= 0x40;
    this.__flagsMod |= 0x80;
    this.__flagsMod |= 0x100;
    this.__flagsMod |= 0x200;
    this.__flagsMod |= 0x400;
    this.__flagsMod |= 0x800;
    this.__flagsMod |= 0x1000;
  }

  /**
   * Inserts this object to the datatabase, only the modified fields
   */

  public boolean insert(Connection _connection) throws java.sql.SQLException
  {
    // The initial capacities are only size hints; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(227);
    StringBuffer strValues = new StringBuffer(39);

    // Separator written before each item: a space for the first and a comma after that, so no
    // trailing comma appears. With only bits 0x1 and 0x2 set, the statement becomes INSERT INTO
    // CENOPE_SECO_ACCIONES( "ID_SECO_ACCIONES","COD_USUARIO_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
    char cFirstTime = ' ';

    // Column names are double-quoted here, unlike in insertAll. These blocks must stay in the same
    // order as the binding blocks below.
    if((this.__flagsMod & 0x1)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECO_ACCIONES");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x2)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x4)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // Bit 0x8 is skipped on purpose: OPTIMIST_LOCK is appended last with the value 1, whatever was
    // set.
    if((this.__flagsMod & 0x10)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECO_ACCION");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x20)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ACT_FISICO");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x40)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_ACCION");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x80)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_GENERACION");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x100)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_APARICION");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x200)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_RELATORIO");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x400)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_AVISO");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x800)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COMUN_FORMULA_I");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((this.__flagsMod & 0x1000)!=0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COMUN_FORMULA_F");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // Appended unconditionally, so an object with no modified column still inserts a row that
    // holds only the lock value.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_SECO_ACCIONES(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // The parameter index advances only for columns that were appended, which keeps each value
    // aligned with its placeholder.
    int iIndex = 1;
    try
    {

      ps = _connection.prepareStatement(strSentence.toString());

      if((this.__flagsMod & 0x1)!=0)
      {
        // A modified column with its null bit set is bound as SQL NULL of the matching type;
        // otherwise the field value is bound.
        if((this.__flagsNul & 0x1)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idSecoAcciones);
        iIndex++;
      }
      if((this.__flagsMod & 0x2)!=0)
      {
        if((this.__flagsNul & 0x2)!=0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, this.codUsuarioAct);
        iIndex++;
      }
      if((this.__flagsMod & 0x4)!=0)
      {
        // The date is passed as a Timestamp built from its milliseconds, so a time part kept by
        // setFecHorActExtended reaches the database.
        if((this.__flagsNul & 0x4)!=0)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
        iIndex++;
      }
      if((this.__flagsMod & 0x10)!=0)
      {
        if((this.__flagsNul & 0x10)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idSecoAccion);
        iIndex++;
      }
      if((this.__flagsMod & 0x20)!=0)
      {
        if((this.__flagsNul & 0x20)!=0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, this.codActFisico);
        iIndex++;
      }
      if((this.__flagsMod & 0x40)!=0)
      {
        if((this.__flagsNul & 0x40)!=0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, this.codTipoAccion);
        iIndex++;
      }
      if((this.__flagsMod & 0x80)!=0)
      {
        if((this.__flagsNul & 0x80)!=0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, this.codTipoGeneracion);
        iIndex++;
      }
      if((this.__flagsMod & 0x100)!=0)
      {
        // A flag is bound as the integer 1 or 0, and a null flag as numeric NULL.
        if((this.__flagsNul & 0x100)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if(this.indAparicion)
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }
      if((this.__flagsMod & 0x200)!=0)
      {
        if((this.__flagsNul & 0x200)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if(this.indRelatorio)
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }
      if((this.__flagsMod & 0x400)!=0)
      {
        if((this.__flagsNul & 0x400)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if(this.indAviso)
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }
      if((this.__flagsMod & 0x800)!=0)
      {
        if((this.__flagsNul & 0x800)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idComunFormulaI);
        iIndex++;
      }
      if((this.__flagsMod & 0x1000)!=0)
      {
        if((this.__flagsNul & 0x1000)!=0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idComunFormulaF);
        iIndex++;
      }
      // The lock placeholder is last, matching the column list built above.
      ps.setLong(iIndex, 1);
      // The in-memory lock is set before executeUpdate. If the statement throws, the object
      // already holds 1 while its modified flags stay set.
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
    // Reached only when executeUpdate did not throw. The method always returns true; failures
    // surface as SQLException.
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts this object to the datatabase, inserting all field, even if marked as not modified
   */

  public boolean insertAll(Connection _connection) throws java.sql.SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {

      // Every column is written, and only the null bits decide which values are NULL. A new object
      // with no setters called inserts NULL into every column except the lock, which gets 1.
      ps = _connection.prepareStatement("INSERT INTO CENOPE_SECO_ACCIONES(ID_SECO_ACCIONES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SECO_ACCION,COD_ACT_FISICO,COD_TIPO_ACCION,COD_TIPO_GENERACION,IND_APARICION,IND_RELATORIO,IND_AVISO,ID_COMUN_FORMULA_I,ID_COMUN_FORMULA_F,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");

      if((this.__flagsNul & 0x1)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSecoAcciones);
      iIndex++;
      if((this.__flagsNul & 0x2)!=0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, this.codUsuarioAct);
      iIndex++;
      if((this.__flagsNul & 0x4)!=0)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
      iIndex++;
      if((this.__flagsNul & 0x10)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSecoAccion);
      iIndex++;
      if((this.__flagsNul & 0x20)!=0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, this.codActFisico);
      iIndex++;
      if((this.__flagsNul & 0x40)!=0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, this.codTipoAccion);
      iIndex++;
      if((this.__flagsNul & 0x80)!=0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, this.codTipoGeneracion);
      iIndex++;
      // Flags map to 1 or 0 exactly as in insert.
      if((this.__flagsNul & 0x100)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, this.indAparicion?1:0);
      iIndex++;
      if((this.__flagsNul & 0x200)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, this.indRelatorio?1:0);
      iIndex++;
      if((this.__flagsNul & 0x400)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, this.indAviso?1:0);
      iIndex++;
      if((this.__flagsNul & 0x800)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idComunFormulaI);
      iIndex++;
      if((this.__flagsNul & 0x1000)!=0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idComunFormulaF);
      iIndex++;
      // The last placeholder is OPTIMIST_LOCK, and each new row starts at version 1.
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Update the modified fields of this object by its primary key.
   * Optimist Lock field will automatically increased.
   */

  public boolean update(Connection  _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    // update builds the SET list from the modified bits in the same column order used for binding
    // below.
    StringBuffer strSet = new StringBuffer(253);

    char cFirstTime = ' ';
    // Tracks whether any column other than OPTIMIST_LOCK was modified. If none was, no statement
    // runs, the flags and lock stay as they are, and true is still returned.
    boolean hasColumnToUpdate= false;
    // Placeholder value; it is recomputed from the current lock before binding.
    long lNextOptimistLock = 1;

    // When the key itself is modified it goes into SET. The WHERE also binds this.idSecoAcciones,
    // so the row is located by the current key value, not the one it was loaded with.
    if((this.__flagsMod & 0x1)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SECO_ACCIONES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x2)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x4)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x10)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SECO_ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x20)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_ACT_FISICO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x40)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x80)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_GENERACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x100)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("IND_APARICION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x200)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("IND_RELATORIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x400)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("IND_AVISO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x800)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_COMUN_FORMULA_I");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    if((this.__flagsMod & 0x1000)!=0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_COMUN_FORMULA_F");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate= true;
    }
    // The lock is always part of SET. Whenever the statement is used, at least one column precedes
    // it, so cFirstTime is a comma here.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if(hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(77 + strSet.length());
      strSentence.append("UPDATE CENOPE_SECO_ACCIONES SET ");
      strSentence.append(strSet);
      // The WHERE pairs the key with the lock held in memory, so a row whose stored lock has
      // changed since it was read no longer matches.
      strSentence.append(" WHERE ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if((this.__flagsMod & 0x1)!=0)
        {
          if((this.__flagsNul & 0x1)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idSecoAcciones);
          iIndex++;
        }
        if((this.__flagsMod & 0x2)!=0)
        {
          if((this.__flagsNul & 0x2)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codUsuarioAct);
          iIndex++;
        }
        if((this.__flagsMod & 0x4)!=0)
        {
          if((this.__flagsNul & 0x4)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
          iIndex++;
        }
        if((this.__flagsMod & 0x10)!=0)
        {
          if((this.__flagsNul & 0x10)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idSecoAccion);
          iIndex++;
        }
        if((this.__flagsMod & 0x20)!=0)
        {
          if((this.__flagsNul & 0x20)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codActFisico);
          iIndex++;
        }
        if((this.__flagsMod & 0x40)!=0)
        {
          if((this.__flagsNul & 0x40)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codTipoAccion);
          iIndex++;
        }
        if((this.__flagsMod & 0x80)!=0)
        {
          if((this.__flagsNul & 0x80)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codTipoGeneracion);
          iIndex++;
        }
        if((this.__flagsMod & 0x100)!=0)
        {
          if((this.__flagsNul & 0x100)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if(this.indAparicion)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if((this.__flagsMod & 0x200)!=0)
        {
          if((this.__flagsNul & 0x200)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if(this.indRelatorio)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if((this.__flagsMod & 0x400)!=0)
        {
          if((this.__flagsNul & 0x400)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if(this.indAviso)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if((this.__flagsMod & 0x800)!=0)
        {
          if((this.__flagsNul & 0x800)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idComunFormulaI);
          iIndex++;
        }
        if((this.__flagsMod & 0x1000)!=0)
        {
          if((this.__flagsNul & 0x1000)!=0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idComunFormulaF);
          iIndex++;
        }
        // The lock advances by one and wraps below 100. For example, 5 becomes 6, 98 becomes 99,
        // and 99 or anything larger becomes 1.
        if(this.optimistLock < 99)
          lNextOptimistLock = this.optimistLock + 1;
        else
          lNextOptimistLock = 1;
        // Bind order: the new lock for SET, then the key and the old lock for the WHERE.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, this.idSecoAcciones);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means the key is absent or the stored lock differs. The exception skips the
        // steps after the try block, so the object keeps its old lock and its modified flags.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_ACCIONES");
      }
      finally
      {
        if (psUpdate != null)
          psUpdate.close();
      }
      // Only after success does the object take the new lock, so a following update or delete
      // matches the stored row.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes this object from the datatabase
   */

  public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {

      // Matches on the key and the in-memory lock, as update does; no other column is compared.
      ps = _connection.prepareStatement("DELETE FROM CENOPE_SECO_ACCIONES WHERE ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?");
      ps.setLong(iIndex, this.idSecoAcciones);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      // Zero deleted rows raises the same exception as update, leaving the object's flags
      // untouched.
      if(ps.executeUpdate()==0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_ACCIONES");
    }
    finally
    {
      if (ps != null)
        ps.close();
    }

    // All modified bits are set so that inserting this object again writes every column; values
    // and null bits are kept.
    this.setModifiedFlags();
    return true;
  }

  /**
   * Static method to read a CenopeSecoAcciones from the database
   */

  public static com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones read(Connection _connection, long _idSecoAcciones) throws java.sql.SQLException
  {
    com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones refCenopeSecoAcciones = new CenopeSecoAcciones();
    PreparedStatement ps = null;
    int iIndex = 1;
    // The key is bound as a parameter. Only the first row is loaded, and the method returns null
    // when no row has that key.
    ps = _connection.prepareStatement("SELECT * FROM CENOPE_SECO_ACCIONES WHERE ID_SECO_ACCIONES=?");
    ps.setLong(iIndex, _idSecoAcciones);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next())
      refCenopeSecoAcciones.loadResultSet(rs);
    else
      refCenopeSecoAcciones = null;
    // Under JDBC, closing the statement also closes the result set it produced.
    ps.close();
    return refCenopeSecoAcciones;
  }

  /**
   * Load the values of a Resultset in the current object
   */

  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
  {
    // Columns are read by name, so the column order of SELECT * does not matter. After each
    // getter, wasNull sets or clears that column's null bit.
    this.idSecoAcciones = _rs.getLong("ID_SECO_ACCIONES");
    // The conditional yields an int, so the explicit cast back to short is needed here, unlike the
    // compound assignments in the setters.
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x1:this.__flagsNul&0xFFFE);
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x2:this.__flagsNul&0xFFFD);
    // The date is fetched twice, and wasNull after the second getDate gives the null bit. A
    // non-null value is rewrapped as a new java.sql.Date from its milliseconds.
    if(_rs.getDate("FEC_HOR_ACT")!=null)
      this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      this.fecHorAct = null;
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x4:this.__flagsNul&0xFFFB);
    // The lock is loaded so that a later update or delete matches the row version read here.
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x8:this.__flagsNul&0xFFF7);
    this.idSecoAccion = _rs.getLong("ID_SECO_ACCION");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x10:this.__flagsNul&0xFFEF);
    this.codActFisico = _rs.getString("COD_ACT_FISICO");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x20:this.__flagsNul&0xFFDF);
    this.codTipoAccion = _rs.getString("COD_TIPO_ACCION");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x40:this.__flagsNul&0xFFBF);
    this.codTipoGeneracion = _rs.getString("COD_TIPO_GENERACION");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x80:this.__flagsNul&0xFF7F);
    // getBoolean turns the stored number into true or false; a NULL reads as false with its null
    // bit set.
    this.indAparicion = _rs.getBoolean("IND_APARICION");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x100:this.__flagsNul&0xFEFF);
    this.indRelatorio = _rs.getBoolean("IND_RELATORIO");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x200:this.__flagsNul&0xFDFF);
    this.indAviso = _rs.getBoolean("IND_AVISO");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x400:this.__flagsNul&0xFBFF);
    this.idComunFormulaI = _rs.getLong("ID_COMUN_FORMULA_I");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x800:this.__flagsNul&0xF7FF);
    this.idComunFormulaF = _rs.getLong("ID_COMUN_FORMULA_F");
    this.__flagsNul = (short)(_rs.wasNull()?this.__flagsNul|0x1000:this.__flagsNul&0xEFFF);
    // With the modified bits cleared after loading, an immediate update sends nothing, and an
    // insert would write only OPTIMIST_LOCK.
    this.resetModifiedFlags();
  }

  /**
   * Search for CenopeSecoAcciones
   * @param _where For WHERE SQL clause. If null, then all the CenopeSecoAcciones will be returned.
   */

  public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    // The where and sort texts are appended to the SQL as given, and blank or null text leaves the
    // clause out. With _where IND_AVISO=1 and _sort ID_SECO_ACCION the query is SELECT * FROM
    // CENOPE_SECO_ACCIONES WHERE IND_AVISO=1  ORDER BY ID_SECO_ACCION.
    String query = "SELECT * FROM CENOPE_SECO_ACCIONES ";
    if(_where != null && _where.trim().length()>0)
      query +=  "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length()>0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // A raw Vector of CenopeSecoAcciones, empty when no row matches. Each element is loaded
    // through loadResultSet, so its modified bits are clear.
    Vector myCenopeSecoAccioneses = new Vector();
    while(ls_rs.next())
    {
      com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones myCenopeSecoAcciones = new CenopeSecoAcciones();
      myCenopeSecoAcciones.loadResultSet(ls_rs);
      myCenopeSecoAccioneses.addElement(myCenopeSecoAcciones);
    }
    // All rows are read into the Vector before the result set and statement are closed.
    ls_rs.close();
    myStatement.close();
    return myCenopeSecoAccioneses;
  }

  /**
   * Search for CenopeSecoAcciones
   * @param _where For WHERE SQL clause. If null, then all the CenopeSecoAcciones will be returned.
   */

  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_SECO_ACCIONES ";
    if(_where != null && _where.trim().length()>0)
      query +=  "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length()>0)
      query += " ORDER BY " + _sort + " ";
    // The statement and result set stay open after return. The caller must call close on the
    // iterator, which closes both.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeSecoAccioneses = new com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones.SQLIterator(ls_rs);
    return itCenopeSecoAccioneses;
  }

  /**
   * Count the total of records in the table for some criteria
   */

  public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
  {
    // Builds the same optional WHERE as search, with no ordering.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_ACCIONES ";
    if(_where != null && _where.trim().length()>0)
      query +=  "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, so the result of next is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * Sum of a column according to _where
   */

  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    // The column name is spliced into the SQL text; the public sum methods pass fixed names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_ACCIONES ";
    if(_where != null && _where.trim().length()>0)
      query +=  "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // When no row matches, SUM is SQL NULL and getDouble returns 0, so an empty match and a real
    // zero both give 0.0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * Applies an SQL aggregate function to a column according to _where
   */

  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
  {
    // For MAX on ID_SECO_ACCION this builds SELECT MAX(ID_SECO_ACCION) AS CALCULATION FROM
    // CENOPE_SECO_ACCIONES. Both the function and the column are spliced into the text.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_ACCIONES ";
    if(_where != null && _where.trim().length()>0)
      query +=  "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // The aggregate row is read if present. A NULL aggregate, as when no rows match, makes the
    // method return null.
    if(ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results that arrive as BigDecimal become Double, and timestamps become
      // java.sql.Date with their milliseconds kept. Other types pass through unchanged.
      if(obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if(obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Maximum value for column according to _where
   */

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    // The column name comes from the caller and goes into the SQL unchanged; the result type
    // follows functionByCriteria.
    return functionByCriteria(_connection,_where,_columnName, "MAX");
  }

  /**
   * Minimum value for column according to _where
   */

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    return functionByCriteria(_connection,_where,_columnName, "MIN");
  }

  /**
   * Iterator over the rows of a search result
   */

  protected static class SQLIterator implements ISQLIterator
  {
    /**
     * The iterator owns this result set until close is called.
     */
    ResultSet rs;
    /**
     * Look-ahead flag: true while the cursor sits on a row that has not yet been returned.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException
    {
      rs = _rs;
      // Moves to the first row at construction, so hasNext only reads a field and does no database
      // work.
      ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException
    {
      return this.ne;
    }

    public Object next() throws java.sql.SQLException
    {
      if(hasNext())
      {
        CenopeSecoAcciones myCenopeSecoAcciones = new CenopeSecoAcciones();
        // The current row is loaded before advancing, because loadResultSet reads from the cursor
        // position.
        myCenopeSecoAcciones.loadResultSet(rs);
        // Advancing here prepares the answer for the next hasNext call.
        this.ne = rs.next();
        return myCenopeSecoAcciones;
      }
      else
        throw new java.util.NoSuchElementException();
    }

    public void close() throws java.sql.SQLException
    {
      // The statement is taken from the result set before it is closed, so the statement created
      // in searchIterator is released too.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

    /**
   * Set the next sequential value for the primary key
   * using the SequenceGeneratorManager
   */

  public void newId(Connection _connection) throws java.sql.SQLException
  {
    // Asks the default generator for the next value of CENOPE_SEQ_SECO_ACCIONES, passing this
    // class name and the caller's connection. The setter marks the key as modified and non-null,
    // so insert includes it.
    this.setIdSecoAcciones(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SECO_ACCIONES",this.getClass().getName(),_connection));
  }

  /**
   * Wrapper method to set the next sequential value
   * for the primary key using the SequenceGeneratorManager
   * with a connection taken from the pool
   */

  public void newId() throws java.sql.SQLException
  {
    // Borrows a pooled connection and returns it in the finally block even when the sequence call
    // throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      this.newId(conn);
    }
    finally
    {
      if(conn != null)
        refPool.freeConnection(conn);
    }
  }
}
