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
 * Runs one fixed query, CENOPE_QRY_INTERFASE_BO_T_GRMPOTB, which takes no arguments. The result is
 * a one-element vector holding the pair [query name, open ResultSet].
 */
public class CENOPE_MET_INTERFASE_BO_T_GRMPOTB implements IExecutorMethod  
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
			// stays true, so the pool is never used again and the caller owns the connection.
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
		if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRMPOTB"))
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
    		// Connection or prepare failures arrive here and map to code -1.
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
		// Cleared even when close fails, so the statement is not closed twice.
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
		// The query emits one tab-separated row per stored measurement: element id, function type,
		// value with six decimals, and timestamp. Only measures configured with code 3364 are
		// read. Only timestamps from today minus the days in parameter 79 up to today at 00:00 are
		// included.
		try
		{
			//query0
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from "+
								"(select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3364 /* Param Indicadores. Media Pot. Bruta por Grupo [Actual]per Gruppo */ "+
								"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try
			{
				ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				// A limit of 0 means no row limit, which matches getMaxNumberOfRecords.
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
				// An open connection is reused instead of taking another from the pool.
				if ( conndbcenope == null )
				{	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRMPOTB" ); }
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
				{	refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRMPOTB", conndbcenope ); }
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing fails, so the next open gets a new connection.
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
			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_T_GRMPOTB" );
			// The ResultSet stays open for the caller until closeStatements closes ps0.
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
