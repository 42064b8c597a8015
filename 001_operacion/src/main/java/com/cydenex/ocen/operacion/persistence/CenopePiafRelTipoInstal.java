/*
 * Maps one row of CENOPE_PIAF_REL_TIPO_INSTAL onto an object that keeps three things for each of
 * its eight columns: the value, a modified flag and a null flag. Setters mark a column modified.
 * insert and update turn only the modified columns into SQL, while insertAll writes every column,
 * and a successful write clears the flags again. OPTIMIST_LOCK works as a version number: inserts
 * start it at 1, and update and delete match the row on id plus the stored lock and throw
 * GcgcCorruptedRegisterException when nothing matches. Static readers build objects through
 * loadResultSet, one by id, all at once into a Vector, or lazily through SQLIterator, and newId
 * draws the key from a database sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence for the table CENOPE_PIAF_REL_TIPO_INSTAL.
 */
public class CenopePiafRelTipoInstal {

  /**
   * INSERT ALL header.
   */
  private static final String SQL_INSERT_ALL;

  /**
   * DELETE header.
   */
  private static final String SQL_DELETE;

  /**
   * READ header.
   */
  private static final String SQL_READ;

  /**
   * Get the ID_REL_TIPO_INSTAL
   * @return Returns the ID_REL_TIPO_INSTAL. 
   */
  public long getIdRelTipoInstal() {
  	return idRelTipoInstal;
  }

  /**
   * Set the ID_REL_TIPO_INSTAL
   * @param _idRelTipoInstal The ID_REL_TIPO_INSTAL to set.
   */
  public void setIdRelTipoInstal(long _idRelTipoInstal) {
    // Marks the column for the next insert or update and clears the null flag, so a set value of 0
    // is written as 0, not NULL.
    this.idRelTipoInstal = _idRelTipoInstal;
    this.idRelTipoInstalModified = true;
    this.idRelTipoInstalNull = false;
  }

  /**
   * Set the ID_REL_TIPO_INSTAL to null
   */
  public void setNullIdRelTipoInstal() {
    // Zero is only a placeholder here; the null flag is what makes insert and update bind SQL NULL
    // for this column.
    this.idRelTipoInstal = 0L;
    this.idRelTipoInstalModified = true;
    this.idRelTipoInstalNull = true;
  }

  /**
   * Sums the column over the rows matching the raw WHERE text; sumByCriteria explains the no-row
   * case.
   */
  public static double sumIdRelTipoInstal(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_REL_TIPO_INSTAL");
  }

  /**
   * Gets if the field ID_REL_TIPO_INSTAL is null
   * @return True if ID_REL_TIPO_INSTAL is null
   */
  public boolean isNullIdRelTipoInstal() {
     return idRelTipoInstalNull;
  }

  /**
   * Every column has this trio: the value, a flag telling insert and update to include it, and a
   * null flag that starts true. A new object therefore reads as all-NULL until a setter or
   * loadResultSet runs.
   */
  private long idRelTipoInstal;
  private boolean idRelTipoInstalModified;
  private boolean idRelTipoInstalNull = true;

  /**
   * Get the COD_TIPO_INSTAL_PIAF
   * @return Returns the COD_TIPO_INSTAL_PIAF. 
   */
  public String getCodTipoInstalPiaf() {
  	// A Java null and the literal text "null" both come back as an empty string, so callers must
  	// use isNullCodTipoInstalPiaf to tell a NULL column from an empty one.
  	if ( codTipoInstalPiaf == null)
      return "";
    if (codTipoInstalPiaf.equals("null"))
      return "";
    return codTipoInstalPiaf;
  }

  /**
   * Set the COD_TIPO_INSTAL_PIAF
   * @param _codTipoInstalPiaf The COD_TIPO_INSTAL_PIAF to set.
   */
  public void setCodTipoInstalPiaf(String _codTipoInstalPiaf) {
    this.codTipoInstalPiaf = _codTipoInstalPiaf;
    this.codTipoInstalPiafModified = true;
    // The null flag follows the argument, so passing null here has the same effect as
    // setNullCodTipoInstalPiaf.
    this.codTipoInstalPiafNull = (this.codTipoInstalPiaf == null);
  }

  /**
   * Set the COD_TIPO_INSTAL_PIAF to null
   */
  public void setNullCodTipoInstalPiaf() {
    this.codTipoInstalPiaf = null;
    this.codTipoInstalPiafModified = true;
    this.codTipoInstalPiafNull = true;
  }

  /**
   * Gets if the field COD_TIPO_INSTAL_PIAF is null
   * @return True if COD_TIPO_INSTAL_PIAF is null
   */
  public boolean isNullCodTipoInstalPiaf() {
     return codTipoInstalPiafNull;
  }

  private String codTipoInstalPiaf;
  private boolean codTipoInstalPiafModified;
  private boolean codTipoInstalPiafNull = true;

  /**
   * Get the COD_TIPO_INSTAL
   * @return Returns the COD_TIPO_INSTAL. 
   */
  public String getCodTipoInstal() {
  	// Same rule as getCodTipoInstalPiaf: a null value or the text "null" reads as "".
  	if ( codTipoInstal == null)
      return "";
    if (codTipoInstal.equals("null"))
      return "";
    return codTipoInstal;
  }

  /**
   * Set the COD_TIPO_INSTAL
   * @param _codTipoInstal The COD_TIPO_INSTAL to set.
   */
  public void setCodTipoInstal(String _codTipoInstal) {
    this.codTipoInstal = _codTipoInstal;
    this.codTipoInstalModified = true;
    this.codTipoInstalNull = (this.codTipoInstal == null);
  }

  /**
   * Set the COD_TIPO_INSTAL to null
   */
  public void setNullCodTipoInstal() {
    this.codTipoInstal = null;
    this.codTipoInstalModified = true;
    this.codTipoInstalNull = true;
  }

  /**
   * Gets if the field COD_TIPO_INSTAL is null
   * @return True if COD_TIPO_INSTAL is null
   */
  public boolean isNullCodTipoInstal() {
     return codTipoInstalNull;
  }

  private String codTipoInstal;
  private boolean codTipoInstalModified;
  private boolean codTipoInstalNull = true;

  /**
   * Get the CREATE_DATE
   * @return Returns the CREATE_DATE. 
   */
  public Date getCreateDate() {
  	// Returns the stored reference itself, which keeps any time part given through
  	// setCreateDateExtended or copy.
  	return createDate;
  }

  /**
   * Set the CREATE_DATE
   * @param _createDate The CREATE_DATE to set.
   */
  public void setCreateDate(Date _createDate) {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag is
    // computed from what that call returns, not from the argument. setCreateDateExtended stores
    // the value unchanged instead.
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /**
   * Set the CREATE_DATE with time included
   * @param _createDate The CREATE_DATE to set.
   */
  public void setCreateDateExtended(Date _createDate) {
    // copy uses this variant so that the copy keeps exactly the stored date.
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /**
   * Set the CREATE_DATE to null
   */
  public void setNullCreateDate() {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  /**
   * Gets if the field CREATE_DATE is null
   * @return True if CREATE_DATE is null
   */
  public boolean isNullCreateDate() {
     return createDateNull;
  }

  private Date createDate;
  private boolean createDateModified;
  private boolean createDateNull = true;

  /**
   * Get the UPDATE_DATE
   * @return Returns the UPDATE_DATE. 
   */
  public Date getUpdateDate() {
  	return updateDate;
  }

  /**
   * Set the UPDATE_DATE
   * @param _updateDate The UPDATE_DATE to set.
   */
  public void setUpdateDate(Date _updateDate) {
    // Same handling as setCreateDate: the value goes through simpleDateWithoutTime, and the null
    // flag follows the result.
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  /**
   * Set the UPDATE_DATE with time included
   * @param _updateDate The UPDATE_DATE to set.
   */
  public void setUpdateDateExtended(Date _updateDate) {
    this.updateDate = _updateDate;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  /**
   * Set the UPDATE_DATE to null
   */
  public void setNullUpdateDate() {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  /**
   * Gets if the field UPDATE_DATE is null
   * @return True if UPDATE_DATE is null
   */
  public boolean isNullUpdateDate() {
     return updateDateNull;
  }

  private Date updateDate;
  private boolean updateDateModified;
  private boolean updateDateNull = true;

  /**
   * Get the UPDATE_PROGRAM
   * @return Returns the UPDATE_PROGRAM. 
   */
  public String getUpdateProgram() {
  	if ( updateProgram == null)
      return "";
    if (updateProgram.equals("null"))
      return "";
    return updateProgram;
  }

  /**
   * Set the UPDATE_PROGRAM
   * @param _updateProgram The UPDATE_PROGRAM to set.
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null);
  }

  /**
   * Set the UPDATE_PROGRAM to null
   */
  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  /**
   * Gets if the field UPDATE_PROGRAM is null
   * @return True if UPDATE_PROGRAM is null
   */
  public boolean isNullUpdateProgram() {
     return updateProgramNull;
  }

  private String updateProgram;
  private boolean updateProgramModified;
  private boolean updateProgramNull = true;

  /**
   * Get the UPDATE_USER
   * @return Returns the UPDATE_USER. 
   */
  public String getUpdateUser() {
  	if ( updateUser == null)
      return "";
    if (updateUser.equals("null"))
      return "";
    return updateUser;
  }

  /**
   * Set the UPDATE_USER
   * @param _updateUser The UPDATE_USER to set.
   */
  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null);
  }

  /**
   * Set the UPDATE_USER to null
   */
  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  /**
   * Gets if the field UPDATE_USER is null
   * @return True if UPDATE_USER is null
   */
  public boolean isNullUpdateUser() {
     return updateUserNull;
  }

  private String updateUser;
  private boolean updateUserModified;
  private boolean updateUserNull = true;

  /**
   * Get the OPTIMIST_LOCK
   * @return Returns the OPTIMIST_LOCK. 
   */
  public long getOptimistLock() {
  	return optimistLock;
  }

  /**
   * Set the OPTIMIST_LOCK
   * @param _optimistLock The OPTIMIST_LOCK to set.
   */
  public void setOptimistLock(long _optimistLock) {
    // insert and insertAll ignore this value and always write 1. update binds it as the expected
    // lock in its WHERE clause.
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  /**
   * Set the OPTIMIST_LOCK to null
   */
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Delegates to sumByCriteria with the lock column; it returns 0 when no row matches.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Gets if the field OPTIMIST_LOCK is null
   * @return True if OPTIMIST_LOCK is null
   */
  public boolean isNullOptimistLock() {
     return optimistLockNull;
  }

  private long optimistLock;
  private boolean optimistLockModified;
  private boolean optimistLockNull = true;

  /**
   * Builds a new object by calling the matching setter or setNull for each column, so every column
   * of the copy is flagged modified and an insert of it names all eight. String values go through
   * the getters, so a stored text "null" reaches the copy as "". Dates use the Extended setters,
   * so no time part is dropped.
   */
  public CenopePiafRelTipoInstal copy() {
    CenopePiafRelTipoInstal newObj = new CenopePiafRelTipoInstal();
    if (idRelTipoInstalNull)
      newObj.setNullIdRelTipoInstal();
    else
      newObj.setIdRelTipoInstal(getIdRelTipoInstal());
    if (codTipoInstalPiafNull)
      newObj.setNullCodTipoInstalPiaf();
    else
      newObj.setCodTipoInstalPiaf(getCodTipoInstalPiaf());
    if (codTipoInstalNull)
      newObj.setNullCodTipoInstal();
    else
      newObj.setCodTipoInstal(getCodTipoInstal());
    if (createDateNull)
      newObj.setNullCreateDate();
    else
      newObj.setCreateDateExtended(getCreateDate());
    if (updateDateNull)
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDateExtended(getUpdateDate());
    if (updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(getUpdateProgram());
    if (updateUserNull)
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(getUpdateUser());
    if (optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    return newObj;
  }

  /**
   * Resets the flags of modified fields
   */
  protected void resetModifiedFlags()
  {
    // Called after each successful write and after loadResultSet. The object then matches its row,
    // and an update with no setter calls in between runs no SQL.
    this.idRelTipoInstalModified = false;
    this.codTipoInstalPiafModified = false;
    this.codTipoInstalModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.optimistLockModified = false;
  }//resetModifiedFlags

  /**
   * Sets the flags of modified fields
   */
  protected void setModifiedFlags() {
    // Used after delete, so inserting the same object again would name all eight columns.
    this.idRelTipoInstalModified = true;
    this.codTipoInstalPiafModified = true;
    this.codTipoInstalModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.optimistLockModified = true;
  }//setModifiedFlags

  /**
   * Insert only if flag is true
   */
  public boolean insert(Connection _connection) throws SQLException  {
    // These capacities are starting sizes only. 137 is exactly the length of all eight quoted
    // column names with one separator each, so the column buffer never has to grow.
    StringBuffer strColumns = new StringBuffer(137);
    StringBuffer strValues = new StringBuffer(24);
    // Starts as a space so the first column gets no leading comma; each included column switches
    // it to ','.
    char cFirstTime=' '; //For comma control
    // Example: if only COD_TIPO_INSTAL and UPDATE_USER were set, the text becomes INSERT INTO
    // CENOPE_PIAF_REL_TIPO_INSTAL( "COD_TIPO_INSTAL","UPDATE_USER","OPTIMIST_LOCK") VALUES (
    // ?,?,?). Unmodified columns are left out of the statement entirely.
    if (this.idRelTipoInstalModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_REL_TIPO_INSTAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.codTipoInstalPiafModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_INSTAL_PIAF");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.codTipoInstalModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_INSTAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (this.updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    // OPTIMIST_LOCK is added whatever its flag says, so every inserted row starts at lock 1.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
    // 51 is the length of the fixed SQL text that surrounds the two lists.
    StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PIAF_REL_TIPO_INSTAL(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // iIndex is the 1-based JDBC parameter position and advances only for columns that were
    // listed.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Parameters must be bound in the same order, and under the same flags, as the columns were
      // listed above. Otherwise the values land in the wrong columns.
      if (this.idRelTipoInstalModified) {
        if (this.idRelTipoInstalNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idRelTipoInstal);
        iIndex++;
      }
      if (this.codTipoInstalPiafModified) {
        if (this.codTipoInstalPiafNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.codTipoInstalPiaf);
        iIndex++;
      }
      if (this.codTipoInstalModified) {
        if (this.codTipoInstalNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.codTipoInstal);
        iIndex++;
      }
      // Dates are bound as timestamps built from getTime, so a time part kept by the Extended
      // setters reaches the database.
      if (this.createDateModified) {
        if (this.createDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
        iIndex++;
      }
      if (this.updateDateModified) {
        if (this.updateDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
        iIndex++;
      }
      if (this.updateProgramModified) {
        if (this.updateProgramNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.updateProgram);
        iIndex++;
      }
      if (this.updateUserModified) {
        if (this.updateUserNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.updateUser);
        iIndex++;
      }
      // The lock is set in memory before executeUpdate runs. If the statement throws, the
      // exception propagates with the modified flags still set while getOptimistLock already
      // returns 1.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally {
      if (ps != null)
        ps.close();
    }
    // Reached only after executeUpdate succeeds; on failure the method throws, so it never returns
    // false.
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts all fields
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      // Binds all eight parameters in the fixed column order of SQL_INSERT_ALL and ignores the
      // modified flags. The null flags still choose NULL.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (this.idRelTipoInstalNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idRelTipoInstal);
      iIndex++;
      if (this.codTipoInstalPiafNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.codTipoInstalPiaf);
      iIndex++;
      if (this.codTipoInstalNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.codTipoInstal);
      iIndex++;
      if (this.createDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
      iIndex++;
      if (this.updateDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
      iIndex++;
      if (this.updateProgramNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.updateProgram);
      iIndex++;
      if (this.updateUserNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.updateUser);
      iIndex++;
      // As in insert, the lock parameter is always 1 whatever the field holds.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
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
   * Updates the table only if one of flags is true
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(153);
    char cFirstTime = ' '; //For comma control
    // Only the seven data columns set this; a change to OPTIMIST_LOCK alone does not count.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if (this.idRelTipoInstalModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_REL_TIPO_INSTAL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codTipoInstalPiafModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_INSTAL_PIAF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codTipoInstalModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_INSTAL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock column is always part of SET, so every update moves the row to its next lock value.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // When nothing but the lock is modified, no SQL runs, the flags are kept and true is still
    // returned.
    if (hasColumnToUpdate) {
      // 86 is the length of the fixed UPDATE prefix plus the WHERE suffix.
      StringBuffer strSentence = new StringBuffer(86 + strSet.length());
      strSentence.append("UPDATE CENOPE_PIAF_REL_TIPO_INSTAL SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_REL_TIPO_INSTAL=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (this.idRelTipoInstalModified) {
          if (this.idRelTipoInstalNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idRelTipoInstal);
          iIndex++;
        }
        if (this.codTipoInstalPiafModified) {
          if (this.codTipoInstalPiafNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codTipoInstalPiaf);
          iIndex++;
        }
        if (this.codTipoInstalModified) {
          if (this.codTipoInstalNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codTipoInstal);
          iIndex++;
        }
        if (this.createDateModified) {
          if (this.createDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
          iIndex++;
        }
        if (this.updateDateModified) {
          if (this.updateDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
          iIndex++;
        }
        if (this.updateProgramModified) {
          if (this.updateProgramNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.updateProgram);
          iIndex++;
        }
        if (this.updateUserModified) {
          if (this.updateUserNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.updateUser);
          iIndex++;
        }
        // The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any larger value
        // wraps to 1.
        if (this.optimistLock < 99L)
          lNextOptimistLock = this.optimistLock + 1L;
        else
          lNextOptimistLock = 1L;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE binds the current in-memory id, so after setIdRelTipoInstal the row is matched
        // by its new value. The old lock is bound last.
        psUpdate.setLong(iIndex, this.idRelTipoInstal);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means the id is gone or another writer has changed the lock since this object
        // read it. The object is left unchanged in that case.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_REL_TIPO_INSTAL");
      }
      finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      // The new lock is stored only after a successful update. Clearing the flags next also clears
      // the modified flag that setOptimistLock just raised.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    } 
    return true;
  }

  /**
   * Deletes the row matching the in-memory id and lock, and throws GcgcCorruptedRegisterException
   * when none matches. Afterwards every column is flagged modified, so insert would write the
   * whole object back.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idRelTipoInstal);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_REL_TIPO_INSTAL");
    }
    finally {
      if (ps != null)
        ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns the row with the given id as a fresh object with no pending changes, or null when no
   * row matches; only the first row returned is read.
   */
  public static CenopePiafRelTipoInstal read(Connection _connection, long _idRelTipoInstal) throws SQLException {
    CenopePiafRelTipoInstal refCenopePiafRelTipoInstal = new CenopePiafRelTipoInstal();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idRelTipoInstal);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopePiafRelTipoInstal.loadResultSet(rs);
    else
      refCenopePiafRelTipoInstal = null;
    // Closing the statement also closes its ResultSet, per JDBC.
    ps.close();
    return refCenopePiafRelTipoInstal;
  }

  /**
   * Copies the row the caller has positioned _rs on, reading columns by name. Each wasNull check
   * must follow directly after the get of its own column, or it reports the wrong column.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    this.idRelTipoInstal = _rs.getLong("ID_REL_TIPO_INSTAL");
    this.idRelTipoInstalNull = _rs.wasNull();
    this.codTipoInstalPiaf = _rs.getString("COD_TIPO_INSTAL_PIAF");
    this.codTipoInstalPiafNull = _rs.wasNull();
    this.codTipoInstal = _rs.getString("COD_TIPO_INSTAL");
    this.codTipoInstalNull = _rs.wasNull();
    // getDate is called twice here, and the wasNull below reflects the second call. The value is
    // rebuilt as a java.sql.Date from its milliseconds.
    if (_rs.getDate("CREATE_DATE") != null)
      this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      this.createDate = null;
    this.createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null)
      this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      this.updateDate = null;
    this.updateDateNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    // A freshly loaded object carries no pending changes.
    resetModifiedFlags();
  }//loadResultSet

  /**
   * _where and _sort are appended verbatim after WHERE and ORDER BY, and a null or blank value
   * drops its clause. All matching rows are loaded into the Vector before the statement is closed.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
   String query = "SELECT * FROM CENOPE_PIAF_REL_TIPO_INSTAL ";
   if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
   if (_sort != null && _sort.trim().length()>0) 
     query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePiafRelTipoInstales = new Vector();
    while (ls_rs.next()) {
      CenopePiafRelTipoInstal myCenopePiafRelTipoInstal  = new CenopePiafRelTipoInstal();
      myCenopePiafRelTipoInstal.loadResultSet(ls_rs);
      myCenopePiafRelTipoInstales.addElement(myCenopePiafRelTipoInstal);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopePiafRelTipoInstales;
  }

  /**
   * Runs the same query as search but loads rows one at a time through SQLIterator. The statement
   * stays open until the iterator's close is called.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
   String query = "SELECT * FROM CENOPE_PIAF_REL_TIPO_INSTAL ";
   if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
   if (_sort != null && _sort.trim().length()>0) 
     query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePiafRelTipoInstales = new SQLIterator(ls_rs);
    return itCenopePiafRelTipoInstales;
  }

  /**
   * COUNT(*) always yields one row, so the result of next is not checked.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
   String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PIAF_REL_TIPO_INSTAL ";
   if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Only the two sum methods call this, each with a fixed column name. When no row matches, SUM
   * yields SQL NULL and getDouble turns that into 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
   String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PIAF_REL_TIPO_INSTAL ";
   if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * _function and _columnName are placed into the SQL text as given, so any aggregate the database
   * accepts works here.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PIAF_REL_TIPO_INSTAL ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // BigDecimal results become Double, and Timestamp results become java.sql.Date with the same
      // milliseconds. Other types pass through unchanged, and null is returned when there is no
      // row or the aggregate is NULL.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns the largest value of the named column under the criteria, converted as
   * functionByCriteria does.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Same as maxByCriteria, using MIN.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Reads one row ahead: ne records whether rs is positioned on a row not yet handed out.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // The first row is fetched here, so an empty result makes hasNext false at once.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Builds an object from the current row and then advances the cursor; past the end it throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePiafRelTipoInstal myCenopePiafRelTipoInstal = new CenopePiafRelTipoInstal();
        myCenopePiafRelTipoInstal.loadResultSet(rs);
        ne = rs.next();
        return myCenopePiafRelTipoInstal;
      }
      else throw new NoSuchElementException();
    }

    /**
     * Closes both the result set and the statement that produced it, which searchIterator leaves
     * open.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Asks the default generator for the next value of the sequence CENOPE_SEQ_PIAF_REL_TIPO_INST,
   * passing this class name. The value is stored as the id and flagged for the next insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdRelTipoInstal(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PIAF_REL_TIPO_INST", getClass().getName(), _connection));
  }

  public void newId() throws SQLException {
    // Borrows a pooled connection just for the sequence call and hands it back in finally, even
    // when newId throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

  static {
    // Fills the final SQL constants once per class load. insertAll binds its eight placeholders in
    // exactly this column order.
    SQL_INSERT_ALL = "INSERT INTO CENOPE_PIAF_REL_TIPO_INSTAL(ID_REL_TIPO_INSTAL,COD_TIPO_INSTAL_PIAF,COD_TIPO_INSTAL,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    SQL_DELETE = "DELETE FROM CENOPE_PIAF_REL_TIPO_INSTAL WHERE ID_REL_TIPO_INSTAL=? AND OPTIMIST_LOCK=?";
    SQL_READ = "SELECT * FROM CENOPE_PIAF_REL_TIPO_INSTAL WHERE ID_REL_TIPO_INSTAL=?";
  }

}//CenopePiafRelTipoInstal
