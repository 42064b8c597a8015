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

/**
 * CENOPE.QS.CENOPE_MET_SECO_MODIF_PLAN query system executor.
 *
 */
public class CENOPE_MET_SECO_MODIF_PLAN implements IExecutorMethod
{
/**
 * Identification of where some kind of problem or error ocurr.
 * Can have a extendedError too, that is the message notified by the object that throw
 * an exception.
 */
private String strError = null;

/**
 * Method passed belonging to class.
 */
private String strMethodName = null;

/**
 * Argument values passed.
 */
private Vector vArguments = null;

/**
 * Java result set for each query statement.
 */
private Vector vResultSet = null;

/**
 * Flag that indicate that connection is set from outside.
 */
private boolean bSetConnection = false;

/**
 * Upper-cased language of the user, substituted into the queries.
 */
private String strLanguageUser = null;

private PreparedStatement ps0 = null;

private PreparedStatement ps1 = null;

private PreparedStatement ps2 = null;

private PreparedStatement ps3 = null;

/**
 * Connection Pool used.
 */
private Pool refPool = Pool.getInstance();

private Connection conndbcenope = null;



/**
 * empty constructor
 */
public CENOPE_MET_SECO_MODIF_PLAN()
{
}

/**
 * init
 */
public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
{
	strMethodName = strMethod;

	// strLanguage must not be null. The upper-cased value replaces the LAN_i18N token in prepare.
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

	vArguments = vArgumentValues;
}

/**
 * Set a connections for all data sources
 */
public void setConnection( Connection conn )
{
	if ( conn != null )
	{
		// Any pooled connection held so far goes back to the pool first. After that,
		// bSetConnection keeps openConnections and closeConnections away from the pool, so the
		// caller owns the given connection. A null argument is ignored.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}

/**
 * Get a vector of maximun number of objects of result set for each query
 */
public Vector getMaxNumberOfRecords()
{
	// One entry per query, in the same order as the result vector.
	Vector vMaxNumberOfRecords = new Vector(4);
	vMaxNumberOfRecords.add(0, new Integer(0));
	vMaxNumberOfRecords.add(1, new Integer(0));
	vMaxNumberOfRecords.add(2, new Integer(0));
	vMaxNumberOfRecords.add(3, new Integer(0));

	return vMaxNumberOfRecords;
}

/**
 * Get the result set of a given query procedure of this query system
 */
public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
{
	// Only valid after a successful execute. Each entry of vResultSet is a pair of query name and
	// ResultSet, so index 1 is the ResultSet. Indexes follow the order in executeQuerys.
	if ( strQueryName.equals("CENOPE_QRY_SECO_LIST_ACC_SEQ_PL") )
		return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
	if ( strQueryName.equals("CENOPE_QRY_SECO_FEC_INI_PLAN") )
		return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
	if ( strQueryName.equals("CENOPE_QRY_SECO_DEP_PLAN") )
		return (ResultSet)(((Vector)vResultSet.get(2)).get(1));
	if ( strQueryName.equals("CENOPE_QRY_SECO_FORMULAS_PLAN") )
		return (ResultSet)(((Vector)vResultSet.get(3)).get(1));
	else
		throw new isf.domain.gcqs.NameNotFoundException( 13, strQueryName );
}

/**
 * Execute a query statement using by default a forward only scrolling type.
 * A statement handler must be under code assignation to do not let unspecified the query method to be executed.
 * Has not arguments.
 */
public boolean execute() throws isf.util.GcqsQuerySystemException
{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Execute a query statement open with a specified scrolling type.
 * A statement handler must be under code assignation to do not let unspecified the query method to be executed.
 * Has not arguments.
 */
public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	try
	{
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch ( GcqsQuerySystemException ex )
	{
		throw ex;
	}
	catch ( SQLException ex )
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}

/**
 * Execute a query statement using by default a forward only scrolling type.
 * Set a handler statement for the given query and execute it.
 * @param strMethod Query method to be executed.
 * @param vArgumentsParam Arguments passed to query system throught query statements.
 */
public boolean execute( String strMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
{
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Execute a query statement open with a specified scrolling type.
 * Set a handler statement for the given query and execute it.
 * @param strMethod Query method to be executed.
 * @param vArgumentsParam Arguments passed to query system throught query statements.
 */
public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	try
	{
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;

		prepare(nBrowseMode);

		return executeQuerys();
	}
	catch ( GcqsQuerySystemException ex )
	{
		throw ex;
	}
	catch ( SQLException ex )
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}

/**
 * Get the result set of a all this query system query statements.
 */
public Vector getResults()
{
	return vResultSet;
}

/**
 * Close query statements for the query system.
 */
public void closeStatements() throws SQLException
{
	// Return identification of where some kind of problem or error ocurr including msgs.
	strError = new String();
	boolean bError = false;

	try
	{
	// Each statement is closed in its own try so one failure does not leave the others open. The
	// field is cleared either way.
	if ( ps0 != null )
		ps0.close();
	}
	catch ( SQLException sqlex )
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps0 = null;
	try
	{
	if ( ps1 != null )
		ps1.close();
	}
	catch ( SQLException sqlex )
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps1 = null;
	try
	{
	if ( ps2 != null )
		ps2.close();
	}
	catch ( SQLException sqlex )
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps2 = null;
	try
	{
	if ( ps3 != null )
		ps3.close();
	}
	catch ( SQLException sqlex )
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	// Under JDBC, closing a statement also closes its ResultSet, so results from getResults cannot
	// be read after this.
	ps3 = null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if ( bError || bConnOk == false )
		throw new SQLException(strError);
}

/**
 * Prepare a query statements for the arguments given.
 */
private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
{
	// There is one argument block per query, in query order. Blocks 0 to 2 hold one value each and
	// block 3 holds two.
	if ( vArguments.size() != 4 )
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	// Open de connections.
	if ( openConnections() == false )
		throw new SQLException(strError);

	// IND_DEPENDENCIA is 1 when at least one CENOPE_SECO_DEP_PLAN row has ID_SECO_DEP_PLAN equal
	// to the action, otherwise 0. NUM_ORDEN and NUM_MIN_DURACION default to 0 when null.
	String sQueryToken0 = "SELECT    B.ID_SECO_SEC_PLAN AS ID_SECO_CONFIG_SEC ,    A.ID_SECO_ACCIONES ,    NVL ( D.NUM_ORDEN , 0 ) AS NUM_ORDEN ,    C.COD_ACCION AS COD_ACCION ,    C.DES_ACCION AS DES_ACCION ,    A.COD_ACT_FISICO AS COD_ACT_FISICO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,    C.ID_SECO_ACCION AS ID_SECO_ACCION ,    A.COD_TIPO_ACCION AS COD_TIPO_ACCION ,    CENBDT_TRASLATE_VIEWID('O13','DES',A.COD_TIPO_ACCION ,'LAN_i18N') AS DES_TIPO_ACCION ,    DECODE ( ( SELECT COUNT ( * )    FROM CENOPE_SECO_DEP_PLAN    WHERE ID_SECO_DEP_PLAN = A.ID_SECO_ACCIONES ) , 0 , 0 , 1 ) AS IND_DEPENDENCIA ,    A.COD_TIPO_GENERACION ,    CENBDT_TRASLATE_VIEWID('O14','DES',A.COD_TIPO_GENERACION ,'LAN_i18N') AS DES_TIPO_GENERACION ,    A.IND_RELATORIO AS IND_RELATORIO ,    A.IND_AVISO AS IND_AVISO ,    A.IND_APARICION AS IND_APARICION ,    D.DES_COMENTARIO AS DES_COMENTARIO ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,    A.ID_COMUN_FORMULA_I AS ID_COMUN_FORMULA_I ,    A.ID_COMUN_FORMULA_F AS ID_COMUN_FORMULA_F ,    NVL ( D.NUM_MIN_DURACION , 0 ) AS NUM_MIN_DURACION ,    D.FEC_HOR_INI_TS AS FEC_HOR_INI ,    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    D.FEC_HOR_TMDI_TS AS FEC_HOR_TMDI   FROM CENOPE_SECO_ACCIONES A ,    CENOPE_SECO_SECUENCIAS B ,    CENOPE_SECO_ACCION C ,    CENOPE_SECO_REL_PLAN_ACC D   WHERE B.ID_SECO_SEC_PLAN = ?    AND    D.ID_SECO_SEC_PLAN = B.ID_SECO_SEC_PLAN    AND    D.ID_SECO_ACCIONES = A.ID_SECO_ACCIONES    AND    A.ID_SECO_ACCION = C.ID_SECO_ACCION   ORDER BY D.NUM_ORDEN" ;
	// The 'LAN_i18N' literal in the translation calls is replaced by the upper-cased user language
	// before preparing. The language becomes part of the SQL text, not a bound parameter. Queries
	// 1 and 3 hold no such token and pass through unchanged.
	sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
	ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// In JDBC, a limit of 0 means no row limit.
	ps0.setMaxRows(0);

	String sQueryToken1 = "SELECT FEC_HOR_INI_P_TS AS FEC_HOR_INI   FROM CENOPE_SECO_SECUENCIAS   WHERE ID_SECO_SEC_PLAN = ?" ;
	sQueryToken1 = replaceLanguage( sQueryToken1, "LAN_i18N", strLanguageUser );
	ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	ps1.setMaxRows(0);

	String sQueryToken2 = "SELECT B.ID_SECO_ACCIONES ,    B.ID_SECO_DEP_PLAN ,    B.COD_TIPO_MODALIDAD ,    CENBDT_TRASLATE_VIEWID('O15','DES',B.COD_TIPO_MODALIDAD ,'LAN_i18N') AS DES_CORT_MODALIDAD   FROM CENOPE_SECO_DEP_PLAN B   WHERE B.ID_SECO_SEC_PLAN = ?" ;
	sQueryToken2 = replaceLanguage( sQueryToken2, "LAN_i18N", strLanguageUser );
	ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	ps2.setMaxRows(0);

	// Both halves of the UNION take the plan id, so this query binds two parameters. Rows tagged 1
	// come from ID_COMUN_FORMULA_I and rows tagged 2 from ID_COMUN_FORMULA_F. The (+) outer joins
	// keep actions with no formula or measure. ORDER BY 2, 1 sorts by ID_SECO_ACCIONES, then by
	// the tag, and UNION drops identical rows.
	String sQueryToken3 = "SELECT 1 AS NUM_ORDEN ,    A.ID_SECO_ACCIONES ,    A.ID_SECO_ACCION ,    B.ID_PARAMETRO ,    E.DES_MEDIDA ,    B.COD_OPERADOR ,    B.DES_OPERANDO ,    E.DES_UNIDAD ,    E.COD_TIPO_VALOR ,    E.COD_TIPO_ENUM   FROM CENOPE_SECO_ACCIONES A ,    CENOPE_COMUN_FORMULA B ,    CENOPE_SECO_REL_PLAN_ACC C ,    CENOPE_SECO_SECUENCIAS D ,    CENBDM_V_MEDIDAS E   WHERE D.ID_SECO_SEC_PLAN = ?    AND    A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES    AND    C.ID_SECO_SEC_PLAN = D.ID_SECO_SEC_PLAN    AND    A.ID_COMUN_FORMULA_I = B.ID_COMUN_FORMULA ( + )    AND    B.ID_PARAMETRO = E.COD_MEDIDA ( + )   UNION   SELECT 2 AS NUM_ORDEN ,    A.ID_SECO_ACCIONES ,    A.ID_SECO_ACCION ,    B.ID_PARAMETRO ,    E.DES_MEDIDA ,    B.COD_OPERADOR ,    B.DES_OPERANDO ,    E.DES_UNIDAD ,    E.COD_TIPO_VALOR ,    E.COD_TIPO_ENUM   FROM CENOPE_SECO_ACCIONES A ,    CENOPE_COMUN_FORMULA B ,    CENOPE_SECO_REL_PLAN_ACC C ,    CENOPE_SECO_SECUENCIAS D ,    CENBDM_V_MEDIDAS E   WHERE D.ID_SECO_SEC_PLAN = ?    AND    A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES    AND    C.ID_SECO_SEC_PLAN = D.ID_SECO_SEC_PLAN    AND    A.ID_COMUN_FORMULA_F = B.ID_COMUN_FORMULA ( + )    AND    B.ID_PARAMETRO = E.COD_MEDIDA ( + )   ORDER BY 2 , 1" ;
	sQueryToken3 = replaceLanguage( sQueryToken3, "LAN_i18N", strLanguageUser );
	ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	ps3.setMaxRows(0);
}

/**
 * Replace every literal occurrence of a pattern in the input.
 * @param aInput Text to search.
 * @param aOldPattern Pattern to replace; an empty pattern leaves the input unchanged.
 * @param aNewPattern Replacement text.
 * @return The text with all occurrences replaced.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
{
  // An empty pattern must return early. indexOf("", i) returns i, so startIdx would never advance
  // and the loop would not end.
  if (aOldPattern.equals("")) {
    return aInput;
  }

  StringBuffer result = new StringBuffer();

  int startIdx = 0;
  int idxOld = 0;

  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
  {

    result.append(aInput.substring(startIdx, idxOld));
    result.append(aNewPattern);

    // Scanning resumes after the matched pattern, so replacement text is never rescanned and
    // matches never overlap. For example, ("x 'LAN_i18N' y", "LAN_i18N", "ES") gives "x 'ES' y".
    startIdx = idxOld + aOldPattern.length();
  }

  result.append(aInput.substring(startIdx));

  return result.toString();
}



/**
 * Obtain the pool connections used for query system connections.
 */
private boolean openConnections()
{
	boolean bOk = true;
	strError = new String();

	if ( bSetConnection == false )
	{
		// Use the conn pool for given logical connection names.

		try
		{
			// A connection is fetched only when none is held, so repeated prepare calls reuse it.
			if ( conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_MODIF_PLAN");
		}
		catch ( Exception excp )
		{
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}

	return bOk;
}

/**
 * Free again all connections to the pool used for query system connections.
 */
private boolean closeConnections()
{
	boolean bOk = true;
	strError = new String();

	if ( bSetConnection == false )
	{
		// Free the connections for given logical connection names.

		try
		{
			// Give the connection back to the pool
			if ( conndbcenope != null )
				refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_MODIF_PLAN", conndbcenope);
		}
		catch ( Exception excp )
		{
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// The reference is dropped even if freeConnection failed, so the next openConnections asks
		// the pool for a new one. The logical name and owner passed here must match those in
		// openConnections.
		conndbcenope = null;
	}

	return bOk;
}

/**
 * Execute all query statements obtained for this query system.
 */
private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
{
	try
	{
		// All ResultSets for each query statement.
		Vector vResultSetAux = new Vector(4);

		// Statements block for query CENOPE_QRY_SECO_LIST_ACC_SEQ_PL.
		{
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Each argument must be a String holding a number. It is parsed as a double and
			// truncated toward zero, so "12", "12.0" and "12.9" all bind 12. A non-numeric text or
			// a non-String value ends up as error -2 below.
			ps0.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());

			// Execute de query statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_ACC_SEQ_PL");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
		}
		// Statements block for query CENOPE_QRY_SECO_FEC_INI_PLAN.
		{
			Vector vQueryArgument = (Vector)vArguments.get(1);
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			ps1.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());

			// Execute de query statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_FEC_INI_PLAN");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
		}
		// Statements block for query CENOPE_QRY_SECO_DEP_PLAN.
		{
			Vector vQueryArgument = (Vector)vArguments.get(2);
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			ps2.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());

			// Execute de query statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_DEP_PLAN");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
		}
		// Statements block for query CENOPE_QRY_SECO_FORMULAS_PLAN.
		{
			Vector vQueryArgument = (Vector)vArguments.get(3);
			if ( vQueryArgument.size() != 2 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			ps3.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());
			ps3.setLong(2, (new Double ((String)vQueryArgument.get(1))).longValue());

			// Execute de query statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_FORMULAS_PLAN");
			vResultSetQuery.add(1, ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery);
		}

		// Results are collected in a local vector and published only after all four queries ran,
		// so a failure leaves the previous vResultSet in place.
		vResultSet = vResultSetAux;

		return true;
	}
	catch ( SQLException sqlex )
	{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch ( GcqsQuerySystemException ex )
	{
		// Rethrown before the generic catch so argument-count errors keep code 1 instead of
		// becoming -2.
		throw ex;
	}
	catch ( Exception ex )
	{
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}



}
