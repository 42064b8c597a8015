/*
 * Runs one fixed, read-only SELECT over CENOPE_PAFU_PRESUP_GESTION for a node and a year, with a
 * scalar subquery that fetches one measurement value for a location dated 1 January of that year,
 * and returns the open ResultSet under the name CENOPE_QRY_PAFU_PRESUP_DATOS. Every execute
 * overload follows the same steps: closeStatements drops the previous statement and pooled
 * connection, prepare checks the argument blocks, opens a connection and prepares the SQL, and
 * executeQuerys binds the two string arguments and runs the query. The statement, connection and
 * results live in fields between calls, so the result set can be read only until the next execute
 * or closeStatements.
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

public class CENOPE_MET_PAFU_PRESUP_VALID implements IExecutorMethod
{
  /**
   * Rebuilt by openConnections, closeConnections and closeStatements, and used as the message of
   * the SQLException they lead to.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies its own connection and is never reset; from then on
   * openConnections and closeConnections never take a connection from the pool or give one back.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Uppercased because prepare substitutes this code into the SQL text; strLanguage must not be
    // null, or toUpperCase throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Returns any connection taken from the pool before switching to the caller's connection;
      // this happens only on the first call, because closeConnections skips the pool once
      // bSetConnection is true.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public java.util.Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Holds a single zero, in line with setMaxRows(0) in prepare, which JDBC reads as no row
    // limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }


  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute, because only executeQuerys fills vResultSet; element
    // 0 is the [name, ResultSet] pair, so index 1 is the result set, and any other name throws
    // code 13.
    if(strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_DATOS"))
      return (ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean	execute(int nBrowseMode) throws  GcqsQuerySystemException
  {
    try{
      // Closing a JDBC statement also closes the result set it produced, so results from an
      // earlier run can't be read after this.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
     {
       throw ex;
     }catch(SQLException ex)
     {
       // The framework's own exception passes through unchanged, and any SQLException is wrapped
       // with code -1, so callers see one exception type.
       throw new GcqsQuerySystemException(-1,ex.toString());
     }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam ,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try{
      closeStatements();
      // The method name and argument blocks given here replace the ones from init for this call
      // and any later call.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
     {
       throw ex;

     }catch(SQLException ex)
     {
       throw new GcqsQuerySystemException(-1,ex.toString());
     }

  }


  public java.util.Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
	{
    	if(preparedStatement != null) preparedStatement.close();
	}catch(SQLException sqlex)
 	 {
 	   strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode()+ ", State="+sqlex.getSQLState() + "\r\n";
	   bError = true;
	 }


    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError to its own text, so the statement message saved above is
    // put back in front; if both the statement close and the pool release fail, both messages
    // reach the caller in one SQLException.
    strError = strStmtError + strError;
    if(!bError && bConnOk) return;
    throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    String query=null;

    // The class runs one query, so vArguments must hold exactly one block; the check comes before
    // openConnections, so a bad call takes nothing from the pool.
    if( (vArguments.size() != 1)
      ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // The pool error text gathered by openConnections becomes the message, and execute wraps it
    // with code -1.
    if(!openConnections()) throw new SQLException(strError);


    // Five placeholders in order: the location code in the PCS subquery, the year twice to build
    // the date 01/01/year, then the node code and the year for the outer WHERE.
    query = "SELECT GEST.ID_PAFU_PRESUPUESTO AS ID_PAFU,    GEST.VALIDADO AS VAL,    GEST.MIN_TECNICO AS MIN_TEC,    GEST.PLENA_CARGA AS CARGA,    GEST.POT_MAXIMA AS POT_MAX,    GEST.MIN_PARADA AS PARADA,    GEST.POT_CONTADOR AS POT_CONT,    GEST.PROMEDIO_PROX AS PROM_PROX,    GEST.PROMEDIO_ARR AS PROM_ARR,    GEST.INICIO_ARRANQUE AS INICIO,    (SELECT MED.VALOR FROM CENBDM_MEDIDAS MEDIDAS, CENBDM_MEDICION_S MED WHERE MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA    AND MEDIDAS.ID_UBICACION IN (SELECT ID_UBICACION FROM CENBDM_UBICACION WHERE COD_UBICACION = ? )    AND MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MEASURE_PERIODICITY_ANNUAL')    AND MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_medida_pcs_pci_presup')    AND MED.FECHA = TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY')    AND MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY'), MEDIDAS.COD_PART_AGR)) AS PCS,    GEST.POLINOMIO AS POL,    GEST.TABLA,    GEST.MULTIPLICA AS MULT,    GEST.DIVIDE,    GEST.COMPRESOR AS COMP,    GEST.GAS_PCS,    GEST.ENERGIA_NETA AS ENERGIA,    GEST.OPTIMIST_LOCK AS OL   FROM CENOPE_PAFU_PRESUP_GESTION GEST   WHERE GEST.COD_NODO_ASOCIADO = ?    AND GEST.ANIO = ?";

    // Replaces every occurrence of the token with the user's uppercased language code; SQL that
    // does not contain the token comes back unchanged.
    query = replaceLanguage(query, "LAN_i18N", strLanguageUser);

    // The scroll type is the caller's browse mode with read-only concurrency; the statement is
    // kept in the field so that closeStatements can close it later.
    preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode , ResultSet.CONCUR_READ_ONLY );

    preparedStatement.setMaxRows(0);
  }


  /**
   * Copies aInput piece by piece, putting aNewPattern in place of each non-overlapping match
   * scanned left to right; for example ("A LAN_i18N B LAN_i18N", "LAN_i18N", "ES") gives "A ES B
   * ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		 // An empty pattern matches at every index without moving startIdx forward, so the loop
		 // would never end; the input is returned as it is instead.
		 if ( aOldPattern.equals("") ) {
		 return aInput;
		 }
		 final StringBuffer result = new StringBuffer();
		 int startIdx = 0;
		 int idxOld = 0;
		 while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
		 // grab a part of aInput which does not include aOldPattern
		 result.append( aInput.substring( startIdx, idxOld ) );
		 // add aNewPattern to take place of aOldPattern
		 result.append( aNewPattern );

		 // reset the startIdx to just after the current match, to see
		 // if there are any further matches
		 startIdx = idxOld + aOldPattern.length();
		 }
		 // the final chunk will go to the end of aInput
		 result.append( aInput.substring(startIdx) );
		 return result.toString();
		 }


  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection)
    {
      try{
	   // A connection already held is reused; the "dbcenope" pool is asked, under this class name,
	   // only when the field is null.
	   if( conndbcenope == null)
	   {
	     conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_VALID");
	   }
      }catch(Exception excp)
       {
         // Any exception from the pool becomes a false return plus a message, which prepare turns
         // into an SQLException.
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
    if( !bSetConnection)
    {
      try{
	   if( conndbcenope != null )
	   {
            refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_VALID",conndbcenope);
	   }
      }catch(Exception excp)
       {
         strError = strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
	// Cleared even when freeing failed, so the next openConnections asks the pool for a new
	// connection instead of reusing this one.
	conndbcenope = null;
   }
   return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try{
         java.util.Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = null;
         Vector vResultSetQuery = null;

         //querys execution

          vQueryArgument = (java.util.Vector)vArguments.get(0);
          // Exactly two strings are expected, a code and a year; any other count gives code 1.
          if(vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          //jdbc stmnt define statement
          // first argument binds the location and node codes, second binds the year
          preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
          // Each string is parsed as a double and truncated toward zero, so "2023" and "2023.0"
          // both bind 2023 and "12.9" binds 12; text that isn't numeric, or a null, ends as code
          // -2 below.
          preparedStatement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
          // Positions 2 and 3 feed TO_CHAR inside TO_DATE, so the year 2023 selects the
          // measurement dated 01/01/2023.
          preparedStatement.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
          preparedStatement.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());
          preparedStatement.setLong(5,new Double((String)vQueryArgument.get(1)).longValue());

          //Pair the query name with its resultset
          vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0,"CENOPE_QRY_PAFU_PRESUP_DATOS");
          // The result set is left open and stays readable only while preparedStatement and the
          // connection stay open.
          vResultSetQuery.add(1,preparedStatement.executeQuery());


          //Add resultset to vector of resultset's
 	  vResultSetAux.add(0,vResultSetQuery);
	  // The layout is [[name, ResultSet]], which getResultSet reads and getResults returns as it
	  // is.
	  vResultSet = vResultSetAux;
	  return true;

	}catch(SQLException sqlex)
         {
	   // SQL errors map to -1, the framework's own exceptions are rethrown, and anything else,
	   // such as number parsing or cast failures, maps to -2.
	   throw new GcqsQuerySystemException(-1,sqlex.toString());

         }catch(GcqsQuerySystemException ex)
          {
           throw ex;

          }catch(Exception ex)
           {
     	     throw new GcqsQuerySystemException(-2,ex.toString());
           }
  }
}
