/*
 * Runs four fixed read-only SQL queries for one ID_RELA_APUNTES value and hands back the open
 * result sets by query name: its detail row, its typed own-data values, its comments and its
 * linked incidents. Callers pass init a vector of four argument vectors, optionally call
 * setConnection, then call execute. execute closes earlier statements; prepare opens a connection
 * and compiles the four statements with the user's language code spliced into the SQL text;
 * executeQuerys binds the arguments and stores [name, ResultSet] pairs in vResultSet. getResultSet
 * and getResults read that stored vector. A pooled connection is released by closeStatements,
 * while one supplied through setConnection is never freed here.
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

// Class that executes GCQS method 'CENOPE_MET_RELA_IMPR_DET_ANOMALIA'
public class CENOPE_MET_RELA_IMPR_DET_ANOMALIA implements IExecutorMethod
{
    // Query system information
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold four inner Vectors, one per query index, each holding numeric Strings;
     * prepare and executeQuerys check the counts.
     */
    private Vector vArguments = null;
    /**
     * Set only after all four queries succeed; each element is a two-element Vector of query name
     * and ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller owns
     * that connection.
     */
    private boolean bSetConnection = false;
    /**
     * Uppercased copy of the init language, spliced into the SQL of queries 1 and 3 in place of
     * LAN_i18N.
     */
    private String strLanguageUser = null;

    // Variables
    private PreparedStatement ps0 = null;
    /**
     * Like ps0, ps1 to ps3 hold the compiled statements for query indexes 1 to 3; under JDBC,
     * closing a statement also closes the ResultSet it produced, so results stay readable only
     * until the next closeStatements.
     */
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;

    // Connection Pool
    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    // Data Bases connections
    private java.sql.Connection conndbcenope = null;
    
    //Constructor
    public CENOPE_MET_RELA_IMPR_DET_ANOMALIA()
    {
    }

    /**
     * A null strLanguage throws NullPointerException at the uppercase call. The user id, name,
     * profile and country are not kept. The argument vector is stored as given and is only checked
     * in prepare and executeQuerys.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser=strLanguage.toUpperCase();

        vArguments = vArgumentValues;
    }

    /**
     * A null conn is ignored. On the first non-null call bSetConnection is still false, so
     * closeConnections returns any pooled connection before the external one takes its place. On
     * later calls closeConnections does nothing, so the earlier external reference is simply
     * overwritten. Its boolean result is discarded, so a failed pool release is not reported.
     */
    public void setConnection(java.sql.Connection conn)
    {
        if (conn!=null){
            closeConnections(); // If there's a connection open close it
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // One entry per query index 0 to 3, all zero.
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Each stored entry is [query name, ResultSet], so get(1) picks the ResultSet. Names are
     * compared exactly and case-sensitively. An unknown name throws NameNotFoundException with
     * code 13. Before a successful execute vResultSet is null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_DET_APUNTE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_OBT_ININ"))
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to forward-only cursors.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Besides closing old statements and their result sets, this releases a pooled
            // connection, which prepare then fetches again.
            closeStatements(); // In case the query was already executed

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Argument-count errors (codes 1 and 6) and other query errors pass through unchanged.
            throw ex;
        }
        catch(SQLException ex)
        {
            // SQL failures from closing or preparing become code -1 carrying the exception text.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements(); // In case the query was already executed

            // Replaces the method name and argument blocks stored by init before preparing.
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
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try, so one failure does not stop the others, and each
     * reference is set to null either way so prepare always builds fresh statements. Each failure
     * adds a line "Msg=..., Error code=..., State=..." to strError.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {if (ps0 != null) ps0.close();} catch(SQLException sqlex){strError = strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError = true;} ps0 = null;
        try {if (ps1 != null) ps1.close();} catch(SQLException sqlex){strError = strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError = true;} ps1 = null;
        try {if (ps2 != null) ps2.close();} catch(SQLException sqlex){strError = strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError = true;} ps2 = null;
        try {if (ps3 != null) ps3.close();} catch(SQLException sqlex){strError = strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError = true;} ps3 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages were saved first and are put
        // back in front of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // For example, if ps1 fails to close and the pool release also fails, the caller gets one
        // SQLException whose text has two lines.
        if (bError || !bConnOk)
            throw new SQLException(strError);        
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block per query, so exactly four are required; any other count raises code
        // 6 before any connection is opened.
        if (vArguments.size() != 4)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // openConnections returns false only when the pool fetch threw; strError then holds that
        // message.
        if (!openConnections())
            throw new SQLException(strError);

        // Language code as it goes inside the quoted SQL literals
        String strLanguageLiteral = replaceLanguage(strLanguageUser, "'", "''");

        //Query[0] 'CENOPE_QRY_RELA_IMPR_DET_APUNTE'
        String sQueryToken0 =
           "SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE ,   " +
           "TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_INI ,   " +
           "TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_FIN ,   " +
           "A.COD_EQUIPO_AFECTADO ,    " +
           "( SELECT NOM_FUNCIONAL    " +
           "FROM CENBDE_V_ELEMENTOS    " +
           "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO )    " +
           ") AS DES_EQUIPO_AFECTADO ,   " +
           "A.COD_INSTALACION ,    " +
           "( SELECT NOM_FUNCIONAL    " +
           "FROM CENBDE_V_ELEMENTOS    " +
           "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION )    " +
           ") AS DES_INSTALACION ,   " +
           "A.COD_TIPO_APUNTE , A.COD_USUARIO , B.DESCRIPCION AS DES_USUARIO ,   " +
           "A.DES_APUNTE , A.DES_DESCRIPCION , A.ID_RELA_ESTADOS ,   " +
           "A.ID_RELA_EV_ACT ,    " +
           "( SELECT B.DES_NOMBRE_EV_ACT   " +
           "FROM CENOPE_RELA_EV_ACT B   " +
           "WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT ,   " +
           "DECODE ( A.ID_RELA_EV_ACT , NULL , 0 , 1 ) AS IND_EV_ACT ,   " +
           "A.IND_INCIDENCIA ,   " +
           "A.IND_RELEVANTE , A.IND_CORREGIDO ,   " +
           "A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR , A.OPTIMIST_LOCK   " +
           "FROM CENOPE_RELA_APUNTES A , CENBDT_V_USUARIOS B   " +
           "WHERE A.ID_RELA_APUNTES = ?   " +
           "AND A.COD_USUARIO = B.CODIGO ( + )"; 
        
        // Query 0 contains no LAN_i18N placeholder, so this call leaves its text unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageLiteral);        
        // nBrowseMode becomes the JDBC result set type; concurrency is fixed to read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);        
        // JDBC treats a max row count of 0 as no limit.
        ps0.setMaxRows(0); // Unlimit size

        //Query[1] 'CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE'
        String sQueryToken1 =
           "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES ,   " +
           "CENBDT_TRASLATE_TEXT (F.DESCRIPCION, 'LAN_i18N') AS DES_VALOR ,   " +
           "A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD   " +
           "FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B ,    " +
           "CENBDT_UNIDAD_IDIOMA E , CENBDT_V_VALORES_ENUMERADOS F   " +
           "WHERE B.ID_RELA_APUNTES = ?   " +
           "AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS   " +
           "AND A.COD_TIPO_CAMPO = 'ENU'   " +
           "AND A.COD_TIPO_ENUM = F.TIPO   " +
           "AND B.DES_VALOR = F.CODIGO   " +
           "AND A.COD_UNIDAD = E.COD_UNIDAD ( + )   " +
           "AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N')      " +
           "UNION      " +
           "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES ,   " +
           "DECODE ( B.DES_VALOR , 1 , 'Si' , 'No' ) AS DES_VALOR ,   " +
           "A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD   " +
           "FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B ,   " +
           "CENBDT_UNIDAD_IDIOMA E   " +
           "WHERE B.ID_RELA_APUNTES = ?   " +
           "AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS   " +
           "AND A.COD_TIPO_CAMPO = 'BOO'   " +
           "AND A.COD_UNIDAD = E.COD_UNIDAD ( + )   " +
           "AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N')      " +
           "UNION      " +
           "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES ,   " +
           "TO_CHAR ( TO_DATE ( B.DES_VALOR , 'YYYYMMDD HH24MISS' ) , 'DD/MM/YYYY HH24:MI' ) ,   " +
           "A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD   " +
           "FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B ,   " +
           "CENBDT_UNIDAD_IDIOMA E   " +
           "WHERE B.ID_RELA_APUNTES = ?   " +
           "AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS   " +
           "AND A.COD_TIPO_CAMPO = 'DAT'   " +
           "AND A.COD_UNIDAD = E.COD_UNIDAD ( + )   " +
           "AND B.DES_VALOR IS NOT NULL   " +
           "AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N')      " +
           "UNION      " +
           "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES ,   " +
           "B.DES_VALOR ,   " +
           "A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD   " +
           "FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B ,   " +
           "CENBDT_UNIDAD_IDIOMA E   " +
           "WHERE B.ID_RELA_APUNTES = ?   " +
           "AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS   " +
           "AND A.COD_TIPO_CAMPO IN ( 'NUD' , 'NUM' , 'STR' )   " +
           "AND A.COD_UNIDAD = E.COD_UNIDAD ( + )   " +
           "AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N')   " +
           "ORDER BY 4";
        // Replaces every quoted LAN_i18N in the four UNION branches. For example, init turns a
        // language of "es" into "ES", so each literal becomes 'ES'. ORDER BY 4 sorts the merged
        // rows by NUM_ORDEN, the fourth column.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageLiteral);        
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);        
        ps1.setMaxRows(0); // Unlimit size

        //Query[2] 'CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS'
        String sQueryToken2 =
           "SELECT   " +
           "TO_CHAR (CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_COMENTARIO, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_COMENTARIO ,   " +
           "A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO ,   " +
           "A.DES_COMENTARIO , A.OPTIMIST_LOCK   " +
           "FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B   " +
           "WHERE ID_RELA_APUNTES = ?   " +
           "AND A.COD_USUARIO_COMENTARIO = B.CODIGO   " +
           "ORDER BY 1 DESC";
        // Query 2 has no placeholder either; its two ? markers are bound in executeQuerys.
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageLiteral);        
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);        
        ps2.setMaxRows(0); // Unlimit size

        //Query[3] 'CENOPE_QRY_RELA_IMPR_OBT_ININ'
        String sQueryToken3 =
           "SELECT A.ID_INCIDENCIA , A.COD_ININ_INCIDENCIAS_USU ,   " +
           "TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_INI_TS, ? ) , 'DD/MM/YYYY HH24.MI ' ) AS FEC_HOR_INI ,   " +
           "TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_FIN_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_FIN ,    " +
           "A.COD_ACT_FISICO , H.NOM_FUNCIONAL ,   " +
           "A.ID_ININ_ESTADO , A.COD_TIPO ,   " +
           "A.COD_FALLO , A.COD_ORIGEN ,   " +
           "(CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO, 'LAN_i18N')) AS DES_CORT_TIPOS ,   " +
           "D.DES_ESTADO ,   " +
           "(CENBDT_TRASLATE_VIEWID('O1E', 'DES',A.COD_FALLO , 'LAN_i18N')) AS DES_CORT_FALLOS ,   " +
           "(CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES ,   " +
           "NVL ( COUNT ( G.ID_INCIDENCIA_INT ) , 0 ) AS IND_ININ_REL_INGE   " +
           "FROM CENOPE_ININ_INCIDENCIAS A , CENOPE_ININ_REL_RELA B ,   " +
           "CENOPE_ININ_ESTADOS D ,   " +
           "CENOPE_ININ_REL_INGE G , CENBDE_V_ELEMENTOS H   " +
           "WHERE B.ID_RELA_APUNTES = ?   " +
           "AND B.ID_INCIDENCIA = A.ID_INCIDENCIA   " +
           "AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO ( + )   " +
           "AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT ( + )   " +
           "AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS   " +
           "GROUP BY A.ID_INCIDENCIA , A.COD_ININ_INCIDENCIAS_USU , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS ,    " +
           "A.COD_ACT_FISICO , H.NOM_FUNCIONAL , A.ID_ININ_ESTADO , A.COD_TIPO ,   " +
           "A.COD_FALLO , A.COD_ORIGEN , D.DES_ESTADO";
        // Fills the language argument of the three CENBDT_TRASLATE_VIEWID calls. Because G is
        // outer-joined and grouped, IND_ININ_REL_INGE counts the matching G rows per incident and
        // is 0 when there are none.
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageLiteral);        
        ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);        
        ps3.setMaxRows(0); // Unlimit size

    }

    /**
     * Scans left to right, copies the text between matches and appends the replacement for each
     * match. Scanning resumes after the matched text, so a replacement that contains the pattern
     * is not scanned again. For example, ("a'b", "'", "''") gives "a''b" and ends. prepare uses
     * this both to escape quotes and to fill placeholders.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern must return early: indexOf("") matches at startIdx every time, so startIdx
	// would never advance and the loop would not end.
	if (aOldPattern.equals("")) {
	  return aInput;
	}
	StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	  result.append(aInput.substring(startIdx, idxOld));
	  result.append(aNewPattern);
	  startIdx = idxOld + aOldPattern.length();
	}
	// Appends the tail after the last match, or the whole input when nothing matched.
	result.append(aInput.substring(startIdx));
	return result.toString();
    }    
    
    private boolean openConnections()
    {
        // Reports failure through the return value and strError rather than throwing, so prepare
        // decides how to raise it.
        boolean bOk = true;
        strError = new String();

        // Fetches from the pool only when the caller has not supplied a connection and none is
        // already held.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_IMPR_DET_ANOMALIA");
            }
            catch(Exception excp)
            {
                strError = strError+"Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * A caller-supplied connection is neither freed nor cleared here.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_IMPR_DET_ANOMALIA", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError+"Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeConnection threw, so the next openConnections fetches a new
            // pooled connection instead of reusing a possibly broken one.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Requires prepare to have run, since it binds ps0 to ps3 directly.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // GCQS variables
        Vector vQueryArgument = null;
        Vector vResultSetQuery = null;

        try
        {
            // Results are built in a local vector so that vResultSet changes only after all four
            // queries succeed; a failure part-way leaves the previous value in place.
            Vector vResultSetAux = new Vector(4);

                //Execute Query[0] 'CENOPE_QRY_RELA_IMPR_DET_APUNTE'

                vQueryArgument = (Vector)vArguments.get(0);
                // Block 0 is read as [id, value]: element 1 binds both CENBDT_F_SRV_TO_USR_DATE
                // parameters and element 0 binds the WHERE id.
                if (vQueryArgument.size() != 2)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

                // Each String is parsed as a double and then truncated to a long: "15.8" binds 15
                // and "2E3" binds 2000. Non-numeric text throws NumberFormatException and a
                // non-String element throws ClassCastException; both end as code -2 below.
                ps0.setLong(1, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps0.setLong(2, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps0.setLong(3, (new java.lang.Double((String)vQueryArgument.get(0))).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_IMPR_DET_APUNTE");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);//ResultSet 0

                //Execute Query[1] 'CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE'

                vQueryArgument = (Vector)vArguments.get(1);
                // Block 1 needs four values, one for the ID_RELA_APUNTES marker in each UNION
                // branch, bound in order.
                if (vQueryArgument.size() != 4)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

                ps1.setLong(1, (new java.lang.Double((String)vQueryArgument.get(0))).longValue());
                ps1.setLong(2, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps1.setLong(3, (new java.lang.Double((String)vQueryArgument.get(2))).longValue());
                ps1.setLong(4, (new java.lang.Double((String)vQueryArgument.get(3))).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE");
                vResultSetQuery.add(1, ps1.executeQuery());
                vResultSetAux.add(1, vResultSetQuery);//ResultSet 1

                //Execute Query[2] 'CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS'

                vQueryArgument = (Vector)vArguments.get(2);
                // Block 2 uses the same [id, value] layout: element 1 feeds the date function and
                // element 0 feeds the WHERE id.
                if (vQueryArgument.size() != 2)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

                ps2.setLong(1, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps2.setLong(2, (new java.lang.Double((String)vQueryArgument.get(0))).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS");
                vResultSetQuery.add(1, ps2.executeQuery());
                vResultSetAux.add(2, vResultSetQuery);//ResultSet 2

                //Execute Query[3] 'CENOPE_QRY_RELA_IMPR_OBT_ININ'

                vQueryArgument = (Vector)vArguments.get(3);
                // Same layout and binding pattern as block 0.
                if (vQueryArgument.size() != 2)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

                ps3.setLong(1, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps3.setLong(2, (new java.lang.Double((String)vQueryArgument.get(1))).longValue());
                ps3.setLong(3, (new java.lang.Double((String)vQueryArgument.get(0))).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_IMPR_OBT_ININ");
                vResultSetQuery.add(1, ps3.executeQuery());
                vResultSetAux.add(3, vResultSetQuery);//ResultSet 3


            vResultSet = vResultSetAux;

            return true; // successfull
        }
        catch(SQLException sqlex)
        {
            // Result sets opened by earlier queries in this call stay open until the next
            // closeStatements closes their statements.
            throw new GcqsQuerySystemException(-1, sqlex.toString()); // SQL error executing the query
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            // Any other failure, including bad numeric text or wrong element types in the argument
            // blocks, becomes code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
