/*
 * Prepares and runs one fixed SQL query with no bind values over the "dbcenope" connection, and
 * gives back rows in which every field is tab-joined into one Registro column. An instance gets
 * its arguments from init or from the two-argument execute forms, and may adopt an outside
 * connection through setConnection. Every execute closes the old statement and pooled connection,
 * validates the argument blocks, opens a connection, prepares the statement and runs it. The
 * ResultSet is then stored as a single name-and-result pair. Because all steps share one
 * statement, one connection and one error buffer, calls on one instance must not overlap.
 */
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

public class CENOPE_MET_INTERFASE_BO_REP_G_GRDIFEPN implements IExecutorMethod{	

	/**
	 * Error text for the most recent connection or statement step, cleared at the start of each of
	 * them.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set to true by setConnection. After that the caller owns the connection, and opening or
	 * releasing through the pool is skipped.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection used by prepare. It comes from the pool when bSetConnection is false, and from
	 * the caller otherwise.
	 */
	private Connection conndbcenope = null; 

	public void init(java.lang.String strMethod,java.util.Vector vArgumentValues,long lUserId, String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Hands back any pooled connection before adopting the given one, since closeConnections would
	 * skip that step once bSetConnection is true. A null connection changes nothing.
	 */
	public void setConnection(Connection conn){
		if (conn != null){
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single limit of 0 agrees with ps.setMaxRows(0), which places no cap on the rows
	 * returned.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after execute has filled vResultSet. The ResultSet is the second entry of the
	 * sole pair, and an unknown name is rejected with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
		if( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_REP_G_GRDIFEPN" ) )
			return (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 );
		else
			throw new NameNotFoundException( 13, strQueryName );
	}
	/**
	 * Defaults to a forward-only ResultSet.
	 */
	public boolean execute()throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
		try{
			// Releasing first keeps a rerun from leaking the earlier statement or pooled
			// connection. SQLExceptions become code -1, and GcqsQuerySystemException is rethrown
			// as it is.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}
	/**
	 * Stores the new method name and argument blocks before preparing, replacing whatever init
	 * supplied.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();	
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	public java.util.Vector getResults(){
		return vResultSet;
	}
	/**
	 * The statement error is kept aside because closeConnections empties strError. The thrown
	 * message is the statement error followed by the connection error, and ps is dropped whatever
	 * the outcome.
	 */
	public void closeStatements()throws SQLException{
		strError = new String();
		boolean bError = false;

		try{
			if( ps != null )
				ps.close();
		}
		catch( SQLException sqlex ){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; 
			bError = true;
		}
		
		ps = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException( strError );
	}

	private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException{
		int nQueries = 1;
		// Requires one argument block, matching the single query.
		if ( vArguments.size() != nQueries )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections() ){
			throw new SQLException( strError );
		}
		Vector vQueryArgument =(Vector) vArguments.get(0);
		// No parameters are bound, so a non-empty block is refused. The connection opened above
		// then stays held until the next closeStatements.
		if (vQueryArgument.size()!= 0){
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		}
		

		boolean bArrayExpected = false;
		try{
			// Builds five tab-separated fields: element id, function type, cod_origen, value and
			// timestamp. The function type is taken from the disposition that the config-4020
			// measurement value points to at the same timestamp. When that finds nothing, it falls
			// back to one characteristic value of the inventory item, of the type kept under
			// parameter 4010.
			String SQL = "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro ";
			String strAux;
			SQL += "from ";
			// The inline view lists the elements configured under code 3423, each with its parent
			// element and cod_origen, which the select list above reads.
			strAux = "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3423 /* Param Indicadores. Dif. Ener. Prog. y Prod. por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc"; 
			SQL+=strAux;
			// Keeps rows whose FEC_HOR_ACT lies between today's midnight minus the day count under
			// parameter 79 and today's midnight. With a count of 1, that covers yesterday's
			// midnight through today's midnight.
			strAux = " where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"; 
			SQL+=strAux;
			PatternTemplateSQL ptSQL = new PatternTemplateSQL( SQL );

			try{
				// Scrolling follows nBrowseMode, and concurrency is fixed as read-only.
				ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				ps.setMaxRows( 0 );
			}
			catch(NotEnoughArgumentsException neaex){
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex ){
			// Because bArrayExpected stays false, a cast failure here always yields code 12 with
			// the "A primitive value" message.
			throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
		}
	}
	
	private boolean openConnections(){
		boolean bOk = true;

		strError = new String();

		// With a caller-supplied connection nothing is fetched, and the pool is asked only when no
		// connection is held.
		if (!bSetConnection){
			try{
				if (conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRDIFEPN");
				
				}
			}
			catch(java.lang.Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}//Fin if (!bSetConnection)
		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection){
			try{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRDIFEPN", conndbcenope );
			}
			  catch(java.lang.Exception excp){
				strError = strError + "Msg=" + excp.getMessage() +  "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection threw, so a later open always asks the pool again.
			conndbcenope = null;
		}//Fin if (!bSetConnection){	
		return bOk;
	}
	
	/**
	 * Wraps the ResultSet in a one-element list of [query name, ResultSet], which getResultSet and
	 * getResults expect. SQL errors map to -1 and all other errors to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try{
			Vector vResultSetAux = new Vector( 1 );
			Vector vResultSetQuery;
			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_REP_G_GRDIFEPN" );
			vResultSetQuery.add( 1, ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only on success, so if the query throws, the previous results remain.
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex ){
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( java.lang.Exception ex ){
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
