/*
 * Maps one row of table CENOPE_ININ_CAMPOS to an object and moves it to and from the database
 * through JDBC. Two bitmask bytes track each column: one records SQL NULL and the other records
 * which columns a setter has touched. insert and update build their SQL from the touched columns,
 * while loadResultSet, insertAll, insert and update clear those marks once the data matches the
 * database. OPTIMIST_LOCK acts as a version number that update checks and advances, so a row
 * changed by another session since it was read is rejected. The static finders build SELECT text
 * from caller-supplied fragments and load each row through loadResultSet.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIninCampos
{
   /**
    * Used only by insertAll, which binds all six parameters whether or not a setter was called;
    * OPTIMIST_LOCK is bound last.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_CAMPOS(ID_ININ_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,DES_CAMPO,DES_TABLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
   /**
    * The row is matched on both key and version, so a row whose OPTIMIST_LOCK changed after this
    * object was loaded is not removed.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_CAMPOS WHERE ID_ININ_CAMPOS=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_CAMPOS WHERE ID_ININ_CAMPOS=?";

   private long idIninCampos;
   private String codUsuarioAct;
   private Date fecHorAct;
   private long optimistLock;
   private String desCampo;
   private String desTabla;
   /**
    * One bit per column (1 id, 2 user, 4 date, 8 lock, 16 campo, 32 tabla); a set bit means SQL
    * NULL. It starts at 0xff, so a new object reports every column as null until a setter or
    * loadResultSet clears the bit.
    */
   private byte __flagsNul = (byte) 0xff;
   /**
    * Same bit layout as __flagsNul; a set bit marks a column for insert or update to write. It
    * starts empty.
    */
   private byte __flagsMod = (byte) 0x00;
   public long getIdIninCampos()
   {
      return idIninCampos;
   }
   /**
    * A primitive setter always clears the null bit, so setIdIninCampos(0) stores a non-null 0,
    * while setNullIdIninCampos also stores 0 but marks it null.
    */
   public void setIdIninCampos(long _idIninCampos)
   {
      idIninCampos = _idIninCampos;
      __flagsMod = (byte) (__flagsMod | 1);
      __flagsNul = (byte) (__flagsNul & ~1);
   }
   public void setNullIdIninCampos()
   {
      idIninCampos = 0;
      __flagsMod = (byte) (__flagsMod | 1);
      __flagsNul = (byte) (__flagsNul | 1);
   }
   /**
    * getDouble turns a NULL sum, as over no matching rows, into 0.0.
    */
   public static double sumIdIninCampos(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_ININ_CAMPOS");
   }
   public boolean isNullIdIninCampos()
   {
      return (__flagsNul & 1) != 0;
   }
   /**
    * Java null and the literal text "null" both come back as "", so a caller needing the
    * difference must ask isNullCodUsuarioAct; a stored "null" string still reports non-null there.
    */
   public String getCodUsuarioAct()
   {
      if ( codUsuarioAct == null )
      {
         return "";
      }
      else if ( codUsuarioAct.equals("null"))
      { 
         return "";
      }
      else
      {       
         return codUsuarioAct;
      }
   }
   /**
    * A null argument sets the null bit, so it behaves like setNullCodUsuarioAct.
    */
   public void setCodUsuarioAct(String _codUsuarioAct)
   {
      codUsuarioAct = _codUsuarioAct;
      __flagsMod = (byte) (__flagsMod | 2);
      __flagsNul = (byte) (codUsuarioAct == null ? (__flagsNul | 2) : (__flagsNul & ~2));
   }
   public void setNullCodUsuarioAct()
   {
      codUsuarioAct = null;
      __flagsMod = (byte) (__flagsMod | 2);
      __flagsNul = (byte) (__flagsNul | 2);
   }
   public boolean isNullCodUsuarioAct()
   {
      return (__flagsNul & 2) != 0;
   }
   public Date getFecHorAct()
   {
      return fecHorAct;
   }
   /**
    * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
    * the null bit follows the stored result; setFecHorActExtended stores its argument unchanged.
    */
   public void setFecHorAct(Date _fecHorAct)
   {
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      __flagsMod = (byte) (__flagsMod | 4);
      __flagsNul = (byte) (fecHorAct == null ? (__flagsNul | 4) : (__flagsNul & ~4));
   }
   /**
    * copy uses this variant, so the copied date is not reprocessed and both objects hold the same
    * Date instance.
    */
   public void setFecHorActExtended(Date _fecHorAct)
   {
      fecHorAct = _fecHorAct;
      __flagsMod = (byte) (__flagsMod | 4);
      __flagsNul = (byte) (fecHorAct == null ? (__flagsNul | 4) : (__flagsNul & ~4));
   }
   public void setNullFecHorAct()
   {
      fecHorAct = null;
      __flagsMod = (byte) (__flagsMod | 4);
      __flagsNul = (byte) (__flagsNul | 4);
   }
   public boolean isNullFecHorAct()
   {
      return (__flagsNul & 4) != 0;
   }
   public long getOptimistLock()
   {
      return optimistLock;
   }
   /**
    * insert and insertAll call this with 1 and update with the next version. Bit 8 has no effect
    * on which columns are written, because OPTIMIST_LOCK is always added to the SQL.
    */
   public void setOptimistLock(long _optimistLock)
   {
      optimistLock = _optimistLock;
      __flagsMod = (byte) (__flagsMod | 8);
      __flagsNul = (byte) (__flagsNul & ~8);
   }
   public void setNullOptimistLock()
   {
      optimistLock = 0;
      __flagsMod = (byte) (__flagsMod | 8);
      __flagsNul = (byte) (__flagsNul | 8);
   }
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
   public boolean isNullOptimistLock()
   {
      return (__flagsNul & 8) != 0;
   }
   /**
    * Same rule as the other text getters: null or the text "null" gives "".
    */
   public String getDesCampo()
   {
      if ( desCampo == null )
      {
         return "";
      }
      else if ( desCampo.equals("null"))
      { 
         return "";
      }
      else
      {       
         return desCampo;
      }
   }
   public void setDesCampo(String _desCampo)
   {
      desCampo = _desCampo;
      __flagsMod = (byte) (__flagsMod | 16);
      __flagsNul = (byte) (desCampo == null ? (__flagsNul | 16) : (__flagsNul & ~16));
   }
   public void setNullDesCampo()
   {
      desCampo = null;
      __flagsMod = (byte) (__flagsMod | 16);
      __flagsNul = (byte) (__flagsNul | 16);
   }
   public boolean isNullDesCampo()
   {
      return (__flagsNul & 16) != 0;
   }
   public String getDesTabla()
   {
      if ( desTabla == null )
      {
         return "";
      }
      else if ( desTabla.equals("null"))
      { 
         return "";
      }
      else
      {       
         return desTabla;
      }
   }
   public void setDesTabla(String _desTabla)
   {
      desTabla = _desTabla;
      __flagsMod = (byte) (__flagsMod | 32);
      __flagsNul = (byte) (desTabla == null ? (__flagsNul | 32) : (__flagsNul & ~32));
   }
   public void setNullDesTabla()
   {
      desTabla = null;
      __flagsMod = (byte) (__flagsMod | 32);
      __flagsNul = (byte) (__flagsNul | 32);
   }
   public boolean isNullDesTabla()
   {
      return (__flagsNul & 32) != 0;
   }
   /**
    * Each column goes through its public setter, so every modified bit of the copy is set no
    * matter what the source had, and insert on the copy writes all columns. Text passes through
    * the getters, so a non-null column holding "null" becomes "" in the copy.
    */
   public CenopeIninCampos copy()
   {
      CenopeIninCampos newObj = new CenopeIninCampos();
      if ((__flagsNul & 1) != 0)
      {
         newObj.setNullIdIninCampos();
      }
      else
      {
         newObj.setIdIninCampos(getIdIninCampos());
      }
      if ((__flagsNul & 2) != 0)
      {
         newObj.setNullCodUsuarioAct();
      }
      else
      {
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if ((__flagsNul & 4) != 0)
      {
         newObj.setNullFecHorAct();
      }
      else
      {
         newObj.setFecHorActExtended(getFecHorAct());
      }
      if ((__flagsNul & 8) != 0)
      {
         newObj.setNullOptimistLock();
      }
      else
      {
         newObj.setOptimistLock(getOptimistLock());
      }
      if ((__flagsNul & 16) != 0)
      {
         newObj.setNullDesCampo();
      }
      else
      {
         newObj.setDesCampo(getDesCampo());
      }
      if ((__flagsNul & 32) != 0)
      {
         newObj.setNullDesTabla();
      }
      else
      {
         newObj.setDesTabla(getDesTabla());
      }
      return newObj;
   }
   /**
    * insert, insertAll, update and loadResultSet call this after success, so a later update sends
    * only what changed afterward.
    */
   protected void resetModifiedFlags()
   {
      __flagsMod = (byte) (__flagsMod & ~1);
      __flagsMod = (byte) (__flagsMod & ~2);
      __flagsMod = (byte) (__flagsMod & ~4);
      __flagsMod = (byte) (__flagsMod & ~8);
      __flagsMod = (byte) (__flagsMod & ~16);
      __flagsMod = (byte) (__flagsMod & ~32);
   }
   /**
    * delete calls this so the object, if inserted again, writes every column.
    */
   protected void setModifiedFlags()
   {
      __flagsMod = (byte) (__flagsMod | 1);
      __flagsMod = (byte) (__flagsMod | 2);
      __flagsMod = (byte) (__flagsMod | 4);
      __flagsMod = (byte) (__flagsMod | 8);
      __flagsMod = (byte) (__flagsMod | 16);
      __flagsMod = (byte) (__flagsMod | 32);
   }
   /**
    * Column names and placeholders are built in a fixed order from the modified bits, and the
    * binding below must follow that same order. cFirstTime is a space before the first item and a
    * comma after it. For example, with only bits 1 and 16 set, the columns are ID_ININ_CAMPOS,
    * DES_CAMPO, OPTIMIST_LOCK with three placeholders, and the lock is bound as parameter 3 with
    * value 1.
    */
   public boolean insert(Connection _connection) throws SQLException
   {
      StringBuffer strColumns = new StringBuffer(89);
      StringBuffer strValues = new StringBuffer(18);
      char cFirstTime = ' ';
      if ((__flagsMod & 1) != 0)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_ININ_CAMPOS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 2) != 0)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USUARIO_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 4) != 0)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 16) != 0)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_CAMPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 32) != 0)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_TABLA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is added regardless of flags, so with nothing modified the statement inserts
      // only the lock column.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_ININ_CAMPOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // The parameter index advances only for columns that were included above, which keeps it
      // aligned with the placeholders.
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(strSentence.toString());
         if ((__flagsMod & 1) != 0)
         {            if ((__flagsNul & 1) != 0)
            {
               ps.setNull(iIndex,Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,idIninCampos);
            }
            iIndex++;
         }
         if ((__flagsMod & 2) != 0)
         {            if ((__flagsNul & 2) != 0)
            {
               ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
         }
         if ((__flagsMod & 4) != 0)
         {            if ((__flagsNul & 4) != 0)
            {
               ps.setNull(iIndex,Types.DATE);
            }
            else
            {
               // Converting to Timestamp sends the time part as well as the date.
               ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
         }
         if ((__flagsMod & 16) != 0)
         {            if ((__flagsNul & 16) != 0)
            {
               ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex,desCampo);
            }
            iIndex++;
         }
         if ((__flagsMod & 32) != 0)
         {            if ((__flagsNul & 32) != 0)
            {
               ps.setNull(iIndex,Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex,desTabla);
            }
            iIndex++;
         }
         // A new row always starts at version 1. The field is set before executeUpdate, so if
         // execution throws, the object already holds 1 while its modified bits stay set.
         ps.setLong(iIndex,1);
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
      // Reached only when the insert succeeded.
      resetModifiedFlags();
      return true;
   }
   /**
    * Ignores the modified bits and binds every column from its null bit, so a column never set
    * goes in as NULL because __flagsNul starts at 0xff. The lock is always 1, whatever
    * optimistLock held.
    */
   public boolean insertAll(Connection _connection) throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if ((__flagsNul & 1) != 0)
         {
            ps.setNull(iIndex,Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,idIninCampos);
         }
         iIndex++;
         if ((__flagsNul & 2) != 0)
         {
            ps.setNull(iIndex,Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex,codUsuarioAct);
         }
         iIndex++;
         if ((__flagsNul & 4) != 0)
         {
            ps.setNull(iIndex,Types.DATE);
         }
         else
         {
            // The null bit is kept in step with fecHorAct by the setters and loadResultSet, so a
            // clear bit here means the date is non-null.
            ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
         }
         iIndex++;
         if ((__flagsNul & 16) != 0)
         {
            ps.setNull(iIndex,Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex,desCampo);
         }
         iIndex++;
         if ((__flagsNul & 32) != 0)
         {
            ps.setNull(iIndex,Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex,desTabla);
         }
         iIndex++;
         ps.setLong(iIndex,1);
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
    * The SET list comes from the modified bits, with OPTIMIST_LOCK always last. The WHERE clause
    * matches the key and the version this object currently holds.
    */
   public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(101);
      char cFirstTime = ' ';
      // The lock column itself does not count. If nothing, or only bit 8, is modified, no
      // statement runs, true is returned and the flags stay as they were.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if ((__flagsMod & 1) != 0)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_ININ_CAMPOS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if ((__flagsMod & 2) != 0)
      {
         strSet.append(cFirstTime);
         strSet.append("COD_USUARIO_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if ((__flagsMod & 4) != 0)
      {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if ((__flagsMod & 16) != 0)
      {
         strSet.append(cFirstTime);
         strSet.append("DES_CAMPO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if ((__flagsMod & 32) != 0)
      {
         strSet.append(cFirstTime);
         strSet.append("DES_TABLA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate)
      {
         StringBuffer strSentence = new StringBuffer(73 + strSet.length());
         strSentence.append("UPDATE CENOPE_ININ_CAMPOS SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_ININ_CAMPOS=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 1) != 0)
            {               if ((__flagsNul & 1) != 0)
               {
                  psUpdate.setNull(iIndex,Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,idIninCampos);
               }
               iIndex++;
            }
            if ((__flagsMod & 2) != 0)
            {               if ((__flagsNul & 2) != 0)
               {
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex,codUsuarioAct);
               }
               iIndex++;
            }
            if ((__flagsMod & 4) != 0)
            {               if ((__flagsNul & 4) != 0)
               {
                  psUpdate.setNull(iIndex,Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
               }
               iIndex++;
            }
            if ((__flagsMod & 16) != 0)
            {               if ((__flagsNul & 16) != 0)
               {
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex,desCampo);
               }
               iIndex++;
            }
            if ((__flagsMod & 32) != 0)
            {               if ((__flagsNul & 32) != 0)
               {
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex,desTabla);
               }
               iIndex++;
            }
            // The version cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
            if (optimistLock < 99)
            {
               lNextOptimistLock = optimistLock + 1;
            }
            else
            {
               lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex,idIninCampos);
            iIndex++;
            psUpdate.setLong(iIndex,optimistLock);
            // Zero rows means the key is gone or the stored version differs from optimistLock. The
            // exception leaves the object's version and modified bits unchanged.
            if (psUpdate.executeUpdate() == 0)
            {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_CAMPOS");
            }
            }
         finally
         {
            if (psUpdate != null)
            {
               psUpdate.close();
               }
         }
         // The new version and cleared flags are applied only after the row was actually updated.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }
   /**
    * Deletes by key and version and throws when no row matched. On success every column is marked
    * modified for a possible re-insert.
    */
   public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex,idIninCampos);
         iIndex++;
         ps.setLong(iIndex,optimistLock);
         if (ps.executeUpdate() == 0)
            {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_CAMPOS");
            }
         }
      finally
      {
         if (ps != null)
         {
            ps.close();
            }
      }
      setModifiedFlags();
      return true;
   }
   /**
    * Returns null when no row has the given key; otherwise the object comes back with its modified
    * bits cleared.
    */
   public static CenopeIninCampos read(Connection _connection, long _idIninCampos) throws SQLException
   {
      CenopeIninCampos refCenopeIninCampos = new CenopeIninCampos();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex,_idIninCampos);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
         refCenopeIninCampos.loadResultSet(rs);
      }
      else
      {
         refCenopeIninCampos = null;
      }
      ps.close();
      return refCenopeIninCampos;
   }
   /**
    * Reads the cursor's current row by column name without moving it. After each getter, wasNull
    * sets or clears that column's null bit. The method ends by clearing the modified bits, so a
    * freshly loaded object updates nothing until a setter runs.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      idIninCampos = _rs.getLong("ID_ININ_CAMPOS");
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 1) : (__flagsNul & (~1)));
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 2) : (__flagsNul & (~2)));
      // getDate is called twice, so the wasNull check below reflects the second call; the value is
      // rewrapped as a java.sql.Date with the same milliseconds.
      if (_rs.getDate("FEC_HOR_ACT")!=null)
      {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      }
      else
      {
         fecHorAct = null;
      }
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 4) : (__flagsNul & (~4)));
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 8) : (__flagsNul & (~8)));
      desCampo = _rs.getString("DES_CAMPO");
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 16) : (__flagsNul & (~16)));
      desTabla = _rs.getString("DES_TABLA");
      __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 32) : (__flagsNul & (~32)));
      resetModifiedFlags();
   }
   /**
    * _where and _sort are placed into the SQL verbatim, and null or blank ones are left out. For
    * example, ("DES_TABLA='X'", "ID_ININ_CAMPOS") yields SELECT * FROM CENOPE_ININ_CAMPOS WHERE
    * DES_TABLA='X' ORDER BY ID_ININ_CAMPOS. Every row is loaded into a Vector, which is empty when
    * nothing matches.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENOPE_ININ_CAMPOS ";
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
      Vector myCenopeIninCamposes = new Vector();
      while (ls_rs.next())
      {
         CenopeIninCampos myCenopeIninCampos = new CenopeIninCampos();
         myCenopeIninCampos.loadResultSet(ls_rs);
         myCenopeIninCamposes.addElement(myCenopeIninCampos);
         }
      ls_rs.close();
      myStatement.close();
      return myCenopeIninCamposes;
   }
   /**
    * Builds the same query as search but leaves the Statement and ResultSet open; the caller must
    * call close on the returned iterator, which closes both.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENOPE_ININ_CAMPOS ";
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
      ISQLIterator itCenopeIninCamposes = new SQLIterator(ls_rs);
      return itCenopeIninCamposes;
   }
   /**
    * COUNT(*) yields exactly one row, so next() is called without checking its result.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_CAMPOS ";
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
    * The aggregate yields one row; a NULL sum, as over no matching rows, reads as 0.0.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_CAMPOS ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
         }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }
   /**
    * _function and _columnName are inserted as text. A BigDecimal result becomes a Double and a
    * Timestamp becomes a java.sql.Date with the same milliseconds; other types pass through as the
    * driver returns them. A NULL aggregate gives null.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_CAMPOS ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
         }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof BigDecimal)
         {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
         else if (obj_result instanceof Timestamp)
         {
            obj_result = new Date(((Timestamp)obj_result).getTime());
            }
         }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }
   /**
    * Reads one row ahead: ne says whether the cursor currently sits on an unread row, so hasNext
    * never touches the database.
    */
   protected static class SQLIterator implements ISQLIterator
   {
      ResultSet rs;
      boolean ne;
      public SQLIterator(ResultSet _rs) throws SQLException
      {
         rs = _rs;
         ne = rs.next();
      }
      public boolean hasNext() throws SQLException
      {
         return ne;
      }
      /**
       * Loads the current row, then advances the cursor to refresh ne; calling it past the end
       * throws NoSuchElementException.
       */
      public Object next() throws SQLException
      {
         if ( hasNext() )
         {
            CenopeIninCampos myCenopeIninCampos = new CenopeIninCampos();
            myCenopeIninCampos.loadResultSet(rs);
            ne = rs.next();
            return myCenopeIninCampos;
         }
         throw new NoSuchElementException();
      }
      /**
       * The Statement is fetched before the ResultSet is closed, because JDBC methods on a closed
       * ResultSet throw SQLException.
       */
      public void close() throws SQLException
      {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
   /**
    * Takes the next value of sequence CENOPE_SEQ_ININ_CAMPOS from the default generator, passing
    * this class's name, and stores it through setIdIninCampos, which marks the id modified and
    * non-null before an insert.
    */
   public void newId(Connection _connection) throws SQLException
   {
      setIdIninCampos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_CAMPOS",getClass().getName(),_connection));
   }
   /**
    * Borrows a pooled connection only for the sequence call and returns it in the finally block
    * even when the call fails.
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
         if (conn != null) {refPool.freeConnection(conn);}
      }
   }
}
