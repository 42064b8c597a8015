/*
 * Runs four read-only SQL queries that together make up the report for one incident, and hands
 * back each result set by its query name. Callers either call init and then the no-name execute,
 * or pass the method name and arguments straight to execute. Each execute closes the previous
 * statements, releases any pooled connection and gets it again. It then checks the four argument
 * blocks, prepares the four statements with the user's language inserted, and binds and runs them
 * in a fixed order. The results are kept as four pairs of query name and ResultSet, at the
 * positions getResultSet reads.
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

public class CENOPE_MET_INGE_INFORME implements IExecutorMethod
{
	//--- Members
	private String strError= null,
	               strMethodName= null,
	               strLanguageUser= null;
	/**
	 * vArguments holds four argument blocks, one per query in execution order; vResultSet holds
	 * the matching four pairs of query name and ResultSet and stays null until a first execute
	 * succeeds.
	 */
	private Vector vArguments= null,
	                   vResultSet= null; 
	/**
	 * Once setConnection supplies a connection this turns true and nothing shown sets it back, so
	 * from then on this instance never takes connections from the pool or returns them.
	 */
	private boolean bSetConnection= false;
	/**
	 * One statement per query; closeStatements closes all four and sets them to null before each
	 * new execution.
	 */
	private PreparedStatement psIncidencia= null,
		psDetalle= null,
		psTramos= null,
		psIndisp= null;
	
	//--- Connections
	private Pool    refPool= Pool.getInstance();
	/**
	 * Either a connection lent by the pool under the key "dbcenope" or one supplied by the caller,
	 * depending on bSetConnection.
	 */
	private Connection conndbcenope= null;	
	
/**************************************************************************************************************/
/* Methods from IExecutorMethod 
 **************************************************************************************************************/
public void init( String strMethod,
			         Vector vArgumentValues,
			         long lUserId,
                      String strUserName,
                      long lProfileId, 
                      String strLanguage,
                      String strCountry ) 
	{
	    strMethodName  = strMethod;
	    // The language code is pasted as literal text inside quoted SQL strings, so it is
	    // upper-cased and each single quote is doubled; for example es becomes ES, and a'b becomes
	    // A''B.
	    strLanguageUser= strLanguage.toUpperCase().replace("'", "''");
	    vArguments     = vArgumentValues;
	}

public void setConnection( Connection conn )
	{
	if( conn!= null )
	    {
	    	// Any connection this instance took from the pool is returned first, while
	    	// bSetConnection is still false, so it is not lost when the new one replaces it; a
	    	// null argument changes nothing.
	    	closeConnections();
	    	conndbcenope= conn;
	    	bSetConnection= true;
	    }
	}

public Vector getMaxNumberOfRecords()
	{
	// One entry per query position, each set to zero.
	Vector vMaxNumberOfRecords= new Vector( 4 );
		vMaxNumberOfRecords.add( 0,new Integer(0) );
	    vMaxNumberOfRecords.add( 1,new Integer(0) );
	    vMaxNumberOfRecords.add( 2,new Integer(0) );
	    vMaxNumberOfRecords.add( 3,new Integer(0) );
		return( vMaxNumberOfRecords );
	}

public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
	// Each name maps to the position where executeQuerys stored its pair, and element 1 of the
	// pair is the ResultSet; an execute must have succeeded first, because vResultSet is null
	// until then.
	if ( strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME") )
	    return( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
	    else if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR"))
		return( (ResultSet)((Vector)vResultSet.get(1)).get(1) );
		else if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR"))
		    return( (ResultSet)((Vector)vResultSet.get(2)).get(1) );
		    else if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP"))
			return( (ResultSet)((Vector)vResultSet.get(3)).get(1) );
	else throw new NameNotFoundException( 13, strQueryName );
	}

public boolean execute() throws GcqsQuerySystemException
	   {
	   // Forward-only is the default scrolling mode; the int overload passes the mode on as the
	   // result-set type of every prepared statement.
	   return( execute(ResultSet.TYPE_FORWARD_ONLY) );
	   }

public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
	try {
		// Closing also releases a pooled connection, so prepare fetches a fresh one; a
		// GcqsQuerySystemException passes through unchanged, while an SQLException is wrapped with
		// code -1.
		closeStatements();
		prepare( nBrowseMode );
		return( executeQuerys() );
		}
	catch( GcqsQuerySystemException ex )
		{ throw ex; }
	catch( SQLException ex )
		{ throw new GcqsQuerySystemException(-1,ex.toString()); }
	}

public boolean execute( String strMethod,Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
	return( execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY) );
	}

public boolean execute( String strMethod,Vector vArgumentsParam,int nBrowseMode ) throws GcqsQuerySystemException
   {
   try {
	closeStatements();
	// Unlike init, this overload replaces only the method name and the arguments; the language set
	// by init still applies.
	strMethodName= strMethod;
	vArguments   = vArgumentsParam;
	prepare( nBrowseMode );
	return( executeQuerys() );
           }
   catch( GcqsQuerySystemException ex )
           { throw ex; }
   catch( SQLException ex )
           { throw new GcqsQuerySystemException(-1,ex.toString()); }
	}					
	
public Vector getResults()
	{
	return( vResultSet );
	}

public void closeStatements() throws SQLException
	{
	// The error text is reset at the start, so only failures from this call are reported.
	strError= new String();
	boolean bError= false;
			
	try  {
                if ( psIncidencia!= null )
				psIncidencia.close();
		}
	catch( SQLException sqlex ) {
	    strError+= "Msg="  + sqlex.getMessage()   + ", "  +
	                   "Error code=" + sqlex.getErrorCode() + ", " +
	                   "State=" + sqlex.getSQLState() + "\r\n";
	    bError= true;
	    }
	    // Each statement is closed in its own try and set to null even when close fails, so one
	    // failing statement does not keep the others open or leave a closed one to be reused.
	    psIncidencia= null;

	try  {
                if ( psDetalle!= null )
				psDetalle.close();
		}
	catch( SQLException sqlex ) {
	    strError+= "Msg=" + sqlex.getMessage()   + ", "  +
	                   "Error code=" + sqlex.getErrorCode() + ", " +
	                   "State=" + sqlex.getSQLState() + "\r\n";
	    bError= true;
	    }
	psDetalle= null;

	try  {
                if ( psTramos!= null )
		    psTramos.close();
    	}
	catch( SQLException sqlex ) {
	    strError+= "Msg=" + sqlex.getMessage()   + ", "  +
	                   "Error code=" + sqlex.getErrorCode() + ", " +
	                   "State=" + sqlex.getSQLState() + "\r\n";
	    bError= true;
   	}

	psTramos= null;

	try  {
                if ( psIndisp!= null )
		    psIndisp.close();
		}
	catch( SQLException sqlex ) {
	    strError+= "Msg=" + sqlex.getMessage()   + ", "  +
	                   "Error code=" + sqlex.getErrorCode() + ", " +
	                   "State=" + sqlex.getSQLState() + "\r\n";
	    bError= true;
	    }
	    psIndisp= null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections starts strError over, so the statement messages saved just above are
		// joined back in front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError == true || !bConnOk )
			throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException,GcqsQuerySystemException
	{
  	// The wrong number of blocks fails with code 6 before any connection is opened; each block's
  	// own size is checked later, in executeQuerys.
  	if ( vArguments.size() != 4 )
      		throw new GcqsQuerySystemException(  6,"Arguments blocks and number queries do not match" );

  //--- Open the connections
  if ( !openConnections() )
      throw new SQLException( strError );

  //---CENOPE_QRY_INGE_INCIDENCIA_INFORME
  String sQueryIncidencia= "SELECT "+
                       "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" ,"+
                       "   C.DESCRIPCION AS \"DES_USU_SOLICITUD\" ,"+
					   "   TO_CHAR (" + "CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_SOLICITUD ,"+
					   "   CENBDT_TRASLATE_TEXT(DECODE ("+
					   "(Select count(*) from CENOPE_DEGE_INGE_REL REL WHERE REL.ID_INGE_DETALLE IN "+
					   "(SELECT ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)), "+ 
					   "   0, "+
					   "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_no'), "+
					   "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_yes')), 'LAN_i18N') AS ORIGEN_DEGE, "+
                       "   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_MOTIVO, "+
					   "  CENBDT_TRASLATE_VIEWID('O00', 'DES', a.cod_repos, 'LAN_i18N') AS des_repos,"+
					   "   TO_CHAR (" + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_REPOS_TS, ? ) , 'hh24.mi' ) AS FEC_HOR_INI_REPOS ,"+
					   "   TO_CHAR (" + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_REPOS_TS, ? ) , 'hh24.mi' ) AS FEC_HOR_FIN_REPOS ,"+
                       "   NVL ( TRUNC ( A.NUM_MIN_REP_EMERG/60 , 0 ) , 0 ) AS NUM_HOR ,"+
                       "   NVL ( MOD ( A.NUM_MIN_REP_EMERG , 60 ) , 0 ) AS NUM_MIN ,"+
                       "   TO_CHAR ( " + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI ,"+
                       "   TO_CHAR ( " + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN ,"+
					   "   TO_CHAR ( " + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_INI_REV_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI_REV ,"+
                       "   TO_CHAR ( " + "CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_FIN_REV_TS, ? ) , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN_REV ,"+
                       "   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO ,"+
                       "   f.des_comentario ,"+
                       "   g.des_estado ,"+
                       "   TO_CHAR ( " + "CENBDT_F_SRV_TO_USR_DATE (h.fec_hor_estado_ts, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_Estado ,"+
                       "   i.des_comentario AS com_estado,"+
					   "   DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_active_codigo_causa_indisp'),'TRUE',J.CODIGO||' - '||CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N'),'FALSE',CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N')) AS DES_CAUSA,"+
					   "   CENBDT_TRASLATE_VIEWID('O58', 'DES', K.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DES_MODO_FUNCIONAM,"+
					   "   CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_NATURALEZA, 'LAN_i18N') AS NATURALEZA,"+
					   "   CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_INTERVENCION, 'LAN_i18N') AS INTERVENCION,"+
					   "   CENBDT_TRASLATE_VIEWID('O9M', 'DES', A.COD_CARACTERIZACION, 'LAN_i18N') AS CARACTERIZACION,"+
					   " "+
                       "   DECODE ( A.NUM_MIN_REP_EMERG , NULL , '00:00' , "+
					   "(decode (length (trunc( A.NUM_MIN_REP_EMERG/60, 0)), 1, '0' || to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)), to_char(trunc ( A.NUM_MIN_REP_EMERG/60, 0)))) || ':' || "+
					   "(decode (length (mod( A.NUM_MIN_REP_EMERG,60)), 1, '0' || to_char(mod (A.NUM_MIN_REP_EMERG,60)), to_char(mod (A.NUM_MIN_REP_EMERG,60)) ))) as reposicion,"+
                       "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO ,"+
					   "   CENBDT_TRASLATE_TEXT(DECODE(A.RELEVANTE,1,'Si',0,'No',' '), 'LAN_i18N') AS RELEVANTE," +
					   "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_dege_act_flag_relevante') AS SHOW_RELEVANTE"+
                       "   FROM"+
                       "   CENOPE_INGE_INCIDENCIAS A ,"+
                       "   CENBDT_V_USUARIOS C ,"+
                       "   CENOPE_INGE_REL_MOTIVO_TIPOGR D ,"+
                       "   CENOPE_INGE_COMENTARIOS f ,"+
                       "   CENOPE_INGE_ESTADOS g ,"+
                       "   CENOPE_INGE_REL_EST_INC h ,"+
                       "   CENOPE_INGE_COMENTARIOS i,"+
					   "   CENOPE_COMUN_CAUSA J,"+
					   "   CENOPE_INGE_FUNCION_GRUPO K"+
                       "   WHERE"+
                       "   a.ID_INGE_INCIDENCIA = ?"+
                       "   AND A.COD_USU_SOLICITUD = C.CODIGO"+
                       "   AND a.fec_hor_solicitud_ts = f.fec_hor_comentario_ts"+
                       "   AND a.id_inge_incidencia = f.id_inge_incidencia"+
                       "   AND a.id_inge_estado = g.id_inge_estado"+
                       "   AND a.id_inge_incidencia = h.id_inge_incidencia"+
                       "   AND a.id_inge_estado = h.id_inge_estado"+
                       "   AND h.id_inge_comentario = i.id_inge_comentario"+
                       "   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR (+)"+
                       "   AND A.ID_CAUSA = J.ID_CAUSA (+)"+
					   "   AND A.ID_INGE_INCIDENCIA = K.ID_INGE_INCIDENCIA (+)";

		// The header query has nine placeholders: the first eight pass the user's time-zone value
		// to the date conversions, and the ninth is the incident id. Its REPOSICION column renders
		// NUM_MIN_REP_EMERG as zero-padded hours and minutes, for example 125 gives 02:05 and null
		// gives 00:00, while NUM_HOR and NUM_MIN give 2 and 5. The joins marked (+) keep the
		// incident even when it has no reason, cause or function-group row. The comment and state
		// joins are inner joins, so an incident without a comment at its request time or without a
		// state row returns nothing.
		sQueryIncidencia= replaceLanguage(sQueryIncidencia,"LAN_i18N",strLanguageUser);
		psIncidencia= conndbcenope.prepareStatement( sQueryIncidencia,
											            nBrowseMode,
											            ResultSet.CONCUR_READ_ONLY );
        // In JDBC a maximum of zero rows means no limit.
        psIncidencia.setMaxRows( 0 );
        
  //---CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR
  String sQueryDetalle= "SELECT"+
                       "   A.COD_INGE_DETALLE_USU , "+
                       "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\", "+
                       "   (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA "+
                       "   FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO "+
                       "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP') "+
                       "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO "+
                       "   AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS UP"+
                       "   FROM"+
                       "   CENOPE_INGE_DETALLE A,"+
                       "   CENBDE_ELEMENTOS E"+
                       "   WHERE"+
                       "   A.ID_INGE_INCIDENCIA = ?"+
                       "   AND E.ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"+
                       "   ORDER BY DES_GRUPO";

		// One placeholder, the incident id; details are listed by the functional name of their
		// group, and the inner join with CENBDE_ELEMENTOS drops any detail whose associated node
		// has no matching element row.
		sQueryDetalle = replaceLanguage(sQueryDetalle,"LAN_i18N",strLanguageUser);
		psDetalle = conndbcenope.prepareStatement( sQueryDetalle,
											          nBrowseMode,
											          ResultSet.CONCUR_READ_ONLY );
        psDetalle.setMaxRows(0);
        
  //---CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR
  String sQueryTramos= "SELECT "+
                       "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,"+
                       "   TO_CHAR (TRUNC ( A.POT_NOMINAL , 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_NOMINAL ,"+
                       "   TO_CHAR ( B.FEC_HOR_INI_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI ,"+
                       "   TO_CHAR ( B.FEC_HOR_FIN_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN,"+
                       "   TO_CHAR (TRUNC( B.POT_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_INDISPONIBLE,"+ 
                       "   TO_CHAR (TRUNC( B.POT_DISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS POT_DISPONIBLE,"+
                       "   TO_CHAR (TRUNC( B.ENE_INDISPONIBLE, 2 ), '999G999G990D99', 'NLS_NUMERIC_CHARACTERS='',.''') AS ENE_INDISPONIBLE , "+
                       "   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 'NO' , 'SI' ) "+
                       "   FROM "+
                       "   CENOPE_INGE_INDISP C "+
                       "   WHERE "+
                       "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "+
                       "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) ) AS IND_INDISP,"+
					   "   B.vapor"+
                       "   FROM"+
                       "   CENOPE_INGE_DETALLE A ,"+
                       "   CENOPE_INGE_TRAMOS B"+
                       "   WHERE"+
                       "   A.ID_INGE_INCIDENCIA = ?"+
                       "   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE"+
                       "   ORDER BY B.FEC_HOR_INI_TS , B.FEC_HOR_FIN_TS , Des_grupo";

		// Powers and energy are cut to two decimals and printed with a comma for decimals and a
		// dot for thousands, so 1234.567 becomes 1.234,56. IND_INDISP is SI when the time slot has
		// an unavailability row whose send time is the latest for its unavailability code, and NO
		// otherwise.
		sQueryTramos = replaceLanguage(sQueryTramos,"LAN_i18N",strLanguageUser);
		psTramos = conndbcenope.prepareStatement( sQueryTramos,
											         nBrowseMode,
											         ResultSet.CONCUR_READ_ONLY );
        psTramos.setMaxRows(0);
        
  //---CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP
  String sQueryIndisp= "SELECT"+
                       "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(C.COD_NODO_ASOCIADO)) AS DES_GRUPO,"+
                       "   A.COD_INDISP AS COD_INDISP,"+
                       "   TO_CHAR ( A.FEC_HOR_INI_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI,"+
  	                   "   TO_CHAR ( A.FEC_HOR_FIN_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN,"+
  	                   "   TO_CHAR ( TRUNC (A.POT_DISPONIBLE, 2)) AS POT_DISPONIBLE,"+
  	                   "   TO_CHAR ( DECODE ((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1,"+
					   "   \t\tTRUNC ((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS) * 24 * (C.POT_NOMINAL-A.POT_DISPONIBLE), 1), 0,"+
					   "   \t\tTRUNC (((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS) + (1/(24*60))) * 24 * (C.POT_NOMINAL - A.POT_DISPONIBLE), 1))) AS ENE_INDISP,"+	
	                   "   \t\tTO_CHAR (A.FEC_HOR_ENVIO_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_ENVIO,"+ 
					   "   \t\tA.DES_COMENTARIO AS DES_COMENTARIO"+
  					   "   FROM CENOPE_INGE_INDISP A,"+
  					   "   \t CENOPE_INGE_TRAMOS B,"+
					   "   \t CENOPE_INGE_DETALLE C"+
                       "   WHERE C.ID_INGE_INCIDENCIA = ?"+
                       "   AND C.ID_INGE_INCIDENCIA = ?"+
                       "   AND C.ID_INGE_DETALLE = B.ID_INGE_DETALLE"+
                       "   AND B.ID_INGE_TRAMOS = A.ID_INGE_TRAMOS";
					
		// Both placeholders are compared with the same incident id column. ENE_INDISP multiplies
		// the span in days by 24 and by the lost power (nominal minus available). When the REE
		// parameter is 0, one minute is first added to the span. For a two-hour span with nominal
		// 100 and available 40, this gives 120 when the parameter is 1 and 121 when it is 0; any
		// other value gives null.
		sQueryIndisp = replaceLanguage(sQueryIndisp,"LAN_i18N",strLanguageUser);
		psIndisp = conndbcenope.prepareStatement( sQueryIndisp,
											         nBrowseMode,
											         ResultSet.CONCUR_READ_ONLY );
        psIndisp.setMaxRows(0);
	}

/**************************************************************************************************************/
/* Generic methods 
   ***************************************************************************************************************/
public static String replaceLanguage( String aInput,String aOldPattern,String aNewPattern )
	{
	  // An empty pattern returns the input unchanged; without this check indexOf would match the
	  // empty string at the same index every time and the loop would never end.
	  if ( aOldPattern.equals("") )
	      return( aInput );
	  StringBuffer result= new StringBuffer();
	  int startIdx= 0, idxOld= 0;
	  // Every non-overlapping match is replaced from left to right, as plain text with no pattern
	  // syntax; for example replacing LAN_i18N with ES in "x LAN_i18N y LAN_i18N" gives "x ES y
	  // ES".
	  while ( (idxOld= aInput.indexOf(aOldPattern,startIdx)) >= 0 )
	      {
	      result.append( aInput.substring(startIdx,idxOld) );
	      result.append( aNewPattern );
	      // The search resumes just past the replaced text, so text added by the replacement is
	      // never searched again.
	      startIdx= idxOld + aOldPattern.length();
	      }
	  result.append( aInput.substring(startIdx) );
	  return( result.toString() );
	}
	
/**************************************************************************************************************/
/* Private methods
**************************************************************************************************************/
	private boolean openConnections()
	{
    boolean bOk= true;
    strError= new String();

    // With a caller-supplied connection nothing is opened and the result is always true; otherwise
    // an existing connection is reused and the pool is asked only when none is held.
    if ( !bSetConnection )
        try {
            if ( conndbcenope== null )
                conndbcenope= refPool.getConnection( "dbcenope","CENOPE_MET_INGE_INFORME" );
           }
        catch( Exception excp )
            {
            // Any failure from the pool is turned into a false result with its message in
            // strError, which prepare then raises as an SQLException.
            strError+= "Msg=" + excp.getMessage() + "\r\n";
            bOk= false;
            }
    return( bOk );
    }

	private boolean closeConnections()
	{
    boolean bOk= true;
    strError= new String();

    // A caller-supplied connection is never returned to the pool here; it stays open and stays in
    // use.
    if( !bSetConnection )
      {
      	try {
          if ( conndbcenope!= null )
              refPool.freeConnection( "dbcenope","CENOPE_MET_INGE_INFORME",conndbcenope );
         }
         catch( Exception excp )
         {
           strError+= "Msg="  + excp.getMessage() + "\r\n";
           bOk= false;
         }
        // The reference is cleared even when freeConnection fails, so the next openConnections
        // asks the pool for a new connection.
        conndbcenope= null;
      }
    return( bOk );
	}
  
	private boolean executeQuerys() throws GcqsQuerySystemException
    {
    try {
    	 // Results are gathered in a local vector and published only after all four queries have
    	 // run, so a failure partway leaves vResultSet as it was.
    	 Vector vResultSetAux= new Vector( 4 );
    	
		//--- CENOPE_QRY_INGE_INCIDENCIA_INFORME
		Vector vArgsIncidencia= (Vector)vArguments.get(0);
	    // Each block's size must match its query's placeholders exactly, or the call fails with
	    // code 1; the header block holds the incident id at index 0 and the time-zone value at
	    // index 1.
	    if( vArgsIncidencia.size() != 2 )
	        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		// Arguments arrive as strings and are parsed as Double and then cut to long, so "12.9"
		// binds as 12. A non-numeric string or a non-string element ends in the generic handler
		// with code -2.
		psIncidencia.setLong( 1,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 2,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 3,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 4,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 5,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 6,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 7,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		psIncidencia.setLong( 8,(new Double((String)vArgsIncidencia.get(1))).longValue() );
		// The ninth placeholder is the incident id in the WHERE clause, after the eight date
		// conversions that come earlier in the SELECT list.
		psIncidencia.setLong( 9,(new Double((String)vArgsIncidencia.get(0))).longValue() );
		Vector vRsIncidencia= new Vector( 2 );
		vRsIncidencia.add( 0,"CENOPE_QRY_INGE_INCIDENCIA_INFORME" );
		vRsIncidencia.add( 1,psIncidencia.executeQuery() );
		vResultSetAux.add( 0,vRsIncidencia );
		
		//--- CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR
		Vector vArgsDetalle= (Vector)vArguments.get(1);
	    if( vArgsDetalle.size() != 1 )
	        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
	   	// The detail block and the time-slot block each hold only the incident id.
	   	psDetalle.setLong( 1,(new Double((String)vArgsDetalle.get(0))).longValue() );
	   	Vector vRsDetalle= new Vector( 2 );
		vRsDetalle.add( 0,"CENOPE_QRY_INGE_INCIDENCIA_INFORME_GR" );
		vRsDetalle.add( 1,psDetalle.executeQuery() );
		vResultSetAux.add( 1,vRsDetalle );
		
		//--- CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR
		Vector vArgsTramos= (Vector)vArguments.get(2);
	    if( vArgsTramos.size() != 1 )
	        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		psTramos.setLong( 1,(new Double((String)vArgsTramos.get(0))).longValue() );
		Vector vRsTramos= new Vector( 2 );
		vRsTramos.add( 0,"CENOPE_QRY_INGE_INCIDENCIA_INFORME_TR" );
		vRsTramos.add( 1,psTramos.executeQuery() );
		vResultSetAux.add( 2,vRsTramos );
		 
		//--- CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP
		Vector vArgsIndisp= (Vector)vArguments.get(3);
	    // Both values of this block are bound in order, one to each comparison on the incident id
	    // column.
	    if( vArgsIndisp.size() != 2 )
	        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		psIndisp.setLong( 1,(new Double((String)vArgsIndisp.get(0))).longValue() );
		psIndisp.setLong( 2,(new Double((String)vArgsIndisp.get(1))).longValue() );
		Vector vRsIndisp= new Vector( 2 );
		vRsIndisp.add( 0,"CENOPE_QRY_INGE_INCIDENCIA_INFORME_INDISP" );
		vRsIndisp.add( 1,psIndisp.executeQuery() );
		vResultSetAux.add( 3,vRsIndisp );

		// vResultSet is replaced only at this point, after every query has run without error.
		vResultSet= vResultSetAux;
		return( true );  
  		  }
	  catch( SQLException sqlex )
	  		 { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	  catch( GcqsQuerySystemException ex )
	  		 { throw ex; }
	  catch( Exception ex )
	       { throw new GcqsQuerySystemException(-2,ex.toString()); }
    }		   

}
