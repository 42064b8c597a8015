/*
 * Runs two read-only Oracle queries for an executor framework and hands back their open result
 * sets by query name. The caller supplies two argument blocks through init or an execute overload,
 * then calls execute. Execute closes any earlier statements and pooled connection, prepares both
 * statements on a pooled or caller-supplied connection, binds the blocks and runs them.
 * getResultSet and getResults then read the stored [name, ResultSet] pairs. The first query lists
 * indicator descriptions with units for one language. The second sums and divides production,
 * consumption and start-up columns per group, for one special group subset and for the whole group
 * tree, over a date range. Connection, statements and results live in instance fields with no
 * synchronization.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.DateConverse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PAME_TERMO_INDICADORE implements isf.domain.gcqs.IExecutorMethod {

        /**
         * Collects "Msg=..." failure lines from closing and opening. openConnections and
         * closeConnections each reset it, so closeStatements must save its own part before calling
         * closeConnections.
         */
        private String strError        = null;
        private String strMethodName   = null;
        /**
         * Holds two argument blocks, one Vector per query. Block 0 holds the language code; block
         * 1 holds the element id and the two date strings.
         */
        private Vector vArguments      = null;
        /**
         * Null until the first successful run. After that it holds two [query name, ResultSet]
         * pairs in query order, and it is replaced as a whole only when both queries succeed.
         */
        private Vector vResultSet      = null;
        /**
         * Set once a caller supplies a connection and never cleared. From then on the pool is
         * neither asked for a connection nor given one back, so the caller owns that connection.
         */
        private boolean bSetConnection = false;
        /**
         * Upper-cased in init and used only as the LAN_i18N substitute in prepare.
         */
        private String  strLanguageUser        = null;

        /**
         * ps0 runs the indicator query and ps1 the aggregated query; closeStatements closes both
         * and sets them to null before each run.
         */
        private PreparedStatement ps0 = null;
        private PreparedStatement ps1 = null;
        /**
         * Pool singleton taken when the instance is built. Connections are requested and returned
         * under the name dbcenope, tagged with this class name.
         */
        private Pool refPool = Pool.getInstance();
        /**
         * Holds either a pooled connection, taken in openConnections and released in
         * closeConnections, or the caller's connection from setConnection.
         */
        private Connection conndbcenope = null;


        /**
         * Keeps the method name, the argument blocks and the upper-cased language; the user,
         * profile and country values are not stored. A null language throws NullPointerException
         * here.
         */
        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
        {
            strMethodName = strMethod;
            strLanguageUser = strLanguage.toUpperCase();
            vArguments = vArgumentValues;
        }

        /**
         * A null connection is ignored. Otherwise any pooled connection held so far is given back
         * first, because closeConnections still frees while bSetConnection is false. The new
         * connection is then kept for every later run. Statements prepared on the old connection
         * stay open until the next execute closes them.
         */
        public void setConnection(Connection conn)
        {
           if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
           }
        }

        /**
         * Returns a fresh two-slot vector with 0 in both slots; nothing in this class reads or
         * changes these values.
         */
        public Vector getMaxNumberOfRecords() {
            Vector vMaxNumberOfRecords = new Vector(2);

            vMaxNumberOfRecords.add(0, new Integer(0));
            vMaxNumberOfRecords.add(1, new Integer(0));

            return vMaxNumberOfRecords;
        }

        /**
         * Finds the ResultSet by position, not by the stored name: the indicator query is pair 0
         * and the aggregated query pair 1. Any other name throws NameNotFoundException with code
         * 13. Before a successful execute, vResultSet is null.
         */
        public ResultSet getResultSet( String strQueryName)
                                      throws isf.domain.gcqs.NameNotFoundException
        {
            if (strQueryName.equals("CENOPE_QRY_PAME_SECTION_INDICADORE")) {
                return ((ResultSet)((Vector) vResultSet.get(0)).get(1));
            }
            else if (strQueryName.equals("CENOPE_QRY_PAME_TERMO_EJERCICIO")) {
                return ((ResultSet)((Vector) vResultSet.get(1)).get(1));
            }
            else
              throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
        /**
         * Runs with forward-only result sets, using the arguments given to init.
         */
        public boolean execute() throws isf.util.GcqsQuerySystemException {
          return execute(ResultSet.TYPE_FORWARD_ONLY);
        }


        /**
         * Order matters. closeStatements releases the earlier statements (under JDBC this also
         * closes their result sets) and any pooled connection; prepare then takes a connection and
         * builds both statements; executeQuerys binds and runs them. If closing the old statements
         * fails, the run stops before anything new is prepared. An SQLException becomes code -1,
         * and a GcqsQuerySystemException passes through unchanged.
         */
        public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex) {
           throw ex;
        }
        catch(SQLException ex) {
           throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
        }

        public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
        }


        /**
         * Works like execute(int), but first replaces the stored method name and argument blocks,
         * which prepare and executeQuerys then read.
         */
        public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
           isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName  = strMethod;
            vArguments     = vArgumentsParam;

            prepare(nBrowseMode);

          return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex) {
           throw ex;
        }
        catch(SQLException ex) {
           throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
        }

        /**
         * Returns the live vector, not a copy, so the next execute also closes the result sets a
         * caller got from here.
         */
        public Vector getResults()
        {
          return vResultSet;
        }

        /**
         * Tries every close even after an earlier one fails, so a failure on ps0 still lets ps1
         * and the connection be released. Each statement field is nulled whether or not its close
         * succeeded.
         */
        public void closeStatements() throws SQLException
        {
            strError = new String();
            boolean bError = false;
            try {if (ps0 != null) {ps0.close();}}
            catch (SQLException sqlex) {
              strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true;
            }
            ps0 = null;
            try {if (ps1 != null) {ps1.close();}}
            catch (SQLException sqlex) {
              strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true;
            }
            ps1 = null;
            // The connection is released even when a statement failed to close; either failure ends
            // in one SQLException.
            String strStmtError = strError;
            boolean bConnOk = closeConnections();
            // closeConnections reset strError, so the saved statement messages are put back in
            // front of any connection message.
            strError = strStmtError + strError;
            if (bError == true || bConnOk == false) throw new SQLException(strError);
        }
        /**
         * The argument count is checked before a connection is opened, so a wrong call takes
         * nothing from the pool. Both statements use the caller's browse mode with read-only
         * concurrency.
         */
        private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
        {

           // Exactly two blocks are required, one per query; any other count fails with code 6.
           if(vArguments.size() != 2)
              throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
           if (openConnections() == false) throw new SQLException(strError);

           // Returns indicator descriptions with their unit text for one language, in ORDEN order.
           // Both placeholders receive the same language code from block 0.
           String sQueryToken0 = "SELECT CVOPI.DESCRIPCION , CVU.ARV_UNIDAD AS UNIDAD " +
                                 "  FROM CENBDT_V_OPE_PAME_INDICADORES CVOPI , CENBDT_UNIDAD_IDIOMA CVU " +
                                 "  WHERE UPPER ( CVOPI.COD_IDIOMA ) = UPPER ( ? ) " +
                                 "  	 AND CVOPI.COD_UNIDAD = CVU.COD_UNIDAD " +
                                 "  	 AND ( CVU.COD_IDIOMA ) = UPPER ( ? ) " +
                                 "  	 ORDER BY ORDEN"  ;
           // Substitutes every LAN_i18N token with the upper-cased language from init before the
           // SQL reaches the driver.
           sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
           ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
           // Under JDBC, zero means no row limit.
           ps0.setMaxRows(0);

           // Three UNIONed parts share one group set. It contains the elements of the
           // OPE_group_net type, walked down the COD_FUNCIONAL_PADRE tree from the START WITH
           // element, each joined to CENOPE_PAME_TERMO_EJERCICIO rows with FECHA in the closed
           // range. Part one gives a row per group whose characteristic differs from
           // OPE_valor_carac_tipo_grupo_e. Part two gives one row, id 9999999, for groups whose
           // characteristic equals it. Part three gives one row, id 0, over the whole tree,
           // filling only the ratio columns.
           String sQueryToken1 = "SELECT GRS.ID_SECUENCIAL_ELEMENTOS , " +
                                 "   GRS.NOM_FUNCIONAL , " +
                                 "	 AVG ( POT_EFICIENTE_BRUTA ) AS POT_EFICIENTE_BRUTA , " +
                                 "	 SUM ( PROD_BRUTA ) AS PROD_BRUTA , " +
                                 "	 SUM ( CONSUMO_AUX ) AS CONSUMO_AUX , " +
                                 "	 SUM ( PROD_NETA ) AS PROD_NETA , " +
                                 "  	 DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL), " +
                                 "  	 					DECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO, " +
                                 "	 DECODE(SUM(PROD_NETA),NULL,TO_NUMBER(NULL), " +
                                 "  	 					DECODE(SUM(PROD_NETA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO, " +
                                 "	 SUM ( CALORIAS ) AS CALORIAS , " +
                                 "	 DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) , " +
                                 "  	           				     DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE, " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 "  	 					DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION, " +
                                 "	 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL), " +
                                 "  	 					 							 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA , " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 " 	             	 	 				DECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL), " +
                                 " 									 				 	 	 	 	 	 ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP , " +
                                 "	 SUM ( FUNC_GENERACION ) AS FUNC_GENERACION , " +
                                 "	 SUM ( FUNC_SINCRONO ) AS FUNC_SINCRONO , " +
                                 "	 SUM ( SOL_ARRANQUE ) AS SOL_ARRANQUE , " +
                                 "	 SUM ( SOL_ARRANQUE_CALOR ) AS SOL_ARRANQUE_CALOR , " +
                                 "	 SUM ( SOL_ARRANQUE_TIBIO ) AS SOL_ARRANQUE_TIBIO , " +
                                 "	 SUM ( SOL_ARRANQUE_FRIO ) AS SOL_ARRANQUE_FRIO , " +
                                 "	 SUM ( TOTAL_SOL_EXITO ) AS TOTAL_SOL_EXITO , " +
                                 "	 SUM ( ARRANQUES_FALLIDOS ) AS ARRANQUES_FALLIDOS , " +
                                 "	 DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL), " +
                                 "  	 					 							 DECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL , " +
                                 "	 SUM ( OTROS_ARRANQUE_CALOR ) AS OTROS_ARRANQUE_CALOR , " +
                                 "	 SUM ( OTROS_ARRANQUE_TIBIO ) AS OTROS_ARRANQUE_TIBIO , " +
                                 "	 SUM ( OTROS_ARRANQUE_FRIO ) AS OTROS_ARRANQUE_FRIO , " +
                                 "	 SUM ( TOTAL_OTRAS_SOL ) AS TOTAL_OTRAS_SOL , " +
                                 "	 SUM ( TOTAL_SOLICITUDES ) AS TOTAL_SOLICITUDES,  " +
                                 "   SUM ( FUNC_INACT ) AS FUNC_INACT, " +
                                 "	 SUM ( AUXILIAR_INACT ) AS AUXILIAR_INACT " +
                                 "	 FROM ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL " +
                                 "  		FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' )  " +
                                 "  		CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE  " +
                                 "  		START WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS , " +
                                 "			CENBDE_VALOR_CARAC_TIPO CVCT " +
                                 "  		WHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO " +
                                 "  		 AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' ) " +
                                 "			 AND CVCT.VALOR_CARACTERISTICA <> ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS , " +
                                 "  		CENOPE_PAME_TERMO_EJERCICIO CPTE " +
                                 "	 WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS " +
                                 "  	 	 AND FECHA >= ? " +
                                 "			 AND FECHA <= ? " +
                                 "	 GROUP BY GRS.ID_SECUENCIAL_ELEMENTOS , GRS.NOM_FUNCIONAL	 " +
                                 "  UNION " +
                                 "  SELECT 9999999 ,  " +
                                 "   'GRUPPI E' AS NOM_FUNCIONAL , " +
                                 "	 ( SELECT DISTINCT SUM ( POT_EFICIENTE_BRUTA ) " +
                                 "		 	 FROM " +
                                 "		 	 ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL " +
                                 " 		 				FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) " +
                                 " 		 				CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
                                 " 		 				START WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS , " +
                                 "								CENBDE_VALOR_CARAC_TIPO CVCT " +
                                 " 		 				WHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO " +
                                 " 		 				 AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' ) " +
                                 "						 AND CVCT.VALOR_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS1 , " +
                                 " 		 				CENOPE_PAME_TERMO_EJERCICIO CPTE1 " +
                                 "				WHERE CPTE1.ID_SECUENCIAL_ELEMENTOS = GRS1.ID_SECUENCIAL_ELEMENTOS " +
                                 " 		 				 AND FECHA >= ? " +
                                 "						 AND FECHA <= ? 			 " +
                                 "						 GROUP BY FECHA ) 	AS POT_EFICIENTE_BRUTA , " +
                                 "	 SUM ( PROD_BRUTA ) AS PROD_BRUTA , " +
                                 "	 SUM ( CONSUMO_AUX ) AS CONSUMO_AUX , " +
                                 "	 SUM ( PROD_NETA ) AS PROD_NETA , " +
                                 "	 DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL), " +
                                 " 							DECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO, " +
                                 "	 DECODE(SUM(PROD_NETA), NULL, TO_NUMBER(NULL), " +
                                 " 							DECODE(SUM(PROD_NETA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO, " +
                                 "	 SUM ( CALORIAS ) AS CALORIAS , " +
                                 "	 DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) , " +
                                 "  				           DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE, " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 " 		 					DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION, " +
                                 "	 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL), " +
                                 " 		 					 						 	 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA , " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 " 	 			 					DECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL), " +
                                 " 							 				 	 	 	 	 	 		 ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP , " +
                                 "	 SUM ( FUNC_GENERACION ) AS FUNC_GENERACION , " +
                                 "	 SUM ( FUNC_SINCRONO ) AS FUNC_SINCRONO , " +
                                 "	 SUM ( SOL_ARRANQUE ) AS SOL_ARRANQUE , " +
                                 "	 SUM ( SOL_ARRANQUE_CALOR ) AS SOL_ARRANQUE_CALOR , " +
                                 "	 SUM ( SOL_ARRANQUE_TIBIO ) AS SOL_ARRANQUE_TIBIO , " +
                                 "	 SUM ( SOL_ARRANQUE_FRIO ) AS SOL_ARRANQUE_FRIO , " +
                                 "	 SUM ( TOTAL_SOL_EXITO ) AS TOTAL_SOL_EXITO , " +
                                 "	 SUM ( ARRANQUES_FALLIDOS ) AS ARRANQUES_FALLIDOS , " +
                                 "	 DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL), " +
                                 " 		 				 							 DECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL , " +
                                 "	 SUM ( OTROS_ARRANQUE_CALOR ) AS OTROS_ARRANQUE_CALOR , " +
                                 "	 SUM ( OTROS_ARRANQUE_TIBIO ) AS OTROS_ARRANQUE_TIBIO , " +
                                 "	 SUM ( OTROS_ARRANQUE_FRIO ) AS OTROS_ARRANQUE_FRIO , " +
                                 "	 SUM ( TOTAL_OTRAS_SOL ) AS TOTAL_OTRAS_SOL , " +
                                 "	 SUM ( TOTAL_SOLICITUDES ) AS TOTAL_SOLICITUDES,  " +
                                 "   SUM ( FUNC_INACT ) AS FUNC_INACT, " +
                                 "   SUM ( AUXILIAR_INACT ) AS AUXILIAR_INACT " +
                                 "	 FROM ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL " +
                                 "  		FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' )  " +
                                 "  		CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE  " +
                                 "  		START WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS , " +
                                 "			CENBDE_VALOR_CARAC_TIPO CVCT " +
                                 "  		WHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO " +
                                 "  		 AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' ) " +
                                 "			 AND CVCT.VALOR_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS , " +
                                 "  		CENOPE_PAME_TERMO_EJERCICIO CPTE " +
                                 "	 WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS " +
                                 "  	 	 AND FECHA >= ? " +
                                 "			 AND FECHA <= ? " +
                                 "			 GROUP BY 1 , 2 " +
                                 "  UNION " +
                                 "  SELECT 0 ,  " +
                                 "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PAME_ENEL_TOTAL_GROUPS') AS NOM_FUNCIONAL , " +
                                 "	 NULL AS POT_EFICIENTE_BRUTA , " +
                                 "	 NULL AS PROD_BRUTA , " +
                                 "	 NULL AS CONSUMO_AUX , " +
                                 "	 NULL AS PROD_NETA , " +
                                 "	 DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL), " +
                                 " 		 					DECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO, " +
                                 "	 DECODE(SUM(PROD_NETA), NULL, TO_NUMBER(NULL), " +
                                 " 		 					DECODE(SUM(PROD_NETA),0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO, " +
                                 "	 NULL AS CALORIAS , " +
                                 "	 DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) , " +
                                 "  			 DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE, " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 " 		 					DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION, " +
                                 "	 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL), " +
                                 " 		 					 						 	 DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA , " +
                                 "	 DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL), " +
                                 " 	 			 					DECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL), " +
                                 " 							 				 	 	 	 	 	 		 ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP , " +
                                 "	 NULL AS FUNC_GENERACION , " +
                                 "	 NULL AS FUNC_SINCRONO , " +
                                 "	 NULL AS SOL_ARRANQUE , " +
                                 "	 NULL AS SOL_ARRANQUE_CALOR , " +
                                 "	 NULL AS SOL_ARRANQUE_TIBIO , " +
                                 "	 NULL AS SOL_ARRANQUE_FRIO , " +
                                 "	 NULL AS TOTAL_SOL_EXITO , " +
                                 "	 NULL AS ARRANQUES_FALLIDOS , " +
                                 "	 DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL), " +
                                 " 		 				 							 DECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL , " +
                                 "	 NULL AS OTROS_ARRANQUE_CALOR , " +
                                 "	 NULL AS OTROS_ARRANQUE_TIBIO , " +
                                 "	 NULL AS OTROS_ARRANQUE_FRIO , " +
                                 "	 NULL AS TOTAL_OTRAS_SOL , " +
                                 "	 NULL AS TOTAL_SOLICITUDES,  " +
                                 "   NULL AS FUNC_INACT, " +
                                 "	 NULL AS AUXILIAR_INACT " +
                                 "	 FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL " +
                                 "  		FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' )  " +
                                 "  		CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE  " +
                                 "  		START WITH ID_SECUENCIAL_ELEMENTOS = ? )) GRS, " +
                                 "  		CENOPE_PAME_TERMO_EJERCICIO CPTE " +
                                 "	 WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS " +
                                 "  	 	 AND FECHA >= ? " +
                                 "			 AND FECHA <= ?  " +
                                 "			 GROUP BY 1 , 2" ;
           // The twelve placeholders form four (element id, from date, to date) triplets in text
           // order: part one, the POT_EFICIENTE_BRUTA subquery of part two, the body of part two,
           // and part three. executeQuerys binds them in exactly that order.
           sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
           // Each ratio is DECODEd to NULL when its denominator sum is NULL or 0, so an empty or
           // idle period gives NULL instead of a division error. Example: SUM(CALORIAS) 5,000,000
           // over SUM(PROD_BRUTA) 2,000 is 2500, and dividing by 1000 gives CONSUMO_BRUTO 2.5.
           // PROD_NETA 450 over ENE_MAX_NETA_TEORICA 600 gives COEF_UTILIZACION 75. Subtracting
           // ENE_INDISPONIBLE 100 (NULL counts as 0) gives COEF_UTIL_POT_DISP 450/500*100 = 90.
           ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
           // TOTAL_AZUFRE is weighted by CALORIAS: rows (1, 100) and (3, 300) give (1*100 +
           // 3*300)/400 = 2.5. Part one averages POT_EFICIENTE_BRUTA per group, while part two
           // takes it from a subquery that sums it per FECHA over the matching groups.
           ps1.setMaxRows(0);

      }

      /**
       * Replaces each non-overlapping occurrence from left to right. The result is built in a
       * separate buffer, so inserted text is never rescanned: replaceLanguage("aXXbXX", "XX",
       * "ES") gives "aESbES". A null input or old pattern throws NullPointerException.
       */
      public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // nothing to replace for an empty pattern

        if( aOldPattern.equals("") ){
            // This return is needed: an empty pattern matches at every index with length 0, so
            // startIdx would never advance and the loop below would not end.
            return aInput;
        }

        // Intialize the variables
        StringBuffer result = new StringBuffer();

        // the index of an occurrence as we move through the string
        int startIdx = 0;
        // the index of the next occurrence found from startIdx on,
        // idxOld-startIdx is the length we copy before each occurrence
        int idxOld = 0;

        while( (idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ){
            // save the part of the string since previous occurrence
            result.append( aInput.substring( startIdx, idxOld ) );
            // and instead of the pattern we want to replace we put the new one
            result.append( aNewPattern );
            // Move on the input string
            startIdx = idxOld + aOldPattern.length();
        }

        // We need to tack on the last part of the string since we may have not
        // catched up to the end
        result.append( aInput.substring(startIdx) );

        // Return the replaced string
        return result.toString();
     }

     /**
      * Takes a pooled connection only when no caller connection was set and none is held, so
      * repeated calls reuse one connection. A pool failure returns false with its message in
      * strError, which prepare turns into an SQLException.
      */
     private boolean openConnections()
      {
          boolean bOk = true;
          strError = new String();

         if (bSetConnection == false) {
            try
            {
              if (conndbcenope == null) {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAME_TERMO_INDICADORE");}
            }
            catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
          }
          return bOk;
      }
      /**
       * Gives a pooled connection back and clears the field even if freeing fails, so the next
       * openConnections fetches a new one. A caller-supplied connection is left open and kept.
       */
      private boolean closeConnections()
      {
          boolean bOk = true;
          strError = new String();

         if (bSetConnection == false) {
            try {if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_PAME_TERMO_INDICADORE",conndbcenope);}}
            catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
            conndbcenope = null;
         }
         return bOk;
      }



      /**
       * Binds both blocks in the order prepare laid out the placeholders and runs the queries one
       * after the other. vResultSet is replaced only after both succeed, so on failure it still
       * points at the earlier pairs, whose result sets execute has already closed.
       */
      private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
      {
        try {
            Vector vResultSetAux = new Vector(2);
                  Vector vQueryArgument = (Vector) vArguments.get(0);

                 // Block 0 must hold exactly one String, the language code, which is bound to both
                 // placeholders of the indicator query.
                 if(vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
                 ps0.setString(1, (String) vQueryArgument.get(0));
                 ps0.setString(2, (String) vQueryArgument.get(0));
                 Vector vResultSetQuery = new Vector(2);
                 // This name and the one for pair 1 must match the names getResultSet tests, even
                 // though it looks pairs up by position.
                 vResultSetQuery.add(0, "CENOPE_QRY_PAME_SECTION_INDICADORE");  //name query
                 // The query runs here, so a failure in block 1 below leaves this result set open
                 // on ps0 until the next closeStatements.
                 vResultSetQuery.add(1, ps0.executeQuery());
                 vResultSetAux.add(0, vResultSetQuery);
                   Vector vQueryArgument1 = (Vector) vArguments.get(1);
                  // Block 1 must hold exactly three Strings: element id, start date and end date.
                  if(vQueryArgument1.size() != 3) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
                  // The id is parsed as a Double and truncated, so "1234" and "1234.0" both bind
                  // 1234 and "12.9" binds 12. Non-numeric text throws NumberFormatException, which
                  // is reported with code -2.
                  ps1.setLong(1 , new Double((String) vQueryArgument1.get(0)).longValue());
                  // Dates go through DateConverse.stringToDate and are bound as java.sql.Date. The
                  // same triplet repeats at placeholder positions 1-3, 4-6, 7-9 and 10-12, one per
                  // query part.
                  ps1.setDate (2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(1)).getTime()));
                  ps1.setDate (3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(2)).getTime()));
                  ps1.setLong(4 , new Double((String) vQueryArgument1.get(0)).longValue());
                  ps1.setDate (5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(1)).getTime()));
                  ps1.setDate (6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(2)).getTime()));
                  ps1.setLong(7 , new Double((String) vQueryArgument1.get(0)).longValue());
                  ps1.setDate (8, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(1)).getTime()));
                  ps1.setDate (9, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(2)).getTime()));
                  ps1.setLong(10 , new Double((String) vQueryArgument1.get(0)).longValue());
                  ps1.setDate (11, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(1)).getTime()));
                  ps1.setDate (12, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(2)).getTime()));
                  Vector vResultSetQuery1 = new Vector(2);
                  vResultSetQuery1.add(0, "CENOPE_QRY_PAME_TERMO_EJERCICIO");  //name query
                  vResultSetQuery1.add(1 ,ps1.executeQuery());
                  vResultSetAux.add(1, vResultSetQuery1);
            vResultSet = vResultSetAux;

          return true;
        }
        catch(SQLException sqlex)  {
         // Driver errors map to code -1. The argument-size checks above pass through with code 1,
         // and anything else, such as a bad cast or number, maps to code -2.
         throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(isf.util.GcqsQuerySystemException ex) {
           throw ex;
        }
        catch (Exception ex) {
         throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
      }
  }
