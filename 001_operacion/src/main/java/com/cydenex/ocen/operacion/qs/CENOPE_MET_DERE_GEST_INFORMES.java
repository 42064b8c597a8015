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
* Esta implementación de clase proporciona los métodos de acceso de información de ocen
* <P>
* Métodos disponibles:
* <UL>
* <LI><I>execute()</I></LI>
* <LI><I>execute(strMethodName,vArguments)</I></LI>
* <LI><I>getMaxNumberOfRecords()</I></LI>
* <LI><I>getResults()</I></LI>
* <LI><I>closeStatements()</I></LI>
* <LI><I>getResultSet(strQueryName)</I></LI>
* </UL>
*/
public class CENOPE_MET_DERE_GEST_INFORMES implements IExecutorMethod
{

	/**
	 * Runs one fixed query, CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS, with a single parameter. Its
	 * columns are read as USUARIO, DES_USUARIO, FECHA and ID_DERE_CAMBIOS_DESC. After a successful
	 * execute, vResultSet holds one entry. That entry is a Vector with the query name at index 0
	 * and its ResultSet at index 1.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection. It is then never fetched from or returned
	 * to the Pool, and nothing in this class sets the flag back to false.
	 */
	private boolean bSetConnection = false;

	//All Queries defined inside the Method are declared as PreparedStatements
	private String strLanguageUser = null;
	private PreparedStatement  ps0 = null;
	//Reference to the connection Pool
	private Pool refPool = Pool.getInstance();

	//Declare Reference to <I>dbcenope</I> Connection
	private Connection conndbcenope = null;

	/**
	* Method initialization
	*  @param strMethod is the Method Name
	*  @param vArgumentValues All the Queries arguments of the Method
	*  @param lUserId is the User ID
	*  @param strUserName is the User Name
	*  @param lProfileId is the Profile ID
	*  @param strLanguage is the user's language
	*  @param strCountry is the user's country
	*/
	public void init(String strMethod, Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased once here, so "es" becomes "ES". A null language throws
		// NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	* Lets the method use an external connection; that connection is not returned to the Pool
	* @param conn is the connection
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the current one is kept. A connection taken from the
		// Pool is handed back before it is replaced.
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* This function returns the maximum number of records that this query returns
	*  @return a Vector with a single value 0
	*/
	public Vector getMaxNumberOfRecords()
	{
		// Zero matches the setMaxRows(0) given in prepare, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords= new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* This function returns the ResultSet of the given Query.
	* @param strQueryName used for QueryName, used to identify the specific Query
	* @return Resulset Returned
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		Vector    vQueryResultSet = null;
		ResultSet rsReturnValue = null;

		// Only this one name is known; any other name throws NameNotFoundException with code 13.
		// Call this only after a successful execute, because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS"))
		{vQueryResultSet = (Vector)vResultSet.get(0);
		rsReturnValue = (ResultSet)vQueryResultSet.get(1);}
		else
		throw new NameNotFoundException(13, strQueryName);

		return rsReturnValue;
	}

	/**
	* Method invocation without parameters, returns <I>true</I> only if the Operation was processed successfully
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//******************************************************************************************************************************************//

	/**
	* Method invocation without parameters, overriding the scrollable <I>nBrowseMode</I> used.
	*  @param nBrowseMode assigns the new Browse Mode, possible pieces are: <I>ResultSet.TYPE_FORWARD_ONLY</I>, <I>ResultSet.TYPE_SCROLL_INSENSITIVE</I>, and <I>ResultSet.TYPE_SCROLL_SENSITIVE</I>
	*  @return Returns <I>true</I> only if the Operation was executed without exceptions otherwise an exception will be thrown
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// A GcqsQuerySystemException passes through with its own code. A SQLException from
			// prepare is wrapped with code -1.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	//******************************************************************************************************************************************//

	/**
	* Method invocation on java method name sending its arguments
	*  @param strMethod is the Method Name
	*  @param vArgumentsParam the arguments of the Method
	*  @return Returns <I>true</I> only if the Operation was executed without exceptions otherwise an exception will be thrown
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	//******************************************************************************************************************************************//

	/**
	* Method invocation sending its arguments as does the method execute(String strMethod, Vector vArgumentsParam), but also overriding the scrollable <I>nBrowseMode</I> used.
	*  @param strMethod is the Method Name
	*  @param vArgumentsParam the arguments of the Method
	*  @param nBrowseMode assigns the new Browse Mode, possible pieces are: <I>ResultSet.TYPE_FORWARD_ONLY</I>, <I>ResultSet.TYPE_SCROLL_INSENSITIVE</I>, and <I>ResultSet.TYPE_SCROLL_SENSITIVE</I>
	*  @return Returns <I>true</I> only if the Operation was executed without exceptions otherwise an exception will be thrown
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod,
			Vector vArgumentsParam,
			int nBrowseMode)throws GcqsQuerySystemException
	{
		try
{
			// Closing the previous statement also closes its ResultSet under JDBC, so earlier
			// results can't be read after this call. A Pool connection is handed back here and
			// fetched again in prepare.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
{
			throw ex;
		}
		catch(SQLException ex)
{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	//*********************************************************************************************************************************************//

	/**
	* The function returns a <I>Vector</I> with one item per Query; each item is a Vector holding the Query name and its ResultSet.
	 * @return
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	//*********************************************************************************************************************************************//

	/**
	* Close the statements and connections used.
	 * @throws SQLException
	*/
	public void closeStatements() throws SQLException
	{
		strError     = new String();
		boolean bError = false;
		try{
			if(ps0 != null)
	{ps0.close();}   }
		catch(SQLException sqlex)
{
			// The message has the shape "Msg=<text>, Error code=<n>, State=<state>" followed by
			// CRLF.
			strError=strError+"Msg="+sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
		ps0 = null;

		// If the statement failed to close, the connection is still handed back and the statement
		// error is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError)
		{
			if(!bConnOk)
			{throw new SQLException(strError);}
		}
		else
		{throw new SQLException(strError);}
	}

	//*********************************************************************************************************************************************//

	/**
	* Prepare all the Queries defined inside the object
	*  @param nBrowseMode is the new Browse Mode, possible pieces are: <I>ResultSet.TYPE_FORWARD_ONLY</I>, <I>ResultSet.TYPE_SCROLL_INSENSITIVE</I>, and <I>ResultSet.TYPE_SCROLL_SENSITIVE</I>
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query; otherwise the call fails with
		// code 6.
		if(vArguments.size()!= 1)
			{throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");}

		//Get all the Database Connections using openConnections
		if(!openConnections())
			{throw new SQLException(strError);}

		/************************************************************************************************************/
		/*  Declare Precompiled SQL Query Statement for Query QUERY: "CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS"  */
		/************************************************************************************************************/

		String sQueryToken0= "" +
		"SELECT distinct C.COD_USUARIO AS \"USUARIO\" , " +
		"   D.NOMBRE AS \"DES_USUARIO\" , " +
		"   C.FEC_HOR_ENVIO AS \"FECHA\" , " +
		"  C.ID_DERE_CAMBIOS_DESC " +
		"   FROM CENOPE_DERE_INFORME_USUARIO C , " +
		"   CENBDT_V_CORREO_ELECTRONICO D " +
		"  WHERE C.ID_DERE_DESCARGO = ? " +
		"   AND C.COD_USUARIO = D.COD_USUARIO " +
		"  ORDER BY DES_USUARIO , FECHA";

		// Only occurrences of LAN_i18N are changed. This query text contains none, so it passes
		// through unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		// The quoted aliases are upper case, so the unquoted DES_USUARIO and FECHA in ORDER BY
		// resolve to them. Rows come back distinct, sorted by DES_USUARIO and then FECHA.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		//Declare Maximum Row to be returned
		ps0.setMaxRows(0);
	}

	//*********************************************************************************************************************************************//
	/**
	 * Replaces every occurrance of a search string in the source
	 * string with the replace string.
	 *  @param aOldPattern The old string to find
	 *  @param aNewPattern The new string to replace with
	 *  @return The string with the changes
	 */
	public static String replaceLanguage(String aInput,
	                                        String aOldPattern,
	                                        String aNewPattern) {
		// An empty pattern returns the input unchanged. Without this check, indexOf("") would
		// match at the same index forever and the loop would never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are found left to right and don't overlap. The search resumes in aInput after
		// each match, so text from aNewPattern is never rescanned. For example, ("a X X", "X",
		// "ES") gives "a ES ES". A null aInput or aOldPattern throws NullPointerException.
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
	* Open all the database connections necessary to execute the queries
	 * @return devuelve boolean to indicate if action was successfull or not
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError   = new String();

		// With an external connection nothing is fetched and the result is always true. A
		// connection already held is reused.
		if(!bSetConnection)
	{
		//Returns <I>true</I> only if the connection to the Database <I>dbcenope</I> was performed properly
		try
	{if(conndbcenope == null)
			{conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_GEST_INFORMES");}}
		catch(Exception excp)
{
			// A Pool failure is reported through strError and a false return. prepare turns that
			// into a SQLException, which execute wraps with code -1.
			strError = strError+"Msg="+excp.getMessage() + "\r\n";
			bOk = false;
		}
		}
		return bOk;
	}
	//*********************************************************************************************************************************************//

	/**
	* Close all the database connections of the queries defined inside the method
	 * @return devuelve boolean to indicate if action was successfull or not
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();

		if(!bSetConnection)
		{
			//Returns <I>true</I> only if the disconnection to the Database <I>dbcenope</I> was performed properly
			try
			{if(conndbcenope != null)
					{refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_GEST_INFORMES", conndbcenope);}}
			catch(Exception excp)
			{
				strError = strError+"Msg="+excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next openConnections fetches a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}
	//*********************************************************************************************************************************************//

	/**
	* Execute all the queries defined inside the method. if the method is processed properly then it will return <I>true</I>, otherwise an exception will be thrown
	 * @throws GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
	{
			Vector    vResultSetQuery  = null;
			Vector    vQueryArgument   = null;
			Vector    vResultSetAux    = new Vector(1);

			//Get Query Arguments from Method Parameters
			vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is expected, for the single placeholder C.ID_DERE_DESCARGO;
			// otherwise the call fails with code 1.
			if(vQueryArgument.size() != 1)
				{throw new GcqsQuerySystemException(1,"Invalid number of arguments");}
	else{
				// The value is parsed as a double and truncated, so "40" and "40.7" both bind 40.
				// A non-numeric, null or non-String value ends up as code -2.
				ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				}

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS");
			//Exectute Preparead Statement for Query "CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS"
			vResultSetQuery.add(1, ps0.executeQuery());    //Save ResultSet of "CENOPE_QRY_DERE_NFO_USU_INF_ENVIADOS"
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query has run, so a failure leaves the previous result
			// Vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
{
			// This clause comes before catch(Exception) so that the code 1 thrown above keeps its
			// code and is not rewrapped as -2.
			throw ex;
		}
		catch(Exception ex)
{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

	//*********************************************************************************************************************************************//

}
