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
 * GCQS Executor Method: CENOPE_MET_PTCC_CONSIGNAS_CANDADOS
 */
public class CENOPE_MET_PTCC_CONSIGNAS_CANDADOS implements IExecutorMethod {
    /**
     * Reset at the start of openConnections, closeConnections and closeStatements, so it holds
     * only the messages gathered by the latest of those calls.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected layout is one inner Vector per query, in query order, each holding exactly one
     * String argument. Index 0 feeds ps0 and index 1 feeds ps1.
     */
    private Vector vArguments = null;
    /**
     * Filled by executeQuerys: entry i is a two-element Vector of the query name and its open
     * ResultSet. It stays null until the first successful run.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the connection untouched, so the
     * caller that supplied it keeps ownership.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Throws NullPointerException when strLanguage is null.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /* Asigna una conexion externa, que se usa en lugar de la del pool
     * para todas las querys.
     */
    public void setConnection(Connection conn) {
        // A null argument is ignored and the pool connection stays in use.
        if (conn != null) {
            // Runs before the flag is set so that a connection already taken from the pool is
            // handed back. After the flag is set, this call no longer releases anything.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /* Metodo obligatorio que devuelve el numero maximo de registros para cada
     * query
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
        // One zero per query, in the same order as vResultSet, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute; before that vResultSet is null and this throws
     * NullPointerException.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_CONSIGNAS_POR_NODO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        if (strQueryName.equals("CENOPE_QRY_PTCC_CANDADOS"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    /** Ejecuta el metodo ya inicializado por init
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
         try {
            // Si habia statements anteriores, se cierran
            closeStatements();

            // Se preparan las querys
            prepare(nBrowseMode);

            // Se ejecuta la query de datos
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (SQLException ex) {
            // GcqsQuerySystemException is caught first so it keeps its own code; only driver
            // errors become -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Si habia statements anteriores, se cierran
            closeStatements();

            // Se guarda el metodo y los argumentos de cada query
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            // Se preparan las querys
            prepare(nBrowseMode);

            // Se ejecuta la query de datos
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /** Obtiene los resultados en un Vector.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /** Cierra los Statements
     */
    public void closeStatements() throws SQLException {
        // Se cierra el statement
        strError = new String();
        // Each statement is closed in its own try, so a failure on ps0 still lets ps1 be closed.
        // Both fields are nulled either way.
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError +=    "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        try {
            if (ps1 != null)
                ps1.close();
        } catch (SQLException sqlex) {
            strError +=    "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;

        // Cierra las conexiones con las bases de datos.
        // Si hubo algun error se lanza una SQLException
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /** Prepara los statements
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Comprueba si la cantidad de argumentos es correcta
        if (vArguments.size() != 2)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Obtiene y asigna las conexiones a las bases
        if (!openConnections())
            throw new SQLException(strError);

        // QUERY
        String sQueryToken0 = "SELECT "
                + "   BUZONES.ID_BUZON, "
                + "   BUZONES.COD_BUZON, "
                + "   DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_BUZON_ASIG ASIG WHERE ASIG.ID_BUZON = BUZONES.ID_BUZON), 0, 0, 1) ASIGNADO, "
                + "  (SELECT COUNT(*) "
                + "   FROM CENOPE_PTCC_LLAVES LLAVES "
                + "   WHERE LLAVES.ID_BUZON = BUZONES.ID_BUZON "
                + "   AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) AS LLAVES_LIBRES, "
                + "   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_BUZON_ASIG ASIGN WHERE ASIGN.ID_BUZON = BUZONES.ID_BUZON) AS PT_ASIGNADO "
                + "  FROM CENOPE_PTCC_BUZONES BUZONES "
                + "  WHERE "
                + "   BUZONES.ID_SECUENCIAL_ELEMENTOS = ?";


        // In the query above, ASIGNADO is 1 when the BUZONES row has any row in
        // CENOPE_PTCC_BUZON_ASIG (three rows still give 1), and 0 otherwise. PT_ASIGNADO is a
        // scalar subquery: no assignment row yields NULL, and more than one makes Oracle fail the
        // whole query.
        sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);
        // Prepara el statement en la conexion a la base de la query devuelta
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Setea la MaxRows de la query
        ps0.setMaxRows(0);

        // QUERY
        String sQueryToken1 = "SELECT "
                + "   LLAVES.ID_LLAVE, "
                + "   LLAVES.COD_LLAVE, "
                + "   LLAVES.ID_BUZON "
                +"  FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_BUZONES BUZONES "
                + "  WHERE "
                + "   BUZONES.ID_BUZON = LLAVES.ID_BUZON "
                + "   AND BUZONES.ID_SECUENCIAL_ELEMENTOS = ? "
                + "   AND NOT EXISTS (SELECT ASIG.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE LLAVES.ID_LLAVE = ASIG.ID_LLAVE) "
                + "  ORDER BY ID_BUZON ASC, ID_LLAVE ASC";


        // Free keys here use the same NOT EXISTS test as LLAVES_LIBRES. With the same argument in
        // both blocks, the row count per ID_BUZON equals that column. Rows come grouped by
        // ID_BUZON, then ID_LLAVE.
        sQueryToken1 = replaceLanguage( sQueryToken1, "LAN_i18N", strLanguageUser);
        // Prepara el statement en la conexion a la base de la query devuelta
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Setea la MaxRows de la query
        ps1.setMaxRows(0);
    }

    /**
     * Replaces each non-overlapping occurrence left to right. For example, "aXXb" with "XX" to
     * "ES" gives "aESb", and "XXX" gives "ESX".
     */
    public static String replaceLanguage(
            String aInput,
            String aOldPattern,
            String aNewPattern){
        // An empty pattern would match at every index without advancing startIdx and loop forever,
        // so the input is returned unchanged.
        if ( aOldPattern.equals("") ){
          return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );

          // Resuming after the match means a replacement that contains the pattern is not scanned
          // again.
          startIdx = idxOld + aOldPattern.length();
        }

       result.append( aInput.substring(startIdx) );

      return result.toString();
    }

    /** Conecta, si es necesario, con las bases de datos correspondientes
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Obtiene la conexion con las base desde el pool
            try {
                // A connection left from an earlier call is reused instead of taking a second one
                // from the pool.
                if (conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_CONSIGNAS_CANDADOS");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /** Desconecta, si es necesario, de las bases de datos correspondientes
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Cierra la conexion a la base
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_CONSIGNAS_CANDADOS", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next openConnections asks the pool
            // for a fresh one.
            this.conndbcenope = null;
        }

        return bOk;
    }

    /** Ejecuta las queries en las bases de datos correspondiente
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Error codes: SQLException gives -1, a wrong argument count gives 1, anything else gives
        // -2.
        try {
            // Ejecuta la query Datos
            Vector vResultSetAux = new Vector(2);
            // Each argument is parsed as a double and truncated, so "12.9" binds 12 and "1e3"
            // binds 1000. Non-numeric text, null, a non-String value or a missing block all end as
            // code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Comprueba si el numero de argumentos es correcto
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Bindea los argumentos
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

             // Query CENOPE_QRY_PTCC_CONSIGNAS_POR_NODO
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CONSIGNAS_POR_NODO");
            // The ResultSet stays open here and is closed when closeStatements closes ps0.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Ejecuta la query Datos
            Vector vQueryArgument1 = (Vector)vArguments.get(1);

            // Comprueba si el numero de argumentos es correcto
            if (vQueryArgument1.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Bindea los argumentos
            ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());

            // Query CENOPE_QRY_PTCC_CANDADOS
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_CANDADOS");
            vResultSetQuery1.add(1, ps1.executeQuery());
            // vResultSet is replaced only after both queries succeed; a failure in either leaves
            // the previous results in place.
            vResultSetAux.add(1, vResultSetQuery1);

            // Guarda los resultados encontrados
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Error de BD
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (Exception ex) {
            // Otro tipo de error
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
