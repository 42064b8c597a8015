/*
 * Runs one fixed read-only query that lists the status history of the record whose id is the
 * single argument. Each row carries a translated state description, the commenter's name and a
 * dispatch flag. A caller calls init, or passes method and arguments to execute, and may call
 * setConnection first. Each execute closes the previous statement and pool connection, prepares
 * the statement again and binds the user language and the id. The open ResultSet is kept in
 * vResultSet and stays usable only until the next execute or closeStatements, because closing a
 * JDBC statement closes its result set.
 */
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

public class CENOPE_MET_DEGE_OBTAIN_HIST_STATUS implements IExecutorMethod
{
	/**
	 * Error text built by openConnections, closeConnections and closeStatements; each of these
	 * resets it first, and it becomes the message of the SQLException that follows.
	 */
	private String          strError            = null;
	private String          strMethodName       = null;
	private Vector          vArguments          = null;

	/**
	 * Holds one entry, itself a two-element Vector of query name and ResultSet; stays null until
	 * an execute succeeds.
	 */
	private Vector          vResultSet          = null;
	/**
	 * Set once setConnection receives a connection and never cleared here; while true, this object
	 * neither borrows nor frees pool connections.
	 */
	private boolean         bSetConnection      = false;
	private String          strLanguageUser     = null;
	private PreparedStatement ps0 = null;

	private Pool refPool   = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
		             long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
	{
		strMethodName  = strMethod;
		// Upper-cased because it is bound as the first query parameter; strLanguage must not be
		// null.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments      = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// A pool connection held so far goes back to the pool before the caller's connection
			// replaces it; this must come before bSetConnection is set, which would make
			// closeConnections skip the release.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// The same 0 that prepare passes to setMaxRows, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{   
		// Only this name is answered, and only after a successful execute has filled vResultSet;
		// any other name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_DEGE_HISTEST"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			// Closing first releases the statement and result set of an earlier call, so repeated
			// executes do not leave them open.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch( GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// Any SQLException from closing, opening or preparing surfaces with code -1, the same
			// code executeQuerys uses.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			// The new method name and arguments are stored only after the old statement closed, so
			// a close failure leaves the previous ones in place.
			strMethodName   = strMethod;
			vArguments      = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		} 
		catch( GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// ps0 is cleared even when close fails.
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError  = true;
		}
		ps0  = null;

		// closeConnections resets strError, so the statement error is saved and put back in front;
		// if both fail the message reads "Msg=..., Error code=..., State=...\r\nMsg=...\r\n".
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new SQLException(strError);	 
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		String sQueryToken0;

		// vArguments holds one argument block per query, and this class runs exactly one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (openConnections() == false)
			throw new SQLException(strError);

		// Three placeholders: 1 is the language given to the translation function, and 2 and 3
		// both take the id. Parameter 2 finds the record's current state for the IND_DESPACHO
		// lookup, which falls back to 0; parameter 3 selects its rows, newest first.
		sQueryToken0 =
		"SELECT   FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO ,   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO ,   "
		+"CENBDT_TRASLATE_TEXT (D.DES_ESTADO, ? ) AS DES_ESTADO,   COD_USUARIO ,   "
		+"DECODE(C.DESCRIPCION, NULL,   \t\t\t\t\t "
		+"(SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION ,   DES_COMENTARIO,  "
		+" CENOPE_DEGE_REL_EST_DESC.ACUERDO_PLANIFICACION,   "
		+"NVL((SELECT IND_DESPACHO FROM CENOPE_DEGE_REL_ESTADOS REL   "
		+"WHERE REL.ID_DEGE_PADRE = (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = ? )   "
		+"AND REL.ID_DEGE_ESTADO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO),0) AS IND_DESPACHO   "
		+"FROM   CENOPE_DEGE_REL_EST_DESC ,   CENOPE_DEGE_COMENTARIOS ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_ESTADOS_GEN D   "
		+"WHERE   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = ?   "
		+"AND   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_COMENTARIO = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO   "
		+"AND   CENOPE_DEGE_COMENTARIOS.ID_DEGE_DESCARGO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO   "
		+"AND   CENOPE_DEGE_COMENTARIOS.COD_USUARIO_COMENTARIO = C.CODIGO (+)   " 
		+"AND    CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO   "
		+"ORDER BY FEC_HOR_ESTADO_TS DESC, ID_DEGE_ESTADO DESC , ID_DEGE_REL_ESTA_DESC";

		// The caller picks the scroll type; rows are always read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index and loop forever, so the input comes back
		// unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		
		int idxOld = 0;
		int startIdx=0;
		// Replaces each non-overlapping match left to right; for ("ES-ES","ES","EN") a match at 0
		// gives "EN", the search resumes at 2, a match at 3 adds "-EN", and the empty tail gives
		// "EN-EN".
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	private boolean openConnections()
	{
		boolean bOk = true;
		strError    = new String();
		// A caller-supplied connection is used as is and never fetched from the pool.
		if (bSetConnection == true)
			return bOk;
		try
		{
			if (conndbcenope == null) 
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_OBTAIN_HIST_STATUS");
		} catch (Exception  excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk       = false;
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();
		if (bSetConnection == true)
			return bOk;
		try
		{
			if (conndbcenope != null)
				refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_OBTAIN_HIST_STATUS", conndbcenope);
		} catch (Exception  excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk       = false;
		}
		// Cleared even when freeing fails, so the next open borrows a fresh connection.
		conndbcenope = null;
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetAux;
		Vector vQueryArgument;
		Vector vResultSetQuery;
		
		try
		{
			vResultSetAux = new Vector(1);
			vQueryArgument    = (Vector)vArguments.get(0);

			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			ps0.setString(1, strLanguageUser);
			// The id string is parsed as a double and truncated, so "42" and "42.9" both bind 42;
			// a non-numeric value raises NumberFormatException, reported below with code -2.
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_HISTEST");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only after the query ran, so a failure leaves the earlier
			// value.
			vResultSet    = vResultSetAux;
			return true;
		} catch (SQLException  sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException  ex) {
			throw ex;
        } catch (Exception  ex) {
			// Bad casts of the argument block or its value and number-format errors all end here
			// as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
