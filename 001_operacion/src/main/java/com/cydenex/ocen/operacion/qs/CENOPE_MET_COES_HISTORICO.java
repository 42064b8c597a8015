/*
 * Runs four read-only queries on the "dbcenope" connection and returns their result sets by query
 * name: the general data of one special-condition history record, the cards of a history record,
 * the visible tab pages for a panel mode, and the list of responsible users. The argument vector
 * must hold four blocks in that order: one numeric id given as a string, another such id, one
 * panel-mode string, and an empty block. Each execute first closes the previous statements and any
 * pool connection, then checks the blocks, opens a connection, prepares all four statements and
 * runs them in order. Results are kept in vResultSet as name and ResultSet pairs at positions 0 to
 * 3, which getResultSet reads. A connection given through setConnection is used as is and never
 * returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.util.Vector;

public class CENOPE_MET_COES_HISTORICO implements isf.domain.gcqs.IExecutorMethod {

    //Generic variables
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; then four name and ResultSet pairs, in the order
     * the queries run.
     */
    private Vector vResultSet = null;
    /**
     * True after setConnection; from then on the pool is not used to open or free the connection.
     */
    private boolean bSetConnection = false;
//----------------------------------------
    private String strLanguageUser = null;
//Statements
    private java.sql.PreparedStatement psDatosGenerales = null;
    private java.sql.PreparedStatement psTarjetas = null;
    private java.sql.PreparedStatement psTabpage = null;
    private java.sql.PreparedStatement psResponsables = null;

//----------------------------------------   
// Connection pool
    private Pool refPool = Pool.getInstance();
//Connections
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The upper-cased language replaces the LAN_i18N marker, which none of the four queries
        // contains, so their SQL is unchanged; strLanguage must not be null.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues ;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Frees any pool connection held so far before taking the caller's connection; a null
            // argument changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    //No implements
    public Vector getMaxNumberOfRecords() {
        // One zero per query, in the same order as the results; 0 matches setMaxRows(0), meaning
        // no limit.
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The positions 0 to 3 must match the order in which executeQuerys adds results; any other
     * name gives NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_COES_HISTORICO_DATOS_GENERALES")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_COES_HISTORICO_TARJETAS")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_COES_TABPAGE_CONFIG")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_COES_RESPONSABLES")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(3)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes statements and the pool connection from a prior run; a failure there stops
            // the run and is reported as code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
        GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            // Set before prepare so that the four-block check applies to the new arguments.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        // Failures while closing are collected here instead of thrown at once, so every statement
        // still gets its close attempt.
        strError = new String();
        boolean bError = false;
        // Prepared statements
        try {
            if (psDatosGenerales != null)
                (psDatosGenerales).close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psDatosGenerales = null;

        try {
            if (psTarjetas != null)
                (psTarjetas).close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTarjetas = null;
        try {
            if (psTabpage != null)
              (psTabpage).close();
          } catch (java.sql.SQLException sqlex) {
              strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                  sqlex.getSQLState() + "\r\n";
              bError = true;
          }
        // Cleared whether or not close succeeded, so a failed statement is not closed twice.
        psTabpage = null;

        try {
            if (psResponsables != null)
                (psResponsables).close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psResponsables = null;
        // closeConnections overwrites strError, so statement errors are kept and put in front of
        // the connection errors.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // One block per query is required, including the empty block for the responsibles query.
        if (vArguments.size() != 4) {    
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }
        
        // Reads one history row by its id, the only placeholder; group, system, equipment and user
        // names come from scalar subqueries, the state text uses the table alias B, and closing
        // and cancel times come back as text in DD/MM/YYYY HH24:MI:SS form.
        String sQueryDatosGenerales = "" +
            "SELECT ID_COND_ESP, " + "   COD_COND_ESPECIAL, " +
            "   ID_GRUPO, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_GRUPO) AS DES_GRUPO, " +
            "   ID_SISTEMA, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_SISTEMA) AS DES_SISTEMA, " +
            "   ID_EQUIPO_BDI, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS DES_EQUIPO_BDI, " 
            +
            "   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS EQUIPO_BDI, " +
            "   DES_EQUIPO_NO_BDI, " + "   ITEM_KKS, " + "   ID_OT, " +
            "   NUM_OT, " + "   INSTRUCCION, " + "   RESPONSABLE_ALTA, " +
            "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_ALTA) AS DES_RESP_ALTA, " 
            + "   FEC_HOR_ALTA_TS, " + "   RESPONSABLE_CIERRE, " +
            "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_CIERRE) AS DES_RESP_CIERRE, " +
            "   TO_CHAR(FEC_HOR_CIERRE_TS, 'DD/MM/YYYY HH24:MI:SS' ) AS FECHA_CIERRE, " + 
            "   ID_ESTADO, " + 
            "   (SELECT A.DES_ESTADO FROM CENOPE_COES_ESTADOS A WHERE A.ID_ESTADO = B.ID_ESTADO) AS DES_ESTADO, " + 
            "   IND_RELA, " + 
            "   IND_NOTIFICACION, " + 
            "   TO_CHAR(FEC_HOR_CANCEL_TS, 'DD/MM/YYYY HH24:MI:SS' ) AS FECHA_CANCEL "+
            "   FROM CENOPE_COES_COND_ESP_HIST B " +
            "   WHERE ID_COND_ESP_HIST = ?";
        
        sQueryDatosGenerales = replaceLanguage(sQueryDatosGenerales, "LAN_i18N", strLanguageUser);
        psDatosGenerales = conndbcenope.prepareStatement(sQueryDatosGenerales, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psDatosGenerales.setMaxRows(0);
        
        // Cards of one history record, keyed by the same kind of id as the general data but bound
        // from its own argument block, so the two ids may differ.
        String sQueryTarjetas = "" +
            "SELECT NUM_TARJETA, " +
            "   ID_ELEM_BDI," + 
            "   \t (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEM_BDI) AS COD_FUNCIONAL, " +
            "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEM_BDI) AS DES_ELEM_BDI, " +
            "   ITEM_KKS, " +
            "   DES_ELEM_NO_BDI, " +
            "   POSICION_ESTADO, " +
            "   OBSERVACIONES " +
            "   FROM CENOPE_COES_TARJETAS_HIST " +
            "   WHERE ID_COND_ESP_HIST = ?"; 
  
        sQueryTarjetas = replaceLanguage(sQueryTarjetas, "LAN_i18N", strLanguageUser);
        psTarjetas = conndbcenope.prepareStatement(sQueryTarjetas, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psTarjetas.setMaxRows(0);   
        
        // Only tab pages marked VISIBLE = 1 for the given panel mode are returned.
        String sQueryTabpage = "" +
            "SELECT NUM_TABPAGE, DES_TABPAGE " +
            "   FROM CENOPE_COES_TABPAGE " +
            "   WHERE VISIBLE = 1 " +
            "   AND MODO_PANEL = ?";
            
        sQueryTabpage = replaceLanguage(sQueryTabpage, "LAN_i18N", strLanguageUser);
        psTabpage = conndbcenope.prepareStatement(sQueryTabpage, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psTabpage.setMaxRows(0);
        
        // Takes no parameters and lists every responsible user with the name from GCSS_USER.
        String sQueryResponsables = "" +
            "SELECT RESP.USER_ID, USU.NAME AS USER_NAME " +
            " FROM CENOPE_COES_RESPONSABLES RESP, GCSS_USER USU " +
            " WHERE RESP.USER_ID = USU.USER_ID";

        sQueryResponsables = replaceLanguage(sQueryResponsables, "LAN_i18N", strLanguageUser);
        psResponsables = conndbcenope.prepareStatement(sQueryResponsables, nBrowseMode,
            java.sql.ResultSet.CONCUR_READ_ONLY);
        psResponsables.setMaxRows(0);
    }
    
    /**
     * Replaces each non-overlapping match from left to right; an empty pattern returns the input
     * unchanged, since it would otherwise match at the same index forever. Example: "X LAN_i18N"
     * with "EN" finds the match at 2, appends "X " and "EN", and moves startIdx to 10, giving "X
     * EN".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // Open the DB connection
        if (!bSetConnection) {
            try {
                // Reuses a held connection and otherwise takes one from the pool, only when no
                // connection was supplied.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COES_HISTORICO");    
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Db connection
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_COES_HISTORICO", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        
        try {

            // Results go into a local vector and replace vResultSet only after all four queries
            // ran.
            Vector vResultSetAux = new Vector(4);
        
            // Datos Generales 
            Vector vQueryArgumentDatosGenerales = (Vector) vArguments.get(0);
            // Exactly one value is expected; any other count stops the run with code 1.
            if (vQueryArgumentDatosGenerales.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The value must be a String holding a number; it is parsed as a double and truncated,
            // so "12.9" binds 12 and "1e3" binds 1000. A non-numeric text or a non-String value
            // ends up as code -2.
            psDatosGenerales.setLong(1, (new Double((String) vQueryArgumentDatosGenerales.get(0)).longValue()));
            Vector vResultSetDatosGenerales = new Vector(2);
            vResultSetDatosGenerales.add(0, "CENOPE_QRY_COES_HISTORICO_DATOS_GENERALES");
            vResultSetDatosGenerales.add(1, psDatosGenerales.executeQuery());   
            vResultSetAux.add(0, vResultSetDatosGenerales);
            
            // Tarjetas
            Vector vQueryArgumentTarjetas = (Vector) vArguments.get(1);
            if (vQueryArgumentTarjetas.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The id is parsed the same way as in the general-data block.
            psTarjetas.setLong(1, (new Double((String) vQueryArgumentTarjetas.get(0)).longValue()));
            Vector vResultSetTarjetas = new Vector(2);
            vResultSetTarjetas.add(0, "CENOPE_QRY_COES_HISTORICO_TARJETAS");
            vResultSetTarjetas.add(1, psTarjetas.executeQuery());
            vResultSetAux.add(1, vResultSetTarjetas);
             
             // Tabpage   
             Vector vQueryArgumentTabpage = (Vector) vArguments.get(2);
             if (vQueryArgumentTabpage.size() != 1) {
                 throw new GcqsQuerySystemException(1, "Invalid number of arguments");
             }
             // The panel mode is bound as text with no conversion.
             psTabpage.setString(1, (String) vQueryArgumentTabpage.get(0));
             
             Vector vResultSetTabpage = new Vector(2);
             vResultSetTabpage.add(0, "CENOPE_QRY_COES_TABPAGE_CONFIG");
             vResultSetTabpage.add(1, psTabpage.executeQuery());
             vResultSetAux.add(2, vResultSetTabpage);
             
             // Responsables 
             Vector vQueryArgumentResponsables = (Vector) vArguments.get(3);
             // This block must be empty because the query has no placeholders.
             if (vQueryArgumentResponsables.size() != 0) {
                 throw new GcqsQuerySystemException(1, "Invalid number of arguments");
             }
             Vector vResultSetResponsables = new Vector(2);
             vResultSetResponsables.add(0, "CENOPE_QRY_COES_RESPONSABLES");
             vResultSetResponsables.add(1, psResponsables.executeQuery());
             vResultSetAux.add(3, vResultSetResponsables);
        
            // Only now are earlier results replaced; a failure on any query leaves vResultSet as
            // it was.
            vResultSet = vResultSetAux;
            
            return true;
        } catch (java.sql.SQLException sqlex) {
            // SQL errors become code -1, argument-count errors keep their own code 1, and other
            // failures, such as parse or cast errors, become code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString()); 
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

    }

}
