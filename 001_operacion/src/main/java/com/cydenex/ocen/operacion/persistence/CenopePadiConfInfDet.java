/*
 * Maps one row of the CENOPE_PADI_CONF_INF_DET table to an object and runs the JDBC insert,
 * update, delete, read and query statements for it. Each of the six columns has a value field, a
 * null flag and a modified flag. Setters raise these flags, and insert and update build their SQL
 * from the modified flags, binding parameters in one fixed column order. loadResultSet, insert,
 * insertAll and update clear the modified flags, while delete raises them all. OPTIMIST_LOCK is an
 * optimistic version counter: update and delete match it in their WHERE clause and throw
 * GcgcCorruptedRegisterException when no row matches.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiConfInfDet 
{
  /**
   * Primary key, matched by the WHERE clauses of update, delete and read. As with every column
   * below, the null flag starts true and the modified flag false, so a fresh object reports every
   * column as null and unmodified.
   */
  private long idConfInfDet;
  private boolean idConfInfDetNull = true;
  private boolean idConfInfDetModified = false;
	
	public long getIdConfInfDet() 
	{
		return idConfInfDet;
	}
	
	/**
	 * Marks the column as modified and non-null, so insert and update include it and bind the
	 * value.
	 */
	public void setIdConfInfDet(long _idConfInfDet)
	{
		idConfInfDet = _idConfInfDet;
    idConfInfDetModified = true;
    idConfInfDetNull = false;
	}

	/**
	 * Stores 0 but flags the column as SQL NULL, so insert and update bind setNull instead of the
	 * 0.
	 */
	public void setNullIdConfInfDet()
	{ 
		idConfInfDet = 0;
    idConfInfDetModified = true;
    idConfInfDetNull = true;
	}
	
	/**
	 * Sums the column over the rows matching _where, which is inserted as raw SQL after WHERE. A
	 * null or blank _where sums the whole table.
	 */
	public static double sumIdConfInfDet(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CONF_INF_DET");
	}
	
	/**
	 * Only the null flag tells a stored 0 apart from SQL NULL, because the getter returns 0 in
	 * both cases.
	 */
	public boolean isNullIdConfInfDet()
	{
		return idConfInfDetNull;
	}
	
	private long idConfInf;
  private boolean idConfInfNull = true;
  private boolean idConfInfModified = false;
	
	public long getIdConfInf() 
	{
		return idConfInf;
	}
	
	public void setIdConfInf(long _idConfInf)
	{
		idConfInf = _idConfInf;
    idConfInfModified = true;
    idConfInfNull = false;
	}

	public void setNullIdConfInf()
	{ 
		idConfInf = 0;
    idConfInfModified = true;
    idConfInfNull = true;
	}
	
	public static double sumIdConfInf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CONF_INF");
	}
	
	public boolean isNullIdConfInf()
	{
		return idConfInfNull;
	}
	
	private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;
	
	public long getIdSecuencialElementos() 
	{
		return idSecuencialElementos;
	}
	
	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos()
	{ 
		idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
	}
	
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	
	public boolean isNullIdSecuencialElementos()
	{
		return idSecuencialElementosNull;
	}
	
	private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
	
	/**
	 * Returns an empty string both for a Java null and for the literal text "null", so callers
	 * never get null from here. isNullCodUsuarioAct reports the real null state.
	 */
	public String getCodUsuarioAct() 
	{
    if (codUsuarioAct==null) return "";
    if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	
	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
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
	
	/**
	 * Held as a java.sql.Date but written as a Timestamp built from its milliseconds, so any time
	 * of day stored in it is sent to the column.
	 */
	private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
	
	public Date getFecHorAct() 
	{
		return fecHorAct;
	}

	
	
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
	}
	
	/**
	 * Has exactly the same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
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
	 * Version counter for optimistic locking. Insert sets it to 1, and update advances it up to 99
	 * and then wraps back to 1. Update and delete touch the row only while the stored value still
	 * equals this field.
	 */
	private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
	
	public long getOptimistLock() 
	{
		return optimistLock;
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
	
	
	/**
	 * Copies through the setters, so every column of the copy is marked modified, whatever the
	 * source's flags were. An insert of the copy therefore writes all six columns.
	 */
	public CenopePadiConfInfDet copy()
	{
    CenopePadiConfInfDet newObj = new CenopePadiConfInfDet();
    if (idConfInfDetNull)
      newObj.setNullIdConfInfDet();
     else
       newObj.setIdConfInfDet(getIdConfInfDet());
    if (idConfInfNull)
      newObj.setNullIdConfInf();
     else
       newObj.setIdConfInf(getIdConfInf());
    if (idSecuencialElementosNull)
      newObj.setNullIdSecuencialElementos();
     else
       newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    if (codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
     else
       newObj.setCodUsuarioAct(getCodUsuarioAct());
    if (fecHorActNull)
      newObj.setNullFecHorAct();
     else
       newObj.setFecHorAct(getFecHorAct());
    if (optimistLockNull)
      newObj.setNullOptimistLock();
     else
       newObj.setOptimistLock(getOptimistLock());
    return newObj;
	}


  /**
   * Called after a successful write or load, so the next update sends only the changes made after
   * it.
   */
  protected void resetModifiedFlags()
  {
    idConfInfDetModified = false;
    idConfInfModified = false;
    idSecuencialElementosModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
  }  

  /**
   * Called after delete, so a later insert of the same object writes every column again.
   */
  protected void setModifiedFlags()
  {
    idConfInfDetModified = true;
    idConfInfModified = true;
    idSecuencialElementosModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
  }  
  
  /**
   * Used only by insertAll, which binds all six columns in exactly this order.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONF_INF_DET" + 
  "(ID_CONF_INF_DET,ID_CONF_INF,ID_SECUENCIAL_ELEMENTOS,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK)" + 
  " VALUES(?,?,?,?,?,?)";

  /**
   * Builds the column and placeholder lists from the modified flags, then binds the values in the
   * same order, so each block here must stay in step with its twin in the binding section.
   * Example: on a fresh object with only idConfInfDet and codUsuarioAct set, the statement lists
   * ID_CONF_INF_DET, COD_USUARIO_ACT, FEC_HOR_ACT and OPTIMIST_LOCK, with four placeholders.
   */
  public boolean insert(Connection _connection) throws java.sql.SQLException
  { 
    StringBuffer strColumns = new StringBuffer(106);
    StringBuffer strValues = new StringBuffer(18);
    // Holds the separator: a space before the first entry and a comma after it, so the lists never
    // start or end with a comma.
    char cFirstTime = ' ';
    // Stamps the current time when the caller has not set the date. This also makes FEC_HOR_ACT
    // part of every insert.
    if (!fecHorActModified) 
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    if(idConfInfDetModified)
    {
      // Column names are wrapped in double quotes, which makes them quoted identifiers in SQL.
      strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("ID_CONF_INF_DET");
	   strColumns.append('"');
	   
      strValues.append(cFirstTime);	
      strValues.append('?');
      cFirstTime = ',';
    }
	
    if(idConfInfModified)
    {
      strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("ID_CONF_INF");
	   strColumns.append('"');
	   
      strValues.append(cFirstTime);	
      strValues.append('?');
      cFirstTime = ',';
    }
	
    if(idSecuencialElementosModified)
    {
      strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("ID_SECUENCIAL_ELEMENTOS");
	   strColumns.append('"');
	   
      strValues.append(cFirstTime);	
      strValues.append('?');
      cFirstTime = ',';
    }
	
    if(codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("COD_USUARIO_ACT");
	   strColumns.append('"');
	   
      strValues.append(cFirstTime);	
      strValues.append('?');
      cFirstTime = ',';
    }
	
    if(fecHorActModified)
    {
      strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("FEC_HOR_ACT");
	   strColumns.append('"');
	   
      strValues.append(cFirstTime);	
      strValues.append('?');
      cFirstTime = ',';
    }
	
    // OPTIMIST_LOCK is appended whatever its flags say, so it is always the last column.
    strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("OPTIMIST_LOCK");
	   strColumns.append('"');
	   
    strValues.append(cFirstTime);	
    strValues.append('?');
    cFirstTime = ',';
	
    // 48 is only an initial capacity; the StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PADI_CONF_INF_DET(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      
      
      
      if (idConfInfDetModified)
      {
        if (idConfInfDetNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idConfInfDet);
        iIndex++;
      }
      if (idConfInfModified)
      {
        if (idConfInfNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idConfInf);
        iIndex++;
      }
      if (idSecuencialElementosModified)
      {
        if (idSecuencialElementosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idSecuencialElementos);
        iIndex++;
      }
      if (codUsuarioActModified)
      {
        if (codUsuarioActNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if (fecHorActModified)
      {
        // SQL NULL is bound with type DATE, while non-null values are sent as TIMESTAMP.
        if (fecHorActNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      // The lock column is always written as 1, and the field is set to match, so any earlier
      // value is ignored.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally {if (ps!=null) ps.close();}
    
    // Reached only when executeUpdate did not throw. On failure the flags stay set, so a retry
    // sends the same columns.
    resetModifiedFlags();    
    return true;
  }
  
  /**
   * Writes all six columns whatever the modified flags are, using the null flags to choose
   * setNull. Unlike insert, it does not default FEC_HOR_ACT, so an unset date is stored as NULL.
   */
  public boolean insertAll(Connection _connection) throws java.sql.SQLException
  { 
    
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      
      
      if (idConfInfDetNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idConfInfDet);
      iIndex++;
      if (idConfInfNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idConfInf);
      iIndex++;
      if (idSecuencialElementosNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idSecuencialElementos);
      iIndex++;
      if (codUsuarioActNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if (fecHorActNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally {if (ps!=null) ps.close();}
    
    resetModifiedFlags();    
    return true;
  }

  private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONF_INF_DET WHERE ID_CONF_INF_DET=? AND OPTIMIST_LOCK=?";

  /**
   * Builds a SET list from the modified columns plus OPTIMIST_LOCK and guards the row with the key
   * and the lock value last read or written. The date is defaulted just below, so FEC_HOR_ACT is
   * always modified. As a result hasColumnToUpdate always ends true and the statement always runs.
   */
  public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(118);
    char cFirstTime = ' ';
    long lNextOptimistLock = 1;
	   boolean hasColumnToUpdate = false;
    if (!fecHorActModified) 
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    if(idConfInfDetModified)
    {
      strSet.append(cFirstTime);
	   strSet.append("ID_CONF_INF_DET");
	   strSet.append("=?");
      cFirstTime = ',';
	   
	   hasColumnToUpdate = true;
    }
	
    if(idConfInfModified)
    {
      strSet.append(cFirstTime);
	   strSet.append("ID_CONF_INF");
	   strSet.append("=?");
      cFirstTime = ',';
	   
	   hasColumnToUpdate = true;
    }
	
    if(idSecuencialElementosModified)
    {
      strSet.append(cFirstTime);
	   strSet.append("ID_SECUENCIAL_ELEMENTOS");
	   strSet.append("=?");
      cFirstTime = ',';
	   
	   hasColumnToUpdate = true;
    }
	
    if(codUsuarioActModified)
    {
      strSet.append(cFirstTime);
	   strSet.append("COD_USUARIO_ACT");
	   strSet.append("=?");
      cFirstTime = ',';
	   
	   hasColumnToUpdate = true;
    }
	
    if(fecHorActModified)
    {
      strSet.append(cFirstTime);
	   strSet.append("FEC_HOR_ACT");
	   strSet.append("=?");
      cFirstTime = ',';
	   
	   hasColumnToUpdate = true;
    }
	
    strSet.append(cFirstTime);
	   strSet.append("OPTIMIST_LOCK");
	   strSet.append("=?");
	
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(80 + strSet.length());
      strSentence.append("UPDATE CENOPE_PADI_CONF_INF_DET SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_CONF_INF_DET=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idConfInfDetModified)
        {
          if (idConfInfDetNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idConfInfDet);
          iIndex++;
        }
        if (idConfInfModified)
        {
          if (idConfInfNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idConfInf);
          iIndex++;
        }
        if (idSecuencialElementosModified)
        {
          if (idSecuencialElementosNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idSecuencialElementos);
          iIndex++;
        }
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        // The counter wraps: a stored 5 becomes 6, while 99 becomes 1, so every value update
        // writes lies between 1 and 99.
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // The two WHERE parameters follow the SET parameters. The key bound here is the field's
        // current value.
        psUpdate.setLong(iIndex, idConfInfDet);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        
        // Zero rows means the row is gone or another writer has already moved its lock on, and the
        // exception tells the caller its copy is stale.
        if (psUpdate.executeUpdate() == 0)
        {
          throw  new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_INF_DET");
        }
      }
      finally {if (psUpdate!=null) psUpdate.close();}

      
      // The field takes the new lock only after success, so a failed update keeps the old value
      // for a retry.
      setOptimistLock(lNextOptimistLock);
      
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by key and current lock. As with update, zero matched rows raise
   * GcgcCorruptedRegisterException.
   */
  public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException 
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      
      
      ps.setLong(iIndex, idConfInfDet);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      
      if (ps.executeUpdate() == 0)
      {
         throw  new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_INF_DET");
      }
      
    }
     finally {if (ps!=null) ps.close();}

    
    setModifiedFlags();
    return true;
  }

  private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONF_INF_DET WHERE ID_CONF_INF_DET=?";
    
  /**
   * Returns null when no row has the key. Otherwise it returns the loaded object with all modified
   * flags clear.
   */
  public static CenopePadiConfInfDet read(Connection _connection, long _idConfInfDet) 
      throws java.sql.SQLException
  {
	 CenopePadiConfInfDet refCenopePadiConfInfDet = new CenopePadiConfInfDet();
    
    
    PreparedStatement ps = null; 
    int iIndex = 1;
    ResultSet rs = null;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idConfInfDet);
    
    iIndex++;
    rs = ps.executeQuery();
    
    if (rs.next())
    {
      refCenopePadiConfInfDet.loadResultSet(rs);
    }
    else
        refCenopePadiConfInfDet = null;
    // Under JDBC, closing the statement also closes its current result set.
    ps.close();
    
    return refCenopePadiConfInfDet;
  }

  /**
   * Reads the current row by column name and calls wasNull after each getter, because getLong
   * returns 0 for SQL NULL. The caller positions the cursor; this method does not advance it.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
  {
    idConfInfDet = _rs.getLong("ID_CONF_INF_DET");
    idConfInfDetNull = _rs.wasNull();
    idConfInf = _rs.getLong("ID_CONF_INF");
    idConfInfNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // The date is read a second time to build the new Date, so the wasNull below reflects that
    // last getDate call.
    if (_rs.getDate("FEC_HOR_ACT")!=null)
		fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
	else
		fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * Loads every matching row into a Vector of CenopePadiConfInfDet objects. _where and _sort are
   * pasted into the SQL as given, so they must be valid SQL fragments. Null or blank ones are left
   * out, and when no row matches the result is an empty Vector.
   */
  public static Vector search(java.sql.Connection _connection, String _where, String _sort) 
      throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_PADI_CONF_INF_DET ";
    if (_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    if (_sort!=null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
    
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    
    Vector myCenopePadiConfInfDetes = new Vector();
    while(ls_rs.next())
    {
	   	CenopePadiConfInfDet myCenopePadiConfInfDet = new CenopePadiConfInfDet();
      myCenopePadiConfInfDet.loadResultSet(ls_rs);
      myCenopePadiConfInfDetes.addElement(myCenopePadiConfInfDet);
    }
    
    ls_rs.close();
    myStatement.close();
    
    return myCenopePadiConfInfDetes;
  }

  /**
   * Runs the same query as search but loads rows lazily through SQLIterator. The statement stays
   * open until the caller calls the iterator's close.
   */
  public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) 
      throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_PADI_CONF_INF_DET ";
    if (_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    if (_sort!=null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
    
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    
    ISQLIterator itCenopePadiConfInfDetes = new SQLIterator(ls_rs);
    
    return itCenopePadiConfInfDetes;
  }

  /**
   * Reads one row ahead: ne records whether the cursor sits on an unread row, so hasNext needs no
   * database call.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;
    
    public SQLIterator(ResultSet _rs) throws java.sql.SQLException
    {
      rs = _rs;
      ne = rs.next();
    }
    public boolean hasNext() throws java.sql.SQLException
    {
      return ne;
    }
    /**
     * Loads the current row, then advances the cursor. Past the end it throws
     * NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException
    {
      if (hasNext()) 
      {
        CenopePadiConfInfDet myCenopePadiConfInfDet = new CenopePadiConfInfDet();
        myCenopePadiConfInfDet.loadResultSet(rs);
        ne = rs.next();
        return myCenopePadiConfInfDet;
      } else throw new NoSuchElementException();
    }
    /**
     * Fetches the statement before closing the result set, then closes both.
     */
    public void close() throws java.sql.SQLException
    {
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Relies on COUNT(*) returning exactly one row, which it does even when nothing matches, giving
   * 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_INF_DET ";
    if (_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    
    ls_rs.next();
    
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    
    ls_rs.close();
    myStatement.close();
    
    return ll_recordCount;
  }
  
  /**
   * SUM over no rows gives SQL NULL, which getDouble returns as 0, so an empty match reads as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
      throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONF_INF_DET ";
    if (_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    
    ls_rs.next();
    
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    
    ls_rs.close();
    myStatement.close();
    
    return ld_sumatory;
  }

  /**
   * Runs the single-argument aggregate named by _function. BigDecimal results become Double,
   * Timestamp results become java.sql.Date, and other types pass through unchanged. A NULL result,
   * which MAX or MIN gives over no rows, returns null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
      String _function) 
      throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONF_INF_DET ";
    if (_where!=null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    
    Object obj_result = null;
    
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) 
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue()); 
      else if (obj_result instanceof java.sql.Timestamp) 
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime()); 
    }
    
    ls_rs.close();
    myStatement.close();
    
    return obj_result;
  }
  
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
      throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
      throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_PADI_CONF_INF_DET from the default generator and
   * sets it as the key, which marks the key modified for insert.
   */
  public void newId(Connection _connection) throws java.sql.SQLException
  {
    setIdConfInfDet(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
        "CENOPE_SEQ_PADI_CONF_INF_DET", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from Pool for the call and returns it in finally, even when the sequence
   * call throws.
   */
  public void newId() throws java.sql.SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try 
    {
      conn = refPool.getConnection();
      newId(conn);
    } finally { if (conn!=null) refPool.freeConnection(conn);}
  }
}
