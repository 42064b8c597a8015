/*
 * Runs one fixed read-only query that lists monthly reporting rows (id, optimistic lock,
 * consolidated flag) for a report template and consolidation date, with optional filters on
 * consolidation state and consolidating user. Arguments are stored by init or by the
 * argument-taking execute. execute closes the previous statement. prepare then checks the argument
 * block, opens a "dbcenope" pool connection unless setConnection supplied one, and compiles the
 * SQL. executeQuerys binds six values and stores the ResultSet, which lives until the next execute
 * or closeStatements.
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

public class CENOPE_MET_PADI_GET_VALIDATED_REPORTING_MENSUAL
  implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	/**
	 * Upper-cased user language, substituted into the SQL by prepare.
	 */
	private String strLanguageUser=null;
	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;



    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    { // init
    	strMethodName=strMethod;
    // strLanguage must not be null here, or toUpperCase throws.
    strLanguageUser=strLanguage.toUpperCase();
    	vArguments=vArgumentValues;
    } // init



    public void setConnection(Connection conn)
    { // setConnection
    	if (conn!=null)
    	{
    		// Frees any pooled connection before switching to caller ownership; a null argument
    		// leaves the mode unchanged.
    		closeConnections();
    		conndbcenope=conn;
    		bSetConnection=true;
    	}
    } // setConnection



    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
		  vMaxNumberOfRecords.add(0, new Integer(0));
		  return vMaxNumberOfRecords;
    } // getMaxNumberOfRecords



    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    { // getResultSet
    	// Any other name raises code 13; the stored result needs a prior successful execute.
    	if (strQueryName.equals("CENOPE_QRY_PADI_GET_VALIDATED_REPORTING_MENSUAL"))
    		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    	else
    			throw new NameNotFoundException(13,strQueryName);
    } // getResultSet



    public boolean execute() throws GcqsQuerySystemException
    { // execute
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // execute



    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    { // execute
		try
		{
    		// Must run before prepare, which would otherwise overwrite the open statement and
    		// connection fields.
    		closeStatements();
    		prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
    } // execute



    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    { // execute
    	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    } // execute



    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    { // execute
		try
		{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
	    	prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
    } // execute



    public Vector getResults()
    { // getResults
    	return vResultSet;
    } // getResults



    public void closeStatements() throws SQLException
    { // closeStatements
    	strError=new String();
    	boolean bError=false;

    	try {
    		if (preparedStatement!=null) preparedStatement.close();
    	} catch (SQLException sqlex)
    	{
    		 strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    		 bError=true;
    	}
    	preparedStatement=null;

    	// Saved because closeConnections clears strError. Any exception carries both messages, and
    	// the connection is freed even if the statement close failed.
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if (bError || !bConnOk)  throw new SQLException(strError);
    } // closeStatements



	/**
	 * Placeholders pair up as a flag and a value. A flag of 0 makes "? = 0" true and disables that
	 * filter, while any other value applies it. The template code and the date are always
	 * required.
	 */
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{ // prepare
		// Check
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Open connections
		if (!openConnections()) throw new SQLException(strError);



		// Prepare the SQL
		String sQuery=
        "SELECT rep.ID_REPORTING_MENSUAL,"
        +"    rep.OPTIMIST_LOCK,"
        +"    rep.CONSOLIDADO"
        +"    FROM CENOPE_PADI_CONF_REPORTING_MEN conf,"
        +"    CENOPE_PADI_REPORTING_MENSUAL rep"
        +"    WHERE COD_INFORME_PLANTILLA = ?" //1
        +"    AND rep.ID_CONFIG_REPORT = conf.ID_CONFIG_REPORT"
        +"    AND (? = 0 OR rep.CONSOLIDADO = ? )" //3, 2 Consolidado
        +"    AND rep.FEC_CONSOLIDADO_TS = ?" //4 Fecha Consolida
        +"    AND (? = 0 OR rep.USER_CONSOLIDA = ? )"; //5,6
	// Every "LAN_i18N" in the SQL becomes the upper-cased language.
	sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
	preparedStatement=conndbcenope.prepareStatement(sQuery,
			nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		preparedStatement.setMaxRows(0);


	} // prepare


	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern is returned unchanged, since indexOf("") matches at every start index
		// and the loop would never advance.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text between matches and then the replacement, in turn; "a LAN_i18N b" with
		// "ES" gives "a ES b", and adjacent matches are each replaced.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
		}
		// Appends the rest after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}



	private boolean openConnections()
	{ // openConnections
		boolean bOk=true;


		strError=new String();
		if (!bSetConnection)
		{
			// Open connections
			// dbcenope
			try {
				// Asks the pool only when no connection is held; a failure goes to strError and a
				// false result.
				if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PADI_GET_VALIDATED_REPORTING_MENSUAL");
			} catch (Exception excp) { strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
		}

		return bOk;
	} // openConnections



	private boolean closeConnections()
	{ // closeConnections
		boolean bOk=true;
    	strError=new String();

		if (!bSetConnection)
		{
			// Close connections
			// dbcenope
			try
			{
				if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_PADI_GET_VALIDATED_REPORTING_MENSUAL",conndbcenope);
			} catch (Exception excp) {	strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
			// Dropped even on a failed free, so the next open requests a new one.
			conndbcenope=null;
		}

		return bOk;
	} // closeConnections



	private boolean executeQuerys() throws GcqsQuerySystemException
	{ // executeQuerys
		try
		{
			Vector vResultSetAux=new Vector(1);

			// Set the parameters for the SQL statement
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold six strings in order: template code, state flag, state value,
			// date, user flag and user; otherwise code 1.
			if (vQueryArgument.size()!=6)
			{ // if
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			} // if
	preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
	// With arguments "7","0","1",date,"1","5" the state filter is off, while the user filter keeps
	// only rows whose USER_CONSOLIDA is "5".
	preparedStatement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
	preparedStatement.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
	// The date string goes through DateConverse.stringToDate into a java.sql.Date; a parse failure
	// or a bad cast surfaces as code -2.
	preparedStatement.setDate(4,new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
	preparedStatement.setLong(5,new Double((String)vQueryArgument.get(4)).longValue());
	// The user is bound as text, unlike the numeric values, which are parsed through Double and
	// truncated.
	preparedStatement.setString(6,(String)vQueryArgument.get(5));

			// Execute the statement
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_GET_VALIDATED_REPORTING_MENSUAL");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results
			vResultSet=vResultSetAux;

			// OK
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} // executeQuerys
} // class
