package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_DESVIOS_CAUSA_PREVIA_UP. The connection comes from the pool
 * unless the caller supplies one through setConnection, in which case this class never releases
 * it.
 */
public class CENOPE_MET_DESVIOS_CAUSA_PREVIA_UP implements IExecutorMethod  {


	private String		strError = null;
	private String		strMethodName = null; 
	private Vector		vArguments = null;
	private Vector		vResultSet = null;
	private boolean		bSetConnection = false;
	private String		strLanguageUser = null;

	private PreparedStatement	ps = null;	

	private Pool	refPool = Pool.getInstance();
	private Connection		conndbcenope = null;


	/**
	 * initialization and prepare variables
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();

		/* Arguments for queries */
		vArguments = vArgumentValues;
	}


	/**
	 * sets the connection objects
	 *
	 */
	public void setConnection(Connection conn) {
		if (conn != null)
		{
			// Hands back any pool connection held so far before taking the caller's. Once
			// bSetConnection is true, openConnections and closeConnections leave the connection
			// alone.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 * gets the maximun number of records returned by the queries
	 *
	 */
	public Vector getMaxNumberOfRecords() {
		Vector  vMaxNumberOfRecords = new Vector(1);

		// Zero matches setMaxRows(0) in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * gets a queryId and returns the resultset
	 *
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {

		// Only valid after a successful execute, since vResultSet is null before then. The result
		// set stays open until closeStatements closes the statement, which closes it too.
		if (strQueryName.equals("CENOPE_QRY_DESVIOS_CAUSA_PREVIA_UP"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);	
	}


	/**
	 * executes the queries for the multiQuery with forward only and read only
	 *
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * executes the queries for the multiQuery with scroll and parameters 
	 *
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch ( isf.util.GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 * executes the queries for the multiQuery with the given method and parameters.
	 *
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * executes the queries for the multiQuery with scroll and parameters.
	 *
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

		try
		{
			// Closes the previous statement first. With a pool connection this also returns the
			// connection, so prepare fetches a new one.
			closeStatements();
			strMethodName = strMethod; 
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch ( isf.util.GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 * gets the results of the queries
	 *
	 */
	public Vector getResults() {

		return vResultSet;
	}


	/**
	 * closes all the statements of the methods 
	 *
	 */
	public void closeStatements() throws SQLException {

		strError =  new String();
	 	boolean	bError = false;

		try
		{
			if ( ps != null ) ps.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk)
			throw new SQLException(strError);
	}





	/**
	 * prepare all the queries with the parameters and connections.
	 *
	 * @param nBrowseMode 	allows to browse throw the ResultSet in different ways
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

		// One argument block per query, and this class has exactly one query.
		if (vArguments.size() != 1) 
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (! openConnections())
			throw new SQLException(strError);

		// The inner select picks elements below the configured maximum level and of the configured
		// group type that have a characteristic of the configured type equal to the bound value.
		// CONNECT BY then walks from each of them up through COD_FUNCIONAL_PADRE, including the
		// start row. It keeps only rows whose type matches the configured parent type, and those
		// are the areas whose previous causes are returned. All configured values are read from
		// CENBDT_GLOBAL_CTE on every run.
		String sQuery = "SELECT    CENOPE_DESV_CAUSA_PREVIA.ID_CAUSA_PREVIA, " +
						"   CENOPE_DESV_CAUSA_PREVIA.ID_AREA, " +
						"   CENOPE_DESV_CAUSA_PREVIA.ID_CAUSA, " +
						"   CENOPE_DESV_CAUSA_PREVIA.ID_CAUSA_TECNICA, " +
						"   CENOPE_DESV_CAUSA_PREVIA.ID_CAUSA_NORMAL, " +
						"   CENOPE_DESV_CAUSA_PREVIA.ID_CAUSA_TECNICA_NORMAL " +
						"  FROM CENOPE_DESV_CAUSA_PREVIA, " +
						"   (SELECT E.ID_SECUENCIAL_ELEMENTOS AS AREA " +
						"   FROM CENBDE_ELEMENTOS E, " +
						"   (select ELEMENTOS.ID_SECUENCIAL_ELEMENTOS from CENBDE_ELEMENTOS ELEMENTOS, CENBDE_VALOR_CARAC_TIPO CARACTERISTICA " +
						"   WHERE NUM_NIVEL < ( SELECT TO_NUMBER ( VALOR ) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO' ) " +
						"   AND COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') " +
						"   and CARACTERISTICA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP') " +
						"   AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +
						"   AND CARACTERISTICA.VALOR_CARACTERISTICA in (? )) TABLA " +
						"   WHERE E.COD_TIPO_ELEMENTO = (select CODIGO from cenbdt_ref_cod_param where cod_clave = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_TIPO_ELEMENTO_PADRE')) " +
						"   START WITH E.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_SECUENCIAL_ELEMENTOS " +
						"   CONNECT BY PRIOR E.COD_FUNCIONAL_PADRE = E.COD_FUNCIONAL) ELEMENTO_AREA" +
						"   WHERE CENOPE_DESV_CAUSA_PREVIA.ID_AREA = ELEMENTO_AREA.AREA";	
 						
		// This query contains no LAN_i18N, so the text comes back unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);

	}

    /**
     * Replaces every non-overlapping occurrence from left to right. For example, ("a X b X", "X",
     * "ES") gives "a ES b ES".
     */
    public static String replaceLanguage(
      final String aInput, final String aOldPattern, final String aNewPattern
    )
    {
      // An empty pattern would match at every index without advancing startIdx, so the loop would
      // never end.
      if (aOldPattern.equals("")) {
        return aInput;
      }

      final StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //grab a part of aInput which does not include aOldPattern
        result.append(aInput.substring(startIdx, idxOld));
        //add aNewPattern to take place of aOldPattern
        result.append(aNewPattern);

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
      return result.toString();
    }

	/**
	 * open all connection to the pool. If exist connection set then not opening to the pool
	 *
	 */
	private boolean openConnections() {

		boolean bOk = true; 
		strError = new String();

		if ( ! bSetConnection ) {
			try
			{
				// Reuses a connection that is already held and only asks the pool when none is
				// held.
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DESVIOS_CAUSA_PREVIA_UP");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	 * close all connection to the pool
	 *
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection ) {
			try
			{
				if ( conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_DESVIOS_CAUSA_PREVIA_UP", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection fails, so the next openConnections asks the pool
			// again.
			conndbcenope = null;
		}

		return bOk;
	}


	/**
	 * executes the queries
	 *
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			// Bound as one string, so IN (?) matches a single characteristic value. A
			// comma-separated list would be compared as one literal.
			ps.setString(1, (String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DESVIOS_CAUSA_PREVIA_UP");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query has run, so a failed run leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )
		{
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch ( isf.util.GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( Exception ex )
		{
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
