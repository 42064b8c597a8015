/*
 * Maps one row of table CENOPE_RELA_TIPO_TECNO to an object and back. Each column is kept as a
 * value plus a null flag and a modified flag: setters raise the modified flag, and loadResultSet
 * or a successful write clears it. insert and update build their SQL only from the modified
 * columns and bind parameters in that same fixed column order, while insertAll writes every
 * column. OPTIMIST_LOCK works as a row version: inserts set it to 1, update and delete match on
 * the id plus the version this object holds, and update moves it forward in a 1..99 cycle. Static
 * helpers read a row by id, search or iterate with caller-supplied WHERE/ORDER BY text, count
 * rows, sum columns, take MAX/MIN, and newId draws the id from a named sequence.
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

public class CenopeRelaTipoTecno
{

  /**
   * Lists all six columns in the order insertAll binds them; the placeholders must stay matched to
   * that order.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_TIPO_TECNO" +
                                               "(ID_RELA_TIPO_TECNO," +
                                               "COD_TIPO," +
                                               "COD_TECNO," +
                                               "COD_USUARIO_ACT," +
                                               "FEC_HOR_ACT," +
                                               "OPTIMIST_LOCK)" +
                                               " VALUES(?,?,?,?,?,?)";

  /**
   * Matching OPTIMIST_LOCK as well as the id makes the delete hit zero rows when the row's version
   * no longer equals the one this object holds.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_TIPO_TECNO WHERE ID_RELA_TIPO_TECNO=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_TIPO_TECNO WHERE ID_RELA_TIPO_TECNO=?";

  public CenopeRelaTipoTecno() {/*nothing to do */}

  /**
   * Each column has three fields: its value, a null flag that starts true so a new object is
   * all-null, and a modified flag that decides whether insert and update include the column. For
   * long columns the value stays 0 while the column is null.
   */
  private long idRelaTipoTecno;
  private boolean idRelaTipoTecnoNull = true;
  private boolean idRelaTipoTecnoModified = false;
  
  private String codTipo;
  private boolean codTipoNull = true;
  private boolean codTipoModified = false;
  
  private String codTecno;
  private boolean codTecnoNull = true;
  private boolean codTecnoModified = false;
  
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

 public long getIdRelaTipoTecno()
  {
    return idRelaTipoTecno;
  }

  /**
   * Marks the column non-null and modified, so the next insert or update writes it.
   */
  public void setIdRelaTipoTecno(long _idRelaTipoTecno)
  {
    idRelaTipoTecno = _idRelaTipoTecno;
    idRelaTipoTecnoModified = true;
    idRelaTipoTecnoNull = false;
  }

  /**
   * Stores 0 but raises the null flag, so insert and update bind SQL NULL rather than 0.
   */
  public void setNullIdRelaTipoTecno()
  {
    idRelaTipoTecno = 0;
    idRelaTipoTecnoModified = true;
    idRelaTipoTecnoNull = true;
  }

/**
 * Delegates to sumByCriteria; _where is raw SQL text placed after WHERE.
 */
public static double sumIdRelaTipoTecno(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_RELA_TIPO_TECNO");
  }

  public boolean isNullIdRelaTipoTecno()
  {
    return idRelaTipoTecnoNull;
  }

  /**
   * Returns "" both for a Java null and for the literal text "null", so callers can't tell either
   * from an empty code this way; isNullCodTipo reports the null flag instead.
   */
  public String getCodTipo()
  {
    if(codTipo==null)
      return "";
    else
      if(codTipo.equals("null"))
        return "";
      else
        return codTipo;
  }

  /**
   * A null argument raises the null flag, with the same effect as setNullCodTipo.
   */
  public void setCodTipo(String _codTipo)
  {
    codTipo = _codTipo;
    codTipoModified = true;
    codTipoNull = codTipo == null;
  }

  public void setNullCodTipo()
  {
    codTipo = null;
    codTipoModified = true;
    codTipoNull = true;
  }

  public boolean isNullCodTipo()
  {
    return codTipoNull;
  }

  /**
   * Same mapping as getCodTipo: null and the text "null" both come back as "".
   */
  public String getCodTecno()
  {
    if(codTecno==null)
      return "";
    else
      if(codTecno.equals("null"))
        return "";
      else
        return codTecno;
  }

  /**
   * A null argument raises the null flag, as in setCodTipo.
   */
  public void setCodTecno(String _codTecno)
  {
    codTecno = _codTecno;
    codTecnoModified = true;
    codTecnoNull = codTecno == null;
  }

  public void setNullCodTecno()
  {
    codTecno = null;
    codTecnoModified = true;
    codTecnoNull = true;
  }

  public boolean isNullCodTecno()
  {
    return codTecnoNull;
  }

   /**
    * Same mapping as getCodTipo: null and the text "null" both come back as "".
    */
   public String getCodUsuarioAct()
  {
    if(codUsuarioAct==null)
      return "";
    else
      if(codUsuarioAct.equals("null"))
        return "";
      else
        return codUsuarioAct;
  }

  /**
   * A null argument raises the null flag, as in setCodTipo.
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = codUsuarioAct == null;
  }

  public void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  
  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }

public Date getFecHorAct()
  {
    return fecHorAct;
  }

  /**
   * Stores what SQLLanguageHelper.simpleDateWithoutTime returns, not the argument itself; the null
   * flag follows that stored result.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Stores the argument as given, without the helper; copy uses this path for the date.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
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

  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Public so callers can set the version read elsewhere; update and delete match rows on this
   * value.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock()
  {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Delegates to sumByCriteria over the version column.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Goes through the getters, so a code stored as the text "null" becomes "" in the copy. Every
   * setter it calls raises a modified flag, so all six columns of the copy count as modified and
   * an insert of it writes each one. The copy holds the same Date object as this one, because
   * setFecHorActExtended stores the reference it is given.
   */
  public CenopeRelaTipoTecno copy()
  {
    CenopeRelaTipoTecno tmp = new CenopeRelaTipoTecno();
    if(idRelaTipoTecnoNull)
      tmp.setNullIdRelaTipoTecno();
    else
      tmp.setIdRelaTipoTecno(getIdRelaTipoTecno());
    if(codTipoNull)
      tmp.setNullCodTipo();
    else
      tmp.setCodTipo(getCodTipo());
    if(codTecnoNull)
      tmp.setNullCodTecno();
    else
      tmp.setCodTecno(getCodTecno());
    if(codUsuarioActNull)
      tmp.setNullCodUsuarioAct();
    else
      tmp.setCodUsuarioAct(getCodUsuarioAct());
    if(fecHorActNull)
      tmp.setNullFecHorAct();
    else
      tmp.setFecHorActExtended(getFecHorAct());
    if(optimistLockNull)
      tmp.setNullOptimistLock();
    else
      tmp.setOptimistLock(getOptimistLock());
    return tmp;
  }

  /**
   * Called after a successful insert or update and at the end of loadResultSet, so the object
   * counts as matching the stored row.
   */
  protected void resetModifiedFlags()
  {
    idRelaTipoTecnoModified = false;
    codTipoModified = false;
    codTecnoModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
  }

  /**
   * Called after a successful delete, so every column counts as changed and a later insert writes
   * all of them.
   */
  protected void setModifiedFlags()
  {
    idRelaTipoTecnoModified = true;
    codTipoModified = true;
    codTecnoModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
  }


  /**
   * Builds the column and placeholder lists from the modified flags. cFirstTime starts as a space
   * and becomes a comma after the first column, so no list starts with a comma. Example: with only
   * COD_TIPO and COD_TECNO set, the text is INSERT INTO CENOPE_RELA_TIPO_TECNO(
   * "COD_TIPO","COD_TECNO","OPTIMIST_LOCK") VALUES ( ?,?,?). Returns true or throws.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    boolean successfulOperation = false;

    StringBuffer strColumns = new StringBuffer("");
    StringBuffer strValues = new StringBuffer("");

    char cFirstTime = ' ';

    if( idRelaTipoTecnoModified )
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"");
      strColumns.append("ID_RELA_TIPO_TECNO");
      strColumns.append("\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }

    if( codTipoModified )
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"");
      strColumns.append("COD_TIPO");
      strColumns.append("\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }

    if( codTecnoModified )
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"");
      strColumns.append("COD_TECNO");
      strColumns.append("\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }

    if( codUsuarioActModified )
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"");
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append("\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }

    if( fecHorActModified )
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"");
      strColumns.append("FEC_HOR_ACT");
      strColumns.append("\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is added whatever its flag says, so the statement has at least one column even
    // on a fresh object.
    strColumns.append(cFirstTime);
    strColumns.append("\"");
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append("\"");
    strValues.append(cFirstTime);
    strValues.append("?");
    cFirstTime = ',';

    // The constant only sizes the buffer; it does not limit the text.
    StringBuffer strSentence= new StringBuffer(46 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_RELA_TIPO_TECNO(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      // Binding must follow the same flag order used to build the column list; iIndex advances
      // only for included columns, so any change to one sequence must be mirrored in the other.
      if( idRelaTipoTecnoModified )
      {
        if(idRelaTipoTecnoNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idRelaTipoTecno);
        iIndex++;
      }

      if( codTipoModified )
      {
        if(codTipoNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codTipo);
        iIndex++;
      }

      if( codTecnoModified )
      {
        if(codTecnoNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codTecno);
        iIndex++;
      }

      if( codUsuarioActModified )
      {
        if(codUsuarioActNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codUsuarioAct);
        iIndex++;
      }

      if( fecHorActModified )
      {
        // A null date is bound as Types.DATE, while a set date goes in as a Timestamp carrying its
        // full milliseconds.
        if(fecHorActNull)
          ps.setNull(iIndex,Types.DATE);
        else
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }

      // The stored version is always 1, whatever optimistLock held. The object is set to 1 before
      // the statement runs, so it holds 1 even if executeUpdate throws.
      ps.setLong(iIndex,1L);
      setOptimistLock(1L);
      ps.executeUpdate();
      successfulOperation = true;
    }

    finally
    {
      if( ps != null)
        ps.close();
    }

    // Reached only when no exception escapes, so a failed insert leaves the modified flags set and
    // a retry binds the same columns.
    resetModifiedFlags();

    return successfulOperation;
  }

  /**
   * Writes all six columns whatever the modified flags say, binding SQL NULL for each column
   * flagged null; the version is again fixed at 1 and the flags are cleared only on success.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    boolean successfulOperation = false;
    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

        if(idRelaTipoTecnoNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idRelaTipoTecno);
        iIndex++;

        if(codTipoNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codTipo);
        iIndex++;

        if(codTecnoNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codTecno);
        iIndex++;        
        
        if(codUsuarioActNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codUsuarioAct);
        iIndex++;

        if(fecHorActNull)
          ps.setNull(iIndex,Types.DATE);
        else
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;

        ps.setLong(iIndex,1L);
        setOptimistLock(1L);

      ps.executeUpdate();
      successfulOperation = true;
    }

    finally
    {
      if( ps != null)
        ps.close();
    }

    resetModifiedFlags();

    return successfulOperation;
  }

  /**
   * Builds the SET list from the modified columns and always appends OPTIMIST_LOCK.
   * hasColumnToUpdate is raised only by data columns, so when none is modified no statement runs
   * and the method returns true without touching the database, the version or the flags.
   */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
  {
    boolean successfulOperation = true;
    StringBuffer strSet = new StringBuffer("");

    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if( idRelaTipoTecnoModified )
    {
      strSet.append(cFirstTime);
      strSet.append("ID_RELA_TIPO_TECNO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if( codTipoModified )
    {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if( codTecnoModified )
    {
      strSet.append(cFirstTime);
      strSet.append("COD_TECNO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if( codUsuarioActModified )
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if( fecHorActModified )
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The version is always the last SET entry, so its parameter comes after all data columns.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    cFirstTime = ',';

    if(hasColumnToUpdate)
    {
      // The constant only sizes the buffer.
      StringBuffer strSentence = new StringBuffer(81 + strSet.length());

      strSentence.append("UPDATE CENOPE_RELA_TIPO_TECNO SET " );
      strSentence.append(strSet );
      strSentence.append(" WHERE ID_RELA_TIPO_TECNO=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if( idRelaTipoTecnoModified)
        {
          if(idRelaTipoTecnoNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idRelaTipoTecno);
          iIndex++;
        }
        if( codTipoModified)
        {
          if(codTipoNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,codTipo);
          iIndex++;
        }
        if( codTecnoModified)
        {
          if(codTecnoNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,codTecno);
          iIndex++;
        }
        if( codUsuarioActModified)
        {
          if(codUsuarioActNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,codUsuarioAct);
          iIndex++;
        }
        if(fecHorActModified)
        {
          if(fecHorActNull)
            psUpdate.setNull(iIndex,Types.DATE);
          else
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }

        // Example: version 5 becomes 6, 98 becomes 99, and 99 wraps to 1, so the column stays
        // within 1..99 once written by this class.
        if(optimistLock < 99L)
          lNextOptimistLock = optimistLock + 1L;
        else
          lNextOptimistLock = 1L;

        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;

        // The WHERE parameters follow the SET parameters: first the id field, then the version
        // held before this update.
        psUpdate.setLong(iIndex,idRelaTipoTecno);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);

        // Zero rows means no row has this id with this version, for instance after another writer
        // advanced it; the exception leaves the old version and modified flags in place.
        if(psUpdate.executeUpdate() != 0)
          successfulOperation = true;
        else
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPO_TECNO");
      }

      finally
      {
        if( psUpdate != null)
          psUpdate.close();
      }

      // Only after success does the object take the new version, so a following update or delete
      // matches the row as now stored.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return successfulOperation;
  }

  /**
   * Matches on the id and the held version; zero rows raise GcgcCorruptedRegisterException.
   * Modified flags are set only after a successful delete.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    boolean successfulOperation = false;
    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idRelaTipoTecno);
      iIndex++;
      ps.setLong(iIndex,optimistLock);

      if(ps.executeUpdate() != 0)
        successfulOperation = true;
      else
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPO_TECNO");
    }

    finally
    {
      if( ps != null)
        ps.close();
    }

    setModifiedFlags();
    return successfulOperation;
  }

  /**
   * Returns null when no row has the id; otherwise a loaded object with all flags cleared.
   */
  public static CenopeRelaTipoTecno read(Connection _connection, long _idRelaTipoTecno) throws SQLException
  {
    CenopeRelaTipoTecno refCenopeRelaTipoTecno = new CenopeRelaTipoTecno();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idRelaTipoTecno);
    iIndex++;
    ResultSet rs = ps.executeQuery();

    if( rs.next() )
      refCenopeRelaTipoTecno.loadResultSet(rs);
    else
      refCenopeRelaTipoTecno = null;

    // Under JDBC, closing the statement also closes its result set.
    ps.close();

    return refCenopeRelaTipoTecno;
  }

  /**
   * Reads columns by name from the current row, calling wasNull after each read to set the null
   * flags; NULL long columns come back as 0.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idRelaTipoTecno = _rs.getLong("ID_RELA_TIPO_TECNO");
    idRelaTipoTecnoNull = _rs.wasNull();
    codTipo = _rs.getString("COD_TIPO");
    codTipoNull = _rs.wasNull();
    codTecno = _rs.getString("COD_TECNO");
    codTecnoNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // getDate is called twice; wasNull below reports on the last call, so the flag agrees with
    // this null check.
    if(_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    resetModifiedFlags();
  }

    /**
     * _where and _sort are pasted into the SQL text unchanged, so they must be valid SQL
     * fragments; null or blank values leave the clause out. All matching rows are loaded into the
     * Vector, which is empty when none match.
     */
    public static Vector search(Connection    _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_RELA_TIPO_TECNO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);
    Vector myCenopeRelaTipoTecnoes = new Vector();
    while (ls_rs.next())
    {
      CenopeRelaTipoTecno myCenopeRelaTipoTecno = new CenopeRelaTipoTecno();
      myCenopeRelaTipoTecno.loadResultSet(ls_rs);
      myCenopeRelaTipoTecnoes.addElement(myCenopeRelaTipoTecno);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeRelaTipoTecnoes;
  }

    /**
     * Leaves the Statement and ResultSet open for the iterator; the caller must call close() on it
     * to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_RELA_TIPO_TECNO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);
    ISQLIterator itCenopeRelaTipoTecnoes = new SQLIterator(ls_rs);
    return itCenopeRelaTipoTecnoes;
  }

  /**
   * COUNT(*) always returns one row, so the result of next() needs no check.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TIPO_TECNO ";
    if((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * SUM returns one row. When no rows match or all values are NULL the sum is SQL NULL, which
   * getDouble reads as 0.0, so an empty set gives 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_TIPO_TECNO ";
    if((_where != null) && (_where.trim().length() > 0))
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
   * Both _function and _columnName are concatenated into the SQL. A BigDecimal result is returned
   * as a Double and a Timestamp as a java.sql.Date with the same milliseconds; other types come
   * back as read, and null is returned when there is no row.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
                                           String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_TIPO_TECNO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);
    Object obj_result     = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal)
      {
        BigDecimal tmp = (BigDecimal)obj_result;
        obj_result     = new Double(tmp.doubleValue());
      }
      else if (obj_result instanceof java.sql.Timestamp)
      {
        java.sql.Timestamp tmp = (java.sql.Timestamp)obj_result;
        obj_result     = new Date(tmp.getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Takes MAX of _columnName; see functionByCriteria for the result types.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Takes MIN of _columnName; see functionByCriteria for the result types.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Reads one row ahead: ne records whether the cursor is on an unread row, so hasNext never moves
   * the cursor and can be called any number of times.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      this.rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row, then advances; once exhausted it throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if(hasNext())
      {
        CenopeRelaTipoTecno myCenopeRelaTipoTecno = new CenopeRelaTipoTecno();
        myCenopeRelaTipoTecno.loadResultSet(rs);
        ne = rs.next();
        return myCenopeRelaTipoTecno;
      }
      throw new NoSuchElementException();
    }

    /**
     * Also closes the statement taken from the result set, since searchIterator hands back no
     * other reference to it.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Gets the next value of sequence CENOPE_SEQ_RELA_TIPO_TECNO from the default generator, passing
   * this class name, and stores it through the setter, so the id is marked modified and written by
   * the next insert.
   */
  public void newId(Connection _connection) throws SQLException
{
  setIdRelaTipoTecno(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_TIPO_TECNO",getClass().getName(),_connection));
}

  /**
   * Borrows a pool connection for the sequence call and returns it in finally, even when
   * getSequence throws.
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
    if(conn!= null)
      refPool.freeConnection(conn);
  }
}

}
