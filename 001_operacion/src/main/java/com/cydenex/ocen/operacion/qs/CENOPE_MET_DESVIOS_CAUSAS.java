package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_DESVIOS_CAUSAS for one area. The connection comes from the pool
 * unless the caller supplies one through setConnection, in which case this class never releases
 * it.
 */
public class CENOPE_MET_DESVIOS_CAUSAS implements IExecutorMethod  {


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
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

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
		if (strQueryName.equals("CENOPE_QRY_DESVIOS_CAUSAS"))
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

		String sQuery = "SELECT CAU.ID_CAUSA, " +
 						"   CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, 'LAN_i18N') as DESCRIPCION, " +
 						"   CAU.ID_CAUSA_PADRE, " +
 						"   CAU.TIPO_CAUSA AS TIPO, " +
 						"   CAU.FEC_INICIO_TS AS FEC_INI, " +
 						"   CAU.FEC_FIN_TS AS FEC_FIN, " +
 						"   CAU.CODIGO, " +
 						"   (SELECT CENBDT_TRASLATE_TEXT (CAUSAS.DESCRIPCION, 'LAN_i18N') FROM CENOPE_DESV_CAUSAS CAUSAS WHERE CAUSAS.ID_CAUSA = CAU.ID_CAUSA_PADRE) AS DES_CAUSA_PADRE, " +
 						"   (SELECT CODIGO FROM CENOPE_DESV_CAUSAS CAUSAS WHERE CAUSAS.ID_CAUSA = CAU.ID_CAUSA_PADRE) AS COD_PADRE" +
 						"   FROM CENOPE_DESV_CAUSAS CAU" +
 						"   WHERE CAU.ID_AREA = ?";			
 						
		// The placeholder sits inside single quotes, so the uppercased language becomes a string
		// literal. For example, 'LAN_i18N' with language "es" gives 'ES'.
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
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DESVIOS_CAUSAS");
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
				if ( conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_DESVIOS_CAUSAS", conndbcenope);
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

			// The single argument is a numeric string, parsed as a double and truncated. For
			// example, "12.9" binds 12. A non-numeric string ends with code -2.
			ps.setLong(1, (new Double ((String) vQueryArgument.get(0))).longValue() );

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DESVIOS_CAUSAS");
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
