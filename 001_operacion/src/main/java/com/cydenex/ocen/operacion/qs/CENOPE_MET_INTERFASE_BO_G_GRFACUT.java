/*
 * Runs one fixed Oracle query with no parameters through the IExecutorMethod contract and returns
 * a ResultSet whose rows are each one tab-separated text column, Registro, carrying the
 * measurement's cod_origen as an extra field. Callers use init followed by execute, or give the
 * method name and arguments to execute directly. Every execute closes the previous statement and
 * connection, prepare opens a connection and builds the statement, and executeQuerys runs it and
 * stores the ResultSet for getResultSet. Connections are borrowed from and returned to the
 * dbcenope pool unless setConnection handed one in, which this class then never releases.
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

public class CENOPE_MET_INTERFASE_BO_G_GRFACUT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection; while true, conndbcenope belongs to the caller, and openConnections
     * and closeConnections neither borrow nor free it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    /**
     * Keeps only the method name and argument vector; the user, profile and locale parameters are
     * ignored.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId , String strUserName, long lProfileId, String strLanguage, String strCountry ){
        strMethodName =strMethod;
        vArguments = vArgumentValues;
    }
    /**
     * Null is ignored. Any pooled connection is freed first, because bSetConnection is still false
     * when closeConnections runs.
     */
    public void setConnection( Connection conn ){
        if( conn != null ){
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    /**
     * A single limit of 0, consistent with setMaxRows(0), meaning JDBC applies no row cap.
     */
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }
    /**
     * Accepts only this query's name, otherwise code 13. The ResultSet exists only after a
     * successful execute and is closed with its statement by the next execute or closeStatements.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
        if( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_G_GRFACUT" ) ){
            return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
        }
        else{
            throw new NameNotFoundException( 13L, strQueryName );
        }
    }
    public boolean execute() throws GcqsQuerySystemException {
        return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
    }
    /**
     * Closing first means every run releases the prior statement and its ResultSet before building
     * a new one; SQLExceptions become code -1.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
        try{
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }catch( GcqsQuerySystemException ex ){
            throw ex;
        }
        catch( SQLException ex ){
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * The new method name and arguments are stored, so a following execute() reuses them.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )throws GcqsQuerySystemException {
        try{
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare( nBrowseMode );
            return executeQuerys();
        }catch( GcqsQuerySystemException ex ){
            throw ex;
        }
        catch( SQLException ex ){
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }
    public Vector getResults(){
        return vResultSet;
    }
    /**
     * Statement close and connection release are both attempted, and failures from either are
     * merged into one SQLException.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try{
            if( preparedStatement != null ) {
                preparedStatement.close();
            }
        }catch( SQLException sqlex ){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // Saved because closeConnections clears strError; the statement message then comes first
        // in the combined text.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk ){
            throw new SQLException( strError );
        }
    }
    // PRIVATE METHODS 
    // Prepares the query
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
        Vector vQueryArgument;
        boolean bArrayExpected;
        // Exactly one argument block is required (code 6 otherwise), and it must be empty (code 1
        // otherwise), since the SQL takes no values.
        if( vArguments.size() != 1 ){
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
        }
        // This runs before the inner block is checked, so a code 1 failure still holds the
        // connection until the next closeStatements.
        if( !openConnections() ){
            throw new SQLException( strError );
        }
        vQueryArgument = (Vector)vArguments.get( 0 );
        if( vQueryArgument.size() != 0 ){
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        }
        bArrayExpected = false;
        // The row layout is the element id, a type text, cod_origen, the value formatted to six
        // decimals and the time as YYYYMMDDHH24:MI:SS, separated by tabs (chr(9)), with chr(58)
        // giving the colons. The type is the function_type for the element's disposition at that
        // same time, or else, through nvl, the first characteristic value of its inventory entry.
        // Only elements under code 3424 that have a parent element are used, and only measurements
        // from today's midnight minus the day count under COD_CLAVE 79 up to today's midnight; a
        // count of 1 covers yesterday 00:00 to today 00:00.
        try{
            //-- CENOPE_QRY_INTERFASE_BO_G_GRFACUT
            PatternTemplateSQL patternTemplateSQL = new PatternTemplateSQL(
            "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "
			+	"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "
			+	"where d.id_elemento = melem.id_secuencial_elementos "
			+ 	"and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ "
			+	"and b.cod_medida = d.cod_medida "
			+	"and b.fecha = mc.fecha "
			+	"and a.id_secuencial_elementos = melem.id_secuencial_elementos "
			+	"and a.id_sec_disposition = b.valor ), "
			+	"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "
			+   "where b.id_secuencial_inventario = melem.id_secuencial_inventario "
			+   "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "
			+   "and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| "
			+ "cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "
            + "TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "
            + "from "
            + "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
            + "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
            + "where med.cod_config = 3424 /* Param Indicadores. Factor Utiliz. por Grupo [Actual]per Gruppo */ "
            + "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "
            + "and a.cod_funcional_padre = b.cod_funcional "
            + ") melem, "
            + "cenbdm_medicion_s mc "
            + "where mc.COD_MEDIDA = melem.COD_MEDIDA "
            + "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) "
            + "FROM CENBDT_REF_COD_PARAM "
            + "WHERE COD_CLAVE = 79 "
            + ") and trunc(sysdate, 'DD')"
                );
            try{
                // The scroll type comes from the browse mode given to execute; concurrency is
                // fixed at read-only.
                preparedStatement = conndbcenope.prepareStatement( patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );

                preparedStatement.setMaxRows( 0 );

            }
            catch( NotEnoughArgumentsException neaex ){
                throw new SQLException( neaex.toString() );
            }
        }
        catch( ClassCastException ex ){
            // Since bArrayExpected stays false, this always yields code 12.
            throw new GcqsQuerySystemException( (bArrayExpected?11L:12L), (bArrayExpected?"An array value":"A primitive value")+" was expected" );
        }
    }
    /**
     * Fetches a pooled connection only if none was supplied and none is held; on failure it
     * records the message for prepare to throw.
     */
    private boolean openConnections(){
        boolean bOk = true;
        strError = new String();
        if( !bSetConnection ){
            try{
            if( conndbcenope == null )conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRFACUT" );
            }
            catch( Exception excp ){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    private boolean closeConnections(){
        boolean bOk = true;
        strError = new String();
        if( !bSetConnection ){
            try{
                if( conndbcenope != null )refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRFACUT", conndbcenope );
            }
            catch( Exception excp ){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Reset even if freeing threw, so the next open always borrows anew.
            conndbcenope = null;
        }
        return bOk;
    }
    /**
     * Builds the [query name, ResultSet] pair inside a one-element Vector, assigning vResultSet
     * only after executeQuery returns. Errors map to -1 for SQL and -2 otherwise.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Vector Result Sets
        Vector vResultSetAux, vResultSetQuery;
        // Result Sets
        try{
            vResultSetAux = new Vector( 1 );
            vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_G_GRFACUT" );
            vResultSetQuery.add( 1, preparedStatement.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            vResultSet = vResultSetAux;
        }catch( SQLException sqlex ){
            throw new GcqsQuerySystemException( -1L, sqlex.toString() );
        }catch( Exception ex ){
            throw new GcqsQuerySystemException( -2L, ex.toString() );
        }
        return true;
    }
}
