/*
 * Maps one row of the CENOPE_BALANCE_REPORT_TD table to an object and reads and writes it through
 * plain JDBC. Each column is held as a value plus a null flag and a modified flag. The setters and
 * loadResultSet maintain these flags; insert and update send the modified columns plus
 * OPTIMIST_LOCK, and then clear the flags. OPTIMIST_LOCK is a counter that insert starts at 1 and
 * that update advances and checks in its WHERE clause, so update and delete match a row only when
 * the object carries the row's current lock. Static helpers run free-form SELECT, COUNT, SUM, MAX
 * and MIN queries built from caller text, and newId fills ID_TD from a named sequence.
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

public class CenopeBalanceReportTd
{
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_TD(ID_TD,NAME,ID_SECTION,ORDER_TD_IN_SECTION,FEC_HOR_ACT,COD_USU_ACT,WIDTH_TD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)"; 
  private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_TD WHERE ID_TD=? AND OPTIMIST_LOCK=?"; 
  private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_TD WHERE ID_TD=?"; 
  /**
   * Every column uses three fields: the value, a Null flag that starts true, and a Modified flag
   * that starts false. The SQL binding checks the Null flag, and the Modified flag decides whether
   * insert or update sends the column. A numeric column set to null stores 0 together with a true
   * Null flag.
   */
  private long idTd;
  private boolean idTdNull = true;
  private boolean idTdModified = false;
  private String name;
  private boolean nameNull = true;
  private boolean nameModified = false;
  private long idSection;
  private boolean idSectionNull = true;
  private boolean idSectionModified = false;
  private long orderTdInSection;
  private boolean orderTdInSectionNull = true;
  private boolean orderTdInSectionModified = false;
  /**
   * Holds the lock value last read from, or written to, the row. Update and delete use it in their
   * WHERE clause, so it must match the database before either is called.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuAct;
  private boolean codUsuActNull = true;
  private boolean codUsuActModified = false;
  private long widthTd;
  private boolean widthTdNull = true;
  private boolean widthTdModified = false;

  public long getIdTd()
  {
return idTd ;
}

public void setIdTd(long _idTd)
  {
    idTd = _idTd;
    idTdModified = true;
    idTdNull = false;
  }

  /**
   * Clearing the value still counts as a change, so the next insert or update writes NULL to ID_TD
   * instead of skipping the column.
   */
  public void setNullIdTd()
  {
    idTd = 0;
    idTdModified = true;
    idTdNull = true;
  }

  /**
   * Delegates to sumByCriteria, so a filter that matches no rows returns 0 rather than null.
   */
  public static double sumIdTd(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_TD");
  }

  public boolean isNullIdTd()
  {
    return idTdNull;
  }

  /**
   * Returns an empty string both for a missing value and for the literal text "null". Use
   * isNullName to tell a real null apart from those cases.
   */
  public String getName()
  {
if(name==null){return "";}

    if(name.equals("null")){
return "" ;
}
return name ;
}

/**
 * Passing null acts like setNullName, because the null flag follows the argument.
 */
public void setName(String _name)
  {
    name = _name;
    nameModified = true;
    nameNull = (name == null) ? true : false;
  }

  public void setNullName()
  {
    name = null;
    nameModified = true;
    nameNull = true;
  }


  public boolean isNullName()
  {
    return nameNull;
  }

  

  public long getIdSection()
  {
return idSection ;
}

public void setIdSection(long _idSection)
  {
    idSection = _idSection;
    idSectionModified = true;
    idSectionNull = false;
  }

  public void setNullIdSection()
  {
    idSection = 0;
    idSectionModified = true;
    idSectionNull = true;
  }

  public static double sumIdSection(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECTION");
  }

  public boolean isNullIdSection()
  {
    return idSectionNull;
  }

  public long getOrderTdInSection()
  {
return orderTdInSection ;
}

public void setOrderTdInSection(long _orderTdInSection)
  {
    orderTdInSection = _orderTdInSection;
    orderTdInSectionModified = true;
    orderTdInSectionNull = false;
  }

  public void setNullOrderTdInSection()
  {
    orderTdInSection = 0;
    orderTdInSectionModified = true;
    orderTdInSectionNull = true;
  }

  public static double sumOrderTdInSection(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ORDER_TD_IN_SECTION");
  }

  public boolean isNullOrderTdInSection()
  {
    return orderTdInSectionNull;
  }

  public long getOptimistLock()
  {
return optimistLock ;
}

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

  public Date getFecHorAct()
  {
return fecHorAct ;
}

/**
 * A null argument marks the column null, and any call marks it modified. This stops insert and
 * update from stamping the current time over it.
 */
public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null) ? true : false;
  }

  /**
   * Behaves exactly like setFecHorAct.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null) ? true : false;
  }

  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }


  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }

  

  /**
   * Same mapping as getName: null and the literal text "null" both come back as an empty string.
   */
  public String getCodUsuAct()
  {
if(codUsuAct==null){return "";}

    if(codUsuAct.equals("null")){
return "" ;
}
return codUsuAct ;
}

public void setCodUsuAct(String _codUsuAct)
  {
    codUsuAct = _codUsuAct;
    codUsuActModified = true;
    codUsuActNull = (codUsuAct == null) ? true : false;
  }

  public void setNullCodUsuAct()
  {
    codUsuAct = null;
    codUsuActModified = true;
    codUsuActNull = true;
  }


  public boolean isNullCodUsuAct()
  {
    return codUsuActNull;
  }

  

  public long getWidthTd()
  {
return widthTd ;
}

public void setWidthTd(long _widthTd)
  {
    widthTd = _widthTd;
    widthTdModified = true;
    widthTdNull = false;
  }

  public void setNullWidthTd()
  {
    widthTd = 0;
    widthTdModified = true;
    widthTdNull = true;
  }

  public static double sumWidthTd(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "WIDTH_TD");
  }

  public boolean isNullWidthTd()
  {
    return widthTdNull;
  }

  /**
   * Builds the copy through the public setters, so every column of the copy is marked modified and
   * an insert of it writes all columns. Strings pass through getName and getCodUsuAct, so a stored
   * literal "null" becomes "" in the copy. The copy refers to the same Date instance as the
   * original.
   */
  public CenopeBalanceReportTd copy()
  {
    CenopeBalanceReportTd newObj = new CenopeBalanceReportTd();
    if (idTdNull)
    {
      newObj.setNullIdTd();
    }
    else
    {
      newObj.setIdTd(getIdTd());
    }
    if (nameNull)
    {
      newObj.setNullName();
    }
    else
    {
      newObj.setName(getName());
    }
    if (idSectionNull)
    {
      newObj.setNullIdSection();
    }
    else
    {
      newObj.setIdSection(getIdSection());
    }
    if (orderTdInSectionNull)
    {
      newObj.setNullOrderTdInSection();
    }
    else
    {
      newObj.setOrderTdInSection(getOrderTdInSection());
    }
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (fecHorActNull)
    {
      newObj.setNullFecHorAct();
    }
    else
    {
      newObj.setFecHorAct(getFecHorAct());
    }
    if (codUsuActNull)
    {
      newObj.setNullCodUsuAct();
    }
    else
    {
      newObj.setCodUsuAct(getCodUsuAct());
    }
    if (widthTdNull)
    {
      newObj.setNullWidthTd();
    }
    else
    {
      newObj.setWidthTd(getWidthTd());
    }
    return newObj;

  }


  /**
   * Runs after a successful insert, insertAll or update and at the end of loadResultSet. After
   * that, the object counts as matching its row, and a later update sends only newer changes plus
   * FEC_HOR_ACT and the lock.
   */
  protected void resetModifiedFlags()
  {
      idTdModified = false;
      nameModified = false;
      idSectionModified = false;
      orderTdInSectionModified = false;
      optimistLockModified = false;
      fecHorActModified = false;
      codUsuActModified = false;
      widthTdModified = false;
  }

  /**
   * delete calls this, so a deleted object that is inserted again sends every column.
   */
  protected void setModifiedFlags()
  {
      idTdModified = true;
      nameModified = true;
      idSectionModified = true;
      orderTdInSectionModified = true;
      optimistLockModified = true;
      fecHorActModified = true;
      codUsuActModified = true;
      widthTdModified = true;
  }

  /**
   * Builds an INSERT that lists only the modified columns, so unmodified columns take whatever the
   * database supplies. OPTIMIST_LOCK is always appended last and bound to 1. Column names are
   * double-quoted here, unlike in the other statements.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(105);
    StringBuffer strValues = new StringBuffer(24);
    // Separator written before each column: a space before the first one and a comma after that.
    // For example, with only ID_TD and NAME modified, the lists become '
    // "ID_TD","NAME","FEC_HOR_ACT","OPTIMIST_LOCK"' and ' ?,?,?,?'.
    char cFirstTime = ' ';
    if (!fecHorActModified) // Stamp the current time when none was set
    {
      setFecHorAct(new Date(System.currentTimeMillis()));
      // fecHorActModified is set inside the method
    }
    // These checks must run in the same column order as the binding block below, because
    // parameters are bound by position through iIndex.
    if (idTdModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_TD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nameModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NAME");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idSectionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECTION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (orderTdInSectionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORDER_TD_IN_SECTION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (widthTdModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("WIDTH_TD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // The lock column is added unconditionally. Its parameter is therefore always the last one, at
    // position iIndex once the optional columns have been bound.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // Allocating buffer larger to avoid some storage structures reallocations
    StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    // The constant 48 in the capacity just above equals the fixed text appended here: 37
    // characters for the prefix, 10 for ") VALUES (" and 1 for the closing parenthesis.
    strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_TD(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idTdModified)
      {
        if (idTdNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idTd);
        }
        iIndex++;
      }
      if (nameModified)
      {
        if (nameNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, name);
        }
        iIndex++;
      }
      if (idSectionModified)
      {
        if (idSectionNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idSection);
        }
        iIndex++;
      }
      if (orderTdInSectionModified)
      {
        if (orderTdInSectionNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, orderTdInSection);
        }
        iIndex++;
      }
      if (fecHorActModified)
      {
        if (fecHorActNull)
        {
          // A null date is bound as DATE, while a value is bound as a Timestamp built from its
          // milliseconds, so the time of day is sent too.
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuActModified)
      {
        if (codUsuActNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, codUsuAct);
        }
        iIndex++;
      }
      if (widthTdModified)
      {
        if (widthTdNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, widthTd);
        }
        iIndex++;
      }
      // A new row always starts its lock at 1, and the object takes that value so that a later
      // update or delete can match the row.
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      ps.executeUpdate();

    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // Only reached when executeUpdate returns normally. If it throws, the flags stay set, so a
    // retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all seven data columns whatever their modified flags, plus OPTIMIST_LOCK = 1, using the
   * fixed SQL_INSERT_ALL text. Unlike insert, it does not stamp FEC_HOR_ACT, so an unset date is
   * stored as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idTdNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idTd);
      }
      iIndex++;
      if (nameNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, name);
      }
      iIndex++;
      if (idSectionNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idSection);
      }
      iIndex++;
      if (orderTdInSectionNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, orderTdInSection);
      }
      iIndex++;
      if (fecHorActNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuActNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, codUsuAct);
      }
      iIndex++;
      if (widthTdNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, widthTd);
      }
      iIndex++;
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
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
   * Builds an UPDATE that sets the modified columns and the next lock value, and limits it to the
   * row whose ID_TD and OPTIMIST_LOCK equal the object's current fields. If no row matches,
   * another writer has changed the lock or the row is gone, and the method throws before touching
   * the object's lock or flags.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(121);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // The lock value to write. It is computed just before binding and copied into the object only
    // after a successful update.
    long lNextOptimistLock = 1;
    if (!fecHorActModified) // Stamp the current time when none was set
    {
      setFecHorAct(new Date(System.currentTimeMillis()));
      // fecHorActModified is set inside the method
    }
    if (idTdModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_TD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (nameModified)
    {
      strSet.append(cFirstTime);
      strSet.append("NAME");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSectionModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SECTION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (orderTdInSectionModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ORDER_TD_IN_SECTION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (widthTdModified)
    {
      strSet.append(cFirstTime);
      strSet.append("WIDTH_TD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // The stamp at the top leaves fecHorActModified true, so this branch runs on every call and
    // each update writes at least FEC_HOR_ACT and OPTIMIST_LOCK.
    if (hasColumnToUpdate == true)
    {
      // Allocating buffer larger to avoid some storage structures reallocations
      StringBuffer strSentence = new StringBuffer(70 + strSet.length());
      // The 70 above is the fixed text: 36 characters for the UPDATE prefix and 34 for the WHERE
      // clause.
      strSentence.append("UPDATE CENOPE_BALANCE_REPORT_TD SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_TD=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idTdModified)
        {
          if (idTdNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idTd);
          }
          iIndex++;
        }
        if (nameModified)
        {
          if (nameNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, name);
          }
          iIndex++;
        }
        if (idSectionModified)
        {
          if (idSectionNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idSection);
          }
          iIndex++;
        }
        if (orderTdInSectionModified)
        {
          if (orderTdInSectionNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, orderTdInSection);
          }
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuActModified)
        {
          if (codUsuActNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, codUsuAct);
          }
          iIndex++;
        }
        if (widthTdModified)
        {
          if (widthTdNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, widthTd);
          }
          iIndex++;
        }
        // The lock cycles through 1 to 99. For example, 5 becomes 6, 98 becomes 99, and 99 wraps
        // to 1.
        if (optimistLock < 99)
        {
          lNextOptimistLock = optimistLock + 1;
        }
        else
        {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE parameters come after every SET parameter, in the order id then old lock,
        // matching the text appended to strSentence.
        psUpdate.setLong(iIndex, idTd);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // A zero count means no row had this id with this lock value.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_TD");
        }
      }
      finally
      {
        if (psUpdate != null)
        {
          psUpdate.close();
        }
      }
      // The new lock is adopted only after the row has accepted it, so the object and the row keep
      // the same counter.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row only when both ID_TD and OPTIMIST_LOCK match the object. If nothing is
   * deleted, it throws without changing the object.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idTd);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_TD");
      }

    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // Marks every column modified so that the object can be inserted again in full.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object for the given id, or null when no row has that id.
   */
  public static CenopeBalanceReportTd read(Connection _connection, long _idTd) throws SQLException
  {
    CenopeBalanceReportTd refCenopeBalanceReportTd = new CenopeBalanceReportTd();
PreparedStatement ps = null;
    int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idTd);
      iIndex++;
      ResultSet rs = ps.executeQuery();
	      if (rs.next())
	      {
		      refCenopeBalanceReportTd.loadResultSet(rs);
	      } else {
		refCenopeBalanceReportTd = null;
	}
	ps.close();
	return refCenopeBalanceReportTd;
  }

/**
 * Reads each column by name and takes its null flag from wasNull right after the matching getter,
 * so each getter/wasNull pair must stay adjacent. It finishes by clearing the modified flags, so a
 * freshly loaded object has no pending changes.
 */
public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idTd = _rs.getLong("ID_TD");
    idTdNull = _rs.wasNull();
    name = _rs.getString("NAME");
    nameNull = _rs.wasNull();
    idSection = _rs.getLong("ID_SECTION");
    idSectionNull = _rs.wasNull();
    orderTdInSection = _rs.getLong("ORDER_TD_IN_SECTION");
    orderTdInSectionNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
	// The date is converted to a java.sql.Date by milliseconds. The second getDate call is the
	// last read before wasNull, so the null flag reflects FEC_HOR_ACT.
	if(_rs.getDate("FEC_HOR_ACT")!=null)
	{
		fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	}
	else
	{
		fecHorAct = null;
	}
    fecHorActNull = _rs.wasNull();
    codUsuAct = _rs.getString("COD_USU_ACT");
    codUsuActNull = _rs.wasNull();
    widthTd = _rs.getLong("WIDTH_TD");
    widthTdNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Loads every matching row into memory as a Vector of objects. The where and sort texts are
   * appended verbatim after WHERE and ORDER BY, so they must be valid SQL for this table. A null
   * or blank text omits its clause.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_BALANCE_REPORT_TD ";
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
    Vector myCenopeBalanceReportTdes = new Vector();
    while (ls_rs.next())
    {
      CenopeBalanceReportTd myCenopeBalanceReportTd = new CenopeBalanceReportTd();
      myCenopeBalanceReportTd.loadResultSet(ls_rs);
      myCenopeBalanceReportTdes.addElement(myCenopeBalanceReportTd);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeBalanceReportTdes;
  }

  /**
   * Same query as search, but rows are loaded one at a time as the iterator advances. The
   * statement stays open until the caller closes the returned iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_BALANCE_REPORT_TD ";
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
    ISQLIterator itCenopeBalanceReportTdes = new SQLIterator(ls_rs);
    return itCenopeBalanceReportTdes;
  }

  /**
   * Counts the rows matching the where text, or the whole table when the text is null or blank.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_TD ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, so the single next call positions it.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Runs SUM over the named column with an optional where text and returns the result as a double.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_TD ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // When no row matches, SUM gives SQL NULL, and getDouble turns it into 0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }


/**
 * Runs an aggregate such as MAX or MIN over a column. It returns null when there is no row or the
 * result is SQL NULL.
 */
private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_TD ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results come back as Double and timestamps as java.sql.Date, so callers handle the
      // same types as the getters.
      if(obj_result instanceof java.math.BigDecimal){
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      }else if(obj_result instanceof java.sql.Timestamp){
        obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;}

  /**
   * Delegates with "MAX". The result type follows the conversion rules of functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

  /**
   * Takes the next value of the CENOPE_SEQ_BALANCE_REPORT_TD sequence through the default
   * generator, passing this class's name. The value is stored with setIdTd, so the id is marked
   * modified for the next insert.
   */
  public void newId(Connection _connection) throws SQLException
  {
setIdTd(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_REPORT_TD",this.getClass().getName(),_connection));
  }

  /**
   * Borrows a pooled connection for the sequence call and returns it to the pool in finally, even
   * when the call throws.
   */
  public void newId() throws SQLException
  {
isf.db.Pool refPool = isf.db.Pool.getInstance();
java.sql.Connection conn = null;
try{conn = refPool.getConnection();newId(conn);}finally{if(conn!=null){refPool.freeConnection(conn);}}
  }

/**
 * Wraps an open result set and always keeps one row read ahead. The ne field holds whether the
 * cursor currently sits on an unread row.
 */
protected static class SQLIterator implements ISQLIterator{
  ResultSet rs;
  boolean ne;
  public  SQLIterator(ResultSet _rs) throws SQLException
  {
    rs = _rs;
	    // Reads ahead once so that hasNext can answer without moving the cursor.
	    ne = rs.next();
	}

	@Override
	public boolean hasNext() throws SQLException
	{
	    return(ne);
	}

	public Object next() throws SQLException
	{
		    // Loads the current row, then advances. With two rows, for example, the constructor
		    // sets ne to true, the first next sets it to true again, the second sets it to false,
		    // and a third throws NoSuchElementException.
		    if (hasNext())
		    {
		      CenopeBalanceReportTd myCenopeBalanceReportTd = new CenopeBalanceReportTd();
		      myCenopeBalanceReportTd.loadResultSet(rs);
		      ne = rs.next();
		      return myCenopeBalanceReportTd;
		    }
		    else
			{
			throw(new NoSuchElementException());
			}
		}

		@Override
		public void close() throws SQLException
		{
		    // The statement is fetched before the result set is closed, and both are closed. This
		    // releases what searchIterator left open.
		    Statement st = rs.getStatement();
		    rs.close();
	    st.close();
	}
	}
}
