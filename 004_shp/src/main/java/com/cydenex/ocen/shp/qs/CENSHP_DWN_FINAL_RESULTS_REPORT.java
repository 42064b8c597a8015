/*
 * Runs three read-only report queries for one discharge record and hands their open result sets to
 * the caller: a header row of formatted totals, a component list, and per-tank volumes with a
 * total. A caller either calls init and then execute, or passes the method name and arguments
 * straight to execute. Each execute first closes the previous statements and connection. Then
 * prepare checks the argument blocks, opens a connection and prepares the statements, and
 * executeQuerys binds and runs them, storing [name, ResultSet] pairs in vResultSet. The connection
 * comes from the shared pool unless setConnection supplied one, and a supplied connection is never
 * returned to the pool here.
 */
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

public class CENSHP_DWN_FINAL_RESULTS_REPORT implements IExecutorMethod {
	
	// General Variables
	private String strError=null;//Error String
	private String strMethodName=null;//Method name
	/**
	 * Expected to hold three Vectors of String values, one block per query in the order header,
	 * components, tanks; prepare checks the block count and executeQuerys checks each block's
	 * size.
	 */
	private Vector vArguments=null;
	/**
	 * Null until the first successful execute, then three Vectors of [query name, ResultSet] in
	 * the same order as the argument blocks.
	 */
	private Vector vResultSet=null;
	/**
	 * Set once an external connection is adopted; from then on openConnections and
	 * closeConnections leave conndbcenshp untouched, so the caller owns its lifetime.
	 */
	private boolean bSetConnection=false;
	
	// JDBC Variables
	// PreparedStatement
	private PreparedStatement psDescarga=null;
	private PreparedStatement psCompos=null;
	private PreparedStatement psTanks=null;

	//References to Pool
	private Pool refPool=Pool.getInstance();
	
	//JDBC Connection
	private Connection conndbcenshp=null;

	/**
	 * Only stores the method name and argument blocks; the user, profile and locale parameters are
	 * ignored, and nothing is validated until execute.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise any pooled connection still held is returned first,
	 * with no failure reported, and the given one is used by every later execute.
	 */
	public void setConnection(Connection conn) {
		if (conn!=null) {
			closeConnections();
			conndbcenshp=conn;
			bSetConnection=true;
		}
	}

	/**
	 * One entry per query in result order, all 0, matching the setMaxRows(0) calls in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
	   Vector vMaxNumberOfRecords=new Vector(3);
	   vMaxNumberOfRecords.add(0, new Integer(0));
	   vMaxNumberOfRecords.add(1, new Integer(0));
	   vMaxNumberOfRecords.add(2, new Integer(0));
	   return vMaxNumberOfRecords;
	}

	/**
	 * Selects by position, not by the names stored in each pair, so the order in executeQuerys
	 * must match these indexes; vResultSet must already be filled by execute, and an unknown name
	 * raises NameNotFoundException.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_DWN_FINAL_RESULTS_QUERY_REPORT")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENSHP_DWN_COMPOS_QUERY_REPORT")) {
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else if (strQueryName.equals("CENSHP_FINAL_RESULTS_TANKS_REPORT")) {
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Closing first releases the previous statements, which closes their result sets, and hands a
	 * pooled connection back, so each run opens a fresh one; an SQLException from closing or
	 * preparing becomes GcqsQuerySystemException with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The arguments are stored before prepare because prepare checks vArguments; nBrowseMode is
	 * passed to every prepareStatement as the result set type.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Each close is tried on its own so one failure does not leave the others open, and every
	 * reference is nulled either way; the messages gather in strError and one SQLException is
	 * thrown at the end if any close or the connection release failed.
	 */
	public void closeStatements() throws SQLException {
		strError=new String();
		boolean bError=false;

		try { if (psDescarga!=null) psDescarga.close(); }
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psDescarga=null;

		try { if (psCompos!=null) psCompos.close(); }
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psCompos=null;

		try { if (psTanks!=null) psTanks.close(); }
		catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psTanks=null;

		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front of its own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * If no connection can be obtained, the message that openConnections collected in strError
	 * becomes the SQLException text.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// ****** Check arguments validity ******                                                                        
		if (vArguments.size()!=3)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		// ****** Obtain a DB connection ******                                                                          
		if (!openConnections()) 
			throw new SQLException(strError);
		
		// ****** Prepare the statements for this transaction ******                                                       
		psDescarga = conndbcenshp.prepareStatement(
		  	"SELECT DES.CARGO , "+
			"  	decode ( ? , 0 , '<Todos>' , ( SELECT EMP_DES_CONTRATA "+
			"  									 FROM CENBDT_CONTRATA_EMPRESA "+
			"  									 WHERE COD_CONTRATA=? "+
			" ) "+
			" ) CLIENTE_DESC , "+ 
			" 	( SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=ID_BUQUE "+
			" ) AS BUQUE , "+
			" 	( SELECT V_PAIS.DESCRIPCION "+ 
			" 		FROM CENBDT_V_PAISES V_PAIS "+ 
			" 		WHERE V_PAIS.CODIGO=PAIS "+
			" ) AS PAIS , "+
			" 	( SELECT DESCRIPCION_LARGA "+ 
			" 		FROM CENBDT_V_SHP_PUERTO "+
			" 		WHERE CODIGO=PUERTO "+
			" ) AS PUERTO , "+
			" 	( SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO=DES.ESTADO "+
			" ) AS ESTADO , "+
			" 	( SELECT TO_CHAR(FECHA_MEDICIONES,'DD/MM/YYYY HH24.MI.SS') "+
			" 		FROM CENSHP_PROCESO_DESCARGA "+
			" 		WHERE ID_DESCARGA=? AND F_AD='A' "+
			" ) AS FECHA_INICIAL, "+
			" 	( SELECT TO_CHAR(FECHA_MEDICIONES,'DD/MM/YYYY HH24.MI.SS') "+
			" 		FROM CENSHP_PROCESO_DESCARGA "+
			" 		WHERE ID_DESCARGA=? AND F_AD='D' "+
			" ) AS FECHA_FINAL, "+
			"  	? TIEMPO , "+
			" 	TO_CHAR ( ( DES.BOIL_OFF_RETORNADO ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) BOIL_OFF_RETORNADO , "+
			" 	TO_CHAR ( ( DES.BOIL_OFF_DENSIDAD ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) BOIL_OFF_DENSIDAD , "+
			" 	TO_CHAR ( round ( ( DES.BOIL_OFF_VOLUMEN * ? ) , 4 ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) BOIL_OFF_VOLUMEN , "+
			" 	TO_CHAR ( round ( DES.BOIL_OFF_ENERGIA * 0.003412134 * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) BOIL_OFF_ENERGIA_MMBTU , "+
			" 	TO_CHAR ( round ( DES.BOIL_OFF_ENERGIA * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) BOIL_OFF_ENERGIA , "+
			" 	TO_CHAR ( round ( ( DES.CONSUMO_VOLUMEN * ? ) , 4 ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) CONSUMO_VOLUMEN , "+
			" 	TO_CHAR ( round ( DES.CONSUMO_ENERGIA * 0.003412134 * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) CONSUMO_ENERGIA_MMBTU , "+
			" 	TO_CHAR ( round ( DES.CONSUMO_ENERGIA * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) CONSUMO_ENERGIA , " +
			" 	TO_CHAR ( ( DES.LNG_HHV ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) LNG_HHV , "+
            " 	TO_CHAR(( DES.LNG_HHV_MJ_M3), '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) LNG_HHV_KWH_M3, "+
            " 	TO_CHAR ( ( round(DES.LNG_DENSIDAD, 2) ) , '999G999G999G999G990D99' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) LNG_DENSIDAD , "+
            " 	TO_CHAR ( ( DES.WOBBE ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) WOBBE , "+
			" 	(SELECT TO_CHAR((MEDIA_TEMP_LIQUIDO), '990D99' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA=? AND F_AD='A' ) TEMPERATURA, "+ 
			" 	TO_CHAR ( round ( DES.MASA * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) MASA , "+
			" 	TO_CHAR ( round ( DES.ENERGIA * 0.003412134 * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) ENERGIA_MMBTU , "+
			" 	TO_CHAR ( round ( DES.ENERGIA * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) ENERGIA , "+
			" 	TO_CHAR ( ROUND ( ( ? * ( ( DES.MASA - ( DES.BOIL_OFF_ENERGIA / DES.LNG_HHV ) - ( DES.CONSUMO_ENERGIA / DES.LNG_HHV ) ) ) ) , 0 ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) AS MASA_FINAL , "+
			" 	TO_CHAR ( round ( DES.ENERGIA_FINAL * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) ENERGIA_FINAL , "+
			" 	TO_CHAR ( round ( DES.ENERGIA_FINAL * 0.003412134 * ? ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) ENERGIA_FINAL_MMBTU , "+
			" 	TO_CHAR ( ( DES.K1 ) , '990D999999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) K1 , "+
			" 	TO_CHAR ( ( DES.K2 ) , '990D999999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) K2, "+
			" 	(SELECT TO_CHAR(FECHA_PLANCHA,'DD/MM/YYYY HH24.MI.SS') " +
            " 		FROM CENSHP_PROCESO_DESCARGA "+ 
            " 		WHERE ID_DESCARGA=? AND F_AD='A' "+
            " ) AS FECHA_INI_PLANCHA, "+ 
            " 	(SELECT TO_CHAR(FECHA_PLANCHA,'DD/MM/YYYY HH24.MI.SS') "+
            " 		FROM CENSHP_PROCESO_DESCARGA "+ 
            " 		WHERE ID_DESCARGA=? AND F_AD='D' "+
            " ) AS FECHA_FIN_PLANCHA "+
            
			" 	FROM CENSHP_DESCARGA DES "+ 
			"  	WHERE DES.ID_DESCARGA=?",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY
		);
		// Every numeric column above goes through TO_CHAR with NLS_NUMERIC_CHARACTERS ',.', so a
		// comma marks decimals and a dot marks thousands: 1234567.5 under the D9999 mask reads
		// 1.234.567,5000. MASA_FINAL is the factor times MASA minus BOIL_OFF_ENERGIA/LNG_HHV minus
		// CONSUMO_ENERGIA/LNG_HHV, rounded to units: MASA 1000, energies 200 and 100, LNG_HHV 10
		// and factor 1 give 1000 − 20 − 10 = 970.
		psDescarga.setMaxRows(0);


		// Self-join of CENSHP_DATOS_PI: the outer rows are the LNG components ('l') and the inline
		// view holds the boil-off components ('b'), both with F_MEDIA 1; the (+) outer join keeps
		// every LNG component even when no boil-off row shares its COD_COMP, leaving BOIL null.
		psCompos = conndbcenshp.prepareStatement(
		  	"SELECT L.DES_COMP , L.VALOR AS LNG , B.VALOR AS BOIL  " +
			"  FROM CENSHP_DATOS_PI L , "+
			" 	( SELECT DES_COMP , COD_COMP , VALOR "+
			" 	FROM CENSHP_DATOS_PI "+
			" 	WHERE COD_CARGA =? "+
			" 		AND F_MEDIA = 1 "+
			" 		AND F_LNG_BOIL = 'b' "+
			" 	) B  "+
			" WHERE L.COD_CARGA =? "+
			" 	AND L.F_LNG_BOIL = 'l' "+
			" 	AND L.F_MEDIA = 1 "+
			" 	AND L.COD_COMP = B.COD_COMP ( + ) "+
			" ORDER BY L.ID_PI",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY
		);
		psCompos.setMaxRows(0);
		

		// Per tank, each row's volume times the factor is signed +1 for F_AD 'A' and −1 otherwise,
		// rounded to four decimals and then summed: rows A 500 and D 120 with factor 1 give 380.
		// UNION ALL appends a 'TOTAL' row over all tanks; with no matching rows, neither part
		// returns a row.
		psTanks = conndbcenshp.prepareStatement(
			"SELECT TO_CHAR(ID_TANQUE) ID_TANQUE , "+ 
			" 	TO_CHAR ( sum (round( VOLUMEN * ? * DECODE ( F_AD , 'A' , 1 , -1 ),4) ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) VOLUMEN "+ 
			"  FROM CENSHP_DESCARGA_TANQUE "+ 
			"  WHERE ID_DESCARGA = ? "+ 
			"  GROUP BY ID_TANQUE "+ 
			"  UNION ALL "+ 
			"  SELECT 'TOTAL', "+ 
			" 	TO_CHAR ( sum (round( VOLUMEN * ? * DECODE ( F_AD , 'A' , 1 , -1 ),4) ) , '999G999G999G999G990D9999' , 'NLS_NUMERIC_CHARACTERS = '',.''' ) VOLUMEN "+ 
			"  FROM CENSHP_DESCARGA_TANQUE "+ 
			"  WHERE ID_DESCARGA = ? "+ 
			"  GROUP BY 'TOTAL' ",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY
		);
		psTanks.setMaxRows(0);
	}
	
	/**
	 * Reuses a connection already held and asks the pool only when none is held and none came from
	 * setConnection; a pool failure is recorded in strError and reported as false rather than
	 * thrown.
	 */
	private boolean openConnections() {
		boolean bOk=true;

		strError=new String();

		if (!bSetConnection) {
			try {
				//Get a connection from DB Pool
				if (conndbcenshp==null)
					conndbcenshp=refPool.getConnection(
			                    "dbcenshp",
			                    "CENSHP_DWN_FINAL_RESULTS_REPORT");
			}
			catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}

		return bOk;
	}

	/**
	 * Returns a pooled connection and drops the reference even if freeing failed, so the next
	 * openConnections fetches a new one; an external connection is neither freed nor dropped.
	 */
	private boolean closeConnections() {
		boolean bOk=true;
		
		strError=new String();
		if (!bSetConnection) {
			try {
				//Return the used connection of DB Pool
				if (conndbcenshp!=null)
					refPool.freeConnection("dbcenshp",
						                   "CENSHP_DWN_FINAL_RESULTS_REPORT",
							               conndbcenshp);
			}
			catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenshp=null;
		}

		return bOk;
	}


		
	/**
	 * Results are built in a local vector and vResultSet is replaced only after all three queries
	 * have run. Argument values must be Strings; a failed cast or an unparsable number falls to
	 * the generic catch with code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			Vector vResultSetAux=new Vector(3);// Auxiliar vector of ResultSet used to populate an executor method type results

			Vector vQueryArgument=null;// Vector of arguments of each query called by the method

			// ****** Query: CENSHP_DWN_FINAL_RESULTS_QUERY_REPORT ******
			vQueryArgument=(Vector)vArguments.get(0);// Obtain the arguments for this query
			if (vQueryArgument.size()!=4)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psDescarga.setString(1, (String)vQueryArgument.get(0));
			psDescarga.setString(2, (String)vQueryArgument.get(0));
			psDescarga.setString(3, (String)vQueryArgument.get(3));
			psDescarga.setString(4, (String)vQueryArgument.get(3));
			psDescarga.setString(5, (String)vQueryArgument.get(1));
			psDescarga.setDouble(6, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(7, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(8, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(9, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(10, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(11, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setString(12, (String)vQueryArgument.get(3));
			psDescarga.setDouble(13, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(14, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(15, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(16, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(17, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setDouble(18, (new Double((String)vQueryArgument.get(2))).doubleValue());
			psDescarga.setString(19, (String)vQueryArgument.get(3));
			psDescarga.setString(20, (String)vQueryArgument.get(3));
			psDescarga.setString(21, (String)vQueryArgument.get(3));

			// getResultSet reads index 1 of this pair, so the ResultSet must stay in that slot.
			Vector vResultSetQuery=new Vector(2);//Vector for a concrete ResultSet
			vResultSetQuery.add(0, "CENSHP_DWN_FINAL_RESULTS_QUERY_REPORT");// ResultSet Name
			vResultSetQuery.add(1, psDescarga.executeQuery());// ResultSet
			vResultSetAux.add(0, vResultSetQuery);

			
			// ****** Query: CENSHP_DWN_COMPOS_QUERY_REPORT ******
			vQueryArgument=(Vector)vArguments.get(1);// Obtain the arguments for this query
			// Block 1 is two COD_CARGA values: index 0 filters the boil-off inline view and index
			// 1 the LNG rows.
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psCompos.setString(1, (String)vQueryArgument.get(0));
			psCompos.setString(2, (String)vQueryArgument.get(1));

			Vector vResultSetQuery1=new Vector(2);//Vector for a concrete ResultSet
			vResultSetQuery1.add(0, "CENSHP_DWN_COMPOS_QUERY_REPORT");// ResultSet Name
			vResultSetQuery1.add(1, psCompos.executeQuery());// ResultSet
			vResultSetAux.add(1, vResultSetQuery1);

			
			// ****** Query: CENSHP_FINAL_RESULTS_TANKS_REPORT ******
			vQueryArgument=(Vector)vArguments.get(2);// Obtain the arguments for this query
			// Block 2 is [factor, discharge id], each bound twice, once for the per-tank part and
			// once for the TOTAL row; the id is parsed as a double and truncated, so '42' and
			// '42.9' both bind 42.
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psTanks.setDouble(1, (new Double((String)vQueryArgument.get(0))).doubleValue());
			psTanks.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
			psTanks.setDouble(3, (new Double((String)vQueryArgument.get(0))).doubleValue());
			psTanks.setLong(4, (new Double((String)vQueryArgument.get(1))).longValue());

			Vector vResultSetQuery2=new Vector(2);//Vector for a concrete ResultSet
			vResultSetQuery2.add(0, "CENSHP_FINAL_RESULTS_TANKS_REPORT");// ResultSet Name
			vResultSetQuery2.add(1, psTanks.executeQuery());// ResultSet
			vResultSetAux.add(2, vResultSetQuery2);


			vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
