/*
 * Runs one fixed Oracle hierarchical query that, for a start element and all its descendants,
 * returns measure codes with their period, location, validity dates and the ancestor
 * station-network element, and exposes the result through the IExecutorMethod contract. Each
 * execute call first closes the previous statement and frees any pooled connection. Then prepare
 * opens a connection and builds the statement, and executeQuerys binds the single argument and
 * stores the result set in vResultSet. The fields ps, conndbcenope, strError and vResultSet are
 * shared by these steps, and each call replaces the state left by the one before. A connection
 * given through setConnection is used instead of the pool and is never released here.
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

public class CENOPE_MET_PADI_GET_HOURS_START_UNDER_NODE implements IExecutorMethod
{
	private	String strError=null;
	private	String strMethodName=null;
	private	Vector vArguments=null;
	/**
	 * Holds one entry per query, each a two-element vector of query name and ResultSet.
	 */
	private	Vector vResultSet=null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so a
	 * caller-supplied connection is neither taken from nor returned to the pool; nothing shown
	 * sets it back to false.
	 */
	private	boolean bSetConnection=false;

	private	PreparedStatement ps=null;

	private	Pool refPool=Pool.getInstance();
	private	Connection conndbcenope=null;

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not used.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			// Releases any connection taken from the pool before replacing it, because once
			// bSetConnection is true closeConnections no longer frees anything.
			closeConnections( );
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords( )
	{
		Vector vMaxNumberOfRecords=new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PADI_GET_HOURS_START_UNDER_NODE"))
		{
			// vResultSet stays null until execute has succeeded once; entry 0 holds the
			// name/ResultSet pair and index 1 is the ResultSet.
			return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute( ) throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try{
			// Closing first releases the previous statement, and under JDBC its ResultSet with it,
			// and returns a pooled connection, so a ResultSet obtained from an earlier call can no
			// longer be read.
			closeStatements( );
			prepare( nBrowseMode );

			return executeQuerys( );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( SQLException ex ){
			throw new GcqsQuerySystemException( -1, ex.toString( ) );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try{
			closeStatements( );

			strMethodName=strMethod;

			vArguments=vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys( );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( SQLException ex ){
			throw new GcqsQuerySystemException( -1, ex.toString( ) );
		}
	}

	public Vector getResults( )
	{
		return vResultSet;
	}

	public void closeStatements( ) throws SQLException
	{
		strError=new String( );

		boolean bError=false;

		try{
			if( ps != null )
				ps.close( );
		}
		catch( SQLException sqlex ){
			strError+="Msg="+sqlex.getMessage( )+", Error code="+sqlex.getErrorCode( )+", State="+sqlex.getSQLState( )+"\r\n";

			bError=true;
		}

		ps=null;

		// closeConnections resets strError, so the statement error is saved here and put in front
		// of the connection error; ps is cleared even when closing it failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections( );
		strError = strStmtError + strError;
		if (bError ||
			!bConnOk)
		{
			throw new SQLException( strError );
		}
	}

	/**
	 * Requires exactly one argument block, one per query, then opens the connection and prepares
	 * the statement with the caller's browse mode as the result set type and read-only
	 * concurrency.
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		if( vArguments.size( ) != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

//#Open database connection
		if( !openConnections( ) )
		{
			// openConnections leaves its failure text in strError, and execute wraps this
			// exception as code -1.
			throw new SQLException( strError );
		}

//#Create preparedstatement objects
		ps=conndbcenope.prepareStatement("SELECT "
									+"MEDIDAS.COD_MEDIDA,    "
									+"MEDIDAS.COD_PERIODO,    "
									+"MEDIDAS.COD_UBICACION,    "
									+"( SELECT EL.ID_SECUENCIAL_ELEMENTOS    "
									+"FROM CENBDE_V_ELEMENTOS EL    "
									+"WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "
									+"AND EL.ID_SECUENCIAL_EMPRESA = 1    "
									+"START WITH ID_SECUENCIAL_ELEMENTOS = TER.ID_SECUENCIAL    "
									+"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL,    "
									+"MEDIDAS.FECHA_INI_VIGENCIA,    "
									+"MEDIDAS.FECHA_FIN_VIGENCIA    "
									+"FROM CENBDM_V_MEDIDAS MEDIDAS,    "
									+"CENOPE_PADI_ENEL_CONF_ARRA_TER TER,    "
									+"( SELECT ID_SECUENCIAL_ELEMENTOS    "
									+"FROM CENBDE_V_ELEMENTOS ELEM    "
									+"START WITH ID_SECUENCIAL_ELEMENTOS = ?    "
									+"CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS    "
									+"WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION    "
									+"FROM CENBDM_UBICACION UBI    "
									+"WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)    "
									+"FROM CENBDT_REF_COD_PARAM PARAM    "
									+"WHERE PARAM.COD_CLAVE = 6)    "
									+"AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)    "
									+"AND MEDIDAS.COD_MEDIDA IN ( TER.EXI_CALOR, TER.EXI_FRIO, TER.EXI_TIBIO, TER.EXI_TOTAL,    "
									+"TER.OT_CALOR, TER.OT_FRIO, TER.OT_TIBIO, TER.OT_TOTAL,    "
									+"TER.REQUERIDO_OPR, TER.TOTAL, TER.TOTAL_FALLIDO)    "
									+"AND TER.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   "
									+"UNION ALL   "
									+"SELECT "
									+"MEDIDAS.COD_MEDIDA,    "
									+"MEDIDAS.COD_PERIODO,    "
									+"MEDIDAS.COD_UBICACION,    "
									+"( SELECT EL.ID_SECUENCIAL_ELEMENTOS    "
									+"FROM CENBDE_V_ELEMENTOS EL    "
									+"WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "
									+"AND EL.ID_SECUENCIAL_EMPRESA = 1    "
									+"START WITH ID_SECUENCIAL_ELEMENTOS = HORA.ID_SECUENCIAL    "
									+"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL,    "
									+"MEDIDAS.FECHA_INI_VIGENCIA,    "
									+"MEDIDAS.FECHA_FIN_VIGENCIA    "
									+"FROM CENBDM_V_MEDIDAS MEDIDAS,    "
									+"CENOPE_PADI_ENEL_CONF_HORAFUNC HORA,    "
									+"( SELECT ID_SECUENCIAL_ELEMENTOS    "
									+"FROM CENBDE_V_ELEMENTOS ELEM    "
									+"START WITH ID_SECUENCIAL_ELEMENTOS = ?    "
									+"CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS    "
									+"WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION    "
									+"FROM CENBDM_UBICACION UBI    "
									+"WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)    "
									+"FROM CENBDT_REF_COD_PARAM PARAM    "
									+"WHERE PARAM.COD_CLAVE = 6)    "
									+"AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)    "
									+"AND MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO )    "
									+"AND HORA.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS"
									,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// In both UNION ALL branches ELEMENTOS walks down from the bound start element to all its
		// descendants, and CENTRAL walks up from each row's element to the ancestor whose type is
		// the OPE_station_net constant for company 1. The first branch keeps measures named in the
		// CENOPE_PADI_ENEL_CONF_ARRA_TER columns and the second those in
		// CENOPE_PADI_ENEL_CONF_HORAFUNC, both limited to locations of the type set by parameter
		// key 6. A max rows of 0 means no limit.
		ps.setMaxRows( 0 );
	}

	private boolean openConnections( )
	{
		boolean bOk=true;

		strError=new String( );

		// A caller-supplied connection is used as is; otherwise one is taken from the dbcenope
		// pool only when none is held, and any failure is left in strError.
		if( !bSetConnection )
		{
			try{
				if( conndbcenope == null )
					conndbcenope=refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_GET_HOURS_START_UNDER_NODE" );
			}
			catch( java.lang.Exception excp ){
				strError+="Msg="+excp.getMessage( )+"\r\n";

				bOk=false;
			}
		}

		return bOk;
	}

	private boolean closeConnections( )
	{
		boolean bOk=true;

		strError=new String( );

		if( !bSetConnection )
		{
			try{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_GET_HOURS_START_UNDER_NODE", conndbcenope );
			}
			catch( java.lang.Exception excp ){
				strError+="Msg="+excp.getMessage( )+"\r\n";

				bOk=false;
			}

			conndbcenope=null;
		}

		return bOk;
	}

	private boolean executeQuerys( ) throws GcqsQuerySystemException
	{
		try{
//#Create a vector with all the querys' ResultSets
			Vector vResultSetAux=new Vector(1);

			Vector vResultSetQuery=null;

//#QUERY: CENOPE_QRY_PADI_GET_HOURS_START_UNDER_NODE
			Vector vQueryArgument=(Vector)vArguments.get( 0 );

			if( vQueryArgument.size( ) != 1 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// The argument arrives as a string, is parsed as a double and then truncated, so
			// "1234" and "1234.9" both bind 1234; a non-numeric string raises
			// NumberFormatException, reported as code -2. The same value fills the start-element
			// placeholder of both branches.
			ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

//#Prepare the ResultSet
			vResultSetQuery=new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PADI_GET_HOURS_START_UNDER_NODE");

			vResultSetQuery.add(1, ps.executeQuery( ));

			vResultSetAux.add(0, vResultSetQuery);

//#Assign the vector with all the ResultSets, to the global ResultSet vector
			vResultSet=vResultSetAux;

			return true;
		}
		catch( SQLException sqlex ){
			// SQL failures map to code -1, argument errors pass through unchanged, and parse or
			// cast errors map to -2.
			throw new GcqsQuerySystemException( -1, sqlex.toString( ) );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( java.lang.Exception ex ){
			throw new GcqsQuerySystemException( -2, ex.toString( ) );
		}
	}
}
