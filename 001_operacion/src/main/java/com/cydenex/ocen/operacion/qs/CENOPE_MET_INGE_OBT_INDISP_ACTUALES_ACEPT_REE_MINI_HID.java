/*
 * Runs one fixed SQL query on the "dbcenope" database and returns its rows as a single named
 * result set. A caller calls init with the method name, argument blocks and language, may pass its
 * own connection through setConnection, and then calls execute. Each execute closes the previous
 * statement, checks one argument block of two values (a date-time string and a non-empty String
 * array), builds and prepares the statement, runs it, and stores a [query name, ResultSet] pair in
 * vResultSet. getResultSet and getResults read that pair. The bSetConnection flag decides who owns
 * the connection: a pooled connection is taken lazily and freed in closeStatements, while one
 * supplied by the caller is never fetched or freed here.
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

public class CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID implements IExecutorMethod 
{
   /**
    * Error text from the last open, close or statement close. Each of those steps resets it to
    * empty before adding its own messages.
    */
   private String strError = null;

   private String strMethodName = null;

   private Vector vArguments = null;

   private Vector vResultSet = null;

   /**
    * Becomes true once a caller supplies a connection, and nothing here sets it back to false.
    * From then on openConnections and closeConnections leave the connection alone.
    */
   private boolean bSetConnection = false;

   /**
    * The value is placed inside the quoted 'LAN_i18N' literals of the SQL text, so any single
    * quote in it is doubled to keep each literal closed. For example, "es" is stored as "ES".
    */
   private String strLanguageUser = null;

   /**
    * The only statement of this executor. It must stay open while its ResultSet is read, and the
    * next closeStatements closes it.
    */
   private PreparedStatement ps0 = null;

   private Pool refPool = Pool.getInstance();

   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry)
   {
      this.strMethodName = strMethod;
      // strLanguage must not be null, because toUpperCase is called on it directly.
      this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      this.vArguments = vArgumentValues;
   } 

   public void setConnection(Connection conn)
   {
      // A null argument is ignored, so the current connection and its ownership stay as they are.
      if(conn != null)
      {
         // Any pooled connection already held is returned first, while the flag is still false;
         // once the flag is set it would never be freed.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   } 

   public Vector getMaxNumberOfRecords()
   {
      // 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   } 

   public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException 
   {
      // Only this query name is known, and its ResultSet is in slot 1 of the first pair. Until
      // execute has run, vResultSet is null and the lookup throws NullPointerException.
      if(strQueryName.equals("CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID"))
         return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13,strQueryName);
   } 

   public boolean execute()
      throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   } 

   public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         // Closing first also closes any ResultSet from an earlier run and, for a pooled
         // connection, returns it; prepare then opens a connection again.
         this.closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         // Plain JDBC failures are reported with code -1 and the exception text.
         throw new GcqsQuerySystemException(-1L,
            ex.toString());
      }
   } 

   public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam,
         ResultSet.TYPE_FORWARD_ONLY);
   } 

   public boolean execute(String strMethod, Vector vArgumentsParam,
      int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         this.closeStatements();
         // The new method name and arguments are kept, so a later execute() with no arguments runs
         // them again.
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L,
            ex.toString());
      }
   } 

   public Vector getResults()
   {
      // The live vector, holding one element: the [query name, ResultSet] pair built by
      // executeQuerys.
      return this.vResultSet;
   } 

   public void closeStatements()
      throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
         // A failure here is only recorded, so the connection below is still released.
         if(this.ps0 != null)
            this.ps0.close();
      }
      catch(SQLException sqlex)
      {
         strError =
               strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
               sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      // Cleared even if close failed, so the next call does not try to close it again.
      ps0 = null;
      // closeConnections resets strError, so the statement error is saved here and joined back
      // afterwards.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      // The exception is thrown only after both cleanup steps have been tried, and it carries both
      // sets of messages.
      if(bError || !bConnOk)
         throw new SQLException(strError);
   } 
   
                       
   private void prepare(int nBrowseMode)
      throws SQLException,
      GcqsQuerySystemException
   {
     
      String sQueryToken0;
      Vector vQueryArgument = null;
      // Exactly one argument block is needed, one per query.
      if(this.vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, 
            "Arguments blocks and number queries do not match");
      if(!this.openConnections())
         throw new SQLException(strError);

      // QUERY: CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID - BEGIN

      sQueryToken0 = "SELECT distinct A.COD_INDISP,    A.ID_INGE_INDISP ,    A.ID_INGE_TRAMOS,    (SELECT MIN(ID_INGE_DETALLE)    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ID_INGE_DETALLE,    A.ID_INGE_INCIDENCIA,    A.IND_AVISO ,    A.IND_AJENO ,    (SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_INCIDENCIAS WHERE ID_INGE_INCIDENCIA = A.ID_iNGE_INCIDENCIA) AS COD_GRUPO,    (SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = " +
                       "( SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_INCIDENCIAS WHERE ID_INGE_INCIDENCIA = A.ID_iNGE_INCIDENCIA )    ) AS NOM_FUNCIONAL ,    (SELECT SUM(TRUNC(POT_NOMINAL,1))    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS POT_NOMINAL ,    A.FEC_HOR_INI_TS AS FEC_HOR_INI ,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,    A.NUM_VERSION ,    A.COD_INGE_ESTADO_IND ,    A.COD_INDISP ,    A.DES_COMENTARIO ,    A.OPTIMIST_LOCK ,    A.IND_ETIQVALOR,    CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR ,    A.COD_MOTIVO_INDISP ,    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP,    A.IND_OK_OPSIS,    A.PERIODO_INI,    A.PERIODO_FIN,    A.FLAG_CAMBIO_MOTIVO,    (SELECT MIN(COD_INGE_DETALLE_USU)    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS COD_INGE_DETALLE_USU   FROM CENOPE_INGE_INDISP A ,    CENOPE_INGE_DETALLE C   WHERE A.FEC_HOR_FIN_TS >= ?   AND A.COD_INGE_ESTADO_IND <> 'AI'   AND A.IND_OK_OPSIS = 'S'   AND C.COD_NODO_ASOCIADO IN    ( SELECT DISTINCT COD_NODO_ASOCIADO    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA IN    ( SELECT DISTINCT ID_INGE_INCIDENCIA    FROM CENOPE_INGE_DETALLE    WHERE COD_NODO_ASOCIADO IN (? )    )    )   AND a.id_inge_tramos is null and a.id_inge_incidencia = c.id_inge_incidencia   AND (A.COD_INDISP, A.ID_INGE_INDISP) IN    ( SELECT DISTINCT A1.COD_INDISP,    MAX(A1.ID_INGE_INDISP)    FROM CENOPE_INGE_INDISP A1    WHERE A1.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA    AND IND_OK_OPSIS = 'S'    GROUP BY A1.COD_INDISP)";
      // Replaces both 'LAN_i18N' literals, the language arguments of the two
      // CENBDT_TRASLATE_VIEWID calls.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",this.strLanguageUser);
      vQueryArgument = (Vector) vArguments.get(0);
      // Index 0 is the FEC_HOR_FIN_TS lower bound as a string, and index 1 is a String[] for the
      // COD_NODO_ASOCIADO IN (?) list.
      if(vQueryArgument.size() != 2)
         throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      // Records which cast is in progress, so a ClassCastException is reported as code 12 (scalar
      // expected) or code 11 (array expected).
      boolean bArrayExpected= false;
      try
      {
         PatternTemplateSQL ptSQL0;
         ptSQL0 = new PatternTemplateSQL(sQueryToken0);
         bArrayExpected= false;
         String strFecHorFin = (String) vQueryArgument.get(0);
         // The first placeholder becomes a TO_DATE expression. Its own ? is bound below with
         // setString(1, ...), so the database converts the string using that format mask.
         ptSQL0.setArgument(0,"TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')",1);
         bArrayExpected= true;
         // An empty array is rejected with code 19 before it reaches the template.
         if (((String[])vQueryArgument.get(1)).length==0)
             throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
         ptSQL0.setArgumentArray(1,(String[])vQueryArgument.get(1),0);
         try{
            // The SQL is prepared from the template's complete form with the caller's browse mode
            // and read-only concurrency. A NotEnoughArgumentsException becomes an SQLException,
            // and execute reports it as code -1.
            ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setString(1, strFecHorFin);
            ps0.setMaxRows(0);
         }catch(NotEnoughArgumentsException neaex){
             throw new SQLException(neaex.toString());
         }
         
      }catch (ClassCastException ex)
      {
         throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
                                            (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
      }

      // QUERY: CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID - END

   } 

   /**
    * Replaces every occurrence of a literal (not a regular expression) from left to right, without
    * rescanning the inserted text. For example, ("a X b X", "X", "ES") gives "a ES b ES". An empty
    * pattern returns the input as it is; otherwise indexOf would match at the same index forever.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
     {
       if (aOldPattern.equals("")) {
         return aInput;
       }
       StringBuffer result = new StringBuffer();
       int startIdx = 0;
       int idxOld = 0;
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append(aInput.substring(startIdx, idxOld));
         result.append(aNewPattern);
         startIdx = idxOld + aOldPattern.length();
       }
       result.append(aInput.substring(startIdx));
       return result.toString();
     }
   
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      // A connection is taken from the pool only when the caller has not supplied one, and only if
      // none is held yet. On failure the message is kept and false is returned, and prepare turns
      // that into an SQLException.
      if(!this.bSetConnection)
      {
         
         try
         {
            if(this.conndbcenope == null)
               this.conndbcenope 
               = this.refPool.getConnection("dbcenope","CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID");
         }
         catch(Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      // Only a pooled connection is returned. The field is cleared even if freeing fails, so the
      // next open takes a fresh connection.
      if(!this.bSetConnection)
      {
         try
         {
            if(this.conndbcenope != null)
               this.refPool.freeConnection("dbcenope","CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID",this.conndbcenope);
         }
         catch(Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         this.conndbcenope = null;
      }
      return bOk;
   }
   
   private boolean executeQuerys()
      throws GcqsQuerySystemException
   {
      try
      {
         // vResultSet is replaced only after executeQuery succeeds.
         Vector vResultSetAux = new Vector(1);

         /*QRY0*/
         Vector vResultSetPair = new Vector(2);
         vResultSetPair.add(0,"CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE_MINI_HID");
         vResultSetPair.add(1,this.ps0.executeQuery());
         vResultSetAux.add(0,vResultSetPair);

         this.vResultSet = vResultSetAux;
         return true;
      }
      catch(SQLException sqlex)
      {
         // SQL errors become code -1; any other exception becomes code -2.
         throw new GcqsQuerySystemException(-1L,
            sqlex.toString());
      }
      catch(Exception ex)
      {
         throw new GcqsQuerySystemException(-2L,
         ex.toString());
      }
   } 

}
