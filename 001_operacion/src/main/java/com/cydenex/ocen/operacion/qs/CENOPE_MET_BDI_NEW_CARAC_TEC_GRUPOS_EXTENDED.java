/*
 * Runs one fixed Oracle query that returns, for each 'GRU' element of a company whose id is
 * related to a module id stored under either of two global constants, rows of element id, key
 * code, value and description for three characteristic key codes. A caller supplies arguments
 * through init or execute. execute then closes any earlier statement, prepare obtains a connection
 * and builds the statement with the user's language spliced in, and executeQuerys binds the
 * parameters and stores the open ResultSet under the query name. getResultSet and getResults hand
 * that ResultSet back, and it stays usable only until the next execute or closeStatements closes
 * the statement. A connection passed to setConnection is kept for every later call; otherwise one
 * is taken from the shared pool on each run and returned in closeStatements.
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

public class CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED implements IExecutorMethod
{
    /**
     * Error text of the last open, close or statement-close step; openConnections and
     * closeConnections each reset it before appending, and prepare and closeStatements throw it as
     * an SQLException message.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set to true once setConnection injects a connection and never cleared; from then on
     * openConnections and closeConnections leave the connection alone, so whoever supplied it must
     * close it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
	/**
	 * The single prepared statement; closing it also closes the ResultSet kept in vResultSet.
	 */
	private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection  conndbcenope = null;
	public CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED()
	{
    }
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language code is spliced into the SQL inside a quoted literal, so it is upper-cased
        // and each single quote doubled, e.g. es becomes ES and a'b becomes A''B; strLanguage must
        // not be null.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Expected shape is a Vector holding exactly one Vector of two numeric Strings; this is
        // checked only when execute runs.
        vArguments = vArgumentValues;
    }
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Returns any pooled connection taken earlier before the given one replaces it; a null
            // argument changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single entry of 0, the same value prepare passes to setMaxRows, where JDBC treats 0 as
        // no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return (vMaxNumberOfRecords);
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this query name is known, and its ResultSet is read from vResultSet, so a
        // successful execute must come first.
        if (strQueryName.equals("CENOPE_QRY_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED"))
        {
            return ((ResultSet) ((Vector)vResultSet.get(0)).get(1));
        }
        else throw new NameNotFoundException(13L, strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement, its results and any pooled
            // connection, so each run starts on a newly fetched pooled connection; a failure while
            // closing aborts the run with code -1.
            closeStatements();
            prepare(nBrowseMode);
            return (executeQuerys());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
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
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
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
        return(vResultSet);
    }
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || ! bConnOk )
        {
            throw new SQLException(strError);
        }
    }
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block per query; with the single query here, anything other than one block
        // is refused before a connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if ( ! openConnections() ) throw new SQLException(strError);
        // Three UNION ALL branches return key codes 110, 109 and 112 for the same set of elements.
        // The result column names come from the first branch, so the third branch's offer-unit
        // description also arrives as DESCRIPCION. In branch 110, SUBSTR(1/10,1,1) yields the
        // session's decimal separator, which replaces '.' so that TO_NUMBER can parse the stored
        // text. The number is then truncated to two decimals, e.g. 12.345 becomes 12.34.
        String sQueryToken0 =
            "SELECT   E.ID_SECUENCIAL_ELEMENTOS ,   R.COD_CLAVE ,   TO_CHAR ( TRUNC ( TO_NUMBER( REPLACE (   \t\t\t DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,(   \t\t\t\t NVL((   \t\t\t\t SELECT mult.valor_caracteristica \t\t   \t\t\t\t\tFROM cenbde_valor_carac_tipo_mult mult,   \t\t\t\t \t\t cenbde_valor_carac_tipo_mult mult2,   \t\t\t\t\t\t cenbde_tipo_resto resto2,   \t\t\t\t\t\t cenbde_valor_carac_tipo tipo2   \t\t\t\t\tWHERE \t\t   \t\t\t\t\t\t mult.id_valor_Carac_tipo = V.id_valor_carac_tipo   \t\t\t\t\t\t AND V.id_tipo_resto = resto2.id_tipo_resto_asoc   \t\t\t\t\t\t AND resto2.id_tipo_resto = tipo2.id_tipo_resto   \t\t\t\t\t\t AND tipo2.id_secuencial_inventario = E.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)   \t\t\t\t\t\t and mult2.valor_caracteristica = TO_CHAR(? )   \t\t\t\t\t\t and mult.orden = mult2.orden ), 0)   \t\t\t\t\t) /* NVL */   \t\t\t\t ) /* decode */\t\t\t\t   \t\t , '.' , SUBSTR ( 1/10 , 1 , 1 ) ) ) , 2 ) , 'FM99990D00' ) AS VALOR_CARACTERISTICA\t\t    ,TO_CHAR ( TRUNC ( TO_NUMBER( REPLACE (   \t\t\t DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,(   \t\t\t\t NVL((   \t\t\t\t SELECT mult.valor_caracteristica \t\t   \t\t\t\t\tFROM cenbde_valor_carac_tipo_mult mult,   \t\t\t\t \t\t cenbde_valor_carac_tipo_mult mult2,   \t\t\t\t\t\t cenbde_tipo_resto resto2,   \t\t\t\t\t\t cenbde_valor_carac_tipo tipo2   \t\t\t\t\tWHERE \t\t   \t\t\t\t\t\t mult.id_valor_Carac_tipo = V.id_valor_carac_tipo   \t\t\t\t\t\t AND V.id_tipo_resto = resto2.id_tipo_resto_asoc   \t\t\t\t\t\t AND resto2.id_tipo_resto = tipo2.id_tipo_resto   \t\t\t\t\t\t AND tipo2.id_secuencial_inventario = E.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)   \t\t\t\t\t\t and mult2.valor_caracteristica = TO_CHAR(? )   \t\t\t\t\t\t and mult.orden = mult2.orden ), 0)   \t\t\t\t\t) /* NVL */   \t\t\t\t ) /* decode */\t\t\t\t   \t\t , '.' , SUBSTR ( 1/10 , 1 , 1 ) ) ) , 2 ) , 'FM99990D00' ) AS DESCRIPCION   FROM   CENBDE_ELEMENTOS E ,   CENBDE_VALOR_CARAC_TIPO V ,   CENBDT_REF_COD_PARAM R ,   CENBDE_TIPO_RESTO T   WHERE E.ID_SECUENCIAL_EMPRESA = ?   AND E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT id_bdi_inst FROM cenope_bdi_rel_mod_inst    WHERE cenope_bdi_rel_mod_inst.id_comun_modulos IN (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_COMUN_MODULOS_DEGE' OR global_cte = 'OPE_ID_COMUN_MODULOS_INGE'))   AND R.COD_CLAVE = 110   AND E.COD_TIPO_ELEMENTO = 'GRU'   AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   AND T.ID_TIPO_RESTO = R.CODIGO \t   UNION ALL   SELECT   E.ID_SECUENCIAL_ELEMENTOS ,   R.COD_CLAVE ,   V.VALOR_CARACTERISTICA ,    (CENBDT_TRASLATE_VIEWID('I04', 'DES', V.VALOR_CARACTERISTICA, 'LAN_i18N')) AS DESCRIPCION   FROM   CENBDE_ELEMENTOS E ,   CENBDE_VALOR_CARAC_TIPO V ,   CENBDT_REF_COD_PARAM R ,   CENBDE_TIPO_RESTO T   WHERE E.ID_SECUENCIAL_EMPRESA = ?   AND E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT id_bdi_inst FROM cenope_bdi_rel_mod_inst    WHERE cenope_bdi_rel_mod_inst.id_comun_modulos IN (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_COMUN_MODULOS_DEGE' OR global_cte = 'OPE_ID_COMUN_MODULOS_INGE'))   AND E.COD_TIPO_ELEMENTO = 'GRU'   AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   AND R.COD_CLAVE = 109   AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   AND T.ID_TIPO_RESTO = R.CODIGO   UNION ALL   SELECT   E.ID_SECUENCIAL_ELEMENTOS ,   R.COD_CLAVE ,   V.VALOR_CARACTERISTICA ,   (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = V.VALOR_CARACTERISTICA ) AS DES_COR_UOFERTA   FROM   CENBDE_ELEMENTOS E ,   CENBDE_VALOR_CARAC_TIPO V ,   CENBDT_REF_COD_PARAM R ,   CENBDE_TIPO_RESTO T   WHERE E.ID_SECUENCIAL_EMPRESA = ?   AND E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT id_bdi_inst FROM cenope_bdi_rel_mod_inst    WHERE cenope_bdi_rel_mod_inst.id_comun_modulos IN (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_COMUN_MODULOS_DEGE' OR global_cte = 'OPE_ID_COMUN_MODULOS_INGE'))   AND E.COD_TIPO_ELEMENTO = 'GRU'   AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   AND R.COD_CLAVE = 112   AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   AND T.ID_TIPO_RESTO = R.CODIGO";

            // Replaces the LAN_i18N marker, the last argument of the translation call in branch
            // 109, with the escaped user language.
            String sQueryToken0_AUX = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
            ps0 = conndbcenope.prepareStatement( sQueryToken0_AUX, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 lifts any row limit, so every matching row is returned.
        ps0.setMaxRows(0);
    }
    /**
     * Copies the input up to each non-overlapping match, appends the replacement and continues
     * after the match, e.g. replacing ab by X in abcab gives XcX. An empty pattern returns the
     * input unchanged, which also keeps indexOf from matching forever at the same index.
     */
    public static String replaceLanguage( String aInput,  String aOldPattern,  String aNewPattern) {
      if ( aOldPattern.equals("") ) {
        return aInput;
      }
      final StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // An injected connection is used as is; otherwise a pool connection is fetched only if
        // none is held, so repeated calls do not take a second one.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED");
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED", conndbcenope);
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Clearing the field even after a failed free makes the next openConnections fetch a
            // new connection rather than reuse this one.
            conndbcenope = null;
        }
        return (bOk);
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly two Strings: argument 0 for placeholders 1 and 2,
            // argument 1 for placeholders 3 to 5.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // Each String is parsed as a Double and truncated to long, e.g. 42.9 binds 42; a
            // non-numeric or non-String entry fails with code -2. Argument 0 fills the two
            // TO_CHAR(?) in branch 110: for a characteristic whose b_multiple is not 'N', the
            // value is the multi-value entry at the same orden as the entry equal to argument 0,
            // or 0 when none matches.
            ps0.setLong(1, ((new Double((String)(vQueryArgument.get(0)))).longValue()));
			ps0.setLong(2, ((new Double((String)(vQueryArgument.get(0)))).longValue()));
			// Argument 1 fills the three ID_SECUENCIAL_EMPRESA placeholders, one per branch.
			ps0.setLong(3, ((new Double((String)(vQueryArgument.get(1)))).longValue()));
			ps0.setLong(4, ((new Double((String)(vQueryArgument.get(1)))).longValue()));
			ps0.setLong(5, ((new Double((String)(vQueryArgument.get(1)))).longValue()));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDI_NEW_CARAC_TEC_GRUPOS_EXTENDED");
            // The ResultSet is stored open beside its query name; getResultSet reads index 1 of
            // this pair.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after the query succeeds, so a failed run leaves the
            // previous entry, whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;
            return(true);
        }
        catch (SQLException sqlex)
        {
            // JDBC errors map to -1, the argument-count error keeps code 1, and anything else,
            // such as a number parse failure, maps to -2.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
