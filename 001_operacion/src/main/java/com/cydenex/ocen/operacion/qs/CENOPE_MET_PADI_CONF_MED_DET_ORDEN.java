/*
 * Runs one fixed SQL query that returns the distinct combinations of report configuration id,
 * detail order number, detail description and element id for measurement detail rows, ordered by
 * configuration and order number, and hands back the open ResultSet. The caller calls init or the
 * argument-taking execute, then execute. Execute closes the previous statement and pooled
 * connection, fills the SQL from one block of six values, prepares it and runs it. The result is a
 * one-entry vector holding a [query name, ResultSet] pair. A connection passed to setConnection is
 * used as is and never returned to the pool; otherwise the pool supplies one per run and the next
 * closeStatements frees it.
 */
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

/*
    Method:   CENOPE_MET_PADI_CONF_MED_DET_ORDEN
    Queries:  CENOPE_QRY_PADI_CONF_MED_DET_ORDEN

   Algorithm options:
       (1) Open database connections
       (2) Close database connections
       (3) Prepare SQL statements
       (4) Execute SQL statements
*/


public  class  CENOPE_MET_PADI_CONF_MED_DET_ORDEN implements IExecutorMethod
{

   // Attributes
   private String		strError = null;
   private String		strMethodName = null;
   private Vector		vArguments = null;
   private Vector		vResultSet = null;
   /**
    * True after setConnection receives a non-null connection and never reset; openConnections and
    * closeConnections then skip the pool.
    */
   private boolean		bSetConnection = false;
   // Statements
   private PreparedStatement 	ps = null;
   // Data base connections
    private Pool refPool = Pool.getInstance();
   private Connection		conndbcenope = null;


   /**
    * Only stores the method name and arguments; this query has no language text, so the user and
    * language values are not kept.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }


   /**
    * Frees a pooled connection still held, then adopts conn; a null conn leaves pool use
    * unchanged.
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   }


   /**
    * A single 0 entry, matching setMaxRows(0) in prepare, which under JDBC means no row limit.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      
      return vMaxNumberOfRecords;
   }


   /**
    * Only this query's name is accepted and other names raise code 13; vResultSet is null before a
    * successful execute.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_PADI_CONF_MED_DET_ORDEN"))
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13L, strQueryName);
   }


   public boolean execute() throws GcqsQuerySystemException
   {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }


   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Releases the previous statement, its ResultSet and any pooled connection before
         // preparing again; a failure here ends the run as code -1.
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
  
 
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }


   /**
    * The new method name and argument blocks are kept, so later argument-less execute calls reuse
    * them.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Free statements
         this.closeStatements();
         // Assign values
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         // Prepare SQL statements
         this.prepare(nBrowseMode);
         // Execute SQL statements
         return this.executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }


   public Vector getResults()
   {
      return this.vResultSet;
   }



   /**
    * Closing the statement closes its ResultSet too.
    */
   public void closeStatements() throws SQLException
   {
      this.strError = new String();
      boolean bError = false;
      
      try
      {
         if (this.ps != null)
      		this.ps.close();
      }
      catch (SQLException sqlex)
      {
         this.strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
         bError = true;
      }
              
      // Set to null even if close failed, so the same statement is not closed twice.
      this.ps = null;
      
      // closeConnections resets strError, so the statement message is saved and kept in front of
      // any connection message before one SQLException is thrown.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(this.strError);
   }


   /**
    * Requires exactly one argument block, one per query, and opens the connection before the
    * block's contents are checked.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Array arguments block
      if (this.vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
         
   	  // Open database connection
      if (!openConnections())
         throw new SQLException(this.strError);
         
      // A block that is not a Vector throws ClassCastException here, before the try that turns
      // casts into codes 11 and 12.
      Vector vQueryArgument  = (Vector)this.vArguments.get(0);
      // Block 1: Check number of arguments and prepare
      // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN
      if (vQueryArgument.size() != 6)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      boolean bArrayExpected = false;
      try
      {

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 0
         PatternTemplateSQL ptSql = new PatternTemplateSQL("SELECT DISTINCT    B.ID_CONF_INF,    A.NUM_ORDEN,    A.DES_MED_DET,    A.ID_SECUENCIAL_ELEMENTOS   FROM CENOPE_PADI_CONF_MED_DET A,    CENOPE_PADI_CONF_INF B,    CENOPE_PADI_CONF_INF_DET C,    CENOPE_PADI_CONF_MED E   WHERE (0=? OR B.ID_CONF_INF IN (? ))   AND B.ID_CONF_INF = C.ID_CONF_INF   AND C.ID_CONF_INF_DET = A.ID_CONF_INF_DET   AND E.ID_CONF_MED = A.ID_CONF_MED   AND (0=? OR E.ID_CONF_MED = ? )   AND (0=? OR C.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO = 'ARE'    AND ? = 1    UNION    SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL    WHERE ? <> 1))   ORDER BY B.ID_CONF_INF, A.NUM_ORDEN");
         // The SQL has eight placeholders filled in order: values 0, 2 and 4 drive the "0=?"
         // switches, where "0" drops that filter; value 1 is the configuration id list, 3 the
         // section id and 5 the element selector.
         bArrayExpected = false;
         ptSql.setArgument(0, (String)vQueryArgument.get(0), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 1
         bArrayExpected = true;
         // Code 19 for an empty array, since an empty IN list is not valid SQL.
         if (((String[])vQueryArgument.get(1)).length == 0)
         {
            throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         }
            
         ptSql.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 2
         bArrayExpected = false;
         ptSql.setArgument(2, (String)vQueryArgument.get(2), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 3
         bArrayExpected = false;
         ptSql.setArgument(3, (String)vQueryArgument.get(3), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 4
         bArrayExpected = false;
         ptSql.setArgument(4, (String)vQueryArgument.get(4), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 5
         bArrayExpected = false;
         // Value 5 also fills the next two placeholders: "1" yields every element of type ARE
         // through the first union branch, while any other number, such as "250", yields only that
         // element id.
         ptSql.setArgument(5, (String)vQueryArgument.get(5), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 6 (same value as argument 5)
         bArrayExpected = false;
         ptSql.setArgument(6, (String)vQueryArgument.get(5), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN argument 7 (same value as argument 5)
         bArrayExpected = false;
         ptSql.setArgument(7, (String)vQueryArgument.get(5), 1);


         // Prepare statement
         try
         {
            // Prepared with the caller's browse mode and read-only concurrency; a template still
            // lacking a value raises NotEnoughArgumentsException, rethrown as SQLException and
            // reported by execute as code -1.
            this.ps = this.conndbcenope.prepareStatement(ptSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.ps.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex)
         {
            throw new SQLException(neaex.toString());
         }
      }
      catch (ClassCastException ex)
      {
         // Argument mismatch
         throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), ((bArrayExpected ? "An array value" : "A primitive value") + " was expected"));
      }
   }
   /**
    * Takes a pooled connection only if none is held and none came from setConnection; errors go to
    * strError and return false, which prepare throws as SQLException.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      this.strError = new String();

 	  if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
                {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_DET_ORDEN");
                }
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}

	  return bOk;
   }

   /**
    * Frees only pooled connections; the returned flag and strError report a failed free.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      this.strError = new String();

	  if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
                {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_DET_ORDEN", conndbcenope);
                }
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null;
		}

	  return bOk;
   }


   /**
    * Stores the ResultSet under the query name, the shape getResultSet reads.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);

         // CENOPE_QRY_PADI_CONF_MED_DET_ORDEN
         vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_MED_DET_ORDEN");
         vResultSetQuery.add(1, this.ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Set only after executeQuery succeeds, so a failed run keeps the previous vector, whose
         // ResultSet closeStatements already closed.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (Exception ex)
      {
         // Other exceptions become code -2, so callers only see GcqsQuerySystemException.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
