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
 * Runs CENOPE_QRY_CONF_PERIODO for one period. The single argument block must hold exactly one
 * element, the period code as a String.
 */
public class CENOPE_MET_CONF_PERIODO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String	strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;



	public CENOPE_MET_CONF_PERIODO()
	{
	}



	/**
	 * initializes the parameters for the execution of the queries
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased once and bound as the first query parameter on every execution. A null
		// language throws here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}



	/**
	 * sets the connection to be used to execute the queries
	 */
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Returns any pool connection before the caller's connection replaces it. Afterwards
			// the pool is no longer used by this instance.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}



	/**
	 * returns a vector indicating the maximum number of rows to return by each sql sentence
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}



	/**
	 * returns the result set given the name of the sql sentence
	 * @throws NameNotFoundException
	 *
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_CONF_PERIODO"))
		{
			// Entry 0 holds the pair [query name, ResultSet]. vResultSet stays null until a query
			// has run.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}



	/**
	 * executes the queries using the parameters initialized
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}



	/**
	 * executes the queries using the parameters initialized
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	/**
	 * initializes and executes the queries
	 * @throws GcqsQuerySystemException
	 *
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}



	/**
	 * initializes and executes the queries
	 * @throws GcqsQuerySystemException
	 *
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement, and with it its ResultSet, and returns any pool
			// connection before preparing again.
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	/**
	 *	returns the vector containing the query results
	 */
	public Vector getResults()
	{
		return vResultSet;
	}



	/**
	 * closes the PreparedStatement and the connection used executing the queries
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(ps0!=null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next prepare always builds a new statement.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}



	/**
	 * validates the input's parameters and creates the PreparedStatement and the connection used to executing the queries
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		//validating arguments
		if(vArguments.size()!=1)
		{
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		//opening connections
		if(!openConnections())
		{
			throw new SQLException(strError);
		}

		// The (+) makes the block table the optional side of an Oracle outer join. A period with
		// no blocks still yields one row, with null block columns, and rows are ordered by block
		// start. TO_CHAR yields "DD/MM/YYYY hh24:mi :ss", and characters 11 to 16 are the space
		// after the date plus hh24:mi. So a time of 14:30:05 becomes " 14:30", with a leading
		// space and no seconds.
		String sQueryToken0 =
			"select "+
			"  CENOPE_CONF_BLOQUE_PERIODO.id_conf_bloque, "+
			"  CENOPE_CONF_PERIODO.COD_PERIODO, "+
			"  CENOPE_CONF_PERIODO.BLOQUES, "+
			"  CENOPE_CONF_PERIODO.DIVISOR, "+
			"  CENBDT_TRASLATE_TEXT(CENOPE_CONF_BLOQUE_PERIODO.DESCRIPCION, ?) AS DESCRIPCION, "+
			"  substr(TO_CHAR(CENOPE_CONF_BLOQUE_PERIODO.HORA_INICIO_TS, 'DD/MM/YYYY hh24:mi :ss' ),11,6) AS HORA_INICIO, "+
			"  substr(TO_CHAR(CENOPE_CONF_BLOQUE_PERIODO.HORA_FIN_TS, 'DD/MM/YYYY hh24:mi :ss' ),11,6) AS HORA_FIN "+
			"  from CENOPE_CONF_BLOQUE_PERIODO, CENOPE_CONF_PERIODO "+
			"  WHERE CENOPE_CONF_BLOQUE_PERIODO.COD_PERIODO(+) = CENOPE_CONF_PERIODO.COD_PERIODO "+
			"  AND CENOPE_CONF_PERIODO.COD_PERIODO = ? "+
			"  order by CENOPE_CONF_BLOQUE_PERIODO.HORA_INICIO_TS asc";

		// preparing queries
		ps0 =
			conndbcenope.prepareStatement(
				sQueryToken0,
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	
	/**
	 * Utility method do new replace for the text.
	 * 
	 * @param aInput Text
	 * @param aOldPattern Text to replace.
	 * @param aNewPattern Text replacer.
	 * @return Text replaced.
	 */
 	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
  		if (aOldPattern.equals("")) {
   			return aInput;
  		}
  		StringBuffer result = new StringBuffer();
  		//startIdx and idxOld delimit various chunks of aInput; these
  		//chunks always end where aOldPattern begins
  		int startIdx = 0;
  		int idxOld = 0;
  		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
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
	 * opens the connections that are used by the different queries
	 * @return true if no error occurred
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// creating connection for base dbcenope
				if(conndbcenope==null)
				{
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CONF_PERIODO");
				}
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}



	/**
	 * closes the connections that are used by the different queries
	 * @return true if no error occurred
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// releasing connection for base dbcenope
				if(conndbcenope!=null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_CONF_PERIODO",conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared so the next openConnections fetches a fresh pool connection. A
			// caller-supplied connection is never touched here.
			conndbcenope = null;
		}
		return bOk;
	}




	/**
	 * executes the sentences
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			// getting arguments for the query

			// getting argument for the query CENOPE_QRY_CONF_PERIODO
			vQueryArgument = (Vector)vArguments.get(0);
			// validating number of arguments
			if(vQueryArgument.size()!=1)
			{
				// Exactly one value is required, the period code bound to the second placeholder.
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			// initializing query arguments

			ps0.setString(1,strLanguageUser);
			// Bind order follows the placeholders: language first, period code second. The code is
			// parsed as a Double and truncated, so "7" and "7.9" both bind 7. A non-numeric string
			// or a non-String element ends as error -2.
			ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());

			// Each result entry is a two-element vector of query name and ResultSet, the layout
			// getResultSet reads back.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_CONF_PERIODO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// returning the result sets vector
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
