/*
 * Runs one Oracle query that lists alarms from CENOPE_ALAR_ALARMAS, with descriptive columns and
 * many optional filters, behind the IExecutorMethod interface. A caller calls init with one
 * argument block, may call setConnection, then calls execute, reads the ResultSet through
 * getResultSet or getResults, and ends with closeStatements. execute opens a pooled connection
 * unless one was supplied, builds the SQL with the user's language put in, and prepares it;
 * executeQuerys then binds 30 string arguments to 60 placeholders and runs it. The statement and
 * the pooled connection stay open between execute and closeStatements, because the returned
 * ResultSet reads through them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  Method for get alarms
*/
public class CENOPE_ALAR_GET_ALARMAS_METHOD implements IExecutorMethod
{
    /**
     * Collects the error text from opening or closing resources; it is reset at the start of each
     * open or close step.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds the argument blocks; prepare accepts exactly one block, and that block is a Vector of
     * 30 strings.
     */
    private Vector vArguments = null;
    /**
     * After a successful run this holds one entry: a Vector of the query name and its ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * True once a caller has supplied its own connection; openConnections and closeConnections
     * then leave the connection alone.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    //Querys
    private PreparedStatement psQuery = null;

    //Connections refs
    private Pool refPool = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool under the name "dbcenope".
     */
    private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language is upper-cased here and later put into the SQL in place of LAN_i18N, so a
        // null language throws at this point.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            // A pooled connection held from an earlier run is returned to the pool before the
            // caller's connection replaces it; this must happen before bSetConnection is set,
            // because after that closeConnections does nothing.
            closeConnections();
            conndbcenope = conn;
            // From here on the caller owns the connection, and closeStatements never frees it.
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // The answer is always a one-element Vector holding 0, whatever the arguments are.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    //---------------------------------------------------------------------------
    // Obtener el ResultSet a partir del nombre de la query
    //---------------------------------------------------------------------------

    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // vResultSet is null until a run succeeds, so this must follow execute; index 0 is the
        // only query block, and element 1 of that block is its ResultSet.
        if( strQueryName.equals( "CENOPE_ALAR_GET_ALARMAS_QUERY" ) ) return (ResultSet)( ( ( Vector ) vResultSet.get(0) ).get(1) );

        // Any other query name is rejected with code 13.
        throw new NameNotFoundException( 13, strQueryName);
    }
    //---------------------------------------------------------------------------
    // Ejecutar el metodo
    //---------------------------------------------------------------------------

    public boolean execute() throws GcqsQuerySystemException
    {
        // Uses a forward-only cursor by default.
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statement from any earlier run. Under JDBC this also
            // closes the ResultSet that run returned. A failure while closing stops the run before
            // the new query is prepared.
            closeStatements();
            this.prepare( nBrowseMode );
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            // Rethrown as it is, so the error code set in prepare or executeQuerys reaches the
            // caller unchanged.
            throw ex;
        }
        catch( SQLException ex )
        {
            // Database errors from closing or preparing are turned into code -1, with the driver's
            // message as the text.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
        
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        // Same as the overload below, with a forward-only cursor.
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // The method name and arguments are replaced only after the earlier statement has been
            // closed, and before prepare checks them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            this.prepare( nBrowseMode );
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch( SQLException ex )
        {
            // Same mapping as the other execute: SQLException becomes code -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    //---------------------------------------------------------------------------
    // Obtener el resultado de la ejecucion del metodo
    //---------------------------------------------------------------------------

    public Vector getResults()
    {
        // Returns the same structure that getResultSet reads from; it is null before the first
        // successful run.
        return vResultSet;
    }


    //---------------------------------------------------------------------------
    // Se?alar que terminamos con el Statement
    //---------------------------------------------------------------------------

    public void closeStatements() throws SQLException
    {
        // Reset so that this call reports only the errors from this close.
        strError = new String();
        boolean bError = false;

        try
        {
            if( psQuery != null ) psQuery.close();
        }
        catch( SQLException sqlex )
        {
            // The driver's message, vendor code and SQL state are added to strError so they can be
            // reported together.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
       
        // Cleared even if close failed, so a later call does not try to close the same statement
        // again.
        psQuery = null;

        //Error al cerrar alguno de los anteriores
        String strStmtError = strError;
        // closeConnections resets strError, so the statement errors saved just above are joined
        // back in front of whatever it reports.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk )
        {
            // One exception reports both a failed statement close and a failed pool release.
            throw new SQLException( strError );
        }
    }

    //---------------------------------------------------------------------------
    // Preparar el Statement
    //---------------------------------------------------------------------------

    private void prepare( int nBrowseMode ) throws SQLException,GcqsQuerySystemException
    {
        //Comprobamos que el nombre de las querys y los bloques de argumentos coinciden
        if( this.vArguments.size() != 1 )
        {
            // Only one argument block is allowed, matching the single query; any other count fails
            // with code 6.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }    

        //------------------------------------------------------
        //  Conectarnos
        //------------------------------------------------------
        if ( !openConnections() )
        {
            // strError holds the pool's message from openConnections.
            throw new SQLException( strError );
        }
        
        // Each alarm row gets names, lock versions and translated descriptions through
        // sub-selects. Most filters pair a sentinel with the real test inside an OR, so a sentinel
        // value turns that filter off. The time filters compare HH24 and MI joined as a number:
        // 22:30 becomes 2230. Mode 2 keeps times at or after the start OR at or before the end, so
        // start 2200 and end 0600 keep 23:15 (2315) and 03:00 (300). Mode 1 keeps times between
        // the two, and a negative mode skips the time test. INDISP_ASOC gives 0+1=1 when there are
        // no link rows but ID_INDISP is set.
        String strQuery = 
        "SELECT ALA.ID_NODO_INSTAL" +
        ",    (SELECT NOM_FUNCIONAL" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL" +
        "    ) AS DES_NODO_INSTAL" +
        ",    ALA.ID_NODO_GRUPO" +
        ",    (SELECT NOM_FUNCIONAL" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO" +
        "    ) AS DES_NODO_GRUPO" +
        ",    ALA.TIPO_INSTALACION" +
        ",    CENBDT_TRASLATE_VIEWID('O2G', 'DES', ALA.TIPO_INSTALACION, 'LAN_i18N') AS DES_TIPO_INSTALACION" +
        ",    ALA.FEC_HOR_ALARMA_TS AS FECHA"+
        ",    TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24-MI' ) AS HORA" +  
        ",    ALA.DES_ALARMA" +
        ",    ALA.ID_ALARMA,    ALA.ID_INDISP,    ALA.OPTIMIST_LOCK AS OPTIMIST_LOCK_ALAR" +
        ",    DECODE(ALA.ID_INDISP, NULL, '',"+
        "    (SELECT COD_INDISP"+
        "    FROM CENOPE_INDISP_INDISP IND"+
        "    WHERE IND.ID_INDISP = ALA.ID_INDISP"+
        "    )) AS COD_INDISP"+
        ",    ALA.ID_NODO_INSTAL AS ID_SECUENCIAL_ELEMENTOS" +
        ",    (SELECT ID_SECUENCIAL_INVENTARIO"+
        "    FROM CENBDE_ELEMENTOS"+
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL"+
        "    ) AS ID_SECUENCIAL_INVENTARIO" +
        ",    (SELECT OPTIMIST_LOCK" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL" +
        "    ) AS OPTIMIST_LOCK" +
        ",    (SELECT INV.OPTIMIST_LOCK" +
        "    FROM CENBDE_ELEMENTOS ELEM," +
        "    CENBDE_INVENTARIO INV" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL" +
        "    AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO" +
        "    ) AS OPTIMIST_LOCK_INV" +
        ",    DECODE(IND_IAE, 1, 'Si', 'No') AS IAE" +
        ",    (SELECT TAL.DESCRIPCION" +
        "    FROM CENBDT_V_OPE_TIPO_ALARMA TAL" +
        "    WHERE ALA.COD_TIPO_ALARMA = TAL.CODIGO" +
        "    ) AS TIPO_ALARMA" +
        ",    ALA.FEC_HOR_FIN_ALAR_TS AS FECHA_FIN"+
        ",    (SELECT SUB.DESCRIPCION" +
        "    FROM CENBDT_V_OPE_SUBTIPO_ALARMA SUB" +
        "    WHERE SUB.CODIGO = ALA.COD_SUBTIPO_ALARMA" +
        "    ) AS SUBTIPO_ALARMA" +
        ",    ALA.VALOR_INICIO_ALARMA AS VALOR_INICIO " +
        ",    DECODE(IND_DOCE, 1, 'Si', 'No') AS DOCE" +
       ",   (DECODE((SELECT COUNT(*) FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_ALARMA = ALA.ID_ALARMA AND ROWNUM=1)"+
        "    + DECODE(ALA.ID_INDISP, NULL, 0, 1),0,0,1)) AS INDISP_ASOC"+
        ",   (CENBDT_TRASLATE_VIEWID('OF1', 'DES', ALA.PRIORIDAD, 'LAN_i18N')) AS PRIORIDAD"+
        "   FROM CENOPE_ALAR_ALARMAS ALA" +
        "   WHERE (ALA.FEC_HOR_ALARMA_TS >= ?"+// Fecha inicio
        "   AND ALA.FEC_HOR_ALARMA_TS <? )"+// Fecha fin
        "   AND ((? = 2" +// Flag hora desdehasta
        "   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? )"+// Hora inicio
        "   OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? )))"+// Hora fin
        "   OR (? = 1" +// Flag hora desdehasta
        "   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? )" +// Hora inicio
        "   AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? )))"+// Hora fin
        "   OR (? < 0) )" +// Flag hora desdehasta
        "   AND (0 =?"+// Indispniblidad a null
        "   OR (? = 1 AND (EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC, CENOPE_INDISP_INDISP INDISP" +
        "    WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA AND ASOC.ID_INDISP = INDISP.ID_INDISP" +
        "    AND UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )))"+// Codigo de indisponibilidad
        "   OR (ALA.ID_INDISP IS NOT NULL" +
        "   AND ALA.ID_INDISP IN" +
        "    (SELECT ID_INDISP" +
        "    FROM CENOPE_INDISP_INDISP" +
        "    WHERE UPPER(COD_INDISP) LIKE (UPPER(? ))" +// Codigo de indisponibilidad
        "    )))))" +
        "   AND ((? = -1)"+// Flag IAE a null
        "   OR ((? = 1"+// Flag IAE =1
        "   AND ALA.IND_IAE = ? )"+// Flag IAE
        "   OR (? = 0"+// Flag IAE =0
        "   AND (ALA.IND_IAE IS NULL" +
        "   OR ALA.IND_IAE = ? ))))" +// Flag IAE
        "   AND (? = '-1'"+// Tipo de alarma null
        "   OR ALA.COD_TIPO_ALARMA = ? )"+// Tipo de alarma
        "   AND (? = -1"+// Fecha fin a null
        "   OR ALA.FEC_HOR_FIN_ALAR_TS >= ?"+// Fecha fin desde
        "   AND ALA.FEC_HOR_FIN_ALAR_TS <? )"+// Fecha fin hasta
        "   AND ((? = 2"+// Flag hora desdehasta
        "   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'MI')) >= ? )"+// Hora inicio
        "   OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? )))" +// Hora fin
        "   OR (? = 1"+// Flag hora desdehasta
        "   AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) >= ? )"+// Hora inicio
        "   AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24')" +
        "    || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? )))"+// Hora fin
        "   OR (? < 0))"+// Flag hora desdehasta
        "   AND ((? = -1"+// Fecha fin a null
        "   AND ? = -1)"+
        "   OR ALA.FEC_HOR_FIN_ALAR_TS IS NOT NULL)"+
        "   AND ALA.ID_NODO_INSTAL IN" +
        "    (SELECT ID_ELEMENTO" +
        "    FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
        "    START WITH ID_ARBOL =" +
        "    (SELECT VALOR" +
        "    FROM CENBDT_GLOBAL_CTE" +
        "    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'" +
        "    )" +
        "    AND ID_ELEMENTO = ?"+//Rama del arbol
        "    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
        "    )"+
        "   AND (ALA.ID_NODO_GRUPO = (? )"+//ID Nodo Grupo
        "   OR 0 =? )"+//ID Nodo Grupo a NULL para comprobar nodos instalacion
        "   AND (? = -1"+//Subtipo alarma
        "   OR ALA.COD_SUBTIPO_ALARMA = ? )"+//Subtipo alarma
        "   AND (? = ''"+// Descripcion Alarma vacia
        "   OR ? IS NULL"+
        "   OR (UPPER(ALA.DES_ALARMA) LIKE (UPPER(? ))))"+// Descripcion Alarma
        "   AND (? = ''"+// Valor inicio Alarma vacio
        "   OR ? IS NULL"+
        "   OR (UPPER(ALA.VALOR_INICIO_ALARMA) LIKE (UPPER(? ))))"+// Valor inicio Alarma
        "   AND (? = '-1'"+// Modelo a -1
        "   OR DECODE(ALA.ID_NODO_GRUPO, NULL," +
        "    (SELECT MODELO" +
        "    FROM CENBDE_INVENTARIO" +
        "    WHERE ID_SECUENCIAL_INVENTARIO =" +
        "    (SELECT ID_SECUENCIAL_INVENTARIO" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL" +
        "    )" +
        "    )," +
        "    (SELECT MODELO" +
        "    FROM CENBDE_INVENTARIO" +
        "    WHERE ID_SECUENCIAL_INVENTARIO =" +
        "    (SELECT ID_SECUENCIAL_INVENTARIO" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO" +
        "    )" +
        "    )) = ? )"+//Modelo alarma
        "   AND (? = '-1'"+// Tecnologia a -1
        "   OR DECODE(ALA.ID_NODO_GRUPO,NULL," +
        "    (SELECT VALOR.VALOR_CARACTERISTICA" +
        "    FROM CENBDE_VALOR_CARAC_TIPO VALOR," +
        "    CENBDE_TIPO_RESTO RESTO" +
        "    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO" +
        "    AND VALOR.ID_SECUENCIAL_INVENTARIO =" +
        "    (SELECT ID_SECUENCIAL_INVENTARIO" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL" +
        "    )" +
        "    AND RESTO.COD_CARACTERISTICA =" +
        "    (SELECT VALOR" +
        "    FROM CENBDT_GLOBAL_CTE" +
        "    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'" +
        "    )" +
        "    )," +
        "    (SELECT VALOR.VALOR_CARACTERISTICA" +
        "    FROM CENBDE_VALOR_CARAC_TIPO VALOR," +
        "    CENBDE_TIPO_RESTO RESTO" +
        "    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO" +
        "    AND VALOR.ID_SECUENCIAL_INVENTARIO =" +
        "    (SELECT ID_SECUENCIAL_INVENTARIO" +
        "    FROM CENBDE_ELEMENTOS" +
        "    WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO" +
        "    )" +
        "    AND RESTO.COD_CARACTERISTICA =" +
        "    (SELECT VALOR" +
        "    FROM CENBDT_GLOBAL_CTE" +
        "    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'" +
        "    )" +
        "    )) = ? )"+//Tecnologia alarma
        "   AND ROWNUM <= ?"+// Numero maximo de registros
        "   AND (? = '0'"+ /* Si cambiamos las indisposibilidades sacamos todas las alarmas de ese nodo y ver*/
        "   OR ((NOT EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA" +
        "    AND ASOC.ID_INDISP = ? )"+  /* si cambiamos la indisponibilidad directa quitamos sus alarmas asociadas*/
        "   AND (ALA.ID_INDISP IS NULL OR ALA.ID_INDISP <> ? ) )))"+

        "   AND (0 =?"+// Tipo instalacion a 0
        "   OR ALA.TIPO_INSTALACION =? )"+// Tipo instalacion

        /* DOCE */
        "   AND ((? = -1)"+// Flag DOCE a null
        "   OR ((? = 1"+// Flag DOCE =1
        "   AND ALA.IND_DOCE = ? )"+// Flag DOCE
        "   OR (? = 0"+// Flag DOCE =0
        "   AND (ALA.IND_DOCE IS NULL" +
        "   OR ALA.IND_DOCE = ? ))))" +// Flag DOCE

        "   AND (? = -1 OR ((ALA.PRIORIDAD = ? )))";//Prioridad a NULL

        //Reemplazamos el lenguaje en la SQL
        strQuery = this.replaceLanguage(strQuery,"LAN_i18N",replaceLanguage(this.strLanguageUser,"'","''"));

        // The cursor type comes from the caller and the statement is read-only; this statement
        // stays open until closeStatements or the next execute.
        psQuery = conndbcenope.prepareStatement( strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        // No driver row limit is set here; the row count is capped inside the SQL by ROWNUM.
        psQuery.setMaxRows( 0);
    }

    //---------------------------------------------------------------------------
    // Metodo para reemplazar en cadenas (Usado para cambiar el nombre del lenguaje
    //---------------------------------------------------------------------------

    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
    {
     // An empty pattern would match at startIdx again and again without moving forward, so the
     // input is returned unchanged.
     if ( aOldPattern.equals("") ) { return aInput; }

     final StringBuffer result = new StringBuffer();

     //startIdx and idxOld delimit each substring
     //that will be copied to the new string
     int startIdx = 0;
     int idxOld = 0;

     // Copies the text between matches and then the replacement. For example, "'LAN_i18N'" with
     // "ES" gives "'ES'". The same method also doubles single quotes in the language, so O'X
     // becomes O''X and the SQL literal stays valid.
     while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
       //grab a part of aInput which does not include aOldPattern
       result.append( aInput.substring(startIdx, idxOld) );
       //add aNewPattern to take place of aOldPattern
       result.append( aNewPattern );

       //reset the startIdx to just after the current match, to see
       //if there are any further matches
       startIdx = idxOld + aOldPattern.length();
     }
     //the final chunk will go to the end of aInput
     result.append( aInput.substring(startIdx) );
     // The text after the last match is added, or the whole input if there was no match.
     return result.toString();
    }

    //---------------------------------------------------------------------------
    // Abrir la conexion
    //---------------------------------------------------------------------------

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // A connection supplied by the caller is used as it is; only the pooled case may borrow
        // one.
        if ( !bSetConnection )
        {
            try
            {
                // A connection kept from an earlier run that was not closed is reused instead of
                // borrowing a second one.
                if( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_ALAR_GET_ALARMAS_METHOD" );
            }
            catch ( Exception excp )
            {
                // Any pool failure is recorded and reported as false rather than thrown; prepare
                // turns it into an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            
        }
        return bOk;
    }

    //---------------------------------------------------------------------------
    // Cerrar la conexion
    //---------------------------------------------------------------------------

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections are returned here, so a caller's connection stays open.
        if ( !bSetConnection )
        {
            try
            {
                // The connection is freed under the same pool name and owner label that were used
                // to borrow it.
                if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_ALAR_GET_ALARMAS_METHOD", conndbcenope );
            }
            catch ( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            
            // Cleared even after a failed release, so the next openConnections borrows a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    //---------------------------------------------------------------------------
    // Ejecutar las consultas
    //---------------------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);

            // The single block checked in prepare; a non-Vector element ends up as code -2 through
            // the generic catch.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Exactly 30 arguments are required, all as strings; some are bound to several
            // placeholders.
            if( vQueryArgument.size() != 30 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            
                // Arguments 0 and 1 give the half-open range for the alarm start time: at or after
                // the first date and before the second. The string format is whatever
                // DateConverse.stringToDate accepts.
                psQuery.setDate( 1, new java.sql.Date(DateConverse.stringToDate( (String) vQueryArgument.get(0) ).getTime()) );
                psQuery.setDate( 2, new java.sql.Date(DateConverse.stringToDate( (String) vQueryArgument.get(1) ).getTime()) );
                // Argument 4 selects the start-time mode (2, 1 or negative) and is bound to all
                // three mode tests; arguments 2 and 3 are the HHMI bounds. Numbers are parsed as
                // doubles and cut to long, so "3.7" becomes 3, and text that is not a number fails
                // with code -2.
                psQuery.setLong( 3, (new Double((String) vQueryArgument.get(4)).longValue()) );
                psQuery.setLong( 4, (new Double((String) vQueryArgument.get(2)).longValue()) );
                psQuery.setLong( 5, (new Double((String) vQueryArgument.get(3)).longValue()) );
                psQuery.setLong( 6, (new Double((String) vQueryArgument.get(4)).longValue()) );
                psQuery.setLong( 7, (new Double((String) vQueryArgument.get(2)).longValue()) );
                psQuery.setLong( 8, (new Double((String) vQueryArgument.get(3)).longValue()) );
                psQuery.setLong( 9, (new Double((String) vQueryArgument.get(4)).longValue()) );
                // Argument 5 controls the unavailability filter: 0 turns it off, and 1 matches the
                // pattern in argument 6 against codes linked through CENOPE_ALAR_INDISP_ASOC or
                // against the alarm's own ID_INDISP. Any other value leaves no rows.
                psQuery.setLong( 10, (new Double((String) vQueryArgument.get(5)).longValue()) );
                psQuery.setLong( 11, (new Double((String) vQueryArgument.get(5)).longValue()) );
                psQuery.setString( 12, (String) vQueryArgument.get(6) );
                psQuery.setString( 13, (String) vQueryArgument.get(6) );
                // Argument 7 is the IAE flag: -1 keeps all rows, 1 needs IND_IAE = 1, and 0
                // accepts IND_IAE null or 0.
                psQuery.setLong( 14, (new Double((String) vQueryArgument.get(7)).longValue()) );
                psQuery.setLong( 15, (new Double((String) vQueryArgument.get(7)).longValue()) );
                psQuery.setLong( 16, (new Double((String) vQueryArgument.get(7)).longValue()) );
                psQuery.setLong( 17, (new Double((String) vQueryArgument.get(7)).longValue()) );
                psQuery.setLong( 18, (new Double((String) vQueryArgument.get(7)).longValue()) );
                // Argument 8 is the alarm type code; '-1' keeps all types.
                psQuery.setString( 19, (String) vQueryArgument.get(8) );
                psQuery.setString( 20, (String) vQueryArgument.get(8) );
                // Argument 13 set to -1 turns off the end-date range, which is otherwise at or
                // after argument 9 and before argument 10.
                psQuery.setLong( 21, (new Double((String) vQueryArgument.get(13)).longValue()) );
                psQuery.setDate( 22, new java.sql.Date(DateConverse.stringToDate( (String) vQueryArgument.get(9)).getTime()) );
                psQuery.setDate( 23, new java.sql.Date(DateConverse.stringToDate( (String) vQueryArgument.get(10)).getTime()) );
                // Argument 14 selects the end-time mode in the same way as argument 4, with
                // arguments 11 and 12 as the HHMI bounds.
                psQuery.setLong( 24, (new Double((String) vQueryArgument.get(14)).longValue()) );
                psQuery.setLong( 25, (new Double((String) vQueryArgument.get(11)).longValue()) );
                psQuery.setLong( 26, (new Double((String) vQueryArgument.get(12)).longValue()) );
                psQuery.setLong( 27, (new Double((String) vQueryArgument.get(14)).longValue()) );
                psQuery.setLong( 28, (new Double((String) vQueryArgument.get(11)).longValue()) );
                psQuery.setLong( 29, (new Double((String) vQueryArgument.get(12)).longValue()) );
                psQuery.setLong( 30, (new Double((String) vQueryArgument.get(14)).longValue()) );
                // Alarms with no end time are kept only when arguments 13 and 14 are both -1;
                // otherwise FEC_HOR_FIN_ALAR_TS must be set.
                psQuery.setLong( 31, (new Double((String) vQueryArgument.get(13)).longValue()) );
                psQuery.setLong( 32, (new Double((String) vQueryArgument.get(14)).longValue()) );
                // Argument 15 is the element where the tree walk starts; the installation node
                // must lie in its subtree within the tree named by the
                // OPE_PROCESS_ALA_INDISP_ID_TREE constant.
                psQuery.setLong( 33, (new Double((String) vQueryArgument.get(15)).longValue()) );
                // Argument 16 is the group node that must match, unless argument 17 is 0, which
                // turns that test off.
                psQuery.setLong( 34, (new Double((String) vQueryArgument.get(16)).longValue()) );
                psQuery.setLong( 35, (new Double((String) vQueryArgument.get(17)).longValue()) );
                // Argument 18 is the subtype code; -1 keeps all subtypes.
                psQuery.setLong( 36, (new Double((String) vQueryArgument.get(18)).longValue()) );
                psQuery.setLong( 37, (new Double((String) vQueryArgument.get(18)).longValue()) );
                // Argument 19 is a LIKE pattern on the description, matched without regard to
                // case; a null or empty value keeps all rows.
                psQuery.setString( 38, (String) vQueryArgument.get(19) );
                psQuery.setString( 39, (String) vQueryArgument.get(19) );
                psQuery.setString( 40, (String) vQueryArgument.get(19) );
                // Argument 20 is the same kind of case-insensitive pattern on the start value of
                // the alarm.
                psQuery.setString( 41, (String) vQueryArgument.get(20) );
                psQuery.setString( 42, (String) vQueryArgument.get(20) );
                psQuery.setString( 43, (String) vQueryArgument.get(20) );
                // Argument 21 is the model; '-1' turns it off. The model is read from the group
                // node's inventory when there is a group node, and from the installation node's
                // inventory when there is not.
                psQuery.setString( 44, (String) vQueryArgument.get(21) );
                psQuery.setString( 45, (String) vQueryArgument.get(21) );
                // Argument 22 is the technology characteristic, looked up through the same
                // group-or-installation choice; '-1' turns it off.
                psQuery.setString( 46, (String) vQueryArgument.get(22) );
                psQuery.setString( 47, (String) vQueryArgument.get(22) );
                // Argument 23 caps the number of rows returned through ROWNUM.
                psQuery.setLong( 48, (new Double((String) vQueryArgument.get(23)).longValue()) );
                // Argument 24 set to '0' keeps all rows; any other value is an unavailability id,
                // and alarms linked to it or pointing at it directly are left out.
                psQuery.setString( 49, (String) vQueryArgument.get(24) );
                psQuery.setString( 50, (String) vQueryArgument.get(24) );
                psQuery.setString( 51, (String) vQueryArgument.get(24) );
                // Argument 25 set to 0 turns off the installation type test; otherwise
                // TIPO_INSTALACION must equal argument 26.
                psQuery.setLong( 52, (new Double((String) vQueryArgument.get(25)).longValue()) );
                psQuery.setLong( 53, (new Double((String) vQueryArgument.get(26)).longValue()) );
                // Argument 27 is the DOCE flag, with the same -1, 1 and 0 rules as the IAE flag.
                psQuery.setLong( 54, (new Double((String) vQueryArgument.get(27)).longValue()) );
                psQuery.setLong( 55, (new Double((String) vQueryArgument.get(27)).longValue()) );
                psQuery.setLong( 56, (new Double((String) vQueryArgument.get(27)).longValue()) );
                psQuery.setLong( 57, (new Double((String) vQueryArgument.get(27)).longValue()) );
                psQuery.setLong( 58, (new Double((String) vQueryArgument.get(27)).longValue()) );
                // Argument 28 set to -1 turns off the priority test; otherwise PRIORIDAD must
                // equal argument 29, which is bound as text.
                psQuery.setLong( 59, (new Double((String) vQueryArgument.get(28)).longValue()) );
                psQuery.setString( 60, (String) vQueryArgument.get(29) );

                // Pairs the query name with its ResultSet, so getResultSet can find it by name.
                Vector vResultSetQuery = new Vector( 2 );
                vResultSetQuery.add( 0, "CENOPE_ALAR_GET_ALARMAS_QUERY" );
                vResultSetQuery.add( 1, psQuery.executeQuery() );

                vResultSetAux.add( 0, vResultSetQuery );

            // vResultSet is replaced only after the query has run, so a failed run does not
            // install a partial result.
            vResultSet = vResultSetAux;
            return true;
        }
        catch( SQLException sqlex )
        {
            // Errors from binding or running the query become code -1.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch( GcqsQuerySystemException ex)
        {
            // Keeps the code 1 error from the argument count check.
            throw ex;
        }
        catch( Exception ex2 )
        {
            // Parsing, cast and null errors in the arguments become code -2.
            throw new GcqsQuerySystemException(-2, ex2.toString());
        }
    }
}
