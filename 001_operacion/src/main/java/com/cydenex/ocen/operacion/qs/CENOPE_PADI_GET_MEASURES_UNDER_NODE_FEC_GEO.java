/*
 * Runs one fixed SQL query that lists measure codes, periods and validity dates taken from five
 * configuration tables (ARRA_GEO, HORAFUNC, CURV_CAR, BAL_ENER and VAPOR) for elements in the
 * hierarchy below a given start element. Arguments come from init or the two-argument execute.
 * Every execute first closes the previous statement and connection, prepare then opens a pooled
 * connection unless setConnection injected one and builds the statement, and executeQuerys binds
 * the start element and runs the query. The statement, connection and result fields are shared by
 * these steps, and the ResultSet stays open until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_GEO implements IExecutorMethod {
	/**
	 * Holds the message text built by openConnections, closeConnections and closeStatements. Each
	 * of these resets it, so it only describes the most recent step.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the pool is bypassed in both openConnections and closeConnections, and the
	 * injected connection is never freed here.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. A non-null one first causes any pooled connection to be
	 * returned, and only then replaces the field and switches off pool handling.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Always reports a single limit of 0, consistent with the setMaxRows(0) call in prepare, which
	 * under JDBC means no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * The name must equal the query name exactly, or NameNotFoundException with code 13 is thrown.
	 * The ResultSet sits at index 1 of the only entry in vResultSet, after the name at index 0.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_GEO"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	/**
	 * nBrowseMode is passed to prepareStatement as the result set type, with read-only
	 * concurrency. SQLException becomes GcqsQuerySystemException with code -1.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

	/**
	 * The new method name and arguments are stored after the old statement is closed, so later
	 * no-argument execute calls rerun the query with these values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	public Vector getResults() {
		return vResultSet;

	}

	/**
	 * The statement reference is cleared even if close fails. The connection goes back to the pool
	 * even after a failed close, and any error is rethrown as one SQLException.
	 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try
		{
			if (preparedStatement != null)
				preparedStatement.close();

		} catch (java.sql.SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
						+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
						+ "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// closeConnections clears strError, so the statement error text is kept here and joined in
		// front of the connection error text. Both failures then appear in the one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError)
			if (bConnOk)
				return;

		throw new java.sql.SQLException(strError);

	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		// Exactly one argument block is required because there is one query. Any other count gives
		// code 6 before a connection is touched.
		if (vArguments.size() != 1)
		{
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// A pool failure leaves its message in strError, which becomes the text of this
		// SQLException.
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// There are five UNION ALL branches, and each pairs a measure with a configuration row
		// whose listed column holds that measure code. The branches keep duplicates. They are
		// joined to elements found by walking COD_FUNCIONAL to COD_FUNCIONAL_PADRE from the
		// element bound to the single parameter. Those elements are filtered to levels up to
		// OPE_LEVEL_NODES and to instances of the five modules named by global constants.
		preparedStatement = conndbcenope.prepareStatement("SELECT MED.COD,   \t MED.C_P,   \t MED.FEC_INI,   \t MED.FEC_FIN   FROM   (\t    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tGEO.ID_SECUENCIAL    FROM CENBDM_V_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_ARRA_GEO GEO    WHERE MEDIDAS.COD_MEDIDA = GEO.PRODUCCION    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tHORA.ID_SECUENCIAL    FROM CENBDM_V_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_HORAFUNC HORA    WHERE MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT )    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tCARGA.ID_SECUENCIAL   FROM CENBDM_V_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_CURV_CAR CARGA   WHERE MEDIDAS.COD_MEDIDA IN (CARGA.POT_BRUTA_H, CARGA.POT_NETA_H)    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tBALANCE.ID_SECUENCIAL   FROM CENBDM_V_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE   WHERE MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D,   \t \t \t\t\t\t\t \t BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D)    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tVAPOR.ID_SECUENCIAL   FROM CENBDM_V_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_VAPOR VAPOR   WHERE MEDIDAS.COD_MEDIDA IN (VAPOR.CSMO_ESP_BRUT_D, VAPOR.CSMO_ESP_NET_D, VAPOR.CSMO_VAPOR_D,   \t \t \t\t\t\t\t \t VAPOR.ENER_TERM_D, VAPOR.ENTALP_VAPOR_D) ) MED,   ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEM   \t\t\t\t\t\t\t WHERE NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES')   \t\t\t\t\t\t\t \t AND ELEM.ID_sECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST   \t\t\t\t\t\t\t \t WHERE ID_COMUN_MODULOS IN ((select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RBIL'),   \t\t\t\t\t\t\t\t \t \t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAND'),   \t\t\t\t\t\t\t\t\t \t\t\t\t\t\t(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RCON'),   \t\t\t\t\t\t\t\t\t \t\t\t\t\t\t(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RORE'),   \t\t\t\t\t\t\t\t\t \t\t\t\t\t\t(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAVV')))   \t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM\t\t\t\t\t\t\t\t \t\t\t\t   WHERE MED.ID_SECUENCIAL = ELEM.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);

	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection still held from an earlier run is reused, and a new one is
				// requested only when the field is null.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_GEO");

			} catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;

	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_GEO", conndbcenope);

			} catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is set to null even when freeing fails, so a broken connection is not
			// reused by the next openConnections.
			conndbcenope = null;
		}
		return bOk;

	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1)
			{
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The one value must be a String. It is parsed as a double and cut to a long, so
			// "2001.9" binds 2001 as the START WITH element. Non-numeric text or another type
			// falls into the general catch and gives code -2.
			preparedStatement.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_GEO");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is assigned only after executeQuery returns, so a failing query does not
			// replace it.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}

	}

}
