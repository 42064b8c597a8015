/*
 * Runs one fixed, parameterised SELECT on the dbcenope database. For a single element id it
 * returns the CENOPE_PAME_MED measure configuration, and for each configured measure code it adds
 * the description, period, location, parameter and parameter type looked up in CENBDM_MEDIDAS,
 * plus the associated element's functional name. A caller supplies the argument blocks through
 * init or an execute overload. Each execute releases the previous statement and connection,
 * prepare validates the arguments, opens a connection and builds the statement, and executeQuerys
 * binds the id and stores the open ResultSet. The ResultSet is read back through getResults or
 * getResultSet. Whether this object or the caller owns the connection is decided by the shared
 * bSetConnection flag.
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
 * Every execute replaces the statement, connection and result fields below, so results from an
 * earlier call stop being usable once execute runs again on the same instance.
 */
public class CENOPE_MET_PAME_CONFIG_MED implements IExecutorMethod{
    
    /**
     * Collects error text from the close and open steps and becomes the message of any
     * SQLException thrown by closeStatements or prepare; openConnections and closeConnections
     * reset it each time they run.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one argument block per query, and this class runs a single query, so it must hold
     * exactly one block: a Vector with one String id.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; after that it holds one entry, itself a Vector of
     * [query name, ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * Becomes true after the first non-null setConnection and is never cleared, so from then on
     * openConnections and closeConnections leave the connection alone and the caller keeps
     * ownership of it.
     */
    private boolean bSetConnection = false;
    
    // Statement privado, un objeto por cada query
    private PreparedStatement ps = null;
    
    //Reference pool used to extract / return connections
    private Pool refPool = Pool.getInstance();
    
    //Conexiones a las diferentes bases de datos que usan los statements
    private Connection conndbcenope = null;
    
    
    public CENOPE_MET_PAME_CONFIG_MED()
    {
        
    }
    /**
     * Only records the method name and arguments; the user, profile, language and country values
     * are not kept, and no query runs until execute is called.
     */
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry)        
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    
    /**
     * A null connection is ignored and leaves pool handling as it was.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Runs while bSetConnection is still false, so a connection taken from the pool by an
            // earlier execute goes back to the pool before being replaced; setting the flag first
            // would skip that return.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }    
    
    public Vector getMaxNumberOfRecords()
    {
        // Always ZERO, getResultSet method needed
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry, matching the single query this class runs.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only valid after a successful execute, because vResultSet is null before that; the
        // ResultSet is read from index 1 of the first [name, ResultSet] pair that executeQuerys
        // builds.
        if(strQueryName.equals("CENOPE_QRY_PAME_CONFIG_MED"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        // query not found
        throw new NameNotFoundException(13, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY); 
    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the old statement first also closes the ResultSet it produced and returns
            // any pooled connection, so prepare always starts from a fresh statement.
            closeStatements();
            prepare(nBrowseMode);  
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {   
            // Passed through unchanged so the codes raised in prepare (6) and executeQuerys (1,
            // -1, -2) reach the caller, while a raw SQLException from closeStatements or prepare
            // is wrapped below with code -1.
            throw ex;
        }
        catch(SQLException ex)
        {   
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
            // Close any connection obtained in another execution
            closeStatements();
            // Unlike execute(int), this overload replaces the method name and arguments before
            // preparing, so one instance can run again with a new element id.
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
    
    /**
     * Returns the live Vector rather than a copy, still holding the open ResultSet; null before
     * any successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        // Starts a fresh message so errors from an earlier call are not reported again.
        strError = new String();
        boolean bError = false;
        //Close statements
        try
        {
            if(ps != null)
                ps.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg="+sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next call does not try to close the same
        // statement again.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError to an empty string, so the statement message saved in
        // strStmtError is put back in front afterwards. For example, if both the statement close
        // and the pool return fail, the final message holds the statement line first and the
        // connection line second.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after both steps have run, so a statement failure never leaves a pooled
        // connection checked out.
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     * Checks the argument blocks, gets a connection and prepares the single query. Each measure
     * column in the SELECT comes with scalar subqueries keyed on that code. The parameter type is
     * found by joining CENBDM_MEDIDAS_PARAM with CENBDM_MEDIDAS on COD_PARAM. Several source
     * columns are renamed (for example COD_MED_ORE_FUNCIONAMENTO becomes COD_MED_ORE_FUNZ), so
     * readers of the ResultSet must use the aliases. A null measure code matches no CENBDM_MEDIDAS
     * row, so all of its lookup columns come back null.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Allocate one statement for each query inside the QS
        if(vArguments.size() != 1)
        {
            // Code 6 is raised for zero blocks or for two or more blocks, because the only query
            // expects exactly one.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        // Building the statement needs a live connection, so a failure here becomes an
        // SQLException carrying openConnections' message, which execute then reports as code -1.
        if(!openConnections())
        {
            // Some problem getting connections, Statements needs them to be created!
            throw new SQLException(strError);
        }
        
        //Prepare statement CENOPE_QRY_PAME_CONFIG_MED
        ps = conndbcenope.prepareStatement("SELECT COD_MED_ENE_BRUTA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BRUTA) AS DES_ENE_BRUTA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BRUTA) AS COD_PER_ENE_BRUTA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BRUTA ) AS ID_UBI_ENE_BRUTA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BRUTA) AS COD_PAR_ENE_BRUTA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENE_BRUTA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENE_BRUTA,   "+
                "\t COD_MED_ENE_SERV_AUX,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_SERV_AUX) AS DES_ENE_SERV,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_SERV_AUX) AS COD_PER_ENE_SERV,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_SERV_AUX) AS ID_UBI_ENE_SERV,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_SERV_AUX) AS COD_PAR_ENE_SERV,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENE_SERV_AUX AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENE_SERV,   "+
                "\t COD_MED_ENE_PERD,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_PERD) AS DES_ENE_PERD,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_PERD) AS COD_PER_ENE_PERD,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_PERD) AS ID_UBI_ENE_PERD,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_PERD) AS COD_PAR_ENE_PERD,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENE_PERD AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENE_PERD,   "+
                "\t COD_MED_ENE_NETA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_NETA) AS DES_ENE_NETA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_NETA) AS COD_PER_ENE_NETA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_NETA) AS ID_UBI_ENE_NETA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_NETA) AS COD_PAR_ENE_NETA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENE_NETA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENE_NETA,   "+
                "\t COD_MED_CONS_BRUTA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_BRUTA) AS DES_CONS_BRUTA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_BRUTA) AS COD_PER_CONS_BRUTA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_BRUTA) AS ID_UBI_CONS_BRUTA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_BRUTA) AS COD_PAR_CONS_BRUTA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_CONS_BRUTA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_CONS_BRUTA,   "+
                "\t COD_MED_CONS_PERD,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_PERD) AS DES_CONS_PERD,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_PERD) AS COD_PER_CONS_PERD,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_PERD) AS ID_UBI_CONS_PERD,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_PERD) AS COD_PAR_CONS_PERD,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_CONS_PERD AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_CONS_PERD,   "+
                "\t COD_MED_CONS_NETA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_NETA) AS DES_CONS_NETA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_NETA) AS COD_PER_CONS_NETA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_NETA) AS ID_UBI_CONS_NETA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONS_NETA) AS COD_PAR_CONS_NETA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_CONS_NETA AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_CONS_NETA,   "+
                "\t COD_MED_ENE_BOMB,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BOMB) AS DES_ENE_BOMB,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BOMB) AS COD_PER_ENE_BOMB,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BOMB) AS ID_UBI_ENE_BOMB,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENE_BOMB) AS COD_PAR_ENE_BOMB,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENE_BOMB AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENE_BOMB,   "+
                "\t COD_MED_ORE_FUNCIONAMENTO AS COD_MED_ORE_FUNZ,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ORE_FUNCIONAMENTO) AS DES_ORE_FUNZ,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ORE_FUNCIONAMENTO) AS COD_PER_ORE_FUNZ,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ORE_FUNCIONAMENTO) AS ID_UBI_ORE_FUNZ,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ORE_FUNCIONAMENTO) AS COD_PAR_ORE_FUNZ,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ORE_FUNCIONAMENTO AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ORE_FUNZ,   "+
                "\t COD_MED_AVVIAMENTI AS COD_MED_AVV,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_AVVIAMENTI) AS DES_AVV,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_AVVIAMENTI) AS COD_PER_AVV,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_AVVIAMENTI) AS ID_UBI_AVV,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_AVVIAMENTI) AS COD_PAR_AVV,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_AVVIAMENTI AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_AVV,   "+
                "\t COD_MED_CONSUMO_VAPORE AS COD_MED_CONS_VAP,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONSUMO_VAPORE) AS DES_CONS_VAP,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONSUMO_VAPORE) AS COD_PER_CONS_VAP,   "+ 
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONSUMO_VAPORE) AS ID_UBI_CONS_VAP,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_CONSUMO_VAPORE) AS COD_PAR_CONS_VAP,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_CONSUMO_VAPORE AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_CONS_VAP,   "+
                "\t COD_MED_ENER_NETTA_PROD,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD) AS DES_ENER_NETTA_PROD,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD) AS COD_PER_ENER_NETTA_PROD,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD) AS ID_UBI_ENER_NETTA_PROD,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD) AS COD_PAR_ENER_NETTA_PROD,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_ENER_NETTA_PROD,   "+
                "\t COD_MED_LORDA_ORE_PIENE AS COD_MED_LORDA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_LORDA_ORE_PIENE) AS DES_LORDA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_LORDA_ORE_PIENE) AS COD_PER_LORDA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_LORDA_ORE_PIENE) AS ID_UBI_LORDA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_LORDA_ORE_PIENE) AS COD_PAR_LORDA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_LORDA_ORE_PIENE AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_LORDA,   "+
                "\t COD_MED_PUNTA_PRODUZIONE AS COD_MED_PUNTA,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_PUNTA_PRODUZIONE) AS DES_PUNTA,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_PUNTA_PRODUZIONE) AS COD_PER_PUNTA,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_PUNTA_PRODUZIONE) AS ID_UBI_PUNTA,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_PUNTA_PRODUZIONE) AS COD_PAR_PUNTA,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_PUNTA_PRODUZIONE AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_PUNTA,   "+
                "\t COD_MED_ENER_NETTA_PROD_PI AS COD_MED_PI,   "+
                "\t (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD_PI) AS DES_PI,   "+
                "\t (SELECT COD_PERIODO FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD_PI) AS COD_PER_PI,   "+
                "\t (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD_PI) AS ID_UBI_PI,   "+
                "\t (SELECT COD_PARAM FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD_PI) AS COD_PAR_PI,   "+
                "\t (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM, CENBDM_MEDIDAS MED WHERE COD_MEDIDA = COD_MED_ENER_NETTA_PROD_PI AND PARAM.COD_PARAM = MED.COD_PARAM) AS TIPO_PAR_PI,   "+
                "\t ID_ELEMENTO_ASOCIADO,   "+
                "\t (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEMENTO_ASOCIADO) AS NOM_ELEMENTO,   "+
                "\t CENOPE_PAME_MED.OPTIMIST_LOCK   "+
                "FROM CENOPE_PAME_MED   "+
                "WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = ?"
                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The statement uses the caller's browse mode with read-only concurrency and has one
        // placeholder, bound in executeQuerys; a max-rows value of 0 means no row limit in JDBC.
        ps.setMaxRows(0);   
        
    }
    
    
    
    /**
     * Returns false instead of throwing so prepare can build the exception from strError. When a
     * connection was injected it returns true without touching the pool.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        //Only open them if paramter has not the connection
        if(!bSetConnection)
        {
            //Get all the necesary connections
            try
            {
                // A connection is fetched only when none is held; execute has already released the
                // previous one through closeStatements, so in normal use a new one is taken from
                // the pool here.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAME_CONFIG_MED");
            }
            catch(Exception excp)
            {
                // Any exception from the pool, checked or not, is turned into error text and a
                // false result.
                strError += "Msg="+excp.getMessage() +"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    
    
    /**
     * Gives a pooled connection back under the same pool name and owner string used to obtain it.
     * An injected connection is never closed or returned here.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        //Only close them if paramter has not the connection
        if(!bSetConnection)
        {
            //Return connections to pool
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_PAME_CONFIG_MED", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg="+excp.getMessage() +"\r\n";
                bOk = false;
            }
            // Cleared even when the return failed, so the same connection is never freed twice and
            // the next openConnections takes a new one.
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
     * Binds the element id and runs the query, always returning true on success. Every failure is
     * raised as a GcqsQuerySystemException: code 1 for a wrong argument count, -1 for SQL errors,
     * -2 for anything else.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {     
            // Set parameters and execute querys
            Vector vResultSetAux = new Vector(1);
            // prepare has already ensured exactly one block exists, so index 0 is always present.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            
            int nParamIdx = 1;
            // Exactly one value is accepted, for the single ID_SECUENCIAL_ELEMENTOS placeholder;
            // an empty or longer block gives code 1.
            if(vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                

            // The String is parsed as a Double and then truncated to long, so "42" binds 42,
            // "42.9" binds 42 and "1e3" binds 1000. A non-numeric string or a value that is not a
            // String throws a runtime exception, which ends up as code -2.
            ps.setLong(nParamIdx++, new Double((String) vQueryArgument.get(0)).longValue());

            // Pairs the query name with its ResultSet; getResultSet depends on this [name,
            // ResultSet] layout at indexes 0 and 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PAME_CONFIG_MED");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
                
            // Assigned only after the query has run, so a failed call leaves vResultSet as it was;
            // that earlier ResultSet was already closed together with its statement.
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch(SQLException sqlex)
        {
            // SQL errors from binding or running the query become code -1 with the driver's text.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            // Parsing and cast errors from the argument, such as NumberFormatException or
            // ClassCastException, are reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
