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
 * Use para devolver el area (VALOR_CARACTERISTICA) y el nombre funcional de los elementos relacionados con el elemento indicado.
 * 
 */
public class CENOPE_MET_COMUN_RECUPERA_AREA implements IExecutorMethod {

    /**
     * One instance runs one fixed query. The fields carry state from call to call without
     * synchronization, and each execute replaces the previous result.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection is given a connection. From then on the pool is never asked for or
     * given this connection, and nothing resets the flag.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    // Constructor.
    public CENOPE_MET_COMUN_RECUPERA_AREA() {
    } //end Constructor

    // Initialize the object.
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    } // end init

    /** Set an open connection to be used instead of one from the pool */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection is returned first, because once the flag is set
            // closeConnections no longer frees it. The caller keeps ownership of conn, and a null
            // conn is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    } // end setConnection

    /** Return a vector of the number of maximum returned records. */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the one query. The 0 matches the setMaxRows(0) applied in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /** Returns a ResultSet */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must match exactly, including case. Called before a successful execute, this
        // throws a NullPointerException because vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_COMUN_RECUPERA_AREA")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    } // end getResultSet

    /** Execute the query with the default browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /** Execute the query with browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();

            // catch Query related exceptions.
        } catch (GcqsQuerySystemException ex) {
            // Query-system errors keep their own code. Only SQL errors are wrapped, with code -1.
            throw ex;

            // catch SQL exceptions.
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // end execute

    /** Execute the query with the default browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /** Execute the query with browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            // Closing the statement also closes the ResultSet from the previous run and returns a
            // pooled connection. prepare then takes a new one.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();

            // catch Query related exceptions.
        } catch (GcqsQuerySystemException ex) {
            throw ex;

            // catch SQL exceptions.
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // end execute

    /** Returns the vResultSet vector */
    public Vector getResults() {
        // Holds one element: a Vector of the query name and its open ResultSet. The ResultSet is
        // usable until closeStatements or the next execute with arguments.
        return vResultSet;
    } // end getResults

    /** Close the prepared statement and the connections.<br>Throws java.sql.SQLException */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // end try

        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((!bError) && bConnOk) {
            return;
        } else {
            throw new SQLException(strError);
        }

    } // end closeStatements

    /** Prepare the querys. <br>Throws java.sql.SQLException and isf.util.GcqsQuerySystemException*/
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Check number of blocks
        if (vArguments.size() != 1) {
            // Exactly one argument block, because this class runs exactly one query.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }


        // The inner query starts at the element bound to ? and walks up through its ancestors,
        // since each step matches a row's COD_FUNCIONAL to the previous row's COD_FUNCIONAL_PADRE.
        // It keeps the chain members whose type equals the code stored under key 1801. The start
        // element itself is part of the chain. Only values whose ID_TIPO_RESTO matches that type
        // and the characteristic stored under key 1802 are returned, as AREA and nom_funcional.
        preparedStatement = conndbcenope.prepareStatement(
                "Select " +
                "   /* [XYZ] 20-10-2005 COMENTO ESTA FORMA DE DEVOLVER LOS VALORES " +
                "   Decode ( to_char ( VALOR_CARACTERISTICA ) , " +
                "   ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1811 ) , 'TERM' , " +
                "   ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1812 ) , 'HIDR' , " +
                "   ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1813 ) , 'EOL' , " +
                "   ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1814 ) , 'GEO' , " +
                "   'OTROS' ) as AREA*/ " +
                "   VALOR_CARACTERISTICA as AREA , " +
                "   ( select nom_funcional from cenbde_elementos where ID_SECUENCIAL_INVENTARIO = x.ID_SECUENCIAL_INVENTARIO ) as nom_funcional " +
                "   from CENBDE_VALOR_CARAC_TIPO X " +
                "   where ID_SECUENCIAL_INVENTARIO in " +
                "   (   " +
                "\t\t\tSelect ID_SECUENCIAL_INVENTARIO   " +
                "\t\t\t from (   " +
                "\t\t\t\t\tSelect COD_TIPO_ELEMENTO , ID_SECUENCIAL_INVENTARIO   " +
                "\t\t\t\t\t from CENBDE_ELEMENTOS   " +
                "\t\t\t\t\t start with ID_SECUENCIAL_ELEMENTOS = ?   " +
                "\t\t\t\t\t connect by prior COD_FUNCIONAL_PADRE = COD_FUNCIONAL   " +
                "\t\t\t )   " +
                "\t\t\t where COD_TIPO_ELEMENTO = ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1801 ) " +
                "   ) and " +
                "   ID_TIPO_RESTO in " +
                "   ( " +
                "   Select ID_TIPO_RESTO " +
                "   from CENBDE_TIPO_RESTO " +
                "   where COD_TIPO_ELEMENTO = ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1801 ) and " +
                "   COD_CARACTERISTICA = ( select CODIGO from CENBDT_REF_COD_PARAM where COD_CLAVE = 1802 ) )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        preparedStatement.setMaxRows(0);


    } // end prepare

    /** Open the dbs connections.<br>Throws none */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            try {


                if (conndbcenope == null) {
                    // An existing connection is reused, so repeated opens without a close take
                    // only one connection from the pool.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_RECUPERA_AREA");
                }


            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // end try

        } // end if

        return bOk;
    } // end openConnections

    /** Close the dbs connections.<br>Throws none */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_RECUPERA_AREA", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // end try
            // Cleared even if freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        } // end if
        return bOk;
    } // end closeConnections

    /** Executes the querys.<br>Throws isf.util.GcqsQuerySystemException */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            // Parcial vResultSet.
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value, the element id. It is parsed as a Double and
            // truncated toward zero, so "42.7" binds 42. A non-numeric, null or non-String value
            // ends as code -2.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Set argument values to the prepared statements.
            preparedStatement.setLong(1, new Double(((String) vQueryArgument.get(0))).longValue());

            // Add the executed query's result set to vResultSetQuery and attach it to vResultSet.

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_RECUPERA_AREA");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // results in place.
            vResultSet = vResultSetAux;


            return true;
            // Catch SQL exception
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
            // Catch isf.util.GcqsQuerySystemException exceptions.

        } catch (GcqsQuerySystemException ex) {
            throw ex;
            // Catch all other exceptions.

        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        } // end try

    } // end executeQuerys

} // end CENOPE_MET_COMUN_RECUPERA_AREA
