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
 * GCQS Proxy for the work package queries run against the 'dbcenope'
 * datasource.
 */
public class CENOPE_MET_PADI_ENEL_CONS_COMB
        implements IExecutorMethod {

    // An error description if it happens during the execution time.
    private String strError = null;

    // The method name in execution time.
    private String strMethodName = null;

    // The arguments of the actual method invocation.
    private Vector vArguments = null;

    // The result sets populated after correct method execution.
    private Vector vResultSet = null; 

    // A flag that indicates if the connection was previously established by a user specially.
    private boolean bSetConnection = false;

    // Declare one statement variable for each query included in the work package.
    private PreparedStatement ps0 = null;


    /**
     * The pool handle is taken once per instance. Connections are requested under the "dbcenope"
     * name, with this class name as the caller.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    /**
     * Usual method to initialize the proxy, but with parameters that
     * correspond to GCQS constraints. How to access these
     * parameters is a responsability of the programmer.
     *
     * @param String strMethod The method name to be implemented.
     * @param Vector vArgumentValues A vector that contains vectors of arguments values for the method queries.
     * @param long lUserId User identification.
     * @param String strUserName User name accessing the service.
     * @param long lProfileId User profile identification.
     * @param String strLanguage Code language that correspond to rows to include
     * in the resultset of translatable fields.
     * @param String strCountry Country code that determines the correspond translatable field.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;

    }

    /**
     * To avoid the invocation of external classes to get connections, any
     * implementation must make use of this method sending as a parameter an
     * already created connection.
     *
     * @param Connection conn The already created connection.
     */
    public void setConnection(Connection conn) {

        if (conn!=null) {

            // Any pooled connection is returned while bSetConnection is still false. If the flag
            // were set first, closeConnections would skip it and the pooled connection would stay
            // held. A null argument is ignored and the current connection is kept.
            closeConnections();

            conndbcenope = conn;

            // Nothing here clears the flag again. From now on openConnections and closeConnections
            // leave this connection alone, and closing it is up to the caller.
            bSetConnection = true;

        }

    }

    /**
     * GCQS uses this method to determine the result size of the method
     * execution. The result size is defined by the number of records included
     * in the result set. This maximum number of records is informed to
     * prevent non-admitted recordsets size.
     *
     * @return Vector A vector with one integer value that is the maximum admitted value.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        // The vector always holds exactly one entry, an Integer of 0.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;

    }

    /**
     * Returns the ResultSet stored for a specific query name. The results are
     * kept in a vector of vectors of this structure:
     * Vector< Vector< String, ResultSet > >. If no one is found with the
     * specified name, then a NameNotFoundException is launched.
     *
     * @param String strQueryName The name provided by GCQS when executing the method query.
     * @return ResultSet A JDBC ResultSet object.
     */
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {

        // Only this one name is recognised, and the match is case-sensitive. A null name throws
        // NullPointerException. So does any call before the first successful execute, because
        // vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_PADI_ENE_CONS_COMB")) {
            // Entry 0 is the single [name, ResultSet] pair built in executeQuerys, and index 1 of
            // that pair is the ResultSet.
            return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
        } else {
            throw new NameNotFoundException(13,strQueryName);
        }

    }

    /**
     * This is the main method to be invoked who has the responsability to
     * iterate over the arguments and execute all of them over this public
     * method. Any implementation returns a simple boolean indicating that all
     * the executions has no errors.
     *
     * @return boolean true if the execution had no errors.
     */
    public boolean execute()
            throws GcqsQuerySystemException {
        // TYPE_FORWARD_ONLY is the default. Pass another ResultSet type to execute(int) to get a
        // scrollable result.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This is the main method to be invoked who has the responsability to
     * iterate over the arguments and execute all of them over this public
     * method. Any implementation returns a simple boolean indicating that all
     * the executions has no errors.
     *
     * @param int nBrowseMode The result set type used when preparing the query.
     * @return boolean true if the execution had no errors.
     */
    public boolean execute(int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so its own error code survives. Only SQLException is wrapped,
            // with code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * This is the main method to be invoked who has the responsability to
     * iterate over the arguments and execute all of them over this public
     * method. Any implementation returns a simple boolean indicating that all
     * the executions has no errors.
     *
     * @param String strMethod Method name.
     * @param Vector vArgumentsParam The arguments that belong to this method.
     * @return boolean true if the execution had no errors.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This is the main method to be invoked who has the responsability to
     * iterate over the arguments and execute all of them over this public
     * method. Any implementation returns a simple boolean indicating that all
     * the executions has no errors.
     *
     * @param String strMethod Method name.
     * @param Vector vArgumentsParam The arguments that belong to this method.
     * @param int nBrowseMode The result set type used when preparing the query.
     * @return boolean true if the execution had no errors.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Closing first drops the previous statement, and its ResultSet with it, and returns a
            // pooled connection. prepare then takes a fresh one. With a user-set connection only
            // the statement is closed.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Return the vector containing the results from the execute method.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method responds to a controlled reqest for closing all the
     * opened statements. If some error occur, an Exception with attached
     * all the individual errors (if they happen) is launched.
     */
    public void closeStatements()
            throws SQLException {

        strError = new String();
        boolean bError = false;

        try {
            // Closing the statement also closes the ResultSet it produced, so anything obtained
            // from getResults is unusable afterwards.
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when the close failed, so a later call does not retry it and prepare can
        // build a new statement.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);

    }

    /**
     * At the beginning, a validation about correct arguments number is
     * performed. If some incompatibles values are detected, an Exception
     * is launched. In this case, it must not exist any difference between
     * the number of queries and the size of the arguments vector.
     *
     * Every query is prepared in order to set the input parameters further
     * before execution.
     */
    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {

        // Consistence between queries and arguments number
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // The connections are open and the result is verified. An exception is launched if necessary.
        if (!openConnections()) throw new SQLException(strError);

        // Building every query (1° result set type 2° result set concurrency)
        ps0 = conndbcenope.prepareStatement("SELECT   \t TABLA.AREA_ID AS NIVEL0_ID ,   \t TABLA.AREA_DESC AS NIVEL0_DESC ,   \t TABLA.UBU_ID AS NIVEL1_ID ,   \t TABLA.UBU_DESC AS NIVEL1_DESC ,   \t TABLA.CENTRAL_ID AS NIVEL2_ID ,   \t TABLA.CENTRAL_DESC AS NIVEL2_DESC ,   \t TABLA.GRUPO_ID AS NIVEL3_ID ,   \t TABLA.GRUPO_DESC AS NIVEL3_DESC ,   \t TABLA.DESC_COMB AS DESC_COMB,   \t TABLA.CANTIDAD AS CANTIDAD,   \t TABLA.AZUFRE AS AZUFRE,   \t TABLA.PCI AS PCI,   \t 0 AS ENERGIA_TERMICA,   \t 0 AS CSDL,   \t 0 AS CSDN,   \t TABLA.CSIL AS CSIL,   \t TABLA.CSIN AS CSIN,   \t TABLA.COD_UTILIZACION,   \t 0 as ENE_PROD,   \t 0 as CONSUMO_PROD,   \t 0 as CONSUMO_TOTAL,   \t 0 AS CONSUMO_REG,   \t TABLA.ID_CONSUMO   FROM   \t (   \t SELECT UNIQUE    \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS AREA_ID ,   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS AREA_DESC ,    \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS UBU_ID ,   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS UBU_DESC ,    \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS CENTRAL_ID ,   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ?   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS CENTRAL_DESC ,    ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID,    ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC,   \t\tC.ID_CONSUMO,   \t\tC.CANTIDAD AS CANTIDAD,   \t\tC.COD_UTILIZACION,   (SELECT DESCRIPCION FROM CENBDT_V_COMBUSTIBLES WHERE N_COMBUSTIBLE = C.N_COMBUSTIBLE AND COD_IDIOMA = ? ) AS DESC_COMB,   \t\t(SELECT VALOR FROM CENCMB_CONSUMOS_PARAM_OPE CCC,CENCMB_TEST_CALIDAD_OPE TEST WHERE TEST.ID_TEST_CALIDAD_OPE = CCC.ID_TEST_CALIDAD_OPE and CCC.ID_CONSUMO = CONSUM.ID_CONSUMO AND TEST.COD_PARAMETRO = ? ) AS AZUFRE,   \t\t(SELECT VALOR FROM CENCMB_CONSUMOS_PARAM_OPE CCC,CENCMB_TEST_CALIDAD_OPE TEST WHERE TEST.ID_TEST_CALIDAD_OPE = CCC.ID_TEST_CALIDAD_OPE and CCC.ID_CONSUMO = CONSUM.ID_CONSUMO AND TEST.COD_PARAMETRO <> ? ) AS PCI,   \t\t(SELECT VALOR FROM CENBDM_V_MEDIDAS WHERE COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AND COD_PARAM = ? AND FECHA_VALOR = TO_DATE(? , 'YYYY-MM-DD')) AS CSIL,   \t\t(SELECT VALOR FROM CENBDM_V_MEDIDAS WHERE COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AND COD_PARAM = ? AND FECHA_VALOR = TO_DATE(? , 'YYYY-MM-DD')) AS CSIN   \tFROM    \tCENCMB_CONSUMOS_OPE C,   \t\tCENCMB_CONSUMOS_PARAM_OPE CONSUM,   \t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ,   \t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO   \t\t\tFROM CENBDE_V_ELEMENTOS   \t\t\tWHERE   \t (((SELECT VALOR   \t FROM CENBDT_GLOBAL_CTE   \t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?   \t AND   \t ((SELECT VALOR_CARACTERISTICA   \t FROM CENBDE_VALOR_CARAC_TIPO   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t \t\t\t\t\t\t\t\t AND   \t\t\t\t\t\t\t\t\t\t ID_TIPO_RESTO = (SELECT VALOR   \t \t\t\t\t \t\t\t FROM CENBDT_GLOBAL_CTE    \t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   \t OR   \t (SELECT VALOR_CARACTERISTICA   \t FROM CENBDE_VALOR_CARAC_TIPO   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t OR   \t ((SELECT VALOR   \t FROM CENBDT_GLOBAL_CTE   \t\tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?   \t AND   \t\t(SELECT VALOR_CARACTERISTICA   \t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ? AND ? = 1   \t\t \t \t\t\t\t\t\t \t UNION   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t\t\tAND NUM_NIVEL <= ? )   \t\t ELEMENTOS,   \t\t CENOPE_BDI_REL_MOD_INST   \tWHERE   \t\t ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = C.ID_SECUENCIAL_ELEMENTOS   \t\t AND C.ID_CONSUMO = CONSUM.ID_CONSUMO   \t\t AND C.FECHA = TO_DATE(? , 'YYYY-MM-DD')   \t\t AND CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =   \t\t (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM'),NULL,41,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM')))   \t\t AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   ) TABLA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

        // In JDBC a max-rows value of 0 means no limit. This is the same zero that
        // getMaxNumberOfRecords reports.
        ps0.setMaxRows(0);

    }

    /**
     * This manage correctly the individual or global connections depending on
     * the GCQS configuration. The connection acquisition is made via a pool.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            // The connection is taken from the pool unless one was set by the user.
            try
            {
                // An existing connection is reused, so repeated prepare calls hold only one pooled
                // connection until closeConnections frees it.
                if (conndbcenope==null) 
                {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_ENEL_CONS_COMB");
                }

            } catch (Exception excp)
            {
                // Pool failures are not thrown here. The message is kept in strError, and prepare
                // throws it as an SQLException.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;

    }

    /**
     * This manage correctly the individual or global connections depending on
     * the GCQS variable bSetConnection. If the connection was set by the user,
     * it is preserved and not returned to the pool.
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            try
            {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_PADI_ENEL_CONS_COMB",conndbcenope);

            } catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeing failed, so the same connection is never freed twice and the
            // next openConnections asks the pool again.
            conndbcenope = null;

        }

        return bOk;

    }

    /**
     * The prepared query is filled with the block of arguments and executed.
     * The resultset is included in a new vector that is stored as the
     * result of the method.
     *
     * The vector of the second dimension has the concrete query name that
     * is been executed. GCQS use this data to identify all resultsets
     * by their associated name.
     */
    private boolean executeQuerys()
            throws GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            // The query execution as blocks of arguments...
            for (int nBlockArguments = 0;nBlockArguments < 1 ;nBlockArguments++) {

                // Only one block is read, since prepare has already required exactly one. The
                // block must hold 11 values, indexes 0 to 10, all Strings. A value of another type
                // raises ClassCastException, which the generic catch turns into code -2.
                Vector vQueryArgument = (Vector) vArguments.get(nBlockArguments);

                // Consistence between given arguments for every query.
                if (vQueryArgument.size() != 11) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

                // Executing the correspondent query for a known set of arguments from the client.
                ps0.setString(1,(String) vQueryArgument.get(7));
                // Placeholders are positional. The index is the order of "?" in the SQL built in
                // prepare, and several arguments are bound more than once. Any edit to the SQL
                // means renumbering every index from that point on. Arguments 7, 0 and 1, each
                // bound twice, are the element type codes for the AREA, UBU and CENTRAL ancestor
                // lookups: one for the id column and one for the description.
                ps0.setString(2,(String) vQueryArgument.get(7));
                ps0.setString(3,(String) vQueryArgument.get(0));
                ps0.setString(4,(String) vQueryArgument.get(0));
                ps0.setString(5,(String) vQueryArgument.get(1));
                ps0.setString(6,(String) vQueryArgument.get(1));
                ps0.setString(7,(String) vQueryArgument.get(2));
                // Argument 3 is bound twice. AZUFRE takes the value whose parameter code equals
                // it, and PCI takes the value whose code differs from it, so one code splits the
                // quality values between the two columns.
                ps0.setString(8,(String) vQueryArgument.get(3));
                ps0.setString(9,(String) vQueryArgument.get(3));
                // Arguments 4 and 5 are the parameter codes for CSIL and CSIN. Argument 10 is the
                // date for both, and again for the consumption date filter at index 23. All three
                // pass through TO_DATE with 'YYYY-MM-DD', so argument 10 must be a four-digit
                // year, month and day joined by hyphens.
                ps0.setString(10,(String) vQueryArgument.get(4));
                ps0.setString(11,(String) vQueryArgument.get(10));
                ps0.setString(12,(String) vQueryArgument.get(5));
                ps0.setString(13,(String) vQueryArgument.get(10));
                // Argument 6 fills all four periodicity comparisons. In each branch it is compared
                // with the daily or monthly global constant and with the plant's characteristic
                // value.
                ps0.setString(14,(String) vQueryArgument.get(6));
                ps0.setString(15,(String) vQueryArgument.get(6));
                ps0.setString(16,(String) vQueryArgument.get(6));
                ps0.setString(17,(String) vQueryArgument.get(6));
                ps0.setString(18,(String) vQueryArgument.get(7));
                // Argument 8 fills three placeholders: "? = 1", "TO_NUMBER(?)" and "? <> 1". With
                // "1" the tree walk starts from every element whose type is argument 7. With any
                // other value, e.g. "512", it starts from element 512 alone, so the value must
                // then parse as a number. The two UNION branches exclude each other, so only one
                // of them supplies start rows.
                ps0.setString(19,(String) vQueryArgument.get(8));
                ps0.setString(20,(String) vQueryArgument.get(8));
                ps0.setString(21,(String) vQueryArgument.get(8));
                // Argument 9 caps NUM_NIVEL in the CONNECT BY walk, which bounds how deep below
                // the start elements the hierarchy is expanded.
                ps0.setString(22,(String) vQueryArgument.get(9));
                ps0.setString(23,(String) vQueryArgument.get(10));

                // The query is added to a vector with 2 fields to store the query name and the resultset.
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0,"CENOPE_QRY_PADI_ENE_CONS_COMB");
                // The ResultSet is left open and handed out through getResults and getResultSet.
                // It stays usable only while ps0 is open.
                vResultSetQuery.add(1,ps0.executeQuery());

                vResultSetAux.add(nBlockArguments, vResultSetQuery);

            }

            // vResultSet is replaced only after the query ran, so a failure leaves the previous
            // results in place.
            vResultSet = vResultSetAux;

            return true;

        } catch (SQLException sqlex) {

            // SQL failures become code -1, as in execute. The proxy's own exceptions pass through
            // with their codes.
            throw new GcqsQuerySystemException(-1, sqlex.toString());

        } catch (GcqsQuerySystemException ex) {

            throw ex;

        } catch (Exception ex) {

            throw new GcqsQuerySystemException(-2, ex.toString());

        }

    }

}
