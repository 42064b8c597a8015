/*
 * Runs one parameterised Oracle query that returns the full detail of a single work permit. The
 * permit is identified by the one argument passed in, and descriptions come back translated into
 * the user's language. Callers run init, may call setConnection, then call one of the execute
 * overloads and read the open ResultSet through getResults or getResultSet. Each execute closes
 * the previous statement and its result set and releases any pooled connection; prepare then opens
 * a connection and compiles the SQL, and executeQuerys binds the parameters and stores the result.
 * The statement, connection and error text are shared fields, so an instance runs one query at a
 * time.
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

public class CENOPE_MET_PTCC_GET_DETAIL implements IExecutorMethod
{
    // INIT exception management
    private String strError = null;
    // END exception management

    // INIT methods arguments
    private String strMethodName = null;
    /**
     * Outer vector of argument blocks. prepare accepts exactly one block, and executeQuerys
     * requires that block to hold exactly one String, the permit id.
     */
    private Vector vArguments = null;
    // END methods arguments

    // INIT get results
    private Vector vResultSet = null;
    // END get results

    // INIT connection management
    private boolean bSetConnection = false;
    /**
     * Upper-cased language code set only by init and bound to the four translation placeholders;
     * the batch execute overloads leave it as it is, so init must run first.
     */
    private String strLanguageUser = null;
    // END connection management

    // INIT Database management
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a connection handed in through setConnection, which this class never releases,
     * or one borrowed from the pool under the name dbcenope, which closeConnections returns.
     */
    private Connection conndbcenope = null;
    // END Database management

    // INIT abstract class methods implementation
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // toUpperCase needs a non-null language; a null one throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored and the current connection is kept. Otherwise any pooled
     * connection is returned first, and from then on bSetConnection keeps openConnections and
     * closeConnections away from the pool, leaving the caller to own and close the connection.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a one-element vector whose only entry is 0; the statement itself gets no row limit,
     * since setMaxRows(0) means unlimited in JDBC.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    // END abstract class methods implementation

    // Get method result for specific query
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this one query name is recognised, and the comparison is case sensitive. A matching
        // name before any successful execute throws NullPointerException, because vResultSet is
        // still null.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        // Any other name, including one differing only in case, fails with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }

    // DEFAULT web request method
    public boolean execute() throws GcqsQuerySystemException
    {
        // Web requests reuse the arguments given to init and read the result forward only.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    // DEFAULT web request method
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement, its result set and any pooled
            // connection, so a pooled connection is borrowed anew for every run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Argument-count errors from prepare and executeQuerys keep their own codes; only raw
            // SQL errors are wrapped, with code -1.
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    // DEFAULT batch data request method
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    // DEFAULT batch data request method
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // Replaces the arguments set by init for this and later runs; the language still comes
            // from init.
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

    // Get all methods results
    public Vector getResults()
    {
        return vResultSet;
    }

    // Close all open statements in this method
    public void closeStatements() throws SQLException
    {
        // strError gathers the messages from every close step so the thrown exception reports all
        // failures together.
        strError = new String();
        boolean bError = false;

        try
        {
            if (statement != null) statement.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a broken statement is not closed again on the next
        // run.
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages are saved first and then put
        // back in front of its own.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;

        throw new SQLException(strError);
    }

    // Prepare all statements
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // There is one query, so exactly one argument block is accepted; any other count fails
        // with code 6 before a connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        //  INIT prepare statements
        if (!openConnections())
            throw new SQLException(strError);

        // Bind order: language for DES_AREA, DES_ESTADO and DES_AREA_SUPERVISOR, then permit id
        // for DOC_ASOCIADOS, then language for AREAS, then permit id for INSTALACION and for the
        // main filter. SOLICITANTE and AREAS are (+) outer joins, so a missing requester or
        // supervisor area still returns a row, while a supervisor with several sub-area roles
        // gives one row each. INSTALACION has no join condition, so a permit whose node matches no
        // element returns no rows. Null ORD_ columns become 1 and null _AUT flags become 0.
        // DOC_ASOCIADOS is 0 without linked documents, else 1.
        String query = "SELECT " +
   "   PERMISO.ID_PERM_TRABAJO AS ID_PERMISO, " +
   "   PERMISO.COD_PERM_TRABAJO AS COD_PERMISO, " +
   "   PERMISO.COD_NODO_ASOCIADO AS COD_INST, " +
   "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INST, " +
   "   PERMISO.COD_ELEMENTO AS COD_ELEMENTO, " +
   "   DECODE(PERMISO.ELEMENT_DESC,'',(SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO), " +
   "   PERMISO.ELEMENT_DESC) AS DES_ELEMENTO, " +
   "  PERMISO.COD_ELEMENTO AS COD_ITEM, " +
   "   PERMISO.ITEM_ELEMENTO AS DES_ITEM, " +
   "   PERMISO.COD_AREA AS COD_AREA, " +
   "   CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, ?) AS DES_AREA, " +
   "   PERMISO.FEC_HOR_SOLICITUD AS FECHA, " +
   "   PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE, SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE, " +
   "   PERMISO.ID_ESTADO AS COD_ESTADO, " +
   "  CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,?) AS DES_ESTADO, " +
   "   PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK , PERMISO.OT_INTERFACE AS OT_INTERFACE, " +
   "   PERMISO.COD_SUPERVISOR, " +
   "   AREAS.COD_SUB_AREA AS COD_AREA_SUP, " +
   "   AREAS.DESCRIPCION AS DES_AREA_SUP, " +
   "  PERMISO.ALCANCE, PERMISO.IND_DESCARGO, " +
   "   PERMISO.COPIA_SOLICITANTE AS COPIA_SOL, " +
   "   (SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS NUM_OT, " +
   "   DECODE(PERMISO.ORD_EJECUCION, NULL, 1, PERMISO.ORD_EJECUCION) AS ORD_EJECUCION, " +
   "   DECODE(PERMISO.ORD_LEVANTAMIENTO, NULL, 1, PERMISO.ORD_LEVANTAMIENTO) AS ORD_LEVANTAMIENTO, " +
   "   DECODE(PERMISO.ORD_PRUEBAS, NULL, 1, PERMISO.ORD_PRUEBAS) AS ORD_PRUEBAS, " +
   "   DECODE(PERMISO.ORD_VUELTA_DESC, NULL, 1, PERMISO.ORD_VUELTA_DESC) AS ORD_VUELTA_DESC, " +
   "  DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT, " +
   "  DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT, " +
   "  PERMISO.GENERICO, " +
   "  PERMISO.OTROS AS OTROS, " +
   "  PERMISO.DES_MEDICIONES, " +
   "  PERMISO.OBSERVACIONES, " +
   "  (SELECT HCO.ID_ESTADO FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND HCO.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_ESTADOS WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND FEC_HOR_ACT < PERMISO.FEC_HOR_ACT)) AS ESTADO_OLD , " +
   "   PERMISO.COD_AREA_SUPERVISOR , " +
   "  CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, ?) AS DES_AREA_SUPERVISOR, " +
   "  PERMISO.ELEM_ADIC_AUTORIZANTE, " +
   "  DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO_SOL, " +
   "  PERMISO.ELEMENTOS_ADICIONALES || ' ' || PERMISO.ELEM_ADIC_AUTORIZANTE as elem_adic, " +
   "  PERMISO.NUM_DIAS_DEV, " +
   "  PERMISO.ID_PTCC_TIPO, " +
   "  (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO) AS ID_PERM_PRINCIPAL, " +
   "  (SELECT PERM.COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO PERM WHERE PERM.ID_PERM_TRABAJO = " +
   "   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO)) AS COD_PERM_PRINCIPAL, " +
   "  PERMISO.IMPRESO, " +
   "  PERMISO.PRUEBAS_LAA, " +
   "  (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG " +
   "   WHERE ASIG.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES " +
   "   WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE " +
   "   AND LLAVE_ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante'))) AS BUZON, " +
   "  (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS ID_LLAVE_AUT, " +
   "  (SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS DES_LLAVE_AUT, " +
   "  NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')),0) AS LLAVE_AUT_MAN, " +
   "  (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
   "   OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))) AS ID_LLAVE_SUP, " +
   "  (SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
   "   OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))) AS DES_LLAVE_SUP, " +
   "  NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
   "   WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
   "   AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
   "   AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
   "   OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))),0) AS LLAVE_SUP_MAN, " +
   "  PERMISO.COD_EJECUTOR , " +
   "  PERMISO.OT_EXTERNA, " +
   "  IND_MOBILE, " +
   "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_ORIGEN) AS USER_ORIGEN, " +
   "  TABLET_ORIGEN, " +
   "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_DESTINO) AS USER_DESTINO, " +
   "  TABLET_DESTINO, " +
   "  FECHA_DESCARGA, " +
   "  AGENTE_DESC, " +
   "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AGENTE_DESC) AS NAME_AGENTE_DESC, " +
   "  (SELECT DISTINCT (ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS" +
   "   WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200)" +
   "   START WITH ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO" +
   "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_SEC_ELEM_CENTRAL, " +
   "  (SELECT DECODE((SELECT COUNT(*) FROM CENBDT_DOC_ENTIDADES_DOCUM A,CENBDT_DOC_TIPO_ENTIDAD B WHERE B.COD_TIPO_ENTIDAD =" +
   "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_PTCC') AND A.ID_TIPO_ENTIDAD = B.ID_TIPO_ENTIDAD" +
   "   AND A.ID_ENTIDAD = ? ),0,0,1) AS DOC_ASOCIADOS FROM DUAL) AS DOC_ASOCIADOS, " +
   "  PERMISO.COD_HRO " +
   "  FROM " +
   "   (SELECT " +
   "   CENOPE_ARE_SUB_ROL.COD_SUB_AREA AS COD_SUB_AREA, " +
   "   CENBDT_TRASLATE_VIEWID('O1S', 'DES', CENOPE_ARE_SUB_ROL.COD_SUB_AREA, ?) AS DESCRIPCION, " +
   "   CENOPE_USU_ARE_SUB_ROL.ID_USU AS ID_USU " +
   "   FROM " +
   "   CENOPE_ARE_SUB_ROL, " +
   "   CENOPE_USU_ARE_SUB_ROL " +
   "   WHERE CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL ) AREAS, " +
   "   CENOPE_PTCC_PERM_TRABAJO PERMISO, " +
   "   (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ( " +
   "   SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION, " +
   "   CENBDT_V_USUARIOS SOLICITANTE, " +
   "   CENOPE_PTCC_ESTADOS ESTADO " +
   "  WHERE " +
   "   PERMISO.ID_PERM_TRABAJO = ? " +
   "   AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO " +
   "   AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE " +
   "   AND PERMISO.COD_SUPERVISOR = AREAS.ID_USU (+)";
        // Compiled with the caller's scroll type and read-only concurrency; the default execute
        // passes TYPE_FORWARD_ONLY.
        statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero lifts any row limit, as JDBC defines it.
        statement.setMaxRows(0);
//  END prepare statements
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; for
     * example ("a-ES-b-ES", "ES", "EN") finds the pattern at index 2 and then 7, and returns
     * "a-EN-b-EN".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern would match at every index without advancing, so the input is returned
      // unchanged.
      if (aOldPattern.equals("")) {
              return aInput;
      } else {
      StringBuffer result = new StringBuffer();
              int startIdx = 0;
              int idxOld = 0;
              // startIdx moves past each match, so text inserted from aNewPattern is never scanned
              // again.
              while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
                result.append(aInput.substring(startIdx, idxOld));
                result.append(aNewPattern);
                startIdx = idxOld + aOldPattern.length();
              }
              // Appends the tail after the last match, or the whole input when there was no match.
              result.append(aInput.substring(startIdx));
      return result.toString();
      }
    }

    /**
     * Borrows a pooled connection only when none was supplied and none is held. A failure is
     * recorded in strError and reported by returning false, which prepare turns into a
     * SQLException.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_DETAIL");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    // Close method connections
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // A connection supplied through setConnection is left open for its owner.
        if (!bSetConnection)
        {
            try
            {
                // Returns the borrowed connection to pool dbcenope under this class's name, the
                // same key openConnections used to borrow it.
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_DETAIL", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when the release failed, so openConnections borrows a fresh connection
            // next time.
            conndbcenope = null;
        }

        return bOk;
    }

    // Execute query statements
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Result layout: one entry per query, each a two-element vector of query name and open
            // ResultSet; getResultSet reads index 1 of entry 0.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Exactly one argument, the permit id, is required; zero or two arguments fail with
            // code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Positions 1 to 3 and 5 take the language, and positions 4, 6 and 7 take the permit
            // id, matching the placeholder order in the SQL.
            statement.setString(1, strLanguageUser);
            statement.setString(2, strLanguageUser);
            statement.setString(3, strLanguageUser);
            // The argument must be a String; any other type throws ClassCastException, which
            // surfaces as code -2.
            statement.setString(4, (String)vQueryArgument.get(0));
            statement.setString(5, strLanguageUser);
            statement.setString(6, (String)vQueryArgument.get(0));
            statement.setString(7, (String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_DETAIL");
            // The ResultSet stays open and tied to statement until the next closeStatements closes
            // it.
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery returns, so a failed run leaves the previous vector
            // in place.
            vResultSet = vResultSetAux;
            return true;

        }
        catch(SQLException sqlex)
        {
            // SQL errors become code -1, the same wrapping execute applies.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            // Any other runtime failure, such as a wrong argument type, becomes code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
