/*
 * Runs one fixed read-only SQL query that lists group configuration rows found by a tree walk, and
 * hands the open ResultSet back through the IExecutorMethod contract. A caller gives arguments
 * through init or execute, then reads the cursor with getResultSet or getResults. Each execute
 * first closes the previous statement and releases the pooled connection; prepare then opens a
 * connection and compiles the SQL, and executeQuerys binds the single argument and runs it. Once
 * setConnection has supplied a connection, the pool is no longer touched and that connection is
 * neither released nor replaced.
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

public class CENOPE_MET_CEI_SUB_COMB_HAB_GRU implements IExecutorMethod{
        
         //Member variables
     private String strError = null;
     private String strMethodName = null;        
            
     /**
      * Outer vector of argument blocks; prepare requires exactly one block, and executeQuerys
      * requires that block to be a Vector holding one numeric String.
      */
     private Vector vArguments = null; 
     /**
      * Null until the first successful execute; then an outer Vector with one entry, itself a
      * Vector of the query name and its open ResultSet.
      */
     private Vector vResultSet = null;           
                     
     /**
      * True once setConnection has given a non-null connection; from then on openConnections and
      * closeConnections leave conndbcenope alone, so the caller keeps ownership of it.
      */
     private boolean bSetConnection = false;                
     private PreparedStatement preparedStatement = null;
            
     private Pool refPool = Pool.getInstance();
     /**
      * Taken lazily from the pool under the name dbcenope, or the connection passed to
      * setConnection.
      */
     private Connection conndbcenope = null;                 

	/**
	* Default Constructor.
	*/
    public CENOPE_MET_CEI_SUB_COMB_HAB_GRU(){
    }

	/**
	* Initialization.
	*/    
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
	{
        //Set parameters
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }        

	/**
	* Set a connection for executing queries.
	*/ 
    public void setConnection(Connection conn) {
        if(conn != null) {       
            // Returns any pooled connection first so it is not lost when the field is overwritten;
            // a null argument is ignored and leaves pool mode unchanged.
            closeConnections();             
            conndbcenope = conn;            
            bSetConnection = true;
        }
    }    

	/**
	* Get the numbers of rows.
	*/ 
    public Vector getMaxNumberOfRecords()
	{
        Vector vMaxNumberOfRecords = new Vector(1);
        // Always reports 0, matching setMaxRows(0) in prepare, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }    
	
	/**
	* Get the results for a query or a result set.
	*/     
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{  
        if( strQueryName.equals("CENOPE_QRY_CEI_SUB_COMB_HAB_GRU"))
		{
           // Needs a prior successful execute, since vResultSet stays null until then; any other
           // query name gives NameNotFoundException with code 13.
           return (ResultSet)((Vector)vResultSet.get(0)).get(1);           
        }                                     
        throw new NameNotFoundException(
			(long)13, 
			strQueryName
		);
    }        
        
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute() throws GcqsQuerySystemException
	{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
        try{
            // Closing the statement also closes the ResultSet from the last run, so callers must
            // finish reading it before executing again; it also releases the pooled connection,
            // which prepare then takes anew.
            closeStatements();
            prepare(nBrowseMode);
           
			return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            // SQLExceptions from closing or preparing become code -1, while argument errors from
            // prepare pass through unchanged.
            throw new GcqsQuerySystemException(
				(long)-1, 
				ex.toString()
		);
        }        
    }
    
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(String strMethod, Vector vArgumentsParam) 
											throws GcqsQuerySystemException
	{
        return execute(
			strMethod, 
			vArgumentsParam, 
			ResultSet.TYPE_FORWARD_ONLY
	);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(
		String strMethod, 
		Vector vArgumentsParam, 
		int nBrowseMode
	) throws GcqsQuerySystemException
	{                   
        try{
            closeStatements(); 
        
            // Arguments are replaced only after the old statement closed successfully; if
            // closeStatements throws, the previous method name and arguments stay in place.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
        
            prepare( nBrowseMode );                                 
        
		    return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException(
				(long)-1, 
				ex.toString()
			);
        }        
    }       

	/**
	* Get the actual method's results.
	*/ 
    public Vector getResults()
	{
        return vResultSet;                		
    }                  

	/**
	* Close the statements of the executor.
	*/ 
    public void closeStatements() throws SQLException
	{
        // Reset on every call so messages from earlier runs are not reported again.
        strError = new String();                
        boolean bError = false;            
        
        try {
            if(preparedStatement != null)
                preparedStatement.close();    
        } catch(SQLException sqlex) {
            strError +=	"Msg=" + sqlex.getMessage() + ", " + 
						"Error code=" + sqlex.getErrorCode() + ", " +
						"State=" + sqlex.getSQLState() + "\r\n";            
            bError = true;
        }                        
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement message saved just before is put back
        // in front; a failed statement close with a working pool yields only the Msg, Error code
        // and State line.
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError);                    
    }    

	/**
	* Prepare the statements to be executed.
	*/ 
    private void prepare(int nBrowseMode) throws SQLException, 
												 GcqsQuerySystemException 
	{

        // One block is expected because this executor runs exactly one query; any other count
        // gives code 6 before a connection is opened.
        if(vArguments.size() != 1) 
            throw new GcqsQuerySystemException((long)6,
											   "Arguments blocks and number queries do not match");

        if(!openConnections())
		{
           // openConnections left the pool error text in strError, so it becomes the exception
           // message.
           throw new SQLException(strError);
         }
       	// The tree part starts from every element of type ARE when placeholders 1 and 3 equal 1,
       	// otherwise from the single element whose id is placeholder 2, and takes those start rows
       	// plus all rows below them through the parent links; only elements whose type matches a
       	// configured constant count as groups. The other filters read further constants from
       	// CENBDT_GLOBAL_CTE by name, and nBrowseMode becomes the cursor type.
       	preparedStatement = conndbcenope.prepareStatement(

"SELECT " +
"   TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
"   CCPTM.ID_PAR_TIP, " +
"   CCPTM.ID_PAR_TIP_MAS, " +
"   CCPG.ID_PAR_GEN, " +
"   CCPG.COD_PAR_GEN, " +
"   CCPG.DES_PAR_GEN, " +
"   CCPC.ID_PAR_CON, " +
"   CCPCV.ID_CON, " +
"   CCPCV.ID_PAR_CON_EST_VAL " +
"  FROM " +
"  CENOPE_CEI_GRU_CON CCGC, " +
"  CENOPE_CEI_PAR_TIP_MAS CCPTM, " +
"  CENOPE_CEI_PAR_GEN CCPG, " +
"  CENOPE_CEI_PAR_CON CCPC, " +
"  CENOPE_CEI_PAR_CON_VAL CCPCV, " +
"  CENOPE_CEI_PAR_CON_EST_VAL CCPCEV, " +
"   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
"  \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
"  \t ) TGRUPOS, " +
"   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +

"   \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
"   \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1" +
"   \t\t \t\t \t\t\t\t UNION" +
"   \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
"   \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
"   \t ) TARBOL" +
"   WHERE " +
"   CCPTM.ID_PAR_TIP = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_PAR_TIP_CONFIG_COMB') " +
"   AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS " +
"   AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS " +
"   AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS " +
"   AND CCGC.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS " +
"   AND CCGC.FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') " +
"   AND CCPCV.ID_PAR_CON = CCPC.ID_PAR_CON " +
"   AND CCPCV.ID_CON = CCGC.ID_CON " +
"   AND CCPCEV.VAL_PAR_CON_EST_DECOD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF') " +
"   AND CCPCEV.ID_PAR_CON_EST_VAL = CCPCV.ID_PAR_CON_EST_VAL " +
"   AND CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
    }
	/**
	* Open the connections needed by the executor.
	*/         
    private boolean openConnections()
	{
        boolean bOk = true;
        strError = new String();
                        
        // With an external connection nothing is opened and the result is true.
        if (!bSetConnection)
		{		
            try {                                                            
	            // Reuses a pooled connection still held, so repeated opens without a close take
	            // only one connection from the pool.
	            if (conndbcenope == null) 
				{
                   conndbcenope = refPool.getConnection(
					   "dbcenope", 
					   "CENOPE_MET_CEI_SUB_COMB_HAB_GRU"
					);
                }
            } catch (Exception excp) {
                // A pool failure is kept as text and reported through a false return instead of an
                // exception.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
    
        return bOk;
    }

	/**
	* Close the connections used by the executor.
	*/      
    private boolean closeConnections()
	{ 
        boolean bOk = true;
        strError = new String();      
        
        if (!bSetConnection){
            try {                        		
                if (conndbcenope != null )
				{                      
	                 refPool.freeConnection(
					 "dbcenope", 
					 "CENOPE_MET_CEI_SUB_COMB_HAB_GRU", 
					 conndbcenope
					);
                }
            }catch (Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        	// Cleared even when freeing failed, so the next openConnections asks the pool for a
        	// new connection.
        	conndbcenope = null;
        }
        
        return bOk;
    }    
    
	/**
	* The real query executing method.
	*/ 
    private boolean executeQuerys() throws GcqsQuerySystemException
	{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;			   
                            
            vQueryArgument = (Vector)vArguments.get(0);
            
            // The single block holds exactly one value, used for all three placeholders.
            if(vQueryArgument.size() != 1) 
                throw new GcqsQuerySystemException(
					(long)1, 
					"Invalid number of arguments"
			);			
            // The value is parsed as a Double and truncated to long, so "57.9" binds 57 and "1.0"
            // binds 1, which selects the all-ARE start; non-numeric text or a non-String element
            // ends as code -2.
            preparedStatement.setLong(
				1, 
				(new Double((String)vQueryArgument.get(0))).longValue()
		);
            preparedStatement.setLong(
				2, 
				(new Double((String)vQueryArgument.get(0))).longValue()
		);
            // Placeholder 3 repeats the value for the not-equal-1 test, so exactly one of the two
            // start branches applies for any value.
            preparedStatement.setLong(
				3, 
				(new Double((String)vQueryArgument.get(0))).longValue()
		);
			
            // Create the vector with the results
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(
				0, 
				"CENOPE_QRY_CEI_SUB_COMB_HAB_GRU"
			);
            vResultSetQuery.add(
				1, 
				preparedStatement.executeQuery()
			);
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery returns, so a failed run leaves the previous result
            // vector in place, though its ResultSet was already closed by closeStatements.
            vResultSet = vResultSetAux;
	    	return true;
        } catch(SQLException sqlex){
            // Database errors become code -1, the argument-count code 1 passes through unchanged,
            // and any other exception becomes code -2.
            throw new GcqsQuerySystemException(
				(long)-1, 
				sqlex.toString()
			);            
        } catch(GcqsQuerySystemException ex){
            throw ex;
        } catch(Exception ex){
            throw new GcqsQuerySystemException(
			(long)-2, ex.toString()
			);
        }
    }
}
