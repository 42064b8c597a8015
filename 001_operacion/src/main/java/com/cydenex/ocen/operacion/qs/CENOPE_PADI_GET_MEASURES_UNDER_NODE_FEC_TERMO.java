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
* This class does a query.
*/
public class CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_TERMO implements IExecutorMethod {

    /**
    * String that keeps the last error (if it exists). If error is empty then the last
    * operation over the query was OK.
    */
    private String strError = null;
    /**
    * Name of the method (query).
    */
    private String strMethodName = null;
    /**
    * Vector of vectors holding the arguments values for each query.
    */
    private Vector vArguments = null;
    /**
    * Vector holding ResultSets. A ResultSet is stored in a Vector with his name.
    */
    private Vector vResultSet = null;
    /**
    * Boolean indicating whether connections are set through a setConnection(Connection conn).
    */
    private boolean bSetConnection = false;
    /**
    * PreparedStatement variables.
    */
    private PreparedStatement ps0 = null;
    /**
    * Reference to the connection pool
    */
    private Pool refPool = Pool.getInstance();

    /**
     * Either taken from the "dbcenope" pool on demand or handed in through setConnection. This
     * class only ever frees a pool connection.
     */
    private Connection conndbcenope = null;

    /**
    * Inits the instance.
    * @param strMethod Name of the method to test.
    * @param vArgumentValues Vector with the argument values for the query.
    * @param lUserId User identifier.
    * @param strUserName User name.
    * @param lProfileId Profile identifier.
    * @param strLanguage Language identifier.
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only stores the values; nothing is opened until execute. The user, profile and locale
        // arguments are ignored.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
    * The passed in connection will be used for all PreparedStatement objects.
    * @param conn JDBC connection.
    */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise any pool connection held is returned first, and
        // bSetConnection stays true from then on, so this class never opens or frees the caller's
        // connection.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
    * Method that indicates the "maximum number of tuples" for each query of a method
    * @return The maximum number of tuples for each query of a method.
    */
    public Vector getMaxNumberOfRecords() {
        // One entry for the single query.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;     
    }

    /**
    * Method that retrives a ResultSet from a method.
    * @param strQueryName Name of the desired query to obtain the ResultSet.
    * @return The ResultSet of the requested query.
    * @exception NameNotFoundException If the specified query was not found in the method.
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Works only after a successful execute, since vResultSet is null until then. The name
        // must equal the one stored by executeQuerys.
        if (strQueryName.equals("CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_TERMO"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
    * Executes the defined query in the init method with an unlimited number of records
    * @return true if the execution of the query was right.
    * @exception GcqsQuerySystemException Thrown if something went wrong during the
    *            process.
    */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the defined query in the init method with an unlimited number of records
    * @param nBrowseMode ResultSets browse mode.
    * @return true if the execution of the query was right.
    * @exception GcqsQuerySystemException Thrown if something went wrong during the
    *            process.
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // Relies on the arguments passed to init, which must already be set.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            // Driver failures map to -1, as in executeQuerys.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Sets the Method and executes it later with an unlimited number of records
    * in the ResultSets
    * @param strMethod Name of the method to execute
    * @param vArgumentsParam Vector with the arguments of each query of the method.
    * @return true if the execution of the query was right.
    * @exception GcqsQuerySystemException Thrown if something went wrong during the
    *            process.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Sets the Method and executes it later with an unlimited number of records
    * in the ResultSets.
    * @param strMethod Name of the method to execute
    * @param vArgumentsParam Vector with the arguments of each query of the method.
    * @param nBrowseMode ResultSets browse mode.
    * @return true if the execution of the query was right.
    * @exception GcqsQuerySystemException Thrown if something went wrong during the
    *            process.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and pool connection, so prepare takes a fresh pool
            // connection. If closing fails, the call stops here.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Retrieves the ResultSets of the queries. That ResultSets are arranged into 2 levels
    * vectors (a vector of vectors of objects). Each 1 level vector has always 2 elements;
    * the first one is a String 'knowing' the name of the query; the second one is the ResultSet object
    * of the query.
    * @return Vector with ResultSets.
    */
    public Vector getResults() {
        // Null until the first successful execute. The ResultSet inside is closed along with its
        // statement by closeStatements or by the next execute with a method name.
        return vResultSet;
    }
    
    /**
    * Closes the JDBC statement and connection.
    * @exception SQLException In case of error closing the JDBC connection or statements.
    */
    public void closeStatements() throws SQLException {
        // Accumulates the text thrown as the SQLException message.
        strError = new String();
        boolean bError = false;
        try {
             if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even after a failed close, so the statement is never closed twice.
        ps0 = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }


    /**
    * Prepare all JDBC statements of the queries.
    * @param nBrowseMode Result sets browse mode.
    * @exception SQLException In case of an error opening the JDBC connection or statements.
    * @exception GcqsQuerySystemException In case of an error caused by an invalid number of arguments
    *            of the schema.
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block for the one query. Code 6 is for the block count, and code 1 is for
        // the count inside the block.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Initiate the connections in each instance
        if (!openConnections())
            throw new SQLException(strError);
        // The single placeholder is the node identifier that roots the element subtree walked
        // through COD_FUNCIONAL_PADRE, limited by NUM_NIVEL against OPE_LEVEL_NODES and to the
        // four configured module constants. Measures come from the CENBDM_V_MEDIDAS view and
        // elements from CENBDE_V_ELEMENTOS. ID_SECUENCIAL only serves the join, so the output
        // columns are COD, C_P, FEC_INI and FEC_FIN. UNION ALL keeps duplicates.
        ps0 = conndbcenope.prepareStatement("SELECT MED.COD,   \t MED.C_P,   \t MED.FEC_INI,   \t MED.FEC_FIN   FROM   (\t    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tTER.ID_SECUENCIAL    FROM CENBDM_V_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_ARRA_TER TER    WHERE MEDIDAS.COD_MEDIDA IN ( TER.EXI_CALOR, TER.EXI_FRIO, TER.EXI_TIBIO, TER.EXI_TOTAL,   \t \t \t\t\t\t\t \t TER.OT_CALOR, TER.OT_FRIO, TER.OT_TIBIO, TER.OT_TOTAL,   \t\t\t\t\t\t\t\t TER.REQUERIDO_OPR, TER.TOTAL, TER.TOTAL_FALLIDO)    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tHORA.ID_SECUENCIAL    FROM CENBDM_V_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_HORAFUNC HORA    WHERE MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT )    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tCARGA.ID_SECUENCIAL    FROM CENBDM_V_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_CURV_CAR CARGA    WHERE MEDIDAS.COD_MEDIDA IN (CARGA.POT_BRUTA_H, CARGA.POT_NETA_H)    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,    \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,    \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tBALANCE.ID_SECUENCIAL   FROM CENBDM_V_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE   WHERE MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D,   \t \t \t\t\t\t\t \t BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D)) MED,   ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEM   \t\t\t\t\t\t\t WHERE NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES')   \t\t\t\t\t\t\t \t AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST   \t\t\t\t\t\t\t \t \t \tWHERE ID_COMUN_MODULOS IN (   \t\t\t\t\t\t\t\t\t\t(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RBIL'),   \t\t\t\t\t\t\t\t \t \t(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAND'),   \t\t\t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RORE'),   \t\t\t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAVV')))   \t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM\t\t\t\t\t\t\t\t \t\t\t\t   WHERE MED.ID_SECUENCIAL = ELEM.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit in JDBC, consistent with getMaxNumberOfRecords.
        ps0.setMaxRows(0);
    }

    /**
    * Opens the JDBC connection.
    * @return true if the connection was OK.
    */
    private boolean openConnections() {
        // Keeps a connection already held. With a connection from setConnection, nothing is
        // fetched and true is returned.
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_TERMO");
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
    * Closes the JDBC connection.
    * @return true if the connection was OK.
    */
    private boolean closeConnections() {
        // A connection from setConnection is left to its owner. A pool connection is dropped even
        // when freeing it throws, so it is never freed twice.
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
             try {
                 if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_TERMO", conndbcenope);
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
             conndbcenope = null;
        }
        return bOk;
    }

    /**
    * Auxiliary method that executes all queries, setting the string arguments
    * and everything.
    * @return true if everything is OK.
    * @exception GcqsQuerySystemException In case of an error setting the string arguments
    *            or, in any other case.
    */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // The String argument is parsed as a Double and truncated to long: "7.8" gives 7 and "2e2"
        // gives 200. Values above 2^53 lose precision, so "9007199254740993" gives
        // 9007199254740992. Non-numeric, null or non-String input ends as code -2.
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector)vArguments.get(0);
            // The only argument is the root node identifier.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Query number 0. 
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            // getResultSet looks the result up under this exact name.
            vResultSetQuery.add(0,"CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_TERMO");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Only replaced after the query ran; on failure the field keeps its earlier value.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
