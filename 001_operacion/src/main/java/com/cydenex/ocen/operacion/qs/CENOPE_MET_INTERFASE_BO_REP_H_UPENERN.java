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
 * Runs one fixed, parameterless query against the "dbcenope" pool entry and exposes its open
 * result set under the name "CENOPE_QRY_INTERFASE_BO_REP_H_UPENERN".
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_UPENERN implements IExecutorMethod {

    // Private attributes...
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Once true, openConnections and closeConnections never touch the pool, because the caller
     * owns the connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /** Public constructor.
      * @required
      */
    public CENOPE_MET_INTERFASE_BO_REP_H_UPENERN() {
    }

    /** Always called first, before {@link #execute(int)} is called.
      *
      * @param strMethod The name of the method that contains the queries and/or SQL commands.
      * @param vArgumentValues The query arguments; each array in this vector contains the arguments for a sql statement in the method.
      * @param lUserId The unique identifier of the user that invoked the request.
      * @param strUserName The name of the user that invoked the request.
      * @param lProfileId The unique identifier of the profile that was assigned when the request was invoked.
      * @param strLanguage The language code.
      * @param strCountry The country code.
      * @required
      */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name and argument blocks are kept; the user, profile and locale values
        // are not used here.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /** Sets the connection with which this method object will have to execute all queries; if this method is called, this object cannot retrieve any database connection for its execution, and must be executed with the same connection given.
      *
      * @param conn The JDBC connection.
      * @nonrequired
      */
    public void setConnection(Connection conn) {
        // A null connection is ignored and leaves the current mode unchanged.
        if (conn != null) {
            // Runs while bSetConnection is still false, so a connection already taken from the
            // pool is given back before it is replaced.
            closeConnections();

            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /** Returns the maximum number of records for each query in this method.
      *
      * @return The maximum number of records for each query.
      * @required
      */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // One entry because there is one query; 0 matches setMaxRows(0), which in JDBC means no
        // row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /** Returns the result set whose name is the name passed in.
      *
      * @param strQueryName The query name.
      * @exception NameNotFoundException It is thrown if there is no result set with the name provided.
      * @nonrequired
      */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Must follow a successful execute, because vResultSet is null before that. A null name
        // throws NullPointerException, not NameNotFoundException.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_UPENERN")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /** Prepares the supplied queries and executes them to compile the result.
      *
      * @return true for success, false otherwise.
      * @exception GcqsQuerySystemException Thrown if the JDBC driver throws an exception or there is an internal problem.
      * @required
      * @see #init
      */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /** Prepare the supplied queries and executes them to compile the result (if any).
      *
      * @param nBrowseMode The type field for the Statement class: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE.
      * @required
      */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // A GcqsQuerySystemException is rethrown as is so its code survives. A driver SQLException
        // becomes code -1.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /** Sets up the new method name and arguments and executes {@link #execute(String, Vector, int)} with the default client cursor type (ResultSet.TYPE_FORWARD_ONLY).
      *
      * @param strMethod The name of the method.
      * @param vArgumentsParam The arguments to the queries in the method 'strMethod'.
      * @return true if everything when ok, false otherwise.
      * @exception GcqsQuerySystemException Thrown when the JDBC driver throws an exception or there is an internal problem.
      * @nonrequired
      * @see #execute(String, Vector, int)
      */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /** Sets up the new method name and arguments. Closes any prepared statements in use and invokes {@link #prepare(int)}. Then executes {@link #executeQuerys()} to execute the supplied queries in this method and compile the result (if any).
      *
      * @param strMethod The name of the method.
      * @param vArgumentsParam The arguments to the queries in the method 'strMethod'.
      * @param nBrowseMode The type field for the Statement class: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE.
      * @return true if everything when ok, false otherwise.
      * @exception GcqsQuerySystemException Thrown when the JDBC driver throws an exception or there is an internal problem.
      * @nonrequired
      */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the previous statement and returns a pooled connection; prepare then takes a
            // fresh one from the pool.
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

    /** Returns a vector of length 1 that contains the result sets retrieved during the execution of this method.
      *
      * @return A vector of result sets. Each element is vector with two positions: the first one contains a name under which the result set can be identified, and the second element of the vector contains the result set.
      * @required
      */
    public Vector getResults() {
        return vResultSet;
    }

    /** Closes all prepared statements.
      *
      * @exception SQLException The JDBC driver threw an exception.
      */
    public void closeStatements()
    throws SQLException {
        // Reset so the thrown message carries only this call's errors.
        strError = new String();

        boolean bError = false;

        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a later call does not close the same statement again.
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk ) {
            throw new SQLException(strError);
        }
    }

    /** Prepares all queries in the method.
      *
      * @param nBrowseMode The type field for the Statement class: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE.
      * @exception SQLException When there is a problem with a JDBC statement or any of the connections.
      * @exception GcqsQuerySystemException When there is an internal protocol error.
      */
    private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required, one per query in this method.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // The connection must exist before the statement can be prepared on it.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

//Executing CENOPE_QRY_INTERFASE_BO_REP_H_UPENERN...

// Position: 0
        Vector vQueryArgument = (Vector)vArguments.get(0);

        // The query has no bind parameters, so its argument block must be empty.
        if (vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        boolean bArrayExpected = false;

        try {
            // Each row is one text column: unit_prod, funciong, unit_ejerc, the summed valor and
            // registro, joined by tabs (chr(9)). registro has the form YYYYMMDDHH24:MI:SS, since
            // chr(58) is ':'. The time window runs from midnight today minus N days to midnight
            // today, both ends inclusive. N is read from CENBDT_REF_COD_PARAM where COD_CLAVE =
            // 79, so N = 3 spans three full days back. funciong comes from the disposition under
            // config 4021 when present, else from the first characteristic value (rownum < 2).
            // valor is formatted to text with the session decimal character (D) before sum
            // converts it back. Measures are selected by cod_config 3619.
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select unit_PROD||chr(9)||funciong||chr(9)||unit_ejerc||chr(9)||sum(valor)||chr(9)||registro from ( select unit_ejerc, unit_prod, nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ) ) as funciong, trim(to_char(mc.VALOR,'999999999D999999')) as valor, TO_CHAR (mc.FECHA, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen, (select id_secuencial_elementos from cenbde_elementos where cod_funcional = b.cod_funcional_padre) as unit_ejerc, (select valor_caracteristica from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as unitta_prodottiva from cenbdt_ref_cod_param where cod_clave = 4013) and id_secuencial_inventario = a.id_secuencial_inventario) as unit_prod from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3619 /* Param Indicadores. Energ. Neta por Ud. Prod. [Actual] per Unitta Prodottiva */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) group by unit_ejerc,funciong,unit_prod,registro");
             
            try {
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // 0 means no limit, as reported by getMaxNumberOfRecords.
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Wrapped so that execute reports it with code -1 like any driver error.
                throw new SQLException(neaex.toString());
            }

        } catch (ClassCastException ex) {
            // Code 11 reports an expected array value and 12 an expected primitive value.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ?"An array value" : "A primitive value") + " was expected");
        }

    }

    /** Opens all connections to the databases needed by this method.
      *
      * @return true if no error ocurred, false otherwise.
      */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!this.bSetConnection) {
            // dbcenope
            try {
                // An already held pooled connection is reused rather than taking another one.
                if (conndbcenope == null) {
                    // The pool key and requester name must match those passed to freeConnection.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_UPENERN");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }

    /** Closes all opened connections used by this method.
      *
      * @return true if no error ocurred, false otherwise.
      */
    private boolean closeConnections(){
        boolean bOk = true;
        strError = new String();

        if (!this.bSetConnection) {
            // dbcenope
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_UPENERN", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next open takes a new connection.
            conndbcenope = null;

        }

        return bOk;
    }

    /** It is called from {@link #execute()}, {@link #execute(int)} and {@link #execute(String,Vector)} methods, after calling {@link #prepare(int)}, to execute the supplied queries and compile the result.
      *
      * @return true if no error ocurred, false otherwise.
      * @exception GcqsQuerySystemException When the JDBC driver throws an exception or there is an internal protocol error.
      */
    private boolean executeQuerys()
    throws GcqsQuerySystemException {
        try {
            // vResultSet is replaced only after the query succeeds, so a failure leaves the
            // previous results in place.
            Vector vResultSetAux = new Vector(1);

//Executing CENOPE_QRY_INTERFASE_BO_REP_H_UPENERN...

// Position: 0
            Vector vResultSetQuery = new Vector(2);
            

// Positon: 0
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_UPENERN");

// Position: 1
            vResultSetQuery.add(1, ps0.executeQuery());

// Position: 0
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Any other failure, such as ps0 being null when prepare has not run, is reported with
            // code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

        // Always true; every failure is thrown instead.
        return true;
    }

}
