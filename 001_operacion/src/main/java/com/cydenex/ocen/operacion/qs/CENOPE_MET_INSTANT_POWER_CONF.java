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
 * Query executor for the single query CENOPE_QRY_INSTANT_POWER_CONF. Callers run execute, read the
 * result set, then call closeStatements to close the statement and return a pooled connection.
 */
public class CENOPE_MET_INSTANT_POWER_CONF implements IExecutorMethod
{
	private String strError=null;

	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;

	private String strLanguageUser=null;

	private PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;


	public CENOPE_MET_INSTANT_POWER_CONF()
	{
	}



	/*	Initializing the QS.
		@param		strMethodName		Method Name
		@param		vArgumentValues		Arguments to execute the querys
		@param		lUserId				User Id
		@param		strUserName			User Name
		@param		lProfileId			Profile Id
		@param		strLanguage			Language Id
		@param		strCountry			Country Id
	*/
	public void init(String strMethodName, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// strLanguage must not be null, since it is upper-cased below.
		this.strMethodName=strMethodName;

		// pasa a UpperCase
		this.strLanguageUser=strLanguage.toUpperCase();

		vArguments=vArgumentValues;
	}

	/*	This method assigns the connection for the QS;
		a connection set here is not returned to the pool by the QS.
		@param		conn		Connection
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. A pooled connection is returned before the flag is set;
		// afterwards the pool leaves this connection alone.
		if (conn!=null)
		{
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	/**	Get the maximum number of rows to return per query (0 = no limit)
		@return	Vector
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/*	Gets a Result Set by query name
		@param		strQueryName	Name of query to get result set
		@return		ResultSet
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_INSTANT_POWER_CONF"))
		{
			Vector vRow=(Vector)vResultSet.get(0);
			return (ResultSet)vRow.get(1);
		}
		else throw new NameNotFoundException(13,strQueryName);
	}

	/*	Executing a QS method, the arguments are get in the method <code>init(...)</code>
		@return boolean
		@see init
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nTypeResultSet) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nTypeResultSet);
			// Despues del metodo executeQuerys se debe llamar al CloseStatements desde fuera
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

	/*	Executing a QS method
		@param		strMethodName			The method of the QS
		@param		vArgumentValues			Arguments to execute the querys
		@return boolean

		The previous statements are closed and the prepare is done before the execution.
	*/
	public boolean execute(String strMethodName,Vector vArgumentValues) throws GcqsQuerySystemException
	{
		return execute(strMethodName,vArgumentValues,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethodName,Vector vArgumentValues,int nTypeResultSet) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and pooled connection before prepare opens a new
			// one.
			closeStatements();
			this.strMethodName=strMethodName;
			this.vArguments=vArgumentValues;
			prepare(nTypeResultSet);

			// Despues del metodo executeQuerys se debe llamar al CloseStatements desde fuera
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

	/*	Gets all result set
		@return Vector

		Protocol
			For index =>
				0 => Query Name
				1 => Query ResultSet
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/*	Be careful with this method because it also closes the connections!
		@throws	SQLException
	*/
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bExcp=false;
		try
		{
			if (ps!=null)
				ps.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bExcp=true;
		}
		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bExcp || !bConnOk)
			throw new SQLException(strError);
	}



	private void prepare(int nTypeResultSet) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block; anything else is error 6.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// One placeholder, the element id. LAN_i18N sits inside the literal passed to
		// CENBDT_TRASLATE_TEXT.
		String sQuery="SELECT CONF.POT_EFICIENTE, "
			       + "   CENBDT_TRASLATE_TEXT (RESTO.DES_CARACTERISTICA, 'LAN_i18N') AS DES_CARACTERISTICA, "
				   + "   CONF.POT_EFECTIVA, "
				   + "   MEDIDAS.DES_MEDIDA, "
				   + "   CONF.OPTIMIST_LOCK, "
				   + "   CONF.ID_INSTANT_POWER_CONF "
				   + "   FROM CENOPE_INSTANT_POWER_CONF CONF, "
				   + "   CENBDM_MEDIDAS MEDIDAS, "
				   + "   CENBDE_TIPO_RESTO RESTO "
				   + "   WHERE CONF.POT_EFECTIVA = MEDIDAS.COD_MEDIDA "
				   + "   AND CONF.POT_EFICIENTE = RESTO.ID_TIPO_RESTO "
				   + "   AND ID_SECUENCIAL_ELEMENTOS = ?";

		// the language code goes inside an SQL string literal, so quotes are doubled
		String strLanguageSql=(strLanguageUser==null) ? null : strLanguageUser.replace("'","''");
		// Language "es" turns 'LAN_i18N' into 'ES'.
		sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageSql);

		ps=conndbcenope.prepareStatement(sQuery,nTypeResultSet,ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}


	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match without moving startIdx and loop forever.
		if (aOldPattern.equals("")) {
		      return aInput;
		}

		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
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

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INSTANT_POWER_CONF");
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INSTANT_POWER_CONF",conndbcenope);
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next open asks the pool again.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);

			// Query => 1
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// The block holds one string, the element id.
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			// Parsed as a double and truncated, so "7.5" binds 7; text that is not a number, or
			// null, ends as error -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INSTANT_POWER_CONF");
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			// Set only after the query ran, so a failure keeps the previous results.
			vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Caught before the generic handler so error 1 keeps its code.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
