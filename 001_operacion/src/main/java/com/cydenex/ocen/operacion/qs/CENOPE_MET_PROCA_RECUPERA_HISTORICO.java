/*
 * Lists, for one plan date, the plans in CENOPE_PROCA_PLANES with state code 2 or 3 whose element
 * lies in the hierarchy under a given element and has the element type held in CENBDT_GLOBAL_CTE
 * under 'OPE_station_net', adding each element's NOM_FUNCIONAL and the description of
 * COD_USUARIO_CONV. The caller passes one argument block through init or execute. Each execute
 * releases the previous statement and pooled connection, prepares the query on the "dbcenope"
 * connection, binds the element id and date, and stores the open ResultSet under the query name.
 * Results are read with getResultSet or getResults before the next execute or closeStatements call
 * closes them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PROCA_RECUPERA_HISTORICO implements IExecutorMethod	{

	/**
	 * Cleared at the start of each helper, so after closeStatements it holds the statement message
	 * followed by the pool message, and after a failed openConnections only the pool message.
	 */
	private	String						strError											= null;
	private String						strMethodName										= null;
	private Vector							vArguments											= null;
	private Vector							vResultSet											= null;

	private boolean							bSetConnection										= false;

	private	Pool							refPool												= Pool.getInstance();
	//connections  to the data sources
	private Connection						conndbcenope												= null;
	//PreparedStatement declararions
	private	PreparedStatement				ps0													= null;

	@Override
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	@Override
    public void	setConnection(Connection conn){
		if(conn != null) {
			// Returns a pooled connection still held before the caller's connection replaces it,
			// so none is lost when switching modes.
			closeConnections();
			conndbcenope				=	conn;
			bSetConnection = true;
		}
	}

	@Override
    public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords	  	= new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	@Override
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_HISTORICO")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException (13L, strQueryName);
	}

	// Default value for browse mode
	@Override
    public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	@Override
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 	{
		try {
			closeStatements();
			prepare(nBrowseMode);
		// Returns true on every successful run; failures surface only as GcqsQuerySystemException,
		// never as false.
		return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	@Override
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 	{
		try {
			closeStatements();
			strMethodName = strMethod;
			// The new arguments replace those from init only after the old statement is closed,
			// and are validated in prepare and executeQuerys.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	@Override
    public Vector getResults(){
		return vResultSet;
	}

	@Override
    public void	closeStatements() throws SQLException{

		//init
		strError						= new String();
		boolean bError					= false;
		//process
		try{
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex){
			strError	+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError				= true;
		}
		ps0 				= null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && bConnOk) return;
		throw new SQLException(strError);
	}

	/**
	 * Prepares the single query. In the IN subquery, START WITH and CONNECT BY PRIOR walk from the
	 * element bound as parameter 1, itself included, to every descendant whose COD_FUNCIONAL_PADRE
	 * equals its parent's COD_FUNCIONAL, keeping those whose COD_TIPO_ELEMENTO equals the
	 * configured VALOR; FEC_PLAN is parameter 2. The scalar subqueries give null for NOM_FUNCIONAL
	 * or DES_USUARIO_CONV when no element or user row matches. The block count is checked before
	 * any connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//specify number of arguments blocks and number of queries match
		if (vArguments.size() != 1) throw	new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//open connections
		if(!openConnections()) throw new SQLException(strError);

		//query # 0
		ps0=	conndbcenope.prepareStatement(
"SELECT PLANES.ID_PLAN AS ID_PLAN , " +
"   PLANES.ID_SECUENCIAL_ELEMENTOS AS ID_SECUENCIAL_ELEMENTOS , " +
"   ( SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PLANES.ID_SECUENCIAL_ELEMENTOS ) AS NOM_FUNCIONAL , " +
"   PLANES.COD_USUARIO_CONV , " +
"   ( SELECT USU.DESCRIPCION FROM CENBDT_V_USUARIOS USU WHERE USU.CODIGO = PLANES.COD_USUARIO_CONV ) AS DES_USUARIO_CONV , " +
"   PLANES.FEC_CONVALIDA AS FEC_CONVALIDA , " +
"   PLANES.COD_ESTADO AS COD_ESTADO " +
"  FROM CENOPE_PROCA_PLANES PLANES " +
"  WHERE PLANES.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS " +
"   \t \t\t\t\tFROM CENBDE_ELEMENTOS " +
"  \t\t\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR " +
"  \t\t\t\t\t\t\t \t FROM CENBDT_GLOBAL_CTE " +
"  \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
"  \t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? " +
"  \t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) " +
"  AND PLANES.COD_ESTADO IN ( 2 , 3 ) " +
"  AND FEC_PLAN = ?",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private	boolean	openConnections() {
		//init
		boolean bOk = true;
		strError = new String();
		//open db connections
		//Open connections only if we were not given a connection. 
		if (!bSetConnection) {
			// Only a null reference triggers a pool fetch; with a caller connection the whole
			// block is skipped.
			try 		{if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_HISTORICO");}
			catch (Exception excp) 	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private	boolean	closeConnections(){
		//init
		boolean bOk = true;
		strError = new String();
				
		//close db connections
		//Close connections only if we did not get them. 
		if (!bSetConnection) {		
			try 		{if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_HISTORICO", conndbcenope);}
			catch (Exception excp) 	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Reset inside the pooled branch only, so a caller's connection is kept across
			// closeStatements.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try{
			//init
			Vector	vResultSetAux	= new Vector(1); //vector of queries
			Vector	vQueryArgument	= null; //vector of arguments per query
			Vector  vResultSetQuery	= null; //result set (the query name and its entity)

			//process

			//query # 0
			vQueryArgument = (Vector)vArguments.get(0);
			// Exactly two strings are required, element sequence id first and plan date second;
			// for example, {"5021", date text} binds 5021 and that date.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Parsing through Double truncates, so "5021.7" binds 5021.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
		
			ps0.setDate(2, new Date((DateConverse.stringToDate((String) vQueryArgument.get(1))).getTime()));
		
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_HISTORICO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex){
			throw new GcqsQuerySystemException (-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex){
			// Anything else, such as a ClassCastException when an argument is not a String or a
			// NumberFormatException from the id text, becomes code -2.
			throw new GcqsQuerySystemException (-2, ex.toString());
		}
	}

}
