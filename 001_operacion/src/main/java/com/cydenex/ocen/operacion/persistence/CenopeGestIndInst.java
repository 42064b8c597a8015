/*
 * Maps one row of table CENOPE_GEST_IND_INST onto an object that keeps three fields for each
 * column: the value, a Null flag and a Modified flag. Setters store a value and mark it Modified,
 * while loadResultSet fills every field from a row and clears all Modified flags. insert and
 * update write only the Modified columns; insertAll writes every column. OPTIMIST_LOCK works as a
 * row version: inserts write 1, and update and delete only touch the row whose stored version
 * still equals the in-memory one, throwing GcgcCorruptedRegisterException when no row matches. The
 * static read, search, searchIterator, count, sum, max and min methods query the table with
 * caller-supplied WHERE and ORDER BY text, and newId draws the key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/***
*** CenopeGestIndInst.java
*** 
*** Objeto que representa los datos de la tabla CENOPE_GEST_IND_INST
***/

public class CenopeGestIndInst
{
  /**
   * The column order here fixes the bind order in insertAll: thirty data columns in the same order
   * that insertAll binds them, then OPTIMIST_LOCK, which insertAll sets to 1. A column added or
   * moved here must be added or moved at the same place in insertAll, or values land in the wrong
   * columns.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_IND_INST(ID_IND_INST,COD_IND_INST,ELEM_IND,FEC_INI_TS,FEC_FIN_TS,COD_USUARIO_ACT,FEC_HOR_ACT,ELEM_INTV,COD_MODO_FUNCIONAM,COD_ESTADO,ID_CAUSA,FEC_NOT_INI_TS,FEC_NOT_FIN_TS,DESCRIPCION,ID_SOLIC,FEC_GENERACION_TS,IND_IND_POT,IND_SFIORO,FLG_AUTOM,ORIGEN,COD_REPOS,NUM_MIN_REP_EMERG,COD_MOTIVACION,FEC_HOR_INI_REPOS,FEC_HOR_FIN_REPOS,NOTA_EJERCICIO,FEC_NOTA_TS,FEC_FIN_NOTA_TS,COD_TIPO_INTERRUPCION,NEOMANTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matches on both the key and the version, so a row whose OPTIMIST_LOCK was changed by another
   * update since this object was loaded is not deleted, and delete then reports zero rows.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_IND_INST WHERE ID_IND_INST=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column of one row by key, and loadResultSet reads those columns back by name.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_IND_INST WHERE ID_IND_INST=?";

  /**
   * Each column is held as a value field plus a Null flag and a Modified flag. For primitive
   * columns the value is 0 or false while the Null flag is set, so the flag is the only way to
   * tell SQL NULL from a stored zero.
   */
  private long idIndInst;
  /**
   * Starts as true, so a freshly constructed object reports every column as null until a setter or
   * loadResultSet runs.
   */
  private boolean idIndInstNull=true;
  /**
   * Starts as false, so a new object with no setter calls gives insert a column list holding only
   * OPTIMIST_LOCK, and gives update nothing to write.
   */
  private boolean idIndInstModified=false;
  private String codIndInst;
  private boolean codIndInstNull=true;
  private boolean codIndInstModified=false;
  private long elemInd;
  private boolean elemIndNull=true;
  private boolean elemIndModified=false;
  private Timestamp fecIniTs;
  private boolean fecIniTsNull=true;
  private boolean fecIniTsModified=false;
  private Timestamp fecFinTs;
  private boolean fecFinTsNull=true;
  private boolean fecFinTsModified=false;
  /**
   * Version of the row as this object last saw it. insert and insertAll write 1, update sends the
   * next value and matches on this one, and delete matches on this one too.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull=true;
  private boolean codUsuarioActModified=false;
  /**
   * Kept as java.sql.Date but written through setTimestamp with the full millisecond value. The
   * plain setter passes it through SQLLanguageHelper.simpleDateWithoutTime and the Extended setter
   * does not.
   */
  private Date fecHorAct;
  private boolean fecHorActNull=true;
  private boolean fecHorActModified=false;
  private long elemIntv;
  private boolean elemIntvNull=true;
  private boolean elemIntvModified=false;
  private String codModoFuncionam;
  private boolean codModoFuncionamNull=true;
  private boolean codModoFuncionamModified=false;
  private String codEstado;
  private boolean codEstadoNull=true;
  private boolean codEstadoModified=false;
  private long idCausa;
  private boolean idCausaNull=true;
  private boolean idCausaModified=false;
  private Timestamp fecNotIniTs;
  private boolean fecNotIniTsNull=true;
  private boolean fecNotIniTsModified=false;
  private Timestamp fecNotFinTs;
  private boolean fecNotFinTsNull=true;
  private boolean fecNotFinTsModified=false;
  private String descripcion;
  private boolean descripcionNull=true;
  private boolean descripcionModified=false;
  private long idSolic;
  private boolean idSolicNull=true;
  private boolean idSolicModified=false;
  private Timestamp fecGeneracionTs;
  private boolean fecGeneracionTsNull=true;
  private boolean fecGeneracionTsModified=false;
  /**
   * Boolean columns are written as NUMERIC 1 or 0 and read back with getBoolean, so the database
   * sees numbers while this object holds true or false.
   */
  private boolean indIndPot;
  private boolean indIndPotNull=true;
  private boolean indIndPotModified=false;
  private boolean indSfioro;
  private boolean indSfioroNull=true;
  private boolean indSfioroModified=false;
  private boolean flgAutom;
  private boolean flgAutomNull=true;
  private boolean flgAutomModified=false;
  private boolean origen;
  private boolean origenNull=true;
  private boolean origenModified=false;
  private String codRepos;
  private boolean codReposNull=true;
  private boolean codReposModified=false;
  private long numMinRepEmerg;
  private boolean numMinRepEmergNull=true;
  private boolean numMinRepEmergModified=false;
  private String codMotivacion;
  private boolean codMotivacionNull=true;
  private boolean codMotivacionModified=false;
  private Date fecHorIniRepos;
  private boolean fecHorIniReposNull=true;
  private boolean fecHorIniReposModified=false;
  private Date fecHorFinRepos;
  private boolean fecHorFinReposNull=true;
  private boolean fecHorFinReposModified=false;
  private String notaEjercicio;
  private boolean notaEjercicioNull=true;
  private boolean notaEjercicioModified=false;
  private Timestamp fecNotaTs;
  private boolean fecNotaTsNull=true;
  private boolean fecNotaTsModified=false;
  private Timestamp fecFinNotaTs;
  private boolean fecFinNotaTsNull=true;
  private boolean fecFinNotaTsModified=false;
  private String codTipoInterrupcion;
  private boolean codTipoInterrupcionNull=true;
  private boolean codTipoInterrupcionModified=false;
  private String neomante;
  private boolean neomanteNull=true;
  private boolean neomanteModified=false;

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getIdIndInst(){
    // Returns 0 when the column is null, so callers that must tell a stored 0 from SQL NULL have
    // to ask isNullIdIndInst as well.
    return idIndInst;
  }
  public void setIdIndInst(long _idIndInst){
    // Any value, 0 included, clears the Null flag and marks the column Modified, so the next
    // insert or update writes it.
    idIndInst = _idIndInst;
    idIndInstModified = true;
    idIndInstNull = false;
  }
  public void setNullIdIndInst(){
    // The value is zeroed and Modified is set, so insert or update binds SQL NULL for this column
    // rather than skipping it.
    idIndInst = 0;
    idIndInstModified = true;
    idIndInstNull = true;
  }
  /**
  *** sumIdIndInst
  *** Sumatoria
  **/
  public static double sumIdIndInst(Connection _connection, String _where) throws SQLException
  {
    // Sums ID_IND_INST over the rows matched by the WHERE text through sumByCriteria, which
    // returns 0.0 when no row matches.
    return sumByCriteria(_connection, _where, "ID_IND_INST");
  }

  /**
  *** isNullIdIndInst
  *** 
  *** Return:
  ***  true:  El valor de idIndInst es null.
  ***  false: El valor de idIndInst es not null.
  **/
  public boolean isNullIdIndInst(){
    // The only reliable null test for this column, because getIdIndInst returns 0 both for null
    // and for a real zero.
    return idIndInstNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodIndInst(){
    // Returns "" both for a null value and for the literal text "null", so the getter cannot tell
    // these apart from an empty string. isNullCodIndInst reports the real state.
    if(codIndInst == null) {
      return "";
    } else {
      if(codIndInst.equals("null")) {
        return "";
      }
    }
    return codIndInst;
  }
  public void setCodIndInst(String _codIndInst){
    codIndInst = _codIndInst;
    codIndInstModified = true;
    // The Null flag follows the argument, so passing null here has the same effect as
    // setNullCodIndInst.
    codIndInstNull = (codIndInst == null);
  }
  public void setNullCodIndInst(){
    // Marks the column Modified, so the next insert or update writes NULL into COD_IND_INST.
    codIndInst = null;
    codIndInstModified = true;
    codIndInstNull = true;
  }

  /**
  *** isNullCodIndInst
  *** 
  *** Return:
  ***  true:  El valor de codIndInst es null.
  ***  false: El valor de codIndInst es not null.
  **/
  public boolean isNullCodIndInst(){
    // Reports the flag kept by the setters and by loadResultSet. A stored text "null" still counts
    // as not null here, even though getCodIndInst returns "" for it.
    return codIndInstNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getElemInd(){
    return elemInd;
  }
  public void setElemInd(long _elemInd){
    elemInd = _elemInd;
    elemIndModified = true;
    elemIndNull = false;
  }
  public void setNullElemInd(){
    elemInd = 0;
    elemIndModified = true;
    elemIndNull = true;
  }
  /**
  *** sumElemInd
  *** Sumatoria
  **/
  public static double sumElemInd(Connection _connection, String _where) throws SQLException
  {
    // Same delegation as sumIdIndInst, for ELEM_IND. Null cells are ignored by SUM, and an
    // all-null or empty match gives 0.0.
    return sumByCriteria(_connection, _where, "ELEM_IND");
  }

  /**
  *** isNullElemInd
  *** 
  *** Return:
  ***  true:  El valor de elemInd es null.
  ***  false: El valor de elemInd es not null.
  **/
  public boolean isNullElemInd(){
    return elemIndNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecIniTs(){
    // Returns the stored Timestamp object itself. A caller that mutates it changes this object's
    // value without setting the Modified flag, so update will not send the change.
    return fecIniTs;
  }
  public void setFecIniTs(Timestamp _fecIniTs){
    // Stores the caller's reference as given, and null here is treated like setNullFecIniTs.
    fecIniTs = _fecIniTs;
    fecIniTsModified = true;
    fecIniTsNull = (fecIniTs == null);
  }
  public void setNullFecIniTs(){
    fecIniTs = null;
    fecIniTsModified = true;
    fecIniTsNull = true;
  }

  /**
  *** isNullFecIniTs
  *** 
  *** Return:
  ***  true:  El valor de fecIniTs es null.
  ***  false: El valor de fecIniTs es not null.
  **/
  public boolean isNullFecIniTs(){
    return fecIniTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecFinTs(){
    return fecFinTs;
  }
  public void setFecFinTs(Timestamp _fecFinTs){
    fecFinTs = _fecFinTs;
    fecFinTsModified = true;
    fecFinTsNull = (fecFinTs == null);
  }
  public void setNullFecFinTs(){
    fecFinTs = null;
    fecFinTsModified = true;
    fecFinTsNull = true;
  }

  /**
  *** isNullFecFinTs
  *** 
  *** Return:
  ***  true:  El valor de fecFinTs es null.
  ***  false: El valor de fecFinTs es not null.
  **/
  public boolean isNullFecFinTs(){
    return fecFinTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getOptimistLock(){
    // The version that update and delete compare against OPTIMIST_LOCK in the database. It is 1
    // right after insert or insertAll succeeds.
    return optimistLock;
  }
  public void setOptimistLock(long _optimistLock){
    // Changing this by hand changes which stored version update and delete will match, so a wrong
    // value makes them throw GcgcCorruptedRegisterException. The Modified flag set here is never
    // read by insert or update, which handle OPTIMIST_LOCK on their own.
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void setNullOptimistLock(){
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
  *** sumOptimistLock
  *** Sumatoria
  **/
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    // Sums the version numbers of the matched rows. Each version cycles between 1 and 99, as
    // update shows.
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
  *** isNullOptimistLock
  *** 
  *** Return:
  ***  true:  El valor de optimistLock es null.
  ***  false: El valor de optimistLock es not null.
  **/
  public boolean isNullOptimistLock(){
    return optimistLockNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodUsuarioAct(){
    // Same rule as getCodIndInst: null and the literal text "null" both come back as "".
    if(codUsuarioAct == null) {
      return "";
    } else {
      if(codUsuarioAct.equals("null")) {
        return "";
      }
    }
    return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct){
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // A null argument sets the Null flag, so insert and update bind VARCHAR NULL for
    // COD_USUARIO_ACT.
    codUsuarioActNull = (codUsuarioAct == null);
  }
  public void setNullCodUsuarioAct(){
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
  *** isNullCodUsuarioAct
  *** 
  *** Return:
  ***  true:  El valor de codUsuarioAct es null.
  ***  false: El valor de codUsuarioAct es not null.
  **/
  public boolean isNullCodUsuarioAct(){
    return codUsuarioActNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Date getFecHorAct(){
    // Returns the stored Date reference, which may be the object passed to setFecHorActExtended
    // unchanged.
    return fecHorAct;
  }
  public void setFecHorAct(Date _fecHorAct){
    // The argument goes through SQLLanguageHelper.simpleDateWithoutTime before being stored, and
    // the Null flag is computed from the helper's result rather than from the argument.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  public void setFecHorActExtended(Date _fecHorAct){
    // Stores the argument as given, without the helper call made by setFecHorAct. copy uses this
    // form so the value carried over is not processed a second time.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  public void setNullFecHorAct(){
    // A later insert or update binds this as a DATE-typed NULL, while a non-null value is sent as
    // a Timestamp.
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
  *** isNullFecHorAct
  *** 
  *** Return:
  ***  true:  El valor de fecHorAct es null.
  ***  false: El valor de fecHorAct es not null.
  **/
  public boolean isNullFecHorAct(){
    return fecHorActNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getElemIntv(){
    // Returns 0 for a null column, as with the other long fields.
    return elemIntv;
  }
  public void setElemIntv(long _elemIntv){
    elemIntv = _elemIntv;
    elemIntvModified = true;
    elemIntvNull = false;
  }
  public void setNullElemIntv(){
    elemIntv = 0;
    elemIntvModified = true;
    elemIntvNull = true;
  }
  /**
  *** sumElemIntv
  *** Sumatoria
  **/
  public static double sumElemIntv(Connection _connection, String _where) throws SQLException
  {
    // Delegates to sumByCriteria with column ELEM_INTV.
    return sumByCriteria(_connection, _where, "ELEM_INTV");
  }

  /**
  *** isNullElemIntv
  *** 
  *** Return:
  ***  true:  El valor de elemIntv es null.
  ***  false: El valor de elemIntv es not null.
  **/
  public boolean isNullElemIntv(){
    return elemIntvNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodModoFuncionam(){
    // Returns "" for null or for the text "null", like the other string getters.
    if(codModoFuncionam == null) {
      return "";
    } else {
      if(codModoFuncionam.equals("null")) {
        return "";
      }
    }
    return codModoFuncionam;
  }
  public void setCodModoFuncionam(String _codModoFuncionam){
    codModoFuncionam = _codModoFuncionam;
    codModoFuncionamModified = true;
    codModoFuncionamNull = (codModoFuncionam == null);
  }
  public void setNullCodModoFuncionam(){
    codModoFuncionam = null;
    codModoFuncionamModified = true;
    codModoFuncionamNull = true;
  }

  /**
  *** isNullCodModoFuncionam
  *** 
  *** Return:
  ***  true:  El valor de codModoFuncionam es null.
  ***  false: El valor de codModoFuncionam es not null.
  **/
  public boolean isNullCodModoFuncionam(){
    return codModoFuncionamNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodEstado(){
    // Same empty-string rule; use isNullCodEstado to tell a null state from an empty one.
    if(codEstado == null) {
      return "";
    } else {
      if(codEstado.equals("null")) {
        return "";
      }
    }
    return codEstado;
  }
  public void setCodEstado(String _codEstado){
    codEstado = _codEstado;
    codEstadoModified = true;
    codEstadoNull = (codEstado == null);
  }
  public void setNullCodEstado(){
    codEstado = null;
    codEstadoModified = true;
    codEstadoNull = true;
  }

  /**
  *** isNullCodEstado
  *** 
  *** Return:
  ***  true:  El valor de codEstado es null.
  ***  false: El valor de codEstado es not null.
  **/
  public boolean isNullCodEstado(){
    return codEstadoNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getIdCausa(){
    // Returns 0 for a null column, so isNullIdCausa is needed to tell SQL NULL from a cause id of
    // 0.
    return idCausa;
  }
  public void setIdCausa(long _idCausa){
    idCausa = _idCausa;
    idCausaModified = true;
    idCausaNull = false;
  }
  public void setNullIdCausa(){
    idCausa = 0;
    idCausaModified = true;
    idCausaNull = true;
  }
  /**
  *** sumIdCausa
  *** Sumatoria
  **/
  public static double sumIdCausa(Connection _connection, String _where) throws SQLException
  {
    // Sums ID_CAUSA through sumByCriteria.
    return sumByCriteria(_connection, _where, "ID_CAUSA");
  }

  /**
  *** isNullIdCausa
  *** 
  *** Return:
  ***  true:  El valor de idCausa es null.
  ***  false: El valor de idCausa es not null.
  **/
  public boolean isNullIdCausa(){
    return idCausaNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecNotIniTs(){
    // Returns the stored Timestamp reference, so mutating it bypasses the Modified flag.
    return fecNotIniTs;
  }
  public void setFecNotIniTs(Timestamp _fecNotIniTs){
    fecNotIniTs = _fecNotIniTs;
    fecNotIniTsModified = true;
    fecNotIniTsNull = (fecNotIniTs == null);
  }
  public void setNullFecNotIniTs(){
    fecNotIniTs = null;
    fecNotIniTsModified = true;
    fecNotIniTsNull = true;
  }

  /**
  *** isNullFecNotIniTs
  *** 
  *** Return:
  ***  true:  El valor de fecNotIniTs es null.
  ***  false: El valor de fecNotIniTs es not null.
  **/
  public boolean isNullFecNotIniTs(){
    return fecNotIniTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecNotFinTs(){
    // Same reference-returning rule as getFecNotIniTs.
    return fecNotFinTs;
  }
  public void setFecNotFinTs(Timestamp _fecNotFinTs){
    fecNotFinTs = _fecNotFinTs;
    fecNotFinTsModified = true;
    fecNotFinTsNull = (fecNotFinTs == null);
  }
  public void setNullFecNotFinTs(){
    fecNotFinTs = null;
    fecNotFinTsModified = true;
    fecNotFinTsNull = true;
  }

  /**
  *** isNullFecNotFinTs
  *** 
  *** Return:
  ***  true:  El valor de fecNotFinTs es null.
  ***  false: El valor de fecNotFinTs es not null.
  **/
  public boolean isNullFecNotFinTs(){
    return fecNotFinTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getDescripcion(){
    // Returns "" for null or for the literal text "null".
    if(descripcion == null) {
      return "";
    } else {
      if(descripcion.equals("null")) {
        return "";
      }
    }
    return descripcion;
  }
  public void setDescripcion(String _descripcion){
    descripcion = _descripcion;
    descripcionModified = true;
    descripcionNull = (descripcion == null);
  }
  public void setNullDescripcion(){
    descripcion = null;
    descripcionModified = true;
    descripcionNull = true;
  }

  /**
  *** isNullDescripcion
  *** 
  *** Return:
  ***  true:  El valor de descripcion es null.
  ***  false: El valor de descripcion es not null.
  **/
  public boolean isNullDescripcion(){
    return descripcionNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getIdSolic(){
    // Returns 0 when ID_SOLIC is null.
    return idSolic;
  }
  public void setIdSolic(long _idSolic){
    idSolic = _idSolic;
    idSolicModified = true;
    idSolicNull = false;
  }
  public void setNullIdSolic(){
    idSolic = 0;
    idSolicModified = true;
    idSolicNull = true;
  }
  /**
  *** sumIdSolic
  *** Sumatoria
  **/
  public static double sumIdSolic(Connection _connection, String _where) throws SQLException
  {
    // Sums ID_SOLIC through sumByCriteria.
    return sumByCriteria(_connection, _where, "ID_SOLIC");
  }

  /**
  *** isNullIdSolic
  *** 
  *** Return:
  ***  true:  El valor de idSolic es null.
  ***  false: El valor de idSolic es not null.
  **/
  public boolean isNullIdSolic(){
    return idSolicNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecGeneracionTs(){
    // Returns the stored Timestamp reference.
    return fecGeneracionTs;
  }
  public void setFecGeneracionTs(Timestamp _fecGeneracionTs){
    fecGeneracionTs = _fecGeneracionTs;
    fecGeneracionTsModified = true;
    fecGeneracionTsNull = (fecGeneracionTs == null);
  }
  public void setNullFecGeneracionTs(){
    fecGeneracionTs = null;
    fecGeneracionTsModified = true;
    fecGeneracionTsNull = true;
  }

  /**
  *** isNullFecGeneracionTs
  *** 
  *** Return:
  ***  true:  El valor de fecGeneracionTs es null.
  ***  false: El valor de fecGeneracionTs es not null.
  **/
  public boolean isNullFecGeneracionTs(){
    return fecGeneracionTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public boolean getIndIndPot(){
    // Returns false when the column is null, so only isNullIndIndPot separates a null flag from a
    // stored 0.
    return indIndPot;
  }
  public void setIndIndPot(boolean _indIndPot){
    // Either value clears the Null flag, and insert or update then binds 1 for true or 0 for
    // false.
    indIndPot = _indIndPot;
    indIndPotModified = true;
    indIndPotNull = false;
  }
  public void setNullIndIndPot(){
    // Sets the value to false and marks it Modified, so insert or update binds a NUMERIC NULL
    // here, not 0.
    indIndPot = false;
    indIndPotModified = true;
    indIndPotNull = true;
  }
  /**
  *** sumIndIndPot
  *** Sumatoria
  **/
  public static double sumIndIndPot(Connection _connection, String _where) throws SQLException
  {
    // This class writes 1 or 0 into IND_IND_POT, so over rows written that way the sum equals the
    // number of matched rows where the flag is true. For example, three true rows and two false
    // give 3.0.
    return sumByCriteria(_connection, _where, "IND_IND_POT");
  }

  /**
  *** isNullIndIndPot
  *** 
  *** Return:
  ***  true:  El valor de indIndPot es null.
  ***  false: El valor de indIndPot es not null.
  **/
  public boolean isNullIndIndPot(){
    return indIndPotNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public boolean getIndSfioro(){
    // Returns false for a null column.
    return indSfioro;
  }
  public void setIndSfioro(boolean _indSfioro){
    indSfioro = _indSfioro;
    indSfioroModified = true;
    indSfioroNull = false;
  }
  public void setNullIndSfioro(){
    indSfioro = false;
    indSfioroModified = true;
    indSfioroNull = true;
  }
  /**
  *** sumIndSfioro
  *** Sumatoria
  **/
  public static double sumIndSfioro(Connection _connection, String _where) throws SQLException
  {
    // Sums IND_SFIORO. Over rows holding 1 or 0 it counts the true ones.
    return sumByCriteria(_connection, _where, "IND_SFIORO");
  }

  /**
  *** isNullIndSfioro
  *** 
  *** Return:
  ***  true:  El valor de indSfioro es null.
  ***  false: El valor de indSfioro es not null.
  **/
  public boolean isNullIndSfioro(){
    return indSfioroNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public boolean getFlgAutom(){
    // Returns false for a null column.
    return flgAutom;
  }
  public void setFlgAutom(boolean _flgAutom){
    flgAutom = _flgAutom;
    flgAutomModified = true;
    flgAutomNull = false;
  }
  public void setNullFlgAutom(){
    flgAutom = false;
    flgAutomModified = true;
    flgAutomNull = true;
  }
  /**
  *** sumFlgAutom
  *** Sumatoria
  **/
  public static double sumFlgAutom(Connection _connection, String _where) throws SQLException
  {
    // Sums FLG_AUTOM. Over 1 or 0 values it counts the rows where the flag is set.
    return sumByCriteria(_connection, _where, "FLG_AUTOM");
  }

  /**
  *** isNullFlgAutom
  *** 
  *** Return:
  ***  true:  El valor de flgAutom es null.
  ***  false: El valor de flgAutom es not null.
  **/
  public boolean isNullFlgAutom(){
    return flgAutomNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public boolean getOrigen(){
    // Returns false for a null column.
    return origen;
  }
  public void setOrigen(boolean _origen){
    origen = _origen;
    origenModified = true;
    origenNull = false;
  }
  public void setNullOrigen(){
    origen = false;
    origenModified = true;
    origenNull = true;
  }
  /**
  *** sumOrigen
  *** Sumatoria
  **/
  public static double sumOrigen(Connection _connection, String _where) throws SQLException
  {
    // Sums ORIGEN, which this class stores as 1 or 0.
    return sumByCriteria(_connection, _where, "ORIGEN");
  }

  /**
  *** isNullOrigen
  *** 
  *** Return:
  ***  true:  El valor de origen es null.
  ***  false: El valor de origen es not null.
  **/
  public boolean isNullOrigen(){
    return origenNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodRepos(){
    // Returns "" for null or for the text "null".
    if(codRepos == null) {
      return "";
    } else {
      if(codRepos.equals("null")) {
        return "";
      }
    }
    return codRepos;
  }
  public void setCodRepos(String _codRepos){
    codRepos = _codRepos;
    codReposModified = true;
    codReposNull = (codRepos == null);
  }
  public void setNullCodRepos(){
    codRepos = null;
    codReposModified = true;
    codReposNull = true;
  }

  /**
  *** isNullCodRepos
  *** 
  *** Return:
  ***  true:  El valor de codRepos es null.
  ***  false: El valor de codRepos es not null.
  **/
  public boolean isNullCodRepos(){
    return codReposNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public long getNumMinRepEmerg(){
    // Returns 0 when NUM_MIN_REP_EMERG is null.
    return numMinRepEmerg;
  }
  public void setNumMinRepEmerg(long _numMinRepEmerg){
    numMinRepEmerg = _numMinRepEmerg;
    numMinRepEmergModified = true;
    numMinRepEmergNull = false;
  }
  public void setNullNumMinRepEmerg(){
    numMinRepEmerg = 0;
    numMinRepEmergModified = true;
    numMinRepEmergNull = true;
  }
  /**
  *** sumNumMinRepEmerg
  *** Sumatoria
  **/
  public static double sumNumMinRepEmerg(Connection _connection, String _where) throws SQLException
  {
    // Sums NUM_MIN_REP_EMERG through sumByCriteria. The result is a double, so very large totals
    // may lose exactness.
    return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
  }

  /**
  *** isNullNumMinRepEmerg
  *** 
  *** Return:
  ***  true:  El valor de numMinRepEmerg es null.
  ***  false: El valor de numMinRepEmerg es not null.
  **/
  public boolean isNullNumMinRepEmerg(){
    return numMinRepEmergNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodMotivacion(){
    // Returns "" for null or for the text "null".
    if(codMotivacion == null) {
      return "";
    } else {
      if(codMotivacion.equals("null")) {
        return "";
      }
    }
    return codMotivacion;
  }
  public void setCodMotivacion(String _codMotivacion){
    codMotivacion = _codMotivacion;
    codMotivacionModified = true;
    codMotivacionNull = (codMotivacion == null);
  }
  public void setNullCodMotivacion(){
    codMotivacion = null;
    codMotivacionModified = true;
    codMotivacionNull = true;
  }

  /**
  *** isNullCodMotivacion
  *** 
  *** Return:
  ***  true:  El valor de codMotivacion es null.
  ***  false: El valor de codMotivacion es not null.
  **/
  public boolean isNullCodMotivacion(){
    return codMotivacionNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Date getFecHorIniRepos(){
    // Returns the stored Date reference.
    return fecHorIniRepos;
  }
  public void setFecHorIniRepos(Date _fecHorIniRepos){
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the Null flag is taken
    // from the helper's result.
    fecHorIniRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniRepos);
    fecHorIniReposModified = true;
    fecHorIniReposNull = (fecHorIniRepos == null);
  }
  public void setFecHorIniReposExtended(Date _fecHorIniRepos){
    // Stores the argument unchanged, which is the path copy uses.
    fecHorIniRepos = _fecHorIniRepos;
    fecHorIniReposModified = true;
    fecHorIniReposNull = (fecHorIniRepos == null);
  }
  public void setNullFecHorIniRepos(){
    fecHorIniRepos = null;
    fecHorIniReposModified = true;
    fecHorIniReposNull = true;
  }

  /**
  *** isNullFecHorIniRepos
  *** 
  *** Return:
  ***  true:  El valor de fecHorIniRepos es null.
  ***  false: El valor de fecHorIniRepos es not null.
  **/
  public boolean isNullFecHorIniRepos(){
    return fecHorIniReposNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Date getFecHorFinRepos(){
    // Returns the stored Date reference.
    return fecHorFinRepos;
  }
  public void setFecHorFinRepos(Date _fecHorFinRepos){
    // Same helper call as setFecHorIniRepos, for the end of the reposition interval column.
    fecHorFinRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinRepos);
    fecHorFinReposModified = true;
    fecHorFinReposNull = (fecHorFinRepos == null);
  }
  public void setFecHorFinReposExtended(Date _fecHorFinRepos){
    // Stores the argument unchanged, skipping the helper.
    fecHorFinRepos = _fecHorFinRepos;
    fecHorFinReposModified = true;
    fecHorFinReposNull = (fecHorFinRepos == null);
  }
  public void setNullFecHorFinRepos(){
    fecHorFinRepos = null;
    fecHorFinReposModified = true;
    fecHorFinReposNull = true;
  }

  /**
  *** isNullFecHorFinRepos
  *** 
  *** Return:
  ***  true:  El valor de fecHorFinRepos es null.
  ***  false: El valor de fecHorFinRepos es not null.
  **/
  public boolean isNullFecHorFinRepos(){
    return fecHorFinReposNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getNotaEjercicio(){
    // Returns "" for null or for the text "null".
    if(notaEjercicio == null) {
      return "";
    } else {
      if(notaEjercicio.equals("null")) {
        return "";
      }
    }
    return notaEjercicio;
  }
  public void setNotaEjercicio(String _notaEjercicio){
    notaEjercicio = _notaEjercicio;
    notaEjercicioModified = true;
    notaEjercicioNull = (notaEjercicio == null);
  }
  public void setNullNotaEjercicio(){
    notaEjercicio = null;
    notaEjercicioModified = true;
    notaEjercicioNull = true;
  }

  /**
  *** isNullNotaEjercicio
  *** 
  *** Return:
  ***  true:  El valor de notaEjercicio es null.
  ***  false: El valor de notaEjercicio es not null.
  **/
  public boolean isNullNotaEjercicio(){
    return notaEjercicioNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecNotaTs(){
    // Returns the stored Timestamp reference.
    return fecNotaTs;
  }
  public void setFecNotaTs(Timestamp _fecNotaTs){
    fecNotaTs = _fecNotaTs;
    fecNotaTsModified = true;
    fecNotaTsNull = (fecNotaTs == null);
  }
  public void setNullFecNotaTs(){
    fecNotaTs = null;
    fecNotaTsModified = true;
    fecNotaTsNull = true;
  }

  /**
  *** isNullFecNotaTs
  *** 
  *** Return:
  ***  true:  El valor de fecNotaTs es null.
  ***  false: El valor de fecNotaTs es not null.
  **/
  public boolean isNullFecNotaTs(){
    return fecNotaTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public Timestamp getFecFinNotaTs(){
    // Returns the stored Timestamp reference.
    return fecFinNotaTs;
  }
  public void setFecFinNotaTs(Timestamp _fecFinNotaTs){
    fecFinNotaTs = _fecFinNotaTs;
    fecFinNotaTsModified = true;
    fecFinNotaTsNull = (fecFinNotaTs == null);
  }
  public void setNullFecFinNotaTs(){
    fecFinNotaTs = null;
    fecFinNotaTsModified = true;
    fecFinNotaTsNull = true;
  }

  /**
  *** isNullFecFinNotaTs
  *** 
  *** Return:
  ***  true:  El valor de fecFinNotaTs es null.
  ***  false: El valor de fecFinNotaTs es not null.
  **/
  public boolean isNullFecFinNotaTs(){
    return fecFinNotaTsNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getCodTipoInterrupcion(){
    // Returns "" for null or for the text "null".
    if(codTipoInterrupcion == null) {
      return "";
    } else {
      if(codTipoInterrupcion.equals("null")) {
        return "";
      }
    }
    return codTipoInterrupcion;
  }
  public void setCodTipoInterrupcion(String _codTipoInterrupcion){
    codTipoInterrupcion = _codTipoInterrupcion;
    codTipoInterrupcionModified = true;
    codTipoInterrupcionNull = (codTipoInterrupcion == null);
  }
  public void setNullCodTipoInterrupcion(){
    codTipoInterrupcion = null;
    codTipoInterrupcionModified = true;
    codTipoInterrupcionNull = true;
  }

  /**
  *** isNullCodTipoInterrupcion
  *** 
  *** Return:
  ***  true:  El valor de codTipoInterrupcion es null.
  ***  false: El valor de codTipoInterrupcion es not null.
  **/
  public boolean isNullCodTipoInterrupcion(){
    return codTipoInterrupcionNull;
  }

  /***
  *** Funciones que acceden a propiedades del objeto
  ***/

  public String getNeomante(){
    // Returns "" for null or for the text "null".
    if(neomante == null) {
      return "";
    } else {
      if(neomante.equals("null")) {
        return "";
      }
    }
    return neomante;
  }
  public void setNeomante(String _neomante){
    neomante = _neomante;
    neomanteModified = true;
    neomanteNull = (neomante == null);
  }
  public void setNullNeomante(){
    neomante = null;
    neomanteModified = true;
    neomanteNull = true;
  }

  /**
  *** isNullNeomante
  *** 
  *** Return:
  ***  true:  El valor de neomante es null.
  ***  false: El valor de neomante es not null.
  **/
  public boolean isNullNeomante(){
    return neomanteNull;
  }

  /**
  *** copy
  ***
  *** Return:
  ***   <CenopeGestIndInst>
  **/
  public CenopeGestIndInst copy()
  {
    // The copy is built only through public setters, so every Modified flag of the new object ends
    // up true whatever the source's flags were. Inserting or updating the copy therefore writes
    // every column. OPTIMIST_LOCK is copied too, so an update of the copy matches the same stored
    // version as the source.
    CenopeGestIndInst newObj = new CenopeGestIndInst();

    // idIndInst
    if(idIndInstNull) {
      newObj.setNullIdIndInst();
    } else {
      // For a source value of 0 with the Null flag clear, the copy gets 0 and a clear Null flag,
      // not a null.
      newObj.setIdIndInst(getIdIndInst());
    }

    // codIndInst
    if(codIndInstNull) {
      newObj.setNullCodIndInst();
    } else {
      // Goes through getCodIndInst, so a source value of literal text "null" whose Null flag is
      // clear becomes "" in the copy. The same holds for each string column below.
      newObj.setCodIndInst(getCodIndInst());
    }

    // elemInd
    if(elemIndNull) {
      newObj.setNullElemInd();
    } else {
      newObj.setElemInd(getElemInd());
    }

    // fecIniTs
    if(fecIniTsNull) {
      newObj.setNullFecIniTs();
    } else {
      // The copy shares the same Timestamp object as the source, because both the getter and the
      // setter pass the reference through. The other timestamp columns below work the same way.
      newObj.setFecIniTs(getFecIniTs());
    }

    // fecFinTs
    if(fecFinTsNull) {
      newObj.setNullFecFinTs();
    } else {
      newObj.setFecFinTs(getFecFinTs());
    }

    // optimistLock
    if(optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      // Copies the version as well, so the copy's update or delete targets the same stored
      // OPTIMIST_LOCK as the source.
      newObj.setOptimistLock(getOptimistLock());
    }

    // codUsuarioAct
    if(codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }

    // fecHorAct
    if(fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      // Uses the Extended setter so the stored Date reaches the copy as is, without a second pass
      // through SQLLanguageHelper.simpleDateWithoutTime.
      newObj.setFecHorActExtended(getFecHorAct());
    }

    // elemIntv
    if(elemIntvNull) {
      newObj.setNullElemIntv();
    } else {
      newObj.setElemIntv(getElemIntv());
    }

    // codModoFuncionam
    if(codModoFuncionamNull) {
      newObj.setNullCodModoFuncionam();
    } else {
      newObj.setCodModoFuncionam(getCodModoFuncionam());
    }

    // codEstado
    if(codEstadoNull) {
      newObj.setNullCodEstado();
    } else {
      newObj.setCodEstado(getCodEstado());
    }

    // idCausa
    if(idCausaNull) {
      newObj.setNullIdCausa();
    } else {
      newObj.setIdCausa(getIdCausa());
    }

    // fecNotIniTs
    if(fecNotIniTsNull) {
      newObj.setNullFecNotIniTs();
    } else {
      newObj.setFecNotIniTs(getFecNotIniTs());
    }

    // fecNotFinTs
    if(fecNotFinTsNull) {
      newObj.setNullFecNotFinTs();
    } else {
      newObj.setFecNotFinTs(getFecNotFinTs());
    }

    // descripcion
    if(descripcionNull) {
      newObj.setNullDescripcion();
    } else {
      newObj.setDescripcion(getDescripcion());
    }

    // idSolic
    if(idSolicNull) {
      newObj.setNullIdSolic();
    } else {
      newObj.setIdSolic(getIdSolic());
    }

    // fecGeneracionTs
    if(fecGeneracionTsNull) {
      newObj.setNullFecGeneracionTs();
    } else {
      newObj.setFecGeneracionTs(getFecGeneracionTs());
    }

    // indIndPot
    if(indIndPotNull) {
      newObj.setNullIndIndPot();
    } else {
      // Boolean columns copy through their setters, so false with a clear Null flag stays a real
      // false rather than becoming null.
      newObj.setIndIndPot(getIndIndPot());
    }

    // indSfioro
    if(indSfioroNull) {
      newObj.setNullIndSfioro();
    } else {
      newObj.setIndSfioro(getIndSfioro());
    }

    // flgAutom
    if(flgAutomNull) {
      newObj.setNullFlgAutom();
    } else {
      newObj.setFlgAutom(getFlgAutom());
    }

    // origen
    if(origenNull) {
      newObj.setNullOrigen();
    } else {
      newObj.setOrigen(getOrigen());
    }

    // codRepos
    if(codReposNull) {
      newObj.setNullCodRepos();
    } else {
      newObj.setCodRepos(getCodRepos());
    }

    // numMinRepEmerg
    if(numMinRepEmergNull) {
      newObj.setNullNumMinRepEmerg();
    } else {
      newObj.setNumMinRepEmerg(getNumMinRepEmerg());
    }

    // codMotivacion
    if(codMotivacionNull) {
      newObj.setNullCodMotivacion();
    } else {
      newObj.setCodMotivacion(getCodMotivacion());
    }

    // fecHorIniRepos
    if(fecHorIniReposNull) {
      newObj.setNullFecHorIniRepos();
    } else {
      // Extended setter again, for the same reason as fecHorAct. fecHorFinRepos below does the
      // same.
      newObj.setFecHorIniReposExtended(getFecHorIniRepos());
    }

    // fecHorFinRepos
    if(fecHorFinReposNull) {
      newObj.setNullFecHorFinRepos();
    } else {
      newObj.setFecHorFinReposExtended(getFecHorFinRepos());
    }

    // notaEjercicio
    if(notaEjercicioNull) {
      newObj.setNullNotaEjercicio();
    } else {
      newObj.setNotaEjercicio(getNotaEjercicio());
    }

    // fecNotaTs
    if(fecNotaTsNull) {
      newObj.setNullFecNotaTs();
    } else {
      newObj.setFecNotaTs(getFecNotaTs());
    }

    // fecFinNotaTs
    if(fecFinNotaTsNull) {
      newObj.setNullFecFinNotaTs();
    } else {
      newObj.setFecFinNotaTs(getFecFinNotaTs());
    }

    // codTipoInterrupcion
    if(codTipoInterrupcionNull) {
      newObj.setNullCodTipoInterrupcion();
    } else {
      newObj.setCodTipoInterrupcion(getCodTipoInterrupcion());
    }

    // neomante
    if(neomanteNull) {
      newObj.setNullNeomante();
    } else {
      newObj.setNeomante(getNeomante());
    }

    // The new object shares Timestamp and Date references with this one but has its own flags.
    return newObj;
  }

  /**
  *** resetModifiedFlags
  ***
  *** Inicializa los flags de modificación
  *** 
  **/
  protected void resetModifiedFlags(){
    // idIndInst
    idIndInstModified = false;

    // codIndInst
    codIndInstModified = false;

    // elemInd
    elemIndModified = false;

    // fecIniTs
    fecIniTsModified = false;

    // fecFinTs
    fecFinTsModified = false;

    // optimistLock
    optimistLockModified = false;

    // codUsuarioAct
    codUsuarioActModified = false;

    // fecHorAct
    fecHorActModified = false;

    // elemIntv
    elemIntvModified = false;

    // codModoFuncionam
    codModoFuncionamModified = false;

    // codEstado
    codEstadoModified = false;

    // idCausa
    idCausaModified = false;

    // fecNotIniTs
    fecNotIniTsModified = false;

    // fecNotFinTs
    fecNotFinTsModified = false;

    // descripcion
    descripcionModified = false;

    // idSolic
    idSolicModified = false;

    // fecGeneracionTs
    fecGeneracionTsModified = false;

    // indIndPot
    indIndPotModified = false;

    // indSfioro
    indSfioroModified = false;

    // flgAutom
    flgAutomModified = false;

    // origen
    origenModified = false;

    // codRepos
    codReposModified = false;

    // numMinRepEmerg
    numMinRepEmergModified = false;

    // codMotivacion
    codMotivacionModified = false;

    // fecHorIniRepos
    fecHorIniReposModified = false;

    // fecHorFinRepos
    fecHorFinReposModified = false;

    // notaEjercicio
    notaEjercicioModified = false;

    // fecNotaTs
    fecNotaTsModified = false;

    // fecFinNotaTs
    fecFinNotaTsModified = false;

    // codTipoInterrupcion
    codTipoInterrupcionModified = false;

    // neomante
    neomanteModified = false;
  }

  /**
  *** setModifiedFlags
  ***
  *** Marca todos los flags como modificados
  *** 
  **/
  protected void setModifiedFlags(){
    // idIndInst
    idIndInstModified = true;

    // codIndInst
    codIndInstModified = true;

    // elemInd
    elemIndModified = true;

    // fecIniTs
    fecIniTsModified = true;

    // fecFinTs
    fecFinTsModified = true;

    // optimistLock
    optimistLockModified = true;

    // codUsuarioAct
    codUsuarioActModified = true;

    // fecHorAct
    fecHorActModified = true;

    // elemIntv
    elemIntvModified = true;

    // codModoFuncionam
    codModoFuncionamModified = true;

    // codEstado
    codEstadoModified = true;

    // idCausa
    idCausaModified = true;

    // fecNotIniTs
    fecNotIniTsModified = true;

    // fecNotFinTs
    fecNotFinTsModified = true;

    // descripcion
    descripcionModified = true;

    // idSolic
    idSolicModified = true;

    // fecGeneracionTs
    fecGeneracionTsModified = true;

    // indIndPot
    indIndPotModified = true;

    // indSfioro
    indSfioroModified = true;

    // flgAutom
    flgAutomModified = true;

    // origen
    origenModified = true;

    // codRepos
    codReposModified = true;

    // numMinRepEmerg
    numMinRepEmergModified = true;

    // codMotivacion
    codMotivacionModified = true;

    // fecHorIniRepos
    fecHorIniReposModified = true;

    // fecHorFinRepos
    fecHorFinReposModified = true;

    // notaEjercicio
    notaEjercicioModified = true;

    // fecNotaTs
    fecNotaTsModified = true;

    // fecFinNotaTs
    fecFinNotaTsModified = true;

    // codTipoInterrupcion
    codTipoInterrupcionModified = true;

    // neomante
    neomanteModified = true;

  }

  /**
  *** insert
  ***
  *** Inserta el registro correspondiente en la tabla
  *** 
  *** Solo incluye las columnas con el flag de modificado activo
  **/
  public boolean insert(final Connection _connection) throws SQLException {

    // Column names and placeholders are built in step, one pair per Modified column. Both buffers
    // get the same separator each time, so the Nth quoted name lines up with the Nth question
    // mark.
    StringBuffer strColumns = new StringBuffer(471);
    StringBuffer strValues = new StringBuffer(93);

    // Montar los nombres de columna y datos
    // a insertar en la tabla
    char cFirstTime = ' ';
    // The separator starts as a space and turns into a comma after the first chosen column, so the
    // list never starts with a comma. For example, if only COD_IND_INST and DESCRIPCION are
    // modified, the columns become "COD_IND_INST","DESCRIPCION","OPTIMIST_LOCK" and the values
    // ?,?,?.
    if(idIndInstModified){
      strColumns.append(cFirstTime);
      // Each name is wrapped in double quotes, which makes it a quoted SQL identifier. Its case
      // must then match the stored column name exactly.
      strColumns.append('"');
      strColumns.append("ID_IND_INST");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codIndInstModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_IND_INST");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(elemIndModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ELEM_IND");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecIniTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_INI_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecFinTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_FIN_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codUsuarioActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(elemIntvModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ELEM_INTV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codModoFuncionamModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_MODO_FUNCIONAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codEstadoModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(idCausaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecNotIniTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_NOT_INI_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecNotFinTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_NOT_FIN_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(descripcionModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESCRIPCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(idSolicModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SOLIC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecGeneracionTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_GENERACION_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(indIndPotModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_IND_POT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(indSfioroModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_SFIORO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(flgAutomModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FLG_AUTOM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(origenModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORIGEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codReposModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(numMinRepEmergModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_MIN_REP_EMERG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codMotivacionModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_MOTIVACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorIniReposModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_INI_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorFinReposModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_FIN_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(notaEjercicioModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NOTA_EJERCICIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecNotaTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_NOTA_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecFinNotaTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_FIN_NOTA_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codTipoInterrupcionModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_INTERRUPCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(neomanteModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NEOMANTE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended on every call, whatever the flags. With no Modified column the
    // statement inserts only that column.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // Montar la sentencia SQL
    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    // The sentence becomes INSERT INTO CENOPE_GEST_IND_INST( columns ) VALUES ( placeholders ), in
    // that fixed shape.
    strSentence.append("INSERT INTO CENOPE_GEST_IND_INST");
    strSentence.append("(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    // Montar la ejecucion de la consulta SQL
    PreparedStatement ps = null;
    // Counts placeholders from 1. The bind blocks below must test the same flags in the same order
    // as the column loop above, or values shift into the wrong columns.
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());

      // idIndInst
      if(idIndInstModified){
        if(idIndInstNull){
          // A Modified column whose Null flag is set binds SQL NULL typed NUMERIC. An unmodified
          // column binds nothing and is left to the table's default.
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, idIndInst);
        }
        iIndex++;
      }

      // codIndInst
      if(codIndInstModified){
        if(codIndInstNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codIndInst);
        }
        iIndex++;
      }

      // elemInd
      if(elemIndModified){
        if(elemIndNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, elemInd);
        }
        iIndex++;
      }

      // fecIniTs
      if(fecIniTsModified){
        if(fecIniTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          // Binds the stored Timestamp object directly, so any sub-millisecond nanoseconds it
          // holds are sent as they are.
          ps.setTimestamp(iIndex, fecIniTs);
        }
        iIndex++;
      }

      // fecFinTs
      if(fecFinTsModified){
        if(fecFinTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecFinTs);
        }
        iIndex++;
      }

      // codUsuarioAct
      if(codUsuarioActModified){
        if(codUsuarioActNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }

      // fecHorAct
      if(fecHorActModified){
        if(fecHorActNull){
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else{
          // Null is declared as DATE, but a non-null value is sent as a Timestamp built from
          // getTime, so whatever time of day the Date holds reaches the database.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }

      // elemIntv
      if(elemIntvModified){
        if(elemIntvNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, elemIntv);
        }
        iIndex++;
      }

      // codModoFuncionam
      if(codModoFuncionamModified){
        if(codModoFuncionamNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codModoFuncionam);
        }
        iIndex++;
      }

      // codEstado
      if(codEstadoModified){
        if(codEstadoNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codEstado);
        }
        iIndex++;
      }

      // idCausa
      if(idCausaModified){
        if(idCausaNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, idCausa);
        }
        iIndex++;
      }

      // fecNotIniTs
      if(fecNotIniTsModified){
        if(fecNotIniTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecNotIniTs);
        }
        iIndex++;
      }

      // fecNotFinTs
      if(fecNotFinTsModified){
        if(fecNotFinTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecNotFinTs);
        }
        iIndex++;
      }

      // descripcion
      if(descripcionModified){
        if(descripcionNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, descripcion);
        }
        iIndex++;
      }

      // idSolic
      if(idSolicModified){
        if(idSolicNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, idSolic);
        }
        iIndex++;
      }

      // fecGeneracionTs
      if(fecGeneracionTsModified){
        if(fecGeneracionTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecGeneracionTs);
        }
        iIndex++;
      }

      // indIndPot
      if(indIndPotModified){
        if(indIndPotNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          // true is bound as 1 and false as 0, matching what loadResultSet reads back with
          // getBoolean.
          if(indIndPot){
            ps.setInt(iIndex, 1);
          }else{
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }

      // indSfioro
      if(indSfioroModified){
        if(indSfioroNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          if(indSfioro){
            ps.setInt(iIndex, 1);
          }else{
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }

      // flgAutom
      if(flgAutomModified){
        if(flgAutomNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          if(flgAutom){
            ps.setInt(iIndex, 1);
          }else{
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }

      // origen
      if(origenModified){
        if(origenNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          if(origen){
            ps.setInt(iIndex, 1);
          }else{
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }

      // codRepos
      if(codReposModified){
        if(codReposNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codRepos);
        }
        iIndex++;
      }

      // numMinRepEmerg
      if(numMinRepEmergModified){
        if(numMinRepEmergNull){
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else{
          ps.setLong(iIndex, numMinRepEmerg);
        }
        iIndex++;
      }

      // codMotivacion
      if(codMotivacionModified){
        if(codMotivacionNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codMotivacion);
        }
        iIndex++;
      }

      // fecHorIniRepos
      if(fecHorIniReposModified){
        if(fecHorIniReposNull){
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else{
          ps.setTimestamp(iIndex, new Timestamp(fecHorIniRepos.getTime()));
        }
        iIndex++;
      }

      // fecHorFinRepos
      if(fecHorFinReposModified){
        if(fecHorFinReposNull){
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else{
          ps.setTimestamp(iIndex, new Timestamp(fecHorFinRepos.getTime()));
        }
        iIndex++;
      }

      // notaEjercicio
      if(notaEjercicioModified){
        if(notaEjercicioNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, notaEjercicio);
        }
        iIndex++;
      }

      // fecNotaTs
      if(fecNotaTsModified){
        if(fecNotaTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecNotaTs);
        }
        iIndex++;
      }

      // fecFinNotaTs
      if(fecFinNotaTsModified){
        if(fecFinNotaTsNull){
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else{
          ps.setTimestamp(iIndex, fecFinNotaTs);
        }
        iIndex++;
      }

      // codTipoInterrupcion
      if(codTipoInterrupcionModified){
        if(codTipoInterrupcionNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, codTipoInterrupcion);
        }
        iIndex++;
      }

      // neomante
      if(neomanteModified){
        if(neomanteNull){
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else{
          ps.setString(iIndex, neomante);
        }
        iIndex++;
      }

      // The final placeholder is OPTIMIST_LOCK, always 1 for a new row. The field is set to 1
      // before executeUpdate, so it already reads 1 even if the insert then throws.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally{
      // Closes the statement on success and on failure alike, and any exception still propagates
      // to the caller.
      if(ps != null){
        ps.close();
      }
    }

    // Only reached when executeUpdate did not throw. After a failure the Modified flags stay set,
    // so a retry writes the same columns.
    resetModifiedFlags();

    // Returns true on every path that does not throw, so callers learn of failure only through
    // SQLException.
    return true;
  }

  /**
   * Binds every column of SQL_INSERT_ALL in its fixed order, ignoring the Modified flags. A column
   * never set is therefore written as NULL instead of being left to a table default.
   */
  public boolean insertAll(final Connection _connection) throws SQLException {

    // Montar la ejecucion de la consulta SQL
    PreparedStatement ps = null;
    // Placeholder counter. Each block below advances it exactly once, null or not, so positions
    // stay fixed at one per column.
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      // idIndInst
      if(idIndInstNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, idIndInst);
      }
      iIndex++;

      // codIndInst
      if(codIndInstNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codIndInst);
      }
      iIndex++;

      // elemInd
      if(elemIndNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, elemInd);
      }
      iIndex++;

      // fecIniTs
      if(fecIniTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        // Rewraps the Timestamp through getTime, which keeps whole milliseconds only. For example,
        // 10:15:30.123456789 is sent as 10:15:30.123, unlike insert, which binds the object
        // itself.
        ps.setTimestamp(iIndex, new Timestamp(fecIniTs.getTime()));
      }
      iIndex++;

      // fecFinTs
      if(fecFinTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecFinTs.getTime()));
      }
      iIndex++;

      // codUsuarioAct
      if(codUsuarioActNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;

      // fecHorAct
      if(fecHorActNull){
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else{
        // Sent as a Timestamp built from the Date's milliseconds, the same as insert.
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;

      // elemIntv
      if(elemIntvNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, elemIntv);
      }
      iIndex++;

      // codModoFuncionam
      if(codModoFuncionamNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codModoFuncionam);
      }
      iIndex++;

      // codEstado
      if(codEstadoNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codEstado);
      }
      iIndex++;

      // idCausa
      if(idCausaNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, idCausa);
      }
      iIndex++;

      // fecNotIniTs
      if(fecNotIniTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecNotIniTs.getTime()));
      }
      iIndex++;

      // fecNotFinTs
      if(fecNotFinTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecNotFinTs.getTime()));
      }
      iIndex++;

      // descripcion
      if(descripcionNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, descripcion);
      }
      iIndex++;

      // idSolic
      if(idSolicNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, idSolic);
      }
      iIndex++;

      // fecGeneracionTs
      if(fecGeneracionTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecGeneracionTs.getTime()));
      }
      iIndex++;

      // indIndPot
      if(indIndPotNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        // Writes 1 for true and 0 for false, the same encoding insert uses.
        ps.setInt(iIndex, ((indIndPot) ? 1 : 0));
      }
      iIndex++;

      // indSfioro
      if(indSfioroNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setInt(iIndex, ((indSfioro) ? 1 : 0));
      }
      iIndex++;

      // flgAutom
      if(flgAutomNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setInt(iIndex, ((flgAutom) ? 1 : 0));
      }
      iIndex++;

      // origen
      if(origenNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setInt(iIndex, ((origen) ? 1 : 0));
      }
      iIndex++;

      // codRepos
      if(codReposNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codRepos);
      }
      iIndex++;

      // numMinRepEmerg
      if(numMinRepEmergNull){
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else{
        ps.setLong(iIndex, numMinRepEmerg);
      }
      iIndex++;

      // codMotivacion
      if(codMotivacionNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codMotivacion);
      }
      iIndex++;

      // fecHorIniRepos
      if(fecHorIniReposNull){
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecHorIniRepos.getTime()));
      }
      iIndex++;

      // fecHorFinRepos
      if(fecHorFinReposNull){
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecHorFinRepos.getTime()));
      }
      iIndex++;

      // notaEjercicio
      if(notaEjercicioNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, notaEjercicio);
      }
      iIndex++;

      // fecNotaTs
      if(fecNotaTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecNotaTs.getTime()));
      }
      iIndex++;

      // fecFinNotaTs
      if(fecFinNotaTsNull){
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else{
        ps.setTimestamp(iIndex, new Timestamp(fecFinNotaTs.getTime()));
      }
      iIndex++;

      // codTipoInterrupcion
      if(codTipoInterrupcionNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, codTipoInterrupcion);
      }
      iIndex++;

      // neomante
      if(neomanteNull){
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else{
        ps.setString(iIndex, neomante);
      }
      iIndex++;

      // The thirty-first placeholder is OPTIMIST_LOCK, set to 1, and the field follows before
      // execution.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally{
      if(ps != null){
        ps.close();
      }
    }

    // Clears the flags only after a successful insert, so the object then behaves like a freshly
    // loaded row.
    resetModifiedFlags();

    return true;
  }

  public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    // Collects COLUMN=? pairs for the Modified columns. The bind blocks below must keep the same
    // order.
    StringBuffer strSet = new StringBuffer(533);

    // Montar los nombres de columna a actualizar
    char cFirstTime = ' ';
    // Only data columns set this flag, so the OPTIMIST_LOCK pair appended later alone does not
    // trigger a statement.
    boolean hasColumnToUpdate = false;
    // This starting value is always replaced in the version step below before it is bound.
    long lNextOptimistLock = 1L;
    // If ID_IND_INST itself is Modified, the SET changes the key column, while the WHERE below
    // binds the current idIndInst field.
    if(idIndInstModified){
      strSet.append(cFirstTime);
      strSet.append("ID_IND_INST");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codIndInstModified){
      strSet.append(cFirstTime);
      strSet.append("COD_IND_INST");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(elemIndModified){
      strSet.append(cFirstTime);
      strSet.append("ELEM_IND");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecIniTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_INI_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecFinTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_FIN_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuarioActModified){
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorActModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(elemIntvModified){
      strSet.append(cFirstTime);
      strSet.append("ELEM_INTV");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codModoFuncionamModified){
      strSet.append(cFirstTime);
      strSet.append("COD_MODO_FUNCIONAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codEstadoModified){
      strSet.append(cFirstTime);
      strSet.append("COD_ESTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idCausaModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecNotIniTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_NOT_INI_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecNotFinTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_NOT_FIN_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(descripcionModified){
      strSet.append(cFirstTime);
      strSet.append("DESCRIPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idSolicModified){
      strSet.append(cFirstTime);
      strSet.append("ID_SOLIC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecGeneracionTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_GENERACION_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(indIndPotModified){
      strSet.append(cFirstTime);
      strSet.append("IND_IND_POT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(indSfioroModified){
      strSet.append(cFirstTime);
      strSet.append("IND_SFIORO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(flgAutomModified){
      strSet.append(cFirstTime);
      strSet.append("FLG_AUTOM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(origenModified){
      strSet.append(cFirstTime);
      strSet.append("ORIGEN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codReposModified){
      strSet.append(cFirstTime);
      strSet.append("COD_REPOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(numMinRepEmergModified){
      strSet.append(cFirstTime);
      strSet.append("NUM_MIN_REP_EMERG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codMotivacionModified){
      strSet.append(cFirstTime);
      strSet.append("COD_MOTIVACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorIniReposModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_INI_REPOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorFinReposModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_FIN_REPOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(notaEjercicioModified){
      strSet.append(cFirstTime);
      strSet.append("NOTA_EJERCICIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecNotaTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_NOTA_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecFinNotaTsModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_FIN_NOTA_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codTipoInterrupcionModified){
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_INTERRUPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(neomanteModified){
      strSet.append(cFirstTime);
      strSet.append("NEOMANTE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The version column goes after the last data column, using whichever separator is current, so
    // it never gets a leading comma unless a data column came before it.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // With nothing Modified no SQL is sent, and the method returns true while leaving the version
    // and flags untouched.
    if(hasColumnToUpdate){

      // Montar la sentencia SQL
      StringBuffer strSentence = new StringBuffer(72 + strSet.length());
      strSentence.append("UPDATE CENOPE_GEST_IND_INST SET ");
      strSentence.append(strSet);
      // Updates only the row with this key whose stored version still equals the in-memory
      // optimistLock. This is what turns a concurrent change into zero updated rows.
      strSentence.append(" WHERE ID_IND_INST=? AND OPTIMIST_LOCK=?");

      // Montar la ejecucion de la consulta SQL
      PreparedStatement psUpdate = null;
      // Bind order: the Modified data columns first, then the new version, then the key, then the
      // old version.
      int iIndex = 1;
      try{
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // idIndInst
        if(idIndInstModified){
          if(idIndInstNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, idIndInst);
          }
          iIndex++;
        }

        // codIndInst
        if(codIndInstModified){
          if(codIndInstNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codIndInst);
          }
          iIndex++;
        }

        // elemInd
        if(elemIndModified){
          if(elemIndNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, elemInd);
          }
          iIndex++;
        }

        // fecIniTs
        if(fecIniTsModified){
          if(fecIniTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            // Binds the Timestamp object directly, keeping its nanoseconds, unlike insertAll.
            psUpdate.setTimestamp(iIndex, fecIniTs);
          }
          iIndex++;
        }

        // fecFinTs
        if(fecFinTsModified){
          if(fecFinTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecFinTs);
          }
          iIndex++;
        }

        // codUsuarioAct
        if(codUsuarioActModified){
          if(codUsuarioActNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }

        // fecHorAct
        if(fecHorActModified){
          if(fecHorActNull){
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else{
            // The Date goes out as a Timestamp with its full millisecond value, while its null
            // case is typed DATE.
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }

        // elemIntv
        if(elemIntvModified){
          if(elemIntvNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, elemIntv);
          }
          iIndex++;
        }

        // codModoFuncionam
        if(codModoFuncionamModified){
          if(codModoFuncionamNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codModoFuncionam);
          }
          iIndex++;
        }

        // codEstado
        if(codEstadoModified){
          if(codEstadoNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codEstado);
          }
          iIndex++;
        }

        // idCausa
        if(idCausaModified){
          if(idCausaNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, idCausa);
          }
          iIndex++;
        }

        // fecNotIniTs
        if(fecNotIniTsModified){
          if(fecNotIniTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecNotIniTs);
          }
          iIndex++;
        }

        // fecNotFinTs
        if(fecNotFinTsModified){
          if(fecNotFinTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecNotFinTs);
          }
          iIndex++;
        }

        // descripcion
        if(descripcionModified){
          if(descripcionNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, descripcion);
          }
          iIndex++;
        }

        // idSolic
        if(idSolicModified){
          if(idSolicNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, idSolic);
          }
          iIndex++;
        }

        // fecGeneracionTs
        if(fecGeneracionTsModified){
          if(fecGeneracionTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecGeneracionTs);
          }
          iIndex++;
        }

        // indIndPot
        if(indIndPotModified){
          if(indIndPotNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            if(indIndPot){
              // Booleans are written as 1 or 0, the same as on insert.
              psUpdate.setInt(iIndex, 1);
            }else{
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }

        // indSfioro
        if(indSfioroModified){
          if(indSfioroNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            if(indSfioro){
              psUpdate.setInt(iIndex, 1);
            }else{
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }

        // flgAutom
        if(flgAutomModified){
          if(flgAutomNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            if(flgAutom){
              psUpdate.setInt(iIndex, 1);
            }else{
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }

        // origen
        if(origenModified){
          if(origenNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            if(origen){
              psUpdate.setInt(iIndex, 1);
            }else{
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }

        // codRepos
        if(codReposModified){
          if(codReposNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codRepos);
          }
          iIndex++;
        }

        // numMinRepEmerg
        if(numMinRepEmergModified){
          if(numMinRepEmergNull){
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else{
            psUpdate.setLong(iIndex, numMinRepEmerg);
          }
          iIndex++;
        }

        // codMotivacion
        if(codMotivacionModified){
          if(codMotivacionNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codMotivacion);
          }
          iIndex++;
        }

        // fecHorIniRepos
        if(fecHorIniReposModified){
          if(fecHorIniReposNull){
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else{
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorIniRepos.getTime()));
          }
          iIndex++;
        }

        // fecHorFinRepos
        if(fecHorFinReposModified){
          if(fecHorFinReposNull){
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else{
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorFinRepos.getTime()));
          }
          iIndex++;
        }

        // notaEjercicio
        if(notaEjercicioModified){
          if(notaEjercicioNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, notaEjercicio);
          }
          iIndex++;
        }

        // fecNotaTs
        if(fecNotaTsModified){
          if(fecNotaTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecNotaTs);
          }
          iIndex++;
        }

        // fecFinNotaTs
        if(fecFinNotaTsModified){
          if(fecFinNotaTsNull){
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else{
            psUpdate.setTimestamp(iIndex, fecFinNotaTs);
          }
          iIndex++;
        }

        // codTipoInterrupcion
        if(codTipoInterrupcionModified){
          if(codTipoInterrupcionNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, codTipoInterrupcion);
          }
          iIndex++;
        }

        // neomante
        if(neomanteModified){
          if(neomanteNull){
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else{
            psUpdate.setString(iIndex, neomante);
          }
          iIndex++;
        }

        // Se comprueba el OPTIMIST_LOCK y se incrementa
        if(optimistLock < 99){
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        // OPTIMIST_LOCK new value
        psUpdate.setLong(iIndex, lNextOptimistLock);
        // The new version fills the OPTIMIST_LOCK=? in the SET list, which is always the last SET
        // placeholder.
        iIndex++;
        // PK column ID_IND_INST
        psUpdate.setLong(iIndex, idIndInst);
        // Key for the WHERE clause, taken from the current field value.
        iIndex++;
        // OPTIMIST_LOCK
        psUpdate.setLong(iIndex, optimistLock);

        // Zero rows means no row had this key with this version, either because another writer
        // bumped OPTIMIST_LOCK or because the row is gone. Throwing here skips the version and
        // flag updates below, so the object keeps its old state.
        if(psUpdate.executeUpdate() == 0){
          // No se ha actualizado ninguna fila.
          // Error por concurrencia entre transacciones
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST");
        }
      }
      finally{
        // Runs on success and on failure, so the statement is closed before an exception from the
        // check above propagates.
        if(psUpdate != null){
          psUpdate.close();
        }
      }
      // The in-memory version now equals the stored one, so the next update or delete on this
      // object matches. Skipping this line would make the next update fail with zero rows.
      setOptimistLock(lNextOptimistLock);
      // Flags are cleared after setOptimistLock, whose own Modified mark is wiped too. A second
      // update call with no new setter therefore sends nothing.
      resetModifiedFlags();
    }

    return true;
  }

  /**
  *** delete
  ***
  *** Borra el registro correspondiente en la tabla
  *** 
  **/
  public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    // Deletes by key and version through SQL_DELETE, so a row changed since it was loaded is left
    // in place and the method throws instead.
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);

      // idIndInst y optimistLock
      ps.setLong(iIndex, idIndInst);
      iIndex++;
      // The version is the second placeholder, after the key, matching the order in SQL_DELETE.
      ps.setLong(iIndex, optimistLock);
      // No deleted row means the key is absent or the version moved on, and this is reported as
      // GcgcCorruptedRegisterException rather than through the boolean result.
      if(ps.executeUpdate() == 0){
        // No se ha borrado ninguna fila.
        // Error por concurrencia entre transacciones
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST");
      }
    }
    finally{
      if(ps != null){
        ps.close();
      }
    }
    // After a successful delete every column is marked Modified, so calling insert on the same
    // object afterwards writes every column of it back. It is not reached when the delete throws.
    setModifiedFlags();
    return true;
  }

  /**
  *** read
  ***
  *** 
  *** Lee el registro a partir de la columna PK dada; devuelve null si no existe
  *** 
  **/
  public static CenopeGestIndInst read(final Connection _connection, long _idIndInst) throws SQLException {

    // The object is created up front and discarded below when the key is not found.
    CenopeGestIndInst refCenopeGestIndInst = new CenopeGestIndInst();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);

    // id_ind_inst
    ps.setLong(iIndex, _idIndInst);
    iIndex++;
    ResultSet rs = ps.executeQuery();

    // Only the first row is read, and the key lookup in SQL_READ is meant to match at most one
    // row.
    if(rs.next()){
      // El registro se recupero.
      refCenopeGestIndInst.loadResultSet(rs);
    } else{
      // A missing key yields null rather than an exception, so callers must check the result.
      refCenopeGestIndInst = null;
    }

    // Closing the statement also closes its ResultSet under JDBC rules, so no separate rs.close is
    // needed on this path.
    ps.close();
    return refCenopeGestIndInst;
  }

  /**
  *** loadResultSet
  ***
  *** Establece el estado del objeto a partir del ResultSet
  *** 
  **/
  public void loadResultSet(ResultSet _rs) throws SQLException {

    // idIndInst
    idIndInst = _rs.getLong("ID_IND_INST");
    // wasNull reports on the most recent get call, so each Null flag must be read right after its
    // column's getter. Moving another get between them gives wrong flags.
    idIndInstNull = _rs.wasNull();

    // codIndInst
    codIndInst = _rs.getString("COD_IND_INST");
    // A NULL VARCHAR yields a null String and a set Null flag. An empty string from the driver
    // yields a clear flag, but getCodIndInst shows both as "".
    codIndInstNull = _rs.wasNull();

    // elemInd
    elemInd = _rs.getLong("ELEM_IND");
    elemIndNull = _rs.wasNull();

    // fecIniTs
    if( _rs.getTimestamp("FEC_INI_TS") != null) {
      fecIniTs = _rs.getTimestamp("FEC_INI_TS");
    } else {
      fecIniTs = null;
    }
    fecIniTsNull = _rs.wasNull();

    // fecFinTs
    if( _rs.getTimestamp("FEC_FIN_TS") != null) {
      fecFinTs = _rs.getTimestamp("FEC_FIN_TS");
    } else {
      fecFinTs = null;
    }
    fecFinTsNull = _rs.wasNull();

    // optimistLock
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    // The stored version is loaded here, and update and delete later compare against it.
    optimistLockNull = _rs.wasNull();

    // codUsuarioAct
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();

    // fecHorAct
    if( _rs.getDate("FEC_HOR_ACT") != null) {
      // Rewraps the driver's Date into a new java.sql.Date with the same millisecond value, so the
      // object keeps no reference to the driver's instance.
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    // Refers to the last getDate on FEC_HOR_ACT, and is true only when that cell is SQL NULL.
    fecHorActNull = _rs.wasNull();

    // elemIntv
    elemIntv = _rs.getLong("ELEM_INTV");
    elemIntvNull = _rs.wasNull();

    // codModoFuncionam
    codModoFuncionam = _rs.getString("COD_MODO_FUNCIONAM");
    codModoFuncionamNull = _rs.wasNull();

    // codEstado
    codEstado = _rs.getString("COD_ESTADO");
    codEstadoNull = _rs.wasNull();

    // idCausa
    idCausa = _rs.getLong("ID_CAUSA");
    idCausaNull = _rs.wasNull();

    // fecNotIniTs
    if( _rs.getTimestamp("FEC_NOT_INI_TS") != null) {
      fecNotIniTs = _rs.getTimestamp("FEC_NOT_INI_TS");
    } else {
      fecNotIniTs = null;
    }
    fecNotIniTsNull = _rs.wasNull();

    // fecNotFinTs
    if( _rs.getTimestamp("FEC_NOT_FIN_TS") != null) {
      fecNotFinTs = _rs.getTimestamp("FEC_NOT_FIN_TS");
    } else {
      fecNotFinTs = null;
    }
    fecNotFinTsNull = _rs.wasNull();

    // descripcion
    descripcion = _rs.getString("DESCRIPCION");
    descripcionNull = _rs.wasNull();

    // idSolic
    idSolic = _rs.getLong("ID_SOLIC");
    idSolicNull = _rs.wasNull();

    // fecGeneracionTs
    if( _rs.getTimestamp("FEC_GENERACION_TS") != null) {
      fecGeneracionTs = _rs.getTimestamp("FEC_GENERACION_TS");
    } else {
      fecGeneracionTs = null;
    }
    fecGeneracionTsNull = _rs.wasNull();

    // indIndPot
    indIndPot = _rs.getBoolean("IND_IND_POT");
    indIndPotNull = _rs.wasNull();

    // indSfioro
    indSfioro = _rs.getBoolean("IND_SFIORO");
    indSfioroNull = _rs.wasNull();

    // flgAutom
    flgAutom = _rs.getBoolean("FLG_AUTOM");
    flgAutomNull = _rs.wasNull();

    // origen
    origen = _rs.getBoolean("ORIGEN");
    origenNull = _rs.wasNull();

    // codRepos
    codRepos = _rs.getString("COD_REPOS");
    codReposNull = _rs.wasNull();

    // numMinRepEmerg
    numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
    // A NULL cell gives 0 with the Null flag set, the same as the other long columns.
    numMinRepEmergNull = _rs.wasNull();

    // codMotivacion
    codMotivacion = _rs.getString("COD_MOTIVACION");
    codMotivacionNull = _rs.wasNull();

    // fecHorIniRepos
    if( _rs.getDate("FEC_HOR_INI_REPOS") != null) {
      // Same Date rewrap as FEC_HOR_ACT. The setter's helper is not applied when loading.
      fecHorIniRepos = new Date(_rs.getDate("FEC_HOR_INI_REPOS").getTime());
    } else {
      fecHorIniRepos = null;
    }
    fecHorIniReposNull = _rs.wasNull();

    // fecHorFinRepos
    if( _rs.getDate("FEC_HOR_FIN_REPOS") != null) {
      fecHorFinRepos = new Date(_rs.getDate("FEC_HOR_FIN_REPOS").getTime());
    } else {
      fecHorFinRepos = null;
    }
    fecHorFinReposNull = _rs.wasNull();

    // notaEjercicio
    notaEjercicio = _rs.getString("NOTA_EJERCICIO");
    notaEjercicioNull = _rs.wasNull();

    // fecNotaTs
    if( _rs.getTimestamp("FEC_NOTA_TS") != null) {
      fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");
    } else {
      fecNotaTs = null;
    }
    fecNotaTsNull = _rs.wasNull();

    // fecFinNotaTs
    if( _rs.getTimestamp("FEC_FIN_NOTA_TS") != null) {
      fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");
    } else {
      fecFinNotaTs = null;
    }
    fecFinNotaTsNull = _rs.wasNull();

    // codTipoInterrupcion
    codTipoInterrupcion = _rs.getString("COD_TIPO_INTERRUPCION");
    codTipoInterrupcionNull = _rs.wasNull();

    // neomante
    neomante = _rs.getString("NEOMANTE");
    // Last column. The flags are cleared right after, so a freshly loaded object has no pending
    // changes and update sends nothing until a setter runs.
    neomanteNull = _rs.wasNull();

    // Inicializar los flags de modificacion
    resetModifiedFlags();
  }

  /**
  *** search
  ***
  *** Lee todos los registros que coinciden con el WHERE y el ORDER BY indicados en _where y _sort
  *** 
  **/
  public static Vector search(final Connection _connection, String _where, String _sort) throws SQLException {

    // The WHERE and ORDER BY fragments are pasted into the SQL text as given, with no parameters,
    // so they must be valid SQL for this table and any literals inside them must be quoted by the
    // caller. For example, where COD_ESTADO='A' and sort FEC_INI_TS DESC give SELECT * FROM
    // CENOPE_GEST_IND_INST WHERE COD_ESTADO='A'  ORDER BY FEC_INI_TS DESC.
    String query = "SELECT * FROM CENOPE_GEST_IND_INST ";

    // Add criteria to the query
    if((_where != null) &&
       (_where.trim().length() > 0)){
      // A null or blank _where is skipped after trim, so the query then returns every row.
      query = query + "WHERE " + _where + " ";
    }

    // Add sort criteria to the query
    if((_sort != null) &&
       (_sort.trim().length() > 0)){

      // A null or blank _sort leaves the order up to the database.
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // Every matched row is loaded into memory as a CenopeGestIndInst with clean Modified flags.
    // The raw Vector holds only that type.
    Vector myCenopeGestIndInstes = new Vector();
    while(ls_rs.next()){
      CenopeGestIndInst myCenopeGestIndInst = new CenopeGestIndInst();
      myCenopeGestIndInst.loadResultSet(ls_rs);
      myCenopeGestIndInstes.addElement(myCenopeGestIndInst);
    }
    // Both are closed only after the loop ends normally.
    ls_rs.close();
    myStatement.close();
    return myCenopeGestIndInstes;
  }

  /**
  *** searchIterator
  ***
  *** Obtiene un iterador sobre todos los registros que coinciden con el WHERE y el ORDER BY indicados en _where y _sort
  *** 
  **/
  public static ISQLIterator searchIterator(final Connection _connection, String _where, String _sort) throws SQLException {

    // Builds the same SQL as search, with the same pasted-text rules for _where and _sort.
    String query = "SELECT * FROM CENOPE_GEST_IND_INST ";

    // Add criteria to the query
    if((_where != null) &&
       (_where.trim().length() > 0)){
      query = query + "WHERE " + _where + " ";
    }

    // Add sort criteria to the query
    if((_sort != null) &&
       (_sort.trim().length() > 0)){

      query = query + " ORDER BY " + _sort + " ";
    }

    // The Statement and ResultSet stay open after this method returns. They are released only when
    // the caller calls close on the returned iterator.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The iterator reads the first row right away, so an empty result shows up as hasNext
    // returning false.
    ISQLIterator itCenopeGestIndInstes = new SQLIterator(ls_rs);

    return itCenopeGestIndInstes;
  }

  /**
  *** countByCriteria
  ***
  *** Devuelve el numero de registros que coinciden con el WHERE indicado en _where
  *** 
  **/
  public static long countByCriteria(final Connection _connection, String _where) throws SQLException {

    // COUNT(*) returns exactly one row even when nothing matches, which is why next() below is not
    // checked.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_IND_INST ";

    // Add criteria to the query
    if((_where != null) &&
       (_where.trim().length() > 0)){
      // Same pasted WHERE text as search. A null or blank value counts the whole table.
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // Read by the alias RECORD_COUNT given in the SELECT.
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
  *** sumByCriteria
  *** Realiza la suma de columnName para los registros que coinciden con el WHERE indicado en _where
  *** 
  **/
  private static double sumByCriteria(final Connection _connection
                                     , String _where
                                     , String _columnName) throws SQLException {

    // The column name is pasted into the SQL, so any column or expression valid inside SUM works.
    // The public sum wrappers each pass one fixed column of this table.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_IND_INST ";

    // Add criteria to the query
    if((_where != null) &&
       (_where.trim().length() > 0)){
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // An aggregate without GROUP BY returns one row, so next() is not checked.
    ls_rs.next();
    // SUM over no rows or only NULLs gives SQL NULL, which getDouble turns into 0.0, so an empty
    // match cannot be told from a true zero total.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
  *** functionByCriteria
  *** Realiza la función _function sobre columnName para los registros que coinciden con el WHERE indicado en _where
  *** 
  **/
  private static Object functionByCriteria(final Connection _connection
                                          , String _where
                                          , String _columnName
                                          , String _function) throws SQLException {

    // Both the function name and the column are pasted into the SQL. For example, MAX and
    // FEC_INI_TS give SELECT MAX(FEC_INI_TS) AS CALCULATION FROM CENOPE_GEST_IND_INST.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_IND_INST ";

    // Add criteria to the query
    if((_where != null) &&
       (_where.trim().length() > 0)){
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    // If the query yields no row the result stays null, and an aggregate over no matches also
    // comes back null from getObject.
    if(ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal){
        // BigDecimal results become Double, so very large or very precise numeric results may be
        // rounded.
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      }else if(obj_result instanceof Timestamp){
        // Timestamp results become java.sql.Date carrying the same milliseconds. Any other type,
        // such as String, is returned as the driver gave it.
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
  *** maxByCriteria
  *** Obtiene el valor maximo de _columnName para los registros que coinciden con el WHERE indicado en _where
  *** 
  **/
  public static Object maxByCriteria(final Connection _connection
                                    , String _where
                                    , String _columnName) throws SQLException {

    // Returns the largest value of the named column over the matched rows, converted by
    // functionByCriteria, or null when nothing matches.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
  *** minByCriteria
  *** Obtiene el valor minimo de _columnName para los registros que coinciden con el WHERE indicado en _where
  *** 
  **/
  public static Object minByCriteria(final Connection _connection
                                    , String _where
                                    , String _columnName) throws SQLException {

    // Returns the smallest value, with the same type conversions and null result as maxByCriteria.
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

 /**
  *** Obtiene un nuevo valor de la secuencia CENOPE_SEQ_GEST_IND_INST y se lo asigna al atributo PK
  ***
  *** NOTA: Esta operacion no inserta el objeto en la base de datos
  **/
  public void newId(Connection _connection) throws SQLException {
    // Asks the default sequence generator for the next value of CENOPE_SEQ_GEST_IND_INST, passing
    // this class's name and the caller's connection. setIdIndInst then marks the key Modified, so
    // the next insert writes it, but no row is written here.
    this.setIdIndInst(
      SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_IND_INST", getClass().getName(), _connection)
    );
  }

  /** 
   * Obtiene un nuevo valor de la secuencia CENOPE_SEQ_GEST_IND_INST y se lo asigna al atributo PK
  **/
  public void newId() throws SQLException 
  {
    // Same as newId(Connection), but it borrows a connection from the shared Pool.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if(conn != null)
      {
        // The borrowed connection goes back to the pool even when the sequence call throws, and
        // the exception still propagates.
        refPool.freeConnection(conn);
      }
    }
  }
  /**
   * Walks the ResultSet of searchIterator one row at a time, turning each row into a new
   * CenopeGestIndInst only when next is called, so large results are not held in memory at once.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    /**
     * The cursor handed over by searchIterator. This iterator owns it and its Statement until
     * close.
     */
    ResultSet rs;
    /**
     * Holds the result of the latest rs.next() call, that is, whether the cursor currently sits on
     * an unread row.
     */
    boolean ne;
    
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Reads ahead one row so hasNext can answer without moving the cursor. For an empty result
      // this is false from the start.
      ne = rs.next();
    }
  
    public boolean hasNext() throws SQLException
    {
      // Does not touch the cursor, so calling it repeatedly is harmless.
      return ne;
    }
  
    public Object next() throws SQLException
    {
      if(hasNext()){
        CenopeGestIndInst myCenopeGestIndInst = new CenopeGestIndInst();
        // Loads the row the cursor sits on and then advances. For example, with two rows the first
        // call returns row one with ne still true, the second returns row two and sets ne false,
        // and a third throws NoSuchElementException.
        myCenopeGestIndInst.loadResultSet(rs);
        ne = rs.next();
        return myCenopeGestIndInst;
      }
      else
        throw new NoSuchElementException();
    }
  
    public void close() throws SQLException
    {
      // The Statement is fetched before the ResultSet is closed, because JDBC methods on a closed
      // ResultSet throw SQLException. Both are released, which search otherwise does itself.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
