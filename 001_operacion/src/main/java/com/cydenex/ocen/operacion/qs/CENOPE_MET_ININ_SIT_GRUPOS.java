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
 * Query executor for the single query CENOPE_QRY_ININ_SIT_GRUPOS. Callers run execute, read the
 * result set, then call closeStatements, which closes the statement and returns a pooled
 * connection.
 */
public class CENOPE_MET_ININ_SIT_GRUPOS implements IExecutorMethod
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


	public CENOPE_MET_ININ_SIT_GRUPOS()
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
		// strLanguage must not be null, since it is upper-cased below; that value later replaces
		// LAN_i18N in the query.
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
		// A null connection is ignored. A held pooled connection is returned first, while
		// bSetConnection is still false; once the flag is set, the pool never takes or frees this
		// connection.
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
		// One entry per query; 0 agrees with the setMaxRows(0) in prepare.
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
		// Valid only after a successful execute, because vResultSet is null until then; index 1 of
		// the row holds the ResultSet.
		if (strQueryName.equals("CENOPE_QRY_ININ_SIT_GRUPOS"))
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
			// Closing first releases the previous statement and pooled connection, so prepare
			// opens a new one.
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
		// Cleared even when close failed, so no later call reuses this statement.
		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bExcp || !bConnOk)
			throw new SQLException(strError);
	}



	private void prepare(int nTypeResultSet) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, one per query; anything else is error 6.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Fifteen placeholders, bound in executeQuerys. Rows are the group elements for one
		// element: itself if it is a group, the groups under it if it is a station, its group
		// ancestor if one exists, otherwise the groups under its station ancestor. IND_GRUPO_OBL
		// is 1 for a group element, 0 when no group is above it, otherwise 1. IND_CHECK_GRUPO
		// falls back to 0 when the incident has no row.
		String sQuery="SELECT ELEM.ID_SECUENCIAL_ELEMENTOS, "
			       + "   ELEM.NOM_FUNCIONAL, "
				   + "   DECODE((SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ), "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'), 1, "
				   + "   DECODE((SELECT COUNT(*) FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), 0, 0, 1)) AS IND_GRUPO_OBL, "
				   + "   NVL((SELECT IND_CHECK FROM CENOPE_ININ_SIT_GRUPOS WHERE ID_ININ_INCIDENCIA = ? "
				   + "   AND ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS), 0) AS IND_CHECK_GRUPO, "
						   + "   (SELECT COD_SIT_GRUPO FROM CENOPE_ININ_SIT_GRUPOS WHERE ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS "
						   + "   AND ID_ININ_INCIDENCIA = ? ) AS COD_SIT_GRUPO, "
								   + "   CENBDT_TRASLATE_VIEWID('OE8', 'DES', (SELECT COD_SIT_GRUPO FROM CENOPE_ININ_SIT_GRUPOS "
								   + "   WHERE ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS AND ID_ININ_INCIDENCIA = ? ), 'LAN_i18N') AS DES_SIT_GRUPO, "
										   + "   (SELECT OPTIMIST_LOCK FROM CENOPE_ININ_SIT_GRUPOS WHERE ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS "
										   + "   AND ID_ININ_INCIDENCIA = ? ) AS OPTIMIST_LOCK"
							   + "   FROM CENBDE_ELEMENTOS ELEM"
				   + "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E "
				   + "   WHERE (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   AND E.ID_SECUENCIAL_ELEMENTOS = ? "
				   + "   UNION "
				   + "   SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E "
				   + "   WHERE (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				   + "   AND E.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
				   + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) "
				   + "   UNION "
				   + "   SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E "
				   + "   WHERE EXISTS (SELECT * FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
				   + "   AND E.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
				   + "   UNION "
				   + "   SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E"
				   + "   WHERE (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) <> "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				   + "   AND NOT EXISTS (SELECT * FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = "
				   + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
				   + "   AND E.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
				   + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') "
				   + "   START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
								   + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
								   + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
						   + "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))";

		// the language code goes inside an SQL string literal, so quotes are doubled
		String strLanguageSql=(strLanguageUser==null) ? null : strLanguageUser.replace("'","''");
		// Plain text replacement: language "es" becomes ES, so 'LAN_i18N' turns into 'ES'.
		sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageSql);

		ps=conndbcenope.prepareStatement(sQuery,nTypeResultSet,ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit.
		ps.setMaxRows(0);
	}


	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern matches at every index without moving startIdx, so the loop would never
		// end.
		if (aOldPattern.equals("")) {
		      return aInput;
		}

		// A null aNewPattern is appended by StringBuffer as the text null.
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
		// With an external connection the pool is never used; otherwise a connection is taken only
		// when none is held.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_ININ_SIT_GRUPOS");
			}
			catch(Exception excp)
			{
				// The message reaches the caller through strError, which prepare throws as an
				// SQLException.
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
					refPool.freeConnection("dbcenope","CENOPE_MET_ININ_SIT_GRUPOS",conndbcenope);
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
			// Index 0 is the incident id and index 1 the element id, both as strings.
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Order follows the placeholders: 1, 2 and 7 to 15 take the element id, 3 to 6 the
			// incident id. Each string is parsed as a double and truncated, so "42.9" binds 42;
			// text that is not a number, or null, ends as error -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(5, new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(6, new Double((String)vQueryArgument.get(0)).longValue());
			ps.setLong(7, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(8, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(9, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(10, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(11, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(12, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(13, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(14, new Double((String)vQueryArgument.get(1)).longValue());
			ps.setLong(15, new Double((String)vQueryArgument.get(1)).longValue());

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_ININ_SIT_GRUPOS");
			// The ResultSet stays open until closeStatements closes its statement.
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
			// Caught before the generic handler so error 1 keeps its code instead of becoming -2.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
