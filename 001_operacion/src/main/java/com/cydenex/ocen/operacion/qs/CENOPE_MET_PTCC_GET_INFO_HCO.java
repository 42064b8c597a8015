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
 * Executor for two read-only queries on the CENOPE_PTCC_HCO_PERM_TRABAJO history table, both
 * filtered by the same permit id and history id. Position 0 is always the detail query and
 * position 1 the general-info query, in the arguments, the statements, the result vector and the
 * max-records vector alike.
 */
public class CENOPE_MET_PTCC_GET_INFO_HCO implements IExecutorMethod
{
   //Error message
   private String strError = null;

   //Method Name
   private String strMethodName = null;

   //Arguments 
   private Vector vArguments = null;

   //Vector containing the interface allocating the ResultSets		
   private Vector vResultSet = null;

   //Database connection mode (\"true\": set initially from outside;
   //                          \"false\": opened and closed internally)
   private boolean bSetConnection = false;

   //User language
   private String strLanguageUser = null;

   //PreparedStatement for each query	 
   private PreparedStatement detailStatement = null;  //CENOPE_QRY_PTCC_GET_DETAIL_HCO			
   private PreparedStatement generalInfoStatement = null;  //CENOPE_QRY_PTCC_GET_INF_GEN_HCO			

   //Pool connection
   private Pool refPool = Pool.getInstance();

   //Database connection
   private Connection conndbcenope = null;

/********** PUBLIC METHODS ********************************************************************************/

   //Method init ------------------------------------------------------------------------------------
   public void init(String strMethod, Vector vArgumentValues, long lUserId, 
                    String strUserName, long lProfileId, String strLanguage, 
                    String strCountry)		
   {
      //Transfer the method name to the object attribute;
      //update the language user	
      strMethodName = strMethod;
      // The upper-cased language is pasted into the SQL text in place of LAN_i18N. For example,
      // "es" ends up as the literal 'ES'. A null language throws NullPointerException here.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

      //Register the arguments
      vArguments = vArgumentValues;
   }

   //Method setConnection ------------------------------------------------------------------------
   public void setConnection(Connection conn)
   {
      //If correct connection then close previous one and take the new one
      if (conn != null) {
          // Any pool connection this object opened is returned before the caller's connection is
          // adopted. This happens while bSetConnection is still false. From then on,
          // openConnections and closeConnections leave conndbcenope alone, so the caller must
          // close it. A null argument changes nothing.
          closeConnections();
          conndbcenope = conn;

          //Put true at the auxiliary variable: external connection
          bSetConnection = true;
      }
   }
	
   //Method getMaxNumberOfRecords -------------------------------------------------------------------
   public Vector getMaxNumberOfRecords()
   {
          //Generate the vector containing the max. number of each query
          Vector vMaxNumberOfRecords = new Vector(2);	
          	// Index 0 belongs to the detail query and index 1 to the general-info query, the same
          	// order used by vArguments and vResultSet.
          	vMaxNumberOfRecords.add(0,new Integer(0));  //Query CENOPE_QRY_PTCC_GET_DETAIL_HCO
		vMaxNumberOfRecords.add(1,new Integer(0));  //Query CENOPE_QRY_PTCC_GET_INF_GEN_HCO
		

          return vMaxNumberOfRecords;
   }

   //Method getResultSet ---------------------------------------------------------------------------
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Each entry of vResultSet is a two-element Vector: index 0 holds the query name and index 1
      // the ResultSet. vResultSet stays null until a run succeeds, so calling this before execute
      // throws NullPointerException.
      if (strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL_HCO"))
        return (ResultSet)((Vector)(vResultSet.get(0))).get(1); // PRECAUCION: mantener duplicidad de codigo
      else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN_HCO"))
        return (ResultSet)((Vector)(vResultSet.get(1))).get(1); // PRECAUCION: mantener duplicidad de codigo
      else 
        throw new NameNotFoundException(13,strQueryName);
   }

   //Method execute --------------------------------------------------------------------------------
   public boolean execute() throws GcqsQuerySystemException
   { 
      //Execute the method indicating the read mode
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   //Method execute -------------------------------------------------------------------------------
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   { 
     // Like the overload below, this path closes statements from an earlier run before prepare
     // assigns new ones.
     try {	
      	  closeStatements();
     	  //Prepare: open connection,
          //         generate the prepare statement...  
      	  prepare(nBrowseMode);

      	  //Launch the queries and add in the corresponding
   	 	  //position the resultsets obtained 
      	  return executeQuerys();
            
   	  } catch (GcqsQuerySystemException ex){
             // Query-system errors, such as code 6 from prepare, are rethrown unchanged. Only
             // SQLException is wrapped, with code -1.
             throw ex;
          } catch (SQLException ex){
             throw new GcqsQuerySystemException(-1,ex.toString());
          }     	
   }
	
   //Method execute -------------------------------------------------------------------------------
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   { 
    //Execute the method indicating the read mode
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 }

   //Method execute -------------------------------------------------------------------------------
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   { 
     // closeStatements also releases an internally opened connection, and prepare then takes a new
     // one from the pool. The method name and arguments are stored before prepare and
     // executeQuerys read them.
     try {
          //If the method is executed again we must close
          //previous statement to avoid memory leak
                  closeStatements();

                  //Transfer the method name to the object attribute
                  strMethodName = strMethod;

                  //Transfer the values to the object attribute
                  vArguments = vArgumentsParam;

                  //Prepare: open connection,
                  //         generate the prepare statement...  
                  prepare(nBrowseMode);

                  //Launch the querys and add in the corresponding
                  //position the resultsets obtained 
                  return executeQuerys();
          } catch (GcqsQuerySystemException ex){
                  throw ex;
          } catch (SQLException ex){
                  throw new GcqsQuerySystemException(-1,ex.toString());
          }  
   }
	
   //Method getResults ----------------------------------------------------------------------------
   public Vector getResults()
   {
      //If correct execution return the vector resultset
      return vResultSet;
   }

   //Method closeStatements -----------------------------------------------------------------------
   public void closeStatements() throws SQLException
   {
      //Auxiliary declarations
      strError = new String();
      // Set when either close fails, so that both statements are still attempted before anything
      // is thrown.
      boolean bError = false;
	
      //Close the statement CENOPE_QRY_PTCC_GET_DETAIL_HCO
      try {
          if(detailStatement != null)
             detailStatement.close();
      } catch (SQLException sqlex) {
             strError += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() + 	
                                 ", State=" + sqlex.getSQLState() + "\r\n"; 
             bError = true;
      }

      // Cleared even when close failed, so a later call does not try to close the same statement
      // again.
      detailStatement = null;
		
      //Close the statement CENOPE_QRY_PTCC_GET_INF_GEN_HCO
      try {
          if(generalInfoStatement != null)
             generalInfoStatement.close();
      } catch (SQLException sqlex) {
             strError += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() + 	
                                 ", State=" + sqlex.getSQLState() + "\r\n"; 
             bError = true;
      }

      // Cleared even when close failed, as with the detail statement.
      generalInfoStatement = null;
		
      //Si hay algun error lo lanzamos
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
          throw new SQLException(strError);	
   }

   /********** PRIVATE METHODS *************************************************************************/

   //Method prepare ------------------------------------------------------------------------------
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
     //Check queries number and arguments blocks
     if (vArguments.size() != 2) 
         throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

      //Open connection
      if (!openConnections())
         throw new SQLException(strError);

      //Prepare the querys ----------------------------------------------------------------------------

      //Prepare the statements. PRECAUCION: mantener duplicidad de codigo
      //Prepare the statement of query QRY_PTCC_GET_DETAIL_HCO CENOPE_QRY_PTCC_GET_DETAIL_HCO
      String detailQuery = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERMISO, "+
                           "PERMISO.COD_PERM_TRABAJO AS COD_PERMISO, "+
                           "   PERMISO.COD_NODO_ASOCIADO AS COD_INST, "+
                           "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INST, "+
                           "  PERMISO.COD_ELEMENTO AS COD_ELEMENTO, "+
                           "   DECODE(PERMISO.ELEMENT_DESC, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO), PERMISO.ELEMENT_DESC) AS DES_ELEMENTO, "+
                           "   PERMISO.COD_ELEMENTO AS COD_ITEM, "+
                           "   (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS DES_ITEM, "+
                           "   PERMISO.COD_AREA AS COD_AREA, "+
                           "   CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') as DES_AREA, "+
                           "  (SELECT FEC_HOR_SOLICITUD FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? ) AS FECHA, "+
                           "   PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE, SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE, "+
                           "   PERMISO.ID_ESTADO AS COD_ESTADO, "+
                           "  CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO, "+
                           "   PERMISO.OT_INTERFACE AS OT, "+
                           "   PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK, "+
                           "   PERMISO.COD_SUPERVISOR, "+
                           "   AREAS.COD_SUB_AREA AS COD_AREA_SUP, "+                           
                           "   AREAS.DESCRIPCION AS DES_AREA_SUP, "+
                           "   PERMISO.ALCANCE, "+
                           "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SUPERVISOR) AS DES_SUPERVISOR, "+
                           "   PERMISO.OT_INTERFACE, "+
                           "   PERMISO.COPIA_SOLICITANTE, "+
                           "   PERMISO.COD_EJECUTOR, "+
                           "   PERMISO.COD_AREA_EJEC, "+
                           "   PERMISO.NUM_DIAS_DEV, "+
                           "  PERMISO.ID_PTCC_TIPO, "+
                           "  (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO) AS ID_PT_PRINCIPAL, "+
                           "  (SELECT COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = " +
                           "  (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO)) AS COD_PT_PRINCIPAL , " +
                           "  PERMISO.OT_EXTERNA, "+
                           "   PERMISO.IND_MOBILE, "+
                           "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.USER_ORIGEN) AS USER_ORIGEN, "+
                           "   PERMISO.TABLET_ORIGEN, "+
                           "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.USER_DESTINO) AS USER_DESTINO, "+
                           "   PERMISO.TABLET_DESTINO, "+
                           "   PERMISO.FECHA_DESCARGA, "+
                           "   PERMISO.AGENTE_DESC, "+                           
                           "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.AGENTE_DESC) AS NAME_AGENTE_DESC, "+
                           "  PERMISO.COD_HRO "+
                           "  FROM "+
                           "   (SELECT "+
                           "   CENOPE_ARE_SUB_ROL.COD_SUB_AREA AS COD_SUB_AREA, "+
                           "   CENBDT_TRASLATE_VIEWID('O1S', 'DES',CENOPE_ARE_SUB_ROL.COD_SUB_AREA, 'LAN_i18N') AS DESCRIPCION, "+
                           "   CENOPE_USU_ARE_SUB_ROL.ID_USU AS ID_USU "+
                           "   FROM "+
                           "   CENOPE_ARE_SUB_ROL, "+
                           "   CENOPE_USU_ARE_SUB_ROL "+
                           "   WHERE CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL ) AREAS, "+
                           "   CENOPE_PTCC_HCO_PERM_TRABAJO PERMISO, "+
                           "   CENBDT_V_USUARIOS SOLICITANTE, "+
                           "   CENOPE_PTCC_ESTADOS ESTADO "+
                           "  WHERE "+
                           "   PERMISO.ID_PERM_TRABAJO = ? "+
                           "   AND PERMISO.ID_HCO_PERM_TRABAJO = ? "+  
                           "   AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO "+
                           "   AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE "+
                           "   AND PERMISO.COD_SUPERVISOR = AREAS.ID_USU (+)";

      //Replace translation markers  
      detailQuery = replaceLanguage(detailQuery, "LAN_i18N", strLanguageUser);
		
      // The caller's browse mode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from
      // the no-argument execute. Concurrency is always read-only.
      detailStatement = conndbcenope.prepareStatement(detailQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      // In JDBC, 0 means no row limit. This matches the 0 that getMaxNumberOfRecords reports for
      // this query.
      detailStatement.setMaxRows(0);	
		
      //Prepare the statement of query QRY_PTCC_GET_INF_GEN_HCO CENOPE_QRY_PTCC_GET_INF_GEN_HCO
      // PRECAUCION: mantener duplicidad de codigo
      String generalInfoQuery = 
                "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO, "+
                "  	 PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK, "+
                "  	 PERMISO.DES_EJECUTOR AS EJECUTOR, "+
                "  	 PERMISO.FEC_HOR_INI AS FEC_INI, "+
                "  	 PERMISO.DURACION AS DURACION, "+
                "  	 DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO, "+
                "  	 PERMISO.COD_RIESGO_ESP AS COD_RIESGO, "+
                "  	 DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO, "+
                "  	 DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS, "+
                "  	 PERMISO.ALCANCE AS ALCANCE, "+
                "  	 PERMISO.OTROS AS OTROS, "+
                "  PERMISO.GENERICO, "+
                "   DECODE(PERMISO.COD_AREA_EJEC,-1,PERMISO.DES_AREA_EJEC, "+
                "   (SELECT CENBDT_TRASLATE_VIEWID('O1S', 'DES', CENOPE_ARE_SUB_ROL.COD_SUB_AREA, 'LAN_i18N') as DESCRIPCION "+
                "   FROM "+
                "   CENOPE_USU_ARE_SUB_ROL, "+
                "   CENOPE_ARE_SUB_ROL "+
                "   WHERE "+
                "   CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL "+
                "   AND CENOPE_USU_ARE_SUB_ROL.ID_USU = PERMISO.COD_EJECUTOR)) AS SERV_EMPRESA, "+
                "  PERMISO.COD_EJECUTOR, "+
                "   PERMISO.COD_AREA_EJEC, "+
                "  PERMISO. IND_DESCARGADO, "+
                "  PERMISO. IND_TIERRA, "+
                "  PERMISO. TOMAS_TIERRA, "+
                "  DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO, "+
                "  DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT, "+
                "  DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT, "+     
                "  PERMISO.ELEMENTOS_ADICIONALES, "+
                "  PERMISO.OTRAS_CONDICIONES, "+
                "  (SELECT OT.NUM_OT FROM CENOPE_PTCC_HCO_OT OT WHERE OT.ID_HCO_PERM_TRABAJO = PERMISO.ID_HCO_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS OT_PRINCIPAL, "+
                "  PERMISO.ELEM_ADIC_AUTORIZANTE "+
                "  FROM CENOPE_PTCC_HCO_PERM_TRABAJO PERMISO , "+
                "   CENBDT_V_USUARIOS U "+
                "  WHERE PERMISO.ID_PERM_TRABAJO = ? "+
                "  	 AND PERMISO.ID_HCO_PERM_TRABAJO = ? "+
                "   AND U.CODIGO(+)=PERMISO.COD_EJECUTOR";
				   
      //Replace translation markers  
      generalInfoQuery = replaceLanguage(generalInfoQuery, "LAN_i18N", strLanguageUser);

      // Prepared on the same connection and with the same browse mode as the detail statement.
      generalInfoStatement = conndbcenope.prepareStatement(generalInfoQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // No row limit, as for the detail statement.
        generalInfoStatement.setMaxRows(0);
   }

   //Method replaceLanguage --------------------------------------------------------------------
   public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern )
   {
      // An empty pattern would make indexOf match at startIdx on every pass without advancing
      // startIdx, so the loop would never end.
      if ( aOldPattern.equals("") ) return aInput;
      final StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // Matches are replaced left to right and never overlap. Replacement text is not searched
      // again because the scan continues in aInput. Example: ("'LAN_i18N' x 'LAN_i18N'",
      // "LAN_i18N", "ES") gives "'ES' x 'ES'".
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
      {
         // grab a part of aInput which does not include aOldPattern
         result.append( aInput.substring(startIdx, idxOld) );
         // add aNewPattern
         result.append( aNewPattern );
         // reset the startIdx to just after the current match, to see if there are any further matches
         startIdx = idxOld + aOldPattern.length();
      }
      // the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      // The input is returned unchanged when the pattern does not occur.
      return result.toString();
   }

   //Method openConnections -------------------------------------------------------------------------
   private boolean openConnections()
   {
      //Local variables
      boolean bOk = true;

      //Create the error string
      strError = new String();

      //If not external connection let's open the connections
      //with the data bases
      //Dbcenope connection
      if (!bSetConnection) {
          // Any exception from the pool becomes a false return with its message in strError.
          // prepare then throws that message as an SQLException.
          try {
                  // An already open connection is reused, so a second prepare on the same object
                  // does not take another one from the pool.
                  if (conndbcenope==null)
                     conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_GET_INFO_HCO"); // PRECAUCION: mantener duplicidad de codigo
          } catch(Exception excp){
                  strError += "Msg=" + excp.getMessage() + 
                                  "\r\n";
                  bOk=false;
          }				
      }

      return bOk;	
   }

   //Method closeConnections ------------------------------------------------------------------------
   private boolean closeConnections()
   {
      //Local variables
      boolean bOk = true;

      //Create the error string
      strError = new String();

      //If not external connection let's closing the connections
      //Dbcenope
      if (!bSetConnection) {
          try {
                  if (conndbcenope!=null)
                     refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_GET_INFO_HCO",conndbcenope); // PRECAUCION: mantener duplicidad de codigo
          } catch (Exception excp) {
                  strError+="Msg=" + excp.getMessage() + 
                                    "\r\n";
                  bOk=false;
          }			
          // Cleared even if freeConnection failed, so the next openConnections asks the pool for a
          // new connection.
          conndbcenope=null;			
      }

      // False only when freeConnection threw. With an external connection this always returns
      // true.
      return bOk;	
   }

   //Method executeQuerys -------------------------------------------------------------------------------
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try {
               // First Resultset Vector
               Vector vResultSetAux = new Vector(2);

              // Launch the statement
               // Prepare arguments:
               // PRECAUCION: mantener duplicidad de codigo
               //Statement    QRY_PTCC_GET_DETAIL_HCO    CENOPE_QRY_PTCC_GET_DETAIL_HCO
               Vector vDetailArgument = (Vector)vArguments.get(0);
               // Each argument block must hold exactly two Strings. Element 0 is bound to
               // ID_PERM_TRABAJO and element 1 to ID_HCO_PERM_TRABAJO. A non-String element fails
               // with ClassCastException, which is reported below with code -2.
               if (vDetailArgument.size()!=2)
                  throw new GcqsQuerySystemException(1,"Invalid number of arguments");

               // The detail SQL has three placeholders in text order: the FECHA subquery,
               // PERMISO.ID_PERM_TRABAJO and PERMISO.ID_HCO_PERM_TRABAJO. That is why argument 0
               // is bound twice. Adding or moving a "?" in that query shifts these indexes.
               detailStatement.setString(1,(String)vDetailArgument.get(0));
               detailStatement.setString(2,(String)vDetailArgument.get(0));
               detailStatement.setString(3,(String)vDetailArgument.get(1));

               //Vector containing the first query result-set
               Vector vDetailResultSet = new Vector(2);
               vDetailResultSet.add(0,"CENOPE_QRY_PTCC_GET_DETAIL_HCO"); // PRECAUCION: mantener duplicidad de codigo
               // If the second query fails after this point, this ResultSet stays open on
               // detailStatement until closeStatements runs.
               vDetailResultSet.add(1, detailStatement.executeQuery());
               vResultSetAux.add(0,vDetailResultSet);

              // Launch the statement
               // Prepare arguments:
               // PRECAUCION: mantener duplicidad de codigo
                //Statement    QRY_PTCC_GET_INF_GEN_HCO    CENOPE_QRY_PTCC_GET_INF_GEN_HCO
               Vector vGeneralInfoArgument = (Vector)vArguments.get(1);
               if (vGeneralInfoArgument.size()!=2)
                  throw new GcqsQuerySystemException(1,"Invalid number of arguments");

               // The general-info SQL has only two placeholders, permit id then history id, so no
               // value is repeated here.
               generalInfoStatement.setString(1,(String)vGeneralInfoArgument.get(0));
               generalInfoStatement.setString(2,(String)vGeneralInfoArgument.get(1));

               //Vector containing the second query result-set
               Vector vGeneralInfoResultSet = new Vector(2);
               vGeneralInfoResultSet.add(0,"CENOPE_QRY_PTCC_GET_INF_GEN_HCO"); // PRECAUCION: mantener duplicidad de codigo
               vGeneralInfoResultSet.add(1, generalInfoStatement.executeQuery());
               vResultSetAux.add(1,vGeneralInfoResultSet);


            // The field is replaced only after both queries have run. If either query throws,
            // getResults keeps returning the previous vector.
            vResultSet = vResultSetAux;

            return true;

       } catch (SQLException sqlex){
               // Database errors get code -1 and anything unexpected gets -2, for example a
               // missing argument block or a wrong element type. A GcqsQuerySystemException is
               // caught before the generic handler so it keeps its own code.
               throw new GcqsQuerySystemException(-1,sqlex.toString());
       } catch (GcqsQuerySystemException ex){
               throw ex;
       } catch (Exception ex) {
               throw new GcqsQuerySystemException(-2,ex.toString());
       }
   }

}
