/*
 * Maps rows of table CENOPE_PTCC_INSTR_SEG, keyed by INSTR_SEG, to objects that keep three things
 * for each column: a value, a null flag and a modified flag. Setters mark a column modified.
 * insert and update then build SQL from only the modified columns, bind values in the same fixed
 * column order used to build the text, and clear the flags afterwards. OPTIMIST_LOCK works as a
 * version counter: inserts store 1, while updates and deletes must match the loaded value, and
 * updates step it forward. Static methods read one row by key, search or iterate with free-form
 * WHERE and ORDER BY text, and compute counts, sums, maxima and minima; newId draws the key from a
 * named sequence.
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

public class CenopePtccInstrSeg {
  //==============================================================
  // SQL querys
  //==============================================================
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_INSTR_SEG(INSTR_SEG,ID_PERM_TRABAJO,ID_DOCUM," +
          "COD_USUARIO_ACT,FEC_HOR_ACT,INCLUIDA_SOLICITANTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the key and the version match, so a row changed by someone else since
   * it was read is left alone and the row count comes back as 0.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_INSTR_SEG WHERE INSTR_SEG=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column of the single row whose key is given; loadResultSet reads the columns by
   * name, so the select order does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_INSTR_SEG WHERE INSTR_SEG=?";
  //==============================================================
  // Field accessors
  //==============================================================
  private long instrSeg;
  /**
   * Each column starts out null and unmodified, so a fresh object's insert writes only the columns
   * that were explicitly set, plus OPTIMIST_LOCK.
   */
  private boolean instrSegNull = true;
  private boolean instrSegModified = false;
  public long getInstrSeg() { return instrSeg; }
  /**
   * Every setter sets the modified flag and clears the null flag. This is what makes the column
   * appear in the next insert or update statement.
   */
  public void setInstrSeg(long _instrSeg) {
      instrSeg = _instrSeg;
      instrSegModified = true;
      instrSegNull = false;
  }
  /**
   * A primitive column has no null value, so the field is zeroed and the separate flag records
   * that SQL NULL must be bound instead.
   */
  public void setNullInstrSeg() {
      instrSeg = 0;
      instrSegModified = true;
      instrSegNull = true;
  }
  /**
   * The sumX helpers delegate to sumByCriteria with a fixed column name; an empty or null where
   * sums the whole table.
   */
  public static double sumInstrSeg(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "INSTR_SEG");
  }
  public boolean isNullInstrSeg() { return instrSegNull; }

  private long idPermTrabajo;
  private boolean idPermTrabajoNull = true;
  private boolean idPermTrabajoModified = false;
  public long getIdPermTrabajo() { return idPermTrabajo; }
  public void setIdPermTrabajo(long _idPermTrabajo) {
      idPermTrabajo = _idPermTrabajo;
      idPermTrabajoModified = true;
      idPermTrabajoNull = false;
  }
  public void setNullIdPermTrabajo() {
      idPermTrabajo = 0;
      idPermTrabajoModified = true;
      idPermTrabajoNull = true;
  }
  public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
  }
  public boolean isNullIdPermTrabajo() { return idPermTrabajoNull; }

  private long idDocum;
  private boolean idDocumNull = true;
  private boolean idDocumModified = false;
  public long getIdDocum() { return idDocum; }
  public void setIdDocum(long _idDocum) {
      idDocum = _idDocum;
      idDocumModified = true;
      idDocumNull = false;
  }
  public void setNullIdDocum() {
      idDocum = 0;
      idDocumModified = true;
      idDocumNull = true;
  }
  public static double sumIdDocum(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_DOCUM");
  }
  public boolean isNullIdDocum() { return idDocumNull; }

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  /**
   * Returns an empty string both for a missing value and for the literal text "null", so callers
   * never see null here; use isNullCodUsuarioAct to tell the cases apart.
   */
  public String getCodUsuarioAct() {
      if (codUsuarioAct == null) { return ""; }
      if (codUsuarioAct.equals("null")) { return ""; }
      return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct) {
      codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      // Unlike the primitive setters, passing null here records the column as null rather than as
      // a value.
      codUsuarioActNull = (_codUsuarioAct == null);
  }
  public void setNullCodUsuarioAct() {
      codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
  }
  public boolean isNullCodUsuarioAct() { return codUsuarioActNull; }

  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  public Date getFecHorAct() { return fecHorAct; }
  public void setFecHorAct(Date _fecHorAct) {
      // The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag is
      // taken from that result rather than from the argument.
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
  }
  /**
   * Stores the date exactly as given, without the helper call made by setFecHorAct; copy uses this
   * variant so the duplicate keeps the same value.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
      fecHorAct = (_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (_fecHorAct == null);
  }
  public void setNullFecHorAct() {
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
  }
  public boolean isNullFecHorAct() { return fecHorActNull; }

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  public long getOptimistLock() { return optimistLock; }
  public void setOptimistLock(long _optimistLock) {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
  }
  public void setNullOptimistLock() {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
  }
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() { return optimistLockNull; }

  /**
   * The database column is numeric; insert and update write true as 1 and false as 0, and
   * loadResultSet reads it back with getBoolean.
   */
  private boolean incluidaSolicitante;
  private boolean incluidaSolicitanteNull = true;
  private boolean incluidaSolicitanteModified = false;
  public boolean getIncluidaSolicitante() { return incluidaSolicitante; }
  public void setIncluidaSolicitante(boolean _incluidaSolicitante) {
      incluidaSolicitante = _incluidaSolicitante;
      incluidaSolicitanteModified = true;
      incluidaSolicitanteNull = false;
  }
  public void setNullIncluidaSolicitante() {
      incluidaSolicitante = false;
      incluidaSolicitanteModified = true;
      incluidaSolicitanteNull = true;
  }
  public static double sumIncluidaSolicitante(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "INCLUIDA_SOLICITANTE");
  }
  public boolean isNullIncluidaSolicitante() { return incluidaSolicitanteNull; }

  /**
   * Each column of the duplicate goes through a setter, so every column of the copy is flagged
   * modified and its insert writes all seven columns. COD_USUARIO_ACT is copied through
   * getCodUsuarioAct, so a stored text "null" arrives as an empty string.
   */
  public CenopePtccInstrSeg copy() {
      CenopePtccInstrSeg newObj = new CenopePtccInstrSeg();
      if (instrSegNull) { newObj.setNullInstrSeg(); } else { newObj.setInstrSeg(getInstrSeg()); }
      if (idPermTrabajoNull) { newObj.setNullIdPermTrabajo(); } else { newObj.setIdPermTrabajo(getIdPermTrabajo()); }
      if (idDocumNull) { newObj.setNullIdDocum(); } else { newObj.setIdDocum(getIdDocum()); }
      if (codUsuarioActNull) { newObj.setNullCodUsuarioAct(); } else { newObj.setCodUsuarioAct(getCodUsuarioAct()); }
      if (fecHorActNull) { newObj.setNullFecHorAct(); } else { newObj.setFecHorActExtended(getFecHorAct()); }
      if (optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(getOptimistLock()); }
      if (incluidaSolicitanteNull) { newObj.setNullIncluidaSolicitante(); } else { newObj.setIncluidaSolicitante(getIncluidaSolicitante()); }
      return newObj;
  }

  /**
   * Called after a successful insert, insertAll, update or load, so that later writes send only
   * what changes from then on.
   */
  protected void resetModifiedFlags() {
      instrSegModified = false;
      idPermTrabajoModified = false;
      idDocumModified = false;
      codUsuarioActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      incluidaSolicitanteModified = false;
  }
  /**
   * Used after delete so that a following insert writes every column, re-creating the whole row
   * rather than only the ones touched since loading.
   */
  protected void setModifiedFlags() {
      instrSegModified = true;
      idPermTrabajoModified = true;
      idDocumModified = true;
      codUsuarioActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      incluidaSolicitanteModified = true;
  }

  /**
  * Inserts the current data object into database. 
  */
  public boolean insert(Connection _connection) throws SQLException {
      // The column list and the placeholder list are built in step: each modified column adds a
      // quoted name and one question mark. The separator starts as a space and becomes a comma
      // after the first entry.
      StringBuffer strColumns = new StringBuffer(112);
      StringBuffer strValues = new StringBuffer(21);
      char cFirstTime = ' ';

      if (instrSegModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("INSTR_SEG");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      if (idPermTrabajoModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("ID_PERM_TRABAJO");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      if (idDocumModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("ID_DOCUM");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      if (codUsuarioActModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("COD_USUARIO_ACT");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      if (fecHorActModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("FEC_HOR_ACT");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      if (incluidaSolicitanteModified) {
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("INCLUIDA_SOLICITANTE");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
      }
      // OPTIMIST_LOCK is always appended last, whatever its modified flag. For example, with only
      // ID_DOCUM and COD_USUARIO_ACT modified, the text becomes INSERT INTO CENOPE_PTCC_INSTR_SEG(
      // "ID_DOCUM","COD_USUARIO_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';

      StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PTCC_INSTR_SEG(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      
      PreparedStatement ps = null;
      // Binding must visit the columns in exactly the order used to build strColumns; iIndex
      // advances only for modified columns, so the positions line up with the placeholders.
      int iIndex = 1;
      try {
		  ps = _connection.prepareStatement(strSentence.toString());
          if (instrSegModified) {
              if (instrSegNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, instrSeg);
              }
              iIndex++;
          }
          if (idPermTrabajoModified) {
              if (idPermTrabajoNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, idPermTrabajo);
              }
              iIndex++;
          }
          if (idDocumModified) {
              if (idDocumNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, idDocum);
              }
              iIndex++;
          }
          if (codUsuarioActModified) {
              if (codUsuarioActNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
                  ps.setString(iIndex, codUsuarioAct);
              }
              iIndex++;
          }
          if (fecHorActModified) {
              if (fecHorActNull) {
                  ps.setNull(iIndex, java.sql.Types.DATE);
              } else {
                  // The date is written as a Timestamp built from its milliseconds, so any time of
                  // day held in fecHorAct reaches the database.
                  ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
              }
              iIndex++;
          }
          if (incluidaSolicitanteModified) {
              if (incluidaSolicitanteNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  if (incluidaSolicitante) {
                      ps.setInt(iIndex, 1);
                  } else {
                      ps.setInt(iIndex, 0);
                  }
              }
              iIndex++;
          }
              // The version always starts at 1 on insert, and the in-memory value is set to match
              // so that a later update or delete on this object targets the new row.
              ps.setLong(iIndex, 1);
              setOptimistLock(1);
          ps.executeUpdate();
      } finally {
		  if (ps != null) ps.close();
      }
      // Flags are cleared only after executeUpdate returns; if it throws, the object keeps its
      // modified flags and the same insert can be retried.
      resetModifiedFlags();
      return true;
  }

  /**
  * Inserts the complete object by specifying all data which are in the class; if you are
  *     providing values retrieved from a database, try to use insert or update,
  *     because those methods send to database only those values modified.<p/>
  * The value for attribute optimistLock is always stored and set as 1.
  */ 
  public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
		  // Binding follows the fixed column order of SQL_INSERT_ALL; null flags still decide
		  // between setNull and a real value, but modified flags are ignored.
		  ps = _connection.prepareStatement(SQL_INSERT_ALL);
              if (instrSegNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, instrSeg);
              }
              iIndex++;
              if (idPermTrabajoNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, idPermTrabajo);
              }
              iIndex++;
              if (idDocumNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, idDocum);
              }
              iIndex++;
              if (codUsuarioActNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
                  ps.setString(iIndex, codUsuarioAct);
              }
              iIndex++;
              if (fecHorActNull) {
                  ps.setNull(iIndex, java.sql.Types.DATE);
              } else {
                  ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
              }
              iIndex++;
              if (incluidaSolicitanteNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setInt(iIndex, incluidaSolicitante?1:0);
              }
              iIndex++;
              ps.setLong(iIndex, 1);
              setOptimistLock(1);
        ps.executeUpdate();
      } finally {
		  if (ps != null) ps.close();
      }
      
      resetModifiedFlags();
      return true;
  }

  /**
  * Updates the changes into the database; this method performs an optimistic lock
  * because it will increase by one the current value of the field
  * optimistLock (wrapping back to 1 after 99).
  */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
      StringBuffer strSet = new StringBuffer(126);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Defaults to 1 and is recomputed just before binding; it becomes the stored version only
      // after the row count confirms the update.
      long lNextOptimistLock = 1;
      
      cFirstTime = ' ';
      if (instrSegModified) {
          strSet.append(cFirstTime);
          strSet.append("INSTR_SEG");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      if (idPermTrabajoModified) {
          strSet.append(cFirstTime);
          strSet.append("ID_PERM_TRABAJO");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      if (idDocumModified) {
          strSet.append(cFirstTime);
          strSet.append("ID_DOCUM");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      if (codUsuarioActModified) {
          strSet.append(cFirstTime);
          strSet.append("COD_USUARIO_ACT");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      if (fecHorActModified) {
          strSet.append(cFirstTime);
          strSet.append("FEC_HOR_ACT");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      if (incluidaSolicitanteModified) {
          strSet.append(cFirstTime);
          strSet.append("INCLUIDA_SOLICITANTE");
          strSet.append("=");
          strSet.append("?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
      }
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=");
      strSet.append("?");

      // When no data column is modified, no statement is executed, the version stays as it is, and
      // the method still returns true.
      if (hasColumnToUpdate) {      
          StringBuffer strSentence = new StringBuffer(71 + strSet.length());
          strSentence.append("UPDATE CENOPE_PTCC_INSTR_SEG SET ");
          strSentence.append(strSet);
          // Matching on the loaded version makes the update fail instead of overwriting a row
          // whose OPTIMIST_LOCK has moved on since this object read it.
          strSentence.append(" WHERE INSTR_SEG=? AND OPTIMIST_LOCK=?");

          PreparedStatement psUpdate = null;
          int iIndex = 1;
          
          try {
              psUpdate = _connection.prepareStatement(strSentence.toString());
              if (instrSegModified) {
                  if (instrSegNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                  } else {
                      psUpdate.setLong(iIndex, instrSeg);
                  }
                  iIndex++;
              }
              if (idPermTrabajoModified) {
                  if (idPermTrabajoNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                  } else {
                      psUpdate.setLong(iIndex, idPermTrabajo);
                  }
                  iIndex++;
              }
              if (idDocumModified) {
                  if (idDocumNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                  } else {
                      psUpdate.setLong(iIndex, idDocum);
                  }
                  iIndex++;
              }
              if (codUsuarioActModified) {
                  if (codUsuarioActNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                  } else {
                      psUpdate.setString(iIndex, codUsuarioAct);
                  }
                  iIndex++;
              }
              if (fecHorActModified) {
                  if (fecHorActNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.DATE);
                  } else {
                      psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                  }
                  iIndex++;
              }
              if (incluidaSolicitanteModified) {
                  if (incluidaSolicitanteNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                  } else {
                      if (incluidaSolicitante) {
                          psUpdate.setInt(iIndex, 1);
                      } else {
                          psUpdate.setInt(iIndex, 0);
                      }
                  }
                  iIndex++;
              }

              // The version cycles within 1 to 99. For example, 5 becomes 6, 99 becomes 1, and a
              // loaded value above 99 also restarts at 1.
              if (optimistLock < 99) {
                  lNextOptimistLock = optimistLock+1;
              } else {
                  lNextOptimistLock = 1;
              }
              psUpdate.setLong(iIndex, lNextOptimistLock);
              iIndex++;

                  
              // The key bound in the WHERE clause is the current in-memory instrSeg field, and the
              // version is the value held before this update.
              psUpdate.setLong(iIndex, instrSeg);
              iIndex++;
          
          psUpdate.setLong(iIndex, optimistLock);
              // Zero affected rows means the key is gone or the version no longer matches; the
              // exception leaves the in-memory version and flags unchanged.
              if (psUpdate.executeUpdate() == 0) {
                  throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INSTR_SEG");
              }
          } finally {
              if (psUpdate != null) psUpdate.close();
          }
          
          // Only after success does the object take the new version, so a second update from the
          // same object matches the row it just wrote.
          setOptimistLock(lNextOptimistLock);
          resetModifiedFlags();
      }
      return true;
  }

  /**
  * Removes the information from the table by performing an optimistic lock;
  * operation will not succeed if the current OPTIMIST_LOCK doesn't match with the
  * value in the database.
  */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
          ps = _connection.prepareStatement(SQL_DELETE);
          // Only the key and the loaded version are bound; other columns play no part in choosing
          // the row.
          ps.setLong(iIndex, instrSeg);
          iIndex++;
          ps.setLong(iIndex, optimistLock);
          if (ps.executeUpdate() == 0) {
              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INSTR_SEG");
          }
      } finally {
          if (ps != null) ps.close();
      }
      
      // After a successful delete all columns are flagged modified, so calling insert on the same
      // object writes the full row back.
      setModifiedFlags();
      return true;
  }

  /**
  * Retrieves information from data base into the resulting class; returns null
  * when no row matches the given key.
  */
  public static CenopePtccInstrSeg read(Connection _connection, long _instrSeg) throws SQLException {
      // A new object is filled from the first matching row; when no row matches, null is returned
      // instead of an empty object.
      CenopePtccInstrSeg refCenopePtccInstrSeg = new CenopePtccInstrSeg();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
          ps.setLong(iIndex, _instrSeg);
          iIndex++;
          ResultSet rs = ps.executeQuery();
              if (rs.next()) {
                  refCenopePtccInstrSeg.loadResultSet(rs);
              } else {
                  refCenopePtccInstrSeg = null;
              }
          ps.close();
      return refCenopePtccInstrSeg;
  }

  /**
  * Loads data into this class directly from a database resultset
  */
  public void loadResultSet(ResultSet _rs) throws SQLException {
      // Each getter is followed by wasNull, because getLong returns 0 and getBoolean false for SQL
      // NULL; the null flags are what distinguish a real zero.
      instrSeg = _rs.getLong("INSTR_SEG");
      instrSegNull = _rs.wasNull();
      idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
      idPermTrabajoNull = _rs.wasNull();
      idDocum = _rs.getLong("ID_DOCUM");
      idDocumNull = _rs.wasNull();
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();
      // The date is copied into a new java.sql.Date from its milliseconds. wasNull then refers to
      // the last getDate call, which keeps fecHorActNull in step with the column.
      if (_rs.getDate("FEC_HOR_ACT") != null) {
          fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      } else {
          fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      incluidaSolicitante = _rs.getBoolean("INCLUIDA_SOLICITANTE");
      incluidaSolicitanteNull = _rs.wasNull();
      // Loaded values count as already stored, so an update right after loading writes only the
      // columns changed later.
      resetModifiedFlags();
  }

  //==============================================================
  // Queries
  //==============================================================
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      // The where and sort texts are inserted as given; blank or null parts are left out, so
      // search(c, null, null) returns every row in database order.
      String query = "SELECT * FROM CENOPE_PTCC_INSTR_SEG ";
      if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopePtccInstrSeges = new Vector();
      // Every row is turned into a separate object; with no matching rows the result is an empty
      // Vector, not null.
      while (ls_rs.next()) {
          CenopePtccInstrSeg myCenopePtccInstrSeg = new CenopePtccInstrSeg();
          myCenopePtccInstrSeg.loadResultSet(ls_rs);
          myCenopePtccInstrSeges.addElement(myCenopePtccInstrSeg);
      }
      ls_rs.close();
      myStatement.close();
      return (myCenopePtccInstrSeges);
  }

  /**
   * Unlike search, the statement and result set stay open so rows are loaded one at a time; the
   * caller must call close on the returned iterator to release them.
   */
  public static ISQLIterator searchIterator(Connection _connection,
                                            String     _where,
                                            String     _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PTCC_INSTR_SEG ";

      if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePtccInstrSeges = new SQLIterator(ls_rs);

      return itCenopePtccInstrSeges;
  }

  /**
   * COUNT always yields one row, so the unconditional next is enough; an empty match gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_INSTR_SEG ";
      if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return (ll_recordCount);

  }

  /**
   * The column name is pasted into the SELECT. When no rows match, SUM yields SQL NULL, which
   * getDouble turns into 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_INSTR_SEG ";
      if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return (ld_sumatory);

  }

  /**
   * The function name and column name are pasted into the query text, so any aggregate accepted by
   * the database can be used; the result is null if no row comes back or the aggregate is NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_INSTR_SEG ";
      if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
          // SQL aggregate functions return different data types depending on the type of the applied field,
          // so the result is read as Object and then converted: BigDecimal to Double, Timestamp to Date.
          obj_result = ls_rs.getObject("CALCULATION");
          if (obj_result instanceof BigDecimal)  {
              // The BigDecimal to Double step means numeric maxima and minima reach callers as
              // Double, for example 42 read as 42.0.
              obj_result = new Double(((BigDecimal) obj_result).doubleValue());
          } else if (obj_result instanceof Timestamp) {
              // Timestamps come back as java.sql.Date built from the same milliseconds, which
              // matches the type this class uses for FEC_HOR_ACT.
              obj_result = new Date(((Timestamp) obj_result).getTime());
          }
      }
      ls_rs.close();
      myStatement.close();
      return (obj_result);
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Draws the next value of sequence cenope_seq_ptcc_instr_seg from the default generator, passing
   * this class's name, and stores it through setInstrSeg, so the key is flagged modified for the
   * next insert.
   */
  public void newId(Connection _c) throws SQLException {
      setInstrSeg(SequenceGeneratorManager.getInstance().
                                          getDefaultGenerator().
										  getSequence("cenope_seq_ptcc_instr_seg", this.getClass().getName(), _c));
  }

  /**
   * Variant for callers without a connection: it borrows one from the shared Pool and always
   * returns it in the finally block, even when the sequence call fails.
   */
  public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
          conn = refPool.getConnection();
          newId(conn);
      } finally {
          if (conn != null) refPool.freeConnection(conn);
      }
  }

  //==============================================================
  // Inner class
  //==============================================================
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
        rs = _rs;
        // Moving to the first row here means an empty result makes hasNext false immediately.
        ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException {
        return ne;
    }

    /**
     * Builds the object from the current row, then advances, so the next hasNext reflects the
     * following row; calling past the end throws NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException {
      if (hasNext()) {

          CenopePtccInstrSeg myCenopePtccInstrSeg = new CenopePtccInstrSeg();
          myCenopePtccInstrSeg.loadResultSet(rs);
          ne = rs.next();

          return myCenopePtccInstrSeg;

      } else {
          throw new NoSuchElementException();
      }
    }

    public void close() throws java.sql.SQLException {
        // The statement is fetched before the result set is closed, and then both are closed,
        // releasing what searchIterator left open.
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
  }

}
