/*
 * Runs four read-only queries over the same calculation rows and field view, each bounded by a
 * date range, and keeps each ResultSet paired with its query name so getResultSet can find it. A
 * call to execute first closes the previous run's statements and releases any pooled connection.
 * prepare then checks the argument blocks, opens a connection and prepares all four statements,
 * and executeQuerys binds and runs them in a fixed order. The connection comes either from the
 * shared Pool or from setConnection, and only a pooled one is ever freed here. strError is shared
 * scratch text that the open and close helpers rewrite.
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

public class CENSHP_GC_MED_REALES_METHOD implements IExecutorMethod
{

    /**
     * Error text from the last open, close or statement cleanup; openConnections and
     * closeConnections reset it, so a caller that needs earlier text must save it first.
     */
    private String      strError            = null;
    private String      strMethodName       = null;
    /**
     * One block per query, in the order clients, inputs, outputs, plant; each block is a Vector of
     * two strings holding the start and end dates in YYYY-MM-DD form.
     */
    private Vector      vArguments          = null;
    /**
     * Four entries, each a two-element Vector of query name then open ResultSet, at the same index
     * as its argument block; null until the first successful run.
     */
    private Vector      vResultSet          = null;
    /**
     * True once a caller supplies a connection; from then on openConnections and closeConnections
     * leave dbConnection alone, so the caller keeps ownership of it.
     */
    private boolean     bSetConnection      = false;
    private PreparedStatement
                        clientsStatement    = null;
    private PreparedStatement
                        inputsStatement    = null;
    private PreparedStatement
                        outputsStatement    = null;
    private PreparedStatement
                        plantStatement      = null;
    private Pool        refPool             = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool under the name dbcenshp; null
     * while no pooled connection is held.
     */
    private Connection  dbConnection        = null;

    /**
     * Only stores the method name and argument blocks; the user, profile and locale values are not
     * kept, and nothing is checked until execute runs prepare.
     */
    public void init(String              strMethod,
                     Vector                  vArgumentValues,
                     long                      lUserId,
                     String            strUserName,
                     long                      lProfileId,
                     String            strLanguage,
                     String            strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise a pooled connection still held is returned to the
     * pool first, unless a caller connection was already set, in which case the new one simply
     * replaces it.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            dbConnection = conn;
            bSetConnection = true;
        }
    }

    /** This method must return the maximum number of rows to return
     *          by each query inside the method. A value of 0 (zero)
     *          means no limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        // Four zeros, one per query in the same order as the result vector, matching the
        // setMaxRows(0) calls in prepare.
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        vMaxNumberOfRecords.add(3,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /** This method returns a query result by name. This work only
     *          for queries result type.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Matching is exact and case-sensitive, and the name picks the index into vResultSet. A
        // known name needs execute to have succeeded first, because vResultSet stays null until
        // then.
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_REALES_CLIENTES_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_REALES_ENTRADAS_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_REALES_SALIDAS_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_REALES_PLANTA_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        
        // Any other name, including one that differs only in case, is reported with code 13.
        throw new NameNotFoundException(13L,strQueryName);
    }

    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Uses the argument blocks given to init or to the last execute call that took arguments.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     * @param nBrowseMode ResultSet.TYPE_FORWARD_ONLY by default. Can use optin ResultSet.TYPE_SCROLL_INSENSITIVE and ResultSet.TYPE_SCROLL_SENSTIVE
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // Like the three-argument form, this one closes statements from an earlier run before
        // preparing new ones.
        try
        {
            // Closing first releases the statements and any pooled connection from the last run,
            // so any ResultSet handed out earlier can no longer be read. If a close fails, the
            // SQLException ends the call as code -1 before anything is prepared.
            closeStatements();
            // Open connection to database
            prepare(nBrowseMode);
            // Execute all queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            // SQL failures from closing, connecting or preparing become code -1 with the driver's
            // message text.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /** This method must return a boolean if all queries of the
     *          method was satisfactorily executed.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Close statements and connection
            closeStatements();

            // The new method name and arguments are stored only after cleanup succeeded; if
            // closeStatements throws, the previous ones stay in place.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            // Execute all queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex)
        {
            throw ex;
        } catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    /**
     * Returns the stored vector itself, so changes made by the caller are also seen by
     * getResultSet.
     */
    public Vector getResults()
    {
        return this.vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        // Each statement is closed in its own try so one failure does not stop the others, and
        // every field is nulled whether or not its close succeeded.
        this.strError = new String();
        boolean bError = false;
        try
        {
            if (clientsStatement != null) clientsStatement.close();
        } catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        clientsStatement = null;
        try
        {
            if (inputsStatement != null) inputsStatement.close();
        } catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        inputsStatement = null;
        try
        {
            if (outputsStatement != null) outputsStatement.close();
        } catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        outputsStatement = null;
        try
        {
            if (plantStatement != null) plantStatement.close();
        } catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        plantStatement = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, which is why the statement errors are saved above and
        // joined in front of any connection error here.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }
    
    /**
     * Fails with code 6 unless there are exactly four argument blocks. All four statements join
     * calculation rows to the field view by matching the text of the configuration id to
     * DESCRIPCION. Each cuts the row date to its day, tests it inclusively against the two bound
     * YYYY-MM-DD strings, and orders by day, client and code.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Check the packet
        if (vArguments.size() != 4) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // Open connection to database
        if (!openConnections()) throw new SQLException(strError);
        
        // Client rows: field codes starting with neither E nor S (either case, because of UPPER)
        // and a client code other than the string '0'.
        clientsStatement =
            dbConnection.prepareStatement(
                "SELECT " +
                "  CAM.CODIGO AS CODIGO, " +
                "  CAM.DES_LARGA AS ELEMENTO, " +
                "  TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA, " +
                "  CAL.VALOR AS VALOR, " +
                "  CAL.COD_CLIENTE AS CLIENTE " +
                "FROM " +
                "  CENBDT_V_SHP_CAMPOS_MED_REALES CAM, " +
                "  CENSHP_GC_BALANCE_CALCULOS CAL " +
                "WHERE " +
                "  TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DESCRIPCION AND " +
                "  UPPER(CAM.CODIGO) NOT LIKE ('E%') AND " +
                "  UPPER(CAM.CODIGO) NOT LIKE ('S%') AND " +
                "  CAL.COD_CLIENTE <> '0' AND " +
                "  TO_DATE(TO_CHAR(CAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
                "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') " +
                "ORDER BY TRUNC(CAL.FECHA), " +
                "  CLIENTE, " +
                "  CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // Zero means no row limit, as getMaxNumberOfRecords also reports.
                clientsStatement.setMaxRows(0);
                
        // Input rows: field codes starting with E. DECODE turns a client code of '0' into ''.
        // PUNTO_CONEX is '0' when the configuration has none or has '0'; otherwise it is the
        // CODIGO of the master data row with that id.
        inputsStatement =
            dbConnection.prepareStatement(
                "SELECT " +
                "  TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA, " +
                "  CAL.VALOR AS VALOR, " +
                "  DECODE(CAL.COD_CLIENTE,'0','',CAL.COD_CLIENTE) AS CLIENTE, " +
                "  DECODE (NVL(CONF.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=CONF.PUNTO_CONEX)) AS PUNTO_CONEX " +
                "FROM " +
                "  CENBDT_V_SHP_CAMPOS_MED_REALES CAM, " +
                "  CENSHP_GC_BALANCE_CALCULOS CAL, " +
                "  CENSHP_GC_BALANCE_CONFIG CONF " +
                "WHERE " +
                "  TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DESCRIPCION AND " +
                "  CAL.ID_GC_BALANCE_CONFIG = CONF.ID_GC_BALANCE_CONFIG AND " +
                "  UPPER(CAM.CODIGO) LIKE ('E%') AND " +
                "  TO_DATE(TO_CHAR(CAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
                "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') " +
                "ORDER BY TRUNC(CAL.FECHA), " +
                "  CLIENTE, " +
                "  CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                inputsStatement.setMaxRows(0);
        
        // Output rows: the same columns and rules as the input query, but for field codes starting
        // with S.
        outputsStatement =
            dbConnection.prepareStatement(
                "SELECT " +
                "  TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA, " +
                "  CAL.VALOR AS VALOR, " +
                "  DECODE(CAL.COD_CLIENTE,'0','',CAL.COD_CLIENTE) AS CLIENTE, " +
                "  DECODE (NVL(CONF.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=CONF.PUNTO_CONEX)) AS PUNTO_CONEX " +
                "FROM " +
                "  CENBDT_V_SHP_CAMPOS_MED_REALES CAM, " +
                "  CENSHP_GC_BALANCE_CALCULOS CAL, " +
                "  CENSHP_GC_BALANCE_CONFIG CONF " +
                "WHERE " +
                "  TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DESCRIPCION AND " +
                "  CAL.ID_GC_BALANCE_CONFIG = CONF.ID_GC_BALANCE_CONFIG AND " +
                "  UPPER(CAM.CODIGO) LIKE ('S%') AND " +
                "  TO_DATE(TO_CHAR(CAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
                "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') " +
                "ORDER BY TRUNC(CAL.FECHA), " +
                "  CLIENTE, " +
                "  CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                outputsStatement.setMaxRows(0);
        
        // Plant rows: the same filter as the client query except that the client code must equal
        // '0', so the two queries split the non-E, non-S rows by client.
        plantStatement =
            dbConnection.prepareStatement(
                "SELECT " +
                "  CAM.CODIGO AS CODIGO, " +
                "  CAM.DES_LARGA AS ELEMENTO, " +
                "  TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA, " +
                "  CAL.VALOR AS VALOR, " +
                "  CAL.COD_CLIENTE AS CLIENTE " +
                "FROM " +
                "  CENBDT_V_SHP_CAMPOS_MED_REALES CAM, " +
                "  CENSHP_GC_BALANCE_CALCULOS CAL " +
                "WHERE " +
                "  TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DESCRIPCION AND " +
                "  UPPER(CAM.CODIGO) NOT LIKE ('E%') AND " +
                "  UPPER(CAM.CODIGO) NOT LIKE ('S%') AND " +
                "  CAL.COD_CLIENTE = '0' AND " +
                "  TO_DATE(TO_CHAR(CAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
                "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') " +
                "ORDER BY TRUNC(CAL.FECHA), " +
                "  CLIENTE, " +
                "  CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                plantStatement.setMaxRows(0);
    }
    
    /**
     * Returns false with the message in strError when the pool throws; prepare then raises that
     * text as an SQLException.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // A caller connection is never replaced, and a pooled connection already held is reused
        // instead of borrowing another.
        if (!bSetConnection)
        {
            try
            {
                if (dbConnection == null)
                {
                    dbConnection = refPool.getConnection("dbcenshp","CENSHP_GC_MED_REALES_METHOD");
                }
            } catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Returns false when the pool throws while taking the connection back; dbConnection is cleared
     * either way, so the next open borrows again.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (dbConnection!=null)
                {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_MED_REALES_METHOD", dbConnection);
                }
            } catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            dbConnection = null;
        }
        return bOk;
    }
    
    /**
     * Blocks are read in order 0 to 3, and each must hold exactly two entries, else code 1. The
     * first entry is bound to the start and the second to the end of the BETWEEN range, so two
     * YYYY-MM-DD strings select every row from the first day through the last, both included.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Built aside and assigned to vResultSet only at the end, so a failure part way leaves
            // that field unchanged.
            Vector vResultSetAux = new Vector(4);
            
            // Prepare and execute query named 'CENSHP_GC_XML_MEDICIONES_REALES_CLIENTES_QUERY
            Vector vClientsArgument = (Vector)vArguments.get(0);
            if (vClientsArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            clientsStatement.setString(1,(String)vClientsArgument.get(0));
            clientsStatement.setString(2,(String)vClientsArgument.get(1));
            Vector vClientsResult = new Vector(2);
            vClientsResult.add(0, "CENSHP_GC_XML_MEDICIONES_REALES_CLIENTES_QUERY");
            // The ResultSet stays open and belongs to its statement; the next closeStatements
            // closes it.
            vClientsResult.add(1, clientsStatement.executeQuery());
            vResultSetAux.add(0, vClientsResult);

            // Prepare and execute query named 'CENSHP_GC_XML_MEDICIONES_REALES_ENTRADAS_QUERY
            Vector vInputsArgument = (Vector)vArguments.get(1);
            if (vInputsArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            inputsStatement.setString(1,(String)vInputsArgument.get(0));
            inputsStatement.setString(2,(String)vInputsArgument.get(1));
            Vector vInputsResult = new Vector(2);
            vInputsResult.add(0, "CENSHP_GC_XML_MEDICIONES_REALES_ENTRADAS_QUERY");
            vInputsResult.add(1, inputsStatement.executeQuery());
            vResultSetAux.add(1, vInputsResult);

            // Prepare and execute query named 'CENSHP_GC_XML_MEDICIONES_REALES_SALIDAS_QUERY
            Vector vOutputsArgument = (Vector)vArguments.get(2);
            if (vOutputsArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            outputsStatement.setString(1,(String)vOutputsArgument.get(0));
            outputsStatement.setString(2,(String)vOutputsArgument.get(1));
            Vector vOutputsResult = new Vector(2);
            vOutputsResult.add(0, "CENSHP_GC_XML_MEDICIONES_REALES_SALIDAS_QUERY");
            vOutputsResult.add(1, outputsStatement.executeQuery());
            vResultSetAux.add(2, vOutputsResult);

            // Prepare and execute query named 'CENSHP_GC_XML_MEDICIONES_REALES_PLANTA_QUERY
            Vector vPlantArgument = (Vector)vArguments.get(3);
            if (vPlantArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            plantStatement.setString(1,(String)vPlantArgument.get(0));
            plantStatement.setString(2,(String)vPlantArgument.get(1));
            Vector vPlantResult = new Vector(2);
            vPlantResult.add(0, "CENSHP_GC_XML_MEDICIONES_REALES_PLANTA_QUERY");
            vPlantResult.add(1, plantStatement.executeQuery());
            vResultSetAux.add(3, vPlantResult);

            vResultSet = vResultSetAux;            
            return true;
        } catch(SQLException sqlex)
        {
            // Driver errors become code -1 and the checks raised above pass through unchanged.
            // Anything else, such as a block that is not a Vector or a value that is not a String,
            // becomes code -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
