package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Java class that executes a series of querys.
 * 
 */

public class CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C implements IExecutorMethod
{
	private String	    		strError		= null;
	private String      		strMethodName	= null;
	private java.util.Vector	vArguments		= null;
	private java.util.Vector	vResultSet		= null;
	private boolean  			bSetConnection	= false;
	private java.sql.PreparedStatement	preparedStatement	= null;

	private Pool	refPool			= Pool.getInstance();
	private java.sql.Connection			conndbcenope	= null;

 /**
  * Constructor.
  */
  public CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C()
	{
	}
 /**
  * It initializes Executor
  * 
  * @param 	strMethod		Name of method.
  * @param	vArgumentValues	Values of the method arguments.
  * @param	lUserId			Identificator of user.
  * @param	strUserName		Name of user.
  * @param	lProfileId		Identificator of profile.
  * @param	strLanguage		Language.
  * @param	strCountry		Country.
  */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	strMethodName	= strMethod;
	vArguments		= vArgumentValues;	
	}
 /**
  * Set a connection outside.
  *
  * @param	conn	An open connection.
  */
  public void setConnection(java.sql.Connection conn)
	{
	if ( conn != null )
		{
		// Any pooled connection is returned first. Once bSetConnection is true, the pool is never
		// used again and the caller keeps ownership of conn.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
		}
	}
 /**
  * This method must return de number of rows that are going to be processed for each SQL sentence.
  * 
  * @return	A vector with the same lenght of queries that are going to be executed with his respective
  *			limit of rows (in this way, the rows cursor is created only with the necessary size).
  */
  public java.util.Vector getMaxNumberOfRecords()
	{
	Vector vMaxNumberOfRecords = new Vector(1);
	// There is one entry because this executor runs one query, and 0 means no limit.
	vMaxNumberOfRecords.add(0, new Integer(0)); 
	return vMaxNumberOfRecords;
	}
 /**
  * It obtain the result set once the statement has been executed.
  * 
  * @param	strQueryName				Name of querie.
  * @return	The result set of a executed querie.
  * @exception	NameNotFoundException	When querie name is not found.
  */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	// Valid only after a successful execute, because vResultSet is null before that. Index 1 of
	// the single entry holds the ResultSet and index 0 holds this query name.
	if ( strQueryName.equals( "CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C" ) )
		return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
	else
		throw new NameNotFoundException(13L, strQueryName);
	}
 /**
  * It executes the query.
  * 
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it.
  */
  public boolean execute() throws GcqsQuerySystemException
	{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
 /**
  * It executes the query.
  * 
  * @param	nBrowseMode					Scrolling mode (a ResultSet type constant, e.g. ResultSet.TYPE_FORWARD_ONLY).
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it.
  */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	try
	{
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch ( GcqsQuerySystemException ex )
		{
		throw ex;		
		}
	catch ( java.sql.SQLException ex )
		{
		// SQL errors are passed on with code -1.
		throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
 /**
  * It Executes the query.
  * 
  * @param	strMethod					Method name.
  * @param	vArgumentsParam				Value of  method arguments.
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it.
  */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
  {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
 /**
  * It Executes the query.
  * 
  * @param	strMethod					Method name.
  * @param	vArgumentsParam				Value of  method arguments.  
  * @param	nBrowseMode					Scrolling mode (a ResultSet type constant, e.g. ResultSet.TYPE_FORWARD_ONLY).
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it.
  */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
        // This returns the pooled connection, so prepare obtains one again through
        // openConnections.
        closeStatements();

        strMethodName	= strMethod;
        vArguments		= vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex )
    {
          throw ex;
    }
    catch ( java.sql.SQLException ex )
    {
          throw new GcqsQuerySystemException(-1L, ex.toString());      
    }
  }
  /**
  * It obtaina result of query.
  * 
  * @return	A vector with the result of each query from SQL Statemens.
  */
  public java.util.Vector getResults()
	{
	return vResultSet;	
	}

 /**
  * Close the statements of class. It must call before the execution of a new method.
  * 
  * @exception	java.sql.SQLException	Throws a SQL exception if can't close
  * 								the statements.
  */
  public void closeStatements() throws java.sql.SQLException
	{
	strError = new String();

	boolean bError	= false;
	try
	{
		if ( preparedStatement != null ) preparedStatement.close();
	}
	catch ( java.sql.SQLException sqlex )
		{
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
		}

	// The field is cleared even when close failed, so the same statement is never closed twice.
	preparedStatement = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if ( bError == true || bConnOk == false ) throw new java.sql.SQLException( strError );
	}
	
 /**
  * It prepares all querys: create query's cursors, associate query's arguments and set the maximun number of record that each cursor is going to process.
  * 
  * @param	nBrowseMode					Scrolling mode (a ResultSet type constant, e.g. ResultSet.TYPE_FORWARD_ONLY).
  * @exception	java.sql.SQLException		If can't obtain the connections.
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it.
  */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
	// Exactly one argument block is required, one for each query.
	if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
	// The SQLException carries the messages collected by openConnections.
	if ( openConnections() == false ) throw new java.sql.SQLException( strError );

	// Each row is a fuel group of the node bound to the parameter. Each subquery takes the
	// CENOPE_PAFU_TERMICAS row whose FEC_HOR_APLICACION_TS is the latest non-null one for that
	// node and code, so all columns describe the same row. With no such row the columns are null.
	// If two rows share that latest timestamp, the scalar subqueries return more than one row and
	// the query fails.
	preparedStatement = conndbcenope.prepareStatement("select " +
												"  COMB.codigo, " +
												"  COMB.DESCRIPCION, " +
												"  COMB.NODO, " +
												"  (SELECT PAT.ID_PAFU_TERMICAS " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS ID_PAFU_TERMICAS, " +
												"  (SELECT PAT.COD_GRUPO_COMB " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS COD_GRUPO_COMB, " +
												"  (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL) AS FEC_HOR_APLICACION, " +
												"  (SELECT PAT.FEC_EDICION " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS FEC_EDICION, " +
												"  (SELECT PAT.NUM_REVISION " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS NUM_REVISION , " +
												"  (SELECT PAT.COD_USU_RESPONSABLE " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS COD_USU_RESPONSABLE, " +
												"   (SELECT PAT.REVISION " +
												"   FROM CENOPE_PAFU_TERMICAS PAT " +
												"   WHERE " +
												"   PAT.COD_GRUPO = COMB.NODO AND PAT.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PAT.FEC_HOR_APLICACION_TS = (SELECT MAX(PATER.FEC_HOR_APLICACION_TS) " +
												"   FROM CENOPE_PAFU_TERMICAS PATER " +
												"   WHERE PATER.COD_GRUPO = COMB.NODO AND PATER.COD_GRUPO_COMB=COMB.CODIGO " +
												"   AND PATER.FEC_HOR_APLICACION_TS IS NOT NULL)) AS REVISION " +
												"  from CENBDT_V_OPE_GRUPO_COMBUSTIBLE COMB   where nodo = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit, matching the single 0 returned by getMaxNumberOfRecords.
	preparedStatement.setMaxRows( 0 );	
	}

 /**
  * It obtains the connections.
  * 
  * @return	true: if obtains successfully.
  * 		false: if there  are any exception.
  */
  private boolean openConnections()
	{
	boolean bOk		= true;
	strError		= new String();	

	if ( bSetConnection == false )
		{
		try
		{
			// Reuses the held connection and asks the pool only when none is held.
			if ( conndbcenope == null ) conndbcenope	= refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C");
		}
		catch ( Exception excp )
			{
			// Pool errors are collected in strError and reported by returning false rather than
			// throwing.
			strError += "Msg=" + excp.getMessage() + "\r\n";			
			bOk = false;
			}		
		}
	return bOk;
	}

 /**
  * It close the connections.
  * 
  * @return	true: if closes successfully.
  * 		false: if there  are any exception.
  */
  private boolean closeConnections()
	{
	boolean bOk		= true;
	strError		= new String();	

	if ( bSetConnection == false )
		{
		try
		{
			// A connection given through setConnection is never freed here.
			if ( conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C", conndbcenope);
		}
		catch ( Exception excp )
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";			
			bOk = false;
			}		
		// The connection is cleared even when freeing failed, so it is never returned twice.
		conndbcenope	= null;
		}
	return bOk;
	}

 /**
  * It executes all querys.
  *
  * @return	true:  if all querys are executed succesfully.	
  * @exception	GcqsQuerySystemException	If throws this exception then the transaction is aborted, it is an error in the application and the programmer should handle it .
  */
  private boolean executeQuerys() throws GcqsQuerySystemException
	{
	try
	{
		Vector vResultSetAux = new Vector( 1 );
		Vector vQueryArgument		= null;

		vQueryArgument = (Vector)vArguments.get( 0 );
		if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
		// The argument must be a String. It is parsed as a Double and truncated, so "12.7" binds
		// 12 and "1e3" binds 1000. Text that is not a number, or an argument that is not a String,
		// ends in the generic catch with code -2.
		preparedStatement.setLong( 1, new Double((String)vQueryArgument.get( 0 )).longValue() );
		Vector vResultSetQuery = new Vector( 2 );
		vResultSetQuery.add(0,"CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_TERM_C");
		// The ResultSet belongs to preparedStatement. Closing the statement, as closeStatements
		// does before the next run, also closes it, so callers must read results first.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add( 0 , vResultSetQuery );
		// vResultSet is replaced only after the query succeeds, so a failed run leaves the
		// previous result in place.
		vResultSet = vResultSetAux;
		return true;
	}

	catch ( java.sql.SQLException sqlex )
		{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	catch ( GcqsQuerySystemException ex )
		{
		throw ex;
		}		
	catch ( Exception ex )
		{
		throw new GcqsQuerySystemException(-2L, ex.toString());
		}		
	}
}
