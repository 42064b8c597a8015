/*
 * Runs one parameterized query on a dbcenope pool connection that lists, for a COD_CENTRAL and a
 * COD_PERIODO, the measures from CENBDM_V_MEDIDAS configured for the active subsections of that
 * central, with their section and subsection descriptions, ordered by section id. Callers pass the
 * arguments through init or the three-argument execute and then call execute. That call closes the
 * previous statement and pooled connection; prepare validates the single argument block, connects
 * and builds ps0, and executeQuerys binds both Strings and keeps the open ResultSet in vResultSet
 * for getResultSet. Connections set through setConnection are never opened or released by this
 * class, and any ResultSet handed out is closed by the next execute or closeStatements.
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

/**
 * GcqS que devuelve las medidas configuradas en los apartados activos
 * de una central para un periodo.
 */
public class CENOPE_MET_PADICC_ERRORMEASURES_APARTADOS implements IExecutorMethod {
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	/**
	 * One argument block is expected: a Vector whose only element is a Vector with the central
	 * code and the period code, in that order.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored and the pool keeps being used; a non-null one is adopted for
	 * all later executes.
	 */
	public void setConnection(Connection conn) {
		//Asignación explicita de una conexión.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * A single 0 mirrors setMaxRows(0) in prepare, meaning no limit on rows.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Reads entry 1 of the stored pair, so it fails unless an execute has succeeded; the name
	 * check is an exact, case-sensitive equals.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_ERRORMEASURES_APARTADOS"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement before preparing the new one also returns the pooled
			// connection, so each run borrows a fresh connection; a close failure aborts the run
			// as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Overwrites the method name and argument blocks set by init before preparing, so later
	 * parameterless execute calls reuse these new arguments.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		boolean bError = false;
		strError = new String();
		try {
			if ((ps0 != null)) {ps0.close();}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		//Cerrar Conexion
		String strStmtError = strError;
		// Its own reset of strError would drop the statement error, which is why that text was
		// kept in strStmtError.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new java.sql.SQLException(strError);
	}


	/**
	 * A row appears for each measure in the view that matches a subsection active for the given
	 * central. The match runs through a measure configuration flagged IND_BDM = 1 whose operating
	 * code maps via CENBDT_REF_COD_PARAM to the view's parameter, with the same origin and unit,
	 * and whose period equals the second parameter. A measure linked to several subsections yields
	 * one row per subsection.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Verificar si el numero de argumentos corresponde con el numero de consultas del ResultSet.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// Abrir Conexiones.
		if (openConnections() == false) throw new java.sql.SQLException(strError);


		// Crear los PreparedStatements	
		ps0 = conndbcenope.prepareStatement(
		  "SELECT CENBDM_V_MEDIDAS.COD_UBICACION AS COD_UBICACION, "+             //col0
		  "  \t CENBDM_V_MEDIDAS.DES_UBICACION AS DES_UBICACION, "+             //col1
		  "  \t CENOPE_PADICC_APARTADOS.ID_APARTADO AS ID_APARTADO, "+        //col2
		  "  \t CENOPE_PADICC_APARTADOS.DESCRIPCION AS DESCRIPCION_AP, "+        //col3
		  "  \t CENOPE_PADICC_SUBAPART.ID_SUBAPARTADO AS ID_SUBAPARTADO, "+		//col4
		  "  \t CENOPE_PADICC_SUBAPART.DESCRIPCION AS DESCRIPCION_SUB, "+        //col5
		  "  \t CENOPE_PADICC_SUBAPART.UNIDAD AS UNIDAD, "+			            //col6
		  "  \t CENOPE_PADICC_CONF_MEDIDAS.DES_MEDIDA_OPE AS DES_MEDIDA_OPE, "+ //col7
		  "  \t CENBDM_V_MEDIDAS.COD_MEDIDA AS COD_MEDIDA, "+                   //col8
		  "  \t CENBDM_V_MEDIDAS.DES_MEDIDA AS DES_MEDIDA "+	                //col9
		  "  \t FROM    CENOPE_PADICC_SUBAPART, "+
		  "  \t \tCENOPE_PADICC_APARTADOS, "+
		  "  \t\tCENOPE_PADICC_SUBAPART_CENTRAL, "+
		  "  \t\tCENOPE_PADICC_REL_SUB_MED, "+
		  "  \t\tCENOPE_PADICC_CONF_MEDIDAS, "+
		  "  \t\tCENBDT_REF_COD_PARAM, "+
		  "  \t\tCENBDM_V_MEDIDAS\t "+
		  "  \t WHERE "+
		  "  \t \tCENOPE_PADICC_APARTADOS.ID_APARTADO = CENOPE_PADICC_SUBAPART.ID_APARTADO AND "+
		  "  \t\tCENOPE_PADICC_SUBAPART.ID_SUBAPARTADO = CENOPE_PADICC_SUBAPART_CENTRAL.ID_SUBAPARTADO AND "+
		  "  \t\tCENOPE_PADICC_SUBAPART_CENTRAL.ACTIVO = 1 AND "+
		  "  \t\tCENOPE_PADICC_SUBAPART_CENTRAL.COD_CENTRAL =? AND "+  // param1: String COD_CENTRAL
		  "  \t\tCENOPE_PADICC_SUBAPART.ID_SUBAPARTADO = CENOPE_PADICC_REL_SUB_MED.ID_SUBAPARTADO AND "+
		  "  \t\tCENOPE_PADICC_REL_SUB_MED.ID_CONFIG_MEDIDA = CENOPE_PADICC_CONF_MEDIDAS.ID_CONFIG_MEDIDA AND "+
		  "  \t\tCENOPE_PADICC_CONF_MEDIDAS.IND_BDM = 1 AND "+
		  "  \t\tCENOPE_PADICC_CONF_MEDIDAS.COD_MEDIDA_OPE = CENBDT_REF_COD_PARAM.COD_CLAVE AND "+
		  "  \t\tCENBDT_REF_COD_PARAM.CODIGO = CENBDM_V_MEDIDAS.COD_PARAM AND "+
		  "  \t\tCENOPE_PADICC_REL_SUB_MED.COD_ORIGEN_MEDIDA = CENBDM_V_MEDIDAS.COD_ORIGEN AND "+
		  "  \t\tCENOPE_PADICC_CONF_MEDIDAS.COD_UNIDAD = CENBDM_V_MEDIDAS.COD_UNIDAD AND "+
		  "  \t\tCENBDM_V_MEDIDAS.COD_PERIODO =? "+	// param2: String COD_PERIODO
		  "  \t ORDER BY  "+ 
		  "  \t \t CENOPE_PADICC_APARTADOS.ID_APARTADO"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// No row limit: every configured measure is returned.
		ps0.setMaxRows(0);
	}


	/**
	 * Keeps an already held pool connection instead of borrowing another.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones de datos.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_ERRORMEASURES_APARTADOS" );
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones dbcenope.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_ERRORMEASURES_APARTADOS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so the next openConnections always asks the
			// pool again.
			conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * Both values are bound with setString, so the central and period codes must arrive as
	 * Strings; anything else raises a ClassCastException, reported as code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector (1);
			// Consulta Nº1.
			vQueryArgument = (Vector)vArguments.get(0);
			// Verificar argumentos
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Asignar Argumentos
         	ps0.setString(1,(String)vQueryArgument.get(0));
         	ps0.setString(2,(String)vQueryArgument.get(1));

			// Ejecutar y asignar a Vector ResultSet.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_ERRORMEASURES_APARTADOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds; a failed run keeps the previous pair,
			// whose ResultSet closeStatements already closed.
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			// SQL errors from binding or executing are rewrapped with code -1 and the driver's
			// message.
			throw new GcqsQuerySystemException (-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L, ex.toString());
		}
	}

} //Fin de clase.
