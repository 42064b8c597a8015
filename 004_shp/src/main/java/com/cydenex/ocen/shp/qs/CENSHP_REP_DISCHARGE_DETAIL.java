/*
 * Runs one fixed, parameterized SQL report query that returns the detail row for a discharge
 * identifier. Most quantity columns are multiplied by a factor the caller supplies, and some also
 * by unit constants looked up in the database. A caller either calls init and then execute(), or
 * passes the method name and arguments straight to execute. Each execute closes the previous
 * statement and connection, prepares the statement in the requested browse mode, binds the
 * arguments and runs it. The open result set is kept in a nested vector and read back through
 * getResultSet or getResults. Connections come from a shared pool under the name dbcenshp, unless
 * the caller supplies one through setConnection.
 */
package com.cydenex.ocen.shp.qs;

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
 * Keeps the statement, connection, results and error text in fields across calls, so each execute
 * replaces whatever the previous one left.
 */
public class CENSHP_REP_DISCHARGE_DETAIL implements IExecutorMethod 
{
    /**
     * Holds the message text of the last open or close step. openConnections, closeConnections and
     * closeStatements each reset it to empty, and it becomes the SQLException message when those
     * steps fail.
     */
    private String     strError     = null;
    private String     strMethodName = null;
    /**
     * Outer vector with one block per query. Only index 0 is read, and that block must hold
     * exactly two strings: the multiplier and the discharge id.
     */
    private Vector     vArguments    = null;
    /**
     * Holds one entry, a two-element vector of query name and open ResultSet. It is replaced only
     * by a successful execute.
     */
    private Vector     vResultSet    = null;
    /**
     * Becomes true once a caller supplies a connection. From then on openConnections and
     * closeConnections skip the pool, so the caller keeps ownership of that connection.
     */
    private boolean    bSetConnection = false;

    private PreparedStatement ps = null;

    private Pool	refPool       = Pool.getInstance();

    /**
     * Either borrowed from the pool during prepare or injected by setConnection. A pooled
     * connection is set back to null after it is freed.
     */
    private Connection conndbcenshp = null;

    /**
     * Only records the method name and arguments; the user, profile and locale values are not
     * used. Nothing is prepared until execute runs.
     */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments  = vArgumentValues;
    }


    public void setConnection(Connection conn){
    if(conn != null){
      // closeConnections runs before the flag is set, so a pooled connection held from an earlier
      // execute goes back to the pool. Once the flag is true, a later call just replaces the
      // reference. A null argument leaves all state unchanged.
      closeConnections();
      this.conndbcenshp = conn;
      bSetConnection = true;
    }
  }

    public Vector getMaxNumberOfRecords()
    {
        // Get a vector with max. number of records to return
        // for each query
        Vector vMaxNumberOfRecords = new Vector (1);
        // One entry because this executor runs one query. Its value of 0 mirrors the setMaxRows(0)
        // call in prepare.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        ResultSet rsResultSet = null;

        // Find a ResultSet by its query name
        if (strQueryName.equals("CENSHP_REP_DISCHARGE_DETAIL")) {
            // Needs a prior successful execute, since vResultSet is filled only in executeQuerys.
            // Index 1 of the single block holds the result set; index 0 holds the name.
            rsResultSet = (ResultSet)  ((Vector) vResultSet.get(0)).get(1);
        } else {
            // Any other name, including the same name in different case, raises code 13.
            throw new NameNotFoundException (13, strQueryName);
        }
        return rsResultSet;
    }


    public boolean execute() throws GcqsQuerySystemException
    {
        return this.execute (ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closing first releases the statement and connection left by the previous run. A
            // close failure arrives as an SQLException and is wrapped below with code -1.
            closeStatements();
            prepare (nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so that codes such as 6, 1 or -2 reach the caller instead of
            // being mapped to -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }


    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try {        
            closeStatements();    //  Closes statements (if was opened)

            // These replace the values stored by init before prepare and executeQuerys read them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare (nBrowseMode);     //  Prepares statements

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {                
            throw ex;
        } catch (SQLException ex) {                   
            throw new GcqsQuerySystemException (-1, ex.toString());
        } 
    }


    /**
     * Returns the field itself, the same vector that getResultSet reads from.
     */
    public Vector getResults() { return vResultSet; }


    public void closeStatements() throws SQLException {

        strError  = new String();

        boolean bError = false;

        try {
            // Under JDBC, closing a statement also closes its result set. Results obtained earlier
            // become unusable after this call or the next execute.
            if (ps != null) ps.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                        + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState()+ "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError itself, so the statement error text is saved first and
        // prepended afterwards. For example, a statement failure plus a pool failure gives
        // "Msg=..., Error code=..., State=...\r\nMsg=...\r\n".
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }           
    }


    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

        // Exactly one argument block is required for the single query. The check comes before
        // opening a connection, so a malformed call borrows nothing from the pool.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
        }

        // With an injected connection this always succeeds. Otherwise it borrows from the pool
        // only when no connection is already held.
        if (!openConnections()) {      // Open conection 
            throw new SQLException(strError);
        }

/* -------------------------------------- PREPARTIONS  --------------------------------------- */


        ps = conndbcenshp.prepareStatement("SELECT D.ID_DESCARGA AS PROCESO," +
        "    (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE," +
        "    D.CARGO," +
        "    (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO," +
        "    (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN," +
        "    (SELECT DESCRIPCION FROM CENBDT_V_PAISES WHERE CODIGO = D.PAIS) AS PAIS," +
        "    (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO = D.PUERTO) AS PUERTO," +
        "    (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_VAPOR_A," +
        "    (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_VAPOR_D," +
        "    (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_LIQ_A," +
        "    (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_LIQ_D," +
        "    (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS PRESION_A," +
        "    (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS PRESION_D," +
        "    (? * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')) AS CONSUMO_A," +
        "    (? * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')) AS CONSUMO_D," +
        "    (? * (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')) AS VOLUMEN_LIQ_A," +
        "    (? * (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')) AS VOLUMEN_LIQ_D," +
        "    D.K1, D.K2," +
        "    D.LNG_DENSIDAD AS LNG_DENSIDAD," +
        "    D.LNG_HHV * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005)) AS LNG_HHV_MASICO," +
        "    D.LNG_HHV_MJ_M3 * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS LNG_HHV_VOLUM," +
        "    D.WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS WOBBE," +
        "    (? * D.VOLUMEN) AS VOLUMEN," +
        "    (? * D.MASA) AS MASA," +
        "    (? * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA," +
        "    (? * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_OTRA," +
        "    D.BOIL_OFF_DENSIDAD," +
        "    (D.BOIL_OFF_RETORNADO * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2007))) AS BOIL_OFF_RETORNADO," +
        "    (D.BOIL_OFF_RETORNADO_KW_KG * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005))) AS BOIL_OFF_RETORNADO_KW_KG," +        
        "    (? * D.BOIL_OFF_VOLUMEN) AS BOIL_OFF_VOLUMEN," +
        "    (? * (D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS VOLUMEN_EQ," +
        "    (? * (D.BOIL_OFF_VOLUMEN * D.BOIL_OFF_DENSIDAD)) AS BOIL_OFF_MASA_RET," +
        "    (? * (D.BOIL_OFF_ENERGIA/ D.LNG_HHV)) AS MASA_EQ," +
        "    (? * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS BOIL_OFF_ENERGIA," +
        "    (? * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS BOIL_OFF_ENERGIA_OTRA," +        
        "    (? * D.CONSUMO_VOLUMEN) AS CONSUMO_VOLUMEN," +
        "    (? * (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS CONSUMO_VOLUMEN_EQ," +
        "   decode((P.UNIDAD_CONSUMO), 0, (? * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - " +
        "(SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), " +
        "   null, (? * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - " +
        "(SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), " +
        "   1, (? *D.BOIL_OFF_DENSIDAD* (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - " +
        "(SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL))) as CONSUMO_MASA," +
        "    (? * (D.CONSUMO_ENERGIA / D.LNG_HHV)) AS CONSUMO_MAS_EQ," +
        "    (? * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS CONSUMO_ENERGIA," +
        "    (? * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS CONSUMO_ENERGIA_OTRA," +
    
        "    ((? * ((D.VOLUMEN -(D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)) - (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)))))) AS VOLUMEN_EQ_LNG," +

        "    (? * D.MASA_FINAL) AS MASA_FINAL," +
        "    (? * D.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA_FINAL," +
        "    (? * D.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_FINAL_OTRA," +
        "    D.BOIL_WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS BOIL_WOBBE," +
        "    D.LNG_PESO_MOLECULAR," +
        "    D.BOIL_PESO_MOLECULAR," +
        "    D.LNG_DENSIDAD_COND_REF," +
        "    D.RATIO_EXPANSION," +
        "    D.P_REVAP," +
        "    P.UNIDAD_CONSUMO AS UNIDAD_CONSUMO ," +
        "    (SELECT LEC_ANTORCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS LEC_ANTORCHA_A," +
        "    (SELECT LEC_ANTORCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS LEC_ANTORCHA_D" +
        "   FROM CENSHP_DESCARGA D," +
        "    CENSHP_PROCESO_DESCARGA P" +
        "   WHERE D.ID_DESCARGA = ? AND" +
        "    P.ID_DESCARGA = ?" +
        "    AND P.F_AD = 'A'"
        ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In the statement above, the decode picks the consumption mass. UNIDAD_CONSUMO 0 or null
        // gives the factor times (CONSUMO for 'D' minus CONSUMO for 'A'), and 1 multiplies that
        // difference by BOIL_OFF_DENSIDAD as well; any other value yields null. For example, with
        // factor 1, consumption A=100, D=160 and density 0.5, unit 0 gives 60 and unit 1 gives 30.
        // Setting max rows to 0 places no row limit.
        ps.setMaxRows(0);
        /* -------------------------------------------------------------------------------------- */

    }



    /**
     * Reports failure by returning false rather than throwing, so prepare can raise an
     * SQLException carrying the collected message.
     */
    private boolean openConnections()
    {
        boolean bOk       = true;
        strError  = new String();

        if (!bSetConnection) {
            try {
                //
                // Get a connection for query base dbcenshp
                //            
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_DISCHARGE_DETAIL");
                }
            } catch (Exception excp) {
                // Catches any exception, not only SQL ones, and records only its message.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk =  false;    
            }    
        }
        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk       = true;
        strError  = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_REP_DISCHARGE_DETAIL", conndbcenshp);
                } 
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk =  false;    
            }
            // The reference is dropped even if freeing it failed, so the next open borrows a fresh
            // connection.
            conndbcenshp = null;
        }
        return bOk;
    }


    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {

            Vector vResultSetAux = new Vector (1);

            // Only the first block is used; prepare has already ensured there is exactly one.
            Vector vQueryArgument = (Vector) vArguments.get(0);

            // Index 0 is the multiplier, bound to the first 26 placeholders, which are every ? in
            // the select list. Index 1 is the discharge id, bound to the last two, which filter
            // both D and P. Columns with no ?, such as temperatures, pressures, densities and
            // K1/K2, come back unscaled.
            if (vQueryArgument.size() !=  2) {
                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }

/* -----------------------------  ARGUMENTS TREAITMENT  --------------------------------------- */

            ps.setDouble (    1      , Double.parseDouble((String)vQueryArgument.get(0)));
            // Each position repeats the same parse of index 0. Text that is not numeric throws
            // NumberFormatException, which is reported below as code -2.
            ps.setDouble (    2      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    3      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    4      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    5      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    6      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    7      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    8      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    9      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    10      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    11      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    12      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    13      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    14      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    15      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    16      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    17      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    18      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    19      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    20      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    21      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    22      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    23      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    24      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    25      , Double.parseDouble((String)vQueryArgument.get(0)));
            ps.setDouble (    26      , Double.parseDouble((String)vQueryArgument.get(0)));
            // The id is parsed as a double and then truncated by longValue, so "42.9" binds 42.
            // The same id goes to both filters so that D and the 'A' row of P refer to the same
            // discharge.
            ps.setLong  (    27      , Double.valueOf((String)vQueryArgument.get(1)).longValue());
            ps.setLong  (    28      , Double.valueOf((String)vQueryArgument.get(1)).longValue());

/* -------------------------------------------------------------------------------------- */
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0, "CENSHP_REP_DISCHARGE_DETAIL");
            // The query runs here. The returned ResultSet stays open until the next
            // closeStatements.
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);
            // Stored only after the query has run, so a failure before this point leaves the
            // previous vector in place.
            vResultSet = vResultSetAux;


            return true;
        }catch (SQLException sqlex) {
            // A JDBC failure during binding or execution is mapped to code -1.
            throw  new GcqsQuerySystemException (-1, sqlex.toString());
        }catch (GcqsQuerySystemException ex) {                
            throw ex;
        }catch (Exception ex) {
            // Any other exception, such as NumberFormatException or a ClassCastException from a
            // non-string argument, is mapped to code -2.
            throw new GcqsQuerySystemException (-2, ex.toString());

        }


    }

}
