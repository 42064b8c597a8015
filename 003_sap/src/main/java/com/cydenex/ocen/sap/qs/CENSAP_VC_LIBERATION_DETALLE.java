/*
 * Runs two SQL queries for one liberation: a detail row joined with its node, document, document
 * type and beneficiary type, and the list of its periods. The argument vector carries two blocks,
 * one per query, each holding the liberation id. execute closes earlier statements, prepares both
 * statements on one connection taken from the pool or given by setConnection, binds the ids and
 * stores two [name, ResultSet] pairs in vResultSet in query order. getResultSet picks a pair by
 * query name, and both result sets stay readable until closeStatements closes the statements and
 * returns a pooled connection.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_LIBERATION_DETALLE implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; while true the pool is neither asked for the connection nor given it
	 * back.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement detailStatement = null;
	private PreparedStatement periodStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Frees a pooled connection before an outside one replaces it, since closeConnections
			// skips the pool once the flag is set.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() 
	{
		// Two entries in query order, each 0 for no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Names map to positions 0 and 1 of vResultSet, the order in which executeQuerys adds
		// them; any other name gives NameNotFoundException with code 13.
		if(strQueryName.equals("CENSAP_VC_LIBERATION_DETALLE"))
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		else if(strQueryName.equals("CENSAP_VC_LIBERATION_PERIOD"))
			return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Both execute paths start by closing the two statements and freeing a pooled
			// connection, so prepare can create new statements without the old ones staying open.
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
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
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
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;	

		try
		{
			if(detailStatement != null)
				detailStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
							", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		detailStatement = null;

		// Kept in its own try so a failure closing the detail statement does not stop the period
		// statement from being closed.
		try
		{
			if(periodStatement != null)
				periodStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
							", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		periodStatement = null;

		// Saved because closeConnections empties strError before writing its own messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	//private methods
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block per query, so exactly two blocks, else code 6.
		if(vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if(!openConnections())
			throw new SQLException(strError);

		// Inner joins: a liberation with no document, or whose document type or beneficiary type
		// has no entry in the lookup views, returns no detail row even though the liberation
		// exists.
		detailStatement = conndbcensap.prepareStatement("SELECT LIB.ID_NODE,   " +
												"\t ELEM.NOM_FUNCIONAL,   " +
												"\t LIB.INITIAL_DATE,   " +
												"\t LIB.END_DATE,   " +
												"\t LIB.LIB_EXTRACTION,   " +
												"\t LIB.TYPE_LIBERATION,   " +
												"\t LIB.SITUATION,   " +
												"\t LIB.NOTE,   " +
												"\t LIB.OBLIGATORY,   " +
												"\t LIB.INDEMNIFICATION,   " +
												"\t LIB.BENEFICIARY,   " +
												"\t LIB.TYPE_BENEFICIARY,   " +
												"\t TBEN.VISTA,   " +
												"\t LIB.COEFFICIENT_ENERGETIC,   " +
												"\t LIB.COEFFICIENT_NOTE,   " +
												"\t LIB.MEASURE_UNIT,   " +
												"\t LIB.ID_DOCUMENT,   " +
												"\t LIB.ID_LIBERATION,   " +
												"\t LIB.OPTIMIST_LOCK,   " +
												"\t DOC.EMISSION_DATE,   " +
												"\t DOC.TYPE_DOCUMENT,   " +
												"\t DOC.NUM_DOCUMENT,   " +
												"\t TDOC.DESCRIPCION AS TDOC,    " +
												"\t LIB.LIBERATION_POINT,   " +
												"\t ELEM.ID_SECUENCIAL_INVENTARIO    " +
												"FROM CENSAP_VC_LIBERATION LIB,    " +
												"\t CENBDE_ELEMENTOS ELEM,   " +
												"\t CENSAP_VC_DOCUMENT DOC,   " +
												"\t CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC,   " +
												"\t CENBDT_V_SAP_VC_TBENEFICIARY TBEN \t\t\t\t\t\t    " +
												"WHERE LIB.ID_LIBERATION = ?    " +
												"AND ELEM.ID_SECUENCIAL_ELEMENTOS = LIB.ID_NODE    " +
												"AND DOC.ID_DOCUMENT = LIB.ID_DOCUMENT    " +
												"AND TDOC.CODIGO = DOC.TYPE_DOCUMENT    " +
												"AND TBEN.CODIGO = LIB.TYPE_BENEFICIARY",
												nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit.
		detailStatement.setMaxRows(0);

		// Same connection and browse mode as the detail statement; both result sets are open
		// together after execute.
		periodStatement = conndbcensap.prepareStatement("SELECT\tINITIAL_DATE,   " +
												"\tEND_DATE,   " +
												"\tVOLUME,   " +
												"\tID_PERIOD,   " +
												"\tOPTIMIST_LOCK   " +
												"FROM CENSAP_VC_LIBERATION_PERIOD   " +
												"WHERE ID_LIBERATION= ?",
												nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		periodStatement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_LIBERATION_DETALLE");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VC_LIBERATION_DETALLE", conndbcensap);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}		
			// Nulled even when freeing failed, so openConnections takes a new one next time.
			conndbcensap=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);

			//Query[0] "CENSAP_VC_LIBERATION_DETALLE"
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Each block holds just the liberation id; the blocks are checked separately, so the
			// period block is checked only after the detail query has already run.
			if(vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments") ;

			// The id string is parsed as a double and truncated, so "42.0" binds 42; text that is
			// not a number ends in the final catch with code -2.
			detailStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_VC_LIBERATION_DETALLE");
			vResultSetQuery.add(1,detailStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			//Query[1] "CENSAP_VC_LIBERATION_PERIOD"
			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			if(vQueryArgument1.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments") ;

			periodStatement.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENSAP_VC_LIBERATION_PERIOD");
			vResultSetQuery1.add(1,periodStatement.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			// Stored only after both queries ran; if the period query fails, the detail result set
			// is not kept in vResultSet.
			vResultSet=vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}		
	}
}
