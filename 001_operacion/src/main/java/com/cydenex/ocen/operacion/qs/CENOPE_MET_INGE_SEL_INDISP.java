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
 * <b>CENOPE_MET_INGE_SEL_INDISP</b><br><br>
 * METODOS: init(),execute().<br>
 * INPUT: ID_INGE_DETALLE - identificador de la instalacion, en cada uno de los dos bloques de argumentos.<br>
 * OUTPUT: CENOPE_QRY_INGE_CHECK_INCIDENCIA - datos de la instalacion y estado de su incidencia;
 * CENOPE_QRY_INGE_LISTA_INDISP - ID_INGE_INDISP y COD_INDISP de la ultima version de cada
 * indisponibilidad de los tramos de la instalacion.<br>
 */
public class CENOPE_MET_INGE_SEL_INDISP implements IExecutorMethod 
{
	//*************************************************
	//Class attributs
	
	//Errors container
	private String strError = null;
	//id method that will be execute or is execute
	private String strMethodName = null;
	//arguments of methods
	private Vector vArguments = null;
	//result set of methods
	private Vector vResultSet = null;
	//flag that indicated it connection is set
	private boolean bSetConnection = false;
	//Querys
	private PreparedStatement psCheckIncidencia = null;
	private PreparedStatement psListaIndisp = null;
	//Pool instance
	private Pool refPool = Pool.getInstance();
	//It connection of dbcenope
	private Connection conndbcenope = null;

	//****************************************************

	/**
	 * Initializes the method name and the arguments
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		//Inizialitation of variables
		strMethodName = strMethod;
		vArguments = vArgumentValues;

	} // End of init

	/**
	 * Sets an external connection; this class will not free it.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		// A null connection is ignored. Otherwise any pooled connection is freed first, and from
		// then on the caller owns the injected one.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} // End of setConnection

	/** Return the maximum number of rows that each QueryDataSelection will supply.
	 * @return a Vector with a number or String with the maximum number of rows o "*"
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);

		// One entry per query, in result order. 0 matches setMaxRows(0), meaning no limit.
		vMaxNumberOfRecords.add(0,(new Integer(0)));
		vMaxNumberOfRecords.add(1,(new Integer(0)));

		return vMaxNumberOfRecords;
	} // End of getMaxNumberOfRecords

	/**
	 * Get ResultSet of query name
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		//Check name query
		if (strQueryName.equals("CENOPE_QRY_INGE_CHECK_INCIDENCIA"))
		{
			// The index follows the order executeQuerys adds the pairs: 0 is
			// CENOPE_QRY_INGE_CHECK_INCIDENCIA and 1 is CENOPE_QRY_INGE_LISTA_INDISP. vResultSet
			// is null before execute succeeds.
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_LISTA_INDISP"))
		{
			return( (ResultSet)((Vector)vResultSet.get(1)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	} // End of getResultSet

	/**
	* Execute all querys
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	} // End of execute

	/**
	* Execute all querys
	* @param nBrowseMode result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			//Open connection and prepare statements to execute
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} // End of execute

	/**
	* Execute a querys with a new arguments
	* @param strMethod with identifier of method
	* @param vArgumentsParam are arguments to execute querys
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	} // End of execute

	/**
	* Execute all querys
	* @param strMethod with identifier of method
	* @param vArgumentsParam are arguments to execute querys
	* @param nBrowseMode result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			//Ensure that all PreparedStatements are closed
			closeStatements();
			//Sets new name method and new arguments
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//Prepare statements to execute
			prepare(nBrowseMode);
			//Execute querys and returning result
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} // End of execute

	/**
	 * Gets a results. Return Vector with resultsets of execute methods
	 */
	public Vector getResults()
	{
		return(vResultSet);
	} // End of getResults

	/**
	 * Close ResultSets and PreparedStatements that is opened
	 * @exception SQLException contain a error descripction
	 */
	public void closeStatements() throws SQLException
	{
		// Both statements are attempted even if the first fails, and each failure appends a line
		// to strError.
		boolean bError = false;
		//Restart errors motive
		strError = new String();

		//Try to close PreparedStatement 'psCheckIncidencia'
		try
		{
			//If is valid close is implicate closing ResultSet opened too
			if (psCheckIncidencia != null)
			{
				psCheckIncidencia.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCheckIncidencia = null;
		//Try to close PreparedStatement 'psListaIndisp'
		try
		{
			//If is valid close is implicate closing ResultSet opened too
			if (psListaIndisp != null)
			{
				psListaIndisp.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Set to null even when close threw, so a later call does not close it again.
		psListaIndisp = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk == false))
		{
			throw new SQLException(strError);
		}
    } // End of closeStatements

	/**
	 * Ensure that the Connection is open
	 * Prepare statements to invoked
	 *
	 * @exception GcqsQuerySystemException Ensure that number of querys and number of arguments block are equals
	 * @exception SQLException SQL error
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		//Check querys and argument blocks number
		if (vArguments.size() != 2)
		{
			// Code 6: exactly two blocks are required, one per query, each holding a single
			// ID_INGE_DETALLE.
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		//Open connections
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}

		//Prepare querys
		//query 1
		psCheckIncidencia = conndbcenope.prepareStatement( 	"SELECT A.ID_INGE_DETALLE,"
											+ "               A.IND_AGRUPACION,"
											+ "               A.COD_NODO_ASOCIADO AS COD_GRUPO,"
											+ "              TRUNC (A.POT_NOMINAL, 1) AS POT_NOMINAL, "
											+ "               B.ID_INGE_ESTADO  "
											+ "            FROM CENOPE_INGE_DETALLE A, "
											+ "            CENOPE_INGE_INCIDENCIAS  B "
											+ "         WHERE A.ID_INGE_DETALLE = ?"
											+ "         AND  "
											+ "              A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA",
											nBrowseMode,ResultSet.CONCUR_READ_ONLY );

		// Query 1 is an inner join, so an ID_INGE_DETALLE whose ID_INGE_INCIDENCIA has no row in
		// CENOPE_INGE_INCIDENCIAS returns no row at all.
		psCheckIncidencia.setMaxRows(0);

		//query 2
		psListaIndisp = conndbcenope.prepareStatement( "SELECT A.ID_INGE_INDISP,"
										+ "           A.COD_INDISP "
										+ "           FROM CENOPE_INGE_INDISP  A, "
										+ "         CENOPE_INGE_TRAMOS  B, "
										+ "         CENOPE_INGE_DETALLE  C "
										+ "          WHERE C.ID_INGE_DETALLE = ?"
										+ "       AND A.FEC_HOR_ENVIO_TS = (SELECT MAX(FEC_HOR_ENVIO_TS) "
										+ "                                  FROM CENOPE_INGE_INDISP  D "
										+ "                                  WHERE D.COD_INDISP = A.COD_INDISP) "
                                                                                + "          AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "
                                                                                + "           AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE", 
                                                                             nBrowseMode,ResultSet.CONCUR_READ_ONLY );
		// The correlated subquery in query 2 keeps only rows whose FEC_HOR_ENVIO_TS is the latest
		// across all rows with the same COD_INDISP. Two rows tied at that timestamp both come back
		// for one code.
		psListaIndisp.setMaxRows(0);
	} // End of prepare

	/**
	 * Open connections
	 *
	 * @return <I>Boolean</I> TRUE if success
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		//Restart error motive
		strError = new String();

		//Check if database connections were inyected
		if (bSetConnection == false)
		{
			try
			{
				//Open data base connection if not yet open
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_SEL_INDISP");
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	} // End of openConnections

	/**
	 * Close connections
	 *
	 * @return <I>Boolean</I> TRUE if success
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		//Restart error motive
		strError = new String();

		//Check if database connections were inyected
		if (bSetConnection == false)
		{
			try
			{
				//Free data base connection
				if (conndbcenope != null)
				{
					// Only pooled connections are returned here. An injected one is left to its
					// owner.
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_SEL_INDISP",conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return (bOk);
	} // End of closeConnections

	/**
	 * Run querys
	 *
	 * @return true if all querys have been executed
	 * @exception GcqsQuerySystemException invalid number of input arguments (Code 1), SQL error (Code -1) or generic error (Code -2)
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		//Code:
		try
		{
			Vector vResultSetAux = new Vector(2);
			// Each ID arrives as a String and goes through Double before setLong. So "42" and
			// "42.0" bind 42, and "42.9" binds 42 because the fraction is truncated. A non-numeric
			// string, a null or a non-String element ends as code -2.
			Vector vResultSetQuery;

			//query 1
			//get arguments for query number (i)
			Vector vQueryArgument = (Vector)vArguments.get(0);
			//if arguments does not match throw exception
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			//Add argument id_ingDetalle
			psCheckIncidencia.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			//Create a vector to implement resultset
			vResultSetQuery = new Vector(2);
			//Add name of of resultset
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_CHECK_INCIDENCIA");
			//create ResultSet's querys
			vResultSetQuery.add(1,psCheckIncidencia.executeQuery());
			//Add result query (i) VR
			vResultSetAux.add(0,vResultSetQuery);
			
			//query 2
			//get arguments for query number (i)
			Vector vQueryArgumentIndisp = (Vector)vArguments.get(1);
			//if arguments does not match throw exception
			if (vQueryArgumentIndisp.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			//Add argument id_ingDetalle
			psListaIndisp.setLong(1,new Double((String)vQueryArgumentIndisp.get(0)).longValue());


			//Create a vector to implement resultset
			Vector vResultSetQueryIndisp = new Vector(2);
			//Add name of of resultset
			vResultSetQueryIndisp.add(0,"CENOPE_QRY_INGE_LISTA_INDISP");
			//create ResultSet's querys
			vResultSetQueryIndisp.add(1,psListaIndisp.executeQuery());
			//Add result query (i) VR
			vResultSetAux.add(1,vResultSetQueryIndisp);

			// vResultSet is replaced only when both queries have run. If query 2 fails, the result
			// set of query 1 stays open on psCheckIncidencia until closeStatements.
			vResultSet = vResultSetAux;

			//All querys has been executed successful
			return (true);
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
			// Code -2 covers conversion and cast failures. SQL errors are code -1. Code 1 passes
			// through unchanged.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} //ent of executeQuerys

}//End of class
