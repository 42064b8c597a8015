/*
 * Maps one row of table CENOPE_INDISP_DELI to a mutable object and runs the JDBC statements that
 * insert, update, delete, read and query those rows. Each column has a value, a null flag and a
 * modified flag. Setters and loadResultSet keep these flags in step. insert and update then build
 * their column lists from the modified flags and bind parameters in a second pass that must follow
 * the same order. OPTIMIST_LOCK works as a row version: inserts write 1, while update and delete
 * match on the held value, and a zero-row result raises GcgcCorruptedRegisterException. The static
 * query methods add caller-supplied WHERE and ORDER BY text and return loaded objects in a Vector,
 * through a lazy iterator or as a single aggregate value.
 */
package com.cydenex.ocen.operacion.persistence;

import java.util.Vector;

/**
 * A new instance has every column flagged null and unmodified; values arrive only through setters,
 * loadResultSet, read, search or the iterator.
 */
public class CenopeIndispDeli
{

   // SQL de Insert
   private static final String SQL_INSERT_ALL =
      new StringBuffer( 136 )
         .append( "INSERT INTO " ).append( "CENOPE_INDISP_DELI(" )
         .append( "ID_INDISP_DELI" ).append( "," )
         .append( "UPDATE_PROGRAM" ).append( "," )
         .append( "UPDATE_USER" ).append( "," )
         .append( "CREATE_DATE" ).append( "," )
         .append( "UPDATE_DATE" ).append( "," )
         .append( "ID_DELI_DESCARGOS" ).append( "," )
         .append( "ID_INDISP" ).append( "," )
         .append( "PRINCIPAL" ).append( "," )
         .append( "OPTIMIST_LOCK" )
         .append( ") VALUES(?,?,?,?,?,?,?,?,?)" )
      .toString();

   // Sql de Delete
   private static final String SQL_DELETE =
      new StringBuffer( 73 )
         .append( "DELETE FROM " ).append( "CENOPE_INDISP_DELI" )
         .append( " WHERE " ).append( "ID_INDISP_DELI" ).append( "=?" )
         .append(" AND " ).append( "OPTIMIST_LOCK" ).append( "=?" )
      .toString();

   // SQL de Read
   private static final String SQL_READ =
      new StringBuffer( 58 )
         .append( "SELECT * FROM " ).append( "CENOPE_INDISP_DELI" )
         .append( " WHERE " ).append( "ID_INDISP_DELI" ).append( "=?" )
      .toString();


   //=========================================================================
   // Declaracion de las columnas y sus variables asociadas
   //=========================================================================
   private long idIndispDeli;
   /**
    * Returns 0 when the column is null, so isNullIdIndispDeli is the only way to tell a stored 0
    * from a missing value.
    */
   public long getIdIndispDeli() { return idIndispDeli; }
   /**
    * Marking the column modified is what makes insert and update include it; clearing the null
    * flag makes them bind the number instead of SQL NULL.
    */
   public void setIdIndispDeli( long _idIndispDeli ) { idIndispDeli = _idIndispDeli; idIndispDeliModified = true;  idIndispDeliNull = false; }
   /**
    * The stored 0 is never written; the null flag makes insert, insertAll and update bind SQL NULL
    * of type NUMERIC.
    */
   public void setNullIdIndispDeli() { idIndispDeli = 0; idIndispDeliModified = true;  idIndispDeliNull = true; }
   /**
    * The caller's _where text is appended verbatim after WHERE; a blank or null _where sums over
    * the whole table.
    */
   public static double sumIdIndispDeli( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
   {
      return sumByCriteria(_connection, _where, "ID_INDISP_DELI");
   }
   /**
    * Starts true so an unset column is written as NULL by insertAll.
    */
   private boolean idIndispDeliNull = true;
   /**
    * Starts false so insert and update leave an untouched column out of the statement.
    */
   private boolean idIndispDeliModified = false;
   public boolean isNullIdIndispDeli() { return idIndispDeliNull; }

   private String updateProgram;
   /**
    * Returns "" both for a null value and for the literal text "null", so callers cannot use this
    * getter to tell the two apart; isNullUpdateProgram reports only true SQL NULL.
    */
   public String getUpdateProgram(){
      if (this.updateProgram == null){
        return "";
      }
      if (this.updateProgram.equals("null")){
        return "";
      }
      return updateProgram;
    }
   /**
    * The null flag is derived from the argument, so passing null has the same effect as
    * setNullUpdateProgram.
    */
   public void setUpdateProgram( String _updateProgram ) { updateProgram = _updateProgram; updateProgramModified = true; updateProgramNull = (updateProgram == null); }
   public void setNullUpdateProgram() { updateProgram = null; updateProgramModified = true;  updateProgramNull = true; }
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   public boolean isNullUpdateProgram() { return updateProgramNull; }

   private String updateUser;
   /**
    * Same rules as getUpdateProgram: null and the text "null" both come back as "".
    */
   public String getUpdateUser(){
      if (this.updateUser == null){
        return "";
      }
      if (this.updateUser.equals("null")){
        return "";
      }
      return updateUser;
    }
   /**
    * Passing null marks the column null as well as modified.
    */
   public void setUpdateUser( String _updateUser ) { updateUser = _updateUser; updateUserModified = true; updateUserNull = (updateUser == null); }
   public void setNullUpdateUser() { updateUser = null; updateUserModified = true;  updateUserNull = true; }
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   public boolean isNullUpdateUser() { return updateUserNull; }

   /**
    * Held as java.sql.Date but bound as a Timestamp built from its milliseconds, so any time part
    * the value carries is written too.
    */
   private java.sql.Date createDate;
   public java.sql.Date getCreateDate() { return createDate; }
   /**
    * The value is first passed through SQLLanguageHelper.simpleDateWithoutTime, and the null flag
    * follows that helper's result; setCreateDateExtended stores the argument as given.
    */
   public void setCreateDate( java.sql.Date _createDate ) { createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime( _createDate ); createDateModified = true; createDateNull = (createDate == null); }
   public void setCreateDateExtended( java.sql.Date _createDate ) { createDate = _createDate; createDateModified = true; createDateNull = (createDate == null); }
   public void setNullCreateDate() { createDate = null; createDateModified = true;  createDateNull = true; }
   private boolean createDateNull = true;
   private boolean createDateModified = false;
   public boolean isNullCreateDate() { return createDateNull; }

   private java.sql.Date updateDate;
   public java.sql.Date getUpdateDate() { return updateDate; }
   /**
    * Same as setCreateDate: the helper's result is stored, and setUpdateDateExtended stores the
    * argument unchanged.
    */
   public void setUpdateDate( java.sql.Date _updateDate ) { updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime( _updateDate ); updateDateModified = true; updateDateNull = (updateDate == null); }
   public void setUpdateDateExtended( java.sql.Date _updateDate ) { updateDate = _updateDate; updateDateModified = true; updateDateNull = (updateDate == null); }
   public void setNullUpdateDate() { updateDate = null; updateDateModified = true;  updateDateNull = true; }
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;
   public boolean isNullUpdateDate() { return updateDateNull; }

   /**
    * Version of the row as last read or written; update and delete put it in their WHERE clause.
    */
   private long optimistLock;
   public long getOptimistLock() { return optimistLock; }
   /**
    * Setting it by hand changes which row version a later update or delete will match.
    */
   public void setOptimistLock( long _optimistLock ) { optimistLock = _optimistLock; optimistLockModified = true;  optimistLockNull = false; }
   public void setNullOptimistLock() { optimistLock = 0; optimistLockModified = true;  optimistLockNull = true; }
   public static double sumOptimistLock( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   public boolean isNullOptimistLock() { return optimistLockNull; }

   private long idDeliDescargos;
   public long getIdDeliDescargos() { return idDeliDescargos; }
   public void setIdDeliDescargos( long _idDeliDescargos ) { idDeliDescargos = _idDeliDescargos; idDeliDescargosModified = true;  idDeliDescargosNull = false; }
   public void setNullIdDeliDescargos() { idDeliDescargos = 0; idDeliDescargosModified = true;  idDeliDescargosNull = true; }
   public static double sumIdDeliDescargos( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
   {
      return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
   }
   private boolean idDeliDescargosNull = true;
   private boolean idDeliDescargosModified = false;
   public boolean isNullIdDeliDescargos() { return idDeliDescargosNull; }

   private long idIndisp;
   public long getIdIndisp() { return idIndisp; }
   public void setIdIndisp( long _idIndisp ) { idIndisp = _idIndisp; idIndispModified = true;  idIndispNull = false; }
   public void setNullIdIndisp() { idIndisp = 0; idIndispModified = true;  idIndispNull = true; }
   public static double sumIdIndisp( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
   {
      return sumByCriteria(_connection, _where, "ID_INDISP");
   }
   private boolean idIndispNull = true;
   private boolean idIndispModified = false;
   public boolean isNullIdIndisp() { return idIndispNull; }

   /**
    * Written to the database as 1 or 0 and read back through getBoolean.
    */
   private boolean principal;
   public boolean getPrincipal() { return principal; }
   public void setPrincipal( boolean _principal ) { principal = _principal ; principalModified = true;  principalNull = false; }
   public void setNullPrincipal() { principal = false; principalModified = true;  principalNull = true; }
   /**
    * For rows written by this class, which stores 1 or 0, the sum equals the number of rows whose
    * principal is true.
    */
   public static double sumPrincipal( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
   {
      return sumByCriteria(_connection, _where, "PRINCIPAL");
   }
   private boolean principalNull = true;
   private boolean principalModified = false;
   public boolean isNullPrincipal() { return principalNull; }


   //=========================================================================
   // DTO Actions
   //=========================================================================

   public CenopeIndispDeli copy()
   {
      // Every value goes through a setter, so each column of the copy is marked modified whatever
      // the source's flags are, and an insert of the copy writes all columns.
      CenopeIndispDeli newObj = new CenopeIndispDeli();

      if( this.idIndispDeliNull )
         newObj.setNullIdIndispDeli();
      else
         newObj.setIdIndispDeli( this.getIdIndispDeli() ); 

      // A non-null value goes through getUpdateProgram, so text stored as "null" is copied as "".
      if( this.updateProgramNull )
         newObj.setNullUpdateProgram();
      else
         newObj.setUpdateProgram( this.getUpdateProgram() ); 

      if( this.updateUserNull )
         newObj.setNullUpdateUser();
      else
         newObj.setUpdateUser( this.getUpdateUser() ); 

      // The Extended setter is used so the date is copied as held and not passed through
      // simpleDateWithoutTime again.
      if( this.createDateNull )
         newObj.setNullCreateDate();
      else
         newObj.setCreateDateExtended( this.getCreateDate() ); 

      if( this.updateDateNull )
         newObj.setNullUpdateDate();
      else
         newObj.setUpdateDateExtended( this.getUpdateDate() ); 

      if( this.optimistLockNull )
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock( this.getOptimistLock() ); 

      if( this.idDeliDescargosNull )
         newObj.setNullIdDeliDescargos();
      else
         newObj.setIdDeliDescargos( this.getIdDeliDescargos() ); 

      if( this.idIndispNull )
         newObj.setNullIdIndisp();
      else
         newObj.setIdIndisp( this.getIdIndisp() ); 

      if( this.principalNull )
         newObj.setNullPrincipal();
      else
         newObj.setPrincipal( this.getPrincipal() ); 

      return newObj;
   }

   /**
    * Called after a successful insert, insertAll or update and at the end of loadResultSet, so a
    * later update sends only columns changed since then.
    */
   protected void resetModifiedFlags()
   {
      idIndispDeliModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      createDateModified = false;
      updateDateModified = false;
      optimistLockModified = false;
      idDeliDescargosModified = false;
      idIndispModified = false;
      principalModified = false;
   }

   /**
    * Used after delete so that calling insert again writes every column of the object.
    */
   protected void setModifiedFlags()
   {
      idIndispDeliModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      createDateModified = true;
      updateDateModified = true;
      optimistLockModified = true;
      idDeliDescargosModified = true;
      idIndispModified = true;
      principalModified = true;
   }

   /**
    * Builds the column list from modified columns only. Example: after setIdIndisp(7) and
    * setPrincipal(true) on a new object the statement is INSERT INTO CENOPE_INDISP_DELI(
    * "ID_INDISP","PRINCIPAL","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns left out take whatever the
    * database supplies for them.
    */
   public boolean insert( java.sql.Connection _connection ) throws java.sql.SQLException
   {
      //---------------------------------------------------------------------
      // Construye el query dinamicamente
      //---------------------------------------------------------------------
      StringBuffer strColumns = new StringBuffer( 136 );
      StringBuffer strValues = new StringBuffer( 27 );

      // Holds a blank before the first appended column and a comma afterwards, so the list needs
      // no trailing-separator cleanup.
      char cFirstTime = ' ';

      if( idIndispDeliModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "ID_INDISP_DELI" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( updateProgramModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "UPDATE_PROGRAM" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( updateUserModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "UPDATE_USER" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( createDateModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "CREATE_DATE" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( updateDateModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "UPDATE_DATE" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( idDeliDescargosModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "ID_DELI_DESCARGOS" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( idIndispModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "ID_INDISP" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

      if( principalModified )
      {
         strColumns.append( cFirstTime );
         strColumns.append( '\"' );
         strColumns.append( "PRINCIPAL" );
         strColumns.append( '\"' );

         strValues.append( cFirstTime );
         strValues.append( '?' );

         cFirstTime = ',';
      }

        // OPTIMIST_LOCK is added unconditionally, so the column list is never empty even when
        // nothing was modified.
        strColumns.append( cFirstTime );
        strColumns.append( '\"' );
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append( '\"' );

        strValues.append( cFirstTime );
        strValues.append( '?' );

        cFirstTime = ',';

      //---------------------------------------------------------------------
      // Realiza la insercion
      //---------------------------------------------------------------------
      StringBuffer strSentence = new StringBuffer( 42 + strColumns.length() + strValues.length() );
      strSentence.append("INSERT INTO CENOPE_INDISP_DELI(");
      strSentence.append( strColumns );
      strSentence.append(") VALUES (");
      strSentence.append( strValues );
      strSentence.append(")");

      java.sql.PreparedStatement ps = null;
      int iIndex = 1;

      try
      {
         // Parameters are bound in the same column order and under the same flags as the list
         // above; adding a column means changing both passes together.
         ps = _connection.prepareStatement(strSentence.toString());

         if( idIndispDeliModified )
         {
            if( this.idIndispDeliNull )
               ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
               ps.setLong( iIndex, this.idIndispDeli );
            ++iIndex;
         }

         if( updateProgramModified )
         {
            if( this.updateProgramNull )
               ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
               ps.setString( iIndex, this.updateProgram );
            ++iIndex;
         }

         if( updateUserModified )
         {
            if( this.updateUserNull )
               ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
               ps.setString( iIndex, this.updateUser );
            ++iIndex;
         }

         // The date is sent as a Timestamp carrying the full millisecond value held in the field.
         if( createDateModified )
         {
            if( this.createDateNull )
               ps.setNull( iIndex, java.sql.Types.DATE );
            else
               ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
            ++iIndex;
         }

         if( updateDateModified )
         {
            if( this.updateDateNull )
               ps.setNull( iIndex, java.sql.Types.DATE );
            else
               ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
            ++iIndex;
         }

         if( idDeliDescargosModified )
         {
            if( this.idDeliDescargosNull )
               ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
               ps.setLong( iIndex, this.idDeliDescargos );
            ++iIndex;
         }

         if( idIndispModified )
         {
            if( this.idIndispNull )
               ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
               ps.setLong( iIndex, this.idIndisp );
            ++iIndex;
         }

         // The boolean is bound as the integer 1 or 0, with NUMERIC as the type for NULL.
         if( principalModified )
         {
            if( this.principalNull )
               ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
               if( this.principal ) ps.setInt( iIndex, 1 ); else ps.setInt( iIndex, 0 );
            ++iIndex;
         }

         // Every inserted row starts at version 1. The field is set before executeUpdate, so it
         // already holds 1 if the statement then fails.
         ps.setLong( iIndex, 1 );
         this.setOptimistLock( 1 );

         ps.executeUpdate();
      }
      finally
      {
         if( ps != null )
            ps.close();
      }

      // Reached only when executeUpdate did not throw; on failure the modified flags stay as they
      // were, so the call can be repeated.
      this.resetModifiedFlags();
      // Always true; every failure surfaces as SQLException instead.
      return true;
   }


   /**
    * Writes all nine columns in the fixed order of SQL_INSERT_ALL, ignoring the modified flags.
    * Any column never set or loaded goes in as NULL because its null flag starts true.
    */
   public boolean insertAll( java.sql.Connection _connection ) throws java.sql.SQLException
   {
      java.sql.PreparedStatement ps = null;
      int iIndex = 1;

      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         // The binding order here must match the column order in SQL_INSERT_ALL, with
         // OPTIMIST_LOCK as the ninth and last parameter.
         if( this.idIndispDeliNull )
            ps.setNull( iIndex, java.sql.Types.NUMERIC );
         else
            ps.setLong( iIndex, this.idIndispDeli );
         ++iIndex;

         if( this.updateProgramNull )
            ps.setNull( iIndex, java.sql.Types.VARCHAR );
         else
            ps.setString( iIndex, this.updateProgram );
         ++iIndex;

         if( this.updateUserNull )
            ps.setNull( iIndex, java.sql.Types.VARCHAR );
         else
            ps.setString( iIndex, this.updateUser );
         ++iIndex;

         if( this.createDateNull )
            ps.setNull( iIndex, java.sql.Types.DATE );
         else
            ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
         ++iIndex;

         if( this.updateDateNull )
            ps.setNull( iIndex, java.sql.Types.DATE );
         else
            ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
         ++iIndex;

         if( this.idDeliDescargosNull )
            ps.setNull( iIndex, java.sql.Types.NUMERIC );
         else
            ps.setLong( iIndex, this.idDeliDescargos );
         ++iIndex;

         if( this.idIndispNull )
            ps.setNull( iIndex, java.sql.Types.NUMERIC );
         else
            ps.setLong( iIndex, this.idIndisp );
         ++iIndex;

         if( this.principalNull )
            ps.setNull( iIndex, java.sql.Types.NUMERIC );
         else
            ps.setInt( iIndex, this.principal ? 1 : 0 );
         ++iIndex;

         // As in insert, the new row's version is 1 and the object is updated to match.
         ps.setLong( iIndex, 1 );
         this.setOptimistLock( 1 );

         ps.executeUpdate();
      }
      finally
      {
         if( ps != null )
            ps.close();
      }

      this.resetModifiedFlags();
      return true;
   }


   /**
    * Sends only modified columns plus a new OPTIMIST_LOCK, and matches the row on both its id and
    * the version held in this object. When no column is modified, nothing is executed and true is
    * returned.
    */
   public boolean update( java.sql.Connection _connection ) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
   {
      //---------------------------------------------------------------------
      // Construye el query dinamicamente
      //---------------------------------------------------------------------
      StringBuffer strSet = new StringBuffer( 154 );
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Set in the binding pass and stored into the field only after the statement succeeds.
      long lNextOptimistLock = 1;

      if( idIndispDeliModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "ID_INDISP_DELI" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( updateProgramModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "UPDATE_PROGRAM" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( updateUserModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "UPDATE_USER" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( createDateModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "CREATE_DATE" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( updateDateModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "UPDATE_DATE" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( idDeliDescargosModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "ID_DELI_DESCARGOS" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( idIndispModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "ID_INDISP" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if( principalModified )
      {
         strSet.append( cFirstTime );
         strSet.append( "PRINCIPAL" );
         strSet.append( "=?" );

         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

        // Appended after the modified columns; if none were modified, this text is built but never
        // used, because hasColumnToUpdate stays false.
        strSet.append( cFirstTime );
        strSet.append( "OPTIMIST_LOCK" );
        strSet.append( "=?" );

      //---------------------------------------------------------------------
      // Realiza la actualizacion
      //---------------------------------------------------------------------
      if( hasColumnToUpdate )
      {
         // Example with only updateUser modified: UPDATE CENOPE_INDISP_DELI SET
         // UPDATE_USER=?,OPTIMIST_LOCK=? WHERE ID_INDISP_DELI=? AND OPTIMIST_LOCK=?, which has
         // four parameters.
         StringBuffer strSentence = new StringBuffer( 73 + strSet.length() );

         strSentence.append("UPDATE CENOPE_INDISP_DELI SET ");
         strSentence.append( strSet );            
         strSentence.append(" WHERE ");
         strSentence.append("ID_INDISP_DELI");
         strSentence.append("=?");
			strSentence.append(" AND ");
         strSentence.append("OPTIMIST_LOCK");
         strSentence.append("=?");

         java.sql.PreparedStatement psUpdate = null;
         int iIndex = 1;

         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            // Binding follows the SET list order exactly, then adds the new version, the id and
            // the old version for the last three placeholders.
            if( idIndispDeliModified )
            {
               if( this.idIndispDeliNull )
                  psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
               else
                  psUpdate.setLong( iIndex, this.idIndispDeli );
               ++iIndex;
            }

            if( updateProgramModified )
            {
               if( this.updateProgramNull )
                  psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
               else
                  psUpdate.setString( iIndex, this.updateProgram );
               ++iIndex;
            }

            if( updateUserModified )
            {
               if( this.updateUserNull )
                  psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
               else
                  psUpdate.setString( iIndex, this.updateUser );
               ++iIndex;
            }

            if( createDateModified )
            {
               if( this.createDateNull )
                  psUpdate.setNull( iIndex, java.sql.Types.DATE );
               else
                  psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ));
               ++iIndex;
            }

            if( updateDateModified )
            {
               if( this.updateDateNull )
                  psUpdate.setNull( iIndex, java.sql.Types.DATE );
               else
                  psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ));
               ++iIndex;
            }

            if( idDeliDescargosModified )
            {
               if( this.idDeliDescargosNull )
                  psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
               else
                  psUpdate.setLong( iIndex, this.idDeliDescargos );
               ++iIndex;
            }

            if( idIndispModified )
            {
               if( this.idIndispNull )
                  psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
               else
                  psUpdate.setLong( iIndex, this.idIndisp );
               ++iIndex;
            }

            if( principalModified )
            {
               if( this.principalNull )
                  psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
               else
                  if( this.principal ) psUpdate.setInt( iIndex, 1 ); else psUpdate.setInt( iIndex, 0 );
               ++iIndex;
            }

            // Incrementa el optimistLock de 1 en 1
            if( this.optimistLock < 99 )
               lNextOptimistLock = this.optimistLock + 1;
            else
               lNextOptimistLock = 1;
            // The version runs from 1 to 99 and then wraps around. Examples: 5 gives 6, 98 gives
            // 99, and 99 or anything larger gives 1. A held value of 0 gives 1.
            psUpdate.setLong( iIndex, lNextOptimistLock );
            ++iIndex;

            // The WHERE uses the id field's current value, which is also the value SET writes when
            // the id is modified, so the matched row is the one that already has that id.
            psUpdate.setLong( iIndex, this.idIndispDeli );
            ++iIndex;

				// The old version is bound here, before the field is advanced below; swapping
				// these steps would make the WHERE look for the new version and match nothing.
				psUpdate.setLong( iIndex, this.optimistLock );

            // Zero rows means no row has this id with this version, for example because another
            // writer changed or deleted it since it was read. The exception leaves this object's
            // version and flags unchanged.
            if( psUpdate.executeUpdate() == 0 )
               throw new isf.persistence.GcgcCorruptedRegisterException( "No rows updated in table CENOPE_INDISP_DELI" );

         }
         finally
         {
            if( psUpdate != null ) 
               psUpdate.close(); 
         }

         // Tan pronto como acabe el update, ajustar el optimist_lock
         this.setOptimistLock( lNextOptimistLock );

         // This also clears the modified flag that setOptimistLock has just raised, so the next
         // update again sends only newly changed columns.
         this.resetModifiedFlags();
      }
      // True both when a statement ran and when there was nothing to update.
      return true;
   }


  /**
   * Deletes only the row whose id and version both match this object; a zero-row result throws
   * instead of returning false.
   */
  public boolean delete( java.sql.Connection _connection ) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
   {
      java.sql.PreparedStatement ps = null;
      int iIndex = 1;

      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);

         ps.setLong( iIndex, this.idIndispDeli );
         ++iIndex;

			ps.setLong( iIndex, this.optimistLock );

         if( ps.executeUpdate() == 0 )
            throw new isf.persistence.GcgcCorruptedRegisterException( "No rows updated in table CENOPE_INDISP_DELI" );

      }
      finally
      {
         if( ps != null ) 
            ps.close(); 
      }

      // The object keeps its values and is marked fully modified, so an immediate insert writes
      // every column back, including a version of 1.
      this.setModifiedFlags();
      return true;
   }


   /**
    * Returns null when no row has the given id. Otherwise the object is loaded from the first row
    * returned, with every modified flag cleared.
    */
   public static CenopeIndispDeli read( java.sql.Connection _connection , long _idIndispDeli  ) throws java.sql.SQLException
   {
      CenopeIndispDeli refCenopeIndispDeli = new CenopeIndispDeli();
      java.sql.PreparedStatement ps = null;
      int iIndex = 1;
      java.sql.ResultSet rs;

      ps = _connection.prepareStatement(SQL_READ);

      ps.setLong( iIndex, _idIndispDeli );
      ++iIndex;


      rs = ps.executeQuery();

      if( rs.next() )
      {

         refCenopeIndispDeli.loadResultSet( rs );

      }
      else
      {
         refCenopeIndispDeli = null;
      }

      // Closing the statement also closes its result set under JDBC.
      ps.close();
      return refCenopeIndispDeli;
   }


   /**
    * Reads the current row by column name. Each wasNull call reports on the get just before it, so
    * each get must stay next to its own null-flag assignment.
    */
   public void loadResultSet( java.sql.ResultSet _rs ) throws java.sql.SQLException
   {

      this.idIndispDeli = _rs.getLong( "ID_INDISP_DELI" );
      idIndispDeliNull = _rs.wasNull();

      this.updateProgram = _rs.getString( "UPDATE_PROGRAM" );
      updateProgramNull = _rs.wasNull();

      this.updateUser = _rs.getString( "UPDATE_USER" );
      updateUserNull = _rs.wasNull();

      // When the column is NULL the condition's getDate is the last read, so wasNull below reports
      // true. Otherwise the second getDate is the last read and reports false.
      if( _rs.getDate( "CREATE_DATE" ) != null )
         this.createDate = new java.sql.Date( _rs.getDate( "CREATE_DATE" ).getTime() );
      else
         this.createDate = null;
      createDateNull = _rs.wasNull();

      if( _rs.getDate( "UPDATE_DATE" ) != null )
         this.updateDate = new java.sql.Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
      else
         this.updateDate = null;
      updateDateNull = _rs.wasNull();

      this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
      optimistLockNull = _rs.wasNull();

      this.idDeliDescargos = _rs.getLong( "ID_DELI_DESCARGOS" );
      idDeliDescargosNull = _rs.wasNull();

      this.idIndisp = _rs.getLong( "ID_INDISP" );
      idIndispNull = _rs.wasNull();

      // The 1 or 0 written by insert and update comes back as true or false; SQL NULL reads as
      // false with the null flag set.
      this.principal = _rs.getBoolean( "PRINCIPAL" );
      principalNull = _rs.wasNull();

      // A freshly loaded object counts as unchanged, so update sends nothing until a setter is
      // called.
      this.resetModifiedFlags();
   }

   /**
    * The _where and _sort texts are inserted verbatim as SQL, and a null or blank value drops that
    * clause. Returns an empty Vector when no row matches.
    */
   public static Vector search( java.sql.Connection _connection , String _where , String _sort ) throws java.sql.SQLException
   {
      String query = "SELECT * FROM CENOPE_INDISP_DELI ";
      // Example: _where "ID_INDISP=7" and _sort "ID_INDISP_DELI" give SELECT * FROM
      // CENOPE_INDISP_DELI WHERE ID_INDISP=7  ORDER BY ID_INDISP_DELI .
      if( _where != null && _where.trim().length() > 0 )
	  	{
         query += "WHERE " + _where + " ";
		}
      if( _sort != null && _sort.trim().length() > 0 )
		{
         query += " ORDER BY " + _sort + " ";
		}

		// Every matching row is loaded into memory before returning; searchIterator builds the
		// same query but loads rows one at a time.
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
  
		Vector myCenopeIndispDelies = new Vector();

		while( ls_rs.next() )
		{
			//-------------------------------------------------------------------------
			//  Crea un nuevo objeto
			//-------------------------------------------------------------------------
  			CenopeIndispDeli myCenopeIndispDeli = new CenopeIndispDeli();

			//-------------------------------------------------------------------------
			//  Carga el objeto con los datos del resultado
			//-------------------------------------------------------------------------
  			myCenopeIndispDeli.loadResultSet( ls_rs );

			//-------------------------------------------------------------------------
			//  Asigna el objeto al Vector
			//-------------------------------------------------------------------------
  			myCenopeIndispDelies.addElement( myCenopeIndispDeli );

		} //while( ls_rs.next() )

		// Cierra los objetos utilizados para consultar
		ls_rs.close();
		myStatement.close();

		return myCenopeIndispDelies;
	}

  /**
   * Builds the same query as search, but leaves the statement and result set open inside the
   * iterator. The caller must call close on the iterator to release both.
   */
  public static isf.persistence.ISQLIterator searchIterator( java.sql.Connection _connection , String _where , String _sort ) throws java.sql.SQLException
  {
      String query = "SELECT * FROM CENOPE_INDISP_DELI ";
      if( _where != null && _where.trim().length() > 0 )
	  	{
         query += "WHERE " + _where + " ";
		}
      if( _sort != null && _sort.trim().length() > 0 )
		{
         query += " ORDER BY " + _sort + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
  
		isf.persistence.ISQLIterator itCenopeIndispDelies = new SQLIterator( ls_rs );

		return itCenopeIndispDelies;
  }

  /**
   * COUNT(*) always yields exactly one row, so the single next call below always lands on the
   * result.
   */
  public static long countByCriteria( java.sql.Connection _connection , String _where ) throws java.sql.SQLException
  {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_DELI ";
      if( _where != null && _where.trim().length() > 0 )
	  	{
         query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
  		ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
	
		// Cierra los objetos utilizados para consultar
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;

  }

  /**
   * The column name is concatenated into the SQL text. When no row matches or every value is NULL,
   * SUM returns NULL and getDouble turns that into 0.0.
   */
  private static double sumByCriteria( java.sql.Connection _connection , String _where , String _columnName ) throws java.sql.SQLException
  {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_DELI ";
      if( _where != null && _where.trim().length() > 0 )
	  	{
         query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
  		ls_rs.next();
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
	
		// Cierra los objetos utilizados para consultar
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
  }

  /**
   * The function and column names are concatenated into the SQL text. The result is null when no
   * row is returned or the aggregate is NULL.
   */
  private static Object functionByCriteria( java.sql.Connection _connection , String _where , String _columnName, String _function ) throws java.sql.SQLException
  {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_DELI ";
      if( _where != null && _where.trim().length() > 0 )
	  	{
         query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
  		if( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with
            // the same milliseconds; any other type is returned as the driver produced it.
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
            else
            if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date( ((java.sql.Timestamp)obj_result).getTime() );            
        }

		// Cierra los objetos utilizados para consultar
		ls_rs.close();
		myStatement.close();

		return obj_result;
  }

  /**
   * The result type depends on the column, for example a Double for numeric columns and a
   * java.sql.Date for date columns that the driver returns as Timestamp.
   */
  public static Object maxByCriteria( java.sql.Connection _connection , String _where , String _columnName ) throws java.sql.SQLException
  {
      return functionByCriteria( _connection , _where , _columnName, "MAX" );
  }

  public static Object minByCriteria( java.sql.Connection _connection , String _where , String _columnName ) throws java.sql.SQLException
  {
      return functionByCriteria( _connection , _where , _columnName, "MIN" );
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_INDISP_DELI from the default generator, passing
   * this class's name and the connection. Going through the setter marks the id modified, so a
   * following insert includes it.
   */
  public void newId( java.sql.Connection _connection ) throws java.sql.SQLException
  {
      this.setIdIndispDeli( isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_INDISP_DELI" , this.getClass().getName() , _connection ));
  }

  /**
   * Borrows a pooled connection only for the sequence call; the finally block returns it to the
   * pool even when the call throws.
   */
  public void newId() throws java.sql.SQLException
  {
      isf.db.Pool refPool = isf.db.Pool.getInstance();
      java.sql.Connection conn = null;

      try 
      { 
    	  conn = refPool.getConnection(); 
          this.newId( conn ); 
      }
      finally
      {
          if( conn != null ) refPool.freeConnection( conn );
      }
  }

  /**
   * Read-ahead iterator over a result set; ne records whether a row is currently positioned and
   * not yet returned.
   */
  protected static class SQLIterator implements isf.persistence.ISQLIterator
  {
     java.sql.ResultSet rs;
     boolean ne;

     /**
      * Moves to the first row at once, so an empty result makes hasNext false before any next
      * call.
      */
     public SQLIterator( java.sql.ResultSet _rs ) throws java.sql.SQLException
     {
        rs = _rs;
        ne = rs.next();
     }

     @Override
     public boolean hasNext() throws java.sql.SQLException
     {
        // Answers from the stored flag without touching the result set, so it can be called any
        // number of times.
        return ne;
     }

     /**
      * Loads the current row into a new object and only then advances the cursor. Past the end it
      * throws NoSuchElementException.
      */
     public Object next() throws java.sql.SQLException
     {
        if( hasNext() )
        {
            CenopeIndispDeli myCenopeIndispDeli = new CenopeIndispDeli();

            //-------------------------------------------------------------------------
            //  Carga el objeto con los datos del resultado
            //-------------------------------------------------------------------------
            myCenopeIndispDeli.loadResultSet( rs );

            // Obtiene el siguiente resultado
            ne = rs.next();

            return myCenopeIndispDeli;
        }
        else
        {
            throw new java.util.NoSuchElementException();
        }
     }

     @Override
     public void close() throws java.sql.SQLException
     {
        // The statement is fetched before the result set is closed, because a closed result set
        // can no longer report it.
        java.sql.Statement st = rs.getStatement();
        rs.close();
        st.close();
     }
  }

}
