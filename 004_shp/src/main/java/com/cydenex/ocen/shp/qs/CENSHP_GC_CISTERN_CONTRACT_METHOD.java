/*
 * Runs one fixed query on the dbcenshp connection over CENSHP_GC_DATOS_MAESTROS rows of a
 * requested TIPO. It returns CODIGO, RAZON_SOCIAL as COD_EMPRESA, FECHA_INICIAL and FECHA_FINAL
 * for rows whose RAZON_SOCIAL matches a CENBDT_CONTRATA_EMPRESA code. Each returned row's
 * DESCRIPCION must be among the CENBDT_GLOBAL_CTE values named SHP_GC_CODIGO_CONTRATO_INFRA_
 * followed by anything. Its PUNTO must equal the master-data ID of TIPO 6 whose CATEGORIA is the
 * SHP_GC_CATEGORIA_PCCC constant. execute closes the earlier statement and connection, prepares,
 * binds the TIPO and stores the ResultSet under CENSHP_GC_PLANT_CONTRACT_LIST.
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

public class CENSHP_GC_CISTERN_CONTRACT_METHOD
    implements IExecutorMethod
{
    /**
     * Error text for the last close or open; every step that writes it first replaces it with an
     * empty string.
     */
    private String      strError = null;
    private String strMethodName = null;
    private Vector   vArguments = null;
    private Vector   vResultSet = null;

    /**
     * True after setConnection; from then on the pool is bypassed for opening and freeing, and
     * nothing in the class turns it back to false.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();

    /**
     * The connection in use, taken from the pool or supplied by the caller.
     */
    private Connection conndbcenshp = null;

    /**
     * Keeps only the method name and the argument blocks; the block must contain one String that
     * parses as a number.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument changes nothing. A held pooled connection is returned before the caller's
     * one is stored, because afterwards the pool is no longer touched.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0, the same value passed to setMaxRows, which JDBC treats as unlimited.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The only accepted name is CENSHP_GC_PLANT_CONTRACT_LIST, not the class name; others raise
     * code 13. It works only after a successful execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_GC_PLANT_CONTRACT_LIST"))
            return (ResultSet)( (Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Releases the earlier statement and its JDBC ResultSet before preparing again, so previous
     * rows must already be consumed. SQL failures surface as code -1.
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

    /**
     * Both cleanup steps always run. Statement and connection messages are joined and thrown
     * together if either failed.
     */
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
        preparedStatement = null;
        // Saved because closeConnections starts by clearing strError.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // A single query needs a single argument block; anything else fails with code 6 before a
        // connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        //Abrir conexiones
        if (!this.openConnections())
            throw new SQLException(strError);
        //Obtener sentencias
        preparedStatement = conndbcenshp.prepareStatement(
"SELECT DAT.CODIGO,   \tDAT.RAZON_SOCIAL AS COD_EMPRESA,   \tDAT.FECHA_INICIAL,   \tDAT.FECHA_FINAL\t\t\t   FROM (SELECT * FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? ) DAT,   \tCENBDT_CONTRATA_EMPRESA\t   WHERE COD_CONTRATA=DAT.RAZON_SOCIAL AND   \tDAT.DESCRIPCION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CODIGO_CONTRATO_INFRA_%') AND   \tDAT.PUNTO = (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = 6 AND CATEGORIA =   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CATEGORIA_PCCC'))",
            nBrowseMode,
ResultSet.CONCUR_READ_ONLY);
        // No row cap is set. The statement uses the caller's browse mode as ResultSet type and
        // read-only concurrency.
        preparedStatement.setMaxRows( 0 );
    }

    /**
     * Obtener de la clase Pool las conexiones
     * @return boolean que indica si se obtienen las conexiones correctamente
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            //Obtener conexiones
            try {
                // A new pooled connection is taken only when none is held and the caller has not
                // supplied one.
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CISTERN_CONTRACT_METHOD");
            }
            catch (Exception excp) {
                    // Pool errors are turned into a false return plus message, which prepare
                    // rethrows as SQLException.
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
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_CISTERN_CONTRACT_METHOD", conndbcenshp);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing threw, so the next open asks the pool again.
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
            // The query has exactly one placeholder, TIPO, so the block must hold exactly one
            // value; otherwise it fails with code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            //Bind de TIPO
            preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENSHP_GC_PLANT_CONTRACT_LIST");

            // The ResultSet is kept in position 1 after the name, and vResultSet is only replaced
            // once this succeeds.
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
            // Other runtime failures, such as the number parse or a cast, are reported as code -2;
            // GcqsQuerySystemException keeps its own code.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
