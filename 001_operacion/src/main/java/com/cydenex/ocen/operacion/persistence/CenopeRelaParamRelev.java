/*
 * Maps one row of table CENOPE_RELA_PARAM_RELEV onto an object of eight column fields and reads
 * and writes it through JDBC. Two byte bitmasks, one bit per column, record which columns are SQL
 * null and which have changed since the last load or write. insert and update build their column
 * lists from the changed bits, so only touched columns reach the database, and the null bits
 * decide between a bound value and setNull. OPTIMIST_LOCK is a version counter: insert writes 1,
 * update and delete match the held value in their WHERE clause, and a mismatch raises
 * GcgcCorruptedRegisterException. Static helpers splice caller-supplied WHERE and ORDER BY text
 * into search, count, sum and min/max queries.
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

/**
 * Bit values per column, used by every setter, copy and statement builder: 1 ID_RELA_PARAM_RELEV,
 * 2 COD_USUARIO_ACT, 4 FEC_HOR_ACT, 8 OPTIMIST_LOCK, 16 FEC_HOR_MEDIDA, 32 DES_VALOR, 64
 * ID_RELA_CONFIG_PARAM, 128 IND_ALARMA. A new column would need its own bit, but a byte has none
 * left.
 */
public class CenopeRelaParamRelev {
   /**
    * Holds the same text that insertAll prepares inline, with all eight columns in fixed order.
    */
   private static final String INSERT_ALL_SQL = "INSERT INTO CENOPE_RELA_PARAM_RELEV(ID_RELA_PARAM_RELEV,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_MEDIDA,DES_VALOR,ID_RELA_CONFIG_PARAM,IND_ALARMA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
   /**
    * Holds the same text that delete prepares inline, matching on both key and lock value.
    */
   private static final String DELETE_SQL = "DELETE FROM CENOPE_RELA_PARAM_RELEV WHERE ID_RELA_PARAM_RELEV=? AND OPTIMIST_LOCK=?";
   /**
    * Assigned in the static initializer near the end of the class.
    */
   private static final String READ_SQL;
   private long idRelaParamRelev;
   private String codUsuarioAct;
   private Date fecHorAct;
   private long optimistLock;
   private Date fecHorMedida;
   private String desValor;
   private long idRelaConfigParam;
   private boolean indAlarma;
   // One bit per column: set in __flagsNul when the column is null, in __flagsMod when it was modified
   private byte __flagsNul = -1;
   /**
    * Starts at 0, so no column is pending. Because __flagsNul starts at -1 (all eight bits set), a
    * freshly constructed object reports every column as null until its setter runs.
    */
   private byte __flagsMod;

   public long getIdRelaParamRelev() {
      return this.idRelaParamRelev;
   }

   /**
    * Marks the key as changed and clears its null bit. Mask -2 keeps every bit except bit 1.
    */
   public void setIdRelaParamRelev(long _idRelaParamRelev) {
      this.idRelaParamRelev = _idRelaParamRelev;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 1L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -2L));
   }

   /**
    * Primitive fields cannot hold null, so the value is zeroed and nullness lives only in the null
    * bit. Callers must use isNullIdRelaParamRelev to tell a null key from 0.
    */
   public void setNullIdRelaParamRelev() {
      this.idRelaParamRelev = 0L;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 1L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 1L));
   }

   /**
    * Delegates to sumByCriteria with this column name. _where is raw SQL text with the same rules
    * as search.
    */
   public static double sumIdRelaParamRelev(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_RELA_PARAM_RELEV");
   }

   public boolean isNullIdRelaParamRelev() {
      return (this.__flagsNul & 1L) != 0L;
   }

   /**
    * Returns "" both for a Java null and for the literal text "null". An empty result therefore
    * does not show whether the column is null; isNullCodUsuarioAct does.
    */
   public String getCodUsuarioAct() {
      if (this.codUsuarioAct == null) {
         return "";
      } else {
         return this.codUsuarioAct.equals("null") ? "" : this.codUsuarioAct;
      }
   }

   /**
    * Passing null here has the same effect as setNullCodUsuarioAct.
    */
   public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 2L));
      // Clears bit 2 with mask -3, then sets it again only when the stored value is null. For
      // example, 0xFF & ~2 is 0xFD, and a non-null value leaves it at 0xFD.
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -3L | (long)(this.codUsuarioAct == null ? 2 : 0)));
   }

   public void setNullCodUsuarioAct() {
      this.codUsuarioAct = null;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 2L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 2L));
   }

   public boolean isNullCodUsuarioAct() {
      return (this.__flagsNul & 2L) != 0L;
   }

   public Date getFecHorAct() {
      return this.fecHorAct;
   }

   /**
    * Runs the value through SQLLanguageHelper.simpleDateWithoutTime and stores the helper's
    * result. If that result is null, the null bit is set.
    */
   public void setFecHorAct(Date _fecHorAct) {
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 4L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -5L | (long)(this.fecHorAct == null ? 4 : 0)));
   }

   /**
    * Stores the Date exactly as given, without the helper used by setFecHorAct. copy uses this
    * form so that a copied value is not re-processed.
    */
   public void setFecHorActExtended(Date _fecHorAct) {
      this.fecHorAct = _fecHorAct;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 4L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -5L | (long)(this.fecHorAct == null ? 4 : 0)));
   }

   public void setNullFecHorAct() {
      this.fecHorAct = null;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 4L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 4L));
   }

   public boolean isNullFecHorAct() {
      return (this.__flagsNul & 4L) != 0L;
   }

   public long getOptimistLock() {
      return this.optimistLock;
   }

   /**
    * insert and update set this field themselves after writing. Bit 8 in __flagsMod is never
    * consulted when those methods choose columns, because OPTIMIST_LOCK is always written.
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 8L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -9L));
   }

   public void setNullOptimistLock() {
      this.optimistLock = 0L;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 8L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 8L));
   }

   /**
    * Sums the lock counters of the matching rows through sumByCriteria.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return (this.__flagsNul & 8L) != 0L;
   }

   public Date getFecHorMedida() {
      return this.fecHorMedida;
   }

   /**
    * Same handling as setFecHorAct, for bit 16.
    */
   public void setFecHorMedida(Date _fecHorMedida) {
      this.fecHorMedida = SQLLanguageHelper.simpleDateWithoutTime(_fecHorMedida);
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 16L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -17L | (long)(this.fecHorMedida == null ? 16 : 0)));
   }

   /**
    * Same handling as setFecHorActExtended, for bit 16.
    */
   public void setFecHorMedidaExtended(Date _fecHorMedida) {
      this.fecHorMedida = _fecHorMedida;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 16L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -17L | (long)(this.fecHorMedida == null ? 16 : 0)));
   }

   public void setNullFecHorMedida() {
      this.fecHorMedida = null;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 16L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 16L));
   }

   public boolean isNullFecHorMedida() {
      return (this.__flagsNul & 16L) != 0L;
   }

   /**
    * Like getCodUsuarioAct, maps both Java null and the text "null" to "".
    */
   public String getDesValor() {
      if (this.desValor == null) {
         return "";
      } else {
         return this.desValor.equals("null") ? "" : this.desValor;
      }
   }

   public void setDesValor(String _desValor) {
      this.desValor = _desValor;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 32L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -33L | (long)(this.desValor == null ? 32 : 0)));
   }

   public void setNullDesValor() {
      this.desValor = null;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 32L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 32L));
   }

   public boolean isNullDesValor() {
      return (this.__flagsNul & 32L) != 0L;
   }

   public long getIdRelaConfigParam() {
      return this.idRelaConfigParam;
   }

   public void setIdRelaConfigParam(long _idRelaConfigParam) {
      this.idRelaConfigParam = _idRelaConfigParam;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 64L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -65L));
   }

   public void setNullIdRelaConfigParam() {
      this.idRelaConfigParam = 0L;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 64L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 64L));
   }

   public static double sumIdRelaConfigParam(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_PARAM");
   }

   public boolean isNullIdRelaConfigParam() {
      return (this.__flagsNul & 64L) != 0L;
   }

   /**
    * Returns false both for a stored false and for a null column. isNullIndAlarma separates the
    * two cases.
    */
   public boolean getIndAlarma() {
      return this.indAlarma;
   }

   /**
    * Mask -129 clears bit 128, the byte's sign bit. For example, a fresh __flagsNul of -1 (0xFF)
    * becomes 0x7F, that is 127.
    */
   public void setIndAlarma(boolean _indAlarma) {
      this.indAlarma = _indAlarma;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 128L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -129L));
   }

   /**
    * Sets bit 128, so __flagsNul turns negative as a byte. Only the bit pattern matters.
    */
   public void setNullIndAlarma() {
      this.indAlarma = false;
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 128L));
      this.__flagsNul = (byte)((int)((long)this.__flagsNul | 128L));
   }

   /**
    * insert, insertAll and update store this flag as 1 or 0, so for rows written through them the
    * sum equals the number of rows with the alarm set.
    */
   public static double sumIndAlarma(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "IND_ALARMA");
   }

   public boolean isNullIndAlarma() {
      return (this.__flagsNul & 128L) != 0L;
   }

   /**
    * Builds a new object through the public setters, so every column of the copy is marked
    * modified. An insert of the copy therefore lists all columns, and an update of it sets them
    * all. Null bits are carried over through the setNull methods.
    */
   public CenopeRelaParamRelev copy() {
      CenopeRelaParamRelev newObj = new CenopeRelaParamRelev();
      if ((this.__flagsNul & 1L) != 0L) {
         newObj.setNullIdRelaParamRelev();
      } else {
         newObj.setIdRelaParamRelev(this.getIdRelaParamRelev());
      }

      if ((this.__flagsNul & 2L) != 0L) {
         newObj.setNullCodUsuarioAct();
      } else {
         // Copies through the getter, so a stored text "null" reaches the copy as "". A Java null
         // is not affected, because it takes the setNull branch above.
         newObj.setCodUsuarioAct(this.getCodUsuarioAct());
      }

      if ((this.__flagsNul & 4L) != 0L) {
         newObj.setNullFecHorAct();
      } else {
         // Uses the Extended setter so that the source Date is stored as is and not passed through
         // simpleDateWithoutTime again.
         newObj.setFecHorActExtended(this.getFecHorAct());
      }

      if ((this.__flagsNul & 8L) != 0L) {
         newObj.setNullOptimistLock();
      } else {
         newObj.setOptimistLock(this.getOptimistLock());
      }

      if ((this.__flagsNul & 16L) != 0L) {
         newObj.setNullFecHorMedida();
      } else {
         newObj.setFecHorMedidaExtended(this.getFecHorMedida());
      }

      if ((this.__flagsNul & 32L) != 0L) {
         newObj.setNullDesValor();
      } else {
         newObj.setDesValor(this.getDesValor());
      }

      if ((this.__flagsNul & 64L) != 0L) {
         newObj.setNullIdRelaConfigParam();
      } else {
         newObj.setIdRelaConfigParam(this.getIdRelaConfigParam());
      }

      if ((this.__flagsNul & 128L) != 0L) {
         newObj.setNullIndAlarma();
      } else {
         newObj.setIndAlarma(this.getIndAlarma());
      }

      return newObj;
   }

   /**
    * Clears the eight modified bits one by one, leaving __flagsMod at 0. Null bits are left as
    * they are.
    */
   protected void resetModifiedFlags() {
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -2L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -3L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -5L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -9L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -17L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -33L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -65L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod & -129L));
   }

   /**
    * Sets all eight modified bits, so __flagsMod becomes -1 and the next insert or update includes
    * every column.
    */
   protected void setModifiedFlags() {
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 1L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 2L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 4L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 8L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 16L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 32L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 64L));
      this.__flagsMod = (byte)((int)((long)this.__flagsMod | 128L));
   }

   /**
    * Inserts only the columns whose modified bit is set, plus OPTIMIST_LOCK in every case. Columns
    * and placeholders are built in one pass and bound in a second pass in the same order, so the
    * two passes must stay aligned. If nothing was set, the statement names OPTIMIST_LOCK alone. On
    * success the modified flags are cleared.
    */
   public boolean insert(Connection _connection) throws SQLException {
      // The capacities are sizing hints only. StringBuffer grows if all eight names are quoted.
      StringBuffer strColumns = new StringBuffer(135);
      StringBuffer strValues = new StringBuffer(24);
      // A space is emitted before the first entry and a comma before each later one. With only the
      // key and DES_VALOR set, the columns read "ID_RELA_PARAM_RELEV","DES_VALOR","OPTIMIST_LOCK"
      // and the values read " ?,?,?".
      char cFirstTime = ' ';
      if ((this.__flagsMod & 1L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_RELA_PARAM_RELEV");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 2L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USUARIO_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 4L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 16L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_MEDIDA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 32L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_VALOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 64L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_RELA_CONFIG_PARAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if ((this.__flagsMod & 128L) != 0L) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_ALARMA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      // Appended unconditionally, so the lock column always ends the list whatever bit 8 holds.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // 47 is the length of the fixed text, 36 for the opening part, 10 for ") VALUES (" and 1 for
      // the closing parenthesis.
      StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_RELA_PARAM_RELEV(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // Placeholders are 1-based. Each bound column advances the index, so its final value is the
      // position of the lock parameter.
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if ((this.__flagsMod & 1L) != 0L) {
            if ((this.__flagsNul & 1L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idRelaParamRelev);
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 2L) != 0L) {
            if ((this.__flagsNul & 2L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.codUsuarioAct);
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 4L) != 0L) {
            if ((this.__flagsNul & 4L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               // Date columns are bound as Timestamp built from the millisecond value, so any time
               // part the field holds is sent.
               ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 16L) != 0L) {
            if ((this.__flagsNul & 16L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new Timestamp(this.fecHorMedida.getTime()));
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 32L) != 0L) {
            if ((this.__flagsNul & 32L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.desValor);
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 64L) != 0L) {
            if ((this.__flagsNul & 64L) != 0L) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idRelaConfigParam);
            }

            ++iIndex;
         }

         if ((this.__flagsMod & 128L) != 0L) {
            if ((this.__flagsNul & 128L) != 0L) {
               // The boolean is written numerically: null, 1 for true or 0 for false.
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else if (this.indAlarma) {
               ps.setInt(iIndex, 1);
            } else {
               ps.setInt(iIndex, 0);
            }

            ++iIndex;
         }

         // The lock column always starts at 1. The field is set before executeUpdate, so it stays
         // 1 even if the statement then throws, while the modified flags are cleared only on
         // success.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      this.resetModifiedFlags();
      return true;
   }

   /**
    * Writes all eight columns in fixed order and ignores the modified bits. Only the null bits
    * choose between setNull and a value.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         // Same text as INSERT_ALL_SQL.
         ps = _connection.prepareStatement("INSERT INTO CENOPE_RELA_PARAM_RELEV(ID_RELA_PARAM_RELEV,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_MEDIDA,DES_VALOR,ID_RELA_CONFIG_PARAM,IND_ALARMA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");
         if ((this.__flagsNul & 1L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idRelaParamRelev);
         }

         ++iIndex;
         if ((this.__flagsNul & 2L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.codUsuarioAct);
         }

         ++iIndex;
         if ((this.__flagsNul & 4L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
         }

         ++iIndex;
         if ((this.__flagsNul & 16L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.fecHorMedida.getTime()));
         }

         ++iIndex;
         if ((this.__flagsNul & 32L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.desValor);
         }

         ++iIndex;
         if ((this.__flagsNul & 64L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idRelaConfigParam);
         }

         ++iIndex;
         if ((this.__flagsNul & 128L) != 0L) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setInt(iIndex, this.indAlarma ? 1 : 0);
         }

         ++iIndex;
         // Position 8, the lock, always starts at 1.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      this.resetModifiedFlags();
      return true;
   }

   /**
    * Builds a SET list from the modified columns, always adds OPTIMIST_LOCK, and matches on the
    * key and the held lock value. If no column other than the lock is modified, nothing is sent
    * and true is returned. If no row matches, for example because another writer already changed
    * the lock, it throws GcgcCorruptedRegisterException and leaves the object's lock and flags
    * unchanged.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(151);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Replaced by the computed successor before being bound.
      long lNextOptimistLock = 1L;
      if ((this.__flagsMod & 1L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("ID_RELA_PARAM_RELEV");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 2L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("COD_USUARIO_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 4L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 16L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_MEDIDA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 32L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("DES_VALOR");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 64L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("ID_RELA_CONFIG_PARAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((this.__flagsMod & 128L) != 0L) {
         strSet.append(cFirstTime);
         strSet.append("IND_ALARMA");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      // The lock is always part of the SET list. After the other entries the separator is a comma.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      // Only the flags for bits 1, 2, 4, 16, 32, 64 and 128 set hasColumnToUpdate. Modifying only
      // the lock does not trigger a write.
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(83 + strSet.length());
         strSentence.append("UPDATE CENOPE_RELA_PARAM_RELEV SET ");
         strSentence.append(strSet);
         // 83 is the length of the fixed text: 35 for the UPDATE ... SET part and 48 for this
         // WHERE clause.
         strSentence.append(" WHERE ID_RELA_PARAM_RELEV=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;

         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if ((this.__flagsMod & 1L) != 0L) {
               if ((this.__flagsNul & 1L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idRelaParamRelev);
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 2L) != 0L) {
               if ((this.__flagsNul & 2L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.codUsuarioAct);
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 4L) != 0L) {
               if ((this.__flagsNul & 4L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 16L) != 0L) {
               if ((this.__flagsNul & 16L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorMedida.getTime()));
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 32L) != 0L) {
               if ((this.__flagsNul & 32L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.desValor);
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 64L) != 0L) {
               if ((this.__flagsNul & 64L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idRelaConfigParam);
               }

               ++iIndex;
            }

            if ((this.__flagsMod & 128L) != 0L) {
               if ((this.__flagsNul & 128L) != 0L) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else if (this.indAlarma) {
                  psUpdate.setInt(iIndex, 1);
               } else {
                  psUpdate.setInt(iIndex, 0);
               }

               ++iIndex;
            }

            // The lock counter wraps back to 1 after 99
            if (this.optimistLock < 99L) {
               // For example, a held lock of 5 writes 6, while 99 writes 1.
               lNextOptimistLock = this.optimistLock + 1L;
            } else {
               lNextOptimistLock = 1L;
            }

            psUpdate.setLong(iIndex, lNextOptimistLock);
            ++iIndex;
            // The key in the WHERE clause is the current field value. If the key itself was
            // changed through setIdRelaParamRelev, the row is looked up by the new value.
            psUpdate.setLong(iIndex, this.idRelaParamRelev);
            ++iIndex;
            psUpdate.setLong(iIndex, this.optimistLock);
            // Zero affected rows means the key is absent or the stored lock differs from the held
            // one.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PARAM_RELEV");
            }
         } finally {
            if (psUpdate != null) {
               psUpdate.close();
            }

         }

         // Runs only after a successful execute. The object now holds the value it just wrote, so
         // a further update matches it.
         this.setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      }

      return true;
   }

   /**
    * Deletes by key and held lock, and throws GcgcCorruptedRegisterException when no row matches.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement("DELETE FROM CENOPE_RELA_PARAM_RELEV WHERE ID_RELA_PARAM_RELEV=? AND OPTIMIST_LOCK=?");
         ps.setLong(iIndex, this.idRelaParamRelev);
         ++iIndex;
         ps.setLong(iIndex, this.optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PARAM_RELEV");
         }
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      // Marks every column modified after the row is gone, so a later insert writes each column
      // again. insert still replaces the lock with 1.
      this.setModifiedFlags();
      return true;
   }

   /**
    * Looks up one row by key and returns a loaded object, or null when no row matches. Only the
    * first row returned is used.
    */
   public static CenopeRelaParamRelev read(Connection _connection, long _idRelaParamRelev) throws SQLException {
      CenopeRelaParamRelev refCenopeRelaParamRelev = new CenopeRelaParamRelev();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement("SELECT * FROM CENOPE_RELA_PARAM_RELEV WHERE ID_RELA_PARAM_RELEV=?");
      ps.setLong(iIndex, _idRelaParamRelev);
      ++iIndex;
      ResultSet rs = ps.executeQuery();
      // loadResultSet also clears the modified flags, so the result has no pending changes.
      if (rs.next()) {
         refCenopeRelaParamRelev.loadResultSet(rs);
      } else {
         refCenopeRelaParamRelev = null;
      }

      ps.close();
      return refCenopeRelaParamRelev;
   }

   /**
    * Copies each column of the current row into its field and sets the matching null bit from
    * wasNull. It then clears every modified bit, so a following update without setter calls sends
    * nothing. Column lookup is by name, so the row must contain all eight columns.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idRelaParamRelev = _rs.getLong("ID_RELA_PARAM_RELEV");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -2L | (long)(_rs.wasNull() ? 1 : 0)));
      this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -3L | (long)(_rs.wasNull() ? 2 : 0)));
      // For a non-null date the column is read twice. wasNull then reflects the second read, and
      // for a null date it reflects the only read. Both cases give the right bit.
      if (_rs.getDate("FEC_HOR_ACT") != null) {
         this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      } else {
         this.fecHorAct = null;
      }

      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -5L | (long)(_rs.wasNull() ? 4 : 0)));
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -9L | (long)(_rs.wasNull() ? 8 : 0)));
      if (_rs.getDate("FEC_HOR_MEDIDA") != null) {
         this.fecHorMedida = new Date(_rs.getDate("FEC_HOR_MEDIDA").getTime());
      } else {
         this.fecHorMedida = null;
      }

      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -17L | (long)(_rs.wasNull() ? 16 : 0)));
      this.desValor = _rs.getString("DES_VALOR");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -33L | (long)(_rs.wasNull() ? 32 : 0)));
      this.idRelaConfigParam = _rs.getLong("ID_RELA_CONFIG_PARAM");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -65L | (long)(_rs.wasNull() ? 64 : 0)));
      // getBoolean reads the 1 or 0 that the write methods store.
      this.indAlarma = _rs.getBoolean("IND_ALARMA");
      this.__flagsNul = (byte)((int)((long)this.__flagsNul & -129L | (long)(_rs.wasNull() ? 128 : 0)));
      // Each of the eight null bits was rewritten above, so no stale null state survives the load.
      this.resetModifiedFlags();
   }

   /**
    * Returns every matching row as a loaded object in a raw Vector, which is empty when nothing
    * matches. _where and _sort are spliced into the SQL as text and not bound, so they must be
    * valid SQL fragments for this table. Null or blank values are skipped.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_PARAM_RELEV ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0) {
         // With both parts present the text becomes "SELECT * FROM CENOPE_RELA_PARAM_RELEV WHERE
         // <where>  ORDER BY <sort> ".
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeRelaParamReleves = new Vector();

      while(ls_rs.next()) {
         CenopeRelaParamRelev myCenopeRelaParamRelev = new CenopeRelaParamRelev();
         myCenopeRelaParamRelev.loadResultSet(ls_rs);
         myCenopeRelaParamReleves.addElement(myCenopeRelaParamRelev);
      }

      ls_rs.close();
      myStatement.close();
      return myCenopeRelaParamReleves;
   }

   /**
    * Builds the same query as search but returns a cursor that loads one row per next call. The
    * Statement stays open until the caller invokes close on the returned iterator.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_PARAM_RELEV ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0) {
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The iterator's constructor already advances to the first row.
      ISQLIterator itCenopeRelaParamReleves = new CenopeRelaParamRelev.SQLIterator(ls_rs);
      return itCenopeRelaParamReleves;
   }

   /**
    * Counts matching rows. _where follows the same splicing rules as search.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_PARAM_RELEV ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // COUNT(*) always yields exactly one row, so the result of next is not checked.
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * Returns SUM of the named column over the matching rows. _columnName and _where are inserted
    * as text.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_PARAM_RELEV ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // getDouble returns 0 for an SQL null, so an empty match gives 0.0 and cannot be told apart
      // from a real zero sum.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Runs the named aggregate over one column and normalises the driver's result. BigDecimal
    * becomes Double, Timestamp becomes java.sql.Date, and any other type is returned unchanged.
    * The result is null when no row comes back or the aggregate itself is null.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_PARAM_RELEV ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         // For example, a MAX over a numeric column returned as BigDecimal 42 comes back as Double
         // 42.0.
         if (obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         } else if (obj_result instanceof Timestamp) {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }

      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Returns MAX of the named column through functionByCriteria, so the result type follows its
    * conversions.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Returns MIN of the named column, with the same conversions as maxByCriteria.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Draws the next value of sequence CENOPE_SEQ_RELA_PARAM_RELEV from the default generator and
    * passes this class's name. The value goes through setIdRelaParamRelev, so the key is marked
    * modified and non-null for the next insert.
    */
   public void newId(Connection _connection) throws SQLException {
      this.setIdRelaParamRelev(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_PARAM_RELEV", this.getClass().getName(), _connection));
   }

   /**
    * Borrows a connection from the shared Pool for the sequence call.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;

      try {
         conn = refPool.getConnection();
         this.newId(conn);
      } finally {
         if (conn != null) {
            // The connection is handed back in finally, so it returns to the pool even when the
            // sequence call throws.
            refPool.freeConnection(conn);
         }

      }

   }

   static {
      // Builds the select-by-key text, which is identical to the literal that read prepares.
      READ_SQL = "SELECT * FROM " + "CENOPE_RELA_PARAM_RELEV" + " WHERE " + "ID_RELA_PARAM_RELEV" + "=?";
   }

   /**
    * A look-ahead cursor: ne holds whether a current, unread row exists. hasNext only reports that
    * flag and does not move the ResultSet.
    */
   protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;

      /**
       * Advances once up front, so an empty result makes hasNext false before any next call.
       */
      public SQLIterator(ResultSet _rs) throws SQLException {
         this.rs = _rs;
         this.ne = this.rs.next();
      }

      public boolean hasNext() throws SQLException {
         return this.ne;
      }

      /**
       * Loads the current row into a new object, then advances and records whether another row
       * follows. Once the rows are exhausted it throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if (this.hasNext()) {
            CenopeRelaParamRelev myCenopeRelaParamRelev = new CenopeRelaParamRelev();
            myCenopeRelaParamRelev.loadResultSet(this.rs);
            this.ne = this.rs.next();
            return myCenopeRelaParamRelev;
         } else {
            throw new NoSuchElementException();
         }
      }

      /**
       * Closes the ResultSet and the Statement obtained from it. This is the only place the
       * Statement opened by searchIterator is released.
       */
      public void close() throws SQLException {
         Statement st = this.rs.getStatement();
         this.rs.close();
         st.close();
      }
   }
}
