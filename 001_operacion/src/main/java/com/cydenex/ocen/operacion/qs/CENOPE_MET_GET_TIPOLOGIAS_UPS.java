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
 * Esta clase implementa la interfaz IExecutorMethod.
 *
 * Instancia y controla peticiones a la base de datos
 * encapsuladas en la consulta CENOPE_QRY_GET_TIPOLOGIAS_UPS
 */
public class CENOPE_MET_GET_TIPOLOGIAS_UPS implements IExecutorMethod
{

	/**
	 * Misc variables
	 */
	private String strError = null;
	
	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;
	
	private String strLanguageUser = null;
	
	private PreparedStatement psQuery = null;



	private Pool refPool = Pool.getInstance();
	
	/**
	 *  Connections
	 */
	

	private Connection conndbcenope = null;

	/**
	 * Stores the method name, the method arguments and the user
	 * language (in upper case).
	 *
	 @param strMethod The method name.
	 @param vArgumentValues The method arguments.
	 @param lUserId The user session identifier.
	 @param strUserName The user name.
	 @param lProfileId The profile identifier.
	 @param strLanguage The language identifier.
	 @param strCountry The country identifier.
	 */
	public void init (String strMethod,
						Vector vArgumentValues,
						long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry)
	{
		// store parameters
		strMethodName = strMethod;

		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	
	} // init ( String, Vector, long, String, long, String, String )
		
	/**
	 * This method sets up an external connection to the database dbcenope.
	 * Once set, the connection is not taken from nor returned to the pool.

	 * @param conn the connection to database.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
  			closeConnections();

			this.conndbcenope = conn;

			bSetConnection = true;
		}
		
	} // setConnection(Connection)


	/**
	 * Returns the maximum number of records for the query defined in this class
	 * (0, no limit).
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0) );
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords()

	/**
	 * return the result set of a query.
	 *
	 * @return the result set of the named query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_TIPOLOGIAS_UPS")){
			
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
			
		}
		throw new NameNotFoundException(13L, strQueryName);
		
	} // getResultSet ( String )

	/**
	 * Method that initializes and executes in one step all the queries.
	 *
	 * @return boolean true if the execution is correct and false otherwise.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	
	} // execute()

	/**
	 * Method that initializes and executes in one step all the queries.
	 *
	 * @param nBrowseMode The type of cursor, by default is ResultSet.TYPE_FORWARD_ONLY.
	 *
	 * @return boolean true if the execution is correct and false otherwise.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{

        try
        {
            closeStatements();
            // first prepare the querys
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // caused by exception e is make by args_number or args_match
            // Throw out the exception.
            throw ex;
        }
        catch (SQLException ex)
        {
            // throw out the exception
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }


	} // execute(int)


	/**
	 * Method that initializes and executes in one step all the queries.
	 *
	 * @param strMethod String the name of the method.
	 * @param vArgumentsParam Vector the parameters for the query.
	 *
	 * @return boolean true if the execution is correct and false otherwise.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	} // execute()

	/**
	 * Method that initializes and executes the method but changing
	 * the query parameters before.
	 *
	 * @param nBrowseMode int with the Type of Cursor of the ResultSet for the
	 * current method.
	 *
	 * @return boolean true if the execution is correct and false otherwise.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
        try
        {
            // unprepare objects before.
            closeStatements();

            // initialize the method.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // first prepare the querys
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // caused by exception e is make by args_number or args_match
            // Throw out the exception.
            throw ex;
        }
        catch (SQLException ex)
        {
            // throw out the exception
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

	} // execute()


	/**
	 * Gets the result of the execution. The result is changed as the values
	 * of the columns of dynamic cursors are modified, then take care if you get
	 * the values direct, or you want to gets them from a clone.
	 *
	 * @return Vector The vector with the results.
	 */
	public Vector getResults()
	{
		return vResultSet;
	} // getResults(...)

	/**
	 * Closes the objects created for this execution.
	 * <br>1. Closes the query statement.
	 * <br>2. Closes the global connection.
	 *
	 * @exception SQLException Exception.
	 */
	public void closeStatements() throws SQLException
	{
		// Opera con distintos try, para asegurar que se realiza toda la
		// operación de cierre.
		strError = new String();
		boolean bError = false;
		// 1. Closes the query statement.
		try
		{
			if(psQuery!=null)
				psQuery.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);

	} // closeStatements()


	/**
	 * Checks the arguments, opens the connection and prepares the
	 * query statement in the user language.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Check si el número de bloques de entrada cuadra con el que se espera.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Procede a abrir la conexión.
		if(!openConnections())
			throw new SQLException(strError);

		// Prepara SQL query.
		String sQuery = "select distinct CENBDT_TRASLATE_TEXT(tipo_up,'LAN_i18N') AS tipo_up from CENBDT_IT_UP where id_up_sec in (? )";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument = (Vector) vArguments.get(0);

		// Chequea el número de argumentos
		int nAuxNumUserArguments = 1;
		if(vQueryArgument.size()!=nAuxNumUserArguments)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// define flag to know the exception raised
		boolean bArrayExpected = false;

		// creates a temporal pattern form query and complete it.
		try
		{
			PatternTemplateSQL ptSQL;
			ptSQL = new PatternTemplateSQL(sQuery);

			// set first argument
			bArrayExpected = true;
			if (  ((String[])vQueryArgument.get(0)).length == 0  )
				throw new GcqsQuerySystemException(19L,
												   "Empty arrays not allowed");
			ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);


			// finally creates the prepare statement with a complete pattern sql form.
			try
			{
				// creates the query.
				psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psQuery.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}

		}
		catch (java.lang.ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
											    bArrayExpected ? "An array value was expected" : "A primitive value was expected"
											  );
		}


	} // prepare ( int )

    /**
     * Returns a string derived from the included
     * one but replacing all the occurrences of aOldPattern
     * by the string aNewPattern.
     *
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        if (aOldPattern.equals(""))
        {
            // an empty pattern would result in the addition of newPattern
            // everywhere, so return aInput unchanged.
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
          //-- copy characters from the input, which have NOT matched:
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

          //-- setup the startIdx to continue from after the last match:
          startIdx = idxOld + aOldPattern.length();
        }

        //-- append the characters from after the last match:
        result.append(aInput.substring(startIdx));

        return result.toString();
    } 

	/**
	 * Opens the global connection from the pool, unless an external
	 * connection was set.
	 *
	 * @return boolean true if the connection is available.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// Global connections.
			try
			{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_TIPOLOGIAS_UPS");

			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}




		} // if(!bSetConnection)

		return bOk;

	} // openConnections()

	/**
	 * Returns the global connection to the pool, unless an external
	 * connection was set.
	 *
	 * @return boolean true if the connection is closed or false if
	 * it couldn't be closed.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{
			// Global connections.
			try
			{
				if(conndbcenope != null)
				{

					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_TIPOLOGIAS_UPS", conndbcenope);

				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;



		} // if(!bSetConnection)

		return bOk;

	} // closeConnections()


	/**
	 * Executes the query and stores its result set.
	 *
	 * @return boolean true if the query was successfully executed.
	 *
	 * @exception GcqsQuerySystemException when the query was not successfully executed.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{

			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_TIPOLOGIAS_UPS");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	} // executeQuerys()


}
