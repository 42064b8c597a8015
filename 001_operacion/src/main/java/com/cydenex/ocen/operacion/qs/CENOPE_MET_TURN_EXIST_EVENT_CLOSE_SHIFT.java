/*
 * Runs one parameterized SQL query on a "dbcenope" pool connection. For each element under a node,
 * it returns the element's functional name and a count of non-deleted shift-close event entries in
 * a date range, optionally limited to a list of installations. Each execute call first releases
 * the previous statement and connection through closeStatements. prepare then validates the
 * arguments, opens a connection, builds the SQL and binds parameters, and executeQuerys runs the
 * query and stores the result under its name for getResultSet. A connection passed to
 * setConnection replaces the pool and is never returned to it by this class.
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

public class CENOPE_MET_TURN_EXIST_EVENT_CLOSE_SHIFT implements IExecutorMethod {

    /**
     * Holds error text from the latest open or close step; each step resets it, and it becomes the
     * message of any SQLException thrown from those steps.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies a connection and never cleared; while true, openConnections and
     * closeConnections leave conndbcenope untouched.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Replaced on every execute and closed by closeStatements, which under JDBC also closes the
     * result set it produced.
     */
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_TURN_EXIST_EVENT_CLOSE_SHIFT() {
        super();
    }

    /**
     * Keeps only the method name, the uppercased language and the argument blocks; strLanguage
     * must not be null.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored; any pooled connection already held is freed first so it is not
     * lost when the field is overwritten.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry for the single query; 0 matches setMaxRows(0) in prepare, which in JDBC means no
     * row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, since vResultSet is null until then; any other query
     * name yields error 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_TURN_EXIST_EVENT_CLOSE_SHIFT"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first so the previous statement and pooled connection are released
     * before prepare opens new ones; SQLExceptions become code -1, while GcqsQuerySystemException
     * keeps its own code.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same sequence as execute(int), but the method name and argument blocks are replaced before
     * preparing.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try
        {
			closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)  {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException ( -1L,ex.toString() );
        }

    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so the next prepare never reuses a closed statement.
        ps0 = null;

        // closeConnections resets strError, so the statement error text is saved here and placed
        // before whatever the connection step reports.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException( strError );
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        boolean bArrayExpected;
        String sQueryToken0 = null;

        // Exactly one argument block is required, matching the single query; otherwise code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(  6L,  "Arguments blocks and number queries do not match" );

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Query #0 (CENOPE_QRY_TURN_EXIST_EVENT_CLOSE_SHIFT)
        Vector vQueryArgument;
        // Elements come from the subtree under the node, limited to types matching the management
        // pattern configured on the node's ancestor whose type is listed in the global constants,
        // and to elements linked to the configured module; each gets a count of matching entries.
        sQueryToken0  ="SELECT ";
        sQueryToken0 +="   (SELECT COUNT(*) ";
        sQueryToken0 +="   FROM CENOPE_RELA_EV_ACT CONF, ";
        sQueryToken0 +="   CENOPE_RELA_APUNTES APU ";
        sQueryToken0 +="   WHERE CONF.COD_TIPO_EV_ACT = ";
        sQueryToken0 +="   (SELECT VALOR ";
        sQueryToken0 +="   FROM CENBDT_GLOBAL_CTE ";
        sQueryToken0 +="   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_EV_ACT_CIERRE_TURNO' ";
        sQueryToken0 +="   ) ";
        sQueryToken0 +="   AND CONF.COD_INSTALACION = ELEM.ID_SECUENCIAL_ELEMENTOS ";
        // AND binds tighter than OR, so a flag of 1 counts entries for every installation and 0
        // restricts them to the bound list; any other value makes the condition false and the
        // count 0.
        sQueryToken0 +="   AND (? = 1 ";
        sQueryToken0 +="   OR ? = 0 ";
        sQueryToken0 +="   AND CONF.COD_INSTALACION IN (? )) ";
        sQueryToken0 +="   AND APU.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT ";
        sQueryToken0 +="   AND APU.FEC_HOR_APUNTE BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ";
        sQueryToken0 +="   AND (APU.BORRADO <> 1    OR APU.BORRADO IS NULL) ";
        sQueryToken0 +="   ) AS EXISTE_EVENTO, ";
        sQueryToken0 +="   ELEM.NOM_FUNCIONAL ";
        sQueryToken0 +="  FROM CENBDE_ELEMENTOS ELEM ";
        sQueryToken0 +="  WHERE ELEM.ID_SECUENCIAL_ELEMENTOS IN ";
        sQueryToken0 +="   (SELECT ID_SECUENCIAL_ELEMENTOS ";
        sQueryToken0 +="   FROM CENBDE_ELEMENTOS ELEM ";
        sQueryToken0 +="   WHERE '-' ";
        sQueryToken0 +="   || ELEM.COD_TIPO_ELEMENTO ";
        sQueryToken0 +="   || '-' LIKE ";
        sQueryToken0 +="   (SELECT TIPO_ELEM_GESTION ";
        sQueryToken0 +="   FROM CENOPE_RELA_CONF_TURNOS CONF ";
        sQueryToken0 +="   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ";
        sQueryToken0 +="   (SELECT ID_SECUENCIAL_ELEMENTOS ";
        sQueryToken0 +="   FROM CENBDE_ELEMENTOS ";
        sQueryToken0 +="   WHERE COD_TIPO_ELEMENTO IN ";
        sQueryToken0 +="   (SELECT VALOR ";
        sQueryToken0 +="   FROM CENBDT_GLOBAL_CTE ";
        sQueryToken0 +="   WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%' ";
        sQueryToken0 +="   ) ";
        // First node-id parameter: walks up from the node to its configured ancestor.
        sQueryToken0 +="   START WITH ID_SECUENCIAL_ELEMENTOS = ? ";
        sQueryToken0 +="   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ";
        sQueryToken0 +="   ) ";
        sQueryToken0 +="   ) ";
        sQueryToken0 +="   AND ELEM.ID_SECUENCIAL_ELEMENTOS IN ";
        sQueryToken0 +="   (SELECT ID_BDI_INST ";
        sQueryToken0 +="   FROM CENOPE_BDI_REL_MOD_INST ";
        sQueryToken0 +="   WHERE ID_COMUN_MODULOS = ";
        sQueryToken0 +="   (SELECT VALOR ";
        sQueryToken0 +="   FROM CENBDT_GLOBAL_CTE ";
        sQueryToken0 +="   WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN' ";
        sQueryToken0 +="   ) ";
        sQueryToken0 +="   ) ";
        // Second node-id parameter: walks down from the node over its descendants.
        sQueryToken0 +="   START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ? ";
        sQueryToken0 +="   CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE ";
        sQueryToken0 +="   )";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        vQueryArgument = (Vector)vArguments.get ( 0 );
        // The block holds the all-installations flag, the installation array, start date, end date
        // and node id, in that order; otherwise code 1.
        if (vQueryArgument.size() != 5)
            throw new GcqsQuerySystemException(  1L,  "Invalid number of arguments" );

        bArrayExpected = false;

        try {
            // bArrayExpected is set before each cast so a ClassCastException reports code 11 when
            // the array cast failed and 12 for a single value.
            bArrayExpected = false; // Single value expected
            String sAllInstallations = (String)vQueryArgument.get(0);
            bArrayExpected = true; // Array expected
            String[] aInstallations = (String[])vQueryArgument.get(1);
            // Rejected with code 19 because an empty list would leave "IN ( )", which is not valid
            // SQL.
            if (aInstallations.length == 0) 
                throw new GcqsQuerySystemException ( 19L, "Empty arrays not allowed" ); 
            bArrayExpected = false; // Single value expected
            String sDateFrom = (String)vQueryArgument.get(2);
            bArrayExpected = false; // Single value expected
            String sDateTo = (String)vQueryArgument.get(3);
            bArrayExpected = false; // Single value expected
            String sNodeId = (String)vQueryArgument.get(4);

            // One marker per installation; three installations give "?, ?, ?", so the clause
            // becomes "IN (?, ?, ? )".
            StringBuffer sbInstallationMarks = new StringBuffer();
            for (int i = 0; i < aInstallations.length; i++) {
                if (i > 0) sbInstallationMarks.append(", ");
                sbInstallationMarks.append("?");
            }
            sQueryToken0 = replaceLanguage(sQueryToken0, "IN (? )", "IN (" + sbInstallationMarks.toString() + " )");

            // The result set uses nBrowseMode as its type.
            ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);

            // Binding follows marker order; with three installations the flag takes 1 and 2,
            // installations 3 to 5, dates 6 and 7, and the node id 8 and 9.
            int nParam = 1;
            ps0.setString(nParam++, sAllInstallations);
            ps0.setString(nParam++, sAllInstallations);
            for (int i = 0; i < aInstallations.length; i++) {
                ps0.setString(nParam++, aInstallations[i]);
            }
            ps0.setString(nParam++, sDateFrom);
            ps0.setString(nParam++, sDateTo);
            ps0.setString(nParam++, sNodeId);
            ps0.setString(nParam++, sNodeId);
        } catch ( ClassCastException ex ) {
            throw new GcqsQuerySystemException ( bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
        }

    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right; replacing "?" with "x" in
     * "a?b?" gives "axbx". Here it also expands the IN list.
     */
    static public String replaceLanguage (
      String aInput, 
      String aOldPattern,
      String aNewPattern )
    {
      // An empty pattern would match at the same index forever, so the input is returned
      // unchanged.
      if (aOldPattern.equals("")) {
	return aInput;
      }      
      final StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput;
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	//grab a part of aInput which does not include aOldPattern
	result.append( aInput.substring(startIdx, idxOld) );
	//add aNewPattern to take place of aOldPattern
	result.append( aNewPattern );
	//reset the startIdx to just after the current match, to see 
	//if there are any further matches
	startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

    /**
     * Takes a pool connection only when none was supplied and none is held; on failure it returns
     * false with the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TURN_EXIST_EVENT_CLOSE_SHIFT");
            } 
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Frees and clears a pooled connection; a supplied connection stays open and kept.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TURN_EXIST_EVENT_CLOSE_SHIFT", conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Stores a single pair of query name and result set; vResultSet is assigned only after
     * executeQuery succeeds. SQL errors become code -1 and any other exception -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;

        // Query # 0 (CENOPE_QRY_TURN_EXIST_EVENT_CLOSE_SHIFT)
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_TURN_EXIST_EVENT_CLOSE_SHIFT");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException ( -1L,sqlex.toString() );
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException ( -2L,ex.toString() );
        }
    }


} // End class
