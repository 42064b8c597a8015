/*
 * Runs one fixed SQL query, written with Oracle outer-join syntax, that lists measurement detail
 * rows with their report configuration, section, measure and unit-language data under optional
 * filters, and hands the open ResultSet back to the caller. A caller calls init, or the execute
 * overload that takes arguments, then execute. Execute closes the previous statement and pooled
 * connection, builds the SQL from one block of six argument values, prepares it and runs it. The
 * result is kept as a one-entry vector holding a [query name, ResultSet] pair, read through
 * getResults or getResultSet. A connection given to setConnection is used as is and never returned
 * to the pool here; otherwise one is taken from the pool in prepare and freed by the next
 * closeStatements.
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
    Method:   CENOPE_MET_PADI_CONF_MED_DET
    Queries:  CENOPE_QRY_PADI_CONF_MED_DET

   Algorithm options:
       (1) Open database connections
       (2) Close database connections
       (3) Prepare SQL statements
       (4) Execute SQL statements
*/


public  class  CENOPE_MET_PADI_CONF_MED_DET implements IExecutorMethod
{

   // Attributes
   private String		strError = null;
   private String		strMethodName = null;
   private Vector		vArguments = null;
   private Vector		vResultSet = null;
   /**
    * Becomes true once setConnection receives a non-null connection and is never reset; from then
    * on openConnections and closeConnections leave conndbcenope untouched.
    */
   private boolean		bSetConnection = false;
   /**
    * Upper-cased language from init; prepare writes it into every LAN_i18N marker of the SQL, so
    * init must run before any execute.
    */
   private String strLanguageUser			 = null;
   // Statements
   private PreparedStatement 	ps = null;
   // Data base connections
    private Pool refPool = Pool.getInstance();
   private Connection		conndbcenope = null;


   /**
    * Only stores the values; no connection is opened until execute. A null strLanguage throws
    * NullPointerException from toUpperCase.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      this.strMethodName = strMethod;
strLanguageUser = strLanguage.toUpperCase();

      this.vArguments = vArgumentValues;
   }


   /**
    * A pooled connection still held is freed first, which closeConnections does only while
    * bSetConnection is false, and then conn replaces it; a null conn is ignored.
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
    * One entry per query; 0 matches setMaxRows(0) in prepare, which under JDBC means no row limit.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      
      return vMaxNumberOfRecords;
   }


   /**
    * Only this query's name is accepted and anything else raises code 13; vResultSet stays null
    * until an execute succeeds.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_PADI_CONF_MED_DET"))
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
         // Closing first releases the earlier statement, its ResultSet and any pooled connection,
         // so each run starts on a fresh connection; a close failure stops the run as code -1.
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
    * Closing the statement also closes its ResultSet under JDBC, so results taken from getResults
    * are unusable afterwards.
    */
   public void closeStatements() throws SQLException
   {
      // Errors from closing the statement and freeing the connection are gathered in strError and
      // thrown together as one SQLException at the end.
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
              
      // Cleared even when close failed, so the next call does not close the same statement again.
      this.ps = null;
      
      // closeConnections resets strError, so the statement message is saved and put in front;
      // "Msg=A...\r\n" plus "Msg=B\r\n" gives both lines in that order.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(this.strError);
   }


   /**
    * Exactly one argument block is required because the method runs one query; the connection is
    * opened before the block's contents are checked.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Array arguments block
      if (this.vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
         
   	  // Open database connection
      if (!openConnections())
         throw new SQLException(this.strError);
         
      // CENOPE_QRY_PADI_CONF_MED_DET
      String sQuery = new String("SELECT    A.ID_CONF_MED_DET,    A.ID_SECUENCIAL_ELEMENTOS,    B.ID_CONF_INF,    E.ID_CONF_MED,    E.NUM_ORDEN AS NUM_ORDEN_SECCION,    E.NOM_PLANTILLA AS NOM_PLANTILLA_SECCION,    E.DES_MED,    E.COD_UNIDAD AS COD_UNIDAD_SECCION,   (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = E.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD_SECCION,    A.NUM_ORDEN,    A.COD_MEDIDA,    U.COD_UNIDAD AS COD_UNIDAD_MEDIDA,    U.ARV_UNIDAD,    D.DES_MEDIDA,    A.DES_MED_DET,    A.OPTIMIST_LOCK,    A.ID_CONF_INF_DET,    A.DES_VARIABLE   FROM CENOPE_PADI_CONF_MED_DET A,   \t CENOPE_PADI_CONF_INF B,   \t CENOPE_PADI_CONF_INF_DET C,   \t CENBDM_MEDIDAS D,   \t CENOPE_PADI_CONF_MED E,   \t CENBDT_UNIDAD_IDIOMA U   WHERE (0=? OR B.ID_CONF_INF IN (? ))   AND\t B.ID_CONF_INF = C.ID_CONF_INF   AND\t C.ID_CONF_INF_DET = A.ID_CONF_INF_DET   AND A.COD_MEDIDA = D.COD_MEDIDA(+)   AND D.COD_UNIDAD = U.COD_UNIDAD(+)   AND (U.COD_IDIOMA IS NULL OR U.COD_IDIOMA = 'LAN_i18N')   AND E.ID_CONF_MED = A.ID_CONF_MED   AND (0=? OR E.ID_CONF_MED = ? )   AND (0=? OR C.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS   \t FROM CENBDE_ELEMENTOS   \t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = 'ARE'   \t\t\t\t\t\t\t AND ? = 1   \t\t\t\t\t\t\t UNION   \t\t\t\t\t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL   \t\t\t\t\t\t\t WHERE ? <> 1))   ORDER BY B.ID_CONF_INF, E.NUM_ORDEN, A.NUM_ORDEN, E.NOM_PLANTILLA");
// Each LAN_i18N marker becomes the language inside the existing quotes, with any single quote
// doubled first so the value stays one SQL literal; language "EN" gives COD_IDIOMA = 'EN'.
sQuery = replaceLanguage(sQuery, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

      Vector vQueryArgument  = (Vector)this.vArguments.get(0);
      // Block 1: Check number of arguments and prepare
      // CENOPE_QRY_PADI_CONF_MED_DET
      if (vQueryArgument.size() != 6)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Set before each cast so the catch below reports code 11 when an array was expected and 12
      // when a single string was.
      boolean bArrayExpected = false;
      try
      {

         // CENOPE_QRY_PADI_CONF_MED_DET argument 0
         PatternTemplateSQL ptSql = new PatternTemplateSQL(sQuery);
         bArrayExpected = false;
         // The eight indexes follow the SQL's eight placeholders: values 0, 2 and 4 feed the three
         // "0=?" switches, where "0" turns that filter off; value 1 is the configuration id list,
         // 3 the section id and 5 the element selector.
         ptSql.setArgument(0, (String)vQueryArgument.get(0), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 1
         bArrayExpected = true;
         // An empty array is refused with code 19, since an empty IN list is not valid SQL.
         if (((String[])vQueryArgument.get(1)).length == 0)
         {
            throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         }
            
         ptSql.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 2
         bArrayExpected = false;
         ptSql.setArgument(2, (String)vQueryArgument.get(2), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 3
         bArrayExpected = false;
         ptSql.setArgument(3, (String)vQueryArgument.get(3), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 4
         bArrayExpected = false;
         ptSql.setArgument(4, (String)vQueryArgument.get(4), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 5
         bArrayExpected = false;
         // Value 5 fills three placeholders: when it is 1 the subquery returns every element of
         // type ARE, otherwise only that number, so "1" selects all ARE elements and "250" selects
         // element 250.
         ptSql.setArgument(5, (String)vQueryArgument.get(5), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 6 (same value as argument 5)
         bArrayExpected = false;
         ptSql.setArgument(6, (String)vQueryArgument.get(5), 1);

         // CENOPE_QRY_PADI_CONF_MED_DET argument 7 (same value as argument 5)
         bArrayExpected = false;
         ptSql.setArgument(7, (String)vQueryArgument.get(5), 1);


         // Prepare statement
         try
         {
            // Uses the caller's browse mode, forward-only unless execute(int) chose another, with
            // read-only concurrency.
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
 * Replaces every literal, non-overlapping occurrence of aOldPattern from left to right, without
 * regular expressions; ("a'b", "'", "''") gives "a''b". An empty aOldPattern returns the input
 * unchanged, since indexOf would otherwise match at the same index forever.
 */
public static String replaceLanguage (String aInput,
                               String aOldPattern,
                               String aNewPattern) {
   if ( aOldPattern.equals("") ) {
     return aInput;
   }
   final StringBuffer result = new StringBuffer();

   //startIdx and idxOld delimit various chunks of aInput; these 
   //chunks always end where aOldPattern begins
   int startIdx = 0;
   int idxOld = 0;
   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );

      // Scanning resumes after the old pattern, so inserted text is never rescanned and "'" to
      // "''" cannot loop.
      startIdx = idxOld + aOldPattern.length();
   }

   //the chunk after the last aOldPattern will also be copied
   result.append( aInput.substring(startIdx) );
 
   return result.toString();
}

/**
 * Takes a pooled connection only when none is held and none was set from outside; a failure is
 * recorded in strError and returned as false, which prepare throws as an SQLException.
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_DET");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_DET", conndbcenope);
                }
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}

	  return bOk;
   }


   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);

         // CENOPE_QRY_PADI_CONF_MED_DET
         vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_MED_DET");
         vResultSetQuery.add(1, this.ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only after executeQuery succeeds, so a failed run leaves the earlier vector in
         // place, whose ResultSet closeStatements has already closed.
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (Exception ex)
      {
         // Any other exception becomes code -2, so callers only see GcqsQuerySystemException.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
