/*
 * Runs one fixed query on the dbcenshp connection and returns a list of codes and descriptions.
 * Each row gives a CENSHP_BUQUE row's ID_INV_BUQUE as CODIGO and its NOMBRE as DESCRIPCION, and
 * only IDs that do not appear as CODIGO_SHP in CENSHP_GC_TABLA_RELACION are kept. A caller
 * supplies the argument blocks through init or the three-argument execute. Each execute then
 * closes the earlier statement and pooled connection, prepares the query and runs it. The
 * ResultSet is stored, after its query name, in a two-element block inside vResultSet, and
 * getResultSet looks it up by that name.
 */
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

public class CENSHP_GC_CARGA_CODIGOS_INTERNOS_BUQUES_METHOD
    implements IExecutorMethod
{
    /**
     * Messages collected by the last statement close, connection open or connection close; each of
     * these resets it to empty before appending.
     */
    private String      strError = null;
    private String strMethodName = null;
    private Vector   vArguments = null;
    private Vector   vResultSet = null;

    /**
     * Set to true once setConnection stores a caller's connection. While it is true, the open and
     * close helpers leave the connection alone, and nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();

    /**
     * Holds either a connection taken from the pool by openConnections or the caller's connection
     * from setConnection.
     */
    private Connection conndbcenshp = null;

    /**
     * Only the method name and the argument blocks are kept; the user, profile and locale values
     * are ignored.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Any pooled connection is freed first, because once the flag is
     * set, closeConnections would no longer return it to the pool.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * Zero matches the setMaxRows(0) call in prepare, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet stays null until then. Any other
     * name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_GC_CARGA_CODIGOS_INTERNOS_BUQUES_QUERY"))
            return (ResultSet)( (Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Closing first also closes, under JDBC, the ResultSet from the previous run, so earlier
     * results must be read before execute is called again. SQL failures, including those raised
     * while closing, are rethrown as code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // prepare checks the new argument blocks, stored above.
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next run does not close the same statement again.
        preparedStatement = null;
        // closeConnections resets strError, so the statement message is saved here and placed in
        // front of any connection message.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // One argument block per query; this class runs one query, so any other count is rejected
        // with code 6 before a connection is taken.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        //Abrir conexiones
        if (!this.openConnections())
            throw new SQLException(strError);
        //Obtener sentencias
        preparedStatement = conndbcenshp.prepareStatement(
"SELECT  CENSHP_BUQUE.ID_INV_BUQUE AS CODIGO,  " +
"CENSHP_BUQUE.NOMBRE AS DESCRIPCION  " +
"FROM   " +
"CENSHP_BUQUE  " +
"WHERE  " +
"CENSHP_BUQUE.ID_INV_BUQUE NOT IN (SELECT       " +
"CENSHP_BUQUE.ID_INV_BUQUE  " +
"\tFROM  " +
"\tCENSHP_BUQUE,  " +
"\tCENSHP_GC_TABLA_RELACION  " +
"\tWHERE  " +
"\t  CENSHP_BUQUE.ID_INV_BUQUE = CENSHP_GC_TABLA_RELACION.CODIGO_SHP)",
            nBrowseMode,
ResultSet.CONCUR_READ_ONLY);
        // The browse mode passed to prepareStatement becomes the ResultSet type, such as
        // TYPE_FORWARD_ONLY from the no-argument execute, and rows are read-only.
        preparedStatement.setMaxRows( 0 );
    }

    /**
     * Obtener de la clase Pool las conexiones
     * @return boolean que indica si se obtienen las conexiones correctamente
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // With a caller's connection nothing is fetched. Otherwise a pooled connection is taken
        // only when none is held.
        if (!bSetConnection) {
            //Obtener conexiones
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CARGA_CODIGOS_INTERNOS_BUQUES_METHOD");
            }
            catch (Exception excp) {
                    // A pool failure is reported through the false return and strError instead of
                    // being thrown; prepare turns it into an SQLException.
                    strError += "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Método que cierra las conexiones.
     * @return boolean que indica si las conexiones se han cerrado correctamente
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_CARGA_CODIGOS_INTERNOS_BUQUES_METHOD", conndbcenshp);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is dropped even if freeing failed, so the next openConnections takes a
            // fresh one from the pool.
            conndbcenshp = null;
        }
        return bOk;
    }


    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = null;

            //Inicializar vector donde se guardan los argumentos de cada query
            vQueryArgument = (Vector)vArguments.get( 0 );
            // The SQL has no placeholders, so the single block must hold no values; a block with
            // one value, for example, fails with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENSHP_GC_CARGA_CODIGOS_INTERNOS_BUQUES_QUERY");

            // If executeQuery fails, its SQLException becomes code -1 and vResultSet is left as it
            // was.
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other exception, such as a ClassCastException when block 0 is not a Vector,
            // becomes code -2. GcqsQuerySystemException is caught above, so its own code is kept.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
