/*
 * Runs one fixed Oracle hierarchical query that returns distinct users with their names, ordered
 * by name. A user is returned when their profile in CENBDT_CONFIG_USU_SYP links through
 * CENOPE_DERE_ESTADOS_PERFIL to a transition in CENOPE_DERE_REL_ESTADOS with a given parent and
 * state, on an element in the subtree under a given start element. Callers supply three numeric
 * strings through init or the two-argument execute. Each execute frees the previous statement and
 * connection, prepares the SQL on a pooled or injected connection, binds the numbers and keeps the
 * open ResultSet for getResults or getResultSet until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DERE_GET_USERS_PERFIL_ESTADOS implements IExecutorMethod 
{
  /*********************/
  /* CLASS ATRIBUTTES  */
  /*********************/
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Once true, the connection came from setConnection and is never fetched from or returned to the
   * pool by this class.
   */
  private boolean bSetConnection=false;
  
		
  /**
   * Upper-cased language from init; prepare passes it to replaceLanguage for the LAN_i18N marker.
   */
  private String strLanguageUser=null;
  private PreparedStatement ps=null;
	
  	
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
	
  /**********************/
  /*   CLASS METHODS    */
  /**********************/

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
		  		  		  	
    strMethodName=strMethod;
	
	// A null language throws NullPointerException here, before the arguments are stored.
	strLanguageUser = strLanguage.toUpperCase();	 
    vArguments=vArgumentValues;  
  }  

  public void setConnection(Connection conn)
  {
	// A null argument is ignored; otherwise any pooled connection still held is freed first,
	// because closeConnections skips release once the flag is set.
	if (conn!=null) { closeConnections(); conndbcenope = conn; bSetConnection=true; }
  }


  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that; any other name
    // gives code 13.
    if (strQueryName.equals("CENOPE_QRY_DERE_GET_USERS_PERFIL_ESTADOS"))
    {
      return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
    }
    else
    {
      throw new NameNotFoundException(13L,strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
   try
   {
	   	   
     // Returns a pooled connection before prepare takes one again, and closes the previous
     // ResultSet with its statement.
     closeStatements();
     prepare(nBrowseMode);

		 	 
     return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
     throw ex;
   }
   catch(SQLException ex)
   {
	 throw new GcqsQuerySystemException(-1L,ex.toString());
   }
}

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }  
  
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
   try
   {
	   closeStatements();
	   
	   	   
		 strMethodName=strMethod;
		 // Overwrites what init stored, so the same instance can run other arguments.
		 vArguments=vArgumentsParam; 

     prepare(nBrowseMode);

		   	 
     return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
     throw ex;
   }
   catch(SQLException ex)
   {
	 throw new GcqsQuerySystemException(-1L,ex.toString());
   }
  }

  public Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    /* Resources release */
    strError=new String();
	boolean bError=false;

    try
    {
     	  if (ps!=null)
		  {
			    ps.close();			    
		  }
    }
    catch(SQLException sqlex)
    {
	 	  strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	 	  bError=true;
    }

		// Cleared even if close failed, so the statement is not closed twice.
		ps=null;
	
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the saved statement message is put in front of any
    // connection message.
    strError = strStmtError + strError;
    if (!bError && bConnOk) return;
	else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
	// One argument block per query, and this class has one query; any other count gives code 6
	// with no connection taken.
	if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    if (!openConnections()) throw new SQLException(strError);
    
    // The bind order is fixed by the text: the first ? is the START WITH element that roots the
    // CONNECT BY walk to child elements, the second the parent for REL.ID_DERE_PADRE, the third
    // the state for REL.ID_DERE_ESTADO.
    String sQuery = 
"SELECT DISTINCT SYP.USER_ID,    (SELECT DESCRIPCION    FROM CENBDT_V_USUARIOS    WHERE CODIGO = SYP.USER_ID) AS USER_NAME    FROM CENBDT_CONFIG_USU_SYP SYP,    CENOPE_DERE_ESTADOS_PERFIL PERFIL,    CENOPE_DERE_REL_ESTADOS REL,    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) NODOS    WHERE SYP.ID_PERFIL_NODE = PERFIL.ID_PERFIL_NODE    AND REL.ID_DERE_PADRE = ?    AND REL.ID_DERE_ESTADO = ?    AND REL.ID_TRANSICION = PERFIL.ID_TRANSICION    AND PERFIL.ID_SECUENCIAL_ELEMENTOS = NODOS.ID_SECUENCIAL_ELEMENTOS   order by USER_NAME ASC"
	;
	
    // Every LAN_i18N marker becomes the user's language; text without the marker comes back
    // unchanged.
    sQuery = replaceLanguage (sQuery, "LAN_i18N", strLanguageUser);
    
    ps=conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    
    
    ps.setMaxRows(0);
  }
  	  
  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
  {
      // Without this guard an empty pattern would match at startIdx every time, and the loop would
      // never advance.
      if ( aOldPattern.equals("") )
      {
          return aInput;
      }

      StringBuffer result= new StringBuffer();
      int startIdx= 0;
      int idxOld= 0;
      while ( (idxOld= aInput.indexOf( aOldPattern, startIdx )) >= 0 )
      {
          result.append( aInput.substring( startIdx, idxOld ) );
          result.append( aNewPattern );
          // Scanning resumes after the match, so inserted text is never rescanned: replacing "a"
          // with "aa" in "aa" gives "aaaa".
          startIdx= idxOld + aOldPattern.length();
      }

      // Appends the tail after the last match, or the whole input when nothing matched.
      result.append(aInput.substring(startIdx));
      return result.toString();
  }
  
  
  private boolean openConnections() 
  {
	  boolean bOk=true;
	  
	  
	  strError = new String();
	  if (!bSetConnection)
	  {
		  try
      {
	    	// Only taken when no connection is held; a pool failure sets bOk false and prepare
	    	// raises it as an SQLException.
	    	if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_GET_USERS_PERFIL_ESTADOS");      
      }
      catch(Exception excp)
      {
		    strError+="Msg="+excp.getMessage()+"\r\n"; 
			bOk=false;
      }
	  }
		  
 	  return bOk;
  }

  private boolean closeConnections() 
  {
	  boolean bOk=true;
	  
	  strError = new String();
            
	  if (!bSetConnection)
      {
		try
		{
		  if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_GET_USERS_PERFIL_ESTADOS", conndbcenope);
		}
		catch(Exception excp)
		{
		  strError+="Msg="+excp.getMessage()+"\r\n"; 
		  bOk=false;
		}
	  
		// Cleared even when freeing threw, so a failed release is not retried.
		conndbcenope = null;
      }
	  
 	  return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
				
	    Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery=null;
		Vector vQueryArgument = null;

		
		vQueryArgument = (Vector)vArguments.get(0);		

	    // The block must hold exactly three values, in the order of the placeholders.
	    if (vQueryArgument.size()!=3) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	  	  
		// Each value is parsed as a double and then truncated toward zero, so "12" gives 12,
		// "12.9" gives 12 and "1e3" gives 1000; a non-numeric string throws NumberFormatException,
		// reported as code -2.
		ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
		ps.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
		ps.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
		

			  
				// Stored as [query name, ResultSet] inside a one-element list, the shape
				// getResultSet reads.
				vResultSetQuery = new Vector(2);
	            vResultSetQuery.add(0,"CENOPE_QRY_DERE_GET_USERS_PERFIL_ESTADOS");
		        vResultSetQuery.add(1,ps.executeQuery());
				vResultSetAux.add(0,vResultSetQuery);
				
			
		// Replaced only after the query ran, so a failure keeps the earlier vector.
		vResultSet = vResultSetAux;		  
		
	    return true;
    }
	catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }   

}
