/*
 * Runs one fixed Oracle query, filtered by 16 caller arguments, and hands back its ResultSet under
 * the name CENOPE_QRY_GET_PTS_MOBILE. A caller first calls init, or uses the execute overload that
 * takes a method name and arguments, and then calls execute. Each execute closes the previous
 * statement and releases the pooled connection, then prepare takes a connection and binds every
 * value, and executeQuerys runs the statement and stores it for getResultSet and getResults. The
 * connection comes from the shared Pool unless setConnection supplied one, and strError is scratch
 * text that each helper resets.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTS_MOBILE_CONSULTA implements IExecutorMethod
{
    /**
     * Error text built by openConnections, closeConnections and closeStatements, each of which
     * starts it empty again.
     */
    private String strError          = null;
    private String strMethodName     = null;
    private Vector vArguments        = null;
    private Vector vResultSet        = null;
    /**
     * True once a caller-supplied connection is in use; from then on openConnections and
     * closeConnections never touch the pool.
     */
    private boolean bSetConnection   = false;
    private String strLanguageUser   = null;
    private PreparedStatement preparedStatement  = null;
    private Pool refPool      = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTS_MOBILE_CONSULTA()
    {
    }

    public void init (String strMethod, Vector vArgumentValues,
                      long lUserId, String strUserName, long lProfileId,
                      String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Upper-cased once here and bound three times in prepare, in place of the language token
        // in the query text.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored, so the pool stays in charge. Otherwise the pooled connection is
     * released first, while bSetConnection is still false, and the caller then owns the new one.
     */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords ()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * The result exists only after a successful execute; vResultSet holds one pair, the query name
     * at index 0 and the ResultSet at index 1.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_GET_PTS_MOBILE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first ends the previous run's statement and its ResultSet and returns the
            // pooled connection, so prepare always starts from a fresh pool connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            // SQL failures from closing, preparing or number parsing all reach the caller as code
            // -1.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public java.util.Vector getResults ()
    { return vResultSet; }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if ( preparedStatement != null )
                preparedStatement.close();

        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + (sqlex).getMessage() + ", Error code=" + (sqlex).getErrorCode() + ", State=" + (sqlex).getSQLState() + "\r\n";
            bError = true;
        }

        preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk )
            return;
        throw new SQLException( strError );
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is accepted, because this executor runs a single query.
        if( vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        if( !openConnections() )
            throw new SQLException( strError );
        String sQuery = "SELECT   CENOPE_PTCC_PTS_MOBILE.*   FROM   (SELECT NVL(IND_MOBILE, 0) AS IND_MOBILE ,    (SELECT NUM_OT FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT,    (SELECT COUNT(ID_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS TOTAL_OTS,    P.ID_PERM_TRABAJO,    P.COD_PERM_TRABAJO,    P.ALCANCE,    P.COD_EJECUTOR,    P.COD_SOLICITANTE,    P.COD_SUPERVISOR,    P.ID_ESTADO,    DECODE(P.ITEM_ELEMENTO, NULL, ELEMENTOS.ITEM_F , P.ITEM_ELEMENTO) AS ITEM_ELEMENTO,    ELEMENTOS.COD_FUNCIONAL,    CENBDT_TRASLATE_TEXT(CENOPE_PTCC_ESTADOS.DES_ESTADO, 'LAN_i18N') AS ESTADO,    P.COD_AREA,    CENBDT_TRASLATE_VIEWID('O1S', 'DES', P.COD_AREA, 'LAN_i18N') AS AREA,    DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO), 0, 0, 1) AS CYM,    (SELECT CREATE_DATE FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS FECHA_CYM,   (SELECT ID_COND_MEDIOS FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS ID_COND_MEDIOS,    CASE WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE((SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'),'dd/MM/yyyy hh24:mi :ss' ) AND (SELECT UPPER(VALOR)    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')    THEN (SELECT MIN(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_PERM_TRABAJO    WHERE ID_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado' )    AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N'))    ELSE (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO    AND H.ID_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado'))    END AS FEC_AUTORIZACION_PT,    TABLET_ORIGEN,    USER_ORIGEN,    DECODE (P.GENERICO,1,'G',(DECODE (    (SELECT COUNT(*) FROM DUAL WHERE EXISTS    (SELECT 1    FROM CENOPE_PTCC_REL_PERMISOS A    WHERE P.ID_PERM_TRABAJO=A.ID_PERM_TRABAJO    )   ),0,'N','A'))) AS TIPO_PT    FROM CENOPE_PTCC_PERM_TRABAJO P ,    CENOPE_PTCC_ESTADOS,    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, ITEM_F    FROM CENBDE_ELEMENTOS    START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE    AND ? = 1) ELEMENTOS    WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO    AND CENOPE_PTCC_ESTADOS.ID_ESTADO = P.ID_ESTADO    AND (0 = ? OR ITEM_F = ? )    AND (0 = ? OR (COD_EJECUTOR = ? OR COD_SOLICITANTE = ? OR COD_SUPERVISOR = ?    OR AGENTE_DESC =? ))    AND (0 = ? OR P.ALCANCE LIKE '%'|| ? ||'%' )    AND (0 = ? OR P.ID_ESTADO IN ( ? ))    AND (0 = ? OR P.COD_PERM_TRABAJO LIKE '%' || ? || '%' )    AND (0 = ? OR P.COD_AREA IN ( ? ))    AND P.OT_EXTERNA != 1    AND P.FEC_HOR_SOLICITUD BETWEEN (sysdate - ? ) AND sysdate   AND DECODE (P.GENERICO,1,'G',(DECODE ((SELECT COUNT(*) FROM DUAL WHERE EXISTS    (SELECT 1 FROM CENOPE_PTCC_REL_PERMISOS A WHERE P.ID_PERM_TRABAJO=A.ID_PERM_TRABAJO)),0,'N','A'))) IN (? )   ORDER BY P.FEC_HOR_SOLICITUD DESC) CENOPE_PTCC_PTS_MOBILE";
        // Each quoted language token becomes a bind marker. All three lie before the other markers
        // in the query text, so the three language values are added to the bind list first.
        sQuery = replaceLanguage(sQuery,"'LAN_i18N'","?");
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The block must hold 16 entries: 14 single Strings and two String arrays, at index 8 and
        // index 14.
        if( vQueryArgument.size() != 16 )
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        // Set before each cast so that a ClassCastException can tell which kind of value was
        // wrong: code 11 when an array was expected, code 12 when a single value was expected.
        boolean bArrayExpected = false;
        try
        {
            Vector vBindValues = new Vector();
            vBindValues.add( strLanguageUser );
            vBindValues.add( strLanguageUser );
            vBindValues.add( strLanguageUser );
            bArrayExpected = false;
            // Values are added in the order of the markers in the query text: START WITH id, the
            // hierarchy switch from index 15, then a flag and value pair for each filter.
            vBindValues.add( (String)vQueryArgument.get(0) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(15) ) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(1) ) );
            bArrayExpected = false;
            vBindValues.add( (String)vQueryArgument.get(2) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(3) ) );
            bArrayExpected = false;
            // The same agent value fills all four OR markers, for executor, requester, supervisor
            // and AGENTE_DESC.
            String strAgente = (String)vQueryArgument.get(4);
            vBindValues.add( numericArgument( strAgente ) );
            vBindValues.add( numericArgument( strAgente ) );
            vBindValues.add( numericArgument( strAgente ) );
            vBindValues.add( numericArgument( strAgente ) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(5) ) );
            bArrayExpected = false;
            vBindValues.add( (String)vQueryArgument.get(6) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(7) ) );
            bArrayExpected = true;
            String[] aEstados = (String[])vQueryArgument.get(8);
            // An empty array would leave an "IN ( )" list with no markers, so it is rejected with
            // code 19.
            if( aEstados.length == 0 )
                throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
            for( int i = 0; i < aEstados.length; i++ )
                vBindValues.add( aEstados[i] );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(9) ) );
            bArrayExpected = false;
            vBindValues.add( (String)vQueryArgument.get(10) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(11) ) );
            bArrayExpected = false;
            vBindValues.add( (String)vQueryArgument.get(12) );
            bArrayExpected = false;
            vBindValues.add( numericArgument( (String)vQueryArgument.get(13) ) );
            bArrayExpected = true;
            String[] aTipos = (String[])vQueryArgument.get(14);
            if( aTipos.length == 0 )
                throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
            for( int i = 0; i < aTipos.length; i++ )
                vBindValues.add( aTipos[i] );
            // Widens the single marker to one marker per array entry. For example, aEstados of
            // length 2 gives "P.ID_ESTADO IN ( ?, ? )", matching the two values bound above.
            sQuery = replaceLanguage(sQuery, "P.ID_ESTADO IN ( ? )", "P.ID_ESTADO IN ( " + placeholders(aEstados.length) + " )");
            // The spacing "IN (? )" occurs only in the final TIPO_PT filter, so the other IN
            // lists, which use "IN ( ? )", are not touched.
            sQuery = replaceLanguage(sQuery, "IN (? )", "IN (" + placeholders(aTipos.length) + " )");
            preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);
            for( int i = 0; i < vBindValues.size(); i++ )
            {
                Object oValue = vBindValues.get(i);
                // A null entry is bound as a VARCHAR null. Any other value is bound by setObject,
                // with its driver type taken from its Java class, which is String or BigDecimal
                // here.
                if( oValue == null )
                    preparedStatement.setNull( i + 1, java.sql.Types.VARCHAR );
                else
                    preparedStatement.setObject( i + 1, oValue );
            }
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value") + " was expected" );
        }
    }

    /**
    * Replace from the input string aInput all the matches of the Old Pattern,
    * with a New Pattern.
    * The resultant string is returned.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // Without this early return, an empty pattern would match at the same index on every pass,
        // and the loop would never end.
        if(aOldPattern.equals(""))
        {
            return aInput;
        }
 
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced from left to right without overlap. For example, replacing "?" with
        // "x" in "a?b?" gives "axbx".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Turns a String argument into a BigDecimal after trimming. For example, " 5 " becomes 5. Null
     * stays null and is bound later as SQL NULL, and text that is not a number raises an
     * SQLException, which execute reports as code -1.
     */
    private static Object numericArgument(String strValue) throws SQLException
    {
        if( strValue == null )
            return null;
        try
        {
            return new BigDecimal(strValue.trim());
        }
        catch(NumberFormatException nfex)
        {
            throw new SQLException( nfex.toString() );
        }
    }

    /**
     * Builds a comma-separated list of markers: 3 gives "?, ?, ?", and 0 gives an empty string.
     */
    private static String placeholders(int nCount)
    {
        StringBuffer sb = new StringBuffer();
        for( int i = 0; i < nCount; i++ )
        {
            if( i > 0 )
                sb.append(", ");
            sb.append('?');
        }
        return sb.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                // A connection already held is reused, so the pool is asked for one only when none
                // is held.
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTS_MOBILE_CONSULTA");
            }
            catch( Exception excp )
            {
                strError += "Msg=" + (excp).getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if ( conndbcenope != null )
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTS_MOBILE_CONSULTA", conndbcenope);
            }
            catch( Exception excp )
            {
                strError += "Msg=" + (excp).getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is dropped even when freeing fails, so the next openConnections asks
            // the pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_GET_PTS_MOBILE");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after executeQuery returns, and the ResultSet inside it
            // stays open until the next closeStatements closes its statement.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
