/*
 * Runs three read-only queries over the dbcenshp connection as one executor method: the latest
 * closed and earliest open closing periods, the latest start date for a given type and status, and
 * the daily-report parameter list. Each execute call first closes the previous statements and any
 * pooled connection. Then prepare opens a connection and builds the statements, and executeQuerys
 * binds arguments, runs the three queries in a fixed order and publishes the result sets in
 * vResultSet. Callers read them by query name through getResultSet or all together through
 * getResults. A connection given through setConnection is used as is and never returned to the
 * pool by this class.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DATES_FOR_PROTECTION_PARAMETERS implements IExecutorMethod
{
  /**
   * Holds error text from the latest open or close step only, because openConnections,
   * closeConnections and closeStatements each reset it before appending.
   */
  private					String					strError								= null;
  private					String					strMethodName						= null;
  /**
   * One inner Vector of String values per query, in query order: the first and third must be
   * empty, the second must hold two numbers.
   */
  private					Vector					vArguments							= null;
  /**
   * Three entries, each a two-element Vector holding the query name and its ResultSet; it stays
   * null until executeQuerys first completes.
   */
  private					Vector					vResultSet							= null;
  /**
   * Once true it is never reset, so openConnections and closeConnections stop taking or freeing
   * pool connections from then on.
   */
  private					boolean					bSetConnection						= false;
  private					PreparedStatement		psClosingPeriods					= null;
  private					PreparedStatement		psValidatedBalance					= null;
  private					PreparedStatement		psDailyReportParameters				= null;
  private					Pool					refPool								= isf.db.Pool.getInstance();
  private					Connection				conndbcenshp						= null;

  /**
   * Keeps only the method name and argument blocks; the user, profile and locale parameters are
   * not stored.
   */
  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long  lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
	vArguments    = vArgumentValues;	
  }

  /**
   * Frees any pooled connection first, while bSetConnection is still false, and then switches to
   * the caller's connection; a null argument changes nothing.
   */
  public void setConnection( Connection conn )
  {
    if ( conn != null )
	{
	  closeConnections();
      conndbcenshp  = conn;	  
	  bSetConnection = true;
    }	
  }

  /**
   * One zero entry per query, in the same order as the result sets.
   */
  public Vector getMaxNumberOfRecords()
  {	
    Vector vMaxNumberOfRecords = new Vector(3);
	
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
	
    return vMaxNumberOfRecords;
  }
  
  /**
   * Maps each query name to its slot in vResultSet (0, 1 or 2) and returns element 1 of that slot;
   * any other name throws NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
   
    if ( strQueryName.equals("CENSHP_GET_PERIODOS_CIERRE_QUERY") )
	{
	  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}
	else	if ( strQueryName.equals("CENSHP_GET_UNTIL_VALIDATED_BALANCE") )
			{
			  return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
			}
			else	if ( strQueryName.equals("CENSHP_GET_PARAMETERS_DAILY_REPORT_QUERY") )
					{
					  return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
					}
						 else  throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);   
  }
  
  /**
   * Defaults to a forward-only cursor.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
	int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
	
    return execute(nBrowseMode);
  }
  
  /**
   * Closing the old statements before prepare also closes the ResultSets handed out by the
   * previous run, as closing a JDBC statement closes its results. SQLExceptions are rethrown
   * wrapped with code -1.
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) 
    { 
      throw ex; 
    }
    catch (SQLException ex) 
    { 
	  throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
	int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
	
	return execute(strMethod,vArgumentsParam,nBrowseMode);
  }
  
  /**
   * The new name and arguments are stored only after closeStatements succeeds, so a close failure
   * leaves the previous ones in place.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
	  closeStatements();
      strMethodName = strMethod;
	  vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Each statement is closed in its own try block so that one failure does not stop the others,
   * and every field is nulled either way; all messages, including those from releasing the
   * connection, are then thrown together as one SQLException.
   */
  public void closeStatements() throws  SQLException
  {
    strError = new String();
    boolean bError = false;
   
	try
	{
	  if ( psClosingPeriods != null )
      {
	    psClosingPeriods.close();
	  }
	}
	catch(SQLException sqlex)
	{
	  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
	  bError = true;
	}
	psClosingPeriods = null;
   
	try
	{
	  if ( psValidatedBalance != null )
      {
	    psValidatedBalance.close();
	  }
	}
	catch(SQLException sqlex)
	{
	  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
	  bError = true;
	}
	psValidatedBalance = null;
         
	try
	{
	  if ( psDailyReportParameters != null )
      {
	    psDailyReportParameters.close();
	  }
	}
	catch(SQLException sqlex)
	{
	  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
	  bError = true;
	}
	psDailyReportParameters = null;
         
    // closeConnections resets strError, so the statement messages are saved here and put back in
    // front of its messages afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || ( !bConnOk) )
    {
	  throw new SQLException(strError);
	}
  }


  /**
   * Requires exactly three argument blocks, one per query, or fails with code 6; each statement
   * uses the requested scroll type and read-only concurrency.
   */
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
	if ( vArguments.size() != 3 )
	{
	  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	}

    // se abre la conexión con la BD.
    if ( !openConnections() )
    {
      throw new SQLException(strError);
    }                                                                                                  

	// Returns every period row whose end date equals the latest end date among closed periods, or
	// whose start date equals the earliest start date among open periods, both limited to the
	// period type; the status and type values are read from CENBDT_GLOBAL_CTE. Ties on those dates
	// give more than two rows.
	psClosingPeriods = conndbcenshp.prepareStatement("SELECT CIERRE.ID_PERIODO, " +
															" CIERRE.FECHA_INICIO, " +
															" CIERRE.FECHA_FIN, " +
															" CIERRE.ESTADO, " +
															" (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = CIERRE.ESTADO) AS DES_ESTADO, " +
															" CIERRE.OPTIMIST_LOCK " +  
															"  FROM CENSHP_PERIODOS_ESTADO\tCIERRE\t" +
															"        WHERE CIERRE.FECHA_FIN IN(     " +
															"\t     SELECT MAX(FECHA_FIN) AS P_CERRADO   " +
															"\t\t FROM CENSHP_PERIODOS_ESTADO\t\t\t   " +
															"\t\t  \tWHERE ESTADO = (SELECT VALOR   " +
															"\t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   " +
															"\t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE')  " +
															"\t\t\t AND TIPO = (SELECT VALOR   " +
															"\t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   " +
															"\t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD'))  " +
															"\t      OR CIERRE.FECHA_INICIO IN (  " +
															"\t\t\t SELECT MIN(FECHA_INICIO) AS P_ABIERTO   " +
															"\t\t\t FROM CENSHP_PERIODOS_ESTADO\t\t   " +
															"\t\t\t \tWHERE ESTADO = (SELECT VALOR   " +
															"\t\t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   " +
															"\t\t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN')  " +
															"\t\t\t\t AND TIPO = (SELECT VALOR   " +
															"\t\t\t\t  \t\t    FROM CENBDT_GLOBAL_CTE   " +
															"\t\t\t\t\t\t\t  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD'))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                                                                                                                     

    // In JDBC a max-rows value of zero means no row limit.
    psClosingPeriods.setMaxRows(0);

	// Gives one row holding the latest start date for the type (parameter 1) and status (parameter
	// 2); the aggregate yields null when no row matches.
	psValidatedBalance = conndbcenshp.prepareStatement("SELECT MAX(ESTADOS.FECHA_INICIO) AS VALIDADO_HASTA " +
																"  FROM CENSHP_PERIODOS_ESTADO ESTADOS " +
																"  WHERE ESTADOS.TIPO = ? " +
																"  AND ESTADOS.ESTADO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);


    psValidatedBalance.setMaxRows(0);

	// Lists parameter codes and descriptions for the daily report, with no arguments.
	psDailyReportParameters = conndbcenshp.prepareStatement("SELECT COD_PARAMETRO, " +
																		" DESCRIPCION " +
																		"  FROM CENBDT_V_SHP_PARAM_INFORME_DIA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                                                                                                                    



    psDailyReportParameters.setMaxRows(0);

  }

  /**
   * Takes a pool connection under this class's name only when no outside connection was given and
   * none is held yet; any exception gives false, with its message in strError.
   */
  private boolean openConnections()
  {
	boolean bOk = true;
    strError = new String();

	if ( !bSetConnection )
	{
	  try
	  {
	    if ( conndbcenshp == null )
        {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DATES_FOR_PROTECTION_PARAMETERS");
        }		
	  }
	  catch(Exception excp)
	  { 
	    strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }	
	}
    return bOk;
  }

  /**
   * Clears the field even when returning the connection fails, so the next openConnections takes a
   * fresh one.
   */
  private boolean closeConnections()
  {
	boolean bOk = true;

    strError = new String();
    if ( !bSetConnection )
	{
      try
      {
        if ( conndbcenshp != null )
        {
          refPool.freeConnection("dbcenshp", "CENSHP_DATES_FOR_PROTECTION_PARAMETERS", conndbcenshp);
        }
      }
      catch(Exception excp)
      { 
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenshp  = null;	  
	}

    return bOk;
  }

  /**
   * Checks each block's size just before its query runs. Results are gathered in a local vector,
   * so a failure partway leaves vResultSet as it was.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    Vector vQueryArgument;
    Vector vQueryArgumentValidated;
    Vector vQueryArgumentDaily;
    Vector vResultSetQuery;
    Vector vResultSetValidatedQuery;
    Vector vResultSetDailyQuery;

    Vector vResultSetAux = new Vector(3);
    try
    {
    vQueryArgument = (Vector) vArguments.get(0);

    if ( vQueryArgument.size() != 0 )
	{
	  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	}
	
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_GET_PERIODOS_CIERRE_QUERY");
      vResultSetQuery.add(1,psClosingPeriods.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
	
    vQueryArgumentValidated = (Vector) vArguments.get(1);

    if ( vQueryArgumentValidated.size() != 2 )
	{
	  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	}
	
	// Values arrive as strings and pass through Double, so decimal text is accepted and truncated
	// toward zero: "12.7" binds as 12. Non-numeric text, null or a non-String value ends up as
	// code -2.
	psValidatedBalance.setLong ( 1, (new Double((String) vQueryArgumentValidated.get(0))).longValue() );
	psValidatedBalance.setLong ( 2, (new Double((String) vQueryArgumentValidated.get(1))).longValue() );

      vResultSetValidatedQuery = new Vector(2);
      vResultSetValidatedQuery.add(0,"CENSHP_GET_UNTIL_VALIDATED_BALANCE");
      vResultSetValidatedQuery.add(1,psValidatedBalance.executeQuery());
      vResultSetAux.add(1,vResultSetValidatedQuery);

    vQueryArgumentDaily = (Vector) vArguments.get(2);

    if ( vQueryArgumentDaily.size() != 0 )
	{
	  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	}
		
      vResultSetDailyQuery = new Vector(2);
      vResultSetDailyQuery.add(0,"CENSHP_GET_PARAMETERS_DAILY_REPORT_QUERY");
      vResultSetDailyQuery.add(1,psDailyReportParameters.executeQuery());
      vResultSetAux.add(2,vResultSetDailyQuery);
	 
      // Published only after all three queries have run.
      vResultSet  = vResultSetAux;
	  
      return true;
    }
	catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch (GcqsQuerySystemException ex) { throw ex; } 
    catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }
}
