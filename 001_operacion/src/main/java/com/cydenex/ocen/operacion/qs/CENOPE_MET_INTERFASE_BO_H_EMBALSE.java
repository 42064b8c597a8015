package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs the single fixed query CENOPE_QRY_INTERFASE_BO_H_EMBALSE on the "dbcenope" pool and returns
 * its ResultSet. It takes one argument block, which must be empty because the query has no
 * parameters.
 */
public class CENOPE_MET_INTERFASE_BO_H_EMBALSE implements IExecutorMethod {
	
	//variables regarding statement
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection came from setConnection, and openConnections and closeConnections
	 * leave it to the caller. Nothing in this class resets the flag.
	 */
	private boolean bSetConnection = false;
	/**
	 * Closing this statement also closes its ResultSet, so read results before closeStatements.
	 */
	private java.sql.PreparedStatement preparedStatement = null;
	
	//reference of bean's Pool
	private Pool refPool = Pool.getInstance();
	
	//connections
	private java.sql.Connection conndbcenope = null;
	
	//Constructor
	public CENOPE_MET_INTERFASE_BO_H_EMBALSE()
	{
	}
	
	//Sets the variables needed for the QueryManager
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{	//Assignation of the general variables for this class
		// Only the method name and the arguments are stored; the remaining parameters are unused.
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}	//END init method
	
	   //Uses an external connection instead of one taken from the pool
       public void setConnection(java.sql.Connection conn)
       {
           if (conn != null) {
               // Must run before bSetConnection is set, because closeConnections frees a pooled
               // connection only while the flag is false.
               this.closeConnections();
               conndbcenope = conn;

               bSetConnection = true;
           }
       }
	
	//Gets the number of methods and the MaxValueOfRecord per each method
	public Vector getMaxNumberOfRecords()
	{	Vector vMaxNumberOfRecords = new Vector(1);
		// The 0 matches setMaxRows(0) in prepare, meaning no row limit in JDBC.
		vMaxNumberOfRecords.add(0,new Integer(0));//The general flag for control of number of rows
		return vMaxNumberOfRecords;
	}	//END getMaxNumberOfRecords method

	public ResultSet getResultSet(final String strQueryName)
	throws NameNotFoundException     {
		// The name must match exactly, and null throws NullPointerException. This is valid only
		// after a successful execute.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMBALSE"))
			//Return the ResultSet of the QS CENOPE_QRY_INTERFASE_BO_H_EMBALSE
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			//Throw a new NameNotFoundException with error code 13
			throw new NameNotFoundException(13, strQueryName);
	}	//END getResultSet method

	       //Starting the execution of the Query System. It has the same behaviour than a execute(1003)
       public boolean execute()
               throws GcqsQuerySystemException
       {
               // TYPE_FORWARD_ONLY is the 1003 mentioned above.
               return execute(ResultSet.TYPE_FORWARD_ONLY);
       }       //END execute method
	
	
	 //Starting the execution of the Query System. A different type of resultset will be used according nBrowseMode
       public boolean execute(int nBrowseMode)
               throws GcqsQuerySystemException
       {
               try {
                       closeStatements();
                       // Uses the arguments stored by init, which must be non-null.
                       prepare(nBrowseMode);
                       return executeQuerys();
               } catch (GcqsQuerySystemException ex) {
                       // Kept unchanged so that codes 1, 6, 11 and 12 reach the caller; SQL errors
                       // become code -1.
                       throw ex;
               } catch (java.sql.SQLException ex) {
                       throw new GcqsQuerySystemException(-1, ex.toString());
               }
       }       //END execute method

	
       //Starting the execution of the Query System. It has the same behaviour than a execute(strMethod, Arguments, 1003)
       public boolean execute(String strMethod,
                                                  Vector vArgumentsParam) throws
           GcqsQuerySystemException {
               return execute(strMethod, vArgumentsParam,
                              java.sql.ResultSet.TYPE_FORWARD_ONLY);
       }   //END execute method

	 //Starting the execution of the Query System. A different type of resultset will be used according nBrowseMode
       public boolean execute(String strMethod,
                                                  Vector vArgumentsParam,
                                                  int nBrowseMode) throws
           GcqsQuerySystemException {
               try {
                       // Frees the previous statement and, in pool mode, the connection, so
                       // prepare takes a fresh one. A failure here is reported as code -1.
                       closeStatements();
                       strMethodName = strMethod;
                       vArguments = vArgumentsParam;
                       prepare(nBrowseMode);
                       return executeQuerys();
               } catch (GcqsQuerySystemException ex) {
                       throw ex;
               } catch (java.sql.SQLException ex) {
                       throw new GcqsQuerySystemException(-1, ex.toString());
               }
       }  //END execute method
       
        //Return the results of the queries
       public Vector getResults()
       {
               return vResultSet;
       }    //END getResults method
       
         //This method is used for close the statements and connections
       public void closeStatements()
               throws java.sql.SQLException
       {

               // Reset so the thrown message reflects only this close.
               strError = new String();
               boolean bError = false;

               //Closing PreparedStatement
               try {

                       if (preparedStatement != null)
                               preparedStatement.close();
               } catch (java.sql.SQLException sqlex) {
                       strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                               sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                               "\r\n";
                       bError = true;
               }

               // Cleared even if close failed, so the statement is not closed twice. The thrown
               // message comes from whichever step failed.
               preparedStatement = null;
               // The connection is released even when a statement failed to close; either failure ends
               // in one SQLException.
               String strStmtError = strError;
               boolean bConnOk = this.closeConnections();
               strError = strStmtError + strError;
               if (bError || !bConnOk)
                       throw new java.sql.SQLException(strError);
       }     //END closeStatements method
       
       //Private method for prepare statements
       private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
       {
               // There is one argument block per query, and there is one query here.
               if (vArguments.size() != 1)
                       throw new GcqsQuerySystemException(6,
                               "Arguments blocks and number queries do not match");

               //The connections to the data base are open
               if (!openConnections())
                       throw new java.sql.SQLException(strError);

               /**
                * Blocks of arguments for the queries
                * Query: CENOPE_QRY_INTERFASE_BO_H_EMBALSE
                */
               Vector vQueryArgument = (Vector) vArguments.get(0);

               // No bind parameters exist, so the block must be empty, or code 1 is thrown.
               if (vQueryArgument.size() != 0)
                       throw new GcqsQuerySystemException(1, "Invalid number of arguments");
               // Never set to true here, so the catch below always reports code 12.
               boolean bArrayExpected = false;

               try {

                       // Oracle hierarchical walk starting at the element whose id equals CODIGO
                       // for COD_CLAVE 4002, descending through cod_funcional_padre. Each row is
                       // tab-separated: the element id, the parent id (empty for the start
                       // element), nom_funcional, and FEC_HOR_ACT as YYYYMMDDHH24:MI:SS. The WHERE
                       // filter applies after the tree is built, so an excluded element still
                       // leads to its children. The window is today's midnight minus N days up to
                       // today's midnight, with N from COD_CLAVE 79. For example, N = 2 on day D
                       // covers D-2 00:00:00 to D 00:00:00.
                       PatternTemplateSQL patternTemplateSQL = null;
                       /**
                        * Prepare patterns for each query
                        * Query: CENOPE_QRY_INTERFASE_BO_H_EMBALSE
                        */
                       //Query pattern of the query CENOPE_QRY_INTERFASE_BO_H_EMBALSE
                       patternTemplateSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||prior id_secuencial_elementos||chr(9)||nom_funcional||CHR(9)||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro " +
"from cenbde_elementos a " +
"where cod_tipo_elemento in (select cod from CENBDT_V_BO_ELMTOS_NODOS) " + 
"and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) " +
"and trunc(sysdate, 'DD') " +
"start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) " +
"connect by prior cod_funcional = cod_funcional_padre");
                       /**
                        * Creating the PreparedStatements of the queries using a complete form
                        * Query: CENOPE_QRY_INTERFASE_BO_H_EMBALSE
                        */
                       try {
                               //Pattern in complete form of the query CENOPE_QRY_INTERFASE_BO_H_EMBALSE
                               preparedStatement = conndbcenope.prepareStatement(
                                       patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                               //Set of the limit of the rows in the resultset
                               preparedStatement.setMaxRows(0);

                       } catch (NotEnoughArgumentsException neaex) {
                               // Rethrown as SQLException so that execute reports code -1.
                               throw new SQLException(neaex.toString());
                       }
               } catch (ClassCastException ex) {
                       throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
                                                          (bArrayExpected ? "An array value" :
                               "A primitive value") + " was expected");
               }
       }      //END prepare method
       
   //Private method for establish the connection to the data base
	private boolean openConnections()
	{	boolean bOk = true;
		strError = new String();
		// An external connection is never fetched here and must already be usable.
		if (!bSetConnection)
		{
		   try 
		      {
				// Only asks the pool when no connection is held. The pool name and class label
				// must match closeConnections.
				if( conndbcenope ==null )
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_EMBALSE");
		      } 
		   catch(Exception excp)
		      {	strError += "Msg=" + excp.getMessage() + "\r\n";
			// A false result makes prepare throw strError as an SQLException.
			bOk = false;
		      }
		}
		return bOk;
	}
	
       //Private method for closing the connection to the data base
       private boolean closeConnections()
       {
               boolean bOk = true;
               strError = new String();
               // An external connection is neither freed nor dropped; the caller closes it.
               if (!bSetConnection) {
                       try {
                               if (conndbcenope != null)
                                       refPool.freeConnection("dbcenope",
                                                              "CENOPE_MET_INTERFASE_BO_H_EMBALSE",
                                                              conndbcenope);
                       } catch (Exception excp) {
                               strError += "Msg=" + excp.getMessage() + "\r\n";
                               bOk = false;
                       }
                        // Cleared even if freeConnection threw, so the next open fetches a new
                        // connection.
                        conndbcenope = null;
                       
               }
               return bOk;
       }    //END closeConnections method
       
         //Private method for execute the queries
       private boolean executeQuerys()
               throws GcqsQuerySystemException
       {
               try {
                       //Vector of ResultSet (Auxiliar for each query)
                       Vector vResultSetAux = new Vector(1);
                       //Vector with the ID of the query and the results
                       Vector vResultSetQuery = null;
                       /**
                        * Excecution of the queries
                        */
                       /* Query: CENOPE_QRY_INTERFASE_BO_H_EMBALSE */
                       vResultSetQuery = new Vector(2);
                       // getResultSet reads this [[queryName, ResultSet]] shape via get(0).get(1).
                       vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_EMBALSE");
                       vResultSetQuery.add(1, preparedStatement.executeQuery());
                       vResultSetAux.add(0, vResultSetQuery);
                       // Set only after the query succeeds, so a failure keeps the earlier
                       // results.
                       vResultSet = vResultSetAux;

                       return true;
               } catch (SQLException sqlex) {
                       throw new GcqsQuerySystemException( -1, sqlex.toString());
               } catch (Exception ex) {
                       // SQL errors give -1 above, and any other exception gives -2.
                       throw new GcqsQuerySystemException( -2, ex.toString());
               }
       }    //END executeQuerys method
}
