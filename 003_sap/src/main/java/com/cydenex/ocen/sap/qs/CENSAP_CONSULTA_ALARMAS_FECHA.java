/*
 * Runs one fixed, parameterless query: for each alarm type and measure, it returns the history
 * rows dated at the latest time that pair was in state '1', with the alarm text translated into
 * the caller's language, plus one extra row from DUAL. init stores the method name, the arguments
 * and the upper-cased language. execute closes any earlier statement and pooled connection,
 * prepare puts the language into the SQL and prepares it, and executeQuerys runs it and keeps the
 * open ResultSet for getResultSet and getResults. Connections come from the "dbcensap" pool unless
 * setConnection injects one.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_CONSULTA_ALARMAS_FECHA implements IExecutorMethod
{
   private String strError = null;

   private String strMethodName = null;

   private Vector vArguments = null;

   private Vector vResultSet = null;

   /**
    * Once true, the pool is bypassed for both borrowing and returning, and nothing in this class
    * sets it back.
    */
   private boolean bSetConnection = false;

   private PreparedStatement ps0 = null;
   /**
    * Holds the text substituted for every LAN_i18N in the SQL. init must run first, because
    * replaceLanguage would otherwise append the text "null".
    */
   private String strLanguageUser = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcensap = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      // Apart from the method name and arguments, only the language is taken from the user
      // context.
      strMethodName = strMethod;
      // quotes are doubled because the language is inserted into a SQL string literal
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
   }

   /**
    * The pooled connection is freed before the flag flips. Reversing the order would make
    * closeConnections skip the pool.
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         closeConnections();
         conndbcensap = conn;
         bSetConnection = true;
      }
   }

   /**
    * A single 0 entry for the one query, in line with setMaxRows(0).
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /**
    * Works only after a successful execute, because vResultSet stays null until then. Any name
    * other than this class's query raises code 13.
    */
   public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENSAP_CONSULTA_ALARMAS_FECHA"))
      {
         return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      else
      {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Releasing the old statement and connection before preparing keeps at most one pooled
    * connection per instance.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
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
      return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * The new method name and arguments are stored only if the close succeeded.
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
      return vResultSet;
   }

   /**
    * Errors from closing the statement and releasing the connection are merged into one
    * SQLException, and ps0 is cleared either way.
    */
   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try
      {
         if (ps0 != null)
         {
            ps0.close();
         }
      }
      catch (SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                     ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      ps0 = null;

      // Saved because closeConnections overwrites strError.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || (!bConnOk))
      {
         throw new SQLException(strError);
      }
   }

   /**
    * Like the query itself, the language substitution happens here on every execute, so a later
    * init with another language takes effect on the next run.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections())
      {
         throw new SQLException(strError);
      }

   // TAHE picks the latest FECHA with ESTADO '1' per type and measure. The join then keeps every
   // history row of that pair at exactly that date, whatever its state. Scalar subqueries add the
   // measure's location as COD_INSTRUMENTO and the alarm text from CENBDT_TRASLATE_TEXT, and the
   // date becomes text in year-month-day and 24-hour time order. UNION appends a row that is null
   // except for COD_INSTRUMENTO '0', and it also removes duplicate rows.
   String sQueryToken0 = "SELECT TAH.COD_TIPO_ALARMA AS COD_TIPO_ALARMA " +
                    ",    TAH.COD_MEDIDA AS COD_MEDIDA " +
                    ",    ( SELECT MD.COD_UBICACION " +
                    "   FROM CENBDM_V_MEDIDAS MD " +
                    "   WHERE MD.COD_MEDIDA = TAH.COD_MEDIDA ) AS COD_INSTRUMENTO " +
                    ",    TO_CHAR ( TAH.FECHA , 'YYYY-MM-DD HH24'||CHR ( 58 ) ||'MI'||CHR ( 58 ) ||'SS' ) AS FECHA_ALARMA " +
                    ",    TAH.VALOR_CAUSANTE AS VALOR_CAUSANTE " +
                    ",    TAH.VALOR_LIMITE AS VALOR_LIMITE_EXISTENTE " +
                    ",    TAH.ESTADO AS ESTADO_ALARMA " +
                    ",   ( SELECT CENBDT_TRASLATE_TEXT (TA.TEXTO_ALARMA, 'LAN_i18N') AS TEXTO_ALARMA " +
                    "  FROM CENSAP_TIPO_ALARMA TA " +
                    "   WHERE TA.COD_TIPO_ALARMA = TAH.COD_TIPO_ALARMA ) AS TEXTO_ALARMA " +
                    "   FROM CENSAP_ALARMAS_HIS TAH " +
                    ",    ( " +
                    "   SELECT COD_TIPO_ALARMA AS COD_TIPO_ALARMA " +
                    ",    COD_MEDIDA AS COD_MEDIDA " +
                    ",    MAX ( FECHA ) AS FECHA " +
                    "   FROM CENSAP_ALARMAS_HIS " +
                    "   WHERE ESTADO = '1' " +
                    "   GROUP BY " +
                    "   COD_TIPO_ALARMA " +
                    ",    COD_MEDIDA " +
                    "   ) TAHE " +
                    "   WHERE TAH.COD_TIPO_ALARMA = TAHE.COD_TIPO_ALARMA AND " +
                    "   TAH.COD_MEDIDA = TAHE.COD_MEDIDA AND " +
                    "   TAH.FECHA = TAHE.FECHA " +
							"  UNION " +
                    "   SELECT TO_NUMBER ( NULL ) AS COD_TIPO_ALARMA , " +
							"  TO_NUMBER ( NULL ) AS COD_MEDIDA " +
                    ",    '0' AS COD_INSTRUMENTO " +
                    ",    NULL AS FECHA_ALARMA " +
                    ",   TO_NUMBER ( NULL ) AS VALOR_CAUSANTE " +
                    ",   TO_NUMBER ( NULL ) AS VALOR_LIMITE_EXISTENTE " +
                    ",   TO_NUMBER ( NULL ) AS ESTADO_ALARMA " +
                    ",    NULL AS TEXTO_ALARMA " +
                    "   FROM DUAL"
						;

      // For example, "es" from init becomes ES inside the quoted literal. This must happen before
      // prepareStatement, because the statement text is fixed once prepared.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
      ps0  = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0); // No maximum counter

   }

	/**
	 * Replaces pattern-parts of a given string with a new pattern
	 * @param aInput the input string
	 * @param aOldPattern the pattern that should be replaced
	 * @param aNewPattern the pattern by which the old one should be replaced
	 * @return the string where all old patterns have been replaced by new patterns
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern returns the input as is. Without this check, indexOf would keep
		// matching at startIdx and the loop would never end.
		if (aOldPattern.equals(""))
			return aInput;

		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Searching resumes after each match, so matches never overlap. For example, in
		// f('LAN_i18N') the match is found at 3, f(' and the new text are appended, startIdx moves
		// to 11, and the remaining ') is added after the loop.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
   /**
    * An injected connection means nothing to do. Otherwise a connection is borrowed only when none
    * is held, and a failure returns false with its message in strError.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {

                                                                          try
                                                                          {
                                                                                  if (conndbcensap == null) {
                                                                                          conndbcensap = refPool.getConnection ("dbcensap", "CENSAP_CONSULTA_ALARMAS_FECHA");
                                                                                  }
                                                                         }
                                                                          catch (Exception excp)
                                                                          {
                                                                                  strError += "Msg=" + excp.getMessage() + "\r\n";
                                                                                  bOk = false;
                                                                          }
                                                        }

        return bOk;
     }

   /**
    * Returns the pooled connection and nulls the field even after a failed free. An injected
    * connection stays in place.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {

                                                                          try
                                                                          {
                                                                                  if (conndbcensap != null) {
                                                                                          refPool.freeConnection ("dbcensap", "CENSAP_CONSULTA_ALARMAS_FECHA", conndbcensap);
                                                                                  }

                                                                          }
                                                                          catch (Exception excp)
                                                                          {
                                                                                  strError += "Msg=" + excp.getMessage() + "\r\n";
                                                                                  bOk = false;
                                                                          }

                                                                       conndbcensap = null;

                                                       }
                                                                         return bOk;
     }

   /**
    * The block must be empty because nothing is bound; a block with any element fails with code 1.
    * Results are stored only after executeQuery succeeds, and failures map to -1 for SQL and -2
    * for anything else.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);

         Vector vQueryArgument = (Vector) vArguments.get(0);

         if (vQueryArgument.size() != 0)
         {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
   
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMAS_FECHA");
         vResultSetQuery.add(1, ps0.executeQuery());
   
     
       vResultSetAux.add(0, vResultSetQuery);

         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
} //CENSAP_CONSULTA_ALARMAS_FECHA
