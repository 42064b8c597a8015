/*
 * Runs one read-only query that returns the general detail of a single incident, with translated
 * labels and a computed unavailable-energy total, for a framework that drives it through the
 * IExecutorMethod calls. The caller calls init with the language and an argument vector, may hand
 * over its own Connection through setConnection, then calls execute. execute closes the previous
 * statement and pooled connection, prepares the SQL, binds the one incident id three times and
 * stores the open ResultSet under its query name. getResultSet or getResults then read that stored
 * result, which stays usable only until the next execute or closeStatements call.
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

/**
 * QUERY SYSTEM
 */
public class CENOPE_MET_ININ_INFO_GENERAL_DETALLE implements IExecutorMethod
{
    /**
     * Holds messages from the last open or close attempt. openConnections and closeConnections
     * each reset it before appending, so it carries only the most recent failure text.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller-supplied connection is in use. From then on openConnections and
     * closeConnections leave the connection alone, so it is never taken from or returned to the
     * pool.
     */
    private boolean bSetConnection = false;
	/**
	 * Replaces every LAN_i18N marker in the SQL; only init sets it, so init must run before
	 * execute.
	 */
	private String strLanguageUser = null;

	// Statements
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    // Connections
    private Connection conndbcenope = null;

    /**
     * Only the method name, language and arguments are kept; the user, profile and country values
     * are not used. A null language throws NullPointerException at toUpperCase.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Save data for future use
        strMethodName = strMethod;
        // Quotes are doubled because the language is inlined into SQL literals
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Save arguments
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection is freed first, because
     * bSetConnection is still false on the first call. The caller's connection is then used for
     * all later runs, and this instance never goes back to the pool.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports one limit of 0 for the single query, matching setMaxRows(0) in prepare, which JDBC
     * treats as no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only this exact query name is known; any other name gets error 13. execute must have
     * succeeded first, because vResultSet is null until then.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_ININ_INFO_GENERAL_DETALLE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reruns with the arguments from init or from the last call. SQL failures from closing,
     * opening or preparing become error -1, and framework exceptions pass through unchanged.
     */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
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
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The old statement is closed before the method name and arguments are swapped. The new
     * arguments stay in place for later argument-less runs even if this run fails.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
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
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        // Starts a fresh message so an earlier failure is not reported again.
        strError = new String();
        boolean bError = false;
        try {
          if (ps0 != null) ps0.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                        + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
            }
        // Break the link to avoid errors calling closed statements
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement message saved above is put back in
        // front of any connection message.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // There is one query, so exactly one argument block is required.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // The pool message collected in strError becomes an SQLException, which execute turns into
        // error -1.
        if (!openConnections())
            throw new SQLException(strError);
        // The three ? placeholders appear in this order: incident id in the generic relation,
        // incident id in the node lookup, then the incident itself. The energy subquery converts
        // an interval in days to hours (×24) and multiplies by the lost power. With 'REE' set to
        // 0, one minute (1/1440 day) is added first. Example: 0.5 day, nominal 100, available 40
        // gives 720 when the parameter is 1 and 721 when it is 0. Any other parameter value yields
        // NULL, which SUM skips. Only the latest sent version of each COD_INDISP counts, and rows
        // in state 'AI' never count. The (+) marks keep incidents that have no matching type,
        // failure or origin row.
        String sQueryToken0 = "SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,    A.FEC_HOR_FIN_TS AS \"F_FIN\" ,    A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,    A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,    DES_SITUACION_PREVIA AS \"S_PREVIA\" ,    DES_PREL AS \"S_PRELIMINAR\" ,    DES_FINAL AS \"S_FINAL\" ,    DES_CAUSA_APARENTE AS \"C_APARENTE\" ,    DES_CAUSA_RAIZ AS \"C_RAIZ\" ,    DES_CAUSA_FINAL AS \"C_FINAL\" ,    DES_EFECTOS_PREL AS \"E_PRELIMINAR\" ,    DES_EFECTOS_FINAL AS \"E_FINAL\" ,    C.DES_CORT_TIPOS AS \"TIPO\" ,    B.DES_CORT_FALLOS AS \"FALLO\" ,    D.DES AS \"ORIGEN\" ,    ( SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS " +
"  \t \t\t\t\tWHERE COD_PARAMETRO = 'REE' ) , 1 ,   " +
"\t \t\t\t\tTRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ,  " +
" \t\t\t\t\t0 , TRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS + ( 1/ ( 24*60 ) ) ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ) )    " +
"FROM CENOPE_INGE_INCIDENCIAS A , CENOPE_INGE_DETALLE B , CENOPE_INGE_TRAMOS C , CENOPE_INGE_INDISP D  " +
"  WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE   " +
" \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )  " +
"  AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C   " +
"\t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN  " +
" \t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )   " +
" AND D.COD_INGE_ESTADO_IND <> 'AI'    " +
"AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS )   " +
"\t\t\t\t\t\t\t FROM CENOPE_INGE_INDISP F   " +
"\t\t\t\t\t\t\t WHERE F.COD_INDISP = D.COD_INDISP )   \t" +
"AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA " +
"   AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA  " +
"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   " +
" AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS ) AS ENERGIA_INDISPONIBLE ,    A.COD_TIPO AS COD_TIPO ,    A.COD_FALLO AS COD_FALLO ,    A.COD_ORIGEN AS COD_ORIGEN ,  " +
"  TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,    NVL ( A.IND_INGE , 0 ) AS IND_INGE ,    A.COD_MODO_FUNCIONAM ,  " +
"  ( SELECT FUNCT.DESCRIPCION FROM CENBDT_V_OPE_TIPO_FUNCION FUNCT WHERE FUNCT.CODIGO = A.COD_MODO_FUNCIONAM ) AS DES_FUNCION ,    A.COD_PRIORIDAD ,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD, 'LAN_i18N') AS DES_PRIORIDAD,    A.IND_PTR,    A.INTE,    A.COD_ININ_INCIDENCIAS_USU,   A.ESTADO,   CENBDT_TRASLATE_VIEWID('OC4', 'DES', A.ESTADO, 'LAN_i18N') AS DES_CF_ESTADO,   A.PROVOCA,   CENBDT_TRASLATE_VIEWID('OC5', 'DES', A.PROVOCA, 'LAN_i18N') AS DES_CF_PROVOCA,   A.SISTEMA,   CENBDT_TRASLATE_VIEWID('OC6', 'DES', A.SISTEMA, 'LAN_i18N') AS DES_CF_SISTEMA,   A.SUBSISTEMA,   CENBDT_TRASLATE_VIEWID('OC7', 'DES', A.SUBSISTEMA, 'LAN_i18N') AS DES_CF_SUBSISTEMA,   A.COMUNICANTE,   A.DES_ANTECEDENTES " +
"  FROM CENOPE_ININ_INCIDENCIAS A ,   \t CENBDT_V_ININ_FALLOS B ,  " +
" \t CENBDT_V_ININ_TIPOS C ,   \t CENBDT_TABLA D  " +
" WHERE ID_INCIDENCIA = ?    " +
"AND D.IDTAB ( + ) = 'O1G' AND NVL ( D.COD_IDIOMA ( + ) , 'LAN_i18N' ) = 'LAN_i18N'    " +
"AND A.COD_TIPO = C.COD_TIPOS ( + ) " +
"   AND A.COD_FALLO = B.COD_FALLOS ( + )  " +
"  AND A.COD_ORIGEN = D.COD ( + )";
        // Every occurrence is replaced, including the NVL language filter. With ES,
        // NVL(D.COD_IDIOMA(+),'ES') = 'ES' keeps origin rows in that language. Because NVL turns a
        // missing outer-joined row into 'ES', incidents without an origin are kept too.
        sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
	/**
	 * Builds the result left to right, copying the text between matches and adding the replacement
	 * for each match. The scan resumes after each match, so inserted text is never rescanned.
	 * Example: replacing LAN_i18N with ES in a string holding it twice turns both into ES.
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at the same index forever, so the input is returned as is.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

    /**
     * Takes a pool connection only when none is held and the caller supplied none. A pool failure
     * is recorded in strError and reported by returning false.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try
            {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_INFO_GENERAL_DETALLE");
                }
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns a pooled connection and forgets it; a caller-supplied connection is neither released
     * nor cleared.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_INFO_GENERAL_DETALLE", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when the release failed, so the next open asks the pool for a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds and runs the query, then publishes the result as a vector holding one [query name,
     * ResultSet] pair. vResultSet is replaced only after executeQuery succeeds.
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The single block must carry exactly one value, the incident id; otherwise error 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // The id arrives as text, is parsed as a double, then truncated toward zero, so "42"
            // and "42.9" both bind 42. Non-numeric text, a null or a non-String value ends as
            // error -2 through the last catch.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_INFO_GENERAL_DETALLE");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
