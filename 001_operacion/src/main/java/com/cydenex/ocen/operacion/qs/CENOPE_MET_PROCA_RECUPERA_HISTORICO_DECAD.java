/*
 * Lists, for one plan date, the rows of CENOPE_PROCA_DECADALE with state code 2 or 3 that are
 * linked through CENOPE_PROCA_REL_DIARIO_DECAD to plans in CENOPE_PROCA_PLANES for elements in the
 * hierarchy under a given element, adding element name and user description. Arguments come from
 * init or execute. Each execute closes the previous statement and pooled connection, prepares the
 * query on "dbcenope", binds and runs it, and stores the open ResultSet under the query name. The
 * argument block takes the date first and the element id second, the reverse of the plan-level
 * lookups.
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

public class CENOPE_MET_PROCA_RECUPERA_HISTORICO_DECAD implements IExecutorMethod	{

	private	String						strError											= null;
	private String						strMethodName										= null;
	private Vector							vArguments											= null;
	/**
	 * Holds one block, a two-element Vector of the query name and its open ResultSet; it is null
	 * until the first successful execute.
	 */
	private Vector							vResultSet											= null;

	/**
	 * When true the connection belongs to the caller, and openConnections and closeConnections
	 * skip the pool entirely.
	 */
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
			// Frees any pooled connection before adopting the caller's one.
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
		if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_HISTORICO_DECAD")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException (13L, strQueryName);
	}

	// Default value for browse mode
	@Override
    public boolean execute() throws GcqsQuerySystemException {
		// Forward-only is the default browse mode; callers wanting a scrollable ResultSet pass
		// another JDBC ResultSet type constant to the int overload.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	@Override
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 	{
		try {
			closeStatements();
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
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 	{
		try {
			closeStatements();
			strMethodName = strMethod;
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
	 * Prepares a three-table join: DECAD to REL_DECAD on ID_PROCA_DECADALE, and REL_DECAD to
	 * PLANES on ID_PLAN, with the plan's FEC_PLAN equal to the decadale's FEC_INI_PERIODO.
	 * Parameter 1 is the decadale FEC_PLAN and parameter 2 the element where the CONNECT BY walk
	 * starts; only elements of the type configured under 'OPE_station_net' qualify. A decadale row
	 * repeats once for every linked plan that passes the filters, so two qualifying plans give two
	 * rows with the same ID_PROCA_DECADALE.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//specify number of arguments blocks and number of queries match
		if (vArguments.size() != 1) throw	new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//open connections
		if(!openConnections()) throw new SQLException(strError);

		//query # 0
		ps0=	conndbcenope.prepareStatement(
"SELECT DECAD.ID_PROCA_DECADALE , DECAD.COD_USUARIO_CONV , DECAD.FEC_CONVALIDA , PLANES.ID_SECUENCIAL_ELEMENTOS , " +
"   ( SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PLANES.ID_SECUENCIAL_ELEMENTOS ) AS NOM_FUNCIONAL , " +
"   ( SELECT USU.DESCRIPCION FROM CENBDT_V_USUARIOS USU WHERE USU.CODIGO = DECAD.COD_USUARIO_CONV ) AS DES_USUARIO_CONV , " +
"   DECAD.COD_ESTADO AS COD_ESTADO " +
"  FROM CENOPE_PROCA_DECADALE DECAD , CENOPE_PROCA_REL_DIARIO_DECAD REL_DECAD , CENOPE_PROCA_PLANES PLANES " +
"  WHERE DECAD.FEC_PLAN = ? " +
"  AND PLANES.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS " +
"   \t \t\t\t\tFROM CENBDE_ELEMENTOS " +
"  \t\t\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR " +
"  \t\t\t\t\t\t\t \t FROM CENBDT_GLOBAL_CTE " +
"  \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
"  \t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? " +
"  \t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) " +
"  AND DECAD.COD_ESTADO IN ( 2 , 3 ) " +
"  AND DECAD.ID_PROCA_DECADALE = REL_DECAD.ID_PROCA_DECADALE " +
"  AND REL_DECAD.ID_PLAN = PLANES.ID_PLAN " +
"  AND PLANES.FEC_PLAN = DECAD.FEC_INI_PERIODO",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero leaves the result unbounded under JDBC, in step with the 0 from
		// getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}

	private	boolean	openConnections() {
		//init
		boolean bOk = true;
		strError = new String();
		//open db connections
		//Open connections only if we were not given a connection. 
		if (!bSetConnection) {
			try 		{if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_HISTORICO_DECAD");}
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
			try 		{if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_HISTORICO_DECAD", conndbcenope);}
			catch (Exception excp) 	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled in pooled mode only, so the next execute fetches a new connection.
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
			// Two strings are required in this order, plan date then element sequence id, the
			// reverse of the order in the plan-level lookups.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The date text goes through DateConverse to a java.util.Date, whose millisecond value
			// builds the java.sql.Date compared with DECAD.FEC_PLAN.
			ps0.setDate(1, new Date((DateConverse.stringToDate((String) vQueryArgument.get(0))).getTime()));
		
			// Parsed as a double then truncated, so "880" and "880.5" both start the hierarchy
			// walk at element 880.
			ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
		
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_HISTORICO_DECAD");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// Set only after executeQuery returns, so a failed run leaves the previous Vector in
			// place.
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
			// Non-SQL failures such as a non-String argument or a non-numeric id are reported with
			// code -2.
			throw new GcqsQuerySystemException (-2, ex.toString());
		}
	}

}
