/*
 * Maps one row of table CENOPE_INGE_REL_EST_INC to an object and reads and writes it through JDBC.
 * Each of the nine columns has a field plus one bit in two shared 16-bit masks: __flagsNul marks
 * columns holding SQL NULL, and __flagsMod marks columns set since the last load or successful
 * write. insert and update build their SQL from the modified bits, always write OPTIMIST_LOCK, and
 * clear the modified bits once the statement succeeds. update and delete match both the key and
 * the current lock value, so a row already changed by another writer is rejected. Static helpers
 * run SELECT, COUNT, SUM, MAX and MIN with a caller-supplied WHERE fragment and build objects
 * through loadResultSet, and newId fills the key from a named sequence before an insert.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeRelEstInc {

   /**
    * Binds all nine columns in this fixed order, and insertAll must set its parameters in exactly
    * the same order; OPTIMIST_LOCK is parameter 9.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_REL_EST_INC(ID_INGE_REL_EST_INC,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_ESTADO_TS,ID_INGE_INCIDENCIA,ID_INGE_ESTADO,COD_USUARIO,ID_INGE_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

   /**
    * Matching on OPTIMIST_LOCK as well as the key makes the delete affect zero rows when the
    * stored lock no longer equals the object's value.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_REL_EST_INC WHERE ID_INGE_REL_EST_INC=? AND OPTIMIST_LOCK=?";

   private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_REL_EST_INC WHERE ID_INGE_REL_EST_INC=?";

   private long idIngeRelEstInc;

   private String codUsuarioAct;

   private Date fecHorAct;

   /**
    * Version counter for optimistic locking: insert and insertAll set it to 1, and each effective
    * update advances it within 1..99.
    */
   private long optimistLock;

   private Timestamp fecHorEstadoTs;

   private long idIngeIncidencia;

   private long idIngeEstado;

   private String codUsuario;

   private long idIngeComentario;

   /**
    * Bit layout shared with __flagsMod: 1 id, 2 codUsuarioAct, 4 fecHorAct, 8 optimistLock, 16
    * fecHorEstadoTs, 32 idIngeIncidencia, 64 idIngeEstado, 128 codUsuario, 256 idIngeComentario;
    * the upper seven bits are not used. It starts with every bit set, so a new object treats every
    * column as NULL.
    */
   private short __flagsNul = ( short ) 0b1111111111111111;

   /**
    * Starts at zero, so on a new object insert and update only write OPTIMIST_LOCK until a setter
    * or setNull method marks a column.
    */
   private short __flagsMod = ( short ) 0b0000000000000000;

   public long getIdIngeRelEstInc() {
      return idIngeRelEstInc;
   }

   /**
    * Marks the column modified and clears its null bit, so insert and update bind this long
    * instead of NULL.
    */
   public void setIdIngeRelEstInc(long _idIngeRelEstInc) {
      idIngeRelEstInc = _idIngeRelEstInc;
      __flagsMod |= 0b0000000000000001;
      __flagsNul &= 0b1111111111111110;
   }

   /**
    * The stored 0 is only a placeholder; writes look at the null bit and bind SQL NULL for this
    * column.
    */
   public void setNullIdIngeRelEstInc() {
      idIngeRelEstInc = 0b0000000000000000;
      __flagsMod |= 0b0000000000000001;
      __flagsNul |= 0b0000000000000001;
   }

   /**
    * Sums the key column over the rows matched by the WHERE fragment, delegating to sumByCriteria.
    */
   public static double sumIdIngeRelEstInc(Connection _connection, String _where) throws SQLException {
      return CenopeIngeRelEstInc.sumByCriteria(_connection, _where, "ID_INGE_REL_EST_INC");
   }

   public boolean isNullIdIngeRelEstInc() {
      return (__flagsNul & 0b0000000000000001) != 0;
   }

   /**
    * Returns "" both for a null field and for the literal text "null", so callers never receive
    * null here; use isNullCodUsuarioAct to tell a real NULL apart.
    */
   public String getCodUsuarioAct() {
      if (codUsuarioAct == null) {
         return "";
      }
      else {
         if (codUsuarioAct.equals("null")) {
            return "";
         }
      }

      return codUsuarioAct;
   }

   /**
    * A null argument sets the null bit, and any other string, including "", clears it. The ternary
    * yields an int, so it is cast back to short.
    */
   public void setCodUsuarioAct(String _codUsuarioAct) {
      codUsuarioAct = _codUsuarioAct;
      __flagsMod |= 0b0000000000000010;
      __flagsNul = (short) (codUsuarioAct == null ? __flagsNul | 0b0000000000000010 : __flagsNul & 0b1111111111111101);
   }

   public void setNullCodUsuarioAct() {
      codUsuarioAct = null;
      __flagsMod |= 0b0000000000000010;
      __flagsNul |= 0b0000000000000010;
   }

   public boolean isNullCodUsuarioAct() {
      return (__flagsNul & 0b0000000000000010) != 0;
   }

   public Date getFecHorAct() {
      return fecHorAct;
   }

   /**
    * Truncates the time of day through SQLLanguageHelper before storing, and sets the null bit
    * from the stored result. Use setFecHorActExtended to keep the full time.
    */
   public void setFecHorAct(Date _fecHorAct) {
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      __flagsMod |= 0b0000000000000100;
      __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0b0000000000000100 : __flagsNul & 0b1111111111111011);
   }

   /**
    * Stores the date as given without truncation; copy uses this so the duplicate keeps the exact
    * millisecond value.
    */
   public void setFecHorActExtended(Date _fecHorAct) {
      fecHorAct = _fecHorAct;
      __flagsMod |= 0b0000000000000100;
      __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0b0000000000000100 : __flagsNul & 0b1111111111111011);
   }

   public void setNullFecHorAct() {
      fecHorAct = null;
      __flagsMod |= 0b0000000000000100;
      __flagsNul |= 0b0000000000000100;
   }

   public boolean isNullFecHorAct() {
      return (__flagsNul & 0b0000000000000100) != 0;
   }

   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * The modified bit set here is never read by insert or update, because both always write
    * OPTIMIST_LOCK from their own value.
    */
   public void setOptimistLock(long _optimistLock) {
      optimistLock = _optimistLock;
      __flagsMod |= 0b0000000000001000;
      __flagsNul &= 0b1111111111110111;
   }

   public void setNullOptimistLock() {
      optimistLock = 0b0000000000000000;
      __flagsMod |= 0b0000000000001000;
      __flagsNul |= 0b0000000000001000;
   }

   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return CenopeIngeRelEstInc.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return (__flagsNul & 0b0000000000001000) != 0;
   }

   public Timestamp getFecHorEstadoTs() {
      return fecHorEstadoTs;
   }

   /**
    * Stores the Timestamp reference as given. A null argument marks the column NULL.
    */
   public void setFecHorEstadoTs(Timestamp _fecHorEstadoTs) {
      fecHorEstadoTs = _fecHorEstadoTs;
      __flagsMod |= 0b0000000000010000;
      __flagsNul = (short) (fecHorEstadoTs == null ? __flagsNul | 0b0000000000010000 : __flagsNul & 0b1111111111101111);
   }

   public void setNullFecHorEstadoTs() {
      fecHorEstadoTs = null;
      __flagsMod |= 0b0000000000010000;
      __flagsNul |= 0b0000000000010000;
   }

   public boolean isNullFecHorEstadoTs() {
      return (__flagsNul & 0b0000000000010000) != 0;
   }

   public long getIdIngeIncidencia() {
      return idIngeIncidencia;
   }

   public void setIdIngeIncidencia(long _idIngeIncidencia) {
      idIngeIncidencia = _idIngeIncidencia;
      __flagsMod |= 0b0000000000100000;
      __flagsNul &= 0b1111111111011111;
   }

   public void setNullIdIngeIncidencia() {
      idIngeIncidencia = 0b0000000000000000;
      __flagsMod |= 0b0000000000100000;
      __flagsNul |= 0b0000000000100000;
   }

   public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException {
      return CenopeIngeRelEstInc.sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
   }

   public boolean isNullIdIngeIncidencia() {
      return (__flagsNul & 0b0000000000100000) != 0;
   }

   public long getIdIngeEstado() {
      return idIngeEstado;
   }

   public void setIdIngeEstado(long _idIngeEstado) {
      idIngeEstado = _idIngeEstado;
      __flagsMod |= 0b0000000001000000;
      __flagsNul &= 0b1111111110111111;
   }

   public void setNullIdIngeEstado() {
      idIngeEstado = 0b0000000000000000;
      __flagsMod |= 0b0000000001000000;
      __flagsNul |= 0b0000000001000000;
   }

   public static double sumIdIngeEstado(Connection _connection, String _where) throws SQLException {
      return CenopeIngeRelEstInc.sumByCriteria(_connection, _where, "ID_INGE_ESTADO");
   }

   public boolean isNullIdIngeEstado() {
      return (__flagsNul & 0b0000000001000000) != 0;
   }

   /**
    * Same mapping as getCodUsuarioAct: null and the text "null" both come back as "".
    */
   public String getCodUsuario() {
      if (codUsuario == null) {
         return "";
      }
      else {
         if (codUsuario.equals("null")) {
            return "";
         }
      }

      return codUsuario;
   }

   public void setCodUsuario(String _codUsuario) {
      codUsuario = _codUsuario;
      __flagsMod |= 0b0000000010000000;
      __flagsNul = (short) (codUsuario == null ? __flagsNul | 0b0000000010000000 : __flagsNul & 0b1111111101111111);
   }

   public void setNullCodUsuario() {
      codUsuario = null;
      __flagsMod |= 0b0000000010000000;
      __flagsNul |= 0b0000000010000000;
   }

   public boolean isNullCodUsuario() {
      return (__flagsNul & 0b0000000010000000) != 0;
   }

   public long getIdIngeComentario() {
      return idIngeComentario;
   }

   public void setIdIngeComentario(long _idIngeComentario) {
      idIngeComentario = _idIngeComentario;
      __flagsMod |= 0b0000000100000000;
      __flagsNul &= 0b1111111011111111;
   }

   public void setNullIdIngeComentario() {
      idIngeComentario = 0b0000000000000000;
      __flagsMod |= 0b0000000100000000;
      __flagsNul |= 0b0000000100000000;
   }

   public static double sumIdIngeComentario(Connection _connection, String _where) throws SQLException {
      return CenopeIngeRelEstInc.sumByCriteria(_connection, _where, "ID_INGE_COMENTARIO");
   }

   public boolean isNullIdIngeComentario() {
      return (__flagsNul & 0b0000000100000000) != 0;
   }

   /**
    * Builds a new object by replaying each column through its setter or setNull method according
    * to this object's null bits. The copy therefore has the same null bits and all nine modified
    * bits set, so inserting it writes every column. Because the string getters map "null" to "", a
    * column holding the text "null" arrives in the copy as "" and not NULL.
    */
   public CenopeIngeRelEstInc copy() {
      CenopeIngeRelEstInc newObj = new CenopeIngeRelEstInc();

      if ((__flagsNul & 0b0000000000000001) != 0) {
         newObj.setNullIdIngeRelEstInc();
      }
      else {
         newObj.setIdIngeRelEstInc(this.getIdIngeRelEstInc());
      }

      if ((__flagsNul & 0b0000000000000010) != 0) {
         newObj.setNullCodUsuarioAct();
      }
      else {
         newObj.setCodUsuarioAct(this.getCodUsuarioAct());
      }

      if ((__flagsNul & 0b0000000000000100) != 0) {
         newObj.setNullFecHorAct();
      }
      else {
         newObj.setFecHorActExtended(this.getFecHorAct());
      }

      if ((__flagsNul & 0b0000000000001000) != 0) {
         newObj.setNullOptimistLock();
      }
      else {
         newObj.setOptimistLock(this.getOptimistLock());
      }

      if ((__flagsNul & 0b0000000000010000) != 0) {
         newObj.setNullFecHorEstadoTs();
      }
      else {
         newObj.setFecHorEstadoTs(this.getFecHorEstadoTs());
      }

      if ((__flagsNul & 0b0000000000100000) != 0) {
         newObj.setNullIdIngeIncidencia();
      }
      else {
         newObj.setIdIngeIncidencia(this.getIdIngeIncidencia());
      }

      if ((__flagsNul & 0b0000000001000000) != 0) {
         newObj.setNullIdIngeEstado();
      }
      else {
         newObj.setIdIngeEstado(this.getIdIngeEstado());
      }

      if ((__flagsNul & 0b0000000010000000) != 0) {
         newObj.setNullCodUsuario();
      }
      else {
         newObj.setCodUsuario(this.getCodUsuario());
      }

      if ((__flagsNul & 0b0000000100000000) != 0) {
         newObj.setNullIdIngeComentario();
      }
      else {
         newObj.setIdIngeComentario(this.getIdIngeComentario());
      }

      return newObj;
   }

   /**
    * Clears bits 0 to 8 of the modified mask. It runs after a successful insert, insertAll or
    * update and at the end of loadResultSet, so a freshly written or read object writes nothing
    * more until a setter is called.
    */
   protected void resetModifiedFlags() {
      __flagsMod &= 0b1111111111111110;
      __flagsMod &= 0b1111111111111101;
      __flagsMod &= 0b1111111111111011;
      __flagsMod &= 0b1111111111110111;
      __flagsMod &= 0b1111111111101111;
      __flagsMod &= 0b1111111111011111;
      __flagsMod &= 0b1111111110111111;
      __flagsMod &= 0b1111111101111111;
      __flagsMod &= 0b1111111011111111;
   }

   /**
    * Sets all nine modified bits. delete calls it so that calling insert again on the same object
    * would write every column.
    */
   protected void setModifiedFlags() {
      __flagsMod |= 0b0000000000000001;
      __flagsMod |= 0b0000000000000010;
      __flagsMod |= 0b0000000000000100;
      __flagsMod |= 0b0000000000001000;
      __flagsMod |= 0b0000000000010000;
      __flagsMod |= 0b0000000000100000;
      __flagsMod |= 0b0000000001000000;
      __flagsMod |= 0b0000000010000000;
      __flagsMod |= 0b0000000100000000;
   }

   /**
    * Builds an INSERT listing only the modified columns plus OPTIMIST_LOCK. Example: after
    * setIdIngeRelEstInc and setCodUsuario, the columns are
    * "ID_INGE_REL_EST_INC","COD_USUARIO","OPTIMIST_LOCK" and the values are ?,?,?, with the lock
    * bound to 1. Unmodified columns are left to the database defaults.
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(163);
      StringBuffer strValues = new StringBuffer(27);

      // Holds a space before the first entry and a comma before every later one, so the lists need
      // no trimming afterwards.
      char cFirstTime = ' ';
      if ((__flagsMod & 0b0000000000000001) != 0) {
         strColumns.append(cFirstTime).append('"').append("ID_INGE_REL_EST_INC").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000000000010) != 0) {
         strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000000000100) != 0) {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000000010000) != 0) {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_ESTADO_TS").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000000100000) != 0) {
         strColumns.append(cFirstTime).append('"').append("ID_INGE_INCIDENCIA").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000001000000) != 0) {
         strColumns.append(cFirstTime).append('"').append("ID_INGE_ESTADO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000010000000) != 0) {
         strColumns.append(cFirstTime).append('"').append("COD_USUARIO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      if ((__flagsMod & 0b0000000100000000) != 0) {
         strColumns.append(cFirstTime).append('"').append("ID_INGE_COMENTARIO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }

      // OPTIMIST_LOCK is always appended last whatever its modified bit, so the column list is
      // never empty even when nothing else was set.
      strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';

      // Capacity hint only: 47 covers the fixed INSERT text around the two lists.
      StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());

      strSentence.append("INSERT INTO CENOPE_INGE_REL_EST_INC(").append(strColumns).append(") VALUES (").append(strValues).append(")");
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         // Parameters are bound in the same column order used to build the lists, and iIndex
         // advances only for included columns, so the placeholders line up.
         ps = _connection.prepareStatement(strSentence.toString());

         if ((__flagsMod & 0b0000000000000001) != 0) {
            if ((__flagsNul & 0b0000000000000001) != 0) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idIngeRelEstInc);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000000000010) != 0) {
            if ((__flagsNul & 0b0000000000000010) != 0) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000000000100) != 0) {
            if ((__flagsNul & 0b0000000000000100) != 0) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
               // The DATE column is bound as a Timestamp built from the millisecond value, so any
               // time of day stored through setFecHorActExtended is sent too.
               ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000000010000) != 0) {
            if ((__flagsNul & 0b0000000000010000) != 0) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            }
            else {
               ps.setTimestamp(iIndex, fecHorEstadoTs);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000000100000) != 0) {
            if ((__flagsNul & 0b0000000000100000) != 0) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idIngeIncidencia);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000001000000) != 0) {
            if ((__flagsNul & 0b0000000001000000) != 0) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idIngeEstado);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000010000000) != 0) {
            if ((__flagsNul & 0b0000000010000000) != 0) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, codUsuario);
            }

            iIndex++;
         }

         if ((__flagsMod & 0b0000000100000000) != 0) {
            if ((__flagsNul & 0b0000000100000000) != 0) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, idIngeComentario);
            }

            iIndex++;
         }

         // New rows always start at lock 1, and the field is set to match, so a following update
         // or delete on this object finds the row.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);

         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }

      // Reached only when executeUpdate did not throw; on failure the modified bits stay set so
      // the caller can retry.
      this.resetModifiedFlags();

      return true;
   }

   /**
    * Writes all nine columns whatever the modified bits say, binding NULL where the null bit is
    * set, in the parameter order of SQL_INSERT_ALL.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         if ((__flagsNul & 0b0000000000000001) != 0) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, idIngeRelEstInc);
         }

         iIndex++;

         if ((__flagsNul & 0b0000000000000010) != 0) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, codUsuarioAct);
         }

         iIndex++;

         if ((__flagsNul & 0b0000000000000100) != 0) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else {
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
         }

         iIndex++;

         if ((__flagsNul & 0b0000000000010000) != 0) {
            ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
         }
         else {
            // Unlike insert, this builds a new Timestamp from the millisecond value, so only
            // millisecond precision of FEC_HOR_ESTADO_TS is kept.
            ps.setTimestamp(iIndex, new Timestamp(fecHorEstadoTs.getTime()));
         }

         iIndex++;

         if ((__flagsNul & 0b0000000000100000) != 0) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, idIngeIncidencia);
         }

         iIndex++;

         if ((__flagsNul & 0b0000000001000000) != 0) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, idIngeEstado);
         }

         iIndex++;

         if ((__flagsNul & 0b0000000010000000) != 0) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, codUsuario);
         }

         iIndex++;

         if ((__flagsNul & 0b0000000100000000) != 0) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, idIngeComentario);
         }

         iIndex++;
         // Parameter 9 is OPTIMIST_LOCK, always 1 for a new row.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);

         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }

      this.resetModifiedFlags();

      return true;
   }

   /**
    * Builds an UPDATE whose SET clause lists the modified columns plus OPTIMIST_LOCK and whose
    * WHERE clause matches the key and the current lock. The key in WHERE comes from the current
    * field, so if it was changed through the setter it no longer points at the stored row. When no
    * column other than the lock is modified, no statement runs and true is returned with flags and
    * lock unchanged.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(181);
      char cFirstTime = ' ';

      boolean hasColumnToUpdate = false;
      // Stays 1 when the current lock is 99 or higher, which wraps the counter.
      long lNextOptimistLock = 1;

      if ((__flagsMod & 0b0000000000000001) != 0) {
         strSet.append(cFirstTime).append("ID_INGE_REL_EST_INC").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000000000010) != 0) {
         strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000000000100) != 0) {
         strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000000010000) != 0) {
         strSet.append(cFirstTime).append("FEC_HOR_ESTADO_TS").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000000100000) != 0) {
         strSet.append(cFirstTime).append("ID_INGE_INCIDENCIA").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000001000000) != 0) {
         strSet.append(cFirstTime).append("ID_INGE_ESTADO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000010000000) != 0) {
         strSet.append(cFirstTime).append("COD_USUARIO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if ((__flagsMod & 0b0000000100000000) != 0) {
         strSet.append(cFirstTime).append("ID_INGE_COMENTARIO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      // Lock column always written, but only counted as work if some other column was modified.
      strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

      // Skips the database round trip when only the lock would change.
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(83 + strSet.length());

         strSentence.append("UPDATE CENOPE_INGE_REL_EST_INC SET ").append(strSet).append(" WHERE ID_INGE_REL_EST_INC=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         int iIndex = 1;

         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & 0b0000000000000001) != 0) {
               if ((__flagsNul & 0b0000000000000001) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idIngeRelEstInc);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000000000010) != 0) {
               if ((__flagsNul & 0b0000000000000010) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, codUsuarioAct);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000000000100) != 0) {
               if ((__flagsNul & 0b0000000000000100) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000000010000) != 0) {
               if ((__flagsNul & 0b0000000000010000) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
               }
               else {
                  psUpdate.setTimestamp(iIndex, fecHorEstadoTs);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000000100000) != 0) {
               if ((__flagsNul & 0b0000000000100000) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idIngeIncidencia);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000001000000) != 0) {
               if ((__flagsNul & 0b0000000001000000) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idIngeEstado);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000010000000) != 0) {
               if ((__flagsNul & 0b0000000010000000) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, codUsuario);
               }

               iIndex++;
            }

            if ((__flagsMod & 0b0000000100000000) != 0) {
               if ((__flagsNul & 0b0000000100000000) != 0) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, idIngeComentario);
               }

               iIndex++;
            }

            // Example: lock 5 writes 6, lock 98 writes 99, lock 99 writes 1, so the counter cycles
            // through 1..99.
            if (optimistLock < 99) {
               lNextOptimistLock = optimistLock + 1;
            }

            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;

            // The WHERE parameters follow all SET parameters: the key, then the lock value the
            // object was read or last written with.
            psUpdate.setLong(iIndex, idIngeRelEstInc);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);

            // Zero rows means the key is absent or another writer has already advanced the lock;
            // the exception leaves this object's lock and modified bits unchanged.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_EST_INC");
            }
         }
         finally {
            if (psUpdate != null) {
               psUpdate.close();
            }
         }

         // The object adopts the new lock only after success, so its next update or delete matches
         // the stored row.
         setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      }

      return true;
   }

   /**
    * Deletes the row matched by key and current lock, and throws GcgcCorruptedRegisterException
    * when nothing matched. Afterwards all modified bits are set so the object holds a complete
    * image for reinsertion.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idIngeRelEstInc);
         iIndex++;
         ps.setLong(iIndex, optimistLock);

         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_EST_INC");
         }
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }

      this.setModifiedFlags();

      return true;
   }

   /**
    * Returns null when no row has this key; otherwise a loaded object with all modified bits
    * cleared.
    */
   public static CenopeIngeRelEstInc read(Connection _connection, long _idIngeRelEstInc) throws SQLException {
      CenopeIngeRelEstInc refCenopeIngeRelEstInc = new CenopeIngeRelEstInc();
      PreparedStatement ps = null;

      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idIngeRelEstInc);
      iIndex++;

      ResultSet rs = ps.executeQuery();

      if (rs.next()) {
         refCenopeIngeRelEstInc.loadResultSet(rs);
      }
      else {
         refCenopeIngeRelEstInc = null;
      }

      ps.close();

      return refCenopeIngeRelEstInc;
   }

   /**
    * Reads every column by name from the row the cursor is on, so the caller must already have
    * moved to a row. After each read, wasNull sets or clears that column's null bit, which must
    * follow the read of that column and precede the next one. Modified bits are cleared at the
    * end.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      idIngeRelEstInc = _rs.getLong("ID_INGE_REL_EST_INC");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000000001 : __flagsNul & 0b1111111111111110);
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000000010 : __flagsNul & 0b1111111111111101);

      // getDate is called twice; wasNull below refers to the second call. The value is rebuilt as
      // a Date from its milliseconds.
      if (_rs.getDate("FEC_HOR_ACT") != null) {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      }
      else {
         fecHorAct = null;
      }

      // In the null branch the last call was getDate returning null, so wasNull is true and the
      // bit is set.
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000000100 : __flagsNul & 0b1111111111111011);
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000001000 : __flagsNul & 0b1111111111110111);

      // As with FEC_HOR_ACT, the second getTimestamp call is the one wasNull reports on.
      if (_rs.getTimestamp("FEC_HOR_ESTADO_TS") != null) {
         fecHorEstadoTs = _rs.getTimestamp("FEC_HOR_ESTADO_TS");
      }
      else {
         fecHorEstadoTs = null;
      }

      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000010000 : __flagsNul & 0b1111111111101111);
      idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000000100000 : __flagsNul & 0b1111111111011111);
      idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000001000000 : __flagsNul & 0b1111111110111111);
      codUsuario = _rs.getString("COD_USUARIO");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000010000000 : __flagsNul & 0b1111111101111111);
      idIngeComentario = _rs.getLong("ID_INGE_COMENTARIO");
      __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0b0000000100000000 : __flagsNul & 0b1111111011111111);
      // Cleared so that update on an object just read, with no setters called, sends nothing.
      this.resetModifiedFlags();
   }

   /**
    * Appends the WHERE and ORDER BY fragments to the SQL text as given, skipping each when it is
    * null or blank. All matching rows are loaded into the Vector at once; no match gives an empty
    * Vector.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_INGE_REL_EST_INC ";

      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }

      if ((_sort != null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector vResult = new Vector();

      while (ls_rs.next()) {
         CenopeIngeRelEstInc myCenopeIngeRelEstInc = new CenopeIngeRelEstInc();
         myCenopeIngeRelEstInc.loadResultSet(ls_rs);
         vResult.addElement(myCenopeIngeRelEstInc);
      }

      ls_rs.close();
      myStatement.close();

      return vResult;
   }

   /**
    * Builds the same query as search but returns an open cursor; rows become objects one at a time
    * in SQLIterator. The caller must call close on the iterator to release the result set and
    * statement.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_INGE_REL_EST_INC ";

      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }

      if ((_sort != null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopeIngeRelEstInc = new SQLIterator(ls_rs);

      return itCenopeIngeRelEstInc;
   }

   /**
    * COUNT(*) always yields exactly one row, so the single next() call needs no check.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_EST_INC ";

      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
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
    * Only reached through the sum methods, which pass a fixed column name. When no rows match SUM
    * is NULL, and getDouble reports that as 0.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_REL_EST_INC ";

      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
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
    * Places the function and column names into the SQL text. BigDecimal results become Double and
    * Timestamp results become java.sql.Date with the same milliseconds; null is returned when
    * there is no row or the aggregate is NULL.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {

      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_REL_EST_INC ";

      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");

         if (obj_result instanceof java.math.BigDecimal) {
            obj_result = Double.valueOf(((java.math.BigDecimal) obj_result).doubleValue());
         }
         else if (obj_result instanceof java.sql.Timestamp) {
            obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
         }
      }

      ls_rs.close();
      myStatement.close();

      return obj_result;
   }

   /**
    * Largest value of the named column over matching rows, normalised as in functionByCriteria.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Smallest value of the named column over matching rows, normalised as in functionByCriteria.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Takes the next value of sequence CENOPE_SEQ_INGE_REL_EST_INC from the default generator. The
    * setter marks the key modified and non-null, so a following insert includes it.
    */
   public void newId(Connection _connection) throws SQLException {
      this.setIdIngeRelEstInc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_REL_EST_INC", this.getClass().getName(), _connection));
   }

   /**
    * Borrows a pool connection for the sequence lookup and returns it in finally, even when the
    * lookup throws.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;

      try {
         conn = refPool.getConnection();
         this.newId(conn);
      }
      finally {
         if (conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }

   /**
    * Reads one row ahead: the constructor moves to the first row, and ne records whether a row is
    * waiting to be returned.
    */
   protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;

      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         ne = rs.next();
      }

      @Override
      public boolean hasNext() throws SQLException {
         return ne;
      }

      /**
       * Loads the waiting row, then advances the cursor so ne reflects the next one, and throws
       * NoSuchElementException once the rows run out.
       */
      public Object next() throws SQLException {
         if (this.hasNext()) {
            CenopeIngeRelEstInc myCenopeIngeRelEstInc = new CenopeIngeRelEstInc();
            myCenopeIngeRelEstInc.loadResultSet(rs);
            ne = rs.next();

            return myCenopeIngeRelEstInc;
         }

         throw new NoSuchElementException();
      }

      @Override
      public void close() throws SQLException {
         // The statement is fetched before the result set is closed, because JDBC methods on a
         // closed ResultSet throw SQLException.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
