/*
 * Runs one filtered search over CENOPE_DELI_DESCARGOS. Each row comes back with its codes plus
 * translated descriptions, node names, dates and a power value found through global constants. A
 * caller passes an argument block to init, may hand over its own connection with setConnection,
 * then calls an execute variant. Execute releases the previous statement and pooled connection,
 * prepare fills the SQL template from 44 arguments and binds six date parameters, and
 * executeQuerys stores the open ResultSet under the query name for getResults and getResultSet.
 * Statement, connection and strError are instance state shared by these steps.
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
* Achieve the relation of downloads matching a search criteria all its blocks 
*/

public class CENOPE_MET_DELI_GET_DELIS implements IExecutorMethod
{

// Private members
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one per query; prepare accepts exactly one block, itself a Vector of 44
     * entries, all Strings except entry 7, which must be a String array.
     */
    private Vector vArguments = null;
    /**
     * Set by executeQuerys to a one-element Vector holding the pair [query name, ResultSet]; stays
     * null until the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * Turns true once a caller supplies a connection; from then on openConnections and
     * closeConnections leave conndbcenope alone, so the caller keeps owning it, and nothing in
     * this class sets the flag back.
     */
    private boolean bSetConnection = false;  
    /**
     * Upper-cased language with single quotes doubled; it replaces every LAN_i18N marker in the
     * SQL, where those markers sit inside quoted literals.
     */
    private String strLanguageUser = null;

    /**
     * Statement whose ResultSet is handed out; closing it in closeStatements also closes that
     * ResultSet under JDBC rules.
     */
    private PreparedStatement preparedStatement = null;

    /**
     * Pool singleton that supplies the "dbcenope" connection whenever no connection was set from
     * outside.
     */
    private Pool refPool = Pool.getInstance();

    // Connections
    private java.sql.Connection conndbcenope = null;

// Metodos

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
        // Doubling quotes keeps the value a single SQL literal once spliced in, and "es" becomes
        // "ES"; a null language would throw here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;   
    }
    
    public void setConnection(Connection conn)
    {
        if( conn != null )
        {
            // Runs before the flag is set so a pooled connection this object still holds goes back
            // to the pool; a null conn changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Always a one-element Vector holding 0; the real row cap is the ROWNUM bound taken from
     * argument 41.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this one query name is known and any other raises code 13; a successful execute
        // must come first, since vResultSet is null until then.
        if( strQueryName.equals("CENOPE_QRY_DELI_GET_DELIS") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
        }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Order matters: the old statement and pooled connection are released first, prepare
            // then takes a fresh connection, and only then does the query run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Argument-check failures pass through with their own codes.
            throw ex;
        }
        catch(SQLException ex)
        {
            // SQL failures from closing, opening or preparing surface as code -1 carrying the
            // driver text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {

        return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {

        try
        {
            closeStatements();
            // Overwrites what init stored before preparing, so the same instance can rerun with a
            // new argument block.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        // Reset so the message thrown below only covers this call.
        strError = new String();
        boolean bError = false;
        try
        {
            if(preparedStatement != null)
                preparedStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement   = null;
        // Saved because closeConnections resets strError; the two messages are then joined with
        // the statement error first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws only after both close steps were tried, so a failing statement close still
        // releases the connection.
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    };

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block, matching the single query; otherwise code 6.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");

        // openConnections leaves its failure message in strError, which becomes the SQLException
        // text.
        if(!openConnections())
            throw new SQLException(strError);

        // Each filter reads "(? < 0 OR condition)", so a negative switch argument turns that
        // filter off. The template has 59 question marks, filled below at positions 0 to 58 in the
        // order they appear.
        String query ="SELECT DELI.ID_DELI_DESCARGOS,    DELI.COD_DELI,    (CENBDT_TRASLATE_VIEWID('O2C', 'DES', DELI.TIPO_DELI, 'LAN_i18N')) AS TIPO_DELI,    DELI.TIENE_INDISP,    DELI.ID_NODO_INSTAL,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL) AS DES_NODO_INSTAL,    CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(DELI.TIPO_INSTALACION, DELI.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_DES_LIM')), 'LAN_i18N') AS TIPO_INSTAL,    DELI.TIPO_INSTALACION AS COD_TIPO_INSTAL,    DELI.ID_NODO_GRUPO,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_GRUPO) AS DES_NODO_GRUPO,    DELI.COD_ESTADO,    (CENBDT_TRASLATE_VIEWID('O2I', 'DES', DELI.COD_ESTADO, 'LAN_i18N')) AS DES_ESTADO,    TO_DATE(DELI.FEC_HOR_INI_REAL_TS) AS FEC_INI,    TO_DATE(DELI.FEC_HOR_FIN_REAL_TS) AS FEC_FIN,    DELI.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,    DELI.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN,    (CENBDT_TRASLATE_VIEWID('OB10', 'DES', DELI.COD_MOTIVO, 'LAN_i18N')) AS DES_MOTIVO ,    DELI.COD_MOTIVO,    DELI.ID_SOLICITANTE,    (SELECT NOMBRE FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE = DELI.ID_SOLICITANTE) AS DES_SOLICITANTE,    DELI.AGENTE,    TO_DATE(DELI.FEC_HOR_SOLICITUD_TS) AS FEC_SOLICITUD,    DELI.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOL,    DELI.TRABAJO_REALIZAR AS TRABAJO,    DELI.OPTIMIST_LOCK,    (SELECT CARACT.VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO CARACT,    CENBDE_ELEMENTOS ELEM    WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    AND ELEM.ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL    AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA,    DELI.TIPO_DELI AS COD_TIPO_DELI,    DELI.ID_PETICIONARIO,    (select NOMBRE from CENOPE_DELI_SOLICITANTES where ID_SOLICITANTE = DELI.ID_PETICIONARIO) AS DES_PETICIONARIO    FROM CENOPE_DELI_DESCARGOS DELI    WHERE (? < 0 OR DELI.COD_MOTIVO = ? )    AND (? < 0 OR DELI.ID_SOLICITANTE = ? )    AND (? < 0 OR (UPPER(DELI.AGENTE) LIKE (UPPER(? )) OR UPPER(DELI.AGENTE) = UPPER(? )))    AND (? < 0 OR DELI.COD_ESTADO IN (? ))    AND (? < 0 OR (UPPER(DELI.COD_DELI) LIKE (UPPER(? )) OR UPPER(DELI.COD_DELI) = UPPER(? )))    AND (? < 0 OR DELI.TIPO_DELI = ? )    AND (? < 0 OR DELI.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    AND (? < 0 OR DELI.ID_NODO_GRUPO = ? )    AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS    FROM CENOPE_INDISP_DELI REL,    CENOPE_INDISP_INDISP INDISP    WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS    AND REL.ID_INDISP = INDISP.ID_INDISP    AND (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? ))    OR UPPER(INDISP.COD_INDISP) = UPPER(? )) ))   AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS    FROM CENOPE_INDISP_DELI REL,    CENOPE_INDISP_INDISP INDISP    WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS    AND REL.ID_INDISP = INDISP.ID_INDISP    AND INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? ))    AND (? < 0 OR DELI.TIPO_INSTALACION = ? )    AND (? < 0 OR DELI.FEC_HOR_INI_REAL_TS >= ? AND DELI.FEC_HOR_INI_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    /*HORA INICIO > HORA FIN */    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) OR    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    or    /*HORA INICIO < HORA FIN */    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) AND    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    OR (? < 0) )    AND (? < 0 OR DELI.FEC_HOR_FIN_REAL_TS >= ? AND DELI.FEC_HOR_FIN_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    /*HORA INICIO > HORA FIN */    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) OR    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    or    /*HORA INICIO < HORA FIN */    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) AND    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    OR (? < 0) )    AND (? < 0 OR DELI.FEC_HOR_SOLICITUD_TS >= ? AND DELI.FEC_HOR_SOLICITUD_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    /*HORA INICIO > HORA FIN */    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) OR    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    or    /*HORA INICIO < HORA FIN */    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) AND    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    OR (? < 0) )    AND (? < 0 OR DELI.ID_PETICIONARIO = ? )    AND ROWNUM <= ?";

        query = replaceLanguage(query,"LAN_i18N",strLanguageUser);
        Vector vQueryArgument = (Vector)vArguments.get(0);

        // Indices 0 to 43 are all read below; any other size gives code 1.
        if( vQueryArgument.size() != 44)
            throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");
        // Marks whether the cast in progress expects an array, so a ClassCastException reports
        // code 11 when entry 7 is not a String[] and code 12 when a scalar is not a String.
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL patternTemplate = new PatternTemplateSQL(query);

            bArrayExpected = false;
            // Switch/value pairs: arguments 0/1 motive, 2/3 requester, 4/5 agent; 5 fills both the
            // LIKE and the equality test, so the text matches as a pattern or exactly, ignoring
            // case.
            patternTemplate.setArgument(0, (String)vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(1, (String)vQueryArgument.get(1), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(2, (String)vQueryArgument.get(2), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(3, (String)vQueryArgument.get(3), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(4, (String)vQueryArgument.get(4), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(5, (String)vQueryArgument.get(5), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(6, (String)vQueryArgument.get(5), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(7, (String)vQueryArgument.get(6), 1);
            bArrayExpected = true;
            // An empty states array is rejected with code 19 before the template is touched, even
            // when switch 6 is negative.
            if( ((String[])vQueryArgument.get(7)).length == 0 )
                throw new GcqsQuerySystemException(19L,
                                                   "Empty arrays not allowed");
            patternTemplate.setArgumentArray(8, (String[])vQueryArgument.get(7), 0);
            bArrayExpected = false;
            // Arguments 8/9 deli code (9 used twice like the agent), 10/11 type, 12/13
            // installation node: 13 is the element whose subtree, walked with CONNECT BY in the
            // tree named by a global constant, must contain ID_NODO_INSTAL.
            patternTemplate.setArgument(9, (String)vQueryArgument.get(8), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(10, (String)vQueryArgument.get(9), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(11, (String)vQueryArgument.get(9), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(12, (String)vQueryArgument.get(10), 1);
            bArrayExpected = false;
            // Arguments 14/15 filter on the group node.
            patternTemplate.setArgument(13, (String)vQueryArgument.get(11), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(14, (String)vQueryArgument.get(12), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(15, (String)vQueryArgument.get(13), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(16, (String)vQueryArgument.get(14), 1);
            bArrayExpected = false;
            // Argument 16 switches on the unavailability-code filter and 17 is its pattern,
            // matched through CENOPE_INDISP_DELI against linked unavailability records.
            patternTemplate.setArgument(17, (String)vQueryArgument.get(15), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(18, (String)vQueryArgument.get(16), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(19, (String)vQueryArgument.get(17), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(20, (String)vQueryArgument.get(17), 0);
            bArrayExpected = false;
            // Argument 18 switches on the lost-energy range 19 to 20; BETWEEN includes both ends.
            patternTemplate.setArgument(21, (String)vQueryArgument.get(18), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(22, (String)vQueryArgument.get(19), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(23, (String)vQueryArgument.get(20), 1);
            bArrayExpected = false;
            // Arguments 21/22 installation type, then 23 switches the start-date filter.
            patternTemplate.setArgument(24, (String)vQueryArgument.get(21), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(25, (String)vQueryArgument.get(22), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(26, (String)vQueryArgument.get(23), 1);
            bArrayExpected = false;
            // Positions 27, 28, 37, 38, 47 and 48 get the text TO_DATE(?, 'YYYY-MM-DD') instead of
            // a value, leaving genuine placeholders that the setString calls below bind as
            // parameters 1 to 6 in this order.
            patternTemplate.setArgument(27, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternTemplate.setArgument(28, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            // Start-hour window: argument 28 is the mode (positions 29, 32, 35), 26 the lower and
            // 27 the upper bound, compared with HH24 joined to MI as a number, so 07:05 gives 705.
            // Mode 2 keeps times at or after the lower bound or at or before the upper: bounds
            // 2200 and 600 keep 23:15 (2315) and 05:30 (530) but drop 12:00 (1200). Mode 1 needs
            // both bounds, a negative mode disables the window, and 0 or any other value matches
            // no row.
            patternTemplate.setArgument(29, (String)vQueryArgument.get(28), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(30, (String)vQueryArgument.get(26), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(31, (String)vQueryArgument.get(27), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(32, (String)vQueryArgument.get(28), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(33, (String)vQueryArgument.get(26), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(34, (String)vQueryArgument.get(27), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(35, (String)vQueryArgument.get(28), 1);
            bArrayExpected = false;
            // End-date filter in the same layout: switch 29, dates from arguments 30/31, hour
            // bounds 32/33, mode 34.
            patternTemplate.setArgument(36, (String)vQueryArgument.get(29), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(37, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternTemplate.setArgument(38, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternTemplate.setArgument(39, (String)vQueryArgument.get(34), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(40, (String)vQueryArgument.get(32), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(41, (String)vQueryArgument.get(33), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(42, (String)vQueryArgument.get(34), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(43, (String)vQueryArgument.get(32), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(44, (String)vQueryArgument.get(33), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(45, (String)vQueryArgument.get(34), 1);
            bArrayExpected = false;
            // Request-date filter in the same layout: switch 35, dates from arguments 36/37, hour
            // bounds 38/39, mode 40.
            patternTemplate.setArgument(46, (String)vQueryArgument.get(35), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(47, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternTemplate.setArgument(48, "TO_DATE(?, 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternTemplate.setArgument(49, (String)vQueryArgument.get(40), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(50, (String)vQueryArgument.get(38), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(51, (String)vQueryArgument.get(39), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(52, (String)vQueryArgument.get(40), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(53, (String)vQueryArgument.get(38), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(54, (String)vQueryArgument.get(39), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(55, (String)vQueryArgument.get(40), 1);
            bArrayExpected = false;
            // Arguments 42/43 filter on the petitioner.
            patternTemplate.setArgument(56, (String)vQueryArgument.get(42), 1);
            bArrayExpected = false;
            patternTemplate.setArgument(57, (String)vQueryArgument.get(43), 0);
           
            bArrayExpected = false;
            // Argument 41 becomes the ROWNUM limit, the only cap on returned rows.
            patternTemplate.setArgument(58, (String)vQueryArgument.get(41), 1);

            try
            {
                // nBrowseMode becomes the result set type and the result set is read only.
                preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // For each date pair the lower date is compared with the full timestamp, while the
                // upper one is widened to 23:59:59 of that day so the whole last day matches; both
                // are strings in YYYY-MM-DD form.
                preparedStatement.setString(1, (String)vQueryArgument.get(24));
                preparedStatement.setString(2, (String)vQueryArgument.get(25));
                preparedStatement.setString(3, (String)vQueryArgument.get(30));
                preparedStatement.setString(4, (String)vQueryArgument.get(31));
                preparedStatement.setString(5, (String)vQueryArgument.get(36));
                preparedStatement.setString(6, (String)vQueryArgument.get(37));
                // Zero means no driver-side limit.
                preparedStatement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // Rewrapped so execute reports it as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                                               (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right; "'LAN_i18N'" with "ES"
     * yields "'ES'".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // indexOf of an empty pattern matches at startIdx every time and startIdx would never
        // move, so the input comes back unchanged.
        if( aOldPattern.equals("") )
            return aInput ;

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Resumes after the match, so text inserted from the replacement is never searched
            // again.
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));

        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        // Reset so prepare throws only this call's message.
        strError = new String();

        if(!bSetConnection)
        {
            try
            {
                // A connection already held is reused; otherwise one is taken from the pool,
                // tagged with this class name.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_DELIS");
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();
        // A connection set from outside is never freed or cleared here.
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_DELIS", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            //Create the Result set
            Vector vResultSetAux = new Vector(1);

            // Pair of query name and ResultSet, the shape getResultSet reads back at index 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_DELIS");
            // The ResultSet stays open, tied to preparedStatement, until the next closeStatements.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeds, so on failure the previous Vector stays
            // in place.
            vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex)
        {
            // Driver errors map to code -1, matching execute.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception ex)
        {
            // Any other failure maps to code -2, such as a null statement.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        // True whenever the query ran, however many rows it found.
        return true;
    }
}
