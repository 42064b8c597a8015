/*
 * Runs six parameterized read-only SELECTs, one over CENOPE_PAFU_PRESUP_GESTION_H and five joining
 * it to its curve, polynomial, table, tags and start-type child tables, and hands the open
 * ResultSets back by query name. The caller calls init, may call setConnection, then calls one of
 * the execute overloads. Each execute closes the previous statements, prepare opens or reuses the
 * connection and prepares all six statements, and executeQuerys binds one argument per query and
 * runs them in a fixed order. The results live in vResultSet as six name and ResultSet pairs that
 * getResultSet and getResults read. A pooled connection is returned whenever statements are
 * closed, while a connection given through setConnection stays with its supplier.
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

/**
 * Class that implements the query system.
 */
public class CENOPE_MET_PAFU_PRESUP_GESTION_H implements IExecutorMethod {
    /**
     * Holds the error text built by the last closeStatements, openConnections or closeConnections
     * call; each of them resets it, so it reflects only the most recent step.
     */
    private String strError;
    private String strMethodName;
    /**
     * Expected to hold six Vectors, one per query in result order, each with exactly one String
     * that parses as a number; prepare and executeQuerys enforce the counts.
     */
    private Vector vArguments;
    /**
     * Null until the first successful execute; afterwards six two-element Vectors of query name
     * and ResultSet, in the order curve, datos, polinomio, tabla, tags, tipo arranque.
     */
    private Vector vResultSet;
    /**
     * When true, openConnections and closeConnections leave conndbcenope untouched.
     */
    private boolean bSetConnection;          // Indicates if a connection has been set from outside the method
    private String strLanguageUser = null;
    /**
     * One prepared statement per query; closeStatements closes and nulls all six before each new
     * prepare.
     */
    private PreparedStatement psCurva;
    private PreparedStatement psDatos;
    private PreparedStatement psPolinomio;
    private PreparedStatement psTabla;
    private PreparedStatement psTags;
    private PreparedStatement psTipoArr;
    private Pool refPool;
    private Connection conndbcenope;

    /**
     * Only the pool reference is fetched here; no connection is taken until prepare runs.
     */
    public CENOPE_MET_PAFU_PRESUP_GESTION_H() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        strLanguageUser = null;
        psCurva = null;
        psDatos  = null;
        psPolinomio = null;
        psTabla = null;
        psTags = null;
        psTipoArr = null;
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    /**
     * Initialize some values before calling execute().
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // strLanguage must not be null, since toUpperCase is called on it; prepare passes the
        // uppercased value to replaceLanguage.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Sets a DataBase Connection from outside the Query System Value
     * @param conn Connection that will be used.
     */
    public void setConnection(Connection conn){
        if (conn != null) {
            // A pooled connection held so far is released first, while bSetConnection is still
            // false. Once the flag is set, closeConnections no longer frees or clears this
            // connection, so closing it stays with the caller. A null argument is ignored and
            // leaves the current state.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;            
        }
    }
    /**
     * Max initial size of number of records for each query to be executed.
     * @return vMaxNumberOfRecords with one Integer value per query.
     */
    public Vector getMaxNumberOfRecords() {
        // Six entries, one per query in the same order as the result blocks, each holding 0.
        Vector vMaxNumberOfRecords = new Vector(6);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        vMaxNumberOfRecords.add(5, new Integer(0));
        return vMaxNumberOfRecords;
    }
    /**
     * Obtain the ResultSet if Return Clause belongs to the query name
     * @param strQueryName String with the name of the query
     * @return ResultSet
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Needs a prior successful execute, since vResultSet is null before that, and a non-null
        // name. Each index matches the position executeQuerys stored that query at; element 0 of a
        // pair is the name and element 1 the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CURVA_H")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_DATOS_H")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_POLINOMIO_H")) {
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TABLA_H")) {
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TAGS_H")) {
            return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TIPO_ARR_H")) {
            return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
        } else {
            // Any other name ends here, including one that differs only in letter case, because
            // equals is case-sensitive.
            throw new NameNotFoundException(13, strQueryName);
        }
    }    

    /**
     * Call execute() with ResultSet.TYPE_FORWARD_ONLY
     */
    public boolean execute()throws GcqsQuerySystemException {
        // With TYPE_FORWARD_ONLY the returned ResultSets can be read only once, front to back.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Call execute()
     * @param nBrowseMode Flag Statement to indicate Browse mode
     */
    public boolean execute(int nBrowseMode)throws GcqsQuerySystemException {
        try {
            // Closing first releases the statements of the previous run, and with them their
            // result sets. It also frees a pooled connection, which prepare then takes again from
            // the pool.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex){
            // SQL failures reach the caller as code -1 with the driver's text, including failures
            // from closing the old statements.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Call execute().
     * Re-execution of the commands with the new parameters.
     * @param strMethod nombre del método...
     * @param vArgumentsParam Vector with the arguments of the query to be executed
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Call execute()
     * @param strMethod nombre del método...
     * @param vArgumentsParam Vector with the arguments of the query to be executed
     * @param nBrowseMode Flag Statement to indicate Browse mode
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            // The new method name and arguments replace the ones from init before prepare checks
            // the argument count.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex){
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Returns the results of the query (records)
     */
    public Vector getResults() {
        // Returns the live Vector, not a copy; it stays null until execute has succeeded once.
        return vResultSet;
    }

    /**
     * Close prepare statements
     * @throws SQLException if any SQL exception occurs 
     */
    public void closeStatements() throws SQLException {
        // Each statement is closed in its own try, so one failure does not stop the others from
        // closing; the messages accumulate in strError.
        strError = new String();
        boolean bError = false; 

        try {
            if (psCurva != null)psCurva.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is nulled even after a failed close, so a later call does not close the same
        // statement again.
        psCurva = null;
        try {
            if (psDatos != null)psDatos.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psDatos = null;
        try {
            if (psPolinomio != null)psPolinomio.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psPolinomio = null;
        try {
            if (psTabla != null)psTabla.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTabla = null;
        try {
            if (psTags != null)psTags.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTags = null;
        try {
            if (psTipoArr != null)psTipoArr.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTipoArr = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages saved just before are put in
        // front again. For example, one statement failure plus a pool failure gives both lines,
        // statement first.
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Prepare all statements.
     * @param nBrowseMode Flag Statement to indicate Browse mode
     * @throws SQLException if any SQL exception occurs 
     * @throws GcqsQuerySystemException if any QS exception occurs 
     */
    private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException {
        // Six argument blocks are required, one for each statement, before any connection is
        // opened.
        if (!(vArguments.size() == 6)) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // On failure strError holds the pool's message, which becomes the SQLException text.
        if (!this.openConnections()) {
            throw new SQLException(strError);
        }
    
        // prepare statement
        String sQueryCurva="SELECT    CURVA.ID_PRESUP_CURVA_H AS ID_CURVA,    "+
        "CURVA.DESCRIPCION,    CURVA.NUM_CURVA,    CURVA.COLUMNA_A AS COL_A,    "+
        "CURVA.COLUMNA_B AS COL_B,    CURVA.COLUMNA_C AS COL_C,    "+
        "CURVA.OPTIMIST_LOCK AS OL,    CURVA.NUM_PESTANA   "+
        "FROM    CENOPE_PAFU_PRESUP_GESTION_H GEST,    CENOPE_PAFU_PRESUP_CURVA_H CURVA   "+
        "WHERE    GEST.ID_PAFU_PRESUPUESTO_H = ?    AND    "+
        "GEST.ID_PAFU_PRESUPUESTO_H = CURVA.ID_PAFU_PRESUPUESTO_H"
;
sQueryCurva = replaceLanguage(sQueryCurva, "LAN_i18N", strLanguageUser);
        // The browse mode from execute becomes the result-set type, with read-only concurrency;
        // setMaxRows(0) lets the driver return every row.
        this.psCurva = this.conndbcenope.prepareStatement(sQueryCurva, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psCurva.setMaxRows(0);
        // Reads columns of the header row only, with no join to a child table.
        String sQueryDatos="SELECT    GEST.ID_PAFU_PRESUPUESTO AS ID_PAFU,    "+
        "GEST.VALIDADO AS VAL,    GEST.MIN_TECNICO AS MIN_TEC,    "+
        "GEST.PLENA_CARGA AS CARGA,    GEST.POT_MAXIMA AS POT_MAX,    "+
        "GEST.MIN_PARADA AS PARADA,    GEST.POT_CONTADOR AS POT_CONT,    "+
        "GEST.PROMEDIO_PROX AS PROM_PROX,    GEST.PROMEDIO_ARR AS PROM_ARR,    "+
        "GEST.INICIO_ARRANQUE AS INICIO,    GEST.PROMEDIO_PCS AS PCS,    "+
        "GEST.POLINOMIO AS POL,    GEST.TABLA,    "+
        "GEST.MULTIPLICA AS MULT,    GEST.DIVIDE,    "+
        "GEST.COMPRESOR AS COMP,    GEST.GAS_PCS,    "+
        "GEST.ENERGIA_NETA AS ENERGIA   "+
        "FROM    CENOPE_PAFU_PRESUP_GESTION_H GEST   "+
        "WHERE    GEST.ID_PAFU_PRESUPUESTO_H = ?"
;
sQueryDatos = replaceLanguage(sQueryDatos, "LAN_i18N", strLanguageUser);
        this.psDatos = this.conndbcenope.prepareStatement(sQueryDatos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psDatos.setMaxRows(0);
        String sQueryPolinomio="SELECT POL.ID_PAFU_PRESUP_POLIN_H AS ID_POLIN,    "+
        "POL.PORCENTAJE,    POL.X5,    POL.X4,    POL.X3,    POL.X2,    POL.X1,    "+
        "POL.X0,    POL.OPTIMIST_LOCK AS OL,    POL.NUM_PESTANA   "+
        "FROM    CENOPE_PAFU_PRESUP_GESTION_H GEST, "+
        "CENOPE_PAFU_PRESUP_POLINOMIO_H POL   "+
        "WHERE GEST.ID_PAFU_PRESUPUESTO_H = ?    "+
        "AND GEST.ID_PAFU_PRESUPUESTO_H = POL.ID_PAFU_PRESUPUESTO_H"
;
sQueryPolinomio = replaceLanguage(sQueryPolinomio, "LAN_i18N", strLanguageUser);
        this.psPolinomio = this.conndbcenope.prepareStatement(sQueryPolinomio, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psPolinomio.setMaxRows(0);
        String sQueryTabla="SELECT TABLA.ID_PRESUP_TABLA_H AS ID_TABLA,    "+
        "TABLA.COEFICIENTE AS COEF,    TABLA.UNO,    TABLA.DOS,    TABLA.TRES,    TABLA.CUATRO,    "+
        "TABLA.CINCO,    TABLA.SEIS,    TABLA.OPTIMIST_LOCK AS OL,    TABLA.NUM_PESTANA   "+
        "FROM CENOPE_PAFU_PRESUP_GESTION_H GEST, "+
        "CENOPE_PAFU_PRESUP_TABLA_H TABLA   "+
        "WHERE GEST.ID_PAFU_PRESUPUESTO_H = ?    "+
        "AND GEST.ID_PAFU_PRESUPUESTO_H = TABLA.ID_PAFU_PRESUPUESTO_H"
;
sQueryTabla = replaceLanguage(sQueryTabla, "LAN_i18N", strLanguageUser);
        this.psTabla = this.conndbcenope.prepareStatement(sQueryTabla, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psTabla.setMaxRows(0);
        // For each tag row the scalar subquery picks the COD_TAG_MEDIDA whose measure link is in
        // force on the first of January of GEST.ANIO, built as '01/01/' plus the year and parsed
        // as day/month/year. A link counts if it starts on or before that day and has no end date,
        // or if that day lies between its start and end dates inclusive. If no link matches,
        // TAG_MEDIDA is null.
        String sQueryTags="SELECT TAGS.ID_PAFU_PRESUP_TAG_H AS ID_TAG,    "+
        "TAGS.DESCRIPCION,    (SELECT COD_TAG_MEDIDA "+
        "FROM CENBDM_TAG TAG, CENBDM_MEDIDA_TAG MED    "+
        "WHERE TAG.ID_TAG = MED.ID_TAG AND MED.COD_MEDIDA = TAGS.COD_MEDIDA    "+
        "AND ((MED.FECHA_DESDE <= TO_DATE('01/01/' || TO_CHAR(GEST.ANIO), 'DD/MM/YYYY') "+
        "AND MED.FECHA_HASTA IS NULL)    "+
        "OR (TO_DATE('01/01/' || TO_CHAR(GEST.ANIO), 'DD/MM/YYYY') "+
        "BETWEEN MED.FECHA_DESDE AND MED.FECHA_HASTA))) AS TAG_MEDIDA,    "+
        "TAGS.VALOR_ON,    TAGS.VALOR_OFF,    TAGS.DES_VALORES   "+
        "FROM CENOPE_PAFU_PRESUP_GESTION_H GEST, "+
        "CENOPE_PAFU_PRESUP_TAGS_H TAGS   "+
        "WHERE GEST.ID_PAFU_PRESUPUESTO_H = ?    "+
        "AND GEST.ID_PAFU_PRESUPUESTO_H = TAGS.ID_PAFU_PRESUPUESTO_H"
;
sQueryTags = replaceLanguage(sQueryTags, "LAN_i18N", strLanguageUser);
        this.psTags = this.conndbcenope.prepareStatement(sQueryTags, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psTags.setMaxRows(0);
        String sQueryTipoArr="SELECT ARR.ID_TIPO_ARR_H AS ID_TIPO_ARR,    "+
        "ARR.TIPO_ARRANQUE AS TIPO,    ARR.PCS_SIN,    ARR.ENERGIA_NETA_SIN AS ENER_SIN,    "+
        "ARR.PCS_CON,    ARR.ENERGIA_NETA_CON AS ENER_CON,    ARR.LIM_INF_HORAS AS INF_HORAS,    "+
        "ARR.LIM_INF_TEMP AS INF_TEMP,    ARR.LIM_SUP_HORAS AS SUP_HORAS,    "+
        "ARR.LIM_SUP_TEMP AS SUP_TEMP   FROM "+
        "CENOPE_PAFU_PRESUP_GESTION_H GEST, CENOPE_PAFU_PRESUP_TIPO_ARR_H ARR   "+
        "WHERE GEST.ID_PAFU_PRESUPUESTO_H = ?    "+
        "AND GEST.ID_PAFU_PRESUPUESTO_H = ARR.ID_PAFU_PRESUPUESTO_H"
;
sQueryTipoArr = replaceLanguage(sQueryTipoArr, "LAN_i18N", strLanguageUser);
        this.psTipoArr = this.conndbcenope.prepareStatement(sQueryTipoArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psTipoArr.setMaxRows(0);
    }

    /**
     * Replace the string pointed out by the pattern by the second one
     * @param aInput Input string
     * @param aOldPattern  Pattern to replace
     * @param aNewPattern New Part in the string.
     * @return New string with the substitution.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {  
        // An empty pattern would match at every index without moving startIdx, so the loop would
        // never end; the input is returned unchanged instead.
        if ( aOldPattern.equals("") ) {  
            return aInput;  
        }  
       
        final StringBuffer result = new StringBuffer();  
       
        int startIdx = 0;  
        int idxOld = 0;  
        // Matches are replaced left to right without overlap, because each search restarts after
        // the end of the previous match. Example: input "A-X-B-X", pattern "X", replacement "Y".
        // Matches at 2 and 6 append "A-Y", then "-B-Y", startIdx ends at 7, and the empty tail
        // leaves "A-Y-B-Y".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {  
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );  
        
            startIdx = idxOld + aOldPattern.length();  
        }  
        // Copies the text after the last match, or the whole input when the pattern never occurs.
        result.append( aInput.substring(startIdx) ); 
       
        return result.toString();  
    }  
    /**
     * Open connections if they are not set from outside
     * @return true if no errors occurs
     *          false otherwise
     */
    private boolean openConnections() {
        boolean bOk = true; //No errors ocurred
        strError=new String();
        // An externally supplied connection is used as it is and reported as fine without any
        // check.
        if (!bSetConnection) {
            try{
               // A pooled connection that is still held is reused, so only the first prepare after
               // a close takes a new one from the pool.
               if (conndbcenope == null) 
                 conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_GESTION_H");
            } catch (Exception excp){
               // Any exception from the pool is turned into text and a false result instead of
               // propagating.
               strError += "Msg=" + excp.getMessage() + "\r\n"; 
               bOk = false;
            } 
        }
        return bOk;
    }

    /**
     * Close the Connection if it is not set from the outside
     * @return true if no errors occurs
     *          false otherwise
     */
    private boolean closeConnections() {
        boolean bOk = true; //No errors ocurred
        strError=new String();
        if (!bSetConnection) {
            try{
                if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_GESTION_H",conndbcenope);
            } catch (Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // fresh connection.
            conndbcenope = null;
        }
      return bOk;
    }

    /**
     * Method that executes the query.
     * @return boolean
     * @throws GcqsQuerySystemException if any QS exception occurs 
     */
    private boolean executeQuerys()throws GcqsQuerySystemException{
        try {
          // run the query and obtain the data
          Vector vResultSetAux = new Vector(6);   // Store the result of all the queries
          // Each block must be a Vector of one String. The String is parsed as a Double and
          // truncated to a long, so "42" and "42.9" both bind 42. A non-numeric or null value
          // fails with code -2.
          Vector vArgCurva = (Vector) vArguments.get(0);
          if (!(vArgCurva.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psCurva.setLong(1, new Double((String) vArgCurva.get(0)).longValue());
          Vector vResultSetCurva = new Vector(2);
          vResultSetCurva.add(0, "CENOPE_QRY_PAFU_PRESUP_CURVA_H");
          // Each statement runs before the next block is checked, so an argument error in a later
          // block comes after earlier queries have already run, and their results are not
          // published.
          vResultSetCurva.add(1, psCurva.executeQuery());
          vResultSetAux.add(0, vResultSetCurva);
          Vector vArgDatos = (Vector) vArguments.get(1);
          if (!(vArgDatos.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psDatos.setLong(1, new Double((String) vArgDatos.get(0)).longValue());
          Vector vResultSetDatos = new Vector(2);
          vResultSetDatos.add(0, "CENOPE_QRY_PAFU_PRESUP_DATOS_H");
          vResultSetDatos.add(1, psDatos.executeQuery());
          vResultSetAux.add(1, vResultSetDatos);
          Vector vArgPolinomio = (Vector) vArguments.get(2);
          if (!(vArgPolinomio.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psPolinomio.setLong(1, new Double((String) vArgPolinomio.get(0)).longValue());
          Vector vResultSetPolinomio = new Vector(2);
          vResultSetPolinomio.add(0, "CENOPE_QRY_PAFU_PRESUP_POLINOMIO_H");
          vResultSetPolinomio.add(1, psPolinomio.executeQuery());
          vResultSetAux.add(2, vResultSetPolinomio);
          Vector vArgTabla = (Vector) vArguments.get(3);
          if (!(vArgTabla.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psTabla.setLong(1, new Double((String) vArgTabla.get(0)).longValue());
          Vector vResultSetTabla = new Vector(2);
          vResultSetTabla.add(0, "CENOPE_QRY_PAFU_PRESUP_TABLA_H");
          vResultSetTabla.add(1, psTabla.executeQuery());
          vResultSetAux.add(3, vResultSetTabla);
          Vector vArgTags = (Vector) vArguments.get(4);
          if (!(vArgTags.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psTags.setLong(1, new Double((String) vArgTags.get(0)).longValue());
          Vector vResultSetTags = new Vector(2);
          vResultSetTags.add(0, "CENOPE_QRY_PAFU_PRESUP_TAGS_H");
          vResultSetTags.add(1, psTags.executeQuery());
          vResultSetAux.add(4, vResultSetTags);
          Vector vArgTipoArr = (Vector) vArguments.get(5);
          if (!(vArgTipoArr.size() == 1)){
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          }
          psTipoArr.setLong(1, new Double((String) vArgTipoArr.get(0)).longValue());
          Vector vResultSetTipoArr = new Vector(2);
          vResultSetTipoArr.add(0, "CENOPE_QRY_PAFU_PRESUP_TIPO_ARR_H");
          vResultSetTipoArr.add(1, psTipoArr.executeQuery());
          vResultSetAux.add(5, vResultSetTipoArr);
          // vResultSet is replaced only after all six queries succeed. On any failure it keeps its
          // previous Vector, whose statements closeStatements has already closed.
          vResultSet = vResultSetAux;
          return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex){
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        } 
    }
}
