/*
 * Fetches every comment recorded for one ID_IND_INST, with its id, timestamp, author code, author
 * name and text, and returns the open ResultSet. Each execute closes the previous statement and
 * connection, prepare validates that there is one argument block and prepares the SQL, and
 * executeQuerys binds the single id as a long before running the query. The ResultSet is stored in
 * vResultSet as a name/ResultSet pair and read back through getResultSet or getResults. A
 * connection comes from the shared "dbcenope" pool unless setConnection provides one, which this
 * class then never releases.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class CENOPE_MET_GET_IND_INST_COMMENTS implements IExecutorMethod
 {
  private String strError=null;
  private String strMethodName=null;
  private java.util.Vector vArguments=null;
  private java.util.Vector vResultSet=null;
  /**
   * While true, the connection belongs to the caller and open and close leave the pool untouched.
   */
  private boolean bSetConnection=false;
  // Declaracion de Querys
  private java.sql.PreparedStatement ps0=null;
   
  
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public CENOPE_MET_GET_IND_INST_COMMENTS()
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
      // Called before the flag is set, so a pooled connection held from earlier is returned first.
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
    if(strQueryName.equals("CENOPE_QRY_GET_IND_INST_COMMENTS"))
     {
      // Without a prior successful execute vResultSet is null; otherwise index 1 of the stored
      // pair is the ResultSet.
      return ((ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
     }

    // The name check is exact and case-sensitive; anything else yields code 13.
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
        // Closing the previous statement also closes its ResultSet, so results from the last run
        // cannot be read after this.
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
        // SQLExceptions from closing or preparing are reported as code -1.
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
      // Overrides the arguments stored by init; prepare validates the new block.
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


    // The statement error is kept aside because closeConnections clears strError, then both
    // messages are joined in order.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && bConnOk)
     {
      return;
     }
    else
     {
      // By this point ps0 is null and any pooled connection released, so a later execute starts
      // fresh.
      throw new java.sql.SQLException(strError);
     }
   }

  private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException
   {
    // One block per query is required, otherwise code 6, checked before a connection is taken.
    if(vArguments.size()!=1)
     {
      throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
     }
    if(!openConnections())
     {
      throw new java.sql.SQLException(strError);
     }

    // DES_USUARIO comes from a scalar subquery matching GCSS_USER.USER_ID to the comment's author
    // code and is NULL when no user matches; rows come in no set order since there is no ORDER BY.
    ps0 = conndbcenope.prepareStatement("SELECT COMENT.ID_GEST_COMENTARIO,   \t COMENT.FEC_HOR_COMENTARIO_TS,   \t COMENT.COD_USUARIO_COMENTARIO,   \t (SELECT GCSS_USER.NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = COMENT.COD_USUARIO_COMENTARIO) AS DES_USUARIO,   \t COMENT.DES_COMENTARIO    FROM CENOPE_GEST_COMENTARIOS COMENT    WHERE COMENT.ID_IND_INST = ?", nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    // Zero means JDBC applies no row limit.
    ps0.setMaxRows(0);
   }

  private boolean openConnections()
   {
    boolean bOk=true;
    strError = new String();
    if(bSetConnection == false){
      try
       {
        // Borrows from the pool only when no connection is currently held.
        if(conndbcenope == null)
         {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_IND_INST_COMMENTS");
         }

      }
    catch(java.lang.Exception excp)
     {
      // A borrow failure becomes a false return with the message in strError, which prepare throws
      // as an SQLException.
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
        if(conndbcenope != null){ refPool.freeConnection("dbcenope","CENOPE_MET_GET_IND_INST_COMMENTS",conndbcenope); }

       }
    catch(java.lang.Exception excp)
     {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
     }
    // Cleared regardless of the outcome so the next openConnections borrows a new connection.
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
			// Exactly one value, the ID_IND_INST, is expected, otherwise code 1.
			if(vQueryArgument.size() != 1)
			 {
			  throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
			 }
			// Parsed as a Double and truncated toward zero, so "42.6" binds 42; a non-numeric
			// string is reported as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
				    java.util.Vector vResultSetQuery0=new java.util.Vector(2);
            vResultSetQuery0.add(0,"CENOPE_QRY_GET_IND_INST_COMMENTS");
				    // The open ResultSet is handed to the caller and closed with ps0 on the next
				    // closeStatements.
				    vResultSetQuery0.add(1,ps0.executeQuery());


				    vResultSetAux.add(0,vResultSetQuery0);
        }
       // Set only after the query has run successfully.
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
      // Remaining runtime errors, such as a non-String argument, surface as code -2.
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
     }
   }

 }
