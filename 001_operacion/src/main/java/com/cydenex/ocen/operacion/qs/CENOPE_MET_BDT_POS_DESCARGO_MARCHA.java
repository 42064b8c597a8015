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
 * A class defined to represent a registered SQL method for the gcqsserver in
 * the CENOPE component.
 *
 * This class does NOT use javax.xml.rpc nor javax.xml.soap
 */
public class CENOPE_MET_BDT_POS_DESCARGO_MARCHA implements IExecutorMethod {
    /**
     * A <code>String</code> variable to handle the error messages of the 
     * requested method.
     */
    private String strError = null;
    /**
     * A <code>String</code> value for the name of the method to be executed.
     */
    private String strMethodName = null;
    /**
     * A <code>Vector</code> variable with the given block of arguments for 
     * each query included in the requested method.
     */
    private Vector vArguments = null;
    /**
     * A <code>Vector</code> variable to hold the <code>ResultSet</code> 
     * objects obtained while executing each defined query and a 
     * <code>String</code> with the name defined for each query.
     * This <code>Vector</code> variable follows the structure described below: <br><br>
     * Base    : A <code>Vector</code> object holding one or more <code>Vector</code> 
     * objects, one for each query included in the method. <br>
     * Inside 1 : A <code>Vector</code> object holding a <code>String</code> object 
     * with the name of the query, and a <code>ResultSet</code> object holding 
     * the result set for this query. <br><br>
     */
    private Vector vResultSet = null;
    /**
     * A <code>boolean</code> variable that indicates wether we are using a 
     * given <code>Connection</code> or not.
     */
    private boolean bSetConnection = false;
    /**
     *
     * An upper case <code>String</code> for the language as given in the
     * request.
     */
    private String strLanguageUser = null;
    /**
     * A <code>PrepareStatement</code> for the query CENOPE_QRY_BDT_POS_DESCARGO.
     */
    private PreparedStatement psDescargo = null;
    /**
     * A <code>PrepareStatement</code> for the query CENOPE_QRY_BDT_POS_MARCHA.
     */
    private PreparedStatement psMarcha = null;
    /**
     * A <code>Pool</code> object that holds attribute methods (getters/setters) for 
     * database connections.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * A <code>Connection</code> object associated to the entry: 'dbcenope'.
     */
    private Connection conndbcenope = null;

    /**
     * Initializes this object with the given parameters.
     *
     * @param strMethod       A <code>String</code> object for the name of the 
     *                        method to be called.
     * @param vArgumentValues A <code>Vector</code> object containing the 
     *                        argument's block for each query.
     * @param lUserId         A <code>long</code> specifying the user 
     *                        identification code.
     * @param strUserName     A <code>String</code> specifying the user 
     *                        name.
     * @param lProfileId      A <code>long</code> specifying the user's 
     *                        profile identification code.
     * @param strLanguage     A <code>String</code> specifying the user's 
     *                        language.
     * @param strCountry      A <code>String</code> specifying the user's 
     *                        country code.
     */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {

        strMethodName = strMethod;
        // Throws NullPointerException when strLanguage is null. The upper-cased value is the
        // language filter of the descargo query.
        strLanguageUser = strLanguage.toUpperCase();

        /* CENOPE_MET_BDT_POS_DESCARGO_MARCHA */
        vArguments = vArgumentValues;
    }
    

    /**
     * Provides the opportunity to establish the connections this 
     * <code>ExecutorMethod</code> will be dealing with.
     *
     * @param conn A <code>java.sql.Connection</code> object to be used as a 
     *             connection.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection already held is returned first. Once
        // bSetConnection is true, the pool is never used again and the caller owns and closes the
        // connection.
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }


    /**
     * Provides the specification of final maximun number of rows expected for
     * each query included in this method.
     *
     * @return vMaxNumberOfRecords A <code>Vector</code> object specifying the 
     *                             maximun number of rows for each query 
     *                             included in this method.
     */
    public Vector getMaxNumberOfRecords() {
        // Index 0 is CENOPE_QRY_BDT_POS_DESCARGO and index 1 is CENOPE_QRY_BDT_POS_MARCHA. This is
        // the same order in which executeQuerys stores results and getResultSet reads them. Each 0
        // matches a setMaxRows(0), which JDBC reads as no row limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        /* CENOPE_QRY_BDT_POS_DESCARGO */
        vMaxNumberOfRecords.add(0, new Integer(0));
        /* CENOPE_QRY_BDT_POS_MARCHA */
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;
    }


    /**
     * Provides the java.sql.ResultSet object for the given name of the query,
     * defined for this method.
     *
     * @param strQueryName A <code>String</code> that specifies the name 
     *                     identifier of the query.
     *
     * @return A <code>java.sql.ResultSet</code> object containing the results 
     *         obtained for the given query.
     *
     * @throws NameNotFoundException If the query's name doesn't exists for this method.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The indices must follow the order used in executeQuerys. Names must match exactly,
        // including case. vResultSet stays null until an execute succeeds.
        if (strQueryName.equals("CENOPE_QRY_BDT_POS_DESCARGO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_BDT_POS_MARCHA"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        else 
            throw new NameNotFoundException(13L, strQueryName);
    }


    /**
     * Handles the specific procedure for executing this ExecutorMethod.
     *
     * @return true Flag to make sure the requested method was executed.
     *
     * @throws GcqsQuerySystemException In case a qs error occurs.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Defaults to forward-only result sets.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Handles the specific procedure for executing this ExecutorMethod.
     *
     * @param nBrowseMode An <code>int</code> specifying the browse mode for 
     *                    results, as in <code>java.sql.ResultSet</code>.
     *
     * @return true Flag to make sure the requested method was executed.
     *
     * @throws GcqsQuerySystemException In case a qs error occurs.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // A GcqsQuerySystemException keeps its code; an SQLException is wrapped with code -1.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Handles the specific procedure for executing this ExecutorMethod. This 
     * is mainly used when calling the execute method within an already 
     * prepared/initialized ExecutorMethod class.
     *
     * @param strMethod A <code>String</code> object for the name of the method to be called.
     *
     * @param vArgumentsParam A vector object containing the block of 
     *                        arguments of all queries included in this 
     *                        method.
     * @return true Flag to make sure the requested method was executed.
     *
     * @throws GcqsQuerySystemException In case a qs error occurs.
     */
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    

    /**
     * Handles the specific procedure for executing this ExecutorMethod. This 
     * is mainly used when calling the execute method within an already 
     * prepared/initialized ExecutorMethod class.
     *
     * @param strMethod       A <code>String</code> object for the name of the method to be called.
     * @param vArgumentsParam A <code>Vector</code> object containing the block of arguments of all queries included in this method.
     * @param nBrowseMode     A <code>int</code> specifying the browse mode for results, as in <code>java.sql.ResultSet</code>.
     *
     * @return true Flag to make sure the requested method was executed.
     *
     * @throws GcqsQuerySystemException In case a qs error occurs.
     */
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        // closeStatements closes both statements and returns a pooled connection before prepare
        // builds fresh ones. A close failure is wrapped with code -1 and nothing is prepared.
        try {
            /* close if there was a previous initialization */
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            /* prepare and execute the current one */
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Provides the <code>ResultSet</code> object/s obtained during the 
     * execution of this <code>ExecutorMethod</code> in order to be returned.
     * This is for the case of this ExecutorMethod dealing with several 
     * ResultSet at one time.
     *
     * @return vResultSet A <code>Vector</code> object holding the results obtained.
     * <br> The structure of this <code>Vector</code> follows this description <br><br>
     * Base    : A <code>Vector</code> object holding one or more <code>Vector</code> objects, one for each query included in the method. <br>
     * Inside 1 : A <code>Vector</code> object holding a <code>String</code> object with <br>
     *               the name of the query, and a <code>ResultSet</code> object <br>
     *               holding the <br>
     *               result set for this query. <br><br>
     */
    public Vector getResults() {
        // Returns the internal Vector, with DESCARGO at index 0 and MARCHA at index 1. Under JDBC,
        // closing the statements also closes these ResultSets.
        return this.vResultSet;
    }


    /**
     * Closes all statements referred/required to execute this qs method
     * successfully.
     *
     * @throws SQLException If a error occurs during the closing operation with the
     *                      DBMS server.
     */
    public void closeStatements() throws SQLException {
        // Clears messages from an earlier call.
        this.strError = new String();
        boolean bError = false;

        try {
            /* CENOPE_QRY_BDT_POS_DESCARGO */
            if (psDescargo != null)
                psDescargo.close();
        } catch(SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close failed, so it is never closed twice.
        psDescargo = null;

        // The second close is attempted even when the first one failed. Both messages build up in
        // strError, one per line.
        try {
            /* CENOPE_QRY_BDT_POS_MARCHA */
            if (psMarcha != null)
                psMarcha.close();
        } catch(SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psMarcha = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }


    /*=================================================================*/
    /*=============== END REGION:PUBLIC DECLARATIONS ==================*/
    /*=================================================================*/
    
    
    /*=================================================================*/
    /*=============== START REGION:PRIVATE DECLARATIONS ===============*/
    /*=================================================================*/
    
    ////////////////////////////////////////////////////////////////////////////
    ///////////////////////////  PRIVATE AUXILIARY METHODS /////////////////////
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * This method builds/prepares all includes querys for the method.
     *
     * @param nBrowseMode A <code>int</code> specifying the browse mode for 
     *                    results, as in <code>java.sql.ResultSet</code>.
     *
     * @throws SQLException If a error occurs while communicating with the DBMS server.
     * @throws GcqsQuerySystemException If a error tied to the querysystem occurs.
     */
     private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
         // Exactly two argument blocks are required, one per query. Any other count fails with
         // code 6 before a connection is taken.
         String sQuery;

         ///////////////////////////////////////////////////////////////////////
         /////////////// Agregar una validacion de numero de argumentos contra numero de queries.
         if (vArguments.size() != 2)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
         /////////////////////////////////////////////////////////////////////// 
         
         if (!openConnections()) {
             // strError holds the pool failure message.
             throw new SQLException(this.strError);
         }

         /**
          * Query: CENOPE_QRY_BDT_POS_DESCARGO
          */
         sQuery =  "SELECT COD AS COD_POS_DESCARGOS, DES AS DES_CORT_POS_DESCARGOS  FROM CENBDT_TABLA WHERE IDTAB = \'O1C\' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)  ORDER BY DES_CORT_POS_DESCARGOS";
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// B -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// E -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         psDescargo = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);         
         // This is the only placeholder. Rows come back when COD_IDIOMA is null or equals the
         // upper-cased user language.
         psDescargo.setString(1, strLanguageUser);
         // Under JDBC, 0 means no row limit.
         psDescargo.setMaxRows(0);  
         
         /**
          * Query: CENOPE_QRY_BDT_POS_MARCHA
          */
         sQuery =  "SELECT COD_POS_MARCHA, DES_CORT_POS_MARCHA     FROM CENBDT_V_DEIN_POS_MARCHA     ORDER BY DES_CORT_POS_MARCHA";
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// B -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// E -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         psMarcha = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);         
         // CENOPE_QRY_BDT_POS_MARCHA has no placeholders, so nothing is bound. Neither query text
         // holds LAN_i18N, so replaceLanguage returns both unchanged.
         psMarcha.setMaxRows(0);  
     }

    /**
     * Replaces a pattern found in the String argument with the new given pattern.
     *
     * @param aInput A <code>String</code> where we should look for the old pattern.
     * @param aOldPattern A <code>String</code> representing the pattern we are looking for.
     * @param aNewPattern A <code>String</code> representing what we will be putting in that old
     *           pattern's place.
     *
     * @return A <code>String</code> with the new pattern in place of the old one.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        /* Check that the old pattern is not empty */
        if (aOldPattern.equals(""))
            return aInput;
        /* Declare buffer for the result */
        StringBuffer result = new StringBuffer();
        /* Take the source String and start processing */
        int startIdx = 0;
        int idxOld = 0;
        // The empty-pattern check above is required because indexOf("") matches at every index and
        // this loop would never end. Replacement is left to right without overlap, and inserted
        // text is never rescanned.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        /* Append anything left */
        result.append(aInput.substring(startIdx));
        // For example, ("X LAN_i18N Y", "LAN_i18N", "EN") gives "X EN Y".
        return result.toString();
    }
     
    /**
     * Creates all the connection/s this object require.
     *
     * @return A <code>boolean</code> that when true indicates that all 
     *         connections where created, false otherwise.
     */
    private boolean openConnections() {
        // With a caller-supplied connection this always returns true. A pooled connection is
        // fetched only when none is held. Any exception from the pool becomes false, with its
        // message in strError.
        boolean bOk = true;
        this.strError = new String();
        if (!bSetConnection) {

            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDT_POS_DESCARGO_MARCHA");
            } catch(Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }
    

    /**
     * Closes all the connection/s this object has created.
     *
     * @return A <code>boolean</code> that when true indicates that the 
     *         connections were closed, false otherwise.
     */
    private boolean closeConnections() {
        // Does nothing for a caller-supplied connection, because the caller owns it.
        boolean bOk = true;
        this.strError = new String();

        if (!bSetConnection) {

            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDT_POS_DESCARGO_MARCHA", conndbcenope);
            } catch(Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // The reference is dropped even if freeConnection failed, so the next openConnections
            // asks the pool for a new connection.
            conndbcenope = null;
        }

        return bOk;
    }
    
    /**
     * Executes the querys included in this method.
     *
     * @return true When everything goes successfully.
     *
     * @throws GcqsQuerySystemException If a error tied to the querysystem occurs. 
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        
        try {
            int nResultSetCounter = 0;
            Vector vResultSetAux = new Vector(2);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            
            /* CENOPE_QRY_BDT_POS_DESCARGO */
            vQueryArgument = (Vector)vArguments.get(0);
            
            // Both query blocks must be present but empty, because neither query takes an argument
            // from the caller. A non-empty block fails with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDT_POS_DESCARGO");
            // CENOPE_QRY_BDT_POS_DESCARGO always runs first. If it throws,
            // CENOPE_QRY_BDT_POS_MARCHA is not run.
            vResultSetQuery.add(1, psDescargo.executeQuery());
            vResultSetAux.add(nResultSetCounter++, vResultSetQuery);

            /* CENOPE_QRY_BDT_POS_MARCHA */
            vQueryArgument = (Vector)vArguments.get(1);
            
            // The second block is checked on its own; the first query has already run by then.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDT_POS_MARCHA");
            vResultSetQuery.add(1, psMarcha.executeQuery());
            vResultSetAux.add(nResultSetCounter++, vResultSetQuery);

            // Results are stored only after both queries have run, so a failure in either leaves
            // the previous results in vResultSet.
            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException sqlex) {
            // SQLException maps to -1, this system's own exceptions keep their code, and any other
            // exception maps to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
