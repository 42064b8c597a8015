package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * GCQS method query (document, data structure and method query)
 *
 * <PRE>    Description
 *
 *
 *			Este método devuelve un conjunto de registros con los usuarios a los que les aplica un menú 
 *			que permitan realizar una determinada acción.
 *			
 *			Parámetros de entrada:
 *			Acciones --> nombres de las acciones (OBJET) que se quieren realizar.
 *			Entrada --> identificador de la entrada desde la que se recorre la configuración.
 *			Elemento --> identificador del elemento desde el que se recorren los nodos padre.
 *
 *			Devuelve los campos. USER_ID,NAME,NOMBRE_ACCION
 * </PRE>
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class CENOPE_MET_COMUN_USUARIOS_ACCION_SYP implements IExecutorMethod {

    // Holds the message of the last open or close attempt. openConnections, closeConnections and
    // closeStatements each reset it before use.
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    // When true, the connection belongs to the caller and is never taken from or returned to the
    // pool. Nothing in this class sets it back to false.
    private boolean bSetConnection = false; //tells us if the connection was set.

    // Prepared by prepare and released by closeStatements. Under JDBC, closing it also closes the
    // result set handed out by getResultSet.
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    // Holds either a pooled connection from openConnections or the one given to setConnection.
    private Connection conndbcenope = null;

    /**
     * Stores the main values for the process execution.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentValues the parameters in vectorial form.
     * @param lUserId         an identification number for an user.
     * @param strUserName     an user name.
     * @param lProfileId      an identification number for the profile of security.
     * @param strLanguage     the language used (es, en, part of locale).
     * @param strCountry      the country used (ES, US, part of locale).
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Sets a connection (the previous should be closed) so that this can be used as a starting point to
     * execute the method. This allows executing this method inside another transaction (if the connection
     * is in transactional mode).
     *
     * @param conn a connection to a database.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored and ownership stays as it was. A pooled connection already
        // held is freed before the external one replaces it, so it still goes back to the pool.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Gets the maximum number of records that should be read for each statement this specific method
     * implementation contains. In other words, if a class implements an external method formed by
     * methods it exists at least one record that have less restrictions than it is expected by the
     * external method. When evaluating the table/s of the record that have less restricted for these
     * classes it can be determined the number of records that should be read to reflect the external
     * method restrictions. The order in which these numbers appear correspond to the order statements
     * appear in this class file.
     *
     * @return a vector with a numeric value for each statement implemented as numbers (Integer objects
     *         allowed) (if the statement does not have restrictions, the value returned should be 0).
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Holds one entry per statement, in statement order. The 0 means S1 has no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Gets a result set generated for a statement using their names.
     *
     * @return the resultset associated to this name.
     * @throws NameNotFoundException if the name given does not exist or it does not correspond to a result set.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must match exactly. Index 0 is S1, and slot 1 of its pair is the result set;
        // slot 0 holds the name. This only works after a successful execute, since vResultSet is
        // null until then.
        if (strQueryName.equals("CENOPE_QRY_COMUN_USUARIOS_ACCION_SYP")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);

    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default browse mode.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param nBrowseMode the browse mode used to open the resultset.
     *                    <UL>
     *                    <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                    <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                    <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                    </UL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Uses the arguments stored by init. Like the three-argument form, it closes the previous
            // statement first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentsParam a vector with arguments. <UL> <LI>vArguments.get(0) --> Equivalent to
     *                        <EM>Statement</EM> S1. Is itself a vector that have 3 arguments in this
     *                        order: <OL> <LI>S1.param(1) --> Acciones (String[]). <LI>S1.param(2) -->
     *                        Entrada. <LI>S1.param(3) --> Elemento. </OL> </UL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentsParam a vector with arguments. <UL> <LI>vArguments.get(0) --> Equivalent to
     *                        <EM>Statement</EM> S1. Is itself a vector that have 3 arguments in this
     *                        order: <OL> <LI>S1.param(1) --> Acciones (String[]). <LI>S1.param(2) -->
     *                        Entrada. <LI>S1.param(3) --> Elemento. </OL> </UL>
     * @param nBrowseMode     the browse mode used to open the resultset.
     *                        <UL>
     *                        <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                        <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                        <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                        </UL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the previous statement and frees a pooled connection before the new arguments
            // are stored; prepare then takes a fresh connection. Result sets from the previous run
            // become unusable. If this step fails, the call ends with code -1 and the new
            // arguments are not stored.
            closeStatements();
            //Init the vectors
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
     * Gets a vector structure of results generated for the external method execution.
     * <PRE>
     * vReturn.get(0) --&gt; Is itself a vector that have relation to the *Statement* S1. Inside
     * vReturn.get(0) there are two values. It contains the data corresponding to the execution of a
     * *Statement*. If the data contained is a result set the number of rows depends on the execution of
     * the statement. index 0 (of this vector) contains the name of the statement that have obtained the
     * data at the index 1 (of this vector). Finally, the index 1 (of this vector) contains the result set
     * obtained by the execution of the statement.
     * </PRE>
     *
     * @return the vector result.
     * @see IExecutorMethod#getResults
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method closes all the database statements and frees the pooled connection (unless it was
     * set from outside).
     *
     * @exception SQLException.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        //close the statements
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close it again.
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * This method prepares all the queries in its structure.
     *
     * @param nBrowseMode the browse mode used to open the resultset.
     *                    <UL>
     *                    <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                    <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                    <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                    </UL>
     * @exception SQLException (GcqsQuerySystemException also occurs).
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //Check arguments
        boolean bArrayExpected = false;
        // The argument vector must hold exactly one block, one per statement. This is checked
        // before any connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        //Start prepare the statements ------------------------------------------------------------------------------------------------
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // S1 takes exactly three arguments, in this order: the action names, the entry id and the
        // element id.
        if (vQueryArgument.size() != 3) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        // The query walks the entry tree downward from Entrada, reaching children through
        // ID_ENTRADA_PARENT. It walks the element tree upward from Elemento, reaching parents
        // through COD_FUNCIONAL_PADRE. It joins both through CENBDT_SYP_PERFIL_NODE_ENT and
        // returns the users configured for the resulting profile nodes. In Oracle's CONNECT BY,
        // the OBJET filter applies after the hierarchy is built, so it does not prune the walk.
        // NAME comes from a scalar subquery, so a user missing from GCSS_USER yields a null NAME.
        try {
            //prepare: QUERY1 CENOPE_QRY_COMUN_USUARIOS_ACCION_SYP-------------------------------------------------------------------
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(

                    "SELECT " + "   USER_ID, " + "   (SELECT NAME "
                    + "   FROM GCSS_USER " + "   WHERE USER_ID = USU.USER_ID) AS NAME, "
                    + "   NOMBRE_ACCION " + "   FROM ( " + "   SELECT " + "   ID_PERFIL_NODE AS ID_PERFIL_NODE, "
                    + "   OBJET AS NOMBRE_ACCION " + "   FROM " + "   ( "
                    + "   SELECT OBJET,ID_ENTRADA " + "   FROM CENBDT_SYP_CONFIG_ENT " + "   WHERE OBJET IN ( ? ) "
                    + "   START WITH ID_ENTRADA = ? " + "   CONNECT BY PRIOR ID_ENTRADA = ID_ENTRADA_PARENT "
                    + "   ) ENT, "
                    + "   CENBDT_SYP_PERFIL_NODE_ENT NODE " + "   WHERE " + "   ENT.ID_ENTRADA = NODE.ID_ENTRADA AND "
                    + "   ID_NODO IN " + "    ( " + "    SELECT ID_SECUENCIAL_ELEMENTOS " + "    FROM CENBDE_ELEMENTOS "
                    + "    START WITH ID_SECUENCIAL_ELEMENTOS = ? "
                    + "    CONNECT BY COD_FUNCIONAL = PRIOR COD_FUNCIONAL_PADRE " + "   ) " + "   ) GEN, "
                    + "   CENBDT_CONFIG_USU_SYP USU " + "   WHERE GEN.ID_PERFIL_NODE = USU.ID_PERFIL_NODE");
            // Set before argument 0 is read, so a ClassCastException there reports code 11 ("An
            // array"). It is cleared afterwards, so casts of the later String arguments report
            // code 12.
            bArrayExpected = true;
            // An empty action list is rejected with code 19 so that the IN list is never empty.
            if (((String[]) vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 1);
            try {
                // getCompleteForm can throw NotEnoughArgumentsException. It is wrapped as an
                // SQLException, so the caller sees code -1.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // 0 means no limit on the number of rows, matching getMaxNumberOfRecords.
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Only casts inside this block are mapped to codes 11 and 12. Other runtime exceptions
            // pass through unchanged.
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),
                    (bArrayExpected ? "An array" : "A primitive") + " value was expected");
        }

    }

    /**
     * This method opens all the database connections neccesary for the external method execution.
     *
     * @return a boolean value indicating true if all the connection were opened properly, false
     *         otherwise.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        //open the connections (if neccesary)
        if (!bSetConnection) {
            try {
                // Reuses a connection already held. A new one is taken from the pool only when
                // none is held and none was supplied externally.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_USUARIOS_ACCION_SYP");
                }
            } catch (Exception excp) {
                // A pool failure is not thrown here. It is recorded and reported through the false
                // return, which prepare turns into an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * This method closes all the database connections neccesary for the external method execution.
     *
     * @return a boolean value indicating true if all the connection were closed properly, false
     *         otherwise.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        //close the connections (if neccesary)
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_USUARIOS_ACCION_SYP", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the same connection is never freed twice. An
            // externally supplied connection is never touched here.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Executes all the statements prepared in this class.
     *
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Results are built in a local vector and published only after the statement succeeds.
            // A failed run therefore leaves getResults returning the previous results.
            Vector vResultSetAux = new Vector(1); //declare the vector with the structure of the results
            //STATEMENT: S1 CENOPE_QRY_COMUN_USUARIOS_ACCION_SYP-----------------------------------------------------------------------------------------------------
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_USUARIOS_ACCION_SYP");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            //the results are stored --------------------------------------------------------------------------------------------------------------
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            // SQL failures map to code -1 and anything else to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }

}
