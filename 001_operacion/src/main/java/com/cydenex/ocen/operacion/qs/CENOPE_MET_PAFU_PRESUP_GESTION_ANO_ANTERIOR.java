/*
 * Runs six read-only SQL queries as one named method and hands back their open result sets by
 * query name. A caller supplies six argument blocks through init or the execute overload that
 * takes them. Each execute closes the previous statements, then prepare opens the connection and
 * prepares all six, then executeQuerys binds each block and runs its query. Results sit in
 * vResultSet as six name-and-ResultSet pairs, read through getResults or getResultSet.
 * closeStatements releases the statements and, unless the connection came from setConnection,
 * returns it to the pool, so the result sets are usable only until that call.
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

public class CENOPE_MET_PAFU_PRESUP_GESTION_ANO_ANTERIOR implements IExecutorMethod {
    /**
     * Gathers error text from opening and closing, one "Msg=..." entry per failure ended by CRLF;
     * openConnections, closeConnections and closeStatements each reset it to empty before adding.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold six inner Vectors of Strings, one per query in query order; blocks 0 to 3
     * need two values and blocks 4 and 5 need one.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful executeQuerys; element i is a two-element Vector of query
     * name and the ResultSet of statement psi.
     */
    private Vector vResultSet = null;
    /**
     * Set only by setConnection and never cleared, so once a caller supplies a connection this
     * object stops getting or freeing pooled connections for the rest of its life.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * ps0 to ps5 are one statement per query, and each index matches the same position in
     * vArguments and vResultSet.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;
    private PreparedStatement ps5 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    public CENOPE_MET_PAFU_PRESUP_GESTION_ANO_ANTERIOR () {
    }
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        strMethodName = strMethod;
        // The upper-cased language replaces the LAN_i18N token in each query text during prepare;
        // a null language throws here.
        strLanguageUser = strLanguage.toUpperCase ();    
        vArguments = vArgumentValues;
    }
    /**
     * A null argument is ignored. closeConnections runs before the flag is set, so a pooled
     * connection held from an earlier run goes back to the pool before the supplied one takes its
     * place.
     */
    public void setConnection (Connection conn) {
        if (conn != null) {
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }    
    /**
     * One zero per query, in the same order as the six statements, matching the setMaxRows(0) each
     * statement gets in prepare.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector (6);
        vMaxNumberOfRecords.add (0, new Integer (0));
        vMaxNumberOfRecords.add (1, new Integer (0));
        vMaxNumberOfRecords.add (2, new Integer (0));
        vMaxNumberOfRecords.add (3, new Integer (0));
        vMaxNumberOfRecords.add (4, new Integer (0));
        vMaxNumberOfRecords.add (5, new Integer (0));
        return vMaxNumberOfRecords;
    }

    /**
     * The position returned for each name is fixed by the order in which executeQuerys adds its
     * pairs. A successful execute must come first, since vResultSet is null before that. Any other
     * name throws NameNotFoundException with code 13.
     */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_DATOS")) {
            return (ResultSet) ((Vector) vResultSet.get (0)) .get (1);
        } 
        else {
            if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_POLINOMIO")) {
                return (ResultSet) ((Vector) vResultSet.get (1)) .get (1);
            } 
            else {
                if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_TABLA")) {
                    return (ResultSet) ((Vector) vResultSet.get (2)) .get (1);
                } 
                else {
                    if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_TABLA_CAB")) {
                        return (ResultSet) ((Vector) vResultSet.get (3)) .get (1);
                    } 
                    else {
                        if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB")) {
                            return (ResultSet) ((Vector) vResultSet.get (4)) .get (1);
                        } 
                        else {
                            if (strQueryName.equals ("CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB")) {
                                return (ResultSet) ((Vector) vResultSet.get (5)) .get (1);
                            } 
                            else {
                                throw new NameNotFoundException (13L, strQueryName);
                            }
                        }
                    }
                }
            }
        }
    }
    public boolean execute () throws GcqsQuerySystemException {
        return execute (ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * The order matters: closeStatements also frees a pooled connection, so prepare fetches a
     * fresh one for every run. If closing the earlier statements fails, the SQLException stops the
     * run before anything is prepared and comes back wrapped with code -1.
     */
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements ();
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1L, ex.toString ());
        }
    }
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * The method name and arguments are replaced only after the old statements close, so a failed
     * close leaves the earlier arguments in place.
     */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements ();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1L, ex.toString ());
        }
    }
    public Vector getResults () {
        return vResultSet;
    }        
    /**
     * Each statement is closed in its own try block, so one failure does not keep the rest from
     * closing. Every reference is set to null whether or not its close worked.
     */
    public void closeStatements () throws SQLException {
        strError = new String ();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null) {
                ps2.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null) {
                ps3.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps3 = null;
        try {
            if (ps4 != null) {
                ps4.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps4 = null;
        try {
            if (ps5 != null) {
                ps5.close ();
            }
        } catch (SQLException sqlex) {
            strError += 
               "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        ps5 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections ();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException (strError);            
        }
    }
    /**
     * The argument count is checked before any connection is opened, so a wrong number of blocks
     * fails with code 6 without taking a pooled connection.
     */
    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size () != 6) {
            throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");            
        }
        // A failed open leaves its message in strError, which becomes the text of this
        // SQLException.
        if (!openConnections ()) {
            throw new SQLException (strError);
        }
        // PREPARING QUERY  0
        String sQueryToken0 = "SELECT GEST.ID_PAFU_PRESUPUESTO AS ID_PAFU, " +
"   GEST.VALIDADO AS VAL, " +
"   GEST.MIN_TECNICO AS MIN_TEC, " +
"   GEST.PLENA_CARGA AS CARGA, " +
"   GEST.POT_MAXIMA AS POT_MAX, " +
"   GEST.MIN_PARADA AS PARADA, " +
"   GEST.POT_CONTADOR AS POT_CONT, " +
"   GEST.PROMEDIO_PROX AS PROM_PROX, " +
"   GEST.PROMEDIO_ARR AS PROM_ARR, " +
"   GEST.INICIO_ARRANQUE AS INICIO, " +
"   (SELECT MED.VALOR FROM CENBDM_MEDIDAS MEDIDAS, CENBDM_MEDICION_S MED " +
"WHERE MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA " +
"   AND MEDIDAS.ID_UBICACION IN (SELECT ID_UBICACION FROM CENBDM_UBICACION WHERE COD_UBICACION = ? ) " +
"   AND MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MEASURE_PERIODICITY_ANNUAL') " +
"   AND MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_medida_pcs_pci_presup') " +
"   AND MED.FECHA = TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY') " +
"   AND MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY'), MEDIDAS.COD_PART_AGR)) AS PCS, " +
"   GEST.POLINOMIO AS POL, " +
"   GEST.TABLA, " +
"   GEST.MULTIPLICA AS MULT, " +
"   GEST.DIVIDE, " +
"   GEST.COMPRESOR AS COMP, " +
"   GEST.GAS_PCS, " +
"   GEST.ENERGIA_NETA AS ENERGIA, " +
"   GEST.OPTIMIST_LOCK AS OL   " +
"FROM CENOPE_PAFU_PRESUP_GESTION GEST   " +
"WHERE GEST.COD_NODO_ASOCIADO = ? " +
"   AND GEST.ANIO = ?";
        // The same token replacement runs on every query text before it is prepared.
        sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
        // The scroll type comes from the caller's browse mode (forward-only through the plain
        // execute overloads), always with read-only concurrency.
        ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In JDBC a maximum of zero rows means no limit, which matches the zeros reported by
        // getMaxNumberOfRecords.
        ps0.setMaxRows(0);
        // PREPARING QUERY  1
        String sQueryToken1 = "SELECT POL.ID_PAFU_PRESUP_POLIN AS ID_POLIN, " +
"   POL.PORCENTAJE, " +
"   POL.X5, " +
"   POL.X4, " +
"   POL.X3, " +
"   POL.X2, " +
"   POL.X1, " +
"   POL.X0, " +
"   POL.OPTIMIST_LOCK AS OL, " +
"   NVL(POL.NUM_PESTANA, 0) AS NUM_PESTANA   " +
"FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_POLINOMIO POL   " +
"WHERE GEST.COD_NODO_ASOCIADO = ? " +
"   AND GEST.ANIO = ? " +
"   AND GEST.ID_PAFU_PRESUPUESTO = POL.ID_PAFU_PRESUPUESTO";
        sQueryToken1 = replaceLanguage (sQueryToken1, "LAN_i18N", strLanguageUser);
        // Queries 1 to 3 filter on node code and year like query 0 and join its
        // ID_PAFU_PRESUPUESTO to their child table; NVL reports a null NUM_PESTANA as 0.
        ps1 = conndbcenope.prepareStatement (sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        // PREPARING QUERY  2
        String sQueryToken2 = "SELECT TABLA.ID_PRESUP_TABLA AS ID_TABLA, " +
"   TABLA.COEFICIENTE AS COEF, " +
"   TABLA.UNO, " +
"   TABLA.DOS, " +
"   TABLA.TRES, " +
"   TABLA.CUATRO, " +
"   TABLA.CINCO, " +
"   TABLA.SEIS, " +
"   TABLA.OPTIMIST_LOCK AS OL, " +
"   NVL(TABLA.NUM_PESTANA, 0) AS NUM_PESTANA   " +
"FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TABLA TABLA   " +
"WHERE GEST.COD_NODO_ASOCIADO = ? " +
"   AND GEST.ANIO = ? " +
"   AND GEST.ID_PAFU_PRESUPUESTO = TABLA.ID_PAFU_PRESUPUESTO";
        sQueryToken2 = replaceLanguage (sQueryToken2, "LAN_i18N", strLanguageUser);
        ps2 = conndbcenope.prepareStatement (sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);
        // PREPARING QUERY  3
        String sQueryToken3 = "SELECT TABLA.ID_TABLA_CAB AS ID_TABLA, " +
"   TABLA.COEFF AS COEF, " +
"   TABLA.UNO, " +
"   TABLA.DOS, " +
"   TABLA.TRES, " +
"   TABLA.CUATRO, " +
"   TABLA.CINCO, " +
"   TABLA.SEIS, " +
"   TABLA.OPTIMIST_LOCK AS OL, " +
"   NVL(TABLA.NUM_PESTANA, 0) AS NUM_PESTANA   " +
"FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TABLA_CAB TABLA   " +
"WHERE GEST.COD_NODO_ASOCIADO = ? " +
"   AND GEST.ANIO = ? " +
"   AND GEST.ID_PAFU_PRESUPUESTO = TABLA.ID_PAFU_PRESUPUESTO";
        sQueryToken3 = replaceLanguage (sQueryToken3, "LAN_i18N", strLanguageUser);
        ps3 = conndbcenope.prepareStatement (sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);
        // PREPARING QUERY  4
        String sQueryToken4 = "SELECT    HUM.ID_PRESUP_CORR_H_CAB, " +
"   HUM.OPTIMIST_LOCK, " +
"   HUM.TBS, " +
"   HUM.TBH1, " +
"   HUM.TBH2, " +
"   HUM.TBH3, " +
"   HUM.TBH4, " +
"   HUM.TBH5, " +
"   HUM.TBH6, " +
"   HUM.TBH7, " +
"   HUM.TBH8, " +
"   HUM.TBH9, " +
"   HUM.TBH10, " +
"   HUM.TBH11, " +
"   HUM.TBH12, " +
"   HUM.TBH13, " +
"   HUM.TBH14   " +
"FROM CENOPE_PAFU_PRESUP_CORR_H_CAB HUM   " +
"WHERE HUM.ID_SEC_ELEMENTOS = ?";
        sQueryToken4 = replaceLanguage (sQueryToken4, "LAN_i18N", strLanguageUser);
        // Queries 4 and 5 take no node or year. Each filters on a single ID_SEC_ELEMENTOS value
        // bound from its one-value argument block.
        ps4 = conndbcenope.prepareStatement (sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps4.setMaxRows(0);
        // PREPARING QUERY  5
        String sQueryToken5 = "SELECT    COM.ID_PRESUP_CORR_C_CAB, " +
"   COM.OPTIMIST_LOCK, " +
"   COM.FC_CEN, " +
"   COM.COL1, " +
"   COM.COL2, " +
"   COM.COL3, " +
"   COM.COL4, " +
"   COM.COL5, " +
"   COM.COL6, " +
"   COM.COL7, " +
"   COM.COL8, " +
"   COM.COL9, " +
"   COM.COL10, " +
"   COM.COL11, " +
"   COM.COL12, " +
"   COM.COL13, " +
"   COM.COL14, " +
"   COM.COL15, " +
"   COM.COL16, " +
"   COM.COL17, " +
"   COM.COL18   " +
"FROM CENOPE_PAFU_PRESUP_CORR_C_CAB COM   " +
"WHERE COM.ID_SEC_ELEMENTOS = ?";
        sQueryToken5 = replaceLanguage (sQueryToken5, "LAN_i18N", strLanguageUser);
        ps5 = conndbcenope.prepareStatement (sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps5.setMaxRows(0);
    }
    /**
     * Scans left to right and replaces every non-overlapping match. For example, "A LAN_i18N B
     * LAN_i18N" with "ES" becomes "A ES B ES". An empty pattern returns the input as it is,
     * because indexOf would find it at startIdx forever and the loop would never end.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
            result.append (aInput.substring (startIdx, idxOld));
            result.append (aNewPattern);
            startIdx = idxOld + aOldPattern.length ();
        }
        result.append (aInput.substring (startIdx));
        return result.toString ();
    } 
    /**
     * Does nothing when a caller supplied the connection. It also reuses a pooled connection that
     * is still held, and asks the pool for one from "dbcenope" only when none is held. Any
     * exception becomes a message in strError and a false return.
     */
    private boolean openConnections () {
        boolean bOk = true;
        strError = new String ();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PAFU_PRESUP_GESTION_ANO_ANTERIOR");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage () + "\r\n";
                bOk = false;
            }
        } 
        return bOk;
    }     
    /**
     * For a pooled connection the reference is set to null even when freeing throws, so the next
     * openConnections asks for a new one. A supplied connection is never touched.
     */
    private boolean closeConnections () {
        boolean bOk = true;
        strError = new String ();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection ("dbcenope", "CENOPE_MET_PAFU_PRESUP_GESTION_ANO_ANTERIOR", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage () + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        } 
        return bOk;
    }
    /**
     * Results are built in a local Vector and stored in vResultSet only after all six queries have
     * run. A failure partway through leaves vResultSet holding its previous value, and result sets
     * already opened in this call stay open until closeStatements.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector (6);    
            // PROCESSING QUERY BLOCK  0
            Vector vQueryArgument = (Vector) vArguments.get (0);
            if (vQueryArgument.size () != 2) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            // Each argument is a String parsed as a Double and cut to a long, so "15.9" binds 15.
            // Block 0's first value fills placeholders 1 and 4 (location code and node code), and
            // its second fills 2, 3 and 5 (the year in both date expressions and the year filter).
            // With block ("15", "3"), for example, parameters 1 to 5 are 15, 3, 3, 15, 3.
            ps0.setLong (1, (new Double ((String) vQueryArgument.get (0))).longValue ());
            ps0.setLong (2, (new Double ((String) vQueryArgument.get (1))).longValue ());
            ps0.setLong (3, (new Double ((String) vQueryArgument.get (1))).longValue ());
            ps0.setLong (4, (new Double ((String) vQueryArgument.get (0))).longValue ());
            ps0.setLong (5, (new Double ((String) vQueryArgument.get (1))).longValue ());
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add (0, "CENOPE_QRY_PAFU_PRESUP_DATOS");
            vResultSetQuery.add (1, ps0.executeQuery ());
            vResultSetAux.add (0, vResultSetQuery);
            // PROCESSING QUERY BLOCK  1
            Vector vQueryArgument1 = (Vector) vArguments.get (1);
            if (vQueryArgument1.size () != 2) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            ps1.setLong (1, (new Double ((String) vQueryArgument1.get (0))).longValue ());
            ps1.setLong (2, (new Double ((String) vQueryArgument1.get (1))).longValue ());
            Vector vResultSetQuery1 = new Vector (2);
            vResultSetQuery1.add (0, "CENOPE_QRY_PAFU_PRESUP_POLINOMIO");
            vResultSetQuery1.add (1, ps1.executeQuery ());
            vResultSetAux.add (1, vResultSetQuery1);
            // PROCESSING QUERY BLOCK  2
            Vector vQueryArgument2 = (Vector) vArguments.get (2);
            if (vQueryArgument2.size () != 2) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            ps2.setLong (1, (new Double ((String) vQueryArgument2.get (0))).longValue ());
            ps2.setLong (2, (new Double ((String) vQueryArgument2.get (1))).longValue ());
            Vector vResultSetQuery2 = new Vector (2);
            vResultSetQuery2.add (0, "CENOPE_QRY_PAFU_PRESUP_TABLA");
            vResultSetQuery2.add (1, ps2.executeQuery ());
            vResultSetAux.add (2, vResultSetQuery2);
            // PROCESSING QUERY BLOCK  3
            Vector vQueryArgument3 = (Vector) vArguments.get (3);
            if (vQueryArgument3.size () != 2) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            ps3.setLong (1, (new Double ((String) vQueryArgument3.get (0))).longValue ());
            ps3.setLong (2, (new Double ((String) vQueryArgument3.get (1))).longValue ());
            Vector vResultSetQuery3 = new Vector (2);
            vResultSetQuery3.add (0, "CENOPE_QRY_PAFU_PRESUP_TABLA_CAB");
            vResultSetQuery3.add (1, ps3.executeQuery ());
            vResultSetAux.add (3, vResultSetQuery3);
            // PROCESSING QUERY BLOCK  4
            Vector vQueryArgument4 = (Vector) vArguments.get (4);
            if (vQueryArgument4.size () != 1) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            ps4.setLong (1, (new Double ((String) vQueryArgument4.get (0))).longValue ());
            Vector vResultSetQuery4 = new Vector (2);
            vResultSetQuery4.add (0, "CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB");
            vResultSetQuery4.add (1, ps4.executeQuery ());
            vResultSetAux.add (4, vResultSetQuery4);
            // PROCESSING QUERY BLOCK  5
            Vector vQueryArgument5 = (Vector) vArguments.get (5);
            if (vQueryArgument5.size () != 1) {
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
            ps5.setLong (1, (new Double ((String) vQueryArgument5.get (0))).longValue ());
            Vector vResultSetQuery5 = new Vector (2);
            vResultSetQuery5.add (0, "CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB");
            vResultSetQuery5.add (1, ps5.executeQuery ());
            vResultSetAux.add (5, vResultSetQuery5);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Driver errors come back with code -1. A wrong block size keeps its code 1 through
            // the next catch. Anything else, such as a non-numeric string or a non-String
            // argument, comes back with code -2.
            throw new GcqsQuerySystemException (-1L, sqlex.toString ());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException (-2L, ex.toString ());
        }
    }
}
