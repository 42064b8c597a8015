/*
 * Runs one fixed report query against the pooled "dbcenope" database and exposes its ResultSet
 * under the name CENOPE_QRY_INGE_SIT_GROUPS_HIDRA. For incidences whose interval covers a given
 * timestamp, it lists each derivation and group element with power figures, the operating mode,
 * the cause and converted spill totals. init stores the argument block; execute closes any
 * previous statement, lets prepare check the block, inline the values into the SQL and prepare the
 * statement, then lets executeQuerys run it into vResultSet. The connection is either taken from
 * the pool and returned on the next closeStatements, or supplied by the caller through
 * setConnection and never released here.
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

public class CENOPE_MET_REPORT_SITUACION_GRUPOS_HIDRA implements  IExecutorMethod
   {
   /**
    * Error text shared by openConnections, closeConnections and closeStatements; each resets it,
    * and each error line ends in CR LF.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Outer vector holds one argument block per query; prepare accepts exactly one block, itself a
    * six-element vector.
    */
   private Vector vArguments = null;
   /**
    * Null until the first successful executeQuerys; afterwards a one-element vector whose entry is
    * the pair [query name, ResultSet].
    */
   private Vector vResultSet = null;
   /**
    * Once true, the connection belongs to the caller, so openConnections and closeConnections
    * leave it alone.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;
 
   /**
    * Only the method name, the argument vector and the language are kept; the user and profile
    * identifiers are ignored.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
      {
      strMethodName = strMethod;
      // The language replaces LAN_i18N, which sits inside a quoted SQL literal, so its single
      // quotes are doubled to keep it inside that literal.
      strLanguageUser = quoteLiteral(strLanguage.toUpperCase());
      vArguments = vArgumentValues;
      }

   public void setConnection(Connection conn)
      {
      if(conn != null)
         {
         // Any pooled connection still held is returned before the caller's connection takes its
         // place; once bSetConnection is true, that close step does nothing.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
         }
      }

   /**
    * One entry for the single query, always holding 0.
    */
   public Vector  getMaxNumberOfRecords()
      {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
      }


   /**
    * Requires a prior successful execute, since vResultSet is still null before one.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
      {
      if(strQueryName.equals("CENOPE_QRY_INGE_SIT_GROUPS_HIDRA"))
         {
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1) ;
         }
      throw new NameNotFoundException(13, strQueryName);
      }

   public boolean execute() throws GcqsQuerySystemException 
      {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
      }
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
      {
      try
         {
         // Closing first releases the previous statement and, in pool mode, the connection, so a
         // ResultSet from an earlier call becomes unusable once execute runs again.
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
         // Driver errors reach the caller as code -1; errors raised in prepare pass through with
         // their own codes.
         throw new GcqsQuerySystemException(-1, ex.toString() );
         }
      }
      
   public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException 
      {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      }
   /**
    * Same flow as execute(int), but the method name and the argument vector are replaced first, so
    * later calls reuse them.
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
         throw new GcqsQuerySystemException(-1, ex.toString() );
         }
      }

   public Vector getResults()
      {
      return vResultSet;
      }    

	/**
	 * Even when the statement close fails, ps0 is dropped and the connection is still released;
	 * both error texts are joined into one SQLException.
	 */
	public void closeStatements() throws SQLException
		{
		strError = new String();
		boolean bError = false;
	  try 
		   {
		   if ( ps0 != null ) ps0.close();
		   }
	  catch(SQLException sqlex)
		   {
		   strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + (char)13 + (char)10;
		   bError=true;
		   }
	  ps0 = null;
	  // closeConnections resets strError, so the statement error is saved here and put back in
	  // front of the connection error afterwards.
	  String strStmtError = strError;
	  boolean bConnOk = closeConnections();
	  strError = strStmtError + strError;
	  if(!bError && bConnOk) return;
	  throw new SQLException(strError);
	  }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
		{
		boolean bOptional = false; 

		// More or fewer than one block gives code 6, before any connection is taken.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		// DISTINCT removes duplicate rows. DECODE takes the single characteristic value when
		// B_MULTIPLE is 'N', otherwise the multi-valued entry whose sibling value equals argument
		// 0 and has the same ORDEN. The spill columns convert each VALOR from VERTI.COD_UNIDAD to
		// the unit stored under OPE_cod_unit_energy as ((v - sumA) / multA) * multB + sumB; with
		// sumA 0, multA 1000, multB 1 and sumB 0, a value of 5000 becomes 5. VAL_SFIORO sums the
		// given day only, TOTAL_SFIORO everything from the spill start up to it.
		String sQueryToken0 = "SELECT DISTINCT " +
              "   T_REL_DERIV.ID_DERIV, " +
              "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
              "   WHERE ID_SECUENCIAL_ELEMENTOS = T_REL_DERIV.ID_DERIV) AS DES_DERIV, " +
              "   CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO AS ID_GRUPO, " +
              "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
              "   WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO) AS DES_GRUPO, " +
              "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
              "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_TIPO_RESTO_CTPB " +
              "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = T_REL_DERIV.ID_SECUENCIAL_INVENTARIO_DERIV) AS POT_BRUTA_DERIV, " +
              "   CENOPE_INGE_CONFIG_INF_SIT_GRU.COD_MEDIDA_PIH, " +
              "   CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM AS COD_FUNCION, " +
              "   DECODE((SELECT B_MULTIPLE " +
              "   FROM CENBDE_TIPO_RESTO " +
              "   WHERE CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_TIPO_RESTO_CTPN), " +
              "   'N',(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
              "   WHERE ID_TIPO_RESTO = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_TIPO_RESTO_CTPN " +
              "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = T_REL_DERIV.ID_SECUENCIAL_INVENTARIO_GRUPO), " +
              "   (SELECT MULT.VALOR_CARACTERISTICA \t\t  " +
              " \t\t FROM  " +
              " \t\t CENBDE_VALOR_CARAC_TIPO TIPO,  " +
              " \t\t CENBDE_VALOR_CARAC_TIPO TIPO2,  " +
              " \t CENBDE_VALOR_CARAC_TIPO_MULT MULT,  " +
              " \t CENBDE_VALOR_CARAC_TIPO_MULT MULT2,  " +
              " \t CENBDE_TIPO_RESTO  " +
              " \t WHERE TIPO.ID_SECUENCIAL_INVENTARIO = T_REL_DERIV.ID_SECUENCIAL_INVENTARIO_GRUPO  " +
              " \t AND TIPO.ID_TIPO_RESTO = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_TIPO_RESTO_CTPN  " +
              " \t AND MULT.ID_VALOR_CARAC_TIPO = TIPO.ID_VALOR_CARAC_TIPO  " +
              " \t AND TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO_ASOC\t\t\t\t\t\t" +
	            " \t\t\t\t\t\t  " +
              " \t AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = TIPO2.ID_TIPO_RESTO  " +
              " \t AND TIPO2.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO  " +
              " \t AND TIPO2.ID_VALOR_CARAC_TIPO = MULT2.ID_VALOR_CARAC_TIPO (+)  " +
              " \t AND MULT2.VALOR_CARACTERISTICA = ?  " +
              " \t AND MULT.ORDEN = MULT2.ORDEN)  " +
              " \t ) AS POT_NETA_GRUPO, " +
              "   (SELECT SUM (CENOPE_INGE_TRAMOS.POT_DISPONIBLE) " +
              "   FROM CENOPE_INGE_TRAMOS " +
              "   WHERE CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA " +
              "   AND CENOPE_INGE_TRAMOS.ID_INGE_DETALLE = CENOPE_INGE_DETALLE.ID_INGE_DETALLE " +
              "   AND CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS <= ? " +
              "   AND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS >= ? ) AS POT_DISPONIBLE, " +
              "   CENOPE_INGE_CONFIG_INF_SIT_GRU.COD_MEDIDA_PE, " +
              "   (SELECT CENOPE_COMUN_CAUSA.CODIGO FROM CENOPE_COMUN_CAUSA " +
              "   WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = CENOPE_INGE_INCIDENCIAS.ID_CAUSA) AS COD_CAUSA, " +
              "   (SELECT CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA " +
              "   WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = CENOPE_INGE_INCIDENCIAS.ID_CAUSA) AS DES_CAUSA, " +
              "   CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS AS FEC_HOR_INI, " +
              "   CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, " +
              "  (SELECT SUM((SELECT ((((VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL " +
              "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, " +
              "   CENBDT_UNIDAD CENBDT_UNIDAD_B " +
              "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) AND " +
              "   ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND " +
              "   ( CENBDT_UNIDAD_B.COD_UNIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_unit_energy') ) ) ))   " +
              "\t\t FROM CENOPE_VERTI_VERTIDOS VERTI,   " +
              "\t\t \t CENOPE_VERTI_VALORES VAL,   " +
              "\t\t \t CENOPE_VERTI_INGE INGE   " +
              "\t\t WHERE VERTI.ID_VERTIDO = VAL.ID_VERTIDO  " +
              " \t\tAND VERTI.ID_VERTIDO = INGE.ID_VERTIDO  " +
              " \t\t AND INGE.ID_INGE_INCIDENCIA = CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA  " +
              " \t\t AND VAL.FECHA = TO_DATE(? )) AS VAL_SFIORO, " +
              "  (SELECT SUM((SELECT ((((VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL " +
              "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, " +
              "   CENBDT_UNIDAD CENBDT_UNIDAD_B " +
              "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) AND " +
              "   ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND " +
              "   ( CENBDT_UNIDAD_B.COD_UNIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_unit_energy') ) ) ))   " +
              "\t\t FROM CENOPE_VERTI_VERTIDOS VERTI,   " +
              "\t\t \t CENOPE_VERTI_VALORES VAL,    " +
              "\t\t \t CENOPE_VERTI_INGE INGE   " +
              "\t\t WHERE VERTI.ID_VERTIDO = VAL.ID_VERTIDO   " +
              "\t\t AND VERTI.ID_VERTIDO = INGE.ID_VERTIDO   " +
              "\t\t AND INGE.ID_INGE_INCIDENCIA = CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA   " +
              "\t\t AND VAL.FECHA <= TO_DATE(? ) AND VAL.FECHA >= TO_DATE(VERTI.FEC_HOR_INI) ) AS TOTAL_SFIORO" +
              "\t   FROM " +
              "   (SELECT " +
              "   CENBDE_IT_REL_DERIV.COD_REL_INI AS ID_DERIV, " +
              "   ELEMENTOS1.ID_SECUENCIAL_INVENTARIO AS ID_SECUENCIAL_INVENTARIO_DERIV, " +
              "   CENBDE_IT_REL_DERIV.COD_REL_FIN AS ID_GRUPO, " +
              "   ELEMENTOS2.ID_SECUENCIAL_INVENTARIO AS ID_SECUENCIAL_INVENTARIO_GRUPO " +
              "   FROM CENBDE_IT_REL_DERIV, CENBDE_V_ELEMENTOS ELEMENTOS1, CENBDE_V_ELEMENTOS ELEMENTOS2 " +
              "   WHERE CENBDE_IT_REL_DERIV.TIPO_REL_DERIV = ? " +
              "   AND CENBDE_IT_REL_DERIV.COD_REL_INI = ELEMENTOS1.ID_SECUENCIAL_ELEMENTOS " +
              "   AND CENBDE_IT_REL_DERIV.COD_REL_FIN = ELEMENTOS2.ID_SECUENCIAL_ELEMENTOS) T_REL_DERIV, " +
              "   CENOPE_INGE_INCIDENCIAS, " +
              "   CENOPE_INGE_DETALLE, " +
              "   CENOPE_INGE_CONFIG_INF_SIT_GRU, " +
              "   CENOPE_INGE_FUNCION_GRUPO " +
              "  WHERE " +
              "   CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS <= ? " +
              "   AND CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS >= ? " +
              // argument 8 is bound to the placeholder inside this SQL comment
              "  /* AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN (? ) */ ";

    sQueryToken0 = sQueryToken0 + "   AND CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA = CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA "; 
    // Placeholder 9, filled with the same value as placeholder 0.
    sQueryToken0 = sQueryToken0 + "   AND CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM = ? ";

              
    // With argument 10 equal to 0 the cause filter is always true, so every cause passes; with any
    // other value only causes listed in argument 11 remain.
    sQueryToken0 = sQueryToken0 + "   AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA " +
              "   AND (0 = ? OR CENOPE_INGE_INCIDENCIAS.ID_CAUSA IN (? )) ";
    // Oracle (+) outer joins keep incidence detail rows that have no derivation relation or no
    // report configuration; those columns then come back null.
    sQueryToken0 = sQueryToken0 + "   AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO = T_REL_DERIV.ID_GRUPO (+) ";
    sQueryToken0 = sQueryToken0 + "   AND T_REL_DERIV.ID_GRUPO = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_SECUENCIAL_ELEMENTOS(+) ";
    sQueryToken0 = sQueryToken0 + "   AND T_REL_DERIV.ID_DERIV = CENOPE_INGE_CONFIG_INF_SIT_GRU.ID_SECUENCIAL_ELEMENTOS_DERIV(+)";      
           
		// Every LAN_i18N occurrence is replaced, so the cause description is translated into the
		// user's language.
		sQueryToken0= replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		Vector vQueryArgument = (Vector) vArguments.get(0);
	
		// Block layout as used below: 0 relation type, 1 timestamp text, 2 string array, 3
		// mode/characteristic value, 4 cause-filter switch, 5 cause id array.
		if(vQueryArgument.size()!=6) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
               
		try
			{ 

			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0); 
			// Twelve placeholders are filled by position, in the order they appear in the text: 0
			// is the multi-valued characteristic match, 1 to 4 the tramo and spill dates, 5 the
			// relation type, 6 and 7 the incidence interval.
			bOptional = false; ptSQL0.setArgument(0, (String) vQueryArgument.get(3), 0); 
			// The same timestamp text, quote-escaped, is wrapped in TO_DATE for all six date
			// placeholders, so the whole report refers to one instant.
			bOptional = false; ptSQL0.setArgument(1, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			bOptional = false; ptSQL0.setArgument(2, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			bOptional = false; ptSQL0.setArgument(3, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			bOptional = false; ptSQL0.setArgument(4, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			bOptional = false; ptSQL0.setArgument(5, (String) vQueryArgument.get(0), 0); 
			bOptional = false; ptSQL0.setArgument(6, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			bOptional = false; ptSQL0.setArgument(7, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1); 
			// bOptional is set before the cast in the length check, so a non-array here gives code
			// 11, and an empty array gives code 19.
			bOptional = true; if(((String []) vQueryArgument.get(2)).length==0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSQL0.setArgumentArray(8, (String []) vQueryArgument.get(2), 1);
			bOptional = false; ptSQL0.setArgument(9, (String) vQueryArgument.get(3), 0); 
			bOptional = false; ptSQL0.setArgument(10, (String) vQueryArgument.get(4), 1); 
			bOptional = true; if(((String []) vQueryArgument.get(5)).length==0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSQL0.setArgumentArray(11, (String []) vQueryArgument.get(5), 1); 

			try
				{
				// The SQL already carries every value inline, so nothing is bound; nBrowseMode
				// becomes the result set type, read-only.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// By JDBC rule, zero means no row limit.
				ps0.setMaxRows(0); 
				}
			catch(NotEnoughArgumentsException neaex)
				{
				// Rewrapped so execute reports an incomplete template as code -1.
				throw new SQLException(neaex.toString());
				}
			}
		catch(ClassCastException ex)
			{
			// 11 when an array was expected at the failing position, 12 when a single string was.
			throw new GcqsQuerySystemException((bOptional)?11:12, ((bOptional)?"An array value":"A primitive value") + " was expected");
			}
		}

	private static String quoteLiteral(String strValue)
		{
		if (strValue == null) return null;
		// Doubles every single quote, for example a'b becomes a''b, so the value stays inside a
		// quoted SQL literal; null passes through as null.
		return strValue.replaceAll("'", "''");
		}

	/**
	 * Literal, non-regex replacement of every non-overlapping match; for example "x LAN_i18N y"
	 * with "ES" gives "x ES y".
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern) 
		{
		// An empty pattern would match at every index and never advance, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") ) return aInput; 
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
			{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern); 
			// Searching resumes after the match, so text inserted by the replacement is never
			// scanned again.
			startIdx = idxOld + aOldPattern.length();
			}
		result.append(aInput.substring(startIdx));
		return result.toString();
		}

	private boolean openConnections()
		{
		boolean bOk = true;
		strError = new String();
		// With a caller-owned connection this always reports success without checking it.
		if(!bSetConnection)
			{
			try 
				{
			  // An existing connection is reused; a new one is taken from the pool only when none
			  // is held.
			  if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_SITUACION_GRUPOS_HIDRA");
				}
			catch(Exception excp)
				{
				strError = strError + "Msg=" + excp.getMessage() + (char)13 + (char)10;
				bOk = false;
				}
			}
		return bOk;
		}

	private boolean closeConnections()
		{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
			{
			try 
				{
			  // In pool mode the reference is cleared even if freeing fails, so the next open
			  // takes a fresh connection.
			  if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_SITUACION_GRUPOS_HIDRA", conndbcenope);
				}
			catch(Exception excp)
				{
				strError = strError + "Msg=" + excp.getMessage() + (char)13 + (char)10;
				bOk = false;
				}
			conndbcenope = null;
			}
		return bOk;
		}

   /**
    * The returned vector follows the [name, ResultSet] layout that getResultSet reads; the result
    * set stays open while the statement and connection are held.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
      {
      try
         {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_INGE_SIT_GROUPS_HIDRA");
         vResultSetQuery.add(1,ps0.executeQuery());
         
         vResultSetAux.add(0,vResultSetQuery);
         // vResultSet is replaced only after the query succeeds, so a failed call leaves the
         // previous vector in place.
         vResultSet = vResultSetAux;
         return true;
         }
      catch(SQLException sqlex)
         {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
         }
      catch(Exception ex)
         {
         // Any non-SQL exception, such as a runtime one, is reported as code -2.
         throw new GcqsQuerySystemException(-2 , ex.toString());
         }
      }
   }
