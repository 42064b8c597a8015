/*
 * Runs one read-only query that returns the measures named in the five measure columns of a
 * CENOPE_PADI_ENEL_CONF_HORAFUNC row, each with its description, period, location, parameter and
 * parameter type, validity dates, lock values and a periodicity value found by walking up the
 * element hierarchy. Arguments come from init or the two-argument execute, and a caller's
 * connection can be supplied with setConnection. Execute closes the previous statement, prepares
 * the SQL, binds the one argument to both placeholders and keeps the result set for getResultSet.
 * Pooled connections are returned in closeStatements.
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

public class CENOPE_MET_PADI_ENEL_MED_HORA_FUNC implements IExecutorMethod
{
	private String strError 								= null;
	private String strMethodName					= null;
	private Vector vArguments							= null;
	private Vector vResultSet							= null;
	private boolean bSetConnection								= false;
	/**
	 * Upper-cased language from init, substituted into the query text by replaceLanguage before
	 * the statement is prepared.
	 */
	private String strLanguageUser					= null;
  
	private PreparedStatement psQuery							= null;

	private Pool refPool									= Pool.getInstance();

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
		strMethodName			= strMethod;
		// toUpperCase needs a non-null language, so init throws NullPointerException without one.
		strLanguageUser			= strLanguage.toUpperCase();
		vArguments				= vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			// Frees any pooled connection before the field is replaced; after this, the caller's
			// connection is never returned to the pool by this class.
			closeConnections();
	
			conndbcenope = conn;
			bSetConnection				= true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords		= new Vector(1);
		vMaxNumberOfRecords.add( 0,	new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Valid only after a successful execute, because vResultSet is null before that; any other
		// name throws NameNotFoundException.
		if ( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_MED_HORA_FUNC" ) )
		{
			return( (ResultSet)(((Vector)vResultSet.get(0))).get( 1 ) );
		}
		else
			throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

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

	  // closeConnections clears strError, so the statement message is kept and put in front of the
	  // connection message, and a single SQLException reports either failure.
	  String strStmtError = strError;
	  boolean bConnOk = closeConnections();
	  strError = strStmtError + strError;
	  if ( bError || ! bConnOk )
			throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		if ( ! openConnections() )
			throw new SQLException( strError );
		
		// PERIODICIDAD starts at the element given by the first placeholder and climbs through
		// COD_FUNCIONAL_PADRE, keeping the element in that chain whose type equals the
		// OPE_station_net constant. It then reads that element's characteristic of the type held
		// in OPE_Periodicidad_Rapporto. The second placeholder selects the HORA row, and a measure
		// is returned when its code matches any of that row's five columns.
		String sQuery = "SELECT MEDIDAS.COD_MEDIDA,"+
			"   \t MEDIDAS.DES_MEDIDA,"+
			"    \t MEDIDAS.COD_PERIODO,"+
			"    \t MEDIDAS.ID_UBICACION,"+
			"   \t MEDIDAS.COD_PARAM,"+
			"   \t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM WHERE PARAM.COD_PARAM = MEDIDAS.COD_PARAM) AS COD_TIPO_PARAM,"+
			"    \t MEDIDAS.FECHA_INI_VIGENCIA,"+
			"    \t MEDIDAS.FECHA_FIN_VIGENCIA,"+
			"   \t (SELECT VALOR_CARACTERISTICA"+
			"   \t FROM CENBDE_VALOR_CARAC_TIPO"+
			"   \t \tWHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO"+
			"   \t \t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS ELEMENTOS"+
			"   \t\t\t\t\t\t\t\t\t \t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"+
			"   \t\t\t\t\t\t\t\t\t \t START WITH ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?"+
			"   \t\t\t\t\t\t\t\t\t \t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)"+
			"   \t \t \t AND ID_TIPO_RESTO = (SELECT VALOR"+
			"   \t \t\t \t \t\t\t\t FROM CENBDT_GLOBAL_CTE"+
			"    \t\t\t\t\t\t \t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,"+
			"   \t MEDIDAS.OPTIMIST_LOCK AS OL,"+
			"   \t HORA.OPTIMIST_LOCK AS OLMED"+
			"    FROM CENBDM_V_MEDIDAS MEDIDAS,"+
			"    \t CENOPE_PADI_ENEL_CONF_HORAFUNC HORA\t\t"+
			"    WHERE HORA.ID_SECUENCIAL = ?"+
			"    \t AND MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT, HORA.HORAS_LISTAS)";
			
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		psQuery							= conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		psQuery.setMaxRows( 0 );
	}

	/**
	 * Replaces every non-overlapping match from left to right; for example, replacing "ab" with
	 * "X" in "abcab" gives "XcX". An empty pattern returns the input unchanged, since otherwise
	 * indexOf would keep matching at the same index.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ){
	    if ( aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	  }


	/**
	 * Asks the pool only when no connection is held and none was supplied; a failure goes into
	 * strError and comes back as false.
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
		  		conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_HORA_FUNC" );
		  }	catch( Exception excp )
	  	{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk		= false;
	  	}
		}
		return bOk;
	}

	/**
	 * Clears the field even when freeing fails, so the next open asks the pool again.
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
					refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_HORA_FUNC", conndbcenope );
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

			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// Both placeholders get the block's single String parsed as a double and truncated, so
			// "57" binds 57 as the starting element id and as HORA.ID_SECUENCIAL.
			psQuery.setLong(1, (new Double( (String)vQueryArgument.get(0) )).longValue() );
			psQuery.setLong(2, (new Double( (String)vQueryArgument.get(0) )).longValue() );



			Vector vResultSetQuery		= new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_MED_HORA_FUNC" );
			// The result set lives only as long as psQuery; closeStatements or the next execute
			// closes it.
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
