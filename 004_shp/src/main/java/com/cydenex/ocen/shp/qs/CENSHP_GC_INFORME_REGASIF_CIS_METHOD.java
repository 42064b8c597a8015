package com.cydenex.ocen.shp.qs;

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
 * This is a automatic GcqsMethodExecutor generated class. It loads to execute
 * each GcqsMethod and provides the specific services to execute Querys
 *
 */
public class CENSHP_GC_INFORME_REGASIF_CIS_METHOD implements IExecutorMethod {

    /**
     * Collects error messages for the current open or close step. openConnections,
     * closeConnections and closeStatements each reset it to empty first.
     */
    private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds two argument blocks. Index 0 is for the contracted query and must hold 6 strings;
	 * index 1 is for the nominated query and must hold 10 strings.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until the first successful executeQuerys. Each entry is a two-element Vector: the
	 * query name at 0 and its ResultSet at 1.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true this never goes back to false. From then on the connection belongs to the caller,
	 * and this class never fetches or frees it.
	 */
	private boolean bSetConnection = false;

	/* Prepare Statement section. One declaration per query including orders */
	private PreparedStatement psContratado = null;
	private PreparedStatement psNominado = null;
	private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    /**
     * This method must be called before any others obtaining the new query to
     * execute.
     *
     * @param strMethod
     *            Query's name.
     * @param vArgumentValues
     *            vector of blocks, each block is also a vector of arguments by
     *            each query and each query has its its block of arguments.
     * @param lUserId
     *            User's identifier.
     * @param strUserName
     *            User's name.
     * @param lProfileId
     *            User's profile identifier.
     * @param strLanguage
     *            Two character identification string for the user's language
     *            Spanish: "es"; English: "en" e.e.
     * @param strCountry
     *            Contry of user's localizacion.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
            String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        // Only stores the name and arguments. No connection is taken and no statement is prepared
        // until execute is called.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Some times we need to use this instance in a more bigger class and
     * therefore using the same connection, for that reason we call this method
     * for establishing the real connection.
     *
     * @param conn
     *            Connection.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Releases any pool connection this instance still holds before adopting the caller's
            // connection. A null argument is ignored and leaves the state unchanged.
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns the maximun number of records that can be shown in a Resultset.
     */
    public Vector getMaxNumberOfRecords() {
        // One zero per query, matching the setMaxRows(0) calls in prepare.
        Vector vMaxNumberOfRecords = new Vector(2);
                vMaxNumberOfRecords.add(0, new Integer(0));
                vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Returns a Resultset in concrete for the specified query previously
     * prepared. The query can be a list or a store procedure.
     *
     * @param strQueryName
     *            Query's name
     */
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_GC_INFORME_CONTRATADO_QUERY")) {
            // Entry 0 is always the contracted query and entry 1 the nominated one. Before a
            // successful execute, vResultSet is null and this throws NullPointerException.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENSHP_GC_INFORME_NOMINADO_QUERY")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else {
            // Any other name is reported with code 13.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * Using previous arguments blocks loading from "initial" method, this
     * procedure executes all querys though JDBC API. You must have stored
     * execute() in any case prior this call because if not prior to each
     * execution order with success, data resulting by previous order would be
     * overwrited. If the order has parameter variables marks ("?") filling
     * these parameters are responsability of the implemented class.
     *
     * @throws GcqsQuerySystemException
     *             Query execution exception.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Using previous arguments blocks loading from "initial" method, this
     * procedure executes all querys though JDBC API. You must have stored
     * execute() in any case prior this call because if not prior to each
     * execution order with success, data resulting by previous order would be
     * overwrited. If the order has parameter variables marks ("?") filling
     * these parameters are responsability of the implemented class.
     *
     * @param nBrowseMode
     *            The result set type used to prepare the statements.
     * @throws GcqsQuerySystemException
     *             Query execution exception.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Uses the arguments stored by init. Without a prior init, vArguments is null and
            // prepare fails.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            // SQL failures from prepare become code -1. Exceptions raised by the argument checks
            // pass through with their own codes.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

	/**
     * Execute a new specified query.
     *
     * @param strMethod
     *            Query's name.
     * @param vArgumentsParam
     *            Arguments blocks one by each different query (even if its
     *            empty).
     * @throws GcqsQuerySystemException
     *             Query execution exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
     * Execute a new specified query.
     *
     * @param strMethod
     *            Query's name.
     * @param vArgumentsParam
     *            Arguments blocks one by each different query (even if its
     *            empty).
     * @param nBrowseMode
     *            The result set type used to prepare the statements.
     * @throws GcqsQuerySystemException
     *             Query execution exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Closes the old statements and releases this instance's own pool connection before
            // taking the new arguments. A failure here aborts before anything is prepared and
            // surfaces as code -1.
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

	/**
     * Returns a vector with a vector for each query. The rows of these vectors
     * contains the resultset and a String that is the query name.
     *
     * @return Vector with querys names and their resultsets.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method closes prepared statement used to do the different orders
     * execution.
     *
     * @throws java.sql.SQLException
     */
    public void closeStatements() throws java.sql.SQLException {

        // Each statement is closed in its own try, so a failure on the first still closes the
        // second. Both fields are set to null even when close throws.
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.psContratado != null) {
                this.psContratado.close();
            }
        } catch (java.sql.SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        this.psContratado = null;

        try {
            if (this.psNominado != null) {
                this.psNominado.close();
            }
        } catch (java.sql.SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        this.psNominado = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new java.sql.SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode)
            throws java.sql.SQLException, GcqsQuerySystemException {
        // This is checked before a connection is taken. Any count other than two blocks gives code
        // 6.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6,
                    "Arguments blocks and number queries do not match");
        }

        // The caller's execute turns this SQLException into code -1.
        if (!this.openConnections()) {
            throw new java.sql.SQLException(this.strError);
        }

        // Eight placeholders. The two decode pairs filter on contract length in days: the length
        // must be at least the first value or below the second. A 0 turns the first test into ">=
        // 99999" and the second into "< 0". For example, 30 and 0 keep contracts lasting 30 days
        // or more, plus any whose end precedes their start. The last placeholder is a 'YYYY-MM-DD'
        // string that must fall inside the contract's dates.
        psContratado = conndbcenshp.prepareStatement(
                "SELECT DM.RAZON_SOCIAL AS CLIENTE,   \t SUM(DM.CAPACIDAD) AS CONTRATADO   FROM CENSHP_GC_DATOS_MAESTROS DM   WHERE   ((DM.FECHA_FINAL - DM.FECHA_INICIAL) >= decode(? ,0,99999 , ? ) OR    (DM.FECHA_FINAL - DM.FECHA_INICIAL) < decode(? ,0,0 , ? )) AND   DM.TIPO = ? AND   DM.PUNTO IN (SELECT ID_GC_DATOS_MAESTROS FROM   \t\t\t CENSHP_GC_DATOS_MAESTROS DMAESTROS   \t\t\t WHERE   \t\t\t DMAESTROS.TIPO = ? AND   \t\t\t DMAESTROS.CATEGORIA = ? )AND   DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND CENBDT_GLOBAL_CTE.MODULOS = 'SHP') and   DM.DESCRIPCION IN (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS WHERE CATEGORIA ='PR' AND TIPO = 8) AND   TO_DATE(? , 'YYYY-MM-DD') BETWEEN TO_DATE(TO_CHAR(DM.FECHA_INICIAL , 'YYYY-MM-DD'), 'YYYY-MM-DD') AND TO_DATE(TO_CHAR(DM.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')   GROUP BY   DM.RAZON_SOCIAL",
                nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

        // In JDBC, zero means no limit on rows.
        psContratado.setMaxRows(0);

// Twenty-two placeholders. The last six keep contracts that overlap the range from argument 8 to
// argument 9. A contract overlaps when either bound lies inside it, when it lies wholly inside the
// range, or when the range lies wholly inside it.
psNominado = conndbcenshp.prepareStatement(
                "SELECT   CENSHP_GC_PLANIF.ID_CLIENTE AS CLIENTE,   TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIA_GAS,   SUM(CENSHP_GC_PLANIF_DET.ENERGIA) AS NOMINADO   FROM   CENSHP_GC_DATOS_MAESTROS,   CENSHP_GC_PLANIF_DET,   CENSHP_GC_PLANIF   WHERE   ((CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL - CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL) >= decode(? ,0,99999 , ? ) OR    (CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL - CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL) < decode(? ,0,0 , ? )) AND   CENSHP_GC_DATOS_MAESTROS.TIPO = ? AND   CENSHP_GC_DATOS_MAESTROS.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR    FROM    CENBDT_GLOBAL_CTE    WHERE    CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND    CENBDT_GLOBAL_CTE.MODULOS = 'SHP') AND   CENSHP_GC_DATOS_MAESTROS.CODIGO = CENSHP_GC_PLANIF_DET.CONTRATO AND   CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND   ((CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND   CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE    FROM   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF P,   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF_DET DET,   \t\t\t\t\t\t\t\t\tCENSHP_GC_DATOS_MAESTROS DM   \t\t\t\t\t\t\t\t\tWHERE   \t\t\t\t\t\t\t\t\tP.ID_GC_PLANIF = DET.ID_GC_PLANIF AND   \t\t\t\t\t\t\t\t\tP.TIPO_PROG = ? AND   \t\t\t\t\t\t\t\t\tTO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND   \t\t\t\t\t\t\t\t\tP.DETALLE = ? AND    \t\t\t\t\t\t\tDET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND   \t\t\t\t\t\t\t\t\tDM.CODIGO = DET.CONTRATO AND   \t\t\t\t\t\t\t\t\tCENSHP_GC_DATOS_MAESTROS.DESCRIPCION = DM.DESCRIPCION)      OR   (CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND   CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE    FROM   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF P,   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF_DET DET,   \t\t\t\t\t\t\t\t\tCENSHP_GC_DATOS_MAESTROS DM   \t\t\t\t\t\t\t\t\tWHERE   \t\t\t\t\t\t\t\t\tP.ID_GC_PLANIF = DET.ID_GC_PLANIF AND   \t\t\t\t\t\t\t\t\t(P.TIPO_PROG = ? OR P.TIPO_PROG= ?   \t\t\t\t\t\t\t\t\tOR P.TIPO_PROG= ? ) AND   \t\t\t\t\t\t\t\t\tTO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND   \t\t\t\t\t\t\t\t\tCENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND   \t\t\t\t\t\t\t\t\tP.DETALLE = ? AND   \t\t\t\t\t\t\t\t\tDET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND   \t\t\t\t\t\t\t\t\tDM.CODIGO = DET.CONTRATO AND   \t\t\t\t\t\t\t\t\tCENSHP_GC_DATOS_MAESTROS.DESCRIPCION = DM.DESCRIPCION)      OR   (CENSHP_GC_PLANIF.TIPO_PROG = ? ))AND\t   CENSHP_GC_PLANIF.DETALLE = ? AND   (TO_DATE (? , 'YYYY-MM-DD')    BETWEEN TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'),    'YYYY-MM-DD'    )    AND TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'),    'YYYY-MM-DD'    )    OR    TO_DATE (? , 'YYYY-MM-DD')    BETWEEN TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'),    'YYYY-MM-DD'    )    AND TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'),    'YYYY-MM-DD'    )    OR (   \t\t \t TO_DATE (? , 'YYYY-MM-DD') <= TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD')    \t \t AND   \t\t\t TO_DATE (? , 'YYYY-MM-DD') >= TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'),'YYYY-MM-DD')   \t\t\t )    OR (   \t\t \t TO_DATE (? , 'YYYY-MM-DD') >= TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD')    \t \t AND   \t\t\t TO_DATE (? , 'YYYY-MM-DD') <= TO_DATE (TO_CHAR (CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'),'YYYY-MM-DD')   \t\t\t )    )      GROUP BY   ID_CLIENTE,   DIA_GAS",
                nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

        psNominado.setMaxRows(0);
    }

    /**
     * This method gets a JDBC connection from the pool when no connection
     * has been set from outside and none is open yet.
     *
     * @return boolean We receive a true if we open them ok or a false if we
     *         fail the connection.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                // A connection held from an earlier run is reused. Otherwise one is fetched from
                // pool "dbcenshp", with this class name as the caller label.
                if (this.conndbcenshp == null) {
                    this.conndbcenshp = this.refPool.getConnection("dbcenshp",
                            "CENSHP_GC_INFORME_REGASIF_CIS_METHOD");
                }
            } catch (java.lang.Exception excp) {
                // Any exception from the pool becomes a false return, and its message is left in
                // strError.
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * This method closes the JDBC connection that is no needed for showing the
     * result.
     *
     * @return boolean We receive a true if we close them ok or a false if we
     *         fail freeing the connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                // Only a connection taken from the pool is returned to it.
                if (this.conndbcenshp != null) {
                    this.refPool.freeConnection("dbcenshp",
                            "CENSHP_GC_INFORME_REGASIF_CIS_METHOD",
                            conndbcenshp);
                }
            } catch (java.lang.Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is cleared even if freeing throws. A later close then does not free it
            // again, and the next open fetches a new one.
            conndbcenshp = null;
        }
        return bOk;
    }

    /**
     * This method does executions of each query prepared
     *
     * return true if all of executions have been successful
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Results are built locally and stored only after both queries have run. If either
            // query fails, vResultSet keeps its previous value.
            Vector vResultSetAux = new Vector(2);
            Vector vQueryArgumentContratado = (Vector) vArguments.get(0);

            // Exactly six strings are required. Any other count gives code 1 before anything is
            // bound.
            if (vQueryArgumentContratado.size() != 6) {
                throw new GcqsQuerySystemException(1,
                        "Invalid number of arguments");
            }

			// Argument 0 fills both placeholders of the first decode and argument 1 both of the
			// second. Arguments 2 to 5 then fill DM.TIPO, the subquery TIPO, CATEGORIA and the
			// 'YYYY-MM-DD' date, in that order.
			psContratado.setString(1, (String) vQueryArgumentContratado.get(0));
				psContratado.setString(2, (String) vQueryArgumentContratado.get(0));
			psContratado.setString(3, (String) vQueryArgumentContratado.get(1));
				psContratado.setString(4, (String) vQueryArgumentContratado.get(1));
			psContratado.setString(5, (String) vQueryArgumentContratado.get(2));
			psContratado.setString(6, (String) vQueryArgumentContratado.get(3));
			psContratado.setString(7, (String) vQueryArgumentContratado.get(4));
			psContratado.setString(8, (String) vQueryArgumentContratado.get(5));
            

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_INFORME_CONTRATADO_QUERY");
            vResultSetQuery.add(1, psContratado.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            Vector vQueryArgumentNominado = (Vector) vArguments.get(1);

            // Exactly ten strings are required, otherwise code 1.
            if (vQueryArgumentNominado.size() != 10) {
                throw new GcqsQuerySystemException(1,
                        "Invalid number of arguments");
            }

			// These four values are parsed as Double and truncated, so "30.9" binds as 30. A
			// non-numeric string, a null or a non-String element ends up as code -2.
			psNominado.setLong(1, new Double((String) vQueryArgumentNominado.get(0)).longValue());
				psNominado.setLong(2, new Double((String) vQueryArgumentNominado.get(0)).longValue());
			psNominado.setLong(3, new Double((String) vQueryArgumentNominado.get(1)).longValue());
				psNominado.setLong(4, new Double((String) vQueryArgumentNominado.get(1)).longValue());
			// Setters follow placeholder order, not argument order. Argument 2 fills TIPO, and 4
			// and 5 fill the first outer TIPO_PROG pair. Arguments 6 and 7 fill the first NOT IN
			// subquery's TIPO_PROG and DETALLE, and argument 3 fills the second outer TIPO_PROG.
			psNominado.setString(5, (String) vQueryArgumentNominado.get(2));
			psNominado.setString(6, (String) vQueryArgumentNominado.get(4));
			psNominado.setString(7, (String) vQueryArgumentNominado.get(5));
			psNominado.setString(8, (String) vQueryArgumentNominado.get(6));
			psNominado.setString(9, (String) vQueryArgumentNominado.get(7));
			psNominado.setString(10, (String) vQueryArgumentNominado.get(3));
			// Arguments 6, 4 and 5 fill the second subquery's three TIPO_PROG values and argument
			// 7 its DETALLE. Argument 6 then fills the last outer TIPO_PROG, and argument 7 fills
			// PLANIF.DETALLE.
			psNominado.setString(11, (String) vQueryArgumentNominado.get(6));
			psNominado.setString(12, (String) vQueryArgumentNominado.get(4));
			psNominado.setString(13, (String) vQueryArgumentNominado.get(5));
			psNominado.setString(14, (String) vQueryArgumentNominado.get(7));
			psNominado.setString(15, (String) vQueryArgumentNominado.get(6));
			psNominado.setString(16, (String) vQueryArgumentNominado.get(7));
			// Argument 8 is the start of the range and argument 9 the end. Placeholders 17 and 18
			// take them in reverse order, and each following pair takes start then end.
			psNominado.setString(17, (String) vQueryArgumentNominado.get(9));
			psNominado.setString(18, (String) vQueryArgumentNominado.get(8));
				psNominado.setString(19, (String) vQueryArgumentNominado.get(8));
				psNominado.setString(20, (String) vQueryArgumentNominado.get(9));
				psNominado.setString(21, (String) vQueryArgumentNominado.get(8));
				psNominado.setString(22, (String) vQueryArgumentNominado.get(9));
            

            Vector vResultSetQueryNominado = new Vector(2);
            vResultSetQueryNominado.add(0, "CENSHP_GC_INFORME_NOMINADO_QUERY");
            vResultSetQueryNominado.add(1, psNominado.executeQuery());
            vResultSetAux.add(1, vResultSetQueryNominado);

            // Both entries are in place at this point, so getResultSet can use indexes 0 and 1.
            this.vResultSet = vResultSetAux;

        } catch (java.sql.SQLException sqlex) {
            // SQL errors map to code -1. Argument-count errors keep code 1. Casting and
            // number-parsing errors map to code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }
}
