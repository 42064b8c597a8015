/*
 * Maps one row of table CENOPE_DEIN_TIPOS_DESC to an object and runs the SQL that reads, writes,
 * deletes and aggregates those rows over a JDBC Connection supplied by the caller. Two short bit
 * sets track per-field state: one marks which fields are SQL NULL, the other marks which fields
 * were set since the last load or save. insert and update use the second set to decide which
 * columns go into the statement. OPTIMIST_LOCK works as an optimistic-lock counter: inserts start
 * it at 1, and updates and deletes match on the id plus its current value. The finders build a
 * SELECT from raw where/sort text and turn each row into an object through loadResultSet, which
 * clears the modified bits so a freshly read object writes back only what is changed afterwards.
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

/**
 * Each field owns one bit, the same in both flag sets: 1 id, 2 COD_USUARIO_ACT, 4 FEC_HOR_ACT, 8
 * OPTIMIST_LOCK, 16 COD_ACT_FISICO, 32 COD_TIPO_DESC_USU, 64 COD_NODO_ASOCIADO, 128
 * DES_TIPO_DESCARGO, 256 ID_AGR_ACC, 512 ID_AGR_TARJ. Each clear mask is 65535 minus the bit; for
 * example 65534 keeps every bit except 1.
 */
public class CenopeDeinTiposDesc
{
   /**
    * Used by insertAll; binding there follows this exact column order, so reordering the list
    * means reordering the binds too.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_TIPOS_DESC(" +
"ID_DEIN_TIPOS_DESC," +
"COD_USUARIO_ACT," +
"FEC_HOR_ACT," +
"COD_ACT_FISICO," +
"COD_TIPO_DESC_USU," +
"COD_NODO_ASOCIADO," +
"DES_TIPO_DESCARGO," +
"ID_AGR_ACC," +
"ID_AGR_TARJ," +
"OPTIMIST_LOCK" +
") VALUES(" +
"?," +
"?," +
"?," +
"?," +
"?," +
"?," +
"?," +
"?," +
"?," +
"?" +
")";
   /**
    * Matching on OPTIMIST_LOCK as well as the id makes the delete hit nothing when another writer
    * has already bumped the counter.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_TIPOS_DESC WHERE " +
"ID_DEIN_TIPOS_DESC=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_TIPOS_DESC WHERE " +
"ID_DEIN_TIPOS_DESC=?";
   /**
    * The primary key; update and delete both locate the row by this value.
    */
   private long idDeinTiposDesc;
   private String codUsuarioAct;
   /**
    * Stored as java.sql.Date but written as a Timestamp built from getTime(), so any time part
    * still held in the value reaches the database.
    */
   private java.sql.Date fecHorAct;
   /**
    * Optimistic-lock counter; it is 1 after insert and cycles 1..99 through update.
    */
   private long optimistLock;
   private String codActFisico;
   private String codTipoDescUsu;
   private String codNodoAsociado;
   private String desTipoDescargo;
   private long idAgrAcc;
   private long idAgrTarj;
   /**
    * Starts at -1, so all bits are set and a new object reports every field as null until a setter
    * or loadResultSet clears its bit.
    */
   private short __flagsNul = (short) -1;
   /**
    * Starts at 0, so nothing counts as modified; insert on a bare new object then writes only
    * OPTIMIST_LOCK.
    */
   private short __flagsMod = (short) 0;

   public long getIdDeinTiposDesc()
   {
      return idDeinTiposDesc;
   }


   public void setIdDeinTiposDesc(long _idDeinTiposDesc)
   {
      this.idDeinTiposDesc = _idDeinTiposDesc;
      // Setting a value marks the column for the next insert/update and clears its null bit;
      // primitive longs can never be null themselves, so the null state lives only in the flag.
      this.__flagsMod |= 1L;
      this.__flagsNul &= 65534L;
   }


   public void setNullIdDeinTiposDesc()
   {
      // The field is zeroed, but it is the null bit that makes insert and update bind SQL NULL
      // instead of 0.
      this.idDeinTiposDesc =  0L ;
      this.__flagsMod |= 1L;
      this.__flagsNul |= 1L;
   }

   /**
    * Returns 0 when SUM yields SQL NULL (no matching rows, or all NULL), because
    * ResultSet.getDouble maps NULL to 0.
    */
   public static double sumIdDeinTiposDesc(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_DEIN_TIPOS_DESC");
   }

   public boolean isNullIdDeinTiposDesc()
   {
      return (__flagsNul & 1L) != 0L;
   }

   public String getCodUsuarioAct()
   {
      // A null field and the literal text "null" both read as empty string; isNullCodUsuarioAct is
      // the way to tell a real NULL apart.
      if (codUsuarioAct == null) return "";
      if (codUsuarioAct.equals("null")) return "";
      return codUsuarioAct;
   }


   public void setCodUsuarioAct(String _codUsuarioAct)
   {
      this.codUsuarioAct = _codUsuarioAct;
      this.__flagsMod |= 2L;
      // A null argument is treated as setNullCodUsuarioAct, so the null bit always matches the
      // stored reference.
      this.__flagsNul =(short) (_codUsuarioAct == null ? this.__flagsNul | 2L : this.__flagsNul & 65533L);
   }


   public void setNullCodUsuarioAct()
   {
      this.codUsuarioAct = null;
      this.__flagsMod |= 2L;
      this.__flagsNul |= 2L;
   }

   public boolean isNullCodUsuarioAct()
   {
      return (__flagsNul & 2L) != 0L;
   }

   public java.sql.Date getFecHorAct()
   {
      return fecHorAct;
   }


   public void setFecHorAct(java.sql.Date _fecHorAct)
   {
      // The null bit below is derived from the helper's return value rather than from the
      // argument.
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.__flagsMod |= 4L;
      this.__flagsNul =(short) (this.fecHorAct == null ? this.__flagsNul | 4L : this.__flagsNul & 65531L);
   }


   /**
    * To be used only for deserialisation. Use the simple set method instead for all other purposes
    */
   public void setFecHorActExtended(java.sql.Date _fecHorAct)
   {
      // Keeps the Date exactly as passed; copy uses this path so the value is not run through
      // SQLLanguageHelper again.
      this.fecHorAct = _fecHorAct;
      this.__flagsMod |= 4L;
      this.__flagsNul =(short) (_fecHorAct == null ? this.__flagsNul | 4L : this.__flagsNul & 65531L);
   }


   public void setNullFecHorAct()
   {
      this.fecHorAct = null;
      this.__flagsMod |= 4L;
      this.__flagsNul |= 4L;
   }

   public boolean isNullFecHorAct()
   {
      return (__flagsNul & 4L) != 0L;
   }

   public long getOptimistLock()
   {
      return optimistLock;
   }


   /**
    * insert and insertAll call this with 1 and update with the next counter value, so the object
    * keeps the value now in the row; a caller rarely needs it directly.
    */
   public void setOptimistLock(long _optimistLock)
   {
      // Bit 8 is set as modified, but insert, insertAll and update never test it: OPTIMIST_LOCK is
      // always written with the counter they compute.
      this.optimistLock = _optimistLock;
      this.__flagsMod |= 8L;
      this.__flagsNul &= 65527L;
   }


   public void setNullOptimistLock()
   {
      this.optimistLock =  0L ;
      this.__flagsMod |= 8L;
      this.__flagsNul |= 8L;
   }

   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock()
   {
      return (__flagsNul & 8L) != 0L;
   }

   public String getCodActFisico()
   {
      if (codActFisico == null) return "";
      if (codActFisico.equals("null")) return "";
      return codActFisico;
   }


   /**
    * Same rule as the other string setters: null sets the null bit, anything else, including empty
    * string, clears it.
    */
   public void setCodActFisico(String _codActFisico)
   {
      this.codActFisico = _codActFisico;
      this.__flagsMod |= 16L;
      this.__flagsNul =(short) (_codActFisico == null ? this.__flagsNul | 16L : this.__flagsNul & 65519L);
   }


   public void setNullCodActFisico()
   {
      this.codActFisico = null;
      this.__flagsMod |= 16L;
      this.__flagsNul |= 16L;
   }

   public boolean isNullCodActFisico()
   {
      return (__flagsNul & 16L) != 0L;
   }

   public String getCodTipoDescUsu()
   {
      if (codTipoDescUsu == null) return "";
      if (codTipoDescUsu.equals("null")) return "";
      return codTipoDescUsu;
   }


   public void setCodTipoDescUsu(String _codTipoDescUsu)
   {
      this.codTipoDescUsu = _codTipoDescUsu;
      this.__flagsMod |= 32L;
      this.__flagsNul =(short) (_codTipoDescUsu == null ? this.__flagsNul | 32L : this.__flagsNul & 65503L);
   }


   public void setNullCodTipoDescUsu()
   {
      this.codTipoDescUsu = null;
      this.__flagsMod |= 32L;
      this.__flagsNul |= 32L;
   }

   public boolean isNullCodTipoDescUsu()
   {
      return (__flagsNul & 32L) != 0L;
   }

   public String getCodNodoAsociado()
   {
      if (codNodoAsociado == null) return "";
      if (codNodoAsociado.equals("null")) return "";
      return codNodoAsociado;
   }


   public void setCodNodoAsociado(String _codNodoAsociado)
   {
      this.codNodoAsociado = _codNodoAsociado;
      this.__flagsMod |= 64L;
      this.__flagsNul =(short) (_codNodoAsociado == null ? this.__flagsNul | 64L : this.__flagsNul & 65471L);
   }


   public void setNullCodNodoAsociado()
   {
      this.codNodoAsociado = null;
      this.__flagsMod |= 64L;
      this.__flagsNul |= 64L;
   }

   public boolean isNullCodNodoAsociado()
   {
      return (__flagsNul & 64L) != 0L;
   }

   public String getDesTipoDescargo()
   {
      if (desTipoDescargo == null) return "";
      if (desTipoDescargo.equals("null")) return "";
      return desTipoDescargo;
   }


   public void setDesTipoDescargo(String _desTipoDescargo)
   {
      this.desTipoDescargo = _desTipoDescargo;
      this.__flagsMod |= 128L;
      this.__flagsNul =(short) (_desTipoDescargo == null ? this.__flagsNul | 128L : this.__flagsNul & 65407L);
   }


   public void setNullDesTipoDescargo()
   {
      this.desTipoDescargo = null;
      this.__flagsMod |= 128L;
      this.__flagsNul |= 128L;
   }

   public boolean isNullDesTipoDescargo()
   {
      return (__flagsNul & 128L) != 0L;
   }

   public long getIdAgrAcc()
   {
      return idAgrAcc;
   }


   /**
    * Same pattern as setIdDeinTiposDesc, on bit 256.
    */
   public void setIdAgrAcc(long _idAgrAcc)
   {
      this.idAgrAcc = _idAgrAcc;
      this.__flagsMod |= 256L;
      this.__flagsNul &= 65279L;
   }


   public void setNullIdAgrAcc()
   {
      this.idAgrAcc =  0L ;
      this.__flagsMod |= 256L;
      this.__flagsNul |= 256L;
   }

   public static double sumIdAgrAcc(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_AGR_ACC");
   }

   public boolean isNullIdAgrAcc()
   {
      return (__flagsNul & 256L) != 0L;
   }

   public long getIdAgrTarj()
   {
      return idAgrTarj;
   }


   /**
    * Same pattern as setIdDeinTiposDesc, on bit 512.
    */
   public void setIdAgrTarj(long _idAgrTarj)
   {
      this.idAgrTarj = _idAgrTarj;
      this.__flagsMod |= 512L;
      this.__flagsNul &= 65023L;
   }


   public void setNullIdAgrTarj()
   {
      this.idAgrTarj =  0L ;
      this.__flagsMod |= 512L;
      this.__flagsNul |= 512L;
   }

   public static double sumIdAgrTarj(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_AGR_TARJ");
   }

   public boolean isNullIdAgrTarj()
   {
      return (__flagsNul & 512L) != 0L;
   }

   /**
    * Builds a new object field by field through its setters, so every column ends up marked
    * modified on the copy and inserting it writes all columns.
    */
   public CenopeDeinTiposDesc copy ()
   {
      CenopeDeinTiposDesc newObj = new CenopeDeinTiposDesc();
      // Null fields are copied as null rather than as the zero or empty value the getter would
      // return.
      if ((__flagsNul & 1L) != 0L)
         newObj.setNullIdDeinTiposDesc();
      else
         newObj.setIdDeinTiposDesc(getIdDeinTiposDesc());
      if ((__flagsNul & 2L) != 0L)
         newObj.setNullCodUsuarioAct();
      else
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      if ((__flagsNul & 4L) != 0L)
         newObj.setNullFecHorAct();
      else
         newObj.setFecHorActExtended(getFecHorAct());
      if ((__flagsNul & 8L) != 0L)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      if ((__flagsNul & 16L) != 0L)
         newObj.setNullCodActFisico();
      else
         newObj.setCodActFisico(getCodActFisico());
      if ((__flagsNul & 32L) != 0L)
         newObj.setNullCodTipoDescUsu();
      else
         newObj.setCodTipoDescUsu(getCodTipoDescUsu());
      if ((__flagsNul & 64L) != 0L)
         newObj.setNullCodNodoAsociado();
      else
         newObj.setCodNodoAsociado(getCodNodoAsociado());
      if ((__flagsNul & 128L) != 0L)
         newObj.setNullDesTipoDescargo();
      else
         newObj.setDesTipoDescargo(getDesTipoDescargo());
      if ((__flagsNul & 256L) != 0L)
         newObj.setNullIdAgrAcc();
      else
         newObj.setIdAgrAcc(getIdAgrAcc());
      if ((__flagsNul & 512L) != 0L)
         newObj.setNullIdAgrTarj();
      else
         newObj.setIdAgrTarj(getIdAgrTarj());
      return newObj;
   }

   /**
    * Called after each successful insert, insertAll and update and at the end of loadResultSet, so
    * the object counts as matching the database row.
    */
   protected void resetModifiedFlags()
   {
      this.__flagsMod &= 65534L;
      this.__flagsMod &= 65533L;
      this.__flagsMod &= 65531L;
      this.__flagsMod &= 65527L;
      this.__flagsMod &= 65519L;
      this.__flagsMod &= 65503L;
      this.__flagsMod &= 65471L;
      this.__flagsMod &= 65407L;
      this.__flagsMod &= 65279L;
      this.__flagsMod &= 65023L;
   }

   /**
    * Called after delete, so a later insert of the same object writes every column again.
    */
   protected void setModifiedFlags()
   {
      this.__flagsMod |= 1L;
      this.__flagsMod |= 2L;
      this.__flagsMod |= 4L;
      this.__flagsMod |= 8L;
      this.__flagsMod |= 16L;
      this.__flagsMod |= 32L;
      this.__flagsMod |= 64L;
      this.__flagsMod |= 128L;
      this.__flagsMod |= 256L;
      this.__flagsMod |= 512L;
   }

   /**
    * Inserts only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
    * present and starts at 1. Returns true on success; database errors come through as
    * SQLException.
    */
   public boolean insert(Connection _connection) throws SQLException
   {
      // The capacities only size the buffers; longer contents simply grow them.
      StringBuffer strColumns = new StringBuffer(173);
      StringBuffer strValues = new StringBuffer(30);
      // A space before the first column and a comma before every later one; for example bits 1 and
      // 2 set give ` "ID_DEIN_TIPOS_DESC","COD_USUARIO_ACT","OPTIMIST_LOCK"` with values ` ?,?,?`.
      char cFirstTime = ' ';
      if ((__flagsMod & 1L) != 0L)
      {
         // Column names are double-quoted here, unlike in SQL_INSERT_ALL and update, which use
         // them bare.
         strColumns.append(cFirstTime).append('"').append("ID_DEIN_TIPOS_DESC").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 2L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 4L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      // Bit 8 is skipped in the column list because OPTIMIST_LOCK is appended unconditionally
      // after the loop.
      if ((__flagsMod & 16L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("COD_ACT_FISICO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 32L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("COD_TIPO_DESC_USU").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 64L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("COD_NODO_ASOCIADO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 128L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("DES_TIPO_DESCARGO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 256L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("ID_AGR_ACC").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if ((__flagsMod & 512L) != 0L)
      {
         strColumns.append(cFirstTime).append('"').append("ID_AGR_TARJ").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      // After the loop cFirstTime is a comma if any column came first, otherwise a space, so the
      // last column is joined correctly in both cases.
      strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
      StringBuffer strSentence = new StringBuffer(/*INSERT INTO CENOPE_DEIN_TIPOS_DESC()VALUES()*/46 +
         strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_DEIN_TIPOS_DESC(").append(strColumns).append(
         ") VALUES (").append(strValues).append(")");
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Parameters are bound in the same bit order used to build the column list; iIndex advances
      // only for included columns so the placeholders stay aligned.
      if ((__flagsMod & 1L) != 0L)
      {
         if ((__flagsNul & 1L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idDeinTiposDesc);
         iIndex++;
      }
      if ((__flagsMod & 2L) != 0L)
      {
         if ((__flagsNul & 2L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codUsuarioAct);
         iIndex++;
      }
      if ((__flagsMod & 4L) != 0L)
      {
         if ((__flagsNul & 4L) != 0L)
            ps.setNull(iIndex, Types.DATE);
         else
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
         iIndex++;
      }
      if ((__flagsMod & 16L) != 0L)
      {
         if ((__flagsNul & 16L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codActFisico);
         iIndex++;
      }
      if ((__flagsMod & 32L) != 0L)
      {
         if ((__flagsNul & 32L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codTipoDescUsu);
         iIndex++;
      }
      if ((__flagsMod & 64L) != 0L)
      {
         if ((__flagsNul & 64L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codNodoAsociado);
         iIndex++;
      }
      if ((__flagsMod & 128L) != 0L)
      {
         if ((__flagsNul & 128L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, desTipoDescargo);
         iIndex++;
      }
      if ((__flagsMod & 256L) != 0L)
      {
         if ((__flagsNul & 256L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idAgrAcc);
         iIndex++;
      }
      if ((__flagsMod & 512L) != 0L)
      {
         if ((__flagsNul & 512L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idAgrTarj);
         iIndex++;
      }
      // After the loop iIndex points at the last placeholder, the one for OPTIMIST_LOCK.
      ps.setLong(iIndex, 1L);
      // The object's counter is set to 1 before the statement runs, so it already reads 1 if
      // executeUpdate then fails.
      setOptimistLock(1L);
      ps.executeUpdate();
      }
      finally
      {
      if (ps != null) ps.close();
      }
   // Reached only when the statement succeeded; on an exception the modified bits stay set and a
   // retry includes the same columns.
   resetModifiedFlags();
   return true;
   }
   

   /**
    * Writes all ten columns whatever the modified bits say, taking NULL from the null bits; fields
    * never set are therefore inserted as NULL because their null bit is still set from
    * construction.
    */
   public boolean insertAll (Connection _connection) throws SQLException
   {
      PreparedStatement ps = null;

      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         // Binding order must follow SQL_INSERT_ALL's column list exactly.
         if ((__flagsNul & 1L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idDeinTiposDesc);
         iIndex++;
         if ((__flagsNul & 2L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codUsuarioAct);
         iIndex++;
         if ((__flagsNul & 4L) != 0L)
            ps.setNull(iIndex, Types.DATE);
         else
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
         iIndex++;
         // No bind for bit 8 here; OPTIMIST_LOCK is the tenth and last placeholder, bound below.
         if ((__flagsNul & 16L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codActFisico);
         iIndex++;
         if ((__flagsNul & 32L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codTipoDescUsu);
         iIndex++;
         if ((__flagsNul & 64L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, codNodoAsociado);
         iIndex++;
         if ((__flagsNul & 128L) != 0L)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, desTipoDescargo);
         iIndex++;
         if ((__flagsNul & 256L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idAgrAcc);
         iIndex++;
         if ((__flagsNul & 512L) != 0L)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idAgrTarj);
         iIndex++;
      // iIndex is 10 at this point, the OPTIMIST_LOCK placeholder.
      ps.setLong(iIndex, 1L);
      this.setOptimistLock(1L);
         ps.executeUpdate();
      }
  finally {
         if (ps != null)
            ps.close();
      }
      resetModifiedFlags();
      return true;
   }

   /**
    * Updates only the modified columns of the row whose id and OPTIMIST_LOCK match this object,
    * and advances the counter. When no data column is marked modified, no statement runs and it
    * still returns true.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(193);
      char cFirstTime = ' ';
      // Becomes true only for data columns; the OPTIMIST_LOCK assignment is added to every SET
      // list but does not by itself trigger an update.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if ((__flagsMod & 1) != 0)
      {
         strSet.append(cFirstTime).append("ID_DEIN_TIPOS_DESC").append("=?");
         cFirstTime = ',';
         // Bit 8 is not tested below either, so changing only the lock value through
         // setOptimistLock does not produce an update.
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 2) != 0)
      {
         strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 4) != 0)
      {
         strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 16) != 0)
      {
         strSet.append(cFirstTime).append("COD_ACT_FISICO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 32) != 0)
      {
         strSet.append(cFirstTime).append("COD_TIPO_DESC_USU").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 64) != 0)
      {
         strSet.append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 128) != 0)
      {
         strSet.append(cFirstTime).append("DES_TIPO_DESCARGO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 256) != 0)
      {
         strSet.append(cFirstTime).append("ID_AGR_ACC").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      if ((__flagsMod & 512) != 0)
      {
         strSet.append(cFirstTime).append("ID_AGR_TARJ").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;      }
      // cFirstTime is already a comma here whenever hasColumnToUpdate is true, which is the only
      // case in which this SET text is used.
      strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
      if (hasColumnToUpdate)
      {
         StringBuffer strSentence = new StringBuffer(/*UPDATE CENOPE_DEIN_TIPOS_DESC SET  WHERE ID_DEIN_TIPOS_DESC=? AND OPTIMIST_LOCK=?*/81 +
            strSet.length());
         // The WHERE placeholders come after every SET placeholder, so they are bound last.
         strSentence.append("UPDATE CENOPE_DEIN_TIPOS_DESC SET ").append(strSet).append(
            " WHERE ID_DEIN_TIPOS_DESC=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
         psUpdate = _connection.prepareStatement(strSentence.toString());
         if ((__flagsMod & 1) != 0)
         {
            if ((__flagsNul & 1) != 0)
               psUpdate.setNull(iIndex, Types.NUMERIC);
            else
               psUpdate.setLong(iIndex, idDeinTiposDesc);
            iIndex++;
         }
         if ((__flagsMod & 2) != 0)
         {
            if ((__flagsNul & 2) != 0)
               psUpdate.setNull(iIndex, Types.VARCHAR);
            else
               psUpdate.setString(iIndex, codUsuarioAct);
            iIndex++;
         }
         if ((__flagsMod & 4) != 0)
         {
            if ((__flagsNul & 4) != 0)
               psUpdate.setNull(iIndex, Types.DATE);
            else
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
         }
         if ((__flagsMod & 16) != 0)
         {
            if ((__flagsNul & 16) != 0)
               psUpdate.setNull(iIndex, Types.VARCHAR);
            else
               psUpdate.setString(iIndex, codActFisico);
            iIndex++;
         }
         if ((__flagsMod & 32) != 0)
         {
            if ((__flagsNul & 32) != 0)
               psUpdate.setNull(iIndex, Types.VARCHAR);
            else
               psUpdate.setString(iIndex, codTipoDescUsu);
            iIndex++;
         }
         if ((__flagsMod & 64) != 0)
         {
            if ((__flagsNul & 64) != 0)
               psUpdate.setNull(iIndex, Types.VARCHAR);
            else
               psUpdate.setString(iIndex, codNodoAsociado);
            iIndex++;
         }
         if ((__flagsMod & 128) != 0)
         {
            if ((__flagsNul & 128) != 0)
               psUpdate.setNull(iIndex, Types.VARCHAR);
            else
               psUpdate.setString(iIndex, desTipoDescargo);
            iIndex++;
         }
         if ((__flagsMod & 256) != 0)
         {
            if ((__flagsNul & 256) != 0)
               psUpdate.setNull(iIndex, Types.NUMERIC);
            else
               psUpdate.setLong(iIndex, idAgrAcc);
            iIndex++;
         }
         if ((__flagsMod & 512) != 0)
         {
            if ((__flagsNul & 512) != 0)
               psUpdate.setNull(iIndex, Types.NUMERIC);
            else
               psUpdate.setLong(iIndex, idAgrTarj);
            iIndex++;
         }
         // The counter wraps within 1..99: 5 becomes 6, 98 becomes 99, 99 becomes 1, and any value
         // at or above 99 also resets to 1.
         if (optimistLock < 99) lNextOptimistLock = optimistLock + 1; else lNextOptimistLock = 1;
         psUpdate.setLong(iIndex, lNextOptimistLock);
         iIndex++;
         // The row is found by the id currently held in the object, the same value that may have
         // been bound in the SET list above.
         psUpdate.setLong(iIndex, idDeinTiposDesc);
         iIndex++;
         // The old counter value goes in the WHERE, so the update only hits the row if nobody
         // changed it since this object read or last wrote it.
         psUpdate.setLong(iIndex, optimistLock);
         // Zero rows means the id does not exist or the counter no longer matches; the object
         // keeps its old counter and modified bits in that case.
         if (psUpdate.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_TIPOS_DESC");
         }
         finally
         {
            if (psUpdate != null)
               psUpdate.close();
         }
         // Only after a successful update does the object take the new counter, so a later update
         // matches the row as now stored.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }

   /**
    * Deletes by id and current OPTIMIST_LOCK value; zero affected rows throws
    * GcgcCorruptedRegisterException, as for update.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idDeinTiposDesc);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         if (ps.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_TIPOS_DESC");
      }
      finally {
         if (ps != null)
            ps.close();
      }
      // After a successful delete every field is marked modified again, so calling insert would
      // write the whole object back.
      setModifiedFlags();
      return true;
   }

   /**
    * Returns a loaded object for the given id, or null when no row matches.
    */
   public static CenopeDeinTiposDesc read(Connection _connection, long _idDeinTiposDesc) throws SQLException
   {
      CenopeDeinTiposDesc refCenopeDeinTiposDesc = new CenopeDeinTiposDesc();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idDeinTiposDesc);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      // Only the first row is used; since the query filters by ID_DEIN_TIPOS_DESC at most one row
      // is expected.
      if (rs.next())
         refCenopeDeinTiposDesc.loadResultSet(rs);
      else
         refCenopeDeinTiposDesc = null;
      ps.close();
      return refCenopeDeinTiposDesc;
   }

   /**
    * Loads every column by name from the result set's current row; the caller must have positioned
    * it with next() first.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");
      // wasNull refers to the getter called just before it, so each read must be followed directly
      // by its flag update.
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 1L : __flagsNul &  65534L);
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 2L : __flagsNul &  65533L);
      // getDate is called a second time for a non-null value, and wasNull below then reports that
      // last call; a SQL NULL leaves the field null with its bit set.
      if (_rs.getDate("FEC_HOR_ACT")!=null)
         fecHorAct = new java.sql.Date (_rs.getDate("FEC_HOR_ACT").getTime());
      else
         fecHorAct = null;
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 4L : __flagsNul &  65531L);
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 8L : __flagsNul &  65527L);
      codActFisico = _rs.getString("COD_ACT_FISICO");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 16L : __flagsNul &  65519L);
      codTipoDescUsu = _rs.getString("COD_TIPO_DESC_USU");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 32L : __flagsNul &  65503L);
      codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 64L : __flagsNul &  65471L);
      desTipoDescargo = _rs.getString("DES_TIPO_DESCARGO");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 128L : __flagsNul &  65407L);
      idAgrAcc = _rs.getLong("ID_AGR_ACC");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 256L : __flagsNul &  65279L);
      idAgrTarj = _rs.getLong("ID_AGR_TARJ");
      __flagsNul = (short) ( _rs.wasNull() ? __flagsNul | 512L : __flagsNul &  65023L);
   // A loaded object counts as unmodified, so update afterwards writes only fields changed after
   // loading.
   resetModifiedFlags();
   }

   /**
    * Returns every matching row as a fully loaded object in one Vector, all held in memory; an
    * empty Vector when nothing matches.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENOPE_DEIN_TIPOS_DESC ";
      // _where and _sort are pasted into the SQL as raw text, so they must be valid SQL fragments;
      // null, empty or blank values are left out.
      if ( _where != null && _where.trim().length() > 0 )
         query = query + "WHERE " + _where + " ";
      if ( _sort != null && _sort.trim().length() > 0 )
         query = query + " ORDER BY " + _sort + " ";
      // Statement and result set are closed only on the normal path after all rows have been read.
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeDeinTiposDesces = new Vector();
      while (ls_rs.next())
      {
         CenopeDeinTiposDesc myCenopeDeinTiposDesc = new CenopeDeinTiposDesc();
         myCenopeDeinTiposDesc.loadResultSet(ls_rs);
         myCenopeDeinTiposDesces.addElement(myCenopeDeinTiposDesc);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopeDeinTiposDesces;
   }

   /**
    * Important: Call this method only if you intend to loop over the whole recordset returned by this search, but not to re-find and read these entries.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
   {
      // Builds the same query as search but returns a lazy iterator; the Statement stays open
      // until the iterator's close() is called.
      String query = "SELECT * FROM CENOPE_DEIN_TIPOS_DESC ";
      if ( _where != null && _where.trim().length() > 0 )
         query = query + "WHERE " + _where + " ";
      if ( _sort != null && _sort.trim().length() > 0 )
         query = query + " ORDER BY " + _sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query); 
      // The iterator already calls rs.next() in its constructor, so the first row is read before
      // this method returns.
      ISQLIterator itCenopeDeinTiposDesces = new SQLIterator(ls_rs);
      return itCenopeDeinTiposDesces;
   }

   /**
    * COUNT(*) always yields exactly one row, so next() is called without checking its result.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_TIPOS_DESC ";
      if ( _where != null && _where.trim().length() > 0 )
         query = query + "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * _columnName is inserted into the SQL as is; the public callers only pass fixed column names
    * of this table.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_TIPOS_DESC ";
      if ( _where != null && _where.trim().length() > 0 )
         query = query + "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // getDouble maps a NULL sum to 0, so an empty match and a real zero total look the same.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Runs _function(_columnName) over the matching rows and returns the single value, or null when
    * the result is SQL NULL or there is no row.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_TIPOS_DESC ";
      if ( _where != null && _where.trim().length() > 0 )
         query = query + "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()){
         // BigDecimal results become Double and Timestamp results become java.sql.Date; any other
         // type is returned as the driver gave it.
         obj_result = ls_rs.getObject("CALCULATION");
         // Unsupported Objects
         if (obj_result instanceof BigDecimal)
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         else if (obj_result instanceof Timestamp)
            obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * The column name is supplied by the caller and goes into the SQL text unchanged.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Takes the next value of sequence CENOPE_SEQ_DEIN_TIPOS_DESC from the default generator and
    * stores it through setIdDeinTiposDesc, which marks the id modified and not null, ready for
    * insert.
    */
   public void newId(Connection _connection) throws SQLException
   {
      setIdDeinTiposDesc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_TIPOS_DESC", this.getClass().getName(), _connection));
   }

   /**
    * Same as newId(Connection) but borrows a connection from the shared Pool and always hands it
    * back in the finally block.
    */
   public void newId() throws SQLException
   {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try{
         conn = refPool.getConnection();
         newId(conn);
   }
      finally {
         if (conn != null)
            refPool.freeConnection(conn);
      }
   }

  /**
   * Forward-only iterator over a live result set: the constructor reads ahead one row, next()
   * loads the current row and then advances, and close() releases the result set and its
   * Statement.
   */
  protected static class SQLIterator implements ISQLIterator{
    ResultSet rs;
    /**
     * Holds whether the row under the cursor has not been returned yet; it is set by each
     * read-ahead.
     */
    boolean ne;
   
    public SQLIterator(ResultSet _rs) throws SQLException{
      rs = _rs;
      // Read-ahead: an empty result makes hasNext false from the start.
      ne = rs.next();
   }

    public boolean hasNext() throws SQLException{
      return ne;
   }

    /**
     * Throws NoSuchElementException once the rows are used up instead of returning null.
     */
    public Object next() throws SQLException{
      if (hasNext())
      {
         CenopeDeinTiposDesc myCenopeDeinTiposDesc = new CenopeDeinTiposDesc();
         myCenopeDeinTiposDesc.loadResultSet(rs);
         // Advances only after loading, because loadResultSet reads from the current cursor row.
         ne = rs.next();
         return myCenopeDeinTiposDesc;
      }
      else
         throw new java.util.NoSuchElementException();
   }
    public void close() throws SQLException{
      // The Statement is fetched before the result set is closed, then closed too, since
      // searchIterator left it open.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
   }
}
}
