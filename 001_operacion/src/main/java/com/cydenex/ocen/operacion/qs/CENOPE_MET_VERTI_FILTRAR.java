/*
 * Runs one filtered search over the records in CENOPE_VERTI_VERTIDOS whose central node lies
 * inside an element subtree, and keeps the open ResultSet for a query framework behind the
 * IExecutorMethod contract. Callers store the language and argument blocks with init, and may
 * supply their own connection with setConnection. Each execute overload first closes the previous
 * statement, returns any pooled connection, and then opens one again if needed. It builds the SQL
 * with the user's language substituted, binds 22 parameters from a 20-string argument block, and
 * stores the ResultSet under the query name. getResultSet and getResults read that stored result
 * afterwards.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_VERTI_FILTRAR implements IExecutorMethod {

  //Generic member variables
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds the argument blocks; prepare requires exactly one block, and executeQuerys reads that
   * block as a Vector of exactly 20 strings.
   */
  private Vector vArguments = null;
  /**
   * A one-element Vector whose entry is a two-element Vector of query name and ResultSet; it stays
   * null until an execute succeeds and is replaced only on success.
   */
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller: openConnections and closeConnections leave
   * the pool alone and never release it, and no shown code sets this back to false.
   */
  private boolean bSetConnection = false;
  /**
   * Upper-cased in init and substituted for every LAN_i18N placeholder in the SQL.
   */
  private String strLanguageUser = null;
  private PreparedStatement ps = null;

  // variables for Pool connections
  private Pool refPool = Pool.getInstance();
  /**
   * Holds either the caller's connection or one taken from the pool under the name dbcenope.
   */
  private Connection conndbcenope = null;

  //Constructor
  
  public CENOPE_MET_VERTI_FILTRAR() {
  }

  
  /**
   * strLanguage must be non-null because it is upper-cased here; the user, profile and country
   * values are not kept.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

	  strMethodName = strMethod;
	  strLanguageUser = strLanguage.toUpperCase();
	  vArguments = vArgumentValues;
	
  }

  
  /**
   * A null connection is ignored. closeConnections runs before the flag is set so that a pooled
   * connection still held goes back to the pool rather than being overwritten.
   */
  public void setConnection(Connection conn) {
    
	    if( conn != null ) {
    
		      closeConnections();
			    conndbcenope = conn;
					bSetConnection = true;      
				}
  }

  
  /**
   * Reports 0, matching setMaxRows(0) in prepare, which JDBC treats as no row limit.
   */
  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector( 1 );

		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;    
  }

  
  /**
   * Only CENOPE_QRY_VERTI_FILTRAR is known, and any other name throws code 13. This must follow a
   * successful execute, since vResultSet is null until then.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if( strQueryName.equals( "CENOPE_QRY_VERTI_FILTRAR" ) )
		
		    return (ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );

    else

        throw new NameNotFoundException( 13, strQueryName );
  }

  
  public boolean execute() throws GcqsQuerySystemException {
  
  	  return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
  }

  /**
   * closeStatements runs first so the old statement and pooled connection are released, and
   * prepare then takes a connection again; SQLExceptions surface as code -1.
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

    try {

	  	closeStatements();
	  	prepare( nBrowseMode );

		  return( executeQuerys() );
  
    } catch( GcqsQuerySystemException ex ) {

      throw ex;
		}  
    catch( SQLException ex ) {

      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

      return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
  }

  
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

    try {

      closeStatements();

		  // The method name and arguments are replaced before prepare, because prepare checks the
		  // block count.
		  strMethodName = strMethod; 
	    vArguments = vArgumentsParam;

      prepare( nBrowseMode );

		  return( executeQuerys() );

    } catch( GcqsQuerySystemException ex ) {

      throw ex;
		}  
    catch( SQLException ex ) {

      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  
  public Vector getResults() {

    return vResultSet;  
	}

  
  /**
   * Closing the statement also closes its current ResultSet under JDBC, so results returned
   * earlier become unusable after this call.
   */
  public void closeStatements() throws SQLException {

		boolean bError = false;

    strError = new String( "" ); 

    try {
 		    if( ps != null ) ps.close();
				
		} catch( SQLException sqlex ) { 
  
       strError += ( "Msg=" + sqlex.getMessage() + 
                     ", Error code=" + sqlex.getErrorCode() + 
                     ", State=" + sqlex.getSQLState() + 
                     "\r\n" ); 

			 bError = true; 
		}
		
    // Cleared even when close failed, so a later call never tries to close the same statement
    // twice.
    ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to its own text, which is why the statement message was
		// saved first and is prepended again on the next line.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException( strError );

  }

  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {

    if( vArguments.size() != 1 ) {

			// Code 6 is raised before any connection is opened.
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}  

    if( !openConnections() ) throw new SQLException( strError );
 
	StringBuffer sQuery = new StringBuffer();

		sQuery.append( "SELECT VERTI.ID_VERTIDO " );
		sQuery.append( ", VERTI.COD_VERTIDO" );
		sQuery.append( ", ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = VERTI.COD_NODO_CENTRAL ) AS CENTRAL " );
		sQuery.append( ", VERTI.COD_NODO_CENTRAL AS COD_CENTRAL" );
		sQuery.append( ", VERTI.COD_ELEMENTO_AFECTADO AS COD_PARTE_ORIGEN" );
		sQuery.append( ", ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = VERTI.COD_ELEMENTO_AFECTADO ) AS PARTE_ORIGEN " );
		sQuery.append( ", VERTI.FEC_HOR_INI " );
		sQuery.append( ", VERTI.FEC_HOR_FIN " );
		sQuery.append( ", VERTI.COD_UNIDAD " );
		// DECODE turns the unit into a multiplier: with VALOR 1000, MULTIPLICA 1 gives 1000 and
		// MULTIPLICA 0 gives 0.001; any other MULTIPLICA gives null.
		sQuery.append( ", (SELECT DECODE(UNI.MULTIPLICA, 1, UNI.VALOR, 0, 1 / UNI.VALOR) FROM CENOPE_VERTI_UNIDAD_MEDIDA UNI " );
	 	sQuery.append( "   WHERE UNI.COD_UNIDAD = VERTI.COD_UNIDAD) AS CTE_VALOR_MULT," );
		sQuery.append( " ( SELECT SUM ( VALOR ) FROM CENOPE_VERTI_VALORES WHERE ID_VERTIDO = VERTI.ID_VERTIDO ) AS SFIORO " );
		sQuery.append( ", CENBDT_TRASLATE_VIEWID('O1Y', 'DES', VERTI.COD_CAUSA, 'LAN_i18N') AS CAUSA "); 
		// The state text is looked up under O1X first, and under O54 only when that gives null.
		sQuery.append( ", ( NVL(CENBDT_TRASLATE_VIEWID('O1X', 'DES', VERTI.COD_ESTADO, 'LAN_i18N'), " );
		sQuery.append( "   (CENBDT_TRASLATE_VIEWID('O54', 'DES', VERTI.COD_ESTADO, 'LAN_i18N'))) ) AS ESTADO ");
		sQuery.append( ", VERTI.OPTIMIST_LOCK " );
		sQuery.append( ", CENBDT_TRASLATE_VIEWID('O58', 'DES', VERTI.COD_FUNCION, 'LAN_i18N') AS DES_MODO_FUNCIONAM");
		sQuery.append( "," );
		sQuery.append( " VERTI.COD_ELE_PARTE_CENTRAL AS COD_PARTE_CENTRAL ,");
		sQuery.append( " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = VERTI.COD_ELE_PARTE_CENTRAL ) AS PARTE_CENTRAL ," );
		sQuery.append( " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = VERTI.ID_DERIVACION ) AS DERIVACION ," );
		// LAST_VALUE is the value stored at the latest date that has a non-null value, and
		// LAST_INSERT on the next lines is that date.
		sQuery.append( " ( SELECT VAL.VALOR FROM CENOPE_VERTI_VALORES VAL WHERE ID_VERTIDO = VERTI.ID_VERTIDO ");
		sQuery.append( "   AND VAL.FECHA = (SELECT MAX(VALOR.FECHA) FROM CENOPE_VERTI_VALORES VALOR WHERE VALOR.ID_VERTIDO = VERTI.ID_VERTIDO ");
		sQuery.append( "   AND VALOR.VALOR IS NOT NULL)) AS LAST_VALUE, ");
		sQuery.append( " ( SELECT MAX(VAL.FECHA) FROM CENOPE_VERTI_VALORES VAL WHERE ID_VERTIDO = VERTI.ID_VERTIDO ");
		sQuery.append( "   AND VAL.VALOR IS NOT NULL) AS LAST_INSERT, ");
		sQuery.append( " VERTI.ENERGIA_PERDIDA " );
		// DECODE maps a count of 0 to 0 and any other count to 1, so three linked budgets give
		// IND_PDP_ASOC = 1.
		sQuery.append( ", DECODE((SELECT COUNT(*) ");
		sQuery.append( "   FROM CENOPE_PDP_REL_VERTIDOS PDP_REL, CENOPE_PDP_PRESUPUESTOS PDP ");
		sQuery.append( "   WHERE PDP_REL.ID_VERTI_VERTIDO_H IN (SELECT ID_VERTI_H FROM CENOPE_VERTI_VERTIDOS_H WHERE ID_VERTIDO = VERTI.ID_VERTIDO) ");
		sQuery.append( "   AND PDP_REL.ID_PDP_PRESUPUESTO = PDP.ID_PDP_PRESUPUESTO ");
		sQuery.append( "   AND PDP.ID_ESTADO IN (SELECT ID_PDP_ESTADO FROM CENOPE_PDP_ESTADOS WHERE NVL(DELETE_VERTI, 0) = 0)), 0,0,1) as IND_PDP_ASOC");
		// XMLAGG joins each code followed by a comma, and RTRIM strips the trailing commas: codes
		// A and B become "A,B," and then "A,B".
		sQuery.append( ", (SELECT RTRIM (XMLAGG (XMLELEMENT (E,COD_INGE_DETALLE_USU || ',')).EXTRACT ('//text()'), ',') AS COD_INGE_DETALLE_USU ");
		sQuery.append( "   FROM CENOPE_VERTI_INGE V, CENOPE_INGE_DETALLE I WHERE V.ID_INGE_INCIDENCIA = I.ID_INGE_INCIDENCIA AND V.ID_VERTIDO = VERTI.ID_VERTIDO) AS COD_INGE_DETALLE_USU ");
		// These codes are filled only when the record's cause equals the value stored under
		// OPE_causa_vertido_indis_inst in CENBDT_GLOBAL_CTE; the next list uses
		// OPE_VERTI_CAUSA_DEGE in the same way.
		sQuery.append( ", (SELECT RTRIM (XMLAGG (XMLELEMENT (E,COD_IND_INST || ',')).EXTRACT ('//text()'), ',') AS COD_IND_INST ");
		sQuery.append( "   FROM CENOPE_GEST_REL_IND_INST_VERTI V, CENOPE_GEST_IND_INST I WHERE V.ID_IND_INST = I.ID_IND_INST AND V.ID_VERTIDO = VERTI.ID_VERTIDO ");
		sQuery.append( "   AND (VERTI.COD_CAUSA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_causa_vertido_indis_inst'))) AS COD_IND_INST ");
		sQuery.append( ", (SELECT RTRIM (XMLAGG (XMLELEMENT (E,COD_DEGE_DESCARGOS_USU || ',')).EXTRACT ('//text()'), ',') AS COD_DEGE_DESCARGOS_USU ");
	  sQuery.append( "   FROM CENOPE_VERTI_DEGE V, CENOPE_DEGE_DETALLE D WHERE V.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO AND V.ID_VERTIDO = VERTI.ID_VERTIDO ");
		sQuery.append( "  AND (VERTI.COD_CAUSA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_VERTI_CAUSA_DEGE'))) AS COD_DEGE_DESCARGOS_USU ");
		sQuery.append( ", "); 
		// The cause text comes from the linked incident if it has a cause, otherwise from the
		// linked discharge, and otherwise from the linked IND_INST record.
		sQuery.append( " CASE ");
		sQuery.append( "   WHEN ((SELECT ID_CAUSA FROM CENOPE_INGE_INCIDENCIAS WHERE ID_INGE_INCIDENCIA = (SELECT ID_INGE_INCIDENCIA FROM CENOPE_VERTI_INGE WHERE ID_VERTIDO = VERTI.ID_VERTIDO)) is not null) ");
		sQuery.append( "   THEN (SELECT CONCAT(CENBDT_TRASLATE_TEXT (CODIGO,'LAN_i18N'), CONCAT(' - ', CENBDT_TRASLATE_TEXT (DESCRIPCION,'LAN_i18N'))) AS ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = ((SELECT ID_CAUSA FROM CENOPE_INGE_INCIDENCIAS WHERE ID_INGE_INCIDENCIA = (SELECT ID_INGE_INCIDENCIA FROM CENOPE_VERTI_INGE WHERE ID_VERTIDO = VERTI.ID_VERTIDO)))) ");
		sQuery.append( "   WHEN ((SELECT ID_CAUSA FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = (SELECT ID_DEGE_DESCARGO FROM CENOPE_VERTI_DEGE WHERE ID_VERTIDO = VERTI.ID_VERTIDO)) is not null) ");
		sQuery.append( "   THEN (SELECT CONCAT(CENBDT_TRASLATE_TEXT (CODIGO,'LAN_i18N'), CONCAT(' - ', CENBDT_TRASLATE_TEXT (DESCRIPCION,'LAN_i18N'))) AS ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = ((SELECT TO_CHAR(ID_CAUSA) FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = (SELECT ID_DEGE_DESCARGO FROM CENOPE_VERTI_DEGE WHERE ID_VERTIDO = VERTI.ID_VERTIDO)))) ");
		sQuery.append( "   ELSE (SELECT CONCAT(CENBDT_TRASLATE_TEXT (CODIGO,'LAN_i18N'), CONCAT(' - ', CENBDT_TRASLATE_TEXT (DESCRIPCION,'LAN_i18N'))) AS ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = ((SELECT TO_CHAR(ID_CAUSA) FROM CENOPE_GEST_IND_INST WHERE ID_IND_INST = (SELECT ID_IND_INST FROM CENOPE_GEST_REL_IND_INST_VERTI WHERE ID_VERTIDO = VERTI.ID_VERTIDO)))) ");
		sQuery.append( "  END AS DES_CAUSA ");
    sQuery.append( " FROM CENOPE_VERTI_VERTIDOS VERTI, " );
    sQuery.append( "  (SELECT  " );
 	  sQuery.append( "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " );
    sQuery.append( "  FROM  " );
    sQuery.append( "   CENBDE_V_ELEMENTOS  " );
    // Parameters 1 to 3 all carry argument 0. If it equals 1, the tree starts from every element
    // of type ARE; otherwise it starts from the single element whose id is that argument, e.g. 57.
    sQuery.append( "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " );
		sQuery.append( "   UNION ");
		sQuery.append( "   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) " );
		// The walk goes from parent to child and continues only while NUM_NIVEL is under 10.
		sQuery.append( "   CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE  " );
		sQuery.append( "   AND NUM_NIVEL < 10) TABLA_AUX  ");
		sQuery.append( "  WHERE  " );
		// Each filter is a flag followed by its values, and a flag of 0 disables it: with
		// parameter 4 set to 0, rows of every state pass.
		sQuery.append( "   ( 0 = ? OR VERTI.COD_ESTADO = ? ) AND  ");
		sQuery.append( "   ( 0 = ? OR VERTI.COD_CAUSA = ? ) AND  ");
		sQuery.append( "   ( 0 = ? OR VERTI.FEC_HOR_INI BETWEEN ? AND ? ) AND  " );
		sQuery.append( "   ( 0 = ? OR VERTI.FEC_HOR_FIN BETWEEN ? AND ? ) AND  " );
		sQuery.append( "   ( 0 = ? OR VERTI.COD_ELEMENTO_AFECTADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ) AND ");
		sQuery.append( "  ( 0 = ? OR VERTI.COD_FUNCION = ? ) AND ");
		sQuery.append( "  ( 0 = ? OR VERTI.COD_ELE_PARTE_CENTRAL = ? ) AND ");
		// Keeps records active across the interval: started before parameter 21 and ended after
		// parameter 22.
		sQuery.append( "  ( 0 = ? OR (VERTI.FEC_HOR_INI < ? AND VERTI.FEC_HOR_FIN > ? )) AND  " );
		// Keeps only records whose central node is in TABLA_AUX, which binds the subtree to each
		// record.
		sQuery.append( "   ( VERTI.COD_NODO_CENTRAL = TABLA_AUX.ID_SECUENCIAL_ELEMENTOS)  " );
		sQuery.append( "  ORDER BY  " );
		sQuery.append( "   VERTI.COD_NODO_CENTRAL " );
		
    

		String sQueryAux = new String ("");
    // The language goes inside SQL string literals, so single quotes are escaped
    sQueryAux = replaceLanguage(sQuery.toString(), "LAN_i18N", strLanguageUser.replace("'", "''"));

    // The browse mode comes from the caller, while concurrency is always read-only.
    this.ps = conndbcenope.prepareStatement( sQueryAux, nBrowseMode, ResultSet.CONCUR_READ_ONLY );

    this.ps.setMaxRows( 0 );
  }

	/**
	 * Replaces each non-overlapping occurrence from left to right, as plain text rather than a
	 * regex: "a LAN_i18N b LAN_i18N" with ES becomes "a ES b ES". An empty pattern returns the
	 * input, since indexOf would match it at every position.
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
	    if ( aOldPattern.equals("") ){
	      return aInput;
	    }
	    
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	      
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
	      result.append( aInput.substring(startIdx, idxOld) );
	      result.append( aNewPattern );
	    
	      startIdx = idxOld + aOldPattern.length();
	    }
	    
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
  }

  /**
   * A connection is taken from the pool only when the caller has supplied none and none is held
   * yet; a failure gives false with its message in strError.
   */
  private boolean openConnections() {

		boolean bOk = true;

    strError = new String( "" );

    if( !bSetConnection ) 
	    try {

		    if( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_VERTI_FILTRAR" );

      } catch( Exception excp ) { 
 
        strError += ( "Msg=" + excp.getMessage() + "\r\n" );

		    bOk = false; 
      }

    return bOk;  
  }

  /**
   * Only a pooled connection is returned and cleared. It is set to null even if freeing failed, so
   * the next openConnections takes a new one, and a caller's connection is left untouched.
   */
  private boolean closeConnections() {

		boolean bOk = true;

    strError = new String( "" );

    if( !bSetConnection ) {
	    try {

		    if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_VERTI_FILTRAR", conndbcenope );

		  } catch( Exception excp ) {

        strError += ( "Msg=" + excp.getMessage() + "\r\n" );

 			  bOk = false;
      }

		conndbcenope = null;
    }

		return bOk;

	}

  private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

	    Vector vResultSetAux = new Vector( 1 );
		
			// Getting the query arguments
			Vector vQueryArgument = (Vector) vArguments.get( 0 );

    	// Any count other than 20 gives code 1 before anything is bound.
    	if( vQueryArgument.size() != 20 ) throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// Argument 0 feeds all three tree parameters: the ARE test, the start id and its
			// opposite test.
			ps.setString( 1, (String) vQueryArgument.get( 0 ) );
			ps.setString( 2, (String) vQueryArgument.get( 0 ) );
			ps.setString( 3, (String) vQueryArgument.get( 0 ) );
			// Numbers are parsed as doubles and truncated, so "3.0" gives 3 and "2.9" gives 2. A
			// string that is not a number throws NumberFormatException, which the last catch turns
			// into code -2.
			ps.setLong( 4, new Double( (String) vQueryArgument.get( 1 ) ).longValue() );
			ps.setString( 5, (String) vQueryArgument.get( 2 ) );
			ps.setLong( 6, new Double( (String) vQueryArgument.get( 3 ) ).longValue() );
			ps.setString( 7, (String) vQueryArgument.get( 4 ) );
			ps.setLong( 8, new Double( (String) vQueryArgument.get( 5 ) ).longValue() );
			// All six date arguments are converted even when their flag disables the filter.
			ps.setTimestamp( 9, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 6 ) )).getTime()) );
			ps.setTimestamp( 10, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 7 ) )).getTime()) );
			// Arguments then pair as flag and value: 8 to 10 for end dates, 11 and 12 for the
			// affected element, 13 and 14 for function, 15 and 16 for central part, and 17 to 19
			// for the overlap interval.
			ps.setLong( 11, new Double( (String) vQueryArgument.get( 8 ) ).longValue() );
			ps.setTimestamp( 12, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 9 ) )).getTime()) );
			ps.setTimestamp( 13, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 10 ) )).getTime()) );
			ps.setLong( 14, new Double( (String) vQueryArgument.get( 11 ) ).longValue() );
			ps.setString( 15, (String) vQueryArgument.get( 12 ) );
			ps.setLong( 16, new Double( (String) vQueryArgument.get( 13 ) ).longValue() );
			ps.setString( 17, (String) vQueryArgument.get( 14 ) );
			ps.setLong( 18, new Double( (String) vQueryArgument.get( 15 ) ).longValue() );
			ps.setString( 19, (String) vQueryArgument.get( 16 ) );
			ps.setLong( 20, new Double( (String) vQueryArgument.get( 17 ) ).longValue() );
			ps.setTimestamp( 21, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 18 ) )).getTime()) );
			ps.setTimestamp( 22, new Timestamp((DateConverse.stringLargerToDate( (String) vQueryArgument.get( 19 ) )).getTime()) );
			
			Vector vResultSetQuery = new Vector( 2 );

			// The name stored here is the one getResultSet accepts, and the ResultSet stays open
			// until the next execute or closeStatements.
			vResultSetQuery.add( 0, "CENOPE_QRY_VERTI_FILTRAR" );
			vResultSetQuery.add( 1, ps.executeQuery() );

		  vResultSetAux.add( 0, vResultSetQuery );
		  
      vResultSet = vResultSetAux;

      return true;

    } catch( SQLException sqlex ) {

      throw new GcqsQuerySystemException( -1, sqlex.toString() );

    } catch( GcqsQuerySystemException ex ) {

      throw ex;

    } catch( Exception ex ) {

      throw new GcqsQuerySystemException( -2, ex.toString() );
		}  
  }
}
