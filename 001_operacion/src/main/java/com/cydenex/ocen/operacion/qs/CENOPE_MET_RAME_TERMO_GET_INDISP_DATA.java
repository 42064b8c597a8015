/*
 * Runs one parameterized Oracle query that pairs each station-type element under a root element
 * with each cause of a given element that has incidents in a date window, and for each pair sums
 * unavailable energy prorated to the part of each section inside that window. A caller calls init,
 * then optionally setConnection, then execute, which closes any previous statement and connection,
 * opens or reuses a connection, prepares the SQL and binds the four string arguments. The open
 * ResultSet is then read through getResultSet or getResults. The statement and any pooled
 * connection stay open after execute until closeStatements runs or execute is called again.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RAME_TERMO_GET_INDISP_DATA implements IExecutorMethod {

        /**
         * Error text built by the open and close helpers; each helper resets it, so
         * closeStatements saves the statement part before calling closeConnections.
         */
        private String strError = null;
        private String strMethodName = null;
        /**
         * Argument blocks, one per query; exactly one block is accepted, holding four strings: two
         * numeric element IDs at indexes 0 and 1, then the window's lower and upper dates at 2 and
         * 3.
         */
        private Vector vArguments = null;
        private Vector vResultSet = null;
        /**
         * True once a caller supplies a connection; from then on openConnections and
         * closeConnections leave the pool alone and the caller owns that connection, and nothing
         * sets it back to false.
         */
        private boolean bSetConnection = false;
        /**
         * Upper-cased language that prepare puts into the SQL in place of the LAN_i18N token.
         */
        private String strLanguageUser = null;
        /**
         * The only statement; the ResultSet handed out by getResultSet belongs to it, so closing
         * it ends that result.
         */
        private PreparedStatement ps0 = null;
        private Pool refPool = Pool.getInstance();
        private Connection conndbcenope = null;

        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
                this.strMethodName = strMethod;
                // toUpperCase throws NullPointerException on a null language, so init needs a
                // non-null value.
                this.strLanguageUser = strLanguage.toUpperCase();
                this.vArguments = vArgumentValues;
        }

        public void setConnection(Connection conn) {
                if (conn != null) {
                        // Runs while bSetConnection is still false, so a connection borrowed from
                        // the pool is returned before the caller's one replaces it; ps0 is left as
                        // it is.
                        closeConnections();
                        conndbcenope = conn;
                        bSetConnection = true; }
        }

        public Vector getMaxNumberOfRecords() {
                Vector vMaxNumberOfRecords = new Vector(1);
                // One entry for the one query: 0, the same value prepare gives setMaxRows, which
                // JDBC reads as no row limit.
                vMaxNumberOfRecords.add(0, new Integer(0));
                return vMaxNumberOfRecords;
        }

        public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Results hold one pair, query name then ResultSet, at index 0; any other name raises
        // NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_RAME_TERMO_GET_INDISP_DATA"))
          return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName); }

        public boolean execute()
                throws GcqsQuerySystemException
        {
                return execute(ResultSet.TYPE_FORWARD_ONLY);
        }

        public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
                try {
                        // Frees the previous statement and pooled connection first, so repeated
                        // calls don't leak; if that close fails, the SQLException is wrapped with
                        // code -1 and nothing is prepared.
                        closeStatements();
                        prepare(nBrowseMode);
                        return executeQuerys();
                }
                catch (GcqsQuerySystemException ex) {
                        // Query-system errors keep their own code; only raw SQL errors are wrapped
                        // with -1.
                        throw ex; }
                catch (SQLException ex) {
                        throw new GcqsQuerySystemException(-1L, ex.toString());
                }
        }

        public boolean execute(String strMethod, Vector vArgumentsParam)
                throws GcqsQuerySystemException {
                return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
        }

        public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
                try {
                        // Closing happens before the new arguments are stored, so the old
                        // statement is released even if the new arguments then fail validation.
                        closeStatements();
                        this.strMethodName = strMethod;
                        this.vArguments = vArgumentsParam;
                        prepare(nBrowseMode);
                        return executeQuerys();
                } catch (GcqsQuerySystemException ex) {
                        throw ex; }
                catch (SQLException ex) {
                        throw new GcqsQuerySystemException(-1L, ex.toString());
                }
        }

        public Vector getResults() {
                return this.vResultSet;
        }

        public void closeStatements()
                throws SQLException
        {
                this.strError = new String();
                boolean bError = false;
                try {
                        if (ps0 != null)
                                ps0.close();
                }
                catch (SQLException sqlex) {
                        this.strError = (this.strError +
                                "Msg=" + sqlex.getMessage() +
                                ", Error code=" + sqlex.getErrorCode() +
                                ", State=" + sqlex.getSQLState() + "\r\n");

                        bError = true;
                }
                // Cleared even when close failed, so a broken statement is not closed a second
                // time.
                ps0 = null;

                // closeConnections resets strError, so the statement error is saved here and put
                // back in front afterwards.
                String strStmtError = strError;
                boolean bConnOk = closeConnections();
                strError = strStmtError + strError;
                // Both closes are attempted before reporting; either failing raises one
                // SQLException carrying all collected messages.
                if ((bError) || (!bConnOk)){
                        throw new SQLException(this.strError);
                }
        }

        private void prepare(int nBrowseMode)
                throws SQLException, GcqsQuerySystemException
                {

                // Exactly one block matches the single query; a vector of two blocks fails with
                // code 6 before any connection is opened.
                if (this.vArguments.size() != 1) {
                        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
                }

                if (!openConnections()) {
                        throw new SQLException(this.strError);
                }

                // Sixteen placeholders. ELEM lists station-type elements below the element bound
                // at 13, and CAUSA lists causes of the element bound at 14 that have incidents in
                // the window. VALOR sums ENE_INDISPONIBLE over overlapping sections, scaled by the
                // share of each section inside the window, and NVL turns an empty sum into 0. Date
                // differences are days, so *1440 gives minutes, and DECODE(x+ABS(x),0,...) tests x
                // <= 0. Example: a 2880-minute section starting 1440 minutes before the window and
                // ending inside it gives (2880-1440)/2880 = 0.5.
                String  sQueryToken0=  "SELECT ELEM.ID_SECUENCIAL_ELEMENTOS,   \t CAUSA.ID_CAUSA,   \t CAUSA.CODIGO,   \t NVL((SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (\t DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (1440) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (1440)),0,   \t\t\t \t\tDECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (1440)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (1440))),0,   \t\t\t\t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (1440)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (1440)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (1440)),   \t\t\t\t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (1440)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (1440))),   \t\t\t\t DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (1440) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (1440)),0,   \t\t\t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (1440)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (1440)),   \t\t\t\t (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (1440)))) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (1440))) AS RESULTADO   \t\t FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE   \t\t WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE   \t\t AND TRAMOS.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA AND INGE.ID_CAUSA = CAUSA.ID_CAUSA   \t\t AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)   \t\t AND (TRAMOS.FEC_HOR_FIN_TS > ? ) AND (TRAMOS.FEC_HOR_INI_TS < ? )   \t\t AND DETALLE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)),0) AS VALOR\t    FROM (SELECT ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL   \t\t FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   \t\t START WITH ID_SECUENCIAL_ELEMENTOS IN ?   \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,   \t\t (SELECT DECODE (INGE_DEGE.ID_COMUN_MODULOS,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_DEGE'), 'P','NP') NIVEL1,   \t\t \t\t CENBDT_TRASLATE_TEXT (INGE_DEGE.DES_CAUSA,'LAN_i18N') NIVEL2,   \t\t \t\t COM.CODIGO,COM.ID_CAUSA   \t\t\t\t FROM CENOPE_COMUN_CAUSA COM,   \t\t\t\t CENOPE_COMUN_CAUSA_INGE_DEGE INGE_DEGE   \t\t\t\t WHERE COM.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t AND COM.ID_CAUSA_PADRE =INGE_DEGE.ID_CAUSA   AND COM.ID_CAUSA IN (SELECT ID_CAUSA    \t \t\t\t \t FROM CENOPE_INGE_INCIDENCIAS   \t\t\t\t\t WHERE (FEC_HOR_FIN_TS > ? ) AND (FEC_HOR_INI_TS < ? ))) CAUSA";

        // The language goes inside a quoted SQL literal, so single quotes are doubled
        sQueryToken0= replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser.replace("'", "''"));
        // The cursor type comes from the caller and the result is read-only; the statement stays
        // open until closeStatements.
        ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
        /**
         * Replaces every non-overlapping occurrence from left to right; "x LAN_i18N y" with "ES"
         * gives "x ES y". An empty pattern returns the input at once, because indexOf("") matches
         * at startIdx and the loop would never advance.
         */
        public static String replaceLanguage(String  aInput, String  aOldPattern, String aNewPattern)
        {
                if ( aOldPattern.equals( "" ) )
                {
                        return aInput;
                }

                final StringBuffer result = new StringBuffer();

                int startIdx = 0;
                int idxOld = 0;

                while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ) {
                        result.append( aInput.substring( startIdx, idxOld ) );
                        result.append( aNewPattern );

                        // Resumes after the match, so replacement text that contains the pattern
                        // is not scanned again.
                        startIdx = idxOld + aOldPattern.length();
                }

                // Appends the tail after the last match, or the whole input when nothing matched.
                result.append( aInput.substring( startIdx ) );

                return result.toString();

        }

        private boolean openConnections() {
                boolean bOk = true;
                this.strError = new String();
                // With a caller-supplied connection nothing is opened and the call reports
                // success.
                if (!this.bSetConnection) {
                        try {
                                // Reuses a connection still held from an earlier call; otherwise
                                // borrows one from the dbcenope pool under this class's name,
                                // which freeConnection repeats.
                                if (this.conndbcenope == null)
                                        this.conndbcenope = this.refPool.getConnection(
                                          "dbcenope",
                                          "CENOPE_MET_RAME_TERMO_GET_INDISP_DATA"); }
                        catch (Exception excp) {
                                // Pool failures become a false result plus a message, and prepare
                                // turns that into an SQLException.
                                this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
                                bOk = false; }
                }
                return bOk;
        }

        private boolean closeConnections() {
                boolean bOk = true;
                this.strError = new String();
                if (!this.bSetConnection) {
                        try {
                                if (this.conndbcenope != null) {
                                        this.refPool.freeConnection(
                                          "dbcenope",
                                          "CENOPE_MET_RAME_TERMO_GET_INDISP_DATA",
                                          this.conndbcenope); }
                        }
                        catch (Exception excp) {
                                this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
                                bOk = false; }
                        // Dropped even when freeConnection failed, so the next openConnections
                        // borrows a new connection instead of reusing it.
                        this.conndbcenope = null;
                }
                return bOk;
        }

        private boolean executeQuerys() throws GcqsQuerySystemException {
                try {
                        Vector vResultSetAux = new Vector(1);
                        Vector vQueryArgument = (Vector)this.vArguments.get(0);
                        // The block must hold exactly four values; any other size fails with code
                        // 1.
                        if (vQueryArgument.size() != 4) {
                                throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

                        // Index 2 is the window's lower bound and index 3 its upper bound; both
                        // are parsed by DateConverse and fill the twelve date placeholders of the
                        // prorating expression and the section overlap filter in the order they
                        // appear in the SQL.
                        this.ps0.setDate(1, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(2, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(3, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(4, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(5, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(8, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(9, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(10, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        this.ps0.setDate(11, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(12, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        // IDs arrive as strings, parsed through Double and truncated, so "12.0"
                        // and "12.9" both bind 12; index 0 is the root for the station list and
                        // index 1 is the element that owns the causes.
                        this.ps0.setLong(13, new Double((String)vQueryArgument.get(0)).longValue());
                        this.ps0.setLong(14, new Double((String)vQueryArgument.get(1)).longValue());
                        // These two bounds limit CAUSA to causes that have an incident overlapping
                        // the window.
                        this.ps0.setDate(15, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
                        this.ps0.setDate(16, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
                        Vector vResultSetQuery = new Vector(2);
                        vResultSetQuery.add(0, "CENOPE_QRY_RAME_TERMO_GET_INDISP_DATA");
                        vResultSetQuery.add(1, this.ps0.executeQuery());
                        vResultSetAux.add(0, vResultSetQuery);
                        // Results are replaced only after the query succeeds, so a failed run
                        // leaves the previous vector in place.
                        this.vResultSet = vResultSetAux;
                }
                catch (SQLException sqlex) {
                        throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
                catch (GcqsQuerySystemException ex) {
                        // Caught before the general Exception clause so code 1 passes through
                        // unchanged; parse and cast errors fall to code -2.
                        throw ex; }
                catch (Exception ex) {
                        throw new GcqsQuerySystemException(-2L, ex.toString());
                }
                return true;
        }
}
