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

/**
  *	Query aggregated according arguments values (IN arguments)
  * Querys		:
  *		Name = 'CENSHP_NOM_DETAIL_GENERAL_DESC'
  *		Name = 'CENSHP_NOM_DAILY_FEEDGAS'
  *		Name = 'CENSHP_NOM_DAILY_FEEDGAS_TOTAL'
  */

public class CENSHP_NOM_HTML_DAY implements IExecutorMethod
{
	// propiedades
	private String 					strError = null;								// Error
	private String 					strMethodName = null;				  // Arguments Block Name
	private Vector 					vArguments = null;							// Arguments
	private Vector 					vResultSet = null;							// ResultSet of the querys
	private boolean					bSetConnection = false;					// Flag to connection is handle for external or internal mode
	private PreparedStatement 	psDetail		= null;							// PreparedStatement Detail
	private PreparedStatement 	psDaily		= null;							// PreparedStatement Daily
	private PreparedStatement 	psDailyTotal		= null;							// PreparedStatement DailyTotal
	private Pool			  			refPool = Pool.getInstance(); // Pool
	private Connection  				conndbcenshp = null;								// Connection dbcenshp

	/**
	  * This method is for let get  the Arguments values
	  * @param strMethod		: Block Name
	  * @param vArgumentValues	: Vector of argument blocks
	  * @param lUserId			: User id
	  * @param strUserName		: User name
	  * @param lProfileId		: Profile id
	  * @param strLanguage		: Language ( if is it necesary )
	  * @param strCountry		: Country ( if is it necesary )
	  */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A caller-supplied connection switches off pool handling for good: bSetConnection is never
	 * reset, so later closes leave this connection open and in place.
	 */
	public void setConnection( Connection conn )
	{
		// no internal mode
		if( conn != null )
		{
			// Runs while still in internal mode, so a connection taken from the pool goes back
			// before being replaced.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	} // fin setConnection


	public Vector getMaxNumberOfRecords()
	{
	  // Specify the max number of records of every querys inside
	  Vector vMaxNumberOfRecords = new Vector( 3 );
	  // A value of 0 means no row limit, matching setMaxRows(0); positions follow the query order.
	  vMaxNumberOfRecords.add( 0, new Integer(0) ); // query: CENSHP_NOM_DETAIL_GENERAL_DESC
	  vMaxNumberOfRecords.add( 1, new Integer(0) ); // query: CENSHP_NOM_DAILY_FEEDGAS
	  vMaxNumberOfRecords.add( 2, new Integer(0) ); // query: CENSHP_NOM_DAILY_FEEDGAS_TOTAL
	  return vMaxNumberOfRecords;
	} // fin getMaxNumberOfRecords

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet starts null. Each entry is
		// [query name, ResultSet] at the same position as in executeQuerys.
		if( strQueryName.equals("CENSHP_NOM_DETAIL_GENERAL_DESC")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if( strQueryName.equals("CENSHP_NOM_DAILY_FEEDGAS")) return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if( strQueryName.equals("CENSHP_NOM_DAILY_FEEDGAS_TOTAL")) return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		throw new NameNotFoundException( 13L, strQueryName );
	} // fin getResultSet


  public boolean execute() throws GcqsQuerySystemException
  {	return execute( ResultSet.TYPE_FORWARD_ONLY ); } // fin execute

	/**
	 * Like the variant taking a method name, this closes earlier statements before preparing.
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// preparar las sentencias de la query
			prepare( nBrowseMode );

			// ejecutar todas las querys del método
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) { throw ex; }
		catch( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString()); }
	} // fin execute


	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{	return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ); } // fin execute


  /**
   * Closing first also returns a pool connection, so prepare takes a fresh one each run.
   * Statements are rebuilt for the new browse mode and argument values.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
		try
		{
			//== cerrar recursos abiertos previosamente
			closeStatements();

			// actualizar atributos de la clase para la ejecución
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//== preparar de nuevo las sentencias para permitir a usuario reejecutar el mismo método
			//== con diferentes valores del array de argumentos
			prepare( nBrowseMode );

			// ejecutar todas las querys del método
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) { throw ex; }
		catch( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString()); }
  } // fin execute


	public Vector getResults()
	{ return vResultSet; }

  public void closeStatements() throws SQLException
  {
    boolean bError = false;
    strError = new String();

    try { if( psDetail != null ) psDetail.close(); }
    catch( SQLException sqlex ) 
    { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
    psDetail = null;  
    try { if( psDaily != null ) psDaily.close(); }
    catch( SQLException sqlex ) 
    { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
    psDaily = null;  
    try { if( psDailyTotal != null ) psDailyTotal.close(); }
    catch( SQLException sqlex ) 
    { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
    psDailyTotal = null;  

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk ) throw new SQLException( strError );
  } // fin closeStatements

	/**
	  * Permite definir y preparar todas las sentencias preparadas del método
	  * @exception SQLException, GcqsQuerySystemException
	  */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// validar el número de bloques y de querys dentro
		if( vArguments.size() != 3 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		// obtener las conexiones y capturar cualquier problema en el objeto SQLException
		if( !openConnections() ) throw new SQLException( strError );

		// The TITLE subquery must return at most one row or the query fails. Inner joins give no
		// row when the type, client or state is missing.
		psDetail = conndbcenshp.prepareStatement(
"SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC ,   \t N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO ,   \t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK ,   \t TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL ,   \t TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL ,   \t ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE\t \t   FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN ,   \t CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST   WHERE N.COD_NOM = ? AND   \t N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND   \t N.CLIENTE = E.COD_CONTRATA AND   \t N.ESTADO = EST.ID_ESTADO", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		psDetail.setMaxRows( 0 ); // all rows

		// Values are rounded to whole units and returned as formatted text, not numbers. Past 15
		// digits the mask gives '#' characters. MONTH holds date and time as 'dd/mm/yyyy hh24.mi'.
		psDaily = conndbcenshp.prepareStatement(
"SELECT TO_CHAR ( fecha_hora , 'dd/mm/yyyy' ) ||' '||TO_CHAR ( fecha_hora , 'hh24.mi' ) MONTH , TO_CHAR ( round ( VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( round ( ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( round ( ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'G'", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		psDaily.setMaxRows( 0 ); // all rows

		// Rows are rounded before summing so the total matches the displayed daily rows: 1.4 + 1.4
		// gives 1 + 1 = 2, not round(2.8) = 3.
		psDailyTotal = conndbcenshp.prepareStatement(
"SELECT TO_CHAR ( sum ( round ( VOLUMEN ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( sum ( round ( ENERGIA_MMBTU ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( sum ( round ( ENERGIA_KWH ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH   FROM CENSHP_NOM_LNG_FEEDGAS   WHERE COD_NOM = ?   AND F_LG = 'G'", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		psDailyTotal.setMaxRows( 0 ); // all rows

	} // fin prepare


	/**
	  * Método para obtener la conexión necesaria que ocupa el modelo de datos
	  */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// si las conexiones se han asignado a través de setConnection, no se piden al pool
		if( !bSetConnection )
		{
			try
			{ // solicitar al pool la conexión necesaria
        // An existing connection is reused; the pool is asked only when none is held.
        if( conndbcenshp == null )  conndbcenshp = refPool.getConnection( "dbcenshp", "CENSHP_NOM_HTML_DAY" );
			}
			catch( Exception excp )
			{ strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		return bOk;
	} // fin openConnections



	/**
	  * Método para cerrar todas las conexiones utilizadas, pero *NO CIERRA LA CONEXIÓN* si *NO CREÓ* la conexión
	  */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// si las conexiones han sido asignadas por setConnection, no se liberan
		if( !bSetConnection )
		{
			try
			{
        if( conndbcenshp != null ) refPool.freeConnection( "dbcenshp", "CENSHP_NOM_HTML_DAY", conndbcenshp );
			}
			catch( Exception excp )
			{ bOk = false; strError = strError + "Msg=" + excp.getMessage() + "\r\n"; }
      // Cleared even when freeing fails, so the next open asks the pool again.
      conndbcenshp = null;
		}
		return bOk;
	} // fin closeConnections



	/**
	  * Permite ejecutar todas las queries residentes en el método
	  * @return true si ejecutó con exito
	  * @exception GcqsQuerySystemException en caso de error
	  */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// preparar el vector de resultsets de las querys
			Vector vResultSetAux = new Vector( 3 );

			// ejecutar query: CENSHP_NOM_DETAIL_GENERAL_DESC
			Vector vDetailArgument = (Vector)vArguments.get( 0 ); // cargar argumentos del bloque
			// validar el número de argumentos
			if( vDetailArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// Each block holds one String code; any other type gives a ClassCastException,
			// reported with code -2.
			psDetail.setString( 1, (String)vDetailArgument.get(0) ); // 1st arguments
			// crear el vector de resultset para la query
			Vector vDetailResultSetQuery = new Vector( 2 );
			vDetailResultSetQuery.add( 0, "CENSHP_NOM_DETAIL_GENERAL_DESC"); // nombre de la query
			vDetailResultSetQuery.add( 1, psDetail.executeQuery() ); // resulset de la query
			vResultSetAux.add( 0, vDetailResultSetQuery );

			// ejecutar query: CENSHP_NOM_DAILY_FEEDGAS
			Vector vDailyArgument = (Vector)vArguments.get( 1 ); // cargar argumentos del bloque
			// validar el número de argumentos
			if( vDailyArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			psDaily.setString( 1, (String)vDailyArgument.get(0) ); // 1st arguments
			// crear el vector de resultset para la query
			Vector vDailyResultSetQuery = new Vector( 2 );
			vDailyResultSetQuery.add( 0, "CENSHP_NOM_DAILY_FEEDGAS"); // nombre de la query
			vDailyResultSetQuery.add( 1, psDaily.executeQuery() ); // resulset de la query
			vResultSetAux.add( 1, vDailyResultSetQuery );

			// ejecutar query: CENSHP_NOM_DAILY_FEEDGAS_TOTAL
			Vector vDailyTotalArgument = (Vector)vArguments.get( 2 ); // cargar argumentos del bloque
			// validar el número de argumentos
			if( vDailyTotalArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			psDailyTotal.setString( 1, (String)vDailyTotalArgument.get(0) ); // 1st arguments
			// crear el vector de resultset para la query
			Vector vDailyTotalResultSetQuery = new Vector( 2 );
			vDailyTotalResultSetQuery.add( 0, "CENSHP_NOM_DAILY_FEEDGAS_TOTAL"); // nombre de la query
			vDailyTotalResultSetQuery.add( 1, psDailyTotal.executeQuery() ); // resulset de la query
			vResultSetAux.add( 2, vDailyTotalResultSetQuery );


			// depósito el resultset válido de todas las querys
			vResultSet = vResultSetAux;
		}
		catch( SQLException sqlex ) { throw new GcqsQuerySystemException( -1L, sqlex.toString()); }
		catch( GcqsQuerySystemException ex ) { throw ex; }
		catch( Exception ex ) { throw new GcqsQuerySystemException( -2L, ex.toString()); }
		return true;
	} // fin executeQuerys


} // fin clase
