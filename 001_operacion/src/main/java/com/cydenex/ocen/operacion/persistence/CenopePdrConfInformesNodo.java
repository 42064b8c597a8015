/*
 * Maps one row of table CENOPE_PDR_CONF_INFORMES_NODO to an object and runs its SQL: insert,
 * update, delete and read by key, plus criteria queries that search, iterate, count, sum, take a
 * minimum or take a maximum. Each column keeps a value, a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their column lists only from modified
 * columns; loadResultSet and successful writes clear those flags. OPTIMIST_LOCK gives optimistic
 * concurrency: inserts store 1, while update and delete match the row on the lock held in memory
 * and fail when no row matches. Callers pass in the Connection; only newId() borrows one from the
 * pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Clase de acceso a datos de CenopePdrConfInformesNodo.
 * 
 */ 

public class CenopePdrConfInformesNodo{

  // Sentencias 
  private static final String SQL_INSERT_ALL=
  "INSERT INTO CENOPE_PDR_CONF_INFORMES_NODO(ID_PDR_CONF_INF_NODO,UPDATE_DATE_TS,CREATE_DATE_TS,UPDATE_USER,"+
  "UPDATE_PROGRAM,ID_SECUENCIAL_ELEMENTOS,ID_DOCUM_PDR,ID_DOCUM_PDR_INVERT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
   
  /**
   * Deletes only when both the key and the current lock value match, so a row changed since it was
   * read is not removed.
   */
  private static final String SQL_DELETE=
  "DELETE FROM CENOPE_PDR_CONF_INFORMES_NODO WHERE ID_PDR_CONF_INF_NODO=? AND OPTIMIST_LOCK=?";
    
  /**
   * Reads every column by primary key; loadResultSet then picks the columns out by name.
   */
  private static final String SQL_READ=
  "SELECT * FROM CENOPE_PDR_CONF_INFORMES_NODO WHERE ID_PDR_CONF_INF_NODO=?";


  // Campos
  private long idPdrConfInfNodo;
  /**
   * Each column has a null flag that starts true, so a new instance reads as all-null until a
   * setter or loadResultSet runs.
   */
  private boolean idPdrConfInfNodoNull = true;
  /**
   * The modified flags decide which columns insert() and update() write; they start false, so an
   * untouched field is left out of the SQL.
   */
  private boolean idPdrConfInfNodoModified = false;

  private Timestamp updateDateTs;
  private boolean updateDateTsNull = true;
  private boolean updateDateTsModified = false;

  private Timestamp createDateTs;
  private boolean createDateTsNull = true;
  private boolean createDateTsModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  /**
   * Version counter for optimistic locking: insert sets it to 1, update advances it through 1..99
   * and update and delete use it in their WHERE clause.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;

  private long idDocumPdr;
  private boolean idDocumPdrNull = true;
  private boolean idDocumPdrModified = false;

  private long idDocumPdrInvert;
  private boolean idDocumPdrInvertNull = true;
  private boolean idDocumPdrInvertModified = false;


  // Accessors
  public long getIdPdrConfInfNodo(){
   return idPdrConfInfNodo;
  }

  /**
   * Marks the column as set and not null; a primitive long cannot hold SQL NULL, so
   * setNullIdPdrConfInfNodo is the only way to clear it.
   */
  public void setIdPdrConfInfNodo(long _idPdrConfInfNodo){
    idPdrConfInfNodo=_idPdrConfInfNodo;
    idPdrConfInfNodoModified = true;
    idPdrConfInfNodoNull = false;
  }

  /**
   * Stores 0 as a placeholder and relies on the null flag, so getIdPdrConfInfNodo returns 0 for
   * both a real zero and a null; check isNullIdPdrConfInfNodo to tell them apart.
   */
  public void setNullIdPdrConfInfNodo(){
    idPdrConfInfNodo=0L;
    idPdrConfInfNodoModified = true;
    idPdrConfInfNodoNull = true;
  }

  /**
   * Sums the column over rows matching the _where text (or over every row when blank) and returns
   * 0.0 when nothing matches; see sumByCriteria.
   */
  public static double sumIdPdrConfInfNodo(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_PDR_CONF_INF_NODO");    
  }


  public boolean isNullIdPdrConfInfNodo(){
    return idPdrConfInfNodoNull;
  }


  public Timestamp getUpdateDateTs(){
   return updateDateTs;
  }

  public void setUpdateDateTs(Timestamp _updateDateTs){
    updateDateTs=_updateDateTs;
    updateDateTsModified = true;
    // The null flag follows the argument, so passing null here has the same effect as
    // setNullUpdateDateTs.
    updateDateTsNull = (updateDateTs==null);
  }

  public void setNullUpdateDateTs(){
    updateDateTs=null;
    updateDateTsModified = true;
    updateDateTsNull = true;
  }


  public boolean isNullUpdateDateTs(){
    return updateDateTsNull;
  }


  public Timestamp getCreateDateTs(){
   return createDateTs;
  }

  public void setCreateDateTs(Timestamp _createDateTs){
    createDateTs=_createDateTs;
    createDateTsModified = true;
    createDateTsNull = (createDateTs==null);
  }

  public void setNullCreateDateTs(){
    createDateTs=null;
    createDateTsModified = true;
    createDateTsNull = true;
  }


  public boolean isNullCreateDateTs(){
    return createDateTsNull;
  }


  public String getUpdateUser(){
    // Null and the literal text "null" both read as an empty string, so use isNullUpdateUser to
    // tell an unset value from real text.
    if(updateUser==null)
      return "";    
    if(updateUser.equals("null"))
      return "";    
    return updateUser;
  }

  public void setUpdateUser(String _updateUser){
    updateUser=_updateUser;
    updateUserModified = true;
    // Passing null sets the null flag; an empty string is stored as a real, non-null value.
    updateUserNull = (updateUser==null);
  }

  public void setNullUpdateUser(){
    updateUser=null;
    updateUserModified = true;
    updateUserNull = true;
  }


  public boolean isNullUpdateUser(){
    return updateUserNull;
  }


  /**
   * Same mapping as getUpdateUser: null or the text "null" reads as "".
   */
  public String getUpdateProgram(){
    if(updateProgram==null)
      return "";    
    if(updateProgram.equals("null"))
      return "";    
    return updateProgram;
  }

  public void setUpdateProgram(String _updateProgram){
    updateProgram=_updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram==null);
  }

  public void setNullUpdateProgram(){
    updateProgram=null;
    updateProgramModified = true;
    updateProgramNull = true;
  }


  public boolean isNullUpdateProgram(){
    return updateProgramNull;
  }


  public long getOptimistLock(){
   return optimistLock;
  }

  /**
   * Any value can be set here, but update() and delete() match the row on it, so it must equal the
   * stored lock or they throw GcgcCorruptedRegisterException.
   */
  public void setOptimistLock(long _optimistLock){
    optimistLock=_optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock(){
    optimistLock=0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Sums the lock values of matching rows through sumByCriteria.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");    
  }


  public boolean isNullOptimistLock(){
    return optimistLockNull;
  }


  public long getIdSecuencialElementos(){
   return idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long _idSecuencialElementos){
    idSecuencialElementos=_idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  public void setNullIdSecuencialElementos(){
    idSecuencialElementos=0L;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");    
  }


  public boolean isNullIdSecuencialElementos(){
    return idSecuencialElementosNull;
  }


  public long getIdDocumPdr(){
   return idDocumPdr;
  }

  public void setIdDocumPdr(long _idDocumPdr){
    idDocumPdr=_idDocumPdr;
    idDocumPdrModified = true;
    idDocumPdrNull = false;
  }

  public void setNullIdDocumPdr(){
    idDocumPdr=0L;
    idDocumPdrModified = true;
    idDocumPdrNull = true;
  }

  public static double sumIdDocumPdr(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_DOCUM_PDR");    
  }


  public boolean isNullIdDocumPdr(){
    return idDocumPdrNull;
  }


  public long getIdDocumPdrInvert(){
   return idDocumPdrInvert;
  }

  public void setIdDocumPdrInvert(long _idDocumPdrInvert){
    idDocumPdrInvert=_idDocumPdrInvert;
    idDocumPdrInvertModified = true;
    idDocumPdrInvertNull = false;
  }

  public void setNullIdDocumPdrInvert(){
    idDocumPdrInvert=0L;
    idDocumPdrInvertModified = true;
    idDocumPdrInvertNull = true;
  }

  public static double sumIdDocumPdrInvert(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_DOCUM_PDR_INVERT");    
  }


  public boolean isNullIdDocumPdrInvert(){
    return idDocumPdrInvertNull;
  }

  
  // Methods
  /**
   * Este metodo copia una instancia de la clase.
   *
   * @return una copia de la instancia
   * 
   */
  public CenopePdrConfInformesNodo copy(){
    // Copies each field through its setter, so every modified flag on the copy ends up true and
    // inserting the copy writes all columns. Timestamps are shared by reference, and string fields
    // pass through the getters, so stored text "null" arrives in the copy as an empty, non-null
    // string.
    CenopePdrConfInformesNodo newObj = new CenopePdrConfInformesNodo();

      // Null fields go through the setNull methods so the copy keeps null rather than a
      // placeholder 0.
      if(idPdrConfInfNodoNull)
        newObj.setNullIdPdrConfInfNodo();
      else
        newObj.setIdPdrConfInfNodo(this.getIdPdrConfInfNodo() );
      if(updateDateTsNull)
        newObj.setNullUpdateDateTs();
      else
        newObj.setUpdateDateTs(this.getUpdateDateTs() );
      if(createDateTsNull)
        newObj.setNullCreateDateTs();
      else
        newObj.setCreateDateTs(this.getCreateDateTs() );
      if(updateUserNull)
        newObj.setNullUpdateUser();
      else
        newObj.setUpdateUser(this.getUpdateUser() );
      if(updateProgramNull)
        newObj.setNullUpdateProgram();
      else
        newObj.setUpdateProgram(this.getUpdateProgram() );
      if(optimistLockNull)
        newObj.setNullOptimistLock();
      else
        newObj.setOptimistLock(this.getOptimistLock() );
      if(idSecuencialElementosNull)
        newObj.setNullIdSecuencialElementos();
      else
        newObj.setIdSecuencialElementos(this.getIdSecuencialElementos() );
      if(idDocumPdrNull)
        newObj.setNullIdDocumPdr();
      else
        newObj.setIdDocumPdr(this.getIdDocumPdr() );
      if(idDocumPdrInvertNull)
        newObj.setNullIdDocumPdrInvert();
      else
        newObj.setIdDocumPdrInvert(this.getIdDocumPdrInvert() );
   return newObj;
  }

  /**
   * Este metodo resetea los flags de campo modificado
   *
   */
  protected void resetModifiedFlags(){
    // Called after a load or a successful write, so the next update sends only columns changed
    // from then on.
    idPdrConfInfNodoModified = false;
    updateDateTsModified = false;
    createDateTsModified = false;
    updateUserModified = false;
    updateProgramModified = false;
    optimistLockModified = false;
    idSecuencialElementosModified = false;
    idDocumPdrModified = false;
    idDocumPdrInvertModified = false;
  }

  /**
   * Este metodo seteal todos los flags de campo modificado
   *
   */
  protected void setModifiedFlags(){
    // Used by delete() so that, after removal, a later insert() writes every column rather than
    // only those changed since the last read.
    idPdrConfInfNodoModified = true;
    updateDateTsModified = true;
    createDateTsModified = true;
    updateUserModified = true;
    updateProgramModified = true;
    optimistLockModified = true;
    idSecuencialElementosModified = true;
    idDocumPdrModified = true;
    idDocumPdrInvertModified = true;
  }


  /**
   * Este metodo inserta los datos de la instancia en BD.
   *
   * @throws SQLException Excepcion de SQL
   * @return true si se inserto correctamente el elemento
   */

  public boolean insert(Connection _connection) throws SQLException{
    // The column list and the placeholder list are built in step; their order must match the
    // parameter binding below.
    StringBuffer strColumns = new StringBuffer(167);
    StringBuffer strValues = new StringBuffer(27);
    // Separator for the next item: a space before the first column, a comma after, so the SQL
    // never starts with a comma.
    char cFirstTime = ' ';
     
    // A column set to null still counts as modified and is sent as SQL NULL; an untouched column
    // is left out so the database default applies.
    if(idPdrConfInfNodoModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PDR_CONF_INF_NODO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(updateDateTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(createDateTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(updateUserModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(updateProgramModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(idSecuencialElementosModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(idDocumPdrModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_DOCUM_PDR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    if(idDocumPdrInvertModified){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_DOCUM_PDR_INVERT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }    
     
    // OPTIMIST_LOCK is always appended last, whatever else was modified. With only the key and
    // ID_DOCUM_PDR modified the statement becomes INSERT INTO CENOPE_PDR_CONF_INFORMES_NODO(
    // "ID_PDR_CONF_INF_NODO","ID_DOCUM_PDR","OPTIMIST_LOCK") VALUES ( ?,?,?).
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    
    StringBuffer strSentence = new StringBuffer(
        53 + strColumns.length() + strValues.length());

    strSentence.append("INSERT INTO CENOPE_PDR_CONF_INFORMES_NODO(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps=null;
    // JDBC parameter indexes start at 1 and advance only for columns included above, keeping each
    // value aligned with its placeholder.
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
       
    // Must test the same flags in the same order as the column building, or values would be bound
    // to the wrong columns.
    if(idPdrConfInfNodoModified){    
      if(idPdrConfInfNodoNull)
                 ps.setNull(iIndex, Types.NUMERIC);
      else
                 ps.setLong(iIndex,idPdrConfInfNodo);
      iIndex++;
    }    
     
    if(updateDateTsModified){    
      if(updateDateTsNull)
                 ps.setNull(iIndex, Types.TIMESTAMP );
      else
                 ps.setTimestamp(iIndex,updateDateTs);
      iIndex++;
    }    
     
    if(createDateTsModified){    
      if(createDateTsNull)
                 ps.setNull(iIndex, Types.TIMESTAMP );
      else
                 ps.setTimestamp(iIndex,createDateTs);
      iIndex++;
    }    
     
    if(updateUserModified){    
      if(updateUserNull)
                 ps.setNull(iIndex, Types.VARCHAR);
      else
                 ps.setString(iIndex,updateUser);
      iIndex++;
    }    
     
    if(updateProgramModified){    
      if(updateProgramNull)
                 ps.setNull(iIndex, Types.VARCHAR);
      else
                 ps.setString(iIndex,updateProgram);
      iIndex++;
    }    
     
    if(idSecuencialElementosModified){    
      if(idSecuencialElementosNull)
                 ps.setNull(iIndex, Types.NUMERIC);
      else
                 ps.setLong(iIndex,idSecuencialElementos);
      iIndex++;
    }    
     
    if(idDocumPdrModified){    
      if(idDocumPdrNull)
                 ps.setNull(iIndex, Types.NUMERIC);
      else
                 ps.setLong(iIndex,idDocumPdr);
      iIndex++;
    }    
     
    if(idDocumPdrInvertModified){    
      if(idDocumPdrInvertNull)
                 ps.setNull(iIndex, Types.NUMERIC);
      else
                 ps.setLong(iIndex,idDocumPdrInvert);
      iIndex++;
    }    
     
    // Binds the last placeholder, OPTIMIST_LOCK, to 1 and sets the field to match, so a following
    // update() finds the row with lock 1.
    ps.setLong(iIndex,1L);
    this.setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      // Closing in finally releases the statement even when executeUpdate throws.
      if (ps != null)  ps.close();         
    }
        
    // Flags are cleared only after a successful execute; on a SQLException they stay set so the
    // same insert can be retried.
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Este metodo inserta todos los datos de la instancia en BD.
   *
   * @throws SQLException Excepcion de SQL
   * @return true si se inserto correctamente el elemento
   */
  public boolean insertAll(Connection _connection) throws SQLException{
    // Writes all nine columns through the fixed SQL_INSERT_ALL statement, whatever the modified
    // flags say, sending SQL NULL wherever a null flag is set.
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
       
      // Binding follows the column order of SQL_INSERT_ALL exactly; OPTIMIST_LOCK is its ninth and
      // last placeholder.
      if(idPdrConfInfNodoNull)
             ps.setNull(iIndex, Types.NUMERIC);
      else
             ps.setLong(iIndex,idPdrConfInfNodo);
      iIndex++;

      // A non-null date is sent as a new Timestamp built from getTime(), so the object stored in
      // the field is not handed to the driver.
      if(updateDateTsNull)
             ps.setNull(iIndex, Types.TIMESTAMP );
      else
             ps.setTimestamp(iIndex,new Timestamp((updateDateTs).getTime()) );
      iIndex++;

      if(createDateTsNull)
             ps.setNull(iIndex, Types.TIMESTAMP );
      else
             ps.setTimestamp(iIndex,new Timestamp((createDateTs).getTime()) );
      iIndex++;

      if(updateUserNull)
             ps.setNull(iIndex, Types.VARCHAR);
      else
             ps.setString(iIndex,updateUser);
      iIndex++;

      if(updateProgramNull)
             ps.setNull(iIndex, Types.VARCHAR);
      else
             ps.setString(iIndex,updateProgram);
      iIndex++;

      if(idSecuencialElementosNull)
             ps.setNull(iIndex, Types.NUMERIC);
      else
             ps.setLong(iIndex,idSecuencialElementos);
      iIndex++;

      if(idDocumPdrNull)
             ps.setNull(iIndex, Types.NUMERIC);
      else
             ps.setLong(iIndex,idDocumPdr);
      iIndex++;

      if(idDocumPdrInvertNull)
             ps.setNull(iIndex, Types.NUMERIC);
      else
             ps.setLong(iIndex,idDocumPdrInvert);
      iIndex++;

      // Like insert(), the lock column always starts at 1 and the field is set to match.
      ps.setLong(iIndex,1L);
      this.setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null)  ps.close();         
    }
        
    // Clears the modified flags so a later update() sends only new changes.
    resetModifiedFlags();
    return true;
  }


  /**
   * Este metodo actualiza los datos en BD.
   *
   * @throws SQLException Excepcion de SQL
   * @throws GcgcCorruptedRegisterException Excepcion generada por dos usuarios accediendo al mismo registro.
   * @return true si se actualizo correctamente el elemento
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
                                
    // Builds "COL=?" pairs only for modified columns, in the same order as the binding below.
    StringBuffer strSet = new StringBuffer(185);
    char cFirstTime = ' ';
    // Records whether any data column changed; OPTIMIST_LOCK alone does not count, so an object
    // with no changes runs no SQL.
    boolean hasColumnToUpdate = false;
    // Starts at 1, which is the value used when the current lock has reached 99.
    long lNextOptimistLock=1L;

    if(idPdrConfInfNodoModified){ 
      strSet.append(cFirstTime);
      strSet.append("ID_PDR_CONF_INF_NODO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(updateDateTsModified){ 
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE_TS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(createDateTsModified){ 
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(updateUserModified){ 
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(updateProgramModified){ 
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(idSecuencialElementosModified){ 
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(idDocumPdrModified){ 
      strSet.append(cFirstTime);
      strSet.append("ID_DOCUM_PDR");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    if(idDocumPdrInvertModified){ 
      strSet.append(cFirstTime);
      strSet.append("ID_DOCUM_PDR_INVERT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

         
    // The lock column is always added last to the SET list, so every executed update also writes a
    // new version.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // When nothing is modified, no statement runs, the lock stays as it was and the method still
    // returns true.
    if(hasColumnToUpdate){
      StringBuffer strSentence = new StringBuffer(
        90+
      strSet.length());
      strSentence.append("UPDATE CENOPE_PDR_CONF_INFORMES_NODO");
      strSentence.append(" SET ");
      strSentence.append(strSet);
      // Matches on the key and the lock read earlier; a concurrent writer that has already
      // advanced the lock makes this match no rows.
      strSentence.append(" WHERE ID_PDR_CONF_INF_NODO=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex=1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Binds values in the same order the SET list was built; the three trailing placeholders
        // (new lock, key, old lock) come after these.
        if(idPdrConfInfNodoModified){         
          if(idPdrConfInfNodoNull)
                 psUpdate.setNull(iIndex, Types.NUMERIC);
          else
                 psUpdate.setLong(iIndex,idPdrConfInfNodo);
          iIndex++;              
        }           

        if(updateDateTsModified){         
          if(updateDateTsNull)
                 psUpdate.setNull(iIndex, Types.TIMESTAMP );
          else
                 psUpdate.setTimestamp(iIndex,updateDateTs);
          iIndex++;              
        }           

        if(createDateTsModified){         
          if(createDateTsNull)
                 psUpdate.setNull(iIndex, Types.TIMESTAMP );
          else
                 psUpdate.setTimestamp(iIndex,createDateTs);
          iIndex++;              
        }           

        if(updateUserModified){         
          if(updateUserNull)
                 psUpdate.setNull(iIndex, Types.VARCHAR);
          else
                 psUpdate.setString(iIndex,updateUser);
          iIndex++;              
        }           

        if(updateProgramModified){         
          if(updateProgramNull)
                 psUpdate.setNull(iIndex, Types.VARCHAR);
          else
                 psUpdate.setString(iIndex,updateProgram);
          iIndex++;              
        }           

        if(idSecuencialElementosModified){         
          if(idSecuencialElementosNull)
                 psUpdate.setNull(iIndex, Types.NUMERIC);
          else
                 psUpdate.setLong(iIndex,idSecuencialElementos);
          iIndex++;              
        }           

        if(idDocumPdrModified){         
          if(idDocumPdrNull)
                 psUpdate.setNull(iIndex, Types.NUMERIC);
          else
                 psUpdate.setLong(iIndex,idDocumPdr);
          iIndex++;              
        }           

        if(idDocumPdrInvertModified){         
          if(idDocumPdrInvertNull)
                 psUpdate.setNull(iIndex, Types.NUMERIC);
          else
                 psUpdate.setLong(iIndex,idDocumPdrInvert);
          iIndex++;              
        }           

        // El bloqueo optimista vuelve a 1 al llegar a 99
        if(optimistLock<99)
                 lNextOptimistLock=optimistLock+1;
           // Binds the new version. For example, lock 5 becomes 6, 98 becomes 99, and 99 leaves
           // lNextOptimistLock at its initial 1.
           psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        // The WHERE key comes from the current field; if the key itself was modified in this call,
        // the SET and the WHERE both use that new value.
        psUpdate.setLong(iIndex,this.getIdPdrConfInfNodo());
        iIndex++;

        // Binds the old lock, still held in the field, for the WHERE clause; the field moves to
        // the new value only after success.
        psUpdate.setLong(iIndex,this.getOptimistLock());
        // Zero rows means the key is gone or the lock no longer matches, which is reported as
        // GcgcCorruptedRegisterException rather than a silent no-op.
        if (psUpdate.executeUpdate()==0) {
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CONF_INFORMES_NODO");
        }
      } finally {
        if (psUpdate != null) psUpdate.close();            
      }
      // Runs only after the row was written, so on any exception the object keeps its old lock and
      // modified flags.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();

    }
    
    return true;
  }

/**
  * Este metodo borra los datos de la instancia en BD.
  *
  * @throws SQLException Excepcion de SQL
  * @throws GcgcCorruptedRegisterException Excepcion generada por dos usuarios accediendo al mismo registro. 
  * @return true si se borro correctamente el elemento
  */

 public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
    // Deletes by key and current lock; both come straight from the fields, so a null key or lock
    // is sent as 0.
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(CenopePdrConfInformesNodo.SQL_DELETE);
      ps.setLong(iIndex,this.idPdrConfInfNodo);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      // No row deleted means the key is gone or another writer changed the lock since this object
      // was loaded.
      if (ps.executeUpdate()==0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CONF_INFORMES_NODO");
    } finally {
      if (ps != null)  ps.close();        
    }
        
    // Marks all fields modified after the row is removed, so insert() on the same object would
    // write every column again.
    this.setModifiedFlags();
    return true;
  }

/**
  * Este metodo recupera los datos de la BD asociados a la clave.
  *
  * @throws SQLException Excepcion de SQL
  * @return el elemento o null si no existe
  */
  public static CenopePdrConfInformesNodo read(Connection _connection, long _idPdrConfInfNodo) throws SQLException{
    // Returns a freshly loaded instance, or null when no row has that key.
    CenopePdrConfInformesNodo refCenopePdrConfInformesNodo=new CenopePdrConfInformesNodo();
    PreparedStatement ps=null;
    int iIndex=1;
    ps = _connection.prepareStatement(CenopePdrConfInformesNodo.SQL_READ);
        
    ps.setLong(iIndex,_idPdrConfInfNodo);
    iIndex++;
    // The key is unique, so only the first row is read.
    ResultSet rs = ps.executeQuery();
        
    if (rs.next()) {
      refCenopePdrConfInformesNodo.loadResultSet(rs);
    } else
    {
      // Null signals "no such row"; callers must check before using the result.
      refCenopePdrConfInformesNodo = null;
    }
    ps.close();
    return refCenopePdrConfInformesNodo;
  }

  /**
   * Este metodo carga todos los datos de la BD
   *
   * @throws SQLException Excepcion de SQL
   */
  public void loadResultSet(ResultSet _rs)throws SQLException{

    // Each read is followed at once by wasNull(), which reports on the most recent getter call;
    // another get in between would give the wrong flag.
    idPdrConfInfNodo = _rs.getLong("ID_PDR_CONF_INF_NODO");
    idPdrConfInfNodoNull = _rs.wasNull();

    // When the column is non-null it is fetched twice, and wasNull() then checks the second fetch;
    // when null, it checks the first. Either way the flag matches the column.
    if(_rs.getTimestamp("UPDATE_DATE_TS")!=null)
      updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    else
      updateDateTs = null;
    updateDateTsNull = _rs.wasNull();

    if(_rs.getTimestamp("CREATE_DATE_TS")!=null)
      createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    else
      createDateTs = null;
    createDateTsNull = _rs.wasNull();

    // Strings keep SQL NULL as null; getUpdateUser turns that into "" for callers.
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();

    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();

    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();

    idDocumPdr = _rs.getLong("ID_DOCUM_PDR");
    idDocumPdrNull = _rs.wasNull();

    idDocumPdrInvert = _rs.getLong("ID_DOCUM_PDR_INVERT");
    idDocumPdrInvertNull = _rs.wasNull();

    // A freshly loaded object counts as unmodified, so an immediate update() runs no SQL.
    this.resetModifiedFlags();
  }

  /**
  * Este metodo recupera los datos de la BD que cumplen el criterio de seleccion y ordena el
  * resultado por los campos dados.
  *
  * @throws SQLException Excepcion de SQL
  * @return Vector con los elementos
  */
  public static Vector search(Connection _connection,String _where, String _sort) throws SQLException{
    // The _where and _sort strings are inserted into the SQL as given, so they must be complete
    // SQL fragments with column names and literals already written out; null or blank values are
    // skipped.
    String query = "SELECT * FROM CENOPE_PDR_CONF_INFORMES_NODO ";
    if(_where!=null && _where.trim().length()>0)
      query = query+"WHERE "+_where+" ";
    if(_sort!=null && _sort.trim().length()>0)
      query = query+" ORDER BY "+_sort+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // Holds CenopePdrConfInformesNodo instances in result order; empty when nothing matches.
    Vector myCenopePdrConfInformesNodoes = new Vector();
    // Every row is loaded into its own new instance, so the whole result is in memory before
    // returning.
    while (ls_rs.next()) {
      CenopePdrConfInformesNodo myCenopePdrConfInformesNodo=new CenopePdrConfInformesNodo();
      myCenopePdrConfInformesNodo.loadResultSet(ls_rs);
      myCenopePdrConfInformesNodoes.addElement(myCenopePdrConfInformesNodo);
    }
    // The result set and statement are closed here because the objects already hold their data.
    ls_rs.close();
    myStatement.close();

    return myCenopePdrConfInformesNodoes;
  }

  /**
  * Este metodo recupera los datos de la BD que cumplen el criterio de seleccion y ordena el
  * resultado por los campos dados. Modo iterativo.
  *
  * @throws SQLException Excepcion de SQL
  * @return iterador sobre los elementos
  */
  public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort) throws SQLException{
    // Builds the same query as search(), but loads rows one by one as the caller asks for them.
    String query = "SELECT * FROM CENOPE_PDR_CONF_INFORMES_NODO ";
    if(_where!=null && _where.trim().length()>0)
      query = query+"WHERE "+_where+" ";
    if(_sort!=null && _sort.trim().length()>0)
      query = query+" ORDER BY "+_sort+" ";

    Statement myStatement = _connection.createStatement();
    // Statement and ResultSet stay open after return; the caller must call close() on the iterator
    // to release them.
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePdrConfInformesNodoes = new SQLIterator(ls_rs);

    return itCenopePdrConfInformesNodoes;
  }


  /**
  * Este metodo recupera el numero de registros de la tabla que cumple los criterios seleccionados.
  *
  * @throws SQLException Excepcion de SQL
  * @return el numero de registros de la tabla
  */
  public static long countByCriteria(Connection _connection,String _where)throws SQLException{
    // COUNT(*) always returns exactly one row, even when nothing matches, so next() is called
    // without a check.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_CONF_INFORMES_NODO ";
    if(_where!=null && _where.trim().length()>0)
      query = query+"WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // Matching no rows gives 0.
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * The column name is inserted as given, so it must be a real column of this table; the public
   * sum* methods pass fixed names.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException{
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PDR_CONF_INFORMES_NODO ";
    if(_where!=null && _where.trim().length()>0)
      query = query+"WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // SUM returns one row even when no rows match; its value is then SQL NULL, which getDouble
    // reads as 0.0.
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * Runs _function over _columnName with an optional WHERE and returns a single value; _function,
   * _columnName and _where all go into the SQL text as given.
   */
  private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function)throws SQLException{
    String query = "SELECT "+_function+"("+_columnName+")"+" AS CALCULATION FROM CENOPE_PDR_CONF_INFORMES_NODO ";
    if(_where!=null && _where.trim().length()>0)
      query = query+"WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // MIN and MAX over no matching rows return one row holding SQL NULL, so the result is null in
    // that case too.
    if(ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // Decimal results become Double and timestamps become java.sql.Date built from the same
      // milliseconds; other types are returned as the driver gives them.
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
  * Este metodo devuelve el valor maximo de un campo de la tabla cumpliendo los criterios impuestos.
  * Devuelve null si no hay ningun registro que cumpla el criterio.
  * Los datos decimales devueltos son de la clase Double, los Timestamp seran de la clase java.sql.Date.
  *
  * @throws SQLException Excepcion de SQL
  * @return el elemento mas grande, null si no hay ninguno.
  */
  public static Object maxByCriteria(Connection _connection,String _where, String _columnName)throws SQLException
  {
    // Returns null when no rows match; see functionByCriteria for the result types.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
  * Este metodo devuelve el valor minimo de un campo de la tabla cumpliendo los criterios impuestos.
  * Devuelve null si no hay ningun registro que cumpla el criterio.
  * Los datos decimales devueltos son de la clase Double, los Timestamp seran de la clase java.sql.Date.
  *
  * @throws SQLException Excepcion de SQL
  * @return el elemento mas pequeno, null si no hay ninguno.
  */
  public static Object minByCriteria(Connection _connection,String _where, String _columnName)throws SQLException
  {
    // Works like maxByCriteria with MIN.
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   * Este metodo genera un nuevo identificador basado en una secuencia.
   *
   * @throws SQLException Excepcion de SQL
   */
  public void newId(Connection _connection) throws SQLException{
    // Fetches the next value of the named sequence through the default generator, passing this
    // class name, and stores it through the setter, so the key counts as modified and non-null for
    // the next insert().
    setIdPdrConfInfNodo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_CONF_INFORMES_N", this.getClass().getName(), _connection));
  }

  /**
   * Este metodo genera un nuevo identificador basado en una secuencia.
   *
   * @throws SQLException Excepcion de SQL
   */
  public void newId() throws SQLException{
    // Borrows a connection from the shared Pool for a single sequence fetch.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    } finally {           
      // Returned to the pool in finally so a failing newId(conn) does not leak the connection.
      if(conn != null)
        refPool.freeConnection(conn);
    }
  }

  /**
   * Wraps an open ResultSet and reads one row ahead, so hasNext() can answer without moving the
   * cursor.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    /**
     * Owns the result set and, through it, its Statement; both are released only in close().
     */
    ResultSet rs = null;
    /**
     * True while rs is positioned on a row not yet returned by next().
     */
    boolean ne = false;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Reads the first row ahead at once, so an empty result gives hasNext() false from the
      // start.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row, then moves the cursor ahead for the next call; this order matters
     * because loadResultSet reads the row under the cursor.
     */
    public Object next() throws SQLException
    {
      if(hasNext())
      {
        CenopePdrConfInformesNodo myCenopePdrConfInformesNodo = new CenopePdrConfInformesNodo();
        myCenopePdrConfInformesNodo.loadResultSet(rs);
        ne = rs.next();
        return myCenopePdrConfInformesNodo;
      }
      else
      {
        // Calling next() after the last row throws NoSuchElementException rather than returning
        // null.
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException
    {
      // The Statement is fetched from the result set before closing it, so both the ResultSet and
      // the Statement opened in searchIterator are closed.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
