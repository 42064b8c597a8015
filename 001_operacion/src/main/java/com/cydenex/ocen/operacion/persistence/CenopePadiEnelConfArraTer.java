/*
 * Maps one row of table CENOPE_PADI_ENEL_CONF_ARRA_TER to an object and moves it to and from the
 * database over a JDBC Connection that the caller supplies. Each column is kept as a value, a null
 * flag and a modified flag. Setters raise the modified flag, and insert and update build their
 * column lists from those flags and then clear them. Rows come back through read, search or the
 * iterator, and all three fill objects with loadResultSet. OPTIMIST_LOCK works as a row version:
 * insert writes 1, update and delete need the stored value to match, and update advances it.
 * Static helpers run COUNT, SUM, MAX and MIN over WHERE text that the caller writes.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified, so calling insert on it writes only
 * FEC_HOR_ACT, stamped with the current time, and OPTIMIST_LOCK.
 */
public class CenopePadiEnelConfArraTer{

  /**
   * Lists all sixteen columns in the order insertAll binds them, with one placeholder for each.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_TER(ID_CONF_ARRAN_TER,ID_SECUENCIAL,EXI_CALOR,EXI_TIBIO,EXI_FRIO,EXI_TOTAL,OT_CALOR,OT_TIBIO,OT_FRIO,OT_TOTAL,TOTAL,REQUERIDO_OPR,TOTAL_FALLIDO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Matches both the key and the version, so a delete affects zero rows when the stored lock
   * differs from the object's.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_ARRA_TER WHERE ID_CONF_ARRAN_TER=? AND OPTIMIST_LOCK=?";

  /**
   * Selects every column by key; loadResultSet reads the columns by name, so their order in the
   * table does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_TER WHERE ID_CONF_ARRAN_TER=?";



  /**
   * Each column uses three fields: the value, a Null flag that tells SQL NULL apart from the
   * primitive default 0, and a Modified flag that decides whether insert and update include the
   * column.
   */
  private long idConfArranTer;
  private boolean idConfArranTerNull = true;
  private boolean idConfArranTerModified = false;

  private long idSecuencial;
  private boolean idSecuencialNull = true;
  private boolean idSecuencialModified = false;

  private long exiCalor;
  private boolean exiCalorNull = true;
  private boolean exiCalorModified = false;

  private long exiTibio;
  private boolean exiTibioNull = true;
  private boolean exiTibioModified = false;

  private long exiFrio;
  private boolean exiFrioNull = true;
  private boolean exiFrioModified = false;

  private long exiTotal;
  private boolean exiTotalNull = true;
  private boolean exiTotalModified = false;

  private long otCalor;
  private boolean otCalorNull = true;
  private boolean otCalorModified = false;

  private long otTibio;
  private boolean otTibioNull = true;
  private boolean otTibioModified = false;

  private long otFrio;
  private boolean otFrioNull = true;
  private boolean otFrioModified = false;

  private long otTotal;
  private boolean otTotalNull = true;
  private boolean otTotalModified = false;

  private long total;
  private boolean totalNull = true;
  private boolean totalModified = false;

  private long requeridoOpr;
  private boolean requeridoOprNull = true;
  private boolean requeridoOprModified = false;

  private long totalFallido;
  private boolean totalFallidoNull = true;
  private boolean totalFallidoModified = false;

  /**
   * For the String column the Null flag follows the reference itself, so a null passed to the
   * setter counts as SQL NULL.
   */
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  /**
   * Held as java.sql.Date but bound with setTimestamp built from getTime(), so the full
   * millisecond value set here is what reaches the statement, time of day included.
   */
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  /**
   * Row version for optimistic concurrency. insert forces it to 1, and update moves it through 1
   * to 99 and then wraps.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;


  /**
   * @return idConfArranTer
   */
  public long getIdConfArranTer()
  {
    return idConfArranTer;
  }

  /**
   * Stores the value, marks the column for the next insert or update and clears the null flag.
   * Passing 0 stores a real 0, not NULL.
   */
  public void setIdConfArranTer(long _idConfArranTer)
  {
    this.idConfArranTer = _idConfArranTer;
    this.idConfArranTerModified = true;
    this.idConfArranTerNull = false;

  }

  /**
   * Set null idConfArranTer
   */
  public void setNullIdConfArranTer()
  {
    // The field is zeroed, but insert and update read the Null flag and bind SQL NULL. The column
    // still counts as modified, so the NULL is written.
    this.idConfArranTer = 0;
    this.idConfArranTerModified = true;
    this.idConfArranTerNull = true;

  }

  /**
   * Delegates to sumByCriteria with this column's name; the result comes back as a double even
   * though the column is held as a long.
   */
  public static double sumIdConfArranTer(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "ID_CONF_ARRAN_TER");
  }

  /**
   * @return true if idConfArranTer is null
   */
  public boolean isNullIdConfArranTer()
  {
    return idConfArranTerNull;
  }

  /**
   * @return idSecuencial
   */
  public long getIdSecuencial()
  {
    return idSecuencial;
  }

  public void setIdSecuencial(long _idSecuencial)
  {
    this.idSecuencial = _idSecuencial;
    this.idSecuencialModified = true;
    this.idSecuencialNull = false;

  }

  /**
   * Set null idSecuencial
   */
  public void setNullIdSecuencial()
  {
    this.idSecuencial = 0;
    this.idSecuencialModified = true;
    this.idSecuencialNull = true;

  }

  public static double sumIdSecuencial(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
  }

  /**
   * @return true if idSecuencial is null
   */
  public boolean isNullIdSecuencial()
  {
    return idSecuencialNull;
  }

  /**
   * @return exiCalor
   */
  public long getExiCalor()
  {
    return exiCalor;
  }

  public void setExiCalor(long _exiCalor)
  {
    this.exiCalor = _exiCalor;
    this.exiCalorModified = true;
    this.exiCalorNull = false;

  }

  /**
   * Set null exiCalor
   */
  public void setNullExiCalor()
  {
    this.exiCalor = 0;
    this.exiCalorModified = true;
    this.exiCalorNull = true;

  }

  public static double sumExiCalor(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "EXI_CALOR");
  }

  /**
   * @return true if exiCalor is null
   */
  public boolean isNullExiCalor()
  {
    return exiCalorNull;
  }

  /**
   * @return exiTibio
   */
  public long getExiTibio()
  {
    return exiTibio;
  }

  public void setExiTibio(long _exiTibio)
  {
    this.exiTibio = _exiTibio;
    this.exiTibioModified = true;
    this.exiTibioNull = false;

  }

  /**
   * Set null exiTibio
   */
  public void setNullExiTibio()
  {
    this.exiTibio = 0;
    this.exiTibioModified = true;
    this.exiTibioNull = true;

  }

  public static double sumExiTibio(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "EXI_TIBIO");
  }

  /**
   * @return true if exiTibio is null
   */
  public boolean isNullExiTibio()
  {
    return exiTibioNull;
  }

  /**
   * @return exiFrio
   */
  public long getExiFrio()
  {
    return exiFrio;
  }

  public void setExiFrio(long _exiFrio)
  {
    this.exiFrio = _exiFrio;
    this.exiFrioModified = true;
    this.exiFrioNull = false;

  }

  /**
   * Set null exiFrio
   */
  public void setNullExiFrio()
  {
    this.exiFrio = 0;
    this.exiFrioModified = true;
    this.exiFrioNull = true;

  }

  public static double sumExiFrio(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "EXI_FRIO");
  }

  /**
   * @return true if exiFrio is null
   */
  public boolean isNullExiFrio()
  {
    return exiFrioNull;
  }

  /**
   * @return exiTotal
   */
  public long getExiTotal()
  {
    return exiTotal;
  }

  public void setExiTotal(long _exiTotal)
  {
    this.exiTotal = _exiTotal;
    this.exiTotalModified = true;
    this.exiTotalNull = false;

  }

  /**
   * Set null exiTotal
   */
  public void setNullExiTotal()
  {
    this.exiTotal = 0;
    this.exiTotalModified = true;
    this.exiTotalNull = true;

  }

  public static double sumExiTotal(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "EXI_TOTAL");
  }

  /**
   * @return true if exiTotal is null
   */
  public boolean isNullExiTotal()
  {
    return exiTotalNull;
  }

  /**
   * @return otCalor
   */
  public long getOtCalor()
  {
    return otCalor;
  }

  public void setOtCalor(long _otCalor)
  {
    this.otCalor = _otCalor;
    this.otCalorModified = true;
    this.otCalorNull = false;

  }

  /**
   * Set null otCalor
   */
  public void setNullOtCalor()
  {
    this.otCalor = 0;
    this.otCalorModified = true;
    this.otCalorNull = true;

  }

  public static double sumOtCalor(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OT_CALOR");
  }

  /**
   * @return true if otCalor is null
   */
  public boolean isNullOtCalor()
  {
    return otCalorNull;
  }

  /**
   * @return otTibio
   */
  public long getOtTibio()
  {
    return otTibio;
  }

  public void setOtTibio(long _otTibio)
  {
    this.otTibio = _otTibio;
    this.otTibioModified = true;
    this.otTibioNull = false;

  }

  /**
   * Set null otTibio
   */
  public void setNullOtTibio()
  {
    this.otTibio = 0;
    this.otTibioModified = true;
    this.otTibioNull = true;

  }

  public static double sumOtTibio(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OT_TIBIO");
  }

  /**
   * @return true if otTibio is null
   */
  public boolean isNullOtTibio()
  {
    return otTibioNull;
  }

  /**
   * @return otFrio
   */
  public long getOtFrio()
  {
    return otFrio;
  }

  public void setOtFrio(long _otFrio)
  {
    this.otFrio = _otFrio;
    this.otFrioModified = true;
    this.otFrioNull = false;

  }

  /**
   * Set null otFrio
   */
  public void setNullOtFrio()
  {
    this.otFrio = 0;
    this.otFrioModified = true;
    this.otFrioNull = true;

  }

  public static double sumOtFrio(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OT_FRIO");
  }

  /**
   * @return true if otFrio is null
   */
  public boolean isNullOtFrio()
  {
    return otFrioNull;
  }

  /**
   * @return otTotal
   */
  public long getOtTotal()
  {
    return otTotal;
  }

  public void setOtTotal(long _otTotal)
  {
    this.otTotal = _otTotal;
    this.otTotalModified = true;
    this.otTotalNull = false;

  }

  /**
   * Set null otTotal
   */
  public void setNullOtTotal()
  {
    this.otTotal = 0;
    this.otTotalModified = true;
    this.otTotalNull = true;

  }

  public static double sumOtTotal(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OT_TOTAL");
  }

  /**
   * @return true if otTotal is null
   */
  public boolean isNullOtTotal()
  {
    return otTotalNull;
  }

  /**
   * @return total
   */
  public long getTotal()
  {
    return total;
  }

  public void setTotal(long _total)
  {
    this.total = _total;
    this.totalModified = true;
    this.totalNull = false;

  }

  /**
   * Set null total
   */
  public void setNullTotal()
  {
    this.total = 0;
    this.totalModified = true;
    this.totalNull = true;

  }

  public static double sumTotal(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "TOTAL");
  }

  /**
   * @return true if total is null
   */
  public boolean isNullTotal()
  {
    return totalNull;
  }

  /**
   * @return requeridoOpr
   */
  public long getRequeridoOpr()
  {
    return requeridoOpr;
  }

  public void setRequeridoOpr(long _requeridoOpr)
  {
    this.requeridoOpr = _requeridoOpr;
    this.requeridoOprModified = true;
    this.requeridoOprNull = false;

  }

  /**
   * Set null requeridoOpr
   */
  public void setNullRequeridoOpr()
  {
    this.requeridoOpr = 0;
    this.requeridoOprModified = true;
    this.requeridoOprNull = true;

  }

  public static double sumRequeridoOpr(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "REQUERIDO_OPR");
  }

  /**
   * @return true if requeridoOpr is null
   */
  public boolean isNullRequeridoOpr()
  {
    return requeridoOprNull;
  }

  /**
   * @return totalFallido
   */
  public long getTotalFallido()
  {
    return totalFallido;
  }

  public void setTotalFallido(long _totalFallido)
  {
    this.totalFallido = _totalFallido;
    this.totalFallidoModified = true;
    this.totalFallidoNull = false;

  }

  /**
   * Set null totalFallido
   */
  public void setNullTotalFallido()
  {
    this.totalFallido = 0;
    this.totalFallidoModified = true;
    this.totalFallidoNull = true;

  }

  public static double sumTotalFallido(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "TOTAL_FALLIDO");
  }

  /**
   * @return true if totalFallido is null
   */
  public boolean isNullTotalFallido()
  {
    return totalFallidoNull;
  }

  /**
   * @return codUsuarioAct
   * @return empty string if codUsuarioAct is null or "null"
   */
  public String getCodUsuarioAct()
  {
    // A null reference gives an empty string rather than null, so this getter cannot detect NULL;
    // isNullCodUsuarioAct can.
    if(this.codUsuarioAct==null)
      return "";
    // The literal text "null" is also reported as empty, although the field and its Null flag
    // still treat it as a real value.
    if(this.codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    // Because the Null flag follows the argument, passing null has the same effect as
    // setNullCodUsuarioAct.
    this.codUsuarioActNull = (this.codUsuarioAct == null);

  }

  /**
   * Set null codUsuarioAct
   */
  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;

  }

  /**
   * @return true if codUsuarioAct is null
   */
  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }

  /**
   * @return fecHorAct
   * @return null if fecHorAct is null
   */
  public java.sql.Date getFecHorAct()
  {
    // Returns the stored reference itself, so a change made through setTime on the result alters
    // this object without raising the modified flag.
    return fecHorAct;
  }

  public void setFecHorAct(java.sql.Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    // A null argument sets the Null flag, so insert and update bind SQL NULL of type DATE.
    this.fecHorActNull = (this.fecHorAct == null);

  }

  /**
   * Performs exactly the same three assignments as setFecHorAct.
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct ;
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);

  }

  /**
   * Set null fecHorAct
   */
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;

  }

  /**
   * @return true if fecHorAct is null
   */
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }

  /**
   * @return optimistLock
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Setting the lock by hand changes the version that update and delete match in their WHERE
   * clause. A value other than the stored one makes them affect zero rows and throw.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;

  }

  /**
   * Set null optimistLock
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;

  }

  /**
   * Uses the same sumByCriteria path as the other sum methods. When no rows match, the result is
   * 0.0, because getDouble turns a NULL SUM into 0.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * @return true if optimistLock is null
   */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Builds a new object through the public setters, so every column of the copy is marked modified
   * and inserting the copy writes all sixteen columns. Only the values and null states carry over,
   * not this object's modified flags.
   */
  public CenopePadiEnelConfArraTer copy()
  {
    CenopePadiEnelConfArraTer newObj = new CenopePadiEnelConfArraTer();

    if (this.idConfArranTerNull)
      newObj.setNullIdConfArranTer();
    else
      newObj.setIdConfArranTer(this.getIdConfArranTer());

    if (this.idSecuencialNull)
      newObj.setNullIdSecuencial();
    else
      newObj.setIdSecuencial(this.getIdSecuencial());

    if (this.exiCalorNull)
      newObj.setNullExiCalor();
    else
      newObj.setExiCalor(this.getExiCalor());

    if (this.exiTibioNull)
      newObj.setNullExiTibio();
    else
      newObj.setExiTibio(this.getExiTibio());

    if (this.exiFrioNull)
      newObj.setNullExiFrio();
    else
      newObj.setExiFrio(this.getExiFrio());

    if (this.exiTotalNull)
      newObj.setNullExiTotal();
    else
      newObj.setExiTotal(this.getExiTotal());

    if (this.otCalorNull)
      newObj.setNullOtCalor();
    else
      newObj.setOtCalor(this.getOtCalor());

    if (this.otTibioNull)
      newObj.setNullOtTibio();
    else
      newObj.setOtTibio(this.getOtTibio());

    if (this.otFrioNull)
      newObj.setNullOtFrio();
    else
      newObj.setOtFrio(this.getOtFrio());

    if (this.otTotalNull)
      newObj.setNullOtTotal();
    else
      newObj.setOtTotal(this.getOtTotal());

    if (this.totalNull)
      newObj.setNullTotal();
    else
      newObj.setTotal(this.getTotal());

    if (this.requeridoOprNull)
      newObj.setNullRequeridoOpr();
    else
      newObj.setRequeridoOpr(this.getRequeridoOpr());

    if (this.totalFallidoNull)
      newObj.setNullTotalFallido();
    else
      newObj.setTotalFallido(this.getTotalFallido());

    // The getter turns a stored "null" text into "", so that text becomes an empty string in the
    // copy.
    if (this.codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());

    // The copy receives the same Date reference, since the getter returns the field and the setter
    // stores what it is given.
    if (this.fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(this.getFecHorAct());

    // The lock is copied too, so an update through the copy targets the same stored version.
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet. After
   * it runs, later changes start from an empty set of modified columns.
   */
  protected void resetModifiedFlags()
  {
    this.idConfArranTerModified = false;
    this.idSecuencialModified = false;
    this.exiCalorModified = false;
    this.exiTibioModified = false;
    this.exiFrioModified = false;
    this.exiTotalModified = false;
    this.otCalorModified = false;
    this.otTibioModified = false;
    this.otFrioModified = false;
    this.otTotalModified = false;
    this.totalModified = false;
    this.requeridoOprModified = false;
    this.totalFallidoModified = false;
    this.codUsuarioActModified = false;
    this.fecHorActModified = false;
    this.optimistLockModified = false;

  }
  /**
   * Used after delete: every column counts as changed again, so a following insert writes them
   * all, values and NULLs alike.
   */
  protected void setModifiedFlags()
  {
    this.idConfArranTerModified = true;
    this.idSecuencialModified = true;
    this.exiCalorModified = true;
    this.exiTibioModified = true;
    this.exiFrioModified = true;
    this.exiTotalModified = true;
    this.otCalorModified = true;
    this.otTibioModified = true;
    this.otFrioModified = true;
    this.otTotalModified = true;
    this.totalModified = true;
    this.requeridoOprModified = true;
    this.totalFallidoModified = true;
    this.codUsuarioActModified = true;
    this.fecHorActModified = true;
    this.optimistLockModified = true;

  }

  /**
   * Inserts a row holding only the modified columns plus OPTIMIST_LOCK. Columns left out of the
   * statement get whatever the table assigns them by itself. Returns true on success; failures
   * surface as SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    // These numbers are only initial capacities; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(214);
    StringBuffer strValues = new StringBuffer(48);
    // The first column gets a leading space and each later one a comma. For example, with only the
    // id and the date modified, the lists become
    // "ID_CONF_ARRAN_TER","FEC_HOR_ACT","OPTIMIST_LOCK" and  ?,?,?.
    char cFirstTime = ' ';

    // Stamps the current time unless the caller set or nulled FEC_HOR_ACT. setNullFecHorAct counts
    // as a modification, so it keeps a NULL instead of the stamp.
    if (!this.fecHorActModified)
    {
      this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }

    if (this.idConfArranTerModified)
    {
        // Column names are wrapped in double quotes, and standard SQL treats quoted identifiers as
        // case-sensitive, so these names must match the table's exact case.
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("ID_CONF_ARRAN_TER");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.idSecuencialModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("ID_SECUENCIAL");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.exiCalorModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("EXI_CALOR");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.exiTibioModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("EXI_TIBIO");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.exiFrioModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("EXI_FRIO");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.exiTotalModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("EXI_TOTAL");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.otCalorModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("OT_CALOR");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.otTibioModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("OT_TIBIO");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.otFrioModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("OT_FRIO");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.otTotalModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("OT_TOTAL");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.totalModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("TOTAL");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.requeridoOprModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("REQUERIDO_OPR");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.totalFallidoModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("TOTAL_FALLIDO");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.codUsuarioActModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("COD_USUARIO_ACT");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    if (this.fecHorActModified)
    {
        strColumns.append(cFirstTime); strColumns.append('"');
        strColumns.append("FEC_HOR_ACT");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended on every call and always last. FEC_HOR_ACT is always modified by
    // this point, so cFirstTime is already a comma here.
    strColumns.append(cFirstTime); strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The capacity only sizes the buffer up front; appending past it grows the buffer.
    StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_TER(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // iIndex advances only for columns added above, so the binding blocks must keep the same order
    // and conditions as the column blocks. If they drift apart, values land in the wrong columns
    // or the number of bound values no longer matches the placeholders.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      if (this.idConfArranTerModified)
      {
        // A null numeric column is bound with setNull(NUMERIC) instead of setLong(0), which keeps
        // NULL distinct from zero.
        if (this.idConfArranTerNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idConfArranTer);
        iIndex++;
      }

      if (this.idSecuencialModified)
      {
        if (this.idSecuencialNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idSecuencial);
        iIndex++;
      }

      if (this.exiCalorModified)
      {
        if (this.exiCalorNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.exiCalor);
        iIndex++;
      }

      if (this.exiTibioModified)
      {
        if (this.exiTibioNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.exiTibio);
        iIndex++;
      }

      if (this.exiFrioModified)
      {
        if (this.exiFrioNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.exiFrio);
        iIndex++;
      }

      if (this.exiTotalModified)
      {
        if (this.exiTotalNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.exiTotal);
        iIndex++;
      }

      if (this.otCalorModified)
      {
        if (this.otCalorNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.otCalor);
        iIndex++;
      }

      if (this.otTibioModified)
      {
        if (this.otTibioNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.otTibio);
        iIndex++;
      }

      if (this.otFrioModified)
      {
        if (this.otFrioNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.otFrio);
        iIndex++;
      }

      if (this.otTotalModified)
      {
        if (this.otTotalNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.otTotal);
        iIndex++;
      }

      if (this.totalModified)
      {
        if (this.totalNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.total);
        iIndex++;
      }

      if (this.requeridoOprModified)
      {
        if (this.requeridoOprNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.requeridoOpr);
        iIndex++;
      }

      if (this.totalFallidoModified)
      {
        if (this.totalFallidoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, this.totalFallido);
        iIndex++;
      }

      // Binds the field directly, not getCodUsuarioAct, so only a null reference becomes SQL NULL
      // and a stored "null" text is written as that text.
      if (this.codUsuarioActModified)
      {
        if (this.codUsuarioActNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, this.codUsuarioAct);
        iIndex++;
      }

      if (this.fecHorActModified)
      {
        // A null date is bound as DATE NULL; a present one goes through Timestamp so the time of
        // day is kept.
        if (this.fecHorActNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
        iIndex++;
      }

      // The lock parameter is always bound to 1, whatever the field held. At this point iIndex
      // equals the number of placeholders, because each earlier column raised it by one.
      ps.setLong(iIndex, 1);
      // This runs before executeUpdate, so if the insert throws, the object already holds lock 1
      // and its modified flags, including the lock's, stay set.
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      // Closes the statement whether or not executeUpdate threw, and the exception still
      // propagates.
      if (ps != null) ps.close();
    }

    // Reached only on success; from here on, update writes only changes made after this point.
    resetModifiedFlags();

    return true;
  }

  /**
   * Writes all sixteen columns through SQL_INSERT_ALL regardless of the modified flags, binding
   * NULL wherever a Null flag is set. Unlike insert, it does not stamp FEC_HOR_ACT, so an object
   * never given a date inserts NULL there.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      // The binding order must match the column list in SQL_INSERT_ALL: position 1 is
      // ID_CONF_ARRAN_TER and position 16 is OPTIMIST_LOCK.
      if (this.idConfArranTerNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idConfArranTer);
      iIndex++;

      if (this.idSecuencialNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSecuencial);
      iIndex++;

      if (this.exiCalorNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.exiCalor);
      iIndex++;

      if (this.exiTibioNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.exiTibio);
      iIndex++;

      if (this.exiFrioNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.exiFrio);
      iIndex++;

      if (this.exiTotalNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.exiTotal);
      iIndex++;

      if (this.otCalorNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.otCalor);
      iIndex++;

      if (this.otTibioNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.otTibio);
      iIndex++;

      if (this.otFrioNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.otFrio);
      iIndex++;

      if (this.otTotalNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.otTotal);
      iIndex++;

      if (this.totalNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.total);
      iIndex++;

      if (this.requeridoOprNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.requeridoOpr);
      iIndex++;

      if (this.totalFallidoNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, this.totalFallido);
      iIndex++;

      if (this.codUsuarioActNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, this.codUsuarioAct);
      iIndex++;

      if (this.fecHorActNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
      iIndex++;

      // As in insert, the version starts at 1 in both the row and the object.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }

    resetModifiedFlags();

    return true;
  }

  /**
   * Updates the row whose id equals the current idConfArranTer and whose OPTIMIST_LOCK equals this
   * object's lock. It writes only modified columns plus a new lock value. A row count of zero
   * means the row is gone or its version has moved on, and is raised as
   * GcgcCorruptedRegisterException.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(246);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Starts at 1 and is replaced by the computed next version before binding.
    long lNextOptimistLock = 1;

    // Same date stamp as in insert; after this step FEC_HOR_ACT is always in the SET list.
    if (!this.fecHorActModified)
    {
      this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }

    // When the id is modified it enters the SET list. The WHERE below binds the same field, so
    // after setIdConfArranTer the row is looked up by the new value.
    if (this.idConfArranTerModified)
    {
        strSet.append(cFirstTime);
        strSet.append("ID_CONF_ARRAN_TER");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.idSecuencialModified)
    {
        strSet.append(cFirstTime);
        strSet.append("ID_SECUENCIAL");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.exiCalorModified)
    {
        strSet.append(cFirstTime);
        strSet.append("EXI_CALOR");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.exiTibioModified)
    {
        strSet.append(cFirstTime);
        strSet.append("EXI_TIBIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.exiFrioModified)
    {
        strSet.append(cFirstTime);
        strSet.append("EXI_FRIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.exiTotalModified)
    {
        strSet.append(cFirstTime);
        strSet.append("EXI_TOTAL");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.otCalorModified)
    {
        strSet.append(cFirstTime);
        strSet.append("OT_CALOR");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.otTibioModified)
    {
        strSet.append(cFirstTime);
        strSet.append("OT_TIBIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.otFrioModified)
    {
        strSet.append(cFirstTime);
        strSet.append("OT_FRIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.otTotalModified)
    {
        strSet.append(cFirstTime);
        strSet.append("OT_TOTAL");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.totalModified)
    {
        strSet.append(cFirstTime);
        strSet.append("TOTAL");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.requeridoOprModified)
    {
        strSet.append(cFirstTime);
        strSet.append("REQUERIDO_OPR");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.totalFallidoModified)
    {
        strSet.append(cFirstTime);
        strSet.append("TOTAL_FALLIDO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.codUsuarioActModified)
    {
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if (this.fecHorActModified)
    {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    // OPTIMIST_LOCK is always set, always last, and never guarded by its own modified flag. A
    // value given through setOptimistLock only changes which version the WHERE matches.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // Because the timestamp step always marks FEC_HOR_ACT as modified, this test passes on every
    // call and the statement always runs.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(88 + strSet.length());
      strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_ARRA_TER SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_CONF_ARRAN_TER=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Parameters are bound in the same order and under the same flags as the SET entries, then
        // the new lock, then the two WHERE values. Example: a loaded object with lock 4 and only
        // TOTAL changed binds total, the date, 5, the id, 4.
        if (this.idConfArranTerModified)
        {
          if (this.idConfArranTerNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idConfArranTer);
          iIndex++;
        }

        if (this.idSecuencialModified)
        {
          if (this.idSecuencialNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idSecuencial);
          iIndex++;
        }

        if (this.exiCalorModified)
        {
          if (this.exiCalorNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.exiCalor);
          iIndex++;
        }

        if (this.exiTibioModified)
        {
          if (this.exiTibioNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.exiTibio);
          iIndex++;
        }

        if (this.exiFrioModified)
        {
          if (this.exiFrioNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.exiFrio);
          iIndex++;
        }

        if (this.exiTotalModified)
        {
          if (this.exiTotalNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.exiTotal);
          iIndex++;
        }

        if (this.otCalorModified)
        {
          if (this.otCalorNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.otCalor);
          iIndex++;
        }

        if (this.otTibioModified)
        {
          if (this.otTibioNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.otTibio);
          iIndex++;
        }

        if (this.otFrioModified)
        {
          if (this.otFrioNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.otFrio);
          iIndex++;
        }

        if (this.otTotalModified)
        {
          if (this.otTotalNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.otTotal);
          iIndex++;
        }

        if (this.totalModified)
        {
          if (this.totalNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.total);
          iIndex++;
        }

        if (this.requeridoOprModified)
        {
          if (this.requeridoOprNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.requeridoOpr);
          iIndex++;
        }

        if (this.totalFallidoModified)
        {
          if (this.totalFallidoNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.totalFallido);
          iIndex++;
        }

        if (this.codUsuarioActModified)
        {
          if (this.codUsuarioActNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codUsuarioAct);
          iIndex++;
        }

        if (this.fecHorActModified)
        {
          if (this.fecHorActNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
          iIndex++;
        }

        // Versions cycle from 1 to 99: a lock of 5 becomes 6, 98 becomes 99, and 99 wraps to 1. A
        // lock of 0, as on an object never loaded, becomes 1.
        if (this.optimistLock < 99)
          lNextOptimistLock = this.optimistLock + 1;
        else
          lNextOptimistLock = 1;

        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // The WHERE uses the in-memory id and lock. If two objects were loaded at lock 4 and the
        // first update writes 5, the second still binds 4 and matches nothing.
        psUpdate.setLong(iIndex, this.idConfArranTer);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);

        // The exception is thrown inside the try, so the statement is still closed and the object
        // keeps its old lock and modified flags.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_TER");
        }
      }
      finally
      {
        if (psUpdate != null) psUpdate.close();
      }
      // The object takes the new version only after a row has changed, which keeps it equal to the
      // stored one for the next update or delete.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    // Returns true on every normal exit; failures are reported only by exceptions.
    return true;
  }

  /**
   * Deletes by id and current lock. A stale lock or a missing row affects zero rows and throws.
   * The object's values stay in memory.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);

      // Null flags are not consulted here: a null id or lock binds whatever long the field holds,
      // which is 0 after setNull.
      ps.setLong(iIndex, this.idConfArranTer);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException(
          "No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_TER");
      }
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // Marking every column as modified after the delete lets a following insert recreate the row
    // from this object with all its values.
    setModifiedFlags();

    return true ;
  }

  /**
   * Returns a fully loaded object with clear modified flags, or null when no row has that id.
   */
  public static CenopePadiEnelConfArraTer read(Connection _connection, long _idConfArranTer) throws SQLException
  {
    CenopePadiEnelConfArraTer refCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
     ps.setLong(iIndex, _idConfArranTer);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first row is loaded; any further rows are ignored.
    if (rs.next())
    {
      refCenopePadiEnelConfArraTer.loadResultSet(rs);
    }
    else
    {
      refCenopePadiEnelConfArraTer = null;
    }
    // Under JDBC rules, closing the statement also closes its ResultSet.
    ps.close();

    return refCenopePadiEnelConfArraTer;
  }

  /**
   * Copies the current row of _rs into this object by column name and clears the modified flags.
   * It does not move the cursor, so the caller calls next() first. search and SQLIterator pass
   * their own result sets here.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    this.idConfArranTer = _rs.getLong("ID_CONF_ARRAN_TER");
    // wasNull reports on the getLong just above, so each check must directly follow its read.
    // getLong yields 0 for NULL, and this flag keeps that case apart from a stored 0.
    this.idConfArranTerNull = _rs.wasNull();

    this.idSecuencial = _rs.getLong("ID_SECUENCIAL");
    this.idSecuencialNull = _rs.wasNull();

    this.exiCalor = _rs.getLong("EXI_CALOR");
    this.exiCalorNull = _rs.wasNull();

    this.exiTibio = _rs.getLong("EXI_TIBIO");
    this.exiTibioNull = _rs.wasNull();

    this.exiFrio = _rs.getLong("EXI_FRIO");
    this.exiFrioNull = _rs.wasNull();

    this.exiTotal = _rs.getLong("EXI_TOTAL");
    this.exiTotalNull = _rs.wasNull();

    this.otCalor = _rs.getLong("OT_CALOR");
    this.otCalorNull = _rs.wasNull();

    this.otTibio = _rs.getLong("OT_TIBIO");
    this.otTibioNull = _rs.wasNull();

    this.otFrio = _rs.getLong("OT_FRIO");
    this.otFrioNull = _rs.wasNull();

    this.otTotal = _rs.getLong("OT_TOTAL");
    this.otTotalNull = _rs.wasNull();

    this.total = _rs.getLong("TOTAL");
    this.totalNull = _rs.wasNull();

    this.requeridoOpr = _rs.getLong("REQUERIDO_OPR");
    this.requeridoOprNull = _rs.wasNull();

    this.totalFallido = _rs.getLong("TOTAL_FALLIDO");
    this.totalFallidoNull = _rs.wasNull();

    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();

    // For a non-null value getDate is called twice, and the wasNull below reports on the second
    // call, which reads the same column. The value is rewrapped in a new java.sql.Date built from
    // its millisecond value.
    if(_rs.getDate("FEC_HOR_ACT")!=null)
      this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      this.fecHorAct = null;
    this.fecHorActNull = _rs.wasNull();

    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();

    // Loaded objects start with no modified flags, so an immediate update writes only FEC_HOR_ACT
    // and the new lock.
    resetModifiedFlags();
  }

  /**
   * _where and _sort are pasted into the SQL text as given, without the WHERE or ORDER BY
   * keywords, and null or blank values are skipped. All rows are loaded before the statement is
   * closed, so an empty result gives an empty Vector, never null.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_TER ";
    // For example, _where "TOTAL > 0" and _sort "ID_SECUENCIAL" give SELECT * FROM
    // CENOPE_PADI_ENEL_CONF_ARRA_TER WHERE TOTAL > 0  ORDER BY ID_SECUENCIAL, with the extra
    // spaces being harmless.
    if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopePadiEnelConfArraTeres = new Vector();
    while (ls_rs.next())
    {
      CenopePadiEnelConfArraTer myCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
      myCenopePadiEnelConfArraTer.loadResultSet(ls_rs);
      myCenopePadiEnelConfArraTeres.addElement(myCenopePadiEnelConfArraTer);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopePadiEnelConfArraTeres;
  }

  /**
   * Builds the same query as search but leaves the Statement and ResultSet open inside the
   * returned iterator, which loads one object per next() call. The caller must call close() on the
   * iterator to release both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_TER ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // The iterator's constructor already moves the cursor to the first row.
    ISQLIterator itCenopePadiEnelConfArraTeres = new SQLIterator(ls_rs);

    return itCenopePadiEnelConfArraTeres;
  }

  /**
   * COUNT(*) returns exactly one row, so next() is called without a check, and zero matches give
   * 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_ARRA_TER ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * The column name is joined into the SQL unquoted; the public sum methods pass fixed names.
   * getDouble returns 0 when SUM is NULL, as with no matching rows, so an empty selection and a
   * real zero sum look alike.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_ARRA_TER ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies _function to _columnName and normalizes the driver's result: BigDecimal becomes Double
   * and Timestamp becomes java.sql.Date built from its millisecond value, while other types pass
   * through unchanged. Returns null when the aggregate is NULL, for example MAX over no rows.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_ARRA_TER ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;

  }

  /**
   * The result type depends on what the driver returns for the column: a BigDecimal arrives as
   * Double and a Timestamp as java.sql.Date.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Works like maxByCriteria but uses MIN; the column name is free text and is not checked against
   * this table.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of the named sequence from the default generator, passing this class's
   * name and the caller's connection, and stores it as the id with the modified flag raised. It
   * has to run before insert if the new row should get a generated id.
   */
  public void newId(Connection _connection) throws SQLException
  {
    setIdConfArranTer(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_ENEL_AR_TER", this.getClass().getName(), _connection));
  }
  /**
   * Borrows a connection from the shared pool for the sequence call and gives it back in finally,
   * even when getSequence throws.
   */
  public void newId() throws SQLException
  {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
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

  /**
   * Reads a live ResultSet one row ahead: ne holds whether the cursor currently sits on a row not
   * yet returned.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      this.rs = _rs;
      // Fetching ahead here makes hasNext a plain field read; an empty result sets ne to false at
      // once.
      this.ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    {
      return this.ne;
    }

    public Object next() throws SQLException
    {
      // Loads the current row, then advances, so ne always describes the next call. With two rows:
      // the constructor finds row 1, the first next() returns it and moves to row 2, the second
      // returns row 2 and sets ne to false, and a third throws NoSuchElementException.
      if (hasNext())
      {
        CenopePadiEnelConfArraTer myCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
        myCenopePadiEnelConfArraTer.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenopePadiEnelConfArraTer;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }
    public void close() throws SQLException
    {
      // The statement is fetched from the ResultSet before that is closed, and closing both frees
      // what searchIterator left open.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
