/*
 * Runs one fixed SQL listing of production validations against the dbcenope database and hands
 * back its open ResultSet under the query name CENOPE_QRY_PROD_LISTADO. Arguments come from init,
 * which must precede the no-argument execute overloads, or from the execute overloads that take
 * them directly. Each execute closes the prior statement and pooled connection, checks and binds
 * the eight arguments into an SQL template, prepares a read-only statement and runs it. The
 * connection is either borrowed from the shared Pool or supplied through setConnection, and in the
 * second case this class never releases it.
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

public class CENOPE_MET_PROD_LISTADO implements IExecutorMethod {
	/**
	 * Collects error messages from statement and connection handling; it is reset at the start of
	 * closeStatements, openConnections and closeConnections.
	 */
	private String strError			= null;
	private String strMethodName	= null;
	/**
	 * Outer Vector holding exactly one argument block, which in turn must hold eight values.
	 */
	private Vector vArguments		= null;
	/**
	 * After a successful run this holds one entry, a two-element Vector of query name and
	 * ResultSet.
	 */
	private Vector vResultSet		= null;

	/**
	 * Once true, the connection belongs to the caller, and the open and close helpers leave it
	 * alone; nothing in this class sets it back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;
  
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope		= null;

	/** Initializes the object */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// Only stores the method name and arguments; no connection or statement is opened until an
		// execute call.
		strMethodName	= strMethod;
		vArguments		= vArgumentValues;
	}

	/** Informs the methods is managing already open connectios */
	public void setConnection(java.sql.Connection conn) {
		// A null connection is ignored, so the class keeps using the pool.
		if (conn != null) {
			// close the already open connections
			closeConnections();
			// The pooled connection is released first, while bSetConnection is still false, so
			// that closeConnections actually frees it before it is replaced.
			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	/** Retrieves the maximum number of records for each query */
	public Vector getMaxNumberOfRecords() {
		// set the qty on the vector
		Vector vMaxNumberOfRecords = new Vector(1);

				// One entry per query; zero matches the setMaxRows(0) used in prepare, which JDBC
				// treats as no row limit.
				vMaxNumberOfRecords.add(0, new Integer(0));




		return vMaxNumberOfRecords;
	}

	/** Returns the result set of the named query */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute; the ResultSet is element 1 of the single
		// per-query Vector.
		if (strQueryName.equals("CENOPE_QRY_PROD_LISTADO"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only cursor.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and pooled connection; if either close fails, the
			// SQLException is wrapped below with code -1.
			closeStatements();
			// prepare the statement objects
			prepare(nBrowseMode);

			// execute the queries
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			// Domain errors keep their own codes, such as 1, 6, 11, 12 or 19 from prepare.
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}		
	}

	/** Executes the batch with the arguments specified */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// close the statements and connections previously open
			closeStatements();

			// The new arguments replace those given to init, so later calls to execute() reuse
			// them.
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;

			// prepare the statement objects
			prepare(nBrowseMode);

			// execute the query
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/** Returns all the results obtained with the last query executed */
	public Vector getResults() {
		return vResultSet;
	}

	/** Closes all the statements */
	public void closeStatements() throws java.sql.SQLException {
		// Cleared here and saved again after closeConnections, because closeConnections resets
		// strError itself.
		strError = new String();
		boolean bError = false;
	
		// close the last statement
		try {
			if (statement != null)
				statement.close();
		}
		catch (java.sql.SQLException locsqlex) {
			strError += "Msg=" + locsqlex.getMessage() + ", Error code=" + locsqlex.getErrorCode() + ", State=" + locsqlex.getSQLState()+"\r\n";
			bError = true;
		}
		statement = null;

		// Keeps the statement-close message so it can be placed before any connection-close
		// message in the combined text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Returns quietly only when both the statement close and the connection close succeeded;
		// otherwise all collected messages go into one SQLException.
		if (!bError) {
			// close the connections
			if (bConnOk)
				return;
		}

		// throw any exception occurred
		throw new java.sql.SQLException(strError);
	}

	/** Prepares this query with the arguments received */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// check arguments qty
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// open the connections
		if (!openConnections())
			// something went wrong, throw the exception
			throw new java.sql.SQLException(strError);

		// get the arguments of the query
		Vector vQueryArgument = (Vector) vArguments.get(0);

		// check the number of arguments
		if (vQueryArgument.size() != 8)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// tells which kind of value was expected if a cast fails
		boolean bArrayExpected = false;

		// The SQL joins each validation row A to five characteristic subqueries B, C, D, G and H,
		// each filtered by its own type id, and requires all five to share one COD_MAGNITUD. F is
		// outer-joined, so IND_INCID becomes 1 when an incident exists. For example, a NUMERO of
		// 57 gives SIGN 1, so the value is 1, while no match gives NVL 0, SIGN 0, so the value is
		// 0. Rows are ordered by validation id, timestamp and node.
		try {
			// get the query template
			PatternTemplateSQL template = new PatternTemplateSQL("SELECT A.ID_PROD_VALIDACION , " +
					"  A.FEC_HOR_VAL_TS , " +
					"  A.COD_NODO_ASOCIADO , " +
					"IND_VALIDADO , " +
					" ( SELECT NOM_FUNCIONAL " +
					" FROM CENBDE_V_ELEMENTOS " +
					" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , " +
					"  DECODE ( SIGN ( NVL ( F.NUMERO , 0 ) ) , 1 , 1 , 0 ) AS IND_INCID , " +
					"  B.ID_PROD_CARACTERISTICA AS ID_FEED_GAS , " +
					"  B.VALOR AS VALOR_FEED_GAS , " +
					"  B.ID_PROD_TIPO_CARACT AS ID_PROD_TIPO_FEED_GAS , " +
					"  B.COD_MAGNITUD AS COD_MAG_FEED_GAS , " +
					"  B.COD_UNIDAD AS COD_UNI_FEED_GAS , " +
					" ( SELECT ARV_UNIDAD " +
					"FROM CENBDT_V_UNIDADES_MAGN P " +
					"WHERE P.CODIGO=B.COD_UNIDAD ) AS DES_UNI_FEED_GAS , " +
					"  C.ID_PROD_CARACTERISTICA AS ID_PLANNED_GAS , " +
					"  C.VALOR AS VALOR_PLANNED_GAS , " +
					"  C.ID_PROD_TIPO_CARACT AS ID_PROD_TIPO_PLANNED_GAS , " +
					"  C.COD_MAGNITUD AS COD_MAG_PLANNED_GAS , " +
					"  C.COD_UNIDAD AS COD_UNI_PLANNED_GAS , " +
					" ( SELECT ARV_UNIDAD " +
					"FROM CENBDT_V_UNIDADES_MAGN Y " +
					"WHERE Y.CODIGO=C.COD_UNIDAD ) AS DES_UNI_PLANNED_GAS , " +
					"  D.ID_PROD_CARACTERISTICA AS ID_LNG_GAS , " +
					"  D.VALOR AS VALOR_LNG_GAS , " +
					"  D.ID_PROD_TIPO_CARACT AS ID_PROD_TIPO_LNG_GAS , " +
					"  D.COD_MAGNITUD AS COD_MAG_LNG_GAS , " +
					"  D.COD_UNIDAD AS COD_UNI_LNG_GAS , " +
					" ( SELECT ARV_UNIDAD " +
					"FROM CENBDT_V_UNIDADES_MAGN Z " +
					"WHERE Z.CODIGO=D.COD_UNIDAD ) AS DES_UNI_LNG_GAS , " +
					"  G.ID_PROD_CARACTERISTICA AS ID_LNG_RUNDOWN , " +
					"  G.VALOR AS VALOR_LNG_RD , " +
					"  G.ID_PROD_TIPO_CARACT AS ID_PROD_TIPO_LNG_RD , " +
					"  G.COD_MAGNITUD AS COD_MAG_LNG_RD , " +
					"  G.COD_UNIDAD AS COD_UNI_LNG_RD , " +
					" ( SELECT ARV_UNIDAD " +
					"FROM CENBDT_V_UNIDADES_MAGN ZZ " +
					"WHERE ZZ.CODIGO=G.COD_UNIDAD ) AS DES_UNI_LNG_RD , " +
					"  H.ID_PROD_CARACTERISTICA AS ID_PLANNED_RD , " +
					"  H.VALOR AS VALOR_PLANNED_GAS_RD , " +
					"  H.ID_PROD_TIPO_CARACT AS ID_PROD_TIPO_PLANNED_GAS_RD , " +
					"  H.COD_MAGNITUD AS COD_MAG_PLANNED_GAS_RD , " +
					"  H.COD_UNIDAD AS COD_UNI_PLANNED_GAS_RD , " +
					" ( SELECT ARV_UNIDAD " +
					"FROM CENBDT_V_UNIDADES_MAGN YY " +
					"WHERE YY.CODIGO=H.COD_UNIDAD ) AS DES_UNI_PLANNED_GAS_RD " +
					"FROM CENOPE_PROD_VALIDACION A , " +
					" " +
					" ( SELECT ID_PROD_CARACTERISTICA , COD_MAGNITUD , VALOR , ID_PROD_TIPO_CARACT , ID_PROD_VALIDACION , COD_UNIDAD " +
					" FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_TIPO_CARACT = ? ) B , " +
					" ( SELECT ID_PROD_CARACTERISTICA , COD_MAGNITUD , VALOR , ID_PROD_TIPO_CARACT , ID_PROD_VALIDACION , COD_UNIDAD " +
					" FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_TIPO_CARACT = ? ) C , " +
					" " +
					" ( SELECT ID_PROD_CARACTERISTICA , COD_MAGNITUD , VALOR , ID_PROD_TIPO_CARACT , ID_PROD_VALIDACION , COD_UNIDAD " +
					" FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_TIPO_CARACT = ? ) D , " +
					" " +
					" ( SELECT DISTINCT ( ID_PROD_VALIDACION ) AS NUMERO FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_PROD_VALIDACION > 0 ) F , " +
					" " +
					" ( SELECT ID_PROD_CARACTERISTICA , COD_MAGNITUD , VALOR , ID_PROD_TIPO_CARACT , ID_PROD_VALIDACION , COD_UNIDAD " +
					" FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_TIPO_CARACT = ? ) G , " +
					" " +
					" ( SELECT ID_PROD_CARACTERISTICA , COD_MAGNITUD , VALOR , ID_PROD_TIPO_CARACT , ID_PROD_VALIDACION , COD_UNIDAD " +
					" FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_TIPO_CARACT = ? ) H " +
					"WHERE " +
					"A.COD_NODO_ASOCIADO IN ( ? ) AND " +
					"A.FEC_HOR_VAL_TS >= ? AND " +
					"A.FEC_HOR_VAL_TS <= ? AND " +
					"A.ID_PROD_VALIDACION = B.ID_PROD_VALIDACION AND " +
					"A.ID_PROD_VALIDACION = C.ID_PROD_VALIDACION AND " +
					"A.ID_PROD_VALIDACION = D.ID_PROD_VALIDACION AND " +
					"A.ID_PROD_VALIDACION = G.ID_PROD_VALIDACION AND " +
					"A.ID_PROD_VALIDACION = H.ID_PROD_VALIDACION AND " +
					"B.COD_MAGNITUD = C.COD_MAGNITUD AND " +
					"B.COD_MAGNITUD = D.COD_MAGNITUD AND " +
  					"B.COD_MAGNITUD = G.COD_MAGNITUD AND " +
  					"B.COD_MAGNITUD = H.COD_MAGNITUD AND " +
  					"C.COD_MAGNITUD = D.COD_MAGNITUD AND " +
   					"C.COD_MAGNITUD = G.COD_MAGNITUD AND " +
   					"C.COD_MAGNITUD = H.COD_MAGNITUD AND " +
   					"D.COD_MAGNITUD = G.COD_MAGNITUD AND " +
   					"D.COD_MAGNITUD = H.COD_MAGNITUD AND " +
   					"G.COD_MAGNITUD = H.COD_MAGNITUD AND " +
					"A.ID_PROD_VALIDACION = F.NUMERO ( + ) " +
					" ORDER BY 1 , 2 , 3");

			// replace the arguments
				bArrayExpected = false;
		// The eight arguments follow the order of the ? markers in the SQL: five characteristic
		// type ids, the node list, then the start and end timestamps.
		template.setArgument(0, (String) vQueryArgument.get(0), 0);
				bArrayExpected = false;
		template.setArgument(1, (String) vQueryArgument.get(1), 0);
				bArrayExpected = false;
		template.setArgument(2, (String) vQueryArgument.get(2), 0);
				bArrayExpected = false;
		template.setArgument(3, (String) vQueryArgument.get(3), 0);
				bArrayExpected = false;
		template.setArgument(4, (String) vQueryArgument.get(4), 0);
				// Set before the cast so that a ClassCastException on element 5 reports code 11,
				// an array was expected, rather than code 12.
				bArrayExpected = true;

				// The cast to String[] happens here first, so a scalar passed as element 5 is
				// already caught with the array flag set; an empty array is rejected with code 19.
				if (((String[])vQueryArgument.get(5)).length == 0)
					throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

		template.setArgumentArray(5, (String[]) vQueryArgument.get(5), 0);
				bArrayExpected = false;
		// The timestamp text is embedded inside a quoted TO_DATE literal, so its single quotes are
		// doubled first by quoteLiteral.
		template.setArgument(6, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(6)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
				bArrayExpected = false;
		template.setArgument(7, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(7)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);

			// prepare the prepared statement
			try {
				// The browse mode comes from the caller, and the result set is always read-only.
				statement = conndbcenope.prepareStatement(
  				template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				statement.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				// some template argument was left unset
				throw new java.sql.SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// the argument's format is not correct
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/** Doubles single quotes so the value stays inside an SQL string literal */
	private static String quoteLiteral(String strValue) {
		// A null value passes through as null.
		if (strValue == null)
			return null;
		// Each single quote is doubled; for example a'b becomes a''b.
		return strValue.replace("'", "''");
	}

	/** Gets the connections needed to execute this query */
	private boolean openConnections() {
		strError = new String();
		boolean bOk = true;
					
		// A connection supplied by the caller is used as it is, and nothing is borrowed from the
		// pool.
		if (!bSetConnection) {
			// A connection already held is reused rather than borrowed a second time.
			try {
				// get a connection to the dbcenope database
								if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROD_LISTADO");


			}
			catch (Exception excp) {
				// A pool failure is recorded here, and prepare turns it into an SQLException
				// carrying this message.
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/** Closes the connections previously opened */
	private boolean closeConnections() {
		strError = new String();
		boolean bOk = true;

		// A connection supplied through setConnection is never freed or cleared here.
		if (!bSetConnection) {
			try {
				// close the connection to the dbcenope database
								if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PROD_LISTADO", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so the next openConnections asks the pool
			// for a new connection.
			conndbcenope = null;
		}
	
		return bOk;
	}

	/** Executes the queries */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Exactly one query is run, producing the one entry that getResultSet and
		// getMaxNumberOfRecords assume.
		try {
			// one Vector per query
			Vector vResultSetAux = new Vector(1);

					// the results of this queryName
					Vector vResultSetQuery = new Vector(2);

					vResultSetQuery.add(0, "CENOPE_QRY_PROD_LISTADO");
					// The ResultSet stays open and belongs to this object until the next execute
					// or closeStatements closes the statement.
					vResultSetQuery.add(1, statement.executeQuery());
					
					vResultSetAux.add(0, vResultSetQuery);




			// assign the results
			vResultSet = vResultSetAux;
			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// previous results in place.
			return true;
		}
		catch (java.sql.SQLException sqlex) {
			// throw the SQLException
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex) {
			// wrap any other exception
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
