/*
 * Runs one Oracle query that returns a summary row for a single work permit and exposes its
 * ResultSet under one query name through IExecutorMethod. The row holds codes, main work order,
 * counts, element names, translated state and area, dates and executor. Arguments come from init
 * or an execute overload. execute first releases the previous statement and pooled connection, and
 * prepare checks the argument blocks, opens a connection and builds the statement with the user's
 * language in it. executeQuerys then binds the permit id and stores the result. A connection given
 * through setConnection is never taken from or returned to the pool here.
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

public class CENOPE_MET_PTCC_DET_CHANGE_EXPORT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * True once setConnection supplied a connection; the pool is then bypassed for both opening
     * and freeing.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // Doubling single quotes keeps the language inside the quoted SQL literal it replaces;
        // "es" becomes ES.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        this.vArguments = vArgumentValues;
    }

    /**
     * A pooled connection held so far is released before the caller's replaces it; null is
     * ignored.
     */
    public void setConnection (Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;

            this.bSetConnection = true;
        }

    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Only the one query name is known, read from the pair at position 0; anything else raises
     * error 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_DET_CHANGE_EXPORT"))
            return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Releases a statement from a previous call first, like the overload that takes a method
     * name.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement closes its ResultSet too, so read earlier results first.
            this.closeStatements();
            this.prepare(nBrowseMode);

            return this.executeQuerys();

        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);

            return this.executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * Closes the statement, then frees a pooled connection; if either fails, one SQLException
     * carries both messages.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();

        boolean bError = false;

        try {
            if (this.preparedStatement != null)
                this.preparedStatement.close();
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.preparedStatement = null;

        // closeConnections resets strError, so the statement message is kept and prefixed again.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException { 

        // Exactly one argument block is accepted, matching the single query.
        if (this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // For permit P it shows the main work order, using NUM_OT_EXT when NUM_OT is -1. It counts
        // all the permit's orders and its 'T' card actions of the highest LAA version or with no
        // version, and shows DES_EJECUTOR when COD_EJECUTOR is -1. Each date uses a CASE: if the
        // request date is on or after OPE_PTCC_fec_implantacion_mobile and OPE_PTCC_activa_mobile
        // reads TRUE ignoring case, it takes the earliest history entry in the constant-named
        // state. Otherwise it takes the latest change to state 2 for FECHA_AUTORIZACION or 5 for
        // FECHA_CIERRE.
        if (!this.openConnections()) throw new SQLException(this.strError); String query = "SELECT COD_PERM_TRABAJO AS COD_PT,"
    + "    GENERICO AS TIPO_PT,"
    + "    (SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT)"
    + "    FROM CENOPE_PTCC_OT"
    + "    WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND OT_PRINCIPAL = 1"
    + "    ) AS NUM_OT,"
    + "    (SELECT COUNT(ID_OT)"
    + "    FROM CENOPE_PTCC_OT"
    + "    WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    ) AS TOTAL_OTS,"
    + "    (SELECT COUNT(ID_ACC_AISLAMIENTO)"
    + "    FROM CENOPE_PTCC_ACC_AISLAMIENTO"
    + "    WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND (ID_VERSION_LAA ="
    + "    (SELECT MAX(ID_VERSION_LAA)"
    + "    FROM CENOPE_PTCC_VERSIONES_LAA"
    + "    WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO)"
    + "    OR (CENOPE_PTCC_ACC_AISLAMIENTO.ID_VERSION_LAA IS NULL"
    + "    AND CENOPE_PTCC_ACC_AISLAMIENTO.id_perm_trabajo =P.ID_PERM_TRABAJO ))"
    + "    AND IND_ACCION_TARJETA  = 'T'"
    + "    ) AS TARJ,"
    + "    (SELECT NOM_FUNCIONAL"
    + "    FROM CENBDE_V_ELEMENTOS"
    + "    WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO"
    + "    ) AS INSTALACION,"
    + "    DECODE(P.ITEM_ELEMENTO, NULL,"
    + "    (SELECT ITEM_F"
    + "    FROM CENBDE_V_ELEMENTOS"
    + "    WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO"
    + "    ), P.ITEM_ELEMENTO) AS ITEM,"
    + "    (SELECT NOM_FUNCIONAL"
    + "    FROM CENBDE_V_ELEMENTOS"
    + "    WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO"
    + "    ) AS ELEMENTO,"
    + "    (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')"
    + "    FROM CENOPE_PTCC_ESTADOS"
    + "    WHERE ID_ESTADO = P.ID_ESTADO"
    + "    ) AS ESTADO,"
    + "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', P.COD_AREA, 'LAN_i18N') AS SERVICIO_SOLICITANTE,"
    + "    P.FEC_HOR_SOLICITUD AS FECHA_SOLICITUD,"
    + "    CASE"
    + "    WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE("
    + "    (SELECT VALOR"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'"
    + "    ),'dd/MM/yyyy hh24:mi :ss' )"
    + "    AND (SELECT UPPER(VALOR)"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"
    + "    THEN"
    + "    (SELECT MIN(FEC_HOR_ACT)"
    + "    FROM CENOPE_PTCC_HCO_PERM_TRABAJO"
    + "    WHERE ID_ESTADO ="
    + "    (SELECT VALOR"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado'"
    + "    )"
    + "    AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N')"
    + "    )"
    + "    ELSE"
    + "    (SELECT MAX(H.FEC_HOR_CAMBIO)"
    + "    FROM CENOPE_PTCC_HCO_ESTADOS H"
    + "    WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND H.ID_ESTADO = 2"
    + "    )"
    + "    END AS FECHA_AUTORIZACION,"
    + "    P.FEC_HOR_INI AS FECHA_EJECUCION,"
    + "    CASE"
    + "    WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE("
    + "    (SELECT VALOR"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'"
    + "    ),'dd/MM/yyyy hh24:mi :ss' )"
    + "    AND (SELECT UPPER(VALOR)"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"
    + "    THEN"
    + "    (SELECT MIN(FEC_HOR_ACT)"
    + "    FROM CENOPE_PTCC_HCO_PERM_TRABAJO"
    + "    WHERE ID_ESTADO ="
    + "    (SELECT VALOR"
    + "    FROM CENBDT_GLOBAL_CTE"
    + "    WHERE GLOBAL_CTE = 'OPE_estado_ptcc_cerrado'"
    + "    )"
    + "    AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N')"
    + "    )"
    + "    ELSE"
    + "    (SELECT MAX(H.FEC_HOR_CAMBIO)"
    + "    FROM CENOPE_PTCC_HCO_ESTADOS H"
    + "    WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"
    + "    AND H.ID_ESTADO = 5"
    + "    )"
    + "    END AS FECHA_CIERRE,"
    + "    DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR,"
    + "    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR"
    + "    )) AS EJECUTOR,"
    + "    P.ALCANCE AS ALCANCE_DEL_TRABAJO,"
    + "    P.PERM_TR_AUX AS PTS_AUXILIARES,"
    + "    P.IND_DESCARGO AS DESCARGO"
    + "   FROM CENOPE_PTCC_PERM_TRABAJO P"
    + "   WHERE P.ID_PERM_TRABAJO = ?";
        // Every 'LAN_i18N' marker, in the text, view and error translation calls, becomes the
        // user's language.
        query = replaceLanguage(query, "LAN_i18N", this.strLanguageUser);
        
        // Scroll type follows the browse mode, forward-only by default; results are read-only.
        this.preparedStatement = this.conndbcenope.prepareStatement(query,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.preparedStatement.setMaxRows(0); }

    /**
     * Copies the text between matches and substitutes each non-overlapping occurrence; "LAN_i18N"
     * in "'LAN_i18N'" with ES gives "'ES'".
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
        // An empty pattern would keep matching at the same index, so the input is returned as is.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0){
            result.append( aInput.substring(startIdx,idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /**
     * Takes a pooled connection only in pool mode and when none is held; failure is returned and
     * recorded in strError, not thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;

        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_DET_CHANGE_EXPORT");
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Frees a pooled connection and clears the field even when freeing fails; a caller's
     * connection is left open.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_DET_CHANGE_EXPORT", this.conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Expects one block holding a single numeric string, the permit id. A wrong count raises error
     * 1, and a non-numeric or non-String value raises error -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);

            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // The id is parsed as a Double and truncated, so "12.0" and "12.9" both bind as 12.
            this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_DET_CHANGE_EXPORT");
            // The stored ResultSet remains open until the next execute or closeStatements.
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            this.vResultSet = vResultSetAux;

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
