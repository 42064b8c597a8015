/*
 * Runs one parameterised Oracle query that lists a work permit's isolation actions, outer-joined
 * to their test records, and returns the open ResultSet through IExecutorMethod. Arguments come
 * from init or an execute overload. execute closes any earlier statement and pooled connection,
 * and prepare checks the argument blocks, takes a connection and builds the statement with the
 * user's language spliced in. executeQuerys then binds the values and stores the result under a
 * single query name. A connection supplied through setConnection is used as is and never opened or
 * freed by this class.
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

public class CENOPE_MET_PTCC_DET_ACC_AISLAM_EXT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Set once a caller supplies its own connection; after that openConnections and
     * closeConnections skip the pool, so that connection is neither replaced nor freed here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * The language is upper-cased and single quotes doubled because it is pasted inside a quoted
     * SQL literal; "es" becomes ES, so the literal reads 'ES'.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        this.vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection held so far is given back before the caller's connection replaces it;
     * a null argument changes nothing and keeps pool mode.
     */
    public void setConnection (Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;

            this.bSetConnection = true;
        }

    }

    /**
     * One entry per query, holding 0, in line with setMaxRows(0), which JDBC reads as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Reads the [name, ResultSet] pair that executeQuerys stored at position 0; any other name
     * raises error 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT"))
            return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Like the overload taking a method name, this closes a statement left by an earlier call.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes the ResultSet it produced, so earlier results
            // must be read before running again.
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
     * Closes the statement, then releases a pooled connection, and throws one SQLException
     * carrying both messages if either step failed; the statement field is cleared even when close
     * throws.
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

        // closeConnections resets strError, so the statement message is saved and put back in
        // front.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException { 

        // Exactly one argument block is required, matching the single query.
        if (this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Keeps the permit's actions of its highest LAA version or with no version, left-joined to
        // tests. A first flag of 0 lets every test row pass; otherwise only the permit's highest
        // test number or no test. A third value of 0 selects no single test; otherwise only that
        // number. USUARIO is the test user when the permit state equals the
        // OPE_estado_ptcc_pruebas constant and the modifying user otherwise, and PRIMERA_PRUEBA is
        // 1 while the permit has no tests.
        if (!this.openConnections()) throw new SQLException(this.strError); String query = "SELECT a.* ,"
    + "    decode(a.ID_ACC_SUBNIVEL, null,"
    + "    decode (a.id_secuencial_elementos, null, a.nom_funcional, decode(a.nom_funcional, null, (select e.nom_funcional from cenbde_v_elementos e"
    + "    where e.id_secuencial_elementos = a.id_secuencial_elementos), a.nom_funcional)),"
    + "    (SELECT CENBDT_TRASLATE_TEXT(sub.DES_SUBNIVEL, 'LAN_i18N') FROM CENOPE_PTCC_ACC_SUBNIVEL sub WHERE sub.ID_ACC_SUBNIVEL = a.ID_ACC_SUBNIVEL) ) "
    + "   as nom_funcional_eval,"
    + "    decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f"
    + "    from cenbde_v_elementos e"
    + "    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval,"
    + "    p.ID_PTCC_PRUEBA,"
    + "    p.NUM_PRUEBA,"
    + "    p.USUARIO AS USUARIO_PRUEBA,"
    + "    p.OBSERVACIONES AS OBSERV_PRUEBA,"
    + "    p.SEC_PRUEBA,"
    + "    p.PRUEBA_VAL_AB,"
    + "    p.PRUEBA_VAL_CR,"
    + "    p.PRUEBA_VAL_BL,"
    + "    p.PRUEBA_INT_AB_OFF,"
    + "    p.PRUEBA_INT_CR_ON,"
    + "    p.PRUEBA_INT_EX,"
    + "    p.PRUEBA_INT_PAT,"
    + "    p.PRUEBA_INT_BL,"
    + "    p.OTROS_PRUEBA,"
    + "    p.SEC_DESCARGO,"
    + "    p.DESC_VAL_AB,"
    + "    p.DESC_VAL_CR,"
    + "    p.DESC_VAL_BL,"
    + "    p.DESC_INT_AB_OFF,"
    + "    p.DESC_INT_CR_ON,"
    + "    p.DESC_INT_EX,"
    + "    p.DESC_INT_PAT,"
    + "    p.DESC_INT_BL,"
    + "    p.OTROS_DESCARGO,"
    + "    p.OPTIMIST_LOCK AS OPT_LOCK_PRUEBA,"
    + "    DECODE((select AB.ID_ESTADO from cenope_ptcc_perm_trabajo ab where AB.ID_PERM_TRABAJO = a.id_perm_trabajo),"
    + "    (select VALOR from cenbdt_global_cte where global_cte = 'OPE_estado_ptcc_pruebas' ), (select name from gcss_user where user_id = P.USUARIO), (select name from gcss_user where user_id = A.USUARIO_MODIF)) as USUARIO ,"
    + "    NVL(p.ACTIVA_PRUEBA,0) AS ACTIVA_PRUEBA,"
    + "    p.PRUEBA_INT_IN,"
    + "    p.DESC_INT_IN,"
    + "    DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_PRUEBAS WHERE ID_PERM_TRABAJO = ? ), 0, 1, 0) AS PRIMERA_PRUEBA,"
    + "    p.DESC_AGENTE_DESC,"
    + "    p.DESC_HECHO,"
    + "    p.DESC_FECHA_HECHO,"
    + "    p.PRUEBA_AGENTE_DESC,"
    + "    p.PRUEBA_HECHO,"
    + "    p.PRUEBA_FECHA_HECHO,"
    + "    (SELECT NAME FROM GCSS_USER WHERE USER_ID = A.SEC_EJEC_AGENTE_DESC) AS NAME_SE_AGENTE_DESC,"
    + "    (SELECT NAME FROM GCSS_USER WHERE USER_ID = A.SEC_LEV_AGENTE_DESC) AS NAME_SL_AGENTE_DESC,"
    + "    (SELECT NAME FROM GCSS_USER WHERE USER_ID = P.DESC_AGENTE_DESC) AS NAME_SD_AGENTE_DESC,"
    + "    (SELECT NAME FROM GCSS_USER WHERE USER_ID = P.PRUEBA_AGENTE_DESC) AS NAME_SP_AGENTE_DESC"
    + "    FROM cenope_ptcc_acc_aislamiento a,"
    + "    cenope_ptcc_pruebas p"
    + "   WHERE a.id_perm_trabajo=?"
    + "    AND (a.ID_VERSION_LAA = (SELECT MAX(b.ID_VERSION_LAA)"
    + "    FROM cenope_ptcc_versiones_laa b"
    + "    WHERE b.id_perm_trabajo=? )"
    + "    OR a.ID_VERSION_LAA IS NULL)"
    + "    AND a.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO(+)"
    + "    AND (0 = ? OR p.NUM_PRUEBA = (SELECT MAX (prueba.NUM_PRUEBA) FROM CENOPE_PTCC_PRUEBAS prueba WHERE prueba.ID_PERM_TRABAJO = ? )"
    + "    OR p.NUM_PRUEBA IS NULL)"
    + "    AND (0 = ? OR p.NUM_PRUEBA = ? )"
    + "   ORDER BY ORDEN_EJEC ASC NULLS FIRST, NUM_TARJETA";
        // Each 'LAN_i18N' marker in the translation calls becomes the user's language code.
        query = replaceLanguage(query, "LAN_i18N", this.strLanguageUser);
        
        // The browse mode sets the scroll type, forward-only in the overloads without one; results
        // are always read-only.
        this.preparedStatement = this.conndbcenope.prepareStatement(query,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.preparedStatement.setMaxRows(0); }

    /**
     * Copies the text between matches and replaces each non-overlapping occurrence from left to
     * right; replacing "ab" in "xabyab" with "Z" gives "xZyZ".
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
        // An empty pattern would match at the same index forever, so the input comes back
        // unchanged.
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
     * Failure is reported through the return value and strError rather than thrown; a connection
     * already held is reused.
     */
    private boolean openConnections() {
        boolean bOk = true;

        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_DET_ACC_AISLAM_EXT");
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;

        this.strError = new String();

        // In pool mode the field is cleared even if freeing fails.
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_DET_ACC_AISLAM_EXT", this.conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Expects one block of three numeric strings: a flag, the permit id and a test number. Each is
     * parsed as a Double and truncated, so "345.9" binds as 345. A non-numeric value raises error
     * -2, and a wrong count raises error 1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);

            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Parameters 1, 2, 3 and 5 all take the permit id, following the placeholder order in
            // the SQL.
            this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
            this.preparedStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            this.preparedStatement.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
            // Parameter 4 is the flag: with {"1", "345", "0"} only permit 345's latest test or
            // rows with no test remain, and the last filter is off.
            this.preparedStatement.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
            this.preparedStatement.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());

            this.preparedStatement.setLong(6, new Double((String)vQueryArgument.get(2)).longValue());
            this.preparedStatement.setLong(7, new Double((String)vQueryArgument.get(2)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT");
            // The ResultSet stays tied to the statement until the next execute or closeStatements.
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
