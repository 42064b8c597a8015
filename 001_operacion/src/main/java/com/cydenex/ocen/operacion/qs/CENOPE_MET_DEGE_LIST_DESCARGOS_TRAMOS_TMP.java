/*
 * Runs one fixed parameterized SQL query over the descargo, detalle and tramo tables and returns
 * its ResultSet through the IExecutorMethod contract. A caller sets the method name and a single
 * argument block through init or the two-argument execute, and may supply its own connection
 * through setConnection. Each execute closes the previous statement, builds a new one in prepare
 * from the 26 argument values, and runs it in executeQuerys. The result is kept as a one-entry
 * Vector that pairs the query name with the ResultSet, and getResults or getResultSet read it
 * back. Connections come from the shared Pool unless the caller supplied one, and closeStatements
 * releases the statement and any pooled connection.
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
 * Each execute overwrites the statement, connection and result fields without synchronization, so
 * one instance serves one caller at a time.
 */
public class CENOPE_MET_DEGE_LIST_DESCARGOS_TRAMOS_TMP implements IExecutorMethod
{
    /**
     * Collects messages from the last open, close or release attempt. Each of those resets it
     * first, and its text becomes the message of the SQLException thrown.
     */
    private String		strError						= null;
    private String		strMethodName					= null;
    /**
     * Expects exactly one block, itself a Vector of 26 values. Positions 9, 10, 21 and 22 are
     * String arrays and the rest are Strings.
     */
    private Vector		vArguments						= null;
    /**
     * Stays null until the first successful executeQuerys. After that it holds one inner Vector of
     * [query name, ResultSet].
     */
    private Vector		vResultSet						= null;
    /**
     * Set to true only by setConnection and never cleared. While it is true the pool is neither
     * asked for nor given back a connection.
     */
    private boolean		bSetConnection					= false;
    /**
     * Uppercased copy of the user's language, which prepare substitutes for the LAN_i18N token in
     * the SQL text.
     */
    private String		strLanguageUser					= null;
    /**
     * Current statement. closeStatements closes it and sets it to null before each new prepare.
     */
    private PreparedStatement ps							= null;
    private Pool		refPool 						= Pool.getInstance();
    private Connection	conndbcenope = null;

    public CENOPE_MET_DEGE_LIST_DESCARGOS_TRAMOS_TMP()
    {
        super();
    }

    /**
     * Only the method name, language and argument block are kept. strLanguage must not be null
     * because it is uppercased here.
     */
    public void init( String		strMethod,
                      Vector		vArgumentValues,
                      long			lUserId,
                      String		strUserName,
                      long			lProfileId,
                      String		strLanguage,
                      String 		strCountry )
    {
        strMethodName			=  strMethod ;
        strLanguageUser			= ( strLanguage.toUpperCase() );
        vArguments				= vArgumentValues;
    }

    /**
     * Releases any pooled connection from an earlier run before adopting the caller's connection.
     * A null argument changes nothing. The caller keeps ownership of the supplied connection,
     * because closeConnections skips it from then on.
     */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection	= true;
        }
    }

    /**
     * Reports a single limit of 0, which matches the setMaxRows(0) in prepare, where zero means no
     * row limit under JDBC.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        vMaxNumberOfRecords.add( 0	,new Integer ( 0 ) );
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute. The name must match exactly, and any other name
     * raises code 13.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        if( strQueryName.equals( "CENOPE_QRY_DEGE_LIST_DESCARGOS_TRAMOS_TMP" ) )
        {
            return ( ResultSet ) ( ( Vector ) vResultSet.get( 0 ) ).get( 1 );
        }
        else
        {
            throw new NameNotFoundException( 13, strQueryName );
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
    }
    /**
     * Closes the old statement, prepares the new one and runs it. Closing a JDBC Statement also
     * closes its ResultSet, so results from the previous run are unusable after this call.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // With a pooled connection this also returns the connection, so prepare then fetches a
            // fresh one.
            closeStatements();
            prepare( nBrowseMode );
            return( executeQuerys() );
        }
        catch( GcqsQuerySystemException ex )
        {
            // Rethrown unchanged so the argument codes raised in prepare (1, 6, 11, 12, 19) reach
            // the caller as they are.
            throw ex;
        }
        catch( SQLException ex )
        {
            // Connection and statement failures, including a failed open in prepare, surface as
            // code -1 carrying the SQLException text.
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
    }
    /**
     * Same as execute(int), but first replaces the method name and argument block. This happens
     * after closeStatements, so if closing throws, the old arguments stay in place.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName	= strMethod;
            vArguments		= vArgumentsParam;

            prepare( nBrowseMode );

            return( executeQuerys() );
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closes the statement and then releases a pooled connection. A failure in the first step does
     * not skip the second.
     */
    public void closeStatements() throws SQLException
    {
        strError			= new String();
        boolean bError		= false;

        try
        {
            if( ps != null )
            {
                ps.close();
            }
        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        ps = null;
        
        // closeConnections resets strError, so the statement error is saved and prepended
        // afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws once, after both steps have run, with the combined messages of both.
        if( bError || !bConnOk )
        {
            throw new SQLException( strError );
        }
    }

    /**
     * Checks the arguments, gets a connection, binds all 54 placeholders from the 26 values
     * through PatternTemplateSQL, and creates the PreparedStatement into ps.
     */
    private void prepare(int nBrowseMode ) throws SQLException,GcqsQuerySystemException
    {
        // One argument block per query, and this method runs one query.
        if( vArguments.size() != 1 )
        {
                throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
        }
        // Records whether the cast in progress is to String[] or to String, so a
        // ClassCastException can be mapped to code 11 or 12.
        boolean bArrayExpected = false;
        // A pool failure becomes an SQLException whose text is the pool message, and execute turns
        // it into code -1.
        if( !openConnections() )
        {
            throw new SQLException( strError );
        }

        // Two branches joined by UNION ALL return one row per tramo, only for descargos whose
        // tramos have more than one distinct start time. The first branch joins INDISP, which
        // narrows non-cancelled commercial records to the highest-ORDEN state and the earliest
        // created record in it. The second branch covers descargos with no commercial record and
        // fills the commercial columns with NULL. DIAS is (fin - ini) in UTC, converted to days by
        // adding and subtracting SYSDATE, and HORAS scales that by 24. Example: 08:00 to 20:00
        // gives DIAS 0.5 and HORAS 12. Power columns are truncated to the decimals held in a
        // global constant. For instance 100.456 - 80.123 with 2 decimals gives 20.33.
        String sQuery = "SELECT A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO, "
+ "   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE, "
+ "   B.IND_AGRUPACION AS IND_AGRUPACION, "
+ "   TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI, "
+ "   TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "
+ "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO, "
+ "   B.COD_NODO_ASOCIADO AS COD_GRUPO, "
+ "   TRUNC (TRAMOS.POT_NOMINAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_NOMINAL, "
+ "   TRUNC (TRAMOS.POT_DISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE, "
+ "   TRUNC ( (TRAMOS.POT_NOMINAL - TRAMOS.POT_DISPONIBLE), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) "
+ "   AS POT_INDISPONIBLE, "
+ "   TRUNC (TRAMOS.ENE_INDISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISPONIBLE, "
+ "   ? , "
+ "   TRAMOS.ID_TERNA, "
+ "   TRAMOS.TIPO_IND_GIS AS TIPO_INDISP, "
+ "   TRAMOS.STATUS_IND_GIS AS STATUS_INDISP, "
+ "   B.COD_STATUS_INDISP AS STATUS_AGILE, "
+ "   A.ONS AS IND_ONS, "
+ "   INDISP.COD_ONS, "
+ "   INDISP.COD_EST_ONS, "
+ "   INDISP.FEC_HOR_INI_COM, "
+ "   INDISP.FEC_HOR_FIN_COM, "        
+ "   ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS, "
+ "   ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS "
+ "   FROM CENOPE_DEGE_DESCARGOS A, "
+ "   CENOPE_DEGE_DETALLE B, "
+ "   CENOPE_DEGE_ESTADOS_GEN C, "
+ "   CENOPE_INGE_REL_MOTIVO_TIPOGR D, "
+ "   CENBDT_V_DEGE_INGE_MOTIVOS E, "
+ "   CENOPE_COMUN_CAUSA H, "
+ "   CENOPE_DEGE_TRAMOS TRAMOS, "
+ "   (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO "
+ "   FROM CENBDE_V_ELEMENTOS) ELEMENTOS, "
+ "   (SELECT IND.ID_ENTIDAD, "
+ "   IND.COD_ONS, "
+ "   IND.COD_ESTADO_ONS AS COD_EST_ONS, "
+ "   IND.CREATE_DATE_TS, "
+ "   IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM, "
+ "   IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, "
+ "   IND.EXP , "
+ "   TRAMO.FEC_HOR_INI_TS "
+ "   FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_DEGE_TRAMOS TRAMO , "
+ "   (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO, IND.FEC_HOR_INI_TS "
+ "   FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, "
+ "   (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD, ID_TRAMO "
+ "   FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST "
+ "   WHERE "
+ "   IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') "
+ "   AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') "
+ "   AND EST.CODIGO = IND.COD_ESTADO_ONS "
+ "   GROUP BY ID_ENTIDAD, ID_TRAMO) AUX2 "
+ "   WHERE "
+ "   IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') "
+ "   AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') "
+ "   AND EST.CODIGO = IND.COD_ESTADO_ONS "
+ "   AND EST.ORDEN = AUX2.ORDEN "
+ "   AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD "
+ "   GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO , FEC_HOR_INI_TS "
+ "   ) AUX "
+ "   WHERE "
+ "   IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') "
+ "   AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') "
+ "  AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD "
+ "  AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS "
+ "  AND IND.CREATE_DATE_TS = AUX.FECHA "
+ "  AND IND.ID_TRAMO = TRAMO.ID_DEGE_TRAMOS)INDISP "
+ "  WHERE "
+ "  TRAMOS.FEC_HOR_INI_TS = INDISP.FEC_HOR_INI_TS "
+ "  AND TRAMOS.ID_DEGE_DESCARGO = INDISP.ID_ENTIDAD "
+ "  AND ((INDISP.EXP = 1 AND ? = 2) "
+ "   OR (INDISP.EXP = 0 AND ? = 1) "
+ "   OR (? = 0)) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_INI_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_INI_TS <= ? ) "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_FIN_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_FIN_TS <= ? "
+ "   ) "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.ID_CAUSA IN ( ? ) ) "
+ "   ) "
+ "   AND "
+ "   ( A.ID_DEGE_ESTADO IN ( ? ) ) "
+ "   AND "
+ "   ( ? = 1 "
+ "   OR "
+ "   B.IND_AGRUPACION = ? "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR ( SELECT COUNT ( * ) "
+ "   FROM CENOPE_DEGE_FUNCION_GRUPODESC G "
+ "   WHERE G.ID_DEGE_DESCARGO=A.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0 "
+ "   ) "
+ "   AND "
+ "   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
+ "   AND "
+ "   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "
+ "   AND "
+ "   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) "
+ "   AND "
+ "   D.COD_MOTIVOS = E.COD_MOTIVOS ( + ) "
+ "   AND "
+ "   H.ID_CAUSA ( + ) = A.ID_CAUSA "
+ "   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO "
+ "   AND ( ? = 0 OR ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) , 0 ) ) = ? ) "
+ "   AND ( ? = 0 OR ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) = ? ) "
+ "   AND TRAMOS.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "
+ "   AND TRAMOS.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE "
+ "   AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) > 1 "
+ "   AND "
+ "   ( B.COD_NODO_ASOCIADO IN ( ? ) or B.COD_NODO_ASOCIADO IN ( ? ) ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_FIN_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_INI_TS <= ? ) "
+ "   ) "
+ "UNION ALL "
+ "   SELECT A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO, "
+ "   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE, "
+ "   B.IND_AGRUPACION AS IND_AGRUPACION, "
+ "   TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI, "
+ "   TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "
+ "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO, "
+ "   B.COD_NODO_ASOCIADO AS COD_GRUPO, "
+ "   TRUNC (TRAMOS.POT_NOMINAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_NOMINAL, "
+ "   TRUNC (TRAMOS.POT_DISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE, "
+ "   TRUNC ( (TRAMOS.POT_NOMINAL - TRAMOS.POT_DISPONIBLE), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) "
+ "   AS POT_INDISPONIBLE, "
+ "   TRUNC (TRAMOS.ENE_INDISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISPONIBLE, "
+ "   ? , "
+ "   TRAMOS.ID_TERNA, "
+ "   TRAMOS.TIPO_IND_GIS AS TIPO_INDISP, "
+ "   TRAMOS.STATUS_IND_GIS AS STATUS_INDISP, "
+ "   B.COD_STATUS_INDISP AS STATUS_AGILE, "
+ "   A.ONS AS IND_ONS, "
+ "   NULL AS COD_ONS, "
+ "   NULL AS COD_EST_ONS, "
+ "   NULL AS FEC_HOR_INI_COM, "
+ "   NULL AS FEC_HOR_FIN_COM, "        
+ "   ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS, "
+ "   ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS "
+ "   FROM CENOPE_DEGE_DESCARGOS A, "
+ "   CENOPE_DEGE_DETALLE B, "
+ "   CENOPE_DEGE_ESTADOS_GEN C, "
+ "   CENOPE_INGE_REL_MOTIVO_TIPOGR D, "
+ "   CENBDT_V_DEGE_INGE_MOTIVOS E, "
+ "   CENOPE_COMUN_CAUSA H, "
+ "   CENOPE_DEGE_TRAMOS TRAMOS , "
+ "   (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO "
+ "   FROM CENBDE_V_ELEMENTOS) ELEMENTOS "
+ "  WHERE "
+ "  (TRAMOS.ID_DEGE_DESCARGO = 0 OR ? <> 2) "
+ "  AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_INI_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_INI_TS <= ? ) "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_FIN_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_FIN_TS <= ? "
+ "   ) "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.ID_CAUSA IN ( ? ) ) "
+ "   ) "
+ "   AND "
+ "   ( A.ID_DEGE_ESTADO IN ( ? ) ) "
+ "   AND "
+ "   ( ? = 1 "
+ "   OR "
+ "   B.IND_AGRUPACION = ? "
+ "   ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR ( SELECT COUNT ( * ) "
+ "   FROM CENOPE_DEGE_FUNCION_GRUPODESC G "
+ "   WHERE G.ID_DEGE_DESCARGO=A.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0 "
+ "   ) "
+ "   AND "
+ "   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
+ "   AND "
+ "   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "
+ "   AND "
+ "   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) "
+ "   AND "
+ "   D.COD_MOTIVOS = E.COD_MOTIVOS ( + ) "
+ "   AND "
+ "   H.ID_CAUSA ( + ) = A.ID_CAUSA "
+ "   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO "
+ "   AND ( ? = 0 OR ( NVL ( ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) , 0 ) ) = ? ) "
+ "   AND ( ? = 0 OR ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) = ? ) "
+ "   AND TRAMOS.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "
+ "   AND TRAMOS.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE "
+ "   AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) > 1 "
+ "   AND "
+ "   ( B.COD_NODO_ASOCIADO IN ( ? ) or B.COD_NODO_ASOCIADO IN ( ? ) ) "
+ "   AND "
+ "   ( ? = 0 "
+ "   OR "
+ "   ( A.FEC_HOR_FIN_TS >= ? "
+ "   AND "
+ "   A.FEC_HOR_INI_TS <= ? ) "
+ "   ) "
+ "   AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO)";

        // Replaces every LAN_i18N token in the SQL text with the uppercased language code.
        sQuery = replaceLanguage( 
            sQuery, "LAN_i18N", strLanguageUser );

        Vector vQueryArgument = ( Vector ) vArguments.get( 0 );
        
        // The placeholder indexes below read positions 0 to 25 by fixed number, so any other count
        // is rejected with code 1.
        if( vQueryArgument.size() != 26 )
        {
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        }
        
        try
        {

            // Placeholder indexes follow the order of the ? marks. Indexes 0 to 27 fill the first
            // branch and 28 to 53 the second. Both branches reuse the same positions 0 to 25, but
            // position 1 fills three marks in the first branch and one in the second.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL( sQuery );
            bArrayExpected = false;
            // Position 0 fills the unnamed select column in each branch.
            ptSQL.setArgument( 0, ( String ) vQueryArgument.get( 0 ), 1 );
            bArrayExpected = false;
            // Position 1 selects the EXP mode: 2 keeps EXP = 1, 1 keeps EXP = 0, and 0 keeps all
            // rows. Example: with "1", only (EXP = 0 AND 1 = 1) can be true.
            ptSQL.setArgument( 1, ( String ) vQueryArgument.get( 1 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 2, ( String ) vQueryArgument.get( 1 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 3, ( String ) vQueryArgument.get( 1 ), 1 );
            bArrayExpected = false;
            // A flag of "0" at position 2 disables the filter. Otherwise A.FEC_HOR_INI_TS must lie
            // between positions 3 and 4 inclusive, and those values are turned into TO_DATE
            // expressions.
            ptSQL.setArgument( 4, ( String ) vQueryArgument.get( 2 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 5, toDateExpression( ( String ) vQueryArgument.get( 3 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 6, toDateExpression( ( String ) vQueryArgument.get( 4 ) ), 1 );
            bArrayExpected = false;
            // Same flag-and-range pattern for A.FEC_HOR_FIN_TS, using positions 5 to 7.
            ptSQL.setArgument( 7, ( String ) vQueryArgument.get( 5 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 8, toDateExpression( ( String ) vQueryArgument.get( 6 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 9, toDateExpression( ( String ) vQueryArgument.get( 7 ) ), 1 );
            bArrayExpected = false;
            // Position 8 enables the cause filter, and the array at position 9 supplies the
            // allowed A.ID_CAUSA values.
            ptSQL.setArgument( 10, ( String ) vQueryArgument.get( 8 ), 1 );
            bArrayExpected = true;
            // Empty arrays are refused with code 19 before binding, even when their flag disables
            // the filter.
            if( ( ( String [] ) vQueryArgument.get( 9 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 11, ( String [] ) vQueryArgument.get( 9 ), 1 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 10 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            // The state list at position 10 has no enable flag, so it always restricts
            // A.ID_DEGE_ESTADO.
            ptSQL.setArgumentArray( 12, ( String [] ) vQueryArgument.get( 10 ), 1 );
            bArrayExpected = false;
            // Here the sense is reversed: "1" at position 11 disables the filter. Any other value
            // requires B.IND_AGRUPACION to equal position 12.
            ptSQL.setArgument( 13, ( String ) vQueryArgument.get( 11 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 14, ( String ) vQueryArgument.get( 12 ), 1 );
            bArrayExpected = false;
            // Position 13 enables a check that a CENOPE_DEGE_FUNCION_GRUPODESC row exists with
            // COD_MODO_FUNCIONAM equal to position 14.
            ptSQL.setArgument( 15, ( String ) vQueryArgument.get( 13 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 16, ( String ) vQueryArgument.get( 14 ), 0 );
            bArrayExpected = false;
            // Position 15 enables a check on the characteristic whose type is position 16,
            // compared with position 17. NVL counts a missing characteristic as 0, so the value
            // "0" also matches elements that lack it.
            ptSQL.setArgument( 17, ( String ) vQueryArgument.get( 15 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 18, ( String ) vQueryArgument.get( 16 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 19, ( String ) vQueryArgument.get( 17 ), 1 );
            bArrayExpected = false;
            // Positions 18 to 20 apply the same check without NVL. A missing characteristic yields
            // NULL, so such elements never match while the check is enabled.
            ptSQL.setArgument( 20, ( String ) vQueryArgument.get( 18 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 21, ( String ) vQueryArgument.get( 19 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 22, ( String ) vQueryArgument.get( 20 ), 0 );
            // The two node lists at positions 21 and 22 are combined with OR against
            // B.COD_NODO_ASOCIADO, and both must be non-empty.
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 21 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 23, ( String [] ) vQueryArgument.get( 21 ), 0 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 22 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 24, ( String [] ) vQueryArgument.get( 22 ), 0 );
            bArrayExpected = false;
            // Position 23 enables an overlap test, which keeps a descargo ending at or after
            // position 24 and starting at or before position 25. Example: a descargo from 10:00 to
            // 14:00 and a window from 12:00 to 18:00 overlap, so the descargo is kept.
            ptSQL.setArgument( 25, ( String ) vQueryArgument.get( 23 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 26, toDateExpression( ( String ) vQueryArgument.get( 24 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 27, toDateExpression( ( String ) vQueryArgument.get( 25 ) ), 1 );
            bArrayExpected = false;
            // The second branch starts here with the same values from position 0 onward.
            ptSQL.setArgument( 28, ( String ) vQueryArgument.get( 0 ), 1 );
            bArrayExpected = false;
            // Position 1 fills a single mark here. With mode 2 this branch keeps only rows whose
            // TRAMOS.ID_DEGE_DESCARGO is 0, and with other modes the test is always true.
            ptSQL.setArgument( 29, ( String ) vQueryArgument.get( 1 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 30, ( String ) vQueryArgument.get( 2 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 31, toDateExpression( ( String ) vQueryArgument.get( 3 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 32, toDateExpression( ( String ) vQueryArgument.get( 4 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 33, ( String ) vQueryArgument.get( 5 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 34, toDateExpression( ( String ) vQueryArgument.get( 6 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 35, toDateExpression( ( String ) vQueryArgument.get( 7 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 36, ( String ) vQueryArgument.get( 8 ), 1 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 9 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 37, ( String [] ) vQueryArgument.get( 9 ), 1 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 10 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 38, ( String [] ) vQueryArgument.get( 10 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 39, ( String ) vQueryArgument.get( 11 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 40, ( String ) vQueryArgument.get( 12 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 41, ( String ) vQueryArgument.get( 13 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 42, ( String ) vQueryArgument.get( 14 ), 0 );
            bArrayExpected = false;
            ptSQL.setArgument( 43, ( String ) vQueryArgument.get( 15 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 44, ( String ) vQueryArgument.get( 16 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 45, ( String ) vQueryArgument.get( 17 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 46, ( String ) vQueryArgument.get( 18 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 47, ( String ) vQueryArgument.get( 19 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 48, ( String ) vQueryArgument.get( 20 ), 0 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 21 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 49, ( String [] ) vQueryArgument.get( 21 ), 0 );
            bArrayExpected = true;
            if( ( ( String [] ) vQueryArgument.get( 22 ) ).length == 0 )
            {
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            ptSQL.setArgumentArray( 50, ( String [] ) vQueryArgument.get( 22 ), 0 );
            bArrayExpected = false;
            ptSQL.setArgument( 51, ( String ) vQueryArgument.get( 23 ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 52, toDateExpression( ( String ) vQueryArgument.get( 24 ) ), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 53, toDateExpression( ( String ) vQueryArgument.get( 25 ) ), 1 );
            // getCompleteForm raises NotEnoughArgumentsException when the template still has
            // unfilled marks. It is rethrown as an SQLException, which execute reports as code -1.
            try
            {
                // The browse mode becomes the JDBC ResultSet type, and the result is always
                // read-only.
                ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                ps.setMaxRows( 0 );
            }
            catch( NotEnoughArgumentsException neaex )
            {
                throw new SQLException( neaex.toString() );
            }

        }
        catch( ClassCastException ex )
        {
            throw new GcqsQuerySystemException( ( bArrayExpected ? 11L : 12L ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
        }
    }

    /**
     * Wraps a value as an Oracle TO_DATE call so it is inlined into the SQL text as a quoted
     * literal.
     */
    private static String toDateExpression( String strValue )
    {
        // Doubles each single quote so the value stays inside the literal. For example O'X becomes
        // O''X. A null value becomes the text null through String.valueOf.
        String strLiteral = replaceLanguage( String.valueOf( strValue ), "'", "''" );
        return "TO_DATE('" + strLiteral + "', 'YYYY-MM-DD HH24:MI:SS.???')";
    }

	/**
	 * Replaces every occurrence of a pattern from left to right, and replaced text is never
	 * searched again.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // indexOf of an empty pattern always returns startIdx, so without this check the loop
        // would never advance.
        if (aOldPattern.equals("")) 
        {
          return aInput;
        }

        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;

        // Example: ("a'b'", "'", "''") matches at 1 and then 3, and the result is "a''b''".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
        {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

          startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));

        return result.toString();
    }

    /**
     * Fetches a pooled connection only when the caller supplied none and none is already held.
     * Failures are recorded in strError instead of thrown.
     */
    private boolean openConnections()
    {
        boolean	bOk  = true;
        strError     = new String();

        if( !bSetConnection )
        {
            try
            {
                if(conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LIST_DESCARGOS_TRAMOS_TMP");
            }
            catch( Exception	excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk   = false;
            }
        }
        return( bOk );
    }

    /**
     * Returns a held connection to the pool, but only in pooled mode. A caller-supplied connection
     * is left open.
     */
    private boolean closeConnections()
    {
        boolean	bOk = true;
        strError	   = new String();

        if( !bSetConnection )
        {
            try
            {
                if( conndbcenope != null )
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LIST_DESCARGOS_TRAMOS_TMP", conndbcenope);
            }
            catch( Exception	excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk   = false;
            }
            // Cleared even when release failed, so the next openConnections asks the pool for a
            // fresh connection.
            conndbcenope = null;
        }
        return( bOk );
    }

    /**
     * Runs the prepared statement and stores its ResultSet under the query name that getResultSet
     * expects.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux		= new Vector( 1 );
            Vector vResultSetQuery	= new Vector( 2 );
            vResultSetQuery.add( 0	,"CENOPE_QRY_DEGE_LIST_DESCARGOS_TRAMOS_TMP" );
            vResultSetQuery.add( 1	,ps.executeQuery() );
            vResultSetAux.add( 0		,vResultSetQuery );
            // Replaced only after executeQuery succeeds. A failed run leaves the previous value in
            // place.
            vResultSet				= vResultSetAux;
            return true;
        }
        catch( SQLException sqlex )
        {
            // Database errors map to code -1 and any other exception to code -2, each carrying the
            // exception text.
            throw new GcqsQuerySystemException( -1L, sqlex.toString() );
        }
        catch( Exception ex )
        {
            throw new GcqsQuerySystemException( -2L, ex.toString() );
        }
    }

}
