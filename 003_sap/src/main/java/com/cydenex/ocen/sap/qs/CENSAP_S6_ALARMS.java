package com.cydenex.ocen.sap.qs;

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

/**
 * Classe que implementa a executo de uma QS
 */

public class CENSAP_S6_ALARMS implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
    private String strLanguageUser= null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;


	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@param <User Id as a Long>
	 *@param <User Name>
	 *@param <Profile Id as a Long>
	 *@param <User preferred language as string>
	 *@param <User selected country as string>
	 *@see isf.domain.gcqs.IExecutorMethod#init(strMethod, vArguments, lUserId, strUserName, lProfileId, strLanguage, strCountry)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
        // Throws if strLanguage is null; the upper-cased value is bound as the language of the
        // RTYPE translation.
        strLanguageUser =strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 *@param <Connection Reference>
	 *@see isf.domain.gcqs.IExecutorMethod#setConnection(conn)
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. The pooled connection is released before bSetConnection is
		// set, because once it is true, open and close no longer touch the pool.
		if (conn != null) {
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Determina o número máximo de registros de cada overview
	 * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 *@param <Query Name>
	 *@return <Resultset instance>
	 *@throws NameNotFoundException
	 *@see: isf.domain.gcqs.IExecutorMethod#getResultSet(queryName)
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Before a successful execute, vResultSet is null and this throws.
		if (strQueryName.equals("CENSAP_S6_ALARMS" )) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	/**
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Releases the old statement and any pooled connection so prepare starts from a fresh
			// one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Retorna o conteudo da coleo de dados
	 * @return Recordset com overviews
	 * @see isf.domain.gcqs.IExecutorMethod#getResults()
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 *@throws SQLException
	 *@see isf.domain.gcqs.IExecutorMethod#closeStatements()
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		//Close all statements
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()
			         +  ", Error code=" + sqlex.getErrorCode()
			         +  ", State=" + sqlex.getSQLState()
			         +  "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a later prepare never reuses it.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (! bError && bConnOk )
			return;

		//Raise exception
		throw new SQLException(strError);
	}

	/**
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@throws SQLException
	 *@throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, since this executor runs a single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! openConnections())
			throw new SQLException(strError);

		// Parameter order: 1 COD_CLAVE for the PLANT element type, 2 user language, 3 root node of
		// the subtree searched, 4-5 alarm date range, 6 node, 7 node-filter switch (binding 1
		// disables the node test), 8 ESTADO, 9 state switch (binding 0 disables the ESTADO test).
		String sQueryToken0 = "SELECT MOD.ID_NODE, AL.ID_ALARM, AL.ID_CHARACTERISTIC,AL.ESTADO, AL.OPTIMIST_LOCK,   " +
        "\t MCHAR.COD_TYPE_CHARAC||AL.COD_CHECK AS COD_CHARACTERISTIC, AL.COD_CHECK, AL.ALARM_DATE,   \t " +
        "( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   \t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM   " +
        "\t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? )   \t AND ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   " +
        "\t\t\t\t\t\t\t\t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE   \t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) as PLANT,    \t " +
        "( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE) as ELEMENT   \t " +
        ", (SELECT CS.NAME FROM CENSAP_CONF_S6 CS WHERE CS.ID_CONF = MOD.ID_CONF ) AS NAME   \t " +
        ", CENBDT_TRASLATE_VIEWID ('A29','DES',MOD.REPORT_TYPE, ?) AS RTYPE   \t " +
        ", (SELECT VI.DESCRIPCION FROM CENBDT_V_SAP_S6_ORIGIN\t VI WHERE VI.CODIGO = MOD.ORIGIN) AS ORIGIN   \t, AL.USR_RECONOCE   \t,(SELECT NAME FROM GCSS_USER WHERE USER_ID = AL.USR_RECONOCE) AS DES_RECONOCE    " +
         ", SUBSTR(MCHAR.NOTE, 0, 255) AS NOTE   FROM CENSAP_S6_ALARMS AL, CENSAP_MODEL_S6_CHARACT MCHAR, CENSAP_MODEL_S6 MOD,   \t " +
        "(select id_Secuencial_elementos   \t FROM CENBDE_V_ELEMENTOS   \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t " +
        "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_padre ) elementos \t\t\t\t\t\t\t   " +
        "WHERE MOD.ID_NODE = elementos.id_secuencial_elementos" +
		"   AND AL.ID_CHARACTERISTIC = MCHAR.ID_CHARACTERISTIC   AND MCHAR.ID_MODEL = MOD.ID_MODEL   AND (AL.ALARM_DATE BETWEEN ? AND ? )   " +
        "AND (MOD.ID_NODE = ? OR 1 = ? )   AND (AL.ESTADO = ? OR 0 = ? )";

		ps0 = conndbcensap.prepareStatement(sQueryToken0,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);

	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern matches at every index, so without this the loop would never end.
    if (aOldPattern.equals("")) {
        return aInput;
    }
     StringBuffer result = new StringBuffer();
     //startIdx and idxOld delimit various chunks of aInput; these
     //chunks always end where aOldPattern begins
     int startIdx = 0;
     int idxOld = 0;
     // Matches are replaced left to right without overlap: "aaa" with "aa" to "b" gives "ba".
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
       //grab a part of aInput which does not include aOldPattern
       result.append( aInput.substring(startIdx, idxOld) );
       //add aNewPattern to take place of aOldPattern
       result.append( aNewPattern );

       //reset the startIdx to just after the current match, to see
       //if there are any further matches
       startIdx = idxOld + aOldPattern.length();
     }
     //the final chunk will go to the end of aInput
     result.append( aInput.substring(startIdx) );
     return result.toString();
}

	/**
	 *Obteno de conexes com Data Base
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		//Get connections with Data Bases
		if (! bSetConnection) {
			try {
				if (conndbcensap == null) {	conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6_ALARMS"); }
			} catch (Exception excp) {
				strError +=	"Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
		}
		return bOk;
	}

	/**
	 *Fechamento de conexes com Data Base
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		//Close connections to Data Bases
		if (! bSetConnection) {
			try {
				if (conndbcensap != null) {	refPool.freeConnection("dbcensap",	"CENSAP_S6_ALARMS",	conndbcensap); }
			} catch (Exception excp) {
				strError +=	"Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
			// Dropped even when freeing failed, so the next open takes a new one.
			conndbcensap = null;
		}

		return bOk;
	}


	/**
	 *Consultas com DataBases e armazenagem dos resultados em resultsets
	 *@throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			// Argument mapping: 0 COD_CLAVE, 1-2 date range, 3 node (bound twice, as root and node
			// filter), 4 node switch, 5 ESTADO, 6 state switch.
			Vector vQueryArgument = (Vector)vArguments.get(0);
			//Check number of arguments
			if ( vQueryArgument.size() != 7)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			//Set arguments
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps0.setString(2, strLanguageUser);
			ps0.setLong(3, new Double((String) vQueryArgument.get(3)).longValue());
			ps0.setDate(4, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			ps0.setDate(5, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
			ps0.setLong(6, new Double((String) vQueryArgument.get(3)).longValue());
			ps0.setLong(7, new Double((String) vQueryArgument.get(4)).longValue());
			ps0.setLong(8, new Double((String) vQueryArgument.get(5)).longValue());
			ps0.setLong(9, new Double((String) vQueryArgument.get(6)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_S6_ALARMS" );
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query succeeds; it holds one block of [query
			// name, ResultSet].
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
