/*
 * Runs one fixed Oracle query that lists group-type elements of an element hierarchy with three
 * levels of ancestors and columns looked up from per-technology configuration tables, and hands
 * back the open ResultSet under the name CENOPE_QRY_PADI_ENEL_SECCION_ARRANQUE. Arguments come
 * from init or from the argument-taking execute. execute then closes any previous statement,
 * prepare takes a pool connection (unless one was injected through setConnection) and compiles the
 * SQL, and executeQuerys binds the two argument values and runs it. The result is kept in
 * vResultSet as a one-entry vector holding a [query name, ResultSet] pair, read through getResults
 * or getResultSet. The statement and any pooled connection stay open until closeStatements runs,
 * so the caller must call it once the rows are consumed; a connection given through setConnection
 * is never freed here.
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

public class CENOPE_MET_PADI_ENEL_SECCION_ARRANQUE implements IExecutorMethod
{
    /**
     * Collects "Msg=..." text from the last open or close attempt; openConnections and
     * closeConnections each start it afresh, and it becomes the message of the SQLException thrown
     * on failure.
     */
    private String strError               = null;
    private String strMethodName          = null;
    /**
     * Vector of argument blocks; prepare demands exactly one block, and executeQuerys reads that
     * block as two values: a periodicity string and a numeric string.
     */
    private Vector vArguments             = null;
    /**
     * One-entry vector whose element is itself a vector [query name, ResultSet]; replaced on each
     * successful run.
     */
    private Vector vResultSet             = null;
    /**
     * Becomes true once the caller injects a connection; from then on openConnections and
     * closeConnections leave conndbcenope untouched, so its ownership stays with the caller.
     */
    private boolean bSetConnection        = false;
    private PreparedStatement statement   = null;
    private Pool refPool                  = Pool.getInstance();
    /**
     * Either the injected connection or one borrowed from the "dbcenope" pool under this class's
     * name; null when nothing is held.
     */
    private Connection conndbcenope       = null;

    public CENOPE_MET_PADI_ENEL_SECCION_ARRANQUE()
    {

    }




    /**
     * Stores the method name and argument blocks for the no-argument execute; the vector is kept
     * by reference, so changes the caller makes before execute are seen by it.
     */
    public void init(
               String strMethod,
               Vector vArgumentValues,
               long lUserId,
               String strUserName,
               long lProfileId,
               String strLanguage,
               String strCountry)
    {
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }




    /**
     * A null connection is ignored and leaves the current state as it is.
     */
    public void setConnection(Connection conn)
    {
         if (conn != null)
         {
            // Runs while bSetConnection is still false, so a connection borrowed from the pool is
            // returned before the injected one replaces it.
            this.closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
         }
    }




    /**
     * Reports one entry, 0, for the single query; the statement is likewise built with
     * setMaxRows(0).
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }




    /**
     * The name must match exactly (case-sensitive); any other name fails with code 13. The
     * returned ResultSet is only usable after a successful execute and before closeStatements,
     * because closing a JDBC statement also closes its result set.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals( "CENOPE_QRY_PADI_ENEL_SECCION_ARRANQUE" ) )
        {

               return (ResultSet)(((Vector)vResultSet.get(0)).get(1));

        }

        throw new NameNotFoundException(13L,
                                         strQueryName);
    }




    /**
     * Runs with the arguments stored by init, using a forward-only cursor.
     */
    public boolean execute()throws GcqsQuerySystemException
    {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }




    /**
     * nBrowseMode is passed straight to prepareStatement as the JDBC result-set type, with
     * read-only concurrency.
     */
    public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
    {
        try
        {
            // Closing first drops the previous statement and its result set and returns any pooled
            // connection, so prepare draws a new one for this run.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            // SQL failures from closing, opening or preparing are wrapped with code -1;
            // GcqsQuerySystemException passes through unchanged.
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }




    public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
    {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }




    /**
     * Same flow as execute(int), but it replaces the stored method name and arguments first.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
           throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            // These are assigned after closeStatements, so if closing fails the earlier method
            // name and arguments stay in place.
            this.strMethodName = strMethod;
            this.vArguments    = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }




    /**
     * Returns the live vector, not a copy; it is null until the first successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }




    /**
     * Public so the caller can release the statement and pooled connection after reading the rows;
     * execute also calls it before each run.
     */
    public void closeStatements()throws SQLException
    {
        // The error text is rebuilt on every close, so a message from an earlier failure never
        // leaks into this one.
        this.strError = new String();
        boolean bError = false;

        try{
            if (statement != null)
                statement.close();
        }
        catch(SQLException ex){
            strError += "Msg=" + ex.getMessage() +
                        ", Error code=" + ex.getErrorCode() +
                        ", State="      + ex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next execute does not try to close the same
        // statement again.
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections starts strError afresh, so the statement message saved just above is
        // put back in front of any pool message.
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if ( (bError == false) && (bConnOk == true) )
        {
            return;
        }
        else
        {
            throw new SQLException(strError);
        }

    }




    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // One argument block per query, and this method has only one query; any other count fails
        // with code 6 before a connection is taken.
        if ( vArguments.size() != 1 )
        {
             throw new GcqsQuerySystemException(6L,
                              "Arguments blocks and number queries do not match") ;
        }

        // A pool failure becomes an SQLException carrying the pool message, which execute wraps
        // with code -1.
        if ( this.openConnections() == false )
        {
            throw new SQLException(strError);
        }



        // The inner query walks down from its start rows, keeps OPE_group_net elements no deeper
        // than OPE_LEVEL_NODES that pass the periodicity test, and joins them to
        // CENOPE_BDI_REL_MOD_INST on the OPE_ID_COMUN_MODULOS_RAVV value, or 36 when it yields
        // NULL. Per group, the outer columns walk up the parent chain for the area, UNIDAD_NEGOCIO
        // and station ancestors (NIVEL0 to NIVEL2). PRODUCCION comes from the HID table when
        // TECNOLOGIA matches OPE_padi_enel_tec_hidr and from the GEO table otherwise; BOMBEO and
        // SINCRONO appear only for that value, and the TER columns only for
        // OPE_padi_enel_tec_term.
        statement = conndbcenope.prepareStatement("SELECT " +
" \t TABLA.TECNOLOGIA , " +
" \t TABLA.AREA_ID AS NIVEL0_ID , " +
" \t TABLA.AREA_DESC AS NIVEL0_DESC , " +
" \t TABLA.UBU_ID AS NIVEL1_ID , " +
" \t TABLA.UBU_DESC AS NIVEL1_DESC , " +
" \t TABLA.CENTRAL_ID AS NIVEL2_ID , " +
" \t TABLA.CENTRAL_DESC AS NIVEL2_DESC , " +
" \t TABLA.GRUPO_ID AS NIVEL3_ID , " +
" \t TABLA.GRUPO_DESC AS NIVEL3_DESC , " +
"( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_hidr' ) , " +
"( SELECT PRODUCCION FROM CENOPE_PADI_ENEL_CONF_ARRA_HID CH WHERE CH.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"( SELECT PRODUCCION FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO CG WHERE CG.ID_SECUENCIAL = TABLA.GRUPO_ID ) ) ) AS PRODUCCION , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_hidr' ) , " +
"( SELECT BOMBEO FROM CENOPE_PADI_ENEL_CONF_ARRA_HID CH WHERE CH.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS BOMBEO , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_hidr' ) , " +
"( SELECT SINCRONO FROM CENOPE_PADI_ENEL_CONF_ARRA_HID CH WHERE CH.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS SINCRONO , " +
"( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT EXI_CALOR FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS EXI_CALOR , " +
"( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT EXI_TIBIO FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS EXI_TIBIO , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT EXI_FRIO FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS EXI_FRIO , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT EXI_TOTAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS EXI_TOTAL , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT OT_CALOR FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS OT_CALOR , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT OT_TIBIO FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS OT_TIBIO , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT OT_FRIO FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS OT_FRIO , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT OT_TOTAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS OT_TOTAL , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT TOTAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS TOTAL , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT REQUERIDO_OPR FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS REQUERIDO_OPR , " +
" \t ( DECODE ( TABLA.TECNOLOGIA , " +
"( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_padi_enel_tec_term' ) , " +
"( SELECT TOTAL_FALLIDO FROM CENOPE_PADI_ENEL_CONF_ARRA_TER CT WHERE CT.ID_SECUENCIAL = TABLA.GRUPO_ID ) , " +
"NULL ) ) AS TOTAL_FALLIDO " +
"\t\t\t\t\t\t   " +
"  FROM  " +
" \t ( " +
" \t SELECT  " +
" \t \t ( SELECT TIPO.VALOR_CARACTERISTICA  " +
" \t FROM CENBDE_VALOR_CARAC_TIPO TIPO  " +
" \t WHERE TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_id_type_technology' )  " +
" \t AND TIPO.ID_SECUENCIAL_INVENTARIO = ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL  " +
" \t\t\t\t\t\t\t\t\t\t\t \t\t \t\t\t\t\t\t\t\t  " +
"\t FROM CENBDE_V_ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )  " +
"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) ) TECNOLOGIA , " +
" \t \t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_ID , " +
"  " +
"\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_DESC , " +
"   " +
"\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_ID , " +
"   " +
"\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_DESC ,  " +
"   " +
"\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_ID , " +
"   " +
"\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS  " +
"\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )  " +
"\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
"\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_DESC , " +
"   " +
" ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID , " +
"   " +
" ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC " +
"  " +
" \tFROM  " +
" \t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ,  " +
"\t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO  " +
"\t\t FROM CENBDE_V_ELEMENTOS  " +
" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_group_net' )  " +
" AND  " +
" \t (((SELECT VALOR  " +
" \t FROM CENBDT_GLOBAL_CTE  " +
" \t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ? " +
" \t AND  " +
" \t ((SELECT VALOR_CARACTERISTICA  " +
" \t FROM CENBDE_VALOR_CARAC_TIPO  " +
" \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
" \t FROM CENBDE_V_ELEMENTOS ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'  " +
"\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
"\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " +
" \t \t\t\t\t\t\t\t AND  " +
"\t\t\t\t\t\t\t\t\t\t ID_TIPO_RESTO = (SELECT VALOR  " +
" \t \t\t\t\t \t\t\t FROM CENBDT_GLOBAL_CTE  " +
"\t\t\t\t\t\t\t \t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL  " +
" \t OR  " +
" \t (SELECT VALOR_CARACTERISTICA  " +
" \t FROM CENBDE_VALOR_CARAC_TIPO  " +
" \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
" \t FROM CENBDE_V_ELEMENTOS ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'  " +
"\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
"\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " +
" \t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR  " +
"\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE  " +
"\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? )) " +
" \t OR  " +
" \t ((SELECT VALOR  " +
" \t FROM CENBDT_GLOBAL_CTE  " +
"\t\tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ? " +
" \t AND  " +
"\t\t(SELECT VALOR_CARACTERISTICA  " +
"\t\t FROM CENBDE_VALOR_CARAC_TIPO  " +
"\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
"\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS  " +
"\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'  " +
"\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " +
"\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " +
"\t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR  " +
"\t\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE  " +
"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))  " +
" \t\t AND NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES' )  " +
" \t\t START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' ) AND ? = 1  " +
" \t\t\t \t\t\t\t\t  \t UNION  " +
"\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) " +
" \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
"   ) ELEMENTOS , " +
" \t\t CENOPE_BDI_REL_MOD_INST " +
" \tWHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =  " +
" \t\t ( DECODE ( ( SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV' ) , NULL , 36 , ( SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV' ) ) ) " +
" \t\t AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
" \t\t  " +
" \t\t ) TABLA" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

          // Under JDBC a max-rows value of 0 means no limit, so every matching row is returned.
          statement.setMaxRows(0);
    }




    private boolean openConnections()
    {
        boolean bOk = true;
        // Starts the error text empty so a false return carries only this attempt's message.
        strError = new String();

          // An injected connection is used as it is; the pool is only consulted when none was
          // given.
          if ( this.bSetConnection == false ) {
             try {
                // An already-held pool connection is reused, so repeated calls without a close do
                // not borrow a second one.
                if (this.conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_PADI_ENEL_SECCION_ARRANQUE" );

             }
             catch(Exception excp) {
                // Any exception from the pool is turned into a false return plus a message, not
                // thrown.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
             }
          }

          return bOk;
    }




    private boolean closeConnections ()
    {
        boolean bOk = true;
        strError = new String();

        // Only a pool-owned connection is returned here; an injected one is left open for its
        // owner.
        if ( this.bSetConnection == false )
        {
            try {

                if ( this.conndbcenope != null )
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_SECCION_ARRANQUE", conndbcenope );

             }
             catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
             }
             // Cleared even when freeing failed, so the next openConnections borrows a new
             // connection, not the one in doubt.
             conndbcenope = null;

          }
          return bOk;
    }




    /**
     * Fills the seven placeholders from the single argument block, runs the query and publishes
     * the result pair; every failure leaves as GcqsQuerySystemException.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try{
           Vector vResultSetAux = new Vector(1);
           Vector vResultSetQuery,
                  vQueryArgument = (Vector)vArguments.get(0);
          // The block must hold exactly two values; any other size fails with code 1 before
          // anything is bound.
          if (vQueryArgument.size() != 2){
              throw new GcqsQuerySystemException (1L,
                                                  "Invalid number of arguments");
          } else {


              // Placeholders 1 to 4 all take element 0. A group passes when that string equals
              // OPE_periodicity_daily and its CEN-type ancestor's OPE_Periodicidad_Rapporto
              // characteristic is null or equal to it, or when it equals OPE_periodicity_monthly
              // and the characteristic equals it. A string that matches neither constant yields no
              // rows.
              statement.setString(1 , (String)vQueryArgument.get(0));
              statement.setString(2 , (String)vQueryArgument.get(0));
              statement.setString(3 , (String)vQueryArgument.get(0));
              statement.setString(4 , (String)vQueryArgument.get(0));
              // Placeholders 5 to 7 take element 1, parsed as a Double and truncated to a long, so
              // "57.9" binds 57. With 1, the tree starts at every OPE_COD_TIPO_ELEMENTO_AREA
              // element; with any other value, such as 57, it starts only at element 57 through
              // the TO_NUMBER row.
              statement.setLong(5, new Double ((String)vQueryArgument.get(1)).longValue());
              statement.setLong(6, new Double ((String)vQueryArgument.get(1)).longValue());
              statement.setLong(7, new Double ((String)vQueryArgument.get(1)).longValue());
              // The pair order is name first and ResultSet second, which is what getResultSet
              // reads with get(1).
              vResultSetQuery = new Vector(2);
              vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_SECCION_ARRANQUE");

              vResultSetQuery.add(1, statement.executeQuery());

              vResultSetAux.add(0, vResultSetQuery);
              // Assigned only after executeQuery returns, so a failed run leaves the earlier
              // vector in vResultSet.
              vResultSet = vResultSetAux;
              return true;
          }
        }
        catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1L,
                                               sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(Exception ex){
            // Anything other than SQL or query-system errors is reported with code -2, such as a
            // NumberFormatException from a non-numeric element 1 or a ClassCastException from a
            // non-String argument.
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
    }
}
