/*
 * Runs two read-only queries on the pooled dbcenope database for a query-system caller. One lists
 * unavailabilities whose start or end falls inside a window of minutes from now; the other lists
 * incidences whose end falls inside a window. The caller sets the argument blocks through init or
 * the argument-taking execute. execute then closes the old statements and returns any pooled
 * connection, prepares both statements on a supplied or pooled connection, binds the numeric
 * bounds and runs both queries. The results are kept as name/ResultSet pairs, which getResults and
 * getResultSet expose until the next execute or closeStatements.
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

public class CENOPE_MET_INGE_INDISP_MSG
    implements IExecutorMethod {

    /**
     * Holds error text from the latest open, close or statement-close step; each of those steps
     * resets it before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold two Vectors of numeric strings: four bounds for the unavailability query
     * and two for the incidence query.
     */
    private Vector vArguments = null;
    /**
     * Set only by a successful executeQuerys. Element 0 is [query name, ResultSet] for the
     * unavailability query and element 1 is the same pair for the incidence query.
     */
    private Vector vResultSet = null;
    /**
     * True once setConnection has supplied a connection; from then on the pool is never used, so
     * that connection is neither fetched nor released here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement
    psIndisp = null,
    psIncidencia = null;
    private Pool refPool = Pool.getInstance();
    private Connection
    conndbcenope = null;

    public CENOPE_MET_INGE_INDISP_MSG() {
    }

    public void init(String strMethod,
                     Vector vArgumentValues,
                     long   lUserId,
                     String strUserName,
                     long   lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        // strLanguage must be non-null, or toUpperCase throws a NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null connection is ignored, which leaves the pool-based behaviour unchanged.
        if (conn != null) {
            // Runs while bSetConnection is still false, so a connection previously taken from the
            // pool is returned to it before being replaced.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Has one entry per query, in the same order as vResultSet, and both entries are zero.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after execute has succeeded. The name selects the position that executeQuerys
     * filled, and any other name raises error 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_MSG"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_MSG"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    public  boolean execute()
    throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Any SQLException, including the combined close errors from closeStatements, is wrapped as
     * error -1; argument errors keep their own codes.
     */
    public  boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            // Closing first also hands a pooled connection back, so prepare fetches a new one on
            // each run; closing a statement also closes the ResultSet from the previous run.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public  boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Works like execute(int) but first replaces the method name and argument blocks. They are
     * replaced only after the close, so a close failure leaves the old ones in place.
     */
    public  boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements()
    throws SQLException {
        // Each statement is closed and nulled even if closing the other fails.
        strError = new String();
        boolean bError = false;

        try {
            if (psIndisp != null)
                psIndisp.close();
        }
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psIndisp = null;
        try {
            if (psIncidencia != null)
                psIncidencia.close();
        }
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psIncidencia = null;
        // closeConnections resets strError, so the statement errors are saved here and placed in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if ((bError) || !(bConnOk))
            throw new SQLException(strError);

    }

    private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
        // Exactly two argument blocks are required, one per query; otherwise error 6 is raised
        // before any connection is opened.
        if (this.vArguments.size() != 2)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // A failed pool fetch surfaces as an SQLException that carries the pool message, and
        // execute wraps it as error -1.
        if (!this.openConnections())
            throw new SQLException(strError);

//      CENOPE_QRY_INGE_INDISP_MSG
        String sQueryIndisp = "SELECT A.COD_INDISP ,    " +
                                               "FLOOR ( 1440 * ( ( A.FEC_HOR_INI_TS ) -SYSDATE ) ) AS \"MINUTES\" ,    " +
                                               "ROUND ( ( MOD ( 1440 * ( A.FEC_HOR_INI_TS - SYSDATE ) , 1 ) * 60 ) , 0 ) AS SECONDS , 1 AS \"IND_START\" ,    " +
                                               "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                               "\t\tTO_NUMBER ( G.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    " +
                                               "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                               "\t\tTO_NUMBER ( D.COD_NODO_ASOCIADO ) ) AS DES_GRUPO    " +
                                               "FROM CENOPE_INGE_INDISP A , CENOPE_INGE_TRAMOS C , CENOPE_INGE_DETALLE D , CENOPE_INGE_INCIDENCIAS G    " +
                                               "WHERE A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( TMP.FEC_HOR_ENVIO_TS )   " +
                                               "\t\t\t\t\t\t\tFROM CENOPE_INGE_INDISP TMP   " +
                                               "\t\t\t\t\t\t\tWHERE TMP.COD_INDISP = A.COD_INDISP )    " +
                                               "AND A.COD_INGE_ESTADO_IND <> 'AI'    " +
                                               "AND ROUND(( 1440 * ( ( A.FEC_HOR_INI_TS ) -SYSDATE ) ), 2) <= ?    " +
                                               "AND ROUND(( 1440 * ( ( A.FEC_HOR_INI_TS ) -SYSDATE ) ), 2) > ?    " +
                                               "AND A.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS    " +
                                               "AND C.ID_INGE_DETALLE = D.ID_INGE_DETALLE    " +
                                               "AND D.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA   " +
                                               "UNION    " +
                                               "SELECT B.COD_INDISP ,    " +
                                               "FLOOR ( 1440 * ( ( B.FEC_HOR_FIN_TS ) -SYSDATE ) ) AS \"MINUTES\" ,    " +
                                               "ROUND ( ( MOD ( 1440 * ( B.FEC_HOR_FIN_TS - SYSDATE ) , 1 ) * 60 ) , 0 ) AS SECONDS , 0 AS \"IND_START\" ,    " +
                                               "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                               "\t\tTO_NUMBER ( H.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    " +
                                               "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                               "\t\tTO_NUMBER ( F.COD_NODO_ASOCIADO ) ) AS DES_GRUPO    " +
                                               "FROM CENOPE_INGE_INDISP B , CENOPE_INGE_TRAMOS E , CENOPE_INGE_DETALLE F , CENOPE_INGE_INCIDENCIAS H    " +
                                               "WHERE B.FEC_HOR_ENVIO_TS = ( SELECT MAX ( TMP2.FEC_HOR_ENVIO_TS )   " +
                                               "\t\t\t\t\t\t\tFROM CENOPE_INGE_INDISP TMP2   " +
                                               "\t\t\t\t\t\t\tWHERE TMP2.COD_INDISP = B.COD_INDISP )    " +
                                               "AND B.COD_INGE_ESTADO_IND <> 'AI'    " +
                                               "AND ROUND (( 1440 * ( ( B.FEC_HOR_FIN_TS ) -SYSDATE ) ),2) <= ?    " +
                                               "AND ROUND (( 1440 * ( ( B.FEC_HOR_FIN_TS ) -SYSDATE ) ),2) > ?    " +
                                               "AND B.ID_INGE_TRAMOS = E.ID_INGE_TRAMOS    " +
                                               "AND E.ID_INGE_DETALLE = F.ID_INGE_DETALLE    " +
                                               "AND F.ID_INGE_INCIDENCIA = H.ID_INGE_INCIDENCIA   " +
                                               "ORDER BY 4 DESC , 2 DESC , 3 DESC";
        // Minutes until the start (first branch) or the end (second branch) are 1440 times the day
        // difference from SYSDATE. For a start 2.5 minutes ahead, MINUTES is FLOOR(2.5)=2 and
        // SECONDS is ROUND(0.5*60)=30. Each branch keeps only the latest sent row per COD_INDISP,
        // drops state 'AI', and keeps rows whose rounded minutes lie in (second bound, first
        // bound]. IND_START marks the branch, so ORDER BY 4 DESC lists start rows first, then
        // sorts by minutes and seconds descending.
        sQueryIndisp = replaceLanguage(sQueryIndisp, "LAN_i18N", this.strLanguageUser);
        // The scroll type comes from the caller and read-only concurrency is fixed; setMaxRows(0)
        // leaves the row count unlimited.
        this.psIndisp = this.conndbcenope.prepareStatement(sQueryIndisp, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psIndisp.setMaxRows(0);

//      CENOPE_QRY_INGE_INCIDENCIA_MSG
        String sQueryIncidencia = "SELECT DISTINCT H.ID_INGE_INCIDENCIA , F.COD_INGE_DETALLE_USU , H.FEC_HOR_INI_TS ,    " +
                                                      "FLOOR ( 1440 * ( ( H.FEC_HOR_FIN_TS ) -SYSDATE ) ) AS MINUTES ,    " +
                                                      "ROUND ( ( MOD ( 1440 * ( H.FEC_HOR_FIN_TS - SYSDATE ) , 1 ) * 60 ) , 0 ) AS SECONDS ,    " +
                                                      "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                                      "\t\tTO_NUMBER ( H.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    " +
                                                      "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
                                                      "\t\tTO_NUMBER ( F.COD_NODO_ASOCIADO ) ) AS DES_GRUPO    " +
                                                      "FROM CENOPE_INGE_TRAMOS E , CENOPE_INGE_DETALLE F , CENOPE_INGE_INCIDENCIAS H    " +
                                                      "WHERE ( 1440 * ( ( H.FEC_HOR_FIN_TS ) -SYSDATE ) ) <= ?    " +
                                                      "AND ( 1440 * ( ( H.FEC_HOR_FIN_TS ) -SYSDATE ) ) > ?    " +
                                                      "AND E.ID_INGE_DETALLE = F.ID_INGE_DETALLE    " +
                                                      "AND F.ID_INGE_INCIDENCIA = H.ID_INGE_INCIDENCIA   " +
                                                      "ORDER BY 4 , 5 , 6 , 7";
        // Selects distinct incidence rows whose end lies within (second bound, first bound]
        // minutes of now. Unlike the query above, it compares the minutes without rounding, and it
        // orders ascending by minutes, seconds, installation name and group name.
        sQueryIncidencia = replaceLanguage(sQueryIncidencia, "LAN_i18N", this.strLanguageUser);
        this.psIncidencia = this.conndbcenope.prepareStatement(sQueryIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psIncidencia.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; for
     * example, replacing "X" with "ES" in "aXbX" gives "aESbES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx on every pass without advancing, so the input
        // is returned as it is.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the match, so replacement text is never rescanned and a
            // replacement that contains the pattern cannot loop.
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
     }

    /**
     * Fetches a pool connection only when none was supplied and none is held; a failure is
     * recorded in strError and reported by returning false.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_MSG");
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns a pooled connection and clears the field even if freeing it fails, so the next
     * openConnections fetches a new one. A supplied connection is left open and kept.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_MSG", this.conndbcenope);
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    /**
     * A wrong block size raises error 1 and an SQL failure raises -1. Any other failure raises -2,
     * for example a non-numeric string rejected by Double parsing or a non-String element rejected
     * by the cast.
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);

            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 4)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Parameters 1 and 2 are the inclusive upper and exclusive lower bounds on minutes
            // until the start, and 3 and 4 are the same for the end; for example, "5","0","5","0"
            // selects changes due within the next five minutes.
            this.psIndisp.setDouble(1, new Double((String)vQueryArgument.get(0)).doubleValue());
            this.psIndisp.setDouble(2, new Double((String)vQueryArgument.get(1)).doubleValue());
            this.psIndisp.setDouble(3, new Double((String)vQueryArgument.get(2)).doubleValue());
            this.psIndisp.setDouble(4, new Double((String)vQueryArgument.get(3)).doubleValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_MSG");
            vResultSetQuery.add(1, this.psIndisp.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
            if (vQueryArgument1.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Inclusive upper bound, then exclusive lower bound, on minutes until the incidence
            // ends.
            this.psIncidencia.setDouble(1, new Double((String)vQueryArgument1.get(0)).doubleValue());
            this.psIncidencia.setDouble(2, new Double((String)vQueryArgument1.get(1)).doubleValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_INGE_INCIDENCIA_MSG");
            vResultSetQuery1.add(1, this.psIncidencia.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);


            // Published only after both queries have run, so getResultSet never sees a half-filled
            // list.
            this.vResultSet = vResultSetAux;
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
