/*
 * Builds one Oracle SQL statement that lists entries of CENOPE_RELA_APUNTES matching the filters
 * in a CenOpeRelaFiltroData, runs it, and stores the rows back into that object.
 * selectListOfRegisters first resolves the referenced nodes, either the single node given or
 * through recuperarNodos. On the first query it also loads the selectable entry and event types
 * through recuperarEvact. It then builds up to two SELECTs, one for entries without an activity
 * event and one joined to CENOPE_RELA_EV_ACT B. Both share the same extra column and WHERE
 * fragments and are joined by UNION ALL. getNodosRef expands a virtual-tree node into element ids
 * in two hierarchical queries.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <b> Helper de CEN_OPE_RELA_FILTRO.</b><br>
 * helper de base de datos.
 */
public class CenOpeRelaFiltroHelper {

  private static String DB = "dbcenope";
  /**
   * Class name of the resource bundle loaded at the start of each selectListOfRegisters call with
   * the request's language and country.
   */
  private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * Static and reassigned on every call, so all callers share the most recently loaded bundle; the
   * casts to CenOpeResourceBundle further down rely on the loaded bundle being of that class.
   */
  private static ResourceBundle errorBundle  = null;
  private static Log logInstance = Log.getInstance();
  /**
   * Java pattern that must stay in step with the Oracle mask 'yyyy-mm-dd hh24:mi:ss' used in every
   * to_date below, because timestamps are formatted to text here and parsed back by the database.
   */
  private static final String _szDateParseString = "yyyy-MM-dd HH:mm:ss";
  private static final String _FILTER = "OPE_RELA_FILTER_BY_FEC_HOR_ACT";
  private static final String _FILTER2 = "OPE_RELA_FILTER_END_DATE";

  /**
  * Consulta los apuntes del libro de relaciones según los filtros de entrada.
  * El resultado se deja en la salida de entrada.
  * @return boolean
  */
  public static boolean selectListOfRegisters(CenOpeRqHeaderData header,
                                              CenOpeRelaFiltroData entrada,
                                              long lArbolVirt,
                                              String strFilter1,
                                              String strFilter2, String strSort) throws SQLException, BusinessRuleException {

    // Must run before anything reads errorBundle: the ET labels, the query-system error and the
    // time-out and too-many-rows messages all come from it.
    errorBundle = ResourceBundle.getBundle (_szBundleClassName,new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));

    // Each WHERE fragment either stays empty or starts with " AND", so the fragments can be
    // concatenated in any order after the leading conditions that follow WHERE.
    StringBuffer whereQuery       = new StringBuffer();
    StringBuffer whereNodos       = new StringBuffer();
    StringBuffer whereEquipos     = new StringBuffer();
    StringBuffer whereTipos       = new StringBuffer();
    StringBuffer whereIds         = new StringBuffer();
    StringBuffer whereCodTipoEvAc = new StringBuffer();
    StringBuffer whereQuery2      = new StringBuffer();
    StringBuffer whereQuery3      = new StringBuffer();
    StringBuffer whereQuery4      = new StringBuffer();
    StringBuffer whereOcultaEvAct = new StringBuffer();
    StringBuffer whereQueryFechas = new StringBuffer();
    StringBuffer whereQueryEventoOdc = new StringBuffer();
    StringBuffer whereQueryFac = new StringBuffer();
    StringBuffer whereTipoGeneracion = new StringBuffer();
    StringBuffer whereMostrarEvActFirst = new StringBuffer();
    StringBuffer whereMostrarEvActSecond = new StringBuffer();
    StringBuffer whereReperibilita = new StringBuffer();

    // Parsed from the ODC and billing filter codes further down; the negative values are
    // sentinels, not real codes.
    int         iCodOdc         = 0;
    int 	      iCodFact 	      = 0;
    // The read and evidence filters come in pairs: the From part adds a joined table to the FROM
    // list and the Where part holds its condition, normally ending in " AND " so the date filter
    // can follow.
    String filtroLeidosWhere  = "";
    String filtroLeidosFrom   = "";
    String filtroEvidenciaWhere  = "";
    String filtroEvidenciaFrom  = "";
    // Text of the scalar subqueries that return the short offer-unit description for the affected
    // equipment and for the installation.
    String sSelectUnidadOfertaEqAfectFija = "";
    String sSelectUnidadOfertaEqAfect     = "";
    String sSelectUnidadOfertaInstalaFija = "";
    String sSelectUnidadOfertaInstala     = "";
    String sSelectUnidadOfertaFijaFinal   = "";
    // Extra conditions used only when several operation books are active; the third one goes only
    // into the first SELECT.
    String strWhereSeveralBooks1 = "";
    String strWhereSeveralBooks2 = "";
    String strWhereSeveralBooks3 = "";
    String strWhereDelete = "";
    String fromSelect = "";
    String sSelectODC = "";
    String sSelectDoc="";
    String sSelectConfig = "";
    String sSelectEvid = "";
    StringBuffer whereNoValida = new StringBuffer();

    // Node ids that bound the search, quoted into the IN lists; an empty list ends the method
    // early with an empty result.
    Vector          vListaNodosRef      = new Vector();
    // Local to the call, so no SimpleDateFormat instance is shared between threads.
    SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(_szDateParseString);
    long lnumeroHijos = 0;
    long lhijos = 0;

    int g =0, gg=0;

    String                 sQueryChildren	   = null;
    String                 swhereChildren	   = new String("");
    String                 sWhereChildrenSHijos = new String("");
    ArrayList               lstViewCols			  = null;
    ArrayList               lstChildCols  		 = null;
    RegOutBD               reg					      = null;

    // queryFinal accumulates the whole statement; booPrimeraQuery records whether a SELECT has
    // already been appended, so the second one is prefixed with UNION ALL and the query is
    // executed only when some branch exists.
    StringBuffer queryFinal = new StringBuffer();
    boolean booPrimeraQuery = false;

    // Campos de validación del apunte
    String sSelectValidation = new String("");
    // Adds the validation timestamp, the validating user id and that user's description, resolved
    // through CENBDT_V_USUARIOS.
    sSelectValidation = ", A.FEC_HOR_VALIDA_TS as FECHA_VALIDACION, A.USER_ID_VALIDA as"+
							" ID_USER_VALIDACION, (select CENBDT_V_USUARIOS.descripcion from"+
							" CENBDT_V_USUARIOS where CENBDT_V_USUARIOS.codigo=A.USER_ID_VALIDA) as USUARIO_VALIDACION ";
    String sSelectOTAsociada = new String("");
    // Columns of the work order linked to the entry.
    sSelectOTAsociada = ", A.ID_OT, A.NUM_OT, A.ESTADO_OT";
    
    String strSelectCreateUser = "";
    strSelectCreateUser = ", A.CREATE_USER";
    String strSelectTipoOrigen = "";
    strSelectTipoOrigen = ", A.COD_RELA_TIPO_ORIGEN";
    String strSelectUg = "";
    // With the short-name option, UG and EQUIPO_CORTO are the characteristic value whose code is
    // stored under the global constant 'OPE_cod_caract_nombre_corto', falling back to
    // NOM_FUNCIONAL; DECODE yields an empty value when the source column is null.
    if (CenOpeShared.getOpeRelaActNombreCortoInstalacion()){
     strSelectUg = 
		", DECODE(A.UG, NULL, '', (" +
		"NVL((SELECT VALOR_CARACTERISTICA " +
		"FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_V_ELEMENTOS ELEM " +
		"WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = " +
		  "TO_NUMBER(A.UG) " +
		"AND VALOR.ID_SECUENCIAL_INVENTARIO =  ELEM.ID_SECUENCIAL_INVENTARIO " +
		"AND VALOR.ID_TIPO_RESTO = " +
		  "(SELECT ID_TIPO_RESTO " +
		   "FROM CENBDE_TIPO_RESTO " +
		   "WHERE COD_TIPO_ELEMENTO = ELEM.COD_TIPO_ELEMENTO " +
		   "AND COD_CARACTERISTICA = " +
		  "(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
		   "WHERE GLOBAL_CTE = 'OPE_cod_caract_nombre_corto'))), "+
           "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
           "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.UG))))) AS UG, " +

		"DECODE(A.COD_EQUIPO_AFECTADO, NULL, '', (" +
		"NVL((SELECT VALOR_CARACTERISTICA " +
			 "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_V_ELEMENTOS ELEM " +
			 "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = " +
			   "TO_NUMBER(A.COD_EQUIPO_AFECTADO) " +
			 "AND VALOR.ID_SECUENCIAL_INVENTARIO =  ELEM.ID_SECUENCIAL_INVENTARIO " +
			 "AND VALOR.ID_TIPO_RESTO = " +
			   "(SELECT ID_TIPO_RESTO " +
				"FROM CENBDE_TIPO_RESTO " +
				"WHERE COD_TIPO_ELEMENTO = ELEM.COD_TIPO_ELEMENTO " +
				"AND COD_CARACTERISTICA = " +
				  "(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
				  "WHERE GLOBAL_CTE = 'OPE_cod_caract_nombre_corto'))), "+
                  "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
				  "WHERE ID_SECUENCIAL_ELEMENTOS = "+
				  "TO_NUMBER(A.COD_EQUIPO_AFECTADO))))) AS EQUIPO_CORTO";
    }else{
     // Without the option UG is just the functional name and EQUIPO_CORTO is null, so both
     // branches produce the same column names, which the UNION ALL of the two SELECTs depends on.
     strSelectUg = ", DECODE(A.UG, NULL, '', (SELECT NOM_FUNCIONAL "+
                  "FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS"+
                  " = TO_NUMBER(A.UG))) AS UG, NULL AS EQUIPO_CORTO";
    }
    
    /*Busco el valor de nombre corto */
    String strSelectPadreAfecCorto = "";
    // PADRE_AFEC_CORTO climbs from the affected equipment to the first ancestor of type
    // getTipoElementoPadreEventos (ROWNUM = 1 stops the walk), uses the installation when none is
    // found, and returns that element's short-name characteristic or else its functional name.
    strSelectPadreAfecCorto = ", NVL((SELECT VALOR_CARACTERISTICA "+
                    "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_V_ELEMENTOS ELEM "+
                    "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = NVL(" + 
                    "(SELECT ID_SECUENCIAL_ELEMENTOS " +                    
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE COD_TIPO_ELEMENTO = '" + CenOpeShared.getTipoElementoPadreEventos() + "' " +
                    "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO) " +
                    "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND ROWNUM = 1), " +
                    "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = " +
                    " TO_NUMBER(A.COD_INSTALACION))) "+
                    " AND VALOR.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +
                    "AND VALOR.ID_TIPO_RESTO =" +
                    "(SELECT ID_TIPO_RESTO FROM CENBDE_TIPO_RESTO " +
                    "WHERE COD_TIPO_ELEMENTO = ELEM.COD_TIPO_ELEMENTO" +
                    " AND COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
                    "WHERE GLOBAL_CTE = 'OPE_cod_caract_nombre_corto'))),"+
                    "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM "+
                    "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = "+
                    "NVL((SELECT ID_SECUENCIAL_ELEMENTOS " +
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE COD_TIPO_ELEMENTO = '" +
                      CenOpeShared.getTipoElementoPadreEventos() + "' " +
                    "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO) " +
                    "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND ROWNUM = 1), " +
                    "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION))))) AS PADRE_AFEC_CORTO";

    /*Fin buscar nombre corto*/

    String strSelectEnvios = "";
    // The first node of the request; get(0) throws on an empty list, and the value is inserted
    // unquoted as a number in the subtree query below.
    String strNodoConexion =  (String)entrada.getNodos().get(0);


    // The SMS and e-mail columns are computed only when the feature is active and the connection
    // node is the dispatch node; equals on a null first node throws NullPointerException.
    if (CenOpeShared.getActivateSmsCorreo() && strNodoConexion.equals(CenOpeShared.getIdNodoDespacho()))
    {
      strSelectEnvios = ", A.FLAG_SMS AS flg_envio_sms, A.FLAG_CORREO AS flg_envio_correo, ";

      // flg_enable_envio_1 counts SMS settings with no entry type for the node associated with the
      // entry's activity event, counting only events whose FLAG_ACTIVA_SMS_CORREO is 1.
      strSelectEnvios += "(SELECT COUNT(*) FROM CENOPE_RELA_TIPOS_APU_SMS WHERE CENOPE_RELA_TIPOS_APU_SMS.ID_SECUENCIAL_ELEMENTOS IN( SELECT COD_NODO_ASOCIADO FROM CENOPE_RELA_EV_ACT EVENTO WHERE EVENTO.ID_RELA_EV_ACT in( A.ID_RELA_EV_ACT )AND FLAG_ACTIVA_SMS_CORREO = 1) AND COD_TIPO_APUNTE IS NULL ) AS flg_enable_envio_1, ";

      // flg_enable_envio_2 counts SMS settings for the entry's type on any element of the subtree
      // under the connection node, walking downward with CONNECT BY PRIOR COD_FUNCIONAL =
      // COD_FUNCIONAL_PADRE.
      strSelectEnvios += "(SELECT COUNT(*) FROM CENOPE_RELA_TIPOS_APU_SMS, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = " + strNodoConexion  +" CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS "
        + "WHERE "
        + "CENOPE_RELA_TIPOS_APU_SMS.COD_TIPO_APUNTE IN (A.COD_TIPO_APUNTE )"
        + "AND CENOPE_RELA_TIPOS_APU_SMS.ID_SECUENCIAL_ELEMENTOS IN (ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) "
        + " ) AS flg_enable_envio_2";



    }
    else {
      // The same four aliases as nulls keep the column list identical whether or not the sending
      // feature applies.
      strSelectEnvios = ", null AS flg_envio_sms, null AS flg_envio_correo, null AS flg_enable_envio_1, null AS flg_enable_envio_2";
    }

	// flag_enviado counts the SMS sends recorded for the entry, or is null when send details are
	// off.
	if(CenOpeShared.getOpeActivateSendDetailsCte())
	{
		strSelectEnvios = strSelectEnvios + ", (SELECT COUNT(*) FROM CENOPE_RELA_ENVIO_SMS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES  ) AS flag_enviado";
	} else {
      strSelectEnvios = strSelectEnvios + ", null AS flag_enviado";
	}

	// Value 0 keeps entries whose IND_REPERIBILITA is 0 and value 1 keeps those where it is
	// non-zero; any other value adds nothing, and rows where the column is null match neither
	// condition even though the SELECT shows them as 0.
	if ( entrada.getIndReperibilita() == 0 )
        	whereReperibilita.append(" AND (A.IND_REPERIBILITA = 0) ");

	if ( entrada.getIndReperibilita() == 1 )
        	whereReperibilita.append(" AND (A.IND_REPERIBILITA != 0) ");



    // State id of the entry plus its translated description from CENOPE_RELA_APUNTES_ESTADOS.
    String strSelectEstado = ", A.ID_APUNTE_ESTADO, CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO";

    // Event type code of the entry's activity event, null for entries without an event.
    String strCodTipoEvAct = ", (SELECT COD_TIPO_EV_ACT FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_TIPO_EV_ACT ";

    String strDesApunte = ", A.DES_DESCRIPCION AS DES_DESCRIPCION" ;

    // Campos para ODC
    sSelectODC = " ,   (SELECT COD_TIPO_ODC FROM CENOPE_RELA_EV_ACT WHERE CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) COD_ODC, (CENBDT_TRASLATE_VIEWID('O9E', 'DES', (SELECT COD_TIPO_ODC FROM CENOPE_RELA_EV_ACT WHERE CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT), 'LAN_i18N')) AS DES_ODC,  (SELECT FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FACTU  WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES  AND FEC_HORA_ACT = (SELECT MAX(FACTU.FEC_HORA_ACT) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES )) AS FACT, A.FEC_HOR_ACT, A.FEC_HOR_FIN_PREVISTA";

    // Plain description column; replaced by the ET shift-user variant when that option is on.
    String strDesApunteTurno = "A.DES_APUNTE, ";



    // Sentinels for the ODC filter: -2 keeps entries whose event has no ODC type, -3 those that
    // have one, and -1 or 0 add no filter. Any other number is matched exactly, e.g. "7" appends
    // "AND (...) =7". Non-numeric text makes parseInt throw NumberFormatException.
    if (entrada.getCodEventoOdc() != null)
    {

      iCodOdc = Integer.parseInt(entrada.getCodEventoOdc());


      if ( iCodOdc == -2 )
         whereQueryEventoOdc.append(" AND (SELECT COD_TIPO_ODC FROM CENOPE_RELA_EV_ACT WHERE CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) IS NULL ");
      else if ( iCodOdc == -3 )
           whereQueryEventoOdc.append(" AND (SELECT COD_TIPO_ODC FROM CENOPE_RELA_EV_ACT WHERE CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) IS NOT NULL ");
           else
           if ( iCodOdc != -1 && iCodOdc != 0 )
              whereQueryEventoOdc.append("AND (SELECT COD_TIPO_ODC FROM CENOPE_RELA_EV_ACT WHERE CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) =" + iCodOdc);

    }

		// Billing filter: -2 keeps entries whose latest billing row has FACTURABLE = 1, -3 those
		// with 0; other values add nothing. Entries with no billing row give a null subquery and
		// drop out under both filters.
		if (entrada.getCodFacturable() != null)
		{
         iCodFact = Integer.parseInt(entrada.getCodFacturable());

         if ( iCodFact == -2 )
			  whereQueryFac.append(" AND (SELECT FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FACTU"
                                                +" WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES"
                                                + " AND FEC_HORA_ACT = (SELECT MAX(FACTU.FEC_HORA_ACT)"
                                                                     +" FROM CENOPE_RELA_REL_FACTURACION FACTU "
                                                                     + "WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES )) = 1");
         else
             if ( iCodFact == -3 )
                 whereQueryFac.append(" AND (SELECT FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FACTU"
                                              +" WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES"
                                              + " AND FEC_HORA_ACT = (SELECT MAX(FACTU.FEC_HORA_ACT)"
                                                                  +" FROM CENOPE_RELA_REL_FACTURACION FACTU "
                                                                  + "WHERE FACTU.ID_RELA_APUNTES = A.ID_RELA_APUNTES )) = 0");



	 }

      // Recuperar relación de nodos referenciados
    if (entrada.getIndNodoUnico() == 1)
      vListaNodosRef.add(entrada.getNodos().get(0));
    else
      recuperarNodos(header.getConn(), entrada, vListaNodosRef, lArbolVirt);

    // Si no hay nodos asociados salimos
    if (vListaNodosRef.size() == 0)
    {
      // No referenced nodes: the output is set to an empty list and the method returns true
      // without running any query or loading event types.
      lstViewCols = new ArrayList();
      entrada.setSalida(lstViewCols);
      return true;
    }
    // Recuperación de los tipos de eventos de actividad para la primera consulta
    if (entrada.getIndPrimero())
      recuperarEvact(header.getConn(), entrada, vListaNodosRef, header.getLanguage().getLanguageCode());

    // Si no hay equipos seleccionados salimos
    if (!entrada.getIndSinEquipos() && !entrada.getIndConEquipos())
    {
      // With neither "without equipment" nor "with equipment" selected nothing can match, so an
      // empty result is returned.
      lstViewCols = new ArrayList();
      entrada.setSalida(lstViewCols);
      return true;
    }

    // Queries de consulta dinámica

    // Query para recuperar el id secuencial de elementos
    sQueryChildren  = new String("SELECT DISTINCT(ID_SECUENCIAL_ELEMENTOS) ") +
                      "FROM CENBDE_V_ELEMENTOS " +
                      "START WITH ID_SECUENCIAL_ELEMENTOS IN (";

    // Without groups the search starts from the resolved nodes; with groups it starts from the
    // group ids instead.
    if (entrada.getGrupos().isEmpty())
    {
      // Several nodes are written as IN lists of at most 1000 items joined with OR, because Oracle
      // rejects longer IN lists. For 2500 nodes, pass 0 writes items 0 to 999 and opens a new IN,
      // pass 1 writes 1000 to 1999, and pass 2 writes 2000 to 2499; no separator follows the last
      // block. The ll == 0 test forces at least one pass.
      if (vListaNodosRef.size() > 1)
      {
        whereNodos.append(" AND ( A.COD_INSTALACION IN ((" +
                          "SELECT ID_SECUENCIAL_ELEMENTOS " +
                          "FROM CENBDE_ELEMENTOS " +
                          "START WITH ID_SECUENCIAL_ELEMENTOS IN (");

        long loNumeroNodos = vListaNodosRef.size();

        int ll = 0;
        int l = 0;
        if (loNumeroNodos > 0)
        {
          // Bloques de 1000 elementos como máximo por cada IN
          for (ll = 0, l = 0; ll == 0 || l < loNumeroNodos; ll++)
          {
            for (; l < loNumeroNodos && l < ll * 1000 + 1000; l++)
            {
              // A comma goes between items of one block but not before the first item of a new
              // block, since that index is a multiple of 1000.
              if (l % 1000 > 0)
                whereNodos.append(",");
              whereNodos.append("'" + vListaNodosRef.elementAt(l) + "'");
            }
            if (l >= (ll + 1) * 1000 && l < loNumeroNodos)
              whereNodos.append(") OR ID_SECUENCIAL_ELEMENTOS IN (");
          }
        }

        // PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL walks upward, so COD_INSTALACION may be any
        // listed node or any ancestor of one.
        whereNodos.append(") " +
                          "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
                          ") )");
      }
      else if (vListaNodosRef.size() == 1)
      {
        // Same upward walk for the single-node case, with = instead of an IN list.
        whereNodos.append(" AND A.COD_INSTALACION IN (" +
                          "(SELECT ID_SECUENCIAL_ELEMENTOS " +
                          "FROM CENBDE_ELEMENTOS " +
                          "START WITH ID_SECUENCIAL_ELEMENTOS = '" + (String)vListaNodosRef.elementAt(0) + "' " +
                          "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) ");
      }
    }
    else
    {
      // From the group ids the hierarchy is walked upward and, since WHERE is applied after
      // CONNECT BY, only rows of the group-net, station-net or module types are kept.
      whereNodos.append(" AND ( A.COD_INSTALACION IN ((" +
                        "SELECT ID_SECUENCIAL_ELEMENTOS " +
                        "FROM CENBDE_ELEMENTOS " +
                        "WHERE COD_TIPO_ELEMENTO " +
                        "IN ('" + CenOpeShared.getCodGroupNet() + "' " + ", '" + CenOpeShared.getCodStationNet() + "' " + ", '" + CenOpeShared.getCodModule() + "') " +
                        "START WITH ID_SECUENCIAL_ELEMENTOS IN (");
      for (int i = 0; i < entrada.getGrupos().size(); i++)
      {
        // Group ids are stored as Long objects and quoted like the node ids.
        whereNodos.append("'" + (Long)entrada.getGrupos().get(i) + "'");
        if (i != entrada.getGrupos().size() - 1)
          whereNodos.append(", ");
      }
      whereNodos.append(") " +
                        "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)))");
    }


    // Leídos
    if (entrada.getIndLeido() != null)
    {
      // A null read indicator means no read filter. 0 keeps entries this user has not marked as
      // read, i.e. with zero read rows. Any other value joins the user's read rows, which also
      // keeps only entries they have read.
      if (0 == entrada.getIndLeido().longValue())
      {
        filtroLeidosWhere = " ((SELECT COUNT(X.ID_RELA_APUNTES)" +
                            "FROM CENOPE_RELA_APUNTES_USR X " +
                            "WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES  AND X.USER_ID =  " + entrada.getUser().getId() + ") = 0) AND ";
      }
      else
      {
        filtroLeidosFrom = " , CENOPE_RELA_APUNTES_USR D ";
        filtroLeidosWhere = " D.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND D.USER_ID = " + entrada.getUser().getId() + " AND ";
      }
    }

    //Con o sin evidencia
    if(CenOpeShared.getOpeRelaActEvidDefecto()){
	    // With evidence taken from the entry itself, 2 keeps hidden entries and 1 visible ones;
	    // NVL counts a null IND_VISIBLE as visible, and other values add no filter.
	    if ( entrada.getIndEvidencia() == 2 ){
	      filtroEvidenciaWhere = "(NVL(A.IND_VISIBLE,1) = 0) AND ";
	    }else if (entrada.getIndEvidencia() == 1){
	    	filtroEvidenciaWhere = "(NVL(A.IND_VISIBLE,1) = 1) AND ";
	    }
    } else {
	    //Sin evidencia
	    if ( entrada.getIndEvidencia() == 2 ){
	      // Otherwise evidence is per user: 2 keeps entries with no evidence row for this user,
	      // and 1 joins CENOPE_RELA_APUNTES_EVID for the user.
	      filtroEvidenciaWhere = "((SELECT COUNT(EVID.ID_RELA_APUNTES) " +
                                     "FROM CENOPE_RELA_APUNTES_EVID EVID " +
                                     "WHERE EVID.ID_RELA_APUNTES = A.ID_RELA_APUNTES " +
                                     "AND EVID.USER_ID = " + entrada.getUser().getId() + ") = 0) AND ";
      //	Con evidencia
	    }else if (entrada.getIndEvidencia() == 1){
	    	filtroEvidenciaFrom = " , CENOPE_RELA_APUNTES_EVID EVID ";
	      filtroEvidenciaWhere = " EVID.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND EVID.USER_ID = " + entrada.getUser().getId();
	      // In the historical panel the clause is left without a trailing " AND ", matching the
	      // case in the date condition below where the date filter is skipped and the node filter
	      // supplies the next " AND".
	      if (!entrada.getIndPanelHistorico())
	      	filtroEvidenciaWhere = filtroEvidenciaWhere + " AND ";
	    }
    }


    String sQueryCte  = null;
    long lFilter = 1;
    // 0 filters the start of the range on the entry or start timestamp, any other value on
    // FEC_HOR_ACT; the variable is later reused for the end-date setting.
    lFilter = (new Long(CenOpeShared.getRelaFilterByFecHorAct())).longValue();
    String lsCadena = null;

    
    
    // Filtro de fechas


    	 if
    	 (
    	 	
  		    ( entrada.getIndPanelHistorico() && ((!CenOpeShared.getActFlagEvidenciaRela()) || (entrada.getIndEvidencia() != 1)) ) ||
   	 		( !entrada.getIndPanelHistorico() )
   	 	 )
     	 {


            // With that requirements flag on and a search by modification date, the range is
            // inclusive on both ends on FEC_HOR_APUNTE or FEC_HOR_ACT, using the modification
            // start and end timestamps.
            if (CenOpeShared.getActivateRequirementsEnel().longValue() != 0
                && entrada.getIndFecHorModif())
            {
              // Con los requerimientos de Enel activos y búsqueda por fechas de modificación
              // se filtra por FEC_HOR_APUNTE o por FEC_HOR_ACT

              if (CenOpeShared.getOpeRelaActFilterFecHorApunte())
                lsCadena = "A.FEC_HOR_APUNTE";
              else
                lsCadena = "A.FEC_HOR_ACT";

			  whereQueryFechas.append(lsCadena + " >= to_date('" +
			                          fmtDateFormatter.format(entrada.getTsFecHorIniModif()).toString() +
									  "','yyyy-mm-dd hh24:mi:ss')");

			  lsCadena = " AND " + lsCadena + " <= to_date('";
			  whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorFinModif()).toString() +
									  "','yyyy-mm-dd hh24:mi:ss')");

            }
            else
            {
            	// The from/to pair below is used unless shift filtering is active, enabled in the
            	// request and closed shifts exist; in that case only the shift range further down
            	// applies.
            	if ( (!CenOpeShared.getActivateFilterDateShift()) || (entrada.getHabilitaFiltroTurno() == 0) || (entrada.getTieneTurnosCerrados() == 0) )
            	{
             	 // Fecha desde
		     		if (lFilter == 0)
			      	{
	                    if (CenOpeShared.getOpeRelaActFilterFecHorApunte())
	                      lsCadena = "A.FEC_HOR_APUNTE";
						  else
	                      lsCadena = "A.FEC_HOR_INI";

				      // Without interval mode the start bound is column >= start; in interval mode
				      // it becomes FEC_HOR_INI <= end, the first half of an overlap test.
				      if (entrada.getIndIntervalo() == 0)
				      {
				        lsCadena = lsCadena = lsCadena + " >= to_date('";
				      }
				      else
				      {
				        lsCadena = "A.FEC_HOR_INI <= to_date('";
				      }
			      	}
			      	else
			      	{
			        	lsCadena = "A.FEC_HOR_ACT >= to_date('";
			      	}
				    // Condición para el caso de buscar por intervalo de fechas.
				    if (entrada.getIndIntervalo() == 0)
				    {
				 		// A trailing " AND " is kept because an upper-bound condition is appended
				 		// next.
				 		whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorIni()).toString() + "','yyyy-mm-dd hh24:mi:ss') AND ");
					} else {
                   		whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorFin()).toString() + "','yyyy-mm-dd hh24:mi:ss') AND ");
                   	}
                   }

                   if ( (!CenOpeShared.getActivateFilterDateShift()) || (entrada.getHabilitaFiltroTurno() == 0) || (entrada.getTieneTurnosCerrados() == 0) )
                   {
                   		// In historical queries with interval mode the second half of the overlap
                   		// is (FEC_HOR_FIN >= start OR FEC_HOR_FIN IS NULL), so for a range from T1
                   		// to T2 an entry is kept when it began by T2 and either ended at or after
                   		// T1 or is still open.
                   		if (entrada.getIndHistorico())
        				{
                      	// Fecha hasta para consulta histórica
		      	 		    	if (lFilter == 0)
		      	 		    	{
                                                    if (CenOpeShared.getOpeRelaActFilterFecHorApunte())
                                                      lsCadena = "A.FEC_HOR_APUNTE";
                                                    else
		      	 		    		        lsCadena = "A.FEC_HOR_INI";
		      	 		    	   if (entrada.getIndIntervalo() == 0)
								   {
                		   	    	lsCadena = lsCadena = lsCadena + " <= to_date('";
                			       }
                			       else
                				   {
                				   		lsCadena = "( A.FEC_HOR_FIN >= to_date('";
                				   }
		      	 		    	}
		      	 		    	else
		      	 		    	{
		      	 		    		lsCadena = "A.FEC_HOR_ACT <= to_date('";
		      	 		    	}

                      				if (entrada.getIndIntervalo() == 0)
                        			{
                        				whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorFin()).toString() + "','yyyy-mm-dd hh24:mi:ss') ");
                        			}
                        			else
                        			{
                        				// The start timestamp is used here on purpose: in interval
                        				// mode the end column is compared with the range start.
                        				whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorIni()).toString() + "','yyyy-mm-dd hh24:mi:ss') OR A.FEC_HOR_FIN IS NULL)");
                        			}

                      			}
                      			else{
                      				// Fecha hasta para la consulta en curso.
		      	 		    		if (lFilter == 0)
		      	 		    		{
                                                    if (CenOpeShared.getOpeRelaActFilterFecHorApunte())
                                                      lsCadena = "A.FEC_HOR_APUNTE";
                                                    else
		      	 		    		        lsCadena = "A.FEC_HOR_INI";
		      	 		    		    lsCadena = lsCadena = lsCadena + " <= TO_DATE('";
		      	 		    		}
		      	 		    		else
		      	 		    		{
		      	 		    			lsCadena = "A.FEC_HOR_ACT <= TO_DATE('";
		      	 		    		}
                        			whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorFin()).toString() + "','yyyy-mm-dd hh24:mi:ss')");
                      			}
                      	}



                   // Filtrar o no por fecha de fin
                   lFilter = (new Long(CenOpeShared.getRelaFilterEndDate())).longValue();
                   lsCadena = null;
                   if (lFilter == 1)
                   {
						lsCadena = " AND A.FEC_HOR_FIN IS NOT NULL AND A.FEC_HOR_FIN <= to_date('";
				   		whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorFin()).toString() +
										"','yyyy-mm-dd hh24:mi:ss') ");
                   }


                   lsCadena = null;
                   if (lFilter == 1)
                   {
						lsCadena = " AND A.FEC_HOR_FIN >= to_date('";
				   		whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getTsFecHorIni()).toString() +
										"','yyyy-mm-dd hh24:mi:ss') ");
                   }

                   // The shift range uses the request's shift start and end dates on
                   // FEC_HOR_APUNTE or FEC_HOR_INI, inclusive on both ends.
                   if ( CenOpeShared.getActivateFilterDateShift() && (entrada.getHabilitaFiltroTurno() == 1) && (entrada.getTieneTurnosCerrados() == 1) )
                   {

		             // Fecha desde
		             if (CenOpeShared.getOpeRelaActFilterFecHorApunte())
					    lsCadena = " A.FEC_HOR_APUNTE";
					 else
					    lsCadena = " A.FEC_HOR_INI";

					 whereQueryFechas.append(lsCadena + " >= to_date('" +
					                             fmtDateFormatter.format(entrada.getFechaIni()).toString() +
							         				  "','yyyy-mm-dd hh24:mi:ss') ");

					 lsCadena = " AND " + lsCadena + " <= to_date('";
					 whereQueryFechas.append(lsCadena + fmtDateFormatter.format(entrada.getFechaFin()).toString() +
							         				  "','yyyy-mm-dd hh24:mi:ss') ");

                   }

			}
     	}

    // Select incial para la query principal de consulta de eventos

    sSelectUnidadOfertaEqAfectFija = new String("SELECT UNIQUE ") +
                                     "UNIDADES_OFERTA.DES_CORT_UOFERTA, " +
                                     "UNIDADES_OFERTA.COD_UOFERTA, " +
                                     "CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
                                     "FROM " +
                                     "CENBDE_V_ELEMENTOS, " +
                                     "CENBDT_REF_COD_PARAM REF_COD_PARAM, " +
                                     "CENBDE_VALOR_CARAC_TIPO CARACTERISTICA, " +
                                     "CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA ";

    sSelectUnidadOfertaInstalaFija = new String("SELECT UNIQUE ") +
                                     "UNIDADES_OFERTA.DES_CORT_UOFERTA, " +
                                     "UNIDADES_OFERTA.COD_UOFERTA, " +
                                     "CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
                                     "FROM " +
                                     "CENBDE_V_ELEMENTOS, " +
                                     "CENBDT_REF_COD_PARAM REF_COD_PARAM, " +
                                     "CENBDE_VALOR_CARAC_TIPO CARACTERISTICA, " +
                                     "CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA ";

    // Shared WHERE for both offer-unit subqueries, attached after either SELECT/FROM head.
    sSelectUnidadOfertaFijaFinal = "WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = '" + CenOpeShared.getOpeUogRela() + "' " +
                                   "AND REF_COD_PARAM.COD_CLAVE = " + CenOpeShared.getOpeCodUog() + " " +
                                   "AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO " +
                                   "AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +
                                   "AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA";

    // Head of the first SELECT. DES_EQUIPO_AFECTADO shows DES_DESCRIPCION for the work-order entry
    // type and the equipment's functional name otherwise. PADRE_AFECTADO is the nearest ancestor
    // of the parent-events type, falling back to the installation name.
    String sSelect = new String("SELECT ") +
                     "A.ID_RELA_APUNTES, A.FEC_HOR_APUNTE, " +
                     "A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_EQUIPO_AFECTADO, " +
                     "(DECODE(A.COD_TIPO_APUNTE, '" + CenOpeShared.getOpeTipoApunteOt() + "', A.DES_DESCRIPCION, (SELECT NOM_FUNCIONAL FROM " +
                     "CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO))))" +
                     " AS DES_EQUIPO_AFECTADO, " +
                     "NVL((SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = '" + CenOpeShared.getTipoElementoPadreEventos() + "' " +
                     "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (a.cod_equipo_afectado) " +
                     "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND ROWNUM = 1), " +
                     " (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
                     "TO_NUMBER(A.COD_INSTALACION))) AS PADRE_AFECTADO, " +
                     "(SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
                     "TO_NUMBER(A.COD_EQUIPO_AFECTADO )) AS COD_FUNC_EQ_AFECTADO, " +
                     "A.COD_INSTALACION, ";


    // DES_INSTALACION follows the same short-name rule as UG: characteristic value first,
    // functional name as fallback.
    if(CenOpeShared.getOpeRelaActNombreCortoInstalacion()){
   	    sSelect = sSelect.concat(
                 "NVL(" +
                 "(SELECT VALOR_CARACTERISTICA " +
                 "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_V_ELEMENTOS ELEM " +
                 "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION) " +
                 "AND VALOR.ID_SECUENCIAL_INVENTARIO =  ELEM.ID_SECUENCIAL_INVENTARIO " +
                 "AND VALOR.ID_TIPO_RESTO = " +
                 "(SELECT ID_TIPO_RESTO " +
                 "FROM CENBDE_TIPO_RESTO " +
                 "WHERE COD_TIPO_ELEMENTO = ELEM.COD_TIPO_ELEMENTO " +
                 "AND COD_CARACTERISTICA = " +
                 "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caract_nombre_corto'))), " +
                 "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION))) " +
                 "AS DES_INSTALACION,");
    }else{
    	    sSelect = sSelect.concat("(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
                     "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION, ");
    }

    // En los apuntes ET se añaden a la descripción los usuarios del turno
    if(CenOpeShared.getOpeRelaActEtStDescripUsu()){
    	// The entry and exit labels come from the bundle and are wrapped in single quotes so they
    	// can be concatenated as SQL string literals.
    	String sEntrada = "' " + ((CenOpeResourceBundle)errorBundle).getString("RelaWSConsultaEtLiteralEntrada") + ": ' ";
    	String sSalida = "' " + ((CenOpeResourceBundle)errorBundle).getString("RelaWSConsultaEtLiteralSalida") + ": ' ";

    	// For 'ET' entries DES_APUNTE becomes the original text, a colon and one line per shift
    	// user with entry and exit times. The lines are built with XMLAGG and trailing comma and
    	// space characters are trimmed with RTRIM. Other entry types keep DES_APUNTE unchanged.
    	strDesApunteTurno = "DECODE(A.COD_TIPO_APUNTE, 'ET', " +
     	"CONCAT(A.DES_APUNTE, ':' ||" +
    	"(SELECT RTRIM (XMLAGG (" +
	  	"XMLELEMENT (E," +
	  		"'\n'|| DESCRIPCION" +
	  		" || " + sEntrada + "|| " +
	  		"TO_CHAR(FEC_HOR_ENTRADA, 'DD/MM/YYYY HH24:MI:SS')" +
	  		" || " + sSalida + "|| " +
	  		"TO_CHAR(FEC_HOR_SALIDA, 'DD/MM/YYYY HH24:MI:SS')" +
	  	")).EXTRACT ('//text()'), ', ')" +
	  "  AS USUARIOS_ET";

      // The (+) outer join keeps shift rows whose user code has no match in CENBDT_V_USUARIOS.
      strDesApunteTurno += " FROM cenope_rela_usuario_turno TURNO, cenbdt_v_usuarios b" +
	                            " WHERE TURNO.id_rela_apuntes = (A.ID_RELA_APUNTES)" +
                                  "AND TURNO.cod_usuario      = b.codigo(+))),"+
                      		      "A.DES_APUNTE) AS DES_APUNTE, ";

    }

    // The first branch fills GRUPO_SMS, IND_BLOQUEO and des_tipo_apunte through subqueries and
    // sets COD_TIPO_GENERACION to the constant 'M'. The second branch reads the same columns from
    // B in the same positions, because UNION ALL pairs columns by position.
    sSelect = sSelect.concat("A.COD_TIPO_APUNTE, A.COD_USUARIO, (select CENBDT_V_USUARIOS.descripcion from CENBDT_V_USUARIOS where CENBDT_V_USUARIOS.codigo=A.COD_USUARIO) as DESCRIPCION, " +
                             strDesApunteTurno +
                             "A.ID_RELA_ESTADOS, " +
                             "A.ID_RELA_EV_ACT, A.IND_INCIDENCIA, " +
                             "A.IND_RELEVANTE, A.IND_CORREGIDO, " +
                             "A.IND_SMS, " +
                             "(SELECT SMS FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS GRUPO_SMS," +
                             "A.ESTADO AS ACTIVO, " +
                             "NVL((SELECT IND_BLOQ_MENSUAL FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ),0) AS IND_BLOQUEO," +
                             "A.ID_APUNTE_AUX, A.OPTIMIST_LOCK, " +
                             "(CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE, 'LAN_i18N')) AS des_tipo_apunte, "+
                             "'M' AS COD_TIPO_GENERACION ");

    // Indicator columns: comment count, anomaly flag and counts of links in the two relation
    // tables.
    sSelect = sSelect.concat(", (SELECT NVL(COUNT(*),0) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_COMENT ");
	sSelect = sSelect.concat(", (SELECT IND_ANOMALIA FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS IND_ANOMALIA ");
	sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_ININ ");
    sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_INGE_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_INGE ");
    // IND_LEIDO counts this user's read marks for the entry, 0 when unread.
    sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND X.USER_ID = " + entrada.getUser().getId() + ") AS IND_LEIDO,");
 	sSelect = sSelect.concat("(SELECT ID_EV_ACT_REF FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS ID_EV_ACT_REF");
    // IND_INDINST is reduced to 0 or 1 by DECODE, whatever the number of linked rows.
    sSelect = sSelect.concat(",(SELECT DECODE(COUNT(*), 0, 0, 1) FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_RELA = A.ID_RELA_APUNTES) AS IND_INDINST");
    sSelect = sSelect.concat(",(SELECT COLOR FROM CENOPE_RELA_CONFIG_COLOR WHERE COD_TIPO_EV_ACT = "
			+ "(SELECT COD_TIPO_EV_ACT FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT)) AS COLOR");
	
	// Empty TIPOLOGIA here matches the translated event type returned in the same position by the
	// second branch.
	sSelect = sSelect.concat(", '' AS TIPOLOGIA ");
	
	// Number of entries that point to this one through ID_RELA_DG or ID_RELA_EM, returned as text.
	sSelect = sSelect.concat(",TO_CHAR((SELECT COUNT(ID_RELA_DG) FROM CENOPE_RELA_APUNTES AUX WHERE AUX.ID_RELA_DG = A.ID_RELA_APUNTES)) AS ID_RELA_DG");			
			
	sSelect = sSelect.concat(",TO_CHAR((SELECT COUNT(ID_RELA_EM) FROM CENOPE_RELA_APUNTES AUX WHERE AUX.ID_RELA_EM = A.ID_RELA_APUNTES)) AS ID_RELA_EM");
	
	//Indicador de email
	sSelect = sSelect.concat(", A.IND_EMAIL");
	
	sSelect = sSelect.concat(", NVL(A.IND_REPERIBILITA,0) AS IN_REPERIBILITA ");			

    // FROM list of the first branch: the entries table plus any read or evidence table, ending in
    // " WHERE " so the condition fragments follow directly.
    fromSelect = " FROM" +
                     " CENOPE_RELA_APUNTES A " +
                     filtroLeidosFrom +
                     filtroEvidenciaFrom +
                     " WHERE ";

    sSelect = sSelect + fromSelect;

    // Scalar subquery that matches the affected equipment to its offer unit; a second match would
    // make Oracle raise an error, and no match gives null.
    sSelectUnidadOfertaEqAfect = ", (SELECT TABLA_UNIDAD_OFERTA_EQ_AFECT.DES_CORT_UOFERTA FROM (" +
                                 sSelectUnidadOfertaEqAfectFija + sSelectUnidadOfertaFijaFinal +
                                 ") TABLA_UNIDAD_OFERTA_EQ_AFECT " +
                                 "WHERE A.COD_EQUIPO_AFECTADO = TABLA_UNIDAD_OFERTA_EQ_AFECT.ID_SECUENCIAL_ELEMENTOS)" +
                                 " AS UNIDAD_OFERTA_EQ_AFECT ";

    sSelectUnidadOfertaInstala = ", (SELECT TABLA_UNIDAD_OFERTA_INSTALAC.DES_CORT_UOFERTA FROM (" +
                                 sSelectUnidadOfertaInstalaFija + sSelectUnidadOfertaFijaFinal +
                                 ") TABLA_UNIDAD_OFERTA_INSTALAC " +
                                 "WHERE A.COD_INSTALACION = TABLA_UNIDAD_OFERTA_INSTALAC.ID_SECUENCIAL_ELEMENTOS ) " +
                                 "AS UNIDAD_OFERTA_INSTALAC ";

    // Leading WHERE conditions in order: read filter, evidence filter, dates, then nodes; the node
    // fragment is never empty here and begins with " AND".
    whereQuery.append(filtroLeidosWhere);
    whereQuery.append(filtroEvidenciaWhere);

    whereQuery.append(whereQueryFechas.toString());
    
    whereQuery.append(whereNodos.toString());

    // Solo Relevantes
    if (entrada.getIndRelevante() == 1)
      whereQuery.append(" AND A.IND_RELEVANTE = 1 ");
    else if (entrada.getIndRelevante() == 2)
      whereQuery.append(" AND A.IND_RELEVANTE = 0 ");

    // En incidencia
    if (entrada.getIndIncidencia() == 1)
      whereQuery.append(" AND A.IND_INCIDENCIA = 1 ");
    else if (entrada.getIndIncidencia() == 2)
      whereQuery.append(" AND A.IND_INCIDENCIA = 0 ");

    // Corregidos, solo en consulta histórica
    if (entrada.getIndHistorico())
    {
    	// The corrected flag is applied only in historical queries, with the same 1/2 convention.
    	if (entrada.getIndCorregidos() == 1)
        	whereQuery.append(" AND A.IND_CORREGIDO = 1 ");
      	else if (entrada.getIndCorregidos() == 2)
        	whereQuery.append(" AND A.IND_CORREGIDO = 0 ");
    }

    // Estado
    if (entrada.getIdRelaEstados() != 0)
      whereQuery.append(" AND A.ID_RELA_ESTADOS = " + entrada.getIdRelaEstados());

    // Activos - Inactivos
    if (CenOpeShared.getOpeChangeState())
    {
      // Used only when state changes are enabled: 1 keeps active, 0 inactive, other values add
      // nothing.
      if (entrada.getIdRelaActivo() == 1)
        whereQuery.append(" AND A.ESTADO = 1 ");
      else if (entrada.getIdRelaActivo() == 0)
        whereQuery.append(" AND A.ESTADO = 0 ");
    }

	// The first branch covers only entries without an activity event; this buffer is rebuilt with
	// IS NOT NULL for the second branch.
	whereQuery2.append(" AND  A.ID_RELA_EV_ACT IS NULL ");
	
    // Filtrado campo PEND_CONF_USUA si la cte OPE_ActivateReqValidationEvents está activa
    if (CenOpeShared.getOpeActivateReqValidationEvents())
    {
      // Excludes entries still pending user confirmation.
      whereQuery2.append(" AND ( A.PEND_CONF_USUA IS NULL OR A.PEND_CONF_USUA = 0 ) ");
    }

   // When evidence is per user, ET and ST entries are shown only if IND_VISIBLE is null or 1;
   // DECODE returns 1 for every other type, so those always pass.
   if(!CenOpeShared.getOpeRelaActEvidDefecto()){
	    whereQuery2.append(" AND DECODE(A.COD_TIPO_APUNTE, ('");
	    whereQuery2.append("ET");
	    whereQuery2.append("'), NVL(A.IND_VISIBLE,1),('");
	    whereQuery2.append("ST");
	    whereQuery2.append("'), NVL(A.IND_VISIBLE,1),1) = 1");
   }

    // Tipo actividad
    if (!entrada.getIndTodosTipos())
    {
      // Selected entry types are quoted with literalSql; when every type is allowed this fragment
      // stays empty.
      if (entrada.getTipos().size() > 1)
      {
        whereTipos.append(" AND A.COD_TIPO_APUNTE IN (");
        for (int a = 0; a < entrada.getTipos().size(); a++)
        {
          if (a > 0)
            whereTipos.append(",");
          whereTipos.append(literalSql((String)entrada.getTipos().elementAt(a)));
        }
        whereTipos.append(") ");
      }
      else if (entrada.getTipos().size() == 1)
      {
        whereTipos.append(" AND A.COD_TIPO_APUNTE = " + literalSql((String)entrada.getTipos().elementAt(0)) + " ");
      }
    }

    // When all three equipment options are set no equipment condition is added at all.
    boolean booSoloConEquipo = entrada.getIndSinEquipos() && entrada.getIndTodos() && entrada.getIndConEquipos();
    // Prepara filtro por equipos para consulta dinámica
    if (!booSoloConEquipo)
    {
      // Every path below opens exactly one parenthesis, closed at the end of this block: without
      // equipment only gives (IS NULL), with all equipment gives (IS NOT NULL), and both with a
      // list gives (IS NULL OR ... IN ...).
      if (entrada.getIndSinEquipos())
        whereEquipos.append(" AND (A.COD_EQUIPO_AFECTADO IS NULL ");

      // Con Equipos
      if (entrada.getIndConEquipos())
      {
        if (entrada.getIndTodos())
          whereEquipos.append(" AND (A.COD_EQUIPO_AFECTADO IS NOT NULL ");
        else
        {
          if (entrada.getIndSinEquipos())
            whereEquipos.append(" OR ");
          else
            whereEquipos.append(" AND (");

          whereEquipos.append(" A.COD_EQUIPO_AFECTADO ");

          // Pares (indicador de hijos, equipo)
          for (int a = 0; a < entrada.getEquipos().size() / 2; a++)
          {
            // Con hijos
            lhijos = ( (Long)entrada.getEquipos().elementAt(2 * a)).longValue();
            // The equipment vector holds pairs: a Long indicator at even positions and the
            // equipment id at the next odd position; an odd trailing element is ignored because of
            // size() / 2. A non-zero indicator adds the id to the list expanded with its
            // descendants, a zero indicator to the exact-match list.
            if (lhijos != 0)
            {
              if (!swhereChildren.equals("") )
                swhereChildren = swhereChildren + ",";

              swhereChildren = swhereChildren + literalSql((String)entrada.getEquipos().
                  elementAt(2 * a + 1) + "");
            }
            else
            {
              if (!sWhereChildrenSHijos.equals("") )
                sWhereChildrenSHijos = sWhereChildrenSHijos + ",";

              sWhereChildrenSHijos = sWhereChildrenSHijos +
                  literalSql( entrada.getEquipos().
                   elementAt(2 * a + 1) + "");
            }
          }
          // Unión de los hijos
          if (!swhereChildren.equals("") )
            swhereChildren = swhereChildren + ") " +
                "CONNECT BY PRIOR " +
                "COD_FUNCIONAL = COD_FUNCIONAL_PADRE";

          if (entrada.getEquipos().size() / 2 >= 1)
          {
            if (!swhereChildren.equals("") )
            {
              whereEquipos.append("IN (" + sQueryChildren + swhereChildren +
                                  ")");
              if (!sWhereChildrenSHijos.equals("") )
                whereEquipos.append(" OR A.COD_EQUIPO_AFECTADO IN (" + sWhereChildrenSHijos + ")");
            }
            else //soloPadres
              whereEquipos.append("IN (" + sWhereChildrenSHijos + ")");
          }
          else
            whereEquipos.append("IN (NULL) ");
        }
      }
      whereEquipos.append(") ");
    }

    // DOC is the id of one document linked to the entry for this module and entity type, picked by
    // rownum = 1, or 0 when there is none or attachments are off.
    if(CenOpeShared.getOpeActivaCampoAdjuntosLR())
    {
    sSelectDoc =", (nvl((select d.id_docum from cenbdt_doc_entidades_docum d where rownum=1 and d.id_entidad = A.ID_RELA_APUNTES "
				+"and d.id_tipo_entidad = (select t.id_tipo_entidad  from cenbdt_doc_tipo_entidad t where t.cod_modulo = '"
				+ CenOpeShared.getOpeModuleId() + "' and t.cod_tipo_entidad = '"
				+ CenOpeShared.getOpeEntityEvact() + "')),0)) as DOC";
    }
    else
    	sSelectDoc = ", (0) AS DOC";

    // Campo que indica la evidencia del apunte
    if(CenOpeShared.getOpeRelaActEvidDefecto()){
    	// EVID is the entry's own visibility flag, with null read as 1, or the count of this
    	// user's evidence rows.
    	sSelectEvid = ", NVL(A.IND_VISIBLE, 1) AS EVID";
    } else {
    sSelectEvid =
			", (SELECT COUNT(ID_RELA_APUNTES_EVID) " +
            "FROM CENOPE_RELA_APUNTES_EVID EVID " +
            "WHERE EVID.ID_RELA_APUNTES = A.ID_RELA_APUNTES " +
            "AND EVID.USER_ID = " + entrada.getUser().getId() + ") AS EVID";
    }

    // CONFIG counts whether the entry's event has the common-data item whose id is stored under
    // 'OPE_RelaDatComunFECHAFIN'; it is 0 for entries without an event.
    sSelectConfig += ", (SELECT COUNT(COMUN.ID_RELA_EV_ACT) " +
                     "FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_REL_DATOS_COMUNES COMUN " +
                     "WHERE EV.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT " +
                     "AND COMUN.ID_RELA_EV_ACT = EV.ID_RELA_EV_ACT " +
                     "AND COMUN.ID_RELA_DATOS_COMUNES = TO_NUMBER((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = " +
                     "'OPE_RelaDatComunFECHAFIN'))) AS CONFIG ";
    // Generation type: the automatic code keeps entries created by the system daemon user, the
    // manual code keeps all others, and any other code looks up its users through the stored
    // query.
    if (entrada.getCodTipoGeneracion() != null)
    {
      //si el tipo generador="manual" o = "automático" se modifica el where
      if (entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeManual())
          || entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeAuto()))
      {
        if (entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeAuto()))
        {
          whereTipoGeneracion.append(" AND COD_USUARIO = " + CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion());
        }
        if (entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeManual()))
        {
          whereTipoGeneracion.append(" AND COD_USUARIO <> " + CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion());
        }
      }
      else //se configura los users
      {
        try
        {
          // Obtener los usuarios del tipo de generación
          GcqsQuerySystem querySystem = null;
          Vector          vecArgsList = new Vector(); //Lista de Args (Vector) - Lista de Argumentos (Vectors de Objects)
          Vector          vecArgs     = new Vector(); //Lista de Args que se le pasa a la propiedad set de los argumentos de la query que queremos ejecutar
          Vector          vecResults  = new Vector(); //Lista de resultados
          //Primero insertamos los argumentos en el conjunto
          vecArgs.addElement(entrada.getCodTipoGeneracion());
          vecArgsList.addElement(vecArgs);
          querySystem = new GcqsQuerySystem("CENOPE_MET_RELA_GET_USERS_GEN",
                                            vecArgsList,
                                            header.getUser().getId(),
                                            header.getUser().getName(),
                                            header.getProfile().getId(),
                                            header.getLanguage().
                                            getLanguageCode(),
                                            header.getCountry().
                                            getCountryCode());
          querySystem.setConnection(header.getConn());
          querySystem.execute();
          // El segundo elemento del primer resultado contiene el ResultSet
          vecResults = querySystem.getResults();

          if (vecResults.size() > 0)
          {
            // Reads the USUARIOS column of the first row and inserts it as-is into an IN list, so
            // it must already hold a comma-separated list of user codes.
            ResultSet rset = (ResultSet) ( (Vector) (vecResults.elementAt(0))).
                             elementAt(1);
            rset.next();
            //ahora en el where se sustituyen los usuarios.
            whereTipoGeneracion.append(" AND COD_USUARIO in(" +
                                       rset.getString("USUARIOS") + ")");

          }

        }
        catch (GcqsQuerySystemException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          // Query-system failures are logged and turned into a BusinessRuleException with code
          // -100 and a localized message; SQL errors from the ResultSet propagate as SQLException.
          throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle).getString("ErrorCallingQuerySystem"), -100);
        }

      }
    }

    if (CenOpeShared.getOpeRelaMostrarEvAct())
    {
    	// Hides entries whose type is not marked to be shown. The Second fragment refers to B, so
    	// it is appended only to the event branch.
    	whereMostrarEvActFirst.append(" AND A.COD_TIPO_APUNTE NOT IN(" +
			                              "SELECT COD_APUNTE FROM CENBDT_V_RELA_APUNTE " +
			                              "WHERE NVL(MOSTRAR,0) <> 1" +
			                              ")");
		whereMostrarEvActSecond.append(" AND NVL(B.IND_MOSTRAR,0) = 1");
    }

    if (CenOpeShared.getOpeRelaOcultaEvAct() )
    {
    	// Also refers to B and so is used only in the second branch: only events active for
    	// querying are shown.
    	whereOcultaEvAct.append(" AND B.ACTIVO_CONSULTA = 1 ");
    }

    // Varios libros de operación

    if (CenOpeShared.getOpeRelaSeveralBooks()){
        	// Restricts entry types to those configured for the requested book with MOSTRAR = 1;
        	// quotes in the book code are doubled, and a null book code throws
        	// NullPointerException.
        	strWhereSeveralBooks1 = strWhereSeveralBooks1.concat(" AND A.COD_TIPO_APUNTE IN (SELECT COD_TIPO_APUNTE");
        	strWhereSeveralBooks1 = strWhereSeveralBooks1.concat(" FROM CENOPE_RELA_CONF_TIPOS_APU");
        	strWhereSeveralBooks1 = strWhereSeveralBooks1.concat(" WHERE COD_RELA_TIPO = '");
        	strWhereSeveralBooks1 = strWhereSeveralBooks1.concat(entrada.getCodTipoOrigen().replaceAll("'", "''"));
        	strWhereSeveralBooks1 = strWhereSeveralBooks1.concat("' AND NVL(MOSTRAR,0) = 1)");

        	// Used only in the event branch: keeps entries tagged with the book, events generated
        	// with the first global formulator value, or with the second value when the entry has
        	// no origin book.
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(" AND ((A.ID_RELA_APUNTES IN (SELECT TIP.ID_RELA_APUNTES");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(" FROM CENOPE_RELA_APUNTES_TIPOS TIP");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(" WHERE TIP.ID_RELA_APUNTES = A.ID_RELA_APUNTES");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(" AND TIP.COD_RELA_TIPO = '");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(entrada.getCodTipoOrigen().replaceAll("'", "''"));
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat("')) OR (B.COD_TIPO_GENERACION = ");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1'))");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat(" OR (B.COD_TIPO_GENERACION = ");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2')");
        	strWhereSeveralBooks2 = strWhereSeveralBooks2.concat("AND A.COD_RELA_TIPO_ORIGEN IS NULL))");

		  	// Además permitir la lista blanca de tipos de apunte.
		  	if (CenOpeShared.getOpeRelaActShowApuTipoLibro()){
		  		// Whitelist: with a list, the clause reads "AND (entry tagged with book AND type
		  		// IN (list) OR type NOT IN (list))"; AND binds tighter, so types outside the list
		  		// pass regardless of book.
		  		strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(" AND (A.ID_RELA_APUNTES IN (");
		  		strWhereSeveralBooks3 = strWhereSeveralBooks3.concat("SELECT ID_RELA_APUNTES FROM CENOPE_RELA_APUNTES_TIPOS");
		  		strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(" WHERE COD_RELA_TIPO = '");
		  		strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(entrada.getCodTipoOrigen().replaceAll("'", "''")).concat("')");


		  		String strTipoApunte = CenOpeShared.getOpeRelaListTipoApuntes();
		  		String strWhereListaTipo = "";
		  		if (strTipoApunte != null)
		  		{
		  			// Each ;-separated item is inserted verbatim, so the stored constant must
		  			// contain items already written as SQL values; three items p;q;r give
		  			// "IN(p,q,r)".
		  			String[] strListTipoApuntes = strTipoApunte.split(";");
		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(" AND A.COD_TIPO_APUNTE IN(");
			  		for (int i = 0; i < strListTipoApuntes.length; i++){
			  			if (i > 0)
			  				strWhereListaTipo = strWhereListaTipo.concat(",");

			  			String strTipo = strListTipoApuntes[i];
			  			strWhereListaTipo = strWhereListaTipo.concat(strTipo);
			  		}

		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(strWhereListaTipo);
		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(") OR A.COD_TIPO_APUNTE NOT IN(");
		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(strWhereListaTipo);
		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat("))");
		  		}// end if
		  		else
		  		{
		  			// Without a list only the parenthesis opened above is closed, leaving just the
		  			// book-tag condition.
		  			strWhereSeveralBooks3 = strWhereSeveralBooks3.concat(")");
		  		}// end else
			}// end if

    }// end if

    // Excluir apuntes borrados
    if (CenOpeShared.getOpeActivateReqLRD16001())
    {
    	// Entries flagged as deleted are excluded, with a null flag counted as not deleted.
    	strWhereDelete = " AND (A.BORRADO = 0 OR A.BORRADO IS NULL) ";
    }

		if(!entrada.getIndTodosTipos())
		{
          // With a type filter but an empty type list no first branch is built, so only the event
          // branch can produce rows.
          if(entrada.getTipos().size() > 0)
          {
          	// Looking up the full fromSelect first skips the " FROM " words inside the earlier
          	// scalar subqueries; the extra columns are spliced just before the main FROM, and +6
          	// skips the length of " FROM ".
          	int indexCadenaSustituir = sSelect.indexOf(fromSelect);
			indexCadenaSustituir = sSelect.indexOf(" FROM ", indexCadenaSustituir);

		    sSelect = sSelect.substring(0, indexCadenaSustituir) + sSelectUnidadOfertaEqAfect + sSelectUnidadOfertaInstala + sSelectODC + sSelectDoc + sSelectConfig + sSelectEvid + sSelectValidation + sSelectOTAsociada + strSelectCreateUser + strSelectTipoOrigen + strSelectUg + strSelectPadreAfecCorto + strSelectEnvios + strSelectEstado + strCodTipoEvAct + strDesApunte + " FROM " + sSelect.substring(indexCadenaSustituir + 6);
			// The first branch includes the whitelist fragment strWhereSeveralBooks3, which the
			// second branch does not.
			queryFinal.append(sSelect + whereQuery + whereQuery2 + whereTipos + whereQuery4 + whereEquipos + whereQuery3 + whereQueryEventoOdc + whereQueryFac + whereReperibilita + whereTipoGeneracion + whereMostrarEvActFirst + strWhereSeveralBooks1 + strWhereDelete + strWhereSeveralBooks3);
			booPrimeraQuery = true;
          }
        }
        else
		{
			int indexCadenaSustituir = sSelect.indexOf(fromSelect);

			indexCadenaSustituir = sSelect.indexOf(" FROM ", indexCadenaSustituir);

		    sSelect = sSelect.substring(0, indexCadenaSustituir) + sSelectUnidadOfertaEqAfect + sSelectUnidadOfertaInstala + sSelectODC + sSelectDoc + sSelectConfig + sSelectEvid + sSelectValidation + sSelectOTAsociada + strSelectCreateUser + strSelectTipoOrigen + strSelectUg + strSelectPadreAfecCorto + strSelectEnvios + strSelectEstado + strCodTipoEvAct + strDesApunte + " FROM " + sSelect.substring(indexCadenaSustituir + 6);
			queryFinal.append(sSelect + whereQuery + whereQuery2 + whereTipos + whereQuery4 + whereEquipos + whereQuery3 + whereQueryEventoOdc + whereQueryFac + whereReperibilita + whereTipoGeneracion + whereMostrarEvActFirst + strWhereSeveralBooks1 + strWhereDelete + strWhereSeveralBooks3);

			booPrimeraQuery = true;
		}
//Empieza la segunda query de consulta dinámica de un mismo conjunto de relaciones,
//cuyos eventos hay que referenciar.
	   sSelect =
	  	new String("SELECT ") + "A.ID_RELA_APUNTES, A.FEC_HOR_APUNTE, " +
      "A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_EQUIPO_AFECTADO, " +
      "(DECODE(A.COD_TIPO_APUNTE, '" + CenOpeShared.getOpeTipoApunteOt() + "', A.DES_DESCRIPCION, (SELECT NOM_FUNCIONAL FROM " +
      "CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO))))" +
      " AS DES_EQUIPO_AFECTADO, " +
      "NVL((SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = '" + CenOpeShared.getTipoElementoPadreEventos() + "' " +
      "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (a.cod_equipo_afectado) " +
      "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND ROWNUM = 1), " +
      " (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
      "TO_NUMBER(A.COD_INSTALACION))) AS PADRE_AFECTADO, " +
      "(SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
      "TO_NUMBER(A.COD_EQUIPO_AFECTADO )) AS COD_FUNC_EQ_AFECTADO, " +
      "A.COD_INSTALACION, ";

	    if(CenOpeShared.getOpeRelaActNombreCortoInstalacion()){
	   	    sSelect = sSelect.concat(
	                 "NVL(" +
	                 "(SELECT VALOR_CARACTERISTICA " +
	                 "FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_V_ELEMENTOS ELEM " +
	                 "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION) " +
	                 "AND VALOR.ID_SECUENCIAL_INVENTARIO =  ELEM.ID_SECUENCIAL_INVENTARIO " +
	                 "AND VALOR.ID_TIPO_RESTO = " +
	                 "(SELECT ID_TIPO_RESTO " +
	                 "FROM CENBDE_TIPO_RESTO " +
	                 "WHERE COD_TIPO_ELEMENTO = ELEM.COD_TIPO_ELEMENTO " +
	                 "AND COD_CARACTERISTICA = " +
	                 "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caract_nombre_corto'))), " +
	                 "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION))) " +
	                 "AS DES_INSTALACION,");
	    }else{
	    	    sSelect = sSelect.concat("(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
	                     "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION, ");
	    }
		
    // Rebuilds the same ET description fragment as in the first branch for use in this SELECT.
    if(CenOpeShared.getOpeRelaActEtStDescripUsu()){
    	String sEntrada = "' " + ((CenOpeResourceBundle)errorBundle).getString("RelaWSConsultaEtLiteralEntrada") + ": ' ";
    	String sSalida = "' " + ((CenOpeResourceBundle)errorBundle).getString("RelaWSConsultaEtLiteralSalida") + ": ' ";

    	strDesApunteTurno = "DECODE(A.COD_TIPO_APUNTE, 'ET', " +
    	"CONCAT(A.DES_APUNTE, ':' ||" +
    	"(SELECT RTRIM (XMLAGG (" +
	  	"XMLELEMENT (E," +
	  		"'\n'|| DESCRIPCION" +
	  		" || " + sEntrada + "|| " +
	  		"TO_CHAR(FEC_HOR_ENTRADA, 'DD/MM/YYYY HH24:MI:SS')" +
	  		" || " + sSalida + "|| " +
	  		"TO_CHAR(FEC_HOR_SALIDA, 'DD/MM/YYYY HH24:MI:SS')" +
	  	")).EXTRACT ('//text()'), ', ')" +
	  "  AS USUARIOS_ET";

    strDesApunteTurno += " FROM cenope_rela_usuario_turno TURNO, cenbdt_v_usuarios b" +
	                            " WHERE TURNO.id_rela_apuntes = (A.ID_RELA_APUNTES)" +
                                  "AND TURNO.cod_usuario      = b.codigo(+))),"+
                      		      "A.DES_APUNTE) AS DES_APUNTE, ";

    }

       sSelect = sSelect.concat("A.COD_TIPO_APUNTE, A.COD_USUARIO, " +
       							 "(select CENBDT_V_USUARIOS.descripcion from CENBDT_V_USUARIOS " +
       							 "where CENBDT_V_USUARIOS.codigo=A.COD_USUARIO) as DESCRIPCION, " +
                                strDesApunteTurno +
                                "A.ID_RELA_ESTADOS, " +
                                "A.ID_RELA_EV_ACT, A.IND_INCIDENCIA, " +
                                "A.IND_RELEVANTE, A.IND_CORREGIDO, " +
                                "A.IND_SMS, B.SMS AS GRUPO_SMS," +
                                "A.ESTADO AS ACTIVO, " +
                                "NVL(B.IND_BLOQ_MENSUAL,0) AS IND_BLOQUEO," +
                                "A.ID_APUNTE_AUX, A.OPTIMIST_LOCK, " +
                                "B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE, B.COD_TIPO_GENERACION ");

       sSelect = sSelect.concat(", (SELECT NVL(COUNT(*),0) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_COMENT ");
       sSelect = sSelect.concat(", (SELECT IND_ANOMALIA FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS IND_ANOMALIA ");
       sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_ININ ");
       sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_INGE_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_INGE ");
       sSelect = sSelect.concat(", (SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND X.USER_ID = " + entrada.getUser().getId() + ") AS IND_LEIDO,");
       sSelect = sSelect.concat("B.ID_EV_ACT_REF");
	   sSelect = sSelect.concat(",(SELECT DECODE(COUNT(*), 0, 0, 1) "); 
	   sSelect = sSelect.concat("FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_RELA = A.ID_RELA_APUNTES) AS IND_INDINST");
						  
       sSelect = sSelect.concat(",(SELECT COLOR FROM CENOPE_RELA_CONFIG_COLOR WHERE COD_TIPO_EV_ACT = "
			+ "(SELECT COD_TIPO_EV_ACT FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT)) AS COLOR" );
						
       sSelect = sSelect.concat(", (CENBDT_TRASLATE_VIEWID('O1Z', 'DES', B.COD_TIPO_EV_ACT, 'LAN_i18N')) AS TIPOLOGIA ");	   
	   
	   sSelect = sSelect.concat(",TO_CHAR((SELECT COUNT(ID_RELA_DG) FROM CENOPE_RELA_APUNTES AUX WHERE AUX.ID_RELA_DG = A.ID_RELA_APUNTES)) AS ID_RELA_DG");
	
	   sSelect = sSelect.concat(",TO_CHAR((SELECT COUNT(ID_RELA_EM) FROM CENOPE_RELA_APUNTES AUX WHERE AUX.ID_RELA_EM = A.ID_RELA_APUNTES)) AS ID_RELA_EM");
	
	   //Indicador de email
	   sSelect = sSelect.concat(", A.IND_EMAIL");
	   
	   sSelect = sSelect.concat(", NVL(A.IND_REPERIBILITA,0) AS IN_REPERIBILITA ");			
	
       // The FROM list now also includes B; the join condition is in whereIds.
       fromSelect = new StringBuffer ( " FROM") +
	                         " CENOPE_RELA_APUNTES A " +
	                         " ,CENOPE_RELA_EV_ACT B " +
	                         filtroLeidosFrom +
	                         filtroEvidenciaFrom +
	                         " WHERE ";

        sSelect = sSelect + fromSelect;

       // Reset so the event branch filters on entries with an event; here the ET/ST visibility
       // rule is applied in every case.
       whereQuery2 = new StringBuffer();
		whereQuery2.append(" AND  A.ID_RELA_EV_ACT IS NOT NULL ");

		// Filtrado campo PEND_CONF_USUA si la cte OPE_ActivateReqValidationEvents está activa
	    if (CenOpeShared.getOpeActivateReqValidationEvents())
	    {
	      whereQuery2.append(" AND ( A.PEND_CONF_USUA IS NULL OR A.PEND_CONF_USUA = 0 ) ");
	    }
		 whereQuery2.append(" AND DECODE(A.COD_TIPO_APUNTE, ('");
		 whereQuery2.append("ET");
		 whereQuery2.append("'), NVL(A.IND_VISIBLE,1),('");
		 whereQuery2.append("ST");
		 whereQuery2.append("'), NVL(A.IND_VISIBLE,1),1) = 1");
         // Estado
         if (entrada.getIndTodosEstados() == 0 && entrada.getEstados() != null)
         {
        	 List estados = entrada.getEstados();
        	 for (int i = 0; i < estados.size(); i++)
				{
              if (i == 0)
              {
                  whereQuery2.append(" AND (ID_APUNTE_ESTADO IN (" + ((Long)estados.get(i)).longValue());
              }
              else
              {
            	  whereQuery2.append("," + ((Long)estados.get(i)).longValue());
              }

              if (i == estados.size()-1)
              {
            	  whereQuery2.append(") OR ID_APUNTE_ESTADO IS NULL) ");
              }

				}
         }
         else if (entrada.getIndTodosEstados() == -1)
         {
             whereQuery2.append(" AND ID_APUNTE_ESTADO IS NULL ");
         }
		// Join between entries and their event, present in every second branch.
		whereIds.append(" AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ");

		// Rebuilt with the same rule as in the first branch.
		whereTipos = new StringBuffer();
		if(!entrada.getIndTodosTipos())
		{
           if(entrada.getTipos().size() > 1)
           {
            whereTipos.append(" AND A.COD_TIPO_APUNTE IN (");
            for(int a = 0; a < entrada.getTipos().size(); a++)
            {
              if(a > 0)
                whereTipos.append(",");
              whereTipos.append(literalSql((String)entrada.getTipos().elementAt(a)));
            }
            whereTipos.append(") ");
          }
         else if(entrada.getTipos().size() == 1)
         {
           whereTipos.append(" AND A.COD_TIPO_APUNTE = "+literalSql((String)entrada.getTipos().elementAt(0))+" ");
         }
        }


		whereCodTipoEvAc = new StringBuffer();
        // Optional filter on the event type codes, skipped when the list is null or empty.
        if (entrada.getcodTipoEvAct() != null && entrada.getcodTipoEvAct().size() > 0)
        {
        	whereCodTipoEvAc.append("AND ");
            whereCodTipoEvAc.append("B.COD_TIPO_EV_ACT IN (");
            for(int a = 0; a < entrada.getcodTipoEvAct().size(); a++)
            {
            	if(a > 0)
              		whereCodTipoEvAc.append(",");
              	whereCodTipoEvAc.append(literalSql((String)entrada.getcodTipoEvAct().elementAt(a)));
            }
            whereCodTipoEvAc.append(") ");
        }

        if (!entrada.getIndTodosEvAct())
		{
         // Filters the reference event id: IN for several ids, = for one.
         if(entrada.getIds().size() > 0)
         {
         whereIds.append(" AND B.ID_EV_ACT_REF ");
         if(entrada.getIds().size() > 1)
            {
                whereIds.append("IN (");
                for(int a = 0; a < entrada.getIds().size() ; a++)
                {
                  if(a > 0)
                    whereIds.append(",");
                    whereIds.append(literalSql((String)entrada.getIds().elementAt(a)));
                }
                whereIds.append(") ");
            }
            else
                whereIds.append("= "+literalSql((String)entrada.getIds().elementAt(0)));
          }
        }

        
		// The event branch is built when all events are allowed or at least one id is given;
		// otherwise queryFinal holds at most the first branch, without strFilter1, strFilter2 or
		// strSort.
		if (!entrada.getIndTodosEvAct())
		{
          if (entrada.getIds().size() > 0)
          {

             	int indexCadenaSustituir = sSelect.indexOf(fromSelect);
		indexCadenaSustituir = sSelect.indexOf(" FROM ", indexCadenaSustituir);

		    sSelect = sSelect.substring(0, indexCadenaSustituir) + sSelectUnidadOfertaEqAfect + sSelectUnidadOfertaInstala + sSelectODC + sSelectDoc + sSelectConfig + sSelectEvid + sSelectValidation + sSelectOTAsociada + strSelectCreateUser + strSelectTipoOrigen + strSelectUg + strSelectPadreAfecCorto + strSelectEnvios + strSelectEstado + strCodTipoEvAct + strDesApunte + " FROM " + sSelect.substring(indexCadenaSustituir + 6);

        		// strFilter1 is appended directly after the first branch's conditions, or at the
        		// very start when there is none; strFilter2 and strSort close the statement after
        		// the second branch, so an ORDER BY there sorts the whole union.
        		queryFinal.append(strFilter1);

            	if (booPrimeraQuery)
            		queryFinal.append(" UNION ALL " + sSelect + whereQuery + whereQuery2 + whereIds + whereEquipos + whereQuery3 + whereTipos + whereCodTipoEvAc + whereTipoGeneracion + whereMostrarEvActFirst + whereMostrarEvActSecond + strWhereSeveralBooks1 + strWhereSeveralBooks2 + whereQueryEventoOdc + whereOcultaEvAct + strWhereDelete + whereQueryFac + whereReperibilita + strFilter2 + strSort);
            	else
            	{
            		queryFinal.append(sSelect + whereQuery + whereQuery2 + whereIds + whereEquipos + whereQuery3 + whereTipos + whereCodTipoEvAc + whereTipoGeneracion + whereQueryEventoOdc + whereMostrarEvActFirst + whereMostrarEvActSecond + strWhereSeveralBooks1 + strWhereSeveralBooks2 + whereOcultaEvAct + strWhereDelete + whereQueryFac + whereReperibilita + strFilter2 + strSort);
            		// When there is no first branch the event SELECT stands alone, without UNION
            		// ALL.
            		booPrimeraQuery = true;
            	}
    		}
    	 }
        else
    	 {
             	int indexCadenaSustituir = sSelect.indexOf(fromSelect);
		indexCadenaSustituir = sSelect.indexOf(" FROM ", indexCadenaSustituir);

		    sSelect = sSelect.substring(0, indexCadenaSustituir) + sSelectUnidadOfertaEqAfect + sSelectUnidadOfertaInstala + sSelectODC + sSelectDoc + sSelectConfig + sSelectEvid + sSelectValidation + sSelectOTAsociada + strSelectCreateUser + strSelectTipoOrigen + strSelectUg + strSelectPadreAfecCorto + strSelectEnvios + strSelectEstado + strCodTipoEvAct + strDesApunte + " FROM " + sSelect.substring(indexCadenaSustituir + 6);
        		queryFinal.append(strFilter1);

            	if (booPrimeraQuery)
            		queryFinal.append(" UNION ALL " + sSelect + whereQuery + whereQuery2 + whereIds + whereEquipos + whereQuery3 + whereTipos + whereCodTipoEvAc + whereTipoGeneracion + whereMostrarEvActFirst + whereMostrarEvActSecond + strWhereSeveralBooks1 + strWhereSeveralBooks2 + whereQueryEventoOdc + whereOcultaEvAct + strWhereDelete + whereQueryFac + whereReperibilita + strFilter2 + strSort);
            	else
            	{
            		queryFinal.append(sSelect + whereQuery + whereQuery2 + whereIds + whereEquipos + whereQuery3 + whereTipos + whereCodTipoEvAc + whereTipoGeneracion + whereQueryEventoOdc + whereMostrarEvActFirst + whereMostrarEvActSecond + strWhereSeveralBooks1 + strWhereSeveralBooks2 + whereOcultaEvAct + strWhereDelete + whereQueryFac + whereReperibilita + strFilter2 + strSort);
            		booPrimeraQuery = true;
            	}
         }

    // Traces the complete SQL text before execution.
    Log.getInstance().trace("trazas (ahora la 2ª parte):" + queryFinal.toString());

    if (booPrimeraQuery)
    {
      try
      {
        // The temp-sentence call returns one row object per result row; time-out and too-many-rows
        // conditions come back as exceptions, turned into localized BusinessRuleExceptions with
        // code -100.
        lstViewCols = DynamicQueryObject.executeTempSentence(header.getConn(), queryFinal.toString(), false, header.getLanguage().getLanguageCode());
      }
      catch (CenDynamicQueryTimeOutException e)
      {
        throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle).getString("TimeOutBD"), -100);
      }
      catch (CenDynamicQueryTooManyRowsException e)
      {
        throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle).getString("TooManyRegistersBD"), -100);
      }
    }
    else
    {
      lstViewCols = new ArrayList();
    }

    // Every normal exit returns true; failures are reported only through exceptions.
    entrada.setSalida(lstViewCols);
    return true;
  }

  /**
   * Produces a SQL string literal with single quotes doubled, so a'b becomes 'a''b'; null becomes
   * the keyword NULL without quotes.
   */
  private static String literalSql(String valor)
  {
    if (valor == null)
      return "NULL";
    return "'" + valor.replaceAll("'", "''") + "'";
  }

  /**
   * Delegates to CenOpeComunHelper.getNodosRef, which fills vLista, starting from the first node
   * parsed as a long; a non-numeric id throws NumberFormatException. A positive lArbolVirt selects
   * the overload that also takes the virtual-tree id.
   */
  private static void recuperarNodos(Connection conn, CenOpeRelaFiltroData entrada, Vector vLista, long lArbolVirt) throws BusinessRuleException, SQLException
  {
    ArrayList aListaRes = null;

    if (lArbolVirt > 0)
      aListaRes = CenOpeComunHelper.getNodosRef(conn, entrada.getIndPrimero(),
                                                entrada.getIndEmpresa(),
                                                entrada.getIdSecEmpresa(),
                                                Long.parseLong( (String)entrada.getNodos().elementAt(0)),
                                                entrada.getIdModulo(), vLista, lArbolVirt);
    else
      aListaRes = CenOpeComunHelper.getNodosRef(conn, entrada.getIndPrimero(),
                                                entrada.getIndEmpresa(),
                                                entrada.getIdSecEmpresa(),
                                                Long.parseLong( (String)entrada.getNodos().elementAt(0)),
                                                entrada.getIdModulo(), vLista);

    // The node list is handed back only on the first query of a session.
    if (entrada.getIndPrimero())
      entrada.setSalidaNodos(aListaRes);
  }

  /**
   * Loads the entry types and activity events selectable for the given nodes into the entry's
   * event output; it is called only with at least one node.
   */
  private static void recuperarEvact(Connection conn, CenOpeRelaFiltroData entrada, Vector vNodos, String strLanguage) throws BusinessRuleException, SQLException
  {
    String          sQueryInst    = "";
    String          sQueryIn      = "";
    ArrayList lstViewCols		  = null;
    ArrayList lstChildCols  		 = null;
    RegOutBD reg					 = null;
    long lnumeroHijos = 0;
    int g =0, gg=0;


    // Node condition on COD_NODO_ASOCIADO, built with the same 1000-item IN blocks joined by OR as
    // the node filter in selectListOfRegisters, or = for a single node.
    if (vNodos.size() > 1)
    {
      sQueryIn += "IN (";
      lnumeroHijos = vNodos.size();

      if (lnumeroHijos > 0)
      {
        // Bloques de 1000 elementos como máximo por cada IN
        for (gg = 0, g = 0; gg == 0 || g < lnumeroHijos; gg++)
        {
          for (; g < lnumeroHijos && g < gg * 1000 + 1000; g++)
          {
            if (g % 1000 > 0)
              sQueryIn += ",";
            sQueryIn = sQueryIn + "'" + vNodos.elementAt(g) + "'";
          }
          if (g >= (gg + 1) * 1000 && g < lnumeroHijos)
            sQueryIn += ") OR A.COD_NODO_ASOCIADO IN (";
        }

      }
      sQueryIn += ") ";
    }
    else if (vNodos.size() == 1)
    {
      sQueryIn += "= '" + (String)vNodos.elementAt(0) + "' ";
    }

    // Unless only automatic generation is requested, plain entry types from CENBDT_TABLA 'O01' are
    // listed first, excluding 'EV' and 'AC', with empty installation and ID_R 0.
    if (entrada.getCodTipoGeneracion() == null || !entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeAuto()))
    {
      sQueryInst = new String("SELECT ") +
                   "'' AS C_I, " +
                   "''AS D_I, " +
                   "A.COD AS C_T_A, " +
                   "A.DES AS D_T_A, " +
                   "0 AS ID_R ";
      // Se recuperan los que están asociados y además los que no tienen ninguno

      if (CenOpeShared.getOpeActivarTiposEvApuntePorLibro())
      {
        // DEFECTO is 1 when the type is configured for the book on any of the nodes; the event
        // part adds a DEFECTO column under the same flag, so both parts of the UNION ALL keep the
        // same columns.
        sQueryInst +=
            ", DECODE((SELECT COUNT(*) " +
                      "FROM CENOPE_RELA_TIPOS_LIBRO LIBRO " +
                      "WHERE LIBRO.ID_INSTALACION " + sQueryIn +
                      " AND LIBRO.COD_RELA_TIPO = " + literalSql(entrada.getCodTipoOrigen()) +
                      " AND LIBRO.COD_APUNTE = A.COD),0,0,1)" +
                      " AS DEFECTO ";
      }

      sQueryInst +=
          "FROM " +
          " CENBDT_TABLA A ";

      // Joins the per-book type configuration so that only types marked as shown for the book are
      // listed.
      if (CenOpeShared.getOpeRelaActFiltTiposApunte())
      {
        sQueryInst += ", cenope_rela_conf_tipos_apu apu ";
      }

      sQueryInst +=
          " WHERE  A.COD <> 'EV' AND A.COD <> 'AC' AND (A.COD_IDIOMA = 'LAN_i18N' OR A.COD_IDIOMA IS NULL)  AND A.IDTAB = 'O01'";

      // Ocultar eventos
      if (CenOpeShared.getOpeRelaMostrarEvAct())
      {
        // Only types whose COD_ALTER is 1 are listed when events may be hidden.
        sQueryInst = sQueryInst.concat(" AND NVL(COD_ALTER, 0) = 1");
      }

      if (CenOpeShared.getOpeRelaActFiltTiposApunte())
      {
        sQueryInst += " and apu.cod_tipo_apunte = a.cod";
        sQueryInst += " and apu.mostrar = 1";
        sQueryInst += " and apu.cod_rela_tipo = " + literalSql(entrada.getCodTipoOrigen());
      }
      // Joins the entry-type list to the event list below; both return C_I, D_I, C_T_A, D_T_A and
      // ID_R, in that order.
      sQueryInst += " UNION ALL ";
    }

    // Activity events associated with the nodes, with their installation, type, name and reference
    // id.
    sQueryInst = sQueryInst +
        "SELECT A.COD_INSTALACION AS C_I, " +
        "( SELECT NOM_FUNCIONAL " +
        " FROM CENBDE_V_ELEMENTOS " +
        "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) " +
        ") AS D_I, " +
        "A.COD_TIPO_APUNTE AS C_T_A, " +
        "A.DES_NOMBRE_EV_ACT AS D_T_A, " +
        "A.ID_EV_ACT_REF AS ID_R ";

    if (CenOpeShared.getOpeActivarTiposEvApuntePorLibro())
    {
      sQueryInst +=
          ", DECODE((SELECT COUNT(*) " +
                    "FROM CENOPE_RELA_TIPOS_LIBRO LIBRO " +
                    "WHERE LIBRO.COD_RELA_TIPO = " + literalSql(entrada.getCodTipoOrigen()) +
                    " AND LIBRO.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT), 0, 0, 1) " +
                    "AS DEFECTO ";
    }

    sQueryInst += "FROM " +
        "CENOPE_RELA_EV_ACT  A";

    if (CenOpeShared.getOpeRelaActFiltTiposApunte())
    {
      sQueryInst += ", cenope_rela_ev_act_tipos tip ";
    }

    sQueryInst = sQueryInst.concat(" WHERE COD_NODO_ASOCIADO " + sQueryIn);

    // Events are filtered by generation type only for the automatic or manual codes.
    if (entrada.getCodTipoGeneracion() != null && (entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeAuto())
    		|| entrada.getCodTipoGeneracion().equals(CenOpeShared.getOpeManual())))
    	sQueryInst = sQueryInst.concat(" AND A.COD_TIPO_GENERACION = '" + entrada.getCodTipoGeneracion() + "'");

    // Ocultar eventos
    if (CenOpeShared.getOpeRelaMostrarEvAct())
    {
      sQueryInst = sQueryInst.concat(" AND NVL(A.IND_MOSTRAR, 0) = 1");
    }

    // Either events active for querying in their latest version, or events marked currently
    // visible.
    if (CenOpeShared.getOpeRelaOcultaEvAct() )
    	sQueryInst += " AND ACTIVO_CONSULTA = 1 AND ULTIMA_VERSION = 1 ";
    else
      sQueryInst += " AND IND_ACTUAL_VISIBLE = 1 ";

    if (CenOpeShared.getOpeRelaActFiltTiposApunte())
    {
       // Keeps only events tagged for the requested book.
       sQueryInst += " and tip.id_rela_ev_act = a.id_rela_ev_act";
       sQueryInst += " and tip.cod_rela_tipo = " +  literalSql(entrada.getCodTipoOrigen());

    }

    // Fin de la query
    lstChildCols  = DynamicQueryObject.executeTempSentence(conn, sQueryInst, false, strLanguage);
    lnumeroHijos = lstChildCols.size();

    // Stored on the entry as the event output; nothing else is returned.
    entrada.setSalidaEvact(lstChildCols);
  }

  /**
   * Recupera los elementos que cuelgan del nodo de origen en el árbol virtual indicado
   * y añade sus identificadores a vLista.
   */
  public static ArrayList getNodosRef(Connection conn,
                                      boolean  bInd_completo,
                                      boolean bInd_empresa,
		     	 			          long 	lCod_empresa,
		    			 	  	      long 	lCod_nodo_orig,
		    			 		  	  long 	lCod_modulo,
		    			  	 		  Vector  vLista, long idArbol)
                            throws BusinessRuleException, SQLException {

  String 				sQueryInst = null;
  String 				sQueryTmp = null;
  ArrayList 			lstos = new ArrayList();
  Vector 				lstHijos = new Vector();
  Vector 				vlId_func = new Vector();
  ArrayList 			lstViewCols		 	 = null;
  ArrayList 			lstChildCols   		 = null;
  ArrayList 			lstChildColsAux 	 = null;
  RegOutBD 			reg				= null;
  RegOutBD 			regAux			= null;
  long 				lnumeroHijos 	= 0;
  long 				lIdSecElem		= 0;
  long 				lnumeroHijosAux =0;
  int 					iNumNivel = 0;
  int 					iNumNivelRef = 0;
  boolean bNodoOrig = false;
  String 				sCodFunc  = null;
  String 				sCodFuncPadre = null;
  String strIn = "";

  	// Lists the given node and every descendant in virtual tree idArbol; both numbers are inserted
  	// directly into the SQL text.
  	String sql = "SELECT ID_ELEMENTO AS ID_FUNCTIONAL " +
                 " FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
                 " START WITH ID_ELEMENTO = " + lCod_nodo_orig+ " AND ID_ARBOL = " + idArbol +  
                 " CONNECT BY PRIOR ID_ELEMENTO = ID_ELEMENTO_PADRE AND ID_ARBOL = " + idArbol;
    lstChildCols = DynamicQueryObject.executeTempSentence(conn,sql,false);
    lnumeroHijos = lstChildCols.size();
    // At most the first 1000 ids go into the IN list; with no rows the loop does not run and strIn
    // stays empty.
    if (lnumeroHijos > 0)
      //Porque no se puede hacer un IN con más de 1000 elementos
      if (lnumeroHijos > 1000)
        lnumeroHijos = 1000;
      for (int g = 0; g < lnumeroHijos; g++) {
        reg = (RegOutBD) lstChildCols.get(g);
        // Comma-joined ids, using the value RegOutBD.getString() returns for each row.
        if(g<(lnumeroHijos-1))
        	strIn = strIn+reg.getString()+",";
        else
        	strIn = strIn+reg.getString();
    } //End for lnumeroHijos
        
    // Expands those ids downward through the element hierarchy, limited to NUM_NIVEL up to the
    // configured maximum and ordered by level, so shallower elements come first.
    sql = "SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,   " + 
    "CENBDE_ELEMENTOS.COD_FUNCIONAL, CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE,   " +  
    "CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
    " WHERE CENBDE_ELEMENTOS.NUM_NIVEL <= " + CenOpeShared.getMaxNivelElemGrupo().toString()+
    " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (" + strIn +  ")" + 
    " CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE" +
    " ORDER BY CENBDE_ELEMENTOS.NUM_NIVEL";
    
    lstChildCols = DynamicQueryObject.executeTempSentence(conn,sql,false);
    lnumeroHijos = lstChildCols.size();
    if (lnumeroHijos > 0)
      //Porque no se puede hacer un IN con más de 1000 elementos
      if (lnumeroHijos > 1000)
        lnumeroHijos = 1000;
      // Adds at most 1000 values to vLista, the shallowest ones given the ORDER BY, while the
      // returned list still holds every row.
      for (int g = 0; g < lnumeroHijos; g++) {
        reg = (RegOutBD) lstChildCols.get(g);
        vLista.addElement(reg.getString());
            
      } //End for lnumeroHijos    
    
    
    return lstChildCols;

  } //END getNodosRef

}
