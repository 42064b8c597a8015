/*
 * Maps one row of table CENOPE_PTCC_HCO_OT to a Java object that reads, inserts, updates and
 * deletes that row over JDBC. Each column keeps a value, a null flag and a modified flag, and the
 * setters raise the modified flag so that insert and update write only the columns changed since
 * the last load or write. Rows come in through read, search or searchIterator, and each of these
 * fills beans through loadResultSet, which clears the modified flags. OPTIMIST_LOCK acts as a
 * version counter: insert starts it at 1, and update and delete match both ID_HCO_OT and the
 * bean's lock, throwing GcgcCorruptedRegisterException when no row matches. Static helpers count,
 * sum, max and min over a WHERE text supplied by the caller, and newId draws the key from the
 * sequence CENOPE_SEQ_PTCC_HCO_OT.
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

// Bean for the table CENOPE_PTCC_HCO_OT.
public class CenopePtccHcoOt
{

  //
  // table columns fields
  //

  private long    idHcoOt;
  /**
   * Every column has the same three fields: the value, a null flag that starts true so an
   * untouched column counts as SQL NULL, and a modified flag that decides whether insert and
   * update put the column in their statement.
   */
  private boolean idHcoOtNull     = true;
  private boolean idHcoOtModified = false;

  private long    idPermTrabajo;
  private boolean idPermTrabajoNull     = true;
  private boolean idPermTrabajoModified = false;

  private long    idOt;
  private boolean idOtNull     = true;
  private boolean idOtModified = false;

  private long    numOt;
  private boolean numOtNull     = true;
  private boolean numOtModified = false;

  private long    idHcoPermTrabajo;
  private boolean idHcoPermTrabajoNull     = true;
  private boolean idHcoPermTrabajoModified = false;

  private String  codUsuAct;
  private boolean codUsuActNull     = true;
  private boolean codUsuActModified = false;

  private Date    fecHorAct;
  private boolean fecHorActNull     = true;
  private boolean fecHorActModified = false;

  /**
   * Version counter that update and delete bind in their WHERE clause; insert sets it to 1, and
   * each successful update moves it through 1 to 99 and then back to 1.
   */
  private long    optimistLock;
  private boolean optimistLockNull     = true;
  private boolean optimistLockModified = false;

  /**
   * Boolean columns are written to the database as 1 or 0 and read back with getBoolean.
   */
  private boolean otPrincipal;
  private boolean otPrincipalNull     = true;
  private boolean otPrincipalModified = false;

  private boolean otExterna;
  private boolean otExternaNull     = true;
  private boolean otExternaModified = false;

  private String  numOtExt;
  private boolean numOtExtNull     = true;
  private boolean numOtExtModified = false;

  /**
  * Returns the value of the field: ID_HCO_OT
  * @return the value of the field: IdHcoOt
  */
  public long getIdHcoOt()
  {
    return idHcoOt;
  }

  /**
  * @param _idHcoOt must be a long.
  * @see CenopePtccHcoOt#getIdHcoOt()
  */
  public void setIdHcoOt(long _idHcoOt)
  {
    // A set value clears the null flag and marks the column, so the next insert or update binds
    // this value.
    idHcoOt         = _idHcoOt;
    idHcoOtModified = true;
    idHcoOtNull     = false;
  }

  public void setNullIdHcoOt()
  {
    // The zero is only a placeholder; insert and update check the null flag and bind SQL NULL, not
    // 0, for this column.
    idHcoOt         = (long)0;
    idHcoOtModified = true;
    idHcoOtNull     = true;
  }

  /**
   * Sums ID_HCO_OT over the rows matching _where; see sumByCriteria for what comes back when no
   * row matches.
   */
  public static double sumIdHcoOt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_HCO_OT");
  }

 /**
  * @return whether the field ID_HCO_OT is null
  */
  public boolean isNullIdHcoOt()
  {
    return idHcoOtNull;
  }

  /**
  * Returns the value of the field: ID_PERM_TRABAJO
  * @return the value of the field: IdPermTrabajo
  */
  public long getIdPermTrabajo()
  {
    return idPermTrabajo;
  }

  /**
  * @param _idPermTrabajo must be a long.
  * @see CenopePtccHcoOt#getIdPermTrabajo()
  */
  public void setIdPermTrabajo(long _idPermTrabajo)
  {
    idPermTrabajo         = _idPermTrabajo;
    idPermTrabajoModified = true;
    idPermTrabajoNull     = false;
  }

  public void setNullIdPermTrabajo()
  {
    idPermTrabajo         = (long)0;
    idPermTrabajoModified = true;
    idPermTrabajoNull     = true;
  }

  public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
  }

 /**
  * @return whether the field ID_PERM_TRABAJO is null
  */
  public boolean isNullIdPermTrabajo()
  {
    return idPermTrabajoNull;
  }

  /**
  * Returns the value of the field: ID_OT
  * @return the value of the field: IdOt
  */
  public long getIdOt()
  {
    return idOt;
  }

  /**
  * @param _idOt must be a long.
  * @see CenopePtccHcoOt#getIdOt()
  */
  public void setIdOt(long _idOt)
  {
    idOt         = _idOt;
    idOtModified = true;
    idOtNull     = false;
  }

  public void setNullIdOt()
  {
    idOt         = (long)0;
    idOtModified = true;
    idOtNull     = true;
  }

  public static double sumIdOt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_OT");
  }

 /**
  * @return whether the field ID_OT is null
  */
  public boolean isNullIdOt()
  {
    return idOtNull;
  }

  /**
  * Returns the value of the field: NUM_OT
  * @return the value of the field: NumOt
  */
  public long getNumOt()
  {
    return numOt;
  }

  /**
  * @param _numOt must be a long.
  * @see CenopePtccHcoOt#getNumOt()
  */
  public void setNumOt(long _numOt)
  {
    numOt         = _numOt;
    numOtModified = true;
    numOtNull     = false;
  }

  public void setNullNumOt()
  {
    numOt         = (long)0;
    numOtModified = true;
    numOtNull     = true;
  }

  public static double sumNumOt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "NUM_OT");
  }

 /**
  * @return whether the field NUM_OT is null
  */
  public boolean isNullNumOt()
  {
    return numOtNull;
  }

  /**
  * Returns the value of the field: ID_HCO_PERM_TRABAJO
  * @return the value of the field: IdHcoPermTrabajo
  */
  public long getIdHcoPermTrabajo()
  {
    return idHcoPermTrabajo;
  }

  /**
  * @param _idHcoPermTrabajo must be a long.
  * @see CenopePtccHcoOt#getIdHcoPermTrabajo()
  */
  public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)
  {
    idHcoPermTrabajo         = _idHcoPermTrabajo;
    idHcoPermTrabajoModified = true;
    idHcoPermTrabajoNull     = false;
  }

  public void setNullIdHcoPermTrabajo()
  {
    idHcoPermTrabajo         = (long)0;
    idHcoPermTrabajoModified = true;
    idHcoPermTrabajoNull     = true;
  }

  public static double sumIdHcoPermTrabajo(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
  }

 /**
  * @return whether the field ID_HCO_PERM_TRABAJO is null
  */
  public boolean isNullIdHcoPermTrabajo()
  {
    return idHcoPermTrabajoNull;
  }

  /**
  * Returns the value of the field: COD_USU_ACT
  * @return the value of the field: CodUsuAct
  */
  public String getCodUsuAct()
  {
    // Both a Java null and the stored text "null" come back as an empty string, so this getter
    // never returns null; isNullCodUsuAct is how to tell whether the column is SQL NULL.
    if (codUsuAct == null) return "";
    if (codUsuAct.equals("null")) return "";
    return codUsuAct;
  }

  /**
  * @param _codUsuAct must be a String.
  * @see CenopePtccHcoOt#getCodUsuAct()
  */
  public void setCodUsuAct(String _codUsuAct)
  {
    codUsuAct         = _codUsuAct;
    codUsuActModified = true;
    // Passing null has the same effect as setNullCodUsuAct, because the null flag is taken from
    // the stored argument.
    codUsuActNull     = (codUsuAct == null);
  }

  public void setNullCodUsuAct()
  {
    codUsuAct         = null;
    codUsuActModified = true;
    codUsuActNull     = true;
  }

 /**
  * @return whether the field COD_USU_ACT is null
  */
  public boolean isNullCodUsuAct()
  {
    return codUsuActNull;
  }

  /**
  * Returns the value of the field: FEC_HOR_ACT
  * @return the value of the field: FecHorAct
  */
  public Date getFecHorAct()
  {
    return fecHorAct;
  }

  /**
  * @param _fecHorAct must be a Date.
  * @see CenopePtccHcoOt#getFecHorAct()
  */
  public void setFecHorAct(Date _fecHorAct)
  {
    
    // Unlike setFecHorActExtended, the argument goes through
    // SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the null flag is then taken
    // from that helper's result rather than from the argument.
    fecHorAct         = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull     = (fecHorAct == null);
  }

  public void setFecHorActExtended(Date _fecHorAct)
  {
    // Stores the given Date object as it is, time part included; copy uses this setter so the copy
    // holds the same value.
    fecHorAct         = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull     = (fecHorAct == null);
  }

  public void setNullFecHorAct()
  {
    fecHorAct         = null;
    fecHorActModified = true;
    fecHorActNull     = true;
  }

 /**
  * @return whether the field FEC_HOR_ACT is null
  */
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }

  /**
  * Returns the value of the field: OPTIMIST_LOCK
  * @return the value of the field: OptimistLock
  */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
  * @param _optimistLock must be a long.
  * @see CenopePtccHcoOt#getOptimistLock()
  */
  public void setOptimistLock(long _optimistLock)
  {
    // insert and update call this themselves after a write; setting it by hand changes which row
    // version a later update or delete will match.
    optimistLock         = _optimistLock;
    optimistLockModified = true;
    optimistLockNull     = false;
  }

  public void setNullOptimistLock()
  {
    optimistLock         = (long)0;
    optimistLockModified = true;
    optimistLockNull     = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

 /**
  * @return whether the field OPTIMIST_LOCK is null
  */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
  * Returns the value of the field: OT_PRINCIPAL
  * @return the value of the field: OtPrincipal
  */
  public boolean getOtPrincipal()
  {
    return otPrincipal;
  }

  /**
  * @param _otPrincipal must be a boolean.
  * @see CenopePtccHcoOt#getOtPrincipal()
  */
  public void setOtPrincipal(boolean _otPrincipal)
  {
    otPrincipal         = _otPrincipal;
    otPrincipalModified = true;
    otPrincipalNull     = false;
  }

  public void setNullOtPrincipal()
  {
    otPrincipal         = false;
    otPrincipalModified = true;
    otPrincipalNull     = true;
  }

  public static double sumOtPrincipal(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OT_PRINCIPAL");
  }

 /**
  * @return whether the field OT_PRINCIPAL is null
  */
  public boolean isNullOtPrincipal()
  {
    return otPrincipalNull;
  }

  /**
  * Returns the value of the field: OT_EXTERNA
  * @return the value of the field: OtExterna
  */
  public boolean getOtExterna()
  {
    return otExterna;
  }

  /**
  * @param _otExterna must be a boolean.
  * @see CenopePtccHcoOt#getOtExterna()
  */
  public void setOtExterna(boolean _otExterna)
  {
    otExterna         = _otExterna;
    otExternaModified = true;
    otExternaNull     = false;
  }

  public void setNullOtExterna()
  {
    otExterna         = false;
    otExternaModified = true;
    otExternaNull     = true;
  }

  public static double sumOtExterna(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OT_EXTERNA");
  }

 /**
  * @return whether the field OT_EXTERNA is null
  */
  public boolean isNullOtExterna()
  {
    return otExternaNull;
  }

  /**
  * Returns the value of the field: NUM_OT_EXT
  * @return the value of the field: NumOtExt
  */
  public String getNumOtExt()
  {
    // Same rule as getCodUsuAct: a null or the text "null" reads as an empty string.
    if (numOtExt == null) return "";
    if (numOtExt.equals("null")) return "";
    return numOtExt;
  }

  /**
  * @param _numOtExt must be a String.
  * @see CenopePtccHcoOt#getNumOtExt()
  */
  public void setNumOtExt(String _numOtExt)
  {
    numOtExt         = _numOtExt;
    numOtExtModified = true;
    numOtExtNull     = (numOtExt == null);
  }

  public void setNullNumOtExt()
  {
    numOtExt         = null;
    numOtExtModified = true;
    numOtExtNull     = true;
  }

 /**
  * @return whether the field NUM_OT_EXT is null
  */
  public boolean isNullNumOtExt()
  {
    return numOtExtNull;
  }

  //
  // copy methods
  //

  public CenopePtccHcoOt copy()
  {
    // Builds the new bean column by column through the setters, so every column of the copy is
    // marked modified whatever the flags here are, and an insert of the copy writes every column.
    // Strings pass through their getters, so a stored text "null" becomes an empty string in the
    // copy, and the Date object is shared rather than duplicated.
    CenopePtccHcoOt newObj = new CenopePtccHcoOt();
    if (idHcoOtNull)          newObj.setNullIdHcoOt();
    else                      newObj.setIdHcoOt(getIdHcoOt());
    if (idPermTrabajoNull)    newObj.setNullIdPermTrabajo();
    else                      newObj.setIdPermTrabajo(getIdPermTrabajo());
    if (idOtNull)             newObj.setNullIdOt();
    else                      newObj.setIdOt(getIdOt());
    if (numOtNull)            newObj.setNullNumOt();
    else                      newObj.setNumOt(getNumOt());
    if (idHcoPermTrabajoNull) newObj.setNullIdHcoPermTrabajo();
    else                      newObj.setIdHcoPermTrabajo(getIdHcoPermTrabajo());
    if (codUsuActNull)        newObj.setNullCodUsuAct();
    else                      newObj.setCodUsuAct(getCodUsuAct());
    if (fecHorActNull)        newObj.setNullFecHorAct();
    else                      newObj.setFecHorActExtended(getFecHorAct());
    if (optimistLockNull)     newObj.setNullOptimistLock();
    else                      newObj.setOptimistLock(getOptimistLock());
    if (otPrincipalNull)      newObj.setNullOtPrincipal();
    else                      newObj.setOtPrincipal(getOtPrincipal());
    if (otExternaNull)        newObj.setNullOtExterna();
    else                      newObj.setOtExterna(getOtExterna());
    if (numOtExtNull)         newObj.setNullNumOtExt();
    else                      newObj.setNumOtExt(getNumOtExt());
    return newObj;
  }

  //
  // database access methods
  //
  
  protected void resetModifiedFlags()
  {
    // Called after a successful write and after loadResultSet, so the next update sends only the
    // columns changed since then.
    idHcoOtModified = false;
    idPermTrabajoModified = false;
    idOtModified = false;
    numOtModified = false;
    idHcoPermTrabajoModified = false;
    codUsuActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    otPrincipalModified = false;
    otExternaModified = false;
    numOtExtModified = false;
  }

  protected void setModifiedFlags()
  {
    // Used after delete so that inserting the same bean again writes every column.
    idHcoOtModified = true;
    idPermTrabajoModified = true;
    idOtModified = true;
    numOtModified = true;
    idHcoPermTrabajoModified = true;
    codUsuActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    otPrincipalModified = true;
    otExternaModified = true;
    numOtExtModified = true;
  }

  /**
   * Builds the column list and the placeholder list in one pass over the modified flags, then
   * binds values in a second pass over the same flags in the same order; the two passes must stay
   * in step or values land in the wrong columns.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(154);
    StringBuffer strValues  = new StringBuffer(33);
    // Separator, a space before the first column and a comma before each later one. Example: with
    // only ID_OT and NUM_OT modified the columns become  "ID_OT","NUM_OT","OPTIMIST_LOCK" and the
    // values become  ?,?,? with a leading space.
    char cFirstTime = ' ';
    // Only modified columns go into the statement, so a column never set or loaded gets whatever
    // the database supplies for an omitted column.
    if (idHcoOtModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_HCO_OT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idPermTrabajoModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_PERM_TRABAJO");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idOtModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_OT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (numOtModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NUM_OT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idHcoPermTrabajoModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_HCO_PERM_TRABAJO");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuActModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USU_ACT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (otPrincipalModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OT_PRINCIPAL");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (otExternaModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OT_EXTERNA");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (numOtExtModified)
    {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NUM_OT_EXT");strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever its flags say, and it is bound to 1 further down.
    strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
    strValues.append(cFirstTime); strValues.append('?');
    cFirstTime = ',';
    // The fixed text around the two lists is 31 characters for the INSERT INTO part, 10 for ")
    // VALUES (" and 1 for the closing parenthesis, 42 in all; this sets only the starting
    // capacity.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_HCO_OT(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps     = null;
    // JDBC placeholders count from 1; the index moves only for columns that were put in the lists
    // above, which keeps it aligned with the question marks.
    int               iIndex = 1;
    try 
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idHcoOtModified)
      {
        if (idHcoOtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else             ps.setLong(iIndex, idHcoOt);
        iIndex++;
      }
      if (idPermTrabajoModified)
      {
        if (idPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else                   ps.setLong(iIndex, idPermTrabajo);
        iIndex++;
      }
      if (idOtModified)
      {
        if (idOtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else          ps.setLong(iIndex, idOt);
        iIndex++;
      }
      if (numOtModified)
      {
        if (numOtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else           ps.setLong(iIndex, numOt);
        iIndex++;
      }
      if (idHcoPermTrabajoModified)
      {
        if (idHcoPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else                      ps.setLong(iIndex, idHcoPermTrabajo);
        iIndex++;
      }
      if (codUsuActModified)
      {
        if (codUsuActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else               ps.setString(iIndex, codUsuAct);
        iIndex++;
      }
      if (fecHorActModified)
      {
        // The Date is bound as a Timestamp built from its milliseconds, so any time part it holds
        // is sent; only the null case uses Types.DATE.
        if (fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
        else               ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if (otPrincipalModified)
      {
        // true is sent as 1 and false as 0, the same mapping insertAll and update use.
        if (otPrincipalNull)       ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (otPrincipal == true) ps.setInt(iIndex, 1);
             else                  ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (otExternaModified)
      {
        if (otExternaNull)       ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (otExterna == true) ps.setInt(iIndex, 1);
             else               ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (numOtExtModified)
      {
        if (numOtExtNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else              ps.setString(iIndex, numOtExt);
        iIndex++;
      }
      // The final placeholder belongs to OPTIMIST_LOCK, so every inserted row starts at version 1.
      ps.setLong(iIndex, 1);
      // This raises the lock's modified flag, but resetModifiedFlags clears it once executeUpdate
      // succeeds; if the statement throws, the bean keeps lock 1 and all its modified flags.
      setOptimistLock((long) 1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) ps.close();
    }
    // Reached only when executeUpdate did not throw; the method returns true in every case that
    // reaches it, and failures surface as SQLException.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eleven columns whatever the modified flags say, binding SQL NULL wherever a null
   * flag is set; OPTIMIST_LOCK is again forced to 1 and the flags are cleared after success.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps     = null;
    int               iIndex = 1;
    try
    {
      ps= _connection.prepareStatement("INSERT INTO CENOPE_PTCC_HCO_OT(ID_HCO_OT,ID_PERM_TRABAJO,ID_OT,NUM_OT,ID_HCO_PERM_TRABAJO,COD_USU_ACT,FEC_HOR_ACT,OT_PRINCIPAL,OT_EXTERNA,NUM_OT_EXT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
      if (idHcoOtNull)          ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setLong(iIndex, idHcoOt);
      iIndex++;
      if (idPermTrabajoNull)    ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setLong(iIndex, idPermTrabajo);
      iIndex++;
      if (idOtNull)             ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setLong(iIndex, idOt);
      iIndex++;
      if (numOtNull)            ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setLong(iIndex, numOt);
      iIndex++;
      if (idHcoPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setLong(iIndex, idHcoPermTrabajo);
      iIndex++;
      if (codUsuActNull)        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else                      ps.setString(iIndex, codUsuAct);
      iIndex++;
      if (fecHorActNull)        ps.setNull(iIndex, java.sql.Types.DATE);
      else                      ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;
      if (otPrincipalNull)      ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setInt(iIndex, (otPrincipal ? 1 : 0));
      iIndex++;
      if (otExternaNull)        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else                      ps.setInt(iIndex, (otExterna ? 1 : 0));
      iIndex++;
      if (numOtExtNull)         ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else                      ps.setString(iIndex, numOtExt);
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock((long) 1);
      ps.executeUpdate();
    } finally {
      if (ps!=null)  ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Sends only the modified columns plus the next lock value, and matches on the key and the lock
   * value this bean last saw. If another writer has moved the lock, no row matches,
   * GcgcCorruptedRegisterException is thrown, and the bean keeps its old lock and pending flags.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(176);
    char         cFirstTime = ' ';
    boolean      hasColumnToUpdate = false;
    // Starts at 1 and is recomputed before binding; it is the value written to OPTIMIST_LOCK and
    // copied into the bean after success.
    long         lNextOptimistLock = 1;

    // ID_HCO_OT can itself be in the SET list, while the WHERE clause binds the current value of
    // idHcoOt.
    if (idHcoOtModified)
    {
      strSet.append(cFirstTime); strSet.append("ID_HCO_OT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPermTrabajoModified)
    {
      strSet.append(cFirstTime); strSet.append("ID_PERM_TRABAJO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idOtModified)
    {
      strSet.append(cFirstTime); strSet.append("ID_OT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numOtModified)
    {
      strSet.append(cFirstTime); strSet.append("NUM_OT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idHcoPermTrabajoModified)
    {
      strSet.append(cFirstTime); strSet.append("ID_HCO_PERM_TRABAJO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuActModified)
    {
      strSet.append(cFirstTime); strSet.append("COD_USU_ACT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified)
    {
      strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (otPrincipalModified)
    {
      strSet.append(cFirstTime); strSet.append("OT_PRINCIPAL"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (otExternaModified)
    {
      strSet.append(cFirstTime); strSet.append("OT_EXTERNA"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numOtExtModified)
    {
      strSet.append(cFirstTime); strSet.append("NUM_OT_EXT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always appended last but does not count as a change by itself.
    strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
    // When nothing is modified no statement runs, the lock stays as it is and true is still
    // returned.
    if (hasColumnToUpdate == true)
    {
      // The fixed text is 30 characters for "UPDATE CENOPE_PTCC_HCO_OT SET " and 38 for the WHERE
      // clause, 68 in all.
      StringBuffer strSentence  = new StringBuffer(68 + strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_HCO_OT SET "); strSentence.append(strSet);
      strSentence.append(" WHERE ID_HCO_OT=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int               iIndex   = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idHcoOtModified)
        {
          if (idHcoOtNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else             psUpdate.setLong(iIndex, idHcoOt);
          iIndex++;
        }
        if (idPermTrabajoModified)
        {
          if (idPermTrabajoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else                   psUpdate.setLong(iIndex, idPermTrabajo);
          iIndex++;
        }
        if (idOtModified)
        {
          if (idOtNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else          psUpdate.setLong(iIndex, idOt);
          iIndex++;
        }
        if (numOtModified)
        {
          if (numOtNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else           psUpdate.setLong(iIndex, numOt);
          iIndex++;
        }
        if (idHcoPermTrabajoModified)
        {
          if (idHcoPermTrabajoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else                      psUpdate.setLong(iIndex, idHcoPermTrabajo);
          iIndex++;
        }
        if (codUsuActModified)
        {
          if (codUsuActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else               psUpdate.setString(iIndex, codUsuAct);
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else               psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if (otPrincipalModified)
        {
          if (otPrincipalNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (otPrincipal == true)
                psUpdate.setInt(iIndex, 1);
               else
                psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (otExternaModified)
        {
          if (otExternaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (otExterna == true)
                psUpdate.setInt(iIndex, 1);
               else
                psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (numOtExtModified)
        {
          if (numOtExtNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else              psUpdate.setString(iIndex, numOtExt);
          iIndex++;
        }
        // the lock counter wraps back to 1 after 99
        if (optimistLock < 99) lNextOptimistLock = optimistLock + 1; else lNextOptimistLock = 1;
        // Example: a bean holding lock 41 writes 42 in SET while 41 is bound in WHERE; a bean
        // holding 99 writes 1. Any value below 99, including 0, moves up by one.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The key comes after the lock's SET placeholder because the WHERE clause follows the SET
        // list in the text.
        psUpdate.setLong(iIndex, idHcoOt);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this key with this lock, either because the row is gone or
        // because its lock has moved on.
        if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_OT");
      } finally {
        if (psUpdate!= null) psUpdate.close();
      }
      // Advanced only after the row was written, so the bean's lock equals the stored one for the
      // next update or delete.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row only while both the key and the lock still match; otherwise
   * GcgcCorruptedRegisterException is thrown.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement psDele = null;
    int               iIndex = 1;
    try {
      psDele = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_HCO_OT WHERE ID_HCO_OT=? AND OPTIMIST_LOCK=?");
      psDele.setLong(iIndex, idHcoOt);
      iIndex++;
      psDele.setLong(iIndex, optimistLock);
      if (psDele.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_OT");
    } finally {
      if (psDele != null) psDele.close();
    }
    // All columns are marked modified so the bean can be inserted again with every value; the lock
    // keeps its value here, and insert replaces it with 1.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the key; otherwise it returns a bean filled by loadResultSet with
   * no modified flags, ready for update or delete.
   */
  public static CenopePtccHcoOt read(Connection _connection, long _idHcoOt) throws SQLException
  {
    CenopePtccHcoOt refCenopePtccHcoOt = new CenopePtccHcoOt();
    PreparedStatement ps     = null;
    int               iIndex = 1;
    ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_HCO_OT WHERE ID_HCO_OT=?");
    ps.setLong(iIndex, _idHcoOt);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) refCenopePtccHcoOt.loadResultSet(rs);
    else           refCenopePtccHcoOt = null;
    ps.close();
    return refCenopePtccHcoOt;
  }

  /**
   * Reads columns by name from the row the cursor is on, so the caller must have called next()
   * first. Each wasNull must come right after its own get, because it reports on the last column
   * read.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idHcoOt = _rs.getLong("ID_HCO_OT");
    idHcoOtNull = _rs.wasNull();
    idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
    idPermTrabajoNull = _rs.wasNull();
    idOt = _rs.getLong("ID_OT");
    idOtNull = _rs.wasNull();
    numOt = _rs.getLong("NUM_OT");
    numOtNull = _rs.wasNull();
    idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
    idHcoPermTrabajoNull = _rs.wasNull();
    codUsuAct = _rs.getString("COD_USU_ACT");
    codUsuActNull = _rs.wasNull();
    // When the column is not null, getDate is called a second time and its milliseconds are copied
    // into a new Date; wasNull on the next line reports on the last of these reads.
    if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    // A stored 0 reads as false and 1 as true, matching what insert and update write.
    otPrincipal = _rs.getBoolean("OT_PRINCIPAL");
    otPrincipalNull = _rs.wasNull();
    otExterna = _rs.getBoolean("OT_EXTERNA");
    otExternaNull = _rs.wasNull();
    numOtExt = _rs.getString("NUM_OT_EXT");
    numOtExtNull = _rs.wasNull();
    // A freshly loaded bean has nothing pending, so update sends no statement until a setter is
    // called.
    resetModifiedFlags();
  }

  /**
   * _where and _sort are placed into the SQL text as given, after WHERE and ORDER BY, and null or
   * blank text leaves the clause out. Example: "ID_OT = 5" and "NUM_OT" give SELECT * FROM
   * CENOPE_PTCC_HCO_OT WHERE ID_OT = 5  ORDER BY NUM_OT. Every matching row is loaded into the
   * Vector before it returns.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String             query       = "SELECT * FROM CENOPE_PTCC_HCO_OT ";
    if ( (_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
    if ( (_sort  != null) && (_sort.trim().length()  > 0)) query = query +  " ORDER BY " + _sort + " ";
    Statement  myStatement = _connection.createStatement();
    ResultSet  ls_rs       = myStatement.executeQuery(query);
    Vector     myCenopePtccHcoOtes = new Vector();
    while (ls_rs.next())
    {
      CenopePtccHcoOt myCenopePtccHcoOt = new CenopePtccHcoOt();
      myCenopePtccHcoOt.loadResultSet(ls_rs);
      myCenopePtccHcoOtes.addElement(myCenopePtccHcoOt);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePtccHcoOtes;
  }

  /**
   * Builds the same query as search but turns rows into beans one at a time; the Statement and
   * ResultSet stay open, and the caller must call close on the iterator to release them.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String     query       = "SELECT * FROM CENOPE_PTCC_HCO_OT ";
    if ( (_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
    if ( (_sort  != null) && (_sort.trim().length()  > 0)) query = query +  " ORDER BY " + _sort + " ";
    Statement        myStatement     = _connection.createStatement();
    ResultSet        ls_rs           = myStatement.executeQuery(query);
    // The iterator moves to the first row in its constructor, so an empty result is known at once.
    ISQLIterator     itCenopePtccHcoOtes = new SQLIterator(ls_rs);
    return itCenopePtccHcoOtes;
  }

  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String       query        = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_OT ";
    if ( (_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
    Statement    myStatement  = _connection.createStatement();
    ResultSet    ls_rs        = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, so next() is called without checking its result.
    ls_rs.next();
    long ll_recordCount    = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * _columnName goes into the SQL text; the public sum methods pass fixed column names. When no
   * row matches, SUM yields SQL NULL, which getDouble returns as 0.0, so an empty match and a real
   * zero sum give the same result.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String     query       = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_OT ";
    if ( (_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
    Statement  myStatement = _connection.createStatement();
    ResultSet  ls_rs       = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory     = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    // _function and _columnName become part of the SQL text. A BigDecimal result becomes a Double
    // and a Timestamp becomes a java.sql.Date with the same milliseconds; other types are returned
    // as the driver gives them, and null comes back when the aggregate is NULL.
    String     query       = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_OT ";
    if ( (_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
    Statement  myStatement = _connection.createStatement();
    ResultSet  ls_rs       = myStatement.executeQuery(query);
    Object     obj_result  = null;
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

  /**
   * The result type depends on the column, after the conversions in functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection) throws SQLException
  {
    // Takes the next value of CENOPE_SEQ_PTCC_HCO_OT from the default generator, passing this
    // class's name, and stores it through setIdHcoOt so the key is marked for the next insert.
    setIdHcoOt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_OT", getClass().getName(), _connection));
  }

  public void newId() throws SQLException
  {
    // Borrows a connection from Pool for the sequence call and returns it in finally, even when
    // the call throws.
    Pool        refPool = Pool.getInstance();
    Connection  conn    = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn != null) refPool.freeConnection(conn);
    }
  }
  
  //
  // SQL general queries
  //

  private static final String SQL_INSERT_ALL = 
       "INSERT INTO CENOPE_PTCC_HCO_OT(ID_HCO_OT,ID_PERM_TRABAJO,ID_OT,NUM_OT,ID_HCO_PERM_TRABAJO,COD_USU_ACT,FEC_HOR_ACT,OT_PRINCIPAL,OT_EXTERNA,NUM_OT_EXT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL_INSERT_ALL, SQL_DELETE and SQL_READ hold the same text as the statements written inline in
   * insertAll, delete and read.
   */
  private static final String SQL_DELETE =
       "DELETE FROM CENOPE_PTCC_HCO_OT WHERE ID_HCO_OT=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ =
       "SELECT * FROM CENOPE_PTCC_HCO_OT WHERE ID_HCO_OT=?";
       
  //
  // Iterator over search results.
  //
  
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    /**
     * One-row look-ahead: true while rs sits on a row that has not yet been handed out.
     */
    boolean   ne;
    
    /**
     * Moves to the first row at once so hasNext is known before any call to next; an empty result
     * gives false straight away.
     */
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }
    
    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }
    
    /**
     * Loads the current row into a new bean and then advances the cursor; once rows run out it
     * throws NoSuchElementException.
     */
    public Object  next() throws SQLException
    {
      if (hasNext())
      {
        CenopePtccHcoOt myCenopePtccHcoOt = new CenopePtccHcoOt();
        myCenopePtccHcoOt.loadResultSet(rs);
        ne = rs.next();
        return myCenopePtccHcoOt;
      }
      throw new NoSuchElementException();
    }
    
    @Override
    public void close() throws SQLException
    {
      // The Statement is fetched before the ResultSet is closed, since the statement created in
      // searchIterator can be reached only through it.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
