/*
 * Maps one row of table CENOPE_SECO_REL_CONFIG_ACC, keyed by ID_SECO_CONFIG_SEC plus
 * ID_SECO_ACCIONES, onto an object that keeps three things per column: the value, a null flag and
 * a modified flag. Setters raise both flags; insert and update build their SQL from the modified
 * columns only, binding values in the same fixed column order used to write the text, while
 * insertAll binds every column. OPTIMIST_LOCK works as a version counter: inserts write 1, and
 * update and delete put the in-memory value in their WHERE clause and throw
 * GcgcCorruptedRegisterException when no row matches. read, search and loadResultSet fill objects
 * from query rows, and the static count, sum, max and min helpers run aggregates over
 * caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeSecoRelConfigAcc{

  /**
   * Column order here fixes the ten placeholder positions that insertAll binds one by one, with
   * OPTIMIST_LOCK in the tenth and last place.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_REL_CONFIG_ACC(ID_SECO_CONFIG_SEC,ID_SECO_ACCIONES,COD_USUARIO_ACT,FEC_HOR_ACT,NUM_ORDEN,NUM_MIN_TDI,NUM_MIN_TMDI,NUM_MIN_DURACION,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

  /**
   * The row is removed only while its stored OPTIMIST_LOCK still equals the version this object
   * holds.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_REL_CONFIG_ACC WHERE ID_SECO_CONFIG_SEC=? AND ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?";

  /**
   * Looks a row up by both key columns; read binds them in this order.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_REL_CONFIG_ACC WHERE ID_SECO_CONFIG_SEC=? AND ID_SECO_ACCIONES=?";



  /**
   * Each column is kept as a triple: the value, a Null flag that starts true until a setter or
   * loadResultSet changes it, and a Modified flag that only setters raise and that no method here
   * clears again.
   */
  private long idSecoConfigSec;
  /**
   * A primitive long cannot hold SQL NULL, so this flag carries it; while it is true the value
   * field is 0 and insert or update bind NULL instead.
   */
  private boolean idSecoConfigSecNull = true;
  private boolean idSecoConfigSecModified = false;

  private long idSecoAcciones;
  private boolean idSecoAccionesNull = true;
  private boolean idSecoAccionesModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  /**
   * Version counter compared in the WHERE clause of update and delete; it must equal the stored
   * OPTIMIST_LOCK for either to affect a row.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long numOrden;
  private boolean numOrdenNull = true;
  private boolean numOrdenModified = false;

  private long numMinTdi;
  private boolean numMinTdiNull = true;
  private boolean numMinTdiModified = false;

  private long numMinTmdi;
  private boolean numMinTmdiNull = true;
  private boolean numMinTmdiModified = false;

  private long numMinDuracion;
  private boolean numMinDuracionNull = true;
  private boolean numMinDuracionModified = false;

  private String desComentario;
  private boolean desComentarioNull = true;
  private boolean desComentarioModified = false;

  public long getIdSecoConfigSec(){
    return idSecoConfigSec;
  }

  /**
   * Marks the column as modified even when the value is unchanged, so the next insert or update
   * writes it.
   */
  public void setIdSecoConfigSec(long _idSecoConfigSec ){
    this.idSecoConfigSec = _idSecoConfigSec;
    this.idSecoConfigSecModified = true;
    this.idSecoConfigSecNull = false;
  }

  /**
   * Zeroes the value and flags it null, so insert and update bind SQL NULL for this column rather
   * than 0.
   */
  public void setNullIdSecoConfigSec(){
    this.idSecoConfigSec = 0;
    this.idSecoConfigSecModified = true;
    this.idSecoConfigSecNull = true;
  }

  /**
   * Thin wrapper over sumByCriteria; the where text is placed into the SQL as is, without a WHERE
   * keyword.
   */
  public static double sumIdSecoConfigSec(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "ID_SECO_CONFIG_SEC");
  }

  public boolean isNullIdSecoConfigSec(){
    return idSecoConfigSecNull;
  }

  public long getIdSecoAcciones(){
    return idSecoAcciones;
  }

  public void setIdSecoAcciones(long _idSecoAcciones ){
    this.idSecoAcciones = _idSecoAcciones;
    this.idSecoAccionesModified = true;
    this.idSecoAccionesNull = false;
  }

  public void setNullIdSecoAcciones(){
    this.idSecoAcciones = 0;
    this.idSecoAccionesModified = true;
    this.idSecoAccionesNull = true;
  }

  public static double sumIdSecoAcciones(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "ID_SECO_ACCIONES");
  }

  public boolean isNullIdSecoAcciones(){
    return idSecoAccionesNull;
  }

  /**
   * Both a real null and the literal text "null" come back as an empty string, so
   * isNullCodUsuarioAct is the way to tell a stored NULL apart.
   */
  public String getCodUsuarioAct(){
   if(codUsuarioAct==null) return "";
    if(codUsuarioAct.equals("null")) return "";

    return codUsuarioAct;
  }

  /**
   * The null flag follows the argument, so passing null here behaves like setNullCodUsuarioAct.
   */
  public void setCodUsuarioAct(String _codUsuarioAct ){
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = this.codUsuarioAct == null;
  }

  public void setNullCodUsuarioAct(){
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct(){
    return codUsuarioActNull;
  }

  public Date getFecHorAct(){
    return fecHorAct;
  }

  /**
   * The date is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
   * the null flag follows that helper's result rather than the argument.
   */
  public void setFecHorAct(Date _fecHorAct ){
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.fecHorActModified = true;
    this.fecHorActNull = this.fecHorAct == null;
  }

  /**
   * Stores the given Date reference unchanged, with no helper call; copy uses this setter so the
   * duplicate keeps the same value.
   */
  public void setFecHorActExtended(Date _fecHorAct ){
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = this.fecHorAct == null;
  }

  public void setNullFecHorAct(){
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }

  public boolean isNullFecHorAct(){
    return fecHorActNull;
  }

  public long getOptimistLock(){
    return optimistLock;
  }

  /**
   * update and delete match rows on this value, so setting it to anything other than the stored
   * version makes them find no row and throw.
   */
  public void setOptimistLock(long _optimistLock ){
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock(){
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock(){
    return optimistLockNull;
  }

  public long getNumOrden(){
    return numOrden;
  }

  public void setNumOrden(long _numOrden ){
    this.numOrden = _numOrden;
    this.numOrdenModified = true;
    this.numOrdenNull = false;
  }

  public void setNullNumOrden(){
    this.numOrden = 0;
    this.numOrdenModified = true;
    this.numOrdenNull = true;
  }

  public static double sumNumOrden(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "NUM_ORDEN");
  }

  public boolean isNullNumOrden(){
    return numOrdenNull;
  }

  public long getNumMinTdi(){
    return numMinTdi;
  }

  public void setNumMinTdi(long _numMinTdi ){
    this.numMinTdi = _numMinTdi;
    this.numMinTdiModified = true;
    this.numMinTdiNull = false;
  }

  public void setNullNumMinTdi(){
    this.numMinTdi = 0;
    this.numMinTdiModified = true;
    this.numMinTdiNull = true;
  }

  public static double sumNumMinTdi(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "NUM_MIN_TDI");
  }

  public boolean isNullNumMinTdi(){
    return numMinTdiNull;
  }

  public long getNumMinTmdi(){
    return numMinTmdi;
  }

  public void setNumMinTmdi(long _numMinTmdi ){
    this.numMinTmdi = _numMinTmdi;
    this.numMinTmdiModified = true;
    this.numMinTmdiNull = false;
  }

  public void setNullNumMinTmdi(){
    this.numMinTmdi = 0;
    this.numMinTmdiModified = true;
    this.numMinTmdiNull = true;
  }

  public static double sumNumMinTmdi(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "NUM_MIN_TMDI");
  }

  public boolean isNullNumMinTmdi(){
    return numMinTmdiNull;
  }

  public long getNumMinDuracion(){
    return numMinDuracion;
  }

  public void setNumMinDuracion(long _numMinDuracion ){
    this.numMinDuracion = _numMinDuracion;
    this.numMinDuracionModified = true;
    this.numMinDuracionNull = false;
  }

  public void setNullNumMinDuracion(){
    this.numMinDuracion = 0;
    this.numMinDuracionModified = true;
    this.numMinDuracionNull = true;
  }

  public static double sumNumMinDuracion(Connection _connection, String _where)
  throws SQLException{
    return sumByCriteria(_connection, _where, "NUM_MIN_DURACION");
  }

  public boolean isNullNumMinDuracion(){
    return numMinDuracionNull;
  }

  public String getDesComentario(){
   if(desComentario==null) return "";
    if(desComentario.equals("null")) return "";

    return desComentario;
  }

  public void setDesComentario(String _desComentario ){
    this.desComentario = _desComentario;
    this.desComentarioModified = true;
    this.desComentarioNull = this.desComentario == null;
  }

  public void setNullDesComentario(){
    this.desComentario = null;
    this.desComentarioModified = true;
    this.desComentarioNull = true;
  }

  public boolean isNullDesComentario(){
    return desComentarioNull;
  }

  /**
   * Every column is rebuilt through its setter, so in the duplicate each Modified flag is true and
   * a later insert or update writes all columns. Strings go through the getters, so a stored
   * literal "null" becomes an empty string in the copy, and FEC_HOR_ACT shares the same Date
   * object rather than a new one.
   */
  public CenopeSecoRelConfigAcc copy(){
    CenopeSecoRelConfigAcc newObj = new CenopeSecoRelConfigAcc();

    if(this.idSecoConfigSecNull)
    newObj.setNullIdSecoConfigSec();
     else
      newObj.setIdSecoConfigSec(this.getIdSecoConfigSec());
    if(this.idSecoAccionesNull)
    newObj.setNullIdSecoAcciones();
     else
      newObj.setIdSecoAcciones(this.getIdSecoAcciones());
    if(this.codUsuarioActNull)
    newObj.setNullCodUsuarioAct();
     else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    if(this.fecHorActNull)
    newObj.setNullFecHorAct();
     else
      newObj.setFecHorActExtended(this.getFecHorAct());
    if(this.optimistLockNull)
    newObj.setNullOptimistLock();
     else
      newObj.setOptimistLock(this.getOptimistLock());
    if(this.numOrdenNull)
    newObj.setNullNumOrden();
     else
      newObj.setNumOrden(this.getNumOrden());
    if(this.numMinTdiNull)
    newObj.setNullNumMinTdi();
     else
      newObj.setNumMinTdi(this.getNumMinTdi());
    if(this.numMinTmdiNull)
    newObj.setNullNumMinTmdi();
     else
      newObj.setNumMinTmdi(this.getNumMinTmdi());
    if(this.numMinDuracionNull)
    newObj.setNullNumMinDuracion();
     else
      newObj.setNumMinDuracion(this.getNumMinDuracion());
    if(this.desComentarioNull)
    newObj.setNullDesComentario();
     else
      newObj.setDesComentario(this.getDesComentario());
    return newObj;
  }

  /**
   * Builds an INSERT naming only modified columns plus OPTIMIST_LOCK, leaving the rest to the
   * table's defaults. For example, with only idSecoConfigSec and numOrden set, the text becomes
   * INSERT INTO CENOPE_SECO_REL_CONFIG_ACC( "ID_SECO_CONFIG_SEC","NUM_ORDEN","OPTIMIST_LOCK")
   * VALUES ( ?,?,?).
   */
  public boolean insert(Connection _connection)
  throws SQLException{
    StringBuffer strColumns = new StringBuffer(165);
    StringBuffer strValues = new StringBuffer(30);
    // Holds a space before the first entry and a comma after it, so column and placeholder lists
    // come out comma-separated with no trailing comma.
    char cFirstTime = ' ';
    if (idSecoConfigSecModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECO_CONFIG_SEC");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idSecoAccionesModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECO_ACCIONES");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (fecHorActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numOrdenModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_ORDEN");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numMinTdiModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_MIN_TDI");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numMinTmdiModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_MIN_TMDI");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numMinDuracionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_MIN_DURACION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (desComentarioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DES_COMENTARIO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

        // OPTIMIST_LOCK is always written; if nothing else is modified, the separator is still a
        // space and the statement inserts only this column.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
      cFirstTime = ',';

    // The size is only the buffer's starting capacity; it grows if the text is longer.
    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_SECO_REL_CONFIG_ACC(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());
      // Binding must follow exactly the order in which column names were appended, and iIndex
      // moves only for modified columns, so placeholder n lines up with the n-th listed column.
      if (idSecoConfigSecModified)
      {
        if (idSecoConfigSecNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idSecoConfigSec);
          iIndex++;
      }
      if (idSecoAccionesModified)
      {
        if (idSecoAccionesNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idSecoAcciones);
          iIndex++;
      }
      if (codUsuarioActModified)
      {
        if (codUsuarioActNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
          iIndex++;
      }
      if (fecHorActModified)
      {
        // The value is bound as a Timestamp built from the Date's milliseconds, so any time of day
        // held in the field is sent along.
        if (fecHorActNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
      }
      if (numOrdenModified)
      {
        if (numOrdenNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numOrden);
          iIndex++;
      }
      if (numMinTdiModified)
      {
        if (numMinTdiNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numMinTdi);
          iIndex++;
      }
      if (numMinTmdiModified)
      {
        if (numMinTmdiNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numMinTmdi);
          iIndex++;
      }
      if (numMinDuracionModified)
      {
        if (numMinDuracionNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numMinDuracion);
          iIndex++;
      }
      if (desComentarioModified)
      {
        if (desComentarioNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desComentario);
          iIndex++;
      }

    // The last placeholder is always OPTIMIST_LOCK, bound as 1. The field is set to 1 before
    // executeUpdate runs, so if the insert throws the object already reports version 1.
    ps.setLong(iIndex, 1);
    this.setOptimistLock(1);

    ps.executeUpdate();
    } finally { if (ps != null) ps.close(); }
    // Success always returns true; a failure reaches the caller only as an SQLException.
    return true;
  }


  /**
   * Ignores the Modified flags and binds all ten placeholders of SQL_INSERT_ALL in that column
   * order, so any column never set is inserted as NULL.
   */
  public boolean insertAll(Connection _connection)
  throws SQLException{
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idSecoConfigSecNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idSecoConfigSec);
      }
      iIndex++;
      if (idSecoAccionesNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idSecoAcciones);
      }
      iIndex++;
      if (codUsuarioActNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      // FEC_HOR_ACT is the fourth placeholder in SQL_INSERT_ALL; this block must stay fourth for
      // the values to land in the right columns.
      if (fecHorActNull)
      {
        ps.setNull(iIndex, java.sql.Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (numOrdenNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, numOrden);
      }
      iIndex++;
      if (numMinTdiNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, numMinTdi);
      }
      iIndex++;
      if (numMinTmdiNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, numMinTmdi);
      }
      iIndex++;
      if (numMinDuracionNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, numMinDuracion);
      }
      iIndex++;
      if (desComentarioNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, desComentario);
      }
      iIndex++;

    // The tenth placeholder is OPTIMIST_LOCK, always 1 for a new row, and the object's counter is
    // set to match.
    ps.setLong(iIndex, 1);
    this.setOptimistLock(1);

    ps.executeUpdate();
    } finally { if (ps != null) ps.close(); }
    return true;
  }

  /**
   * Builds UPDATE ... SET over the modified columns plus OPTIMIST_LOCK, with a WHERE on both key
   * fields and the current version. On success the row's version advances and the object adopts
   * it.
   */
  public boolean update(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException{
    StringBuffer strSet = new StringBuffer(185);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Fallback version; the real next value is computed only when a statement is actually built.
    long lNextOptimistLock = 1;
    if (idSecoConfigSecModified)
    {

      strSet.append(cFirstTime);
      strSet.append("ID_SECO_CONFIG_SEC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSecoAccionesModified)
    {

      strSet.append(cFirstTime);
      strSet.append("ID_SECO_ACCIONES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified)
    {

      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified)
    {

      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numOrdenModified)
    {

      strSet.append(cFirstTime);
      strSet.append("NUM_ORDEN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numMinTdiModified)
    {

      strSet.append(cFirstTime);
      strSet.append("NUM_MIN_TDI");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numMinTmdiModified)
    {

      strSet.append(cFirstTime);
      strSet.append("NUM_MIN_TMDI");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numMinDuracionModified)
    {

      strSet.append(cFirstTime);
      strSet.append("NUM_MIN_DURACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (desComentarioModified)
    {

      strSet.append(cFirstTime);
      strSet.append("DES_COMENTARIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

      // OPTIMIST_LOCK is appended to the SET list every time, but it does not raise
      // hasColumnToUpdate. With no modified column, no SQL runs, the version stays the same and
      // the method still returns true.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
    if (hasColumnToUpdate)
    {
      // The fixed WHERE text goes after the SET list, so its three placeholders follow every SET
      // placeholder in bind order.
      StringBuffer strSentence = new StringBuffer(108 + strSet.length());
      strSentence.append("UPDATE CENOPE_SECO_REL_CONFIG_ACC SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_SECO_CONFIG_SEC=? AND ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?");
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
        ps = _connection.prepareStatement(strSentence.toString());

        if (idSecoConfigSecModified)
        {
          if (idSecoConfigSecNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, idSecoConfigSec);
          iIndex++;
        }
        if (idSecoAccionesModified)
        {
          if (idSecoAccionesNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, idSecoAcciones);
          iIndex++;
        }
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            ps.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull)
            ps.setNull(iIndex, java.sql.Types.DATE);
          else
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if (numOrdenModified)
        {
          if (numOrdenNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, numOrden);
          iIndex++;
        }
        if (numMinTdiModified)
        {
          if (numMinTdiNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, numMinTdi);
          iIndex++;
        }
        if (numMinTmdiModified)
        {
          if (numMinTmdiNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, numMinTmdi);
          iIndex++;
        }
        if (numMinDuracionModified)
        {
          if (numMinDuracionNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            ps.setLong(iIndex, numMinDuracion);
          iIndex++;
        }
        if (desComentarioModified)
        {
          if (desComentarioNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            ps.setString(iIndex, desComentario);
          iIndex++;
        }
        {
          // The version wraps within 1..99: a lock of 5 gives SET OPTIMIST_LOCK=6 ... WHERE
          // OPTIMIST_LOCK=5, 98 goes to 99, and 99 or more restarts at 1. A NULL lock loaded as 0
          // moves to 1.
          if (optimistLock < 99)
            lNextOptimistLock = optimistLock + 1;
          else
            lNextOptimistLock = 1;
          ps.setLong(iIndex, lNextOptimistLock);
          iIndex++;
        }
        // The WHERE placeholders come last: both key fields as they are now in memory, then the
        // version this object last saw.
        ps.setLong(iIndex, this.idSecoConfigSec);
        iIndex++;
        ps.setLong(iIndex, this.idSecoAcciones);
        iIndex++;
        ps.setLong(iIndex, optimistLock);
        // Zero rows means either no row has this key or its version has changed since this object
        // got it; the exception leaves the in-memory lock unchanged.
        if (ps.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_CONFIG_ACC");
      }
      finally { if (ps != null) ps.close(); }
      // The new version is stored only after the row was written, so a second update on the same
      // object matches the row again.
      this.setOptimistLock(lNextOptimistLock);
    }
    return true;
  }

  /**
   * Modified flags play no part here: the row is found by both key fields and the current version,
   * and zero deleted rows throws the same exception text used by update.
   */
  public boolean delete(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException{
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idSecoConfigSec);
      iIndex++;
      ps.setLong(iIndex, idSecoAcciones);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_CONFIG_ACC");
    }
    finally { if (ps != null) ps.close(); }
    return true;
  }

  /**
   * Returns a loaded object for the first matching row, or null when no row has this key pair; the
   * prepared statement is closed before returning.
   */
  public static CenopeSecoRelConfigAcc read(Connection _connection, long _idSecoConfigSec, long _idSecoAcciones)
  throws SQLException{
    CenopeSecoRelConfigAcc refCenopeSecoRelConfigAcc = new CenopeSecoRelConfigAcc();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idSecoConfigSec);
    iIndex++;
    ps.setLong(iIndex, _idSecoAcciones);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeSecoRelConfigAcc.loadResultSet(rs);
    } else {
      refCenopeSecoRelConfigAcc = null;
    }
    ps.close();
    return refCenopeSecoRelConfigAcc;
  }

  /**
   * Reads each column by name and uses wasNull right after each getter to set the matching null
   * flag. Modified flags are left as they are, so a freshly loaded object that is then updated
   * writes only the columns set after loading.
   */
  public void loadResultSet(ResultSet _rs)
  throws SQLException{
    this.idSecoConfigSec = _rs.getLong("ID_SECO_CONFIG_SEC");
    this.idSecoConfigSecNull = _rs.wasNull();
    this.idSecoAcciones = _rs.getLong("ID_SECO_ACCIONES");
    this.idSecoAccionesNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    // getDate is called twice, and wasNull below reflects the second call; the value is copied
    // into a new java.sql.Date built from its milliseconds.
    if (_rs.getDate("FEC_HOR_ACT")!= null)
      this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      this.fecHorAct = null;
    this.fecHorActNull = _rs.wasNull();
    // A NULL version loads as 0 with its null flag set; update then moves it to 1.
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.numOrden = _rs.getLong("NUM_ORDEN");
    this.numOrdenNull = _rs.wasNull();
    this.numMinTdi = _rs.getLong("NUM_MIN_TDI");
    this.numMinTdiNull = _rs.wasNull();
    this.numMinTmdi = _rs.getLong("NUM_MIN_TMDI");
    this.numMinTmdiNull = _rs.wasNull();
    this.numMinDuracion = _rs.getLong("NUM_MIN_DURACION");
    this.numMinDuracionNull = _rs.wasNull();
    this.desComentario = _rs.getString("DES_COMENTARIO");
    this.desComentarioNull = _rs.wasNull();
  }

  /**
   * _where and _sort are placed into the SQL as raw text, and each is left out when null or blank.
   * The result is an untyped Vector of loaded objects in row order, empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
  throws SQLException{
    String query = "SELECT * FROM CENOPE_SECO_REL_CONFIG_ACC ";
    if(_where != null && _where.trim().length() > 0)
        query+= "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length() > 0)
        query+= " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeSecoRelConfigAcces = new Vector();
    CenopeSecoRelConfigAcc myCenopeSecoRelConfigAcc;
    while (ls_rs.next())
    {
      myCenopeSecoRelConfigAcc = new CenopeSecoRelConfigAcc();
      myCenopeSecoRelConfigAcc.loadResultSet(ls_rs);
      myCenopeSecoRelConfigAcces.addElement(myCenopeSecoRelConfigAcc);
    }
      ls_rs.close();
      myStatement.close();
      return myCenopeSecoRelConfigAcces;
  }



  /**
   * COUNT(*) returns one row even for no matches, so reading the first row without checking next()
   * yields 0 in that case.
   */
  public static long countByCriteria(Connection _connection, String _where)
  throws SQLException{
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_REL_CONFIG_ACC ";
    if(_where != null && _where.trim().length() > 0)
        query+= "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    long ll_recordCount = 0;
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * The column name and where text are pasted into the SQL. SUM over no rows is SQL NULL, which
   * getDouble reports as 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException{
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_REL_CONFIG_ACC ";
    if(_where != null && _where.trim().length() > 0)
        query+= "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");;
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs the named aggregate over one column. A BigDecimal result becomes a Double and a Timestamp
   * becomes a java.sql.Date; other types come back as the driver gives them, and null comes back
   * when there is no row or the aggregate is NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
  throws SQLException{
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_REL_CONFIG_ACC ";
    if(_where != null && _where.trim().length() > 0)
        query+= "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null; 
    if(ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
    	  obj_result = Double.valueOf(((BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
    	  obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Accepts any column name; the result type depends on that column, as converted by
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_SECO_REL_CONFIG_ACC and assigns it only to
   * idSecoConfigSec; idSecoAcciones still has to be set separately. If the query returns no row,
   * the key is left unchanged.
   */
  public void newId(Connection _connection) 
  throws SQLException{
    Connection conn = null;
    ResultSet rs = null;
    Statement st = null;
    try{
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_SECO_REL_CONFIG_ACC.NEXTVAL FROM DUAL");
      if(rs.next()){
        this.setIdSecoConfigSec(rs.getLong(1));
        }
      rs.close();
    }finally{
      if (st != null) st.close();
    }      
  }

  /**
   * Borrows a connection from the shared Pool for the sequence query and hands it back in finally,
   * even when the query throws.
   */
  public void newId() 
  throws SQLException{
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try{
      conn = refPool.getConnection();
      this.newId(conn);
    }finally{
      if (conn != null) refPool.freeConnection(conn);
    }
  }

}
