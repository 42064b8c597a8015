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

/**
  * CenopeConfPeriodo Value Object.
  * This class corresponds to the table CENOPE_CONF_PERIODO
  * 
*/

public class CenopeConfPeriodo extends Object
{
  
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_CONF_PERIODO(COD_PERIODO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,BLOQUES,DIVISOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE="DELETE FROM CENOPE_CONF_PERIODO WHERE COD_PERIODO=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ="SELECT * FROM CENOPE_CONF_PERIODO WHERE COD_PERIODO=?";
  /**
    * COD_PERIODO - Cifrado del periodo.
  */
  private long codPeriodo;
  private boolean codPeriodoNull=true, codPeriodoModified=false;
  /**
    * CREATE_DATE - Aqui se registra la fecha en la que se dio de alta un registro.
  */
  private java.sql.Date createDate;
  private boolean createDateNull=true, createDateModified=false;
  /**
    * UPDATE_DATE - Aqui se registra la fecha en la que se dio de baja un registro.
  */
  private java.sql.Date updateDate;
  private boolean updateDateNull=true, updateDateModified=false;
  /**
    * UPDATE_PROGRAM - Nombre de la transaccion con que se hizo una operacion.
  */
  private String updateProgram;
  private boolean updateProgramNull=true, updateProgramModified=false;
  /**
    * UPDATE_USER - Cifra del usuario que genero la actualizacion.
  */
  private String updateUser;
  private boolean updateUserNull=true, updateUserModified=false;
  /**
    * OPTIMIST_LOCK - Numero secuencial de actualizacion del registro.
  */
  private long optimistLock;
  private boolean optimistLockNull=true, optimistLockModified=false;
  /**
    * BLOQUES - Define si los bloques. T = true afecta el periodo global
  */
  private boolean bloques;
  private boolean bloquesNull=true, bloquesModified=false;
  /**
    * DIVISOR - Define el divisor maximo.
  */
  private long divisor;
  private boolean divisorNull=true, divisorModified=false;
  
  /** 
	* Returns the COD_PERIODO column content
	* @returns the COD_PERIODO column content
	* @see #setCodPeriodo(long _codPeriodo)
  */
  public long getCodPeriodo()
  {
     return this.codPeriodo;
  }
  
  /**
	* Establishes COD_PERIODO property with the value passed as parameter
	* @param _codPeriodo Value to be established in COD_PERIODO property
	* @see #getCodPeriodo()
  */
  public void setCodPeriodo(long _codPeriodo)
  {
     this.codPeriodo=_codPeriodo;
     this.codPeriodoModified=true;
     this.codPeriodoNull=false;
  }
  
  /**
	* Nullifies COD_PERIODO property
	* @see #isNullCodPeriodo()
  */
  public void setNullCodPeriodo()
  {
     this.codPeriodo=0;
     this.codPeriodoModified=true;
     this.codPeriodoNull=true;
  }
  
  /**
    * Executes a sum for the column COD_PERIODO using a condition passed as parameter
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @return Result value
    * @see #countByCriteria(String _where)
  */
    public static double sumCodPeriodo(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
	  return sumByCriteria(_connection,_where,"COD_PERIODO");
    }
  
  
  /**
	* Checks if COD_PERIODO property is null
	* @return True if COD_PERIODO property is null
	* @see #setNullCodPeriodo()
  */
  public boolean isNullCodPeriodo()
  {
     return this.codPeriodoNull;
  }
  /** 
	* Returns the CREATE_DATE column content
	* @returns the CREATE_DATE column content
	* @see #setCreateDate(java.sql.Date _createDate)
  */
  public java.sql.Date getCreateDate()
  {
     return this.createDate;
  }
  
  /**
	* Establishes CREATE_DATE property with the value passed as parameter
	* @param _createDate Value to be established in CREATE_DATE property
	* @see #getCreateDate()
  */
  public void setCreateDate(java.sql.Date _createDate)
  {
     this.createDate=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
     this.createDateModified=true;
     this.createDateNull=(this.createDate==null);
  }
  
  /**
	* Establishes CREATE_DATE property with the value passed as parameter. The extended behavior establishes the parameter as the property value without any change. If you pass a calendar, the property will receive the date and not only the day of the calendar.
	* @param _createDate Value to be established in CREATE_DATE property
	* @see #getCreateDate()
  */
  public void setCreateDateExtended(java.sql.Date _createDate)
  {
     this.createDate=_createDate;
     this.createDateModified=true;
     this.createDateNull=(this.createDate==null);
  }
  
  /**
	* Nullifies CREATE_DATE property
	* @see #isNullCreateDate()
  */
  public void setNullCreateDate()
  {
     this.createDate=null;
     this.createDateModified=true;
     this.createDateNull=true;
  }
  
  /**
	* Checks if CREATE_DATE property is null
	* @return True if CREATE_DATE property is null
	* @see #setNullCreateDate()
  */
  public boolean isNullCreateDate()
  {
     return this.createDateNull;
  }
  /** 
	* Returns the UPDATE_DATE column content
	* @returns the UPDATE_DATE column content
	* @see #setUpdateDate(java.sql.Date _updateDate)
  */
  public java.sql.Date getUpdateDate()
  {
     return this.updateDate;
  }
  
  /**
	* Establishes UPDATE_DATE property with the value passed as parameter
	* @param _updateDate Value to be established in UPDATE_DATE property
	* @see #getUpdateDate()
  */
  public void setUpdateDate(java.sql.Date _updateDate)
  {
     this.updateDate=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
     this.updateDateModified=true;
     this.updateDateNull=(this.updateDate==null);
  }
  
  /**
	* Establishes UPDATE_DATE property with the value passed as parameter. The extended behavior establishes the parameter as the property value without any change. If you pass a calendar, the property will receive the date and not only the day of the calendar.
	* @param _updateDate Value to be established in UPDATE_DATE property
	* @see #getUpdateDate()
  */
  public void setUpdateDateExtended(java.sql.Date _updateDate)
  {
     this.updateDate=_updateDate;
     this.updateDateModified=true;
     this.updateDateNull=(this.updateDate==null);
  }
  
  /**
	* Nullifies UPDATE_DATE property
	* @see #isNullUpdateDate()
  */
  public void setNullUpdateDate()
  {
     this.updateDate=null;
     this.updateDateModified=true;
     this.updateDateNull=true;
  }
  
  /**
	* Checks if UPDATE_DATE property is null
	* @return True if UPDATE_DATE property is null
	* @see #setNullUpdateDate()
  */
  public boolean isNullUpdateDate()
  {
     return this.updateDateNull;
  }
  /** 
	* Returns the UPDATE_PROGRAM column content
	* @returns the UPDATE_PROGRAM column content
	* @see #setUpdateProgram(String _updateProgram)
  */
  public String getUpdateProgram()
  {
     if (this.updateProgram==null)
     {
        return "";
     }
     if (this.updateProgram.equals("null"))
     {
     	return "";
     }
     return this.updateProgram;
  }
  
  /**
	* Establishes UPDATE_PROGRAM property with the value passed as parameter
	* @param _updateProgram Value to be established in UPDATE_PROGRAM property
	* @see #getUpdateProgram()
  */
  public void setUpdateProgram(String _updateProgram)
  {
     this.updateProgram=_updateProgram;
     this.updateProgramModified=true;
     this.updateProgramNull=(this.updateProgram==null);
  }
  
  /**
	* Nullifies UPDATE_PROGRAM property
	* @see #isNullUpdateProgram()
  */
  public void setNullUpdateProgram()
  {
     this.updateProgram=null;
     this.updateProgramModified=true;
     this.updateProgramNull=true;
  }
  
  /**
	* Checks if UPDATE_PROGRAM property is null
	* @return True if UPDATE_PROGRAM property is null
	* @see #setNullUpdateProgram()
  */
  public boolean isNullUpdateProgram()
  {
     return this.updateProgramNull;
  }
  /** 
	* Returns the UPDATE_USER column content
	* @returns the UPDATE_USER column content
	* @see #setUpdateUser(String _updateUser)
  */
  public String getUpdateUser()
  {
     if (this.updateUser==null)
     {
        return "";
     }
     if (this.updateUser.equals("null"))
     {
     	return "";
     }
     return this.updateUser;
  }
  
  /**
	* Establishes UPDATE_USER property with the value passed as parameter
	* @param _updateUser Value to be established in UPDATE_USER property
	* @see #getUpdateUser()
  */
  public void setUpdateUser(String _updateUser)
  {
     this.updateUser=_updateUser;
     this.updateUserModified=true;
     this.updateUserNull=(this.updateUser==null);
  }
  
  /**
	* Nullifies UPDATE_USER property
	* @see #isNullUpdateUser()
  */
  public void setNullUpdateUser()
  {
     this.updateUser=null;
     this.updateUserModified=true;
     this.updateUserNull=true;
  }
  
  /**
	* Checks if UPDATE_USER property is null
	* @return True if UPDATE_USER property is null
	* @see #setNullUpdateUser()
  */
  public boolean isNullUpdateUser()
  {
     return this.updateUserNull;
  }
  /** 
	* Returns the OPTIMIST_LOCK column content
	* @returns the OPTIMIST_LOCK column content
	* @see #setOptimistLock(long _optimistLock)
  */
  public long getOptimistLock()
  {
     return this.optimistLock;
  }
  
  /**
	* Establishes OPTIMIST_LOCK property with the value passed as parameter
	* @param _optimistLock Value to be established in OPTIMIST_LOCK property
	* @see #getOptimistLock()
  */
  public void setOptimistLock(long _optimistLock)
  {
     this.optimistLock=_optimistLock;
     this.optimistLockModified=true;
     this.optimistLockNull=false;
  }
  
  /**
	* Nullifies OPTIMIST_LOCK property
	* @see #isNullOptimistLock()
  */
  public void setNullOptimistLock()
  {
     this.optimistLock=0;
     this.optimistLockModified=true;
     this.optimistLockNull=true;
  }
  
  /**
    * Executes a sum for the column OPTIMIST_LOCK using a condition passed as parameter
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @return Result value
    * @see #countByCriteria(String _where)
  */
    public static double sumOptimistLock(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
	  return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
  
  
  /**
	* Checks if OPTIMIST_LOCK property is null
	* @return True if OPTIMIST_LOCK property is null
	* @see #setNullOptimistLock()
  */
  public boolean isNullOptimistLock()
  {
     return this.optimistLockNull;
  }
  /** 
	* Returns the BLOQUES column content
	* @returns the BLOQUES column content
	* @see #setBloques(boolean _bloques)
  */
  public boolean getBloques()
  {
     return this.bloques;
  }
  
  /**
	* Establishes BLOQUES property with the value passed as parameter
	* @param _bloques Value to be established in BLOQUES property
	* @see #getBloques()
  */
  public void setBloques(boolean _bloques)
  {
     this.bloques=_bloques;
     this.bloquesModified=true;
     this.bloquesNull=false;
  }
  
  /**
	* Nullifies BLOQUES property
	* @see #isNullBloques()
  */
  public void setNullBloques()
  {
     this.bloques=false;
     this.bloquesModified=true;
     this.bloquesNull=true;
  }
  
  /**
    * Executes a sum for the column BLOQUES using a condition passed as parameter
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @return Result value
    * @see #countByCriteria(String _where)
  */
    public static double sumBloques(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
	  return sumByCriteria(_connection,_where,"BLOQUES");
    }
  
  
  /**
	* Checks if BLOQUES property is null
	* @return True if BLOQUES property is null
	* @see #setNullBloques()
  */
  public boolean isNullBloques()
  {
     return this.bloquesNull;
  }
  /** 
	* Returns the DIVISOR column content
	* @returns the DIVISOR column content
	* @see #setDivisor(long _divisor)
  */
  public long getDivisor()
  {
     return this.divisor;
  }
  
  /**
	* Establishes DIVISOR property with the value passed as parameter
	* @param _divisor Value to be established in DIVISOR property
	* @see #getDivisor()
  */
  public void setDivisor(long _divisor)
  {
     this.divisor=_divisor;
     this.divisorModified=true;
     this.divisorNull=false;
  }
  
  /**
	* Nullifies DIVISOR property
	* @see #isNullDivisor()
  */
  public void setNullDivisor()
  {
     this.divisor=0;
     this.divisorModified=true;
     this.divisorNull=true;
  }
  
  /**
    * Executes a sum for the column DIVISOR using a condition passed as parameter
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @return Result value
    * @see #countByCriteria(String _where)
  */
    public static double sumDivisor(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
	  return sumByCriteria(_connection,_where,"DIVISOR");
    }
  
  
  /**
	* Checks if DIVISOR property is null
	* @return True if DIVISOR property is null
	* @see #setNullDivisor()
  */
  public boolean isNullDivisor()
  {
     return this.divisorNull;
  }
  
  /**
    * Returns a copy of the object instance
    * @return Copy of the invoking object
  */
  public CenopeConfPeriodo copy()
  {
     CenopeConfPeriodo newObj=new CenopeConfPeriodo();
    if (this.codPeriodoNull)
    {
    	newObj.setNullCodPeriodo();
    }
     	else
        {
		newObj.setCodPeriodo(this.getCodPeriodo());
    }
    if (this.createDateNull)
    {
    	newObj.setNullCreateDate();
    }
     	else
        {
		newObj.setCreateDateExtended(this.getCreateDate());
    }
    if (this.updateDateNull)
    {
    	newObj.setNullUpdateDate();
    }
     	else
        {
		newObj.setUpdateDateExtended(this.getUpdateDate());
    }
    if (this.updateProgramNull)
    {
    	newObj.setNullUpdateProgram();
    }
     	else
        {
		newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if (this.updateUserNull)
    {
    	newObj.setNullUpdateUser();
    }
     	else
        {
		newObj.setUpdateUser(this.getUpdateUser());
    }
    if (this.optimistLockNull)
    {
    	newObj.setNullOptimistLock();
    }
     	else
        {
		newObj.setOptimistLock(this.getOptimistLock());
    }
    if (this.bloquesNull)
    {
    	newObj.setNullBloques();
    }
     	else
        {
		newObj.setBloques(this.getBloques());
    }
    if (this.divisorNull)
    {
    	newObj.setNullDivisor();
    }
     	else
        {
		newObj.setDivisor(this.getDivisor());
    }
 return newObj;
}

  /**
    * Dismisses modification flags
  */
  protected void resetModifiedFlags()
  {
     this.codPeriodoModified=false;
     this.createDateModified=false;
     this.updateDateModified=false;
     this.updateProgramModified=false;
     this.updateUserModified=false;
     this.optimistLockModified=false;
     this.bloquesModified=false;
     this.divisorModified=false;
  }
  
  /**
    * Puts all modification flags to a given value
  */
  protected void setModifiedFlags()
  {
     this.codPeriodoModified=true;
     this.createDateModified=true;
     this.updateDateModified=true;
     this.updateProgramModified=true;
     this.updateUserModified=true;
     this.optimistLockModified=true;
     this.bloquesModified=true;
     this.divisorModified=true;
  }
    /**
    * Inserts the object values into the database
    * @param _connection Connection to use in SQL command
    * @return True if all was OK
  */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
  {
     StringBuffer strColumns=new StringBuffer(109),strValues=new StringBuffer(24);
     char cFirstTime=' ';
     if (this.codPeriodoModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("COD_PERIODO");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.createDateModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("CREATE_DATE");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.updateDateModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("UPDATE_DATE");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.updateProgramModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("UPDATE_PROGRAM");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.updateUserModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("UPDATE_USER");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.bloquesModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("BLOQUES");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
     if (this.divisorModified)
     {
     	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("DIVISOR");
     	strColumns.append('"');
 	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     }
	strColumns.append(cFirstTime);
     	strColumns.append('"');
     	strColumns.append("OPTIMIST_LOCK");
     	strColumns.append('"');
     	strValues.append(cFirstTime);
     	strValues.append('?');
     	cFirstTime=',';
     StringBuffer strSentence=new StringBuffer(43+strColumns.length()+strValues.length());
     strSentence.append("INSERT INTO CENOPE_CONF_PERIODO(");
     strSentence.append(strColumns);
strSentence.append(") VALUES (");
     strSentence.append(strValues);
     strSentence.append(")");
     java.sql.PreparedStatement ps=null;
     int iIndex=1;
     try
     {
         ps=_connection.prepareStatement(strSentence.toString());
         if (this.codPeriodoModified)
         {
         	if (this.codPeriodoNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         	}
         	else
                 {
 			ps.setLong(iIndex,this.codPeriodo);
         	}
         	iIndex++;
         }
         if (this.createDateModified)
         {
         	if (this.createDateNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.DATE);
         	}
         	else
                 {
 			ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
         	}
         	iIndex++;
         }
         if (this.updateDateModified)
         {
         	if (this.updateDateNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.DATE);
         	}
         	else
                 {
 			ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
         	}
         	iIndex++;
         }
         if (this.updateProgramModified)
         {
         	if (this.updateProgramNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.VARCHAR);
         	}
         	else
                 {
 			ps.setString(iIndex,this.updateProgram);
         	}
         	iIndex++;
         }
         if (this.updateUserModified)
         {
         	if (this.updateUserNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.VARCHAR);
         	}
         	else
                 {
 			ps.setString(iIndex,this.updateUser);
         	}
         	iIndex++;
         }
         if (this.bloquesModified)
         {
         	if (this.bloquesNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         	}
         	else
                 {
                     if (this.bloques)
                     {
                     	ps.setInt(iIndex,1);
                     }
                 	else
                         {
                     		ps.setInt(iIndex,0);
                     }
         	}
         	iIndex++;
         }
         if (this.divisorModified)
         {
         	if (this.divisorNull)
         	{
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         	}
         	else
                 {
 			ps.setLong(iIndex,this.divisor);
         	}
         	iIndex++;
         }
         ps.setLong(iIndex++,1);
	 this.setOptimistLock(1);
         ps.executeUpdate();
     }
     finally
     {
         if (ps!=null)
         {
             ps.close();
         }
     }
     this.resetModifiedFlags();
     return true;
  }
  
  /**
    * Inserts the object values into the database setting all columns
    * @param _connection Connection to use in SQL command
    * @return True if all was OK
  */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
  {
     java.sql.PreparedStatement ps=null;
     int iIndex=1;
     try
     {
         ps=_connection.prepareStatement(SQL_INSERT_ALL);
         if (this.codPeriodoNull)
         {
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         }
         else
	 {
 		ps.setLong(iIndex,this.codPeriodo);
         }
         iIndex++;
         if (this.createDateNull)
         {
 			ps.setNull(iIndex,java.sql.Types.DATE);
         }
         else
	 {
 		ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
         }
         iIndex++;
         if (this.updateDateNull)
         {
 			ps.setNull(iIndex,java.sql.Types.DATE);
         }
         else
	 {
 		ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
         }
         iIndex++;
         if (this.updateProgramNull)
         {
 			ps.setNull(iIndex,java.sql.Types.VARCHAR);
         }
         else
	 {
 		ps.setString(iIndex,this.updateProgram);
         }
         iIndex++;
         if (this.updateUserNull)
         {
 			ps.setNull(iIndex,java.sql.Types.VARCHAR);
         }
         else
	 {
 		ps.setString(iIndex,this.updateUser);
         }
         iIndex++;
         if (this.bloquesNull)
         {
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         }
         else
	 {
 		ps.setInt(iIndex,(this.bloques?1:0));
         }
         iIndex++;
         if (this.divisorNull)
         {
 			ps.setNull(iIndex,java.sql.Types.NUMERIC);
         }
         else
	 {
 		ps.setLong(iIndex,this.divisor);
         }
         iIndex++;
 		ps.setLong(iIndex++,1);
	 this.setOptimistLock(1);
         ps.executeUpdate();
     }
     finally
     {
         if (ps!=null)
         {
             ps.close();
         }
     }
     this.resetModifiedFlags();
      return true;
  }
  /**
   * Updates the database row using the object values. The primary key columns are used in the where clause. <br/>
   * This method uses the optimist lock mechanism and will update only if the OPTIMIST_LOCK column value has not been modified for the same row
   * @param _connection Connection to use in SQL command
   * @return true if the row was updated
   * @throws java.sql.SQLException There were problems in the connection to the database
   * @throws GcgcCorruptedRegisterException The SQL update didn't modify any row. This could be also because of the optimist lock constraint.
  */
   public boolean update(java.sql.Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException
  {
     StringBuffer strSet=new StringBuffer(125);
     char cFirstTime=' ';
     boolean bHasColumnToUpdate=false;
     long lNextOptimistLock=1;
     if (this.codPeriodoModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("COD_PERIODO");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.createDateModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("CREATE_DATE");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.updateDateModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("UPDATE_DATE");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.updateProgramModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("UPDATE_PROGRAM");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.updateUserModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("UPDATE_USER");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.bloquesModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("BLOQUES");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     if (this.divisorModified)
     {
    	strSet.append(cFirstTime);
        strSet.append("DIVISOR");
        strSet.append("=?");
        cFirstTime=',';
        bHasColumnToUpdate=true;
     }
     	strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
     if (bHasColumnToUpdate)
     {
        StringBuffer strSentence=new StringBuffer(71+strSet.length());
     strSentence.append("UPDATE CENOPE_CONF_PERIODO SET ");
    	strSentence.append(strSet);
strSentence.append(" WHERE COD_PERIODO=? AND OPTIMIST_LOCK=?");
        java.sql.PreparedStatement psUpdate=null;
        int iIndex=1;
        try
        {
           psUpdate=_connection.prepareStatement(strSentence.toString());
           if (this.codPeriodoModified)
           {
              if (this.codPeriodoNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
                psUpdate.setLong(iIndex,this.codPeriodo);
              }
              iIndex++;
           }
           if (this.createDateModified)
           {
              if (this.createDateNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.DATE);
              }
              else
              {
		  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
              }
              iIndex++;
           }
           if (this.updateDateModified)
           {
              if (this.updateDateNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.DATE);
              }
              else
              {
		  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
              }
              iIndex++;
           }
           if (this.updateProgramModified)
           {
              if (this.updateProgramNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
              }
              else
              {
		  psUpdate.setString(iIndex,this.updateProgram);
              }
              iIndex++;
           }
           if (this.updateUserModified)
           {
              if (this.updateUserNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
              }
              else
              {
		  psUpdate.setString(iIndex,this.updateUser);
              }
              iIndex++;
           }
           if (this.bloquesModified)
           {
              if (this.bloquesNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
		  if (this.bloques)
                  {
                  	psUpdate.setInt(iIndex,1);
                  }
                  else
                  {
                  	psUpdate.setInt(iIndex,0);
                  }
              }
              iIndex++;
           }
           if (this.divisorModified)
           {
              if (this.divisorNull)
              {
                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
              }
              else
              {
		  psUpdate.setLong(iIndex,this.divisor);
              }
              iIndex++;
           }
           if (this.optimistLock<99)
           {
              lNextOptimistLock=this.optimistLock+1;
  	   }
           else
           {
              lNextOptimistLock=1;
           }
           psUpdate.setLong(iIndex,lNextOptimistLock);
	 iIndex++;
	 psUpdate.setLong(iIndex,this.codPeriodo);
	 iIndex++;
           psUpdate.setLong(iIndex,this.optimistLock);
           if (psUpdate.executeUpdate()==0)
           {
              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_PERIODO");
           }
      }
      finally
     {
      if (psUpdate!=null)
     {
    	psUpdate.close();
}

}
this.setOptimistLock(lNextOptimistLock);
   this.resetModifiedFlags();
}
   return true;
}
   /**
    * Deletes the database row using the object values as the where clause. 
    * @param _connection Connection to use in SQL command
    * @return true if the row was deleted
    * @throws java.sql.SQLException There were problems in the connection to the database
    * @throws GcgcCorruptedRegisterException The SQL update didn't modify any row. This could be also because of the optimist lock constraint. 
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException
  {
   java.sql.PreparedStatement ps=null;
     int iIndex=1;
     try
     {
         ps=_connection.prepareStatement(SQL_DELETE);
	   ps.setLong(iIndex,this.codPeriodo);
	 iIndex++;
	   ps.setLong(iIndex,this.optimistLock);
          if (ps.executeUpdate()==0)
         {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_PERIODO");
		 }
     }
     finally
     {
         if (ps!=null)
         {
             ps.close();
         }
     }
     this.setModifiedFlags();
      return true;
 }
  /**
    * Reads a row from the CENOPE_CONF_PERIODO using the primary key
    * @param _connection Connection to use in SQL command
	* @param _codPeriodo ColumnValue
    * @return CenopeConfPeriodo or <B>NULL</B> if not found
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
  public static CenopeConfPeriodo read(java.sql.Connection _connection,long _codPeriodo) throws java.sql.SQLException
  {
    CenopeConfPeriodo refCenopeConfPeriodo=new CenopeConfPeriodo();
java.sql.PreparedStatement ps=null;
     int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_codPeriodo);
    iIndex++;
    java.sql.ResultSet rs=ps.executeQuery();
    if (rs.next())
    {
        refCenopeConfPeriodo.loadResultSet(rs);
    }
    else
    {
      refCenopeConfPeriodo = null;
    }
    ps.close();
    return refCenopeConfPeriodo;
 }
  /**
   * Returns a CenopeConfPeriodo object full initialized using the given ResultSet object
   * @param _rs ResultSet to use (assuming getNext has already been called on it)
   * @exception throws the possible SQLException
  */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
     codPeriodo=_rs.getLong("COD_PERIODO");
     codPeriodoNull=_rs.wasNull();
     if (_rs.getDate("CREATE_DATE")!=null)
     {
     	createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
     }
     else
     {
     	createDate=null;
     }
     createDateNull=_rs.wasNull();
     if (_rs.getDate("UPDATE_DATE")!=null)
     {
     	updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
     }
     else
     {
     	updateDate=null;
     }
     updateDateNull=_rs.wasNull();
     updateProgram=_rs.getString("UPDATE_PROGRAM");
     updateProgramNull=_rs.wasNull();
     updateUser=_rs.getString("UPDATE_USER");
     updateUserNull=_rs.wasNull();
     optimistLock=_rs.getLong("OPTIMIST_LOCK");
     optimistLockNull=_rs.wasNull();
     bloques=_rs.getBoolean("BLOQUES");
     bloquesNull=_rs.wasNull();
     divisor=_rs.getLong("DIVISOR");
     divisorNull=_rs.wasNull();
     this.resetModifiedFlags();
  }
  /**
    * Executes a search using the condition (<B>WHERE</B>) and sort order (<B>ORDER BY</B>) passed as parameters and returns a vector of CenopeConfPeriodo objects. 
    * @param _connection Connection to use in the SQL command
    * @param _where Condition for the constraint<BR>
    * <B>WARNING:</B> Do not use the word WHERE since this is automatically provided by the method. This parameter can be null if no constraint is needed
    * @param _sort Sort expression<br/>
    * This expression can sort by more than one field separated by commas. Each field can be Ascending (ASC) or Descending (DESC)
    * @return Vector containing all CenopeConfPeriodo objects that accomplish the constraint passed as parameter
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
  public static Vector search(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException
  {
    String query="SELECT * FROM CENOPE_CONF_PERIODO ";
    if (_where != null && _where.trim().length() > 0)
    {
      query+="WHERE "+_where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query+=" ORDER BY "+_sort+ " ";
    }
    java.sql.Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenopeConfPeriodoes=new Vector();
    while (ls_rs.next())
    {
      CenopeConfPeriodo myCenopeConfPeriodo=new CenopeConfPeriodo();
      myCenopeConfPeriodo.loadResultSet(ls_rs);
      myCenopeConfPeriodoes.addElement(myCenopeConfPeriodo);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeConfPeriodoes;
  }

  /**
    * Executes a search using the condition (<B>WHERE</B>) and sort order (<B>ORDER BY</B>) passed as parameters and returns a ISQLIterator of CenopeConfPeriodo objects. <br/>
    * <strong>Note:</strong> The calling method should execute the close() method when it has finished the iteration. This will close the associated result set and statement
    * @param _connection Connection to use in the SQL command
    * @param _where Condition for the constraint<BR>
    * <B>WARNING:</B> Do not use the word WHERE since this is automatically provided by the method. This parameter can be null if no constraint is needed
    * @param _sort Sort expression<br/>
    * This expression can sort by more than one field separated by commas. Each field can be Ascending (ASC) or Descending (DESC)
    * @return ISQLIterator with CenopeConfPeriodo objects that accomplish the constraint passed as parameter
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
  public static ISQLIterator searchIterator(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException
  {
    String query="SELECT * FROM CENOPE_CONF_PERIODO ";
    if (_where != null && _where.trim().length() > 0)
    {
      query+="WHERE "+_where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query+=" ORDER BY "+_sort+ " ";
    }
    java.sql.Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ISQLIterator itCenopeConfPeriodoes=new SQLIterator(ls_rs);
    return itCenopeConfPeriodoes;
  }

  /**
    * Executes a count (<B>count</B>) for a given condition
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows to use in count
    * @return Result value
    * @see #countByCriteria(String _where)
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
    public static long countByCriteria(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
	    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_PERIODO ";
	    if (_where != null && _where.trim().length() > 0)
	    {
	      query+="WHERE "+_where + " ";
	    }
	    java.sql.Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    ls_rs.next();
	    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
	    ls_rs.close();
	    myStatement.close();
	    return ll_recordCount;
    }
  
  /**
    * Executes a sum (<B>sum</B>) for a given condition
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @param _columnName Name of the column to use in the function
    * @return Result value
    * @see #countByCriteria(String _where)
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
    private static double sumByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
	    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CONF_PERIODO ";
	    if (_where != null && _where.trim().length() > 0)
	    {
	      query+="WHERE "+_where + " ";
	    }
	    java.sql.Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    ls_rs.next();
	    double ld_sumatory=ls_rs.getDouble("SUMATORY");
	    ls_rs.close();
	    myStatement.close();
	    return ld_sumatory;
    }
  
  /**
    * Executes a given function (<B>max, min</B>) for a given condition
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @param _columnName Name of the column to use in the function
    * @param _function Name of the function to use
    * @return Result value
    * @see #countByCriteria(String _where)
    * @throws java.sql.SQLException There were problems in the connection to the database
  */
  private static Object functionByCriteria(java.sql.Connection _connection,String _where,String _columnName,String _function) throws java.sql.SQLException
  {
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CONF_PERIODO ";
    if (_where != null && _where.trim().length() > 0)
	    {
	      query+="WHERE "+_where + " ";
	    }
	    java.sql.Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    Object obj_result=null;
	    if (ls_rs.next())
	    {
		obj_result=ls_rs.getObject("CALCULATION");
		if (obj_result instanceof java.math.BigDecimal)
		{
			obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
		}
		else if (obj_result instanceof java.sql.Timestamp)
		{
			obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
		}
	    }
	    ls_rs.close();
	    myStatement.close();
	    return obj_result;
    }
  
  /**
    * Executes a Maximum Function (<B>max</B>) for a given columnName
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @param _columnName Name of the column used by the function
    * @see #countByCriteria(String _where)
    * @throws java.sql.SQLException There were problems in the connection to the database
    */
    public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
	    return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    
  /**
    * Executes a Minimum Function (<B>min</B>) for a given columnName
    * @param _connection Connection to use to execute the SQL Query
    * @param _where Condition to use to constraint the rows used in group function
    * @param _columnName Name of the column used by the function
    * @see #countByCriteria(String _where)
    * @throws java.sql.SQLException There were problems in the connection to the database
    */
    public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
	    return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

  /**
    * Sets a new Id for the object if any
    * @param _connection Connection where the valid sequence resides
    * @exception java.sql.SQLException If something fails getting the sequence (maybe it doesn't exists)
  */
  public void newId(java.sql.Connection _connection) throws java.sql.SQLException
  {
    setCodPeriodo(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_CONF_PERIODO",this.getClass().getName(),_connection));
  }
  /**
    * Sets a new Id for the object if any
    * @exception java.sql.SQLException If something fails getting the sequence (maybe it doesn't exists)
  */
  public void newId() throws java.sql.SQLException
  {
    java.sql.Connection conn=null;
    isf.db.Pool refPool=isf.db.Pool.getInstance();
    try
    {
    	conn=refPool.getConnection();
    	this.newId(conn);
    }
    finally
    {
    	if (conn!=null) refPool.freeConnection(conn);
    }
  }


     protected static class SQLIterator implements isf.persistence.ISQLIterator
  	{
        	ResultSet rs;
        	boolean ne;
        	public SQLIterator(ResultSet _rs) throws java.sql.SQLException
   		{
       			rs=_rs;
       			ne=rs.next();
   		}
   		public boolean hasNext() throws java.sql.SQLException
   		{
       			return ne;
  		}
  		 public Object next() throws java.sql.SQLException
   		{
       			if (hasNext())
       			{
           			CenopeConfPeriodo myCenopeConfPeriodo=new CenopeConfPeriodo();
           			myCenopeConfPeriodo.loadResultSet(rs);
           			ne=rs.next();
           			return myCenopeConfPeriodo;
       			}
       			throw new java.util.NoSuchElementException();
   		}
  		public void close() throws java.sql.SQLException
  		{
       			Statement st = rs.getStatement();
       			rs.close();
       			st.close();
   		}
   	}
}
