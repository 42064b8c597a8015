/*
 * Runs one read-only SQL query against CENOPE_PDP_PRESUPUESTOS and returns a single row with two
 * counts, NUM_PROPUESTA and NUM_OFICIAL. Each count covers rows matching the given ANIO,
 * ID_TIPO_PDP and ID_SECUENCIAL_ELEMENTOS, with a state whose value is read from
 * CENBDT_GLOBAL_CTE. A caller calls init, may hand in its own connection with setConnection, and
 * then calls an execute overload. Each execute closes the previous statement, prepares the SQL,
 * binds the arguments and stores the ResultSet for getResultSet or getResults. The statement,
 * connection and error text are kept in fields shared across these calls.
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

public class CENOPE_MET_PDP_GET_PROPUESTA_OFICIAL implements IExecutorMethod
{
	/**
	 * Holds the error messages from the latest open or close step. Both openConnections and
	 * closeConnections reset it, so closeStatements saves it before releasing the connection.
	 */
	private String                strError = null;
	private String                strMethodName = null;
    private Vector                vArguments = null;
    private Vector                vResultSet = null;
    /**
     * Becomes true once a non-null connection is handed in and is never reset. From then on the
     * pool is used neither to open nor to free conndbcenope.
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
    // A null language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase();
  
    vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn) 
  {
    // A null connection is ignored and the pool stays in use. Otherwise closeConnections runs
    // while bSetConnection is still false, so any pooled connection already held is freed before
    // the handed-in one replaces it.
    if (conn != null) 
    {
      closeConnections();
          
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  } 

  public Vector getMaxNumberOfRecords() 
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    // Holds one entry, the value 0, for the single query this class runs.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
  {
  
    // Only this exact name is accepted. The ResultSet is the second element of the one name/result
    // pair that executeQuerys stores, so it exists only after a successful execute.
    if( strQueryName.equals("CENOPE_QRY_PDP_GET_PROPUESTA_OFICIAL") )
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
      // Closing the old statement also closes the ResultSet it produced and frees a pooled
      // connection, which prepare then takes again; results from an earlier execute can't be read
      // after this.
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
      // Close and prepare failures arrive as SQLException and are rewrapped with code -1, while
      // the argument-count error from prepare passes through unchanged.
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
      // Closing comes before the new arguments are stored, so a failed close leaves strMethodName
      // and vArguments at their old values.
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

    // Cleared even when close failed, so the next call does not try to close the same statement
    // again.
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
    // Exactly one argument block is required because one query runs; the size of that block is
    // checked later in executeQuerys.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) 
    {
      throw new SQLException(strError);
    }

    String sQueryToken0 = "";

    // Each inline view returns one count row, so joining them with no condition yields exactly one
    // row. The six placeholders take ANIO, ID_TIPO_PDP and ID_SECUENCIAL_ELEMENTOS for the first
    // view, then the same three again for the second.
    sQueryToken0 +=
"SELECT   " +
"\tDISTINCT NUM_PROPUESTA, NUM_OFICIAL   " +
"FROM    " +
"( SELECT COUNT(*) AS NUM_PROPUESTA FROM CENOPE_PDP_PRESUPUESTOS    " +
"WHERE ID_ESTADO =(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PDP_ESTADO_PROPUESTA')    " +
"AND ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO    " +
"AND CENOPE_PDP_PRESUPUESTOS.ANIO =? AND CENOPE_PDP_PRESUPUESTOS.ID_TIPO_PDP = ?    " +
"AND CENOPE_PDP_PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS = ? ) PROPUESTA,    " +
"( SELECT COUNT(*) AS NUM_OFICIAL FROM CENOPE_PDP_PRESUPUESTOS    " +
"WHERE ID_ESTADO =(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PDP_ESTADO_OFICIAL')    " +
"AND ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO    " +
"AND CENOPE_PDP_PRESUPUESTOS.ANIO =? AND CENOPE_PDP_PRESUPUESTOS.ID_TIPO_PDP = ?    " +
"AND CENOPE_PDP_PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS = ? ) OFICIAL";

 sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N" , strLanguageUser);
      
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, a max-rows limit of 0 means there is no limit.
    ps0.setMaxRows(0);

  }

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// Without this check an empty pattern would match at startIdx on every pass, and the loop
		// would never advance.
		if(aOldPattern.equals("")) {
			return aInput;
		}
		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right without overlap, so replacing "X" with "-" in "aXbX" gives "a-b-",
		// and replacing "aa" with "-" in "aaa" gives "-a".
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

    // A handed-in connection is used as it is; a pooled one is taken only when no connection is
    // held yet.
    if( !bSetConnection )
    {
      try 
      {  
        if (conndbcenope == null ) 
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GET_PROPUESTA_OFICIAL");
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
    
    // A handed-in connection is left open for its owner. A pooled one is freed, and the field is
    // cleared even if freeing throws.
    if( !bSetConnection )
    {
      try 
      {  
        if ( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GET_PROPUESTA_OFICIAL", conndbcenope);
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

      // The block must hold exactly three values, in the order ANIO, ID_TIPO_PDP,
      // ID_SECUENCIAL_ELEMENTOS.
      if (vQueryArgument.size() != 3) 
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
 	   
      // Each value must be a String; it is parsed as a double and truncated toward zero, so "12.9"
      // binds 12 and "-1.5" binds -1. A non-numeric or non-String value ends in the generic catch
      // as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue() );
      ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue() );
      ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue() );
      
      ps0.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue() );
      ps0.setLong(5, (new Double((String)vQueryArgument.get(1))).longValue() );
      ps0.setLong(6, (new Double((String)vQueryArgument.get(2))).longValue() );
      
     
            
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PDP_GET_PROPUESTA_OFICIAL");
      vResultSetQuery.add(1, ps0.executeQuery() );

      vResultSetAux.add(0, vResultSetQuery);
           
      // Replaced only after the query succeeds; a failed execute leaves the previous pairs in
      // place.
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
