package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one fixed query, CENOPE_QRY_INTERFASE_BO_T_GRHORA_INDISP, which takes no arguments. The
 * result is a one-element vector holding the pair [query name, open ResultSet].
 */
public class CENOPE_MET_INTERFASE_BO_T_GRHORA_INDISP implements IExecutorMethod
{
	//miembros
	private String strError = null; // almacena errores
	private String strMethodName = null; // nombre del metodo
	private Vector vArguments = null; // parametros del metodo
	private Vector vResultSet = null; // resultado de ejecutar el metodo
	private boolean bSetConnection = false; // indica si se han seteado las conexiones desde afuera
	//statements
	private PreparedStatement ps0 = null;

		
	
	//instancia del pool de conexiones a la BD
	private Pool refPool = Pool.getInstance();
	
	//conexiones
	private Connection conndbcenope = null;
	
	public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}// end: void init ( ...)

	public void setConnection( java.sql.Connection conn )
	{
		if ( conn != null )
		{
			// A connection taken earlier from the pool is freed first. From then on bSetConnection
			// stays true, so openConnections and closeConnections never touch the pool, and the
			// caller owns the connection.
			this.closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}// end: void setConnection ( ...)

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector ( 1 );

		vMaxNumberOfRecords.add( 0, new Integer ( 0 ) );

		return( vMaxNumberOfRecords );
	}// end: Vector getMaxNumberOfRecords()
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRHORA_INDISP"))
		{
			// Valid only after a successful execute, since vResultSet is null before that. Element
			// 1 of the stored pair is the ResultSet.
			return( (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 ) );
		}
		else
		{
			throw ( new NameNotFoundException ( 13, strQueryName ) );
		}
	}// end: ResultSet getResultSet( ...)
	
    public boolean execute() throws GcqsQuerySystemException
    {
        return( this.execute( ResultSet.TYPE_FORWARD_ONLY ) );
    }// end: boolean execute()
    
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
    	try
    	{
    		this.closeStatements();
	    	//prepara los statements del método
    		this.prepare ( nBrowseMode );
    		
    		//ejecuta el metodo
    		return ( this.executeQuerys() );
    	}
    	catch ( GcqsQuerySystemException ex )
    	{
    		throw ( ex );
    	}
    	catch ( SQLException ex )
    	{
    		// Failures while opening the connection or preparing the statement arrive here and map
    		// to code -1.
    		throw ( new GcqsQuerySystemException(-1, ex.toString()) );
    	}
    }// end: boolean execute( ...)

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return( this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
    }// end: boolean execute( ...)

    /**
     * The previous statement and the pooled connection are closed first. If that close fails, the
     * call ends with code -1 before the new arguments are stored.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
    	try
    	{
    		//cierra statements
    		this.closeStatements();
    		
    		//seteo parametros del metodo
    		strMethodName = strMethod;
    		vArguments = vArgumentsParam;
    		
    		//prepara statements del metodo
    		this.prepare( nBrowseMode );
    		
    		//ejecuta el metodo
    		return( this.executeQuerys() );
    	}
    	catch ( GcqsQuerySystemException ex )
    	{
    		throw ( ex );
    	}
    	catch ( SQLException ex )
    	{
    		throw ( new GcqsQuerySystemException( -1L, ex.toString() ));
    	}
    }// end: boolean boolean execute( ...)

    
   /**
    * funcion para recculperar el resultado de 'ejecutar' el metodo
    * @return Resultado de ejecutar la función
    */
	public Vector getResults()
	{
		return( vResultSet );
	}// end: Vector getResults()	

	/**
	 * Cierra los statements asociados al método
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		//cierra el statement0 del metodo
		try
		{
			if ( ps0 != null )
			{ ps0.close(); }
		}
		catch ( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close fails, so the same statement is not closed again later.
		ps0 = null;

		//cierra conexion
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
		{ throw( new SQLException(strError) ); }
	}// end: void closeStatements()
	
	//Prepara los parametros de entrada del metodo
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// verifica número de argumentos
		if( vArguments.size() != 1 )
		{ 
			// Exactly one argument block is expected, because the method runs one query.
			throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match")); 
		}
		
		//se abren las conexiones necesarias
		if( !this.openConnections() )
		{ throw( new SQLException( strError ) ); }
				

		//extrae los argumentos de la query0
		Vector vQueryArgument = (Vector)vArguments.get( 0 );
	
		//verifica numero de argumentos de la query
		if( vQueryArgument.size() != 0) 
        {
            // The query has no parameters, so its block must be empty.
            throw ( new GcqsQuerySystemException( 1, "Invalid number of arguments" ) );
        }

		boolean bArrayExpected = false; // para extraer argumentos si son de tipo array
		// The query turns each outage interval into one tab-separated text row per element, day
		// and cause. Intervals are first cut into pieces of about 180 days and then into calendar
		// days. Each day piece counts its hours, and zero-length pieces are dropped. Example:
		// 10:00 on day 1 to 06:00 on day 3 gives 14, 24 and 6 hours.
		try
		{
			//query0
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = tramos.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia , max(CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/(3600)) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, 1 as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) ELEM where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= trunc(sysdate, 'DD') and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try
			{
				ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				// A limit of 0 means no row limit, which matches the 0 reported by
				// getMaxNumberOfRecords.
				ps0.setMaxRows(0);					

			}
			catch ( NotEnoughArgumentsException neaex )
			{
				throw( new SQLException(neaex.toString()));
			}
		}
		catch( ClassCastException ex )
		{
			throw ( new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ),( (bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" ) ) );
		}
	}// end:  void prepare(int nBrowseMode)
	
	/**
	 * Conexiones con la BD
	 * @return
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( !bSetConnection )
		{
			//dbcenope 
			try
			{
				// An open connection is reused, so prepare can run again without taking a second
				// one from the pool.
				if ( conndbcenope == null )
				{	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRHORA_INDISP" ); }
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}// end: boolean openConnections()
	
	/**
	 * Cerrar conexiones con la BD
	 * @return
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( !bSetConnection )
		{
			//dbcenope
			try
			{
				if ( conndbcenope != null )
				{	refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRHORA_INDISP", conndbcenope ); }
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing fails, so the next open asks the pool for a new connection.
			conndbcenope = null;
		}
		return( bOk );
	}// end: private boolean closeConnections()

	/**
	 * Ejecutar consulta sobre la BD
	 * @return
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			//Ejecuto el statement0
			Vector vResultSetAux = new Vector( 1 ); // para el execute de la query
			Vector vResultSetQuery = new Vector( 2 ); // para el execute de la query
			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_T_GRHORA_INDISP" );
			// The ResultSet stays open for the caller. Closing ps0 in closeStatements also closes
			// it.
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
	
			//Resultado
			vResultSet = vResultSetAux;
		}
		catch( SQLException sqlex )
		{
			throw( new GcqsQuerySystemException( -1, sqlex.toString() ) );
		}
		catch ( Exception ex )
		{
			// Any exception other than SQLException maps to code -2.
			throw(new GcqsQuerySystemException( -2, ex.toString() ) );
		}
		return( true );
	}//end : boolean executeQuerys()
}
