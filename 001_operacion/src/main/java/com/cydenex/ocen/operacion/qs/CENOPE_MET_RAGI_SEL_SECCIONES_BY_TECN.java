/*
 * Runs one query that returns the distinct sections linked to a technology code, with a
 * description and an order number looked up for the user's language, and exposes its ResultSet
 * through IExecutorMethod. The call order, connection ownership and name/ResultSet result layout
 * work as in the measurements executor. Here the SQL keeps a real ? marker: prepare creates the
 * statement and executeQuerys binds the only argument before running it.
 */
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

public class CENOPE_MET_RAGI_SEL_SECCIONES_BY_TECN implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; after that the pool is bypassed and the caller keeps ownership of the
	 * connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_RAGI_SEL_SECCIONES_BY_TECN()
	{
	}

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		// Uppercased with doubled quotes because the value is placed inside the 'LAN_i18N'
		// literals.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Returns any pooled connection before switching to the supplied one; null is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Requires a completed execute; only the exact name is accepted, and any other raises code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_RAGI_SEL_SECCIONES_BY_TECN"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the old statement, its ResultSet and any pooled connection,
			// and prepare borrows again.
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * ps0 is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError +=  "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message is saved and put in front.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Only one argument block is allowed; its content is checked later in executeQuerys.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// The relation table and the view are joined on COD_SECCION, and DISTINCT drops repeated
		// rows. CENBDT_TRASLATE_VIEWID is called with the language code for the DES and ORDEN
		// values.
		String sQueryToken0 = "SELECT DISTINCT   B.COD_SECCION AS COD_SECCION,   (CENBDT_TRASLATE_VIEWID('O22', 'DES', B.COD_SECCION, 'LAN_i18N')) AS DES_SECCION,   (CENBDT_TRASLATE_VIEWID('O22', 'ORDEN', B.COD_SECCION, 'LAN_i18N')) AS NUM_ORDEN   FROM CENOPE_PADI_REL_TECN_SECCION B, CENBDT_V_OPE_RAGI_SECCIONES A   WHERE B.COD_TECNOLOGIA = ? AND   A.COD_SECCION = B.COD_SECCION";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		ps0 =  conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 *	Substitutes internationalized components by language related values.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern returns the input unchanged, which avoids an endless match at the same
		// index.
		if ( aOldPattern.equals("") )
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		try
		{
			// An already held connection is reused instead of borrowing another.
			if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RAGI_SEL_SECCIONES_BY_TECN");
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// Only a pooled connection is returned here, and it is cleared afterwards even if
				// returning fails.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_RAGI_SEL_SECCIONES_BY_TECN",conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one String, the technology code, bound to the single ?;
			// a non-String value raises ClassCastException, reported as code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps0.setString(1,(String)vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RAGI_SEL_SECCIONES_BY_TECN");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so the argument-count error keeps code 1 instead of becoming -2.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
} // end CENOPE_MET_RAGI_SEL_SECCIONES_BY_TECN;
