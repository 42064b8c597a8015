/*
 * Maps one row of the CENOPE_INGE_INDISP_CONF_GRU table to an object with five columns, each held
 * as a value plus a null flag and a modified flag. Setters mark a column as modified, and insert
 * and update build SQL that names only the modified columns, bind parameters in the same fixed
 * column order, and clear the flags once the statement succeeds. OPTIMIST_LOCK is written on every
 * insert and update: inserts set it to 1, while update and delete match on the id plus the current
 * lock value. A row changed elsewhere therefore matches nothing and raises
 * GcgcCorruptedRegisterException. Static methods read, search, count and aggregate rows, and newId
 * draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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
 * Represents persistent database CENOPE_INGE_INDISP_CONF_GRU table.
 */
public class CenopeIngeIndispConfGru
{   
   /**
    * Used only by insertAll; the five placeholders are bound in this column order, with
    * OPTIMIST_LOCK last.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INDISP_CONF_GRU(ID_INGE_INDISP_CONF_GRU,COD_USU_ACT,FEC_HOR_ACT,ID_SECUENCIAL_ELEMENTOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
   /**
    * Matching on OPTIMIST_LOCK as well as the id means a stale lock value deletes nothing.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INDISP_CONF_GRU WHERE ID_INGE_INDISP_CONF_GRU=? AND OPTIMIST_LOCK=?";
   /**
    * Used by read; it fetches every column so that loadResultSet can find each one by name.
    */
   private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INDISP_CONF_GRU WHERE ID_INGE_INDISP_CONF_GRU=?";
  
   // Instance variables
   private long idIngeIndispConfGru;
   /**
    * Each column uses three fields: the value, a null flag that stays true until a setter or load
    * gives a value, and a modified flag that stays false until a setter runs. Primitive columns
    * hold 0 while null, so only the null flag tells SQL NULL apart from a real 0.
    */
   private boolean idIngeIndispConfGruNull = true;
   private boolean idIngeIndispConfGruModified = false;
   private String codUsuAct;
   private boolean codUsuActNull = true;
   private boolean codUsuActModified = false;
   private Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private long idSecuencialElementos;
   private boolean idSecuencialElementosNull = true;
   private boolean idSecuencialElementosModified = false;

   /**
    * Getter method for idIngeIndispConfGru attribute.
    */
   public long getIdIngeIndispConfGru()
   {
      return idIngeIndispConfGru;
   }

   /**
    * Setter method for idIngeIndispConfGru attribute.
    */
   public void setIdIngeIndispConfGru(long _idIngeIndispConfGru)
   {
      // Marking the column as modified is what makes insert and update include it in their SQL.
      idIngeIndispConfGru = _idIngeIndispConfGru;
      idIngeIndispConfGruModified = true;
      idIngeIndispConfGruNull = false;
   }

   /**
    * Use this method to nullify idIngeIndispConfGru attribute.
    */
   public void setNullIdIngeIndispConfGru()
   {
      // Nullifying also counts as a modification, so the next insert or update writes SQL NULL for
      // this column.
      idIngeIndispConfGru = 0;
      idIngeIndispConfGruModified = true;
      idIngeIndispConfGruNull = true;
   }
   
   /**
    * Returns the sumatory of idIngeIndispConfGru attribute.
    */
   public static double sumIdIngeIndispConfGru(Connection _connection, String _where)
      throws SQLException
   {  
      // _where is raw SQL text without the WHERE keyword; a null or blank value sums over the
      // whole table.
      return sumByCriteria(_connection, _where, "ID_INGE_INDISP_CONF_GRU");  
   }

   /**
    * Returns true if idIngeIndispConfGru attribute is null.
    */
   public boolean isNullIdIngeIndispConfGru()
   {
      return idIngeIndispConfGruNull;
   }
   
   /**
    * Getter method for codUsuAct attribute.
    */
   public String getCodUsuAct()
   {
      // Never returns null: a null field and the literal text "null" both come back as "", while
      // isNullCodUsuAct still reports the stored flag.
      if (codUsuAct == null)
      {
         return "";
      }
      if (codUsuAct.equals("null"))
      {
         return "";
      }
      return codUsuAct;
   }

   /**
    * Setter method for codUsuAct attribute.
    */
   public void setCodUsuAct(String _codUsuAct)
   {
      codUsuAct = _codUsuAct;
      codUsuActModified = true;
      // A null argument sets the null flag, so insert and update bind SQL NULL rather than a
      // string.
      codUsuActNull = (codUsuAct == null);
   }

   /**
    * Use this method to nullify codUsuAct attribute.
    */
   public void setNullCodUsuAct()
   {
      codUsuAct = null;
      codUsuActModified = true;
      codUsuActNull = true;
   }

   /**
    * Returns true if codUsuAct attribute is null.
    */
   public boolean isNullCodUsuAct()
   {
      return codUsuActNull;
   }

   /**
    * Getter method for fecHorAct attribute.
    */
   public Date getFecHorAct()
   {
      return fecHorAct;
   }

   /**
    * Setter method for fecHorAct attribute.
    */
   public void setFecHorAct(Date _fecHorAct)
   {
      // The helper drops the time of day; setFecHorActExtended keeps it.
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }

   /**
    * Setter method for fecHorAct attribute, use this instead
    * of setFecHorAct to set FecHorAct attribute with date time precision.
    */
   public void setFecHorActExtended(Date _fecHorAct)
   {
      // Stores the value as given, so the time part survives; copy uses this variant for that
      // reason.
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }

   /**
    * Use this method to nullify fecHorAct attribute.
    */
   public void setNullFecHorAct()
   {
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }

   /**
    * Returns true if fecHorAct attribute is null.
    */
   public boolean isNullFecHorAct()
   {
      return fecHorActNull;
   }

   /**
    * Getter method for optimistLock attribute.
    */
   public long getOptimistLock()
   {
      return optimistLock;
   }

   /**
    * Setter method for optimistLock attribute.
    */
   public void setOptimistLock(long _optimistLock)
   {
      // update and delete put this value in their WHERE clause, so it must equal the row's current
      // lock or they fail.
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   /**
    * Use this method to nullify optimistLock attribute.
    */
   public void setNullOptimistLock()
   {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }
   
   /**
    * Returns the sumatory of optimistLock attribute.
    */
   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException
   {  
      // Same criteria rules as sumIdIngeIndispConfGru, applied to the OPTIMIST_LOCK column.
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");  
   }

   /**
    * Returns true if optimistLock attribute is null.
    */
   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }
   
   /**
    * Getter method for idSecuencialElementos attribute.
    */
   public long getIdSecuencialElementos()
   {
      return idSecuencialElementos;
   }

   /**
    * Setter method for idSecuencialElementos attribute.
    */
   public void setIdSecuencialElementos(long _idSecuencialElementos)
   {
      // Like the other setters, this marks the column for the next insert or update.
      idSecuencialElementos = _idSecuencialElementos;
      idSecuencialElementosModified = true;
      idSecuencialElementosNull = false;
   }

   /**
    * Use this method to nullify idSecuencialElementos attribute.
    */
   public void setNullIdSecuencialElementos()
   {
      idSecuencialElementos = 0;
      idSecuencialElementosModified = true;
      idSecuencialElementosNull = true;
   }
   
   /**
    * Returns the sumatory of idSecuencialElementos attribute.
    */
   public static double sumIdSecuencialElementos(Connection _connection, String _where)
      throws SQLException
   {  
      // Same criteria rules as sumIdIngeIndispConfGru, applied to the ID_SECUENCIAL_ELEMENTOS
      // column.
      return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");  
   }

   /**
    * Returns true if idSecuencialElementos attribute is null.
    */
   public boolean isNullIdSecuencialElementos()
   {
      return idSecuencialElementosNull;
   }
   
    /**
     * Returns a copy of this class instance.
     *
     * @return a copy of this class instance.
     */
    public CenopeIngeIndispConfGru copy()
    {
      // Each setter called here sets the modified flag, so the copy has all five columns flagged
      // even when the source had none. An insert of the copy therefore writes the id too.
      CenopeIngeIndispConfGru newObj = new CenopeIngeIndispConfGru();
      if (idIngeIndispConfGruNull)
         newObj.setNullIdIngeIndispConfGru();
      else
         newObj.setIdIngeIndispConfGru(getIdIngeIndispConfGru());
      // The value goes through getCodUsuAct, so a stored literal "null" is copied as "" and is
      // then marked not null.
      if (codUsuActNull)
         newObj.setNullCodUsuAct();
      else
         newObj.setCodUsuAct(getCodUsuAct());
      if (fecHorActNull)
         newObj.setNullFecHorAct();
      else
         newObj.setFecHorActExtended(getFecHorAct());
      if (optimistLockNull)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      if (idSecuencialElementosNull)
         newObj.setNullIdSecuencialElementos();
      else
         newObj.setIdSecuencialElementos(getIdSecuencialElementos());
      return newObj;
    }

   /**
    * Called after a successful write or a load, so the next update sends only changes made after
    * that point.
    */
   protected void resetModifiedFlags()
   {
      idIngeIndispConfGruModified = false;
      codUsuActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      idSecuencialElementosModified = false;
   }

   /**
    * Used after delete, so a later insert of the same object writes every column again.
    */
   protected void setModifiedFlags()
   {
      idIngeIndispConfGruModified = true;
      codUsuActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      idSecuencialElementosModified = true;
   }

   
   /**
    * Insert persistent database object.
    */
   public boolean insert(Connection _connection)
      throws SQLException
   {
      // Builds the column list and the placeholder list side by side. cFirstTime is a space before
      // the first entry and a comma after it, so no leading comma appears. For example, with only
      // COD_USU_ACT modified, the result is columns ` "COD_USU_ACT","OPTIMIST_LOCK"` and values `
      // ?,?`.
      StringBuffer strColumns = new StringBuffer(96);
      StringBuffer strValues = new StringBuffer(15);
      char cFirstTime = ' ';
      if (idIngeIndispConfGruModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_INGE_INDISP_CONF_GRU");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codUsuActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USU_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (fecHorActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (idSecuencialElementosModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_SECUENCIAL_ELEMENTOS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is appended without any flag check, so the statement stays valid even when
      // no other column was modified.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // 51 is only an initial capacity; StringBuffer grows if the text is longer.
      StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_INGE_INDISP_CONF_GRU(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
           ps = _connection.prepareStatement(strSentence.toString());
           // Parameters must be bound in the same order and under the same flags as the column
           // list above; iIndex advances only for included columns.
           if (idIngeIndispConfGruModified)
           {
               if (idIngeIndispConfGruNull)
                   ps.setNull(iIndex, Types.NUMERIC);
               else
                   ps.setLong(iIndex, idIngeIndispConfGru);
               iIndex++;
           }
           if (codUsuActModified)
           {
               if (codUsuActNull)
                   ps.setNull(iIndex, Types.VARCHAR);
               else
                   ps.setString(iIndex, codUsuAct);
               iIndex++;
           }
           if (fecHorActModified)
           {
               // The value is bound as a Timestamp, so any time of day kept by
               // setFecHorActExtended is sent along.
               if (fecHorActNull)
                   ps.setNull(iIndex, Types.DATE);
               else
                   ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
               iIndex++;
           }
           if (idSecuencialElementosModified)
           {
               if (idSecuencialElementosNull)
                   ps.setNull(iIndex, Types.NUMERIC);
               else
                   ps.setLong(iIndex, idSecuencialElementos);
               iIndex++;
           }
           // OPTIMIST_LOCK is always the last placeholder and starts at 1. The object is set to 1
           // as well, so a following update matches the new row.
           ps.setLong(iIndex, 1);
           setOptimistLock(1);
           ps.executeUpdate();
      }
      finally
      {
           if (ps != null)
           {
               ps.close();
           }
      }
      // Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
      // retry sends the same columns.
      resetModifiedFlags();
      return true;
   }
   
   /**
    * Insert persistent database object including all fields (even ID attribute).
    * Use this method with caution.
    */
   public boolean insertAll(Connection _connection)
      throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
          ps = _connection.prepareStatement(SQL_INSERT_ALL);
          // Unlike insert, this binds every column whatever the modified flags say, so an unset id
          // is sent as SQL NULL.
          if (idIngeIndispConfGruNull)
              ps.setNull(iIndex, Types.NUMERIC);
          else
              ps.setLong(iIndex, idIngeIndispConfGru);
          iIndex++;
          if (codUsuActNull)
              ps.setNull(iIndex, Types.VARCHAR);
          else
              ps.setString(iIndex, codUsuAct);
          iIndex++;
          if (fecHorActNull)
              ps.setNull(iIndex, Types.DATE);
          else
              ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
          if (idSecuencialElementosNull)
              ps.setNull(iIndex, Types.NUMERIC);
          else
              ps.setLong(iIndex, idSecuencialElementos);
          iIndex++;
          // The fifth placeholder is OPTIMIST_LOCK, so every row inserted here also starts with
          // lock 1.
          ps.setLong(iIndex, 1);
          setOptimistLock(1);
          ps.executeUpdate();
      }
      finally
      {
          if (ps != null)
          {
              ps.close();
          }
      }
      resetModifiedFlags();
      return true;
   }
   
   /**
    * Update persistent database object using optimistic locking mechanism.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
       StringBuffer strSet = new StringBuffer(106);
       char cFirstTime = ' ';
       boolean hasColumnToUpdate = false;
       // Stays 1 when the current lock is 99 or more; that is the wrap target.
       long lNextOptimistLock = 1;
       if (idIngeIndispConfGruModified)
       {
           strSet.append(cFirstTime);
           strSet.append("ID_INGE_INDISP_CONF_GRU");
           strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
       }
       if (codUsuActModified)
       {
           strSet.append(cFirstTime);
           strSet.append("COD_USU_ACT");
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
       if (idSecuencialElementosModified)
       {
           strSet.append(cFirstTime);
           strSet.append("ID_SECUENCIAL_ELEMENTOS");
           strSet.append("=?");
           cFirstTime = ',';
           hasColumnToUpdate = true;
       }
       // The lock column is always in the SET list, but hasColumnToUpdate counts only the other
       // columns.
       strSet.append(cFirstTime);
       strSet.append("OPTIMIST_LOCK");
       strSet.append("=?");
       // With no modified column, no SQL runs and the method returns true without touching the
       // lock.
       if (hasColumnToUpdate)
       {
           StringBuffer strSentence = new StringBuffer(91 + strSet.length());
           strSentence.append("UPDATE CENOPE_INGE_INDISP_CONF_GRU SET ");
           strSentence.append(strSet);
           strSentence.append(" WHERE ID_INGE_INDISP_CONF_GRU=? AND OPTIMIST_LOCK=?");
           PreparedStatement psUpdate = null;
           int iIndex = 1;
           try
           {
               psUpdate = _connection.prepareStatement(strSentence.toString());
               if (idIngeIndispConfGruModified)
               {
                  if (idIngeIndispConfGruNull)
                     psUpdate.setNull(iIndex, Types.NUMERIC);
                  else
                     psUpdate.setLong(iIndex, idIngeIndispConfGru);
                  iIndex++;
               }
               if (codUsuActModified)
               {
                  if (codUsuActNull)
                     psUpdate.setNull(iIndex, Types.VARCHAR);
                  else
                     psUpdate.setString(iIndex, codUsuAct);
                  iIndex++;
               }
               if (fecHorActModified)
               {
                  if (fecHorActNull)
                     psUpdate.setNull(iIndex, Types.DATE);
                  else
                     psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                  iIndex++;
               }
               if (idSecuencialElementosModified)
               {
                  if (idSecuencialElementosNull)
                     psUpdate.setNull(iIndex, Types.NUMERIC);
                  else
                     psUpdate.setLong(iIndex, idSecuencialElementos);
                  iIndex++;
               }
               // The lock counter wraps back to 1 after 99
               if (optimistLock < 99)
               {
                  // Example: a lock of 5 writes 6 while matching 5 in the WHERE clause; a lock of
                  // 99 writes 1 while matching 99.
                  lNextOptimistLock = optimistLock + 1;
               }
               psUpdate.setLong(iIndex, lNextOptimistLock);
               iIndex++;
               // The two WHERE placeholders come after all SET placeholders, matching the order of
               // the SQL text.
               psUpdate.setLong(iIndex, idIngeIndispConfGru);
               iIndex++;
               psUpdate.setLong(iIndex, optimistLock);
               // Zero rows means the id is absent or the lock changed since this object was
               // loaded. The exception skips the code below, so the object's lock and flags stay
               // as they were.
               if (psUpdate.executeUpdate() == 0)
               {
                   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_CONF_GRU");
               }
           }
           finally
           {
               if (psUpdate != null)
               {
                  psUpdate.close();
               }
           }
           // Keeps the object's lock equal to the row's, so a second update on the same object
           // matches.
           setOptimistLock(lNextOptimistLock);
           resetModifiedFlags();
       }
       return true;
   }
   
   /**
    * Delete persistent database object using optimistic locking mechanism.
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Uses the id and lock held in memory, so the object must come from a load or a
            // successful write.
            ps.setLong(iIndex, idIngeIndispConfGru);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // No matching row, either from a wrong id or a stale lock, raises the exception
            // instead of returning false.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP_CONF_GRU");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // The row is gone but the values stay in the object; flagging all of them prepares a full
        // re-insert.
        setModifiedFlags();
        return true;
    }

   /**
    * Reads a persistent database object with specified ID.
    */
   public static CenopeIngeIndispConfGru read(Connection _connection, long _idIngeIndispConfGru)
      throws SQLException
   {
      CenopeIngeIndispConfGru refCenopeIngeIndispConfGru = new CenopeIngeIndispConfGru();
      PreparedStatement ps = null;
      int iIndex = 1;
      // Binds the single id placeholder of SQL_READ.
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idIngeIndispConfGru);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      // Only the first row is used; the id column is the lookup key.
      if (rs.next())
      {
          refCenopeIngeIndispConfGru.loadResultSet(rs);
      }
      else
      {
          // A missing row gives null, not an exception, so callers must check the result.
          refCenopeIngeIndispConfGru = null;
      }
      ps.close();
      return refCenopeIngeIndispConfGru;
   }

   /**
    * Fill this object's attributes with the values of current ResultSet.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      // Each wasNull call comes straight after the get for the same column, which is what makes
      // the null flag refer to that column.
      idIngeIndispConfGru = _rs.getLong("ID_INGE_INDISP_CONF_GRU");
      idIngeIndispConfGruNull = _rs.wasNull();
      codUsuAct = _rs.getString("COD_USU_ACT");
      codUsuActNull = _rs.wasNull();
      // getDate is called twice here. The wasNull below reports on the second call, which reads
      // FEC_HOR_ACT.
      if (_rs.getDate("FEC_HOR_ACT") != null)
      {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      }
      else
      {
         fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
      idSecuencialElementosNull = _rs.wasNull();
      // A freshly loaded object has no modified flags, so update right after a load runs no SQL.
      resetModifiedFlags();
   }

   /**
    * Search objects of this type and returns a Vector with the resulting data.
    */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_GRU ";

      // _where and _sort are inserted as raw SQL text; null or whitespace-only values are left
      // out.
      if (_where != null && _where.trim().length() > 0)
      {
          query += "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0)
      {
          query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeIngeIndispConfGrues = new Vector();

      // Each row becomes a new loaded object, so an empty result gives an empty Vector rather than
      // null.
      while (ls_rs.next())
      {
         CenopeIngeIndispConfGru myCenopeIngeIndispConfGru = new CenopeIngeIndispConfGru();
         myCenopeIngeIndispConfGru.loadResultSet(ls_rs);
         myCenopeIngeIndispConfGrues.addElement(myCenopeIngeIndispConfGru);
      }

      ls_rs.close();
      myStatement.close();
      return myCenopeIngeIndispConfGrues;
   }
   
   /**
    * Search objects of this type and returns an iterator with the resulting data.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      // Builds the same query as search but keeps the statement open for the iterator.
      String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_GRU ";

      if (_where != null && _where.trim().length() > 0)
      {
          query += "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0)
      {
          query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      // The statement and result set stay open; the caller must call close on the returned
      // iterator, which closes both.
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopeIngeIndispConfGrues = new SQLIterator(ls_rs);
      return itCenopeIngeIndispConfGrues;
   }

   /**
    * Returns the number of rows in search object result.
    */
   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException
   {
      // COUNT(*) always returns exactly one row, so next() is called without a check.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INDISP_CONF_GRU ";

      if (_where != null && _where.trim().length() > 0)
      {
          query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }
   
   /**
    * Returns sumatory of column indicated by _columnName parameter.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INDISP_CONF_GRU ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      // SUM over no matching rows yields SQL NULL, which getDouble returns as 0.
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Generic function by criteria.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
      String _function) throws SQLException
   {
      // _function and _columnName are placed directly into the SQL text, so only MAX and MIN are
      // passed in.
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INDISP_CONF_GRU ";

      if (_where != null && _where.trim().length() > 0)
      {
          query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next())
      {
         // Returns null when the value is SQL NULL. BigDecimal becomes Double and Timestamp
         // becomes java.sql.Date; other types come back as the driver gives them. For example, a
         // NUMERIC maximum returned as BigDecimal 99 comes back as Double 99.0.
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal)
         {
            obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
         }
         else
         if (obj_result instanceof java.sql.Timestamp)
         {
            obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Return max value of column.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      // Applies the same column and criteria rules as functionByCriteria, using MAX.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Return min value of column.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      // Applies the same column and criteria rules as functionByCriteria, using MIN.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }
   
   /**
    * Set a new ID for persisted object.
    */
   public void newId(Connection _connection) throws SQLException
   {
      // The key comes from the CENOPE_SEQ_INGE_INDISP_CONF_GRU sequence of the default generator,
      // with the class name as a second argument. Because it goes through the setter, the id is
      // flagged and insert includes it.
      setIdIngeIndispConfGru(SequenceGeneratorManager.getInstance().getDefaultGenerator()
         .getSequence("CENOPE_SEQ_INGE_INDISP_CONF_GRU", this.getClass().getName(), _connection));
   }

   /**
    * Same as newId(Connection) but borrows a pooled connection.
    */
   public void newId() throws SQLException
   {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try
      {
         conn = refPool.getConnection();
         newId(conn);
      }
      finally
      {
         if (conn != null)
         {
            // The connection goes back to the pool in finally, even when getConnection succeeded
            // but the sequence call threw.
            refPool.freeConnection(conn);
         }
      }
   }

   
   /** 
    * Iterate over the result of a search in database.
    */
   protected static class SQLIterator implements ISQLIterator
   {
      /**
       * The iterator reads one row ahead: ne records whether the cursor sits on a row not yet
       * returned.
       */
      ResultSet rs = null;
      boolean ne = false;
      
      public SQLIterator(ResultSet _rs) throws SQLException
      {
         rs = _rs;
         // The constructor moves to the first row, so hasNext can answer without moving the
         // cursor; an empty result makes ne false at once.
         ne = rs.next();
      }
      
      @Override
      public boolean hasNext() throws SQLException
      {
         return ne;      
      }

      public Object next() throws SQLException
      {
         if (hasNext())
         {
            CenopeIngeIndispConfGru myCenopeIngeIndispConfGru = new CenopeIngeIndispConfGru();
            myCenopeIngeIndispConfGru.loadResultSet(rs);
            // The cursor advances only after the row is loaded, so each row is returned once, and
            // ne then tells hasNext whether another follows.
            ne = rs.next();
            return myCenopeIngeIndispConfGru;
         }
         else throw new NoSuchElementException();
      }

      @Override
      public void close() throws SQLException
      {
         // The statement is fetched before rs.close(), since JDBC rejects getStatement on a closed
         // result set; both are then closed.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
      
}
