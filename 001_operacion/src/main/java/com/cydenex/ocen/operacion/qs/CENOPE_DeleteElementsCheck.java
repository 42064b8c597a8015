/*
 * Checks whether an element identifier is still referenced by any of eight tables, one prepared
 * query per table, with each count capped at 0 or 1. A caller supplies the arguments through init
 * or the argument-taking execute. Each execute closes the previous statements, prepares all eight
 * statements on a pooled or caller-supplied connection, then runs them in a fixed order. The
 * results are stored as name/ResultSet pairs that getResultSet and getResults hand out. The
 * statements, the connection, strError and bSetConnection are shared by every method, so one
 * instance serves one caller at a time, and returned ResultSets stay usable only until the next
 * execute or closeStatements.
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

public class CENOPE_DeleteElementsCheck implements IExecutorMethod {
    /**
     * Holds the messages from the latest open or close attempt; it is reset at the start of each,
     * so it describes only the most recent failure.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold exactly eight Vectors, each with a single String; the Vector at index i
     * supplies the bind value for query i in the order used by executeQuerys.
     */
    private Vector vArguments = null;
    /**
     * Null until the first run in which all eight queries succeed; afterwards it holds eight
     * two-element Vectors of query name and ResultSet, indexed 0 to 7.
     */
    private Vector vResultSet = null;
    /**
     * Once true it is never reset here, so from then on the pool is neither asked for nor given
     * back a connection and the caller owns the connection's lifetime.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psCause = null;
    private PreparedStatement psComunicType = null;
    private PreparedStatement psDispositionElem = null;
    private PreparedStatement psElemEstado = null;
    private PreparedStatement psFiltrPlantas = null;
    private PreparedStatement psIngConfig = null;
    private PreparedStatement psInstantPower = null;
    private PreparedStatement psIngeHoras = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    /**
     * Only the method name and arguments are kept; the user, profile and locale parameters have no
     * effect on the queries.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any connection borrowed from the pool is returned
     * first, while bSetConnection is still false, so it is not leaked when the caller's connection
     * takes its place.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns eight zeros, one per query in getResultSet order, matching the setMaxRows(0) calls
     * in prepare, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(8);

        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        vMaxNumberOfRecords.add(3,new Integer(0));
        vMaxNumberOfRecords.add(4,new Integer(0));
        vMaxNumberOfRecords.add(5,new Integer(0));
        vMaxNumberOfRecords.add(6,new Integer(0));
        vMaxNumberOfRecords.add(7,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps a query name to its fixed slot and returns element 1 of the pair. An unknown name
     * raises code 13. Before any successful run vResultSet is null, so a lookup fails with
     * NullPointerException instead.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_CAUSA_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_COMUNIC_TYPE_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_DISPOSITION_ELEM_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_ELEM_ESTADO_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_FILTR_PLANTAS_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(4)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_ING_CONFIG_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(5)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_INSTANT_POWER_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(6)).get(1);
        if (strQueryName.equals("CENOPE_EQUIPMENTS_DELETE_INGE_HORAS_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(7)).get(1);
        throw new NameNotFoundException(13L,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        // forward only cursor by default
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the arguments given to init. Query-system errors pass through unchanged, while a
     * driver SQLException, including one raised while closing the previous run, is wrapped with
     * code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but the method name and arguments are replaced after the old
     * statements are closed and before prepare validates them.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();
            strMethodName=strMethod;
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    /**
     * Returns the live Vector itself, so its ResultSets close when this object's statements are
     * closed.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try block so that one failure does not stop the rest,
     * and every field is nulled whatever the outcome. Closing a statement also closes its
     * ResultSet under JDBC, which invalidates earlier results.
     */
    public void closeStatements() throws SQLException {

        strError= new String();
        boolean bError = false;

        try {
            if (psCause!=null) psCause.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psCause = null;

        try {
            if (psComunicType!=null) psComunicType.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psComunicType = null;

        try {
            if (psDispositionElem!=null) psDispositionElem.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psDispositionElem = null;

        try {
            if (psElemEstado!=null) psElemEstado.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psElemEstado = null;

        try {
            if (psFiltrPlantas!=null) psFiltrPlantas.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psFiltrPlantas = null;

        try {
            if (psIngConfig!=null) psIngConfig.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psIngConfig = null;

        try {
            if (psInstantPower!=null) psInstantPower.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psInstantPower = null;

        try {
            if (psIngeHoras!=null) psIngeHoras.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psIngeHoras = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections overwrites strError, so the statement messages are saved first and put
        // back in front of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     * The argument count is checked before a connection is taken, so a malformed call fails with
     * code 6 without touching the pool.
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

        if (vArguments.size()!=8)
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // On failure strError holds the pool's message, which becomes the SQLException text that
        // execute later wraps with code -1.
        if (!openConnections())
            throw new SQLException(strError);

        // read-only concurrency for every statement
        psCause=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM   CENOPE_COMUN_CAUSA  " +
        " WHERE "+
        "   ( CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Each query counts rows under ROWNUM < 2, so the database stops at the first match. For
        // example, an element with five rows in the table yields CONTADOR = 1 and an unreferenced
        // element yields 0.
        psCause.setMaxRows(0);

        // This table's filter column is ID_SECUENCIAL_ELEMENTO, singular, unlike the other seven
        // queries.
        psComunicType=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM   CENOPE_RELA_COMUNIC_TYPE  " +
        " WHERE "+
        "   ( CENOPE_RELA_COMUNIC_TYPE.ID_SECUENCIAL_ELEMENTO= ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psComunicType.setMaxRows(0);

        psDispositionElem=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM    CENOPE_DISPOSITION_ELEM  " +
        " WHERE "+
        "   ( CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psDispositionElem.setMaxRows(0);

        psElemEstado=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM   CENOPE_RELA_ME_ELEM_ESTADO  " +
        " WHERE "+
        "   ( CENOPE_RELA_ME_ELEM_ESTADO.ID_SECUENCIAL_ELEMENTOS= ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psElemEstado.setMaxRows(0);

        psFiltrPlantas=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM    CENOPE_RELA_ME_FILTR_PLANTAS  " +
        " WHERE "+
        "   ( CENOPE_RELA_ME_FILTR_PLANTAS.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psFiltrPlantas.setMaxRows(0);

        psIngConfig=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM    CENOPE_INGE_CONFIG_INF_SIT_GRU  " +
        " WHERE "+
        "   ( CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psIngConfig.setMaxRows(0);

        psInstantPower=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM    CENOPE_INSTANT_POWER_CONF  " +
        " WHERE "+
        "   ( CENOPE_INSTANT_POWER_CONF.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psInstantPower.setMaxRows(0);

        psIngeHoras=conndbcenope.prepareStatement(
        "SELECT COUNT ( * ) AS CONTADOR " +
        "   FROM   CENOPE_INGE_CONFIG_INF_HORAS  " +
        " WHERE "+
        "   ( CENOPE_INGE_CONFIG_INF_HORAS.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
        "   ( ROWNUM < 2 )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        psIngeHoras.setMaxRows(0);
    }

    /**
     * An existing connection is reused. A connection is taken from the pool only when none is held
     * and none was supplied through setConnection, and any failure is reported as false plus a
     * message rather than thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError= new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope","CENOPE_DeleteElementsCheck");
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        return bOk;
    }

    /**
     * Only pool-borrowed connections are returned. The field is cleared even if freeing fails, so
     * a later openConnections always asks the pool for a fresh one.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError= new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_DeleteElementsCheck",conndbcenope);
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            conndbcenope=null;
        }
        return bOk;
    }

    /**
     * Runs the eight queries strictly in order. Each argument block must hold exactly one String,
     * otherwise code 1 is thrown. A non-Vector or non-String argument causes a ClassCastException
     * that ends as code -2, and driver errors become code -1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(8);
            Vector vCauseArgument = (Vector) vArguments.get(0);

            if (vCauseArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Every key is bound as a String whatever the column type, so any conversion is left
            // to the database.
            psCause.setString(1,((String)vCauseArgument.get(0)));
            Vector vCauseResultSet = new Vector(2);
            vCauseResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_CAUSA_QUERY");
            vCauseResultSet.add(1, psCause.executeQuery());
            vResultSetAux.add(0, vCauseResultSet);
            Vector vComunicTypeArgument = (Vector) vArguments.get(1);

            if (vComunicTypeArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psComunicType.setString(1,((String)vComunicTypeArgument.get(0)));
            Vector vComunicTypeResultSet = new Vector(2);
            vComunicTypeResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_COMUNIC_TYPE_QUERY");
            vComunicTypeResultSet.add(1, psComunicType.executeQuery());
            vResultSetAux.add(1, vComunicTypeResultSet);
            Vector vDispositionElemArgument = (Vector) vArguments.get(2);

            if (vDispositionElemArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psDispositionElem.setString(1,((String)vDispositionElemArgument.get(0)));
            Vector vDispositionElemResultSet = new Vector(2);
            vDispositionElemResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_DISPOSITION_ELEM_QUERY");
            vDispositionElemResultSet.add(1, psDispositionElem.executeQuery());
            vResultSetAux.add(2, vDispositionElemResultSet);
            Vector vElemEstadoArgument = (Vector) vArguments.get(3);

            if (vElemEstadoArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psElemEstado.setString(1,((String)vElemEstadoArgument.get(0)));
            Vector vElemEstadoResultSet = new Vector(2);
            vElemEstadoResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_ELEM_ESTADO_QUERY");
            vElemEstadoResultSet.add(1, psElemEstado.executeQuery());
            vResultSetAux.add(3, vElemEstadoResultSet);
            Vector vFiltrPlantasArgument = (Vector) vArguments.get(4);

            if (vFiltrPlantasArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psFiltrPlantas.setString(1,((String)vFiltrPlantasArgument.get(0)));
            Vector vFiltrPlantasResultSet = new Vector(2);
            vFiltrPlantasResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_FILTR_PLANTAS_QUERY");
            vFiltrPlantasResultSet.add(1, psFiltrPlantas.executeQuery());
            vResultSetAux.add(4, vFiltrPlantasResultSet);
            Vector vIngConfigArgument = (Vector) vArguments.get(5);

            if (vIngConfigArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psIngConfig.setString(1,((String)vIngConfigArgument.get(0)));
            Vector vIngConfigResultSet = new Vector(2);
            vIngConfigResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_ING_CONFIG_QUERY");
            vIngConfigResultSet.add(1, psIngConfig.executeQuery());
            vResultSetAux.add(5, vIngConfigResultSet);
            Vector vInstantPowerArgument = (Vector) vArguments.get(6);

            if (vInstantPowerArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psInstantPower.setString(1,((String)vInstantPowerArgument.get(0)));
            Vector vInstantPowerResultSet = new Vector(2);
            vInstantPowerResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_INSTANT_POWER_QUERY");
            vInstantPowerResultSet.add(1, psInstantPower.executeQuery());
            vResultSetAux.add(6, vInstantPowerResultSet);
            Vector vIngeHorasArgument = (Vector) vArguments.get(7);

            // If, say, this last block held two values, the first seven queries would already have
            // run and their ResultSets would stay open until the next closeStatements.
            if (vIngeHorasArgument.size()!=1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            psIngeHoras.setString(1,((String)vIngeHorasArgument.get(0)));
            Vector vIngeHorasResultSet = new Vector(2);
            vIngeHorasResultSet.add(0, "CENOPE_EQUIPMENTS_DELETE_INGE_HORAS_QUERY");
            vIngeHorasResultSet.add(1, psIngeHoras.executeQuery());
            vResultSetAux.add(7, vIngeHorasResultSet);
            // Results are published only after all eight succeed, so a failure partway leaves the
            // previous vResultSet in place, although closeStatements has already closed its
            // ResultSets.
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
