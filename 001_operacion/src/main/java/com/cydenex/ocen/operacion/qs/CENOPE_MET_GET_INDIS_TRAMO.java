/*
 * Looks up the id_inge_tramos values in cenope_inge_indisp that also appear in
 * cenope_inge_cambios_det for one id_inge_cambios_inc, and returns the open ResultSet. Each
 * execute first closes the previous statement and connection, then prepare checks for exactly one
 * argument block and prepares the SQL. executeQuerys binds the single string argument as a long
 * and stores a name/ResultSet pair in vResultSet for getResultSet or getResults. Without
 * setConnection each run borrows a "dbcenope" connection from the shared pool and gives it back at
 * the next closeStatements; after setConnection the caller's connection is used and never freed
 * here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class CENOPE_MET_GET_INDIS_TRAMO implements IExecutorMethod
 {
  private String strError=null;
  private String strMethodName=null;
  private java.util.Vector vArguments=null;
  private java.util.Vector vResultSet=null;
  /**
   * Set by setConnection; while true the pool is neither asked for nor given back a connection.
   */
  private boolean bSetConnection=false;
  // Declaracion de Querys
  private java.sql.PreparedStatement ps0=null;
   
  
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public CENOPE_MET_GET_INDIS_TRAMO()
   {
   }
 
  public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
   {
    strMethodName=strMethod;
    vArguments=vArgumentValues;
   }

  public void setConnection(java.sql.Connection conn)
   {
    if(conn!=null)
     {
      // Still pooled mode at this point, so any previously borrowed connection is released before
      // the supplied one takes its place.
      this.closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
     }
   }

  public java.util.Vector getMaxNumberOfRecords()
   {
    java.util.Vector vMaxNumberOfRecords=new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
   }

  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
   {
    if(strQueryName.equals("CENOPE_QRY_GET_INDIS_TRAMO"))
     {
      // Requires a successful execute first; the ResultSet sits at index 1 of the pair stored at
      // index 0.
      return ((ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
     }

    // Any name other than the exact, case-sensitive query name raises code 13.
    throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
   }

  public boolean execute() throws isf.util.GcqsQuerySystemException
   {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
   {
     try
       {
        // Closing the old statement also closes the ResultSet handed out by the previous run.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
       }
      catch(isf.util.GcqsQuerySystemException ex)
       {
        throw ex;
       }
      catch(java.sql.SQLException ex)
       {
        // Connection and statement SQL errors become code -1.
        throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
       }
   }

  public boolean execute(String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
   {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
   {
    try
     {
      closeStatements();
      strMethodName=strMethod;
      // The new block replaces whatever init stored and is validated in prepare.
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
     }
    catch(isf.util.GcqsQuerySystemException ex)
     {
      throw ex;
     }
    catch(java.sql.SQLException ex)
     {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
     }
   }

  public java.util.Vector getResults()
   {
    return vResultSet;
   }

  public void closeStatements() throws java.sql.SQLException
   {
    strError = new String();
    boolean bError = false;

    try
     {
      if (ps0 != null){ ps0.close(); }
     }
    catch(java.sql.SQLException sqlex)
     {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
     }
    ps0=null;


    // closeConnections starts by clearing strError, so the statement message is held here and
    // joined back in front afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && bConnOk)
     {
      return;
     }
    else
     {
      // Thrown only after ps0 is nulled and a pooled connection released, so nothing stays held.
      throw new java.sql.SQLException(strError);
     }
   }

  private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException
   {
    // Exactly one block is allowed for the one query, otherwise code 6, before any connection is
    // borrowed.
    if(vArguments.size()!=1)
     {
      throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
     }
    if(!openConnections())
     {
      throw new java.sql.SQLException(strError);
     }

    // The IN subquery keeps each cenope_inge_indisp row whose id_inge_tramos is listed for the
    // bound change id; the result is forward-only unless another nBrowseMode is given.
    ps0 = conndbcenope.prepareStatement("select id_inge_tramos   from cenope_inge_indisp   where id_inge_tramos in (select id_inge_tramos     from cenope_inge_cambios_det     where id_inge_cambios_inc = ? )", nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    // Zero disables the JDBC row limit.
    ps0.setMaxRows(0);
   }

  private boolean openConnections()
   {
    boolean bOk=true;
    strError = new String();
    if(bSetConnection == false){
      try
       {
        // A connection already held is reused instead of borrowing another.
        if(conndbcenope == null)
         {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_INDIS_TRAMO");
         }

      }
    catch(java.lang.Exception excp)
     {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
     }
    }
    return bOk;
   }

  private boolean closeConnections()
   {
    boolean bOk = true;
    strError = new String();
    if(bSetConnection == false){
      try
       {
        if(conndbcenope != null){ refPool.freeConnection("dbcenope","CENOPE_MET_GET_INDIS_TRAMO",conndbcenope); }

       }
    catch(java.lang.Exception excp)
     {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
     }
    // Nulled even if freeing failed, so the next run borrows anew.
    conndbcenope=null;
    }

    return bOk;
   }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
   {
    try
     {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);


       {
			// The block must hold exactly one value, otherwise code 1.
			if(vQueryArgument.size() != 1)
			 {
			  throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
			 }
			// The string is parsed as a Double and truncated, so "7.0" and "7.9" both bind 7; text
			// that is not a number ends as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
				    java.util.Vector vResultSetQuery0=new java.util.Vector(2);
            vResultSetQuery0.add(0,"CENOPE_QRY_GET_INDIS_TRAMO");
				    // The returned ResultSet stays open for the caller until the next
				    // closeStatements.
				    vResultSetQuery0.add(1,ps0.executeQuery());


				    vResultSetAux.add(0,vResultSetQuery0);
        }
       vResultSet=vResultSetAux;
       return true;


     }
    catch(java.sql.SQLException sqlex)
     {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
     }
    catch(isf.util.GcqsQuerySystemException ex)
     {
      throw ex;
     }
    catch(java.lang.Exception ex)
     {
      // Other runtime errors, such as a non-String argument, are wrapped with code -2.
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
     }
   }

 }
