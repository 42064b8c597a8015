/*
 * Fetches the detail of one recorded change to a descargo. It selects a single
 * CENOPE_DERE_CAMBIOS_DESC row by its id and joins it with the descargo, its comment, the user who
 * made the change, the state text translated into the user's language and the reposition
 * description. Callers supply the id through init or the two-argument execute. Each execute frees
 * the previous statement and connection, builds the SQL with the language code substituted,
 * prepares it on a pooled or injected connection, binds the id and keeps the open ResultSet.
 * getResults and getResultSet return that ResultSet, which is usable until the next execute or
 * closeStatements closes its statement.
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

public class CENOPE_MET_DERE_HISTCAM_DETALLE implements IExecutorMethod 
{
  /*********************/
  /* CLASS ATRIBUTTES  */
  /*********************/
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Once true, the connection came from setConnection; openConnections and closeConnections then
   * skip the pool entirely.
   */
  private boolean bSetConnection=false;
  
		
  /**
   * Upper-cased language code from init, substituted into the SQL text by prepare.
   */
  private String strLanguageUser=null;
  private PreparedStatement ps=null;
	
  	
  private Pool refPool = Pool.getInstance();
  /**
   * Null whenever no pooled connection is held; openConnections fetches one only while this is
   * null.
   */
  private Connection conndbcenope = null;
  
	
  /**********************/
  /*   CLASS METHODS    */
  /**********************/

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
		  		  		  	
    strMethodName=strMethod;
	
	// A null language throws NullPointerException here; a code such as "es" becomes "ES" and later
	// appears in the SQL as the literal 'ES'.
	strLanguageUser = strLanguage.toUpperCase();	 
    vArguments=vArgumentValues;  
  }  

  public void setConnection(Connection conn)
  {
	// A null argument is ignored; otherwise any pooled connection still held is freed first, since
	// closeConnections stops releasing once the flag is set.
	if (conn!=null) { closeConnections(); conndbcenope = conn; bSetConnection=true; }
  }


  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    // One entry for the single query, always 0, matching the setMaxRows(0) call that JDBC treats
    // as no limit.
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_DERE_HISTCAM_DETALLE"))
    {
      // Valid only after a successful execute, since vResultSet is null before that; any other
      // name throws NameNotFoundException with code 13.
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
	   	   
     // Returns a pooled connection before prepare takes one again, and a ResultSet from the
     // previous run is closed with its statement.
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
	 // SQL failures from closing or preparing become code -1; GcqsQuerySystemException from the
	 // steps passes through unchanged.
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
		 // Overwrites what init stored, so one instance can run other arguments.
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

		// Cleared even if close failed, so the next call does not close it again.
		ps=null;
	
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // closeConnections resets strError, so the saved statement text is put in front; the exception
    // then lists the statement error first and the connection error second.
    if (!bError && bConnOk) return;
	else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
	// Exactly one argument block is accepted, one per query; any other count fails with code 6
	// before a connection is taken.
	if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    if (!openConnections()) throw new SQLException(strError);
    
    // The only ? is the change id. All joins are inner joins, so a change lacking its comment,
    // user, state or reposition row yields no rows. DES_CENTRAL is looked up by converting
    // COD_NODO_CENTRAL to a number. Reposition start and end times are '00.00' when null and are
    // otherwise formatted as hours.minutes, so 14:05 becomes '14.05'.
    String sQuery = 
"SELECT A.ID_DERE_DESCARGO ,    A.FEC_HOR_CAMBIO AS FEC_HOR_CAMBIO ,    B.ID_DERE_ESTADO ,   \tCENBDT_TRASLATE_TEXT(F.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO ,    A.COD_USU_CAMBIO AS COD_USU_CAMBIO ,    E.DESCRIPCION ,   \t B.COD_NODO_CENTRAL AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_CENTRAL ) ) AS DES_CENTRAL ,    A.FEC_HOR_INI AS FEC_HOR_INI ,    A.FEC_HOR_FIN AS FEC_HOR_FIN ,    DECODE ( A.FEC_HOR_INI_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,    DECODE ( A.FEC_HOR_FIN_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,    A.COD_REPOS ,   \t J.DES_CORT_REPOSICIONES AS DES_REPOS ,    A.NUM_MIN_REP_EMERG ,    A.OPTIMIST_LOCK ,    A.DES_TRABAJO_A_REALIZAR ,   A.AGENTE ,   B.GENERACION_AFECTADA AS GENERACION ,    C.DES_COMENTARIO   FROM CENOPE_DERE_CAMBIOS_DESC A ,    CENOPE_DERE_DESCARGOS B ,    CENOPE_DERE_COMENTARIOS C ,    CENBDT_V_USUARIOS E ,   \t CENOPE_DERE_ESTADOS_GEN F ,    CENBDT_V_DERE_REPOSICIONES J   WHERE A.ID_DERE_CAMBIOS_DESC = ?    AND    A.COD_USU_CAMBIO = E.CODIGO    AND    A.ID_DERE_DESCARGO = B.ID_DERE_DESCARGO    AND    A.ID_DERE_COMENTARIO = C.ID_DERE_COMENTARIO   \t AND   \t A.ID_DERE_DESCARGO = C.ID_DERE_DESCARGO   \t AND   \t A.ID_DERE_ESTADO = F.ID_DERE_ESTADO   \t AND   \t J.COD_REPOSICIONES = B.COD_REPOS"
	;
	
    // The language code is placed inside a SQL string literal, so quotes are escaped
    sQuery = replaceLanguage (sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
    
    // The result set type comes from the browse mode (forward-only from the overloads without a
    // mode) and is always read-only.
    ps=conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    
    
    ps.setMaxRows(0);
  }
  	  
  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
  {
      // An empty pattern would match at startIdx on every pass and never advance the loop, so the
      // input is returned as is.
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
          // Scanning continues after the match, so replacement text is not searched again; for
          // example, "'X' and 'X'" with X replaced by "ES" gives "'ES' and 'ES'".
          startIdx= idxOld + aOldPattern.length();
      }

      // Adds everything after the last match, or the whole input when nothing matched.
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
	    	// Fetched only when no connection is held; a pool failure makes this return false with
	    	// the message in strError.
	    	if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_HISTCAM_DETALLE");      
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
		  // The field is cleared afterwards even if freeing threw, so a failed release is not
		  // retried.
		  if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_HISTCAM_DETALLE", conndbcenope);
		}
		catch(Exception excp)
		{
		  strError+="Msg="+excp.getMessage()+"\r\n"; 
		  bOk=false;
		}
	  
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

	    // The one block must hold exactly one value, the change id.
	    if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	  	  
		// The id string is parsed as a double and truncated toward zero, so "42" and "42.7" both
		// bind 42; a non-numeric string or a non-String value is reported as code -2.
		ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
		

			  
				// Results are kept as a list of [query name, ResultSet] pairs, and getResultSet
				// reads element 1 of the first pair.
				vResultSetQuery = new Vector(2);
	            vResultSetQuery.add(0,"CENOPE_QRY_DERE_HISTCAM_DETALLE");
		        vResultSetQuery.add(1,ps.executeQuery());
				vResultSetAux.add(0,vResultSetQuery);
				
			
		// Assigned only after the query ran, so a failed run leaves the earlier vector in place.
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
