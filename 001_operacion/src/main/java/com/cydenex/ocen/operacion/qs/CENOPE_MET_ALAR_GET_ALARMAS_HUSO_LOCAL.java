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

/**
 * Runs a single query returning alarms, with start and end times both as stored and converted
 * through CENBDT_F_SRV_TO_NODE_DATE. Use is init, optionally setConnection, execute, getResultSet,
 * then closeStatements. vArguments must hold exactly one vector of 34 slots.
 */
public class CENOPE_MET_ALAR_GET_ALARMAS_HUSO_LOCAL implements IExecutorMethod
{

    private String  strError            = null;
    private String  strMethodName       = null;
    private Vector  vArguments          = null;
    private Vector  vResultSet          = null;
    private boolean bSetConnection      = false;
    private String  strLanguageUser     = null;
    private PreparedStatement ps0   = null;
    private Pool                            refPool     = Pool.getInstance();
    private Connection  conndbcenope        = null;


    /**
         * Initializes the Executor Method.
     * @param strMethod The name of the method being executed
    *   whose implementation is going to be executed by this
    *   executor.
    * @param vArgumentValues List of parameters of the method
    *   being executed.
    * @param lUserId User identification number.
    * @param strUserName User login name.
    * @param lProfileId Profile identification number.
    * @param strLanguage Current language, determines the
    *   literal/label to return when applicable.
    * @param strCountry Country code or location.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                      long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        // A null language throws NullPointerException here. The upper-case value is later written
        // into the SQL text.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

        /**
     * Determines if the data base connections are going to be
         *  located by an external source (not the Executor Method
         *  itself) and loaded in this method.
         * @param conn SQL Connection established in the data base.
         */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // Any pool connection still held is returned before it is replaced. Once the flag is
            // set, openConnections and closeConnections never fetch or free, so the caller keeps
            // ownership of the given connection. A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

        /**
         * Informs the maximum number of records the active SQL query
         *  may return.
         * @return A vector with a single element holding the maximum
         *  number of records of the query.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Always reports 0.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

        /**
         * Looks for and returns the ResultSet SQL in the vector of
         *  vector of resulting objects defined by the parameters
         *  strQueryName (query name) if found.
         * @param strQueryName Query name identifying the ResultSet.
         * @return ResultSet object if found.
         */
    public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException
    {
        if( strQueryName.equals("CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_LOCAL") )
        {
            // Valid only after a successful execute, since vResultSet is null before that. Index 1
            // of the inner vector holds the ResultSet.
            return (ResultSet) ((Vector)vResultSet.get(0)) .get(1);
        }
        else
        {
            // Any other name, compared case-sensitively, is rejected.
            throw new NameNotFoundException(13, strQueryName);
        }
    }


     /**
         * Executes all the active SQL queries.
         * @exception GcqsQuerySystemException.
         */
    public boolean execute()
      throws GcqsQuerySystemException
    {
        // Transactions are opened in forward only mode
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


     /**
         * Executes all the active SQL queries.
         * @param nBrowseMode The browsing mode of the query results.
         * @exception GcqsQuerySystemException.
         */
    public boolean execute( int nBrowseMode )
      throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch( GcqsQuerySystemException excp )
        {
            throw excp;
        }
        catch( SQLException sqlex )
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }


     /**
         * Executes all the active SQL queries.
         * @param strMethod Represents the method you want to execute
         *  in case you are already inside one execution.
         * @param vArgumentsParam Arguments containing the values
         *  to provide to the parameters of the query.
         * @exception GcqsQuerySystemException.
         */
    public boolean execute( String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }


     /**
         * Executes all the active SQL queries.
         * @param strMethod Represents the method you want to execute
         *  in case you are already inside one execution.
         * @param vArgumentsParam Arguments containing the values
         *  to provide to the parameters of the query.
         * @param nBrowseMode  The browsing mode determines the direction,
         *  sensitivity and positioning of the cursor when the method
         *  executeQuery is called.
         * @exception GcqsQuerySystemException.
         */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException
    {
        try
        {
            // The previous statement and its ResultSet are closed, and a pool connection is
            // returned, before prepare obtains one again.
            closeStatements();
            // Reinitializes values for the new Execution
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare( nBrowseMode );

            return executeQuerys();
        }
        catch( GcqsQuerySystemException excp )
        {
            throw excp;
        }
        catch( SQLException sqlex )
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }


        /**
         * Returns all the resulting objects handled by the transactions.
         * @return Vector of resulting objects.
         */
    public Vector getResults()
    {
        return vResultSet;
    }


        /**
         * Closes the associated SQL Statement objects.
     * @exception SQLException if a database access error occurs.
     */
    public void closeStatements()
    throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            // Closing the statement also closes the ResultSet it produced, so results must be read
            // before this is called.
            if( ps0 != null )  { ps0.close(); }
        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The statement is cleared even when close fails, so a later call does not close it again.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk )
        {
            throw new SQLException(strError);
        }
    }

        /**
         * Prepares all the active SQL queries, creating the PreparedStatement
         *  objects.
     * @param nBrowseMode The browsing mode determines the direction,
     *  sensitivity and positioning of the cursor when the method
     *  executeQuery is called.
         * @exception SQLException is thrown if a database access error occurs.
     * @exception GcqsQuerySystemException is thrown if the number
     *  of elements in the vector vArguments is not equals to the
     *  number of queries on the Transaction, if the number of
     *  arguments of the query is wrong, or if an argument is not
     *  of the expected type.
     */
    private void prepare( int nBrowseMode )
      throws SQLException, GcqsQuerySystemException
    {

        // Verifies that every block of parameters corresponds to one query
        if( vArguments.size() !=  1 )
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Obtains the database connection
        if( !openConnections() )
            throw new SQLException(strError);

        // Date slots use DD/MM/YYYY, and the upper bounds of slot 1 and slot 10 are exclusive, so
        // to include a whole day the next day is passed. The *_REF and *_LOCAL date columns keep
        // only the first 10 characters, the DD/MM/YYYY part. INDISP_ASOC is 1 when the alarm has
        // an association row or its own ID_INDISP, and 0 otherwise.
        String sQueryToken0 = "SELECT ALA.ID_NODO_INSTAL,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    ) AS DES_NODO_INSTAL,    ALA.ID_NODO_GRUPO,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO    ) AS DES_NODO_GRUPO,    ALA.TIPO_INSTALACION,    CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(ALA.TIPO_INSTALACION, ALA.ID_NODO_INSTAL,    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_ALARMAS'    )), 'LAN_i18N') AS DES_TIPO_INSTALACION,   /*Se a\u00f1ade la tecnologia (ID_NODO_TECNOLOGIA) GFYMG-6552*/   (select distinct id_nodo_tecnologia from CENOPE_TIPO_INSTALACION_NODO where descripcion in (   CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(ALA.TIPO_INSTALACION, ALA.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_ALARMAS')), 'LAN_i18N')   ) ) AS ID_NODO_TECNOLOGIA ,    ALA.FEC_HOR_ALARMA_TS AS FECHA,    TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24-MI' ) AS HORA,    ALA.DES_ALARMA,    ALA.ID_ALARMA,    ALA.ID_INDISP,    ALA.OPTIMIST_LOCK AS OPTIMIST_LOCK_ALAR,    DECODE(ALA.ID_INDISP, NULL, '',    (SELECT COD_INDISP    FROM CENOPE_INDISP_INDISP IND    WHERE IND.ID_INDISP = ALA.ID_INDISP    )) AS COD_INDISP,    ALA.ID_NODO_INSTAL AS ID_SECUENCIAL_ELEMENTOS,    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    ) AS ID_SECUENCIAL_INVENTARIO,    (SELECT OPTIMIST_LOCK    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    ) AS OPTIMIST_LOCK,    (SELECT INV.OPTIMIST_LOCK    FROM CENBDE_ELEMENTOS ELEM,    CENBDE_INVENTARIO INV    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    ) AS OPTIMIST_LOCK_INV,    DECODE(IND_IAE, 1, 'Si', 'No') AS IAE,    (SELECT TAL.DESCRIPCION    FROM CENBDT_V_OPE_TIPO_ALARMA TAL    WHERE ALA.COD_TIPO_ALARMA = TAL.CODIGO    ) AS TIPO_ALARMA,    ALA.FEC_HOR_FIN_ALAR_TS AS FECHA_FIN,    (SELECT SUB.DESCRIPCION    FROM CENBDT_V_OPE_SUBTIPO_ALARMA SUB    WHERE SUB.CODIGO = ALA.COD_SUBTIPO_ALARMA    ) AS SUBTIPO_ALARMA,    ALA.VALOR_INICIO_ALARMA AS VALOR_INICIO,    SUBSTR(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF,    TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24:MI' ) AS HORA_INI_REF,    SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_ALARMA_TS, ALA.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_LOCAL,    TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_ALARMA_TS, ALA.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL,    SUBSTR(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF,    TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'HH24:MI' ) AS HORA_FIN_REF,    SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(ALA.FEC_HOR_FIN_ALAR_TS, ALA.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_FIN_LOCAL,    TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_FIN_ALAR_TS, ALA.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL,    DECODE(IND_DOCE, 1, 'Si', 'No') AS DOCE,   (DECODE((SELECT COUNT(*) FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_ALARMA = ALA.ID_ALARMA AND ROWNUM=1)    + DECODE(ALA.ID_INDISP, NULL, 0, 1),0,0,1)) AS INDISP_ASOC,   (CENBDT_TRASLATE_VIEWID('OF1', 'DES', ALA.PRIORIDAD, 'LAN_i18N')) AS PRIORIDAD   FROM CENOPE_ALAR_ALARMAS ALA,    CENBDT_ZONA_HORARIA_NODO   WHERE (ALA.FEC_HOR_ALARMA_TS >= TO_DATE(? ,'DD/MM/YYYY')   AND ALA.FEC_HOR_ALARMA_TS < TO_DATE(? ,'DD/MM/YYYY'))   AND ((? = 2   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? )   OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? )))   OR (? = 1   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? )   AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? )))   OR (? < 0) )   AND (0 =?   OR (? = 1 AND (EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC, CENOPE_INDISP_INDISP INDISP    WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA AND ASOC.ID_INDISP = INDISP.ID_INDISP    AND UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )))   OR (ALA.ID_INDISP IS NOT NULL   AND ALA.ID_INDISP IN    (SELECT ID_INDISP    FROM CENOPE_INDISP_INDISP    WHERE UPPER(COD_INDISP) LIKE (UPPER(? ))    )))))   AND ((? = -1)   OR ((? = 1   AND ALA.IND_IAE = ? )   OR (? = 0   AND (ALA.IND_IAE IS NULL   OR ALA.IND_IAE = ? ))))   AND (? = '-1'   OR ALA.COD_TIPO_ALARMA = ? )   AND (? = -1   OR (ALA.FEC_HOR_FIN_ALAR_TS) >= TO_DATE(? ,'DD/MM/YYYY')   AND (ALA.FEC_HOR_FIN_ALAR_TS) < TO_DATE(? ,'DD/MM/YYYY'))   AND ((? = 2   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'MI')) >= ? )   OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? )))   OR (? = 1   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) >= ? )   AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? )))   OR (? < 0))   AND ((? = -1   AND ? = -1)   OR ALA.FEC_HOR_FIN_ALAR_TS IS NOT NULL)   AND ALA.ID_NODO_INSTAL IN    (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'    )    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    )   AND (ALA.ID_NODO_GRUPO = (? )   OR 0 =? )   AND (? = -1   OR ALA.COD_SUBTIPO_ALARMA = ? )   AND (? = ''   OR ? IS NULL   OR (UPPER(ALA.DES_ALARMA) LIKE (UPPER(? ))))   AND (? = ''   OR ? IS NULL   OR (UPPER(ALA.VALOR_INICIO_ALARMA) LIKE (UPPER(? ))))   AND (? = '-1'   OR DECODE(ALA.ID_NODO_GRUPO, NULL,    (SELECT MODELO    FROM CENBDE_INVENTARIO    WHERE ID_SECUENCIAL_INVENTARIO =    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    )    ),    (SELECT MODELO    FROM CENBDE_INVENTARIO    WHERE ID_SECUENCIAL_INVENTARIO =    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO    )    )) = ? )   AND (? = '-1'   OR DECODE(ALA.ID_NODO_GRUPO,NULL,    (SELECT VALOR.VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO VALOR,    CENBDE_TIPO_RESTO RESTO    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    AND VALOR.ID_SECUENCIAL_INVENTARIO =    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL    )    AND RESTO.COD_CARACTERISTICA =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'    )    ),    (SELECT VALOR.VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO VALOR,    CENBDE_TIPO_RESTO RESTO    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    AND VALOR.ID_SECUENCIAL_INVENTARIO =    (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO    )    AND RESTO.COD_CARACTERISTICA =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'    )    )) = ? )   AND ROWNUM <= ?   AND (? = '0'   OR ((NOT EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA    AND ASOC.ID_INDISP = ? )   AND (ALA.ID_INDISP IS NULL OR ALA.ID_INDISP <> ? ) )))   AND (0 =?   OR ALA.TIPO_INSTALACION =? )   AND ALA.ID_NODO_INSTAL = CENBDT_ZONA_HORARIA_NODO.ID_SECUENCIAL_ELEMENTOS (+)   AND (? = 0   OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? )   AND (? = 0   OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA IS NULL   OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? )   AND ((? = -1)   OR ((? = 1   AND ALA.IND_DOCE = ? )   OR (? = 0   AND (ALA.IND_DOCE IS NULL   OR ALA.IND_DOCE = ? ))))   AND (? = -1 OR ((ALA.PRIORIDAD = ? )))";




        // The token sits inside an SQL string literal, so single quotes in the language are
        // doubled to keep the literal closed. For example, ES becomes 'ES'.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

        // /////////////////////////////////////////////////////////////
        // Revision de Vector vQueryArgument
        //
        // CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_LOCAL
        // /////////////////////////////////////////////////////////////
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Exactly 34 slots are required, even though the query has 64 placeholders.
        if( vQueryArgument.size() != 34 ) // Verifies the number of arguments supplied for the query
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        boolean bArrayExpected = false;
        try
        {
            ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            bArrayExpected = false;
            // The statement has 64 placeholders but only 34 argument slots, so several slots are
            // bound more than once and out of order. Callers fill slots by slot index, not by
            // placeholder position. Every slot is bound with setString, so numeric tests such as
            // "? = -1" rely on the database converting the text.
            ps0.setString(1, (String)vQueryArgument.get(0));

            bArrayExpected = false;
            ps0.setString(2, (String)vQueryArgument.get(1));

            bArrayExpected = false;
            // Slot 4 sets how the start time window of slots 2 and 3 is applied, and it is bound
            // at placeholders 3, 6 and 9. With 2, times at or after slot 2 or at or before slot 3
            // are kept. With 1, only times between them are kept. A negative value turns the
            // window off. Times are compared as HH24 and MI joined into a number, so 22:00 is 2200
            // and 06:05 is 605. Mode 2 with 2200 and 600 keeps 22:00 to 23:59 and 00:00 to 06:00.
            ps0.setString(3, (String)vQueryArgument.get(4));

            bArrayExpected = false;
            ps0.setString(4, (String)vQueryArgument.get(2));

            bArrayExpected = false;
            ps0.setString(5, (String)vQueryArgument.get(3));

            bArrayExpected = false;
            ps0.setString(6, (String)vQueryArgument.get(4));

            bArrayExpected = false;
            ps0.setString(7, (String)vQueryArgument.get(2));

            bArrayExpected = false;
            ps0.setString(8, (String)vQueryArgument.get(3));

            bArrayExpected = false;
            ps0.setString(9, (String)vQueryArgument.get(4));

            bArrayExpected = false;
            // Slot 5 set to 0 disables the unavailability code filter. Set to 1, slot 6 is a LIKE
            // pattern matched case-insensitively against codes linked through the association
            // table or through the alarm's own ID_INDISP.
            ps0.setString(10, (String)vQueryArgument.get(5));

            bArrayExpected = false;
            ps0.setString(11, (String)vQueryArgument.get(5));

            bArrayExpected = false;
            ps0.setString(12, (String)vQueryArgument.get(6));

            bArrayExpected = false;
            ps0.setString(13, (String)vQueryArgument.get(6));

            bArrayExpected = false;
            // Slot 7 is bound five times: -1 ignores the IAE flag, 1 requires IND_IAE = 1, and 0
            // accepts IND_IAE of 0 or null. Slot 31, at placeholders 58 to 62, works the same way
            // on IND_DOCE.
            ps0.setString(14, (String)vQueryArgument.get(7));

            bArrayExpected = false;
            ps0.setString(15, (String)vQueryArgument.get(7));

            bArrayExpected = false;
            ps0.setString(16, (String)vQueryArgument.get(7));

            bArrayExpected = false;
            ps0.setString(17, (String)vQueryArgument.get(7));

            bArrayExpected = false;
            ps0.setString(18, (String)vQueryArgument.get(7));

            bArrayExpected = false;
            ps0.setString(19, (String)vQueryArgument.get(8));

            bArrayExpected = false;
            ps0.setString(20, (String)vQueryArgument.get(8));

            bArrayExpected = false;
            // Slot 13 gates the end date range of slots 9 and 10 and is bound again at placeholder
            // 31. Slot 14 drives the end time window of slots 11 and 12, the same way slot 4 does
            // for the start, and is bound again at placeholder 32. Unless both slots 13 and 14 are
            // -1, alarms with no end time are dropped.
            ps0.setString(21, (String)vQueryArgument.get(13));

            bArrayExpected = false;
            ps0.setString(22, (String)vQueryArgument.get(9));

            bArrayExpected = false;
            ps0.setString(23, (String)vQueryArgument.get(10));

            bArrayExpected = false;
            ps0.setString(24, (String)vQueryArgument.get(14));

            bArrayExpected = false;
            ps0.setString(25, (String)vQueryArgument.get(11));

            bArrayExpected = false;
            ps0.setString(26, (String)vQueryArgument.get(12));

            bArrayExpected = false;
            ps0.setString(27, (String)vQueryArgument.get(14));

            bArrayExpected = false;
            ps0.setString(28, (String)vQueryArgument.get(11));

            bArrayExpected = false;
            ps0.setString(29, (String)vQueryArgument.get(12));

            bArrayExpected = false;
            ps0.setString(30, (String)vQueryArgument.get(14));

            bArrayExpected = false;
            ps0.setString(31, (String)vQueryArgument.get(13));

            bArrayExpected = false;
            ps0.setString(32, (String)vQueryArgument.get(14));

            bArrayExpected = false;
            // Slot 15 is the element from which the tree named by a global constant is walked
            // down. Only alarms on that element or its descendants are returned. Slot 16 is the
            // group node, and slot 17 set to 0 ignores it.
            ps0.setString(33, (String)vQueryArgument.get(15));

            bArrayExpected = false;
            ps0.setString(34, (String)vQueryArgument.get(16));

            bArrayExpected = false;
            ps0.setString(35, (String)vQueryArgument.get(17));

            bArrayExpected = false;
            // Slots 19 and 20 are each bound three times. A null value disables the description or
            // initial value filter, and so does an empty string, because the database treats an
            // empty string as null.
            ps0.setString(36, (String)vQueryArgument.get(18));

            bArrayExpected = false;
            ps0.setString(37, (String)vQueryArgument.get(18));

            bArrayExpected = false;
            ps0.setString(38, (String)vQueryArgument.get(19));

            bArrayExpected = false;
            ps0.setString(39, (String)vQueryArgument.get(19));

            bArrayExpected = false;
            ps0.setString(40, (String)vQueryArgument.get(19));

            bArrayExpected = false;
            ps0.setString(41, (String)vQueryArgument.get(20));

            bArrayExpected = false;
            ps0.setString(42, (String)vQueryArgument.get(20));

            bArrayExpected = false;
            ps0.setString(43, (String)vQueryArgument.get(20));

            bArrayExpected = false;
            // Slots 21 and 22 set to '-1' disable the model and technologist filters. The value is
            // read from the group node when ID_NODO_GRUPO is set, and from the installation node
            // otherwise.
            ps0.setString(44, (String)vQueryArgument.get(21));

            bArrayExpected = false;
            ps0.setString(45, (String)vQueryArgument.get(21));

            bArrayExpected = false;
            ps0.setString(46, (String)vQueryArgument.get(22));

            bArrayExpected = false;
            ps0.setString(47, (String)vQueryArgument.get(22));

            bArrayExpected = false;
            // Slot 23 caps the row count through ROWNUM, which is applied while rows are filtered.
            // The statement has no ORDER BY, so the database decides which rows are kept.
            ps0.setString(48, (String)vQueryArgument.get(23));

            bArrayExpected = false;
            // Slot 24 set to '0' disables this check. Any other value drops alarms already linked
            // to that unavailability id, either through the association table or through
            // ID_INDISP, and it is bound three times.
            ps0.setString(49, (String)vQueryArgument.get(24));

            bArrayExpected = false;
            ps0.setString(50, (String)vQueryArgument.get(24));

            bArrayExpected = false;
            ps0.setString(51, (String)vQueryArgument.get(24));

            bArrayExpected = false;
            ps0.setString(52, (String)vQueryArgument.get(25));

            bArrayExpected = false;
            ps0.setString(53, (String)vQueryArgument.get(26));

            bArrayExpected = false;
            ps0.setString(54, (String)vQueryArgument.get(27));

            bArrayExpected = false;
            // Slots 27 and 28 require the node's time zone to equal slot 28, so nodes with no time
            // zone row are dropped. Slots 29 and 30 filter on slot 30 but keep such nodes, because
            // the zone table is outer joined. Setting slot 27 or slot 29 to 0 disables its filter.
            ps0.setString(55, (String)vQueryArgument.get(28));

            bArrayExpected = false;
            ps0.setString(56, (String)vQueryArgument.get(29));

            bArrayExpected = false;
            ps0.setString(57, (String)vQueryArgument.get(30));

            bArrayExpected = false;
            ps0.setString(58, (String)vQueryArgument.get(31));

            bArrayExpected = false;
            ps0.setString(59, (String)vQueryArgument.get(31));

            bArrayExpected = false;
            ps0.setString(60, (String)vQueryArgument.get(31));

            bArrayExpected = false;
            ps0.setString(61, (String)vQueryArgument.get(31));

            bArrayExpected = false;
            ps0.setString(62, (String)vQueryArgument.get(31));

            bArrayExpected = false;
            ps0.setString(63, (String)vQueryArgument.get(32));

            bArrayExpected = false;
            ps0.setString(64, (String)vQueryArgument.get(33));

            // Zero means no limit at the driver, so the row cap comes only from slot 23.
            ps0.setMaxRows(0);

        }
        catch( ClassCastException ex )
        {
            // Every slot is bound as a String and bArrayExpected is never set to true, so any
            // non-String slot ends here with the primitive-value message.
            throw new GcqsQuerySystemException( ( (bArrayExpected ? 11 : 12) ), (bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
        }

    }


    /**
     * Every non-overlapping occurrence is replaced, scanning left to right, and replaced text is
     * not rescanned. For example, O'N with ' replaced by '' gives O''N.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same index forever, so the input is returned
        // unchanged.
        if( aOldPattern.equals("") )
            return aInput;

        /*  a rather inefficient implementation... */
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
        {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }



        /**
         * Obtains an internal connection from the Pool server pool.
         * @return true if all requested connections were granted.
         */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Connections are obtained from the connection Pool
        if( !bSetConnection )
        {
            try
            {
                // A connection already held is reused, and the pool is asked only when there is
                // none.
                if( conndbcenope == null )  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ALAR_GET_ALARMAS_HUSO_LOCAL");
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


        /**
         * Frees internally granted connections (NOT those received
         *  through setConnection()) from the Pool server pool.
     * @return A value of true if all internal connections were
     *  freed without error.
         */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Connections are reclaimed from the connection Pool
        if( !bSetConnection )
        {
            try
            {
                if( conndbcenope != null )   refPool.freeConnection( "dbcenope", "CENOPE_MET_ALAR_GET_ALARMAS_HUSO_LOCAL", conndbcenope );
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The field is cleared even when freeing fails, so this object never frees the same
            // connection twice.
            conndbcenope = null;
        }
        return bOk;
    }


        /**
         * Executes all the active SQL queries.
         * @exception GcqsQuerySystemException.
         */
    private boolean executeQuerys()
      throws GcqsQuerySystemException
    {

        try
        {
            // Results form a vector holding one inner vector of query name and ResultSet, the
            // layout getResultSet reads.
            Vector vResultSetAux = new Vector(1);
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            // Creates a container for the ResultSet of query name 'CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_LOCAL' and query
            // index 0 (of Transaction 'CENOPE_MET_ALAR_GET_ALARMAS_HUSO_LOCAL'). Execution or operation over the
            // PreparedStatement.
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_LOCAL");
            vResultSetQuery.add(1, ps0.executeQuery());
            // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
            // previous results in place.
            vResultSetAux.add(0, vResultSetQuery);

            // Pushes it to the Vector<Vectors>
            vResultSet = vResultSetAux;

            return true;
        }
        catch( SQLException sqlex )
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch( Exception ex )
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

    }

}
