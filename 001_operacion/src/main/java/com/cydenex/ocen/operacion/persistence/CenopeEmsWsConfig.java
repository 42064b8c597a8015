/*
 * Maps one row of table CENOPE_EMS_WS_CONFIG to an object with nine columns. Each column is held
 * as a value, a null flag and a modified flag. Setters mark a column as modified, and insert and
 * update build their SQL from only the modified columns, binding parameters in the same fixed
 * column order before clearing the flags. An OPTIMIST_LOCK counter guards update and delete: their
 * WHERE clause matches the lock value held in memory, and a zero row count raises
 * GcgcCorruptedRegisterException. Static methods read one row by id, search with caller-supplied
 * WHERE and ORDER BY text into a Vector or a lazy iterator, and compute COUNT, SUM, MAX or MIN.
 * newId fills the id from a named sequence, using either a given connection or one borrowed from
 * the pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * A new instance has every column flagged null and unmodified, so calling insert right after
 * construction writes only FEC_HOR_ACT (stamped with the current time) and OPTIMIST_LOCK.
 */
public class CenopeEmsWsConfig{
   
   
   /**
    * Every column uses three fields: the value, a Null flag that stays true until the column is
    * set or loaded, and a Modified flag that decides whether insert and update include the column.
    */
   private long idEmsWsConfig;
   private boolean idEmsWsConfigNull = true;
   private boolean idEmsWsConfigModified = false;
   
   private long codTipoParam;
   private boolean codTipoParamNull = true;
   private boolean codTipoParamModified = false;
   
   private long codInstalacion;
   private boolean codInstalacionNull = true;
   private boolean codInstalacionModified = false;
   
   private long codMedida;
   private boolean codMedidaNull = true;
   private boolean codMedidaModified = false;
   
   private long idEnumerado;
   private boolean idEnumeradoNull = true;
   private boolean idEnumeradoModified = false;
   
   /**
    * Written to the database as the integer 1 or 0 and read back with getBoolean.
    */
   private boolean activo;
   private boolean activoNull = true;
   private boolean activoModified = false;
   
   /**
    * Holds the raw string as given or loaded; getCodUsuarioAct masks some of these values, so this
    * field and the getter can differ.
    */
   private String codUsuarioAct;
   private boolean codUsuarioActNull = true;
   private boolean codUsuarioActModified = false;
   
   /**
    * Stored as java.sql.Date, but insert and update bind it as a Timestamp built from getTime(),
    * so the milliseconds held here reach the driver.
    */
   private Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   
   /**
    * Version counter for optimistic locking: insert sets it to 1, and each successful update moves
    * it through 1..99 and then back to 1.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   
   

   public long getIdEmsWsConfig(){
      return (idEmsWsConfig);
   }
   /**
    * Any call marks the column modified, even when the value is unchanged, so the next update
    * rewrites it.
    */
   public void setIdEmsWsConfig(long _idEmsWsConfig){
      idEmsWsConfig = _idEmsWsConfig;
      idEmsWsConfigModified = true;
      idEmsWsConfigNull = false;
   }
   /**
    * Stores 0 so the getter returns 0; only isNullIdEmsWsConfig tells this apart from a real id of
    * 0. The column stays modified, so the next insert or update writes SQL NULL.
    */
   public void setNullIdEmsWsConfig(){
      idEmsWsConfig = 0;
      idEmsWsConfigModified = true;
      idEmsWsConfigNull = true;
   }
   /**
    * Sums the column over the rows matching _where, a raw SQL condition. When no row matches or
    * all values are NULL, the result is 0.0, because getDouble returns 0 for SQL NULL.
    */
   public static double sumIdEmsWsConfig(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"ID_EMS_WS_CONFIG") ); 
   }
   public boolean isNullIdEmsWsConfig(){
      return (idEmsWsConfigNull);
   }
   
   public long getCodTipoParam(){
      return (codTipoParam);
   }
   public void setCodTipoParam(long _codTipoParam){
      codTipoParam = _codTipoParam;
      codTipoParamModified = true;
      codTipoParamNull = false;
   }
   public void setNullCodTipoParam(){
      codTipoParam = 0;
      codTipoParamModified = true;
      codTipoParamNull = true;
   }
   public static double sumCodTipoParam(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"COD_TIPO_PARAM") ); 
   }
   public boolean isNullCodTipoParam(){
      return (codTipoParamNull);
   }
   
   public long getCodInstalacion(){
      return (codInstalacion);
   }
   public void setCodInstalacion(long _codInstalacion){
      codInstalacion = _codInstalacion;
      codInstalacionModified = true;
      codInstalacionNull = false;
   }
   public void setNullCodInstalacion(){
      codInstalacion = 0;
      codInstalacionModified = true;
      codInstalacionNull = true;
   }
   public static double sumCodInstalacion(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"COD_INSTALACION") ); 
   }
   public boolean isNullCodInstalacion(){
      return (codInstalacionNull);
   }
   
   public long getCodMedida(){
      return (codMedida);
   }
   public void setCodMedida(long _codMedida){
      codMedida = _codMedida;
      codMedidaModified = true;
      codMedidaNull = false;
   }
   public void setNullCodMedida(){
      codMedida = 0;
      codMedidaModified = true;
      codMedidaNull = true;
   }
   public static double sumCodMedida(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"COD_MEDIDA") ); 
   }
   public boolean isNullCodMedida(){
      return (codMedidaNull);
   }
   
   public long getIdEnumerado(){
      return (idEnumerado);
   }
   public void setIdEnumerado(long _idEnumerado){
      idEnumerado = _idEnumerado;
      idEnumeradoModified = true;
      idEnumeradoNull = false;
   }
   public void setNullIdEnumerado(){
      idEnumerado = 0;
      idEnumeradoModified = true;
      idEnumeradoNull = true;
   }
   public static double sumIdEnumerado(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"ID_ENUMERADO") ); 
   }
   public boolean isNullIdEnumerado(){
      return (idEnumeradoNull);
   }
   
   /**
    * Returns false both for a stored false and for a null column; use isNullActivo to tell them
    * apart.
    */
   public boolean getActivo(){
      return (activo);
   }
   public void setActivo(boolean _activo){
      activo = _activo;
      activoModified = true;
      activoNull = false;
   }
   public void setNullActivo(){
      activo = false;
      activoModified = true;
      activoNull = true;
   }
   /**
    * Because insert and update store 1 for true and 0 for false, this sum equals the number of
    * matching rows whose flag is set.
    */
   public static double sumActivo(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"ACTIVO") ); 
   }
   public boolean isNullActivo(){
      return (activoNull);
   }
   
   /**
    * Hides absent values: a Java null and the literal text "null" both come back as "". For
    * example, a loaded value of "null" returns "", while the raw field keeps "null".
    */
   public String getCodUsuarioAct(){
      if (codUsuarioAct == null){
         return ("");
      }else if (codUsuarioAct.equals("null")){
         return ("");
      }else{
         return (codUsuarioAct);
      }
   }
   /**
    * The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct.
    * Passing the text "null" counts as not null and is written as that text.
    */
   public void setCodUsuarioAct(String _codUsuarioAct){
      codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      codUsuarioActNull = (codUsuarioAct == null);
   }
   public void setNullCodUsuarioAct(){
      codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
   }
   public boolean isNullCodUsuarioAct(){
      return (codUsuarioActNull);
   }
   
   /**
    * Returns the held Date object itself, so changing it from outside changes this record without
    * setting the modified flag.
    */
   public Date getFecHorAct(){
      return (fecHorAct);
   }
   public void setFecHorAct(Date _fecHorAct){
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }
   /**
    * Behaves exactly like setFecHorAct: it stores the reference, marks the column modified and
    * derives the null flag from the argument.
    */
   public void setFecHorActExtended(Date _fecHorAct){
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }
   public void setNullFecHorAct(){
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }
   public boolean isNullFecHorAct(){
      return (fecHorActNull);
   }
   
   /**
    * Holds the version the next update and delete will match in their WHERE clause; changing it by
    * hand makes those calls target a different version.
    */
   public long getOptimistLock(){
      return (optimistLock);
   }
   public void setOptimistLock(long _optimistLock){
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }
   public void setNullOptimistLock(){
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }
   public static double sumOptimistLock(Connection _connection,
                    String _where) throws SQLException{
      return( sumByCriteria(_connection, _where,"OPTIMIST_LOCK") ); 
   }
   public boolean isNullOptimistLock(){
      return (optimistLockNull);
   }
   
   /**
    * Builds the copy through the setters, so every column of the new object is flagged modified
    * whatever the source's flags were, and an insert of the copy writes all columns. The user
    * column is copied through its getter, so a stored "null" text becomes "". The Date is shared,
    * not duplicated.
    */
   public CenopeEmsWsConfig copy(){
      CenopeEmsWsConfig newObj = new CenopeEmsWsConfig();
      if (idEmsWsConfigNull){
         newObj.setNullIdEmsWsConfig();
      }else{
         newObj.setIdEmsWsConfig(getIdEmsWsConfig());
      }
      if (codTipoParamNull){
         newObj.setNullCodTipoParam();
      }else{
         newObj.setCodTipoParam(getCodTipoParam());
      }
      if (codInstalacionNull){
         newObj.setNullCodInstalacion();
      }else{
         newObj.setCodInstalacion(getCodInstalacion());
      }
      if (codMedidaNull){
         newObj.setNullCodMedida();
      }else{
         newObj.setCodMedida(getCodMedida());
      }
      if (idEnumeradoNull){
         newObj.setNullIdEnumerado();
      }else{
         newObj.setIdEnumerado(getIdEnumerado());
      }
      if (activoNull){
         newObj.setNullActivo();
      }else{
         newObj.setActivo(getActivo());
      }
      if (codUsuarioActNull){
         newObj.setNullCodUsuarioAct();
      }else{
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if (fecHorActNull){
         newObj.setNullFecHorAct();
      }else{
         newObj.setFecHorAct(getFecHorAct());
      }
      if (optimistLockNull){
         newObj.setNullOptimistLock();
      }else{
         newObj.setOptimistLock(getOptimistLock());
      }
      
      if (idEmsWsConfigNull){
         newObj.setNullIdEmsWsConfig();
      }else{
         newObj.setIdEmsWsConfig(getIdEmsWsConfig());
      }
      if (codTipoParamNull){
         newObj.setNullCodTipoParam();
      }else{
         newObj.setCodTipoParam(getCodTipoParam());
      }
      if (codInstalacionNull){
         newObj.setNullCodInstalacion();
      }else{
         newObj.setCodInstalacion(getCodInstalacion());
      }
      if (codMedidaNull){
         newObj.setNullCodMedida();
      }else{
         newObj.setCodMedida(getCodMedida());
      }
      if (idEnumeradoNull){
         newObj.setNullIdEnumerado();
      }else{
         newObj.setIdEnumerado(getIdEnumerado());
      }
      if (activoNull){
         newObj.setNullActivo();
      }else{
         newObj.setActivo(getActivo());
      }
      if (codUsuarioActNull){
         newObj.setNullCodUsuarioAct();
      }else{
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if (fecHorActNull){
         newObj.setNullFecHorAct();
      }else{
         newObj.setFecHorAct(getFecHorAct());
      }
      if (optimistLockNull){
         newObj.setNullOptimistLock();
      }else{
         newObj.setOptimistLock(getOptimistLock());
      }
      
      return (newObj);
   }


   /**
    * Called after a successful insert, insertAll or update and after loadResultSet, so the next
    * update sends only the changes made since then.
    */
   protected void resetModifiedFlags() {
      idEmsWsConfigModified = false;
      codTipoParamModified = false;
      codInstalacionModified = false;
      codMedidaModified = false;
      idEnumeradoModified = false;
      activoModified = false;
      codUsuarioActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      idEmsWsConfigModified = false;
      codTipoParamModified = false;
      codInstalacionModified = false;
      codMedidaModified = false;
      idEnumeradoModified = false;
      activoModified = false;
      codUsuarioActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
   }
   
   /**
    * Called after delete, so inserting the same object again writes every column.
    */
   protected void setModifiedFlags() {
      idEmsWsConfigModified = true;
      codTipoParamModified = true;
      codInstalacionModified = true;
      codMedidaModified = true;
      idEnumeradoModified = true;
      activoModified = true;
      codUsuarioActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      idEmsWsConfigModified = true;
      codTipoParamModified = true;
      codInstalacionModified = true;
      codMedidaModified = true;
      idEnumeradoModified = true;
      activoModified = true;
      codUsuarioActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
   }
   
   /**
    * Builds an INSERT naming only the modified columns, plus FEC_HOR_ACT (stamped when unset) and
    * OPTIMIST_LOCK, binds them in the same order, and always returns true; failures surface as
    * SQLException.
    */
   public boolean insert( Connection _connection) throws SQLException{
      StringBuffer strColumns = new StringBuffer(278)
         ,  strValues = new StringBuffer(54)
         ;
      // Separator trick: the first column is preceded by a space and every later one by a comma.
      // For example, with only the id modified, the column list is '
      // "ID_EMS_WS_CONFIG","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values list is ' ?,?,?'.
      char cFirstTime = ' ';
      
      // Stamps the current time only when the caller has not touched the column; an explicit
      // setNullFecHorAct also counts as touched, so NULL is written instead.
      if (! fecHorActModified) {
         setFecHorAct( new Date(System.currentTimeMillis()) );
      }
      
      if(idEmsWsConfigModified) {
         // Column names are wrapped in double quotes here, unlike in update, so the database
         // matches them exactly as written in upper case.
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_EMS_WS_CONFIG");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(codTipoParamModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_TIPO_PARAM");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(codInstalacionModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_INSTALACION");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(codMedidaModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_MEDIDA");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(idEnumeradoModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_ENUMERADO");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(activoModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ACTIVO");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(codUsuarioActModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_USUARIO_ACT");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      if(fecHorActModified) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("FEC_HOR_ACT");         strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is always part of the insert, so the new row always starts at a known
      // version.
      if (true) {
         strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('\"');
         strValues.append(cFirstTime); strValues.append('?');
         cFirstTime = ',';
      }
      
      // Produces INSERT INTO CENOPE_EMS_WS_CONFIG( columns ) VALUES ( placeholders ); the capacity
      // is only a sizing hint.
      StringBuffer strSentence = new StringBuffer( 44 + strColumns.length() + strValues.length() );
      strSentence.append("INSERT INTO ");strSentence.append("CENOPE_EMS_WS_CONFIG");strSentence.append("(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);strSentence.append(")");
      
      PreparedStatement ps = null;
      // Parameter positions start at 1 and must advance in exactly the order the columns were
      // appended above; a column bound out of step shifts every later value into the wrong column.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement( strSentence.toString() );
         if(idEmsWsConfigModified) {
            if (idEmsWsConfigNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idEmsWsConfig);
            }
            iIndex++;
         }
         if(codTipoParamModified) {
            if (codTipoParamNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, codTipoParam);
            }
            iIndex++;
         }
         if(codInstalacionModified) {
            if (codInstalacionNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, codInstalacion);
            }
            iIndex++;
         }
         if(codMedidaModified) {
            if (codMedidaNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, codMedida);
            }
            iIndex++;
         }
         if(idEnumeradoModified) {
            if (idEnumeradoNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idEnumerado);
            }
            iIndex++;
         }
         if(activoModified) {
            if (activoNull) {
               // A null boolean is sent as NUMERIC NULL, while a set value goes as the integer 1
               // or 0.
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
                       if ( activo) ps.setInt(iIndex, 1);
                         else ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if(codUsuarioActModified) {
            if (codUsuarioActNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
         }
         if(fecHorActModified) {
            if (fecHorActNull) {
               ps.setNull(iIndex, Types.DATE);
            }
            else {
                    // The DATE value is widened to a Timestamp through its millisecond value
                    // before binding.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
                  }
            iIndex++;
         }
         // The last placeholder is always OPTIMIST_LOCK and is bound to 1, whatever value the
         // object held. The field is set to 1 before the statement runs.
         ps.setLong(iIndex, 1);
         this.setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         // The statement is closed in finally, on both success and failure.
         if( ps != null ) ps.close();
      }
      
      // Reached only when executeUpdate succeeds; on an exception the modified flags stay set, so
      // a retry sends the same columns.
      resetModifiedFlags();
      
      return( true );
   }
   
   /**
    * Writes all nine columns regardless of the modified flags, sending NULL for each column whose
    * null flag is set. Unlike insert, it does not stamp FEC_HOR_ACT, so an unset date is stored as
    * NULL.
    */
   public boolean insertAll( Connection _connection) throws SQLException{
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement( "INSERT INTO CENOPE_EMS_WS_CONFIG(ID_EMS_WS_CONFIG,COD_TIPO_PARAM,COD_INSTALACION,COD_MEDIDA,ID_ENUMERADO,ACTIVO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)" );
         if (idEmsWsConfigNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.idEmsWsConfig);
         }
         iIndex++;
         if (codTipoParamNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.codTipoParam);
         }
         iIndex++;
         if (codInstalacionNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.codInstalacion);
         }
         iIndex++;
         if (codMedidaNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.codMedida);
         }
         iIndex++;
         if (idEnumeradoNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.idEnumerado);
         }
         iIndex++;
         if (activoNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setInt(iIndex, this.activo ? 1 : 0);
         }
         iIndex++;
         if (codUsuarioActNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, this.codUsuarioAct);
         }
         iIndex++;
         if (fecHorActNull) {
            ps.setNull(iIndex, Types.DATE);
         }
         else {
              ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
         }
         iIndex++;
         // The ninth placeholder, OPTIMIST_LOCK, always starts at 1, matching insert.
         ps.setLong(iIndex, 1);
         this.setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         if( ps != null ) ps.close();
      }
      
      resetModifiedFlags();
      
      return( true );
   }

   
   
   /**
    * Writes the modified columns plus a new lock value to the row whose id and lock match this
    * object. It throws GcgcCorruptedRegisterException when no row matches, which means the row is
    * gone or another writer changed its lock.
    */
   public boolean update( Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
      
      StringBuffer strSet = new StringBuffer(314)
      ;
      char cFirstTime = ' ';
      // Holds the lock value being written; it reaches the object only after the update succeeds.
      long lNextOptimistLock = 1;
      boolean hasColumnToUpdate = false;
      
      // This stamp marks FEC_HOR_ACT as modified, so the SET list always holds at least that
      // column, hasColumnToUpdate ends up true and the statement always runs.
      if (! fecHorActModified) {
         setFecHorAct( new Date(System.currentTimeMillis()) );
      }
         // The SET entries are built as ' COL=?' and then ',COL=?', using the same separator trick
         // as insert but without quoting the names.
         if(idEmsWsConfigModified){
            strSet.append(cFirstTime); strSet.append("ID_EMS_WS_CONFIG"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(codTipoParamModified){
            strSet.append(cFirstTime); strSet.append("COD_TIPO_PARAM"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(codInstalacionModified){
            strSet.append(cFirstTime); strSet.append("COD_INSTALACION"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(codMedidaModified){
            strSet.append(cFirstTime); strSet.append("COD_MEDIDA"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(idEnumeradoModified){
            strSet.append(cFirstTime); strSet.append("ID_ENUMERADO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(activoModified){
            strSet.append(cFirstTime); strSet.append("ACTIVO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(codUsuarioActModified){
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         if(fecHorActModified){
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
         }
         // OPTIMIST_LOCK is always the last SET entry and does not set hasColumnToUpdate by
         // itself.
         if (true){
            strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
         }
         
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer( 77 + strSet.length() );
         strSentence.append("UPDATE ");strSentence.append("CENOPE_EMS_WS_CONFIG");strSentence.append(" SET ");
         // The two WHERE placeholders follow all the SET placeholders, so they are bound last.
         strSentence.append(strSet); strSentence.append(" WHERE ID_EMS_WS_CONFIG=? AND OPTIMIST_LOCK=?");
         
         PreparedStatement psUpdate= null;
         int iIndex = 1;
         
         try {
            psUpdate = _connection.prepareStatement( strSentence.toString() );
            if(idEmsWsConfigModified){
               if (idEmsWsConfigNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idEmsWsConfig);
               }
               iIndex++;
            }
            if(codTipoParamModified){
               if (codTipoParamNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, codTipoParam);
               }
               iIndex++;
            }
            if(codInstalacionModified){
               if (codInstalacionNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, codInstalacion);
               }
               iIndex++;
            }
            if(codMedidaModified){
               if (codMedidaNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, codMedida);
               }
               iIndex++;
            }
            if(idEnumeradoModified){
               if (idEnumeradoNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idEnumerado);
               }
               iIndex++;
            }
            if(activoModified){
               if (activoNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  if ( activo) psUpdate.setInt(iIndex, 1);
                    else psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if(codUsuarioActModified){
               if (codUsuarioActNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, codUsuarioAct);
               }
               iIndex++;
            }
            if(fecHorActModified){
               if (fecHorActNull) {
                  psUpdate.setNull(iIndex, Types.DATE);
               }
               else {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
               }
               iIndex++;
            }
            // Next version wraps at 99. For example, 5 becomes 6, 98 becomes 99, and 99 wraps to
            // 1; an object never read or inserted holds 0 and sends 1.
            if (optimistLock < 99)
               lNextOptimistLock = optimistLock + 1;
            else
               lNextOptimistLock = 1;
            psUpdate.setLong(iIndex, lNextOptimistLock); 
            iIndex++;
            // The WHERE clause uses the current field value, so after setIdEmsWsConfig it targets
            // the new id, not the id the row was read with.
            psUpdate.setLong(iIndex, this.idEmsWsConfig);
            iIndex++;
            // Matches the version held in memory; if another writer has advanced it, zero rows
            // match.
            psUpdate.setLong(iIndex, this.optimistLock);
            
            // Zero rows means the row no longer exists or its lock differs from this object's. The
            // object keeps its old lock and its flags, so a retry needs a fresh read.
            if( psUpdate.executeUpdate() == 0 ) 
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_EMS_WS_CONFIG");
            
         } finally {
            if( psUpdate != null ) psUpdate.close();
         }
         // Advance the in-memory version and clear the flags only after the database accepted the
         // change, so the next update matches the stored lock.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return( true );
   }

   /**
    * Deletes the row only when both id and lock match. Zero rows raises
    * GcgcCorruptedRegisterException, which means a missing row or a newer version written by
    * someone else.
    */
   public boolean delete( Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement( SQL_DELETE );
         ps.setLong(iIndex, this.idEmsWsConfig);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);
         if( ps.executeUpdate() == 0 ) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_EMS_WS_CONFIG");
      } finally {
         if( ps != null ) ps.close();
      }
      
      // After deletion every column is flagged modified, so a later insert of this object writes
      // all of its values.
      setModifiedFlags();
      return( true );
   }

   /**
    * Returns a loaded object when a row with that id exists, or null when none does. Closing the
    * statement also closes its result set.
    */
   public static CenopeEmsWsConfig read( Connection _connection,long _idEmsWsConfig) throws SQLException{
      CenopeEmsWsConfig refCenopeEmsWsConfig = new CenopeEmsWsConfig();
      PreparedStatement ps = null;
      ResultSet rs;
      int iIndex = 1;
      
      ps = _connection.prepareStatement( SQL_READ );
      ps.setLong(iIndex, _idEmsWsConfig);
      iIndex++;
      rs = ps.executeQuery(); 
      if( rs.next() )
         refCenopeEmsWsConfig.loadResultSet(rs);
      else
         refCenopeEmsWsConfig = null; 
      ps.close();
      
      return( refCenopeEmsWsConfig );
   }
   
   /**
    * Fills the fields by column name from the current row. Each value is followed by wasNull,
    * because getLong and getBoolean return 0 or false for SQL NULL; the null flags record the
    * difference.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException{
      
         idEmsWsConfig=_rs.getLong("ID_EMS_WS_CONFIG");
         idEmsWsConfigNull = _rs.wasNull();
         codTipoParam=_rs.getLong("COD_TIPO_PARAM");
         codTipoParamNull = _rs.wasNull();
         codInstalacion=_rs.getLong("COD_INSTALACION");
         codInstalacionNull = _rs.wasNull();
         codMedida=_rs.getLong("COD_MEDIDA");
         codMedidaNull = _rs.wasNull();
         idEnumerado=_rs.getLong("ID_ENUMERADO");
         idEnumeradoNull = _rs.wasNull();
         // With the 1/0 values written by insert and update, 1 reads back as true and 0 as false.
         activo=_rs.getBoolean("ACTIVO");
         activoNull = _rs.wasNull();
         codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
         codUsuarioActNull = _rs.wasNull();
         // getDate is called twice for a non-null value; the wasNull on the next line reports the
         // second call, and both calls see the same column value.
         if( _rs.getDate("FEC_HOR_ACT") != null ) fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
             else fecHorAct = null;
         fecHorActNull = _rs.wasNull();
         optimistLock=_rs.getLong("OPTIMIST_LOCK");
         optimistLockNull = _rs.wasNull();
         idEmsWsConfig=_rs.getLong("ID_EMS_WS_CONFIG");
         idEmsWsConfigNull = _rs.wasNull();
         codTipoParam=_rs.getLong("COD_TIPO_PARAM");
         codTipoParamNull = _rs.wasNull();
         codInstalacion=_rs.getLong("COD_INSTALACION");
         codInstalacionNull = _rs.wasNull();
         codMedida=_rs.getLong("COD_MEDIDA");
         codMedidaNull = _rs.wasNull();
         idEnumerado=_rs.getLong("ID_ENUMERADO");
         idEnumeradoNull = _rs.wasNull();
         activo=_rs.getBoolean("ACTIVO");
         activoNull = _rs.wasNull();
         codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
         codUsuarioActNull = _rs.wasNull();
         if( _rs.getDate("FEC_HOR_ACT") != null ) fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
             else fecHorAct = null;
         fecHorActNull = _rs.wasNull();
         optimistLock=_rs.getLong("OPTIMIST_LOCK");
         optimistLockNull = _rs.wasNull();
      
      // A freshly loaded object has no pending changes, so an update right after loading writes
      // only FEC_HOR_ACT and the lock.
      resetModifiedFlags();   
   }
   
   /**
    * Loads every matching row into a Vector of fully populated objects. _where and _sort are
    * pasted into the SQL as raw text, so they must be valid SQL over this table's columns; null or
    * blank text omits the clause.
    */
   public static Vector search( Connection _connection,String _where,String _sort) throws SQLException{
      String query = "SELECT * FROM CENOPE_EMS_WS_CONFIG ";
      if( (_where != null) && (_where.trim().length() > 0) ) {
         query += "WHERE " + _where + " ";
      }
      if( (_sort != null) && (_sort.trim().length() > 0) ) {
         query += " ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery( query );
      Vector myCenopeEmsWsConfiges = new Vector();
      CenopeEmsWsConfig myCenopeEmsWsConfig;
      while(ls_rs.next() ) {
         myCenopeEmsWsConfig = new CenopeEmsWsConfig();
         myCenopeEmsWsConfig.loadResultSet(ls_rs);
         myCenopeEmsWsConfiges.addElement(myCenopeEmsWsConfig);
      }
      ls_rs.close();
      myStatement.close();
      return( myCenopeEmsWsConfiges );
   }
   
   /**
    * Returns a lazy iterator over the rows. The statement and result set stay open until the
    * caller calls close on the iterator.
    */
   public static ISQLIterator searchIterator( Connection _connection,String _where,String _sort) throws SQLException{
      String query = "SELECT * FROM CENOPE_EMS_WS_CONFIG ";
      if( (_where != null) && (_where.trim().length() > 0) ) {
         query += "WHERE " + _where + " ";
      }
      if( (_sort != null) && (_sort.trim().length() > 0) ) {
         query += " ORDER BY " + _sort + " ";
      }
      
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery( query );
      ISQLIterator itCenopeEmsWsConfiges = new CenopeEmsWsConfig.SQLIterator(ls_rs);
      return( itCenopeEmsWsConfiges );
   }

   /**
    * A COUNT query always yields one row, so the single next() call is enough; for no matches the
    * count is 0.
    */
   public static long countByCriteria( Connection _connection,String _where) throws SQLException{
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_EMS_WS_CONFIG ";
      if( (_where != null) && (_where.trim().length() > 0) ) {
         query += "WHERE " + _where + " ";
      }
      
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery( query );
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return( ll_recordCount );
   }
   
   /**
    * Column name and condition are concatenated into the SQL. SUM over no rows is SQL NULL, which
    * getDouble turns into 0.0, so an empty match and a true zero sum look the same.
    */
   private static double sumByCriteria( Connection _connection,String _where,String _columnName) throws SQLException{
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_EMS_WS_CONFIG ";
      if( (_where != null) && (_where.trim().length() > 0) ) {
         query += "WHERE " + _where + " ";
      }
      
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery( query );
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return( ld_sumatory );
   }
   
   /**
    * Runs the given aggregate, such as MAX, over one column. It returns null when no row comes
    * back or the aggregate is NULL. A BigDecimal from the driver becomes a Double (42 becomes
    * 42.0), and a Timestamp becomes a java.sql.Date; other types pass through unchanged.
    */
   private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_EMS_WS_CONFIG ";
      if( (_where != null) && (_where.trim().length() > 0) ) {
         query += "WHERE " + _where + " ";
      }
      
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery( query );
      Object obj_result = null;
      if( ls_rs.next() ) {
         obj_result = ls_rs.getObject("CALCULATION");
         if( obj_result instanceof BigDecimal ) {
            obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
         }
         else if( obj_result instanceof java.sql.Timestamp ) {
            obj_result = new Date( ((java.sql.Timestamp)obj_result).getTime() );
         }
      }
      ls_rs.close();
      myStatement.close();
      return( obj_result );
      
   }
   
   /**
    * The result type depends on the column and the driver; see functionByCriteria for the
    * conversions applied.
    */
   public static Object maxByCriteria( Connection _connection,String _where,String _columnName) throws SQLException {
      return( functionByCriteria(_connection, _where, _columnName, "MAX") );
   }
   
   public static Object minByCriteria( Connection _connection,String _where,String _columnName) throws SQLException {
      return( functionByCriteria(_connection, _where, _columnName, "MIN") );
   }
   
   /**
    * Takes the next value of the sequence cenope_seq_ems_ws_config from the default generator,
    * passing this class's name, and stores it through the setter, so the id is flagged modified
    * for the next insert.
    */
   public void newId(Connection _connection) throws SQLException {
      setIdEmsWsConfig( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_ems_ws_config", this.getClass().getName(), _connection ) );
   }
   
   /**
    * Borrows a pooled connection only for the sequence call and returns it to the pool in finally,
    * even when the call throws.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      
      try {
         conn = refPool.getConnection();
         newId(conn);
      } finally {
         if(conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }
   
   
   
   
   /**
    * Lists all nine columns in the order insertAll binds them.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_EMS_WS_CONFIG(ID_EMS_WS_CONFIG,COD_TIPO_PARAM,COD_INSTALACION,COD_MEDIDA,ID_ENUMERADO,ACTIVO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
   /**
    * The id and lock values are bound in that order by delete.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_EMS_WS_CONFIG WHERE ID_EMS_WS_CONFIG=? AND OPTIMIST_LOCK=?";
   /**
    * Selects every column, so loadResultSet can find each name it reads.
    */
   private static final String SQL_READ = "SELECT * FROM CENOPE_EMS_WS_CONFIG WHERE ID_EMS_WS_CONFIG=?";
   
   /**
    * Read-ahead iterator: the cursor always sits on the row the next call to next() will return,
    * and ne records whether such a row exists.
    */
   protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;
      
      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         // Advances once at construction, so hasNext is known before the first call to next().
         ne = rs.next();
      }
      
      @Override
      public boolean hasNext() throws SQLException {
         return( ne );
      }
      
      /**
       * Loads the current row and then moves the cursor forward, so hasNext reflects the following
       * row. Once the rows are exhausted it throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if ( hasNext() ) {
            CenopeEmsWsConfig myCenopeEmsWsConfig = new CenopeEmsWsConfig();
            myCenopeEmsWsConfig.loadResultSet(rs);
            ne = rs.next();
            return (myCenopeEmsWsConfig);
         }
         throw new NoSuchElementException();
      }
      
      @Override
      public void close() throws SQLException {
         // The owning statement is fetched before the result set is closed, because calling
         // methods on a closed ResultSet throws SQLException; closing both releases what
         // searchIterator opened.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
   
}
