/*
 * Maps one row of table CENOPE_PTCC_HCO_REL_RIESGOS to an object with six columns. Each column has
 * a value field, a null flag and a modified flag. The setters mark a column as modified, and
 * insert and update build their SQL from only the modified columns. An optimistic lock counter,
 * OPTIMIST_LOCK, is written on every insert and update and is checked in the WHERE clause of
 * update and delete. The read, search and iterator paths load rows through loadResultSet, which
 * clears the modified flags. The count, sum and max/min helpers add the caller's where clause into
 * the SQL text as it is given.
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

public class CenopePtccHcoRelRiesgos {

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_REL_RIESGOS(REL_RIESGOS_HCO,ID_HCO_PERM_TRABAJO,ID_RIESGO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

  private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_REL_RIESGOS WHERE REL_RIESGOS_HCO=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_REL_RIESGOS WHERE REL_RIESGOS_HCO=?";

  /**
   * Key column: update and delete match the row by this value, and read looks it up by it.
   */
  private long relRiesgosHco;

  /**
   * Null flag for the primitive column. A long cannot hold SQL NULL, so the null setter stores 0
   * and raises this flag. A new object starts with every column null and unmodified.
   */
  private boolean relRiesgosHcoNull = true;

  /**
   * Modified flag: insert and update include this column only while the flag is true. Writes and
   * loads clear it.
   */
  private boolean relRiesgosHcoModified = false;

  private long idHcoPermTrabajo;

  private boolean idHcoPermTrabajoNull = true;

  private boolean idHcoPermTrabajoModified = false;

  private long idRiesgo;

  private boolean idRiesgoNull = true;

  private boolean idRiesgoModified = false;

  private String codUsuarioAct;

  private boolean codUsuarioActNull = true;

  private boolean codUsuarioActModified = false;

  private Date fecHorAct;

  private boolean fecHorActNull = true;

  private boolean fecHorActModified = false;

  /**
   * Version counter. Insert sets it to 1, and each successful update moves it forward from 1 up to
   * 99 and then back to 1.
   */
  private long optimistLock;

  private boolean optimistLockNull = true;

  private boolean optimistLockModified = false;

  /**
   * @return long Gets the property relRiesgosHco
   */
  public long getRelRiesgosHco() {
    return relRiesgosHco;
  }

  public void setRelRiesgosHco(long _relRiesgosHco) {
    relRiesgosHco = _relRiesgosHco;
    relRiesgosHcoModified = true;
    relRiesgosHcoNull = false;
  }

  /**
   * Sets the property relRiesgosHco as null
   */
  public void setNullRelRiesgosHco() {
    relRiesgosHco = 0;
    relRiesgosHcoModified = true;
    relRiesgosHcoNull = true;
  }

  /**
   * Adds up the column over the rows that match _where. It delegates to sumByCriteria, which
   * returns 0 when no row matches.
   */
  public static double sumRelRiesgosHco(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "REL_RIESGOS_HCO");
  }

  public boolean isNullRelRiesgosHco() {
    return relRiesgosHcoNull;
  }

  /**
   * @return long Gets the property idHcoPermTrabajo
   */
  public long getIdHcoPermTrabajo() {
    return idHcoPermTrabajo;
  }

  public void setIdHcoPermTrabajo(long _idHcoPermTrabajo) {
    idHcoPermTrabajo = _idHcoPermTrabajo;
    idHcoPermTrabajoModified = true;
    idHcoPermTrabajoNull = false;
  }

  /**
   * Sets the property idHcoPermTrabajo as null
   */
  public void setNullIdHcoPermTrabajo() {
    idHcoPermTrabajo = 0;
    idHcoPermTrabajoModified = true;
    idHcoPermTrabajoNull = true;
  }

  public static double sumIdHcoPermTrabajo(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
  }

  public boolean isNullIdHcoPermTrabajo() {
    return idHcoPermTrabajoNull;
  }

  /**
   * @return long Gets the property idRiesgo
   */
  public long getIdRiesgo() {
    return idRiesgo;
  }

  public void setIdRiesgo(long _idRiesgo) {
    idRiesgo = _idRiesgo;
    idRiesgoModified = true;
    idRiesgoNull = false;
  }

  /**
   * Sets the property idRiesgo as null
   */
  public void setNullIdRiesgo() {
    idRiesgo = 0;
    idRiesgoModified = true;
    idRiesgoNull = true;
  }

  public static double sumIdRiesgo(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_RIESGO");
  }

  public boolean isNullIdRiesgo() {
    return idRiesgoNull;
  }

  /**
   * @return String Gets the property codUsuarioAct
   */

  public String getCodUsuarioAct() {
    // Both a Java null and the literal text "null" come back as an empty string, so callers never
    // receive null here.
    if (codUsuarioAct == null)
      return "";

    if (codUsuarioAct.equals("null"))
      return "";

    return codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // Passing null here has the same effect as setNullCodUsuarioAct.
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
   * Sets the property codUsuarioAct as null
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * @return Date Gets the property fecHorAct
   */

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
    // setFecHorActExtended stores it unchanged.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Sets the property fecHorAct without simplying it. It is like direct access
   * to property.
   * 
   * @param _fecHorAct
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Sets the property fecHorAct as null
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * @return long Gets the property optimistLock
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets the property optimistLock as null
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Makes a copy of this CenopePtccHcoRelRiesgos
   * 
   * @return CenopePtccHcoRelRiesgos
   */
  public CenopePtccHcoRelRiesgos copy() {
    // Copies through the setters, so every column of the copy is marked modified, and an insert of
    // the copy sends all of them.
    CenopePtccHcoRelRiesgos newObj = new CenopePtccHcoRelRiesgos();
    if (relRiesgosHcoNull)
      newObj.setNullRelRiesgosHco();
    else
      newObj.setRelRiesgosHco(getRelRiesgosHco());

    if (idHcoPermTrabajoNull)
      newObj.setNullIdHcoPermTrabajo();
    else
      newObj.setIdHcoPermTrabajo(getIdHcoPermTrabajo());

    if (idRiesgoNull)
      newObj.setNullIdRiesgo();
    else
      newObj.setIdRiesgo(getIdRiesgo());

    if (codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());

    if (fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended(getFecHorAct());

    if (optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update, and after loadResultSet, so the object
   * then counts as matching its row.
   */
  protected void resetModifiedFlags() {
    relRiesgosHcoModified = false;
    idHcoPermTrabajoModified = false;
    idRiesgoModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
  }

  /**
   * Called after delete, so a later insert of the same object writes every column again.
   */
  protected void setModifiedFlags() {
    relRiesgosHcoModified = true;
    idHcoPermTrabajoModified = true;
    idRiesgoModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
  }

  /**
   * Adds CenopePtccHcoRelRiesgos data to database only for modified properties
   * 
   * @param _connection
   */
  public boolean insert(Connection _connection) throws SQLException {
    // Builds the column list and the placeholder list side by side. cFirstTime starts as a space
    // and becomes a comma after the first entry. With only relRiesgosHco and idRiesgo modified,
    // the lists become ' "REL_RIESGOS_HCO","ID_RIESGO","OPTIMIST_LOCK"' and ' ?,?,?'.
    StringBuffer strColumns = new StringBuffer(100);
    StringBuffer strValues = new StringBuffer(18);
    char cFirstTime = ' ';

    if (relRiesgosHcoModified) {
      strColumns.append(cFirstTime).append('"').append("REL_RIESGOS_HCO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idHcoPermTrabajoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_HCO_PERM_TRABAJO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idRiesgoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_RIESGO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is always added, whatever its flag, so the statement has at least one column
    // even when nothing was modified.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(51 + strColumns.length()
        + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_HCO_REL_RIESGOS(").append(strColumns)
        .append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Binding must test the same flags in the same order as the column list above, so that each
      // value lands on its own placeholder. iIndex only moves forward for columns that were
      // included.
      if (relRiesgosHcoModified) {
        if (relRiesgosHcoNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, relRiesgosHco);
        iIndex++;
      }
      if (idHcoPermTrabajoModified) {
        if (idHcoPermTrabajoNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idHcoPermTrabajo);
        iIndex++;
      }
      if (idRiesgoModified) {
        if (idRiesgoNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idRiesgo);
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }

      // A new row always starts at lock value 1. The field is set to match before executeUpdate,
      // so it holds 1 even if the insert then fails.
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      iIndex++;
      ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }
    // The flags are cleared only after executeUpdate returns. If it throws, the flags stay as they
    // were and a retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Adds CenopePtccHcoRelRiesgos data to database
   * 
   * @param _connection
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    // Writes all six columns whatever their modified flags are. Null flags become SQL NULL and the
    // lock is forced to 1.
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (relRiesgosHcoNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, relRiesgosHco);
      iIndex++;
      if (idHcoPermTrabajoNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idHcoPermTrabajo);
      iIndex++;
      if (idRiesgoNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idRiesgo);
      iIndex++;
      if (codUsuarioActNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if (fecHorActNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;

      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      iIndex++;
      ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates modified fields of CenopePtccHcoRelRiesgos
   * 
   * @param _connection
   */
  public boolean update(Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException {
    // Builds the SET list with the same space-then-comma joining that insert uses.
    StringBuffer strSet = new StringBuffer(112);

    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    PreparedStatement psUpdate;
    long lNextOptimistLock = 1;

    if (relRiesgosHcoModified) {
      strSet.append(cFirstTime).append("REL_RIESGOS_HCO").append('=').append('?');
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idHcoPermTrabajoModified) {
      strSet.append(cFirstTime).append("ID_HCO_PERM_TRABAJO").append('=').append('?');
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idRiesgoModified) {
      strSet.append(cFirstTime).append("ID_RIESGO").append('=').append('?');
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append('=').append('?');
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append('=').append('?');
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always set, but it does not count toward hasColumnToUpdate. If only the
    // lock, or nothing, was modified, no SQL runs, the flags stay as they are and the method still
    // returns true.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append('=').append('?');
    cFirstTime = ',';

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_HCO_REL_RIESGOS SET ").append(strSet)
          .append(" WHERE REL_RIESGOS_HCO=? AND OPTIMIST_LOCK=?");
      psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if (relRiesgosHcoModified) {
          if (relRiesgosHcoNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, relRiesgosHco);
          iIndex++;
        }
        if (idHcoPermTrabajoModified) {
          if (idHcoPermTrabajoNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idHcoPermTrabajo);
          iIndex++;
        }
        if (idRiesgoModified) {
          if (idRiesgoNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idRiesgo);
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }

        // The next lock value wraps inside 1 to 99. For example, 5 becomes 6, 98 becomes 99, and
        // 99 becomes 1.
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE clause binds the current field values. If relRiesgosHco was changed through
        // its setter, the row is matched by the new key, and the old lock must still match the
        // stored one.
        psUpdate.setLong(iIndex, relRiesgosHco);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row had this key with this lock value, for example because another
        // writer has already moved the lock on. This is reported as
        // GcgcCorruptedRegisterException.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_PTCC_HCO_REL_RIESGOS");
      } finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      // The local lock moves forward only after the database accepted the update, so a failed
      // update leaves the object able to retry with the old value.
      setOptimistLock(lNextOptimistLock);

      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes CenopePtccHcoRelRiesgos data from database
   * 
   * @param _connection
   */
  public boolean delete(Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      // The delete matches both the key and the lock, so a row changed since it was loaded is not
      // removed, and the exception below is thrown instead.
      ps.setLong(iIndex, relRiesgosHco);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      iIndex++;
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_PTCC_HCO_REL_RIESGOS");
    } finally {
      if (ps != null)
        ps.close();
    }
    setModifiedFlags();

    return true;
  }

  /**
   * Gets CenopePtccHcoRelRiesgos data from database
   * 
   * @param _connection
   */
  public static CenopePtccHcoRelRiesgos read(Connection _connection,
      long _relRiesgosHco) throws SQLException {
    // Returns null when no row has the given key. Otherwise it returns an object whose modified
    // flags are cleared.
    CenopePtccHcoRelRiesgos refCenopePtccHcoRelRiesgos = new CenopePtccHcoRelRiesgos();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _relRiesgosHco);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopePtccHcoRelRiesgos.loadResultSet(rs);
    else
      refCenopePtccHcoRelRiesgos = null;

    ps.close();
    return refCenopePtccHcoRelRiesgos;
  }

  /**
   * Loads one CenopePtccHcoRelRiesgos from a result set
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    // Each getter is followed by wasNull, because the primitive getters return 0 for SQL NULL and
    // only wasNull tells the two apart.
    relRiesgosHco = _rs.getLong("REL_RIESGOS_HCO");
    relRiesgosHcoNull = _rs.wasNull();
    idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
    idHcoPermTrabajoNull = _rs.wasNull();
    idRiesgo = _rs.getLong("ID_RIESGO");
    idRiesgoNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // When the column is not null, getDate is called a second time for the copy. wasNull below
    // then reflects the last of these reads.
    if (_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    // A freshly loaded object counts as unchanged, so an update right after loading runs no SQL.
    resetModifiedFlags();
  }

  /**
   * Gets all the CenopePtccHcoRelRiesgos objects from database accomplishing the
   * condition. The condition to check (a 'where' clause) is passed as a
   * parametera and its syntax is database dependent.
   * 
   * @param _connection
   */
  public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
    // A null or blank _where or _sort is left out. Otherwise the text is put into the query
    // exactly as given, so it must use the database's own syntax and column names.
    String query = "SELECT * FROM CENOPE_PTCC_HCO_REL_RIESGOS ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // load all CenopePtccHcoRelRiesgos objects accomplishing the query in a
    // loop
    Vector<CenopePtccHcoRelRiesgos> myCenopePtccHcoRelRiesgoses = new Vector<CenopePtccHcoRelRiesgos>();

    // Reads the whole result set into memory before closing it. Use searchIterator for large
    // results.
    while (ls_rs.next()) {
      CenopePtccHcoRelRiesgos myCenopePtccHcoRelRiesgos = new CenopePtccHcoRelRiesgos();
      myCenopePtccHcoRelRiesgos.loadResultSet(ls_rs);
      myCenopePtccHcoRelRiesgoses.addElement(myCenopePtccHcoRelRiesgos);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePtccHcoRelRiesgoses;
  }

  /**
   * Wraps an open result set and reads one row ahead. ne says whether a current row is waiting to
   * be returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;

    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moves to the first row at once, so hasNext is correct before next is ever called. An empty
      // result gives false.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row into a new object and then moves forward, so ne always describes the
     * row that the next call would return.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePtccHcoRelRiesgos myCenopePtccHcoRelRiesgos = new CenopePtccHcoRelRiesgos();
        myCenopePtccHcoRelRiesgos.loadResultSet(rs);
        ne = rs.next();
        return myCenopePtccHcoRelRiesgos;
      } else {
        throw new NoSuchElementException();
      }
    }

    /**
     * Closes the statement that produced the result set as well as the result set itself. The
     * caller must call this once iteration ends, because searchIterator leaves both open.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Gets all the CenopePtccHcoRelRiesgos objects from database accomplishing the
   * condition. The restriction to check (a 'where' clause) is passed as a
   * parameter and its syntax is database dependent.
   * 
   * @param _connection
   * @return an iterator
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where,
      String _sort) throws SQLException {
    // Builds the query the same way as search, but returns the rows lazily. The caller owns the
    // open statement until the iterator is closed.
    String query = "SELECT * FROM CENOPE_PTCC_HCO_REL_RIESGOS ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet rs = myStatement.executeQuery(query);
    return new SQLIterator(rs);
  }

  /**
   * Counts the number of objects in the database tha accomplish a 'where'
   * clause passed as a parameter. Its syntax is database dependent
   * 
   * @param _connection
   */
  public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_REL_RIESGOS ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, so the result of next is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  private static double sumByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_REL_RIESGOS ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows is SQL NULL, and getDouble reads that as 0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs any one-argument SQL aggregate named by _function on _columnName. Both are put into the
   * SQL text unchanged.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
      String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName
        + ") AS CALCULATION FROM CENOPE_PTCC_HCO_REL_RIESGOS ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Normalises driver types: BigDecimal becomes Double and Timestamp becomes java.sql.Date.
      // Other types pass through. The result is null when there is no row or the aggregate is SQL
      // NULL.
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof Timestamp)
        obj_result = new Date(((Timestamp) obj_result).getTime());
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Loads a new data ID to this object from a database default generator
   * 
   * @param _connection
   */
  public void newId(Connection _connection) throws SQLException {
    // Takes the next value of sequence CENOPE_SEQ_PTCC_HCO_REL_RIESGO from the default generator,
    // passing this class's name, and stores it through the setter so the key is marked modified
    // and non-null before insert.
    setRelRiesgosHco(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_PTCC_HCO_REL_RIESGO", this.getClass().getName(),
            _connection));
  }

  /**
   * Loads a new data ID to this object from a database default generator
   */
  public void newId() throws SQLException {
    // Borrows a connection from the pool for the sequence call and always returns it in the
    // finally block, even when newId throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }
}
