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
 * Runs the single fixed query CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE on the "dbcenope" pool and
 * returns its ResultSet. It takes exactly one argument block, and that block must be empty because
 * the query has no parameters.
 */
public class CENOPE_MET_INTERFASE_BO_H_EMALTNIEVE implements IExecutorMethod {
	
	//variables regarding statement
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller owns
	 * that connection. Nothing in this class sets it back to false.
	 */
	private boolean bSetConnection = false;
	/**
	 * Closing this statement also closes the ResultSet it produced, so results must be read before
	 * closeStatements runs.
	 */
	private java.sql.PreparedStatement preparedStatement = null;
	
	//reference of bean's Pool
	private Pool refPool = Pool.getInstance();
	
	//connections
	private java.sql.Connection conndbcenope = null;
	
	//Constructor
	public CENOPE_MET_INTERFASE_BO_H_EMALTNIEVE()
	{
	}
	
	//Sets the variables needed for the QueryManager
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{	//Assignation of the general variables for this class
		// Only the method name and the arguments are kept; the user, profile and locale values are
		// not used.
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}	//END init method
	
	   //Uses an external connection instead of one taken from the pool
       public void setConnection(java.sql.Connection conn)
       {
           if (conn != null) {
               // Must run before bSetConnection is set, because closeConnections only returns a
               // pooled connection while the flag is still false.
               this.closeConnections();
               conndbcenope = conn;

               bSetConnection = true;
           }
       }
	
	//Gets the number of methods and the MaxValueOfRecord per each method
	public Vector getMaxNumberOfRecords()
	{	Vector vMaxNumberOfRecords = new Vector(1);
		// The 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));//The general flag for control of number of rows
		return vMaxNumberOfRecords;
	}	//END getMaxNumberOfRecords method

	public ResultSet getResultSet(final String strQueryName)
	throws NameNotFoundException     {
		// The name must match exactly, and a null name throws NullPointerException. This is only
		// valid after a successful execute, since vResultSet stays null until then.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE"))
			//Return the ResultSet of the QS CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			//Throw a new NameNotFoundException with error code 13
			throw new NameNotFoundException(13, strQueryName);
	}	//END getResultSet method

	       //Starting the execution of the Query System. It has the same behaviour than a execute(1003)
       public boolean execute()
               throws GcqsQuerySystemException
       {
               // TYPE_FORWARD_ONLY is the 1003 that the comment above refers to.
               return execute(ResultSet.TYPE_FORWARD_ONLY);
       }       //END execute method
	
	
	 //Starting the execution of the Query System. A different type of resultset will be used according nBrowseMode
       public boolean execute(int nBrowseMode)
               throws GcqsQuerySystemException
       {
               try {
                       closeStatements();
                       // Uses the arguments stored by init, so init must have been given a
                       // non-null vector first.
                       prepare(nBrowseMode);
                       return executeQuerys();
               } catch (GcqsQuerySystemException ex) {
                       // Passed through unchanged so that codes 1, 6, 11 and 12 from prepare reach
                       // the caller; only plain SQL errors become code -1.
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
                       // Releases the previous statement and, in pool mode, the pooled connection,
                       // so prepare fetches a fresh one. A failure here becomes code -1 before
                       // anything is prepared.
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

               // Reset so that the thrown message describes only this close.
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

               // Cleared even if close failed, so a later call does not try to close the same
               // statement again.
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
               // There must be one argument block per query, and this class has one query.
               if (vArguments.size() != 1)
                       throw new GcqsQuerySystemException(6,
                               "Arguments blocks and number queries do not match");

               //The connections to the data base are open
               if (!openConnections())
                       throw new java.sql.SQLException(strError);

               /**
                * Blocks of arguments for the queries
                * Query: CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
                */
               Vector vQueryArgument = (Vector) vArguments.get(0);

               // The query has no bind parameters, so its block must be empty. For example, a
               // block holding one value fails with code 1.
               if (vQueryArgument.size() != 0)
                       throw new GcqsQuerySystemException(1, "Invalid number of arguments");
               // Nothing here sets this to true, so the catch below always reports code 12.
               boolean bArrayExpected = false;

               try {

                       // Each row is one tab-separated text column: the element id, VALOR with
                       // exactly six decimals and padding trimmed, and FECHA as
                       // YYYYMMDDHH24:MI:SS, where CHR(58) is the colon. The window runs from
                       // today's midnight minus N days up to today's midnight inclusive, with N
                       // read from CENBDT_REF_COD_PARAM where COD_CLAVE = 79. For example, N = 2
                       // run on day D gives D-2 00:00:00 to D 00:00:00, so nothing later on day D
                       // is returned. That subquery must return one numeric row, or execution
                       // fails.
                       PatternTemplateSQL patternTemplateSQL = null;
                       /**
                        * Prepare patterns for each query
                        * Query: CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
                        */
                       //Query pattern of the query CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
                       patternTemplateSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro " +
                                                                                                         "from " +
                                                                                                         "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
                                                                                                         "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
                                                                                                         "where med.cod_config =3640 /* Param Indicadores. Altura Nieve por Embalse [Actual] per Nodi Idrolici */ " +
                                                                                                         "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
                                                                                                         "and a.cod_funcional_padre = b.cod_funcional " +
                                                                                                         ") melem, " +
                                                                                                         "cenbdm_medicion_s mc " +
                                                                                                         "where mc.COD_MEDIDA = melem.COD_MEDIDA " +
                                                                                                         "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM " +
                                                                                                         "WHERE COD_CLAVE = 79 ) " +
                                                                                                         "and trunc(sysdate, 'DD')");
                       /**
                        * Creating the PreparedStatements of the queries using a complete form
                        * Query: CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
                        */
                       try {
                               //Pattern in complete form of the query CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE
                               preparedStatement = conndbcenope.prepareStatement(
                                       patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                               //Set of the limit of the rows in the resultset
                               preparedStatement.setMaxRows(0);

                       } catch (NotEnoughArgumentsException neaex) {
                               // Rethrown as SQLException so that execute reports it as code -1.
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
		// An external connection is never fetched here; it must already be usable.
		if (!bSetConnection)
		{
		   try 
		      {
				// Reuses a held connection and only asks the pool when none is held. The pool name
				// and class label must stay the same as in closeConnections.
				if( conndbcenope ==null )
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_EMALTNIEVE");
		      } 
		   catch(Exception excp)
		      {	strError += "Msg=" + excp.getMessage() + "\r\n";
			// When this is false, prepare throws strError as an SQLException.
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
               // An external connection is neither returned to the pool nor dropped; the caller
               // closes it.
               if (!bSetConnection) {
                       try {
                               if (conndbcenope != null)
                                       refPool.freeConnection("dbcenope",
                                                              "CENOPE_MET_INTERFASE_BO_H_EMALTNIEVE",
                                                              conndbcenope);
                       } catch (Exception excp) {
                               strError += "Msg=" + excp.getMessage() + "\r\n";
                               bOk = false;
                       }
                        // Cleared even if freeConnection threw, so the next openConnections
                        // fetches a new connection instead of reusing this one.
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
                       /* Query: CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE */
                       vResultSetQuery = new Vector(2);
                       // The shape [[queryName, ResultSet]] is what getResultSet reads through
                       // get(0).get(1).
                       vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_EMALTNIEVE");
                       vResultSetQuery.add(1, preparedStatement.executeQuery());
                       vResultSetAux.add(0, vResultSetQuery);
                       // Replaced only after the query succeeds, so a failed run leaves the
                       // previous results in place.
                       vResultSet = vResultSetAux;

                       return true;
               } catch (SQLException sqlex) {
                       throw new GcqsQuerySystemException( -1, sqlex.toString());
               } catch (Exception ex) {
                       // SQL errors map to -1 above, and any other exception maps to -2.
                       throw new GcqsQuerySystemException( -2, ex.toString());
               }
       }    //END executeQuerys method
}
