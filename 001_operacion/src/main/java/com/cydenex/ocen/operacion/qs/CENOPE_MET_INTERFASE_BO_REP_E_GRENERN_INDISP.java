/*
 * Runs one fixed read-only SQL statement on a dbcenope connection and returns its ResultSet under
 * CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN_INDISP. The statement spreads the ene_indisponible energy
 * of each cenope_inge_tramos row over the calendar days it covers, summed per element, day and
 * cause. Control follows the usual executor path: execute releases the old statement and pooled
 * connection, and prepare checks for a single empty argument block and prepares the statement.
 * Then executeQuerys stores the name and ResultSet in vResultSet. A connection from setConnection
 * is borrowed and never handed back to the pool.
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

public class CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_INDISP implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to contain exactly one block, and that block must be empty, because the statement
     * binds nothing.
     */
    private Vector vArguments = null;
    /**
     * Stays null until the first successful execute. After that it holds a single name/ResultSet
     * pair, so getResultSet must not be called earlier.
     */
    private Vector vResultSet = null;

    /**
     * When true, conndbcenope belongs to the caller: openConnections never fetches one and
     * closeConnections neither frees nor clears it.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Returns any pooled connection first so that adopting the caller's connection does
            // not keep one checked out. A null argument keeps the current state.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * The single 0 mirrors setMaxRows(0), meaning JDBC returns every row.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The name must match exactly. The ResultSet comes from the pair stored by the last successful
     * executeQuerys, and a mismatch raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN_INDISP"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The previous statement and pooled connection are released before preparing again, so
     * consecutive calls do not accumulate open statements. SQLException becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Replaces the stored method name and arguments before preparing, so later calls to
     * execute(int) reuse these arguments.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * closeConnections overwrites strError, so the statement close message is saved first and
     * placed ahead of the connection message. The SQLException is thrown only if either step
     * failed.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
                throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        Vector vQueryArgument = null;
        boolean bArrayExpected = false;

        // A count other than one block is rejected with code 6 before any connection is taken.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);
       vQueryArgument = (Vector)vArguments.get(0);
       // A non-empty block fails with code 1, since the statement has no placeholders to fill.
       if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Each stretch is cut into pieces of at most 180 days from its start day, then into
        // calendar days, with num as the index. A day slice runs from the later of start and
        // midnight to the earlier of end and next midnight, and its share is energy times slice
        // seconds over stretch seconds. Example: day 1 10:00 to day 3 06:00 (44 h) with energy 44
        // gives slices of 14, 24 and 6 hours, so values 14, 24 and 6.
        try {

            // Stretches are kept when they overlap the span from the earliest start to the latest
            // end of stretches whose fec_hor_act falls between today at midnight, less the code
            // under COD_CLAVE 79, and today at midnight. ELEM holds elements of the type coded
            // under COD_CLAVE 4007, found by walking cod_funcional_padre links down from the
            // element under COD_CLAVE 4004. fec_fin != fec_ini drops empty slices, such as the one
            // left when a piece ends exactly at midnight. Output joins element id, cause, value
            // and day with tabs.
            PatternTemplateSQL patternSql = new PatternTemplateSQL(
                                                    "select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)"
                                                    +"||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )"
                                                    +"||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia,"
                                                    +" sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor,"
                                                    +" causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre" 
                                                    +" from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia,"
                                                    +" trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia,"
                                                    +" decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini,"
                                                    +" decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin,"
                                                    +" ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre" 
                                                    +" from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts,"
                                                    +" trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+"
                                                    +" num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin,"
                                                    +" CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos ,"
                                                    +" (select id_causa from cenope_inge_incidencias where id_inge_incidencia"
                                                    +" = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre"
                                                    +" from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b,"
                                                    +" (select id_secuencial_elementos, cod_funcional_padre, cod_funcional,"
                                                    +" id_secuencial_inventario from cenbde_elementos a"
                                                    +" where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007)"
                                                    +" start with id_secuencial_elementos ="
                                                    +" (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004)"
                                                    +" connect by prior cod_funcional = cod_funcional_padre ) ELEM,"
                                                    +" (select max(fec_hor_fin_ts) as fecha_max, min(fec_hor_ini_ts) as fecha_min"
                                                    +" from cenope_inge_tramos where fec_hor_act between"
                                                    +" trunc(sysdate,'DD')- (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') )"
                                                    +" fecs where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1"
                                                    +" and a.id_inge_detalle = b.id_inge_detalle"
                                                    +" and b.cod_nodo_asociado = ELEM.id_secuencial_elementos"
                                                    +" and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= fecha_max"
                                                    +" and fec_hor_fin_ts >= fecha_min ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 )"
                                                    +" where fec_fin != fec_ini" 
                                                    +" group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario,"
                                                    +" cod_funcional, cod_funcional_padre )tramos" );
                                                             try
                                                             {
                                                                 // The scroll type comes from nBrowseMode and
                                                                 // concurrency is read-only.
                                                                 // NotEnoughArgumentsException from building the SQL
                                                                 // text is rethrown as SQLException, which execute
                                                                 // turns into code -1.
                                                                 preparedStatement = this.conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                                                 preparedStatement.setMaxRows(0);
                                                             }
                                                             catch (NotEnoughArgumentsException neaex)
                                                             {
                                                                 throw new SQLException(neaex.toString());

                                                             }

        }
        catch(ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Fetches from the pool only if no connection is held and the caller gave none. A pool error
     * returns false and leaves its message in strError for prepare to throw.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_INDISP");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    /**
     * The field is nulled even when freeing fails, so a broken connection is not reused on the
     * next openConnections.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_INDISP", this.conndbcenope);
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    /**
     * The ResultSet is left open for the caller and is closed by the next closeStatements. A
     * failure throws code -1 for SQL errors or -2 for others, and vResultSet keeps its earlier
     * value.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN_INDISP");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
