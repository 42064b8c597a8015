/*
 * Maps rows of table CENOPE_RELA_COMUNIC_DG_CONF to objects that hold one value per column plus a
 * null flag and a modified flag for each. Setters raise the modified flag, and insert and update
 * build their SQL from only the modified columns; insertAll writes every column, and read, search,
 * searchIterator and loadResultSet fill objects from query rows and clear the flags. OPTIMIST_LOCK
 * works as a row version: every insert writes 1, and update and delete match on the object's
 * current value, so a row changed elsewhere since it was read makes them throw. Static helpers
 * count, sum, min and max rows using WHERE text supplied by the caller, and newId takes the next
 * key from a database sequence. Callers pass in the Connection and own it; only the no-argument
 * newId borrows one from the Pool itself.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * An instance is either built empty and filled through setters before insert or insertAll, or
 * produced by read, search or the iterator with all modified flags cleared, ready for update or
 * delete.
 */
public class CenopeRelaComunicDgConf {
   // insert into all the fields
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_COMUNIC_DG_CONF(ID_RELA_COMUNIC_DG_CONF,DESPLEGABLE1,DESPLEGABLE1_V,FECHA1,FECHA2,TEXTO1,TEXTO2,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
   // delete by id with an optimist lock condition
   private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_COMUNIC_DG_CONF WHERE ID_RELA_COMUNIC_DG_CONF=? AND OPTIMIST_LOCK=?";
   // read all the fields
   private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_COMUNIC_DG_CONF WHERE ID_RELA_COMUNIC_DG_CONF=?";

   // fields
   private long idRelaComunicDgConf;
   /**
    * Each column has three fields: the value, a Null flag that starts true, and a Modified flag
    * that starts false. The Null flag decides between setNull and a real bind. The Modified flag
    * decides whether insert and update touch the column at all.
    */
   private boolean idRelaComunicDgConfNull = true;
   private boolean idRelaComunicDgConfModified = false;
   private String desplegable1;
   private boolean desplegable1Null = true;
   private boolean desplegable1Modified = false;
   private String desplegable1V;
   private boolean desplegable1VNull = true;
   private boolean desplegable1VModified = false;
   private String fecha1;
   private boolean fecha1Null = true;
   private boolean fecha1Modified = false;
   private String fecha2;
   private boolean fecha2Null = true;
   private boolean fecha2Modified = false;
   private String texto1;
   private boolean texto1Null = true;
   private boolean texto1Modified = false;
   private String texto2;
   private boolean texto2Null = true;
   private boolean texto2Modified = false;
   /**
    * Row version that update and delete use in their WHERE clause. Insert, insertAll and a
    * successful update overwrite it with the value they wrote.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   /**
    * Stored as java.sql.Date but written with setTimestamp, so any time part kept in the value
    * reaches the database.
    */
   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;
   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;

   public long getIdRelaComunicDgConf(){
      return idRelaComunicDgConf;
   }

   /**
    * A primitive long cannot hold null, so the separate Null flag is the only record of nullness;
    * this setter clears it and marks the column for the next insert or update.
    */
   public void setIdRelaComunicDgConf(long _idRelaComunicDgConf){
      idRelaComunicDgConf = _idRelaComunicDgConf;
      idRelaComunicDgConfModified = true; 
      idRelaComunicDgConfNull = false;
   }

   /**
    * Stores 0 only as a placeholder; insert and update look at the Null flag and bind SQL NULL,
    * never this 0.
    */
   public void setNullIdRelaComunicDgConf(){
      idRelaComunicDgConf = 0L;
      idRelaComunicDgConfModified = true; 
      idRelaComunicDgConfNull = true;
   }

   /**
    * Totals the key column over rows that match _where. For example, ids 3 and 5 give 8.0, and no
    * matching rows give 0.0 (see sumByCriteria).
    */
   public static double sumIdRelaComunicDgConf(Connection _connection, String _where ) throws SQLException {
      return sumByCriteria(_connection,_where ,"ID_RELA_COMUNIC_DG_CONF" ); 
   }

   public boolean isNullIdRelaComunicDgConf(){
      return idRelaComunicDgConfNull;
   }

   /**
    * Returns "" both for a missing value and for the literal text "null", so callers cannot tell
    * those apart from a real empty string. Use isNullDesplegable1 to detect SQL NULL. Every String
    * getter in the class follows the same rule.
    */
   public String getDesplegable1(){
      if ( desplegable1 == null )
         return "";
      else if ( desplegable1.equals("null") )
         return "";
      else
         return desplegable1;
   }

   /**
    * Passing null has the same effect as setNullDesplegable1: the column is written as SQL NULL on
    * the next insert or update.
    */
   public void setDesplegable1(String _desplegable1){
      desplegable1 = _desplegable1;
      desplegable1Modified = true; 
      desplegable1Null = (desplegable1 == null);
   }

   public void setNullDesplegable1(){
      desplegable1 = null;
      desplegable1Modified = true; 
      desplegable1Null = true;
   }

   public boolean isNullDesplegable1(){
      return desplegable1Null;
   }

   public String getDesplegable1V(){
      if ( desplegable1V == null )
         return "";
      else if ( desplegable1V.equals("null") )
         return "";
      else
         return desplegable1V;
   }

   public void setDesplegable1V(String _desplegable1V){
      desplegable1V = _desplegable1V;
      desplegable1VModified = true; 
      desplegable1VNull = (desplegable1V == null);
   }

   public void setNullDesplegable1V(){
      desplegable1V = null;
      desplegable1VModified = true; 
      desplegable1VNull = true;
   }

   public boolean isNullDesplegable1V(){
      return desplegable1VNull;
   }

   /**
    * FECHA1 is held as plain text, not as a date. It is bound with setString and read with
    * getString, so no date conversion happens in this class.
    */
   public String getFecha1(){
      if ( fecha1 == null )
         return "";
      else if ( fecha1.equals("null") )
         return "";
      else
         return fecha1;
   }

   public void setFecha1(String _fecha1){
      fecha1 = _fecha1;
      fecha1Modified = true; 
      fecha1Null = (fecha1 == null);
   }

   public void setNullFecha1(){
      fecha1 = null;
      fecha1Modified = true; 
      fecha1Null = true;
   }

   public boolean isNullFecha1(){
      return fecha1Null;
   }

   public String getFecha2(){
      if ( fecha2 == null )
         return "";
      else if ( fecha2.equals("null") )
         return "";
      else
         return fecha2;
   }

   public void setFecha2(String _fecha2){
      fecha2 = _fecha2;
      fecha2Modified = true; 
      fecha2Null = (fecha2 == null);
   }

   public void setNullFecha2(){
      fecha2 = null;
      fecha2Modified = true; 
      fecha2Null = true;
   }

   public boolean isNullFecha2(){
      return fecha2Null;
   }

   public String getTexto1(){
      if ( texto1 == null )
         return "";
      else if ( texto1.equals("null") )
         return "";
      else
         return texto1;
   }

   public void setTexto1(String _texto1){
      texto1 = _texto1;
      texto1Modified = true; 
      texto1Null = (texto1 == null);
   }

   public void setNullTexto1(){
      texto1 = null;
      texto1Modified = true; 
      texto1Null = true;
   }

   public boolean isNullTexto1(){
      return texto1Null;
   }

   public String getTexto2(){
      if ( texto2 == null )
         return "";
      else if ( texto2.equals("null") )
         return "";
      else
         return texto2;
   }

   public void setTexto2(String _texto2){
      texto2 = _texto2;
      texto2Modified = true; 
      texto2Null = (texto2 == null);
   }

   public void setNullTexto2(){
      texto2 = null;
      texto2Modified = true; 
      texto2Null = true;
   }

   public boolean isNullTexto2(){
      return texto2Null;
   }

   /**
    * Holds the version this object expects the row to carry. Update and delete put it in their
    * WHERE clause.
    */
   public long getOptimistLock(){
      return optimistLock;
   }

   /**
    * Changing the version alone does not make update run: only the data columns set
    * hasColumnToUpdate. It still changes which row version update and delete expect to match.
    */
   public void setOptimistLock(long _optimistLock){
      optimistLock = _optimistLock;
      optimistLockModified = true; 
      optimistLockNull = false;
   }

   public void setNullOptimistLock(){
      optimistLock = 0L;
      optimistLockModified = true; 
      optimistLockNull = true;
   }

   /**
    * Totals the version column over matching rows. Because versions cycle between 1 and 99, the
    * sum says nothing about how many updates have happened.
    */
   public static double sumOptimistLock(Connection _connection, String _where ) throws SQLException {
      return sumByCriteria(_connection,_where ,"OPTIMIST_LOCK" ); 
   }

   public boolean isNullOptimistLock(){
      return optimistLockNull;
   }

   public String getUpdateProgram(){
      if ( updateProgram == null )
         return "";
      else if ( updateProgram.equals("null") )
         return "";
      else
         return updateProgram;
   }

   public void setUpdateProgram(String _updateProgram){
      updateProgram = _updateProgram;
      updateProgramModified = true; 
      updateProgramNull = (updateProgram == null);
   }

   public void setNullUpdateProgram(){
      updateProgram = null;
      updateProgramModified = true; 
      updateProgramNull = true;
   }

   public boolean isNullUpdateProgram(){
      return updateProgramNull;
   }

   public String getUpdateUser(){
      if ( updateUser == null )
         return "";
      else if ( updateUser.equals("null") )
         return "";
      else
         return updateUser;
   }

   public void setUpdateUser(String _updateUser){
      updateUser = _updateUser;
      updateUserModified = true; 
      updateUserNull = (updateUser == null);
   }

   public void setNullUpdateUser(){
      updateUser = null;
      updateUserModified = true; 
      updateUserNull = true;
   }

   public boolean isNullUpdateUser(){
      return updateUserNull;
   }

   /**
    * Returns the stored Date object itself, so changing it through the returned reference changes
    * this object's value without raising the modified flag.
    */
   public Date getCreateDate(){
      return createDate;
   }

   /**
    * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. The Null
    * flag is set from whatever that helper returns.
    */
   public void setCreateDate(Date _createDate){
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified = true; 
      createDateNull = (createDate == null);
   }

   /**
    * Stores the Date exactly as given, with no helper call. copy uses this variant so the copy
    * keeps the same value.
    */
   public void setCreateDateExtended(Date _createDate){
      createDate = _createDate;
      createDateModified = true; 
      createDateNull = (createDate == null);
   }

   public void setNullCreateDate(){
      createDate = null;
      createDateModified = true; 
      createDateNull = true;
   }

   public boolean isNullCreateDate(){
      return createDateNull;
   }

   public Date getUpdateDate(){
      return updateDate;
   }

   public void setUpdateDate(Date _updateDate){
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified = true; 
      updateDateNull = (updateDate == null);
   }

   public void setUpdateDateExtended(Date _updateDate){
      updateDate = _updateDate;
      updateDateModified = true; 
      updateDateNull = (updateDate == null);
   }

   public void setNullUpdateDate(){
      updateDate = null;
      updateDateModified = true; 
      updateDateNull = true;
   }

   public boolean isNullUpdateDate(){
      return updateDateNull;
   }

   /**
    * Builds a new object through the public setters, so every column of the copy is marked
    * modified; an insert of the copy writes all columns, including explicit NULLs. String values
    * pass through the getters, and dates use the Extended setters.
    */
   public CenopeRelaComunicDgConf copy(){
       CenopeRelaComunicDgConf newObj = new CenopeRelaComunicDgConf();
       if ( idRelaComunicDgConfNull )
          newObj.setNullIdRelaComunicDgConf();
       else
          newObj.setIdRelaComunicDgConf(this.getIdRelaComunicDgConf());
       if ( desplegable1Null )
          newObj.setNullDesplegable1();
       else
          newObj.setDesplegable1(this.getDesplegable1());
       if ( desplegable1VNull )
          newObj.setNullDesplegable1V();
       else
          newObj.setDesplegable1V(this.getDesplegable1V());
       if ( fecha1Null )
          newObj.setNullFecha1();
       else
          newObj.setFecha1(this.getFecha1());
       if ( fecha2Null )
          newObj.setNullFecha2();
       else
          newObj.setFecha2(this.getFecha2());
       if ( texto1Null )
          newObj.setNullTexto1();
       else
          newObj.setTexto1(this.getTexto1());
       if ( texto2Null )
          newObj.setNullTexto2();
       else
          newObj.setTexto2(this.getTexto2());
       if ( optimistLockNull )
          newObj.setNullOptimistLock();
       else
          newObj.setOptimistLock(this.getOptimistLock());
       if ( updateProgramNull )
          newObj.setNullUpdateProgram();
       else
          newObj.setUpdateProgram(this.getUpdateProgram());
       if ( updateUserNull )
          newObj.setNullUpdateUser();
       else
          newObj.setUpdateUser(this.getUpdateUser());
       if ( createDateNull )
          newObj.setNullCreateDate();
       else
          newObj.setCreateDateExtended(this.getCreateDate());
       if ( updateDateNull )
          newObj.setNullUpdateDate();
       else
          newObj.setUpdateDateExtended(this.getUpdateDate());
       return newObj;
   }

   /**
    * Called after each successful insert, insertAll or update, and at the end of loadResultSet, so
    * a later update writes only columns changed after that point.
    */
   protected void resetModifiedFlags(){
      idRelaComunicDgConfModified = false;
      desplegable1Modified = false;
      desplegable1VModified = false;
      fecha1Modified = false;
      fecha2Modified = false;
      texto1Modified = false;
      texto2Modified = false;
      optimistLockModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      createDateModified = false;
      updateDateModified = false;
   }

   /**
    * Marks every column as changed. After a delete this makes a later insert write every column
    * rather than just the ones the caller touched.
    */
   protected void setModifiedFlags(){
      idRelaComunicDgConfModified = true;
      desplegable1Modified = true;
      desplegable1VModified = true;
      fecha1Modified = true;
      fecha2Modified = true;
      texto1Modified = true;
      texto2Modified = true;
      optimistLockModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      createDateModified = true;
      updateDateModified = true;
   }

   /**
    * Writes only the modified columns plus OPTIMIST_LOCK. Columns left out get whatever the table
    * supplies when none is given. Column names are double-quoted and upper case, matching the
    * identifiers used elsewhere.
    */
   public boolean insert(Connection _connection)
      throws SQLException {
      StringBuffer strColumns = new StringBuffer(169);
      StringBuffer strValues = new StringBuffer(36);
      // Separator for the next column: a space before the first entry, then a comma. For example,
      // with only the id and TEXTO1 modified the lists become '
      // "ID_RELA_COMUNIC_DG_CONF","TEXTO1","OPTIMIST_LOCK"' and ' ?,?,?'.
      char cFirstTime = ' ';
      if ( idRelaComunicDgConfModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_RELA_COMUNIC_DG_CONF");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( desplegable1Modified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESPLEGABLE1");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( desplegable1VModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESPLEGABLE1_V");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( fecha1Modified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA1");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( fecha2Modified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA2");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( texto1Modified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TEXTO1");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( texto2Modified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TEXTO2");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( updateProgramModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( updateUserModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( createDateModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ( updateDateModified ) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is added without checking any flag, so even an object with nothing modified
      // inserts a row that has only the version column set.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // The constructor argument is only a capacity hint; StringBuffer grows on its own if the
      // statement turns out longer.
      StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_RELA_COMUNIC_DG_CONF(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // Placeholders are bound in the same order and under the same Modified checks used to build
      // the column list. Adding a column to one loop without the other would shift every later
      // index.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if ( idRelaComunicDgConfModified ) {
            if ( idRelaComunicDgConfNull )
               ps.setNull(iIndex,java.sql.Types.NUMERIC );
            else
               ps.setLong(iIndex,idRelaComunicDgConf);
            iIndex++;
         }
         if ( desplegable1Modified ) {
            if ( desplegable1Null )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,desplegable1);
            iIndex++;
         }
         if ( desplegable1VModified ) {
            if ( desplegable1VNull )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,desplegable1V);
            iIndex++;
         }
         if ( fecha1Modified ) {
            if ( fecha1Null )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,fecha1);
            iIndex++;
         }
         if ( fecha2Modified ) {
            if ( fecha2Null )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,fecha2);
            iIndex++;
         }
         if ( texto1Modified ) {
            if ( texto1Null )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,texto1);
            iIndex++;
         }
         if ( texto2Modified ) {
            if ( texto2Null )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,texto2);
            iIndex++;
         }
         if ( updateProgramModified ) {
            if ( updateProgramNull )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,updateProgram);
            iIndex++;
         }
         if ( updateUserModified ) {
            if ( updateUserNull )
               ps.setNull(iIndex,java.sql.Types.VARCHAR );
            else
               ps.setString(iIndex,updateUser);
            iIndex++;
         }
         if ( createDateModified ) {
            if ( createDateNull )
               ps.setNull(iIndex,java.sql.Types.DATE );
            else
               ps.setTimestamp(iIndex,new Timestamp(((java.util.Date)createDate).getTime()));
            iIndex++;
         }
         if ( updateDateModified ) {
            if ( updateDateNull )
               ps.setNull(iIndex,java.sql.Types.DATE );
            else
               ps.setTimestamp(iIndex,new Timestamp(((java.util.Date)updateDate).getTime()));
            iIndex++;
         }
         // The version written to the database is always 1, whatever optimistLock held before; the
         // object is then brought into line with it.
         ps.setLong(iIndex,1);
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         if ( ps != null )
            ps.close();
      }
      // Reached only if executeUpdate did not throw, so a failed insert leaves every modified flag
      // set and the call can be retried.
      resetModifiedFlags();
      return true;
   }

   /**
    * Writes all twelve columns of SQL_INSERT_ALL whatever the modified flags say; null flags still
    * choose SQL NULL. Binds follow the column order in that SQL string, not the order the fields
    * are declared in.
    */
   public boolean insertAll(Connection _connection)
      throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if ( idRelaComunicDgConfNull )
            ps.setNull(iIndex,java.sql.Types.NUMERIC );
         else
            ps.setLong(iIndex,idRelaComunicDgConf);
         iIndex++;
         if ( desplegable1Null )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,desplegable1);
         iIndex++;
         if ( desplegable1VNull )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,desplegable1V);
         iIndex++;
         if ( fecha1Null )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,fecha1);
         iIndex++;
         if ( fecha2Null )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,fecha2);
         iIndex++;
         if ( texto1Null )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,texto1);
         iIndex++;
         if ( texto2Null )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,texto2);
         iIndex++;
         if ( updateProgramNull )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,updateProgram);
         iIndex++;
         if ( updateUserNull )
            ps.setNull(iIndex,java.sql.Types.VARCHAR );
         else
            ps.setString(iIndex,updateUser);
         iIndex++;
         if ( createDateNull )
            ps.setNull(iIndex,java.sql.Types.DATE );
         else
            ps.setTimestamp(iIndex,new Timestamp(((java.util.Date)createDate).getTime()));
         iIndex++;
         if ( updateDateNull )
            ps.setNull(iIndex,java.sql.Types.DATE );
         else
            ps.setTimestamp(iIndex,new Timestamp(((java.util.Date)updateDate).getTime()));
         iIndex++;
         // The twelfth placeholder is OPTIMIST_LOCK, always 1, the same as in insert.
         ps.setLong(iIndex,1);
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         if ( ps != null )
            ps.close();
      }
      resetModifiedFlags();
      return true;
   }

   /**
    * Sets only the modified columns and the next version, on the row whose id and current version
    * match this object. It returns true in every case that does not throw, including when nothing
    * was modified and no statement ran.
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(193);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Starts at 1 but is always replaced inside the try before use.
      long lNextOptimistLock = 1;
      if ( idRelaComunicDgConfModified ) {
         strSet.append(cFirstTime);
         strSet.append("ID_RELA_COMUNIC_DG_CONF");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( desplegable1Modified ) {
         strSet.append(cFirstTime);
         strSet.append("DESPLEGABLE1");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( desplegable1VModified ) {
         strSet.append(cFirstTime);
         strSet.append("DESPLEGABLE1_V");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( fecha1Modified ) {
         strSet.append(cFirstTime);
         strSet.append("FECHA1");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( fecha2Modified ) {
         strSet.append(cFirstTime);
         strSet.append("FECHA2");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( texto1Modified ) {
         strSet.append(cFirstTime);
         strSet.append("TEXTO1");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( texto2Modified ) {
         strSet.append(cFirstTime);
         strSet.append("TEXTO2");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( updateProgramModified ) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( updateUserModified ) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( createDateModified ) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      if ( updateDateModified ) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true; 
      }
      // The version column is appended last on every call, but it does not count towards
      // hasColumnToUpdate.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      // With no modified data column the method skips the database entirely, and the version stays
      // unchanged.
      if(hasColumnToUpdate){
         StringBuffer strSentence = new StringBuffer(91 + strSet.length());
         strSentence.append("UPDATE CENOPE_RELA_COMUNIC_DG_CONF SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_RELA_COMUNIC_DG_CONF=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if ( idRelaComunicDgConfModified ) {
               if ( idRelaComunicDgConfNull )
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,idRelaComunicDgConf);
               iIndex++;
            }
            if ( desplegable1Modified ) {
               if ( desplegable1Null )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,desplegable1);
               iIndex++;
            }
            if ( desplegable1VModified ) {
               if ( desplegable1VNull )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,desplegable1V);
               iIndex++;
            }
            if ( fecha1Modified ) {
               if ( fecha1Null )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,fecha1);
               iIndex++;
            }
            if ( fecha2Modified ) {
               if ( fecha2Null )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,fecha2);
               iIndex++;
            }
            if ( texto1Modified ) {
               if ( texto1Null )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,texto1);
               iIndex++;
            }
            if ( texto2Modified ) {
               if ( texto2Null )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,texto2);
               iIndex++;
            }
            if ( updateProgramModified ) {
               if ( updateProgramNull )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,updateProgram);
               iIndex++;
            }
            if ( updateUserModified ) {
               if ( updateUserNull )
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,updateUser);
               iIndex++;
            }
            if ( createDateModified ) {
               if ( createDateNull )
                  psUpdate.setNull(iIndex,java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex,new Timestamp(((java.util.Date)createDate).getTime()));
               iIndex++;
            }
            if ( updateDateModified ) {
               if ( updateDateNull )
                  psUpdate.setNull(iIndex,java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex,new Timestamp(((java.util.Date)updateDate).getTime()));
               iIndex++;
            }
            // Versions cycle between 1 and 99: 5 becomes 6, and 99 becomes 1. A value of 0 or
            // below also just adds one, so 0 becomes 1.
            if(optimistLock < 99)
               lNextOptimistLock = optimistLock + 1;
            else
               lNextOptimistLock = 1;
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            // The WHERE part binds the key field as it is now. If the id was itself modified, the
            // match uses the new value, the same value the SET list writes.
            psUpdate.setLong(iIndex,idRelaComunicDgConf);
            iIndex++;
            psUpdate.setLong(iIndex,optimistLock);
            // No matching row means the row is gone, or its version no longer equals optimistLock
            // because it was changed since this object loaded it. The exception leaves the
            // object's version and flags as they were.
            if(psUpdate.executeUpdate() == 0)
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_DG_CONF");
         }
         finally {
            if ( psUpdate != null )
               psUpdate.close();
         }
         // The version and flags advance only after the statement succeeds, so the object now
         // expects the value just written. A second update then matches on that new version.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true; 
   }

   /**
    * Removes the row only when both the id and the version match. A stale version or a missing row
    * throws instead of deleting nothing silently.
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex,idRelaComunicDgConf);
         iIndex++;
         ps.setLong(iIndex,optimistLock);
         if(ps.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_DG_CONF");
      }
      finally {
         if ( ps != null )
            ps.close();
      }
      // Keeps the field values and marks all of them modified, so the object can be inserted again
      // as it stands.
      setModifiedFlags();
      return true; 
   }

   /**
    * Returns null when no row has the given id; otherwise returns a loaded object with all
    * modified flags clear.
    */
   public static CenopeRelaComunicDgConf read(Connection _connection, long _idRelaComunicDgConf)
      throws SQLException {
      CenopeRelaComunicDgConf refCenopeRelaComunicDgConf = new CenopeRelaComunicDgConf();
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_READ);
         ps.setLong(iIndex,_idRelaComunicDgConf);
         iIndex++;
         ResultSet rs = ps.executeQuery();
         if ( rs.next() ) {
            refCenopeRelaComunicDgConf.loadResultSet(rs);
         }
         else {
            // An unknown id is reported by the null return, not by an exception.
            refCenopeRelaComunicDgConf = null;
         }
      }
      finally {
         if ( ps != null )
            ps.close();
      }
      return refCenopeRelaComunicDgConf;
   }

   public void loadResultSet(ResultSet _rs)
      throws SQLException {
      idRelaComunicDgConf = _rs.getLong("ID_RELA_COMUNIC_DG_CONF");
      idRelaComunicDgConfNull = _rs.wasNull();
      desplegable1 = _rs.getString("DESPLEGABLE1");
      desplegable1Null = _rs.wasNull();
      desplegable1V = _rs.getString("DESPLEGABLE1_V");
      desplegable1VNull = _rs.wasNull();
      fecha1 = _rs.getString("FECHA1");
      fecha1Null = _rs.wasNull();
      fecha2 = _rs.getString("FECHA2");
      fecha2Null = _rs.wasNull();
      texto1 = _rs.getString("TEXTO1");
      texto1Null = _rs.wasNull();
      texto2 = _rs.getString("TEXTO2");
      texto2Null = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();
      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();
      // getDate is called twice here, and the wasNull on the next line refers to the second call.
      // The value is copied into a new Date carrying the same milliseconds.
      if ( _rs.getDate("CREATE_DATE") != null )  
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      else
         createDate = null;
      createDateNull = _rs.wasNull();
      if ( _rs.getDate("UPDATE_DATE") != null )  
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      else
         updateDate = null;
      updateDateNull = _rs.wasNull();
      // A freshly loaded object has nothing pending, so an update right after loading runs no
      // statement until a setter is called.
      resetModifiedFlags();
   }

   /**
    * _where and _sort are raw SQL fragments without the WHERE and ORDER BY keywords; null or blank
    * leaves that clause out. Every matching row is loaded into the Vector before the method
    * returns, and the Vector is empty when nothing matches.
    */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_COMUNIC_DG_CONF ";
      // The fragments are pasted into the statement unchanged, so any quoting or literal values
      // inside them are up to the caller.
      if ( _where != null && _where.trim().length() > 0 ) 
         query = query + "WHERE " + _where +" ";
      if ( _sort != null && _sort.trim().length() > 0 ) 
         query = query + " ORDER BY " + _sort +" ";
      Statement myStatement = null;
      ResultSet ls_rs = null;
      Vector myCenopeRelaComunicDgConfes = new Vector();
      try {
         myStatement = _connection.createStatement();
         ls_rs = myStatement.executeQuery(query);
         while ( ls_rs.next() ) {
            CenopeRelaComunicDgConf myCenopeRelaComunicDgConf = new CenopeRelaComunicDgConf();
            myCenopeRelaComunicDgConf.loadResultSet(ls_rs);
            myCenopeRelaComunicDgConfes.addElement(myCenopeRelaComunicDgConf);
         }
      }
      finally {
         if ( ls_rs != null )
            ls_rs.close();
         if ( myStatement != null )
            myStatement.close();
      }
      return myCenopeRelaComunicDgConfes;
   }

   /**
    * Builds the same query as search but returns rows lazily through SQLIterator. The ResultSet
    * and its Statement stay open until the caller calls close on the iterator.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_COMUNIC_DG_CONF ";
      if ( _where != null && _where.trim().length() > 0 ) 
         query = query + "WHERE " + _where +" ";
      if ( _sort != null && _sort.trim().length() > 0 ) 
         query = query + " ORDER BY " + _sort +" ";
      Statement myStatement = null;
      try {
         myStatement = _connection.createStatement();
         ResultSet ls_rs = myStatement.executeQuery(query);
         ISQLIterator itCenopeRelaComunicDgConfes = new SQLIterator(ls_rs);
         return itCenopeRelaComunicDgConfes;
      }
      catch ( SQLException ex ) {
         if ( myStatement != null )
            myStatement.close();
         throw ex;
      }
   }

   /**
    * Counts the rows that match _where. A null or blank _where counts the whole table.
    */
   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_COMUNIC_DG_CONF ";
      if ( _where != null && _where.trim().length() > 0 ) 
         query = query + "WHERE " + _where +" ";
      Statement myStatement = null;
      ResultSet ls_rs = null;
      long ll_recordCount;
      try {
         myStatement = _connection.createStatement();
         ls_rs = myStatement.executeQuery(query);
         // COUNT(*) always yields exactly one row, even for an empty table, so next is not
         // checked.
         ls_rs.next();
         ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      }
      finally {
         if ( ls_rs != null )
            ls_rs.close();
         if ( myStatement != null )
            myStatement.close();
      }
      return ll_recordCount;
   }

   /**
    * Shared by the sum methods. The column name and the condition are pasted into the SQL as
    * given.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_COMUNIC_DG_CONF ";
      if ( _where != null && _where.trim().length() > 0 ) 
         query = query + "WHERE " + _where +" ";
      Statement myStatement = null;
      ResultSet ls_rs = null;
      double ld_sumatory;
      try {
         myStatement = _connection.createStatement();
         ls_rs = myStatement.executeQuery(query);
         ls_rs.next();
         // SUM over zero rows is SQL NULL, which getDouble reports as 0.0, so no matches and a
         // true zero look the same.
         ld_sumatory = ls_rs.getDouble("SUMATORY");
      }
      finally {
         if ( ls_rs != null )
            ls_rs.close();
         if ( myStatement != null )
            myStatement.close();
      }
      return ld_sumatory;
   }

   /**
    * Runs an aggregate chosen by name (MAX or MIN from the public wrappers) over one column and
    * returns the single value. It returns null when there is no row or the aggregate is NULL, for
    * example MAX over no matching rows.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_COMUNIC_DG_CONF ";
      if ( _where != null && _where.trim().length() > 0 ) 
         query = query + "WHERE " + _where +" ";
      Statement myStatement = null;
      ResultSet ls_rs = null;
      Object obj_result = null;
      try {
         myStatement = _connection.createStatement();
         ls_rs = myStatement.executeQuery(query);
         if ( ls_rs.next() ) {   
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results arrive as BigDecimal and come back as Double. Timestamp results come
            // back as java.sql.Date with the same milliseconds. Any other type is returned as the
            // driver gave it.
            if ( obj_result instanceof BigDecimal )
               obj_result =  new Double(((BigDecimal)obj_result).doubleValue());
            else if ( obj_result instanceof java.sql.Timestamp )
               obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
         }
      }
      finally {
         if ( ls_rs != null )
            ls_rs.close();
         if ( myStatement != null )
            myStatement.close();
      }
      return obj_result;
   }

   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }


    /**
     * Takes the next value of a database sequence with NEXTVAL FROM DUAL and sets it as the id,
     * marking the id modified so insert includes it. Call it before insert when the key is not set
     * another way.
     */
    public void newId(Connection _connection) throws SQLException {		    	
		ResultSet rs = null;   			    	
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_COMUNIC_DG_C.NEXTVAL FROM DUAL");
			// If the query returns no row, the id is left as it was.
			if (rs.next())
				this.setIdRelaComunicDgConf(rs.getLong(1));
			rs.close();
		} finally {
			if (st != null) st.close();			    	
		}
    }
   
    /**
     * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back
     * in the finally block, even when the query fails.
     */
    public void newId() throws SQLException {    	
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);			
		}	    	    	
    }

   /**
    * Wraps an open ResultSet and turns one row at a time into an object. It looks one row ahead so
    * hasNext needs no database call.
    */
   protected static class SQLIterator
      implements ISQLIterator {
      ResultSet rs;
      /**
       * Whether the ResultSet is currently on an unread row; it is advanced only in the
       * constructor and in next.
       */
      boolean ne;

      public SQLIterator(ResultSet _rs) 
         throws SQLException {
         rs = _rs;
         // Moves to the first row at once, so with an empty result hasNext is false from the
         // start.
         ne= rs.next();
      }
      public boolean hasNext()
         throws SQLException {
         return ne;
      }
      /**
       * Loads the current row, then advances. With two rows: after construction ne is true; the
       * first next returns row 1; the second returns row 2 and sets ne to false; a third call
       * throws NoSuchElementException.
       */
      public Object next() 
         throws SQLException {
         if ( hasNext() ) {
            CenopeRelaComunicDgConf myCenopeRelaComunicDgConf = new CenopeRelaComunicDgConf();
            myCenopeRelaComunicDgConf.loadResultSet(rs);
            ne= rs.next();
            return myCenopeRelaComunicDgConf;
         }
         else {
            throw new NoSuchElementException();
         }
      }
      /**
       * Closes the ResultSet and the Statement that produced it, which releases what
       * searchIterator left open.
       */
      public void close()
         throws SQLException{
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
