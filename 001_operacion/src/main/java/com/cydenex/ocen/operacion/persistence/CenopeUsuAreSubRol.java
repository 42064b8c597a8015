/*
 * Maps one row of table CENOPE_USU_ARE_SUB_ROL to an object whose six columns each carry a value,
 * a null flag and a modified flag. Setters mark a column modified, and insert and update build
 * their SQL from just the modified columns, while insertAll writes every column. OPTIMIST_LOCK
 * acts as a version counter: inserts store 1, and update and delete match the row on key plus
 * current lock, throwing GcgcCorruptedRegisterException when nothing matches; update also advances
 * the counter. Static methods read one row by key, search with caller-supplied WHERE and ORDER BY
 * text into a Vector or a row-by-row iterator, and compute COUNT, SUM, MAX or MIN. newId fills the
 * key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * CENOPE_USU_ARE_SUB_ROL Java class
 */

public class CenopeUsuAreSubRol {

  /**
   * Fixed statement used by insertAll; its six placeholders are bound there in this same column
   * order, so the two must stay in step.
   */
  private static final String SQL_INSERT_ALL = 
    "INSERT INTO CENOPE_USU_ARE_SUB_ROL(USU_ARE_SUB_ROL,ID_USU,ID_ARE_SUB_ROL,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
  /**
   * Used by delete; the lock condition makes the delete match nothing when the stored row's lock
   * differs from this object's.
   */
  private static final String SQL_DELETE = 
    "DELETE FROM CENOPE_USU_ARE_SUB_ROL WHERE USU_ARE_SUB_ROL=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = 
    "SELECT * FROM CENOPE_USU_ARE_SUB_ROL WHERE USU_ARE_SUB_ROL=?";

  /**
   * Each column is kept as three fields: the value, a flag saying the column is SQL NULL, and a
   * flag saying it was set since the last load or write; insert and update emit SQL only for
   * columns whose modified flag is true.
   */
  private long usuAreSubRol;
  private boolean usuAreSubRolNull;
  private boolean usuAreSubRolModified;
  private long idUsu;
  private boolean idUsuNull;
  private boolean idUsuModified;
  private long idAreSubRol;
  private boolean idAreSubRolNull;
  private boolean idAreSubRolModified;
  private String codUsuarioAct;
  private boolean codUsuarioActNull;
  private boolean codUsuarioActModified;
  private Date fecHorAct;
  private boolean fecHorActNull;
  private boolean fecHorActModified;
  private long optimistLock;
  private boolean optimistLockNull;
  private boolean optimistLockModified;


  /**
   * Starts with every column null and nothing modified, so an insert right after construction
   * writes only OPTIMIST_LOCK.
   */
  public CenopeUsuAreSubRol() {
usuAreSubRolNull = true;
usuAreSubRolModified = false;
idUsuNull = true;
idUsuModified = false;
idAreSubRolNull = true;
idAreSubRolModified = false;
codUsuarioActNull = true;
codUsuarioActModified = false;
fecHorActNull = true;
fecHorActModified = false;
optimistLockNull = true;
optimistLockModified = false;
  }

  /**
   * Returns 0 when the column is null; isNullUsuAreSubRol is what tells a stored 0 from SQL NULL.
   */
  public long getUsuAreSubRol() {
    return usuAreSubRol;
  }
  /**
   * Like the other long setters, stores the value and marks the column modified and non-null.
   */
  public void setUsuAreSubRol(long _usuAreSubRol) {
    this.usuAreSubRol = _usuAreSubRol;
    usuAreSubRolModified = true;
    usuAreSubRolNull = false;
  }
  /**
   * Zeroes the value and marks the column modified and null, so a later insert or update binds SQL
   * NULL for it.
   */
  public void setNullUsuAreSubRol() {
    this.usuAreSubRol = 0;
    usuAreSubRolModified = true;
    usuAreSubRolNull = true;
  }
  /**
   * Sums the column over rows matching the caller's WHERE text; see sumByCriteria for the no-match
   * case.
   */
  public static double sumUsuAreSubRol(Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"USU_ARE_SUB_ROL");
  }
  public boolean isNullUsuAreSubRol() {
    return usuAreSubRolNull;
  }
  public long getIdUsu() {
    return idUsu;
  }
  public void setIdUsu(long _idUsu) {
    this.idUsu = _idUsu;
    idUsuModified = true;
    idUsuNull = false;
  }
  public void setNullIdUsu() {
    this.idUsu = 0;
    idUsuModified = true;
    idUsuNull = true;
  }
  public static double sumIdUsu(Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_USU");
  }
  public boolean isNullIdUsu() {
    return idUsuNull;
  }
  public long getIdAreSubRol() {
    return idAreSubRol;
  }
  public void setIdAreSubRol(long _idAreSubRol) {
    this.idAreSubRol = _idAreSubRol;
    idAreSubRolModified = true;
    idAreSubRolNull = false;
  }
  public void setNullIdAreSubRol() {
    this.idAreSubRol = 0;
    idAreSubRolModified = true;
    idAreSubRolNull = true;
  }
  public static double sumIdAreSubRol(Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"ID_ARE_SUB_ROL");
  }
  public boolean isNullIdAreSubRol() {
    return idAreSubRolNull;
  }
  /**
   * Returns an empty string both for a null value and for the literal text "null", so callers
   * never get null here; isNullCodUsuarioAct tells the cases apart.
   */
  public String getCodUsuarioAct() {
    if ( codUsuarioAct == null ) {
      return "";
    }
    if ( codUsuarioAct.equals("null") ) {
      return "";
    }
    return codUsuarioAct;
  }
  /**
   * Passing null here has the same effect as setNullCodUsuarioAct, because the null flag is
   * derived from the stored value.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (this.codUsuarioAct==null);
  }
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }
  public Date getFecHorAct() {
    return fecHorAct;
  }
  /**
   * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before storing, and the
   * null flag follows that stored result; setFecHorActExtended stores the argument unchanged.
   */
  public void setFecHorAct(Date _fecHorAct) {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct==null);
  }
  public void setFecHorActExtended(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct==null);
  }
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }
  public long getOptimistLock() {
    return optimistLock;
  }
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  public static double sumOptimistLock(Connection _connection, String _where)
    throws java.sql.SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  /**
   * Builds the copy through the public setters, so every column of the copy is marked modified
   * whatever the source flags were, and an insert of the copy writes all columns. The text column
   * goes through getCodUsuarioAct, so a stored "null" text arrives as an empty string; the date
   * goes through setFecHorActExtended, so it is not altered again.
   */
  public CenopeUsuAreSubRol copy() {
CenopeUsuAreSubRol newObj = new CenopeUsuAreSubRol();
      if ( usuAreSubRolNull ) {
        newObj.setNullUsuAreSubRol();
      }else {
        newObj.setUsuAreSubRol(getUsuAreSubRol());
      }
      if ( idUsuNull ) {
        newObj.setNullIdUsu();
      }else {
        newObj.setIdUsu(getIdUsu());
      }
      if ( idAreSubRolNull ) {
        newObj.setNullIdAreSubRol();
      }else {
        newObj.setIdAreSubRol(getIdAreSubRol());
      }
      if ( codUsuarioActNull ) {
        newObj.setNullCodUsuarioAct();
      }else {
        newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if ( fecHorActNull ) {
        newObj.setNullFecHorAct();
      }else {
        newObj.setFecHorActExtended(getFecHorAct());
      }
      if ( optimistLockNull ) {
        newObj.setNullOptimistLock();
      }else {
        newObj.setOptimistLock(getOptimistLock());
      }
    return newObj;
  }
  /**
   * Called after a successful load, insert or update, so the next update writes only the columns
   * changed afterwards.
   */
  protected void resetModifiedFlags(){
usuAreSubRolModified = false;
idUsuModified = false;
idAreSubRolModified = false;
codUsuarioActModified = false;
fecHorActModified = false;
optimistLockModified = false;
  }
  /**
   * Called after delete, so a following insert of the same object writes every column again.
   */
  protected void setModifiedFlags(){
usuAreSubRolModified = true;
idUsuModified = true;
idAreSubRolModified = true;
codUsuarioActModified = true;
fecHorActModified = true;
optimistLockModified = true;
  }
  /**
   * Builds the column list and the placeholder list in one pass: cFirstTime is a space before the
   * first entry and a comma after it. For example, with only ID_USU and ID_ARE_SUB_ROL modified,
   * the columns become "ID_USU","ID_ARE_SUB_ROL","OPTIMIST_LOCK", with three placeholders.
   */
  public boolean insert(Connection _connection)
    throws java.sql.SQLException {
StringBuffer strColumns = new StringBuffer(92);
StringBuffer strValues = new StringBuffer(18);
char cFirstTime = ' ';
if ( usuAreSubRolModified ) {
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("USU_ARE_SUB_ROL");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
}
if ( idUsuModified ) {
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("ID_USU");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
}
if ( idAreSubRolModified ) {
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("ID_ARE_SUB_ROL");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
}
if ( codUsuarioActModified ) {
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("COD_USUARIO_ACT");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
}
if ( fecHorActModified ) {
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("FEC_HOR_ACT");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
}
  // OPTIMIST_LOCK is appended whether or not it was modified, so the column list is never empty.
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
cFirstTime=',';
StringBuffer strSentence = 
  new StringBuffer(46+strColumns.length()+strValues.length());
strSentence.append("INSERT INTO CENOPE_USU_ARE_SUB_ROL(");
strSentence.append(strColumns);
strSentence.append(") VALUES (");
strSentence.append(strValues);
strSentence.append(")");
PreparedStatement ps = null;
int iIndex = 1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());
      // Parameters must be bound in the same order and under the same conditions as the columns
      // were appended above, or values land in the wrong columns.
      if ( usuAreSubRolModified ) {
        if ( usuAreSubRolNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else {
          ps.setLong(iIndex,usuAreSubRol);
        }
        iIndex ++;
      }
      if ( idUsuModified ) {
        if ( idUsuNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else {
          ps.setLong(iIndex,idUsu);
        }
        iIndex ++;
      }
      if ( idAreSubRolModified ) {
        if ( idAreSubRolNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else {
          ps.setLong(iIndex,idAreSubRol);
        }
        iIndex ++;
      }
      if ( codUsuarioActModified ) {
        if ( codUsuarioActNull ) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else {
          ps.setString(iIndex,codUsuarioAct);
        }
        iIndex ++;
      }
      if ( fecHorActModified ) {
        if ( fecHorActNull ) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        }else {
          // The date is sent as a Timestamp carrying the date's full millisecond value.
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex ++;
      }
        // Every new row starts at lock 1 regardless of the field's prior value, and the object is
        // set to match, so a following update or delete finds the row.
        ps.setLong(iIndex,1);
        setOptimistLock(1);
      ps.executeUpdate();
    }finally {
      if(ps != null){
        ps.close();
      }
    }
    // Reached only if executeUpdate did not throw; on failure the modified flags stay as they
    // were.
    resetModifiedFlags();
    return true;
  }
  /**
   * Writes all six columns using only the null flags and ignoring which columns were modified; the
   * lock is still forced to 1.
   */
  public boolean insertAll(Connection _connection)
    throws java.sql.SQLException {
PreparedStatement ps = null;
int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ( usuAreSubRolNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else {
        ps.setLong(iIndex,usuAreSubRol);
      }
      iIndex ++;
      if ( idUsuNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else {
        ps.setLong(iIndex,idUsu);
      }
      iIndex ++;
      if ( idAreSubRolNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else {
        ps.setLong(iIndex,idAreSubRol);
      }
      iIndex ++;
      if ( codUsuarioActNull ) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      }else {
        ps.setString(iIndex,codUsuarioAct);
      }
      iIndex ++;
      if ( fecHorActNull ) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      }else {
        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex ++;
        ps.setLong(iIndex,1);
        setOptimistLock(1);
      ps.executeUpdate();
    }finally {
      if(ps != null){
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }
  /**
   * Sends only the modified columns plus a new lock value, and matches the row on key and on the
   * lock this object last held. When no column is modified, no statement runs, nothing changes and
   * true is still returned.
   */
  public boolean update(Connection _connection)
    throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
StringBuffer strSet = new StringBuffer(104);
char cFirstTime = ' ';
boolean hasColumnToUpdate = false;
long lNextOptimistLock = 1;
if ( usuAreSubRolModified ) {
  strSet.append(cFirstTime);
  strSet.append("USU_ARE_SUB_ROL");
  strSet.append("=?");
cFirstTime=',';
hasColumnToUpdate = true;
}
if ( idUsuModified ) {
  strSet.append(cFirstTime);
  strSet.append("ID_USU");
  strSet.append("=?");
cFirstTime=',';
hasColumnToUpdate = true;
}
if ( idAreSubRolModified ) {
  strSet.append(cFirstTime);
  strSet.append("ID_ARE_SUB_ROL");
  strSet.append("=?");
cFirstTime=',';
hasColumnToUpdate = true;
}
if ( codUsuarioActModified ) {
  strSet.append(cFirstTime);
  strSet.append("COD_USUARIO_ACT");
  strSet.append("=?");
cFirstTime=',';
hasColumnToUpdate = true;
}
if ( fecHorActModified ) {
  strSet.append(cFirstTime);
  strSet.append("FEC_HOR_ACT");
  strSet.append("=?");
cFirstTime=',';
hasColumnToUpdate = true;
}
  strSet.append(cFirstTime);
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");
if ( hasColumnToUpdate ) { 
StringBuffer strSentence = new StringBuffer(78+strSet.length());
strSentence.append("UPDATE CENOPE_USU_ARE_SUB_ROL SET ");
strSentence.append(strSet);
strSentence.append(" WHERE USU_ARE_SUB_ROL=? AND OPTIMIST_LOCK=?");
PreparedStatement psUpdate = null;
int iIndex = 1;
    try{
      psUpdate = _connection.prepareStatement(strSentence.toString());
if ( usuAreSubRolModified ) {
  if ( usuAreSubRolNull ) {
    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
  }else {
    psUpdate.setLong(iIndex,usuAreSubRol);
  }
  iIndex ++;
}
if ( idUsuModified ) {
  if ( idUsuNull ) {
    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
  }else {
    psUpdate.setLong(iIndex,idUsu);
  }
  iIndex ++;
}
if ( idAreSubRolModified ) {
  if ( idAreSubRolNull ) {
    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
  }else {
    psUpdate.setLong(iIndex,idAreSubRol);
  }
  iIndex ++;
}
if ( codUsuarioActModified ) {
  if ( codUsuarioActNull ) {
    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
  }else {
    psUpdate.setString(iIndex,codUsuarioAct);
  }
  iIndex ++;
}
if ( fecHorActModified ) {
  if ( fecHorActNull ) {
    psUpdate.setNull(iIndex,java.sql.Types.DATE);
  }else {
    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
  }
  iIndex ++;
}
          // The lock cycles from 1 to 99: a row at lock 5 is written with 6, and one at 99 goes
          // back to 1.
          if ( optimistLock < 99 ) {
            lNextOptimistLock = optimistLock+1;
          }else {
            lNextOptimistLock = 1;
          }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex ++;
        // The WHERE placeholders follow all SET placeholders: first the key, then the lock value
        // this object held before the update.
        psUpdate.setLong(iIndex, usuAreSubRol);
        iIndex ++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this key, or the stored lock no longer equals the one this
        // object holds.
        if( psUpdate.executeUpdate() == 0 ){
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_USU_ARE_SUB_ROL");
        }
    }finally {
      if(psUpdate != null){
        psUpdate.close();
      }
    }
    // The in-memory lock advances only after the row was written, so after an exception the object
    // still holds the old lock and its modified flags.
    setOptimistLock(lNextOptimistLock);
    resetModifiedFlags();
  }
    return true;
  }
  /**
   * Deletes by key and current lock, so the lock must match the stored row, as it does after read,
   * insert or update through this object.
   */
  public boolean delete(Connection _connection)
    throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
PreparedStatement ps = null;
int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,usuAreSubRol);
      iIndex ++;
      ps.setLong(iIndex,optimistLock);
      if( ps.executeUpdate() == 0 ){
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_USU_ARE_SUB_ROL");
      }
    }finally {
      if(ps != null){
        ps.close();
      }
    }
    // After deletion, all columns are marked modified so the object can be inserted again in full.
    setModifiedFlags();
    return true;
  }
  /**
   * Returns null when no row has the given key; otherwise returns a fully loaded object with no
   * column marked modified.
   */
  public static CenopeUsuAreSubRol read(
    Connection _connection,
    long _usuAreSubRol)
    throws java.sql.SQLException {
CenopeUsuAreSubRol refCenopeUsuAreSubRol = new CenopeUsuAreSubRol();
PreparedStatement ps = null;
int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _usuAreSubRol);
    iIndex ++;
    java.sql.ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeUsuAreSubRol.loadResultSet(rs);
    }else {
      refCenopeUsuAreSubRol = null;
    }
    ps.close();
    return refCenopeUsuAreSubRol;
  }
  /**
   * Reads each column by name and sets its null flag from wasNull right after that column's
   * getter, since wasNull reports only on the most recent read.
   */
  public void loadResultSet(ResultSet _rs)
    throws java.sql.SQLException {
      usuAreSubRol = _rs.getLong("USU_ARE_SUB_ROL");
      usuAreSubRolNull = _rs.wasNull();
      idUsu = _rs.getLong("ID_USU");
      idUsuNull = _rs.wasNull();
      idAreSubRol = _rs.getLong("ID_ARE_SUB_ROL");
      idAreSubRolNull = _rs.wasNull();
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();
      // In both branches, the wasNull call below reports on the last getDate call, which reads
      // this same column.
      if ( _rs.getDate("FEC_HOR_ACT") != null ) {
        fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime());
      }else {
        fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
    // Clears the modified flags so a later update writes only the columns changed afterwards.
    resetModifiedFlags();
  }

  /**
   * The WHERE and sort texts are placed into the SQL as given, after the keywords WHERE and ORDER
   * BY; null or blank texts leave that clause out. Every matching row is loaded into memory and
   * returned in a Vector, which is empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {
      String query = "SELECT * FROM CENOPE_USU_ARE_SUB_ROL ";
      if ( _where != null ) {
        if ( _where.trim().length() > 0 ) {
          query = query+"WHERE "+_where+" ";
        }
      }
      if ( _sort != null ) {
        if ( _sort.trim().length() >0) {
          query = query+" ORDER BY "+_sort+" ";
        }
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeUsuAreSubRoles = new Vector();
      while ( ls_rs.next() ) {
        CenopeUsuAreSubRol myCenopeUsuAreSubRol = new CenopeUsuAreSubRol();
        myCenopeUsuAreSubRol.loadResultSet(ls_rs);
        myCenopeUsuAreSubRoles.addElement(myCenopeUsuAreSubRol);
      }
      ls_rs.close();
      myStatement.close();
    return myCenopeUsuAreSubRoles;
  }
  /**
   * Builds the query the same way as search, but rows become objects one at a time as the iterator
   * advances; the statement stays open until the iterator's close is called.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {
      String query = "SELECT * FROM CENOPE_USU_ARE_SUB_ROL ";
      if ( _where != null ) {
        if ( _where.trim().length() > 0 ) {
          query = query+"WHERE "+_where+" ";
        }
      }
      if ( _sort != null ) {
        if ( _sort.trim().length() >0) {
          query = query+" ORDER BY "+_sort+" ";
        }
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopeUsuAreSubRoles = new SQLIterator(ls_rs);
    return itCenopeUsuAreSubRoles;
  }
  /**
   * COUNT(*) returns exactly one row, so next is called without checking, and no matching rows
   * gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws java.sql.SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_USU_ARE_SUB_ROL ";
      if ( _where != null ) {
        if ( _where.trim().length() > 0 ) {
          query = query+"WHERE "+_where+" ";
        }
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
   * The column name and WHERE text are placed into the SQL as given. When no row matches, SUM
   * yields SQL NULL, which getDouble reports as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {
      String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_USU_ARE_SUB_ROL ";
      if ( _where != null ) {
        if ( _where.trim().length() > 0 ) {
          query = query+"WHERE "+_where+" ";
        }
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
   * Applies an aggregate function, given by name, to a column and returns its single result.
   * BigDecimal results become Double and Timestamp results become java.sql.Date; other types come
   * back as the driver returns them, and SQL NULL or no row gives null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws java.sql.SQLException {
      String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_USU_ARE_SUB_ROL ";
      if ( _where != null ) {
        if ( _where.trim().length() > 0 ) {
          query = query+"WHERE "+_where+" ";
        }
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result=null;
      if (ls_rs.next()){
        obj_result = ls_rs.getObject("CALCULATION");
        if(obj_result instanceof java.math.BigDecimal){
          obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
        }else if (obj_result instanceof java.sql.Timestamp){
          obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        }
      }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }
  /**
   * Takes the next value of the CENOPE_SEQ_USU_ARE_SUB_ROL sequence through the default generator
   * and stores it as the key, which marks the key modified for the next insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setUsuAreSubRol(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
      "CENOPE_SEQ_USU_ARE_SUB_ROL", getClass().getName(), _connection));
  }
  /**
   * Borrows a connection from the shared pool for the sequence call and hands it back in finally,
   * even when the call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }finally {
      if ( conn != null ) 
        refPool.freeConnection(conn);
    }
  }
  /**
   * Reads one row ahead: the constructor moves to the first row, and ne records whether a row is
   * waiting to be returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    java.sql.ResultSet rs;
    boolean ne;
    public SQLIterator( ResultSet _rs ) throws java.sql.SQLException {
      rs = _rs;
      ne = rs.next();
    }
    public boolean hasNext() throws java.sql.SQLException {
      return ne;
    }
    /**
     * Loads the waiting row, then advances the cursor so hasNext reports on the following row;
     * when no row is waiting, it throws NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException {
      if ( hasNext() ) {
        CenopeUsuAreSubRol myCenopeUsuAreSubRol = new CenopeUsuAreSubRol();
          myCenopeUsuAreSubRol.loadResultSet(rs);
          ne = rs.next();
        return myCenopeUsuAreSubRol;
      }else {
        throw new java.util.NoSuchElementException();
      }
    } 
    /**
     * Closes the result set and the statement that produced it, which releases the statement that
     * searchIterator left open.
     */
    public void close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    } 
  }
}

//END OF CLASS
