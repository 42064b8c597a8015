/*
 * Runs one read-only SQL query that, for a given ID_PDP_ESTADO_INICIAL, lists each related
 * ID_PDP_ESTADO_FINAL from CENOPE_PDP_REL_ESTADOS as ID_ESTADO. Each row also carries a
 * description from CENOPE_PDP_ESTADOS, passed through CENBDT_TRASLATE_TEXT with the user's
 * language. The caller calls init, may replace pooled connections through setConnection, and then
 * calls execute. Each execute closes the old statement, prepares the SQL, binds two values and
 * keeps the ResultSet for getResultSet. The statement, connection and error text stay in fields
 * between these calls.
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

public class CENOPE_MET_PDP_GET_REL_ESTADOS implements IExecutorMethod
{
	private String                strError = null;
	private String                strMethodName = null;
    private Vector                vArguments = null;
    private Vector                vResultSet = null;
    /**
     * Set to true by a non-null setConnection and never reset. While it is true, openConnections
     * and closeConnections leave conndbcenope alone.
     */
    private boolean               bSetConnection = false;
    private String		      strLanguageUser = null;
    private PreparedStatement     ps0 = null;
    private Pool                  refPool = Pool.getInstance();
    private Connection            conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                              long lProfileId, String strLanguage, String strCountry) 
  {
    strMethodName = strMethod;
    // Upper-cased once here and later bound as the first query parameter; a null language throws
    // NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
  
    vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn) 
  {
    if (conn != null) 
    {
      // Runs before bSetConnection is set, so a pooled connection already held goes back to the
      // pool before the handed-in one replaces it.
      closeConnections();
          
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  } 

  public Vector getMaxNumberOfRecords() 
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
  {
  
    // Only this exact name is known. The ResultSet exists only after a successful execute, as the
    // second element of the stored pair.
    if( strQueryName.equals("CENOPE_QRY_PDP_GET_REL_ESTADOS") )
      return((ResultSet) ((Vector) vResultSet.get(0)).get(1));
   else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException 
  {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      // Closing the previous statement also closes its ResultSet and frees a pooled connection,
      // which prepare then takes again.
      closeStatements();
      prepare(nBrowseMode);

      return(executeQuerys());
    } 
    catch (GcqsQuerySystemException ex) 
    {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      // Closing comes first, so if it fails the previous method name and arguments remain.
      closeStatements();

      strMethodName = strMethod;
      
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return(executeQuerys());
    } 
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }  

  public Vector getResults() 
  {
    return(vResultSet);
  }
  
  public void closeStatements() throws SQLException 
  {
    strError = new String();

    boolean bError = false;

    try 
    {
      if (ps0 != null) 
      {
        ps0.close();
      }
    } 
    catch (SQLException sqlex) 
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

      bError = true;
    }

    // Nulled even if close failed, so the next close does not try it again.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) 
    {  
    }
    else
      throw new SQLException(strError);
  } 
    
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    // One block is required for the one query; the size of that block is checked in executeQuerys.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) 
    {
      throw new SQLException(strError);
    }

    String sQueryToken0 = "";

    // The first placeholder is the language given to CENBDT_TRASLATE_TEXT and the second is the
    // initial state id. The join keeps only relation rows whose final state exists in
    // CENOPE_PDP_ESTADOS, so an initial state with no such rows gives an empty result.
    sQueryToken0 += 
"SELECT   " + 
"\tA.ID_PDP_ESTADO_FINAL AS ID_ESTADO,   " +
"\tCENBDT_TRASLATE_TEXT (B.DES_ESTADO , ?) AS DES_ESTADO   " +
"FROM   " +
"\tCENOPE_PDP_REL_ESTADOS A,   " +
"\tCENOPE_PDP_ESTADOS B   " +
"WHERE   " +
"\tA.ID_PDP_ESTADO_INICIAL = ?   " +
"\tAND A.ID_PDP_ESTADO_FINAL = B.ID_PDP_ESTADO";		
	   
        
    
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, 0 means there is no row limit.
    ps0.setMaxRows(0);

  }

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would otherwise match at the same index forever, so the input is
		// returned unchanged.
		if(aOldPattern.equals("")) {
			return aInput;
		}
		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right without overlap, so replacing "ab" with "X" in "abab" yields "XX".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		
		return result.toString();
	}

  private boolean openConnections() 
  {
    boolean bOk = true;

    strError = new String();

    // Only the pool path opens a connection, and only when none is held.
    if( !bSetConnection )
    {
      try 
      {  
        if (conndbcenope == null ) 
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GET_REL_ESTADOS");
      } 
      catch(Exception excp) 
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() 
  {
    boolean bOk = true;

    strError = new String();
    
    // A handed-in connection stays open. A pooled one is freed and the field cleared even when
    // freeing throws, with the message kept in strError.
    if( !bSetConnection )
    {
      try 
      {  
        if ( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GET_REL_ESTADOS", conndbcenope);
      } 
      catch(Exception excp) 
      {

	   strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	   bOk = false;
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

      Vector vQueryArgument = null;
     
      vQueryArgument = (Vector) vArguments.get(0);

      // Exactly one value, the initial state id, is expected.
      if (vQueryArgument.size() != 1) 
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
 	     // Parameters follow the SQL order: the language string first, then the id. The id is
 	     // parsed as a double and truncated, so "7.0" binds 7, and a non-numeric or non-String
 	     // value falls to the generic catch as code -2.
 	     ps0.setString(1, strLanguageUser);
 	     ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue() );
            
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PDP_GET_REL_ESTADOS");
      vResultSetQuery.add(1, ps0.executeQuery() );

      vResultSetAux.add(0, vResultSetQuery);
           
      // Replaced only on success, so a failed execute leaves the earlier pair in place.
      vResultSet = vResultSetAux;

      return(true);
    } 
    catch(SQLException sqlex) 
    {
      // SQL errors become code -1, this layer's own exceptions pass through, and any other
      // exception becomes code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } 
	catch (GcqsQuerySystemException ex) {
      throw ex;
    } 
    catch (Exception ex) 
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
