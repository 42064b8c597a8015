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
 * encapsuladas en la consulta CENOPE_QRY_GET_TAG_CARAC_ELEM
 */
public class CENOPE_MET_GET_TAG_CARAC_ELEM implements IExecutorMethod
{

	/**
	 * Misc variables
	 */
	private String strError = null;
	
	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;
	
	private PreparedStatement psQuery = null;



	private Pool refPool = Pool.getInstance();
	
	/**
	 *  Connections
	 */
	

	private Connection conndbcenope = null;

	/**
	 * Stores the method name and the method arguments.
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
		if (strQueryName.equals("CENOPE_QRY_GET_TAG_CARAC_ELEM")){
			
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
	 * query statement.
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
		Vector vQueryArgument = (Vector) vArguments.get(0);

		// Chequea el número de argumentos
		int nAuxNumUserArguments = 5;
		if(vQueryArgument.size()!=nAuxNumUserArguments)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// define flag to know the exception raised
		boolean bArrayExpected = false;

		// creates a temporal pattern form query and complete it.
		try
		{
			PatternTemplateSQL ptSQL;
			ptSQL = new PatternTemplateSQL("SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, " +
			   "   CENBDE_ELEMENTOS.NOM_FUNCIONAL, " +
			   "   CENBDE_TIPO_RESTO.COD_CARACTERISTICA, " +
			   "   CENBDM_TAG.COD_TAG_MEDIDA, " +
			   "   '' AS VALOR_CARAC " +
			   "  FROM CENBDE_TIPO_RESTO, " +
			   "   CENBDE_VALOR_CARAC_TIPO, " +
			   "   CENBDE_ELEMENTOS, " +
			   "   CENBDM_MEDIDA_TAG, " +
			   "   CENBDM_TAG " +
			   "  WHERE CENBDE_TIPO_RESTO.COD_CARACTERISTICA IN (? ) " +
			   "   AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO " +
			   "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +
			   "   AND CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in (? ) " +
			   "   AND CENBDM_MEDIDA_TAG.COD_MEDIDA = TRIM(SUBSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1) +1)) " +
			   "   AND CENBDM_MEDIDA_TAG.ID_TAG = CENBDM_TAG.ID_TAG " +
			   "   AND (FECHA_DESDE <=? )  " +
			   " AND (FECHA_HASTA IS NULL OR FECHA_HASTA >= ? )  " +
				" UNION   SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,   " +
				" CENBDE_ELEMENTOS.NOM_FUNCIONAL," +
				"    CENBDE_TIPO_RESTO.COD_CARACTERISTICA, " +
				"   '' AS VALOR_TAG,    " +
				"DECODE(INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1), 0, CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA,   " +
				" TRIM(SUBSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1) +1))) AS VALOR_CARACTERISTICA   " +
				"FROM CENBDE_TIPO_RESTO, " +
				"   CENBDE_VALOR_CARAC_TIPO, " +
				"   CENBDE_ELEMENTOS" +
				"   WHERE CENBDE_TIPO_RESTO.COD_CARACTERISTICA IN (? )  " +
				"  AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO   " +
				" AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
				" AND CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (? )");

			// placeholder 0: characteristic codes (argument 0)
			bArrayExpected = true;
			if (  ((String[])vQueryArgument.get(0)).length == 0  )
				throw new GcqsQuerySystemException(19L,
												   "Empty arrays not allowed");
			ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);

			// placeholder 1: element identifiers (argument 4)
			bArrayExpected = true;
			if (  ((String[])vQueryArgument.get(4)).length == 0  )
				throw new GcqsQuerySystemException(19L,
												   "Empty arrays not allowed");

			ptSQL.setArgumentArray(1, (String[]) vQueryArgument.get(4), 1);


			// fecha desde (argument 1)
			bArrayExpected = false;
			String strFechaDesde = (String)vQueryArgument.get(1);
			ptSQL.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			// fecha hasta (argument 2)
			bArrayExpected = false;
			String strFechaHasta = (String)vQueryArgument.get(2);
			ptSQL.setArgument(3,    "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);


			// placeholder 4: characteristic codes of the second select (argument 3)
			bArrayExpected = true;
			if (  ((String[])vQueryArgument.get(3)).length == 0  )
				throw new GcqsQuerySystemException(19L,
												   "Empty arrays not allowed");
			ptSQL.setArgumentArray(4, (String[]) vQueryArgument.get(3), 1);


			// placeholder 5: element identifiers of the second select (argument 4)
			bArrayExpected = true;
			if (  ((String[])vQueryArgument.get(4)).length == 0  )
				throw new GcqsQuerySystemException(19L,
												   "Empty arrays not allowed");

			ptSQL.setArgumentArray(5, (String[]) vQueryArgument.get(4), 1);

			// finally creates the prepare statement with a complete pattern sql form.
			try
			{
				// creates the query.
				psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psQuery.setString(1, strFechaDesde);
				psQuery.setString(2, strFechaHasta);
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_TAG_CARAC_ELEM");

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

					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_TAG_CARAC_ELEM", conndbcenope);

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
			vResultSetQuery.add(0, "CENOPE_QRY_GET_TAG_CARAC_ELEM");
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
