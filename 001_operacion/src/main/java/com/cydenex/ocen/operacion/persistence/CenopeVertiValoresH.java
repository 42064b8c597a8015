/*
 * Maps one row of table CENOPE_VERTI_VALORES_H to an object and back over JDBC. Each column is
 * held as a value plus a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update build their SQL from only the flagged columns, binding parameters in the same
 * fixed column order used to write the text. The OPTIMIST_LOCK column works as a version number:
 * insert writes 1, update and delete match on the current value, and update writes the next one.
 * Static helpers turn rows into objects through loadResultSet, which clears the modified flags, so
 * the usual order is read or search, then setters, then update or delete.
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
 * A new instance has every null flag true and every modified flag false, so calling insert on it
 * straight away writes only OPTIMIST_LOCK. Set the key (directly or with newId) and the wanted
 * columns before inserting.
 */
public class CenopeVertiValoresH {
   /**
    * Each of these constants holds the same text that insertAll, delete and read prepare as
    * literals further down.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_VALORES_H(ID_VERTI_VALOR_H,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_VERTI_H,VALOR,FECHA_TS,ROLLING,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENOPE_VERTI_VALORES_H WHERE ID_VERTI_VALOR_H=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_VERTI_VALORES_H WHERE ID_VERTI_VALOR_H=?";
   /**
    * Each column below is stored as three fields: the value, a Null flag that starts true and is
    * kept in step by setters and loadResultSet, and a Modified flag that every setter raises and
    * resetModifiedFlags clears. Primitive long and double values cannot hold SQL NULL, so for
    * those columns the Null flag is the only record of it.
    */
   private long idVertiValorH; 
   private boolean idVertiValorHNull = true; 
   private boolean idVertiValorHModified = false; 
   private String createProgram; 
   private boolean createProgramNull = true; 
   private boolean createProgramModified = false; 
   private String createUser; 
   private boolean createUserNull = true; 
   private boolean createUserModified = false; 
   private Timestamp createDateTs; 
   private boolean createDateTsNull = true; 
   private boolean createDateTsModified = false; 
   /**
    * Version counter for optimistic locking. Update and delete put its current value in the WHERE
    * clause, insert stores 1, and update stores the next value in the cycle 1..99.
    */
   private long optimistLock; 
   private boolean optimistLockNull = true; 
   private boolean optimistLockModified = false; 
   private long idVertiH; 
   private boolean idVertiHNull = true; 
   private boolean idVertiHModified = false; 
   private double valor; 
   private boolean valorNull = true; 
   private boolean valorModified = false; 
   private Timestamp fechaTs; 
   private boolean fechaTsNull = true; 
   private boolean fechaTsModified = false; 
   private double rolling; 
   private boolean rollingNull = true; 
   private boolean rollingModified = false; 
   private String updateProgram; 
   private boolean updateProgramNull = true; 
   private boolean updateProgramModified = false; 
   private String updateUser; 
   private boolean updateUserNull = true; 
   private boolean updateUserModified = false; 
   private Timestamp updateDateTs; 
   private boolean updateDateTsNull = true; 
   private boolean updateDateTsModified = false; 
   

   public long getIdVertiValorH()
      {
      return idVertiValorH;
      }

   public void setIdVertiValorH(long _idVertiValorH)
      {
      idVertiValorH = _idVertiValorH;
      idVertiValorHModified = true;
      idVertiValorHNull = false;
      }

   public void setNullIdVertiValorH()
      {
      // Zero is only a placeholder here, and getIdVertiValorH returns 0 both for a stored zero and
      // for NULL, so callers must consult isNullIdVertiValorH to tell them apart.
      idVertiValorH = 0;
      idVertiValorHModified = true;
      idVertiValorHNull = true;
      }
   /**
    * The _where text is placed after WHERE as given. For example, "ID_VERTI_H=3" gives SELECT
    * SUM(ID_VERTI_VALOR_H) ... WHERE ID_VERTI_H=3, and a null or blank clause sums the whole
    * table; the result is a double even though the column is held as long.
    */
   public static double sumIdVertiValorH(Connection _connection, String _where) throws SQLException                       
      {                                                                                                                  
      return sumByCriteria(_connection, _where, "ID_VERTI_VALOR_H");    
      }

   public boolean isNullIdVertiValorH()
      {
      return idVertiValorHNull;
      }

   public String getCreateProgram()
      {
      // Both a Java null and the four-character text "null" read back as an empty string, so this
      // getter never returns null; isNullCreateProgram still tells whether the column is NULL.
      if (createProgram == null) return "";
      if (createProgram.equals("null")) return "";
      return createProgram;
      }

   public void setCreateProgram(String _createProgram)
      {
      createProgram = _createProgram;
      createProgramModified = true;
      // Passing null has the same effect as setNullCreateProgram: the column is marked modified
      // and written as SQL NULL by the next insert or update.
      createProgramNull = (createProgram == null);
      }

   public void setNullCreateProgram()
      {
      createProgram = null;
      createProgramModified = true;
      createProgramNull = true;
      }

   public boolean isNullCreateProgram()
      {
      return createProgramNull;
      }

   public String getCreateUser()
      {
      if (createUser == null) return "";
      if (createUser.equals("null")) return "";
      return createUser;
      }

   public void setCreateUser(String _createUser)
      {
      createUser = _createUser;
      createUserModified = true;
      createUserNull = (createUser == null);
      }

   public void setNullCreateUser()
      {
      createUser = null;
      createUserModified = true;
      createUserNull = true;
      }

   public boolean isNullCreateUser()
      {
      return createUserNull;
      }

   public Timestamp getCreateDateTs()
      {
      return createDateTs;
      }

   public void setCreateDateTs(Timestamp _createDateTs)
      {
      createDateTs = _createDateTs;
      createDateTsModified = true;
      createDateTsNull = (createDateTs == null);
      }

   public void setNullCreateDateTs()
      {
      createDateTs = null;
      createDateTsModified = true;
      createDateTsNull = true;
      }

   public boolean isNullCreateDateTs()
      {
      return createDateTsNull;
      }

   public long getOptimistLock()
      {
      return optimistLock;
      }

   /**
    * Changing the lock by hand changes which row version update and delete will match; insert and
    * insertAll overwrite it with 1.
    */
   public void setOptimistLock(long _optimistLock)
      {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
      }

   public void setNullOptimistLock()
      {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
      }
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException                       
      {                                                                                                                  
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");    
      }

   public boolean isNullOptimistLock()
      {
      return optimistLockNull;
      }

   public long getIdVertiH()
      {
      return idVertiH;
      }

   public void setIdVertiH(long _idVertiH)
      {
      idVertiH = _idVertiH;
      idVertiHModified = true;
      idVertiHNull = false;
      }

   public void setNullIdVertiH()
      {
      idVertiH = 0;
      idVertiHModified = true;
      idVertiHNull = true;
      }
   public static double sumIdVertiH(Connection _connection, String _where) throws SQLException                       
      {                                                                                                                  
      return sumByCriteria(_connection, _where, "ID_VERTI_H");    
      }

   public boolean isNullIdVertiH()
      {
      return idVertiHNull;
      }

   public double getValor()
      {
      return valor;
      }

   public void setValor(double _valor)
      {
      valor = _valor;
      valorModified = true;
      valorNull = false;
      }

   public void setNullValor()
      {
      valor = 0.0;
      valorModified = true;
      valorNull = true;
      }
   /**
    * Gives 0.0 when no row matches, because SUM over no rows is SQL NULL and the helper reads it
    * with getDouble, which maps NULL to 0.
    */
   public static double sumValor(Connection _connection, String _where) throws SQLException                       
      {                                                                                                                  
      return sumByCriteria(_connection, _where, "VALOR");    
      }

   public boolean isNullValor()
      {
      return valorNull;
      }

   public Timestamp getFechaTs()
      {
      return fechaTs;
      }

   public void setFechaTs(Timestamp _fechaTs)
      {
      fechaTs = _fechaTs;
      fechaTsModified = true;
      fechaTsNull = (fechaTs == null);
      }

   public void setNullFechaTs()
      {
      fechaTs = null;
      fechaTsModified = true;
      fechaTsNull = true;
      }

   public boolean isNullFechaTs()
      {
      return fechaTsNull;
      }

   public double getRolling()
      {
      return rolling;
      }

   public void setRolling(double _rolling)
      {
      rolling = _rolling;
      rollingModified = true;
      rollingNull = false;
      }

   public void setNullRolling()
      {
      rolling = 0.0;
      rollingModified = true;
      rollingNull = true;
      }
   public static double sumRolling(Connection _connection, String _where) throws SQLException                       
      {                                                                                                                  
      return sumByCriteria(_connection, _where, "ROLLING");    
      }

   public boolean isNullRolling()
      {
      return rollingNull;
      }

   public String getUpdateProgram()
      {
      if (updateProgram == null) return "";
      if (updateProgram.equals("null")) return "";
      return updateProgram;
      }

   public void setUpdateProgram(String _updateProgram)
      {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram == null);
      }

   public void setNullUpdateProgram()
      {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
      }

   public boolean isNullUpdateProgram()
      {
      return updateProgramNull;
      }

   public String getUpdateUser()
      {
      if (updateUser == null) return "";
      if (updateUser.equals("null")) return "";
      return updateUser;
      }

   public void setUpdateUser(String _updateUser)
      {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser == null);
      }

   public void setNullUpdateUser()
      {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
      }

   public boolean isNullUpdateUser()
      {
      return updateUserNull;
      }

   public Timestamp getUpdateDateTs()
      {
      return updateDateTs;
      }

   public void setUpdateDateTs(Timestamp _updateDateTs)
      {
      updateDateTs = _updateDateTs;
      updateDateTsModified = true;
      updateDateTsNull = (updateDateTs == null);
      }

   public void setNullUpdateDateTs()
      {
      updateDateTs = null;
      updateDateTsModified = true;
      updateDateTsNull = true;
      }

   public boolean isNullUpdateDateTs()
      {
      return updateDateTsNull;
      }

   /**
    * Builds a separate object through the public setters, so every column of the copy is marked
    * modified, including copied NULLs, and copy().insert() therefore lists every column. Timestamp
    * objects are shared between the two instances, not cloned.
    */
   public CenopeVertiValoresH copy()
      {
      CenopeVertiValoresH newObj = new CenopeVertiValoresH();
      if (idVertiValorHNull)
         newObj.setNullIdVertiValorH();
      else
         newObj.setIdVertiValorH(getIdVertiValorH());
      if (createProgramNull)
         newObj.setNullCreateProgram();
      else
         newObj.setCreateProgram(getCreateProgram());
      if (createUserNull)
         newObj.setNullCreateUser();
      else
         newObj.setCreateUser(getCreateUser());
      if (createDateTsNull)
         newObj.setNullCreateDateTs();
      else
         newObj.setCreateDateTs(getCreateDateTs());
      if (optimistLockNull)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      if (idVertiHNull)
         newObj.setNullIdVertiH();
      else
         newObj.setIdVertiH(getIdVertiH());
      if (valorNull)
         newObj.setNullValor();
      else
         newObj.setValor(getValor());
      if (fechaTsNull)
         newObj.setNullFechaTs();
      else
         newObj.setFechaTs(getFechaTs());
      if (rollingNull)
         newObj.setNullRolling();
      else
         newObj.setRolling(getRolling());
      if (updateProgramNull)
         newObj.setNullUpdateProgram();
      else
         newObj.setUpdateProgram(getUpdateProgram());
      if (updateUserNull)
         newObj.setNullUpdateUser();
      else
         newObj.setUpdateUser(getUpdateUser());
      if (updateDateTsNull)
         newObj.setNullUpdateDateTs();
      else
         newObj.setUpdateDateTs(getUpdateDateTs());
      return newObj;
      }


  /**
    * Reset all "modified" attributes, useful to update objects.
    */
   protected void resetModifiedFlags()
     {
     // Called after a successful insert, insertAll or update and at the end of loadResultSet, so a
     // later update sends only the columns set since then.
     idVertiValorHModified = false;
     createProgramModified = false;
     createUserModified = false;
     createDateTsModified = false;
     optimistLockModified = false;
     idVertiHModified = false;
     valorModified = false;
     fechaTsModified = false;
     rollingModified = false;
     updateProgramModified = false;
     updateUserModified = false;
     updateDateTsModified = false;
     }
   

  /**
    * Mark all attributes as "modified".
    */
   protected void setModifiedFlags()
     {
     // Called by delete, so inserting the same object again writes every column it still holds.
     idVertiValorHModified = true;
     createProgramModified = true;
     createUserModified = true;
     createDateTsModified = true;
     optimistLockModified = true;
     idVertiHModified = true;
     valorModified = true;
     fechaTsModified = true;
     rollingModified = true;
     updateProgramModified = true;
     updateUserModified = true;
     updateDateTsModified = true;
     }
   
   public boolean insert(Connection _connection) throws SQLException
      {
      // These sizes are only starting capacities; StringBuffer grows as text is appended.
      StringBuffer strColumns = new StringBuffer(173); 
      StringBuffer strValues = new StringBuffer(36); 
      // Separator written before the next item: a space before the first column and a comma after
      // that. With only VALOR and FECHA_TS modified, the lists become '
      // "VALOR","FECHA_TS","OPTIMIST_LOCK"' and ' ?,?,?'.
      char cFirstTime = ' ';
      if (idVertiValorHModified)
        {
        strColumns.append(cFirstTime);
        // Column names are wrapped in double quotes, which in standard SQL makes them
        // case-sensitive identifiers, so the upper-case spelling must match the table exactly.
        strColumns.append('"');
        strColumns.append("ID_VERTI_VALOR_H");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (createProgramModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("CREATE_PROGRAM");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (createUserModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("CREATE_USER");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (createDateTsModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("CREATE_DATE_TS");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (idVertiHModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("ID_VERTI_H");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (valorModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("VALOR");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (fechaTsModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("FECHA_TS");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (rollingModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("ROLLING");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (updateProgramModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("UPDATE_PROGRAM");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (updateUserModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("UPDATE_USER");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      if (updateDateTsModified)
        {
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("UPDATE_DATE_TS");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }         
      // OPTIMIST_LOCK is added whatever the flags say and always last, which also keeps the lists
      // from being empty when nothing else was modified.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // 46 is the length of the fixed text around the two lists: 35 for the INSERT INTO prefix
      // with its parenthesis, 10 for ') VALUES (' and 1 for the closing parenthesis.
      StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
      strSentence.append("INSERT INTO CENOPE_VERTI_VALORES_H(");
      strSentence.append(strColumns);      
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // JDBC parameter indexes start at 1. Each flagged column below takes the next index in the
      // same order as the lists above; a different order would bind values to the wrong columns.
      int iIndex = 1;
      try
        {
        ps = _connection.prepareStatement(strSentence.toString());
        if (idVertiValorHModified)
          {
          if (idVertiValorHNull)
            {
            // NULL is bound with a type code matching the column kind: NUMERIC for the long ids,
            // DOUBLE for the double columns, and VARCHAR or TIMESTAMP for the rest.
            ps.setNull(iIndex, Types.NUMERIC);
            }
          else 
            {
            ps.setLong(iIndex, idVertiValorH);
            }
          iIndex++; 
          }
        if (createProgramModified)
          {
          if (createProgramNull)
            {
            ps.setNull(iIndex, Types.VARCHAR);
            }
          else 
            {
            ps.setString(iIndex, createProgram);
            }
          iIndex++; 
          }
        if (createUserModified)
          {
          if (createUserNull)
            {
            ps.setNull(iIndex, Types.VARCHAR);
            }
          else 
            {
            ps.setString(iIndex, createUser);
            }
          iIndex++; 
          }
        if (createDateTsModified)
          {
          if (createDateTsNull)
            {
            ps.setNull(iIndex, Types.TIMESTAMP);
            }
          else 
            {
            ps.setTimestamp(iIndex, createDateTs);
            }
          iIndex++; 
          }
        if (idVertiHModified)
          {
          if (idVertiHNull)
            {
            ps.setNull(iIndex, Types.NUMERIC);
            }
          else 
            {
            ps.setLong(iIndex, idVertiH);
            }
          iIndex++; 
          }
        if (valorModified)
          {
          if (valorNull)
            {
            ps.setNull(iIndex, Types.DOUBLE);
            }
          else 
            {
            ps.setDouble(iIndex, valor);
            }
          iIndex++; 
          }
        if (fechaTsModified)
          {
          if (fechaTsNull)
            {
            ps.setNull(iIndex, Types.TIMESTAMP);
            }
          else 
            {
            ps.setTimestamp(iIndex, fechaTs);
            }
          iIndex++; 
          }
        if (rollingModified)
          {
          if (rollingNull)
            {
            ps.setNull(iIndex, Types.DOUBLE);
            }
          else 
            {
            ps.setDouble(iIndex, rolling);
            }
          iIndex++; 
          }
        if (updateProgramModified)
          {
          if (updateProgramNull)
            {
            ps.setNull(iIndex, Types.VARCHAR);
            }
          else 
            {
            ps.setString(iIndex, updateProgram);
            }
          iIndex++; 
          }
        if (updateUserModified)
          {
          if (updateUserNull)
            {
            ps.setNull(iIndex, Types.VARCHAR);
            }
          else 
            {
            ps.setString(iIndex, updateUser);
            }
          iIndex++; 
          }
        if (updateDateTsModified)
          {
          if (updateDateTsNull)
            {
            ps.setNull(iIndex, Types.TIMESTAMP);
            }
          else 
            {
            ps.setTimestamp(iIndex, updateDateTs);
            }
          iIndex++; 
          }
        // The lock always takes the last index; in the two-column example above that is index 3.
        // The field is set to 1 to match the value written.
        ps.setLong(iIndex, 1);
        setOptimistLock(1);
        ps.executeUpdate();
        }
      finally
        {
        // The statement is closed whether or not executeUpdate throws. Because an exception skips
        // the reset below, the modified flags survive a failed insert and a retry sends the same
        // columns.
        if (ps != null) { ps.close(); }
        }
      resetModifiedFlags();
      // The result is always true; failures are reported only through SQLException.
      return true;
      }
      
   /**
    * Writes every column in fixed table order, ignoring the modified flags, and binds NULL
    * wherever a Null flag is set.
    */
   public boolean insertAll(Connection _connection) throws SQLException
      {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
        {
        ps = _connection.prepareStatement("INSERT INTO CENOPE_VERTI_VALORES_H(ID_VERTI_VALOR_H,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_VERTI_H,VALOR,FECHA_TS,ROLLING,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        if (idVertiValorHNull)
          {
          ps.setNull(iIndex, Types.NUMERIC);
          }
        else 
          {
          ps.setLong(iIndex, idVertiValorH);
          }
        iIndex++; 
        if (createProgramNull)
          {
          ps.setNull(iIndex, Types.VARCHAR);
          }
        else 
          {
          ps.setString(iIndex, createProgram);
          }
        iIndex++; 
        if (createUserNull)
          {
          ps.setNull(iIndex, Types.VARCHAR);
          }
        else 
          {
          ps.setString(iIndex, createUser);
          }
        iIndex++; 
        if (createDateTsNull)
          {
          ps.setNull(iIndex, Types.TIMESTAMP);
          }
        else 
          {
          // Binds a new Timestamp built from getTime(), which carries whole milliseconds, so any
          // sub-millisecond nanoseconds held in the field are not sent. Insert and update bind the
          // field itself instead.
          java.sql.Timestamp dblTimestamp = new java.sql.Timestamp(createDateTs.getTime());
          ps.setTimestamp(iIndex, dblTimestamp);
          }
        iIndex++; 
        if (idVertiHNull)
          {
          ps.setNull(iIndex, Types.NUMERIC);
          }
        else 
          {
          ps.setLong(iIndex, idVertiH);
          }
        iIndex++; 
        if (valorNull)
          {
          ps.setNull(iIndex, Types.DOUBLE);
          }
        else 
          {
          ps.setDouble(iIndex, valor);
          }
        iIndex++; 
        if (fechaTsNull)
          {
          ps.setNull(iIndex, Types.TIMESTAMP);
          }
        else 
          {
          java.sql.Timestamp dblTimestamp = new java.sql.Timestamp(fechaTs.getTime());
          ps.setTimestamp(iIndex, dblTimestamp);
          }
        iIndex++; 
        if (rollingNull)
          {
          ps.setNull(iIndex, Types.DOUBLE);
          }
        else 
          {
          ps.setDouble(iIndex, rolling);
          }
        iIndex++; 
        if (updateProgramNull)
          {
          ps.setNull(iIndex, Types.VARCHAR);
          }
        else 
          {
          ps.setString(iIndex, updateProgram);
          }
        iIndex++; 
        if (updateUserNull)
          {
          ps.setNull(iIndex, Types.VARCHAR);
          }
        else 
          {
          ps.setString(iIndex, updateUser);
          }
        iIndex++; 
        if (updateDateTsNull)
          {
          ps.setNull(iIndex, Types.TIMESTAMP);
          }
        else 
          {
          java.sql.Timestamp dblTimestamp = new java.sql.Timestamp(updateDateTs.getTime());
          ps.setTimestamp(iIndex, dblTimestamp);
          }
        iIndex++; 
        // As in insert, the lock column is bound last with 1 and the field is set to match.
        ps.setLong(iIndex, 1);
        setOptimistLock(1);
        ps.executeUpdate();
        }
      finally
        {
        if (ps != null) { ps.close(); }
        }
      resetModifiedFlags();
      return true;
      }
      
   public boolean update(Connection _connection)
             throws SQLException, GcgcCorruptedRegisterException
      {
      StringBuffer strSet = new StringBuffer(197); 
      char cFirstTime = ' ';
      // Stays false when no modified flag is raised. In that case no statement is sent, the lock
      // is not advanced, and the method still returns true.
      boolean hasColumnToUpdate = false;
      // Placeholder only; the real next version is worked out inside the try block before it is
      // bound.
      long lNextOptimistLock = 1;
      if (idVertiValorHModified)
        {
        strSet.append(cFirstTime);
        strSet.append("ID_VERTI_VALOR_H");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (createProgramModified)
        {
        strSet.append(cFirstTime);
        strSet.append("CREATE_PROGRAM");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (createUserModified)
        {
        strSet.append(cFirstTime);
        strSet.append("CREATE_USER");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (createDateTsModified)
        {
        strSet.append(cFirstTime);
        strSet.append("CREATE_DATE_TS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (idVertiHModified)
        {
        strSet.append(cFirstTime);
        strSet.append("ID_VERTI_H");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (valorModified)
        {
        strSet.append(cFirstTime);
        strSet.append("VALOR");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fechaTsModified)
        {
        strSet.append(cFirstTime);
        strSet.append("FECHA_TS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (rollingModified)
        {
        strSet.append(cFirstTime);
        strSet.append("ROLLING");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (updateProgramModified)
        {
        strSet.append(cFirstTime);
        strSet.append("UPDATE_PROGRAM");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (updateUserModified)
        {
        strSet.append(cFirstTime);
        strSet.append("UPDATE_USER");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (updateDateTsModified)
        {
        strSet.append(cFirstTime);
        strSet.append("UPDATE_DATE_TS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      // OPTIMIST_LOCK is always the last SET item and does not depend on its modified flag.
      // Changing only the lock therefore sends nothing, because hasColumnToUpdate stays false.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate)
        {
        // 79 is the length of the fixed text: 34 for 'UPDATE CENOPE_VERTI_VALORES_H SET ' and 45
        // for the WHERE clause.
        StringBuffer strSentence = new StringBuffer(79+strSet.length());
        strSentence.append("UPDATE CENOPE_VERTI_VALORES_H SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_VERTI_VALOR_H=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try
          {
          psUpdate = _connection.prepareStatement(strSentence.toString());
          if (idVertiValorHModified)
            {
            if (idVertiValorHNull)
              {
              psUpdate.setNull(iIndex, Types.NUMERIC);
              }
            else
              {
              psUpdate.setLong(iIndex, idVertiValorH);
              }
            iIndex++;
          }
          if (createProgramModified)
            {
            if (createProgramNull)
              {
              psUpdate.setNull(iIndex, Types.VARCHAR);
              }
            else
              {
              psUpdate.setString(iIndex, createProgram);
              }
            iIndex++;
          }
          if (createUserModified)
            {
            if (createUserNull)
              {
              psUpdate.setNull(iIndex, Types.VARCHAR);
              }
            else
              {
              psUpdate.setString(iIndex, createUser);
              }
            iIndex++;
          }
          if (createDateTsModified)
            {
            if (createDateTsNull)
              {
              psUpdate.setNull(iIndex, Types.TIMESTAMP);
              }
            else
              {
              psUpdate.setTimestamp(iIndex, createDateTs);
              }
            iIndex++;
          }
          if (idVertiHModified)
            {
            if (idVertiHNull)
              {
              psUpdate.setNull(iIndex, Types.NUMERIC);
              }
            else
              {
              psUpdate.setLong(iIndex, idVertiH);
              }
            iIndex++;
          }
          if (valorModified)
            {
            if (valorNull)
              {
              psUpdate.setNull(iIndex, Types.DOUBLE);
              }
            else
              {
              psUpdate.setDouble(iIndex, valor);
              }
            iIndex++;
          }
          if (fechaTsModified)
            {
            if (fechaTsNull)
              {
              psUpdate.setNull(iIndex, Types.TIMESTAMP);
              }
            else
              {
              psUpdate.setTimestamp(iIndex, fechaTs);
              }
            iIndex++;
          }
          if (rollingModified)
            {
            if (rollingNull)
              {
              psUpdate.setNull(iIndex, Types.DOUBLE);
              }
            else
              {
              psUpdate.setDouble(iIndex, rolling);
              }
            iIndex++;
          }
          if (updateProgramModified)
            {
            if (updateProgramNull)
              {
              psUpdate.setNull(iIndex, Types.VARCHAR);
              }
            else
              {
              psUpdate.setString(iIndex, updateProgram);
              }
            iIndex++;
          }
          if (updateUserModified)
            {
            if (updateUserNull)
              {
              psUpdate.setNull(iIndex, Types.VARCHAR);
              }
            else
              {
              psUpdate.setString(iIndex, updateUser);
              }
            iIndex++;
          }
          if (updateDateTsModified)
            {
            if (updateDateTsNull)
              {
              psUpdate.setNull(iIndex, Types.TIMESTAMP);
              }
            else
              {
              psUpdate.setTimestamp(iIndex, updateDateTs);
              }
            iIndex++;
          }
          // The next version wraps within 1..99: 5 becomes 6, 98 becomes 99, 99 becomes 1, and 0
          // (a lock never set or loaded) becomes 1.
          if (optimistLock < 99)
             lNextOptimistLock = optimistLock + 1 ;
          else
             lNextOptimistLock = 1;
          // After the SET values come three more parameters in fixed order: the new lock for SET,
          // then the key and the old lock for the WHERE clause.
          psUpdate.setLong(iIndex, lNextOptimistLock);
          iIndex++;
          psUpdate.setLong(iIndex, idVertiValorH);
          iIndex++;
          psUpdate.setLong(iIndex, optimistLock);
          // Zero rows means no row has this key with this lock value, for instance because another
          // writer advanced the version or deleted the row. The object's lock and flags then stay
          // unchanged, because the exception skips the lines after the try block.
          if (psUpdate.executeUpdate() == 0)
             throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VALORES_H"); 
          }
        finally
          {
          if (psUpdate != null) { psUpdate.close(); }
          }
        // The object takes the new version only after the row has changed, so the next update or
        // delete matches the stored value.
        setOptimistLock(lNextOptimistLock);
    	resetModifiedFlags();
      }
      return true;
      }
      
   /**
    * Removes the row only if both the key and the current lock match; when nothing matches it
    * throws the same exception as update.
    */
   public boolean delete(Connection _connection)
          throws SQLException, GcgcCorruptedRegisterException
      {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
        {
        ps = _connection.prepareStatement("DELETE FROM CENOPE_VERTI_VALORES_H WHERE ID_VERTI_VALOR_H=? AND OPTIMIST_LOCK=?");
        ps.setLong(iIndex, idVertiValorH);
        iIndex++;
        ps.setLong(iIndex, optimistLock);
        if (ps.executeUpdate() == 0)
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VALORES_H"); 
        }
      finally
        {
        if (ps != null) { ps.close(); }
        }
      // The field values stay in the object after deletion, and raising all the flags lets insert
      // write them back as a complete row.
      setModifiedFlags();
      return true;
      }
      
   /**
    * Returns null when no row has the given key; otherwise it returns a loaded object with its
    * modified flags clear. Only the first row returned is used.
    */
   public static CenopeVertiValoresH read(Connection _connection,long _idVertiValorH) throws SQLException
      {
      CenopeVertiValoresH refCenopeVertiValoresH = new CenopeVertiValoresH();                   
      PreparedStatement ps = null;
      int iIndex = 1;
      // The key is bound as a parameter rather than written into the SQL text.
      ps = _connection.prepareStatement("SELECT * FROM CENOPE_VERTI_VALORES_H WHERE ID_VERTI_VALOR_H=?");
      ps.setLong(iIndex, _idVertiValorH);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next())
         {
         refCenopeVertiValoresH.loadResultSet(rs);
         }
      else
         {
         refCenopeVertiValoresH =null;
         }
      // Under JDBC rules, closing the statement also closes the result set it produced.
      ps.close();
      return refCenopeVertiValoresH;                   
      }
      
   /**
    * Columns are read by name, so the column order of SELECT * does not matter. The cursor must
    * already stand on a row, and the caller keeps ownership of it.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
      {
      idVertiValorH = _rs.getLong("ID_VERTI_VALOR_H"); 
      // wasNull reports on the most recent get call, so each check must come right after reading
      // its own column. For a NULL numeric column the getter returns 0, and only this flag records
      // the NULL.
      idVertiValorHNull = _rs.wasNull();
      createProgram = _rs.getString("CREATE_PROGRAM"); 
      createProgramNull = _rs.wasNull();
      createUser = _rs.getString("CREATE_USER"); 
      createUserNull = _rs.wasNull();
      // For a non-NULL value getTimestamp is called twice, but the second read is the same column,
      // so the wasNull check below still refers to it.
      if (_rs.getTimestamp("CREATE_DATE_TS") != null)
         createDateTs =_rs.getTimestamp("CREATE_DATE_TS");
      else
         createDateTs = null;
      createDateTsNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK"); 
      optimistLockNull = _rs.wasNull();
      idVertiH = _rs.getLong("ID_VERTI_H"); 
      idVertiHNull = _rs.wasNull();
      valor = _rs.getDouble("VALOR"); 
      valorNull = _rs.wasNull();
      if (_rs.getTimestamp("FECHA_TS") != null)
         fechaTs =_rs.getTimestamp("FECHA_TS");
      else
         fechaTs = null;
      fechaTsNull = _rs.wasNull();
      rolling = _rs.getDouble("ROLLING"); 
      rollingNull = _rs.wasNull();
      updateProgram = _rs.getString("UPDATE_PROGRAM"); 
      updateProgramNull = _rs.wasNull();
      updateUser = _rs.getString("UPDATE_USER"); 
      updateUserNull = _rs.wasNull();
      if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
         updateDateTs =_rs.getTimestamp("UPDATE_DATE_TS");
      else
         updateDateTs = null;
      updateDateTsNull = _rs.wasNull();
	  // Clearing the flags makes the freshly loaded object an unchanged starting point for update.
	  resetModifiedFlags();
      }


   /**
    * _where and _sort are SQL text placed after WHERE and ORDER BY as given, and each is skipped
    * when null or blank. For example ("ID_VERTI_H=7", "FECHA_TS") yields SELECT * ... WHERE
    * ID_VERTI_H=7 ORDER BY FECHA_TS. All matching rows are loaded into memory, and no match gives
    * an empty Vector.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
      {
      String query = "SELECT * FROM CENOPE_VERTI_VALORES_H ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query); 
      Vector myCenopeVertiValoresHes = new Vector();
      while (ls_rs.next())
         {
         CenopeVertiValoresH myCenopeVertiValoresH = new CenopeVertiValoresH();
         myCenopeVertiValoresH.loadResultSet(ls_rs);
         myCenopeVertiValoresHes.addElement(myCenopeVertiValoresH);
         }
      ls_rs.close();
      myStatement.close();
      return myCenopeVertiValoresHes;
      }

   /**
    * Unlike search, the statement and result set stay open after this returns; the caller must
    * call close() on the iterator to release both. Rows become objects one at a time as next is
    * called.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
      {
      String query = "SELECT * FROM CENOPE_VERTI_VALORES_H ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The iterator's constructor already moves to the first row, so an SQLException from that
      // step surfaces here.
      ISQLIterator itCenopeVertiValoresHes = new SQLIterator(ls_rs);
      return itCenopeVertiValoresHes;
      }

   public static long countByCriteria(Connection _connection, String _where) throws SQLException
      {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_VALORES_H ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // COUNT(*) always yields exactly one row, even for an empty table, so the result of next is
      // not checked.
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();                
      myStatement.close();          
      return ll_recordCount;
      }

   /**
    * _columnName is written into the SQL text, so it must be something the database accepts inside
    * SUM for this table.
    */
   private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException
      {
      String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_VERTI_VALORES_H ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // SUM over no matching rows is SQL NULL and getDouble returns 0.0 for NULL, so an empty
      // match and a true zero sum look the same.
      double ld_sumatory=ls_rs.getDouble("SUMATORY");
      ls_rs.close();                
      myStatement.close();          
      return ld_sumatory;
      }
      
   /**
    * Runs _function(_columnName) over the matching rows. It returns null when no row comes back or
    * the aggregate itself is NULL.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName,String _function) throws SQLException
      {
      String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_VERTI_VALORES_H ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result=null;
      if (ls_rs.next())
         {
         obj_result = ls_rs.getObject("CALCULATION");
         // Decimal results become Double, and timestamps become java.sql.Date built from the same
         // milliseconds; any other type is returned as the driver gave it.
         if (obj_result instanceof BigDecimal)
            obj_result = new Double(((BigDecimal) obj_result).doubleValue());
         else if (obj_result instanceof Timestamp)
            obj_result = new Date(((Timestamp) obj_result).getTime());
         }
      ls_rs.close();                
      myStatement.close();          
      return obj_result;
      }
      
   /**
    * For example, maxByCriteria(conn, null, "FECHA_TS") scans the whole table and returns the
    * latest FECHA_TS, as a java.sql.Date when the driver reports it as a Timestamp.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
      {
      return functionByCriteria(_connection,_where,_columnName,"MAX");
      }
      
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
      {
      return functionByCriteria(_connection,_where,_columnName,"MIN");
      }
      
   /**
    * Takes the next number from the sequence CENOPE_SEQ_VERTI_VALORES_H through the default
    * generator, passing this class name and the given connection. The number becomes the key, with
    * its modified flag raised so insert includes it.
    */
   public void newId(Connection _connection) throws SQLException
      {
      setIdVertiValorH(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_VALORES_H",getClass().getName(), _connection));
      }

   /**
    * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back in
    * finally, even when the sequence call throws.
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
           refPool.freeConnection(conn);
        }
      }

  /**
   * Iterator that turns one row at a time into an object, keeping a one-row look-ahead.
   */
  protected static class SQLIterator implements ISQLIterator
    {
    ResultSet rs;
    /**
     * True while the cursor stands on a row that has not yet been returned.
     */
    boolean ne;
    
    public SQLIterator(ResultSet _rs) throws SQLException
      {
      rs=_rs;
      // Moves to the first row at once, so hasNext is correct before any call to next; an empty
      // result gives false immediately.
      ne=rs.next();
      }
    
    public boolean hasNext() throws SQLException
      {
      return ne;
      }
    
    /**
     * Example with two rows: the constructor sets ne true; the first next loads row 1 and
     * advancing leaves ne true; the second next loads row 2 and sets ne false; a third call throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException
      {
      if (hasNext())
        {
        CenopeVertiValoresH myCenopeVertiValoresH = new CenopeVertiValoresH();
        myCenopeVertiValoresH.loadResultSet(rs);
        ne=rs.next();
        return myCenopeVertiValoresH;
        }
      throw new NoSuchElementException();
      }
      
    public void close() throws SQLException
      {
      // The statement is fetched before the result set is closed, because calling methods on a
      // closed ResultSet throws SQLException.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
      }
    }

}
