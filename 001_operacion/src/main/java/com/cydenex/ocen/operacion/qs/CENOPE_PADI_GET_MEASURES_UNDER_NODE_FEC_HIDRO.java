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
public class CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_HIDRO implements IExecutorMethod {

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
     * class only ever gives back a pool connection.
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
        // Only stores the values; no connection or statement is opened until execute. The user,
        // profile and locale arguments are not used.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
    * The passed in connection will be used for all PreparedStatement objects.
    * @param conn JDBC connection.
    */
    public void setConnection(Connection conn) {
        // A null connection is ignored and the current one is kept. Any pool connection held so
        // far is returned before it is replaced. From then on bSetConnection stays true, so open
        // and close leave the caller's connection alone.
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
        // One entry per query, and this method has a single query.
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
        // Valid only after a successful execute; before that vResultSet is null. The name must
        // match exactly the one stored by executeQuerys.
        if (strQueryName.equals("CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_HIDRO"))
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
        // Uses the arguments given to init, which must be set before this call.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            // Same -1 code that executeQuerys uses for SQL errors, so callers see one code for any
            // driver failure.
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
            // The previous statement and its pool connection are released first, so prepare below
            // fetches a new pool connection. A failure while closing them aborts the call before
            // anything runs.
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
        // Null until the first successful execute. Closing the statement, through closeStatements
        // or the next execute with a method name, also closes the ResultSet held here.
        return vResultSet;
    }
    
    /**
    * Closes the JDBC statement and connection.
    * @exception SQLException In case of error closing the JDBC connection or statements.
    */
    public void closeStatements() throws SQLException {
        // Collects the text that becomes the SQLException message.
        strError = new String();
        boolean bError = false;
        try {
             if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call will not try to close the same statement
        // again.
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
        // Exactly one argument block is expected, matching the single query. Code 6 tells this
        // apart from a wrong count inside the block, which is code 1.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Initiate the connections in each instance
        if (!openConnections())
            throw new SQLException(strError);
        // Both placeholders take the same node identifier. The first roots the element subtree
        // walked through COD_FUNCIONAL_PADRE for the configured measures. The second roots the
        // subtree searched for elements of the derivation type, which falls back to 'DEI' when the
        // OPE_COD_TIPO_ELEMENTO_DERIVACION constant is null. Both walks are limited by NUM_NIVEL
        // against OPE_LEVEL_NODES. ID_SECUENCIAL in the inner union only serves the join, so every
        // branch returns the same four columns: COD, C_P, FEC_INI and FEC_FIN. UNION ALL keeps
        // duplicate rows.
        ps0 = conndbcenope.prepareStatement("SELECT MED.COD,   \t MED.C_P,   \t MED.FEC_INI,   \t MED.FEC_FIN   FROM   (   SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,   \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,   \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tHID.ID_SECUENCIAL AS ID_SECUENCIAL    FROM CENBDM_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_ARRA_HID HID    WHERE MEDIDAS.COD_MEDIDA IN ( HID.PRODUCCION, HID.BOMBEO, HID.SINCRONO )    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,   \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,   \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tHORA.ID_SECUENCIAL AS ID_SECUENCIAL    FROM CENBDM_MEDIDAS MEDIDAS,    \t CENOPE_PADI_ENEL_CONF_HORAFUNC HORA    WHERE MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT )    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,   \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,   \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tCARGA.ID_SECUENCIAL AS ID_SECUENCIAL   FROM CENBDM_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_CURV_CAR CARGA   WHERE MEDIDAS.COD_MEDIDA IN (CARGA.POT_BRUTA_H, CARGA.POT_NETA_H)    UNION ALL    SELECT MEDIDAS.COD_MEDIDA AS COD,    \t\tMEDIDAS.COD_PERIODO AS C_P,   \t\tMEDIDAS.FECHA_INI_VIGENCIA AS FEC_INI,   \t\tMEDIDAS.FECHA_FIN_VIGENCIA AS FEC_FIN,   \t\tBALANCE.ID_SECUENCIAL AS ID_SECUENCIAL   FROM CENBDM_MEDIDAS MEDIDAS,   \t CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE   WHERE MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D,   \t \t \t\t\t\t\t \t BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D) ) MED,   ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t FROM CENBDE_ELEMENTOS ELEM   \t\t\t\t\t\t where NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES')   \t\t\t\t\t\t \t and elem.id_secuencial_elementos in ( select id_bdi_inst from cenope_bdi_rel_mod_inst where id_comun_modulos in (   \t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAND'),   \t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RBIL'),   \t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RORE'),   \t\t\t\t\t\t\t (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_RAVV')))   \t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM   WHERE MED.ID_SECUENCIAL = ELEM.ID_SECUENCIAL_ELEMENTOS   UNION ALL   select medidas.cod_medida as cod,   \t medidas.cod_periodo as c_p,   \t medidas.fecha_ini_vigencia as fec_ini,   \t medidas.fecha_fin_vigencia as fec_fin   from CENBDM_MEDIDAS medidas,   \t cenope_padi_enel_hidr_med med   where med.cod_nodo_hidr_asociado in (   \t \t\t SELECT ID_SECUENCIAL_ELEMENTOS AS ID_ELEMENTO   \t \t\t FROM CENBDE_ELEMENTOS   \t\t\t WHERE COD_TIPO_ELEMENTO = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION'),NULL, 'DEI',(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION')))   \t\t\t \t AND NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES' )   \t \t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t \t\t )   \t and medidas.cod_medida in (med.cod_produccion_dia, med.cod_consumo_dia, med.cod_productiv_propia_ene, med.cod_productiv_total_ene,   \t \t med.cod_productiv_med_dia, med.cod_coe_ener_marg_prod, med.cod_coe_ener_marg_pomp, med.cod_variac_inva_dia, med.cod_pih)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit in JDBC, which matches the 0 reported by getMaxNumberOfRecords.
        ps0.setMaxRows(0);
    }

    /**
    * Opens the JDBC connection.
    * @return true if the connection was OK.
    */
    private boolean openConnections() {
        // Reuses a connection already held. With a connection from setConnection, nothing is
        // fetched and true is returned.
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_HIDRO");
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
        // A connection from setConnection belongs to the caller and is never freed here. A pool
        // connection is dropped even if freeing it throws, so it is not freed twice.
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
             try {
                 if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_HIDRO", conndbcenope);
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
        // The argument is a String parsed as a Double and truncated to long: "12.9" gives 12,
        // "1e3" gives 1000. Values above 2^53 lose precision, so "9007199254740993" gives
        // 9007199254740992. A non-numeric, null or non-String argument ends as code -2.
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector)vArguments.get(0);
            // The only argument is the root node identifier.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Query number 0. 
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // The same identifier fills the second START WITH placeholder.
            ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            // getResultSet looks the result up under this exact name.
            vResultSetQuery.add(0,"CENOPE_PADI_GET_MEASURES_UNDER_NODE_FEC_HIDRO");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only when the query ran; a failure leaves vResultSet as it was.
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
