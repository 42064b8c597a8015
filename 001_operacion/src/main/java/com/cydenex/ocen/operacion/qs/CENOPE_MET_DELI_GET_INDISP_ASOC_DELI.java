/*
 * Runs one parameterised query that lists the unavailability records linked to a given
 * id_deli_descargos, and returns the open ResultSet under the name
 * CENOPE_QRY_DELI_GET_INDISP_ASOC_DELI. Callers supply arguments through init or the two-argument
 * execute, then call execute, then read the cursor with getResultSet or getResults. Each execute
 * closes the previous statement and releases any pooled connection, then opens a connection,
 * prepares the statement, binds the value and runs it. The connection comes from the "dbcenope"
 * pool unless setConnection supplied one, and in that case this class never frees it.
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

public class CENOPE_MET_DELI_GET_INDISP_ASOC_DELI implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any connection already taken from the pool before adopting the caller's. From then on
	 * bSetConnection stays true, so openConnections and closeConnections skip the pool and the
	 * caller stays responsible for closing the connection. A null argument is ignored.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gives one limit per query, and this class has one query; 0 matches the setMaxRows(0) in
	 * prepare, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Works only after a successful execute, because vResultSet is null until then and the lookup
	 * throws NullPointerException. Any other query name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DELI_GET_INDISP_ASOC_DELI"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// JDBC closes a statement's ResultSet along with the statement, so the cursor from the
			// previous run becomes unusable here; callers must finish reading it before executing
			// again.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The new method name and arguments are stored only after the old statement closes, so
			// a failed close leaves the previous ones in place.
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

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try { if (ps0 != null) ps0.close(); } catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;

		// closeConnections resets strError, so the statement's error text is saved first and
		// prefixed back afterwards, giving one message that covers both failures.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The outer Vector holds one argument block per query, and this class has exactly one
		// query. Any other count is rejected with code 6 before a connection is opened.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The WHERE clause keeps every unavailability linked to the given descargo id. DESCARGO,
		// id_deli_descargos and OPTIMIST_LOCK come from that unavailability's link with the
		// earliest create_date, with rownum=1 picking a single row on a tie, so they can name a
		// different descargo than the one searched for. OT and ID_PARADA are separate minimums and
		// can come from different CENOPE_INDISP_OT rows.
		ps0 = conndbcenope.prepareStatement("SELECT indisp.ID_INDISP, indisp.COD_INDISP, " + 
         "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = indisp.ID_NODO_INSTAL) AS DES_INSTAL, " + 
         "   indisp.ID_NODO_INSTAL AS COD_INSTAL, " + 
         "   INDISP.TIPO_INSTALACION AS TIPO_INSTAL, " + 
         "  CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(indisp.TIPO_INSTALACION, indisp.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') AS DES_TIPO_INST, " + 
         "   indisp.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI, " + 
         "   indisp.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN, " + 
         "   DECODE(INDISP.INDICATIVO_IAE, 1, 'SI', 'NO') AS IAE, " + 
         "   indisp.COD_TIPO, " + 
         "   CENBDT_TRASLATE_VIEWID('O2E', 'DES', INDISP.COD_TIPO, 'LAN_i18N') AS TIPO, " + 
         "   INDISP.COD_SUBTIPO, " + 
         "   CENBDT_TRASLATE_VIEWID('O2F', 'DES', INDISP.COD_SUBTIPO, 'LAN_i18N') AS SUBTIPO, " + 
         "   INDISP.COD_CAUSA, " + 
         "   CENBDT_TRASLATE_VIEWID('O2H', 'DES', INDISP.COD_CAUSA, 'LAN_i18N') AS DES_CAUSA, " + 
         "   indisp.ENERGIA_PERDIDA, " + 
         "   (SELECT min(NUM_OT) FROM CENOPE_INDISP_OT WHERE ID_INDISP = indisp.ID_INDISP) AS OT, " + 
         "   (SELECT min(ID_PARADA) FROM CENOPE_INDISP_OT WHERE ID_INDISP = indisp.ID_INDISP) AS ID_PARADA, " + 
         "  (select dd.cod_deli from cenope_deli_descargos dd,cenope_indisp_deli id where rownum=1 and " + 
         "   dd.id_deli_descargos=id.id_deli_descargos and id.id_indisp = INDISP.id_indisp " + 
         "   and id.create_date = " + 
         "(select min(id2.create_date) from cenope_indisp_deli id2 where id2.id_indisp = INDISP.id_indisp)) as DESCARGO, " + 
         "  (select id.id_deli_descargos from cenope_indisp_deli id where rownum=1 and id.id_indisp = INDISP.id_indisp " + 
         "   and id.create_date = " + 
         "(select min(id2.create_date) from cenope_indisp_deli id2 where id2.id_indisp = INDISP.id_indisp)) as id_deli_descargos, " + 
         "  (select id.optimist_lock from cenope_indisp_deli id where rownum=1 and id.id_indisp = INDISP.id_indisp " + 
         "   and id.create_date = " + 
         "(select min(id2.create_date) from cenope_indisp_deli id2 where id2.id_indisp = INDISP.id_indisp)) as OPTIMIST_LOCK, " + 
         "   TO_CHAR(indisp.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REF, " + 
         "  TO_CHAR(indisp.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REF, " + 
         "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(indisp.FEC_HOR_FIN_REAL_TS, indisp.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_LOCAL, " + 
         "  TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( indisp.FEC_HOR_INI_REAL_TS, indisp.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_LOCAL " + 
         "   FROM " + 
         "   CENOPE_INDISP_INDISP indisp " + 
         "   WHERE indisp.ID_INDISP in( " + 
         "   \t select deli_indisp.ID_INDISP " + 
         "  \t FROM CENOPE_INDISP_DELI DELI_INDISP " + 
         "  \t where deli_indisp.id_deli_descargos = ? )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// The pool is asked only when no connection is held, so opening twice without a
				// close reuses the same connection.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DELI_GET_INDISP_ASOC_DELI");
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

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DELI_GET_INDISP_ASOC_DELI",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeing failed, so the next open asks the pool for a
			// new connection.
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
			// The single block must hold exactly one value, the descargo id; any other count
			// raises code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// The value arrives as a String, is parsed as a Double and then truncated: "42" and
			// "42.0" both bind 42, and "42.9" also binds 42. A non-numeric string throws
			// NumberFormatException, which the last catch reports with code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
			// Results take the form of a Vector of [query name, ResultSet] pairs, and getResultSet
			// reads element 1 of the first pair.
			vResultSetQuery.add(0,"CENOPE_QRY_DELI_GET_INDISP_ASOC_DELI");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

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
