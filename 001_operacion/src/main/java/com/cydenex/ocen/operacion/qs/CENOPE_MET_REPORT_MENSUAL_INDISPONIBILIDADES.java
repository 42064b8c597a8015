/*
 * Builds one large Oracle SQL query and runs it. The query walks an element hierarchy in
 * CENBDE_V_ELEMENTOS and outer-joins it to time segments from CENOPE_INGE_TRAMOS that overlap a
 * date window. Its 28 placeholders are bound from a nine-value argument block, and the ResultSet
 * is handed back under the name CENOPE_QRY_REPORT_MENSUAL_INDISPONIBILIDADES. Calls go init, then
 * an execute overload (prepare opens the connection and prepares the statement, executeQuerys
 * binds and runs it), then getResultSet or getResults, then closeStatements. The connection is
 * either injected through setConnection and left to the caller, or borrowed from the shared Pool
 * on prepare and returned in closeStatements.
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
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_REPORT_MENSUAL_INDISPONIBILIDADES implements IExecutorMethod
{
    /**
     * Error text built up by openConnections, closeConnections and closeStatements; the first two
     * reset it on entry, so closeStatements saves its own part before closing the connection.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer vector of argument blocks; prepare requires exactly one, and executeQuerys requires
     * that block to be a Vector of nine String values.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; afterwards a one-entry vector whose entry is a
     * two-entry vector of query name and ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * True once a caller has injected a connection; from then on openConnections and
     * closeConnections leave the pool alone, so the caller owns that connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * The only statement this object holds; under JDBC, closing it also closes the ResultSet it
     * produced.
     */
    private PreparedStatement preparedStatement = null;
    /**
     * The pool instance is fetched when the object is built; connections are borrowed and freed
     * under the name "dbcenope".
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_REPORT_MENSUAL_INDISPONIBILIDADES()
    {
    }

    /**
     *  Set the object information
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Upper-cased here and later written into the SQL text in place of the LAN_i18N marker.
        strLanguageUser = strLanguage.toUpperCase();
        // Only stored; the block count and value count are checked in prepare and executeQuerys.
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored, leaving the current connection mode unchanged.
        if (conn != null)
        {
            // Frees any connection borrowed from the pool before switching to the caller's one;
            // this works on the first injection because bSetConnection is still false. On a later
            // injection it does nothing and the previous caller connection is simply replaced. Its
            // result is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Reports 0 for the one query; prepare also calls setMaxRows(0), which JDBC treats as no
        // row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this name is known; the ResultSet sits at index 1 of the entry stored by
        // executeQuerys, so this call must follow a successful execute and come before
        // closeStatements, which closes it.
        if(strQueryName.equals("CENOPE_QRY_REPORT_MENSUAL_INDISPONIBILIDADES"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        
        // Any other name yields error code 13 with the name passed along.
        throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Forward-only is the default; other ResultSet type constants pass straight through to
     * prepareStatement.
     */
    public boolean execute() throws GcqsQuerySystemException
    { return execute(ResultSet.TYPE_FORWARD_ONLY); }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // SQL errors from opening or preparing become code -1; a GcqsQuerySystemException is
        // rethrown unchanged so its own code survives.
        try
        {
            // Preparation must come first: executeQuerys binds values onto the statement created
            // here.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        { throw ex; }
        catch(SQLException ex)
        { throw new GcqsQuerySystemException(-1, ex.toString()); }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    { return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closes the old statement and, in pooled mode, returns the connection, so the
            // following prepare borrows a fresh one; if this close fails the new query is not run
            // and the failure surfaces as code -1.
            closeStatements();
            // The new method name and arguments replace those given to init.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        { throw ex; }
        catch(SQLException ex)
        { throw new GcqsQuerySystemException(-1, ex.toString()); }
    }

    /**
     * The same vector getResultSet reads from, or null before any successful execute.
     */
    public Vector getResults()
    { return vResultSet; }

    /**
     * Closes the statement, then frees a pooled connection; both steps are always attempted, and
     * the ResultSet handed out closes with the statement, so callers read it first.
     */
    public void closeStatements() throws SQLException
    {
        // Reset so the message holds only errors from this close.
        strError = new String();
        boolean bError = false;
        try
        {
            if(preparedStatement != null)
                preparedStatement.close();
        }
        catch(SQLException sqlex)
        {
            // The statement error is recorded, but the connection is still released below.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Dropped even when close failed, so a later prepare does not try to close it again.
        preparedStatement = null;
        // closeConnections resets strError, so the statement message is saved first and joined
        // back in front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // One SQLException carries both messages if either step failed.
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     * Validates the block count, opens or reuses the connection, fills in the language and
     * prepares the statement; binding is left to executeQuerys, which must set all 28 placeholders
     * in the order they appear in the text.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Only one argument block is accepted, matching the one query; any other count fails with
        // code 6 before a connection is opened.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        
        // The pool failure message left in strError becomes the exception text.
        if (!openConnections())
            throw new SQLException(strError);

        // ELEMENTOS walks CENBDE_V_ELEMENTOS from a start set down COD_FUNCIONAL_PADRE links, up
        // to a NUM_NIVEL limit, keeping one element type. INGES repeats that walk and collects
        // segments of incidents with a given operating mode that touch the window. INGES is
        // outer-joined on COD_NODO_ASOCIADO, so an element with no matching segment still yields
        // one row with empty incident columns. NIVEL0 to NIVEL2 take names of ancestors further
        // up, one level higher when the parent's type equals the first parameter. NIVEL0 is
        // blanked when a looked-up ancestor type equals the second.
        String sQuery = "SELECT DECODE(DECODE("+
                        "    (SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) "+
                        ", ? ,"+
                        "    (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))),"+
                        "    (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))), ? , '',"+
                        "    (SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = DECODE("+
                        "    (SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) "+
                        ", ? ,"+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))),"+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))))) AS NIVEL0,"+
                        "    DECODE("+
                        "    (SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) "+
                        ", ? ,"+
                        "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))),"+
                        "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE))) AS NIVEL1, "+
                        "  DECODE("+
                        "    (SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) "+
                        ", ? ,"+
                        "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL ="+
                        "    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)),"+
                        "    (SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)) AS NIVEL2, "+
                        "   ELEMENTOS.NOM_FUNCIONAL AS NIVEL3, "+
                        "   INGES.CAUSA AS NIVEL4, "+
                        "   INGES.ID_INGE_INCIDENCIA, "+
                        "   INGES.FEC_INI_TRAMO, "+
                        "   INGES.FEC_FIN_TRAMO, "+
                        "   INGES.ENERGY, "+
                        "   ( /*SE OBTIENE EL VALOR DE LA CARACTERISTICA TECNICA DE LA POTENCIA*/ "+
                        "   DECODE((SELECT B_MULTIPLE FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = ? ), 'N', "+
                        "   /*CARACTERISTICA MULTIPLES DESACTIVADAS*/ "+
                        "   (NVL((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "+
                        "   WHERE ID_TIPO_RESTO = ? "+
                        "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO),0)), "+
                        "   /*CARACTERISTICA MULTIPLES ACTIVADAS*/ "+
                        "   (NVL(("+
                        "    SELECT mult.valor_caracteristica"+
                        "    FROM CENBDE_VALOR_CARAC_TIPO tipo,"+
                        "    cenbde_valor_carac_tipo_mult mult,"+
                        "    cenbde_valor_carac_tipo_mult mult2,"+
                        "    cenbde_tipo_resto resto2,"+
                        "    cenbde_valor_carac_tipo tipo2"+
                        "    WHERE"+
                        "    tipo.id_secuencial_inventario = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"+
                        "    and tipo.id_tipo_resto = ?"+
                        "    and mult.id_valor_Carac_tipo = tipo.id_valor_carac_tipo"+
                        "    and tipo.id_tipo_resto = resto2.id_tipo_resto_asoc"+
                        "    and resto2.id_tipo_resto = tipo2.id_tipo_resto"+
                        "    and tipo2.id_secuencial_inventario = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"+
                        "    and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)"+
                        "    and mult2.valor_caracteristica = TO_CHAR(? )"+
                        "    and mult.orden = mult2.orden ), 0) "+
                        "   ) /* NVL */ "+
                        "   ) /* decode */) AS POT_MAX_NETA, "+
                        "   ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
                        "   INGES.ID_TRAMO, "+
                        "   INGES.POT_DISP, "+
                        "   nvl((select min(cambios.fec_hor_act) from cenope_inge_cambios_inc cambios where inges.id_inge_incidencia = cambios.id_inge_incidencia), "+
                        "  \t inges.fec_hor_solicitud_ts) as fec_creacion "+
                        "   FROM (SELECT ID_SECUENCIAL_ELEMENTOS, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,NUM_NIVEL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_INVENTARIO "+
                        "   FROM CENBDE_V_ELEMENTOS "+
                        "   WHERE COD_TIPO_ELEMENTO = ? "+
                        "   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ? AND ? = 1 "+
                        "   UNION "+
                        "   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) "+
                        "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+
                        "   AND NUM_NIVEL <= ? ) ELEMENTOS, "+
                        "   (SELECT"+
                        "    CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO, "+
                        "  CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION , 'LAN_i18N')AS CAUSA,"+
                        "    CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA,"+
                        "    CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS AS ID_TRAMO,"+
                        "    CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS AS FEC_INI_TRAMO,"+
                        "    CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO,"+
                        "    CENOPE_INGE_TRAMOS.POT_DISPONIBLE AS POT_DISP,"+
                        "    CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE AS ENERGY,"+
                        "    CENOPE_INGE_INCIDENCIAS.FEC_HOR_SOLICITUD_TS"+
                        "    FROM"+
                        "    CENOPE_INGE_INCIDENCIAS,"+
                        "    CENOPE_INGE_DETALLE,"+
                        "    CENOPE_COMUN_CAUSA,"+
                        "    CENOPE_INGE_TRAMOS,"+
                        "    CENOPE_INGE_FUNCION_GRUPO,"+
                        "    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,"+
                        "    NUM_NIVEL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_INVENTARIO"+
                        "    FROM CENBDE_V_ELEMENTOS"+
                        "    WHERE COD_TIPO_ELEMENTO = ?"+
                        "    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ? AND ? = 1"+
                        "    UNION"+
                        "    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )"+
                        "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"+
                        "    AND NUM_NIVEL <= ? ) ELEMENTOS"+
                        "    WHERE"+
                        "    CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA"+
                        "    AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS"+
                        "    AND CENOPE_INGE_INCIDENCIAS.ID_CAUSA = CENOPE_COMUN_CAUSA.ID_CAUSA"+
                        "    AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA"+
                        "    AND CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM = ?"+
                        "    AND CENOPE_INGE_DETALLE.ID_INGE_DETALLE = CENOPE_INGE_TRAMOS.ID_INGE_DETALLE"+
                        "    AND (/*SE BUSCAN TRAMOS CON PERIODO INCLUIDO DENTRO DEL MES SELECCIONADO */"+
                        "    (CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS >= ? AND CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS <= ? )"+
                        "    OR (CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS > ? AND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS <= ? )"+
                        "    OR (CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS <= ? AND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS >= ? )"+
                        "    )) INGES "+
                        "   WHERE INGES.COD_NODO_ASOCIADO (+)= ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "+
                        "  ORDER BY NIVEL0,NIVEL1,NIVEL2,NIVEL3,NIVEL4,ID_GRUPO,POT_DISP,FEC_CREACION--,ID_INGE_INCIDENCIA"; 
        
        // The language code ends up inside a quoted SQL literal, so quotes are doubled
        String strLanguageLiteral = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
        // Every LAN_i18N occurrence is replaced; here that is the one inside CENBDT_TRASLATE_TEXT,
        // so 'LAN_i18N' becomes for example 'EN'.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageLiteral);
        // A statement left from a previous execute is closed before being replaced, which also
        // closes its ResultSet.
        if (preparedStatement != null)
            preparedStatement.close();
        // Results are always read-only; nBrowseMode only picks forward-only or scrollable.
        preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    /**
     * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would be found at every index without advancing startIdx, so the loop
        // below would never end; the input is returned unchanged instead.
        if ( aOldPattern.equals("") )
            return aInput;

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        
        // Matches are taken left to right without overlap: replacing "aa" in "aaa" with "b" finds
        // index 0, resumes at 2 and gives "ba".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
        {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            // Searching resumes just past the match, so text inserted from aNewPattern is never
            // searched again.
            startIdx = idxOld + aOldPattern.length();
        }
        
        // Copies the tail after the last match, or the whole input when there was none.
        result.append( aInput.substring(startIdx) );
        
        return result.toString();
    }
    
    /**
     * Borrows a pooled connection unless one was injected or is already held; returns false with
     * strError set when the pool throws.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With an injected connection nothing is opened and the call succeeds.
        if (!bSetConnection)
        {
            try
            {
                // A connection already held is reused, so repeated execute calls without
                // closeStatements borrow only one.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_MENSUAL_INDISPONIBILIDADES");
            }
            catch (Exception excp)
            {
                // The pool's message is kept for prepare to raise; conndbcenope stays null.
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
        // An injected connection is never freed here; that stays with the caller.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_MENSUAL_INDISPONIBILIDADES", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections borrows a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds the placeholders from the block and runs the query. Indexes 0, 2 and 3 are bound as
     * strings. Indexes 1, 4, 5 and 6 are parsed as double and truncated, so "12.9" binds 12.
     * Indexes 7 and 8 go through DateConverse.stringLargerToDate to become the window start and
     * end.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // SQL errors become code -1 and a GcqsQuerySystemException keeps its own code. Anything
        // else becomes code -2, for example a non-numeric or null value failing the Double parse,
        // or a non-String value failing the cast.
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Exactly nine values are required; any other count is code 1 before anything is
            // bound.
            if(vQueryArgument.size() != 9)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            
            // Placeholders 1 to 5 feed the ancestor-name columns: index 0 is compared with the
            // parent's type, and index 3 blanks NIVEL0 when a looked-up ancestor type matches it.
            preparedStatement.setString(1, (String)vQueryArgument.get(0));
            preparedStatement.setString(2, (String)vQueryArgument.get(3));
            preparedStatement.setString(3, (String)vQueryArgument.get(0));
            preparedStatement.setString(4, (String)vQueryArgument.get(0));
            preparedStatement.setString(5, (String)vQueryArgument.get(0));
            // Placeholders 6 to 9 feed POT_MAX_NETA. Index 1 picks the characteristic type and its
            // B_MULTIPLE flag. 'N' reads one stored value; any other flag reads a multi-value row
            // whose order matches that of the value equal to index 6. Both branches default to 0.
            preparedStatement.setLong(6, new Double((String)vQueryArgument.get(1)).longValue());
            preparedStatement.setLong(7, new Double((String)vQueryArgument.get(1)).longValue());
            preparedStatement.setLong(8, new Double((String)vQueryArgument.get(1)).longValue());
            preparedStatement.setLong(9, new Double((String)vQueryArgument.get(6)).longValue());
            // Placeholders 10 to 15 drive the outer hierarchy walk. Rows keep the type at index 2,
            // and NUM_NIVEL is capped by index 5. The walk starts from every element of the
            // index-3 type when index 4 equals 1, and otherwise from the single element whose id
            // is index 4.
            preparedStatement.setString(10, (String)vQueryArgument.get(2));
            preparedStatement.setString(11, (String)vQueryArgument.get(3));
            // Index 4 = 1 makes "? = 1" true and "? <> 1" false, so the start set is all elements
            // of the index-3 type; index 4 = 500 starts from element 500 only, and truncation
            // makes "1.4" count as 1.
            preparedStatement.setLong(12, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(13, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(14, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(15, new Double((String)vQueryArgument.get(5)).longValue());
            // Placeholders 16 to 21 repeat the same walk inside the segment subquery and are bound
            // from the same indexes as 10 to 15, so both walks cover the same elements.
            preparedStatement.setString(16, (String)vQueryArgument.get(2));
            preparedStatement.setString(17, (String)vQueryArgument.get(3));
            preparedStatement.setLong(18, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(19, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(20, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(21, new Double((String)vQueryArgument.get(5)).longValue());
            // Placeholder 22 filters segments by COD_MODO_FUNCIONAM, reusing index 6 as a number.
            preparedStatement.setLong(22, new Double((String)vQueryArgument.get(6)).longValue());
            // Placeholders 23 to 28 set the window, with index 7 as start S and index 8 as end E.
            // A segment qualifies if it starts in [S, E], ends in (S, E], or starts at or before S
            // and ends at or after E. With S=100 and E=200, segment 80..150 matches by its end and
            // 80..250 by spanning. Segment 40..100 does not match, since its end must be after S.
            preparedStatement.setTimestamp(23,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(7)).getTime()));
            preparedStatement.setTimestamp(24,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(8)).getTime()));
            preparedStatement.setTimestamp(25,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(7)).getTime()));
            preparedStatement.setTimestamp(26,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(8)).getTime()));
            preparedStatement.setTimestamp(27,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(7)).getTime()));
            preparedStatement.setTimestamp(28,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(8)).getTime()));

            // Layout read by getResultSet: index 0 holds the query name, index 1 the open
            // ResultSet.
            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_REPORT_MENSUAL_INDISPONIBILIDADES");
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after executeQuery has succeeded.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
        catch (GcqsQuerySystemException ex)
        { throw ex; }
        catch (Exception ex)
        { throw new GcqsQuerySystemException(-2, ex.toString()); }
    }
}
