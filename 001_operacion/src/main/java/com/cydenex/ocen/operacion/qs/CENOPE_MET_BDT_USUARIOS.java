package com.cydenex.ocen.operacion.qs;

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
 * A class defined to represent a registered SQL method for the gcqsserver in
 * the CENOPE component.
 *
 * This class does NOT use javax.xml.rpc nor javax.xml.soap
 */
public class CENOPE_MET_BDT_USUARIOS implements IExecutorMethod {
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
     * A <code>PrepareStatement</code> for the query CENOPE_QRY_BDT_USUARIOS.
     */
    private PreparedStatement psUsuarios = null;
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
        // Throws NullPointerException when strLanguage is null. Here the language only feeds
        // replaceLanguage, since the query has no language placeholder.
        strLanguageUser = strLanguage.toUpperCase();

        /* CENOPE_MET_BDT_USUARIOS */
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
        // A null connection is ignored. Any pooled connection already held is returned first.
        // After that the caller owns the given connection, and the pool is not used again.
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
        // The single 0 matches setMaxRows(0), which JDBC reads as no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        /* CENOPE_QRY_BDT_USUARIOS */
        vMaxNumberOfRecords.add(0, new Integer(0));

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
        // The name must match exactly, including case. vResultSet stays null until an execute
        // succeeds.
        if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
        // Codes 6, 1, 19 and 11 from prepare pass through unchanged; SQLExceptions are wrapped
        // with code -1.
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
        // closeStatements also returns a pooled connection, which prepare fetches again unless the
        // caller supplied one. A close failure is wrapped with code -1.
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
        // Returns the internal Vector, which is null before the first successful execute. Under
        // JDBC, closing psUsuarios also closes its ResultSet.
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
            /* CENOPE_QRY_BDT_USUARIOS */
            if (psUsuarios != null)
                psUsuarios.close();
        } catch(SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close failed, so it is never closed twice.
        psUsuarios = null;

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
         // Unlike the other methods here, the argument count and content are checked in this
         // method, before the statement is prepared. Exactly one block is required, or the call
         // fails with code 6.
         String sQuery;
         String sQueryAux;

         ///////////////////////////////////////////////////////////////////////
         /////////////// Agregar una validacion de numero de argumentos contra numero de queries.
         if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
         /////////////////////////////////////////////////////////////////////// 
         
         if (!openConnections()) {
             throw new SQLException(this.strError);
         }

         /**
          * Query: CENOPE_QRY_BDT_USUARIOS
          */
         sQuery =  "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,    (SELECT CENBDE_EMPRESA.NOM_EMPRESA     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ORDER BY lower(NAME) , LOGIN";
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// B -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
         ///////////////////////////////////////////////////////////////////////
         /////////////////////////// E -- Replacing the language -- ////////////
         ///////////////////////////////////////////////////////////////////////
         Vector vQueryArgument = (Vector)vArguments.get(0);

         // The block must hold exactly one element, the array of codes for the IN list. A wrong
         // count fails with code 1.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	     // This flag selects the code a ClassCastException reports: 11 when an array was expected,
	     // 12 when a primitive value was expected.
	     boolean bArrayExpected = false ;

         try
         {
	         sQueryAux = sQuery;

	         PatternTemplateSQL ptSql = new PatternTemplateSQL(sQueryAux);
	         // The flag is set before the casts below, so a non-array argument reports code 11,
	         // "An array value was expected".
	         bArrayExpected = true;
	         // The single element must be a String[]. An empty array fails with code 19 before the
	         // statement is prepared.
	         if(((String[])vQueryArgument.get(0)).length == 0){
		         throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");}
	         ptSql.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
	         // This completed text, not sQuery, is what gets prepared. No parameters are bound
	         // afterwards, so the IN ( ? ) list is filled only through getCompleteForm.
	         sQueryAux = ptSql.getCompleteForm();
         }
         catch (ClassCastException ex)
         {
	         throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
         }
         catch (NotEnoughArgumentsException neaex)
         {
             // A NotEnoughArgumentsException becomes an SQLException, which execute reports with
             // code -1.
             throw new SQLException(neaex.toString());
         }

         // The SQL text depends on the argument values, so every prepare builds and prepares new
         // text.
         psUsuarios = this.conndbcenope.prepareStatement(sQueryAux, nBrowseMode, ResultSet.CONCUR_READ_ONLY);         
         // Under JDBC, 0 means no row limit.
         psUsuarios.setMaxRows(0);  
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
        // this loop would never end. Inserted text is never rescanned.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        /* Append anything left */
        result.append(aInput.substring(startIdx));
        // For example, ("a LAN_i18N", "LAN_i18N", "FR") gives "a FR"; this query holds no
        // LAN_i18N, so the text comes back unchanged.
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
        // fetched only when none is held, and any pool exception becomes false, with its message
        // in strError.
        boolean bOk = true;
        this.strError = new String();
        if (!bSetConnection) {

            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDT_USUARIOS");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDT_USUARIOS", conndbcenope);
            } catch(Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // The reference is dropped even if freeConnection failed, so the next open fetches a
            // new connection.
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
        
        // There is no argument check here, because prepare has already validated and used the
        // values. Any exception other than SQLException maps to -2.
        try {
            int nResultSetCounter = 0;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            
            /* CENOPE_QRY_BDT_USUARIOS */
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDT_USUARIOS");
            vResultSetQuery.add(1, psUsuarios.executeQuery());
            vResultSetAux.add(nResultSetCounter++, vResultSetQuery);

            // Results are stored only after the query has run, so a failure leaves the previous
            // results in place.
            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
