/*
 * Runs one fixed Oracle hierarchical query and hands back its single ResultSet. The query starts
 * either from every 'ARE' element or from one given element id and walks down the
 * CENBDE_V_ELEMENTOS tree. It keeps descendants that match the given type codes, level bound and
 * periodicity and that are linked in CENOPE_BDI_REL_MOD_INST, and returns each with up to four
 * levels of ancestors. Callers supply arguments through init or the argument-taking execute, call
 * execute, then read the result through getResultSet or getResults. Each execute first closes the
 * previous statement and releases the pooled connection; prepare then reopens a connection, fills
 * the SQL template and prepares it, and executeQuerys runs it. A connection passed to
 * setConnection replaces the pool for all later calls and is never released here.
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

/**
 * Instances keep one prepared statement, one connection and one result vector in fields, so each
 * execute discards what the previous one produced.
 */
public class CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS2 implements IExecutorMethod {

// Methods ------------------------
	/**Sets the method name and arguments to use
	*/ 
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// Only the method name and argument vector are kept; the vector must hold one block of
		// four values, as checked in prepare, before the no-argument execute is called.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**Sets the JDBC connection to use
	 * if no JDBC connection is provided the static method 
	 * Pool.getInstance().getConnection(strDatasorceName) is called
	*/ 
	public void setConnection (Connection conn) {
		// A null connection is ignored and pool use stays as it was. Otherwise closeConnections
		// runs while bSetConnection is still false, so a pooled connection is handed back before
		// the supplied one replaces it. From then on openConnections and closeConnections skip the
		// pool, and the caller must close the supplied connection.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**Gets the Maximum Number of Records
	 * that can be retrieved as result of each query
	 * Not yet implemented
	*/ 
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry per query, and 0 matches the setMaxRows(0) call in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0)); //Query CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2
		return vMaxNumberOfRecords;
	}
	
	/**Gets the result set after executuion of the method
	*/ 
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute: vResultSet holds at index 0 a pair of query name
		// and ResultSet built by executeQuerys. Any other name gives NameNotFoundException with
		// code 13.
		if (strQueryName.equals("CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2")) 
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1); //CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2
		else
			throw new NameNotFoundException (13, strQueryName);
	}	
	
	
	/**Executes the method with default browsing mode
	*/ 
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only is the JDBC default cursor type; the value is passed on to
		// prepareStatement.
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**Executes the method with defined browsing mode
	*/ 
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Under JDBC, closing the statement also closes its ResultSet, so results from an
			// earlier execute can no longer be read. This step also hands a pooled connection
			// back, and prepare fetches one again.
			closeStatements();
			prepare (nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException (-1, ex.toString()); }
	}

	
	/**Executes the method giving arguments and with default browsing mode
	*/ 
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**Executes the method giving arguments and with defined browsing mode
	*/ 
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Old statement and connection are released before the new arguments are stored; if
			// that release throws, the previous name and arguments stay in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare (nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException (-1, ex.toString()); }
	}
	

// Variables ------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One element per query: a Vector of four arguments, as checked in prepare.
	 */
	private Vector vArguments = null;
	/**
	 * Layout shared with getResultSet: element 0 is a two-element Vector of query name and
	 * ResultSet. Null until the first successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection supplied a connection; from then on the pool is neither asked for a
	 * connection nor given one back.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	
	/**
	 * Pool singleton taken at construction; connections come from it and go back to it under the
	 * datasource name dbcenope.
	 */
	private Pool refPool = Pool.getInstance();

	/**Connection of the datasource dbcenope */
	private Connection conndbcenope = null;


// Getters and Setters ------------------------
	/**Gets the Result Sets
	*/ 
	public Vector getResults() {
		// Returns the field itself, in the layout described at vResultSet.
		return vResultSet;
	}	
	
	/**Closes all statements
	*/ 
	public void closeStatements() throws SQLException {
		// Reset so that only this call's messages are reported.
		strError = new String();
		boolean bError = false;

		try {
			if (preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex) {
			// A failed close is recorded rather than thrown at once, so the statement reference is
			// still cleared and the connection still released.
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		// Cleared even after a failed close, so a later call does not try to close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (! bConnOk)) throw new SQLException (strError);
	}


// Private methods ------------------------
	/**Prepares the method and its statements
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {

		// Exactly one argument block is accepted because the method runs one query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		
		// A pool failure leaves its message in strError, which becomes the SQLException text that
		// execute wraps with code -1.
		if (! openConnections()) throw new SQLException (strError);


		// Segment for query 0: PreparedStatement for query CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Block layout: 0 is a String[] of element type codes, 1 is the periodicity value, 2
		// selects the tree roots and 3 is the level bound; each scalar is passed as a String.
		if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Set before each cast so the catch below can tell whether an array (code 11) or a single
		// value (code 12) had the wrong type.
		boolean bArrayExpected = false;

		try {
			
		// Placeholders are numbered 0 to 9 in the order their question marks appear. CONNECT BY
		// PRIOR walks from the root rows down to children whose COD_FUNCIONAL_PADRE names the
		// prior row. In Oracle, the WHERE filters on type, level and periodicity apply after the
		// walk, so they drop rows without cutting off their descendants. Each module id in the IN
		// list is read from CENBDT_GLOBAL_CTE, and DECODE falls back to the literal beside NULL
		// when that constant is missing. Ancestor columns come from scalar subqueries that give
		// NULL where a level is absent.
		PatternTemplateSQL patternSQL = new PatternTemplateSQL("SELECT " 
			+ "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_GROUP, " 
			+ "   CENBDE_V_ELEMENTOS.COD_FUNCIONAL AS COD_GROUP, " 
			+ "   CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS NOM_GROUP, "
 			+ "   (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM WHERE ELEM.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE) AS ID_MOD, "
 			+ "   (SELECT ELEM.COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM WHERE ELEM.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE) AS COD_MOD, "
 			+ "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM WHERE ELEM.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE) AS NOM_MOD, "
 			+ "   (SELECT ELEM.ID_SECUENCIAL_EMPRESA FROM CENBDE_V_ELEMENTOS ELEM WHERE ELEM.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE) AS EMP_MOD, "
 			+ "   (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)) AS ID_CEN, "
 			+ "   (SELECT ELEM.COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)) AS COD_CEN, "
 			+ "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)) AS NOM_CEN, "
 			+ "   (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE))) AS ID_UNIT, "
 			+ "   (SELECT ELEM.COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE))) AS COD_UNIT, "
 			+ "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE ELEM.COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE))) AS NOM_UNIT, "
 			+ "   (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT ELEM3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM3 "
 			+ "   WHERE ELEM3.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)))) AS ID_AREA, "
 			+ "   (SELECT ELEM.COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT ELEM3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM3 "
 			+ "   WHERE ELEM3.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)))) AS COD_AREA, "
 			+ "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELEM "
 			+ "   WHERE COD_FUNCIONAL = (SELECT ELEM2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM2 "
 			+ "   WHERE ELEM2.COD_FUNCIONAL = (SELECT ELEM3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELEM3 "
 			+ "   WHERE ELEM3.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
 			+ " 					 	 WHERE E.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE)))) AS NOM_AREA "
			+ "  FROM "
 			+ "   CENBDE_V_ELEMENTOS "
			+ "  WHERE "
 			+ "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN ( "
 			+ "   SELECT "
 			+ "   TABLA_AUX.ID_SECUENCIAL_ELEMENTOS "
			+ "  FROM "
 			+ "   (SELECT ID_SECUENCIAL_ELEMENTOS, cod_funcional, nom_funcional, ID_SECUENCIAL_INVENTARIO "
			+ "   FROM CENBDE_V_ELEMENTOS "
			+ "   WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN (? ) AND "
			+ "   NUM_NIVEL <= ? AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ? " 
 			+ "   AND ((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
			+ "   WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
			+ "									START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
			+ "									CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) "
			+ "   AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL "
 			+ "  OR "
 			+ "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
			+ "   WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
			+ "									START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
			+ "									CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) "
			+ "   AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))"
			+ "   OR ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ? AND (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
			+ "   WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
			+ "									START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
			+ "									CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) "
			+ "   AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))"
 			+ "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS "
 			+ "					 	 FROM CENBDE_ELEMENTOS "
			+ "			 	 WHERE COD_TIPO_ELEMENTO = 'ARE' AND "
			+ "				 ? = 1 "
 			+ "					 	 UNION all "
			+ "					 	 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS "
			+ "					 	 FROM DUAL "
			+ "						 WHERE ? <> 1 ) "
 			+ "   CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE ) TABLA_AUX, "
 			+ "   CENOPE_BDI_REL_MOD_INST "
 			+ "  WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS IN ( "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO'),NULL,28,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE'),NULL,29,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND'),NULL,31,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCON'),NULL,32,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCON'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL'),NULL,30,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE'),NULL,33,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE'),NULL,35,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL'),NULL,37,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RPRO'),NULL,39,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RPRO'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM'),NULL,41,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI'),NULL,40,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RDAT'),NULL,38,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RDAT'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV'),NULL,36,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV'))), "
 			+ " (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE'),NULL,34,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE')))) "
 			+ "   AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = TABLA_AUX.ID_SECUENCIAL_ELEMENTOS ) "
			+ "   AND NUM_NIVEL < ? "
			+ "  ORDER BY "
			+ "   CENBDE_V_ELEMENTOS.NUM_NIVEL DESC" );
			
			
			bArrayExpected = true;
			// The type codes fill the IN list at placeholder 0; an empty array would leave nothing
			// inside IN (), which SQL rejects, so it is refused here with code 19.
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException (19, "Empty arrays not allowed");
			patternSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 0/*Char*/);
			


			bArrayExpected = false;
			// Argument 3 bounds the inner walk with NUM_NIVEL <= value and, at placeholder 9, the
			// outer rows with NUM_NIVEL < value. With 4, a row at level 4 passes the inner test
			// but is dropped by the outer one.
			patternSQL.setArgument(1, (String)vQueryArgument.get(3), 1/*Numeric*/);
			


			bArrayExpected = false;
			// Placeholders 2 to 5 all take argument 1. Placeholders 2 and 4 compare it with the
			// daily and monthly constants, and 3 and 5 compare it with the characteristic of the
			// 'CEN' element found by walking up from the row. If it equals the daily constant,
			// rows with no characteristic also pass; if it equals the monthly constant, the
			// characteristic must match exactly.
			patternSQL.setArgument(2, (String)vQueryArgument.get(1), 0/*Char*/);
			


			bArrayExpected = false;
			patternSQL.setArgument(3, (String)vQueryArgument.get(1), 0/*Char*/);
			


			bArrayExpected = false;
			patternSQL.setArgument(4, (String)vQueryArgument.get(1), 0/*Char*/);
			


			bArrayExpected = false;
			patternSQL.setArgument(5, (String)vQueryArgument.get(1), 0/*Char*/);
			


			bArrayExpected = false;
			// Placeholders 6 to 8 all take argument 2 and pick the roots. With "1", the condition
			// ? = 1 holds, so every 'ARE' element starts the walk and the TO_NUMBER branch is
			// empty. With "57", only element id 57 starts it.
			patternSQL.setArgument(6, (String)vQueryArgument.get(2), 1/*Numeric*/);
			


			bArrayExpected = false;
			patternSQL.setArgument(7, (String)vQueryArgument.get(2), 1/*Numeric*/);
			


			bArrayExpected = false;
			patternSQL.setArgument(8, (String)vQueryArgument.get(2), 1/*Numeric*/);
			


			bArrayExpected = false;
			// Same level bound as placeholder 1, here applied by the outer query.
			patternSQL.setArgument(9, (String)vQueryArgument.get(3), 1/*Numeric*/);
			

			try {
				// No JDBC parameters are set after this, so the statement runs with the text
				// getCompleteForm builds from the template and the ten values. Its
				// NotEnoughArgumentsException is rethrown as an SQLException.
				this.preparedStatement = this.conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			}
			catch(NotEnoughArgumentsException neaex) {
				throw new SQLException (neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// Any failed cast inside the try lands here, and the flag set before the failing cast
			// picks the code.
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value")+" was expected");
		}

		// Zero means no row limit in JDBC.
		this.preparedStatement.setMaxRows(0);
		return;
	}	

	/**Opens all JDBC connections
	*/
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Only when no external connection was set, and only if none is held yet, is a connection
		// taken from the pool under dbcenope with this class name.
		if (! bSetConnection) {
			// Get instance of the pool and get a connecton
			try {
				if (this.conndbcenope == null) this.conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS2");
			} 
			catch (Exception excp) {
				// Failures are reported through strError and the false return rather than thrown;
				// prepare turns them into an SQLException.
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	

	/**Closes all JDBC connections
	*/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();		
		// A supplied connection is left open for its owner; only a pooled one is handed back.
		if (! bSetConnection) {
			// Free the connections				
			try {
				if (this.conndbcenope != null) refPool.freeConnection ("dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS2", this.conndbcenope);
			} 
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when the pool call failed, so the next openConnections asks the pool
			// for a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	


	/**Executes all prepared statements
	* @return true once the Result Sets have been retrieved
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {

			// Built fully before assigning vResultSet, so a failing query leaves the field as it
			// was.
			Vector vResultSetAux = new Vector(1);
			
			// Retrieve Result Sets			
			{
				// Get first ResultSet of the query 0: "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2"
				Vector vResultSetQuery = new Vector(2);						
				vResultSetQuery.add(0, "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2");
					
				
				// The ResultSet stays open until the next closeStatements closes its statement.
				vResultSetQuery.add(1, this.preparedStatement.executeQuery ());
				

				
				vResultSetAux.add(0, vResultSetQuery);					
			}
			
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException (-1, sqlex.toString()); }
		catch (Exception ex) { throw new GcqsQuerySystemException (-2, ex.toString()); }
	}
	
}
