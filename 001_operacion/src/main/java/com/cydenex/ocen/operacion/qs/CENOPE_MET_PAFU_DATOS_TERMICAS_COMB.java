/*
 * Loads the data for one thermal group and fuel-combination pair through twelve read-only Oracle
 * queries, and returns each result by query name. A caller supplies twelve argument blocks through
 * init or the execute overloads. execute first closes any earlier statements. prepare then obtains
 * a connection, from the pool unless setConnection supplied one, and builds all twelve statements;
 * executeQuerys binds each block and runs the queries in a fixed slot order 0 to 11, which
 * getMaxNumberOfRecords and getResultSet share. strError carries error text between the connection
 * helpers and closeStatements, and a pooled connection stays held after execute until
 * closeStatements or the next execute releases it.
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

/**
 * State lives in unsynchronized fields that every method shares, so each execute overwrites the
 * statements and results of the one before it.
 */
public class CENOPE_MET_PAFU_DATOS_TERMICAS_COMB implements IExecutorMethod
{
	/**
	 * Scratch error text: openConnections, closeConnections and closeStatements each reset it to
	 * empty before appending, and prepare throws its contents when no connection can be obtained.
	 */
	private String strError           = null;
	private String strMethodName      = null;
	/**
	 * Twelve blocks, one per query in slot order; each block is a Vector of String values, one
	 * value for slot 4 and two for the others, checked in prepare and executeQuerys.
	 */
	private Vector vArguments       = null;
  /**
   * Twelve two-element Vectors holding the query name and its ResultSet, in slot order; null until
   * the first execute succeeds.
   */
  private Vector vResultSet       = null;
	/**
	 * Becomes true on the first non-null setConnection and is never cleared; from then on the
	 * connection helpers neither take nor free a connection, so its closing stays with the caller.
	 */
	private boolean  bSetConnection = false;
	/**
	 * Set only by init; prepare splices it into the two queries that carry the language marker.
	 */
	private String strLanguageUser    = null;
	/**
	 * One prepared statement per query slot, from psTermicasComb at slot 0 to psTermConsArr at
	 * slot 11; each is rebuilt on every execute and closed and nulled by closeStatements.
	 */
	private PreparedStatement psTermicasComb    = null;
	private PreparedStatement psMolinosComb    = null;
	private PreparedStatement psTermicasCons    = null;
	private PreparedStatement psTermConsP    = null;
	private PreparedStatement psCaractFichaValor    = null;
	private PreparedStatement psTermTiposArr    = null;
	private PreparedStatement psTermTiemposArr    = null;
	private PreparedStatement psEnerPotArr    = null;
	private PreparedStatement psConsumosArr    = null;
	private PreparedStatement psTermPotEner    = null;
	private PreparedStatement psTermTotalPE    = null;
	private PreparedStatement psTermConsArr    = null;

	/**
	 * Pool singleton, taken when the instance is created and used under the name "dbcenope" with
	 * this class name as the requester.
	 */
	private Pool      refPool      = Pool.getInstance();
	private Connection  conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName  = strMethod;
		// Upper-cases the language and doubles each single quote so the value fits inside the
		// quoted 'LAN_i18N' literal; for example "es" becomes "ES" and "a'b" becomes "A''B".
		strLanguageUser  = strLanguage.toUpperCase().replace("'", "''");
		vArguments    = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		// A null connection is ignored and leaves any earlier setting in place.
		if ( conn != null)
		{
			// A pooled connection still held is returned to the pool first; when a connection was
			// already set from outside, closeConnections skips it and it is simply replaced
			// without being closed.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns one entry per query with its maximum number of records; 0 means no limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
	  // The twelve entries follow the same slot order as getResultSet and executeQuerys.
	  Vector vMaxNumberOfRecords = new Vector(12);
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 3, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 4, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 5, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 6, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 7, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 8, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 9, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 10, new Integer( 0 ) );
    vMaxNumberOfRecords.add( 11, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

  /**
   * Maps the name to its fixed slot and returns element 1 of that slot's pair; a successful
   * execute must come first, since vResultSet stays null until then. A returned ResultSet is
   * closed when its statement is closed by the next execute or by closeStatements.
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    if ( strQueryName.equals( "CENOPE_QRY_PAFU_DATOS_TERMICAS_COMB" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_DATOS_MOLINOS_COMB" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(1)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_DATOS_TERMICAS_CONS" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(2)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_DATOS_TERM_CONS_P" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(3)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_OBT_CARACT_FICHA_VALOR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(4)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_TERM_TIPOS_ARR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(5)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_TERM_TIEMPOS_ARR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(6)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_ENER_POT_ARR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(7)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_CONSUMOS_ARR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(8)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_TERM_POT_ENER" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(9)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_TERM_TOTAL_P_E" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(10)).get(1) );
    }
    else if ( strQueryName.equals( "CENOPE_QRY_PAFU_TERM_CONS_ARR" ) )
    {
      return ( (ResultSet)((Vector)vResultSet.get(11)).get(1) );
    }
    // Any name outside the twelve known query names ends here with code 13.
    throw new NameNotFoundException( 13L, strQueryName );
  }

	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default browse mode; prepare passes it straight to prepareStatement
		// for all twelve statements.
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Like the three-argument overload, this one closes earlier statements before
			// preparing.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			// SQL failures from closing the old statements, from the connection or from preparing
			// become code -1; a GcqsQuerySystemException from prepare or executeQuerys passes
			// through unchanged.
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		// Same as execute(), except that the method name and the argument blocks are replaced
		// first.
		return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing comes before the new arguments are stored, so if closing fails the previous
			// method name and arguments stay in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

  public Vector getResults()
  {
    return( vResultSet );
  }

	public void closeStatements() throws SQLException
	{
	  // Starts a fresh error text that collects one line for each statement that fails to close.
	  strError = new String();
	  boolean bError = false;

    // Each statement gets its own try, so one failed close does not stop the others. The field is
    // nulled whether or not close succeeded, so a later call never retries it.
    try
    {
      if (psTermicasComb != null)
      {
        psTermicasComb.close();
      }
    }
    catch (SQLException sqlex)
    {
      // Each failure adds one CRLF-terminated line with the message, the vendor error code and the
      // SQLState.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermicasComb = null;
    try
    {
      if (psMolinosComb != null)
      {
        psMolinosComb.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psMolinosComb = null;
    try
    {
      if (psTermicasCons != null)
      {
        psTermicasCons.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermicasCons = null;
    try
    {
      if (psTermConsP != null)
      {
        psTermConsP.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermConsP = null;
    try
    {
      if (psCaractFichaValor != null)
      {
        psCaractFichaValor.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCaractFichaValor = null;
    try
    {
      if (psTermTiposArr != null)
      {
        psTermTiposArr.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermTiposArr = null;
    try
    {
      if (psTermTiemposArr != null)
      {
        psTermTiemposArr.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermTiemposArr = null;
    try
    {
      if (psEnerPotArr != null)
      {
        psEnerPotArr.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEnerPotArr = null;
    try
    {
      if (psConsumosArr != null)
      {
        psConsumosArr.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psConsumosArr = null;
    try
    {
      if (psTermPotEner != null)
      {
        psTermPotEner.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermPotEner = null;
    try
    {
      if (psTermTotalPE != null)
      {
        psTermTotalPE.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermTotalPE = null;
    try
    {
      if (psTermConsArr != null)
      {
        psTermConsArr.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermConsArr = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The method returns normally only when every close and the connection release succeeded;
    // otherwise the combined text becomes the SQLException message.
    if (!bError && bConnOk) return;

		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
  	// The query count is fixed at twelve; any other number of argument blocks is rejected with
  	// code 6 before a connection is taken.
  	if ( vArguments.size() != 12 )
  		throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

    // Without a connection from setConnection, this takes one from the pool; the failure text from
    // openConnections becomes the SQLException message, which execute maps to code -1.
    if ( !openConnections() )
      throw new SQLException( strError );

    // Fetches the group's current record, meaning the row whose application timestamp is still
    // null for the given group and combination codes, so the FEC_HOR_APLICACION alias is always
    // null in the result. The (+) outer join keeps the row even when no user matches
    // COD_USU_RESPONSABLE. The two scalar subqueries apply TO_NUMBER to COD_GRUPO and COD_CENTRAL
    // to look up functional names. REVISION comes from the highest-ID row with the same COD_GRUPO,
    // whatever its combination, and DECODE turns a missing value into -1.
    String sQueryTermicasComb =
"SELECT ID_PAFU_TERMICAS " +
    ",    COD_USUARIO_ACT " +
    ",    FEC_HOR_ACT " +
    ",    OPTIMIST_LOCK " +
    ",    ID_PAFU_TIPOS_INFORME " +
    ",    FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION " +
    ",    FEC_EDICION " +
    ",    NUM_REVISION " +
    ",    DESCRIPCION " +
    ",    IND_DESACTUALIZADO " +
    ",    NUM_CAP_AB_PC " +
    ",    NUM_CAP_AB_MC " +
    ",    NUM_CAP_AB_MT " +
    ",    NUM_PRO_RE_PC " +
    ",    NUM_PRO_RE_MC " +
    ",    NUM_PRO_RE_MT " +
    ",    NUM_TA_CFRIA_TFRIA " +
    ",    NUM_TA_CFRIA_TTEMP " +
    ",    NUM_TA_CFRIA_TCAL " +
    ",    NUM_TA_CEMB_TFRIA " +
    ",    NUM_TA_CEMB_TTEMP " +
    ",    NUM_TA_CEMB_TCAL " +
    ",    NUM_TA_CCAL_TFRIA " +
    ",    NUM_TA_CCAL_TTEMP " +
    ",    NUM_TA_CCAL_TCAL " +
    ",    NUM_EA_1AF_POT " +
    ",    NUM_EA_1AF_ENE " +
    ",    NUM_EA_2AF_POT " +
    ",    NUM_EA_2AF_ENE " +
    ",    NUM_EA_3AF_POT " +
    ",    NUM_EA_3AF_ENE " +
    ",    NUM_EA_4AF_POT " +
    ",    NUM_EA_4AF_ENE " +
    ",    NUM_EA_1AT_POT " +
    ",    NUM_EA_1AT_ENE " +
    ",    NUM_EA_2AT_POT " +
    ",    NUM_EA_2AT_ENE " +
    ",    NUM_EA_3AT_POT " +
    ",    NUM_EA_3AT_ENE " +
    ",    NUM_EA_4AT_POT " +
    ",    NUM_EA_4AT_ENE " +
    ",    NUM_EA_1AC_POT " +
    ",    NUM_EA_1AC_ENE " +
    ",    NUM_EA_2AC_POT " +
    ",    NUM_EA_2AC_ENE " +
    ",    NUM_EA_3AC_POT " +
    ",    NUM_EA_3AC_ENE " +
    ",    NUM_EA_4AC_POT " +
    ",    NUM_EA_4AC_ENE " +
    ",    NUM_EB_1_POT " +
    ",    NUM_EB_1_ENE " +
    ",    NUM_EB_2_POT " +
    ",    NUM_EB_2_ENE " +
    ",    NUM_EB_3_POT " +
    ",    NUM_EB_3_ENE " +
    ",    NUM_EB_4_POT " +
    ",    NUM_EB_4_ENE " +
    ",    DES_RAMP_HOR_SUBIR " +
    ",    DES_RAMP_HOR_BAJAR " +
    ",    DES_RAMP_15_SUBIR " +
    ",    DES_RAMP_15_BAJAR " +
    ",    DES_OBSERVACIONES " +
    ",    NUM_POT_NOM_BRUTA " +
    ",    NUM_POT_NOM_NETA " +
    ",    NUM_TEN_NOM_SAL " +
    ",    NUM_MIN_TECNICO " +
    ",    NUM_ARR_FRIO " +
    ",    NUM_ARR_TEMP " +
    ",    NUM_ARR_CAL " +
    ",    COS_OM_FIJO " +
    ",    COS_OM_VAR " +
    ",    COS_OM_ARR " +
    ",    NUM_EA_1AF_POT_MT" +
    ",    NUM_EA_2AF_POT_MT" +
    ",    NUM_EA_3AF_POT_MT" +
    ",    NUM_EA_4AF_POT_MT" +
    ",    NUM_EA_1AF_ENE_MT" +
    ",    NUM_EA_2AF_ENE_MT" +
    ",    NUM_EA_3AF_ENE_MT" +
    ",    NUM_EA_4AF_ENE_MT" +
    ",    NUM_EA_1AT_POT_MT" +
    ",    NUM_EA_2AT_POT_MT" +
    ",    NUM_EA_3AT_POT_MT" +
    ",    NUM_EA_4AT_POT_MT" +
    ",    NUM_EA_1AT_ENE_MT" +
    ",    NUM_EA_2AT_ENE_MT" +
    ",    NUM_EA_3AT_ENE_MT" +
    ",    NUM_EA_4AT_ENE_MT" +
    ",    NUM_EA_1AC_POT_MT" +
    ",    NUM_EA_2AC_POT_MT" +
    ",    NUM_EA_3AC_POT_MT" +
    ",    NUM_EA_4AC_POT_MT" +
    ",    NUM_EA_1AC_ENE_MT" +
    ",    NUM_EA_2AC_ENE_MT" +
    ",    NUM_EA_3AC_ENE_MT" +
    ",    NUM_EA_4AC_ENE_MT" +
    ",    ( SELECT NOM_FUNCIONAL" +
    "    FROM CENBDE_V_ELEMENTOS" +
    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_GRUPO )" +
    "    ) AS NOMFUNCIONALGRUPO " +
    ",    ( SELECT NOM_FUNCIONAL" +
    "    FROM CENBDE_V_ELEMENTOS" +
    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_CENTRAL )" +
    "    ) AS NOMFUNCIONALCENTRAL" +
    ",    NUM_EA_5AF_POT" +
    ",    NUM_EA_5AF_ENE" +
    ",    NUM_EA_5AT_POT" +
    ",    NUM_EA_5AT_ENE" +
    ",    NUM_EA_5AC_POT" +
    ",    NUM_EA_5AC_ENE" +
    ",    NUM_EA_6AF_POT" +
    ",    NUM_EA_6AF_ENE" +
    ",    NUM_EA_6AT_POT" +
    ",    NUM_EA_6AT_ENE" +
    ",    NUM_EA_6AC_POT" +
    ",    NUM_EA_6AC_ENE" +
    ",    NUM_EA_5AF_POT_MT" +
    ",    NUM_EA_5AF_ENE_MT" +
    ",    NUM_EA_5AT_POT_MT" +
    ",    NUM_EA_5AT_ENE_MT" +
    ",    NUM_EA_5AC_POT_MT" +
    ",    NUM_EA_5AC_ENE_MT" +
    ",    NUM_EA_6AF_POT_MT" +
    ",    NUM_EA_6AF_ENE_MT" +
    ",    NUM_EA_6AT_POT_MT" +
    ",    NUM_EA_6AT_ENE_MT" +
    ",    NUM_EA_6AC_POT_MT" +
    ",    NUM_EA_6AC_ENE_MT" +
    ",    NUM_EB_1_POT_MT" +
    ",    NUM_EB_2_POT_MT" +
    ",    NUM_EB_3_POT_MT" +
    ",    NUM_EB_4_POT_MT" +
    ",    NUM_EB_1_ENE_MT" +
    ",    NUM_EB_2_ENE_MT" +
    ",    NUM_EB_3_ENE_MT" +
    ",    NUM_EB_4_ENE_MT" +
    ",    PC_CARBON" +
    ",    PC_GO" +
    ",    PC_FO" +
    ",    PC_AUX" +
    ",    PC_CARBON_MT" +
    ",    PC_GO_MT" +
    ",    PC_FO_MT" +
    ",    PC_AUX_MT" +
    ",    DECODE((SELECT REVISION FROM CENOPE_PAFU_TERMICAS TE WHERE TE.ID_PAFU_TERMICAS = (SELECT MAX(ID_PAFU_TERMICAS) FROM CENOPE_PAFU_TERMICAS TERMI" +
    "    WHERE TERMI.COD_GRUPO = TERM.COD_GRUPO)), NULL, -1," +
    "    (SELECT REVISION FROM CENOPE_PAFU_TERMICAS TE WHERE TE.ID_PAFU_TERMICAS = (SELECT MAX(ID_PAFU_TERMICAS) FROM CENOPE_PAFU_TERMICAS TERMI" +
    "    WHERE TERMI.COD_GRUPO = TERM.COD_GRUPO))) AS REVISION" +
    ",    PRUEBA" +
    ",    FEC_HOR_REALIZADA" +
    ",    FEC_HOR_PUBLICADA" +
    ",    FEC_HOR_APLICA" +
    ",    NETA_MAX_ESTABLE AS NET_MAX_EST, NETA_MIN_ESTABLE AS NET_MIN_EST, NETA_MIN_PREF" +
    ",    CONSIDERACIONES" +
    ",    TEN_NOM_ALTA, TEN_NOM_BAJA" +
    ",    REACT_PC_ALTA, REACT_PC_BAJA" +
    ",    REACT_MT_ALTA, REACT_MT_BAJA" +
    ",    CONTINGENCIAS" +
    ",    CARBON, FUELOIL, GASOIL, GAS" +
    ",    TM_PARADO_CON, TM_PARADO_SIN, TM_ACOP_CON, TM_ACOP_SIN" +
    ",    TD_ACOP, TD_DESACOP, OBSERVACIONES_II, OBS_TIPO_ARRANQUE, OBS_PRODUCCIONES" +
    "    FROM CENOPE_PAFU_TERMICAS TERM " +
    ",    CENBDT_V_USUARIOS A " +
    "  WHERE COD_GRUPO = ?" +
    "    AND COD_GRUPO_COMB = ?" +
    "    AND FEC_HOR_APLICACION_TS IS NULL" +
    "    AND" +
    "    A.CODIGO ( + ) = COD_USU_RESPONSABLE";

    // replaceLanguage swaps every "LAN_i18N" in the SQL text for the upper-cased user language.
    // Only sQueryConsumosArr and sQueryTermConsArr contain the marker, so here it changes nothing.
    // The language value is spliced into the SQL text rather than bound; init doubles its quotes.
    sQueryTermicasComb = replaceLanguage( sQueryTermicasComb, "LAN_i18N", strLanguageUser );

    // Every statement uses the caller's browse mode with read-only concurrency, and setMaxRows(0)
    // leaves the row count uncapped.
    psTermicasComb = conndbcenope.prepareStatement( sQueryTermicasComb, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermicasComb.setMaxRows( 0 );

    // Returns the mill rows of the current record in ID order. The subquery repeats the first
    // query's filter to find that record's ID. Because the comparison uses "=", the group and
    // combination pair must match at most one record with a null application timestamp, or the
    // database rejects the query; no match yields no rows.
    String sQueryMolinosComb =
"SELECT ID_PAFU_MOLINOS, OPTIMIST_LOCK, ID_PAFU_TERMICAS, DES_NUM_MOLINOS" +
",    NUM_CARGA_DESDE, NUM_CARGA_HASTA, NUM_CARGA_PREFERENTE" +
",    DES_REGULACION_SECUNDARIA, DES_CONDICIONANTES, MOLINOS_SERVICIO,   RANGO_LIM_I, RANGO_LIM_S, RANGO_SUBIDA, RANGO_BAJADA" +
",   BANDA_LIM_I, BANDA_LIM_S, BANDA_SUBIDA, BANDA_BAJADA" +
",   COMB_APOYO, OBSERVACIONES" +
"   FROM CENOPE_PAFU_MOLINOS" +
"   WHERE ID_PAFU_TERMICAS = (SELECT PAFU.ID_PAFU_TERMICAS FROM CENOPE_PAFU_TERMICAS PAFU" +
" , CENBDT_V_USUARIOS A" +
"    WHERE COD_GRUPO = ?" +
"    AND COD_GRUPO_COMB = ?" +
"    AND FEC_HOR_APLICACION_TS IS NULL" +
"    AND A.CODIGO ( + ) = COD_USU_RESPONSABLE)" +
"   ORDER BY ID_PAFU_MOLINOS";

    sQueryMolinosComb = replaceLanguage( sQueryMolinosComb, "LAN_i18N", strLanguageUser );

    psMolinosComb = conndbcenope.prepareStatement( sQueryMolinosComb, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psMolinosComb.setMaxRows( 0 );
    
    // Returns the consumption rows of the same current record, found through the same
    // single-record subquery.
    String sQueryTermicasCons =
"SELECT CONS.ID_CONSUMO" +
",    CONS.COD_CONCEPTO" +
",    CONS.INICIO" +
",    CONS.ACOPLAMIENTO" +
",    CONS.PLENA_CARGA" +
",    CONS.TOTAL" +
",    CONS.COMENTARIO" +
",    CONS.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERMICAS_CONS CONS" +
"   WHERE CONS.ID_PAFU_TERMICAS =" +
"(SELECT PAFU.ID_PAFU_TERMICAS FROM CENOPE_PAFU_TERMICAS PAFU" +
" , CENBDT_V_USUARIOS A" +
"    WHERE COD_GRUPO = ?" +
"    AND COD_GRUPO_COMB = ?" +
"    AND FEC_HOR_APLICACION_TS IS NULL" +
"    AND A.CODIGO ( + ) = COD_USU_RESPONSABLE)";

    sQueryTermicasCons = replaceLanguage( sQueryTermicasCons, "LAN_i18N", strLanguageUser );

    psTermicasCons = conndbcenope.prepareStatement( sQueryTermicasCons, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermicasCons.setMaxRows( 0 );
  
    // Same single-record pattern, applied to the CONS_P consumption table.
    String sQueryTermConsP =
"SELECT CONS.ID_CONSUMO" +
",    CONS.COD_CONCEPTO" +
",    CONS.INICIO" +
",    CONS.MINIMO" +
",    CONS.TOTAL" +
",    CONS.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERMICAS_CONS_P CONS" +
"   WHERE CONS.ID_PAFU_TERMICAS =" +
"(SELECT PAFU.ID_PAFU_TERMICAS FROM CENOPE_PAFU_TERMICAS PAFU" +
" , CENBDT_V_USUARIOS A" +
"    WHERE COD_GRUPO = ?" +
"    AND COD_GRUPO_COMB = ?" +
"    AND FEC_HOR_APLICACION_TS IS NULL" +
"    AND A.CODIGO ( + ) = COD_USU_RESPONSABLE)";

    sQueryTermConsP = replaceLanguage( sQueryTermConsP, "LAN_i18N", strLanguageUser );

    psTermConsP = conndbcenope.prepareStatement( sQueryTermConsP, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermConsP.setMaxRows( 0 );
  
    // Prefix search: the bound value is followed by %, so an argument of "AB" matches every
    // VALOR_CARACTERISTICA that begins with AB, and any % or _ inside the argument keeps its
    // wildcard meaning.
    String sQueryCaractFichaValor =
"SELECT VALOR_CARACTERISTICA" +
"   FROM CENBDE_VALOR_FICHA FICHA" +
"   WHERE FICHA.VALOR_CARACTERISTICA LIKE '' || ? || '%'";

    sQueryCaractFichaValor = replaceLanguage( sQueryCaractFichaValor, "LAN_i18N", strLanguageUser );

    psCaractFichaValor = conndbcenope.prepareStatement( sQueryCaractFichaValor, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psCaractFichaValor.setMaxRows( 0 );

    // Joins the start-up types straight to CENOPE_PAFU_TERMICAS by group and combination, without
    // the null application timestamp filter, so the types of every record with that pair come
    // back, not only those of the current record.
    String sQueryTermTiposArr =
"SELECT TIPO.ID_PAFU_TIPO_ARR," +
"   TIPO.TIPO," +
"   TIPO.DES_TIPO_ARR" +
"   FROM CENOPE_PAFU_TERM_TIPO_ARR TIPO, CENOPE_PAFU_TERMICAS TERM" +
"   WHERE TIPO.ID_PAFU_TERMICAS = TERM.ID_PAFU_TERMICAS" +
"    AND TERM.COD_GRUPO = ?" +
"    AND TERM.COD_GRUPO_COMB = ?";

    sQueryTermTiposArr = replaceLanguage( sQueryTermTiposArr, "LAN_i18N", strLanguageUser );

    psTermTiposArr = conndbcenope.prepareStatement( sQueryTermTiposArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermTiposArr.setMaxRows( 0 );

    // Returns the start-up times for each type, joined the same way and likewise covering every
    // record with the pair.
    String sQueryTermTiemposArr =
"SELECT TIEMPO.ID_PAFU_TIPO_ARR," +
"    TIPO.TIPO," +
"    TIEMPO.TA_PARADO," +
"    TIEMPO.TA_ACOP," +
"    TIEMPO.TP_PARADO," +
"    TIEMPO.TP_ACOP," +
"    TIEMPO.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERM_TIEMPOS_ARR TIEMPO, CENOPE_PAFU_TERM_TIPO_ARR TIPO, CENOPE_PAFU_TERMICAS TERM" +
"   WHERE TIPO.ID_PAFU_TIPO_ARR = TIEMPO.ID_PAFU_TIPO_ARR" +
"    AND TIPO.ID_PAFU_TERMICAS = TERM.ID_PAFU_TERMICAS" +
"    AND TERM.COD_GRUPO = ?" +
"    AND TERM.COD_GRUPO_COMB = ?";

    sQueryTermTiemposArr = replaceLanguage( sQueryTermTiemposArr, "LAN_i18N", strLanguageUser );

    psTermTiemposArr = conndbcenope.prepareStatement( sQueryTermTiemposArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermTiemposArr.setMaxRows( 0 );

    // Returns the hourly power and energy rows of the current record, found through the
    // single-record subquery.
    String sQueryEnerPotArr =
"SELECT P.ID_PAFU_POT_ENE" +
",    P.HORA" +
",    P.OPTIMIST_LOCK" +
",    P.POT_PC" +
",    P.ENE_PC" +
",    P.POT_MT" +
",    P.ENE_MT" +
",    P.POT_PC_REF" +
",    P.ENE_PC_REF" +
",    P.POT_MT_REF" +
",    P.ENE_MT_REF" +
"   FROM CENOPE_PAFU_TERM_POT_ENE_H P" +
"   WHERE P.ID_PAFU_TERMICAS =" +
"(SELECT PAFU.ID_PAFU_TERMICAS FROM CENOPE_PAFU_TERMICAS PAFU" +
" , CENBDT_V_USUARIOS A" +
"    WHERE COD_GRUPO = ?" +
"    AND COD_GRUPO_COMB = ?" +
"    AND FEC_HOR_APLICACION_TS IS NULL" +
"    AND A.CODIGO ( + ) = COD_USU_RESPONSABLE)";

    sQueryEnerPotArr = replaceLanguage( sQueryEnerPotArr, "LAN_i18N", strLanguageUser );

    psEnerPotArr = conndbcenope.prepareStatement( sQueryEnerPotArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psEnerPotArr.setMaxRows( 0 );
  
    // NOM_CONCEPTO comes from CENBDT_TRASLATE_VIEWID, called with the concept code and the
    // language literal that replaceLanguage fills in below.
    String sQueryConsumosArr =
"SELECT CONS.ID_CONSUMO" +
",    CONS.COD_CONCEPTO" +
",    (CENBDT_TRASLATE_VIEWID('O20', 'DES', CONS.COD_CONCEPTO, 'LAN_i18N')) as NOM_CONCEPTO" +
",    CONS.CONSUMOS" +
",    CONS.OBSERVACIONES" +
",    CONS.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERM_CONSUMOS CONS" +
"   WHERE CONS.ID_PAFU_TERMICAS =" +
"(SELECT PAFU.ID_PAFU_TERMICAS FROM CENOPE_PAFU_TERMICAS PAFU" +
" , CENBDT_V_USUARIOS A" +
"    WHERE COD_GRUPO = ?" +
"    AND COD_GRUPO_COMB = ?" +
"    AND FEC_HOR_APLICACION_TS IS NULL" +
"    AND A.CODIGO ( + ) = COD_USU_RESPONSABLE)";

    // Here the marker is really replaced: with the language "ES", the literal 'LAN_i18N' becomes
    // 'ES'.
    sQueryConsumosArr = replaceLanguage( sQueryConsumosArr, "LAN_i18N", strLanguageUser );

    psConsumosArr = conndbcenope.prepareStatement( sQueryConsumosArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psConsumosArr.setMaxRows( 0 );

    // Returns power and energy per hour and start-up type, joined through the type table without
    // the application timestamp filter.
    String sQueryTermPotEner =
"SELECT P.ID_PAFU_POT_ENER," +
"    P.ID_PAFU_TIPO_ARR," +
"    A.TIPO," +
"    P.NUM_HORA," +
"    P.POTENCIA," +
"    P.ENERGIA," +
"    P.TABLA," +
"    P.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERM_POT_ENER P, CENOPE_PAFU_TERM_TIPO_ARR A, CENOPE_PAFU_TERMICAS T" +
"   WHERE P.ID_PAFU_TIPO_ARR = A.ID_PAFU_TIPO_ARR AND A.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS" +
"    AND T.COD_GRUPO = ? AND T.COD_GRUPO_COMB = ?";

    sQueryTermPotEner = replaceLanguage( sQueryTermPotEner, "LAN_i18N", strLanguageUser );

    psTermPotEner = conndbcenope.prepareStatement( sQueryTermPotEner, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermPotEner.setMaxRows( 0 );

    // Returns the energy and time totals for each start-up type, joined the same way as the
    // previous query.
    String sQueryTermTotalPE =
"SELECT P.ID_PAFU_TOTAL_P_E," +
"    P.ID_PAFU_TIPO_ARR," +
"    A.TIPO," +
"    P.TOTAL_ENERGIA," +
"    P.TOTAL_TIEMPO," +
"    P.TABLA," +
"    P.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERM_TOTAL_P_E P, CENOPE_PAFU_TERM_TIPO_ARR A, CENOPE_PAFU_TERMICAS T" +
"   WHERE P.ID_PAFU_TIPO_ARR = A.ID_PAFU_TIPO_ARR AND A.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS" +
"    AND T.COD_GRUPO = ? AND T.COD_GRUPO_COMB = ?";

    sQueryTermTotalPE = replaceLanguage( sQueryTermTotalPE, "LAN_i18N", strLanguageUser );

    psTermTotalPE = conndbcenope.prepareStatement( sQueryTermTotalPE, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermTotalPE.setMaxRows( 0 );

    // Returns the consumption for each start-up type, with DES_COMB built the same way as
    // NOM_CONCEPTO, joined through the type table with no application timestamp filter.
    String sQueryTermConsArr =
"SELECT P.ID_PAFU_CONS_ARR," +
"    P.ID_PAFU_TIPO_ARR," +
"    A.TIPO," +
"    COD_CONCEPTO," +
"    CENBDT_TRASLATE_VIEWID('O20', 'DES', P.COD_CONCEPTO, 'LAN_i18N') AS DES_COMB," +
"    P.G2ON," +
"    P.G2OFF," +
"    P.TABLA," +
"    P.OPTIMIST_LOCK" +
"   FROM CENOPE_PAFU_TERM_CONS_ARR P, CENOPE_PAFU_TERM_TIPO_ARR A, CENOPE_PAFU_TERMICAS T" +
"   WHERE P.ID_PAFU_TIPO_ARR = A.ID_PAFU_TIPO_ARR AND A.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS" +
"    AND T.COD_GRUPO = ? AND T.COD_GRUPO_COMB = ?";

    // This is the second query whose text holds the marker, so this call does change it.
    sQueryTermConsArr = replaceLanguage( sQueryTermConsArr, "LAN_i18N", strLanguageUser );

    psTermConsArr = conndbcenope.prepareStatement( sQueryTermConsArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psTermConsArr.setMaxRows( 0 );

    }

  //-----------------------------------------------------------------------------------------------
  // functionName : replaceLanguage
  //
  // DESCRIPCION: cadena en la que cambia las apariciones del parametro aOldPatter por el parametro aNewPattern.
  //
  // ENTRADA :
  // aInput : cadena de entrada
  // aOldPattern : cadena a cambiar
  // aNewPattern : cadena que sustituye a aOldPattern
  //
  // RETORNA : cadena de entrada con los cambios de aOldPatter por aNewPattern
  //-----------------------------------------------------------------------------------------------
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
  {
    // An empty pattern returns the input untouched; without this check, indexOf would find it at
    // startIdx every time and the loop would never advance.
    if ( aOldPattern.equals( "" ) ) 
    {
      return aInput;
    }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;

    // Scans left to right and jumps past each match, so matches never overlap: replacing "XX" with
    // "Y" turns "aXXa" into "aYa" and "XXX" into "YX".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    {
      result.append( aInput.substring( startIdx, idxOld ));
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    // Appends the tail after the last match, or the whole input when there was no match.
    result.append( aInput.substring( startIdx ));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // When setConnection supplied a connection, nothing is opened and true is returned; otherwise
    // the pool is asked only if no connection is held yet.
    if ( !bSetConnection )
    {
      try
      {
        if ( conndbcenope == null ) conndbcenope    = refPool.getConnection( "dbcenope", "CENOPE_MET_PAFU_DATOS_TERMICAS_COMB" );
      }
      catch (Exception excp)
      {
        // Pool failures are reported through strError and the false result instead of being
        // thrown.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();

		// A connection set from outside is never freed here; the caller that passed it keeps
		// ownership.
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_PAFU_DATOS_TERMICAS_COMB", conndbcenope );
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even when freeing failed, so the next openConnections asks the
			// pool for a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
    try
    {
      // Results go into a local vector, and vResultSet is replaced only after all twelve queries
      // have run, so a failure part-way through leaves the previous vResultSet in place.
      Vector vResultSetAux = new Vector(12);
      Vector vArgsTermicasComb = (Vector)vArguments.get( 0 );
  	  // Every block except slot 4 must hold exactly two values; a wrong size stops the run with
  	  // code 1, and the later queries are not run.
  	  if ( vArgsTermicasComb.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      int iIndex_1 = 1;
      // Numeric arguments arrive as strings and pass through Double before longValue. So "42" and
      // "42.0" both bind 42, "42.9" binds 42 by truncation, and "1e3" binds 1000. Text that is not
      // a number raises NumberFormatException, which is reported as code -2.
      psTermicasComb.setLong( iIndex_1++, (new Double( (String)vArgsTermicasComb.get(0) )).longValue() );
      // The second value binds unchanged as the combination code text.
      psTermicasComb.setString( iIndex_1++, (String)vArgsTermicasComb.get(1) );
      Vector vQueryTermicasComb = new Vector(2);
      vQueryTermicasComb.add( 0, "CENOPE_QRY_PAFU_DATOS_TERMICAS_COMB" );
      vQueryTermicasComb.add( 1, psTermicasComb.executeQuery() );
      vResultSetAux.add( 0, vQueryTermicasComb );

      Vector vArgsMolinosComb = (Vector)vArguments.get( 1 );
  	  if ( vArgsMolinosComb.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psMolinosComb.setLong( iIndex_1++, (new Double( (String)vArgsMolinosComb.get(0) )).longValue() );
      psMolinosComb.setString( iIndex_1++, (String)vArgsMolinosComb.get(1) );
      Vector vQueryMolinosComb = new Vector(2);
      vQueryMolinosComb.add( 0, "CENOPE_QRY_PAFU_DATOS_MOLINOS_COMB" );
      vQueryMolinosComb.add( 1, psMolinosComb.executeQuery() );
      vResultSetAux.add( 1, vQueryMolinosComb );

      Vector vArgsTermicasCons = (Vector)vArguments.get( 2 );
  	  if ( vArgsTermicasCons.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      // Slots 2 and 3 parse both values as numbers, unlike the other two-value slots, which bind
      // their second value as text.
      psTermicasCons.setLong( iIndex_1++, (new Double( (String)vArgsTermicasCons.get(0) )).longValue() );
      psTermicasCons.setLong( iIndex_1++, (new Double( (String)vArgsTermicasCons.get(1) )).longValue() );
      Vector vQueryTermicasCons = new Vector(2);
      vQueryTermicasCons.add( 0, "CENOPE_QRY_PAFU_DATOS_TERMICAS_CONS" );
      vQueryTermicasCons.add( 1, psTermicasCons.executeQuery() );
      vResultSetAux.add( 2, vQueryTermicasCons );

      Vector vArgsTermConsP = (Vector)vArguments.get( 3 );
  	  if ( vArgsTermConsP.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermConsP.setLong( iIndex_1++, (new Double( (String)vArgsTermConsP.get(0) )).longValue() );
      psTermConsP.setLong( iIndex_1++, (new Double( (String)vArgsTermConsP.get(1) )).longValue() );
      Vector vQueryTermConsP = new Vector(2);
      vQueryTermConsP.add( 0, "CENOPE_QRY_PAFU_DATOS_TERM_CONS_P" );
      vQueryTermConsP.add( 1, psTermConsP.executeQuery() );
      vResultSetAux.add( 3, vQueryTermConsP );

      Vector vArgsCaractFichaValor = (Vector)vArguments.get( 4 );
  	  if ( vArgsCaractFichaValor.size() != 1 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      // Slot 4 takes a single value, the prefix for the LIKE search.
      psCaractFichaValor.setString( iIndex_1++, (String)vArgsCaractFichaValor.get(0) );
      Vector vQueryCaractFichaValor = new Vector(2);
      vQueryCaractFichaValor.add( 0, "CENOPE_QRY_OBT_CARACT_FICHA_VALOR" );
      vQueryCaractFichaValor.add( 1, psCaractFichaValor.executeQuery() );
      vResultSetAux.add( 4, vQueryCaractFichaValor );

      Vector vArgsTermTiposArr = (Vector)vArguments.get( 5 );
  	  if ( vArgsTermTiposArr.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermTiposArr.setLong( iIndex_1++, (new Double( (String)vArgsTermTiposArr.get(0) )).longValue() );
      psTermTiposArr.setString( iIndex_1++, (String)vArgsTermTiposArr.get(1) );
      Vector vQueryTermTiposArr = new Vector(2);
      vQueryTermTiposArr.add( 0, "CENOPE_QRY_PAFU_TERM_TIPOS_ARR" );
      vQueryTermTiposArr.add( 1, psTermTiposArr.executeQuery() );
      vResultSetAux.add( 5, vQueryTermTiposArr );

      Vector vArgsTermTiemposArr = (Vector)vArguments.get( 6 );
  	  if ( vArgsTermTiemposArr.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermTiemposArr.setLong( iIndex_1++, (new Double( (String)vArgsTermTiemposArr.get(0) )).longValue() );
      psTermTiemposArr.setString( iIndex_1++, (String)vArgsTermTiemposArr.get(1) );
      Vector vQueryTermTiemposArr = new Vector(2);
      vQueryTermTiemposArr.add( 0, "CENOPE_QRY_PAFU_TERM_TIEMPOS_ARR" );
      vQueryTermTiemposArr.add( 1, psTermTiemposArr.executeQuery() );
      vResultSetAux.add( 6, vQueryTermTiemposArr );

      Vector vArgsEnerPotArr = (Vector)vArguments.get( 7 );
  	  if ( vArgsEnerPotArr.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psEnerPotArr.setLong( iIndex_1++, (new Double( (String)vArgsEnerPotArr.get(0) )).longValue() );
      psEnerPotArr.setString( iIndex_1++, (String)vArgsEnerPotArr.get(1) );
      Vector vQueryEnerPotArr = new Vector(2);
      vQueryEnerPotArr.add( 0, "CENOPE_QRY_PAFU_ENER_POT_ARR" );
      vQueryEnerPotArr.add( 1, psEnerPotArr.executeQuery() );
      vResultSetAux.add( 7, vQueryEnerPotArr );

      Vector vArgsConsumosArr = (Vector)vArguments.get( 8 );
  	  if ( vArgsConsumosArr.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psConsumosArr.setLong( iIndex_1++, (new Double( (String)vArgsConsumosArr.get(0) )).longValue() );
      psConsumosArr.setString( iIndex_1++, (String)vArgsConsumosArr.get(1) );
      Vector vQueryConsumosArr = new Vector(2);
      vQueryConsumosArr.add( 0, "CENOPE_QRY_PAFU_CONSUMOS_ARR" );
      vQueryConsumosArr.add( 1, psConsumosArr.executeQuery() );
      vResultSetAux.add( 8, vQueryConsumosArr );

      Vector vArgsTermPotEner = (Vector)vArguments.get( 9 );
  	  if ( vArgsTermPotEner.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermPotEner.setLong( iIndex_1++, (new Double( (String)vArgsTermPotEner.get(0) )).longValue() );
      psTermPotEner.setString( iIndex_1++, (String)vArgsTermPotEner.get(1) );
      Vector vQueryTermPotEner = new Vector(2);
      vQueryTermPotEner.add( 0, "CENOPE_QRY_PAFU_TERM_POT_ENER" );
      vQueryTermPotEner.add( 1, psTermPotEner.executeQuery() );
      vResultSetAux.add( 9, vQueryTermPotEner );

      Vector vArgsTermTotalPE = (Vector)vArguments.get( 10 );
  	  if ( vArgsTermTotalPE.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermTotalPE.setLong( iIndex_1++, (new Double( (String)vArgsTermTotalPE.get(0) )).longValue() );
      psTermTotalPE.setString( iIndex_1++, (String)vArgsTermTotalPE.get(1) );
      Vector vQueryTermTotalPE = new Vector(2);
      vQueryTermTotalPE.add( 0, "CENOPE_QRY_PAFU_TERM_TOTAL_P_E" );
      vQueryTermTotalPE.add( 1, psTermTotalPE.executeQuery() );
      vResultSetAux.add( 10, vQueryTermTotalPE );

      Vector vArgsTermConsArr = (Vector)vArguments.get( 11 );
  	  if ( vArgsTermConsArr.size() != 2 )
      		throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      iIndex_1 = 1;
      psTermConsArr.setLong( iIndex_1++, (new Double( (String)vArgsTermConsArr.get(0) )).longValue() );
      psTermConsArr.setString( iIndex_1++, (String)vArgsTermConsArr.get(1) );
      Vector vQueryTermConsArr = new Vector(2);
      vQueryTermConsArr.add( 0, "CENOPE_QRY_PAFU_TERM_CONS_ARR" );
      vQueryTermConsArr.add( 1, psTermConsArr.executeQuery() );
      vResultSetAux.add( 11, vQueryTermConsArr );

      vResultSet = vResultSetAux;
      return true;
    }
		catch ( SQLException sqlex )
		{
			// SQL errors from binding or running any of the queries become code -1.
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			// Any other failure becomes code -2, for example a block value that is not a String
			// (ClassCastException) or not numeric.
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
