/*
 * Runs one read-only query that finds the rows of CENOPE_PADI_ENEL_HIDR_MED for a given
 * COD_NODO_HIDR_ASOCIADO and returns, for each row, five measure codes with each code's
 * description, period, location, parameter, parameter type, validity dates and lock value, plus
 * the row's own lock. A caller stores the arguments through init or the two-argument execute, may
 * hand over its own connection with setConnection, and then calls execute. Execute closes the
 * previous statement, prepares the SQL, binds the single argument and keeps the result set for
 * getResultSet or getResults. Pooled connections are returned in closeStatements. A connection
 * given by the caller is never returned to the pool by this class.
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

/**
 * One instance holds at most one prepared statement and one connection at a time, so each execute
 * closes the statement and result set of the previous one.
 */
public class CENOPE_MET_PADI_ENEL_MED_DAT_IDRO implements IExecutorMethod
{
	/**
	 * Collects error text from the last close or connect step; openConnections and
	 * closeConnections each reset it to empty before adding their own message.
	 */
	private String strError 								= null;
	private String strMethodName					= null;
	/**
	 * Vector of argument blocks, and exactly one block is accepted; that block is itself a Vector
	 * whose single element is a numeric String such as "1234".
	 */
	private Vector vArguments							= null;
	/**
	 * Null until a query succeeds; then it is a one-element Vector whose entry is a two-element
	 * Vector holding the query name and its ResultSet.
	 */
	private Vector vResultSet							= null;

  /**
   * Once true, openConnections and closeConnections leave the connection alone, and nothing sets
   * it back to false.
   */
  private boolean bSetConnection						= false;
  
	private PreparedStatement psQuery							= null;
	private Pool refPool									= Pool.getInstance();

	/**
	 * Either a connection taken from the pool under the name dbcenope or one given to
	 * setConnection; null while no pooled connection is held.
	 */
	private Connection conndbcenope	= null;	

	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry
		)
	{
		strMethodName				= strMethod;
		vArguments						= vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection still held is freed first, while
	 * the flag is still false, so it is not lost when the field is overwritten.
	 */
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
	
			conndbcenope = conn;
			bSetConnection				= true;
		}
	}

	/**
	 * Always reports a limit of 0 for the single query, which matches setMaxRows(0) in prepare.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords		= new Vector(1);
		vMaxNumberOfRecords.add( 0,	new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, because vResultSet is null before that and the lookup
	 * would throw NullPointerException; any other name raises NameNotFoundException.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_MED_DAT_IDRO" ) )
		{
			return( (ResultSet)(((Vector)vResultSet.get(0))).get( 1 ) );
		}
		else
			throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// Reruns with the arguments stored by init, using a forward-only result set.
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * nBrowseMode becomes the result set type passed to prepareStatement. An SQLException from
	 * closing, connecting or preparing is rewrapped with code -1, so callers see only
	 * GcqsQuerySystemException.
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}	catch( GcqsQuerySystemException ex )
  	{
  		throw ex;
  	}	catch( SQLException ex )
  	{
  		throw new GcqsQuerySystemException( -1L, ex.toString() );
  	}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam,
			ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws
		GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement and pool connection. The new vArguments
			// are stored before prepare checks them, and executeQuerys then checks the new block.
			closeStatements();
			strMethodName			= strMethod;
			vArguments				= vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}	catch( GcqsQuerySystemException ex )
  	{
  		throw ex;
  	}	catch( SQLException ex )
  	{
  		throw new GcqsQuerySystemException( -1L, ex.toString() );
  	}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError					= new String();
		boolean bError				= false;


	  try
		{
			if ( psQuery != null )
				psQuery.close();
		}	catch( SQLException sqlex )
  	{
			strError				= strError +
				"Msg=" + sqlex.getMessage() + ", " +
				"Error code=" + sqlex.getErrorCode() + ", " +
				"State=" + sqlex.getSQLState() + "\r\n";
			bError				= true;
  	}
		psQuery							= null;

	  // The connection is released even when a statement failed to close; either failure ends
	  // in one SQLException.
	  String strStmtError = strError;
	  // closeConnections resets strError, so the statement-close message is saved first and put
	  // back in front of whatever closeConnections adds.
	  boolean bConnOk = closeConnections();
	  strError = strStmtError + strError;
	  if ( bError || ! bConnOk )
			throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Checked before any connection is taken, so a wrong block count throws code 6 without
		// touching the pool.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		if ( ! openConnections() )
			throw new SQLException( strError );

		// Each of the five measure-code columns is followed by scalar subqueries on that same
		// code, so a code with no matching measure gives nulls in those columns instead of
		// dropping the row. The single placeholder is the node code that executeQuerys binds.
		psQuery							= conndbcenope.prepareStatement(
			"SELECT " +
				"COD_COTA_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS DES_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS COD_PER_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT ID_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS ID_UBI_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS COD_PAR_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_COTA_MED_DERIVA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS FI_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS FF_MED_DERIVA, " +
  			"  \t " +
  			"(SELECT OPTIMIST_LOCK FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DERIVA) AS OL_MED_DERIVA, " +
  			"  \t " +
  			"COD_COTA_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS DES_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS COD_PER_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT ID_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS ID_UBI_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS COD_PAR_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_COTA_MED_DESCAR AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS FI_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS FF_MED_DESCAR, " +
  			"  \t " +
  			"(SELECT OPTIMIST_LOCK FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_DESCAR) AS OL_MED_DESCAR, " +
  			"  \t " +
  			"COD_COTA_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS DES_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS COD_PER_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT ID_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS ID_UBI_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS COD_PAR_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_COTA_MED_POMPATA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS FI_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS FF_MED_POMPATA, " +
  			"  \t " +
  			"(SELECT OPTIMIST_LOCK FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_MED_POMPATA) AS OL_MED_POMPATA, " +
  			"  \t " +
  			"COD_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS DES_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS COD_PER_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT ID_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS ID_UBI_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS COD_PAR_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_COTA_HORA_24 AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS FI_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS FF_COTA_HORA_24, " +
  			"  \t " +
  			"(SELECT OPTIMIST_LOCK FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COTA_HORA_24) AS OL_COTA_HORA_24, " +
  			"  \t " +
  			"COD_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS DES_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS COD_PER_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT ID_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS ID_UBI_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS COD_PAR_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_INVA_HORA_24 AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS FI_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS FF_INVA_HORA_24, " +
  			"  \t " +
  			"(SELECT OPTIMIST_LOCK FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_INVA_HORA_24) AS OL_INVA_HORA_24, " +
  			"  \t " +
  			"CENOPE_PADI_ENEL_HIDR_MED.OPTIMIST_LOCK AS OLMED " +
  			"  " +
			"FROM " +
  			"CENOPE_PADI_ENEL_HIDR_MED   " +
			"WHERE " +
  			"CENOPE_PADI_ENEL_HIDR_MED.COD_NODO_HIDR_ASOCIADO = ?",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// In JDBC, zero means no limit on the number of rows fetched.
		psQuery.setMaxRows( 0 );
	}

	/**
	 * Asks the pool only when no connection is held and none was supplied. A failure is recorded
	 * in strError and returned as false instead of thrown, and prepare turns that into an
	 * SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true; 
		strError = new String();

		if ( ! bSetConnection )
		{
			try
		  {
				if(conndbcenope == null)
		  		conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_DAT_IDRO" );
		  }	catch( Exception excp )
	  	{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk		= false;
	  	}
		}
		return bOk;
	}

	/**
	 * The field is cleared even when freeing fails, so the next openConnections asks the pool
	 * again instead of reusing the failed connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true; 
		strError = new String();

		if ( ! bSetConnection )
		{
			try
		  {
		  	if ( conndbcenope != null)
					refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_DAT_IDRO", conndbcenope );
		  }	catch( Exception excp )
	  	{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk		= false;
	  	}
	  	conndbcenope = null;
	  }
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
  	try
		{
			// vResultSet va  a contener todos los datos que se le pasen a la vista en forma de filas.
			Vector vResultSetAux	= new Vector(1);

			// Parametros.
			// -----------
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// A block such as ["1234"] passes; an empty block or ["1","2"] fails with code 1.
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// The String is parsed as a double and truncated, so "1234" and "1234.9" both bind
			// 1234. A non-numeric, null or non-String value throws and is caught below as code -2.
			psQuery.setLong(1, (new Double( (String)vQueryArgument.get(0) )).longValue() );


			Vector vResultSetQuery		= new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_MED_DAT_IDRO" );
			// The result set belongs to psQuery and closes with it. Callers must read it before
			// closeStatements or the next execute.
			vResultSetQuery.add( 1, psQuery.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			vResultSet		= vResultSetAux;
  	}	catch( SQLException sqlex )
  	{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
  	}	catch( GcqsQuerySystemException ex )
  	{
  		throw ex;
  	}	catch( Exception ex )
  	{
  		throw new GcqsQuerySystemException( -2L, ex.toString() );
  	}

		return true;
	}

}
