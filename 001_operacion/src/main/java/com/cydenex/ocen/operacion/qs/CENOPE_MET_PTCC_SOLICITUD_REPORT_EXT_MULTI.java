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

/**This class implements a multiple query operation and it is used as an external user exit in a server query
 */
public class CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI implements IExecutorMethod
{
    private String strError = null; // Error message
    private String strMethodName = null; // Name of the method currently being executed
    private Vector vArguments = null; // Arguments to be used in the query
    private Vector vResultSet = null; // ResultSet vector
    /**
     * True once a caller supplies a connection. From then on this object never takes connections
     * from the pool or returns them, so the caller owns that connection.
     */
    private boolean bSetConnection = false; // Connection type

    private String strLanguageUser = null;//idioma de usuario

    private PreparedStatement ps0 = null; // SQL query prepared

    private Pool refPool = Pool.getInstance();

    // Database Connection
    private Connection conndbcenope = null;

    /** Initialize the parameters of the queries to process.
    * @param strMethod Name of the method that calls this executor
    * @param vArgumentValues Vector with the arguments of all the queries that contains the multiple queries
    * @param lUserId User identifier (-1 internal user)
    * @param strUserName User name
    * @param lProfileId Active profile identifier
    * @param strLanguage Current language
    * @param strCountry Current country
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        // The language is written into SQL string literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Must hold exactly one block, for the single query. prepare rejects any other count.
        vArguments = vArgumentValues;
    }

    /** Establishes the connection to use.
    * @param conn Connection to use
    */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, so the pooled mode stays in place.
        if (conn != null)
        {
            // This must run before the flag is set, because closeConnections only returns a pooled
            // connection while the flag is still false.
            closeConnections(); // Releases the connections opened by the object
            conndbcenope = conn; // The configured one is used
            bSetConnection = true;
        }
    }

    /** Gets the maximum number of records that each query returns. By default it returns 0, which means that all records are obtained.
    * @return vMaxNumberOfRecords Vector with an integer specifying the maximum number of records to obtain for each query.
    */
    public Vector getMaxNumberOfRecords()
    {
        // By default it returns 0
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is a single entry because there is a single query. 0 means no row limit, matching
        // setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /** Gets a query result by its identifier
    * @param strQueryName Name of the query required
    * @return ResultSet of the required query
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
      // This is the only query name. Its result is the second element of the pair built by
      // executeQuerys, so it exists only after a successful execute.
      if(strQueryName.equals("CENOPE_QRY_PTCC_SOLICITUD_REPORT_EXT_MULTI"))
        return (ResultSet)( ( (Vector)vResultSet.get(0) ).get(1) );
      else
        throw new NameNotFoundException(13, strQueryName);
    }

    /** Runs all the queries in the execution object. Forward-only cursors
    * @return TRUE if there were no errors
    */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /** Runs all the queries in the execution object
    * @param nBrowseMode Result set scrolling type
    * @return TRUE if there were no errors
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // prepare validates the argument blocks, opens the connection and creates the
            // statement that executeQuerys binds and runs.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {throw ex;}
        catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
    }

    /** Runs all the queries in the execution object. Uses forward-only cursors
    * @param strMethod Name of the method to substitute the original method in the query execution object
    * @param vArgumentsParam Vector with the arguments of all the queries that contains the multiple queries
    * @return TRUE if there were no errors
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /** Runs all the queries in the execution object
    * @param strMethod Name of the method to substitute the original method in the query execution object
    * @param vArgumentsParam Vector with the arguments of all the queries that contains the multiple queries
    * @param nBrowseMode Browsing type
    * @return TRUE if there were no errors
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closes the previous statement and, when the connection comes from the pool, returns
            // it. prepare then obtains a connection again.
            closeStatements(); // If there are queries already executed by the object, they are eliminated
            strMethodName = strMethod; // Overrides the method name
            // These are the arguments that executeQuerys binds.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {throw ex;}
        catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
    }

    /** Obtains the results of the queries executed
    * @return vResultSet Vector with the query results
    */

    public Vector getResults() {return vResultSet;}

    /** Closes all the conections and statements opened by this component
    */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try {if (ps0 != null) {ps0.close();}}
        catch (SQLException sqlex)
        { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true; }
        // Cleared even when closing failed, so the same statement is never closed twice.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk ) throw new SQLException(strError);
    }

    /** Prepares the objects for the query execution operation
    * @param nBrowseMode Table scrolling mode; it can only be cursors
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        String sQueryToken0 = null;

        // Arguments for the queries are checked
        if (vArguments.size() != 1) {throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");}
        // Connections are opened
        if (!openConnections()) {throw new SQLException(strError);}
        // Queries are prepared

        // Query Token 0
        sQueryToken0 = "SELECT PERMISO.COD_PERM_TRABAJO AS COD_PERMISO, "
        +"   PERMISO.COD_NODO_ASOCIADO AS COD_INST, "
        +"INSTALACION.NOM_FUNCIONAL AS DES_INST, "
            +"   NVL(PERMISO.ITEM_ELEMENTO, ELEMENTO.ITEM_F) AS DES_ITEM, "
        +"   SYSDATE AS FECHA_IMPRESION, "
        +"   PERMISO.FEC_HOR_INI AS FECHA, "
        +"   PERMISO.DURACION AS DURACION, "
        +"   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SOLICITANTE) AS SOLICITANTE, "
        +"   CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS AREA_SOLICITANTE, "
        +"   CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO, "
        +"   PERMISO.ALCANCE AS ALCANCE, "
        +"   DECODE(PERMISO.GENERICO,0,'No','Si') AS GENERICO, "
        +"   PERMISO.FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD, "
        +"   DECODE((DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO),0,0,(SELECT SPM FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO))), 0, 'No', 'Si') SPM, "
        +"   DECODE((DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO),0,0,(SELECT REQUIERE_RP FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO))),0,'No','Si') REQUIERE_RP, "
        +"   (SELECT COD_REC_PREVENTIVO FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO) AS CODIGO_RP, "
        +"   DECODE((SELECT COD_REC_PREVENTIVO FROM "
        +"   CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO),'-1', "
        +"   (SELECT DES_REC_PREVENTIVO FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO), "
        +"   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = "
        +"   (SELECT COD_REC_PREVENTIVO FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO))) AS RECURSO_PREVENTIVO, "
        +"   DECODE((SELECT COD_AREA_RP FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO),'-1', "
        +"   (SELECT DES_AREA_RP FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO), "
        +"   (CENBDT_TRASLATE_VIEWID('O1S', 'DES', (SELECT COD_AREA_RP FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO), 'LAN_i18N'))) AS AREA_RP, "
        +"   DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,(CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N'))) AS AREA_EJECUTOR, "
        +"   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SUPERVISOR) AS SUPERVISOR, "
        +"   (CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, 'LAN_i18N')) AS AREA_SUPERVISOR, "
        +"   PERMISO.COD_EJECUTOR AS COD_EJECUTOR, "
        +"  DECODE(PERMISO.COD_EJECUTOR,'-1',PERMISO.DES_EJECUTOR,(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_EJECUTOR)) AS EJECUTOR, "
        +"   (SELECT COUNT (*) FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO) AS NUM_PT_GEN, "
        +"   (SELECT MIN(NUM_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO) AS NUM_OT, "
        +"   ELEMENTO.NOM_FUNCIONAL AS DES_ELEMENTO, "
        +"   DECODE(PERMISO.IND_RIESGOS_ESP,0,'No','Si') AS IND_RIESGOS_ESP, "
        +"   PERMISO.COD_RIESGO_ESP AS COD_RIESGO_ESP, "
        +"   PERMISO.OTROS AS OTROS, "
        +"   DECODE(DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO),0,'No','Si') AS DESCARGO, "
        +"   DECODE(DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS),0,'No','Si') AS PRUEBAS, "
        +"   HISTORICO.COMENTARIO AS COMENTARIO_AUTORIZADO, "
        +"   ESTADO.ID_ESTADO AS ID_ESTADO, "
        +"   DECODE(PERMISO.OT_INTERFACE, '0', '', PERMISO.OT_INTERFACE) AS OT_INTERFACE, "
        +"   (SELECT OBSERVACIONES FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO) AS OBSERVACIONES_RP, "
        +"   PERMISO.COPIA_SOLICITANTE, "
        +"  (SELECT CONDI_PARALIZACION "
        +"   FROM cenope_ptcc_riesgos_especiales "
        +"   WHERE id_perm_trabajo = "
        +"   permiso.id_perm_trabajo) "
        +"   AS medida_emerg1, "
        +"   (SELECT PROC_RESC_EVAC "
        +"   FROM cenope_ptcc_riesgos_especiales "
        +"   WHERE id_perm_trabajo = "
        +"   permiso.id_perm_trabajo) "
        +"   AS medida_emerg2, "
        +"  permiso.ind_riesgos_esp AS IND_RE, "
        +"   DECODE ((DECODE ((SELECT COUNT (*) "
        +"   FROM cenope_ptcc_riesgos_especiales "
        +"   WHERE id_perm_trabajo = permiso.id_perm_trabajo), "
        +"   0, 0, "
        +"   (SELECT requiere_rp "
        +"   FROM cenope_ptcc_riesgos_especiales "
        +"   WHERE id_perm_trabajo = permiso.id_perm_trabajo) "
        +"   ) "
        +"   ), "
        +"   0, 0, "
        +"   1 "
        +"   ) IND_RP, "
        +"   ( "
        +"   SELECT carac_tipo.valor_caracteristica "
        +"   FROM cenbde_valor_carac_tipo carac_tipo, "
        +"   cenbde_tipo_resto tipo_resto, cenbde_elementos a "
        +"   WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto "
        +"   AND tipo_resto.cod_caracteristica = (SELECT valor "
        +"   FROM cenbdt_global_cte "
        +"   WHERE global_cte = 'OPE_COD_CARACTERISTICA_NUMERO_GRUPO') "
        +"   AND carac_tipo.id_secuencial_inventario = a.id_secuencial_inventario "
        +"   AND a.id_secuencial_elementos = PERMISO.COD_NODO_ASOCIADO "
        +"   ) as num_grupo , "
        +"   ELEMENTOS_ADICIONALES, "
        +"   OTRAS_CONDICIONES, "
        +"   PERMISO.DES_MEDICIONES, "
        +"   PERMISO.OBSERVACIONES, "
        +"  DECODE(DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT), 0, 'No', 'Si') AS PRUEBAS_AUT, "
        +"  (SELECT COMENTARIO FROM (SELECT COMENTARIO, FEC_HOR_CAMBIO "
    +"   FROM CENOPE_PTCC_HCO_ESTADOS "
    +"   WHERE ID_PERM_TRABAJO = ? "
    +"   AND ID_ESTADO = (SELECT VALOR "
    +"   FROM cenbdt_global_cte WHERE GLOBAL_CTE = 'OPE_estado_ptcc_solicitado' ) "
    +"   ORDER BY FEC_HOR_CAMBIO DESC) AUX WHERE ROWNUM < 2) AS COMENTARIO_SOLICITADO , "
    +"  DECODE(COD_SUPERVISOR, NULL, 0,1) AS EXISTE_SUPERV, "
    +"  DECODE(DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT),0,'No','Si') AS DESCARGO_AUT, "
    +"  PERMISO.ELEM_ADIC_AUTORIZANTE, "
        +"  PERMISO.GENERICO as FLAG_GENERICO, "
        +"  DECODE(PERMISO.COD_AREA_EJEC,null,(CENBDT_TRASLATE_ERROR_CLI('LiteralNoAplica', 'LAN_i18N')), "
        +"   (CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N'))) AS AREA_EJEC_GENERICO "
         +"  FROM "
         +"   CENOPE_PTCC_PERM_TRABAJO PERMISO, "
         +"   (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ( "
         +"   SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION, "
         +"   (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ( "
         +"   SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) ELEMENTO, "
         +"   CENBDT_V_USUARIOS SOLICITANTE, "
         +"   CENOPE_PTCC_ESTADOS ESTADO, "
    +"   CENOPE_PTCC_HCO_ESTADOS HISTORICO, "
             +"   (select VALOR from cenbdt_global_cte where GLOBAL_CTE = 'OPE_estado_ptcc_autorizado') AUTORIZADO "
         +"  WHERE "
             +"   PERMISO.ID_PERM_TRABAJO = ? "
         +"   AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO "
         +"   AND SOLICITANTE.CODIGO = PERMISO.COD_SOLICITANTE "
         +"  AND HISTORICO.ID_PERM_TRABAJO (+) = ? "
         +"  AND HISTORICO.ID_ESTADO (+) = AUTORIZADO.VALOR "
         +"  ORDER BY HISTORICO.FEC_HOR_CAMBIO DESC";
         // Every LAN_i18N literal in the query is replaced textually by the user language. For
         // language "es", CENBDT_TRASLATE_VIEWID(..., 'LAN_i18N') becomes
         // CENBDT_TRASLATE_VIEWID(..., 'ES'). The quotes doubled in init keep the literal closed.
         sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // The query has five placeholders, all bound to the permit identifier. HISTORICO is
        // outer-joined, so a permit with no authorized-state history is not dropped. Several such
        // history entries give several rows, newest first.
        if (ps0 != null) { ps0.close(); ps0 = null; }
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, left to right, as plain text
     * rather than as a regular expression. For example, ("A LAN_i18N B LAN_i18N", "LAN_i18N",
     * "ES") returns "A ES B ES".
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at every index without advancing, so the input is returned
        // unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

        // Scanning resumes after the matched text, so inserted text is never rescanned, even if it
        // contains the pattern.
        startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match. With no match, this is the whole input.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /** Connects with the different databases
    * @return TRUE if there were no errors
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With an externally set connection nothing is opened. A pooled connection already held is
        // reused.
        if (!bSetConnection)
        {
            try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI"); }
                catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }

        return (bOk);
    }

    /** Releases the connections to the different databases by this object
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections are returned. A connection given through setConnection is left
        // open for its owner.
        if (!bSetConnection)
        {
            try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI", conndbcenope); }
                catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            // Cleared even when returning it failed, so the next openConnections asks the pool for
            // a new one.
            conndbcenope = null;
        }

        return(bOk);
    }

    /** Executes the queries depending on the variable that identifies the method that contains them
    * @return TRUE if there were no errors
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // SQL errors map to code -1 and argument-count errors keep their own code. Anything else,
        // such as an unparsable identifier or a non-String argument, maps to -2.
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The single argument is the permit identifier as a string.
            if (vQueryArgument.size() != 1) { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
            // The permit identifier fills every placeholder of the query
              ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
              // Each value is parsed through Double, so "1234.0" is accepted and any fraction is
              // truncated: "1234.9" gives 1234. Text that is not a number fails here and is
              // reported with code -2.
              ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
              ps0.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
              ps0.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());
              ps0.setLong(5,new Double((String)vQueryArgument.get(0)).longValue());
            // This is the pair read by getResultSet: index 0 holds the query name and index 1 the
            // open ResultSet.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_SOLICITUD_REPORT_EXT_MULTI");
            vResultSetQuery.add(1, ps0.executeQuery() );

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query ran, so a failure leaves the previous results in
            // place.
            vResultSet = vResultSetAux; // All query results are assigned to the main resultset container

            return true;
        }
        catch(SQLException sqlex) { throw new GcqsQuerySystemException (-1, sqlex.toString()); }
        catch(GcqsQuerySystemException ex) { throw ex; }
        catch(Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
    }
}
