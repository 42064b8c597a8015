package com.cydenex.ocen.shp.qs;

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
 * Query system method that builds the fixed-width interface lines of a client's loads
 * from the dbcenshp pool.
 */
public class CENSHP_INTERFACE_CENCOR implements IExecutorMethod
{

	/**
	 * Error messages collected while closing statements or handling connections.
	 */
	private String strError = null;

	/**
	 * Name of the executed method.
	 */
	private String strMethodName = null;

	/**
	 * Vector which contains method arguments.
	 */
	private Vector vArguments = null;

	/**
	 * Vector which contains result set information.
	 */
	private Vector vResultSet = null;

	/**
	 * Determines if a Connection object has been set by the caller.
	 */
	private boolean bSetConnection = false;

	/**
	 * JDBC statement ps0.
	 */
	private PreparedStatement ps0 = null;

	/**
	 * Connection pool manager.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * JDBC connection attribute.
	 */
	private Connection conndbcenshp = null;


	public void init(	String strMethod, 
						Vector vArgumentValues, 
						long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	/**
	 * Once a caller connection is set, pool handling is skipped for the life of this object and
	 * closing statements leaves that connection open.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Obtain the maximum number of records that the method can retrieve.
	 * 
	 * @return Vector containing the maximum number of records that the method can retrieve.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Return a jdbc resultset object.
	 *
	 * @param  strQueryName  Name which identifies the query that is returning the resultset.
	 *
	 * @return A jdbc resultset object.
	 * 
	 * @throws isf.domain.gcqs.NameNotFoundException  It is thrown when the name doesn't correspond with a query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; any other name fails with code 13.
		if (strQueryName.equals("CENSHP_INTERFACE_CENCOR"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	}


	/**
	 * Executes method logic.
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Executes method logic.
	 * 
	 * @param nBrowseMode  Scroll mode of the resultset (ResultSet.TYPE_SCROLL_SENSITIVE/ResultSet.TYPE_FORWARD_ONLY).
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		
		try
		{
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
	}


	/**
	 * Executes method logic.
	 * 
	 * @param strMethod    Name of the method to be executed.
	 * @param vArgumentsParam  Arguments of the method to be executed.
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Executes method logic.
	 * 
	 * @param strMethod    Name of the method to be executed.
	 * @param vArgumentsParam  Arguments of the method to be executed.
	 * @param nBrowseMode  Scroll mode of the resultset (ResultSet.TYPE_SCROLL_SENSITIVE/ResultSet.TYPE_FORWARD_ONLY).
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		
		try
		{
			// Closes the previous statement, and with it its result set, and releases a pooled
			// connection before preparing again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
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
	}


	/**
	 * Obtain the results of the execution.
	 * 
	 * @return Vector with the results of the execution. Each vector element has a vector with:
	 * <ul><li>position 0: 	query name</li>
	 *     <li>position 1: 	jdbc resultset object</li></ul>
	 */
	public Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Close JDBC statements.
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
	
		try {
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}


	/**
	 * Check the argument blocks, obtain a JDBC connection and prepare the statement. 
	 * 
	 * @throws SQLException, GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// Exactly one argument block, for the single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		if (!openConnections()) throw new SQLException(strError);
	
		// Each row is one fixed-width line of 100 characters: two 14-character timestamps
		// (YYYYMMDDHH24MISS), then 8 + 16 + 16 + 16 + 16 characters of numbers. RPAD pads short
		// values with spaces and cuts long ones, so columns never shift. NVL prints a missing
		// value as 0. HHV and energy are scaled by final over initial reference coefficients, from
		// cod_unidad 11 and 7. CFINAL has no GROUP BY, so it always gives one row; if no reference
		// row matches the first parameter its sums are NULL and the scaled columns print 0. A zero
		// initial sum makes Oracle fail the whole query with a division error. Loads whose
		// condiciones_ref has no CINICIAL row are left out. TO_DATE with yyyymmdd gives midnight,
		// so the end day counts only up to 00:00:00.
		ps0 = conndbcenshp.prepareStatement("select TO_CHAR ( PRO.FECHA_MEDICIONES , 'YYYYMMDDHH24MISS' ) ||"+
   "    \t\t TO_CHAR ( PRO2.FECHA_MEDICIONES , 'YYYYMMDDHH24MISS' ) ||"+
   "    \t\t RPAD ( TRIM ( REPLACE ( TO_CHAR ( NVL ( PROP_CARGA.PORCENTAJE , 0 ) ) , ',' , '.' ) ) , 8 , ' ' ) ||"+
  "   \t\t RPAD ( TRIM ( REPLACE ( TO_CHAR ( NVL ( CAR.LNG_DENSIDAD , 0 ) ) , ',' , '.' ) ) , 16 , ' ' ) ||"+
  "   \t\t RPAD ( TRIM ( REPLACE ( TO_CHAR ( NVL ( ( CAR.LNG_HHV * cfinal_hhv ) /cinicial_hhv , 0 ) ) , ',' , '.' ) ) , 16 , ' ' ) ||"+
  "   \t\t RPAD ( TRIM ( REPLACE ( TO_CHAR ( NVL ( CAR.VOLUMEN , 0 ) ) , ',' , '.' ) ) , 16 , ' ' ) ||"+
  "   \t\t RPAD ( TRIM ( REPLACE ( TO_CHAR ( NVL ( ( CAR.ENERGIA* cfinal_ene ) /cinicial_ene , 0 ) ) , ',' , '.' ) ) , 16 , ' ' )"+
  "   from CENSHP_CARGA CAR ,"+
   "    CENSHP_CARGA CAR2 ,"+
   "    \t CENSHP_PROCESO_CARGA PRO ,"+
   "   \t CENSHP_PROCESO_CARGA PRO2 ,"+
  "   \t CENSHP_PROPIETARIO_CARGA PROP_CARGA ,"+
   "   \t ( select sum ( decode ( cod_unidad , 7 , coeficiente , 0 ) ) CFINAL_ENE ,"+
    "   \t\t\t\t sum ( decode ( cod_unidad , 11 , coeficiente , 0 ) ) CFINAL_HHV"+
   "   \t\tfrom CENSHP_COND_REFERENCIA"+
   "   \t\twhere cond_final = ?"+
   "   \t\t and cod_unidad in ( 7 , 11 )"+
   "    ) CFINAL ,"+
  "   \t ( select sum ( decode ( cod_unidad , 7 , coeficiente , 0 ) ) CINICIAL_ENE ,"+
  "   \t\t\t\t sum ( decode ( cod_unidad , 11 , coeficiente , 0 ) ) CINICIAL_HHV ,"+
   "   \t\t\t\t cond_final"+
  "   \t\tfrom CENSHP_COND_REFERENCIA"+
  "   \t\twhere cod_unidad in ( 7 , 11 )"+
  "   \t\tgroup by cond_final"+
   "   \t ) CINICIAL"+
   "   where CAR.COD_CARGA = PRO.COD_CARGA"+
   "   AND CAR.COD_CARGA = CAR2.COD_CARGA"+
   "   AND CAR2.COD_CARGA = PRO2.COD_CARGA"+
   "   AND PRO.F_AD = 'A'"+
   "   AND PRO2.F_AD = 'D'"+
   "   AND PRO2.FECHA_MEDICIONES >= TO_DATE ( ? , 'yyyymmdd' )"+
   "   AND PRO.FECHA_MEDICIONES <= TO_DATE ( ? , 'yyyymmdd' )"+
   "   AND PROP_CARGA.id_cliente=TO_NUMBER ( ? )"+
   "   AND CAR.ESTADO=13"+
   "   AND CAR.COD_CARGA = PROP_CARGA.COD_CARGA"+
   "   and cinicial.cond_final = car.condiciones_ref"+
   "   ORDER BY PRO2.FECHA_MEDICIONES ASC",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit.
		ps0.setMaxRows(0);
	}


	/**
	 * Obtain JDBC connections.
	 * 
	 * @return Boolean flag which determines if the connections have been obtained successfully.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
	
			try
			{
				if (conndbcenshp == null) 
				{
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_INTERFACE_CENCOR");
				}
	
			}
			catch (Exception excp)
			{
				strError +="Msg=" +excp.getMessage() +"\r\n";
				bOk=false;
			}
	
		}

		return bOk;
	}


	/**
	 * Close JDBC connections.
	 * 
	 * @return Boolean flag which determines if the connections have been closed successfully.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
	
		if (!bSetConnection)
		{

			try
			{
				if (conndbcenshp != null) {
					refPool.freeConnection("dbcenshp","CENSHP_INTERFACE_CENCOR",conndbcenshp);
		}
			}
			catch (Exception excp)
			{
				strError +="Msg=" +excp.getMessage() +"\r\n";
				bOk= false;
			}
	
			conndbcenshp = null;
	
		}

		return bOk;
	}


	/**
	 * Execute queries defined in the method.
	 * @throws isf.util.GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{

		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
	
			vQueryArgument = (Vector) vArguments.get(0);
	
			// Four strings are needed: final reference condition, start and end dates as yyyymmdd,
			// and the client id as digits for TO_NUMBER.
			if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
	
			 // Binding follows the order of the placeholders in the SQL text, where the CFINAL
			 // parameter comes before the date and client filters; reordering the SQL means
			 // reordering these calls.
			 ps0.setString(1, (String) vQueryArgument.get(0));
			 ps0.setString(2, (String) vQueryArgument.get(1));
			 ps0.setString(3, (String) vQueryArgument.get(2));
			 ps0.setString(4, (String) vQueryArgument.get(3));						
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_INTERFACE_CENCOR");
			// The query runs before vResultSet is replaced, so a failed query keeps the previous
			// results.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;


		}
		catch (SQLException sqlex)
		{
			// A non-String element fails with a ClassCastException and maps to -2; SQL errors map
			// to -1.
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

		return true;
	}


}
