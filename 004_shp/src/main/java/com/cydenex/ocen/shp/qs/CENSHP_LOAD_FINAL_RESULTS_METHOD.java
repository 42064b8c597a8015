/*
 * Runs five read-only queries against the "dbcenshp" database for one cargo load and hands back
 * their open result sets. The queries are the final load results, the component values, the net
 * volume per tank, the precision settings and the states of an entity. Each `execute` variant
 * first closes the statements from the previous run, then `prepare` checks the five argument
 * blocks, obtains a connection and compiles every statement, and `executeQuerys` binds the
 * arguments and runs them in a fixed order. The results are kept as a vector of [query name,
 * ResultSet] pairs, read through `getResults` or by name through `getResultSet`. The connection
 * comes either from the shared `Pool`, and is returned by `closeConnections`, or from the caller
 * through `setConnection`, in which case this class never releases it.
 */
package com.cydenex.ocen.shp.qs;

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
 * Implements the `IExecutorMethod` contract for a fixed set of five named queries; the query
 * positions 0 to 4 are shared by the argument blocks, the result vector and
 * `getMaxNumberOfRecords`.
 */
public class CENSHP_LOAD_FINAL_RESULTS_METHOD implements IExecutorMethod
{
    //Data members
    private String strError = null;    
    /**
     * Last method name received from `init` or `execute`; it is stored but not read anywhere in
     * this class.
     */
    private String strMethodName = null;
    /**
     * Five argument blocks, each a Vector, one per query in result order: 0 final results, 1
     * components, 2 tanks, 3 precision ids as a String[], 4 status entity.
     */
    private Vector vArguments = null;
    /**
     * Holds five two-element Vectors of query name and ResultSet once `executeQuerys` completes;
     * it stays null until then.
     */
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies a connection; from then on `openConnections` and
     * `closeConnections` leave the pool untouched.
     */
    private boolean bSetConnection = false;
    /**
     * One prepared statement per query; each stays open after execution so that its ResultSet
     * remains readable, because closing a statement closes its ResultSet too.
     */
    private PreparedStatement statementLoadFinal = null;private PreparedStatement statementLoadCompos = null;private PreparedStatement statementLoadTanks = null;private PreparedStatement statementPrecision = null;private PreparedStatement statementStatus = null;private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;
    
    /**
     * Records only the method name and the argument blocks; the user, profile and locale values
     * are ignored.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                            long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * A null connection is ignored. Otherwise any pooled connection still held is returned first,
     * because `closeConnections` only frees while `bSetConnection` is false, so the order of the
     * two steps matters.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }
    
    //Methods
    public Vector getMaxNumberOfRecords()
    {
        // One entry per query, in the same positions as the result vector, and each one is zero.
        Vector vMaxNumberOfRecords = new Vector(5);
        
        vMaxNumberOfRecords.add(0, new Integer(0)); 
        vMaxNumberOfRecords.add(1, new Integer(0)); 
        vMaxNumberOfRecords.add(2, new Integer(0)); 
        vMaxNumberOfRecords.add(3, new Integer(0)); 
        vMaxNumberOfRecords.add(4, new Integer(0)); 
        
        return vMaxNumberOfRecords;
    }    
    
    /**
     * Valid only after a successful execute, since it reads positions 0 to 4 of `vResultSet`
     * directly. Names are matched exactly, case included, and any other name raises
     * `NameNotFoundException` with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENSHP_LOAD_FINAL_RESULTS_QUERY")) 
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
            
        }
        else if(strQueryName.equals("CENSHP_LOAD_COMPOS_QUERY")) 
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
            
        }
        else if(strQueryName.equals("CENSHP_LOAD_FINAL_RESULTS_TANKS")) 
        {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
            
        }
        else if(strQueryName.equals("CENSHP_PRECISION_UNIT")) 
        {
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
            
        }
        else if(strQueryName.equals("CENSHP_STATUS_ENTITY")) 
        {
            return (ResultSet)((Vector)vResultSet.get(4)).get(1);
            
        }
        
        throw new NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only result set type.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The previous statements, and a pooled connection, are released before the new run. SQL
     * failures are wrapped with code -1, while the library's own exceptions pass through
     * unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Replaces the stored method name and arguments before preparing, so the later no-argument
     * `execute()` reruns with these values.
     */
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public Vector getResults()
    {
        return vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        // Reset so that only errors from this call are reported.
        strError = new String();
        boolean bError = false;
        
        try
        {
            // Each statement is closed in its own try block, so one failure still lets the
            // remaining statements be closed and nulled; the messages are collected and a single
            // SQLException is thrown at the end.
            if(statementLoadFinal != null)
                statementLoadFinal.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statementLoadFinal = null;
        
        try
        {
            if(statementLoadCompos != null)
                statementLoadCompos.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statementLoadCompos = null;
        
        try
        {
            if(statementLoadTanks != null)
                statementLoadTanks.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statementLoadTanks = null;
        
        try
        {
            if(statementPrecision != null)
                statementPrecision.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statementPrecision = null;
        
        try
        {
            if(statementStatus != null)
                statementStatus.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statementStatus = null;
        
        // `closeConnections` resets `strError`, so the statement errors are saved here and put
        // back in front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError  ||  !bConnOk)
            throw new SQLException(strError);
    }
    
    /**
     * Private methods
     */
     
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly five blocks are required, one per query; any other count raises code 6 before a
        // connection is taken.
        if (vArguments.size() != 5)
        {
            throw new GcqsQuerySystemException(6L, 
                                                        "Arguments blocks and number queries do not match");
        }
        
        // Fails when the pool cannot supply a connection; the pool's message is in `strError`.
        if (!openConnections())
        {
            throw new SQLException(strError);
        }
         
        // Six placeholders, all bound to the same cargo id in `executeQuerys`. Most numeric
        // columns are rounded to the number of decimals stored in CENSHP_CFG_PRECISION for a fixed
        // precision id, and the join keeps only the process row with F_AD = 'A'.
        statementLoadFinal = conndbcenshp.prepareStatement(
                
                "SELECT DES.CARGO,   " + 
                "\t ( SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=ID_BUQUE ) AS BUQUE ,   " + 
                "\t ( SELECT V_PAIS.DESCRIPCION FROM CENBDT_V_PAISES V_PAIS WHERE V_PAIS.CODIGO=PAIS ) AS PAIS ,   " + 
                "\t ( SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=PUERTO ) AS PUERTO ,   " + 
                "\t ( SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO=DES.ESTADO ) AS ESTADO ,   " + 
                "\t ( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA=? AND F_AD='A' ) AS LOAD_START_DATE,   " + 
                "\t ( SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA=? AND F_AD='D' ) AS LOAD_END_DATE,   " + 
                "\t ROUND(DES.BOIL_OFF_RETORNADO , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=24)) AS BOIL_OFF_RETORNADO,   " + 
                "\t ROUND(DES.BOIL_OFF_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=26)) AS BOIL_OFF_DENSIDAD,   " + 
                "\t ROUND(DES.BOIL_OFF_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=28)) AS BOIL_OFF_VOLUMEN,   " + 
                "\t ROUND(DES.BOIL_OFF_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=30)) AS BOIL_OFF_ENERGIA,   " + 
                "\t ROUND(DES.CONSUMO_ENERGIA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=48)) AS CONSUMO_ENERGIA,   " + 
                "\t ROUND(DES.LNG_HHV , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=18)) AS LNG_HHV,   " + 
                "\t ROUND(DES.LNG_HHV_MJ_M3 , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=20)) AS LNG_HHV_MJ_M3,   " + 
                "\t ROUND(DES.LNG_DENSIDAD , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=22)) AS LNG_DENSIDAD,   " + 
                "\t ROUND(DES.LNG_CONSUMIDO , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=46)) AS LNG_CONSUMIDO,   " + 
                "\t ROUND(DES.WOBBE , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=34)) AS WOBBE,    " + 
                "\t ROUND(DES.MASA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA,   " + 
                "\t ROUND(DES.ENERGIA, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA,   " + 
                "\t ROUND(DES.MASA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=42)) AS MASA2,   " + 
                "\t ROUND(DES.ENERGIA2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=44)) AS ENERGIA2,   " + 
                "\t ROUND(DES.VOLUMEN, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=40)) AS VOLUMEN ,   " + 
                "\t ROUND(DES.MASA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=50)) AS MASA_FINAL,   " + 
                "\t ROUND(DES.ENERGIA_FINAL , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=52)) AS ENERGIA_FINAL,   " + 
                "\t (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA=? AND F_AD='D' ) AS MEDIA_TEMP_LIQUIDO,   " + 
                "\t ROUND(DES.K1, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=36)) AS K1,   " + 
                "\t ROUND(DES.K2, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=38)) AS K2,   " + 
                "\t (SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA=? AND F_AD='A' ) AS FECHA_INI_PLANCHA,   " + 
                "\t (SELECT FECHA_PLANCHA FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA=? AND F_AD='D' ) AS FECHA_FIN_PLANCHA,    " + 
                "\t ROUND(PROC.COOLDOWN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=16)) AS ENERGIA_COOLDOWN,   " + 
                "\t ROUND(PROC.COOLDOWN_VOLUMEN , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=58)) AS VOLUMEN_COOLDOWN,   " + 
                "\t ROUND(PROC.COOLDOWN_MASA , (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE id_prec=60)) AS MASA_COOLDOWN   " + 
                "FROM CENSHP_CARGA DES, CENSHP_PROCESO_CARGA PROC   " + 
                "WHERE DES.ID_CARGA=? AND   " + 
                "\tDES.ID_CARGA = PROC.ID_CARGA AND   " + 
                "\tPROC.F_AD = 'A'", 
                
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        // Zero means no row limit under JDBC.
        statementLoadFinal.setMaxRows(0);
        
        // Two placeholders: the cargo code and the F_MEDIA value, bound as strings. Rows come only
        // from the process row with F_AD = 'D' and are ordered by ID_PI.
        statementLoadCompos = conndbcenshp.prepareStatement(
                
                "SELECT PI.COD_CARGA , PI.F_LNG_BOIL , PI.COD_COMP , PI.DES_COMP , PI.VALOR , PI.ID_PI   " + 
                "FROM CENSHP_DATOS_PI PI ,   " + 
                "\t CENSHP_PROCESO_CARGA DES   " + 
                "WHERE PI.COD_CARGA=?   " + 
                "AND\t DES.ID_CARGA=PI.COD_CARGA   " + 
                "AND DES.F_AD='D'   " + 
                "AND PI.F_MEDIA=?   " + 
                "ORDER BY PI.ID_PI", 
                
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        statementLoadCompos.setMaxRows(0);
        
        // Rows with F_AD = 'A' count as negative and all others as positive, so a tank with an 'A'
        // volume of 100 and a 'D' volume of 900 returns 800.
        statementLoadTanks = conndbcenshp.prepareStatement(
                
                "SELECT ID_TANQUE , SUM ( VOLUMEN * ( DECODE ( F_AD , 'A' , -1 , 1 ) ) ) AS VOLUMEN_CARGADO   " + 
                "FROM CENSHP_CARGA_TANQUE   " + 
                "WHERE ID_CARGA = ?   " + 
                "GROUP BY ID_TANQUE", 
                
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        statementLoadTanks.setMaxRows(0);
        
        // The precision ids are consumed here rather than in `executeQuerys`, because the IN list
        // is written into the SQL text before the statement is compiled.
        Vector vQueryArgument = (Vector)vArguments.get(3);
        if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
        // Chooses the error code if a cast fails: 12 before the pattern exists, and 11, an array
        // expected, afterwards.
        boolean bArrayExpected = false;
        
        try
        {
            PatternTemplateSQL patternPrecision = new PatternTemplateSQL(
                    
                    "SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   " + 
                    "FROM CENSHP_CFG_PRECISION   " + 
                    "WHERE ID_PREC IN (? )");
            
            // From this point a ClassCastException means block 3 did not hold a String[].
            bArrayExpected = true;
            
            //Arrays must have at least one element
            if(((String[])vQueryArgument.get(0)).length == 0) 
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                
            // The String[] ids are passed to the template for the single IN placeholder.
            patternPrecision.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
            
            try
            {
                // This statement gets nBrowseMode as its result set type, and
                // executeQuerys runs it without binding anything.
                statementPrecision = conndbcenshp.prepareStatement(patternPrecision.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                statementPrecision.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // Turned into a SQLException so that `execute` reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, 
                                                                   (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
        
        // One placeholder for the entity name, bound as a string.
        statementStatus = conndbcenshp.prepareStatement(
                
                "SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   " + 
                "FROM CENSHP_ESTADOS   " + 
                "WHERE ENTIDAD = ?", 
                
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        statementStatus.setMaxRows(0);
        
    }
    
    /**
     * Takes a pool connection only when none was supplied by the caller and none is already held,
     * so repeated calls reuse the same connection.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LOAD_FINAL_RESULTS_METHOD");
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
     * Only a connection taken from the pool is returned and cleared; a caller's connection stays
     * open and assigned. The reference is cleared even when freeing fails, and the method then
     * returns false with the message in `strError`.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_LOAD_FINAL_RESULTS_METHOD", conndbcenshp);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }
        
        return bOk;
    }
    
    /**
     * Results are first collected in a local vector and assigned to `vResultSet` only after all
     * five queries succeed, so a failure part-way leaves `vResultSet` as it was. Errors are mapped
     * to code -1 for SQL, passed through for library exceptions, and -2 for anything else, such as
     * a bad cast or a number format error.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(5);
            /**
             * CENSHP_LOAD_FINAL_RESULTS_QUERY. 
             * 
             * Final results of the load: ship, country, port, status, dates, 
             * boil-off values, LNG properties, K1 and K2, totals and cooldown.
             * The same cargo id is bound to all six parameters.
             */
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Block 0 must hold exactly one value, the cargo id.
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The id string is parsed as a Double and truncated to a long, so "42.0" and "42.9"
            // both bind 42; a non-numeric string ends as code -2.
            statementLoadFinal.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            statementLoadFinal.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
            statementLoadFinal.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
            statementLoadFinal.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
            statementLoadFinal.setLong(5, new Double((String)vQueryArgument.get(0)).longValue());
            statementLoadFinal.setLong(6, new Double((String)vQueryArgument.get(0)).longValue());
            
            Vector vResultSetFinal = new Vector(2);
            vResultSetFinal.add(0, "CENSHP_LOAD_FINAL_RESULTS_QUERY");
            vResultSetFinal.add(1, statementLoadFinal.executeQuery());
            
            vResultSetAux.add(0, vResultSetFinal);
            
            /**
             * CENSHP_LOAD_COMPOS_QUERY. 
             * 
             * Components of the cargo, ordered by ID_PI.
             */
            Vector vQueryArgumentCompos = (Vector)vArguments.get(1);
            // Block 1 must hold exactly two strings, the cargo code and the F_MEDIA value, bound
            // in that order.
            if (vQueryArgumentCompos.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            statementLoadCompos.setString(1, (String)vQueryArgumentCompos.get(0));
            statementLoadCompos.setString(2, (String)vQueryArgumentCompos.get(1));
            
            Vector vResultSetCompos = new Vector(2);
            vResultSetCompos.add(0, "CENSHP_LOAD_COMPOS_QUERY");
            vResultSetCompos.add(1, statementLoadCompos.executeQuery());
            
            vResultSetAux.add(1, vResultSetCompos);
            
            /**
             * CENSHP_LOAD_FINAL_RESULTS_TANKS. 
             * 
             * Loaded volume per tank.
             */
            Vector vQueryArgumentTanks = (Vector)vArguments.get(2);
            // Block 2 holds the cargo id for the tank totals, parsed the same way as in block 0.
            if (vQueryArgumentTanks.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            statementLoadTanks.setLong(1, new Double((String)vQueryArgumentTanks.get(0)).longValue());
            
            Vector vResultSetTanks = new Vector(2);
            vResultSetTanks.add(0, "CENSHP_LOAD_FINAL_RESULTS_TANKS");
            vResultSetTanks.add(1, statementLoadTanks.executeQuery());
            
            vResultSetAux.add(2, vResultSetTanks);
            
            // Only the precision query needs nothing bound here, since its ids were put into the
            // SQL in `prepare`.
            vResultSetAux.add(3, new Vector(2));
            ((Vector)vResultSetAux.get(3)).add(0, "CENSHP_PRECISION_UNIT");
            
            ((Vector)vResultSetAux.get(3)).add(1, statementPrecision.executeQuery());
            
            /**
             * CENSHP_STATUS_ENTITY. 
             * 
             * States defined in CENSHP_ESTADOS for the given entity.
             */
            Vector vQueryArgumentStatus = (Vector)vArguments.get(4);
            // Block 4 must hold exactly one string, the entity whose states are listed.
            if (vQueryArgumentStatus.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            statementStatus.setString(1, (String)vQueryArgumentStatus.get(0));
            
            Vector vResultSetStatus = new Vector(2);
            vResultSetStatus.add(0, "CENSHP_STATUS_ENTITY");
            vResultSetStatus.add(1, statementStatus.executeQuery());
            
            vResultSetAux.add(4, vResultSetStatus);
            
            // Only reached once every query has run, so the five positions line up with the names
            // used by `getResultSet`.
            vResultSet = vResultSetAux;
        }
        
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
        
        // The method either returns true or throws; it never returns false.
        return true;
    }
}
