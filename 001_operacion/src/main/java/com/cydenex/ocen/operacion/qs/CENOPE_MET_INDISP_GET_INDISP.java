/*
 * Runs one fixed Oracle query that lists outage records from CENOPE_INDISP_INDISP with their
 * installation, work-order and discharge data and translated descriptions, narrowed by many
 * optional filters passed as strings. A caller stores the arguments and user language with init,
 * may hand in its own connection with setConnection, then calls an execute overload and reads the
 * rows through getResultSet or getResults. Each execute first closes the previous statement and
 * returns any pooled connection. prepare then checks the argument blocks, borrows a connection
 * from the dbcenope pool when none was injected and builds the statement, and executeQuerys binds
 * 90 placeholders from a 64-string argument vector. Most filters are switched off by a negative
 * flag argument, so one statement serves any combination of criteria.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Instances keep the open statement, the connection and the last results in fields, so calls on
 * one instance depend on the order they are made in.
 */
public class CENOPE_MET_INDISP_GET_INDISP implements IExecutorMethod {
    /**
     * Collects driver and pool error text, each entry ending in CRLF; openConnections and
     * closeConnections reset it, and it becomes the message of the SQLException thrown when
     * opening or closing fails.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One block per query; as only one query runs here, prepare demands exactly one element,
     * itself a Vector of 64 strings read by executeQuerys.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry, a two-element Vector of the query name and its open ResultSet; null until
     * the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * Once setConnection accepts a connection this stays true for the life of the instance, and
     * openConnections and closeConnections then leave the connection alone, so the caller keeps
     * ownership of it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Closing this statement in closeStatements also closes the ResultSet it produced, which ends
     * what getResultSet can read.
     */
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the dbcenope pool; in pooled mode it is
     * null between closeStatements and the next prepare.
     */
    private Connection conndbcenope = null;

    /**
     * Only stores the method name, the arguments and the language; the user, profile and country
     * values are not kept. Must run before any execute, because prepare reads the language stored
     * here.
     */
    public void init( String strMethodNameParam,
                      Vector vArgumentsParam,
                      long lUserId,
                      String strUserName,
                      long lProfileId,
                      String strLanguage,
                      String strCountryUser )
    {
        strMethodName = strMethodNameParam;
        // Upper-cased once here so prepare inserts it in that case into the translation calls; a
        // null language throws NullPointerException at this point.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentsParam;
    }


    /**
     * A null connection is ignored and the current one is kept.
     */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // Runs while bSetConnection is still false, so a connection borrowed from the pool so
            // far is returned first; setting the flag before this call would make closeConnections
            // skip the release.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Returns a one-element Vector holding 0, one entry for the one query; the rows are capped
     * instead by the ROWNUM argument bound in executeQuerys.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add( 0, new Integer("0") );
        return vMaxNumberOfRecords;
    }


    /**
     * Only the name CENOPE_QRY_INDISP_GET_INDISP is known; any other name raises
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        if ( strQueryName.equals("CENOPE_QRY_INDISP_GET_INDISP") )
        {
            // Reads block 0, element 1 of vResultSet, so an execute must have succeeded first; the
            // ResultSet stays readable only until the next execute or closeStatements.
            return (ResultSet)( (Vector)vResultSet.get(0) ).get(1);
        }
        else
        {
            throw new NameNotFoundException( 13, strQueryName );
        }
    }


    /**
     * Uses a forward-only cursor; pass a scrollable ResultSet type to the int overload to move
     * back and forth.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closes the previous statement and returns a pooled connection before preparing, so each call
     * borrows a fresh connection; a failure while closing surfaces as code -1 before any query
     * runs. It returns true on success and reports every failure as an exception.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            // Rethrown unchanged so the codes set in prepare and executeQuerys, such as 1 and 6,
            // reach the caller.
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }


    /**
     * Replaces the stored name and arguments, then runs with a forward-only cursor.
     */
    public boolean execute( String strMethodNameParam, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethodNameParam, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Same flow as execute(int), except that the new arguments are stored after the old statement
     * is closed and before prepare checks their shape.
     */
    public boolean execute( String strMethodNameParam, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethodNameParam;
            vArguments = vArgumentsParam;

            prepare( nBrowseMode );

            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }


    /**
     * Returns the field itself rather than a copy, so changes made by the caller show in later
     * getResultSet calls; null before the first successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }


    /**
     * Works when nothing is open, since a null ps0 or connection is just passed over. Errors from
     * closing the statement and from returning the connection are gathered and thrown as one
     * SQLException after both steps have run, so a failed statement close still releases the
     * connection.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try{
            if ( ps0 != null ) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close threw, so the next execute always prepares a new statement.
        ps0 = null;

        // closeConnections resets strError, so the statement errors are saved first and placed in
        // front of any connection errors afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk )
        {
            return;
        }
        throw new SQLException( strError );
    }



    /**
     * Checks the argument shape, opens the connection and prepares the statement; no values are
     * bound here.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required, else code 6, before any connection is taken.
        if( vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
        }

        // In pooled mode this borrows a connection; with an injected one it does nothing and
        // reports success. On failure the pool's message in strError becomes the SQLException
        // text.
        if( !openConnections() )
        {
            throw new SQLException( strError );
        }

        // The select list takes the work-order number, stop id and remarks from the OT row with
        // OT_PRINCIPAL = 1 or, when there is none, from the OT row with the lowest ID_INDISP_OT,
        // and outer-joins (+) the discharge with the lowest ID_INDISP_DELI, so outages without one
        // still appear with null DELI columns. The WHERE clause is a fixed chain of optional
        // filters; what each placeholder does is noted at its binding in executeQuerys.
        String sQueryToken0 = "" +
            "SELECT INDISP.ID_INDISP,    " +
            "INDISP.OPTIMIST_LOCK,    " +
            "INDISP.COD_INDISP,    " +
            "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) " +
              "AS DES_NODO_INSTAL,    " +
            "INDISP.ID_NODO_INSTAL,    " +
            "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) " +
              "AS ID_SECUENCIAL_INVENTARIO,    " +
            "(SELECT OPTIMIST_LOCK FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) " +
              "AS OPTIMIST_LOCK_ELEM,    " +
            "(SELECT INV.OPTIMIST_LOCK FROM CENBDE_ELEMENTOS ELEM, CENBDE_INVENTARIO INV " +
            "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL    " +
            "AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) AS OPTIMIST_LOCK_INV,    " +
            "INDISP.TIPO_INSTALACION AS COD_TIPO_INSTAL,   " +
            "CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(INDISP.TIPO_INSTALACION, INDISP.ID_NODO_INSTAL,    " +
            "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') " +
              "AS TIPO_INSTAL,    " +
            "INDISP.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,    " +
            "INDISP.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN,    " +
            "TO_DATE(INDISP.FEC_HOR_INI_REAL_TS) AS FEC_INI,    " +
            "TO_DATE(INDISP.FEC_HOR_FIN_REAL_TS) AS FEC_FIN,    " +
            "TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24.MI' ) AS HORA_INI,    " +
            "TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24.MI' ) AS HORA_FIN,    " +
            "INDISP.ENERGIA_PERDIDA,    " +
            "INDISP.ENERGIA_PRODUCIBLE,    " +
            "INDISP.INDICATIVO_IAE,    " +
            "INDISP.COD_CAUSA,    " +
            "CENBDT_TRASLATE_VIEWID('O2H', 'DES', INDISP.COD_CAUSA, 'LAN_I18N') AS CAUSA,    " +
            "INDISP.COD_TIPO,    " +
            "CENBDT_TRASLATE_VIEWID('O2E', 'DES',INDISP.COD_TIPO , 'LAN_I18N') AS TIPO_INDISP,    " +
            "INDISP.COD_SUBTIPO,    " +
            "CENBDT_TRASLATE_VIEWID('O2F', 'DES', INDISP.COD_SUBTIPO, 'LAN_I18N') AS SUBTIPO_INDISP,    " +

            "NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT " +
            "WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT NUM_OT FROM    " +
            "CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
            "WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
            "AND OT_PRINCIPAL = 1)    " +
            "AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
            "GROUP BY ID_INDISP))) AS NUM_OT,    " +

            "NVL((SELECT ID_PARADA FROM CENOPE_INDISP_OT " +
            "WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT ID_PARADA FROM    " +
            "CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
            "WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
            "AND OT_PRINCIPAL = 1)    " +
            "AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
            "GROUP BY ID_INDISP))) AS ID_PARADA,    " +

            "NVL((SELECT OBSERV_OT FROM CENOPE_INDISP_OT " +
            "WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT OBSERV_OT FROM    " +
            "CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
            "WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
            "AND OT_PRINCIPAL = 1)    " +
            "AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
            "GROUP BY ID_INDISP))) AS OBSERV_OT,   " +

            "(SELECT COUNT(ID_INDISP_AM) FROM CENOPE_INDISP_AM IA WHERE IA.ID_INDISP = INDISP.ID_INDISP)" +
              " AS NUM_AM,    " +

            "(SELECT CARACT.VALOR_CARACTERISTICA    " +
            "FROM CENBDE_VALOR_CARAC_TIPO CARACT, CENBDE_ELEMENTOS ELEM    " +
            "WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    " +
            "AND ELEM.ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL    " +
            "AND CARACT.ID_TIPO_RESTO = " +
                "(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
                "WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO')) AS POTENCIA,    " +

            "INDISP.FEC_HOR_SOLICITUD_TS,    " +
            "DECODE( INDISP.VALIDADO, NULL, 0, INDISP.VALIDADO) AS VALIDADO,    " +
            "DECODE( INDISP.CARACTERIZADO, null, 0, INDISP.CARACTERIZADO) as CARACTERIZADA,    " +
            "INDISP.NOMBRE,    ID_NODO_GRUPO,    " +
            "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
               "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) AS DES_NODO_GRUPO,    " +
            "DATOS_DELI.COD_DELI,    " +
            "DATOS_DELI.ID_DELI_DESCARGOS,    " +
            "DATOS_DELI.OBSERVACIONES AS OBSERV_DESC,    " +
            "IND_DOCE AS DOCE,    " +
            "CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.IND_DOCE ,'LAN_I18N') AS DES_DOCE ,    " +
            "CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.INDICATIVO_IAE ,'LAN_I18N') AS DES_IAE,    " +
            "INDISP.PERDIDA_ECONOMICA    " +
            "FROM    " +
            "CENOPE_INDISP_INDISP INDISP ,    " +

// esta subconsulta sirve para hacer el join con la tabla de descargos
            "(SELECT DELI1.ID_INDISP, CENOPE_DELI_DESCARGOS.id_deli_descargos, CENOPE_DELI_DESCARGOS.cod_deli,    " +
            "CENOPE_DELI_DESCARGOS.OBSERVACIONES    " +
            "FROM CENOPE_INDISP_DELI DELI1, CENOPE_DELI_DESCARGOS ,    " +
            "( SELECT MIN (AUX.ID_INDISP_DELI) AS MINIMO, AUX.ID_INDISP FROM    " +
            "CENOPE_INDISP_DELI AUX GROUP BY ID_INDISP) AUX2    " +
            "WHERE    " +
            "AUX2.MINIMO = DELI1.ID_INDISP_DELI    " +
            "AND CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS = DELI1.ID_DELI_DESCARGOS) DATOS_DELI    " +

            "WHERE    " +
            "DATOS_DELI.ID_INDISP (+) = INDISP.ID_INDISP AND    " +
            "(? < 0 OR ((? <= ((INDISP.FEC_HOR_FIN_REAL_TS - INDISP.FEC_HOR_INI_REAL_TS)*24*60*60))    " +
            "AND    " +
            "(? >= ((INDISP.FEC_HOR_FIN_REAL_TS - INDISP.FEC_HOR_INI_REAL_TS)*24*60*60))))    " +
            "AND (    " +
            "(? < 0    " +
            "AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    " +
            "FROM CENBDT_ARBOL_VIRTUAL_ELEM    " +
            "START WITH ID_ARBOL = (SELECT VALOR    " +
            "FROM CENBDT_GLOBAL_CTE    " +
            "WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    " +
            "AND ID_ELEMENTO = ?    " +
            "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    " +
            "AND (? < 0 OR (INDISP.ID_NODO_GRUPO = ?    " +
            "OR    " +
            "INDISP.TIPO_INSTALACION <> (SELECT VALOR    " +
            "FROM CENBDT_GLOBAL_CTE    " +
            "WHERE GLOBAL_CTE = 'OPE_COD_TIPO_INSTALACION_AERO' ))))    " +
            "OR (? > 0    " +
            "AND INDISP.TIPO_INSTALACION = ?    " +
            "AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    " +
            "FROM CENBDT_ARBOL_VIRTUAL_ELEM    " +
            "START WITH ID_ARBOL = (SELECT VALOR    " +
            "FROM CENBDT_GLOBAL_CTE    " +
            "WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    " +
            "AND ID_ELEMENTO = ?    " +
            "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    " +
            "AND (? < 0 OR INDISP.ID_NODO_GRUPO = ? )))    " +

            "AND (? < 0 OR INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? )    " +
            "AND (? < 0 OR (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) OR UPPER(INDISP.COD_INDISP) = UPPER(? )))    " +
            "AND ((? < 0 ) OR UPPER(DATOS_DELI.COD_DELI) LIKE (UPPER(? )))    " +
            "AND ((? < 0 ) OR NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT " +
                "WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT NUM_OT FROM    " +
            "CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    " +
            "WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    " +
            "AND OT_PRINCIPAL = 1)    " +
            "AND AUX.ID_INDISP = INDISP.ID_INDISP    " +
            "GROUP BY ID_INDISP))) LIKE ? )    " +
            "AND (? < 0 OR INDISP.ID_INDISP IN (SELECT IA.ID_INDISP    " +
            "FROM CENOPE_INDISP_AM IA    " +
            "WHERE IA.ID_INDISP = INDISP.ID_INDISP    " +
            "AND IA.COD_AM LIKE ? ))    " +
            "AND (? < 0 OR INDISP.COD_CAUSA = ? )    " +
            "AND (? < 0 OR INDISP.INDICATIVO_IAE = ? )    " +
            "AND (? < 0 OR INDISP.COD_TIPO = ? )    " +
            "AND (? < 0 OR INDISP.COD_SUBTIPO = ? )    " +
            "AND (? < 0 OR INDISP.FEC_HOR_INI_REAL_TS >= ? AND INDISP.FEC_HOR_INI_REAL_TS <= TO_DATE(TO_CHAR(? , 'DD/MM/YYYY') || ' ' || '23.59 .59' , 'DD/MM/YYYY HH24.MI .SS' ) )    " +
            "AND ((? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? )    " +
            "OR    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    " +
            "OR    " +
            "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? )    " +
            "AND    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    " +
            "OR (? < 0) )    " +
            "AND (? < 0 OR INDISP.FEC_HOR_FIN_REAL_TS >= ? AND INDISP.FEC_HOR_FIN_REAL_TS <= TO_DATE(TO_CHAR(? , 'DD/MM/YYYY') || ' ' || '23.59 .59' , 'DD/MM/YYYY HH24.MI .SS' ) )    " +
            "AND ((? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? )    " +
            "OR    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    " +
            "OR    " +
            "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? )    " +
            "AND    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    " +
            "OR (? < 0) )    " +
            "AND (? < 0 OR INDISP.FEC_HOR_SOLICITUD_TS >= ? AND INDISP.FEC_HOR_SOLICITUD_TS <= TO_DATE(TO_CHAR(? , 'DD/MM/YYYY') || ' ' || '23.59 .59' , 'DD/MM/YYYY HH24.MI .SS' ) )    " +
            "AND ((? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? )    " +
            "OR    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    " +
            "OR    " +
            "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? )    " +
            "AND    " +
            "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    " +
            "OR (? < 0) )    " +
            "AND (? < 0 OR (INDISP.VALIDADO = ? ) OR (? = 0 AND INDISP.VALIDADO IS NULL))    " +
            "AND (? < 0 OR (UPPER(INDISP.NOMBRE) LIKE (UPPER(? )) OR UPPER(INDISP.NOMBRE) = UPPER(? )))    " +
            "AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO, NULL, (SELECT MODELO    " +
            "FROM CENBDE_INVENTARIO    " +
            "WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    " +
            "FROM CENBDE_ELEMENTOS    " +
            "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)),    " +
            "(SELECT MODELO    " +
            "FROM CENBDE_INVENTARIO    " +
            "WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    " +
            "FROM CENBDE_ELEMENTOS    " +
            "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO))) = ? )    " +
            "AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO,NULL, (SELECT VALOR.VALOR_CARACTERISTICA    " +
            "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO    " +
            "WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    " +
            "AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    " +
            "FROM CENBDE_ELEMENTOS    " +
            "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)    " +
            "AND RESTO.COD_CARACTERISTICA = (SELECT VALOR    " +
            "FROM CENBDT_GLOBAL_CTE    " +
            "WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')),    " +
            "(SELECT VALOR.VALOR_CARACTERISTICA    " +
            "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO    " +
            "WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    " +
            "AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    " +
            "FROM CENBDE_ELEMENTOS    " +
            "WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO)    " +
            "AND RESTO.COD_CARACTERISTICA = (SELECT VALOR    " +
            "FROM CENBDT_GLOBAL_CTE    " +
            "WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? )    " +
            "AND ROWNUM <= ?    " +
            "AND (? < 0 OR INDISP.IND_DOCE = ? )    " +
            "AND (? < 0 OR INDISP.FEC_FIN_REAL_NULA = 1)    " +
            "AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= TO_DATE(TO_CHAR(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )   " +
            "AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))    " +
            "AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= TO_DATE(TO_CHAR(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )   " +
            "AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))  " +
            " AND (? = 0 OR (? = 1 AND  " +
            " (? = 1 AND CARACTERIZADO = ? ) OR (? = 0 AND (CARACTERIZADO = ? OR CARACTERIZADO IS NULL))))";

        // Swaps the LAN_i18N and LAN_I18N markers for the upper-cased user language before
        // preparing. The match is case-sensitive.
        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") );
        // Single quotes are doubled so the value stays inside the quoted literal the marker sits
        // in; a language of ES turns 'LAN_I18N' into 'ES'.
        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_I18N", strLanguageUser.replace("'", "''") );

        // The browse mode picks a forward-only or scrollable cursor, and the result set is always
        // read-only.
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        // A max-rows value of 0 sets no JDBC limit, which leaves the ROWNUM condition as the only
        // cap.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence from left to right with a literal copy of the new
     * text, with no regular expressions. For example, the pattern X with ES turns 'X' || 'X' into
     * 'ES' || 'ES', and the pattern aa with B turns aaa into Ba.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    {
        // indexOf with an empty pattern matches at startIdx every time without moving it forward,
        // so the loop would never end; the input is returned unchanged instead.
        if ( aOldPattern.equals("") )
        {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
        {
            result.append( aInput.substring( startIdx, idxOld ) );
            result.append( aNewPattern );
            // Resumes after the match, so inserted text is never scanned again, even when it
            // contains the pattern.
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when there was no match.
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }


    /**
     * Returns false with the message in strError if the pool throws. A connection already held is
     * reused rather than a second one being borrowed.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if( !bSetConnection ) {
            try{
                if ( conndbcenope == null )
                {
                    conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INDISP_GET_INDISP" );
                }
            } catch(Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        return bOk;
    }


    /**
     * Returns true and does nothing for an injected connection.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if( !bSetConnection ) {
            try{
                if ( conndbcenope != null )
                {
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_INDISP_GET_INDISP", conndbcenope) ;
                }
            } catch(Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            // Cleared even if freeConnection threw, so a failed release is reported and the old
            // connection is not used again.
            conndbcenope = null;
        }
        return bOk;
    }


    /**
     * Binds the 64 argument strings to the 90 placeholders in statement order, runs the query and
     * stores the result; several arguments feed more than one placeholder. Numbers are parsed
     * through Double and cut by longValue, so "-1" gives -1 and "2.9" gives 2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            vQueryArgument = (Vector)vArguments.get(0);
            // Exactly 64 strings are required, else code 1 before anything is bound.
            if( vQueryArgument.size() != 64 )
            {
                throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            }

            // Arguments 0-2 form a duration filter: below 0 for argument 0 turns it off, otherwise
            // the end-minus-start difference times 24*60*60 must lie between argument 1 and
            // argument 2 inclusive, so a difference of 0.5 counts as 43200.
            ps0.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue() );
            ps0.setLong( 2, new Double((String)vQueryArgument.get(1)).longValue() );
            ps0.setLong( 3, new Double( (String)vQueryArgument.get(2) ).longValue() );
            // Argument 3 picks one of two branches: below 0 applies no installation-type test, and
            // above 0 requires TIPO_INSTALACION to equal argument 4. Exactly 0 fits neither
            // branch, so no row passes.
            ps0.setLong( 4, new Double( (String)vQueryArgument.get(3) ).longValue() );
            // Arguments 5-6: unless 5 is negative, ID_NODO_INSTAL must be found by CONNECT BY
            // walking down from element argument 6 in the tree whose id comes from constant
            // OPE_PROCESS_ALA_INDISP_ID_TREE.
            ps0.setLong( 5, new Double( (String)vQueryArgument.get(5) ).longValue() );
            ps0.setLong( 6, new Double( (String)vQueryArgument.get(6) ).longValue() );
            // Arguments 7-8 filter on the group node. In the untyped branch a row also passes when
            // its installation type differs from constant OPE_COD_TIPO_INSTALACION_AERO; in the
            // typed branch ID_NODO_GRUPO must equal argument 8.
            ps0.setLong( 7, new Double( (String)vQueryArgument.get(7) ).longValue() );
            ps0.setLong( 8, new Double( (String)vQueryArgument.get(8) ).longValue() );
            // Placeholders 9 to 14 repeat arguments 3 and 5-8 for the typed branch, with argument
            // 4 as the required type, so the two branches must be bound alike.
            ps0.setLong( 9, new Double( (String)vQueryArgument.get(3) ).longValue() );
            ps0.setString( 10, (String)vQueryArgument.get(4) );
            ps0.setLong( 11, new Double( (String)vQueryArgument.get(5) ).longValue() );
            ps0.setLong( 12, new Double( (String)vQueryArgument.get(6) ).longValue() );
            ps0.setLong( 13, new Double( (String)vQueryArgument.get(7) ).longValue() );
            ps0.setLong( 14, new Double( (String)vQueryArgument.get(8) ).longValue() );
            // Arguments 9-11 keep rows whose lost energy lies between 10 and 11 inclusive; these
            // are bound as doubles so fractions survive.
            ps0.setLong( 15, new Double( (String)vQueryArgument.get(9) ).longValue() );
            ps0.setDouble( 16, new Double( (String)vQueryArgument.get(10) ).doubleValue() );
            ps0.setDouble( 17, new Double( (String)vQueryArgument.get(11) ).doubleValue() );
            // Arguments 12-13: the outage code matches either as a case-insensitive LIKE pattern
            // or by equality, and argument 13 feeds both tests.
            ps0.setLong( 18, new Double( (String)vQueryArgument.get(12) ).longValue() );
            ps0.setString( 19, (String)vQueryArgument.get(13) );
            ps0.setString( 20, (String)vQueryArgument.get(13) );
            // Arguments 14-15 apply a case-insensitive LIKE to the first discharge code; outages
            // without a discharge have a null code and drop out while this filter is on.
            ps0.setLong( 21, new Double( (String)vQueryArgument.get(14) ).longValue() );
            ps0.setString( 22, (String)vQueryArgument.get(15) );
            // Arguments 16-17 apply a LIKE to the same principal-or-lowest OT number shown in
            // NUM_OT; unlike the code filters, this one keeps case.
            ps0.setLong( 23, new Double( (String)vQueryArgument.get(16) ).longValue() );
            ps0.setString( 24, (String)vQueryArgument.get(17) );
            // Arguments 18-19 keep outages that have at least one CENOPE_INDISP_AM row whose
            // COD_AM matches the pattern.
            ps0.setLong( 25, new Double( (String)vQueryArgument.get(18) ).longValue() );
            ps0.setString( 26, (String)vQueryArgument.get(19) );
            // Arguments 20-27 are equality filters on cause, IAE indicator, type and subtype, each
            // a flag followed by its value.
            ps0.setLong( 27, new Double( (String)vQueryArgument.get(20) ).longValue() );
            ps0.setString( 28, (String)vQueryArgument.get(21) );
            ps0.setLong( 29, new Double( (String)vQueryArgument.get(22) ).longValue() );
            ps0.setLong( 30, new Double( (String)vQueryArgument.get(23) ).longValue() );
            ps0.setLong( 31, new Double( (String)vQueryArgument.get(24) ).longValue() );
            ps0.setString( 32, (String)vQueryArgument.get(25) );
            ps0.setLong( 33, new Double( (String)vQueryArgument.get(26) ).longValue() );
            ps0.setString( 34, (String)vQueryArgument.get(27) );
            // Arguments 28-30 keep start times from argument 29 through 23:59:59 of the day of
            // argument 30; TO_CHAR drops the time part of argument 30 before the end-of-day suffix
            // is added.
            ps0.setLong( 35, new Double( (String)vQueryArgument.get(28) ).longValue() );
            ps0.setDate( 36, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(29) ).getTime() ) );
            ps0.setDate( 37, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(30) ).getTime() ) );
            // Arguments 31-33 set an hour window on the start time, with HH24 and MI joined into a
            // number, so 14:05 becomes 1405. Mode 1 keeps times inside 31..32. Mode 2 keeps times
            // at or after 31 or at or before 32, so 2200 to 600 matches 2315 and 530 but not 1200.
            // A negative mode turns it off, and any other mode keeps nothing.
            ps0.setLong( 38, new Double( (String)vQueryArgument.get(33) ).longValue() );
            ps0.setLong( 39, new Double( (String)vQueryArgument.get(31) ).longValue() );
            ps0.setLong( 40, new Double( (String)vQueryArgument.get(32) ).longValue() );
            ps0.setLong( 41, new Double( (String)vQueryArgument.get(33) ).longValue() );
            ps0.setLong( 42, new Double( (String)vQueryArgument.get(31) ).longValue() );
            ps0.setLong( 43, new Double( (String)vQueryArgument.get(32) ).longValue() );
            ps0.setLong( 44, new Double( (String)vQueryArgument.get(33) ).longValue() );
            // Arguments 34-39 repeat the same date range and hour window for the end time, with
            // argument 39 as the mode.
            ps0.setLong( 45, new Double( (String)vQueryArgument.get(34) ).longValue() );
            ps0.setDate( 46, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(35) ).getTime() ) );
            ps0.setDate( 47, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(36) ).getTime() ) );
            ps0.setLong( 48, new Double( (String)vQueryArgument.get(39) ).longValue() );
            ps0.setLong( 49, new Double( (String)vQueryArgument.get(37) ).longValue() );
            ps0.setLong( 50, new Double( (String)vQueryArgument.get(38) ).longValue() );
            ps0.setLong( 51, new Double( (String)vQueryArgument.get(39) ).longValue() );
            ps0.setLong( 52, new Double( (String)vQueryArgument.get(37) ).longValue() );
            ps0.setLong( 53, new Double( (String)vQueryArgument.get(38) ).longValue() );
            ps0.setLong( 54, new Double( (String)vQueryArgument.get(39) ).longValue() );
            // Arguments 40-45 repeat the scheme for the request time, with argument 45 as the
            // mode.
            ps0.setLong( 55, new Double( (String)vQueryArgument.get(40) ).longValue() );
            ps0.setDate( 56, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(41) ).getTime() ) );
            ps0.setDate( 57, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(42) ).getTime() ) );
            ps0.setLong( 58, new Double( (String)vQueryArgument.get(45) ).longValue() );
            ps0.setLong( 59, new Double( (String)vQueryArgument.get(43) ).longValue() );
            ps0.setLong( 60, new Double( (String)vQueryArgument.get(44) ).longValue() );
            ps0.setLong( 61, new Double( (String)vQueryArgument.get(45) ).longValue() );
            ps0.setLong( 62, new Double( (String)vQueryArgument.get(43) ).longValue() );
            ps0.setLong( 63, new Double( (String)vQueryArgument.get(44) ).longValue() );
            ps0.setLong( 64, new Double( (String)vQueryArgument.get(45) ).longValue() );
            // Arguments 46-47 filter on validation; argument 47 is also compared with 0, so asking
            // for 0 also matches rows whose VALIDADO is null.
            ps0.setLong( 65, new Double( (String)vQueryArgument.get(46) ).longValue() );
            ps0.setLong( 66, new Double( (String)vQueryArgument.get(47) ).longValue() );
            ps0.setLong( 67, new Double( (String)vQueryArgument.get(47) ).longValue() );
            // Arguments 48-49 filter on the name with LIKE or equality, case-insensitive like the
            // code filter.
            ps0.setLong( 68, new Double( (String)vQueryArgument.get(48) ).longValue() );
            ps0.setString( 69, (String)vQueryArgument.get(49) );
            ps0.setString( 70, (String)vQueryArgument.get(49) );
            // Arguments 50 and 51 are strings that act as their own flags: '-1' turns the filter
            // off, and any other value must equal the model or the characteristic named by
            // OPE_COD_CARACTERISTICA_TECNOLOGO. Both values are read from the group node, or from
            // the installation node when the group is null.
            ps0.setString( 71, (String)vQueryArgument.get(50) );
            ps0.setString( 72, (String)vQueryArgument.get(50) );
            ps0.setString( 73, (String)vQueryArgument.get(51) );
            ps0.setString( 74, (String)vQueryArgument.get(51) );
            // Argument 52 caps the rows returned through ROWNUM <= ?, so a value of 0 returns
            // none.
            ps0.setLong( 75, new Double( (String)vQueryArgument.get(52) ).longValue() );
            // Arguments 53-54 are an equality filter on IND_DOCE; argument 55, unless negative,
            // keeps only rows with FEC_FIN_REAL_NULA = 1.
            ps0.setLong( 76, new Double( (String)vQueryArgument.get(53) ).longValue() );
            ps0.setLong( 77, new Double( (String)vQueryArgument.get(54) ).longValue() );
            ps0.setLong( 78, new Double( (String)vQueryArgument.get(55) ).longValue() );
            // Arguments 56-58 and 59-61 are two overlap tests on text dates parsed by TO_DATE: a
            // row passes when it starts no later than the end of the day of the first date and
            // either ends at or after the second date or has FEC_FIN_REAL_NULA = 1.
            ps0.setLong( 79, new Double( (String)vQueryArgument.get(56) ).longValue() );
            ps0.setString( 80, (String)vQueryArgument.get(57) );
            ps0.setString( 81, (String)vQueryArgument.get(58) );
            ps0.setLong( 82, new Double( (String)vQueryArgument.get(59) ).longValue() );
            ps0.setString( 83, (String)vQueryArgument.get(60) );
            ps0.setString( 84, (String)vQueryArgument.get(61) );
            // Arguments 62 and 63 drive the CARACTERIZADO filter: 62 equal to 0 turns it off.
            // Otherwise, 63 equal to 0 keeps rows where the column is 0 or null, and 62 and 63
            // both equal to 1 keep rows where it is 1. Because AND binds before OR, the 0 case
            // does not need 62 to be 1.
            ps0.setLong( 85, new Double( (String)vQueryArgument.get(62) ).longValue() );
            ps0.setLong( 86, new Double( (String)vQueryArgument.get(62) ).longValue() );
            ps0.setLong( 87, new Double( (String)vQueryArgument.get(63) ).longValue() );
            ps0.setLong( 88, new Double( (String)vQueryArgument.get(63) ).longValue() );
            ps0.setLong( 89, new Double( (String)vQueryArgument.get(63) ).longValue() );
            ps0.setLong( 90, new Double( (String)vQueryArgument.get(63) ).longValue() );

            // Builds the entry that getResultSet reads: element 0 holds the query name and element
            // 1 the open ResultSet.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add( 0, "CENOPE_QRY_INDISP_GET_INDISP" );
            vResultSetQuery.add( 1, ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            // vResultSet is replaced only after the query has run, so a failed call leaves the old
            // entry, whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // Driver errors become code -1.
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        } catch ( GcqsQuerySystemException ex ) {
            // Keeps code 1 from the size check.
            throw ex;
        } catch ( Exception ex ) {
            // Anything else, such as an unparsable number, a non-String argument or a failure
            // inside DateConverse, becomes code -2.
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }

}
