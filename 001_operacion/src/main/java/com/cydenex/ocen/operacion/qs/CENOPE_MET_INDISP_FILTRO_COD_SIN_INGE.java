/*
 * Runs one query that returns, for a caller-supplied list of associated nodes and a LIKE pattern
 * on COD_INDISP, the latest-sent CENOPE_INGE_INDISP records with EXTERNA = 2 and no
 * ID_INGE_INCIDENCIA, together with central, group and nominal power lookups and translated
 * descriptions. init stores the user language, and prepare puts it in place of every LAN_i18N
 * marker in the SQL text through replaceLanguage. prepare then fills a PatternTemplateSQL with the
 * node array and the pattern. executeQuerys only runs the finished statement and stores its open
 * ResultSet. Each execute starts with closeStatements, which frees the previous statement and
 * pooled connection; a connection given to setConnection replaces the pool and isn't released
 * here.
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

public class CENOPE_MET_INDISP_FILTRO_COD_SIN_INGE implements IExecutorMethod
{
   private String strError         = null;
   private String strMethodName    = null;
   private Vector vArguments       = null;
   private Vector vResultSet       = null;
   private boolean bSetConnection  = false;
   /**
    * Upper-cased language code with single quotes doubled, written into the SQL text wherever
    * LAN_i18N appears.
    */
   private String strLanguageUser  = null;
   private PreparedStatement ps    = null;
   private Pool refPool            = Pool.getInstance();
   private Connection conndbcenope = null;

   // Empty constructor
   public CENOPE_MET_INDISP_FILTRO_COD_SIN_INGE(){}

   public void init( String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry
                   )
   {
      strMethodName = strMethod;
        // strLanguage must not be null, since toUpperCase is called on it; "es" becomes "ES", and
        // any quote in the value is doubled so it stays inside the quoted literal of the query.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments    = vArgumentValues;
   }

   public void setConnection( Connection conn )
   {
      if (conn!=null)
      {
         // On the first call the flag is still false, so a pooled connection from an earlier
         // execute is returned before being replaced.
         closeConnections();
         conndbcenope  = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector( 1 );
      vMaxNumberOfRecords.add(0, new Integer( 0 ) );
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException
   {
      // Valid only after a successful execute; the ResultSet is at index 1 of the pair stored at
      // index 0 of vResultSet.
      if ( strQueryName.equals( "CENOPE_QRY_INDISP_FILTRO_COD_SIN_INGE" ) )
      {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }

      throw new NameNotFoundException( 13L, strQueryName );
   }

   public boolean execute()
    throws GcqsQuerySystemException
   {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
   }

   public boolean execute(int nBrowseMode )
      throws GcqsQuerySystemException
   {
      try
        {
          // Closing first frees the previous run's statement and pooled connection before the new
          // query is built.
          closeStatements();
          prepare( nBrowseMode );
          return executeQuerys();
        }
      catch ( GcqsQuerySystemException ex )
      {
          throw ex;
      }
      catch ( SQLException ex )
      {
          throw new GcqsQuerySystemException( -1L,
                                              ex.toString() );
      }
   } // public boolean execute(int nBrowseMode)

   public boolean execute(String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException
   {
      try
        {
          closeStatements();
          // The new name and arguments are stored only after the previous statement has closed.
          strMethodName = strMethod;
          vArguments = vArgumentsParam;
          prepare( nBrowseMode );
          return executeQuerys();
        }
      catch ( GcqsQuerySystemException ex )
        {
          throw ex;
        }
      catch ( SQLException ex )
        {
          throw new GcqsQuerySystemException( -1L,
                                              ex.toString() );
        }
   } // public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)

   public Vector getResults()
   {
      // One [query name, ResultSet] pair; the ResultSet stays open until the next closeStatements.
      return vResultSet;
   }

   /**
    * ps is cleared even if closing it fails. The connection is released even after a failed close.
    * Any failure's gathered messages are thrown as one SQLException.
    */
   public void closeStatements()
     throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
        if (ps !=null ) ps.close();
      }
      catch ( SQLException sqlex)
      {
         strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
         bError = true;
      }
      ps = null;
      // Close connections
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is saved first and joined in
        // front of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Returns normally only when both the close and the release succeeded.
        if ( ! bError )
           if ( (bConnOk) ) return;
      throw new SQLException( strError );
   } // public void closeStatements()

   private void prepare( int nBrowseMode )
     throws SQLException, GcqsQuerySystemException
   {
      // One argument block per query is required; any other number gives code 6 before a
      // connection is opened.
      if ( vArguments.size() != 1 )
         throw new GcqsQuerySystemException( 6L,
                                             "Arguments blocks and number queries do not match" );

      // Open connections
        if ( ! ( openConnections() ) ) throw new SQLException( strError );
    // For each COD_INDISP only the row with the latest FEC_HOR_ENVIO_TS is kept, and
    // POT_DISPONIBLE is truncated rather than rounded to two decimals, so 12.349 becomes 12.34.
    String sQuery = null;
    // COD_CENTRAL walks up the element hierarchy from the associated node through
    // COD_FUNCIONAL_PADRE and keeps the ancestor of type CEN. ORDER BY uses column positions: 7 is
    // FEC_HOR_INI_TS, 12 is FEC_HOR_ENVIO_TS and 9 is COD_INDISP, so adding or removing a select
    // column before them changes the ordering.
    sQuery = "SELECT (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL," +
"    (SELECT COD_UPROGRAMACION FROM CENOPE_INDISP_UP_UF_ASOC WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) AS DES_CENTRAL," +
"    A.COD_NODO_ASOCIADO AS COD_GRUPO," +
"    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO," +
"    A.ID_INGE_INDISP , A.OPTIMIST_LOCK , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS , A.COD_INDISP ," +
"    TRUNC ( A.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ," +
"    (SELECT valor_caracteristica AS POT_NOMINAL" +
"    FROM cenbde_tipo_resto tipo_resto," +
"    cenbde_inventario invent," +
"    cenbde_valor_carac_tipo valor," +
"    cenbde_elementos bdi" +
"    WHERE bdi.id_secuencial_inventario = invent.id_secuencial_inventario" +
"    AND tipo_resto.cod_tipo_elemento = invent.cod_tipo_elemento" +
"    AND valor.id_secuencial_inventario = invent.id_secuencial_inventario" +
"    AND valor.id_tipo_resto = tipo_resto.id_tipo_resto" +
"    AND tipo_resto.id_tipo_resto =" +
"    (SELECT valor" +
"    FROM cenbdt_global_cte" +
"    WHERE global_cte = 'OPE_tipo_resto_POT_MAXIMA'" +
"    )" +
"    AND bdi.id_secuencial_elementos = A.COD_NODO_ASOCIADO" +
"    ) AS POT_NOMINAL," +
"    A.FEC_HOR_ENVIO_TS ," +
"    A.NUM_VERSION , A.COD_INGE_ESTADO_IND , A.DES_COMENTARIO , A.IND_AVISO , A.IND_AJENO , A.ID_INGE_TRAMOS , A.IND_ETIQVALOR," +
"    CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR," +
"    A.IND_OK_OPSIS," +
"    A.EXTERNA ," +
"    A.COD_MOTIVO_INDISP ," +
"    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP," +
"    A.PERIODO_INI," +
"    A.PERIODO_FIN," +
"    A.FLAG_CAMBIO_MOTIVO," +
"    NULL AS ID_INGE_INCIDENCIA," +
"    NULL AS COD_INGE_DETALLE_USU" +
"   FROM CENOPE_INGE_INDISP A" +
"   WHERE A.ID_INGE_INCIDENCIA IS NULL" +
"    AND EXTERNA = 2" +
"    AND A.COD_NODO_ASOCIADO IN (? )" +
"    AND A.COD_INDISP LIKE ?" +
"    AND A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP )" +
"   ORDER BY 7 DESC, 12 DESC, 9 DESC";
    // Every occurrence is replaced, including those inside the CENBDT_TRASLATE_VIEWID calls, so
    // the translated descriptions follow the user's language.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

      Vector vQueryArgument;
      vQueryArgument = (Vector) vArguments.get(0); // All arguments belong to the first query
      // Two values are required, the node array for the IN list and the String pattern for
      // COD_INDISP LIKE; any other count gives code 1.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException( 1L,
                                            "Invalid number of arguments" );
      // Tracks which cast is under way so a ClassCastException maps to code 11 (array expected) or
      // code 12 (primitive expected).
      boolean bArrayExpected = false;
      try
      {
        
      PatternTemplateSQL ptSQL = new PatternTemplateSQL( sQuery );
        bArrayExpected = true;
        // An empty node array is rejected with code 19 before the template is filled.
        if (((String[])vQueryArgument.get(0) ).length==0) // Check for empty array
          throw new GcqsQuerySystemException( 19L,
                                              "Empty arrays not allowed" );
        ptSQL.setArgumentArray( 0, ( (String[])vQueryArgument.get(0) ), 0);
        // Cleared before the second cast, so a pattern that isn't a String is reported as code 12
        // rather than 11.
        bArrayExpected = false;
        // The pattern is used as given, so any % wildcard must come from the caller; "ABC%"
        // matches every COD_INDISP starting with ABC.
        ptSQL.setArgument( 1, (String) vQueryArgument.get(1), 0);
        try
        {
          // The statement gets nBrowseMode as its type and is read-only.
          ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        }
        catch (NotEnoughArgumentsException neaex)
        {
          // A template still missing arguments becomes an SQLException, which execute reports as
          // code -1.
          throw new SQLException(neaex.toString());
        }
  
        ps.setMaxRows(0); // No limit on the rows to process
      }
      catch (ClassCastException ex)
      {
         throw new GcqsQuerySystemException( bArrayExpected? 11L: 12L,
                                             (bArrayExpected? "An array value":"A primitive value") + " was expected" );
      }
   } // private void prepare(int nBrowseMode)

   /**
    * Scans left to right and replaces every non-overlapping occurrence; for example ("x LAN y
    * LAN", "LAN", "ES") gives "x ES y ES".
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
   {
     // An empty pattern would match at startIdx with zero length, so startIdx would never advance
     // and the loop would never end; the input is returned as it is instead.
     if ( aOldPattern.equals("") )
     {
       return aInput;
     }
     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
     {
       result.append( aInput.substring(startIdx, idxOld) );
       result.append( aNewPattern );
       // Scanning resumes after the match, so text inserted from aNewPattern is never searched
       // again.
       startIdx = idxOld + aOldPattern.length();
     }
     // Appends the tail after the last match, or the whole input when nothing matched.
     result.append( aInput.substring(startIdx) );
     return result.toString();
   }
   /*
    * Open all the internal connections except the ones
    * provides through the setConnection() method.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      // There are no external connections
        if (!bSetConnection)
        {
           try
           {
              // Open internal connections
              if (conndbcenope==null) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INDISP_FILTRO_COD_SIN_INGE" );
           }
           catch ( Exception excp )
           {
             strError = strError+"Msg="+excp.getMessage()+"\r\n";
             bOk = false;
           }
      }
      return bOk;
   } // private boolean openConnections()

   // Close all the internal connections
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      // There are no external connections
        if (!bSetConnection)
        {
           try
           {
             if (conndbcenope!=null) refPool.freeConnection( "dbcenope", "CENOPE_MET_INDISP_FILTRO_COD_SIN_INGE", conndbcenope );
           }
           catch ( Exception excp )
           {
             strError = strError+"Msg="+excp.getMessage()+"\r\n";
             bOk = false;
           }
           // Cleared even when freeConnection throws, so the next openConnections asks the pool
           // for a new connection.
           conndbcenope = null;
      }
      return bOk;
   } // private boolean closeConnections()

   private boolean executeQuerys()
     throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux;
         Vector vResultSetQuery;
         vResultSetAux = new Vector( 1 );

         vResultSetQuery = new Vector( 2 );
         vResultSetQuery.add( 0, "CENOPE_QRY_INDISP_FILTRO_COD_SIN_INGE" );
         // The ResultSet is stored open for the caller and is closed with ps in the next
         // closeStatements.
         vResultSetQuery.add( 1, ps.executeQuery() );

         vResultSetAux.add( 0, vResultSetQuery );
         vResultSet = vResultSetAux;

         return true;
      }
      catch ( SQLException sqlex)
      {
         throw new GcqsQuerySystemException( -1L,
                                             sqlex.toString() );
      }
      catch ( Exception ex)
      {
         // Any other runtime failure while executing is reported with code -2.
         throw new GcqsQuerySystemException( -2L,
                                             ex.toString() );
      }
   } // private boolean executeQuerys()

} // public class CENOPE_MET_INDISP_FILTRO_COD_SIN_INGE
