/*
 * Runs two read-only queries against the dbcenope database and hands back their open result sets
 * by query name. A caller calls init with a method name, a two-block argument vector and a
 * language, then execute. execute closes earlier statements and any pooled connection; prepare
 * checks block 0 and builds both statements; executeQuerys binds block 1, runs both queries and
 * stores [name, ResultSet] pairs in vResultSet for getResults and getResultSet. The connection
 * comes from the pool unless setConnection supplied one, in which case this class neither fetches
 * nor frees it.
 */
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
 * Keeps arguments, statements, connection and results in instance fields, so each execute replaces
 * what the previous one left behind.
 */
public class CENOPE_MET_CEI_PAR_TEM_GRU implements IExecutorMethod {

    // Internal variables
    // ------------------
    private String        strError                = null;
    private String        strMethodName           = null;
    private Vector        vArguments              = null;
    private Vector        vResultSet              = null;
    /**
     * Set true by the first non-null setConnection and never cleared, so from then on this
     * instance never uses the pool.
     */
    private boolean       bSetConnection          = false;
    private String        strLanguageUser         = null;

    /**
     * Statement for CENOPE_QRY_CEI_PAR_GEN, whose result goes to slot 0 of vResultSet.
     */
    private PreparedStatement   ps0 = null;

    /**
     * Statement for CENOPE_QRY_CEI_PAR_TEM_GRU, slot 1; prepare binds its parameters 1 and 2,
     * executeQuerys binds 3 to 5.
     */
    private PreparedStatement   ps1 = null;


    // References to other classes
    // ---------------------------
    private Pool      refPool       = Pool.getInstance();
    /**
     * Null until openConnections fetches one from the pool or setConnection stores a caller's
     * connection.
     */
    private Connection conndbcenope = null;

    // Methods
    // -------
    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry) {

        this.strMethodName   = strMethod;
        // strLanguage must be non-null; the upper-cased code is bound twice as the language in
        // query 1.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments      = vArgumentValues;
    } // init


    public void setConnection(Connection conn) {

        // A null connection is ignored and the current connection is kept.
        if (conn != null) {

            // Frees a pooled connection before it is overwritten; once an external connection is
            // set, closeConnections does nothing, so that one is never freed here.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;

        }
    } // setConnection


    public Vector getMaxNumberOfRecords() {

        // A new vector is built on each call, so callers can change it without touching this
        // instance; both entries are 0.
        Vector vMaxNumberOfRecords = new Vector(2);

        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;

    } // getMaxNumberOfRecords


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Names are matched exactly and case-sensitively to the fixed slots that executeQuerys fills;
    // vResultSet is only assigned there, so a successful execute must come first.
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_GEN"))
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TEM_GRU"))
        return (ResultSet)((Vector)vResultSet.get(1)).get(1);


    // Any other name, including one that differs only in letter case, ends here with code 13.
    throw new NameNotFoundException (13, strQueryName);

    } // getResultSet


    public boolean execute() throws GcqsQuerySystemException {

    return (execute(ResultSet.TYPE_FORWARD_ONLY));

    } // execute


    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
            // closeStatements also frees the pooled connection and prepare fetches one again;
            // closing a JDBC statement closes its result set, so result sets from the previous
            // execute stop working here.
            this.closeStatements();
            prepare(nBrowseMode);
            return this.executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
            throw ex;
    }
    catch (SQLException ex) {
            // SQL failures from closing, opening or preparing are wrapped with code -1 and the
            // exception text.
            throw new GcqsQuerySystemException(-1, ex.toString());
    }

    } // execute


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    } // execute


    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        try {
            // Close possible statements opened previously
            this.closeStatements();
            // Set the new method name and arguments
            this.strMethodName = strMethod;
            // The new arguments must be stored before prepare, which reads them.
            this.vArguments = vArgumentsParam;
            // Prepare the statements again
            this.prepare(nBrowseMode);
            // Execute statements
            return(this.executeQuerys());

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

    } // execute


    public Vector getResults() {

        return (this.vResultSet);

    } // getResults


    public void closeStatements() throws SQLException {

        // Starts empty so only this call's errors are reported.
        this.strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage()
                                                   + ", Error code=" + sqlex.getErrorCode()
                                                   + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close it again.
        ps0 = null;

        try {
            if (ps1 != null) ps1.close();
        }
        catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage()
                                                   + ", Error code=" + sqlex.getErrorCode()
                                                   + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;

        // closeConnections resets strError, so the statement errors are saved here and put before
        // the connection errors.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws only after both statements and the connection have been handled, so one failure
        // does not leave the others open.
        if ((bError) || (! bConnOk))
            throw new SQLException(this.strError);

    } // closeStatements


    /* private methods */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Check correct number of query methods to execute according to the arguments provided
        if (this.vArguments.size() != 2)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Reached only when the argument vector holds exactly two blocks; without a connection the
        // pooled error text becomes the SQLException message.
        if (! openConnections()) {
            throw new SQLException(this.strError);
        }

        // Ten placeholders, template indexes 0 to 9: indexes 0 and 1 filter by class list, 2 and 3
        // take all non-null or also null classes, 4 to 7 do the same for group type, 8 and 9 add
        // an optional case-insensitive substring match on COD_PAR_GEN.
        String sQueryToken0 = "SELECT ID_PAR_GEN "
                                 + " ,  \t COD_PAR_GEN "
                                 + " ,  \t DES_PAR_GEN "
                                 + " ,  \t COD_PAR_CLA "
                                 + " ,  \t COD_TIP_GRU "
                                 + " ,  \t OPTIMIST_LOCK "
                                 + " FROM CENOPE_CEI_PAR_GEN "
                                 + " WHERE ( "
                                       + " \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) ) "
                                       + " \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) "
                                       + " \t OR ( 1 = ? AND COD_PAR_CLA IS NULL ) "
                                       + " \t ) "
                                       + " \t AND "
                                       + " \t ( "
                                       + " \t ( 1 = ? AND COD_TIP_GRU = ? ) "
                                       + " \t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) "
                                       + " \t OR ( 1 = ? AND COD_TIP_GRU IS NULL ) "
                                       + " \t ) "
                                       + " \t AND "
                                       + " \t ( 0 = ? OR UPPER ( COD_PAR_GEN ) LIKE '%' || UPPER ( ? ) || '%' ) ";

        // Every occurrence of the LAN_i18N token is replaced with the upper-cased language code.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

        // Each query method have their set of arguments.
        Vector vQueryArgument = (Vector)this.vArguments.get(0);

        // Block 0 needs exactly 8 entries: [0] a String array, [1] to [7] Strings.
        if (vQueryArgument.size() != 8)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Records whether the cast in progress expects an array, so a ClassCastException can
        // report code 11 (array expected) or 12 (plain value expected).
        boolean bArrayExpected = false;
        // Once all the parameters have been checked, we proceed with the substitution of them in the SQL query
        try {
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
            bArrayExpected = false;
            // Block [1] is bound to both "1 = ?" and "0 = ?": "1" keeps rows whose COD_PAR_CLA is
            // in the array, "0" keeps every non-null class, and block [2] = "1" also adds rows
            // with a null class.
            ptSQL0.setArgument(0, (String)vQueryArgument.get(1), 1);
            bArrayExpected = true;
            // The array must hold at least one code even when block [1] is "0" and the IN filter
            // has no effect; a String in place of the array fails this cast and gives code 11.
            if (((String[])vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            ptSQL0.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);
            bArrayExpected = false;
            ptSQL0.setArgument(2, (String)vQueryArgument.get(1), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(3, (String)vQueryArgument.get(2), 1);
            bArrayExpected = false;
            // Group type follows the same pattern: block [4] chooses between matching block [3]
            // and any non-null value, and block [5] = "1" adds null group types.
            ptSQL0.setArgument(4, (String)vQueryArgument.get(4), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(5, (String)vQueryArgument.get(3), 0);
            bArrayExpected = false;
            ptSQL0.setArgument(6, (String)vQueryArgument.get(4), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(7, (String)vQueryArgument.get(5), 1);
            bArrayExpected = false;
            // Block [6] = "0" turns off the name filter; any other value keeps only rows whose
            // code contains block [7], e.g. "ab" matches "XABY".
            ptSQL0.setArgument(8, (String)vQueryArgument.get(6), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(9, (String)vQueryArgument.get(7), 0);

            try {
                // getCompleteForm gives the final SQL and throws NotEnoughArgumentsException when
                // placeholders are left unset; a max-rows value of 0 means no row limit in JDBC.
                this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                this.ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }

        }
        catch (ClassCastException ex) {
            // For example, a String at block [0] fails with 11 "An array value was expected"; an
            // array at block [3] fails with 12.
            throw new GcqsQuerySystemException(
                            ((bArrayExpected) ? 11 : 12),
                            ((bArrayExpected) ? "An array value" : "A primitive value")
                            + " was expected"
                            );
        }
        // Five placeholders: 1 is the language for the CENBDT_TRASLATE_VIEWID call, 2 is the
        // language for the unit text, and 3 to 5 all take one value v. When v is 1 the tree walk
        // starts from every 'ARE' element, otherwise from element v alone. Distinct rows come from
        // elements of the type held in OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 that are reached in that
        // tree. ELE_DECOD, COD_UNIDAD and ARV_UNIDAD are picked with DECODE on the mask code and
        // on whether the mask has rows in CENOPE_CEI_PAR_TEM_VAL_MAS, using values from
        // CENBDT_GLOBAL_CTE.
        String sQueryToken1 = "SELECT DISTINCT CCPT.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "
                                  + "  \t CCPT.ID_PAR_TEM, "
                                  + "  \t CCPT.ID_PAR_GEN, "
                                  + "  \t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS COD_PAR_GEN, "
                                  + "  \t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS DES_PAR_GEN, "
                                  + "  \t CCPTM.ID_PAR_TIP, "
                                  + "  \t CCPTM.COD_MAS, "
                                  + "   \t(CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , ?)) AS DES_MAS,\t"
                                  + "  \t  "
                                  + "  \t CCPT.ID_PAR_TIP_MAS, "
                                  + "  \t DECODE(CCPTM.COD_MAS, "
                                  + "  \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "
                                  + "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "
                                  + "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "
                                  + "  \t\t\t  "
                                  + "  \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "
                                  + "  \t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_TEM_VAL_MAS'), "
                                  + "  \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "
                                  + "  \t\t\t\t )  "
                                  + "  \t ) AS ELE_DECOD, "
                                  + "   "
                                  + "  \t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "
                                  + "  \t\t 0, DECODE(CCPT.COD_UNIDAD, "
                                  + "  \t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), "
                                  + "  \t\t\t\t\t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPT.COD_UNIDAD, "
                                  + "  \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')"
                                  + "  \t\t\t\t\t\t\t \t \t\t  "
                                  + "  \t\t\t\t\t \t ), "
                                  + "  \t\t\t\t\t CCPT.COD_UNIDAD "
                                  + "  \t\t\t\t ), "
                                  + "  \t\t\tDECODE(CCPT.COD_UNIDAD, "
                                  + "  \t\t\t\t NULL, NULL, "
                                  + "  \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                                  + "  \t\t\t\t ) "
                                  + "  \t\t ) AS COD_UNIDAD, "
                                  + "   \t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "
                                  + "  \t\t 0, DECODE(CCPT.COD_UNIDAD, "
                                  + "  \t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), "
                                  + "  \t\t\t\t\t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "
                                  + "  \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')"
                                  + "  \t\t\t\t\t\t\t \t \t\t  "
                                  + "  \t\t\t\t\t \t ), "
                                  + "  \t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPT.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)) "
                                  + "  \t\t\t\t ), "
                                  + "  \t\t\tDECODE(CCPT.COD_UNIDAD, "
                                  + "  \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "
                                  + "  \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                                  + "  \t\t\t\t ) "
                                  + "  \t\t ) AS ARV_UNIDAD, "
                                  + "  \t CCPT.OPTIMIST_LOCK AS LOCK_PAR_TEM "
                                  + "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
                                  + "  \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "
                                  + "  \t ) TGRUPOS, "
                                  + "  \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                                  + "  \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                                  + "  \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "
                                  + " \t\t \t\t \t\t\t\t UNION  "
                                  + " \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
                                  + "  \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
                                  + "  \t ) TARBOL, "
                                  + "  \t CENOPE_CEI_PAR_TEM CCPT, "
                                  + "  \t CENOPE_CEI_PAR_TIP_MAS CCPTM "
                                  + "  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPT.ID_SECUENCIAL_ELEMENTOS "
                                  + "  \t AND CCPT.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "
                                  + "  \t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

        // Uses the same browse mode as ps0 and is also read-only.
        this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps1.setMaxRows(0);
        // Only the two language parameters are bound here; parameters 3 to 5 wait for block 1 in
        // executeQuerys.
        this.ps1.setString(1, this.strLanguageUser);
        this.ps1.setString(2, this.strLanguageUser);


    } // prepare


  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern returns the input unchanged; otherwise indexOf would keep finding it at the
    // same index and the loop would never end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Scans left to right for matches that do not overlap, e.g. "A LAN_i18N B LAN_i18N" with "ES"
    // gives "A ES B ES".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      // The search goes on in the input after the match, so inserted text is never searched again
      // and the loop always moves forward.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  } // replaceLanguage


    private boolean openConnections() {

        boolean bOk = true;
        this.strError = new String();

        // Get connection if not passed using setConnection method
        if (! bSetConnection) {
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_TEM_GRU");
            }
            catch (Exception excp) {
                // Pool failures are not thrown here; they come back as false plus the message in
                // strError.
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;

    } // openConnections


    private boolean closeConnections() {

        boolean bOk = true;
        this.strError = new String();

        // Only a pooled connection is freed; one given by setConnection is left for its owner.
        if (! bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_TEM_GRU", this.conndbcenope);
            }
            catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // new one.
            this.conndbcenope = null;
        }
        return bOk;

    } // closeConnections


    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            java.util.Vector vResultSetAux = new Vector(2);


                Vector vResultSetQuery = new Vector(2);
              vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_GEN");
              // ps0 runs and its pair is stored before block 1 is checked.
              vResultSetQuery.add(1, this.ps0.executeQuery());
              vResultSetAux.add(0, vResultSetQuery);
              Vector vQueryArgument = (Vector)this.vArguments.get(1);
              // Block 1 must hold exactly one String.
              if (vQueryArgument.size() != 1)
                  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              // The value is parsed as a Double and cut to a long, so "12.9" binds 12; "1" starts
              // the tree at all 'ARE' elements and "57" starts it at element 57. Non-numeric text
              // throws NumberFormatException and ends as code -2.
              this.ps1.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
              this.ps1.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
              this.ps1.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());

                Vector vResultSetQuery1 = new Vector(2);
              vResultSetQuery1.add(0, "CENOPE_QRY_CEI_PAR_TEM_GRU");
              vResultSetQuery1.add(1, this.ps1.executeQuery());
              vResultSetAux.add(1, vResultSetQuery1);

            // Results are replaced only after both queries have run, so a failure keeps the
            // previous vector.
            this.vResultSet = vResultSetAux;

            return true;
        }
        catch(SQLException sqlex) {
            // JDBC failures while binding or executing become code -1.
            throw new GcqsQuerySystemException(-1, sqlex.toString());

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other runtime failure, such as a bad number or a wrong argument type, becomes
            // code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

   } // executeQuerys


} // CENOPE_MET_CEI_PAR_TEM_GRU
