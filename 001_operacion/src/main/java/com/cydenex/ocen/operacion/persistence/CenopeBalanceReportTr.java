/*
 * Maps rows of table CENOPE_BALANCE_REPORT_TR to objects and back through JDBC. Each column keeps
 * a value field, a null flag and a modified flag. Setters raise the modified flag, and insert and
 * update build their column lists only from modified fields, binding parameters in the same fixed
 * order. read, search and searchIterator fill objects through loadResultSet, which clears the
 * modified flags, so a later update writes only what the caller changed. OPTIMIST_LOCK works as a
 * version counter: inserts store 1, and update and delete match on ID_TR plus the current value.
 * Static helpers count, sum, or take MAX/MIN over rows picked by a caller-supplied WHERE fragment.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A new instance starts with every column null and unmodified; its key comes from setIdTr or
 * newId.
 */
public class CenopeBalanceReportTr {
	/**
	 * insertAll binds its parameters in exactly this column order, with FEC_HOR_ACT and
	 * COD_USU_ACT before OPTIMIST_LOCK, so the binding code must follow this list rather than the
	 * field order.
	 */
	private static final String SQL_INSERT_ALL     = "INSERT INTO CENOPE_BALANCE_REPORT_TR"
	                                               + "(ID_TR,NAME,ID_SECTION,ORDER_TR_IN_SECTION,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matching on both the key and the lock value means an object whose lock is stale deletes
	 * nothing, and delete then throws.
	 */
	private static final String SQL_DELETE         = "DELETE FROM CENOPE_BALANCE_REPORT_TR WHERE ID_TR=? AND OPTIMIST_LOCK=?";
	/**
	 * SELECT * is acceptable here because loadResultSet reads every column by name, not by
	 * position.
	 */
	private static final String SQL_READ           = "SELECT * FROM CENOPE_BALANCE_REPORT_TR WHERE ID_TR=?";
	
	/**
	 * Each column uses three fields: the value, a null flag that starts true, and a modified flag
	 * that starts false. For long columns a null is stored as 0, so test isNull rather than the
	 * value.
	 */
	private long idTr;
	private boolean idTrNull = true;
	private boolean idTrModified = false;
	private String name;
	private boolean nameNull = true;
	private boolean nameModified = false;
	private long idSection;
	private boolean idSectionNull = true;
	private boolean idSectionModified = false;
	private long orderTrInSection;
	private boolean orderTrInSectionNull = true;
	private boolean orderTrInSectionModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
   
	

	public long getIdTr()
	{
	  return idTr;
	}
	
	public void setIdTr(long _idTr)
	{
	  idTr = _idTr;
	  idTrModified = true;
	  idTrNull = false;
	}
	
	public void setNullIdTr()
	{
	  // The column still counts as modified, so insert and update bind SQL NULL for it rather than
	  // skipping it.
	  idTr = 0;
	  idTrModified = true;
	  idTrNull = true;
	}
	/**
	 * Returns the SQL SUM as a double; _where is pasted after WHERE as given.
	 */
	public static double sumIdTr(Connection _connection, String _where) throws SQLException {
	  return sumByCriteria( _connection, _where, "ID_TR");
	}
	public boolean isNullIdTr()
	{
	  return idTrNull;
	}
	/**
	 * Both a Java null and the literal text "null" come back as an empty string, so only
	 * isNullName tells them apart from an empty name.
	 */
	public String getName()
	{
	  
	  if (name == null)
	  {
	    return "";
	  }
	  if (name.equals("null"))
	  {
	    return "";
	  }
	  return name; 
	}
	
	public void setName(String _name)
	{
	  name = _name;
	  nameModified = true;
	  // The null flag follows the argument, so setName(null) has the same effect as setNullName.
	  nameNull = name == null;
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
	  return idSection;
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
	public static double sumIdSection(Connection _connection, String _where) throws SQLException {
	  return sumByCriteria( _connection, _where, "ID_SECTION");
	}
	public boolean isNullIdSection()
	{
	  return idSectionNull;
	}
	public long getOrderTrInSection()
	{
	  return orderTrInSection;
	}
	
	public void setOrderTrInSection(long _orderTrInSection)
	{
	  orderTrInSection = _orderTrInSection;
	  orderTrInSectionModified = true;
	  orderTrInSectionNull = false;
	}
	
	public void setNullOrderTrInSection()
	{
	  orderTrInSection = 0;
	  orderTrInSectionModified = true;
	  orderTrInSectionNull = true;
	}
	public static double sumOrderTrInSection(Connection _connection, String _where) throws SQLException {
	  return sumByCriteria( _connection, _where, "ORDER_TR_IN_SECTION");
	}
	public boolean isNullOrderTrInSection()
	{
	  return orderTrInSectionNull;
	}
	public long getOptimistLock()
	{
	  return optimistLock;
	}
	
	/**
	 * The insert and update statements always write OPTIMIST_LOCK on their own, and neither reads
	 * optimistLockModified.
	 */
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
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
	  return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
	  return optimistLockNull;
	}
	public java.sql.Date getFecHorAct()
	{
	  return fecHorAct;
	}
	
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
	  fecHorAct = _fecHorAct;
	  fecHorActModified = true;
	  fecHorActNull = fecHorAct == null;
	}
	/**
	 * Has the same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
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
	/**
	 * Like getName, this maps null and the text "null" to an empty string.
	 */
	public String getCodUsuAct()
	{
	  
	  if (codUsuAct == null)
	  {
	    return "";
	  }
	  if (codUsuAct.equals("null"))
	  {
	    return "";
	  }
	  return codUsuAct; 
	}
	
	public void setCodUsuAct(String _codUsuAct)
	{
	  codUsuAct = _codUsuAct;
	  codUsuActModified = true;
	  codUsuActNull = codUsuAct == null;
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
   
	/**
	 * Builds the copy through the setters, so every column of the copy is marked modified whatever
	 * the source's flags were, and insert on the copy writes all seven columns. Strings go through
	 * the getters, so a stored "null" becomes "" with its null flag false.
	 */
	public CenopeBalanceReportTr copy()
	{
	  CenopeBalanceReportTr newObj = new CenopeBalanceReportTr();
	  if(idTrNull)
	  {
	    newObj.setNullIdTr();
	  }
	  else
	  {
	    newObj.setIdTr(getIdTr());
	  }
	  if(nameNull)
	  {
	    newObj.setNullName();
	  }
	  else
	  {
	    newObj.setName(getName());
	  }
	  if(idSectionNull)
	  {
	    newObj.setNullIdSection();
	  }
	  else
	  {
	    newObj.setIdSection(getIdSection());
	  }
	  if(orderTrInSectionNull)
	  {
	    newObj.setNullOrderTrInSection();
	  }
	  else
	  {
	    newObj.setOrderTrInSection(getOrderTrInSection());
	  }
	  if(optimistLockNull)
	  {
	    newObj.setNullOptimistLock();
	  }
	  else
	  {
	    newObj.setOptimistLock(getOptimistLock());
	  }
	  if(fecHorActNull)
	  {
	    newObj.setNullFecHorAct();
	  }
	  else
	  {
	    newObj.setFecHorAct(getFecHorAct());
	  }
	  if(codUsuActNull)
	  {
	    newObj.setNullCodUsuAct();
	  }
	  else
	  {
	    newObj.setCodUsuAct(getCodUsuAct());
	  }
	  return newObj;
	}
   		
	/**
	 * Writes only modified columns plus FEC_HOR_ACT and OPTIMIST_LOCK. For example, a fresh object
	 * after setIdTr(5) and setName("A") produces INSERT INTO CENOPE_BALANCE_REPORT_TR(
	 * "ID_TR","NAME","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?,?). Columns not listed get
	 * whatever the table supplies for them.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
	  StringBuffer strColumns = new StringBuffer(94);
	  StringBuffer strValues = new StringBuffer(21);
	  // Starts as a space and becomes a comma after the first column, so neither list needs a
	  // leading separator trimmed.
	  char cFirstTime = ' ';
	  PreparedStatement ps = null;
	  	  // Stamping the current time when the caller set no date also raises fecHorActModified,
	  	  // so FEC_HOR_ACT is always in the column list.
	  	  if (!fecHorActModified)
	  {
	  setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	  }
	  	  
	  if(idTrModified)
	  {
	    strColumns.append(cFirstTime);
	    // Column names are written as quoted identifiers, so the database matches them exactly as
	    // written, in upper case.
	    strColumns.append('"');
	    strColumns.append("ID_TR");
	    strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
	  }
	  if(nameModified)
	  {
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("NAME");
	    strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
	  }
	  if(idSectionModified)
	  {
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("ID_SECTION");
	    strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
	  }
	  if(orderTrInSectionModified)
	  {
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("ORDER_TR_IN_SECTION");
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
	  if(codUsuActModified)
	  {
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("COD_USU_ACT");
	    strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
	  }
	  // OPTIMIST_LOCK is added unconditionally. FEC_HOR_ACT is always listed before it, so
	  // cFirstTime is already a comma at this point.
	  strColumns.append(cFirstTime);
	  strColumns.append('"');
	  strColumns.append("OPTIMIST_LOCK");
	  strColumns.append('"');
	  strValues.append(cFirstTime);
	  strValues.append('?');
	  cFirstTime = ',';  
	  // The 48 covers the fixed text around the two lists; the capacity is only a starting size.
	  StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
	  strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_TR(");
	  strSentence.append(strColumns);
	  strSentence.append(") VALUES (");
	  strSentence.append(strValues);
	  strSentence.append(")");      
	  // JDBC parameters count from 1. The binding blocks below must test the same flags in the
	  // same order as the column list above, or values land in the wrong columns.
	  int iIndex = 1;
	  try
	  {
	    ps = _connection.prepareStatement(strSentence.toString());
	  	        if(idTrModified)
            {
              if(idTrNull)
              {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
                ps.setLong(iIndex,idTr);
              }
              iIndex++;
            }
            if(nameModified)
            {
              if(nameNull)
              {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
              }
              else
              {
                ps.setString(iIndex,name);
              }
              iIndex++;
            }
            if(idSectionModified)
            {
              if(idSectionNull)
              {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
                ps.setLong(iIndex,idSection);
              }
              iIndex++;
            }
            if(orderTrInSectionModified)
            {
              if(orderTrInSectionNull)
              {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
                ps.setLong(iIndex,orderTrInSection);
              }
              iIndex++;
            }
            if(fecHorActModified)
            {
              if(fecHorActNull)
              {
                ps.setNull(iIndex,java.sql.Types.DATE);
              }
              else
              {
                // A java.sql.Date can carry a time of day in its milliseconds; binding it as a
                // Timestamp passes that time through.
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
              }
              iIndex++;
            }            
            if(codUsuActModified)
            {
              if(codUsuActNull)
              {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
              }
              else
              {
                ps.setString(iIndex,codUsuAct);
              }
              iIndex++;
            }
	        // A new row always starts with lock 1, whatever optimistLock held. The field is set
	        // before executeUpdate runs, so it is already 1 even if the insert fails.
	        ps.setLong(iIndex,1);
            setOptimistLock(1);
	    
	    // If this throws, the finally block still closes the statement, but the modified flags
	    // stay raised, so a retry sends the same columns.
	    ps.executeUpdate();
	  }
	  finally
	  {
	    if(ps!=null)
	    {
	      ps.close();
	    }
	  }  
	  // Clearing the flags means a later update on this object sends only the changes made after
	  // the insert.
	  resetModifiedFlags();
	  return true;
	}
	/**
	 * Binds all seven columns from their null flags, whether they were modified or not. Unlike
	 * insert, it does not stamp FEC_HOR_ACT, so an unset date is stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
	  PreparedStatement ps = null;
	  
	  int iIndex = 1;
	  try
	  {
	    ps = _connection.prepareStatement(SQL_INSERT_ALL);
	  	        if(idTrNull)
          {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setLong(iIndex,idTr);
          }
          iIndex++;
          if(nameNull)
          {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
          }
          else
          {
            ps.setString(iIndex,name);
          }
          iIndex++;
          if(idSectionNull)
          {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setLong(iIndex,idSection);
          }
          iIndex++;
          if(orderTrInSectionNull)
          {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setLong(iIndex,orderTrInSection);
          }
          iIndex++;
          if(fecHorActNull)
          {
              ps.setNull(iIndex,java.sql.Types.DATE);
          }
          else
          {
            ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
          if(codUsuActNull)
          {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
          }
          else
          {
            ps.setString(iIndex,codUsuAct);
          }
          iIndex++;
	      // The seventh parameter is OPTIMIST_LOCK, and a new row always gets 1.
	      ps.setLong(iIndex,1);
          setOptimistLock(1);
	      ps.executeUpdate();
	  }
	  finally
	  {
	    if(ps!=null)
	    {
	      ps.close();
	    }
	  }  
	  resetModifiedFlags();
	  return true;
	}
   	
	/**
	 * For example, a row read with ID_TR 7 and lock 3, followed by setName("B"), gives SET
	 * NAME=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_TR=? AND OPTIMIST_LOCK=?. This binds "B", the
	 * current time, 4, 7 and 3, and the object then holds lock 4.
	 */
	public boolean update
	(
	  Connection _connection
	) throws SQLException, GcgcCorruptedRegisterException
	{
	  StringBuffer strSet           = new StringBuffer(108);
	  char cFirstTime               = ' ';
	  PreparedStatement psUpdate  = null;
	  boolean hasColumnToUpdate     = false;  
	  long lNextOptimistLock        = 1;
	    
	        
	  // This stamp makes fecHorActModified true, so the SET list always has at least the timestamp
	  // and every call issues an UPDATE.
	  if (!fecHorActModified)
	  {
	      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	  }
	  	        
	  // The WHERE clause later binds the same idTr field, so after setIdTr the row is looked up by
	  // the new key, not by the one that was read.
	  if(idTrModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("ID_TR");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
      if(nameModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("NAME");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
      if(idSectionModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("ID_SECTION");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
      if(orderTrInSectionModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("ORDER_TR_IN_SECTION");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
      if(fecHorActModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("FEC_HOR_ACT");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
      if(codUsuActModified)
      {
	      strSet.append( cFirstTime );
	      strSet.append("COD_USU_ACT");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
      }
	  // Like insert, the lock column is always written, here with the next counter value.
	  strSet.append( cFirstTime );	  strSet.append("OPTIMIST_LOCK");
	  strSet.append("=?");	  
	  if( hasColumnToUpdate == true )
	  {
	      StringBuffer strSentence = new StringBuffer(70 + strSet.length());
	      strSentence.append("UPDATE CENOPE_BALANCE_REPORT_TR SET ");
	      strSentence.append( strSet );
	      strSentence.append(" WHERE ID_TR=? AND OPTIMIST_LOCK=?");	      
	      int iIndex = 1;
	      	      
          try 
	      {
	          psUpdate = _connection.prepareStatement( strSentence.toString() );	  	        
	          if(idTrModified)
              {
                  if(idTrNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  }
                  else
                  {
                    psUpdate.setLong(iIndex,idTr);
                  }
                  iIndex++;
              }
              if(nameModified)
              {
                  if(nameNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  }
                  else
                  {
                    psUpdate.setString(iIndex,name);
                  }
                  iIndex++;
              }
              if(idSectionModified)
              {
                  if(idSectionNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  }
                  else
                  {
                    psUpdate.setLong(iIndex,idSection);
                  }
                  iIndex++;
              }
              if(orderTrInSectionModified)
              {
                  if(orderTrInSectionNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  }
                  else
                  {
                    psUpdate.setLong(iIndex,orderTrInSection);
                  }
                  iIndex++;
              }
              if(fecHorActModified)
              {
                  if(fecHorActNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  }
                  else
                  {
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                  }
                  iIndex++;
              }
              if(codUsuActModified)
              {
                  if(codUsuActNull)
                  {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  }
                  else
                  {
                    psUpdate.setString(iIndex,codUsuAct);
                  }
                  iIndex++;
              }
	          // The counter cycles through 1 to 99: a lock of 98 becomes 99, and 99 wraps to 1. A
	          // null lock, held as 0, becomes 1.
	          if(optimistLock < 99)
	          {
	              lNextOptimistLock = optimistLock + 1;
	          }
	          else
	          {
	              lNextOptimistLock = 1;
	          }
	          psUpdate.setLong(iIndex,lNextOptimistLock);
	          iIndex++;
	          
	          // The key and the lock value from before this update select the row, which is what
	          // rejects an object read before another change.
	          psUpdate.setLong(iIndex,idTr);
	          iIndex++;
	          psUpdate.setLong(iIndex,optimistLock);
	          	          
	          // Zero rows means no row has this ID_TR with this lock value, for instance because
	          // it was deleted or updated after this object was read. The exception leaves the
	          // object's lock and flags untouched.
	          if(psUpdate.executeUpdate() == 0)
	          {
	              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_TR");
	          }
	      }
	      finally
	      {
	          if(psUpdate != null)
	          {
	              psUpdate.close();
	          }
	      }
	      
	      // The lock and flags change only after the row was actually updated, keeping the object
	      // in step with the database.
	      setOptimistLock(lNextOptimistLock);
	      resetModifiedFlags();	  
	  }        
	  return true;
	   	
	}
   	
	/**
	 * Needs idTr and optimistLock to match the stored row. Afterwards every flag is raised, so a
	 * later insert of the same object writes all its columns.
	 */
	public boolean delete
	(
	  Connection _connection
	) throws SQLException, GcgcCorruptedRegisterException
	{
	  PreparedStatement ps = null;
	  
	  int iIndex = 1;
	  try
	  {
	      ps = _connection.prepareStatement(SQL_DELETE);
	      ps.setLong(iIndex,idTr);
	      iIndex++;
	                  ps.setLong(iIndex,optimistLock);
	      
	      if(ps.executeUpdate() == 0)
	      {
	          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_TR");
	      }
	  }
	  finally
	  {
	      if(ps != null)
	      {
	          ps.close();
	      }
	  }
	    
	  setModifiedFlags();
	  return true;
	}
   	
	  /**
	   * Returns null when no row has the key. Closing the statement also closes its result set
	   * under JDBC.
	   */
	  public static CenopeBalanceReportTr read
	  (
	    Connection _connection,
	    long _idTr
	  ) throws SQLException
	  {
	    CenopeBalanceReportTr refCenopeBalanceReportTr = new CenopeBalanceReportTr();
	    PreparedStatement ps = null;
	    
	    int iIndex = 1;
	    
	    ps = _connection.prepareStatement(SQL_READ);	
        ps.setLong(iIndex,_idTr);
        iIndex++;
	  				    
	    ResultSet rs = ps.executeQuery();
	      
        if (rs.next())
	    {
	      refCenopeBalanceReportTr.loadResultSet( rs );
	    }	
	    else
	    {
	      refCenopeBalanceReportTr = null;
	    }
	    ps.close();
	    
	    return refCenopeBalanceReportTr;
	  }
	
     /**
      * Reads the row the cursor is on, by column name, without moving the cursor. Each wasNull
      * call sets the null flag for the get just before it, and a NULL long column reads as 0.
      */
     public void loadResultSet
     (
       ResultSet _rs
     ) throws SQLException
     {
        idTr = _rs.getLong("ID_TR");
        idTrNull = _rs.wasNull();
        name = _rs.getString("NAME");
        nameNull = _rs.wasNull();
        idSection = _rs.getLong("ID_SECTION");
        idSectionNull = _rs.wasNull();
        orderTrInSection = _rs.getLong("ORDER_TR_IN_SECTION");
        orderTrInSectionNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        
        // The column is read twice; the wasNull below refers to the second getDate call.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so update sends only later edits.
		resetModifiedFlags();
     }
     
  
	/**
	 * _where and _sort are pasted into the SQL text as given, not bound as parameters, and a null
	 * or blank value drops its clause. Returns a Vector of loaded objects, which is empty when
	 * nothing matches.
	 */
	public static Vector search
	(
	  Connection _connection,
	  String _where,
	  String _sort
	) throws SQLException
	{
	  String query = "SELECT * FROM CENOPE_BALANCE_REPORT_TR ";
	  if(_where!=null && _where.trim().length()>0)
	  {
	    query = query + "WHERE " + _where + " ";
	  }
	  if(_sort!=null && _sort.trim().length()>0)
	  {
	    query = query + " ORDER BY " + _sort + " ";
	  }
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
	  Vector myCenopeBalanceReportTres = new Vector();
	  while(ls_rs.next())
	  {
	    CenopeBalanceReportTr myCenopeBalanceReportTr = new CenopeBalanceReportTr();
	    myCenopeBalanceReportTr.loadResultSet( ls_rs );
	    myCenopeBalanceReportTres.addElement( myCenopeBalanceReportTr );
	  }
	  ls_rs.close();
	  myStatement.close();
	  return myCenopeBalanceReportTres;
	} 
	
	/**
	 * The statement stays open behind the iterator. The caller must call close on the iterator,
	 * which closes both the result set and the statement.
	 */
	public static ISQLIterator searchIterator
	(
	  Connection _connection,
	  String _where,
	  String _sort
	) throws SQLException
	{
	  String query = "SELECT * FROM CENOPE_BALANCE_REPORT_TR ";
	  if(_where!=null && _where.trim().length()>0)
	  {
	    query = query + "WHERE " + _where + " ";
	  }
	  if(_sort!=null && _sort.trim().length()>0)
	  {
	    query = query + " ORDER BY " + _sort + " ";
	  }
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
	  ISQLIterator itCenopeBalanceReportTres = new SQLIterator(ls_rs);
	  return itCenopeBalanceReportTres;
	}
	
  /**
   * COUNT(*) always returns exactly one row, so the single next() call always lands on a row.
   */
  public static long countByCriteria
  (
    Connection _connection,
    String _where
  ) throws SQLException
  {
  	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_TR ";
  	if(_where!=null && _where.trim().length()>0)
  	{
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
	 * Returns 0 when no rows match, because SUM then yields SQL NULL and getDouble reads NULL as
	 * 0. _columnName is pasted into the query text.
	 */
	private static double sumByCriteria
	(
	  Connection _connection,
	  String _where,
	  String _columnName
	) throws SQLException
	{
	  String query = "SELECT SUM(" +_columnName+ ") AS SUMATORY " + "FROM CENOPE_BALANCE_REPORT_TR ";
	  if(_where!=null && _where.trim().length()>0)
	  {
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
	 * Applies an SQL aggregate to one column. BigDecimal results become Double and Timestamp
	 * results become java.sql.Date; other types pass through as the driver returns them. Returns
	 * null when the aggregate is NULL.
	 */
	private static Object functionByCriteria
	(
	  Connection _connection,
	  String _where,
	  String _columnName,
	  String _function
	) throws SQLException
	{
	  String query = "SELECT " + _function + "(" +_columnName+ ") AS CALCULATION " + "FROM CENOPE_BALANCE_REPORT_TR ";
	  if(_where!=null && _where.trim().length()>0)
	  {
	    query = query + "WHERE " + _where + " ";
	  }
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()){
	      obj_result = ls_rs.getObject("CALCULATION");
	      if (obj_result instanceof java.math.BigDecimal) {
	          obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
	      } else if (obj_result instanceof java.sql.Timestamp) {
	          obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
	      }
      }
	  ls_rs.close();
	  myStatement.close();
	  return obj_result;
	}
	/**
	 * Returns the largest value of _columnName over the matching rows, typed as described for
	 * functionByCriteria.
	 */
	public static Object maxByCriteria
	(
	  Connection _connection,
	  String _where,
	  String _columnName
	) throws SQLException
	{
	  return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Returns the smallest value of _columnName over the matching rows, typed as described for
	 * functionByCriteria.
	 */
	public static Object minByCriteria
	(
	  Connection _connection,
	  String _where,
	  String _columnName
	) throws SQLException
	{
	  return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
   
   	
	/**
	 * Reads one row ahead. The constructor moves to the first row, and ne records whether an
	 * unread current row exists, so hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator
		(
		  ResultSet _rs
		) throws SQLException
		{
		  rs = _rs;
		  ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException
		{
		  return ne;
		}
		
		/**
		 * Loads the current row before advancing, because loadResultSet reads whatever row the
		 * cursor is on. It throws NoSuchElementException once the rows run out.
		 */
		public Object next() throws SQLException
		{
		  if ( hasNext() )
		  {
		    CenopeBalanceReportTr myCenopeBalanceReportTr = new CenopeBalanceReportTr();
		    myCenopeBalanceReportTr.loadResultSet( rs );
		    ne = rs.next();
		    return myCenopeBalanceReportTr;
		  }
		  throw new java.util.NoSuchElementException();
		}
		
		/**
		 * The statement is fetched before the result set closes, because JDBC does not allow
		 * getStatement on a closed result set.
		 */
		public void close() throws SQLException {
		  Statement st = rs.getStatement();
		  rs.close();
		  st.close();
		}
	}
	protected void resetModifiedFlags(){
	  idTrModified = false;
	  nameModified = false;
	  idSectionModified = false;
	  orderTrInSectionModified = false;
	  optimistLockModified = false;
	  fecHorActModified = false;
	  codUsuActModified = false;
	}
	protected void setModifiedFlags(){
	  idTrModified = true;
	  nameModified = true;
	  idSectionModified = true;
	  orderTrInSectionModified = true;
	  optimistLockModified = true;
	  fecHorActModified = true;
	  codUsuActModified = true;
	}
  /**
   * Takes the next value of sequence CENOPE_SEQ_BALANCE_REPORT_TR from the default generator and
   * sets it as the key. Call it before insert so ID_TR is in the column list.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdTr(SequenceGeneratorManager.getInstance().
    getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_REPORT_TR",getClass().getName(), _connection));
  }
	
  /**
   * Borrows a pooled connection just for the sequence call, and the finally block returns it even
   * when generation throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
    	if (conn != null) {
    		refPool.freeConnection(conn);
    	}
    }

  }
}
