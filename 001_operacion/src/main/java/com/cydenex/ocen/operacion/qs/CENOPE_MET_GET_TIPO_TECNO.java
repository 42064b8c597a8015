/*
 * Runs one read-only query that lists each CODIGO of CENBDT_V_OPE_TIP_ACT_EVE with a translated
 * description and its related COD_TECNO, filtered by an element id passed as the only argument.
 * The caller supplies one argument block through init or the execute overload that takes
 * arguments, then calls execute. Each execute first closes the previous statement and releases a
 * pooled connection, then prepares the SQL in the user's language, binds the id and stores the
 * ResultSet under the query name for getResultSet and getResults. A connection given to
 * setConnection replaces the pool and is never closed here.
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

public class CENOPE_MET_GET_TIPO_TECNO implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    /**
     * Vector of argument blocks, one per query; its single element must itself be a Vector holding
     * exactly one String.
     */
    private Vector vArguments = null;
    /**
     * Set only after executeQuery succeeds: element 0 is a two-element Vector holding the query
     * name and its ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection came from setConnection and the pool methods leave it alone;
     * nothing here sets it back to false.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_TIPO_TECNO() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased, with each single quote doubled, because prepare pastes the value inside a
        // quoted SQL literal; "es" becomes "ES". A null language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise a pooled connection is returned first, while
        // bSetConnection is still false, so it is not leaked when the external one replaces it.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only this one name is known; any other name gets error code 13. Calling before a
        // successful execute fails because vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_GET_TIPO_TECNO")) {
            return (((ResultSet) ((Vector) vResultSet.get(0)).get(1)));
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first frees the previous run's statement and connection, and with the
            // statement the ResultSet that run returned.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Cleanup runs before the new method name and arguments are stored, so a failed close
            // leaves the old values in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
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
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is kept aside and put back in
        // front of the connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // All three placeholders take the same id. With 0 every row qualifies, including view rows
        // with no relation kept by the (+) outer join; with the OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI
        // value, rows whose COD_TECNO differs from OPE_COD_TECNO_DESPACHO; otherwise COD_TECNO
        // must equal a characteristic value of the area element found by walking up from the given
        // element through COD_FUNCIONAL_PADRE, the characteristic picked by whether
        // OPE_activa_rela_tipo_tecno_despacho is 'false'.
        String sQuery = "SELECT DISTINCT    CODIGO,    CENBDT_TRASLATE_VIEWID('O1Z', 'DES',CODIGO , 'LAN_i18N') AS DESCRIPCION,    COD_TECNO    FROM CENOPE_RELA_TIPO_TECNO,    CENBDT_V_OPE_TIP_ACT_EVE    WHERE CENOPE_RELA_TIPO_TECNO.COD_TIPO (+)= CENBDT_V_OPE_TIP_ACT_EVE.CODIGO   AND (? = 0    OR (? = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI')    AND COD_TECNO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TECNO_DESPACHO'))    OR COD_TECNO = (SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO    WHERE ID_TIPO_RESTO = ((SELECT ID_TIPO_RESTO    FROM CENBDE_TIPO_RESTO    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    AND NOM_CARACTERISTICA = (SELECT NOM_CARACTERISTICA FROM CENBDE_CARACTERISTICAS    WHERE COD_CARACTERISTICA = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activa_rela_tipo_tecno_despacho'), 'false',    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA'),    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_TIPOLOGIA_EVENTO')))))    AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)))";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }
    
    /**
     * Replaces each non-overlapping occurrence from left to right: "a LAN_i18N b LAN_i18N" with
     * "EN" gives "a EN b EN". An empty pattern returns the input unchanged, since indexOf would
     * keep finding it at startIdx without advancing.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if ( aOldPattern.equals( "" ) ) {
          return aInput;
        }
        StringBuffer result = new StringBuffer( );
        int idxOld = 0;
        int startIdx = 0;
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
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_TIPO_TECNO");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_TIPO_TECNO", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The String is parsed as a double and truncated to long, so "42.9" binds 42; a
            // non-numeric, null or non-String value ends as error code -2.
            ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            ps.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue());
            ps.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_TIPO_TECNO");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
