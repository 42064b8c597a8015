package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * Executor for the single query CENOPE_QRY_PTCC_STATE on the dbcenope datasource. It returns
 * translated state texts for work orders matching a pattern, as a one-element Vector holding
 * [query name, ResultSet].
 */
public class CENOPE_QRY_PTCC_STATE implements isf.domain.gcqs.IExecutorMethod
{

  // --------------------------------------- //
  // ------- ATRIBUTOS ------- //
  // --------------------------------------- //
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  /**
   * The user's language, upper-cased and with quotes doubled, ready to be spliced into SQL text.
   */
  private String strLanguageUser = null;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  private Connection conndbcenope = null;



  // --------------------------------------- //
  // ------- CONSTRUCTOR DEFAULT ------- //
  // --------------------------------------- //
  public CENOPE_QRY_PTCC_STATE()
  {
  }

  // --------------------------------------- //
  // ---------------- METHODS -------------- //
  // --------------------------------------- //

  /**
   *
   * @param strMethod
   * @param vArgumentValues
   * @param lUserId
   * @param strUserName
   * @param lProfileId
   * @param strLanguage
   * @param strCountry
   */
  public void init
  (
    String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage,
    String strCountry
  )
  {
    // init throws NullPointerException on a null strLanguage, because the language is upper-cased
    // below.
    strMethodName = strMethod;
    // Se escapan las comillas, el idioma va dentro de un literal SQL
    strLanguageUser = strLanguage.toUpperCase().replace( "'", "''" );
    vArguments = vArgumentValues;
  }


  /**
   *
   * @param conn
   */
  public void setConnection(java.sql.Connection conn)
  {
    if( conn != null )
    {
      // A pooled connection taken earlier is given back first so it is not leaked. An external
      // connection passed before is not closed here.
      closeConnections();

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  /**
   *
   * @return Vector
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
  {
    // Any other query name gives code 13. Before a successful execute, vResultSet is null and this
    // throws NullPointerException.
    if( strQueryName.equals( "CENOPE_QRY_PTCC_STATE" ) )
      return (java.sql.ResultSet) ( (Vector) vResultSet.get( 0 ) ).get( 1 );
    else
      throw new isf.domain.gcqs.NameNotFoundException( 13L, strQueryName );
  }


  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare( nBrowseMode );

      return executeQuerys();
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( java.sql.SQLException ex )
    {
      throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   * Métodos para reutilizar el manager cambiando el método o los argumentos.
   *
   * Para que pueda ser utilizado se debe haber ejecutado el primer execute
   * anteriormente.
   */

  public boolean execute
  (
    String strMethod, Vector vArgumentsParam
  )
  throws isf.util.GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute
  (
    String strMethod, Vector vArgumentsParam, int nBrowseMode
  )
  throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Se cierran los prepareStatement
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare( nBrowseMode );

      return executeQuerys();
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( java.sql.SQLException ex )
    {
      throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   *
   * @return Vector
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Método que cierra los PreparedStatements y los Connections.
   */
  public void closeStatements()
    throws java.sql.SQLException
  {
    boolean bError = false;
    strError = new String();

    try
    {
      // Sencillas
      if( ps != null )
        ps.close();
    }
    catch( java.sql.SQLException sqlex )
    {
      strError = strError + "Msg="  + sqlex.getMessage()
                          + ", Error code=" + sqlex.getErrorCode()
                          + ", State=" + sqlex.getSQLState()
                          + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the statement is never closed twice.
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new java.sql.SQLException(strError);
  }


  // --------------------------------------- //
  // ----------- PRIVATE METHODS ----------- //
  // --------------------------------------- //

  /**
   * Método privado para la preparación de los PreparedStatement, la apertura
   * de conexiones y la comprobación del datasource.
   */
  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, since this executor runs one query.
    if( vArguments.size() != 1 ) // num querys
      throw new isf.util.GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

    // Apertura de conexiones
    if( !openConnections() )
      throw new java.sql.SQLException(strError);

    // CENOPE_QRY_PTCC_STATE -------------------------------------

    String sQuery = "select CENBDT_TRASLATE_TEXT (Cenope_Ptcc_Estados.des_estado, 'LAN_i18N') as estado "
                    + "  from   Cenope_Ptcc_Ot, "
                    + "  Cenope_Ptcc_Perm_Trabajo, "
                    + "  Cenope_Ptcc_Estados "
                    + "  where "
                    + "  Cenope_Ptcc_Ot.id_ot like ? "
                    + "  and   Cenope_Ptcc_Ot.id_perm_trabajo = Cenope_Ptcc_Perm_Trabajo.id_perm_trabajo "
                    + "  and   Cenope_Ptcc_Perm_Trabajo.id_estado = Cenope_Ptcc_Estados.id_estado";

    // The language is pasted into the 'LAN_i18N' literal as text, not bound as a parameter. This
    // relies on the quote doubling in init; for example "es" becomes 'ES'.
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );
    // Only the id_ot parameter is left open; it is bound in executeQuerys.
    ps = conndbcenope.prepareStatement( sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    ps.setMaxRows( 0 );
  }

  /**
   * Metodo análogo a replace, que reemplaza las ocurrencias del patrón
   * en aOldPattern en todo el texto aInput, por el texto aNewPattern.
   *
   * @param aInput
   * @param aOldPattern
   * @param aNewPattern
   * @return String
   */

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at startIdx on every pass without advancing, so the loop would
    // never end.
    if ( aOldPattern.equals("") )
      return aInput;

    StringBuffer result = new StringBuffer();

    int startIdx = 0;

    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append(aNewPattern);
      // Scanning resumes after the match, so inserted text is never rescanned. For example,
      // replacing "LAN" with "LANG" in "LAN LAN" gives "LANG LANG".
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring( startIdx ) );

    return result.toString();
  }

  /**
   *
   * @return boolean
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Apertura de las conexiones de datasources------------------------------
    if( !bSetConnection)
    {
      try
      {
        // A connection already held is reused; the pool is asked only when none is held.
        if( conndbcenope == null )
        {
          conndbcenope= refPool.getConnection( "dbcenope", "CENOPE_QRY_PTCC_STATE" );
        }
      }
      catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   *
   * @return boolean
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Cierre de las conexiones de datasources----------------------------------------------------------
    if( !bSetConnection)
    {
      try
      {
        if( conndbcenope != null )
        {
          refPool.freeConnection( "dbcenope", "CENOPE_QRY_PTCC_STATE", conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The reference is dropped even if freeing failed.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Método principal de ejecución del manager
   */
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      //////////////////////////////////////////////
      ///---------   CENOPE_QRY_PTCC_STATE   ---------///
      //////////////////////////////////////////////
      Vector vResultSetAux = new Vector( 1 ); // Conjunto de Vectores VResultSet- String Query & ResultSet
      // The one value is bound to a LIKE, so % and _ in it act as wildcards.
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // The argument count is checked here, after the statement has already been prepared.
      if( vQueryArgument.size() != 1 )
        throw new isf.util.GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      // Obtención de argumentos para la Query

      // Argumento 1
      ps.setString( 1, (String) vQueryArgument.get(0) );

      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_PTCC_STATE" );

      vResultSetQuery.add( 1, ps.executeQuery());

      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet = vResultSetAux;

      return true;
    }
    catch( java.sql.SQLException sqlex )
    {
      throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() );
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( Exception ex )
    {
      throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
